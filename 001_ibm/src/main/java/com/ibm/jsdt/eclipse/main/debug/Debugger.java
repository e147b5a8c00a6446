/*
 * RMI-exportable implementation of IDebugger whose two remote calls always answer false. A caller
 * therefore never debugs and never sees a remote debugger reported as started. The constructor is
 * private, so only this class can create an instance.
 */
package com.ibm.jsdt.eclipse.main.debug;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class Debugger extends UnicastRemoteObject implements IDebugger {

    // Constants
    private static final String copyright = "(C) Copyright IBM Corporation 2004.";

    /**
     * @throws RemoteException
     */
    private Debugger() throws RemoteException {
    }

    /**
     * @see com.ibm.jsdt.eclipse.main.debug.IDebugger#shouldDebug(java.lang.String, java.lang.String, int)
     */
    public boolean shouldDebug(String applicationServerName, String buildVersion, int fixLevel) throws RemoteException {
        // Every server, build and fix level gets the same answer: no.
        return false;
    }

    /**
     * @see com.ibm.jsdt.eclipse.main.debug.IDebugger#startRemoteDebugger(java.lang.String, java.lang.String, int, java.lang.String, int)
     */
    public boolean startRemoteDebugger(String applicationServerName, String localIP, int debugPort, String buildVerison, int fixLevel)
            throws RemoteException {
        return false;
    }

}
