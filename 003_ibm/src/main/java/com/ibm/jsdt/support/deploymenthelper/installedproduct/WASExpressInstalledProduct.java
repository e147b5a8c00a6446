package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.OS400DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;
import com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 
 * This class allows to get specific information about a WAS installation
 * 
 */
public class WASExpressInstalledProduct extends InstalledProduct {
	private static final String WAS_AUTHENTICATION_ERROR = "ADMN0022E";
	private static final String WAS_SEARCH_STRING_FOR_STOPPED = "ADMU0509I";
	private static final String WAS_SEARCH_STRING_FOR_SUCCESS = "ADMU4000I";
	private static final String WAS_SEARCH_STRING_FOR_START_SUCCESS = "ADMU3000I"; //Success starting the server String when running commands on a distributed OS
	private static final String WAS_SEARCH_STRING_FOR_START_SUCCESS_ON_I5OS = "CWNATV00I"; //Success starting the server String when running commands on i5/OS
	private static final String WAS_SERVER_STATUS_WHEN_UP = "ADMU0508I";
	private static final String WAS_I5_PROFILE_DIR = "/QIBM/UserData/WebSphere/AppServer/V6/Base/profiles";
	
	private String defaultProfileName;
	
	/**
	 * Shared by all instances; each command method resets it to null and then holds the output of
	 * its own last command.
	 */
	private static ProgramOutput output= null;
	
	private String wasMajorChangesVersion = "6.1"; //Starting from WAS 6.1 the commands changed
	/**
	 * 6.1 as a float; versions trimmed to two places are compared with it as "equal or greater".
	 */
	private float majorChangesVersion = Float.valueOf(wasMajorChangesVersion.trim()).floatValue();
	
	/**
	 * Constructor for the <code>WASExpressInstalledProduct</code> object.
	 * @param version the version of WAS to create.
	 * @param location the location of WAS Express.
	 */
	protected WASExpressInstalledProduct(String version, String location) {
		super(version, location);
		defaultProfileName = null;
	}
	/**
	 * Gets the WebAdministration port for a given profile
	 * @param profileName the profile name, if this parameter is null or empty, then the default profile is used
	 * @return the port number for the given profile
	 */
	public String getAdminPort(String profileName) {
		String propertiesFile = "";
		// A null or empty profile name falls back to the default profile; the port is the
		// WC_adminhost value in that profile's properties/portdef.props.
		if ((profileName != null) && (!profileName.equals(""))) {
			propertiesFile = getProfileHomeDirectory() + DeploymentHelper.SLASH + profileName + 
			DeploymentHelper.SLASH + "properties" + DeploymentHelper.SLASH + "portdef.props";
		} else {
			propertiesFile = getProfileHomeDirectory() + DeploymentHelper.SLASH + getDefaultProfileName() + 
				DeploymentHelper.SLASH + "properties" + DeploymentHelper.SLASH + "portdef.props";
		}
		String key = "WC_adminhost";
		return DeploymentHelper.getKeyValue(key, propertiesFile);
	}
	/**
	 * Gets the default port for a given profile
	 * @param profileName the profile name, if this parameter is null or empty, then the default profile is used
	 * @return the port number for the given profile
	 */
	public String getDefaultPort(String profileName) {
		String propertiesFile = "";
		// A null or empty profile name falls back to the default profile; the port is the
		// WC_defaulthost value in that profile's properties/portdef.props.
		if ((profileName != null) && (!profileName.equals(""))) {
			propertiesFile = getProfileHomeDirectory() + DeploymentHelper.SLASH + profileName + 
			DeploymentHelper.SLASH + "properties" + DeploymentHelper.SLASH + "portdef.props";
		} else {
			propertiesFile = getProfileHomeDirectory() + DeploymentHelper.SLASH + getDefaultProfileName() + 
				DeploymentHelper.SLASH + "properties" + DeploymentHelper.SLASH + "portdef.props";
		}
		String key = "WC_defaulthost";
		return DeploymentHelper.getKeyValue(key, propertiesFile);
	}
	/**
	 * Gets the default profile name
	 * @return the default profile name
	 */
	public String getDefaultProfileName() {
		String version = getInstalledVersion();
		String versionToCompareWith = trimVersionToNVersionPlaces(2, version);
		float versionToCompareWithFloat = Float.valueOf(versionToCompareWith.trim()).floatValue();
		
		
		// The two leading version places are parsed as a float and compared with 6.1, so "7.0"
		// selects the 6.1-and-later names and "6.0" selects "default". A trimmed version that is
		// not numeric throws NumberFormatException above.
		if (versionToCompareWithFloat == majorChangesVersion || versionToCompareWithFloat > majorChangesVersion) {
			if (DeploymentHelper.isOS400()) {
				// On i5/OS the default comes from the profile registry and is null when the
				// registry cannot be read or marks no default.
				defaultProfileName = this.getDefaultProfileName(this.getInstalledLocation());
			} else {
				defaultProfileName = "AppSrv01";				
			}
		} else {
			defaultProfileName = "default";
		}
		
		// The result is also stored in defaultProfileName; it is recomputed on every call.
		return defaultProfileName; 
		
	}
	/**
	 * Gets the home directory for the profiles
	 * @return the home directory for the profiles
	 */
	public String getProfileHomeDirectory() {
		String version = getInstalledVersion();
		String versionToCompareWith = trimVersionToNVersionPlaces(2, version);
		float versionToCompareWithFloat = Float.valueOf(versionToCompareWith.trim()).floatValue();
		
		String homeDir = null;
		if (DeploymentHelper.isOS400()) {
			// Look on the install location directory using wasprofile.properties to pick this value up.
			if (versionToCompareWithFloat == majorChangesVersion || versionToCompareWithFloat > majorChangesVersion) {
				File wasProfileProperties = new File(
						getInstalledLocation() + BeanUtils.SLASH + "properties"
								+ BeanUtils.SLASH + "wasprofile.properties");

				Properties wasPropertiesObj = new Properties();

				if (wasProfileProperties.exists()) {
					try {
						FileInputStream fis = new FileInputStream(wasProfileProperties);
						wasPropertiesObj.load(fis);
						homeDir = wasPropertiesObj.getProperty("WS_WSPROFILE_DEFAULT_PROFILE_HOME");
						fis.close();
					} catch (Exception ex) {
						JSDTMessageLogger.logMessage("", ex);
					}
				}
			} else if (versionToCompareWith.indexOf("6.0") == 0) {
			    // Only versions starting with "6.0" get the fixed i5/OS directory; any other
			    // version below 6.1 leaves the home directory null.
			    homeDir = WAS_I5_PROFILE_DIR;
			}
		} else {
			// On other platforms profiles always sit under <install>/profiles, regardless of
			// version.
			homeDir = getInstalledLocation() + BeanUtils.SLASH + "profiles";
		}
		return homeDir;
	}
	
	/**
	 * Gets the installed product.
	 * @param location the location.
	 * @return the installed product
	 */
	public static WASExpressInstalledProduct getInstalledProduct(String location) {
		WASExpressInstalledProduct wasInstalledProduct = (WASExpressInstalledProduct)InstalledProduct.getInstalledProduct(new WASProductDetector(), location);
		return wasInstalledProduct;
	}
	
	/**
	 * Gets the installed products.
	 * @return {@link WASExpressInstalledProduct} the installed products
	 */
	public static WASExpressInstalledProduct[] getInstalledProducts() {
		WASExpressInstalledProduct[] wasInstalledProducts = (WASExpressInstalledProduct[])InstalledProduct.getInstalledProducts(new WASProductDetector());
		return wasInstalledProducts;
	}		
	/**
	 * Get the bin directory for a profile
	 * @param profile the profile name
	 * @return the bin directory of the profile
	 */
	public String getProfileBinDirectory(String profile) {
		return getProfileDirectory(profile) + DeploymentHelper.SLASH + "bin";
	}
	/**
	 * Get the directory for a profile
	 * @param profile the profile name
	 * @return the directory of the profile
	 */
	public String getProfileDirectory(String profile) {
		return getProfileHomeDirectory() + DeploymentHelper.SLASH + profile;
	}
	/**
	 * Gets WAS version information by calling versionInfo
	 * @return the version information from versionInfo if the calling of this script is OK
	 */
	public String getVersionInfo(){
		String wasHome = this.getInstalledLocation();
		String command = null;
		String versionInfoString = "";
		output = null;
		
		if ( DeploymentHelper.isWindows() ) {
			// The command is built as one string, so the Windows short path keeps spaces out of
			// it, and backslashes become forward slashes so the path uses one separator
			// throughout.
			wasHome = WindowsDeploymentHelper.getWindowsShortPath(wasHome);
			wasHome = wasHome.replace('\\','/');
	       }
		
		// Only Linux uses the .sh name; Windows and i5/OS both call versionInfo.
		if ( DeploymentHelper.isLinux()) {
	    	   command = wasHome + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + "versionInfo.sh";
		} else {
				command = wasHome + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + "versionInfo";			
		}
		if ( DeploymentHelper.isOS400()) {
			output = OS400DeploymentHelper.executeCommandNoConvertToASCII(command, command);
        		versionInfoString = output.getStdOut();			
		} else {
				output = DeploymentHelper.executeCommand(wasHome, null, false, true, null, command);
				versionInfoString = output.getStdOut();
		}
		
		return versionInfoString;
	}
	
	/**
	 * Run the install verification test using WAS default profile and server
	 * @return success or failure condition
	 */
	public int runInstallVerificationTestUsingDefualtProfileAndServer(){
		int returnCode = 0;
		String serverName = "server1";
		String profileName = getDefaultProfileName();
		String binDir = getProfileBinDirectory(profileName);

		returnCode = runInstallVerificationTest(serverName, profileName, binDir);
		
		return returnCode;
	}
	/**
	 * Runs the install verification test using a given profile and server
	 * @param profileName name of the profile to run the verification on
	 * @param profileLocation location of the profile
	 * @return success or failure condition 
	 */
	public int runInstallVerificationTestUsingCustomProfileAndServer(String profileName, String profileLocation){
		int returnCode = 0;
		// For a custom profile the server is taken to have the same name as the profile.
		String serverName = profileName;
		// The bin directory is <profileLocation>/profiles/<profileName>/bin.
		String binDir = profileLocation + DeploymentHelper.SLASH + "profiles"
		+ DeploymentHelper.SLASH + profileName + DeploymentHelper.SLASH + "bin";

		returnCode = runInstallVerificationTest(serverName, profileName, binDir);
		
		return returnCode;
	}
	/** This method executes the install verification test  by invoking ivt command
	 * @param serverName name of the server
	 * @param profileName name of the profile
	 * @param profileLocation location of the profile
	 * @return success or failure condition
	 */
	public int runInstallVerificationTest(String serverName, String profileName, String profileLocation) {
		//runs the ivt command and logs the result
		String command = null;
		// Both callers pass the profile's bin directory as profileLocation; the command is
		// <bin>/ivt (ivt.sh on Linux) <server> <profile>, and its exit code is returned unchanged.
		int returnCode = -1;
		output = null;
		
		if ( DeploymentHelper.isWindows() ) {
			profileLocation = WindowsDeploymentHelper.getWindowsShortPath(profileLocation);
			profileLocation = profileLocation.replace('\\','/');
	       }

		if ( DeploymentHelper.isLinux()) {
	    	   command = profileLocation + DeploymentHelper.SLASH + "ivt.sh" + " " + serverName + " " + profileName;
		} else {
				command = profileLocation + DeploymentHelper.SLASH + "ivt" + " " + serverName + " " + profileName;			
		}
		if ( DeploymentHelper.isOS400()) {
				output = OS400DeploymentHelper.executeCommandAndConvertToASCII(command, command, false, profileLocation);
	    		returnCode = output.getReturnCode();			
		} else {
				output = DeploymentHelper.executeCommand(null, null, false, true, null, command);
	    		returnCode = output.getReturnCode();						
		}
		
		return returnCode;
	}
	/**
	 * Does a stop/start on a given server for a given profile
	 * @param serverName name of the server
	 * @param profileName name of the profile, if this parameter is null/empty, then the default profile is used
	 * @param adminId administrator user id
	 * @param adminPw administrator password
	 * @return 0 if OK or -1 if there was a problem
	 */
	public int restartWAS(String serverName, String profileName, String adminId, String adminPw) {
		int rc = -1;
		
		// If the running server fails to stop, the start is not attempted and -1 is returned.
		if (isWASServerRunning(serverName, profileName, adminId, adminPw)) {
			//If WAS is running, let's stop it
			if (stopServer(serverName, profileName, adminId, adminPw) != -1) {
				rc = startServer(serverName, profileName);
			}
			
		} else {
			//if WAS is not running let's just start it
			rc = startServer(serverName, profileName);
		}
		
		return rc;
	}
	
	/**
	 * Does a stop/start on a given server for the default profile
	 * @param serverName name of the server to start/stop
	 * @param adminId administrator user id
	 * @param adminPw administrator password
	 * @return 0 if OK or -1 if there was a problem
	 */
	public int restartWAS(String serverName, String adminId, String adminPw) {
		String defaultProfile = this.getDefaultProfileName();
		return restartWAS(serverName, defaultProfile, adminId, adminPw);
	}
	/**
	 * Stops a server for the default profile
	 * @param serverName the name of the server to stop
	 * @param adminID administrator user id
	 * @param adminPassword administrator password
	 * @return 0 if OK else -1
	 */
	public int stopServer(String serverName, String adminID, String adminPassword) {
		String profileName = this.getDefaultProfileName();
		return stopServer(serverName, profileName, adminID, adminPassword);
	}
	/**
	 * Stops a server for a given profile
	 * @param serverName the name of the server to stop
	 * @param profileName the name of the profile, if the profile is not given, then the default profile is used
	 * @param adminID administrator user id
	 * @param adminPassword administrator password
	 * @return 0 if OK else -1
	 */
	public int stopServer(String serverName, String profileName, String adminID, String adminPassword) {
		int rc = -1;
		
		String binDir = "";
		
		// A null or empty profile name uses the default profile's bin directory.
		if ((profileName==null)||(profileName.equals(""))) {
			binDir = getProfileBinDirectory(getDefaultProfileName());
		} else {
			binDir = getProfileBinDirectory(profileName);
		}
		String adminIdPw = "";
		String adminIdPwLog = "";
		
		String command = "";
		String commandToLog = "";
		String outPutForLastCommand = "";
		output = null;
		
		// Credentials are added only when both id and password are non-empty; the logged copy
		// shows asterisks in place of the password.
		if ((adminID != null)&&(!adminID.equals(""))&&(adminPassword != null)&&(!adminPassword.equals(""))) {
			adminIdPw = " -username " + adminID + " -password " + adminPassword;
			adminIdPwLog = " -username " + adminID + " -password ******** ";
		}
		
		if ( DeploymentHelper.isWindows() ) {
			binDir = WindowsDeploymentHelper.getWindowsShortPath(binDir);
			binDir = binDir.replace('\\','/');
			
			command = binDir + DeploymentHelper.SLASH + "stopServer " + serverName + adminIdPw;
			commandToLog = "cmd /c " + binDir + DeploymentHelper.SLASH + "stopServer " + serverName + adminIdPwLog;
			output = DeploymentHelper.executeCommand(null, null, false, true, commandToLog, command);
			outPutForLastCommand = output.getStdOut();
			rc = output.getReturnCode();
	    }
    	if ( DeploymentHelper.isLinux()) {
    		command = binDir + DeploymentHelper.SLASH + "stopServer.sh " + serverName + adminIdPw;
    		commandToLog = "/bin/sh -c " + binDir + DeploymentHelper.SLASH + "stopServer.sh " + serverName + adminIdPwLog;
			output = DeploymentHelper.executeCommand(null, null, false, true, commandToLog, command);
			outPutForLastCommand = output.getStdOut();
			rc = output.getReturnCode();
	    }
    	if ( DeploymentHelper.isOS400()) {
    		command = binDir + DeploymentHelper.SLASH + "stopServer " + serverName + adminIdPw;
    		commandToLog = binDir + DeploymentHelper.SLASH + "stopServer " + serverName + adminIdPwLog;
			output = OS400DeploymentHelper.executeCommandAndConvertToASCII(command, commandToLog, false, this.getInstalledLocation());
			rc = output.getReturnCode();
			outPutForLastCommand = output.getStdOut();
	    }
    	
    	// Stopping counts as successful only when the exit code is 0 and the output holds
    	// WAS_SEARCH_STRING_FOR_SUCCESS. If no platform branch ran, rc stays -1.
    	if ((rc == 0) && (outPutForLastCommand.indexOf(WAS_SEARCH_STRING_FOR_SUCCESS) != -1)){
    		rc = 0;
    	} else {
    		rc = -1;
    	}
		return rc;
	}
	/**
	 * Starts a server for the default profile
	 * @param serverName the name of the server
	 * @return 0 if OK else -1
	 */
	public int startServer(String serverName) {
		String profileName = this.getDefaultProfileName();
		return startServer(serverName, profileName);
	}
	/**
	 * Starts a server for a given profile
	 * @param serverName the name of the server
	 * @param profileName the name of the profile, if the profile is not given, then the default profile is used
	 * @return 0 if OK else -1
	 */
	public int startServer(String serverName, String profileName) {
		int rc = -1;
		
		String command = "";
		String commandToLog = "";
		String outPutForLastCommand = "";
		String binDir = "";
		// A null or empty profile name uses the default profile's bin directory.
		if ((profileName==null)||(profileName.equals(""))) {
			binDir = getProfileBinDirectory(getDefaultProfileName());
		} else {
			binDir = getProfileBinDirectory(profileName);
		}
		OS400DeploymentHelper os400DeploymentHelper = new OS400DeploymentHelper();
		output = null;
		
		if ( DeploymentHelper.isWindows() ) {
			binDir = WindowsDeploymentHelper.getWindowsShortPath(binDir);
			binDir = binDir.replace('\\','/');
			
			command = binDir + DeploymentHelper.SLASH + "startServer " + serverName;
			output = DeploymentHelper.executeCommand(null, null, false, true, null, command);
			outPutForLastCommand = output.getStdOut();
			rc = output.getReturnCode();
		} else	if ( DeploymentHelper.isLinux()) {
    		command = binDir + DeploymentHelper.SLASH + "startServer.sh " + serverName;
    		commandToLog = "/bin/sh -c " + binDir + DeploymentHelper.SLASH + "startServer.sh " + serverName;
			output = DeploymentHelper.executeCommand(null, null, false, true, commandToLog, command);
			outPutForLastCommand = output.getStdOut();
			rc = output.getReturnCode();
	    }
    	if ( DeploymentHelper.isOS400()) {
			command = binDir + DeploymentHelper.SLASH + "startServer " + serverName;
			output = OS400DeploymentHelper.executeCommandAndConvertToASCII(command, command, true, this.getInstalledLocation());
			rc = output.getReturnCode();
			outPutForLastCommand = output.getStdOut();
	    }
    	
    	// Either the distributed or the i5/OS start marker is accepted on any platform, together
    	// with exit code 0.
    	if ((rc == 0) 
    			&& ((outPutForLastCommand.indexOf(WAS_SEARCH_STRING_FOR_START_SUCCESS) != -1) || (outPutForLastCommand.indexOf(WAS_SEARCH_STRING_FOR_START_SUCCESS_ON_I5OS) != -1))){
    		rc = 0;
    	}  else {
    		rc = -1;
    	}
    	
		return rc;
	}
	
	/**
	 * Following when to call for valid results:
	 *
	 * WAS 6.1 and above: 
	 * When a trial version is installed the following file does not exist:
	 * ${components}/nif/componentmaps/componentmap.coreruntime.license.xml
	 * 
	 * WAS 6.0.0.0 
	 * In this release, a license map is located in the backup directory:
	 * ${components}/install/6.0.0.0/backup/componentmaps/componentmap.coreruntime.license.xml.
	 * When a trial version is at the 6.0.0.0 level the above file does not exist. 
	 */
    public boolean isTrialVersion() {
        boolean trialVersion=false;
        String licenseMapName=null;
        
        String installedVersion = trimVersionToNVersionPlaces(2, getInstalledVersion());
        float versionToCompareWithFloat = Float.valueOf(installedVersion.trim()).floatValue();
        
        if (versionToCompareWithFloat == this.majorChangesVersion || versionToCompareWithFloat > this.majorChangesVersion) {
            // Find the license map of a trial version at 6.1 or above
        	licenseMapName=getInstalledLocation()+ DeploymentHelper.SLASH + "properties"+DeploymentHelper.SLASH+"version"+DeploymentHelper.SLASH+"nif" + DeploymentHelper.SLASH + "componentmaps" +DeploymentHelper.SLASH + "componentmap.coreruntime.license.xml";
	        // At 6.1 and above, a missing license component map means a trial install.
	        if (!DeploymentHelper.fileExists(licenseMapName))
	        	trialVersion = true;
        }
        
        if (getInstalledVersion().equals("6.0.0.0")) {
            // Find the license map of a trial version at 6.0.0.0
        	licenseMapName=getInstalledLocation()+ DeploymentHelper.SLASH + "properties"+DeploymentHelper.SLASH+"version"+DeploymentHelper.SLASH+"install" +DeploymentHelper.SLASH + "6.0.0.0"+DeploymentHelper.SLASH+ "backup"+ DeploymentHelper.SLASH + "componentmaps" +DeploymentHelper.SLASH + "componentmap.coreruntime.license.xml";
	        if (!DeploymentHelper.fileExists(licenseMapName))
	        	trialVersion = true;
        }
        
        return trialVersion;
    }
	  
	/** This method returns the plugin configuration file name for the default profile
	 * @param localHostName name of the local host
	 * @param webServerName name of the web server
	 * @return pluginconfigfile name including the full path
	 */
	public String getDefaultPluginConfigFileName(String localHostName, String webServerName){
		String pluginConfigFileName = null;
		String slash = DeploymentHelper.SLASH;
		String cellName = "Node01Cell";
		String tempFileName = null;
		String cellPath = null;
		String wasProfilePath = getProfileDirectory(getDefaultProfileName());
		
	  	if (wasProfilePath != null) { 
			// The cell directory is the trimmed host name plus "Node01Cell", so host "hostA" gives
			// .../config/cells/hostANode01Cell/nodes/.
			cellPath = wasProfilePath + slash + "config" + slash + "cells" + slash + localHostName.trim() + cellName + slash + "nodes" + slash;
			
			String fileName = slash + "servers" + slash + webServerName + slash + "plugin-cfg.xml";
			String version = getInstalledVersion();
			String versionToCompareWith = trimVersionToNVersionPlaces(2, version);
			
			float versionToCompareWithFloat = Float.valueOf(versionToCompareWith.trim()).floatValue();
			
			// For 6.0 the node is <webServerName>_node; for 6.1 and above it is the trimmed host
			// name plus "Node01", e.g. .../nodes/hostANode01/servers/webserver1/plugin-cfg.xml.
			// Any other version returns null.
			if (versionToCompareWith.equals("6.0")) {
			    //WAS 6.0 and Derivitives
				tempFileName = cellPath + webServerName + "_node" + fileName;
			} else if (versionToCompareWithFloat == majorChangesVersion || versionToCompareWithFloat > majorChangesVersion) {
			    //WAS 6.1 and Derivitives
				tempFileName = cellPath + localHostName.trim() + "Node01" + fileName;
			} 
		}
	  	pluginConfigFileName = tempFileName;
		return pluginConfigFileName; 
	  }
	/**
	 * This method detect if a specific version of WAS could be installed over
	 * this version, the only version that could be installed over a trial one
	 * is the same version.
	 * 
	 * The only allowed is when the current installed version is a trial and the
	 * version to install is the same, check it using the major version
	 * 
	 */
	public boolean isWASInstallable(String versionToInstall){
		boolean returnValue = false;
		String wasHome = this.getInstalledLocation();
		
		// get major versions for comparing, that is the first two numbers
		String currentVersion = trimVersionToNVersionPlaces(2, this.getInstalledVersion());
		String newVersion = trimVersionToNVersionPlaces(2, versionToInstall);
		
		if (currentVersion.equals(newVersion)){
			if (isTrialVersion())
				returnValue = true;
		}
		return returnValue;
	} 
	  
	/**
	 * Runs a Jython script through wsadmin using the default profile.
	 * @param pathToScript path to the script; if null, nothing is run
	 * @param argsToWSAdmin arguments to be passed to wsadmin.  eg. *1.* "-user" , <i>xyz, f</i> *2.* "-password" , <i>abc, password</i>
	 * @param argsToScript arguments to be passed to the <i>script</i>.  eg. <i>arg1</i>, <i>arg2</i>
	 * @param commandToLog command as it would be displayed in logs
	 * @return the return code of wsadmin, or -1 if no script is given
	 */
	public int runJythonScript(String pathToScript,String[] argsToWSAdmin, String[] argsToScript,String commandToLog){
        return runJythonScript(pathToScript, argsToWSAdmin, argsToScript, commandToLog, this.getDefaultProfileName());
	}
	/**
	 * This method will invoke the wsAdmin script on the machine with the given parameters in profileName
	 * @param pathToScript path to the script; if null, nothing is run
	 * @param argsToWSAdmin arguments to be passed to wsadmin.  eg. *1.* "-user" , <i>xyz, f</i> *2.* "-password" , <i>abc, password</i>
	 * @param argsToScript arguments to be passed to the <i>script</i>.  eg. <i>arg1</i>, <i>arg2</i>
	 * @param commandToLog command as it would be displayed in logs
	 * @param profileName profile name, if null or empty, then the default profile is used
	 * @return the return code of wsadmin, or -1 if no script is given
	 */
	public int runJythonScript(String pathToScript,String[] argsToWSAdmin, String[] argsToScript,String commandToLog, String profileName) {
		String command = "";
		int returnCode = -1;
		output = null;
		
		String binDir = "";
		// A null or empty profile name uses the default profile's bin directory.
		if ((profileName==null)||(profileName.equals(""))) {
			binDir = getProfileBinDirectory(this.getDefaultProfileName());
		} else {
			binDir = getProfileBinDirectory(profileName);
		}
	       
		if ( DeploymentHelper.isWindows() ) {
			binDir = WindowsDeploymentHelper.getWindowsShortPath(binDir);
			binDir = binDir.replace('\\','/');
	    }

		// Windows and i5/OS use the name "wsadmin"; Linux replaces it with wsadmin.sh below.
		command = binDir + DeploymentHelper.SLASH + "wsadmin" + " -lang " + "jython";			
		if ( DeploymentHelper.isLinux()) {
	    	   command = binDir + DeploymentHelper.SLASH + "wsadmin.sh" + " -lang " + "jython";
		} 
		// A null script path runs nothing and returns -1.
		if (pathToScript != null) {
				
			// wsadmin arguments go before "-f <script>" and script arguments after it; that
			// position decides which program receives them.
			if (argsToWSAdmin != null && argsToWSAdmin.length > 0) {
				for (int i = 0; i < argsToWSAdmin.length; i++) {
					command += " " + argsToWSAdmin[i];
				}
			}
			
			command = command + " -f " + pathToScript ;
			
			if (argsToScript != null && argsToScript.length > 0) {
				for (int i = 0; i < argsToScript.length; i++)
					command = command + " " + argsToScript[i];
			}

			if ( DeploymentHelper.isOS400()) {
				output = OS400DeploymentHelper.executeCommandAndConvertToASCII(command, commandToLog, false, this.getInstalledLocation());
				returnCode = output.getReturnCode();			
			} else {
				output = DeploymentHelper.executeCommand(null, null, false, true, null, command);
				returnCode = output.getReturnCode();
			}
		}
		return returnCode;
	}

	/**
	 * Checks the WAS install log and reports the result.
	 * Usage: checkLogs(startWASLogSize);
	 * @param startLogSize size of the install log before the installation
	 * @return 0 if success or partial success
	 */
	public int checkLogs(long startLogSize) {
	        int returnCode = -1;
		final String SUCCESS_SEARCH_STRING = "INSTCONFSUCCESS";
		final String WARNING_SEARCH_STRING = "INSTCONFPARTIALSUCCESS";
	
		String installLog = getInstalledLocation() + DeploymentHelper.SLASH
				+ "logs" + DeploymentHelper.SLASH + "install" 
				+ DeploymentHelper.SLASH + "log.txt";
	
		if (!DeploymentHelper.fileExists(installLog)){
		        String message = this.getOSDeploymentHelper().getResourceString("LOG_FILE_NOT_FOUND", new String[]{installLog});
	           DeploymentHelper.log(message);
	    } else {
			
	        // Append the install log
			DeploymentHelper.logAppendFile(installLog);
			
			// Find just the entries added after the log was updated.
			File logFileFile = new File(installLog);
			// An unchanged log length means this run wrote nothing, and the result stays -1 even
			// though the whole log was appended above.
			if (logFileFile != null && logFileFile.length() != startLogSize) {
				// Only the part of the install log written after startLogSize is searched, so
				// success markers left by earlier installs are not counted. The offset is narrowed
				// to int before use.
				int startIndex = new Long(startLogSize).intValue();
				//Search for a successful service level install.
				if ((DeploymentHelper.fileGrep(installLog, SUCCESS_SEARCH_STRING,startIndex)))
					returnCode = 0;
				
                // A partial success also returns 0 but posts a warning to the deployer UI; either
                // marker alone is enough for 0.
                if ((DeploymentHelper.fileGrep(installLog, WARNING_SEARCH_STRING,startIndex))) {
                    String message = this.getOSDeploymentHelper().getResourceString("WAS_PARTIAL_INSTALLATION", getInstalledVersion());
                    DeploymentHelper.postWarningMessageToDeployerUI(message);
                    returnCode = 0;
                }
			}
		}
		return returnCode;
	}
    /**
     * Create an instance using the given parameters
     * 
     * @param instanceName name of the instance
     * @param startingPort starting port for the instance
     * @return 0 if the instance is created OK
     */
    public int createInstance(String instanceName, String startingPort) {
        int returnCode = 0;
        String options = "-create -profileName " + instanceName + " -templatePath default -startingPort " + startingPort;
        returnCode = runManageProfileScript(options, options);
        return returnCode;
    }
    /**
     * Create an instance using the given parameters
     * 
     * @param instanceName name of the instance
     * @param startingPort starting port for the instance
     * @param adminUser administrator user name
     * @param adminPassword administrator password
     * @return 0 if the instance is created OK
     */
    public int createInstanceWithAdminSec(String instanceName, String startingPort, String adminUser, String adminPassword, boolean sampleInstalled, String samplePassword) {
        int returnCode = 0;
        String options = null;
        String optionsToLog = null;
        String commonOptions = "-create -profileName " + instanceName + " -templatePath default -startingPort " + startingPort
            + " -enableAdminSecurity true -adminUserName " + adminUser + " -adminPassword ";
        
        if (sampleInstalled) {
            // commonOptions ends with "-adminPassword ", so the password must be appended right
            // after it, before the samples password flag.
            options = commonOptions + adminPassword + " -samplesPassword " + samplePassword;
            optionsToLog = commonOptions + "********" + " -samplesPassword " + "********";
        } else {
            options = commonOptions + adminPassword;
            //For security we don't want to print the password to the install log, use ******** as a replacement for the password  
            optionsToLog = commonOptions + "********";
        }
        
        returnCode = runManageProfileScript(options, optionsToLog);
        return returnCode;
    }
    
    /**
     * Create an instance using the given parameters
     * 
     * @param instanceName name of the instance
     * @param startingPort starting port for the instance
     * @param wsHostName web server host name
     * @param wsInstallPath web server install path
     * @param wsName web server name
     * @param wsOS web server operating system
     * @param wsPluginPath web server plugin path
     * @param wsPort web server port
     * @param wsType web server type
     * @return 0 if the instance is created OK
     */
    public int createInstanceWithWSDef(String instanceName, String startingPort,
                                       String wsHostName, String wsInstallPath, String wsName, String wsOS,
                                       String wsPluginPath, String wsPort, String wsType ) {
        int returnCode = 0;
        String options = "-create -profileName " + instanceName + " -templatePath default -startingPort " + startingPort
        	+ " -webServerCheck true " + " -webServerHostname " + wsHostName
        + " -webServerInstallPath " +  wsInstallPath
        + " -webServerName " + wsName + " -webServerOS " + wsOS
        + " -webServerPluginPath " + wsPluginPath+ " -webServerPort " + wsPort
        + " -webServerType " + wsType ;        
        returnCode = runManageProfileScript(options, options);
        return returnCode;
    }
    
    /**
     * Create an instance using the given parameters
     * 
     * @param instanceName name of the instance
     * @param startingPort starting port for the instance
     * @param adminUser administrator user name
     * @param adminPassword administrator password
     * @return 0 if the instance is created OK
     */
    public int createInstanceWithAdminSecAndWSDef(String instanceName, String startingPort, String adminUser, 
        String adminPassword, boolean sampleInstalled, String samplePassword, String wsHostName, String wsInstallPath, 
        String wsName, String wsOS, String wsPluginPath, String wsPort, String wsType ) {
        int returnCode = 0;
        String options = null;
        String optionsToLog = null;
        String commonOptions = "-create -profileName " + instanceName + " -templatePath default -startingPort " + startingPort
            + " -enableAdminSecurity true -adminUserName " + adminUser + " -adminPassword ";
        String commonWSDefOptions = " -webServerCheck true "
        	+ " -webServerHostname " + wsHostName
            + " -webServerInstallPath " + wsInstallPath
            + " -webServerName " + wsName + " -webServerOS " + wsOS
            + " -webServerPluginPath " + wsPluginPath+ " -webServerPort " + wsPort
            + " -webServerType " + wsType ;

        
        if (sampleInstalled) {
            // Same order as the other variant: the password follows "-adminPassword " directly,
            // the samples password comes next and the web server options come last.
            options = commonOptions + adminPassword + " -samplesPassword " + samplePassword + commonWSDefOptions;
            optionsToLog = commonOptions + "********" + " -samplesPassword " + "********"  + commonWSDefOptions;
        } else {
            options = commonOptions + adminPassword + commonWSDefOptions;
            //For security we don't want to print the password to the install log, use ******** as a replacement for the password  
            optionsToLog = commonOptions + "********" + commonWSDefOptions;
        }
        
        returnCode = runManageProfileScript(options, optionsToLog);
        return returnCode;
    }
    /**
     * Run the manage profiles script using the options, logging optionsToLog in place of the options
     * @param options the options passed to the script
     * @param optionsToLog the options as shown in the log, if null the options are logged
     * @return 0 if the script reported success, else -1
     */
    public int runManageProfileScript(String options, String optionsToLog) {
        int returnCode = -1;
        output = null;
        String commandResult = null;
        final String SUCCESS_SEARCH_STRING = "INSTCONFSUCCESS";
        
        // The manageProfiles script always comes from the default profile's bin directory,
        // whichever profile is being created; Linux uses the lower-case manageprofiles.sh name.
        String defaultManageProfileCmd = getProfileHomeDirectory() + DeploymentHelper.SLASH + getDefaultProfileName() + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH
            + (DeploymentHelper.isLinux() ? "manageprofiles.sh " : "manageProfiles ");
        
        String command = defaultManageProfileCmd + options;
        // A null optionsToLog logs the real command; callers that pass passwords supply a masked
        // copy so the password is kept out of the log.
        String commandToLog = optionsToLog != null ? defaultManageProfileCmd + optionsToLog : command;
        
        if ( DeploymentHelper.isOS400()) {
            output = OS400DeploymentHelper.executeCommandNoConvertToASCII(command, commandToLog);
            commandResult = output.getStdOut();
        } else {
            output = DeploymentHelper.executeCommand(null, null, false, true, commandToLog, command);
            commandResult = output.getStdOut();
        }
        
        // Success is decided only by the INSTCONFSUCCESS marker in standard output; the exit code
        // is not examined, and null output counts as failure.
        if (commandResult != null && commandResult.indexOf(SUCCESS_SEARCH_STRING) > -1)
            returnCode = 0;

        return returnCode;
    }
	/**
	 * Verifies if the server is running
	 * @param serverName the name of the server
	 * @return true if the server is running for the default profile name
	 */
	public boolean isWASServerRunning(String serverName) {
		boolean returnValue = false;
		// Empty credentials mean the status command runs without -username and -password.
		returnValue = isWASServerRunning(serverName, this.getDefaultProfileName(), "", "");
		return returnValue;
	}	
	/**
	 * Verifies if the server is running
	 * @param serverName the name of the server
	 * @param adminID administrator user id
	 * @param adminPassword administrator password
	 * @return true if the server is running for the default profile name
	 */
	public boolean isWASServerRunning(String serverName, String adminID, String adminPassword) {
		boolean returnValue = false;
		returnValue = isWASServerRunning(serverName, this.getDefaultProfileName(), adminID, adminPassword);
		return returnValue;
	}
	/**
	 * Verifies if the server is running
	 * @param serverName the name of the server
	 * @param profileName the name of the profile, if the profile is not given, then the default profile is used
	 * @param adminID administrator user id
	 * @param adminPassword administrator password
	 * @return true if the server is running
	 */
	public boolean isWASServerRunning(String serverName, String profileName, String adminID, String adminPassword) {
		boolean returnValue = false;
		int returnCode = -1;
		String serverStatusFileName = null;
		String adminIdPw = "";
		String adminIdPwLog = "";
		// The server name is trimmed before use, so a null server name throws here.
		String serverName1=serverName.trim();
		
		String command = "";
		String commandToLog = "";
		output = null;
		String commandOutput = "";
		
		String binDir = "";
		if ((profileName==null)||(profileName.equals(""))) {
			binDir = getProfileBinDirectory(this.getDefaultProfileName());
		} else {
			binDir = getProfileBinDirectory(profileName);
		}
		
		// Credentials are added only when both are non-empty, with the password masked in the
		// logged command.
		if ((adminID != null)&&(!adminID.equals(""))&&(adminPassword != null)&&(!adminPassword.equals(""))) {
			adminIdPw = " -username " + adminID + " -password " + adminPassword;
			adminIdPwLog = " -username " + adminID + " -password ******** ";
		}
		
		if ( DeploymentHelper.isWindows() ) {
				binDir = WindowsDeploymentHelper.getWindowsShortPath(binDir);
				binDir = binDir.replace('\\','/');
				command = binDir + DeploymentHelper.SLASH + "serverStatus " + serverName1 + adminIdPw;
				commandToLog = "cmd /c " + binDir + DeploymentHelper.SLASH + "serverStatus " + serverName1 + adminIdPwLog;
				serverStatusFileName = binDir + DeploymentHelper.SLASH + "serverStatus.bat";
				// The status script is run only if it exists in the profile's bin directory;
				// otherwise the server is reported as not running without executing anything.
				if (DeploymentHelper.fileExists(serverStatusFileName)){
					output = DeploymentHelper.executeCommand(null, null, false, true, commandToLog, command);
					commandOutput = output.getStdOut();
					returnCode = output.getReturnCode();
					if (returnCode == 0 && commandOutput.indexOf(WAS_SERVER_STATUS_WHEN_UP) != -1){
						returnValue = true;
					}
				}
	    }
    	if ( DeploymentHelper.isLinux()) {
    		String commandToExecute = binDir + DeploymentHelper.SLASH + "serverStatus.sh " 
    				+ serverName1 + adminIdPw;
    		commandToLog = "/bin/sh -c " + binDir + DeploymentHelper.SLASH + "serverStatus.sh " 
    			+ serverName1 + adminIdPwLog;
    		serverStatusFileName = binDir + DeploymentHelper.SLASH + "serverStatus.sh";
    		if (DeploymentHelper.fileExists(serverStatusFileName)){
    			output = DeploymentHelper.executeCommand(null, null, false, true, commandToLog, commandToExecute);
    			commandOutput = output.getStdOut();
    			returnCode = output.getReturnCode();
    			if (returnCode == 0 && commandOutput.indexOf(WAS_SERVER_STATUS_WHEN_UP) != -1){
    				returnValue = true;
    			}
    		}
	    }
    	if ( DeploymentHelper.isOS400()) {
    		command = binDir + DeploymentHelper.SLASH + "serverStatus " + serverName1 + adminIdPw;
    		commandToLog = binDir + DeploymentHelper.SLASH + "serverStatus " + serverName1 + adminIdPwLog;
    		serverStatusFileName = binDir + DeploymentHelper.SLASH + "serverStatus";
    		if (DeploymentHelper.fileExists(serverStatusFileName)){
				output = OS400DeploymentHelper.executeCommandNoConvertToASCII(command, commandToLog);
				commandOutput = output.getStdOut();
				// On i5/OS the exit code is not checked; the server counts as running whenever the
				// status output contains the up marker.
				if (commandOutput.indexOf(WAS_SERVER_STATUS_WHEN_UP) != -1){
					returnValue = true;
				}
    		}
	    }
		return returnValue;
	}
	/**
	 * Verifies if the profile name exists
	 * @param profileName name of the profile
	 * @return true if it exists
	 */
	public boolean profileExists(String profileName) {
		boolean returnValue = false;
		
		String[] profiles = getProfiles();
		for (int i = 0; i < profiles.length; i++) {
			// The loop ends on the iteration after a match.
			if (returnValue) {
				break;
			} 
			// Matching ignores case and surrounding spaces; a null profileName throws.
			if (profiles[i].trim().equalsIgnoreCase(profileName.trim())) {
				returnValue = true;
			}
		}
		return returnValue;
	}
	
	/**
	 * Gets the existing profiles on the WAS installation
	 * @return the array of the existing profiles on this WAS installation
	 */
	public String[] getProfiles() {
		String[] existingProfiles = null;
		output = null;
		String commandResult = null;
	
		// Profiles are listed with the manageProfiles script from the default profile's bin
		// directory, which must therefore exist.
		String binDirectory = getProfileBinDirectory(this.getDefaultProfileName());
		if ( DeploymentHelper.isWindows() ) {
		   	   binDirectory = WindowsDeploymentHelper.getWindowsShortPath(binDirectory);
			   binDirectory = binDirectory.replace('\\','/');   
	    }
		
		String command = binDirectory + DeploymentHelper.SLASH + "manageProfiles" + " -listProfiles";
		if ( DeploymentHelper.isOS400()) {
			output = OS400DeploymentHelper.executeCommandNoConvertToASCII(command,command);
			commandResult = output.getStdOut();
		} else {
    		if ( DeploymentHelper.isLinux()) {
    	    	// Linux uses the lower-case manageprofiles.sh name.
    	    	command = binDirectory + DeploymentHelper.SLASH + "manageprofiles.sh" + " -listProfiles";  
    		}
    	        output = DeploymentHelper.executeCommand(null, null, false, true, null, command);
    	        commandResult = output.getStdOut();
		}
		// The list is read from the first "[" to the first "]" of the output, so "[AppSrv01,
		// AppSrv02]" gives "AppSrv01" and " AppSrv02" with a leading space, which is why callers
		// trim each entry. Output without both brackets gives no profile, and "[]" yields one
		// empty entry rather than an empty array.
		if (commandResult == null || commandResult.indexOf("[") == -1 || commandResult.indexOf("]") < commandResult.indexOf("[")) {
			return new String[0];
		}
		commandResult = commandResult.substring(commandResult.indexOf("[")+1, commandResult.indexOf("]"));
		existingProfiles = commandResult.trim().split(",");
		return existingProfiles;
	}
	
    /**
     * Backup the WAS profiles configuration logging the backup log in the
     * installedLocation
     * 
     * @return 0 if the backup was successful
     */
    public int backupWASProfilesConfiguration() {
        // Empty credentials mean backupConfig runs without -username and -password.
        int returnCode = backupWASProfilesConfiguration("", "");
        return returnCode;
    }
    /**
     * Backup the WAS profiles configuration logging the backup log in the
     * installedLocation
     * 
     * @param adminUserID administrator user id
     * @param adminPassword administrator password
     * 
     * @return 0 if the backup was successful
     */
    public int backupWASProfilesConfiguration(String adminUserID, String adminPassword) {
        int returnCode = 0;
        String command = "";
        String commandToLog = "";
        output = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");
        Date date = new Date (System.currentTimeMillis());
        // The prefix follows yyyy_MM_dd plus an underscore; it names both the shared backup log
        // and each WebSphereConfig_<prefix><profile>.zip placed in the profile home directory.
        String filePrefix = dateFormat.format(date) + "_";
        
        String[] profiles = getProfiles();
        String profileDir = getProfileHomeDirectory();
        String binDirectory = "";
        String backupLog = profileDir + DeploymentHelper.SLASH + filePrefix + "profileBackup.log";

        String backupConfigScript; 
        String secureString = "";
        String secureMaskString = "";

        // Credentials are added only when both are non-empty; the logged command shows the
        // password as asterisks.
        if (adminUserID != null && adminPassword != null && !adminUserID.equals("") && !adminPassword.equals("")){
            secureString = " -username " + adminUserID + " -password " + adminPassword; 
            secureMaskString = " -username "+ adminUserID + " -password ******";
        }
        
        if (profiles != null && profiles.length > 0) {
            for (int i = 0; i < profiles.length; i++) {
                String profile = profiles[i].trim();
                binDirectory = getProfileBinDirectory(profile);
                if ( DeploymentHelper.isWindows() ) {
                    binDirectory = WindowsDeploymentHelper.getWindowsShortPath(binDirectory);
                    binDirectory = binDirectory.replace('\\','/');   
                    // On Windows the profile home and the log path are also converted to short
                    // form, inside the loop.
                    profileDir = WindowsDeploymentHelper.getWindowsShortPath(profileDir);
                    profileDir = profileDir.replace('\\','/');   
                    backupLog = profileDir + DeploymentHelper.SLASH + filePrefix + "profileBackup.log";
                }
               
                if ( DeploymentHelper.isLinux() ) 
                    backupConfigScript = "backupConfig.sh "; 
                else
                    backupConfigScript = "backupConfig ";
                
                // Each profile's archive is written to the profile home directory, with the shared
                // log passed through -logfile.
                String commandWithoutCredentials = binDirectory + DeploymentHelper.SLASH + backupConfigScript + profileDir 
                    + DeploymentHelper.SLASH + "WebSphereConfig_" + filePrefix + profile + ".zip" 
                    + " -logfile " + backupLog + " -profileName " + profile;
                command = commandWithoutCredentials + secureString ;
                commandToLog = commandWithoutCredentials + secureMaskString;
                
                if ( DeploymentHelper.isOS400()) {
                    // On i5/OS the command runs from the profile's bin directory.
                    output = OS400DeploymentHelper.executeCommandAndConvertToASCII(command, commandToLog, false, binDirectory);
                } else {
                    output = DeploymentHelper.executeCommand(null, null, false, true, commandToLog, command);
                }
                // The first profile whose backup fails sets returnCode; later passes keep it.
                if (returnCode == 0) {
                    returnCode = output.getReturnCode();
                }
            }
            // All profiles write to the same dated log, so it is appended to the deployment log
            // once, after every backup has run.
            DeploymentHelper.logAppendFile(backupLog);
        }
        // The exit code of the first profile whose backup failed is returned, 0 when every backup
        // passed. With no profiles nothing runs and 0 is returned.
        return returnCode;
    }
    /**
     * Get the default profile for the home given in wasHome parameter
     * @param wasHome the location of the WAS installation
     * @return the default profile, if there is some problem, null should be returned
     */
    public String getDefaultProfileName(String wasHome) {
        String defaultProfileName = null;
        try {
            File profileRegistryFile = null;
            if ( DeploymentHelper.isOS400()) {
                File wasProfileProperties = new File(wasHome, "properties" + DeploymentHelper.SLASH + "wasprofile.properties");
                if (wasProfileProperties.isFile()) {
                    Properties p = new Properties();
                    FileInputStream fis = new FileInputStream(wasProfileProperties);
                    try {
                        p.load(fis);
                    } finally {
                        fis.close();
                    }
                    // On i5/OS the registry location is read from WS_PROFILE_REGISTRY; a missing
                    // or empty value leaves no registry, and null is returned.
                    String path = p.getProperty("WS_PROFILE_REGISTRY");
                    if (path != null && path.length() > 0) {
                        profileRegistryFile = new File(path);
                    }
                }
            } else {
                profileRegistryFile = new File(wasHome, "properties" + DeploymentHelper.SLASH + "profileRegistry.xml");
            }
            if (profileRegistryFile != null && profileRegistryFile.isFile()) {
                Document profileRegistry = getParser().parse(profileRegistryFile);
                XPath xpath = XPathFactory.newInstance().newXPath();
                // Returns the name of the profile marked isDefault='true'; if none is marked,
                // XPath evaluation gives an empty string, not null.
                defaultProfileName = xpath.evaluate("//profiles/profile[@isDefault='true']/@name", profileRegistry);
            }
        } catch (Exception ex) {
            // Any read or parse failure is logged and null is returned.
            JSDTMessageLogger.logMessage("", ex);
        }
        return defaultProfileName;
    }
    private DocumentBuilder getParser() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The registry is read without validation or namespace handling, and entity references are
        // left unexpanded.
        factory.setValidating(false);
        factory.setExpandEntityReferences(false);
        factory.setNamespaceAware(false);
        DocumentBuilder parser = factory.newDocumentBuilder();
        // Resolve every external entity to an empty document
        parser.setEntityResolver(new DefaultHandler() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
                // Every external entity or DTD reference resolves to this bare XML declaration, so
                // parsing the profile registry never reads an outside file or network resource and
                // cannot fail because one is unreachable.
                return new InputSource(new ByteArrayInputStream("<?xml version='1.0' encoding='UTF-8'?>".getBytes()));
            }
        });
        return parser;
    }
}
