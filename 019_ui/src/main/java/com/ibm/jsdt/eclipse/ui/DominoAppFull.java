/*
 * Full Domino rerun action: it supplies the icon and the label resource keys that the base class
 * applies on each selection change.
 */
package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.resource.ImageDescriptor;

public class DominoAppFull extends DominoAppAbstract {
	private static final String copyright = "(C) Copyright Example Ltd 2007.";

	ImageDescriptor getImage() {
		return ImageManager.getImageDescriptor("domino_app_full.gif"); //$NON-NLS-1$
	}

	String getText() {
		return UiPlugin.getDefault().getResourceString("dominoapp_action_full"); //$NON-NLS-1$
	}

	String getTooltip() {
		return UiPlugin.getDefault().getResourceString("dominoapp_action_full"); //$NON-NLS-1$
	}

	@Override
	boolean shouldIncludeConfigurationBrowse() {
		// True is passed to setIncludeNotesDataDirBrowse, so the rerun wizard keeps that browse
		// step.
		return true;
	}
}
