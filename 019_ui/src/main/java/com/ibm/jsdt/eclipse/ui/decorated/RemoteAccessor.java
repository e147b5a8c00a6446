package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import com.ibm.tivoli.remoteaccess.RemoteAccessAuthException;

import java.net.ConnectException;

/**
 * Utility class which contains the RxaRemoteAccessSelector
 * remote access and some convenience methods.
 */
public class RemoteAccessor {

    static final private String copyright = "(C) Copyright IBM Corporation 2007.";

    /**
     * There is one shared session for the whole program. Every getRemoteAccess call ends the
     * previous one first.
     */
    private static RemoteAccess remoteAccess;
    /**
     * Starts as this JVM's OS, is overwritten when a remote session is opened, and is set to this
     * JVM's OS again when RemoteAccessRunnable connects to a local host.
     */
    private static boolean windows = System.getProperty("os.name").startsWith("Windows");       //$NON-NLS-1$ //$NON-NLS-2$
    
    /**
     * Get a new RemoteAccess based on the specified parameters
     * 
     * @param host the hostname.
     * @param user user name to use in establishing the remote access.
     * @param password password for user.
     * @return A RemoteAccess for the specified host, using the specified user name and password. If host is local,
     *         no new session is established and the last remote access is returned.
     * @throws ConnectException in case of network problem on connection setup.
     * @throws NullPointerException if a parameter is null, or if a RemoteAccess cannot be created for the specified host.
     * @throws RemoteAccessAuthException if authentication fails
     */
    public static RemoteAccess getRemoteAccess(String host, String user, String password) throws ConnectException, NullPointerException, RemoteAccessAuthException {
        // The previous session is ended even when the new host is local.
        endSession();

        if (!isLocalHost(host)) {
            // A null password throws NullPointerException at toCharArray, which matches the
            // documented exception.
            remoteAccess = RxaRemoteAccessSelector.getRemoteAccess(host, user, password.toCharArray());
            setWindows(remoteAccess.getOS().isWindows());
        } // end if

        return remoteAccess;
    } // end getRemoteAccess

    public static RemoteAccess getLastRemoteAccess() {
        return remoteAccess;
    } // end getLastRemoteAccess

    /**
     * End the last remote access session, if one was established.
     */
    public static void endSession() {
        if (remoteAccess != null) {
            remoteAccess.endSession();
        } // end if

    } // end endSession

    public static boolean isLocalHost(String host) {
        return LocalHostChecker.isLocalMachine(host);
    } // end isLocalHost

    static void setWindows(boolean win) {
        windows = win;
    } // end setWindows

    public static boolean isWindows() {
        return windows;
    } // end isWindows
}
