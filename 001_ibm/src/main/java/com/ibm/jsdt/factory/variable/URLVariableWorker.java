package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.URLVariableModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * The URLVariableWorker worker is used to create the URL variable models
 *   in a BCM import.
 */
public class URLVariableWorker extends VariableWorker {

    private static final String copyright = "(C) Copyright Sample Corporation 2009.";

    /**
     * Standard Constructor for a URLVariableWorker
     * @param myHandler - the handler to use
     */
    public URLVariableWorker (FactoryHandler myHandler) {
        super(myHandler);
    }

    /**
     * Create a new URLVariableModel
     * @return VariableModel - a newly created VariableModel
     */
    @Override
    public VariableModel newVariable() {
        // Each call builds a new model from the user key and bundle name the worker holds at that
        // moment; no model is reused.
        return new URLVariableModel(getUserKey(), getBundleName());
    }

}
