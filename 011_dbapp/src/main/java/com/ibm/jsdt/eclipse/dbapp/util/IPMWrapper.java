package com.ibm.jsdt.eclipse.dbapp.util;

/**
 * Interface to abstract some of the operations that we use a PM for.
 */
public interface IPMWrapper {

    static final String  copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Set the severity to be an error message.
     */
    public static final int ERROR = 1;

    /**
     * Set the severity to be a warning message.
     */
    public static final int WARNING = 2;

    /**
     * Set the severity to be an information message.
     */
    public static final int INFO = 3;

    /**
     * Set the severity to be an unknown message.
     */
    public static final int UNKNOWN = -1;

    /**
     * Logs a message.
     *
     * @param message the message to log.
     * @param t the associated {@link Exception}.
     * @param severity the severity of the message.<br/>
     * One of:<br/>
     * <ul><li>IPMWrapper.ERROR</li>
     * <li>IPMWrapper.WARNING</li>
     * <li>IPMWrapper.INFO</li>
     * <li>IPMWrapper.UNKNOWN </li>
     * </ul>
     */
    public void log( String message, Exception t, int severity );

    /**
     * Notifies this progress monitor that a task with the given name and total
     * amount of work has begun.
     * See {@link IProgressMonitor#beginTask}
     *
     * @param name the name (or description) of the task
     * @param totalWork the total number of work units into which the task is decomposed, or <code>IProgressMonitor.UNKNOWN</code> if the total work amount is unknown
     */
    public void beginTask(String name, int totalWork);

    /**
     * Notifies this progress monitor that the work is done.
     * See {@link IProgressMonitor#done} for a complete description of the intended semantics.
     */
    public void done();

    /**
     * Internal method to handle scaling correctly.
     *
     * See {@link IProgressMonitor#internalWorked}
     *
     * @param work a non-negative amount of work done in fractional units
     */
    public void internalWorked(double work);

    /**
     * Returns whether cancelation of current operation has been requested.
     * Long-running operations should poll to see if cancelation
     * has been requested.
     * See {@link IProgressMonitor#isCanceled}
     *
     * @return <code>true</code> if cancellation has been requested,
     *    * and <code>false</code> otherwise
     */
    public boolean isCanceled();

    /**
     * Sets the cancel state to the given value.
     * See {@link IProgressMonitor#setCanceled}
     *
     * @param value <code>true</code> indicates that cancel has been requested,
     *    * and <code>false</code> indicates that cancel has not been requested
     */
    public void setCanceled(boolean value);

    /**
     * Sets the task name to the given value. This method is used to
     * restore the task label after a nested operation was executed.
     * Normally there is no need for clients to call this method.
     * See {@link IProgressMonitor#setTaskName}
     *
     * @param name the name (or description) of the task
     */
    public void setTaskName(String name);

    /**
     * Notifies this progress monitor that a subtask
     * of the main task is currently being executed.
     * See {@link IProgressMonitor#subTask}
     *
     * @param name the name (or description) of the subtask
     */
    public void subTask(String name);

    /**
     * Notifies this progress monitor that a specified amount of unit-less work
     * has been completed.
     * See {@link IProgressMonitor#worked}
     *
     * @param work a non-negative amount of work done in some unit-less units
     */
    public void worked(int work);

}
