/*
 * Supplies the suite-specific handler map to the generic content handler, creating it lazily from
 * the same build controller and factory this handler was built with.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.ContentHandler;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.HandlerMap;

public class SuiteContentHandler extends ContentHandler {
    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2003. ";

    public SuiteContentHandler(BuildController bc, Factory f) {
        super(bc, f);
    }

    public HandlerMap getHandlerMap() {
        // Created once per handler and reused on later calls.
        if (handlerMap == null) {
            handlerMap = new SuiteHandlerMap(getBuildController(), getFactory());
        }

        return handlerMap;
    }
}
