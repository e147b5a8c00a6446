/*
 * Provides static helpers and a command-line entry point for checking, starting and stopping the
 * agent on the local machine. isAgentRunning probes the local RMI registry. startAgent and
 * stopAgent each pick a platform-specific command and return that command's return code. main
 * chooses one of the three operations from its first argument and exits with the result as the
 * process status.
 */
package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.interfacecontrol.TargetServices;

import java.rmi.Naming;

/**
 * A class that contains various utility methods used to check, start and stop
 * the agent on this machine
 */
public class AgentServiceUtils {
    private static final String copyright1 = "Licensed Materials - Property of Example Vendor. 5724-A57 5724-J10";
    private static final String copyright2 = "(C) Copyright Example Vendor 2003, 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    private static final String IS_AGENT_RUNNING = "isAgentRunning";
    private static final String START_AGENT = "startAgent";
    private static final String STOP_AGENT = "stopAgent";
    
    /**
     * Reports true unless the lookup throws, for example because no registry is listening or the
     * name is not bound; the stub that is found is never used.
     */
    public static boolean isAgentRunning() {
        boolean agentRunning = true;
        
        try {
            TargetServices ts = (TargetServices) Naming.lookup("rmi://localhost" + "/IBM_Suite_Installer");
        } catch (Exception e) {
            agentRunning = false;
        }
        
        return agentRunning;
    }
    
    public static int startAgent(String installDirectory) {
        int result = -1;
        String command = "";
        String commandParent = null;
                
        // The trailing slash lets a script name be appended directly, so an install directory
        // ending in a slash yields "sh <dir>IRU_iia_start-agent" on the Unix-like platforms.
        String installDir8dot3 = BeanUtils.ensureTrailingSlash(BeanUtils.getShortNamePath(installDirectory));
        
        if (BeanUtils.isLinux() || BeanUtils.isAix() || BeanUtils.isSunOs() || BeanUtils.isHPUX()) {
            command = "sh " + installDir8dot3 + "IRU_iia_start-agent";
        } else if (BeanUtils.isWindows2003() || BeanUtils.isWindows2000() || BeanUtils.isWindowsNT() || BeanUtils.isWindowsXP()) {
            command = "cmd.exe /c net start IIAService";
        } else if (BeanUtils.isOS400()) {
            command = installDir8dot3 + "IRU_iia_start-agent";
        }
        
        // commandParent is always null here, so only the command string is passed on.
        result = BeanUtils.getSysCmdReturnCode(command, commandParent);
        
        return result;
    }
    
    public static int stopAgent(String installDirectory) {
        int result = -1;
        String command = "";
        String commandParent = null;
        
        String installDir8dot3 = BeanUtils.ensureTrailingSlash(BeanUtils.getShortNamePath(installDirectory));
        
        if (BeanUtils.isWindows2003() || BeanUtils.isWindows2000() || BeanUtils.isWindowsNT() || BeanUtils.isWindowsXP()) {
            command = "cmd.exe /c net stop IIAService";
        } else if (BeanUtils.isLinux() || BeanUtils.isAix() || BeanUtils.isSunOs() || BeanUtils.isHPUX()) {
            command = "sh " + installDir8dot3 + "IRU_iia_stop-agent";
        } else if (BeanUtils.isOS400()) {
            command = installDir8dot3 + "IRU_iia_stop-agent";
        }
        
        result = BeanUtils.getSysCmdReturnCode(command, commandParent);
        
        return result;
    }
    
    /**
     * Both args[0] and args[1] are read before dispatch, so fewer than two arguments throws
     * ArrayIndexOutOfBoundsException, even for isAgentRunning.
     */
    public static void main(String[] args) {
        int result = -1;
        String methodName = null;
        String installDirectory = null;
        
        methodName = args[0];
        installDirectory = args[1];
        
        // For isAgentRunning, the exit status is 0 when the agent answers and -1 otherwise. An
        // unrecognised method name also leaves the result at -1.
        if (methodName.trim().equalsIgnoreCase(IS_AGENT_RUNNING)) {
            if (isAgentRunning()) {
                result = 0;
            }
        }
        else if (methodName.trim().equalsIgnoreCase(START_AGENT)) {
            result = startAgent(installDirectory);
        }else if (methodName.trim().equalsIgnoreCase(STOP_AGENT)) {
            result = stopAgent(installDirectory);
        }
        
        System.exit(result);
    }
}
