package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

/**
 * <p>
 * This class validates the type of license in the launch wizard.
 * </p>
 * 
 */

public class LicenseTypeValidator extends StringValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	private SolutionLauncherExportModel model;

	/**
	 * Constructor.
	 * 
	 * @param model
	 */
	public LicenseTypeValidator(SolutionLauncherExportModel model) {

		this.model = model;
	}

	/**
	 * Overrides superclass method.
	 * 
	 * @see com.ibm.eec.fef.core.models.StringValidator#validate(String)
	 */
	@Override
	public boolean validate(String data) {
		boolean valid = false;

		// With no license included, any type, even empty, passes.
		if (!model.getBoolean("includeLicense")) { //$NON-NLS-1$
			valid = true;
		} else if (data == null || data.equals("")) { //$NON-NLS-1$
			setErrorMessage(MainPlugin.getDefault().getResourceString(
					"model_launcher_license_type_error")); //$NON-NLS-1$
			// The value is not trimmed, so whitespace reaches the unknown-type branch with
			// severity 1 instead.
			setSeverity(0);
		} else if (data.equals("LICR") || //$NON-NLS-1$
				data.equals("TEXT") || //$NON-NLS-1$
				data.equals("HTML") || //$NON-NLS-1$
				data.equals("TEXT/HTML")) { //$NON-NLS-1$
			// Exactly four case-sensitive types are accepted; only LICR also needs at least one
			// LICR file in the model.
			if (data.equals("LICR")) { //$NON-NLS-1$
				// if LICR, require at least one LICR file
				if (!model.hasLICRFiles()) {
					setErrorMessage(MainPlugin
							.getDefault()
							.getResourceString(
									"model_launcher_license_type_no_licr_files_error")); //$NON-NLS-1$
					setSeverity(1);
				} else {
					valid = true;
				}
			} else {
				valid = true;
			}
		} else {
			setErrorMessage(MainPlugin.getDefault().format(
					"model_launcher_license_type_invalid_error",
					new String[] { data }));
			setSeverity(1);
		}

		return valid;
	}

}
