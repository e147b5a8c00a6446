package com.ibm.jsdt.task;

import java.awt.AWTEvent;

/**
 * An Event that notifies of some task status condition. 
 * 
 */
public class TaskStatusChangedEvent extends AWTEvent {
	 private static final String copyright = "(C) Copyright Sample Vendor 2005. "; //$NON-NLS-1$
	 
	  /**
	   * Constructs a new TaskStatusChangedEvent object. A type is set to the default of 0, by telling this constructor to call the other constructor. 
	   * @param source as Object
	   */	 
	  public TaskStatusChangedEvent(final Object source) {
		  // The type becomes the AWTEvent id, so 0 is the id when no type is given.
		  this(source, 0);
	  }
	  /**
	   *  Constructs a TaskStatusChangedEvent with the specified source object and type. 
	   *  @param source as Object
	   *  @param type as int
	   */  
	  public TaskStatusChangedEvent(final Object source, final int type) {
	    super(source, type);
	  }
}
