/*
 * Gives LinkageWorker a WinIniVariableLinkage built from the current user key, modifier and bundle
 * name.
 */
package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.VariableLinkage;
import com.ibm.jsdt.productdef.WinIniVariableLinkage;

/**
 *
 * This class will setup a VariableLinkage for WinIni variables
 *
 */

public class WinIniLinkageWorker extends LinkageWorker {
    private static final String copyright = "(C) Copyright Example Vendor 2001, 2003. ";

    public WinIniLinkageWorker(FactoryHandler factoryHandler) {
        super(factoryHandler);
    }

    protected VariableLinkage newLinkage() {
        // Called when the worker needs a linkage; each call creates a new one from the current
        // values.
        return new WinIniVariableLinkage(getUserKey(), getModifier(), getBundleName());
    }
}
