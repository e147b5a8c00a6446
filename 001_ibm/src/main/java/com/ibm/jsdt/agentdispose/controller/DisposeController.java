/*
 * Runs agent disposal as two stages, each driven by its own daemon timer. Callers queue agent
 * models. Each second one timer drains that queue, marks each model as stopping and starts a
 * StopDisposeThread for it. When a stop thread reports back through processDisposeEvent, the model
 * moves to cleaning up and a CleanupDisposeThread waits in cleanupThreads until the other timer
 * starts it. A cleanup event marks the model complete, and both kinds of event are passed on to
 * the registered status listeners.
 */
package com.ibm.jsdt.agentdispose.controller;

import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.event.EventListenerList;


public class DisposeController implements DisposeListener {

	private static final String copyright = "(C) Copyright Example Vendor 2009. ";

    /**
     * Keeps insertion order, so agents start in the order they were queued; an agent equal to one
     * already queued is not added twice.
     */
    private Set<DisposeAgentModel> agentModelQueue;

    /**
     * Holds cleanup threads that have been created but not yet started.
     */
    private Set<CleanupDisposeThread> cleanupThreads;

    /**
     * Holds every stop or cleanup thread this controller listens to; an entry is removed when its
     * thread reports an event.
     */
    private Set<DisposeThread> disposeThreads;

	private EventListenerList disposeStatusChangeListeners;

    private Timer stopThreadDispatcher;
    private Timer cleanupThreadDispatcher;

	public DisposeController() {
		super();
        // These sets are wrapped as synchronized because caller threads, timer threads and worker
        // threads all use them.
        agentModelQueue  = Collections.synchronizedSet(new LinkedHashSet<DisposeAgentModel>());
        cleanupThreads = Collections.synchronizedSet(new LinkedHashSet<CleanupDisposeThread>());
        disposeThreads = Collections.synchronizedSet(new HashSet<DisposeThread>());
        disposeStatusChangeListeners = new EventListenerList();
        init();
	}

	/**
	 * Halts the timers before clearing state so no tick runs on a half-reset controller. Running
	 * threads are detached but not stopped. The queue, the pending cleanups and all status
	 * listeners are discarded, and fresh timers are started.
	 */
	public void init() {
        // A cancelled Timer cannot be scheduled again, so halting also nulls the field and the
        // getter builds a new Timer.
        haltCleanupThreadDispatcher();
        haltStopThreadDispatcher();
        agentModelQueue.clear();

        // iterating a synchronized set requires holding its lock
        synchronized (disposeThreads) {
            for (DisposeThread dt : disposeThreads) {
                dt.removeDisposeListener(this);
            }
        }
        disposeThreads.clear();
        cleanupThreads.clear();

        disposeStatusChangeListeners = new EventListenerList();

        activateStopThreadDispatcher();
        activateCleanupThreadDispatcher();
	}
	
    public void queueAgent(DisposeAgentModel agentModel) {

        Set tmpSet = new HashSet();
        tmpSet.add(agentModel);
        queueAgents(tmpSet);
    }

    public void queueAgents(Collection<DisposeAgentModel> agentModels) {
        agentModelQueue.addAll(agentModels);
    }

	/**
	 * Work moves to a separate thread so the timer thread is not blocked while the threads start.
	 */
	private void runStopDisposeThreads() {
        if (!agentModelQueue.isEmpty()) {
            Thread session = new Thread() {
                public void run() {
                    StopDisposeThread sdt = null;
                    Queue tmpAgentQueue = new LinkedList();
                    // Takes a snapshot so the loop can remove entries from the live set; agents
                    // queued after this point wait for a later tick.
                    tmpAgentQueue.addAll(agentModelQueue);
                    DisposeAgentModel tmpAgent = null;
                    while ((tmpAgent = (DisposeAgentModel)tmpAgentQueue.poll()) != null) {

                        agentModelQueue.remove(tmpAgent);

                        tmpAgent.setStatus(DisposeAgentModel.DISPOSE_STATUS_STOPPING);

                        sdt = new StopDisposeThread(tmpAgent);

                        // The thread is registered before it starts, so init can detach it even
                        // while it is running.
                        getDisposeThreads().add(sdt);

                        sdt.addDisposeListener(DisposeController.this);

                        sdt.start();
                    }
                }
            };
            session.start();
        }
    }

	private void runCleanupDisposeThreads() {
        // Unlike the stop stage, this starts a new thread on every tick even when nothing is
        // pending.
        Thread cleaner = new Thread() {
            public void run() {
                try {
                    Queue tmpThreadQueue = new LinkedList();
                    tmpThreadQueue.addAll(cleanupThreads);
                    CleanupDisposeThread cdt = null;
                    while ((cdt = (CleanupDisposeThread) tmpThreadQueue.poll()) != null) {

                        // The thread is removed before it starts, because calling start twice on a
                        // Thread throws IllegalThreadStateException.
                        cleanupThreads.remove(cdt);

                        cdt.start();
                    }
                } catch (Exception e) {
                    // If start throws, the threads left in the snapshot stay in cleanupThreads and
                    // are tried again on the next tick.
                    JSDTMessageLogger.logMessage("", e);
                }
            }
        };
        cleaner.start();

	}

    /**
     * Synchronized, so events from concurrent worker threads are handled one at a time; a source
     * that is not a DisposeThread fails the cast and the exception is logged.
     */
    public synchronized void processDisposeEvent(DisposeEvent event) {
	    if (event == null) {
	        return;
	    }

	    try {
	        DisposeThread dt = (DisposeThread)event.getSource();
    	    dt.removeDisposeListener(this);
    	    getDisposeThreads().remove(dt);

    	    DisposeAgentModel dm = event.getDisposeAgentModel();
    	    
    	    if (event.getEventType() == DisposeEvent.STOP_EVENT) {
    			dm.setStopped(true);
                dm.setStatus(DisposeAgentModel.DISPOSE_STATUS_CLEANING_UP);
                CleanupDisposeThread cdt = new CleanupDisposeThread(dm);
                // The cleanup stage gets the agent home that the stop stage reported.
                cdt.setAgentHome(event.getAgentHome());
                cdt.addDisposeListener(this);

                getDisposeThreads().add(cdt);
            	// The thread goes into both sets: disposeThreads so init can detach it, and
            	// cleanupThreads so the cleanup timer will start it.
            	getCleanupThreads().add(cdt);
    	        fireDisposeStatusChanged(event);
    	    } else if (event.getEventType() == DisposeEvent.CLEANUP_EVENT) {
                dm.setDisposeFinished(true);
                dm.setStatus(DisposeAgentModel.DISPOSE_STATUS_COMPLETE);
                fireDisposeStatusChanged(event);
    	    }
	    } catch (Exception e) {
	        JSDTMessageLogger.logMessage("", e);
	    }
	}

    protected void activateStopThreadDispatcher() {

        TimerTask task = new TimerTask() {

            public void run() {
                runStopDisposeThreads();
            }

        };

        // First runs after 1000 ms, then every 1000 ms.
        getStopThreadDispatcher().schedule(task, 1000, 1000);

    }

    protected void activateCleanupThreadDispatcher() {

        TimerTask task = new TimerTask() {

            public void run() {
                runCleanupDisposeThreads();
            }

        };

        getCleanupThreadDispatcher().schedule(task, 1000, 1000);

    }

    protected void haltStopThreadDispatcher() {
        getStopThreadDispatcher().cancel();
        stopThreadDispatcher = null;
    }

    protected void haltCleanupThreadDispatcher() {
        getCleanupThreadDispatcher().cancel();
        cleanupThreadDispatcher = null;
    }

    private Timer getStopThreadDispatcher() {
        if (stopThreadDispatcher == null) {
            // The timer runs as a daemon, so it does not keep the JVM alive.
            stopThreadDispatcher = new Timer(true);
        }
        return stopThreadDispatcher;
    }

    private Timer getCleanupThreadDispatcher() {
        if (cleanupThreadDispatcher == null) {
            cleanupThreadDispatcher = new Timer(true);
        }
        return cleanupThreadDispatcher;
    }

    protected Set<DisposeThread> getDisposeThreads() {
    	return disposeThreads;
    }

	public void addDisposeStatusChangeListener(DisposeStatusChangedListener listener) {
		disposeStatusChangeListeners.add(DisposeStatusChangedListener.class, listener);
	}
	
	public void removeDisposeStatusChangeListener(DisposeStatusChangedListener listener) {
		disposeStatusChangeListeners.remove(DisposeStatusChangedListener.class, listener);
	}
	
	protected EventListenerList getDisposeStatusChangeListeners() {
		return disposeStatusChangeListeners;
	}
	
	protected void fireDisposeStatusChanged(DisposeEvent de) {
		Object[] listeners = getDisposeStatusChangeListeners().getListenerList();
		synchronized (listeners) {
			// Entries come in class/listener pairs, so with two listeners the array has length 4
			// and i takes the values 2 and then 0. Listeners are therefore notified in the reverse
			// order of registration.
			for (int i=listeners.length-2; i>=0; i-=2) {
				if (listeners[i]== DisposeStatusChangedListener.class) {
					((DisposeStatusChangedListener)listeners[i+1]).processStatusChanged(de);
				}
			}           
		}       
	}

	private Set<CleanupDisposeThread> getCleanupThreads() {
		return cleanupThreads;
	}

}
