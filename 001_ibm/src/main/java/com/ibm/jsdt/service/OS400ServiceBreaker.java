/*
 * Removes a service on an AS400 system by deleting its autostart job entry and job description and
 * running its stop script in QShell. CL commands go through one lazily created OS400Access handle,
 * and each failed command adds its output as a status object.
 */
package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.osaccess.OS400Access;

public class OS400ServiceBreaker extends ServiceBreaker {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private OS400Access os400Handle;
    
    public OS400ServiceBreaker() {
        super();
    }

    public OS400ServiceBreaker(ServiceInfo servInfo) {
        super(servInfo);
    }

    public boolean uninstallService() {
        // The autostart job is removed first and stopService runs whatever that result is; success
        // requires both.
        boolean success = removeAutoStartJob();
        return (stopService() && success);
    }

    private boolean stopService() { 
        return runCLCommand(
            "QSYS/STRQSH CMD('" 
            + BeanUtils.ensureTrailingSlash(getServiceInfo().getServiceHome())
            + getServiceInfo().getScripts()[1] 
            + "')");
    }

    private boolean runCLCommand(String command) {
        boolean result = getOS400Handle().runCLCommand(command);
        if (!result) {
            addStatusObject(new ServiceInstallerStatusObject(getOS400Handle().getLastCommandOutput()));
        }
        return result;
    }
    
    protected OS400Access getOS400Handle() {
        if (os400Handle == null) {
            os400Handle = new OS400Access(getServiceInfo().getAS400SystemObject());
        }
        return os400Handle;
    }
    

    public boolean removeAutoStartJob() {
        boolean success = true;
        String jobName = getServiceInfo().getDisplayName();
        // Only the result of removing the autostart job entry counts; a failed DLTJOBD still
        // records its output as a status but does not make the method fail.
        success &= runCLCommand("RMVAJE SBSD(QSYSWRK) JOB("+jobName+")");
        runCLCommand("DLTJOBD JOBD(QGPL/"+jobName+")");
        return success;
    }
    
}
