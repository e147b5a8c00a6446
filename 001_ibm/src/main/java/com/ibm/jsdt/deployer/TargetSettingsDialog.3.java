package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.JSDTPositiveIntField;
import com.ibm.jsdt.common.JSpinButton;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.FilePathWidget;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.plaf.BorderUIResource;

public class TargetSettingsDialog extends JDialog {
    // components
    private TargetSettingsController controller;
    private JPanel hostComboPanel    = null;
    private JLabel targetComputerLabel    = null;
    private JPanel supportFrameworkPanel = null;
    private JPanel supportFrameworkSubPanel = null;
    private JSDTPositiveIntField supportFrameworkFileSizeTextField = null;
    private JLabel supportFrameworkFileSizeLabel = null;
    private JTextField supportFrameworkFileNameTextField = null;
    private JLabel supportFrameworkFileNameLabel = null;
    private JCheckBox supportFrameworkCheckBox = null;
    private JPanel solutionEnablerPanel = null;
    private JPanel solutionEnablerSubPanel = null;
    private JSDTPositiveIntField solutionEnablerFileSizeTextField = null;
    private JLabel solutionEnablerFileSizeLabel = null;
    private JTextField solutionEnablerFileNameTextField = null;
    private JLabel solutionEnablerFileNameLabel = null;
    private JCheckBox solutionEnablerCheckBox = null;
    private MultiLineLabel descriptionLabel = null;
    private JPanel buttonPanel = null;
    private JButton cancelButton = null;
    private JButton okButton = null;
    private JButton helpButton = null;
    private JLabel comPortPanelLabel = null;
    private JLabel rmiPortPanelLabel = null;
    private JLabel traceLabel = null;
    private JLabel communicationPortLabel = null;
    private JLabel rmiPortLabel = null;
    private JLabel leaveFilesLabel = null;
    private JLabel skipTargetCheckLabel = null;
    private JLabel setupFilesLabel = null;
    private JRadioButton systemSpecifiedSetupLocationButton = null;
    private JRadioButton userSpecifiedSetupLocationButton = null;
    private JLabel solutionEnablerTraceLevelLabel = null;
    private JLabel supportFrameworkTraceLevelLabel = null;
    private JRadioButton solutionEnablerTraceLevelFine = null;
    private JRadioButton solutionEnablerTraceLevelFiner = null;
    private JRadioButton solutionEnablerTraceLevelFinest = null;
    private JRadioButton supportFrameworkTraceLevelFine = null;
    private JRadioButton supportFrameworkTraceLevelFiner = null;
    private JRadioButton supportFrameworkTraceLevelFinest = null;
    private FilePathWidget filePathWidget = null;
    private String hostId = null;
    private JComboBox targetComboBox = null;
    private JCheckBox leaveFilesCheckBox = null;
    private JCheckBox skipTargetCheckBox = null;
    private JTextField setupFilesTextField = null;
    private JTextField diskSpaceAvailableTextField  = null;
    private JSpinButton communicationPortSpinButton = null;
    private JSpinButton rmiPortSpinButton = null;
    private String solutionEnablerTraceLevel = TraceLogger.DEFAULT_TRACELEVEL;
    private String supportFrameworkTraceLevel = TraceLogger.DEFAULT_TRACELEVEL;

    private MainManager mainManager = null;

    /**
     * Constructor
     */
    public TargetSettingsDialog(JDialog parentDialog, TargetSettingsController controller) {
        // The third argument makes the dialog modal. The title is empty here and the constructor
        // sets it from the resource bundle.
        super(parentDialog, "", true);
        this.controller = controller;

        // set the size of the dialog
        setSize(550, 585);
        setTitle(getMainManager().getResourceString("Troubleshooting"));
        // The size stays fixed at 550x585, so content that does not fit is reached through the
        // scroll pane's scroll bars.
        setResizable(false);
    }

    @Override
    public void show() {
        // The content pane is built on every show rather than in the constructor. Lazily created
        // members such as hostComboPanel are reused, but getMainScrollPane builds a new scroll
        // pane on each call.
        setContentPane(getDialogPanelWithButtons());
        // Centering uses the fixed size set in the constructor, so it does not depend on the
        // content pane set just above.
        setLocation(LookAndFeelUtils.getCenterPoint(getSize()));

        // This must run before super.show(): show() on this modal dialog blocks until the dialog
        // is closed, so anything placed after it would only run once the dialog is gone.
        getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getWizardComponentRegistry().registerPopupWindow(this);

        super.show();
    }

    /**
     * Generates a panel containing all the components of this dialog
     *
     * @return the panel containing all of the components of this dialog
     */
    private JPanel getDialogPanelWithButtons() {
        JPanel allPanel = new JPanel(new BorderLayout());
        allPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        // add struts around the outer edge for padding
        allPanel.add(Box.createVerticalStrut(5),BorderLayout.NORTH);
        // Ten-pixel struts on the west and east sides pad the content away from the dialog edges.
        allPanel.add(Box.createHorizontalStrut(10),BorderLayout.WEST);
        allPanel.add(Box.createHorizontalStrut(10),BorderLayout.EAST);
        allPanel.add(getDialogContentPanel(), BorderLayout.CENTER);

        ((BorderLayout) allPanel.getLayout()).setVgap(8);
        // The vertical gap of 8 set above separates the content from the button panel. No south
        // strut is added because the buttons take that position.
        allPanel.add(getButtonPanel(), BorderLayout.SOUTH);

        return allPanel;
    }

    /**
     *
     * Generates a panel containing all of the components of this dialog
     * except for the buttons.
     *
     * @return the panel containing all of the components of this dialog
     * except for the buttons
     */
    private JPanel getDialogContentPanel() {
        BorderLayout bl = new BorderLayout();
        bl.setVgap(10);
        JPanel wholePanel = new JPanel(bl);
        wholePanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        wholePanel.add(getHostComboPanel(),BorderLayout.NORTH);
        getMainScrollPane().setBorder(BorderUIResource.getBlackLineBorderUIResource());
        wholePanel.add(getMainScrollPane(), BorderLayout.CENTER);

        return wholePanel;
    }

    /**
     * This method initializes hostComboPanel
     *
     * @return JPanel
     */
    private JPanel getHostComboPanel() {
        // This is built only on the first call. Later calls and repeated shows return the same
        // panel.
        if (hostComboPanel == null) {
            BorderLayout bl = new BorderLayout();
            bl.setHgap(10);
            hostComboPanel = new JPanel(bl);
            hostComboPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

            hostComboPanel.add(getTargetComputerLabel(), BorderLayout.WEST);
            hostComboPanel.add(getTargetComboBox(), BorderLayout.CENTER);
        }

        return hostComboPanel;
    }

    /**
     * This method initializes targetComputerLabel
     *
     * @return JLabel
     */
    private JLabel getTargetComputerLabel() {
        // This is built only on the first call, so the accessible relation is added once.
        if (targetComputerLabel == null) {
            String text = getMainManager().getResourceString("Target");
            targetComputerLabel = new JLabel(text);
            AccessibleContext cntxt = targetComputerLabel.getAccessibleContext();
            cntxt.setAccessibleName(text);
            // The LABEL_FOR relation lets assistive technology announce this label's text for the
            // target combo box.
            cntxt.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getTargetComboBox()));

            targetComputerLabel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            targetComputerLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return targetComputerLabel;
    }

    /**
     * Builds the scroll pane holding the settings panels
     *
     * @return JScrollPane
     */
    public JScrollPane getMainScrollPane() {
        JPanel mainPanel = new JPanel(new FlowDownLayout(0, 5, 5));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getCommunicationPortPanel());
        mainPanel.add(getRmiPortPanel());
        mainPanel.add(getSetupFilesPanel());
        mainPanel.add(getLeaveFilesPanel());
        mainPanel.add(getTargetCheckPanel());
        mainPanel.add(getTraceTextPanel());
        mainPanel.add(getSupportFrameworkPanel());
        mainPanel.add(getSolutionEnablerPanel());

        JScrollPane contentPanel;

        // Scroll bars appear only when the panels outgrow the fixed dialog size.
        contentPanel = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        contentPanel.setBorder(BorderUIResource.getBlackLineBorderUIResource());
        contentPanel.setViewportView(mainPanel);
        // WHEN_IN_FOCUSED_WINDOW makes F1 respond wherever focus sits in the dialog, not only
        // inside the scroll pane. The key string must match the ActionMap entry below exactly, or
        // F1 does nothing.
        contentPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "DISPLAY_CONTEXT_HELP_TRACE_SETTINGS_KEY");
        // stateless help action: always enabled, keeps no values or listeners
        contentPanel.getActionMap().put("DISPLAY_CONTEXT_HELP_TRACE_SETTINGS_KEY", (new Action(){
            public void actionPerformed(ActionEvent event) {
                controller.handleHelpPressed();
            }

            // setEnabled below ignores its argument, so this action cannot be switched off.
            public boolean isEnabled() {
                return true;
            }

            public void addPropertyChangeListener(PropertyChangeListener listener) {
            }

            // With no NAME or other values stored, the action has no label or icon of its own.
            public Object getValue(String s) {
                return null;
            }

            public void putValue(String s, Object o) {
            }

            public void removePropertyChangeListener(PropertyChangeListener listener) {
            }

            public void setEnabled(boolean z) {
            }
        }));

        return contentPanel;
    }

}
