package com.ibm.jsdt.task;

import java.awt.AWTEvent;

/**
 * The event to fire when deployment status has changed.
 * 
 */
public class DeploymentStatusChangedEvent extends AWTEvent {

    /**
	 * copyright
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2005. ";
	
	/**
     * Constructor
     * @param source the event source
     * @param eventType the event type
     */
    public DeploymentStatusChangedEvent(Object source, int eventType) {
        super(source, eventType);
    }
    
    /**
     * Constructor
     * @param source the event source
     */
    public DeploymentStatusChangedEvent(Object source) {
        // Without an explicit type, the event ID is 0.
        this(source, 0);
    }
    
}
