package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.common.ElementModel;

/**
 * Holds an operating system value and the label to display for it.
 * <br>
 *
 */
public class OperatingSystemModel extends ElementModel {

    // CHECKSTYLE:OFF
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$
    // CHECKSTYLE:ON

    private String operatingSystem = "";
    private String label = "";

    /**
     * {@inheritDoc}
     */
    public String getText() {
        // The label is what the viewer shows; doGetValue returns the operating system value. Both
        // are "" until setOperatingSystem is called.
        return label;
    }

    /**
     * {@inheritDoc}
     */
    protected Object doGetValue() {
        return operatingSystem;
    }

    /**
     * Does nothing.
     */
    protected void doSetValue() {

    }

    /**
     * Sets the operating system and the appropriate label
     * 
     * @param operatingSystem
     *            operatingSystem value
     * @param label
     *            label
     */
    protected void setOperatingSystem(String operatingSystem, String label) {
        // Both fields are always set together, so the label stays paired with its value.
        this.operatingSystem = operatingSystem;
        this.label = label;
    }
}
