package com.ibm.jsdt.rxa;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.MainManager;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;
import java.io.IOException;
import java.rmi.UnmarshalException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stops the remote agent and removes it, its files and its log from a target computer.
 */

public class IiaCleaner extends IiaDriver {

    private static final String copyright = "(C) Copyright Example Corporation 2007, 2009.";

    private HashMap<String, String> cleanupMehthodMap;

    /** Set to false when we do not know for sure that the target agent has been stopped **/
    private boolean agentAlreadyStopped;

    /** True if we should leave the files on a test deployment failure **/
    private boolean testDeploymentLeaveFiles;

    /**
     * The constructor of the class
     * 
     * @param rxa
     *            the RxaCredentials
     */
    public IiaCleaner(RxaCredentials rxa) {
        // The agent is not taken as stopped, and files are not kept on test failure.
        this(rxa, false, false);
    }

    /**
     * Constructor....
     * 
     * @param rxa The RxaCredentials to use to clean up
     * @param agentStopped True if the agent has been stopped
     * @param tdLeaveFiles True if we are doing a Test Deployment and we should leave files if failure occurred
     */
    public IiaCleaner(RxaCredentials rxa, boolean agentStopped, boolean tdLeaveFiles) {
        super(rxa);
        setAgentAlreadyStopped(agentStopped);
        setTestDeploymentLeaveFiles(tdLeaveFiles);
    }

    /**
     * This methode is used to stop agent on the remote host.
     * 
     */
    public void stopAndExitAgent() {
        // No stop request is sent when the caller has said the agent is already stopped or when it
        // was never started.
        if (!isAgentAlreadyStopped() && getRxaCredentials().isRemoteAgentStarted()) {
            try {
                getTargetServices().stopAndExitAgent();
            } catch (UnmarshalException ue) {
                // Ignore this exception
                // It is trying to tel us that the response from the agent didn't have the right number of data bytes but it is pointless to report this error
                //           if it follows the stopAndExitAgent method, we were expecting that exception to happen
            } catch (Exception ex) {
                //Lets log the exception no matter what this is.
                JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
            }
        }
    }

    /**
     * This method is used to remove RXA agent files on the remote host.
     * 
     */
    private void removeAgentFiles() {
        RemoteAccess ra = getRemoteAccess();
        if (!shouldLeaveFiles()) {
            try {
                // OS/400 ignores the agent path and always removes the two fixed rxa_iia trees.
                if (getTargetOperatingSystem().equals("OS/400")) {
                    ra.setCurrentDirectory(ra.getTempDir());
                    ra.rm("/QIBM/proddata/rxa_iia", true, true);
                    ra.rm("/QIBM/userdata/rxa_iia", true, true);
                } else if (getIiaPath(true).endsWith("IIA" + getSlash())) {
                    String tmpPath = getIiaPath();
                    // Cuts the path back to the directory that holds IIA, so a path of
                    // /tmp/~CSRI1/IIA gives /tmp/~CSRI1, and that whole parent tree is removed.
                    tmpPath = tmpPath.substring(0, tmpPath.lastIndexOf(getSlash() + "IIA"));
                    // Only a parent directory containing ~CSRI is removed recursively; any other
                    // install location is left in place.
                    if (tmpPath.indexOf(getSlash() + "~CSRI") != -1) {
                        // Move out of the directory that is about to be removed
                        String CURRDIR = "/opt"; //$NON-NLS-1$
                        // /opt is kept only for a root user on Solaris x86; every other case moves
                        // to the remote temp directory.
                        if (!(isRootUser() && (getTargetOperatingSystem().equals("sunos_x86_32") || getTargetOperatingSystem().equals("sunos_x86_64")))) { //$NON-NLS-1$ //$NON-NLS-2$
                            CURRDIR = ra.getTempDir();
                        }
                        // The session must leave the tree before it is removed, since agentHome
                        // was made the current directory in cleanUpAgent.
                        ra.setCurrentDirectory(CURRDIR);
                        //-----allow a second try to remove the RXA directories
                        try {
                            ra.rm(tmpPath, true, true);
                        } catch (IOException ioe) {
                            //-----sleep a little while and then try to remove files one more time
                            try {
                                // One retry after seven seconds; a second failure is only logged
                                // and the files stay.
                                Thread.sleep(7000);
                                ra.rm(tmpPath, true, true);
                            } catch (Exception ex) {
                                JSDTMessageLogger.logMessage(ex.toString());
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                //Lets log the exception no matter what this is.
                JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
            }
        }
    }

    public void cleanUpAgent(String agentHome) {
        try {                
            openRxaSession();
            RemoteAccess ra = getRemoteAccess();
            // A null or empty agentHome skips all remote work, but the session is still opened and
            // closed and the local cleanup still runs.
            if (agentHome != null && agentHome.length() != 0){
                setIiaPath(agentHome);
                ra.setCurrentDirectory(agentHome);
                // The uninstaller runs first, then its log is fetched, and only then are the files
                // removed, because removal deletes the log directory too.
                runDriverMethod();
                writeIiaLogContents();
                removeAgentFiles();
            }

        } catch (Exception ex) {
            // Lets log the exception no matter what this is.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }

        // Runs even when opening the session or any remote step threw, so the session and the
        // local cleanup below always happen.
        closeRxaSession();

        //Remove the Solution directory
        removeSolutionDirectory();

        // Ensure the public keys are gone.
        getConfigurationManager().removePublicKey(getRxaCredentials().getHostId());

        // copy the install-logs
        if (MainManager.getMainManager() != null &&
                MainManager.getMainManager().isOneClick() &&
                shouldLeaveFiles()) {
            // Install logs are copied only in one-click mode and only when files are being left
            // for inspection.
            MainManager.getMainManager().copyOneClickInstallLogs();
        }
    }

    /**
     * Merges the content of the IIA log into the server log, leaving the log on the host.
     */
    private void writeIiaLogContents() {
        // The remote log is kept here; removeAgentFiles decides whether it goes, which honours the
        // leave-files settings.
        writeIiaLogContents(false);
    }

    /**
     * Merges the content of the IIA log into the server log.
     * 
     * @param removeLog
     *            whether log on hoste shal be removed or not
     */
    private void writeIiaLogContents(boolean removeLog) {
        try {
            // The local copy is named after this target's sub directory so that concurrent targets
            // do not overwrite each other.
            File localIiaLog = new File(RxaHelper.getTargetsDirectoryPath() + getSubDirectoryName() + ".log");
            String remoteLog = "";
            if (getTargetOperatingSystem().equals("OS/400")) {
                remoteLog = "/QIBM/userdata/rxa_iia/IIA/";
            } else {
                remoteLog = getIiaPath(true);
            }

            // The log is always under logs in the agent directory, ending in IRU_IIA.log.
            remoteLog = remoteLog + "logs" + getSlash() + "IRU_IIA.log";

            if (getRemoteAccess().exists(remoteLog)) {
                // The log is copied to the local targets directory, written between begin and end
                // fences naming the host, and then the local copy is deleted.
                getRemoteAccess().getFile(remoteLog, localIiaLog.toString());
                JSDTMessageLogger.logMessage(new Base().getResourceString("targetComputerBeginFence", new String[] { getHostId() })); //$NON-NLS-1$
                JSDTMessageLogger.logMessage(BeanUtils.convertFileContentsToEncodedString(localIiaLog.toString()));
                JSDTMessageLogger.logMessage(new Base().getResourceString("targetComputerEndFence", new String[] { getHostId() })); //$NON-NLS-1$
                localIiaLog.delete();
                // Removal happens only after the contents have been logged.
                if (removeLog) {
                    getRemoteAccess().rm(remoteLog, false, false);
                }
            }
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage(ex.toString());
        }
    }

    /**
     * Launches the Windows Service Uninstaller.
     * 
     */
    public void cleanupWindowsService() {
        try {
            // The relative JRE and jar paths depend on the current directory being the agent home
            // set in cleanUpAgent.
            runRemoteCommand("IIAJRE" + getSlash() + "bin" + getSlash() + "javaw"
                    + " " + "-classpath" + " " + "DJT_ibmnsit.jar" + " " + "com.ibm.jsdt.rxa.remote.RxaWindowsServiceUninstaller", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } catch (Exception ex) {
            //Lets log the exception no matter what this is.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }

    /**
     * Launches the Unix Agent Uninstaller.
     * 
     */
    public void cleanupUnixAgent() {
        try {

            String cmd = "java";

            if (getRemoteAccess().exists(getIiaPath(true) + "iiajre" + getSlash() + "bin" + getSlash() + "javaw")) { //$NON-NLS-1$
                cmd = "javaw";
            }

            runRemoteCommand("iiajre" + getSlash() + "bin" + getSlash() + cmd + " " + "-classpath" + " " + "DJT_ibmnsit.jar" + " " + "com.ibm.jsdt.rxa.remote.UnixAgentUninstaller", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } catch (Exception ex) {
            //Lets log the exception no matter what this is.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }

    /**
     * Launches the Linux service uninstaller .
     * 
     */
    public void cleanupLinuxService() {
        try {
            runRemoteCommand("iiajre" + getSlash() + "bin" + getSlash() + "javaw" + " " + "-classpath" + " " + "DJT_ibmnsit.jar" + " " + "com.ibm.jsdt.rxa.remote.RxaLinuxServiceUninstaller", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } catch (Exception ex) {
            // Lets log the exception no matter what this is.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }

    /**
     * Launches the Aix service uninstaller.
     * 
     */
    public void cleanupAixService() {
        try {
            runRemoteCommand("iiajre" + getSlash() + "bin" + getSlash() + "java" + " " + "-classpath" + " " + "DJT_ibmnsit.jar" + " " + "com.ibm.jsdt.rxa.remote.RxaAixServiceUninstaller", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } catch (Exception ex) {
            // Lets log the exception no matter what this is.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }

    /**
     * Launches the Solaris service uninstaller.
     * 
     */
    public void cleanupSolarisService() {
        try {
            runRemoteCommand("iiajre" + getSlash() + "bin" + getSlash() + "java" + " " + "-classpath" + " " + "DJT_ibmnsit.jar" + " " + "com.ibm.jsdt.rxa.remote.RxaSolarisServiceUninstaller", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } catch (Exception ex) {
            // Lets log the exception no matter what this is.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }

    /**
     * Launches the Hpux service uninstaller.
     * 
     */
    public void cleanupHpuxService() {
        try {
            runRemoteCommand("iiajre" + getSlash() + "bin" + getSlash() + "java" + " " + "-classpath" + " " + "DJT_ibmnsit.jar" + " " + "com.ibm.jsdt.rxa.remote.RxaHpuxServiceUninstaller", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } catch (Exception ex) {
            // Lets log the exception no matter what this is.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }

    /**
     * Launches the OS400 service uninstaller.
     * 
     */
    public void cleanupOs400Service() {
        String clCmd = "";
        try {
            // The cleanup script runs under QSH, because it is a shell script in the product data
            // tree.
            clCmd = "QSYS/STRQSH CMD('/QIBM/ProdData/rxa_iia/IIA/IRU_rxa_iia_cleanup')";
            runRemoteCommand(clCmd, false);
        } catch (Exception ex) {
            // Lets log the exception no matter what this is.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }

    /**
     * Returns true if the files are supposed to be left on the remote machine
     * for debugging purposes
     */
    protected boolean shouldLeaveFiles() {
        // Check if files should be left on remote machine
        boolean remoteLeaveFiles = (new Boolean(RxaHelper.getIiaProperty("remoteLeaveFiles"))).booleanValue();
        // The key is the host id followed by .leaveFiles. A missing property gives null, which
        // reads as false; any value other than "true" in any case is also false.
        boolean targetLeaveFiles = (new Boolean(RxaHelper.getIiaProperty(getRxaCredentials().getHostId() + ".leaveFiles"))).booleanValue();
        // The test-deployment flag counts only while a test deployment is running.
        boolean leaveFilesOnTestFailure = isTestDeploymentLeaveFiles() && BeanUtils.isTestDeployment();
        return (remoteLeaveFiles || targetLeaveFiles || leaveFilesOnTestFailure);
    }

    /**
     * Returns a mapping of operating system platform types/cleanup method (RXA) method to be run to clean up the specified target server.
     * 
     */
    @Override
    public Map<String, String> getMethodMap() {
        // Built once on first use, so the root or non-root choice made then holds for the life of
        // this object.
        if (null == cleanupMehthodMap) {
            cleanupMehthodMap = new HashMap<String, String>();
            // Values are names of methods in this class. Windows and OS/400 use one method either
            // way; Unix platforms use the service uninstaller only for root and the user-level
            // agent uninstaller otherwise.
            cleanupMehthodMap.put("Windows", "cleanupWindowsService");
            cleanupMehthodMap.put(
                    "AIX",
                    isRootUser() ? "cleanupAixService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "Linux",
                    isRootUser() ? "cleanupLinuxService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "Linux_x86_32",
                    isRootUser() ? "cleanupLinuxService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "Linux_x86_64",
                    isRootUser() ? "cleanupLinuxService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "z_linux_32",
                    isRootUser() ? "cleanupLinuxService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "z_linux_64",
                    isRootUser() ? "cleanupLinuxService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "LinuxOnPOWER",
                    isRootUser() ? "cleanupLinuxService" : "cleanupUnixAgent");
            cleanupMehthodMap.put("OS/400", "cleanupOs400Service");
            cleanupMehthodMap.put(
                    "sunos_x86_32",
                    isRootUser() ? "cleanupSolarisService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "sunos_x86_64",
                    isRootUser() ? "cleanupSolarisService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "sunos_sparc_32",
                    isRootUser() ? "cleanupSolarisService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "sunos_sparc_64",
                    isRootUser() ? "cleanupSolarisService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "hpux_risc",
                    isRootUser() ? "cleanupHpuxService" : "cleanupUnixAgent");
            cleanupMehthodMap.put(
                    "hpux_itanium",
                    isRootUser() ? "cleanupHpuxService" : "cleanupUnixAgent");
        }
        return cleanupMehthodMap;
    }

    public boolean isAgentAlreadyStopped() {
        return agentAlreadyStopped;
    }

    public void setAgentAlreadyStopped(boolean agentAlreadyStopped) {
        this.agentAlreadyStopped = agentAlreadyStopped;
    }

    //------------------------------------------------------------------------------
    /**
     * Removes the local solution directory of this target under the webserver root.
     *
     */
    protected void removeSolutionDirectory() {
        // This removes only the local copy under the webserver root, not anything on the target.
        BeanUtils.removeDir(new File(getMainManager().getWebserverRoot(), getSubDirectoryName()));
    }

    private boolean isTestDeploymentLeaveFiles() {
        return testDeploymentLeaveFiles;
    }

    private void setTestDeploymentLeaveFiles(boolean testDeploymentLeaveFiles) {
        this.testDeploymentLeaveFiles = testDeploymentLeaveFiles;
    }
}
