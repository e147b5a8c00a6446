/*
 * Declares the TYPE identifier and three directory server keys for base distinguished name, port
 * and server name.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * LDAP Information Bus Type.
 **/
public class LDAPInformationBusType {

	private static final String copyright = "(C) Copyright Sample Vendor 2007.";
	
	/**
	 * Ends in LDAPInfoBusType, not the class name.
	 */
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.LDAPInfoBusType"; //$NON-NLS-1$
	
	public static final String LDAP_BASE_DISTINGUISHED_NAME = "LDAP_BASE_DISTINGUISHED_NAME";
	public static final String LDAP_PORT = "LDAP_PORT";
	public static final String LDAP_SERVER_NAME = "LDAP_SERVER_NAME";
}
