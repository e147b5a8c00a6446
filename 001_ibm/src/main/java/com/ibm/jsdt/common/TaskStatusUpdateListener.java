package com.ibm.jsdt.common;

import java.util.EventListener;

/**
 * Listens for the build status of a task: notified when the task starts building and when it is
 * in progress.
 */
public interface TaskStatusUpdateListener extends EventListener {

    void setTaskBuilding();

    void setTaskInProgress();
}
