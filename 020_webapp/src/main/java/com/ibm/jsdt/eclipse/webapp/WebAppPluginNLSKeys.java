/*
 * Holds the string keys under which localized messages are looked up through
 * WebAppPlugin.getResourceString and WebAppPlugin.format in the WebAppPluginResources bundle. The
 * class has only constants and no behaviour, and each value is its constant name in lower case,
 * with one exception noted below. A bundle lookup matches a key's value, not its Java name, so
 * changing a value means changing the matching entry in the bundle for each locale.
 */
package com.ibm.jsdt.eclipse.webapp;

/**
 * A lookup with one of these keys tries the requested locale, then the default locale, and if
 * neither bundle holds the key it returns the key text itself. A mismatched value therefore shows
 * up as the raw key in output rather than as an exception, unless WebAppPlugin.DEBUG is true, in
 * which case the MissingResourceException is rethrown.
 */
public class WebAppPluginNLSKeys {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    /**
     * In the CONFIG_ group every value is the constant name in lower case, so CONFIG_RESOLVING
     * maps to config_resolving.
     */
    public static final String CONFIG_RESOLVING = "config_resolving"; //$NON-NLS-1$
    public static final String CONFIG_PROCESSING = "config_processing"; //$NON-NLS-1$
    public static final String CONFIG_CLASS_VERSION = "config_class_version"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_READING = "config_error_reading"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_PARSING = "config_error_parsing"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_READING_IN = "config_error_reading_in"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_PARSING_IN = "config_error_parsing_in"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_READING_RESOURCE = "config_error_reading_resource"; //$NON-NLS-1$
    /**
     * This value breaks the naming pattern: it ends in resources with a trailing s while the name
     * ends in RESOURCE, so the bundle entry must use the plural form.
     */
    public static final String CONFIG_ERROR_FINDING_RESOURCE = "config_error_finding_resources"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_READING_SERVERS = "config_error_reading_servers"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_READING_MAPPINGS = "config_error_reading_mappings"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_READING_SHARED_LIBS = "config_error_reading_shared_libs"; //$NON-NLS-1$
    /**
     * Text fetched through WebAppPlugin.format has each '' collapsed to ' and then every quote
     * doubled. Apostrophes in the bundle text therefore print literally and cannot quote braces,
     * and only {n} placeholders are filled from the vars array.
     */
    public static final String CONFIG_REMOVING_UNUSED_RESOURCES = "config_removing_unused_resources"; //$NON-NLS-1$
    public static final String CONFIG_GENERATING_DEPLOYMENT_SCRIPT = "config_generating_deployment_script"; //$NON-NLS-1$
    public static final String CONFIG_GENERATING_DEPLOYMENT_SCRIPT_FOR_APP = "config_generating_deployment_script_for_app"; //$NON-NLS-1$
    public static final String CONFIG_COPYING_APPLICATION_FILE = "config_copying_application_file"; //$NON-NLS-1$
    public static final String CONFIG_SAVING_CUSTOM_SCRIPT_FILES = "config_saving_custom_script_files"; //$NON-NLS-1$
    public static final String CONFIG_SAVING_CLASSPATH_FILES = "config_saving_classpath_files"; //$NON-NLS-1$
    public static final String CONFIG_SAVING_JDBC_PROVIDER_FILES = "config_saving_jdbc_provider_files"; //$NON-NLS-1$
    public static final String CONFIG_SAVING_LIBRARY_FILES = "config_saving_library_files"; //$NON-NLS-1$
    public static final String CONFIG_SAVING_DEPLOYMENT_SCRIPTS = "config_saving_deployment_scripts"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_COPYING_APPLICATION_FILE = "config_error_copying_application_file"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_CREATING_PROPERTIES_FILE = "config_error_creating_properties_file"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_CREATING_JAVA_LAUNCHER = "config_error_creating_java_launcher"; //$NON-NLS-1$
    public static final String CONFIG_ERROR_CREATING_DEPLOYMENT_SCRIPTS = "config_error_creating_deployment_scripts"; //$NON-NLS-1$
    /**
     * The DIR_STRATEGY_ and ZIP_STRATEGY_ keys follow the same lower-case pattern; both prefixes
     * have NO_CONFIGURATION and CONFIGURATION_EXISTS entries, and only the zip group adds INVALID
     * and READ variants.
     */
    public static final String DIR_STRATEGY_NO_CONFIGURATION_ERROR = "dir_strategy_no_configuration_error"; //$NON-NLS-1$
    public static final String DIR_STRATEGY_CONFIGURATION_EXISTS_ERROR = "dir_strategy_configuration_exists_error"; //$NON-NLS-1$
    public static final String ZIP_STRATEGY_NO_CONFIGURATION_ERROR = "zip_strategy_no_configuration_error"; //$NON-NLS-1$
    public static final String ZIP_STRATEGY_CONFIGURATION_EXISTS_ERROR = "zip_strategy_configuration_exists_error"; //$NON-NLS-1$
    public static final String ZIP_STRATEGY_CONFIGURATION_INVALID_ERROR = "zip_strategy_configuration_invalid_error"; //$NON-NLS-1$
    public static final String ZIP_STRATEGY_CONFIGURATION_READ_ERROR = "zip_strategy_configuration_read_error"; //$NON-NLS-1$
    /**
     * From here on the keys drop the CONFIG_ prefix but keep the rule that each value is its name
     * in lower case.
     */
    public static final String EAR_COULD_NOT_RETRIEVE = "ear_could_not_retrieve"; //$NON-NLS-1$
    public static final String EAR_RETRIEVE_ERROR = "ear_retrieve_error"; //$NON-NLS-1$
    public static final String LIBRARY_COPY_ERROR = "library_copy_error"; //$NON-NLS-1$
    public static final String SCRIPT_COPY_ERROR = "script_copy_error"; //$NON-NLS-1$
    public static final String CLASSPATH_COPY_ERROR = "classpath_copy_error"; //$NON-NLS-1$
    public static final String ERROR_READING_MODULE_NAME_FROM = "error_reading_module_name_from"; //$NON-NLS-1$
    public static final String RESOURCE_TYPE_NOT_REGISTERED = "resource_type_not_registered"; //$NON-NLS-1$
    public static final String UNKNOWN_RESOURCE_TYPE = "unknown_resource_type"; //$NON-NLS-1$
    public static final String MISSING_REQUIRED_DEFINITION = "missing_required_definition"; //$NON-NLS-1$
    public static final String MISSING_OPTIONAL_DEFINITION = "missing_optional_definition"; //$NON-NLS-1$
    public static final String RESOLVED_DEFINITION = "resolved_definition"; //$NON-NLS-1$
    public static final String ERROR_CREATING_RESOURCE = "error_creating_resource"; //$NON-NLS-1$
    /**
     * The binding keys come in pairs, a plain key and an _OF_TYPE key, and each member of a pair
     * needs its own bundle entry.
     */
    public static final String ERROR_PARSING_BINDING_DEFINITION = "error_parsing_binding_definition"; //$NON-NLS-1$
    public static final String ERROR_PARSING_BINDING_DEFINITION_OF_TYPE = "error_parsing_binding_definition_of_type"; //$NON-NLS-1$
    public static final String ERROR_FINDING_BINDING_DEFINITIONS = "error_finding_binding_definitions"; //$NON-NLS-1$
    public static final String ERROR_FINDING_BINDING_DEFINITIONS_OF_TYPE = "error_finding_binding_definitions_of_type"; //$NON-NLS-1$
    public static final String ERROR_PARSING_BINDING_REFERENCE = "error_parsing_binding_reference"; //$NON-NLS-1$
    public static final String ERROR_PARSING_BINDING_REFERENCE_OF_TYPE = "error_parsing_binding_reference_of_type"; //$NON-NLS-1$
    public static final String ERROR_FINDING_BINDING_REFERENCES = "error_finding_binding_references"; //$NON-NLS-1$
    public static final String ERROR_FINDING_BINDING_REFERENCES_OF_TYPE = "error_finding_binding_references_of_type"; //$NON-NLS-1$
    public static final String MISSING_BINDING_DEFINITION = "missing_binding_definition"; //$NON-NLS-1$
    public static final String MISSING_BINDING_TYPE = "missing_binding_type"; //$NON-NLS-1$
    public static final String INCOMPATIBLE_CONFIGURATION_FILE = "incompatible_configuration_file"; //$NON-NLS-1$
    public static final String ERROR_WRITING_CONFIGURATION_FILE = "error_writing_configuration_file"; //$NON-NLS-1$
    public static final String VARIABLE_RECURSIVELY_DEFINED = "variable_recursively_defined"; //$NON-NLS-1$

}
