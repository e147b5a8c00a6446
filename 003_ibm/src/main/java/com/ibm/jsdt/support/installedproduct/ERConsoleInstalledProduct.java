package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.SupportBase;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

public class ERConsoleInstalledProduct extends InstalledProduct {

	private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-J10 ";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2007 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " +
		    "Schedule Contract with IBM Corp.";
	    
	/** Name of Base directory under ISC runtime */
	public static final String ISC_RUNTIME_BASE_DIR = "runtime" + BeanUtils.SLASH + "base";
	
	/** Name of Directory containing Solution Enabler files */
	public static final String SOLUTION_ENABLER_DIR = ERConsoleInstalledProduct.ISC_RUNTIME_BASE_DIR + BeanUtils.SLASH + "SolutionEnabler";

   /**
     * Name of the VPD property identifying the console product.
     */	
    public static final String PRODUCT_VPD_PROPERTY_NAME = "IBM_IR_CONSOLE";	
	
	/**
	 * Message number identifying successful deployment of a solution
	 * in the Deployment Wizard log file. 
	 */
	public static final String LOG_FILE_ME_SUCCESS_STRING = "IRU06172";

	/**
	 * Message number identifying failed deployment of a solution
	 * in the Deployment Wizard log file. 
	 */
	public static final String LOG_FILE_ME_FAILURE_STRING = "IRU06173";
	
	/** 
	 * Message number identifying that the deployment did not start. 
	 */	
	public static final String LOG_FILE_ME_DEPLOYMENT_DID_NOT_START_STRING = "IRU06001";
	
	/** 
	 * Message number identifying that the userid and password entered are invalid. 
	 */	
	public static final String LOG_FILE_ME_USERID_PASSWORD_INVALID = "IRU00054";
	
	/** 
	 * Message number identifying that the given drive letter does not exist on the machine. 
	 */	
	public static final String WIN_DRIVE_LETTER_DOES_NOT_EXIST = "IRU10044";
	
	/** 
	 * Message number identifying a path that does not start with a valid file system root name, i.e. / or E:\. 
	 */	
	public static final String INST_PATH_REQ_PREFIX_MISSING = "IRU02009";
	
	/** 
	 * Message number identifying a path that contains invalid characters. 
	 */	
	public static final String INVALID_CHAR_FOR_INST_PATH = "IRU02014";
	
	/** 
	 * Message number identifying that the OS of the given hostname does not match the installed console OS.
	 */	
	public static final String INVALID_OS_FOR_GIVEN_HOST = "IRU06206";
	
	/** 
	 * Message number identifying an agent connection error.
	 */	
	public static final String AGENT_CONNECTION_ERROR = "IRU07017";	
	
    /**
     * <b>Purpose:</b> Tag marking the host and port entries in the Deployment Wizard log
     */    
    public static final String HOSTNAME_PORT_ENTRY = "IRU_HOST_PORT_NOT_TRANSLATED_ENTRY";
    
    /**
     * <b>Purpose:</b> Message number indicating that no middleware was installed
     */    
    public static final String NO_MIDDLEWARE_INSTALLED = "IRU15056";    
    
    
// Inheritdoc
	protected ERConsoleInstalledProduct(String version, String location) {
        super(version, location);
    }

    /**
	 * This API returns the console Installed Product found at the supplied installed Location.
     * @param location - The installed location of the product.
     * @return the appropriate InstalledProduct
	 */
	public static ERConsoleInstalledProduct getInstalledProduct(String location) {	
		// A null caller base is passed on to the two-argument overload.
		SupportBase callerBase = null;
        return getInstalledProduct(callerBase,location);
	}
	
    /**
	 * This API returns the console Installed Product found at the supplied installed Location.
     * @param callerBase - The calling SupportBase
     * @param location - The installed location of the product.
     * @return the appropriate InstalledProduct
	 */
	public static ERConsoleInstalledProduct getInstalledProduct(SupportBase callerBase, String location) {
       // The cast assumes ERConsoleProductDetector yields only instances of this class.
       return  (ERConsoleInstalledProduct)InstalledProduct.getInstalledProduct((new ERConsoleProductDetector()),callerBase,location); 
	}
	
	/**
	 * This API interrogates the system and returns the installed console products.
	 */
	public static ERConsoleInstalledProduct[] getInstalledProducts() {
       SupportBase callerBase = null;
       return getInstalledProducts(callerBase);
	}
	
	/**
	 * This API interrogates the system and returns the installed console products.
     * @param callerBase - The calling SupportBase
	 */
	public static ERConsoleInstalledProduct[] getInstalledProducts(SupportBase callerBase) {
       // The cast works only if the detector returns an array whose runtime type is
       // ERConsoleInstalledProduct[]. A plain InstalledProduct[] would throw ClassCastException
       // even if every element were of this class.
       return  (ERConsoleInstalledProduct[])InstalledProduct.getInstalledProducts((new ERConsoleProductDetector()),callerBase);
	}
	
	/**
	 * The ISC version determines which directory to look in.
	 * @return String containing the directory/subdirectory for the ISC, or null for unknown versions
	 */
	public String getConsoleSubDirectory() {
		
		String subDir = null;
		
		// A prefix of "2.2." matches "2.2.1" but not "2.20.0". Versions matching neither prefix
		// give null, and callers concatenate that result straight into paths.
		if(getInstalledVersion().indexOf("2.2.") == 0) {
			subDir = "2.2";
		}
		else if(getInstalledVersion().indexOf("2.1.") == 0) {
			subDir = "ConsoleIR21";
		}		
		return subDir;
	}
	
    /**
	 * The method determines whether the ISC was installed by ER or if it was already existing.
	 * @return boolean true if ISC was installed by ER, and false otherwise.
	 */
    public boolean isISCInstalledByER() {

    	boolean returnValue = false;    	
    	
    	/*
    	 * The ISC version is 2.1.  The Consoledir.properties file tells whether an existing ISC was used.
    	 */
    	if((getInstalledVersion().indexOf("2.1.") == 0)) {
    		
    		File propFile = new File(getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "Consoledir.properties");			
			Properties productProperties = new Properties();
			
			if(propFile.exists()){
				
				try{
					FileInputStream fis = new FileInputStream(propFile);					
					
					try {
						productProperties.load(fis);
					} finally {
						fis.close();
					}
					
					String propertyValue = productProperties.getProperty("EXISTINGISC");					
					
					// Only the exact value "false" means ER installed the ISC. A missing file, a
					// missing property or a read error all leave the result false.
					if((propertyValue != null) && (propertyValue.equals("false"))) {
						returnValue = true;
					}
				
					fis.close();
				} catch (Exception e) {
					JSDTMessageLogger.logMessage("", e);
				}					
			}
		}
		else {
			/*
			 * Any other version is treated as installed by ER.
			 */
			returnValue = true;
		}
    	
    	return returnValue;
    }
    
    /**
	 * This method determines whether third party modules exist in the ISC.
	 * @return boolean - true if 3rd party modules exist, false if they do not exist.
	 */
    public boolean doThirdPartyModulesExistInISC() {
    	
    	boolean thirdPartyModulesExist = false;    	
    	
    	String baseModulesDirectoryNames[] ={"cgplugin_",
    			"Credential_nistration_",
    			"db2plugin_",
    			"favorites_",
    			"ihsplugin_",
    			"iscwelcome_",
    			"ManagePrincipals_",
    			"PortalLogAnalyzer_",
    			"ResourceView_",
    			"StatusViewer_",
    			"taskmanager_",
    			"Tracing_",
    			"wscplugin_"};    	
    	
    	/*
    	 * This works only on ISC 2.1 and only if the ISC was installed by ER.
    	 */
    	if((getInstalledVersion().indexOf("2.1.") == 0) && (this.isISCInstalledByER())) {
    		File iscInstalledAppsDir = new File(getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "PortalServer" + BeanUtils.SLASH + "installedApps");
    		if(iscInstalledAppsDir.exists()) {
    			String[] contents = iscInstalledAppsDir.list();
    			
    			for (int i=0; i < contents.length; i++) {

    				boolean isBaseModule = false;
    				
    				/*
    				 * Compare the list of modules to the names above to see if they are base modules.  If one is not
    				 * a base module, return true.
    				 */
    				for(int j=0; j< baseModulesDirectoryNames.length; j++){	    					
	    				// A directory counts as a base module if its name starts with any listed
	    				// prefix. The loop does not stop early, so one unmatched entry is enough
	    				// to report third-party modules.
	    				if(contents[i].startsWith(baseModulesDirectoryNames[j])) {	    					
	    		    		isBaseModule = true;
	    		    	}
	    			}
    				
    				if(isBaseModule != true){
    		    		thirdPartyModulesExist = true;
    		    	}
    			}    			
    		}
    	}
    	
		return thirdPartyModulesExist;
    }
    
	/**
	 * This method returns the log files from the install.
	 * @return String array.  Null unless the installed version is 2.2.
	 */
	public String[] getInstallationLogFiles() {
		
		// Callers must handle null for any version other than 2.2.
		String logFiles[] = null;		
		
		if(getInstalledVersion().indexOf("2.2.") == 0) {
			logFiles = new String[2];
			logFiles[0] = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "logs" + BeanUtils.SLASH + "IRU_ConsoleInstall.log";
			logFiles[1] = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "logs" + BeanUtils.SLASH + "iscl.install.log";
		}
		
		return logFiles;
	}

	/**
	 * This method determines the HTTP port number used by the ISC.
	 * @return String - port number of ISC HTTP port.
	 */
	public String getHttpPort() {
		
		String port = null;
		
		if(getInstalledVersion().indexOf("2.2.") == 0) {
    		
    		File propFile = new File(getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "conf" + BeanUtils.SLASH + "overrides" + BeanUtils.SLASH + "IRU_config.properties");			
			Properties productProperties = new Properties();
			
			if(propFile.exists()){
				
				try{
					FileInputStream fis = new FileInputStream(propFile);					
					
					try {
						productProperties.load(fis);
					} finally {
						fis.close();
					}
					
					// The port is null if the property is absent or the file cannot be read.
					port = productProperties.getProperty("com.ibm.pvc.webcontainer.port");					
				
					fis.close();
				} catch (Exception e) {
					JSDTMessageLogger.logMessage("", e);
				}					
			}
        }
		
		return port;
	}
	
	/**
	 * This method does the deployment of the module into the ISC.
	 * @param moduleDirectoryName name of the module directory to deploy.
	 * @param iscAdminId admin Id for ISC.
	 * @param iscAdminPassword Password for ISC.
	 * @return returnCode of deployment.
	 */
	public int deployModuleIntoISC(String moduleDirectoryName,
								  String iscAdminId,
								  String iscAdminPassword) {

		// -1 means the module was not deployed or the script output could not be parsed.
		int returnCode = -1;
		
		if(getInstalledVersion().indexOf("2.2.") == 0) {
		
			String scriptFile = (BeanUtils.isWindows() ? "IscDeploy.bat" : "IscDeploy.sh" );
		
			String commandToLog = null;
			String installDir = null;
			String output = null;

			// The component manager URL needs the HTTP port. Without IRU_config.properties or its
			// port property, nothing is run and -1 is returned.
			if(this.getHttpPort() != null) {
				// cmd /c reads its command line again, so a Windows install path containing spaces
				// is replaced by its short name to keep the script path a single unquoted word.
				String installLocationWithNoSpace = (BeanUtils.isWindows() ? BeanUtils.getShortNamePath(getInstalledLocation()) : getInstalledLocation());		
							
        		installDir = installLocationWithNoSpace + BeanUtils.SLASH + getConsoleSubDirectory() +
        			BeanUtils.SLASH + "runtime" + BeanUtils.SLASH + "isc" + BeanUtils.SLASH + "bin";
				
	            // The script gets the module directory, the admin id and password, the URL and "true"
	            // as separate arguments, so a space or shell character stays inside its value.
	            String moduleDirectory = installLocationWithNoSpace + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "InstallableModules" + BeanUtils.SLASH + moduleDirectoryName;
	            String url = "http://localhost:" + getHttpPort() + "/ISCComponentManager/ISCComponentManagerServlet";

	            // This line stands for the command with the password masked and is the only form
	            // written to the log. Any change to the real command must be mirrored here.
	            commandToLog = installDir + BeanUtils.SLASH + 
								scriptFile + " " +
								installLocationWithNoSpace + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "InstallableModules" + BeanUtils.SLASH + 
								moduleDirectoryName + " " + iscAdminId + " " + "******" + " " + "http://localhost:" + getHttpPort() + "/ISCComponentManager/ISCComponentManagerServlet true";
	          
				// The launch directory is set before the command so the script runs from its own
				// bin directory.
				getSupportBase().setCommandLaunchDirectory(installDir);

				if(BeanUtils.isWindows()) {
					getSupportBase().setCommandArray(new String[] {"cmd", "/c", installDir + BeanUtils.SLASH + scriptFile, moduleDirectory, iscAdminId, iscAdminPassword, url, "true"});
					output = getSupportBase().getHelper().getSystemCommandOutput(getSupportBase());
					getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED", new String[]{ "cmd /c " + commandToLog }));
					getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_OUTPUT", new String[]{ output }));
				} else {
					// On other platforms the shell runs the script ($0) with the values as its
					// positional parameters, which it does not parse.
					String[] commandArray = {"/bin/sh", "-c", "\"$0\" \"$@\"", installDir + BeanUtils.SLASH + scriptFile, moduleDirectory, iscAdminId, iscAdminPassword, url, "true" };
					getSupportBase().setCommandArray(commandArray);
					output = getSupportBase().getHelper().getSystemCommandOutput(getSupportBase());
					getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_INVOKED", new String[]{ "bin/sh -c " + commandToLog }));
					getSupportBase().getHelper().log(getSupportBase().getResourceString("COMMAND_OUTPUT", new String[]{ output }));
				}	

				try {
					// The script's return code is the first whitespace-separated token of its
					// output. If the output is null, empty or starts with non-numeric text, the
					// exception is caught and -1 is returned.
					returnCode = new Integer((String) new StringTokenizer(output).nextElement());
				} catch (Exception e) {
					JSDTMessageLogger.logMessage("", e);
				} 
			}	
		}
		return returnCode;
	}

	/**
	 * This method returns the fully qualified path of the task file used for ManagementExtension deployment.
	 * @return String containing the path, or an empty String if the installed version is not 2.2.
	 */
	public String getTaskFileNameForDeployment() {
		
		String returnValue = "";
		
		if(getInstalledVersion().indexOf("2.2.") == 0) {

			String taskFileName = null;
			
			taskFileName = "IRUMgmtExtTask.xml";
			
			// SOLUTION_ENABLER_DIR is relative to the console subdirectory. With "/" as separator,
			// location /opt/c at 2.2.x gives
			// /opt/c/2.2/runtime/base/SolutionEnabler/IRUMgmtExtTask.xml.
			returnValue = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR + BeanUtils.SLASH + taskFileName;
		}		
		return returnValue;
	}
	
	/**
	 * This method returns the fully qualified path of the ManagementExtension solution file.
	 * The file name depends on whether the installed version is at least 2.2.1.
	 * @return String containing the path of the solution file.
	 */
	public String getMESolutionName() {
		
		String returnValue = "";
				
		String solutionFileName = null;
		
		// Any comparison result other than -1 selects the newer solution file name. This method,
		// unlike its siblings, is not limited to 2.2 installs.
		if(BeanUtils.compareVersions(getInstalledVersion(), "2.2.1") != -1)
		{
			solutionFileName = "IRU_ConsoleMgmtExtSolution.ser";			
		}
		else
		{
			solutionFileName = "IRU2_2ConsoleMgmtExtSolution.ser";
		}
		
		returnValue = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR + BeanUtils.SLASH + solutionFileName;
		
		return returnValue;
	}
	
	
	/**
	 * This method provides the location of the Deployment Wizard Log file for ManagementExtension deployments.
	 * @return String - String containing the directory location for the Deployment Wizard log.
	 */
	public String getDeploymentWizardLog() {
		
		String returnValue = "";
				
		if(getInstalledVersion().indexOf("2.2.") == 0) {

			String logFileName = "IRU_DeploymentWizard.log";
			
			returnValue = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR + BeanUtils.SLASH + "logs" + BeanUtils.SLASH + logFileName;
		}
		return returnValue;
	}

	
	/**
	 * This method returns the fully qualified path of the IRU_launch_deployer script file,
	 * the agent deployment script for the console.
	 * 
	 * @return String containing the fully qualifed path of the script file.
	 */
	public String getManagementExtensionDeploymentScript() {

	    String scriptFile = (BeanUtils.isWindows() ? "IRU_launch_deployer.bat" : "IRU_launch_deployer.sh" );

	    String baseCommand = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR + BeanUtils.SLASH + scriptFile;
		
		return baseCommand;    	
	}
	
	/**
	 * This method will run the script for ManagementExtension deployment of a Solution.  It is run only for version 2.2
	 * consoles whose task file and solution file exist.
	 * @return int -1 if the script was not run, otherwise the return code of the script.
	 */
	public int runMEDeployment() {

		String scriptFile = null;

		String command = null;		
		int returnCode = -1;
	
		if(getInstalledVersion().indexOf("2.2.") == 0) {
			
			// Both the task file and the solution file must exist before the deployer script is
			// launched. Otherwise -1 is returned.
			if ((new File(getTaskFileNameForDeployment())).exists() && (new File(getMESolutionName())).exists())
			{
				scriptFile = (BeanUtils.isWindows() ? "IRU_launch_deployer.bat" : "IRU_launch_deployer.sh" );
		
				command = getManagementExtensionDeploymentScript();
		        
				// The third argument is the SolutionEnabler directory that holds the deployer
				// script.
				returnCode = getSupportBase().getHelper().invokeCommand(command, command, getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR);
							
				return returnCode;
			}
		}
		return returnCode;
	}
	
	/**
	 * Overrides superclass to strip off a trailing slash if present
	 */
	@Override
	public String getInstalledLocation() {

		String location = super.getInstalledLocation();
		
		// Only one trailing separator is removed, so appending SLASH later does not double it.
		// "/opt/console/" becomes "/opt/console".
		if (location.endsWith(BeanUtils.SLASH))
		{
			location = location.substring(0, location.length() - 1);
		}
		
		return location;
	}

	
	/**
	 * This method returns true if the Deployment Wizard log contains the success message and
	 * contains neither the failure message nor the message that the deployment did not start.
	 * @return boolean - true if the deployment was done successfully.
	 */
	public boolean isManagementExtensionDeploymentSuccessful() {
		
		return isManagementExtensionDeploymentSuccessful(0);
	}
		
	/**
	 * This method returns true if the Deployment Wizard log contains the success message and
	 * contains neither the failure message nor the message that the deployment did not start.
	 * @param startSearchingPosition - int indicating what byte in the byte array to start searching from.
	 * @return boolean - true if the deployment was done successfully.
	 */
	public boolean isManagementExtensionDeploymentSuccessful(int startSearchingPosition) {
		
		boolean returnCode = true;
		
		/* 
		 * First look for any possible failure messages in the log file, then look for the one indicating success.  
		 */
		if(getSupportBase().getHelper().fileGrep(getDeploymentWizardLog(), startSearchingPosition, LOG_FILE_ME_FAILURE_STRING) ||  
		   	   getSupportBase().getHelper().fileGrep(getDeploymentWizardLog(), startSearchingPosition, LOG_FILE_ME_DEPLOYMENT_DID_NOT_START_STRING) ||  
	                 !getSupportBase().getHelper().fileGrep(getDeploymentWizardLog(), startSearchingPosition, LOG_FILE_ME_SUCCESS_STRING)) {
			returnCode = false;
		}
		
		return returnCode;
	}
	
	/**
	 * This method searches the deployment wizard log for the searchString and returns whether found (true) or not found (false)
	 * @param searchString String to search for in the deployment wizard log.
	 * @return boolean - true if found, false if not found.
	 */
	public boolean searchForStringInDeploymentWizardLog(String searchString) {
		
		return searchForStringInDeploymentWizardLog(searchString, 0);
	}	

	/**
	 * This method searches the deployment wizard log for the searchString and returns whether found (true) or not found (false)
	 * @param searchString String to search for in the deployment wizard log.
	 * @param startSearchingPosition - int indicating what byte in the byte array to start searching from.
	 * @return boolean - true if found, false if not found.
	 */
	public boolean searchForStringInDeploymentWizardLog(String searchString, int startSearchingPosition) {
		
		boolean foundString = false;
	
		// The start position is a byte offset into the log, so earlier content can be skipped.
		if(getSupportBase().getHelper().fileGrep(getDeploymentWizardLog(), startSearchingPosition, searchString)) 
		{
			foundString = true;
		}
		
		return foundString;
	}
	
	/**
	 * This method returns the AgentPort number for the most recent deployment to the console, taken from the
	 * last host and port entry in the deployment wizard log.
	 * @return String - Port Number of the AgentConsole, or null if no entry is found. 
	 */
	public String getConsoleAgentPortNumberForLastDeployment() {
		
		String portNumber = null;
		String entries[] = getSupportBase().getHelper().fileSearchAndReturnLinesWithSearch(this.getDeploymentWizardLog(), HOSTNAME_PORT_ENTRY, 0);
		
		if(entries != null && entries.length > 0) {
			// Only the last matching line is used, because the newest deployment is appended last.
			int index = entries.length - 1;
			// The port is the text between the last "=" and the last "|" of the entry, so "...
			// port=9043|" yields "9043". The entry must have a "|" after its last "="; otherwise
			// substring throws.
			portNumber = entries[index].substring(entries[index].lastIndexOf("=") + 1, entries[index].lastIndexOf("|"));				
		}

		return portNumber;	
	}	

	
	/**
	 * Method to modify the deployer script so that the -leaveFiles and -remoteLeaveFiles options are passed
	 * to the ManagementExtension deployment.
	 */ 
	public void addLeaveFilesOptionForManagementExtensionDeployments() {
		
		getSupportBase().setFileName(getManagementExtensionDeploymentScript());
				
		// The add and remove methods use each other's find and replace strings, so they undo one
		// another and must be kept in step. The added text does not contain this find string as a
		// literal match, so a second add finds nothing.
		getSupportBase().setFind("IRUMgmtExtTask.xml -saveSolution");
		getSupportBase().setReplace("IRUMgmtExtTask.xml -leaveFiles -remoteLeaveFiles -saveSolution");
		getSupportBase().getHelper().fileSearchAndReplace(getSupportBase());	

	}

	/**
	 * Method to modify the deployer script back to its original state, without the -leaveFiles and
	 * -remoteLeaveFiles options.
	 */ 
	public void removeLeaveFilesOptionForManagementExtensionDeployments() {

		getSupportBase().setFileName(getManagementExtensionDeploymentScript());
				
		// The find string is the full line produced by the add method. A script not edited by that
		// method is left unchanged.
		getSupportBase().setFind("IRUMgmtExtTask.xml -leaveFiles -remoteLeaveFiles -saveSolution");
		getSupportBase().setReplace("IRUMgmtExtTask.xml -saveSolution");
		getSupportBase().getHelper().fileSearchAndReplace(getSupportBase());	

	}	
	
	/**
	 * Method to stop and restart the ISC/console.  The stop must complete before the start is attempted.
	 * @return boolean - true if successful.
	 */
	public boolean restartConsole() {
		
		boolean returnCode = false;
		String commandDir = null;
		
		commandDir = (BeanUtils.isWindows() ? BeanUtils.getShortNamePath(getInstalledLocation()) : getInstalledLocation() );
		
		// Short-circuit evaluation means start is attempted only after stop reports that the lock
		// file is gone.
		if(stopConsole(commandDir) && startConsole(commandDir)) {
			returnCode = true;
		}
		
		return returnCode;
	}

	/**
	 * Method to determine if the console is running or not, by checking for its log lock file.
	 * @return boolean - true if running, false if not.
	 */
	public boolean statusConsole() {
		// Presence of the rcp.log.0.lck lock file is the only test of whether the console is
		// running.
		getSupportBase().setFileName(getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "logs" + BeanUtils.SLASH + "rcp.log.0.lck");
		return getSupportBase().getHelper().fileExists(getSupportBase());
	}

	/**
	 * Method to stop the ISC/console and wait for the stop to complete.
	 * @param commandDir - String containing command directory location for the "stopService" command.
	 * @return boolean - true if successful.
	 */
	public boolean stopConsole(String commandDir) {
		
		if(statusConsole()) {
			
			getSupportBase().getHelper().invokeCommandLogOutput(commandDir + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "stopService");
	
			int retries = 0;
			int waitTime = 15000; //go in 15 second intervals.
			
			// The wait is at most 5 × 15 s = 75 s after stopService. An interrupted sleep is
			// logged and still counts as a retry.
			while(statusConsole() && retries < 5) {
				
				try {
					Thread.sleep(waitTime);
				} 
				catch (InterruptedException e) {
					JSDTMessageLogger.logMessage("", e);					
				}
				
				retries++;
			}
		}
		
		// The lock file is checked again after waiting. A console that was not running counts as
		// stopped, and one still running after 75 s reports failure.
		return (!statusConsole());
	}

	/**
	 * Method to start the ISC/console and wait for the start to complete.
	 * @param commandDir - String containing command directory location for the "startService" command.
	 * @return boolean - true if successful.
	 */
	public boolean startConsole(String commandDir) {

		if(!statusConsole()) {
			
			getSupportBase().getHelper().invokeCommandLogOutput(commandDir + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "startService");
	
			int retries = 0;
			int waitTime = 15000; //go in 15 second intervals.
			
			// The same 75 s limit applies while waiting for the lock file to appear after
			// startService.
			while(!statusConsole() && retries < 5) {
				
				try {
					Thread.sleep(waitTime);
				} 
				catch (InterruptedException e) {
					JSDTMessageLogger.logMessage("", e);
				}
	
				retries++;
			}
		}
		
		// A console that was already running counts as a successful start.
		return (statusConsole());		
	}


}
