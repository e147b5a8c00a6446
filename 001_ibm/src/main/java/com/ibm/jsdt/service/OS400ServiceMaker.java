/*
 * Installs a service on an AS400 system by preparing its QShell scripts and directory, registering
 * an autostart job and starting it. installService runs these steps in order through one lazily
 * created OS400Access handle and stops at the first failure. The result code reflects setup, not
 * whether the service started. Failed CL commands add their output as status objects.
 */
package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.osaccess.OS400Access;

public class OS400ServiceMaker extends ServiceMaker {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2003, 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private OS400Access os400Handle;    
    
    public OS400ServiceMaker(ServiceInfo servInfo) { 
        super(servInfo); 
    }
    
    protected OS400Access getOS400Handle() {
        if (os400Handle == null) {
            os400Handle = new OS400Access(getServiceInfo().getAS400SystemObject());
        }
        return os400Handle;
    }

    public boolean installService() {
        // && stops at the first failed step, so the later ones never run; a failed start only adds
        // START_SERVICE_FAILED and still returns true.
        if (modifyShellScripts() && changeServiceDirectoryOwner() && addAutoStartJob()) {
            setResultCode(SERVICE_SUCCESS);
            if (!startService()) {
                addStatusObject(new ServiceInstallerStatusObject(START_SERVICE_FAILED));
            }
        } else {
             setResultCode(SERVICE_FAILURE);
        } 
        return (getResultCode() == SERVICE_SUCCESS);
    }

    private boolean modifyShellScripts() {
        boolean success = true;
        // &= runs every script even after one fails, and the method fails if any did.
        for (int z=0; z<getServiceInfo().getScripts().length; z++) {
            success &= modifyShellScript(getServiceInfo().getScripts()[z]);
        }
        return success;
    }

    private boolean modifyShellScript(String scriptName) {
        boolean success = false;
        String qshScript = BeanUtils.ensureTrailingSlash(getServiceInfo().getServiceHome()) 
            + scriptName;
        success = runCLCommand("QSYS/STRQSH CMD('touch -C 819 " + qshScript + "')");
        return success;
    }

    private boolean changeServiceDirectoryOwner() {
        String QsysQshCmd = "QSYS/STRQSH CMD('";
        String QBT_USER = "QSECOFR";
        // Gives QSECOFR the whole service directory tree, then, only if that worked, sets mode
        // 0754: owner read, write and execute, group read and execute, others read only.
        boolean success = runCLCommand(QsysQshCmd+"chown -R "+QBT_USER+" "+getServiceInfo().getServiceHome()+"')");
        success = success && runCLCommand(QsysQshCmd+"chmod -R "+"0754"+" "+getServiceInfo().getServiceHome()+"')");
        return success;
    }
    
    protected boolean startService() { 
        // Submits a batch job, named after the display name, that runs the first script in QShell
        // on job queue QSYSNOMAX; the call reports whether the submission succeeded, not whether
        // the service is running.
        return runCLCommand("QSYS/SBMJOB CMD(QSYS/STRQSH CMD('" 
            + BeanUtils.ensureTrailingSlash(getServiceInfo().getServiceHome())
            + getServiceInfo().getScripts()[0] 
            + "')) " 
            + "JOB("
            + getServiceInfo().getDisplayName()
            + ") JOBQ(QSYS/QSYSNOMAX) USER(*CURRENT) ALWMLTTHD(*YES)");
    }

    private boolean runCLCommand(String command) {
        boolean result = getOS400Handle().runCLCommand(command);
        if (!result) {
            addStatusObject(new ServiceInstallerStatusObject(getOS400Handle().getLastCommandOutput()));
        }
        return result;
    }
    
    public void setServiceHome(String servHome) {
        getServiceInfo().setServiceHome(servHome);
    }

    public boolean addAutoStartJob() {
        boolean success = true;
        StringBuffer errMessage = new StringBuffer();        
        OS400Access os400 = getOS400Handle();
        
        String jobName = getServiceInfo().getDisplayName();
        String serviceHome = BeanUtils.ensureTrailingSlash(getServiceInfo().getServiceHome());

        // The job description in QGPL runs the first script through QShell as the connected user;
        // doubled single quotes stand for one quote inside the quoted RQSDTA string.
        success &= os400.runCLCommand("CRTJOBD JOBD(QGPL/"+jobName+") JOBQ(*LIBL/QSYSNOMAX) USER("+getOS400Handle().getSystemObject().getUserId()+") ALWMLTTHD(*YES) RQSDTA('STRQSH CMD(''"+serviceHome+getServiceInfo().getScripts()[0]+"'')')");
        errMessage.append(os400.getLastCommandOutput());

        // Runs even if CRTJOBD failed, since &= does not short-circuit; the outputs of both
        // commands are joined into one status object when either fails.
        success &= os400.runCLCommand("ADDAJE SBSD(QSYSWRK) JOB("+jobName+") JOBD(QGPL/"+jobName+")");

        errMessage.append(os400.getLastCommandOutput());
        
        if (!success) {
            addStatusObject(new ServiceInstallerStatusObject(errMessage.toString()));            
        }
        return success;
    }
    
}
