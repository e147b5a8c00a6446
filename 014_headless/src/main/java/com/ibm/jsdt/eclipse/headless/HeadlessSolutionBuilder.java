package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.core.AbstractSolutionBuildProcessor;
import com.ibm.jsdt.eclipse.core.AbstractSolutionBuilder;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.core.JSDTcorePluginNLSKeys;
import com.ibm.jsdt.eclipse.core.SolutionBuildProcessor;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This class provides the ability to build Solutions without a user interface.
 * Build results are written to the console.
 */
public class HeadlessSolutionBuilder extends AbstractSolutionBuilder {

	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006.";

	/**
	 * This is a Convenience Constructor for calling the regular constructor with the
	 * boolean autosave = true.
	 * 
	 * @param theSolutionProject - the Solution project being built
	 */
	public HeadlessSolutionBuilder(IProject theSolutionProject){
		this(theSolutionProject, true);
		
	}
	
	public HeadlessSolutionBuilder(IProject theSolutionProject, boolean theAutoSaveSetting){
		solProject = theSolutionProject;
		// The wrapper file is looked up in the project's "src" folder, so solProject must be
		// assigned before this line.
		solFile = MainPlugin.getDefault().getSolutionWrapperFile(solProject.getFolder("src"));
		setAutosave(theAutoSaveSetting);
	}

	/**
	 * This Method is Used to build the solution. It runs the external build program
	 * and handles its return code. Errors invoking the program are logged.
	 * @return int - the return code from the external program
	 */
	public int doBuild() throws Exception{
		int rc = 0;
		try{
			// A CoreException from the launch or from handleReturnCode is logged below, and the
			// build then returns 1 (failed).
			rc = executeExternalProgamWithLauncher();
			// Handle the return code from the external program
			handleReturnCode(rc);
		}catch(CoreException ce){
			MultiStatus errorStatus = MainPlugin.getDefault().createMultiStatusDetails
				(ce, IStatus.ERROR, 
				 JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SOL_BUILDER_INVOCATION_ERROR),
				 JSDTcorePlugin.getDefault());
			logErrorStatus(errorStatus);
			rc = 1;
		}
		
		return rc;
	}
		
	/**
	 * This Method is called internally from the doBuild method during execution
	 * This is the headless version of this method, so it will generate the output
	 * directly to the console.
	 * 
	 * @param rc - the return code from the external program
	 * @throws CoreException
	 */
	protected void handleReturnCode(int rc) throws CoreException {
		// Return codes: 0 means built, 900 means nothing needed building, 911 and 912 are solution
		// and application failures, 914 logs nothing, and any other value, negative ones included,
		// gets the generic failure message.
		if (rc == 0) {
            HeadlessPlugin.logMessage(getBuildSuccessfulMessage(), false);
		}else if(rc == AbstractSolutionBuildProcessor.NOTHING_BUILT){
			// success, but the build was not needed
			HeadlessPlugin.logMessage(getBuildNotNeededMessage(), false);
		}else if(rc == AbstractSolutionBuildProcessor.APPLICATION_PROJECT_ERROR){//application error
			HeadlessPlugin.logMessage(JSDTcorePlugin.getDefault().getResourceString("solbuilder.failed.application.error"), true);
		}else if(rc == AbstractSolutionBuildProcessor.SOLUTION_PROJECT_ERROR){//solution error
			HeadlessPlugin.logMessage(JSDTcorePlugin.getDefault().getResourceString("solbuilder.failed.solution.error"), true);
		}else if(rc == AbstractSolutionBuildProcessor.USER_PACKAGE_INTERNAL_ERROR) {
		    // no message is logged for this return code
		} else{
			HeadlessPlugin.logMessage(getBuildFailedMessage(), false);
		}
	}
	
	/**
	 * This is the headless version so we just run the code directly always.
	 */
	protected void runBuild(IRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException {
		// Runs in the calling thread with a monitor that reports nothing, so the build has
		// finished when this returns.
		runnable.run(new NullProgressMonitor());
	}
	
	/**
	 * This method is called by the doBuild method if an 
	 * error has occurred.
	 * @param errorStatus
	 */
	protected void logErrorStatus(IStatus errorStatus) {
		HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.solution.buildFailed"), true);
		MainPlugin.getDefault().log(errorStatus);
	}
	
	/**
	 * Returns the solution build processor, creating it on first use.
	 */
	public AbstractSolutionBuildProcessor getSolutionBuildProcessor(){
		// Created on first use and then reused, so later calls share one processor built from
		// solFile and solProject as they were at that time.
		if (sbProcessor==null) {
			sbProcessor = new SolutionBuildProcessor(solFile, solProject);			
		}
		return (SolutionBuildProcessor)sbProcessor;
	}

	/**
	 * Get the build not needed message
	 * @return  String The message
	 */
	protected String getBuildNotNeededMessage(){
	   return HeadlessPlugin.getResourceString("headless.solBuild.notNeeded");		
	}
	
	/**
	 * Builds the deployment package for the project of the given application file.
	 * @param appFile - IFile
	 * @param referencedWrapper - boolean
	 * @param appId - String
	 * @param language - String
	 * @return int - error code
	 */
	protected int buildDeploymentPackage(IFile appFile, boolean referencedWrapper, String appId, String language) {
		// Each call makes a new builder for the application's own project with this builder's
		// autosave setting. The rebuild is forced even when the package looks current.
		HeadlessSIDPBuilder builder = new HeadlessSIDPBuilder(appFile.getProject(), isAutosave());
		builder.setForceRebuild(true);
		builder.setUserProgramsJar(true);
		builder.setIBMJar(shouldStamp());
		return builder.buildPackage();
	}
	
	
}
