package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.service.AixServiceBreaker;
import com.ibm.jsdt.service.AixServiceMaker;
import com.ibm.jsdt.service.ServiceInfo;

/**
 * Creates DJT_iiserviced and runs it
 * at the current run level.<br>
 *
 */

public class RxaAixServiceInstaller extends RxaServiceInstaller {

    private static final String copyright = "(C) Copyright Example Corporation 2007.";

    public RxaAixServiceInstaller() {}

    @Override
    protected void removePreviousRxaIiaService() {
        // Uninstalls any service registered as DJT_iiserviced.
        ServiceInfo si = new ServiceInfo(null, "DJT_iiserviced");
        AixServiceBreaker asb = new AixServiceBreaker(si);
		asb.uninstallService();
    }

    /**
     * Creates DJT_iiserviced and runs it
     * at the current run level<br>
     */
    public void installService() {
		// Stays at the failure code 2 unless the install ends with a result code of 1, which maps
		// to 0.
		setReturnCode(2);

		setup();

		// point the service script at the bundled JRE
		updateUnixScriptFile(BeanUtils.getJsdtParentDir(), "DJT_iiserviced",
				BeanUtils.getJsdtParentDir() + "iiajre" + "/bin/javaw");

		ServiceInfo si = new ServiceInfo(null, "DJT_iiserviced");
		AixServiceMaker asm = new AixServiceMaker(si);
		asm.setServiceHome(BeanUtils.getJsdtParentDir());
		// Registers the service to start at the run level active during install.
		asm.getServiceInfo().setGovernor(asm.getCurrentRunLevel());
		asm.installService();

		// update the return code
		setReturnCode(getResultCode()==1?0:2);
    }

    public static void main(String[] args) {
    	RxaAixServiceInstaller rasi = new RxaAixServiceInstaller();
    	rasi.installService();
        System.exit(rasi.getReturnCode());
    }
}
