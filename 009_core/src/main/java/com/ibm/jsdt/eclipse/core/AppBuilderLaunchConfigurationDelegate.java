package com.ibm.jsdt.eclipse.core;

import com.ibm.jsdt.eclipse.core.external.ApplicationBuilderCommand;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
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

/**
 * <code>AppBuilderLaunchConfigurationDelegate</code> is a <code>ILaunchConfigurationDelegate</code> for building
 * applications.  This relays the build of applications to an <code>ApplicationBuilderCommand</code>.
 */
public class AppBuilderLaunchConfigurationDelegate implements ILaunchConfigurationDelegate {

	/** This identifies the copyrights for this class. */
	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2009.";
	
	/** Array of ILaunchConfigurations */
	private static ILaunchConfiguration launchConfigurations[];
	
	/** String holding install directory */
	private static final String INSTALL_DIR = "installDir"; //$NON-NLS-1$
	
	/** String holding name of the application xml file (wrapper) */
	private static final String XML_FILE = "xmlFile"; //$NON-NLS-1$
	
	/** project for final configuration */
	private static final String PROJECT_NAME = "projectName"; //$NON-NLS-1$
	
	/** return code */
	public static final String RETURN_CODE = "rc"; //$NON-NLS-1$
	
	/** home project directory */
	public static final String HOME_PROJECT_DIR = "homeProjectDir"; //$NON-NLS-1$
	
	/** djt jar directory */
	public static final String DJT_JAR_DIR = "djtJarDir"; //$NON-NLS-1$
	
	/** djt jre directory */
	public static final String DJT_JRE_DIR = "djtJreDir"; //$NON-NLS-1$
		
	/**
	 * <code>getConfiguration</code> returns a valid <code>ILaunchConfiguration</code> for building an application.
	 * 
	 * @param selected An <code>IResource</code> which is the configuration for this delegate.
	 * @param String djtJarDir The djt jar directory.
	 * @param String djtJreDir The djt jre directory.
	 * 
	 * @return A valid <code>ILaunchConfiguration</code> for building an application.
	 * 
	 * @exception CoreException A <code>CoreException</code> is possible while attempting to create the
	 *                          <code>ILaunchConfiguration</code>
	 */
	public static ILaunchConfiguration getConfiguration(IResource selected, String djtJarDir, String djtJreDir) throws CoreException {		
		
		// Each call rewrites the one shared application-builder configuration, so the returned
		// configuration reflects only the latest call. selected must be an IFile or an IProject.
		createConfiguration(selected, djtJarDir, djtJreDir);		
		return launchConfigurations[0];
	}


	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.model.ILaunchConfigurationDelegate#launch(org.eclipse.debug.core.ILaunchConfiguration, java.lang.String, org.eclipse.debug.core.ILaunch, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void launch(
		ILaunchConfiguration configuration,
		String mode,
		ILaunch launch,
		IProgressMonitor monitor)
		throws CoreException {
		
		// The task total is 10. Five units are reported before the external process starts, and
		// monitor.done completes the task after post-processing.
		monitor.beginTask(JSDTcorePlugin.getDefault().format("appbuilderlaunchconfigurationdelegate.progress",new String[]{configuration.getAttribute(PROJECT_NAME, (String)null)}), 10); //$NON-NLS-1$
		monitor.worked(5);

		// HOME_PROJECT_DIR and both djt directories may be absent and then read as null. XML_FILE
		// defaults to "" and INSTALL_DIR to a message resource.
		String homeProjectDir = configuration.getAttribute(HOME_PROJECT_DIR, (String)null);
		String applicationXmlPath = configuration.getAttribute(XML_FILE,""); //$NON-NLS-1$
		
		String installDir = configuration.getAttribute(INSTALL_DIR,JSDTcorePlugin.getDefault().getResourceString("default.value.noinstalldirspecified")); //$NON-NLS-1$
		
		String djtJarDir = configuration.getAttribute(DJT_JAR_DIR, (String)null);
		String djtJreDir = configuration.getAttribute(DJT_JRE_DIR, (String)null);
		
		ApplicationBuilderCommand abc = new ApplicationBuilderCommand(installDir, applicationXmlPath, homeProjectDir, djtJarDir, djtJreDir);
		
		// A preProcess IOException is only logged, and the launch goes on.
		try {
			abc.preProcess();
		} catch (IOException ioe) {
			MainPlugin.getDefault().logException(ioe, JSDTcorePlugin.getDefault().getPluginId());
		}
		//wrap the process and show its output in a console
		Process p = abc.getProcess();
		IProcess newProcess = null;
		// The process output is copied to a new unnamed message console, added on every launch.
		if (p!=null) {
			newProcess = DebugPlugin.newProcess(launch, p, JSDTcorePlugin.getDefault().getResourceString("appLaunchprocesslabel")); //$NON-NLS-1$
			// A headless run has no workbench, and so no console to show the output in.
			if (PlatformUI.isWorkbenchRunning()) {
				MessageConsole console = new MessageConsole("",null); //$NON-NLS-1$
				console.activate();
				ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { console });
				final MessageConsoleStream stream = console.newMessageStream();
				newProcess.getStreamsProxy().getOutputStreamMonitor().addListener(new IStreamListener(){
					public void streamAppended(String text, IStreamMonitor monitor) {
						stream.print(text);
		
					}
				});
			}
		}
		
		//run the build
		int done = -1;
	
		// Blocks until the external process exits, and its exit code becomes the return code. An
		// interrupt becomes a CoreException, and then no return code is saved.
		try {
			if (p != null) {
				done = p.waitFor();
			}
		}
		catch (InterruptedException ie) {
			
				MultiStatus errorStatus = MainPlugin.getDefault().createMultiStatusDetails(ie, IStatus.ERROR, JSDTcorePlugin.getDefault().getResourceString("AppBuilderInvocationError"), JSDTcorePlugin.getDefault());
				
				throw new CoreException(errorStatus);
	
		}//end catch 
		
		//post process the build
		try {
			// A postProcess IOException throws, so no return code is saved for that launch.
			abc.postProcess();
		} catch (IOException ioe) {
			
			MultiStatus errorStatus = MainPlugin.getDefault().createMultiStatusDetails(ioe, IStatus.ERROR, JSDTcorePlugin.getDefault().getResourceString("AppBuilderInvocationError"), JSDTcorePlugin.getDefault());
			
			throw new CoreException(errorStatus);
		}
		
		monitor.done();

		//set the rc
		ILaunchConfigurationWorkingCopy wc = configuration.getWorkingCopy();
		// The exit code is saved as RETURN_CODE on the configuration; callers read the build
		// result from this attribute after the launch.
		wc.setAttribute(RETURN_CODE, done);
		wc.doSave();
		
	}//end launch

	/**
	 * This is a method that creates a new <code>ILaunchConfiguration</code> of type
	 * <code>ILaunchConfigurationType</code>
	 * <p>
	 * This method reuses a pre-existing <code>ILaunchConfiguration</code> or creates
	 * a new <code>ILaunchConfiguration</code> and sets all of it's attributes.
	 * The saved configuration is stored in <code>launchConfigurations[0]</code>.
	 * @param selection The current <code>IResource</code> selected
	 */
	private static void createConfiguration(IResource selection, String djtJarDir, String djtJreDir) throws CoreException {

		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();

		ILaunchConfigurationType configType = lm.getLaunchConfigurationType("com.ibm.jsdt.eclipse.core.launchAppBuilderConfigType"); //$NON-NLS-1$
		ILaunchConfiguration allLaunchConfigurations[] = DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations(configType);

		String configLabel = JSDTcorePlugin.getDefault().getResourceString("appLaunchprocesslabel");		 //$NON-NLS-1$
		
		//check to see if the launch configuration
		if (launchConfigurations== null) {
			// The one-element array is created on first use and reused by later calls.
			launchConfigurations = new ILaunchConfiguration[1];
		}
		
		launchConfigurations[0] = null;
		for (int i=0; i< allLaunchConfigurations.length; i++) { //check to see if the launch configuration already exists
			if (allLaunchConfigurations[i].getName().equals(configLabel)) {
				launchConfigurations[0] = allLaunchConfigurations[i];
				break;
			}
		}		
			
		ILaunchConfigurationWorkingCopy wc = null;
		// A new instance is created only when the slot is still null here, which happens when no
		// configuration of the type carries the expected label name.
		if (launchConfigurations[0] != null) {
			wc = launchConfigurations[0].getWorkingCopy();
		}
		else {
			wc = configType.newInstance(null, configType.getName());
		}
		
		// Reset on every call so a home project directory from an earlier build does not carry
		// over. Callers that need it set it after this method.
		wc.setAttribute(HOME_PROJECT_DIR, (String)null);
		wc.setAttribute(INSTALL_DIR, MainPlugin.getDefault().getSolutionEnablerInstallDir());
		
		IFile appFile = null;
		
		// A selection that is not an IFile is cast to IProject, and the wrapper is taken from the
		// project's "src" folder.
		if (selection instanceof IFile) {
			
			appFile = (IFile)selection;
			
		} else {
			
			IProject appProject = (IProject)selection;			
			IFolder srcFolder = appProject.getFolder("src");			 //$NON-NLS-1$
			appFile = MainPlugin.getDefault().getApplicationWrapperFile(srcFolder);
		}		
		
		wc.setAttribute(PROJECT_NAME, appFile.getProject().getName());
		
		// The wrapper's file-system path in OS form is what launch passes to
		// ApplicationBuilderCommand.
		wc.setAttribute(XML_FILE, appFile.getLocation().toOSString());
		
		// Setting a null value removes the attribute, so launch then reads its null default.
		if(djtJarDir != null){
			wc.setAttribute(DJT_JAR_DIR, djtJarDir);
		}else{
			wc.setAttribute(DJT_JAR_DIR, (String)null);
		}
		
		if(djtJreDir != null){
			wc.setAttribute(DJT_JRE_DIR, djtJreDir);
		}else{
			wc.setAttribute(DJT_JRE_DIR, (String)null);
		}
		
		// The saved configuration replaces whatever the slot held and is what getConfiguration
		// returns.
		launchConfigurations[0] = wc.doSave();
			
	}//end createConfiguration

}
