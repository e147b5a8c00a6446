/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the validation state of a model,
 * passed up from the model to its ancestors and validation listeners.
 */
package com.ibm.eec.fef.core.models.events;

import com.ibm.eec.fef.core.models.AbstractModel;

public class ValidationChangeEvent extends ModelEvent {
    private final boolean valid;
    private final boolean warningFree;
    private final String message;

    public ValidationChangeEvent(AbstractModel model, boolean valid, boolean warningFree, String message) {
        super(model);
        this.valid = valid;
        this.warningFree = warningFree;
        this.message = message;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isWarningFree() {
        return warningFree;
    }

    public String getMessage() {
        return message;
    }
}
