package com.ibm.jsdt.eclipse.core;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.make.ApplicationMakeManager;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Provides a framework and common functionality for application builders.
 * 
 * @see AppBuilderLaunchConfigurationDelegate
 */
public abstract class AbstractApplicationBuilder {

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2009."; //$NON-NLS-1$

    /** The IFile handle of the *.cja file containing the model being built from. */
    protected IFile appFile;
    /** The project of the application; used to locate appFile if it is not set. */
    protected IProject appProject;

    /** The launch configuration used for the build. */
    protected ILaunchConfiguration[] configs;

    /** If true, a launch of the app builder will happen even if no build is needed (a force build). */
    protected boolean forceRebuild = false;

    /**
     * Actually run the build.
     * 
     * @param runnable The runnable to execute for the build.
     * 
     * @throws InterruptedException if the build is interrupted.
     * @throws InvocationTargetException if an error occurs while the command is running.
     */
    protected abstract void runBuild(IRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException;

    /**
     * Log the Status of any error that occurred during the run of AppBuild.
     * 
     * @param errorStatus The Status destined for the log.
     */
    protected abstract void logErrorStatus(IStatus errorStatus);

    /**
     * Handle build return codes.
     * 
     * @param rc The return code from the build.
     * 
     * @throws CoreException
     * @return boolean whether the build is considered successful.
     */
    protected abstract boolean handleReturnCode(int rc) throws CoreException;

    /**
     * Run the application builder.
     * 
     * @param action the action to run.
     */
    public void run(IAction action) {
        // Precondition: at least one of appFile and appProject is set. If both are null, the
        // lookup below throws a NullPointerException, which the catch block logs.
        try {
            if (appFile == null) {
                // Without an appFile, the application wrapper file is looked up in the project's
                // "src" folder.
                appFile = MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src")); //$NON-NLS-1$
            } else {
                // Keeps appProject matched to appFile, so migration and the later refresh act on
                // the file's own project.
                appProject = appFile.getProject();
            }

            // Preprocessing.
            MainPlugin.getDefault().migrate(appProject);

            // Check if a build is necessary.
            if ( getForceRebuild() || new ApplicationMakeManager(appFile).needsBuilding() ) {
                // Process the file and launch the builder.
                executeExternalProgamWithLauncher();
            } else {
                // No build necessary. Report and exit.
                handleReturnCode(900);
            }
        } catch (Exception e) {
            // Every exception lands here, including ones thrown by handleReturnCode or rethrown
            // after the build's finally block. Nothing reaches the caller; it is only logged.
            IStatus errorStatus = null;
            if (e instanceof CoreException) {
                errorStatus = ((CoreException) e).getStatus();
            } else if (e instanceof InvocationTargetException) {
                // Launch failures arrive wrapped, because the build runnable wraps CoreException
                // in InvocationTargetException. Unwrapping keeps the original status.
                Throwable targetException = ((InvocationTargetException) e).getTargetException();
                if (targetException instanceof CoreException) {
                    errorStatus = ((CoreException) targetException).getStatus();
                }
            }
            // Reached for any other exception, including an InvocationTargetException whose target
            // is not a CoreException.
            if (errorStatus == null) {
                // It was not a CoreException or an InvocationTargetException wrapping a CoreException.
                errorStatus =
                        MainPlugin.getDefault().createMultiStatusDetails(e,
                                IStatus.ERROR,
                                JSDTcorePlugin.getDefault().getResourceString("AppBuilderInvocationError"), //$NON-NLS-1$
                                JSDTcorePlugin.getDefault());
            }
            logErrorStatus(errorStatus);
		} 
    }

    /**
     * Execute the external application builder program via the application builder launch configuration. Prior to using this
     * method, the appFile data member needs to be set. This method includes the processing for all pre and post program
     * execution, as well.
     * 
     * @return true if program execution was successful; false otherwise.
     * 
     * @exception Exception if there is any exception intercepted or propagated.
     * 
     */
    protected boolean executeExternalProgamWithLauncher() throws Exception {

        boolean programExecutionSuccess = true;

        // Load the application model.
        ApplicationModel aModel = (ApplicationModel)ModelRegistry.getPopulatedModel(appFile);

        // Make sure the application project is in a state that can be built.
        if (!aModel.isValidToBuild()) {
            // The application project isn't ready to be built for some reason. Report back and quit.
            handleReturnCode(912);
            // Code 912 goes to handleReturnCode, but the result is false whatever that method
            // returns.
            programExecutionSuccess = false;
        } else {
            // Create launch configuration for executing the builder externally.
            configs = new ILaunchConfiguration[1];
            // Kept in the configs field so the runnable and the finally block below use the same
            // configuration.
            configs[0] = AppBuilderLaunchConfigurationDelegate.getConfiguration(appFile != null ? (IResource)appFile : (IResource)appProject, null, null);

            // Create the action to be run during the build.
            IRunnableWithProgress runnable = new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException {
                    try {
                        configs[0].launch(ILaunchManager.RUN_MODE, monitor);
                    } catch (CoreException e) {
                        // run may only throw InvocationTargetException or InterruptedException, so
                        // the CoreException is wrapped; run() unwraps it again.
                        throw new InvocationTargetException(e);
                    }
                }
            };

            // Run the build.
            try {
                programExecutionSuccess = true;
                runBuild(runnable);
            } finally {
                // Runs even if runBuild threw, so the result is always passed to handleReturnCode.
                // -1000 stands for a launch that never set "rc". If handleReturnCode throws here,
                // that exception replaces any exception from runBuild.
                int rc = configs[0].getAttribute("rc", -1000); //$NON-NLS-1$
                programExecutionSuccess = handleReturnCode(rc);

                // Refresh the project so that the changes for derived files get
                // into the workspace.
                if (appProject != null) {
                    // The builder writes derived files outside the workspace API; a full-depth
                    // refresh makes them visible.
                    MainPlugin.refreshLocal(appProject, IResource.DEPTH_INFINITE, new NullProgressMonitor());
                } else {
                    MainPlugin.refreshLocal(appFile.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
                }

                // Deleted last, after "rc" has been read, so every run starts from a freshly
                // created configuration.
                configs[0].delete();
            }
        }
        return programExecutionSuccess;

    }

    /**
     * @return String the message to display on a successful build.
     */
    protected String getBuildSuccessfulMessage() {
        return JSDTcorePlugin.getDefault().getResourceString("appbuildsuccessful.body");
    }

    /**
     * @return String the message to display if a build is not necessary.
     */
    protected String getBuildNotNeededMessage() {
        return JSDTcorePlugin.getDefault().getResourceString("appBuild.notNeeded.messageBox.body"); //$NON-NLS-1$
    }

    /**
     * @return String the message to display on a build failure.
     */
    protected String getBuildFailedMessage() {
        return JSDTcorePlugin.getDefault().getResourceString("appbuildfailed.body");
    }

    /**
     * If set to true, the application builder is launched even if no build is needed.
     * 
     * @param isForceBuild true if executing a Force Build; false otherwise.
     */
    public void setForceRebuild(boolean isForceBuild) {
        forceRebuild = isForceBuild;
    }

    /**
     * If true, the application builder is launched even if no build is needed.
     * 
     * @return boolean value of whether or not this is a force build.
     */
    public boolean getForceRebuild() {
        return forceRebuild;
    }
}
