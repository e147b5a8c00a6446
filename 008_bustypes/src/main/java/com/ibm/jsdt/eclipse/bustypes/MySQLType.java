/*
 * Carries the TYPE identifier and keys for user ID, the shared DATABASE_PASSWORD, and database
 * name.
 */
package com.ibm.jsdt.eclipse.bustypes;

public class MySQLType {

	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.MySQLType"; //$NON-NLS-1$
	
	public static final String MYSQL_USER_ID = "MYSQL_USER_ID";
	public static final String DATABASE_PASSWORD = "DATABASE_PASSWORD";
	public static final String MYSQL_DATABASE_NAME = "MYSQL_DATABASE_NAME";
}
