/*
 * Declares only the TYPE identifier for this application bus type, with no attribute keys.
 */
package com.ibm.jsdt.eclipse.bustypes;

/**
 * Domino App bus type.
 **/
public class DominoAppInfoType {

	private static final String copyright = "(C) Copyright Sample Vendor 2008.";
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.DominoAppInfoType"; //$NON-NLS-1$
}
