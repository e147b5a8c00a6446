/*
 * Reads project names from a properties file at the workspace root and, in a background job,
 * creates and opens each one not yet flagged in the plugin preference store as a workspace
 * project. The constructor calls readConfiguration first, which fills the two name sets, and calls
 * importProjects only when it found at least one new name. During the job, createProject adds an
 * error status to the shared exceptions vector for each failure. The job returns those statuses as
 * one error result and flags each processed name so later runs skip it.
 */
package com.ibm.jsdt.eclipse.main;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * This class reads the names of application and solution projects from an
 * import properties file in the workspace root. It then schedules a single
 * Job that imports every project not already recorded as imported in the
 * preference store.
 */
public class ExternalProjectImporter {
	private static final String copyright = "(C) Copyright Acme Software 2003, 2006.";
	
	/**
	 * Prefix of per-project preference keys, joined to the project name with a dot, e.g.
	 * "com.ibm.jsdt.eclipse.main.ExternalProjectImporter.Foo".
	 */
	private static final String PREFERENCE = "com.ibm.jsdt.eclipse.main.ExternalProjectImporter";

	private static final String APPLICATION_PROJECT_PREFIX = "applicationProject";
	private static final String SOLUTION_PROJECT_PREFIX = "solutionProject";
	/**
	 * Computed once when the class loads, from the workspace root's file system location.
	 */
	private static final String ROOT_DIR = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
	private static final String CONFIG_FILE = ROOT_DIR + File.separator + "IRU_import.properties";

	private HashSet applicationProjects = new HashSet();
	private HashSet solutionProjects = new HashSet();
	private Vector exceptions = new Vector();

	public ExternalProjectImporter() {
		if (readConfiguration()) {
			importProjects(applicationProjects, solutionProjects, exceptions);
		}
	}

	/**
	 * Returns true only when at least one key with a known prefix names a project whose preference
	 * flag is unset; a missing or unreadable file, or any exception, gives false, though names
	 * added before the exception stay in the sets.
	 */
	public boolean readConfiguration() {
		// the boolean result that will be returned
		boolean retval = false;

		// get a File instance for the configuration
		// if the config file does not exist then just return false
		File configFile = new File(CONFIG_FILE);
		if (configFile.exists() && configFile.canRead()) {
			Properties properties = new Properties();

			try {
				// get a list of the current names (from the config file) for
				// application and solution projects
				FileInputStream in = new FileInputStream(configFile);
				try {
					properties.load(in);
				} finally {
					in.close();
				}
				Enumeration e = properties.keys();

				while (e.hasMoreElements()) {
					String key = (String)e.nextElement();

					// Both sides are lower-cased, so "ApplicationProject1" and
					// "APPLICATIONPROJECT2" both match; a value such as " Foo " is trimmed to
					// "Foo", and repeated names collapse in the set.
					if (key.toLowerCase().startsWith(APPLICATION_PROJECT_PREFIX.toLowerCase())) {
						String projectName = properties.get(key).toString().trim();

						if (!getAlreadyImported(projectName)) {
							applicationProjects.add(projectName);
							retval = true;
						}
					} else if (key.toLowerCase().startsWith(SOLUTION_PROJECT_PREFIX.toLowerCase())) {
						String projectName = properties.get(key).toString().trim();

						if (!getAlreadyImported(projectName)){
							solutionProjects.add(projectName);
							retval = true;
						}
					}
				}
			}
			
			catch (Exception e) {
				retval = false;
			}
		} else {
			retval = false;
		} // end if(file exists)

		return retval;
	}

	/**
	 * The two sets only decide whether a job is scheduled; the job iterates the instance fields,
	 * and createProject adds its errors to the vector passed here.
	 */
	public void importProjects(final Set appProjects, final Set solProjects, final Vector exceptions) {
		if (appProjects.size() > 0 || solProjects.size() > 0) {
			final IWorkspace workspace = ResourcesPlugin.getWorkspace();

			Job job = new Job(MainPlugin.getDefault().getResourceString("import")) {
				public IStatus run(final IProgressMonitor monitor) {
					IStatus result = Status.OK_STATUS;
					// Total work is two units per application project plus three per solution
					// project.
					monitor.beginTask("", applicationProjects.size() * 2 + solutionProjects.size() * 3);

					// loop through application projects
					Iterator i = applicationProjects.iterator();
					while (i.hasNext()) {
						String projectName = (String) i.next();
						createProject(projectName, monitor);

						// Set after createProject returns, whether it returned a project or null.
						setAlreadyImported(projectName);
					}

					// loop through solution projects
					i = solutionProjects.iterator();
					while (i.hasNext()) {
						String projectName = (String) i.next();
						createProject(projectName, monitor);

						setAlreadyImported(projectName);
					}

					// Each collected error status becomes a child of one ERROR MultiStatus that is
					// returned as the job result.
					if (exceptions.size() > 0) {																		
						MultiStatus multi = new MultiStatus(
								MainPlugin.getDefault().getPluginId(), 
								IStatus.ERROR,
								new IStatus[] {},
								MainPlugin.getDefault().getResourceString("import.projects.error"),
								null);

						for (int j = 0; j < exceptions.size(); j++) {
							multi.add((IStatus)exceptions.elementAt(j));
						}
						result = multi;
					}
					
					Boolean inDialog = (Boolean)getProperty(IProgressConstants.PROPERTY_IN_DIALOG);
					// When the job is not shown in a progress dialog, KEEP_PROPERTY leaves the
					// finished job in the Progress view so its result stays visible.
					if (inDialog != null && inDialog == false) {
					   setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
					}

					return result;
				}
				
				// Needs ROOT_DIR/name/.project on disk; if the workspace already has the project
				// it is returned unchanged, otherwise it is created, opened and migrated, with one
				// monitor unit each for create and open; any failure records an ERROR status and
				// returns null.
				public IProject createProject( String name, IProgressMonitor monitor ) {
					IProjectDescription description = null;
					IProject project = workspace.getRoot().getProject(name);
					File projectFile = new File(ROOT_DIR + File.separator + name
							+ File.separator + ".project");
					if (projectFile.exists()) {
						if (!project.exists()) {
							description = workspace
									.newProjectDescription(name);
							// A null location puts the project in its default place under the
							// workspace root, the same folder whose .project file was checked
							// above.
							description.setLocation(null);
							try {
								project.create(description,
										new SubProgressMonitor(monitor, 1));
								project.open(new SubProgressMonitor(monitor, 1));
								MainPlugin.getDefault().migrate(project);
							} catch (Exception e) {
								String msg = MainPlugin.getDefault().format(
								"import.project.error", new String[] { name, e.toString() }
							);
						exceptions.add(new Status(IStatus.ERROR, MainPlugin
								.getDefault().getPluginId(), 0, msg, e));
								project = null;
							}
						}
					} else {
						String msg = MainPlugin.getDefault().format(
								"import.project.error", new String[] { name,
										(new FileNotFoundException(projectFile
												.toString()))
												.toString() });
						exceptions.add(new Status(IStatus.ERROR, MainPlugin
								.getDefault().getPluginId(), 0, msg,
								new FileNotFoundException(projectFile
										.toString())));
						project = null;
					}

					return project;
				}
			};
			
			job.setProperty (
				   IProgressConstants.ICON_PROPERTY,
				   ImageManager.getImageDescriptor("task_group.gif"));
			// Locking the workspace root keeps other jobs that change workspace resources from
			// running at the same time.
			job.setRule(workspace.getRoot());
			job.schedule();
		} // end if(sizes>0)
	}

	public void setAlreadyImported(String projectName) {
		MainPlugin.getDefault().getPreferenceStore().setValue(PREFERENCE + "." + projectName, true);
	}
	
	public boolean getAlreadyImported(String projectName) {
		// An unset key reads as false, so a name never imported counts as new.
		return MainPlugin.getDefault().getPreferenceStore().getBoolean(PREFERENCE + "." + projectName);
	}
}
