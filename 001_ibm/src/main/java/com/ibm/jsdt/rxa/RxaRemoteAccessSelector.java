package com.ibm.jsdt.rxa;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FipsLoader;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.targetping.controller.CredentialsController;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.tivoli.remoteaccess.AS400Protocol;
import com.ibm.tivoli.remoteaccess.BaseProtocol;
import com.ibm.tivoli.remoteaccess.LocalAS400Protocol;
import com.ibm.tivoli.remoteaccess.LocalUNIXProtocol;
import com.ibm.tivoli.remoteaccess.LocalWindowsProtocol;
import com.ibm.tivoli.remoteaccess.ProtocolSelector;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import com.ibm.tivoli.remoteaccess.RemoteAccessAuthException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Encapsulates the remote access framework.
 *
 */
public class RxaRemoteAccessSelector extends Base {

    public static final String copyright = "(C) Copyright Sample Vendor 2006, 2009.";

    /**
     * These constants are hash codes of their own names and are never assigned to returnCode here.
     * The return codes set in this class come from ReconnaissanceTargetModel, or 0.
     */
    public static final int CONNECTION_SUCCESS = "CONNECTION_SUCCESS".hashCode();
    public static final int CONNECTION_FAILURE = "CONNECTION_FAILURE".hashCode();
    public static final int CREDENTIALS_FAILURE = "CREDENTIALS_FAILURE".hashCode();
    public static final int OS_MATCH_FAILURE = "OS_MATCH_FAILURE".hashCode();
    public static final int PRIVILEGE_FAILURE = "PRIVILEGE_FAILURE".hashCode();

    static {
        // This runs once when the class is loaded, before any instance is created or any protocol
        // object is built.
        FipsLoader.getInstance().ensureIbmJceFipsIsLoaded();
    }

    ArrayList<String> protocolClassList;

    ArrayList<String> protocolClassListLocal;

    private String desiredOperatingSystem;
    private String actualOperatingSystem;
    private String hostname;
    private String userId;
    private String canonicalHostname;
    private byte[] passwordBytes;
    private boolean valuesVerified;
    private HashSet<Thread> connectionThreads;
    private int returnCode;
    private String errorString;
    private RemoteAccess validatedRemoteAccess;
    private JSDTMessage jsdtErrorMessage;
    private boolean networkOnly;


    /**
     * Creates a new RxaRemoteAccessSelector object.
     */
    public RxaRemoteAccessSelector() {
        // With this constructor valuesVerified stays false, so getRemoteAccess returns null and
        // getRemoteAccessList returns an empty list until populateRxaCredentials succeeds.
        super();
        // List order is the order in which protocol objects are built and passed to
        // ProtocolSelector.
        protocolClassList = new ArrayList<String>(Arrays.asList(new String[]{"com.ibm.tivoli.remoteaccess.WindowsProtocol",
                                                                             "com.ibm.tivoli.remoteaccess.SSHProtocol",
                                                                             "com.ibm.tivoli.remoteaccess.AS400Protocol",
                                                                             "com.ibm.tivoli.remoteaccess.RSHProtocol",
                                                                             "com.ibm.tivoli.remoteaccess.REXECProtocol"}));
        protocolClassListLocal = new ArrayList<String>(Arrays.asList(new String[]{"com.ibm.tivoli.remoteaccess.LocalWindowsProtocol",
                                                                                  "com.ibm.tivoli.remoteaccess.LocalUNIXProtocol",
                                                                                  "com.ibm.tivoli.remoteaccess.LocalAS400Protocol"}));
    }

    /**
     * Creates a new RxaRemoteAccessSelector object.
     *
     * @param hostname
     * @param userId
     * @param password
     * @param operatingSystem
     */
    public RxaRemoteAccessSelector(String hostname, String userId, char[] password, String operatingSystem) {
        super();
        protocolClassList = new ArrayList<String>(Arrays.asList(new String[]{"com.ibm.tivoli.remoteaccess.WindowsProtocol",
                                                                             "com.ibm.tivoli.remoteaccess.SSHProtocol",
                                                                             "com.ibm.tivoli.remoteaccess.AS400Protocol",
                                                                             "com.ibm.tivoli.remoteaccess.RSHProtocol",
                                                                             "com.ibm.tivoli.remoteaccess.REXECProtocol"}));
        protocolClassListLocal = new ArrayList<String>(Arrays.asList(new String[]{"com.ibm.tivoli.remoteaccess.LocalWindowsProtocol",
                                                                                  "com.ibm.tivoli.remoteaccess.LocalUNIXProtocol",
                                                                                  "com.ibm.tivoli.remoteaccess.LocalAS400Protocol"}));
        setValuesVerified(initialize(hostname, userId, password, operatingSystem));
    }

    /**
     * Creates a new RxaRemoteAccessSelector object.
     *
     * @param rxa The RxaCredentials object relative to the targeted machine
     * @param operatingSystem
     */
    public RxaRemoteAccessSelector(RxaCredentials rxa, String operatingSystem) {
        // A null rxa throws NullPointerException here, before initialize can catch anything.
        this(rxa.getHostId(), rxa.getUserId(), rxa.getPassword(), operatingSystem);
    }

    /**
     * @param hostname
     * @param userId
     * @param password
     * @param operatingSystem
     * @return a boolean
     */
    private boolean initialize(String hostname, String userId, char[] password, String operatingSystem) {
        boolean ok = true; // return value

        try {
            // Each null check throws into the catch below, so no exception leaves this method; a
            // missing value only makes it return false.
            if (hostname == null) {
                throw new NullPointerException("hostname");
            } else if (userId == null) {
                JSDTMessageLogger.logMessage(getResourceString("Target user id and pwd required Log Message", hostname));
                throw new NullPointerException("userId");
            } else if (password == null) {
                JSDTMessageLogger.logMessage(getResourceString("Target user id and pwd required Log Message", hostname));
                throw new NullPointerException("password");
            } else if (operatingSystem == null) {
                throw new NullPointerException("operatingSystem");
            }

            setHostname(hostname);
            setUserId(userId);
            // An unsupported charset name would throw UnsupportedEncodingException, which is also
            // caught below and makes the result false.
            setPasswordBytes(new String(password).getBytes("UTF8"));
            setDesiredOperatingSystem(operatingSystem);
        } catch (Exception ex) {
            ok = false;
            JSDTMessageLogger.logMessage("", ex);
        }

        return ok;
    }


    /**
     * Populates the RxaCredentials object with a RemoteAccess connection to the target
     * machine, as well as the canonical hostname.
     * @param rxa The RxaCredentials object relative to the targeted machine
     * @param operatingSystem
     */
    public void populateRxaCredentials(RxaCredentials rxa, String operatingSystem) {
        // The credentials are re-read each time, and only a successful initialize runs the
        // connection attempt and writes back to rxa.
        setValuesVerified(initialize(rxa.getHostId(), rxa.getUserId(), rxa.getPassword(), operatingSystem));
        if (areValuesVerified()) {
            rxa.setRemoteAccess(getRemoteAccess());
            // The canonical hostname is set only once a connection reached
            // processSuccessfulConnection; otherwise this passes null or an earlier value.
            rxa.setCanonicalHostname(getCanonicalHostname());
        }
    }

    /**
     * Attempts to discover a protocol allowing a connection to the target machine based on the desired
     * operating system, hostname, userid, and password.
     * @return <code>null</code> if a connection could not be acquired, a copy of the validated connection otherwise.
     * @see #populateRxaCredentials(RxaCredentials, String)
     */
    public RemoteAccess getRemoteAccess() {
        RemoteAccess ra = null;

        // If initialize failed, no connection is attempted and null is returned.
        if (areValuesVerified()) {
            try {
                ra = selectRemoteAccess();
                if (ra != null)
                    ra = (RemoteAccess)ra.clone();
            } catch (Exception ex) {
                JSDTMessageLogger.logMessage("", ex);
            }
        }

        return ra;
    }

    /**
     * Creates a list of unopened RemoteAccess objects that can be used to connect to the
     * machine specified by this object's hostname, userId, and password.
     * @return an empty <code>ArrayList</code> or a list of <code>RemoteAccess</code> objects
     */
    public ArrayList getRemoteAccessList() {
        ArrayList remoteAccessList = new ArrayList(); // return value
        RemoteAccess protocol = null;
        Class protocolClass;
        Iterator it;

        if (areValuesVerified()) {
            try {
                it = null;

                // Local protocols are used only when the host is this machine and networkOnly is
                // false. Otherwise the network protocol list is used.
                if (com.ibm.jsdt.common.LocalHostChecker.isLocalMachine(getHostname()) && !this.isNetworkOnly()) {
                    it = getProtocolClassListLocal().iterator();
                } else {
                    it = getProtocolClassList().iterator();
                }

                while (it.hasNext()) {
                    // A class that cannot be loaded throws here. The catch below then returns only
                    // the protocols built so far.
                    protocolClass = Class.forName((String)it.next());

                    // The LocalAS400Protocol test must stay ahead of the AS400Protocol test,
                    // because "LocalAS400Protocol" also ends with "AS400Protocol" and would
                    // otherwise be built as a remote AS400Protocol.
                    if (protocolClass.getName().endsWith("LocalAS400Protocol")) {
                        protocol = new LocalAS400Protocol();
                        ((BaseProtocol)protocol).setUsername(getUserId());
                        ((BaseProtocol)protocol).setPassword(getPasswordBytes());
                    } else if (protocolClass.getName().endsWith("LocalWindowsProtocol")) {
                        protocol = new LocalWindowsProtocol(getHostname());
                        ((BaseProtocol)protocol).setUsername(getUserId());
                        ((BaseProtocol)protocol).setPassword(getPasswordBytes());
                    } else if (protocolClass.getName().endsWith("LocalUNIXProtocol")) {
                        protocol = new LocalUNIXProtocol(getHostname());
                        ((BaseProtocol)protocol).setUsername(getUserId());
                        ((BaseProtocol)protocol).setPassword(getPasswordBytes());
                    } else if (protocolClass.getName().endsWith("AS400Protocol")) {
                        // AS400Protocol takes its credentials through its constructor and gets no
                        // timeout here, unlike the generic branch.
                        protocol = new AS400Protocol(getUserId(), getPasswordBytes());
                        ((AS400Protocol)protocol).setGuiAvailable(false); // No GUI available
                    } else {
                        // Classes reaching this branch need a public no-argument constructor and
                        // must be BaseProtocol subclasses. The timeout is 120000 ms, which is 2
                        // minutes.
                        protocol = (BaseProtocol)protocolClass.newInstance(); // unopened connection
                        ((BaseProtocol)protocol).setUsername(getUserId());
                        ((BaseProtocol)protocol).setPassword(getPasswordBytes());
                        ((BaseProtocol)protocol).setTimeout(120000);
                    }

                    ((BaseProtocol)protocol).setHostname(getHostname());
                    remoteAccessList.add(protocol);
                }
            } catch (Exception ex) {
                JSDTMessageLogger.logMessage("", ex);
            }
        }

        return remoteAccessList;
    }

    /**
     * @return an <code>ArrayList</code> of <code>String</code> objects
     */
    private ArrayList getProtocolClassList() {
        return protocolClassList;

    }

    private ArrayList getProtocolClassListLocal() {
        return protocolClassListLocal;
    }

    /**
     * Attempts to connect via a series of protocols and returns the validated connection, if any.
     * @return a validated RemoteAccess connection object
     */
    private RemoteAccess selectRemoteAccess() {
        // This code stays in place unless a connection attempt yields something more specific: 0,
        // authentication, privilege or OS mismatch.
        setReturnCode(ReconnaissanceTargetModel.RXA_CONNECT_FAILURE); // Initial return code
        setValidatedRemoteAccess(null);

        attemptConnections();

        return getValidatedRemoteAccess(); // may be null, if attempts for connectivity failed.
    }

    /**
     * Lets a threaded ProtocolSelector try all protocols; on failure, derives the return code
     * from the collected exceptions.
     */
    private void attemptConnections() {
        ProtocolSelector selector = new ProtocolSelector();
        selector.setThreaded(true);

        // ProtocolSelector runs the attempts threaded and returns one protocol object, or null if
        // none connected.
        RemoteAccess ra = selector.connect(getHostname(), (RemoteAccess[])getRemoteAccessList().toArray(new RemoteAccess[getRemoteAccessList().size()]));

        if (ra != null) {
            doConnection(ra);
        } else {
            boolean foundAuth = false;
            // A null exception array becomes an empty list, so exes is never null here and the
            // check below always passes.
            List exes = selector.getExceptions() == null ? new ArrayList() : Arrays.asList(selector.getExceptions());
            if (exes != null) {

                // Authentication failures take precedence. All exceptions are scanned for one
                // before any ConnectException is checked for a privilege failure.
                for (Exception ex : (List<Exception>)exes) {
                    if (ex instanceof RemoteAccessAuthException) {
                        setReturnCode(ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE);
                        foundAuth = true;
                        break;
                    }
                }
                if (!foundAuth) {
                    for (Exception ex : (List<Exception>)exes) {

                        if (ex instanceof ConnectException) {
                            StringWriter sw = new StringWriter();
                            ex.printStackTrace(new PrintWriter(sw));
                            // A ConnectException whose stack trace text contains this code is
                            // reported as a privilege failure. Any other exception leaves the
                            // return code at RXA_CONNECT_FAILURE.
                            if (sw.toString().indexOf("CTGRI0024E") != -1) {
                                setReturnCode(ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE);
                                break;
                            }

                        }
                    }

                }

                // Every collected exception is logged, whatever return code was chosen.
                for (Exception exc : (List<Exception>)exes) {
                    JSDTMessageLogger.logMessage("", exc);
                }

            }
        }

    }

    /**
     * @param ra
     */
    private void doConnection(RemoteAccess ra) {
        try {
            // If beginSession fails with anything other than an authentication or privilege error,
            // the exception is only logged and the return code stays RXA_CONNECT_FAILURE.
            ra.beginSession(); // actually establishes connection to the target machine
            processSuccessfulConnection(ra);
        } catch (RemoteAccessAuthException raex) {
            setReturnCode(ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE);
        } catch (ConnectException ce) {
            StringWriter sw = new StringWriter();
            ce.printStackTrace(new PrintWriter(sw));
            if (sw.toString().indexOf("CTGRI0024E") != -1) {
                setReturnCode(ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE);
            } else {
                JSDTMessageLogger.logMessage("", ce);
            }
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * Interrupts and forgets all connection threads.
     */
    private void endConnectionAttempts() {

        Thread tmp = null;
        // Threads are only interrupted, not joined, and the set is cleared right after.
        for (Iterator it = getConnectionThreads().iterator(); it.hasNext();) {
            tmp = (Thread)it.next();
            tmp.interrupt();
        }
        getConnectionThreads().clear();

    }

    /**
     * Called after a remote access connection was successfully established to the
     * target machine. Determines the actual operating system (retrying once on a cloned
     * connection with this object's hostname if that fails), then checks user id,
     * operating system and privileges before accepting the connection.
     * @param ra
     */
    private synchronized void processSuccessfulConnection(RemoteAccess ra) {

        try {
            setActualOperatingSystem(ra);
        } catch (Exception ex) {

            // Retry once: close the session, clone the connection, point the clone at this
            // object's hostname and reopen it. If the retry also fails, both exceptions are logged
            // and actualOperatingSystem keeps its earlier value.
            try {
                ra.endSession();
                ra = (RemoteAccess)ra.clone();
                ra.setHostname(getHostname());

                ra.beginSession();
                setActualOperatingSystem(ra);
            } catch (Exception eex) {
                JSDTMessageLogger.logMessage("", ex);
                JSDTMessageLogger.logMessage("", eex);
            }
        }

        // Now set canonical hostname.
        try {
            setCanonicalHostname(getHostname());

            // For OS/400, a user id in the invalid list is rejected as an authentication failure
            // before the operating system or privilege checks run.
            if (getDesiredOperatingSystem().equals("OS/400") && CredentialsController.INVALID_OS400_USER_IDS.contains(getUserId())) {
                setReturnCode(ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE);
                JSDTMessageLogger.logMessage(getResourceString("Invalid_value",
                                                        new String[]{getUserId(), getResourceString("OS/400")}));
            // "Unsupported Operating System" as desired operating system skips the operating system check.
            } else if (getDesiredOperatingSystem().equals("Unsupported Operating System") || OperatingSystemIdentifier.areEquivalentSchemaNames(getDesiredOperatingSystem(), getActualOperatingSystem())) {
                // The privilege check runs only when the actual system is not Unix. There, the
                // user must have a privileged login for the connection to be accepted.
                if (!BeanUtils.isUnix(getActualOperatingSystem()) && !ra.isPrivilegedLogin(getUserId())) {
                    setReturnCode(ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE);
                } else {
                	setValidatedRemoteAccess(ra);
                    // A return code of 0 means success; getJsdtErrorMessage then builds no
                    // message.
                    setReturnCode(ReconnaissanceTargetModel.SUCCESS); // getValidatedRemoteAccess now returns non-null
                }
            } else { // Operating systems don't match
                setReturnCode(ReconnaissanceTargetModel.OS_FAILURE);
            }
        } catch (ConnectException cex) {
            StringWriter sw = new StringWriter();
            cex.printStackTrace(new PrintWriter(sw));
            if (sw.toString().indexOf("CTGRI0024E") != -1) {
                setReturnCode(ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE);
            } else {
                JSDTMessageLogger.logMessage("", cex);
            }
        } catch (Exception exx) {
            JSDTMessageLogger.logMessage("", exx);
        }

        // The session is ended on every path, including after validation. The stored validated
        // object is therefore closed, and callers must call beginSession on the copy they receive.
        ra.endSession();
        ra = null;
    }

    /**
     * @return a string indicating the target operating system object.
     * @see #setDesiredOperatingSystem(java.lang.String)
     */
    private String getDesiredOperatingSystem() {
        return desiredOperatingSystem;

    }

    /**
     *
     * @param operatingSystem
     */
    private void setDesiredOperatingSystem(String operatingSystem) {
        desiredOperatingSystem = operatingSystem;

    }

    /**
     * @return this object's current hostname
     * @see #setHostname(java.lang.String)
     */
    public String getHostname() {
        return hostname;

    }

    /**
     *
     * @param hostname
     *
     */
    private void setHostname(String hostname) {
        // The stored hostname is never one of these three localhost aliases; they are replaced by
        // the local network name.
        if (hostname.equals(LocalHostChecker.getLocalhostDisplayText()) || hostname.equals("localhost") || hostname.equals("127.0.0.1")) {
            hostname = LocalHostChecker.getNetworkName(); // Handle "localhost" situation.
        }

        this.hostname = hostname;
    }

    /**
     * Password stored as byte[] rather than String
     * @return the byte array containing the password
     */
    private byte[] getPasswordBytes() {
        return passwordBytes;

    }

    /**
     *
     * @param passwordBytes
     */
    private void setPasswordBytes(byte[] passwordBytes) {
        this.passwordBytes = passwordBytes;

    }

    /**
     * @return this objects userid
     */
    private String getUserId() {
        return userId;

    }

    /**
     * @param userId
     */
    private void setUserId(String userId) {
        this.userId = userId;

    }

    /**
     * @return true if the constructors returned normally and set fields correctly
     */
    private boolean areValuesVerified() {
        return valuesVerified;
    }

    /**
     * @param valuesVerified
     */
    private void setValuesVerified(boolean valuesVerified) {
        this.valuesVerified = valuesVerified;

    }

    /**
     * @return this object's canonical hostname
     */
    public String getCanonicalHostname() {
        return canonicalHostname;
    }

    /**
     * Stores the canonical hostname resolved for the given hostname.
     * @param canonicalHostname
     */
    private void setCanonicalHostname(String canonicalHostname) {
        // The field holds the canonicalized form of the argument, not the argument itself.
        this.canonicalHostname = BeanUtils.getCanonicalHostName(canonicalHostname);
    }

    protected HashSet getConnectionThreads() {
        // The set is created lazily on first access.
        if (connectionThreads == null) {
            connectionThreads = new HashSet();
        }

        return connectionThreads;
    }

    /**
     * Displays the error message, if a connection to the target machine could not be established.
     *
     * @see #getJsdtErrorMessage()
     */
    public void logErrorMessage() {
        if (getJsdtErrorMessage() != null) {
            getJsdtErrorMessage().setExitFlag(false);
            MessageDisplayer.displayMessage(getJsdtErrorMessage());
        }
    }

    /**
     * Builds the error message for the current return code once and caches it, together
     * with the display string. Note that for PRIVILEGE_FAILURE the message uses the userId.
     *
     * @return the error message, or null if there is none
     */
    public JSDTMessage getJsdtErrorMessage() {
        // Once a message is built it is cached and returned on later calls, even if the return
        // code changes afterwards. For a return code of 0 or an unrecognized one, nothing is
        // cached and null is returned.
        if (jsdtErrorMessage == null) {
            String logKey = null;
            String displayKey = null;
            String[] tokens = null;

            if (getReturnCode() != ReconnaissanceTargetModel.SUCCESS) {
                if (getReturnCode() == ReconnaissanceTargetModel.RXA_CONNECT_FAILURE) {
                    tokens = new String[]{getHostname()};
                    logKey = "Cannot connect to IIA";
                    displayKey = "Cannot connect to IIA Display Message";
                } else if (getReturnCode() == ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE) {
                    tokens = new String[]{getHostname()};
                    logKey = "Target login error Log Message";
                    displayKey = "Target login error";
                } else if (getReturnCode() == ReconnaissanceTargetModel.OS_FAILURE) {
                    // The OS mismatch message is built with null tokens.
                    logKey = "OsMismatch";
                    displayKey = "OsMismatch Display Message";
                } else if (getReturnCode() == ReconnaissanceTargetModel.RXA_PRIVILEGE_FAILURE) {
                    logKey = "Target admin required Log Message";
                    displayKey = "Target admin required";
                    tokens = new String[]{getUserId()};
                }

                if (logKey != null && displayKey != null) {
                    jsdtErrorMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], logKey,
                                                                      "RxaRemoteAccessSelector", 1, tokens);
                    errorString = getResourceString(displayKey, tokens);
                }
            }
        }

        return jsdtErrorMessage;
    }

    /**
     * Returns internationalized display message for corresponding log message obtained
     * from getJsdtErrorMessage(). Returns null when no error message is present.
     * @return
     */
    public String getErrorMessage() {
        String tmp = null;

        // errorString is only filled in as a side effect of getJsdtErrorMessage, so that call must
        // come first.
        if (getJsdtErrorMessage() != null) { // so we set the errorString field...
            tmp = errorString;
        }

        return tmp;
    }

    /**
     * Displays the actual operating system of the target, if it is known.
     *
     */
    public void logActualOperatingSystem() {
        JSDTMessage osMsg;
        String[] tokens;

        if (getActualOperatingSystem() != null) {
            tokens = new String[]{getHostname(), getActualOperatingSystem()};
            osMsg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "actual target os msg",
                                                   "RxaRemoteAccessSelector", 0, tokens);
            osMsg.setExitFlag(false);
            MessageDisplayer.displayMessage(osMsg);
        }
    }

    /**
     * @return int
     */
    public int getReturnCode() {
        return returnCode;

    }

    /**
     * @param returnCode
     */
    private void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Returns the validated RemoteAccess object, or null if no connection was validated.
     * @return
     */
    private RemoteAccess getValidatedRemoteAccess() {
        return validatedRemoteAccess;
    }

    /**
     *
     * @param validatedRemoteAccess
     */
    private void setValidatedRemoteAccess(RemoteAccess validatedRemoteAccess) {
        this.validatedRemoteAccess = validatedRemoteAccess;

    }

    /**
     * @return
     */
    public String getActualOperatingSystem() {
        return actualOperatingSystem;

    }

    /**
     *
     * @param ra
     * @throws ConnectException
     */
    private void setActualOperatingSystem(RemoteAccess ra) throws ConnectException {
        setActualOperatingSystem(RxaHelper.getCommonOsName(ra));

    }

    /**
     *
     * @param actualOs
     */
    private void setActualOperatingSystem(String actualOs) {
        actualOperatingSystem = actualOs;

    }

    /**
     * Validates local credentials on Windows or Linux; false on other systems.
     * @param user
     * @param password
     * @return
     */
    private boolean validateLocalCredentials(String user, String password) {
        // On any system other than Windows or Linux the result is always false.
        boolean ok = false;

        if (BeanUtils.isWindows()) {
            ok = BeanUtils.isWindowsUserValid(user, password);
        } else if (BeanUtils.isLinux()) {
            ok = BeanUtils.isLinuxUserValid(user, password);
        }

        return ok;
    }

    /**
     * Force network protocols even for localhost.
     * @return
     */
    public boolean isNetworkOnly() {
        return networkOnly;
    }

    public void setNetworkOnly(boolean networkOnly) {
        this.networkOnly = networkOnly;
    }

    /**
     * Attempts to discover a protocol allowing a connection to the target machine based on the
     * hostname, userid, and password, and opens a session on it.
     * @param hostId a <code>String</code> representing the target hostname
     * @param user a <code>String</code> representing the username
     * @param password a <code>char[]</code> representing the password
     * @return an open <code>RemoteAccess</code> object to the targeted machine
     * @throws ConnectException if the machine could not be connected
     * @throws RemoteAccessAuthException if authentication failed
     * @throws NullPointerException contains an internalized error messaged for why
     *         no connection could be acquired
     */
    public static RemoteAccess getRemoteAccess(String hostId, String user, char[] password) throws ConnectException,
                                                                                                   RemoteAccessAuthException, NullPointerException {
        // By default networkOnly is false, so local protocols are used for the local machine.
        return getRemoteAccess(hostId, user, password, false); // default is to use any applicable protocol, including local ones.
    }

    public static RemoteAccess getRemoteAccess(String hostId, String user, char[] password, boolean networkOnly) throws ConnectException,
                                                                                                   RemoteAccessAuthException, NullPointerException {
        // With this desired operating system, processSuccessfulConnection skips the operating
        // system match, but the privilege check still applies.
        RxaRemoteAccessSelector ras = new RxaRemoteAccessSelector(hostId, user, password, "Unsupported Operating System"); // The "Unsupported Operating System" is a magic label.
        ras.setNetworkOnly(networkOnly);
        RemoteAccess remoteAccess = ras.getRemoteAccess();

        try {
            // When no connection was validated, remoteAccess is null and this call throws
            // NullPointerException. It is caught below and rethrown with the localized error text,
            // with the original exception as its cause.
            remoteAccess.beginSession();
        } catch (ConnectException ce) {
            // The message comes from the return code left by the connection attempt. It can be
            // null if no error message applies.
            ConnectException e = new ConnectException(ras.getErrorMessage());
            e.initCause(ce);
            throw e;
        } catch (RemoteAccessAuthException rae) {
            RemoteAccessAuthException e = new RemoteAccessAuthException(ras.getErrorMessage());
            e.initCause(rae);
            throw e;
        } catch (NullPointerException npe) {
            NullPointerException e = new NullPointerException(ras.getErrorMessage());
            e.initCause(npe);
            throw e;
        }

        return remoteAccess;
    }

}
