package com.ibm.jsdt.productdef;

/**
 * CustomValidator
 * 
 * This interface defines the one method that Custom Validator implementors must provide, the implementation
 * of the validate method that is passed an Object to validate.
 *
 */
@SuppressWarnings("all")
public interface CustomValidator
{
    /**
     * The result is a String return code; this interface does not fix which codes mean success.
     */
    public static final String copyright = "(C) Copyright Acme Software 1999, 2005.";

    /**
     * 
     * Performs a validation of the specified value.
     * 
     * @param value Object:  value to validate.
     * 
     * @return String:  return code indicating the result of the validation.
     * 
     */  
    public String validate(Object value);
}
