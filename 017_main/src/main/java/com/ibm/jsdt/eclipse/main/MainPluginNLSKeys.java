/*
 * Declares public String constants whose values are short keys, grouped by feature area:
 * languages, debugging, plugin start-up, build actions, operating systems, validation presets,
 * launcher checks and usage text, application programs and variables, solutions, response files,
 * and a variable-condition wizard. The class has no methods and no mutable state. Each field is a
 * compile-time constant, so Java copies its literal into any class that reads it. Changing a value
 * therefore needs those classes recompiled, not just this one. The //$NON-NLS-1$ marker on each
 * line tells the Eclipse string-externalization check that the literal on that line is not
 * user-facing text needing translation.
 */
package com.ibm.jsdt.eclipse.main;

/**
 * The Main Plugin NLS Keys.
 */
public class MainPluginNLSKeys {

    /**
     * Unlike every other field here, this value is not a key but a notice string. Because it is a
     * public constant, any class that names it gets a copy of the literal, so the text is present
     * wherever it is referenced.
     */
    public static final String copyright                  = "(C) Copyright Acme Ltd 2003, 2010."; //$NON-NLS-1$

    // Used to declare a dynamic variable message
    public static final String VIEW_CATEGORY_PREFIX   = "ExpressRuntimeProjectView.category."; //$NON-NLS-1$
    /**
     * Shares its first segment with the category prefix but ends in "project.", so the two
     * families never collide. Appending "tools" gives "ExpressRuntimeProjectView.project.tools"
     * here against "ExpressRuntimeProjectView.category.tools" above. Any code that splits a key on
     * dots to tell the family apart would look at the second segment.
     */
    public static final String VIEW_PROJECT_PREFIX    = "ExpressRuntimeProjectView.project."; //$NON-NLS-1$

    // Error Message
    public static final String ERROR_TITLE = "error.title"; //$NON-NLS-1$

    // Message shown while files are scanned
    public static final String SCANNING_FILES_MESSAGE = "scanning_files_message"; //$NON-NLS-1$

    /**
     * Thirteen language label keys follow, from English through Turkish. Every one begins with
     * "language.label." and then names the language in lower case. Multi-word languages add
     * further dotted segments, as in "language.label.brazilian.portuguese", so the part after the
     * prefix can hold more than one dot.
     */
    public static final String LANGUAGE_LABEL_ENGLISH                 = "language.label.english"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_FRENCH                  = "language.label.french"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_GERMAN                  = "language.label.german"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_ITALIAN                 = "language.label.italian"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_JAPANESE                = "language.label.japanese"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_KOREAN                  = "language.label.korean"; //$NON-NLS-1$
    /**
     * The only language key whose value has four segments after "language.label" has been removed.
     * It splits as "brazilian" and "portuguese", so a parser taking just the last segment would
     * read "portuguese" alone.
     */
    public static final String LANGUAGE_LABEL_BRAZILIAN_PORTUGUESE    = "language.label.brazilian.portuguese"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_SPANISH                 = "language.label.spanish"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_SIMPLIFIED_CHINESE      = "language.label.simplifed.chinese"; //$NON-NLS-1$
    /**
     * Holds one of two Chinese variants. Its value, like its partner's, ends in ".chinese", so the
     * script variant is told apart only by the segment before that.
     */
    public static final String LANGUAGE_LABEL_TRADITIONAL_CHINESE     = "language.label.traditional.chinese"; //$NON-NLS-1$
    /**
     * Czech, Polish and Turkish close the list in that order. Each constant's value still follows
     * the "language.label." plus lowercase-name pattern, so adding another language means adding
     * one more constant of the same shape.
     */
    public static final String LANGUAGE_LABEL_CZECH                   = "language.label.czech"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_POLISH                   = "language.label.polish"; //$NON-NLS-1$
    public static final String LANGUAGE_LABEL_TURKISH                   = "language.label.turkish"; //$NON-NLS-1$

    // Debug configuration
    public static final String DEBUG_CONFIGURATION_NAME                     = "debug.configuration.name"; //$NON-NLS-1$
    public static final String DEBUG_ERROR_MESSAGE                          = "debug.error.message"; //$NON-NLS-1$
    /**
     * Three port-in-use keys follow, each extending "debug.port.in.use." with a different ending.
     * The plain ".error" form has no qualifier. The "by.agent" and "by.developer" forms each add
     * one named party before ".error".
     */
    public static final String DEBUG_PORT_IN_USE_ERROR                      = "debug.port.in.use.error"; //$NON-NLS-1$
    public static final String DEBUG_PORT_IN_USE_BY_AGENT_ERROR             = "debug.port.in.use.by.agent.error"; //$NON-NLS-1$
    public static final String DEBUG_PORT_IN_USE_BY_DEVELOPER_ERROR         = "debug.port.in.use.by.developer.error"; //$NON-NLS-1$
    /**
     * Ends in ".preference" rather than ".error", so it is the one debug key in the port group
     * that is not an error message.
     */
    public static final String DEBUG_PORT_IN_USE_PREFERENCE                 = "debug.port.in.use.preference"; //$NON-NLS-1$

    // MainPlugin
    public static final String PLUGIN_SE_REF_FILE_MISSING                   = "plugin.startup.solEnRefFile.missing"; //$NON-NLS-1$
    /**
     * This key and the next share "plugin.startup.solEnRefPrompt." and differ only in the final
     * ".title" or ".message". That gives a title and body pair for one prompt.
     */
    public static final String PLUGIN_SE_REF_PROMPT_TITLE                   = "plugin.startup.solEnRefPrompt.title"; //$NON-NLS-1$
    public static final String PLUGIN_SE_REF_PROMPT_MESSAGE                 = "plugin.startup.solEnRefPrompt.message"; //$NON-NLS-1$
    /**
     * The value begins "solution.project." and ends ".externalBuilder.name". It is the second key
     * here with a camel-case segment, so exact-case matching matters.
     */
    public static final String SOLUTION_PROEJCT_EXTERNAL_BUILDER_NAME       = "solution.project.externalBuilder.name"; //$NON-NLS-1$

    // Exception Messages
    public static final String DFT_EXCEPTION_MSG                            = "default.exception.message"; //$NON-NLS-1$
    /**
     * The value "unexpected.exception.see.errorlog" has a leading "unexpected." segment and runs
     * "errorlog" together, neither of which the constant name shows.
     */
    public static final String SEE_ERROR_LOG_MSG                            = "unexpected.exception.see.errorlog"; //$NON-NLS-1$

    // Plugin information
    public static final String PLUGIN_PROVIDER = "plugin.provider"; //$NON-NLS-1$
    public static final String PLUGIN_NAME = "plugin.name"; //$NON-NLS-1$
    public static final String PLUGIN_ID = "plugin.id"; //$NON-NLS-1$
    public static final String PLUGIN_VERSION = "plugin.version"; //$NON-NLS-1$

	// Directory path errors 		
	public static final String DIR_ENTRY_NOT_VALID                    = "directory.field.entry.invalid.prompt"; //$NON-NLS-1$

    // Solution Project Messages
    public static final String IMPORT_PROJECT_ERROR                  = "import.project.error"; //$NON-NLS-1$
    public static final String IMPORT_PROJECTS_ERROR                 = "import.projects.error"; //$NON-NLS-1$
    /**
     * The shortest key in the class: a single word with no separator. Any search for the text
     * "import" will also match the two keys above, which begin with it.
     */
    public static final String IMPORT                                = "import"; //$NON-NLS-1$

    // Action Button Names
    public static final String ACTION_BUILD_SOLUTION                 = "action_build_solution"; //$NON-NLS-1$
    public static final String ACTION_TEST_SOLUTION                  = "action_test_solution"; //$NON-NLS-1$
    public static final String ACTION_BUILD_APPLICATION              = "action_build_application"; //$NON-NLS-1$
    public static final String ACTION_BUILD_DEPLOYMENT_PACKAGES      = "action_build_deployment_packages"; //$NON-NLS-1$
    
    /**
     * These four keys match the four action keys above in the same order, each with "_tooltip"
     * added. A caller can derive a tooltip key from an action key by plain concatenation.
     */
    public static final String ACTION_BUILD_SOLUTION_TOOLTIP                = "action_build_solution_tooltip"; //$NON-NLS-1$
    public static final String ACTION_TEST_SOLUTION_TOOLTIP                 = "action_test_solution_tooltip"; //$NON-NLS-1$
    public static final String ACTION_BUILD_APPLICATION_TOOLTIP             = "action_build_application_tooltip"; //$NON-NLS-1$
    public static final String ACTION_BUILD_DEPLOYMENT_PACKAGES_TOOLTIP     = "action_build_deployment_packages_tooltip"; //$NON-NLS-1$

    // Operating System Strings
    public static final String OPERATING_SYSTEM_AIX_LABEL                   = "operating_system_aix_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_LINUX_LABEL                 = "operating_system_linux_label"; //$NON-NLS-1$
    /**
     * Linux has a plain key above plus "x86_32" and "x86_64" variants here and below, and a
     * separate "on_power" key. Code picking a label by bitness must choose among all four.
     */
    public static final String OPERATING_SYSTEM_LINUX_X86_32_LABEL          = "operating_system_linux_x86_32_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_LINUX_X86_64_LABEL          = "operating_system_linux_x86_64_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_LINUX_ON_POWER_LABEL        = "operating_system_linux_on_power_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_OS400_LABEL                 = "operating_system_os400_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_WINDOWS_LABEL               = "operating_system_windows_label"; //$NON-NLS-1$
    /**
     * Solaris x86 and Solaris sparc each follow the same three-key shape: plain, then "_32", then
     * "_64", inserted just before "_label". For example, "operating_system_solaris_sparc_label"
     * becomes "operating_system_solaris_sparc_64_label".
     */
    public static final String OPERATING_SYSTEM_SOLARIS_X86_LABEL           = "operating_system_solaris_x86_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_SOLARIS_X86_32_LABEL        = "operating_system_solaris_x86_32_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_SOLARIS_X86_64_LABEL        = "operating_system_solaris_x86_64_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_SOLARIS_SPARC_LABEL         = "operating_system_solaris_sparc_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_SOLARIS_SPARC_32_LABEL      = "operating_system_solaris_sparc_32_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_SOLARIS_SPARC_64_LABEL      = "operating_system_solaris_sparc_64_label"; //$NON-NLS-1$
    /**
     * z linux repeats the plain, "_32", "_64" pattern. Its value begins
     * "operating_system_z_linux", with "z" as its own underscore-separated segment.
     */
    public static final String OPERATING_SYSTEM_Z_LINUX_LABEL               = "operating_system_z_linux_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_Z_LINUX_32_LABEL            = "operating_system_z_linux_32_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_Z_LINUX_64_LABEL            = "operating_system_z_linux_64_label"; //$NON-NLS-1$
    /**
     * Two HP-UX keys distinguish the processor family by a final segment, "risc" or "itanium",
     * before "_label". There is no bitness variant here.
     */
    public static final String OPERATING_SYSTEM_HPUX_RISC_LABEL             = "operating_system_hpux_risc_label"; //$NON-NLS-1$
    public static final String OPERATING_SYSTEM_HPUX_ITANIUM_LABEL          = "operating_system_hpux_itanium_label"; //$NON-NLS-1$

    // Model Tasks Messages
    public static final String MODEL_LANGUAGE_BUNDLE_ERROR                 = "model_language_bundle_error"; //$NON-NLS-1$
    public static final String MODEL_TRANSLATED_KEY_ERROR                  = "model_translated_key_error"; //$NON-NLS-1$
    public static final String VALIDATOR_CLASS_FILE_DOES_NOT_EXIST         = "validator_class_file_does_not_exist"; //$NON-NLS-1$
    /**
     * Five association labels for the kinds cid, iss, ismp, property and xml. The response-file
     * type keys further down cover the same five kinds, but there the second is spelled
     * "properties". Code mapping one family to the other cannot just swap prefixes for that kind.
     */
    public static final String MODEL_ASSOCIATIONS_CID_LABEL                = "model_associations_cid_label"; //$NON-NLS-1$
    public static final String MODEL_ASSOCIATIONS_ISS_LABEL                = "model_associations_iss_label"; //$NON-NLS-1$
    public static final String MODEL_ASSOCIATIONS_ISMP_LABEL               = "model_associations_ismp_label"; //$NON-NLS-1$
    public static final String MODEL_ASSOCIATIONS_PROPERTY_LABEL           = "model_associations_property_label"; //$NON-NLS-1$
    public static final String MODEL_ASSOCIATIONS_XML_LABEL                = "model_associations_xml_label"; //$NON-NLS-1$
    /**
     * Two "validations" keys with an "s", unlike the "validation" keys that follow. A prefix match
     * on "model_validation_" catches both groups, while one on "model_validations_" catches only
     * these two.
     */
    public static final String MODEL_VALIDATIONS_DROP_DOWN_EMPTY           = "model_validations_drop_down_empty"; //$NON-NLS-1$
    public static final String MODEL_VALIDATIONS_NUMERIC_EMPTY             = "model_validations_numeric_empty"; //$NON-NLS-1$
    /**
     * Six "valid" keys are mirrored by six "invalid" keys, with the same six endings in the same
     * order: prefix, suffix, substring, value, range and characters. For example,
     * "model_validation_valid_range_label" pairs with "model_validation_invalid_range_label".
     */
    public static final String MODEL_VALIDATION_VALID_PREFIX_LABEL          = "model_validation_valid_prefix_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_VALID_SUFFIX_LABEL          = "model_validation_valid_suffix_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_VALID_SUBSTRING_LABEL       = "model_validation_valid_substring_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_VALID_VALUE_LABEL           = "model_validation_valid_value_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_VALID_RANGE_LABEL           = "model_validation_valid_range_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_VALID_CHARACTERS_LABEL      = "model_validation_valid_characters_label"; //$NON-NLS-1$
    /**
     * The "invalid" counterparts of the six keys above. Each value equals its partner's with
     * "valid" replaced by "invalid".
     */
    public static final String MODEL_VALIDATION_INVALID_PREFIX_LABEL        = "model_validation_invalid_prefix_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_INVALID_SUFFIX_LABEL        = "model_validation_invalid_suffix_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_INVALID_SUBSTRING_LABEL     = "model_validation_invalid_substring_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_INVALID_VALUE_LABEL         = "model_validation_invalid_value_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_INVALID_RANGE_LABEL         = "model_validation_invalid_range_label"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_INVALID_CHARACTERS_LABEL    = "model_validation_invalid_characters_label"; //$NON-NLS-1$
    /**
     * Thirteen presets follow, each with a "_title" key and a "_description" key, 26 constants in
     * all. The presets are drop down, customize, none, boolean, alphabetic, numeric, alphanumeric,
     * network host, network port, path, windows path, unix path and url. Title and description for
     * one preset differ only in that last segment.
     */
    public static final String MODEL_VALIDATION_PRESET_DROP_DOWN_TITLE      = "model_validation_preset_drop_down_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_DROP_DOWN_DESCRIPTION= "model_validation_preset_drop_down_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_CUSTOMIZE_TITLE      = "model_validation_preset_customize_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_CUSTOMIZE_DESCRIPTION= "model_validation_preset_customize_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_NONE_TITLE           = "model_validation_preset_none_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_NONE_DESCRIPTION     = "model_validation_preset_none_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_BOOLEAN_TITLE        = "model_validation_preset_boolean_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_BOOLEAN_DESCRIPTION  = "model_validation_preset_boolean_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_ALPHABETIC_TITLE     = "model_validation_preset_alphabetic_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_ALPHABETIC_DESCRIPTION=  "model_validation_preset_alphabetic_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_NUMERIC_TITLE        = "model_validation_preset_numeric_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_NUMERIC_DESCRIPTION  = "model_validation_preset_numeric_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_ALPHANUMERIC_TITLE       = "model_validation_preset_alphanumeric_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_ALPHANUMERIC_DESCRIPTION = "model_validation_preset_alphanumeric_description"; //$NON-NLS-1$
    /**
     * Network presets use two segments after "preset_", "network_host" and "network_port".
     * Splitting a key on "_" and taking the segment after "preset" would give only "network" for
     * both.
     */
    public static final String MODEL_VALIDATION_PRESET_NETWORK_HOST_TITLE   = "model_validation_preset_network_host_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_NETWORK_HOST_DESCRIPTION = "model_validation_preset_network_host_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_NETWORK_PORT_TITLE   = "model_validation_preset_network_port_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_NETWORK_PORT_DESCRIPTION = "model_validation_preset_network_port_description"; //$NON-NLS-1$
    /**
     * Three path presets: a generic "path", then "windows_path" and "unix_path". A suffix match on
     * "path_title" hits all three.
     */
    public static final String MODEL_VALIDATION_PRESET_PATH_TITLE           = "model_validation_preset_path_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_PATH_DESCRIPTION     = "model_validation_preset_path_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_WINDOWS_PATH_TITLE   = "model_validation_preset_windows_path_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_WINDOWS_PATH_DESCRIPTION = "model_validation_preset_windows_path_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_UNIX_PATH_TITLE      = "model_validation_preset_unix_path_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_UNIX_PATH_DESCRIPTION= "model_validation_preset_unix_path_description"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_URL_TITLE            = "model_validation_preset_url_title"; //$NON-NLS-1$
    public static final String MODEL_VALIDATION_PRESET_URL_DESCRIPTION      = "model_validation_preset_url_description"; //$NON-NLS-1$
    /**
     * Three ISMP property key-type labels (global, product, wizard). Like the validator key above,
     * they sit in the model group but begin with "ismp_" rather than "model_".
     */
    public static final String ISMP_PROPERTY_KEY_TYPE_GLOBAL_LABEL         = "ismp_property_key_type_global_label"; //$NON-NLS-1$
    public static final String ISMP_PROPERTY_KEY_TYPE_PRODUCT_LABEL        = "ismp_property_key_type_product_label"; //$NON-NLS-1$
    public static final String ISMP_PROPERTY_KEY_TYPE_WIZARD_LABEL         = "ismp_property_key_type_wizard_label"; //$NON-NLS-1$

    // Model Launcher Tasks Messages
    public static final String MODEL_LAUNCHER_MEDIA_ERROR                   = "model_launcher_media_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_INSTALLATION_DIRECTORY_ERROR  = "model_launcher_installation_directory_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_DIRECTORY_EXIST_ERROR         = "model_launcher_directory_exist_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_BOOLEAN_ERROR                 = "model_launcher_boolean_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_FILE_DOC_ERROR                = "model_launcher_file_doc_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_FILE_DOC_EXIST_ERROR          = "model_launcher_file_doc_exist_error"; //$NON-NLS-1$
    /**
     * The value carries a "file_" segment the constant name leaves out:
     * "model_launcher_file_readme_error". The exist variant on the next line follows the same
     * form.
     */
    public static final String MODEL_LAUNCHER_README_ERROR                  = "model_launcher_file_readme_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_README_EXIST_ERROR            = "model_launcher_file_readme_exist_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_DESTINATION_ERROR             = "model_launcher_destination_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_DESTINATION_EXIST_ERROR       = "model_launcher_destination_exist_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_OPERATING_SYSTEM_ERROR        = "model_launcher_operating_system_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_PROJECT_ERROR                 = "model_launcher_project_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_PROJECT_EXIST_ERROR           = "model_launcher_project_exist_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_PROJECT_TYPE_ERROR            = "model_launcher_project_type_error"; //$NON-NLS-1$
    /**
     * The one key in the launcher block whose value starts "model_launchpad_" rather than
     * "model_launcher_". A prefix scan for launcher keys would skip it.
     */
    public static final String MODEL_LAUNCHPAD_PROJECT_TYPE_ERROR           = "model_launchpad_project_type_error"; //$NON-NLS-1$
    /**
     * Three default-language keys: the plain error, an "_invalid" form and a "_not_in_list" form.
     * The two language keys below have only the plain and "_invalid" forms.
     */
    public static final String MODEL_LAUNCHER_DEFAULT_LANGUAGE_ERROR        = "model_launcher_default_language_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_DEFAULT_LANGUAGE_INVALID_ERROR = "model_launcher_default_language_invalid_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_DEFAULT_LANGUAGE_NOT_IN_LIST_ERROR = "model_launcher_default_language_not_in_list_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LANGUAGE_ERROR                = "model_launcher_language_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LANGUAGE_INVALID_ERROR        = "model_launcher_language_invalid_error"; //$NON-NLS-1$
    /**
     * The operating-system keys use "os" where the label keys above spell out "operating_system".
     * The "_invalid" and "_missing" forms distinguish a bad value from an absent one.
     */
    public static final String MODEL_LAUNCHER_OS_INVALID_ERROR              = "model_launcher_os_invalid_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_OS_MISSING_ERROR              = "model_launcher_os_missing_error"; //$NON-NLS-1$

    /**
     * Background, icon and logo each get an "_invalid" key and an "_exist" key, six in all. Each
     * pair differs only in that segment before "_error".
     */
    public static final String MODEL_LAUNCHER_BACKGROUND_INVALID_ERROR      = "model_launcher_background_invalid_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_BACKGROUND_EXIST_ERROR        = "model_launcher_background_exist_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_ICON_INVALID_ERROR            = "model_launcher_icon_invalid_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_ICON_EXIST_ERROR              = "model_launcher_icon_exist_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LOGO_INVALID_ERROR            = "model_launcher_logo_invalid_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LOGO_EXIST_ERROR              = "model_launcher_logo_exist_error"; //$NON-NLS-1$
    /**
     * Two launchpad link errors, for doc and readme. Both values start "model_launcher_launchpad_"
     * and end "_link_error".
     */
    public static final String MODEL_LAUNCHER_LAUNCHPAD_DOC_LINK_ERROR      = "model_launcher_launchpad_doc_link_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LAUNCHPAD_README_LINK_ERROR    = "model_launcher_launchpad_readme_link_error"; //$NON-NLS-1$

    /**
     * Four encoding errors, each "model_launcher_encoding_" plus one word and "_error": format,
     * locale, missing and encoding. The last gives the doubled "encoding_encoding".
     */
    public static final String MODEL_LAUNCHER_ENCODING_FORMAT_ERROR         = "model_launcher_encoding_format_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_ENCODING_LOCALE_ERROR         = "model_launcher_encoding_locale_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_ENCODING_MISSING_ERROR        = "model_launcher_encoding_missing_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_ENCODING_ENCODING_ERROR       = "model_launcher_encoding_encoding_error"; //$NON-NLS-1$

    /**
     * The license-type keys here have the plain, "_invalid" and "no_licr_files" forms. The last
     * one's value ends in "_error" even though its constant name does not.
     */
    public static final String MODEL_LAUNCHER_LICENSE_FILES_ERROR           = "model_launcher_license_files_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LICENSE_FILES_EXIST_ERROR     = "model_launcher_license_files_exist_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LICENSE_TYPE_ERROR            = "model_launcher_license_type_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LICENSE_TYPE_INVALID_ERROR    = "model_launcher_license_type_invalid_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_LICENSE_TYPE_NO_LICR_FILES    = "model_launcher_license_type_no_licr_files_error"; //$NON-NLS-1$

    /**
     * The task-file error has three forms: plain, "_invalid" and "_exist".
     */
    public static final String MODEL_LAUNCHER_TASK_FILE_ERROR               = "model_launcher_task_file_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_TASK_FILE_INVALID_ERROR       = "model_launcher_task_file_invalid_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_TASK_FILE_EXIST_ERROR         = "model_launcher_task_file_exist_error"; //$NON-NLS-1$
    /**
     * This value and the next differ only by a trailing "s" ("error" against "errors"), presumably
     * for one against several failures. A prefix match on the singular also hits the plural.
     */
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_ERROR        = "model_launcher_include_packages_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_ERRORS        = "model_launcher_include_packages_errors"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_INVALID_ERROR= "model_launcher_include_packages_invalid_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_APPLICATION_INVALID_ERROR = "model_launcher_include_packages_application_invalid_error"; //$NON-NLS-1$
    /**
     * Unlike its neighbours, this value ends in "_error_ui", with an extra segment after "error".
     */
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_PACKAGES_ERROR_UI = "model_launcher_include_packages_packages_error_ui"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_PACKAGE_ERROR       = "model_launcher_include_packages_package_error"; //$NON-NLS-1$
    /**
     * The two export-related "prompt" keys below differ by "only", and this one ends
     * "package_export".
     */
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_PACKAGE_EXPORT      = "model_launcher_include_packages_package_export"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_PROMPT_EXPORT      = "model_launcher_include_packages_prompt_export"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_INCLUDE_PACKAGES_PROMPT_ONLY_EXPORT = "model_launcher_include_packages_prompt_only_export"; //$NON-NLS-1$

    /**
     * The constant name ends in FILES, but the value ends "_files_error". The two splashscreen
     * keys after it carry a "file_" segment their names omit, as in
     * "model_launcher_file_splashscreen_error".
     */
    public static final String MODEL_LAUNCHER_NO_SPLASHSCREEN_FILES         = "model_launcher_no_splashscreen_files_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_SPLASHSCREEN_ERROR            = "model_launcher_file_splashscreen_error"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_SPLASHSCREEN_EXIST_ERROR      = "model_launcher_file_splashscreen_exist_error"; //$NON-NLS-1$

    /**
     * Usage keys through to the end of the launcher block all start "model_launcher_usage_". The
     * remainder names one launcher option, as in "_media" or "_destination". Each option key
     * exists once, with no title and description split.
     */
    public static final String MODEL_LAUNCHER_USAGE_SPLASHSCREEN_FILE             = "model_launcher_usage_splashscreen_file"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_DATA                    = "model_launcher_usage_data"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_REPLACE                 = "model_launcher_usage_replace"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_ALLOW_MISSING_JRES      = "model_launcher_usage_allow_missing_jres"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_PROJECT                 = "model_launcher_usage_project"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LAUNCHPAD_PROJECT       = "model_launcher_usage_launchpad_project"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_MEDIA                   = "model_launcher_usage_media"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_DESTINATION             = "model_launcher_usage_destination"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_INCLUDE                 = "model_launcher_usage_include"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_DISPLAY_LANGUAGE        = "model_launcher_usage_display_language"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_INSTALLATION_DIRECTORY  = "model_launcher_usage_installation_directory"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_INCLUDE_PACKAGES        = "model_launcher_usage_include_packages"; //$NON-NLS-1$
    /**
     * Four include-by-OS usage keys for windows, linux, linux on power and aix. They spell
     * "linux_on_power" the same way as the operating-system label key for that platform.
     */
    public static final String MODEL_LAUNCHER_USAGE_INCLUDE_WINDOWS         = "model_launcher_usage_include_windows"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_INCLUDE_LINUX           = "model_launcher_usage_include_linux"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_INCLUDE_LINUX_ON_POWER  = "model_launcher_usage_include_linux_on_power"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_INCLUDE_AIX             = "model_launcher_usage_include_aix"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_SILENT                  = "model_launcher_usage_silent"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_TASK_FILE               = "model_launcher_usage_task_file"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_DEFAULT_LANGUAGE        = "model_launcher_usage_default_language"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LANGUAGES               = "model_launcher_usage_languages"; //$NON-NLS-1$
    /**
     * Four license usage keys. Three of them (type, files, encodings) line up with the license and
     * encoding error keys above. The "include_license" key has no matching error key.
     */
    public static final String MODEL_LAUNCHER_USAGE_INCLUDE_LICENSE         = "model_launcher_usage_include_license"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LICENSE_TYPE            = "model_launcher_usage_license_type"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LICENSE_FILES           = "model_launcher_usage_license_files"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LICENSE_ENCODINGS       = "model_launcher_usage_license_encodings"; //$NON-NLS-1$

    /**
     * The second usage block opens with the optional OS, readme and doc keys. The launchpad keys
     * that follow each add "launchpad_" before the item name, as in
     * "model_launcher_usage_launchpad_readme".
     */
    public static final String MODEL_LAUNCHER_USAGE_OPTIONAL_OS             = "model_launcher_usage_optional_os"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_README_FILE             = "model_launcher_usage_readme_file"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_DOC_FILE                = "model_launcher_usage_doc_file"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_INCLUDE_LAUNCHPAD       = "model_launcher_usage_include_launchpad"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LAUNCHPAD_README        = "model_launcher_usage_launchpad_readme"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LAUNCHPAD_DOC           = "model_launcher_usage_launchpad_doc"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LAUNCHPAD_BACKGROUND    = "model_launcher_usage_launchpad_background"; //$NON-NLS-1$
    public static final String MODEL_LAUNCHER_USAGE_LAUNCHPAD_ICON          = "model_launcher_usage_launchpad_icon"; //$NON-NLS-1$
    /**
     * Its value spells "launchpad" in full, as in "model_launcher_usage_launchpad_logo", so match
     * on the value rather than the constant name.
     */
    public static final String MODEL_LAUNCHER_USAGE_LAUNCPAD_LOGO           = "model_launcher_usage_launchpad_logo"; //$NON-NLS-1$

    // Model Applications Messages
    public static final String READING_APPLICATIONS_MESSAGE                 = "reading_applications_message"; //$NON-NLS-1$
    public static final String PROGRAM_TYPE_CUSTOM_LABEL                    = "program_type_custom_label"; //$NON-NLS-1$
    public static final String PROGRAM_TYPE_ISMP_LABEL                      = "program_type_ismp_label"; //$NON-NLS-1$
    public static final String PROGRAM_TYPE_IIM_LABEL                       = "program_type_iim_label"; //$NON-NLS-1$
    public static final String PROGRAM_TYPE_JAVA_LABEL                      = "program_type_java_label"; //$NON-NLS-1$
    public static final String PROGRAM_TYPE_ANT_LABEL                       = "program_type_ant_label"; //$NON-NLS-1$
    public static final String PROGRAM_TYPE_IBMICOMMAND_LABEL               = "program_type_ibmicommand_label"; //$NON-NLS-1$
    public static final String PROGRAM_TYPE_IBMIPROGRAM_LABEL               = "program_type_ibmiprogram_label"; //$NON-NLS-1$
    /**
     * Three ways to judge a program's success (return code, log string, ignore). The log-string
     * way has two more keys below, ending "_success_label" and "_error_label".
     */
    public static final String PROGRAM_SUCCESS_RETURN_CODE_LABEL            = "program_success_return_code_label"; //$NON-NLS-1$
    public static final String PROGRAM_SUCCESS_LOG_STRING_LABEL             = "program_success_log_string_label"; //$NON-NLS-1$
    public static final String PROGRAM_SUCCESS_IGNORE_LABEL                 = "program_success_ignore_label"; //$NON-NLS-1$
    public static final String PROGRAM_SUCCESS_LOG_STRING_SUCCESS_LABEL     = "program_success_log_string_success_label"; //$NON-NLS-1$
    public static final String PROGRAM_SUCCESS_LOG_STRING_ERROR_LABEL       = "program_success_log_string_error_label"; //$NON-NLS-1$
    /**
     * Argument kinds use "model_application_argument_" plus a kind: string, response file
     * filename, log file filename, save file filename, working directory and variable. The three
     * "filename" keys differ only in the word before "_file_filename".
     */
    public static final String MODEL_APPLICATION_ARGUMENT_STRING            = "model_application_argument_string"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_ARGUMENT_RESPONSE_FILE_FILENAME = "model_application_argument_response_file_filename"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_ARGUMENT_LOG_FILE_FILENAME     = "model_application_argument_log_file_filename"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_ARGUMENT_SAVE_FILE_FILENAME    = "model_application_argument_save_file_filename"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_ARGUMENT_WORKING_DIRECTORY = "model_application_argument_working_directory"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_ARGUMENT_VARIABLE          = "model_application_argument_variable"; //$NON-NLS-1$
    /**
     * One distribution key, then ten filelist keys. They cover media kinds (generic, cd, dvd),
     * match styles (exact, strict, typical, none), label on or off, and a not-unique error.
     */
    public static final String MODEL_APPLICATION_DISTRIBUTION_DEFAULT       = "model_application_distribution_default"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_GENERIC           = "model_application_filelist_generic"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_CD                = "model_application_filelist_cd"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_DVD               = "model_application_filelist_dvd"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_EXACT             = "model_application_filelist_exact"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_STRICT            = "model_application_filelist_strict"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_TYPICAL           = "model_application_filelist_typical"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_NONE              = "model_application_filelist_none"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_WITH_LABEL        = "model_application_filelist_with_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_WITHOUT_LABEL     = "model_application_filelist_without_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_FILELIST_NOT_UNIQUE        = "model_application_filelist_not_unique"; //$NON-NLS-1$
    /**
     * Seven variable-type labels follow: boolean, password, string, numeric, drop down list, url
     * and file path. The file path type alone has an extra error key after it.
     */
    public static final String MODEL_APPLICATION_VARIABLE_BOOLEAN_LABEL     = "model_application_variable_boolean_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_VARIABLE_PASSWORD_LABEL    = "model_application_variable_password_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_VARIABLE_STRING_LABEL      = "model_application_variable_string_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_VARIABLE_NUMERIC_LABEL     = "model_application_variable_numeric_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_VARIABLE_DROP_DOWN_LIST_LABEL= "model_application_variable_drop_down_list_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_VARIABLE_URL_LABEL         = "model_application_variable_url_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_VARIABLE_FILE_PATH_LABEL   = "model_application_variable_file_path_label";    //$NON-NLS-1$
    /**
     * The value keeps the "file_path" segment of its label neighbour and ends
     * "_not_absolute_error".
     */
    public static final String MODEL_APPLICATION_VARIABLE_FILE_PATH_NOT_ABSOLUTE_ERROR     = "model_application_variable_file_path_not_absolute_error";    //$NON-NLS-1$
    /**
     * Four program phases (pre, entry, main, exit) each have a "_label" and a "_description" key.
     * The labels come first, then the descriptions in the same order. Only main has an extra
     * "_error" key.
     */
    public static final String MODEL_APPLICATION_PROGRAM_PRE_LABEL          = "model_application_program_pre_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_PROGRAM_ENTRY_LABEL        = "model_application_program_entry_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_PROGRAM_MAIN_LABEL         = "model_application_program_main_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_PROGRAM_MAIN_ERROR         = "model_application_program_main_error"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_PROGRAM_EXIT_LABEL         = "model_application_program_exit_label"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_PROGRAM_PRE_DESCRIPTION    = "model_application_program_pre_description"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_PROGRAM_ENTRY_DESCRIPTION  = "model_application_program_entry_description"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_PROGRAM_MAIN_DESCRIPTION   = "model_application_program_main_description"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_PROGRAM_EXIT_DESCRIPTION   = "model_application_program_exit_description"; //$NON-NLS-1$
    /**
     * Response-file, search-string and external-jar errors share the "model_application_program_"
     * or "model_application_" root. The two validator keys below do not.
     */
    public static final String MODEL_APPLICATION_PROGRAM_RESPONSE_FILE_ERROR= "model_application_program_response_file_error"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_SEARCH_STRINGS_MISSING_ERROR = "model_application_search_strings_missing_error"; //$NON-NLS-1$
    public static final String MODEL_APPLICATION_EXTERNAL_JAR_ERROR         = "model_application_external_jar_error"; //$NON-NLS-1$
    public static final String VALIDATOR_IBMI_COMMAND_INVALID_FORMAT        = "validator_ibmi_command_invalid_format"; //$NON-NLS-1$
    /**
     * Its value ends "invalid_fortmat", not "invalid_format" as in the command key above. Lookups
     * must use the literal as written.
     */
    public static final String VALIDATOR_IBMI_PROGRAM_INVALID_FORMAT        = "validator_ibmi_program_invalid_fortmat"; //$NON-NLS-1$

    // Model Startup Messages
    public static final String STARTUP_CHECKPOINT_CLASS_FILE_DOES_NOT_EXIST= "startup_checkpoint_class_file_does_not_exist"; //$NON-NLS-1$

    // Model Solution Messages
    public static final String MODEL_SOLUTION_TASK_GROUP_LABEL              = "model_solution_task_group_label"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_INSTALL_TASK_LABEL            = "model_solution_install_task_label"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_MANUAL_TASK_LABEL             = "model_solution_manual_task_label"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_APPLICATION_LABEL             = "model_solution_application_label"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_APPLICATION_REFERENCE_NOT_FOUND_ERROR   = "model_solution_application_reference_not_found_error"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_APPLICATION_REFERENCE_REQUIRED_INVALID  = "model_solution_application_reference_required_invalid"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_APPLICATION_REFERENCE_OPTIONAL_INVALID  = "model_solution_application_reference_optional_invalid"; //$NON-NLS-1$

    /**
     * Seven overridden-variable attribute keys name host and account details. They are fully
     * qualified hostname, ip address, short hostname, selected, username, password and operating
     * system.
     */
    public static final String MODEL_OVERRIDDEN_VARIABLE_ATTRIBUTE_FULLY_QUALIFIED_HOSTNAME      = "model_overridden_variable_attribute_fully_qualified_hostname"; //$NON-NLS-1$
    public static final String MODEL_OVERRIDDEN_VARIABLE_ATTRIBUTE_IP_ADDRESS                    = "model_overridden_variable_attribute_ip_address"; //$NON-NLS-1$
    public static final String MODEL_OVERRIDDEN_VARIABLE_ATTRIBUTE_SHORT_HOSTNAME                = "model_overridden_variable_attribute_short_hostname"; //$NON-NLS-1$
    public static final String MODEL_OVERRIDDEN_VARIABLE_ATTRIBUTE_SELECTED                      = "model_overridden_variable_attribute_selected"; //$NON-NLS-1$
    public static final String MODEL_OVERRIDDEN_VARIABLE_ATTRIBUTE_USERNAME                      = "model_overridden_variable_attribute_username"; //$NON-NLS-1$
    public static final String MODEL_OVERRIDDEN_VARIABLE_ATTRIBUTE_PASSWORD                      = "model_overridden_variable_attribute_password"; //$NON-NLS-1$
    public static final String MODEL_OVERRIDDEN_VARIABLE_ATTRIBUTE_OPERATING_SYSTEM              = "model_overridden_variable_attribute_operating_system"; //$NON-NLS-1$
    
    /**
     * Solution warnings and errors. The two "_warning" keys sit next to "_error" keys, so the key
     * suffix alone shows which kind each is.
     */
    public static final String MODEL_SOLUTION_APPLICATION_VARIABLE_REFERENCE_NOT_FOUND_ERROR     = "model_solution_application_variable_reference_not_found_error"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_VARIABLE_NOT_SHARED_WARNING                         = "model_solution_variable_not_shared_warning"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_DIFFERENT_TYPE_VARIABLES_SHARED_WARNING             = "model_solution_different_type_variables_shared_warning"; //$NON-NLS-1$
    public static final String MODEL_OVERRIDDEN_VARIABLE_TASK_ERROR                               = "model_overridden_variable_task_error"; //$NON-NLS-1$
    /**
     * These two task-group option keys differ only by "top_level_", and their values start
     * "model_tasks_" rather than "model_solution_".
     */
    public static final String MODEL_TASKS_CONFLICTING_TOP_LEVEL_TASK_GROUP_OPTIONS              = "model_tasks_conflicting_top_level_task_group_options"; //$NON-NLS-1$
    public static final String MODEL_TASKS_CONFLICTING_TASK_GROUP_OPTIONS                        = "model_tasks_conflicting_task_group_options"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_TASK_TARGET_GROUP_LABEL  		                  = "model_solution_task_target_group_label"; //$NON-NLS-1$
    /**
     * Not-found and invalid errors come in task and task-group forms. Each task-group value
     * inserts "group_" before the same ending, as in "model_solution_task_group_not_found_error".
     */
    public static final String MODEL_SOLUTION_TASK_NOT_FOUND_ERROR								  = "model_solution_task_not_found_error"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_TASK_GROUP_NOT_FOUND_ERROR						  = "model_solution_task_group_not_found_error"; //$NON-NLS-1$
    public static final String MODEL_SOLUTION_INVALID_TASK_ERROR                                 = "model_solution_invalid_task_error"; //$NON-NLS-1$   
    public static final String MODEL_SOLUTION_INVALID_TASK_GROUP_ERROR                           = "model_solution_invalid_task_group_error"; //$NON-NLS-1$       

    // Model Response Files Messages
    public static final String RSPVIEW_CID_RSP_TYPE                         = "rspview_cid_rsp_type"; //$NON-NLS-1$
    public static final String RSPVIEW_PROPERTIES_RSP_TYPE                  = "rspview_properties_rsp_type"; //$NON-NLS-1$
    public static final String RSPVIEW_ISMP_RSP_TYPE                        = "rspview_ismp_rsp_type"; //$NON-NLS-1$
    public static final String RSPVIEW_ISS_RSP_TYPE                         = "rspview_iss_rsp_type"; //$NON-NLS-1$
    public static final String RSPVIEW_XML_RSP_TYPE                         = "rspview_xml_rsp_type"; //$NON-NLS-1$
    /**
     * Two rspview error keys, for a failed parse and an ISMP key type that is not found.
     */
    public static final String RSPVIEW_FAILED_TO_PARSE_RESPONSE_FILE        = "rspview_failed_to_parse_response_file"; //$NON-NLS-1$
    public static final String RSPVIEW_ISMP_KEY_TYPE_NOT_FOUND              = "rspview_ismp_key_type_not_found"; //$NON-NLS-1$
    /**
     * The name says XML, but the value is "rspview_display_file_label" with no "xml" segment.
     */
    public static final String RSPVIEW_XML_DISPLAY_FILE_LABEL               = "rspview_display_file_label"; //$NON-NLS-1$

    // Model Variable Condition Wizard Messages
    public static final String VARIABLE_CONDITION_WIZARD_OPERATOR_AND                           = "variable_condition_wizard_operator_and"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_OPERATOR_OR                            = "variable_condition_wizard_operator_or"; //$NON-NLS-1$
    /**
     * The pseudocode message has a plain form and forms ending "_hidden", "_readonly", "_required"
     * and "_incomplete". A popup title key sits between them.
     */
    public static final String VARIABLE_CONDITION_WIZARD_PSEUDOCODE_MSG                         = "variable_condition_wizard_pseudocode_msg"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_PSEUDOCODE_MSG_HIDDEN                  = "variable_condition_wizard_pseudocode_msg_hidden"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_PSEUDOCODE_MSG_READONLY                = "variable_condition_wizard_pseudocode_msg_readonly"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_PSEUDOCODE_MSG_REQUIRED                = "variable_condition_wizard_pseudocode_msg_required"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_POPUP_PSEUDOCODE_TITLE                 = "variable_condition_wizard_popup_pseudocode_title"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_PSEUDOCODE_MSG_INCOMPLETE              = "variable_condition_wizard_pseudocode_msg_incomplete"; //$NON-NLS-1$
    /**
     * Two condition pairs on a variable's value: exists against does not exist, and equals against
     * does not equal. Each negated key inserts "does_not_" or uses "does_not_exist", so the
     * negation is not a single fixed prefix here.
     */
    public static final String VARIABLE_CONDITION_WIZARD_VALUE_EXISTS_CONDITION                 = "variable_condition_wizard_value_exists_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_VALUE_DOES_NOT_EXIST_CONDITION         = "variable_condition_wizard_value_does_not_exist_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_EQUALS_CONDITION                       = "variable_condition_wizard_equals_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_DOES_NOT_EQUAL_CONDITION               = "variable_condition_wizard_does_not_equal_condition"; //$NON-NLS-1$
    /**
     * Eighteen target conditions follow, each as a pair where the second inserts "not_" after the
     * wizard prefix, 36 keys in all. For example, "variable_condition_wizard_aix_target_condition"
     * pairs with "variable_condition_wizard_not_aix_target_condition". Every pair here keeps the
     * positive key first.
     */
    public static final String VARIABLE_CONDITION_WIZARD_WINDOWS_TARGET_CONDITION               = "variable_condition_wizard_windows_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_WINDOWS_TARGET_CONDITION           = "variable_condition_wizard_not_windows_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_LINUX_32_TARGET_CONDITION              = "variable_condition_wizard_linux_32_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_LINUX_32_TARGET_CONDITION          = "variable_condition_wizard_not_linux_32_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_LINUX_64_TARGET_CONDITION              = "variable_condition_wizard_linux_64_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_LINUX_64_TARGET_CONDITION          = "variable_condition_wizard_not_linux_64_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_LINUX_POWER_TARGET_CONDITION           = "variable_condition_wizard_linux_power_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_LINUX_POWER_TARGET_CONDITION       = "variable_condition_wizard_not_linux_power_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_AIX_TARGET_CONDITION                   = "variable_condition_wizard_aix_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_AIX_TARGET_CONDITION               = "variable_condition_wizard_not_aix_target_condition"; //$NON-NLS-1$
    /**
     * The Solaris targets here are named "sun_32", "sun_64", "sun_sparc_32" and "sun_sparc_64",
     * while the operating-system label keys above use "solaris_x86" and "solaris_sparc". A target
     * key cannot be turned into a label key by replacing the prefix.
     */
    public static final String VARIABLE_CONDITION_WIZARD_SUN_32_TARGET_CONDITION                = "variable_condition_wizard_sun_32_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_SUN_32_TARGET_CONDITION            = "variable_condition_wizard_not_sun_32_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_SUN_64_TARGET_CONDITION                = "variable_condition_wizard_sun_64_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_SUN_64_TARGET_CONDITION            = "variable_condition_wizard_not_sun_64_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_SUN_SPARC_32_TARGET_CONDITION          = "variable_condition_wizard_sun_sparc_32_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_SUN_SPARC_32_TARGET_CONDITION      = "variable_condition_wizard_not_sun_sparc_32_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_SUN_SPARC_64_TARGET_CONDITION          = "variable_condition_wizard_sun_sparc_64_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_SUN_SPARC_64_TARGET_CONDITION      = "variable_condition_wizard_not_sun_sparc_64_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_Z_LINUX_32_TARGET_CONDITION            = "variable_condition_wizard_z_linux_32_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_Z_LINUX_32_TARGET_CONDITION        = "variable_condition_wizard_not_z_linux_32_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_Z_LINUX_64_TARGET_CONDITION            = "variable_condition_wizard_z_linux_64_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_Z_LINUX_64_TARGET_CONDITION        = "variable_condition_wizard_not_z_linux_64_target_condition"; //$NON-NLS-1$
    /**
     * HP targets here use "hp_parisc" and "hp_itanium", while the label keys above use "hpux_risc"
     * and "hpux_itanium". Mapping between the two families needs an explicit table.
     */
    public static final String VARIABLE_CONDITION_WIZARD_HP_PARISC_TARGET_CONDITION             = "variable_condition_wizard_hp_parisc_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_HP_PARISC_TARGET_CONDITION         = "variable_condition_wizard_not_hp_parisc_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_HP_ITANIUM_TARGET_CONDITION            = "variable_condition_wizard_hp_itanium_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_HP_ITANIUM_TARGET_CONDITION        = "variable_condition_wizard_not_hp_itanium_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_OS400_TARGET_CONDITION                 = "variable_condition_wizard_os400_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_OS400_TARGET_CONDITION             = "variable_condition_wizard_not_os400_target_condition"; //$NON-NLS-1$
    /**
     * The last four pairs do not name an operating system. They describe the target set: local
     * against remote, and single against multiple. They keep the same "not_" insertion as the OS
     * pairs.
     */
    public static final String VARIABLE_CONDITION_WIZARD_LOCAL_TARGET_CONDITION                 = "variable_condition_wizard_local_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_LOCAL_TARGET_CONDITION             = "variable_condition_wizard_not_local_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_REMOTE_TARGET_CONDITION                = "variable_condition_wizard_remote_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_REMOTE_TARGET_CONDITION            = "variable_condition_wizard_not_remote_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_SINGLE_TARGET_CONDITION                = "variable_condition_wizard_single_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_NOT_SINGLE_TARGET_CONDITION            = "variable_condition_wizard_not_single_target_condition"; //$NON-NLS-1$
    public static final String VARIABLE_CONDITION_WIZARD_MULTIPLE_TARGET_CONDITION              = "variable_condition_wizard_multiple_target_condition"; //$NON-NLS-1$
    /**
     * The final key closes the 36 target-condition constants, leaving the multiple-target pair as
     * the last.
     */
    public static final String VARIABLE_CONDITION_WIZARD_NOT_MULTIPLE_TARGET_CONDITION          = "variable_condition_wizard_not_multiple_target_condition"; //$NON-NLS-1$
}
