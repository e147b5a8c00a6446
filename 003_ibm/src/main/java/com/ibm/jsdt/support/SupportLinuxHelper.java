package com.ibm.jsdt.support;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

/**
 * <p> SupportLinuxHelper.java - will provide a support helper class with all of the Linux specific methods.
 *          This class will call the beanUtils jar file with the values extracted from the SupportBase
 *          object. If any methods require more complexity; then this would be a good place to put
 *          the brunt of the code.
 * @see SupportHelper
 * @see SupportLinuxBase
 */

public class SupportLinuxHelper extends SupportHelper {
    private static final String copyright = "(C) Copyright Example Vendor 2001, 2008. ";
    public static final String sNEWLN = new String(System.getProperty("line.separator"));
   /**
     * Create a new SupportLinuxHelper object
     */
    public SupportLinuxHelper() {
        super();
    }

   /**
     * Check If the user account exists on OS.
     *
     * @parm support the object the parms are in
     * @return the user ID exists or not
     */
    public boolean doesUserExist(SupportBase support) {
        boolean retVal = BeanUtils.doesLinuxUserExist(support.getUserName());
        support.trace("user " + support.getUserName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

   /**
     * Creates the user with the given password and group.
     *
     * @parm support the object the parms are in, the user name, password, and group can be contained.
     * @return rc for the creation
     */
    public boolean addUser(SupportBase support) {
        boolean retVal = BeanUtils.addLinuxUser(support.getUserName(), support.getPassword(),
            support.getGroupName(), true);
        support.trace("user = " + support.getUserName() + BeanUtils.NEWLN +
            "password = ********" + BeanUtils.NEWLN +
            "group = " + support.getGroupName() + BeanUtils.NEWLN +
            theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

   /**
     * Creates the user.
     *
     * @parm support the object the parms are in, the user name and password can be contained.
     * @return rc for the creation
     */
    public boolean addLinuxUser(SupportBase support) {
        boolean retVal = BeanUtils.addLinuxUser(support.getUserName(), support.getPassword());
        support.trace("user = " + support.getUserName() + BeanUtils.NEWLN +
            "password = ********" + BeanUtils.NEWLN +
            theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

   /**
     * Check If the group ID exists.
     *
     * @param support the object the parms are in
     * @return the group exists or not
     */
    public boolean doesGroupExist(SupportBase support) {
        boolean retVal = BeanUtils.doesLinuxGroupExist(support.getGroupName());
        support.trace("group " + support.getGroupName() + BeanUtils.NEWLN +
            theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

   /**
     * Creates the linux group.
     *
     * @parm support the object the parms are in, the name of the group can be contained.
     * @return rc for the creation
     */
    public boolean addGroup(SupportBase support) {
        boolean retVal = BeanUtils.addLinuxGroup(support.getGroupName(), true);
        support.trace("group = " + support.getGroupName() + BeanUtils.NEWLN +
            theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }
    /**
     * Adds the linux user to a group.
     *
     * @parm support the object the parms are in, the user name and group name can be contained.
     * @return rc for the add
     */
    public boolean addUserToGroup(SupportBase support) {
        boolean retVal = BeanUtils.addLinuxUserToGroup(support.getGroupName(), support.getUserName());
        support.trace("group = " + support.getGroupName() + BeanUtils.NEWLN +
            "user = " + support.getUserName() + BeanUtils.NEWLN + retVal);
        return retVal;
    }
    /**
     * Check If all the RPM's in the passed RPM array are installed on the system.
     *
     * @param support the object the parms are in
     * @return 99 - an exception was caught; 0 - all installed;
     *          1 - at least one RPM is not installed.
     */
    public int isAllRPMsInstalled(SupportBase support) {
        Object[] theArray = support.getRPMArray();
        support.trace(theArray, true);
        String[] myStrs = new String[theArray.length];
        for (int i=0; i<theArray.length; i++) {
            try {
                myStrs[i] = (String)theArray[i];
            }
            catch (Exception e) {
                e.printStackTrace();
                support.trace(theSupportBase.getResourceString("RETURN_VALUE") + 99);
                return 99;
            }
        }
        if (BeanUtils.isRpmSetInstalled(myStrs)) {
            support.trace(theSupportBase.getResourceString("RETURN_VALUE") + 0);
            return 0;
        }
        else {
            support.trace(theSupportBase.getResourceString("RETURN_VALUE") + 1);
            return 1;
        }
    }

   /**
     * Checks to see if any of the Rpm's are installed.
     *
     * @param support the object the parms are in
     * @return 0 - passed none installed, greater than 0; this is the first installed RPM found.
     */
    public int isAnyRPMsInstalled(SupportBase support) {
        Object[] theArray = support.getRPMArray();
        support.trace(theArray, true);
        for (int i=0; i<theArray.length; i++) {
            if (BeanUtils.isRpmInst((String) (theArray[i]))) {
                support.trace(theSupportBase.getResourceString("RETURN_VALUE") + (i + 1));
                return (i + 1);
            }
        }
        support.trace(theSupportBase.getResourceString("RETURN_VALUE") + 0);
        return 0;
    }

   /**
     * Checks to see if the rpm package is installed.
     *
     * @param support the object the parms are in
     * @return true if the rpm package is installed on the system.
     */
    public boolean isRpmInstalled(SupportBase support) {
        boolean retVal = BeanUtils.isRpmInst(support.getRpmPackage());
        support.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

   /**
     * Change the permissions for a directory.
     *
     * @param support the object the parms are in, the file path and the chmod values can be contained
     */
     public void chmodDirPermissions(SupportBase support) {
        support.trace("path = " + support.getPath() + BeanUtils.NEWLN +
            "chmod value = " + support.getChmodValue());
        BeanUtils.chmodDirPermissions(support.getPath(), support.getChmodValue());
     }

   /**
     * Change a file permission.
     *
     * @param support the object the parms are in, the file name and chmod value can be contained
     */
    public void chmodFilePermissions(SupportBase support) {
        support.trace("file = " + support.getFileName() + BeanUtils.NEWLN +
            "chmod value = " + support.getChmodValue());
        BeanUtils.chmodFilePermissions(support.getFileName(), support.getChmodValue());
    }

    /**
     * Check if it is the root user
     *
     * @return boolean if it is the root user
     */
    public boolean isRootUser() {
        String output = BeanUtils.getSysCmdOutput("id");
        if (output == null) {
            output = "";
        }
        return output.startsWith("uid=0(");
    }

    /**
     * Check If the user account password pair is valid.
     *
     * @parm support the object the parms are in, user and password can be contained.
     * @return the user ID exists or not
     * <br>true user and password pair are valid
     * <br>false user and password pair are invalid
     */
    public boolean isUserAndPasswordValid(SupportBase support) {
        boolean retVal = false;
        retVal =    BeanUtils.doesLinuxUserExist(support.getUserName()) &&
                    BeanUtils.isLinuxUserValid(support.getUserName(), support.getPassword());
        return retVal;
    }

   /**
     * Check whether the Processor Type of the Linux machine is Intel Based or not
     *
     * @parm support the object the parms are in
     * @return true   if it Processor Type is Intel Based
     * <br/>false  if it is not an Intel Based Processor Type
     */
    public boolean isIntelBasedLinux(SupportBase support) {
        boolean isIntel = BeanUtils.isIntelBasedLinux();
        support.trace("Processor type is " + BeanUtils.getUnixProcessorType());
        support.trace("Return value = " + isIntel);
        return isIntel;
    }
    /**
     * Check whether the Processor Type of the Linux machine is a Power Linux (PPC64)
     * @parm support the object the parms are in
     * @return true   if it Processor Type is Power Linux
     * <br/>false  Otherwise.
     */
    public boolean isPowerLinux(SupportBase support) {
        boolean isPPC64 = BeanUtils.isPowerLinux();
        support.trace("Processor type is " + BeanUtils.getUnixProcessorType());
        support.trace("Return value = " + isPPC64);
        return isPPC64;
    }
    /**
    * Adds the user account with useradd, creating its home directory under /home,
    * when the agent release is not older than 2.1.1.0.
    *
    * @param support the object the parms are in; the user name and password can
    *                be contained.
    * @return the rc of the command, or Integer.MIN_VALUE if the agent release is too old
    */
    public int doUserAdd(SupportBase support) {
        int rc = Integer.MIN_VALUE;
        StringBuffer traceBuffer = new StringBuffer();
        String tmpVersion = support.getVersion();
        String tmpCompareVersion = support.getCompareVersion();
        // Get the current Level
        String agentVersion = support.getAgentRelease();
        agentVersion = agentVersion == null ? "0" : agentVersion;
        support.setVersion(agentVersion);
        traceBuffer.append(agentVersion + BeanUtils.NEWLN);
        support.setCompareVersion("2.1.1.0");

        if (compareVersions(support) != -1) {
            String oldCmd = support.getCommand();
            StringBuffer cmd = new StringBuffer("useradd -m -d /home/");
            cmd.append(support.getUserName());
            cmd.append(" -p ");
            cmd.append(BeanUtils.getEncPwd(support.getPassword()));
            cmd.append(" ");
            cmd.append(support.getUserName());
            support.setCommand(cmd.toString());
            traceBuffer.append(support.getCommand());
            rc = launchAndWait(support);
            traceBuffer.append(BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + rc);
            support.setCommand(oldCmd);
        } else {
            String errorMsg = support.getBackLevelJsdtMessage("doUserAdd");
            JSDTMessageLogger.logMessage(errorMsg);
            traceBuffer.append(errorMsg);
        }
        support.setVersion(tmpVersion);
        support.setCompareVersion(tmpCompareVersion);
        support.trace(traceBuffer.toString());
        return rc;
    }
    /**
     * get the device name for the device mounted at the mount point.
     *
     * @param support the object the parms are in; the mount point path can
     *                be contained.
     * @return the device node name
     */
    public String getDeviceNameFromMountPoint(SupportBase support) {
        String deviceName = BeanUtils.getDeviceNameFromMountPoint(support.getPath());
        return deviceName;
    }
    /**
    * Method will return boolean value if the system is RHEL4
    *
    * @return boolean value
    */

    public boolean isRHEL4() {
        final String[] RHEL4_PLATFORMS = {
            "Red Hat Enterprise Linux AS release 4",
            "Red Hat Enterprise Linux ES release 4",
            "Red Hat Enterprise Linux WS release 4"
        };

        boolean returnValue = false;
        SupportLinuxBase support = new SupportLinuxBase();
        support.setGrepFileName("/etc/issue");
        for (int i = 0; i < RHEL4_PLATFORMS.length; i++) {
            support.setGrepString(RHEL4_PLATFORMS[i]);
            if (support.getHelper().fileGrep(support)) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    /**
     * Indicates whether the platform is SUSE Linux Enterprise Server 9
     *
     * @return <code>true</code> if the platform is SLES9,
     *          <code>false</code> if the platform is not SLES9
     */
    public boolean isSLES9() {
        SupportLinuxBase support = new SupportLinuxBase();
        support.setGrepFileName("/etc/issue");
        support.setGrepString("SUSE LINUX Enterprise Server 9");
        return (support.getHelper().fileGrep(support));  }

    /**
     * Indicates whether the platform is SUSE Linux Enterprise Server 10
     *
     * @return <code>true</code> if the platform is SLES10,
     *          <code>false</code> if the platform is not SLES10
     */
    public boolean isSLES10() {
        SupportLinuxBase support = new SupportLinuxBase();
        support.setGrepFileName("/etc/issue");
        support.setGrepString("SUSE Linux Enterprise Server 10");
        return (support.getHelper().fileGrep(support));  }

    /**
     * Runs the command as the given user through "su -" and logs its output.
     *
     * @return the rc of the command
     */
    public int invokeCommandAsUserLogOutput(String command, String commandToLog, String userID){
        command = "su - " + userID + " -c \"" + command + "\"";

        int returnValue = invokeCommandLogOutput(command,commandToLog);

        return returnValue;
    }

    /**
     * Indicates whether the platform is Red Hat Enterprise Linux Server 5
     *
     * @return <code>true</code> if the platform is RHEL5
     */
    public boolean isRHEL5() {
        boolean returnValue = false;
        SupportLinuxBase support = new SupportLinuxBase();
        String rhel5Platform = "Red Hat Enterprise Linux Server release 5";
        support.setGrepFileName("/etc/issue");
        support.setGrepString(rhel5Platform);
        if (support.getHelper().fileGrep(support)) {
            returnValue = true;
        }
        return returnValue;
    }
}
