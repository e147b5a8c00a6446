/*
 * Asks for the name and location of a new solution project, reusing Eclipse's standard new-project
 * page. It attaches a help context to the page and adds one check to the base validation: a name
 * and location for which NewProjectWizardUtils.projectExists reports an existing project are
 * rejected.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * <p>
 * This class will define the wizard page that asks the user for the
 * name of the SE Solution project to create.
 * </p>
 * 
 */
public class NewDefaultSolutionProjectWizardPage1 extends
    WizardNewProjectCreationPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2008."; //$NON-NLS-1$

    /**
     * The full help id is "com.ibm.jsdt.eclipse.help." followed by this value.
     */
    public static final String CONTEXT = "new_dft_solutionproject_wizard_page1_context"; //$NON-NLS-1$
    
    public NewDefaultSolutionProjectWizardPage1(String pageName) {
        super(pageName);
    }
    
    /**
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.dialogs.WizardNewProjectCreationPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        // The base page is built first so getControl is non-null when the help is attached.
        super.createControl(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getControl(), 
        		"com.ibm.jsdt.eclipse.help." + CONTEXT); //$NON-NLS-1$
    }	
    
    /**
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.dialogs.WizardNewProjectCreationPage#validatePage()
     */
    protected boolean validatePage() {
        // The extra check runs only after base validation passes, so the base page's own error
        // messages take precedence. The location is passed as the absolute file path of the
        // location path.
        boolean valid = super.validatePage();
        
        if (valid) {
            String projectName = getProjectName();
            String projectLocation = this.getLocationPath().toFile().getAbsolutePath();
            if (NewProjectWizardUtils.projectExists(projectName, projectLocation)) {
                // Setting the error and returning false keeps the page incomplete until the name
                // or location changes.
                setErrorMessage(UiPlugin.getResourceString("new_project_exists")); //$NON-NLS-1$
                valid = false;
            }
        }
        return valid;
    }
}
