package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.ContentHandler;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.HandlerMap;

/**
 * Class TaskContentHandler
 *
 * This class extends ContentHandler.
 * It will reference the TaskHandlerMap when parsing an
 * XML document to perform the appropriate processing based
 * on the values in that document.
 *
 */
public class TaskContentHandler extends ContentHandler {

    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";

    
    public TaskContentHandler(BuildController bc, Factory f) {
        super(bc, f);
    }

    public HandlerMap getHandlerMap() {
        // Built once per content handler and bound to this controller and factory. TaskHandlerMap
        // supplies the element-to-handler classes.
        if (handlerMap == null)
            handlerMap = new TaskHandlerMap(getBuildController(), getFactory());

        return handlerMap;
    }
}
