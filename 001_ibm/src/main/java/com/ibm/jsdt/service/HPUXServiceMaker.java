/*
 * Unix service maker for HP-UX that uses who -r for the run level and finds the rc kill
 * directories under /sbin.
 */
package com.ibm.jsdt.service;

import java.io.File;
import java.util.ArrayList;

public class HPUXServiceMaker extends  UnixServiceMaker {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2003, 2004. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    public HPUXServiceMaker(ServiceInfo servInfo) {
        super(servInfo);
    }

    protected String getRunLevelCommand() { return "who -r"; }

    /**
     * Built once and cached in the inherited rcKillDirectories field. It holds every entry of
     * /sbin named like rc2.d (starts with rc, ends with .d) whose absolute path is not already one
     * of the start directories. Order follows listFiles, which is unspecified.
     */
    protected ArrayList getRCKillDirectories(){
        if (rcKillDirectories == null){
            String basePath = "/sbin";
            String startDirName = "rc";
            String startDirNameExt = ".d";

            rcKillDirectories = new ArrayList();

            File[] files = new File(basePath).listFiles();
            String dirNextInList = "";
            String dirName = "";

            for (int z=0; z< files.length; z++){
                dirNextInList = files[z].getAbsolutePath();
                dirName = files[z].getName();
                if (dirName.startsWith(startDirName) && dirName.endsWith(startDirNameExt) && !getRCStartDirectories().contains(dirNextInList)){
                    rcKillDirectories.add(dirNextInList);
                }
            }
        }
        return rcKillDirectories;
    }

}
