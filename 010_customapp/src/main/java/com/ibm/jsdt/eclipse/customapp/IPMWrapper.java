package com.ibm.jsdt.eclipse.customapp;

/**
 * Wrapper for progress reporting and logging operations.
 * 
 */
public interface IPMWrapper {
    /** The copyright. */
    public static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * ERROR status
     */
    public static final int ERROR = 1;

    /**
     * WARNING status
     */
    public static final int WARNING = 2;

    /**
     * INFO status
     */
    public static final int INFO = 3;

    /**
     * UNKNOWN status
     */
    public static final int UNKNOWN = -1;

    /** Begins a task with the given name and amount of work. */
    public void beginTask(String name, int work);

    /** Marks the current task as done. */
    public void done();

    /** Reports an amount of internal work. */
    public void internalWorked(double work);

    /** Returns whether the operation was canceled. */
    public boolean isCanceled();

    /** Sets the canceled state. */
    public void setCanceled(boolean value);

    /** Sets the task name. */
    public void setTaskName(String name);

    /** Sets the sub task name. */
    public void subTask(String name);

    /** Reports an amount of work done. */
    public void worked(int work);

    /** Wrapper for logging message. */
    public void log(String message, Exception e, int logMode);
}
