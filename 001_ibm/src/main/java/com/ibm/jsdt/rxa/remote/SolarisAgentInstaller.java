package com.ibm.jsdt.rxa.remote;

/**
 * Spawned from RXA when the user on the target is not root, this class starts the agent on Solaris from the
 * DJT_iiserviced script in the agent's directory, without making it a service of the system.
 *
 * @see LinuxAgentInstaller
 */
public class SolarisAgentInstaller extends LinuxAgentInstaller {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    protected String getJavaCommand() {
        return "java";
    }

    public static void main(String[] args) {
        SolarisAgentInstaller installer = new SolarisAgentInstaller();
        installer.installAgent();
        System.exit(installer.getReturnCode());
    }
}
