/*
 * Provides the TYPE identifier and a single INSTALLATION_LOCATION key.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * Web App bus type.
 **/
public class WebAppInfoType {

	public static final String copyright = "(C) Copyright Sample Vendor 2008.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.WebAppInfoType"; //$NON-NLS-1$
	
	public static final String INSTALLATION_LOCATION = "INSTALLATION_LOCATION";

}
