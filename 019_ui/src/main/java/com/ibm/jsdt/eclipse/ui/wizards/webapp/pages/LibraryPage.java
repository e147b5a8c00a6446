/*
 * Wizard page for a shared library entry; it declares no controls itself and only sets the page
 * name, title, description and banner image from the library it is given.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.webapp.resources.Library;

/**
 * <p><pre>
 * <b>Description:  </b><p>
 * 
 * A wizard page for capturing User inputs for a Library Configuration Utility.<br>
 * </pre></p>
 */
public class LibraryPage extends AbstractLibraryPage<Library> {

	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
    
    public LibraryPage(Library library) {
    	// A null library throws NullPointerException here, before the superclass is built; a
    	// library named Foo gives the page name LibraryPage_Foo.
    	super("LibraryPage_"+library.getName(), "webapp_wizard_shared_library_page", library);
        this.setTitle(getConfigurationObject().getName());
        this.setDescription(UiPlugin.format("webapp_shared_library_description", new String[] {getConfigurationObject().getName()}));
        this.setImageDescriptor(ImageManager.getImageDescriptor("banners/Library.gif"));
    }
}
