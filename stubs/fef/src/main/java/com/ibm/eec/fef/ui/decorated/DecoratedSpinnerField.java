/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a decorated number spinner; its text
 * is the number.
 */
package com.ibm.eec.fef.ui.decorated;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;

public class DecoratedSpinnerField extends DecoratedAbstractField {
    private final Spinner spinner;

    public DecoratedSpinnerField(Composite parent, int style) {
        super(parent);
        spinner = new Spinner((Composite) getLayoutControl(), style);
        setControl(spinner);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    @Override
    public String getText() {
        return spinner.getText();
    }

    /** A number within the spinner's range is selected; other text is ignored. */
    @Override
    public void setText(String value) {
        try {
            spinner.setSelection(Integer.parseInt(value.trim()));
        } catch (RuntimeException e) {
            // not a number: the selection stays
        }
    }

    @Override
    public void addModifyListener(ModifyListener listener) {
        spinner.addModifyListener(listener);
    }
}
