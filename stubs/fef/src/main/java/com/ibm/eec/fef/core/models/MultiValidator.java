/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a value is valid when every one of
 * the validators passes it; the first failure gives the message and severity.
 */
package com.ibm.eec.fef.core.models;

public class MultiValidator extends Validator {
    private final Validator[] validators;

    public MultiValidator(Validator[] validators) {
        this.validators = validators;
    }

    @Override
    public boolean validate(String value) {
        for (Validator validator : validators) {
            if (!validator.validate(value)) {
                setErrorMessage(validator.getErrorMessage());
                setSeverity(validator.getSeverity());
                return false;
            }
        }
        return true;
    }
}
