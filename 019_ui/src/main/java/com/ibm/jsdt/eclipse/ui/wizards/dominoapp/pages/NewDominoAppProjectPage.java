/*
 * Reuses the shared NewProjectPage layout for a new Domino application project. After the
 * superclass builds the controls, it attaches a help context ID to the page control and sets the
 * title, description and banner image from plugin resources.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for creating a new Domino application project.
 */
public class NewDominoAppProjectPage extends NewProjectPage {

    private static final String copyright = "(C) Copyright Acme Software 2007."; //$NON-NLS-1$

	public NewDominoAppProjectPage(String id) {		
		super(id);		
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */	
	@Override
	public void createControl(Composite parent) {	
		// This must run first, because getControl() on the next line returns the control that the
		// superclass creates here.
		super.createControl(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),"com.ibm.jsdt.eclipse.help.dominoapp_wizard_project_page"); //$NON-NLS-1$

        setTitle(UiPlugin.getResourceString("dominoapp_project_title")); //$NON-NLS-1$
        // The description is read from the "webapp_project_description" resource key, while the
        // title uses a Domino-specific key.
        setDescription(UiPlugin.getResourceString("webapp_project_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/new_project.gif")); //$NON-NLS-1$
	}	
}
