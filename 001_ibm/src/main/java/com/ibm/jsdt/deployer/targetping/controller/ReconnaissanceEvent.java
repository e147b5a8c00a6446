package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.deployer.targetping.model.TargetModel;

import java.util.EventObject;

public class ReconnaissanceEvent extends EventObject {

    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    /**
     * Each thread passes its constant in its constructor; listeners compare getType() against
     * these with ==.
     */
    public static final int RMI_EVENT = "RMI_EVENT".hashCode(); // represents RMIReconnaissanceThread
    public static final int LOOKUP_EVENT =  "LOOKUP_EVENT".hashCode(); // represetns LookupReconnaissanceThread
    public static final int RXA_EVENT = "RXA_EVENT".hashCode(); // represents RxaReconnaissanceThread
    public static final int RMI_LOOP_EVENT = "RMI_LOOP_EVENT".hashCode(); // represents RmiLoopReconnaissanceThread

    private TargetModel targetModel;
    private boolean wasSuccessful;

    private int eventType;

    /**
     * Defaults to "" so lookup events, which never set it, return an empty string rather than
     * null.
     */
    private String informationString = "";
    /**
     * Lookup events put the InetAddress here, or null when the name did not resolve; the
     * controller casts it to InetAddress.
     */
    private Object informationObject;
    /**
     * Lookup events put the local-host flag here.
     */
    private boolean informationBoolean;

    /**
     * All subclasses must call the super with a reference to the source object.
     * The source object should be the corresponding ReconnaissanceThread.
     */
    public ReconnaissanceEvent(ReconnaissanceThread source, int type, boolean wasSuccessful){
        // The parameter type makes the source a ReconnaissanceThread, which getTargetModel relies
        // on when it casts.
        super(source);
        this.setType(type);
        setWasSuccessful(wasSuccessful);
    }

    /**
     * Get the TargetModel associated with this thread. Because this is the source
     * of the ping event, it is required that this thread be tied to a ReconnaissanceThread
     *
     * @return The target model of the current thread.
     */
    public TargetModel getTargetModel (){
        // Read from the thread on each call, so it reflects model changes made after the event was
        // built.
        return ((ReconnaissanceThread) this.getSource()).getTargetModel();
    }

    private void setWasSuccessful (boolean successful){
        this.wasSuccessful = successful;
    }

    /**
     * Get whether this event was successful.
     *
     * @return True if this reconnaissance event was successful.
    */
    public boolean wasSuccessful (){
        return wasSuccessful;
    }

    /*
     * Return type of thread that generated this event.
     *
     * @return int which represents thread class type (LOOKUP or RMI)
     */
    public int getType(){
        return eventType;
    }

    /**
     * Set type of thread which generated this event.
     */
    private void setType(int type){
        this.eventType = type;
    }

    /**
     * Get information obtained during reconnoiter, in String form.
     * If this is an RMI event, this is the operating system of the target.
     *
     * @return String representing information gathered during reconnoiter thread.
     */
    public String getInformationString(){
        return informationString;
    }

    /**
     * Set information obtained during reconnoiter, in String form.
     *
     * @param info String representing information gathered during reconnoiter thread.
     */
    public void setInformationString(String info){
        informationString = info;
    }

    /**
     * Set information obtained during reconnoiter, in Object form.
     *
     * @param info the information
     */
    public void setInformationObject(Object info){
        informationObject= info;
    }

    /**
     * Get information obtained during reconnoiter, in Object form.
     * If this is a lookup event, the corresponding info setting
     * for this should be an InetAddress of the target.
     *
     * @return Object representing information gathered during reconnoiter thread.
     */
    public Object getInformationObject(){
        return informationObject;
    }

    /*
     * Return boolean representing the boolean corresponding to this
     * reconnaissance event.
     */
    public boolean getInformationBoolean(){
        return informationBoolean;
    }

    /**
     * Sets information
     * @param b
     */
    public void setInformationBoolean(boolean b){
        this.informationBoolean = b;
    }

}
