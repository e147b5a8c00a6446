package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.main.MainManager;

import java.io.Serializable;

/**
 * This is the base class for tasks.
 * 
 */
public abstract class JsdtTask implements Serializable {
    private static final String copyright = "(C) Copyright Acme Software 2002, 2005. ";

    private static final long serialVersionUID = 7653837859173348647L;

    /*
     * These are the types of tasks that are supported.
     */
    /** The task type to install. */
    public static final String INSTALL_TASK_TYPE = "deploy";

    /** The task type to build. */
    public static final String BUILD_TASK_TYPE = "createDeploymentPackage";

    /** The task type to display. */
    public static final String DISPLAY_TASK_TYPE = "display";

    /** The task type to create a key store. */
    public static final String KEYMAKER_TASK_TYPE = "createkey";

    /** The task type for task files. */
    public static final String TASKFILE_TASK_TYPE = "taskFile";

    /** The task type to display a key store. */
    public static final String KEYDISPLAY_TASK_TYPE = "keydisplay";

    public static final String APPLICATION_BUILDER_TASK_TYPE = "applicationBuilder";

    public static final String SOLUTION_BUILDER_TASK_TYPE = "solutionBuilder";

    public static final String CONFIG_BUILDER_TASK_TYPE = "configBuilder";

    public static final String INSTALLATION_AGENT_TASK_TYPE = "installationAgent";

    public static final String MANUAL_TASK_TYPE = "manual";

    public static final String DEPLOYER_TASK_TYPE = "deployer";

    public static final String DEPLOYER_BUILDER_TASK_TYPE = "deployerBuilder";

    public static final String GET_STAMP_TASK_TYPE = "showInfo";

    /**
     * Milliseconds between polls of isTaskCompleted in waitForCompletion, so a poll happens every
     * 2 seconds.
     */
    public static final int SLEEP_TIME = 2000;

    public static final String IRU_TaskInvocation = "IRU_TaskInvocation";
    public static final String IIA_TaskInvocation = "IIA_TaskInvocation";

    public final static String EMPTY_TASK_TYPE = "";

    public final static String GENERATE_KEY_STORES_TASK_TYPE = "generateKeyStores";

    private String solutionFileName;

    /** The name of the log file to write messages into. */
    private String logFileName;

    /** The name of the log file in use before this task changed it. */
    private String oldLogFileName;

    /** The return code for the task. */
    private int returnCode = 0;

    private boolean silentOutput = false;

    /** The manager for tasks. */
    private transient TaskManager taskManager;

    private String taskId;

    /**
     * Constructor.
     * 
     * @param taskManager the task manager
     * @param args the command line arguments
     */
    public JsdtTask(TaskManager taskManager, String args[]) {

        TraceLogger.getInstance().trace(new Object[] { taskManager, args });

        // The manager is set before processOptions so that option setters can already use
        // getTaskManager.
        this.taskManager = taskManager;

        // This runs inside the constructor, before subclass field initializers run. Values written
        // here by option setters survive only in subclass fields declared without an initializer.
        processOptions(args);

    }

    public JsdtTask(TaskManager taskManager) {

        this.taskManager = taskManager;

    }

    protected abstract void createManagers();

    /**
     * Launches the task.
     * 
     * @return the return code for the task
     */
    public int launch() {
        TraceLogger.getInstance().trace();

        int returnValue = 0;
        // Clear any -1 left by setTaskFailed on an earlier launch. The value returned is execute's
        // result, not returnCode.
        returnCode = 0;
        // The task is registered as current before setup, so it stays current through setup,
        // execute and cleanup.
        getTaskManager().setCurrentTask(this);

        // cleanup restores the log name that setup saved, so it has to run after setup.
        setup();
        returnValue = execute();
        cleanup();

        TraceLogger.getInstance().trace("Return value = " + returnValue);
        return returnValue;
    }

    /**
     * This method should be overridden and provide task-specific
     * initialization.
     */
    protected void setup() {
        // The log file is switched before managers are created, so messages written while creating
        // them go to this task's log.
        setJsdtLogFileName();
        createManagers();
    }

    /**
     * This method should be overridden and provide the logic to execute the
     * task.
     * 
     * @return the return code for the task
     */
    protected abstract int execute();

    /**
     * This method should be overridden and provide task-specific cleanup.
     */
    protected void cleanup() {
        resetJsdtLogFileName();
    }

    /**
     * This method should be overridden and determine if all the appropriate
     * properties are set and are valid.
     * 
     * @return <code>true</code> if the environment is valid; <code>false</code>
     *             otherwise
     */
    protected abstract boolean isEnvironmentValid();

    /**
     * Return the return code for the task.
     * 
     * @return return code
     */
    protected int getReturnCode() {
        return returnCode;
    }

    protected void waitForCompletion() {
        boolean hasThreadBeenInterrupted = false;
        // Polling stops when the task reports completion or the thread is interrupted. Any other
        // exception is logged and polling goes on.
        while (!isTaskCompleted() && hasThreadBeenInterrupted == false) {
            try {
                Thread.sleep(SLEEP_TIME);
            } catch (InterruptedException e) {
                hasThreadBeenInterrupted = true;
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
    }

    /**
     * Set the return code to -1 to denote that the task failed.
     */
    public void setTaskFailed() {
        // launch resets this to 0, so the failure mark lasts only until the next launch.
        returnCode = -1;
    }

    /**
     * Tasks that return no handler ignore their arguments. A subclass that builds a new handler on
     * every call creates one here just for the null check.
     */
    private void processOptions(String args[]) {
        if (getInvocationOptionsHandler() != null)
            getInvocationOptionsHandler().processOptions(args);
    }

    public boolean shouldExit() {
        return true;
    }

    /**
     * Indicates whether or not the task has completed.
     */
    protected abstract boolean isTaskCompleted();

    protected void setJsdtLogFileName() {

        // The current name is saved even when this task sets no log of its own, so that
        // resetJsdtLogFileName always has a name to restore.
        oldLogFileName = JSDTMessageLogger.getLogFileName();

        if (getLogFileName() != null) {
            if (BeanUtils.hasFileWriteAccess(getLogFileName())) {
                JSDTMessageLogger.setLogFileName(getLogFileName());
                // For the installation agent type, the saved name is replaced by this task's log,
                // so cleanup leaves the task's log in use. getTaskType must not return null here.
                if(this.getTaskType().equalsIgnoreCase(INSTALLATION_AGENT_TASK_TYPE)){
                    oldLogFileName = getLogFileName();
                }
            } else {
                // The log is not writable, so a message goes to the console and the logger keeps
                // its previous file.
                System.out.println(ResourceStringManager.getResourceString("logMessage145",
                        ResourceStringManager.mainManagerNLS(), getLogFileName()));
            }
        }

    }

    /**
     * Array setters are called by the options handler with the option's arguments. Only the first
     * element is used, so the array needs at least one.
     */
    public void setLogFileName(String[] args) {

        this.logFileName = args[0];

    }

    public String getLogFileName() {
        return this.logFileName;
    }

    protected void resetJsdtLogFileName() {
        JSDTMessageLogger.setLogFileName(oldLogFileName);

    }

    /**
     * The arguments are ignored; giving the option at all turns off display output.
     */
    public void setSilent(String[] args) {
        getTaskManager().setDisplayOutput(false);
    }

    public String getSolutionFileName() {
        return solutionFileName;
    }

    public void setSolutionFileName(String solutionFileName[]) {
        this.solutionFileName = solutionFileName[0];
    }

    public void setSolutionFileName(String solutionFileName) {
        // The single value is wrapped so both forms store it through the same setter.
        setSolutionFileName(new String[] { solutionFileName });
    }

    /**
     * The arguments are ignored; giving the option at all keeps the files.
     */
    public void setLeaveFiles(String args[]) {

        getTaskManager().setLeaveFiles(true);

    }

    protected abstract InvocationOptionsHandler getInvocationOptionsHandler();

    public abstract String getTaskType();

    protected TaskManager getTaskManager() {
        return this.taskManager;
    }

    /**
     * taskManager is transient, so a deserialized task has none until this is called. launch and
     * getMainManager both need it.
     */
    public void setTaskManager(TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    protected MainManager getMainManager() {
        return getTaskManager().getMainManager();
    }

    private boolean isBuildFinished() {
        return false;
    }

    public void setBuildFinished(boolean shouldExit) {
    }

    public void setNoUserPrograms(boolean usepre) {
    }

    protected boolean shouldStopLaunchOnFail() {
        return false;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * @return the id of the task in its solution
     */
    public String getId() {
        return getTaskId();
    }

    /**
     * A task that is no deployable runs whenever it is in the task list; deployables override this.
     */
    public boolean isTaskSelected() {
        return true;
    }

    public void setTaskSelected(boolean selected) {
    }

    public boolean isTaskOptional() {
        return false;
    }

    /**
     * Sets whether the task is optional, in place of what its solution says.
     */
    public void setOptionalOverridden(boolean optional) {
    }

    public TaskGroup getParentTaskGroup() {
        return null;
    }

    /**
     * @return true if the task has no task group or its group is selected
     */
    public boolean isTaskGroupSelected() {
        return getParentTaskGroup() == null || getParentTaskGroup().isSelected();
    }
}
