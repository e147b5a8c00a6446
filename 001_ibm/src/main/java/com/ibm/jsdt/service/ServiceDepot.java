package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;
import java.util.LinkedList;

/**
 * The <code>ServiceDepot</code> houses common service related constants, accessor methods, and variables
 * that are of use to all service-related operations.<p>
 * @see ServiceInfo ServiceInfo
 */
public abstract class ServiceDepot {
    /** The name of the operating system as reported by the JVM */
    public static final String OS_NAME = System.getProperty("os.name");

    /**
     * SERVICE_FAILURE is shared by WIN_API_CREATE_SERVICE_FAILED, UNIX_FAIL and
     * SERVICE_UNINSTALL_FAILED, so a -20 result cannot tell which of those failures happened.
     */
    public static final int SERVICE_SUCCESS = 1;
    /**
     * Codes are compared by value, so any new code must avoid the values already used here, unless
     * it is meant as an alias like the ones that reuse -20.
     */
    public static final int SERVICE_FAILURE = -20;

    //Common codes
    public static final int WIN_API_SUCCESS = 1;
    public static final int WIN_API_NO_ADMIN_AUTHORITY = -32;
    public static final int WIN_API_SCM_CONNECT_FAILED = -33;

    /**
     * Alias of SERVICE_FAILURE, so it is equal to UNIX_FAIL and SERVICE_UNINSTALL_FAILED.
     */
    public static final int WIN_API_CREATE_SERVICE_FAILED = SERVICE_FAILURE; // -20
    public static final int WIN_API_SERVICE_EXISTS = -21;
    public static final int WIN_API_CHANGE_SERVICE_FAILED = -17;
    /**
     * Codes -51 through -71 run in sequence across this block and the removal block below; the
     * next free value is -72.
     */
    public static final int UNRECOGNIZED_PLATFORM = -51;
    public static final int INVALID_HOME_DIRECTORY = -52;
    public static final int START_SERVICE_FAILED = -53;
    public static final int WIN98_SERVICE_REGISTER_FAILED = -54;
    public static final int INF_FILE_WRITE_FAILED = -55;
    public static final int INVALID_USER_FOR_SERVICE = -56;
    public static final int NULL_WINDOWS_USERID = -57;
    public static final int NULL_RUNLEVEL = -58;
    public static final int USER_LACKS_ADMIN_AUTHORITY = -59;
    public static final int ADMIN_USER_CREATION_FAILED = -60;
    public static final int INVALID_RUN_LEVEL_SET = -61;
    public static final int RC_FILE_NOT_FOUND = -62;
    public static final int CANNOT_INSTALL_SCRIPT = -63;
    public static final int GET_CURRENT_RUNLEVEL_FAILED = -64;
    public static final int NO_SERVICE_START_FOR_LEVEL = -65;
    public static final int LINK_CREATION_FAILED = -66;

    // UNIX success/failure codes
    public static final int UNIX_SUCCESS = 1;
    public static final int UNIX_FAIL = SERVICE_FAILURE; // -20

    /**
     * Status objects built without an explicit code get this value.
     */
    public static final int GENERIC_SERVICE_INSTALL_ERROR = -99;

    //Error codes for service removal
    public static final int SERVICE_UNINSTALL_FAILED = SERVICE_FAILURE;
    /**
     * Removal codes continue the install sequence at -67 so no two codes share a value.
     */
    public static final int SERVICES_KEY_REMOVAL_FAILED = -67;
    public static final int STOP_SERVICE_FAILED = -68;
    public static final int CANNOT_FIND_SERVICE_HOME =-69;
    public static final int SYMLINK_REMOVAL_ERROR = -70;
    public static final int SCRIPT_REMOVAL_ERROR = -71;

    // Registry root key constant for Windows system calls
    protected static final int HKEY_LOCAL_MACHINE = 1;

    // Registry key listing the services run at Windows startup
    protected static final String RUN_SERVICES_KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\RunServices";

    /** These rights are given to any user who is to have service logon capabilities on Windows NT+ machines */
    protected static final String[] SERVICE_USER_RIGHTS = new String[] {
        "SeServiceLogonRight", "SeTcbPrivilege", "SeCreateTokenPrivilege",
        "SeIncreaseQuotaPrivilege", "SeAssignPrimaryTokenPrivilege", "SeShutdownPrivilege"
    };

    //centralized registry keys for IIA...
    /** The registry key of the current IIA installation */
    protected static final String IIA_REGISTRY_KEY = "SOFTWARE\\IBM\\IIA\\CurrentVersion";
    protected static final String WINDOWS_JAVAW_KEY = "SOFTWARE\\IBM\\IIAJRE\\CurrentVersion";

    // Common service constants
    protected static final String IIA_SERVICE_ID = "IIAService";

    /** The name of the script that stops the IIA service */
    protected static final String IIA_STOP_COMMAND = "IRU_iia_stop-agent.bat";

    /** The common name of the script used to start a service on all UNIX platforms */
    protected static final String START_SERVICE_SCRIPT = "startService";

    /** The common name of the script used to stop a service on all UNIX platforms */
    protected static final String STOP_SERVICE_SCRIPT = "stopService";

    /** The default services script directory */
    protected static final String UNIX_LONG_SCRIPT_DIRECTORY = "/etc/rc.d/init.d";

    /** The default directory for links that point to scripts designed to control a service */
    protected static final String RC_D_DIRECTORY = "/etc/rc.d";

    /** The system configuration directory */
    protected static final String SYS_CONFIG_DIR = "/etc/sysconfig";

    /** The default directory for links that point to scripts designed to control a service */
    protected static final String SOLARIS_RC_D_DIRECTORY = "/etc";

    /** The default directory for links that point to scripts designed to control a service */
    protected static final String HPUX_RC_D_DIRECTORY = "/sbin";

    /** The common prefix for all of the links needed to start a service that point to a particular script */
    protected static final String START_PREFIX = "S99";

    /** The common prefix for all of the links needed to stop a service that point to a particular script */
    protected static final String KILL_PREFIX = "K99";

    /**
     * The leading space lets this be appended straight to a script path, e.g.
     * "/etc/rc.d/init.d/DJT_iiaserviced" + START gives "/etc/rc.d/init.d/DJT_iiaserviced start".
     */
    protected static final String START = " start"; ///< word 'start' for use with a service startup script

    /**
     * Leading space for the same reason as START.
     */
    protected static final String STOP = " stop"; ///< word 'stop' for use with a service startup script

    // UNIX-specific service constants
    /** The command needed to determine the current run level for AIX */
    protected static final String AIX_RUNLEVEL_COMMAND = "who -r";

    /** The command needed to determine what runlevels a run of the OS is currently in for Linux */
    protected static final String LINUX_RUNLEVEL_COMMAND = "runlevel";

    /** Fully qualified form of the Linux runlevel command */
    protected static final String LINUX_SBIN_RUNLEVEL_COMMAND = "/sbin/runlevel";

    /** The command needed to determine what runlevels a run of the OS is currently in for Solaris */
    protected static final String SOLARIS_RUNLEVEL_COMMAND = "who -r";

    /** The command needed to determine what runlevels a run of the OS is currently in for HP-UX */
    protected static final String HPUX_RUNLEVEL_COMMAND = "who -r";

    // other IIA-specific service file constants
    /** The name of the IIA Windows service executable */
    protected static final String IIA_WINNT_CPP_EXE = "DJT_IIANTService.exe";

    /** The generic name of IIA UNIX service scripts that are copied to RC directories to control agent activity */
    protected static final String IIA_SERVICE_SCRIPT = "DJT_iiaserviced";

    /** The paths of the Java launcher within the IIA JRE, per platform */
    protected static final String IIA_AIX_JAVAW_PATH = "IIAJRE/jre/bin/javaw";
    /**
     * The AIX path has an extra jre segment; the Solaris and HP-UX paths name java rather than
     * javaw.
     */
    protected static final String IIA_LINUX_JAVAW_PATH = "IIAJRE/bin/javaw";
    protected static final String IIA_SOLARIS_JAVAW_PATH = "IIAJRE/bin/java";
    protected static final String IIA_HPUX_JAVAW_PATH = "IIAJRE/bin/java";

    /** The names of the scripts that start and stop the agent on UNIX */
    protected static final String UNIX_START_SCRIPT = "IRU_iia_start-agent";
    protected static final String UNIX_STOP_SCRIPT = "IRU_iia_stop-agent";

    // OS/400 specific service constants
    /** The agent home directory on OS/400 */
    protected static final String OS400_AGENT_HOME = "/QIBM/ProdData/IIA/";
    /**
     * The same script names as UNIX_START_SCRIPT and UNIX_STOP_SCRIPT; they are kept separate so
     * either can change on its own.
     */
    protected static final String OS400_START_SCRIPT = "IRU_iia_start-agent";
    protected static final String OS400_STOP_SCRIPT = "IRU_iia_stop-agent";
    protected static final String OS400_TASKINVOCATION_SCRIPT = "IIA_TaskInvocation";
    protected static final String OS400_UNINSTALL_SCRIPT = "IRU_iia_uninstall-agent";
    protected static final String OS400_JOB_NAME = "QIIASRV";

    /**
     * Static, so it is shared by every installer and maker in the JVM and never reset. It starts
     * as failure, so a run that never sets it reports failure, and a later run sees the last value
     * written.
     */
    private static int resultCode = SERVICE_FAILURE;

    /**
     * Static FIFO shared by all instances: addLast on enqueue, removeFirst on read.
     */
    private static LinkedList statusObjectQ = new LinkedList();

    /**
     * Cached by getServiceScriptDirectory for this instance only.
     */
    private String unixScriptDirectory;

    private String operatingSysName;

    private ServiceInfo serviceInfo;


    /**
     * Adds a status message object to the shared status queue.
     * @param statusObject A newly-created status message to be added to the queue
     */
    protected static void addStatusObject(ServiceInstallerStatusObject statusObject) {
        getStatusQueue().addLast(statusObject);
    }


    /**
     * Determines if there are status objects in the queue
     * @return True if there are messages waiting, false if not
     */
    public static boolean hasNextStatusObject() {
        return(!getStatusQueue().isEmpty());
    }


    /**
     * Removes and returns the oldest status message object in the queue
     * @return The next status object, or null if the queue is empty
     */
    public static ServiceInstallerStatusObject getNextStatusObject() {
        ServiceInstallerStatusObject nextStatusObject = null;
        // An empty queue yields null rather than the NoSuchElementException that removeFirst would
        // throw.
        if  (hasNextStatusObject()) {
            nextStatusObject = (ServiceInstallerStatusObject)getStatusQueue().removeFirst();
        }
        return(nextStatusObject);
    }


    /**
     * Sets the result of the installation.  Used by the Install objects to signal the result
     * of their operations to the launching operation
     * @param statusCode The completion code (e.g., status) of a service install/uninstall operation
     */
    protected static void setResultCode(int statusCode) {
        // The last writer wins; nothing combines codes from several operations.
        ServiceDepot.resultCode = statusCode;
    }


    /**
     * Exposes <code>resultCode</code> to calling classes outside of this one
     * @return The latest result code
     */
    public static int getResultCode(){
        return(resultCode);
    }


    /**
     * Gets the local status message queue
     * @return a list of messages waiting to be sent
     */
    protected static LinkedList getStatusQueue() {
        return(statusObjectQ);
    }


    /**
     * Returns the service script directory: the platform's default script directory, or its nearest
     * existing parent directory if the default does not exist.
     * @return The directory associated with the script used to control agent activity
     */
    protected String getServiceScriptDirectory() {
        // Worked out once per instance; later changes on disk are not seen.
        if (unixScriptDirectory == null) {
            File serviceFile = BeanUtils.isHPUX() ? new File(HPUX_RC_D_DIRECTORY) : new File(UNIX_LONG_SCRIPT_DIRECTORY);
            // Falls back to the nearest existing ancestor. If /etc/rc.d/init.d is missing but
            // /etc/rc.d exists, the result is /etc/rc.d.
            while (!serviceFile.exists()) {
                serviceFile = new File(serviceFile.getParent());
            }
            // The trailing slash is stripped so callers can append "/" plus a file name.
            unixScriptDirectory = BeanUtils.ensureNoTrailingSlash(serviceFile.getAbsolutePath());
        }
        return(unixScriptDirectory);
    }


    /**
     * Gets the parent directory for access to the required /rc.d directory.
     * @return If successful, one of: /etc/rc.d, /etc, /sbin; empty String otherwise
     */
    protected String getRCParentDirectory() {
        // Stays empty on an unrecognised platform, and an UNRECOGNIZED_PLATFORM status is queued,
        // so callers must check for the empty string.
        String rcParentDirectory = "";
        // AIX and Linux share the same rc.d parent.
        if (BeanUtils.isAix() || BeanUtils.isLinux()) {
            rcParentDirectory = RC_D_DIRECTORY;
        } else if (BeanUtils.isSunOs()) {
            rcParentDirectory = SOLARIS_RC_D_DIRECTORY;
        } else if (BeanUtils.isHPUX()) {
            rcParentDirectory = HPUX_RC_D_DIRECTORY;
        } else {
            addStatusObject(new ServiceInstallerStatusObject(ServiceDepot.UNRECOGNIZED_PLATFORM));
        }
        return(rcParentDirectory);
    }


    /**
     * Gets currently configured <code>ServiceInfo</code> object for installation/removal
     * @return The latest/current <code>ServiceInfo</code> object in play
     */
    public ServiceInfo getServiceInfo() {
        return(serviceInfo);
    }


    /**
     * Sets the configuration for basic service automation
     * @param serviceInfo The accumulated configuration values for the service
     */
    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }


    /**
     * Returns the name of the operating system on which the agent is currently running
     * @return The String object representation of the current Operating System
     */
    protected String getOperatingSystemName() {
        // Cached per instance after the first call.
        if (operatingSysName == null) {
            // Windows gets its specific version name; other systems get their schema name
            if (BeanUtils.isWindows()) {
                operatingSysName = BeanUtils.getWindowsName();
            } else {
                operatingSysName  = BeanUtils.getOperatingSystemSchemaName();
            }
       }
        return(operatingSysName);
    }

    /**
     * Tells whether a port is listed in the system's services file (/etc/services, or
     * drivers\etc\services under the Windows system directory).
     * @param port the port to look for
     * @return true if some service entry uses the port
     */
    public static boolean isPortRegistered(int port) {
        File services = BeanUtils.isWindows() ? new File(System.getenv("SystemRoot"), "system32\\drivers\\etc\\services")
                : new File("/etc/services");
        try {
            for (String line : java.nio.file.Files.readAllLines(services.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1)) {
                String[] fields = line.replaceFirst("#.*", "").trim().split("\\s+");
                if (fields.length > 1 && fields[1].startsWith(port + "/")) {
                    return true;
                }
            }
        } catch (java.io.IOException e) {
            // no services file: nothing is registered
        }
        return false;
    }
}
