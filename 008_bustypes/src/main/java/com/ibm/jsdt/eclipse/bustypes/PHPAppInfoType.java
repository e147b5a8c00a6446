/*
 * Supplies the TYPE identifier and keys for install location, context root, and the server's name,
 * IP address and port.
 */
package com.ibm.jsdt.eclipse.bustypes;

public class PHPAppInfoType {

	public static final String copyright = "(C) Copyright Sample Vendor 2008.";
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.PHPAppInfoType"; //$NON-NLS-1$
	
	public static final String INSTALLATION_LOCATION = "INSTALLATION_LOCATION";
	public static final String CONTEXT_ROOT = "CONTEXT_ROOT";
	public static final String PHP_SERVER_NAME = "PHP_SERVER_NAME";
	public static final String PHP_IP_ADDRESS = "PHP_IP_ADDRESS";
	public static final String PHP_SERVER_PORT = "PHP_SERVER_PORT";
}
