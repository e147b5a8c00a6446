/*
 * Stand-in for the remote execution and access library: the login to a host was refused.
 */
package com.ibm.tivoli.remoteaccess;

public class RemoteAccessAuthException extends Exception {

    private static final long serialVersionUID = 1L;

    public RemoteAccessAuthException(String message) {
        super(message);
    }
}
