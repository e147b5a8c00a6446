package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * This page extends OtherTypeInstallInvocationPage by not creating
 * the configuration combos.
 * 
 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.OtherTypeInstallInvocationPage
 */

public class OtherExitInvocationPage extends OtherTypeInstallInvocationPage {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	/**
	 * Default constructor
	 */
	public OtherExitInvocationPage() {
		super(OtherExitInvocationPage.class.getName());
		// This help ID replaces the one for the shared Other type page.
		setHelpID("customapp_other_type_exit_page");		
	}

	@Override
	public String getExecutionType() {
		// Marks this page's program as the exit step. The entry page returns "entryExecutionType".
		return "exitExecutionType"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#createConfigCombos(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createConfigCombos(Composite parentComposite) {
		// Do nothing for Other Exit
	}
}
