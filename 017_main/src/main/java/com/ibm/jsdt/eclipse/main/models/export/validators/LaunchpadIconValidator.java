package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.util.Vector;

/**
 * <p>
 * This class validates the icon file for the launchpad in the launch wizard.
 * </p>
 * 
 */

public class LaunchpadIconValidator extends LaunchpadImageValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005."; //$NON-NLS-1$
	
	private SolutionLauncherExportModel model;

	/**
	 * Constructor.
	 */
	public LaunchpadIconValidator(SolutionLauncherExportModel model) {
		super(model);
		
		// setup the validations
		setRequired(false);
		// No empty-file key is set; with required false an empty path passes without needing one.
		setInvalidExtensionMessageKey("model_launcher_icon_invalid_error"); //$NON-NLS-1$
		setInvalidFileMessageKey("model_launcher_icon_exist_error"); //$NON-NLS-1$
		Vector v = new Vector();
		// Only the exact lowercase ".ico" suffix is accepted.
		v.add(".ico"); //$NON-NLS-1$
		setValidExtensions(v);
	}

}
