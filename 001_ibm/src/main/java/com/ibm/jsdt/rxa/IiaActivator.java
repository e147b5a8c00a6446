package com.ibm.jsdt.rxa;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.JavaApplicationCall;
import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.authentication.InstallationAgentKeyStore;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.deployer.StopDeploymentEvent;
import com.ibm.jsdt.deployer.StopDeploymentListener;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.ISeriesJava16;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.rmilooptest.RmiLoopTester;
import com.ibm.jsdt.rmilooptest.TargetRmiCallbackTester;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.tivoli.remoteaccess.AS400Protocol;
import com.ibm.tivoli.remoteaccess.ProgramOutput;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.ConnectException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

/**
 * This class provides the implementation of the RxaDriver representing the "driver" object for the IIA
 * variety of installation.
 *
 * The driver class is responsible for providing the implementation for the directory structure and setup
 * utilized for downloading, activating, and removing the appropriate files.
 */
public class IiaActivator extends IiaDriver implements StopDeploymentListener {

    public static final String copyright = "(C) Copyright Example Corp 2007, 2009.";

    /**
     * The minimum supported release of the of the JRE required for OS/400 installation agents.
     *
     */
    public static final String OS400_JRE_MIN_VERSION = "1.6";

    /**
     * JRE files that are needed
     */
    public static final String WINDOWS_JRE_EXEC = "ibm_win32_jre.exe";

    public static final String LINUX_JRE_EXEC = "ibm_linux_jre.bin";

    public static final String POWER_LINUX_JRE_EXEC = "ibm_linux_jre_ppc.bin";

    public static final String AIX_JRE_EXEC = "ibm_aix_jre.bin";

    public static final String SUNOS_X86_32_JRE_EXEC = "ibm_solx86hybrid_jre.bin";

    public static final String SUNOS_X86_64_JRE_EXEC = "ibm_solx86hybrid_jre.bin";

    public static final String SUNOS_SPARC_32_JRE_EXEC = "ibm_solsparchybrid_jre.bin";

    public static final String SUNOS_SPARC_64_JRE_EXEC = "ibm_solsparchybrid_jre.bin";

    public static final String HPUX_RISC_JRE_EXEC = "ibm_hprischybrid_jre.bin";

    public static final String HPUX_ITANIUM_JRE_EXEC = "ibm_hpia64_jre.bin";

    public static final String Z_LINUX_32_JRE_EXEC = "ibm_zlinuxhybrid_jre.bin";

    public static final String Z_LINUX_64_JRE_EXEC = "ibm_zlinuxhybrid_jre.bin";

    public static final String SUN_OS_IIA_ROOT = "/opt";

    /**
     * The result codes from the pushIia method.
     */
    public static final int SERVICE_INSTALL_SUCCESS = 0;

    public static final int SERVICE_INSTALL_FAILURE = 2;

    public static final int NO_ADMIN_SERVICE_INSTALL_FAILURE = 3;

    public static final int ANOTHER_INSTALL_IN_PROGRESS_FAILURE = 4;

    public static final int DEPLOYMENT_STOPPED = 7;

    public static final int IIA_START_FAILURE = 8;

    public static final int BACK_LEVEL_JRE_FAILURE = 9;

    public static final int CREDENTIALS_NOT_SET_FAILURE = 10;

    public static final String DEPLOYER_JRE_DIR = "DJTJRE";

    private ArrayList<String> OS400_JRE_LIB_EXT_JARS = new ArrayList<String>(Arrays.asList("icu4jm.jar", "AZY_SimpleEncryption.jar",
            "jlanclient.jar", "jlogEnglish.jar", "remoteaccess.jar", "ssh.jar"));

    private final String[] OPTIONAL_OS400_JRE_LIB_EXT_JARS = new String[] {"AZC_ExpressLogger.jar"};

    /**
     * The setupMethodMap is a {@link HashMap} which correlates the setup method name to the operating system.
     * There are a number of installation strategies for IIA, depending upon the operating system in question.
     */
    private HashMap<String, String> setupMethodMap;

    /**
     * The deploymentStopped method is a flag that the user has requested that the job be terminated.
     */
    private volatile boolean deploymentStopped;

    /**
     * The returnCode is initialized as a successful retcode.
     */
    private int returnCode = SERVICE_INSTALL_SUCCESS;

    /**
     * The djtIbmnsitJarPath is the path to the DJT_ibmnsit.jar.
     */
    private String djtIbmnsitJarPath;

    /**
     * Stores the name of the operating system-specific targets
     * directory.
     */
    private String osDirectoryName;

    /**
     * This is the list of external support library jars that get installed into the lib/ext directory on the
     * target system.
     */
    private final List<String> JRE_LIB_EXT_JARS = new ArrayList<String>(Arrays.asList("icu4jm.jar", "jlanclient.jar", "jlogEnglish.jar", "jt400.jar",
            "remoteaccess.jar", "ssh.jar", "AZY_SimpleEncryption.jar"));

    private final String[] OPTIONAL_JRE_LIB_EXT_JARS = new String[] {"AZC_ExpressLogger.jar"};

    /**
     *
     * Variables for the native libraries used by the various platforms
     */
    private final List<String> WINDOWS_LIBRARIES = new ArrayList<String>(Arrays.asList("DJT_IBMWin32.dll", "DJT_IBMWin32u.dll", "DJT_IBMWin95.dll",
            "DJT_IBMWinMFC.dll", "DJT_IBMWinMFCu.dll", "DJT_IBMWinNT.dll", "DJT_WinTS.dll"));

    private final List<String> LINUX_LIBRARIES = new ArrayList<String>(Arrays.asList("libDJT_BeanUtils.so"));

    private final List<String> POWER_LINUX_LIBRARIES = new ArrayList<String>(Arrays.asList("libDJT_BeanUtils.so"));

    private final List<String> Z_LINUX_HYBRID_LIBRARIES = new ArrayList<String>(Arrays.asList("libDJT_zlinuxhybridSat.so"));

    private final List<String> AIX_LIBRARIES = new ArrayList<String>(Arrays.asList("libDJT_AixBeanUtils.so"));

    private final List<String> HP_RISC_HYBRID_LIBRARIES = new ArrayList<String>(Arrays.asList("libDJT_hprischybridSat.sl"));

    private final List<String> HP_IA64_LIBRARIES = new ArrayList<String>(Arrays.asList("libDJT_hpia64Sat.so"));

    private final List<String> SOLARIS_X86_HYBRID_LIBRARIES = new ArrayList<String>(Arrays.asList("libDJT_solx86hybridSat.so"));

    private final List<String> SOLARIS_SPARC_HYBRID_LIBRARIES = new ArrayList<String>(Arrays.asList("libDJT_solsparchybridSat.so"));

    /**
     * Stores the JRE version for an OS/400 system so it is only determined once
     */
    private String os400JreVersion;

    /**
     * Indicates whether we are testing connections to an installation agent or not.
     */
    private boolean testConnections;

    /**
     * Stores the reason for the failure Note: Values are defined in RmiLoopTester
     */
    private int reasonCode = 0;

    private ISeriesJava16 iSeriesJava16;

    /**
     * Constructor for the IiaActivator See {@link RxaDriver#RxaDriver} for a complete discussion of the
     * construction of an RxaDriver instance. In this case, we are constructing an "IiaDriver"
     *
     * @param rxa {@link RxaCredentials} for the target on which the installation agent should be installed.
     */
    public IiaActivator(RxaCredentials rxa) {
        this(rxa, false);
    }

    /**
     * Constructor for the IiaActivator See {@link RxaDriver#RxaDriver} for a complete discussion of the
     * construction of an RxaDriver instance. In this case, we are constructing an "IiaDriver"
     *
     * @param rxa {@link RxaCredentials} for the target on which the installation agent should be installed.
     * @param testConnections boolean value indicating whether to just test connections to the installation agent or not
     */
    public IiaActivator(RxaCredentials rxa, boolean testConnections) {
        super(rxa);

        setTestConnections(testConnections);
    }

    /**
     * Generate the key store file to be used by the Installation Agent. The file will be written to the directory specified
     * by the <code>ksPath</code> parameter.
     *
     * This method sets up the installation agent with the public key from the Deployer Agent, along with the authentication password.
     *
     * @param ksPath temporary location on the disk to place the significant file system object.
     */
    protected void generateIiaKeyStoreFile(String ksPath) {
        RxaCredentials rxa = getRxaCredentials();
        InstallationAgentKeyStore iiaKs = new InstallationAgentKeyStore(ksPath);

        iiaKs.setPublicKey(getDeployerAuthenticationBroker().getPublicKey(rxa.getHostId()));
        iiaKs.setAuthenticator(getDeployerAuthenticationBroker().getIiaAuthenticator(rxa.getHostId()));
        iiaKs.setUserId(rxa.getUserId());
        iiaKs.setHostId(rxa.getHostId());
        // add the security data to the keystore
        iiaKs.setEncryptedPassword(rxa.getEncryptedPassword());

        iiaKs.rsaEncryptPassword(getConfigurationManager().getPublicKey(rxa.getHostId()));
        iiaKs.save();
    }

    /**
     * The pushIia method pushes the installation agent and its support files to the remote machine and waits
     * for the agent to start.
     *
     * @return one of the result codes defined in this class
     */
    public int pushIia() {
        // Make a call to RMI loop test to see if there is an IIA installed.
        if (getRxaCredentials() != null) {
            if (getReturnCode() == SERVICE_INSTALL_SUCCESS) {
                setReturnCode(getRemoteAccess() != null ? SERVICE_INSTALL_SUCCESS : SERVICE_INSTALL_FAILURE);
            }

            RmiLoopTester rmiTester = new RmiLoopTester(getRxaCredentials());
            int rmiRc = rmiTester.testRmiLoop(false);

            if (rmiRc != RmiLoopTester.RMI_LOOP_ACTIVE_AGENT_NOT_FOUND) {
                if (isTestConnections() || !getMainManager().isDeployerRunning()) {
                    setReturnCode(SERVICE_INSTALL_FAILURE);
                    setReasonCode(rmiRc);
                    JSDTMessageLogger.logMessage(getMainManager().getResourceString("inoperative installation agent found log", new String[] {getRxaCredentials().getHostId()}));
                } else {
                    // If we found an agent, we go ahead and check to see if the agent is installing or not.
                    boolean active = true;

                    try {
                        ExistingIiaChecker checker = new ExistingIiaChecker(getRxaCredentials());
                        active = checker.checkRemoteAgentInstalling(rmiTester.getTargetServices());
                    } catch (Exception e) {
                        active = false;
                    }

                    if (!active) {
                        setReturnCode(SERVICE_INSTALL_FAILURE);
                        setReasonCode(RmiLoopTester.RMI_LOOP_INOPERATIVE_AGENT_FOUND);
                    }
                }
            }

            if (!isDeploymentStopped() && getReturnCode() == SERVICE_INSTALL_SUCCESS) {
                // Before getting started with the remote access, we obtain an rxa session for the target server.
                openRxaSession();

                // Check the version of the JRE for the OS/400 platform
                checkOS400JreVersion();
            }

            if (!isDeploymentStopped() && getReturnCode() == SERVICE_INSTALL_SUCCESS) {
                try {
                    RxaCredentials rxa = getRxaCredentials();
                    RemoteAccess ra = getRemoteAccess();
                    String slash = getSlash();

                    if ("OS/400".equals(getTargetOperatingSystem())) {
                        setIiaPath("/QIBM/ProdData/rxa_iia/IIA/");// Don't bother looking for an existing directory.
                        pushOS400Iia();

                    } else {
                        // Find a good directory to put the IIA files into.
                        // for Solaris targets, if the process is running as Root then we will install it under the /opt directory.
                        String targetOs = getTargetOperatingSystem();
                        if (isRootUser() && (targetOs.equals("sunos_x86_32") || targetOs.equals("sunos_x86_64")
                            || targetOs.equals("sunos_sparc_32") || targetOs.equals("sunos_sparc_64")))
                        {
                            setIiaPath(ra.mkRandomDirectory(SUN_OS_IIA_ROOT) + slash + "IIA");
                        } else {
                            setIiaPath(ra.mkRandomDirectory(ra.getTempDir()) + slash + "IIA");
                        }

                        rxa.setIiaHome(getIiaPath());
                        ra.mkDir(getIiaPath());
                    }

                    // Work in the agent directory and record it as the agent home.
                    ra.setCurrentDirectory(getIiaPath());
                    rxa.setIiaHome(ra.getCurrentDirectory());

                    // Send the agent jar and the support files.
                    if ((getReturnCode() == SERVICE_INSTALL_SUCCESS) && (!isDeploymentStopped())) {
                        ra.putFile(getDjtIbmnsiJarPath(), null);
                        sendExternalSupportJars();
                        sendResolvers();
                    }

                    // Now make the call to the driver to push additional files.
                    if ((getReturnCode() == SERVICE_INSTALL_SUCCESS) && (!isDeploymentStopped())) {
                        setReturnCode(runDriverMethod() ? SERVICE_INSTALL_SUCCESS : SERVICE_INSTALL_FAILURE);
                    }

                    // Finally, wait for the agent to come up.
                    if ((getReturnCode() == SERVICE_INSTALL_SUCCESS) && (!isDeploymentStopped())) {
                        waitForIiaStart();
                    }
                } catch (java.net.ConnectException cex) {
                    setReturnCode(SERVICE_INSTALL_FAILURE);
                    if (!isDeploymentStopped()) {
                        JSDTMessageLogger.logMessage("", cex);
                    }
                } catch (Exception ex) {
                    setReturnCode(SERVICE_INSTALL_FAILURE);
                    JSDTMessageLogger.logMessage("", ex);
                }
            }

            if (isDeploymentStopped()) {
                setReturnCode(DEPLOYMENT_STOPPED);
            }

            closeRxaSession();

            // If anything has gone wrong, we should try to remove any files that we put on the target system
            if (((getReturnCode() != SERVICE_INSTALL_SUCCESS) || isDeploymentStopped()) && (getReturnCode() != CREDENTIALS_NOT_SET_FAILURE)) {
                removeAgentFiles();
                getRemoteAgentTracker().removePendingAgent(getRxaCredentials().getHostId());
            }
        } else {
            setReturnCode(CREDENTIALS_NOT_SET_FAILURE);
        }
        BeanUtils.removeDir(getSubDirectory());

        return getReturnCode();
    }

    /**
     * The pushOS400Iia method prepares the agent directories on the remote iSeries machine.
     */
    public void pushOS400Iia() {
        if (!isDeploymentStopped() && (getReturnCode() == SERVICE_INSTALL_SUCCESS)) {
            doOs400Directories();
        }
    }

    /**
     * Check the version of the JRE on an OS/400 for validity.
     *
     */
    private void checkOS400JreVersion() {

        if ("OS/400".equals(getTargetOperatingSystem())) {
            setReturnCode(getOs400JreVersion().equals("0.0") ? BACK_LEVEL_JRE_FAILURE : SERVICE_INSTALL_SUCCESS);
        }
    }

    /**
     * The sendExternalSupportJars method utilizes the {@link RemoteAccess} object provided by the driver to send the
     * agent update tool and the external support jars to the target computer. The jars are put into the
     * "externalSupportJars" folder of the agent directory. For "OS/400" targets the JRE lib/ext jars are sent there
     * as well.
     */
    private void sendExternalSupportJars() {

        RemoteAccess ra = getRemoteAccess();

        String targetExtDir = getIiaPath(false) + getSlash() + "externalSupportJars";

        try {
            ra.mkDirs(getIiaPath());
            // Send over the agent update tool.
            ra.putDir("iru_ant", getIiaPath(false) + getSlash() + "iru_ant");

            // We create the target directory for the external support jars, which
            // happens to be the same across each platform in this case.
            ra.mkDir(targetExtDir);

            String jreLibExt = BeanUtils.getShortNamePath(System.getProperty("java.home")) + BeanUtils.SLASH + "lib" + BeanUtils.SLASH + "ext" + BeanUtils.SLASH;
            // Java 9 and later have no extension directory: the agent jar carries these libraries.
            if ("OS/400".equals(getTargetOperatingSystem()) && new File(jreLibExt).isDirectory()) {
                Iterator jars = OS400_JRE_LIB_EXT_JARS.iterator();
                while (jars.hasNext()) {
                    String jar = (String) jars.next();
                    String jarFileName = jreLibExt + jar;
                    ra.putFile(jarFileName, targetExtDir);
                }

                for (String jar : OPTIONAL_OS400_JRE_LIB_EXT_JARS) {
                    String jarFileName = jreLibExt + jar;
                    if ((new File(jarFileName)).exists()) {
                        ra.putFile(jarFileName, targetExtDir);
                    }
                }
            }

            // Transfer the external support jars found locally.
            File localExtDir = new File(BeanUtils.getJsdtRootDirectory(), "externalSupportJars");

            // List all of the external support JARs in the external support jars
            // directory.
            File[] supportJars = localExtDir.listFiles(new FileFilter() {
                public boolean accept(File pathname) {
                    return pathname.isFile() && pathname.getName().toLowerCase().endsWith(".jar");
                }
            });

            // If there are any external support JARs.
            if (supportJars != null) {
                // Go through all of the jars which were found, and put them into the
                // target directory.
                for (File jar : supportJars) {
                    ra.putFile(jar, targetExtDir);
                }
            }
        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * The sendResolvers method utilizes the {@link RemoteAccess} object provided by the driver to correctly set up the
     * target directory so that the resolvers go to the the correct location on the target machine, the resolvers
     * folder within the IiaPath.
     */
    private void sendResolvers() {

        RemoteAccess ra = getRemoteAccess();

        try {
            File localDir = new File(BeanUtils.getJsdtRootDirectory(), "resolvers");
            if (localDir.isDirectory()) {
                // send all resolvers down.. always to the iiaPath/resolvers
                ra.mkDirs(getIiaPath());
                ra.putDir("resolvers", getIiaPath(false) + getSlash() + "resolvers");
            }
        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }





    /**
     * Installs the agent on a Windows system: the JRE is sent and installed, the native libraries are put into the
     * remote JRE, and the Windows service is installed.
     *
     */
    public void setupWindowsIia() {

        try {
            String slash = getSlash();
            String winSrcDir = BeanUtils.ensureTrailingSlash(RxaHelper.getTargetsDirectoryPath() + getOsDirectoryName());
            String jreDir = getIiaPath(false) + slash + "iiajre";

            getRemoteAccess().mkDir(jreDir);
            getRemoteAccess().putFile(winSrcDir + WINDOWS_JRE_EXEC, jreDir);
            getRemoteAccess().putFile(winSrcDir + "DJT_IIANTService.exe", getIiaPath());

            // This is the heart of the installation process. In the case of the Windows Bean File, we need to
            // copy over the JRE, install the JRE, then put over a number of native libraries, finally putting
            // over the windows service and installing it.
            getRemoteAccess().setCurrentDirectory(jreDir);
            runRemoteCommand(jreDir + slash + WINDOWS_JRE_EXEC, false, false, true);
            sendJreLibExtJars();

            Iterator it = WINDOWS_LIBRARIES.iterator();
            while (it.hasNext()) {
                getRemoteAccess().putFile(winSrcDir + (String) it.next(), jreDir + slash + "bin");
            }

            getRemoteAccess().setCurrentDirectory(getIiaPath());

            // make the call to the IiaPrimer process on the remote system
            int rc = runRemoteCommand(getIiaPath(false) + slash + "iiajre" + slash + "bin" + slash + "javaw " + "-classpath " + "DJT_ibmnsit.jar"
                                      + " com.ibm.jsdt.rxa.remote.IiaPrimer", true);

            if (rc == SERVICE_INSTALL_SUCCESS) {
                doPrimerOperations();

                // now make the call to the WindowsServiceInstaller to install the service.
                runRemoteCommand(getIiaPath(false) + slash + "iiajre" + slash + "bin" + slash + "javaw " + "-classpath " + "DJT_ibmnsit.jar"
                                 + " com.ibm.jsdt.rxa.remote.RxaWindowsServiceInstaller", true);

                setReturnCode(SERVICE_INSTALL_SUCCESS);
            } else {
                setReturnCode(SERVICE_INSTALL_FAILURE);
            }
        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * In order for the Beans to operate correctly, many external support jars are actually needed on the remote
     * machine.
     *
     */
    private void sendJreLibExtJars() {
        try {
            String slash = getSlash();

            // Copy the ext libraries into jre/lib/ext of the remote JRE.
            RemoteAccess ra = getRemoteAccess();
            String srcJreLibExtDir = BeanUtils.getShortNamePath(System.getProperty("java.home")) + BeanUtils.SLASH + "lib" + BeanUtils.SLASH + "ext" + BeanUtils.SLASH;
            String targetJreLibExtDir = getIiaPath(false) + slash + "iiajre" + slash + "lib" + slash + "ext" + slash;

            // Java 9 and later have no extension directory: the agent jar carries these libraries.
            if (!new File(srcJreLibExtDir).isDirectory()) {
                return;
            }

            // boolean to indicate how to put down the files
            boolean unix = BeanUtils.isUnix(this.getTargetOperatingSystem());

            // We loop through each library and copy it individually
            for (Iterator it = JRE_LIB_EXT_JARS.iterator(); it.hasNext();) {
                String jarFileName = (String) it.next();
                ra.putFile(srcJreLibExtDir + jarFileName, targetJreLibExtDir);
                if (unix) {
                    ra.chmod(targetJreLibExtDir + jarFileName, "755");
                }
            }

            for (String jar : OPTIONAL_JRE_LIB_EXT_JARS) {
                String jarFileName = srcJreLibExtDir + jar;
                if ((new File(jarFileName)).exists()) {
                    ra.putFile(jarFileName, targetJreLibExtDir);
                    if (unix) {
                        ra.chmod(targetJreLibExtDir + jar, "755");
                    }
                }
            }
        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * Just like when installing on a Windows machine, Linux also requires some extra
     * operations in order to prepare itself for the IIA installation.
     *
     */
    public void setupLinuxIia() {
        String linuxSrcDir = "";

        try {
            RemoteAccess ra = getRemoteAccess();
            String slash = getSlash();

            // Collect the linux files
            linuxSrcDir = RxaHelper.getTargetsDirectoryPath();
            linuxSrcDir = linuxSrcDir + getOsDirectoryName();
            linuxSrcDir = BeanUtils.ensureTrailingSlash(linuxSrcDir);

            String filePath = linuxSrcDir + "DJT_iiserviced";
            ra.putFile(filePath, null);

            filePath = linuxSrcDir + "DJT_IIAUnixService";
            ra.putFile(filePath, null);
            ra.chmod(getIiaPath(false) + slash + "DJT_IIAUnixService", "0755");

            String jreDir = getIiaPath(false) + slash + "iiajre";
            ra.mkDir(jreDir);

            // Pick the JRE installer that fits the Linux variant.
            String osName = RxaHelper.getCommonOsName(ra);
            String jreExec = null;
            if (osName.equals("LinuxOnPOWER")) {
                jreExec = POWER_LINUX_JRE_EXEC;
            } else if (osName.equals("z_linux_32") || osName.equals("z_linux_64")) {
                jreExec = Z_LINUX_32_JRE_EXEC;
            } else {
                jreExec = LINUX_JRE_EXEC;
            }
            ra.putFile(linuxSrcDir + jreExec, jreDir);

            // In order to execute the JRE with the right file system permissions,
            // we need to change the current directory, change the permissions, and execute.
            ra.setCurrentDirectory(jreDir);
            ra.chmod(jreDir, "755");
            ra.chmod(jreDir + slash + jreExec, "544");

            // execute the JRE installer on the remote machine.
            runRemoteCommand(jreDir + slash + jreExec, false, true, true);

            // Transfer the jars that are needed for this situation.
            sendJreLibExtJars();

            // Transfer the native libraries into the JRE bin directory.
            Iterator it = null;
            if (osName.equals("LinuxOnPOWER")) {
                it = POWER_LINUX_LIBRARIES.iterator();
            } else if (osName.equals("z_linux_32") || osName.equals("z_linux_64")) {
                it = Z_LINUX_HYBRID_LIBRARIES.iterator();
            } else {
                it = LINUX_LIBRARIES.iterator();
            }

            String targetJreBinDir = jreDir + slash + "bin" + slash;

            while (it.hasNext()) {
                String jreBinFileName = (String) it.next();
                ra.putFile(linuxSrcDir + jreBinFileName, targetJreBinDir);
                ra.chmod(targetJreBinDir + jreBinFileName, "775");
            }

            // we set the working directory to the root install location for the
            // IIA that is being installed.
            ra.setCurrentDirectory(getIiaPath());

            int rc = runRemoteCommand("iiajre" + slash + "bin" + slash + "javaw " + "-classpath " + "DJT_ibmnsit.jar" + " com.ibm.jsdt.rxa.remote.IiaPrimer", true);

            if (rc == SERVICE_INSTALL_SUCCESS) {
                doPrimerOperations();

                String className = "com.ibm.jsdt.rxa.remote.";
                if (isRootUser()) {
                    className = className + "RxaLinuxServiceInstaller";
                } else {
                    className = className + "LinuxAgentInstaller";
                }

                // Install the agent.
                runRemoteCommand("iiajre" + slash + "bin" + slash + "javaw " + "-classpath " + "DJT_ibmnsit.jar" + " " + className, true);

                setReturnCode(SERVICE_INSTALL_SUCCESS);
            } else {
                setReturnCode(SERVICE_INSTALL_FAILURE);
            }

        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * In the AIX case, some of the setup maneuvers are the same as those required with linux.
     *
     * Primarily, the iiserviced and unix service files are sent, the JRE is installed and the native libraries
     * are put into the remote JRE.
     */
    public void setupAixIia() {
        String aixSrcDir = RxaHelper.getTargetsDirectoryPath() + getOsDirectoryName() + BeanUtils.SLASH;
        try {
            RemoteAccess ra = getRemoteAccess();
            String slash = getSlash();

            String filePath = aixSrcDir + "DJT_iiserviced";
            ra.putFile(filePath, null);

            filePath = aixSrcDir + "DJT_IIAUnixService";
            ra.putFile(filePath, getIiaPath());
            ra.chmod(getIiaPath(false) + slash + "DJT_IIAUnixService", "0755");

            String jreDir = getIiaPath(false) + slash + "iiajre";

            ra.mkDir(jreDir);

            ra.putFile(aixSrcDir + AIX_JRE_EXEC, jreDir);

            // In order to execute the JRE with the right file system permissions,
            // we need to change the current directory, change the permissions, and execute.
            ra.setCurrentDirectory(jreDir);
            ra.chmod(jreDir, "755");
            ra.chmod(jreDir + slash + AIX_JRE_EXEC, "544");

            // execute the JRE installer on the remote machine.
            runRemoteCommand(AIX_JRE_EXEC, false, true, true);

            // Transfer the jars that are needed for this situation.
            sendJreLibExtJars();

            // Transfer the native libraries into the JRE bin directory.
            Iterator it = AIX_LIBRARIES.iterator();
            String targetJresBinDir = jreDir + slash + "bin" + slash;

            while (it.hasNext()) {
                String jreBinFileName = (String) it.next();
                ra.putFile(aixSrcDir + jreBinFileName, targetJresBinDir);
                ra.chmod(targetJresBinDir + jreBinFileName, "775");
            }

            // we set the working directory to the root install location for the
            // IIA that is being installed.
            ra.setCurrentDirectory(getIiaPath());

            int rc = runRemoteCommand("iiajre" + slash + "bin" + slash + "javaw " + "-classpath " + "DJT_ibmnsit.jar" + " com.ibm.jsdt.rxa.remote.IiaPrimer", true);

            if (rc == SERVICE_INSTALL_SUCCESS) {
                doPrimerOperations();

                String className = "com.ibm.jsdt.rxa.remote.";
                if (isRootUser()) {
                    className = className + "RxaAixServiceInstaller";
                } else {
                    className = className + "AixAgentInstaller";
                }

                // Install the agent.
                runRemoteCommand("iiajre" + slash + "bin" + slash + "javaw " + "-classpath " + "DJT_ibmnsit.jar" + " " + className, true);

                setReturnCode(SERVICE_INSTALL_SUCCESS);
            } else {
                setReturnCode(SERVICE_INSTALL_FAILURE);
            }

        } catch (java.net.ConnectException cex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            if (!isDeploymentStopped()) {
                JSDTMessageLogger.logMessage("", cex);
            }
        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * Solaris and HP requires another mechanism for installation.
     *
     */
    public void setupSunOrHpIia() {
        String srcDir = RxaHelper.getTargetsDirectoryPath() + getOsDirectoryName() + BeanUtils.SLASH;
        String rxaInstallerClass = "com.ibm.jsdt.rxa.remote.";
        try {
            RemoteAccess ra = getRemoteAccess();
            String slash = getSlash();

            String filePath = srcDir + "DJT_iiserviced";

            ra.putFile(filePath, null);
            ra.chmod(getIiaPath(false) + slash + "DJT_iiserviced", "0755");

            filePath = srcDir + "DJT_IIAUnixService";
            ra.putFile(filePath, getIiaPath());
            ra.chmod(getIiaPath(false) + slash + "DJT_IIAUnixService", "0755");

            String jreDir = getIiaPath(false) + slash + "iiajre";
            ra.mkDir(jreDir);

            String jreExecFN = null;
            String targetOsName = getTargetOperatingSystem();

            if (targetOsName.equals("sunos_x86_32")) {
                jreExecFN = SUNOS_X86_32_JRE_EXEC;
                rxaInstallerClass = rxaInstallerClass + (isRootUser() ? "RxaSolarisServiceInstaller" : "SolarisAgentInstaller");
            } else if (targetOsName.equals("sunos_x86_64")) {
                jreExecFN = SUNOS_X86_64_JRE_EXEC;
                rxaInstallerClass = rxaInstallerClass + (isRootUser() ? "RxaSolarisServiceInstaller" : "SolarisAgentInstaller");
            } else if (targetOsName.equals("sunos_sparc_32")) {
                jreExecFN = SUNOS_SPARC_32_JRE_EXEC;
                rxaInstallerClass = rxaInstallerClass + (isRootUser() ? "RxaSolarisServiceInstaller" : "SolarisAgentInstaller");
            } else if (targetOsName.equals("sunos_sparc_64")) {
                jreExecFN = SUNOS_SPARC_64_JRE_EXEC;
                rxaInstallerClass = rxaInstallerClass + (isRootUser() ? "RxaSolarisServiceInstaller" : "SolarisAgentInstaller");
            } else if (targetOsName.equals("hpux_risc")) {
                jreExecFN = HPUX_RISC_JRE_EXEC;
                rxaInstallerClass = rxaInstallerClass + (isRootUser() ? "RxaHpuxServiceInstaller" : "HpuxAgentInstaller");
            } else if (targetOsName.equals("hpux_itanium")) {
                jreExecFN = HPUX_ITANIUM_JRE_EXEC;
                rxaInstallerClass = rxaInstallerClass + (isRootUser() ? "RxaHpuxServiceInstaller" : "HpuxAgentInstaller");
            }

            ra.putFile(srcDir + jreExecFN, jreDir);

            // In order to execute the JRE with the right file system permissions,
            // we need to change the current directory, change the permissions, and execute.
            ra.setCurrentDirectory(jreDir);
            ra.chmod(jreDir, "755");
            ra.chmod(jreDir + slash + jreExecFN, "544");

            runRemoteCommand(jreExecFN, false, true, true);

            // Transfer the jars that are needed for this situation.
            sendJreLibExtJars();

            // Transfer the native libraries into the JRE bin directory.
            List libraries = new ArrayList();

            if (targetOsName.equals("sunos_x86_32") || targetOsName.equals("sunos_x86_64")) {
                libraries.addAll(SOLARIS_X86_HYBRID_LIBRARIES);
            } else if (targetOsName.equals("sunos_sparc_32") || targetOsName.equals("sunos_sparc_64")) {
                libraries.addAll(SOLARIS_SPARC_HYBRID_LIBRARIES);
            } else if (targetOsName.equals("hpux_risc")) {
                libraries.addAll(HP_RISC_HYBRID_LIBRARIES);
            } else if (targetOsName.equals("hpux_itanium")) {
                libraries.addAll(HP_IA64_LIBRARIES);
            }

            String jreBinDir = jreDir + "/bin";
            for (Iterator iter = libraries.iterator(); iter.hasNext();) {
                String jreBinFileName = (String) iter.next();
                ra.putFile(srcDir + jreBinFileName, jreBinDir);
                ra.chmod(jreBinDir + slash + jreBinFileName, "775");
            }

            // we set the working directory to the root install location for the
            // IIA that is being installed.
            ra.setCurrentDirectory(getIiaPath());

            int rc = runRemoteCommand("iiajre" + slash + "bin" + slash + "java " + "-classpath " + "DJT_ibmnsit.jar" + " com.ibm.jsdt.rxa.remote.IiaPrimer", true);
            if (rc == SERVICE_INSTALL_SUCCESS) {
                doPrimerOperations();

                // Install the agent.
                runRemoteCommand("iiajre" + slash + "bin" + slash + "java " + "-classpath " + "DJT_ibmnsit.jar" + " " + rxaInstallerClass, true);

                setReturnCode(SERVICE_INSTALL_SUCCESS);
            } else {
                setReturnCode(SERVICE_INSTALL_FAILURE);
            }
        } catch (java.net.ConnectException cex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            if (!isDeploymentStopped()) {
                JSDTMessageLogger.logMessage("", cex);
            }
        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * In the iSeries case, the agent scripts are prepared and sent, the primer is run, and finally the setup script
     * is executed.
     *
     * The '/QIBM/ProdData/rxa_iia/IIA/' directory is the target for the remote files that need
     * to be sent to the OS/400 machine.
     */
    public void setupOs400Iia() {

        try {
            RemoteAccess ra = getRemoteAccess();


            // Prepare and send the agent scripts.
            doOs400Script("IRU_iia_start-agent");
            doOs400Script("IRU_iia_stop-agent");
            doOs400Script("IIA_TaskInvocation");
            doOs400Script("IRU_rxa_iia_setup");
            doOs400Script("IRU_rxa_iia_cleanup");

            // Run the script writer on the OS/400 system,
            // passing in the FIPS-compliant link information if applicable.
            String cmdParm = getISeriesJava16().getFipsLinkArg();
            runOs400JavaProgram("com.ibm.jsdt.rxa.remote.Os400ScriptWriter", (cmdParm == null ? null : new String[] {cmdParm}));

            if ((getReturnCode() == SERVICE_INSTALL_SUCCESS) && (!isDeploymentStopped())) {
                runOs400JavaProgram("com.ibm.jsdt.rxa.remote.IiaPrimer");
                doPrimerOperations();
            }

            // As a final operation, execute the setup shell script.
            if ((getReturnCode() == SERVICE_INSTALL_SUCCESS) && (!isDeploymentStopped())) {

                // We need to prefix the "QIBM/ProdData/rxa_iia/IIA/" to the filename
                // so we can find the program
                String clCmd = "QSYS/STRQSH CMD('/QIBM/ProdData/rxa_iia/IIA/IRU_rxa_iia_setup')";
                ProgramOutput output = ra.run(clCmd);
                logCommandOutput(output);
            }
        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * Common method for the operations after the primer ran: acquiring the public key and the RMI port, and
     * sending the key store.
     *
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     * @throws ClassNotFoundException
     */
    protected void doPrimerOperations() throws java.net.ConnectException, java.io.FileNotFoundException, java.io.IOException, java.lang.ClassNotFoundException {
        acquirePublicKey();
        acquireRmiPort();
        doIiaKeyStore();
    }

    /**
     * Run the java program on an Os400 system without arguments and report the result.
     *
     * @param javaProg java program class
     * @throws Exception
     */
    private void runOs400JavaProgram(String javaProg) throws Exception {
        runOs400JavaProgram(javaProg, null);
    }

    /**
     * Run the java program on an Os400 system.
     *
     * @param javaProg java program to run
     * @param args arguments for java program
     *
     * @throws Exception
     */
    private void runOs400JavaProgram(String javaProg, String[] args) throws Exception {
        try {
            AS400 as400 = ((AS400Protocol) getRemoteAccess()).getAS400System();
            ISeriesJava16 java16 = getISeriesJava16();

            if (java16.getPreferredOption() == ISeriesJava16.PREFERRED_OPTION.OPTION_10) {
                JavaApplicationCall jCall = new JavaApplicationCall(((AS400Protocol) getRemoteAccess()).getAS400System());

                jCall.setJavaApplication(javaProg);

                if (args != null && args.length > 0) {
                    jCall.setParameters(args);
                }

                jCall.setClassPath(getRemoteAccess().getCurrentDirectory() + "/" + "DJT_ibmnsit.jar:.:/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar");

                Properties jvmProps = new Properties();
                jvmProps.setProperty("java.version", getOs400JreVersion());
                jCall.setProperties(jvmProps);

                setReturnCode(jCall.run() ? SERVICE_INSTALL_SUCCESS : SERVICE_INSTALL_FAILURE);
                JSDTMessageLogger.logMessage(jCall.getJavaApplication());
                if (jCall.getStandardErrorString() != null) {
                    JSDTMessageLogger.logMessage(jCall.getStandardErrorString());
                }

                AS400Message[] msgs = jCall.getMessageList();

                for (int i = 0; i < msgs.length; ++i) {
                    JSDTMessageLogger.logMessage(msgs[i].getText());
                }
            } else {
                // Use the CommandCall API to make the call here
                RemoteAccess ra = getRemoteAccess();

                ra.setCurrentDirectory("/QIBM/ProdData/rxa_iia/IIA/");

                // The call goes through QSHELL
                String javaInvocation = getISeriesJava16().getJavaInvocation();

                CommandCall cCall = new CommandCall(as400);

                String cmd = "QSYS/STRQSH CMD('" + javaInvocation + " -classpath " + ra.getCurrentDirectory() + "/" + "DJT_ibmnsit.jar:.:/QIBM/ProdData/OS400/jt400/lib/jt400Native.jar" + " " + javaProg + "')";

                cCall.setCommand(cmd);

                JSDTMessageLogger.logMessage(cCall.getCommand());

                setReturnCode(cCall.run() ? SERVICE_INSTALL_SUCCESS : SERVICE_INSTALL_FAILURE);

                AS400Message[] msgs = cCall.getMessageList();

                for (int i = 0; i < msgs.length; ++i) {
                    JSDTMessageLogger.logMessage(msgs[i].getText());
                }
            }
        } catch (Exception ex) {
            // Report the failing program along with the exception.
            JSDTMessageLogger.logMessage(javaProg, ex);
            setReturnCode(SERVICE_INSTALL_FAILURE);
        }
    }

    private void doOs400Directories() {
        RemoteAccess ra = getRemoteAccess();

        // Create the agent directories.
        // They also may need to be deleted in case of left-overs.
        try {
            if (ra.exists("/QIBM/ProdData/rxa_iia/IIA/")) {
                ra.rm("/QIBM/ProdData/rxa_iia/IIA/", true, true);
            }

            ra.mkDirs("/QIBM/ProdData/rxa_iia/IIA/");

            if (ra.exists("/QIBM/userdata/rxa_iia/IIA/")) {
                ra.rm("/QIBM/userdata/rxa_iia/IIA/", true, true);
            }

            ra.mkDirs("/QIBM/userdata/rxa_iia/IIA/");
        } catch (Exception ex) {
            setReturnCode(SERVICE_INSTALL_FAILURE);
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * Helper routine to prepare the requested iSeries script and send it to the target.
     *
     * @param script script to prepare
     */
    private void doOs400Script(String script) {
        try {
            // Retrieve the script and capture it in an Os400Script bean.
            RemoteAccess ra = getRemoteAccess();
            String os400SrcDir = RxaHelper.getTargetsDirectoryPath() + getOsDirectoryName() + BeanUtils.SLASH;
            String scriptSrcDir = os400SrcDir + "scripts" + BeanUtils.SLASH;
            String os400JreVersion = getOs400JreVersion();

            // Read the script out into a string, we need to alter the jreMinVersion
            // variable, and replace it with the appropriate JRE version.
            String s = BeanUtils.ReadFile(scriptSrcDir + script);

            // Replace the temporary directory marker with the agent path.
            s = BeanUtils.replaceSubStr(s, "rxaTempDir", getIiaPath());

            // Each script needs to now have the ability to invoke the 'java' command. Within those scripts, put in a
            // marker indicating the java command location, and we will replace it here.
            s = BeanUtils.replaceSubStr(s, "jName", getISeriesJava16().getJavaInvocation());

            if (getISeriesJava16().getPreferredOption() == ISeriesJava16.PREFERRED_OPTION.OPTION_10) {
                s = BeanUtils.replaceSubStr(s, "jreMinVersion", os400JreVersion);
            } else {
                s = BeanUtils.replaceSubStr(s, "-Djava.version=jreMinVersion", "");
            }

            // Create our Os400Script representing the file
            Os400Script scriptSer = new Os400Script(script, s);

            // Serialize it into the directory.
            scriptSer.serialize(os400SrcDir);

            // Send the thing over.
            ra.putFile(os400SrcDir + scriptSer.getScriptSerName(), ra.getCurrentDirectory());
            ra.chmod(scriptSer.getScriptSerName(), "0755");
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * The waitForIiaStart method polls until a timeout has occurred or until the target services
     * of the IIA are available, then records whether the agent has started.
     *
     * @see #getTargetServices
     */
    protected void waitForIiaStart() {

        boolean ok = false;
        Exception failException = null;

        try {
            long startTime = System.currentTimeMillis();
            // OS/400 targets get a longer wait.
            final long waitTime = "OS/400".equals(getTargetOperatingSystem()) ? 211000L
                                                                              : 1000 * 60 * 2 + 5000;
            do {
                Thread.sleep(3000);
                ok = getTargetServices() != null;
            }
            while (!ok && (System.currentTimeMillis() - startTime) < waitTime);

            JSDTMessageLogger.logMessage(getIiaRmiInvoker().getUrl());
            if (!ok && getRmiExceptionStackTrace().length() > 0) {
                JSDTMessageLogger.logMessage(popRmiExceptionStackTrace());
            }
        } catch (Exception ex) {
            failException = ex;
        }
        if (!ok && failException != null) {
            JSDTMessageLogger.logMessage("", failException);
        }
        if (ok) {
            getRemoteAgentTracker().addActiveAgent(new DisposeAgentModel(getRxaCredentials()));
        }
        getRxaCredentials().setRemoteAgentStarted(ok);
        setReturnCode(ok ? SERVICE_INSTALL_SUCCESS : IIA_START_FAILURE);
    }

    /**
     * Check the agent callback function to see if it is installing or not
     *
     * @return Status of the agent callback. 0 = Agent is responsive but not installing
     */
    public int checkAgentCallback() {
        int rc = RmiLoopTester.RMI_LOOP_GENERIC_FAILURE;

        if (getTargetServices() != null) {
            TargetRmiCallbackTester trct = new TargetRmiCallbackTester(getRxaCredentials().getCanonicalHostname(), getTargetServices());
            trct.waitForTargetCallback();
            rc = trct.getAgentCallbackEvent().getRmiStatus();
        }
        return rc;
    }

    /**
     * The getMethodMap method is an implementation of the {@link RxaDriver#getMethodMap} method. The
     * key value is a simple string corresponding to the operating system name, and the method
     * name is a string indicating the name of the method.
     *
     * <UL>
     * <LI>"Windows" -> <CODE>setupWindowsIia</CODE>
     * <LI>"AIX" -> <CODE>setupAixIia</CODE>
     * <LI>"Linux" -> <CODE>setupLinuxIia</CODE>
     * <LI>"OS/400" -> <CODE>setupOs400Iia</CODE>
     * <LI>"sunos_x86_32" -> <CODE>setupSunOrHpIia</CODE>
     * <LI>"sunos_x86_64" -> <CODE>setupSunOrHpIia</CODE>
     * <LI>"sunos_sparc_32" -> <CODE>setupSunOrHpIia</CODE>
     * <LI>"sunos_sparc_64" -> <CODE>setupSunOrHpIia</CODE>
     * <LI>"hpux_risc" -> <CODE>setupSunOrHpIia</CODE>
     * <LI>"hpux_itanium" -> <CODE>setupSunOrHpIia</CODE>
     * </UL>
     *
     * @return {@link Map} of all of the available targets, coded by string literal.
     * @see RxaDriver#getMethodMap
     */
    @Override
    public Map<String, String> getMethodMap() {
        if (setupMethodMap == null) {
            setupMethodMap = new HashMap<String, String>();

            setupMethodMap.put("Windows", "setupWindowsIia");
            setupMethodMap.put("AIX", "setupAixIia");

            // Initialize the Linux variants.
            setupMethodMap.put("Linux", "setupLinuxIia");
            setupMethodMap.put("LinuxOnPOWER", "setupLinuxIia");
            setupMethodMap.put("Linux_x86_64", "setupLinuxIia");
            setupMethodMap.put("Linux_x86_32", "setupLinuxIia");
            setupMethodMap.put("z_linux_64", "setupLinuxIia");
            setupMethodMap.put("z_linux_32", "setupLinuxIia");

            // OS/400 bit
            setupMethodMap.put("OS/400", "setupOs400Iia");

            // Sun variants
            setupMethodMap.put("sunos_x86_32", "setupSunOrHpIia");
            setupMethodMap.put("sunos_x86_64", "setupSunOrHpIia");
            setupMethodMap.put("sunos_sparc_64", "setupSunOrHpIia");
            setupMethodMap.put("sunos_sparc_32", "setupSunOrHpIia");

            // HP variants
            setupMethodMap.put("hpux_risc", "setupSunOrHpIia");
            setupMethodMap.put("hpux_itanium", "setupSunOrHpIia");
        }
        return setupMethodMap;
    }

    /**
     * The removeAgentFiles method stops the remote agent and removes the appropriate files as
     * necessary. The supporting directory of the agent will be removed.
     */
    public void removeAgentFiles() {
        try {
            deploymentStopped = true;
            Thread.sleep(1000);
            IiaCleaner cleaner = new IiaCleaner(getRxaCredentials(), true, false);
            cleaner.cleanUpAgent(getIiaPath());
        } catch (Exception ioe) {
            // Intentionally empty
        } finally {
            BeanUtils.removeDir(getSubDirectory());
            getRemoteAgentTracker().removePendingAgent(getHostId());
        }
    }

    /**
     * Stops the deployment of the IIA so that no further operations are performed on it.
     *
     * @param event the StopDeploymentEvent that has occurred
     */
    public void stopDeployment(StopDeploymentEvent event) {
        JsdtTask task = MainManager.getMainManager().getCurrentTask();
        if (task instanceof InstallTask) {
            ((InstallTask) task).setStatus(8);
        }
        deploymentStopped = true;

    }

    /**
     * Returns whether or not the DeployerAgent has been told to be stopped for some reason.
     *
     * @return boolean true or false if the DeployerAgent has been told to be stopped
     */
    public boolean isDeploymentStopped() {
        return deploymentStopped;
    }

    /**
     * Return the path to the DJT_ibmnsit.jar
     *
     * @return path to the DJT_ibmnsit.jar
     */
    private String getDjtIbmnsiJarPath() {
        if (djtIbmnsitJarPath == null) {
            File jarFile = new File(RxaHelper.getTargetsDirectoryPath(), "DJT_ibmnsit.jar");

            if (!jarFile.exists()) {
                jarFile = new File(BeanUtils.getJsdtParentDir(), "DJT_ibmnsit.jar");
            }
            djtIbmnsitJarPath = jarFile.toString();
        }

        return djtIbmnsitJarPath;
    }

    /**
     * Returns the return code to the caller.
     *
     * @return return code to the caller
     */
    protected int getReturnCode() {
        return returnCode;
    }

    /**
     * Sets the return code.
     *
     * @param s new value for the return code
     */
    protected void setReturnCode(int s) {
        returnCode = s;
    }

    /**
     * Return the proper directory name to use for "Targets" purposes.
     * @return name of the operating system-specific targets directory
     */
    protected String getOsDirectoryName() {
        if (osDirectoryName == null) {
            osDirectoryName = new OperatingSystemIdentifier().getRxaDirectoryForSchemaName(getTargetOperatingSystem());
        }
        return osDirectoryName;
    }

    /**
     * Acquire the public key from the installation and store it with the configuration manager.
     *
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     * @throws ClassNotFoundException
     */
    protected void acquirePublicKey() throws java.net.ConnectException, java.io.FileNotFoundException, java.io.IOException, java.lang.ClassNotFoundException {
        // Pull the public key back from the remote agent
        String pkPath = new File(getIiaPath(), "iru_iia_public").toString();
        pkPath = pkPath.replaceAll("[\\\\/]+", Matcher.quoteReplacement(getSlash())); // Normalize the path separators
        getRemoteAccess().getFile(pkPath, getSubDirectory());
        getRemoteAccess().rm(pkPath, false, false);

        File pkFile = new File(getSubDirectory(), "iru_iia_public");

        FileInputStream fileInStream = new FileInputStream(pkFile);
        PublicKey pk;
        try {
            ObjectInputStream objectInStream = new ObjectInputStream(fileInStream);
            pk = (PublicKey) objectInStream.readObject();
            objectInStream.close();
        } finally {
            fileInStream.close();
            pkFile.delete();
        }
        // Stash the key away for the target host.
        getConfigurationManager().setPublicKey(getRxaCredentials().getHostId(), pk);
    }

    /**
     * Retrieve the rmi port from the remote access and setup the deployer appropriately
     *
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void acquireRmiPort() throws ConnectException, FileNotFoundException, IOException, ClassNotFoundException {

        String port = RxaHelper.getIiaProperty(getRxaCredentials().getHostId() + "." + "rmiPreferredPort");

        // Get the port to which the agent will respond
        if (port == null || port.equals("0")) {
            // Pull the primer properties back from the remote agent
            String portPath = new File(getIiaPath(), "DJT_IiaPrimer.properties").toString();
            portPath = portPath.replaceAll("[\\\\/]+", Matcher.quoteReplacement(getSlash())); // Normalize the path separators
            getRemoteAccess().getFile(portPath, BeanUtils.getJsdtParentDir());

            File portPropFile = new File(BeanUtils.getJsdtParentDir(), "DJT_IiaPrimer.properties");
            port = BeanUtils.getProperty(portPropFile, "freePort");
            portPropFile.delete();
        }

        getConfigurationManager().setRmiPort(getRxaCredentials().getHostId(), port);
    }

    /**
     * Generate and send the IRU_IIA.ks file to the destination agent
     *
     * @throws ConnectException
     * @throws FileNotFoundException
     * @throws IOException
     */
    private void doIiaKeyStore() throws ConnectException, FileNotFoundException, IOException {

        // Push over the key store to the remote host.
        File ksFile = new File(getSubDirectory(), "IRU_IIA.ks");
        // generateIiaKeyStoreFile writes the key store file; we only have to tell it where to generate the file.
        generateIiaKeyStoreFile(ksFile.getParent());
        getRemoteAccess().putFile(ksFile, null);
        ksFile.delete();
    }

    /**
     * Get the OS/400 JRE version, "0.0" when the required JRE is not installed
     *
     * @return - minimum version of the JRE on the OS/400
     */
    public String getOs400JreVersion() {
        if (os400JreVersion == null && "OS/400".equals(getTargetOperatingSystem())) {
            if (getISeriesJava16().isInstalled()) {
                os400JreVersion = OS400_JRE_MIN_VERSION;
            } else {
                os400JreVersion = "0.0";
            }
        }

        return os400JreVersion;
    }

    private boolean isTestConnections() {
        return testConnections;
    }

    private void setTestConnections(boolean testConnections) {
        this.testConnections = testConnections;
    }

    public int getReasonCode() {
        return reasonCode;
    }
    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    protected ISeriesJava16 getISeriesJava16() {
        if (iSeriesJava16 == null && "OS/400".equals(getTargetOperatingSystem())) {
            iSeriesJava16 = new ISeriesJava16(((AS400Protocol) getRemoteAccess()).getAS400System());
            JSDTMessageLogger.logMessage(iSeriesJava16.toString());
        }
        return iSeriesJava16;
    }
}
