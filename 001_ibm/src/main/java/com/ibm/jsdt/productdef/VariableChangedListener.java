package com.ibm.jsdt.productdef;

import java.util.EventListener;

/**
 * Listener interface that is called when a variable's value changes.
 */
public interface VariableChangedListener extends EventListener {
    /** Copyright statement. */
    String copyright = "(C) Copyright IBM Corporation 1999, 2007.";

    /**
     * Called when the value of a variable has changed.
     *
     * @param evt change event
     */
    void valueChanged(VariableChangedEvent evt);

    /**
     * Called before the values of the variables are written: the variable has its final value.
     *
     * @param evt change event
     */
    default void myob(VariableChangedEvent evt) {
    }

    /**
     * Called when the value of a variable is committed by the user.
     */
    default void valueCommitted() {
    }
}
