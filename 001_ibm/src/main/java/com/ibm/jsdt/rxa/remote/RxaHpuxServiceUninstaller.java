package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.service.HPUXServiceBreaker;
import com.ibm.jsdt.service.ServiceInfo;

/**
 * Spawned from RXA, this class is responsible for uninstalling the DJT_iiserviced service on HP-UX
 * platforms.
 */
public class RxaHpuxServiceUninstaller extends RxaServiceUninstaller {

    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    /**
     * Default constructor.
     */
    public RxaHpuxServiceUninstaller(){
        super();
    }
    /**
     * Performs the method-specific service uninstall tasks. This implementation uses
     * HPUXServiceBreaker and sets the return code to the resulting {@link #getResultCode()}.
     */
    public void uninstallService() {

        // stop the service
        stopService();

        // remove the unpacked directory
        removeUnpackedDirectory();

        //uninstall the service
        HPUXServiceBreaker hsb = new HPUXServiceBreaker(new ServiceInfo(null,
                "DJT_iiserviced"));
        // Uses the same service name as the installer. A different name would leave the installed
        // service in place.
        hsb.uninstallService();

        // Unlike the installer, the result code is passed through as is, not mapped to 0 or 2.
        this.setReturnCode(this.getResultCode());
    }

    /**
     * Main method for static execution of the uninstall process.
     *
     * @param args The args passed into the application.
     */
    public static void main(String args[]) {
        RxaHpuxServiceUninstaller rhsu = new RxaHpuxServiceUninstaller();
        rhsu.uninstallService();
        // The exit status carries the result back to the spawning process.
        System.exit(rhsu.getReturnCode());
    }
}
