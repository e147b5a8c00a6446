package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.ButtonVariableModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableModel</code> to be added to the model configuration tree. This clas provides concrete functionality
 * for a <code>VariableWorker</code> that creates a <code>ButtonVariableModel</code>
 */
public class ButtonVariableWorker extends VariableWorker {
    private static final String copyright =
            "(C) Copyright Example Co. 2001, 2003. ";

    /**
     * Constructor for ButtonVariableWorker.
     *
     * @param handler
     */
    public ButtonVariableWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Returns the variable model instance for this worker to augment.
     *
     * @return VariableModel
     */
    public VariableModel newVariable() {
        // The model is created from the user key and bundle name already stuffed into this worker,
        // so the handler must stuff it first.
        return new ButtonVariableModel(getUserKey(), getBundleName());
    }
}
