package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

/**
 * <p>
 * This class validates the silent task file in the launch wizard.
 * </p>
 * 
 */

public class TaskFileValidator extends StringValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	private SolutionLauncherExportModel model;

	/**
	 * Constructor.
	 * 
	 * @param model
	 */
	public TaskFileValidator(SolutionLauncherExportModel model) {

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

		// The task file is checked only in silent mode; otherwise any value passes.
		if (!model.getBoolean("silent")) { //$NON-NLS-1$
			valid = true;
		} else if (data == null || data.equals("")) { //$NON-NLS-1$
			// if value empty, return false
			setErrorMessage(MainPlugin.getDefault().getResourceString(
					"model_launcher_task_file_error")); //$NON-NLS-1$
			// Not trimmed, so a whitespace-only name goes on to the extension check.
			setSeverity(0);
		} else if (!data.toLowerCase().endsWith(".xml")) { //$NON-NLS-1$
			// if value does not end in .xml, error
			setErrorMessage(MainPlugin.getDefault().getResourceString(
					"model_launcher_task_file_invalid_error")); //$NON-NLS-1$
			// The suffix check ignores case, so "a.XML" is accepted, unlike the case-sensitive
			// launchpad image checks.
			setSeverity(1);
		} else if (!model.getSolutionProject().getFolder("tasks").getFile(data).getRawLocation() //$NON-NLS-1$
				.toFile().isFile()) {
			// if no file in solution exists, error
			setErrorMessage(MainPlugin.getDefault().format(
					"model_launcher_task_file_exist_error",
					new String[] { data }));
			// The name is resolved under the solution project's "tasks" folder and must name an
			// existing file there, not a directory.
			setSeverity(1);
		} else {
			// return true
			valid = true;
		}

		return valid;
	}

}
