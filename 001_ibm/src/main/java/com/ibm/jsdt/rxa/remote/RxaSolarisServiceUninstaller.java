/*
 * Stops the "DJT_iiserviced" service, deletes the unpacked RXA II directory and unregisters the
 * service through SolarisServiceBreaker. main runs these steps and exits with the resulting return
 * code.
 */
package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.service.ServiceInfo;
import com.ibm.jsdt.service.SolarisServiceBreaker;

/*
 * @see com.ibm.jsdt.service.SolarisServiceBreaker
 */
public class RxaSolarisServiceUninstaller extends RxaServiceUninstaller {

    /**
     * Constructor
     */
    public RxaSolarisServiceUninstaller() {
        super();

    }

    /**
     * This method removes the RXA II service.
     */
    public void uninstallService() {

        // The service is stopped before its files and its registration are removed.
        stopService();

        // remove unzipped RXA II directory
        removeUnpackedDirectory();

        ServiceInfo serviceInfo = new ServiceInfo(null, "DJT_iiserviced");
        SolarisServiceBreaker ssb = new SolarisServiceBreaker(serviceInfo);

        ssb.uninstallService();
        // Unlike the installer, the result code is passed through unchanged rather than mapped to
        // 0 or 2.
        setReturnCode(getResultCode());
    }

    public static void main (String[] args) {
        RxaSolarisServiceUninstaller rssu = new RxaSolarisServiceUninstaller();
        rssu.uninstallService();
        System.exit(rssu.getReturnCode());
    }

}
