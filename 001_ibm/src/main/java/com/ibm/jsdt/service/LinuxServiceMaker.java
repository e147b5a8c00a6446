package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class LinuxServiceMaker extends UnixServiceMaker {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2002, 2004. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Starts as an absolute path. getRunLevelOutput switches it to "runlevel" from the PATH when
     * that yields no output, and the switch lasts for this instance.
     */
    private String linuxRunLevelCommand = "/sbin/runlevel";
    
    public LinuxServiceMaker(ServiceInfo servInfo) { super(servInfo); }

    /*
     * @see com.ibm.jsdt.service.UnixServiceMaker#getRCKillDirectories()
     */
    protected ArrayList getRCKillDirectories() {
        // Same rule as HP-UX, under /etc/rc.d. Built once and cached.
        if (rcKillDirectories == null){
            String basePath = "/etc/rc.d";
            String startDirName = "rc";
            String startDirNameExt = ".d";

            rcKillDirectories = new ArrayList();

            File[] files = new File(basePath).listFiles();
            String dirNextInList = "";
            String dirName = "";

            for (int z=0; files != null && z< files.length; z++){
                dirNextInList = files[z].getAbsolutePath();
                dirName = files[z].getName();
                if (dirName.startsWith(startDirName) && dirName.endsWith(startDirNameExt) && !getRCStartDirectories().contains(dirNextInList)){
                    rcKillDirectories.add(dirNextInList);
                }
            }
        }
        return rcKillDirectories;
    }

    /**
     * Tries the configured command and falls back once. The result can still be null or empty.
     */
    private String getRunLevelOutput() {
        String runLevelOutput = BeanUtils.getSysCmdOutput(getRunLevelCommand());
        
        if (runLevelOutput == null || runLevelOutput.equals("")) {
            //fall back to the runlevel command found on the path
            setLinuxRunLevelCommand("runlevel");
            runLevelOutput = BeanUtils.getSysCmdOutput(getRunLevelCommand());
        }
        
        return runLevelOutput;
    }
    
    /** Determines the current run level from the output of the run level command */
    public String getCurrentRunLevel() {
        // Status code reported when the output yields no integer run level.
        final int INVALID_RESULT_CODE = -64;
        
        // Cached after the first parse. Null output makes trim throw, leaving the cache null, so
        // the next call retries.
        if (currentRunLevel == null) {
            currentRunLevel = getRunLevelOutput();
            try {
                //Read in the text...
                currentRunLevel = currentRunLevel.trim();
                //Tokenize it...
                StringTokenizer st = new StringTokenizer(currentRunLevel);

                // runlevel prints the previous and current level, e.g. "N 5"; the last token, "5",
                // is kept.
                while (st.hasMoreTokens()) {
                    //Set the head to the last token...
                    //Because the run level is the last entry...
                    currentRunLevel = st.nextToken();
                }
                String newRunLevel = currentRunLevel;
                // The round trip rejects non-numeric levels. For "S", the exception adds the -64
                // status, but "S" stays cached.
                currentRunLevel = String.valueOf(Integer.parseInt(newRunLevel));
                
            } catch (Exception exp) {
                addStatusObject(new ServiceInstallerStatusObject(INVALID_RESULT_CODE));
            }
        }
        
        return currentRunLevel;
    }
    
    private void setLinuxRunLevelCommand(String command) {
        linuxRunLevelCommand = command;
    }
    /** The command sent to the OS  in order to determine the current run level */
    protected String getRunLevelCommand() { 
        return linuxRunLevelCommand;
    }
    
    /* Overridden in order to add the set HOME command to the service script.
     * @return true for success, false for failure.
     * @see com.ibm.jsdt.service.UnixServiceMaker#installService()
     */
    public boolean installService() {
        // The HOME edit runs only if the base install succeeded.
        return (super.installService() && writeSetHomeCommandToScript());
    }

    /**
     * Replaces the commented-out HOME export in the service script with one
     * that sets HOME from the initial environment.
     * @return true for success, false for failure.
     */
    protected boolean writeSetHomeCommandToScript() {
        // With HOME=/root in the initial environment, "#export HOME=" becomes "export HOME=/root".
        // Without a HOME entry, newLine equals origLine and the script is unchanged.
        boolean success = true;
        try {
            String newLine = "#export HOME=";
            String origLine = "#export HOME=";
            String[] envp = BeanUtils.getLinuxInitialEnvironment();
            for (int z=0; z<envp.length; z++) {
                if (envp[z].startsWith("HOME=")) {
                    // substring(1) drops the leading '#'. The value is everything after the first
                    // '=' in the entry.
                    newLine = new StringBuffer(origLine.substring(1)).append(envp[z].substring(envp[z].indexOf("=")+1)).toString().trim();
                    break;
                }
            }
            
            String data = BeanUtils.ReadFile(getServiceScriptFilePath());
            
            String newData = BeanUtils.replaceSubStr(data, origLine, newLine);
            BeanUtils.WriteFile(getServiceScriptFilePath(), newData, false);
        } catch (Exception exp) {
            addStatusObject(new ServiceInstallerStatusObject(exp));
            success = false;
        }
        return success;
    }
}
