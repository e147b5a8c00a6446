package com.ibm.jsdt.facade;

/**
 * Checked exception that holds the id of an application that was not found in the solution and a message.
 */
public class ApplicationObjectNotFoundException extends Exception {

    private String id;
    private String errorMessage;

    protected ApplicationObjectNotFoundException(String id, String errorMessage) {
        super(errorMessage);
        this.id = id;
        this.errorMessage = errorMessage;
    }

    /**
     * @return the error message of this exception
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return the id of the application
     */
    public String getId() {
        return id;
    }
}
