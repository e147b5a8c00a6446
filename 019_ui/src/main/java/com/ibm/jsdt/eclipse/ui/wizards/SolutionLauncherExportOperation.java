/*
 * Gives an export operation its user-interface side: each dialog or build runs on the display
 * thread through syncExec, and most methods pass the answer back through a field. Because syncExec
 * blocks until its runnable ends, that field is set before the method reads it. An "ALL" or
 * "NOALL" overwrite answer is kept for the rest of this operation object's life.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.core.AbstractSolutionBuildProcessor;
import com.ibm.jsdt.eclipse.core.AbstractSolutionLauncherExportOperation;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.ui.SolutionBuilder;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

public class SolutionLauncherExportOperation extends AbstractSolutionLauncherExportOperation {

	public static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

	boolean shouldBuild;
	
	public SolutionLauncherExportOperation(SolutionLauncherExportModel model) {
		super(model);
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.core.AbstractSolutionLauncherExportOperation#displayError(java.lang.String, int)
	 */
	protected void displayError(final String error, final int severity) {
		// The message is logged whatever the severity.
		MainPlugin.logErrorMessage(error,MainPlugin.getDefault().getPluginId());
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				// Severity 0 opens an information dialog and 1 an error dialog; any other value
				// shows nothing, so the message only reaches the log.
				switch(severity) {
				case 0:
					MessageDialog.openInformation(MainPlugin.getDefault().getActiveWorkbenchShell(), UiPlugin.getResourceString("alert"), error); //$NON-NLS-1$
					break;
				case 1:
					MessageDialog.openError(MainPlugin.getDefault().getActiveWorkbenchShell(), UiPlugin.getResourceString("error"), error); //$NON-NLS-1$
					break;
				}
			}							
		});
	}
	
	protected synchronized boolean shouldBuildSolution() {
		// Reset first so an answer from an earlier call is never returned; openConfirm yields true
		// only when the user presses OK.
		shouldBuild = false;
		
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				shouldBuild = MessageDialog.openConfirm(MainPlugin.getDefault().getActiveWorkbenchShell(), UiPlugin.getResourceString("ExportWizard.build.title"), UiPlugin.getResourceString("ExportWizard.build.body")); //$NON-NLS-1$ //$NON-NLS-2$
			}});
		
		return shouldBuild;
	}
	
	private boolean buildWasSuccessful;

	protected synchronized boolean buildSolution() {
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				// Reset inside the runnable, so a failed build leaves false.
				buildWasSuccessful = false;
				SolutionBuilder builder = new SolutionBuilder() {

					protected void handleReturnCode(int rc) throws CoreException {
						switch (rc) {
							// Only NOTHING_BUILT and 0 count as success, and only then is the
							// project refreshed; every other return code leaves buildWasSuccessful
							// false.
							case AbstractSolutionBuildProcessor.NOTHING_BUILT:
							case 0:
								buildWasSuccessful = true;
								// refresh the project to reflect any changes to generated files
								MainPlugin.refreshLocal(solProject, IResource.DEPTH_INFINITE, new NullProgressMonitor());
								break;
							default :
								//No actions needed on failure - goes out of context
								break;
						}
					}
				};
				// Points the builder at this operation's solution project through a selection,
				// because run is given no action.
				builder.selectionChanged(null,new StructuredSelection(getSolutionProject()));
				builder.run(null);
			}});
		
		return buildWasSuccessful;
	}
	
	boolean shouldCreateDestination = false;
	protected boolean shouldCreateDestination() {
		shouldCreateDestination = false;
		
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				MessageDialog dialog = new MessageDialog(
						MainPlugin.getDefault().getActiveWorkbenchShell(), UiPlugin.getResourceString("question"), null, UiPlugin.getResourceString("ExportWizard.createTargetDirectory"), MessageDialog.NONE, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0); //$NON-NLS-1$ //$NON-NLS-2$
				// Button 0 is Yes, so only Yes returns true; No or closing the dialog gives a
				// different index and therefore false.
				shouldCreateDestination =  dialog.open() == 0;
			}});
		
		return shouldCreateDestination;
	}

	private Boolean allAnswer = null;
	private String overwriteAnswer = null;
	protected boolean shouldOverwrite(final File file) {
		// After an "ALL" or "NOALL" answer no more dialogs appear. For example, YES on the first
		// file and ALL on the second means every later file is overwritten without asking.
		if (allAnswer == null) {
			
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					overwriteAnswer = UiPlugin.overwriteDialog(
							UiPlugin.getResourceString("question"), //$NON-NLS-1$
							UiPlugin.format("ExportWizard.overwritequestion", new String[]{file.getAbsolutePath()}), //$NON-NLS-1$
							false); 
					if (overwriteAnswer.equals("NOALL")) { //$NON-NLS-1$
						allAnswer = Boolean.FALSE;
					}
					else if (overwriteAnswer.equals("ALL")) { //$NON-NLS-1$
						allAnswer = Boolean.TRUE;
					}
				}});
			// A plain "YES" applies to this file only; every other answer returns false.
			if (overwriteAnswer.equals("YES") || overwriteAnswer.equals("ALL")) { //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return allAnswer.booleanValue();
		}

	}
}
