/*
 * Gives bean builds their handler map, a BeanHandlerMap built from this handler's build controller
 * and factory.
 */
package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.ContentHandler;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.HandlerMap;

/**
 * This class is responsible for creating the BeanHandlerMap.
 */

public class BeanContentHandler extends ContentHandler {

    private static final String copyright = "(C) Copyright Acme Software 2001, 2003. ";

    public BeanContentHandler(BuildController controller, Factory factory) {
        super(controller, factory);
    }

    public HandlerMap getHandlerMap() {
        // The map is created on the first call and kept in the inherited field, so later calls
        // return the same instance.
        if (handlerMap == null) {
            handlerMap = new BeanHandlerMap(getBuildController(), getFactory());
        }
        return handlerMap;
    }
}
