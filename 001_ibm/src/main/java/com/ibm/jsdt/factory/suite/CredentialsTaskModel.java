package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.task.CredentialsTask;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.TaskManager;

import java.util.Vector;

/**
 * Implementation of the Vector to connect to the CredentialsTask.
 * @ibm-private-in-use
 * @see com.ibm.jsdt.task.CredentialsTask
 */

public class CredentialsTaskModel extends AbstractTaskModel{

    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009. "; //$NON-NLS-1$

    /**
     * Update credentials stored in the credentials manager on the specified server to use these values.
     */
    private String hostname;

    /**
     * The user id for the specified server.
     */
    private String userId;

    /**
     * The password for the specified user id to authenticate against the specified server.
     */
    private String password;

    /**
     * No argument constructor
     */
    public CredentialsTaskModel(){
        // nothing to do
    }

    /**
     * Creates a new CredentialsTask.
     * @param tm TaskManager to execute with.
     * @return the new CredentialsTask
     */
    @Override
    public JsdtTask createTaskFromModel(TaskManager tm){
        // Produces six arguments in a fixed order: hostname, userId and password, each flag
        // followed by its value. A trailing -silent makes seven when silent output is on.
        Vector<String> argVector = new Vector<String>();

        //required elements
        argVector.addElement("-hostname");
        // The three required values are added without null checks, so a null field becomes a null
        // element in the array.
        argVector.addElement(this.getHostname());

        argVector.addElement("-userId");
        argVector.addElement(this.getUserId());

        argVector.addElement("-password");
        argVector.addElement(this.getPassword());

        //optional silent boolean
        if (this.isOutputSilent()){
            argVector.addElement("-silent");
        }

        return new CredentialsTask(tm, argVector.toArray(new String[0]));
    }

    /**
     * Returns the stored reference as set.
     */
    public String getPassword(){
        return password;
    }

    /**
     * Stores the given string reference; it is passed to CredentialsTask as the value of
     * -password.
     */
    public void setPassword(String pwd){
        this.password = pwd;
    }

    /**
     * @return Returns the userId.
     */
    public String getUserId(){
        return userId;
    }

    /**
     * @param userId The userId to set.
     */
    public void setUserId(String userId){
        this.userId = userId;
    }

    /**
     * @return the hostname
     */
    public String getHostname(){
        return hostname;
    }

    /**
     * @param hostname the hostname to set
     */
    public void setHostname(String hostname){
        this.hostname = hostname;
    }
}
