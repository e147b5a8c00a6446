package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.DeployerManager;
import com.ibm.jsdt.deployer.DeployerWizardController;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.main.InstallDriver;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.mastercontrol.SuiteRMIClient;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.security.KeyMaker;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.MessageObject;
import com.ibm.jsdt.splitpane.SerializedGroup;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.Timer;

/**
 * The task that runs an install task.
 */
public class InstallTask extends JsdtTask implements Deployable, ActionListener {

    private static final String copyright = "(C) Copyright Example Corp 2002, 2005. ";

    private static final long serialVersionUID = 1112407115624232287L;

    /** Set by the facade: the target panel of this task is not shown. */
    private transient boolean skipTargetPanel;

    private String[] myArgs;

    private String groupName;

    private String machineName;

    private String solutionFileName;

    private int numberDisplayed;

    protected SerializedGroup group;

    protected SerializedMachine machine;

    private TargetHostRegistry targetHostRegistry;

    protected transient InstallDriver id;

    private transient DeployerManager deployerManager;

    /*
     * A task that requires exactly one target machine may set this to "true" to perform appropriate checking during
     * initialization wizard panel construction.
     */
    private boolean canHaveAtMostOneTarget = false;

    private transient int status = 0;

    private transient int summaryIconStatus = 0;

    //Interval, in seconds, between checks that the agents on the targets are still alive
    public static final int IS_ALIVE_INTERVAL = 300;

    public static final int ONE_THOUSAND_MILLISECONDS = 1000;

    private Timer checkTimer;

    private boolean initialized;

    private String originalSolutionFilename = null;

    private TaskGroup parentTaskGroup;

    private transient String lastStatusUpdateTimeStamp;

    private transient ArrayList taskStatusListeners;

    /** Minimum agent version required to execute the task */
    private transient String minimumAgentVersion;

    /**
     * Constructor
     * @param taskMgr TaskManager for the task being constructed
     * @param args String[]
     */
    public InstallTask(TaskManager taskMgr, String[] args) {
        super(taskMgr, args);
    }

    /**
     * Constructor used to create an InstallTask in a deployer to represent the specified group.
     * @param taskMgr TaskManager for the task being constructed
     * @param groupName name of the group to install
     */
    public InstallTask(TaskManager taskMgr, String groupName) {
        super(taskMgr);
        setGroupName(groupName);
        setGroup(getGroupName());
        setStatus(UNATTEMPTED);
    }

    protected void waitForCompletion() {
        boolean interrupted = false;
        // The timer fires every 300 * 1000 = 300000 ms (five minutes) and calls actionPerformed on
        // the Swing event thread, so the liveness check runs alongside the polling loop below.
        checkTimer = new Timer(InstallTask.IS_ALIVE_INTERVAL * InstallTask.ONE_THOUSAND_MILLISECONDS, this);
        checkTimer.setRepeats(true);
        checkTimer.start();
        // The loop polls every two seconds until the install driver reports as many installs
        // returned as expected. An interrupt, which cancelRemainingTasks sends, also ends the
        // wait. Other exceptions are logged and polling goes on.
        while (!isTaskCompleted() && !interrupted) {
            try {
                Thread.sleep(SLEEP_TIME);
            }
            catch (InterruptedException ie) {
                interrupted = true;
            }
            catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        // The timer is stopped on both exit paths, so no liveness check runs after the wait is
        // over.
        checkTimer.stop();
    }

    /**
     * Only the check timer started in waitForCompletion is expected to call this.
     */
    public void actionPerformed(ActionEvent e) {
        askIsAlive();
    }

    /**
     * We will check regularly for the existence of the agent on the target
     */
    private void askIsAlive() {
        // Only hosts already in the static targets table are looked up again. A RemoteException
        // from the lookup is treated as the agent on that host having died.
        SuiteRMIClient suiteRMIClient = this.getMainManager().getConnectionManager().getRemoteStagingServer();
        Hashtable machines = suiteRMIClient.getMachines();
        Enumeration en = suiteRMIClient.getMachines().keys();
        while (en.hasMoreElements()) {
            String hostName = (String) en.nextElement();
            TargetServices tg = (TargetServices) SuiteRMIClient.getTargets().get(hostName);
            try {
                if (tg != null) {
                    tg = (TargetServices) Naming
                            .lookup("rmi://" + hostName + "/IBM_Suite_Installer");
                }
            }
            catch (RemoteException re) {
                //A machine that is being rebooted is not considered as down.
                AbstractGroup asg = suiteRMIClient.findAbstractGroupInstalling();
                AbstractMachine asm = (AbstractMachine) machines.get(hostName);

                // A rebooting machine is left untouched, and it stays in both tables for the next
                // check.
                if (!asm.isRebooting()) {
                    // The host is removed from both tables so later checks skip it. The machine is
                    // marked failed and done, so it no longer counts as installing.
                    SuiteRMIClient.getTargets().remove(hostName);
                    suiteRMIClient.getMachines().remove(hostName);
                    asg.setInstallFailed(true);
                    asm.setInstallFailed(true);
                    //Install is done because agent died
                    asm.setInstallDone(true);
                    //If no machine of the group is still installing, the group is done
                    if (asg.getNumMachinesInstalling() == 0) {
                        asg.setGroupDone(suiteRMIClient, false);
                    }
                    MessageObject mo = new MessageObject(asg);
                    // Return code -32 is recorded on the message added to the group for this host.
                    mo.setReturnCode(ProductModel.STATUS_SUITE_ERROR_COMPLETE);
                    mo.setDate(BeanUtils.getIsoTimeStamp());
                    mo.setMachineName(asm.getHostName());
                    mo.setErrorIcon();
                    mo.setMessage(getMainManager().getResourceString("Agent not responding"));

                    asg.addMessage(mo, asm);
                }
            }
            catch (Exception e) {
                /* Exception which does not involve remote machine being dead */
                JSDTMessageLogger.logMessage("", e);
            }
        }
    }

    /**
     * Message numbers stay -1 unless a check fails. Only a numbered failure is logged at the end.
     * The no-software case shows its own message instead.
     */
    protected boolean isEnvironmentValid() {
        boolean bValid = false;
        int iMsgNum = -1;
        String insertData = getGroupName();

        if (isGroupNameValid(this.groupName)) {
            // A machine name is optional. When one is given it must name a machine of the group,
            // and it is then resolved into the machine field.
            if (((machineName != null) && (isMachineNameValid(machineName))) || (machineName == null)) {
                if (machineName != null) {
                    setMachine(machineName);
                }

                if (hasSoftware()) {
                    if (isSoftwareConfigured()) {
                        // When the deployer is running, configured software is enough. The build
                        // and hostname checks apply only outside the deployer.
                        if (getTaskManager().getMainManager().isDeployerRunning()) {
                            bValid = true;
                        }
                        else {
                            if (isSoftwareBuilt()) {
                                // A hostname only has to be configured when no single machine was
                                // named.
                                if ((machineName != null) || (isHostnameConfigured())) {
                                    bValid = true;
                                }
                                else {
                                    // The group does not have hostname configured
                                    iMsgNum = 123;
                                    insertData = groupName;
                                }
                            }
                            else {
                                // The group does not have software built
                                iMsgNum = 121;
                            }
                        }
                    }
                    else {
                        // The group does not have software configured
                        iMsgNum = 120;
                    }
                }
                else {
                    // The group does not have any installed software
                    JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                            "logMessage157", "InstallTask", 1,
                            new String[] { this.groupName });
                    jmo.setExitFlag(false);
                    MessageDisplayer.displayMessage(jmo);
                }
            }
        }
        else {
            // The specified group is not in the Solution file
            iMsgNum = 122;
            // Message 122 takes two inserts, for example "GroupA,suite.ser" for group GroupA and
            // solution file suite.ser.
            insertData = new StringBuffer().append(insertData).append(",").append(getSolutionFileName()).toString();
        }

        if (iMsgNum != -1) {
            JSDTMessageLogger.logMessage(iMsgNum, getTaskManager().displayOutput(), false, insertData);
        }

        return bValid;
    }

    protected void createManagers() {
        getMainManager().createInstallManagers();
    }

    protected int execute() {
        TraceLogger.getInstance().trace();

        // Status values set here: 1 while running, 2 on failure, 3 on success, and 6 on success
        // with group warnings. cancelRemainingTasks sets 7.
        setStatus(IN_PROGRESS);
        if (this.isEnvironmentValid()) {
            boolean keysExist = true;

            this.setInstallDriver(new InstallDriver(getMainManager()));

            if (this.getMachine() != null) {
                // A security key is required only outside the deployer, when no keys exist and the
                // named machine is not the local one.
                if (!MainManager.getMainManager().isDeployerRunning()
                        && (!KeyMaker.getKeyMaker().doKeysExist(null))
                        && (!MainManager.getMainManager().getConnectionManager().isLocalMachine(getMachine()))) {
                    keysExist = false;
                }
                else {

                    Vector machinesToInstall = new Vector(1);
                    machinesToInstall.addElement(this.getMachine());
                    this.getInstallDriver().installSelectedMachines(machinesToInstall, this.getGroup());
                }
            }
            else {
                // With no machine named, the key check covers the whole group. It fails only when
                // the group holds a remote machine.
                if (!MainManager.getMainManager().isDeployerRunning()
                        && (!KeyMaker.getKeyMaker().doKeysExist(null)) && (hasRemoteTargets())) {
                    keysExist = false;
                }
                else {
                    this.getInstallDriver().installGroup(this.getGroup());
                }
            }

            // The wait happens only when an install was started. Otherwise the driver's counters
            // would say nothing about this run.
            if (keysExist) {
                this.waitForCompletion();
            }
            else {
                MessageDisplayer.displayMessage(
                        MessageManager.getPopulatedJMO("No security key", "InstallTask", 0));
                setTaskFailed();
            }
        }
        else {
            setTaskFailed();
        }

        if (isSuccessful()) {
            if (this.getGroup().hasWarning()) {
                setStatus(WARNING_COMPLETED);
            }
            else {
                setStatus(COMPLETED);
            }
        }
        else {
            setStatus(FAILED);
            //let the install task terminate normally, but cancel all that follow it
            if (shouldStopLaunchOnFail()) {
                cancelRemainingTasks();
            }
        }
        String messageKey = null;
        if (isSuccessful()) {
            messageKey = "this is a success for command line install task";
        }
        else {
            messageKey = "this is a failure for command line install task";
        }

        //Print the success or failure of the task to the user
        JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                messageKey, "InstallTask", 1,
                new String[] { groupName, this.getOriginalSolutionFileName() });
        jmo.setExitFlag(false);
        MessageDisplayer.displayMessage(jmo);

        //after this has happened, display the location of the log file to the user
        JSDTMessageLogger.displayLogFileName("InstallTask");

        TraceLogger.getInstance().trace("Return code = " + getReturnCode());

        return getReturnCode();
    }

    /**
     * Sets the original solution file name.
     * 
     * @param originalSolutionFilename originalSolutionFilename
     */
    public void setOriginalSolutionFileName(String originalSolutionFilename) {
        this.originalSolutionFilename = originalSolutionFilename;

    }

    /**
     * Returns the original solution file name, or the result of getSolutionFileName() if none was set.
     * 
     * @return the original solution file name
     */
    private String getOriginalSolutionFileName() {
        // Falls back to the current solution file name when no original name was set.
        String solutionFileName = this.originalSolutionFilename;
        if (this.originalSolutionFilename == null) {
            solutionFileName = this.getSolutionFileName();
        }
        return solutionFileName;
    }

    public boolean isSuccessful() {
        // Requires a non-null group. It is false until an install driver exists, because
        // isTaskCompleted is false without one.
        return isTaskCompleted() && !group.getInstallFailed() && (getReturnCode() != -1);
    }

    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        return new InstallTaskInvocationOptionsHandler(this);
    }

    public String getTaskType() {
        return "deploy";
    }

    public void setDeployerManager(DeployerManager deployerManager) {
        this.deployerManager = deployerManager;
    }

    public DeployerManager getDeployerManager() {
        return deployerManager;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Every status change refreshes the timestamp, notifies the listeners in the order they were
     * added, and copies the value to the summary icon status.
     */
    public void setStatus(int status) {
        this.status = status;
        lastStatusUpdateTimeStamp = BeanUtils.getIsoTimeStamp();
        for (int i = 0; i < getTaskStatusListeners().size(); ++i) {
            ((TaskStatusListener) getTaskStatusListeners().get(i)).statusChanged(new TaskStatusChangedEvent(this));
        }
        setSummaryIconStatus(status);
    }

    public int getSummaryIconStatus() {
        return summaryIconStatus;
    }

    public void setSummaryIconStatus(int summaryIconStatus) {
        this.summaryIconStatus = summaryIconStatus;
    }

    /**
     * Searches for the string key "value_task{getNumberDisplayed()}_description" in the resource bundle and then
     * returns the resulting message.
     * 
     * @return message
     */
    public String toString() {
        return getDescription() + " - InstallTask";
    }

    public String getDescription() {
        // For example, a numberDisplayed of 3 looks up "value_task3_description".
        return getResourceString("value_task" + getNumberDisplayed() + "_description", Locale.getDefault());
    }

    public String getDetails() {
        return getResourceString("value_task" + getNumberDisplayed() + "_taskDetails", Locale.getDefault());
    }

    public void setNumberDisplayed(int i) {
        numberDisplayed = i;
    }

    public int getNumberDisplayed() {
        return numberDisplayed;
    }

    /**
     * @return String
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @param args String[]
     */
    public void setGroupName(String[] args) {
        // Only the first argument is used. An empty array throws ArrayIndexOutOfBoundsException.
        groupName = args[0];
    }

    /**
     * @param string String
     */
    public void setGroupName(String string) {
        groupName = string;
    }

    /**
     * @return String
     */
    public String getMachineName() {
        return machineName;
    }

    /**
     * @param args String[]
     */
    public void setMachineName(String[] args) {
        machineName = args[0];
    }

    /**
     * @param desiredGroupName String
     */
    private void setGroup(String desiredGroupName) {
        // The group is found by name in the configuration manager.
        group = this.getMainManager().getConfigurationManager().getSerializedGroup(desiredGroupName);
    }

    /**
     * @return SerializedGroup
     */
    public SerializedGroup getGroup() {
        // The group is looked up again on each call while the lookup returns null.
        if (group == null) {
            setGroup(this.getGroupName());
        }
        return group;
    }

    /**
     * @param desiredMachineName String
     */
    private void setMachine(String desiredMachineName) {
        // The machine is looked up within this task's group, which must resolve first.
        machine = this.getMainManager().getConfigurationManager().getSerializedMachine(this.getGroup(),
                desiredMachineName);
    }

    /**
     * @return SerializedMachine
     */
    private SerializedMachine getMachine() {
        return this.machine;
    }

    /**
     * @return SerializedGroup
     */
    public SerializedGroup getGroupInstalling() {
        // Valid only after execute has created the install driver.
        return (SerializedGroup) id.getGroupInstalling();
    }

    /**
     * @return SerializedMachine
     */
    public SerializedMachine getMachineInstalling() {
        return (SerializedMachine) id.getMachineInstalling();
    }

    private InstallDriver getInstallDriver() {
        return id;
    }

    private void setInstallDriver(InstallDriver id) {
        this.id = id;
    }

    /**
     * Increments total installs finished in this InstallDriver
     */
    public void incrementInstallsReturned() {
        this.getInstallDriver().incrementInstallsReturned();
    }

    /**
     * Increments number of machines whose agents have returned progress
     */
    public void incrementMachineProgress() {
        this.getInstallDriver().incrementMachineProgress();
    }

    /**
     * @param groupName String
     * @return boolean
     */
    private boolean isGroupNameValid(String groupName) {
        boolean bFound = false;

        Enumeration theGroupNamesEnum = this.getMainManager().getConfigurationManager().getSerializedSuite()
                .getSerializedGroups().elements();

        while (theGroupNamesEnum.hasMoreElements() && !bFound) {
            SerializedGroup theGroup = (SerializedGroup) theGroupNamesEnum.nextElement();
            if (theGroup.getGroupName().equals(groupName)) {
                bFound = true;
            }
        }

        return bFound;
    }

    /**
     * @param machineName String
     * @return boolean
     */
    private boolean isMachineNameValid(String machineName) {
        boolean bFound = false;

        // Names are compared with equals, so matching is case-sensitive. A null group throws here.
        Enumeration theMachineNamesEnum = this.getGroup().getMachines().elements();

        while (theMachineNamesEnum.hasMoreElements() && !bFound) {
            SerializedMachine theMachine = (SerializedMachine) theMachineNamesEnum.nextElement();
            if (theMachine.getMachineName().equals(machineName)) {
                bFound = true;
            }
        }

        return bFound;
    }

    /**
     * @return boolean
     */
    private boolean hasSoftware() {
        boolean result = true;

        if (this.getGroup().getSoftware().size() == 0) {
            result = false;
        }
        return result;
    }

    /**
     * @return boolean
     */
    public boolean isSoftwareBuilt() {
        boolean allSoftwareBuilt = true;
        Enumeration theSoftwareNamesEnum = this.getGroup().getSoftware().elements();

        while (theSoftwareNamesEnum.hasMoreElements()) {
            ProductModel theSoftwarePackage = (ProductModel) theSoftwareNamesEnum.nextElement();

            // Setting the build images path here changes the build location of each shared product
            // model. The check stops at the first product not built for the group's locale.
            theSoftwarePackage.setBuildLocation(new File(getMainManager().getBuildImagesPath()));

            if (!theSoftwarePackage.isBuilt(this.getGroup().getLocale())) {
                allSoftwareBuilt = false;
                break;
            }
        }

        return allSoftwareBuilt;
    }

    /**
     * Returns the list of software products that are not built by this solution file.
     * @return Vector list of unbuilt ProductModels
     */
    public Vector getUnbuiltSoftware() {
        Vector result = new Vector();
        Enumeration theSoftwareNamesEnum = this.getGroup().getSoftware().elements();

        while (theSoftwareNamesEnum.hasMoreElements()) {
            ProductModel theSoftwarePackage = (ProductModel) theSoftwareNamesEnum.nextElement();

            // The build location is set to the webserver root here. It is not the build images
            // path used by isSoftwareBuilt.
            theSoftwarePackage.setBuildLocation(new File(getMainManager().getWebserverRoot()));

            if (!theSoftwarePackage.isBuilt(this.getGroup().getLocale())) {
                result.addElement(theSoftwarePackage);
            }
        }

        return result;
    }

    /**
     * @return boolean
     */
    public boolean isSoftwareConfigured() {
        Vector software = this.getGroup().getSoftware();
        // Get each software model
        boolean bAllSoftwareConfigured = true;
        Enumeration softwareEnum = software.elements();
        while (softwareEnum.hasMoreElements()) {
            ProductModel productModel = (ProductModel) softwareEnum.nextElement();
            // The first call checks every product before marking this task initialized. Later
            // calls stop at the first unconfigured one. The returned value is the same either way.
            if (!isConfigured(productModel)) {
                bAllSoftwareConfigured = false;
                // After the first call, stop at the first unconfigured product
                if (isInitialized()) {
                    break;
                }
            }
        }

        setInitialized(true);

        return bAllSoftwareConfigured;
    }

    /**
     * @return true if the product's variables have their values; their defaults are those for the systems of this
     *         task
     */
    private boolean isConfigured(ProductModel productModel) {
        for (VariableModel variableModel : productModel.getVariableModels().values()) {
            variableModel.setTask(this);
        }
        return productModel.isConfigured(this.getMainManager().getConfigurationManager().getSuite());
    }

    /**
     * Determines if the group has at least one machine defined in it.
     * @return true if machine count > 0.
     */
    public boolean isHostnameConfigured() {
        return this.getGroup().getMachines().size() > 0;
    }

    /**
     * Creates a vector of Product Models that need to be configured before an install task can run.
     * This method is used by the deployer to determine which installs to send to the install wizard.
     * @return Vector of unconfigured product models
     */
    public Vector getProductModelsForWizard() {
        // initialize vector
        Vector unconfiguredProductModels = new Vector();
        // get group software
        Vector software = this.getGroup().getSoftware();
        boolean bAllSoftwareConfigured = true;
        Enumeration softwareEnum = software.elements();

        while (softwareEnum.hasMoreElements()) {
            ProductModel productModel = (ProductModel) softwareEnum.nextElement();

            // The flag is set on every product of the group before the test, and the change stays
            // on the shared models.
            productModel.setAlwaysShowDeploymentParameters(true);

            if (!isConfigured(productModel)
                    || productModel.alwaysShowDeploymentParameters()) {
                bAllSoftwareConfigured = false;
                unconfiguredProductModels.addElement(productModel);
            }
        }

        return unconfiguredProductModels;
    }

    public void terminateInstall() {
        // Setting the total to the count already returned makes isTaskCompleted true, which ends
        // waitForCompletion's loop.
        this.getInstallDriver().setTotalInstalls(this.getInstallDriver().getInstallsReturned());
    }

    public boolean isTaskCompleted() {
        boolean result = false;
        if (getInstallDriver() != null) {
            // Completion means the returned count equals the total. A driver whose counters are
            // both 0 counts as completed.
            result = (this.getInstallDriver().getTotalInstalls() == this.getInstallDriver().getInstallsReturned());
        }
        return result;
    }

    public boolean isReadyToDeploy() {
        return this.isSoftwareConfigured() && (this.getNumberOfTargets() > 0);
    }

    public int getNumberOfTargets() {
        return this.getGroup().getNumMachines();
    }

    /**
     * Describes the targets of the task: the host name of the machine if there is exactly one,
     * otherwise a resource string for no targets or for the number of targets.
     * 
     * @return description of the targets
     */
    public String getNumberOfTargetsString() {
        String result = new String();
        if (this.getNumberOfTargets() == 0) {
            result = this.getMainManager().getResourceString("install task no targets");
        }
        else if (this.getNumberOfTargets() == 1) {
            // With exactly one target, its host name is shown instead of a count.
            result = ((AbstractMachine) this.getGroup().getMachines().elementAt(0)).getHostName();
        }
        else {
            result = this.getMainManager().getResourceString("targets defined",
                    new Integer(this.getNumberOfTargets()).toString());
        }
        return result;
    }

    public boolean hasRemoteTargets() {
        return this.getGroup().containsRemoteMachine();
    }

    public boolean isTaskSelected() {
        return this.getGroup().isTaskSelected();
    }

    public void setTaskSelected(boolean b) {
        this.getGroup().setTaskSelected(b);
    }

    @Override
    public void setOptionalOverridden(boolean optional) {
        this.getGroup().setTaskOptional(optional);
    }

    public boolean shouldSkipTargetPanel() {
        return skipTargetPanel;
    }

    public void setSkipTargetPanel(boolean skip) {
        skipTargetPanel = skip;
    }

    /**
     * Get the optional value from the SerializedGroup that this model represents.
     * 
     * @return boolean specifying whether or not the Task is optional.
     */
    public boolean isTaskOptional() {
        return this.getGroup().isTaskOptional();
    }

    /**
     * Returns the locale specific string value for the specified key from the appropriate resource bundle.
     * @param key to lookup in the resource bundle.
     * @return locale-specific resource string
     */
    protected String getResourceString(String key) {
        return (this.getResourceString(key, null));
    }

    /**
     * Returns the locale specific string value for the specified key from the resource bundle of the
     * deployer model.
     * @param key to lookup in the resource bundle.
     * @param locale to be used for fetching the locale-specific resource string. If the specified locale equals null,
     *        the key's value is retrieved from the resource bundle using the default locale.
     * @return locale-specific resource string
     * @throws MissingResourceException
     */
    protected String getResourceString(String key, Locale locale) throws MissingResourceException {
        return (ResourceStringManager.getResourceString(key, this.getDeployerManager().getDeployerModel().getRBName(),
                locale));
    }

    public TargetHostRegistry getTargetHostRegistry() {
        if (targetHostRegistry == null) {
            targetHostRegistry = new TargetHostRegistry();
        }
        return targetHostRegistry;
    }

    public boolean canHaveAtMostOneTarget() {
        return canHaveAtMostOneTarget;
    }

    public void setCanHaveAtMostOneTarget(boolean canHaveAtMostOneTarget) {
        this.canHaveAtMostOneTarget = canHaveAtMostOneTarget;
    }

    /**
     * Determines whether we should stop launching the solution if the product fails.
     * @return boolean
     */
    public boolean shouldStopLaunchOnFail() {
        boolean stop = false;
        // A null group or software list counts as a reason to stop. Otherwise the loop ends at the
        // first product that asks to stop the deployment.
        if (this.getGroup() != null && this.getGroup().getSoftware() != null) {
            Enumeration products = this.getGroup().getSoftware().elements();
            while (!stop && products.hasMoreElements()) {
                stop |= ((ProductModel) products.nextElement()).shouldStopSolutionDeploymentOnFail();
            }
        }
        else {
            //if the group is null then we aren't going to display anything anyway--should stop launch on fail.
            stop = true;
        }

        return stop;
    }

    public void saveHostnameChanges() {
        // The registry is written to the group before its new host names are cleared. In the
        // reverse order the new names would be lost.
        getGroup().setMachineVector(getTargetHostRegistry().toSerializedMachineVector());
        getTargetHostRegistry().clearNewHostNames();
    }

    private boolean isInitialized() {
        return initialized;
    }

    private void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public TaskGroup getParentTaskGroup() {
        return parentTaskGroup;
    }

    public void setParentTaskGroup(TaskGroup parentTaskGroup) {
        this.parentTaskGroup = parentTaskGroup;
    }

    public List getTasks() {
        // A single install task is its own one-element task list.
        ArrayList ret = new ArrayList();
        ret.add(this);
        return ret;
    }

    public String getLastStatusUpdateTimeStamp() {
        return lastStatusUpdateTimeStamp;
    }

    public void addTaskStatusListener(TaskStatusListener listener) {
        getTaskStatusListeners().add(listener);
    }

    private ArrayList getTaskStatusListeners() {
        // The listener list is transient, so it is created lazily, also after deserialization.
        if (taskStatusListeners == null) {
            taskStatusListeners = new ArrayList();
        }
        return taskStatusListeners;
    }

    public Vector getTaskSoftware() {
        return getGroup().getSoftware();
    }

    /**
     * Determines whether the given agent version meets the minimum agent version required by this task.
     * 
     * @param agentVersion agent version
     * @return true if the agent version is at least the minimum agent version
     */
    public boolean isCompatibleWithAgentVersion(String agentVersion) {
        return BeanUtils.compareVersions(agentVersion.equals("3.0") ? "1.1.0.0" : agentVersion,
                getMinimumAgentVersion()) != -1;
    }

    /**
     * Function to get the minimum agent version required for this task to run. This is dependant
     * upon the software in the group. It is only valid for install and uninstall tasks.
     * 
     * @return A string designating the minimum agent version (eg "6.1.0.0")
     */
    public String getMinimumAgentVersion() {
        if (minimumAgentVersion == null) {
            minimumAgentVersion = String.valueOf(0);
            Vector taskSoftware = getTaskSoftware();
            for (Iterator it = taskSoftware.iterator(); it.hasNext();) {
                ProductModel pm = (ProductModel) it.next();
                String softwareMinAgentVersion = pm.getMinimumAgentVersion();
                minimumAgentVersion = BeanUtils.compareVersions(softwareMinAgentVersion,
                        minimumAgentVersion) == -1 ? minimumAgentVersion : softwareMinAgentVersion;
            }
        }

        return minimumAgentVersion;
    }

    /**
     * Cancels the remaining install tasks.
     */
    public void cancelRemainingTasks() {
        // The order matters. The task manager stops taking tasks, the installs are stopped, and
        // the interrupt ends the current task's wait. Only then are the later tasks marked.
        DeployerWizardController deployerWizardController = getMainManager().getDeployerManager()
                .getDeployerWizardController();
        deployerWizardController.getDialog().resetQueuedTaskStatus();
        getTaskManager().setShouldKeepGoing(false);
        //this is what actually cancels all install activity
        deployerWizardController.stopInstalls();
        //stop the current thread so that tasks do not continue
        getTaskManager().getCurrentTaskThread().interrupt();
        //stop the eventual task icons refresh
        deployerWizardController.getDialog().getStatusPanel().stopUpdater();

        //mark the tasks displayed after this one as cancelled
        Iterator iterator = getTaskManager().getTasks().iterator();
        while (iterator.hasNext()) {
            // Every task held by the task manager must be an InstallTask, or this cast throws
            // ClassCastException.
            InstallTask task = (InstallTask) iterator.next();
            // Only tasks displayed after this one get status 7. This task and the earlier ones
            // keep their status.
            if (task.getNumberDisplayed() > this.getNumberDisplayed()) {
                task.setStatus(DEPLOYMENT_CANCELLED);
            }
        }
    }
}
