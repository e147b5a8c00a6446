package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringArrayValidator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.util.Arrays;

/**
 * <p>
 * This class validates the languages in the launch wizard.
 * </p>
 * 
 */

public class LanguagesValidator extends StringArrayValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	private SolutionLauncherExportModel model;
	private boolean emptyIsValid;

	/**
	 * Constructor.
	 * 
	 * @param model
	 * @param emptyIsValid
	 */
	public LanguagesValidator(SolutionLauncherExportModel model,
			boolean emptyIsValid) {

		this.model = model;
		this.emptyIsValid = emptyIsValid;
	}

	/**
	 * Overrides superclass method.
	 * 
	 * @see com.ibm.eec.fef.core.models.StringArrayValidator#validate(String[])
	 */
	public boolean validate(String[] data) {
		// valid stays false unless a branch sets it; failing branches record a message and
		// severity.
		boolean valid = false;

		// an empty list of languages is valid if emptyIsValid was set to true
		// or if nothing that needs a language is exported, else return false
		// and display the error message
		if ((data == null || data.length == 0)
				&& (emptyIsValid
						|| !(model.getBoolean("includeLicense")
						|| model.getBoolean("docFile")
						|| model.getBoolean("readmeFile")
						|| model.shouldExportBuiltinLaunchpad() || model.shouldExportProjectLaunchpad()))) { //$NON-NLS-1$ //$NON-NLS-2$
			valid = true;
		} else if (data == null || data.length == 0) {
			// return false
			setErrorMessage(MainPlugin.getDefault().getResourceString(
					"model_launcher_language_error")); //$NON-NLS-1$
			// Reached only for an empty list when a language is required; severity 0 marks a
			// missing value, 1 a wrong one.
			setSeverity(0);
		} else {
			// check each element in the array
			valid = true;
			// Stops at the first unsupported entry, so only that one is reported. Matching is
			// exact and case-sensitive; duplicate entries are accepted.
			for (int i = 0; valid && i < data.length; i++) {
				if (!Arrays.asList(ConstantStrings.LOCALES).contains(data[i])) {
					// if value contains non-standard value, error
					setErrorMessage(MainPlugin.getDefault().format(
							"model_launcher_language_invalid_error",
							new String[] { data[i] }));
					setSeverity(1);
					valid = false;
				}
			}
		}

		return valid;
	}

}
