/*
 * Models a urlVariable element, created by VariablesModel from XML or by type name; the URL type
 * there also forces a URLValidator onto its rules.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

/**
 * The Model containing URL variable node information
 *
 */
public class VariableURLModel extends VariableModel {
	
    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
	
	public VariableURLModel() {
		super(true);
	}
	
	@Override
	public String getText() {
		// Prefixes the base class text with the localized URL label and a colon, the same pattern
		// the other variable kinds use.
		return MainPlugin.getDefault().getResourceString("model_application_variable_url_label") + ConstantStrings.COLON //$NON-NLS-1$
			+ super.getText();
	}
}
