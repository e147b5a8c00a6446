/*
 * Event-listener interface whose implementers each receive a TaskStatusChangedEvent through one
 * callback.
 */
package com.ibm.jsdt.task;

import java.util.EventListener;

public interface TaskStatusListener extends EventListener {
    String copyright = "(C) Copyright Sample Vendor 2005. ";

    void statusChanged(TaskStatusChangedEvent event);

}
