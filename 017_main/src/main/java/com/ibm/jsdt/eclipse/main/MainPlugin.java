package com.ibm.jsdt.eclipse.main;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JarManifestAdapter;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * MainPlugin is the main plugin class for this plugin.
 */
public class MainPlugin extends AbstractUIPlugin implements IStartup {
	
    public static InputStream getRuntimeResource(String relativePathName){
        try{
            // The path is taken literally, with no argument substitution. Any failure, including a
            // missing entry, gives null.
            return FileLocator.openStream(Platform.getBundle(getDefault().getPluginId()), new Path("/runtime_src/"+relativePathName), false);
        }
        catch(Exception x){
            return null;
        }
    }    
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 20010.";

    public static String PROJECT_FILE_PROPERTY_DELIMITER = ";";
    public static String PROJECT_FILE_PROPERTY_ARRAY_DELIMITER = "|";
    /**
     * The ";" delimiter needs no regex escaping, but "|" does. Each *_REGEX constant must stay in
     * step with its plain delimiter above.
     */
    public static String PROJECT_FILE_PROPERTY_DELIMITER_REGEX = ";";
    public static String PROJECT_FILE_PROPERTY_ARRAY_DELIMITER_REGEX = "\\|";
    /**
     * As a Java literal this is two backslash characters. Used as a regex it matches one literal
     * backslash, and used as a replaceAll replacement it produces one backslash. ESCAPE_REGEX
     * builds a lookbehind from it that rejects a delimiter preceded by a non-backslash and then an
     * odd run of backslashes. The repeat in that lookbehind is bounded because Java lookbehind
     * needs a finite maximum length.
     */
    public static String ESCAPE = "\\\\";
    /**
     * Negative lookbehind which matches only positions that are not preceded by
     * an odd number of escape characters, so that escaped delimiters are not split on.
     */
    public static String ESCAPE_REGEX = "(?<![^"+ESCAPE+"]"+ESCAPE+"(?:"+ESCAPE+ESCAPE+"){0,256})";

    public static final String UTF8 = "UTF-8";

    private static final String COMMON_RESOURCES_PROJ_PREF = "COMMON_RES_PROJECT";

    /** 
     * Constants relating to the various preferences
     */
    public static final String ALERT_DEBUG_PORT_IN_USE_PREF = "ALERT_DEBUG_PORT_IN_USE";
    public static final String SAVE_EXPORT_PROPERTIES = "saveExportProperties";
    public static final String ASK_TO_SAVE_EXPORT_PROPERTIES = "askToSaveExportProperties";
    
    
    /**
     * The RMI hook name for the agent's registry.
     */
    public static final String AGENT_RMI_HOOK = "IBM_Suite_Installer";
    
    // The shared instance.
    private static MainPlugin plugin;
    
    // Resource bundle.
    private ResourceBundle resourceBundle;
    
    // The location to which solution enabler is installed.
    private static String solutionEnablerInstallDir = null;
    
    /**
	 * Dynamic project nature for database application projects.
	 */
	public static final String DB_APPLICATION_PROJ_NATURE_ID =
		"com.ibm.jsdt.eclipse.main.dbApplicationProjectNature"; //$NON-NLS-1$
	
    /**
	 * Dynamic project nature for web application projects.
	 */
	public static final String WEB_APPLICATION_PROJ_NATURE_ID =
		"com.ibm.jsdt.eclipse.main.webApplicationProjectNature"; //$NON-NLS-1$
	
    /**
	 * Dynamic project nature for Domino application projects.
	 */
	public static final String DOMINO_PROJ_NATURE_ID =
		"com.ibm.jsdt.eclipse.main.dominoApplicationProjectNature"; //$NON-NLS-1$	
	/**
     * Dynamic project nature for PHP application projects.
     */
    public static final String PHP_APPLICATION_PROJ_NATURE_ID =
        "com.ibm.jsdt.eclipse.main.phpApplicationProjectNature"; //$NON-NLS-1$
    /**
     * Dynamic project nature for custom application projects.
     */
    public static final String CUSTOM_APPLICATION_PROJ_NATURE_ID =
        "com.ibm.jsdt.eclipse.main.customApplicationProjectNature"; //$NON-NLS-1$
    /**
	 * String identifying application projects.
	 */
	public static final String APPLICATION_PROJ_NATURE_ID =
		"com.ibm.jsdt.eclipse.main.applicationProjectNature"; //$NON-NLS-1$
	
	/**
	 * String identifying solution projects.
	 */
	public static final String SOLUTION_PROJ_NATURE_ID =
		"com.ibm.jsdt.eclipse.main.solutionProjectNature"; //$NON-NLS-1$
	
	/**
     * String identifying launchpad projects.
     */
    public static final String LAUNCHPAD_NATURE =
        "com.ibm.eec.launchpad.launchpadProjectNature"; //$NON-NLS-1$
    
	/**
	 * String identifying common resources projects.
	 */
	public static final String COMMON_RESOURCES_PROJ_NATURE_ID =
		"com.ibm.jsdt.eclipse.main.commonResourcesProjectNature"; //$NON-NLS-1$
	
	/**
	 * Name of the common resources project.
	 */
	public static String COMMON_RESOURCES_PROJECT_NAME = "IRU_common_resources";
	
	/**
	 * The name of the folder within the common resources project that is used
	 * to hold software media images (e.g. installation jars).
	 */
	public static String COMMON_SFW_IMG_PKG_FOLDER = "mediaJars";
	
	/**
	 * Resource filter for application and solution wrapper files.
	 */
	public static final String RESOURCE_FILTER_APPEND = "*.axml,*.sxml";
	
	/**
	 * Default root file name of an application wrapper file.
	 */
	public static final String defaultAppWrapperRootname = "application";
	
    /**
     * Default root file name of a solution wrapper file.
     */
    public static final String defaultSolWrapperRootname = "solution";


	public static String[] extensionTypes = {"axml", "sxml"}; // wrapper file extensions, indexed by APP_WRAPPER and SOL_WRAPPER
	public static final int APP_WRAPPER = 0;
	private static final int SOL_WRAPPER = 1;
	
	/** 
	 * Special value of timesToReplace for a method that indicates
	 * infinite replacements.
	 */
	public static final int INFINITE_REPLACEMENTS = -1;
	
	/**
	 * The constructor.
	 */
	public MainPlugin() {
		super();
		// Only the first instance becomes the shared plugin and registers listeners. Later
		// constructions return without doing anything.
		if (plugin != null) {
			return;
		}
		// Set before any getDefault() call in this constructor, including the one inside
		// getPluginId() at the bundle load failure.
		plugin = this;
		/*
		 * Migrate solution and application projects when they are added to the workspace.
		 */
		try {
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
				new IResourceChangeListener() {
	
					public void resourceChanged(IResourceChangeEvent event) {
						try {
							event.getDelta().accept(new IResourceDeltaVisitor() {
	
								public boolean visit(IResourceDelta delta)
									throws CoreException {
									IResource resource = delta.getResource();
									if(resource instanceof IProject && delta.getKind() == IResourceDelta.ADDED){
										IProject project = (IProject) resource;
										
										// For a closed project, getDescription throws. The catch
										// below then ends the visit for the rest of this event.
										if(project.getDescription().hasNature(MainPlugin.SOLUTION_PROJ_NATURE_ID) || project.getDescription().hasNature(MainPlugin.APPLICATION_PROJ_NATURE_ID)){
											migrate(project);
										}
									}
									// Only children of the workspace root are visited, which means
									// project-level deltas only.
									return resource instanceof IWorkspaceRoot;
								}
							});
						} catch (CoreException e) {
						}
					}
				},
				IResourceChangeEvent.POST_CHANGE | IResourceChangeEvent.PRE_BUILD);
		}
		catch(Exception e){
		}

		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.jsdt.eclipse.main.MainPluginResources");
			} catch (MissingResourceException x) {
			resourceBundle = null;
			logException(x, getPluginId());
		}
		
		// Register a resource change listener
		createResourceChangeListener();
	}

	/**
	 * Kickoff an attempt to migrate a project
	 * @param p
	 */
	public void migrate(IProject p) {
		ProjectMigrator.getInstance().migrate(p);
	}
	
	/**
	 * Map for referencing deleted application projects
	 */
	Map<String, IProject> deletionMap = new HashMap<String, IProject>();
	
	/**
	 * Project description used for update operation
	 */
	IProjectDescription description = null;
	
    // Add a ResourceChangeListener to the workspace in order to delay the update
    // of the solution project references, until the application move is completed.
    private void createResourceChangeListener() {
        // Registered with the default event mask. Only the POST_CHANGE and PRE_DELETE cases below
        // do anything.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(
            new IResourceChangeListener() {
                public void resourceChanged(final IResourceChangeEvent event) {
                    // Handle the event in a workspace job that is run directly on the current thread.
                    WorkspaceJob job = new WorkspaceJob("") {
                        public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
                            switch (event.getType()) {
                            case IResourceChangeEvent.POST_CHANGE:
                                IResourceDelta delta = event.getDelta();
                                if (delta != null) {
                                    
                                    // Only CHANGED root deltas are visited.
                                    if (delta.getKind() == IResourceDelta.CHANGED) {
                                        // Create a ResourceDeltaVisitor to identify application projects.
                                        try {
                                            delta.accept(new IResourceDeltaVisitor() {
                                                @SuppressWarnings("null")
                                                public boolean visit(IResourceDelta delta) throws CoreException {
                                                    boolean visitChildren = false;
                                                    IProject project;
                            
                                                    // If visited resource is the workspace root, then visit children
                                                    if (delta.getResource().getType() == IResource.ROOT) {
                                                        // Only the root returns true, so only the
                                                        // project-level deltas directly below it are
                                                        // examined.
                                                        visitChildren = true;
                                                    }
                                                    
                                                    if (delta.getResource().getType() == IResource.PROJECT) {
                                                        project = (IProject)delta.getResource();
                                                     
                                                        // We only care about accessible application projects
                                                        if (project.isAccessible() && project.hasNature(APPLICATION_PROJ_NATURE_ID)) {
                                                            // If ADD - check if originating from an application project move
                                                            if ((delta.getKind() == IResourceDelta.ADDED) && (delta.getMovedFromPath() != null)) {
                                                                // A matching key ties this added project to an
                                                                // application project recorded in PRE_DELETE, so
                                                                // every project that referenced the old one can also
                                                                // be made to reference the new one.
                                                                String key = delta.getMovedFromPath().toOSString();
                                                                // If this application project was deleted previously?
                                                                if (deletionMap.containsKey(key)) {
                                                                    try {
                                                                        IProject originalAppProject = deletionMap.get(key);
                                                                        // Update referencing solution projects
                                                                        for (IProject rsp : originalAppProject.getReferencingProjects())  {
                                                                            IProject solutionProject = rsp;
                                                                            IProject[] oldReferenced = solutionProject.getReferencedProjects();
                                                                            // Check if solution project still referencing old application
                                                                            if(Arrays.asList(oldReferenced).contains(originalAppProject) &&
                                                                                ! Arrays.asList(oldReferenced).contains(project)) {
                                                                                // The old reference is kept and the new project is
                                                                                // appended. For example, [A, B] becomes [A, B, A2].
                                                                                IProject[] newReferenced = new IProject[oldReferenced.length + 1];
                                                                                // Init array
                                                                                System.arraycopy(oldReferenced, 0, newReferenced, 0, oldReferenced.length);
                                                                                // Update array to include new application
                                                                                newReferenced[oldReferenced.length] = project;
                                                                                // The description is held in a shared field until
                                                                                // the update job runs and clears it. If another move
                                                                                // happens before then, only the latest pending
                                                                                // description is applied.
                                                                                description = solutionProject.getDescription();
                                                                                description.setReferencedProjects(newReferenced);
                                                                                // Removing the entry does not end this loop, because
                                                                                // originalAppProject is already held. A later add
                                                                                // from the same path will not be rewired.
                                                                                deletionMap.remove(key);
                                                                                // Start a workspace job to update the solution project
                                                                                // description
                                                                                WorkspaceJob runUpdateSolutionReferencesJob = new WorkspaceJob(
                                                                                        solutionProject.getName() + "_updateReferences") {
                                                                                    public IStatus runInWorkspace(IProgressMonitor monitor)
                                                                                            throws CoreException {
                                                                                        if ((description != null) && ! Arrays.asList(oldReferenced).contains(project)) {
                                                                                            solutionProject.setDescription(description, new NullProgressMonitor());
                                                                                            description = null;
                                                                                        }
                                                                                        return Status.OK_STATUS;
                                                                                    }
                                                                                };
                                                                                // The description cannot be changed while the
                                                                                // workspace tree is locked during change
                                                                                // notification, so the change is deferred to a job.
                                                                                runUpdateSolutionReferencesJob
                                                                                        .schedule();
                                                                                // Start a workspace job to refresh the solution project
                                                                                WorkspaceJob runRefreshSolutionProject = new WorkspaceJob(
                                                                                        solutionProject.getName() + "_refresh") {
                                                                                    public IStatus runInWorkspace(IProgressMonitor monitor)
                                                                                            throws CoreException {
                                                                                        refreshLocal(solutionProject,
                                                                                                IResource.DEPTH_ONE,
                                                                                                new NullProgressMonitor());
                                                                                        return Status.OK_STATUS;
                                                                                    }
                                                                                };
                                                                                // Scheduled separately from the update job.
                                                                                runRefreshSolutionProject.schedule();
                                                                            } 
                                                                        }
                                                                    } catch (CoreException e) {
                                                                        MainPlugin.logException(e, MainPlugin.getDefault()
                                                                                .getPluginId());
                                                                    }
                                                                }    
                                                            }
                                                        }
                                                    }
                                                    // A CoreException thrown inside visit ends the whole
                                                    // visit and is logged once by the caller.
                                                    return visitChildren;
                                                }
                                            });
                                        } catch (CoreException e) {
                                            MainPlugin.logException(e, getDefault().getPluginId());
                                        }
                                    }
                                }
                                break;
                                
                            case IResourceChangeEvent.PRE_DELETE:
                                // remember application project deletions
                                try {
                                    IResource res = event.getResource();
                                    if ((res instanceof IProject) && ((IProject)res).hasNature(APPLICATION_PROJ_NATURE_ID)){
                                        IProject appProject = (IProject)res;
                                        // The key is the project's full workspace path, the same
                                        // form as getMovedFromPath() on the later ADDED delta.
                                        String key = appProject.getFullPath().toOSString();
                                        // Only application projects that some other project
                                        // references are remembered, because those are the only
                                        // ones that have references to rewire.
                                        if (appProject.isAccessible() && (appProject.getReferencingProjects().length > 0)) {
                                            // Keep the first recorded project for this path
                                            if (!deletionMap.containsKey(key)) {
                                                deletionMap.put(key, appProject);
                                            }
                                        }    
                                    }
                                } catch (CoreException ce) {
                                    MainPlugin.logException(ce, getDefault().getPluginId());
                                }
                                break;
                            }
                            return Status.OK_STATUS;
                        }
                    };
                    try {
                        // The job is never scheduled. Its body runs synchronously inside the
                        // notification. For PRE_DELETE this matters: the project, its natures and
                        // its referencing projects can be read only before it is gone.
                        job.runInWorkspace(null);
                    } catch (CoreException e) {
                        MainPlugin.logException(e, getDefault().getPluginId());
                    }
                }
            });
    }

	/**
	 *  Retrieve a configured array property from the IProjectDescription of a project
	 * @param project - the project with the configured property
	 * @param propertyName - the name of the property
	 * @return the configured values of the project's specified property
	 * @throws CoreException 
	 */
	public String[] getProjectArrayProperty(IProject project, String propertyName) throws CoreException {
	
		// Array values are escaped twice. The items are "|"-escaped by arrayToString, and then the
		// whole string is escaped for ";" and backslashes. getProjectProperty strips only the
		// outer layer, so "\|" reaches stringToArray intact. For example, ["a|b","c"] round-trips
		// through the stored value "a\\|b|c;".
		return stringToArray(getProjectProperty(project, propertyName));
	}
		
	/**
	 * retrieve the configured preferencestore String value of form value1|value2|...
	 * as a String[] of values
	 * @param preferenceName - name of preference property
	 * @return String[] of values
	 */
	public String[] getPreferenceArray(String preferenceName) {
		// Array preferences are keyed by plugin ID plus "." plus the name.
		// COMMON_RESOURCES_PROJ_PREF is used without that prefix.
		return stringToArray(getPreferenceStore().getString(getPluginId() + "." + preferenceName));
	}
	
	private String[] stringToArray(String retval) {
		// A null input gives an empty array. An empty string gives one empty element, because
		// split returns the input itself when nothing matches.
		if(retval == null) return new String[0];
		/*
		 * Split on array delimiters that are not escaped, then unescape
		 * the escaped delimiters in each item.
		 */		
		Vector values = new Vector();
		// String.split drops trailing empty strings, so the checks below add back the empty items
		// that a trailing delimiter stood for.
		values.addAll(Arrays.asList(retval.split(ESCAPE_REGEX + PROJECT_FILE_PROPERTY_ARRAY_DELIMITER_REGEX)));
		// A lone "|" splits to an empty array, but it stands for two empty items.
		if(retval.equals(PROJECT_FILE_PROPERTY_ARRAY_DELIMITER)){
			values.add("");
			values.add("");
		}
		else if(retval.length()>0 && retval.lastIndexOf(PROJECT_FILE_PROPERTY_ARRAY_DELIMITER) == retval.length()-PROJECT_FILE_PROPERTY_ARRAY_DELIMITER.length()){
			values.add("");
		}
		for(int i = 0; i<values.size(); i++){
			// Turns each "\|" inside an item back into "|". For example, "a\|b|c" gives
			// ["a|b","c"].
			values.setElementAt(values.elementAt(i).toString().replaceAll(ESCAPE + PROJECT_FILE_PROPERTY_ARRAY_DELIMITER_REGEX, PROJECT_FILE_PROPERTY_ARRAY_DELIMITER), i);
		}
		return (String[]) values.toArray(new String[0]);
	}
		
	/**
	 * retrieve the configured property from the IProjectDescription of a project
	 * @param project - the project with the configured property
	 * @param propertyName - the name of the property
	 * @return the configured value of the project's specified property
	 * @throws CoreException 
	 */
	public String getProjectProperty(IProject project, String propertyName) throws CoreException {
		
		String property = null;
		IProjectDescription desc = project.getDescription();
		String comment = desc.getComment();
		// The description comment holds entries of the form name=value, separated by ";"
		// characters that are not escaped. For example, "k=a\;b\\c;x=1;" splits into "k=a\;b\\c"
		// and "x=1".
		String[] properties = comment == null? new String[0] : comment.split(ESCAPE_REGEX + PROJECT_FILE_PROPERTY_DELIMITER_REGEX);
		// Stops at the first entry whose name matches. A null comment or an absent name gives
		// null.
		for(int i = 0; property == null && i < properties.length; i++){
			if(properties[i].startsWith(propertyName + "=")){
				// The value is everything after the first "=". "\;" is unescaped first and "\\"
				// second. This is the reverse of setProjectProperty, so the example above yields
				// "a;b\c".
				property = properties[i].substring(properties[i].indexOf("=")+1).replaceAll(ESCAPE + PROJECT_FILE_PROPERTY_DELIMITER_REGEX, PROJECT_FILE_PROPERTY_DELIMITER).replaceAll(ESCAPE + ESCAPE, ESCAPE);
			}
		}
		return property;
		
	}

	/**
	 * Returns the shared instance.
	 */
	public static MainPlugin getDefault() {
		if (plugin == null)
			plugin.getPluginId();
		// Every call goes through ensureLoaded, so the first call also loads the jar manifest and
		// the native libraries.
		plugin.ensureLoaded();
		return plugin;
	}

	/** 
	 * Simple convenience method
	 * @return
	 */
	public static IWorkspace getWorkspace(){
		return ResourcesPlugin.getWorkspace();
	}
	
	/**
	 * Returns a non-null string instance given a key.
	 *
	 * @param key the key
	 * @return the value for the key in the resource bundle or key string if no value is found in the resource bundle
	 */
	public String getResourceString(String key) {
		ResourceBundle bundle = MainPlugin.getDefault().getResourceBundle();
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
		    logException(e, getPluginId());
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	
	/**
	 * Returns the location where solution enabler is installed.
	 * 
	 * @return the solution enabler install directory.
	 */
	public String getSolutionEnablerInstallDir() {
		File solutionEnablerRefFile = new File(Platform.getStateLocation(getBundle()).toFile(), "solutionEnabler.ref");
		// The result is cached in a static field, including the "" failure value, so detection and
		// prompting happen at most once per session.
		if( solutionEnablerInstallDir == null ) {
			// Attempt to read the reference to solution enabler from the state location.
			try {
				// Read the reference to Solution Enabler
				Properties ref = new Properties();
				ref.load(new FileInputStream(solutionEnablerRefFile));
				solutionEnablerInstallDir = ref.getProperty("jsdt_install_dir");
				// A stored path that is no longer a directory is discarded, and detection falls
				// through to the next method.
				if( solutionEnablerInstallDir==null || !new File(solutionEnablerInstallDir).isDirectory() ) {
					solutionEnablerInstallDir = null;  // Reset the value if it is not actually a directory.
				}
			} catch( Exception e ) {
				if ( isDebugging() ) {
				    logException(e, getPluginId());
				}
			}

			if( solutionEnablerInstallDir == null ) {
				// Attempt to detect the solution enabler install directory from the jsdt.home
				// property of the eclipse configuration.
				File	eclipseConfigurationfile =	new File(Platform.getInstallLocation().getURL().getPath() + "configuration/config.ini");
				String	jsdt_home_key =	"jsdt.home";
				
				try{
						ensureLoaded();
						Properties	ref	= new Properties();
						ref.load(new FileInputStream(eclipseConfigurationfile));
						String jsdt_home = ref.getProperty(jsdt_home_key);
						// If jsdt.home is missing, new File(null) throws NullPointerException,
						// which the catch below absorbs.
						File solutionEnablerDir = new File(jsdt_home).getCanonicalFile();
						// A directory is accepted only if it holds both marker jars. The prompt
						// loop below uses the same test.
						if( new File(solutionEnablerDir, "DJT_ibmnsit.jar").isFile() && new File(solutionEnablerDir, "externalSupportJars/IRU_Support.jar").isFile() ) {
							MainPlugin.solutionEnablerInstallDir = BeanUtils.getShortNamePath(solutionEnablerDir.getAbsolutePath());	
						}
					} catch( Exception e ) {
					if ( isDebugging() ) {
						logException(e, getPluginId());
					}
				}
			}
			if( solutionEnablerInstallDir == null && PlatformUI.isWorkbenchRunning() ) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						try {
							final Display	dSolution	= Display.getCurrent();
							
							// If all detection methods failed then prompt the user for the location of solution enabler.
                            Platform.endSplash();
							// The splash is ended first and the parent shell is system modal, so
							// that nothing hides the dialog.
							Shell	shell	= new Shell(dSolution, SWT.SYSTEM_MODAL);	// System modal parent shell for the dialog.
							shell.forceActive();
							DirectoryDialog dd = new DirectoryDialog(shell);
							dd.setText(getResourceString("plugin.startup.solEnRefPrompt.title"));
							dd.setMessage(getResourceString("plugin.startup.solEnRefPrompt.message"));
							if(Platform.getOS().equals(Platform.OS_WIN32)){
								// Default to the usual installation directory.
								dd.setFilterPath("C:\\Program Files\\IBM\\SAT\\3.2\\SolutionEnabler");
							}else{
								 
								dd.setFilterPath("/opt/IBM/SAT/3.2/SolutionEnabler");
							}
							String chosenPath = dd.open();
							// The prompt repeats until the chosen directory holds both marker jars
							// or the user cancels, which gives null.
							while(chosenPath != null && (!new File(chosenPath, "DJT_ibmnsit.jar").isFile() || !new File(chosenPath, "externalSupportJars/IRU_Support.jar").isFile() ) ) {
								// The next prompt opens at the directory just rejected.
								dd.setFilterPath(chosenPath);
								chosenPath = dd.open();
							}
							
							// The user selected one, so write it out to the state directory for future use
							// and then set that as the solution enabler installation directory.
							if( chosenPath != null ) {
								solutionEnablerInstallDir = BeanUtils.getShortNamePath(chosenPath);
								
								solutionEnablerRefFile.getParentFile().mkdirs();
								Properties props = new Properties();
								props.setProperty("jsdt_install_dir", solutionEnablerInstallDir);
								// Persisted so that the next session finds it through the first
								// lookup.
								props.store(new FileOutputStream(solutionEnablerRefFile), null);
							}
						} catch( Exception e ) {
							if ( isDebugging() ) {
							    logException(e, getPluginId());
							}
						}
					}
				});
			}
			if( solutionEnablerInstallDir == null ) {
				// Later calls return "" without retrying. Callers must handle an empty install
				// directory.
				solutionEnablerInstallDir = ""; // if we've gotten here then our last effort was unsuccessful. set this to empty string.
			}
		}
		return solutionEnablerInstallDir;
	}
	
	/**
	 * Logs a message to the workbench plugin's log.
	 *
	 * @param status status to log
	 */
	public static void log(IStatus status) {
		// Before the shared instance exists there is no plugin log, so errors go to System.err and
		// everything else goes to System.out.
		if (plugin == null) {
			PrintStream out = System.out;
			if (status.getSeverity() == IStatus.ERROR) {
				out = System.err;
			}
			if (status.getMessage() != null) {
				out.println(status.getMessage());
			}
			if (status.getException() != null) {
				status.getException().printStackTrace(out);
			}
		} else {
			getDefault().getLog().log(status);
		}
	}
	
	/**
	 * This method logs a plugin message at INFO level for the indicated plugin.
	 * 
	 * @param message	The text of the message to be logged.
	 * @param pluginID	The plugin ID for which the message is being reported.
	 */
	public static void logInfoMessage(String message, String pluginID){
	    log(new Status(IStatus.INFO, pluginID, IStatus.INFO, message, null));
	}
	
	/**
	 * This method logs a plugin message at ERROR level for the indicated plugin.
	 * 
	 * @param message	The text of the message to be logged.
	 * @param pluginID	The plugin ID for which the message is being reported.
	 */
	public static void logErrorMessage(String message, String pluginID){
	    log(new Status(IStatus.ERROR, pluginID, IStatus.ERROR, message, null));
	}
	
	/**
	 * This method provides a simple way to log an exception; the intermediate method handles the
	 * creation of the status and then defers logging of the
	 * status to the log(IStatus) method of this class.
	 * 
	 * @param e			The exception which is to be logged.
	 * @param title		The text desciption of the component throwing the exception.
	 * @param message	The text string of the message to log.
	 * @param pluginID	The plugin ID for which the message is being reported.
	 */
	public static void logException(Throwable e, String title, String message, String pluginID) {
		// Unwrapped one level only, so the target exception is what gets logged.
		if (e instanceof java.lang.reflect.InvocationTargetException)
		{
			e = ((java.lang.reflect.InvocationTargetException)e).getTargetException();
		}
		IStatus status= null;
		// A CoreException is logged with its own status. The message and plugin ID given here are
		// not used for it.
		if (e instanceof CoreException) 
		{
			status= ((CoreException) e).getStatus();
		} 
		else 
		{
			// Falls back from the given message to the exception's message and then to toString().
			if (message == null) 
			{
				message= e.getMessage();
			}
			if (message == null) 
			{
				message= e.toString();
			}
			status= new Status(IStatus.ERROR, pluginID, 0, message, e);
		}
		log(status);
	}
	
	/**
	 * This method logs the information on a throwable for a given plugin.
	 * 
	 * @param e	The throwable exception that is to be logged.
	 * @param pluginID	The plugin ID for which the message is being reported.
	 */
	public static void logException(Throwable e, String pluginID){
		logException(e, null, null, pluginID);
	}
	
	/**
	 * @return	Returns the plug-in ID as reported by the bundle symbolic name.
	 */
	public String getPluginId(){
	    // Goes through getDefault(), so this call can also trigger ensureLoaded.
	    return getDefault().getBundle().getSymbolicName();
	}

	/**
	 * This helper method places details about the plugin itself into a status object which
	 * will be appended to a multi-status to provide the user information about the plugin
	 * which reported the error or is the owner of the plugin which reported the error.
	 * 
	 * @param severity	The severity to attach to the status which will be returned.
	 * @param msg		The message text to attach to the status.
	 * @param t			The throwable from which we want to report the status or null if there is none.
	 * 
	 * @return	Returns a custom status object which will be part of a multi-status to tell the
	 * 			user about the plug-in which reported the error.
	 */
	protected Status createStatus(int severity, String msg, Throwable t){
	    return new Status(severity, getPluginId(), IStatus.OK, msg, t);
	}
	
	/**
	 * This method creates a multi-status object which will allow the currently displayed
	 * error dialog to have sub-status information appended to it.  This lets the error
	 * reporter tell the user about the plugin which reported the error and about any of
	 * the errors so that the user can potentially get help if they cannot solve
	 * the error themselves.
	 * 
	 * @param exception	If this is an InvocationTargetException or CoreException, then the
	 * 					underlying exception is also added to the multi-status.
	 * @param severity	The severity level to provide to the multi-status.
	 * @param detailMsg	The detailed message to attach to the exception's status.
	 * @param plugin	The plugin which reported the error.
	 * 
	 * @return	Returns the populated, multi-status object which can be thrown to the calling method or dialog.
	 */
	public MultiStatus createMultiStatusDetails(Throwable exception, int severity, String detailMsg, AbstractUIPlugin plugin){
	    int	aSeverity	= severity;
	    
		String	errorMsg	= null;
		Throwable rootException	= null;

		if( (errorMsg = exception.getLocalizedMessage()) == null )
		{
		    errorMsg	= getResourceString("unexpected.exception.see.errorlog");
		}
		
		// Unpack the root exception; a CoreException also supplies the severity of the multi-status.
		if( exception instanceof CoreException ){
		    // A CoreException's own severity overrides the severity passed in, for every child
		    // status as well.
		    aSeverity = ((CoreException)exception).getStatus().getSeverity();
		    rootException = ((CoreException)exception).getStatus().getException();
		}
		else if( exception instanceof InvocationTargetException ){
			rootException = ((InvocationTargetException)exception).getTargetException();
		}

		// Instantiate the new status and add other details underneath if different.
		MultiStatus	vitalInfoStatus	= new MultiStatus(getPluginId(), aSeverity, errorMsg, null);
		// The children are, in order: provider, name, id and version of this bundle, then the
		// detail message with the exception.
		vitalInfoStatus.add(createStatus(aSeverity, getResourceString("plugin.provider") + "\t" + getDefault().getBundle().getHeaders().get(org.osgi.framework.Constants.BUNDLE_VENDOR), null));
		vitalInfoStatus.add(createStatus(aSeverity, getResourceString("plugin.name") + "\t" + getDefault().getBundle().getHeaders().get(org.osgi.framework.Constants.BUNDLE_NAME), null));
		vitalInfoStatus.add(createStatus(aSeverity, getResourceString("plugin.id") + "\t" + getPluginId(), null));
		vitalInfoStatus.add(createStatus(aSeverity, getResourceString("plugin.version") + "\t" + getDefault().getBundle().getHeaders().get(org.osgi.framework.Constants.BUNDLE_VERSION), null));
		vitalInfoStatus.add(createStatus(aSeverity, detailMsg, exception));
		// Added only for a CoreException carrying a cause or for an InvocationTargetException. The
		// root's own message is used when it has one.
		if( rootException != null ){
			String rootMsg = rootException.getLocalizedMessage();
		    vitalInfoStatus.add(createStatus(aSeverity, (rootMsg != null? rootMsg : detailMsg), rootException));
		}

		return vitalInfoStatus;
		
		
	}
	
    /**
     * Returns the active workbench window
     *
     * @return the active workbench window
     */
	public IWorkbenchWindow getActiveWorkbenchWindow() {
		return getWorkbench().getActiveWorkbenchWindow();
	}
	
    /**
     * Returns the shell of the active workbench window
     *
     * @return the shell of the active workbench window
     */
	public Shell getActiveWorkbenchShell() {
		return getActiveWorkbenchWindow().getShell();		
	}
	
	/**
	 * Perform startup operations for this product: creates the external project importer.
	 */
	
	public void earlyStartup() {
		new ExternalProjectImporter();
	}
	
	/**
	 * Get the solution wrapper file within a folder
	 * 
	 * @param containingFolder
	 * @return
	 */
	public IFile getSolutionWrapperFile(IFolder containingFolder){
		return getWrapperFile(SOL_WRAPPER, containingFolder);		
	}
	
	/**
	 * Get the application wrapper file within a folder
	 * 
	 * @param containingFolder
	 * @return
	 */
	public IFile getApplicationWrapperFile(IFolder containingFolder){
		return getWrapperFile(APP_WRAPPER, containingFolder);		
	}
	
	/**
	 * Given a wrapper type, solution or application, and an IFolder, return 
	 * the first wrapper file found in the IFolder or any of its subfolders,
	 * otherwise null is returned
	 * 
	 * @param wrapperType
	 * @param containingFolder
	 * @return
	 */
	private IFile getWrapperFile(int wrapperType, IFolder containingFolder){
		IResource[] resources = null;
		
		IFile wrapperFile = null;
		try {
			resources = containingFolder.members();
		
			// Depth first, in members() order. A wrapper found in a subfolder stops the search,
			// even if a later sibling file also matches.
			for(int j = 0; j < resources.length && wrapperFile == null; j++){
				IResource resource = resources[j]; 
				if(resource.getType() == IResource.FOLDER){
					wrapperFile = getWrapperFile(wrapperType, (IFolder) resource);
				}
				else if(resource.getFileExtension() != null && resource.getFileExtension().equals(extensionTypes[wrapperType])){ /*then the folder contains the wrapper file */	
					wrapperFile = (IFile) resource; 				
				}
			}
		} catch (CoreException e) {
			// No need to log this
		}
		
		// Null when nothing matches or when the folder cannot be listed, for example because it
		// does not exist.
		return wrapperFile;
	}
	
	public void setProjectArrayProperty(IProject project, String propertyName, String[] propertyValue) throws CoreException {
		setProjectProperty(project, propertyName, arrayToString(propertyValue));
	}
	
	/**
	 * store a String[] of values in the preferencestore as a String value of form value1|value2|...
	 * @param preferenceName - name of preference property
	 * @param values - the values to store
	 */
	public void setPreferenceArray(String preferenceName, String[] values) {
		String toStore = arrayToString(values);
		// A null or empty array is stored as "", which getPreferenceArray reads back as one empty
		// string, not as an empty array.
		if(toStore == null) toStore = "";
		getPreferenceStore().setValue(getPluginId() + "." + preferenceName, toStore);
	}
	
	private String arrayToString(String[] propertyValue) {
		/* Translate the array into a string */
		if(propertyValue == null || propertyValue.length == 0) return null;
		// Each "|" inside an item becomes "\|" so that stringToArray does not split on it. Other
		// backslashes are left as they are. A null or empty array gives null.
		String toStore = propertyValue[0].replaceAll(PROJECT_FILE_PROPERTY_ARRAY_DELIMITER_REGEX, ESCAPE + PROJECT_FILE_PROPERTY_ARRAY_DELIMITER);
		for(int i = 1; i < propertyValue.length; i++){
			toStore += PROJECT_FILE_PROPERTY_ARRAY_DELIMITER + propertyValue[i].replaceAll(PROJECT_FILE_PROPERTY_ARRAY_DELIMITER_REGEX, ESCAPE + PROJECT_FILE_PROPERTY_ARRAY_DELIMITER);
		}
		return toStore;
	}

	public void setProjectProperty(IProject project, String propertyName, String propertyValue) throws CoreException {
		/*Double check the IProjectDescription is not out-of-synch*/
		refreshLocal(project.getFile(".project"), IResource.DEPTH_ONE, new NullProgressMonitor());
		String existingProperty = null;
		if( propertyValue == null ){
			// A null value removes every entry with this name rather than storing one.
			removeProjectProperty(project, propertyName);
		}
		else{
			// Backslashes must be doubled before ";" is escaped. In the other order, the backslash
			// added for ";" would itself be doubled. For example, "a;b\c" is stored as "a\;b\\c".
			propertyValue = propertyValue.replaceAll(ESCAPE, ESCAPE + ESCAPE).replaceAll(PROJECT_FILE_PROPERTY_DELIMITER_REGEX, ESCAPE + PROJECT_FILE_PROPERTY_DELIMITER);
			if( (existingProperty = getProjectProperty(project, propertyName)) == null ){
				addNewProjectProperty(project, propertyName, propertyValue);
			}
			else if( !existingProperty.equals(propertyValue) ){
				updateProjectProperty(project, propertyName, propertyValue);
			}
		}
	}
	
	private void updateProjectProperty(IProject project, String propertyName, String propertyValue) throws CoreException {
		IProjectDescription desc = project.getDescription();
		String props = desc.getComment();
		String[] properties = props == null? new String[0] : props.split(ESCAPE_REGEX + PROJECT_FILE_PROPERTY_DELIMITER_REGEX);
		String newProps = "";
		for(int i = 0; i<properties.length; i++){
			if(properties[i].startsWith(propertyName + "=")){
				properties[i] = propertyName + "=" + propertyValue;
			}
			newProps += properties[i] + PROJECT_FILE_PROPERTY_DELIMITER;
		}
		desc.setComment(newProps);
		project.setDescription(desc, null);
	}
	
	private void addNewProjectProperty(IProject project, String propertyName, String propertyValue) throws CoreException {
		IProjectDescription desc = project.getDescription();
		String comment = desc.getComment();
		if(comment == null) comment = "";
		else if(comment.length()>0 && !comment.endsWith(PROJECT_FILE_PROPERTY_DELIMITER)) comment += PROJECT_FILE_PROPERTY_DELIMITER;
		desc.setComment(comment + propertyName + "=" + propertyValue + PROJECT_FILE_PROPERTY_DELIMITER);
		project.setDescription(desc, null);
	}

	private void removeProjectProperty(IProject project, String propertyName) throws CoreException {
		IProjectDescription desc = project.getDescription();
		String props = desc.getComment();
		String[] properties = props == null? new String[0] : props.split(ESCAPE_REGEX + PROJECT_FILE_PROPERTY_DELIMITER_REGEX);
		String newProps = "";
		for(int i = 0; i<properties.length; i++){
			if(!properties[i].startsWith(propertyName + "=")){
				newProps += properties[i] + PROJECT_FILE_PROPERTY_DELIMITER;
			}
		}
		desc.setComment(newProps);
		project.setDescription(desc, null);		
	}
	
	/**
	 * Make (if necessary) the Common Resources Project
	 * 
	 * @return the common resources project
	 * @throws CoreException
	 */
	public IProject makeCommonResourcesProject() throws CoreException {
        // Stored without the plugin ID prefix used by the array preferences.
        String commonResProjName = getPreferenceStore().getString(COMMON_RESOURCES_PROJ_PREF);
        if (commonResProjName.length() == 0) {
        	commonResProjName = COMMON_RESOURCES_PROJECT_NAME;
        	getPreferenceStore().setValue(COMMON_RESOURCES_PROJ_PREF, commonResProjName);
        }
		IProject commonResProj = ResourcesPlugin.getWorkspace().getRoot().getProject(commonResProjName);
		// Opened before the nature check, because natures cannot be read from a closed project.
		if(commonResProj.exists()) {
			// make sure it is open
			if(! commonResProj.isOpen()) commonResProj.open(new NullProgressMonitor());
			// project we found is the right thing for Common Resources.
			if (commonResProj.getNature(MainPlugin.COMMON_RESOURCES_PROJ_NATURE_ID) != null) {
				
				// make the media folder
				makeMediaFolder(commonResProj);
				return commonResProj;
			}
			
			// project we found is not the right thing for Common Resources.  
			// Find a project name that isn't already in use
			boolean needName = true;
			int increment = 1;
			do {
				// The suffix is added to the default name, not to the stored preference. For
				// example, IRU_common_resources1, then 2, and so on, until a name is free.
				commonResProj = ResourcesPlugin.getWorkspace().getRoot().getProject(COMMON_RESOURCES_PROJECT_NAME+String.valueOf(increment++)); 
				if(!commonResProj.exists()) {
					needName = false;
				}
			} while (needName);
		}
		
		// create it
		final IProject theProject = commonResProj;
		Platform.getLocation();
		final IWorkspace workspace = getWorkspace();
		final IProjectDescription description = workspace.newProjectDescription(theProject.getName());
		// A null location places the project in the default location under the workspace.
		description.setLocation(null);
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) throws CoreException {
				theProject.create(description, new SubProgressMonitor(monitor, 1000));
				theProject.open(new NullProgressMonitor());
				// The nature is set only after the project has been created and opened. It
				// replaces the natures in the description.
				String[] natures = {MainPlugin.COMMON_RESOURCES_PROJ_NATURE_ID};
				description.setNatureIds(natures);
				theProject.setDescription(description, null);	
				makeMediaFolder(theProject);
			}
		};
		
		try {
			op.run(new NullProgressMonitor());
		} catch (Exception e) {
			// Any failure, including one from the operation, is rethrown as a cancel status, and
			// the original cause is not kept.
			throw new CoreException(org.eclipse.core.runtime.Status.CANCEL_STATUS);
		}
		// The chosen name, which may carry a suffix, is stored so that later lookups find this
		// project.
		getPreferenceStore().setValue(COMMON_RESOURCES_PROJ_PREF, commonResProj.getName());
		return commonResProj;
		
	}

	protected IFolder makeMediaFolder(IProject aProject) throws CoreException {
		IFolder mediaFolder = aProject.getFolder(COMMON_SFW_IMG_PKG_FOLDER);
		
		if(!mediaFolder.exists()){
			/*Create it as derived*/
			mediaFolder.create(true, true, null);
			// Marked derived only when newly created. An existing folder keeps its current flag.
			mediaFolder.setDerived(true);
		}
		
		return mediaFolder;
	}
	
	public IFolder getDeploymentPackageFolder() {
		IFolder deploymentPkgFolder = null;
		IProject crp = getCommonResourcesProject();
		if(crp != null){			
			deploymentPkgFolder = crp.getFolder(COMMON_SFW_IMG_PKG_FOLDER);
			if(!deploymentPkgFolder.exists()) {
				try {
					deploymentPkgFolder = makeMediaFolder(crp);
				} catch (Exception e) {
					deploymentPkgFolder = null;
					logException(e, getPluginId());
				}
			}
		}

		return deploymentPkgFolder;
	}
	/**
	 * Get the common resources project for the workspace.  If there isn't one, make one.
	 * 
	 * @return
	 */
	public IProject getCommonResourcesProject() {
        IProject commonResProj = null;
        String commonResProjName = getPreferenceStore().getString(COMMON_RESOURCES_PROJ_PREF);
        // An empty preference, a missing project, a project of the wrong nature or an inaccessible
        // project all lead to creating one below.
        if (commonResProjName.length() > 0) {
            commonResProj = ResourcesPlugin.getWorkspace().getRoot().getProject(commonResProjName);
            if (commonResProj.exists()) {
                try {
                    if (commonResProj.getNature(MainPlugin.COMMON_RESOURCES_PROJ_NATURE_ID) == null) {
                        // project we found is not the right thing for Common Resources.
                        commonResProj = null;
                    } else {
                        // project we found is the right thing for Common Resources.
                        // make sure it is open
                        if (!commonResProj.isOpen())
                            commonResProj.open(new NullProgressMonitor());
                    }
                } catch (CoreException e) {
                    logException(e, getPluginId());
                    commonResProj = null;
                }
            }
        }
        // Can create a project as a side effect. Gives null if that fails.
        if (commonResProj == null || !commonResProj.isAccessible()) {
            try {
                commonResProj = makeCommonResourcesProject();
            } catch (CoreException e) {
                commonResProj = null;
                logException(e, getPluginId());
            }
        } // end-if common resources project doesn't exist
        return commonResProj;
    }
	
	/**
	 * find the axml for an app
	 * @param currentAppID
	 * @param solutionProject
	 * @return the axml file for the app, or null
	 * @throws CoreException
	 */
	public IFile findAppWrapper(String currentAppID, IProject solutionProject) throws CoreException {
		IFile appFileResource = null;
        // Referenced accessible application projects are tried first, in order: a solution that names
        // its application's project takes that project's wrapper, as SolutionModel.getApplicationXMLFiles
        // does. In each, src/<appId> is tried first, then src/<projectName>, which is accepted only if
        // its model ID equals appId.
        IFile tempFile = null;
        IProject[] referencedProjects = solutionProject.getReferencedProjects();
        boolean appWrapperFound = false;
        for(int j = 0; j < referencedProjects.length && !appWrapperFound ; j++) {
            if(referencedProjects[j].isAccessible() && referencedProjects[j].hasNature(MainPlugin.APPLICATION_PROJ_NATURE_ID)) { 
            	appFileResource = getDefault().getApplicationWrapperFile(referencedProjects[j].getFolder("src" + File.separator + currentAppID));
            	if (appFileResource != null && appFileResource.exists()) {
            		appWrapperFound = true;
            	}
            	else {
            		tempFile = getDefault().getApplicationWrapperFile(referencedProjects[j].getFolder("src" + File.separator + referencedProjects[j].getName()));
            		if (tempFile != null && tempFile.exists()) {
            			ApplicationModel appModel = (ApplicationModel)ModelRegistry.getPopulatedModel(tempFile);
            			if (appModel.getID().equals(currentAppID)) {
            				appWrapperFound = true;
            				appFileResource =tempFile;
            			}
            		}
            	}
            }
        }

		// The solution's own src/<appId> is checked then.
		IFolder appFolder = solutionProject.getFolder("src" + File.separator + currentAppID);
        if(!appWrapperFound && appFolder.exists()){
        	appFileResource = getDefault().getApplicationWrapperFile(appFolder);
        }
        // A result that is not accessible is reported as null.
        if (appFileResource != null && appFileResource.isAccessible()) {
			refreshLocal(appFileResource, IResource.DEPTH_ZERO, new NullProgressMonitor());
        }
		else {
			appFileResource = null;
		}
		return appFileResource;
	}
	/**
	 * Replaces every line of the file which matches one of the patterns with the corresponding
	 * replacement.  A replacement whose pattern matches no line is appended to the end of the file.
	 * 
	 * @param file	The file to modify.
	 * @param encoding	The encoding of the file, or null for the default.
	 * @param patterns	The patterns to match lines against.
	 * @param replacements	The replacement line for each pattern.
	 * @return True if successful, false if there was an error.
	 */
	public static boolean replaceLinesInFile(File file, String encoding, Pattern[] patterns, String[] replacements){
		return replaceLinesInFile(file, encoding, patterns, replacements, true);
	}
	
	/**
	 * Replaces every line of the file which matches one of the patterns with the corresponding
	 * replacement.
	 * 
	 * @param file the file to modify
	 * @param encoding the encoding of the file, or null for the default
	 * @param patterns An array of patterns to search for in the file lines.
	 * @param replacements The replacement for each pattern.  Each whole line matching the pattern is 
	 *                     replaced with the replacement string.
	 * @param createIfNotFound If true then a replacement whose pattern matches no line is appended
	 *                    to the end of the file.  If false replacements only happen when an existing line matches.
	 * @return True if successful, false if there was an error.
	 */
	public static boolean replaceLinesInFile(File file, String encoding, Pattern[] patterns, String[] replacements, boolean createIfNotFound){
		boolean success = false;
		try {
			List lines = readFileLinesIntoList(file, encoding);
			// The replacement counter never equals -1, so every matching line is replaced.
			boolean changed = replaceLinesInList(lines, patterns, replacements, createIfNotFound, INFINITE_REPLACEMENTS);
			if( changed ) {
				success = writeListToFile(lines, file, encoding);
			} else {
				success = true;	// No change is needed so return true signifying success.
			}
		} catch( Exception e ) {
			success = false;
			getDefault();
			logException(e, getDefault().getPluginId());
		}
		return success;
	}

	private static List readFileLinesIntoList(File file, String encoding) throws IOException {
		String line = null;
		List lines = new ArrayList();
		BufferedReader br = null;
		// A null encoding means the platform default charset.
		if(encoding == null){
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
		}
		else{	
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
		}
		// readLine strips \n, \r and \r\n alike, so the original line endings are lost.
		while((line = br.readLine()) != null){
			lines.add(line);
			line = null;
		}
		br.close();
		return lines;
	}

	private static boolean replaceLinesInList(List lines, Pattern[] patterns, String[] replacements, boolean createIfNotFound, int numberOfLinesToReplace) {
		boolean changed = false;
		int replacementCtr = 0;
		for(int i = 0; i < patterns.length && i < replacements.length; i++){
			// Entries whose pattern or replacement is null are skipped. Extra patterns or
			// replacements beyond the shorter array are ignored.
			if( patterns[i] == null || replacements[i] == null ) {
				continue;
			}
			boolean replaced = false;
			String line = null;
			for(int j = 0; j < lines.size(); j++){
				line = (String) lines.get(j);
				// matches() requires the whole line to match, not just part of it.
				if(patterns[i].matcher(line).matches() && replacementCtr++ != numberOfLinesToReplace) {
					replaced = true;
					changed = true;
					lines.set(j, replacements[i]);
				}
			}			
			// A pattern with no matching line appends its replacement once, and only when
			// createIfNotFound is set.
			if(!replaced && createIfNotFound ) {
				changed = true;
				lines.add(replacements[i]);	
			}
		}
		return changed;
	}

	private static boolean writeListToFile(List lines, File file, String encoding) {
		String contents = "";
		for(int i = 0; i < lines.size(); i++){
			// Every line, the last included, ends with "\n", whatever the file used before.
			contents += lines.get(i) + "\n";
		}
		return writeFile(file, contents, encoding);
	}
	
	/**
	 * For each group of patterns, in order, tries each pattern of the group until one of them
	 * replaces lines of the file with the replacement for that group; the file is then written.
	 * Replacements are never appended to the file.
	 * 
	 * If there are fewer replacements than pattern groups then only the groups that have a
	 * replacement are used.
	 * 
	 * @param file
	 * @param encoding
	 * @param patterns - An ordered set of sets of patterns.
	 * @param replacements
	 * @param numberOfReplacementsPerPattern
	 */
	public static boolean prioritizedReplaceLinesInFile(File file, String encoding, Vector<Vector> patterns, String[] replacements, int numberOfReplacementsPerPattern){
		boolean success = true;
		try {
			List lines = readFileLinesIntoList(file, encoding);
			// Groups beyond the number of replacements are skipped. A file where nothing matches
			// is left untouched and true is returned.
			for(int i = 0; i <patterns.size() && i < replacements.length; i++ ){
				Vector<Pattern> patternList = patterns.get(i);
				// Try to do a replacement for each pattern group... if one matches then stop
				boolean changed = false;
				for(int j = 0; j < patternList.size() && !changed; j++ ){
					Pattern p = patternList.get(j);
					changed = replaceLinesInList(lines, new Pattern[] {p}, new String[] {replacements[i]}, false, numberOfReplacementsPerPattern);
					if( changed ) {
						// The file is rewritten after each group that changes lines, not once at
						// the end.
						success = writeListToFile(lines, file, encoding);
					}
				}
			}
		} catch( Exception e ) {
			success = false;
			getDefault();
			logException(e, getDefault().getPluginId());
		}		
		return success;
	}
	
	public static boolean deleteFile(File file){
		
		if(file.isFile()){
			// When the file lies inside the workspace, it is deleted through the resource API so
			// the workspace tree stays in step. The first match is used.
			IFile[] ifiles = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(new Path(file.getAbsolutePath()));
			if(ifiles != null && ifiles.length > 0){
				IFile ifile = ifiles[0];
				// If the parent folder is unknown to the workspace, the whole project is refreshed
				// so the file can be found.
				if( ifile.exists() || ifile.getParent().exists() ) {
					refreshLocal(ifile, IResource.DEPTH_ZERO, new NullProgressMonitor());	
				} else {
					refreshLocal(ifile.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
				}
				if(ifile.exists()){
					try {
						/* force the deletion even if the resource is out of sync */
						ifile.delete(true, true, new NullProgressMonitor());
					}
					catch(Exception e){
						/* Fall back to deleting the file directly. */
						file.delete();
					}
				}
			}
			else{
				file.delete();
			}
		}
		// True also when the file never existed. A directory is never deleted and gives false.
		return !file.exists();
	}
	
	/**
	 * example: 
	 * {SomePlugin.getDefault().getClass().getResource(<nameOfFileInThisPlugin>).openStream()}
	 * @param outputFile
	 * @param src
	 * @return
	 * @throws IOException
	 */
	public static boolean writeFile(File outputFile, InputStream src) throws IOException {
		return writeFile( outputFile, src, null );
	}
	
	public static boolean writeFile(File outputFile, InputStream src, String outputEncoding) throws IOException {
		boolean success = false;
		IOException ioe = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			outputFile.getParentFile().mkdirs();
			in = new BufferedInputStream(src);		
			
			IFile ifile = null;
			// A file inside the workspace is written through its IFile so the resource tree and
			// its charset stay in step. Other files are written directly below.
			IFile[] ifiles = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(new Path(outputFile.getAbsolutePath()));
			if(ifiles != null && ifiles.length > 0){
				ifile = ifiles[0];
				try {
					if( ifile.exists() || ifile.getParent().exists() ) {
						refreshLocal(ifile, IResource.DEPTH_ZERO, new NullProgressMonitor());	
					} else {
						refreshLocal(ifile.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
					}
					
					if(outputEncoding != null){
						/* read the available bytes and re-encode them */
						int len = in.available();
						// The bytes are decoded with the platform default charset and then
						// re-encoded in outputEncoding.
						byte[] tempBuff = new byte[len];
						in.read(tempBuff);
						String tempString = new String(tempBuff);
						in = new ByteArrayInputStream(tempString.getBytes(outputEncoding));						
					}
					
					if(ifile.exists()){
						ifile.setContents(in, true, true, new NullProgressMonitor());
					}
					else{
						ifile.create(in, true, new NullProgressMonitor());
					}
					
					if(outputEncoding != null){
						// Records the charset on the resource, only when an encoding was given.
						ifile.setCharset(outputEncoding, new NullProgressMonitor());
					}
					
					success = true;
					// Returning here still runs the finally block, which closes the input.
					return success;
				} catch (CoreException e) {
					// Rethrown as IOException. The cause is used when it is already one; otherwise
					// an empty IOException is thrown.
					throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException();
				}
			}
			
			out = new BufferedOutputStream(new FileOutputStream(outputFile));
			
			// Files outside the workspace are copied in 4096-byte chunks.
			byte[] buff = new byte[4096];
			int read = 0;
			while( (read = in.read(buff)) != -1){	
				
				if(outputEncoding == null){
					out.write(buff, 0, read);	
				}
				else{
					byte[] encodedBuffer = null;
					String encodedString = new String(buff);
					encodedBuffer = encodedString.getBytes(outputEncoding);
					out.write(encodedBuffer, 0, read);
				}				
			}
			out.close();
			out = null;
			success = true;
		} catch( IOException e ) {
				ioe = e;
		} finally {
			try {
				if( in != null ) {
					in.close();
				}
			} catch( IOException e ) {
				ioe = e;
				
			}
			try {
				if( out != null ) {
					out.close();
				}
			} catch( IOException e ) {
				ioe = e;
			}		
			// After any IOException, including one on close, the output file is deleted and the
			// first exception recorded is rethrown.
			if( ioe != null ) {
				outputFile.delete();
				throw ioe;
			}
		}
		return success;
		
	}
	
	public static boolean writeFile( File file, String contents, String encoding ) {
		byte[] bytes = null;
		try {
			// An unknown encoding falls back to the platform default bytes.
			bytes = encoding == null ? contents.getBytes() : contents.getBytes(encoding);
		} catch ( Exception e ) {
			bytes = contents.getBytes();
		}
		try {
			// The bytes are already encoded, so no charset is passed on and none is recorded on
			// the resource. Any IOException gives false.
			return MainPlugin.writeFile(file, new ByteArrayInputStream(bytes));
		} catch( IOException e ) {
			return false;
		}
	}
	
	/**
	 * Single quotes have special meaning to MessageFormat. To make messages easier to
	 * write, this method turns every single quote (or pair of them) in the value into an
	 * escaped quote, then passes the value through the formatter.
	 * @param key
	 * @param args
	 * @return
	 */
	public String format(String key, Object[] args) {
		// Doubled quotes are collapsed first, then every quote is doubled. This way both ' and ''
		// in the bundle print as one literal quote. For example, "Don''t {0}" becomes "Don't {0}",
		// then "Don''t {0}", and is formatted as "Don't x". As a result, quotes cannot be used to
		// escape braces in these messages.
		return MessageFormat.format(getResourceString(key)
				.replaceAll("''", "'")
				.replaceAll("'", "''"), args);
	}
	
    /**
     * This method returns a map of App axml files to their application model objects based on various
     * differentiating arguments.  All varying filter arguments have a "non-filter value" which allows
     * for that filter to be ignored when considering filter criteria to application wrappers located
     * within the given projects.
     * 
     * @param projects	An array of projects to scan for application wrapper files which meet the varying
     * 						filter criteria.  If this argument is null, then no projects are scanned.
     * @param bannedIds	The IDs of application models which should not be returned by this method, even
     * 						if they meet the varying filter criteria being applied.  If 
     * 						this argument is null, then the list of disallowed IDs is treated as empty.
     * @param myId			The application ID that application wrapper files must have to be returned by
     * 						this method.  If this argument is null or blank, then there is no filter on the
     * 						application ID.
     * @param myOperatingSystems	This argument causes only application wrapper files which support precisely
     * 						this set of operating systems to be returned by this method.  If this argument is
     * 						null, then this filter is ignored and all application wrapper files meeting the
     * 						other filter criteria are returned by this method.
     * @param allowDuplicates	If this argument is set to true, then multiple application wrapper files with
     * 						the same application ID are returned by this method.  If this argument is set to
     * 						false then the first application wrapper file located with a given application ID
     * 						is returned by this method.
     * @param monitor	The progress monitor to utilize for displaying the progress of scanning the projects
     * 					for wrapper files meeting the various filter criteria of this method; if null a
     * 					progress dialog is shown.
     * 
     * @return	Returns a HashMap of application wrapper file objects to their ApplicationModel objects
     * 			which meet the filter criteria defined by this method.
     */
    public static HashMap<IFile, ApplicationModel> getApps(IProject[] projects, Vector bannedIds, String myId, Set<String> myOperatingSystems, boolean allowDuplicates, IProgressMonitor monitor) 
    {
        // A null project array scans nothing. A null banned list bans nothing.
        final IProject[]	myProjects		= (projects != null? projects : new IProject[] {});
        final Vector		myBannedIds		= (bannedIds != null? bannedIds : new Vector());

        final HashMap<IFile, ApplicationModel> retval = new HashMap<IFile, ApplicationModel>();
        final Vector		existingIds		= new Vector();

		IRunnableWithProgress runnable = new IRunnableWithProgress() {
		    public void run(IProgressMonitor monitor) throws InvocationTargetException {
		    
		    	monitor.beginTask(getDefault().getResourceString("reading_applications_message"), myProjects.length);
		    	// Cancelling stops the scan, and the partial map is returned.
		    	for(int i = 0; !monitor.isCanceled() && i < myProjects.length; i++){
		    		monitor.worked(1);
		    		try{
		    			if(myProjects[i].isAccessible()){
		    				if(myProjects[i].getDescription().hasNature(APPLICATION_PROJ_NATURE_ID)){

		    					IFolder folder = myProjects[i].getFolder("src");
		    					if(folder.isAccessible()){
		    						/* if this folder belongs to an application project...*/
		    						IFile file = getDefault().getApplicationWrapperFile(folder);
		    						
		    						ApplicationModel app = MainPlugin.getApp(file, myId, myOperatingSystems);
		    						if(app != null ) {
		    							String id = null;
		    							// When duplicates are not allowed, the first wrapper found
		    							// for an ID wins. The order follows the projects array and
		    							// then members() order.
		    							if( !myBannedIds.contains(id = app.getID()) && (allowDuplicates || !existingIds.contains(id)) ) {
		    								existingIds.add(id);
		    								retval.put(file, app);
		    							}
		    						}
		    					}
		    				}
		    				else if(myProjects[i].getDescription().hasNature(SOLUTION_PROJ_NATURE_ID)){	
		    					// In a solution project, each accessible subfolder of src is
		    					// searched on its own.
		    					IResource[] children = myProjects[i].getFolder("src").members();
		    					for(int j = 0; !monitor.isCanceled() && j < children.length; j++){
		    						if(children[j].getType() == IResource.FOLDER && children[j].isAccessible()){
		    							IFile file = getDefault().getApplicationWrapperFile((IFolder)children[j]);
		    							ApplicationModel app = getApp(file, myId, myOperatingSystems);
		    							if( app != null ) {
		    								String id = null;
		    								if( !myBannedIds.contains(id = app.getID()) && (allowDuplicates || !existingIds.contains(id)) ) {
		    									existingIds.add(id);
		    									retval.put(file, app);
		    								}
		    							}
		    						}
		    					}
		    				}
		    			}	    		
		    		}
		    		catch(CoreException e){    
		    			getDefault();
		    			logException(e, getDefault().getPluginId());
		    		}
		    	}
		    	monitor.done();
		    }
		
		};
		try {
		    // With a monitor, the scan runs on the caller's thread. Without one, it runs in a
		    // progress dialog over the active window, so a workbench window must exist.
		    if (monitor != null) {
		        runnable.run(monitor);
		    } else {
		    	
		        JSDTProgressMonitorDialog dialog = new JSDTProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		        dialog.run(true, true, runnable);
		        
		    }
		} catch (InterruptedException e1) {
		} catch (Exception e1) {
			getDefault();
			logException(e1, getDefault().getPluginId());
		}
		
		// Interruption and other failures are swallowed or logged, so the map may be partial but
		// is never null.
		return retval;
    }
    
    private static ApplicationModel getApp(IFile file, String id, Set<String> operatingSystems){
    	
    	boolean matches = false;
    	ApplicationModel application = null;
    	try
    	{
    		if(file != null && file.isAccessible()){
    			
    			application = (ApplicationModel)ModelRegistry.getPopulatedModel(file);
    			matches = true;
    			
    			// A null or empty ID applies no ID filter.
    			if(matches && id != null && !id.equals("")){
    				
    				matches = application.getID().equals(id);
    				
    			}
    			
    			// The operating-system set must equal this one exactly; a superset does not match.
    			if(matches && operatingSystems != null){
    				
    				/* Verify that this application supports exactly the platforms that we are checking for */
    				matches = application.getOperatingSystems().equals(operatingSystems);
    				
    			}
    		}
    	}
    	catch(Exception e)
    	{
    		/* Not a real application.*/
    		/* Make sure that we don't match*/
    		matches = false;
    	}
    	// Any failure while loading the model, such as a model that is not an ApplicationModel,
    	// also gives null.
    	if(!matches)
    	{
    		application = null;
    	}
    	
    	return application;
    }    
    
    public static Vector getProjects(String[] natures){
    	
    	Vector projects = new Vector();
    	IProject[] allProjects = ResourcesPlugin.getWorkspace().getRoot().getProjects(); 
    	
    	for(int i = 0; i<allProjects.length; i++){
    		try{
    			for(int j = 0; j<natures.length; j++){
    				
    				if(allProjects[i].isAccessible() && allProjects[i].hasNature(natures[j])){
    					
    					projects.add(allProjects[i]);
    					// Each project is added at most once, even if it has several of the
    					// requested natures. A project whose natures cannot be read is skipped.
    					break;
    					
    				}
    				
    			}
    			
    		}
    		catch (Exception e){
    			/* skip projects whose natures cannot be read */
    		}
    		
    	}
    	
    	return projects;
    	
    }
    
    public static void rebuild(final IProject resource, boolean autosave){

		if(PlatformUI.isWorkbenchRunning() && autosave){
			// Editors are saved without prompting, on the UI thread, and only when the workbench
			// is running.
			Display.getDefault().syncExec(new Runnable(){
				public void run() {
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().saveAllEditors(false);
				}
			});
		}
    	
		try{
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IWorkspaceDescription description = workspace.getDescription();
			refreshLocal(resource, IResource.DEPTH_INFINITE, new NullProgressMonitor());
			/* If autobuilding is off, turn it on and do a full build,
			 * otherwise run an auto build.*/  
			if(!description.isAutoBuilding()){
				// This turns workspace autobuilding on and leaves it on after this call.
				description.setAutoBuilding(true);
				workspace.setDescription(description);
				resource.build(IncrementalProjectBuilder.FULL_BUILD, new NullProgressMonitor());
			}
			else{
				// All failures of the refresh and build are swallowed.
				resource.build(IncrementalProjectBuilder.AUTO_BUILD, new NullProgressMonitor());
			}
			refreshLocal(resource, IResource.DEPTH_INFINITE, new NullProgressMonitor());
		}
		catch(Exception e){
		}
    }

	/**
	 * Call refresh local but ignores CoreExceptions since this is a common pattern.
	 * Nothing is refreshed if the resource is null or the workspace tree is locked.
	 * @param resource
	 * @param depth
	 * @param monitor
	 */
	public static void refreshLocal(IResource resource, int depth, IProgressMonitor monitor) {
		try {
			// The tree is locked during resource change notification, and refreshLocal would fail
			// then. So nothing is refreshed, and no error is raised.
			if( resource != null && !resource.getWorkspace().isTreeLocked() ) {
				resource.refreshLocal(depth, monitor);
			}
		} catch (CoreException e) {
			/* 
			 * Do nothing -- is the resource closed/inaccessible?
			 */
		}
	}
	
	/**
	 * Whether the DJT jar manifest and the native libraries have been loaded.
	 */
	private boolean loaded;
    private void ensureLoaded(){
		if(!loaded){
            // The flag is set before loading starts, for two reasons. A failed load is not
            // retried. Also, loading calls getPluginId(), which calls getDefault(), which calls
            // back into this method, so that nested call has to return at once.
            loaded = true;
            loadDJTJarManifest();
            loadLibraries();
		}			
	}
    
    private void loadDJTJarManifest(){
    	JarInputStream jis = null;
    	try{
    		// If the entry is missing, the exception is logged and jis stays null. The close in
    		// finally then throws, and that is absorbed.
    		jis = new JarInputStream(getBundle().getEntry("DJT_ibmnsit.jar").openStream());
    		Manifest manifest = jis.getManifest();    		
    		if( manifest != null ) {
    			JarManifestAdapter.externalManifest = manifest;
    		} else {
    			// A bare Throwable is logged to mark a jar that has no manifest.
    			logException(new Throwable(), getPluginId());
    		}
    	} catch( Exception e ) {
    		logException(e, getPluginId());
    	} finally {
    		try {
				jis.close();
			} catch (Exception e) {				
			}
    	}
    }
    
    private void loadLibraries(){
    	try{
	        // Catching Error covers UnsatisfiedLinkError. The first library that fails to load
	        // stops the rest, but it is only logged.
	        if(Platform.getOS().equals(Platform.OS_WIN32)){
	            
                String osName = System.getProperty("os.name");
                boolean isNT = osName != null && osName.toLowerCase().indexOf("nt") != -1;
                
                // NT-type systems load the "u" library variants, and other Windows systems load
                // the plain ones.
                if(isNT){
                    System.loadLibrary("DJT_IBMWinMFCu");
                    System.loadLibrary("DJT_IBMWinNT");   
                    System.loadLibrary("DJT_IBMWin32u");
                }
                else{
                    System.loadLibrary("DJT_IBMWinMFC");
                    System.loadLibrary("DJT_IBMWinNT");   
                    System.loadLibrary("DJT_IBMWin32");
                }
            
	            System.loadLibrary("DJT_WinTS");
	        }
	        else if( Platform.getOS().equals(Platform.OS_LINUX)){
	            System.loadLibrary("DJT_BeanUtils");
	        }
    	}catch(Error e){logException(e, getPluginId());}
    }

	/**
	 * Split the passed in arguments into tokens. See
	 * {@link DebugPlugin#parseArguments(String)}. Escaped quotes within the
	 * tokens are unescaped and empty tokens are dropped.
	 * 
	 * @param arguments
	 *            the arguments to split
	 * @return the list of arguments
	 */
	public static List<String> splitArguments(String arguments) {
		List<String> list = new ArrayList<String>();
		for (String token : DebugPlugin.parseArguments(arguments)) {
			// On Windows an empty quoted argument comes back as the two quote characters. It is
			// turned into an empty token, which is then dropped below.
			if(Platform.getOS().equals(Platform.OS_WIN32) && token.equals("\"\"")){
				token = "";
			}
			else{
				/*
				 *  Replace quotes escaped by an odd number of escape characters
				 *  with plain quotes.
				 */
				Pattern escapedQuotePattern = Pattern.compile("((^|[^\\\\])(\\\\\\\\)*)\\\\\"");
				// The matcher is rebuilt and replaceAll is run again until nothing matches. Each
				// match consumes the character before its backslash run, so adjacent escaped
				// quotes such as \"\" need more than one pass.
				for(Matcher escapedQuoteMatcher = escapedQuotePattern.matcher(token); escapedQuoteMatcher.find(); escapedQuoteMatcher = escapedQuotePattern.matcher(token))
				{
					// Group 1 keeps the even run of backslashes, and only the escaping backslash
					// is dropped. For example, a\\\"b becomes a\\"b here and then a\"b at the next
					// step.
					token = escapedQuoteMatcher.replaceAll("$1\"");
				}
				/*
				 * Unescape escaped escape characters.
				 */
				token = token.replaceAll(Pattern.quote("\\\\"), Matcher.quoteReplacement("\\"));
			}
			if (token.length() > 0)
				list.add(token);
		}
		return list;
	}

	/**
	 * Join the passed in tokens (transposing a split operation).
	 * 
	 * @param tokens
	 *            the strings to be joined
	 * @param glue
	 *            the string to glue the tokens
	 * @return the joined string
	 */
	public static String join(List<String> tokens, String glue) {
		if (glue == null) {
			glue = "";
		}

		StringBuffer buffer = new StringBuffer("");
		if (tokens != null) {
			// Glue is added only once the buffer already holds text, so leading empty or null
			// tokens leave no glue but later ones do. For example, ["", "a", null, "b"] with ","
			// gives "a,,b". A null list gives "".
			for (String token : tokens) {
				if (buffer.length() > 0) {
					buffer.append(glue);
				}
				if (token != null) {
					buffer.append(token);
				}
			}
		}

		return buffer.toString();
	}
	
   
}
