package com.ibm.jsdt.eclipse.ui.activehelp;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.NewDefaultSolutionProjectWizard;

import org.eclipse.jface.wizard.Wizard;

/**
 * OpenSolutionProjectCreationWizard Wizard opens the Solution Project Creation Wizard.
 * 
 */
public class OpenSolutionProjectCreationWizard extends OpenWizardBase {
    
    /**
     * Copyright Tag
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2008.";
    
    /**
     * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#createWizard()
     */
    protected Wizard createWizard() {
        // Create a wizard class for the New Default Solution Wizard
        final Wizard wizard = new NewDefaultSolutionProjectWizard();
        
        // Each call returns a new wizard, so every run of the action starts without state kept
        // from an earlier run.
        return wizard;
    }
    
    
    /**
     * @see com.ibm.jsdt.eclipse.ui.activehelp.OpenWizardBase#getWizardTitle()
     */
    protected String getWizardTitle() {
        // The base class sets this as the dialog shell's title after create().
        return UiPlugin.getDefault().getResourceString("project.solution.wizard.title");
    }
}
