package com.ibm.jsdt.ismp.utils;

import com.ibm.as400.access.CharConverter;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.ismp.wizard.actions.GenericExecAction;
import com.installshield.product.ProductBean;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.util.StringUtils;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.console.ConsoleWizardUI;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.swing.SwingWizardUI;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.InsufficientResourcesException;
import javax.naming.InvalidNameException;

/**
 * GenericUtils contains items that do not have a good home elsewhere.
 */
public class GenericUtils extends WizardBean
{
	
	private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-J10 ";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/** Used to validate that the user selected a Windows folder. */
	private String isValidShortcutFolder = CommonConstants.TRUE;
	
	/** Getter for the isValidShortcutFolder property.
	 * @return the isValidShortcutFolder property.
	 */
	public String getIsValidShortcutFolder() {return isValidShortcutFolder;}
	
	/** Setter for the isValidShortcutFolder property.
	 * @param isValidShortcutFolder the isValidShortcutFolder property.
	 */
	public void setIsValidShortcutFolder(String isValidShortcutFolder) {this.isValidShortcutFolder = isValidShortcutFolder;}

	/** This is the message to display in an Abort panel when called from a <code>NavigationAction</code> class. */

	private String abortMessage;

	/** Getter for the abortMessage property.
	 * @return the abortMessage property.
	 */
	public String getAbortMessage() {return abortMessage;}
	
	/** Setter for the abortMessage property.
	 * @param abortMessage the abortMessage property.
	 */
	public void setAbortMessage(String abortMessage) {this.abortMessage = abortMessage;}
		
	/** These are optional parameters to substitue into the given message when calling <code>AbortPanel</code>. */
	private String abortParameters;

	/** Getter for the abortParameters property.
	 * @return the abortParameters property.
	 */
	public String getAbortParameters() {return abortParameters;}
	
	/** Setter for the abortParameters property.
	 * @param abortParameters the abortParameters property.
	 */
	public void setAbortParameters(String abortParameters) {this.abortParameters = abortParameters;}
		
	/**
	 * Order matters. Backslashes are doubled first so the ones added later are not doubled again.
	 * Dots are escaped before each star becomes ".*", so that dot stays a wildcard. Example:
	 * "*.txt" becomes ".*\.txt". Only backslash, dot and star are rewritten; any other regex
	 * character keeps its regex meaning.
	 */
	public static String convertToRegularExpression(String str) {
		str = str.replaceAll("\\\\", "\\\\\\\\");
		str =  str.replaceAll("\\.", "\\\\.");
		str = str.replaceAll("\\*", "\\.\\*");
		return str;
	}
	
	/**
	 * Rewrites the array in place, so the caller's array holds the patterns afterwards.
	 */
	public static void convertToRegularExpressions(String values[]) {
		for (int i = 0; i < values.length; i++) {
			values[i] = GenericUtils.convertToRegularExpression(values[i]);
		}
	}
	
	/**
	 * Resolves each entry in place through the bean, replacing the caller's values.
	 */
	public static void resolveStrings(WizardBean bean, String values[]) {
		for (int i = 0; i < values.length; i++) {
			values[i] = bean.resolveString(values[i]);
		}
	}
	
	/**
	 * Filters the contents of a directory according to the specified inclusion and exclusion filters.
	 * 
	 * @param directory The directory to check.
	 * @param inclusionFilters The inclusion filters to filter on.
	 * @param exclusionFilters The exclusion filters to filter by.
	 * @param filterFiles Pass in true if you want to filter for files, but false if you want to allow all files. 
	 * @param filterDirectories true if you want directories filtered by the inclusion and exclusion filters; false if you want all subdirectories included. 
	 * @return The filtered contents of the directory that was passed in.
	 */
	public static File[] listFiles(File directory, final String[] inclusionFilters,
			final String[] exclusionFilters, final boolean filterFiles,
			final boolean filterDirectories) {
		// File.listFiles returns null, not an empty array, when directory is not a readable
		// directory.
		File[] files = directory.listFiles(
		new FileFilter() {
			public boolean accept(File file) {
				// Each filter is a regex matched against the whole name with String.matches, so
				// "txt" does not match "a.txt". Pass patterns from convertToRegularExpression.
				boolean match = (inclusionFilters.length == 0); // No inclusion filters means allow all.
				// Unfiltered directories and files are accepted before the exclusion filters run,
				// so exclusions never remove them.
				if (!filterDirectories && file.isDirectory()) { // Not filtering directories; include it.
					match = true;
				} else if (!filterFiles && file.isFile()) {
					match = true;
				} else {
					String name = file.getName();
					int i = 0;
					while (i < inclusionFilters.length && !match) {
						match = match || name.matches(inclusionFilters[i]);
						i++;
					}

					i = 0;
					// Exclusions run only after an inclusion matched, and they win over it.
					while (i < exclusionFilters.length && match) {
						match = match && !name.matches(exclusionFilters[i]);
						i++;
					}
				}
				return match;
			}
		});
		return files;
	}
	
	/**
	 * Cached across all beans: the first successful lookup is reused for every later caller. A
	 * failed lookup leaves it null, so callers can get null and the next call retries.
	 */
	private static FileService fileService = null;
	public static FileService getFileService(WizardBean wizardBean) {
		if (fileService == null) {
			try {
				fileService = (FileService) wizardBean.getService("fileService");
			} catch (Exception e) {
				wizardBean.logEvent(wizardBean, "err", e);
			}
		}
		return fileService;
	}
	
	/**
	 * The product string is used as the installed version and compared against each bound.
	 * Example: product "5.0" with lowVersion "5.0" gives resultLow 1, so the result is false
	 * unless lowInclusive is true.
	 */
	public static boolean isVersionWithinRange(String product, String lowVersion, String highVersion, boolean lowInclusive, boolean highInclusive) {
		boolean isInRange = true;
		int resultLow = versionInstalled(lowVersion, product);
		int resultHigh = versionInstalled(highVersion, product);
		
		// resultLow 0 means the low bound is newer than the product, so the product is below the
		// range.
		if (resultLow < 1 || ( ( !lowInclusive ) && ( resultLow == 1 )) ){
			isInRange = false;
		} else if ( ( resultHigh > 1 ) || ( ( !highInclusive ) && ( resultHigh == 1 ) ) ) {
			isInRange = false;
		}
		
		return isInRange;
	}
	
	/*
	 * Compares the required version with the installed version. Returns 1 if they are equal, 0 if the required
	 * version is newer, 2 if the installed version is newer only below the maintenance level, 3 if it is newer
	 * only below the minor level, and 4 otherwise.
	 */
	public static int versionInstalled(String requiredVersion, String installedVersion) {
		SoftwareVersion sv_required = new SoftwareVersion();
		SoftwareVersion sv_installed = new SoftwareVersion();
		tokenizeVersion(sv_required, requiredVersion);
		tokenizeVersion(sv_installed, installedVersion);
		int result;
		// Equality and "required is newer" are tested first, so the depth comparisons only run
		// once the installed version is known to be newer.
		if (sv_required.compareTo(sv_installed) == 0) {
			result = 1;
		} else if (sv_required.compareTo(sv_installed) > 0) {
			result = 0;
		} else if (sv_required.compareTo(sv_installed, SoftwareVersion.COMPARISON_DEPTH_MAINTENANCE) == 0) {
			result = 2;
		} else if (sv_required.compareTo(sv_installed, SoftwareVersion.COMPARISON_DEPTH_MINOR) == 0) {
			result = 3;
		} else {
			result = 4;
		}
		return result;
	}
	/*
	 * Fills the given SoftwareVersion from a dotted version string.
	 */
	public static void tokenizeVersion(SoftwareVersion sv, String version) {
		// StringTokenizer skips empty parts, so "1..2" fills major "1" and minor "2". Parts after
		// the fourth are ignored.
		StringTokenizer tokens = new StringTokenizer(version, ".");
		int numTokens = tokens.countTokens();
		// Fields are cleared first so a reused SoftwareVersion keeps no parts from an earlier
		// string.
		sv.setMajor("");
		sv.setMinor("");
		sv.setMaintenance("");
		sv.setUpdate("");
		if (numTokens>0) sv.setMajor(tokens.nextToken());
		if (numTokens>1) sv.setMinor(tokens.nextToken());
		if (numTokens>2) sv.setMaintenance(tokens.nextToken());
		if (numTokens>3) sv.setUpdate(tokens.nextToken());
	}
	
	/**
	 * This validates the string does not contain non-ASCII characters (e.g. Japanese characters).
	 * 
	 * Return Code  Condition
	 * ========== ===========
	 * -1 The string is valid (all ASCII characters).
	 * index The string is invalid; we found a non-ASCII character at this location. 
	 * 
	 * @param the string to check.
	 * @return an integer, representing the error condition.
	 */
	public int validateNonNativeChars(String str) {
		// Returns the char index of the first character above U+007F, or -1 for an empty string.
		// The index counts UTF-16 chars, so a supplementary character takes two positions.
		int errorVal = -1;
		char values[] = str.toCharArray();
		for (int i = 0; i < values.length; i++) {
			char c = values[i];
			if (c<'\0' || c>'\u007f') {
				errorVal = i;
				break;
			}
		}
		return errorVal;
	}
	
	/**
	 * This method checks to see if the string exists in the file.
	 * @param file - the File object on which you wish to search.
	 * @param str - the String object that you are searching in the file.
	 * @return boolean - true if the string was found. false if not. 
	 */
	public boolean doesStringExistInFile(File file, String str){
		boolean bStringExists = false;
		try{
			// FileReader decodes with the platform default charset. Matching is per line, so a
			// string containing a line break is never found. An empty str is found in any file
			// with at least one line. Read errors are logged and end the search with the result so
			// far.
			BufferedReader input = new BufferedReader(new FileReader(file));
			String strLine = null;
			
			try {
				//For each line in the input:
				while( (strLine = input.readLine()) != null){				
					if(strLine.indexOf(str) != -1){
						bStringExists = true;
					}
				}
			} finally {
				input.close();
			}
		}catch (Exception e){
			logEvent(this,"err",e);
		}			
		return bStringExists;
	}
	
/**
 * The String passed in needs to be separated by a | character.
 * This method will convert the String into an Array by treating the | as a 
 * separator char.
 *
 * @param the String to convert.
 * @return a String[] containing all the Tokenized Strings for the License files.
 * 					
 */
	public String[] convertLauncherLicenseFilesToArray(String str){
			
		// StringTokenizer drops empty tokens, so "a||b" gives {"a", "b"} and an empty string gives
		// an empty array.
		StringTokenizer tokens = new StringTokenizer(str,"|");
		String[] resultArray = new String[tokens.countTokens()];
		
		int count = 0;
		
		while (tokens.hasMoreTokens()){
			resultArray[count]=tokens.nextToken();
			count++;
		}
		return resultArray;
	}

	/**
	 * A missing file yields an empty Properties, while a read failure yields null. Callers rely on
	 * that difference.
	 */
	public static Properties loadPropertiesFile(WizardBean wizardBean, String propertiesFileName) {
		Properties properties = new Properties();
		try {
			File props = new File(propertiesFileName);
			if (props.exists()) {
				FileInputStream fis = new FileInputStream(props);
				try {
					properties.load(fis);
				} finally {
					fis.close();
				}
			}
		} catch (Exception e) {
			logDeveloperDebugInfo(wizardBean, "err", e);
			properties = null;
		}
		return properties;
	}
	
	/**
	 * Gets value from a property file given the key.
	 * 
	 * @param key - the key .
	 * @return the String that was stored.
	 */     
	public static String getPropertiesFileValue(WizardBean wizardBean, File propertiesFileName, String key, String d) {
		Properties prop = loadPropertiesFile(wizardBean, propertiesFileName.getAbsolutePath());
		// d is returned when the file is missing, is unreadable, or lacks the key.
		String value = d;
		try {
			if (prop != null ) value = prop.getProperty(key, d);
		} catch (Exception e) {
			wizardBean.logEvent(wizardBean, "err", e);
		}
		return value;
	}
	
	/**
	 * Writes the key value pair into a property file. It will create
	 * the file and directory structure if required.
	 * 
	 * @param key String the key.
	 * @param value String the value to write.
	 */
	public static boolean setPropertiesFileValue(WizardBean wizardBean, File propertiesFileName, String key, String value) {
		boolean result = false;
		try {
			// && binds tighter than ||. An existing file is used as is; otherwise the parent is
			// found or made, and then the file is created. A name with no parent directory throws
			// NullPointerException here, which is caught below and returns false.
			if (propertiesFileName.exists() || (propertiesFileName.getParentFile().exists() || propertiesFileName.getParentFile().mkdirs()) && propertiesFileName.createNewFile()) {
				Properties prop = loadPropertiesFile(wizardBean, propertiesFileName.getAbsolutePath());
				// A file that fails to load is not rewritten, so its contents are not replaced by
				// this one key.
				if (prop != null){
					prop.setProperty(key, value);
					// store rewrites the whole file with its absolute path as the header comment.
					// Comments and key order in the old file are not kept.
					FileOutputStream fos = new FileOutputStream(propertiesFileName);
					try {
						prop.store(fos, propertiesFileName.getAbsolutePath());
					} finally {
						fos.close();
					}
					result = true;
				}
			}
		} catch (Exception e) {
			logDeveloperDebugInfo(wizardBean, "err", e);
		}
		return result; 
	}     
		
	/**
	 * Reads the time stamp stored in the property file under the given key.
	 */
	public static long getTimeStampEntry(WizardBean wizardBean, File propertiesFileName, String key) throws IOException {
		// A missing key yields 0, so isModifiedSince reports any file with a positive modification
		// time as changed. A non-numeric value throws NumberFormatException.
		return Long.valueOf(getPropertiesFileValue(wizardBean, propertiesFileName, key, "0")).longValue();
	}
	
	/**
	 * Test if the file/directory has been modified after the stamp time.
	 * @param file the name of the file/directory to be tested.
	 * @param stamp the time to be used as the judgment.
	 * @return boolean 
	 *         true	if the file/directory has been modified.
	 *         false	if the file/directory has NOT been modified.
	 */
	public static boolean isModifiedSince(WizardBean wizardBean, File file, long stamp) {
		// The comparison is strict, so a file modified exactly at stamp is not reported. A missing
		// file is never reported as modified. A directory newer than stamp returns at once;
		// otherwise its entries are searched depth-first, stopping at the first newer one.
		boolean isModified = false;
		
		if (file.exists()) {
			if (stamp < file.lastModified()) {
				//found difference 
				isModified = true;
			}
			else if (file.isDirectory()) {
				//go into each file/directory under the directory
				File[] files = file.listFiles();
				int i = 0;
				while (i < files.length && !isModified) {
					isModified = isModifiedSince(wizardBean, files[i], stamp);
					i++;
				}
			}
		}
		return isModified;
	}
	
	/************************************************************************************************************************************************************
	 * Function name: setWizardBeanProperty
	 * Purpose:  To set any property of a Wizard bean given the name of the property and the value to set
	 * Parameters - The Wizard bean
	 * 			  - Name of parameter to edit (String)
	 * 			  - Value to set (Object)
	 *
	 ************************************************************************************************************************************************************/
	public static void setWizardBeanProperty(WizardBean wizardBean, String propertyName, Object value) throws Exception {
		
		// Find PropertyDescriptor corresponding to the specified String
		PropertyDescriptor propertyDescriptor = getPropertyDescriptor(propertyName, wizardBean);
		
		if (wizardBean == null) {
			throw new Exception("wizardBean = " + wizardBean);

		} else if (propertyDescriptor == null) {
			// An unknown property name is only logged, not thrown, so the call returns normally
			// without setting anything.
			logDeveloperDebugInfo(wizardBean, "err", "GenericUtils.setWizardBeanProperty: propertyName = " + propertyName + "; propertyDescriptor = " + propertyDescriptor);
		
		} else {
			// Given a propertyDescriptor object, set the value into the bean
			setValue(wizardBean, propertyDescriptor, value);
		}
	}
	
	
	/********************************************/
	/*											*/
	/* This method finds a propertyDescriptor	*/
	/* corresponding to the property name		*/
	/********************************************/
	private static PropertyDescriptor getPropertyDescriptor(String propertyName, WizardBean wizardBean) {
		
		PropertyDescriptor propertyDescriptor = null;

		try {
			// Gets information about the bean given its class
			BeanInfo beanInfo = Introspector.getBeanInfo(wizardBean.getClass());
			PropertyDescriptor propertyDescriptors[] = beanInfo.getPropertyDescriptors();
				
			// Loop through 'propertyDescriptors' array searching for specified 'propertyName'
			if (propertyDescriptors != null) {
				// Takes the first descriptor whose name equals propertyName exactly,
				// case-sensitively. Introspection includes properties inherited from superclasses.
				for (int i = 0; i < propertyDescriptors.length && (propertyDescriptor == null); i++) {
					if (propertyDescriptors[i].getName().equals(propertyName)) {
						propertyDescriptor = propertyDescriptors[i];
					}
				}
			}
		} catch (IntrospectionException exception) {
			logDeveloperDebugInfo(wizardBean, "err", exception);
		}
		return propertyDescriptor;
	}	// End of Method getPropertyDescriptor()
	
	
	/********************************************/
	/*											*/
	/* This method sets a value into			*/
	/* Wizard bean given a propertyDescriptor	*/
	/********************************************/
	private static void setValue(
	WizardBean wizardBean,
	PropertyDescriptor propertyDescriptor,
	Object value) {
		
		// Gets method for set operation on specified property
		Method method = propertyDescriptor.getWriteMethod();
	
		// A missing setter, or a setter with other than one parameter, is logged and skipped.
		if (method == null) {
			logDeveloperDebugInfo(wizardBean, "err", "GenericUtils.setValue: propertyDescriptor = " + propertyDescriptor + "; method = " + method);
			
		} else if (method.getParameterTypes().length != 1) { //$NON-NLS-1$
			logDeveloperDebugInfo(wizardBean, "err", "GenericUtils.setValue: propertyDescriptor = " + propertyDescriptor + "; method = " + method + "; method.getParameterTypes().length = " + method.getParameterTypes().length);
		
		} else {
			// Converts the value to a Boolean or Integer object if the
			// property type is a boolean or integer, respectively
			if (method.getParameterTypes()[0].getName().equals("boolean") && value instanceof String) { //$NON-NLS-1$
			
				// Only String values for boolean and int setters are converted. The Boolean is
				// true only for "true" in any case.
				value = new Boolean((String) value);
			
			} else if (method.getParameterTypes()[0].getName().equals("int") && value instanceof String) { //$NON-NLS-1$
			
				// A non-numeric string throws NumberFormatException out of setValue, since this
				// conversion sits outside the try below. Other primitive types need a value
				// already of the matching wrapper type.
				value = new Integer((String) value);
			}
			
			// Sets value into specified property of 'wizardBean' object
			try {
				// invoke failures, including a wrong value type, are logged, not thrown.
				method.invoke(wizardBean, new Object[] { value });
			} catch (Exception exception) {
				logDeveloperDebugInfo(wizardBean, "err", exception);
			}
		}
	}	// End of Method setValue()

	/**
	 * Cuts the text out of the source string between lPart and rPart.
	 * Note that rPart will not be included in the sub-string.
	 * Likewise the first occurrence of lPart is found.
	 * If lPart is null or not found the text starts at the beginning; if rPart is null or not found it ends at the end.
	 * @param source from which we should cut text
	 * @param lPart border part to found, if null search would be started at the beginning
	 * @param rPart border part the text before witch should be cuted, if null search would ended with the string end. Note, search rPart begins from a position after the found lPart.
	 */
	public static String cutString(String source, String lPart, String rPart) {
		String result = null;
		if (source != null) {
			int startE = 0;
			int endE = source.length();
			int startIndex;
			// An empty lPart or rPart counts as absent, and rPart is searched from after lPart.
			// Example: cutString("a=[x]y", "[", "]") returns "x". A null source returns null.
			if (lPart != null && lPart.length() > 0 && (startIndex = source.indexOf(lPart)) != -1) {
				startE = startIndex + lPart.length();
			}
			int endIndex;
			if (rPart != null && rPart.length() > 0 && (endIndex = source.indexOf(rPart, startE)) != -1) {
				endE = endIndex;
			}
			result = source.substring(startE, endE);
		}
		return result;
	}

	/**
	 * Re-decodes the String's default-encoded bytes using the OS/400 system encoding if we are running on OS/400.
	 * 
	 * @param str - The String object to be converted
	 * @return the converted String if we are on running on OS/400, 
	 * or the same String if we are not running on OS/400
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public static String convertText (String str) throws UnsupportedEncodingException {
		// getBytes uses the JVM default charset; the bytes are then decoded with the system
		// encoding that CharConverter reports. On other systems the same String is returned
		// unchanged.
		if( BeanUtils.isOS400()) {
			return new String (
					str.getBytes(),                      // turn this String to byte array
					(new CharConverter ()).getEncoding() // decode with the system encoding
			);
		} 
		return str;
	}
	
	/** 
	 * Logs given debug info. using <DeveloperDebugInfo> tags.
	 * @param wizardBean The <code>WizardBean</code> doing the logging
	 * @param logType    The type of debug info to display.
	 * @param o          The text to display. The <code>toString()</code> method will be used to display objects.
	 */
	public static void logDeveloperDebugInfo(WizardBean wizardBean, String logType, Object o) {
		logDeveloperDebugInfo(wizardBean, logType, o, false);
	}

	/**
	 * Logs given debug info. using <DeveloperDebugInfo> tags - but only if the debug flag has been turned on.
	 * @param wizardBean The <code>WizardBean</code> doing the logging
	 * @param logType    The type of debug info to display.
	 * @param o          The text to display. The <code>toString()</code> method will be used to display objects.
	 */
	public static void logDeveloperDebugInfoOnlyIfInDebugMode(WizardBean wizardBean, String logType, Object o) {
		logDeveloperDebugInfo(wizardBean, logType, o, true);
	}
	
	/** 
	 * Logs given debug info. using <DeveloperDebugInfo> tags.
	 * @param wizardBean The <code>WizardBean</code> doing the logging
	 * @param logType    The type of debug info to display.
	 * @param o          The text to display. The <code>toString()</code> method will be used to display objects.
	 * @param onlyIfInDebug If you only want to see the text if debug mode is on, pass in true.
	 */
	public static void logDeveloperDebugInfo(WizardBean wizardBean, String logType, Object o, boolean onlyIfInDebug) {
		// A null bean drops the message silently. o is concatenated as is, so null prints "null"
		// and any markup inside o is not escaped.
		if (wizardBean != null) {
			if (!onlyIfInDebug || debugMode) {
				wizardBean.logEvent(wizardBean, logType, "<DeveloperDebugInfo beanId=\"" + wizardBean.getBeanId() + "\" displayName=\"" + wizardBean.getDisplayName() + "\">" + o + "</DeveloperDebugInfo>"); //$NON-NLS-3$
			}
		}		
	}
	
	/** 
	 * Logs given debug info. using <DeveloperDebugInfo> tags.
	 * @param productBean The <code>ProductBean</code> doing the logging
	 * @param logType    The type of debug info to display.
	 * @param o          The text to display. The <code>toString()</code> method will be used to display objects.
	 */
	public static void logDeveloperDebugInfo(ProductBean productBean, String logType, Object o) {
		logDeveloperDebugInfo(productBean, logType, o, false);
	}

	/**
	 * Logs given debug info. using <DeveloperDebugInfo> tags - but only if the debug flag has been turned on.
	 * @param productBean The <code>ProductBean</code> doing the logging
	 * @param logType    The type of debug info to display.
	 * @param o          The text to display. The <code>toString()</code> method will be used to display objects.
	 */
	public static void logDeveloperDebugInfoOnlyIfInDebugMode(ProductBean productBean, String logType, Object o) {
		logDeveloperDebugInfo(productBean, logType, o, true);
	}
	
	/** 
	 * Logs given debug info. using <DeveloperDebugInfo> tags.
	 * @param productBean The <code>ProductBean</code> doing the logging
	 * @param logType    The type of debug info to display.
	 * @param o          The text to display. The <code>toString()</code> method will be used to display objects.
	 * @param onlyIfInDebug If you only want to see the text if debug mode is on, pass in true.
	 */
	public static void logDeveloperDebugInfo(ProductBean productBean, String logType, Object o, boolean onlyIfInDebug) {
		if (productBean != null) {
			if (!onlyIfInDebug || debugMode) {
				// Unlike the WizardBean version, the text is set off by blank lines inside the
				// tags.
				productBean.logEvent(productBean, logType, "<DeveloperDebugInfo beanId=\"" + productBean.getBeanId() + "\" displayName=\"" + productBean.getDisplayName() + "\">\n\n" + o + "\n\n</DeveloperDebugInfo>"); //$NON-NLS-3$
			}
		}		
	}
	
	/**
	 * Replaces the illegal WebSphere characters back with their respective meanings.
	 * 
	 * @param wasLocation - The String to fix up.
	 * @return the fixed String
	 */
	public String originalWASLocation(String wasLocation){
		// Reverses substituteWasLocation only partly. Uppercase from Windows is kept, backslashes
		// return only on Windows, and any '*' or '|' already in the input becomes a space or
		// colon.
		wasLocation = wasLocation.replace('*',' ');
		wasLocation = wasLocation.replace('|',':');
		if (BeanUtils.isWindows()){
			wasLocation = wasLocation.replace('/','\\');
		}
		return wasLocation;
	}
	
	/**
	 * Replaces the illegal WebSphere characters with their substituted values.
	 * 
	 * @param wasLocation - The String to process.
	 * @return the fixed String
	 */
	public String substituteWasLocation(String wasLocation){
		// Uppercasing happens first and only on Windows. Example on Windows: "C:\Program Files"
		// becomes "C|/PROGRAM*FILES".
		if (BeanUtils.isWindows()){
			wasLocation = wasLocation.toUpperCase();
		}

		wasLocation = wasLocation.replace(' ','*');
		wasLocation = wasLocation.replace('\\', '/');
		wasLocation = wasLocation.replace(':','|');
		return wasLocation;
	}	
	
	/**
	 * Tells us whether the passed in string equals null, is blank or is the text "null".
	 * 
	 * @param str - The String to check.
	 */
	public static boolean isNullOrEmptyString(String str){
		// equalsIgnoreCase runs on the untrimmed string, so "NULL" counts as empty but " null"
		// does not.
		return (str == null) || (str.trim().length() == 0) || str.equalsIgnoreCase("null");
	}
	
	/** Used for turning on and off debugging info only people that are developing this code should see. */
	private static boolean debugMode = false;		
	/**
	 * Static, so one flag governs debug-only logging for every bean.
	 */
	public static boolean isDebugMode() {return debugMode;}
	public static void setDebugMode(boolean value) {debugMode = value;}
	
	/** Gets the first three characters (the drive) of the temp directory; if it is not set, of the given OS drive. */
	public static String getWindowsTempDrive(String oSRootDrive) {
		// Assumes at least three characters, as in "C:\Temp" giving "C:\". If tmpdir is unset,
		// blank or "null", oSRootDrive must be non-null with at least three characters.
		String tempDrive = System.getProperty("java.io.tmpdir");
		if (isNullOrEmptyString(tempDrive)) tempDrive = oSRootDrive;
		return tempDrive.substring(0, 3);		
	}
		
	/** Logs an error and exits with the given return code. */
	public static void failSilentInstall(WizardBean wizardBean, String message, int returnCode) {
		// System.exit ends the JVM, so this never returns and nothing after the call runs.
		wizardBean.logEvent(wizardBean, "err", message);
		System.exit(returnCode);
	}


	/** Checks to see if the given directory can be written to. */
	public static boolean isDirectoryWritable(WizardBean wizardBean, FileService fileService, String dir) {
		try {
			// An existing directory is only checked through isDirectoryWritable; no probe
			// directories are made for it.
			if (fileService.fileExists(dir) && (fileService.isDirectoryWritable(dir) == false)) {
				throw new IOException("Directory exists and its read-only");
			}

			// Walk up the file tree until we find the first directory that
			// already exists.
			Stack nonExistentDirs = new Stack();
			String currentDir = dir;
			// Walks up until it reaches an existing ancestor, or until getParent returns null at
			// the root. The stack then pops the shallowest missing directory first, so each parent
			// exists before its child is created.
			while (currentDir != null && !fileService.fileExists(currentDir)) {
				nonExistentDirs.push(currentDir);
				currentDir = fileService.getParent(currentDir);

			}

			// Now we've reached a directory that already exists, create each of
			// the nonexistent dirs.
			Vector createdDirs = new Vector();
			while (nonExistentDirs.isEmpty() == false) {
				currentDir = (String) nonExistentDirs.pop();
				fileService.createDirectory(currentDir);
				createdDirs.addElement(currentDir);
			}

			// Now go through and delete the dirs we created.
			for (int i = createdDirs.size() - 1; i >= 0; i--) {
				currentDir = (String) createdDirs.elementAt(i);
				fileService.deleteDirectory(currentDir);
			}

		} catch (Exception e) {
			// Any failure, including a service error, logs a warning with the message and reports
			// the directory as not writable.
			wizardBean.logEvent(wizardBean, "wrn", e.getMessage());
			return false;
		}
		return true;
	}
	

	/***
	 * This method checks whether this is a silent (quiet) installation
	 * @param wizardBeanEvent
	 * @return true if this is a silent installation, false otherwise
	 */
	public static boolean isSilent(WizardBeanEvent wizardBeanEvent) {
		//get the wizard's user interface class
		WizardUI wizardUI = wizardBeanEvent.getUserInterface();

		// Anything other than an AWT, console or Swing UI counts as silent, including a null UI.
		return !(wizardUI instanceof AWTWizardUI || wizardUI instanceof ConsoleWizardUI || wizardUI instanceof SwingWizardUI);
	}


	/**
	 * Validates the destination path and then create it.
	 *
	 * @param dest the destination path
	 * @param resource the resource used to resolve the localized messages.
	 * @param diskSpaceRequiredStr a String that contain the amount of disk space in megabytes required at the destination.
	 * @param maximumNumberOfCharacters the maximum number of characters that the destination path can contain
	 * @param validateDiskSpace true if the disk space at the destination should be checked
	 * @param confirmCreation true if the user should be asked Yes/No before a missing destination path is created
	 * @return returns true if success and false if there was unsuccessful user answer to confirmation dialog.
	 * @throws ServiceException
	 * @throws IOException
	 * @throws InvalidNameException
	 * @throws InsufficientResourcesException
	 */
	public static boolean validateAndCreateDestination (WizardBean wizardBean, String dest, String resource, String diskSpaceRequiredStr, int maximumNumberOfCharacters, boolean validateDiskSpace, boolean confirmCreation)
	throws ServiceException, IOException, InvalidNameException, InsufficientResourcesException {
		// Steps run in order: blank check, path rules, disk space, creation, name validation, then
		// the writability probe. Path and disk errors both surface as
		// InsufficientResourcesException. Returns false only when the user declines creation.
		boolean success = true;
		String exceptionMessage = null;

		if (StringUtils.isWhitespace(dest)) {
			exceptionMessage = LocalizedStringResolver.resolve(resource, "Path must have at least 1 character", new String[]{dest});
			throw new InvalidNameException(exceptionMessage);
		}

		exceptionMessage = getPathErrorString(dest, maximumNumberOfCharacters, resource);

		// Disk space is checked only when the path passed its rules and a size is given. The size
		// is resolved through the bean, so it may hold a variable reference; a non-integer result
		// throws NumberFormatException.
		if (exceptionMessage == null) {
			//drive space
			if (validateDiskSpace && diskSpaceRequiredStr != null && !diskSpaceRequiredStr.equals("")) {
				//resolve just in case
				int diskSpaceRequired = Integer.parseInt(wizardBean.resolveString(diskSpaceRequiredStr));
				DriveSpaceValidator dsv = new DriveSpaceValidator();
				exceptionMessage = dsv.validatePath(dest, diskSpaceRequired, resource);
			}

		}

		//validation failed, throw the exception.
		if (exceptionMessage != null) {
			  throw new InsufficientResourcesException(exceptionMessage);
		}

		//Destination path is valid, create the directory.
		if (! createDirectory(wizardBean, dest, resource, confirmCreation)) {
			return false;
		}

		FileService fservice = getFileService(wizardBean);

		//validate the file name
		fservice.validateFileName(dest);

		//Check if directory is writable by creating and removing the missing directories
		if(!isDirectoryWritable(wizardBean, fservice, dest)){
			exceptionMessage = LocalizedStringResolver.resolve(resource, "Directory cannot be created", new String[]{dest} );
			throw new IOException(exceptionMessage);
		}

		return success;
	}

	/***
	 * This method examines the given path and determines if the path contains errors based upon
	 * platform specific characteristics of the underlying platform (Windows/OS2, Linux, other Unix)
	 * @param destination - The installation path to inspect.
	 * @param maximumLength - The maximum length of the installation path
	 * @param resource - The resource used to resolve the localized messages.
	 * @return null if no error text is generated, or the default error text if errors are found
	 */
	public static String getPathErrorString(String destination, int maximumLength,  String resource){
		String exceptionMessage = null;

		// The length check comes first; the platform validator runs only for paths within
		// maximumLength. Windows and OS/2 share one validator, and any other non-Linux system is
		// treated as Unix.
		if (destination.length() > maximumLength ) {
			exceptionMessage = LocalizedStringResolver.resolve(resource, "MaxCharsInDestination", new String[]{destination});
		}
		// Check characters directly
		else {
			if (BeanUtils.isWindows() || BeanUtils.isOS2()) {
				exceptionMessage = new WindowsPathValidator().validatePath(destination, resource);
			} else if (BeanUtils.isLinux()) {
				exceptionMessage = new LinuxPathValidator().validatePath(destination, resource);
            } else {
            	//assume unix by default
            	exceptionMessage = new UnixPathValidator().validatePath(destination, resource);
            }
		}

		return exceptionMessage;
	}

	/**
	 * Create a directory with the specified name and can ask in the case that the directory was not found has it created.
	 * @param dir the destination path
	 * @param resource  the resource used to resolve the localized messages.
	 * @param confirmCreation true if the user should be asked Yes/No before the missing directory is created
	 * @return false if the directory was not found and the user does not want it to be created. Otherwise return true
	 */
	public static boolean createDirectory(WizardBean wizardBean, String dir, String resource, boolean confirmCreation) {
		// Returns false only when the user answers No. If the service lookup fails,
		// directoryWasFound stays true and nothing is created. A creation failure is logged and
		// still returns true.
		boolean directoryWasFound = true;
		FileService fservice = null;

		try {
			fservice = getFileService(wizardBean);
			if (fservice != null) {
				directoryWasFound = fservice.fileExists(dir);
			}
		} catch (ServiceException se) {
			wizardBean.logEvent(wizardBean, "wrn", se);
		}

		if ( ! directoryWasFound) {

			try {
				//create a warning dialog to raise a question
				if (confirmCreation) {
					String sYes = wizardBean.resolveString("$L(" + resource + "," + "yes" + ")");
					String sNo  = wizardBean.resolveString("$L(" + resource + "," + "no" + ")");
					//confirm create directory

					String result = (String) wizardBean.getWizard().getServices().getUserInput(	wizardBean.resolveString("$L(" + resource + "," + "Warning" + ")"),
																wizardBean.resolveString("$L(" + resource + "," + "Confirm create directory" + ")"),
																new Object[] { wizardBean.resolveString(sYes), wizardBean.resolveString(sNo) },
																wizardBean.resolveString(sNo));

					// The No label is also the default passed to getUserInput, and the answer is
					// compared with the resolved No label.
					if (result.equals(wizardBean.resolveString(sNo)) ) {
						return false;
					}
				}

				//Create the non existing directory.
				fservice.createDirectory(dir);

			} catch (ServiceException se) {
				wizardBean.logEvent(wizardBean, "err", se);
			}

		}
		return true;
	}

	/**
	 * This method surrounds the inputted String with the tag and tag closing String. e.g. getTaggedText("Something", "test") should return "<test>Something</test>"
	 * 
	 * @param text - String sentence to surround
	 * @param tagName - String name of tag
	 * @return String sentence wrapped in the tag. : "<tagName>text</tagName>"
	 */
	public static String getTaggedText(String text, String tagName){
		// Neither text nor tagName is escaped, and a null becomes "null".
		return "<"+tagName+">"+text+"</"+tagName+">";
	}
	
	 /**
	  * This method returns a String with a \n after each of the lines of the inputted String[].
	  *  
	  * @param stringArray - array of String values to be returned as single spaced.
	  * @return String all Strings in list, each followed by a newline.
	  */
	 public static String getSingleSpacedList(String []stringArray){
		 // Every element, including the last, is followed by "\n", and a null element becomes
		 // "null". An empty array gives "".
		 String retStr = "";
		 for(int i =0; i < stringArray.length; i++){
			 retStr += stringArray[i] + "\n"; 
		 }
		 return retStr;
	 }
	 
	 /** This static method will retrieve the initial environment of the install and return the environment as a String array. */
	 public static String[] getEnvironment() {
		String[] initialEnvironmentArray;
		if(BeanUtils.isWindows()){
			//Get Windows' initial environment
			initialEnvironmentArray =  BeanUtils.getWindowsInitialEnvironment();
		}else{
			//Get the non-Windows initial environment
			initialEnvironmentArray = BeanUtils.getLinuxInitialEnvironment();
		}
		return initialEnvironmentArray;
	 }
	 	 
	 /**
	  * Returns a copy of the given array, so that later changes to the original array do not affect the copy.
	  * @param array
	  * @return
	  */
	 public static String[] createStringArrayVariable(String[] array) {
		// Shallow copy: a new array holding the same String references. A null array throws
		// NullPointerException.
		String[] returnString = new String[array.length];
		for (int i = 0; i < array.length; i++) {
			returnString[i] = array[i];
		}
		return returnString;
	 }

	 /** This does the same as createStringArrayVariable, except it returns a 2D array. */
	 public static String[][] create2DStringArrayVariable(String[][] array) {
		// Each row is copied into a new array, so rows are not shared with the original. A null
		// row throws NullPointerException.
		String[][] returnString = new String[array.length][];
    	for (int i = 0; i < array.length; i++) {
    		returnString[i] = new String[array[i].length];
    		for (int j = 0; j < array[i].length; j++) {
    			returnString[i][j] = array[i][j];
    		}
    	}
		return returnString;
	 }
	 

	/**
	 * Returns the amount of drive space that this install package needs
	 * @param productService - actual Product Service
	 * @return - a long value representing the drive space (in megabytes)
	 */
	public static long getDriveSpaceRequired(ProductService productService) {
		long result = 0;
		try {
			long totalBytes = productService.getRequiredBytes("/product.xml", productService.getProductTreeRoot("/product.xml")).getTotalBytes();
			// Integer division truncates. 1,572,864 bytes (1.5 MB) gives 1, and anything under
			// 1,048,576 bytes gives 0. A failure also returns 0.
			result = totalBytes / (1024 * 1024); //megabytes
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;		
	}

	/**
	 * This method can spawn a process and return the output.
	 * 
	 * It uses <code>GenericExecAction</code> to get the job done, but this method is easier to use and the method
	 * returns the output of the command that was run as well as the command's return code.
	 * 
	 * @param command - The actual command to spawn.
	 * @param wizard - The <code>Wizard</code> the internal action runs in.
	 * @return The data retrieved from <code>GenericExecAction</code>.
	 */
	public static ProcessInfoContainer exec(String command, Wizard wizard) {
		ProcessInfoContainer retProcess = new ProcessInfoContainer();
		GenericExecAction genExecAction = new GenericExecAction();
		// Each call builds a fresh action with this fixed bean id. Output and return code are read
		// after exec returns.
		genExecAction.setBeanId("GenericUtilsInternalGenericExecActionBean");
		genExecAction.setDisplayName("GenericUtils Internal GenericExecAction Bean");
		genExecAction.setWizard(wizard);
		genExecAction.setExecCommand(command);
		genExecAction.exec(GenericExecAction.OUTPUT_COLLECTION_MODE_NO_NEWLINES);
		retProcess.setOutput(genExecAction.getProcessOutput());
		retProcess.setReturnCode(genExecAction.getReturnCode());
		return retProcess;
	}

	public static boolean doesDirectoryExist(WizardBean wizardBean, String directory) {
		boolean doesDirectoryExist = false;
		
		FileService fservice = null;

		try {
			fservice = getFileService(wizardBean);
			// A service failure is logged as a warning and reported as not existing.
			if (fservice != null) {
				doesDirectoryExist = fservice.fileExists(directory);
			}
		} catch (ServiceException se) {
			wizardBean.logEvent(wizardBean, "wrn", se);
		}
			
		return doesDirectoryExist;
	}		
}
