/*
 * Supplies a password wizard variable for AbstractVariable: the constructor forwards the name,
 * configurable value and typed wrapper map, createWidget builds a masked text field, and
 * getDefaultType reports PASSWORD.
 */
package com.ibm.jsdt.eclipse.ui.wizards.util.variables;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Represents a password variable.
 * 
 */
public class PasswordVariable extends AbstractVariable<DecoratedTextField> {
    /** copyright notice */
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Constructor.
     * 
     * @param name
     * @param configurableValue
     * @param wrapperMap
     */
    public PasswordVariable(String name, IConfigurableValue configurableValue, Map<String, VariableModel> wrapperMap) {
        super(name, configurableValue, wrapperMap);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#createWidget(org.eclipse.swt.widgets.Composite)
     */
    protected DecoratedTextField createWidget(Composite composite) {
        // Each field gets its own GridData. FILL_HORIZONTAL with a 100 pixel width hint matches
        // the sizing used by the other variable widgets.
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;

        // SWT.PASSWORD makes the text control echo mask characters instead of the typed text. It
        // is a creation-time style, so it cannot be added to the field afterwards.
        DecoratedTextField field = new DecoratedTextField(composite, SWT.BORDER | SWT.PASSWORD);
        field.setLayoutData(gridData);
        return field;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#getDefaultType()
     */
    protected VariablesModel.VariableType getDefaultType() {
        return VariablesModel.VariableType.PASSWORD;
    }
}
