package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.service.LinuxServiceBreaker;
import com.ibm.jsdt.service.ServiceInfo;

/**
 * Spawned from RXA, this class is responsible for removing DJT_iiserviced for Linux platforms.
 *
 * @see RxaServiceUninstaller
 */
public class RxaLinuxServiceUninstaller extends RxaServiceUninstaller {

    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    /**
     * Default constructor.
     */
    public RxaLinuxServiceUninstaller(){
        super();
    }

    /**
     * Stops the service, removes the unpacked directory and uninstalls the service
     * using LinuxServiceBreaker.
     */
    public void uninstallService() {

        // stop the service
        stopService();

        // remove the unpacked directory
        removeUnpackedDirectory();

        //uninstall the service
        LinuxServiceBreaker lsb = new LinuxServiceBreaker(new ServiceInfo(null,
                "DJT_iiserviced"));
        // Runs after the stop and the directory removal. The name must match the one the installer
        // used.
        lsb.uninstallService();

        // The raw result code is returned, not mapped to 0 or 2 as the installer does.
        this.setReturnCode(this.getResultCode());
    }

    /**
     * Main method for static execution of the uninstall process.
     *
     * @param args The args passed into the application.
     */
    public static void main(String args[]) {
        RxaLinuxServiceUninstaller rlsu = new RxaLinuxServiceUninstaller();
        rlsu.uninstallService();
        // The exit status carries this result back to the spawning process.
        System.exit(rlsu.getReturnCode());
    }
}
