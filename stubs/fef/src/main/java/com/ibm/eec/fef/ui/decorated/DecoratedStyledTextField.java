/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a decorated styled text field.
 */
package com.ibm.eec.fef.ui.decorated;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class DecoratedStyledTextField extends DecoratedAbstractField {
    private final StyledText text;

    public DecoratedStyledTextField(Composite parent, int style) {
        super(parent);
        text = new StyledText((Composite) getLayoutControl(), style);
        setControl(text);
    }

    public StyledText getStyledText() {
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
