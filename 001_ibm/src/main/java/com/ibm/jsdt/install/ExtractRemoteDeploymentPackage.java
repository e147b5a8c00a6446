package com.ibm.jsdt.install;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.install.utilities.VersionControl;
import com.ibm.jsdt.install.utilities.ZipExtraction;

import java.io.File;

/**
 * <p>Extracts a deployment package received from a remote server.</p>
 *
 * <p>This class works as follows:
 * <br><code>
 * <li>The versioninfo.properties file in the package is checked against the SAT.product file before extraction.
 * <li>Output is sent to the console and to the file logs/IRU_Install.log.
 * <li>The files unzipped will go into the "targets" directory.
 */

public class ExtractRemoteDeploymentPackage {

    private static final String copyright = "(C) Copyright Example Corporation 2007.";

    //***********************NON CONSTANTS********************************
    /**
     * <p>The "currentPath", the absolute path of the "targets" directory.
     */
    String currentPath = null;

    /**
     * <p>Set a pointer to our Base class in the Common jar which will enable us
     * to get the value for any string in the resource bundle.</p>
     */
    static Base base = new Base();

    //must be static - needs to be accessible to static methods.
    static String filename = "";

    //***********************CONSTANTS************************************

    /**
     * <p>The file name for Linux Installation Packages.</p>
     */
    public static final String LINUX_FILE = "IRU_package_install";

    /**
     * <p>The file name for Windows Installation Packages.</p>
     */
    public static final String WINDOWS_FILE = "IRU_package_install.bat";

    /**
     * <p>The file name for SAT.product</p>
     */
    public static final String SAT_PRODUCT_ENTRY = "../SAT.product";

    /**
     * <p>The file name for versioninfo.properties in the ZIP</p>
     */
    public static final String ZIP_VI_FILE = "versioninfo.properties";

    //**********************CONSTRUCTORS**********************************
    /**
     * <p>The default constructor, this will set the path to ".\targets" w.r.t.
     * the current working directory.</p>
     */
    public ExtractRemoteDeploymentPackage() {
        //Directory where the zip files reside.
        currentPath  = new File("./targets").getAbsolutePath();
    }

    //************************METHODS***********************************

    /**
     * <p>This will output the usage message
     * "ISI invocation desc"
     * from the resource bundle
     *
     */
    private static void outputCorrectUsageMsg() {
        // set the value of filenameToSend
        String filenameToSend = "";

        // The usage text names the launcher script for the current platform.
        if (BeanUtils.isWindows()) {
            filenameToSend = WINDOWS_FILE;
        } else {
            filenameToSend = LINUX_FILE;
        }

        String message = base.getResourceString("ISI invocation desc", filenameToSend);
        // Each log method sets the log path and name itself, because any one of them may be the
        // only output of a run.
        JSDTMessageLogger.setLogFilePath("./logs/");
	    JSDTMessageLogger.setLogFileName("IRU_Install.log");
        System.out.println(message);
        JSDTMessageLogger.logMessage(message);
        return;
    }

    /**
     * <p>This will output the message
     * "IncorrectSatVersion"
     * from the resource bundle
     *
     */
    private static void logGenericError() {
        // The message takes the SAT title first and the package path second.
        String[] replValues = {base.getResourceString("SATTitle"), filename };

        String message = base.getResourceString("IncorrectSatVersion", replValues);
        JSDTMessageLogger.setLogFilePath("./logs/");
	    JSDTMessageLogger.setLogFileName("IRU_Install.log");
        System.out.println(message);
        JSDTMessageLogger.logMessage(message);
        return;
    }

    /**
     * <p>This will output the message
     * "PackageInstallSuccess"
     * from the resource bundle
     *
     */
    private static void logSuccess() {
        String message = base.getResourceString("PackageInstallSuccess", filename );
        JSDTMessageLogger.setLogFilePath("./logs/");
	    JSDTMessageLogger.setLogFileName("IRU_Install.log");
        System.out.println(message);
        JSDTMessageLogger.logMessage(message);
        return;
    }


    /**
     * <p>This takes in the full name of the file and, if its version is compatible, extracts all the files
     * from the zip to the location defined in currentPath.</p>
     *
     * <p>Notes: <code>fullPathToFile</code> should be the full PATH/filename.zip in order for this method
     * to be successful.
     * @param fullPathToFile  The full PATH of the file to unzip - /path/filename
     * @throws Exception If any error occurs
     */
    private void unzipRemoteTargetFile(String fullPathToFile) throws Exception {
        // Files are extracted under currentPath, the absolute form of ./targets. VersionControl
        // reads the extracted versioninfo.properties back through the relative prefix
        // "./targets/", so both paths rely on the same working directory.
        ZipExtraction ze = new ZipExtraction(currentPath, fullPathToFile, false);
        //extract the version info file first
        ze.unzipEntryForName(ze.getDirectory() + "/" + ZIP_VI_FILE);
        //we have the versioninfo.properties, compare the version to our SAT.product file.
        VersionControl vc = new VersionControl(SAT_PRODUCT_ENTRY, ze.getDirectory() + "/" +
                                               ZIP_VI_FILE );
        // Check the compatible versions under the zip vi file to see if the SAT.product file contains it
        if (vc.isCompatibleVersion()){
            //extract the zip file to the target directory.
            ze.unzip();
            // unzip() is reached only after the version check passes, and success is logged only
            // after it returns. If the full extraction throws, main reports the generic error
            // instead.
            logSuccess();
        } else {
            logGenericError();

        }
    }


    //*************************MAIN*************************************
    /**
     * <p>The main command section from the java command line.  This only expects one argument - the name of
     * the zip file it wants to unzip.</p>
     *
     * @param args Only the first element will be used to determine the filename of the zip file to extract;
     *             the remaining elements will be ignored.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            File zipFileLocal = new File(args[0]);
            if (zipFileLocal.exists()) {
                // filename must be set before any logging, because the static log methods put it
                // into their messages.
                filename = args[0];
                ExtractRemoteDeploymentPackage erdp = new ExtractRemoteDeploymentPackage();
                try {
                    //unzip the file.
                    erdp.unzipRemoteTargetFile(args[0]);
                } catch (Exception e) {

                    // Any failure, including a missing versioninfo entry or an I/O error, is
                    // reported with the exception itself, and the process exits with an error status.
                    JSDTMessageLogger.setLogFilePath("./logs/");
                    JSDTMessageLogger.setLogFileName("IRU_Install.log");
                    System.out.println(e.toString());
                    JSDTMessageLogger.logMessage(e.toString());
                    e.printStackTrace();
                    System.exit(1);
                }
            } else {
                // A path that does not exist gets the usage text rather than an error message.
                outputCorrectUsageMsg();
            }
        } else {
            outputCorrectUsageMsg();
        }
    }
}
