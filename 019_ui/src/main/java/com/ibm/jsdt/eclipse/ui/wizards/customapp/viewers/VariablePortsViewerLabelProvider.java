package com.ibm.jsdt.eclipse.ui.wizards.customapp.viewers;

import com.ibm.eec.fef.core.images.ImageManager;
import com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPort;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the Variable Ports viewer 
 * 
 */
public class VariablePortsViewerLabelProvider extends LabelProvider implements ITableLabelProvider {

    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

    /**
     * Return an indicator image if the port is bound but not yet configured.
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {

        // A bound port that still needs configuring is marked with an indicator image.
        Image image = null;
        // The element must be an IBBPPort. Any other element type throws ClassCastException here.
        IBBPPort port = (IBBPPort) element;
        // An unbound port gets no image whether or not it is configured. columnIndex is ignored,
        // so the image appears in every column of the row.
        if (port.isPortBound() && !port.isConfigured()) {
            image = ImageManager.getImage("error.gif"); //$NON-NLS-1$
        }
        return image;

    }

    /**
     * Every column shows the port's text, padded with trailing spaces.
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(Object, int)
     * */
    public String getColumnText(Object element, int columnIndex) {

        String text = ""; //$NON-NLS-1$
        IBBPPort port = (IBBPPort) element;

        // columnIndex is ignored, so every column shows the same text. A null element passes the
        // cast but fails on toString().
        text = port.toString() + "          "; //$NON-NLS-1$ // 10 trailing spaces of padding

        return text;
    }

}
