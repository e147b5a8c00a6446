package com.ibm.jsdt.agentdispose.controller;

import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;

import java.util.EventObject;

/**
 * Event raised by a DisposeThread; the thread is the EventObject source. The type is meant to be
 * STOP_EVENT or CLEANUP_EVENT, whose values come from String.hashCode, which Java defines the same
 * way on every JVM.
 */
public class DisposeEvent extends EventObject {

    private static final String copyright = "(C) Copyright Acme Software 20095.";
    
    /** Serial version UID */
    private static final long serialVersionUID = -7951397285917575121L;
    
    /** 
     * A Stop Event (Reference as "STOP_EVENT".hashCode) signals to the controller that all active 
     * activities should stop as soon as possible.
     */
    public static final int STOP_EVENT = "STOP_EVENT".hashCode();
    
    /**
     * A Cleanup Event (Reference as "CLEANUP_EVENT".hashCode) signals to the controller that it is 
     * now safe to perform any required cleanup.
     */
    public static final int CLEANUP_EVENT = "CLEANUP_EVENT".hashCode();

    /**
     * A STOP and CLEANUP event has a corresponding disposeAgentModel which identifies the source.
     */
    private DisposeAgentModel disposeAgentModel;
    
    /** Indicates the results of the stop/cleanup.  True = success, False = fail  */
    private boolean wasSuccessful;
    
    /**  The type of event that is raised.  Will be one of the type constants in the class */
    private int eventType;
    
    /** An optional string representing additional information in the event.  This can be used to return status messages to a controller */
    private String informationString;
    
    /** An optional object representing additional information in the event. */
    private Object informationObject;
    
    /** An optional boolean representing additional information in the event. */
    private boolean informationBoolean;
    
    
    /**
     * Not set by the constructor, so this stays null until setAgentHome is called.
     */
    private String agentHome;

    private String canonicalName;
    
    /**
     * Constructs a new event with the given source thread and a type.
     *
     * @param dt
     *            the dispose thread raising the event.
     * @param type
     *            the event type constant.
     * @param success
     *            the status associated with the event (usually true for success)
     */
    public DisposeEvent(final DisposeThread dt,
                        final int type,
                        final boolean success) {
        // EventObject rejects a null source with IllegalArgumentException, so a null thread fails
        // here before it is dereferenced below.
        super(dt);
        // Starts as an empty string so getInformationString returns "" rather than null when no
        // message was set.
        this.informationString = ""; //$NON-NLS-1$
        setEventType(type);
        setWasSuccessful(success);
        // The model must not be null, or the next line throws NullPointerException.
        setDisposeAgentModel(dt.getDisposeAgentModel());
        // The name is copied once here; its setter is private, so it cannot be changed after
        // construction.
        setCanonicalName(dt.getDisposeAgentModel().getCanonicalName()); 

    }

    /**
     * Retrieves the disposeAgentModel
     *
     * @return the source disposeAgentModel.
     */
    public DisposeAgentModel getDisposeAgentModel() {
        return this.disposeAgentModel;
    }

    /**
     * Stashes away a disposeAgentModel for this event
     *
     */
    protected void setDisposeAgentModel(DisposeAgentModel model) {
        this.disposeAgentModel = model;
    }

    /**
     * Retrieves the event type
     *
     * @return the event type
     */
    public int getEventType() {
        return this.eventType;
    }

    /**
     * Stash away an event type
     *
     * @param eventType
     */
    public void setEventType(int eventType) {
        // Any int is accepted; nothing checks that it matches one of the type constants.
        this.eventType = eventType;
    }

    /**
     * Retrieve the Boolean information for this event
     *
     * @return the Boolean information
     */
    public boolean getInformationBoolean() {
        return this.informationBoolean;
    }

    /**
     * Sets the Boolean information for this event
     *
     * @param newInformationBoolean
     */
    public void setInformationBoolean(boolean newInformationBoolean) {
        this.informationBoolean = newInformationBoolean;
    }

    /**
     * Retrieve the Object information for this event
     *
     * @return the Object information
     */
    public Object getInformationObject() {
        return this.informationObject;
    }

    /**
     * Sets the Object information for this event
     *
     * @param informationObject
     */
    public void setInformationObject(Object informationObject) {
        this.informationObject = informationObject;
    }

    /**
     * Retrieve the String information for this event
     *
     * @return the String information
     */
    public String getInformationString() {
        return this.informationString;
    }

    /**
     * Sets the String information for this event
     *
     * @param newInformationString
     */
    public void setInformationString(String newInformationString) {
        // A null argument is stored as given and replaces the empty-string default.
        this.informationString = newInformationString;
    }

    /**
     * Returns if a shutdown was successful;
     */
    public boolean wasSuccessful() {
        return this.wasSuccessful;
    }

    /**
     * Sets if a shutdown was successful;
     */
    public void setWasSuccessful(final boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }

    /**
     * Retrieve the home of the agent that was disposed of
     *
     * @return the agent home
     */
    public String getAgentHome() {
        return agentHome;
    }

    /**
     * Set the home of the agent that was disposed of
     *
     * @param newAgentHome
     */
    public void setAgentHome(String newAgentHome) {
        this.agentHome = newAgentHome;
    }

    /**
     * Get the canonicalName
     */
    public String getCanonicalName() {
        return this.canonicalName;
    }

    /**
     * Set the canonicalName
     */
    private void setCanonicalName(final String newCanonicalName) {
        this.canonicalName = newCanonicalName;
    }

}
