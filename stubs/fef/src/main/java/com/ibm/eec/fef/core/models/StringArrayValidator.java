/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a validator of a list of values;
 * a single String is checked as a one-element array, null (not set) as a null array.
 */
package com.ibm.eec.fef.core.models;

public abstract class StringArrayValidator extends Validator {
    public abstract boolean validate(String[] values);

    @Override
    public boolean validate(Object value) {
        return value == null || value instanceof String[] ? validate((String[]) value) : validate(value.toString());
    }

    @Override
    public boolean validate(String value) {
        return validate(new String[] {value});
    }
}
