/*
 * Provides the TYPE identifier and four attribute keys for the data path, program path, HTTP port
 * and mail server.
 */
package com.ibm.jsdt.eclipse.bustypes;

public class DominoInformationBusType {

	private static final String copyright = "(C) Copyright Sample Vendor 2008.";
	
	/**
	 * Ends in DominoInfoBusType, not the class name.
	 */
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.DominoInfoBusType"; //$NON-NLS-1$
	
	public static final String DOMINO_DATA_PATH = "DOMINO_DATA_PATH";
	public static final String DOMINO_PROGRAM_PATH = "DOMINO_PROGRAM_PATH";
	public static final String DOMINO_HTTP_PORT = "DOMINO_HTTP_PORT";
	public static final String DOMINO_MAIL_SERVER = "DOMINO_MAIL_SERVER";
}
