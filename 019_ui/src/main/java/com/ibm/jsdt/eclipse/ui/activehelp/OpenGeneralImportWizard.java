package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ImportResourcesAction;

/**
 * OpenGeneralImportWizard will display the default Eclipse selection screen so the customer can select which
 * type of import they would like to do.
 * 
 */
public class OpenGeneralImportWizard extends Action  {

   /** Copyright Tag */
   private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";
   
   /**
    * Holds a reference to Eclipses ImportResourceAction
    */
   protected ImportResourcesAction importAction;

    /**
    * run method performs the action of setting up and opening the OpenGeneralImportWizard.
    */     
    public void run() {
        
        // Any exception from getting the workbench or from creating or running the import action
        // is caught and written to the log. The field always holds the action from the latest run.
        try {
            // Get the Workbench reference.
            IWorkbench workbench = PlatformUI.getWorkbench();
                                
            // Create a new import action passing the active workbench window.
            importAction = new ImportResourcesAction(workbench.getActiveWorkbenchWindow());
            
            // Run the Import action which will invoke the wizard.
            importAction.run();
            
        } catch (Exception e) {
            MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
        }         

     }
}
