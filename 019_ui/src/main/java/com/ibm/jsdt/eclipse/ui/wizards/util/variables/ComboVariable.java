package com.ibm.jsdt.eclipse.ui.wizards.util.variables;

import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents a combo box variable.
 */
public class ComboVariable extends AbstractVariable<DecoratedComboField> {

    /** copyright */
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /** The swt style */
    private int style;

    /** The list of items in this combo box. */
    private String[] items;

    /**
     * Constructor
     * 
     * @param name name
     * @param configurableValue
     * @param wrapperMap
     * @param style the swt style
     */
    public ComboVariable(String name, IConfigurableValue configurableValue, Map wrapperMap, int style) {
        super(name, configurableValue, wrapperMap);

        // The style is only read when createWidget builds the combo, so it does not change a
        // widget that already exists.
        setStyle(style);
    }

    /**
     * Set the items list for the drop down combo box.
     * 
     * @param items
     */
    public void setItems(String[] items) {
        // The items are kept even before the widget exists, so that createWidget can load them
        // later.
        this.items = items;

        if (getWidget() != null) {
            // The shown value is read before the items are replaced and written back afterwards,
            // so that replacing the list does not drop it.
            String value = null;
            // The value is read only when there is a configurable value; otherwise the text stays
            // as the new item list leaves it.
            if (getConfigurableValue() != null) {
                value = getValue();
            }

            getWidget().getCombo().setItems(items);

            if (value != null) {
                getWidget().setText(value);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#createWidget(org.eclipse.swt.widgets.Composite)
     */
    protected DecoratedComboField createWidget(Composite composite) {
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;

        // The caller's SWT style is OR-ed with BORDER. For example, SWT.READ_ONLY limits the combo
        // to its items.
        DecoratedComboField field = new DecoratedComboField(composite, SWT.BORDER | getStyle());
        field.setLayoutData(gridData);

        // Items are null only when setItems was not called before the widget was built.
        if (items != null) {
            field.getCombo().setItems(items);
        }

        return field;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable#getDefaultType()
     */
    protected VariablesModel.VariableType getDefaultType() {
        // DROP_DOWN is the default type for a combo variable.
        return VariablesModel.VariableType.DROP_DOWN;
    }

    /**
     * Set the style.
     * 
     * @param style The swt style
     */
    private void setStyle(int style) {
        this.style = style;
    }

    /**
     * Get the style.
     * 
     * @return The swt style
     */
    private int getStyle() {
        return style;
    }

}
