package com.ibm.jsdt.eclipse.webapp;

import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;

/**
 * Implemented by anything that appends script lines to a Block and matching entries to
 * OrderedProperties.
 */
public interface IContributor {

    public static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /** Contribute to a Python block and Properties file. */
    public void contribute (Block script, OrderedProperties props);

}
