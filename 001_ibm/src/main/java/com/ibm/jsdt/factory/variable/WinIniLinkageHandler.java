/*
 * Handles WinIni linkage elements using the LinkageHandler behaviour unchanged, adding only this
 * type's constructor.
 */
package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

public class WinIniLinkageHandler extends LinkageHandler {

    private static final String copyright = "(C) Copyright Example Vendor 2001, 2003. ";

    public WinIniLinkageHandler(BuildController buildController, Factory factoryModel) {
        super(buildController, factoryModel);
    }
}
