package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.service.IIAServiceUninstaller;

/**
 * Spawned from RXA, this class stops the agent, removes its unpacked directory and removes the Windows service
 * IIAService.
 *
 * @see RxaServiceUninstaller
 */
public class RxaWindowsServiceUninstaller extends RxaServiceUninstaller {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    public void uninstallService() {
        stopService();
        removeUnpackedDirectory();
        setReturnCode(new IIAServiceUninstaller().runUninstall());
    }

    public static void main(String[] args) {
        RxaWindowsServiceUninstaller uninstaller = new RxaWindowsServiceUninstaller();
        uninstaller.uninstallService();
        System.exit(uninstaller.getReturnCode());
    }
}
