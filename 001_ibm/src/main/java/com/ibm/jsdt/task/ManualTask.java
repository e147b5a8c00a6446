package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.DeployerManager;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.splitpane.SerializedGroup;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * This class represents a description of a manual task that is performed by the
 * user.
 * 
 */
public class ManualTask extends JsdtTask implements Deployable {
    private static final String copyright = "(C) Copyright Acme Software 2004, 2005. ";

    private static final long serialVersionUID = -6301059280988312911L;

    /** The name of the task as specified in the solution. */
    private String name;

    /** The description of the task as specified in the solution. */
    private String description;

    /** The instructions of the task as specified in the solution. */
    private String instructions;

    /** <code>true</code> if the task was successful; <code>false</code> otherwise. */
    private boolean successful = false;

    /** <code>true</code> if the task was completed; <code>false</code> otherwise. */
    private boolean taskCompleted = false;

    private transient DeployerManager deployerManager;

    private int numberDisplayed;

    private transient ResourceBundle errorResources;

    private transient ResourceBundle resources;

    private SerializedGroup group;

    private String rbName;

    /**
     * Status, icon status, timestamp and listeners are transient. A deserialized task starts with
     * 0 status, no timestamp and no listeners.
     */
    private transient int status = 0;

    private transient int summaryIconStatus = 0;

    private TaskGroup parentTaskGroup;

    private transient String lastStatusUpdateTimeStamp;

    private transient ArrayList taskStatusListeners;

    /**
     * Constructor.
     * 
     * @param taskManager the task manager
     * @param name the name of the task
     * @param description the description of the task
     * @param instructions the instruction of the task
     */
    public ManualTask(TaskManager taskManager, String name, String description, String instructions) {
        super(taskManager);

        setName(name);
        setDescription(description);
        setInstructions(instructions);

        // Setting the status also stamps the time and sets the icon status. No listeners are
        // registered yet at this point.
        setStatus(UNATTEMPTED);
    }

    /**
     * Constructor.
     * 
     * @param taskManager the task manager
     */
    public ManualTask(TaskManager taskManager) {
        this(taskManager, null, null, null);
    }

    /**
     * Constructor.
     * 
     * @param taskManager the task manager
     * @param name the name of the task
     */
    public ManualTask(TaskManager taskManager, String name) {
        this(taskManager, name, null, null);
    }

    /**
     * @see com.ibm.jsdt.deployer.Deployable#isReadyToDeploy()
     */
    public boolean isReadyToDeploy() {
        return true;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#isEnvironmentValid()
     */
    protected boolean isEnvironmentValid() {
        return true;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#execute()
     */
    protected int execute() {

        int returnValue = 0;

        // Status 3 is treated as done, and such a task is skipped. Any other status after the
        // manual step stops later tasks. The return value stays 0 either way.
        if (getStatus() != COMPLETED) {

            getDeployerManager().doManualTask(this, false);

            if (getStatus() != COMPLETED) {
                getTaskManager().setShouldKeepGoing(false);
            }
        }

        return returnValue;
    }

    /**
     * Gets the task's deployment status.
     * 
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    public int getSummaryIconStatus() {
        return summaryIconStatus;
    }

    public void setSummaryIconStatus(int summaryIconStatus) {
        this.summaryIconStatus = summaryIconStatus;
    }

    private void setGroup(String taskName) {
        group = getMainManager().getConfigurationManager().getSerializedGroup(taskName);
    }

    public SerializedGroup getGroup() {
        // The group is looked up lazily by name. A null result is looked up again on the next
        // call.
        if (group == null) {
            setGroup(getName());
        }
        return group;
    }

    public void setStatus(int status) {
        this.status = status;
        // The timestamp is taken before listeners run, so they read the new time.
        lastStatusUpdateTimeStamp = BeanUtils.getIsoTimeStamp();
        // Listeners are called synchronously in the order they were added, each with a new event.
        // One that throws stops later listeners and the icon update.
        for (int i = 0; i < getTaskStatusListeners().size(); i++) {
            ((TaskStatusListener) getTaskStatusListeners().get(i)).statusChanged(new TaskStatusChangedEvent(this));
        }
        // The icon status follows every status change, but setSummaryIconStatus can still set it
        // differently afterwards.
        setSummaryIconStatus(status);
    }

    /**
     * Indicates whether the task has completed.
     * 
     * @return <code>true</code> if the task is completed; <code>false</code>
     *         otherwise
     */
    public boolean isTaskCompleted() {
        return taskCompleted;
    }

    /**
     * Sets the task's completion status.
     * 
     * @param newTaskCompleted the status
     */
    public void setTaskCompleted(boolean newTaskCompleted) {
        taskCompleted = newTaskCompleted;
    }

    /**
     * Indicates whether the task was successful.
     * 
     * @return <code>true</code> if the task was successful; <code>false</code>
     *         otherwise
     */
    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Sets the task's success status.
     * 
     * @param newSuccessful the status
     */
    public void setSuccessful(boolean newSuccessful) {
        successful = newSuccessful;
    }

    /**
     * Sets the number displayed.
     * 
     * @param numberDisplayed the number displayed
     */
    public void setNumberDisplayed(int numberDisplayed) {
        this.numberDisplayed = numberDisplayed;
    }

    /**
     * @see com.ibm.jsdt.deployer.Deployable#getNumberDisplayed()
     */
    public int getNumberDisplayed() {
        return numberDisplayed;
    }

    /**
     * Sets the deployer manager for the deployable object.
     * 
     * @param deployerManager the deployer manager
     */
    public void setDeployerManager(DeployerManager deployerManager) {
        this.deployerManager = deployerManager;
    }

    /**
     * @see com.ibm.jsdt.deployer.Deployable#getDeployerManager()
     */
    public DeployerManager getDeployerManager() {
        return deployerManager;
    }

    /**
     * Sets the name of the task.
     * 
     * @param name the name of the task
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the name of the task.
     * 
     * @return the name of the task
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the description of the task.
     * 
     * @param description the description of the task
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the description of the task.
     * 
     * @return the description of the task
     */
    public String getDescription() {
        // The text comes from the resource bundle keyed by numberDisplayed, not from the
        // description field. For example, 2 gives "value_task2_description".
        return getResourceString("value_task" + getNumberDisplayed() + "_description", Locale.getDefault());
    }

    /**
     * @see com.ibm.jsdt.deployer.Deployable#getDetails()
     */
    public String getDetails() {
        return getResourceString("value_task" + getNumberDisplayed() + "_taskDetails", Locale.getDefault());
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // This goes through getDescription, so it needs a deployer manager with a model.
        return getDescription() + " - ManualTask";
    }

    /**
     * Sets the instructions of the task.
     * 
     * @param instructions the instructions of the task
     */
    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * @see com.ibm.jsdt.deployer.Deployable#isTaskSelected()
     */
    public boolean isTaskSelected() {
        // Defaults to selected when there is no group or the lookup throws.
        boolean result = true;
        try {
            result = getGroup().isTaskSelected();
        } catch (Exception ignore) {
        }
        ;

        return result;
    }

    @Override
    public void setTaskSelected(boolean selected) {
        getGroup().setTaskSelected(selected);
    }

    @Override
    public void setOptionalOverridden(boolean optional) {
        getGroup().setTaskOptional(optional);
    }

    /**
     * @see com.ibm.jsdt.deployer.Deployable#isTaskOptional()
     */
    public boolean isTaskOptional() {
        /*
         * Assume tasks are not optional if there is no configurable task group.
         */
        boolean result = false;

        try {
            result = getGroup().isTaskOptional();
        } catch (Exception ignore) {}
        ;

        return result;
    }

    /**
     * Gets the instructions of the task.
     * 
     * @return the instructions of the task
     */
    public String getInstructions() {
        return getResourceString("value_task" + getNumberDisplayed() + "_instructions", Locale.getDefault());
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#getTaskType()
     */
    public String getTaskType() {
        return MANUAL_TASK_TYPE;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#getInvocationOptionsHandler()
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        return null;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#createManagers()
     */
    protected void createManagers() {
        getMainManager().createInstallManagers();
    }

    /**
     * Gets the number of target systems string.
     *
     * @return the number of targets string
     */
    public String getNumberOfTargetsString() {
        return getMainManager().getResourceString("manual task");
    }

    /**
     * @see com.ibm.jsdt.deployer.Deployable#hasRemoteTargets()
     */
    public boolean hasRemoteTargets() {
        return false;
    }

    protected String getResourceString(String key) {
        return getResourceString(key, null);
    }

    /**
     * Gets the resource string based on the key and locale passed in.
     * 
     * @param key The key used to get the appropriate string out of the resource bundle.
     * @param locale The locale to use for this message
     * @return the resource string which has been internationalized
     */
    protected String getResourceString(String key, Locale locale) throws MissingResourceException {
        // getDeployerManager must not be null here, or this call throws.
        return ResourceStringManager.getResourceString(key, getDeployerManager().getDeployerModel().getRBName(),
                locale);
    }

    private void reloadResources() {
        try {
            File file = new File(BeanUtils.getJsdtParentDir() + rbName.replace('.', '/') + ".properties");
            FileInputStream fileInputStream = new FileInputStream(new File(file.toString()));
            resources = new PropertyResourceBundle(fileInputStream);
            fileInputStream.close();
        } catch (Exception exception) {
            JSDTMessageLogger.logMessage("", exception);
        }
    }

    /**
     * @see com.ibm.jsdt.deployer.Deployable#getTargetHostRegistry()
     */
    public TargetHostRegistry getTargetHostRegistry() {
        // A new registry is made on every call, so nothing is kept between calls.
        return new TargetHostRegistry();
    }

    public TaskGroup getParentTaskGroup() {
        return parentTaskGroup;
    }

    public void setParentTaskGroup(TaskGroup parentTaskGroup) {
        this.parentTaskGroup = parentTaskGroup;
    }

    /**
     * A manual task acts as a group holding only itself, in a new list each time.
     */
    public List getTasks() {
        ArrayList list = new ArrayList();
        list.add(this);
        return list;
    }

    public String getLastStatusUpdateTimeStamp() {
        return lastStatusUpdateTimeStamp;
    }

    public void addTaskStatusListener(TaskStatusListener listener) {
        getTaskStatusListeners().add(listener);
    }

    private ArrayList getTaskStatusListeners() {
        // Created lazily because the field is transient and is null after deserialization.
        if (taskStatusListeners == null) {
            taskStatusListeners = new ArrayList();
        }
        return taskStatusListeners;
    }
}
