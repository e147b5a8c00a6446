/*
 * Stand-in for the remote execution and access library: a session on this Windows machine, as the
 * user this JVM runs as.
 */
package com.ibm.tivoli.remoteaccess;

import java.io.File;
import java.net.ConnectException;

public class LocalWindowsProtocol extends BaseProtocol {

    public LocalWindowsProtocol(String hostname) {
        setHostname(hostname);
    }

    @Override
    public void beginSession() throws ConnectException, RemoteAccessAuthException {
        if (File.separatorChar != '\\') {
            throw new ConnectException("This machine is not a Windows system");
        }
        if (!isOwnLogin()) {
            throw new RemoteAccessAuthException("A local session runs as " + System.getProperty("user.name") + " only, not as " + getUsername());
        }
        super.beginSession();
    }

    @Override
    protected String[] shellCommand(String command) {
        return new String[] {"cmd.exe", "/c", command};
    }
}
