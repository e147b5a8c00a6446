/*
 * Wizard that creates a new category, using EasyWizard around a single NewCategoryWizardPage1. The
 * page first gets the selection passed to the constructor. init then replaces it with the
 * workbench's current selection.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard that creates a new category.
 */
public class NewCategoryWizard extends EasyWizard implements INewWizard 
{
   private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006.";
   
   // Constants
   public static final String CONTEXT = "new_category_context";

   public NewCategoryWizard() {
      // Starts with an empty selection; init supplies the real one afterwards.
      this(StructuredSelection.EMPTY);
   }

   public NewCategoryWizard(StructuredSelection selection)
   {
      // The wizard title comes from the "new.category.title" resource string.
      super(new NewCategoryWizardPage1(selection), 
             UiPlugin.getDefault().getResourceString("new.category.title"), 
             null, 
             true);      
   }

   /*
    * Method declared on IWorkbenchWizard.
    */
   public void init(IWorkbench workbench, IStructuredSelection currentSelection)
   {
      ((NewCategoryWizardPage1)getTemplatePages()[0]).setSelection(currentSelection);
   }
   
}
