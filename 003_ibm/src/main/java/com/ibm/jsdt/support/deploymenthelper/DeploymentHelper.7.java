package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.support.FileFilter;
import java.io.File;
import java.util.List;

/**
 *         <FONT COLOR=#3A237A SIZE=+1><B>Purpose:</B></FONT> This class provides helper methods to assist with installs,
 *         such as property lookup, file searching and logging.<BR>
 * <BR>
 *         The logging methods write whatever string is given as parameter to the install log file in the logs directory.<BR>
 */
@SuppressWarnings("unchecked")
public class DeploymentHelper extends Base {

	/**
	 * Line separator that logNewLine() writes to the install log as a message of its own.
	 */
	public static final String sNEWLN;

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
	} // end getTiedVariableValue method


}
