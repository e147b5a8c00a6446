/*
 * Installs the RXA II component as a Solaris service named "DJT_iiserviced" on top of
 * RxaServiceInstaller's setup and result code. installService sets the return code to 2, runs
 * setup, and rewrites the Unix script so it uses the java under iiajre. It then registers the
 * service through SolarisServiceMaker, and main exits with the resulting return code.
 */
package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.service.ServiceInfo;
import com.ibm.jsdt.service.SolarisServiceBreaker;
import com.ibm.jsdt.service.SolarisServiceMaker;

public class RxaSolarisServiceInstaller extends RxaServiceInstaller {

    /**
     * Constructor
     */
    public RxaSolarisServiceInstaller() {
        super();

    }

    /**
     * This method removes the RXA II service.
     */
    @Override
    protected void removePreviousRxaIiaService() {

        ServiceInfo serviceInfo = new ServiceInfo(null, "DJT_iiserviced");
        SolarisServiceBreaker ssb = new SolarisServiceBreaker(serviceInfo);

        ssb.uninstallService();
    }

    /**
     * This method install the RXA II service
     */
    public void installService() {

        // The return code stays 2 unless the install below reports a result code of 1.
        setReturnCode(2);
        setup();

        updateUnixScriptFile(BeanUtils.getJsdtParentDir(), "DJT_iiserviced", BeanUtils.getJsdtParentDir() + "iiajre" + "/bin/java");

        // Setup the service
        ServiceInfo serviceInfo = new ServiceInfo(null, "DJT_iiserviced");
        SolarisServiceMaker ssm = new SolarisServiceMaker(serviceInfo);
        ssm.setServiceHome(BeanUtils.getJsdtParentDir());
        // The service is tied to the run level the machine is in when it is installed.
        ssm.getServiceInfo().setGovernor(ssm.getCurrentRunLevel());

        ssm.installService();
        // A result code of 1 becomes 0, and any other value becomes 2.
        setReturnCode((getResultCode() == 1)?0:2);
    }

    public static void main (String[] args) {
        RxaSolarisServiceInstaller rssi = new RxaSolarisServiceInstaller();
        rssi.installService();
        System.exit(rssi.getReturnCode());
    }

}
