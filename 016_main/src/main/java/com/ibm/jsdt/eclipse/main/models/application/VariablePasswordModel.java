/*
 * Models a passwordVariable element, which VariablesModel creates both when it reads existing XML
 * and when it makes new variables; it changes only the display text of its base class.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

public class VariablePasswordModel extends VariableModel {

	/**
	 * The copyright string.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	public VariablePasswordModel() {
		super(true);
	}

	@Override
	public String getText() {
		// Joins the localized password label, a colon and the base text, so the variable's kind is
		// shown before whatever the base class returns.
		return MainPlugin.getDefault().getResourceString("model_application_variable_password_label") + //$NON-NLS-1$
			ConstantStrings.COLON + super.getText();
	}
}
