/*
 * Supplies the TYPE identifier plus four attribute keys: user ID, password, database schema and
 * database name, each value matching its constant's name.
 */
package com.ibm.jsdt.eclipse.bustypes;

public class DB2OS400Type {

	private static final String copyright = "(C) Copyright Sample Vendor 2007.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.DB2OS400Type"; //$NON-NLS-1$
	
	public static final String DB2400_USER_ID = "DB2400_USER_ID";
	public static final String DATABASE_PASSWORD = "DATABASE_PASSWORD";
	public static final String DB2400_DATABASE_SCHEMA = "DB2400_DATABASE_SCHEMA";
	public static final String DB2400_DATABASE_NAME = "DB2400_DATABASE_NAME";
}
