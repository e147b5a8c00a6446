package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportOS400Helper;
import com.ibm.jsdt.support.SupportWindowsHelper;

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
 * Subclass of {@link InstalledProduct} for WebSphere Application Server Express installs.
 * 
 *
 */
public class WASExpressInstalledProduct extends InstalledProduct {

   private static final String WAS_AUTHENTICATION_ERROR = "ADMN0022E";
   private static final String WAS_SEARCH_STRING_FOR_STOPPED = "ADMU0509I";
   private static final String WAS_SEARCH_STRING_FOR_SUCCESS = "ADMU4000I";
   private static final String WAS_SEARCH_STRING_FOR_START_SUCCESS = "ADMU3000I";
   private static final String WAS_SEARCH_STRING_FOR_START_SUCCESS_ON_I5OS = "CWNATV00I";
   private static final String WAS_SERVER_STATUS_WHEN_UP = "ADMU0508I";
    private String defaultProfileName;
 
    /**
     * Constructor of WASExpressInstalledProduct
     * 
     * @param version The version of the installed product.
     * @param location The installation location of the installed product.
     */
	protected WASExpressInstalledProduct(String version, String location) {
		super(version, location);
		// Left null until getDefaultProfileName computes it.
		defaultProfileName = null;
	}
	
	/**
	 * Gets the admin port number of the admin console for the given profile.
	 * 
	 * @param profileName Name of the profile.
	 * @return Port number of the admin console.
	 */
	public String getAdminPort(String profileName) {
		// A null or empty profile name falls back to the default profile's portdef.props.
		if (profileName != null && !profileName.equals("")) {
		getSupportBase().setFileName(getProfileHomeDirectory() + SupportBase.SLASH + profileName +SupportBase. SLASH
					+ "properties"  + SupportBase. SLASH + "portdef.props");
		} else { // a default profile
			getSupportBase().setFileName(getProfileHomeDirectory() + SupportBase.SLASH + getDefaultProfileName() + SupportBase.SLASH
					+ "properties" + SupportBase.SLASH + "portdef.props");
		}	
		// The file name and the key must both be set on the shared SupportBase before getFileValue
		// reads them.
		getSupportBase().setKey("WC_adminhost");
		return getSupportBase().getHelper().getFileValue(getSupportBase());
	}

	/**
	 * Gets the default port number of the default web page for the given profile.
	 * 
	 * @param profileName Name of the profile.
	 * @return Port number of the default web page.
	 */
	public String getDefaultPort(String profileName) {
		if (profileName != null && !profileName.equals("")) {
			getSupportBase().setFileName(getProfileHomeDirectory() + SupportBase.SLASH + profileName + SupportBase.SLASH
					+ "properties" +SupportBase. SLASH + "portdef.props");
		} else {		// use default profile
			getSupportBase().setFileName(getProfileHomeDirectory() + SupportBase.SLASH + getDefaultProfileName() + SupportBase.SLASH
					+ "properties" + SupportBase. SLASH + "portdef.props");
		}
		// The same file as the admin port, read with the default-host key.
		getSupportBase().setKey("WC_defaulthost");
		return getSupportBase().getHelper().getFileValue(getSupportBase());
	}
    
    /**
     * gets the name of the default profile.
     * if WAS is not version 6.1, this always returns 'default' profile name.
     * @return name of the default profile.
     */
    public String getDefaultProfileName() {
        	// The field is recomputed on every call, so it holds the last computed name, not a
        	// cache.
        	String fullVersion = getInstalledVersion(); 
            String majorVersion = trimVersionToNVersionPlaces(2, fullVersion); // pass in 2 to get just the major version (i.e. 6.0 from 6.0.1.0 or 6.0 from 6.0.4.3)
            // A prefix match on the two-place version. 6.1 on IBM i reads the profile registry and
            // may yield null or an empty string. Other platforms on 6.1 get AppSrv01, and every
            // other version gets "default".
            if (majorVersion.indexOf("6.1" ) == 0) {
            	if (getSupportBase().getHelper().isOS400()) {
    				defaultProfileName =getDefaultProfileName(getInstalledLocation());
    			} else {
    				defaultProfileName = "AppSrv01";
    			}         	
            }else{
                defaultProfileName = "default";
            }
        return defaultProfileName;
    }
    
    /**
     * Returns the Profile Home directory, the directory containing all profiles.
     * 
     * @return The profile home direction.
     */
    public String getProfileHomeDirectory() {
        // depending on WAS version and platform the location will be different.
    	String fullVersion = getInstalledVersion(); 
    	String directory = null;
        String majorVersion = trimVersionToNVersionPlaces(2, fullVersion); // pass in 2 to get just the major version (i.e. 6.0 from 6.0.1.0 or 6.0 from 6.0.4.3)
        if (getSupportBase().getHelper().isOS400()) {
	        // On IBM i only 6.1 and 6.0 produce a directory. Any other version returns null.
	        if (majorVersion.indexOf("6.1" )== 0) {
        		// getFile wasprofile.properties and read property value WS_WSPROFILE_DEFAULT_PROFILE_HOME
        		File propFile = new File(getInstalledLocation()+BeanUtils.SLASH + "properties" + BeanUtils.SLASH + "wasprofile.properties");
        		Properties productProperties = new Properties();
        		// A missing file, a missing key or a load failure leaves the directory null. Load
        		// failures are only logged.
        		if (propFile.exists()) {
        			FileInputStream fis = null;
                	try{
                		fis = new FileInputStream(propFile);
                		productProperties.load(fis);
                		directory = productProperties.getProperty("WS_WSPROFILE_DEFAULT_PROFILE_HOME");
                		fis.close();
                	} catch (Exception ex) {
                		JSDTMessageLogger.logMessage("",ex);
                	}
        		}
	        } else if (majorVersion.indexOf("6.0" )== 0) {
	        	directory = "/QIBM/UserData/WebSphere/AppServer/V6/Base/profiles"; // hard coded for OS400 on WAS 6.0
	        }
        }  else {
        	// Off IBM i, profiles always live under <install>/profiles.
        	directory = getInstalledLocation() + BeanUtils.SLASH +"profiles";
        }
        
        
        return directory;
    }

    /**
     * Finds the intalled product at a given location. This method will perform the product validation to determine
     * if the given location IS A WAS EXPRESS installaction
     * 
     * @param location The location to check for a WAS Express installed product.
     * @return The WASExpressInstalledProduct installed at location, {@code null} if none can be found.
     */
    public static WASExpressInstalledProduct getInstalledProduct(String location) {
    	SupportBase callerBase = null;
    	return WASExpressInstalledProduct.getInstalledProduct(callerBase, location);
    }
    
    /**
     * 
     * Finds the intalled product at a given location. This method will perform the product validation to determine
     * if the given location is a WAS Express installation
     * 
     * @param callerBase The caller's SupportBase. Values from this object will be cloned so this caller retains control over the object.
     * @param location The location to check for a WAS Express installed product.
     * @return The WASExpressInstalledProduct installed at the location, {@code null} if none can be found.
     */
    public static WASExpressInstalledProduct getInstalledProduct(SupportBase callerBase, String location){
    	// Validation of the location is done through WASProductDetector. The method returns null
    	// when no WAS Express install is found there.
    	return (WASExpressInstalledProduct)InstalledProduct.getInstalledProduct(new WASProductDetector(),callerBase, location);
    }

    /**
     * Finds all installed WAS Express installations on the current machine
     * 
     * @return An array of WASExpressInstalledProducts installed on this machine, {@code null} if none exist
     */
    public static WASExpressInstalledProduct[] getInstalledProducts() {
    	SupportBase callerBase = null;
    	return WASExpressInstalledProduct.getInstalledProducts(callerBase);
    }
    
    /**
     * Finds all installed WAS Express installations on the current machine
     * 
     * @param callerBase The caller's SupportBase. Values from this object will be cloned so this caller retains control over the object
     * @return An array of WASExpressInstalledProducts installed on this machine, {@code null} if none exist
     */
    public static WASExpressInstalledProduct[] getInstalledProducts(SupportBase callerBase) {
    	// May be null when no installs exist.
    	WASExpressInstalledProduct[] products = (WASExpressInstalledProduct[])InstalledProduct.getInstalledProducts(new WASProductDetector(), callerBase);
    	return products;
    }
  
	/**
	 * Returns the absolute path to the bin directory given profile name.
	 * 
	 * @param profile The name of the profile to return the bin directory for.
	 * @return The absolute path to the profile bin directory.
	 *  	
	 */
	public String getProfileBinDirectory(String profile) {
		
		String result = null;
		
		result = getProfileDirectory(profile)+SupportBase.SLASH+"bin";
		
		return result;
	}   
	
	/**
	 * Returns the absolute path of the given profile.
	 * 
	 * @param profile The name of the profile to get the directory of the profile.
	 * @return The absolute path to the profile
	 *   
	 */
	public String getProfileDirectory(String profile) {
		String result = null;
		
		result = getProfileHomeDirectory()+SupportBase.SLASH+profile;
		
		return result;
	}
	
	/**
     * Runs the WAS Express version info command and returns the output
     * @return String The output of the command.
     */
     public String getVersionInfo() {
		String			installLocation = getInstalledLocation();
		String			command = null;
		String			versionInfo = "";
		SupportOS400Helper os400Helper = null;

		    if (getSupportBase().getHelper().isWindows()) {
		        SupportWindowsHelper winHelper = (SupportWindowsHelper)(getSupportBase().getHelper());
		      getSupportBase().setPath(installLocation);
		        // Switches to the short path form from the Windows helper with forward slashes, so
		        // the path embeds in a space-separated command line. The SupportBase path must be
		        // set first, because the helper reads it from there.
		        installLocation = winHelper.getWindowsShortPath(this.getSupportBase()).replace('\\', '/');
		    }
		    
		    if (getSupportBase().getHelper().isLinux()) {
		        // Only Linux uses the .sh script. Other platforms call versionInfo with no
		        // extension.
		        command = installLocation + SupportBase.SLASH + "bin" + SupportBase.SLASH + "versionInfo.sh";
		    } else {
		        command = installLocation + SupportBase.SLASH + "bin" + SupportBase.SLASH + "versionInfo";
		    }
		    
			if (getSupportBase().getHelper().isOS400()) {
				os400Helper = (SupportOS400Helper)(getSupportBase().getHelper());
				versionInfo = os400Helper.getSystemCommandOutput(command, command);
		   } else {
				getSupportBase().getHelper().invokeCommandLogOutput(command);
		 		getSupportBase().setCommand(command);
		 		getSupportBase().setCommandLaunchDirectory(installLocation);
				versionInfo = getSupportBase().getHelper().getSystemCommandOutput(this.getSupportBase());
			}
		    
			return versionInfo;
     }


    /**
     * Calls {@link WASExpressInstalledProduct#runInstallVerificationTest} with the default profile to test the profile.
     * @return return code from the IVT test, 0 = passed
     */
    public int runInstallVerificationTestUsingDefualtProfileAndServer() {
    	int returnCode = 0;
    	// The default profile is tested against the server named server1.
    	String serverName = "server1"; // default server name
    	String profile = getDefaultProfileName();
    	returnCode = runInstallVerificationTest(serverName, profile , getProfileBinDirectory(profile));
    	
    	return returnCode;
    }

    
    /**
     * Calls {@link WASExpressInstalledProduct#runInstallVerificationTest} with a user profile name and location
     * ex. /opt/WebSphere/AppServer
     * 
     * /opt/WebSphere/AppServer/profiles/profileName/bin
     * 
     * @param profileName  Name of the profile
     * @param profileLocation Parent location of the profile
     * @return return code from the IVT test, 0 (ok), !0 (not ok)
     */
    public int runInstallVerificationTestUsingCustomProfileAndServer(String profileName, String profileLocation) {
    	int returnCode = 0;
    	String serverName = profileName; // same name
    	
    	// Builds <profileLocation>/profiles/<profileName>/bin. For this variant the server name
    	// equals the profile name.
    	String profileBinDir = profileLocation + SupportBase.SLASH + "profiles" + SupportBase.SLASH + profileName + SupportBase.SLASH +"bin";
    	
    	returnCode = runInstallVerificationTest(serverName, profileName, profileBinDir);    	
    	
    	return returnCode;
    }
    

	/**
	 * Launches the ivt script for the given profile name and server name in the given location.
	 * 
	 * @param serverName The name of the server to run the IVT script against.
	 * @param profileName The name of the profile to run the IVT script against.
	 * @param profileLocation The location to launch the IVT script from.
	 * @return The return code value of the IVT run.
	 */
	public int runInstallVerificationTest(String serverName, String profileName, String profileLocation) {
		String command = null;
		int returnCode = -1;
		SupportOS400Helper os400Helper = null;
		SupportWindowsHelper winHelper = null;

		if (getSupportBase().getHelper().isWindows()) {
			winHelper = (SupportWindowsHelper)(getSupportBase().getHelper());
			getSupportBase().setPath(profileLocation);
			// The IVT location is shortened the same way before the command line is built.
			profileLocation = winHelper.getWindowsShortPath(this.getSupportBase()).replace('\\', '/');
		}
		if (getSupportBase().getHelper().isLinux()) {
			// The ivt script takes the server name first and then the profile name.
			command = profileLocation + SupportBase.SLASH + "ivt.sh" + " " + serverName + " " + profileName;
		} else {
			command =  profileLocation + SupportBase.SLASH + "ivt" + " " + serverName + " " + profileName;
		}
		if (getSupportBase().getHelper().isOS400()) {
			os400Helper = (SupportOS400Helper)(getSupportBase().getHelper());
			returnCode = os400Helper.invokeCommandLogOutput(command, command, false,profileLocation);
		} else {
			returnCode = getSupportBase().getHelper().invokeCommandLogOutput(command);
		}

		return returnCode;
	}
	
	/**
	 * Restarts the given WAS server for the given profile. 
	 * 
	 * @param serverName The name of the server to restart.
	 * @param profileName The name of the profile of the server.
	 * @param adminID The administrator user id.
	 * @param adminPassword The administrator password.
	 * @return The return code value of the restart command.
	 */
	public int restartWAS(String serverName, String profileName, String adminID, String adminPassword) {
		int rc = -1;
		
		if (isWASServerRunning(serverName, profileName, adminID, adminPassword)) {
			int stopRc = stopServer(serverName, profileName, adminID, adminPassword);
			// stopServer only ever returns 0 or -1, so this means the stop succeeded. After a
			// failed stop no start is tried and -1 is returned.
			if (stopRc != -1) { // stopped successfully 
				rc = startServer(serverName, profileName);
			}
		} else { // WAS isn't running try to start anyway.
		 // A server that is not running, or whose status cannot be read, still gets a start
		 // attempt.
		 rc = startServer(serverName, profileName);
		}
		
		return rc;
	}
	
	/**
	 * Restarts the given WAS server for the default profile of the install. 
	 * 
	 * @param serverName The name of the server to restart.
	 * @param adminID The administrator user id.
	 * @param adminPassword The administrator password.
	 * @return The return code value of the restart command.
	 */
	public int restartWAS(String serverName, String adminID, String adminPassword) {		
		return restartWAS(serverName, getDefaultProfileName(), adminID, adminPassword);
	}
	
	/**
	 * Stops a server in the default profile of the install.
	 * 
	 * @param serverName The name of the server to stop.
	 * @param adminID The administrator user id. Can be empty if not using admin security.
	 * @param adminPassword The administrator password. Can be empty if not using admin security.
	 * @return The return code value of the stop command. 
	 */
	public int stopServer(String serverName, String adminID, String adminPassword) {		
		return stopServer(serverName, this.getDefaultProfileName(), adminID, adminPassword);
	}	
	
	/**
	 * Stops a server in the given profile of the install.
	 * 
	 * @param serverName The name of the server to stop.
	 * @param profileName The name of the profile to stop.
	 * @param adminID The administrator user id. Can be empty if not using admin security.
	 * @param adminPassword The administrator password. Can be empty if not using admin security.
	 * @return The return code value of the stop command. 
	 */
	public int stopServer(String serverName, String profileName, String adminID, String adminPassword) {
		int rc = -1;
		// A null or empty profile name falls back to the default profile.
		String profileBinLocation = (profileName != null && !profileName.equals("")) ? this.getProfileBinDirectory(profileName) : this.getProfileBinDirectory(getDefaultProfileName());
		String adminIdPw =  "";
		String adminIdPwLog =  "";
		String command = "";
		String commandToLog = "";
		String outPutForLastCommand = "";
		SupportWindowsHelper winHelper = null;
        
		//get AdminID & Password
        if (adminID != null && !adminID.equals("") && adminPassword != null && !adminPassword.equals("")) {
            // Credentials are added only when both the id and the password are non-empty. This
            // string holds the real password and goes only into the executed command.
            adminIdPw =  " -username " + adminID + " -password " + adminPassword;
            // This masked twin is the only form that goes into the log.
            adminIdPwLog = " -username " + adminID + " -password ******** ";
        }  
 		
		// Launch the stopServer command.  Different commands by platform
		if (getSupportBase().getHelper().isWindows()) {
			winHelper = (SupportWindowsHelper) getSupportBase().getHelper();
			getSupportBase().setPath(profileBinLocation);
			profileBinLocation = winHelper.getWindowsShortPath(getSupportBase()).replace('\\', '/');
			command =  "cmd /c " + profileBinLocation + SupportBase.SLASH + "stopServer " + serverName + adminIdPw;
			commandToLog =  "cmd /c " + profileBinLocation + SupportBase.SLASH + "stopServer " + serverName + adminIdPwLog;
			outPutForLastCommand = getSupportBase().getHelper().getSystemCommandOutput(command, commandToLog);
			rc = getSupportBase().getHelper().getLastCommandReturnCode(this.getSupportBase());
		}
		
		if (getSupportBase().getHelper().isLinux()) {
			// adminIdPw serves here only as a flag that credentials were given. The credentials
			// are rebuilt with shell quoting because the command runs through /bin/sh -c.
			String shellAdminIdPw = adminIdPw.equals("") ? "" : " -username " + quoteForShell(adminID) + " -password " + quoteForShell(adminPassword);
			// Passing an array with /bin/sh -c makes the shell parse the script line. That is why
			// the server name is quoted.
			String[] commandArray = {"/bin/sh", "-c", profileBinLocation + SupportBase.SLASH + "stopServer.sh " + quoteForShell(serverName) + shellAdminIdPw};
			// The logged form is unquoted and carries the masked password only.
			commandToLog = "/bin/sh -c " + profileBinLocation + SupportBase.SLASH + "stopServer.sh " + serverName + adminIdPwLog;
			getSupportBase().setCommandArray(commandArray);
			outPutForLastCommand = getSupportBase().getHelper().getSystemCommandOutput(getSupportBase());
			rc = getSupportBase().getHelper().getLastCommandReturnCode(getSupportBase());
			getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED",new String[] {commandToLog}));
			getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_OUTPUT",new String[] {outPutForLastCommand}));

		}
		
		
		if (getSupportBase().getHelper().isOS400()) {
			command =  profileBinLocation + SupportBase.SLASH + "stopServer " + serverName + adminIdPw;
			commandToLog =  profileBinLocation + SupportBase.SLASH + "stopServer " + serverName + adminIdPwLog;
			SupportOS400Helper os400Helper = (SupportOS400Helper) getSupportBase().getHelper();
			rc = os400Helper.invokeCommandLogOutput(command, commandToLog, false, getInstalledLocation());
			outPutForLastCommand = os400Helper.getLastCommandOutputFromInvoke();
		}
		
		//determine if termination(stop) was successful by RC and search for the success message.
		if (rc != 0 || outPutForLastCommand.indexOf(WAS_SEARCH_STRING_FOR_SUCCESS) == -1)
			{
			rc = -1;
			}
		else
			{
			rc = 0;
			}

		return rc;
	}
	
	/**
	 * Starts a server in the default profile of the install.
	 * 
	 * @param serverName The name of the server to start.
	 * @return The return code value of the start command. 
	 */
	public int startServer(String serverName) {
		return startServer(serverName, getDefaultProfileName());
	}
	
	/**
	 * Starts a server in the given profile of the install.
	 * 
	 * @param serverName The name of the server to start.
	 * @param profileName The name of the profile to start.
	 * @return The return code value of the start command. 
	 */
	public int startServer(String serverName, String profileName) {
		
		int rc = -1;
		String command = "";
		String outPutForLastCommand = "";
		String profileBinLocation = profileName!=null && !profileName.equals("")? this.getProfileBinDirectory(profileName) : this.getProfileBinDirectory(getDefaultProfileName());

		SupportWindowsHelper winHelper = null;

		// Launch the startServer command.  Different commands by platform
		if (getSupportBase().getHelper().isWindows()) {
			winHelper = (SupportWindowsHelper) getSupportBase().getHelper();
			getSupportBase().setPath(profileBinLocation);
			profileBinLocation = winHelper.getWindowsShortPath(getSupportBase()).replace('\\', '/');
			command =  "cmd /c " + profileBinLocation + SupportBase.SLASH + "startServer " + serverName;
			outPutForLastCommand = getSupportBase().getHelper().getSystemCommandOutput(command, command);
			rc = getSupportBase().getHelper().getLastCommandReturnCode(this.getSupportBase());
		} else if (getSupportBase().getHelper().isLinux()) {
			String[] commandArray = {"/bin/sh", "-c", profileBinLocation + SupportBase.SLASH + "startServer.sh " + quoteForShell(serverName)};
			String commandToLog = "/bin/sh -c " + profileBinLocation + SupportBase.SLASH + "startServer.sh " + serverName;
			getSupportBase().setCommandArray(commandArray);
			outPutForLastCommand = getSupportBase().getHelper().getSystemCommandOutput(getSupportBase());
			rc = getSupportBase().getHelper().getLastCommandReturnCode(getSupportBase());
			getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED",new String[] {commandToLog}));
			getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_OUTPUT",new String[] {outPutForLastCommand}));
		}
		if (getSupportBase().getHelper().isOS400()) {
			command =  profileBinLocation + SupportBase.SLASH + "startServer " + serverName;
			SupportOS400Helper os400Helper =  (SupportOS400Helper) getSupportBase().getHelper();
			rc = os400Helper.invokeCommandLogOutput(command, command, true, getInstalledLocation());
			outPutForLastCommand = os400Helper.getLastCommandOutputFromInvoke();
		}
		
		//determine if startup was successful by RC and search for the success messages.
		if (rc != 0 || ((outPutForLastCommand.indexOf(WAS_SEARCH_STRING_FOR_START_SUCCESS) == -1) && (outPutForLastCommand.indexOf(WAS_SEARCH_STRING_FOR_START_SUCCESS_ON_I5OS) == -1)))
			{
			rc = -1;
			}
		else
			{
			rc = 0;
			}
		return rc;
	}
	
	/**
	 * Checks to see if the product is a trial version or not.
	 * 
	 * @return {@code true} if the product is a trial version, {@code false} if it is not a trial version
	 */
	public boolean isTrialVersion() {
		
		String licenseFile = null;
		boolean trialVersion = false;

		// Checking for version 6.1 trial version
		String wasVersion = trimVersionToNVersionPlaces(2, getInstalledVersion());
		// The 6.1 check compares the two-place version. A missing core runtime license component
		// map marks a trial.
		if (wasVersion.equals("6.1")) {
			licenseFile = getInstalledLocation() + SupportBase.SLASH + "properties" + SupportBase.SLASH + "version" 
				+ SupportBase.SLASH + "nif" + SupportBase.SLASH + "componentmaps" + SupportBase.SLASH + "componentmap."
				+ "coreruntime.license.xml";
			
			getSupportBase().setFileName(licenseFile);
			if (!getSupportBase().getHelper().fileExists(getSupportBase())) {
				trialVersion = true;
			}
		}
		// Checking for version 6.0 trial version
		if (this.getInstalledVersion().equals("6.0.0.0")) {
			licenseFile = getInstalledLocation() + SupportBase.SLASH + "properties" + SupportBase.SLASH + "version" 
			 + SupportBase.SLASH + "install" + SupportBase.SLASH + "6.0.0.0" + SupportBase.SLASH + "backup" + SupportBase.SLASH 
			 + "componentmaps" + SupportBase.SLASH + "componentmap.coreruntime.license.xml";
			
			getSupportBase().setFileName(licenseFile);
			if (!getSupportBase().getHelper().fileExists(getSupportBase())) {
				trialVersion = true;
			}	
		}

		return trialVersion;
	}
	
	/**
	 * Returns the full path of the plugin-cfg.xml file based on the given local host and web server name.
	 * 
	 * @param localHostName The name of the host running the installed WAS Express product.
	 * @param webServerName The name of the web server to run the plugin-cfg.xml file from.
	 * @return The absolute path to the plugin-cfg.xml file.
	 */
	public String getDefaultPluginConfigFileName(String localHostName, String webServerName) {

		String configFile = null;
		String wasDefaultProfilePath = getProfileDirectory(getDefaultProfileName()); 
		
		if (wasDefaultProfilePath != null) {
			// The cell directory is the trimmed host name plus Node01Cell. For example, host
			// "myhost" gives cells/myhostNode01Cell/nodes/. A null localHostName throws
			// NullPointerException.
			configFile = wasDefaultProfilePath + SupportBase.SLASH + "config" + SupportBase.SLASH + "cells" + SupportBase.SLASH + localHostName.trim() + "Node01Cell" + SupportBase.SLASH + "nodes" + SupportBase.SLASH; 
			//Hardcoded to node -01- because this class only works with default profiles which have a single node named node01
			String fullPath = SupportBase.SLASH + "servers" + SupportBase.SLASH + webServerName + SupportBase.SLASH + "plugin-cfg.xml";
			
        	String fullVersion= getInstalledVersion();
            String wasVersion = trimVersionToNVersionPlaces(2, fullVersion); // pass in 2 to get just the major version (i.e. 6.0 from 6.0.1.0 or 6.0 from 6.0.4.3)

			if (wasVersion.equals("6.0")) {
	            // On 6.0 the node directory is <webServerName>_node.
	            configFile = configFile + webServerName +"_node" + fullPath;
			} else if (wasVersion.equals("6.1")) {
				// On 6.1 the node directory is <localHostName>Node01.
				configFile = configFile + localHostName.trim() + "Node01" + fullPath;
			} else {
				// For any version other than 6.0 or 6.1 the method returns null.
				configFile = null;
			}
		}
		
		return configFile;
	} 
 
	/**
	 * Checks to see if the given version of WAS can be installed over this install. 
	 *  
	 * @param versionToInstall The version of WAS Base to check to see if it can be installed over this install.
	 * @return {@code true} if the installer can install over this version, {@code false} if it cannot.
	 */
	public boolean isWASInstallable(String versionToInstall) {
		getInstalledLocation();
		boolean returnValue = false;
		
		//return true if trying to install same version trial over trial only.
		if (trimVersionToNVersionPlaces(2, getInstalledVersion()).equals(trimVersionToNVersionPlaces(2, versionToInstall)) && isTrialVersion()) { 
			returnValue = true;
		}
					
		return returnValue;
	}

	/**
	 * Runs a jython script through wsadmin using the default profile.  This enables the script path, args for wsadmin and 
	 * args for the jython script to all be passed in as arguments.
	 * 
	 * @param pathToScript The path to the .py script that we want to run
	 * @param argsToWSAdmin The arguments for wsadmin to be used AFTER -lang jython and before -f .py
	 * @param argsToScript The args to be used and passed to the script
	 * @param commandToLog The command, with any secured passwords masked out
	 * @return The return code of the wsadmin call, -1 if no script was given
	 */
	public int runJythonScript(String pathToScript, String[] argsToWSAdmin, String[] argsToScript, String commandToLog) {
		return runJythonScript(pathToScript,argsToWSAdmin,argsToScript,commandToLog, getDefaultProfileName());
	}
	
	/**
	 * Runs a jython script through wsadmin.  This enables the script path, args for wsadmin and 
	 * args for the jython script to all be passed in as arguments.
	 * 
	 * @param pathToScript The path to the .py script that we want to run
	 * @param argsToWSAdmin The arguments for wsadmin to be used AFTER -lang jython and before -f .py
	 * @param argsToScript The args to be used and passed to the script
	 * @param commandToLog The command, with any secured passwords masked out
	 * @param profileName name of the profile
	 * @return The return code of the wsadmin call, -1 if no script was given
	 */
	public int runJythonScript(String pathToScript, String[] argsToWSAdmin, String[] argsToScript, String commandToLog, String profileName) {
		int returnCode = -1;
		SupportOS400Helper os400Helper = null;
		SupportWindowsHelper winHelper = null;

		String profileBinDir = profileName!=null && !profileName.equals("")? this.getProfileBinDirectory(profileName) : this.getProfileBinDirectory(getDefaultProfileName());
		if (getSupportBase().getHelper().isWindows()) {
			winHelper = (SupportWindowsHelper)(getSupportBase().getHelper());
			getSupportBase().setPath(profileBinDir);
			profileBinDir = winHelper.getWindowsShortPath(this.getSupportBase()).replace('\\', '/');
		}		
    	String command = profileBinDir + SupportBase.SLASH + "wsadmin -lang jython";
    	// Linux needs the .sh script. Windows and IBM i use the name without an extension.
    	if(getSupportBase().getHelper().isLinux()){
    	    command = profileBinDir + SupportBase.SLASH + "wsadmin.sh -lang jython";
    	}
    	// With no script path nothing runs and the method returns -1.
    	if (pathToScript != null) {
    		if (argsToWSAdmin != null && argsToWSAdmin.length > 0) {
    			for (int x = 0; x < argsToWSAdmin.length; x++) {
    				// wsadmin arguments are placed between "-lang jython" and "-f <script>".
    				// Script arguments follow the script path.
    				command += " " + argsToWSAdmin[x];
    			} 
    		}

    		command += " -f " + pathToScript;

    		if (argsToScript != null && argsToScript.length > 0) {
    			for (int x = 0; x < argsToScript.length; x++) {
    				command += " " + argsToScript[x];
    			}
    		}

    		if (getSupportBase().getHelper().isOS400()) {
    			os400Helper = (SupportOS400Helper)(getSupportBase().getHelper());
    			returnCode = os400Helper.invokeCommandLogOutput(command, commandToLog, false,getInstalledLocation());
    	    }
   
			if (getSupportBase().getHelper().isWindows()) {
				// need to encapsulate the command in a MS "console".
 				getSupportBase().getHelper().getSystemCommandOutput("cmd /c " + command, commandToLog);
 				returnCode = getSupportBase().getHelper().getLastCommandReturnCode(this.getSupportBase());
		    }

			if (getSupportBase().getHelper().isLinux()) {
				//using this syntax to prevent the quoting from the args separated by spaces from being lost in the execution
				String[] commandArray = {"/bin/sh", "-c", command};
				commandToLog = "/bin/sh -c " + command;
 				getSupportBase().setCommandArray(commandArray);
 				String output = getSupportBase().getHelper().getSystemCommandOutput(getSupportBase());
 				returnCode = getSupportBase().getHelper().getLastCommandReturnCode(getSupportBase());
 				getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED",new String[] {commandToLog}));
 				getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_OUTPUT",new String[] {output}));
		    }
       	}
		return returnCode;
	}  

	
	/**
	 * Looks in <installLocation>/logs/install/log.txt for the messages 
	 * to validate that the log was written and that the installation succeeded. A warning is posted to the Deployer UI on partial success.
	 * 
	 * @param startLogSize The length in bytes of the install log file when the installer launched
	 *                     Passing in zero will cause the entire file to be grepped.
	 * @return RC = 0 if success, RC = -1 if fail. 
	 */
	public int checkLogs(long startLogSize) {    
		 
		 // These are the search string items.
		 int returnCode = -1;
		 final String SUCCESS_SEARCH_STRING = "INSTCONFSUCCESS";
		 final String WARNING_SEARCH_STRING  = "INSTCONFPARTIALSUCCESS";
		 
		    // Now, we will read thru the log file to verify that it was completed.
		 String installLog = getInstalledLocation() + SupportBase.SLASH + "logs" + SupportBase.SLASH + "install" + SupportBase.SLASH  + "log.txt";
		 // First, check that our log file has been created.
		 getSupportBase().setFileName(installLog);	// it's possible something happened during installation that causes install log to not be written in time.
		 // A missing log is logged as an error and returns -1, since no success can be shown.
		 if (!getSupportBase().getHelper().fileExists(getSupportBase())) {
				// log error
		      getSupportBase().setMessage(getActualSupportBase().getResourceString("LOG_FILE_NOT_FOUND",new String[] {installLog}));
		      getSupportBase().getHelper().log(getSupportBase());			
		 } else {
			 // grep thru the log file to check for successful install messages.
			 getSupportBase().getHelper().logAppendFile(installLog);
			 File logFileFile = new File (installLog);
			 
			 // If the log length still equals startLogSize, nothing has been appended since the
			 // installer started. In that case the method returns -1 without grepping.
			 if (logFileFile != null && logFileFile.length() != startLogSize) {
				 getSupportBase().setGrepFileName(installLog);
				 getSupportBase().setGrepString(SUCCESS_SEARCH_STRING);
				 // The grep starts at this byte offset, so only text written after the installer
				 // launched is searched. Passing 0 searches the whole file.
				 getSupportBase().setFileTextStartIndex(new Long(startLogSize).intValue());
				 if (getSupportBase().getHelper().fileGrep(getSupportBase())) {
				 	returnCode = 0;			// success
				 }
				 // The partial-success grep runs even after full success was found. It posts a
				 // warning to the Deployer UI and still returns 0.
				 getSupportBase().setGrepString(WARNING_SEARCH_STRING);
				 if (getSupportBase().getHelper().fileGrep(getSupportBase())) {
					// Success, but log warning
			         getSupportBase().setMessage(getActualSupportBase().getResourceString("WAS_PARTIAL_INSTALLATION",getInstalledVersion()));
			         getSupportBase().getHelper().postWarningMessageToDeployerUI(getSupportBase());
					 returnCode = 0;		    	// partial success.
				 }
			 }   	// endif log file has grown in size since startLogSize was taken.
		 }	// end else if log exists.
		 return returnCode;
	}      
	
	/**
	 * This will create an instance of the default WAS Express intaller running on the same machine as 
	 * the caller.  This method will return when WasExpressProduct instance has been created. 
	 * You must delete this instance later if errors occurred on the WAS create or if you
	 * wish to delete the server from the NAS.
	 * 
	 * @param instanceName The name registered for this instance for the servers/node in the NAS.
	 * @param startingPort the starting port for the new profile. 
	 * @return 0 if success, -1 if any errors were detected.
	 */
	public  int createInstance(String instanceName, String startingPort) {
		
		String options = "-create -profileName " + instanceName
				+ " -templatePath default -startingPort " + startingPort  ;
		
		
		return runManageProfileScript (options, options);

	}	

	
	/**
	 * This will create an instance of the default WAS Express intaller running on the same machine as 
	 * the caller.  This method will return when WasExpressProduct instance has been created. 
	 * You must delete this instance later if errors occurred on the WAS create or if you
	 * wish to delete the server from the NAS.
	 * 
	 * @param instanceName The name registered for this instance for the servers/node in the NAS.
	 * @param startingPort the starting port for the new profile. 
	 * @param adminUser  admin user name
	 * @param adminPassword admin user password
	 * @param sampleInstalled sample install if true
	 * @param samplePassword sample password
	 * @return return code from WAS call
	 */
	public  int createInstanceWithAdminSec(String instanceName, String startingPort, String adminUser,String adminPassword, boolean sampleInstalled, String samplePassword) {
		String options = null;
		
		String optionsToLog = null;
		String commonOptions = "-create -profileName " + instanceName
				+ " -templatePath default -startingPort " + startingPort  
				+ " -enableAdminSecurity true -adminUserName " + adminUser
				+ " -adminPassword ";
			
		// always have masked log option strings for security
		if (sampleInstalled) {
			options = commonOptions + adminPassword + " -samplesPassword " + samplePassword;
			// The logged variant replaces both passwords with asterisks. The real values go only
			// into options.
			optionsToLog = commonOptions + "********" + " -samplesPassword " + "********";
			} else {
				options = commonOptions + adminPassword;
				optionsToLog = commonOptions + "********";
				}
		
		return runManageProfileScript (options, optionsToLog);

	}	

	/**
	 * This will create an instance of the default WAS Express intaller running on the same machine as 
	 * the caller.  This method will return when WasExpressProduct instance has been created. 
	 * You must delete this instance later if errors occurred on the WAS create or if you
	 * wish to delete the server from the NAS.
	 * 
	 * @param instanceName The name registered for this instance for the servers/node in the NAS.
	 * @param startingPort the starting port for the new profile. 
	 * @param wsHostName web server host name
	 * @param wsInstallPath Fully qualified path to Apache Web Server Root folder
	 * @param wsName web server name (becomes plugin-cfg file name)
	 * @param wsOS web server Operating System (e.g. I5OS, UNIX, windows )
	 * @param wsPluginPath Fully qualified path to Apache Web Server Plugin location
	 * @param wsPort web server port number
	 * @param wsType web server type (e.g. ihs)
	 * @return 0 if success, -1 if any errors were detected.
	 */
	public  int createInstanceWithWSDef(String instanceName, String startingPort,
			String wsHostName, String wsInstallPath, String wsName, String wsOS, String wsPluginPath, String wsPort,
			String wsType) {
		
		String options = "-create -profileName " + instanceName
				+ " -templatePath default -startingPort " + startingPort  
				+ " -webServerCheck true " 
				+ " -webServerHostname " + wsHostName
				+ " -webServerInstallPath " + wsInstallPath
				+ " -webServerName " + wsName
				+ " -webServerOS " + wsOS
				+ " -webServerPluginPath " + wsPluginPath
				+ " -webServerPort " + wsPort
				+ " -webServerType " + wsType
		;
		
		return runManageProfileScript (options, options);

	}

	

	/**
	 * This will create an instance of the default WAS Express intaller running on the same machine as 
	 * the caller.  This method will return when WasExpressProduct instance has been created. 
	 * You must delete this instance later if errors occurred on the WAS create or if you
	 * wish to delete the server from the NAS.
	 * 
	 * @param instanceName The name registered for this instance for the servers/node in the NAS.
	 * @param startingPort the starting port for the new profile. 
	 * @param adminUser  admin user name
	 * @param adminPassword admin user password
	 * @param sampleInstalled sample install if true
	 * @param samplePassword sample password
	 * @param wsHostName web server host name
	 * @param wsInstallPath Fully qualified path to Apache Web Server Root folder
	 * @param wsName web server name (becomes plugin-cfg file name)
	 * @param wsOS web server Operating System (e.g. I5OS, UNIX, windows )
	 * @param wsPluginPath Fully qualified path to Apache Web Server Plugin location
	 * @param wsPort web server port number
	 * @param wsType web server type (e.g. ihs)
	 * @return 0 if success, -1 if any errors were detected.
	 */
	public  int createInstanceWithAdminSecAndWSDef(String instanceName, String startingPort, String adminUser,String adminPassword,
			boolean sampleInstalled, String samplePassword, String wsHostName, String wsInstallPath, String wsName, String wsOS, String wsPluginPath, String wsPort,
			String wsType) {
		
		String options = null;
		String optionsToLog = null;
		String commonOptions = "-create -profileName " + instanceName
				+ " -templatePath default -startingPort " + startingPort  
				+ " -enableAdminSecurity true -adminUserName " + adminUser
				+ " -adminPassword ";
		
		String commonWSDefOptions = " -webServerCheck true "
				+ " -webServerHostname " + wsHostName
				+ " -webServerInstallPath " + wsInstallPath
				+ " -webServerName " + wsName
				+ " -webServerOS " + wsOS
				+ " -webServerPluginPath " + wsPluginPath
				+ " -webServerPort " + wsPort
				+ " -webServerType " + wsType
				;

		// always have masked log option strings for security
		if (sampleInstalled) {
			options = commonOptions + adminPassword + " -samplesPassword " + samplePassword + commonWSDefOptions;
			// The logged variant masks both passwords. The web server options are logged as given.
			optionsToLog = commonOptions + "********" + " -samplesPassword " + "********" + commonWSDefOptions;
			} else {
				options = commonOptions + adminPassword + commonWSDefOptions;
				optionsToLog = commonOptions + "********" + commonWSDefOptions;
				}
		
		return runManageProfileScript (options, optionsToLog);

	}

	
	/**
	 * Runs the manageProfiles script of the default profile with the given options.
	 * 
	 * @param options The command line options the MP script
	 * @param optionsToLog loggable version of options; if {@code null} the full command is logged
	 *    
	 * @return 0 if success, -1 if any errors were detected.
	 */
	public  int runManageProfileScript(String options, String optionsToLog) {

		int returnCode = -1;
		String commandResult = null;
		final String SUCCESS_SEARCH_STRING = "INSTCONFSUCCESS";
		
		// manageProfiles always runs from the default profile's bin directory, even when another
		// profile is being created.
		String defaultManageProfileCmd = getProfileHomeDirectory()+ SupportBase. SLASH + getDefaultProfileName() + SupportBase.SLASH+"bin" +SupportBase. SLASH+"manageProfiles ";
		if (getSupportBase().getHelper().isLinux()) {
			defaultManageProfileCmd = getProfileHomeDirectory()+ SupportBase. SLASH + getDefaultProfileName() + SupportBase.SLASH+"bin" +SupportBase. SLASH+"manageprofiles.sh ";
		}
		String command = defaultManageProfileCmd + options;
		// When optionsToLog is null, the full command, including anything secret in options, is
		// what gets logged.
		String commandToLog = (optionsToLog == null) ? command :  defaultManageProfileCmd + optionsToLog;
		
		if (getSupportBase().getHelper().isOS400()) {
			final SupportOS400Helper OS400Helper = (SupportOS400Helper) getSupportBase().getHelper();
			commandResult = OS400Helper.getSystemCommandOutput( command, commandToLog);
		} else {
			getSupportBase().setCommand(command);
			commandResult = getSupportBase().getHelper().getSystemCommandOutput(getSupportBase());
		}
					
		// Success depends only on finding INSTCONFSUCCESS in the output. The process return code
		// is ignored, and null output gives -1.
		if (commandResult != null && commandResult.indexOf(SUCCESS_SEARCH_STRING) > -1) {
			returnCode = 0;
		}
 
		// The raw result is logged whether the run succeeded or failed.
		getSupportBase().getHelper().log(commandResult);	// either for success or fail, trace the command result, if any.

		
		return returnCode; 
	}  
	
	
	/**
	 * Checks to see if the given WAS server for the default profile of the default install is running.
	 * 
	 * @param serverName The name of the server to be checked.
	 * @return {@code true} if the server is running, {@code false} if it is not. 
	 */
	public boolean isWASServerRunning (String serverName) {
		return isWASServerRunning(serverName, getDefaultProfileName(),"","");
	}
			
	/**
	 * Checks to see if the given WAS server for the default profile of the default install is running.
	 * 
	 * @param serverName The name of the server to be checked.
	 * @param adminID The administrator user id. Can be empty if not using admin security.
	 * @param adminPassword The administrator password. Can be empty if not using admin security.
	 * @return {@code true} if the server is running, {@code false} if it is not. 
	 */
	public boolean isWASServerRunning (String serverName, String adminID, String adminPassword) {
		return isWASServerRunning(serverName, getDefaultProfileName(),adminID,adminPassword);
	}
	
	/**
	 * Checks to see if the given WAS server for the given profile of the default install is running.
	 * 
	 * @param serverName The name of the server to be checked.
	 * @param profileName The name of the profile to attach the server state check to. 
	 * @param adminID The administrator user id. Can be empty if not using admin security.
	 * @param adminPassword The administrator password. Can be empty if not using admin security.
	 * @return {@code true} if the server is running, {@code false} if it is not. 
	 */
	public boolean isWASServerRunning (String serverName, String profileName, String adminID, String adminPassword) {
		
		boolean returnValue = false;
		int returnCode = -1;
		String output = "";
		String serverStatusFileName = null;

		String adminIdPw = "";
		String adminIdPwLog =  "";
		// Trimmed before use, so a null serverName throws NullPointerException.
		String serverName1 = serverName.trim();
		String command = "";
		String commandToLog = "";

		// the default profile location of WAS..
		String profileBinDir = (profileName != null && !profileName.equals("")) ? this.getProfileBinDirectory(profileName) : this.getProfileBinDirectory(getDefaultProfileName());

		//get AdminID & Password, if enabled, for launching serverStatus command
	    if (adminID != null && !adminID.equals("") && adminPassword != null && !adminPassword.equals("")) {
	        adminIdPw =  " -username " + adminID + " -password " + adminPassword;
	        adminIdPwLog = " -username " + adminID + " -password ******** ";
	    }  
	    
	    // GENERIC test if server active in WAS 
	    
	    if (getSupportBase().getHelper().isWindows()) {
			SupportWindowsHelper winHelper = (SupportWindowsHelper) getSupportBase().getHelper();
			getSupportBase().setPath(profileBinDir);
			profileBinDir = winHelper.getWindowsShortPath(getSupportBase()).replace('\\', '/');
			
			// build command with the adminID & Password for the serverStatus command
			command =  "cmd /c " +	profileBinDir + SupportBase.SLASH + "serverStatus " + serverName1 + adminIdPw;
			commandToLog =  "cmd /c " +	profileBinDir + SupportBase.SLASH + "serverStatus " + serverName1 + adminIdPwLog;
			
			serverStatusFileName = profileBinDir + SupportBase.SLASH + "serverStatus.bat";
			getSupportBase().setFileName(serverStatusFileName);
			if (getSupportBase().getHelper().fileExists(getSupportBase())) {
				output = getSupportBase().getHelper().getSystemCommandOutput(command, commandToLog);
				returnCode = getSupportBase().getHelper().getLastCommandReturnCode(this.getSupportBase());
				// On Windows and Linux the server counts as up only with return code 0 plus the
				// status-up message. If the script file is missing, nothing runs and the method
				// returns false.
				if (returnCode == 0 && output.indexOf(WAS_SERVER_STATUS_WHEN_UP)  != -1) {
					returnValue = true;
				}
			}
		}
		
    	if (getSupportBase().getHelper().isLinux()) {
    		// build command with the adminID & Password for the serverStatus command
			String shellAdminIdPw = adminIdPw.equals("") ? "" : " -username " + quoteForShell(adminID) + " -password " + quoteForShell(adminPassword);
			String[] commandArray = {"/bin/sh", "-c", profileBinDir + SupportBase.SLASH + "serverStatus.sh " + quoteForShell(serverName1) + shellAdminIdPw};
			commandToLog = "/bin/sh -c " + profileBinDir + SupportBase.SLASH + "serverStatus.sh " + serverName1 + adminIdPwLog;
			serverStatusFileName = profileBinDir + SupportBase.SLASH + "serverStatus.sh";
			getSupportBase().setFileName(serverStatusFileName);
			if (getSupportBase().getHelper().fileExists(getSupportBase())) {
				getSupportBase().setCommandArray(commandArray);
				output = getSupportBase().getHelper().getSystemCommandOutput(getSupportBase());
				returnCode = getSupportBase().getHelper().getLastCommandReturnCode(getSupportBase());
				getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED",new String[] {commandToLog}));
				getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_OUTPUT",new String[] {output}));
				if (returnCode == 0 && output.indexOf(WAS_SERVER_STATUS_WHEN_UP)  != -1) {
	    			returnValue = true;
				}
			}
		}

    	SupportOS400Helper os400Helper = null;
    	if (getSupportBase().getHelper().isOS400()) {
    		// build command with the adminID & Password for the serverStatus command
			command =  profileBinDir + SupportBase.SLASH + "serverStatus " + serverName1 + adminIdPw;
			commandToLog =  profileBinDir + SupportBase.SLASH + "serverStatus " + serverName1 + adminIdPwLog;

			// On IBM i the status script has no file extension.
			serverStatusFileName = profileBinDir + SupportBase.SLASH + "serverStatus";
			getSupportBase().setFileName(serverStatusFileName);
			
			if (getSupportBase().getHelper().fileExists(getSupportBase())) {
				os400Helper = (SupportOS400Helper)getSupportBase().getHelper();
				output = os400Helper.getSystemCommandOutput(command, commandToLog);
	    		// On IBM i only the output text is checked, because this call path yields no
	    		// return code.
	    		if (output.indexOf(WAS_SERVER_STATUS_WHEN_UP)  != -1) {
	    			returnValue = true;
    			}
			}
		}

		return returnValue;
	}
	
	/**
	 * Checks to see if the given profile exists.
	 * 
	 * @param profileName The name of the profile to check to see if it exists.
	 * @return {@code true} if the profile exists, {@code false} if it does not.
	 */
	public boolean profileExists(String profileName) {
		boolean returnValue = false;
		String[] profiles = getProfiles();
				
		// The loop stops at the first match. The comparison trims both sides and ignores case, so
		// a null profileName throws NullPointerException.
		for (int x = 0; x < profiles.length && !returnValue; x++) {
			if (profiles[x].trim().equalsIgnoreCase(profileName.trim())) {
				returnValue = true;
			}
		}

		return returnValue;
	}
	
	/**
	 * Returns a list of the existing profiles on the default installaition.
	 * 
	 * @return A String array containing all of the profile names.
	 */
	public String[] getProfiles() {
		String[] existingProfiles = null;
		String command = null;
		String commandResult = null;
		final SupportOS400Helper OS400Helper;
		
		// Profiles are always listed through the default profile's bin directory, whichever
		// profile the caller cares about.
		String profileBinDirectory = getProfileBinDirectory(getDefaultProfileName());

		SupportWindowsHelper winHelper = null;
		if (getSupportBase().getHelper().isWindows()) {
			winHelper =(SupportWindowsHelper) getSupportBase().getHelper();
			getSupportBase().setPath(profileBinDirectory);
			profileBinDirectory = winHelper.getWindowsShortPath(getSupportBase()).replace('\\','/');
		} 
		
		command = profileBinDirectory + SupportBase.SLASH + "manageProfiles" + " -listProfiles";

		if (getSupportBase().getHelper().isOS400()) {
			OS400Helper = (SupportOS400Helper) getSupportBase().getHelper();
			commandResult = OS400Helper.getSystemCommandOutput( command, command);
		} else {
			if (getSupportBase().getHelper().isLinux()){
				// On Linux the script is the lowercase manageprofiles.sh. Windows and IBM i use
				// manageProfiles.
				command = profileBinDirectory + SupportBase.SLASH + "manageprofiles.sh" + " -listProfiles";              
			}
			
			getSupportBase().getHelper().invokeCommandLogOutput( command, command);	
			// The output is read back from the helper after the invoke, so the invoke must run
			// first.
			commandResult = getSupportBase().getHelper().getLastCommandOutput(getSupportBase());
		}
	
		if (commandResult == null || commandResult.indexOf("[") == -1 || commandResult.indexOf("]") < commandResult.indexOf("[")) {
			return new String[0];
		}
		// parse the command output for the set of profiles
		commandResult = commandResult.substring(commandResult.indexOf("[") + 1, commandResult.indexOf("]"));
		
		// Splitting on "," keeps the blank after each comma, so callers trim every entry. "[]"
		// yields a one-element array holding an empty string.
		existingProfiles = commandResult.trim().split(",");
		
		return existingProfiles;
	}
	
	/**
	 * Backups the configuration for all profiles of the installed product.
	 * 
	 * @return The return code value of the backup method. 0 = passed.
	 */
	public int backupWASProfilesConfiguration() {
		return backupWASProfilesConfiguration("", "");
	}
	
	/**
	 * Backups the configuration for all profiles of the installed product.
	 * 
	 * @param adminUserID The administrator user id, can be empty if not using admin security.
	 * @param adminPassword The administrator password, can be empty if not using admin security.
	 * @return The return code value of the backup method. 0 = passed.
	 */
	public int backupWASProfilesConfiguration(String adminUserID, String adminPassword) {
		int returnCode = 0;
		int profileReturnCode;
		
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat("yyyy_MM_dd");
		Date date = new Date();
		// The date prefix follows the yyyy_MM_dd pattern plus an underscore. It is shared by the
		// zip names and the log name.
		String filePrefix = sdf.format(date) + "_";
		String[] profiles = getProfiles();
		String profileDir = getProfileHomeDirectory();
		String profileBinDirectory;
		String command;
		String profile;
		String backupLog = profileDir + SupportBase.SLASH + filePrefix + "profileBackup.log";
		String secureString = "";
		String secureMaskString = "";
    
		SupportOS400Helper OS400Helper;
		SupportWindowsHelper winHelper;
		
		//get credentials if security is enabled 
		if(adminUserID!= null && adminPassword != null && !adminUserID.equals("") && !adminPassword.equals("")) {
			secureString = " -username "+adminUserID  
			+" -password "+adminPassword ;
			// The masked form goes only into the logged command.
			secureMaskString = " -username "+adminUserID  
				+" -password ******" ;
		}
		
		// backup each profile
		if (profiles != null && profiles.length > 0) {
			for (int x = 0; x < profiles.length; x++) {
				profile = profiles[x].trim();

				profileBinDirectory = getProfileBinDirectory(profile);
				
				if (getSupportBase().getHelper().isWindows()) {
					winHelper =(SupportWindowsHelper) getSupportBase().getHelper();
					getSupportBase().setPath(profileBinDirectory);
					profileBinDirectory = winHelper.getWindowsShortPath(getSupportBase()).replace('\\','/');
					// On Windows the profile home and the log path are shortened again on every
					// pass. The log appended after the loop therefore uses the short form.
					getSupportBase().setPath(profileDir);
					profileDir = winHelper.getWindowsShortPath(getSupportBase()).replace('\\','/');
					backupLog = profileDir + SupportBase.SLASH + filePrefix + "profileBackup.log";
				}
				
				String backupConfigScript = "backupConfig ";             
				if(getSupportBase().getHelper().isLinux()){
                    backupConfigScript = "backupConfig.sh ";
				}	
	
				//construct backup command; the logged form carries the masked credentials only
				String commandBase = profileBinDirectory + SupportBase.SLASH + backupConfigScript + profileDir+ SupportBase.SLASH + "WebSphereConfig_"+filePrefix+profile+".zip" +" -logfile " + backupLog + " -profileName " + profile;
				command = commandBase + secureString;
				String commandToLog = commandBase + secureMaskString; 

				// The first profile whose backup fails sets returnCode; later passes keep it.
				if (getSupportBase().getHelper().isOS400()) {
					OS400Helper =(SupportOS400Helper) getSupportBase().getHelper();
					profileReturnCode = OS400Helper.invokeCommandLogOutput( command, commandToLog, false, profileBinDirectory);
				} else {
					profileReturnCode = getSupportBase().getHelper().invokeCommandLogOutput( command, commandToLog);
				}
				if (returnCode == 0) {
					returnCode = profileReturnCode;
				}
			}
			
			//append the backupLog to the log
			getSupportBase().getHelper().logAppendFile(backupLog);
		} 
			
		return returnCode;
	}
	
	/**
	 * Returns the default profile name for the install location passed, read from the
	 * profile registry; on IBM i the registry location is taken from wasprofile.properties.
	 * 
	 * @param wasHome The base installation directory of WAS.
	 * @return The default profile name, or {@code null} or an empty string if it cannot be determined.
	 */
	public String getDefaultProfileName(String wasHome) {
	    String defaultProfileName = null;
		try {
			File profileRegistryFile = null;
			
			if (getSupportBase().getHelper().isOS400()) {
				File wasProfilePropertiesFile = new File(wasHome, "properties" + SupportBase.SLASH + "wasprofile.properties");
				if (wasProfilePropertiesFile.isFile()) {
					Properties wasProfileProperties = new Properties();
					FileInputStream wasProfileStream = new FileInputStream(wasProfilePropertiesFile);
					try {
						wasProfileProperties.load(wasProfileStream);
					} finally {
						wasProfileStream.close();
					}
					// On IBM i, WS_PROFILE_REGISTRY in wasprofile.properties gives the registry
					// path. If the file, the key or its value is missing, the registry file stays
					// null and the method returns null.
					String profileRegistryPath = wasProfileProperties.getProperty("WS_PROFILE_REGISTRY");
					if (profileRegistryPath != null && profileRegistryPath.length() > 0) {
						profileRegistryFile = new File (profileRegistryPath);
					}
				}
			} else {
				// On other platforms the registry sits at a fixed place under the install
				// directory.
				profileRegistryFile = new File(wasHome, "properties" + SupportBase.SLASH + "profileRegistry.xml");
			}
			if (profileRegistryFile != null && profileRegistryFile.isFile()) {
				Document profileRegistry = getParser().parse(profileRegistryFile);
				XPath xpath = XPathFactory.newInstance().newXPath();
				// Returns the name attribute of the first profile element marked isDefault='true'.
				// XPath string evaluation returns an empty string, not null, when no profile
				// matches.
				defaultProfileName = xpath.evaluate("//profiles/profile[@isDefault='true']/@name", profileRegistry);
			}
		}catch(Exception e){
			JSDTMessageLogger.logMessage("",e);
		}
		
		return defaultProfileName;
	}
	
	/**
	 * Return a DocumentBuilder object that will not attempt to load the DTD if one is included in the file
	 * returns a non-validating parser
	 * 
	 * @return the non-validating parser
	 * @throws ParserConfigurationException
	 */
	private static String quoteForShell(String value) {
		// Wraps the value in single quotes for /bin/sh and turns each embedded single quote into
		// '\'' (close the quote, add an escaped quote, reopen it). For example, it's becomes
		// 'it'\''s'. The shell then passes spaces and metacharacters through literally. A null
		// value throws NullPointerException.
		return "'" + value.replace("'", "'\\''") + "'";
	}

	private DocumentBuilder getParser() throws ParserConfigurationException {
		DocumentBuilderFactory parserFactory = DocumentBuilderFactory.newInstance();
		// The parser is non-validating and not namespace-aware, and it does not expand entity
		// references. This matches the plain attribute XPath used on the registry.
		parserFactory.setValidating(false);
		parserFactory.setExpandEntityReferences(false);
		parserFactory.setNamespaceAware(false);
		DocumentBuilder parser = parserFactory.newDocumentBuilder();
		// The resolver has to be installed on the builder before parse is called, or external
		// references in the registry file would be resolved the normal way.
		parser.setEntityResolver(new DefaultHandler() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
				// Every external entity or DTD reference resolves to this bare XML declaration.
				// The registry therefore parses without the parser fetching anything outside the
				// file itself.
				return new InputSource(new ByteArrayInputStream("<?xml version='1.0' encoding='UTF-8'?>".getBytes()));
			}
		});
		return parser;
	}
}
