package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionsHandler;

/**
 * This is the class that defines display-specific behavior.
 * 
 */
public class DisplayTask extends JsdtTask {

    /**
     * copyright
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2003. ";

    /**
     * The display options handler.
     */
    private DisplayTaskInvocationOptionsHandler dOptionsHandler;

    /**
     * Creates a new DisplayTask object.
     * 
     * @param taskManager
     * @param args
     *            The main method arguments.
     */
    public DisplayTask(TaskManager taskManager, String[] args) {
        super(taskManager, args);
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#createManagers()
     */
    protected void createManagers() {
        // Display tasks create the display managers, not the deployer managers.
        getMainManager().createDisplayManagers();
    }

    /**
     * For the display task, the environment is always valid.
     * 
     * @return a boolean indicating whether or not the environment is in a valid state
     */
    protected boolean isEnvironmentValid() {
        return true;
    }

    /**
     * By default there is nothing to clean up.
     */
    protected void cleanup() {
        // nothing here
    }

    /**
     * This method defines behavior that is specific to a given install engine task.
     * 
     * @return the return code from execution
     */
    protected int execute() {
        int returnCode = 0;

        // Build the groups of the solution and show the display desktop.
        getMainManager().getMainInterface().createGroupsFromConfig();
        getMainManager().getMainInterface().show();

        // execute() does no work here and always returns 0.
        return returnCode;
    }

    /**
     * The display task is always completed.
     * 
     * @return boolean
     */
    protected boolean isTaskCompleted() {
        // Always reports completed, in contrast to DeployerTask, which never does.
        return true;
    }

    /**
     * For display, always false.
     * 
     * @return boolean
     */
    public boolean shouldExit() {
        return false;
    }

    /**
     * Returns the display.
     * 
     * @return String
     */
    public String getTaskType() {
        return "display";
    }

    /**
     * Returns the invocation options handler for this task.
     * 
     * @return the invocation options handler
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {

        /** Make our getInvocationOptionsHandler() lazy. */
        if (dOptionsHandler == null) {
            // Created on first use and reused for the lifetime of this task. The map and
            // descriptions behind it are static and shared.
            dOptionsHandler = new DisplayTaskInvocationOptionsHandler(this);
        }
        return dOptionsHandler;
    }
}
