package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * This page accepts invocation information for the Entry Point System Command Install type
 */
public class SystemCommandEntryInvocationPage extends SystemCommandTypeInstallInvocationPage {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	/**
	 * Default Constructor
	 */
	public SystemCommandEntryInvocationPage() {
		// The class name serves as the page name. The help ID replaces the one set by the super
		// constructor.
		super(SystemCommandEntryInvocationPage.class.getName());
		setHelpID("customapp_system_command_type_entry_page"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#getExecutionType()
	 */
	@Override
	public String getExecutionType() {
		return "entryExecutionType"; //$NON-NLS-1$
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.SystemCommandTypeInstallInvocationPage#createConfigCombos()
	 */	
	@Override
	protected void createConfigCombos(Composite parentComposite) {
		//nothing to do
	}

}
