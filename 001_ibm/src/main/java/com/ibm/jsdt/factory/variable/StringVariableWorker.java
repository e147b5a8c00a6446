package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.StringVariableModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * Contains the work that needs to be done for generating a StringVariableModel.
 */
public class StringVariableWorker extends VariableWorker {
    private static final String copyright = "(C) Copyright Example Vendor 2001, 2003. ";

    public StringVariableWorker(FactoryHandler factoryHandler) {
        super(factoryHandler);
    }

    /**
     * new up a variable
     */
    public VariableModel newVariable() {
        // Builds the model from the user key that VariableHandler.stuffWorker sets, so doWork must
        // run only after that handler has finished.
        return new StringVariableModel(getUserKey(), getBundleName());
    }
}
