package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.rxa.Os400Script;

import java.io.File;

/**
 * Spawned on an OS/400 target in the agent's directory: writes out the agent scripts the Deployer sent there as
 * serialized Os400Script objects (the .ser files) and makes them executable. An optional argument names the home
 * of the JVM the scripts run (see ISeriesJava16.getFipsLinkArg); it is handed to the scripts as JAVA_HOME. Exits
 * with 0 on success, 2 on failure.
 */
public class Os400ScriptWriter {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    public static void main(String[] args) {
        JSDTMessageLogger.setLogFileName("IRU_IIA.log");
        int rc = 0;
        File home = new File(BeanUtils.getJsdtParentDir());
        File[] sers = home.listFiles();
        for (int i = 0; sers != null && i < sers.length; i++) {
            String name = sers[i].getName();
            if (name.endsWith(".ser")) {
                Os400Script script = new Os400Script(name.substring(0, name.length() - ".ser".length()));
                script.deserialize(home.toString());
                String contents = script.getScriptContents();
                if (contents == null) {
                    rc = 2;
                    continue;
                }
                if (args.length > 0 && contents.startsWith("#!")) {
                    int firstLineEnd = contents.indexOf('\n') + 1;
                    contents = contents.substring(0, firstLineEnd) + "export JAVA_HOME=" + args[0] + "\n" + contents.substring(firstLineEnd);
                }
                try {
                    String path = new File(home, script.getScriptName()).toString();
                    BeanUtils.WriteFile(path, contents, false);
                    BeanUtils.chmodFilePermissions(path, "0755");
                    sers[i].delete();
                } catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e);
                    rc = 2;
                }
            }
        }
        System.exit(rc);
    }
}
