/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): labels a model's property value in
 * the properties view (an Integer type shows the valid value at that index).
 */
package com.ibm.eec.fef.core.models;

import org.eclipse.jface.viewers.LabelProvider;

public class LabelWrapper extends LabelProvider {
    private final AbstractModel model;
    private final Object type;

    public LabelWrapper(AbstractModel model) {
        this(model, null);
    }

    public LabelWrapper(AbstractModel model, Object type) {
        this.model = model;
        this.type = type;
    }

    @Override
    public String getText(Object element) {
        if (type instanceof Integer && element instanceof Integer && model.getValidator() != null
            && model.getValidator().getValidValues() != null) {
            String[] values = model.getValidator().getValidValues();
            int index = ((Integer) element).intValue();
            return index >= 0 && index < values.length ? values[index] : ""; //$NON-NLS-1$
        }
        return element == null ? model.getText() : element.toString();
    }
}
