package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * WebAppPartial supplies the image, text and options for the partial
 * Web Application action.
 */
public class WebAppPartial extends WebAppAbstract {

   /**
    * Copyright tag.
    */
   private static final String copyright = "(C) Copyright IBM Corporation 2007.";

   /**
    *  @see com.ibm.jsdt.eclipse.ui.WebAppAbstract#getImage()
    */
   ImageDescriptor getImage() { return ImageManager.getImageDescriptor("web_app_partial.gif"); }

   /**
    * @see com.ibm.jsdt.eclipse.ui.WebAppAbstract#getText()
    */
   String getText() { return UiPlugin.getResourceString("webapp_action_partial"); }

   /**
    * @see com.ibm.jsdt.eclipse.ui.WebAppAbstract#getTooltip()
    */
   String getTooltip() { return UiPlugin.getResourceString("webapp_action_partial"); }

   /**
    * @see com.ibm.jsdt.eclipse.ui.WebAppAbstract#shouldIncludeConfigurationBrowse()
    */
   boolean shouldIncludeConfigurationBrowse() { return false;}

}
