package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page that prompts for the project name and location of a new Web App project.
 */
public class NewWebAppProjectPage extends NewProjectPage {

    /** The copyright for this class */
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Constructs a new NewWebAppProjectPage for use within a Web App specific wizard.
     *
     * @param pageName the name of the wizard page
     */
    public NewWebAppProjectPage(String pageName) {
        super(pageName);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Adds the Web App specific help, title, description and banner to a <code>NewProjectPage</code>.
     */
    @Override public void createControl(Composite parent) {
        super.createControl(parent);
        // This must follow super.createControl(parent), since getControl() only returns the page's
        // control once the base class has built it.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.jsdt.eclipse.help.webapp_wizard_project_page"); //$NON-NLS-1$

        // Title, description and banner are set after the base page builds its controls.
        setTitle(UiPlugin.getResourceString("webapp_project_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("webapp_project_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("banners/Application.gif")); //$NON-NLS-1$

    }


} // end class NewWebAppProjectPage
