package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

import org.eclipse.jface.wizard.Wizard;

/**
 *  OpenDominoApplicationProjectCreationWizard Wizard opens the Domino Application Project Creation Wizard.
 */
public class OpenDominoApplicationProjectCreationWizard extends OpenWizardBase {

   /** 
    * Copyright tag.
    */
   private static final String copyright = "(C) Copyright IBM Corporation 2007.";

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#createWizard()
    */
   protected Wizard createWizard() {
      // Create a wizard class for the New Domino Application Wizard
      final Wizard wizard = new DominoApplicationProjectWizard();

      // A new instance per call, so every run opens a wizard with no state carried over from a
      // previous run.
      return wizard;
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#getWizardTitle()
    */
   protected String getWizardTitle() {
      // The base class uses this as the shell title after the dialog is created.
      return UiPlugin.getDefault().getResourceString("dominoapp_wizard_title");
   }
}
