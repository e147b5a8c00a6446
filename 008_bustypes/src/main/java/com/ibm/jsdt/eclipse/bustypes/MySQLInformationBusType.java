/*
 * Gives the TYPE identifier and keys for the binary path, port and server.
 */
package com.ibm.jsdt.eclipse.bustypes;

public class MySQLInformationBusType {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2008.";
	
	/**
	 * Spelled MYSQLInfoBusType, cased differently from the class.
	 */
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.MYSQLInfoBusType"; //$NON-NLS-1$
	
	public static final String MYSQL_BIN_PATH = "MYSQL_BIN_PATH";
	public static final String MYSQL_PORT = "MYSQL_PORT";
	public static final String MYSQL_SERVER = "MYSQL_SERVER";	
}
