package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

/**
 * The CidLinkageHandler class is the FactoryHandler used to process the information used in creating a
 * CidVariableLinkage.
 */
public class CidLinkageHandler extends LinkageHandler {
    private static final String copyright = "(C) Copyright Example Co. 2001, 2003. ";

    /**
     * Constructor to create the initial handler instance with a pointer back to the controller and to the
     * model factory.
     *
     * @param buildController
     * @param factory
     */
    public CidLinkageHandler(final BuildController buildController, final Factory factory) {
        // All linkage parsing lives in LinkageHandler. Its constructor also advances the factory's
        // linkage counter for this linkage's modifier.
        super(buildController, factory);
    }
}
