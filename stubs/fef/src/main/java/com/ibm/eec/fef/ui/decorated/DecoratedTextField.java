/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a decorated text field.
 */
package com.ibm.eec.fef.ui.decorated;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class DecoratedTextField extends DecoratedAbstractField {
    private final Text text;

    public DecoratedTextField(Composite parent, int style) {
        super(parent);
        text = new Text((Composite) getLayoutControl(), style);
        setControl(text);
    }

    public Text getTextField() {
        return text;
    }

    @Override
    public String getText() {
        return text.getText();
    }

    @Override
    public void setText(String value) {
        text.setText(value == null ? "" : value); //$NON-NLS-1$
    }

    @Override
    public void addModifyListener(ModifyListener listener) {
        text.addModifyListener(listener);
    }
}
