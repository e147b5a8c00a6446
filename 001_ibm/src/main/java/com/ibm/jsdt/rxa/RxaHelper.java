package com.ibm.jsdt.rxa;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.main.HostnameCacheMap;
import com.ibm.jsdt.main.MainManager;
import com.ibm.tivoli.remoteaccess.AS400Protocol;
import com.ibm.tivoli.remoteaccess.OSInfo;
import com.ibm.tivoli.remoteaccess.OSResourceType;
import com.ibm.tivoli.remoteaccess.ProcessorArchEnum;
import com.ibm.tivoli.remoteaccess.ProgramOutput;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import com.ibm.tivoli.remoteaccess.WindowsProtocol;

import java.io.File;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class is used to handle reading and storing host properties to the DJT_IIA.properties file.
 */
public class RxaHelper {

    private static final String copyright = "(C) Copyright Acme Software 2007, 2009.";

    /**
     * $Default is the name of the default host
     */
    public static final String DEFAULT_HOST = "$Default";

    /**
     * File name of public rsa key file
     */
    public static final String IIA_PUBLIC_KEY_FILE = "iru_iia_public";

    /**
     * File name of the private rsa key file
     */
    public static final String IIA_PRIVATE_KEY_FILE = "iru_iia_private";

    /**
     * Property key for the skipConnectionCheck
     */
    public static final String SKIP_CONNECTION_CHECK_KEY = "skipConnectionCheck";

    //DJT_IIA.properties file
    private static File iiaPropertiesFile;

    //initial host property map
    private static HashMap initialHostPropertyMap;

    /**
     * Built lazily inside the synchronized getCommonOsName, so it is created only once.
     */
    private static HashMap<OSResourceType, String> osMap;

    private static String targetsDirectoryPath;

    private static RxaHelper instance;

    /**
     * @return the shared instance (the settings themselves are held in the DJT_IIA.properties file)
     */
    public static synchronized RxaHelper getInstance() {
        if (instance == null) {
            instance = new RxaHelper();
        }
        return instance;
    }

    /**
     * Returns true if agents pushed onto targets are removed once they are no longer needed, that is unless the
     * remote files are to be left on the targets (remoteLeaveFiles).
     *
     * @return true if agents are removed
     */
    public boolean shouldRemoveAgents() {
        return !Boolean.parseBoolean(getIiaProperty("remoteLeaveFiles"));
    }

    /**
     * Returns true if host names are to be resolved through the global DNS, unless the useGlobalDns setting says
     * false.
     *
     * @return true if the global DNS is used
     */
    public boolean shouldUseGlobalDns() {
        return !"false".equalsIgnoreCase(getIiaProperty("useGlobalDns"));
    }

    static {

        //call getIiaPropertiesFile to create the DJT_IIA.properties.  Just to be sure it exists, we call it here
        getIiaPropertiesFile();

        // Runs once, the first time the class is used. Only a staging server seeds localhost,
        // $Default, remoteLeaveFiles and the skip-connection keys. remoteLeaveFiles is reset to
        // false on every class load.
        if (BeanUtils.isStagingServer()) {

            //if the host ids doesn't contain the localhost
            if (!getHostIdArrayList().contains(LocalHostChecker.getLocalhostDisplayText())) {

                //add localhost and the default host to the hosts list
                ArrayList inits = new ArrayList(Arrays.asList(new String[] { LocalHostChecker.getLocalhostDisplayText(),
                        DEFAULT_HOST }));

                //write out (initialize) properties for both of these hosts
                writeInitialHostProperties(inits);
            }

            //make sure to store off an entry for remoteLeaveFiles (this indicates whether or not to remove remote files
            //from a remote host during localexecution).
            setIiaProperty("remoteLeaveFiles", "false");

            //init skip connectivity checking
            initSkipConnectivityChecking();
        }
    }

    /* writeInitialHostProperties */
    /**
     * Write the initial host properties for a host
     * 
     * @param host the host
     * @param lookup true to do a lookup of host
     */
    public static void writeInitialHostProperties(final String host, boolean lookup) {
        // Without a lookup the host gets the built-in defaults right away. With one, the work runs
        // on a new thread, so this method returns before anything is stored.
        if (!lookup) {
            //if we don't need to do a look up, then write out the intial host properties
            ArrayList tmpList = new ArrayList();
            tmpList.add(host);
            writeInitialHostProperties(tmpList);
        } else {
            //since we need to do a lookup, create a thread to do it
            Thread propper = new Thread() {

                @Override
                public void run() {
                    //create/init attribs
                    String hostname = "";
                    String alias = "";
                    //array to hold tmp list
                    ArrayList<String> tmpList = null;
                    //get aliases
                    tmpList = new ArrayList<String>(getHostnameCacheMap().getAliases(host, true));
                    //remove the host we seek properties for, since we just want the alias ids
                    tmpList.remove(host);
                    //if the list is not empty with an actual alias
                    alias = (tmpList.isEmpty()) ? null : tmpList.get(0);
                    //get the properties once the lookup is done, so what was stored meanwhile is kept
                    Properties tmpProperties = getIiaProperties();
                    //add host id
                    RxaHelper.addHostId(host, tmpProperties);

                    //if no alias
                    if (alias == null)
                        //add the initial host props
                        tmpProperties.putAll(getInitialHostProperties(host));
                    else
                        //else, add that alias property set as the intial property set for the host
                        tmpProperties.putAll(getInitialAliasProperties(host, alias));
                    //now store off the properties we just put together
                    storeIiaProperties(tmpProperties);
                }
            };

            // The thread is not joined. Callers that read the file right after this call may not
            // see the new host yet.
            propper.start();
        }
    }

    /* writeInitialHostProperties */
    /**
     * Write the initial host properties for each of the host passed
     * 
     * @param hosts Collection of hostnames
     */
    public static void writeInitialHostProperties(Collection hosts) {
        // The file is read once, updated for every host, and written once at the end. An empty
        // collection still rewrites the file unchanged.
        Properties tmpProperties = getIiaProperties();
        String hostname = "";
        for (Iterator it = hosts.iterator(); it.hasNext();) {
            hostname = (String) it.next();
            //add host id to props
            RxaHelper.addHostId(hostname, tmpProperties);
            // putAll overwrites any values already stored for this host, so passing an existing
            // host resets it to the defaults.
            tmpProperties.putAll(getInitialHostProperties(hostname));
        }

        //write the initial properties back out
        storeIiaProperties(tmpProperties);
    }

    /* getInitialAliasProperties */
    /**
     * Get the initial alias properties for the newHost based on it's alias
     * 
     * @param newHost the newHost
     * @param alias the alias of newHost
     * @return Properties The new host properties set for an aliased host
     */
    public static Properties getInitialAliasProperties(String newHost, String alias) {
        //get the properties
        Properties tmpProperties = getIiaProperties();
        //init new host props
        Properties newHostProps = new Properties();
        //new prop attribute
        String newPropValue = "";
        //get the initial properties for new host
        Map<String, String> initialProperties = getInitialHostPropertyMap();

        for (Iterator<String> it = initialProperties.keySet().iterator(); it.hasNext();) {
            //get the prop
            String prop = it.next();
            //get the host alias properties first
            newPropValue = tmpProperties.getProperty(alias + "." + prop);

            //if we didn't get a value, get the $Default host property
            if (!prop.equals("setupFilesLocation") && !prop.equals("enableSystemSpecificSetupLocation") && (newPropValue == null))
                newPropValue = tmpProperties.getProperty(DEFAULT_HOST + "." + prop);

            //if no new prop value, get the val from initial props map
            newPropValue = (newPropValue == null) ? initialProperties.get(prop) : newPropValue;

            //set this prop with the value to the newHostProps
            newHostProps.setProperty(newHost + "." + prop, newPropValue);
        }

        // Holds exactly one "newHost.key" entry per key of the initial property map, and nothing
        // else.
        return newHostProps;
    }

    /* syncHostProperties */
    /**
     * Verify that all hosts have an initial set of properties.
     * 
     * @param hosts the list of hosts
     */
    public static void syncHostProperties(Collection hosts) {
        //get a list of host id's
        hosts.removeAll(getHostIdArrayList());

        //write out initial host properties
        writeInitialHostProperties(hosts);
    }

    /* getInitialHostProperties */
    /**
     * Get the initial host properties for the specified host
     * 
     * @param host the host
     * @return the default host properties.
     */
    private static Properties getInitialHostProperties(String host) {
        // Keys are the host name plus "." plus the property name. For example, host "h1" gives
        // "h1.leaveFiles=false" and "h1.communicationPort=0".
        Properties tmpProperties = new Properties();
        //iterator and map entry
        Iterator it;
        Map.Entry me = null;
        String key = null;

        //get initial host property map entries
        for (it = getInitialHostPropertyMap().entrySet().iterator(); it.hasNext();) {
            //get the entry
            me = (Map.Entry) it.next();
            //build the key
            key = host + "." + (String) me.getKey();

            //if this key not already in tmp props
            if (!tmpProperties.containsKey(key))
                //add it to props
                tmpProperties.setProperty(key, (String) me.getValue());
        }

        //return the default properties
        return tmpProperties;
    }

    /* getTargetsDirectoryPath */
    /**
     * Get the path of the targets directory, creating the directory if needed
     * 
     * @return the targets Directory path
     */
    public static String getTargetsDirectoryPath() {
        // Cached after the first call. The mkdirs result is not checked, and the path always ends
        // with a slash.
        if (targetsDirectoryPath == null) {
            File dir = new File(BeanUtils.getJsdtRootDirectory(), "targets");
            dir.mkdirs();
            targetsDirectoryPath = BeanUtils.ensureTrailingSlash(BeanUtils.getShortNamePath(dir.toString()));
        }
        return targetsDirectoryPath;
    }

    /* getIiaPropertiesFile */
    /**
     * Get the properties file
     * 
     * @return the properties file
     */
    protected static File getIiaPropertiesFile() {
        // The File is cached after the first call, even if creating it failed. An installation
        // agent keeps the file in the root directory, and every other role keeps it in the targets
        // directory.
        if (iiaPropertiesFile == null) {
            //if on an installation agent, the properties file is the DJT_IIA.properties file in the
            //JsdtRootDirectory 
            if (BeanUtils.isInstallationAgent())
                iiaPropertiesFile = new File(BeanUtils.getJsdtRootDirectory(), "DJT_IIA.properties");
            else
                iiaPropertiesFile = new File(getTargetsDirectoryPath(), "DJT_IIA.properties");
            // createNewFile does nothing if the file exists. A failure is only logged, and later
            // reads and writes use the same path.
            try {
                //to make sure the file exists
                iiaPropertiesFile.createNewFile();
            } catch (Exception ex) {
                JSDTMessageLogger.logMessage("", ex);
            }
        }

        return iiaPropertiesFile;
    }

    /* getIiaProperties */
    /**
     * Load the properties from the DJT_IIA.properties file
     * 
     * @return the properties requested
     */
    public static Properties getIiaProperties() {
        // Every call rereads the file, so each getter or setter here costs a full file read.
        return BeanUtils.loadProperties(getIiaPropertiesFile().toString());
    }

    /* storeIiaProperties */
    /**
     * Update the DJT_IIA.properties file with the specified properties.
     * 
     * @param iiaProperties the properties to write out to file
     */
    public static void storeIiaProperties(Properties iiaProperties) {
        // Callers pass the whole property set they read, changed as needed.
        BeanUtils.storeProperties(getIiaPropertiesFile().toString(), iiaProperties);
    }

    /* setIiaProperty */
    /**
     * Set a property to the DJT_IIA.properties file.
     * 
     * @param key the property key
     * @param value the property Value
     */
    public static void setIiaProperty(String key, String value) {
        //get the properties
        Properties tmpProps = getIiaProperties();
        //set the new prop
        tmpProps.setProperty(key, value);
        //store it back out
        storeIiaProperties(tmpProps);
    }

    /* getIiaProperty */
    /**
     * Get a property from the iia properties file
     * 
     * @param key the property key
     * @return the value of the property
     */
    public static String getIiaProperty(String key) {
        // Returns null when the key is absent.
        return getIiaProperties().getProperty(key);
    }

    /* reInitializeTraceEnablement */
    /**
     * Forcefully reset all trace properties to false
     */
    public static void reInitializeTraceEnablement() {
        //if on a staging server
        if (BeanUtils.isStagingServer()) {
            boolean updated = false;
            //get iia properties
            Properties tmpProperties = getIiaProperties();
            //iterator and map entry
            Iterator it;
            Map.Entry me = null;
            String key = null;

            //iterate through all entries
            for (it = tmpProperties.entrySet().iterator(); it.hasNext();) {
                //get the entry key
                me = (Map.Entry) it.next();
                key = (String) me.getKey();
                //if we have a solution deployer or support framework trace enable property
                if ((key.indexOf(".enableSolutionDeployerTrace") != -1) || (key.indexOf(".enableSupportFrameworkTrace") != -1)) {

                    //set the property to false explicitly
                    tmpProperties.setProperty(key, "false");
                    // Set whenever a matching key exists, even if it was already false, so the
                    // file is rewritten in that case too.
                    updated = true;
                }
            }

            //if we need to update
            if (updated) {
                //update the props
                storeIiaProperties(tmpProperties);
            }
        }
    }

    /* getInitialHostPropertyMap */
    /**
     * Get a map of the initial host property entries
     * 
     * @return a map of initial host property entries
     */
    public static HashMap<String, String> getInitialHostPropertyMap() {

        // Built once and shared. The returned map is the cached instance itself, so a caller that
        // changes it changes the defaults for every later host.
        if (initialHostPropertyMap == null) {
            initialHostPropertyMap = new HashMap<String, String>();

            //leaveFiles
            initialHostPropertyMap.put("leaveFiles", "false");

            //communicationPort -- the key used to get/set the communication port on the remote host from the client (the port we communicate on with this host)
            initialHostPropertyMap.put("communicationPort", String.valueOf(0));

            //rmiPreferredPort -- the preferred rmi port used from the client to the remote host
            initialHostPropertyMap.put("rmiPreferredPort", String.valueOf(0));

            //solution deployer trace enabled
            initialHostPropertyMap.put("enableSolutionDeployerTrace", "false");

            //support framework trace enabled
            initialHostPropertyMap.put("enableSupportFrameworkTrace", "false");

            //solution deployer trace file...this is the trace file name on the host
            initialHostPropertyMap.put("solutionDeployerTraceFile", "IRU_DebugTrace.log");

            //support framework trace file....this is the trace file anme on the host
            initialHostPropertyMap.put("supportFrameworkTraceFile", "IRU_SupportTrace.log");

            //max solution deployer trace file size
            initialHostPropertyMap.put("maxSolutionDeployerTraceFileSize", String.valueOf(20));

            //max support framework trace file size
            initialHostPropertyMap.put("maxSupportFrameworkTraceFileSize", String.valueOf(20));

            //solution deployer trace level
            initialHostPropertyMap.put("solutionDeployerTraceLevel", TraceLogger.DEFAULT_TRACELEVEL);

            //support framework trace level
            initialHostPropertyMap.put("supportFrameworkTraceLevel", TraceLogger.DEFAULT_TRACELEVEL);

            //restart targets with old agent
            initialHostPropertyMap.put("restartOldAgent", "false");

            //enable system specific setup location
            initialHostPropertyMap.put("enableSystemSpecificSetupLocation", "true");

            //skip connection check
            initialHostPropertyMap.put(SKIP_CONNECTION_CHECK_KEY, "false");
        }

        return initialHostPropertyMap;
    }

    /* getCommonOsName */
    /**
     * This method determines the actual common OS name from the RemoteAccess OS resource
     * 
     * @return OS common name (Linux, AIX, windows, etc)
     * @throws ConnectException
     */
    public static synchronized String getCommonOsName(RemoteAccess ra) throws ConnectException {

        // Called before anything else, so a connection failure throws before the map or any name
        // is chosen.
        OSInfo osInfo = ra.getOS();
        String osName;

        // Initialize osMap if not already initialized.
        if (osMap == null) {
            osMap = new HashMap<OSResourceType, String>();
            osMap.put(OSResourceType.MicrosoftWindows, "Windows");
            osMap.put(OSResourceType.MicrosoftWindowsNT, "Windows");
            osMap.put(OSResourceType.MicrosoftWindows2000, "Windows");
            osMap.put(OSResourceType.MicrosoftWindowsXP, "Windows");
            osMap.put(OSResourceType.MicrosoftWindows2003, "Windows");
            osMap.put(OSResourceType.MicrosoftWindowsVista, "Windows");
            osMap.put(OSResourceType.MicrosoftWindows2008, "Windows");
            osMap.put(OSResourceType.IBMAIX, "AIX");
            osMap.put(OSResourceType.RedHatLinux, "Linux");
            osMap.put(OSResourceType.SUSELinux, "Linux");
            osMap.put(OSResourceType.OtherLinux, "Linux");
            osMap.put(OSResourceType.OS400, "OS/400");
            osMap.put(OSResourceType.SunSolaris, "sunos_x86_32");
            osMap.put(OSResourceType.HPUX, "hpux_risc");
        }

        // The Solaris and HP-UX values are starting points only. They are refined below by
        // processor and word size.
        osName = osMap.get(osInfo.getOSResourceType());

        // If OS name is not known.
        if (osName == null) {
            // Determine if Windows/IRXA based on object type.
            if (ra instanceof WindowsProtocol) {
                osName = "Windows";
            } else if (ra instanceof AS400Protocol) {
                osName = "OS/400";
            } else {
                // Unknown types on other protocols leave osName null, and null is what gets
                // returned.
                JSDTMessageLogger.logMessage(new Base().getResourceString("logMessage79", new String[] { osInfo.getOSResourceType().toString() }));
            }
        }

        // Check for specific linux types.
        if ("Linux".equals(osName)) {
            //if on Power
            if (ra.getProcessorFamily().toString().equals(ProcessorArchEnum.powerpc.toString())) {
                osName = "LinuxOnPOWER";
            } else if (isZ_System(ra)) {
                //if z linux
                if (osInfo.is64Bit()) {
                    osName = "z_linux_64";
                } else {
                    osName = "z_linux_32";
                }
            } else {
                //assume linux on x86 
                try {
                    //uname -m will return i686 if it's 32 bit and x86_64 if it's 64 bit
                    ProgramOutput output = ra.run("uname -m");
                    //if it's 64 bit
                    if ("x86_64".equals(output.getStdout().trim())) {
                        osName = "Linux_x86_64";
                    }//else if it's 32 bit
                    else if ("i686".equals(output.getStdout().trim())) {
                        osName = "Linux_x86_32";
                    }
                } catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e);
                }
            }
        } else if ("sunos_x86_32".equals(osName)) {
            // The name is rebuilt from processor and word size. For example, SPARC with 64-bit
            // gives "sunos_sparc_64", and 32-bit x86 gives "sunos_x86_32".
            boolean isSparc = ra.getProcessorFamily().equals(ProcessorArchEnum.sparc);
            if (osInfo.is64Bit()) {
                osName = isSparc ? "sunos_sparc_64" : "sunos_x86_64";
            } else {
                osName = isSparc ? "sunos_sparc_32" : "sunos_x86_32";
            }
        } else if ("hpux_risc".equals(osName)) {
            //if on Itanium
            if (ra.getProcessorFamily().toString().equals(ProcessorArchEnum.itanium.toString())) {
                // Any HP-UX processor other than Itanium keeps "hpux_risc".
                osName = "hpux_itanium";
            }
        }

        return osName;
    }

    /* addHostId */
    /**
     * Add an entry to the hostId list in the properties file
     * 
     * @param hostId the host ID to add
     */
    protected static void addHostId(String hostId, Properties props) {

        // Adding an id that is already listed changes nothing. New ids are appended, so "a,b" plus
        // "c" gives "a,b,c".
        if (!getHostIdsFromProperties(props).contains(hostId)) {
            String hostList = props.getProperty("hostIds");
            if (hostList == null) {
                hostList = hostId;
            } else {
                hostList = hostList + "," + hostId;
            }
            props.setProperty("hostIds", hostList);
        }
    }

    /* getHostIdsFromProperties */
    /**
     * This method gets a HashSet of the current hosts registered in the property file
     * 
     * @return hashset of hosts
     */
    private static HashSet getHostIdsFromProperties(Properties props) {
        HashSet tmpSet = new HashSet();
        try {
            // With no hostIds property the tokenizer throws on null, and the catch turns that into
            // an empty set. Empty tokens are skipped, so "a,,b" yields {a, b}.
            StringTokenizer st = new StringTokenizer(props.getProperty("hostIds"), ",");
            while (st.hasMoreTokens()) {
                tmpSet.add(st.nextToken());
            }
        } catch (Exception ex) {
            //do nothing 
        }
        return tmpSet;
    }

    /* getHostIdArrayList */
    /**
     * Get the host IDs currently specified in the iia properties file and place in an array list
     * 
     * @return ArrayList of host IDs
     */
    public static ArrayList<String> getHostIdArrayList() {
        // Built from a HashSet, so the order does not follow the file.
        return new ArrayList<String>(getHostIdsFromProperties(getIiaProperties()));
    }

    private static HostnameCacheMap getHostnameCacheMap() {
        // Requires the MainManager and its configuration manager to be set up. It is only reached
        // from the lookup thread.
        return MainManager.getMainManager().getConfigurationManager().getHostnameCacheMap();
    }

    /**
     * Only fills in missing keys, with false. Hosts that already have a value keep it.
     */
    private static void initSkipConnectivityChecking() {
        //list of host ids without a skip connection check key
        Set<String> unInits = new HashSet<String>();
        //keys of hosts
        for (String host : getHostIdArrayList()) {
            // Each check rereads the file, so the cost grows with the number of hosts.
            String tmpKey = host + "." + SKIP_CONNECTION_CHECK_KEY;
            //if we don't have a skip value
            if (getIiaProperty(tmpKey) == null)
                unInits.add(tmpKey);
        }

        //if we have uninitialized values
        if (!unInits.isEmpty()) {
            //get iia props
            Properties props = getIiaProperties();

            //add to props
            for (String hostSkipKey : unInits)
                props.setProperty(hostSkipKey, Boolean.FALSE.toString());
            //update file
            storeIiaProperties(props);
        }
    }

    /* setSkipConnectivityChecking */
    /**
     * Set the skipping connectivity check for each host
     * 
     * @param shouldSkip true if you want to skip checks
     */
    public static void setSkipConnectivityChecking(Boolean shouldSkip) {
        //new set of props
        Properties newProps = new Properties();
        //iterate through all entries
        for (Map.Entry entry : getIiaProperties().entrySet()) {
            // All entries are copied into a new set. Only keys ending in ".skipConnectionCheck"
            // are changed, and hosts without that key do not gain one. A null shouldSkip throws on
            // toString.
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            //if we have a skip connection check
            if (key.endsWith("." + SKIP_CONNECTION_CHECK_KEY))
                newProps.setProperty(key, shouldSkip.toString());
            else
                newProps.setProperty(key, value);
        }
        //update props
        storeIiaProperties(newProps);
    }

    /* shouldSkipConnectivityCheck */
    /**
     * Returns true if we should skip connectivity checks for the targeted host
     * 
     * @return true if we should skip connectivity checks for the targeted host
     */
    public static boolean shouldSkipConnectivityCheck(String host) {
        // A missing key, or any value other than "true" (case-insensitive), means no skip.
        return Boolean.parseBoolean(getIiaProperty(host + "." + SKIP_CONNECTION_CHECK_KEY));
    }

    /**
     * Returns true if the remote system has an s390 (z system) processor.
     */
    public static boolean isZ_System(RemoteAccess ra) {
        boolean isZ = false;
        try {
            // A failure to read the processor family is logged and treated as not s390.
            isZ = ra.getProcessorFamily() == ProcessorArchEnum.s390;
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }

        return isZ;
    }
}
