/*
 * Task whose execute does nothing and returns 0. Its effects come from setup, which switches the
 * log file and has the main manager create the task file managers, and from cleanup, which
 * restores the log file.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionsHandler;

public class TaskFileTask extends JsdtTask {
    private static final String copyright = "(C) Copyright Acme Software 2004. ";

    private String password;

    public TaskFileTask(TaskManager taskManager) {
        super(taskManager);
    }

    protected int execute() {
        return 0;
    }

    public String getTaskType() {
        return TASKFILE_TASK_TYPE;
    }

    protected void createManagers() {
        getMainManager().createTaskFileManagers();

    }

    protected boolean isEnvironmentValid() {
        return true;
    }

    protected boolean isTaskCompleted() {
        return true;
    }

    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        return null;
    }

}
