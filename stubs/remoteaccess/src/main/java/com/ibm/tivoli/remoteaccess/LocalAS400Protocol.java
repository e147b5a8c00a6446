/*
 * Stand-in for the remote execution and access library: a session on this IBM i machine, as the
 * user this JVM runs as; commands run in QShell.
 */
package com.ibm.tivoli.remoteaccess;

import java.net.ConnectException;

public class LocalAS400Protocol extends BaseProtocol {

    public LocalAS400Protocol() {
    }

    @Override
    public void beginSession() throws ConnectException, RemoteAccessAuthException {
        if (!"OS/400".equals(System.getProperty("os.name"))) {
            throw new ConnectException("This machine is not an IBM i system");
        }
        if (!isOwnLogin()) {
            throw new RemoteAccessAuthException("A local session runs as " + System.getProperty("user.name") + " only, not as " + getUsername());
        }
        super.beginSession();
    }

    @Override
    protected String[] shellCommand(String command) {
        return new String[] {"/usr/bin/qsh", "-c", command};
    }
}
