package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.deployer.targetping.model.TargetModel;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.event.EventListenerList;

public abstract class ReconnaissanceThread extends Thread {

    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    /* Holds list of reconnaissanceListeners. */
    private EventListenerList reconnaissanceListeners = new EventListenerList();

    private boolean wasSuccessful;
    private boolean completed;
    protected static final int TWENTY_SECONDS = 20000;
    private Timer timer;
    private TargetModel targetModel;
    private ReconnaissanceTargetModel reconnaissanceTargetModel;
    private int timeout = TWENTY_SECONDS;
    private int reconnaissanceEventType;
    private String targetName; // The name of the target to be reconnoitered

    /**
     * Associate this thread with a target model. The target model
     * of this ping thread contains the name to ping as well as other
     * useful information.
     */
    public ReconnaissanceThread(TargetModel targetModel){
        setTargetModel(targetModel);
    }

    /**
     * Associate this thread with a reconnaissance target model; the thread times out after
     * timeout millis.
     */
    public ReconnaissanceThread(ReconnaissanceTargetModel reconnaissanceTargetModel, int timeout){
        this.reconnaissanceTargetModel = reconnaissanceTargetModel;
        this.timeout = timeout;
    }

    /**
     * Get the reconnaissance target model associated with this thread.
     */
    public ReconnaissanceTargetModel getReconnaissanceTargetModel(){
        return reconnaissanceTargetModel;
    }

    /**
     * Schedules a timer, runs tests and then fires an event containing information and
     * results of the tests.
     */
    public void run(){
        // Timer first, so a reconnoiter() that stalls still leads to complete() after twenty
        // seconds.
        startTimer();
        reconnoiter();
        // When reconnoiter() outlasts the timeout, the timer task has already called complete()
        // before this call.
        complete();
    }

    /**
     * Obtain this class's timer that will manage the timeouts for this ping thread.
     */
    private Timer getTimer(){
        if (this.timer == null){
            // Daemon timer, so a pending timeout does not keep the JVM alive.
            timer = new Timer(true);
        }
        return timer;
    }

    /**
     * Begin timeout period for ping thread. After timeout millis, this
     * timer will execute a TimerTask that calls complete() and so signals
     * the reconnaissance event.
     */
    protected void startTimer(){
        // Fires once, 20000 ms after run() starts, unless complete() cancels the timer first.
        getTimer().schedule(new TimerTask(){
                    public void run(){
                    complete();
            }
        }, timeout);
    }

    /**
     * Get the target name used in the ping performed in run().
     */
    public String getTargetName(){
        // Computed once; the local-host display text is mapped to "localhost" so name lookup and
        // the RMI URL get a host name.
        if (targetName == null){
            targetName = getTargetModel() != null ? getTargetModel().getTargetName() : getReconnaissanceTargetModel().getHostId();
            targetName = targetName.equals(LocalHostChecker.getLocalhostDisplayText())? "localhost" : targetName;
        }
        return targetName;
    }

    /**
     * Get model associated with this ping thread.
     */
    public TargetModel getTargetModel(){
        return this.targetModel;
    }

    /**
     * Set model associated with this ping thread.
     */
    private void setTargetModel(TargetModel targetModel){
        this.targetModel = targetModel;
    }

    /**
     * Register a new listener for the ping events from this object.
     */
    public void addReconnaissanceListener (ReconnaissanceListener listener){
        reconnaissanceListeners.add(ReconnaissanceListener.class, listener);
    }

    /**
     * Remove a listener for these events.
     */
    public void removeReconnaissanceListener(ReconnaissanceListener listener) {
        reconnaissanceListeners.remove(ReconnaissanceListener.class, listener);
    }

    /**
     * Return an EventListenerList for the ping listeners subscribed to this object.
     */
    protected EventListenerList getReconnaissanceListeners() {
        return reconnaissanceListeners;
    }

    /**
     * Notify all listeners of their own PingEvent. The PingEvent might include
     * information depending at which point in the ping process a complete happens.
     */
    protected void fireReconnaissanceEvent(ReconnaissanceEvent event){
        Object[] listeners;
        ReconnaissanceListener rl;
        listeners = getReconnaissanceListeners().getListenerList();
        // Listeners may remove themselves inside targetReplied; EventListenerList replaces its
        // array on add and remove, so this loop keeps the array it started with.
        synchronized (listeners){
            // The array holds class/listener pairs, so even indexes are classes and odd ones
            // listeners; walking from the end notifies the last-added listener first.
            for (int loop = listeners.length-2; loop >= 0; loop -=2){
                if (listeners[loop] == ReconnaissanceListener.class){
                    rl = ((ReconnaissanceListener)listeners[loop+1]);
                    rl.targetReplied(event);
                }
            }
        }
    }

    /**
     * Sets whether or not this reconnaissance thread was successful.
     *
     * @param wasSuccessful - true if the reconnaissance was successful
     */
    protected void setWasSuccessful (boolean wasSuccessful){
        this.wasSuccessful = wasSuccessful;
    }

    /**
     * Returns whether or not this reconnaissance thread was successful.
     *
     * @return true if the reconnaissance was successful
     */
    protected boolean wasSuccessful (){
        return wasSuccessful;
    }

    /**
     * This should be called by the implementing reconnaissance thread to
     * set the type of event it is.
     */
    protected void setReconnaissanceEventType (int reconTpye){
        reconnaissanceEventType = reconTpye;
    }

    /**
     * This should should be used by the implementing reconnaissance thread to
     * indicate the kind of event it produced. This is needed in the ReconnaissanceEvent
     */
    protected int getReconnaissanceEventType(){
        return reconnaissanceEventType;
    }

    /**
     * Cancels this thread's timer and then creates and fires a reconnaissance event.
     * This event is created by the implementing reconnaissance thread.
     */
    final protected void complete(){
        synchronized (this){
            if (completed){
                return;
            }
            completed = true;
        }
        // Cancelled before firing so no pending timeout calls complete() later; this Timer cannot
        // be scheduled again afterwards.
        this.getTimer().cancel();
        this.fireReconnaissanceEvent(getReconnaissanceEvent());
    }

    /**
     * getReconnaissanceEvent
     *
     * @return ReconnaissanceEvent.
     */
    abstract protected ReconnaissanceEvent getReconnaissanceEvent();

    /**
     * reconnoiter
     */
    abstract protected void reconnoiter();

}
