/*
 * Supplies a numeric wizard variable for AbstractVariable: createWidget builds a bordered
 * DecoratedSpinnerField and getDefaultType reports NUMERIC, while the constructor only forwards
 * its arguments.
 */
package com.ibm.jsdt.eclipse.ui.wizards.util.variables;

import com.ibm.eec.fef.ui.decorated.DecoratedSpinnerField;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Represents a numeric spinner field.
 * 
 */
public class SpinnerVariable extends AbstractVariable<DecoratedSpinnerField> {
    /** copyright notice */
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Constructor.
     * 
     * @param name
     * @param configurableValue
     * @param wrapperMap
     */
    public SpinnerVariable(String name, IConfigurableValue configurableValue, Map wrapperMap) {
        super(name, configurableValue, wrapperMap);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#createWidget(org.eclipse.swt.widgets.Composite)
     */
    protected DecoratedSpinnerField createWidget(Composite composite) {
        // A new GridData per control, as SWT forbids sharing layout data. It fills the cell
        // horizontally with a 100 pixel preferred width under a GridLayout parent.
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;

        // No minimum, maximum or increment is set here, so the field is returned with whatever
        // range it has when constructed.
        DecoratedSpinnerField field = new DecoratedSpinnerField(composite, SWT.BORDER);
        field.setLayoutData(gridData);
        return field;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#getDefaultType()
     */
    protected VariablesModel.VariableType getDefaultType() {
        return VariablesModel.VariableType.NUMERIC;
    }
}
