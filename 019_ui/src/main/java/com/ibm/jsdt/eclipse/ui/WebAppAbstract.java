package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Base class for the web application actions.
 */
public abstract class WebAppAbstract implements IObjectActionDelegate, IWorkbenchWindowActionDelegate {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
	
	/** The selected application. */
	protected IFile appFile = null;
	/**
	 * Set by selectionChanged. It is null when the selection yields no matching project.
	 */
	protected IProject appProject = null;
	
	abstract boolean shouldIncludeConfigurationBrowse();	/* Indicator as to whether or not to include the profile browse. */
	abstract String getText();								/* The text used to identify the button. */
	abstract String getTooltip();							/* The tooltip used for the button. */
	abstract ImageDescriptor getImage();					/* The image used for the button. */
	
	/**
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// Any failure, including from migration or the wizard, is logged and shown in an error
		// dialog instead of being thrown.
		try { runWebAppWizard(); } catch(Exception e) {UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("webapp_wizard_error"), e);}
	}
	
	/**
	 * Run the web application project wizard, which collects information
	 * for the creation of the web app.
	 * @throws Exception Passes up the stack exceptions that can related to migrating
	 * 					 the current application, etc.
	 */
	private void runWebAppWizard() throws Exception {
		// Try to get the appProject from the file.  Otherwise, look up the file from the project.
		if(appFile != null)
			appProject = appFile.getProject();
		else
			appFile = MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src"));
		
		// Test that the selected application is current.
		MainPlugin.getDefault().migrate(appProject);
		
		// Refresh the workspace to be sure we have current information.
		MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
		
		// Start the web application wizard.
		WebApplicationProjectWizard wizard = new WebApplicationProjectWizard();
		wizard.setProject(appProject);
		wizard.setIncludeProfileBrowse(shouldIncludeConfigurationBrowse());
	
		// When initializeRerun returns false, no dialog is opened.
		if(wizard.initializeRerun(true)){
			WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
			dialog.open();
		}
	}

	/**
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Clearing appFile makes runWebAppWizard look up the wrapper file from appProject.
		appFile = null;
		appProject = UiPlugin.getDefault().getSelectionProject(selection,
													   "com.ibm.jsdt.eclipse.main.webApplicationProjectNature",
													   "com.ibm.jsdt.eclipse.editors.ApplicationEditor");
		
		if(action != null) {
			action.setText(getText());
			action.setToolTipText(getTooltip());
			action.setImageDescriptor(getImage());
			
			// The action is enabled only when a web application project was found in the selection
			// or active editor.
			action.setEnabled(appProject != null);
		}
	}
	
	/**
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {}
	
	/**
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose(){}
	
	/**
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window){}
}
