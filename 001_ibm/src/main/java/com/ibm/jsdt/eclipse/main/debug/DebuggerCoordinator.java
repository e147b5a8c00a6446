/*
 * Decides, through the staging server's RMI registry, whether to debug, and can later ask that
 * server to start a remote debugger. queryServer must run first. It resets state, resolves the
 * server and local addresses, and looks up the remote stub. It picks a free debug port, then asks
 * the server on a worker thread with a bounded wait. startRemoteDebugger, shouldDebug and
 * getDebugPort only read the fields it leaves behind. Any failure leaves no debugging, port 8000
 * and no stub.
 */
package com.ibm.jsdt.eclipse.main.debug;

import com.ibm.jsdt.common.BeanUtils;

import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Arrays;

public class DebuggerCoordinator {

    // Constants
    private static final String copyright = "(C) Copyright IBM Corporation 2004.";
    /**
     * Seconds to wait for the remote reply; converted to milliseconds for Thread.join.
     */
    private static final int TIMEOUT = 30;

    // member data
    boolean shouldDebug = false;

    private int debugPort = 8000;

    private String serverIP = null;

    private String localIP = null;

    String localHost = null;

    IDebugger debuggerStub = null;

    String application = null;

    int stage = 0;

    public DebuggerCoordinator() {
    }

    public void queryServer(final String application, final int stage) {

        // setup our default values
        setDefaultValues();
        this.application = application;
        this.stage = stage;

        try {
            serverIP = BeanUtils.getStagingSvrIpAddress();
            localIP = InetAddress.getLocalHost().getHostAddress();

            // An empty staging address counts as the same system.
            boolean sameSystem = serverIP.equals("") || serverIP.equals(localIP);

            // Use localhost when the server runs on this system.
            serverIP = sameSystem ? "localhost" : serverIP;
            // serverIP is already "localhost" here, so on the same system localIP becomes
            // "localhost" as well.
            localIP = sameSystem ? serverIP : localIP;
            localHost = sameSystem ? "localhost" : BeanUtils.getQualifiedHostName();

            // get the available RMI registry
            debuggerStub = (IDebugger) LocateRegistry.getRegistry(serverIP, Registry.REGISTRY_PORT).lookup("IntegratedRuntimeDebugger");

            // Compute the debug port
            int[] portsInUse = BeanUtils.getPortsInUse();
            // Sorting lets two scans find the lowest port from 8000 upward that is not in use. For
            // example, with in-use ports {8003, 8000, 8001}, the first scan stops at 8000 and the
            // second steps past 8000 and 8001, so the port is 8002.
            Arrays.sort(portsInUse);
            int index = 0;
            debugPort = 8000;
            while(index < portsInUse.length) {
                if(portsInUse[index] >= debugPort) {
                    break;
                }
                index++;
            }

            while(index < portsInUse.length && portsInUse[index] == debugPort) {
                index++;
                debugPort++;
            }
        } catch(Exception e) {
            // Reset to default values
            setDefaultValues();
        }

        try {
            if(debuggerStub != null) {
                // Start a thread to query the server for debugging availability
                final Thread thread = new Thread() {
                    public void run() {
                        try {
                            // The worker's answer reaches the caller only through the shouldDebug
                            // field.
                            shouldDebug = debuggerStub.shouldDebug(localHost, DebuggerCoordinator.this.application, DebuggerCoordinator.this.stage);
                        } catch(Exception e) {
                            shouldDebug = false;
                        }
                    }
                };
                try {
                    // Wait for 30 seconds for the remote objects to return a reply
                    thread.start();
                    thread.join(TIMEOUT * 1000);
                    // A thread still running after the wait counts as a negative reply.
                    if(thread.isAlive()) {
                        // Interrupt the thread anyway if it is still there
                        if(!thread.isInterrupted()) {
                            thread.interrupt();
                            shouldDebug = false;
                        }
                    }
                } catch(Exception e) {
                    // Reset the shouldDebug flag
                    shouldDebug = false;
                }
            }
        } catch(Exception e) {
            // Reset the shouldDebug flag
            shouldDebug = false;
        }
    }

    /**
     * Uses the stub, addresses and port chosen by queryServer. Without a stub the call throws
     * inside the try and returns false.
     */
    public boolean startRemoteDebugger() {
        boolean started = false;
        try {
            started = debuggerStub.startRemoteDebugger(localHost, localIP, debugPort, application, stage);
        } catch(Exception e) {
            started = false;
        }
        return started;
    }

    public boolean shouldDebug() {
        return shouldDebug;
    }

    public int getDebugPort() {
        return debugPort;
    }

    /**
     * Leaves application and stage as they were set.
     */
    private void setDefaultValues() {
        shouldDebug = false;
        debugPort = 8000;
        serverIP = null;
        localIP = null;
        localHost = null;
        debuggerStub = null;
    }

}
