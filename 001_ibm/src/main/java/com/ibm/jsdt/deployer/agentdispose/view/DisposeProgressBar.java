package com.ibm.jsdt.deployer.agentdispose.view;

import com.ibm.jsdt.agentdispose.controller.DisposeEvent;
import com.ibm.jsdt.agentdispose.controller.DisposeStatusChangedListener;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JProgressBar;

/**
 * Progress bar for one host; it reacts only to dispose events whose canonical name equals its own.
 */
public class DisposeProgressBar extends JProgressBar implements DisposeStatusChangedListener {

    /** The Constant serialVersionUID for Serialization */
    private static final long serialVersionUID = -5367303796666544952L;

    /**
     * The increase in progress represented by a successfully dispose status change.
     */
    public static final int PROGRESS_BUMP_VALUE = 10;

    private String canonicalName;

    private Timer ticker;

    /**
     * Creates a Dispose progress bar for the given host name..
     * 
     * @param hostname the host name
     */
    public DisposeProgressBar(String hostname) {
        super();
        // Starts at 5 of the default 0–100 range; the model clamps later values to 100.
        setValue(5);
        setCanonicalName(hostname);
        // slowly advance the bar until the cleanup event arrives
        startTicker();
    }

    /**
     * Gets the host name.
     * 
     * @return the host name
     */
    public String getCanonicalName() {
        return canonicalName;
    }

    /**
     * Sets the host name.
     * 
     * @param canonicalName The host name to set
     */
    public void setCanonicalName(String canonicalName) {
        this.canonicalName = canonicalName;
    }

    /** {@inheritDoc} */
    public void processStatusChanged(DisposeEvent e) {
        if (e.getCanonicalName().equals(getCanonicalName())) {
            // A cleanup event stops the ticker and fills the bar; any other event adds 10, e.g. 5
            // becomes 15.
            if (e.getEventType() == DisposeEvent.CLEANUP_EVENT) {
                stopTicker();
                setValue(100);
            } else {
                incrementValue();
            }
        }
    }

    /**
     * Set a new value to represent a successful dispose state change.
     */
    private void incrementValue() {
        //increment value
        setValue(getValue() + DisposeProgressBar.PROGRESS_BUMP_VALUE);
    }

    /**
     * Gets the value.
     * 
     * @return the value
     */
    public int getValue() {
        return getModel().getValue();
    }

    /**
     * Starts the ticker timer.
     */
    protected void startTicker() {
        // The first tick comes after 1.5 s, then one point per second on the timer's own thread,
        // e.g. 5 becomes 6 at 1.5 s and 7 at 2.5 s.
        getTicker().schedule(new TimerTask() {

            public void run() {
                DisposeProgressBar.this.setValue(getValue() + 1);
            }

        }, 1500, 1000);
    }

    /**
     * Stops the ticker timer
     */
    protected void stopTicker() {
        // A cancelled Timer cannot be scheduled again, so the next getTicker call builds a new
        // one.
        getTicker().cancel();
        ticker = null;
    }

    /**
     * Gets the ticker timer
     * 
     * @return The timer
     */
    private Timer getTicker() {
        if (ticker == null) {
            // A daemon timer does not keep the JVM running.
            ticker = new Timer(true);
        }
        return ticker;
    }

}
