package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.DatabaseProjectWizard;

import org.eclipse.jface.wizard.Wizard;

/**
 *  OpenDBApplicationProjectCreationWizard Wizard opens the DB Application Project Creation Wizard.
 */
public class OpenDBApplicationProjectCreationWizard extends OpenWizardBase {

   /** 
    * Copyright tag.
    */
   private static final String copyright = "(C) Copyright IBM Corporation 2007.";

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#createWizard()
    */
   protected Wizard createWizard() {
      // Create a wizard class for the New DB Application Wizard
      final Wizard wizard = new DatabaseProjectWizard();

      // Each call returns a fresh wizard, so reopening the action never shows pages filled in
      // during a previous run.
      return wizard;
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#getWizardTitle()
    */
   protected String getWizardTitle() {
      // The base class uses this as the shell title after the dialog is created.
      return UiPlugin.getDefault().getResourceString("dbapp_wizard_title");
   }
}
