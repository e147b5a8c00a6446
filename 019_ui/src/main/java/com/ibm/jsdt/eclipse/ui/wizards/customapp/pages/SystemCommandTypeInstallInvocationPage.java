package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.widgets.Composite;

/**
 * This is the super class for exit and entry system command types 
 */
public class SystemCommandTypeInstallInvocationPage extends AbstractInstallInvocationPage {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
	
	/**
	 * Default Constructor
	 */
	public SystemCommandTypeInstallInvocationPage() {
		// Uses its own class name as the page name. Subclasses use the protected constructor
		// instead.
		super(SystemCommandTypeInstallInvocationPage.class.getName(), "customapp_system_command_type_install_invocation_page"); //$NON-NLS-1$
	}

	/**
	 * Derived classes must provide their own class name to be used as the super classname parameter.
	 * Derived classes must supply the correct help ID 
	 */
	protected SystemCommandTypeInstallInvocationPage(final String classNameId) {
		super(classNameId, "customapp_system_command_type_install_invocation_page"); //$NON-NLS-1$
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#doCreateControl(org.eclipse.swt.widgets.Composite)
	 */		
	public void doCreateControl(Composite parent) {

		//create layout container
		parent.setLayout(GridLayoutFactory.swtDefaults().numColumns(3).margins(10,10).create());

		// Create all widgets for the program field
		createProgramWidget(parent, UiPlugin.getResourceString("customapp_system_command_type_page_label"), true);
		createProgramArgumentsWidget(parent);
		createDetermineSuccessTypeWidgets(parent);
		createInstallationTimeWidgets(parent);
		
		// Hook added last, so any subclass widgets appear after the standard ones in the
		// three-column grid.
		createConfigCombos(parent);

		// Disable the browse button
		getProgramBrowseButton().setEnabled(false);

		// Update the buttons and enable the appropriate widgets
		updateButtons();
	}	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#doIsPageComplete()
	 */	
	@Override
	public boolean doIsPageComplete() {
		// Metacharacters only raise a warning, never make the page incomplete. The check runs only
		// for Unix targets, non-empty text, and input the base class already accepts.
		boolean complete = super.doIsPageComplete();
		String programText = getProgramFieldFileName() + getProgramArgsFieldNonVariableText();

		if (complete && !programText.equals("") && getCustomAppInfo().isTargetedToUnix()) { //$NON-NLS-1$

			boolean valid  = true;

			// Warn about the first shell metacharacter found in the command text
			for (int i = 0; (valid && (i < "!\"$%&'()*;<>?[]^`{|}~\\#".length())); i++) { //$NON-NLS-1$

				if (programText.indexOf("!\"$%&'()*;<>?[]^`{|}~\\#".charAt(i)) != -1) { //$NON-NLS-1$
					
					this.setWarningMessage(UiPlugin.getResourceString("customapp_system_type_page_metacharacter_warning", 
							new String[] { String.valueOf("!\"$%&'()*;<>?[]^`{|}~\\#".charAt(i)) } )); //$NON-NLS-1$
					
					valid = false;
				}
			}
		}

		return complete;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#setProgramButtonOutput()
	 */	
	@Override
	public String setProgramButtonOutput() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#getProgramFieldEmptyMessage()
	 */	
	@Override
	public String getProgramFieldEmptyMessage() {
		return UiPlugin.getResourceString("customapp_system_command_type_page_program_name_required");
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#checkProgramFile()
	 */		
	@Override
	protected boolean checkProgramFile() {
		// The program is never checked as a file, matching the disabled browse button.
		return true;
	}
}
