package com.ibm.jsdt.eclipse.ui.wizards.viewers;

import com.ibm.eec.integrationbus.ComponentIntegrationBus;

import org.eclipse.swt.graphics.Image;

/**
 * The AbstractBusLabelProvider class is the top level abstract class for label providers that provide custom images/text for attribute communicated on the Integration Bus.
 * 
 */
@SuppressWarnings("unused")
public abstract class AbstractBusLabelProvider {

    /** copyright */
    private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

    /**
     * This method returns a custom image for the given element.
     * 
     * @param element the element to return the image for
     * @param iBus the Integration Bus being used for this UI
     * @return the image for the element or null if no image should be used
     */
    public abstract Image getImage(Object element, ComponentIntegrationBus iBus);

    /**
     * This method returns the text for the given element.
     * 
     * @param element the element to return the text for
     * @param iBus the Integration Bus being used for this UI
     * @return the text for the element if null is returned any other label providers will be queried and if those return null the UI code will handle default text.
     */
    public abstract String getText(Object element, ComponentIntegrationBus iBus);
}
