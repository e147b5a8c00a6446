package com.ibm.jsdt.agentdispose.model;

import com.ibm.jsdt.common.HostNameNormalizer;
import com.ibm.jsdt.rxa.RxaCredentials;

/**
 * This class holds status related information for an individual agent/server.
 */
public class DisposeAgentModel {
    
    public static final String copyright = "(C) Copyright IBM Corporation 2009. ";

    /**
     * Possible initial state for a server.  
     */
    public static final int DISPOSE_STATUS_PENDING = "DISPOSE_STATUS_PENDING".hashCode();
    
    /**
     * Stopping the server process.
     */
    public static final int DISPOSE_STATUS_STOPPING = "DISPOSE_STATUS_STOPPING".hashCode();

    /**
     * Server/agent is in the process of cleaning up.
     */
    public static final int DISPOSE_STATUS_CLEANING_UP = "DISPOSE_STATUS_CLEANING_UP".hashCode();
    
    /**
     * Final state for server.  Indicates a successful finish.
     */
    public static final int DISPOSE_STATUS_COMPLETE = "DISPOSE_STATUS_COMPLETE".hashCode();

    private int status;
    private boolean stopped;
    private boolean disposeFinished;
    private String hostId;
    private String canonicalName;
    private boolean deploymentSuccess;
    private RxaCredentials rxaCredentials;
    private StatusMessageBroker statusMessageBroker;
    
    
    
    private String hashString;
    
    public DisposeAgentModel(RxaCredentials creds){
        status = DISPOSE_STATUS_PENDING;  
        // Deployment counts as successful until something sets it false.
        deploymentSuccess = true;     
        // Fails with a NullPointerException if creds is null.
        setHostId(creds.getHostId());
        setRxaCredentials(creds);
    }
    
    /**
     * Returns whether the server process should be stopped.
     * @return true if servers should be stopped.
     */
    public boolean isStopped() {
        return stopped;
    }
    /**
     * Sets whether the server is to be stopped.
     * @param stopped Boolean
     */
    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }
    
    /**
     * Returns if all cleanup operations have been performed for a server.
     * @return true if all cleanup operations have ceased.
     */
    public boolean isDisposeFinished() {
        return disposeFinished;
    }
    /**
     * Sets if the Dispose related cleanup operations have finished for the
     * server/agent.
     * @param disposeFinished Boolean
     */
    public void setDisposeFinished(boolean disposeFinished) {
        this.disposeFinished = disposeFinished;
    }
    /**
     * Returns the unique identifier for the server/agent.
     * @return Unique ID
     */
    public String getHostId() {
        return hostId;
    }
    /**
     * Sets the unique identifier for the server/agent.
     * @param hostId Unique ID.
     */
    public void setHostId(String hostId) {
        this.hostId = hostId;
    }
    /**
     * Returns the status of the server/agent.
     * @return status of server
     */
    public int getStatus() {
        return status;
    }
    /**
     * Sets the status for the server/agent.
     * @param status Status of server agent.
     */
    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * Returns the host name in canonical, fully-qualified form (if possible).
     * @return Canonical host name
     */
    public String getCanonicalName(){
        // Cached on first use, so a later setHostId no longer changes the canonical name, hash
        // string, equals or hashCode; set the host ID before the model goes into a hash-based
        // collection.
        if (canonicalName == null){
            canonicalName = (new HostNameNormalizer()).getNormalizedName(getHostId());
        }
        return canonicalName;
    }
    
    @Override
    public int hashCode(){
        // Built from the same string as equals, which keeps equal models hashing alike.
        return getHashString().hashCode();
    }
    
    @Override
    public boolean equals(Object otherAgent){
        try{
            // A null or non-DisposeAgentModel argument throws on the cast or call and is caught
            // here, so the result is false.
            return (getHashString().equals(((DisposeAgentModel)otherAgent).getHashString()));
        }catch(Exception ex){
            return false;
        }
    }
    
    /**
     * Internal string used as basis of identifier.
     *
     * @return identifier string built from the canonical host name
     */
    public String getHashString(){
        if (hashString == null){
            // Identity rests on the canonical host name alone, so two models for the same host are
            // equal whatever their status, flags or credentials.
            hashString ="DisposeAgentModel.class_"+getCanonicalName();
        }
        return hashString;
    }
    
    /**
     * Returns whether the agent has been deployed successfully
     * @return boolean
     */
    public boolean isDeploymentSuccess(){
        return deploymentSuccess;
    }
    

    
    /**
     * Sets whether or not the agent has been deployed successfully.
     * @param deploymentSuccess boolean
     */
    public void setDeploymentSuccess(boolean deploymentSuccess){
        this.deploymentSuccess = deploymentSuccess;
    }

    /**
     * Returns the RxaCredentials object for this model.
     * @return RXA Credentials used by this model.
     */
    public RxaCredentials getRxaCredentials(){
        return rxaCredentials;
    }
    
    /**
     * Stores the Rxa Credentials object to be used by the model.
     * @param rxaCredentials for the model.
     */
    public void setRxaCredentials(RxaCredentials rxaCredentials){
        this.rxaCredentials = rxaCredentials;
    }
    

    /**
     * Returns the status message for the current status.
     * @return String
     */
    public String getStatusMessage(){
        return getStatusRenditionBroker().getStatusMessage(getStatus());
    }
    
    /**
     * Returns the status message broker, creating it on first use.
     * @return StatusMessageBroker
     */
    public StatusMessageBroker getStatusRenditionBroker(){
        // Created on first use and then reused for every status message.
        if(statusMessageBroker == null){
            statusMessageBroker = new StatusMessageBroker();
        }
        return statusMessageBroker;
    }
    
}
