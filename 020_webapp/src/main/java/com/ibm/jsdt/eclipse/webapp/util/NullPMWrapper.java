/*
 * Throws away every log message and progress report and keeps only the cancel flag, so work given
 * this wrapper can still be stopped through setCanceled and isCanceled.
 */
package com.ibm.jsdt.eclipse.webapp.util;

/**
 * An IPMWrapper that reports nowhere: for work whose progress and messages nobody shows.
 */
public class NullPMWrapper implements IPMWrapper {

    /**
     * Starts false, and only setCanceled changes it.
     */
    private boolean canceled;

    public void log(String message, Exception e, int severity) {
    }

    public void beginTask(String name, int totalWork) {
    }

    public void done() {
    }

    public void internalWorked(double work) {
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean value) {
        canceled = value;
    }

    public void setTaskName(String name) {
    }

    public void subTask(String name) {
    }

    public void worked(int work) {
    }
}
