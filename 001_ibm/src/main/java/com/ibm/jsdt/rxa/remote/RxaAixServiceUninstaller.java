/*
 * Stops the service, deletes the unpacked directory and then unregisters DJT_iiserviced with
 * AixServiceBreaker, exiting with the result code left in the inherited state.
 */
package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.service.AixServiceBreaker;
import com.ibm.jsdt.service.ServiceInfo;

/**
 * Stops the service and
 * removes DJT_iiserviced<br>
 *
 */

public class RxaAixServiceUninstaller extends RxaServiceUninstaller {

    public static final String copyright = "(C) Copyright Example Corporation 2007, 2009.";

    public RxaAixServiceUninstaller() { super(); }

    public void uninstallService() {
        stopService();
        removeUnpackedDirectory();
        ServiceInfo si = new ServiceInfo(null, "DJT_iiserviced");
        AixServiceBreaker asb = new AixServiceBreaker(si);
        asb.uninstallService();
        // The result code is copied unchanged, unlike the installer, which maps a result of 1 to 0
        // and anything else to 2.
        setReturnCode(getResultCode());

    }

    public static void main(String[] args) {
    	RxaAixServiceUninstaller rasu = new RxaAixServiceUninstaller();
    	rasu.uninstallService();
        System.exit(rasu.getReturnCode());
    }
}
