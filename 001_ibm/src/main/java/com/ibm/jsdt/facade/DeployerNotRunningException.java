package com.ibm.jsdt.facade;

/**
 * Checked exception thrown when a facade object is created while no deployment wizard or task file runs in this JVM.
 */
public class DeployerNotRunningException extends Exception {

    private String errorMessage;

    protected DeployerNotRunningException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    /**
     * @return the error message of this exception
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
