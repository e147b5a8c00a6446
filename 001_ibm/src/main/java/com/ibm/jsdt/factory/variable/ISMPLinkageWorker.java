package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.ISMPVariableLinkage;
import com.ibm.jsdt.productdef.VariableLinkage;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableLinkage</code> to be added to the model configuration tree. This clas provides concrete functionality
 * for a <code>LinkageWorker</code> that creates an <code>ISMPVariableLinkage</code>
 */
public class ISMPLinkageWorker extends LinkageWorker {
    private static final String copyright = "(C) Copyright Example Co. 2001, 2003. ";

    /**
     * Constructor for ISMPLinkageWorker.
     *
     * @param handler
     */
    public ISMPLinkageWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Creates the ISMP variable linkage object.
     *
     * @return VariableLinkage
     */
    protected VariableLinkage newLinkage() {
        // The modifier is passed so that several ISMP linkages on one variable, such as "_1" and
        // "_2", produce distinct linkage objects.
        return new ISMPVariableLinkage(getUserKey(), getModifier(), getBundleName());
    }
}
