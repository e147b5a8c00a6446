package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.jsdt.authentication.AuthenticationCipher;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.common.Ipv6Utils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.StreamConsumer;
import com.ibm.jsdt.common.TraceLogFormatter;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.jsdt.service.ServiceDepot;
import com.ibm.jsdt.support.FileFilter;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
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
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The DeploymentHelper provides static helper functions used during deployment.
 *
 * It is worth noting that the File related tasks are very dependent on the current working folder.
 * This is because it roots the 'relative' path appropriately.
 *
 * <p>
 * DeploymentHelper provides static methods for performing common installation tasks or accessing common installation
 * information.
 * </p>
 * <p>
 * This includes the substitution of a line in a configuration file, retrieving a string from a messages file in the correct
 * localization and posting messages to the Deployer UI.
 * </p>
 *
 * This class contains the methods that deployers/installers need, whether they are using InstallShield script, Java script, or script with embedded Java.
 *
 *         <FONT COLOR=#3A237A SIZE=+1><B>Purpose:</B></FONT> This class provides helper methods to assist with installs,
 *         such as property lookup, file searching and logging.<BR>
 * <BR>
 *         The logging methods write whatever string is given as parameter to the install log file in the logs directory.<BR>
 *
 * Static helpers for deployment code: reading stored variable and password values, comparing
 * versions, searching files and reading or editing response files. Each method with trace calls
 * reports its arguments on entry and its result on return.
 */
@SuppressWarnings("unchecked")
public class DeploymentHelper extends Base {
	public final static String copyright = "(C) Copyright IBM Corporation 2008, 2010.";
	private final static String className = DeploymentHelper.class.getName();
	private static final Logger logger = Logger.getLogger(className);
	public final static int VPD_INSTALL_LOCATION_PIPE = 12;
	public final static int VPD_VERSION_PIPE = 5;
	public static final String DEPLOYER_SPECIFICATION_VERSION_KEY = "deploymentWizard.specification-version";
	public static final String SELECTED_TASK_NAMES_KEY = "selectedTaskNames";
	public  static final String resourceBundle = "com.ibm.jsdt.support.CBN_SupportMessagesNls";
	/**
	 * Stage values skip 2, so they do not form a contiguous range.
	 */
	protected static final int VERSIONCHECKER_STAGE = 1;
	protected static final int ENTRY_STAGE = 3;
	protected static final int MAIN_STAGE = 4;
	protected static final int EXIT_STAGE = 5;
	public static final int SUCCESS = 0;
	public static final int FAILURE = -1;
	/**
	 * PDC_DO_NOT_INSTALL and PDC_EXISTS are both 1, and PDC_CANCEL_INSTALL equals FAILURE at -1,
	 * so a returned int means something only alongside the call that produced it.
	 */
	public static final int PDC_DO_NOT_INSTALL = 1;
	public static final int PDC_CANCEL_INSTALL = -1;
	public static final int PDC_EXISTS = 1;
	public static final int PDC_DOES_NOT_EXIST = 0;
	public final static String sNEWLN = System.getProperty("line.separator");
	public final static String ISMP_GLOBAL_PROPERTY = "global";
	public final static String ISMP_WIZARD_PROPERTY = "wizard";
	public final static String ISMP_PRODUCT_PROPERTY = "product";
	/**
	 * These fields are static, so every user of the class shares one value of each.
	 */
	private static Properties ibmnsiProperties;
	private static String agentRelease;
	private static String ibmnsiPropertyKeyPrefix;
	private static String deploymentPackageJarName;
	private static String propertyLogFileName;
	private static String logFileName;
	private static int messageFileNameId;
	private static AuthenticationCipher authenticationCipher;



  /**
   * Constructor
   */
  public DeploymentHelper() {
  }

  /**
   * Copies files from one directory to another recursively, overwrites files in the destination if they exist.
   *
   * @param strAbsPathDirFrom
   * @param strAbsPathDirTo
   * @return OperationStatus
   */
  public static OperationStatus copyDirectory(String strAbsPathDirFrom, String strAbsPathDirTo) {

    OperationStatus copyStatus = new OperationStatus();

    try {

      // Get the source directory listing
      File dirOrigin = new File(strAbsPathDirFrom);
      // listFiles() returns null when the source is not a readable directory; the loop then
      // throws, and the catch below reports severity -1 with the exception.
      File[] originListing = dirOrigin.listFiles();
      boolean isSuccessful = true;

      for (int i = 0; i < originListing.length; i++) {
        // Copy from listing
        if (originListing[i].isDirectory()) {

          // If we hit another directory make the corresponding directory and copy the files from there
          File dirDest = new File(strAbsPathDirTo, originListing[i].getName());

          // If the directory already exists then just copy the files above it
          if (!dirDest.exists()) {
            // For a directory that already exists, isSuccessful keeps its value from the previous
            // entry, so an earlier failure can mark this entry as failed again. Severity is never
            // reset to success once set.
            isSuccessful = dirDest.mkdirs();
          }

          // The status returned by this nested call is discarded, so only entries at this level
          // set copyStatus; the subdirectory's contents are still copied.
          copyDirectory(originListing[i].toString(), dirDest.toString());
        } else {
          // copy the file over now
          isSuccessful = BeanUtils.copyFile(originListing[i].getAbsolutePath(), strAbsPathDirTo);
        }

        if (!isSuccessful) {
          copyStatus.setSeverity(-1);
        }
      }
    } catch (Exception ex) {
      JSDTMessageLogger.logMessage("", ex); //$NLS-ExceptionLogTag$
      copyStatus.setSeverity(-1);
      copyStatus.setException(ex);
    }

    return copyStatus;
  }

  /**
   * Copies a file from a directory to another directory and overwrites any files of the same name that existed in the destination
   *
   * @param strFileAbsPathName The name and absolute path of the file to be copied.
   * @param strDirectoryDest The destination directory.
   * @return OperationStatus indicating status of the file copy operation.
   */
  public static OperationStatus copyFile(String strFileAbsPathName, String strDirectoryDest) {

    OperationStatus copyStatus = new OperationStatus();

    File dirDest = new File(strDirectoryDest);

    // If the directory does not exist then make it
    if (!dirDest.exists()) {
      // The result of mkdirs is ignored; the copy below alone decides the status.
      dirDest.mkdirs();
    }

    boolean isSuccessful = BeanUtils.copyFile(strFileAbsPathName, strDirectoryDest);

    if (!isSuccessful) {
      copyStatus.setSeverity(-1);
    }

    return copyStatus;
  }

  /**
   * Copies a file from a directory to another directory and overwrites any files of the same name that existed in the destination
   *
   * @param strFileAbsPathName The name and absolute path of the file to be copied.
   * @param strDirectoryDest The destination directory.
   * @param strDestFilename The name to be set for the new file copied to the destination directory.
   * @return OperationStatus indicating status of the file copy/rename operation.
   */
  public static OperationStatus copyAndRenameFile(String strFileAbsPathName, String strDirectoryDest,
      String strDestFilename) {
    OperationStatus copyStatus = new OperationStatus();
    File dirDest = new File(strDirectoryDest);

    // If the directory does not exist then make it
    if (!dirDest.exists()) {
      dirDest.mkdirs();
    }

    boolean isSuccessful = BeanUtils.copyFile(strFileAbsPathName, strDirectoryDest, strDestFilename);

    if (!isSuccessful) {
      copyStatus.setSeverity(-1);
    }

    return copyStatus;
  }

  /**
   * Deletes a file.
   *
   * @param strFileToDelete
   * @return OperationStatus
   */
  public static OperationStatus deleteFile(String strFileToDelete) {

    OperationStatus opStatus = new OperationStatus();

    try {

      boolean isSuccessful = true;
      File fileToDelete = new File(strFileToDelete);

      if (fileToDelete.exists()) {
        // A file that does not exist counts as successfully deleted.
        isSuccessful = fileToDelete.delete();
      }

      if (!isSuccessful) {
        opStatus.setSeverity(-1);
      }

    } catch (Exception e) {
      opStatus.setSeverity(-1);
      opStatus.setException(e);
    }

    return opStatus;
  }

  /**
   * Determines if a file exists.
   *
   * @param strFileToCheck
   * @return boolean
   */
  public static boolean fileExists(String strFileToCheck) {

    boolean fileExists = true;

    try {
      File fileToDelete = new File(strFileToCheck);
      fileExists = fileToDelete.exists();
    } catch (Exception ex) {
      // unintended exception
      fileExists = false;
    }

    return fileExists;
  }

  public static OperationStatus endOfFileScan(String strAbsPathFileName, String strSearchText,
      int iNumberOfEndingBytes) {

    String sTxt = null;
    OperationStatus opStatus = new OperationStatus();

    try {
      sTxt = BeanUtils.ReadFile(strAbsPathFileName);

      // The offset counts characters of the decoded text, not bytes. For 1000 characters and 200
      // ending bytes the scan starts at 800; a 150-character file is clamped to 0 and scanned
      // whole.
      int startPosition = sTxt.length() - iNumberOfEndingBytes;
      startPosition = startPosition > 0 ? startPosition : 0;

      // fileScan reads the file again, so a change between the two reads can shift the offset
      // computed above.
      if (!fileScan(strAbsPathFileName, strSearchText, startPosition).isOK()) {
        opStatus.setSeverity(-1);
      }
    } catch (Exception ex) {
      JSDTMessageLogger.logMessage("", ex); //$NLS-ExceptionLogTag$
      opStatus.setSeverity(-1);
      opStatus.setException(ex);
    }

    return opStatus;
  }

  public static OperationStatus fileScan(String filePathName, String strSearchText, int startingLocationToSearchFrom) {

    String sTxt = null;
    OperationStatus opStatus = new OperationStatus();
    boolean isSuccessful = false;

    try {
      sTxt = BeanUtils.ReadFile(filePathName);

      // The search text is tried in each of these encodings; a match in any of them counts
      String[] enc = new String[] {
          "US-ASCII", "UTF-8", "UTF-16LE", "UTF-16BE", "UTF-16", "ISO-8859-1", "UTF-32" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

      for (int i = 0; i < enc.length; i++) {
        try {
          // The search text is encoded in each charset and decoded back with the platform default,
          // matching how the file text was read. A match in any encoding counts, and the loop
          // keeps going after a hit.
          if (sTxt.indexOf(new String(strSearchText.getBytes(enc[i])), startingLocationToSearchFrom) != -1) {
            isSuccessful = true;
          }
        } catch (Exception ex) {
          // skip this encoding
        }
      }

    } catch (Exception ex) {
      // unintended exception
      opStatus.setException(ex);
    }

    // If the file cannot be read, no match is recorded, so the result carries both the exception
    // and severity -1.
    if (!isSuccessful) {
      opStatus.setSeverity(-1);
    }

    return opStatus;
  }

  /**
   * @param keyName
   * @param responseFileName
   *
   * @return the value of the key, or null if it is not found
   */
  public static String getKeyValue(String keyName, String responseFileName) {

    String keyValue = null;
    String szLine = null;
    BufferedReader searchRspFile = null;

    try {
      searchRspFile = new BufferedReader(new FileReader(responseFileName));

      while ((szLine = searchRspFile.readLine()) != null) {
        // A key matches only at the start of a line, followed by '=' or a space. The first
        // matching line wins. The value is the trimmed text after the first '='.
        if (szLine.startsWith(keyName + "=") || (szLine.startsWith(keyName + " "))) { //$NON-NLS-1$ //$NON-NLS-2$
          keyValue = new String(szLine.substring(szLine.indexOf("=") + 1).trim());
          break;
        }
      }

      searchRspFile.close();
    } catch (Exception ex) {
      JSDTMessageLogger.logMessage("", ex); //$NLS-ExceptionLogTag$
    } finally {
      if (searchRspFile != null) {
        try {
          searchRspFile.close();
        } catch (IOException e) {
          // ignored
        }
      }
    }

    // Null when no line matches or the file cannot be read.
    return keyValue;
  }

  /**
   *
   * @param keyName
   * @param keyValue
   * @param responseFileName
   * @param bCreate
   * @return boolean
   */
  public static boolean setKeyValue(String keyName, String keyValue, String responseFileName, boolean bCreate) {
    return BeanUtils.setRspValue(responseFileName, keyName, keyValue, bCreate);
  }

  /**
   * Gets the Logs Directory
   *
   * @return A single log directory name
   */
  public static String getLogsDir() {
    return BeanUtils.getLogsDir();
  }

  /**
   * @return the agentRelease
   */
  public static String getAgentRelease() {
    // A null property is not cached, so the lookup repeats on every call until a value is found.
    if (agentRelease == null) {
      Properties productProperties = BeanUtils.getIbmNsiProperties();
      agentRelease = productProperties.getProperty("agent.release");

    }
    return agentRelease;
  }

  /**
   * Search the com/ibm/cbf/Nls/<prodid>.properties for string key "deploymentPackageJarName".
   * @return deploymentPackageJarName value
   */
  public static String getDeploymentPackageJarName() {
    if (deploymentPackageJarName == null) {
      File agentProps =
          new File(BeanUtils.getJsdtParentDir() + "com/ibm/cbf/Nls", BeanUtils.getProductInstallingId() + ".properties");
      deploymentPackageJarName = BeanUtils.getProperty(agentProps, "deploymentPackageJarName");
    }
    return deploymentPackageJarName;
  }

  /**
   * Determine the name to use for qualifying the property search of ibmnsi.properties
   *
   * @return the name to use as the qualifier for the ibmnsi.properties search.
   */
  public static String getIbmnsiPropertyKeyPrefix() {
    if (ibmnsiPropertyKeyPrefix == null) {
      ibmnsiPropertyKeyPrefix = BeanUtils.getProductInstallingId();
      // The installing id is the default prefix. The package jar name replaces it only when
      // agent.release is absent and the jar name is present.
      if ((getAgentRelease() == null) && (getDeploymentPackageJarName() != null)) {
        ibmnsiPropertyKeyPrefix = getDeploymentPackageJarName();
      }
    }
    return ibmnsiPropertyKeyPrefix;
  }

  /**
   * Return the name that has been set into ibmnsi.properties
   * @return Property logfile name, refer BeanUtils.getIbmNsiPropValue();
   */
  public static String getPropertyLogFileName() {
    // Once found, the value is cached for the life of the class, so later edits to
    // ibmnsi.properties are not seen.
    if (propertyLogFileName == null) {
      String prefix = getIbmnsiPropertyKeyPrefix();
      String key = "logfile_name";
      // An empty or null prefix falls back to the unqualified logfile_name lookup.
      if ((prefix == null) || (prefix.length() == 0)) {
        propertyLogFileName = BeanUtils.getIbmNsiPropValue(key);
      } else {
        propertyLogFileName = BeanUtils.getIbmNsiPropValue(prefix, key);
      }
    }
    return propertyLogFileName;
  }

  /**
   * Set the log name from the product level code.
   * NOTE: This value is not used when the property logfile_name is located in ibmnsi.properties
   */
  public static void setLogFileName(String newName) {
    logFileName = newName;
  }

  /**
   * Return the assigned logfile name, NOT used if the "logfile_name" property is set.
   * @return See above
   */
  public static String getLogFileName() {
    return logFileName;
  }

  /**
   * Determine the log file name.
   *
   * @return The log file name.  The name will be of the
   *         form <name>.log.
   */
  public static String determineLogFileName() {
    // The order is the ibmnsi.properties value, then the name set by setLogFileName, then the
    // installing id. An empty string is treated like null at each step.
    String retVal = getPropertyLogFileName();

    if ((retVal == null) || (retVal.length() == 0)) {

      retVal = getLogFileName();

      if ((retVal == null) || (retVal.length() == 0)) {
        retVal = BeanUtils.getProductInstallingId();
      }
    }

    if ((retVal != null)) {
      // ".log" is added only once: "setup" becomes "setup.log", and "setup.log" is left as is.
      if (!retVal.endsWith(".log")) {
        retVal += ".log"; //$NON-NLS-1$
      }
    }
    return retVal;
  }

  /**
   * modifyResponseFile
   *
   * Sets the value of a key in the given response file.
   * @param originalValue the key
   * @param newValue
   * @param responseFileName
   * @return boolean
   */
  public static boolean modifyResponseFile(String originalValue, String newValue, String responseFileName) {
    return BeanUtils.setRspValue(responseFileName, originalValue, newValue);
  }

  /**
   * Read a text file into a String.
   *
   * @param  filePathName Absolute path and file name to text file
   * @return String containing contents of text file
   * @exception IOException
   */
  public static String readFile(String filePathName) throws IOException {
    String retVal = BeanUtils.ReadFile(filePathName);

    return retVal;
  }
	
	/**
	 * This method writes data to a file 
	 * 
	 * @param filePathName
	 * @param message
	 * @param append
	 * @return OperationStatus<br>
	 * 	-1  = All IO errors listed.
	 */
	public static OperationStatus writeFile(String filePathName, String message, boolean append) {
		OperationStatus status = new OperationStatus();
		try {
			BeanUtils.WriteFile(filePathName, message, append);
		} catch (IOException e) {
			// Only IOException is mapped to severity -1; other outcomes leave the status as
			// constructed.
			status.setSeverity(-1);
			status.setException(e);
		}
		return status;
	}
	
	/**
	 * This method returns the value from BeanUtils.getUnpackedDir()
	 * 
	 * @return -> a string that represents the location the package was unpacked to.
	 */
	public static String getUnpackedDir() {	
		return BeanUtils.getUnpackedDir();
	}
	
	/**
	 * Determines if a port is available or not
	 * 
	 * @param portNumber - the port for which to check the availability.
	 * @return true if the port is not in use and is available for use; false if it is in use.
	 */
	public static boolean isPortOpen(int portNumber) {
        boolean results = true;
        try {
            // The socket is closed at once, so the answer holds only at the moment of the call.
            // Any exception, including one for a port outside 0 to 65535, yields false, and port 0
            // always binds to some free port, giving true.
            new ServerSocket(portNumber).close();
        } catch (Exception e) {
            // the port could not be bound, so it is treated as not available
            results = false;
        }
        return results;
    }
	
	/**
	 * Returns the free space available on a targetPath in kilobytes.
	 * @param targetPath - a path to a folder location on a filesystem
	 * @return the free space available in kilobytes.
	 */
	public static long checkFreeSpaceAvailable(String targetPath) {
		return BeanUtils.getTargetFreeSpaceAvailable(targetPath);
	}
	
	/**
	 * Validates a targetPath as a target directory.
	 * @param targetPath Path to test as a directory
	 * @return a non-negative integer on success, a negative integer on failure.
	 */
	public static long checkTargetDirectory(String targetPath) {
		return BeanUtils.validateDirectory(targetPath);
	}
	
	/**
	 * Calculates the size available at targetDir and checks that
     * it is greater than the size requested.
     * @param targetDir The directory name
     * @param sizeKBRequired The size requested in KB
     * @return boolean true is available space is enough otherwise false.
	 */
	public static boolean isEnoughTargetDirSpaceAvailable(String targetDir, int sizeKBRequired) {
		boolean retVal = false;
		long sizeAvailable = BeanUtils.validateDirectory(targetDir);
		// The comparison is strict, so exactly the required size counts as not enough, and a
		// negative failure result from validateDirectory gives false for any non-negative
		// requirement.
		if (sizeAvailable > sizeKBRequired) {
			retVal= true;
		}
		return retVal;
	}
	
	/**
	 * Waits for a file, delegating to BeanUtils.waitForFile.
     * 	
	 * @param toChkWTimeInSec time-out in seconds
	 * @param toChkWAtTime interval between checks in seconds
	 * @param toChkWStringFile the file to wait for
	 * @param toChkWStringArray strings indicating success
	 * @param unWantedStrings strings indicating failure
	 * @return boolean true is the file come into existence false otherwise.
	 */
	public static boolean waitForFile(int toChkWTimeInSec, int toChkWAtTime, String toChkWStringFile, String[] toChkWStringArray, String[] unWantedStrings) {
		return BeanUtils.waitForFile(toChkWTimeInSec, toChkWAtTime, toChkWStringFile, toChkWStringArray, unWantedStrings);
	}
	

	/**
	 * This method allows the execution of commands from folder cmdLaunchDir
     * with information as to whether the command is interactive
     * and whether to wait for output
	 * 
	 * @param cmdLaunchDir -> the directory name from which to launch the command cmd
	 * @param commandEnvironmentArray -> the envp variable(environment array in KEY=VALUE format).
	 * @param isLocalInteractive -> indicate if the command is run interactively, without consuming its output
	 * @param waitForOutput -> indicat if to wait for output
	 * @param commandToLog -> If this is set this string will be logged, otherwise
            "commandArray" is logged as is.
	 * @param command -> command to be executed.
	 * @return Returns a ProgramOutput operation.
	 */
	public static ProgramOutput executeCommand(String cmdLaunchDir, String[] commandEnvironmentArray,boolean isLocalInteractive, boolean waitForOutput, String commandToLog, String command) {
		return executeCommand(cmdLaunchDir, commandEnvironmentArray, isLocalInteractive, waitForOutput, commandToLog, command, null);
	}

	/**
	 * As above, but a commandArray that is not null is run as given, each element as one
	 * argument that no shell parses, and command is then not used.
	 * 
	 * @param commandArray -> the program and its arguments, or null to run command.
	 * @return Returns a ProgramOutput operation.
	 */
	public static ProgramOutput executeCommand(String cmdLaunchDir, String[] commandEnvironmentArray,boolean isLocalInteractive, boolean waitForOutput, String commandToLog, String command, String[] commandArray) {
		Process proc = null;
		// Stays -99 when the command cannot be launched, so callers can tell a launch failure from
		// a real exit code.
		int rc = -99;
		ProgramOutput po = new ProgramOutput();
		File launchDir = null;
		
		if (cmdLaunchDir != null) {
		    launchDir = new File(cmdLaunchDir);
		}//end if
		
		// On OS/400 no shell wrapper is built, so the command string is passed to exec directly
		// and split on whitespace rather than by a shell.
		if (commandArray == null && BeanUtils.isWindows()) {
		    commandArray = new String[] {"cmd", "/C", command};
		} else if (commandArray == null && !BeanUtils.isOS400()) {
		    commandArray = new String[] {"/bin/sh", "-c", command};
		}//end else if
		try {
		   if(commandToLog == null) {
		       if (commandArray != null) {
		           commandToLog = BeanUtils.getStringFromArray(commandArray);
		       } else {
		           commandToLog = command;
		       }//end else
		   }//end if
		   log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_INVOKED", commandToLog ));
		   if(commandArray!=null){
			   proc = Runtime.getRuntime().exec(commandArray,commandEnvironmentArray,launchDir);
			   po.setCommandLine(BeanUtils.getStringFromArray(commandArray));
		   }else{
			   proc = Runtime.getRuntime().exec(command,commandEnvironmentArray,launchDir);
			   po.setCommandLine(command);
		   }
			// In interactive mode the streams are left unconsumed and the process is not waited
			// for, so the return code is reported as 0 however the command ends.
			if(!isLocalInteractive){
				StreamConsumer errStream = new StreamConsumer(
						proc.getErrorStream());

				StreamConsumer outStream = new StreamConsumer(
						proc.getInputStream());

				errStream.start();
				outStream.start();

				// Waits for the process to exit first; the consumer threads are joined only when
				// waitForOutput is set, so without it the captured output may be incomplete.
				rc = proc.waitFor();
				if (waitForOutput) {
					outStream.join();
					errStream.join();
				}
				po.setStdErr(errStream.getOutput());
				po.setStdOut(outStream.getOutput());
			    log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_OUTPUT", outStream.getOutput() ));
			}else{
				rc = 0;
			}
			if(BeanUtils.isUnix()||BeanUtils.isOS400()) {
				rc = translateReturnCode(rc);
			}
		} catch (final Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			po.setException(e);
			po.setStdErr(sw.toString());
			if(BeanUtils.isOS400()){
			    log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "EXCEPTION", e.getMessage() ));
			}//end if
		}//end catch
		
		po.setReturnCode(rc);
		log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_RETURN_CODE", Integer.toString(rc) ));
		
		return po;
	}// end executeCommand
	
	/**
	 * Internal method to translate return codes from unix style to java. On Unix and OS/400,
	 * values above 127 are turned negative by subtracting 256.
	 * @param returnCode the raw return code
	 * @return the translated return code
	 */
	private static int translateReturnCode(int returnCode){
		int rc = returnCode;
		// Folds an unsigned 8-bit exit status into a signed value, e.g. 255 becomes -1 and 130
		// becomes -126, while 127 is kept.
		if((rc>127)&&(BeanUtils.isUnix()||BeanUtils.isOS400())){
			rc = rc-256;
		}
		return rc;
	}
	
	/**
	 * Returns the value from native environment from the queried environment variable.
	 * @param variableName -> Environment variable name.
	 * @return native environment value for the queried environment variable.
	 */
	public static String getSystemEnvVar(String variableName) {
		return BeanUtils.getSystemEnvVar(variableName);
	}// end getSystemEnvVar
	
	/**
	 * Returns current locale information as Locale class.
	 */
	public static Locale getGroupLocale() {
		return BeanUtils.getGroupLocale();
	}// end getGroupLocale
	
	/**
	 * Returns a string with all copies of oldSubStr replaced by newSubStr in targetString.
	 * @param targetString String in which we substitute
     * @param oldSubStr Element to substitute
     * @param newSubStr Substitution value
	 * @return String with new substitutions
	 */
	public static String replaceSubstring(String targetString, String oldSubStr, String newSubStr) {
		return BeanUtils.replaceSubStr(targetString, oldSubStr, newSubStr);
	}//end replaceSubstring
	
	/**
	 * Retuns the product installing ID.
	 * @return the product installing ID.
	 */
	public static String getProductInstallingId() {
		return BeanUtils.getProductInstallingId();
	}//end getProductInstallingId
	
	/**
	 * Retuns the current machine host name.
	 * @return the current machine host name.
	 */
	public static String getHostName() {
		return BeanUtils.getHostName();
	}//end getHostName
	
	/**
	 * Returns the current machine host domain.
	 * @return the current machine host domain.
	 */
	public static String getDomain() {
		return BeanUtils.getDomain();
	}//end getDomain
	
	/**
	 * <p>This method searches for substring strings in file specified by
     * filePathName and replaces them by the string replaceString.<p> 
	 * @param filePathName name of the file in which to search
     * @param findString -> substring to be searched for in file
     * @param replaceString -> substring to be replaced
     * @param ignoreCase -> switch to specify if search is case insensitive 
     * @param createBackup -> switch to specify whether to create a backup file of
     * the original file
	 * @return the number of replacements made, or -1 on error or if findString is null
	 */
	public static int fileSearchAndReplace(String filePathName, String findString, String replaceString, boolean ignoreCase, boolean createBackup) {
		if (findString == null) {
			return -1;
		}
		int retVal = 0;
		try{
		    File targetFile = new File(filePathName);
		    String fileContents = BeanUtils.ReadFile(filePathName);
		    String fileContentsCopy;
		    String findStringCopy;
		    if (ignoreCase){
		        fileContentsCopy = fileContents.toLowerCase();
		        findStringCopy = findString.toLowerCase();
		    } else {
		        fileContentsCopy = fileContents;
		        findStringCopy = findString;
		    }
		    StringBuffer updatedFileContents = new StringBuffer();
		    int pos = 0;

	        if (createBackup) {
	            // The backup gets a name starting with the target's file name and ending in
	            // ".tmp", in the same folder, and is written before the target is changed. A
	            // target name shorter than three characters makes createTempFile throw, so the
	            // method returns -1 and nothing is written.
	            String backupFilePathName = File.createTempFile(targetFile.getName(), null, targetFile.getAbsoluteFile().getParentFile()).toString();
	            BeanUtils.WriteFile(backupFilePathName, fileContents, false);
	        }

	        int delLen = findStringCopy.length();
	        int index = 0;
	        // an empty search string matches nothing
	        while (index != -1 && delLen > 0) {
	            // Matching runs on the lowered copy when ignoreCase is set, but text is copied
	            // from the original contents, so unmatched parts keep their case.
	            index = fileContentsCopy.indexOf(findStringCopy, pos);
	            if (index != -1) {
	                retVal++;
	                updatedFileContents.append(fileContents.substring(pos, index) + replaceString);
	                // Resumes after the whole match, so matches never overlap: "aaa" with "aa"
	                // gives one replacement.
	                pos = index + delLen;
	            }//end if
	        }//end while

	        // With an empty search string the loop does not run and the file is rewritten with its
	        // contents unchanged, returning 0.
	        updatedFileContents.append(fileContents.substring(pos));

	        BeanUtils.WriteFile(targetFile.toString(), updatedFileContents.toString(), false);
	    } catch (Exception e) {
	        JSDTMessageLogger.logMessage("", e);
	        // A failure after the backup was written leaves that backup in place.
	        retVal = -1;
	    }
    
		return retVal;
	}

    /**
     * <p>
     * Method provides functionality for editing a text file programmatically without the manual intervention of a text editor.
     * </p>
     * <p>
     * The specified file is searched for lines matching 'fileLineContent' and every matching line is replaced by
     * 'fileReplacementContent'. Method does not support multi-line file manipulation. If the specified file does not exist, the
     * method fails.
     * </p>
     * <p>
     * When ignoreCase is true, lines are compared case-insensitively. When ignoreWhiteSpace is true, all white space is removed from
     * the searched line and from each file line before they are compared.
     * </p>
     * <p>
     * All lines are written back with the same line separator.
     * </p>
     * @param filePathName - String - path to the file being searched (target file) [required]
     * @param fileLineContent - String - singular file line in the target file that is to be searched for (required)
     * @param fileReplacementContent - String - the string that will replace the 'fileLineContent' found in the target file (required)
     * @param ignoreCase - boolean - set to true if the filelines are to be compared without case-sensitivity (required)
     * @param ignoreWhiteSpace - boolean - set to true if the filelines are to be compared without white-space (required)
     * @param createBackup - boolean - set to true if a backup of the file is to be created before it is rewritten; the backup is used
     *            to restore the file if rewriting fails (required)
     * @return number of lines replaced, or -1 on failure.
     */
    public static int fileSearchAndReplaceLine(String filePathName,
                                               String fileLineContent,
                                               String fileReplacementContent,
                                               boolean ignoreCase,
                                               boolean ignoreWhiteSpace,
                                               boolean createBackup) {

        File file = null;
        File fileOld = null;
        BufferedWriter output = null;
        boolean success = false;

        int numLinesRW = 0;

        try {
            file = new File(filePathName);
            // Any missing argument or a nonexistent file jumps straight to the catch block, so the
            // method returns -1 without touching the file. A null filePathName fails in the File
            // constructor and ends up there too.
            if ((fileLineContent == null) || (fileReplacementContent == null) || (file.exists() == false)) {
                throw new Exception();
            } else {

                if (ignoreWhiteSpace == true) {
                    // remove all white spaces from the string

                    String tmpStringContent;
                    for (int k = 0; k < fileLineContent.length(); k++) {
                        if (Character.isWhitespace(fileLineContent.charAt(k)) == true) {

                            // Example: "a b\tc" becomes "abc". After a character is removed, the
                            // next one shifts into index k, so k is stepped back and that position
                            // is checked again. This also removes runs of whitespace.
                            if (k > 0) {
                                tmpStringContent = fileLineContent.substring(0, k);
                            } else {
                                tmpStringContent = "";
                            }

                            if (k < fileLineContent.length()) {
                                tmpStringContent += fileLineContent.substring(k + 1, fileLineContent.length());
                            }

                            // adjust k to re-index...
                            k--;

                            fileLineContent = tmpStringContent;
                        }
                    }
                }

                // read the target file into line tokens
                StringTokenizer tokens = new StringTokenizer(BeanUtils.ReadFile(file.getAbsolutePath()), "\n\r\f");

                // create a backup of the file before modifying...
                if (createBackup == true) {

                    // The backup is created in the target's own directory so that the restore step
                    // can rename it back into place. createTempFile only reserves a unique name;
                    // the file is deleted and the target is then copied under that name.
                    fileOld = File.createTempFile(file.getName(), null, file.getAbsoluteFile().getParentFile());

                    // free the temp file name, then copy the target file to it
                    if ((fileOld.delete() == false)
                        || (BeanUtils.copyFile(file.getAbsolutePath(), file.getAbsoluteFile().getParent(), fileOld.getName()) == false)) {
                        throw new Exception();
                    }
                }

                // From here on the target file may already be truncated or partly rewritten. Only
                // failures after this point restore from the backup; earlier failures leave the
                // file untouched.
                success = true;

                // reopen the target file for writing...
                output = new BufferedWriter(new FileWriter(filePathName));
                String lineContent = null;

                // begin reading/searching line by line
                while (tokens.hasMoreTokens() == true) {
                    lineContent = tokens.nextToken();

                    // [ignoreWhiteSpace] - Create a comparison string (with whitespace removed if ignoreWhiteSpace is
                    // true) for performing a string comparison.
                    String lineContentComparison = lineContent;
                    String tmpStringContent;
                    // Only the comparison copy is stripped. The line that gets written keeps its
                    // original whitespace.
                    if (ignoreWhiteSpace == true) {
                        for (int k = 0; k < lineContentComparison.length(); k++) {
                            if (Character.isWhitespace(lineContentComparison.charAt(k)) == true) {

                                if (k > 0) {
                                    tmpStringContent = lineContentComparison.substring(0, k);
                                } else {
                                    tmpStringContent = "";
                                }

                                if (k < lineContentComparison.length()) {
                                    tmpStringContent += lineContentComparison.substring(k + 1, lineContentComparison.length());
                                }

                                // adjust k to re-index...
                                k--;

                                lineContentComparison = tmpStringContent;
                            }
                        }
                    }

                    boolean existsByMatch = false;

                    // [ignoreCase] - compare without case-sensitivity when set
                    if (ignoreCase == true) {
                        existsByMatch = fileLineContent.equalsIgnoreCase(lineContentComparison);
                    } else {
                        existsByMatch = fileLineContent.equals(lineContentComparison);
                    }
                    if (existsByMatch == true) {
                        // The replacement is written exactly as given. It is not stripped or
                        // case-adjusted, and each matching line counts once.
                        output.write(fileReplacementContent);
                        numLinesRW++;
                    } else {
                        output.write(lineContent);
                    }
                    output.newLine();
                }

                // The writer is closed inside the try, so a failed flush on close still triggers
                // the restore below.
                output.close();
            }
        } catch (Exception e) {

            // Every failure reports -1, even if some lines were already written. Without a backup,
            // nothing is restored.
            numLinesRW = -1;

            if (output != null) {
                try {
                    output.close();
                } catch (Exception e2) {
                    // continue here...
                }
            }

            // If an exception occurs after the target file may have been overwritten, restore it from the backup.
            if ((fileOld != null) && (fileOld.exists() == true) && (success == true)) {
                // The restore only happens if the partly written target can be deleted first. The
                // backup is never removed on success.
                if ((new File(filePathName)).delete() == true) {
                    fileOld.renameTo(new File(filePathName));
                }
            }
        }

        return numLinesRW;
    }

    /**
     * Posts a message back to the Deployer along with all flags and parameters necessary for processing
     * 
     * @param message message to be posted back to the user
     * @param messageType Used to specify the type of message posted to the UI A value of 0 = Success 1 = Information Message 2 = Warning
     *            Message 3 = Error Message
     * @param showOnMainUI indicates whether the message should be displayed on the main Deployer UI
     * @param isUserCompletionMessage indicates whether the message should be displayed as a completion message
     */

    private static void postMessageToDeployerUI(String message, int messageType, boolean showOnMainUI, boolean isUserCompletionMessage) {

        try {
            // SupportMessageObject is loaded and driven only through reflection. Its setters are
            // looked up with the wrapper types Integer and Boolean, and getMethod matches
            // parameter types exactly, so int or boolean would not be found.
            Class serializeClass = Class.forName("com.ibm.jsdt.common.SupportMessageObject");
            Object serObj = serializeClass.newInstance();
            Method m = serializeClass.getMethod("setMessage", new Class[] { String.class });
            m.invoke(serObj, new Object[] { message });

            m = serializeClass.getMethod("setMessageType", new Class[] { Integer.class });
            m.invoke(serObj, new Object[] { new Integer(messageType) });

            m = serializeClass.getMethod("setApplicationId", new Class[] { String.class });
            m.invoke(serObj, new Object[] { BeanUtils.getProductInstallingId() });

            m = serializeClass.getMethod("setShowOnMainPanel", new Class[] { Boolean.class });
            m.invoke(serObj, new Object[] { new Boolean(showOnMainUI) });

            m = serializeClass.getMethod("setIsUserCompletionMessage", new Class[] { Boolean.class });
            m.invoke(serObj, new Object[] { new Boolean(isUserCompletionMessage) });

            m = serializeClass.getMethod("serialize", new Class[] { String.class });

            // Spaces, colons and hyphens are stripped from the timestamp to form the file name.
            // The per-process counter is appended so that two messages with the same timestamp get
            // distinct names, for example timestamp + "3" + ".ser".
            String buildTime = BeanUtils.getIsoTimeStamp();
            buildTime = BeanUtils.replaceSubStr(buildTime, " ", "");
            buildTime = BeanUtils.replaceSubStr(buildTime, ":", "");
            buildTime = BeanUtils.replaceSubStr(buildTime, "-", "");

            String fileName = buildTime + getNextMessageFileNameId() + ".ser";
            String serPath = BeanUtils.getLogsDir() + fileName;
            m.invoke(serObj, new Object[] { serPath });

            // MESSAGE FILENAME POSTING

            System.out.println();
            System.out.flush();

            System.out.println(CommonConstants.START_MESSAGE_FILE_NAME + fileName + CommonConstants.END_MESSAGE_FILE_NAME);
            System.out.flush();

            long startTime = System.currentTimeMillis();
            // The .post file has the same path as the .ser file, with ".post" in place of ".ser".
            File postFile = new File(BeanUtils.replaceSubStr(serPath, ".ser", ".post"));

            // POST THE MESSAGE WAIT AT MOST 5 SECONDS FOR DEPLOYER TO PICK UP THE POSTED STRING
            while (!postFile.delete() && ((System.currentTimeMillis() - startTime) < 5001L)) {

                // WAIT 200 MS PER ITERATION FOR DEPLOYER TO PICK UP THE POSTED MESSAGE
                try {
                    Thread.sleep(200L);
                } catch (Exception e) {
                    // Continue
                }
            }

            return;
        } catch (Exception e) {
            // All failures are swallowed and only logged at FINE, so callers of the post methods
            // get no indication that posting failed.
            if (logger.isLoggable(Level.FINE)) {
                logger.logp(Level.FINE, className,
                            "void postMessageToDeployerUI(String, int, boolean, boolean isCompletionMessage)", "", e);
            }
        }
    }

    /**
     * Posts a success message to the bottom pane of the Deployer UI
     * 
     * @param message to be posted
     */
    public static void postSuccessMessageToDeployerUI(String message) {
        // The messageType values are 0 success, 1 information, 2 warning and 3 error. The boolean
        // arguments choose the main pane and completion handling.
        postMessageToDeployerUI(message, 0, false, false);
    }

    /**
     * Posts a success message to the main Deployer (top) UI pane
     * 
     * @param message to be posted
     */
    public static void postSuccessMessageToDeployerMainUI(String message) {
        postMessageToDeployerUI(message, 0, true, false);
    }

    /**
     * Posts an information message to the bottom pane of the Deployer UI
     * 
     * @param message informational text to be posted back
     */
    public static void postInformationMessageToDeployerUI(String message) {
        postMessageToDeployerUI(message, 1, false, false);
    }

    /**
     * Posts an information message to the main Deployer (top) UI pane
     * 
     * @param message informational text to be posted back
     */
    public static void postInformationMessageToDeployerMainUI(String message) {
        postMessageToDeployerUI(message, 1, true, false);
    }

    /**
     * Posts a warning message to the bottom pane of the Deployer UI
     * 
     * @param message warning message to be posted back
     */
    public static void postWarningMessageToDeployerUI(String message) {
        postMessageToDeployerUI(message, 2, false, false);
    }

    /**
     * Posts a warning message to the main Deployer (top) UI pane
     * 
     * @param message warning message to be posted back
     */
    public static void postWarningMessageToDeployerMainUI(String message) {
        postMessageToDeployerUI(message, 2, true, false);
    }

    /**
     * Posts an error message back to the UI
     * 
     * @param message to be posted
     */
    public static void postErrorMessageToDeployerUI(String message) {
        postMessageToDeployerUI(message, 3, false, false);
    }

    /**
     * Posts an error message back to the main Deployer (top) UI pane
     * 
     * @param message to be posted
     */
    public static void postErrorMessageToDeployerMainUI(String message) {
        postMessageToDeployerUI(message, 3, true, false);
    }

    /**
     * Posts a completion message to the bottom pane of the Deployer UI
     * 
     * @param message completion message to be posted back
     */
    public static void postCompletionMessageToDeployerUI(String message) {
        // A completion message uses type 0 and is never shown on the main pane.
        postMessageToDeployerUI(message, 0, false, true);
    }

    /**
     * Return the next message file name id.
     * 
     * @return static next message file name id.
     */
    private static int getNextMessageFileNameId() {
        // Post-increment, so the first id is 0. Each posted message consumes one id for the life
        // of the JVM.
        return messageFileNameId++;
    }

    /**
     * Returns the message string in the specified ResourceBundle messageBundleName, using the specified locale, and applying
     * substitutions needed in parameter messageSubstitutionString
     * 
     * @param messageKeyString String - the key to find in resource file
     * @param messageSubstitutionString String - substitutions to be made in resolved value
     * @param messageBundleName String - name of message bundle to open
     * @param messageSubstitutionLocale Locale - locale representing the specific locale to use, hence picking up the correct bundle
     * @return String - resolved value of key or, if the resource is missing, the text of the MissingResourceException
     */
    public static String getTranslatedMessage(String messageKeyString, String messageSubstitutionString, String messageBundleName,
                                              Locale messageSubstitutionLocale) {

        String ret_msg = null;
        // A null substitution string makes the tokenizer throw. That gives a null array and
        // selects the overload without substitutions. An empty string gives a zero-length array
        // and uses the substituting overload.
        String[] subArray = createMessageSubstitutionArray(messageSubstitutionString);

        try {
            if (subArray == null) {
                ret_msg = ResourceStringManager.getResourceString(messageKeyString, messageBundleName, messageSubstitutionLocale);
            } else {
                ret_msg = ResourceStringManager.getResourceString(messageKeyString, messageBundleName, messageSubstitutionLocale,
                        subArray);
            }
        } catch (MissingResourceException mre) {
            // A missing key or bundle does not throw. The exception text is returned in place of
            // the message.
            ret_msg = mre.toString();
        }

        return ret_msg;
    }

    /**
     * Create an array of substitutions to be used when preparing resolved value with parameter substitutions Comma is substitution
     * value separator.
     * 
     * @param _subs parameter substitutions
     * @return array of substitution values to pass to getResourceString(), or null if it could not be created
     */
    private static String[] createMessageSubstitutionArray(String _subs) {

        String[] tmpArray = null;

        try {
            // Empty fields are dropped and values are not trimmed. For example, "a,,b" gives
            // {"a","b"} and "a, b" gives {"a"," b"}.
            StringTokenizer st = new StringTokenizer(_subs, ",");
            tmpArray = new String[st.countTokens()];

            int i = 0;

            while (st.hasMoreTokens()) {
                tmpArray[i++] = st.nextToken();
            }
        } catch (Exception _e) {
            tmpArray = null;
        }

        return tmpArray;
    }

    /**
     * Returns the Deployer's locale for the user interface
     * 
     * @return Deployer's Locale
     */
    public static Locale getDeployerLocale() {
        return BeanUtils.getServerLocale();
    }

    /**
     * Determines whether the 'applicationVersion' passed into the routine equals the version of the product being installed, as
     * stored in the 'ibmnsi.properties' file.
     * 
     * @param applicationVersion version being compared.
     * @return boolean - True = versions are equal. False = versions differ.
     */
    public static boolean isApplicationVersionEqual(String applicationVersion) {
        // Returns false when applicationVersion is null or no version is recorded.
        return applicationVersion != null && applicationVersion.equals(getProductInstallingVersion());
    }

    /**
     * Method for retrieving the version of the product being installed, as stored in the "ibmnsi.properties" file.
     * 
     * @return Product's version or null
     * @see BeanUtils#getProductInstallingId() for obtaining the 'productId' used to look up the version.
     */
    public static String getProductInstallingVersion() {
        String productId = BeanUtils.getProductInstallingId();

        // The property key is the lower-cased product id followed by ".product.version"; for
        // example, id "ABC" gives "abc.product.version". This reads through BeanUtils directly,
        // not through the cached copy in getIbmNsiProperties().
        String version = BeanUtils.getIbmNsiProperties().getProperty(productId.toLowerCase() + ".product.version");

        return version;
    }

    /**
     * utility method to build a string from a command object (String array)
     */
    public static String getStringFromCommandArray(String[] command) {

        if (command != null) {
            StringBuffer sb = new StringBuffer();

            // Each element is followed by a space, and trim() removes the last one. Trimming also
            // strips leading whitespace of the first element and trailing whitespace of the last.
            // For example, {"ls","-l"} gives "ls -l", and a null element appears as "null".
            for (int i = 0; i < command.length; i++)
                sb.append(command[i] + " ");
            return sb.toString().trim();
        }

        return "";
    }

    /**
     * Get ibmnsi properties
     * 
     * @return IBM NSI Properties, loaded once and cached
     */
    public static Properties getIbmNsiProperties() {
        // Loaded lazily on first use. If BeanUtils returns null, the load is retried on the next
        // call.
        if (ibmnsiProperties == null) {
            ibmnsiProperties = BeanUtils.getIbmNsiProperties();
        }
        return ibmnsiProperties;
    }

    /**
     * Returns the installed.xml file located in the IIM root directory.
     * 
     * @return File or <code>null</code> if the IIM root directory is unknown.
     * 
     */
    private static File getIimInstalledXmlFile() {
        File iimInstalledXmlFile = null;
        final String iimRootDirectory = BeanUtils.getIimRootDirectory();

        if (iimRootDirectory != null) {
            iimInstalledXmlFile = new File(iimRootDirectory, "installed.xml");
        }

        return iimInstalledXmlFile;
    }

    /**
     * Returns the Document parsed from the given xml file. External entities are resolved to an empty document.
     * 
     * @return Returns the Document parsed from the given xml file.
     * 
     * @throws ParserConfigurationException
     *             if exception occurs when creating the document builder.
     * @throws SAXException
     *             if error occurs during parsing.
     * @throws IOException
     *             if error occurs during reading.
     */
    private static Document getDocument(final File _installedXmlFile) throws ParserConfigurationException, SAXException, IOException {
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        // Entity references stay as reference nodes instead of being replaced by their text.
        factory.setExpandEntityReferences(false);
        factory.setNamespaceAware(false);
        final DocumentBuilder builder = factory.newDocumentBuilder();
        // External DTD and entity references resolve to an empty XML document, so parsing never
        // reads the file or URL they name, and a missing DTD cannot make the parse fail.
        builder.setEntityResolver(new DefaultHandler() {
            @Override
            public InputSource resolveEntity(final String publicId, final String systemId) throws SAXException, IOException {
                return new InputSource(new ByteArrayInputStream("<?xml version='1.0' encoding='UTF-8'?>"
                        .getBytes()));
            }
        });

        return builder.parse(_installedXmlFile);
    }

    /**
     * Get array with all the install directories for a package listed in the IIM installed.xml. <br>
     * <b>Method Implementation Details</b><br>
	 * <ul>
	 * <li>- The installed.xml File is located in the IIM root directory. 
	 * <li>- The XML is parsed to get all <location> elements.  From there, the <package> 
	 *   elements under each <location> element that have an <b>id</b> value equal to the passed in _packageId parameter are looked up. 
	 * <li>- For each matching <location>, its <b>path</b> attribute is added to the returned String[].
	 * <li>- null is returned if no directory is found.
     * </ul>
     *
     * @param _packageId String used to determine which part of installed.xml to parse.
     *
     * @return String[] containing all installLocation values for the specified package id, or <code>null</code> if none found.
     * 
     * @see #getIimVersionArray(String)
     */
    public static String[] getIimInstallLocationArray(final String _packageId) {
        final ArrayList locationList = new ArrayList();
        File iimInstalledXmlFile = getIimInstalledXmlFile();

        // A missing file or an unknown root directory gives null without logging anything.
        if (iimInstalledXmlFile != null && iimInstalledXmlFile.exists()) {
            try {

                final Document document = getDocument(iimInstalledXmlFile);
                final NodeList locationElements = document.getElementsByTagName("location");

                for (int i = 0; i < locationElements.getLength(); i++) {
                    final Node location = locationElements.item(i);
                    // Child nodes include whitespace text nodes. Only elements named exactly
                    // "package" are examined, since the parser is not namespace aware.
                    final NodeList packageList = location.getChildNodes();

                    for (int n = 0; n < packageList.getLength(); n++) {
                        final Node packageElement = packageList.item(n);

                        if ("package".equals(packageElement.getNodeName())) {
                            final NamedNodeMap packageMap = packageElement.getAttributes();
                            final Node idNode = packageMap.getNamedItem("id");

                            // A null _packageId, or a package without an id before the match,
                            // throws here. The catch below then ends the scan, keeping only the
                            // locations already found.
                            if (_packageId.equals(idNode.getNodeValue())) {
                                locationList.add(location.getAttributes().getNamedItem("path").getNodeValue());
                                // A location is added at most once, even if it holds several
                                // matching packages.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        String[] returnArray = null;
        // An empty result is returned as null, never as an empty array.
        returnArray = (locationList.isEmpty()) ? null : (String[]) locationList.toArray(new String[locationList.size()]);
        return returnArray;
    }

    /**
     * Return the package versions for all packages with the given id found within the IIM installed.xml.<br>
	 * <b>Method Implementation Details</b>
	 * <ul>
	 * <li>- The installed.xml File is located in the IIM root directory. 
	 * <li>- The XML is parsed to get all <location> elements.  From there, the <package> 
	 *   elements under each <location> element that have an <b>id</b> value equal to the passed in _packageId parameter are looked up. 
	 *   For each match, the <b>version</b> attribute of the <package> is added to the returned String[].
	 * <li>- null is returned if no version is found.
	 * <li>- null is returned if no parameter is passed in or if no package id matches the one("aa.bb.cc") passed in.
	 * </ul>
     *
     * @param _packageId id identifying which version to retrieve.
     *
     * @return String[] containing version(s) for the specified package id.  null if none found.
     *
     * @see #getIimInstallLocationArray(String)
     */
    public static String[] getIimVersionArray(final String _packageId) {
        final ArrayList versionList = new ArrayList();
        File iimInstalledXmlFile = getIimInstalledXmlFile();

        if (iimInstalledXmlFile != null && iimInstalledXmlFile.exists()) {
            try {

                final Document document = getDocument(iimInstalledXmlFile);
                final NodeList locationElements = document.getElementsByTagName("location");

                for (int i = 0; i < locationElements.getLength(); i++) {
                    final Node location = locationElements.item(i);
                    final NodeList packageList = location.getChildNodes();

                    for (int n = 0; n < packageList.getLength(); n++) {
                        final Node packageElement = packageList.item(n);

                        if ("package".equals(packageElement.getNodeName())) {
                            final NamedNodeMap packageMap = packageElement.getAttributes();
                            final Node idNode = packageMap.getNamedItem("id");

                            if (_packageId.equals(idNode.getNodeValue())) {
                                // The version comes from the package element, not the location.
                                // Only the first matching package in each location counts.
                                versionList.add(packageElement.getAttributes().getNamedItem("version").getNodeValue());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        String[] returnArray = null;
        returnArray = (versionList.isEmpty()) ? null : (String[]) versionList.toArray(new String[versionList.size()]);
        return returnArray;
    }

    /**
     * Returns the directory where the vpd.properties file is expected.
     *
     * @return The directory where the vpd.properties file is expected.
     */
    private static String getVpdPropertiesDirectory() {
        // Set the default vpdPropertiesDir to a default value that applies if no OS specific handling below overrides it.
        String vpdPropertiesDir = BeanUtils.ensureTrailingSlash(System.getProperty("user.home"));

        // OS Specific handling.
        if (BeanUtils.isAix()) {
            vpdPropertiesDir = "/usr/lib/objrepos/";
        } else if (BeanUtils.isLinuxX86_32() || BeanUtils.isLinuxX86_64()) {
            vpdPropertiesDir = "/root/";
        } else if (BeanUtils.isOS400()) {
            vpdPropertiesDir = "/InstallShield/VitalProductData/";
        } else if (BeanUtils.isWindows()) {
            final String winDir = BeanUtils.getWinDir();
            final File testVpdPropertiesFile = new File(winDir, "vpd.properties");

            // The Windows directory is used only when vpd.properties already exists there.
            // Otherwise the user home default stays.
            if (testVpdPropertiesFile.exists()) {
                vpdPropertiesDir = BeanUtils.ensureTrailingSlash(winDir);
            }
        }

        return vpdPropertiesDir;
    }

    /**
     * Returns, for every line of vpd.properties that starts with the given uid, the concatenation of the pipe separated values
     * whose position (counted from 0) lies between _startPipe and _endPipe.  Position 5 holds the version and position 12 the install location.
     *
     * @param _uid product uid Designator (bbb.cccc)
     * @returns ArrayList<String>
     */
    public static ArrayList<String> getVpdPropertyList(final String _uid, final int _startPipe, final int _endPipe) {
        final String PIPE = "|";
        final ArrayList<String> returnList = new ArrayList<String>();
        int startPipe = _startPipe;
        int endPipe = _endPipe;

        try {
            final String vpdPropertiesFileContents = BeanUtils.ReadFile(getVpdPropertiesDirectory() + "vpd.properties");
            // Blank lines produce no token and are skipped.
            final StringTokenizer tokie = new StringTokenizer(vpdPropertiesFileContents, BeanUtils.NEWLN);

            while (tokie.hasMoreTokens()) {
                final String tmpLine = tokie.nextToken();
                // The trailing pipe makes the uid match exactly, so uid "abc.d" does not match a
                // line that starts with "abc.de|".
                if (tmpLine.startsWith(_uid + PIPE)) {
                    final StringBuffer valueBuffer = new StringBuffer();
                    // StringTokenizer skips empty fields, so "a||b" yields two tokens and every
                    // later position moves down by one. Position 0 is the uid itself.
                    final StringTokenizer st = new StringTokenizer(tmpLine, PIPE);
                    int pipeCtr = 0;

                    while (st.hasMoreTokens()) {
                        final String tmp = st.nextToken();
                        // If the pipe count falls within the requested range, then store it!
                        if (pipeCtr >= startPipe && pipeCtr <= endPipe) {
                            // Values in the range are joined with no separator. For example,
                            // positions 5 to 6 holding "1.0" and "x" give "1.0x".
                            valueBuffer.append(tmp);
                        }
                        pipeCtr++;
                    }

                    // A matching line with fewer fields than _startPipe still adds an empty
                    // string.
                    returnList.add(valueBuffer.toString());
                }
            }
        } catch (Exception ex) {
            // Any read failure is logged, and the lines gathered so far are still returned.
            JSDTMessageLogger.logMessage("", ex);
        }

        return returnList;
    }

    /**
     * Returns the install location(s) for all entries for the _uid in the vpd.properties file, taken from pipe position 12.
     *
     * @param _uid product uid Designator (bbb.cccc)
     * @returns String array containing all the install location(s) matching the _uid.  <code>null</code> is returned if unable to find any entries.
     */
    public static String[] getVpdInstallLocationArray(final String _uid) {
        final ArrayList<String> tempList = getVpdPropertyList(_uid, 12, 12);
        String[] locArray = null;
        locArray = (tempList.isEmpty()) ? null : tempList.toArray(new String[tempList.size()]);
        return locArray;
    }

    /**
     * Returns the version(s) for all entries for the _uid in the vpd.properties file, taken from pipe position 5.
     *
     * @param _uid product uid Designator (bbb.cccc)
     * @returns String array containing all the version(s) matching the _uid.  <code>null</code> is returned if unable to find any entries.
     */
    public static String[] getVpdVersionArray(final String _uid) {
        final ArrayList<String> tempList = getVpdPropertyList(_uid, 5, 5);
        String[] versionArray = null;
        versionArray = (tempList.isEmpty()) ? null : tempList.toArray(new String[tempList.size()]);
        return versionArray;
    }

    /**
     * Compare two versions to each other returning an integer. <br>
     * The version information should be in the format x.x.x.x. This won't work if the format is x.x.x-x or x.x.x_x.<br>
     *
     * @param _version first version to compare (x.x.x.x).
     * @param _compareVersion second version to compare (aa.bb.cc.dd).
     *
     * @returns integer as version comparison result.  -1 means that version is less than compareVersion, 1 if version is greater than compareVersion and 0 if both versions are equal.
     * {@link Integer#MIN_VALUE} means that an exception occurred.
     */
    public static int compareVersions(String _version, String _compareVersion) {
        // A null version becomes the token "null", which fails the numeric parse below and gives
        // Integer.MIN_VALUE.
        final StringTokenizer thisTokenizer = new StringTokenizer((_version == null ? "null" : _version), ".");
        final StringTokenizer thatTokenizer = new StringTokenizer((_compareVersion == null ? "null" : _compareVersion), ".");

        int count = Math.max(thisTokenizer.countTokens(), thatTokenizer.countTokens());
        int compValue = 0;
        String thisToken = "";
        String thatToken = "";

        // Reached only when both strings have no parts, such as "" or "..", and they count as
        // equal.
        if (count == 0) {
            return compValue;
        } else {
            int i = 0;
            while (i++ <= count && compValue == 0) {
                if (thisTokenizer.hasMoreTokens()) {
                    thisToken = thisTokenizer.nextToken();
                } else {
                    // A missing trailing part counts as 0, so "1.2" and "1.2.0" compare as equal.
                    thisToken = "0";
                }
                if (thatTokenizer.hasMoreTokens()) {
                    thatToken = thatTokenizer.nextToken();
                } else {
                    thatToken = "0";
                }
                try {
                    // Parts are compared as numbers, so "1.10" is greater than "1.9". A part such
                    // as "3-1", or the "null" used for a null argument, cannot be parsed. That
                    // result ends the loop because it is non-zero.
                    compValue = new Integer(thisToken).compareTo(new Integer(thatToken));
                } catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e);
                    compValue = Integer.MIN_VALUE;
                }
            }
        }
        // Reduces any other result to -1 or 1 and keeps Integer.MIN_VALUE apart as the error
        // result.
        if (compValue != 0 && compValue != Integer.MIN_VALUE) {
            compValue = (compValue > 0) ? 1 : -1;
        }
        return compValue;

    }

    /**
     * Returns the properties loaded from the file <productInstallingId>.properties in the com/ibm/cbf/Nls directory below the JSDT parent directory.
     *
     * @return Properties containing the values found in that file.  The Properties are empty if the file is not found or cannot be read.
     */
    public static Properties getProductInstallingBundleProperties() {
        Properties productProperties = new Properties();
        // The JSDT parent directory is joined to "com/ibm/cbf/Nls" by plain concatenation, so it
        // must already end with a separator.
        final File productPropertiesFile = new File((BeanUtils.getJsdtParentDir()) + "com/ibm/cbf/Nls", BeanUtils.getProductInstallingId() + ".properties");

        if (productPropertiesFile.exists()) {
            FileInputStream propertiesStream = null;
            try {
                propertiesStream = new FileInputStream(productPropertiesFile);
                // If loading fails partway, the properties read so far are still returned.
                productProperties.load(propertiesStream);
            } catch (Exception ex) {
                JSDTMessageLogger.logMessage("", ex);
            } finally {
                if (propertiesStream != null) {
                    try {
                        propertiesStream.close();
                    } catch (Exception ex) {
                        // ignored
                    }
                    propertiesStream = null;
                }
            }
        }

        return productProperties;
    }

    /**
     * The functionality provided by the method is only available in Deployer version 2.1.1.0.  The task names are read from the
     * comma separated "selectedTaskNames" property of the ibmnsi properties.
     *
     * @return list of all the selectedTaskNames, or <code>null</code> if the Deployer version does not support this method.
     */
    public static List<String> getSelectedTaskList() {
        final String SINCE_VERSION = "2.1.1.0";
        ArrayList<String> returnList = null;

        // A null result means the Deployer version check failed. An empty list means no task names
        // were found.
        if (checkDeployerVersion(SINCE_VERSION, "getSelectedTaskList")) {
            returnList = new ArrayList<String>();
            try {
                final String selectedTaskString = getIbmNsiProperties().getProperty("selectedTaskNames");
                // A missing property makes this constructor throw; the exception is caught and
                // leaves the list empty. Empty entries such as "a,,b" are dropped, and surrounding
                // spaces are kept.
                final StringTokenizer st = new StringTokenizer(selectedTaskString, ",");
                while (st.hasMoreTokens()) {
                    returnList.add(st.nextToken());
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        return returnList;
    }

    /**
     * The functionality provided by the method is only available in Deployer version 2.1.1.0. A variable value is retrieved for an application in a task
     * from the ibmnsi properties and decrypted where possible.
     *
     * @param _taskName the task name the target application is a member of.
     * @param _applicationName the application name having the variable to retrieve.
     * @param _variableName The variable name to fetch.
     *
     * @return the variable's current value.
     */
    public static String getVariableValueForTaskApplication(final String _taskName, final String _applicationName, final String _variableName) {
        String returnString = null;
        final String SINCE_VERSION = "2.1.1.0";

        // First Check the version of the Deployer to determine what functionality is available.
        if (checkDeployerVersion(SINCE_VERSION, "getVariableValueForTaskApplication")) {

            // First build up the NSI Key.
            final String key = _taskName + "." + _applicationName + "." + _variableName;

            // Now retrieve the raw value from the ibmnsi.properties object.
            final String keyValue = returnString = getIbmNsiProperties().getProperty(key);

            final String decryptedString = getDecryptedValue(returnString, false);

            // Fall back to the raw value when no decrypted value is returned.
            returnString = (decryptedString != null ? decryptedString : keyValue);
        }

        // Null when the Deployer version check fails.
        return returnString;
    }
	
	public static List<String> getTaskHostnameList(String taskId) {
		String SINCE_VERSION = "2.1.1.0";
		
		List<String> hostnames = null;
		
		if(checkDeployerVersion(SINCE_VERSION, "getTaskHostnameList")) {
		
			hostnames = new ArrayList<String>();
	
			try {
				String selectedHostsString = getIbmNsiProperties().getProperty(taskId + ".hostnames");
				
				// A missing property gives a null string here, which throws; the catch below logs
				// it and the list stays empty. Empty entries are dropped, so "h1,,h2" gives [h1,
				// h2], and spaces are kept.
				StringTokenizer st = new StringTokenizer(selectedHostsString,",");
				while(st.hasMoreTokens()) {
					hostnames.add(st.nextToken());
				}
			} catch (Exception ex) {
				JSDTMessageLogger.logMessage("", ex);	
			}
		}
		
		return hostnames;
	}
	
	/**
	 * Same contract as getTaskHostnameList: null for a back-level deployer, and otherwise a
	 * possibly empty list of ids read from "<taskId>.applications".
	 */
	public static List<String> getTaskApplicationList(String taskId) {
		String SINCE_VERSION = "2.1.1.0";
		
		List<String> appIds = null;
		
		if(checkDeployerVersion(SINCE_VERSION, "getTaskApplicationList")) {
		
			appIds = new ArrayList<String>();
	
			try {
				String appIdString = getIbmNsiProperties().getProperty(taskId + ".applications");
				
				StringTokenizer st = new StringTokenizer(appIdString,",");
				while(st.hasMoreTokens()) {
					appIds.add(st.nextToken());
				}
			} catch (Exception ex) {
				JSDTMessageLogger.logMessage("", ex);	
			}
		}
		
		return appIds;
	}
	
	private static boolean checkDeployerVersion(String sinceVersion, String method) {
		boolean ok = true;
		String version = getDeploymentWizardSpecificationVersion();
		// A deployer that reports no version is compared as "0".
		if(version == null)
			version = "0";
		// Only a result of exactly -1 rejects, so an equal version passes.
		if(compareVersions(version, sinceVersion) == -1) {
			ok = false;	
			JSDTMessageLogger.logMessage(getBackLevelDeployerMessage(method, sinceVersion));
		}
		
		return ok;
	}
	
	/**
	 * Sets the SDT IbmnsiProperty in ibmnsi.properties and writes it to disk.
	 * @param key String 
	 * @param value String 
	 * @return OperationStatus Object
	 */
	public static OperationStatus setIbmNsiProperty(String key, String value) {
		BufferedOutputStream bos = null;

		OperationStatus status = new OperationStatus();	

		try {
			// The in-memory value is set before the write, so if the write fails it stays changed
			// while the file on disk does not.
			getIbmNsiProperties().setProperty(key, value);
			
			// The whole property set is rewritten to ibmnsi.properties in the logs directory, not
			// just this key.
			bos = new BufferedOutputStream(new FileOutputStream(new File(BeanUtils.getLogsDir(), "ibmnsi.properties")));
			getIbmNsiProperties().store(bos,"");
			bos.close();
			
		} catch (Exception ex) {
			status.setException(ex);
			// A severity of -1 marks the failure for callers checking the returned status.
			status.setSeverity(-1);
			JSDTMessageLogger.logMessage("", ex);
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}

		return status;
	}
	
	/**
	 * Returns the file system type on the given partition.
	 * @param partition
	 * @return String
	 */
	public static String getPartitionFileSystemType(String partition) {
		
		return BeanUtils.getPartitionFileSystemType(partition);
		
	}
	
	/**
	 * Returns the volume label for the given partition.
	 * @param partition
	 * @return String
	 */
	public static String getPartitionVolumeLabel(String partition) {
		
		return BeanUtils.getPartitionVolumeLabel(partition);
		
	}
	
	/**
	 * Returns the capacity of the given partition.
	 * @param partition
	 * @return long
	 */
	public static long getPartitionCapacity(String partition) {
		
		return BeanUtils.getPartitionCapacity(partition);
		
	}

	/**
	 * Returns true if Windows, false otherwise.
	 * @return boolean
	 */
	public static boolean isWindows() {
		return BeanUtils.isWindows();
	}

	/**
	 * Returns true if Linux, false otherwise.
	 * @return boolean
	 */
	public static boolean isLinux() {
		return BeanUtils.isLinux();
	}

	/**
	 * Returns true if Linux_x86_64, false otherwise.
	 * @return boolean
	 */
	public static boolean isLinuxX86_64() {
		return BeanUtils.isLinuxX86_64();
	}

	/**
	 * Returns true if Linux_x86_32, false otherwise.
	 * @return boolean
	 */
	public static boolean isLinuxX86_32() {
		return BeanUtils.isLinuxX86_32();
	}

	/**
	 * Returns true if SunOS, false otherwise.
	 * @return boolean
	 */
	public static boolean isSunOS() {
		return BeanUtils.isSunOs();
	}

	/**
	 * Returns true if HPUX, false otherwise.
	 * @return boolean
	 */
	public static boolean isHPUX() {
		return BeanUtils.isHPUX();
	}

	/**
	 * Returns true if AIX, false otherwise.
	 * @return boolean
	 */
	public static boolean isAix() {
		return BeanUtils.isAix();
	}

	/**
	 * Returns true if OS/400, false otherwise.
	 * @return boolean
	 */
	public static boolean isOS400() {
		return BeanUtils.isOS400();
	}
	
	//OS checks based on schema, non-deployer-capability-related
	public static boolean isWindowsOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "Windows");
	}

	public static boolean isLinuxOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "Linux_x86_64") || 
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "Linux_x86_32") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "Linux");
	}
	
	public static boolean isAixOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "AIX");
	}
	
	public static boolean isOS400OSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "OS/400");
	}

	public static boolean isHPUXOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "hpux_itanium") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "hpux_risc") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "HP-UX");
	}

	public static boolean isSunOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "sunos_x86_32") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "sunos_x86_64") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "SunOS");
	}

	public static boolean isPowerLinuxOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "LinuxOnPOWER");
	}

	public static String getOSType(String osName) {
		// This text is returned when no check matches.
		String mappedType = "Unsupported Operating System";
		// The first match wins, so this order decides the result for a name that is equivalent to
		// more than one schema name.
		if(isWindowsOSType(osName))
			mappedType = "Windows";
		else if (isLinuxOSType(osName))
			mappedType = "Linux";
		else if (isAixOSType(osName))
			mappedType = "AIX";
		else if (isOS400OSType(osName))
			mappedType = "OS/400";
		else if (isHPUXOSType(osName))
			mappedType = "HP-UX";
		else if (isSunOSType(osName))
			mappedType = "SunOS";
		else if (isPowerLinuxOSType(osName))
			mappedType = "LinuxOnPOWER";
		return mappedType;
	}

	
	/**
	 * Returns the password value associated with the given variable name, keyed by the
	 * lowercased id of the product being installed followed by the variable name.
	 * @param passwordVariableName
	 * @return String
	 */
	public static String getPasswordValue(String passwordVariableName) {
		// For product id "ABC" and variable "pw", the key is "abc.pw". Only the id is lowercased.
		String key = BeanUtils.getProductInstallingId().toLowerCase() + "." + passwordVariableName;
		return getPasswordValueByKey(key);
	}
	
	/**
	 * Returns the value from ibmnsi.properties associated with the given variable name,
	 * decrypted where possible.
	 * @param variable
	 * @return String
	 */
	public static String getIbmNsiPropValue(String variable){
		
		String jarName = getIbmnsiPropertyKeyPrefix();
		String toReturn = "";
		  
		//combine jar name and variable if jar name was specified
		if (jarName==null || jarName.length()==0){
			toReturn = getIbmNsiProperties().getProperty(variable);
		}else {
			// Only the prefix is lowercased; the variable keeps its case.
			String key = jarName.toLowerCase() + "." + variable;
			toReturn = getIbmNsiProperties().getProperty(key);
		}
		  
		// The result is null if the key is absent. When decryption yields null, the stored value
		// is returned unchanged.
		String t = getDecryptedValue(toReturn,false);
		toReturn = (t!=null) ? t : toReturn; 
		    
		return toReturn;

	}

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Method to return a String value given a property key, looked up in getIbmNsiProperties().
	 *         An encrypted value is returned decrypted.<BR><BR>
	 * @param   String   aPropertyKey - The property key to look up the value for.
	 * @return  String - the value for the property key that was sent, or null if the key is null.
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static String getIbmNsiPropValueByKey(String aPropertyKey) {

		// A null key gives null without reading the properties.
		String lReturnString = (aPropertyKey == null) ? null : getIbmNsiProperties().getProperty(aPropertyKey);

		// A null result keeps the value as read, so a value that is not encrypted comes back
		// unchanged.
		String lDecryptedValue = getDecryptedValue(lReturnString, false);
		if (lDecryptedValue != null) {
			lReturnString = lDecryptedValue;
		}
		return lReturnString;
	}

    /**
     * -------------------------------------------------------------------------------<BR>
     * <BR>
     *         Purpose: Method to return a String value for a property key. Without a property key prefix the value is
     *         taken from getIbmNsiProperties(), otherwise from BeanUtils.getIbmNsiISMPPropValue(). An encrypted value
     *         is returned decrypted.<BR><BR>
     * @param   aPropertyKey - The property key to look up the value for.
     * @param   ismpPropertyType - The property key type.
     * @return  String - the value for the property key that was sent.
     * -------------------------------------------------------------------------------<BR>
     */
	public static String getIbmNsiISMPPropValue(String aPropertyKey, String ismpPropertyType) {
		String ismpProperty = getIbmnsiPropertyKeyPrefix();
		String ismpPropertyKeyType = ismpPropertyType;
		// This start value is always replaced by one of the two lookups.
		String lReturnValue = "";

		// The prefix must not be null. When it is empty, the value comes from the local properties
		// and the type argument plays no part.
		if (ismpProperty.length() == 0) {
			lReturnValue = getIbmNsiProperties().getProperty(aPropertyKey);
		} else {

			lReturnValue = BeanUtils.getIbmNsiISMPPropValue(ismpProperty, ismpPropertyKeyType,
					aPropertyKey);
		}

		String lDecryptedValue = DeploymentHelper.getDecryptedValue(lReturnValue, false);
		if (lDecryptedValue != null) {
			lReturnValue = lDecryptedValue;
		}
		return lReturnValue;
	}

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Writes passed String to the log file in the logs directory.<BR><BR>
	 *
	 * @param   String   aMessageString - String to append to the log file.
	 * @return  boolean  - If the message was successfully written to the file.
	 * -------------------------------------------------------------------------------<BR>
	 */

	public static boolean log(String aMessageString) {
		// The file name is worked out again on every call, so a name set through log(String,
		// String) applies here.
		String lTheLogFileName = determineLogFileName();
        String logDirectory = BeanUtils.getLogsDir();

		// The file name is appended straight after the directory with no separator added.
		boolean lTheReturnString = BeanUtils.writeJSDT_Msg(aMessageString, logDirectory + lTheLogFileName);

		return lTheReturnString;
	}

    /**
     * -------------------------------------------------------------------------------<BR>
     * <BR>
     *         Purpose: Sets the log file name and writes passed String to that log file.<BR><BR>
     * @param   aMessageString --  String to append to the log file.
     * @param   aLogFileName -- String to the actual name of the log file that will be written to.
     *         <BR><BR>
     * -------------------------------------------------------------------------------<BR>
     */
	public static void log(String aMessageString, String aLogFileName) {
		// The name is set before log(aMessageString) looks up the file name.
		setLogFileName(aLogFileName);
		log(aMessageString);
	}

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Writes a new line to the end of the log file. This can be used in conjuction
	 *         with the log() method to make the log file easier to read.<BR><BR>
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static void logNewLine() {
		String lTheLogFileName = determineLogFileName();
        String logDirectory = BeanUtils.getLogsDir();
		BeanUtils.writeJSDT_Msg(sNEWLN, logDirectory + lTheLogFileName);
	}

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Writes the status of the install to the log,
	 *         either "SUCCESS" or "FAILURE".<BR><BR>
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static void logStatus(boolean aIsSuccessful) {
		String lInstallResult;

		if (aIsSuccessful) {
			lInstallResult = new String("SUCCESS");
		} else {
			lInstallResult = new String("FAILURE");
		}

		// The result goes through writeJSDT_Status, not writeJSDT_Msg, and into the same log file
		// as the messages.
		String lTheLogFileName = determineLogFileName();
        String logDirectory = BeanUtils.getLogsDir();
		BeanUtils.writeJSDT_Status(lInstallResult, logDirectory + lTheLogFileName);
	}

	/**
	 * A begin marker and an end marker go around the copied file. A failed append is marked with
	 * severity -1, but the end marker is still written. An exception is logged and kept in the
	 * returned status.
	 */
	public static OperationStatus logAppendFile(String aFile) {
		OperationStatus lReturnStatus = new OperationStatus();
		String lTheLogFileName = determineLogFileName();
        String logDirectory = BeanUtils.getLogsDir();
		try {
			BeanUtils.writeJSDT_Msg(DeploymentHelper.getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "LOG_FILE_APPEND_BEGIN",
					aFile), logDirectory + lTheLogFileName);
			if (!BeanUtils.appendFile(aFile, logDirectory + lTheLogFileName)) {
				lReturnStatus.setSeverity(-1);
			}
			BeanUtils.writeJSDT_Msg(DeploymentHelper.getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "LOG_FILE_APPEND_END",
					aFile), logDirectory + lTheLogFileName);
		} catch (Exception e) {
			log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "EXCEPTION", e.getMessage()));
			lReturnStatus.setSeverity(-1);
			lReturnStatus.setException(e);
		}
		return lReturnStatus;
	}

	public static OperationStatus logAppendFile(String[] aFiles) {
		OperationStatus lReturnStatus = new OperationStatus();
		// A null or empty array counts as a failure.
		if ((aFiles == null) || (aFiles.length == 0)) {
			lReturnStatus.setSeverity(-1);
		} else {
			// Every file is tried even after one has failed. One failure is enough to mark the
			// whole result.
			for (int i = 0; i < aFiles.length; i++) {
				if (!logAppendFile(aFiles[i]).isOK()) {
					lReturnStatus.setSeverity(-1);
				}
			}
		}
		return lReturnStatus;
	}

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Removes Alpha and special characters from a string leaving only numeric and "." characters <BR><BR>
	 * @param   String   aInputString - String to be stripped.
	 *         <BR><BR>
	 * @return  String   lString - the result string with only numeric and "." characters remaining
	 *         <BR><BR>
	 * <B>Pre-Req's:</B><BR>
	 *         This API requires no pre-requisites.
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static String removeAlphaCharsFromString(String aInputString) {
		String lString = null;

		// A null input gives null. "V5R4M0" gives "540" and "1.2b3" gives "1.23".
		// Character.isDigit also keeps digits from other Unicode scripts.
		if (aInputString != null) {
			StringBuffer sb = new StringBuffer(aInputString.length());
			char ch;
			for (int i = 0; i < aInputString.length(); i++) {
				ch = aInputString.charAt(i);
				if (Character.isDigit(ch) || ch == '.') {
					sb.append(ch);
				}
			}
			lString = sb.toString();
		}

		return (lString);

	} // End removeAlphaCharsFromString()

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Determines the :TEMP: location for the operating system. Currently this is done by
	 *         using the System.getProperty("java.io.tmpdir") method.<BR><BR>
	 * <BR><BR>
	 * @return  String - returns the :TEMP: dir location
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static String getTempDir() {
		String lTempDir = null;
		lTempDir = System.getProperty("java.io.tmpdir");

		return (lTempDir);

	} // End getTempDir()

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Searches a file and returns true if the string being searched for (srchString)
	 *         was found. This uses the indexOf() method after reading in the file and searching the
	 *         contents from the start index, trying the search string in several encodings.
	 *         The string being searched for must be the same case. <BR><BR>
	 * @param   String   aFileNameString - the path to the file to search, e.g. c:\\SOMEDIR\\SOMEFILE.EXT
	 * @param   String   aSrchString -  the string to search for in the file.
	 * @param   int      aStartIndex - the index to start the search from.    <BR><BR>
	 * @return  boolean  A boolean to indicate if the string was found or not.
	 *         <BR><BR>
	 * <B>Pre-Req's:</B><BR>
	 *         This API requires no pre-requisites.
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static boolean fileGrep(String aFileNameString, String aSrchString, int aStartIndex) {
		String lDataInString = null;
		boolean lReturnBoolean = false;
        String[] lEncodingArray = null;

        // A missing file is logged and reported as not found, the same result as a failed read or
        // a null search string.
        if (!fileExists(aFileNameString)) {
			// File doesn't exist!
			log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "FILE_NOT_FOUND", aFileNameString));
		} else {
			File lFile = new File(aFileNameString);
			// The file length is counted in bytes but aStartIndex is an index into the string that
			// was read. Only an exact match with the end returns early; a start index past the end
			// lets indexOf return -1.
			if (lFile.length() == aStartIndex) {
				return false;
			}
			try {
				lDataInString = BeanUtils.ReadFile(aFileNameString);
                // Java's "UTF-16" encoder puts a byte order mark in front of the bytes, so that
                // entry only matches where the text in the file follows a mark.
                lEncodingArray = new String[] {"US-ASCII", "UTF-8", "UTF-16LE", "UTF-16BE", "UTF-16", "ISO-8859-1", "UTF-32"};

                if (lDataInString != null) {
					for (int i=0; i < lEncodingArray.length; i++) {
						try {
						    // Each encoding turns the search string into bytes, and these bytes
						    // are decoded back with the platform default charset. Under a UTF-8 or
						    // single-byte default, "AB" in UTF-16LE becomes four chars with a zero
						    // char after each letter. The first match ends the loop, and an
						    // encoding that fails is skipped.
						    if (lDataInString.indexOf(new String(aSrchString.getBytes(lEncodingArray[i])), aStartIndex) != -1) {
								lReturnBoolean = true;
								break;
							}
						} catch (Exception e3) {
							// ignored, the next encoding is tried
						}
					}
				}
			} catch (Exception e) {
				// ignored, the string counts as not found
			}
		}
		return lReturnBoolean;
	} // end fileGrep()

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Returns the size of a File given a complete path and name. <BR>
	 * @param   String   aFileNameString - the path to the file to search, e.g. C:\\SOMEDIR\\SOMEFILE.EXT
	 * @return  long A long with the length of the file, 0 if it does not exist.
	 *         <BR><BR>
	 * <B>Pre-Req's:</B><BR>
	 *         This API requires no pre-requisites.
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static long fileLength(String aFileNameString) {
		long lFileSize = 0;
		File lFile = new File(aFileNameString);

		// A missing file is logged and gives 0, the same as an empty file.
		if (lFile.exists()) {
			lFileSize = lFile.length();
		} else {
			log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "FILE_NOT_FOUND", aFileNameString));
		}
		return lFileSize;
	} // end fileLength()

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 * Purpose: Searches a given directory for files that match the given expression, using FileFilter.<BR>
	 * @param  String   aDirectoryString - the path and name of the directory to be search e.g. C:\\SOMEDIR
	 * @param  String   aExpressionString - the file extension expression to filter by.
	 * @return String[] lDirectorySearchResults -- an array of resulting files that matched this expression,
	 *         null if the directory does not exist
	 *         <BR><BR>
	 * <B>Pre-Req's:</B><BR>
	 *         This API requires no pre-requisites.
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static String[] directorySearch(String aDirectoryString, String aExpressionString) {
		String lDirectorySearchResults[] = null;

		File lFileDirectory = new File(aDirectoryString);
		if (fileExists(aDirectoryString)) {
			// File.list returns null when the path exists but is not a directory, or on an I/O
			// error.
			lDirectorySearchResults = lFileDirectory.list(new FileFilter(aExpressionString));
		} else {
			log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "DIRECTORY_NOT_FOUND", aDirectoryString));
		}
		return lDirectorySearchResults;
	} // end directorySearch

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Checks whether the search string contains any of the strings in the array<BR><BR>
	 * @param   String[]   aMessageArray - an array of strings for messages
	 *         <BR><BR>
	 * @param   String aSearchString - the string to search in
	 *         <BR><BR>
	 * @return  boolean -- Returns true if the search string contains an element of the array
	 *         <BR><BR>
	 * <B>Pre-Req's:</B><BR>
	 *         This API requires no pre-requisites.
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static boolean arraySearch(String[] aMessageArray, String aSearchString) {
		if (aMessageArray == null || aMessageArray.length == 0 || aSearchString == null) {
			return false;
		}

		for (int i = 0; i < aMessageArray.length; i++) {
			// An empty string in the array matches every search string, because indexOf("") is 0.
			if (aSearchString.indexOf(aMessageArray[i]) >= 0) {
				return true;
			}
		}

		return (false);

	} // End arraySearch()

	public static boolean isSameDirectoryName(String aLocationOne, String aLocationTwo) {
		boolean lReturnValue = false;
		// A null location always compares as different.
		if (aLocationOne != null && aLocationTwo != null) {
			// Adding a trailing slash lets "dir" and "dir/" compare equal. Backslashes become '/'
			// here before the comparison. No ".." or link in the path is resolved.
			aLocationOne = BeanUtils.ensureTrailingSlash(aLocationOne).replace(File.separatorChar, '/');
			aLocationTwo = BeanUtils.ensureTrailingSlash(aLocationTwo).replace(File.separatorChar, '/');
			// On Windows the case is ignored, and the short name forms are compared when the long
			// forms differ. Other platforms need an exact match.
			if (BeanUtils.isWindows()) {
				if (aLocationOne.equalsIgnoreCase(aLocationTwo)) {
					lReturnValue = true;
				} else if ((BeanUtils.getShortNamePath(aLocationOne) != null) && (BeanUtils.getShortNamePath(aLocationTwo) != null)
					&& BeanUtils.getShortNamePath(aLocationOne).equalsIgnoreCase(BeanUtils.getShortNamePath(aLocationTwo))) {
					lReturnValue = true;
				}
			} else {
				if (aLocationOne.equals(aLocationTwo)) {
					lReturnValue = true;
				}
			}
		}
		return lReturnValue;
	}

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Trim the surrounding quotes on the String<BR><BR>
	 * @param   String   aInputString - the string with quotes to be trimmed
	 *         <BR><BR>
	 * @return  String -- The string trim double quotes, in some scenarios, the same string if it doesn't need to trimmed
	 *         <BR><BR>
	 * <B>Pre-Req's:</B><BR>
	 *         This API requires no pre-requisites.
	 * -------------------------------------------------------------------------------<BR>
	 */
	public static String trimDoubleQuotes(String aInputString) {
		String lString = null;
		// Return a null or empty string unchanged
		if ((aInputString == null) || aInputString.equals("")) {
			return aInputString;
		}

		int first = 0;
		int last = aInputString.length() - 1;
		if ((aInputString.charAt(0) == '"') && (first != last)) {
			first = 1;
		}
		// Worked values: "\"abc\"" gives "abc", "abc\"" gives "abc", "\"" and "\"\"" give "", and
		// "a" stays "a". Only one quote is taken from each end, so "\"\"x\"\"" gives "\"x\"".
		if ((first == last) && (aInputString.charAt(last) == '"')) {
			return ("");
		}
		if (aInputString.charAt(last) != '"') {
			last = last + 1;
		}

		lString = aInputString.substring(first, last);

		return (lString);
	} // End trimDoubleQuotes()

	/**
	 * Looks up a resource string, with optional substitutions.
	 *
	 * @param aBundleName
	 * @param aStringKey
	 * @param aReplacementStrings
	 * @return the resource string, or null if it could not be loaded
	 */
	public static String getResourceString(String aBundleName, String aStringKey, String... aReplacementStrings) {
		String lResource = null;
		try {
			// With no replacements the varargs array is empty, not null, so this branch runs only
			// when null is passed explicitly.
			if (aReplacementStrings == null) {
				lResource = ResourceStringManager.getResourceString(aStringKey, aBundleName);
			} else {
				lResource = ResourceStringManager.getResourceString(aStringKey, aBundleName, aReplacementStrings);
			}
		} catch (Exception e) {
			// A lookup failure is logged with the key and bundle, and the caller gets null.
			JSDTMessageLogger.logMessage(aStringKey + "," + aBundleName, e);
		}
		return lResource;
	}

	/**
	 * -------------------------------------------------------------------------------<BR>
	 * <BR>
	 *         Purpose: Method to return the decrypted value of a property from BeanUtils.getIbmNsiProperties().<BR><BR>
	 * @param   String   aPropertyKey - The property key to look up the value for.
	 * @return  String - the value for the property key that was sent.
	 * -------------------------------------------------------------------------------<BR>
	 */

	public static String getPasswordValueByKey(String aPropertyKey) {

		String lPasswordStr = BeanUtils.getIbmNsiProperties().getProperty(aPropertyKey);

		// A missing or empty value is returned as it is
		if (lPasswordStr != null && !lPasswordStr.equals("")) {

			// The decrypted result is returned even when it is null. The two property getters
			// above keep the stored value when decryption gives null.
			lPasswordStr = getDecryptedValue(lPasswordStr, true);

		}

		return lPasswordStr;
	}

	/**
	 * Retrieve the list of variable values using the provided variable key and the current installing product's ID.
	 *
	 * @param aVariableKey - The key of the get.
	 *
	 * @return a {@link List} of {@link String} values for the key.
	 */
	public static List<String> getTiedVariableValue(String aVariableKey) {
		// The key is the lowercased installing product ID, a dot, and the variable key: ID "ABC"
		// and key "port" give "abc.port".
		List<String> lValues = getTiedVariableValueForKey(BeanUtils.getProductInstallingId().toLowerCase() + '.' + aVariableKey);
		return lValues;
	}
    /**
     * Each static part identifies one method or catch site to the trace aspect. A method passes
     * the same part to its entry and return hooks, and each catch block uses its own part.
     */
    private static final JoinPoint.StaticPart ajc$tjp_142;
    private static final JoinPoint.StaticPart ajc$tjp_143;
    private static final JoinPoint.StaticPart ajc$tjp_144;
    private static final JoinPoint.StaticPart ajc$tjp_145;
    private static final JoinPoint.StaticPart ajc$tjp_146;
    private static final JoinPoint.StaticPart ajc$tjp_147;
    private static final JoinPoint.StaticPart ajc$tjp_148;
    private static final JoinPoint.StaticPart ajc$tjp_149;
    private static final JoinPoint.StaticPart ajc$tjp_150;
    private static final JoinPoint.StaticPart ajc$tjp_151;
    private static final JoinPoint.StaticPart ajc$tjp_152;
    private static final JoinPoint.StaticPart ajc$tjp_153;
    private static final JoinPoint.StaticPart ajc$tjp_154;
    private static final JoinPoint.StaticPart ajc$tjp_155;
    private static final JoinPoint.StaticPart ajc$tjp_156;
    private static final JoinPoint.StaticPart ajc$tjp_157;
    private static final JoinPoint.StaticPart ajc$tjp_158;
    private static final JoinPoint.StaticPart ajc$tjp_159;
    private static final JoinPoint.StaticPart ajc$tjp_160;
    private static final JoinPoint.StaticPart ajc$tjp_161;
    private static final JoinPoint.StaticPart ajc$tjp_162;
    private static final JoinPoint.StaticPart ajc$tjp_163;
    private static final JoinPoint.StaticPart ajc$tjp_164;
    private static final JoinPoint.StaticPart ajc$tjp_165;
    static {
        Factory factory = new Factory("DeploymentHelper.java", DeploymentHelper.class);
        ajc$tjp_142 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getQualifiedTiedVariableValue", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:", "task:applicationId:variableKeyword:", "", "java.util.List"), 2656);
        ajc$tjp_143 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.Exception:", "e:"), 2686);
        ajc$tjp_144 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTiedVariableValueForKey", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:", "key:", "", "java.util.List"), 2671);
        ajc$tjp_145 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.Exception:", "e:"), 2734);
        ajc$tjp_146 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isVersionSupported", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:", "version:lowestSupportedVersion:highestSupportedVersion:", "", "boolean"), 2749);
        ajc$tjp_147 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "valueExists", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String[]:", "stringToSearch:values:", "", "boolean"), 2779);
        ajc$tjp_148 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.Exception:", "e:"), 2845);
        ajc$tjp_149 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.Exception:", "e:"), 2850);
        ajc$tjp_150 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fileSearchAndReturnLinesWithSearch", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String:int:", "filename:find:startSearchPosition:", "", "java.lang.String[]"), 2807);
        ajc$tjp_151 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getQualifiedHostName", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "", "", "", "java.lang.String"), 2864);
        ajc$tjp_152 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSetupFileRemovalSetting", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "", "", "", "boolean"), 2878);
        ajc$tjp_153 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setResponseFileProperty", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:", "propertiesFilePath:key:value:", "", "boolean"), 2899);
        ajc$tjp_154 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getResponseFileProperty", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String:", "propertiesFilePath:key:", "", "java.lang.String"), 2914);
        ajc$tjp_155 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getResponseFileProperties", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:", "propertiesFilePath:", "", "java.util.Properties"), 2928);
        ajc$tjp_156 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.Exception:", "e:"), 2960);
        ajc$tjp_157 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getResponseFileValue", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String:", "responseFileName:key:", "", "java.lang.String"), 2943);
        ajc$tjp_158 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setResponseFileValue", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String:java.lang.String:boolean:", "responseFileName:key:keyValue:createKeyIfDoesNotExist:", "", "boolean"), 2980);
        ajc$tjp_159 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "unPackJar", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:java.lang.String:", "absolutePathName:destinationDirPath:", "", "boolean"), 2995);
        ajc$tjp_160 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "getAuthenticationCipher", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "", "", "", "com.ibm.jsdt.authentication.AuthenticationCipher"), 3008);
        ajc$tjp_161 = factory.makeSJP("exception-handler", factory.makeCatchClauseSig("com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.Exception:", "e:"), 3061);
        ajc$tjp_162 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "getDecryptedValue", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:boolean:", "originalString:logExceptions:", "", "java.lang.String"), 3028);
        ajc$tjp_163 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isPortRegistered", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "int:", "port:", "", "boolean"), 3081);
        ajc$tjp_164 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isIpv6Address", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "java.lang.String:", "computerName:", "", "boolean"), 3093);
        ajc$tjp_165 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeploymentWizardSpecificationVersion", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper", "", "", "", "java.lang.String"), 3101);
    }

    /**
     * Returns the pipe-separated values stored under the key "task.applicationId.variableKeyword".
     *
     * @param task the task qualifier
     * @param applicationId the application id qualifier
     * @param variableKeyword the variable keyword
     * @return the list of values, empty if none are set
     */
    public static List<String> getQualifiedTiedVariableValue(String task, String applicationId, String variableKeyword) {
        JoinPoint point = Factory.makeJP(ajc$tjp_142, null, null, new Object[] { task, applicationId, variableKeyword });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_142, point);
        List<String> values = getTiedVariableValueForKey(task + "." + applicationId + "." + variableKeyword);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(values, ajc$tjp_142);
        return values;
    }

    /**
     * Returns the pipe-separated values stored under the specified key. Values that can be decrypted
     * are returned decrypted, all others as they are stored.
     *
     * @param key the property key
     * @return the list of values, empty if none are set
     */
    public static List<String> getTiedVariableValueForKey(String key) {
        JoinPoint point = Factory.makeJP(ajc$tjp_144, null, null, key);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_144, point);
        List<String> values = new ArrayList<String>();
        try {
            String pipeString = BeanUtils.getIbmNsiProperties().getProperty(key);
            // A missing property reaches getDecryptedValue as null, comes back null and leaves
            // pipeString null. A value that cannot be decrypted is kept as stored.
            String decrypted = getDecryptedValue(pipeString, false);
            pipeString = decrypted == null ? pipeString : decrypted;
            if (pipeString != null && !pipeString.equals("")) {
                // The -1 limit keeps trailing empty values, so "a||" gives ["a", "", ""]. An empty
                // or missing property gives an empty list, not [""].
                values = new ArrayList<String>(Arrays.asList(pipeString.split("\\|", -1)));
            }
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_143);
            JSDTMessageLogger.logMessage("", e);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(values, ajc$tjp_144);
        return values;
    }

    /**
     * Returns the decrypted password values stored for the installing product and the specified keyword.
     *
     * @param variableKeyword the variable keyword
     * @return the list of unmasked values
     */
    public static List<String> getTiedPasswordValue(String variableKeyword) {
        // The key is the installing product id in lower case plus the keyword. For example,
        // product "ABC" and keyword "pwd" give "abc.pwd".
        return getTiedPasswordValueForKey(BeanUtils.getProductInstallingId().toLowerCase() + "." + variableKeyword);
    }

    /**
     * Returns the decrypted password values stored under the key "task.applicationId.variableKeyword".
     *
     * @param task the task qualifier
     * @param applicationId the application id qualifier
     * @param variableKeyword the variable keyword
     * @return the list of unmasked values
     */
    public static List<String> getQualifiedTiedPasswordValue(String task, String applicationId, String variableKeyword) {
        return getTiedPasswordValueForKey(task + "." + applicationId + "." + variableKeyword);
    }

    /**
     * Returns the decrypted, pipe-separated password values stored under the specified key.
     *
     * @param key the property key
     * @return the list of unmasked values, empty if none are set or decryption fails
     */
    public static List<String> getTiedPasswordValueForKey(String key) {
        List<String> unmaskedValues = new ArrayList<String>();
        try {
            String propValue = BeanUtils.getIbmNsiPropValue(key);
            if (propValue != null && !propValue.equals("")) {
                String decrypted = getDecryptedValue(propValue, true);
                // If decryption returns null, split throws and the catch below logs it. The caller
                // then gets an empty list, never the masked text.
                unmaskedValues = new ArrayList<String>(Arrays.asList(decrypted.split("\\|", -1)));
            }
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_145);
            JSDTMessageLogger.logMessage("", e);
        }
        return unmaskedValues;
    }

    /**
     * Determines if a particular product version is supported.
     *
     * @param version The product version
     * @param lowestSupportedVersion The lowest version that is supported for deployment
     * @param highestSupportedVersion The highest version that is supported for deployment
     * @return true if the version lies between the lowest and the highest supported version
     */
    public static boolean isVersionSupported(String version, String lowestSupportedVersion, String highestSupportedVersion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_146, null, null, new Object[] { version, lowestSupportedVersion, highestSupportedVersion });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_146, point);
        boolean returnValue = false;
        String strippedVersion = removeAlphaCharsFromString(version);
        // Both bounds are inclusive. The version is compared with the highest bound first. Equal
        // means supported. A result of -1 is taken as below it, so the lowest bound is checked
        // next. Any other result rejects the version. For example, with bounds 6.0 and 7.0,
        // version 6.5 is below 7.0 and not below 6.0, so it is supported.
        int rc = compareVersions(strippedVersion, removeAlphaCharsFromString(highestSupportedVersion));
        if (rc == 0) {
            returnValue = true;
        } else if (rc == -1) {
            rc = compareVersions(strippedVersion, removeAlphaCharsFromString(lowestSupportedVersion));

            if (rc != -1) {
                returnValue = true;
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(returnValue), ajc$tjp_146);
        return returnValue;
    }

    /**
     * Returns true if the string to search in contains one of an array of values to find
     *
     * @param stringToSearch a String to search for something in
     * @param values an array of Strings to find in the String to search in
     * @return true if the string to search in contains one of the values to find
     */
    public static boolean valueExists(String stringToSearch, String[] values) {
        JoinPoint point = Factory.makeJP(ajc$tjp_147, null, null, stringToSearch, values);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_147, point);
        boolean valueFound = false;
        if (stringToSearch != null && values != null) {
            // The loop stops at the first value found. A null stringToSearch or values array gives
            // false. An empty string among values matches any string, and a null element throws
            // NullPointerException.
            for (int i = 0; !valueFound && i < values.length; i++) {
                if (stringToSearch.indexOf(values[i]) >= 0) {
                    valueFound = true;
                }
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(valueFound), ajc$tjp_147);
        return valueFound;
    }

    /**
     * fileSearchAndReturnLinesWithSearch searches the specified file for the second parameter and
     * returns the lines that have that value present from a specified start location. The whole
     * file is read into memory.
     *
     * @param filename full path to the file to search in
     * @param find - the String to search for
     * @param startSearchPosition - character position to start searching from
     * @return a String[] containing the result set
     */
    public static String[] fileSearchAndReturnLinesWithSearch(String filename, String find, int startSearchPosition) {
        JoinPoint point = Factory.makeJP(ajc$tjp_150, null, null, new Object[] { filename, find, Conversions.intObject(startSearchPosition) });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_150, point);

        final String[] ENCODING_SEQUENCE = { "US-ASCII", "UTF-8", "UTF-16LE", "UTF-16BE", "UTF-16", "ISO-8859-1", "UTF-32" };

        ArrayList<String> al = new ArrayList<String>();
        try {
            File fileToSearchIn = new File(filename);
            // A null find or a missing file jumps to the catch below, so the caller gets an empty
            // array rather than an exception.
            if (find == null || !fileToSearchIn.exists()) {
                throw new Exception();
            }
            String fileContents = BeanUtils.ReadFile(fileToSearchIn.getAbsolutePath());
            // startSearchPosition is a character offset into the contents as read. A negative
            // value or one past the end throws, and the method then returns an empty array.
            fileContents = fileContents.substring(startSearchPosition);

            String inLine = null;
            // Any run of \n, \r and \f separates tokens, so CRLF endings produce no empty tokens
            // and blank lines are never returned.
            StringTokenizer tokenizer = new StringTokenizer(fileContents, "\n\r\f");
            while (tokenizer.hasMoreTokens()) {
                inLine = tokenizer.nextToken();
                boolean found = false;
                // found ends the charset loop at the first match, so each line is added at most
                // once.
                for (int i = 0; i < ENCODING_SEQUENCE.length && !found; i++) {
                    try {
                        // Convert the search criteria to a byte array for each charset in case the file
                        // contents use a different encoding
                        if (inLine.indexOf(new String(find.getBytes(ENCODING_SEQUENCE[i]))) != -1) {
                            // The value is present
                            found = true;
                            al.add(inLine);
                        }
                    } catch (Exception e) {
                        // Move on to the next encoding
                        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_148);
                    }
                }
            }
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_149);
            JSDTMessageLogger.logMessage("", e);
        }
        String[] returnValue = al.toArray(new String[al.size()]);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnValue, ajc$tjp_150);
        return returnValue;
    }

    /**
     * Retrieve the hostname and domain name for the System the JRE is running on.
     *
     * @return String
     */
    public static String getQualifiedHostName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_151, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_151, point);
        String qualifiedHostName = BeanUtils.getQualifiedHostName();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(qualifiedHostName, ajc$tjp_151);
        return qualifiedHostName;
    }

    /**
     * Returns true if the setup files should be removed. The properties leaveFiles and
     * remoteLeaveFiles are checked to determine if the files should be kept.
     *
     * @return boolean
     */
    public static boolean getSetupFileRemovalSetting() {
        JoinPoint point = Factory.makeJP(ajc$tjp_152, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_152, point);
        // new Boolean(String) is true only for "true" in any letter case, so an unset or
        // misspelled property counts as false.
        Boolean leaveFiles = new Boolean(BeanUtils.getIruProperty("leaveFiles"));
        Boolean remoteLeaveFiles = new Boolean(BeanUtils.getIruProperty("remoteLeaveFiles"));
        // TRUE means remove, FALSE means keep
        boolean removalSetting = leaveFiles || remoteLeaveFiles ? false : true;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(removalSetting), ajc$tjp_152);
        return removalSetting;
    }

    /**
     * Sets a property in the specified properties file.
     *
     * @param propertiesFilePath an absolute pathname to the properties file
     * @param key property key to set
     * @param value property value to set
     * @return success indicator
     */
    public static boolean setResponseFileProperty(String propertiesFilePath, String key, String value) {
        JoinPoint point = Factory.makeJP(ajc$tjp_153, null, null, new Object[] { propertiesFilePath, key, value });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_153, point);
        boolean result = BeanUtils.setProperty(new File(propertiesFilePath), key, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), ajc$tjp_153);
        return result;
    }

    /**
     * Returns the value of a property in the specified properties file.
     *
     * @param propertiesFilePath path to the properties file to read
     * @param key property key to search for
     * @return the property value, or null if it is not set
     */
    public static String getResponseFileProperty(String propertiesFilePath, String key) {
        JoinPoint point = Factory.makeJP(ajc$tjp_154, null, null, propertiesFilePath, key);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_154, point);
        String property = getResponseFileProperties(propertiesFilePath).getProperty(key);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(property, ajc$tjp_154);
        return property;
    }

    /**
     * Loads the specified properties file.
     *
     * @param propertiesFilePath path to the properties file to read
     * @return the loaded Properties object
     */
    public static Properties getResponseFileProperties(String propertiesFilePath) {
        JoinPoint point = Factory.makeJP(ajc$tjp_155, null, null, propertiesFilePath);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_155, point);
        Properties properties = BeanUtils.loadProperties(propertiesFilePath);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(properties, ajc$tjp_155);
        return properties;
    }

    /**
     * Searches the specified file for the specified key and returns the value to the right hand side of the equals sign.
     *
     * @param responseFileName file to read
     * @param key key to search for and return the RHS of
     * @return String
     */
    public static String getResponseFileValue(String responseFileName, String key) {
        JoinPoint point = Factory.makeJP(ajc$tjp_157, null, null, responseFileName, key);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_157, point);
        String rspValue = null;
        BufferedReader br = null;
        try {
            String line = null;
            br = new BufferedReader(new FileReader(responseFileName));
            while ((line = br.readLine()) != null) {
                // sometimes keys are separated from the value by spaces instead of an =, handle that case
                if (line.startsWith(key + "=") || line.startsWith(key + " ")) {
                    // Everything after the first "=" is trimmed and returned, so "key = a=b" gives
                    // "a=b".
                    rspValue = new String(line.substring(line.indexOf("=") + 1).trim());
                    break;
                }
            }
            br.close();
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_156);
            // A missing or unreadable file is logged and null is returned, the same as for an
            // absent key.
            JSDTMessageLogger.logMessage("", e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e2) {
                    // ignored
                }
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(rspValue, ajc$tjp_157);
        return rspValue;
    }

    /**
     * Replaces the value of the specified key in the response file with the value provided.
     *
     * @param responseFileName the response file to search and modify
     * @param key Key in the response file to update
     * @param keyValue new value for the response file (RSP) key
     * @param createKeyIfDoesNotExist insert the corresponding response file entry if it does not exist
     * @return success indicator
     */
    public static boolean setResponseFileValue(String responseFileName, String key, String keyValue,
            boolean createKeyIfDoesNotExist) {
        JoinPoint point = Factory.makeJP(ajc$tjp_158, null, null, new Object[] { responseFileName, key, keyValue, Conversions.booleanObject(createKeyIfDoesNotExist) });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_158, point);
        boolean retVal = BeanUtils.setRspValue(responseFileName, key, keyValue, createKeyIfDoesNotExist);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retVal), ajc$tjp_158);
        return retVal;
    }

    /**
     * Extract the contents of the jar file named by the first arg into the directory named by the second.
     *
     * @param absolutePathName full path to the jar file to unpack (jar file could be zip)
     * @param destinationDirPath directory to unpack the jar in
     * @return true on success
     */
    public static boolean unPackJar(String absolutePathName, String destinationDirPath) {
        JoinPoint point = Factory.makeJP(ajc$tjp_159, null, null, absolutePathName, destinationDirPath);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_159, point);
        boolean result = BeanUtils.unPackJar(absolutePathName, destinationDirPath);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), ajc$tjp_159);
        return result;
    }

    /**
     * Get the shared AuthenticationCipher object, creating it on first use.
     *
     * @return AuthenticationCipher
     */
    private static AuthenticationCipher getAuthenticationCipher() {
        JoinPoint point = Factory.makeJP(ajc$tjp_160, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_160, point);
        // The cipher is created on the first call and the same instance is reused by every later
        // call.
        if (authenticationCipher == null) {
            authenticationCipher = new AuthenticationCipher();
        }
        AuthenticationCipher cipher = authenticationCipher;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(cipher, ajc$tjp_160);
        return cipher;
    }

    /**
     * Attempts to decrypt the specified string.
     *
     * @param originalString encrypted value(s)
     * @param logExceptions indicates if exceptions should be logged or not
     * @return the decrypted value, or null if it could not be decrypted
     */
    private static String getDecryptedValue(String originalString, boolean logExceptions) {
        JoinPoint point = Factory.makeJP(ajc$tjp_162, null, null, originalString, Conversions.booleanObject(logExceptions));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_162, point);
        StringBuffer decryptedValue = null;
        try {
            // A sequence of masked values is decrypted piece by piece and joined with "|"
            if (originalString.matches("(iru_[yz]\\|[0-9a-fA-F]+)+")) {
                decryptedValue = new StringBuffer();
                Matcher m = Pattern.compile("(iru_[yz]\\|[0-9a-fA-F]+)").matcher(originalString);
                while (m.find()) {
                    String tmp = getAuthenticationCipher().getUnmaskedValue(m.group(1));
                    if (tmp != null) {
                        // hitEnd is true only for the last token, whose greedy hex run reaches the
                        // end of the input. So "|" goes between tokens and never after the last
                        // one. For example, "iru_y|0airu_z|1b", whose tokens unmask to "A" and
                        // "B", gives "A|B".
                        decryptedValue.append(tmp).append(m.hitEnd() ? "" : "|");
                    } else {
                        // One token that cannot be unmasked discards the whole result. The thrown
                        // exception carries that token and lands in the catch below, so the caller
                        // gets null.
                        decryptedValue = null;
                        throw new NullPointerException(m.group(1));
                    }
                }
            } else {
                // Anything that is not a token sequence goes to the cipher whole, and the cipher
                // is told whether to log its own failures.
                String tmp = getAuthenticationCipher().getUnmaskedValue(originalString, logExceptions);
                if (tmp != null) {
                    decryptedValue = new StringBuffer(tmp);
                }
            }
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_161);
            // Failures always reach the trace hook but go to the message log only when the caller
            // asks. The plain-variable lookup passes false, because there a value that fails
            // decryption is simply used as stored.
            if (logExceptions) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        String result = decryptedValue == null ? null : decryptedValue.toString();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_162);
        return result;
    }

    /**
     * Determines whether a port is already registered with the common services.
     *
     * @param port the port to check
     * @return boolean true if the specified port is already registered with the common services.
     */
    public static boolean isPortRegistered(int port) {
        JoinPoint point = Factory.makeJP(ajc$tjp_163, null, null, Conversions.intObject(port));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_163, point);
        boolean portRegistered = ServiceDepot.isPortRegistered(port);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(portRegistered), ajc$tjp_163);
        return portRegistered;
    }

    /**
     * Returns true if computerName is an IPv6 address as Ipv6Utils judges it. A null name gives
     * false without calling Ipv6Utils.
     */
    public static boolean isIpv6Address(String computerName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_164, null, null, computerName);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_164, point);
        boolean result = computerName != null ? Ipv6Utils.isIpv6Address(computerName) : false;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), ajc$tjp_164);
        return result;
    }

    public static String getDeploymentWizardSpecificationVersion() {
        JoinPoint point = Factory.makeJP(ajc$tjp_165, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_165, point);
        String version = BeanUtils.getIbmNsiPropValue("deploymentWizard.specification-version");
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(version, ajc$tjp_165);
        return version;
    }

    public static String getBackLevelJsdtMessage(String methodName){
        return getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "BACK_LEVEL_JSDT", methodName, getAgentRelease() );
    }

    public static String getBackLevelDeployerMessage(String methodName, String sinceVersion){
        return getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "BACK_LEVEL_DEPLOYER", methodName , sinceVersion);
    }

    public static Logger getLogger() {
        return logger;
    }


    public static void trace(String sString){
        // The level check skips building the message when FINE is off.
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, className, "void trace(String)", sString);
        }
    }


    public static void trace(Object object) {
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, className, "void trace(Object)", String.valueOf(object));
        }
    }


    public static void trace(Object[] objects) {
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, className, "void trace(Object[])",
                    objects != null ? TraceLogFormatter.formatObjectArray(objects) : "null");
        }
    }


    @Override
    public void setMainResources(String s) {
            super.setMainResources(s);
    }


    public static String getPreDeploymentCheckerResponseFilePath() {
        return getPreDeploymentCheckerResponseFilePath(null);
    }


    public static String getPreDeploymentCheckerResponseFilePath(String originalResponseFileName) {
        String rspPath = null;
        // Boolean(String) is true only for "true" in any case, so a missing property means the
        // stage-only lookup.
        Boolean isNeoRspMode = new Boolean(getIbmNsiProperties().getProperty("neoRspMode"));
        if (originalResponseFileName != null && isNeoRspMode.booleanValue())
        {
        	rspPath = getResponseFilePath(1,originalResponseFileName);
        } else
        {
        	rspPath = getResponseFilePath(1);
        }
        return rspPath;
    }

    public static String getEntryResponseFilePath() {
        return getEntryResponseFilePath(null);
    }


    public static String getEntryResponseFilePath(String originalResponseFileName) {
        String rspPath = null;
        Boolean isNeoRspMode = new Boolean(getIbmNsiProperties().getProperty("neoRspMode"));
        if (originalResponseFileName != null && isNeoRspMode.booleanValue())
        {
        	rspPath = getResponseFilePath(3,originalResponseFileName);
        } else
        {
        	rspPath = getResponseFilePath(3);
        }
        return rspPath;
    }

    public static String getMainResponseFilePath() {
        return getMainResponseFilePath(null);
    }


    public static String getMainResponseFilePath(String originalResponseFilePath) {
        String rspPath = null;
        Boolean isNeoRspMode = new Boolean(getIbmNsiProperties().getProperty("neoRspMode"));
        if (originalResponseFilePath != null && isNeoRspMode.booleanValue())
        {
        	rspPath = getResponseFilePath(4,originalResponseFilePath);
        } else
        {
        	rspPath = getResponseFilePath(4);
        }
        return rspPath;
    }


    public static String getExitResponseFilePath() {
        return getExitResponseFilePath(null);
    }


    public static String getExitResponseFilePath(String originalResponseFilePath) {
        String rspPath = null;
        Boolean isNeoRspMode = new Boolean(getIbmNsiProperties().getProperty("neoRspMode"));
        if (originalResponseFilePath != null && isNeoRspMode.booleanValue())
        {
        	rspPath = getResponseFilePath(5,originalResponseFilePath);
        } else
        {
        	rspPath = getResponseFilePath(5);
        }
        return rspPath;
    }
    
    public static String getResponseFilePath(int diffStage) {
    	String SINCE_VERSION = "2.1.1.0";
    	String RESPONSE_FILE_NAME = "responseFileName";
		String rspFilePath = null;
		
		// Returns null when the version check fails or the property is absent.
		if (checkDeployerVersion(SINCE_VERSION, "getResponseFileName")) {
			String beanId = getProductInstallingId();
			// For stage 4 and bean "app", the key is "app.responseFileName4".
			String propertyName = beanId + "." + RESPONSE_FILE_NAME + diffStage;
			if(getIbmNsiProperties().getProperty(propertyName) != null) {
				// No separator is added between the logs directory and the property value.
				rspFilePath = getLogsDir() + getIbmNsiProperties().getProperty(propertyName);
			}
		}
		return rspFilePath;
    }
    
    
    public static String getResponseFilePath(int diffStage, String originalResponseFileName) {

		// Looks for a property responseFileNameX where X is either 1 (for
		// preCheckerResponseFile), 3 (for entryResponseFile), 4 (for
		// mainResponseFile) or 5 (for exitResponseFile), optionally followed
		// by further numeric parts, whose value names the response file
		String targetRspPath = null;
		try {

			// A null name returns null without reading any properties.
			if (originalResponseFileName != null) {
				File old = new File(originalResponseFileName);
				String oldName = old.getName();
				String beanName = getProductInstallingId();

				Properties p = getIbmNsiProperties();
				// The key must match in full, ignoring case: bean id, ".responseFileName", the
				// stage, then zero or more groups of a dot and one digit.
				// "app.responseFileName4.1" matches, but "app.responseFileName4.12" does not.
				Pattern pat = Pattern.compile(beanName + "\\.responseFileName"
						+ diffStage + "(" + "\\." + "\\p{Digit})*?",
						Pattern.CASE_INSENSITIVE);
				Iterator it = p.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					String val = (String) entry.getValue();
					Matcher m = pat.matcher(key);
					// the idea is the value of the property ends with the file
					// copied from source
					String rspNamePrefixOnProp = beanName + diffStage;
					// The property value is expected to start with the bean id followed by the
					// stage number, for example "app4main.rsp" for bean "app" and stage 4. The
					// remainder after that prefix ("main.rsp") is compared, ignoring case, with
					// the file name of the given path. A value shorter than the prefix throws
					// here, which ends the whole search with null.
					if (m.matches()
							&& oldName.equalsIgnoreCase(val
									.substring(rspNamePrefixOnProp.length()))) {

						targetRspPath = getLogsDir() + val;
						// The first matching entry wins. Properties iteration order is not
						// defined, so when several keys fit the same file name, which one is used
						// is not fixed.
						break;
					}
				}
			}
		} catch (Exception e) {
			// targetRspPath is assigned only just before the break, so any exception leaves the
			// result null.
			JSDTMessageLogger.logMessage("", e);
		}
		return targetRspPath;
	}
    
    protected static int runAs(String user, String pwd, String command) {
		return runAs(user, pwd, command, true);
	}

	/**
	 * Runs the command as the given user through RxA, see getRxaAccess for more info
	 */
	protected static int runAs(String user, String pwd, String command, boolean logOutput) {
		// Also stays 1 on OS/400 and whenever running the command throws.
		int rc = 1; //zero is successful so assume one for now
		
		if (!isOS400()){
			
			RemoteAccess ra = null;
			com.ibm.tivoli.remoteaccess.ProgramOutput po = null;
			
			StringWriter stdErrorStringWriter = null;
			StringWriter stdOutputStringWriter = null;
			
			stdErrorStringWriter = new StringWriter();
			stdOutputStringWriter = new StringWriter();
			
			try {
				ra = getRxaAccess(user, pwd);
				// getRxaAccess returns null on failure, so this throws, and the catch keeps rc at
				// 1.
				po = ra.run(command);
				
				stdOutputStringWriter.append(po.getStdout());
				stdErrorStringWriter.append(po.getStderr());
				rc = po.getReturnCode();
				if(logOutput){
					log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_OUTPUT", stdOutputStringWriter.toString()));	
				}
			} catch (Exception e) {
				JSDTMessageLogger.logMessage("", e);
				// The writer holds stderr only if the exception came after the output was
				// captured; otherwise it is empty.
				JSDTMessageLogger.logMessage(stdErrorStringWriter.toString());
			} finally {
				// Ending the session is always attempted. Its exceptions are ignored, including
				// the one thrown when ra is null.
				try{
					ra.endSession();
				}catch(Exception e){
					
				}
			}
		} 
		return rc;
	}
	
	private static RemoteAccess getRxaAccess(String userID, String pwd){
		RemoteAccess ra = null;
		try {
			// A failure, including a null password, is logged and gives null instead of an
			// exception.
			ra = RxaRemoteAccessSelector.getRemoteAccess(getHostName(), userID, pwd.toCharArray(),true);
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
		}
		return ra;
	}
	
	/**
	 * Concatenate two array into one larger array. For example array1={a,b,c} and
	 * array2 = {d,e,f} returns{a,b,c,d,e,f}
	 * 
	 * @param array1
	 * @param array2
	 * @return new array of size array1.length + array2.length
	 */
	public String[] concatenateArrays(String[] array1, String[] array2) {
		// A null array counts as empty, so the result is never null. Elements are copied by
		// reference.
		int length1 = 0;
		int length2 = 0;
		if (array1 != null) {
			length1 = array1.length;
		}
		if (array2 != null) {
			length2 = array2.length;
		}

		String[] answer = new String[length1 + length2];

		for (int i = 0; i < length1; i++) {
			answer[i] = array1[i];
		}

		for (int i = 0; i < length2; i++) {
			answer[i + length1] = array2[i];
		}

		return answer;
	}
//end fileSearchAndReplace
 // end getTiedVariableValue method
}
