/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled text (one line, or
 * several) that edits its model's value.
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Text;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class TextField extends AbstractField {
    private final Text text;
    private boolean updating;

    public TextField(AbstractPart part, String label, AbstractModel model) {
        this(part, label, model, false);
    }

    public TextField(AbstractPart part, String label, AbstractModel model, boolean multiLine) {
        super(part, label, null, SWT.BORDER | (multiLine ? SWT.MULTI | SWT.WRAP | SWT.V_SCROLL : SWT.SINGLE), GridData.FILL_HORIZONTAL);
        text = getToolkit().createText(getComposite(), "", style); //$NON-NLS-1$
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = getControlSpan(0);
        data.widthHint = 100;
        if (multiLine) {
            data.heightHint = 60;
        }
        text.setLayoutData(data);
        text.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (!updating && getModel() != null && differs(text.getText(), getModel().getValue())) {
                    setModelValue(text.getText());
                }
            }
        });
        setMessageControl(text);
        setFont(text);
        setHelp(text);
        setModel(model);
    }

    protected void doSetModel() {
        doRefresh();
    }

    protected void doRefresh() {
        text.setEnabled(getModel() != null && getModel().isActive());
        String value = getModel() == null ? "" : getModel().getValue(); //$NON-NLS-1$
        if (differs(text.getText(), value)) {
            updating = true;
            try {
                text.setText(value);
            } finally {
                updating = false;
            }
        }
    }

    public void doSelect(AbstractModel model) {
    }

    public Text getTextField() {
        return text;
    }
}
