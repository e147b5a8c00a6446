/*
 * Stand-in for the remote execution and access library: the base of the network protocols. This
 * replacement reaches no other host, so they refuse to open a session (the project then reports the
 * host as unreachable); the local protocols serve this machine.
 */
package com.ibm.tivoli.remoteaccess;

import java.net.ConnectException;

abstract class NetworkProtocol extends BaseProtocol {

    @Override
    public void beginSession() throws ConnectException {
        throw new ConnectException(getClass().getSimpleName() + ": " + getHostname() + " cannot be reached; only the local protocols open sessions");
    }

    @Override
    protected String[] shellCommand(String command) {
        throw new UnsupportedOperationException(command);
    }
}
