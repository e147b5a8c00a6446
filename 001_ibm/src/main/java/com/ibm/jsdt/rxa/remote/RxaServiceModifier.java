package com.ibm.jsdt.rxa.remote;

import com.ibm.as400.access.AS400;
import com.ibm.jsdt.authentication.InstallationAgentAuthenticationBroker;
import com.ibm.jsdt.authentication.InstallationAgentKeyStore;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FipsLoader;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.osaccess.OS400Access;
import com.ibm.jsdt.service.ServiceDepot;

import java.io.File;

/**
 * This class acts as a base for the IIA based Installer and Uninstaller classes. 
 */
public abstract class RxaServiceModifier extends ServiceDepot {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    private int returnCode;

    private InstallationAgentKeyStore iiaKeyStore;

    private OS400Access os400Handle;

    /**
     * Constructor - ensures the FIPS provider is loaded and sets the proper log file name
     * 
     */
    public RxaServiceModifier() {
        // The FIPS provider is loaded first, before any subclass work that may need it. Every
        // installer and uninstaller built on this class logs to the same file.
        FipsLoader.getInstance().ensureIbmJceFipsIsLoaded();
        JSDTMessageLogger.setLogFileName("IRU_IIA.log");
    }

    /**
     * Remove the unpacked directory.
     * 
     * @param csriDir The csri directory. 
     */
    protected void removeUnpackedDirectory(File csriDir){
        // The path is read from IIA/IRU.properties under csriDir. If the property is absent,
        // nothing is removed.
        String unpackedDir = BeanUtils.getProperty(new File(csriDir.toString() + BeanUtils.SLASH + "IIA", "IRU.properties"), "unpackedDirectory");
        if (unpackedDir != null){
            File unpackedDirFile = new File(unpackedDir);
            // Deletion is refused for a root drive, and for any directory whose name does not
            // start with "iru". This prevents a bad property value from removing an unrelated
            // tree.
            if (!BeanUtils.isRootDrive(unpackedDir) && unpackedDirFile.getName().startsWith("iru")){
                BeanUtils.removeDir(unpackedDirFile);
            }
        }
    }

    /**
     * This will return the value for key 'key' from the IiaProperties object using the IiaKeyStore as a delegate
     * 
     * @param key The property key.
     * @return The property value as String.
     */
    protected String getIiaProperty(String key) {
        return getIiaKeyStore().getIiaProperties().getProperty(key);
    }

    /**
     * Returns the {@link InstallationAgentKeyStore} for this machine.
     * If there isn't one, it creates, saves it to iia, then returns it. 
     * 
     * @return The IiaKeyStore
     * 
     */
    protected InstallationAgentKeyStore getIiaKeyStore() {
        if (iiaKeyStore == null) {
            // The keystore is saved on the IIA by one broker, and the cached copy is then fetched
            // through a second broker. This runs only while the field is null, so it happens once
            // per instance.
            new InstallationAgentAuthenticationBroker().getInstallationAgentKeyStore().saveOnIia();
            iiaKeyStore = new InstallationAgentAuthenticationBroker().getInstallationAgentKeyStore();
        }
        return iiaKeyStore;
    }

    /**
     * Returns the HostId property from the keystore.
     * 
     * @return String The HostId property from the keystore
     */
     public String getHostId() {
        return getIiaKeyStore().getHostId();
    }

    /**
     * Update the unix script file.
     * 
     * @param homeDir Home directory.
     * @param fileName File name.
     * @param javawPath Javaw path.
     */
     protected void updateUnixScriptFile(String homeDir, String fileName, String javawPath) {
        updateUnixScriptFile(homeDir, fileName, javawPath, null);
    }

    /**
     * Replaces various parameters in the script file.
     * 
     * @param homeDir The home directory.
     * @param fileName The file name.
     * @param javawPath The javaw path.
     * @param rmiHost The RMI host.
     */
    protected void updateUnixScriptFile(String homeDir, String fileName, String javawPath, String rmiHost) {
        try {
            String fileData = null;
            String fullFileName = BeanUtils.ensureTrailingSlash(homeDir) + fileName;
            fileData = BeanUtils.ReadFile(fullFileName);
            fileData = BeanUtils.replaceSubStr(fileData, "agentHome", homeDir);
            fileData = BeanUtils.replaceSubStr(fileData, "javawPath", javawPath);
            // With a null rmiHost, any "rmiHost" text in the script is left as it is.
            if (rmiHost != null) {
                fileData = BeanUtils.replaceSubStr(fileData, "rmiHost", rmiHost);
            }
            BeanUtils.WriteFile(fullFileName, fileData, false);
        } catch (Exception ex) { //log & eat it.
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * Returns an instance of the OS400 handle.
     * This is lazy loaded so load on an as-needed basis
     * 
     * @return OS400Access
     */
    protected OS400Access getOS400Handle() {
        if (os400Handle == null) {
            // One AS400 object is created on first use and then shared by every OS/400 call on
            // this instance.
            os400Handle = new OS400Access(new AS400());
        }
        return os400Handle;
    }

    /**
     * Method to obtain an AS400 object for internal processing.
     * 
     * @return AS400 object
     * 
     */
    protected AS400 getOS400SystemObject() {
        return getOS400Handle().getSystemObject();
    }

    /**
     * Remove the IIA auto start job.
     */
    protected void removeIiaAutoStartJob() {
        // The autostart job entry is removed before the job description it names is deleted.
        getOS400Handle().runCLCommand("RMVAJE SBSD(QSYSWRK) JOB(QIIASRV)");
        getOS400Handle().runCLCommand("DLTJOBD JOBD(QGPL/QIIASRV)");
    }

    /**
     * Returns the return code for this installer if any
     * 
     * @return The return code for this machine if one exists
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Sets the return code
     * 
     * @param returnCode The return code to save off
     */
    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Returns true if the incoming iiaVersion is < 2.1.2
     * @param iiaVersion
     * @return True if iiaVersion < 2.1.2, otherwise false
     */
    protected boolean isPre212IiaVersion(String iiaVersion) {
        boolean pre212 = false;

        if (iiaVersion != null && new Boolean(BeanUtils.compareVersions("2.1.2.0", iiaVersion) == 1)) {
                pre212 = true;
        }

        return pre212;
    }

}
