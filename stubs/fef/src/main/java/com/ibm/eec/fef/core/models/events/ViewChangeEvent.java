/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a model's node was attached to or detached from the document.
 */
package com.ibm.eec.fef.core.models.events;

import com.ibm.eec.fef.core.models.AbstractModel;

public class ViewChangeEvent extends ModelEvent {
    public ViewChangeEvent(AbstractModel model) {
        super(model);
    }
}
