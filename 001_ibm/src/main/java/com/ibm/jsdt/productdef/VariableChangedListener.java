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
}
