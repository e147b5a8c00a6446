package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringArrayValidator;
import com.ibm.eec.fef.core.models.StringValidator;

/**
 * <p>
 * This class adapts a string validator to validate each element of a
 * string array.
 * </p>
 * 
 */

public class StringValidatorArrayAdapter extends StringArrayValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	private StringValidator validator;

	/**
	 * Constructor.
	 * 
	 */
	public StringValidatorArrayAdapter(StringValidator validator) {

		this.validator = validator;
	}

	/**
	 * Overrides superclass method.
	 * 
	 * @see com.ibm.eec.fef.core.models.StringArrayValidator#validate(String[])
	 */
	public boolean validate(String[] data) {
		// Stays true when every element passes.
		boolean valid = true;

		if (data != null && data.length != 0) {
			// iterate over the data array and return false if any validation
			// fails, otherwise return true
			for (int i = 0; valid && i < data.length; i++) {
				// Stops at the first failing element, whose message and severity are kept. After a
				// full pass they hold whatever the wrapped validator last set.
				valid = validator.validate(data[i]);
				setErrorMessage(validator.getErrorMessage());
				setSeverity(validator.getSeverity());
			}
		} else {
			// if null or empty, pass in null and return the result
			valid = validator.validate(null);
			setErrorMessage(validator.getErrorMessage());
			setSeverity(validator.getSeverity());
		}
		return valid;
	}

}
