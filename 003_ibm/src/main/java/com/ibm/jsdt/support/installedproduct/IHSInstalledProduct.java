package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportHelper;
import com.ibm.jsdt.support.SupportWindowsHelper;

/**
 *
 * Represents an installed instance of IBM HTTP Server.
 *
 */
public class IHSInstalledProduct extends InstalledProduct {

	/**
	 * This holds the cached conf path for the DEFAULT profile. It stays null until
	 * getHttpdConfFile() is first called.
	 */
	private String httpdConFile;
	private String serviceName;
	/**
	 * These type tokens are compared with equals in checkServer, startServer and stopServer.
	 */
	private final String HTTP_SERVER = "HTTP_SERVER";
	private final String HTTP_ADMIN_SERVER = "HTTP_ADMIN_SERVER";

	/**
	 * Constructor for IHSInstalledProduct
	 *
	 * @param version
	 * @param location
	 */
	protected IHSInstalledProduct(String version, String location) {
		super(version, location);
	}

	/**
	 * Method to get the IHSInstalledProduct object that represents the installation located in specified directory.
	 *
	 * @param location String representing the directory in which the product was installed.
	 * @return An IHSInstalledProduct object representing the installation located in the directory specified.
	 */
	public static IHSInstalledProduct getInstalledProduct(String location) {
		return getInstalledProduct(null, location);
	}

	/**
	 * Method to get the IHSInstalledProduct object that represents the installation located in specified directory for a given SupportBase object.
	 *
	 * @param callerBase A SupportBase object, given to this method by the caller.  For logging & messages.
	 * @param location String representing the directory in which the product was installed.
	 * @return An IHSInstalledProduct object representing the installation located in the directory specified.
	 */
	public static IHSInstalledProduct getInstalledProduct(SupportBase callerBase, String location) {
		// The cast relies on the IHSProductDetector producing IHSInstalledProduct objects.
		return (IHSInstalledProduct)InstalledProduct.getInstalledProduct(new IHSProductDetector(), callerBase, location);
	}

	/**
	 * Method to get an array of IHSInstalledProduct objects that represent installations found on the system.
	 *
	 * @return An array of IHSInstalledProduct objects.
	 */
	public static IHSInstalledProduct[] getInstalledProducts() {
		return getInstalledProducts(null); // No caller base, so pass null.
	}

	/**
	 * Method to get an array of IHSInstalledProduct objects that represent installations found on the system.
	 *
	 * @param callerBase A SupportBase object, given to this method by the caller.  For logging & messages.
	 * @return An array of IHSInstalledProduct objects.
	 */
	public static IHSInstalledProduct[] getInstalledProducts(SupportBase callerBase) {
		// The array cast needs the returned array's runtime type to be IHSInstalledProduct[]. An
		// Object[] holding IHS products would still fail here.
		return (IHSInstalledProduct[])InstalledProduct.getInstalledProducts(new IHSProductDetector(), callerBase);
	}

	/**
	 * Get a list of the IHS support files to collect.
	 * The current ones are:
	 * installconfig.log      : This file captures Product Environment information during the installation
	 * trace.txt              : This file records events from the installer.
	 * <strong>Note: Only applicable to Linux OS.</strong>
	 * For Linux, the gzip-compressed versions of the files are unzipped first:
	 * installconfig.log.gz   :
	 * trace.txt.gz           :
	 *
	 * @param callerBase  SupportBase
	 * @return  String[] of the full file paths of the files to collect
	 */
	public String[] getSecondaryIHSLogFiles(SupportBase callerBase) {
		String installLogsDir = this.getInstalledLocation() + SupportBase.SLASH + "logs" + SupportBase.SLASH + "install";
		String installConfig = installLogsDir + SupportBase.SLASH + "installconfig.log";
		String traceLog = installLogsDir + SupportBase.SLASH + "trace.txt";
		// callerBase is dereferenced here, so it must not be null even though the no-argument
		// lookups pass null.
		if(callerBase.getHelper().isLinux()) {
			// For Linux OS, let's unzip the files first.
			String command = "gunzip " + installLogsDir + SupportBase.SLASH + "installconfig.log.gz";
			// The message must be set before log(callerBase), which logs whatever message
			// callerBase holds.
			callerBase.setMessage(callerBase.getResourceString("COMMAND_INVOKED",command));
			callerBase.getHelper().log(callerBase);
			callerBase.getHelper().invokeCommandLogOutput(command);
			command = "gunzip " + installLogsDir + SupportBase.SLASH + "trace.txt.gz";
			callerBase.setMessage(callerBase.getResourceString("COMMAND_INVOKED",command));
			callerBase.getHelper().log(callerBase);
			callerBase.getHelper().invokeCommandLogOutput(command);
		}

		// The uncompressed paths are returned whether or not gunzip ran, succeeded, or the files
		// exist at all.
		String[] logFiles = {installConfig, traceLog};
		return logFiles;

	}

	/**
	 * Replace the server name field in the httpd.conf file, if necessary.
	 *
	 * @param httpPort String - Port the HTTP Server is running on.
	 * @return True if successful, False if not.
	 */
	/* @JSDT_TRACE */
	public boolean replaceServerNameFieldInHttpdConfFile(String httpPort) {
		// Lets remove any bogus double quotes first of all.
		String httpPort_fixed = httpPort.replace('"', ' ');

		// THEN trim the double quote stripped data.
		httpPort = httpPort_fixed.trim();

		// If the port number is empty, or contains only spaces, then make it "80".
		if (httpPort.equals("")) {
			httpPort = "80";
		}

		// Set the return code.
		boolean returnCode = false;

		// Get the SupportBase object that we're using.
		SupportBase sTool = getSupportBase();

		// Get the SupportHelper.
		SupportHelper sHelper = sTool.getHelper();

		// Get the correct httpdConfFile name for this IHS.
		String httpdConfFile = getHttpdConfFile();

		// Make the needed change.
		// We're looking for the default line: #ServerName new.host.name:80
		sTool.setFileName(httpdConfFile);
		// Only this exact default line matches. If it was already edited or removed, nothing is
		// replaced and the method returns false.
		sTool.setFind("#ServerName new.host.name:80");
		// The port has had its quotes turned to spaces and been trimmed, so "\"8080\"" gives
		// "ServerName <qualified host>:8080". A blank or quotes-only port gives ":80".
		sTool.setReplace("ServerName " + sHelper.getQualifiedHostName(sTool) + ":" + httpPort);

		// Replace the field as necessary.
		if (sHelper.fileSearchAndReplaceLine(sTool) == 1) {
			// We changed one line successfully.
			returnCode = true;
		}

		// Return the result.
		return returnCode;
	}

	/* @JSDT_TRACE */
	public String getHttpdConfFile() {

		// Resolve the default profile's file once and remember it.
		if (this.httpdConFile == null) {
			// Only the DEFAULT profile is cached. On OS/400 this gives
			// /QSYS.LIB/QUSRSYS.LIB/QATMHINSTC.FILE/DEFAULT.MBR, and other profiles must use
			// getHttpdConfFile(String).
			this.httpdConFile = this.getHttpdConfFile("DEFAULT");
		}

		return this.httpdConFile;
	}

	/**
	 *	This method is used primarily for OS/400 IHS Instances.
	 *
	 *	For Win/Linux, the httpd.conf file in the installation's conf directory is used,
	 *	regardless of the profile name.
	 *
	 *	For OS/400, each IHS instance is identified by its instance name, which maps to the
	 *	httpd conf file member name.
	 *
	 * @return the path of the httpd conf file
	 */
	/* @JSDT_TRACE */
	public String getHttpdConfFile(String profileName) {
		String file= "";

		// getSupportBase() must return a non-null base with a helper, or this throws.
		SupportHelper helper = getSupportBase().getHelper();

		// On OS/400 the profile name becomes the member name, so "WEB1" maps to
		// .../QATMHINSTC.FILE/WEB1.MBR. On other platforms profileName is ignored.
		if (helper.isOS400()) {
			//This instance uses the instance name as the httpd conf file name.
			file = "/QSYS.LIB/QUSRSYS.LIB/QATMHINSTC.FILE/" + profileName + ".MBR";
		}
		else {
			file = getInstalledLocation() + SupportBase.SLASH + "conf" + SupportBase.SLASH + "httpd.conf";
		}
		return file;
	}

	/**
	 * Determine whether there is an HTTP Server configured on this system by checking
	 * for the presence of the httpd.conf file.
	 *
	 * @return True if an HTTP Server is configured, False if it is not.
	 */
	/* @JSDT_TRACE */
	public boolean isHTTPServerConfigured() {
		// Set the default return code.
		boolean returnCode = false;

		// Get the SupportBase.
		SupportBase sTool = getSupportBase();

		// Get the SupportHelper.
		SupportHelper sHelper = sTool.getHelper();

		// Check for the presence of the httpd.conf file.
		sTool.setFileName(getHttpdConfFile());
		// The server counts as configured only if the conf file exists. Its contents are not
		// examined.
		if (sHelper.fileExists(sTool)) {
			// Httpd.conf exists.  We'll take that to mean that there is a httpserver configured.
			returnCode = true;
		}

		// Return the results.
		return returnCode;
	}

	public boolean isHTTPServerConfigured(String profileName) {
		// Set the default return code.
		boolean returnCode = false;

		// Get the SupportBase.
		SupportBase sTool = getSupportBase();

		// Get the SupportHelper.
		SupportHelper sHelper = sTool.getHelper();

		// Check for the presence of the httpd.conf file.
		sTool.setFileName(getHttpdConfFile(profileName));
		// On OS/400 this checks the member for the given profile. Elsewhere it checks the same
		// httpd.conf as the no-argument form.
		if (sHelper.fileExists(sTool)) {
			// Httpd.conf exists.  We'll take that to mean that there is a httpserver configured.
			returnCode = true;
		}

		// Return the results.
		return returnCode;
	}

	/**
	 * Determines whether the server is running.
	 *
	 * @param type HTTP_SERVER or HTTP_ADMIN_SERVER.
	 * @return True if the server is running, False if not.
	 */
	/* @JSDT_TRACE */
	private boolean checkServer(String type) {
		String filename = "";
		// Any type other than HTTP_SERVER, including an unknown string, is treated as the admin
		// server.
		if (type.equals(HTTP_SERVER)) {
			filename = "httpd.pid";
		}
		else {
			filename = "admin.pid";
		}

		// Default return code.
		boolean returnCode = false;
		// Get the SupportBase.
		SupportBase sTool = getSupportBase();

		// Get the SupportHelper.
		SupportHelper sHelper = sTool.getHelper();

		// Windows and Linux only; the server counts as running if its pid file exists.
		if (sHelper.isWindows() || sHelper.isLinux() || BeanUtils.isPowerLinux()) {
			// The pid file is looked for as <install>/logs/httpd.pid or <install>/logs/admin.pid.
			// Its presence is the only sign of a running server.
			sTool.setFileName(this.getInstalledLocation() + SupportBase.SLASH + "logs" + SupportBase.SLASH + filename);

			if (sHelper.fileExists(sTool)) {
				returnCode = true;
			}

		}

		return returnCode;
	}

	/**
	 * Determines whether the server is running.
	 *
	 * <p> Assumes the default http server pid file is named httpd.pid
	 *
	 * @return True if the server is running, False if not.
	 */
	/* @JSDT_TRACE */
	public boolean isServerRunning() {
		return checkServer(HTTP_SERVER);
	}

	/**
	 * Determines whether the admin server is running.
	 *
	 * <p> Assumes the default admin server pid file is named admin.pid
	 *
	 * @return True if the admin server is running, False if not.
	 */
	/* @JSDT_TRACE */
	public boolean isAdminServerRunning() {
		return checkServer(HTTP_ADMIN_SERVER);
	}


	/**
	 * Starts the webserver.
	 *
	 * @param type HTTP_SERVER or HTTP_ADMIN_SERVER.
	 * @return 0 if the order was carried out successfully,
	 *         -1 if an error occurred.
	 */
	/* @JSDT_TRACE */
	private int startServer(String type) {
		// Set the default result code.
		int resultCode = -1;

		// Get the SupportBase.
		SupportBase sTool = this.getSupportBase();

		// Get the SupportHelper.
		SupportHelper sHelper = sTool.getHelper();

		// Windows
		if (sHelper.isWindows()) {

			String start_command = "";
			if (type.equals(HTTP_SERVER))
				start_command = "Apache.exe -k start";
			else
				start_command = "Apache.exe -w -n \"IBM HTTP Administration 6.1\" -k start";

			// Get the Windows SFN for the install location.
			SupportWindowsHelper sWinHelper = new SupportWindowsHelper();
			// getWindowsShortPath reads the path from sTool, so setPath must come first. The 8.3
			// short form keeps spaces out of the directory part of the command.
			sTool.setPath(getInstalledLocation() + SupportBase.SLASH + "bin");
			String winPath = sWinHelper.getWindowsShortPath(sTool);

			// Create a combined string from the path SFN and the start command.
			String command = winPath + SupportBase.SLASH + start_command;

			// Invoke the necessary command.
			sHelper.invokeCommandLogOutput(command);
		}
		else if (sHelper.isLinux() || BeanUtils.isPowerLinux()) {
			String start_command = "";
			if (type.equals(HTTP_SERVER))
				start_command = "apachectl -k start";
			else
				start_command = "adminctl start";
			sHelper.invokeCommandLogOutput(getInstalledLocation() + SupportBase.SLASH + "bin" + SupportBase.SLASH + start_command);

			try {
				// The check that follows only looks for the pid file, so this 20 second wait gives
				// the server time to write it. Windows gets no wait and is checked at once.
				Thread.sleep(20 * 1000);
			}
			catch (InterruptedException e) {
				 JSDTMessageLogger.logMessage("", e);

			}
		}

		// The result rests only on the pid file. On a platform other than Windows, Linux or
		// PowerLinux no command runs and checkServer is always false, so this always returns -1.
		if (checkServer(type)) {
			resultCode = 0;
		}
		else {
			resultCode = -1;
		}

		// Return the code.
		return resultCode;
	}

	/**
	 * Starts the server.
	 *
	 * @return 0 if the order was carried out successfully,
	 *         -1 if an error occurred.
	 */
	/* @JSDT_TRACE */
	public int startServer() {
		return startServer(HTTP_SERVER);
	}

	/**
	 * Starts the admin server.
	 *
	 * @return 0 if the order was carried out successfully,
	 *         -1 if an error occurred.
	 */
	/* @JSDT_TRACE */
	public int startAdminServer() {
		return startServer(HTTP_ADMIN_SERVER);
	}

	/* @JSDT_TRACE */
	private int stopServer(String type) {
		// Set the default result code.
		int resultCode = -1;

		// Get the SupportBase.
		SupportBase sTool = this.getSupportBase();

		// Get the SupportHelper.
		SupportHelper sHelper = sTool.getHelper();

		// Windows
		if (sHelper.isWindows()) {

			String stop_command = "";
			if (type.equals(HTTP_SERVER))
				stop_command = "Apache.exe -k stop";
			else
				stop_command = "Apache.exe -w -n \"IBM HTTP Administration 6.1\" -k stop";// stop admin

			// Get the Windows SFN for the install location.
			SupportWindowsHelper sWinHelper = new SupportWindowsHelper();
			// setPath must come before getWindowsShortPath, which reads the path from sTool.
			sTool.setPath(getInstalledLocation() + SupportBase.SLASH + "bin");
			String winPath = sWinHelper.getWindowsShortPath(sTool);

			// Create a combined string from the path SFN and the stop command.
			String command = winPath + SupportBase.SLASH + stop_command;

			// Invoke the necessary command.
			sHelper.invokeCommandLogOutput(command);
		}
		else if (sHelper.isLinux() || BeanUtils.isPowerLinux()) {

			String stop_command = "";
			if (type.equals(HTTP_SERVER))
				stop_command = "apachectl -k stop";
			else
				stop_command = "adminctl stop";// stop admin

			sHelper.invokeCommandLogOutput(getInstalledLocation() + SupportBase.SLASH + "bin" + SupportBase.SLASH + stop_command);
			try {
				// The stop is judged by the pid file being gone, so this waits 5 seconds before
				// checking.
				Thread.sleep(5 * 1000);
			}
			catch (InterruptedException e) {
				 JSDTMessageLogger.logMessage("", e);
			}
		}

		// This is inverted from startServer. On a platform other than Windows, Linux or PowerLinux
		// no stop command runs, yet this returns 0 because checkServer is false there.
		if (!checkServer(type)) {
			resultCode = 0;
		}
		else {
			resultCode = -1;
		}

		// Return the code.
		return resultCode;
	}

	/**
	 * Stops the admin server.
	 *
	 * @return 0 if the order was carried out successfully,
	 *         -1 if an error occurred.
	 */
	/* @JSDT_TRACE */
	public int stopAdminServer() {
		return stopServer(HTTP_ADMIN_SERVER);
	}

	/**
	 * Stops the server.
	 *
	 * @return 0 if the order was carried out successfully,
	 *         -1 if an error occurred.
	 */
	/* @JSDT_TRACE */
	public int stopServer() {
		return stopServer(HTTP_SERVER);
	}

	/**
	 * Restarts the webserver.
	 *
	 * @return True if the order was carried out successfully.
	 *         False if the order was not carried out successfully.
	 */
	/* @JSDT_TRACE */
	public boolean restartServer() {

		// Set the default.
		boolean returnCode = true;

		// Attempt to stop the webserver if it is running.
		if (isServerRunning()) {
			// A server that is not running skips the stop, and returnCode stays true so the start
			// still runs.
			returnCode = stopServer() == 0;
		}

		// If the stop was successful; start the webserver.
		if (returnCode) {
			// The start only runs when the stop succeeded or was not needed, so a failed stop
			// returns false without a start.
			returnCode = startServer() == 0;
		}

		// Return the results.
		return returnCode;

	}

	/**
	 * Restarts the admin server.
	 *
	 * @return True if the order was carried out successfully.
	 *         False if the order was not carried out successfully.
	 */
	/* @JSDT_TRACE */
	public boolean restartAdminServer() {

		// Set the default.
		boolean returnCode = true;

		// Attempt to stop the admin server if it is running.
		if (isAdminServerRunning()) {
			// This follows the same order as restartServer: stop only if running, then start only
			// if the stop succeeded.
			returnCode = stopAdminServer() == 0;
		}

		// If the stop was successful; start the admin server.
		if (returnCode) {
			returnCode = startAdminServer() == 0;
		}

		// Return the results.
		return returnCode;

	}

}
