package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.CidVariableLinkage;
import com.ibm.jsdt.productdef.VariableLinkage;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableLinkage</code> to be added to the model configuration tree. This clas provides concrete functionality
 * for a <code>LinkageWorker</code> that creates a <code>CidVariableLinkage</code>
 */
public class CidLinkageWorker extends LinkageWorker {
    private static final String copyright = "(C) Copyright Example Co. 2001, 2003. ";

    /**
     * Constructor for CidLinkageWorker.
     *
     * @param handler
     */
    public CidLinkageWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Creates the CID variable linkage object.
     *
     * @return VariableLinkage
     */
    protected VariableLinkage newLinkage() {
        // The modifier is passed so that several CID linkages on one variable, such as "_1" and
        // "_2", stay distinct in objects and bundle keys.
        return new CidVariableLinkage(getUserKey(), getModifier(), getBundleName());
    }
}
