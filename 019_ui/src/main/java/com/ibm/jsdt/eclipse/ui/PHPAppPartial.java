package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This is the partial rerun variant. Its page flags are the reverse of PHPAppFull.
 */
public class PHPAppPartial extends PHPAppAbstract {

	private static final String copyright = "(C) Copyright Example Ltd 2007.";

	/** Returns the image for the partial rerun action */
	ImageDescriptor getImage() {
		return ImageManager.getImageDescriptor("php_app_partial.gif"); //$NON-NLS-1$
	}

	/** Returns the text for the partial rerun action */
	String getText() {
		return UiPlugin.getDefault().getResourceString("phpapp_action_partial"); //$NON-NLS-1$
	}

	/** Returns the tooltip for the partial rerun action */
	String getTooltip() {
		return UiPlugin.getDefault().getResourceString("phpapp_action_partial"); //$NON-NLS-1$
	}

	/** Used by the re-run wizard to indicate if the page should be included */
	@Override
	boolean shouldIncludePhpFilesBrowsePage() {
		// Returning false leaves the PHP files browse page out of the partial rerun.
		return false;
	}

	/** Used by the re-run wizard to indicate if the page should be included */
	@Override
	boolean shouldIncludeDisplayPage() {
		// Returning true includes the display page instead.
		return true;
	}
}
