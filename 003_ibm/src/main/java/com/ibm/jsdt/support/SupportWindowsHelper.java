/*
 * Maps Windows support tasks onto BeanUtils and a native Win32 wrapper. Most public methods read
 * their inputs from the SupportBase passed in, such as registry key and subkey, user, group,
 * services or path. Each then calls the library, traces the inputs and result back through that
 * same object and returns the result. Methods without a SupportBase argument trace through a
 * SupportWindowsBase that is created on first use and kept in a field; isNTFSDirectory also reuses
 * that object to carry the drive letter. The Windows version code is read once at construction and
 * cached, and passwords are replaced by asterisks in the traces that mention them.
 */
package com.ibm.jsdt.support;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.rtpwid.util.NativeWin32API;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SupportWindowsHelper extends SupportHelper {
    private static final String copyright = "(C) Copyright Sample Vendor 2001, 2009. ";

    // add an instance var to save the windows version...
    private int winVersion;

    // save off a ref to the SupportWindowsBase...
    private SupportWindowsBase supportWindowsBase;

    public SupportWindowsHelper() {
        // The version code is read only here, so every later version check sees the value captured
        // when this helper was built.
        setWindowsVersion(BeanUtils.getWindowsVersion());
    }

    /*
     * Return true if and only if current operating system is Windows 2000.
     */
    public boolean isWin2000() {
        boolean retVal = BeanUtils.isWindows2000();
        // The first trace from any method without a SupportBase argument creates the shared
        // SupportWindowsBase through getSupportWindowsBase.
        getSupportWindowsBase().trace("Return value = " + retVal);
        return retVal;
    }

    /*
     * Return true if and only if current operating system is Windows XP
     */
    public boolean isWinXP() {
        boolean retVal = BeanUtils.isWindowsXP();
        getSupportWindowsBase().trace("Return value = " + retVal);
        return retVal;
    }

    /*
     * Return true if and only if current operating system is Windows 2003
     */
    public boolean isWin2003() {
        boolean retVal = BeanUtils.isWindows2003();
        getSupportWindowsBase().trace("Return value = " + retVal);
        return retVal;
    }

    /*
     * Return true if and only if current operating system is Windows NT 4.0
     */
    public boolean isWinNT40() {
        // Unlike the BeanUtils-backed checks, this compares the cached code, and getWindowsVersion
        // writes its own trace, so one call produces two trace lines.
        boolean retVal = getWindowsVersion() == 11;
        getSupportWindowsBase().trace("Return value = " + retVal);
        return retVal;
    }

    public boolean isWin98() {
        boolean retVal = getWindowsVersion() == 2;
        getSupportWindowsBase().trace("Return value = " + retVal);
        return retVal;
    }

    public boolean isWinVista() {
        boolean retVal = BeanUtils.isWindowsVista();
        getSupportWindowsBase().trace("Return value = " + retVal);
        return retVal;
    }

    public boolean isWin2008() {
        boolean retVal = BeanUtils.isWindows2008();
        getSupportWindowsBase().trace("Return value = " + retVal);
        return retVal;
    }

    public boolean isWin95() {
        // There is no trace of its own, but each getWindowsVersion call traces: with code 0 the
        // second comparison is skipped and one line is written; with code 3 both comparisons run,
        // two lines are written and the result is false.
        boolean retVal = getWindowsVersion() == 0
                || getWindowsVersion() == 1;
        return retVal;
    }

    public String getRegistryValue(SupportBase s) {
        // Every registry method takes key, subKey and value name from s rather than from
        // arguments, so the caller must set them on s first.
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        String value = s.getRegistryStringValue();
        String retVal = BeanUtils.getRegStringValue(key, subKey, value);
        // The trace is written to s, but the return-value label is looked up through the inherited
        // theSupportBase, so that field must be set as well.
        s.trace("key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN + "value = " + value
                + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public int getRegistryValueInt(SupportBase s) {
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        String value = s.getRegistryStringValue();
        // Same inputs as getRegistryValue, but the value is read as a number.
        int retVal = BeanUtils.getRegNumericValue(key, subKey, value);
        s.trace("key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN + "value = " + value
                + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public boolean createRegistryKey(SupportBase s) {
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        boolean retVal = BeanUtils.createRegKey(key, subKey);
        s.trace("key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public boolean deleteRegistryKey(SupportBase s) {
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        boolean retVal = BeanUtils.deleteRegKey(key, subKey);
        s.trace("key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public boolean deleteRegistryValueField(SupportBase s) {
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        String value = s.getRegistryStringValue();
        boolean retVal = BeanUtils.deleteRegValueField(key, subKey, value);
        s.trace("key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN + "value = " + value
                + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public boolean setRegistryStringValue(SupportBase s, String sValue) {
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        String value = s.getRegistryStringValue();
        // value names the registry value field, while sValue is the data written into it.
        boolean retVal = BeanUtils.setRegStringValue(key, subKey, value, sValue);
        s.trace("key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN + "value = " + value
                + BeanUtils.NEWLN + "sValue = " + sValue + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public boolean setRegistryNumericValue(SupportBase s, int sValue) {
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        String value = s.getRegistryStringValue();
        boolean retVal = BeanUtils.setRegNumericValue(key, subKey, value, sValue);
        s.trace("key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN + "value = " + value
                + BeanUtils.NEWLN + "sValue = " + sValue + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public boolean addLocalUser(SupportBase s) {
        boolean retVal = BeanUtils.addWinLocalUser(s.getUserName(), s.getPassword());
        // Only the user name is traced; the password is replaced by a fixed mask.
        s.trace("user name = " + s.getUserName() + BeanUtils.NEWLN + " password " + "********" + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public boolean addUser(SupportBase s) {
        boolean retVal = BeanUtils.addWindowsUser(s.getUserName(), s.getPassword(), s.getGroupName());
        s.trace("user = " + s.getUserName() + BeanUtils.NEWLN + "password = " + "********" + BeanUtils.NEWLN
                + "group = " + s.getGroupName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE")
                + retVal);
        return retVal;
    }

    public boolean addUserToGroup(SupportBase s) {
        boolean retVal = BeanUtils.addWinUserToLocalGrp(s.getUserName(), s.getGroupName());
        s.trace("group = " + s.getGroupName() + BeanUtils.NEWLN + "user = " + s.getUserName() + BeanUtils.NEWLN + retVal);
        return retVal;
    }

    public int getServicePack() {
        // This has no SupportBase argument, so the trace goes to the lazily created
        // SupportWindowsBase.
        int retVal = BeanUtils.getWindowsServicePack();
        getSupportWindowsBase().trace("Return value = " + retVal);
        return retVal;
    }

    public boolean doesRegKeyExist(SupportBase s) {
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        boolean retVal = BeanUtils.doesRegKeyExist(key, subKey);
        s.trace("key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public String getWinDir(SupportBase s) {
        String retVal = BeanUtils.getWinDir();
        s.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public boolean waitForFileOrRegKey(SupportBase s) {
        int timeOut = s.getTimeOut_Sec();
        int interval = s.getInterval_Sec();
        String path = s.getPath();
        int key = s.getRegistryKey();
        String subKey = s.getRegistrySubKey();
        // The timeout, interval, path and registry key are passed through exactly as read from s,
        // and BeanUtils decides how the file and key conditions combine.
        boolean retVal = BeanUtils.waitForFileOrRegKey(timeOut, interval, path, key, subKey);
        s.trace("timeOut = " + timeOut + BeanUtils.NEWLN + "interval = " + interval + BeanUtils.NEWLN + "path = " + path
                + BeanUtils.NEWLN + "key = " + key + BeanUtils.NEWLN + "subKey = " + subKey + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    private void setWindowsVersion(int v) {
        // This is called only from the constructor, so the cached code never changes afterwards.
        winVersion = v;
    }

    public int getWindowsVersion() {
        // Every read is traced, so callers that read the version more than once trace more than
        // once.
        getSupportWindowsBase().trace("Return Value = " + winVersion);
        return winVersion;
    }

    public String getIssResponseFileValue(SupportBase s) {
        String retVal = BeanUtils.getIssRspValue(s.getResponseFileName(), s.getSection(), s.getKey());
        s.trace("Response file = " + s.getResponseFileName() + BeanUtils.NEWLN + "section = " + s.getSection()
                + BeanUtils.NEWLN + "key = " + s.getKey() + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public void setIssResponseFileValue(SupportBase s) {
        // The trace is written before the write call, so the inputs are recorded even if the write
        // throws.
        s.trace("response file = " + s.getResponseFileName() + "section = " + s.getSection() + BeanUtils.NEWLN
                + "key = " + s.getKey() + BeanUtils.NEWLN + "keyValue = " + s.getKeyValue());
        BeanUtils.setIssRspValue(s.getResponseFileName(), s.getSection(), s.getKey(), s.getKeyValue());
    }

    public boolean doesUserIdExist(SupportBase s) {
        boolean retVal = BeanUtils.doesLocalWindowsUserExist(s.getUserName());
        s.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public void grantPrivilegesToUser(SupportBase s) {
        String username = s.getUserName();
        List requestedPrivileges = s.getPrivileges();
        // A null list throws NullPointerException and an empty list grants nothing; each element
        // must be a String or the cast below fails.
        Iterator privileges = requestedPrivileges.iterator();

        String priviledge; // name of the privilege from the requested list

        while (privileges.hasNext()) {
            priviledge = (String) privileges.next();
            s.trace("username = " + username + BeanUtils.NEWLN + "priviledge = " + priviledge);
            // Privileges are granted one at a time in list order, and no per-privilege result is
            // collected or returned.
            BeanUtils.grantWindowsUserPrivilege(username, priviledge);
        } // end of while loop
    }

    public boolean isUserAndPasswordValid(SupportBase s) {
        boolean retVal = BeanUtils.isWindowsUserValid(s.getUserName(), s.getPassword());
        s.trace("user name = " + s.getUserName() + BeanUtils.NEWLN + "password = " + "********" + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public String getAdministratorsGroupName(SupportBase s) {
        String retVal = BeanUtils.getWinAdministratorsGroupName();
        s.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public void stopServices(SupportBase s) {
        s.trace("services = " + s.getServices());
        // The whole list is traced once here, and controlServices then traces each service again
        // with the start flag.
        controlServices(s, false);

    }

    public void startServices(SupportBase s) {
        s.trace("services = " + s.getServices());
        controlServices(s, true);

    }

    private void controlServices(SupportBase s, boolean start) {
        List requestedServices = s.getServices();
        Iterator services = requestedServices.iterator();

        String service; // name of the service from the requested list
        while (services.hasNext()) {
            service = (String) services.next();
            s.trace("Service = " + service + BeanUtils.NEWLN + "start = " + start);
            // true starts the service and false stops it; services are handled one by one in list
            // order.
            BeanUtils.controlService(service, start);
        } // end of while loop

    }

    public void setServiceTypeManualStart(SupportBase s) {
        s.trace("services = " + s.getServices());
        // false selects manual start; the shared loop below applies it to every listed service.
        setServiceAutoStarted(s, false);
    }

    public void setServiceTypeAutoStart(SupportBase s) {
        s.trace("services = " + s.getServices());
        setServiceAutoStarted(s, true);
    }

    private void setServiceAutoStarted(SupportBase s, boolean autostart) {
        List requestedServices = s.getServices();
        Iterator services = requestedServices.iterator();

        String service; // name of the service from the requested list
        while (services.hasNext()) {
            service = (String) services.next();
            s.trace("Service = " + service + BeanUtils.NEWLN + "autostart = " + autostart);
            // The same list rules as grantPrivilegesToUser apply: null throws, empty does nothing
            // and each element is cast to String.
            BeanUtils.setServiceAutoStarted(service, autostart);
        } // end of while loop

    }

    public String getWindowsShortPath(SupportBase s) {
        String retVal = BeanUtils.getShortNamePath(s.getPath());
        s.trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);
        return retVal;
    }

    public String getWindowsTempDirectoryPath(SupportBase s) {
        // Reads the TMP environment variable and makes sure the result ends with a slash before
        // tracing and returning it.
        String tmp = BeanUtils.ensureTrailingSlash(BeanUtils.getSystemEnvVar("TMP"));
        s.trace("TMP = " + tmp);
        return tmp;
    }

    public String[] getRegistrySubkeys(SupportBase s) {
        // This stays null whenever any step below fails, so callers must handle a null result.
        String[] subkeys = null;

        try {
            // resolved by reflection; back-level BeanUtils may lack this method
            Class buClass = Class.forName("com.ibm.jsdt.common.BeanUtils");
            // newInstance needs an accessible no-argument constructor, and the method is then
            // invoked on that instance.
            Object buInstance = buClass.newInstance();
            // The lookup matches declared parameter types exactly, so the target must take Integer
            // and String; a primitive int parameter would not match and lands in
            // NoSuchMethodException.
            Class[] argTypes = { java.lang.Integer.class, java.lang.String.class };
            java.lang.reflect.Method method = buClass.getMethod("getWindowsRegistrySubkeys", argTypes);
            // The key is boxed into an Integer so the argument fits the Integer parameter type
            // looked up above.
            Object[] args = { new Integer(s.getRegistryKey()), s.getRegistrySubKey() };
            subkeys = (String[]) method.invoke(buInstance, args);
        } catch (java.lang.reflect.InvocationTargetException ite) {
            // An exception thrown inside the called method arrives wrapped here; like a missing
            // method, it is logged together with the back-level message.
            JSDTMessageLogger.logMessage(ite.toString());
            JSDTMessageLogger.logMessage(s.getBackLevelJsdtMessage("getRegistrySubkeys"));
        } catch (java.lang.NoSuchMethodException nsme) {
            JSDTMessageLogger.logMessage(nsme.toString());
            JSDTMessageLogger.logMessage(s.getBackLevelJsdtMessage("getRegistrySubkeys"));
        } catch (java.lang.Exception e) {
            // Any other reflection failure, such as a missing class or no constructor access, is
            // logged with its exception but without the back-level message.
            JSDTMessageLogger.logMessage("", e);
        }
        return subkeys;
    }

    /**
     * Return true if and only if the passed in drive is NTFS. Returns false otherwise.
     */
    public boolean isNTFSDrive(SupportBase s) {
        // The native call returns an int, and only exactly 1 counts as NTFS; every other code
        // gives false.
        return new NativeWin32API().jIsVolumeNTFS(s.getWindowsDrive()) == 1;
    }

    /**
     * Get the list of Windows drives. The list is empty if the agent release is older than 2.1.1.0.
     */
    public List getWindowsDrives(SupportBase s) {
        ArrayList drives = new ArrayList();
        // compareVersions reads both operands from s, so the caller's current values are saved
        // here and put back after the check.
        String tmpVersion = s.getVersion();
        String tmpCompareVersion = s.getCompareVersion();
        String agentVersion = s.getAgentRelease();
        // A null agent release is replaced with "0" so the comparison always has a version to work
        // with.
        agentVersion = (agentVersion == null) ? "0" : agentVersion;
        s.setVersion(agentVersion);
        s.setCompareVersion("2.1.1.0");
        if (compareVersions(s) != -1) {
            // The list built above is replaced by the one BeanUtils returns.
            drives = BeanUtils.getAllWindowsDrives();
        }
        s.trace(drives);
        // Restoring the saved values here lets s be used for other version comparisons afterwards.
        s.setVersion(tmpVersion);
        s.setCompareVersion(tmpCompareVersion);
        return drives;
    }

    public int createWindowsUser(SupportBase s) {
        // The native return code is traced and returned unchanged for the caller to interpret.
        int rc = new NativeWin32API().jCreateUserID(s.getUserName(), s.getPassword());
        s.trace("user name = " + s.getUserName() + BeanUtils.NEWLN + " password " + "********" + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + rc);
        return rc;
    }

    /**
     * This will return the supportWindowsBase if it has been previously instantiated. Otherwise, it will create a
     * new SupportWindowsBase object, store it off for further use, then return it back to the caller.
     * 
     * @return SupportWindowsBase object reference.
     */
    private SupportWindowsBase getSupportWindowsBase() {

        // The base is created once and then shared by all traces without a SupportBase argument
        // and by isNTFSDirectory.
        if (supportWindowsBase == null) {
            supportWindowsBase = new SupportWindowsBase();
        }

        return supportWindowsBase;
    }

    /**
     * This method determines if the directory resides on an NTFS file system.
     * 
     * @param directory
     *            - String value representing the directory to be checked.
     * @return boolean value: true = directory resides on an NTFS file partition false = directory does not reside on an
     *         NTFS file partition
     */
    public boolean isNTFSDirectory(String directory) {
        boolean result = false;
        // A null or empty directory returns false without any native call.
        if (!(directory == null || directory.length() == 0)) {
            char[] chr = null;
            chr = directory.toCharArray();
            // The first character must be an ASCII letter; for example, "\\server\share" or "1:\x"
            // returns false at once.
            if ((chr[0] < 'A' || chr[0] > 'Z') && (chr[0] < 'a' || chr[0] > 'z')) {
                return result;
            }
            // Only the text before the first colon is kept and a colon is added back, so
            // "C:\Program Files" becomes "C:"; a string without a colon, such as "dir", becomes
            // "dir:".
            String[] installDrive = directory.split(":");
            supportWindowsBase = getSupportWindowsBase();
            // The drive is stored on the shared SupportWindowsBase and stays there after this
            // call, because isNTFSDrive reads it from that object.
            supportWindowsBase.setWindowsDrive(installDrive[0] + ":");
            if (isNTFSDrive(supportWindowsBase)) {
                result = true;
            }
        }
        return result;
    }

}
