/*
 * Runs one task on its own thread, then hands control back to the task manager. The manager either
 * starts the next task's thread or is told that no task thread is running, so tasks run one after
 * another as a chain of threads.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;

public class JsdtTaskThread extends Thread {
    private static final String copyright = "(C) Copyright Acme Software 2003,2004. ";

    private JsdtTask task;

    private TaskManager taskManager;

    public JsdtTaskThread(TaskManager taskManager, JsdtTask task) {
        this.taskManager = taskManager;
        this.task = task;
    }

    public void run() {
        TraceLogger.getInstance().trace();
        try {
            /* Execute the task. */
            getTask().launch();

            /*
             * If deployment is paused, don't proceed with the next task.
             */
            if (!getTaskManager().shouldDeployPause()) {
                getTaskManager().startNextTaskThread();
            } else {
                // Pausing ends the chain here, so the running flag is cleared instead of another
                // thread being started.
                getTaskManager().setTaskThreadRunning(false);
            }

        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
            getTaskManager().setTaskThreadRunning(false);
        }
    }

    private JsdtTask getTask() {
        return this.task;
    }

    private TaskManager getTaskManager() {
        return this.taskManager;
    }

}
