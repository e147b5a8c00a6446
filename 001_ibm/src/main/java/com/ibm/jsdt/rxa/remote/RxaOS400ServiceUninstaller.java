package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.service.OS400ServiceMaker;
import com.ibm.jsdt.service.ServiceInfo;

/**
 * The OS400-specific implementation of the superclass responsible for removing the native service.
 */
@SuppressWarnings("all")
public  class RxaOS400ServiceUninstaller extends RxaServiceUninstaller {
    
    private static final String copyright = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$
    
    /**
     * Main constructor.
     */
    public RxaOS400ServiceUninstaller() {
        super();
    }

    /**
     * This method adds the IIA Service auto-start job and then submits it.
     */
    protected void restartOldService() {
        //create and add IIA Service job
        OS400ServiceMaker osm = new OS400ServiceMaker(
                new ServiceInfo("/QIBM/ProdData/IIA/", 
                        "QIIASRV", 
                        new String[]{"IRU_iia_start-agent", "IRU_iia_stop-agent", "IIA_TaskInvocation", "IRU_iia_uninstall-agent"},
                        getOS400SystemObject()));
        // Registers QIIASRV as an auto-start job, with the uninstall script where the installer
        // uses the setup script; the job submitted below starts the agent now.
        osm.addAutoStartJob();
        
        //submit IIA Service job itself
        String clCmd = "QSYS/SBMJOB CMD(QSYS/STRQSH CMD('" + BeanUtils.ensureTrailingSlash("/QIBM/ProdData/IIA/") + "IRU_iia_start-agent" + "')) " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        "JOB(" + "QIIASRV" + ") " + //$NON-NLS-1$ //$NON-NLS-2$
        "JOBQ(QSYS/QSYSNOMAX) USER(*CURRENT) ALWMLTTHD(*YES)"; //$NON-NLS-1$ 
        // Submits the start script through QShell as batch job QIIASRV on queue QSYS/QSYSNOMAX,
        // under the current user, with multiple threads allowed.
        getOS400Handle().runCLCommand(clCmd);
    }

    /**
     * This should remove the IIA service job on the host, and the service's auto-start job on the
     * OS/400 host. Note that we need to stop the service before we remove it. Afterwards the old
     * agent is restarted if requested.
     */
    public void uninstallService() {
        stopService();
        removeIiaAutoStartJob();

        if (shouldRestartOldAgent()) {
            restartOldService();
        }
    }

    /**
     * Determines whether or not we should restart the old agent, based on the IIA property
     * 'restartOldAgent'.
     * @return True if the old agent should be restarted; false otherwise.
     */
    protected boolean shouldRestartOldAgent() {
        // Boolean(String) gives true only for "true" in any letter case. A missing property or any
        // other value gives false, so the old agent is not restarted.
        return new Boolean(getIiaProperty("restartOldAgent")).booleanValue(); //$NON-NLS-1$
    }

    /**
     * Uninstalls the IIA service and exits.
     * 
     * @param args
     *            Command line args (ignored).
     */
    public static void main(String[] args) {
        RxaOS400ServiceUninstaller rosu = new RxaOS400ServiceUninstaller();

        rosu.uninstallService();

        // Always exits with 0, whatever the outcome of uninstallService.
        System.exit(0);
    }
}
