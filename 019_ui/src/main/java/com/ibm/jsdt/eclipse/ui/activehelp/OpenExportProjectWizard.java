package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.SolutionDeveloperExportWizard;

import org.eclipse.jface.wizard.Wizard;

/**
 *  OpenExportProjectWizard Wizard opens the Export Wizard.
 */
public class OpenExportProjectWizard extends OpenWizardBase {

   /** 
    * Copyright tag.
    */
   private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006.";

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#createWizard()
    */
   protected Wizard createWizard() {
      // Create a wizard for the Export Wizard
      final Wizard wizard = new SolutionDeveloperExportWizard();

      // A fresh wizard per call, so each run of the action starts with empty pages.
      return wizard;
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#getWizardTitle()
    */
   protected String getWizardTitle() {
      // The base class sets this on the dialog shell after the dialog is created.
      return UiPlugin.getDefault().getResourceString("ExportWizard.title");
   }//getWizardTitle
}
