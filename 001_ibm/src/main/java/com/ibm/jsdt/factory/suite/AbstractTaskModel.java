package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.TaskManager;

/**
 * This class represents the containing data in a <code>&lt;task&gt;</code> 
 * element. The create task methods of the extending classes create a JSDT 
 * task based on the data.
 * 
 */
public abstract class AbstractTaskModel {

	private static final String copyright = "(C) Copyright Example Vendor 2003. ";

	protected static final String DASH = "-";

	/**
	 * One-based task position as shown to the user. InstallTaskModel subtracts one to index the
	 * task manager's list, so display number 3 selects element 2. It stays 0 when the no-argument
	 * constructor is used.
	 */
	private int displayTaskNumber;

	/**
	 * Both flags start false. Only this package and subclasses can change them, through the
	 * protected setters.
	 */
	private boolean isTaskOptional = false;

	private boolean isTaskSelected = false;

	/**
	 * Null means no log file. BuildTaskModel then leaves out the -logFileName argument altogether.
	 */
	private String logFileName = null;

	/**
	 * When true, BuildTaskModel appends -silent to the build arguments.
	 */
	private boolean isOutputSilent = false;

	private String solutionFileName;

	private String taskId;

	/**
	 * Constructor for a model with a <code>taskNumber</code>.
	 * 
	 * @param displayTaskNumber Task Number from the task element.
	 */
	public AbstractTaskModel( int displayTaskNumber ) {

		this.displayTaskNumber = displayTaskNumber;

	} // AbstractTaskModel()

	/**
	 * Constructor.
	 */
	public AbstractTaskModel() {

		super();

	} // AbstractTaskModel()

	/**
	 * Returns the displayTaskNumber.
	 * @return int
	 */
	public int getDisplayTaskNumber() {

		return displayTaskNumber;

	} // getDisplayTaskNumber()

	/**
	 * Creates a JSDT task based on the data in this model. A <code>TaskManager</code> is 
	 * passed in because a task usually needs to be created within the 
	 * context of a <code>TaskManager</code>.
	 * 
	 * @param taskManager The task manager to create the task for. 
	 * @return The completed task.
	 */
	abstract public JsdtTask createTaskFromModel( TaskManager taskManager );

	/**
	 * Set whether or not the user selected this task.
	 * 
	 * @param selected Whether the task is selected or not.
	 */
	protected void setTaskSelected( boolean selected ) {

		isTaskSelected = selected;

	} // setTaskSelected()

	/**
	 * Returns whether this task is selected or not.
	 * 
	 * @return Whether the task is selected or not.
	 */
	protected boolean isTaskSelected() {

		return isTaskSelected;

	} // isTaskSelected()

	/**
	 * Whether or not this task is optional; which dictates if it 
	 * can be turned off.
	 * 
	 * @param isTaskOptional The isTaskOptional to set.
	 */
	protected void setTaskOptional( boolean isTaskOptional ) {

		this.isTaskOptional = isTaskOptional;

	} // setTaskOptional()

	/**
	 * Returns whether or not this task is optional; which dictates if it 
	 * can be turned on/off.
	 * 
	 * @return The isTaskOptional.
	 */
	protected boolean isTaskOptional() {

		return isTaskOptional;

	} // isTaskOptional()

	/**
	 * Returns the string representing the name of the log file for the task.
	 * 
	 * @return Returns the logFileName.
	 */
	public String getLogFileName() {

		return logFileName;

	} // getLogFileName()

	/**
	 * Sets the log file name for the task.
	 * 
	 * @param logFileName The logFileName to set.
	 */
	public void setLogFileName( String logFileName ) {

		this.logFileName = logFileName;

	} // setLogFileName()

	/**
	 * Returns whether the output of the task should be sent to the console or not.
	 * 
	 * @return Returns the isOutputSilent.
	 */
	public boolean isOutputSilent() {

		return isOutputSilent;

	} // isOutputSilent()

	/**
	 * Sets whether output of the task should be sent to the console.
	 * 
	 * @param isOutputSilent The isOutputSilent to set.
	 */
	public void setOutputSilent( boolean isOutputSilent ) {

		this.isOutputSilent = isOutputSilent;

	} // setOutputSilent()

	/**
	 * Returns the solution file name for this task.
	 * 
	 * @return Returns the solutionFileName.
	 */
	public String getSolutionFileName() {

		return solutionFileName;

	} // getSolutionFileName()

	/**
	 * Sets the solution file name for this task.
	 * 
	 * @param solutionFileName The solutionFileName to set.
	 */
	public void setSolutionFileName( String solutionFileName ) {

		this.solutionFileName = solutionFileName;

	} // setSolutionFileName()

	/**
	 * @return Returns the taskId.
	 */
	public String getTaskId() {

		return taskId;

	} // getTaskId()

	/**
	 * @param taskId The taskId to set.
	 */
	public void setTaskId( String taskId ) {

		this.taskId = taskId;

	} // setTaskId

} // AbstractTaskModel
