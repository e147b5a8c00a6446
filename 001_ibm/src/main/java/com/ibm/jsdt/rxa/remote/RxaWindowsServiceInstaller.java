package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.service.IIAServiceInstaller;
import com.ibm.jsdt.service.IIAServiceUninstaller;

/**
 * Spawned from RXA, this class makes the agent the Windows service IIAService (DJT_IIANTService.exe, running as the
 * local system account) and starts it. The return code is 0 on success, 2 otherwise.
 *
 * @see RxaServiceInstaller
 */
public class RxaWindowsServiceInstaller extends RxaServiceInstaller {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    /**
     * Removes an IIAService left by an earlier agent.
     */
    @Override
    protected void removePreviousRxaIiaService() {
        new IIAServiceUninstaller().runUninstall();
    }

    public void installService() {
        setReturnCode(2);
        setup();
        int rc = new IIAServiceInstaller(BeanUtils.getJsdtParentDir(), null, null).runInstall();
        setReturnCode(rc == 1 ? 0 : 2);
    }

    public static void main(String[] args) {
        RxaWindowsServiceInstaller installer = new RxaWindowsServiceInstaller();
        installer.installService();
        System.exit(installer.getReturnCode());
    }
}
