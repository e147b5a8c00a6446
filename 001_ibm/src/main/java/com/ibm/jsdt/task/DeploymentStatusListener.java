package com.ibm.jsdt.task;

import java.util.EventListener;

/**
 * <code>DeploymentStatusListener</code> receives deployment status changes.
 *
 * @see DeploymentStatusChangedEvent
 */
public interface DeploymentStatusListener extends EventListener {
    /**
     * Interface fields are implicitly public static final.
     */
    String copyright = "(C) Copyright Sample Vendor 2005. ";

    /**
     * Fired when the status of a resource is changed.
     *
     * @param event the <code>DeploymentStatusChangedEvent</code> in question.
     */
    public void statusChanged(DeploymentStatusChangedEvent event);
}
