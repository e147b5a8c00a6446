package com.ibm.jsdt.common;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Properties;

/**
 * Used to generate and manage build property data for the Integrated Runtime, 
 * writing the properties to the manifest files when it is finished.  Build dates 
 * and Id's are automatically handled.
 */
public class BuildPropertiesGenerator extends BuildPropertiesLoader {
	
	private static final String copyright1 = "Licensed Materials - Property of IBM. 5724-J10 ";
	private static final String copyright2 = "(C) Copyright IBM Corporation 2004, 2005. All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	public static final String SUPPORT_MF_FILEPATH = "com/ibm/jsdt/support/support.mf";
	
	private Properties defaultProperties;
	private Properties commandLineProperties;
	
	private String year;
	private String month;
	private String day;
	private String time;
	private String isoTimeStamp;
	
	private Calendar calendar;

	
    /**
     * Creates a generator.
     */
    public BuildPropertiesGenerator() {}
	
	/**
	 * Creates a generator that works on the manifest file at the given path.
	 * @param manifestPath The path to the manifest file.
	 */
	private BuildPropertiesGenerator(String manifestPath) {
        // Only main calls this constructor.
        JarManifestAdapter adapter = new JarManifestAdapter(new File(manifestPath));
        // Do not raise errors on manifest files that are not there
        adapter.setShouldLogErrors(false);
        this.setJarManifestAdapter(adapter);
	}

	/**
	 * Sets all the standard properties in their default values.
	 * @return Default properties
	 */
	protected Properties getDefaultProperties() {	
		if (defaultProperties == null) {
			defaultProperties = new Properties();
			defaultProperties.put("Specification-Version", getDefaultVersion());
			defaultProperties.put("compatibleVersions", getDefaultVersion());
			defaultProperties.put("compatibleSolutionWrappers", getDefaultVersion());
			defaultProperties.put("compatibleApplicationWrappers", getDefaultVersion());	
			defaultProperties.put("Implementation-Version", getDefaultVersion());//will be overridden by setBuildId()
			defaultProperties.put("releasePrefix", "iru");
			defaultProperties.put("buildIdSuffix", "");
            defaultProperties.put("Specification-Title", "Integrated Runtime");
            defaultProperties.put("Implementation-Vendor", "IBM Corporation");
            defaultProperties.put("revisedKeyPairVersions", "2110");
		}
		return defaultProperties;
	}
	
	/**
	 * Gets the default version from the "Specification-Version" command-line property.
	 * @return A string representation of the version number, or " error " if it was not given.
	 */
	private String getDefaultVersion() {
		String initVersion = (String) getCommandLineProperties().get("Specification-Version");
        // Without a Specification-Version argument, every default built from it reads " error ",
        // so the omission shows in the values instead of as null.
        if(initVersion == null)
            initVersion = " error ";
        return initVersion;
    }	
		
	
	/**
	 * Copies the command-line properties into the build level properties,
	 * then updates the build time stamp and the build Id.
	 */
	private void resetValues() {
		// Command-line values go in first, so setBuildId reads the version, prefix and suffix
		// given on the command line.
		getBuildLevelProperties().putAll(getCommandLineProperties());
				
		// The timestamp and the build id both read the one cached calendar, so their dates agree.
		setBuildTimeStamp();
		setBuildId();
	}
	
	
	/**
	 * Retrieves a calendar for the timestamp and other date-related info,
	 * set to the current time when it is first created.
	 * @return The calendar for the timestamp and other date-related info
	 */
	private Calendar getCalendar() {
		if (calendar == null) {
			calendar = new GregorianCalendar();
			// Fixed at first use. Every date part and the timestamp come from this single instant.
			calendar.setTime(new Date(System.currentTimeMillis()));			
		}
		return calendar;
	}
	
	/**
     * Sets the build timeStamp
     * Uses <code>getIsoTimeStamp()</code> to format the date
	 */
	private void setBuildTimeStamp()  {
		setBuildLevelProperty("buildTimeStamp", getIsoTimeStamp());
	}
	
	
	/**
	 * Resets the buildID.  
	 */
	private void setBuildId() {
        String prefix = getBuildLevelProperty("releasePrefix");
        String versionNumber = removeSubstring( getBuildLevelProperty("Specification-Version"), ".");
        String magicThing = prefix + versionNumber + "-";
		String newBuildId = magicThing + getYear() + getMonth() + getDay();
		String suffix = getBuildLevelProperty("buildIdSuffix");
		newBuildId = newBuildId + suffix;
		// A missing prefix or suffix is concatenated as "null"; stripping it keeps that text out
		// of the id. Any other "null" inside the values is removed too.
		newBuildId = removeSubstring(newBuildId, "null");
		setBuildLevelProperty("Implementation-Version", newBuildId);
	}
	
	
	/**
	 * Writes the build level properties to the jar manifest resources.  It
     * first needs to filter out manifest entries that we don't want visible.
	 */
	private void writeBuildLevelProperties() {		
		// Copied so that hiding keys affects only what is written, not the generator's own
		// properties.
		HashMap mfProps = new HashMap(getBuildLevelProperties());
		removeProperties(mfProps, getHiddenKeys());
					
		// The same attributes are written to two manifests under different section names.
		getJarManifestAdapter().writeAttributesToManifestFile("Integrated Runtime", mfProps);
		getJarManifestAdapter().writeAttributesToNewManifestFile(
            "Integrated Runtime Support Framework", mfProps, SUPPORT_MF_FILEPATH);		
	}
		
	
	
	/**
	 * Sets a command-line property for the property value pair specified.
	 * @param propertyValuePair
	 */
	private void setBuildLevelProperty(String propertyValuePair) {
	
		try {		
			
			// Arguments must have the form key=value. The split is at the first "=", so "a=b=c"
			// sets a to "b=c". A malformed argument prints a stack trace and is skipped; the other
			// arguments still apply.
			if (propertyValuePair.indexOf("=") == -1) {
				throw new IllegalArgumentException(propertyValuePair);
			}
	
			int split = propertyValuePair.indexOf("=");
			String property = propertyValuePair.substring(0, split);
			String value = propertyValuePair.substring(split+1);
	
			// Stored as a command-line property. It reaches the build-level properties only when
			// resetValues runs.
			getCommandLineProperties().setProperty(property, value);
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	
	
	/**
	 * Helper method to set the property value pair.
	 * @param property the property name
	 * @param value the property value 
	 */
	private void setBuildLevelProperty(String property, String value) {
		getBuildLevelProperties().setProperty(property, value);		
	}
	
	
	/**
	 * Cached properties from the commandLine
	 * @return the parsed commandLine properties
	 */
	private Properties getCommandLineProperties() {
		if (commandLineProperties == null) {	
			commandLineProperties = new Properties();		
		}
		return commandLineProperties;
	}
	
	
	
	/**
	 * @return the Year from the calendar
	 */
	private String getYear() {
		if (year == null) {		
			Calendar calendar = getCalendar();
			year = String.valueOf(calendar.get(Calendar.YEAR));
		}
		return year;
	}
	
	
	/**
	 * retrieves the month out of the calendar.
	 * Months are calculated by 0-11.  0 = JAN, 11 = DEC.
	 * @return the calendar month
	 */
	private String getMonth() {
		if (month == null) {
			Calendar calendar = getCalendar();
			// Calendar.MONTH is zero-based; adding 1 gives 1 to 12.
			month = String.valueOf(calendar.get(Calendar.MONTH)+1);
			month = ensureTwoDigits(month);
		}
		return month;
	}
	
	
	/**
	 * @return the day retrieved from the calendar
	 */
	private String getDay() {
		if (day == null) {
			Calendar calendar = getCalendar();			
			day = String.valueOf(calendar.get(Calendar.DATE));						
			day = ensureTwoDigits(day);
		}
		return day;
	}
	
	
	/**
	 * @return the time retrieved from the calendar
	 */
	private String getTime() {
		if (time == null) {
		
			//for 24 hour clock
			Calendar calendar = getCalendar();
			// HOUR_OF_DAY gives 0 to 23.
			String tempHour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
			String hour = ensureTwoDigits(tempHour);
			
			String tempMinute = String.valueOf(calendar.get(Calendar.MINUTE));
			String minute = ensureTwoDigits(tempMinute);		
			
			
			String tempSecond = String.valueOf(calendar.get(Calendar.SECOND));
			String second = ensureTwoDigits(tempSecond);
						
			time = hour + ":" + minute + ":" + second;
		}
		return time;
	}
	
	
	/**
	 * Ensures that the string has two digits.  If it only
	 * has one (i.e, "6"), it will prepend an additional zero 
	 * (i.e., "06").
	 * @param inString the string to validate
	 * @return the validated string
	 */
	private String ensureTwoDigits(String inString) {
		// All callers pass one- or two-digit values, so only single digits are padded.
		if(inString.length() != 2)
			inString = "0" + inString;
		return inString;
	}
	
	
	/**
	 * @return the ISO time stamp
	 */
	private String getIsoTimeStamp() {
		//format:
		//yyyy-mm-dd hh:mm:ss
		if (isoTimeStamp == null) {
			// Cached, so every call on this instance returns the same stamp.
			isoTimeStamp = getYear() + "-" + 
	   							   getMonth() + "-" + 
								   getDay() + " " + 
								   getTime();
		}
		return isoTimeStamp;
	}
	
	/**
	 * Removes a substring from a parent String wherever it might occur,
     * including at the end and multiple times in the remaining substring.  
     * If the substring doesn't occur, the parent string is returned.
     *            
	 * @param parentString The parent string.
	 * @param subString The substring to remove from the parent string. 
     *                        If either string is null or the substring is "", an empty string is returned.
	 * @return a new string with any subString removed from the parentString.
	 */
	private String removeSubstring(final String parentString, final String subString) {
    	StringBuffer returnVal = new StringBuffer();
    	
    	if (parentString != null && subString != null && subString != "") {
    	
    		returnVal.append(parentString);
    		
    		int lastOffset = returnVal.length();
    		int segmentLength = subString.length();
    		
    		while (lastOffset > 0) {
    			//start at end of string, counting backwards, looking for the sub string
    			lastOffset = returnVal.lastIndexOf(subString, lastOffset);
    							
    			// If it is found, it returns the offset of where the beginning of the substring is found.					
    			if (lastOffset >= 0) {
    				returnVal.delete(lastOffset, lastOffset + segmentLength);
    			}
    		}
    		
    	} //end null check
		    	
    	return returnVal.toString();
    }	
	
	
    public Properties getTimeStampedBuildProperties() {
        // Sets the stamp from the cached calendar. The build id is not recomputed here.
        setBuildTimeStamp();
        return getBuildLevelProperties();
    }

	
	public static void main(String[] args) {
		
		// The manifest path is relative to the working directory.
		BuildPropertiesGenerator manager = new BuildPropertiesGenerator("bldtools/mainmanager.mf");		
		
		if (args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				manager.setBuildLevelProperty(args[i]);
			} 
		}
		// Arguments are stored first, then applied, written and displayed, in that order.
		manager.resetValues();
		manager.writeBuildLevelProperties();
		manager.displayAllPropertiesToCLI();
	}
	
}
