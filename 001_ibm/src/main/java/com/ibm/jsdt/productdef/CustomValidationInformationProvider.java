package com.ibm.jsdt.productdef;

/**
 * CustomValidationInformationProvider
 * 
 * This interface defines the one method that Custom validationInformationProvider implementors must provide,
 * the implementation of the getValidationRulesMessage method.
 *
 */
@SuppressWarnings("all")
public interface CustomValidationInformationProvider {
    /**
     * The message is passed as Object, so each implementor decides which types it accepts.
     */
    public static final String copyright = "(C) Copyright Acme Software 2005.";

    /**
     * Get the message that describes the rules of validation.
     */
    public String getValidationRulesMessage(Object message);
}
