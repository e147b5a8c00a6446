/*
 * Lists the TYPE identifier and ten web server keys for name, document root, CGI, config, log and
 * PID paths, plain and SSL ports, FQDN and IP.
 */
package com.ibm.jsdt.eclipse.bustypes;

public class WebServerInformationBusType {

	private static final String copyright = "(C) Copyright Sample Vendor 2008.";
	
	/**
	 * Ends in WebServerInfoBusType, not the class name, so it cannot be derived from the class.
	 */
	public static final String TYPE = "com.ibm.jsdt.eclipse.bustypes.WebServerInfoBusType"; //$NON-NLS-1$
	
	public static final String WEBSERVER_NAME = "WEBSERVER_NAME";
	public static final String WEBSERVER_DOC_ROOT = "WEBSERVER_DOC_ROOT";
	public static final String WEBSERVER_CGI_BIN_PATH = "WEBSERVER_CGI_BIN_PATH";
	public static final String WEBSERVER_CONFIG_FILE_PATH = "WEBSERVER_CONFIG_FILE_PATH";
	public static final String WEBSERVER_PORT = "WEBSERVER_PORT";
	/**
	 * A key of its own, distinct from WEBSERVER_PORT.
	 */
	public static final String WEBSERVER_SSL_PORT = "WEBSERVER_SSL_PORT";
	public static final String WEBSERVER_LOG_FILE_PATH = "WEBSERVER_LOG_FILE_PATH";
	public static final String WEBSERVER_PID_FILE_PATH = "WEBSERVER_PID_FILE_PATH";
	public static final String WEBSERVER_FQDN = "WEBSERVER_FQDN";
	public static final String WEBSERVER_IP = "WEBSERVER_IP";
}
