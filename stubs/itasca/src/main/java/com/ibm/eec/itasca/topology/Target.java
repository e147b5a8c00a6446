/*
 * Stand-in for the Itasca prerequisite checker's target computer (outside code no registry serves).
 */
package com.ibm.eec.itasca.topology;

/** A computer that software is to be installed on. */
public class Target {

    private final String hostname;

    public Target(String hostname) {
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }
}
