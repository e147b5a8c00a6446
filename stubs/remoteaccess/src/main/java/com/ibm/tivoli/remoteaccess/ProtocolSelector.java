/*
 * Stand-in for the remote execution and access library: tries a list of protocols on a host and
 * hands back the first one that opened a session.
 */
package com.ibm.tivoli.remoteaccess;

import java.util.ArrayList;
import java.util.List;

public class ProtocolSelector {

    private boolean threaded;
    private final List<Exception> exceptions = new ArrayList<Exception>();

    public void setThreaded(boolean threaded) {
        this.threaded = threaded;
    }

    /**
     * @return the first protocol of the list (in list order) that connected, with its session open,
     *         or null if none did; the failures are kept for getExceptions
     */
    public RemoteAccess connect(String host, RemoteAccess[] protocols) {
        exceptions.clear();
        final Exception[] failures = new Exception[protocols.length];
        Thread[] threads = new Thread[protocols.length];
        for (int i = 0; i < protocols.length; i++) {
            final RemoteAccess ra = protocols[i];
            final int index = i;
            ra.setHostname(host);
            Runnable attempt = new Runnable() {
                public void run() {
                    try {
                        ra.beginSession();
                    } catch (Exception e) {
                        failures[index] = e;
                    }
                }
            };
            if (threaded) {
                threads[i] = new Thread(attempt, "ProtocolSelector " + host);
                threads[i].start();
            } else {
                attempt.run();
            }
        }
        RemoteAccess chosen = null;
        for (int i = 0; i < protocols.length; i++) {
            try {
                if (threads[i] != null) {
                    threads[i].join();
                }
            } catch (InterruptedException e) {
                failures[i] = e;
            }
            if (failures[i] != null) {
                exceptions.add(failures[i]);
            } else if (chosen == null) {
                chosen = protocols[i];
            } else {
                protocols[i].endSession();
            }
        }
        return chosen;
    }

    public Exception[] getExceptions() {
        return exceptions.toArray(new Exception[exceptions.size()]);
    }
}
