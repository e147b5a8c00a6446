/*
 * Defines the keys for messages published by the Domino application setup utility, and BUNDLE, the
 * fully qualified name of the message bundle that holds them. Each key is a field's string value,
 * not its field name: a field can be renamed freely, but a changed value has to match an entry in
 * the bundle. All fields are compile-time constant strings, so classes that use them inline the
 * values and must be recompiled after a value changes. Most keys come in groups that follow one
 * step through its informational, success and error messages.
 */
package com.ibm.jsdt.support.dominoapp;

/**    
 * Message bundle keys for messages publishable from the Domino Application Setup utility
 * @see com.ibm.jsdt.support.dominoapp.Messages
 */
public class MessageKeys {

	
	/**
	 * Constructor.
	 */
	public MessageKeys() {
		// The class holds no instance state, and every key can be read statically without
		// constructing it.
		super();

	}

	/**
	 * Package-private, so it is not visible outside this package.
	 */
	final static String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	//bundle
	public static final String BUNDLE = "com.ibm.jsdt.support.dominoapp.Messages"; //$NON-NLS-1$

	//messages
	public static final String COMPONENT_ALREADY_INSTALLED = "component_already_installed"; //$NON-NLS-1$
    /**
     * Keys for problems with command-line arguments and with loading the response file, the
     * notes.ini file or a single property.
     */
    public static final String ARGUMENT_RESPONSE_FILE_REQUIRED = "argument_response_file_required"; //$NON-NLS-1$
	public static final String RESPONSE_FILE_DOES_NOT_EXIST = "response_file_does_not_exist"; //$NON-NLS-1$
	public static final String ERROR_LOADING_RESPONSE_FILE = "error_loading_response_file"; //$NON-NLS-1$
	public static final String ERROR_LOADING_NOTES_INI_FILE = "error_loading_notes_ini_file"; //$NON-NLS-1$
    public static final String ERROR_LOADING_PROPERTY = "error_loading_property"; //$NON-NLS-1$
    public static final String ARGUMENT_ERROR = "argument_error"; //$NON-NLS-1$

	/**
	 * Key for a failure to create the log file.
	 */
	public static final String LOG_FILE_CREATION_ERROR = "log_file_creation_error"; //$NON-NLS-1$

	/**
	 * Key for a failure while creating a script.
	 */
	public static final String ERROR_CREATING_SCRIPT = "error_creating_script"; //$NON-NLS-1$
	
    /**
     * Key for a notes.ini directory that is not valid.
     */
    public static final String INVALID_DOMINO_NOTES_INI_DIR = "invalid_domino_notes_ini_dir"; //$NON-NLS-1$

    /**
     * Key for the case where no Domino server session could be established.
     */
    public static final String DOMINO_SERVER_SESSION_NOT_ESTABLISHED = "domino_server_session_not_established"; //$NON-NLS-1$

	/**
	 * Keys for an application that already exists and will or will not be overwritten, for copying
	 * it to a temporary location, and for an install error.
	 */
	public static final String APP_EXISTS_WILL_BE_OVERWRITTEN = "app_exists_will_be_overwritten"; //$NON-NLS-1$
	public static final String APP_EXISTS_WILL_NOT_BE_OVERWRITTEN = "app_exists_will_not_be_overwritten"; //$NON-NLS-1$
	public static final String COPYING_APP_TO_TEMP = "copying_app_to_temp"; //$NON-NLS-1$
	public static final String COPY_APP_SUCCESS_TO_TEMP = "copy_app_success_to_temp"; //$NON-NLS-1$
	public static final String ERROR_INSTALLING_APP = "error_installing_app"; //$NON-NLS-1$

	/**
	 * Five keys that report a command as it runs: the command itself, its return code, an error, a
	 * generated error and its output.
	 */
	public static final String RUNNING_COMMAND = "running_command"; //$NON-NLS-1$
	public static final String COMMAND_RETURN_CODE = "command_return_code"; //$NON-NLS-1$
	public static final String COMMAND_ERROR = "command_error"; //$NON-NLS-1$
	public static final String COMMAND_ERROR_GENERATED = "command_error_generated"; //$NON-NLS-1$
	public static final String COMMAND_OUTPUT = "command_output"; //$NON-NLS-1$

	/**
	 * Keys for overall setup success and for a failure to copy files.
	 */
	public static final String APP_SETUP_SUCCESSFUL = "app_setup_successful"; //$NON-NLS-1$
	public static final String FAILED_TO_COPY_FILES = "failed_to_copy_files"; //$NON-NLS-1$

	/**
	 * Keys for copying files to a destination: locating or creating the destination directory,
	 * copying a supporting jar, an existing destination left in place, replace and move errors,
	 * and success.
	 */
	public static final String ERROR_LOCATING_DESTINATION_DIRECTORY_FOR_EXTERNAL_FILES = "error_locating_destination_directory_for_external_files"; //$NON-NLS-1$
	public static final String ERROR_COPYING_SUPPORTING_JAR = "error_copying_supporting_jar"; //$NON-NLS-1$
	public static final String DESTINATION_DIRECTORY_CREATION_ERROR = "destination_directory_creation_error"; //$NON-NLS-1$
	public static final String DESTINATION_EXISTS_WILL_NOT_BE_OVERWRITTEN = "destination_exists_will_not_be_overwritten"; //$NON-NLS-1$
	public static final String REPLACE_ERROR = "replace_error"; //$NON-NLS-1$
	public static final String MOVE_ERROR = "move_error"; //$NON-NLS-1$
	public static final String COPY_SUCCESS = "copy_success"; //$NON-NLS-1$

    /**
     * Keys for each step that is done by a script. Steps such as verifying the server, copying the
     * application and setting it up each have a "creating script" key, a "launching script" key
     * and a success key.
     */
    public static final String TASKS_FOR_KEY_SETUP_SUCCESSFULLY = "tasks_for_key_setup_successfully"; //$NON-NLS-1$
    public static final String TASKS_FOR_KEY_SETUP_FAILED = "tasks_for_key_setup_failed"; //$NON-NLS-1$
    public static final String CREATING_SCRIPT_TO_VERIFY_SERVER = "creating_script_to_verify_server"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_VERIFY_SERVER = "launching_script_to_verify_server"; //$NON-NLS-1$
    public static final String SERVER_VERIFY_SUCCESSFUL = "server_verify_successful"; //$NON-NLS-1$
    public static final String CREATING_SCRIPT_TO_COPY_APP = "creating_script_to_copy_app"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_COPY_APP = "launching_script_to_copy_app"; //$NON-NLS-1$
    public static final String APP_COPY_SUCCESSFUL = "app_copy_successful"; //$NON-NLS-1$
    public static final String CREATING_SCRIPT_TO_SETUP_APP = "creating_script_to_setup_app"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_SETUP_APP = "launching_script_to_setup_app"; //$NON-NLS-1$
    public static final String FAILED_TO_BACKUP_NOTES_INI = "Failed_to_backup_notes_ini"; //$NON-NLS-1$
    public static final String VARIABLE_SETUP_SUCCESSFULLY = "variable_setup_successfully"; //$NON-NLS-1$
    public static final String VARIABLE_SETUP_FAILED = "variable_setup_failed"; //$NON-NLS-1$
 
    /**
     * Keys for stopping, starting and restarting the server and for reporting its progress.
     */
    public static final String STOPPING_SERVER = "stopping_server"; //$NON-NLS-1$
    public static final String STARTING_SERVER = "starting_server"; //$NON-NLS-1$
    public static final String SERVER_STARTED = "server_started"; //$NON-NLS-1$
    public static final String RESTART_FAILURE = "restart_failure"; //$NON-NLS-1$
    public static final String RESTARTING_SERVER = "restarting_server";	 //$NON-NLS-1$
    public static final String STARTING_SERVER_IN_PROGRESS = "starting_server_in_progress"; //$NON-NLS-1$

    /**
     * Key for reporting the Domino server status.
     */
    public static final String INFO_DOMINO_SERVER_STATUS = "info_domino_server_status"; //$NON-NLS-1$
    
    /**
     * Keys that follow one action request from before it is sent, to its being sent, to a received
     * response, with separate keys for each error along the way.
     */
    public static final String INFO_WILL_INITIATE_DOMINO_ACTION_REQUEST = "info_will_initiate_domino_action_request"; //$NON-NLS-1$
    public static final String INFO_INITIATED_DOMINO_ACTION_REQUEST = "info_initiated_domino_action_request"; //$NON-NLS-1$
    public static final String ERROR_INITIATED_DOMINO_ACTION_REQUEST = "error_initiated_domino_action_request"; //$NON-NLS-1$
    public static final String INFO_GOT_DOMINO_ACTION_RESPONSE = "info_got_domino_action_response"; //$NON-NLS-1$
    public static final String ERROR_PROCESSING_DOMINO_ACTION_REQUEST = "error_processing_dmoino_action_request"; //$NON-NLS-1$
    public static final String ERROR_RETRIEVING_RESPONSE_MESSAGE = "error_retrieving_response_message"; //$NON-NLS-1$
    public static final String ERROR_GETTING_RESPONSE = "error_getting_response"; //$NON-NLS-1$
    /**
     * Key for a failure to determine the service name from notes.ini.
     */
    public static final String ERROR_DETERMINING_SERVICE_NAME_FROM_NOTES_INI = "error_determining_service_name_from_notes_ini"; //$NON-NLS-1$
    
    /**
     * Keys for an existing application that cannot be overwritten, either because stopping the
     * server failed or because of the restart flag.
     */
    public static final String ERROR_STOPPING_SERVER_TO_OVERWRITE_APP = "error_stopping_server_to_overwrite_app"; //$NON-NLS-1$
    public static final String APP_EXISTS_WILL_NOT_BE_OVERWRITTEN_DUE_TO_RESTART_FLAG = "app_exists_will_not_be_overwritten_due_to_restart_flag"; //$NON-NLS-1$
    
    /**
     * A message key and a separate title key, so a restart notice can be shown with its own title.
     */
    public static final String RESTART_NECESSARY = "restart_necessary"; //$NON-NLS-1$
    public static final String RESTART_NECESSARY_TITLE = "restart_necessary_title"; //$NON-NLS-1$
    
    /**
     * "Creating script", "launching script" and success keys for running an agent.
     */
    public static final String CREATING_SCRIPT_TO_RUN_AGENT = "creating_script_to_run_agent"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_RUN_AGENT = "launching_script_to_run_agent"; //$NON-NLS-1$
    public static final String AGENT_RAN_SUCCESSFULLY = "agent_ran_successfully"; //$NON-NLS-1$
    
    /**
     * "Creating" and "launching" keys, plus a success key, for setting up the ACL, setting up a
     * group, loading tasks and deleting the application; loading tasks has no success key here.
     */
    public static final String CREATING_SCRIPT_TO_SETUP_ACL = "creating_script_to_setup_acl"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_SETUP_ACL = "launching_script_to_setup_acl"; //$NON-NLS-1$
    public static final String ACL_SETUP_SUCCESSFULLY = "acl_setup_successfully"; //$NON-NLS-1$
    public static final String CREATING_SCRIPT_TO_SETUP_GROUP = "creating_script_to_setup_group"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_SETUP_GROUP = "launching_script_to_setup_group"; //$NON-NLS-1$
    public static final String GROUP_SETUP_SUCCESSFUL = "group_setup_successful"; //$NON-NLS-1$
    public static final String CREATING_SCRIPT_TO_LOAD_TASKS = "creating_script_to_load_tasks"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_LOAD_TASKS = "launching_script_to_load_tasks"; //$NON-NLS-1$
    public static final String CREATING_SCRIPT_TO_DELETE_APP = "creating_script_to_delete_app"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_DELETE_APP = "launching_script_to_delete_app"; //$NON-NLS-1$
    public static final String APP_DELETED_SUCCESSFUL = "app_deleted_successful"; //$NON-NLS-1$

    /**
     * Keys for verifying a template by script, with separate keys for names that match, names that
     * do not, and a failure to determine the design template name.
     */
    public static final String CREATING_SCRIPT_TO_VERIFY_TEMPLATE = "creating_script_to_verify_template"; //$NON-NLS-1$
    public static final String LAUNCHING_SCRIPT_TO_VERIFY_TEMPLATE = "launching_script_to_verify_template"; //$NON-NLS-1$
    public static final String TEMPLATE_NAMES_DO_NOT_MATCH = "template_names_do_not_match"; //$NON-NLS-1$    
    public static final String TEMPLATE_NAMES_VERIFIED = "template_names_verified"; //$NON-NLS-1$
    public static final String ERROR_DETERMINING_DESIGN_TEMPLATE_NAME = "error_determining_design_template_name"; //$NON-NLS-1$
    
    /**
     * Keys for a refresh in progress and for its success, the success key having its own title
     * key.
     */
    public static final String PERFORMING_REFRESH = "performing_refresh"; //$NON-NLS-1$
    public static final String REFRESH_SUCCESS = "refresh_success"; //$NON-NLS-1$
    public static final String REFRESH_SUCCESS_TITLE = "refresh_success_title"; //$NON-NLS-1$
    
    /**
     * Key for signing a database. Its success and failure keys are defined further down.
     */
    public static final String SIGNING_DB = "signing_db"; //$NON-NLS-1$

    /**
     * Keys for failures to read the i5 Domino server status, server name, library and executable
     * path, and to retrieve a file from the jar.
     */
    public static final String ERROR_RETRIEVING_I5_DOMINO_SERVER_STATUS = "error_retrieving_i5_Domino_server_status"; //$NON-NLS-1$
    public static final String ERROR_RETRIEVING_I5_DOMINO_SERVER_NAME = "error_retrieving_i5_Domino_server_name"; //$NON-NLS-1$
    public static final String ERROR_RETRIEVING_I5_DOMINO_LIBRARY = "error_retrieving_i5_Domino_library"; //$NON-NLS-1$
    public static final String ERROR_RETRIEVING_I5_DOMINO_EXE_PATH = "error_retrieving_i5_Domino_exe_path"; //$NON-NLS-1$
    public static final String ERROR_RETRIEVING_FILE_FROM_JAR = "error_retrieving_file_from_jar"; //$NON-NLS-1$

    /**
     * Keys for native i5 objects in the wrong format and for a failure to check whether a file
     * exists.
     */
    public static final String ERROR_I5_NATIVE_OBJECTS_WRONG_FORMAT = "error_i5_native_objects_wrong_format"; //$NON-NLS-1$
    public static final String ERROR_CHECKING_FILE_EXISTENCE = "error_checking_file_existence"; //$NON-NLS-1$
    
    /**
     * Info, error and success keys for restoring an i5 object.
     */
    public static final String INFO_RESTORING_I5_OBJECT = "info_restoring_i5_object"; //$NON-NLS-1$
    public static final String ERROR_RESTORING_I5_OBJECT = "error_restoring_i5_object"; //$NON-NLS-1$
    public static final String SUCCESSFULLY_RESTORING_I5_OBJECT = "successfully_restoring_i5_object"; //$NON-NLS-1$
    
    /**
     * Info, error and success keys for creating an i5 symbolic link.
     */
    public static final String INFO_CREATING_I5_SYMBOLIC_LINK = "info_creating_i5_symbolic_link"; //$NON-NLS-1$
    public static final String ERROR_CREATING_I5_SYMBOLIC_LINK = "error_creating_i5_symbolic_link"; //$NON-NLS-1$
    public static final String SUCCESSFULLY_CREATING_I5_SYMBOLIC_LINK = "successfully_creating_i5_symbolic_link"; //$NON-NLS-1$
    
    /**
     * Outcome keys for signing a database, following SIGNING_DB.
     */
    public static final String SUCCESSFULLY_SIGNED_DB = "successfully_signed_db"; //$NON-NLS-1$
    public static final String FAILED_TO_SIGN_DB = "failed_to_sign_db"; //$NON-NLS-1$
    
    /**
     * Key for a failure to copy a single file.
     */
    public static final String ERROR_COPYING_FILE = "error_copying_file"; //$NON-NLS-1$
    
    /**
     * A title key and a message key for the warning about removing a temporary directory.
     */
    public static final String WARNING_REMOVE_TMP_DIR_TILE = "warning_remove_tmp_dir_title"; //$NON-NLS-1$
    public static final String WARNING_REMOVE_TMP_DIR = "warning_remove_tmp_dir"; //$NON-NLS-1$
    
}//end MessageKeys.java
