package com.ibm.jsdt.agentdispose.controller;

import java.util.EventListener;

/**
 * Listener interface which can be used by the caller to retrieve status information.
 */
public interface DisposeStatusChangedListener extends EventListener {

    /**
     * Interface fields are implicitly public static final, so every implementing listener inherits
     * this constant.
     */
    String copyright = "(C) Copyright Acme Software 2009.";

    /**
     * Notifies the listener of a status change
     * @param event
     *            the dispose event carrying the new status.
     */
    void processStatusChanged(DisposeEvent event);
}
