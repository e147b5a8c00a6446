/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a validator whose subclasses check
 * the value themselves in validate(String).
 */
package com.ibm.eec.fef.core.models;

public abstract class StringValidator extends Validator {
    @Override
    public abstract boolean validate(String value);
}
