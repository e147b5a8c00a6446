/*
 * Stand-in for the remote execution and access library: the result of a command run on a host.
 */
package com.ibm.tivoli.remoteaccess;

public class ProgramOutput {

    private final int returnCode;
    private final String stdout;
    private final String stderr;
    private final boolean timeoutExpired;

    public ProgramOutput(int returnCode, String stdout, String stderr, boolean timeoutExpired) {
        this.returnCode = returnCode;
        this.stdout = stdout;
        this.stderr = stderr;
        this.timeoutExpired = timeoutExpired;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getStdout() {
        return stdout;
    }

    public String getStderr() {
        return stderr;
    }

    public boolean isTimeoutExpired() {
        return timeoutExpired;
    }
}
