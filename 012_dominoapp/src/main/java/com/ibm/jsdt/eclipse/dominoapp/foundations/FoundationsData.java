/*
 * Carries two independent flags for the Foundations deployment type: whether the application is an
 * end-user application and whether it needs configuration. Both start as false until a setter
 * changes them.
 */
package com.ibm.jsdt.eclipse.dominoapp.foundations;

/**
 * Holds data specific to the Domino Foundations deployment type
 */
public class FoundationsData {
    private static final String copyright = "(C) Copyright IBM Corporation 2008.";
    private boolean endUserApplication = false;
    private boolean applicationNeedsConfiguration = false;

    public FoundationsData(){
        
    }
    
    /**
     * The accessors only read and write their own field; neither flag affects the other.
     */
    public boolean isApplicationNeedsConfiguration() {
        return applicationNeedsConfiguration;
    }
    public void setApplicationNeedsConfiguration(boolean applicationNeedsConfiguration) {
        this.applicationNeedsConfiguration = applicationNeedsConfiguration;
    }
    public boolean isEndUserApplication() {
        return endUserApplication;
    }
    public void setEndUserApplication(boolean endUserApplication) {
        this.endUserApplication = endUserApplication;
    }
}
