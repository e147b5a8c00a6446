package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Importing projects from within the headless-portion.
 */
public class ProjectImporter extends HeadlessApplication {

	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006.";

	/**
	 * Variable <b>PROJECT</b> indicates the name <code>"project"</code> for the project name command-line 
	 * argument
	 */
	public static final String PROJECT = "project";
	/**
	 * Variable <b>DATA</b> indicates the name <code>"data"</code> for the data location command-line 
	 * argument
	 */
	public static final String DATA = "data";

	/**
	 * Variable arguments indicates a HashMap which contains key value pairs of the information passed into this class
	 */
	private HashMap arguments;
	/**
	 * Variable projectName indicates the name of the project 
	 */
	private String projectName;
	/**
	 * Variable projectReference indicates a IProject variable used as a pointer to the project supplied in the arguments
	 * to the import process.
	 */
	protected IProject projectReference = null;

	/**
	 * The run method of this plugin implements the IPlatformRunnable interface.
	 * To import, we set up the location, create/open the project and complete the operation.
	 * @return Integer 0 if the project was imported and is accessible, 1 otherwise.
	 */
	public Object run(Object args) throws Exception{
		// Stays 1 unless an accessible project comes out of the import.
		int rc = 1;
		try{
			// A failed refresh is only logged; option processing and the import still go ahead.
			MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(),IResource.DEPTH_INFINITE, new NullProgressMonitor());		
		}catch(Exception e){
			HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.projectImport.failed"), true);			
			MainPlugin.getDefault().logException(e,MainPlugin.getDefault().getPluginId());
		}
		// isProjectValid runs only after options were parsed successfully, because it reads the
		// parsed arguments.
		if(processOptions((String[])args) && isProjectValid()) {
			IProject project = executeImport();
			// An already-existing accessible project is returned by executeImport as well, so that
			// case also gives 0.
			if(project != null && project.isAccessible()){
				rc = 0;
			}
		}
		
		// Perform any necessary cleanup to be run right before exiting
		HeadlessPlugin.preExit();
		// An exception escaping from isProjectValid or executeImport leaves run before this point,
		// so preExit is not called.
		return new Integer(rc);
	}

	/**
	 * Execute import creates and opens the existing project in the workspace and migrates it.
	 * @return project - the IProject object represents the project that was imported.
	 */
	private IProject executeImport() {
		//set up the location and create/open the project
		projectName = (String)arguments.get(PROJECT);  
		// This only makes a handle; nothing is created on disk or in the workspace here.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(projectName);
		// A null location means the default location under the workspace root, which is the same
		// place isProjectValid checks for the .project file.
		description.setLocation(null);
		// Accessible means the project exists and is open; only then are create, open and migrate
		// skipped.
		if(! project.isAccessible()){
			//Complete the operation
			WorkspaceModifyOperation op = new WorkspaceModifyOperation(){
				protected void execute(IProgressMonitor monitor) throws CoreException{
					// The 2000 units are split evenly: 1000 for create and 1000 for open.
					monitor.beginTask("",2000);	
					project.create(description, new SubProgressMonitor(monitor,1000));
					if (monitor.isCanceled())
					    throw new OperationCanceledException();
					project.open(new SubProgressMonitor(monitor, 1000));
					// Migration runs only for a project created by this import, after it has been
					// opened.
					MainPlugin.getDefault().migrate(project);
				}
			};
			try{
				// Exceptions thrown inside execute arrive here wrapped in
				// InvocationTargetException.
				op.run(new NullProgressMonitor());
			}catch(InterruptedException e){
			    HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.projectImport.failed"), true);
			    return null;
			}
			catch(InvocationTargetException e){
				// Only a CoreException cause is logged with its details; any other cause gets just
				// the generic failure message.
				Throwable t = e.getTargetException();
				if(t instanceof CoreException){
					MainPlugin.getDefault().logException(e,JSDTcorePlugin.getDefault().getPluginId());
				}
	            HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.projectImport.failed"), true);
	            return null;
			}
			HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.import.success"), false);
		}else{	
	        // The existing project is reported at error level but still returned, so run treats it
	        // as a success.
	        HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.resource.exists", new Object[]{project.getName()}), true);
		}					
		
		return project;
	}

	/**
	 * Process the command-line arguments and output an error message if a command was provided that was not recognized. 
	 * @return true if all parms are valid, false otherwise
	 */
	private boolean processOptions(String[] args) {
		boolean valid = true;
		// The map is rebuilt on every call, so nothing is left over from an earlier run.
		arguments = new HashMap();
		if (args != null && args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].startsWith("-")) {
					// Get the command name
					String option = args[i].substring(1).toLowerCase();
					// See if it has an argument value
					String value;
					int j = i + 1;
					// A value starting with "-" is read as the next option, and this option then
					// gets "".
					if (j < args.length && args[j] != null && !args[j].startsWith("-")) {
						// This arg has the arg value
						value = args[j];
						i = j;
					} else {
						// This arg does not require an arg value
						value = "";
					}
					// Validate the option - all are unique
					if (arguments.containsKey(option) || !(option.equals(DATA) || option.equals(PROJECT) || option.equals("pdelaunch"))) {
						valid = false;
						HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.invalid.argument", new String[]{option}), true);
					} else {
						// Store the option
						arguments.put(option, value);
					}
				}
			}
		}
		// A missing project option is reported even when other errors occurred, and usage is
		// printed once for all of them.
		if (!valid || !arguments.containsKey(PROJECT)) {
			// Invalid or not enough arguments
			valid = false;
			if (!arguments.containsKey(PROJECT)) {
				// Project argument required
				HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.missing.arguments", new String[]{PROJECT}), true);
			}
			printUsage();
		}
		return valid;
	}

	/**
	 * Output how the tool should be used for correct behavior - with the specified keywords. 
	 */
	private void printUsage() {
		HeadlessPlugin.logMessage(
			new StringBuilder("\n")
				.append(HeadlessPlugin.getResourceString("headless.options"))
				.append("\n")
				.append("  ")
				.append(HeadlessPlugin.format("headless.import.data", new String[]{DATA}))
				.append("\n")
				.append("  ")
				.append(HeadlessPlugin.format("headless.import.project", new String[]{PROJECT}))
				.toString(), true);

	}

	/**
	 * Check to be sure all data's correct 
	 * @return true if all is well, false otherwise
	 */
	private boolean isProjectValid() throws CoreException{
		//check to be sure all data's correct 
		boolean returnValue = true;
		String projectName = (String) arguments.get(PROJECT);
		// "-project" given without a value stores "", which ends up here. In that case usage is
		// printed here rather than in processOptions.
		if (projectName != null && !projectName.equals("")) {
			try {

				projectReference = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
				// Example: root "/ws" and name "foo" give "/ws/foo/.project".
				File projectFile =
					new File(
						new StringBuilder(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString())
							.append(File.separator)
							.append(projectName)
							.append(File.separator)
							.append(".project")
							.toString());

				// Only the existence of the .project file decides this; the import registers a
				// project whose files are already in the workspace directory.
				if (projectReference == null || projectFile == null || !projectFile.exists()) {
					returnValue = false;
					
					HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.resource.not.exist", new Object[]{projectName}), true);
				}

			} catch (IllegalArgumentException e) {
				// An unusable project name surfaces from the workspace calls as an
				// IllegalArgumentException and is treated as a nonexistent project.
				returnValue = false;
				HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.import.not.exist"), true);
			}
		} else {
			// Missing Argument
	        HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.build.project.missing",new String[]{PROJECT}), true);			
			printUsage();
			returnValue = false;
		}
		return returnValue;
	}

}
