/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef).
 */
package com.ibm.eec.fef.core.models;

public interface IValidator {
    boolean validate(Object value);

    String getErrorMessage();

    /** 1 for an error, 0 for a warning. */
    int getSeverity();
}
