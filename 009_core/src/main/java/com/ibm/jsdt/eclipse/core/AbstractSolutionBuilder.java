package com.ibm.jsdt.eclipse.core;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.make.SolutionMakeManager;
import com.ibm.jsdt.eclipse.main.make.UserProgramsMakeManager;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Abstract solution builder
 * <p>
 * This provides a basic solution builder logic for building SD applications, packages, and solutions.
 * It can be referenced from non-UI or UI builders, both Eclipse make and standard build targets.
 * <p>
 * The plugins that will use this Controller must implement #runBuild.
 */
public abstract class AbstractSolutionBuilder {

	/** This identifies the copyrights for this class. */
	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2009";
	
	protected AbstractSolutionBuildProcessor sbProcessor;

	/** The solution wrapper file */
	protected IFile solFile = null;

	/** The solution wrapper project*/
	protected IProject solProject = null;

	/** The solution model created from the solution wrapper */
	protected SolutionModel solutionModel = null;

	/** Indicates if the build should be forced, regardless of if the wrapper has changed */
	protected boolean forceRebuild = false;

	/** Indicates if the build should be stamped. */
	protected boolean shouldStamp = false;
	
	// Flag indicating if the make/build should automatically save unsaved changes
	
	private boolean autosave = true;

	/**
	 * The solution build's launch configuration. buildWrappers creates it and deletes it in its
	 * finally block, and buildApps writes the "appIds" attribute into it in between.
	 */
	protected ILaunchConfiguration config = null;
	
	
	/**
	 * Default constructor
	 */
	public AbstractSolutionBuilder() {
	}
	
	/**
	 * Runs the builder
	 * <p>
	 * Exceptions are caught and logged, and processed, if warranted.
	 */
	public void run(IAction action) {
		// Either solFile or solProject must be set before this is called. With only the project
		// set, the solution wrapper is looked up in its "src" folder; otherwise the project is
		// taken from the file. Every Throwable is caught and logged, so run itself never throws.
		try {
			// grab solution file from wrapper project if none was passed.
			if (solFile == null) {
				solFile = MainPlugin.getDefault().getSolutionWrapperFile(solProject.getFolder("src")); //$NON-NLS-1$
			}
			else {
				solProject = solFile.getProject();
			}

        	//do migration work, if needed.
            MainPlugin.getDefault().migrate(solProject);

			// getSolutionBuildProcessor is abstract, so clearing this field before each run leaves
			// any reuse of the processor to the subclass.
			sbProcessor = null;
			int rc = executeExternalProgamWithLauncher();
			
			handleReturnCode(rc);
		
		}//end try
		catch (Throwable e) {
			
			IStatus errorStatus = null;
			
			// A CoreException's own status is logged, whether it was thrown directly or wrapped in
			// an InvocationTargetException by a runnable.
			if (e instanceof CoreException) {
				
				errorStatus = ((CoreException) e).getStatus();
			} 
			else if (e instanceof InvocationTargetException){
				
				Throwable targetException = ((InvocationTargetException) e).getTargetException();
				if (targetException instanceof CoreException) {
				
					errorStatus = ((CoreException) targetException).getStatus();
				}
			}
			
			// Every other failure gets a generic invocation-error status with the exception as
			// detail, so logErrorStatus never receives null.
			if (errorStatus == null) {
				
				// Get an 'unexpected error' message
				
				errorStatus = MainPlugin.getDefault().createMultiStatusDetails(e, IStatus.ERROR, JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SOL_BUILDER_INVOCATION_ERROR), JSDTcorePlugin.getDefault());
			}
			
			logErrorStatus(errorStatus);
			
		}//end catch
		
	}//end run
	
	/**
	 * Run the external process and get the return code.
	 */
	protected int executeExternalProgamWithLauncher() throws Exception {

		// rc starts at NOTHING_BUILT. If the solution is up to date and no package build is
		// started, the method returns NOTHING_BUILT.
		int rc = AbstractSolutionBuildProcessor.NOTHING_BUILT;
		int depPkgBuildRC = AbstractSolutionBuildProcessor.DEFAULT_VALUE_RC;
		
		// First, check to see if the solution wrapper is valid
		
		// Get a model for the solution wrapper to be built.  This will cause the model to be populated.
		solutionModel = (SolutionModel)ModelRegistry.getPopulatedModel(solFile);

		// Check the model for valid settings
		if (!solutionModel.isValidToBuild(isAutosave())) {

			rc = AbstractSolutionBuildProcessor.SOLUTION_PROJECT_ERROR;
			
			return rc;
		}
		
		// Next, check the validity of each application wrapper associated with the selected solution
		
		Vector files = solutionModel.getApplicationXMLFiles(solProject);
		
		// Every application wrapper must be valid before anything is built. The first invalid one
		// returns APPLICATION_PROJECT_ERROR.
		for (int i=0; i < files.size();i++) {
			
			IFile appFile = (IFile) files.elementAt(i);	
	
			if (!ModelRegistry.getPopulatedModel(appFile).isValidToBuild(isAutosave())) {
	
				rc = AbstractSolutionBuildProcessor.APPLICATION_PROJECT_ERROR;
				
				return rc;
			}
			
		}
		
		// Process all of the application wrappers associated with the selected solution
		
		if (getForceRebuild() || (new SolutionMakeManager(solFile, isAutosave()).needsBuilding())) {
			// Wrappers are built only when forced or when the solution make manager reports a
			// change. Otherwise rc stays NOTHING_BUILT.
			rc = buildWrappers();
		}

		// Packages are built after a successful or unneeded wrapper build. A package result of
		// NOTHING_BUILT keeps the wrapper result. For example, wrappers 0 with packages
		// NOTHING_BUILT gives 0, and wrappers NOTHING_BUILT with packages 0 gives 0.
		if (rc == 0 || rc == AbstractSolutionBuildProcessor.NOTHING_BUILT) {
		    // if the wrappers were built successfully or were up-to-date, still allow the deployment packages
	        // to be built.
	        
	        depPkgBuildRC = createDeploymentPackages(solFile, getForceRebuild());

	        if (depPkgBuildRC != AbstractSolutionBuildProcessor.NOTHING_BUILT) {
	            rc = depPkgBuildRC;
	        }
	    }

		return  rc;

	}//end executeExternalProgamWithLauncher
	
	
	/**
     * <code>createDeploymentPackages</code> will create the deployment packages for each application and language
     * of the given solution.
     * 
     * @param solutionFile an <code>IFile</code> representing the solution containing the applications
     *         to create deployment packages for. 
     * @param forceRebuild A boolean indicating if rebuilding the application's deployment packages is to be forced. 
     * 
     * @return an int representing the return code of the make return as a result of creating the deployment packages.
     * 
     * @exception InvocationTargetException 
     * @exception MalformedURLException
     * @exception IOException
     * @exception CoreException A CoreException is thrown if no wrapper is found for an application id
     * @exception InterruptedException
     */
    public int createDeploymentPackages(IFile solutionFile, boolean forceRebuild) throws MalformedURLException, IOException, CoreException, InvocationTargetException, InterruptedException {
        // The stage is set first so error handling sees STAGE_PACKAGES. Applications come in
        // Hashtable key order, which is unspecified. Processing stops at the first nonzero rc.
        // NOTHING_BUILT is returned only when no package build was started and no error
        // occurred; otherwise rc is returned, including failure codes.
        getSolutionBuildProcessor().setCurrentStage(AbstractSolutionBuildProcessor.STAGE_PACKAGES);
        
        final SolutionModel solution = (SolutionModel)ModelRegistry.getPopulatedModel(solutionFile);
    	
    	Hashtable idLanguageMap = solution.getAppIdLanguageMap();
        
    	int rc = 0;
    	boolean packageBuilt = false;
    	
    	//iterate through the application ids, and for each application build each language's deployment package
    	Enumeration idIterator = idLanguageMap.keys();
    	String id;
    	String language;
    	IFile wrapper;
    	HashSet languages;
    	
    	while ((idIterator.hasMoreElements()) && (rc == 0)) {
    	    id = (String) idIterator.nextElement();
            // A missing wrapper throws CoreException instead of returning a code, which abandons
            // the remaining applications.
            wrapper = SolutionBuildProcessor.findWrapper(solutionFile, id);
            
            if (wrapper != null) {
                // for each language of this application, build the user package if needed
                languages = (HashSet) idLanguageMap.get(id);
                Iterator languageIterator = languages.iterator();
                
                while ((languageIterator.hasNext()) && (rc == 0)) {
                    language = (String) languageIterator.next();
                    
        			try {
        			    ApplicationModel application = (ApplicationModel)ModelRegistry.getPopulatedModel(wrapper);
        				
        				
        				// Only applications with user programs get a deployment package. Others
        				// build nothing and leave packageBuilt unchanged.
        				if (application.hasUserPrograms()) {
        				    if (forceRebuild || (new UserProgramsMakeManager(wrapper, language, isAutosave()).needsBuilding())) {
        				        packageBuilt = true;
        				        rc = buildDeploymentPackage(wrapper, !wrapper.getProject().equals(solutionFile.getProject()), id, language);
        				        // Any nonzero result from buildDeploymentPackage is returned as
        				        // USER_PACKAGE_INTERNAL_ERROR, not as its own value.
        				        if (rc == 0) {
        				            packageBuilt = true;
        				            if (!wrapper.getProject().equals(solutionFile.getProject()))
        				                MainPlugin.refreshLocal(wrapper.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
        				        }
        				        else 
        				            rc = AbstractSolutionBuildProcessor.USER_PACKAGE_INTERNAL_ERROR;
        				    }
        				}
        				 
        			}
        			catch (Exception e) {
        			    // Any exception while loading the model, checking the make manager or
        			    // building becomes USER_PACKAGE_EXTERNAL_ERROR, which ends both loops. The
        			    // exception itself is not logged here.
        			    rc = AbstractSolutionBuildProcessor.USER_PACKAGE_EXTERNAL_ERROR;
        			}
                }//end while - build a package for this language
                     	        
    	    }
    	    else {
    	        // no wrapper found for the application id
    	        Object[] args = new Object[1];
    			
    			args[0] = id;
    			
    			String notFoundMsg = JSDTcorePlugin.getDefault().format(JSDTcorePluginNLSKeys.SOL_BUILD_FAILED_APP_NOT_FOUND, args);
    			
    			IStatus status = new Status(IStatus.ERROR, JSDTcorePlugin.getDefault().getPluginId(), 0, notFoundMsg, null); 
    			throw new CoreException(status);
    	    }
        }//end while - iterate through all of the table key values in the table
    	
    	// As in the processor, the project name survives a failure so it still identifies where
    	// the failure happened.
    	if (rc == 0) {
    		getSolutionBuildProcessor().setCurrentProjectName(null);
    	}
    	
    	return (packageBuilt == true || rc != 0) ? rc : AbstractSolutionBuildProcessor.NOTHING_BUILT;
    } 
    
    /**
     * Builds the package for one application and language and returns 0 on success.
     * referencedWrapper is true when the wrapper lies outside the solution project.
     */
    protected abstract int buildDeploymentPackage(IFile application, boolean referencedWrapper, String id, String language);
	
	/**
	 * Build the wrappers
	 * <p>
	 * The launchConfig is setup and launched to do the build, then the ret code is gathered from the attributes
	 * @throws InterruptedException 
	 * @throws InvocationTargetException 
	 */
	protected int buildWrappers() throws CoreException, IOException, InvocationTargetException, InterruptedException {
		
		int rc = AbstractSolutionBuildProcessor.DEFAULT_VALUE_RC;
		
		// config must exist before buildApps runs, because buildApps saves the application IDs
		// into it. The solution file is preferred over the project when both are set.
		config = SolBuilderLaunchConfigurationDelegate.getConfiguration(solFile != null ? solFile : solProject, shouldStamp(), getSolutionBuildProcessor().getDjtJarDir(), getSolutionBuildProcessor().getDjtJreDir());
		boolean appsBuilt = false;
		try {
			rc = buildApps(getForceRebuild());
			appsBuilt = (rc == 0);
		}
		finally {
			if (!appsBuilt) {
				config.delete();
			}
		}

        // An application build failure returns its code before the solution itself is launched.
        if (rc != 0) {
            return rc;
        }
		
		IRunnableWithProgress runnable = new IRunnableWithProgress(){
			public void run(IProgressMonitor monitor) throws InvocationTargetException	
			{
				/*set the launch and build an solution*/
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
		
		try {
			rc = AbstractSolutionBuildProcessor.DEFAULT_VALUE_RC;
			// runBuild must finish the launch before returning, because the result is read right
			// after. If no "rc" was saved, DEFAULT_VALUE_RC is returned.
			runBuild(runnable);
			rc = config.getAttribute("rc", AbstractSolutionBuildProcessor.DEFAULT_VALUE_RC); //$NON-NLS-1$
            
		}
		finally {
			// Deleted even when the build throws, so no solution configuration is left behind from
			// this path.
			config.delete();
		}
		
		return rc;
	}//end buildWrappers	
		
	/**
	 * runBuild method
	 * <p>
	 * Subclass must implement the actual execution of the build.  This is due to the 
	 * differences in the UI and non-UI worlds, and whether it is being executed
	 * by a build or a make.
	 * @param runnable
	 * @throws InterruptedException
	 * @throws InvocationTargetException
	 */
	protected abstract void runBuild(IRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException;
	
	/**
	 * logErrorStatus
	 * <p>
	 * Subclass must implement this to handle error status logging
	 * <p>
	 * The status passed in should not be null
	 * @param errorStatus The error status to log
	 */
	protected abstract void logErrorStatus(IStatus errorStatus);
	
	/**
	 * setForceRebuild
	 * @param newForceRebuild The new force rebuild
	 */
	public void setForceRebuild(boolean newForceRebuild) {
		
		forceRebuild = newForceRebuild;
	}//end setForceRebuild
	
	/**
	 * getForceRebuild
	 * @return boolean The force rebuild value for the build/make
	 */
	public boolean getForceRebuild() {
		
		return forceRebuild;
	}//end getForceRebuild
	
	/**
	 * Invoke to build applications
	 * <p>
	 * @param forceRebuild Force rebuild
	 * @throws InterruptedException 
	 * @throws InvocationTargetException 
	 */
	protected int buildApps(boolean forceRebuild)
			throws CoreException, IOException, InvocationTargetException, InterruptedException {
		
		// The applications are built first. Only on success are the solution's application IDs
		// stored in config as "appIds" for the solution launch.
		int rc = AbstractSolutionBuildProcessor.DEFAULT_VALUE_RC;
		
		rc = getSolutionBuildProcessor().buildApps(forceRebuild, isAutosave());
		if (rc!=0) {
			return rc;
		}
		
		Vector appIDs = solutionModel.getApplicationIDs();
			
		ILaunchConfigurationWorkingCopy wc = null;

		wc = config.getWorkingCopy();

		wc.setAttribute("appIds", appIDs); //$NON-NLS-1$
		wc.doSave();

		return rc;
            
    }//end buildApps

	
	/* Begin methods for message text retrieval. */
			
	protected abstract void handleReturnCode(int newRc) throws CoreException;

	/**
	 * Returns the processor used to build the applications and packages.
	 * @return the solution build processor
	 */
	protected abstract AbstractSolutionBuildProcessor getSolutionBuildProcessor();

	/**
	 * Gets the build successful message.
	 * @return
	 */
	protected String getBuildSuccessfulMessage() {
		String msg = JSDTcorePlugin.getDefault().getResourceString("solbuildsuccessful.body"); //$NON-NLS-1$
		return msg;
	}

	/**
	 * Gets the build successful message for when no building is done.
	 * @return
	 */
	protected String getBuildNotNeededMessage() {
		String msg = JSDTcorePlugin.getDefault().getResourceString("solBuild.notNeeded.messageBox.body"); //$NON-NLS-1$
		return msg;
	}

	/**
	 * Gets the build failure message.
	 * @return
	 */
	protected String getBuildFailedMessage() {
		String msg = JSDTcorePlugin.getDefault().getResourceString("solbuildfailed.body"); //$NON-NLS-1$
		return msg;
	}
	
	/* End methods for message text retrieval. */

	/**
	 * Instructs the builder to stamp, or not stamp, the build version
	 * @param newShouldStamp Set to true to automatically stamp the solution version
	 */
	public void setShouldStamp(boolean newShouldStamp) {
		this.shouldStamp  = newShouldStamp;
	}

	/**
	 * Returns whether the solution version should be stamped
	 * @return boolean True if the version should be stamped; false if not
	 */
	protected boolean shouldStamp() {
		return shouldStamp;
	}
	 
	/**
	 * <code>isAutosave</code> gets the property indicating whether the make/build will save unsaved changes.
	 *  
	 * @return boolean indicating if unsaved changes will be saved (autosaved)
	 */
	public boolean isAutosave() {
		return autosave;
	}

	/**
	 * <code>setAutosave</code> sets the property indicating whether the make/build will save unsaved changes.
	 * @param newAutosave boolean indicating if unsaved changes will be saved (autosaved)
	 */
	public void setAutosave(boolean newAutosave) {
		autosave = newAutosave;
	}
	
};//end AbstractSolutionBuilder
