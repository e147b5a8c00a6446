package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.agentdispose.controller.DisposeProgressController;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.HelpAboutWindow;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.security.KeyMaker;
import com.ibm.jsdt.task.TaskManager;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Method;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * This class will respond to action events that occur in the DeployerWizardDialog.  The
 * action events will be passed using the actionPerformed method since it handles
 * the ActionEvent and routing of the ActionEvent to the correct handling method.
 * 
*/
public class DeployerActionHandler implements ActionListener {


    private static final String copyright = "(C) Copyright Example Corporation 2003, 2005. ";
    private DeployerWizardController controller;

    /**
     * An object of this class can respond to various actions in the deployerWizardDialog
     *
     * @param controller The controller this handler will use to take action
     */
    public DeployerActionHandler(DeployerWizardController controller) {

        this.controller = controller;

    }

    /**
     * This is the method that will actually route a ActionEvent to the correct Action Handler method
     * It looks up the handler whose name is actionEvent.getActionCommand() followed by "ActionHandler".
     * So if actionEvent.getActionCommand() is fileSaveAs then it will call the method named
     * fileSaveAsActionHandler to handle the event.
     *
     * @param actionEvent The actionEvent which will be passed
     */
    public void actionPerformed(ActionEvent actionEvent) {

        // The command string must match a method name exactly, case included, less the suffix; for
        // example the command "help" reaches helpActionHandler.
        String handlerName = actionEvent.getActionCommand() + "ActionHandler";
        Method handlerMethod = null;

        try {
            
            // getDeclaredMethod sees only methods declared on the runtime class, of any access, so
            // protected handlers are found but handlers inherited by a subclass are not.
            handlerMethod = getClass().getDeclaredMethod(handlerName, new Class[]{actionEventClass == null
                    ? (actionEventClass = classForName("java.awt.event.ActionEvent"))
                    : actionEventClass});
            
        } catch (Exception e) {

            // On a failed lookup handlerMethod stays null; the worker thread then fails on invoke
            // and shows the not-found dialog there.
            JSDTMessageLogger.logMessage("", e);

        }

        final Method method = handlerMethod;
        final Object[] args = new Object[]{actionEvent};
        final DeployerActionHandler handler = this;

        // Run the handler on its own thread; a missing handler is reported to the user there.
        new Thread() {
                // Handlers run off the event dispatch thread, which keeps it free to repaint and
                // to fire timers; that is why setWaitCursor hands its Swing work to invokeLater.
                public void run() {
                    try {
                        // An exception thrown inside a handler arrives wrapped in
                        // InvocationTargetException and is reported with the same not-found
                        // message as a missing handler.
                        method.invoke(handler, args);
                    } catch (Exception e) {
                        String errorNoHandler = getController().getResourceString("Action Handler Not Found", actionEvent.getActionCommand());
                        JSDTMessageLogger.logMessage(errorNoHandler, e);
                        JOptionPane.showMessageDialog(getController().getDialog(), errorNoHandler, getDeployerManager().getMainManager().getResourceString("Error Performing Action"), JOptionPane.ERROR_MESSAGE);
                    }
                }
        }.start();

    }

    /**
     * Use to clear the "Recent" files list.
     *
     * @param actionEvent The event causing the recentClearActionHandler method to be called.
     */
    public void recentClearActionHandler(ActionEvent actionEvent) {
        getController().getDialog().setRecentList(null);
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    public void recentFileOpenActionHandler(ActionEvent actionEvent) {

        // get the filename that is clicked on...
        JMenuItem item = (JMenuItem) actionEvent.getSource();

        // The menu item's text is taken as the file path, so recent-list entries must show a path
        // that File can resolve.
        String fileName = item.getText();
        File selectedFile = new File(fileName);

        getController().getDialog().getJSDTDialogs().fileOpen(selectedFile, getController().getDialog()); //Parent JFrame passed in via getDialog


        // Drop the recent entry if the selected file did not become the loaded solution file
        try {
            // Canonical paths are compared so relative and absolute spellings of one file count as
            // equal; if the open failed or loaded another file, the entry is dropped.
            if (!(new File(MainManager.getMainManager().getSolutionFileName()).getCanonicalPath().equals(selectedFile.getCanonicalPath()))) {
                getController().getDialog().removeRecentFilename(fileName);
            }
        } catch (Exception e) {
            // Paths that cannot be resolved are treated as a failed open
            getController().getDialog().removeRecentFilename(fileName);
        }

        // Set configuration flag to false since we just loaded it from serialized file
        getConfigurationManager().setDeployerConfigChanged(false);
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    public void fileOpenActionHandler(ActionEvent actionEvent) {
        getController().getDialog().getJSDTDialogs().fileOpen(getController().getDialog());
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    public void fileSaveActionHandler(ActionEvent actionEvent) {
        // Determine if solution file is writable, if not report it and offer 'Save As...'
        if (getMainManager().isSolutionFileWritable()) {
            // Button states are captured before the wait cursor disables both, so they can be
            // restored afterwards.
            boolean nextEnabled = getDialog().getNextButton().isEnabled();
            boolean backEnabled = getDialog().getBackButton().isEnabled();
            setWaitCursor(true, false, false);

            // Configurations are applied before saving so the saved file holds the latest panel
            // values.
            getController().applyAllConfigurations();
            //save to config manager
            getConfigurationManager().save();

            // The changed flag is cleared only after the save call returns.
            getConfigurationManager().setDeployerConfigChanged(false);
            setWaitCursor(false, backEnabled, nextEnabled);
        } else {
            String solutionFileName = getDeployerManager().getSolutionFilename();

            // Build the messageAbstraction object
            String[] variables = new String[]{solutionFileName};
            JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],"Cannot save","DeployerManager",0,variables);

            // Report the message
            MessageDisplayer.displayMessage(jmo);

            // Show the error message in a multiline dialog
            String text = jmo.getDisplayMessageString();
            MultiLineLabel multiLineLabel = new MultiLineLabel(text);

            new JSDTOptionPane();

            // The dialog size is fixed at 575 by 115 pixels; longer message text relies on the
            // multi-line label to wrap.
            JSDTOptionPane.showMessageDialog(getController().getDialog(), multiLineLabel, MainManager.getMainManager().getResourceString("Title"), new Dimension(575, 115),
                    JOptionPane.WARNING_MESSAGE);

            // since our solution file is not writable, we should bring up Save As dialog
            this.fileSaveAsActionHandler(actionEvent);
        }
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    public void fileSaveAsActionHandler(ActionEvent actionEvent) {
        // When a new filename is chosen, the save handler runs again and repeats its writability
        // check, so an unwritable choice leads back to Save As; cancelling ends the cycle.
        if (getController().getDialog().getJSDTDialogs().deployerFileSaveAs()) {
            // treat Save As as a Save after filename has been set.
            this.fileSaveActionHandler(actionEvent);
        }

    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    public void exitActionHandler(ActionEvent actionEvent) {

        // These match the JOptionPane YES and CANCEL return values; saveChanges starts at -1 so
        // that when no prompt is shown, the exit path is still taken.
        final int YES_OPTION = 0, CANCEL_OPTION = 2;
        int saveChanges = -1;
        boolean exitConfirm = true;

        // Determine if solution file is writable, if not, skip checks which
        // are dependent on that
        if (!(getController().isDeployInProgress()) && getMainManager().isSolutionFileWritable()) {

            // Check to see if the user has updated the configuration, if
            // they have then check to see if they saved it. If not then ask
            // them if that was their intention.
            ConfigurationManager configManager = getConfigurationManager();
            if (MainManager.getMainManager().wasSolutionFileSpecified()) {
                if (configManager.hasOriginalConfigurationChanged()) {
                    saveChanges = getController().getDialog().getJSDTDialogs().saveOriginalSerFileChangedYesNo(true);
                    if (saveChanges == YES_OPTION) {
                        this.fileSaveActionHandler(actionEvent);
                    }

                    boolean exitCalledFromSaveAs = true;
                } else if (configManager.hasConfigurationChanged()) {
                    saveChanges = getController().getDialog().getJSDTDialogs().saveChangedConfigYesNoCancel();
                    if (saveChanges == YES_OPTION) {
                        //save...
                        this.fileSaveActionHandler(actionEvent);
                    }

                    boolean exitCalledFromSaveAs = true;
                }
            }
        }

        // Trap user clicking on Cancel return
        if (saveChanges != CANCEL_OPTION) {

            // The deploy is paused before the question is asked so no further work starts while
            // the dialog is open; if the user declines, it is resumed.
            if (getController().isDeployInProgress()) {
                getTaskManager().setShouldDeployPause(true);
                // Pause the deploy and ask whether to stop the current install
                if (!getController().getDialog().getJSDTDialogs().stopCurrentInstall()) {
                    // Install not stopped, keep the application running and resume the deploy
                    exitConfirm = false;
                    getTaskManager().resumeDeploy();
                }
            } else {
                exitConfirm = getController().getDialog().getJSDTDialogs().confirmExitYesNo();
            }

            if (exitConfirm) {
                // Preferences and the recent list are written before any exit path, since
                // System.exit skips everything after it.
                prepareExit();

                // The timer fires on the event dispatch thread, which this handler does not
                // occupy, so the forced exit still happens if uninstallOneClick blocks.
                if (isOneClick()) {
                    // Exit after 300 ms even if the uninstall below does not return
                    Timer timer = new Timer(300, new ActionListener() {

                        public void actionPerformed(ActionEvent event) {
                            System.exit(0);
                        }
                    });

                    timer.start();

                    getDeployerManager().getDeployerWizardController().getDialog().setVisible(false);

                    uninstallOneClick();
                    // Reached when uninstallOneClick returns before the timer fires.
                    System.exit(0);
                } else {
                    System.exit(0);
                }
            }
        }
    }

    /**
     * Exits the deployer without asking, as when the startup checkpoint of the solution stops the
     * launch.
     */
    public void exitDeploymentWizard() {
        prepareExit();
        if (isOneClick()) {
            uninstallOneClick();
        }
        System.exit(0);
    }

    /**
     * What every exit does first: the remote agents stopped, the preferences and the recent file
     * list written, automatic saving stopped.
     */
    private void prepareExit() {
        disposeRemoteAgents();
        getController().writePreferences();
        // Store the recent file list
        getController().getDialog().storeRecentList();

        // If serialized file is writable, stop automatic saving
        if (getMainManager().isSolutionFileWritable()) {
            getConfigurationManager().stopAutoSaveThread();
        }
    }

    /**
     * Stops the agents that this deployer started on remote targets, and shows their progress.
     */
    private void disposeRemoteAgents() {
        if (getConfigurationManager().getRemoteAgentTracker().hasActiveAgents()
            || getConfigurationManager().getRemoteAgentTracker().hasPendingAgents()) {
            new DisposeProgressController(getController().getDialog().getWizardComponentRegistry()).showDisposeDialog();
        }
    }

    private void uninstallOneClick() {
        getDeployerManager().getMainManager().uninstallOneClick();
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    public void productInformationActionHandler(ActionEvent actionEvent) {

        HelpAboutWindow aboutWindow = new HelpAboutWindow(getController().getDialog());
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    protected void keymanagerActionHandler(ActionEvent actionEvent) {

        boolean nextEnabled = getDialog().getNextButton().isEnabled();
        boolean backEnabled = getDialog().getBackButton().isEnabled();

        setWaitCursor(true, false, false);

        // Run the key maker with its GUI
        KeyMaker.getKeyMaker().runKeyMakerGui(" ", getController().getDialog());

        setWaitCursor(false, backEnabled, nextEnabled);
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    protected void preferencesActionHandler(ActionEvent actionEvent) {

        new PreferencesDialog(getController().getDialog(), getController().getMainManager(), getController().getDialog()).show();

    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    protected void startDeployWizardActionHandler(ActionEvent actionEvent) {

        // Determine if solution file is writable, if not, skip save
        if (getMainManager().isSolutionFileWritable()) {
            // Saving is skipped when the file is not writable, which avoids the warning dialog and
            // the Save As prompt the save handler would raise.
            this.fileSaveActionHandler(actionEvent);
        }
        getDeployerManager().startDeployerWizard();
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    protected void viewMasterLogActionHandler(ActionEvent actionEvent) {

        // The path and name are joined with no separator, so the log path must already end with
        // one.
        getController().getDialog().showLogViewer(JSDTMessageLogger.getLogFilePath() + JSDTMessageLogger.getLogFileName());
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    public void helpActionHandler(ActionEvent actionEvent) {

        getController().displayMainHelp();
    }

    /**
     * This method is one of a list of methods used in this package to take action
     * on user input in the action listener in the class
     *
     * @param actionEvent The action event which causes this method to be called
     */
    public void lookAndFeelActionHandler(ActionEvent actionEvent) {
        getDialog().toggleLAF();

        // The look-and-feel state is read after the toggle, so it describes the new setting.
        boolean usingSystemLAF = getDialog().getWizardComponentRegistry().isUsingSystemLAF();
        getDialog().getWizardComponentRegistry().refreshComponents();
        if (usingSystemLAF) {
            getDialog().registerWizardDialogWithComponentRegistry();
        }

        // The menu check mark follows the new look-and-feel state.
        getController().getDialog().getDeployerMenuBar().getDisplaySettingsItem().setState(usingSystemLAF);
    }

    /**
     * Callers run on worker threads, so the Swing updates are queued with invokeLater; they run in
     * call order, so a wait-off call never lands before its wait-on.
     */
    public void setWaitCursor(final boolean wait, final boolean enableBack, final boolean enableNext) {
        // Both branches set the buttons; only the cursor differs between wait and normal.
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (wait) {
                        getDialog().getNextButton().setEnabled(enableNext);
                        getDialog().getBackButton().setEnabled(enableBack);
                        getDialog().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    } else {
                        getDialog().getNextButton().setEnabled(enableNext);
                        getDialog().getBackButton().setEnabled(enableBack);
                        getDialog().setCursor(Cursor.getDefaultCursor());
                    }
                }
            });
    }

    final DeployerManager getDeployerManager() {
        return getController().getDeployerManager();
    }

    /**
     * Gets the mainManager
     *
     * @return mainManager the MainManager from DeployerManager
     */
    private MainManager getMainManager() {
        return getDeployerManager().getMainManager();
    }

    private DeployerWizardDialog getDialog() {
        return getDeployerManager().getDeployerWizardController().getDialog();
    }

    private ConfigurationManager getConfigurationManager() {
        return getController().getConfigurationManager();
    }

    private TaskManager getTaskManager() {
        return getDeployerManager().getMainManager().getTaskManager();
    }

    private boolean isOneClick() {
        return getDeployerManager().getMainManager().isOneClick();
    }

    public DeployerWizardController getController() {
        return controller;
    }

    /**
     * Cached on first use; two threads may both fill it, but each gets the same Class.
     */
    static Class actionEventClass;

    /* Loads a class by name, turning a missing class into NoClassDefFoundError */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError is an Error, so the catch of Exception in actionPerformed does
            // not catch it and it leaves that method.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
