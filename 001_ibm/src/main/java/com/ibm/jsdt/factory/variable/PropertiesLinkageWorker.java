package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.PropertiesVariableLinkage;
import com.ibm.jsdt.productdef.VariableLinkage;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableLinkage</code> to be added to the model configuration tree. This clas provides concrete functionality
 * for a <code>LinkageWorker</code> that creates a <code>PropertiesVariableLinkage</code>
 */
public class PropertiesLinkageWorker extends LinkageWorker {
    private static final String copyright = "(C) Copyright Example Co. 2001, 2003. ";

    /**
     * Constructor for PropertiesLinkageWorker.
     *
     * @param handler
     */
    public PropertiesLinkageWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Creates the properties variable linkage object.
     *
     * @return VariableLinkage
     */
    protected VariableLinkage newLinkage() {
        // The modifier is passed so that several properties linkages on one variable, such as "_1"
        // and "_2", yield distinct linkage objects and keys.
        return new PropertiesVariableLinkage(getUserKey(), getModifier(), getBundleName());
    }
}
