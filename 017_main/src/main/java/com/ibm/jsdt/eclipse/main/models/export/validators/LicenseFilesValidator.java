package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringArrayValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * This class validates the licenses in the launch wizard.
 * </p>
 * 
 */

public class LicenseFilesValidator extends StringArrayValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	private SolutionLauncherExportModel model;

	/**
	 * Constructor.
	 * 
	 * @param model
	 */
	public LicenseFilesValidator(SolutionLauncherExportModel model) {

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
		//files
		if (!model.getBoolean("includeLicense") //$NON-NLS-1$
				|| model.getString("licenseType").equals("LICR")) { //$NON-NLS-1$ //$NON-NLS-2$
			// licenseType is dereferenced when includeLicense is true, so it must be non-null
			// then.
			valid = true;
		} else if (data == null || data.length == 0) {
			// return false
			setErrorMessage(MainPlugin.getDefault().getResourceString(
					"model_launcher_license_files_error")); //$NON-NLS-1$
			// An empty selection is severity 0 (missing); an unknown name below is severity 1.
			setSeverity(0);
		} else {
			// ensure that each element in the array can also be found in
			// the license files array
			valid = true;
			// Each entry must equal one of the model's license file names exactly; the loop stops
			// at and reports the first that does not.
			List filenames = Arrays.asList(model.getLicenseFilenames());
			for (int i = 0; valid && i < data.length; i++) {
				if (!filenames.contains(data[i])) {
					setErrorMessage(MainPlugin.getDefault().format(
							"model_launcher_license_files_exist_error",
							new String[] { data[i] }));
					setSeverity(1);
					valid = false;
				}
			}
		}

		return valid;
	}

}
