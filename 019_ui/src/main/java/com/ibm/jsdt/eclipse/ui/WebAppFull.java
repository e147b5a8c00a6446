/*
 * Supplies the web application action's image, label and tooltip, and turns on the profile browse
 * in the wizard that the base class opens.
 */
package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Web application action that includes the profile browse.
 */
public class WebAppFull extends WebAppAbstract {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2007.";
	
	@Override
	ImageDescriptor getImage() { return ImageManager.getImageDescriptor("web_app_full.gif"); }

	@Override
	String getText() { return UiPlugin.getResourceString("webapp_action_full"); }

	/**
	 * The tooltip reads the same resource key as the label, so both show the same text.
	 */
	@Override
	String getTooltip() { return UiPlugin.getResourceString("webapp_action_full"); }

	@Override
	boolean shouldIncludeConfigurationBrowse() { return true; }
}
