package com.ibm.jsdt.support;

import com.ibm.jsdt.authentication.AuthenticationCipher;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.Ipv6Utils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.service.ServiceDepot;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SupportHelper {

	protected SupportBase theSupportBase;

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
