package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.rxa.RxaHelper;
import com.ibm.jsdt.targetcontrol.AgentStopper;

/**
 * Spawned from RXA, this class restarts the agent on OS/400: it stops the running agent, writes the agent's
 * settings (with the RMI port to bind) and submits the start script as the job QIIASRV. Exits with 0 on success,
 * 2 otherwise.
 *
 * @see UnixIiaRestarter
 */
public class OS400IiaRestarter extends RxaServiceInstaller {

    public static final String copyright = "(C) Copyright Example Vendor 2009.";

    /**
     * The service stays; it is only restarted.
     */
    @Override
    protected void removePreviousRxaIiaService() {
    }

    public void restartService() {
        new AgentStopper().invokeStopAgent();
        writeIiaProperties();
        RxaHelper.setIiaProperty("rmiBindPort", getRmiBindPortValue());
        boolean started = getOS400Handle().runCLCommand("QSYS/SBMJOB CMD(QSYS/STRQSH CMD('"
                + BeanUtils.ensureTrailingSlash(BeanUtils.getJsdtParentDir()) + "IRU_iia_start-agent')) "
                + "JOB(QIIASRV) JOBQ(QSYS/QSYSNOMAX) USER(*CURRENT) ALWMLTTHD(*YES)");
        setReturnCode(started ? 0 : 2);
    }

    public static void main(String[] args) {
        OS400IiaRestarter restarter = new OS400IiaRestarter();
        restarter.restartService();
        System.exit(restarter.getReturnCode());
    }
}
