package com.ibm.jsdt.common;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.util.Iterator;
import java.util.SortedSet;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * This class is responsible for displaying the main application dialogs.
 * They can be shown throughout the application as required.
 */
public class JSDTDialogs {


    /**
     * Each instance keeps its own parent frame, help text and most recent directory.
     * processingFileSelection is static and shared by all instances.
     */
    @SuppressWarnings("unused")
    private final static String copyright = "(C) Copyright Example Vendor 2003, 2009. "; //$NON-NLS-1$

    /**
     * The main application frame used as the parent of the dialogs
     */
    private JFrame parentFrame;

    /**
     * Holds the text from the configuration help window
     */
    private String configHelpText;

    /**
     * holds the most recent directory location touched
     */
    private File mostRecentDirectory;

    /**
     * Creates the dialog helper for the given parent frame.
     *
     * @param _parent The main application frame.
     */
    public JSDTDialogs(JFrame _parent) {
        // A null frame is accepted here; getParentFrame resolves it later.
        setParentFrame(_parent);
    }

    /**
     * This sets the main application frame.
     *
     * @param frame The main application frame.
     */
    private void setParentFrame(JFrame frame) {
        parentFrame = frame;
    }

    /**
     * This returns the main application frame so that any dialog that wants
     * can have it passed on to be used in the new dialog.
     *
     * @return The main application frame.
     */
    private JFrame getParentFrame() {
        // The frame passed to the constructor may be null. The main manager's frame is then
        // fetched on first use and kept for later calls.
        if (parentFrame == null) {
            parentFrame = getMainManager().getFrame();
        }
        return parentFrame;
    }

    /**
     * This convenience routine centralizes access to
     * the ConfigurationManager object.
     *
     * @return The ConfigurationManager object.
     */
    private ConfigurationManager getConfigurationManager() {
        return MainManager.getMainManager().getConfigurationManager();
    }

    /**
     * Asks the user whether the changed configuration data should be saved,
     * offering yes, no and cancel.
     *
     * @return the option selected by the user
     * @see JSDTOptionPane
     */
    public int saveChangedConfigYesNoCancel() {
        int windowWidth = 375;
        int windowHeight = 155;
        int returnCode = JOptionPane.NO_OPTION;

        // Panel that contains the text displayed on the main page
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout(0, 5));


        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("OriginalConfigFileNeedsToBeSaved")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        // The label wraps 100 pixels narrower than the dialog: 275 for a 375 wide window. The
        // other dialogs use the same rule with their own widths.
        label1.setPreferredWidth(windowWidth - 100);
        jPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(jPanel);

        // The answer is returned unchanged, so callers must tell yes, no and cancel apart
        // themselves.
        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("SaveTitleBar"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION); //$NON-NLS-1$

        return returnCode;
    }

    /**
     * Asks the user whether the new configuration should be saved.
     * 0 Yes
     * 1 No
     * -1 X
     *
     * @return boolean true=save
     */
    public boolean saveChangedConfigYesNo() {
        int windowWidth = 375;
        int windowHeight = 155;
        boolean doSave = false;

        // Panel that contains the text displayed on the main page
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout(0, 5));


        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("ShouldSaveNewConfiguration")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        jPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(jPanel);

        int selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("SaveTitleBar"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        // Only YES_OPTION sets doSave; every other return leaves it false.
        if (selectedOption == JOptionPane.YES_OPTION) {
            doSave = true;
        }
        return doSave;
    }

    /**
     * Confirm the user wants to exit.
     * 0 Yes
     * 1 No
     * -1 X
     *
     * @return boolean true=yes wants to exit
     */
    public boolean confirmExitYesNo() {
        int windowWidth = 375;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout(0, 5));


        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("WantExitDeployer?")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        jPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(jPanel);

        int selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Exit Without Save"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        // Any value other than YES_OPTION, including no, gives false.
        boolean exit = (selectedOption == JOptionPane.YES_OPTION) ? true : false;
        return exit;
    }

    /**
     * Prompt the user that the original serialized file is not the same as the
     * current configuration.
     * 0 Yes
     * 1 No
     * -1 X
     *
     * @param needCancelButton true=a cancel button is offered as well
     * @return the option selected by the user
     */
    public int saveOriginalSerFileChangedYesNo(boolean needCancelButton) {
        int windowWidth = 375;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout(0, 5));


        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("OriginalConfigFileNotSame")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        jPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(jPanel);

        // The cancel button is offered only when requested. The raw option code is returned, and
        // callers compare it with 0 for yes.
        int selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("SaveTitleBar"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, needCancelButton ? JOptionPane.YES_NO_CANCEL_OPTION : JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        return selectedOption;
    }


    /**
     * If uninstalling the Install Launcher alert the user
     * so they know that the Deployer will be uninstalled as well.
     * 0 Yes
     * 1 No
     * -1 X
     *
     * @return boolean true=yes
     */
    public boolean confirmUninstallSolutionLauncher() {

        int windowWidth = 375;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout(0, 5));


        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("LauncherExitUninstallsDeployer")); //$NON-NLS-1$
        jPanel.add(label1, BorderLayout.CENTER);
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(jPanel);

        int selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Uninstall deployment wizard"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        // Only YES_OPTION confirms the uninstall.
        boolean confirmUninstall = (selectedOption == JOptionPane.YES_OPTION) ? true : false;
        return confirmUninstall;
    }

    /**
     * Confirm we want to really abort the install
     * 0 Yes
     * 1 no
     * -1 X
     *
     * @return boolean true=exit install
     */
    public boolean stopCurrentInstall() {
        JCheckBox checkBox = new JCheckBox(getMainManager().getResourceString("Check and never ask"), false);
        // Starts at -1, which is never YES_OPTION, so when no question is asked only closeApp
        // decides the result.
        int selected_option = -1;
        boolean closeApp = false;

        // Only ask the user when exit confirmation is enabled
        if (getConfigurationManager().getInstallExit()) {
            // The beep comes before the question only when exit confirmation is enabled.
            getMainManager().beep();

            int windowWidth = 475;
            int windowHeight = 225;

            JPanel tempPanel = new JPanel();
            tempPanel.setLayout(new BorderLayout(0, 5));
            MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("Exit ConfirmationA")); //$NON-NLS-1$
            label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            label1.setPreferredWidth(windowWidth - 100);
            tempPanel.add(label1, BorderLayout.CENTER);
            tempPanel.add(checkBox, BorderLayout.SOUTH);
            JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scrollPane.setBorder(BorderFactory.createEmptyBorder());
            scrollPane.setViewportView(tempPanel);

            selected_option = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Exit"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$

            if (checkBox.isSelected()) {
                getConfigurationManager().setInstallExit(false);
            }
        } else {
            // Confirmation disabled; close without asking the user.
            closeApp = true;
        }

        // If the user chose yes, then set the flag that will cause the application to exit.
        if (selected_option == JOptionPane.YES_OPTION || closeApp) {
            // True when confirmation is disabled or the user chose yes. Every other answer keeps
            // the install running.
            closeApp = true;
        }

        return closeApp;
    }

    /**
     * Do a file save as, and update the configuration information.
     *
     * @return boolean true=the user kept the original file, so it should be saved normally
     */
    public boolean deployerFileSaveAs() {
        ConfigurationManager cMgr = getConfigurationManager();
        boolean doSave = false;

        File origConfigFile = cMgr.getApplicationINI().getFile();
        File selectedFile;

        // As long as the user wants to save as and does select a file, keep
        // re-prompting and verifying input until they either specify a valid file<br>
        // and we are able to save, or cancel the save as operation.<br>
        boolean doneFileSaveAs = false;
        selectedFile = origConfigFile;

        // Each pass asks for a file, with selectedFile preselected in the chooser. The loop ends
        // on cancel, when the original file is kept, or after a successful save under a new name.
        // A failed save goes round again.
        while (!doneFileSaveAs) {
            // Get the name of the file to save the serialized data to<br>
            selectedFile = getFileSaveAsSelection(selectedFile, new javax.swing.filechooser.FileFilter() {

                public boolean accept(File f) {
                    // The null check guards the filter against a null entry. Lower-casing makes
                    // "x.SER" pass the filter as well.
                    return (f != null) && (f.isDirectory() || f.getName().toLowerCase().endsWith(".ser")); //$NON-NLS-1$
                }

                public String getDescription() {
                    return ".ser"; //$NON-NLS-1$
                }
            }, true);

            // If the user hit cancel, then abort<br>
            if (selectedFile == null) {
                // Cancel leaves doSave false and changes neither the configuration nor the task.
                doneFileSaveAs = true;
            }
            // If the user didn't rename the file, the caller saves it normally
            else if (selectedFile.equals(origConfigFile)) {
                // Choosing the original file saves nothing here. The caller is told through the
                // return value to save it the usual way.
                doSave = true;
                doneFileSaveAs = true;
            } else {

                // At this point, we have the old and the new name. Set the file for the
                // config manager as the new name but don't allow it to be saved yet
                // (since it can fail)
                cMgr.setOriginalConfigFile(selectedFile);
                // The config manager, the application INI and the current task's solution file
                // name must all name the new file before saveConfiguration runs. The failure
                // branch below resets all three.
                cMgr.getApplicationINI().setFile(cMgr.getOriginalConfigFile());
                MainManager.getMainManager().getTaskManager().getCurrentTask().setSolutionFileName(new String[]{cMgr.getOriginalConfigFile().getAbsolutePath()});

                // Initialize the saved flags.
                cMgr.getApplicationINI().setExitOnFailedSaved(false);
                // saveConfiguration reports failure only through SavedWithNoException, so that
                // flag is set true before the attempt. ExitOnFailedSaved is cleared for the
                // attempt and is set back to true on both outcomes.
                cMgr.getApplicationINI().setSavedWithNoException(true);

                // Now, attempt to save. If it fails, the flag <code>SavedWithNoException</code>
                // will be false
                cMgr.saveConfiguration();
                // A false flag after the save means it failed; no exception reaches this method.
                boolean failedOnSaveError = !cMgr.getApplicationINI().getSavedWithNoException();

                if (failedOnSaveError) {
                    // reset all the info we set above, and go back thru the loop
                    cMgr.setOriginalConfigFile(origConfigFile);
                    // Points the INI file and, on the next line, the task's solution name back at
                    // the original file, undoing every change made before the save.
                    cMgr.getApplicationINI().setFile(origConfigFile);
                    MainManager.getMainManager().getTaskManager().getCurrentTask().setSolutionFileName(new String[]{origConfigFile.getAbsolutePath()});

                    // Restores both flags to true, the same values the success branch leaves, so
                    // the next attempt or a later save starts from a known state.
                    cMgr.getApplicationINI().setExitOnFailedSaved(true);
                    cMgr.getApplicationINI().setSavedWithNoException(true);

                    // Send the message to the end user
                    showErrorAccessingFileDialog(selectedFile.getAbsolutePath());

                    // Re-set the selectedFile back to the original config file
                    // so we can re-try
                    selectedFile = origConfigFile;
                } else {
                    // Reset the flags (they will be being toggled inside the save routine).
                    cMgr.getApplicationINI().setExitOnFailedSaved(true);
                    // Same flag values as after a failure; only the backup deletion and the
                    // directory update are specific to success.
                    cMgr.getApplicationINI().setSavedWithNoException(true);
                    // And now that we've saved, we don't need a backup anymore<br>
                    cMgr.deleteBackupConfigFile();

                    // The new file has already been written here, so the method returns false and
                    // the caller must not save again.
                    doneFileSaveAs = true;
                    // Grab the directory we just saved into<br>
                    setMostRecentDirectory(selectedFile.getParentFile());
                }
            }
        }
        // True only when the user kept the original file name. After a successful save under a new
        // name, and after cancel, the result is false.
        return doSave;
    }

    /**
     * Prompts for a file name to save to, with the name kept as typed
     */
    public File getFileSaveAsSelection(File previousFileName, javax.swing.filechooser.FileFilter filter) {
        return getFileSaveAsSelection(previousFileName, filter, false);
    }

    /**
     * This routine prompts the user for a filename where we will save the
     * the serialized data. It asks whether an existing file may be overwritten.
     * We loop through the routine until they have specified
     * a file name, or they have cancelled.
     *
     * @param previousFileName the file name preselected in the chooser
     * @param filter           the file filter of the chooser
     * @param mustEndWithSer   true=append ".ser" if the name doesn't end with it
     * @return java.io.File the selected file, or null if cancelled
     */
    public File getFileSaveAsSelection(File previousFileName, javax.swing.filechooser.FileFilter filter, boolean mustEndWithSer) {
        // Holds the file name specified by the user<br>
        File fileName = null;

        // Create the file chooser object we will use until they get the file they want
        JFileChooser fileChooser = createFileChooser(previousFileName, filter);

        // Loop until they either give us a file we can save to, or they cancel
        // out.
        boolean doneFileSelection = false;
        boolean isValidFileName = true;
        int selectedOption = JFileChooser.ERROR_OPTION;

        // Repeats until a file is accepted or the chooser is dismissed. Declining an overwrite
        // opens the chooser again with the same state.
        while (!doneFileSelection) {
            selectedOption = fileChooser.showSaveDialog(getParentFrame());

            // Cancel and error both yield null, which callers treat as an abandoned save.
            if (selectedOption == JFileChooser.CANCEL_OPTION || selectedOption == JFileChooser.ERROR_OPTION) {
                doneFileSelection = true;
                fileName = null;
            } else {
                fileName = fileChooser.getSelectedFile();
                // A null selection shows the chooser again, because doneFileSelection stays false.
                if (fileName != null) {
                    // The check is case-sensitive. "name.ser" is kept, while "name.SER" becomes
                    // "name.SER.ser".
                    if (mustEndWithSer && !fileName.getName().endsWith(".ser")) //$NON-NLS-1$
                    {
                        fileName = new File(fileName.getPath() + ".ser"); //$NON-NLS-1$
                    }
                    // The overwrite check runs on the final name, after ".ser" has been appended,
                    // so it tests the file that will actually be written.
                    doneFileSelection = shouldWriteToFile(fileName);
                }
            }
        }

        // Return the name of the file they wanted to save the object to
        return fileName;
    }

    /**
     * Creates the file chooser that is used to enter the save as file name.
     *
     * @param filename the default filename
     * @param filter   the filter containing the extension(s)
     * @return the created file chooser
     */
    public JFileChooser createFileChooser(File filename, javax.swing.filechooser.FileFilter filter) {
        // Opens in the most recent directory. This falls back to the solution's directory or the
        // JSDT parent directory when no .ser file has been saved or loaded yet.
        JFileChooser fileChooser = new JFileChooser(getMostRecentDirectory());
        resizeFileChooser(fileChooser);
        fileChooser.setSelectedFile(filename);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setDialogTitle(getMainManager().getResourceString("SaveAsTitleBar")); //$NON-NLS-1$
        // Must follow setDialogTitle, because the accessible name is copied from the title at this
        // moment.
        fileChooser.getAccessibleContext().setAccessibleName(fileChooser.getDialogTitle());
        // A null filter leaves the chooser's default filter in place.
        if (filter != null) fileChooser.setFileFilter(filter);

        return fileChooser;
    }

    /**
     * Prompt the user if overwriting is permitted.
     * 0 = Yes
     * 1 = No
     * -1 = X
     *
     * @param fileName full path to save file
     * @return boolean true = the file doesn't exist or they said it was OK to overwrite it, false otherwise
     */
    public boolean shouldWriteToFile(File fileName) {

        boolean retval = true;

        // A file that does not exist is written without a prompt, and the method returns true.
        if (fileName.exists()) {
            // The file already exists. Prompt the user to verify that they really
            // want to over write it
            int windowWidth = 375;
            int windowHeight = 155;

            // Panel that contains the text displayed on the main page
            JPanel jPanel = new JPanel();
            jPanel.setLayout(new BorderLayout(0, 5));
            MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("SaveAsOverWrite")); //$NON-NLS-1$
            jPanel.add(label1, BorderLayout.CENTER);
            label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            label1.setPreferredWidth(windowWidth - 100);
            JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scrollPane.setBorder(BorderFactory.createEmptyBorder());
            scrollPane.setViewportView(jPanel);

            int overWriteOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("SaveAsTitleBar"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$

            // Any answer other than YES_OPTION refuses the overwrite.
            if (overWriteOption != JOptionPane.YES_OPTION) {
                retval = false;
            }

        }

        return retval;

    }

    /**
     * This is a global routine that is responsible to display a standardized
     * error for not being able to open or write to a file.
     *
     * @param filename the filename that was used
     */
    public static void showErrorAccessingFileDialog(String filename) {
        int windowWidth = 375;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(ResourceStringManager.getResourceString("logMessage145", ResourceStringManager.mainManagerNLS(), filename)); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        jPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(jPanel);

        // The method is static and cannot reach an instance's frame, so it takes its parent from
        // the deployer wizard controller's dialog.
        JSDTOptionPane.showMessageDialog(MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog(), scrollPane, ResourceStringManager.getResourceString("Error", ResourceStringManager.mainManagerNLS()), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
    }

    /**
     * The option a user confirms a dialog with.
     */
    public static final int OK_OPTION = JOptionPane.OK_OPTION;

    /**
     * The folder name given in the last new folder dialog.
     */
    private static String defaultNewDirName;

    /**
     * Tells the user that a selection must be made first.
     *
     * @param parent the parent frame
     * @param message the message
     */
    public static void showSelectorDialog(JFrame parent, String message) {
        JOptionPane.showMessageDialog(parent, message, MainManager.getMainManager().getResourceString("Error"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
    }

    /**
     * Tells the user that a folder must be selected.
     *
     * @param parent the parent frame
     * @param message the message
     */
    public static void showFolderSelectionDialog(JFrame parent, String message) {
        JOptionPane.showMessageDialog(parent, message, MainManager.getMainManager().getResourceString("Error"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
    }

    /**
     * Asks the user for the name of a new folder; getDefaultNewDirName then returns it.
     *
     * @param parent the parent frame
     * @return OK_OPTION if a name was given
     */
    public static int showDefaultNewDirNameDialog(JFrame parent) {
        String name = JOptionPane.showInputDialog(parent, MainManager.getMainManager().getResourceString("newDirectory"), //$NON-NLS-1$
                MainManager.getMainManager().getResourceString("createDirectory"), JOptionPane.QUESTION_MESSAGE); //$NON-NLS-1$
        defaultNewDirName = name == null ? "" : name.trim(); //$NON-NLS-1$
        return defaultNewDirName.length() > 0 ? OK_OPTION : JOptionPane.CANCEL_OPTION;
    }

    /**
     * @return the folder name given in the last new folder dialog
     */
    public static String getDefaultNewDirName() {
        return defaultNewDirName;
    }

    /**
     * This is a quick global routine that is responsible to display an
     * error message when a directory cannot be renamed.
     *
     * @param filename The name of the directory that is causing
     *                 the problem
     */
    public static void showCannotRenameDialog(String filename) {
        int windowWidth = 400;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(MainManager.getMainManager().getResourceString("cannotRenameDirectory", filename)); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        jPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(jPanel);

        // Static like showErrorAccessingFileDialog, so it uses the wizard dialog as parent instead
        // of the main frame.
        JSDTOptionPane.showMessageDialog(MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog(), scrollPane, MainManager.getMainManager().getResourceString("errorRenameDirectory"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE);            //$NON-NLS-1$

    }


    /**
     * This is a quick routine that is responsible to display a
     * message when the user presses the 'exit' button.
     * <p/>
     * 0 = Yes
     * 1 = No
     * -1 = X
     *
     * @return boolean  True = exit, false = no
     * @see JSDTOptionPane
     */
    public boolean showOneClickExitDialog() {
        int windowWidth = 375;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());

        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("One Click Exit Message")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        panel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(panel);

        int state = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Exit"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$

        boolean exit = (state == JOptionPane.YES_OPTION) ? true : false;

        return exit;
    }

    /**
     * This is a quick routine that is responsible to warn the user
     * if they try to exit the program without saving the data.
     * 0 = Yes
     * 1 = No
     * -1 = X
     *
     * @return boolean true if the user wants to exit
     */
    public boolean exitWithoutSaveWarning() {
        int selectedOption;
        int windowWidth = 375;
        int windowHeight = 155;
        boolean exit = true;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("Exit Without Save Text")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Exit Without Save"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        // JFileChooser.APPROVE_OPTION and JOptionPane.YES_OPTION are both 0, so only a yes answer
        // keeps exit true.
        if (selectedOption != JFileChooser.APPROVE_OPTION) {
            exit = false;
        }

        return exit;
    }

    /**
     * Displays an error message when the solution launch is aborted.
     *
     * @param title   The title for the dialog
     * @param message The message to be shown in the dialog
     */
    public void showAbortSolutionLaunchDialog(String title, String message) {
        int selectedOption;
        int windowWidth = 400;
        int windowHeight = 200;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(message);
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, title, new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
    }

    /**
     * This is a quick routine that is responsible to tell the user
     * that the solution launch timed out.
     *
     * @param title   The title for the dialog
     * @param message The message to be shown in the dialog
     */
    public void showSolutionLaunchTimeoutDialog(String title, String message) {
        int selectedOption;
        int windowWidth = 375;
        int windowHeight = 170;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(message);
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, title, new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
    }

    /**
     * This is a quick routine that shows a yes/no warning prompt during
     * the solution launch.
     * 0 = yes
     * 1 = no
     * -1 = X
     *
     * @param title   The title for the dialog
     * @param message The message to be shown in the dialog
     * @return boolean true=yes.
     */
    public boolean showUserPromtSolutionLaunchDialog(String title, String message) {
        int selectedOption;
        int windowWidth = 400;
        int windowHeight = 200;
        boolean exit = true;
        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(message);
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, title, new Dimension(windowWidth, windowHeight), JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
        // APPROVE_OPTION equals YES_OPTION (0), so the result is true only for yes.
        if (selectedOption != JFileChooser.APPROVE_OPTION) {
            exit = false;
        }
        return exit;
    }

    /**
     * This is a quick routine that asks the user to confirm cancelling
     * the solution launch.
     * 0 = yes
     * 1 = no
     * -1 = X
     *
     * @param title   The title for the dialog
     * @param message The message to be shown in the dialog
     * @return boolean true=yes.
     */
    public boolean showCancelSolutionLaunchDialog(String title, String message) {
        int selectedOption;
        int windowWidth = 375;
        int windowHeight = 170;
        boolean exit = true;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(message);
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, title, new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
        // APPROVE_OPTION equals YES_OPTION (0), so the result is true only for yes.
        if (selectedOption != JFileChooser.APPROVE_OPTION) {
            exit = false;
        }
        return exit;
    }

    /**
     * This method handles the display of the configuration help window.
     * It simply brings it up on the screen. The text is stored in a centralized
     * location so its only defined in one place.
     */
    public void showConfigureHelpWindow() {
        // configHelpText is null until setConfigHelpText is called.
        String sInfoMessage = getConfigHelpText();
        String sTitle = getMainManager().getResourceString("Variable Configuration Help");

        JTextArea jta = new JTextArea();
        // The text area's scroll pane is 200 x 225, inside a dialog of 425 x 325.
        Dimension dim = new Dimension(200, 225);

        jta.getAccessibleContext().setAccessibleName(sTitle);
        jta.setEditable(false);
        jta.setLineWrap(true);
        jta.setWrapStyleWord(true);
        jta.setText(sInfoMessage);
        // Puts the caret at the start so the help text is shown from the top and not scrolled to
        // the end.
        jta.setCaretPosition(0);
        JScrollPane jsp = new JScrollPane(jta);
        DesktopUtilities.updateScrollBarSizes(jsp);
        jsp.setPreferredSize(dim);

        JSDTOptionPane.showConfirmDialog(getParentFrame(), jsp, sTitle, new Dimension(425, 325), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);

    }

    /**
     * Gets the text the help window is going to display.
     *
     * @return helpText String
     */
    private String getConfigHelpText() {
        return configHelpText;
    }

    /**
     * Sets the configuration help text string.
     *
     * @param helpText String
     */
    public void setConfigHelpText(String helpText) {
        configHelpText = helpText;
    }

    /**
     * This is a quick routine that is responsible to warn the user that
     * he is about to stop the current install.
     * <p>
     * 0= yes
     * 1= no
     * -1= x
     *
     * @return returnCode
     */
    public int verifyStop() {
        int returnCode;
        int windowHeight = 250;
        int windowWidth = 400;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));


        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("Stop Installation Warning")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        // The raw option code is returned; callers compare it with YES_OPTION (0).
        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Stop Title"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        return returnCode;
    }


    /**
     * This is a quick routine that is responsible to warn the user that
     * he is about to cancel the current install.
     * <p>
     * 0= yes
     * 1= no
     * -1= x
     *
     * @return returnCode
     */
    public int verifyCancel() {
        int returnCode;
        int windowHeight = 200;
        int windowWidth = 400;


        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("Cancel Installation Warning")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        // Uses the same title key as verifyStop; only the message differs.
        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Stop Title"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        return returnCode;
    }

    /**
     * Asks the user to confirm changing the operating system.
     * <p>
     * This function has a yes, no, and an icon.
     *
     * @param oldOs old os before change.
     * @param newOs new OS after change.
     * @return int returnCode
     */
    public int verifyOsChange(String oldOs, String newOs) {
        int returnCode;
        int windowHeight = 200;
        int windowWidth = 400;


        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        // The two placeholders are filled in order: the old OS first, then the new one.
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("wanna change os", new String[]{oldOs, newOs})); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("change os"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);

        return returnCode;
    }

    /**
     * This is a quick routine that warns the user that the selected os does not
     * apply to them.
     * <p>
     * 0= Ok
     * -1= X
     *
     * @param isLocal true=local machine incompatible, false=target assignment error
     * @return returnCode
     */
    public int warnNoCompatibleOs(boolean isLocal) {
        int returnCode;
        int windowHeight = 200;
        int windowWidth = 400;


        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        // isLocal picks the message; the title key is the same for both cases.
        String msgKey = isLocal ? "local os incompatible" : "os assignment error";
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString(msgKey)); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("os assign error title"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION); //$NON-NLS-1$
        return returnCode;
    }

    /**
     * This is a quick routine that is responsible to warn the user that the selected operation is not allowed
     * when a pipe character is detected in the path.
     * <p>
     * 0= Ok
     * -1= X
     *
     * @return returnCode
     */
    public int warnPipeNotAllowed() {
        int returnCode;
        int windowHeight = 200;
        int windowWidth = 400;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("cannot use pipe char")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("invalid char title"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION); //$NON-NLS-1$
        return returnCode;
    }

    /**
     * This is a routine that is responsible to show the File Open dialog.
     *
     * @param parent The component that owns the file chooser window and owns the dialog that contains the button.
     */
    public void fileOpen(Component parent) {
        // A null prefill means the chooser is always shown.
        fileOpen(null, parent);
    }

    /**
     * Shows a file chooser and returns the path selected by the user.
     *
     * @param prefill       the suggested filepath(may be null)
     * @param actualPath    the default filepath that will be returned if the user cancels the filechooser
     * @param parent        The component that owns the file chooser window and owns the dialog that contains the button.
     * @param selectionMode "FILES_ONLY" or "DIRECTORIES_ONLY"; anything else allows files and directories
     * @return the filepath
     */
    public String fileOpen(File prefill, String actualPath, Component parent, String selectionMode) {
        // Get the main app manager
        getMainManager();

        // Create a file chooser dialog opened at the suggested file path
        JFileChooser fileChooser = new JFileChooser(prefill);
        resizeFileChooser(fileChooser);
        // selectionMode must not be null, because equals is called on it. Values other than the
        // two named modes fall to FILES_AND_DIRECTORIES with no filter.
        if (selectionMode.equals("FILES_ONLY")) {
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setFileFilter(new javax.swing.filechooser.FileFilter() {
                public boolean accept(File f) {

                    // Directories stay visible even in FILES_ONLY mode, so the user can still
                    // navigate into them.
                    return (f.isFile() || f.isDirectory());
                }

                public String getDescription() {

                    return null;
                }

            });
        } else if (selectionMode.equals("DIRECTORIES_ONLY")) {
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fileChooser.setFileFilter(new javax.swing.filechooser.FileFilter() {
                public boolean accept(File f) {

                    return (f.isDirectory());
                }

                public String getDescription() {

                    return null;
                }

            });
        } else {
            fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        }

        // Open the file chooser dialog and get the selected file
        int selectedOption = fileChooser.showOpenDialog(parent);
        File solutionFile = fileChooser.getSelectedFile();

        // Cancel returns actualPath unchanged. Any other result returns the chosen file's absolute
        // path, or prefill's path when the chooser has no selection.
        return selectedOption == JFileChooser.CANCEL_OPTION ? actualPath : ((solutionFile == null ? prefill.getAbsolutePath() : solutionFile.getAbsolutePath()));

    }

    /**
     * This routine is responsible for displaying the file open dialog.
     * If a file is given it is used directly instead of asking the user.
     * A valid ser file that is opened is used to launch a different solution.
     *
     * @param prefill An optional file to open without showing the chooser.
     * @param parent  The component that owns the file chooser window and owns the dialog that contains the button.
     */
    public void fileOpen(File prefill, Component parent) {
        // Get the main app manager
        getMainManager();

        // Before opening the file chooser dialog, offer to save changes of the current solution.
        dismissOtherSolution();

        JFileChooser fileChooser = new JFileChooser(getMostRecentDirectory());
        resizeFileChooser(fileChooser);

        // create a filter for the file chooser
        javax.swing.filechooser.FileFilter filter = new javax.swing.filechooser.FileFilter() {

            public boolean accept(File f) {
                return (f != null && (f.isDirectory() || f.getName().toLowerCase().endsWith(".ser"))); //$NON-NLS-1$
            }

            public String getDescription() {
                return ".ser"; //$NON-NLS-1$
            }
        };

        // Get the name of the solution file that will be used
        File solutionFile = null;
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Stays 0 when a prefill file is given. 0 is JFileChooser.APPROVE_OPTION, so a prefilled
        // file passes the approval check below without a chooser ever being shown.
        int selectedOption = 0;
        // Only this branch shows the chooser, so the filter and the accessible name only matter
        // when no prefill file was passed.
        if (prefill == null) {
            fileChooser.getAccessibleContext().setAccessibleName(fileChooser.getDialogTitle());
            fileChooser.setFileFilter(filter);
            selectedOption = fileChooser.showOpenDialog(parent);
            solutionFile = fileChooser.getSelectedFile();
        } else {
            solutionFile = prefill;
        }

        // If the user didn't approve the file selection, don't do anything. Otherwise
        // we have a solution so we can initialize the application

        // Panel that contains the text displayed on the main page
        JPanel tempPanel;

        int windowWidth;
        int windowHeight;
        JScrollPane scrollPane;
        int saveExitOption = 0;

        // JFileChooser.CANCEL_OPTION and ERROR_OPTION both end here, with no message and with the
        // most recent directory left unchanged.
        if (selectedOption != JFileChooser.APPROVE_OPTION) {
            // Don't do anything in this case - just let them abort from the file open dialog.
        } else if (solutionFile == null) {
            // Nothing was selected, so there is nothing to do.

        } else {
            // The user has selected a filename. If it doesn't end in ".ser" and
            // doesn't exist, append ".ser" to it.

            String solutionName = solutionFile.getName();
            // Built from the name before ".ser" is appended, so the not-found message shows the
            // name as the user entered it.
            String[] solutionToken = new String[]{solutionName};

            // Only a name that lacks ".ser" and does not exist gets the suffix; an existing file
            // keeps its name whatever its extension. Example: "demo" becomes "demo.ser" when
            // "demo" is absent, and the existence check below then tests "demo.ser".
            if (!solutionName.endsWith(".ser") && !solutionFile.exists()) //$NON-NLS-1$
            {
                solutionFile = new File(solutionFile.getPath() + ".ser"); //$NON-NLS-1$
            }

            // If the solution doesn't exist, then provide the invalid file message and return
            if (!solutionFile.exists()) {
                // Panel that contains the text displayed on the main page
                windowWidth = 275;
                windowHeight = 175;
                tempPanel = new JPanel();
                tempPanel.setLayout(new BorderLayout(0, 5));
                // The message is built with the name as typed, logged through MessageDisplayer,
                // and its display text is reused for the dialog label.
                JSDTMessage noSolutionFile = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage49", "JSDTDialogs", 0, solutionToken); //$NON-NLS-1$ //$NON-NLS-2$
                MessageDisplayer.displayMessage(noSolutionFile);
                MultiLineLabel label1 = new MultiLineLabel(noSolutionFile.getDisplayMessageString());
                label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                label1.setPreferredWidth(windowWidth - 100);
                tempPanel.add(label1, BorderLayout.CENTER);
                scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                scrollPane.setBorder(BorderFactory.createEmptyBorder());
                scrollPane.setViewportView(tempPanel);

                new JSDTOptionPane();
                JSDTOptionPane.showMessageDialog(getParentFrame(), scrollPane, getMainManager().getResourceString("Title"), new Dimension(windowWidth, windowHeight), JOptionPane.WARNING_MESSAGE);                //$NON-NLS-1$
            }
            // If the solution file exists, go ahead and set the current deployer
            // configuration to the one they selected
            else {
                // Remember the directory that the .ser file was found in so the
                // file chooser opens there next time.
                setMostRecentDirectory(solutionFile.getAbsoluteFile().getParentFile());

                // Process the selected solution file
                processFileSelection(solutionFile, fileChooser);

            }
        }
    }

    /**
     * This function returns the most recent directory that we saved or loaded a ser
     * file from. By default, it is the directory of the specified solution file, or
     * the JSDT parent directory if none was specified.
     *
     * @return File The file object corresponding to the directory that we load/save
     * configurations from.
     */
    private File getMostRecentDirectory() {
        // If the most recent directory is null, no ser file has been saved or loaded yet,
        // so fall back to the default directory.
        if (mostRecentDirectory == null) {
            // The default is derived only once. Later calls return the stored directory until a
            // save or load replaces it.
            if (MainManager.getMainManager().getSolutionFileName() != null) {
                // getAbsoluteFile is called before getParentFile so that a bare relative file name
                // still yields a parent directory.
                setMostRecentDirectory(new File(MainManager.getMainManager().getSerializedSuitePath()).getAbsoluteFile().getParentFile());
            } else setMostRecentDirectory(new File(BeanUtils.getJsdtParentDir()));

        }
        return mostRecentDirectory;
    }

    /**
     * This sets the most recent directory that was used.
     * This value is used for processing serialized objects.
     *
     * @param dir The directory to save.
     */
    private void setMostRecentDirectory(File dir) {
        mostRecentDirectory = dir;
    }

    /**
     * This is a global routine that is responsible for resizing the file chooser
     * based on the resolution of the screen if it too large to be reasonably handled.
     *
     * @param f the JFileChooser
     */
    public static void resizeFileChooser(JFileChooser f) {
        Dimension max = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension min = f.getPreferredSize();
        // Grows the chooser's preferred size by 200 x 150 but keeps it 120 x 90 smaller than the
        // screen. Example: a preferred size of 500 x 326 on a 1024 x 768 screen gives min(904,
        // 700) = 700 by min(678, 476) = 476. On an 800 x 600 screen the width is capped at 680,
        // and the height stays 476 because 510 is larger.
        Dimension d = new Dimension(Math.min(max.width - 120, min.width + 200), Math.min(max.height - 90, min.height + 150));
        f.setPreferredSize(d);
    }

    /**
     * This is a global routine that is responsible for presenting the a dialog
     * letting the user know that either all the tasks are missing or that
     * some of the targets are missing.
     *
     * @param allTasksMissing true=if all tasks are missing, false=some of the targets are missing
     * @param taskOs          The list of OSs for the loop.
     */
    public void showDeployerTargetsMissing(boolean allTasksMissing, SortedSet taskOs) {
        int windowWidth = 500;
        int windowHeight = 180;

        // Panel that contains the text displayed on the main page
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout(0, 5));

        // taskOs must not be null. Because it is a SortedSet, the names appear in the set's sort
        // order.
        Iterator iterator = taskOs.iterator();
        String operatingSystems = "";
        while (iterator.hasNext()) {
            // Each element's toString is looked up as a resource key, and the results are joined
            // with ", " with no trailing separator. Example: two entries whose resources are "A"
            // and "B" give "A, B". An empty set gives an empty string.
            operatingSystems = operatingSystems.concat(getMainManager().getResourceString(iterator.next().toString()));
            operatingSystems = iterator.hasNext() ? operatingSystems.concat(", ") : operatingSystems;
        }
        // The joined list fills the single placeholder of either message; allTasksMissing picks
        // both the message key and, below, the title key.
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString(allTasksMissing ? "Deployer missing all tasks" : "Deployer missing targets", new String[]{operatingSystems})); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        jPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(jPanel);

        // In the case where all tasks are missing, the title is different than when only
        // targets are missing.
        String errorTitle = getMainManager().getResourceString(allTasksMissing ? "Error loading solution" : "Missing targets"); //$NON-NLS-1$ //$NON-NLS-2$

        JSDTOptionPane.showMessageDialog(getParentFrame(), scrollPane, errorTitle, new Dimension(windowWidth, windowHeight), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * If a writable solution file was specified and its configuration has changed,
     * ask the user whether to save it before another solution is selected.
     */
    private void dismissOtherSolution() {
        int shouldSave = 0;

        // Nothing is offered unless the solution file was given and is writable. If the original
        // changed but the user declines, the condition falls through to the else-if, so the user
        // can be asked a second time about the deployer configuration.
        if (getMainManager().wasSolutionFileSpecified() && getMainManager().isSolutionFileWritable()) {
            // If the original solution file was modified and the user wants it saved, save it
            if (getMainManager().getConfigurationManager().hasOriginalConfigurationChanged()
                    && saveOriginalSerFileChangedYesNo(false) == 0) {
                getMainManager().getDeployerManager().getDeployerWizardController().save();

            } else if (getMainManager().getConfigurationManager().isDeployerConfigChanged()) {
                // Maps the boolean answer back to 0 for yes and 1 for no.
                shouldSave = saveChangedConfigYesNo() ? 0 : 1;
                if (shouldSave == 0) {
                    getMainManager().getDeployerManager().getDeployerWizardController().save();
                }
            }

        }

    }

    /**
     * This function processes a newly selected *.ser file
     *
     * @param solutionFile The file object corresponding to the selected file
     * @param chooser      The solution file chooser that was used
     */
    private void processFileSelection(File solutionFile, JFileChooser chooser) {
        // Set the processing selection file flag so the app knows a
        // solution file is currently being processed
        setProcessingFileSelection(true);

        // This thread handles the processing of the solution file selection
        Thread selectionProcessor = new Thread() {
            // Validation and reinitialization run on this separate thread, so fileOpen returns as
            // soon as the thread has been started.
            public void run() {
                int saveExitOption = 0;

                String solutionName = solutionFile.getName();

                // setWaitCursor queues the cursor change with SwingUtilities.invokeLater, so it
                // can be called from this worker thread; the change itself happens on the event
                // dispatch thread.
                setWaitCursor(true);

                // If we have a valid solution, then reinitialize the deployer with it.
                // Otherwise show the invalid solution message, unless it was already shown.
                if (getMainManager().getConfigurationManager().isSolutionValid(solutionFile) && (saveExitOption != 2)) {
                    // The changed flag is cleared before the deployer is reinitialized with the
                    // new file, so the new solution does not start out marked as changed.
                    getConfigurationManager().setDeployerConfigChanged(false);
                    // Uses the same option names as a deployer start: the task name, then the
                    // absolute path of the chosen solution file.
                    String args[] = new String[]{"-task", "deployer", "-solutionfilename", solutionFile.getAbsolutePath()};
                    getMainManager().reinitializeDeployer(args);
                } else {
                    int windowWidth;
                    int windowHeight;
                    JPanel tempPanel;
                    JScrollPane scrollPane;
                    windowWidth = 275;
                    windowHeight = 120;

                    tempPanel = new JPanel();
                    tempPanel.setLayout(new BorderLayout(0, 5));

                    // Cleared before the warning is built, not only at the end of run.
                    setWaitCursor(false);
                    // The message is always logged through MessageDisplayer, even when the dialog
                    // below is skipped.
                    JSDTMessage invalidSolutionFile = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "InvalidSerFileSelected", "JSDTDialogs", 0);
                    MessageDisplayer.displayMessage(invalidSolutionFile);

                    // If the invalid-solution dialog has already been shown, it is not shown again
                    // here. The flag is then reset so that the next invalid selection shows the
                    // dialog.
                    if (!getMainManager().getConfigurationManager().hasShownInvalidSolutionDialog()) {
                        MultiLineLabel label1 = new MultiLineLabel(invalidSolutionFile.getDisplayMessageString());
                        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                        label1.setPreferredWidth(windowWidth - 100);
                        tempPanel.add(label1, BorderLayout.CENTER);
                        scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                        scrollPane.setBorder(BorderFactory.createEmptyBorder());
                        scrollPane.setViewportView(tempPanel);

                        new JSDTOptionPane();
                        JSDTOptionPane.showMessageDialog(getParentFrame(), scrollPane, getMainManager().getResourceString("Title"), new Dimension(windowWidth, windowHeight), JOptionPane.WARNING_MESSAGE);                        //$NON-NLS-1$
                    } else {
                        getMainManager().getConfigurationManager().setHasShownInvalidSolutionDialog(false);
                    }
                }
                // Reached on both the valid and the invalid path, after reinitializeDeployer or
                // the warning call has returned.
                setProcessingFileSelection(false);
                setWaitCursor(false);
            }
        };
        // The processing flag is set before the thread starts, so isProcessingFileSelection is
        // already true when this method returns. The thread clears it at the end of run.
        selectionProcessor.start();
    }

    /*
     * Sets wait cursor
     * @param boolean true=set, false=remove
     */
    public void setWaitCursor(final boolean wait) {
        // The change is queued on the event dispatch thread, so callers on any thread can use this
        // method. The cursor updates after pending events have run.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (wait) {
                    getParentFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                } else {
                    getParentFrame().setCursor(Cursor.getDefaultCursor());
                }
            }
        });
    }

    /**
     * This routine displays a warning dialog that tells the user that the
     * file he has specified does not exist.
     *
     * @param fileExtension The extension specified by the user.
     */
    public void warnFileDoesNotExist(String fileExtension) {
        int windowWidth = 375;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        JSDTMessage fileNotFound = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "fileDoesNotExist", "filePathWidget", 0, new String[]{fileExtension}); //$NON-NLS-1$ //$NON-NLS-2$
        // The label text comes from getResourceString with the same key and argument as the
        // message object above.
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("fileDoesNotExist", new String[]{fileExtension})); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        new JSDTOptionPane();
        JSDTOptionPane.showMessageDialog(getParentFrame(), scrollPane, getMainManager().getResourceString("FILE_NOT_FOUND"), new Dimension(windowWidth, windowHeight), JOptionPane.WARNING_MESSAGE);                //$NON-NLS-1$
    }

    /**
     * This routine displays a yes/no dialog that asks the user if they would like to
     * have a directory created that does not already exist.
     *
     * @param filePath the directory path
     * @return true if the user chose yes
     */
    public boolean createDirectory(String filePath) {
        int windowWidth = 400;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("makeDirectory", filePath)); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        int selectedOption = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("createDirectory"), new Dimension(windowWidth, windowHeight), JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        // APPROVE_OPTION equals YES_OPTION (0), so the result is true only when the user answers
        // yes.
        boolean result = (selectedOption == JFileChooser.APPROVE_OPTION);

        return result;
    }

    /**
     * This routine displays an error dialog that tells the user that the
     * port settings conflict.
     */
    public void showPortConflictDialog() {
        int windowWidth = 375;
        int windowHeight = 155;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("Port settings conflict")); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        new JSDTOptionPane();
        JSDTOptionPane.showMessageDialog(getParentFrame(), scrollPane, getMainManager().getResourceString("Port settings conflict title"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE);                //$NON-NLS-1$
    }

    /**
     * This routine displays an error dialog that tells the user that the character specified by the user is invalid.
     *
     * @param isWindows whether we are on a windows platform or not
     */
    public void showInvalidStartingCharacter(boolean isWindows) {
        int windowWidth = 375;
        int windowHeight = 120;


        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = null;
        // The platform only selects the message key; the title and size are the same for both.
        if (isWindows) {
            label1 = new MultiLineLabel(getMainManager().getResourceString("Invalid starting path character on windows")); //$NON-NLS-1$
        } else {
            label1 = new MultiLineLabel(getMainManager().getResourceString("Invalid starting path character on linux")); //$NON-NLS-1$
        }
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        JSDTOptionPane.showMessageDialog(getParentFrame(), scrollPane, getMainManager().getResourceString("Invalid directory path title"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE);                //$NON-NLS-1$
    }

    /**
     * This routine displays an error dialog that tells the user that a required directory was either invalid or
     * could not be created.
     *
     * @param setupFilesLocation the location from the UI
     */
    public void showInvalidDirectoryPath(String setupFilesLocation) {
        int windowWidth = 375;
        int windowHeight = 120;


        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1;
        label1 = new MultiLineLabel(getMainManager().getResourceString("Setup files location cannot be created", new String[]{setupFilesLocation})); //$NON-NLS-1$

        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        JSDTOptionPane.showMessageDialog(getParentFrame(), scrollPane, getMainManager().getResourceString("Invalid directory path title"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE);                //$NON-NLS-1$
    }

    /**
     * This routine is called when the user specifies a location for saving the setup files and there is zero disk space.
     *
     * @param setupFilesLocation the location from the UI
     */
    public void showNoDiskSpaceAvailable(String setupFilesLocation) {
        int windowWidth = 400;
        int windowHeight = 140;


        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1;
        label1 = new MultiLineLabel(getMainManager().getResourceString("Zero disk space available", new String[]{setupFilesLocation})); //$NON-NLS-1$

        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        JSDTOptionPane.showMessageDialog(getParentFrame(), scrollPane, getMainManager().getResourceString("No disk space title"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE);                //$NON-NLS-1$
    }


    /**
     * This method asks the user whether an existing IIA should be shut down.
     * It is a simple yes/no dialog.
     * <p>
     * 0= yes
     * 1= no
     * -1= X
     *
     * @param hostId part of the message
     * @return returnCode the option selected by the user
     */
    public int verifyIiaShutdown(String hostId) {
        int returnCode;
        int windowHeight = 200;
        int windowWidth = 400;


        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));


        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("existing iia found", new String[]{hostId})); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("existing iia found title"), new Dimension(windowWidth, windowHeight), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION); //$NON-NLS-1$
        return returnCode;
    }

    /**
     * This is a quick routine that is responsible to warn the user the OS400 user id is
     * invalid.
     *
     * @param user The OS400 user id
     * @param labelText The user id description
     * @return returnCode
     */
    public int warnInvalidOS400UserId(String user, String labelText) {
        int returnCode;
        int windowHeight = 200;
        int windowWidth = 400;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("Invalid_value", new String[]{user, labelText})); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        // DEFAULT_OPTION with an error icon; the returned code only tells how the dialog was
        // closed.
        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Error"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION); //$NON-NLS-1$
        return returnCode;
    }

    /**
     * This is a quick routine that is responsible to warn the user the user id is
     * invalid.
     * <p>
     * 0= Ok
     * -1= X
     *
     * @param user The user id
     * @return returnCode
     */
    public int warnInvalidUserId(String user) {
        int returnCode;
        int windowHeight = 150;
        int windowWidth = 400;

        // Panel that contains the text displayed on the main page
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout(0, 5));
        MultiLineLabel label1 = new MultiLineLabel(getMainManager().getResourceString("invalid user id failure", new String[]{user})); //$NON-NLS-1$
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        label1.setPreferredWidth(windowWidth - 100);
        tempPanel.add(label1, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportView(tempPanel);

        returnCode = JSDTOptionPane.showOptionPane(getParentFrame(), scrollPane, getMainManager().getResourceString("Error"), new Dimension(windowWidth, windowHeight), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION); //$NON-NLS-1$
        return returnCode;
    }

    /**
     * Simple routine to get the main manager instance
     *
     * @return MainManager instance
     */
    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }


    /*
    * Flag is used by the application to check if a (serialized) solution file is currently being processed.
    */
    public static boolean processingFileSelection = false;

    /**
     * Method contains the value of the static boolean.
     *
     * @return boolean
     */
    public static boolean isProcessingFileSelection() {
        return processingFileSelection;
    }

    /**
     * Sets the boolean value
     *
     * @param _processingFileSelection boolean
     */
    public static void setProcessingFileSelection(boolean _processingFileSelection) {
        processingFileSelection = _processingFileSelection;
    }

}
