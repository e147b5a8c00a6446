package com.ibm.jsdt.rxa.remote;

/**
 * Spawned from RXA, this class stops an agent that was started without being made a service of the system (see
 * LinuxAgentInstaller) and removes its unpacked directory.
 *
 * @see RxaServiceUninstaller
 */
public class UnixAgentUninstaller extends RxaServiceUninstaller {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    public void uninstallAgent() {
        stopService();
        removeUnpackedDirectory();
        setReturnCode(0);
    }

    public static void main(String[] args) {
        UnixAgentUninstaller uninstaller = new UnixAgentUninstaller();
        uninstaller.uninstallAgent();
        System.exit(uninstaller.getReturnCode());
    }
}
