/*
 * Stand-in for the Itasca prerequisite checker's progress callback (outside code no registry serves).
 */
package com.ibm.eec.itasca.common;

/** Told of the progress of a prerequisite check. */
public interface ItascaProgressMonitor {

    /**
     * @param percentComplete 0 to 100
     * @param message what the checker is doing
     */
    void updateUI(int percentComplete, String message);
}
