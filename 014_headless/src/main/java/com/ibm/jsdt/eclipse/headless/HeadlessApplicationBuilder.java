/*
 * Runs an application build without a user interface: doBuild finds the application wrapper file
 * under the project's src folder, skips the build unless a rebuild is forced or the make manager
 * reports it out of date, and otherwise runs the external builder. Runnables execute synchronously
 * with a null monitor, and messages go through HeadlessPlugin.logMessage, which prints to standard
 * output and writes the Eclipse log. doBuild returns 0 for a successful or unneeded build and 1
 * for a failure.
 */
package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.core.AbstractApplicationBuilder;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.core.JSDTcorePluginNLSKeys;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.make.ApplicationMakeManager;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class HeadlessApplicationBuilder extends AbstractApplicationBuilder {

    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006."; //$NON-NLS-1$

    /**
     * Stores the project in the inherited appProject field; appFile is resolved later, on each
     * doBuild call.
     */
    public HeadlessApplicationBuilder(IProject project) {
        super();
        appProject = project;
    }

    public int doBuild() throws Exception {
        boolean success = true;
        appFile = MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src")); //$NON-NLS-1$
        // A forced rebuild short-circuits the check, so ApplicationMakeManager is only constructed
        // when no force is set.
        boolean ok = getForceRebuild() || new ApplicationMakeManager(appFile).needsBuilding();
        // Routing the skip through handleReturnCode(900) logs the not-needed message and yields
        // true, so an up-to-date project ends with 0.
        if (!ok) {
            // 900 signals that no build was needed
            success = handleReturnCode(900);
        } else {
            try {
                /*
                 * Execute the builder
                 */
                success = executeExternalProgamWithLauncher();
            } catch (CoreException ce) {
                // Only CoreException is turned into a failure code here; any other exception from
                // the launcher propagates out of doBuild.
                success = false;
                MultiStatus errorStatus = MainPlugin.getDefault().createMultiStatusDetails(ce, IStatus.ERROR, JSDTcorePlugin.getDefault().getResourceString(
                        JSDTcorePluginNLSKeys.SOL_BUILDER_INVOCATION_ERROR), JSDTcorePlugin.getDefault());
                logErrorStatus(errorStatus);
            }
        }
        // HeadlessBuildManager returns this code from run.
        return success ? 0 : 1;
    }

    @Override
    protected void runBuild(IRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException {
        // Runs the operation on the calling thread and returns only when it finishes; the null
        // monitor discards progress reporting.
        runnable.run(new NullProgressMonitor());
    }

    @Override
    protected void logErrorStatus(IStatus errorStatus) {
        // A fixed build-failed line goes to the console and error log first, then the detailed
        // status is written to the Eclipse log.
        HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.application.buildFailed"), true); //$NON-NLS-1$
        MainPlugin.log(errorStatus);
    }

    @Override
    protected boolean handleReturnCode(int rc) throws CoreException {
        // 0 and 900 are logged as information and any other code as an error. Only 0 and 900
        // count as success.
        if (rc == 0) {
            HeadlessPlugin.logMessage(this.getBuildSuccessfulMessage(), false);
        } else if (rc == 900) {
            HeadlessPlugin.logMessage(this.getBuildNotNeededMessage(), false);
        }else {
            HeadlessPlugin.logMessage(this.getBuildFailedMessage(), true);
        }

        // For example, rc 900 logs the not-needed message as information and returns true, while
        // rc 1 logs the failure message as an error and returns false.
        return rc == 0 || rc == 900;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.core.AbstractApplicationBuilder#getBuildNotNeededMessage()
     */
    @Override
    protected String getBuildNotNeededMessage() {
      return HeadlessPlugin.getResourceString("headless.appBuild.notNeeded");
    }

}
