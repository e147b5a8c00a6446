package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.service.HPUXServiceBreaker;
import com.ibm.jsdt.service.HPUXServiceMaker;
import com.ibm.jsdt.service.ServiceInfo;

/**
 * Spawned from RXA, this class is responsible for creating the DJT_iiserviced service on HP-UX
 * platforms.
 */
public class RxaHpuxServiceInstaller extends RxaServiceInstaller {

    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    /**
     * Default constructor.
     */
    public RxaHpuxServiceInstaller(){
        super();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.jsdt.rxa.remote.RxaServiceInstaller#removePreviousRxaIiaService()
     */
    @Override
    protected void removePreviousRxaIiaService(){
        
        HPUXServiceBreaker hsb = new HPUXServiceBreaker(new ServiceInfo(null, "DJT_iiserviced"));
        hsb.uninstallService();

    }

    /**
     * Installs the service using HPUXServiceMaker.
     *
     * @see #getReturnCode()
    */
    public void installService() {

    	// Starts at 2 (failure), so a run that never reaches the final check still reports
    	// failure.
    	this.setReturnCode(2);
    	
        // setup the type to be installed and clean off any potential remnant
        this.setup();

        // The parent directory must end in a separator: "/opt/x/" gives "/opt/x/iiajre/bin/java".
        this.updateUnixScriptFile(BeanUtils.getJsdtParentDir(), "DJT_iiserviced",
                BeanUtils.getJsdtParentDir() + "iiajre" + "/bin/java");

        // install the service
        HPUXServiceMaker hsm = new HPUXServiceMaker(new ServiceInfo(null,
        												"DJT_iiserviced"));
        hsm.setServiceHome(BeanUtils.getJsdtParentDir());
        // Ties the service to the run level the host is in at install time.
        hsm.getServiceInfo().setGovernor(hsm.getCurrentRunLevel());
        hsm.installService();
        
        // A result code of 1 means success and becomes exit status 0. Any other value becomes 2.
        this.setReturnCode(this.getResultCode() == 1 ? 0 : 2);
    }

    /**
     * Main method for static execution of the install process.
     *
     * @param args The args passed into the application.
    */
    public static void main(String args[]) {
        RxaHpuxServiceInstaller rhsi = new RxaHpuxServiceInstaller();
        rhsi.installService();
        System.exit(rhsi.getReturnCode());
    }

}
