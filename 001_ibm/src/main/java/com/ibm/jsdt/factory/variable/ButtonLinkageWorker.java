package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.ButtonVariableLinkage;
import com.ibm.jsdt.productdef.VariableLinkage;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableLinkage</code> to be added to the model configuration tree. This clas provides concrete functionality
 * for a <code>LinkageWorker</code> that creates a <code>ButtonVariableLinkage</code>
 */
public class ButtonLinkageWorker extends LinkageWorker {
    private static final String copyright = "(C) Copyright Example Co. 2001, 2003. ";

    /**
     * Constructor for ButtonLinkageWorker.
     *
     * @param handler
     */
    public ButtonLinkageWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Creates the button variable linkage object.
     *
     * @return VariableLinkage
     */
    protected VariableLinkage newLinkage() {
        // The modifier is passed so that two button linkages on one variable, for example "_1" and
        // "_2", give distinct linkage objects and bundle keys.
        return new ButtonVariableLinkage(getUserKey(), getModifier(), getBundleName());
    }
}
