package com.ibm.jsdt.support.phpapp;

/**
 * This class is a holder for the resource bundle keys
 */
public class MessageKeys {

    /**
     * Each constant below is a key in the bundle named by BUNDLE, and the javadoc above it shows
     * the message text that key maps to. Lookups use the string value, not the field name, so a
     * value may change only together with the bundle entry. Placeholders {0}, {1}, … are filled in
     * order by whoever formats the message, so a caller must pass as many arguments as the text
     * has placeholders. The same key string may appear in the webapp MessageKeys with different
     * text, because each class reads its own bundle.
     */
    static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$

    // *******************************************************************************************************************************
    // Localized strings
    // *******************************************************************************************************************************

    /** Bundle path to be used when retrieving resources. */
    public static final String BUNDLE = "com.ibm.jsdt.support.phpapp.Messages"; //$NON-NLS-1$

    /**
     * component_already_installed=A PHP application has already been configured. You must first uninstall the PHP application and all related sample products before you can install the PHP application again.
     */
    public static final String COMPONENT_ALREADY_INSTALLED = "component_already_installed"; //$NON-NLS-1$

    /**
     * bad_number_parameters=The following parameter is required: {0}
     */
    public static final String BAD_NUMBER_PARAMETERS = "bad_number_parameters"; //$NON-NLS-1$

    /**
     * =The '{0}' web server is not a supported version.
     */
    public static final String HTTP_CONF_FILE_UNRECOGNIZED = "http_conf_file_unrecognized"; //$NON-NLS-1$

    /**
     * http_conf_file_error=An error occurred retrieving the path to the HTTP Server configuration file. If IBM HTTP Server is not running then try restarting it and try running the PHP installer again.
     */
    public static final String HTTP_CONF_FILE_ERROR = "http_conf_file_error"; //$NON-NLS-1$

    // *******************************************************************************************************************************
    // Exception handling
    // *******************************************************************************************************************************

    /**
     * argument_response_file_required=The path to the response file is required.
     */
    public static final String ARGUMENT_RESPONSE_FILE_REQUIRED = "argument_response_file_required"; //$NON-NLS-1$

    /**
     * Message key for when the response file specified as an argument doesn't exist.
     */
    public static final String RESPONSE_FILE_DOES_NOT_EXIST = "response_file_does_not_exist"; //$NON-NLS-1$
    
    /**
     * log_file_creation_error=An error occurred while creating a log file in the temporary directory.
     */
    public static final String LOG_FILE_CREATION_ERROR = "log_file_creation_error"; //$NON-NLS-1$

    /**
     * Message key for when the httpd.conf file specified as an argument doesn't exist.
     */
    public static final String WEBSERVER_CONFIG_FILE_DOES_NOT_EXIST = "webserver_config_file_does_not_exist"; //$NON-NLS-1$    

    /**
     * properties_error=PHP application installer encountered an error while reading the default properties from {0}.
     */
    public static final String PROPERTIES_ERROR = "properties_error"; //$NON-NLS-1$

    /**
     * php_config_file_not_found=Unable to locate the configuration file in your IBM HTTP Server installation. The most likely cause is that your IBM HTTP Server configuration file contains an LoadModule directive for PHP which is different from the configuration for the PHP requested to be installed.
     */
    public static final String PHP_CONFIG_FILE_NOT_FOUND = "php_config_file_not_found"; //$NON-NLS-1$

    /**
     * files_move_error=PHP application installer encountered an error while moving the PHP application files to your document root.
     */
    public static final String FILES_MOVE_ERROR = "files_move_error"; //$NON-NLS-1$

    /**
     * <webserver>.document_root_key_not_found=Unable to locate the default document root directory in your {0} installation. The most likely cause is that your {0} configuration file does not contain a DocumentRoot directive.
     */
    public static final String DOCUMENT_ROOT_KEY_NOT_FOUND = "document_root_key_not_found"; //$NON-NLS-1$

    /**
     * replace_error=PHP application installer encountered an error while updating httpd.conf with the PHP_DIR information.
     */
    public static final String REPLACE_ERROR = "replace_error"; //$NON-NLS-1$

    /**
     * move_error=PHP application installer encountered an error while moving directories specified in override file.
     */
    public static final String MOVE_ERROR = "move_error"; //$NON-NLS-1$

    /**
     * php_files_location_title=PHP Application Installer Message
     */
    public static final String PHP_FILES_LOCATION_TITLE = "php_files_location_title"; //$NON-NLS-1$

    /**
     * php_files_location=File with the same name already exists at lcoation {0}.<br><b>Do you want to overwrite it?</b>
     */
    public static final String PHP_FILES_LOCATION = "php_files_location"; //$NON-NLS-1$

    /**
     * existing_files_found_overwrite_no=One or more webpages already exist in your webserver directory.<br><b>Do you want to overwrite them?</b>
     */
    public static final String EXISTING_FILES_FOUND_OVERWRITE_NO = "existing_files_found_overwrite_no"; //$NON-NLS-1$

    /**
     * existing_files_found_overwrite_yes={0} webpages already exist in your webserver directory . All the exisitng files will be renamed to filename.bak before copying new files.
     */
    public static final String EXISTING_FILES_FOUND_OVERWRITE_YES = "existing_files_found_overwrite_yes"; //$NON-NLS-1$

    /**
     * launch_url=You can access the application at {1}.
     */
    public static final String LAUNCH_URL = "launch_url"; //$NON-NLS-1$

    /**
     * setting_file_permissions_error=PHP application installer encountered an error while changed permissions on extracted files.
     */
    public static final String SETTING_FILE_PERMISSIONS_ERROR = "setting_file_permissions_error"; //$NON-NLS-1$

    /**
     * getting_hostname_error=hostname of computer to get launch URL.
     */
    public static final String GETTING_HOSTNAME_ERROR = "getting_hostname_error"; //$NON-NLS-1$

    /**
     * webserver_document_root_path_does_not_exist_title=Unable to copy files to webserver document root.
     */
    public static final String WEBSERVER_DOCUMENT_ROOT_PATH_DOES_NOT_EXIST_TITLE = "webserver_document_root_path_does_not_exist_title"; //$NON-NLS-1$

    /**
     * webserver_document_root_path_does_not_exist=WebServer Document root location {0} does not exist. PHP Application Server directories and files cannot be copied there. Please copy the full path to these directories and files before installing the PHP application again. You can access the application at http://{1}/jsdt/ once the Application Server is configured successfully. Or, avoid restarting HTTP Server and open the URL {2}
     */
    public static final String WEBSERVER_DOCUMENT_ROOT_PATH_DOES_NOT_EXIST = "webserver_document_root_path_does_not_exist"; //$NON-NLS-1$

    /**
     * apache_not_running_title=IBM HTTP Server is not running
     */
    public static final String APACHE_NOT_RUNNING_TITLE = "apache_not_running_title"; //$NON-NLS-1$

    /**
     * apache_not_running=IBM HTTP Server is not running. <BR>The PHP application installed requires IBM HTTP Server running as a native service. <BR>Refer to the IBM HTTP Server user manual for more information on installing a native service. <b> Once you have configured your IBM HTTP Server you will need to run the <i>stopapache</i> and <i>startapache</i> commands located in: WebSphere/AppServer/profiles/PROFILENAME/bin</b>
     */
    public static final String APACHE_NOT_RUNNING = "apache_not_running"; //$NON-NLS-1$

    /**
     * post_configuration_steps=In order to finish configuration steps for the PHP application you need to do the following steps: <ol><li>Change ownership for the cmdLine directory in the PHP Logging for Messages and Traces property so that it belongs to Apache. <i>chown nobody: <PATH TO logHome\logs\cmdLine> </i></li><li>Change permission for ../wp_profile/config/cells, ../wp_profile/config/nodes, ../wp_profile/config/servers directories. <i>chmod -R 777 ../wp_profile/config/cells ../wp_profile/config/nodes ../wp_profile/config/servers</i></li><li>Change permission for ../wp_profile/properties/soap.client.props. <i>chmod 777 ../wp_profile/properties/soap.client.props</i></li><li>Change permission for the cmdLine directory in the PHP Logging for Messages and Traces property so that it belongs to Apache. <i>chown -R nobody: <PATH TO logHome\logs\cmdLine></i></li><ol>
     */
    public static final String POST_CONFIGURATION_STEPS = "post_configuration_steps"; //$NON-NLS-1$

    /**
     * destination_directory_creation_error=PHP application installer encountered an error while creating destination directory {0}.
     */
    public static final String DESTINATION_DIRECTORY_CREATION_ERROR = "destination_directory_creation_error"; //$NON-NLS-1$

    /**
     * url_error_title=URL Error
     */
    public static final String URL_ERROR_TITLE = "url_error_title"; //$NON-NLS-1$

    /**
     * url_error=PHP application installer encountered an error creating a URL to launch to.
     */
    public static final String URL_ERROR = "url_error"; //$NON-NLS-1$

    /**
     * Default Constructor
     */
    public MessageKeys() {
        // The class holds only constants, so this constructor does nothing beyond Object's.
        super();
    }

}
