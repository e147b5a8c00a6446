/*
 * Defines the TYPE identifier and a single key, INSTALLATION_LOCATION, whose value several
 * application types share.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * Installation Location bus type.
 **/
public class InstallationLocationType {

	private static final String copyright = "(C) Copyright Sample Vendor 2007.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.InstallationLocationType"; //$NON-NLS-1$
	
	public static final String INSTALLATION_LOCATION = "INSTALLATION_LOCATION";

}
