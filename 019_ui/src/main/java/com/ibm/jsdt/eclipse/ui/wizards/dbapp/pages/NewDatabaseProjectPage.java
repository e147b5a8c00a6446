package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.DatabaseProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * The new project page for the database project wizard. 
 */
public class NewDatabaseProjectPage extends NewProjectPage {
    
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /** Project wizard in which this page resides. */
    private DatabaseProjectWizard databaseWizard;
    

    /**
     * Project creation page constructor.  Invokes the parent constructor and stores the wizard.
     * @param wizard reference to the wizard to which this page belongs.
     */    
    public NewDatabaseProjectPage(final DatabaseProjectWizard wizard) {
        // The page name is the class name, the same key used to look pages up elsewhere in the
        // wizard.
        super(NewDatabaseProjectPage.class.getName());
        setDatabaseWizard(wizard);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void createControl(Composite parent) {
        // Must run first so that getControl() returns the created control when the help context is
        // bound to it.
        super.createControl(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.jsdt.eclipse.help.dbapp_wizard_new_project_page"); //$NON-NLS-1$
        // Set after super.createControl, so these values replace any title, description or image
        // set there.
        setTitle(UiPlugin.getResourceString("dbapp_wizard_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("webapp_project_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("database/database.gif")); //$NON-NLS-1$
    }
    
    private DatabaseProjectWizard getDatabaseWizard()
    {
        return databaseWizard;
    }
    
    private void setDatabaseWizard(final DatabaseProjectWizard databaseWizard)
    {
        this.databaseWizard = databaseWizard;
    }
}
