/*
 * Connects the diagnostic trace settings dialog to the shared TraceLogger. It loads current logger
 * values into the dialog, reacts to the dialog's buttons and checkboxes, and on OK validates both
 * file name fields before writing the values back and saving the configuration. The settings
 * dialog and the enable-trace confirmation dialog are each created once on demand and reused, and
 * the confirmation dialog is parented to the settings dialog. The confirmation appears at most
 * once per controller, the first time solution enabler tracing is switched on. Declining it
 * unchecks that option again.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.TraceSettingsInputValidator;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class DiagnosticTraceSettingsController implements ActionListener, ItemListener {

    private static final String copyright = "(C) Copyright Example Corp 2005. ";

    private DiagnosticTraceSettingsDialog traceSettingsDialog;
    private DeployerWizardDialog deployerWizardDialog;
    private EnableTraceConfirmationDialog traceConfirmationDialog;
    /**
     * Set before the confirmation is shown and never cleared, so checking the box, unchecking it
     * and checking it again shows the confirmation only once.
     */
    private boolean hasShownTraceConfirmationPanel = false;

    private JDialog parentFrame; //the dialog that we're centered on
    private TraceLogger traceLogger = TraceLogger.getInstance();

    public DiagnosticTraceSettingsController(DeployerWizardDialog deployerWizardDialog, JDialog parentFrame) {
        this.deployerWizardDialog = deployerWizardDialog;
        this.parentFrame = parentFrame;
    }

    /**
     * Reloads every value from the logger before each show. Because Cancel only disposes the
     * reused dialog, edits that were cancelled are overwritten the next time it opens.
     */
    public void showTraceSettingsPanel() {
        DiagnosticTraceSettingsDialog dialog = getTraceSettingsDialog();
        dialog.enableSupportTrace(traceLogger.isSupportTraceEnabled());
        dialog.setSupportTraceFile(traceLogger.getSupportTraceFileShortName());
        dialog.setMaxSolutionEnablerTraceFileSize(traceLogger.getMaxSolutionEnablerTraceFileSize());
        dialog.enableSolutionEnablerTrace(traceLogger.isSolutionEnablerTraceEnabled());
        dialog.setSolutionEnablerTraceFile(traceLogger.getSolutionEnablerTraceFileShortName());
        dialog.setMaxSupportTraceFileSize(traceLogger.getMaxSupportTraceFileSize());

        dialog.show();
    }

    private DiagnosticTraceSettingsDialog getTraceSettingsDialog() {
        if (traceSettingsDialog == null) {
            traceSettingsDialog = new DiagnosticTraceSettingsDialog(parentFrame, this);
        }
        return traceSettingsDialog;
    }

    private EnableTraceConfirmationDialog getTraceConfirmationDialog() {
        if (traceConfirmationDialog == null) {
            traceConfirmationDialog = new EnableTraceConfirmationDialog(getTraceSettingsDialog(), this);
        }
        return traceConfirmationDialog;
    }

    public DeployerWizardDialog getDeployerWizardDialog() {
        return deployerWizardDialog;
    }

    /**
     * One listener serves both dialogs and matches buttons by identity. Checking the confirmation
     * dialog's buttons creates that dialog on the first event, even if it has never been shown.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getTraceSettingsDialog().getOkButton()) {
        	handleOkPressed();
        }

        if (e.getSource() == getTraceSettingsDialog().getCancelButton()) {
            getTraceSettingsDialog().dispose();
        }

        // Enable only closes the confirmation, leaving the solution enabler option checked.
        if (e.getSource() == getTraceConfirmationDialog().getEnableButton()) {
            getTraceConfirmationDialog().dispose();
        }

        if (e.getSource() == getTraceConfirmationDialog().getDoNotEnableButton()) {
            // Declining unchecks solution enabler tracing in the settings dialog before closing
            // the confirmation.
            getTraceSettingsDialog().enableSolutionEnablerTrace(false);
            getTraceConfirmationDialog().dispose();
        }

        if (e.getSource() == getTraceSettingsDialog().getHelpButton()) {
            handleHelpPressed();
        }
    }

    public void handleHelpPressed(){
        // Opens help through the wizard's controller under a fixed topic key.
        getDeployerWizardDialog().getController().displayHelp("t07");
    }

    private void handleOkPressed() {
        DiagnosticTraceSettingsDialog dialog = getTraceSettingsDialog();
        // Nothing is written to the logger unless both file names pass. On failure the settings
        // dialog stays open and the bad field has focus.
        if (validateTextFields()) {
            traceLogger.setSupportTraceEnabled(dialog.isSupportTraceEnabled());
            traceLogger.setSupportTraceFile(dialog.getSupportTraceFile());
            traceLogger.setMaxSupportTraceFileSize(dialog.getMaxSupportTraceFileSize());
            traceLogger.setSolutionEnablerTraceEnabled(dialog.isSolutionEnablerTraceEnabled());
            traceLogger.setSolutionEnablerTraceFile(dialog.getSolutionEnablerTraceFile());
            traceLogger.setMaxSolutionEnablerTraceFileSize(dialog.getMaxSolutionEnablerTraceFileSize());

            //clear the "set on cmd line" flags so that the wishes of user are respected from now on.
            traceLogger.clearSetOnCmdLineFlags();

            // Trace settings are always saved. The full configuration is marked as existing on
            // disk and saved only when the solution file is writable.
            getConfigurationManager().saveTraceSettings();
            if (getMainManager().isSolutionFileWritable()) {
                getConfigurationManager().setDiskConfigurationExists(true);
                getConfigurationManager().save();
            }
            // The dialog is disposed only after a successful save path, so an invalid entry keeps
            // it open.
            getTraceSettingsDialog().dispose();
        }
    }

    public void itemStateChanged(ItemEvent e) {
        DiagnosticTraceSettingsDialog dialog = getTraceSettingsDialog();
        // Solution enabler changes are acted on only while the dialog is the active window; the
        // support framework branch below has no such check.
        if(e.getSource()==dialog.getSolutionEnablerCheckBox() && dialog.isActive()){
            dialog.enablePanelAndComponents(dialog.getSolutionEnablerSubPanel(), dialog.getSolutionEnablerCheckBox().isSelected());
            // The confirmation is shown only when the option ends up enabled and has not been
            // confirmed before.
            if (dialog.isSolutionEnablerTraceEnabled() && !hasShownTraceConfirmationPanel) {
                hasShownTraceConfirmationPanel = true;
                getTraceConfirmationDialog().show();
            }
        }else if(e.getSource() == dialog.getSupportFrameworkCheckBox()){
            // The support framework sub-panel is enabled or disabled to match its checkbox.
            dialog.enablePanelAndComponents(dialog.getSupportFrameworkSubPanel(), dialog.getSupportFrameworkCheckBox().isSelected());
        }
    }

    /**
     * Empty handler; this class does not implement FocusListener.
     */
    public void focusGained(FocusEvent focusEvent) {
    }

    /**
     * Validate the file name the user has entered in.  It must not be empty and cannot
     * contain any characters that are not allowed to be within a file name.
     *
     * @return true if the file isn't empty and doesn't contain any illegal characters, false otherwise
     */
    private boolean validateTextFields(){
        // Checks the support trace field, then the solution enabler field. The loop stops at the
        // first failure, so only one error dialog appears per OK press.
        boolean result = true;
        JTextField[] traceTextFieldList = {getTraceSettingsDialog().getSupportFrameworkFileNameTextField(), getTraceSettingsDialog().getSolutionEnablerFileNameTextField()};
        String[] traceLabelList = {"Support Trace File", "Solution Enabler Trace File"};
        for(int i=0; i < traceTextFieldList.length && result; i++){
            // A returned NUL character means the validator found no illegal character.
            char illegalCharacter = validateFileName(traceTextFieldList[i].getText());
            // The error dialog is 330 by 150, and its message label is 10 pixels narrower, at 320.
            int width = 330;
            int height = 150;
            String errMsg = "";
            // The illegal-character check runs first. The "Empty File" message is used only when
            // no illegal character was found and the trimmed name is empty.
            if(illegalCharacter != '\0'){
                errMsg =    MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Invalid File Name Character", "JsdtTask", 1,
                                                       new String[]{ResourceStringManager.getResourceString(traceLabelList[i], ResourceStringManager.mainManagerNLS()),
                                                               new StringBuffer().append(illegalCharacter).append("").toString()}).getText();

            } else if (traceTextFieldList[i].getText().trim().equals("")) {
                errMsg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Empty File", "JsdtTask", 1,
                                                        new String[]{ResourceStringManager.getResourceString(traceLabelList[i], ResourceStringManager.mainManagerNLS())}).getText();
            }
            // An empty message means this field passed both checks.
            if(!errMsg.equals("")){
                //Invalid file name found.  Set result to false and alert the user.
                getMainManager().beep();
                MultiLineLabel mll = new MultiLineLabel(errMsg);
                mll.setPreferredWidth(width-10);
                JSDTOptionPane.showConfirmDialog(parentFrame, mll,
                    getMainManager().getResourceString("Error"), new Dimension(width, height), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                // Focus moves to the failing field so the user can correct it right away.
                traceTextFieldList[i].grabFocus();
                result = false;
            }
        }

        return result;
    }

    private char validateFileName(String fileName){
        // A new validator is created on each call; no validator state is kept between checks.
        TraceSettingsInputValidator traceSettingsInputValidator = new TraceSettingsInputValidator();
        return traceSettingsInputValidator.validateFileName(fileName);
    }
    private MainManager getMainManager() {
        // Always goes through the static MainManager accessor instead of holding a reference.
        return MainManager.getMainManager();
    }

    private ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

}
