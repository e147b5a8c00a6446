/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a check box whose state is its
 * model's value "true" / "false"; doCheck and shouldShowChecked let a subclass decide otherwise.
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class BooleanField extends AbstractField {
    private final Button button;

    public BooleanField(AbstractPart part, String label, AbstractModel model) {
        this(part, label, model, SWT.CHECK);
    }

    BooleanField(AbstractPart part, String label, AbstractModel model, int buttonStyle) {
        super(part, null, null, buttonStyle, GridData.FILL_HORIZONTAL);
        button = getToolkit().createButton(getComposite(), label == null ? "" : label, buttonStyle); //$NON-NLS-1$
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = COLUMNS;
        button.setLayoutData(data);
        button.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                pressed(button.getSelection());
            }
        });
        setMessageControl(button);
        setFont(button);
        setHelp(button);
        setModel(model);
    }

    /** The user changed the button: the hook decides the state it keeps. */
    void pressed(boolean selected) {
        button.setSelection(doCheck(selected));
    }

    /** Stores the new state in the model; returns the state the button shows. */
    public boolean doCheck(boolean selected) {
        if (getModel() != null) {
            getModel().setValue(Boolean.toString(selected));
        }
        return selected;
    }

    public boolean shouldShowChecked() {
        return getModel() != null && Boolean.valueOf(getModel().getValue()).booleanValue();
    }

    protected void doSetModel() {
        doRefresh();
    }

    protected void doRefresh() {
        button.setEnabled(getModel() != null && getModel().isActive());
        button.setSelection(getModel() != null && shouldShowChecked());
    }

    public void doSelect(AbstractModel model) {
    }

    public Button getButton() {
        return button;
    }
}
