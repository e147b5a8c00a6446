package com.ibm.jsdt.rxa.remote;

import com.ibm.as400.access.AS400;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.osaccess.OS400Access;
import com.ibm.jsdt.rxa.RxaHelper;
import com.ibm.jsdt.service.OS400ServiceMaker;
import com.ibm.jsdt.service.ServiceInfo;

/**
 * An OS400 implementation of RxaServiceInstaller.
 */
@SuppressWarnings("all")
public  class RxaOS400ServiceInstaller extends RxaServiceInstaller {

    private static final String copyright = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$

    /**
     * This is the name of the script that is called to setup the IIA service on this system.
     */
    public static final String RXA_OS400_SETUP_SCRIPT = "IRU_rxa_iia_setup"; //$NON-NLS-1$

    /**
     * This is the name of the script that is called to cleanup any IIA service data on this
     * system.
     */
    public static final String RXA_OS400_CLEANUP_SCRIPT = "IRU_rxa_iia_cleanup"; //$NON-NLS-1$

    /**
     * This class's OS400Access object handle.
     */
    private OS400Access os400Handle;

    /**
     * Main constructor.
     */
    public RxaOS400ServiceInstaller() {

    }

    /**
     * Removes any previous RXA IIA service instances.
     * 
     * @see com.ibm.jsdt.rxa.remote.RxaServiceInstaller#removePreviousRxaIiaService()
     * @see com.ibm.jsdt.rxa.remote.RxaServiceModifier#removeIiaAutoStartJob()
     */
    @Override
    public void removePreviousRxaIiaService() {
        // On OS/400, removing the previous service means only removing its auto-start job.
        removeIiaAutoStartJob();
    }

    /**
     * Returns this class's OS400Access object handle. If it doesn't already exist, it will be
     * created.
     * 
     * @return This class's OS400Access object handle.
     */
    @Override
    protected OS400Access getOS400Handle() {
        // Created on first use and reused afterwards; installService builds its own separate AS400
        // object.
        if (os400Handle == null) {
            os400Handle = new OS400Access(new AS400());
        }

        return os400Handle;
    }

    /**
     * This method removes any old service instances, writes out any IIA properties needed and then
     * determines the real RMI bind port to be used and writes that to the DJT_IIA.properties file.
     * 
     * @see com.ibm.jsdt.rxa.remote.RxaServiceInstaller#setup()
     */
    @Override
    protected void setup() {
        // Same first three steps as the base setup, but removePreviousRxaIiaFiles is not called,
        // so stale ~CSRI directories are left in place on OS/400.
        removePreviousRxaIiaService();
        writeIiaProperties();
        RxaHelper.setIiaProperty("rmiBindPort", getRmiBindPortValue()); //$NON-NLS-1$
    }

    /**
     * This method sets up the host, installs the IIA service with its scripts from the JSDT
     * parent directory and then records the result code.
     */
    public void installService() {
        setup();

        // The setup script is passed as the fourth script, after the agent start, stop and task
        // scripts. The JSDT parent directory is the work directory and QIIASRV is the job name.
        ServiceInfo info = new ServiceInfo(BeanUtils.getJsdtParentDir(), //Work directory
                "QIIASRV", //Job name
                new String[] { "IRU_iia_start-agent", "IRU_iia_stop-agent", "IIA_TaskInvocation", RXA_OS400_SETUP_SCRIPT }, //scripts
                new AS400());

        OS400ServiceMaker osm = new OS400ServiceMaker(info);
        osm.installService();
        setReturnCode(getResultCode());
    }

    /**
     * Called to install a service on the system.
     * 
     * @param args
     *            The command line args (ignored).
     */
    public static void main(String[] args) {
        RxaOS400ServiceInstaller rosi = new RxaOS400ServiceInstaller();

        rosi.installService();
        // The process exit code is the result code recorded by installService.
        System.exit(rosi.getReturnCode());
    }
}
