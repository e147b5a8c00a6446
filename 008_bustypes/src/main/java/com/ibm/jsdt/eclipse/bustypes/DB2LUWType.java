/*
 * Defines the TYPE identifier and three attribute keys for this database bus type, including the
 * shared DATABASE_PASSWORD key.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * DB2 LUW Bus Type.
 **/
public class DB2LUWType {

	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.DB2LUWType"; //$NON-NLS-1$
	
	public static final String DB2LUW_USER_ID = "DB2LUW_USER_ID";
	/**
	 * Equal in value to DATABASE_PASSWORD in the other database types.
	 */
	public static final String DATABASE_PASSWORD = "DATABASE_PASSWORD";
	public static final String DB2LUW_DATABASE_NAME = "DB2LUW_DATABASE_NAME";

}
