package com.ibm.jsdt.eclipse.customapp;

/**
 * Constants that are used to look up NLS values.
 */
public class CustomAppNLSKeys {
	public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; 
	/** String for the program type InstallShield for MultiPlatforms (ISMP). */
	public final static String CUSTOMAPP_ISMP_PROGRAM_TYPE = "customapp_ismp_program_type";
	/** String for the program type Integrated Installation manager (IIM). */
	public final static String CUSTOMAPP_IIM_PROGRAM_TYPE = "customapp_iim_program_type";
	/** String for the program type Java. */
	public final static String CUSTOMAPP_JAVA_PROGRAM_TYPE = "customapp_java_program_type";
	/** String for the program type ANT. */
	public final static String CUSTOMAPP_ANT_PROGRAM_TYPE = "customapp_ant_program_type";
	/** String for the program type other. */
	public final static String CUSTOMAPP_OTHER_PROGRAM_TYPE = "customapp_other_program_type";
	/** String for the program type system command. */
	public final static String CUSTOMAPP_SYSTEM_COMMAND_PROGRAM_TYPE = "customapp_system_command_program_type";
	/** String for the program type IBM i command. */
	public final static String CUSTOMAPP_IBMI_COMMAND_PROGRAM_TYPE = "customapp_ibmi_command_program_type";
	/** String for the program type IBM i program. */
	public final static String CUSTOMAPP_IBMI_PROGRAM_PROGRAM_TYPE = "customapp_ibmi_program_program_type";
	/** String for the rsp type .properties. */
	public final static String CUSTOMAPP_PROPERTIES_RSP_TYPE = "rspview_properties_rsp_type";
	/** String for the rsp type ISMP. */
	public final static String CUSTOMAPP_ISMP_RSP_TYPE = "rspview_ismp_rsp_type";
	/** String for the rsp type .xml. */
	public final static String CUSTOMAPP_XML_RSP_TYPE = "rspview_xml_rsp_type";
	/** String for the rsp type .cid. */
	public final static String CUSTOMAPP_CID_RSP_TYPE = "rspview_cid_rsp_type";
	/** String for the rsp type .iss. */
	public final static String CUSTOMAPP_ISS_RSP_TYPE = "rspview_iss_rsp_type";
	/** A file could not be copied. */
	public final static String CUSTOMAPP_COPY_FILE_FAILED = "customapp_copy_file_failed";
	/** An error occurred writing the configuration file. */
	public final static String ERROR_WRITING_CONFIGURATION_FILE ="error_writing_configuration_file";
	/** The configuration file is incompatible. */
	public final static String INCOMPATIBLE_CONFIGURATION_FILE = "incompatible_configuration_file";
	/** An error occurred cloning the configuration. */
	public final static String ERROR_CLONING_CONFIGURATION = "error_cloning_configuration";
	/** An ISMP key type was not found. */
	public final static String ISMP_KEY_TYPE_NOT_FOUND = "ismp_key_type_not_found";
	/** A response file could not be parsed. */
	public final static String CUSTOMAPP_FAILED_TO_PARSE_RESPONSE_FILE = "customapp_failed_to_parse_response_file";
	/** A file does not exist. */
	public final static String CUSTOMAPP_FILE_DOES_NOT_EXIST = "customapp_file_does_not_exist";
	/** A file must be a directory. */
	public final static String CUSTOMAPP_FILE_MUST_BE_DIRECTORY = "customapp_file_must_be_directory"; 
	/** A file is a directory. */
	public final static String CUSTOMAPP_FILE_IS_DIRECTORY = "customapp_file_is_directory"; 
	/** A variable name must be unique. */
	public final static String CUSTOMAPP_VARIABLE_NAME_MUST_BE_UNIQUE = "customapp_variable_name_must_be_unique"; 
	/** pre-configuration */
	public final static String CUSTOMAPP_PRECONFIGURATION_LABEL = "customapp_preconfiguration_label";
	/** post-configuration */
	public final static String CUSTOMAPP_POSTCONFIGURATION_LABEL = "customapp_postconfiguration_label";
	/** No preconfiguration. */
	public final static String CUSTOMAPP_NO_PRECONFIGURATION_CHOICE = "customapp_no_preconfiguration_choice";
	/** Java preconfiguration. */
	public final static String CUSTOMAPP_JAVA_PRECONFIGURATION_CHOICE = "customapp_java_preconfiguration_choice";
	/** Ant preconfiguration. */
	public final static String CUSTOMAPP_ANT_PRECONFIGURATION_CHOICE = "customapp_ant_preconfiguration_choice";
	/** Other program preconfiguration. */
	public final static String CUSTOMAPP_OTHER_PRECONFIGURATION_CHOICE = "customapp_other_preconfiguration_choice";
	/** System command preconfiguration. */
	public final static String CUSTOMAPP_SYSTEM_COMMAND_PRECONFIGURATION_CHOICE = "customapp_system_command_preconfiguration_choice";
	/** IBM i program preconfiguration. */
	public final static String CUSTOMAPP_IBMI_PROGRAM_PRECONFIGURATION_CHOICE = "customapp_ibmi_program_preconfiguration_choice";
	/** IBM i command preconfiguration. */
	public final static String CUSTOMAPP_IBMI_COMMAND_PRECONFIGURATION_CHOICE = "customapp_ibmi_command_preconfiguration_choice";
	/** No postconfiguration. */
	public final static String CUSTOMAPP_NO_POSTCONFIGURATION_CHOICE = "customapp_no_postconfiguration_choice";
	/** Java postconfiguration. */
	public final static String CUSTOMAPP_JAVA_POSTCONFIGURATION_CHOICE = "customapp_java_postconfiguration_choice";
	/** Ant postconfiguration. */
	public final static String CUSTOMAPP_ANT_POSTCONFIGURATION_CHOICE = "customapp_ant_postconfiguration_choice";
	/** Other program postconfiguration. */
	public final static String CUSTOMAPP_OTHER_POSTCONFIGURATION_CHOICE = "customapp_other_postconfiguration_choice";
	/** System command postconfiguration. */
	public final static String CUSTOMAPP_SYSTEM_COMMAND_POSTCONFIGURATION_CHOICE = "customapp_system_command_postconfiguration_choice";
	/** IBM i program postconfiguration. */
	public final static String CUSTOMAPP_IBMI_PROGRAM_POSTCONFIGURATION_CHOICE = "customapp_ibmi_program_postconfiguration_choice";
	/** IBM i command postconfiguration. */
	public final static String CUSTOMAPP_IBMI_COMMAND_POSTCONFIGURATION_CHOICE = "customapp_ibmi_command_postconfiguration_choice";
	/** The ant properties file must be made available. */
	public final static String CUSTOMAPP_ANT_FILE_MAKE_PROPERTIES_FILE_AVAILABLE = "customapp_ant_file_make_properties_file_available";
	/** Ant unpacked directory. */
	public final static String CUSTOMAPP_ANT_FILE_UNPACKED_DIR = "customapp_ant_file_unpacked_dir";
	/** Ant logs directory. */
	public final static String CUSTOMAPP_ANT_FILE_LOGS_DIR = "customapp_ant_file_logs_dir";
	/** Ant log file. */
	public final static String CUSTOMAPP_ANT_FILE_LOG_FILE = "customapp_ant_file_log_file";
	/** Ant properties file. */
	public final static String CUSTOMAPP_ANT_FILE_PROPERTIES_FILE = "customapp_ant_file_properties_file";
}
