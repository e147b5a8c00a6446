package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.util.Vector;

/**
 * <p>
 * This class validates the logo for the launchpad in the launch wizard.
 * </p>
 * 
 */

public class LaunchpadLogoValidator extends LaunchpadImageValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005."; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public LaunchpadLogoValidator(SolutionLauncherExportModel model) {
		super(model);
		
		// setup the validations
		setRequired(false);
		// No empty-file key is set; with required false an empty path passes without needing one.
		setInvalidExtensionMessageKey("model_launcher_logo_invalid_error"); //$NON-NLS-1$
		setInvalidFileMessageKey("model_launcher_logo_exist_error"); //$NON-NLS-1$
		Vector v = new Vector();
		// Suffix match is case-sensitive, so "a.JPG" is rejected.
		v.add(".gif"); //$NON-NLS-1$
		v.add(".jpg"); //$NON-NLS-1$
		setValidExtensions(v);
	}

}
