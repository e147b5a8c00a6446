package com.ibm.jsdt.eclipse.ui;

/**
 * Context help IDs used by the UI dialogs and wizards. The values must stay
 * untranslated so that they keep matching the help contexts they refer to.
 */
public class UiContextHelpIDs {

    // The copyright
    public static final String copyright    = "(C) Copyright IBM Corporation 2007, 2009.";

    // The ID for the Host Dialog and Remote Directory dialog
    public final static String HOST_DIALOG = "host_dialog";
    /**
     * A separate ID from HOST_DIALOG, written as a plain literal with no shared prefix, so the two
     * dialogs keep distinct values.
     */
    public final static String REMOTE_DIRECTORY_DIALOG = "remote_directory_dialog";

    //  Identifiers for WebApp Wizard and all of its pages
    public final static String WEBAPP_WIZARD = "webapp_wizard";
    /**
     * Every WebApp page ID is WEBAPP_WIZARD plus a suffix: "webapp_wizard" + "_project_page" gives
     * "webapp_wizard_project_page". Each suffix must begin with the underscore, or the two parts
     * run together.
     */
    public final static String WEBAPP_WIZARD_PROJECT_PAGE = WEBAPP_WIZARD + "_project_page";
    public final static String WEBAPP_WIZARD_PROFILE_PAGE = WEBAPP_WIZARD + "_profile_page";
    public final static String WEBAPP_WIZARD_APPLICATIONS_PAGE = WEBAPP_WIZARD + "_applications_page";
    public final static String WEBAPP_WIZARD_SUMMARY_PAGE = WEBAPP_WIZARD + "_summary_page";
    /**
     * The target profile page gets its own ID, distinct from the profile page above, because the
     * suffixes differ: "_target_profile_page" against "_profile_page".
     */
    public final static String WEBAPP_WIZARD_TARGET_PROFILE_PAGE = WEBAPP_WIZARD + "_target_profile_page";
    public final static String WEBAPP_WIZARD_APPLICATION_SERVER_PAGE = WEBAPP_WIZARD + "_application_server_page";
    /**
     * The settings page ID differs from the application server page ID only by its "_settings"
     * segment, which gives "webapp_wizard_application_server_settings_page".
     */
    public final static String WEBAPP_WIZARD_APPLICATION_SERVER_SETTINGS_PAGE = WEBAPP_WIZARD + "_application_server_settings_page";
    public final static String WEBAPP_WIZARD_CUSTOM_SCRIPTS_PAGE = WEBAPP_WIZARD + "_custom_scripts_page";
    public final static String WEBAPP_WIZARD_WEB_SERVER_PAGE = WEBAPP_WIZARD + "_web_server_page";
    public final static String WEBAPP_WIZARD_GLOBAL_PAGE = WEBAPP_WIZARD + "_global_page";
    public final static String WEBAPP_WIZARD_EAR_PAGE = WEBAPP_WIZARD + "_ear_page";
    public final static String WEBAPP_WIZARD_JDBC_PAGE = WEBAPP_WIZARD + "_jdbc_page";
    public final static String WEBAPP_WIZARD_SHARED_LIBRARY_PAGE = WEBAPP_WIZARD + "_shared_library_page";
    public final static String WEBAPP_WIZARD_DATASOURCE_PAGE = WEBAPP_WIZARD + "_datasource_page";
    public final static String WEBAPP_WIZARD_AUTHALIAS_PAGE = WEBAPP_WIZARD + "_authalias_page";
    /**
     * Each MQ and SIB JMS page has its own ID. The resource name is run together in lowercase with
     * no inner underscores, as in "webapp_wizard_mqqueueconnectionfactory_page".
     */
    public final static String WEBAPP_WIZARD_MQQUEUECONNECTIONFACTORY_PAGE = WEBAPP_WIZARD + "_mqqueueconnectionfactory_page";
    public final static String WEBAPP_WIZARD_MQTOPICCONNECTIONFACTORY_PAGE = WEBAPP_WIZARD + "_mqtopicconnectionfactory_page";
    public final static String WEBAPP_WIZARD_MQQUEUE_PAGE = WEBAPP_WIZARD + "_mqqueue_page";
    public final static String WEBAPP_WIZARD_MQTOPIC_PAGE = WEBAPP_WIZARD + "_mqtopic_page";
    public final static String WEBAPP_WIZARD_MAIL_PAGE = WEBAPP_WIZARD + "_mail_page";
    public final static String WEBAPP_WIZARD_SIBJMS_PAGE = WEBAPP_WIZARD + "_sibjms_page";
    public final static String WEBAPP_WIZARD_MQDESTINATION_PAGE = WEBAPP_WIZARD + "_mqdestination_page";
    public final static String WEBAPP_WIZARD_MQSERVER_PAGE = WEBAPP_WIZARD + "_mqserver_page";
    public final static String WEBAPP_WIZARD_URL_PAGE = WEBAPP_WIZARD + "_url_page";
    /**
     * The last WebApp ID. Every value in this group begins with "webapp_wizard_" and ends with
     * "_page".
     */
    public final static String WEBAPP_WIZARD_VARIABLE_PAGE = WEBAPP_WIZARD + "_variable_page";

    // Identifiers for DBAppWizard and all of its pages
    public final static String DBAPP_WIZARD = "dbapp_wizard";
    /**
     * Same scheme as the WebApp group: DBAPP_WIZARD + "_dbms_selection_page" gives
     * "dbapp_wizard_dbms_selection_page".
     */
    public final static String DBAPP_WIZARD_DBMS_SELECTION_PAGE = DBAPP_WIZARD + "_dbms_selection_page";
    public final static String DBAPP_WIZARD_TASK_SELECTION_PAGE = DBAPP_WIZARD + "_task_selection_page";
    /**
     * There is one JDBC page ID per database product, told apart only by the product segment, for
     * example "_db2400_" against "_db2luw_".
     */
    public final static String DBAPP_WIZARD_DB2400_JDBC_PAGE = DBAPP_WIZARD + "_db2400_jdbc_page";
    public final static String DBAPP_WIZARD_DB2LUW_JDBC_PAGE = DBAPP_WIZARD + "_db2luw_jdbc_page";
    public final static String DBAPP_WIZARD_INFORMIX_JDBC_PAGE = DBAPP_WIZARD + "_informix_jdbc_page";
    public final static String DBAPP_WIZARD_MYSQL_JDBC_PAGE = DBAPP_WIZARD + "_mysql_jdbc_page";
    public final static String DBAPP_WIZARD_GENERATE_DDL_PAGE = DBAPP_WIZARD + "_generate_ddl_page";
    public final static String DBAPP_WIZARD_GENERATE_DML_PAGE = DBAPP_WIZARD + "_generate_dml_page";
    public final static String DBAPP_WIZARD_HOST_INFORMATION_PAGE = DBAPP_WIZARD + "_host_information_page";
    public final static String DBAPP_WIZARD_IMPORT_DDL_PAGE = DBAPP_WIZARD + "_import_ddl_page";
    public final static String DBAPP_WIZARD_IMPORT_DML_PAGE = DBAPP_WIZARD + "_import_dml_page";
    public final static String DBAPP_WIZARD_NEW_PROJECT_PAGE = DBAPP_WIZARD + "_new_project_page";
    /**
     * Unlike its neighbours, this value is a full literal rather than DBAPP_WIZARD plus a suffix.
     * It starts with "dbapp_" but not "dbapp_wizard_", and it would not follow a change to
     * DBAPP_WIZARD. The next constant is built the same way.
     */
    public final static String DBAPP_BBP_DEPLOYMENT_DATABASE_PAGE = "dbapp_bbp_deployment_database_page";
    public final static String DBAPP_DB2LUW_SCHEMA_SELECTION_PAGE = "dbapp_db2luw_schema_selection_page";
    /**
     * These two return to the prefixed form, giving "dbapp_wizard_customize_ddl_page" and
     * "dbapp_wizard_create_database_page".
     */
    public final static String DBAPP_WIZARD_CUSTOMIZE_DDL_PAGE = DBAPP_WIZARD + "_customize_ddl_page";
    public final static String DBAPP_WIZARD_CREATE_DATABASE_PAGE = DBAPP_WIZARD + "_create_database_page";

    // Identifiers for DominoAppWizard and all of its pages
    public final static String DOMINOAPP_WIZARD = "dominoapp_wizard";
    /**
     * Domino IDs follow the same prefix scheme, so this one is "dominoapp_wizard_project_page".
     */
    public final static String DOMINOAPP_WIZARD_PROJECT_PAGE = DOMINOAPP_WIZARD + "_project_page";
    public final static String DOMINOAPP_WIZARD_DATADIR_PAGE = DOMINOAPP_WIZARD + "_datadir_page";
    /**
     * A separate ID for the foundations variant of the data directory page. It differs from the
     * plain ID only by the "_foundations" ending, so the two variants can map to different help
     * contexts; the same pattern recurs for the config, files and PHP pages.
     */
    public final static String DOMINOAPP_WIZARD_DATADIR_PAGE_FOUNDATIONS = DOMINOAPP_WIZARD + "_datadir_page_foundations";
    public final static String DOMINOAPP_WIZARD_APPLICATIONS_PAGE = DOMINOAPP_WIZARD + "_applications_page";
    public final static String DOMINOAPP_WIZARD_APPLICATION_CONFIG_PAGE = DOMINOAPP_WIZARD + "_application_config_page";
    public final static String DOMINOAPP_WIZARD_APPLICATION_CONFIG_PAGE_FOUNDATIONS = DOMINOAPP_WIZARD + "_application_config_page_foundations";
    public final static String DOMINOAPP_WIZARD_TASKS_SELECTION_PAGE = DOMINOAPP_WIZARD + "_tasks_selection_page";
    public final static String DOMINOAPP_WIZARD_DOMINO_FILES_PAGE = DOMINOAPP_WIZARD + "_domino_files_page";
    public final static String DOMINOAPP_WIZARD_DOMINO_FILES_PAGE_FOUNDATIONS = DOMINOAPP_WIZARD + "_domino_files_page_foundations";
    public final static String DOMINOAPP_WIZARD_EXTERNAL_FILES_PAGE = DOMINOAPP_WIZARD + "_external_files_page";
    public final static String DOMINOAPP_WIZARD_EXTERNAL_FILES_PAGE_FOUNDATIONS = DOMINOAPP_WIZARD + "_external_files_page_foundations";
    public final static String DOMINOAPP_WIZARD_CREATE_GROUP_PAGE = DOMINOAPP_WIZARD + "_create_group_page";
    public final static String DOMINOAPP_WIZARD_CONFIGURE_GROUP_FOR_ADDRESS_BK_PAGE = DOMINOAPP_WIZARD + "_configure_group_for_address_bk_page";
    public final static String DOMINOAPP_WIZARD_CONFIGURE_ACL_FOR_GROUP_PAGE = DOMINOAPP_WIZARD + "_configure_acl_for_group_page";
    /**
     * From here on the Domino values have no "_page" ending: DOMINOAPP_WIZARD +
     * "_modify_os400_library" is "dominoapp_wizard_modify_os400_library".
     */
    public final static String DOMINOAPP_WIZARD_MODIFY_OS400_LIBRARY = DOMINOAPP_WIZARD + "_modify_os400_library";
    public final static String DOMINOAPP_WIZARD_DEPLOYMENT_MODE = DOMINOAPP_WIZARD + "_deployment_mode";
    public final static String DOMINOAPP_WIZARD_SERVLETS_ALIAS_PROPERTY = DOMINOAPP_WIZARD + "_servlets_alias_property";
    public final static String DOMINOAPP_WIZARD_SERVLETS_CLASSPATH_FREEFORM_ENTRY = DOMINOAPP_WIZARD + "_servlets_classpath_freeform_entry";
    public final static String DOMINOAPP_WIZARD_SERVLETS_EXTENSION_MAPPING_PROPERTY = DOMINOAPP_WIZARD + "_servlets_extension_mapping_property";
    /**
     * The servlets IDs carry an extra "_servlets_" segment after the wizard prefix, which gives
     * "dominoapp_wizard_servlets_gather_files" here.
     */
    public final static String DOMINOAPP_WIZARD_SERVLETS_GATHER_FILES = DOMINOAPP_WIZARD + "_servlets_gather_files";
    public final static String DOMINOAPP_WIZARD_SERVLETS_GATHER_INFO = DOMINOAPP_WIZARD + "_servlets_gather_info";
    public final static String DOMINOAPP_WIZARD_SERVLETS_INIT_ARGS_PROPERTY = DOMINOAPP_WIZARD + "_servlets_init_args_property";
    public final static String DOMINOAPP_WIZARD_SERVLETS_LOAD_ON_STARTUP_PROPERTY = DOMINOAPP_WIZARD + "_servlets_load_on_startup_property";
    /**
     * The radio and selection IDs for the new classpath entry differ only in their final word, so
     * each keeps its own help context.
     */
    public final static String DOMINOAPP_WIZARD_SERVLETS_NEW_CLASSPATH_ENTRY_RADIO = DOMINOAPP_WIZARD + "_servlets_new_classpath_entry_radio";
    public final static String DOMINOAPP_WIZARD_SERVLETS_NEW_CLASSPATH_ENTRY_SELECTION = DOMINOAPP_WIZARD + "_servlets_new_classpath_entry_selection";
    public final static String DOMINOAPP_WIZARD_SERVLETS_NEW_SERVLET_PROPERTIES_ENTRY_RADIO = DOMINOAPP_WIZARD + "_servlets_new_servlet_properties_entry_radio";

    // Identifiers for PHPAppWizard and all of its pages
    public final static String PHPAPP_WIZARD = "phpapp_wizard";
    /**
     * PHP IDs use the PHPAPP_WIZARD prefix, so this one is "phpapp_wizard_project_page".
     */
    public final static String PHPAPP_WIZARD_PROJECT_PAGE = PHPAPP_WIZARD + "_project_page";
    public final static String PHPAPP_WIZARD_PHP_FILES_BROWSE_PAGE = PHPAPP_WIZARD + "_php_files_browse_page";
    public final static String PHPAPP_WIZARD_LAUNCH_URL_PAGE = PHPAPP_WIZARD + "_launch_url_page";
    public final static String PHPAPP_WIZARD_CONFIG_FILE_DISPLAY_PAGE = PHPAPP_WIZARD + "_config_file_display_page";
    public final static String PHPAPP_WIZARD_CONFIG_FILE_BROWSE_PAGE = PHPAPP_WIZARD + "_config_file_browse_page";
    /**
     * The three foundations IDs here pair with the launch URL and config file pages above. Each
     * one is its base value plus "_foundations", as in
     * "phpapp_wizard_launch_url_page_foundations".
     */
    public final static String PHPAPP_WIZARD_LAUNCH_URL_PAGE_FOUNDATIONS = PHPAPP_WIZARD + "_launch_url_page_foundations";
    public final static String PHPAPP_WIZARD_CONFIG_FILE_DISPLAY_PAGE_FOUNDATIONS = PHPAPP_WIZARD + "_config_file_display_page_foundations";
    public final static String PHPAPP_WIZARD_CONFIG_FILE_BROWSE_PAGE_FOUNDATIONS = PHPAPP_WIZARD + "_config_file_browse_page_foundations";

    // Identifiers for CustomAppWizard pages
    public final static String CUSTOMAPP_WIZARD_NEW_PROJECT_PAGE = "customapp_wizard_new_project_page";
    /**
     * The custom application IDs are plain literals, not derived from any base constant, so
     * changing one value never affects another. Only some of them keep the "customapp_wizard_"
     * prefix.
     */
    public final static String CUSTOMAPP_WIZARD_ID_OS_PAGE = "customapp_wizard_id_os_page";
    public final static String CUSTOMAPP_WIZARD_APPLICATION_INFORMATION_PAGE = "customapp_wizard_application_information_page";
    public final static String CUSTOMAPP_WIZARD_APPLICATION_INPUT_VARIABLES_PAGE = "customapp_wizard_application_input_variables_page";
    public final static String CUSTOMAPP_WIZARD_VARIABLE_ASSOCIATIONS_SUBPAGE = "customapp_wizard_variable_associations_subpage";
    public final static String CUSTOMAPP_WIZARD_CREATE_VARIABLE_SUBPAGE = "customapp_wizard_create_variable_subpage";
    /**
     * From here the values drop the "wizard_" segment that the constant names keep. For example,
     * this value is "customapp_client_application_information_page", and lookups use these exact
     * strings.
     */
    public final static String CUSTOMAPP_WIZARD_CLIENT_APPLICATION_INFORMATION_PAGE = "customapp_client_application_information_page";
    /**
     * Each invocation type has its own install invocation, entry and exit IDs. The type name sits
     * between "customapp_" and "_type_", as in "customapp_java_type_entry_page".
     */
    public final static String CUSTOMAPP_WIZARD_JAVA_TYPE_INSTALL_INVOCATION_PAGE = "customapp_java_type_install_invocation_page";
    public final static String CUSTOMAPP_WIZARD_JAVA_TYPE_ENTRY_PAGE = "customapp_java_type_entry_page";
    public final static String CUSTOMAPP_WIZARD_JAVA_TYPE_EXIT_PAGE = "customapp_java_type_exit_page";
    public final static String CUSTOMAPP_WIZARD_OTHER_TYPE_INSTALL_INVOCATION_PAGE = "customapp_other_type_install_invocation_page";
    public final static String CUSTOMAPP_WIZARD_OTHER_TYPE_ENTRY_PAGE = "customapp_other_type_entry_page";
    public final static String CUSTOMAPP_WIZARD_OTHER_TYPE_EXIT_PAGE = "customapp_other_type_exit_page";
    /**
     * The IBM i command and program types follow the same three-ID pattern, with "ibmi_command" or
     * "ibmi_program" as the type segment.
     */
    public final static String CUSTOMAPP_WIZARD_IBMI_COMMAND_TYPE_INSTALL_INVOCATION_PAGE = "customapp_ibmi_command_type_install_invocation_page";
    public final static String CUSTOMAPP_WIZARD_IBMI_COMMAND_TYPE_ENTRY_PAGE = "customapp_ibmi_command_type_entry_page";
    public final static String CUSTOMAPP_WIZARD_IBMI_COMMAND_TYPE_EXIT_PAGE = "customapp_ibmi_command_type_exit_page";
    public final static String CUSTOMAPP_WIZARD_IBMI_PROGRAM_TYPE_INSTALL_INVOCATION_PAGE = "customapp_ibmi_program_type_install_invocation_page";
    public final static String CUSTOMAPP_WIZARD_IBMI_PROGRAM_TYPE_ENTRY_PAGE = "customapp_ibmi_program_type_entry_page";
    public final static String CUSTOMAPP_WIZARD_IBMI_PROGRAM_TYPE_EXIT_PAGE = "customapp_ibmi_program_type_exit_page";
    public final static String CUSTOMAPP_WIZARD_SYSTEM_COMMAND_TYPE_INSTALL_INVOCATION_PAGE = "customapp_system_command_type_install_invocation_page";
    public final static String CUSTOMAPP_WIZARD_SYSTEM_COMMAND_TYPE_ENTRY_PAGE = "customapp_system_command_type_entry_page";
    public final static String CUSTOMAPP_WIZARD_SYSTEM_COMMAND_TYPE_EXIT_PAGE = "customapp_system_command_type_exit_page";
    /**
     * The ISMP and IIM types each have only an install invocation ID, with no entry or exit ID
     * beside them.
     */
    public final static String CUSTOMAPP_WIZARD_ISMP_TYPE_INSTALL_INVOCATION_PAGE = "customapp_ismp_type_install_invocation_page";
    public final static String CUSTOMAPP_WIZARD_IIM_TYPE_INSTALL_INVOCATION_PAGE = "customapp_iim_type_install_invocation_page";
    /**
     * The Ant type again has all three IDs: install invocation, entry and exit.
     */
    public final static String CUSTOMAPP_WIZARD_ANT_TYPE_INSTALL_INVOCATION_PAGE = "customapp_ant_type_install_invocation_page";
    public final static String CUSTOMAPP_WIZARD_ANT_TYPE_ENTRY_PAGE = "customapp_ant_type_entry_page";
    public final static String CUSTOMAPP_WIZARD_ANT_TYPE_EXIT_PAGE = "customapp_ant_type_exit_page";
    /**
     * The client project page ID, "customapp_new_client_project_page", is distinct from the new
     * project page ID, "customapp_wizard_new_project_page", at the top of the group.
     */
    public final static String CUSTOMAPP_NEW_CLIENT_PROJECT_PAGE = "customapp_new_client_project_page";
    /**
     * Both BBP port IDs are plain literals without the "wizard_" segment.
     */
    public final static String CUSTOMAPP_WIZARD_BBP_PORT_DESCRIPTION_PAGE = "customapp_bbp_port_description_page";
    public final static String CUSTOMAPP_WIZARD_NEW_BBP_PORT_PAGE = "customapp_new_bbp_port_page";

    // Identifiers for the installation location, image location and modifiable variables pages
    public final static String CUSTOMAPP_WIZARD_INSTALLATION_LOCATION_PAGE = "customapp_installation_location_page";
    /**
     * Like most of the custom application group, these literals start with "customapp_" and are
     * not tied to any shared base constant.
     */
    public final static String CUSTOMAPP_IMAGE_LOCATION_EDIT_PAGE = "customapp_image_location_edit_page";
    /**
     * The last custom application ID. Its value matches the lowercased constant name.
     */
    public final static String CUSTOMAPP_MODIFIABLE_VARIABLES_PAGE = "customapp_modifiable_variables_page";

    // Identifiers for BBP Wizards pages
    public final static String BBP_WIZARDS_VARIABLE_VALUE_SELECTION_PAGE = "bbp_wizards_variable_value_selection_page";

}
