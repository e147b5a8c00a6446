package com.ibm.jsdt.facade;

/**
 * Checked exception that holds a variable, by its short id and its fully qualified id, the value that failed validation, and a message.
 */
public class InvalidVariableValueException extends Exception {

    private String id;
    private String fullyQualifiedID;
    private String value;
    private String errorMessage;

    protected InvalidVariableValueException(String id, String fullyQualifiedID, String value, String errorMessage) {
        super(errorMessage);
        this.id = id;
        this.fullyQualifiedID = fullyQualifiedID;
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
     * @return the short variable id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the fully qualified variable id
     */
    public String getFullyQualifiedID() {
        return fullyQualifiedID;
    }

    /**
     * @return the value that failed validation
     */
    public String getValue() {
        return value;
    }
}
