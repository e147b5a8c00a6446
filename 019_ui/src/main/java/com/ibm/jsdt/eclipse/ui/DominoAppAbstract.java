package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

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
 * Base action that reruns the Domino application wizard on the selected project.
 */
public abstract class DominoAppAbstract implements IObjectActionDelegate, IWorkbenchWindowActionDelegate {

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
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		try {
			runDominoAppWizard();
		} catch (Exception e) {
			// Any exception from the wizard setup, including one caused by a null appProject, is
			// logged and reported here under dominoapp_wizard_error.
			UiPlugin.logAndOpenError(null, UiPlugin.getDefault().getResourceString("dominoapp_wizard_error"), e); //$NON-NLS-1$
		}
	}

	private void runDominoAppWizard() throws Exception {
		// When appFile is set, the project is taken from it. Otherwise appProject must be
		// non-null, and the wrapper file is looked up in its src folder.
		if (appFile != null) {
			appProject = appFile.getProject();
		} else {
			appFile = MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src")); //$NON-NLS-1$
		}

		// Migration runs before the whole workspace root is refreshed and before the wizard is
		// given the project.
		MainPlugin.getDefault().migrate(appProject);
		MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

		DominoApplicationProjectWizard wizard = new DominoApplicationProjectWizard();
		wizard.setProject(appProject);
		// Unlike the database rerun, the flag is passed through directly, so true includes the
		// Notes data directory browse page.
		wizard.setIncludeNotesDataDirBrowse(shouldIncludeConfigurationBrowse());

		if (wizard.initializeRerun(true)) {
			WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
			// create() builds the shell before open() so it can be resized first. getShell()
			// returns null until the dialog is created.
			dialog.create();
			// The width is at least 500 and keeps the computed width if that is wider; the height
			// is always 500. For example, a computed width of 420 gives 500 by 500, and 640 gives
			// 640 by 500.
			dialog.getShell().setSize(Math.max(500, dialog.getShell().getSize().x), 500);
			dialog.open();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		appFile = null;
		appProject = UiPlugin.getDefault().getSelectionProject(selection, "com.ibm.jsdt.eclipse.main.dominoApplicationProjectNature", //$NON-NLS-1$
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
	 * @seeorg.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	// no implementation needed
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
	 *      org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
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
	abstract ImageDescriptor getImage();

	/** Subclasses over-ride to return the correct text */
	abstract String getText();

	/** Subclasses over-ride to return the correct tooltip */
	abstract String getTooltip();

	/** Used by the re-run wizard to indicate if the page should be included */
	abstract boolean shouldIncludeConfigurationBrowse();

}
