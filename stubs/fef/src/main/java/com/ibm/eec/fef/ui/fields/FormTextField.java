/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled, read-only form text
 * showing its model's text.
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.ui.forms.widgets.FormText;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class FormTextField extends AbstractField {
    private final FormText text;

    public FormTextField(AbstractPart part, String label, AbstractModel model) {
        super(part, label, null, SWT.WRAP, GridData.FILL_HORIZONTAL);
        text = getToolkit().createFormText(getComposite(), true);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = getControlSpan(0);
        text.setLayoutData(data);
        setFont(text);
        setHelp(text);
        setModel(model);
    }

    public FormText getFormText() {
        return text;
    }

    protected void doSetModel() {
        if (getModel() != null) {
            doRefresh();
        }
    }

    protected void doRefresh() {
        text.setText(getModel().getText(), false, false);
    }

    public void doSelect(AbstractModel model) {
    }
}
