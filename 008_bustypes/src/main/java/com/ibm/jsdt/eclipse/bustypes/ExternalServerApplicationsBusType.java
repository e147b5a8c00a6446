/*
 * Sets out the TYPE identifier and three plural-named keys for hostnames, ports and URLs.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * External Server Applications bus type.
 **/
public class ExternalServerApplicationsBusType {

	private static final String copyright = "(C) Copyright Sample Vendor 2009.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.ExternalServerApplication"; //$NON-NLS-1$
	
	public static final String HOSTNAMES = "HOSTNAMES";
	/**
	 * Same value as CustomAppInfoType.PORTS.
	 */
	public static final String PORTS = "PORTS";
	public static final String URLS = "URLS";

}
