package com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Project page of the PHP application wizard; adds help, title, description
 * and image to the <code>NewProjectPage</code>.
 */
public class NewPHPAppProjectPage extends NewProjectPage
{
  private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

  public NewPHPAppProjectPage(String pageName)
  {
    super(pageName);
  }

  
  /**
   * @param parent
   * @see com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  public void createControl(Composite parent)
  {
    // The superclass must build the control first, because the help is registered on getControl().
    super.createControl(parent);
    
    PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getControl(),  "com.ibm.jsdt.eclipse.help.phpapp_wizard_project_page");
    this.setTitle( UiPlugin.getResourceString("phpapp_project_title") ); //$NON-NLS-1$
    this.setDescription( UiPlugin.getResourceString("phpapp_project_description") ); //$NON-NLS-1$
    setImageDescriptor( ImageManager.getImageDescriptor("php/php.gif") ); //$NON-NLS-1$

  }
}
