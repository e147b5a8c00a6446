/*
 * Carries one build's result to listeners: source, object ID, success flag, return code and
 * progress bar, each stored by its setter in the constructor and changeable afterward.
 */
package com.ibm.jsdt.factory.base;

import java.util.EventObject;

import javax.swing.JProgressBar;

public class BuildEvent extends EventObject {

	//Copyrights:
	private static final String copyright = "(C) Copyright Acme Widgets 2001, 2003. ";


	/**
	 * Shadows the inherited EventObject source; getSource reads this field, so setSource changes
	 * what callers get while the superclass copy keeps the constructor value.
	 */
	private Object source;
	private int objectID;
	private boolean success;
	private int RC;
	private JProgressBar progressBar;
	
	//Build return codes.
	public static final int BUILD_SUCCESS = 0;
	public static final int BUILD_FAILURE = 16;

	
	public BuildEvent(Object source, int objectID, boolean success, int factoryRC, JProgressBar progressBar)
	{
		// EventObject throws IllegalArgumentException on a null source, so a null source fails
		// here before any field is set.
		super(source);
		this.setSource(source);
		this.setObjectID(objectID);
		this.setSuccess(success);
		this.setFactoryRC(factoryRC);
		this.setProgressBar(progressBar);
	}
	
	// Getters and setters for all attributes of this Event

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
	
	public int getFactoryRC() {
		return RC;
	}
	
	public void setFactoryRC(int factoryRC) {
		RC = factoryRC;
	}

	public JProgressBar getProgressBar() {
		return progressBar;
	}
	
	public void setProgressBar(JProgressBar bar) {
		progressBar = bar;
	}	
}
