/*
 * Holds the TYPE identifier and ten network keys; the IP, subnet mask, domain and FQDN each also
 * have an OLD_-prefixed key alongside the current one.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * Network Action bus type.
 **/
public class NetworkActionBusType {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2009.";
	
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.NetworkActionBusType"; //$NON-NLS-1$
	
	public static final String IP_ADDRESS = "IP_ADDRESS";
	public static final String SUBNET_MASK = "SUBNET_MASK";
	public static final String FQDN = "FQDN";
	public static final String NETWORK_TYPE = "NETWORK_TYPE";
	public static final String FQDN_LIST = "FQDN_LIST";
	/**
	 * Pairs with IP_ADDRESS, not an IP key, so stripping OLD_ does not yield the current key name;
	 * the other three OLD_ keys do strip that way.
	 */
	public static final String OLD_IP = "OLD_IP";
	public static final String OLD_SUBNET_MASK = "OLD_SUBNET_MASK";
	public static final String DOMAIN = "DOMAIN";
	public static final String OLD_DOMAIN = "OLD_DOMAIN";
	public static final String OLD_FQDN = "OLD_FQDN";

}
