package com.ibm.jsdt.deployer;

import com.ibm.jsdt.checkpoints.StartupCheckpoint;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.facade.TaskConfiguration;
import com.ibm.jsdt.factory.packagebuilder.progress.swing.SwingProgressInterface;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.PartitionedClassLoaderManager;
import com.ibm.jsdt.productdef.Suite;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Timer;

/**
 * <p>
 * This class contains the logic needed to execute the User Solution Startup Checkpoint class exposed in a
 * Deployment solution.
 * </p>
 * <p>
 * The User Solution Startup Checkpoint is optional.
 * </p>
 *
 */
public class StartupCheckpointLauncher implements ActionListener {

    // Used for logging
    private static final String className = StartupCheckpointLauncher.class.getName();

    private static final java.util.logging.Logger logger = Logger.getLogger(className);

    private DeployerWizardController deployerWizardController = null;

    private MainManager mainManager = null;

    // Holds the instantiation of the com.ibm.jsdt.checkpoints.StartupCheckpoint class
    private StartupCheckpoint startupCheckpoint = null;

    private boolean startupCheckpointClassLaunched = false;

    private static transient Timer startupCheckpointTimer = null;

    private static transient Timer progressUpdateTimer = null;

    private boolean timerExpired = false;

    /**
     * -99 means "no result yet". It stays -99 when the checkpoint thread is stopped by the timeout
     * or by a cancel before execute returns, and the switch in launchStartupCheckpoint reads it as
     * timed out or cancelled.
     */
    private int startupCheckpointReturnCode = -99;

    private Thread startupCheckpointThread = null;

    /**
     * This stays true until the first progress tick has set up the dialog. The checkpoint thread
     * skips its final dialog update while it is still true.
     */
    private transient boolean initialSCProgressUpdate = true;

    /**
     * This is the automatic-mode percentage shown on the dialog, from 0 up to 99.
     */
    private double counter = 0;

    private SwingProgressInterface scProgressGUI = null;

    private String initialSCDescription = null;

    private boolean cancelLaunchingStartupCheckpoint = false;

    public static boolean errorLaunchingStartupCheckpoint = false;

    /**
     * Creates a launcher for the startup checkpoint of the given deployer wizard.
     *
     * @param dwc  the deployer wizard controller
     */
    public StartupCheckpointLauncher(DeployerWizardController dwc) {
        super();

        setDeployerWizardController(dwc);
    }

    /**
     * Runs the startup checkpoint of the solution on its own thread, waits for it to finish or time out, and then
     * acts on its return code.
     */
    public void launchStartupCheckpoint() {
        Thread scSession = new Thread() {
            @Override
            public void run() {
                StartupCheckpoint sc = getStartupCheckpoint();
                SwingProgressInterface scProgressGUI = null;

                try {
                    if(sc!=null){
                        String[] scName = {
                                getMainManager().getConfigurationManager().getSuite().getStartupCheckpointClass()};
                        JSDTMessage startSCLogging =
                            MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Startup Checkpoint Start Log",
                                    "StartupCheckpointLauncher", 0, scName);
                        MessageDisplayer.displayMessage(startSCLogging);

                        setStartupCheckpointClassLaunched(true);

                        // The return code is stored only after execute returns. A thread stopped
                        // while inside execute leaves the code at -99.
                        setStartupCheckpointReturnCode(sc.execute(isSilentMode()));

                        // Both timers are stopped before the final dialog update so that a late
                        // tick cannot redraw or close the dialog over the closing state.
                        if (isSilentMode() == false && sc.shouldShowProgressDialog()) {
                            getProgressUpdateTimer().stop();
                            getStartupCheckpointTimer().stop();

                            scProgressGUI = getSCProgressGUI();

                            if (scProgressGUI != null) {
                                // Finish the dialog only if it has already been shown and the timeout did not hit.
                                if (!isInitialSCProgressUpdate() && !isTimerExpired()) {
                                    // In automatic mode the bar is completed to 100. In manual
                                    // mode it shows the checkpoint's own last percentage.
                                    scProgressGUI.updateDisplay(" ", sc.getProgressDialogDetails(),
                                            sc.getProgressMode().equalsIgnoreCase("automatic") ? 100 : sc
                                                    .getPercentComplete());
                                    scProgressGUI.endTask(getInitialSCDescription());
                                }
                            }
                        }
                        JSDTMessage endSCLogging =
                            MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Startup Checkpoint End  Log",
                                    "StartupCheckpointLauncher", 0, scName);
                        MessageDisplayer.displayMessage(endSCLogging);
                    }
                } catch (Exception e) {
                    // Any exception from the checkpoint is turned into return code 2, so it
                    // follows the same abort path as a checkpoint that asks to abort.
                    setStartupCheckpointReturnCode(2);
                    JSDTMessageLogger.logMessage("", e);
                    e.printStackTrace();
                }
            }
        };


        // When the checkpoint is skipped, nothing runs and no return code is acted on.
        if (!getMainManager().getTaskManager().shouldSkipStartupCheckpoint()) {
            StartupCheckpoint sc = getStartupCheckpoint();
            DeployerWizardController dwc = getDeployerWizardController();
            if(sc!=null){
                // The progress dialog is initialized before shouldShowProgressDialog is queried
                // here and in the thread.
                sc.initializeProgressDialog();

                if(!isSilentMode() && sc.shouldShowProgressDialog()){
                    // The dialog is created before the thread starts so that the progress timer
                    // and the checkpoint thread find it through getSCProgressGUI.
                    scProgressGUI = new SwingProgressInterface(dwc.getDialog());

                    scProgressGUI.setCancelStrings(dwc.getResourceString("Startup Checkpoint Cancel Launch Title"), dwc
                            .getResourceString("Startup Checkpoint Cancel Launch Message"));

                    setSCProgressGUI(scProgressGUI);
                }

                setStartupCheckpointThread(scSession);

                setStartupCheckpointTimer();

                if (isSilentMode() == false && sc.shouldShowProgressDialog() == true) {
                    setProgressUpdateTimer();
                }

                scSession.start();

                // This blocks the caller until the checkpoint thread ends. The thread ends when
                // execute returns or throws, or when it is stopped by the timeout or a cancel in
                // actionPerformed.
                while (scSession.isAlive()) {
                    try {
                        // Wait for the startup checkpoint thread to finish.
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        // Keep waiting
                    }
                }

                // The listener is removed before the timer is stopped so that no queued tick is
                // handled after the wait has finished.
                getStartupCheckpointTimer().removeActionListener(this);
                getStartupCheckpointTimer().stop();

                if (isSilentMode() == false && sc.shouldShowProgressDialog() == true) {
                    getProgressUpdateTimer().removeActionListener(this); // Just in case
                    getProgressUpdateTimer().stop();
                }

                int rc = getStartupCheckpointReturnCode();
                String[] rcToLog = {(new Integer(rc)).toString()};
                JSDTMessage rcMessage =
                    MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Startup Checkpoint Return Code",
                            "StartupCheckpointLauncher", 0, rcToLog);


                // Validation runs only when the suite skips all configuration panels or all task
                // group and selection panels. Its errors are only logged and never change how the
                // return code is handled.
                if (MainManager.getMainManager().getConfigurationManager().getSuite().shouldSkipAllConfigurationPanels()
                        || MainManager.getMainManager().getConfigurationManager().getSuite()
                                .shouldSkipAllTaskGroupAndSelectionPanels()) {

                    try {
                        TaskConfiguration tc = new TaskConfiguration();
                        tc.validateSolution();
                    } catch (Exception ex) {
                        JSDTMessageLogger.logMessage(ex.toString());

                        ex.printStackTrace();
                    }
                }

                switch (rc) {

                case -99:
                    // The startup checkpoint timed out or was cancelled
                    MessageDisplayer.displayMessage(rcMessage);
                    if (!isSilentMode()) {
                        // A user cancel suppresses the timeout dialog. The flag is then reset so
                        // that the next launch starts clear.
                        if (!cancelLaunchingStartupCheckpoint) {

                            dwc.getDialog().getJSDTDialogs().showSolutionLaunchTimeoutDialog(
                                    dwc.getResourceString("Startup Checkpoint Abort Launch Title"), dwc
                                            .getResourceString("Startup Checkpoint Timeout Message"));
                        }
                        else {
                            cancelLaunchingStartupCheckpoint = false;
                        }

                        // While the deployer is reinitializing, the wizard is not closed. The
                        // failure is recorded in the static flag instead.
                        if (!MainManager.reinitializingDeployer) {
                            dwc.getDeployerActionHandler().exitDeploymentWizard();
                        }
                        else {
                            errorLaunchingStartupCheckpoint = true;
                        }
                    } else {
                        JSDTMessage scTimedOutMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Startup Checkpoint Timed Out", "StartupCheckpointLauncher", 0);
                        MessageDisplayer.displayMessage(scTimedOutMessage);
                    }

                    return;

                // Return code 0 lets the deployment continue with only the return code logged.
                case 0:
                    MessageDisplayer.displayMessage(rcMessage);
                    return;

                // Return code 1 asks the user whether to continue. In silent mode nothing can be
                // asked, so the prompt is logged and the deployment continues.
                case 1:

                    BeanUtils.setIruProperty("DeploymentWizardUp","true");
                    MessageDisplayer.displayMessage(rcMessage);

                    if (!isSilentMode()) {
                        boolean userSaidToContinue =
                                dwc.getDialog().getJSDTDialogs().showUserPromtSolutionLaunchDialog(sc.getUserPromptDialogTitle(), sc.getPromptUserDialogMessage());

                        if (!userSaidToContinue) {
                            if (!MainManager.reinitializingDeployer) {
                                dwc.getDeployerActionHandler().exitDeploymentWizard();
                            }
                            else {
                                errorLaunchingStartupCheckpoint = true;
                            }
                        }
                    } else {
                        JSDTMessageLogger.logMessage(sc.getPromptUserDialogMessage());
                    }

                    return;

                // Return code 2 shows the checkpoint's own abort text and then closes the wizard,
                // or records the failure while reinitializing.
                case 2:

                    MessageDisplayer.displayMessage(rcMessage);
                    if (!isSilentMode()) {

                        BeanUtils.setIruProperty("DeploymentWizardUp","true");
                        dwc.getDialog().getJSDTDialogs().
                            showAbortSolutionLaunchDialog(sc.getAbortDialogTitle(), sc.getAbortDialogMessage());

                        if (!MainManager.reinitializingDeployer) {
                            dwc.getDeployerActionHandler().exitDeploymentWizard();
                        }
                        else {
                            errorLaunchingStartupCheckpoint = true;
                        }
                    } else {
                        JSDTMessageLogger.logMessage(sc.getAbortDialogMessage());

                    }

                    return;

                // Any other return code is handled like an abort, but with the launcher's generic
                // abort text instead of the checkpoint's.
                default:
                    String[] parm = {(new Integer(rc)).toString()};
                    JSDTMessage invalidRCMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Startup Checkpoint Invalid Return Code", "StartupCheckpointLauncher", 0, parm );
                    MessageDisplayer.displayMessage(invalidRCMessage);

                    if (!isSilentMode()) {
                        if (!cancelLaunchingStartupCheckpoint) {

                            dwc.getDialog().getJSDTDialogs().showAbortSolutionLaunchDialog(
                                    dwc.getResourceString("Startup Checkpoint Abort Launch Title"), dwc
                                            .getResourceString("Startup Checkpoint Abort Launch Message"));
                        }
                        else {
                            cancelLaunchingStartupCheckpoint = false;
                        }

                        if (!MainManager.reinitializingDeployer) {
                            dwc.getDeployerActionHandler().exitDeploymentWizard();
                        }
                        else {
                            errorLaunchingStartupCheckpoint = true;
                        }
                    } else {
                        JSDTMessageLogger.logMessage(getMainManager().getResourceString(
                                "Startup Checkpoint Abort Launch Message"));
                    }

                    return;
                }

            }

        }

    }

    /**
     * Implement ActionListener.actionPerformed. Handles the progress update timer and the startup checkpoint timer.
     *
     * @param ae  the action event that caused notification to be sent
     */
    public void actionPerformed(ActionEvent ae) {
        StartupCheckpoint sc = getStartupCheckpoint();

        SwingProgressInterface gui = getSCProgressGUI();

        if (ae.getSource() == getProgressUpdateTimer()) {
            // The dialog is set up on the first tick, which comes 3 seconds after start. If the
            // checkpoint has already returned by then, the task is ended at once instead of being
            // started.
            if(isInitialSCProgressUpdate()){
                setInitialSCDescription(getStartupCheckpoint().getProgressDialogMessage());
                gui.setProgressDialogTitle(sc.getProgressDialogTitle());
                BeanUtils.setIruProperty("DeploymentWizardUp","true");
                if(getStartupCheckpointReturnCode()==-99){
                    // The task length passed to the dialog is the execution time times 60. For
                    // example, an execution time of 3 passes 180.
                    gui.startTask("", getStartupCheckpoint().getProgressDialogDetails() , getStartupCheckpoint().getExecutionTime()*60, sc.isCancelEnabledOnProgressDialog());
                    gui.setText(getInitialSCDescription());
                }
                if(getStartupCheckpointReturnCode() != -99){
                    gui.endTask(getInitialSCDescription());
                }

                setInitialSCProgressUpdate(false);
            }else if(counter == 99 && !gui.isCancelled()){
                  gui.setText(sc.getProgressDialogMessage());
                  gui.updateDisplay(" ", sc.getProgressDialogDetails(), counter);

              }else if(gui.isCancelled()){
                  // The cancel flag is set before the thread is stopped. This lets the -99 case in
                  // launchStartupCheckpoint tell a user cancel from a timeout and skip the timeout
                  // dialog.
                  cancelLaunchingStartupCheckpoint= true;

                  gui.destroyDialog();

                  // Stop the checkpoint thread and the progress update timer
                  getStartupCheckpointThread().stop();
                  getProgressUpdateTimer().removeActionListener(this); // Just in case
                  getProgressUpdateTimer().stop();
                  JSDTMessage scCanceledMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Startup Checkpoint Canceled", "StartupCheckpointLauncher", 0 );
                  MessageDisplayer.displayMessage(scCanceledMessage);


              }else if(counter < 99){
                  sc = getStartupCheckpoint();

                  gui.setText(sc.getProgressDialogMessage());

                  // Only automatic mode advances the counter, by 1 per 1-second tick, so 99 is
                  // reached about 99 seconds after the first tick. In manual mode the counter
                  // stays at 0 and the checkpoint's percentage is shown.
                  if (!sc.getProgressMode().equalsIgnoreCase("manual")) {
                            counter = counter+1;
                            gui.updateDisplay(" ", sc.getProgressDialogDetails(), counter);
                  }else{//manual
                            gui.updateDisplay(" ", sc.getProgressDialogDetails(), sc.getPercentComplete());
                  }
              }
          }else if (ae.getSource() == getStartupCheckpointTimer()) {
              // The startup checkpoint ran too long; stop it and its timers.

              getStartupCheckpointThread().stop();

              if (isSilentMode() == false && sc.shouldShowProgressDialog() == true) {
                  getProgressUpdateTimer().removeActionListener(this); // Just in case
                  getProgressUpdateTimer().stop();
                  getSCProgressGUI().endTask(getInitialSCDescription());
              }

              // Marking the timer as expired stops the checkpoint thread from updating or ending
              // the dialog that was already ended here.
              setTimerExpired(true);

              getStartupCheckpointTimer().removeActionListener(this);
              getStartupCheckpointTimer().stop();

              // Stop the thread again last
              getStartupCheckpointThread().stop();
          }
    }

    /**
     * This method needs to instantiate an object of the StartupCheckpoint class specified by the suite, using the
     * StartupCheckpoint interface. If the value is null, no exception should be thrown. A null value
     * does not indicate an error; it just indicates that the solution does not have a startup checkpoint.
     *
     * @return StartupCheckpoint  the class specified for checkpoint by the solution or null if a class is not found or
     *                            a valid class cannot be instantiated.
     */
    public StartupCheckpoint getStartupCheckpoint() {
        DeployerWizardController dwc = getDeployerWizardController();

        // The checkpoint is loaded lazily, and only in silent mode or when a solution file is
        // specified; otherwise this returns null. A successful load is cached, but a failed one
        // leaves null, so loading is tried again on the next call.
        if (startupCheckpoint == null && (isSilentMode() == true || dwc.isSolutionFileSpecified())) {
            ConfigurationManager cm = getMainManager().getConfigurationManager();

            if (cm != null) {
                Suite suite = cm.getSuite();

                if (suite != null) {
                    String startupCheckpointClass = suite.getStartupCheckpointClass(); // get the className
                    if (startupCheckpointClass != null && startupCheckpointClass.length() != 0) {

                        // Derive the suite ID and build the path of the target class
                        String rbname = getMainManager().getConfigurationManager().getSuite().getSuiteDescription().getBundleName();
                        // The suite ID is the text after the last dot of the bundle name. For
                        // example, "a.b.MySuite" gives "MySuite". A name with no dot is used
                        // whole, because lastIndexOf returns -1.
                        String suiteID = rbname.substring(rbname.lastIndexOf('.') + 1);
                        String externalJarFolder = "externalSupportJars/" + suiteID + '/';

                        String completeStartupCheckpoint = startupCheckpointClass.replace('.', '/') + ".class"; // put in the directory structure

                        try {
                            // Load the class through the class loader of this suite's partition
                            this.startupCheckpoint = (StartupCheckpoint)
                                PartitionedClassLoaderManager.getInstance().getClassLoader(suiteID).loadClass(startupCheckpointClass).newInstance();

                        }catch (Throwable e) {
                            JSDTMessageLogger.logMessage(e.toString());

                            e.printStackTrace();

                            if (logger.isLoggable(Level.FINE)) {
                                logger.logp(Level.FINE, className, "StartupCheckpoint getStartupCheckpoint()", e.toString());
                            }
                            this.startupCheckpoint = null;
                        }
                    } else {
                        this.startupCheckpoint = null;
                    }
                }

            }
        }

        return this.startupCheckpoint;
    }

    /**
     * Create and start the startupCheckpointTimer.
     */
    protected void setStartupCheckpointTimer(){
        // The timers are static and shared by every launcher. The old one is stopped before it is
        // replaced so that it cannot fire against a later launch.
        if(startupCheckpointTimer!=null){
            startupCheckpointTimer.stop();
            startupCheckpointTimer = null;
        }
        // Two minutes per unit of the checkpoint's execution time
        startupCheckpointTimer = new javax.swing.Timer(120000 * getStartupCheckpoint().getExecutionTime(), this);
        // The timeout is one-shot. It fires once and then stops the checkpoint.
        startupCheckpointTimer.setRepeats(false);
        startupCheckpointTimer.start();
    }

    /**
     * Helps notify the state of the startup checkpoint timeout
     *
     * @return startupCheckpointTimer
     */
    protected Timer getStartupCheckpointTimer(){
        return startupCheckpointTimer;
    }

    /**
     * Create and start the progressUpdateTimer.
     */
    protected void setProgressUpdateTimer(){
        if (isSilentMode() == false && getStartupCheckpoint() != null && getStartupCheckpoint().shouldShowProgressDialog() == true) {
            if(progressUpdateTimer!=null){
                progressUpdateTimer.stop();
                progressUpdateTimer = null;
            }
            // The progress timer ticks every second and repeats until it is stopped.
            progressUpdateTimer = new javax.swing.Timer(1000, this);
            progressUpdateTimer.setInitialDelay(3000); // the dialog is shown only if the checkpoint runs longer
                                                       // than 3 secs
            progressUpdateTimer.setRepeats(true);
            progressUpdateTimer.start();
        }
    }

    /**
     * Helps notify the state of the progress update timer
     *
     * @return progressUpdateTimer
     */
    protected Timer getProgressUpdateTimer(){
        return progressUpdateTimer;
    }

    /**
     * Determines whether the timer of the <code>StartupCheckpointLauncher</code> has expired.
     *
     * @return boolean true or false
     */
    public boolean isTimerExpired() {
        return this.timerExpired;
    }

    /**
     * Set the value for the timerExpired element for the <code>StartupCheckpointLauncher</code>.
     *
     * @param timerExpired
     */
    public void setTimerExpired(boolean timerExpired) {
        this.timerExpired = timerExpired;
    }

    /**
     * Return the startupCheckpointReturnCode.
     *
     * @return int  the value of startupCheckpointReturnCode (default = -99).
     */
    public int getStartupCheckpointReturnCode() {
        return startupCheckpointReturnCode;
    }

    /**
     * Set the startupCheckpointReturnCode.
     *
     * @param startupCheckpointReturnCode  new startupCheckpointReturnCode value.
     */
    public void setStartupCheckpointReturnCode(int startupCheckpointReturnCode) {
        this.startupCheckpointReturnCode = startupCheckpointReturnCode;
    }

    /**
     * Return the startupCheckpointThread
     *
     * @return Thread
     */
    public Thread getStartupCheckpointThread() {
        return startupCheckpointThread;
    }

    /**
     * Set the startupCheckpointThread
     *
     * @param startupCheckpointThread
     */
    public void setStartupCheckpointThread(Thread startupCheckpointThread) {
        this.startupCheckpointThread = startupCheckpointThread;
    }

    /**
     * Return the initialSCProgressUpdate
     *
     * @return boolean
     */
    public boolean isInitialSCProgressUpdate() {
        return initialSCProgressUpdate;
    }

    /**
     * Set the initialSCProgressUpdate
     *
     * @param initialSCProgressUpdate
     */
    public void setInitialSCProgressUpdate(boolean initialSCProgressUpdate) {
        this.initialSCProgressUpdate = initialSCProgressUpdate;
    }

    /**
     * Return the scProgressGUI
     *
     * @return SwingProgressInterface
     */
    public SwingProgressInterface getSCProgressGUI() {
        return scProgressGUI;
    }

    /**
     * Set the scProgressGUI
     *
     * @param scProgressGUI
     */
    public void setSCProgressGUI(SwingProgressInterface scProgressGUI) {
        this.scProgressGUI = scProgressGUI;
    }

    /**
     * Return the initialSCDescription
     *
     * @return String
     */
    public String getInitialSCDescription() {
        return initialSCDescription;
    }

    /**
     * Set the initialSCDescription
     *
     * @param initialSCDescription
     */
    public void setInitialSCDescription(String initialSCDescription) {
        this.initialSCDescription = initialSCDescription;
    }

    /**
     * Return the DeployerWizardController
     *
     * @return DeployerWizardController
     */
    public DeployerWizardController getDeployerWizardController() {
        return deployerWizardController;
    }

    /**
     * Set the DeployerWizardController
     *
     * @param deployerWizardController
     */
    public void setDeployerWizardController(DeployerWizardController deployerWizardController) {
        this.deployerWizardController = deployerWizardController;
    }

    /**
     * Return the MainManager
     *
     * @return MainManager
     */
    public MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    /**
     * Return the SilentMode flag
     *
     * @return boolean
     */
    public boolean isSilentMode() {
        // Silent mode means the deployer UI is not running, so no dialogs are shown and outcomes
        // are only logged.
        return !getMainManager().isDeployerRunning();
    }

    /**
     * Return flag to indicate if a startupCheckpointClass has been launched
     *
     * @return boolean
     */
    public boolean isStartupCheckpointClassLaunched() {
        return startupCheckpointClassLaunched;
    }

    /**
     * Set flag to indicate if a startupCheckpointClass has been launched
     *
     * @param startupCheckpointClassLaunched
     */
    public void setStartupCheckpointClassLaunched(boolean startupCheckpointClassLaunched) {
        this.startupCheckpointClassLaunched = startupCheckpointClassLaunched;
    }

}
