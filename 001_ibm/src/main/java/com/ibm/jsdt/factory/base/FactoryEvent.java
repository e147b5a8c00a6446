package com.ibm.jsdt.factory.base;

import java.util.EventObject;

public class FactoryEvent extends EventObject {
    
    // Event RC's
    public static final int FACTORY_SUCCESS = 0;
    public static final int FACTORY_FAILURE = 16;
    
    private static final String copyright = "(C) Copyright Example Vendor 2001, 2003. ";
    
    /**
     * getSource is overridden to return this field, so setSource changes what listeners see. The
     * EventObject copy keeps the constructor value.
     */
    private Object source;

    private int objectID;

    private boolean success;
    
    /**
     * Return code 0 means FACTORY_SUCCESS and 16 means FACTORY_FAILURE. It is stored separately
     * from the success flag, and nothing here keeps the two consistent.
     */
    private int RC;

    public FactoryEvent(Object source, int id, boolean success, int rc) {

        super(source);

        setSource(source);
        setObjectID(id);
        setSuccess(success);
        setFactoryRC(rc);

    }

    public Object getSource() {

        return source;

    }

    public void setSource(Object source) {

        this.source = source;

    }

    public int getObjectID() {

        return objectID;

    }

    public void setObjectID(int objectID) {

        this.objectID = objectID;

    }

    public boolean isSuccess() {

        return success;

    }

    public void setSuccess(boolean success) {

        this.success = success;

    }

    /**
     * Setter for the RC variable on the event
     * @param rc The RC value to set on the event
     */
    public void setFactoryRC(int rc) {

        RC = rc;

    }
    
    /**
     * Getter for the RC variable on the event
     * @return The RC value from the event
     */
    public int getFactoryRC() {

        return RC;

    }

}
