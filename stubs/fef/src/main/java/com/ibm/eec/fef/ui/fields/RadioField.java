/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a radio button. The radio fields
 * of one part form a group: selecting one deselects (doCheck(false)) the one selected before.
 */
package com.ibm.eec.fef.ui.fields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.swt.SWT;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class RadioField extends BooleanField {
    private static final Map<AbstractPart, List<RadioField>> groups = new WeakHashMap<AbstractPart, List<RadioField>>();

    public RadioField(AbstractPart part, String label, AbstractModel model) {
        super(part, label, model, SWT.RADIO);
        List<RadioField> group = groups.get(part);
        if (group == null) {
            group = new ArrayList<RadioField>();
            groups.put(part, group);
        }
        group.add(this);
    }

    @Override
    void pressed(boolean selected) {
        if (selected) {
            for (RadioField other : groups.get(getPart())) {
                if (other != this && other.getButton().getSelection()) {
                    other.getButton().setSelection(other.doCheck(false));
                }
            }
        }
        super.pressed(selected);
    }

    @Override
    public boolean shouldShowChecked() {
        return shouldShowSelected();
    }

    public boolean shouldShowSelected() {
        return getModel() != null && Boolean.valueOf(getModel().getValue()).booleanValue();
    }
}
