package com.ibm.jsdt.common;

import com.ibm.jsdt.osaccess.OperatingSystemConstants;

import java.util.regex.Pattern;

/**
 * CommonConstants - Commonly used constants for the Installation Agent.
 *
 *
 **/
public class CommonConstants implements OperatingSystemConstants {
    /**
     * OS_NAME, SLASH and NEW_LINE are read once, when the class loads. The message file names come
     * from String.hashCode, which the language fixes, so they are the same on every JVM and may
     * start with a minus sign. OS400_LOGS_DIR uses the running platform's separator, while
     * OS400_AGENT_HOME always uses "/".
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2005. ";

    /**
     * BUILD_ID - build identifier
     */
    public static final String BUILD_ID = "2006-04-11 19:30:05";
    /**
     * OS_NAME - operating system name
     */
    public static final String OS_NAME = System.getProperty("os.name");

    /**
     * SLASH - file system slash
     */
    public static final String SLASH = System.getProperty("file.separator");

    /**
     * NEW_LINE - line break
     */
    public static final String NEW_LINE = System.getProperty("line.separator");
    
    /**
     * LOOPBACK_ADDRESS of the local host.
     */
    public static final String LOOPBACK_ADDRESS = "127.0.0.1";

    /**
     * LOCALHOST
     */
    public static final String LOCALHOST = "localhost";

    /**
     * INTEL_PROCESSOR
     */
    public static final String INTEL_PROCESSOR = "x86";

    /**
     * POWER_PC_PROCESSOR
     */
    public static final String POWER_PC_PROCESSOR = "ppc64";

    /**
     * Windows logon right name.
     */
    public static final String SERVICE_LOGON_RIGHT = "SeServiceLogonRight";

    /**
     * Windows privilege name.
     */
    public static final String CREATE_A_TOKEN_OBJECT = "SeCreateTokenPrivilege";

    /**
     * Windows privilege name.
     */
    public static final String INCREASE_QUOTA = "SeIncreaseQuotaPrivilege";
    
    /**
     * Windows privilege name.
     */
    public static final String REPLACE_A_PROCESS_LEVEL_TOKEN = "SeAssignPrimaryTokenPrivilege";    

    /**
     * Windows privilege name.
     */
    public static final String ACT_AS_PART_OF_THE_OPERATING_SYSTEM = "SeTcbPrivilege";    

    /**
     * DEPLOYER_INVOCATION - the way to invoke the deployer from the Installer
     */
    public static final String DEPLOYER_INVOCATION = "IRU_TaskInvocation -task deployer -solutionLauncher -solutionFileName ";
    
    /**
     * DEPLOYER_REBOOT_INVOCATION - the way to invoke the deployer on reboot
     */    
    public static final String DEPLOYER_REBOOT_INVOCATION = "IRU_TaskInvocation -task deployer -solutionFileName ";

    /**
     * ONE_CLICK_ENV_VAR - name of the one-click environment variable
     */
    public static final String ONE_CLICK_ENV_VAR = "ONE_CLICK";

    /**
     * LOCALE_ENV_VAR - selected locale environment variable
     */
    public static final String LOCALE_ENV_VAR = "SELECTED_LOCALE";

    /**
     * AGENT_DIRECTORY_NAME - this is the name of the directory for this Agent
     */
    public static final String AGENT_DIRECTORY_NAME = "IIA";

    /**
     * DEPLOYER_DIRECTORY_NAME - this is the name of the deployer directory.
     */
    public static final String DEPLOYER_DIRECTORY_NAME = "SolutionEnabler";    
    
    /**
     * JAR_FILE_PATTERN - this pattern will determine if a file is a JAR file
     */
    public static final Pattern JAR_FILE_PATTERN = Pattern.compile(".*\\.jar", Pattern.CASE_INSENSITIVE);

    /**
     * IMAGE_FILE_PATTERN - this pattern will determine if a file is a GIF, JPEG or PNG image file
     */
    public static final Pattern IMAGE_FILE_PATTERN = Pattern.compile(".*\\.(gif|jpg|jpeg|png)", Pattern.CASE_INSENSITIVE);    
    
    /**
     * START_MESSAGE_FILE_NAME - this will be the name of a file for a StartMessages java object
     */     
    public static final String START_MESSAGE_FILE_NAME = String.valueOf("START_MESSAGE_FILE_NAME".hashCode());    
   
    /**
     * END_MESSAGE_FILE_NAME - this will be the name of a file for a EndMessages java object
     */     
    public static final String END_MESSAGE_FILE_NAME = String.valueOf("END_MESSAGE_FILE_NAME".hashCode());      
    
    /**
     * SUCCESS - message status box 
     */    
    public static final int SUCCESS = 0;
    
    /**
     * INFORMATION - message status box 
     */    
    public static final int INFORMATION = 1; 
    
    /**
     * WARNING - message status box 
     */    
    public static final int WARNING = 2;
    
    /**
     * ERROR - message status box 
     */    
    public static final int ERROR = 3;    

    /**
     * OS400_LOGS_DIR - location of the OS/400 log files
     */
    public static final String OS400_LOGS_DIR = SLASH + "QIBM" + SLASH + "userdata" +SLASH + AGENT_DIRECTORY_NAME + SLASH;          
    
    /** The stamp option. */
    public static final String IBM_STAMP_OPTION = "a7y9w3";

    /** ppa option. */
    public static final String PPA_OPTION = "ppa";
    
    /**
     * OS400_AGENT_HOME - home directory of the Agent on OS400
     */
    public static final String OS400_AGENT_HOME = "/QIBM/ProdData/"+ AGENT_DIRECTORY_NAME + "/";    
    
    public static final String IRU_PROPERTIES = "IRU.properties";
    
    /**
     * Same value as BuildPropertiesLoader.DJT_IBMNSIT_JAR, the jar whose manifest is tried first.
     * The two are defined separately and must be kept in step.
     */
    public static final String DJT_IBMNSIT_JAR = "DJT_ibmnsit.jar";

    // Name of the IRU support jar.
    public static final String IRU_SUPPORT_JAR = "IRU_Support.jar";

    /**
     * Name of the file that records the location the installation was unpacked from.
     */
    public static final String UNPACKED_LOCATION_FILE = "iru_location";

    public static final String DISK_DIRECTORY_PREFIX = "disk";
    
    /** Name of the DeploymentWizard log. */
    public static final String DEPLOYMENT_WIZARD_LOG_NAME = "IRU_DeploymentWizard.log";

    /**
     * Same value as BuildPropertiesLoader.DEFAULT_KEY_PAIR_VERSION. The two are defined separately
     * and must be kept in step.
     */
    public static final String DEFAULT_KEY_PAIR_VERSION = "2110";

}
