package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringArrayValidator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * <p>
 * This class validates the encodings in the launch wizard.
 * </p>
 * 
 */

public class LicenseEncodingsValidator extends StringArrayValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	private SolutionLauncherExportModel model;

	/**
	 * Constructor.
	 * 
	 * @param model
	 */
	public LicenseEncodingsValidator(SolutionLauncherExportModel model) {

		this.model = model;
	}

	/**
	 * Overrides superclass method.
	 * 
	 * @see com.ibm.eec.fef.core.models.StringArrayValidator#validate(String[])
	 */
	public boolean validate(String[] data) {
		boolean valid = false;

		//if including the license and the type is not LICR, check the
		//encodings
		if (data == null || data.length == 0 || !model.getBoolean("includeLicense") //$NON-NLS-1$
				|| model.getString("licenseType").equals("LICR")) { //$NON-NLS-1$ //$NON-NLS-2$
			// When data is non-empty and includeLicense is true, licenseType is dereferenced, so
			// it must be non-null then.
			valid = true;
		} else {
			// check each element in the array
			valid = true;
			for (int i = 0; valid && i < data.length; i++) {
				// Each entry must be "locale=encoding" with a non-empty locale: "x" (no '=') and
				// "=x" ('=' at index 0) both fail.
				if (data[i].indexOf("=") < 1) { //$NON-NLS-1$
					// if no equals sign or locale missing, error
					setErrorMessage(MainPlugin.getDefault().format(
							"model_launcher_encoding_format_error",
							new String[] { data[i] }));
					setSeverity(1);
					valid = false;
				} else {
					// split drops trailing empty strings, so "L=" gives one token and reaches the
					// missing-encoding branch; "L=a=b" gives three and only "a" is checked.
					String[] tokens = data[i].split("="); //$NON-NLS-1$

					if (!Arrays.asList(ConstantStrings.LICENSE_LOCALES)
							.contains(tokens[0])) {
						// if locale is not supported, error
						valid = false;
						// Locales are joined with "," and no space, unlike the language messages.
						String error = ""; //$NON-NLS-1$
						for (int j = 0; j < ConstantStrings.LICENSE_LOCALES.length; j++) {
							if (j > 0) {
								error += ","; //$NON-NLS-1$
							}
							error += ConstantStrings.LICENSE_LOCALES[j];
						}
						setErrorMessage(MainPlugin.getDefault().format(
								"model_launcher_encoding_locale_error",
								new String[] { tokens[0], error }));
						setSeverity(1);
					} else if (tokens.length == 1) {
						// if no encoding provided, error
						String locale = ConstantStrings.LICENSE_LANGUAGE_LABELS[Arrays
								.asList(ConstantStrings.LICENSE_LOCALES)
								.indexOf(tokens[0])];
						// The label above is taken from LICENSE_LANGUAGE_LABELS at the locale's
						// index in LICENSE_LOCALES, so both arrays must stay the same length and
						// order.
						valid = false;
						setErrorMessage(MainPlugin.getDefault().format(
								"model_launcher_encoding_missing_error",
								new String[] { locale }));
						setSeverity(1);
					} else {
						// else check the encoding is valid
						try {
							// Charset.forName throws for unknown or illegal names; any exception
							// marks the entry invalid. valid is true on entry here, so false can
							// come only from the catch.
							Charset.forName(tokens[1]);
						} catch (Exception e) {
							valid = false;
						}

						if (!valid) {
							setErrorMessage(MainPlugin.getDefault().format(
									"model_launcher_encoding_encoding_error",
									new String[] { tokens[1] }));
							setSeverity(1);
						}
					}
				}
			}
		}

		return valid;
	}

}
