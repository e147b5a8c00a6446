package com.ibm.jsdt.eclipse.ui.wizards.customapp.viewers;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the Variable Ports viewer: the ports of the input list.
 */
public class VariablePortsViewerContentProvider implements IStructuredContentProvider {

    public Object[] getElements(Object inputElement) {
        return inputElement instanceof List ? ((List<?>) inputElement).toArray() : new Object[0];
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    public void dispose() {
    }
}
