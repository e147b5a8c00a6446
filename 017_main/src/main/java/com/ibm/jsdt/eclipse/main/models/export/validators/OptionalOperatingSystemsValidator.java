/*
 * Checks the optional operating systems chosen for a launcher export against the platform support
 * installed under the targets folder of the solution enabler install directory. An empty selection
 * falls back to the operating systems the solution itself supports, read from its populated model.
 * Otherwise each entry must first be a known operating system name. Systems without installed
 * support are gathered into a buffer that each call clears first, and any failure is reported
 * through the inherited error message and severity setters.
 */
package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.StringArrayValidator;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import org.eclipse.core.resources.IFile;

/**
 * <p>
 * This class validates the Optional Operating Systems in the launch wizard.
 * </p>
 * 
 */

public class OptionalOperatingSystemsValidator extends StringArrayValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2010."; //$NON-NLS-1$

	private SolutionLauncherExportModel model;
	/**
	 * Comma-separated names without installed support; it is kept as a field but reset at the
	 * start of each validate call, so it only reflects the latest call.
	 */
	private StringBuffer missingOperatingSystems = new StringBuffer();

	/**
	 * Constructor.
	 * 
	 * @param model
	 */
	public OptionalOperatingSystemsValidator(SolutionLauncherExportModel model) {

		this.model = model;
	}
	
	/**
	 * Overrides superclass method.
	 * 
	 * @see com.ibm.eec.fef.core.models.StringArrayValidator#validate(String[])
	 */
	public boolean validate(String[] data) {
		boolean valid = true;
		// start each validation with no missing operating systems
		missingOperatingSystems.setLength(0);

		// A selection of only an empty string counts as empty, the same as null or zero length.
		if (data == null || data.length == 0 || data[0].equals("")) { //$NON-NLS-1$
	    	//look up the operating systems supported by the solution
	    	IFile wrapper = MainPlugin.getDefault().getSolutionWrapperFile(model.getSolutionProject().getFolder("src")); //$NON-NLS-1$
	    	SolutionModel sm = (SolutionModel)ModelRegistry.getPopulatedModel(wrapper);
	    	Set<String> supportedOSes = sm.getSolutionOperatingSystems();
	    	
	    	//get the list of installed OSes from the targets directory
	    	Set<String> installedOSes = BeanUtils.getInstalledPlatformSupport(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "targets"); //$NON-NLS-1$
	    	for (String os : supportedOSes) {
	    		if (!installedOSes.contains(os)) {
	    			if(missingOperatingSystems.length() > 0){
	    				missingOperatingSystems.append(", "); //$NON-NLS-1$
	    			}
	    			missingOperatingSystems.append(os);
	    		}
	    	}
	    	
	    	// Here missing systems fail only when allowMissingJRES is false; e.g. supported {A, B}
	    	// with only A installed collects "B" and fails unless that flag is set.
	    	if (missingOperatingSystems.length() > 0 && !model.getBoolean("allowMissingJRES")){ //$NON-NLS-1$
				setErrorMessage(MainPlugin.getDefault().format(
						"model_launcher_os_missing_error", new String[] { missingOperatingSystems.toString() }));
				setSeverity(1);
				valid = false;
			}
		} else {

			// check each element in the array
			for (int i = 0; valid && i < data.length; i++) {
				// Entries are matched against the map's values, not its labels, and the first
				// unknown entry ends the loop.
				if (!ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.values().contains(data[i])) {
					setErrorMessage(MainPlugin.getDefault().format(
							"model_launcher_os_invalid_error", new String[] { data[i] , 
									MainPlugin.join(Arrays.asList(ConstantStrings.OPERATING_SYSTEMS),",")}));
					setSeverity(1);
					valid = false;
				}
				if (valid){
					// Missing entries are collected without stopping the loop, so the message
					// names every one of them.
					if (!BeanUtils.getInstalledPlatformSupport(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "targets").contains(data[i])){ //$NON-NLS-1$
						if(missingOperatingSystems.length() > 0){
		    				missingOperatingSystems.append(", "); //$NON-NLS-1$
		    			}
		    			missingOperatingSystems.append(data[i]);
					}
				}
			}
			// Unlike the empty case, allowMissingJRES is not consulted, so any missing system
			// fails.
			if (valid && missingOperatingSystems.length() > 0) {
				// return false
				setErrorMessage(MainPlugin.getDefault().format(
						"model_launcher_os_missing_error", new String[] { missingOperatingSystems.toString() }));
				setSeverity(1);
				valid = false;
			}
		}
		return valid;
	}

}
