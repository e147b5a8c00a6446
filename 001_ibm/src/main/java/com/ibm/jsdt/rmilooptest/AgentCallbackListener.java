package com.ibm.jsdt.rmilooptest;

import java.util.EventListener;

/**
 * An object implementing this interface will receive notices
 * of agent callbacks in the RMI loop test.
 * 
 * @see RmiLoopTester
 */
public interface AgentCallbackListener extends EventListener {
    /**
     * Interface fields are implicitly static and final, so all implementers share this one
     * constant.
     */
    @SuppressWarnings("unused")
    public static final String copyright = "(C) Copyright Example Company 2009.";

    /**
     * Called when an agent's callback is complete.
     * @param event the event information
     */
    public void agentCallbackComplete(AgentCallbackEvent event);
}
