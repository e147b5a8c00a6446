/*
 * Opens the key tool's window on its own and blocks until the tool reports that keys were created,
 * then returns 0.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.security.KeyMaker;

public class KeyDisplayTask extends JsdtTask {

    private static final String copyright = "(C) Copyright Acme Software 2002, 2003. ";

    private String password;

    public KeyDisplayTask(TaskManager taskManager, String args[]) {
        super(taskManager, args);
    }

    protected int execute() {
        int returnValue = 0;

        KeyMaker keyMaker = KeyMaker.getKeyMaker();
        keyMaker.setStandAlone(true);
        keyMaker.runKeyMakerGui(" ", null);

        // Polls isTaskCompleted every SLEEP_TIME milliseconds (2000) and stops early only if this
        // thread is interrupted, so the task does not finish until the window has created keys.
        waitForCompletion();
        
        return returnValue;
    }

    protected boolean isEnvironmentValid() {
        return true;
    }

    protected void createManagers() {

    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#isTaskCompleted()
     */
    protected boolean isTaskCompleted() {
        return KeyMaker.getKeyMaker().isKeysCreated();
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#getInvocationOptionsHandler()
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        // With no handler, the base constructor's option processing skips the command line
        // arguments entirely.
        return null;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#getTaskType()
     */
    public String getTaskType() {
        return KEYDISPLAY_TASK_TYPE;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password[]) {
        this.password = password[0];
    }

}
