package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.BooleanVariableModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableModel</code> to be added to the model configuration tree. This clas provides concrete functionality
 * for a <code>VariableWorker</code> that creates a <code>BooleanVariableModel</code>
 */
public class BooleanVariableWorker extends VariableWorker {
    private static final String copyright =
            "(C) Copyright Example Co. 2001, 2003. ";

    /**
     * Constructor for BooleanVariableWorker.
     *
     * @param handler
     */
    public BooleanVariableWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Returns the variable model instance for this worker to augment.
     *
     * @return VariableModel
     */
    public VariableModel newVariable() {
        // The model is built from the user key and bundle name this worker already holds. The
        // handler must therefore stuff the worker before this is called.
        return new BooleanVariableModel(getUserKey(), getBundleName());
    }
}
