package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.interfacecontrol.JSDTSocketFactory;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.mastercontrol.LocalStagingServer;
import com.ibm.jsdt.mastercontrol.StagingServerBridge;
import com.ibm.jsdt.mastercontrol.SuiteRMIClient;
import com.ibm.jsdt.splitpane.AbstractMachine;

import java.rmi.Remote;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Obtains the connections for the installation process.
 */
public class ConnectionManager {

    /**
     * copyright
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2005";//$NON-NLS-1$

    /** instance of the remote staging server. */
    private SuiteRMIClient remoteStagingServer;

    /** local staging server instance. */
    private LocalStagingServer localStagingServer;

    /** main manager instance. */
    private MainManager mainManager;
    /** cache of local host names. */
    private HashSet localHostNameCache;

    /**
     * Constructor.
     * @param mainManager to set to value
     */
    public ConnectionManager(MainManager mainManager) {
        // mainManager must be assigned before the next call, because removeOldLogs is reached
        // through getMainManager. Creating this object therefore removes old logs as a side
        // effect.
        this.mainManager = mainManager;
        // Clean up old logs
        getMainManager().removeOldLogs();
    }

    /**
     * Decides whether the machine targeted is the local machine or the remote machine, and creates the appropriate
     * connection.
     *
     * @param machine
     *            the machine to connect
     */
    public synchronized void connect(AbstractMachine machine) {

        TraceLogger.getInstance().trace(new Object[] {
            machine});

        // The choice is made from the host name string alone. Local machines use the local staging
        // server and all others use the RMI client.
        if (isLocalMachine(machine.getHostName())) { 
            getLocalStagingServer().connect(machine);
        } else {
            getRemoteStagingServer().connect(machine);
        }
    }
    
    /**
     * Returns true if the machine has a hostname or IP address that matches that of the current machine.
     * @param machine AbstractMachine to check
     * @return true if the machine is deemed to be the local machine
     */
    public boolean isLocalMachine(AbstractMachine machine){
        return isLocalMachine(machine.getHostName());
    }
    /*
     * Isolating the local host checker this way allows us to plug in a hostname and get an answer
     * without having to instantiate an AbstractMachine instance
     */
    public boolean isLocalMachine(String remoteHostName){
        return LocalHostChecker.isLocalMachine(remoteHostName);
    }

    /**
     * removes the local target listener.
     *
     * @param target
     *            the target listener to remove
     * @return true if the connection was remove successfully.
     */
    public synchronized boolean removeTargetListener(TargetConnection target) {
        // The server is chosen by the target's connection type. getStagingServer returns null if
        // that check throws.
        StagingServerBridge ss = getStagingServer(target);
        return ss != null && ss.removeTargetListener(target);
    }

    /**
     *returns the targets querried from the StagingServerBridge.
     *@return the targets querried from the StagingServerBridge.
     */
    public static Hashtable getTargets() {
        // Static, so callers need no ConnectionManager instance.
        return StagingServerBridge.getTargets();
    }

    /**
     * returns the localStagingServer instance.
     *@return the localStagingServer instance.
     */
    public LocalStagingServer getLocalStagingServer() {
        // Created lazily on first use and reused afterwards.
        if (localStagingServer == null) {
            localStagingServer = new LocalStagingServer(getMainManager());
        }

        return localStagingServer;
    }

    /**
     * returns the remoteStagingServer instance.
     *@return the remoteStagingServer instance.
     */
    public SuiteRMIClient getRemoteStagingServer() {
        // The client, port check and web server directory are set up only on the first call.
        if (remoteStagingServer == null) {
            JSDTSocketFactory socketFactory = new JSDTSocketFactory();
            remoteStagingServer = new SuiteRMIClient(getMainManager().getCommunicationPort(), socketFactory, 
                getMainManager());
            // The port is checked with the same socket factory the client was built with.
            getMainManager().checkCommunicationPort(socketFactory);

            /** Do all directory preparation for the web server all in one place */
            getMainManager().prepareWebserverDirectory();
        }
                
        /**
         * Call this method every time because the user could have only installed local machines
         * previously then decided to install some remote ones.
         */
        getMainManager().createWebServer();
            
        return remoteStagingServer;
    }

    /**
     * returns the remote staging server instance if the TargetConnection is a network connection, otherwise null.
     * @param target reference to a TargetConnection.
     * @return the remote staging server instance if the TargetConnection is a network connection, otherwise null.
     */
    public Remote getRemoteStagingServer(TargetConnection target) {
        SuiteRMIClient rs = null;

        try {
            // Non-network targets always get null. If the check throws, the exception is logged
            // and null is returned.
            if (target.isNetworkConnection()) {
                rs = getRemoteStagingServer();
            } else {
                rs = null;
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }

        return rs;
    }

    /**
     * returns the local staing server instance if the TargetConnection is a local connection, otherwise the remote
     * staging server instance.
     * @param target reference to a TargetConnection.
     * @return the local staing server instance if the TargetConnection is a local connection, otherwise the remote
     * staging server instance.
     */
    public StagingServerBridge getStagingServer(TargetConnection target) {
        StagingServerBridge ss = null;

        try {
            // Network targets get the remote client and all others get the local server. Any
            // exception is logged and leaves ss null.
            ss = target.isNetworkConnection() ? (StagingServerBridge)getRemoteStagingServer() : (StagingServerBridge)
                getLocalStagingServer();
        }

        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }

        return ss;
    }
    /** returns the mainManager instance.
     *@return the mainManager instance.
     */
    private MainManager getMainManager() {
        return mainManager;
    }
}
