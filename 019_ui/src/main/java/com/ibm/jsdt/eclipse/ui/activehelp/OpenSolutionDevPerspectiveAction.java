/*
 * Shows the solution development perspective in the active workbench window, reopening it if it
 * was closed. The run method takes the active window, uses the active page's input or else the
 * workspace root, and asks the workbench to show the perspective; a failure is logged and reported
 * in an error dialog.
 */
package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.WorkbenchException;

/**
 * Allows the user to re-open/show the solution dev perspective if it has been closed.
 */

public class OpenSolutionDevPerspectiveAction extends Action {

   /** Copyright tag */
   private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006.";

   /**
    * @see org.eclipse.jface.action.IAction#run()
    */
   public void run() {

      IWorkbench workbench = UiPlugin.getDefault().getWorkbench();

      IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
      // With no active window there is nowhere to show the perspective and no shell to parent an
      // error dialog, so the action does nothing.
      if (workbenchWindow == null) {
         return;
      }

      IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();

      // Use the active page's input, or the workspace root if there is
      // no active page
      IAdaptable input = (workbenchPage != null) ?
         workbenchPage.getInput() :
         ResourcesPlugin.getWorkspace().getRoot();

      try {
			workbench.showPerspective("com.ibm.jsdt.eclipse.main.solution.perspective", workbenchWindow, input);
      } catch (WorkbenchException e) {
         String msg = UiPlugin.getDefault().getResourceString("default.exception.message");
         // Wrapping the exception in a multi-status sends the same details to the log and to the
         // dialog's details area.
         MultiStatus errors = MainPlugin.getDefault().createMultiStatusDetails(e, IStatus.ERROR, msg, UiPlugin.getDefault());
         MainPlugin.getDefault().log(errors);
         Shell shell = workbenchWindow.getShell();
         ErrorDialog.openError(shell, UiPlugin.getDefault().getResourceString("action.open.perspective.failed"), msg, errors);
      }
   }//run
}
