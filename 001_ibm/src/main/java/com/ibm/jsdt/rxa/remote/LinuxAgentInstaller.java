package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;

/**
 * Spawned from RXA when the user on the target is not root, this class starts the agent on Linux from the
 * DJT_iiserviced script in the agent's directory, without making it a service of the system. The return code is
 * 0 if the agent was started, 2 otherwise.
 *
 * @see RxaServiceInstaller
 */
public class LinuxAgentInstaller extends RxaServiceInstaller {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    private static final String SCRIPT = "DJT_iiserviced";

    /**
     * No service was made for an agent of a user other than root, so there is none to remove.
     */
    @Override
    protected void removePreviousRxaIiaService() {
    }

    /**
     * @return the java command of the agent's JRE on this system
     */
    protected String getJavaCommand() {
        return "javaw";
    }

    /**
     * Writes the agent's settings, fills in the DJT_iiserviced script and starts the agent with it.
     */
    public void installAgent() {
        setReturnCode(2);
        setup();
        String home = BeanUtils.getJsdtParentDir();
        updateUnixScriptFile(home, SCRIPT, home + "iiajre" + "/bin/" + getJavaCommand(), LocalHostChecker.getKnownIiaName());
        String script = BeanUtils.ensureTrailingSlash(home) + SCRIPT;
        BeanUtils.chmodFilePermissions(script, "0754");
        int rc = BeanUtils.getSysCmdReturnCode(script + " start");
        JSDTMessageLogger.logMessage(script + " start = " + rc);
        setReturnCode(rc == 0 ? 0 : 2);
    }

    public static void main(String[] args) {
        LinuxAgentInstaller installer = new LinuxAgentInstaller();
        installer.installAgent();
        System.exit(installer.getReturnCode());
    }
}
