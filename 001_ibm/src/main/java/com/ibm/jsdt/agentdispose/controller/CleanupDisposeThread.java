package com.ibm.jsdt.agentdispose.controller;

import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.rxa.IiaCleaner;
import com.ibm.jsdt.rxa.RxaCredentials;

/**
 * Thread which, when run, cleans up the agent as part of the Dispose Agent process.
 *
 */
public class CleanupDisposeThread extends DisposeThread {

    private static final String copyright = "(C) Copyright Acme Corporation 2009. ";

    /**
     * Constructor using a timeout of 600 seconds.
     * @param model holds settings state
     */
    public CleanupDisposeThread(DisposeAgentModel model) {
        this(model, 600);
    }

    /**
     * Constructor.
     * @param model holds settings state
     * @param timeoutSeconds  number of seconds to wait before timing out.
     */
    public CleanupDisposeThread(DisposeAgentModel model, int timeoutSeconds) {
        super(model, timeoutSeconds);
        // Priority 4 is one below Thread.NORM_PRIORITY.
        setPriority(4);
        setDisposeEventType(DisposeEvent.CLEANUP_EVENT);
    }

    /**
     * Cleans up an IIA agent.  Sets the <code>wasSuccessful</code> flag
     * after the cleanup step, even if the cleanup failed.
     */
    @Override
    protected void doDisposeStep() {
        try {
            // The last argument is the negation of the model's deployment-success flag, so it is
            // true only when deployment did not succeed.
            IiaCleaner cleaner = new IiaCleaner(getRxaCredentials(), true, !getDisposeAgentModel().isDeploymentSuccess());
            cleaner.cleanUpAgent(getAgentHome());
        } catch (Exception ex) {
            // A failure is logged and swallowed, so the step still reaches the flag below.
            JSDTMessageLogger.logMessage("", ex);
        }
        // Set even when cleanup threw, so later dispose events report success.
        setWasSuccessful(true);
    }

    /**
     * Getter for the disposeEvent property.
     * @return the dispose event
     */
    @Override
    protected DisposeEvent getDisposeEvent() {
        return new DisposeEvent(this, getDisposeEventType(), wasSuccessful());
    }

    /**
     * Credentials used to clean up the agent; taken from the model on first use.
     */
    private RxaCredentials rxaCredentials;

    /**
     * Getter for the rxaCredentials property. If not yet set, takes them from the model.
     * @return the rxaCredentials
     */
    public RxaCredentials getRxaCredentials() {
        // Cached on first non-null read; later model changes are not seen, and a null from the
        // model is re-queried each call.
        if (rxaCredentials == null) {
            rxaCredentials = getDisposeAgentModel().getRxaCredentials();
        }
        return rxaCredentials;
    }
}
