package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;

import org.eclipse.jface.wizard.Wizard;

/**
 *  OpenApplicationProjectCreationWizard Wizard opens the Application Project Creation Wizard.
 */
public class OpenApplicationProjectCreationWizard extends OpenWizardBase {

   /** 
    * Copyright tag.
    */
   private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006.";

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#createWizard()
    */
   protected Wizard createWizard() {
      // Create a wizard class for the New Application Wizard
      final Wizard wizard = new CustomAppWizard();

      // A new wizard is built on every call, so each run of the action starts with no state left
      // from an earlier run.
      return wizard;
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#getWizardTitle()
    */
   protected String getWizardTitle() {
      // The base class puts this text on the dialog shell once the dialog exists.
      return UiPlugin.getDefault().getResourceString("customapp_wizard_title");
   }
}
