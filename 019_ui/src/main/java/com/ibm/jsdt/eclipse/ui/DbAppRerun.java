package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.DatabaseProjectWizard;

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
 * Action that reruns the database application wizard on the selected project.
 */
public class DbAppRerun implements IObjectActionDelegate, IWorkbenchWindowActionDelegate {

	public static final String copyright = "(C) Copyright Example Ltd 2007, 2009.";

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
			runDbAppWizard();
		} catch (Exception e) {
			// Any exception from the wizard setup is logged and reported here under the same
			// webapp_wizard_error key used by CustomAppRerun.
			UiPlugin.logAndOpenError(null, UiPlugin.getDefault().getResourceString("webapp_wizard_error"), e); //$NON-NLS-1$
		}
	}

	private void runDbAppWizard() throws Exception {
		// When appFile is set, the project is taken from it. Otherwise appProject must be
		// non-null; the wrapper file is looked up in its src folder and kept in appFile until the
		// next selection change.
		if (appFile != null) {
			appProject = appFile.getProject();
		} else {
			appFile = MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src")); //$NON-NLS-1$
		}

		// Migration runs before the whole workspace root is refreshed, so any changes it makes are
		// picked up before the wizard reads the project.
		MainPlugin.getDefault().migrate(appProject);
		MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

		DatabaseProjectWizard wizard = new DatabaseProjectWizard();
		wizard.setProject(appProject);
		// Partial rerun is the inverse of shouldIncludeConfigurationBrowse. True here gives a full
		// rerun, and the false returned by DbAppRerunPartial gives a partial one.
		wizard.setPartialRerun(!shouldIncludeConfigurationBrowse());

		// If initializeRerun returns false, no dialog is shown.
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
		appProject = UiPlugin.getDefault().getSelectionProject(selection, "com.ibm.jsdt.eclipse.main.dbApplicationProjectNature", //$NON-NLS-1$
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

	/** Subclasses over-ride to return the correct image */
	ImageDescriptor getImage() {
		// These getters are package-private, so only subclasses in this package can override them.
		return ImageManager.getImageDescriptor("db_app_full.gif"); //$NON-NLS-1$
	}

	/** Subclasses over-ride to return the correct text */
	String getText() {
		return UiPlugin.getDefault().getResourceString("dbapp_action_full"); //$NON-NLS-1$
	}

	/** Subclasses over-ride to return the correct tooltip */
	String getTooltip() {
		return UiPlugin.getDefault().getResourceString("dbapp_action_full"); //$NON-NLS-1$
	}

	/** Used by the re-run wizard to indicate if the page should be included */
	boolean shouldIncludeConfigurationBrowse() {
		// Returning true makes runDbAppWizard call setPartialRerun(false).
		return true;
	}

}
