/*
 * Lists the TYPE identifier and eight attribute keys covering the user, password, database, server
 * names, binary and host file paths, and port, each value equal to its name.
 */
package com.ibm.jsdt.eclipse.bustypes;

public class InformixType {

	private static final String copyright = "(C) Copyright Sample Vendor 2007.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.InformixType"; //$NON-NLS-1$
	
	public static final String INFORMIX_USER_ID = "INFORMIX_USER_ID";
	public static final String DATABASE_PASSWORD = "DATABASE_PASSWORD";
	public static final String INFORMIX_DATABASE_NAME = "INFORMIX_DATABASE_NAME";
	public static final String INFORMIX_SERVER_NAME = "INFORMIX_SERVER_NAME";
	public static final String INFORMIX_BIN_PATH = "INFORMIX_BIN_PATH";
	public static final String INFORMIX_SQL_HOSTS_PATH_UNIX = "INFORMIX_SQL_HOSTS_PATH_UNIX";
	/**
	 * Unlike its neighbours this key has no INFORMIX_ prefix, and it is a separate key from
	 * INFORMIX_SERVER_NAME.
	 */
	public static final String SERVER_NAME = "SERVER_NAME";
	public static final String INFORMIX_DATABASE_PORT = "INFORMIX_DATABASE_PORT";
}
