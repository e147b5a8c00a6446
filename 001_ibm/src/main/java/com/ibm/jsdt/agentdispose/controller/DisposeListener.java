package com.ibm.jsdt.agentdispose.controller;

import java.util.EventListener;

/**
 *
 * DisposeListener is the listener interface associated with dispose events
 */
public interface DisposeListener extends EventListener {

    /**
     * Interface fields are implicitly public static final, so every implementing listener inherits
     * this constant.
     */
    String copyright = "(C) Copyright Acme Software 2009.";

    /**
     * Invoked when an dispose event occurs for an individual instance.
     *
     * @param event
     *            the dispose event that notifies the listener.
     */
    void processDisposeEvent(DisposeEvent event);

}
