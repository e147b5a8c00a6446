/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled spinner that edits its
 * model's whole-number value, within the range of the model's validator.
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Spinner;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class SpinField extends AbstractField {
    private final Spinner spinner;
    private boolean updating;

    public SpinField(AbstractPart part, String label, AbstractModel model) {
        super(part, label, null, SWT.BORDER, GridData.FILL_HORIZONTAL);
        spinner = new Spinner(getComposite(), style);
        getToolkit().adapt(spinner, true, false);
        GridData data = new GridData();
        data.horizontalSpan = getControlSpan(0);
        data.widthHint = 80;
        spinner.setLayoutData(data);
        spinner.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (!updating && getModel() != null && differs(spinner.getText(), getModel().getValue())) {
                    setModelValue(Integer.toString(spinner.getSelection()));
                }
            }
        });
        setMessageControl(spinner);
        setFont(spinner);
        setHelp(spinner);
        setModel(model);
    }

    protected void doSetModel() {
        doRefresh();
    }

    protected void doRefresh() {
        AbstractModel model = getModel();
        spinner.setEnabled(model != null && model.isActive());
        Validator validator = model == null ? null : model.getValidator();
        int min = validator == null || validator.getMinimumValue() == Integer.MIN_VALUE ? 0 : validator.getMinimumValue();
        int max = validator == null || validator.getMaximumValue() == Integer.MAX_VALUE ? 999999 : validator.getMaximumValue();
        int value = min;
        try {
            value = model == null ? min : Integer.parseInt(model.getValue().trim());
        } catch (NumberFormatException e) {
            // an empty or wrong value shows as the minimum
        }
        updating = true;
        try {
            spinner.setValues(value, Math.min(min, value), Math.max(max, value), 0, 1, 10);
        } finally {
            updating = false;
        }
    }

    public void doSelect(AbstractModel model) {
    }
}
