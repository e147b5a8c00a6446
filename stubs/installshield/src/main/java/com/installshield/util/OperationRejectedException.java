/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.util;

/** An operation such as cancel was refused. */
public class OperationRejectedException extends Exception {

    private static final long serialVersionUID = 1L;
}
