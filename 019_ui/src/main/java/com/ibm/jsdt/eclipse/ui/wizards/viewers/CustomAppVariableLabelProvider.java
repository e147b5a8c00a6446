package com.ibm.jsdt.eclipse.ui.wizards.viewers;

import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels custom application variables by their name, followed by their label where they have one.
 */
public class CustomAppVariableLabelProvider extends LabelProvider {

    public String getText(Object element) {
        CustomAppVariable variable = (CustomAppVariable) element;
        String label = variable.getVariableLabel();
        return label.length() == 0 ? variable.getName() : variable.getName() + " - " + label; //$NON-NLS-1$
    }
}
