package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This is the partial rerun variant. It differs from DominoAppFull only in its icon, its labels
 * and the page flag below.
 */
public class DominoAppPartial extends DominoAppAbstract {

	private static final String copyright = "(C) Copyright Example Ltd 2007.";

	/** Returns the image for the partial rerun action */
	ImageDescriptor getImage() {
		return ImageManager.getImageDescriptor("domino_app_partial.gif"); //$NON-NLS-1$
	}

	/** Returns the text for the partial rerun action */
	String getText() {
		return UiPlugin.getDefault().getResourceString("dominoapp_action_partial"); //$NON-NLS-1$
	}

	/** Returns the tooltip for the partial rerun action */
	String getTooltip() {
		return UiPlugin.getDefault().getResourceString("dominoapp_action_partial"); //$NON-NLS-1$
	}

	/** Used by the re-run wizard to indicate if the page should be included */
	boolean shouldIncludeConfigurationBrowse() {
		// Returning false leaves the Notes data directory browse page out of the rerun wizard.
		return false;
	}

}
