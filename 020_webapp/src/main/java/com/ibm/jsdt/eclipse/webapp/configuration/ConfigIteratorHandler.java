/*
 * Callbacks for configuration processing: handle receives a root and an iterator over its entries,
 * and handleFinish receives the Configuration, each with a progress monitor.
 */
package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;

public interface ConfigIteratorHandler {
    
    public final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    public void handle(String root, ConfigIterator iterator, IPMWrapper monitor);

    public void handleFinish(Configuration configuration, IPMWrapper monitor);
}
