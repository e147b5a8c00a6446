package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.SharedVariableModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableModel</code> to be added to the model configuration tree. This class creates a
 * <code>SharedVariableModel</code>.
 */
public class SharedVariableWorker extends VariableWorker {
    private static final String copyright1 = "Licensed Materials - Property of Example Co. 5724-A57 5724-J10";

    private static final String copyright2 = "(C) Copyright Example Co. 2003, 2005. All Rights Reserved.";

    private static final String copyright3 =
            "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Co.";

    /** Whether the shared variable may be edited once; set by the handler. */
    private boolean makeEditableOnce = false;

    /**
     * Constructor for SharedVariableWorker.
     *
     * @param handler
     */
    public SharedVariableWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Returns the variable model instance for this worker to augment.
     *
     * @return VariableModel
     */
    public VariableModel newVariable() {
        // The model must be a SharedVariableModel, because doWorkHelper() casts the model it is
        // given to that type before setting the flag.
        return new SharedVariableModel(getUserKey(), getBundleName());
    }

    /**
     * Performs the common processing of the super class, then sets the makeEditableOnce flag on the model.
     *
     * @param theObjectBeingWorkedOn The variable model under construction.
     */
    protected void doWorkHelper(final VariableModel theObjectBeingWorkedOn) {
        // Call the super class implementation
        super.doWorkHelper(theObjectBeingWorkedOn);

        ((SharedVariableModel) theObjectBeingWorkedOn).setMakeEditableOnce(isMakeEditableOnce());
    }

    public boolean isMakeEditableOnce() {
        // This is applied to the model only after the superclass doWorkHelper() has run.
        return makeEditableOnce;
    }

    public void setMakeEditableOnce(final boolean value) {
        // Set by SharedVariableHandler.stuffWorker(). It stays false when the makeEditableOnce
        // attribute is absent or not "true".
        makeEditableOnce = value;
    }
}
