package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

/**
 * Wizard to add a value model
 */
public class AddValidationValue extends AddValidationAbstract {
	private static final String copyright = "(C) Copyright Example Corp. 2005."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 * @param validationList The validation list model object that we are working with (for the purpose of adding nodes)
	 * @param helpString The help string
	 * @param isValid If we are generating a valid or invalid string
	 */
	public AddValidationValue(ValidationsModel validationList, String helpString, boolean isValid) {
		// The first argument is a fixed name for this page; the rest are passed through unchanged.
		super("AddValidationValue", validationList, helpString, isValid); //$NON-NLS-1$
	}
	
	/**
	 * @return The node name desired
	 */
	protected String getNodeName() {
		// Each entry is written as a "value" node.
		return "value"; //$NON-NLS-1$
	}

	/**
	 * @return The parent node name desired
	 */
	protected String getParentNodeName() {
		// Value nodes are grouped under a "values" parent node.
		return "values"; //$NON-NLS-1$
	}

	/**
	 * @return The help string
	 */
	protected String getHelp() {
		String help = ""; //$NON-NLS-1$
		if (isValid()) {
			help = EditorPlugin.getResourceString("validation_value_wizard_valid_help"); //$NON-NLS-1$
		} else {
			help = EditorPlugin.getResourceString("validation_value_wizard_invalid_help"); //$NON-NLS-1$
		}
		
		return help;
	}

	/**
	 * @return The label desired
	 */
	protected String getLabel() {
		// The field label differs depending on whether the page is adding valid or invalid values.
		String label = ""; //$NON-NLS-1$
		if (isValid()) {
			label = EditorPlugin.getResourceString("validation_value_wizard_valid_field_label"); //$NON-NLS-1$
		} else {
			label = EditorPlugin.getResourceString("validation_value_wizard_invalid_field_label"); //$NON-NLS-1$
		}
		
		return label;
	}

	/**
	 * @return The empty field / entry required message
	 */
	protected String getRequiredMessage() {
		return EditorPlugin.getResourceString("validation_value_wizard_field_error"); //$NON-NLS-1$
	}

	/**
	 * @return The message displayed when a conflict is detected in a valid string
	 */
	protected String getValidConflictMessage(String entry) {
		// The conflicting entry is inserted into the message text.
		return EditorPlugin.getDefault().format("validation_value_wizard_valid_conflict_error", new String[] { entry }); //$NON-NLS-1$
	}

	/**
	 * @return The message displayed when a conflict is detected in an invalid string
	 */
	protected String getInvalidConflictMessage(String entry) {
		// Same as the valid case, but for entries listed as invalid.
		return EditorPlugin.getDefault().format("validation_value_wizard_invalid_conflict_error", new String[] { entry }); //$NON-NLS-1$
	}

}
