/*
 * Supplies a boolean-valued wizard variable by filling in the two hooks of AbstractVariable:
 * createWidget builds a bordered DecoratedBooleanField, and getDefaultType reports BOOLEAN. The
 * constructor forwards all its arguments unchanged.
 */
package com.ibm.jsdt.eclipse.ui.wizards.util.variables;

import com.ibm.eec.fef.ui.decorated.DecoratedBooleanField;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents a Boolean variable.
 */
public class BooleanVariable extends AbstractVariable<DecoratedBooleanField> {
    /** copyright */
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Constructor
     * 
     * @param name
     * @param configurableValue
     * @param wrapperMap
     */
    public BooleanVariable(String name, IConfigurableValue configurableValue, Map wrapperMap) {
        super(name, configurableValue, wrapperMap);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#createWidget(org.eclipse.swt.widgets.Composite)
     */
    protected DecoratedBooleanField createWidget(Composite composite) {
        // Each field gets its own GridData, since SWT layout data must not be shared between
        // controls. FILL_HORIZONTAL stretches the field across its cell when the parent uses a
        // GridLayout.
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        // Preferred width of 100 pixels, used before any extra horizontal space is handed out.
        gridData.widthHint = 100;

        DecoratedBooleanField field = new DecoratedBooleanField(composite, SWT.BORDER);
        field.setLayoutData(gridData);

        return field;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#getDefaultType()
     */
    protected VariablesModel.VariableType getDefaultType() {
        return VariablesModel.VariableType.BOOLEAN;
    }
}
