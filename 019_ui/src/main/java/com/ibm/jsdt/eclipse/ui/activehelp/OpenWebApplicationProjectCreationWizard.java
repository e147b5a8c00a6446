package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;

import org.eclipse.jface.wizard.Wizard;

/**
 *  OpenWebApplicationProjectCreationWizard Wizard opens the Web Application Project Creation Wizard.
 */
public class OpenWebApplicationProjectCreationWizard extends OpenWizardBase {

   /** 
    * Copyright tag.
    */
   private static final String copyright = "(C) Copyright IBM Corporation 2007.";

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#createWizard()
    */
   protected Wizard createWizard() {
      // Create a wizard class for the New Web Application Wizard
      final Wizard wizard = new WebApplicationProjectWizard();

      // A new wizard per call, so each run opens with no state carried over from a previous run.
      return wizard;
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#getWizardTitle()
    */
   protected String getWizardTitle() {
      // The base class uses this as the shell title after the dialog is created.
      return UiPlugin.getDefault().getResourceString("webapp_wizard_title");
   }
}
