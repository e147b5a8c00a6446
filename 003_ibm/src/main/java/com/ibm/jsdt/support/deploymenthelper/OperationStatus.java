package com.ibm.jsdt.support.deploymenthelper;

/**
 * The outcome of a DeploymentHelper operation: severity 0 when it succeeded, -1 when it failed,
 * with the exception that made it fail, if any.
 */
public class OperationStatus {
    private int severity;
    private Exception exception;

    public boolean isOK() {
        return severity == 0;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
