/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled combo that edits its
 * model's value. Its choices are the values given, or else the valid values of the model's
 * validator; doGetValueToDisplay turns a stored value into the text shown and doGetValueToStore
 * turns the choice (index and text) back into the value stored.
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class ComboField extends AbstractField {
    private final Combo combo;
    private String[] values;
    private String[] choices = new String[0];
    private boolean updating;

    public ComboField(AbstractPart part, String label, AbstractModel model) {
        this(part, label, model, false);
    }

    public ComboField(AbstractPart part, String label, AbstractModel model, boolean readOnly) {
        this(part, label, model, readOnly, null);
    }

    public ComboField(AbstractPart part, String label, AbstractModel model, boolean readOnly, String[] values) {
        super(part, label, null, SWT.DROP_DOWN | (readOnly ? SWT.READ_ONLY : 0), GridData.FILL_HORIZONTAL);
        this.values = values;
        combo = new Combo(getComposite(), style);
        getToolkit().adapt(combo, true, false);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = getControlSpan(0);
        data.widthHint = 100;
        combo.setLayoutData(data);
        combo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (!updating && getModel() != null) {
                    int index = combo.getSelectionIndex();
                    if (index >= 0 && !combo.getItem(index).equals(combo.getText())) {
                        index = -1;
                    }
                    String value = doGetValueToStore(index, combo.getText());
                    if (differs(value, getModel().getValue())) {
                        setModelValue(value);
                    }
                }
            }
        });
        setMessageControl(combo);
        setFont(combo);
        setHelp(combo);
        setModel(model);
    }

    /** Replaces the values the combo offers. */
    public void updateComboOptions(String[] options) {
        values = options;
        doRefresh();
    }

    /** The text shown for a stored value. */
    public String doGetValueToDisplay(String value) {
        return value;
    }

    /** The value stored for the choice at index (-1 for typed text) with the text shown. */
    public String doGetValueToStore(int index, String text) {
        return index >= 0 && index < choices.length ? choices[index] : text;
    }

    protected void doSetModel() {
        doRefresh();
    }

    protected void doRefresh() {
        AbstractModel model = getModel();
        combo.setEnabled(model != null && model.isActive());
        String[] source = values;
        if (source == null && model != null && model.getValidator() != null) {
            source = model.getValidator().getValidValues();
        }
        choices = source == null ? new String[0] : source;
        updating = true;
        try {
            String[] items = new String[model == null ? 0 : choices.length];
            for (int i = 0; i < items.length; i++) {
                items[i] = String.valueOf(doGetValueToDisplay(choices[i]));
            }
            String typed = combo.getText();
            Point caret = combo.getSelection();
            if (!java.util.Arrays.equals(items, combo.getItems())) {
                combo.setItems(items);
            }
            String shown = model == null ? "" : doGetValueToDisplay(model.getValue()); //$NON-NLS-1$
            int index = combo.indexOf(shown == null ? "" : shown); //$NON-NLS-1$
            if (index >= 0) {
                combo.select(index);
            } else if ((style & SWT.READ_ONLY) == 0) {
                if (differs(combo.getText(), shown)) {
                    combo.setText(shown == null ? "" : shown); //$NON-NLS-1$
                    if (!differs(typed, shown)) {
                        combo.setSelection(caret);
                    }
                }
            } else {
                combo.deselectAll();
            }
        } finally {
            updating = false;
        }
    }

    public void doSelect(AbstractModel model) {
    }

    public Combo getCombo() {
        return combo;
    }
}
