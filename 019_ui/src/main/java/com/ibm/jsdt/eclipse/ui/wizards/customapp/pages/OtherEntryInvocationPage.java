package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * This page extends OtherTypeInstallInvocationPage by not creating
 * the configuration combos.
 * 
 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.OtherTypeInstallInvocationPage
 */

public class OtherEntryInvocationPage extends OtherTypeInstallInvocationPage {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	/**
	 * Default constructor
	 */
	public OtherEntryInvocationPage() {
		super(OtherEntryInvocationPage.class.getName());
		// This help ID replaces the one for the shared Other type page.
		setHelpID("customapp_other_type_entry_page");		
	}

	@Override
	public String getExecutionType() {
		// Marks this page's program as the entry step. The exit page returns "exitExecutionType".
		return "entryExecutionType"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#createConfigCombos(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createConfigCombos(Composite parentComposite) {
	}
}
