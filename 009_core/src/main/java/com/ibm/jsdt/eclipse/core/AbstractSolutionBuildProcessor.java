package com.ibm.jsdt.eclipse.core;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.make.ApplicationMakeManager;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This is an abstract builder processor class that contains builder process methods. This
 * class should be implemented if the *.sol file needs to be built and a custom build process 
 * needs to be defined. This is not dependent on UI or non-UI, nor any build/make type, and
 * will just process the build as defined in this class.
 */
public  abstract class AbstractSolutionBuildProcessor{

	/** This identifies the copyrights for this class. */
	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2009.";
	/**
	 * Stage values kept by setCurrentStage. They tell callers whether the current work is building
	 * application wrappers (STAGE_APPS) or deployment packages (STAGE_PACKAGES).
	 */
	public static final int STAGE_APPS = 0;
    public static final int STAGE_PACKAGES = 1;
    private int currentStage;

	private IFile solutionFile;
	private IProject solutionProject;
	public String currentProjectName;
	
    private String djtJarDir;
    private String djtJreDir;
	private ILaunchConfiguration depPkgConfig;    
	
	protected ILaunchConfiguration config = null;

	/** Default value for the return code */
	public static final int DEFAULT_VALUE_RC = -1000;

	/** Returned rc value for when there is nothing built. */
	public static final int NOTHING_BUILT = 900;

	/** Returned rc value for when the solution model is invalid. */
	public static final int SOLUTION_PROJECT_ERROR = 911;

	/** Returned rc value for when the application model is invalid. */
	public static final int APPLICATION_PROJECT_ERROR = 912;

	/** Returned rc value for when the user package model is invalid. */
	public static final int USER_PACKAGE_EXTERNAL_ERROR = 913;

	/** Returned rc value for when the user package process fails. */
	public static final int USER_PACKAGE_INTERNAL_ERROR = 914;

    /**
     * The solution file supplies the solution model and the project used to decide whether a
     * wrapper is referenced. The project supplies the home project directory for referenced
     * wrappers.
     */
    public AbstractSolutionBuildProcessor(IFile xmlFile, IProject projectResource) {
        super();
        this.solutionProject = projectResource;
        this.solutionFile = xmlFile;
    }

    private IFile getXmlFile() {
        return solutionFile;
    }

    /**
     * Builds every application wrapper listed in the solution, in order, and stops at the first
     * nonzero return code. A solution that lists no applications returns 0. If any listed ID has
     * no accessible wrapper, a CoreException is thrown before anything is built.
     */
    public int buildApps(boolean forceRebuild, final boolean autosave) throws CoreException, IOException, InvocationTargetException, InterruptedException {

        setCurrentStage(STAGE_APPS);
		final SolutionModel solution = (SolutionModel)ModelRegistry.getPopulatedModel(getXmlFile());

		Vector appIDs = solution.getApplicationIDs();
			
		int rc = 0;

		String currentAppID = null;
		
		boolean found = true;

		Vector appWrappers = new Vector();
		String notFoundMsg;
		
		// The loop ends at the first missing wrapper, so currentAppID still holds that ID when the
		// error message is built below.
		for (int i=0; i < appIDs.size() && found; i++) {
			
			currentAppID = (String) appIDs.elementAt(i);

			IFile appWrapper = findWrapper(getXmlFile(), currentAppID);

			if (appWrapper == null) {
				
				found = false;
				
			} else {
				
				appWrappers.add(appWrapper);
			}
		}
		
		if (found == false) {
			Object[] args = new Object[1];
			
			args[0] = currentAppID;
			
			notFoundMsg = JSDTcorePlugin.getDefault().format(JSDTcorePluginNLSKeys.SOL_BUILD_FAILED_APP_NOT_FOUND, args);
			IStatus status = new Status(IStatus.ERROR, JSDTcorePlugin.getDefault().getPluginId(), 0, notFoundMsg, null); //$NON-NLS-1$
			throw new CoreException(status);
		}
		
		// rc starts at 0, so the loop runs while wrappers remain. Any nonzero build result ends
		// the loop and is returned unchanged.
		int i = 0;
		while (i < appWrappers.size() && rc == 0) {
			
			rc = DEFAULT_VALUE_RC;
			
			IFile appWrapper = (IFile) appWrappers.get(i);
			
			if (!forceRebuild) {
				
				ApplicationMakeManager amm = new ApplicationMakeManager(appWrapper, autosave);
				
				// Without forceRebuild, an up-to-date wrapper is skipped and counts as success (rc
				// 0).
				if (amm.needsBuilding()) {
					
					rc = DEFAULT_VALUE_RC;
					
					// pass information to the handlers indicating if the app was in the same or a different project
					// as the solution
					
					boolean refWrapper =  !appWrapper.getProject().equals(getXmlFile().getProject());
					
					// A wrapper in a project other than the solution's is a referenced wrapper.
					// buildApplication then uses the solution project as its home project
					// directory.
					rc = buildApplication(appWrapper, refWrapper);
					
					// The wrapper's own project (the solution's, for a wrapper in its src) is
					// refreshed to full depth so the workspace sees the files the build produced there.
					MainPlugin.refreshLocal(appWrapper.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
				}
				else {
					
					rc = 0;
				}
			}
			else {
				
				// pass information to the handlers indicating if the app was in the same or a different project
				// as the solution
				
				boolean refWrapper = !appWrapper.getProject().equals(getXmlFile().getProject());
				
					rc = buildApplication(appWrapper, refWrapper);
					
				// refresh the app wrapper project
				MainPlugin.refreshLocal(appWrapper.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
			}
			i++;
		}
		
		// The current project name is cleared only on success. After a failure it still names the
		// project whose build failed.
		if (rc == 0) {
			
			setCurrentProjectName(null);
		}

		return rc;
            
    }    

    /**
     * Records the project name before launching so a failure can be traced to it. Stores the
     * launch configuration in config, and returns whatever the subclass's runBuilder reports.
     */
    private int buildApplication(IFile application, boolean referencedWrapper) throws IOException, InvocationTargetException, InterruptedException, CoreException {

		setCurrentProjectName(application.getProject().getDescription().getName());

		int rc = DEFAULT_VALUE_RC;
		
		//get the launch configuration from AppBuilderLaunchConfigurationDelegate
		config = AppBuilderLaunchConfigurationDelegate.getConfiguration(application, getDjtJarDir(), getDjtJreDir());
	
	    // HOME_PROJECT_DIR is written on every call, as null for local wrappers. The saved copy
	    // replaces config, so the launch carries this value.
	    ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
	    // use the solution project directory as home project directory when the wrapper is in a referenced project
	    if (referencedWrapper) {
	        wc.setAttribute(AppBuilderLaunchConfigurationDelegate.HOME_PROJECT_DIR, solutionProject.getLocation().toOSString());
	    } else {
	        wc.setAttribute(AppBuilderLaunchConfigurationDelegate.HOME_PROJECT_DIR, (String)null);
	    }
	    config = wc.doSave();
	
        // The launch's CoreException is wrapped because IRunnableWithProgress.run may throw only
        // InvocationTargetException or InterruptedException.
        IRunnableWithProgress runnable = new IRunnableWithProgress(){
            public void run(IProgressMonitor monitor) throws InvocationTargetException    
            {
        		//set the launch and build an application
        		try
                {
                    config.launch("run", monitor); //$NON-NLS-1$
                }
                catch (CoreException e)
                {
                    throw new InvocationTargetException(e);
                }		
            }
        };
        
        
        rc = runBuilder(runnable, config);
	
		return rc;
    }

    /**
     * Looks for the wrapper in src/<appId> of the solution project first. For example, appId "A"
     * is looked up in folder "src/A"; a solution holding that folder takes, as findAppWrapper, the
     * wrapper of a referenced application project before its own copy. Failing that, it tries each
     * accessible referenced project that has the application project nature. Returns null when no
     * accessible wrapper is found.
     */
    public static IFile findWrapper(IFile solutionFile, String appId) throws CoreException {
	
		IFile wrapper = null;
	
		boolean found = false;
	
		// First see if the application wrapper is local to the solution project (the application
		// project the solution names comes before that copy, as the solution model takes it)
	
		IFolder appFolder = solutionFile.getProject().getFolder("src" + File.separator + appId); //$NON-NLS-1$
	
		if (appFolder.exists()) {
				
				wrapper = MainPlugin.getDefault().findAppWrapper(appId, solutionFile.getProject());
		}
	
		if ((wrapper == null) || (wrapper.isAccessible() == false)) {
			
			// App wrapper not found in solution project
			// see if the app wrapper is in any references projects
			
			IProject referencedProjects[] = solutionFile.getProject().getReferencedProjects();
			
			for (int j=0; j < referencedProjects.length; j++) {
	
				if (referencedProjects[j].isAccessible() && referencedProjects[j].hasNature("com.ibm.jsdt.eclipse.main.applicationProjectNature")) { //$NON-NLS-1$
					
					// In each qualifying referenced project, its src/<appId> folder is tried
					// first, then findAppWrapper by ID. The first accessible result ends the
					// search.
					wrapper = MainPlugin.getDefault().getApplicationWrapperFile(referencedProjects[j].getFolder("src" + File.separator + appId)); //$NON-NLS-1$
	
					if ((wrapper != null) && (wrapper.isAccessible())) {
						found = true;
						break;
	
					} else {
	
						// Try to locate "any" wrapper associated with the application ID
						wrapper = MainPlugin.getDefault().findAppWrapper(appId, solutionFile.getProject());
	
						if ((wrapper != null) && (wrapper.isAccessible())) {
							found = true;
							break;
						}
					}
				}
			}
		} else {
			
			found = true;
		}
	
		// A wrapper that was located but is not accessible is dropped here, so callers get either
		// an accessible file or null.
		if (found == false) {
			
			wrapper = null;
		}
	
		return wrapper;
	}

    /**
     * Subclasses run the runnable in their own context and return the build's return code for the
     * given configuration.
     */
    protected abstract int runBuilder(IRunnableWithProgress runnable, ILaunchConfiguration l)
      throws InvocationTargetException, InterruptedException, CoreException;

    public String getCurrentProjectName() {
        return currentProjectName;
    }

    public void setCurrentProjectName(String currentProjectName) {
        this.currentProjectName = currentProjectName;
    }

    public int getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(int newCurrentStage) {
        this.currentStage = newCurrentStage;
    }

    /**
     * This method returns the djtJarDir.
     * @return Returns the djtJarDir.
     */
    public String getDjtJarDir() {
        return this.djtJarDir;
    }

    /**
     * This method sets the djtJarDir.
     * @param djtJarDir The djtJarDir to set.
     */
    public void setDjtJarDir(String djtJarDir) {
        this.djtJarDir = djtJarDir;
    }

    /**
     * This method returns the djtJreDir.
     * @return Returns the djtJreDir.
     */
    public String getDjtJreDir() {
        return this.djtJreDir;
    }

    /**
     * This method sets the djtJreDir.
     * @param djtJreDir The djtJreDir to set.
     */
    public void setDjtJreDir(String djtJreDir) {
        this.djtJreDir = djtJreDir;
    }
}
