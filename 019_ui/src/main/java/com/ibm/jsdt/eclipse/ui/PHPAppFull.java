/*
 * Full PHP rerun action: it supplies the icon and label keys the base class applies, and chooses
 * the optional wizard pages.
 */
package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.resource.ImageDescriptor;

public class PHPAppFull extends PHPAppAbstract {
	private static final String copyright = "(C) Copyright Example Ltd 2007.";

	ImageDescriptor getImage() {
		return ImageManager.getImageDescriptor("php_app_full.gif"); //$NON-NLS-1$
	}

	String getText() {
		return UiPlugin.getDefault().getResourceString("phpapp_action_full"); //$NON-NLS-1$
	}

	String getTooltip() {
		return UiPlugin.getDefault().getResourceString("phpapp_action_full"); //$NON-NLS-1$
	}

	@Override
	boolean shouldIncludePhpFilesBrowsePage() {
		// Keeps the PHP files browse page.
		return true;
	}

	@Override
	boolean shouldIncludeDisplayPage() {
		// Leaves out the display page, which the partial variant includes.
		return false;
	}
}
