/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a decorated combo box.
 */
package com.ibm.eec.fef.ui.decorated;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class DecoratedComboField extends DecoratedAbstractField {
    private final Combo combo;

    public DecoratedComboField(Composite parent, int style) {
        super(parent);
        combo = new Combo((Composite) getLayoutControl(), style);
        setControl(combo);
    }

    public Combo getCombo() {
        return combo;
    }

    public void setItems(String[] items) {
        combo.setItems(items);
    }

    @Override
    public String getText() {
        return combo.getText();
    }

    /** Selects the item with the text; an editable combo takes any text. */
    @Override
    public void setText(String value) {
        int index = value == null ? -1 : combo.indexOf(value);
        if (index >= 0) {
            combo.select(index);
        } else {
            combo.setText(value == null ? "" : value); //$NON-NLS-1$
        }
    }

    @Override
    public void addModifyListener(ModifyListener listener) {
        combo.addModifyListener(listener);
    }
}
