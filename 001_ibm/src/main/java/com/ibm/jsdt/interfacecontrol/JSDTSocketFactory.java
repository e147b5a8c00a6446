package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.Serializable;
import java.net.BindException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

/**
 * RMI socket factory that creates sockets on the requested port and records whether
 * the last socket could be created.
 *
 */

public class JSDTSocketFactory extends Base implements RMIServerSocketFactory, RMIClientSocketFactory, Serializable {

    private final static String copyright = "(C) Copyright Example Corporation 2002, 2004. ";

    /**
     * A constant hash derived from a fixed string gives every instance the same value, which
     * stays consistent with equals().
     */
    private int genericHashCode = "JSDTSocketFactory".hashCode();

    /**
     * Holds the outcome of the most recent attempt by either createServerSocket or createSocket,
     * not of each socket separately.
     */
    private boolean bindOk = false;

    /** The host client sockets connect to instead of the one asked for; null for the one asked for. */
    private String serverHost;

    public JSDTSocketFactory() {
    }

    public JSDTSocketFactory(String serverHost) {
        this.serverHost = serverHost;
    }

    /**
     * Creates the Socket for the ServerSocketFactory.
     *
     * @param port the port to establish the socket on.
     * @return a newly created socket, or <code>null</code> if it could not be created
     */
    public ServerSocket createServerSocket(int port) {
        // Returns null whenever the socket cannot be created, so callers must check for null or
        // consult isSocketBindOk().
        ServerSocket soc = null;
        try {
            // With port 0 the system picks a free port, which is why the log reports
            // getLocalPort() rather than the requested port.
            soc = new ServerSocket(port);  //Most likely this will fail if bind is in use
            bindOk = true;
            JSDTMessageLogger.logMessage(getResourceString("Com Socket Created on Port",String.valueOf(soc.getLocalPort())));
        }
        catch (BindException bindEx) {
            bindOk = false;
            JSDTMessageLogger.logMessage(84,true,false);
            JSDTMessageLogger.logMessage(85,true,false,String.valueOf(port));

        }
        catch (Exception ex) {
            bindOk = false;
            JSDTMessageLogger.logMessage(84,true,false,ex);
        }
        return soc;
    }

    /**
     * Creates the Socket for the ClientSocketFactory.
     *
     * @param host the address
     * @param port the port to establish the socket on.
     * @return a newly created socket, or <code>null</code> if it could not be created
     * @throws ConnectException if the other party is not listening
     */
    public Socket createSocket(String host, int port) throws ConnectException {
        Socket soc = null;
        // On a ConnectException nothing is logged, bindOk is set to false and the exception is
        // passed on, so RMI reports a failed connection.
        try {
            soc = new Socket(serverHost != null ? serverHost : host,port);
            bindOk = true;
        }
        catch (ConnectException connEx) {
           //if the other party isnt listening don't complain to the user
           bindOk = false;
           throw connEx;
        }
        catch (BindException bindEx) {
            bindOk = false;
            JSDTMessageLogger.logMessage(84,false,false);
            JSDTMessageLogger.logMessage(85,false,false,String.valueOf(port));
        }
        catch (Exception ex) {
            bindOk = false;
            JSDTMessageLogger.logMessage(84,false,false,ex);
        }
        return soc;
    }

    /**
     * Returns whether or not the bind was successful.
     *
     * @return <code>true</code> if the bind was successful and <code>false</code> if not.
     */
    public boolean isSocketBindOk() {
        return bindOk;
    }

    /*
     * All instances share the same hash code, consistent with equals.
     *
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return genericHashCode;
    }

    /*
     * Instances of this factory are considered equal when they use the same server host.
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object comparison) {
        // A null argument fails instanceof, so equals(null) is false; instances of subclasses also
        // compare equal.
        if (!(comparison instanceof JSDTSocketFactory)) {
            return false;
        }
        String otherHost = ((JSDTSocketFactory) comparison).serverHost;
        return serverHost == null ? otherHost == null : serverHost.equals(otherHost);

    }
}
