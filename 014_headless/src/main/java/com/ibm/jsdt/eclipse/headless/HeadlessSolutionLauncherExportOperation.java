package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.core.AbstractSolutionLauncherExportOperation;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This class provides the implementation of AbstractSolutionLauncherExportOperation that allows for usage in headless mode. 
 * It simply overrides the methods of the parent which are implemented differently for the
 * headless implementation - like the methods which would otherwise prompt for decisions / confirmation.
 */
public class HeadlessSolutionLauncherExportOperation extends AbstractSolutionLauncherExportOperation{
	
	private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007.";
	
	// stores the success of the build operation, set by the builder's return code handling
	private boolean buildWasSuccessful;
	
	/**
	 * Constructor for the operation, passing the export model along to the parent. 
	 * @param model - SolutionLauncherExportModel which holds all of the data needed to generate the Solution Launcher. 
	 */
	public HeadlessSolutionLauncherExportOperation(SolutionLauncherExportModel model) {
		super(model);
	}
	
	/**
	 * This removes the UI-oriented portions of the display - it will simply print the error message and log it.
	 * @param detailedErrorMessage - String object with the error message that should be displayed. 
	 * @param style - int value indicating the severity of the message. 
	 */
	protected void displayError(String detailedErrorMessage, int style){
		// The "-key:" prefix is only shown for a recorded key that is not a pseudo key, so the
		// message points at the command-line option involved.
		String lastKey = exportModel.getLastKey();
		if(lastKey != null && ! SolutionLauncherExportModel.isPseudoKey(lastKey)){
			System.out.print("-"+exportModel.getLastKey()+ConstantStrings.COLON);
		}
		System.out.println(detailedErrorMessage);
		MainPlugin.getDefault().logErrorMessage(detailedErrorMessage, MainPlugin.getDefault().getPluginId());
		// return immediately, avoid asking the user anything
	}// displayError()
	
	/**
	 * Headless operations always build the solution, so this returns true.
	 * @return boolean indicating true (should build) or false (shouldn't build). 
	 */
	protected boolean shouldBuildSolution(){
		return true;
	}//shouldBuildSolution()
	
	/**
	 * Builds the solution using the headless version of the builder (the HeadlessSolutionBuilder)
	 * and waits for it to finish.
	 * @return boolean indicating true if the build succeeded or was not needed, false otherwise.
	 */
	protected boolean buildSolution(){
		// Reset the flag before the build sets it
		buildWasSuccessful = false;
		// Uses the single-argument constructor, so autosave is on.
		HeadlessSolutionBuilder builder = new HeadlessSolutionBuilder(exportModel.getSolutionProject()){
			
			/*
			 * Override handleReturnCode so that we can get info from the return code of the build
			 * @see com.ibm.jsdt.eclipse.headless.HeadlessSolutionBuilder#handleReturnCode(int)
			 */
			protected void handleReturnCode(int rc) throws CoreException {
				// This replaces the parent's handling entirely, so none of its console messages
				// are printed. Codes 0 and 900 both count as success, and the project is refreshed
				// so that later export steps see the build output.
				if (rc == 0 || rc == 900) {
					HeadlessSolutionLauncherExportOperation.this.buildWasSuccessful = true;
				
					// Refresh the workspace to deal with issues with it getting out of sync
	                MainPlugin.refreshLocal(solProject, IResource.DEPTH_INFINITE, new NullProgressMonitor());
				} 
			}
		};
		// The result is read from the flag as soon as run returns, which relies on the return code
		// having been handled by then.
		builder.run(null);
		return buildWasSuccessful;
	}//buildSolution()

	/**
	 * The headless solution launcher exporter will always attempt to create the destination, so this method will
	 * always return true.
	 * @return boolean indicating true (create the directory) or false (don't create the directory). This headless version 
	 * will always return true to attempt to generate the files.
	 */
	protected boolean shouldCreateDestination(){
		return true;
	}//shouldCreateDestination()
	
	/**
	 * Called if the destination for the export already exists. If not replacing, it'll cancel the export. This value
	 * is controlled from the property 'replace'.
	 * @param outputDirectory
	 * @return boolean indicating whether to overwrite the existing directory or not.
	 */
	protected boolean shouldOverwrite(File outputDirectory){
		// Decided only by the "replace" option; nothing is prompted.
		return exportModel.getBoolean("replace");
	}//shouldOverwrite()
	
	/**
	 * Decides whether to continue when there are operating systems without a JRE.
	 * Continues only if the model indicates the -allowMissingJRES argument was specified;
	 * otherwise the operating systems without a JRE are reported as an error.
	 * @param missingJRESystems the set of operating system names for which JREs have not been added
	 */
	protected boolean shouldAllowMissingJres(Set<String> missingJRESystems){
		// Without allowMissingJRES the export stops, and the missing systems are listed by label,
		// separated by commas, e.g. "A, B".
		boolean allow = exportModel.getBoolean("allowMissingJRES");
		if (!allow) {
		    StringBuffer invalidOperatingSystems = new StringBuffer();
	        Iterator it = missingJRESystems.iterator();
	        String operatingSystemName;
	        while (it.hasNext()) {
	            operatingSystemName = (String) it.next();
	            if (invalidOperatingSystems.length() > 0) {
	                invalidOperatingSystems.append(", ");
	            }
	            invalidOperatingSystems.append(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get(operatingSystemName));
	        }
	        // Report the operating systems without a JRE
			displayError(JSDTcorePlugin.getDefault().format("export_operation_missing_jres_error",new String[]{invalidOperatingSystems.toString()}), 0);
		}
		return allow;
	}
}// ends HeadlessSolutionLauncherExportOperation
