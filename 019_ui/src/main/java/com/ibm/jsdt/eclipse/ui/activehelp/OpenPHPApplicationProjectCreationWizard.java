package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard;

import org.eclipse.jface.wizard.Wizard;

/**
 *  OpenPHPApplicationProjectCreationWizard Wizard opens the PHP Application Project Creation Wizard.
 */
public class OpenPHPApplicationProjectCreationWizard extends OpenWizardBase {

   /** 
    * Copyright tag.
    */
   private static final String copyright = "(C) Copyright IBM Corporation 2007.";

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#createWizard()
    */
   protected Wizard createWizard() {
      // Create a wizard class for the New PHP Application Wizard
      final Wizard wizard = new PHPApplicationProjectWizard();

      // Each call builds a new wizard, so a later run never shows values entered in an earlier
      // one.
      return wizard;
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#getWizardTitle()
    */
   protected String getWizardTitle() {
      // The base class uses this as the shell title once the dialog is created.
      return UiPlugin.getDefault().getResourceString("phpapp_wizard_title");
   }
}
