/*
 * Stand-in for the remote execution and access library: a session on this UNIX or Linux machine,
 * as the user this JVM runs as.
 */
package com.ibm.tivoli.remoteaccess;

import java.io.File;
import java.net.ConnectException;

public class LocalUNIXProtocol extends BaseProtocol {

    public LocalUNIXProtocol(String hostname) {
        setHostname(hostname);
    }

    @Override
    public void beginSession() throws ConnectException, RemoteAccessAuthException {
        if (File.separatorChar != '/' || "OS/400".equals(System.getProperty("os.name"))) {
            throw new ConnectException("This machine is not a UNIX system");
        }
        if (!isOwnLogin()) {
            throw new RemoteAccessAuthException("A local session runs as " + System.getProperty("user.name") + " only, not as " + getUsername());
        }
        super.beginSession();
    }

    @Override
    protected String[] shellCommand(String command) {
        return new String[] {"/bin/sh", "-c", command};
    }
}
