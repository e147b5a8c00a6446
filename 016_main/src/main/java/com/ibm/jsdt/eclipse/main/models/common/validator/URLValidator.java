package com.ibm.jsdt.eclipse.main.models.common.validator;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.common.Ipv6Utils;

/**
 * Class for validating a URL.
 */
public class URLValidator extends Validator {

    /**
     * Constant for displaying IBM copyright message.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2009.";

    /**
     * Method that performs UI-specific validation on the string (should be overridden).  This
     * is executed after field level validation (min/max length, required, etc).
     * @param value value to be validated
     * @return whether or not the value is valid
     */
    protected boolean checkCustomValidation(String value) {

        // Call Ipv6Utils to do the heavy lifting
        setErrorMessage(Ipv6Utils.validateURL(value));
        // Ipv6Utils.validateURL returns null for a valid URL; any other text is kept as the error
        // message shown for this field.
        if (getErrorMessage() == null) {
            return true;
        } else {
            return false;
        }

    }

}
