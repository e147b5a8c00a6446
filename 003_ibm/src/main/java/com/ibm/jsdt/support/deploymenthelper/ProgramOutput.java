package com.ibm.jsdt.support.deploymenthelper;

/**
 * The result of a command run by DeploymentHelper.executeCommand: the command line, its standard
 * output and error, its return code, and the exception that stopped it, if any.
 */
public class ProgramOutput {
    private String commandLine;
    private String stdOut;
    private String stdErr;
    private int returnCode;
    private Exception exception;

    public String getCommandLine() {
        return commandLine;
    }

    public void setCommandLine(String commandLine) {
        this.commandLine = commandLine;
    }

    public String getStdOut() {
        return stdOut;
    }

    public void setStdOut(String stdOut) {
        this.stdOut = stdOut;
    }

    public String getStdErr() {
        return stdErr;
    }

    public void setStdErr(String stdErr) {
        this.stdErr = stdErr;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
