package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This is the partial variant of DbAppRerun. It inherits run and selectionChanged, and changes
 * only the icon, the labels and the page flag.
 */
public class DbAppRerunPartial extends DbAppRerun {

	public static final String copyright = "(C) Copyright Example Ltd 2009.";
	/** Returns the image for the partial rerun action */
	ImageDescriptor getImage() {
		return ImageManager.getImageDescriptor("db_app_partial.gif"); //$NON-NLS-1$
	}

	/** Returns the text for the partial rerun action */
	String getText() {
		return UiPlugin.getDefault().getResourceString("dbapp_action_partial"); //$NON-NLS-1$
	}

	/** Returns the tooltip for the partial rerun action */
	String getTooltip() {
		return UiPlugin.getDefault().getResourceString("dbapp_action_partial"); //$NON-NLS-1$
	}

	/** Used by the re-run wizard to indicate if the page should be included */
	boolean shouldIncludeConfigurationBrowse() {
		// Returning false makes runDbAppWizard call setPartialRerun(true). The text and tooltip
		// share one resource key.
		return false;
	}
}
