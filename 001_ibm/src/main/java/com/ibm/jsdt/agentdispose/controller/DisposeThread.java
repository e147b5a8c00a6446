package com.ibm.jsdt.agentdispose.controller;

import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.common.JSDTMessageLogger;

import javax.swing.event.EventListenerList;

/**
 * Base of the threads that dispose an agent step by step (stop, then clean up). The step runs on a
 * worker thread that is given <code>timeoutSeconds</code> to finish; then the dispose event of the
 * step is sent to every dispose listener, whether the step finished or not.
 */
public abstract class DisposeThread extends Thread {

    private DisposeAgentModel disposeAgentModel;

    private int timeoutSeconds;

    private int disposeEventType;

    private String agentHome;

    private boolean wasSuccessful;

    private EventListenerList disposeListeners = new EventListenerList();

    /**
     * @param model the agent to dispose
     * @param timeoutSeconds number of seconds to wait for the step before the event is sent
     */
    protected DisposeThread(DisposeAgentModel model, int timeoutSeconds) {
        this.disposeAgentModel = model;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Performs the dispose step of this thread.
     */
    protected abstract void doDisposeStep();

    /**
     * @return the event that reports the result of this step
     */
    protected abstract DisposeEvent getDisposeEvent();

    @Override
    public void run() {
        Thread step = new Thread(getName() + " step") {
            @Override
            public void run() {
                doDisposeStep();
            }
        };
        step.setDaemon(true);
        step.start();
        try {
            step.join(timeoutSeconds * 1000L);
        } catch (InterruptedException e) {
            JSDTMessageLogger.logMessage("", e);
        }
        fireDisposeEvent(getDisposeEvent());
    }

    private void fireDisposeEvent(DisposeEvent event) {
        DisposeListener[] listeners = disposeListeners.getListeners(DisposeListener.class);
        for (int i = listeners.length - 1; i >= 0; i--) {
            listeners[i].processDisposeEvent(event);
        }
    }

    public void addDisposeListener(DisposeListener listener) {
        disposeListeners.add(DisposeListener.class, listener);
    }

    public void removeDisposeListener(DisposeListener listener) {
        disposeListeners.remove(DisposeListener.class, listener);
    }

    public DisposeAgentModel getDisposeAgentModel() {
        return disposeAgentModel;
    }

    public int getDisposeEventType() {
        return disposeEventType;
    }

    public void setDisposeEventType(int disposeEventType) {
        this.disposeEventType = disposeEventType;
    }

    public String getAgentHome() {
        return agentHome;
    }

    public void setAgentHome(String agentHome) {
        this.agentHome = agentHome;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }

    public void setWasSuccessful(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }
}
