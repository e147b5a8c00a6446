package com.ibm.jsdt.install.panels;

/**
 * <p>Thrown when a requested panel wizard element cannot be found.</p>
 */
public class PanelWizardNotFoundException extends RuntimeException {
    private static final String copyright = "(C) Copyright Example Vendor 2009.";

    /**
     * Fixed so serialized instances stay compatible across recompilations of this class.
     */
    private static final long serialVersionUID = 5497582722188146455L;
}
