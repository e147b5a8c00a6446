/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef).
 */
package com.ibm.eec.fef.core.models.events;

public interface IListChangeListener {
    void handleListChange(ListChangeEvent event);
}
