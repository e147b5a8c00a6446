/*
 * Creates keys from the command line in one of two ways: a revised key pair for a given alias, or
 * a key set up from a pass phrase and key path. The options handler fills these fields during
 * construction through the one-argument setters. The execute method picks the mode by whether an
 * alias was given.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.authentication.KeyPairMaker;
import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.security.KeyMaker;

/**
 * Create key Task.
 * 
 */
public class KeyMakerTask extends JsdtTask {

    private static final String copyright1 = "Licensed Materials - Property of Acme Software. 5724-A57 5724-J10";
    private static final String copyright2 = "(C) Copyright Acme Software 2002, 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

    private String password;

    private String path;

    private String revisedAlias;

    public KeyMakerTask(TaskManager taskManager, String args[]) {
        super(taskManager, args);
    }

    protected int execute() {

        int returnValue = 0;

        // A revised alias takes precedence; when it is set, the pass phrase and path are ignored
        // even if they were supplied.
        if (getRevisedAlias() != null) {
            KeyPairMaker maker = new KeyPairMaker();
            if (maker.createAndWriteRevisedKeyPair(getRevisedAlias()) == false) {
                // Either failure gives -1, which launch returns to its caller; the returnCode
                // field itself is left unchanged.
                returnValue = -1;
            }
        }else {
           if ( KeyMaker.getKeyMaker().setPassword(getPassword(), getKeyPath()) == false) {
                returnValue = -1;
            }
       }
        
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
        // The work finishes inside execute, so reporting completion at once keeps
        // waitForCompletion from polling.
        return true;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#getInvocationOptionsHandler()
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        // A fresh handler is built on each call, bound to this task so that option values reach
        // the setters named in its map.
        return new KeyMakerTaskInvocationOptionsHandler(this);
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#getTaskType()
     */
    public String getTaskType() {
        return KEYMAKER_TASK_TYPE;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password[]) {
        this.password = password[0];
    }

    /**
     * @return Returns the path.
     */
    public String getKeyPath() {
        return path;
    }

    /**
     * @param path The path to set.
     */
    public void setKeyPath(String path[]) {
        this.path = path[0];
    }

    /**
     * @return Returns the revisedAlias.
     */
    public String getRevisedAlias() {
        return revisedAlias;
    }

    /**
     * @param revisedAlias The revisedAlias to set.
     */
    public void setRevisedAlias(String revisedAlias[]) {
        this.revisedAlias = revisedAlias[0];
    }
}
