package com.ibm.jsdt.rxa;

import com.ibm.jsdt.authentication.AuthenticationCipher;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import com.ibm.tivoli.remoteaccess.RemoteAccessAuthException;

import java.io.Serializable;
import java.net.ConnectException;

/**
 * The remote access credentials (host, user id and password) of one target computer, with the
 * RemoteAccess connection opened with them.
 *
 * Credentials are kept in the Deployer key store (see DeployerKeyStore.getRxaCredentialsMap);
 * what is stored holds the password only in its encrypted form (see prepareToStore), and never
 * the connection.
 */
public class RxaCredentials implements Serializable {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    static final long serialVersionUID = 3605722398517046352L;

    /** The operating system label that lets RxaRemoteAccessSelector accept any system. */
    private static final String ANY_OPERATING_SYSTEM = "Unsupported Operating System";

    private String hostId;
    private String userId;
    private transient char[] password;
    private byte[] encryptedPassword;
    private boolean store;
    private String canonicalHostname;
    private String storedOperatingSystem;
    private transient RemoteAccess remoteAccess;
    private transient String iiaHome;
    private transient boolean remoteAgentStarted;
    private transient boolean lookupPending;

    /**
     * Credentials of a host whose user id and password are not known yet.
     *
     * @param hostId the target host
     */
    public RxaCredentials(String hostId) {
        this.hostId = hostId;
    }

    /**
     * @param hostId the target host
     * @param userId the user id on the target
     * @param password the password of that user
     */
    public RxaCredentials(String hostId, String userId, char[] password) {
        this(hostId);
        this.userId = userId;
        this.password = password;
    }

    public String getHostId() {
        return hostId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * @return the password, decrypted from the stored form when these credentials were read back
     */
    public char[] getPassword() {
        if (password == null && encryptedPassword != null) {
            String plain = new AuthenticationCipher().pbeDecrypt(encryptedPassword);
            password = plain == null ? null : plain.toCharArray();
        }
        return password;
    }

    /**
     * @return the password in its encrypted form, or null if there is no password
     */
    public byte[] getEncryptedPassword() {
        if (encryptedPassword == null && password != null) {
            encryptedPassword = new AuthenticationCipher().pbeEncrypt(new String(password));
        }
        return encryptedPassword;
    }

    /**
     * Readies these credentials to be written to the key store: the password goes in encrypted
     * form only.
     */
    public void prepareToStore() {
        getEncryptedPassword();
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    /**
     * @return true if the user asked to keep these credentials in the key store
     */
    public boolean shouldStore() {
        return store;
    }

    /**
     * @return true if both the user id and the password are given
     */
    public boolean areCredentialsSet() {
        return userId != null && userId.length() > 0 && getPassword() != null && getPassword().length > 0;
    }

    /**
     * @return true if the RemoteAccess held here opens a session on the target
     */
    public boolean canConnect() {
        boolean connected = false;
        if (getRemoteAccess() != null) {
            try {
                getRemoteAccess().beginSession();
                connected = true;
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        return connected;
    }

    public RemoteAccess getRemoteAccess() {
        return remoteAccess;
    }

    public void setRemoteAccess(RemoteAccess remoteAccess) {
        this.remoteAccess = remoteAccess;
    }

    /**
     * Returns the RemoteAccess of the target with an open session, connecting first if no
     * connection is held yet.
     *
     * @return the RemoteAccess in session
     * @throws ConnectException if the target cannot be reached
     * @throws RemoteAccessAuthException if the target refuses the login
     */
    public RemoteAccess getActiveRemoteAccess() throws ConnectException, RemoteAccessAuthException {
        if (getRemoteAccess() == null) {
            new RxaRemoteAccessSelector().populateRxaCredentials(this, ANY_OPERATING_SYSTEM);
        }
        if (getRemoteAccess() == null) {
            throw new ConnectException(getHostId());
        }
        if (!getRemoteAccess().inSession()) {
            getRemoteAccess().beginSession();
        }
        return getRemoteAccess();
    }

    /**
     * Replaces the RemoteAccess held here by a fresh copy that is not in session, connecting
     * first if no connection is held yet.
     */
    public void refreshRemoteAccess() {
        if (getRemoteAccess() == null) {
            new RxaRemoteAccessSelector().populateRxaCredentials(this, ANY_OPERATING_SYSTEM);
        } else {
            RemoteAccess old = getRemoteAccess();
            old.endSession();
            setRemoteAccess((RemoteAccess)old.clone());
        }
    }

    /**
     * Ends the session of the RemoteAccess held here.
     *
     * @param forget true to drop the RemoteAccess as well, so that the next use connects anew
     */
    public void disposeRemoteAccess(boolean forget) {
        if (getRemoteAccess() != null) {
            getRemoteAccess().endSession();
            if (forget) {
                setRemoteAccess(null);
            }
        }
    }

    /**
     * @return the canonical name of the target, resolved from the host id if no connection set it
     */
    public String getCanonicalHostname() {
        if (canonicalHostname == null && getHostId() != null) {
            canonicalHostname = BeanUtils.getCanonicalHostName(getHostId());
        }
        return canonicalHostname;
    }

    public void setCanonicalHostname(String canonicalHostname) {
        this.canonicalHostname = canonicalHostname;
    }

    /**
     * @return the agent directory on the target, once known
     */
    public String getIiaHome() {
        return iiaHome;
    }

    public void setIiaHome(String iiaHome) {
        this.iiaHome = iiaHome;
    }

    public String getStoredOperatingSystem() {
        return storedOperatingSystem;
    }

    public void setStoredOperatingSystem(String storedOperatingSystem) {
        this.storedOperatingSystem = storedOperatingSystem;
    }

    public boolean isRemoteAgentStarted() {
        return remoteAgentStarted;
    }

    public void setRemoteAgentStarted(boolean remoteAgentStarted) {
        this.remoteAgentStarted = remoteAgentStarted;
    }

    /**
     * Marks whether a lookup of the target (host name and connection) is running.
     *
     * @param lookupPending true while the lookup runs
     */
    public synchronized void setLookupPending(boolean lookupPending) {
        this.lookupPending = lookupPending;
        notifyAll();
    }

    /**
     * Waits until no lookup of the target is running.
     */
    public synchronized void waitForLookup() {
        while (lookupPending) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
