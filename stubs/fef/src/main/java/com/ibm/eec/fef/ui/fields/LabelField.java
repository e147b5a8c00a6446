/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled, read-only display of
 * its model's text; a hyperlink listener turns the label into a link.
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Label;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class LabelField extends AbstractField {
    private final Label value;

    public LabelField(AbstractPart part, String label, AbstractModel model) {
        super(part, label, null, SWT.WRAP, GridData.FILL_HORIZONTAL);
        value = getToolkit().createLabel(getComposite(), "", style); //$NON-NLS-1$
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = getControlSpan(0);
        data.widthHint = 100;
        value.setLayoutData(data);
        setMessageControl(value);
        setFont(value);
        setHelp(value);
        setModel(model);
    }

    protected void doSetModel() {
        doRefresh();
    }

    protected void doRefresh() {
        value.setText(getModel() == null ? "" : getModel().getText()); //$NON-NLS-1$
    }

    public void doSelect(AbstractModel model) {
    }
}
