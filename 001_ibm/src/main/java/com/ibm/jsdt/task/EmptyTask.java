package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionsHandler;

/**
 * A task that does nothing.
 */
public class EmptyTask extends JsdtTask {

    /** The copyright. */
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";

    /**
     * Creates a new EmptyTask object.
     * 
     * @param taskManager
     * @param args
     *            The command line arguments.
     */
    public EmptyTask(TaskManager taskManager, String[] args) {
        super(taskManager, args);
    }

    /**
     * Do nothing.
     */
    protected void createManagers() {
    }

    /**
     * Do nothing.
     * 
     * @return 0.
     */
    protected int execute() {
        // Does nothing and always reports success.
        return 0;
    }

    /**
     * Returns a blank string.
     * 
     * @return An empty string.
     */
    public String getTaskType() {
        // The task type is the empty string, not null.
        return "";
    }

    /**
     * True.
     */
    protected boolean isEnvironmentValid() {
        return true;
    }

    /**
     * False.
     */
    protected boolean isTaskCompleted() {
        // Never reports completion.
        return false;
    }

    /**
     * Always returns null.
     * 
     * @return null.
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        // Returns null rather than a handler, so callers must allow for a null handler.
        return null;
    }
}
