/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the model an event is about.
 */
package com.ibm.eec.fef.core.models.events;

import com.ibm.eec.fef.core.models.AbstractModel;

public abstract class ModelEvent {
    private final AbstractModel model;

    protected ModelEvent(AbstractModel model) {
        this.model = model;
    }

    public AbstractModel getModel() {
        return model;
    }
}
