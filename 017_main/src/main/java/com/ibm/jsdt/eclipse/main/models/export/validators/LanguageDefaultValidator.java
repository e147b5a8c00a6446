package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.util.Arrays;

/**
 * <p>
 * This class validates the language default in the launch wizard.
 * </p>
 * 
 */

public class LanguageDefaultValidator extends StringValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	private SolutionLauncherExportModel model;
	private boolean emptyIsValid;

	/**
	 * Constructor.
	 * 
	 * @param model
	 * @param emptyIsValid
	 */
	public LanguageDefaultValidator(SolutionLauncherExportModel model,
			boolean emptyIsValid) {

		this.model = model;
		this.emptyIsValid = emptyIsValid;
	}

	/**
	 * Overrides superclass method.
	 * 
	 * @see com.ibm.eec.fef.core.models.StringValidator#validate(String)
	 */
	@Override
	public boolean validate(String data) {
		// valid stays false unless a branch sets it; every failing branch records an error message
		// and severity.
		boolean valid = false;

		// an empty default language is valid if emptyIsValid was set to true
		// or if nothing that needs a language is exported, else return false
		// and display the error message
		if ((data == null || data.trim().equals(""))
				&& (emptyIsValid
						|| !(model.getBoolean("includeLicense")
						|| model.getBoolean("docFile")
						|| model.getBoolean("readmeFile")
						|| model.shouldExportBuiltinLaunchpad() || //$NON-NLS-1$
						model.shouldExportProjectLaunchpad()))) { //$NON-NLS-1$
			valid = true;
		} else if (data != null && !data.trim().equals("")) {
			// Emptiness is tested on the trimmed value but membership uses it untrimmed and
			// case-sensitive, so " xx " passes the empty check and fails here.
			if (!Arrays.asList(ConstantStrings.LOCALES).contains(data)) {
				// if value contains non-standard value, error
				String error = "";
				// Joins every supported locale with ", " for the message, e.g. entries a, b, c
				// give "a, b, c".
				for (int i = 0; i < ConstantStrings.LOCALES.length; i++) {
					if (i > 0) {
						error += ", ";
					}
					error += ConstantStrings.LOCALES[i];
				}
				setErrorMessage(MainPlugin.getDefault().format(
						"model_launcher_default_language_invalid_error",
						new String[] { error }));
				setSeverity(1);
				return valid;
			} else if ((model.getStringArray("languages") != null) && //$NON-NLS-1$
					(Arrays.asList(model.getStringArray("languages")).contains(data))) { //$NON-NLS-1$ 
				// The default must also appear in the chosen "languages" array; a null array
				// always falls through to the error below.
				valid = true;
			} else {
				// if value is not in languages array, error
				// return false
				setErrorMessage(MainPlugin.getDefault().getResourceString(
						"model_launcher_default_language_not_in_list_error")); //$NON-NLS-1$
				setSeverity(1);
			}
		} else {
			// return false
			setErrorMessage(MainPlugin.getDefault().getResourceString(
					"model_launcher_default_language_error")); //$NON-NLS-1$
			// Reached only when the value is empty, emptyIsValid is false and something needing a
			// language is exported; severity 0 marks a missing value.
			setSeverity(0);
		}

		return valid;
	}

}
