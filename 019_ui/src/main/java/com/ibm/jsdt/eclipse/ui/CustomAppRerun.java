package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;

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
 * Action that reruns the custom application wizard on the selected project.
 */
public class CustomAppRerun implements IObjectActionDelegate, IWorkbenchWindowActionDelegate {

	private static final String copyright = "(C) Copyright Example Ltd 2007, 2008.";



	/**
	 * Both fields are replaced on each selectionChanged: appFile becomes null, and appProject
	 * takes the project of the new selection, which may be null.
	 */
	protected IFile appFile = null;
	protected IProject appProject = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		try {
			runCustomAppWizard();
		} catch (Exception e) {
			// Any exception from the wizard setup, including one caused by a null appProject, is
			// logged and reported here under webapp_wizard_error. It is not passed back to the
			// workbench.
			UiPlugin.logAndOpenError(null, UiPlugin.getDefault().getResourceString("webapp_wizard_error"), e); //$NON-NLS-1$
		}
	}

	private void runCustomAppWizard() throws Exception {
		// When appFile is set, the project is taken from it. Otherwise appProject must be
		// non-null; the wrapper file is looked up in its src folder and kept in appFile until the
		// next selection change.
		if (appFile != null) {
			appProject = appFile.getProject();
		} else {
			appFile = MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src")); //$NON-NLS-1$
		}

		// Migration runs before the refresh, so any changes it makes on disk are picked up before
		// the wizard reads the project.
		MainPlugin.getDefault().migrate(appProject);
		// The refresh covers the whole workspace root, not only the selected project.
		MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

		CustomAppWizard wizard = new CustomAppWizard();
		wizard.setProject(appProject);

		// If initializeRerun returns false, no dialog is shown and the action ends without a
		// message.
		if (wizard.initializeRerun(true)) {
			WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
			dialog.open();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface
	 * .action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		appFile = null;
		appProject = UiPlugin.getDefault().getSelectionProject(selection, "com.ibm.jsdt.eclipse.main.customApplicationProjectNature", //$NON-NLS-1$
		                                                       "com.ibm.jsdt.eclipse.editors.ApplicationEditor"); //$NON-NLS-1$

		if (action != null) {
			action.setText(getText());
			action.setToolTipText(getTooltip());
			action.setImageDescriptor(getImage());
			action.setEnabled(appProject != null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface
	 * .action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	// no implementation needed
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	// no implementation needed
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
	// no implementation needed		
	}


	/** Returns the image for the action */
	ImageDescriptor getImage(){
		return ImageManager.getImageDescriptor("web_app_full.gif"); //$NON-NLS-1$
	}
	/** Returns the text for the action */
	String getText() {
		return UiPlugin.getDefault().getResourceString("customapp_action_full"); //$NON-NLS-1$
	}
	
	/** Returns the tooltip for the action */
	String getTooltip() {
		// The tooltip and the text share one resource key.
		return UiPlugin.getDefault().getResourceString("customapp_action_full"); //$NON-NLS-1$
	}
	
	/** Used by the re-run wizard to indicate if the page should be included */
	boolean shouldIncludeConfigurationBrowse(){
		return true;
	}

}
