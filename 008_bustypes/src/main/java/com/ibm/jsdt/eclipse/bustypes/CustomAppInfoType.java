/*
 * Gives a custom application bus type its TYPE identifier and two attribute keys,
 * INSTALLATION_LOCATION and PORTS.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * Custom App bus type.
 **/
public class CustomAppInfoType {

	public static final String copyright = "(C) Copyright Sample Vendor 2007.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType"; //$NON-NLS-1$
	
	public static final String INSTALLATION_LOCATION = "INSTALLATION_LOCATION";
	public static final String PORTS = "PORTS";

}
