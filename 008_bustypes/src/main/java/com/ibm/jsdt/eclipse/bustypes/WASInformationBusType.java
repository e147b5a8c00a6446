/*
 * Names the TYPE identifier and eleven application server keys for install, profile, init.d and
 * plugin paths, profile, cell, node and server names, admin credentials and ports.
 */
package com.ibm.jsdt.eclipse.bustypes;

public class WASInformationBusType {
	
	/**
	 * Every string in this class carries the Eclipse //$NON-NLS-1$ marker, so the string
	 * externalization check does not flag it; new constants need it too.
	 */
	private static final String copyright = "(C) Copyright Sample Vendor 2008."; //$NON-NLS-1$
	
	/**
	 * Ends in WASInfoBusType, not the class name.
	 */
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.WASInfoBusType"; //$NON-NLS-1$
	public static final String WAS_INSTALL_PATH = "WAS_INSTALL_PATH"; //$NON-NLS-1$
	public static final String WAS_PROFILE_NAME = "WAS_PROFILE_NAME"; //$NON-NLS-1$
	public static final String WAS_PROFILE_PATH = "WAS_PROFILE_PATH"; //$NON-NLS-1$
	public static final String WAS_CELL_NAME = "WAS_CELL_NAME"; //$NON-NLS-1$
	public static final String WAS_NODE_NAME = "WAS_NODE_NAME"; //$NON-NLS-1$
	public static final String WAS_SERVER_NAME = "WAS_SERVER_NAME"; //$NON-NLS-1$
	public static final String WAS_ADMIN_USER = "WAS_ADMIN_USER"; //$NON-NLS-1$
	public static final String WAS_ADMIN_PASSWORD = "WAS_ADMIN_PASSWORD"; //$NON-NLS-1$
	public static final String WAS_PORTS = "WAS_PORTS"; //$NON-NLS-1$
	public static final String WAS_INIT_D_PATH = "WAS_INIT_D_PATH"; //$NON-NLS-1$
	public static final String WAS_PLUGIN_PATH = "WAS_PLUGIN_PATH"; //$NON-NLS-1$
}
