/*
 * Creates, saves and runs the Eclipse launch configuration that drives the external Solution
 * Builder. createConfiguration finds the configuration whose name is the translated process label,
 * or makes a new one. It fills in the install directory, project name, solution XML path, stamp
 * flag and DJT directories, saves it, and stores the result in a static field that
 * getConfiguration returns. When the configuration is launched, launch reads those attributes back
 * into a SolutionBuilderCommand. It then pre-processes, starts the process, attaches it to the
 * launch and a console, waits for it and post-processes. In every case it saves the exit code
 * under RETURN_CODE, where the build processors read it before deleting the configuration.
 */
package com.ibm.jsdt.eclipse.core;

import com.ibm.jsdt.eclipse.core.external.SolutionBuilderCommand;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.IStreamListener;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.IStreamMonitor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public class SolBuilderLaunchConfigurationDelegate implements ILaunchConfigurationDelegate {

    private static final String copyright = "(C) Copyright Acme Software 2003, 2009.";

    /**
     * Set only by createConfiguration: first cleared to null, then replaced by the saved
     * configuration. Because it is static, it holds the result of the most recent call across all
     * callers.
     */
    private static ILaunchConfiguration launchConfiguration;

    // Attributes accessed from launchConfiguration.

    /**
     * Key for returnCode attribute
     */
    public final static String RETURN_CODE = "rc";

    /**
     * Key for projectName attribute
     */
    public final static String PROJECT_NAME = "projectName";

    /**
     * Key for installDir attribute
     */
    public final static String INSTALL_DIR = "installDir";

    /**
     * Key for xmlFile attribute
     */
    public final static String XML_FILE = "xmlFile";

    /**
     * Key for appIds attribute
     */
    public final static String APP_IDS = "appIds";
    
    /**
     * Key for the attribute that tells where the DJT Jar is located
     */
    public static final String DJT_JAR_DIR = "djtJarDir";
    
    /**
     * Key for the attribute that tells where the DJT JRE is located
     */
    public static final String DJT_JRE_DIR = "djtJreDir";    

    /**
     * The debug framework creates launch delegates through a no-argument constructor.
     */
    public SolBuilderLaunchConfigurationDelegate() {
    }

    /**
     * Creates or updates the Solution Builder launch configuration and returns it.
     * 
     * @param selection the solution file or its project
     * @param shouldStamp
     * @param djtJar
     * @param djtJreDir
     * @return the saved launch configuration
     * @throws CoreException
     */
    public static ILaunchConfiguration getConfiguration(IResource selection, boolean shouldStamp, String djtJar, String djtJreDir) throws CoreException {
        // createConfiguration must run first, because the static field it sets is what gets
        // returned.
        createConfiguration(selection, shouldStamp, djtJar, djtJreDir);
        return launchConfiguration;
    }

    public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException {
        // The task has 10 units and half is reported at once; the rest is never reported, and
        // done() in the finally block closes the task.
        monitor.beginTask(JSDTcorePlugin.getDefault().format(JSDTcorePluginNLSKeys.SOL_BUILDER_PROGRESS, new String[] { configuration.getAttribute(PROJECT_NAME, (String) null) }), 10);
        monitor.worked(5);

        String xmlFilePath = configuration.getAttribute(XML_FILE, (String) null);

        // A missing install directory falls back to translated default text rather than null.
        String installDir = configuration.getAttribute(INSTALL_DIR, JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.NO_INSTALL_DIR_SPECIFIED_DEFAULT_VALUE)); //$NON-NLS-1$

        // The flag is read under the same literal key that createConfiguration writes it with;
        // both literals must stay identical, and an unset flag reads as false.
        boolean shouldStamp = configuration.getAttribute("-a7y9w3", false);
        
        
        // Both DJT directories are null when unset; createConfiguration removes them whenever no
        // value is given.
        String djtJarDir = configuration.getAttribute(SolBuilderLaunchConfigurationDelegate.DJT_JAR_DIR, (String) null);
        String djtJreDir = configuration.getAttribute(SolBuilderLaunchConfigurationDelegate.DJT_JRE_DIR, (String) null);
        
                
        SolutionBuilderCommand builderCmd = new SolutionBuilderCommand(installDir, xmlFilePath, shouldStamp, djtJarDir, djtJreDir);
        // APP_IDS must be present, because a null list makes the Vector constructor throw before
        // the try. Then no return code is saved, and createConfiguration does not set this
        // attribute.
        List/* of List */appIDlist = configuration.getAttribute(APP_IDS, (List) null);
        Vector appIds = new Vector(appIDlist);
        builderCmd.setApplicationIDs(appIds);

        // Stays -1 unless the process runs to exit. The finally block saves it either way, so
        // cancelling or failing before waitFor reports -1.
        int rc = -1;
        Process p = null;

        try {
            // Do the pre-processing for the Solution Enabler.

            // This may throw an exception - if it does, we can not continue.
            builderCmd.preProcess();

            // Start the Solution Builder process.
            p = builderCmd.getProcess();

            // Cancelling between start and attach destroys the process, so it does not keep
            // running with no launch tracking it.
            if (monitor.isCanceled()) {
                if (null != p) {
                    p.destroy();
                }
                return;
            }

            IProcess newProcess = null;

            if (null != p) {
                // DebugPlugin.newProcess wraps the java.lang.Process as an IProcess for the
                // launch, labelled with the translated process text.
                newProcess = DebugPlugin.newProcess(launch, p, JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SOL_LAUNCH_PROCESS_LABEL)); //$NON-NLS-1$
                launch.addProcess(newProcess);

                // A headless run has no workbench, and so no console to show the output in.
                if (PlatformUI.isWorkbenchRunning()) {
                    // An empty-named console, created and shown only when a workbench exists.
                    MessageConsole console = new MessageConsole("", null); //$NON-NLS-1$
                    console.activate();

                    // Registering with the console manager makes the console appear in the Console
                    // view.
                    ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { console });

                    final MessageConsoleStream stream = console.newMessageStream();

                    // Echo the process output to the console.
                    IStreamListener listener = new IStreamListener() {

                        // Each chunk of output is printed as soon as the stream monitor reports
                        // it.
                        public void streamAppended(String text, IStreamMonitor monitor) {
                            stream.print(text);
                        }
                    };
                    // Only the output stream is echoed; the error stream has no listener.
                    newProcess.getStreamsProxy().getOutputStreamMonitor().addListener(listener);
                }

            }

            // Without a process there is nothing to wait for, so rc stays -1.
            if (null == p) {
                return;
            }
            // Blocks until the builder exits; the exit code becomes the saved return code.
            rc = p.waitFor();

            // Cancelling during the wait skips post-processing, but the exit code is still saved.
            if (monitor.isCanceled()) {
                return;
            }

            // Do the post-processing.
            builderCmd.postProcess();

        } catch (Throwable e) {
            // The cause of an InvocationTargetException is logged in place of the wrapper, so the
            // status shows the real error.
            Throwable exceptionToLog = e;

            if (e instanceof InvocationTargetException) {
                exceptionToLog = ((InvocationTargetException) e).getTargetException();
            }

            MultiStatus errorStatus = MainPlugin.getDefault().createMultiStatusDetails(exceptionToLog, IStatus.ERROR, JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SOL_BUILDER_INVOCATION_ERROR), JSDTcorePlugin.getDefault());

            // Every failure, including errors and runtime exceptions, leaves as a CoreException;
            // the finally block still saves rc.
            throw new CoreException(errorStatus);
        } finally {
            monitor.done();

            // The return code is written through a working copy and saved, because that saved
            // attribute is how the build processors learn the result.
            ILaunchConfigurationWorkingCopy wc = configuration.getWorkingCopy();
            wc.setAttribute(RETURN_CODE, rc);
            wc.doSave();
        }
    }

    private static void createConfiguration(IResource selection, boolean shouldStamp, String djtJar, String djtJreDir) throws CoreException {
        ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();

        // Looks up the configuration type by its fixed id; only configurations of this type are
        // searched below.
        ILaunchConfigurationType configType = lm.getLaunchConfigurationType("com.ibm.jsdt.eclipse.core.launchSolBuilderConfigType");

        ILaunchConfiguration[] launchConfigurations = DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations(configType);

        // The name used for matching is translated text, so it depends on the resource bundle in
        // use.
        String configLabel = JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SOL_LAUNCH_PROCESS_LABEL);

        // Cleared so a configuration left from an earlier call is not reused if none matches now.
        launchConfiguration = null;

        // The first configuration with a matching name wins; any later duplicates are ignored.
        for (int i = 0; i < launchConfigurations.length; i++) {
            if (launchConfigurations[i].getName().equals(configLabel)) {
                launchConfiguration = launchConfigurations[i];
                break;
            }
        }

        ILaunchConfigurationWorkingCopy wc = null;

        if (launchConfiguration != null) {
            wc = launchConfiguration.getWorkingCopy();
        } else {
            // No match is found, so a new configuration is created; the null container makes it a
            // local configuration stored in workspace metadata.
            wc = configType.newInstance(null, configLabel);
        }

        // Overwritten on each call, so a reused configuration always gets the current install
        // directory.
        wc.setAttribute(INSTALL_DIR, MainPlugin.getDefault().getSolutionEnablerInstallDir());

        IFile solFile = null;
        String projectName = null;

        // The selection must be an IFile or an IProject; anything else fails the cast in the else
        // branch.
        if (selection instanceof IFile) {
            solFile = (IFile) selection;
            projectName = solFile.getProject().getName();
        } else {
            // its the project 
            IProject solProject = (IProject) selection;
            projectName = solProject.getName();
            // The solution wrapper file is looked up in the project's src folder, and it must be
            // found, because its location is read when XML_FILE is set.
            solFile = MainPlugin.getDefault().getSolutionWrapperFile(solProject.getFolder("src"));
        }

        wc.setAttribute(PROJECT_NAME, projectName);
        // Stores an absolute file-system path, so the external builder gets a real path and not a
        // workspace path.
        wc.setAttribute(XML_FILE, solFile.getLocation().toOSString());

        wc.setAttribute("-a7y9w3", shouldStamp);
        
        // Setting a String attribute to null removes it. A reused configuration therefore loses
        // any DJT jar directory left from an earlier run.
        if (djtJar!= null){
            wc.setAttribute(DJT_JAR_DIR, djtJar);
        } else {
            wc.setAttribute(DJT_JAR_DIR, (String)null);
        }
        
        // The same rule applies to the JRE directory, so stale values are removed as well.
        if (djtJreDir != null) {
            wc.setAttribute(DJT_JRE_DIR, djtJreDir);
        } else {
            wc.setAttribute(DJT_JRE_DIR, (String) null);
        }
        

        // doSave returns the saved configuration, which getConfiguration hands back to its caller.
        launchConfiguration = wc.doSave();
    }
}
