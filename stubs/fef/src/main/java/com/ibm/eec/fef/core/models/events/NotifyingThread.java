/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a thread that runs doRun() and
 * then tells its listeners that it ended.
 */
package com.ibm.eec.fef.core.models.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NotifyingThread extends Thread {
    private final List<NotifyingThreadListener> listeners = new CopyOnWriteArrayList<NotifyingThreadListener>();

    public void addListener(NotifyingThreadListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void run() {
        try {
            doRun();
        } finally {
            for (NotifyingThreadListener listener : listeners) {
                listener.ended(this);
            }
        }
    }

    protected abstract void doRun();
}
