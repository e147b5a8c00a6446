package com.ibm.jsdt.support.deploymenthelper;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class DeploymentHelper extends Base {

  /**
   * Used only when no logfile_name property is found.
   */
  private static String logFileName; // This one can be set by the product

  private static String agentRelease;
  private static String deploymentPackageJarName;
  private static String ibmnsiPropertyKeyPrefix;
  private static String propertyLogFileName;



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

    try {
      BufferedReader searchRspFile = new BufferedReader(new FileReader(responseFileName));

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
    boolean retVal = BeanUtils.setRspValue(responseFileName, keyName, keyValue, bCreate);
    return retVal;
  }

  /**
   * Gets the Logs Directory
   *
   * @return A single log directory name
   */
  public static String getLogsDir() {
    String retVal = BeanUtils.getLogsDir();
    return retVal;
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
    boolean retVal = BeanUtils.setRspValue(responseFileName, originalValue, newValue);
    return retVal;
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

}
