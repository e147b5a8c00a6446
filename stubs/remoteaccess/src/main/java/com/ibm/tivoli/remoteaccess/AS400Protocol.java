/*
 * Stand-in for the remote execution and access library: the protocol for a remote IBM i system.
 * Sessions are refused (see NetworkProtocol); the jt400 system object the project drives directly
 * is handed out.
 */
package com.ibm.tivoli.remoteaccess;

import com.ibm.as400.access.AS400;

import java.beans.PropertyVetoException;

public class AS400Protocol extends NetworkProtocol {

    private boolean guiAvailable = true;
    private AS400 system;

    public AS400Protocol() {
    }

    public AS400Protocol(String user, byte[] password) {
        setUsername(user);
        setPassword(password);
    }

    public void setGuiAvailable(boolean guiAvailable) {
        this.guiAvailable = guiAvailable;
    }

    public synchronized AS400 getAS400System() {
        if (system == null) {
            system = new AS400(getHostname(), getUsername(), new String(getPassword()).toCharArray());
            try {
                system.setGuiAvailable(guiAvailable);
            } catch (PropertyVetoException e) {
                // a system object not yet connected takes the setting
            }
        }
        return system;
    }
}
