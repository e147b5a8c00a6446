package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.util.OperationRejectedException;
import com.installshield.util.ProcessExec;
import com.installshield.wizard.AsynchronousWizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * This class shows a progress bar as it is executing.
 */
public class GenericExecActionUI extends AsynchronousWizardAction implements Runnable {

    /** Status values read from the status log. */
    private static final String FAILED = "FAILED"; //$NON-NLS-1$
    /**
     * Status read from the first line of the status log. FAILED is also the default when no log is
     * read.
     */
    private static final String SUCCESS = "SUCCESS"; //$NON-NLS-1$

    /** Command to execute. */
    private String execCommand = null;

    /** Return code from exit status. */
    private int returnCode = 0;

    /** Parameters to send to the command */
    private String[] arguments = new String[0];

    /** Description. */
    private String description = ""; //$NON-NLS-1$

    /** The processexec used for the current exec command. */
    private ProcessExec processExec = null;

    /** Elapsed time (in seconds) before incrementing percent complete. */
    private int secondsPerIncrement = 0;

    /** Percentage (from 0 to 100) where we will switch units. */
    private int percentMilestone = 0;

    /** Last time in system milliseconds when progress was incremented. */
    private long lastTime = 0;
    
    /** Use Return Status From Log? */
    private boolean checkReturnStatusFromLog = false;
    
    /** Returns Status From Log. */
    private String returnStatusFromLog = FAILED;
    
    /** Status log file path to read installer return status */
    private String statusLogFilePath = "$D(temp)/IRU_Status.log"; //$NON-NLS-1$
    
    /** Path of log file where more information for failure can be found */
    private String logFilePathForMoreInfo = ""; //$NON-NLS-1$

    /**
     * Getter for the arguments.
     */
    public String[] getArguments() {
        return arguments;
    }

    /**
     * Setter for the arguments.
     *
     * @param _arguments
     */
    public void setArguments(String[] _arguments) {
        arguments = _arguments;
    }

    /**
     * Setter for the command.
     *
     * @param _execCommand
     */
    public void setExecCommand(String _execCommand) {
        execCommand = _execCommand;
    }

    /**
     * Getter for the command.
     *
     * @return the command to execute
     */
    public String getExecCommand() {
        return execCommand;
    }

    /**
     * Setter for returnCode.
     *
     * @param _returnCode
     */
    private void setReturnCode(int _returnCode) {
        returnCode = _returnCode;
    }

    /**
     * Getter for _returnCode.
     *
     * @return returnCode
     */
    public int getReturnCode() {
        return returnCode;
    }
    
    /**
     * Setter for checkReturnStatusFromLog.
     *
     * @param _checkReturnStatusFromLog
     */
    public void setCheckReturnStatusFromLog(boolean _checkReturnStatusFromLog) {
        checkReturnStatusFromLog = _checkReturnStatusFromLog;
    }

    /**
     * Getter for checkReturnStatusFromLog.
     *
     * @return checkReturnStatusFromLog
     */
    public boolean getCheckReturnStatusFromLog() {
        return checkReturnStatusFromLog;
    }
    
    /**
     * Setter for returnStatusFromLog.
     *
     * @param _returnStatusFromLog
     */
    private void setReturnStatusFromLog(String _returnStatusFromLog) {
        returnStatusFromLog = _returnStatusFromLog;
    }

    /**
     * Getter for returnStatusFromLog.
     *
     * @return returnStatusFromLog
     */
    public String getReturnStatusFromLog() {
        return returnStatusFromLog;
    }
    
    /**
     * Setter for statusLogFilePath.
     *
     * @param _statusLogFilePath
     */
    public void setStatusLogFilePath(String _statusLogFilePath) {
        statusLogFilePath = _statusLogFilePath;
    }

    /**
     * Getter for statusLogFilePath.
     *
     * @return statusLogFilePath
     */
    public String getStatusLogFilePath() {
        return statusLogFilePath;
    }
    
    /**
     * Setter for logFilePathForMoreInfo.
     *
     * @param _logFilePathForMoreInfo
     */
    private void setLogFilePathForMoreInfo(String _logFilePathForMoreInfo) {
        logFilePathForMoreInfo = _logFilePathForMoreInfo;
    }

    /**
     * Getter for logFilePathForMoreInfo.
     *
     * @return logFilePathForMoreInfo
     */
    public String getLogFilePathForMoreInfo() {
        return logFilePathForMoreInfo;
    }
    

    /*
     * @see com.installshield.wizard.WizardBean#execute(WizardBeanEvent)
     */
    public void execute(WizardBeanEvent evt) {
        // Make sure the description is resolved
        getState().setStatusDescription(resolveString(description));

        // Start the progress filler
        resetProgress();

        // Delete the status log file
        File statusLogFile = new File(resolveString(getStatusLogFilePath()));
        // Removing the previous status log keeps a stale file from being read as this run's
        // result. A failed delete is ignored.
        statusLogFile.delete();
        // Execute the command within a new thread (possibly a long time)
        Thread thread = new Thread(this);
        thread.setPriority(Thread.NORM_PRIORITY);
        // The command runs on its own thread while this wizard thread polls it and moves the
        // progress bar.
        thread.start();

        // Keep the wizard thread alive until the process reports status 2 or 3, or the runner
        // thread ends without having created a process
        while ((processExec == null) ? thread.isAlive() : ((processExec.getStatus() != 2) && (processExec.getStatus() != 3))) {
            try {
                Thread.sleep(250);
            }
            catch (InterruptedException e) {
                // An interrupt while waiting is turned into an Error, which ends execute().
                throw new Error();
            }

            // Update the progress to reflect that we're still running
            incrementProgress();
        }

        // Report progress complete, all done
        if (!getState().isCanceled()) {
            // A canceled run is not shown as complete.
            getState().setPercentComplete(100);
        }
        
        // Execution result
        setReturnCode((processExec != null) ? processExec.getExitCode() : 1);
        if(getCheckReturnStatusFromLog()) {
            // The log status is separate from the exit code. If the file is missing, it is
            // FAILED.
            determineStatusFromLog(); 
        }

        // cleanup when done
        processExec = null;
    }

    /**
     * Reads the return status and the path of the log file for more information from the status log.
     */
    private void determineStatusFromLog() {
        // Return status from log file. If log file does not exist or
        // if reading from log file throws exception, then the default status
        // returned is FAILED
        setReturnStatusFromLog(FAILED);
        try {
            File statusLogFile = new File(resolveString(getStatusLogFilePath()));
            if(statusLogFile.exists()) {
                // Read content from log file 
                BufferedReader br = null;
                br = new BufferedReader(new FileReader(statusLogFile)); 
                // First line contains status
                String statusLine = br.readLine();
                if(statusLine != null) {
                    // Set return status
                    int index = statusLine.indexOf(SUCCESS); 
                    if(index != -1) {
                        setReturnStatusFromLog(SUCCESS);
                    }
                    else {
                        setReturnStatusFromLog(FAILED);
                    }
                    
                    // Read second line
                    String logFilePathLine = br.readLine();
                    if(logFilePathLine != null) {
                        // The path is everything after the first '=', for example
                        // "LogFile=install.log" gives "install.log". A line without '=' leaves the
                        // path unchanged.
                        index = logFilePathLine.indexOf("="); //$NON-NLS-1$
                        if(index != -1) {
                            setLogFilePathForMoreInfo(logFilePathLine.substring(index+1, logFilePathLine.length()));
                        }
                    }
                }
                br.close();
            }    
        } catch(Exception e) {
            logEvent(this, "err", e);
        } 
    }
    
    /**
     * Setup the progress filler.
     */
    private void resetProgress() {
        // Setup the percent filler with a first milestone at 33%; the seconds per increment double at each milestone
        secondsPerIncrement = 1;
        // Starting from milestone 33 with one second per step, milestones advance 33, 66, 83, 91,
        // 95, 97, 98, 99. Seconds per step go 1, 2, 4, 8, 16, 32, 64, 128, so progress keeps
        // moving but slows down for long runs.
        percentMilestone = 33;
        lastTime = System.currentTimeMillis();

        // Set percent complete to 0; progress is then incremented up to 99% while the process runs
        getState().setPercentComplete(0);
    }

    /**
     * Incrementally increases the percentage complete so the progress meter shows something useful. This policy is to increment the progress by
     * one percent per second at first, doubling the seconds per increment each time a milestone is passed. We stop at 99%; the last
     * percent is set when the process has completed.
     */
    private void incrementProgress() {
        // Progress stops at 99; only execute() sets 100, once the process has finished.
        if (getState().getPercentComplete() < 99) {
            if (getState().getPercentComplete() >= percentMilestone) {
                // Percentage has passed the milestone. Move the milestone halfway
                // from the current milestone to 100%.
                percentMilestone += Math.floor((100 - percentMilestone) / 2);
                secondsPerIncrement *= 2;
            }
            // Elapsed time is counted in whole seconds since the last step. lastTime is reset at
            // each step, so missed steps are never caught up.
            if ((System.currentTimeMillis() - lastTime) / 1000 >= secondsPerIncrement) {
                getState().incrementProgress(1);
                lastTime = System.currentTimeMillis();
            }
        }
    }

    /*
     * @see com.installshield.wizard.WizardAction#cancel()
     */
    public void cancel() throws OperationRejectedException {
        super.cancel();
        if (processExec != null) {
            // Destroying the process lets the polling loop in execute() see a final status and
            // return.
            processExec.destroy();
        }
    }

    /**
     * @return the ProcessExec to be executed
     */
    protected ProcessExec createProcessExec() {
        // Arguments are resolved when the process is created, not when they are set. Subclasses
        // may override this method to build a different argument array.
        String[] args = null; // may be different lengths so if you don't like it set it yourself in a subclass!

        // Process all the arguments from variables (if appropriate)
        String[] argsTemp = new String[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            argsTemp[i] = resolveString(arguments[i]);
        }

        args = argsTemp; // replace

        // get the filename to execute
        String fileName = resolveString(execCommand);

        // The field is assigned here as well as returned, so the polling loop can see it as soon
        // as it exists.
        processExec = new ProcessExec(fileName, args);

        return processExec;
    }

    /**
     * Execute the processExec and ignore failure.
     */
    private void executeProcess() {
        try {
            processExec = createProcessExec();
            processExec.executeProcess();
        }
        catch (Exception ex) {
            // Failures are only logged; processExec may still be null afterwards.
            logEvent(this, "err", ex);
        }
    }

    /*
     * @see com.installshield.wizard.service.ThreadRunner#getStatus()
     */
    public int getStatus() {
        // Reports 0 until a ProcessExec has been created.
        int result = 0;
        if (processExec != null) {
            result = processExec.getStatus();
        }
        return result;
    }

    /*
     * @see java.lang.Runnable#run()
     */
    public void run() {
        executeProcess();
    }
}
