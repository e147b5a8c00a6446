package com.ibm.jsdt.facade;

/**
 * Checked exception that holds a target host name that could not be registered and a message.
 */
public class InvalidHostnameException extends Exception {

    private String hostname;
    private String errorMessage;

    protected InvalidHostnameException(String hostname, String errorMessage) {
        super(errorMessage);
        this.hostname = hostname;
        this.errorMessage = errorMessage;
    }

    /**
     * @return the error message of this exception
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return the host name
     */
    public String getHostname() {
        return hostname;
    }
}
