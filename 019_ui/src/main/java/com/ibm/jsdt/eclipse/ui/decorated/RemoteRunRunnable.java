package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.tivoli.remoteaccess.ProgramOutput;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Used to setup a command execution against a remote host.
 */
public class RemoteRunRunnable implements IRunnableWithProgress {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright IBM Corporation 2008, 2009."; //$NON-NLS-1$

    /**
     * returnCode stays -1 and the output fields stay unset when no ProgramOutput is received.
     */
    private String command;
    private int returnCode = -1;
    private int timeOut;
    private String error;
    private String stdOutMsg;
    private String stdErrorMsg;
    private boolean isTimeoutExpired = false;
    private RemoteAccess remoteAccess;
    private boolean failOnError = false;

    /**
     * Basic constructor.
     * @param ra
     * @param cmd
     * @param timeout
     * @param failOnError
     */
    public RemoteRunRunnable(RemoteAccess ra, String cmd, int timeout, boolean failOnError) {
        setRemoteAccess(ra);
        setCommand(cmd);
        setTimeOut(timeout);
        setFailOnError(failOnError);
    }

    /**
     * A convenience wrapper for IRunnableWithProgress.
     * @param container
     */
    public void run(IRunnableContext container) {

        // Only the error is reset. Return code, output and the timeout flag keep values from an
        // earlier run until a new ProgramOutput replaces them.
        setError(null);

        try {
            // Forked and cancelable. Anything thrown out of run is logged and turned into the
            // generic execution error.
            container.run(true, true, this);
        } catch (Exception e) {
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            setError(UiPlugin.getResourceString("remote_run_runnable_unknown_execution_error",new String[] { getCommand() })); //$NON-NLS-1$
        }
    }

    /**
     * Execute the command.
     * @param monitor
     * @throws InvocationTargetException thrown if the run command fails
     * @throws InterruptedException thrown if it is interrupted by another thread
     * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        monitor.beginTask("",IProgressMonitor.UNKNOWN);     //$NON-NLS-1$

        ProgramOutput po;
        RemoteAccess ra = null;

        try {
            // work on a copy of the accessor
            ra = (RemoteAccess)getRemoteAccess().clone();
            ra.beginSession();

            // timeOut is passed straight through, and isTimeoutExpired below reports whether it
            // ran out.
            po = ra.run(getCommand(), getTimeOut());

            // A null result leaves the previous values in place.
            if (po != null) {
                setReturnCode(po.getReturnCode());

                setIsTimeoutExpired(po.isTimeoutExpired());

                setStdOut(po.getStdout());
                setStdError(po.getStderr());
            }
        } catch (ConnectException e) {
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            setError(UiPlugin.format("remote_run_runnable_unknown_connection_error",  new String[] { getCommand() })); //$NON-NLS-1$
        } catch (FileNotFoundException e) {
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            setError(UiPlugin.format("webapp_remote_runnable_exist_error",  new String[] { getCommand() })); //$NON-NLS-1$
        } catch (Exception e) {
            // Any other failure, including one from clone or beginSession, gets the generic
            // execution message.
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            setError(UiPlugin.getResourceString("remote_run_runnable_unknown_execution_error",new String[] { getCommand() })); //$NON-NLS-1$
        } finally {
            monitor.done();
        }

        // With failOnError, any error marks the monitor cancelled for the caller to see.
        if (shouldFailOnError() && (getError() != null)) {
            monitor.setCanceled(true);
        }

        if (monitor.isCanceled()) {
            monitor.subTask(UiPlugin.getResourceString("webapp_remote_runnable_removing_files")); //$NON-NLS-1$
        }

        // We weren't given this remoteAccess instance, so we must close it
        if (ra != null) {
            // Also runs after a failed beginSession, since ra is assigned before it. An exception
            // from endSession is not caught and leaves run.
            ra.endSession();
        }
    }

    /**
     * @param remoteAccess the remoteAccess to set
     */
    private void setRemoteAccess(RemoteAccess remoteAccess) {
        this.remoteAccess = remoteAccess;
    }

    /**
     * @return the remoteAccess
     */
    private RemoteAccess getRemoteAccess() {
        return remoteAccess;
    }

    /**
     * @param cmd
     */
    private void setCommand(String cmd) {
        command = cmd;
    }

    /**
     * @return cmd
     */
    private String getCommand() {
        return command;
    }


    /**
     * @param time
     */
    private void setTimeOut(int time) {
        timeOut = time;
    }

    /**
     * @return time
     */
    private int getTimeOut() {
        return timeOut;
    }

    /**
     * @param error the error to set
     */
    private void setError(String error) {
        this.error = error;
    }

    /**
     * @return the error
     */
    public String getError() {
        return error;
    }

    /**
     * @param rc
     */
    private void setReturnCode(int rc) {
        returnCode = rc;
    }

    /**
     * @return rc
     */
    public int getReturnCode() {
        return returnCode;
    }


    /**
     * @param msg the standard output of the command
     */
    private void setStdOut(String msg) {
        stdOutMsg = msg;
    }

    /**
     * @return the stdout
     */
    public String getStdOut() {
        return stdOutMsg;
    }

    /**
     * @param msg the standard error of the command
     */
    private void setStdError(String msg) {
        stdErrorMsg = msg;
    }

    /**
     * @return the stderr
     */
    public String getStdError() {
        return stdErrorMsg;
    }

    /**
     * @param expired whether the timeout expired before the command finished
     */
    private void setIsTimeoutExpired(boolean expired) {
        isTimeoutExpired = expired;
    }

    /**
     * @return isTimeoutExpired
     */
    public boolean isTimeoutExpired() {
        return isTimeoutExpired;
    }

    /**
     * Convenience method.
     * @param failOnError
     */
    private void setFailOnError(boolean failOnError) {
        this.failOnError = failOnError;
    }

    /**
     * Convenience method.
     * @return whether to cancel on an error
     */
    private boolean shouldFailOnError() {
        return failOnError;
    }

}
