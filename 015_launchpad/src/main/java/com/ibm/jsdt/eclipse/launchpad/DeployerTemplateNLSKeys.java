/*
 * Holds the bundle keys the deployer template providers use to look up their display names.
 */
package com.ibm.jsdt.eclipse.launchpad;

public class DeployerTemplateNLSKeys
{
	private static final String copyright = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$

	public static final String DISPLAY_NAME= "display_name"; //$NON-NLS-1$
	public static final String ESSENTIALS_DISPLAY_NAME= "essentials_display_name"; //$NON-NLS-1$
}
