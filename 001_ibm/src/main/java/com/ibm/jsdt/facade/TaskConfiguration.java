package com.ibm.jsdt.facade;

import com.ibm.jsdt.authentication.DeployerKeyStore;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.TaskGroup;

import java.util.Iterator;
import java.util.List;

/**
 * Facade for changing the default selection, optional state, panel skipping and target hosts of a
 * solution's tasks and task groups. Each rejected request is shown as a message before the
 * matching exception is thrown.
 */
public class TaskConfiguration extends DynamicSolutionConfiguration {

    private final static String copyright = "(C) Copyright Sample Vendor 2007.";

    // Error message IDs for error strings returned by TargetHostRegistry:
    private static String TARGET_ALREADY_ADDED_UNDER_DIFFERENT_ALIAS = "IRU00040";
    /**
     * Prefixes of TargetHostRegistry error strings that isHostnameValid treats as success rather
     * than failure.
     */
    private static String TARGET_ALREADY_ADDED = "IRU00034";

    // Operating system names
    public static String WINDOWS = "Windows";
    public static String LINUX = "Linux";
    public static String LINUX_X86_32 = "Linux_x86_32";
    public static String LINUX_X86_64 = "Linux_x86_64";
    public static String AIX = "AIX";
    public static String SUNOS_X86_32 = "sunos_x86_32";
    public static String SUNOS_X86_64 = "sunos_x86_64";
    public static String HPUX_RISC = "hpux_risc";
    public static String HPUX_ITANIUM = "hpux_itanium";
    public static String OS400 = "OS/400";
    public static String LINUX_ON_POWER = "LinuxOnPOWER";

    /**
     * @exception DeployerNotRunningException
     *                thrown if the deployer is not running.
     */
    public TaskConfiguration() throws DeployerNotRunningException {
        // The superclass constructor throws DeployerNotRunningException when the deployer is not
        // running.
        super();
    }

    /**
     * Used to change the selection state of the task.
     * 
     * @param taskID
     *            the id of the task whose selection by default state is being updated.
     * 
     * @param selectedByDefault
     *            boolean indicating whether the task (and/or parent task group) is selected by default.
     * 
     * @param setParentTaskGroup
     *            boolean indicating whether to also update the state of the parent task group.
     * 
     * @exception TaskObjectNotFoundException
     *                - thrown if the taskID passed does not match a valid task.
     * @exception InvalidTaskOptionException
     *                - thrown if the selection state is changed in a way that is not allowed.
     */
    public void setTaskSelectedByDefault(String taskID, boolean selectedByDefault, boolean setParentTaskGroup) throws TaskObjectNotFoundException, InvalidTaskOptionException {

        Deployable d = getDeployables().get(taskID);
        if (d != null) {
            // A deployable that is not a JsdtTask fails here with ClassCastException rather than
            // TaskObjectNotFoundException.
            JsdtTask task = (JsdtTask) d;
            TaskGroup taskGroup = task.getParentTaskGroup();
            // Both validations run before any state changes, so an InvalidTaskOptionException
            // leaves the task and its group untouched.
            validateTaskOptions(task, null, selectedByDefault);
            if (setParentTaskGroup) {
                // A task without a parent group passes, since the group validation does nothing
                // for null.
                validateTaskGroupOptions(taskGroup, null, selectedByDefault);
            }
            task.setTaskSelected(selectedByDefault);
            if (setParentTaskGroup && taskGroup != null) {
                taskGroup.setSelected(selectedByDefault);
            }
        }
        else {
            // The message is displayed first and then the exception is thrown, so the user sees
            // the error even if the caller catches it.
            JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                            "Task not found",
                                                            "TaskConfiguration",
                                                            1,
                                                            new String[]{taskID});
            MessageDisplayer.displayMessage(jm);

            throw new TaskObjectNotFoundException(taskID, getMainManager().getResourceString("Task not found", taskID));
        }
    }

    /**
     * Used to change the selection state of the task.
     * 
     * @param taskID
     *            the id of the task whose selection by default state is being updated.
     * 
     * @param selectedByDefault
     *            boolean indicating whether the task (and/or parent task group) is selected by default.
     * 
     * @param setParentTaskGroup
     *            boolean indicating whether to also update the state of the parent task group.
     * 
     * @param override
     *            boolean indicating whether to instruct the object to explicitly override any properties
     *            previously loaded from a saved solution.
     * 
     * @exception TaskObjectNotFoundException
     *                - thrown if the taskID passed does not match a valid task.
     * @exception InvalidTaskOptionException
     *                - thrown if the selection state is changed in a way that is not allowed.
     */
    public void setTaskSelectedByDefault(String taskID, boolean selectedByDefault, boolean setParentTaskGroup, boolean override) throws TaskObjectNotFoundException, InvalidTaskOptionException {
        // With a saved solution open and override false, nothing is changed and no exception is
        // thrown. Only an informational message is shown.
        if (override || !MainManager.getMainManager().getConfigurationManager().openSavedSolution) {
            setTaskSelectedByDefault(taskID, selectedByDefault, setParentTaskGroup);
        }
        else {
            JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                            "Can not update task selection",
                                                            "TaskConfiguration",
                                                            0,
                                                            new String[]{taskID});
            MessageDisplayer.displayMessage(jm);
        }
    }

    /**
     * Checks a pending change to a group against the suite's one-group rule and the group's
     * required state. A null group passes.
     */
    private void validateTaskGroupOptions(TaskGroup taskGroup, Boolean isOptional, Boolean selectedByDefault) throws InvalidTaskOptionException {

        if (taskGroup != null) {
            boolean willBeSelected = false;
            // Exactly one of isOptional and selectedByDefault is expected to be non-null.
            // isOptional false (made required) or selectedByDefault true means the group ends up
            // selected. isOptional true triggers neither check and always passes.
            if (isOptional != null && !isOptional) {
                willBeSelected = true;
            }
            if (selectedByDefault != null && selectedByDefault) {
                willBeSelected = true;
            }

            boolean willBeDeselected = false;
            if (selectedByDefault != null && !selectedByDefault) {
                willBeDeselected = true;
            }

            if (willBeSelected) {
                // The one-group rule counts every other top-level deployable that is selected or
                // required. Any such item blocks this selection.
                if (getSuite().isOnlyOneTaskGroupSelectable() && getNumberOfOthersSelected(taskGroup, getTopLevelDeployables()) > 0) {
                    String exceptionMessage = getMainManager().getResourceString("Invalid task group option");

                    JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                    "Invalid task group option",
                                                                    "TaskConfiguration",
                                                                    1);
                    MessageDisplayer.displayMessage(jm);

                    // The reported property is "isOptional" when that argument drove the change
                    // and "selectedByDefault" otherwise.
                    throw new InvalidTaskOptionException(taskGroup.getTaskGroupID(), isOptional == null ? "selectedByDefault" : "isOptional", String.valueOf(willBeSelected), exceptionMessage);
                }
            }
            else if (willBeDeselected) {
                // The required check uses the group's current optional state, not a pending
                // change. Deselecting fails only while the group is required.
                if (!taskGroup.isTaskGroupOptional()) {
                    String exceptionMessage = getMainManager().getResourceString("Deselecting required task group", taskGroup.getTaskGroupID());

                    JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                    "Deselecting required task group",
                                                                    "TaskConfiguration",
                                                                    1,
                                                                    new String[]{taskGroup.getTaskGroupID()});
                    MessageDisplayer.displayMessage(jm);

                    throw new InvalidTaskOptionException(taskGroup.getTaskGroupID(), "selectedByDefault", String.valueOf(willBeSelected), exceptionMessage);
                }
            }
        }
    }

    /**
     * Counts the items other than me that are selected or required. Returns 0 for a list holding
     * only me.
     */
    private int getNumberOfOthersSelected(Object me, List<? extends Object> objects) {

        int numberOfOthersSelected = 0;

        for (Iterator<? extends Object> iter = objects.iterator(); iter.hasNext();) {
            Object o = iter.next();
            // Uses identity, not equals, so only the very object being validated is skipped. Items
            // that are neither Deployable nor TaskGroup are never counted.
            if (o != me) {
                if (o instanceof Deployable) {
                    Deployable d = (Deployable) o;
                    // A required item counts as selected even when its selected flag is false. For
                    // example, with others A selected, B optional and unselected, and C required,
                    // the count is 2.
                    if (d.isTaskSelected() || !d.isTaskOptional()) {
                        numberOfOthersSelected++;
                    }
                }
                else if (o instanceof TaskGroup) {
                    TaskGroup tg = (TaskGroup) o;
                    if (tg.isSelected() || !tg.isTaskGroupOptional()) {
                        numberOfOthersSelected++;
                    }
                }
            }
        }

        return numberOfOthersSelected;
    }

    /**
     * Checks a pending change to a task against its group's one-task rule, or the suite's
     * one-group rule for ungrouped tasks, and against its required state. A null task passes.
     */
    private void validateTaskOptions(JsdtTask task, Boolean isOptional, Boolean selectedByDefault) throws InvalidTaskOptionException {
        if (task != null) {
            TaskGroup taskGroup = task.getParentTaskGroup();
            boolean willBeSelected = false;
            if (isOptional != null && !isOptional) {
                willBeSelected = true;
            }
            if (selectedByDefault != null && selectedByDefault) {
                willBeSelected = true;
            }

            boolean willBeDeselected = false;
            if (selectedByDefault != null && !selectedByDefault) {
                willBeDeselected = true;
            }

            if (willBeSelected) {
                if (taskGroup != null && taskGroup.isOnlyOneTaskSelectable()) {
                    // Under the one-task-per-group rule, the other tasks of the parent group are
                    // counted. A task in a group without this rule is not checked against the
                    // suite's one-group rule, even if the suite has it.
                    if (getNumberOfOthersSelected(task, taskGroup.getTasks()) > 0) {
                        String[] taskGroupID = new String[1];
                        taskGroupID[0] = taskGroup.getTaskGroupID();
                        JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                        "Invalid task option",
                                                                        "TaskConfiguration",
                                                                        1,
                                                                        taskGroupID);
                        MessageDisplayer.displayMessage(jm);
                        throw new InvalidTaskOptionException(task.getId(), "isOptional", String.valueOf(isOptional), getMainManager().getResourceString("Invalid task option", taskGroupID));

                    }
                }
                else if (taskGroup == null && getSuite().isOnlyOneTaskGroupSelectable()) {
                    if (getNumberOfOthersSelected(task, getTopLevelDeployables()) > 0) {
                        String exceptionMessage = getMainManager().getResourceString("Invalid task group option");
                        JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                        "Invalid task group option",
                                                                        "TaskConfiguration",
                                                                        1);
                        MessageDisplayer.displayMessage(jm);
                        throw new InvalidTaskOptionException(task.getId(), "isOptional", String.valueOf(isOptional), exceptionMessage);
                    }
                }
            }
            else if (willBeDeselected) {
                // The required check uses the task's current optional state, so making a task
                // optional first allows it to be deselected afterwards.
                if (!task.isTaskOptional()) {
                    String exceptionMessage = getMainManager().getResourceString("Deselecting required task", task.getId());

                    JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                    "Deselecting required task",
                                                                    "TaskConfiguration",
                                                                    1,
                                                                    new String[]{task.getId()});
                    MessageDisplayer.displayMessage(jm);
                    throw new InvalidTaskOptionException(task.getId(), "selectedByDefault", String.valueOf(selectedByDefault), exceptionMessage);
                }
            }
        }
    }

    /**
     * Use to change the selected state of all tasks.
     * 
     * @param selected
     *            - boolean indicating whether to mark the task as selected or not.
     * 
     * @param setParentTaskGroup
     *            - boolean indicating whether to also set the state of the parent task group.
     */
    public void setAllTasksSelectedByDefault(boolean selected, boolean setParentTaskGroup) throws InvalidTaskOptionException {
        Deployable d;
        // Each task is validated and then changed before the next is read, so later validations
        // see earlier changes. In a group where only one task is selectable, selecting all fails
        // at the second task of that group. Tasks changed before the exception keep their new
        // state.
        for (Iterator<Deployable> iter = getDeployables().values().iterator(); iter.hasNext();) {
            d = iter.next();
            // Deployables that are not JsdtTask are skipped.
            if (d instanceof JsdtTask) {
                JsdtTask task = (JsdtTask) d;
                TaskGroup taskGroup = task.getParentTaskGroup();
                // The parent group is validated once per child task. A group with several tasks is
                // therefore checked several times in one call.
                validateTaskOptions(task, null, selected);
                if (setParentTaskGroup) {
                    validateTaskGroupOptions(taskGroup, null, selected);
                }
                task.setTaskSelected(selected);
                if (setParentTaskGroup && taskGroup != null) {
                    taskGroup.setSelected(selected);
                }
            }
        }
    }

    /**
     * Use to change the selected state of all tasks.
     * 
     * @param selected
     *            - boolean indicating whether to mark the task as selected or not.
     * 
     * @param setParentTaskGroup
     *            - boolean indicating whether to also set the state of the parent task group.
     * 
     * @param override
     *            boolean indicating whether to instruct the object to explicitly override any properties
     *            previously loaded from a saved solution.
     */
    public void setAllTasksSelectedByDefault(boolean selected, boolean setParentTaskGroup, boolean override) throws InvalidTaskOptionException {
        // Same saved-solution rule as the single-task variant: without override, the call only
        // shows a message.
        if (override || !MainManager.getMainManager().getConfigurationManager().openSavedSolution) {
            setAllTasksSelectedByDefault(selected, setParentTaskGroup);
        }
        else {
            JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                            "Can not update all tasks selection",
                                                            "taskConfiguration",
                                                            1);

            MessageDisplayer.displayMessage(jm);

        }
    }

    /**
     * Add a target hostname to the list of valid targets for a specified Task Object.
     * 
     * @param taskID
     *            - the ID of the task object that is supposed to execute on the target hostname specified next.
     * 
     * @param hostname
     *            - the target hostname to attempt to register.
     * 
     * @param userId
     *            - the user Id for the login account to use for authentication.
     * 
     * @param password
     *            - the password for the login account, which should be used to authenticate.
     * 
     * @param operatingSystem
     *            - the operating system for the target being added.
     * 
     * @param storeCredentials
     *            - a boolean indicating whether the credentials should be prepared for storing in the
     *            deployer keystore.
     * 
     * @exception TaskObjectNotFoundException
     *                - thrown if the taskID passed does not match a valid task.
     * @exception InvalidHostnameException
     *                - thrown if the hostname is not valid.
     */
    public void addTargetInfoForTask(String taskID, String hostname, String userId, String password, String operatingSystem, boolean storeCredentials) throws TaskObjectNotFoundException, InvalidHostnameException {
        // The keystore entry is written before the task ID is looked up, so an unknown or
        // non-install task ID still leaves the credentials for this host saved. Only then is
        // TaskObjectNotFoundException thrown.
        int rc = createCredentials(hostname, userId, password, storeCredentials);
        if (rc == 0) {
            InstallTask task;
            TargetHostRegistry myRegistry;
            boolean hostnameValid = true;
            Object tmp = getDeployables().get(taskID);
            if (tmp == null || (!(tmp instanceof InstallTask))) {
                JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                "Task not found",
                                                                "TaskConfiguration",
                                                                1,
                                                                new String[]{taskID});
                MessageDisplayer.displayMessage(jm);
                throw new TaskObjectNotFoundException(taskID, getMainManager().getResourceString("Task not found", taskID));
            }
            else {
                task = (InstallTask) tmp;
                myRegistry = task.getTargetHostRegistry();
            }

            // A null hostname skips registration entirely, after credentials were already handled
            // above.
            if (hostname != null) {
                // The operating system is recorded for the host before registration, so it stays
                // set even if registration fails.
                getMainManager().getConfigurationManager().setOperatingSystem(hostname, operatingSystem);
                // A failed registration is reported to the user but not thrown, so the caller gets
                // no exception for it.
                if (!myRegistry.register(hostname, true, operatingSystem)) {
                    hostnameValid = false;
                    JSDTMessage invalidHostname = myRegistry.getErrorMessage();
                    invalidHostname.setExitFlag(false);
                    MessageDisplayer.displayMessage(invalidHostname);
                }
                if (hostnameValid) {
                    // Host changes are persisted only after a successful registration.
                    task.saveHostnameChanges();
                }
            }
        }
    }

    /**
     * Remove a target hostname from the list of valid targets for a specified Task Object.
     * 
     * @param taskID
     *            - the ID of the task object that is supposed to execute on the target hostname specified next.
     * 
     * @param hostname
     *            - the target hostname.
     * 
     * @exception TaskObjectNotFoundException
     *                - thrown if the taskID passed does not match a valid task.
     */
    public void removeTargetFromTask(String taskID, String hostname) throws TaskObjectNotFoundException {

        // A null hostname or task ID makes this a silent no-op, with no lookup and no exception.
        if (hostname != null && taskID != null) {
            InstallTask task;
            TargetHostRegistry myRegistry;
            Object tmp = getDeployables().get(taskID);
            // Deployables that exist but are not InstallTask are reported as not found, since only
            // they carry a target host registry.
            if (tmp == null || (!(tmp instanceof InstallTask))) {
                JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                "Task not found",
                                                                "TaskConfiguration",
                                                                1,
                                                                new String[]{taskID});
                MessageDisplayer.displayMessage(jm);

                throw new TaskObjectNotFoundException(taskID, getMainManager().getResourceString("Task not found", taskID));
            }
            else {
                task = (InstallTask) tmp;
                myRegistry = task.getTargetHostRegistry();
            }

            myRegistry.unregister(hostname);
        }
    }

    /**
     * creates credentials and adds an entry to the keystore.
     * 
     * @param hostname
     *            target server to connect to.
     * @param userId
     *            userid to use when connecting to the target server.
     * @param password
     *            password to use when connecting to the target server.
     * @param storeCredentials
     *            boolean indicating whether or not we should prepare them for storage.
     * @return int return code indicating the success.
     */
    private int createCredentials(String hostname, String userId, String password, boolean storeCredentials) throws InvalidHostnameException {
        // isHostnameValid either returns true or throws. In practice this method returns 0 or
        // throws InvalidHostnameException.
        int rc = -1;

        boolean isHostnameValid = isHostnameValid(hostname);

        if (isHostnameValid) {
            // A null password fails here with NullPointerException.
            RxaCredentials rxa = new RxaCredentials(hostname, userId, password.toCharArray());
            // Without storeCredentials the credentials are still put into the keystore and saved.
            // They are only not marked and prepared for storing.
            if (storeCredentials) {
                rxa.setStore(true);
                rxa.prepareToStore();
            }
            // The keystore under the JSDT parent directory is opened, updated under the hostname
            // key, and saved on every call.
            DeployerKeyStore dks = new DeployerKeyStore(BeanUtils.getJsdtParentDir());
            dks.getRxaCredentialsMap().put(hostname, rxa);
            dks.save();

            rc = 0;
        }

        return rc;
    }

    /**
     * validates the Hostname passed in.
     * 
     * @param hostname
     *            the hostname to validate.
     * @return boolean indicating success or failure of validating the hostname.
     */
    private boolean isHostnameValid(String hostname) throws InvalidHostnameException {
        TargetHostRegistry thr = new TargetHostRegistry();
        boolean success = true;
        String errorString = "";

        if (!thr.isHostnameValid(hostname)) {
            errorString = thr.getErrorString();

            // Both "already added" error IDs are matched as prefixes of the error string. A host
            // that is already registered, under this alias or another, counts as valid, so its
            // credentials are still created and saved.
            if ((!errorString.startsWith(TARGET_ALREADY_ADDED)) && (!errorString.startsWith(TARGET_ALREADY_ADDED_UNDER_DIFFERENT_ALIAS))) {
                JSDTMessage invalidHostname = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                             "hostname credential invalid",
                                                                             "CredentialsTask",
                                                                             1,
                                                                             new String[]{hostname});
                invalidHostname.setExitFlag(false);
                // Two messages are shown, the generic invalid-credential one and then the
                // registry's own error, before the exception.
                MessageDisplayer.displayMessage(invalidHostname);
                JSDTMessage jm = thr.getErrorMessage();
                MessageDisplayer.displayMessage(jm);
                success = false;
                throw new InvalidHostnameException(hostname, errorString);
            }
        }
        // Reached only for a valid or already registered hostname. The invalid path throws after
        // displaying its messages.
        return success;
    }

    /**
     * Set the selected state by default for a task group.
     * 
     * @param id
     *            id of the task group whose selection by default state is being updated.
     * @param selectedByDefault
     *            boolean indicating whether the task group is selected by default.
     * @param setAllChildTasks
     *            boolean indicating whether to also update the state of all child tasks.
     * 
     * @exception InvalidTaskOptionException
     *                - thrown if the selection state is changed in a way that is not allowed.
     * @exception TaskObjectNotFoundException
     *                - thrown if a task or task group does not match the ID(s) passed to the method.
     */
    public void setTaskGroupSelectedByDefault(String id, boolean selectedByDefault, boolean setAllChildTasks) throws InvalidTaskOptionException, TaskObjectNotFoundException {
        // An unknown group ID is reported and thrown before anything changes.
        TaskGroup tg = getTaskGroups().get(id);
        if (tg != null) {
            validateTaskGroupOptions(tg, null, selectedByDefault);
            // The group is updated before its child tasks are validated. An exception from a child
            // leaves the group and any earlier children already changed.
            tg.setSelected(selectedByDefault);
            if (setAllChildTasks) {
                Iterator<? extends Deployable> iter = tg.getTasks().iterator();
                while (iter.hasNext()) {
                    // Every child is cast to JsdtTask, so any other Deployable in the group fails
                    // with ClassCastException.
                    JsdtTask task = (JsdtTask) iter.next();
                    validateTaskOptions(task, null, selectedByDefault);
                    task.setTaskSelected(selectedByDefault);
                }
            }
        }
        else {
            JSDTMessage taskGroupNotFound = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                           "Task group not found",
                                                                           "TaskConfiguration",
                                                                           1,
                                                                           new String[]{id});
            MessageDisplayer.displayMessage(taskGroupNotFound);
            throw new TaskObjectNotFoundException(id, getMainManager().getResourceString("Task group not found", id));
        }
    }

    /**
     * Set the selected state by default for a task group.
     * 
     * @param id
     *            id of the task group whose selection by default state is being updated.
     * @param selectedByDefault
     *            boolean indicating whether the task group is selected by default.
     * @param setAllChildTasks
     *            boolean indicating whether to also update the state of all child tasks.
     * 
     * @param override
     *            boolean indicating whether to instruct the object to explicitly override any properties
     *            previously loaded from a saved solution.
     * 
     * @exception InvalidTaskOptionException
     *                - thrown if the selection state is changed in a way that is not allowed.
     * @exception TaskObjectNotFoundException
     *                - thrown if a task or task group does not match the ID(s) passed to the method.
     */
    public void setTaskGroupSelectedByDefault(String id, boolean selectedByDefault, boolean setAllChildTasks, boolean override) throws InvalidTaskOptionException, TaskObjectNotFoundException {
        // Same saved-solution rule: without override, the group and its tasks are left unchanged
        // and only a message is shown.
        if (override || !MainManager.getMainManager().getConfigurationManager().openSavedSolution) {
            setTaskGroupSelectedByDefault(id, selectedByDefault, setAllChildTasks);
        }
        else {
            JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                            "Can not update task group selection",
                                                            "TaskConfiguration",
                                                            0,
                                                            new String[]{id});

            MessageDisplayer.displayMessage(jm);
        }
    }

    /**
     * Use this method to avoid having to select the tasks inside of a solution.
     * 
     * @param skip
     *            boolean indicating whether to skip the task group and task selection panels.
     */
    public void skipAllTaskSelectionPanels(boolean skip) {
        getSuite().setSkipAllTaskGroupAndSelectionPanels(skip);
    }

    /**
     * Set whether the target panel of a task is skipped.
     * 
     * @param taskID
     * @param skip
     * 
     * @exception TaskObjectNotFoundException
     *                - thrown if the taskID passed does not match a valid task.
     */
    public void skipTargetPanel(String taskID, boolean skip) throws TaskObjectNotFoundException {
        InstallTask task;
        Object tmp = getDeployables().get(taskID);
        // Only an InstallTask has a target panel to skip. Any other deployable is reported as not
        // found.
        if (tmp == null || (!(tmp instanceof InstallTask))) {
            JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                            "Task not found",
                                                            "TaskConfiguration",
                                                            1,
                                                            new String[]{taskID});
            MessageDisplayer.displayMessage(jm);
            throw new TaskObjectNotFoundException(taskID, getMainManager().getResourceString("Task not found", taskID));
        }
        else {
            task = (InstallTask) tmp;
        }
        task.setSkipTargetPanel(skip);

    }

    /**
     * Set whether the target panels of all tasks are skipped.
     * 
     * @param skip
     *            boolean indicating whether to skip the panels.
     * 
     */
    public void skipAllTargetPanels(boolean skip) {
        getSuite().setSkipAllTargetPanels(skip);
    }

    /**
     * Set whether unselected task objects are shown.
     * 
     * @param visible
     *            - true indicates for unselected tasks to show the objects and
     *            false indicates that they should not be shown.
     */
    public void setVisibilityOnAllUnselectedTasksObjects(boolean visible) {
        // The suite stores the inverse flag, so visible true means unselected tasks are not
        // hidden.
        getSuite().setHideUnselectedTasks(!visible);
    }

    /**
     * Set the isOptional state of the individual task.
     * 
     * @param taskID
     *            the id of the task whose isOptional state is being updated.
     * 
     * @param isOptional
     *            boolean indicating whether the task is optional.
     * 
     * @param setParentTaskGroup
     *            boolean indicating whether to also update the state of the parent task group.
     * 
     * @exception TaskObjectNotFoundException
     *                - thrown if the taskID passed does not match a valid task.
     * @exception InvalidTaskOptionException
     *                - thrown if the isOptional state is changed in a way that is not allowed.
     */
    public void setTaskOptional(String taskID, boolean isOptional, boolean setParentTaskGroup) throws TaskObjectNotFoundException, InvalidTaskOptionException {
        // An unknown task ID is reported and thrown before anything changes.
        Deployable d = getDeployables().get(taskID);
        if (d != null) {
            JsdtTask task = (JsdtTask) d;
            TaskGroup taskGroup = task.getParentTaskGroup();
            // Only isOptional false runs the selection checks, because it makes the task required
            // and thus selected. Making a task optional always passes.
            validateTaskOptions(task, isOptional, null);
            if (setParentTaskGroup) {
                validateTaskGroupOptions(task.getParentTaskGroup(), isOptional, null);
            }
            // The optional flag is recorded through the override setter rather than replacing the
            // defined value.
            task.setOptionalOverridden(isOptional);
            if (setParentTaskGroup && task.getParentTaskGroup() != null) {
                taskGroup.setOptionalOverridden(isOptional);
            }
        }
        else {
            JSDTMessage jm = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                            "Task not found",
                                                            "TaskConfiguration",
                                                            1,
                                                            new String[]{taskID});
            MessageDisplayer.displayMessage(jm);
            throw new TaskObjectNotFoundException(taskID, getMainManager().getResourceString("Task not found", taskID));
        }
    }

    /**
     * Used to change the optional state of all tasks.
     * 
     * @param isOptional
     *            - boolean indicating whether to mark the task as optional or not.
     * 
     * @param setParentTaskGroup
     *            - boolean indicating whether to also set the state of the parent task group.
     */
    public void setAllTasksOptional(boolean isOptional, boolean setParentTaskGroup) throws InvalidTaskOptionException {
        Deployable d;
        for (Iterator<Deployable> iter = getDeployables().values().iterator(); iter.hasNext();) {
            d = iter.next();
            if (d instanceof JsdtTask) {
                JsdtTask task = (JsdtTask) d;
                TaskGroup taskGroup = task.getParentTaskGroup();
                validateTaskOptions(task, isOptional, null);
                // The null check is redundant for validation, since it accepts null. It keeps this
                // loop in step with the update below.
                if (setParentTaskGroup && taskGroup != null) {
                    validateTaskGroupOptions(taskGroup, isOptional, null);
                }
                // Tasks are changed one by one as validated. An exception partway through leaves
                // earlier tasks and groups changed.
                task.setOptionalOverridden(isOptional);
                if (setParentTaskGroup && taskGroup != null) {
                    taskGroup.setOptionalOverridden(isOptional);
                }
            }
        }
    }

    /**
     * Set the isOptional state for a task group.
     * 
     * @param id
     *            id of the task group whose isOptional state is being updated.
     * @param isOptional
     *            boolean indicating whether the task group is optional.
     * @param setAllChildTasks
     *            boolean indicating whether to also update the state of all child tasks.
     * 
     * @exception TaskObjectNotFoundException
     *                - thrown if the task group ID passed does not match a valid task group.
     * @exception InvalidTaskOptionException
     *                - thrown if the isOptional state is changed in a way that is not allowed.
     */
    public void setTaskGroupOptional(String id, boolean isOptional, boolean setAllChildTasks) throws TaskObjectNotFoundException, InvalidTaskOptionException {
        // An unknown group ID is reported and thrown before anything changes.
        TaskGroup tg = getTaskGroups().get(id);
        if (tg != null) {
            validateTaskGroupOptions(tg, isOptional, null);
            // The group is overridden before its children are validated, so a failing child leaves
            // the group and earlier children changed.
            tg.setOptionalOverridden(isOptional);
            if (setAllChildTasks) {
                Iterator<? extends Deployable> iter = tg.getTasks().iterator();
                while (iter.hasNext()) {
                    JsdtTask task = (JsdtTask) iter.next();
                    validateTaskOptions(task, isOptional, null);
                    task.setOptionalOverridden(isOptional);
                }
            }
        }
        else {
            JSDTMessage taskGroupNotFound = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                           "Task group not found",
                                                                           "TaskConfiguration",
                                                                           1,
                                                                           new String[]{id});
            MessageDisplayer.displayMessage(taskGroupNotFound);
            throw new TaskObjectNotFoundException(id, getMainManager().getResourceString("Task group not found", id));
        }
    }

}
