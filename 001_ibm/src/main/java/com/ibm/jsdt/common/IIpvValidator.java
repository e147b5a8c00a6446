package com.ibm.jsdt.common;

/**
 * IIpvValidator
 * Interface implemented by classes that provide validation of string values
 */
public interface IIpvValidator {

    /**
     * Interface fields are implicitly public static final, so every implementor inherits this
     * constant.
     */
    static final String copyright = "(C) Copyright Sample Vendor 2007.";

    /**
     * validate performs the actual validation.  Implementors should put their
     * validation code here.
     * @param validationString String value to validate
     * @return String error message, if the implementor provides one
     */
    public String validate(String validationString);

    /**
     * getErrorKey
     *
     * Returns the error message key that can be resolved using errorsReader.getString().
     *
     * @return String messageKey - Key for looking up the error message in errors.properties
     */
    public String getErrorKey();

    /**
     * getErrorTokens
     *
     * Returns a string array that contains all of the error tokens that will be used
     * in the error message.  This allows the tokens to be populated using
     * MessageFormat.format(messageString, errorTokenArray).  It can be defined as
     * empty - i.e. String[] errorArray = {};
     *
     * @return String[] - Tokens to insert into the error message
     */
    public String[] getErrorTokens();
}
