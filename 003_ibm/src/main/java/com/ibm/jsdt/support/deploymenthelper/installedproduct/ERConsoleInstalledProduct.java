package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Class to hold information about the installed IRC.
 */
public class ERConsoleInstalledProduct extends InstalledProduct {


    public static final String ISC_RUNTIME_BASE_DIR = "runtime" + BeanUtils.SLASH + "base";
    /**
     * Relative to the console subdirectory, which in turn sits under the installed location.
     */
    public static final String SOLUTION_ENABLER_DIR = ISC_RUNTIME_BASE_DIR + BeanUtils.SLASH + "SolutionEnabler";
    
    /**
     * Identifies the VPD section name that will be used to identify any product as the ER Console
     */
    public static final String PRODUCT_VPD_PROPERTY_NAME = "IBM_IR_CONSOLE";

    /**
     * Message ids searched for in the deployment wizard log to judge the outcome.
     */
    public static final String LOG_FILE_ME_SUCCESS_STRING = "IRU06172";
    public static final String LOG_FILE_ME_FAILURE_STRING = "IRU06173";
    public static final String LOG_FILE_ME_DEPLOYMENT_DID_NOT_START_STRING = "IRU06001";
    public static final String LOG_FILE_ME_USERID_PASSWORD_INVALID = "IRU00054";
    public static final String WIN_DRIVE_LETTER_DOES_NOT_EXIST = "IRU10044";
    public static final String INST_PATH_REQ_PREFIX_MISSING = "IRU02009";
    public static final String INVALID_CHAR_FOR_INST_PATH = "IRU02014";
    public static final String INVALID_OS_FOR_GIVEN_HOST = "IRU06206";
    public static final String AGENT_CONNECTION_ERROR = "IRU07017";
    /**
     * Marker for log lines that carry the agent host and port; the port is read from the last such
     * line.
     */
    public static final String HOSTNAME_PORT_ENTRY = "IRU_HOST_PORT_NOT_TRANSLATED_ENTRY";
    public static final String NO_MIDDLEWARE_INSTALLED = "IRU15056";

    /**
     * Shared by all instances; each deploy, start or stop overwrites it with the result of the
     * latest command, and deploy and stop reset it to null first.
     */
    protected static ProgramOutput output = new ProgramOutput();

    /**
     * The name of the properties file in the Console subdirectory that records whether ISC already existed
     */
    private static final String ER_CONSOLE_PROPERTY_FILE = "Consoledir.properties";

    private static final String ER_CONSOLE_LOG_FILE = "IRU_ConsoleInstall.log";
    private static final String ISC_INSTALL_LOG_FILE = "iscl.install.log";
    private static final String ER_CONFIG_PROPERTY_FILE = "IRU_config.properties";
 
    /**
     * Creates an instance of the InstalledProduct
     * 
     * @param version
     * @param location
     */
    protected ERConsoleInstalledProduct(String version, String location) {
        super(version, location);
    }
    
    /**
     * Provides valid installed product information given a location to search. 
     * 
     * @param location
     * @return ER Console InstalledProduct Information
     */
    public static ERConsoleInstalledProduct getInstalledProduct(String location) {
        return (ERConsoleInstalledProduct) InstalledProduct.getInstalledProduct(new ERConsoleProductDetector(), location);
    }
    
    /**
     * Provides information for ALL installed instances of products the detector detects. 
     * 
     * @return ER Console InstalledProduct Information
     */
    public static ERConsoleInstalledProduct[] getInstalledProducts() {
        return (ERConsoleInstalledProduct[]) InstalledProduct.getInstalledProducts(new ERConsoleProductDetector());
    }
    
    /**
     * Retrieve the subdirectory in the installed location where the Console is contained
     * 
     * @return the subdirectory in the installedLocation where the Console is contained
     */
    public String getConsoleSubDirectory() {
        
        String consoleSubDirectory = null;

        // The "2.2." prefix with its trailing dot means "2.20.1" and a bare "2.2" do not match.
        // Other versions return null, and concatenating null into the paths below yields the text
        // "null".
        if (getInstalledVersion().indexOf("2.2.") == 0) {
            consoleSubDirectory = "2.2";
        } else if (getInstalledVersion().indexOf("2.1.") == 0) {
            consoleSubDirectory = "ConsoleIR21";
        }

        return consoleSubDirectory;
    }
    
    /**
     * @return true if ISC was installed by ER Console installer. Else return false
     * Versions other than 2.1 always return true.
     */
    public boolean isISCInstalledByER() {
        boolean returnValue = false;

        // Only 2.1 keeps the properties file; every other version always returns true.
        if (this.getInstalledVersion().indexOf("2.1.") == 0) {

            File propertyFile = new File(getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + ER_CONSOLE_PROPERTY_FILE);

            Properties productProperties = new Properties();

            if (propertyFile.exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(propertyFile);
                    productProperties.load(fis);

                    String existingISCFlag = productProperties.getProperty("EXISTINGISC");
                    // Only the exact value "false" counts; a missing file, a missing key, any
                    // other value or a read error all give false.
                    if ((existingISCFlag != null) && existingISCFlag.equals("false")) {
                        returnValue = true;
                    }
                } catch (Exception ex) {
                    JSDTMessageLogger.logMessage("", ex);
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception ex) {
                            JSDTMessageLogger.logMessage("", ex);
                        }
                    }
                }
            }
        } else {
            // For other versions ISC is always installed by IRC installer
            returnValue = true;
        }

        return returnValue;
    }
    /**
     * @return true if 3rd party modules exist in the ISC installation
     * For the moment this does not apply to version 2.2.
     */
    public boolean doThirdPartyModulesExistInISC() {
        boolean returnValue = false;
        
        // Define the directory names of the base modules
        String[] baseModulesDirectoryNames = {"cgplugin_",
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
                                              "wscplugin_" };

        // Versions other than 2.1, and 2.1 installs whose ISC existed beforehand, always return
        // false.
        if (this.getInstalledVersion().indexOf("2.1.") == 0) {

            // Only check if ISC was installed by ER console install
            if (isISCInstalledByER()) {
                File dir = new File(getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "PortalServer" + BeanUtils.SLASH + "installedApps");
                if (dir.exists()) {
                    // Get a listing of files and directories in the directory
                    String[] allFiles = dir.list();

                    for (int i = 0; i < allFiles.length; i++) {

                        boolean fileIsBase = false;

                        for (int j = 0; j < baseModulesDirectoryNames.length; j++) {
                            // Matching is by case-sensitive prefix, so versioned names such as
                            // "favorites_" followed by a version still count as base modules. An
                            // empty directory gives false.
                            if (allFiles[i].startsWith(baseModulesDirectoryNames[j])) {
                                fileIsBase = true;
                                break;
                            }
                        }

                        // If the directory is not in the base directories list, then this must be an
                        // additional plugin that has been installed so we can return true
                        if (fileIsBase == false) {
                            returnValue = true;
                            break;
                        }
                    }
                }
            }
        }

        return returnValue;
    }
    
    /**
     * @return An array of log files that the console has generated during installation, or null for
     * versions other than 2.2
     */
    public String[] getInstallationLogFiles() {

        String[] returnValue = null;        

        // Always exactly two entries, the console log first and the ISC log second.
        if (this.getInstalledVersion().indexOf("2.2.") == 0) {
            // Create an array big enough to hold all of the files
            returnValue = new String[2];
            // Add the console log file file and isc log file
            returnValue[0] = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "logs" + BeanUtils.SLASH + ER_CONSOLE_LOG_FILE;
            returnValue[1] = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "logs" + BeanUtils.SLASH + ISC_INSTALL_LOG_FILE;
        }
        // otherwise return null

        return returnValue;
    }

    /**
     * @return The HTTP port for the Console product.  For the moment this only applies to version 2.2.
     */
    public String getHttpPort() {

        String returnValue = null;

        if (getInstalledVersion().indexOf("2.2.") == 0) {
            File propertyFile = new File(getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "conf" + BeanUtils.SLASH + "overrides" + BeanUtils.SLASH + ER_CONFIG_PROPERTY_FILE);

            Properties productProperties = new Properties();

            if (propertyFile.exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(propertyFile);
                    productProperties.load(fis);

                    // Null when the version is not 2.2, the file or key is missing, or the read
                    // fails; deployModuleIntoISC then returns -1 without running anything.
                    returnValue = productProperties.getProperty("com.ibm.pvc.webcontainer.port");
                } catch (Exception ex) {
                    JSDTMessageLogger.logMessage("", ex);
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception ex) {
                            JSDTMessageLogger.logMessage("", ex);
                        }
                    }
                }
            }
        }

        return returnValue;
    }
    
    /**
     * Deploy a module into the associated ISC
     * 
     * @param moduleDirectoryName
     * @param iscAdminId
     * @param iscAdminPassword
     * @return The deployment return code
     */
    public int deployModuleIntoISC(String moduleDirectoryName, String iscAdminId, String iscAdminPassword) {
    	
        // Initialize the return value
        int returnCode = -1;
        
        // Reset first so a version other than 2.2, or a missing port, leaves no output from an
        // earlier command.
        output = null;
        
        if (getInstalledVersion().indexOf("2.2.") == 0) {
            // Initialize a variable to hold the deployment script name
            String scriptFileName = BeanUtils.isWindows() ? "IscDeploy.bat" : "IscDeploy.sh";

            // Each call to getHttpPort rereads the properties file.
            if (this.getHttpPort() != null) {
                // Initialize a variable to hold the installed location without spaces
                String installedLocation = BeanUtils.isWindows() ? BeanUtils.getShortNamePath(getInstalledLocation()) : getInstalledLocation();
                String workingDir = installedLocation + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "runtime" + BeanUtils.SLASH + "isc" + BeanUtils.SLASH + "bin";
                // The script gets the module directory, the admin id and password, the URL and "true"
                // as separate arguments, so a space or shell character stays inside its value
                String moduleDirectory = installedLocation
                    + BeanUtils.SLASH + getConsoleSubDirectory()
                    + BeanUtils.SLASH + "InstallableModules"
                    + BeanUtils.SLASH + moduleDirectoryName;
                String url = "http://" + "localhost" +":"+ this.getHttpPort() + "/ISCComponentManager/ISCComponentManagerServlet";
                
                // Same command with the password masked, used for logging
                String deployCmd = 
                    (workingDir+BeanUtils.SLASH+ scriptFileName
                   + " " + installedLocation
                   + BeanUtils.SLASH + getConsoleSubDirectory()
                   + BeanUtils.SLASH + "InstallableModules"
                   + BeanUtils.SLASH + moduleDirectoryName
                   + " " + iscAdminId + " " + "******"
                   + " " + "http://" + "localhost" + ":"+ this.getHttpPort() + "/ISCComponentManager/ISCComponentManagerServlet"
                   + " " + "true" );

                if (BeanUtils.isWindows()) {
                    // The masked form gets the same shell prefix, since it stands for the same
                    // command.
                    deployCmd = "cmd /c " + deployCmd;
                    getDeploymentHelper();
                    output = DeploymentHelper.executeCommand(workingDir, null, false, true, deployCmd, null,
                        new String[] {"cmd", "/c", workingDir+BeanUtils.SLASH+scriptFileName, moduleDirectory, iscAdminId, iscAdminPassword, url, "true"});
                } else {
                    deployCmd =  "bin/sh -c " + deployCmd;
                    getDeploymentHelper();
                    // The shell runs the script ($0) with the values as its positional parameters,
                    // which it does not parse
                    output = DeploymentHelper.executeCommand(workingDir, null, false, true, deployCmd, null,
                        new String[] {"/bin/sh", "-c", "\"$0\" \"$@\"", workingDir+BeanUtils.SLASH+scriptFileName, moduleDirectory, iscAdminId, iscAdminPassword, url, "true"});
                }

                // Set the return code
                try {
                    // Any exception here, including a null result from executeCommand, is logged
                    // and leaves the return code at -1.
                    returnCode = output.getReturnCode();
                } catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e);
                }
            }
        }

        // Return the exit code of the deployment
        return returnCode;
    }

    /**
     * Returns the fully qualified name of the task file tied to the last deployment of this instance of the Console
     * 
     * @return The IRUMgmtExtTask.xml file for this instance of the Console
     */
    public String getTaskFileNameForDeployment() {

        String taskFileName = "";

        // Stays "" for versions other than 2.2.
        if (getInstalledVersion().indexOf("2.2.") == 0) {
            // By default the task files will be named IRUMgmtExtTask.xml
            String defaultTaskFileName = "IRUMgmtExtTask.xml";

            // Set the task file name
            taskFileName = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR + BeanUtils.SLASH + defaultTaskFileName;
        }

        return taskFileName;
    }

    /**
     * Returns the fully qualified path to the .ser file for the ME deployment
     * @return The .ser file for the IRC product
     */
    public String getMESolutionName() {

        String solutionFileName = "";

        // Unlike the other accessors this is not limited to 2.2; any version that compareVersions
        // does not report as lower than 2.2.1 gets the newer file name.
        String serFileName = BeanUtils.compareVersions(this.getInstalledVersion(), "2.2.1") != -1 ? "IRU_ConsoleMgmtExtSolution.ser" : "IRU2_2ConsoleMgmtExtSolution.ser";

        // Set the solution file name
        solutionFileName = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR + BeanUtils.SLASH + serFileName;

        return solutionFileName;
    }

    /**
     * @return the fully qualified name of the Deployment Wizard Log
     */
    public String getDeploymentWizardLog() {

        String deploymentWizardLog = "";

        // Stays "" for versions other than 2.2; every log search below reads this path.
        if (getInstalledVersion().indexOf("2.2.") == 0) {

            String filename = "IRU_DeploymentWizard.log";

            // Set the log file name
            deploymentWizardLog = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR + BeanUtils.SLASH + "logs" + BeanUtils.SLASH + filename;

        }
        return deploymentWizardLog;
    }
    
    /**
     * @return the script used to perform deployments
     */
    public String getManagementExtensionDeploymentScript() {

        String returnValue = BeanUtils.isWindows() ? "IRU_launch_deployer.bat" : "IRU_launch_deployer.sh";

        returnValue = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR + BeanUtils.SLASH + returnValue;

        return returnValue;
    }
    
    /**
     * Executes the Management Extension deployment script.
     * @return 0 if successful else non-zero
     */
    public int runMEDeployment() {

        int returnCode = -1;
        
        output = null;

        if (getInstalledVersion().indexOf("2.2.") == 0) {
            // First check to be sure that the task file and .ser still exist. Otherwise return error
            if (new File(this.getTaskFileNameForDeployment()).exists() && new File(this.getMESolutionName()).exists()) {

                String scriptName = BeanUtils.isWindows() ? "IRU_launch_deployer.bat" : "IRU_launch_deployer.sh";

                // Initialize a variable to hold the deployment script path
                String deployCmd = this.getManagementExtensionDeploymentScript();
                String workingDir = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + SOLUTION_ENABLER_DIR;

                // Run the script
                getDeploymentHelper();
                output = DeploymentHelper.executeCommand(workingDir, null, false, true, null, deployCmd);

                // Get the return code
                returnCode = output.getReturnCode();
            }
        }

        return returnCode;
    }
    
    /**
     * Override standard method to change format of path
     * @return The installed location for the product
     */
    @Override
    public String getInstalledLocation() {
        String returnVal = super.getInstalledLocation();
        
        // Removes exactly one trailing separator so that appending SLASH never doubles it, e.g.
        // "/opt/irc/" becomes "/opt/irc". The location from the superclass must not be null.
        if (returnVal.endsWith(BeanUtils.SLASH)) {
            returnVal = returnVal.substring(0, returnVal.length() - 1);
        }
        
        return returnVal;
    }
    
    /**
     * Will return 'true' or 'false' to the user based upon the existence of lines in the deployment
     * wizard log files
     * 
     * @return true if the deployment was successful else false
     */
    public boolean isManagementExtensionDeploymentSuccessful() {
        // Check the status of the deployment
        return isManagementExtensionDeploymentSuccessful(0);
    }

    /**
     * @param startSearchingPosition the line number to start searching
     * @return     Will return 'true' or 'false' to the user based upon the existence of lines in the
     * deployment wizard log files
     */
    public boolean isManagementExtensionDeploymentSuccessful(int startSearchingPosition) {

        // Initialize the return code to true
        boolean returnCode = true;

        // Check the log for failure messages or a missing success message
        getDeploymentHelper();
        // Either the failure or the not-started message makes this false even if the success
        // message is also present; otherwise the success message must be found. All three searches
        // begin at the same line, so a caller can skip entries from earlier runs.
        if ((DeploymentHelper.fileGrep(getDeploymentWizardLog(), LOG_FILE_ME_FAILURE_STRING, startSearchingPosition)) || (DeploymentHelper.fileGrep(getDeploymentWizardLog(), LOG_FILE_ME_DEPLOYMENT_DID_NOT_START_STRING, startSearchingPosition))) {
            // Set the return code to false
            returnCode = false;
        } else if (DeploymentHelper.fileGrep(getDeploymentWizardLog(), LOG_FILE_ME_SUCCESS_STRING, startSearchingPosition) == false) {
            // Set the return code to false
            returnCode = false;
        }

        return returnCode;
    }
    
    /**
     * Searches the IRC deployment log for the specified string
     * 
     * @param searchString
     * @return true if the string was found else false
     */
    public boolean searchForStringInDeploymentWizardLog(String searchString) {
    
        // Search from the beginning of the log
        return searchForStringInDeploymentWizardLog(searchString, 0);
        
    }

    /**
     * Searches the IRC deployment log for the specified string
     * 
     * @param searchString
     * @param startSearchingPosition the line number to start searching
     * @return               true if the string was found else false
     */
    public boolean searchForStringInDeploymentWizardLog(String searchString, int startSearchingPosition) {
        
        // Initialize the return code to false
        boolean returnCode = false;

        // Search the deployment log
        getDeploymentHelper();
        if (DeploymentHelper.fileGrep(getDeploymentWizardLog(), searchString, startSearchingPosition)) {
            // Set the return code to true
            returnCode = true;
        }

        return returnCode;
    }
    
    /**
     * Searches the IRC deployment log for the LAST agent port number used
     * 
     * @return the last port number tried for the last ER console deployment
     */
    public String getConsoleAgentPortNumberForLastDeployment() {
    
    	String agentPort = null;

        getDeploymentHelper();
        String[] lines = DeploymentHelper.fileSearchAndReturnLinesWithSearch(getDeploymentWizardLog(), HOSTNAME_PORT_ENTRY, 0);
        
        if (lines != null && lines.length > 0) {
            int i = lines.length-1;
            // Takes the text between the last '=' and the last '|' of the newest matching line,
            // e.g. "x=1234|" gives "1234". A line where the last '|' comes before the last '=', or
            // with no '|' at all, throws StringIndexOutOfBoundsException.
            agentPort = lines[i].substring(lines[i].lastIndexOf("=")+1,lines[i].lastIndexOf("|"));
        }
                
        return agentPort;
        
    }


    /**
     * This method will update the management extension deployment scripts so that they retain temp files after executing
     */
    public void addLeaveFilesOptionForManagementExtensionDeployments() {

            String filePathName = getManagementExtensionDeploymentScript();
            // Exact, case-sensitive replacement with no backup. The replaced text no longer
            // contains the find string, so running this twice leaves the script unchanged.
            String findString = "IRUMgmtExtTask.xml -saveSolution";
            String replaceString = "IRUMgmtExtTask.xml -leaveFiles -remoteLeaveFiles -saveSolution";
            boolean ignoreCase = false;
            boolean createBackupFile = false;

            getDeploymentHelper();
            DeploymentHelper.fileSearchAndReplace(filePathName, findString, replaceString, ignoreCase, createBackupFile);
    }


    /**
     * This method will remove the option to retain temp files after execution
     */
    public void removeLeaveFilesOptionForManagementExtensionDeployments() {

            String filePathName = getManagementExtensionDeploymentScript();
            // Inverse of addLeaveFilesOptionForManagementExtensionDeployments; a script that lacks
            // the options is left as is.
            String findString = "IRUMgmtExtTask.xml -leaveFiles -remoteLeaveFiles -saveSolution";
            String replaceString = "IRUMgmtExtTask.xml -saveSolution";
            boolean ignoreCase = false;
            boolean createBackupFile = false;

            getDeploymentHelper();
            DeploymentHelper.fileSearchAndReplace(filePathName, findString, replaceString, ignoreCase, createBackupFile);

    }

    /**
     * @return true if restart was successful else return false
     */
    public boolean restartConsole() {

        boolean returnCode = false;
         
        // Same short path form as the deployment command, used as the working directory base for
        // the stop and start scripts.
        String commandLocation = BeanUtils.isWindows() ? BeanUtils.getShortNamePath(getInstalledLocation()) : getInstalledLocation();
        // The && means start is only attempted when stop succeeded; a failed stop returns false
        // without starting.
        if (stopConsole(commandLocation) && startConsole(commandLocation)) {
            returnCode = true;
        }
                        
        return returnCode;
    }

    /**
     * @return true if the console is started else return false
     */
    public boolean statusConsole() {

        boolean returnCode = false;
        
        // Uses the unshortened location; only existence is checked, so spaces in the path do not
        // matter here.
        String lckFile = getInstalledLocation() + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH + "logs" + BeanUtils.SLASH + "rcp.log.0.lck";

        getDeploymentHelper();
        // The console counts as running exactly when this lock file exists.
        if (DeploymentHelper.fileExists(lckFile)) {
            returnCode = true;       
        }
                        
        return returnCode;
    }

    /**
     * @param commandDir
     * @return true if the stop was successful else return false
     */
    public boolean stopConsole(String commandDir) {
        
        output = null;
        boolean returnCode = false;

        // Check to see if the Console is running
        // If the Console is running, attempt to stop it
        if (statusConsole()) {
            String workingDir = commandDir + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH;
            String command = "stopService";
            
            getDeploymentHelper();
            output = DeploymentHelper.executeCommand(workingDir, null, false, true, null, command);
            
            // Check the status
            int statusAttemptCount = 0;
            
            // Polls at most 5 times at 15 seconds each, so this waits up to about 75 seconds. An
            // interrupt is logged and polling goes on.
            while ((statusConsole() == true) && (statusAttemptCount < 5)) {
                try {
                    // Wait before checking the status again
                    Thread.sleep(15000L);                   
                } catch (InterruptedException e) {
                    JSDTMessageLogger.logMessage("", e);
                }

                statusAttemptCount++;
            }
        }
        
        // Check the status one last time
        returnCode = !statusConsole();
        return returnCode;
    }

    /**
     * @param commandDir
     * @return true if the start was successful else return false
     */
    public boolean startConsole(String commandDir) {
        
        boolean returnCode = false;
        
        if (!statusConsole()) {
            String workingDir = commandDir + BeanUtils.SLASH + getConsoleSubDirectory() + BeanUtils.SLASH;
            String command = "startService";
            getDeploymentHelper();
            output = DeploymentHelper.executeCommand(workingDir, null, false, true, null, command);
            
            // wait for the status to be up
            int statusAttemptCount = 0;
            
            while ((statusConsole() == false) && (statusAttemptCount < 5)) {
                try {
                    // Wait before checking the status again
                    Thread.sleep(15000L);                   
                } catch (InterruptedException e) {
                    JSDTMessageLogger.logMessage("", e);
                }

                statusAttemptCount++;
            }
        }

        // Check the status one last time
        returnCode = this.statusConsole();
        
        return returnCode;
    }
}
