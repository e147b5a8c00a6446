package com.ibm.jsdt.facade;

/**
 * Checked exception that holds the task or task group id, the option name and the value of a task option change that is not allowed, and a message.
 */
public class InvalidTaskOptionException extends Exception {

    private String id;
    private String option;
    private String value;
    private String errorMessage;

    protected InvalidTaskOptionException(String id, String option, String value, String errorMessage) {
        super(errorMessage);
        this.id = id;
        this.option = option;
        this.value = value;
        this.errorMessage = errorMessage;
    }

    /**
     * @return the error message of this exception
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return the task or task group id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the option name
     */
    public String getOption() {
        return option;
    }

    /**
     * @return the value that was refused
     */
    public String getValue() {
        return value;
    }
}
