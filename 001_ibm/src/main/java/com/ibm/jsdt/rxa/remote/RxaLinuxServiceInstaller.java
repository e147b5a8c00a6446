package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.service.LinuxServiceBreaker;
import com.ibm.jsdt.service.LinuxServiceMaker;
import com.ibm.jsdt.service.ServiceInfo;

/**
 * Spawned from RXA, this class is responsible for creating the DJT_iiserviced service on Linux plaforms.
 *
 * @see RxaServiceInstaller
 */
public class RxaLinuxServiceInstaller extends RxaServiceInstaller {

    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    /**
     * Default constructor.
     */
    public RxaLinuxServiceInstaller(){
        super();
    }

    /**
     * Removes any stale RXA service script
     * hanging around from a previous install.
     *
     * @see com.ibm.jsdt.rxa.remote.RxaServiceInstaller#removePreviousRxaIiaService()
     */
    @Override
    protected void removePreviousRxaIiaService(){
        // The name must match the one installed below, or the stale registration stays in place.
        LinuxServiceBreaker lsb = new LinuxServiceBreaker(new ServiceInfo(null, "DJT_iiserviced"));
        lsb.uninstallService();

    }

    /**
     * Installs DJT_iiserviced. This method is responsible for calling {@link #setup()}, then
     * updating the boot script accordingly. Finally, it invokes {@link com.ibm.jsdt.service.LinuxServiceMaker}
     * to perform the actual installation. The final result code defaults to 2, indicating
     * failure, but will be set to 0 if the installation is successful.
     *
     * @see #getReturnCode()
     */
    public void installService() {

        // Defaults to 2 (failure), so a run that never reaches the final check still reports
        // failure.
        this.setReturnCode(2);
        // setup the type to be installed and clean off any potential remnant
        this.setup();

        // update the boot script
        this.updateUnixScriptFile(BeanUtils.getJsdtParentDir(), "DJT_iiserviced",
                BeanUtils.getJsdtParentDir() + "iiajre" + "/bin/javaw", LocalHostChecker.getKnownIiaName());

        // install the service
        LinuxServiceMaker lsm = new LinuxServiceMaker(new ServiceInfo(null,
                "DJT_iiserviced"));
        lsm.setServiceHome(BeanUtils.getJsdtParentDir());
        // Ties the service to the run level the host is in at install time.
        lsm.getServiceInfo().setGovernor(lsm.getCurrentRunLevel());
        lsm.installService();

        // A result code of 1 means success and becomes exit 0. Anything else becomes 2.
        this.setReturnCode(this.getResultCode() == 1 ? 0 : 2);
    }

    /**
     * This method is responsible for invoking the service installation process
     * and exiting with the resulting return code.
     *
     * @param args The command line parameters
     */
    public static void main(String args[]) {
        RxaLinuxServiceInstaller rlsi = new RxaLinuxServiceInstaller();
        rlsi.installService();
        System.exit(rlsi.getReturnCode());
    }

}
