/*
 * Stand-in for the remote execution and access library: the REXEC protocol, which this replacement
 * does not carry (see NetworkProtocol).
 */
package com.ibm.tivoli.remoteaccess;

public class REXECProtocol extends NetworkProtocol {
}
