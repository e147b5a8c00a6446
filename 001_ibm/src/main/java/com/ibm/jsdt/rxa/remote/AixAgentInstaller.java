package com.ibm.jsdt.rxa.remote;

/**
 * Spawned from RXA when the user on the target is not root, this class starts the agent on AIX from the
 * DJT_iiserviced script in the agent's directory, without making it a service of the system.
 *
 * @see LinuxAgentInstaller
 */
public class AixAgentInstaller extends LinuxAgentInstaller {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    protected String getJavaCommand() {
        return "javaw";
    }

    public static void main(String[] args) {
        AixAgentInstaller installer = new AixAgentInstaller();
        installer.installAgent();
        System.exit(installer.getReturnCode());
    }
}
