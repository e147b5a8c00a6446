/*
 * Declares a progress callback (task names, work units, cancellation) plus log(), whose severity
 * argument takes one of the int codes ERROR, WARNING, INFO or UNKNOWN declared here.
 */
package com.ibm.jsdt.eclipse.webapp.util;

/**
 * This pattern mimics the IProgressMonitor interface
 */
public interface IPMWrapper {
	
	static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	public static final int ERROR = 1;
	public static final int WARNING = 2;
	public static final int INFO = 3;
	public static final int UNKNOWN = -1;
	
	void log(String message, Exception e, int severity);
	
	void beginTask(String name, int totalWork);
	
	void done();
	
	void internalWorked(double work);
	
	boolean isCanceled();
	
	void setCanceled(boolean value);
	
	void setTaskName(String name);
	
	void subTask(String name);
	
	void worked(int work);

}
