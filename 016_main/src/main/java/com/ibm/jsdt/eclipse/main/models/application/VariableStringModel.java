/*
 * Models a stringVariable element; VariablesModel falls back to this type when a variable's type
 * is null and also uses it as a temporary model when detaching nodes.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

public class VariableStringModel extends VariableModel {

	/**
	 * The copyright string.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	public VariableStringModel() {
		super(true);
	}

	@Override
	public String getText() {
		// Builds the display text from the localized string label, a colon and the base class
		// text, matching the other variable kinds.
		return MainPlugin.getDefault().getResourceString("model_application_variable_string_label") + ConstantStrings.COLON //$NON-NLS-1$
			+ super.getText();
	}
}
