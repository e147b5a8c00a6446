/*
 * Looks up localized strings by key in a main resource bundle and gives access to build
 * properties. The bundle name is taken lazily from ResourceStringManager unless setMainResources
 * sets it first. Each lookup logs a missing key together with the bundle name and returns null if
 * logging returns. The build properties accessor is created once per instance and serves the
 * version and build property methods.
 */
package com.ibm.jsdt.common;

import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Base serves as a convenience base class. It provides basic functionality
 * for the handling of resource bundle strings, as well as access to certain
 * system properties without needing to explicitly query the property.
 */
public class Base {

    private static final String copyright =
        "(C) Copyright Sample Vendor 2001, 2005. ";

	/**
	 * These system properties are read once, when the class loads.
	 */
	public static final String NEW_LINE = System.getProperty("line.separator");
	public static final String SLASH = System.getProperty("file.separator");
	public static final String OS_NAME = System.getProperty("os.name");
    
	/**
	 * Name of the main resource bundle.
	 */
	private String mainResources = null;

	private BuildPropertiesAccessor buildPropertiesAccessor;

	public String getMainResources() {
		// The bundle name is resolved only on first use, so a setMainResources call made earlier
		// takes precedence.
		if (mainResources == null) {
			mainResources = ResourceStringManager.mainManagerNLS();
		}
		return mainResources;
	}
	
	public void setMainResources(String newMainResources) {
		mainResources = newMainResources;
	}
	public String getResourceString(String key) {
		// The cast selects the single-parameter overload, which then takes its no-parameter
		// branch.
		return getResourceString(key,(String)null);
	}
	
	public String getResourceString(String key, String parm) {
		String message = null;
		try {
			if (parm == null)
				message = ResourceStringManager.getResourceString(key, getMainResources());
			else
				message = ResourceStringManager.getResourceString(key, getMainResources(), parm);
		} catch (MissingResourceException e) {
			// Logs message 11 with the key and the bundle name joined by a comma, then returns
			// null.
			JSDTMessageLogger.logMessage(
				11,
				true,
				true,
				e,
				key + "," + getMainResources());
		}
		return message;
	}
	
	public String getResourceString(String key, String[] parms) {
		String message = null;
		try {
			if (parms == null)
				message = ResourceStringManager.getResourceString(key, getMainResources());
			else 
				message = ResourceStringManager.getResourceString(key, getMainResources(), parms);
		} catch (MissingResourceException e) {
			JSDTMessageLogger.logMessage(
				11,
				true,
				true,
				e,
				key + "," + getMainResources());
		}
		return message;
	}
	
	public String getResourceString(String key, Locale l) {
		// A null parameter makes the three-argument overload use the locale lookup without
		// substitution.
		return getResourceString(key, null, l);
	}
	
	public String getResourceString(String key, String parm, Locale l) {
		String message = null;
		try {
			if (parm == null)
				message = ResourceStringManager.getResourceString(key, getMainResources(), l);
			else
				message = ResourceStringManager.getResourceString(key, getMainResources(), l, parm);
		} catch (MissingResourceException e) {
			// The locale variant logs message 129 and appends the locale to the detail.
			JSDTMessageLogger.logMessage(
				129,
				true,
				true,
				e,
				key + "," + getMainResources() + "," + l);
		}
		return message;
	}
	public String[] getResourceStringArray(String key) {
		List list = ResourceStringManager.getResourceStringArray(key, getMainResources());
		// The list is copied into an array of exactly its size; a list of 3 values gives a
		// String[3].
		String[] valueArray = new String[list.size()];
		list.toArray(valueArray);
		return valueArray;
	}

	public String[] getResourceStringArray(String key, Locale l) {
		List list = ResourceStringManager.getResourceStringArray(key, getMainResources(), l);
		String[] valueArray = new String[list.size()];
		list.toArray(valueArray);
		return valueArray;
	}

public String getFullVersion() {
	return getBuildPropertiesAccessor().getBuildId();
}
public void showFullVersion(String[] args) {
	System.out.println(getFullVersion());
	// Exits with status 0 after printing the version, so the caller never regains control; args is
	// not used.
	System.exit(0);
}

public void showBuildProperties(String[] args) {
	getBuildPropertiesAccessor().displayAllPropertiesToCLI();
}

public BuildPropertiesAccessor getBuildPropertiesAccessor() {
	// Created once per Base instance and reused by getFullVersion and showBuildProperties.
	if (buildPropertiesAccessor == null) {
		buildPropertiesAccessor = new BuildPropertiesAccessor();
	}
	return buildPropertiesAccessor;
}

}
