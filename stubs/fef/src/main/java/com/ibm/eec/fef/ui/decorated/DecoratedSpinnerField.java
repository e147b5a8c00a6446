/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a decorated number spinner; its text
 * is the number, from 0 up to Integer.MAX_VALUE unless the caller sets the spinner's range.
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
        spinner.setMaximum(Integer.MAX_VALUE);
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
