package com.ibm.jsdt.support.webapp;

/**
 * This class is a holder for the resource bundle keys
 */
public class MessageKeys {

    /**
     * Each constant below is a key in the bundle named by BUNDLE, and the javadoc above it shows
     * the message text. Where a javadoc begins with "=", only the text is given and the key is the
     * constant's value. Lookups use the string value, so the field name may differ from it, as
     * PROFILE_REGISTRY_MSSING does from "profile_registry_missing". A value may change only
     * together with the bundle entry. Placeholders {0}, {1}, {2} are filled in order, so callers
     * must pass as many arguments as the text has placeholders. Keys such as
     * "component_already_installed" and "argument_response_file_required" also appear in the
     * phpapp MessageKeys, but each class reads its own bundle, so the texts may differ.
     */
    static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    // *******************************************************************************************************************************
    // Localized strings
    // *******************************************************************************************************************************

    /** Bundle path to be used when retrieving resources. */
    public static final String BUNDLE = "com.ibm.jsdt.support.webapp.Messages"; //$NON-NLS-1$


    /**
     * already_installed=This product is already installed on this Server and Profile.
     */
    public static final String ALREADY_INSTALLED = "already_installed"; //$NON-NLS-1$
    
    /**
     * component_already_installed=You cannot deploy the PHP Application as a J2EE Application. Current version can only be installed through the Native APA installer. Refer to the JSDT documentation for more information.
     */
    public static final String COMPONENT_ALREADY_INSTALLED = "component_already_installed";
    
    /**
     * deployment_failed_title=JSDT Installer Error
     */
    public static final String DEPLOYMENT_FAILED_TITLE = "deployment_failed_title"; //$NON-NLS-1$

    // *******************************************************************************************************************************
    // Command line argument validation
    // *******************************************************************************************************************************

    /**
     * argument_response_file_required=The path to the response file is required.
     */
    public static final String ARGUMENT_RESPONSE_FILE_REQUIRED = "argument_response_file_required"; //$NON-NLS-1$
    
    /**
	 * The response file provided on the command-line is not valid
	 * 
     */
    public static final String ARGUMENT_RESPONSE_FILE_INVALID = "argument_response_file_invalid"; //$NON-NLS-1$
    
    /**
     * =The only profile on the server is not set as the default profile. Set the default profile to install JSDT.
     */
    public static final String NO_DEFAULT_PROFILE = "no_default_profile"; //$NON-NLS-1$

    /**
     * =The selected profile does not exist.
     */
    public static final String PROFILE_DOES_NOT_EXIST = "profile_does_not_exist"; //$NON-NLS-1$

    /**
     * =There are multiple application servers in the selected profile and none are configured as the default server.
     */
    public static final String NO_DEFAULT_APP_SERVER = "no_default_app_server"; //$NON-NLS-1$

    /**
     * =There is not an application server named '{0}' in profile '{1}'.
     */
    public static final String APP_SERVER_DOES_NOT_EXIST = "app_server_does_not_exist"; //$NON-NLS-1$

    /**
     * =There are multiple web servers in the profile and none are configured as the default server.
     */
    public static final String NO_DEFAULT_WEB_SERVER = "no_default_web_server"; //$NON-NLS-1$

    /**
     * =There is not a web server named '{0}' in profile '{1}'.
     */
    public static final String WEB_SERVER_DOES_NOT_EXIST = "web_server_does_not_exist"; //$NON-NLS-1$

    // *******************************************************************************************************************************
    // Exception handling
    // *******************************************************************************************************************************

    /**
     * unhandled_exception=An error has occurred with the deployment, deployment will not continue.  Please verify your response file has the required properties
     */
    public static final String UNHANDLED_EXCEPTION = "unhandled_exception"; //$NON-NLS-1$

    /**
     * =The web application was successfully deployed.
     */
    public static final String DEPLOYMENT_SUCCEEDED = "deployment_succeeded"; //$NON-NLS-1$

    /**
     * =The web application was not successfully deployed. Please review errors displayed.
     */
    public static final String DEPLOYMENT_FAILED = "deployment_failed"; //$NON-NLS-1$

    /**
     * =A profile with the same name already exists and will be used.
     */
    public static final String PROFILE_EXISTS = "profile_exists"; //$NON-NLS-1$

    /**
     * =Creating profile "{0}" ...
     */
    public static final String CREATING_PROFILE = "creating_profile"; //$NON-NLS-1$

    /**
     * =Profile "{0}" successfully created.
     */
    public static final String PROFILE_CREATED = "profile_created"; //$NON-NLS-1$

    /**
     * =Profile "{0}" was not created successfully.
     */
    public static final String PROFILE_NOT_CREATED = "profile_not_created"; //$NON-NLS-1$

    /**
     * =Could not retrieve security information for "{0}" from LocalOS Registry.
     */
    public static final String COULD_NOT_RETRIEVE_SECURITY_INFO = "could_not_retrieve_security_info"; //$NON-NLS-1$

    /**
     * custom_script_error=There was an error with uploading and running the custom script.
     */
    public static final String CUSTOM_SCRIPT_ERROR = "custom_script_error"; //$NON-NLS-1$

    /**
     * options_save_error=There was an error saving options for the next invocation. Resuming upgrades will not function properly.
     */
    public static final String OPTIONS_SAVE_ERROR = "options_save_error"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // Credentials validation.
    // ********************************************************************************************************************************************************************

    /**
     * =There was an error validating credentials for the administrative user.
     */
    public static final String ERROR_VALIDATING_CREDENTIALS = "error_validating_credentials"; //$NON-NLS-1$

    /**
     * =Credentials for the user are missing.
     */
    public static final String MISSING_CREDENTIALS = "missing_credentials"; //$NON-NLS-1$

    /**
     * =Credentials for the administrative user are invalid.
     */
    public static final String INVALID_CREDENTIALS = "invalid_credentials"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // WsAdmin processor.
    // ********************************************************************************************************************************************************************

    /**
     * =A null was passed to one of the script invocation methods.  This is not a valid use.
     */
    public static final String WSADMIN_NULL_ARGUMENT = "wsadmin_null_argument"; //$NON-NLS-1$

    /**
     * =The "{0}" word is a reserved word and cannot be used as part of the password.
     */
    public static final String WSADMIN_RESERVED_ARGUMENT = "wsadmin_reserved_argument"; //$NON-NLS-1$

    /**
     * =Running script "{0}"...
     */
    public static final String WSADMIN_RUNNING_SCRIPT = "wsadmin_running_script"; //$NON-NLS-1$

    /**
     * =Running command "{0}"...
     */
    public static final String WSADMIN_RUNNING_COMMAND = "wsadmin_running_command"; //$NON-NLS-1$

    /**
     * =Running ...
     */
    public static final String WSADMIN_RUNNING = "wsadmin_running"; //$NON-NLS-1$

    /**
     * =Running script "{0}". Return code = "{1}"
     */
    public static final String WSADMIN_RETURN_CODE_SCRIPT = "wsadmin_return_code_script"; //$NON-NLS-1$

    /**
     * =Running command "{0}". Return code = "{1}"
     */
    public static final String WSADMIN_RETURN_CODE_COMMAND = "wsadmin_return_code_command"; //$NON-NLS-1$

    /**
     * =Return code = "{0}"
     */
    public static final String WSADMIN_RETURN_CODE = "wsadmin_return_code"; //$NON-NLS-1$

    /**
     * =Running script "{0}". Error List:
     */
    public static final String WSADMIN_ERROR_SCRIPT = "wsadmin_error_script"; //$NON-NLS-1$

    /**
     * =Running command "{0}". Error List:
     */
    public static final String WSADMIN_ERROR_COMMAND = "wsadmin_error_command"; //$NON-NLS-1$

    /**
     * =Error List:
     */
    public static final String WSADMIN_ERROR = "wsadmin_error"; //$NON-NLS-1$

    /**
     * wsadmin_script_file_does_not_exist=The wsadmin script: {0} does not exist at the specified location.
     */
    public static final String WSADMIN_SCRIPT_FILE_DOES_NOT_EXIST = "wsadmin_script_file_does_not_exist"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // Classpath JARs.
    // ********************************************************************************************************************************************************************

    /**
     * =Copying classpath entry [{0}] into the WebSphere runtime.
     */ 
    public static final String CLASSPATH_COPYING = "classpath_copying"; //$NON-NLS-1$

    /**
     * =Error copying classpath entry [{0}] into the WebSphere runtime: [{1}]
     */
    public static final String CLASSPATH_COPY_ERROR = "classpath_copy_error"; //$NON-NLS-1$

    /**
     * =Copying boot classpath entry [{0}] into the WebSphere runtime.
     */
    public static final String BOOT_CLASSPATH_COPYING = "boot_classpath_copying"; //$NON-NLS-1$

    /**
     * =Error copying boot classpath entry [{0}] into the WebSphere runtime: [{1}]
     */
    public static final String BOOT_CLASSPATH_COPY_ERROR = "boot_classpath_copy_error"; //$NON-NLS-1$

    /**
     * =Copying JAR file [{0}] into the WebSphere runtime.
     */ 
    public static final String JDBC_COPYING = "jdbc_copying"; //$NON-NLS-1$

    /**
     * =Error copying JAR file [{0}] into the WebSphere runtime: [{1}]
     */
    public static final String JDBC_COPY_ERROR = "jdbc_copy_error";

    /**
     * =Copying shared library file [{0}] into the WebSphere runtime.
     */ 
    public static final String SHARED_COPYING = "shared_copying"; //$NON-NLS-1$

    /**
     * =Error copying shared library file [{0}] into the WebSphere runtime: [{1}]
     */
    public static final String SHARED_COPY_ERROR = "shared_copy_error";

    // ********************************************************************************************************************************************************************
    // Profile Versions.
    // ********************************************************************************************************************************************************************

    /**
     * =The profile registry file cannot be found. Ensure that WebSphere Application Server is properly installed.
     */
    public static final String PROFILE_REGISTRY_MSSING = "profile_registry_missing"; //$NON-NLS-1$

    /**
     * =An error occurred validating the version of the profile at "{0}". Ensure that WebSphere Application Server is properly installed.
     */
    public static final String PROFILE_REGISTRY_INVALID = "profile_registry_invalid"; //$NON-NLS-1$

    /**
     * =The profile registry file cannot be found. Ensure that WebSphere Application Server is properly installed.
     */
    public static final String PROFILE_REGISTRY_NOT_LOADED = "profile_registry_not_loaded"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // Web Servers.
    // ********************************************************************************************************************************************************************

    /**
     * =The server "{0}" already exists and will be used.
     */
    public static final String SERVER_EXISTS = "server_exists"; //$NON-NLS-1$

    /**
     * =The server "{0}" was expected to be a Web server.
     */
    public static final String SERVER_NOT_A_WEB_SERVER = "server_not_a_web_server"; //$NON-NLS-1$

    /**
     * =Creating web server "{0}" ...
     */
    public static final String CREATING_WEB_SERVER = "creating_web_server"; //$NON-NLS-1$

    /**
     * =Web server "{0}" successfully created.
     */
    public static final String WEB_SERVER_CREATED = "web_server_created"; //$NON-NLS-1$

    /**
     * =Web server "{0}" was not created successfully.
     */
    public static final String WEB_SERVER_NOT_CREATED = "web_server_not_created"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // Application Servers.
    // ********************************************************************************************************************************************************************

    /**
     * =The server "{0}" was expected to be an application server.
     */
    public static final String SERVER_NOT_AN_APP_SERVER = "server_not_an_app_server"; //$NON-NLS-1$

    /**
     * =Creating application server "{0}" ...
     */
    public static final String CREATING_APP_SERVER = "creating_app_server"; //$NON-NLS-1$

    /**
     * =Application server "{0}" successfully created.
     */
    public static final String APP_SERVER_CREATED = "app_server_created"; //$NON-NLS-1$

    /**
     * =Application server "{0}" was not created successfully.
     */
    public static final String APP_SERVER_NOT_CREATED = "app_server_not_created"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // Application Server Service.
    // ********************************************************************************************************************************************************************

    /**
     * =Creating service for application server "{0}" ...
     */
    public static final String CREATING_APP_SERVER_SERVICE = "creating_app_server_service"; //$NON-NLS-1$

    /**
     * =Service for application server "{0}" successfully created.
     */
    public static final String APP_SERVER_SERVICE_CREATED = "app_server_service_created"; //$NON-NLS-1$

    /**
     * =An error occurred while creating the service for application server "{0}".
     */
    public static final String ERROR_CREATING_APP_SERVER_SERVICE = "error_creating_app_server_service"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // Application Server Stopping.
    // ********************************************************************************************************************************************************************

    /**
     * =Stopping application server "{0}" ...
     */
    public static final String STOPPING_APP_SERVER = "stopping_app_server"; //$NON-NLS-1$

    /**
     * =Application server "{0}" successfully stopped.
     */
    public static final String APP_SERVER_STOPPED = "app_server_stopped"; //$NON-NLS-1$

    /**
     * =Application server "{0}" was not stopped successfully.
     */
    public static final String COULD_NOT_STOP_APP_SERVER = "could_not_stop_app_server"; //$NON-NLS-1$

    /**
     * =An error occurred while stopping application server "{0}".
     */
    public static final String ERROR_STOPPING_APP_SERVER = "error_stopping_app_server"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // Application Server Starting.
    // ********************************************************************************************************************************************************************

    /**
     * =Starting application server "{0}" ...
     */
    public static final String STARTING_APP_SERVER = "starting_app_server"; //$NON-NLS-1$

    /**
     * =Application server "{0}" successfully started.
     */
    public static final String APP_SERVER_STARTED = "app_server_started"; //$NON-NLS-1$

    /**
     * =Application server "{0}" was not started successfully.
     */
    public static final String COULD_NOT_START_APP_SERVER = "could_not_start_app_server";

    /**
     * =An error occurred while starting application server "{0}".
     */
    public static final String ERROR_STARTING_APP_SERVER = "error_starting_app_server"; //$NON-NLS-1$

    /**
     * =Could not retrieve port for server "{0}"
     */
    public static final String COULD_NOT_RETRIEVE_PORT = "could_not_retrieve_port";

    // ********************************************************************************************************************************************************************
    // Server index.
    // ********************************************************************************************************************************************************************

    /**
     * =An error occurred while loading the server index file "{0}".
     */
    public static final String ERROR_LOADING_SERVER_INDEX = "error_loading_server_index"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // WebSphere Application Server configuration checks
    // ********************************************************************************************************************************************************************

    /**
     * was_home_not_provided_multiple_found=The WebSphere_Home parameter was not specified, and multiple installations of WebSphere were found. You must specify the value of WebSphere_Home.
     */
    public static final String WAS_HOME_NOT_PROVIDED_MULTIPLE_FOUND = "was_home_not_provided_multiple_found"; //$NON-NLS-1$

    /**
     * was_home_not_provided_using_found=The WebSphere_Home parameter was not specified, so an installation found on the system will be used: '{0}'.
     */
    public static final String WAS_HOME_NOT_PROVIDED_USING_FOUND = "was_home_not_provided_using_found"; //$NON-NLS-1$

    /**
     * was_home_not_provided=The WebSphere_Home parameter was not specified, and no installations of WebSphere were found. You must specify the value of WebSphere_Home.
     */
    public static final String WAS_HOME_NOT_PROVIDED = "was_home_not_provided"; //$NON-NLS-1$

    /**
     * was_home_does_not_exist=The specified location for WebSphere_Home '{0}' does not exist.
     */
    public static final String WAS_HOME_DOES_NOT_EXIST = "was_home_does_not_exist"; //$NON-NLS-1$

    /**
     * was_bin_not_found=The bin subdirectory of WebSphere_Home could not be found at: '{0}'.
     */
    public static final String WAS_BIN_NOT_FOUND = "was_bin_not_found"; //$NON-NLS-1$

    /**
     * was_version_unsupported=The version of WebSphere at "{0}" is not supported.
     */
    public static final String WAS_VERSION_UNSUPPORTED = "was_version_unsupported"; //$NON-NLS-1$

    /**
     * was_version_not_found=The WebSphere installation located at "{0}" is not supported.
     */
    public static final String WAS_VERSION_NOT_FOUND = "was_version_not_found"; //$NON-NLS-1$

    /**
     * was_product_file_error=An error has occurred attempting to read the version of the WebSphere installation at "{0}".
     */
    public static final String WAS_PRODUCT_FILE_ERROR = "was_product_file_error"; //$NON-NLS-1$

    /**
     * supported_was_does_not_exist=The version of WebSphere located at "{0}" is not supported.
     */
    public static final String SUPPORTED_WAS_DOES_NOT_EXIST = "supported_was_does_not_exist"; //$NON-NLS-1$

    // ********************************************************************************************************************************************************************
    // LDAP
    // ********************************************************************************************************************************************************************
    
    /**
     * =Skipping advanced LDAP security setup.  The provided typeOfLDAPServer noted in the response file '{0}' is invalid.
     */
    public static final String LDAP_SERVER_TYPE_INVALID = "ldap_server_type_invalid"; //$NON-NLS-1$

    /**
     * =Skipping advanced LDAP security setup.  The property hostnameOfLDAPServer should not contain anything other than a DNS hostname. Do not include the :port or protocol://
     */
    public static final String LDAP_SERVER_HOSTNAME_REQUIRED = "ldap_server_hostname_required"; //$NON-NLS-1$
    
    /**
     * =Skipping advanced LDAP security setup.  The port number on the LDAP server was not specified. 
     */
    public static final String LDAP_SERVER_PORT_REQUIRED = "ldap_server_port_required"; //$NON-NLS-1$
    
    /**
     * =Skipping advanced LDAP security setup.  The administrative name with which to bind to the LDAP server was not specified. 
     */
    public static final String LDAP_ADMIN_NAME_REQUIRED = "ldap_admin_name_required"; //$NON-NLS-1$

    /**
     * =An error occurred applying LDAP security to WebSphere.
     */
    public static final String LDAP_SETUP_FAILED = "ldap_setup_failed"; //$NON-NLS-1$

    /**
     * Default Constructor
     */
    public MessageKeys() {
        // The class holds only constants, so this constructor does nothing beyond Object's.
        super();
    }

}
