/*
 * Carries the TYPE identifier and four attribute keys for this bus type, each key equal to its
 * name.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * DB2 Information Bus Type.
 **/
public class DB2InformationBusType {

	private static final String copyright = "(C) Copyright Sample Vendor 2008.";
	
	/**
	 * Ends in DB2InfoBusType rather than the class name, so it cannot come from getName().
	 */
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.DB2InfoBusType"; //$NON-NLS-1$
	
	public static final String DB2_SERVER = "DB2_SERVER";
	public static final String DB2_BIN_PATH = "DB2_BIN_PATH";
	public static final String DB2_INSTANCE = "DB2_INSTANCE";
	public static final String DB2_PORT = "DB2_PORT";
}
