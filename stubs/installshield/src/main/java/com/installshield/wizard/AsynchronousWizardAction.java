/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

import com.installshield.util.GenericProgress;
import com.installshield.util.OperationRejectedException;

/** An action that reports its progress while it runs and may be cancelled. */
public class AsynchronousWizardAction extends WizardAction {

    private final GenericProgress state = new GenericProgress();
    private ProgressRenderer progressRenderer = new ProgressRenderer();

    /** The progress of this action, polled by the host. */
    public GenericProgress getState() {
        return state;
    }

    public ProgressRenderer getProgressRenderer() {
        return progressRenderer;
    }

    public void setProgressRenderer(ProgressRenderer progressRenderer) {
        this.progressRenderer = progressRenderer;
    }

    public void cancel() throws OperationRejectedException {
        state.setCanceled(true);
    }
}
