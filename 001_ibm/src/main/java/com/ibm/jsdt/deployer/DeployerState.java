package com.ibm.jsdt.deployer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * The DeployerState class is the model for the state of the execution of
 * tasks for the Deployer.
 */
public class DeployerState implements Serializable {
	/** copyright statement */
	private static final String copyright = "(C) Copyright Example Vendor 2003, 2004. ";
	/**
	 * The fixed ID keeps stored states readable while field changes stay compatible.
	 */
	private static final long serialVersionUID = 1828101242528757770L;
	/* index in the task vector of task where last task/sequence of tasks were */
	/*  run from                                                               */
	private int taskIndex;

	/* the actionCommand that should be issued to resume a task/sequence       */
	private String resumeActionCommand;

	
	/** a list of the identifiers of the tasks that should be run */
	private ArrayList taskIdentifiers;

	/** the identifier of the task ID which the remote engine is currently working on. Used
	 * to track progress on the current task.
	 */
	private String currentTaskId;

	/** used to keep track of where the remote engine is in running a given task
	 */
	private Map statusMap;


	/** 
	 * Constructor.
	 */
	public DeployerState() {
		resumeActionCommand = null;
		// -1 means no task index is set; clear() returns to this value.
		taskIndex = -1;
	}

	/* 
	 * Set the index of the task at which we should resume the next execution of tasks.
	 */
	public void setTaskIndex(int _taskIndex) {
		taskIndex = _taskIndex;
	}
	
	/* 
	 * Get the index of the task at which we should resume the next execution of tasks.
	 */
	public int getTaskIndex() {
		return this.taskIndex;
	}
	
	/* 
	 * Set the actionCommand that is used to resume a stopped execution of tasks.
	 */
	public void setResumeActionCommand(String _resumeAction){
	    resumeActionCommand = _resumeAction;
	}
	
	/**
	 * This will return the actionCommand that should be used to resume a stopped execution
	 * of tasks.
	 */
	public String getResumeActionCommand(){
	    return resumeActionCommand;
	}	

	/**
	 * Set the list of Task identifiers that should be run
	 */
	public void setTaskIdentifiers(ArrayList _taskIdentifiers) {
		// Keeps the caller's list, not a copy.
		taskIdentifiers = _taskIdentifiers;
	}
	
	/**
	 * Get the list of Task identifiers that should be run
	 */
	public ArrayList getTaskIdentifiers() {
		// Null before setTaskIdentifiers() is called and after clear().
		return taskIdentifiers;
	}

	/**
	 * Set the current task identifier that is being worked on by the remote engine.
	 */
	public void setCurrentTaskId(String _currentTaskId) {
		currentTaskId = _currentTaskId;
	}

	/**
	 * Get the current task identifier that is being worked on by the remote engine.
	 */
	public String getCurrentTaskId() {
		return currentTaskId;
	}

	/**
	 * Set the status map used to keep track of progress on the current task
	 */
	public void setStatusMap(Map _statusMap) {
		statusMap = _statusMap;
	}

	/**
	 * Get the status map used to keep track of progress on the current task
	 */
	public Map getStatusMap() {
		return statusMap;
	}

	/**
	 * This will clear the state of the execution of tasks/sequences held by this
	 * object.
	 */
	public void clear() {
		// Resets only the identifiers, index and resume command. currentTaskId and statusMap keep
		// their values.
		taskIdentifiers = null;
		setTaskIndex(-1);
		setResumeActionCommand(null);
	}
}
