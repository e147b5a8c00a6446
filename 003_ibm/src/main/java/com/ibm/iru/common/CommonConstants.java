/*
 * Reads the operating system name and the line and file separators from JVM system properties
 * once, at class load, so all code shares the same platform values.
 */
package com.ibm.iru.common;

/**
 * This class contains constants used throughout.
 */
public class CommonConstants {

	// Copyright notice.
	private static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-F71 5724-J10\n"
			+ "(C) Copyright IBM Corp. 2004 All Rights Reserved.\n" + "US Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp.";
	
	public static final String OS_NAME = System.getProperty("os.name");
	
	public static final String NEW_LINE = System.getProperty("line.separator");
	
	/**
	 * Used to terminate directory paths before names are appended, e.g. "/" on Unix-like systems
	 * and "\" on Windows.
	 */
	public static final String SLASH	= System.getProperty("file.separator"); 
}
