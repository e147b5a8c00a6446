/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the children of a list model changed.
 */
package com.ibm.eec.fef.core.models.events;

import com.ibm.eec.fef.core.models.AbstractModel;

public class ListChangeEvent extends ModelEvent {
    public ListChangeEvent(AbstractModel model) {
        super(model);
    }
}
