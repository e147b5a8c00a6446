package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JOptionPaneWithHelp;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.componentregistry.WizardComponentRegistry;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.deployer.navigator.NavigatorEntryTopLevel;
import com.ibm.jsdt.installengine.InstallStateRetainer;
import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.MethodInvocationStatus;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.DisclaimerWindowThread;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.mastercontrol.StagingServerBridge;
import com.ibm.jsdt.productdef.DeploymentPackageSet;
import com.ibm.jsdt.productdef.DeploymentPackageSetGui;
import com.ibm.jsdt.productdef.DeploymentPackageSetGuiListener;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.SharedVariableModel;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.security.KeyMaker;
import com.ibm.jsdt.task.DeploymentStatusChangedEvent;
import com.ibm.jsdt.task.DeploymentStatusListener;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.TaskManager;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

/**
 * This object manages the Deployer Wizard Dialog.
 *
 */
public class DeployerWizardController extends Base implements ActionListener, DeploymentStatusListener, DeploymentPackageSetGuiListener {

	private static final String copyright0 = "Licensed Materials - Property of IBM",
    						   copyright1 = "5724-F71 5724-J10",
    						   copyright2 = "(C) Copyright IBM Corporation 2003, 2005  All Rights Reserved.",
    						   copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "+
    						   				"GSA ADP Schedule Contract with IBM Corp.";

    public static final String DISPLAY_SETTINGS_PROPERTY_KEY = "SystemDisplaySettings";

    private DeployerManager deployerManager;

    private DeployerWizardDialog dialog;

    private DeployerActionHandler deployerActionHandler;

    private Vector deployableList;

    private WizardComponentFactory wizardComponentFactory;

    private DisclaimerWindowThread disclaimerThread;

    private DeployerHelpLauncher helpLauncher = null;

    private Map hiddenVariablesMadeVisible = new HashMap();


    /**
     * Constructor.
     *
     * @param deployerManager DeployerManager
     */
    public DeployerWizardController(DeployerManager deployerManager) {
        // Registering with the TaskManager below makes statusChanged, and through it
        // refreshNavigatorWithTaskStatus, run on every deployment status change.
        this.deployerManager = deployerManager;

        // Add self as a listener to the current TaskManager
        getTaskManager().addDeploymentStatusListener(this);
    }

    /**
     * @return DeployerActionHandler
     */
    public DeployerActionHandler getDeployerActionHandler() {
        // Created on first use and reused on later calls.
        if (deployerActionHandler == null) {
            deployerActionHandler = new DeployerActionHandler(this);
        }
        return deployerActionHandler;
    }

    /**
     * Wizard startup
     */
    protected void startWizard() {
        // The splash stays up while the dialog is built and is hidden at the end of startup.
        displaySplash(5000);
        loadPreferences();

        // The startup checkpoint of the solution runs before the panels are built, so the values
        // it sets through the facade are the ones the panels show.
        new StartupCheckpointLauncher(this).launchStartupCheckpoint();

        // make sure all config panels are initialized before getDialog().setVisible(true)
        // otherwise auto-resizing might occur while the resize icon is displayed, and the
        // result is weird sizes
        getDialog().initializeTaskConfigPanels();

        getDialog().setVisible(true);

        //set our focus to our help button here
        getDialog().getHelpButton().setFocusable(true);

        // set this before any links are rendered
        LocalHostChecker.initializeFqdn();

        hideSplash();
    }

    /**
     * Loads user preferences
     *  - toggle LAF
     */
    protected void loadPreferences() {
        String iruValue = BeanUtils.getIruProperty(DISPLAY_SETTINGS_PROPERTY_KEY);
        // With no stored value the current look and feel and the menu item state stay as they are.
        if (iruValue != null) {
            // new Boolean(String) is true only for "true", ignoring case; any other value means
            // false.
            boolean iru = new Boolean(iruValue).booleanValue();
            // Toggle only when the stored setting differs from the current one; all registered
            // components are refreshed after the switch, and the dialog registers itself again
            // only when switching to the system look and feel.
            if (getWizardComponentRegistry().isUsingSystemLAF() != iru) {
                getDialog().toggleLAF();
                
                getWizardComponentRegistry().refreshComponents();
                if (iru){
                    getDialog().registerWizardDialogWithComponentRegistry();
                }
            }
            //get hold of the checkbox from the menubar
            DeployerMenuBar menuBar = getDialog().getDeployerMenuBar();
            //set the state based on the user setting from the iru file
            menuBar.getDisplaySettingsItem().setState(iru);
        }
    }

    /**
     * Writes user preferences
     *  - get LAF
     */
    protected void writePreferences() {
        // Stored as "true" or "false", which loadPreferences reads back.
        boolean iru = getWizardComponentRegistry().isUsingSystemLAF();
        // write the current LAF state to the iru file.
        BeanUtils.setIruProperty(DISPLAY_SETTINGS_PROPERTY_KEY, new Boolean(iru).toString());
    }

    /**
     * Navigate to the previous panel
     */
    private void goBack() {
        DeployerWizardPanel currentPanel = getDialog().getMainWizardPanel();
        List selectableEntries = getDialog().getSelectableAllEntries();
        int currentPosition = selectableEntries.indexOf(currentPanel.getNavigatorEntry());
        // No-op on the first entry, and also when the current entry is not in the selectable list
        // (indexOf gives -1).
        if (currentPosition > 0) {
            NavigatorEntry newPanel = (NavigatorEntry) selectableEntries.get(currentPosition-1);
            newPanel.entrySelectedAction();
        }
    }

    /**
     * Navigate to the next panel
     */
    protected void goNext() {
        DeployerWizardPanel currentPanel = getDialog().getMainWizardPanel();
        // When the panel is invalid nothing happens, not even the cursor change or exit
        // processing.
        if (currentPanel.isPanelValid()) {
            setWizardDialogWaitCursor(true);
            currentPanel.processExitPanel();
            List selectableEntries = getDialog().getSelectableAllEntries();
            int currentPosition = selectableEntries.indexOf(currentPanel.getNavigatorEntry());
            // Assumes a next entry exists; on the last selectable entry get() throws
            // IndexOutOfBoundsException.
            NavigatorEntry newPanel = (NavigatorEntry) selectableEntries.get(currentPosition + 1);
            newPanel.entrySelectedAction();
        }
    }

    /**
     * Set Cursor for dialog
     * @param v boolean
     */
    public void setWizardDialogWaitCursor(boolean v) {
        if (v) {
            getDialog().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        } else {
            getDialog().setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Saves the configuration of the wizard into the solution file, as File > Save does.
     */
    public void save() {
        applyAllConfigurations();
        getConfigurationManager().save();
        getConfigurationManager().setDeployerConfigChanged(false);
    }

    /**
     * @return the target host names of every install task
     */
    public Set<String> getAllHostnames() {
        Set<String> hostnames = new HashSet<String>();
        for (Object deployable : getDeployerManager().getDeployables()) {
            if (deployable instanceof InstallTask) {
                hostnames.addAll(((InstallTask) deployable).getTargetHostRegistry().toVector());
            }
        }
        return hostnames;
    }

    /**
     * Notify each panel that a configuration has finished
     */
    public void applyAllConfigurations() {
        List entries = getDialog().getSelectableAllEntries();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            NavigatorEntry entry = (NavigatorEntry)iterator.next();
            entry.doFinalizeAction();
        }
        // Take a snapshot of the current NavigatorPanel state
        getDeployerManager().getDeployerModel().setNavigatorMementoMap(getDialog().getNavigatorPanel().createSnapShot());
    }

    /**
     * Determine the state of the currently selected tasks
     * If they are all ready to deploy return true, otherwise false
     * @return boolean
     */
    private boolean isPreparedForDeployment() {
        // Unselected tasks are ignored; with none selected the result is true.
        boolean isAllReady = true;

        for (Enumeration non_e = getDeployerManager().getDeployables().elements();
             non_e.hasMoreElements(); ) {

            Deployable deployable = (Deployable) non_e.nextElement();
            if (deployable.isTaskSelected()
                && !deployable.isReadyToDeploy()) {
                isAllReady = false;
            }
        }

        return isAllReady;
    }

    /**
     * Handler for next and back buttons
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == getDialog().getBackButton()) {

            // if we're moving back from the summary panel, reset the 'next' button text
            //
            if (getDialog().isOnSummaryPanel()) {
                // Going back from the summary panel restores the Next label; the accessible name
                // is kept equal to the visible text.
                getDialog().getNextButton().setText(getResourceString("Next >"));
                getDialog().getNextButton().getAccessibleContext().setAccessibleName(getDialog().getNextButton().getText());
            }
            
            //if we are moving back from the statuspanel, re-enable the next button
            if (getDialog().isOnStatusPanel()) {
                // After a failed run Next is left disabled on the status panel; re-enable it
                // before leaving.
                getDialog().getNextButton().setEnabled(true);
            }

            goBack();
        } else if (e.getSource() == getDialog().getNextButton()) {

            if (getDialog().isOnSummaryPanel()) {

                //get the selected tasks from the DeployerModel
                getDeployableList().clear();
                // Rebuilt from the model on every pass through the summary panel, since
                // showLicenseDialog, the message panel and buildTasks all read this list.
                getDeployableList().addAll(getDeployerManager().getDeployerModel().getSelectedTasks());

                //show the license dialog now, as the the user must accept now in order to go to the next screen
                boolean isLicenseAccepted = showLicenseDialog();

                // Declining the license leaves the wizard on the summary panel with nothing built.
                if (isLicenseAccepted) {
                    DeploymentStatusPanel statusPanel = getDialog().getStatusPanel();
                    // The message panel gets the deployables before buildTasks starts them.
                    statusPanel.getMessagePanel().setDeployables(getDeployableList());
                    getDialog().getStatusPanel();
                    buildTasks();
                    goNext();
                }

            } else if(getDialog().isOnStatusPanel()) {

                // On the status panel Next serves as Close when idle and as Stop Install while a
                // task runs, matching the labels set in refreshNavigatorWithTaskStatus.
                if (!getTaskManager().isTaskRunning()) {
                    //no install is running, so the button exits the program
                    getDeployerActionHandler().exitActionHandler(new ActionEvent(this,128,""));
                } else {
                    // stopDeployment pauses the TaskManager, asks for confirmation and resumes
                    // either way; only a confirmed stop resets queued tasks, ends further
                    // launches, stops the agents and interrupts the running task thread.
                    stopDeployment();
                }

            } else {
                goNext();
            }
        } else if (e.getSource() == getDialog().getHelpButton()) {
            displayContextHelp(getDialog().getMainWizardPanel());
        }
    }


    /**
     * Display help topic based on the current wizard panel
     * @param wizardPanel
     */
    public void displayContextHelp(DeployerWizardPanel wizardPanel) {
        getHelpLauncher().showContextHelp(wizardPanel.getContextHelpTopic());
    }

    /**
     * Display the given topic
     *
     * @param id
     */
    public void displayHelp(String id) {
        getHelpLauncher().showHelp(id);
    }

    /**
     * Display help for all wizard panel topics
     */
    public void displayMainHelp() {
        if(isSolutionLocalHostOnly()){
            getHelpLauncher().showHelp(DeployerHelpLauncher.ALL_WIZARD_PANEL_TOPICS_NO_TARGETTING, null);
        }else{
            getHelpLauncher().showHelp(DeployerHelpLauncher.ALL_WIZARD_PANEL_TOPICS, null);
        }
    }

    /**
     * Create a DeploymentPackageSet using the currently selected tasks
     */
    public void buildTasks() {

        //initialize the deployable status here to 0 (not started), as it continues to have state from previous installs.
        for ( Iterator iterator = getDeployableList().iterator(); iterator.hasNext(); ) {
            Deployable aDeployableFromDeployableList = (Deployable)iterator.next();
            aDeployableFromDeployableList.setStatus(Deployable.UNATTEMPTED);
        }

        DeploymentPackageSetGui pkgGui = new DeploymentPackageSetGui(getDialog());
        pkgGui.addAll(getDeployableList());
        // buildDone is called back on this controller when the build finishes.
        pkgGui.build(this);
    }

    /**
     * Invoked when a build has finished. If the build succeeded, key generation is
     * initiated when keys are missing for remote targets and the tasks are launched.
     * 
     * @param pkgSet DeploymentPackageSet that has been built
     * @param result The result of the build
     */
    public void buildDone(DeploymentPackageSet pkgSet, int result) {
        // The result argument is not consulted; only pkgSet.getResult() decides, and nothing at
        // all happens unless it is 0.
        if (pkgSet.getResult() == 0) {
            // don't allow install if keys don't exist
            boolean doContinue = !pkgSet.hasRemoteTargets() || KeyMaker.getKeyMaker().doKeysExist(null);
            if (!doContinue) {
                String title = getMainManager().getResourceString("No security key");
                KeyMaker.getKeyMaker().runKeyMakerGui(title, getDialog());

                // Check again if keys exist
                doContinue = KeyMaker.getKeyMaker().doKeysExist(null);
                // Keep offering the key maker until keys exist or the user cancels; a cancel
                // cancels the set and stops the status updater.
                while (!doContinue) {
                    boolean ignore = new DeploymentPackageSetGui(getDialog()).confirmCancelBuild(getResourceString("KeyMakerTitle"));
                    if (ignore) {
                        pkgSet.cancel();
                        getDialog().getStatusPanel().stopUpdater();
                        break;
                    } else {
                        // Try again
                        KeyMaker.getKeyMaker().runKeyMakerGui(title, getDialog());
                    }
                    doContinue = KeyMaker.getKeyMaker().doKeysExist(null);
                }
            }

        	if (doContinue) {
                // For any InstallTasks, check if each localized version of the ProductModel (software)
                // contains user programs. If it does, ensure that the associated user program jar file exists.
                // If not, mark the deployable as failed and cancel the build
                for (Iterator non_i = pkgSet.getDeployables().iterator(); non_i.hasNext(); ) {
                    Deployable deployable = (Deployable) non_i.next();
                    if (deployable instanceof InstallTask) {
                        InstallTask installTask = (InstallTask) deployable;
                        Vector software = installTask.getTaskSoftware();
                        for (Iterator i = software.iterator(); i.hasNext();) {
                            ProductModel softwareModel = (ProductModel) i.next();
                            Locale locale = deployable.getGroup().getLocale();
                            boolean hasUP = softwareModel.doUserProgramsExist(locale);
                            if (hasUP) {
                                String upJarFile = softwareModel.getJarName(locale, true, false, true);
                                // A task whose software has user programs for the group's locale
                                // cannot run without the user program jar. A missing jar marks
                                // that task with status 2, logs it and cancels the whole set.
                                if (!(new File(upJarFile)).exists()) {
                                    doContinue = false;
                                    // The label is 100 narrower than the 450 by 200 pane, so it
                                    // wraps at 350.
                                    Dimension dim = new Dimension(450, 200);
                                    // the message is shown in a MultiLineLabel inside the option pane
                                    String argsString[] = { installTask.getDescription(), upJarFile };
                                    String msg = getMainManager().getResourceString("No user programs text", argsString);
                                    MultiLineLabel mll = new MultiLineLabel(msg);
                                    mll.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                                    mll.setPreferredWidth(dim.width - 100);
                                    JPanel panel = new JPanel();
                                    panel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
                                    panel.add(mll);
                                    
                                    JScrollPane scroller = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                                    scroller.setViewportBorder(BorderFactory.createEmptyBorder());
                                    scroller.setBorder(BorderFactory.createEmptyBorder());
                                    scroller.setViewportView(panel);
                                    
                                    String optionText[] = {getMainManager().getResourceString("Ok")};
                                    JOptionPaneWithHelp jif = new JOptionPaneWithHelp(getMainManager().getResourceString("No user programs title"), scroller, JOptionPane.ERROR_MESSAGE, null, dim, optionText, "t12");
                                    jif.showOptionPane(getDialog());
                                    deployable.setStatus(Deployable.FAILED);
                                    String argsString2[] = { upJarFile, installTask.getDescription() };
                                    JSDTMessageLogger.logMessage(getMainManager().getResourceString("No user Program Log Message", argsString2));
                                    pkgSet.cancel();
                                    // The break leaves only this task's software loop; the
                                    // remaining deployables are still checked, so every task with
                                    // a missing jar is reported.
                                    break;
                                }
                            }
                        }
                    }
                }
                
                // Tasks launch only when no jar was missing, in deployable list order, each by its
                // index in the DeployerManager.
                if (doContinue) {
                    for (Iterator non_i = getDeployableList().iterator(); non_i.hasNext();) {
                    	Deployable deployable = (Deployable) non_i.next();
                    	getTaskManager().launchTask(getDeployerManager().getTaskIndex(deployable));
                    }
                }
        	} else {
        		// Keys were never created, so no task will launch; stop the status updater.
        		getDialog().getStatusPanel().stopUpdater();
        	}
        }
    }

    /**
     * Set fields in InstallStateRetainer in preparation for a local reboot
     */
    public void prepareForLocalReboot() {
    ArrayList taskIdentifiers = new ArrayList();
    HashMap statusMap = new HashMap();
    String currentTaskId = "";

    List deployables = getDeployerManager().getDeployerModel().getSelectedTasks();
    int index = -1;

    // loop through the task list
    for (Iterator non_i = deployables.iterator(); non_i.hasNext(); index++) {
            Deployable deployable = (Deployable) non_i.next();
            if (deployable.isTaskSelected()) {
                // Tasks are identified by their displayed number as a string; resumeInstallTasks
                // matches on the same form.
                String taskId = String.valueOf(deployable.getNumberDisplayed());
                int status = deployable.getStatus();

                taskIdentifiers.add(taskId);
                statusMap.put(taskId, new Integer(status));

                //record which is current task
                if (status == Deployable.IN_PROGRESS) {
                    currentTaskId = taskId;
                    getInstallStateRetainer().setCurrentTaskId(currentTaskId);
                }
            }
        }

        // xfer the list and map to the retainer
        getInstallStateRetainer().setTaskIdentifiers(taskIdentifiers);
        getInstallStateRetainer().setStatusMap(statusMap);
    }

    /**
     * Start deployment with the tasks in the given list that have not finished
     */
    public void resumeInstallTasks(ArrayList taskIdentifiers, String currentTaskId, Map statusMap) {

        // Get the status panel, resets messages and issues from older batch (after reboot)
        DeploymentStatusPanel statusPanel = getDialog().getStatusPanel(taskIdentifiers);

        // Set the main panel, the other getters will retrieve this panel for inserting new messages
        getDialog().setMainWizardPanel(statusPanel);

        showResumedStatusPanel();

        // Appends the model's selected tasks; the loop below walks this list in order.
        getDeployableList().addAll(getDeployerManager().getDeployerModel().getSelectedTasks());

        // launch rest of tasks
        boolean resume = false;
        String taskId = "";

        // look at the entire list for resume point
        for (Iterator non_i = getDeployableList().iterator(); non_i.hasNext(); ) {
            Deployable deployable = (Deployable) non_i.next();
            taskId = String.valueOf(deployable.getNumberDisplayed());

            // resume from the task that was current, launching it and all that follow
            resume |= taskId.equals(currentTaskId);
            if (resume) {
                // add the task
                getTaskManager().launchTask(getDeployerManager().getTaskIndex(deployable));
            } else {
                // previously completed tasks needs status
                int status = ((Integer) statusMap.get(taskId)).intValue();
                deployable.setStatus(status);
            }
        }
    }

    /**
     * Using SwingUtilities push onto the event queue to make the dialog show up.
     */
    private void showResumedStatusPanel() {
        // setVisible is queued on the Swing event dispatch thread instead of running on the
        // caller's thread.
        SwingUtilities.invokeLater(
            new Runnable() {
                public void run() {
                    getDialog().setVisible(true);
                }
            }
        );
    }

    /**
     * DisclaimerWindow start
     *
     * @param duration1 Integer
     */
    public void displaySplash(int duration1) {
        URL splashURL = null;

        if (isSolutionFileSpecified()) {
            splashURL = getMainManager().getResourceManager().getSplashScreen();
        }

        // The splash shows only with a solution file whose resources supply a splash URL.
        if (splashURL != null) {
            hideSplash(); // Prevent existence of multiple threads
            disclaimerThread = new DisclaimerWindowThread(splashURL, duration1);
            disclaimerThread.start();
        }
    }

    /**
     * DisclaimerWindow stop
     */
    public void hideSplash() {
        if (disclaimerThread != null) {
            try {
                disclaimerThread.interrupt();
            }
            catch(Exception e) {
                JSDTMessageLogger.setExitFlag(false);
                JSDTMessageLogger.logMessage(getResourceString("ProgrammerError"), e);
            }
        }

        // Cleared even if interrupt threw, so a later displaySplash starts a fresh thread.
        disclaimerThread = null;
    }

    /**
     * Display the license(s) of selected product(s) if
     * there is at least one install task to be deployed whose license
     * has not been already accepted.
     *
     * @return true if the user accepts the license
     */
    public boolean showLicenseDialog() {

        Vector licenseGroups = new Vector();

        for (int i=0; i<getDeployableList().size(); i++) {
            if (getDeployableList().elementAt(i) instanceof InstallTask) {
                InstallTask iTask = (InstallTask) getDeployableList().elementAt(i);
                // Only install tasks whose group has not accepted its license are collected; the
                // list may be empty and is passed on as is.
                if (!iTask.getGroup().getLicenseAgreement()) {
                    licenseGroups.addElement(iTask.getGroup());
                }
            }
        }

        return getDeployerManager().showLicenseDialog(licenseGroups);
    }

  /**
   * Stop the deployment while its running
   */
  private void stopDeployment() {
      //pause the deployment
      getTaskManager().setShouldDeployPause(true);

      //confirm that the user wants to stop the deployment
      if (getDialog().getJSDTDialogs().verifyStop() == JOptionPane.YES_OPTION){

          //reset all tasks that did not start yet
          getDialog().resetQueuedTaskStatus();

          //tell the task manager not to continue with further tasks
          getTaskManager().setShouldKeepGoing(false);

          //tell the agents to stop
          stopInstalls();

          //interrupt the currently running task thread
          getTaskManager().getCurrentTaskThread().interrupt();

          //Kill the timer
          getDialog().getStatusPanel().stopUpdater();
      }

      //resume the deployment if its running
      getTaskManager().resumeDeploy();
  }

    /**
     * Tell the agent on every target to terminate its current install and stay ready
     */
    public void stopInstalls() {

        // We'll only stop actions on targets if there are targets.
        MethodInvocation methodInvocation = new MethodInvocation("terminateAndStayReady");
        // The terminate call goes to every target connection; a failing target is logged and the
        // loop moves on. With no targets nothing is sent.
        for(Enumeration connectionEnum = getMainManager().getConnectionManager().getTargets().elements(); connectionEnum.hasMoreElements();) {
            TargetConnection targetConnection = (TargetConnection)connectionEnum.nextElement();
            // getStagingServer gives null (and has logged why) when the connection-type check throws.
            StagingServerBridge stagingServer = getMainManager().getConnectionManager().getStagingServer(targetConnection);
            if (stagingServer == null) {
                continue;
            }
            MethodInvocationStatus methodInvocationStatus = stagingServer.callAgentMethod(targetConnection, methodInvocation);

            if (methodInvocationStatus.getStatusException() != null) {
                JSDTMessageLogger.logMessage("", methodInvocationStatus.getStatusException());    // log && display exception
            }
        }
    }

    /**
     * Increase or decrease the width of the selected column
     * @param obj Object
     * @param decrease boolean, true to shrink the column
     */
    public void changeColumnSize(Object obj, boolean decrease) {
        JTable table = null;
        if (obj instanceof JTable) {
            table = (JTable)obj;
            int selectedColumn = table.getSelectedColumn();

            // getSelectedColumn gives -1 with no selection, in which case nothing changes.
            if (selectedColumn >= 0){
                TableColumn column = table.getColumnModel().getColumn(selectedColumn);
                int width = column.getWidth() + (decrease ? -1 : 1);

                // Marking the column as resizing makes doLayout keep its new width and adjust the
                // other columns per the table's auto-resize mode; clearing it afterwards restores
                // normal layout. Each call changes the width by 1 pixel.
                table.getTableHeader().setResizingColumn(column);
                column.setWidth(width);
                table.doLayout();
                table.getTableHeader().setResizingColumn(null);
            }
        }
    }

    /**
     * Move a selected column to the left or to the right
     * @param obj Object
     * @param toLeft boolean
     */
    public void moveColumnLocation(Object obj, boolean toLeft) {
        JTable table = null;
        if (obj instanceof JTable) {
            table = (JTable) obj;
            int selectedColumn = table.getSelectedColumn();

            if (selectedColumn >= 0){
                if (toLeft) {
                    // Moves stop at the first and last column.
                    if (selectedColumn > 0) {
                        table.moveColumn(selectedColumn, selectedColumn-1);
                    }
                } else {
                    if (selectedColumn < table.getColumnCount()-1) {
                        table.moveColumn(selectedColumn, selectedColumn+1);
                    }
                }
            }
        }
    }

    protected DeployerManager getDeployerManager() {
        return deployerManager;
    }

    public boolean isDeployInProgress() {
        return getDeployerManager().getTaskManager().isTaskRunning();
    }

    public DeployerWizardDialog getDialog() {
        // Created on first use and kept; every other accessor that reaches the dialog goes through
        // here.
        if (dialog == null) {
            dialog = new DeployerWizardDialog(this);
        }
        return dialog;
    }

    public ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

    public MainManager getMainManager() {
        return getDeployerManager().getMainManager();
    }

    public Vector getDeployableList() {
        if (deployableList == null) {
            deployableList = new Vector();
        }
        return deployableList;
    }

    public WizardComponentFactory getWizardComponentFactory() {
        if (wizardComponentFactory == null) {
            wizardComponentFactory = new WizardComponentFactory();
        }
        return wizardComponentFactory;
    }

    public WizardComponentRegistry getWizardComponentRegistry() {
        return getDialog().getWizardComponentRegistry();
    }

    public boolean isUsingSystemLAF() {
        return getDialog().getWizardComponentRegistry().isUsingSystemLAF();
    }

    private TaskManager getTaskManager() {
        return getMainManager().getTaskManager();
    }

    public boolean isTaskRunning() {
        return getTaskManager().isTaskRunning();
    }

    public void addDeploymentStatusListener(DeploymentStatusListener deploymentStatusListener) {
        getDeployerManager().getTaskManager().addDeploymentStatusListener(deploymentStatusListener);
    }

    protected boolean isSolutionFileSpecified() {
        return getMainManager().getSolutionFileName() != null;
    }

    private List getSelectedTasks() {
        return getDeployerManager().getDeployerModel().getSelectedTasks();
    }

    protected boolean anyConfigurableTasksSelected() {
        boolean rc = false;

        // Only an InstallTask counts as configurable; the loop stops at the first one found.
        for (Iterator non_i = getSelectedTasks().iterator(); non_i.hasNext() && !rc; ) {
            Object obj = non_i.next();

            if (obj instanceof InstallTask) {
                rc = true;
            }
        }
        return rc;
    }

    /**
     * Fired from the TaskManager to message listeners that there is something that
     * has changed in the status of 1 or more Deploymentstasks.
     *
     * @param statusChangedEvent DeploymentStatusChangedEvent object that captures info about
     *        any state change.
     */
    public void statusChanged(DeploymentStatusChangedEvent statusChangedEvent) {
        // have the navigator panel re-evaluate task status
        refreshNavigatorWithTaskStatus();
    }

    /**
     * Refresh the message table of the dialog.
     */
    public void updateMessageTable() {
        getDialog().updateMessageTable();
    }

    /**
     * Update the icon in the Status Panel, after launching tasks
     */
    public void refreshNavigatorWithTaskStatus() {
        boolean isTaskRunning = getTaskManager().isTaskRunning();

        // enable/disable navigator buttons based the state of the TaskManager
        NavigatorEntryTopLevel statusEntry = (NavigatorEntryTopLevel)getDialog().getStatusEntry();
        statusEntry.setCurrentIcon(isTaskRunning ?
                                   LookAndFeelUtils.ICON_CURRENT_FLASHING :
                                   LookAndFeelUtils.ICON_CURRENT);

        // While a task runs, the navigator and Back are locked so the user stays on the status
        // view.
        getDialog().getNavigatorPanel().setAllEntriesActive(!isTaskRunning);
        getDialog().getBackButton().setEnabled(!isTaskRunning);

        if (isTaskRunning) {
            // task has started: change "Next" button text to "Stop Install"
            getDialog().getNextButton().setText(getResourceString("Stop Install"));
            getDialog().getNextButton().getAccessibleContext().setAccessibleName(getDialog().getNextButton().getText());
            getDialog().getNextButton().setEnabled(true);
        }
        else if(!isTaskRunning && getDialog().isOnStatusPanel()){
            //ok, if the task isn't running and we are on the statuspanel we need to think about the
            //button text and whether to enabled or not
            if(selectedTasksSuccessful()){
                //change the next button text from Stop Install to Close
                getDialog().getNextButton().setText(getResourceString("Close"));
                getDialog().getNextButton().setEnabled(true);
                getDialog().getNextButton().getAccessibleContext().setAccessibleName(getDialog().getNextButton().getText());
            }else{
                //at least 1 failure, so don't enable and change the text to Stop Install
                getDialog().getNextButton().setText(getResourceString("Stop Install"));
                getDialog().getNextButton().getAccessibleContext().setAccessibleName(getDialog().getNextButton().getText());
                getDialog().getNextButton().setEnabled(false);
            }
        }

        // deactivate the target and parameters entries when no configurable task is selected
        if (!anyConfigurableTasksSelected() ) {
            getDialog().getTargetEntry().setActive(false);
            getDialog().getParametersEntry().setActive(false);
        }
    }

    /**
     * If all selected tasks were successful, return true.  Otherwise false.
     * 
     * @return selectedTasksSuccessful
     */
    private boolean selectedTasksSuccessful() {
        boolean selectedTasksSuccessful = true;

        for ( Iterator iterator = getDeployableList().iterator(); iterator.hasNext(); ) {
            Deployable deployable = (Deployable)iterator.next();
            // Status 3 is the only success value; an empty list counts as successful.
            selectedTasksSuccessful &= (deployable.getStatus() == Deployable.COMPLETED);
        }
        return selectedTasksSuccessful;
    }

    /** 
     * Set visibility on any unselected and hidden variables based on selected tasks/variables. 
     * 
     * @return String containing Names of any newly selected un-selected tasks.
     * Empty string "" will be returned if no tasks added.
     */
    public String resolveUnconfiguredVariables() {
        // First, the majority side
        Set selectedVariables = new HashSet();
        Set possibleProblemVariables_MAJORITY = new HashSet();
        Set possibleProblemVariables_MINORITY = new HashSet();
        List selectedSoftware = new Vector();
        List neutralSoftware = new Vector();
        //
        // Now, the minority side
        Set selectedVariables_HIDDEN = new HashSet();
        Map hiddenVariables = new HashMap();
        String taskNamesAdded = "";

        // Remove visibility from any hidden variables made visible by previous runs
        if (hiddenVariablesMadeVisible.size() > 0) {
            setVisibilityOnVariables(hiddenVariablesMadeVisible, false);
        }
        hiddenVariablesMadeVisible.clear();

        // Make a first pass over the list of deployables
        Enumeration deploys_e = getDeployerManager().getDeployables().elements();
        while (deploys_e.hasMoreElements()) {
            Deployable deployable = (Deployable)deploys_e.nextElement();
            if (deployable instanceof InstallTask) {
                InstallTask iTask = (InstallTask)deployable;

                // Classify all the ProductModels into either a majority side
                // or a minority side, according to whether the task has been chosen.
                Enumeration software_e = iTask.getProductModelsForWizard().elements();
                while (software_e.hasMoreElements()) {
                    ProductModel pModel = (ProductModel)software_e.nextElement();

                    // A task counts as selected only when it is selected and its parent task
                    // group, if it has one, is selected as well.
                    if ((deployable.isTaskSelected()) &&
                        ((deployable.getParentTaskGroup() == null) ||
                         ((deployable.getParentTaskGroup() != null) && (deployable.getParentTaskGroup().isSelected())))) {
                        // Now make an initial pool from the majority.
                        selectedVariables.addAll(pModel.getSharedVariables(true)); // don't include node-local variables
                        selectedSoftware.add(pModel);
                        possibleProblemVariables_MAJORITY.addAll(pModel.getSharedVariables(false));
                        possibleProblemVariables_MINORITY.addAll(pModel.getProblemSharedVariables(false));
                    } else {
                        // Unselected products matter only if they carry problem shared variables;
                        // the others can never be chosen to fill a gap.
                        if (pModel.getProblemSharedVariables(true).size() > 0) {
                            neutralSoftware.add(pModel);
                        }
                    }
                } // software (ProductModels)
            } // task instanceof InstallTask
        } // deployables

        // Candidates are only variables that no selected software already supplies; drop the
        // supplied ones before the loop starts.
        possibleProblemVariables_MAJORITY.removeAll(selectedVariables);
        possibleProblemVariables_MINORITY.removeAll(selectedVariables);

        // OK, do the following while the sets possibleProblemVariables_MAJORITY & possibleProblemVariables_MINORITY are still non-empty.
        while (!(possibleProblemVariables_MAJORITY.isEmpty() && possibleProblemVariables_MINORITY.isEmpty())) {
            // Every majority candidate is consumed in one pass. One marked make-editable-once
            // counts as supplied from now on, is withdrawn from the minority side, and is queued
            // to be made visible at the end.
            for (Iterator shVar_i = possibleProblemVariables_MAJORITY.iterator(); shVar_i.hasNext();) {
                SharedVariableModel svm = (SharedVariableModel)shVar_i.next();
                if (svm.isMakeEditableOnce()) {
                    selectedVariables.add(svm);
                    possibleProblemVariables_MINORITY.remove(svm);
                    selectedVariables_HIDDEN.add(svm);
                }
                shVar_i.remove();
            }

            // Possible problem, but no certainty of a problem.
            Vector possibleSwToSelect = new Vector();

            // Check if any missing vars are in the software that is NOT selected.
            Iterator sw_i = neutralSoftware.iterator();
            // A neutral product is picked only if it supplies at least one still-missing minority
            // variable, which shows as the set shrinking. Picked products leave neutralSoftware,
            // so a later pass never looks at them again. Scanning stops as soon as nothing is
            // missing.
            while (possibleProblemVariables_MINORITY.size() > 0 && sw_i.hasNext()) {
                ProductModel swm = (ProductModel)sw_i.next();
                int size = possibleProblemVariables_MINORITY.size();
                possibleProblemVariables_MINORITY.removeAll(swm.getSharedVariables(true)); // don't include node-local variables
                if (possibleProblemVariables_MINORITY.size() != size) {
                    sw_i.remove();
                    possibleSwToSelect.add(swm);
                }
            }

            // And invalidate any misses thus far.
            if (!possibleProblemVariables_MINORITY.isEmpty()) possibleProblemVariables_MINORITY.clear();

            for (Iterator newSw_i = possibleSwToSelect.iterator(); newSw_i.hasNext();) {
                ProductModel swm = (ProductModel)newSw_i.next();
                // Get rid of things we already know about.
                if (!selectedSoftware.contains(swm)) {
                    // Now figure out which neutral software item to choose
                    boolean found = false; // not yet.
                    Iterator iterator = getDeployerManager().getDeployables().iterator();
                    while (!found && iterator.hasNext()) {
                        Deployable deployable = (Deployable) iterator.next();
                        Vector software = deployable.getGroup().getSoftware();
                        if (software.contains(swm)) {
                            // OK, this task contains the missing product model.
                            if (!deployable.isTaskSelected() || (deployable.getParentTaskGroup() != null && !deployable.getParentTaskGroup().isSelected())) {
                                // The task is NOT selected
                                found = true;
                                // Each added name is preceded by BeanUtils.NEWLN, so a non-empty
                                // result starts with a line break and "" means no task was added.
                                taskNamesAdded += BeanUtils.NEWLN+deployable.getDescription();
                                // Selecting both the group and its parent group makes the task
                                // pass the selection test of the first pass on later calls.
                                deployable.getGroup().setTaskSelected(true);
                                if (deployable.getParentTaskGroup() != null) {
                                    deployable.getParentTaskGroup().setSelected(true);
                                }
                                // Set up all the software of that task to be treated as selected.
                                for (int softIndex=0; softIndex<software.size(); softIndex++) {
                                    ProductModel aMod = (ProductModel)software.elementAt(softIndex);
                                    neutralSoftware.remove(aMod);
                                    selectedSoftware.add(aMod);
                                    selectedVariables.addAll(aMod.getSharedVariables(true)); // don't include node-local variables
                                    possibleProblemVariables_MAJORITY.addAll(aMod.getSharedVariables(false));
                                    possibleProblemVariables_MINORITY.addAll(aMod.getProblemSharedVariables(false));
                                }
                            }
                        }
                    } // deployables list
                }
            }

            // Repeat until no possible problem variables remain
            possibleProblemVariables_MAJORITY.removeAll(selectedVariables);
            possibleProblemVariables_MINORITY.removeAll(selectedVariables);
        }

        // Finally, make the intentional problem variables visible.
        if (selectedVariables_HIDDEN.size() > 0) {
            for (Iterator shVar_i = selectedVariables_HIDDEN.iterator(); shVar_i.hasNext();) {
                SharedVariableModel svm = (SharedVariableModel)shVar_i.next();
                ProductModel pModel = null;
                VariableModel prodVar = null;
                // Now find a real variable...
                boolean found = false;
                // Look for the product-level variable that a selected product defines, compared by
                // identity, so the change reaches the parameters panel of that product.
                Enumeration if_i = svm.getSharedVariables().elements();
                while (!found && if_i.hasMoreElements()) {
                    prodVar = (VariableModel)if_i.nextElement();
                    for (Iterator sw_i = selectedSoftware.iterator(); !found && sw_i.hasNext();) {
                        pModel = (ProductModel)sw_i.next();
                        found = pModel.getDefinition(prodVar.getIdentifier()) == prodVar;
                    }
                }
                // Keyed by variable with the defining ProductModel as value, the shape
                // setVisibilityOnVariables expects.
                hiddenVariables.put(prodVar, pModel);
            }
            setVisibilityOnVariables(hiddenVariables, true);
            // Remembered so the next call can hide these again before recomputing.
            hiddenVariablesMadeVisible.putAll(hiddenVariables);
        }

        return taskNamesAdded;
    } // resolveUnconfiguredVariables

    /**
     * Sets visibility on the subject variables
     *
     * @param variables Map from each variable to the ProductModel that defines it.
     * @param makeVisible boolean flag telling whether to make the associated variable visible or hide it.
     */
    private void setVisibilityOnVariables(Map variables, boolean makeVisible) {
        Map cache = getDialog().getParametersPanelMapCache();
        for (Iterator prodVarIter = variables.keySet().iterator(); prodVarIter.hasNext();) {
            VariableModel prodVar = (VariableModel)prodVarIter.next();
            // The parameters panel cache is keyed by ProductModel; a product without a cached
            // panel is skipped.
            ParameterPanel parameterPanel = (ParameterPanel)cache.get((ProductModel)variables.get(prodVar));
            if (parameterPanel != null) {
                parameterPanel.setVariableVisiblity(prodVar, makeVisible);
            }
        }
    } // setVisibilityOnVariables

    /** 
     * @return InstallStateRetainer
     */
    private InstallStateRetainer getInstallStateRetainer() {
        return InstallStateRetainer.getInstance();
    }

    /**
     * Method getHelpLauncher return configured HelpLauncher
     */
    public DeployerHelpLauncher getHelpLauncher() {
        if ( helpLauncher == null ) {
            helpLauncher = new DeployerHelpLauncher(getDialog());
        }
        return helpLauncher;
    }
    
    /**
     * Determines whether or not a solution has been loaded that contains only localhost tasks.
     * @return true if the tasks provide only local install options 
     */
    public boolean isSolutionLocalHostOnly() {
        return getConfigurationManager().isSolutionLocalHostOnly();
    }

}
