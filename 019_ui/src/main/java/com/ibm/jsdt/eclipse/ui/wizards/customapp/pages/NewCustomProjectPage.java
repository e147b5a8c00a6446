package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for creating a new custom app project
 * 
 * @see org.eclipse.ui.IWizardPage
 */
public class NewCustomProjectPage extends NewProjectPage {

	private static final String copyright = "(C) Copyright IBM Corporation 2007.";  //$NON-NLS-1$
    
    private CustomAppWizard customWizard;

    public NewCustomProjectPage(CustomAppWizard wizard){
        super(NewCustomProjectPage.class.getName());
        // Keeps the owning wizard so it can be reached through getCustomWizard.
        setCustomWizard(wizard);
    }
    
    /**
     * Creates the page controls and sets the help context id, title,
     * description and image of the page.
     * 
     * @param parent The parent composite
     */
    @Override
    public void createControl(Composite parent){
        // getControl only holds a control after the inherited createControl has built it, so help,
        // title and image are set afterwards.
        super.createControl(parent);
               
        // Set the help context id for the page
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),"com.ibm.jsdt.eclipse.help.customapp_wizard_new_project_page"); //$NON-NLS-1$
        
        //Set the title, description and image
        setTitle(UiPlugin.getResourceString("customapp_wizard_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("webapp_project_description")); //$NON-NLS-1$
        // The image path is looked up through ImageManager, not the file system.
        setImageDescriptor(ImageManager.getImageDescriptor("custom/custom.gif")); //$NON-NLS-1$
    }
    
    
    /**
     * @return Returns the customWizard.
     */
    public CustomAppWizard getCustomWizard() {
        return customWizard;
    }
    
    /**
     * @param customWizard The customWizard to set.
     */
    private void setCustomWizard(CustomAppWizard customWizard) {
        this.customWizard = customWizard;
    }
}
