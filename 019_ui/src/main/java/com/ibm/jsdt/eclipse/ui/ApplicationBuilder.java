package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.core.AbstractApplicationBuilder;
import com.ibm.jsdt.eclipse.core.AbstractSolutionBuildProcessor;
import com.ibm.jsdt.eclipse.main.JSDTProgressMonitorDialog;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * ApplicationBuilder handles the Build Application action in the application project context menu.
 * It displays an information or error dialog box depending on the outcome of the build.
 */
public class ApplicationBuilder extends AbstractApplicationBuilder implements IObjectActionDelegate, IWorkbenchWindowActionDelegate {

	private static final String copyright = "(C) Copyright Example Ltd 2003, 2006.";

	/**
	 * This method determines which progress monitor to use to run the build.
	 *
	 * @param runnable An IRunnableWithProgress which performs the build. This will be run in a background thread.
	 * @throws InterruptedException thrown by runnable
	 * @throws InvocationTargetException thrown by runnable
	 */
	protected void runBuild(IRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException {
		// The progress dialog is parented on the active workbench window's shell. run(true, false,
		// ...) forks the build onto a background thread, as the Javadoc above states, and the
		// second flag is left false.
		JSDTProgressMonitorDialog dialog = new JSDTProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		dialog.run(true,false, runnable);
	}

	@Override
	protected void logErrorStatus(IStatus errorStatus) {
		// The status is logged before the error dialog opens, so it is recorded before the modal
		// dialog blocks this thread until dismissed.
		MainPlugin.getDefault().log(errorStatus);
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		ErrorDialog.openError(shell, UiPlugin.getDefault().getResourceString("appbuildfailed.title"), //$NON-NLS-1$
		                      UiPlugin.getDefault().getResourceString("appbuildfailed.body"), //$NON-NLS-1$
		                      errorStatus);
	}

	@Override
	protected boolean handleReturnCode(int rc) throws CoreException {
		// Return codes are handled as follows. 0 is success and 900 means no build was needed. 912
		// shows the project-specific failure message, and any other value shows the generic one.
		// Only 912 and the fallback return false; 900 returns true whether or not the user
		// rebuilds.
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		boolean success = true;

		if (rc == 0) {
			MessageDialog.openInformation(shell, UiPlugin.getDefault().getResourceString("appbuildsuccessful.title"), //$NON-NLS-1$
			                              getBuildSuccessfulMessage());
		} else if (rc == AbstractSolutionBuildProcessor.NOTHING_BUILT) {
			// The buttons are Yes at index 0 and No at index 1. The last argument makes No the
			// default, so pressing Enter does not start a rebuild.
			MessageDialog dialog = new MessageDialog(shell, UiPlugin.getDefault().getResourceString("appBuild.notNeeded.messageBox.title"), null, //$NON-NLS-1$
			                                         getBuildNotNeededMessage(), MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
			                                                                                                            IDialogConstants.NO_LABEL }, 1);
			// open() returns the index of the pressed button, so only Yes triggers the rebuild.
			// Closing the dialog any other way does not.
			if (dialog.open() == 0) {
				// The flag is set only around the nested run(null) and cleared afterwards, so
				// later builds are not forced.
				forceRebuild = true;
				run(null);
				forceRebuild = false;
			}
		} else if (rc==AbstractSolutionBuildProcessor.APPLICATION_PROJECT_ERROR) {
			success = false;
			MessageDialog.openError(shell, UiPlugin.getDefault().getResourceString("appbuildfailed.title"), UiPlugin.getDefault().getResourceString("appbuildfailed.project.error"));
		} else {
			success = false;
			MessageDialog.openError(shell, UiPlugin.getDefault().getResourceString("appbuildfailed.title"), getBuildFailedMessage());
		}
		return success;
	}
	
	/**
	 * This method retrieves the error message that is displayed if the build failed.
	 */
	public String getBuildFailedMessage() {
		// This is the same resource key used for the body of the error dialog in logErrorStatus.
		return UiPlugin.getDefault().getResourceString("appbuildfailed.body"); //$NON-NLS-1$
	}

	/*
	 * @see IObjectActionDelegate.selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// appFile is cleared on every selection change. appProject is taken from the new selection
		// and is null when getSelectionProject finds no match.
		appFile = null;
		appProject = UiPlugin.getDefault().getSelectionProject(selection, "com.ibm.jsdt.eclipse.main.applicationProjectNature", //$NON-NLS-1$
		                                                       "com.ibm.jsdt.eclipse.editors.ApplicationEditor"); //$NON-NLS-1$

		// With a null action only the fields are updated. Otherwise the label, tooltip and icon
		// are refreshed, and the action is enabled only when a project was found.
		if (action != null) {
			action.setText(MainPlugin.getDefault().getResourceString("action_build_application")); //$NON-NLS-1$
			action.setToolTipText(MainPlugin.getDefault().getResourceString("action_build_application_tooltip")); //$NON-NLS-1$

			action.setImageDescriptor(ImageManager.getImageDescriptor("application_build.gif")); //$NON-NLS-1$
			action.setEnabled(appProject != null);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow
	 * )
	 */
	public void init(IWorkbenchWindow window) {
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
	 * @see
	 * org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface
	 * .action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		// no implementation needed
	}

}
