package com.ibm.jsdt.productdef;

import java.util.Locale;

/**
 * CustomLocaleValidator
 * 
 * This interface defines the one method that Custom Validator implementors must provide, the implementation
 * of the validate method that is passed an Object to validate and the client's locale.
 *
 */
@SuppressWarnings("all")
public interface CustomLocaleValidator extends CustomValidator
{
    /**
     * Implementors also inherit validate(Object) from CustomValidator, so they must provide both
     * the plain and the locale-aware form.
     */
    public static final String copyright = "(C) Copyright Acme Software 2007.";
    
    /**
     * 
     * Performs a validation of the specified value.
     * 
     * @param value Object:  value to validate.
     * 
     * @param clientLocale Locale: the client's locale
     *                 
     * @return String:  return code indicating the result of the validation.
     * 
     */  
    public String validate(Object value, Locale clientLocale);
}
