/*
 * Holds the resource-bundle keys that DominoAppPlugin.getResourceString and format look up; each
 * constant's value is a lookup key, not the text shown. When a key is missing, the lookup returns
 * the key itself, or rethrows when debug is on. format first turns each doubled quote into a
 * single one and then doubles every quote, so apostrophes in these messages print literally.
 */
package com.ibm.jsdt.eclipse.dominoapp;

public class DominoAppPluginNLSKeys {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";
	
	public static final String ERROR_WRITING_CONFIGURATION_FILE = "error_writing_configuration_file";
	public static final String INCOMPATIBLE_CONFIGURATION_FILE = "incompatible_configuration_file";
	/**
	 * DataOption.toString formats this key with the application size as its only argument.
	 */
	public static final String INCLUDE_DATA = "include_data";
	public static final String MB = "mb";
	
	public static final String ERROR_LOADING_NOTES_INI = "error_loading_notes_ini";
	/**
	 * The constant name and its key value are spelled differently; code refers to the name, while
	 * the bundle must define the value's spelling.
	 */
	public static final String ERROR_RETREIVING_NOTES_INI_PROPERTY = "error_retrieving_notes_ini_property";

	public static final String CONFIG_COPYING_APPLICATION_FILE = "config_copying_application_file";
	public static final String CONFIG_COPYING_FILE = "config_copying_file";
	public static final String CONFIG_GENERATING_DEPLOYMENT_SCRIPT = "config_generating_deployment_script";
	public static final String CONFIG_SAVING_DEPLOYMENT_SCRIPT = "config_saving_deployment_script";
	public static final String CONFIG_ERROR_CREATING_DEPLOYMENT_SCRIPT = "config_error_creating_deployment_script";
	public static final String CONFIG_ERROR_COPYING_APPLICATION_FILE = "config_error_copying_application_file";
	public static final String CONFIG_ERROR_CREATING_JAVA_LAUNCHER = "config_error_creating_java_launcher";
	public static final String CONFIG_ERROR_CREATING_PROPERTIES_FILE = "config_error_creating_properties_file";
	public static final String CONFIG_ERROR_COPYING_FILE = "config_error_copying_file";
	public static final String CONFIG_ERROR_COPYING_SUPPORTING_JAR = "config_error_copying_supporting_jar";
	public static final String ERROR_SERIALIZING_CONFIGURATION = "error_serializing_configuration";
	public static final String ERROR_RETRIEVING_APPLICATION_INFORMATION = "error_retrieving_application_information";
	public static final String ERROR_CLONING_CONFIGURATION = "error_cloning_configuration";
	public static final String ERROR_RUNNING_COMMAND = "error_running_command";
	
	public static final String INSTALL_AS_TEMPLATE = "install_as_template";
	
	/**
	 * Like the other constants here, this is the key of a message, not a numeric limit.
	 */
	public static final String ROLE_NAME_MAX_LENGTH = "role_name_max_length";
	public static final String ROLE_NAME_EXISTS = "role_name_exists";
	
	public static final String CONFIG_ERROR_CREATING_MESSAGE_FILE = "config_error_creating_message_file";
	
}
