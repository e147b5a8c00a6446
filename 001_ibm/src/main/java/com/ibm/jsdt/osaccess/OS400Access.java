/*
 * Wraps one AS400 connection per instance, reached through getSystemObject, and uses it to run CL
 * commands and to query user profiles, free space and OS level on an OS/400 system. Most
 * operations that change the system build a CL command string and pass it to runCLCommand. That
 * method returns the run result and stores the command's message text for getLastCommandOutput.
 * Query methods catch exceptions and fall back to false or zero, and most of them log the
 * exception. The no-argument constructor defers the connection until first use, when it is built
 * against the local host name.
 */
package com.ibm.jsdt.osaccess;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.SystemStatus;
import com.ibm.as400.access.User;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.productdef.VersionModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/**
 * This class is the sole point of access for all System i (AS/400) access. All calls from within
 * JSDT to the underlying i OS must pass through this class.
 */

public class OS400Access extends OSAccess {

    /** Serialization version. */
    private static final long serialVersionUID = 6131235407450221429L;

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright Sample Vendor 2003, 2005. ";

    /**
     * Connection shared by every call on this instance; null until a constructor sets it or
     * getSystemObject creates it.
     */
    private AS400 as400;

    /**
     * Message text from the latest runCLCommand call; empty until the first command runs.
     */
    private String cmdOutput = "";

    /**
     * Leaves the connection null so that getSystemObject builds it on first use.
     */
    public OS400Access() {
    }

    /**
     * Uses the caller's connection object instead of creating one.
     */
    public OS400Access(AS400 system) {
        as400 = system;
    }

    public OS400Access(String systemName) {
        as400 = new AS400(systemName);
    }

    public boolean createSecOfrUser(String user, String password) {
        return createSecOfrUser(user, password, null);
    }

    /**
     * A null password becomes *NONE and null options become empty, so the text null never reaches
     * the command string. The profile gets security-officer class, and its special authorities
     * come from that class.
     */
    public boolean createSecOfrUser(String user, String password, String otherOptions) {
        if (password == null) {
            password = "*NONE";
        }
        if (otherOptions == null) {
            otherOptions = "";
        }
        return runCLCommand("QSYS/CRTUSRPRF USRPRF(" + user + ") PASSWORD(" + password + ") USRCLS(*SECOFR) SPCAUT(*USRCLS) " + otherOptions);
    }

    public boolean createUser(String user, String password) {
        return createUser(user, password, null);
    }

    /**
     * Uses the same null defaults as createSecOfrUser but sets no user class, so the command's
     * default class applies.
     */
    public boolean createUser(String user, String password, String otherOptions) {
        if (password == null) {
            password = "*NONE";
        }
        if (otherOptions == null) {
            otherOptions = "";
        }
        return runCLCommand("QSYS/CRTUSRPRF USRPRF(" + user + ") PASSWORD(" + password + ") " + otherOptions);
    }

    public boolean deleteUser(String user) {
        return runCLCommand("QSYS/DLTUSRPRF USRPRF(" + user + ")");
    }

    /**
     * The command's result is discarded, so callers get no signal when the command fails.
     */
    public void reboot() {
        runCLCommand("QSYS/PWRDWNSYS OPTION(*IMMED) RESTART(*YES)");
    }

    public boolean doesHaveSecOfrAuthority(String userName) {
        // A user counts as a security officer only if it holds all eight of these authorities; any
        // extra authorities it has do not matter.
        String specialAut[] = { "*ALLOBJ", "*SAVSYS", "*JOBCTL", "*SERVICE", "*SPLCTL", "*SECADM", "*AUDIT", "*IOSYSCFG" };
        Vector desiredAut = new Vector();
        Vector userAut = new Vector();
        for (int i = 0; i < specialAut.length; i++) {
            desiredAut.addElement(specialAut[i]);
        }

        try {
            User user = new User(getSystemObject(), userName);
            String[] userAutArray = user.getSpecialAuthority();

            for (int i = 0; i < userAutArray.length; i++) {
                userAut.addElement(userAutArray[i]);
            }
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }

        // If the profile lookup threw, userAut is still empty, so the result is false.
        return userAut.containsAll(desiredAut);
    }

    public boolean isUserPasswordValid(String userProfile, String password) {
        boolean found = true;
        try {
            AS400 signonAs400 = getSystemObject();
            // Validity means only that a profile token could be obtained; any exception, whatever
            // its cause, yields false and is not logged.
            signonAs400.getProfileToken(userProfile, password);
        } catch (Exception ex) {
            found = false;
        }

        return found;
    }

    public long getFreeSpaceKilobytes() {
        long freeSpace = 0;
        try {
            SystemStatus status = new SystemStatus(getSystemObject());
            // The ASP value is scaled by 1,000,000 and later divided by 1024. For example, 2048
            // gives 2,048,000,000 bytes and then 2,000,000 kilobytes. On failure the value stays
            // 0.
            freeSpace = status.getSystemASP() * 1000000l; // In bytes
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }

        return freeSpace / 1024;
    }

    public boolean doesUserExist(String user) {
        boolean exists = false;
        try {
            User userObject = new User(getSystemObject(), user);
            // A profile counts as existing when its home directory reads as non-null; a lookup
            // that throws leaves exists false.
            exists = (userObject.getHomeDirectory() != null);
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
        return exists;
    }

    public boolean isPortOpen(int port) {
        return true;
    }

    /**
     * Returns the command's run result, or false when an exception occurs first. Every message
     * text is appended to the stored output with no separator, and each one is also logged when
     * the run failed.
     */
    public boolean runCLCommand(String cmdStr) {
        boolean success = false;
        StringBuffer output = new StringBuffer();
        try {
            CommandCall command = new CommandCall(getSystemObject());
            command.setCommand(cmdStr);
            success = command.run();
            AS400Message[] messages = command.getMessageList();
            for (int i = 0; i < messages.length; i++) {
                if (!success) {
                    JSDTMessageLogger.logMessage(messages[i].getText());
                }
                output.append(messages[i].getText());
            }
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }

        // Runs even after an exception, so the output of an earlier command is always replaced,
        // possibly by an empty string.
        setLastCommandOutput(output.toString());

        return success;
    }

    private void setLastCommandOutput(String s) {
        cmdOutput = s;
    }

    public String getLastCommandOutput() {
        return cmdOutput;
    }

    /**
     * Joins version, release and modification with dots; for example 5, 2 and 0 give 5.2.0. A
     * failed lookup shows as 0 in its place.
     */
    public String getOSLevel() {
        return (new StringBuffer().append("").append(getOSVersion()).append(".").append(getOSRelease()).append(".").append(getOSModification())
                .toString());
    }

    public int getOSVersion() {
        int version = 0;
        try {
            version = getSystemObject().getVersion();
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
        return version;
    }

    public int getOSRelease() {
        int release = 0;
        try {
            release = getSystemObject().getRelease();
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
        return release;
    }

    public int getOSModification() {
        int mod = 0;
        try {
            mod = getSystemObject().getModification();
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
        return mod;
    }

    public AS400 getSystemObject() {
        // Created once on first use and then reused by every later call on this instance.
        if (as400 == null) {
            as400 = new AS400(BeanUtils.getHostName());
        }
        return as400;
    }

    public String getRegistryValue(String keyName, String name) {
        return "";
    }

    /** {@inheritDoc} */
    public boolean checkPrivilege(String privilegeName) {
        // The argument is used as a user profile name, so the check asks whether that user holds
        // every security-officer authority.
        return doesHaveSecOfrAuthority(privilegeName);
    }

    /** {@inheritDoc} */
    public boolean setPermissions(File file) throws FileNotFoundException, IOException {
        return true;
    }

    /** {@inheritDoc} */
    public VersionModel getInstalledVersion(String productName) {
        return null;
    }

    /**
     * Adapt the return code from a command run using the Java Runtime. If the return code is
     * greater than 127 and is being run on OS/400, then it does a " - 256" on the return value,
     * otherwise it does no translation.
     * 
     * @param returnCode return code
     * @return return code translated
     */
    public static int translateReturnCode(int returnCode) {
        // For example, on OS/400 255 becomes -1 and 128 becomes -128. Values of 127 and below, and
        // any value on other systems, are returned unchanged.
        if ((returnCode > 127) && BeanUtils.isOS400()) {
            returnCode = returnCode - 256;
        }
        return returnCode;
    }

    /** Create library with CL command. */
    public boolean createLibrary(String libraryName) {
        String cmdStr = "QSYS/CRTLIB LIB(" + libraryName + ")";

        return runCLCommand(cmdStr);
    }

    /** Create source physical file with CL command. */
    public boolean createSourcePhysicalFile(String libraryName, String fileName) {
        // Every source record in the new file gets a fixed length of 240.
        String cmdStr = "QSYS/CRTSRCPF RCDLEN(240) FILE(" + libraryName + "/" + fileName + ")";

        return runCLCommand(cmdStr);
    }

    /** Copy a stream file to a source physical file member. */
    public boolean copySourceFileToLibraryMember(String fileName, String memberName) {
        // Both arguments are put inside single quotes, while the other commands here pass their
        // names unquoted.
        String cmdStr = "QSYS/CPYFRMSTMF FROMSTMF('" + fileName + "') " + "TOMBR('" + memberName + "')";
        return runCLCommand(cmdStr);
    }

    /** Create CL program. */
    public boolean createClProgram(String program, String srcFile, String srcMbr) {

        String cmdStr = "QSYS/CRTCLPGM PGM(" + program + ") " + "SRCFILE(" + srcFile + ") " + "SRCMBR(" + srcMbr + ")";

        return runCLCommand(cmdStr);
    }

    /** Use ping cmd to check for connectivity. */
    public boolean ping(String otherSystemName) {
        // The command name carries no library qualifier, unlike the QSYS/ commands above; the
        // result is true only when the connection check runs successfully.
        String cmdStr = "VFYTCPCNN RMTSYS(" + otherSystemName + ")";
        return runCLCommand(cmdStr);
    }

}
