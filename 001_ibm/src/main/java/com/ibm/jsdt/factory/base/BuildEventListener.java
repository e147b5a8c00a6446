package com.ibm.jsdt.factory.base;

/**
 * Class BuildEventListener
 * <p>
 * All Listeners of BuildEvents must implement this interface
 */
public interface BuildEventListener extends java.util.EventListener {

    //-------------------------------------------
    //-----  Constants

    public static final String copyright = "(C) Copyright IBM Corporation 2001, 2003.";

    //-------------------------------------------
    //----   Interface Methods

    /**
     * Notify listeners that the build is complete
     */
    public void buildComplete(BuildEvent buildEvent);
}
