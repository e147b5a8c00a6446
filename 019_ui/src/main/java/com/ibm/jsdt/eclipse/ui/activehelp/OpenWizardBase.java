package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.IWorkbenchWizard;

/**
 *  Base class of all wizards that may be opened via ActiveHelp.
 */

public abstract class OpenWizardBase extends Action implements IWorkbenchWindowActionDelegate  {

   /** Copyright tag. */
   private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006.";

   /**
    * Nothing needs to be initialized for this Action.
    * 
    * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
    */
   public void init(IWorkbenchWindow window) {}
   
   
   /**
    * Run this action. This simply calls the run() method.
    * 
    * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
    */
   public void run(IAction action) {
      // The delegate path and the plain Action path both end in run(), so menu contributions and
      // direct calls behave the same.
      run();
   }
   
   
   /**
    * Action implementation. This will open a wizard which will be created by the subclass.
    * 
    * @see org.eclipse.jface.action.IAction#run()
    */
   public void run() {
      // Create a wizard for the subclass.
      final Wizard wizard = createWizard();
      
      // Only workbench wizards receive init(); any other wizard opens without the workbench or the
      // current selection.
      if (wizard instanceof IWorkbenchWizard) {
         // We have an Eclipse workbench wizard. Call the init() method on the wizard class.
         ((IWorkbenchWizard) wizard).init(getWorkbench(), getCurrentSelection());
      }

      // Create a wizard dialog for the wizard class we have created.
      final WizardDialog dialog = new WizardDialog(MainPlugin.getDefault().getActiveWorkbenchShell(), wizard);

      // Pages are laid out at least 350 pixels wide and 260 pixels high, whatever size the wizard
      // itself asks for.
      dialog.setMinimumPageSize(350, 260);
      // create() must come before getShell(), which returns null until the shell exists; this lets
      // the title be set before open().
      dialog.create();

      // Set the title of the wizard dialog.
      dialog.getShell().setText(getWizardTitle());

      // Open the wizard.      
      dialog.open();
   }//run
   

   /**
    * No action.
    * 
    * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
    */
   public void selectionChanged(IAction action, ISelection selection) {}
   
   
   /**
    * No actions.
    * 
    * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
    */
   public void dispose() {}
   
   
   /**
    * This method must be implemented by the subclass.
    * 
    * @return The wizard to open.
    */
   protected abstract Wizard createWizard();

   
   /**
    * This method must be implemented by the subclass.
    * 
    * @return The title of the wizard.
    */
   protected abstract String getWizardTitle();
   
   
   /**
    * Return the workbench.
    * 
    * @return <code>IWorkbench</code>
    */
   protected IWorkbench getWorkbench() {
      return MainPlugin.getDefault().getWorkbench();
   }


   /**
    * Return the current selection.
    * 
    * @return <code>IStructuredSelection</code>
    */
   protected IStructuredSelection getCurrentSelection() {
      // Stays null when there is no active window, or when the selection maps to neither a single
      // project kind nor a structured selection; init() then receives null.
      IStructuredSelection selection = null;

      MainPlugin plugin = MainPlugin.getDefault();
      final IWorkbenchWindow window = plugin.getActiveWorkbenchWindow();

      if (window != null) {
         final ISelection realSelection = window.getSelectionService().getSelection();

         // Application project for the current selection or the application editor.
         final IProject appProject = UiPlugin.getDefault().getSelectionProject(realSelection, "com.ibm.jsdt.eclipse.main.applicationProjectNature", "com.ibm.jsdt.eclipse.editors.ApplicationEditor");

         // Solution project for the current selection or the solution editor.
         final IProject solProject = UiPlugin.getDefault().getSelectionProject(realSelection, "com.ibm.jsdt.eclipse.main.solutionProjectNature", "com.ibm.jsdt.eclipse.editors.SolutionEditor");

         // A project is used only when exactly one kind matches. If both an application and a
         // solution project are found, or neither, the raw selection is passed on only if it is
         // structured.
         if (appProject != null && solProject == null) {
            // An application project is selected
            selection = new StructuredSelection(appProject);
         } else if (solProject != null && appProject == null) {
            // An solution project is selected.
            selection = new StructuredSelection(solProject);
         } else if (realSelection instanceof IStructuredSelection) {
            // Just return whatever was selected.
            selection = (IStructuredSelection)realSelection;
         }
      }//if

      return selection;
   }//getCurrentSelection
}
