package com.ibm.jsdt.support;

import com.ibm.jsdt.authentication.AuthenticationCipher;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.common.Ipv6Utils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.StreamConsumer;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.service.ServiceDepot;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

//@formatter:on
/**
 * Helper utilities for SupportBase objects to perform their functions.
 *
 * This class implements a number of methods to assist with support for JSDT. It
 * uses the SupportBase that is specific to the OS that the support is
 * running on.
 *
 * Thin wrappers over BeanUtils that trace each call's inputs and result through the SupportBase
 * passed in. Several methods also read the return-value label from theSupportBase, so that field
 * must be set before they are called, even when a different SupportBase is passed.
 *
 * Helpers that rewrite files by search and replace and post messages to the deployer UI through
 * serialized files.
 *
 * Support helper with lookups for resource strings, locales, versions and VPD data,
 * and with the running of external commands.
 *
 * This class is a set of utility methods to help classes that may need to implement
 * the <code>com.ibm.jsdt.support.Support</code> interface.
 *
 * Provides common helper methods for SupportBase objects.
 *
 * <br>Helper methods for reading IBMNSI properties, invoking commands and
 * writing to the log files.
 *
 * This class holds the behaviour of the helpers which call the SupportBase methods.
 */
//@formatter:off
public class SupportHelper {

    /** Class name. */
    private static final String className = SupportHelper.class.getName();

    /** Logger for this class. */
    private static final Logger logger = Logger.getLogger(className);

    /**
     * The platform line separator.
     */
    public static final String sNEWLN = new String(System.getProperty("line.separator"));

    /** Next ID handed out for message file names. */
    private static int messageFileNameId = 1;
    /**
     * This stays null when none of the platform checks in the constructor match.
     */
    protected SupportBase theSupportBase = null;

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
            try {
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
            } finally {
                bufferedReader.close();
            }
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

	private String processOutput;

	/*
	 * Name                      : modifyResponseFile
	 * Purpose of the application: To modify the value of a tag in the response file
	 * Input Parameters          : SupportBase - supplies the name of the response file,
	 * 							           the key tag to be modified
	 * 								       and the new value of that tag
	 * Returned Parameters       : none
	 * Special considerations    : none
	 */
	public void modifyResponseFile(SupportBase supportBase) {
		String file;
		String tag;
		String value;

		file = supportBase.getResponseFileName();
		tag = supportBase.getKey();
		value = supportBase.getNewResponseFileValue();

		supportBase.trace( "File name = " + file + BeanUtils.NEWLN + "leftTag = " + tag + BeanUtils.NEWLN + "newValue = " + value );

		BeanUtils.setRspValue(file, tag, value);
	}

	public String readFile(SupportBase supportBase) throws IOException {
		String strFromTheFile = BeanUtils.ReadFile(supportBase.getFileName());

		supportBase.trace( "File = " + supportBase.getFileName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + strFromTheFile );

		return strFromTheFile;
	}

	public void writeFile(SupportBase supportBase) throws IOException {
		supportBase.trace( "File name = " + supportBase.getFileName() + BeanUtils.NEWLN + "message " + supportBase.getMessage() + BeanUtils.NEWLN + "append " + supportBase.getAppend() );

		BeanUtils.WriteFile( supportBase.getFileName(), supportBase.getMessage(), supportBase.getAppend() );
	}

	public String getUnpackedDir( SupportBase supportBase ) {
		String dir = BeanUtils.getUnpackedDir();
		supportBase.trace( "Unpacked Directory = " + dir );

		return dir;
	}

	// A port counts as open when a server socket can be bound to it.
	public boolean isPortOpen( SupportBase supportBase) {
		ServerSocket test;
		int port;
		boolean available = true;

		port = supportBase.getPortNumber();

		try {
			test = new ServerSocket( port );
			test.close();
		} catch (Exception e) {
			// Any failure counts as not open, including a port outside 0 to 65535 and a bind
			// refused by a security manager.
			available = false;
		}

		supportBase.trace( "The availability status of " + port + " is " + available );

		return available;
	}

	public int checkFreeSpace( SupportBase supportBase ) {
		int freeSpace = BeanUtils.getTargetFreeSpace( supportBase.getPath() );

		supportBase.trace( "Free space " + freeSpace );

		return freeSpace;
	}

	/**
	 * Long variant of checkFreeSpace, so large free-space values do not have to fit in an int.
	 */
	public long checkFreeSpaceAvailable( SupportBase supportBase ) {
		long freeSpace = BeanUtils.getTargetFreeSpaceAvailable( supportBase.getPath() );
		supportBase.trace( "Free space " + freeSpace );

		return freeSpace;
	}

	public int checkTargetDir( SupportBase supportBase ) {
		String jarName = supportBase.getIbmnsiPropertyKeyPrefix();
		String path = supportBase.getPath();

		int retVal = BeanUtils.checkTargetDir( jarName, path );

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + retVal );

		return retVal;
	}

	public long checkTargetDirectory( SupportBase supportBase ) {
		String jarName = supportBase.getIbmnsiPropertyKeyPrefix();
		String path = supportBase.getPath();

		long retValue = BeanUtils.checkTargetDirValidity( jarName, path );

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + retValue );

		return retValue;
	}

	public boolean isEnoughTargetDirSpace( SupportBase supportBase ) {
		boolean retVal = true;

		// The comparison is strict, so free space exactly equal to getKBSize() reports false: 500
		// against 500 fails, 501 against 500 passes.
		if ((BeanUtils.validateDir(supportBase.getPath()))> supportBase.getKBSize()) 
			retVal = true;
	    else
			retVal = false;

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + retVal );

		return retVal;
	}

	public boolean isEnoughTargetDirSpaceAvailable( SupportBase supportBase ) {
		boolean retVal = true;

		// Same strict rule as isEnoughTargetDirSpace: equal values count as not enough.
		if ((BeanUtils.validateDirectory(supportBase.getPath()))> supportBase.getKBSize()) 
			retVal = true;
	    else
			retVal = false;

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + retVal );

		return retVal;
	}

	public boolean waitForFile( SupportBase supportBase ) {
		int tout;
		int intrvl;
		String fileName;
		String[] successStrings;
		String[] failureStrings;

		boolean retVal = false;

		tout = supportBase.getTimeOut_Sec();
		intrvl = supportBase.getInterval_Sec();
		fileName = supportBase.getPath();
		successStrings = supportBase.getSuccessString();
		failureStrings = supportBase.getFailString();

		// The trace is written only after this call returns, so it appears once the wait has
		// ended.
		retVal = BeanUtils.waitForFile( tout, intrvl, fileName, successStrings, failureStrings );

		supportBase.trace( "timeout = " + tout + BeanUtils.NEWLN + "interval = " + intrvl + BeanUtils.NEWLN + "path = " + fileName + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retVal );

		return retVal;
	}

	public int launchAndWait( SupportBase supportBase ) {
		int retVal = 0;

		// Waiting must be switched on before executeCommand runs so the return code read next
		// belongs to the finished command.
		supportBase.setWaitForOutput( true );

		executeCommand(supportBase);

		retVal = getLastCommandReturnCode(supportBase);

		return retVal;
	}

	public String getSystemCommandOutput( SupportBase supportBase ) {
		String result = null;

		supportBase.setWaitForOutput( true );

		executeCommand(supportBase);

		// processOutput is only filled by executeCommand, so this must follow it; the field keeps
		// whatever the latest run on this helper left there.
		result = processOutput;

		return result;
	}

	/**
	 * @param command - command to execute 
	 * @param commandToLog - command to log, if null or empty, the command will be logged instead.
	 * @return the output of the command
	 */
	public String getSystemCommandOutput( String command, String commandToLog ) {
		String commandOutput = null;
		
		// This replaces the command held by the shared theSupportBase, so any command set on it
		// earlier is lost.
		theSupportBase.setCommand(command);
		commandOutput = getSystemCommandOutput(theSupportBase);

		// A null or empty commandToLog falls back to logging the executed command itself;
		// otherwise only commandToLog appears in the log.
		if (commandToLog != null && !commandToLog.equals("")) {
			command = commandToLog;
		}
		log(command + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + commandOutput);
		return commandOutput;
	}	

	public String getSystemEnvVar( SupportBase supportBase ) {
		String strRet = BeanUtils.getSystemEnvVar( supportBase.getVariableName() );

		supportBase.trace( "Variable = " + supportBase.getVariableName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + strRet );

		return strRet;
	}

	public Locale getGroupLocale( SupportBase supportBase ) {
		Locale myLocale = BeanUtils.getGroupLocale();

		supportBase.trace(  theSupportBase.getResourceString("RETURN_VALUE") + myLocale);

		return myLocale;
	}

	public String replaceSubstring( SupportBase supportBase ) {
		String strTrg    = supportBase.getTargetString();
		String strOld    = supportBase.getOldSubstring();
		String strNew    = supportBase.getNewSubstring();

		String newString = BeanUtils.replaceSubStr( strTrg, strOld, strNew );

		supportBase.trace( "target string = " + strTrg + BeanUtils.NEWLN + "old substring " + strOld + BeanUtils.NEWLN + "new substring " + strNew + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + newString );

		return newString;
	}

	public String getProductInstallingId( SupportBase supportBase ) {
		String product = BeanUtils.getProductInstallingId();

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + product );

		return product;
	}

	public String getHostName( SupportBase supportBase ) {
		String hostName = BeanUtils.getHostName();

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + hostName );

		return hostName;
	}
	
	public String getQualifiedHostName( SupportBase supportBase ) {
		String hostName = BeanUtils.getQualifiedHostName();

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + hostName );

		return hostName;
	}	

	public String getDomain( SupportBase supportBase ) {
		String domain = BeanUtils.getDomain();

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + domain );

		return domain;
	}
	
	/**
	 * Replaces every occurrence of the find text in the file and returns how many were replaced,
	 * or -1 on any exception.
	 */
	public int fileSearchAndReplace(SupportBase s) {
		String filename = s.getFileName();
		String find = s.getFind();
		String replace = s.getReplace();
		boolean ignoreCase = s.getIgnoreCase();
		boolean createBackup = s.getBackupFindAndReplace();

		int recordAndReturnCode = 0;
		int deleteLen;
		int pos = 0;
		int index = 0; 
		try {
			File targetFile = new File(filename); 
			String fileContents = BeanUtils.ReadFile(targetFile.toString());
			// Matches are found in this copy, but text is copied from fileContents at the same
			// positions, so both strings must keep the same length.
			String adjustedContents = ( ignoreCase ) ? fileContents.toLowerCase() : fileContents;
			find = ( ignoreCase ) ? find.toLowerCase() : find; 
			StringBuffer updatedFileContents = new StringBuffer();
			// The backup is a temp file in the target's own directory, written before the target
			// is rewritten.
			if (createBackup)
				BeanUtils.WriteFile(File.createTempFile(targetFile.getName(),
                                                        null,
                                                        targetFile.getAbsoluteFile().getParentFile()).toString(),                                                                        
                                                        fileContents, false);
			deleteLen = find.length(); 
			while (index != -1 && deleteLen > 0) { 
				index = adjustedContents.indexOf(find, pos);
				if (index != -1) { 
					recordAndReturnCode++; 
					// Copies the unchanged text before the match, then the replacement in place of
					// the match.
					updatedFileContents.append(fileContents.substring(pos, index) + replace);
					// Resuming after the match means overlapping occurrences are not counted
					// twice.
					pos = index+deleteLen; // reset position marker 
				}
			}
			// Appends the tail after the last match, or the whole file when nothing matched.
			updatedFileContents.append(fileContents.substring(pos));
			BeanUtils.WriteFile(targetFile.toString(), updatedFileContents.toString(), false);
		} catch (Exception e) {
			JSDTMessageLogger.logMessage( "", e);
			recordAndReturnCode = -1;
		}
        s.trace("filename = " + s.getFileName() + BeanUtils.NEWLN +
                "find = " + s.getFind() + BeanUtils.NEWLN +
                "replace = " + s.getReplace() + BeanUtils.NEWLN +
                "ignore case = " + s.getIgnoreCase() + BeanUtils.NEWLN+ BeanUtils.NEWLN +             
                "create backup = " + s.getBackupFindAndReplace() + BeanUtils.NEWLN +
                theSupportBase.getResourceString("RETURN_VALUE") + recordAndReturnCode);
		return recordAndReturnCode;		
	}	
	
	/**
	 * Replaces whole lines equal to the find text and returns how many were replaced, or -1 on
	 * failure; on failure the backup, if any, is restored.
	 */
	public int fileSearchAndReplaceLine(SupportBase s) {
		String filename = s.getFileName();
		String find = s.getFind();
		String replace = s.getReplace();
		boolean ignoreCase = s.getIgnoreCase();
		boolean ignoreWhitespace = s.getIgnoreWhitespace();
		boolean createBackup = s.getBackupFindAndReplace();
        File backupFile = null;
        BufferedWriter out = null;
		boolean overwritten = false;

        int recordAndReturnCode = 0;
        try {
			File targetFile = new File(filename);
            // A missing find or replace text, or a missing file, counts as failure and returns -1.
            if (find == null || replace == null || !targetFile.exists())
            	throw new Exception();

            // Remove any white space from the find line if ignore white space  
            // was requested.
            if (ignoreWhitespace)
                for (int i=0; i < find.length(); ++i)
                	if (Character.isWhitespace(find.charAt(i))) {
            			find = (i > 0 ? find.substring(0, i) : "") +
            			       (i < find.length() ? find.substring(i+1, find.length()) : "");
            			// Steps back so the character that shifted into position i is also
            			// checked, for example "a  b" becomes "ab".
            			--i;
                	}
            
			// Get all the lines in the file and parse them out
			StringTokenizer in = new StringTokenizer(BeanUtils.ReadFile(targetFile.getAbsolutePath()), "\n\r\f");
            
			// Backup the file by making a copy of it if requested
            if (createBackup) {
            	// createTempFile creates the file, so it is deleted first and copyFile then writes
            	// the copy under that unique name.
            	backupFile = File.createTempFile(targetFile.getName(),
                                                     null,
                                                     targetFile.getAbsoluteFile().getParentFile());
            	if (!backupFile.delete() || !BeanUtils.copyFile(targetFile.getAbsolutePath(),
            			                                 targetFile.getAbsoluteFile().getParent(),
            						             backupFile.getName())) 
                  throw new Exception();
            }
            // Set only once the backup exists and just before the target is truncated, so the
            // catch restores the backup only when the original may already be lost.
            overwritten = true;
            
			// Open the file to write
			out = new BufferedWriter(new FileWriter(filename));
			String inLine = null;

			// Write out every line, replacing the lines that match the find line
			while (in.hasMoreTokens()) {
				inLine = in.nextToken();
				String inLineMatch = inLine;

                // Remove any white space from the line if ignore white space  
                // was requested.
                if (ignoreWhitespace)
                    for (int i=0; i < inLineMatch.length(); ++i)
                    	if (Character.isWhitespace(inLineMatch.charAt(i))) {
                    		inLineMatch = (i > 0 ? inLineMatch.substring(0, i) : "") +
                    		       (i < inLineMatch.length() ? inLineMatch.substring(i+1, inLineMatch.length()) : "");
                    		--i;
                    	}
                
				// With ignoreWhitespace, both sides have had all their whitespace removed, so "a
				// b" matches "ab".
				if ((ignoreCase && find.equalsIgnoreCase(inLineMatch)) || find.equals(inLineMatch)) {
					// Found the line
					out.write(replace);
					++recordAndReturnCode;
				} else
					out.write(inLine);
				// Lines were split on \n, \r and \f, so blank lines are dropped and every kept
				// line ends with the platform line separator.
				out.newLine();
			}
			out.close();
		} catch (Exception e) {
			recordAndReturnCode = -1;
			if (out != null)
				try { out.close();} catch (Exception ex) {}
			// The original is deleted first because renameTo generally fails when the destination
			// exists.
			final File original = new File(filename);
			if (backupFile != null && backupFile.exists() &&
				overwritten && original.delete())
				// Replace the original file with the backup one
				backupFile.renameTo(original);			
		} 
        s.trace("filename = " + s.getFileName() + BeanUtils.NEWLN +
                "find = " + s.getFind() + BeanUtils.NEWLN +
                "replace = " + s.getReplace() + BeanUtils.NEWLN +
                "ignore case = " + s.getIgnoreCase() + BeanUtils.NEWLN+ 
                "ignore whitespace = " + s.getIgnoreWhitespace() + BeanUtils.NEWLN +
                "create backup = " + s.getBackupFindAndReplace() + BeanUtils.NEWLN +
                theSupportBase.getResourceString("RETURN_VALUE") + recordAndReturnCode);
		return recordAndReturnCode;
	}	

	/**
	 * Runs the line search and replace method.
	 *
	 * <p>
	 * Returns the number of lines that were replaced. If an error occurs, -1, is returned.
	 *
	 * @param s
 	 *
	 * @return int
	 */
	public int findAndReplace(SupportBase s) {
		int recordAndReturnCode;
		recordAndReturnCode = fileSearchAndReplaceLine(s);
		return recordAndReturnCode;
	}
	

	/**
	 * This helper method posts a message to the deployer's UI.
	 * @param message
	 * @param messageType 0 - Success, 1 - Information, 2 - Warning, 3 - Error
	 * @param showOnMainUI
	 * @param isCompletionMessage
	 */
	private void postMessageToDeployerUI(String message, int messageType, boolean showOnMainUI, boolean isCompletionMessage) {
		// Name is the timestamp without spaces, colons and dashes, plus a counter, so messages
		// posted within the same timestamp still get distinct names.
		String fileName = BeanUtils.getIsoTimeStamp();
		fileName = BeanUtils.replaceSubStr(fileName," ","");
		fileName = BeanUtils.replaceSubStr(fileName,":","");
		fileName = BeanUtils.replaceSubStr(fileName,"-","");
		fileName += getNextMessageFileNameId() + ".ser";
		
		try {
			// The message object is built by reflection, and any failure here is only logged at
			// FINE, so the caller is never told.
			Class smoClass = Class.forName("com.ibm.jsdt.common.SupportMessageObject");
			Object smoInstance = smoClass.newInstance();
			Method method = null;
			method = smoClass.getMethod("setMessage", String.class);
			method.invoke(smoInstance, new String[] {message});
			method = smoClass.getMethod("setMessageType", Integer.class);
			method.invoke(smoInstance, new Integer[] {new Integer(messageType)});
			method = smoClass.getMethod("setApplicationId", String.class);
			method.invoke(smoInstance, new String[] {BeanUtils.getProductInstallingId()});
			method = smoClass.getMethod("setShowOnMainPanel", Boolean.class);
			method.invoke(smoInstance, new Boolean[] {new Boolean(showOnMainUI)});
			method = smoClass.getMethod("setIsUserCompletionMessage", Boolean.class);
			method.invoke(smoInstance, new Boolean[] {new Boolean(isCompletionMessage)});
			method = smoClass.getMethod("serialize", String.class);
			final String serFilePath = BeanUtils.getLogsDir() + fileName;
			method.invoke(smoInstance, new String[] {serFilePath});
			// The empty line makes the file name marker start on its own output line.
			System.out.println();
			System.out.flush();
			System.out.println(CommonConstants.START_MESSAGE_FILE_NAME + fileName + CommonConstants.END_MESSAGE_FILE_NAME);
			System.out.flush();
			
			// Wait up to about five seconds until the post file for this message can be
			// deleted, so that sending more messages to the deployer will not result in
			// the current message being overwritten.
			long startTime = System.currentTimeMillis();
			// Retries every 200 ms for about five seconds to delete the .post file; after that the
			// method returns whether or not the delete succeeded.
			File postFile = new File(BeanUtils.replaceSubStr(serFilePath, ".ser", ".post"));
			while (!postFile.delete())
				if ((System.currentTimeMillis() - startTime) < 5001)
					try {Thread.sleep(200);} catch(Exception e) {}
				else
					break;
		} catch(Exception e) {
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, className, "void postMessageToDeployerUI(String, int, boolean, boolean)", "", e);
		}		
	}
	
	/**
	 * Posts a success message to the deployer's progress UI.
	 * @param s
	 */
	public void postSuccessMessageToDeployerUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + false);
		 postMessageToDeployerUI(s.getMessage(), 0, false, false);
	}
	
	/**
	 * Posts a success message to the deployer's main UI.
	 * @param s
	 */
	public void postSuccessMessageToDeployerMainUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
		 postMessageToDeployerUI(s.getMessage(), 0, true, false);
	}
	
	/**
	 * Posts a information message to the deployer's progress UI.
	 * @param s
	 */
	public void postInformationMessageToDeployerUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + false);
		 postMessageToDeployerUI(s.getMessage(), 1, false, false);
	}
	
	/**
	 * Posts a information message to the deployer's main UI.
	 * @param s
	 */
	public void postInformationMessageToDeployerMainUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
		 postMessageToDeployerUI(s.getMessage(), 1, true, false);
	}
	
	/**
	 * Posts a warning message to the deployer's progress UI.
	 * @param s
	 */
	public void postWarningMessageToDeployerUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + false);
		 postMessageToDeployerUI(s.getMessage(), 2, false, false);
	}
	
	/**
	 * Posts a warning message to the deployer's main UI.
	 * @param s
	 */
	public void postWarningMessageToDeployerMainUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
		 postMessageToDeployerUI(s.getMessage(), 2, true, false);
	}
	
	/**
	 * Posts a error message to the deployer's progress UI.
	 * @param s
	 */
	public void postErrorMessageToDeployerUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + false);
		 postMessageToDeployerUI(s.getMessage(), 3, false, false);
	}

    /**
     * Posts an error message to the deployer's main UI.
     * 
     * @param s
     */
    public void postErrorMessageToDeployerMainUI(SupportBase s) {
        s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
        postMessageToDeployerUI(s.getMessage(), 3, true, false);
    }

    /**
     * Posts a completion message to the deployer's progress UI.
     * @param s
     */
    public void postCompletionMessageToDeployerUI(SupportBase s) {
        s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
        postMessageToDeployerUI(s.getMessage(), 0, false, true);
    }

    /**
     * Returns the next serialization file name ID for passing messages back to deployer.
     * @return int
     */
    private int getNextMessageFileNameId() {
        // Static, so the counter is shared by all instances and is never reset.
        return messageFileNameId++;
    }

   /**
    * Looks up the message for the key, path and locale in supportBase, substituting values only
    * when a substitution array is set. A missing resource is not thrown: the exception text
    * becomes the returned message.
    */
   public String getTranslatedMessage(SupportBase supportBase)
   {

      String message = null;

      try
      {
         if (supportBase.getMessageSubstitutionStringArray() == null)
         {
            message = ResourceStringManager.getResourceString(supportBase.getKey(), supportBase.getMessageResourcePath(), supportBase.getLocale());
         }
         else
         {
            message = ResourceStringManager.getResourceString(supportBase.getKey(), supportBase.getMessageResourcePath(), supportBase.getLocale(), supportBase.getMessageSubstitutionStringArray());
         }
      }
      catch (MissingResourceException mre)
      {
         message = mre.toString();
      }
      supportBase.trace("ResourceString=" + message + BeanUtils.NEWLN + "ResoucePath=" + supportBase.getMessageResourcePath() + BeanUtils.NEWLN + "Locale=" + supportBase.getLocale());
      return message;
   }

   public Locale getDeployerLocale(SupportBase supportBase)
   {
      supportBase.trace("Server Locale=" + BeanUtils.getServerLocale());
      return BeanUtils.getServerLocale();
   }

   public boolean isApplicationVersionEqual(SupportBase supportBase)
   {
      supportBase.trace("Comparison application version = " + supportBase.getApplicationVersion());
      // The match is an exact string comparison with the version read from the ibmnsi properties.
      return supportBase.getApplicationVersion() != null && supportBase.getApplicationVersion().equals(getProductInstallingVersion(supportBase));
   }

   /**
    * Gets the product version for the current installing product.
    * 
    * The product version is read from the ibmnsi properties.
    * 
    * @param supportBase called from
    * @return the product version
    */
   public String getProductInstallingVersion(SupportBase supportBase)
   {
      String productId = BeanUtils.getProductInstallingId();
      // The key is the lower-cased product id plus ".product.version". It yields null when the
      // property is absent.
      String productVersion = supportBase.getIbmNsiProperties().getProperty(productId.toLowerCase() + ".product.version");
      supportBase.trace(productId + " application version = " + productVersion);
      return productVersion;
   }

   /**
    * Converts the command array into a single command string.
    * 
    * @param supportBase
    * @return the result
    */
   public String getStringFromCommandArray(SupportBase supportBase)
   {
      String command = "";

      String[] localCommandArray = supportBase.getCommandArray();
      if (localCommandArray != null)
      {
         StringBuffer fullCommand = new StringBuffer();

         for (int i = 0; i < localCommandArray.length; i++)
         {
            fullCommand.append(localCommandArray[i] + " ");
         }
         command = fullCommand.toString().trim();
      }
      supportBase.trace("Command=" + command);
      return command;
   }

   /**
    * Returns the ibmnsi properties collection
    * @param supportBase
    * @return the ibmnsi properties
    */
   public Properties getIbmNsiProperties(SupportBase supportBase)
   {
      supportBase.trace("Properties= " + supportBase.getIbmNsiProperties());
      return supportBase.getIbmNsiProperties();
   }


   /**
    * Returns the location for vpd.properties based on platform
    * 
    * @param supportBase base class to fetch tracing preferences
    * @return vpdResource directory holding vpd.properties
    */
   private String getVpdPropertiesDirectory(SupportBase supportBase)
   {
      String vpdResource = BeanUtils.ensureTrailingSlash(System.getProperty("user.home"));
      if (BeanUtils.isAix())
      {
         vpdResource = "/usr/lib/objrepos/";
      }
      else if (BeanUtils.isOS400())
      {
         vpdResource = "/InstallShield/VitalProductData/";
      }
      else if (BeanUtils.isWindows())
      {
         String winDir = BeanUtils.getWinDir();
         File tmpFile = new File(winDir, "vpd.properties");
         if (tmpFile.exists())
         {
            vpdResource = BeanUtils.ensureTrailingSlash(winDir);
         }
      }

      supportBase.trace("vpd.properties location = " + vpdResource);

      return vpdResource;
   }

   // returns a list of the specified vpd property
   public ArrayList getVpdPropertyList(SupportBase supportBase)
   {
      final String PIPE = "|";

      ArrayList values = new ArrayList();
      StringBuffer valueBuffer = null;
      String tmpLine = "";
      String tmp = "";
      int startPipe = supportBase.getVpdStartPipe();
      int endPipe = supportBase.getVpdEndPipe();

      try
      {
         String fileContent = BeanUtils.ReadFile(getVpdPropertiesDirectory(supportBase) + "vpd.properties");
         StringTokenizer tokie = new StringTokenizer(fileContent, BeanUtils.NEWLN);
         while (tokie.hasMoreTokens())
         {
            tmpLine = tokie.nextToken();
            // Requiring the pipe after the uid keeps a uid from matching a longer uid that starts
            // with it.
            if (tmpLine.startsWith(supportBase.getVpdUid() + PIPE))
            {
               valueBuffer = new StringBuffer();
               tmp = "";
               // StringTokenizer skips empty fields, so pipeCtr counts only non-empty fields
               // between pipes.
               StringTokenizer st = new StringTokenizer(tmpLine, PIPE);
               int pipeCtr = 0;
               while (st.hasMoreTokens())
               {
                  tmp = st.nextToken();
                  if (pipeCtr >= startPipe)
                  {
                     if (pipeCtr <= endPipe)
                     {
                        valueBuffer.append(tmp);
                     }
                  }
                  pipeCtr++;
               }
               values.add(valueBuffer.toString());
            }

         }
      }
      catch (Exception ex)
      {
         JSDTMessageLogger.logMessage("", ex);
      }

      supportBase.trace("vpd start pipe = " + startPipe + " vpd end pipe = " + endPipe);

      return values;
   }

   /**
    * Temporarily narrows the range to field 12 and then restores the caller's range. Returns null,
    * not an empty array, when no line matches.
    */
   public String[] getVpdInstallLocationArray(SupportBase supportBase)
   {
      int oldStartPipe = supportBase.getVpdStartPipe();
      int oldEndPipe = supportBase.getVpdEndPipe();
      String[] installLocationArray = null;
      supportBase.setVpdStartPipe(12);
      supportBase.setVpdEndPipe(12);

      ArrayList vpdPropertyList = getVpdPropertyList(supportBase);
      if (!vpdPropertyList.isEmpty())
      {
         installLocationArray = (String[]) vpdPropertyList.toArray(new String[vpdPropertyList.size()]);
      }
      supportBase.setVpdStartPipe(oldStartPipe);
      supportBase.setVpdEndPipe(oldEndPipe);

      return installLocationArray;
   }

   /**
    * Same approach as the install location lookup, using field 5. Returns null when nothing
    * matches.
    */
   public String[] getVpdVersionArray(SupportBase supportBase)
   {
      int oldStartPipe = supportBase.getVpdStartPipe();
      int oldEndPipe = supportBase.getVpdEndPipe();
      String[] VersionArray = null;
      supportBase.setVpdStartPipe(5);
      supportBase.setVpdEndPipe(5);

      ArrayList vpdPropertyList = getVpdPropertyList(supportBase);
      if (!vpdPropertyList.isEmpty())
      {
         VersionArray = (String[]) vpdPropertyList.toArray(new String[vpdPropertyList.size()]);
      }
      supportBase.setVpdStartPipe(oldStartPipe);
      supportBase.setVpdEndPipe(oldEndPipe);

      return VersionArray;
   }

   /**
    * Translates the return code - if the return code is greater than 127 and it comes from
    * a Unix platform (or OS400), it is treated as a signed value and 256 is subtracted
    * from it to get the true return code.
    * 
    * For example, if the return code is 255 then the true return code is 255-256 = -1
    * 
    * @param returnCode
    * @return the translated return code
    */
   private int translateReturnCode(int returnCode)
   {
      // Example: 255 becomes -1 and 128 becomes -128, while 127 and below are unchanged.
      if (returnCode > 127 && (BeanUtils.isUnix() || BeanUtils.isOS400()))
      {
         returnCode = returnCode - 256;
      }
      return returnCode;
   }

   // versions are dotted numbers like 5.1.2.9, so convert the
   // number sets to Integers one at a time until difference found
   // result set to 0 if the version and compared version are equal
   // result set to -1 if version is lower and 1 if version is greater
   // result set to Integer.MIN_VALUE if a number set cannot be parsed
   public int compareVersions(SupportBase supportBase)
   {
      StringTokenizer thisTokenizer = new StringTokenizer(supportBase.getVersion() == null ? "null" : supportBase.getVersion(), ".");
      StringTokenizer thatTokenizer = new StringTokenizer(supportBase.getCompareVersion() == null ? "null" : supportBase.getCompareVersion(), ".");
      int longest = Math.max(thisTokenizer.countTokens(), thatTokenizer.countTokens());
      int token = 0;
      int compValue = 0;
      String thisToken = "";
      String thatToken = "";

      if (longest != 0)
      {
         // Once compValue is nonzero, later passes skip comparing, so the first differing part
         // decides the result.
         while (token++ <= longest)
         {
            // if current compvalue is still 0, continue comparing token
            // by token
            if (compValue == 0)
            {
               if (thisTokenizer.hasMoreTokens())
               {
                  thisToken = thisTokenizer.nextToken();
               }
               else
                  thisToken = "0";

               if (thatTokenizer.hasMoreTokens())
               {
                  thatToken = thatTokenizer.nextToken();
               }
               else
                  thatToken = "0";
               try
               {
                  compValue = ((new Integer(thisToken)).compareTo((new Integer(thatToken))));
               }
               catch (Exception ex)
               {
                  JSDTMessageLogger.logMessage("", ex);
                  compValue = Integer.MIN_VALUE;
               }
            }
         }
      }
      if (compValue != 0 && compValue != Integer.MIN_VALUE)
      {
         // Integer.compareTo only guarantees a sign, so the result is normalized to exactly +1 or
         // -1.
         compValue = compValue > 0 ? +1 : -1;
      }
      return compValue;
   }

   /**
    * Loads the bundle properties for the current installing product.
    * 
    * The properties are read from the product's properties file under com/ibm/cbf/Nls.
    * 
    * @param supportBase called from
    * @return the loaded properties, empty if the file does not exist
    */
   public Properties getProductInstallingBundleProperties(SupportBase supportBase)
   {
      // If the file is missing or cannot be read, an empty or partly loaded Properties is returned
      // instead of an exception.
      File f = new File(BeanUtils.getJsdtParentDir() + "com/ibm/cbf/Nls", BeanUtils.getProductInstallingId() + ".properties");
      Properties p = new Properties();
      if (f.exists())
      {
         try
         {
            FileInputStream fi = new FileInputStream(f);
            try {
                p.load(fi); // load properties
            } finally {
                fi.close(); // close inStream
            }
         }
         catch (Exception ex)
         {
            JSDTMessageLogger.logMessage("", ex);
         }
      }
      return p;
   }

   /**
    * Utility method to execute command.
    * 
    */
   public void executeCommand(SupportBase supportBase)
   {
      // Stays -99 when starting the process or waiting for it throws.
      int processRC = -99;
      File commandDir = null;
      String command = supportBase.getCommand();
      String[] commandArray = supportBase.getCommandArray();
      String[] commandEnvArray = supportBase.getCommandEnvironmentArray();
      if (supportBase.getCommandLaunchDirectory() != null)
      {
         commandDir = new File(supportBase.getCommandLaunchDirectory());
      }

      StringBuffer fullOutput = new StringBuffer();
      StringBuffer stdOutputBuff = new StringBuffer();
      StringBuffer stdErrOutputBuff = new StringBuffer();

      try
      {
         Process child = null;
         // When a single command string is set it takes precedence and the command array is
         // ignored.
         if (command == null)
         {
            child = Runtime.getRuntime().exec(commandArray, commandEnvArray, commandDir);

            // make the command string for tracing later
            command = getStringFromCommandArray(supportBase);
         }
         else
            child = Runtime.getRuntime().exec(command, commandEnvArray, commandDir);

         // In interactive mode the streams are not read, the method does not wait for the process,
         // and the return code is reported as 0.
         if (!supportBase.isLocalInteractive())
         {
            // Any error or output will be forwarded to a thread for processing.
            StreamConsumer stderr = new StreamConsumer(child.getErrorStream());
            // Both streams are drained on their own threads so the child cannot block on a full
            // pipe buffer before waitFor returns.
            StreamConsumer output = new StreamConsumer(child.getInputStream());
            stderr.start();
            output.start();

            processRC = child.waitFor();

            // Both streams are joined. Without those joins, output still arriving after the process
            // exits may be missing.
            if (supportBase.shouldWaitForOutput())
            {
               output.join();
               stderr.join();
            }

            // The combined output is always stdout followed by stderr, never interleaved.
            fullOutput.append(output.getOutput());
            fullOutput.append(stderr.getOutput());

            stdOutputBuff.append(output.getOutput());
            stdErrOutputBuff.append(stderr.getOutput());
         }
         else
            processRC = 0;

         if (BeanUtils.isUnix() || BeanUtils.isOS400())
         {
            // convert the processRC if greater than
            // standard exit values
            processRC = translateReturnCode(processRC);
         }

      }
      catch (Exception ex)
      {
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         ex.printStackTrace(pw);
         // The stack trace is placed in both the combined output and stderr, so callers still get
         // text explaining the failure.
         fullOutput.append(sw.toString());

         stdErrOutputBuff.append(sw.toString());
      }
      setCommandReturnCode(processRC);

      setCommandOutput(fullOutput.toString());

      setCommandStdOut(stdOutputBuff.toString());
      setCommandStdError(stdErrOutputBuff.toString());

      if (supportBase.shouldLogCommand())
         supportBase.trace("command = " + command + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + processRC);
   }

   public String getLastCommandOutput(SupportBase supportBase)
   {
      supportBase.trace("last command output = " + processOutput);
      return processOutput;
   }

   private void setCommandOutput(String _processOutput)
   {
      processOutput = _processOutput;
   }
    
    /**Standard output from the last command executed.*/
    private String stdOut = null;
    /**Standard error output from the last command executed.*/
    private String stdError = null;
    /**Process return code for the last command executed.*/
    private int processReturnCode;
   
    /**
     * Populates internal member with stdOut message for command executed
     * @param _stdOut The message for a command that was executed.
     */
    private void setCommandStdOut(String _stdOut) {
        // Overwrites any earlier command's output; no history is kept.
        stdOut = _stdOut;
    }
    
    /**
     * Returns stdOut message for command executed
     * @return String stdOut message.
     */
    public String getCommandStdOut(SupportBase s) {
        // Each call writes the current value to the trace. The fields hold only the most recent
        // command's results, since every setter overwrites them.
        s.trace("command stdout output = " + stdOut);
        return stdOut;
    }

    /**
     * Populates internal member with stdError message for command executed
     * @param _stdError The message for a command that was executed.
     */
    private void setCommandStdError(String _stdError) {
        stdError = _stdError;
    }
    
    /**
     * Returns stdError message for command executed
     * @return String stdError message.
     */
    public String getCommandStdError(SupportBase s) {
        s.trace("command stderr output = " + stdError);
        return stdError;
    }    

    /**
     * Returns processReturnCode from command executed
     * @return int processReturnCode.
     */
    public int getLastCommandReturnCode(SupportBase s) {
        s.trace("last command return code = " + processReturnCode);
        return processReturnCode;
    }    

    /**
     * Populates internal member with process return code.  On Unix and OS/400 the
     * command's <code>Process.exitValue()</code> value is translated to known values as defined 
     * in <a href="../../com/ibm/jsdt/support/BaseData.html">BaseData</a> which may include
     * <ul>
     * <li><a href="../../com/ibm/jsdt/support/BaseData.html#POSSIBLE_USER_ERROR">POSSIBLE_USER_ERROR</a> or
     * <li><a href="../../com/ibm/jsdt/support/BaseData.html#RESOURCE_LIMIT">RESOURCE_LIMIT</a>
     * </ul>
     */
    private void setCommandReturnCode(int _processReturnCode) {
        processReturnCode = _processReturnCode;
        // The raw exit value is stored first and replaced only on Unix and OS/400. On other
        // platforms callers get the unchanged value.
        if ( BeanUtils.isUnix() || BeanUtils.isOS400() ) {
            processReturnCode = translateReturnCode(processReturnCode);
        }
    }

	/**
     * Returns a list of the names of the selected tasks.
     * 
     * @param s - Instance of the Support class which is being run.
     * @return List of all selected Tasks.
     */
    public List getSelectedTaskList(SupportBase s) {
    	final String SINCE_VERSION = "2.1.1.0";
        boolean supportedByDeployer;
        StringBuffer traceBuffer = new StringBuffer();
        ArrayList selectedTasks = null;
        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getSelectedTaskList");
        if (supportedByDeployer) {     
            final String tmp = null;
        	selectedTasks = new ArrayList();
            try {
                String selectedTaskString = s.getIbmNsiProperties().getProperty("selectedTaskNames");
                traceBuffer.append(BeanUtils.NEWLN + "Selected Tasks = " + selectedTaskString);            	
                
                // A missing property makes StringTokenizer throw NullPointerException, which the
                // catch logs, leaving an empty list. Empty entries are skipped, so "a,,b" gives
                // [a, b].
                StringTokenizer st = new StringTokenizer(selectedTaskString,",");
                while (st.hasMoreTokens() ) {
                    selectedTasks.add(st.nextToken());
               }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("",e);
            }
        }    
        s.trace(traceBuffer.toString());
        return selectedTasks;
    }
    
    /**
     * Returns absolute output file path for the response file for the Pre-Deployment Instruction Set
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     */
    public String getPreDeploymentCheckerResponseFilePath(SupportBase s) {
        
        // Stage 1 is the key suffix used for the pre-deployment response file; the entry, main and
        // exit methods use 3, 4 and 5.
        final int STAGE = 1;
        
        String rspPath = null;
        // new Boolean(String) is true only for "true" in any letter case. A missing property gives
        // false, which selects the plain key lookup even when an original response file name
        // exists.
        boolean isNeoRspMode = new Boolean(s.getIbmNsiProperties().getProperty("neoRspMode")).booleanValue();
        
        if (s.getOriginalResponseFileName() != null && isNeoRspMode) {
            rspPath = getResponseFilePath(s, STAGE, s.getOriginalResponseFileName());
        } else {
            rspPath = getResponseFilePath(s, STAGE);  
        }
        
        return rspPath;
    }

    /**
     * Returns absolute output file path for the response file for the Entry Instruction Set
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     */
    public String getEntryResponseFilePath(SupportBase s) {
        
        final int STAGE = 3;
        String rspPath = null;
        boolean isNeoRspMode = new Boolean(s.getIbmNsiProperties().getProperty("neoRspMode")).booleanValue();
        
        if (s.getOriginalResponseFileName() != null && isNeoRspMode) {
            rspPath = getResponseFilePath(s, STAGE, s.getOriginalResponseFileName());
        } else {
            rspPath = getResponseFilePath(s, STAGE);  
        }
        return rspPath;
    }
    
    /**
     * Returns absolute output file path for the response file for the Main Instruction Set
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     */
    public String getMainResponseFilePath(SupportBase s) {
        
        final int STAGE = 4;
        String rspPath = null;
        boolean isNeoRspMode = new Boolean(s.getIbmNsiProperties().getProperty("neoRspMode")).booleanValue();

        if (s.getOriginalResponseFileName() != null && isNeoRspMode) {
            rspPath = getResponseFilePath(s, STAGE, s.getOriginalResponseFileName());
        } else {
            rspPath = getResponseFilePath(s, STAGE);  
        }
       return rspPath;
    }

    /**
     * Returns absolute output file path for the response file for the Exit Instruction Set
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     */
    public String getExitResponseFilePath(SupportBase s) {
        
        final int STAGE = 5;
        String rspPath = null;
        boolean isNeoRspMode = new Boolean(s.getIbmNsiProperties().getProperty("neoRspMode")).booleanValue();
        
        if (s.getOriginalResponseFileName() != null && isNeoRspMode) {
            rspPath = getResponseFilePath(s, STAGE, s.getOriginalResponseFileName());
        } else {
            rspPath = getResponseFilePath(s, STAGE);  
        }
        
        return rspPath;
    }
    
    /**
     * Returns absolute output file path for the response file
     * 
     *   
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     * @param stage - The stage IS, pre-, entry, main, exit
     */
    protected String getResponseFilePath(SupportBase s, int stage) {
        final String SINCE_VERSION = "2.1.1.0";
        final String RESPONSE_FILE_NAME = "responseFileName";
        StringBuffer traceBuffer = new StringBuffer("stage = " + stage);
        boolean supportedByDeployer;
        String rspFilePath = null;
        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getResponseFileName");
        if (supportedByDeployer) {     
            // For stage 3 the key is "<id>.responseFileName3". The value found is appended to the
            // logs directory as it stands, with no separator added.
            String key = getProductInstallingId(s) + "." + RESPONSE_FILE_NAME + stage;
        	traceBuffer.append("key = " +  key);
            if (s.getIbmNsiProperties().getProperty(key) != null) {
                rspFilePath = getLogsDir(s) + s.getIbmNsiProperties().getProperty(key);
            }
        }
        traceBuffer.append("response file name = " +  rspFilePath);
        s.trace(traceBuffer.toString());
        return rspFilePath;
    } 

    /**
     * Returns absolute output file path for the response file containing the given source name
     * @return String output response file absolute pathname or null when not provided.
     * @param s - Instance of the Support class which is being run.
     * @param stage - The stage IS, pre-, entry, main, exit
     * @param srcName - Fully qualified product RSP file.
     */
    protected String getResponseFilePath(SupportBase s, int stage, String srcName) {
        final String RESPONSE_FILE_NAME = "responseFileName";
        
        String rspPath = null;
        
        StringBuilder traceBuffer = new StringBuilder("stage = " + stage);
        traceBuffer.append(" srcName = " + srcName);
        
        try { 
            // Only the last path component of srcName is compared. Two sources with the same file
            // name in different directories therefore resolve to the same response file.
            final String licRspName = new File(srcName).getName();
            final String beanId = getProductInstallingId(s);
            final Properties props = s.getIbmNsiProperties();
            
            // Keys must be the bean id, a literal dot, "responseFileName", the stage, then any
            // number of ".digit" groups, ignoring case. For stage 4 both "abc.responseFileName4"
            // and "abc.responseFileName4.1.2" match. matches() requires the whole key to fit, so
            // the reluctant quantifier still takes every trailing group.
            final Pattern keyPattern = Pattern.compile(beanId + "\\." + RESPONSE_FILE_NAME + 
                    stage + "(\\.\\p{Digit})*?", Pattern.CASE_INSENSITIVE);
            
            // Properties iteration order is not defined, so when several matching keys carry the
            // same file name, whichever is met first wins. Any exception in the loop, such as a
            // non-String entry or a value shorter than the prefix, ends the search, and the method
            // then returns null.
            for(Map.Entry<Object, Object> entry : props.entrySet()) {
                final String key = (String) entry.getKey();
                final String value = (String) entry.getValue();
                if(keyPattern.matcher(key).matches()) {
                    final String prefix = beanId + stage;
                    
                    // The prefix is the bean id followed directly by the stage, with no dot, and
                    // its length is what gets cut from the front of the value before the file
                    // names are compared. For bean id "abc" and stage 4 the prefix "abc4" has
                    // length 4, so a value "abc4foo.rsp" is compared as "foo.rsp", ignoring case.
                    if(licRspName.equalsIgnoreCase(value.substring(prefix.length()))) {
                        rspPath = getLogsDir(s) + value;
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
        
        traceBuffer.append("\nrspPath = " +  rspPath);
        
        return rspPath;
    } 
   
    /**
     * Intended to return a list of absolute file paths for the response files;
     * the list is not populated yet, so this always returns null.
     * @return List of response file absolute pathnames, currently always null.
     * @param s - Instance of the Support class which is being run.
     * @param stage - The stage IS, pre-, entry, main, exit
     */
    protected List<String> getResponseFilePaths(SupportBase s, int stage) {
        final String SINCE_VERSION = "3.1.1.0";
        final String RESPONSE_FILE_NAME = "responseFileName";
        final StringBuffer traceBuffer = new StringBuffer("stage = " + stage);
        
        final boolean supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getResponseFileName");
        
        List<String> rspFilePath = null;
        
        if(supportedByDeployer) {
            final String key = getProductInstallingId(s) + "." + RESPONSE_FILE_NAME + stage;
            
            traceBuffer.append("key = " +  key);
            
            if(s.getIbmNsiProperties().getProperty(key) != null) {
            }
        }
        
        traceBuffer.append("response file name = " +  rspFilePath);
        
        s.trace(traceBuffer.toString());
        
        return rspFilePath;
    }    
    
    /**
     * Returns a String representation of the value for the current variable name assigned to an Application for the current Task from
     * the Target preparation screen.
     * 
     * @return String value
     * @param s - Instance of the Support class which is being run.
     */
    public String getVariableValueForTaskApplication(SupportBase s) {

        final String SINCE_VERSION = "2.1.1.0";
        boolean supportedByDeployer;
        String value = null;
        StringBuffer traceBuffer = new StringBuffer();

        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getVariableValueForTaskApplication");
        if (supportedByDeployer) {     
            // Task "t1", application "app" and keyword "kw" give the key "t1.app.kw". The value is
            // null when no such property exists.
            String key = s.getTaskId() + "." + s.getApplicationId() + "." + s.getVariableKeyword();
            traceBuffer.append("key = " + key);
            value = s.getIbmNsiProperties().getProperty(key);
            traceBuffer.append(" value = " + value);
            
            // A null from decryption means the value is kept as stored. The trace above records
            // the stored form, before decryption.
            final String tmp = getDecryptedValue(value);
            value = (null == tmp ? value : tmp);
        }
        s.trace(traceBuffer.toString());
        return value;    
    }

    /**
     * Returns a List of strings for hostnames associated to the current Task entered from
     * the Target preparation screen.
     * 
     * @return List of strings for hostnames
     * @param s - Instance of the Support class which is being run.
     */
    public List getTaskHostnameList(SupportBase s) {
    	final String SINCE_VERSION = "2.1.1.0";
        boolean supportedByDeployer;
        StringBuffer traceBuffer = new StringBuffer();
        ArrayList hostnames = null;
        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getTaskHostnameList");
        if (supportedByDeployer) {     
            final String tmp = null;
        	hostnames = new ArrayList();
            try {
                String selectedHostsString = s.getIbmNsiProperties().getProperty(s.getTaskId() + ".hostnames");
                traceBuffer.append("Selected hosts = " + selectedHostsString);            	
                
                // As with selected tasks, a missing "<taskId>.hostnames" property yields an empty
                // list after logging, and an older deployer yields null.
                StringTokenizer st = new StringTokenizer(selectedHostsString,",");
                while (st.hasMoreTokens() ) {
                    hostnames.add(st.nextToken());
               }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("",e);
            }
        }    
        s.trace(traceBuffer.toString());
        return hostnames;
    }

    /**
     * Returns a List of strings for application IDs associated to the current Task entered from
     * the Target preparation screen.  
     * 
     * @return List of strings for application IDs associated to the current Task 
     * @param s - Instance of the Support class which is being run.
     */
    public List getTaskApplicationList(SupportBase s) {
    	final String SINCE_VERSION = "2.1.1.0";
        boolean supportedByDeployer;
        StringBuffer traceBuffer = new StringBuffer();
        ArrayList appIds = null;
        supportedByDeployer = checkDeployerVersion(s, SINCE_VERSION, "getTaskApplicationList");
        if (supportedByDeployer) {
        	final String tmp = null;
        	appIds = new ArrayList();
            try {
                String appIdString = s.getIbmNsiProperties().getProperty(s.getTaskId() + ".applications");
                traceBuffer.append("key is " + s.getTaskId() + ".applications");
                traceBuffer.append(BeanUtils.NEWLN);
                traceBuffer.append("applications = " + appIdString);

                // A missing "<taskId>.applications" property yields an empty list after logging,
                // and an older deployer yields null. Empty entries between commas are dropped.
                StringTokenizer st = new StringTokenizer(appIdString,",");
                while (st.hasMoreTokens() ) {
                    appIds.add(st.nextToken());
               }
           } catch (Exception e) {
                JSDTMessageLogger.logMessage("",e);
            }
        }    
        s.trace(traceBuffer.toString());
        return appIds;
    }

    /**
    * Checks the deployment wizard version of the specified support object against the minimum
    * version specified and returns false if the deployment wizard version is less than the
    * minimum version. The original version and compare version of the support object are restored.
    *
    * @param   support                        SupportBase      - address of the SupportBase object to use.
    * @param   compareDeployerVersion         String           - the minimum deployment wizard version required.
    * @param   compareComponent               String           - the name of the method that requires the minimum version.
    * @return  boolean
    *
    */
    protected boolean checkDeployerVersion(SupportBase support, String compareDeployerVersion, String compareComponent)
    {
	 boolean versionIsCorrect = true;
      StringBuffer debugBuffer   = new StringBuffer();
      String       oldVersion    = support.getVersion();
      String       oldCompare    = support.getCompareVersion();
      String       deployerVersion = support.getDeploymentWizardSpecificationVersion();


      debugBuffer.append( "Deployment wizard version = " + deployerVersion);
      debugBuffer.append( BeanUtils.NEWLN );
      debugBuffer.append( "Minimum required Deployment wizard version for " );
      debugBuffer.append( compareComponent + " = " + compareDeployerVersion);

      // Set the version in the support object to be the current deployer version
      support.setVersion(deployerVersion == null ? "0" : deployerVersion);
      support.setCompareVersion(compareDeployerVersion);

      // Only a result of -1 marks the deployer as back level, so an equal or newer version passes.
      // The comparison reads the version fields of the support object, which is why they are
      // overwritten just above.
      if( compareVersions( support ) == -1)
      {
          versionIsCorrect = false;
          JSDTMessageLogger.logMessage(support.getBackLevelDeployerMessage(compareComponent,  compareDeployerVersion));
      }

      // Restore back the old version and compareversion values.
      support.setVersion(oldVersion);
      support.setCompareVersion(oldCompare);
      // The trace is written once, after the check, and holds both the deployer version and the
      // required minimum.
      support.trace(debugBuffer.toString());

      return versionIsCorrect;
    }

    /**
     * Set the IBM NSI properties.
     *
     * @param	support	SupportBase to add properties.
     */
    public void setIbmNsiProperty(SupportBase support)
    {
    	try
    	{
    		// The key and value go into the in-memory properties first. The whole set is then
    		// saved to ibmnsi.properties in the logs directory.
    		support.getIbmNsiProperties().setProperty(support.getKey(), support.getKeyValue());

    		 // write updated file to disk
            BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(new File (BeanUtils.getLogsDir(), "ibmnsi.properties")));

             // The file is rewritten from the full property set, so its earlier contents are
             // replaced, not appended to.
             try {
                 support.getIbmNsiProperties().store(outStream, "");
             } finally {
                 outStream.close();
             }
    	}
    	catch(Exception e)
    	{
			// Any failure here is logged with an empty message and is not rethrown, so callers get
			// no signal that the property was not saved.
			String eMsg = "";
			JSDTMessageLogger.logMessage(eMsg, e);
    	}
    }

    /**
     * Answers the file system type of a given partition.
     *
     * @param support SupportBase
     * @return String
     */
    public String getPartitionFileSystemType(SupportBase support)
    {
    	return BeanUtils.getPartitionFileSystemType(support.getPath());
    }

    /**
     * Answers the volume label of a given partition.
     *
     * @param support SupportBase
     * @return String
     */
    public String getPartitionVolumeLabel(SupportBase support)
    {
    	return BeanUtils.getPartitionVolumeLabel(support.getPath());
    }

    /**
     * Returns the capacity reported for the partition at the support object's path.
     */
    public long getPartitionCapacity(SupportBase support)
    {
    	return BeanUtils.getPartitionCapacity(support.getPath());
    }

    /**
     * Answers true if the OS is Windows.
     *
     * @return boolean
     */
    public boolean isWindows()
    {
    	return BeanUtils.isWindows();
    }

    /**
     * Answers true if the OS is Linux.
     *
     * @return boolean
     */
    public boolean isLinux()
    {
    	return BeanUtils.isLinux();
    }

    public boolean isLinuxX86_64()
    {
    	return BeanUtils.isLinuxX86_64();
    }

    public boolean isLinuxX86_32()
    {
    	return BeanUtils.isLinuxX86_32();
    }

    /**
     * Answers true if the OS is SunOS.
     *
     * @return boolean
     */
    public boolean isSunOS()
    {
    	return BeanUtils.isSunOs();
    }

    /**
     * Answers true if the OS is HPUX.
     *
     * @return boolean
     */
    public boolean isHPUX()
    {
    	return BeanUtils.isHPUX();
    }

    /**
     * Answers true if the OS is AIX.
     *
     * @return boolean
     */
    public boolean isAix()
    {
    	return BeanUtils.isAix();
    }

    /**
     * Answers true if the OS is OS400.
     *
     * @return boolean
     */
    public boolean isOS400()
    {
    	return BeanUtils.isOS400();
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a Windows operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if windows
     *
     */
    public boolean isWindowsOSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "Windows");
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a Linux operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if Linux
     *
     */
    public boolean isLinuxOSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "Linux");
    }

    /**
     * Returns a boolean true if the operating system sent to this method is an AIX operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if AIX
     *
     */
    public boolean isAixOSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "AIX");
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a OS/400 operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if OS/400
     *
     */
    public boolean isOS400OSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "OS/400");
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a HPUX operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if HP UX
     *
     */
    public boolean isHPUXOSType(String operatingSystem)
    {
        // Any of the three names counts as HP-UX.
        return (OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "hpux_itanium") ||
                OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "hpux_risc") ||
                OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "HP-UX"));
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a SunOS operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if Sun OS
     *
     */
    public boolean isSunOSType(String operatingSystem)
    {
        // Any of the three names counts as SunOS.
        return (OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "sunos_x86_32") ||
                OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "sunos_x86_64") ||
                OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "SunOS"));
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a PowerLinux operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if PowerLinux OS
     *
     */
    public boolean isPowerLinuxOSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "LinuxOnPOWER");
    }

    /**
     * Returns a String object that contains one of the following:
     * "Windows", "Linux", "AIX", "OS/400", "HP-UX", "SunOS", "LinuxOnPOWER"
     * or "Unsupported Operating System".
     *
     * @param  operatingSystem  String
     * @return String            os - return String that contains description of the operating system.
     *
     */
    public String getOSType(String operatingSystem)
    {
        // This value is returned when none of the checks match.
        String os = "Unsupported Operating System";

        //  First, check to see if Windows
        if (isWindowsOSType(operatingSystem))
        {
            os = "Windows";
        }
        else if (isLinuxOSType(operatingSystem))
        {
            os = "Linux";
        }
        else if (isAixOSType(operatingSystem))
        {
            // AIX
            os = "AIX";
        }
        else if (isOS400OSType(operatingSystem))
        {
            // OS/400
            os = "OS/400";
        }
        else if (isHPUXOSType(operatingSystem))
        {
            // HP-UX
            os = "HP-UX";
        }
        else if (isSunOSType(operatingSystem))
        {
            // SunOS
            os = "SunOS";
        }
        else if (isPowerLinuxOSType(operatingSystem))
        {
            // PowerLinux
            os = "LinuxOnPOWER";
        }
        return os;
     }

    /**
     *
     * Get password value for the installing product.
     *
     * @param   passwordVariableName String - name of the encrypted password variable from a section:setting pair
     * @return  passwordValue        String - Value of password variable.
     */
    public String getPasswordValue(String passwordVariableName)
    {
        // The key is the lowercased installing product id, a dot, then the variable name with its
        // case kept. For example, id "ABC" and name "pw" give "abc.pw".
        String passwordKey = BeanUtils.getProductInstallingId().toLowerCase() + "." + passwordVariableName;

        return getPasswordValueByKey(passwordKey);
    }

    /**
     * Answers the IBM NSI property value based on the given support.
     *
     * @param	support	SupportBase
     * @return String
     */
    public String getIbmNsiPropValue(SupportBase support)
    {
        String jarName = support.getIbmnsiPropertyKeyPrefix();
        String secondPart = support.getVariableName();
        String key = "";
        String value = "";

        // With a non-empty prefix, the lookup key is the lowercased prefix, a dot, then the
        // variable name with its case kept. A null or empty prefix looks up the bare variable
        // name.
        if (jarName != null && jarName.length() != 0)
        {
            key = jarName.toLowerCase() + "." + secondPart;
            value = support.getIbmNsiProperties().getProperty(key);
        }
        else
        {
            value = support.getIbmNsiProperties().getProperty(secondPart);
        }

        final String   NEWLINE     = BeanUtils.NEWLN;

        support.trace("Jar name = " + jarName + NEWLINE + "variable " + secondPart
            + NEWLINE +  theSupportBase.getResourceString("RETURN_VALUE") + value);

        // The decrypted form replaces the stored value only when decryption returns non-null.
        // Otherwise the raw property value is returned, and that is null when the key is absent.
        String success = getDecryptedValue(value);

        if(success != null)
        {
            value = success;
        }

    	return value;
    }

    /**
     * Each static part tags one method, or the exception handler in logAppendFile(SupportBase),
     * for TraceLoggerAspect. A method must pass its own part to both its before and afterReturning
     * advice, or the trace pairs up the wrong entry and exit.
     */
    private static final JoinPoint.StaticPart ajc$tjp_127;
    private static final JoinPoint.StaticPart ajc$tjp_128;
    private static final JoinPoint.StaticPart ajc$tjp_129;
    private static final JoinPoint.StaticPart ajc$tjp_130;
    private static final JoinPoint.StaticPart ajc$tjp_131;
    private static final JoinPoint.StaticPart ajc$tjp_132;
    private static final JoinPoint.StaticPart ajc$tjp_133;
    private static final JoinPoint.StaticPart ajc$tjp_134;
    private static final JoinPoint.StaticPart ajc$tjp_135;
    private static final JoinPoint.StaticPart ajc$tjp_136;
    private static final JoinPoint.StaticPart ajc$tjp_137;
    private static final JoinPoint.StaticPart ajc$tjp_138;
    private static final JoinPoint.StaticPart ajc$tjp_139;
    private static final JoinPoint.StaticPart ajc$tjp_140;
    private static final JoinPoint.StaticPart ajc$tjp_141;
    private static final JoinPoint.StaticPart ajc$tjp_142;
    private static final JoinPoint.StaticPart ajc$tjp_143;
    private static final JoinPoint.StaticPart ajc$tjp_144;
    private static final JoinPoint.StaticPart ajc$tjp_145;
    private static final JoinPoint.StaticPart ajc$tjp_146;
    private static final JoinPoint.StaticPart ajc$tjp_147;
    static {
        Factory factory = new Factory("SupportHelper.java", SupportHelper.class);
        ajc$tjp_127 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIbmNsiPropValueByKey", "com.ibm.jsdt.support.SupportHelper", "com.ibm.jsdt.support.SupportBase:", "supportBase:", "", "java.lang.String"), 2425);
        ajc$tjp_128 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIbmNsiISMPPropValue", "com.ibm.jsdt.support.SupportHelper", "com.ibm.jsdt.support.SupportBase:", "supportBase:", "", "java.lang.String"), 2456);
        ajc$tjp_129 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIbmNsiPropValue", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:", "var:", "", "java.lang.String"), 2501);
        ajc$tjp_130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommand", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:", "command:", "", "int"), 2520);
        ajc$tjp_131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommand", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:java.lang.String:", "command:commandToLog:", "", "int"), 2538);
        ajc$tjp_132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommand", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:java.lang.String:java.lang.String:", "command:commandToLog:launchDir:", "", "int"), 2556);
        ajc$tjp_133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommandLogOutput", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:", "command:", "", "int"), 2605);
        ajc$tjp_134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommandLogOutput", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:java.lang.String:", "command:commandToLog:", "", "int"), 2621);
        ajc$tjp_135 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommandLogOutput", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:java.lang.String:java.lang.String:", "command:commandToLog:launchDir:", "", "int"), 2639);
        ajc$tjp_136 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommandLogOutputToFileName", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:java.lang.String:", "command:logFileName:", "", "int"), 2664);
        ajc$tjp_137 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommandLogOutputToFileName", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:java.lang.String:java.lang.String:", "command:commandToLog:logFileName:", "", "int"), 2681);
        ajc$tjp_138 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invokeCommandLogOutputToFileName", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "command:commandToLog:logFileName:launchDir:", "", "int"), 2700);
        ajc$tjp_139 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "log", "com.ibm.jsdt.support.SupportHelper", "com.ibm.jsdt.support.SupportBase:", "supportBase:", "", "void"), 2716);
        ajc$tjp_140 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "logNewLine", "com.ibm.jsdt.support.SupportHelper", "com.ibm.jsdt.support.SupportBase:", "supportBase:", "", "void"), 2737);
        ajc$tjp_141 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "logStatus", "com.ibm.jsdt.support.SupportHelper", "com.ibm.jsdt.support.SupportBase:", "supportBase:", "", "void"), 2755);
        ajc$tjp_142 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "log", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:", "message:", "", "void"), 2783);
        ajc$tjp_143 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "log", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:java.lang.String:", "message:logFileName:", "", "void"), 2802);
        ajc$tjp_144 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.SupportHelper", "java.lang.Exception:", "e:"), 2846);
        ajc$tjp_145 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "logAppendFile", "com.ibm.jsdt.support.SupportHelper", "com.ibm.jsdt.support.SupportBase:", "supportBase:", "", "boolean"), 2817);
        ajc$tjp_146 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "logAppendFile", "com.ibm.jsdt.support.SupportHelper", "java.lang.String:", "fileName:", "", "int"), 2865);
        ajc$tjp_147 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "logAppendFile", "com.ibm.jsdt.support.SupportHelper", "java.lang.String[]:", "fileNames:", "", "int"), 2887);
    }


    /**
	 * Gets the value stored under the key of the given SupportBase in the IBMNSI input
	 * properties; an encrypted value is returned decrypted.
	 * @param supportBase  {@JSDT.In Instance of SupportBase class}
	 * @return the value of the key, or null if there is no key.
	 */
	public String getIbmNsiPropValueByKey(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_127, this, this, supportBase);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_127, point);
		/** {@JSDT.ReturnValue} */
		String retval = null;

		// With a null key no lookup is made and retval stays null until decryption.
		String key = supportBase.getKey();
		if(key != null) {
			retval = supportBase.getIbmNsiProperties().getProperty(key);
		}
		// The trace shows the value as stored, before decryption. The resource string comes from
		// theSupportBase, not from the supportBase argument.
		supportBase.trace("key = " + key + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retval);

		// A null result from getDecryptedValue keeps the stored value, so plain values pass
		// through unchanged.
		String decrypted = getDecryptedValue(retval);
		if (decrypted != null)
			retval = decrypted;
		String varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_127);
		return varStringToReturn;
    }

	/**
    * Retrieves a process query from an ISMP variable.
    * @param supportBase  {@JSDT.In Instance of SupportBase class}
    * @return The result of the query.
    */
   public String getIbmNsiISMPPropValue(SupportBase supportBase)
   {
       JoinPoint point = Factory.makeJP(ajc$tjp_128, this, this, supportBase);
       TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_128, point);
       String jarName = supportBase.getIbmnsiPropertyKeyPrefix();
       String variable = supportBase.getVariableName();
       String propType = supportBase.getPropertyKeyType();
       // Both branches overwrite this initial value, so the result can still be null.
       String value = "";

       // An empty jar prefix reads the variable straight from the IBMNSI properties. Any other
       // prefix goes through BeanUtils. A null prefix throws here.
       if (jarName.length() == 0)
       {
            value = supportBase.getIbmNsiProperties().getProperty(variable);
       }
       else
       {
            value = BeanUtils.getIbmNsiISMPPropValue(jarName, propType, variable);
       }

       supportBase.trace("Jar name = " + jarName + BeanUtils.NEWLN
            + "variable " + variable + BeanUtils.NEWLN
            + "property type " + propType + BeanUtils.NEWLN
            + theSupportBase.getResourceString("RETURN_VALUE") + value);

   		// As in getIbmNsiPropValueByKey, the traced value is the stored form and only the returned
   		// value is decrypted.
   		String decrypted = getDecryptedValue(value);
	   if (decrypted != null)
		   value = decrypted;

       /** {@JSDT.ReturnValue} */
       String retval = value;
       TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(value, ajc$tjp_128);

       return retval;
   }

	/**
	 * Returns the value of the given variable from the IBMNSI input properties.
	 * @param var  {@JSDT.In Variable that is being retrieved from the properties}
	 * @return  The value of the given variable
	 */
	public String getIbmNsiPropValue(
        /** {@JSDT.In Variable that is being retrieved from the properties} */
        String var) {
		JoinPoint point = Factory.makeJP(ajc$tjp_129, this, this, var);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_129, point);
    	/** {@JSDT.ReturnValue} */
		String retval = null;

		// The variable name stays set on theSupportBase after the lookup.
		theSupportBase.setVariableName(var);
		// This calls the SupportBase overload of getIbmNsiPropValue, not getIbmNsiPropValueByKey.
		retval = getIbmNsiPropValue(theSupportBase);
		String varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(varStringToReturn, ajc$tjp_129);
		return retval;
    }
	/**
	 * Invoke a command, assumes command logged is the actual command executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 */
	public int invokeCommand(String command) {
		JoinPoint point = Factory.makeJP(ajc$tjp_130, this, this, command);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_130, point);
		// The executed command doubles as the logged command, so nothing is masked in the log.
		int retval = invokeCommand(command, command);
		int varStringToReturn = retval;
		// Conversions.intObject boxes the return code because the afterReturning advice takes an
		// Object. The advice is reached only on a normal return; a thrown exception skips it.
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_130);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, pass in the command that is logged.
	 * @param command Command that will be executed
	 * @param commandToLog Command that will get displayed to the log
	 * @return  return code from the executed command
	 */
	public int invokeCommand(String command, String commandToLog) {
		JoinPoint point = Factory.makeJP(ajc$tjp_131, this, this, command, commandToLog);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_131, point);
		// A null launch directory is passed on unchanged to setCommandLaunchDirectory.
		int retval = invokeCommand(command, commandToLog, null);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_131);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, passing in the logged command and the directory to launch
	 * the command in.
	 * @param command Command that will be executed
	 * @param commandToLog The command that will get displayed to the log
	 * @param launchDir The directory to launch the command in
	 * @return  return code from the command that was executed
	 */
	public int invokeCommand(String command, String commandToLog, String launchDir) {
		JoinPoint point = Factory.makeJP(ajc$tjp_132, this, this, new Object[]{command, commandToLog, launchDir});
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_132, point);
		/** {@JSDT.ReturnValue} */
		int iRC = 0;
		/** {@JSDT.Local:In:LOCAL Command array to launch} */
		String[] commandArray = new String[1];
		commandArray[0] = command;
		/** {@JSDT.Local:In:LOCAL Command to log} */
		String logCommand = commandToLog;
		// Both command fields are cleared first because theSupportBase is reused across calls.
		// After this block only one of them is set: the array on Windows and Linux, the plain
		// command string elsewhere.
		theSupportBase.setCommand(null);
		theSupportBase.setCommandArray(null);
		theSupportBase.setCommandLaunchDirectory(launchDir);
		if (BeanUtils.isWindows()){
			// The whole command goes to the shell as one argument, so the shell parses its pipes,
			// redirects and quoting. For "dir > out.txt" the array is {"cmd", "/C", "dir >
			// out.txt"}.
			String[] windowsArray = {"cmd", "/C", command};
			theSupportBase.setCommandArray(windowsArray);
			// The log text gets the same shell prefix as the executed array. With commandToLog "ls
			// -l" on Linux it reads "/bin/sh -c ls -l".
			logCommand = "cmd /C " + logCommand;
		} else if (BeanUtils.isLinux()){
			String[] linuxArray = {"/bin/sh" ,"-c", command};
			commandArray = linuxArray;
			theSupportBase.setCommandArray(linuxArray);
			logCommand = "/bin/sh -c " + logCommand;
		} else {
			theSupportBase.setCommand(command);
		}
		theSupportBase.trace("Command to log = " + logCommand);
		log(theSupportBase.getResourceString("COMMAND_INVOKED", new String[]{logCommand}));
		// launchAndWait works from the command state set on theSupportBase above, not from the
		// local array.
		iRC = launchAndWait(theSupportBase);
		int rcToReturn = iRC;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(iRC), ajc$tjp_132);
		return rcToReturn;
	}

	/**
	 * Invoke a command, output and return code will be logged, assumes command logged is the
	 * actual command executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked and logged
	 */
	public int invokeCommandLogOutput(String command) {
		JoinPoint point = Factory.makeJP(ajc$tjp_133, this, this, command);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_133, point);
		int retval = invokeCommandLogOutput(command, command);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_133);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, output and return code will be logged, passing in the command that
	 * gets logged as well as the actual command that gets executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 * @param commandToLog Command that will get displayed to the log
	 */
	public int invokeCommandLogOutput(String command, String commandToLog) {
		JoinPoint point = Factory.makeJP(ajc$tjp_134, this, this, command, commandToLog);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_134, point);
		int retval = invokeCommandLogOutput(command, commandToLog, null);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_134);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, output and return code will be logged, passing in the command that
	 * gets logged, the actual command that gets executed, and the directory that will
	 * be used to launch the command in.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 * @param commandToLog Command that will get displayed to the log
	 * @param launchDir Directory to launch command in
	 */
	public int invokeCommandLogOutput(String command, String commandToLog, String launchDir) {
		JoinPoint point = Factory.makeJP(ajc$tjp_135, this, this, new Object[]{command, commandToLog, launchDir});
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_135, point);
		/** {@JSDT.Local:In:LOCAL Return code from the executed command} */
		int rc = invokeCommand(command, commandToLog, launchDir);

		// The return code is logged before the output, so the log shows the code first.
		log(theSupportBase.getResourceString("COMMAND_RETURN_CODE", new String[]{Integer.toString(rc)}));

		/** {@JSDT.Local:In:LOCAL Output from the last executed command} */
		String lastCmdOutput = getLastCommandOutput(theSupportBase);
        log(theSupportBase.getResourceString("COMMAND_OUTPUT", new String[]{lastCmdOutput}));
        /** {@JSDT.ReturnValue} */
		int rcToReturn = rc;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(rc), ajc$tjp_135);
		return rcToReturn;
	}

	/**
	 * Invoke a command, output and return code will be appended to the given LogFileName,
	 * assumes command logged is the actual command executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked and logged
	 * @param logFileName Log file to log command and output to
	 */
	public int invokeCommandLogOutputToFileName(String command, String logFileName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_136, this, this, command, logFileName);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_136, point);
		int retval = invokeCommandLogOutputToFileName(command, command, logFileName);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_136);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, output and return code will be appended to the given LogFileName,
	 * passing in the command that gets logged as well as the actual command that gets executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 * @param commandToLog Command that will get displayed to the log
	 * @param logFileName Log file to log command and output to
	 */
	public int invokeCommandLogOutputToFileName(String command, String commandToLog, String logFileName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_137, this, this, new Object[]{command, commandToLog, logFileName});
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_137, point);
		int retval = invokeCommandLogOutputToFileName(command, commandToLog, logFileName, null);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_137);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, output and return code will be appended to the given LogFileName,
	 * passing in the command that gets logged, the actual command that gets executed,
	 * and the directory that will be used to launch the command in.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 * @param commandToLog Command that will get displayed to the log
	 * @param logFileName Log file to log command and output to
	 * @param launchDir Directory to launch the command in
	 */
	public int invokeCommandLogOutputToFileName(String command, String commandToLog, String logFileName, String launchDir) {
		JoinPoint point = Factory.makeJP(ajc$tjp_138, this, this, new Object[]{command, commandToLog, logFileName, launchDir});
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_138, point);
		// The log file name stays set on theSupportBase after this call returns. Later log calls
		// that do not set a name go on using it.
		theSupportBase.setLogFileName(logFileName);
		int retval = invokeCommandLogOutput(command, commandToLog, launchDir);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_138);
		return varStringToReturn;
	}

	/**
	* Write a message to the log specified.
	* @param supportBase  {@JSDT.In Instance of SupportBase class}
	*/
	public void log(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_139, this, this, supportBase);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_139, point);
		/** {@JSDT.Local:In:LOCAL The message that will be written } */
		String sMsg = supportBase.getMessage();

		/** {@JSDT.Local:In:LOCAL Name of the current log file } */
		String logFileName = determineLogFileName(supportBase);

		// The log path is the logs directory and the file name joined directly, with no separator
		// added here.
		supportBase.trace("Message = " + sMsg + BeanUtils.NEWLN + "log file = " + BeanUtils.getLogsDir() + logFileName);
		BeanUtils.writeJSDT_Msg(sMsg, BeanUtils.getLogsDir() + logFileName);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_139);
		return;
	}

	/**
	* Write a new line character to the log specified.
	* @param supportBase  {@JSDT.In Instance of SupportBase class}
	*/
	public void logNewLine(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_140, this, this, supportBase);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_140, point);
		/** {@JSDT.Local:In:LOCAL Name of the current log file } */
		String sLogFileName = determineLogFileName(supportBase);

		supportBase.trace("log file = " + BeanUtils.getLogsDir() + sLogFileName);
		// The line separator is written as its own message through the same writer as
		// log(SupportBase).
		BeanUtils.writeJSDT_Msg(sNEWLN, BeanUtils.getLogsDir() + sLogFileName);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_140);
		return;
	}

	/**
	* Write the status of the install to the log.
	* @param supportBase  {@JSDT.In Instance of SupportBase class}
	*/
	public void logStatus(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_141, this, this, supportBase);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_141, point);
		/** {@JSDT.Local:In:LOCAL The message that will be written } */
		String sMsg;
		// The status is written as the literal SUCCESS or FAILURE, taken only from the install
		// success flag.
		if (supportBase.getInstallSuccessStatus())
			sMsg = new String("SUCCESS");
		else
			sMsg = new String("FAILURE");

		/** {@JSDT.Local:In:LOCAL Name of the current log file } */
		String sLogFileName = determineLogFileName(supportBase);

		supportBase.trace("status = " + sMsg + BeanUtils.NEWLN + "log file = " + BeanUtils.getLogsDir() + sLogFileName);
		// Status lines go through writeJSDT_Status rather than writeJSDT_Msg.
		BeanUtils.writeJSDT_Status(sMsg, BeanUtils.getLogsDir() + sLogFileName);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_141);
		return;
	}

    /**
     * Write a particular message to the default log file.
     * @param message  {@JSDT.In Message that is being logged}
     */
    public void log(
        /** {@JSDT.In Message that is being logged} */
        String message) {
        JoinPoint point = Factory.makeJP(ajc$tjp_142, this, this, message);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_142, point);
        // The message is stored on the shared theSupportBase and stays there after the write.
        theSupportBase.setMessage(message);
        log(theSupportBase);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_142);
		return;
    }

    /**
     * Write a particular message to the specified log file.
     * @param message  {@JSDT.In Message that is being logged}
     * @param logFileName  {@JSDT.In Name of log file that the message needs to be written to}
     */
    public void log(
        /** {@JSDT.In Message that is being logged} */
        String message,
        /** {@JSDT.In Log file to write to} */
        String logFileName) {
    	JoinPoint point = Factory.makeJP(ajc$tjp_143, this, this, message, logFileName);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_143, point);
        // As with invokeCommandLogOutputToFileName, this name is not reset afterwards, so later
        // log(String) calls write to the same file.
        theSupportBase.setLogFileName(logFileName);
		log(message);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_143);
    }

    /**
	 * This method writes each line of 'fileToAppend' to the log.
	 * @param supportBase  {@JSDT.In Instance of SupportBase class}
	 * @return  Returns true if successful
	 */
	public boolean logAppendFile(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_145, this, this, supportBase);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_145, point);
    	/** {@JSDT.ReturnValue} */
		boolean retval;
		/** {@JSDT.Local:In:LOCAL Name of the current log file} */
		String logFileName = determineLogFileName(supportBase);

		/** {@JSDT.Local:In:LOCAL Directory that the logs get written to} */
		String logsDir = BeanUtils.getLogsDir();

        /** {@JSDT.Local:In:LOCAL File that needs to be appended} */
		String fileToAppend = supportBase.getFileName();

		// The main resources are saved before the try block and restored at its end. An exception
		// thrown inside the block skips the restore.
		String originalMainResources = supportBase.getMainResources();

		try {
			// The begin and end markers bracket the appended content in the log file. Resource
			// strings come from theSupportBase, while the file name and log file come from the
			// supportBase argument.
			BeanUtils.writeJSDT_Msg(theSupportBase.getResourceString("LOG_FILE_APPEND_BEGIN", fileToAppend), logsDir + logFileName);
		    retval = BeanUtils.appendFile(fileToAppend, logsDir + logFileName);
			BeanUtils.writeJSDT_Msg(theSupportBase.getResourceString("LOG_FILE_APPEND_END", fileToAppend), logsDir + logFileName);
			supportBase.trace("File name = " + fileToAppend + BeanUtils.NEWLN + "logs directory = " + logsDir + logFileName + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retval);
            supportBase.setMainResources(originalMainResources);
		} catch(Exception e) {
            // This handler passes its own static part, ajc$tjp_144, to the exception advice. The
            // method's exit still uses ajc$tjp_145.
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_144);
			// The exception message goes to the default log through log(String), which overwrites
			// the message held on theSupportBase.
			log(theSupportBase.getResourceString("EXCEPTION", new String[]{e.getMessage()}));
			retval = false;
		}
		Boolean objBoolean = (Boolean) Conversions.booleanObject(retval);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(objBoolean, ajc$tjp_145);
		return retval;
	}

    /**
	 * This method writes each line of 'fileToAppend' to the log.
	 * @param fileName  {@JSDT.In Name of file to append to log}
	 * @return  Returns 0 if successful, -1 if not successful
	 */
	public int logAppendFile(
        /** {@JSDT.In Name of file to append to log} */
        String fileName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_146, this, this, fileName);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_146, point);
		/** {@JSDT.ReturnValue} */
		int iRC = -1;
		theSupportBase.setFileName(fileName);
		if(logAppendFile(theSupportBase)){
			iRC = 0;
		}
		int rcToReturn = iRC;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(iRC), ajc$tjp_146);
		return rcToReturn;
	}

    /**
	 * This method writes each line of 'fileToAppend' to the log.
	 * @param fileNames  {@JSDT.In Array of names of files to append to log}
	 * @return Returns 0 if successful, -1 if not successful
	 */
	public int logAppendFile(
        /** {@JSDT.In Array of names of files to append to log} */
        String[] fileNames) {
		// the array is passed as a single argument, not spread into the join point arguments
		JoinPoint point = Factory.makeJP(ajc$tjp_147, this, this, (Object) fileNames);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_147, point);
		/** {@JSDT.ReturnValue} */
		int iRC = 0;
		/** {@JSDT.Local:In:LOCAL Returned value from logAppendFile method} */
		int appendRC;

		if(fileNames != null && fileNames.length != 0){
			// Every file is tried even after one fails. A single failure makes the overall result
			// -1, for example {"a", "missing", "b"} gives -1 with a and b still appended.
			for(int i = 0; i < fileNames.length; i++){
				appendRC = logAppendFile(fileNames[i]);
				if(appendRC == -1){
					iRC = -1;
				}
			}
		} else {
			// A null or empty array counts as failure, not as a no-op success.
			iRC = -1;
		}
		int rcToReturn = iRC;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(iRC), ajc$tjp_147);
		return rcToReturn;
	}
	
	// Set the name of the log file and append the given file to it
	public int logAppendFile(String theFile, String logFileName)
	{
		// The log name is set first so the append below writes to that log.
		theSupportBase.setLogFileName (logFileName);
		return logAppendFile (theFile);
	}

	// Set the name of the log file and append each file name listed in the array
	public int logAppendFile(String[] theFile, String logFileName)
	{
		theSupportBase.setLogFileName (logFileName);
		return logAppendFile (theFile);
	}

	
	/**
	 * Takes in a string and strips off any characters that are neither digits nor '.'
	 */
	public String removeAlphaCharsFromString(String inputString) {
		String outPut = null;
		
		if (inputString != null) {
			
			StringBuffer buf = new StringBuffer(inputString.length());
			for (int i = 0; i < inputString.length(); i++) {
				char ch = inputString.charAt(i);
				
				// Character.isDigit also accepts non-ASCII digits. For "v1.2.3-b4" the result is
				// "1.2.34"; null input returns null.
				if (Character.isDigit(ch) || ch == '.') buf.append(ch);
				
			}
			
			outPut = buf.toString();

		}
		
		return outPut;
	}

	
	/**
	 * Returns the system temporary directory.
	 */
	public String getTempDir() {
		String tempDir = null;
		
		// The value may or may not end in a separator, depending on the platform.
		tempDir = System.getProperty("java.io.tmpdir");
		return tempDir;
	}
	
	/**
	 * This method allows files to be searched for a string.
	 * The grep file name, the string to search for and the index into the file text
	 * from which searching is to begin are taken from the given SupportBase.
	 * The search string is tried in several encodings.
	 */
	public boolean fileGrep(SupportBase supportBase)
	{
		String values = null;
		try {
			values = BeanUtils.ReadFile(supportBase.getGrepFileName());
			// An encoding that cannot encode the string or fails to decode only skips that
			// attempt. A file that cannot be read makes the whole search return false.
			String[] encodings = {"US-ASCII","UTF-8", "UTF-16LE", "UTF-16BE", "UTF-16","ISO-8859-1","UTF-32"};
			for (int i=0; i < encodings.length; i++) {
				try {
					// Each encoding turns the search string into bytes, which are decoded back
					// with the platform default charset. Each attempt therefore searches for a
					// different character sequence, so text stored in another encoding can still
					// match. The search stops at the first hit.
					if (values.indexOf(new String(supportBase.getGrepString().getBytes(encodings[i])), supportBase.getFileTextStartIndex()) != -1)  {
						supportBase.trace("Grep file = " + supportBase.getGrepFileName() + BeanUtils.NEWLN + 
								 "Grep string = " + supportBase.getGrepString() + BeanUtils.NEWLN +
								 theSupportBase.getResourceString("RETURN_VALUE") + true);
						return true;
					}
				} catch (Exception e) {
					// try the next encoding
				}
			}
		} catch (Exception e) {
			// the file could not be read, so there is no match
		}
		supportBase.trace("Grep file = " + supportBase.getGrepFileName() + BeanUtils.NEWLN + 
				 "Grep string = " + supportBase.getGrepString() + BeanUtils.NEWLN +
				 theSupportBase.getResourceString("RETURN_VALUE") + false);
		return false;
	}
	
	/**
	 * With this version of fileGrep, we specify the file, the index into the file
	 * from which to start the grep and the string to grep.
	 */
	public boolean fileGrep(String theFile, long startIndex, String stringToGrep)
	{   
        boolean returnVal = false; 
        
        theSupportBase.setFileName(theFile);

        if ( !fileExists (theSupportBase ))
		{
            log(theSupportBase.getResourceString("FILE_NOT_FOUND", new String[]{theFile}));
		}
		else
		{
			// If nothing follows the start index, there is nothing to grep.
			File theFileObj = new File (theFile);
			long fileLen = theFileObj.length();

            // When the start index equals the file length, nothing follows it and the result stays
            // false without a search.
            if (fileLen != startIndex )
            {
                // Setup the support base object
    			theSupportBase.setGrepFileName (theFile);
    		    theSupportBase.setGrepString (stringToGrep);
    			// The start index is narrowed to int before it is stored.
    			theSupportBase.setFileTextStartIndex ((new Long(startIndex)).intValue());
    
    	        // See if the user specified string exists in the user specified file
            	if ( fileGrep (theSupportBase ))
            		returnVal = true;
            }
		}

		return returnVal;
	}
	
	/**
	 * The length of the referenced file is returned.
	 */
	public long fileLength(String theFile) {
        long fileSize = 0;
        
        File userFile = new File(theFile);
		if (userFile.exists()) {
            fileSize = userFile.length();
		} else {
            // A missing file yields 0, the same as an empty file, and the missing file is logged.
            log(theSupportBase.getResourceString("FILE_NOT_FOUND", new String[] {theFile}));
		}
		return fileSize;
	}
	
	/****
	 * A list of files in the given directory, filtered by the given expression, is returned.
	 * In case the directory is not found we return a null
	 */
	public String[] directoryGrep(String theDirectory,String fileType) {
	    
	    String filesInDirectory[] = null;
	    
		File fileDir = new File(theDirectory);
		theSupportBase.setFileName(theDirectory);
		
		if (fileExists(theSupportBase)) {
		    // File.list also returns null when the path is not a directory or cannot be read.
		    filesInDirectory = fileDir.list(new FileFilter(fileType));
		} else {
		    log(theSupportBase.getResourceString("DIRECTORY_NOT_FOUND", new String[] {theDirectory}));
		}
	   
		return filesInDirectory;
	}
	
	/**
	 * Searches through a array of messages to see if one of them is contained in
	 * the search string.
	 */
	public boolean arraySearch(String[] msgArray, String searchString) {
	
	    // A null or empty array, or a null search string, gives false. An empty element matches
	    // any search string.
	    if (msgArray != null && msgArray.length != 0 && searchString != null) {
	        for (int i = 0; i < msgArray.length; ++i) {
	            if (searchString.indexOf(msgArray[i]) >= 0)
				    return true;
	        }
	    }
	    
	    return false;
	}

	/****
	 * Utility method to compare directory names.
	 * 
	 * This method deals with "long/short" name issues on Windows systems.  Some of
	 * the directory names supplied could be a long name while others could be a
	 * short name.  That will cause these names not to match, so short names are
	 * compared as well.
	 * 
	 * Example values for a short name are "C:\\Progra~1" and for the long name
	 * "C:\\Program Files".
	 * 
	 * @param location1 Name of a directory.
	 * @param location2 Other name of a directory.
	 * 
	 * @return True if the directory names are the same (even when one is a short name
	 *     and one is a long name). False otherwise.
	 */
	public boolean isSameDirectoryName(String location1, String location2) {
	    
	    boolean isSame = false;
	    StringBuffer traceBuffer = new StringBuffer();
	    
	    if (location1 != null && location2 != null) {
	        
	        // A trailing slash is added and separators become '/', so "C:\\dir" and "C:\\dir\\"
	        // compare equal.
	        location1 = BeanUtils.ensureTrailingSlash(location1).replace(File.separatorChar, '/');
	        location2 = BeanUtils.ensureTrailingSlash(location2).replace(File.separatorChar, '/');
	        
	        if (BeanUtils.isWindows()) {
                // Windows names are compared ignoring case. The short-name comparison is used only
                // when both short paths are found.
                if (location1.equalsIgnoreCase(location2)) {
                    // The simple case...they are the same so therefore they are the same.
                    isSame = true;
                } else if (BeanUtils.getShortNamePath(location1) != null && BeanUtils.getShortNamePath(location2) != null)
            	    if (BeanUtils.getShortNamePath(location1).equalsIgnoreCase(BeanUtils.getShortNamePath(location2)))
                        isSame = true;
	        } else {
                // On other systems the match is exact and case-sensitive.
                if (location1.equals(location2)) {
                    isSame = true;
	            } 
	        }
	        	
	        theSupportBase.trace(traceBuffer.toString());
	    }
	    
	    return isSame;
	}

	/****
	 * Builds a command file from sources.
	 *  
	 * @param propFileName the source of the property definitions.
	 * @param command the command to execute from the newly built command file (including all the parms).
	 * @param newFileName where should we build the command.
	 * 
	 * @return the name of the command file.
	 */

	public String buildCommand(String propFileName, String command, String newFileName){

		String rc = newFileName;
		
		FileOutputStream fop = null;
		FileInputStream fip = null;
	 
		Properties props = new Properties();
		  
		// Load the properties file
		try    
		{
			fop = new FileOutputStream (newFileName, false);
			fip = new FileInputStream (propFileName);   
			props.load(fip);
		} catch (Exception e)  
		{
			log(theSupportBase.getResourceString("EXCEPTION", new String[] {e.getMessage()}));
			rc = null;
		} 
		
		if (fip != null)
			try { fip.close(); } catch (IOException e) {}
		if (fop == null)
			return null;
		String unPackedDir = getUnpackedDir(theSupportBase); 
		
		// Make sure the unpacked dir doesn't contain a trailing slash
		String newUnpackedDir = unPackedDir.replace('\\', '/');
		// Backslashes become '/' and one trailing slash is removed, so scripts can append "/name"
		// to IRU_unPackedDir.
		if (newUnpackedDir.endsWith("/"))
			newUnpackedDir = newUnpackedDir.substring(0, newUnpackedDir.length() - 1); 
		
		PrintWriter pw = new PrintWriter(fop);

		if (isWindows())
		{
			pw.println("%echo off");
				
			pw.println("set IRU_unPackedDir="+newUnpackedDir);
			pw.println("set IRU_responseFile="+theSupportBase.getResponseFileName());
		}

		if (isLinux())
		{
			pw.println("#!/bin/bash");
			pw.println("IRU_unPackedDir="+newUnpackedDir);
			pw.println("IRU_responseFile="+theSupportBase.getResponseFileName());
		}

		// Properties hands back its keys in hash order, not file order, so a line must not depend
		// on a variable set by an earlier line.
		Enumeration theList = props.propertyNames();
		while(theList.hasMoreElements())
		{
			try
			{
				String key = (String)theList.nextElement();
				String val = props.getProperty(key);
				// A null value is written as an empty assignment rather than skipped.
				if (val == null) val = "";
					
				if (isWindows())
					pw.println("set "+key+"="+val);

				if (isLinux())
					pw.println(key+"="+val);
			} catch (Exception e)  
			{
				log(theSupportBase.getResourceString("EXCEPTION", new String[] {e.getMessage()}));
				rc = null;
			} 
		}

		if (isWindows())
			pw.println("call "+command);
		
		// The command is sourced with '.', so it runs in the same shell and sees the variables set
		// above. On Windows, "call" serves the same purpose.
		if (isLinux())
			pw.println(". "+command);

		pw.close();
		

		// chmod runs only on Linux and only if no earlier step failed. Any failure leaves rc null,
		// which is what the caller gets back.
		if (isLinux() && rc != null)
		{
			try
			{
				invokeCommand("chmod 755 "+rc);
			} catch (Exception e)  
			{
				log(theSupportBase.getResourceString("EXCEPTION", new String[] {e.getMessage()}));
				rc = null;
			}
		}
		
		// log the fact that we built the command
		log(theSupportBase.getResourceString("COMMAND_BUILT", new String[] {command}));
		
		return rc;
	}
	
	/****
	 * Removes the double Quotes From the String passed into this method
	 * 
	 * @param inputString the space delimited String, which can have a double quote as the first character 
	 * and last character. For eg: "/home/my panda trash" /etc/hosts
	 * 
	 * @return the input string that has the double Quotes removed
	 */
	public String trimDoubleQuotes(String inputString) {
		String outPutString = inputString;

		// Check for null or empty string
		if (inputString == null || inputString.equals("")) return outPutString;
		
		// Skip the first (leading) char if it is a double quote
		int firstChar=0, lastChar = inputString.length()-1;
	
		// A lone '"' is not skipped here, so the check below can turn it into an empty result. A
		// leading quote is dropped only when more characters follow it.
		if (inputString.charAt(firstChar) == '\"' && firstChar != lastChar) ++firstChar;
		
		// Skip the last (trailing) char, if it is a double quote
		if (firstChar == lastChar && 
			    inputString.charAt(lastChar) == '\"') {
			outPutString = "";
		} else {
			if (inputString.charAt(lastChar) == '\"') --lastChar;
	
			++lastChar;  // adjust for substring upper bound
			
			// For "\"abc\"": firstChar=1 and lastChar=3+1=4, giving "abc". For "\"\"" or "\"" the
			// result is "". Only quotes at the two ends are removed; inner quotes stay.
			outPutString = inputString.substring(firstChar, lastChar);
		}
		return outPutString;
	}
	
	/**
	 * Retrieve the value for the specified key and decrypt it, 
	 * leaving the original property unchanged.
	 * 
	 * @param String key
	 * @return String
	 */
	public String getPasswordValueByKey( String key) { 
	    String originalString = BeanUtils.getIbmNsiProperties().getProperty( key );

	    // A null or empty value is returned as it is and never decrypted.
	    if (originalString == null || originalString.equals(""))
	    	return originalString;
	    else
	    	return getDecryptedValue(originalString, true);
	}

	/**
	 * Returns the tied variable value for the key, qualified by the id of the
	 * product being installed.
	 * 
	 * @param   String key
	 * @return  List
	 */
	public List getTiedVariableValue ( String key )
	{	
	    // Only the product id is lowercased; for id "ABC" and key "port" the lookup key is
	    // "abc.port".
	    String tiedVarKeyword = BeanUtils.getProductInstallingId().toLowerCase() + "." + key; 
	    List retVal = getTiedVariableValueForKey( tiedVarKeyword );
	    
	    return retVal;
	}
	
	/**
	 *      This method is a specialized version of the getTiedVariable call.
	 *      It looks up the keyword "task.applicationId.variableKeyword".
	 *          
	 *  @param task String identifying the task
	 *  @param applicationId String identifying the application
	 *  @param variableKeyword String identifying the variable
	 *  @return List
	 */
	public List getQualifiedTiedVariableValue(String task, String applicationId, String variableKeyword) {
	    // Parts are joined as given, without lowercasing, e.g. "install.app1.port".
	    return getTiedVariableValueForKey( task + "." + applicationId + "." + variableKeyword );
	}

	private AuthenticationCipher authenticationCipher = null;

	public List getTiedVariableValueForKey(String variableKeyword) {
		ArrayList variableValues = new ArrayList();
		String enc = null;
		String dec = null;

		try {
   	    	Properties properties = BeanUtils.getIbmNsiProperties();

   	        enc = properties.getProperty(variableKeyword);
   	        dec = getDecryptedValue(enc);
   	        // Fall back to the stored value when it could not be decrypted
   	        dec = dec == null ? enc : dec;

   	        // A missing key gives an empty list, since enc and dec are then both null.
   	        if(dec != null && !dec.equals("")) {
   	        	variableValues = new ArrayList<String>(Arrays.asList(dec.split("\\|",-1)));
   	        }
   	     } catch (Exception ex) {
   	        JSDTMessageLogger.logMessage("",ex);
   	     }

		return variableValues;
	}

	public List getTiedPasswordValue(String variableKeyword) {
		// Only the installing id is lowercased; variableKeyword keeps its case.
		String taskInstanceId = BeanUtils.getProductInstallingId().toLowerCase();

		return getTiedPasswordValueForKey(taskInstanceId + "." + variableKeyword);
	}

	@SuppressWarnings("TaskAspect")
	public List getQualifiedTiedPasswordValue(String taskInstanceId,
			String taskTreeId, String variableKeyword) {
		return getTiedPasswordValueForKey(taskInstanceId + "." + taskTreeId + "." + variableKeyword);
	}

	public List getTiedPasswordValueForKey(String variableKeyword) {
		String variableValue = null;
		ArrayList retList = new ArrayList();

		try {
			variableValue = BeanUtils.getIbmNsiPropValue(variableKeyword);
			if (variableValue == null || variableValue.equals("")) {
				return retList;
			}

			// A value that cannot be unmasked is null here, so split throws; the exception is
			// logged and an empty list is returned.
			String unMaskedValue = getDecryptedValue(variableValue, true);
			// The -1 limit keeps trailing empty entries: "a||" gives ["a", "", ""].
			retList = new ArrayList<String>(Arrays.asList(unMaskedValue.split(
					"\\|", -1)));
		} catch (Exception ex) {
			JSDTMessageLogger.logMessage("",ex);
		}

		return retList;
	}

	/**
	 * Checks whether the specified version lies between the lowest and the highest supported version, both included.
	 * The versions are compared with their alphabetic characters removed.
	 *
	 * @param version the version to check
	 * @param lowVer the lowest supported version
	 * @param highVer the highest supported version
	 * @return true if the version is supported
	 */
	public boolean isVersionSupported(String version, String lowVer,
			String highVer) {
		boolean support = false;

		// Overwrites the version fields of theSupportBase, which must be set before this call.
		theSupportBase.setVersion(removeAlphaCharsFromString(version));
		theSupportBase.setCompareVersion(removeAlphaCharsFromString(highVer));
		int rc = compareVersions(theSupportBase);

		// A result of 0 against highVer counts as supported, -1 leads to the lowVer check, and any
		// other result is unsupported.
		if(rc == 0)
			support = true;
		else if(rc == -1) {
			theSupportBase.setCompareVersion(removeAlphaCharsFromString(lowVer));
			rc = compareVersions(theSupportBase);

			// Any result but -1 against lowVer passes, so lowVer itself is included.
			if (rc != -1)
				support = true;
		}

		return support;
	}

	@SuppressWarnings("TaskAspect")
	public boolean valueExists(String string1, String[] array) {
		boolean valueExists = false;

		if(string1 != null && array != null) {
			// Substring test that stops at the first hit; an empty element matches any string1.
			for(int i = 0; valueExists == false && i < array.length; i++)
				if(string1.indexOf(array[i]) >= 0)
					valueExists = true;
		}
		return valueExists;
	}

	public String[] fileSearchAndReturnLinesWithSearch(String theFile, String textToFind, int offset) {
		// Encodings the search text is tried in when matching a line
		String[] encodingSets =
            {
			"US-ASCII",
			"UTF-8",
			"UTF-16LE",
			"UTF-16BE",
			"UTF-16",
			"ISO-8859-1",
			"UTF-32"
			};

		ArrayList rl = new ArrayList();

		try 	{
				File file = new File(theFile);

				// This is caught below, so a missing file, null text or an offset past the end
				// gives an empty array.
				if(textToFind == null || !file.exists()) throw new Exception();

				String theFileAsString = BeanUtils.ReadFile(file.getAbsolutePath());
				// offset counts characters of the file contents, not lines.
				theFileAsString = theFileAsString.substring(offset);

				// Consecutive delimiters yield no token, so blank lines are never returned.
				StringTokenizer in = new StringTokenizer(theFileAsString,"\n\r\f");

				String line = null;
				while (in.hasMoreTokens()) {
					line = in.nextToken();

					boolean found = false;
					for (int i = 0; i < encodingSets.length && !found; i++) {
						try {
							// The encoded bytes are decoded with the default charset, so text
							// stored in another encoding is still found; the found flag adds each
							// line at most once.
							if (line.indexOf(new String(textToFind.getBytes(encodingSets[i]))) != -1) {
								found = true;
								rl.add(line);
							}
						} catch (Exception e) {
							// encoding not usable, try the next one
						}
					}
				}
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("",e);
		}
		return (String[]) rl.toArray(new String[rl.size()]);
	}

	public String getQualifiedHostName() {
		return BeanUtils.getQualifiedHostName();
	}

	public boolean getSetupFileRemovalSetting() {
		// new Boolean(String) is true only for "true" in any case; a missing property gives false.
		Boolean leaveFiles = new Boolean(BeanUtils.getIruProperty("leaveFiles"));	//local
		Boolean remoteLeaveFiles = new Boolean(BeanUtils.getIruProperty("remoteLeaveFiles"));	//remote

		// Setup files are removed only when neither setting is true.
		return !leaveFiles && !remoteLeaveFiles;
	}

	public void setResponseFileProperty(String responseFilePath, String responseFileKey, String responseFileValue) {
		File propertiesFile = new File(responseFilePath);

		BeanUtils.setProperty(propertiesFile, responseFileKey, responseFileValue);
	}

	public String getResponseFileProperty(String responseFilePath, String responseFileKey) {
		Properties properties = getResponseFileProperties(responseFilePath);

		return properties.getProperty(responseFileKey);
	}

	public Properties getResponseFileProperties(String responseFilePath) {
		Properties properties = BeanUtils.loadProperties(responseFilePath);

		return properties;
	}

	public boolean unPackJar(String jarFile, String destinationDir) {
		return BeanUtils.unPackJar(jarFile, destinationDir);
	}


	/**
	 * Runs the command of the given object as local interactive and restores its previous local interactive setting
	 * afterwards.
	 * @param commandObject the command to run
	 */
	public void launchLocalInteractiveProgram(SupportBase commandObject) {

		boolean oldLI = commandObject.isLocalInteractive();
		commandObject.setLocalInteractive(true);

		executeCommand(commandObject);

		commandObject.setLocalInteractive(oldLI);
	}

	/**
	 * Returns the {@link AuthenticationCipher}<br>
	 * If the AuthenticationCipher hasn't yet been created, the AuthenticationCipher will first be created and then
	 * returned
	 * 
	 * @return An instance of AuthenticationCipher
	 */
	private AuthenticationCipher getAuthenticationCipher() {
		// Created on first use and reused for later decryptions by this helper.
		if (authenticationCipher == null) {
			authenticationCipher = new AuthenticationCipher();
		}
		return authenticationCipher;
	}

	/**
	 * Returns the unmasked version of the String passed as {@code originalString}, without logging failures.
	 * 
	 * @param originalString
	 *            The String to be decrypted
	 * 
	 * @return The unmasked value, or null if it could not be unmasked
	 */
	private String getDecryptedValue(String originalString) {
		return getDecryptedValue(originalString, false);
	}

	/**
	 * Returns null for a null input (matches throws and the catch swallows it) and for any
	 * unmasking failure; failures are logged only when logExceptions is true.
	 */
	private String getDecryptedValue(String originalString, boolean logExceptions) {
		StringBuffer stringToReturn = null;
		try {
			// Find if the string consists of iru_y/iru_z masked keys. If so, unmask them all and join the
			// unmasked values with "|".
			if (originalString.matches("(iru_[yz]\\|[0-9a-fA-F]+)+")) {
				// The keys sit back to back with no separator, e.g. "iru_y|0Airu_z|1B" gives the
				// unmasked first key, "|", then the unmasked second key; the hex run stops at the
				// next "i", so keys never merge.
				stringToReturn = new StringBuffer();
				Pattern pattern = Pattern.compile("(iru_[yz]\\|[0-9a-fA-F]+)");
				Matcher matcher = pattern.matcher(originalString);

				// Loop through the original string until the last masked key has been found, appending the
				// unmasked values along the way
				while (matcher.find()) {
					String tmp = getAuthenticationCipher().getUnmaskedValue(matcher.group(1));
					if(tmp == null) {
						// There was a decryption failure, so reset the string to null and throw an exception
						stringToReturn = null;
						throw new NullPointerException(matcher.group(1));
					} else {
						stringToReturn.append(tmp);
						// hitEnd is true only for the key whose hex digits reach the end of the
						// input, so no trailing "|" is added.
						stringToReturn.append(matcher.hitEnd() ? "" : "|");
					}
				}
			} else {
				String tmp = getAuthenticationCipher().getUnmaskedValue(originalString, logExceptions);
				if(tmp != null) {
					stringToReturn = new StringBuffer(tmp);
				}
			}
		} catch (Exception e) {
			// One failed key ends up here, so the method returns null rather than a partial join.
			if(logExceptions) {
				JSDTMessageLogger.logMessage("",e);
			}
		}
		return stringToReturn == null ? null : stringToReturn.toString();
	}

	public boolean isPortRegistered(int port) {
		return ServiceDepot.isPortRegistered(port);
	}

	public boolean isIpv6Address(String computerName) {
		return computerName != null && Ipv6Utils.isIpv6Address(computerName);
	}

	public SupportBase getTheSupportBase() {
		return theSupportBase;
	}

	public void setTheSupportBase(SupportBase theSupportBase) {
		this.theSupportBase = theSupportBase;
	}
}
