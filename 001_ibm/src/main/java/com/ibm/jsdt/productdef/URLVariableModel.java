package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.Ipv6Utils;
import com.ibm.jsdt.common.ResourceStringManager;

import java.util.Locale;

/**
 * This class represents the URL variable type
 */
public class URLVariableModel extends StringVariableModel {

	/**
	 * Constructor.
	 * 
	 * @param id String id of the variable model.
	 * @param res String resource bundle name of the variable model.
	 */
	public URLVariableModel(String id, String res) {
		super(id, res);
	}
	
	/**
	 * Validates the specified value.
	 * 
	 * @param value Object containing the value to validate.
	 * @param locale Locale.
	 * @return String error message if an error occured during evaluation, null otherwise.
	 *
	 */
	@Override()
	protected String doValidate(Object value, Locale locale) {
		// The value must be a non-null String.
		String sValue = (String)value;
		String errorMsg = null;
		
		// An empty value is an error only when required. Otherwise it passes with no message.
		if (sValue.equals("") && this.isValueRequired()) {
			errorMsg = ResourceStringManager.getResourceString("Missing_value", "com.ibm.jsdt.main.MainManagerNLS", new String[] {"{0}"});
		}

		// A non-empty value replaces any earlier message with the URL check's result.
		if (!sValue.equals("")) {
			// Check the value for correctness.
			errorMsg = Ipv6Utils.validateURL(sValue);
		}
	
		return errorMsg;
	}
}
