package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

/**
 * <p>
 * This class validates the include readme option in the launch wizard.
 * This is required to ensure that a readme file is provided if the launchpad
 * includes a readme link.
 * </p>
 *
 */

public class LaunchpadIncludeReadmeValidator extends StringValidator {
	
	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	private SolutionLauncherExportModel model;

	/**
	 * Constructor.
	 * 
	 * @param model
	 */
	public LaunchpadIncludeReadmeValidator(SolutionLauncherExportModel model) {

		this.model = model;
	}

	/**
	 * Overrides superclass method.
	 * 
	 * @see com.ibm.eec.fef.core.models.StringValidator#validate(String)
	 */
	@Override
	public boolean validate(String data) {
		// The data argument is not used; the result depends only on model state.
		boolean valid = false;

		// only validate if the launchpad is exported
		if (model.shouldExportBuiltinLaunchpad()) {

			// if the launchpad includes a readme link, make sure the readme file
			// is selected
			if (model.getBoolean("launchpadReadme")) { //$NON-NLS-1$
				// Only null counts as no readme file; an empty string passes. Severity 1 is used
				// for this case.
				if (model.getString("readmeFile") == null) { //$NON-NLS-1$
					setErrorMessage(MainPlugin.getDefault().getResourceString(
							"model_launcher_launchpad_readme_link_error")); //$NON-NLS-1$
					setSeverity(1);
				} else {
					valid = true;
				}
			} else {
				valid = true;
			}
		} else {
			// When the built-in launchpad is not exported, the readme link setting is not checked.
			valid = true;
		}
		return valid;
	}

}
