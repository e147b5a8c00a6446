package com.ibm.jsdt.support;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class implements a number of methods to assist with support for JSDT. It
 * uses the SupportBase that is specific to the OS that the support is
 * running on.
 * 
 */

public class SupportHelper {
    /**
     * This stays null when none of the platform checks in the constructor match.
     */
    protected SupportBase theSupportBase;

    /**
     * Since the platform is not specifically known in advance, determine which
     * platform the support code is running on. Set things so inheritance works
     * properly.
     */
    public SupportHelper() {
        // The checks run in this order and the first match wins, so at most one platform base is
        // created.
        if (BeanUtils.isWindows())
            theSupportBase = new SupportWindowsBase();
        else if (BeanUtils.isLinux()) {
            theSupportBase = new SupportLinuxBase();
        } else if (BeanUtils.isOS400()) {
            theSupportBase = new SupportOS400Base();
        } else if (BeanUtils.isAix()) {
            theSupportBase = new SupportAixBase();
        } else if (BeanUtils.isSunOs()) {
            theSupportBase = new SupportSolarisBase();
        } else if (BeanUtils.isHPUX()) {
            theSupportBase = new SupportHPUXBase();
        }
        // set the message resources on the base, if there is one
        if (theSupportBase != null) {
            // Message resources are set only when a platform base was created above.
            theSupportBase.setMainResources("com.ibm.jsdt.support.CBN_SupportMessagesNls"); //$NON-NLS-1$
        }

    }

    /**
     * File copy
     * 
     * Copies the contents of a source directory, including subdirectories, into
     * a target directory.
     * 
     * BASE: source target
     */
    public void copyDirectory(SupportBase theBase) {

        theBase.trace("Source = " + theBase.getSource() + BeanUtils.NEWLN + "Target  = " //$NON-NLS-1$ //$NON-NLS-2$
                + theBase.getTarget());
        // The top-level target is created first, because the recursive copy only creates
        // subdirectories beneath it.
        File targetDir = new File(theBase.getTarget());
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        this.copyDirectory(theBase.getSource(), theBase.getTarget());
    }

    private void copyDirectory(String srcDir, String destDir) {
        try {
            File sourceDir = new File(srcDir);

            // listFiles returns null when srcDir is not a readable directory. The loop then
            // throws, the catch below logs it, and nothing is copied at this level.
            File[] sourceFiles = sourceDir.listFiles();
            for (int i = 0; i < sourceFiles.length; i++) {
                if (sourceFiles[i].isDirectory()) {
                    // The matching subdirectory is created before recursing, because the recursive
                    // call copies files straight into it.
                    File targetDir = new File(destDir, sourceFiles[i].getName());
                    targetDir.mkdirs();
                    this.copyDirectory(sourceFiles[i].toString(), targetDir.toString());
                } else {
                    BeanUtils.copyFile(sourceFiles[i].getAbsolutePath(), destDir);
                }
            }
        } catch (Exception e) {
            // Each recursive call has its own catch, so a failure inside a subdirectory is logged
            // there and the parent loop goes on with the remaining entries. Files already copied
            // are left in place.
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    /**
     * File copy
     * 
     * Copy a file to a target
     * 
     * BASE: source target
     */
    public boolean fileCopy(SupportBase theBase) {
        boolean retVal = false;
        // The target directory is created before copying, so a missing target folder does not make
        // the copy fail.
        File targetDir = new File(theBase.getTarget());
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        retVal = com.ibm.jsdt.common.BeanUtils.copyFile(theBase.getSource(), theBase.getTarget());
        theBase.trace("source = " + theBase.getSource() + BeanUtils.NEWLN + "target = "
                + theBase.getTarget() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$ //$NON-NLS-2$
                + retVal);
        return retVal;
    }

    /**
     * File copy and rename
     * 
     * Copy a file to a target and rename it on the fly
     * 
     * BASE: source target target filename
     */
    public boolean fileCopyAndRename(SupportBase theBase) {
        boolean retVal = false;
        // The target directory is created before the copy; the renamed file is then written into
        // it under the target file name.
        File targetDir = new File(theBase.getTarget());
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        retVal = com.ibm.jsdt.common.BeanUtils.copyFile(theBase.getSource(), theBase.getTarget(), theBase.getTargetFileName());
        theBase.trace("source = " + theBase.getSource() + BeanUtils.NEWLN + "target = " //$NON-NLS-1$ //$NON-NLS-2$
                + theBase.getTarget() + BeanUtils.NEWLN + "target file name = " //$NON-NLS-1$
                + theBase.getTargetFileName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                + retVal);
        return retVal;
    }

    /**
     * File delete
     * 
     * Delete a file
     * 
     * BASE: fileName
     */
    public boolean fileDelete(SupportBase theBase) {
        // This returns true unless an exception is thrown. A missing file counts as success, and
        // the result of delete() is not checked.
        boolean RetVal = true;
        String logFile = theBase.getFileName();
        try {
            File fLog = new File(logFile);
            if (fLog.exists()) {
                fLog.delete();
            }
        } catch (Exception e) {
            RetVal = false;
            theBase.trace("Log file = " + logFile + BeanUtils.NEWLN //$NON-NLS-1$
                    + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                    + RetVal);
            return RetVal;
        }
        theBase.trace("Log file = " + logFile + BeanUtils.NEWLN //$NON-NLS-1$
                + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                + RetVal);
        return RetVal;

    }

    /**
     * File Exists
     * 
     * Determine if a file exists.
     * 
     * BASE: fileName
     */
    public boolean fileExists(SupportBase theBase) {
        boolean RetVal = false;
        try {
            File file = new File(theBase.getFileName());
            RetVal = file.exists();
            theBase.trace("file name = " + theBase.getFileName() + BeanUtils.NEWLN //$NON-NLS-1$
                    + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                    + RetVal);
        } catch (Exception e) {
            RetVal = false;
            theBase.trace("file name = " + theBase.getFileName() + BeanUtils.NEWLN //$NON-NLS-1$
                    + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                    + RetVal);
        }

        return RetVal;

    }

    /**
     * Performs a string grep (look for) on the last X characters of a file. The
     * last X characters are determined by getting from the base the number of
     * characters to look back at and subtracting that number from the current
     * length of the file. X is a number that is specified as the
     * FileTextSearchLength. The StartIndex in the SupportBase is restored
     * before the method returns.
     * 
     * BASE: grepFileName
     * 
     * @param theBase
     * <LI>
     *        -- SupportBase object
     * @return <LI>
     *         true == string was found, false == string was not found
     * 
     */
    public boolean endOfFileGrep(SupportBase theBase) {

        boolean RetVal = false;
        // The start index is saved here because it is changed below for the search and put back
        // before returning.
        int oldStartPos = theBase.getFileTextStartIndex();
        try {
            String fullFileText = BeanUtils.ReadFile(theBase.getGrepFileName());
            int fullLength = fullFileText.length();
            int endLength = theBase.getFileTextSearchLength();

            // This counts characters of the text, not bytes. With a 1000-character file and a
            // search length of 200, the search starts at 800. With a 150-character file, the
            // result is -50, which is clamped to 0 so the whole file is searched.
            int startPosition = fullLength - endLength;
            // make sure the starting position is not negative
            // check to see if file length is less than xx characters
            theBase.setFileTextStartIndex((startPosition > 0) ? startPosition : 0);
        } catch (Exception e) {
            // If the file cannot be read, the start index keeps its old value and the grep below
            // still runs with it.
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }

        RetVal = fileGrep(theBase);
        theBase.trace("Grep file = " + theBase.getGrepFileName() + BeanUtils.NEWLN //$NON-NLS-1$
                + "Grep string = " + theBase.getGrepString() + BeanUtils.NEWLN //$NON-NLS-1$
                + " length of ending substring is " + theBase.getFileTextSearchLength() + BeanUtils.NEWLN //$NON-NLS-1$
                + "found search string=" + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$ //$NON-NLS-2$
                + (new Boolean(RetVal)).toString());
        // reset the Base back
        theBase.setFileTextStartIndex(oldStartPos);
        return RetVal;
    }

    /**
     * Get a "key = value" type of value from a file (usually a property file,
     * JSDT response file or JSDT product definition file). Note that the
     * definition of this method is the same as the corresponding get file value
     * method.
     * 
     * BASE: responseFileName key
     */
    public String getResponseFileValue(SupportBase theBase) {
        // This stays null when the key is never matched or the file cannot be read.
        String RetVal = null;
        try {
            String key = theBase.getKey();
            String line = null;
            BufferedReader bufferedReader = new BufferedReader(new FileReader(theBase.getResponseFileName()));
            while ((line = bufferedReader.readLine()) != null) {
                // The key counts as found only when followed directly by "=" or a space, so
                // "port=80" and "port = 80" match, but "portNumber=80" does not match key "port".
                // The first matching line wins.
                if (line.startsWith(key + "=") || line.startsWith(key + " ")) { //$NON-NLS-1$ //$NON-NLS-2$
                    // The value is everything after the first "=", trimmed, so "port = 80" gives
                    // "80". A line like "port 80" with no "=" has indexOf -1, so the whole line
                    // comes back trimmed.
                    RetVal = new String(line.substring(line.indexOf("=") + 1).trim()); //$NON-NLS-1$
                    break;
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        theBase.trace("Response file = " + theBase.getResponseFileName() + BeanUtils.NEWLN //$NON-NLS-1$
                + "key = " + theBase.getKey() + BeanUtils.NEWLN //$NON-NLS-1$
                + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                + RetVal);
        return RetVal;
    }

    /**
     * Set a "key = value" type of value for a file (usually a property file,
     * JSDT response file or JSDT product definition file). Does not create the
     * key if it does not exist.
     * 
     * BASE: responseFileName key keyValue
     */
    public boolean setResponseFileValue(SupportBase theBase) {
        // By default, a key that is not already in the file is not added, and the file stays
        // unchanged.
        return this.setResponseFileValue(theBase, false);
    }

    /**
     * Set a "key = value" type of value for a file (usually a property file,
     * JSDT response file or JSDT product definition file) through
     * BeanUtils.setRspValue.
     * 
     * @param theBase
     *        - the support base holding the file name, key and value
     * @param createKeyIfDoesNotExist
     *        - Determines if a key should be created if it does not exist in
     *        the Response file. If it is false, and it does not exist, the
     *        responseFile will be unchanged by this method.
     * 
     * BASE: responseFileName key keyValue
     */
    public boolean setResponseFileValue(SupportBase theBase, boolean createKeyIfDoesNotExist) {
        boolean RetVal = false;
        RetVal = BeanUtils.setRspValue(theBase.getResponseFileName(), theBase.getKey(), theBase.getKeyValue(),
                createKeyIfDoesNotExist);
        theBase.trace("Response File = " + theBase.getResponseFileName() + BeanUtils.NEWLN //$NON-NLS-1$
                + "key = " + theBase.getKey() + BeanUtils.NEWLN + "key value = " + theBase.getKeyValue() //$NON-NLS-1$ //$NON-NLS-2$
                + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                + RetVal);
        return RetVal;
    }

    /**
     * Get a "key = value" type of value from a file (usually a property file,
     * JSDT response file or JSDT product definition file). Note that this calls
     * through the family/base concept to another method so that it may be
     * overridden as necessary.
     * 
     * BASE: fileName key
     */
    public String getFileValue(SupportBase theBase) {
        String RetVal = null;

        // move theBase.fileName to responsefilename
        theBase.setResponseFileName(theBase.getFileName());
        RetVal = getResponseFileValue(theBase);
        theBase.trace("file = " + theBase.getFileName() + BeanUtils.NEWLN //$NON-NLS-1$
                + "key = " + theBase.getKey() + BeanUtils.NEWLN //$NON-NLS-1$
                + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                + RetVal);

        return RetVal;
    }

    /**
     * Set a "key = value" type of value for a file (usually a property file,
     * JSDT response file or JSDT product definition file) through
     * BeanUtils.setRspValue.
     * 
     * BASE: fileName key keyValue
     */
    public boolean setFileValue(SupportBase theBase) {
        boolean RetVal = false;
        RetVal = com.ibm.jsdt.common.BeanUtils.setRspValue(theBase.getFileName(), theBase.getKey(), theBase.getKeyValue());
        theBase.trace(" File = " + theBase.getFileName() + BeanUtils.NEWLN //$NON-NLS-1$
                + "key = " + theBase.getKey() + BeanUtils.NEWLN + "key value = " + theBase.getKeyValue() //$NON-NLS-1$ //$NON-NLS-2$
                + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") //$NON-NLS-1$
                + RetVal);
        return RetVal;
    }

    /**
     * Determine and return the logs directory.
     * 
     * BASE: N/A
     */
    public String getLogsDir(SupportBase theBase) {
        String RetVal;
        RetVal = BeanUtils.getLogsDir();
        theBase.trace(theSupportBase.getResourceString("RETURN_VALUE") + RetVal); //$NON-NLS-1$
        return RetVal;
    }

    /**
     * This method will attempt to resolve the logFile name for the JSDT product
     * being installed. There are three places it will look at: 1) the property
     * log file name of the base 2) the log file name of the base 3) if 1 and 2
     * are not set, the back level log file name derived from the class name of
     * the base
     * 
     */
    public String determineLogFileName(SupportBase theBase) {
        String logFileName = theBase.getPropertyLogFileName();
        // Empty strings are treated like null, so the precedence is the property log file name,
        // then the log file name, then the name derived from the class.
        if ((logFileName == null) || (logFileName.length() == 0)) {
            logFileName = theBase.getLogFileName();
            if ((logFileName == null) || (logFileName.length() == 0)) {
                // we still have no logfile name, derive it from the class name
                // of the base
                logFileName = getBackLevelLogFileName(theBase, theBase.getClass().getName());

            }
        }
        return logFileName;
    }

    /**
     * This method returns the backlevel log file name for the class name passed
     * in. If no log file name is found in the product properties, the last part
     * of the class name plus ".log" is returned.
     * 
     * @param theBase
     * @param classname
     * @return log file name minus the path <LI>
     */
    protected String getBackLevelLogFileName(SupportBase theBase, String classname) {
        String INSTALL = "install_";
        String logFileName = "";
        String logFileNameKey = "";

        // determine the bundle of properties we are working with
        Properties preference = getProductInstallingBundleProperties(theBase);
        // now look in that preference file for an entry that has value =
        // classname
        Iterator i = preference.entrySet().iterator();

        // The scan stops at the first install_ entry whose value equals the class name. Properties
        // iterate in hash order, so if several entries name the same class, which one wins is not
        // fixed.
        while ((i.hasNext()) && (logFileNameKey.equals(""))) {
            Map.Entry kvPair = (Map.Entry) i.next();
            // check to see if the value is equal to the passed in class name
            String key = (String) kvPair.getKey();
            String value = (String) kvPair.getValue();

            if ((key.startsWith(INSTALL)) && (value.equals(classname))) {
                // a winner may have been found
                // look for the three parts of the key:
                // install_BaseProductID_CodeLetters

                // tokenize the value to only the second element of the key,
                // which must be the BaseProductID
                // tokenize on _
                StringTokenizer aTokenizer = new StringTokenizer(key, "_");
                // get the first token which is install_
                aTokenizer.nextToken();
                // get the second token which is the BASEProductID
                String BaseProductID = (aTokenizer.nextToken());

                // the key we are looking for should be
                // install_BASEProductID_logfile_name
                logFileNameKey = INSTALL + BaseProductID + "_" + "logfile_name";
            }
        }
        // retrieve the filename
        logFileName = preference.getProperty(logFileNameKey);
        // check if the logFileName was found
        if (logFileName == null) {
            // filename was not found, use the last part of the class name
            // passed in
            StringTokenizer aTokenizer = new StringTokenizer(classname, ".");
            // Only the last dotted segment is kept, so "com.ibm.jsdt.support.FooBase" gives
            // "FooBase.log", and a name without dots is used whole.
            while (aTokenizer.hasMoreTokens()) {
                logFileName = aTokenizer.nextToken();
            }
            logFileName = logFileName + ".log";
        }
        theBase.trace("Log name = " + logFileName + BeanUtils.NEWLN + "logs directory = "
                + BeanUtils.getLogsDir() + BeanUtils.NEWLN + "Log file name key is " + logFileNameKey + BeanUtils.NEWLN
                + "class name is " + classname);
        return logFileName;

    }

}
