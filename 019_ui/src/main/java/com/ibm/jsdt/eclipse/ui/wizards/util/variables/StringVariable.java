/*
 * Supplies a plain text wizard variable for AbstractVariable: createWidget builds a bordered text
 * field and getDefaultType reports STRING. The constructor forwards its arguments unchanged.
 */
package com.ibm.jsdt.eclipse.ui.wizards.util.variables;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Represents a String variable.
 * 
 */
public class StringVariable extends AbstractVariable<DecoratedTextField> {
    /** copyright notice */
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Constructor.
     * 
     * @param name
     * @param configurableValue
     * @param wrapperMap
     */
    public StringVariable(String name, IConfigurableValue configurableValue, Map wrapperMap) {
        super(name, configurableValue, wrapperMap);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#createWidget(org.eclipse.swt.widgets.Composite)
     */
    protected DecoratedTextField createWidget(Composite composite) {
        // A separate GridData per field, since SWT layout data must not be shared. FILL_HORIZONTAL
        // stretches the field across the cell, and the 100 pixel width hint sets its preferred
        // width.
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;

        // Unlike PasswordVariable, only SWT.BORDER is given, so typed text is shown as entered.
        DecoratedTextField field = new DecoratedTextField(composite, SWT.BORDER);
        field.setLayoutData(gridData);
        return field;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#getDefaultType()
     */
    protected VariablesModel.VariableType getDefaultType() {
        return VariablesModel.VariableType.STRING;
    }
}
