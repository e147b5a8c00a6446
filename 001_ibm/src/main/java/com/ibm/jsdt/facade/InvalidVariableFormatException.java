package com.ibm.jsdt.facade;

/**
 * Checked exception that holds a variable key that is not of the form taskID.applicationID.variableName, and a message.
 */
public class InvalidVariableFormatException extends Exception {

    private String key;
    private String errorMessage;

    protected InvalidVariableFormatException(String key, String errorMessage) {
        super(errorMessage);
        this.key = key;
        this.errorMessage = errorMessage;
    }

    /**
     * @return the error message of this exception
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }
}
