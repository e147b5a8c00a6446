/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef, not served by any registry):
 * a model's value changed.
 */
package com.ibm.eec.fef.core.models.events;

import com.ibm.eec.fef.core.models.AbstractModel;

public class ContentChangeEvent extends ModelEvent {
    public ContentChangeEvent(AbstractModel model) {
        super(model);
    }
}
