package com.ibm.jsdt.eclipse.editors;

/***********************************************************************************************************************
 * Constants for keys for the editor plugin resource bundle.
***********************************************************************************************************************/
public class EditorPluginNLSKeys {
  /**
   * This is the only constant here that holds literal text rather than a resource bundle key, so
   * it must never be passed to the bundle lookup the other constants are meant for. The lowercase
   * name keeps it apart from the upper-case key constants. The //$NON-NLS-1$ marker tells the
   * Eclipse string externalization check that this literal is meant to stay untranslated. Every
   * constant in this class is a compile-time constant, so Java copies its value into each class
   * that reads it. Changing any value here therefore takes effect only once those classes are
   * recompiled too.
   */
  public static final String copyright = "(C) Copyright Sample Software Ltd. 2005, 2009."; //$NON-NLS-1$

  /**
   * General information
   */
  
  /**
   * Generic error title.
   */
  public static final String ERROR_TITLE = "error_title"; //$NON-NLS-1$

  /**
   * Error message for a Run action.
   */
  public static final String ACTION_RUN_ERROR_MESSAGE = "action_run_error_message"; //$NON-NLS-1$

  /**
   * Title for the Disk Path wizard
   */
  public static final String GET_DISK_PATH_TITLE ="get_disk_path_title"; //$NON-NLS-1$

  /**
   * Text for the Disk Path wizard
   */
  public static final String GET_DISK_PATH_TEXT = "get_disk_path_text"; //$NON-NLS-1$

  /**
   * Error text for the Disk Path wizard
   */
  public static final String GET_DISK_PATH_ERROR = "get_disk_path_error"; //$NON-NLS-1$

  /**
   * Reading source message
   */
  public static final String READING_SOURCE_MESSAGE = "reading_source_message"; //$NON-NLS-1$

  /**
   * Scanning files message
   */
  public static final String SCANNING_FILES_MESSAGE = "scanning_files_message"; //$NON-NLS-1$

  /**
   * Message shown to user when the disk layout is being checked
   */
  public static final String VERIFYING_DISK_MESSAGE = "verifying_disk_message"; //$NON-NLS-1$

  /**
   * Disk verification error message
   */
  public static final String VERIFYING_DISK_ERROR = "verifying_disk_error"; //$NON-NLS-1$

  /**
   * Change location button text
   */
  public static final String CHANGE_LOCATION = "change_location"; //$NON-NLS-1$

  /**
   * 'Cancel' button text
   */
  public static final String CANCEL = "cancel"; //$NON-NLS-1$

  /**
   * 'Continue' button text
   */
  public static final String CONTINUE = "continue"; //$NON-NLS-1$


  /**
   * Solution and Application multi-page editor constants.
   */

  /**
   * Source page tab
   */
  public static final String SOURCE_PAGE_TAB = "source_page_tab"; //$NON-NLS-1$

  /**
   * Common message about the "Tabs" for the Welcome page.
   */
  public static final String WELCOME_OVERVIEW_TABS_DESCRIPTION = "welcome_overview_tabs_description"; //$NON-NLS-1$


  /**
   * Application actions
   */

  /**
   * Copy action
   */
  public static final String ACTION_COPY = "action_copy"; //$NON-NLS-1$

  /**
   * Cut action
   */
  public static final String ACTION_CUT = "action_cut"; //$NON-NLS-1$

  /**
   * Paste action
   */
  public static final String ACTION_PASTE = "action_paste"; //$NON-NLS-1$

  /**
   * Select All action
   */
  public static final String ACTION_SELECT_ALL = "action_select_all"; //$NON-NLS-1$

  /**
   * Add Application
   */
  public static final String ACTION_ADD_APPLICATION = "action_add_application"; //$NON-NLS-1$

  /**
   * Create New Solution Title
   */
  public static final String ACTION_ADD_APPLICATION_CREATE_NEW_SOLUTION_TITLE = "action_add_application_create_new_solution_title"; //$NON-NLS-1$

  /**
   * Create New Solution Message
   */
  public static final String ACTION_ADD_APPLICATION_CREATE_NEW_SOLUTION_MESSAGE = "action_add_application_create_new_solution_message"; //$NON-NLS-1$

  /**
   * Select Solution Title
   */
  public static final String ACTION_ADD_APPLICATION_SELECT_SOLUTION_TITLE = "action_add_application_select_solution_title"; //$NON-NLS-1$

  /**
   * Select Solution Message
   */
  public static final String ACTION_ADD_APPLICATION_SELECT_SOLUTION_MESSAGE = "action_add_application_select_solution_message"; //$NON-NLS-1$

  /**
   * Add Install Task
   */
  public static final String ACTION_ADD_INSTALL_TASK = "action_add_install_task"; //$NON-NLS-1$

  /**
   * Add Manual Task
   */
  public static final String ACTION_ADD_MANUAL_TASK = "action_add_manual_task"; //$NON-NLS-1$

  /**
   * Edit Application
   */
  public static final String ACTION_EDIT_APPLICATION = "action_edit_application"; //$NON-NLS-1$

  /**
   * Edit Application Error
   */
  public static final String ACTION_EDIT_APPLICATION_ERROR = "action_edit_application_error"; //$NON-NLS-1$

  /**
   * Preference text for the General page
   */
  public static final String GENERAL_PREFERENCES_DESCRIPTION = "general_preferences_title"; //$NON-NLS-1$

  /**
   * Preference text for the debug section
   */
  public static final String DEBUG_PREFERENCES_TITLE = "debug_preferences_title"; //$NON-NLS-1$

  /**
   * Text for the Debug preferences checkbox
   */
  public static final String DEBUG_PREFERENCES_LABEL = "debug_preferences_label"; //$NON-NLS-1$

  /**
   * Preference text for the export section
   */
  public static final String EXPORT_PREFERENCES_TITLE = "export_preferences_title"; //$NON-NLS-1$

  /**
   * Text for the Export preferences checkbox
   */
  public static final String EXPORT_PREFERENCES_LABEL = "export_preferences_label"; //$NON-NLS-1$

  /**
   * Labels for buttons and options in various UI areas
   */

  /**
   * 'Select All' button text of the field checklist control
   */
  public static final String FIELD_CHECKLIST_SELECT_ALL_LABEL = "select_all_label"; //$NON-NLS-1$

  /**
   * 'Deselect All' button text of the field checklist control
   */
  public static final String FIELD_CHECKLIST_DESELECT_ALL_LABEL = "deselect_all_label"; //$NON-NLS-1$

  /**
   * 'Enable' checkbox text of the field checktab control
   */
  public static final String FIELD_CHECKTAB_ENABLE_LABEL = "enable_label"; //$NON-NLS-1$

  /**
   * 'Browse' button text of the field file control
   */
  public static final String FIELD_FILE_BROWSE_LABEL = "browse_label"; //$NON-NLS-1$


  /**
   * Editor part text.
   */

  /**
   * Operating System part title
   */
  public static final String OPERATING_SYSTEM_PART_TITLE = "operating_system_part_title"; //$NON-NLS-1$

  /**
   * Operating System section description
   */
  public static final String OPERATING_SYSTEM_PART_DESCRIPTION = "operating_system_part_description"; //$NON-NLS-1$

  /**
   * Translation Languages part title
   */
  public static final String TRANSLATION_LANGUAGES_PART_TITLE = "translation_languages_part_title"; //$NON-NLS-1$

  /**
   * Translation Languages section description
   */
  public static final String TRANSLATION_LANGUAGES_PART_DESCRIPTION = "translation_languages_part_description"; //$NON-NLS-1$

  /**
   * Label for the Default Translation Language drop down list
   */
  public static final String TRANSLATION_LANGUAGES_PART_DEFAULT_LABEL = "translation_languages_part_default_label"; //$NON-NLS-1$

  /**
   * Label for the translation languages list field
   */
  public static final String TRANSLATION_LANGUAGES_PART_LANGUAGES_LABEL = "translation_languages_part_languages_label"; //$NON-NLS-1$

  /**
   * Associated Files part title
   */
  public static final String ASSOCIATIONS_PART_TITLE = "associations_part_title"; //$NON-NLS-1$

  /**
   * Associated Files section description
   */
  public static final String ASSOCIATIONS_PART_DESCRIPTION = "associations_part_description"; //$NON-NLS-1$

  /**
   * Associated Files list field Add wizard title
   */
  public static final String ASSOCIATIONS_PART_WIZARD_TITLE = "associations_part_wizard_title"; //$NON-NLS-1$

  /**
   * Variable section label strings.
   */

  /**
   * Variable configuration part title
   */
  public static final String VARIABLE_CONFIGURATION_PART_TITLE = "variable_configuration_part_title"; //$NON-NLS-1$

  /**
   * Variable configuration section description
   */
  public static final String VARIABLE_CONFIGURATION_PART_DESCRIPTION = "variable_configuration_part_description"; //$NON-NLS-1$

  /**
   * Label for the Name
   */
  public static final String VARIABLE_CONFIGURATION_PART_NAME_LABEL = "variable_configuration_part_name_label"; //$NON-NLS-1$

  /**
   * Label for the Label field
   */
  public static final String VARIABLE_CONFIGURATION_PART_LABEL_LABEL = "variable_configuration_part_label_label"; //$NON-NLS-1$

  /**
   * Label for the Help field
   */
  public static final String VARIABLE_CONFIGURATION_PART_HELP_LABEL = "variable_configuration_part_help_label"; //$NON-NLS-1$

  /**
   * Label for the Type field
   */
  public static final String VARIABLE_CONFIGURATION_PART_TYPE_LABEL = "variable_configuration_part_type_label"; //$NON-NLS-1$

  /**
   * Label for typical type option
   */
  public static final String VARIABLE_CONFIGURATION_PART_TYPE_TYPICAL_LABEL = "variable_configuration_part_type_typical_label"; //$NON-NLS-1$

  /**
   * Label for advanced type option
   */
  public static final String VARIABLE_CONFIGURATION_PART_TYPE_ADVANCED_LABEL = "variable_configuration_part_type_advanced_label"; //$NON-NLS-1$

  /**
   * Label for Information tab
   */
  public static final String VARIABLE_INFORMATION_PART_TITLE = "variable_information_part_title"; //$NON-NLS-1$

  /**
   * Label for the Information name field
   */
  public static final String VARIABLE_INFORMATION_PART_NAME_LABEL = "variable_information_part_name_label"; //$NON-NLS-1$

  /**
   * Variable validation section label strings.
   */

  /**
   * Variable validation part title
   */
  public static final String VARIABLE_VALIDATION_PART_TITLE = "variable_validation_part_title"; //$NON-NLS-1$

  /**
   * Variable validation section description
   */
  public static final String VARIABLE_VALIDATION_PART_DESCRIPTION = "variable_validation_part_description"; //$NON-NLS-1$

  /**
   * Label for the Make Editable Once checkbox
   */
  public static final String VARIABLE_VALIDATION_PART_MAKE_EDITABLE_ONCE_LABEL = "variable_validation_part_make_editable_once_label";  //$NON-NLS-1$

  /**
   * Label for the Required checkbox
   */
  public static final String VARIABLE_VALIDATION_PART_REQUIRED_LABEL = "variable_validation_part_required_label"; //$NON-NLS-1$

  /**
   * Label for the Is Converted To Upper Case checkbox
   */
  public static final String VARIABLE_VALIDATION_PART_UPPERCASE_LABEL = "variable_validation_part_uppercase_label"; //$NON-NLS-1$

  /**
   * Label for the Is Converted To Lower Case checkbox
   */
  public static final String VARIABLE_VALIDATION_PART_LOWERCASE_LABEL = "variable_validation_part_lowercase_label"; //$NON-NLS-1$

  /**
   * Label for the Default field
   */
  public static final String VARIABLE_VALIDATION_PART_DEFAULT_LABEL = "variable_validation_part_default_label"; //$NON-NLS-1$

  /**
   * Label for the Minimum Length field
   */
  public static final String VARIABLE_VALIDATION_PART_MINIMUM_LENGTH_LABEL = "variable_validation_part_minimum_length_label"; //$NON-NLS-1$

  /**
   * Label for the Maximum Length field
   */
  public static final String VARIABLE_VALIDATION_PART_MAXIMUM_LENGTH_LABEL = "variable_validation_part_maximum_length_label";   //$NON-NLS-1$

  /**
   * Label for the Validator field
   */
  public static final String VARIABLE_VALIDATION_PART_VALIDATOR_LABEL = "variable_validation_part_validator_label"; //$NON-NLS-1$

  /**
   * Validator field wizard dialog title
   */
  public static final String VARIABLE_VALIDATION_PART_VALIDATOR_WIZARD_TITLE = "variable_validation_part_validator_wizard_title"; //$NON-NLS-1$

  /**
   * Label for the Rules field
   */
  public static final String VARIABLE_VALIDATION_PART_RULES_LABEL = "variable_validation_part_rules_label"; //$NON-NLS-1$

  /**
   * Rules field wizard dialog title
   */
  public static final String VARIABLE_VALIDATION_PART_RULES_WIZARD_TITLE = "variable_validation_part_rules_wizard_title"; //$NON-NLS-1$

  /**
   * Drop down dialog title
   */
  public static final String VARIABLE_VALIDATION_PART_DROP_DOWN_DIALOG_LABEL = "variable_validation_part_drop_down_dialog_title"; //$NON-NLS-1$


  /**
   * Variable advanced section label strings.
   */

  /**
   * Variable advanced part title
   */
  public static final String VARIABLE_ADVANCED_PART_TITLE = "variable_advanced_part_title"; //$NON-NLS-1$

  /**
   * Variable advanced section description
   */
  public static final String VARIABLE_ADVANCED_PART_DESCRIPTION = "variable_advanced_part_description"; //$NON-NLS-1$

  /**
   * Operating System column
   */
  public static final String VARIABLE_ADVANCED_PART_OPERATING_SYSTEM_COLUMN = "variable_advanced_part_operating_system_column"; //$NON-NLS-1$

  /**
   * Hidden column
   */
  public static final String VARIABLE_ADVANCED_PART_HIDDEN_COLUMN = "variable_advanced_part_hidden_column"; //$NON-NLS-1$

  /**
   * Read Only column
   */
  public static final String VARIABLE_ADVANCED_PART_READONLY_COLUMN = "variable_advanced_part_readonly_column";  //$NON-NLS-1$

  /**
   * Override Default column
   */
  public static final String VARIABLE_ADVANCED_PART_OVERRIDE_DEFAULT_COLUMN = "variable_advanced_part_override_default_column";  //$NON-NLS-1$

  /**
   * Required column
   */
  public static final String VARIABLE_ADVANCED_PART_REQUIRED_COLUMN = "variable_advanced_part_required_column";  //$NON-NLS-1$

  /**
   * Add / Edit Condition link
   */
  public static final String VARIABLE_ADVANCED_PART_ADD_EDIT_CONDITION_LINK = "variable_advanced_part_add_edit_condition_link"; //$NON-NLS-1$

  /**
   * Name of Condition
   */
  public static final String VARIABLE_ADVANCED_PART_CONDITION_NAME = "variable_advanced_part_condition_name"; //$NON-NLS-1$

  /**
   * Validation wizard page strings.
   */

  /**
   * Validation wizard title
   */
  public static final String VALIDATION_WIZARD_TITLE = "validation_wizard_title"; //$NON-NLS-1$

  /**
   * Drop down option title
   */
  public static final String VALIDATION_DROP_DOWN_OPTION_TITLE = "drop_down_option_title";  //$NON-NLS-1$

  /**
   * Validation wizard combo box field empty message
   */
  public static final String VALIDATION_WIZARD_TYPE_ERROR = "validation_wizard_type_error"; //$NON-NLS-1$

  /**
   * Validation wizard combo box field label
   */
  public static final String VALIDATION_WIZARD_TYPE_LABEL = "validation_wizard_type_label"; //$NON-NLS-1$

  /**
   * Label for table of valid values
   */
  public static final String VALIDATION_WIZARD_VALID_LABEL = "validation_wizard_valid_label"; //$NON-NLS-1$

  /**
   * Label for table of invalid values
   */
  public static final String VALIDATION_WIZARD_INVALID_LABEL = "validation_wizard_invalid_label"; //$NON-NLS-1$

  /**
   * Validation type wizard page strings.
   */

  /**
   * Validation type wizard combo box field empty message
   */
  public static final String VALIDATION_TYPE_WIZARD_TYPE_ERROR = "validation_type_wizard_type_error"; //$NON-NLS-1$

  /**
   * Label for table of valid type values
   */
  public static final String VALIDATION_TYPE_WIZARD_VALID_TYPE_LABEL = "validation_type_wizard_valid_type_label"; //$NON-NLS-1$

  /**
   * Label for table of invalid type values
   */
  public static final String VALIDATION_TYPE_WIZARD_INVALID_TYPE_LABEL = "validation_type_wizard_invalid_type_label"; //$NON-NLS-1$

  /**
   * Combo select item for String validation
   */
  public static final String VALIDATION_TYPE_WIZARD_STRING_LABEL = "validation_type_wizard_string_label"; //$NON-NLS-1$

  /**
   * Combo select item for Substring validation
   */
  public static final String VALIDATION_TYPE_WIZARD_SUBSTRING_LABEL = "validation_type_wizard_substring_label"; //$NON-NLS-1$

  /**
   * Combo select item for Prefix validation
   */
  public static final String VALIDATION_TYPE_WIZARD_PREFIX_LABEL = "validation_type_wizard_prefix_label"; //$NON-NLS-1$

  /**
   * Combo select item for Suffix validation
   */
  public static final String VALIDATION_TYPE_WIZARD_SUFFIX_LABEL = "validation_type_wizard_suffix_label"; //$NON-NLS-1$

  /**
   * Combo select item for Characters validation
   */
  public static final String VALIDATION_TYPE_WIZARD_CHARACTERS_LABEL = "validation_type_wizard_characters_label"; //$NON-NLS-1$

  /**
   * Combo select item for Range validation
   */
  public static final String VALIDATION_TYPE_WIZARD_RANGE_LABEL = "validation_type_wizard_range_label"; //$NON-NLS-1$

  /**
   * Instructions to specify a numeric range
   */
  public static final String VALIDATION_NUMERIC_WIZARD_SPECIFY_RANGE = "validation_numeric_wizard_specify_range"; //$NON-NLS-1$

  /**
   * Instructions to specify a numeric range with invalid values
   */
  public static final String VALIDATION_NUMERIC_WIZARD_SPECIFY_RANGE_WITH_INVALID_VALUES = "validation_numeric_wizard_specify_range_with_invalid_values"; //$NON-NLS-1$

  /**
   * Instructions to specify valid numeric values
   */
  public static final String VALIDATION_NUMERIC_WIZARD_SPECIFY_VALID_VALUES = "validation_numeric_wizard_specify_valid_values"; //$NON-NLS-1$

  /**
   * Invalid numeric values text
   */
  public static final String VALIDATION_NUMERIC_WIZARD_INVALID_VALUES = "validation_numeric_wizard_invalid_values"; //$NON-NLS-1$

  /**
   * Valid numeric values text
   */
  public static final String VALIDATION_NUMERIC_WIZARD_VALID_VALUES = "validation_numeric_wizard_valid_values"; //$NON-NLS-1$

  /**
   * Specify one valid value message
   */
  public static final String VALIDATION_NUMERIC_WIZARD_SPECIFY_ONE_VALID = "validation_numeric_wizard_specify_one_valid"; //$NON-NLS-1$

  /**
   * Specify one invalid value message
   */
  public static final String VALIDATION_NUMERIC_WIZARD_SPECIFY_ONE_INVALID = "validation_numeric_wizard_specify_one_invalid"; //$NON-NLS-1$

  /**
   * Invalid numeric value message
   */
  public static final String VALIDATION_NUMERIC_WIZARD_INVALID_VALUE = "validation_numeric_wizard_invalid_value"; //$NON-NLS-1$

  /**
   * Minimum port value message
   */
  public static final String VALIDATION_NUMERIC_WIZARD_MIN_PORT = "validation_numeric_wizard_min_port"; //$NON-NLS-1$

  /**
   * Minimum range value message
   */
  public static final String VALIDATION_NUMERIC_WIZARD_MIN_RANGE = "validation_numeric_wizard_min_range"; //$NON-NLS-1$

  /**
   * Maximum range value message
   */
  public static final String VALIDATION_NUMERIC_WIZARD_MAX_RANGE = "validation_numeric_wizard_max_range"; //$NON-NLS-1$

  /**
   * Characters field error message
   */
  public static final String VALIDATION_CHARACTERS_WIZARD_FIELD_ERROR = "validation_characters_wizard_field_error"; //$NON-NLS-1$

  /**
   * Valid conflict error message
   */
  public static final String VALIDATION_CHARACTERS_WIZARD_VALID_CONFLICT_ERROR = "validation_characters_wizard_valid_conflict_error"; //$NON-NLS-1$

  /**
   * Invalid conflict error message
   */
  public static final String VALIDATION_CHARACTERS_WIZARD_INVALID_CONFLICT_ERROR = "validation_characters_wizard_invalid_conflict_error";  //$NON-NLS-1$

  /**
   * Valid form help message
   */
  public static final String VALIDATION_CHARACTERS_WIZARD_VALID_HELP = "validation_characters_wizard_valid_help"; //$NON-NLS-1$

  /**
   * Invalid form help message
   */
  public static final String VALIDATION_CHARACTERS_WIZARD_INVALID_HELP = "validation_characters_wizard_invalid_help"; //$NON-NLS-1$

  /**
   * Label for the valid characters field
   */
  public static final String VALIDATION_CHARACTERS_WIZARD_VALID_FIELD_LABEL = "validation_characters_wizard_valid_field_label"; //$NON-NLS-1$

  /**
   * Label for the invalid characters field
   */
  public static final String VALIDATION_CHARACTERS_WIZARD_INVALID_FIELD_LABEL = "validation_characters_wizard_invalid_field_label"; //$NON-NLS-1$

  /**
   * Prefix field error message
   */
  public static final String VALIDATION_PREFIX_WIZARD_FIELD_ERROR = "validation_prefix_wizard_field_error"; //$NON-NLS-1$

  /**
   * Valid conflict error message
   */
  public static final String VALIDATION_PREFIX_WIZARD_VALID_CONFLICT_ERROR = "validation_prefix_wizard_valid_conflict_error"; //$NON-NLS-1$

  /**
   * Invalid conflict error message
   */
  public static final String VALIDATION_PREFIX_WIZARD_INVALID_CONFLICT_ERROR = "validation_prefix_wizard_invalid_conflict_error"; //$NON-NLS-1$

  /**
   * Valid form help message
   */
  public static final String VALIDATION_PREFIX_WIZARD_VALID_HELP = "validation_prefix_wizard_valid_help"; //$NON-NLS-1$

  /**
   * Invalid form help message
   */
  public static final String VALIDATION_PREFIX_WIZARD_INVALID_HELP = "validation_prefix_wizard_invalid_help"; //$NON-NLS-1$

  /**
   * Label for the valid prefixes field
   */
  public static final String VALIDATION_PREFIX_WIZARD_VALID_FIELD_LABEL = "validation_prefix_wizard_valid_field_label"; //$NON-NLS-1$

  /**
   * Label for the invalid prefixes field
   */
  public static final String VALIDATION_PREFIX_WIZARD_INVALID_FIELD_LABEL = "validation_prefix_wizard_invalid_field_label"; //$NON-NLS-1$

  /**
   * Invalid range minimum error message
   */
  public static final String VALIDATION_RANGE_WIZARD_MINIMUM_ERROR = "validation_range_wizard_minimum_error"; //$NON-NLS-1$

  /**
   * Invalid range maximum error message
   */
  public static final String VALIDATION_RANGE_WIZARD_MAXIMUM_ERROR = "validation_range_wizard_maximum_error"; //$NON-NLS-1$

  /**
   * Range minimum and maximum error message
   */
  public static final String VALIDATION_RANGE_WIZARD_MINIMUM_MAXIMUM_ERROR = "validation_range_wizard_minimum_maximum_error";  //$NON-NLS-1$

  /**
   * Valid conflict error message
   */
  public static final String VALIDATION_RANGE_WIZARD_VALID_CONFLICT_ERROR = "validation_range_wizard_valid_conflict_error"; //$NON-NLS-1$

  /**
   * Invalid conflict error message
   */
  public static final String VALIDATION_RANGE_WIZARD_INVALID_CONFLICT_ERROR = "validation_range_wizard_invalid_conflict_error";  //$NON-NLS-1$

  /**
   * Valid form help message
   */
  public static final String VALIDATION_RANGE_WIZARD_VALID_HELP = "validation_range_wizard_valid_help"; //$NON-NLS-1$

  /**
   * Invalid form help message
   */
  public static final String VALIDATION_RANGE_WIZARD_INVALID_HELP = "validation_range_wizard_invalid_help"; //$NON-NLS-1$

  /**
   * Label for the range minimum field
   */
  public static final String VALIDATION_RANGE_WIZARD_MINIMUM_LABEL = "validation_range_wizard_minimum_label"; //$NON-NLS-1$

  /**
   * Label for the range maximum field
   */
  public static final String VALIDATION_RANGE_WIZARD_MAXIMUM_LABEL = "validation_range_wizard_maximum_label"; //$NON-NLS-1$

  /**
   * Substring field error message
   */
  public static final String VALIDATION_SUBSTRING_WIZARD_FIELD_ERROR = "validation_substring_wizard_field_error"; //$NON-NLS-1$

  /**
   * Valid conflict error message
   */
  public static final String VALIDATION_SUBSTRING_WIZARD_VALID_CONFLICT_ERROR = "validation_substring_wizard_valid_conflict_error"; //$NON-NLS-1$

  /**
   * Invalid conflict error message
   */
  public static final String VALIDATION_SUBSTRING_WIZARD_INVALID_CONFLICT_ERROR = "validation_substring_wizard_invalid_conflict_error";  //$NON-NLS-1$

  /**
   * Valid form help message
   */
  public static final String VALIDATION_SUBSTRING_WIZARD_VALID_HELP = "validation_substring_wizard_valid_help"; //$NON-NLS-1$

  /**
   * Invalid form help message
   */
  public static final String VALIDATION_SUBSTRING_WIZARD_INVALID_HELP = "validation_substring_wizard_invalid_help"; //$NON-NLS-1$

  /**
   * Label for the valid substrings field
   */
  public static final String VALIDATION_SUBSTRING_WIZARD_VALID_FIELD_LABEL = "validation_substring_wizard_valid_field_label";  //$NON-NLS-1$

  /**
   * Label for the invalid substrings field
   */
  public static final String VALIDATION_SUBSTRING_WIZARD_INVALID_FIELD_LABEL = "validation_substring_wizard_invalid_field_label";  //$NON-NLS-1$

  /**
   * Suffix field error message
   */
  public static final String VALIDATION_SUFFIX_WIZARD_FIELD_ERROR = "validation_suffix_wizard_field_error"; //$NON-NLS-1$

  /**
   * Valid conflict error message
   */
  public static final String VALIDATION_SUFFIX_WIZARD_VALID_CONFLICT_ERROR = "validation_suffix_wizard_valid_conflict_error"; //$NON-NLS-1$

  /**
   * Invalid conflict error message
   */
  public static final String VALIDATION_SUFFIX_WIZARD_INVALID_CONFLICT_ERROR = "validation_suffix_wizard_invalid_conflict_error"; //$NON-NLS-1$

  /**
   * Valid form help message
   */
  public static final String VALIDATION_SUFFIX_WIZARD_VALID_HELP = "validation_suffix_wizard_valid_help"; //$NON-NLS-1$

  /**
   * Invalid form help message
   */
  public static final String VALIDATION_SUFFIX_WIZARD_INVALID_HELP = "validation_suffix_wizard_invalid_help"; //$NON-NLS-1$

  /**
   * Label for the valid suffixes field
   */
  public static final String VALIDATION_SUFFIX_WIZARD_VALID_FIELD_LABEL = "validation_suffix_wizard_valid_field_label";  //$NON-NLS-1$

  /**
   * Label for the invalid suffixes field
   */
  public static final String VALIDATION_SUFFIX_WIZARD_INVALID_FIELD_LABEL = "validation_suffix_wizard_invalid_field_label";  //$NON-NLS-1$

  /**
   * Value field error message
   */
  public static final String VALIDATION_VALUE_WIZARD_FIELD_ERROR = "validation_value_wizard_field_error"; //$NON-NLS-1$

  /**
   * Valid value conflict error
   */
  public static final String VALIDATION_VALUE_WIZARD_VALID_CONFLICT_ERROR = "validation_value_wizard_valid_conflict_error"; //$NON-NLS-1$

  /**
   * Invalid value conflict error
   */
  public static final String VALIDATION_VALUE_WIZARD_INVALID_CONFLICT_ERROR = "validation_value_wizard_invalid_conflict_error"; //$NON-NLS-1$

  /**
   * Valid form help message
   */
  public static final String VALIDATION_VALUE_WIZARD_VALID_HELP = "validation_value_wizard_valid_help"; //$NON-NLS-1$

  /**
   * Invalid form help message
   */
  public static final String VALIDATION_VALUE_WIZARD_INVALID_HELP = "validation_value_wizard_invalid_help"; //$NON-NLS-1$

  /**
   * Label for the valid values field
   */
  public static final String VALIDATION_VALUE_WIZARD_VALID_FIELD_LABEL = "validation_value_wizard_valid_field_label";  //$NON-NLS-1$

  /**
   * Label for the invalid values field
   */
  public static final String VALIDATION_VALUE_WIZARD_INVALID_FIELD_LABEL = "validation_value_wizard_invalid_field_label";  //$NON-NLS-1$

  /**
   * Label for the drop down list option field
   */
  public static final String VALIDATION_DROP_DOWN_LIST_OPTION_FIELD_LABEL = "validation_drop_down_list_option_field_label"; //$NON-NLS-1$

  /**
   * Drop down list option help
   */
  public static final String VALIDATION_DROP_DOWN_LIST_OPTION_HELP = "validation_value_wizard_valid_help_drop_down_list_option";   //$NON-NLS-1$

  /**
   * Drop down list conflict error
   */
  public static final String VALIDATION_DROP_DOWN_LIST_CONFLICT_ERROR = "validation_drop_down_list_option_conflict_error"; //$NON-NLS-1$

  /**
   * Drop down list option error
   */
  public static final String VALIDATION_DROP_DOWN_LIST_OPTION_ERROR = "validation_drop_down_list_option_error"; //$NON-NLS-1$

  /**
   * Association wizard strings
   */

  /**
   * Association wizard title
   */
  public static final String ASSOCIATION_WIZARD_TITLE = "association_wizard_title"; //$NON-NLS-1$

  /**
   * Association wizard combo box field label
   */
  public static final String ASSOCIATION_WIZARD_TYPE_LABEL = "association_wizard_type_label"; //$NON-NLS-1$

  /**
   * Property association wizard field label
   */
  public static final String ASSOCIATION_WIZARD_PROPERTY_LABEL = "association_wizard_property_label"; //$NON-NLS-1$

  /**
   * Message of the property association wizard
   */
  public static final String ASSOCIATION_WIZARD_PROPERTY_MESSAGE = "association_wizard_property_message"; //$NON-NLS-1$

  /**
   * CID association wizard keyword label
   */
  public static final String ASSOCIATION_WIZARD_CID_LABEL = "association_wizard_cid_label"; //$NON-NLS-1$

  /**
   * Message of the CID association wizard
   */
  public static final String ASSOCIATION_WIZARD_CID_MESSAGE = "association_wizard_cid_message"; //$NON-NLS-1$

  /**
   * ISS association wizard keyword label
   */
  public static final String ASSOCIATION_WIZARD_ISS_LABEL = "association_wizard_iss_label"; //$NON-NLS-1$

  /**
   * Message of the ISS association wizard
   */
  public static final String ASSOCIATION_WIZARD_ISS_MESSAGE = "association_wizard_iss_message"; //$NON-NLS-1$

  /**
   * ISMP association wizard key label
   */
  public static final String ASSOCIATION_WIZARD_ISMP_LABEL = "association_wizard_ismp_label"; //$NON-NLS-1$

  /**
   * Message of the ISMP association wizard
   */
  public static final String ASSOCIATION_WIZARD_ISMP_MESSAGE = "association_wizard_ismp_message"; //$NON-NLS-1$

  /**
   * Note message of the association wizard
   */
  public static final String ASSOCIATION_WIZARD_NOTE = "association_wizard_note"; //$NON-NLS-1$

  /**
   * Message that appears above the file contents on the Association Wizard
   */
  public static final String ASSOCIATION_WIZARD_FILE_CONTENTS = "association_wizard_file_contents"; //$NON-NLS-1$

  /**
   * Message on the Association Wizard when there is no file selected
   */
  public static final String ASSOCIATION_WIZARD_NO_FILE = "association_wizard_no_file"; //$NON-NLS-1$

  /**
   * XML association wizard X PATH label
   */
  public static final String ASSOCIATION_WIZARD_XML_LABEL = "association_wizard_xml_label"; //$NON-NLS-1$

  /**
   * Message of the XML association wizard
   */
  public static final String ASSOCIATION_WIZARD_XML_MESSAGE = "association_wizard_xml_message"; //$NON-NLS-1$

  /**
   * Message for invalid XML markup
   */
  public static final String ASSOCIATION_WIZARD_INVALID_XML_MARKUP = "association_wizard_invalid_xml_markup"; //$NON-NLS-1$

  /**
   * Combo box label for values options
   */
  public static final String ASSOCIATION_WIZARD_VALUE_LABEL = "association_wizard_value_label"; //$NON-NLS-1$

  /**
   * Combo option for values that get from variable
   */
  public static final String ASSOCIATION_WIZARD_VARIABLE_VALUE = "association_wizard_variable_value"; //$NON-NLS-1$

  /**
   * Combo option for custom values
   */
  public static final String ASSOCIATION_WIZARD_CUSTOM_VALUE = "association_wizard_custom_value"; //$NON-NLS-1$

  /**
   * Label for custom values
   */
  public static final String ASSOCIATION_WIZARD_CUSTOM_VALUES = "association_wizard_custom_values"; //$NON-NLS-1$

  /**
   * Combo option for true values
   */
  public static final String ASSOCIATION_WIZARD_TRUE_VALUE = "association_wizard_true_value"; //$NON-NLS-1$

  /**
   * Combo option for false values
   */
  public static final String ASSOCIATION_WIZARD_FALSE_VALUE = "association_wizard_false_value"; //$NON-NLS-1$

  /**
   * Button text to insert a variable
   */
  public static final String ASSOCIATION_WIZARD_INSERT_VARIABLE = "association_wizard_insert_variable"; //$NON-NLS-1$

  /**
   * CID Association wizard strings
   */

  /**
   * CID association wizard title
   */
  public static final String CID_WIZARD_TITLE = "cid_wizard_title"; //$NON-NLS-1$

  /**
   * CID association wizard keyword empty message
   */
  public static final String CID_WIZARD_KEYWORD_ERROR = "cid_wizard_keyword_error"; //$NON-NLS-1$

  /**
   * Response file combo label for CID association wizard.
   */
  public static final String CID_WIZARD_RESPONSE_FILE_LABEL = "cid_wizard_response_file_label"; //$NON-NLS-1$

  /**
   * Keyword field label for CID association wizard.
   */
  public static final String CID_WIZARD_KEYWORD_LABEL = "cid_wizard_keyword_label"; //$NON-NLS-1$

  /**
   * Quotations checkbox label for CID association wizard.
   */
  public static final String CID_WIZARD_QUOTATIONS_LABEL = "cid_wizard_quotations_label"; //$NON-NLS-1$

  /**
   * XML Association wizard strings
   */

  /**
   * XML association wizard title
   */
  public static final String XML_WIZARD_TITLE = "xml_wizard_title"; //$NON-NLS-1$

  /**
   * XML association wizard keyword empty message
   */
  public static final String XML_WIZARD_KEYWORD_ERROR = "xml_wizard_keyword_error"; //$NON-NLS-1$

  /**
   * Response file combo label for XML association wizard.
   */
  public static final String XML_WIZARD_RESPONSE_FILE_LABEL = "xml_wizard_response_file_label"; //$NON-NLS-1$

  /**
   * Keyword field label for XML Association wizard.
   */
  public static final String XML_WIZARD_KEYWORD_LABEL = "xml_wizard_keyword_label"; //$NON-NLS-1$

  /**
   * No xml files message.
   */
  public static final String XML_WIZARD_NO_FILES_ERROR ="xml_wizard_no_files_error"; //$NON-NLS-1$

  /**
   * ISMP Association wizard strings
   */

  /**
   * ISMP association wizard title
   */
  public static final String ISMP_WIZARD_TITLE = "ismp_wizard_title"; //$NON-NLS-1$

  /**
   * ISMP association wizard property key empty message
   */
  public static final String ISMP_WIZARD_PROPERTY_KEY_ERROR = "ismp_wizard_property_key_error"; //$NON-NLS-1$

  /**
   * Response file combo label for ISMP association wizard.
   */
  public static final String ISMP_WIZARD_RESPONSE_FILE_LABEL = "ismp_wizard_response_file_label"; //$NON-NLS-1$

  /**
   * Property key field label for ISMP association wizard
   */
  public static final String ISMP_WIZARD_PROPERTY_KEY_LABEL = "ismp_wizard_property_key_label"; //$NON-NLS-1$

  /**
   * Property key type field label for ISMP association wizard
   */
  public static final String ISMP_WIZARD_PROPERTY_KEY_TYPE_LABEL = "ismp_wizard_property_key_type_label"; //$NON-NLS-1$

  /**
   * ISS Association wizard strings
   */

  /**
   * ISS Association wizard title
   */
  public static final String ISS_WIZARD_TITLE = "iss_wizard_title"; //$NON-NLS-1$

  /**
   * ISS association wizard response file section empty message
   */
  public static final String ISS_WIZARD_RESPONSE_FILE_SECTION_ERROR = "iss_wizard_response_file_section_error"; //$NON-NLS-1$

  /**
   * ISS association wizard keyword empty message
   */
  public static final String ISS_WIZARD_KEYWORD_ERROR = "iss_wizard_keyword_error"; //$NON-NLS-1$

  /**
   * Response file combo label for ISS association wizard.
   */
  public static final String ISS_WIZARD_RESPONSE_FILE_LABEL = "iss_wizard_response_file_label"; //$NON-NLS-1$

  /**
   * Section field label for ISS Association wizard.
   */
  public static final String ISS_WIZARD_RESPONSE_FILE_SECTION_LABEL = "iss_wizard_response_file_section_label"; //$NON-NLS-1$

  /**
   * Keyword field label for ISS Association wizard.
   */
  public static final String ISS_WIZARD_KEYWORD_LABEL = "iss_wizard_keyword_label"; //$NON-NLS-1$

  /**
   * Properties Association wizard strings
  */

 /**
  * Property Association wizard title
  */
 public static final String PROPERTY_WIZARD_TITLE = "property_wizard_title"; //$NON-NLS-1$

 /**
  * Response file combo label for Property association wizard.
  */
 public static final String PROPERTY_WIZARD_RESPONSE_FILE_LABEL = "property_wizard_response_file_label"; //$NON-NLS-1$

 /**
  * Property association wizard keyword empty message
  */
 public static final String PROPERTY_WIZARD_KEYWORD_ERROR = "property_wizard_keyword_error"; //$NON-NLS-1$

 /**
  * Property association wizard no properties files error
  */
 public static final String PROPERTY_WIZARD_NON_PROPERTIES_ERROR = "property_wizard_non_properties_error"; //$NON-NLS-1$

 /**
  * Property field label for Property Association wizard.
  */
 public static final String PROPERTY_WIZARD_KEYWORD_LABEL = "property_wizard_keyword_label"; //$NON-NLS-1$

 /**
  * Default properties file name
  */
 public static final String PROPERTY_WIZARD_DEFAULT_PROPERTIES_FILE = "property_wizard_default_properties_file"; //$NON-NLS-1$


  /**
   * Variable condition wizard page strings.
   */

  /**
   * Variable condition wizard top title text
   */
  public static final String VARIABLE_CONDITION_WIZARD_TOP_TITLE = "variable_condition_wizard_top_title"; //$NON-NLS-1$

  /**
   * Variable condition wizard title text
   */
  public static final String VARIABLE_CONDITION_WIZARD_TITLE = "variable_condition_wizard_title"; //$NON-NLS-1$

  /**
   * Variable condition wizard description text
   */
  public static final String VARIABLE_CONDITION_WIZARD_DESCRIPTION = "variable_condition_wizard_description"; //$NON-NLS-1$

  /**
   * Add Condition button label
   */
  public static final String VARIABLE_CONDITION_WIZARD_ADD_CONDITION_LABEL = "variable_condition_wizard_add_condition_label"; //$NON-NLS-1$

  /**
   * Remove Condition button label
   */
  public static final String VARIABLE_CONDITION_WIZARD_REMOVE_CONDITION_LABEL = "variable_condition_wizard_remove_condition_label"; //$NON-NLS-1$

  /**
   * Remove Condition Warning Title
   */
  public static final String VARIABLE_CONDITION_WIZARD_REMOVE_CONDITION_TITLE = "variable_condition_wizard_remove_condition_title"; //$NON-NLS-1$

  /**
   * Remove Condition Confirmation Message
   */
  public static final String VARIABLE_CONDITION_WIZARD_REMOVE_CONDITION_CONFIRM_MSG = "variable_condition_wizard_remove_condition_confirm_msg"; //$NON-NLS-1$

  /**
   * Condition Name label
   */
  public static final String VARIABLE_CONDITION_WIZARD_ADD_CONDITION_NAME_LABEL = "variable_condition_wizard_add_condition_name_label"; //$NON-NLS-1$

  /**
   * Action label
   */
  public static final String VARIABLE_CONDITION_WIZARD_ACTION_LABEL = "variable_condition_wizard_action_label"; //$NON-NLS-1$

  /**
   * Hide Action label
   */
  public static final String VARIABLE_CONDITION_WIZARD_ACTION_HIDE_LABEL = "variable_condition_wizard_action_hide_label"; //$NON-NLS-1$

  /**
   * Read Only Action label
   */
  public static final String VARIABLE_CONDITION_WIZARD_ACTION_READ_ONLY_LABEL = "variable_condition_wizard_action_read_only_label"; //$NON-NLS-1$

  /**
   * Make Required Action label
   */
  public static final String VARIABLE_CONDITION_WIZARD_ACTION_MAKE_REQUIRED_LABEL = "variable_condition_wizard_action_make_required_label"; //$NON-NLS-1$

  /**
   * Default Value Action label
   */
  public static final String VARIABLE_CONDITION_WIZARD_ACTION_DEFAULT_VALUE_LABEL = "variable_condition_wizard_action_default_value_label"; //$NON-NLS-1$

  /**
   * Pseudocode link labels
   */
  public static final String VARIABLE_CONDITION_WIZARD_PSEUDOCODE_LINK_LABEL = "variable_condition_wizard_pseudocode_link_label"; //$NON-NLS-1$

  /** Label for list of variables */
  public static final String VARIABLE_CONDITION_WIZARD_VARIABLES_LABEL = "variable_condition_wizard_variables_label"; //$NON-NLS-1$

  /** Label for condition pulldown */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_LABEL = "variable_condition_wizard_condition_label"; //$NON-NLS-1$

  /** Label for Value field for condition. */
  public static final String VARIABLE_CONDITION_WIZARD_VALUE_FIELD_LABEL = "variable_condition_wizard_value_field_label"; //$NON-NLS-1$

  /** Label for Group Operator pulldowns */
  public static final String VARIABLE_CONDITION_WIZARD_GROUP_OPERATOR_LABEL = "variable_condition_wizard_group_operator_label"; //$NON-NLS-1$

  /** Label for remove condition line action */
  public static final String VARIABLE_CONDITION_WIZARD_REMOVE_CONDITION_LINE_LABEL = "variable_condition_wizard_remove_condition_line_label"; //$NON-NLS-1$

  /** Remove Condition Line Warning Title */
  public static final String VARIABLE_CONDITION_WIZARD_REMOVE_CONDITION_LINE_TITLE = "variable_condition_wizard_remove_condition_line_title"; //$NON-NLS-1$

  /** Remove Condition Line Warning Confirm Message */
  public static final String VARIABLE_CONDITION_WIZARD_REMOVE_CONDITION_LINE_CONFIRM_MSG = "variable_condition_wizard_remove_condition_line_confirm_msg"; //$NON-NLS-1$

  /** Condition Name Required message */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_NAME_REQUIRED = "variable_condition_wizard_condition_name_required"; //$NON-NLS-1$

  /** Condition Name Duplicate message */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_NAME_DUPLICATE = "variable_condition_wizard_condition_name_duplicate"; //$NON-NLS-1$

  /** Condition Action Required message */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_ACTION_REQUIRED = "variable_condition_wizard_condition_action_required"; //$NON-NLS-1$

  /** Integer Required message */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_INTEGER_REQUIRED = "variable_condition_wizard_condition_integer_required"; //$NON-NLS-1$

  /** Invalid condition for a variable */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_INVALID_FOR_VARIABLE = "variable_condition_wizard_condition_invalid_for_variable"; //$NON-NLS-1$

  /** Boolean Required message */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_BOOLEAN_REQUIRED = "variable_condition_wizard_condition_boolean_required"; //$NON-NLS-1$

  /** Right Parenthesis Required message */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_RIGHT_PARENTHESIS_REQUIRED = "variable_condition_wizard_condition_right_parenthesis_required"; //$NON-NLS-1$

  /** Wrong Parentheses Error message */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_WRONG_PARENTHESIS_ERROR = "variable_condition_wizard_condition_wrong_parenthesis_error"; //$NON-NLS-1$

  /** Incomplete Condition message */
  public static final String VARIABLE_CONDITION_WIZARD_CONDITION_INCOMPLETE_ERROR = "variable_condition_wizard_condition_incomplete_error"; //$NON-NLS-1$

  /**
   * Application editor UI text for the Welcome page.
   */

  /**
   * Welcome page tab
   */
  public static final String APPLICATION_WELCOME_PAGE_TAB = "application_welcome_page_tab"; //$NON-NLS-1$

  /**
   * Application editor UI text for the General page.
   */

  /**
   * General page tab
   */
  public static final String APPLICATION_GENERAL_PAGE_TAB = "application_general_page_tab"; //$NON-NLS-1$

  /**
   * General page title
   */
  public static final String APPLICATION_GENERAL_PAGE_TITLE = "application_general_page_title"; //$NON-NLS-1$

  /**
   * Application editor UI text for the Files page.
   */

  /**
   * Files page tab
   */
  public static final String APPLICATION_FILES_PAGE_TAB = "application_files_page_tab"; //$NON-NLS-1$

  /**
   * Files page title
   */
  public static final String APPLICATION_FILES_PAGE_TITLE = "application_files_page_title"; //$NON-NLS-1$

  /**
   * Application editor UI text for the Programs page.
   */

  /**
   * Programs page tab
   */
  public static final String APPLICATION_PROGRAMS_PAGE_TAB = "application_programs_page_tab"; //$NON-NLS-1$

  /**
   * Programs page title
   */
  public static final String APPLICATION_PROGRAMS_PAGE_TITLE = "application_programs_page_title"; //$NON-NLS-1$

  /**
   * Application editor UI text for the Variables page.
   */

  /**
   * Variables page tab
   */
  public static final String APPLICATION_VARIABLES_PAGE_TAB = "application_variables_page_tab"; //$NON-NLS-1$

  /**
   * Variables page title
   */
  public static final String APPLICATION_VARIABLES_PAGE_TITLE = "application_variables_page_title"; //$NON-NLS-1$

  /**
   * UI text that outlines the kinds of data the pages contain.
   */

  /**
   * Overview title
   */
  public static final String APPLICATION_WELCOME_OVERVIEW_TITLE = "application_welcome_overview_title"; //$NON-NLS-1$

  /**
   * General text
   */
  public static final String APPLICATION_WELCOME_OVERVIEW_DESCRIPTION = "application_welcome_overview_description"; //$NON-NLS-1$

  /**
   * Page-specific text
   */
  public static final String APPLICATION_WELCOME_OVERVIEW_PAGE_DESCRIPTION = "application_welcome_overview_page_description"; //$NON-NLS-1$

  /**
   * General page-specific text
   */
  public static final String APPLICATION_WELCOME_OVERVIEW_GENERAL_DESCRIPTION = "application_welcome_overview_general_description"; //$NON-NLS-1$

  /**
   * Programs page-specific text
   */
  public static final String APPLICATION_WELCOME_OVERVIEW_PROGRAMS_DESCRIPTION = "application_welcome_overview_programs_description"; //$NON-NLS-1$

  /**
   * Variables page-specific text
   */
  public static final String APPLICATION_WELCOME_OVERVIEW_VARIABLES_DESCRIPTION = "application_welcome_overview_variables_description"; //$NON-NLS-1$

  /**
   * Files page-specific text
   */
  public static final String APPLICATION_WELCOME_OVERVIEW_FILES_DESCRIPTION = "application_welcome_overview_files_description"; //$NON-NLS-1$

  /**
   * Source page-specific text
   */
  public static final String APPLICATION_WELCOME_OVERVIEW_SOURCE_DESCRIPTION = "application_welcome_overview_source_description"; //$NON-NLS-1$

  /**
   * Application welcome page help section text
   */

  /**
   * Help section title
   */
  public static final String APPLICATION_WELCOME_HELP_TITLE = "application_welcome_help_title"; //$NON-NLS-1$

  /**
   * Help section text
   */
  public static final String APPLICATION_WELCOME_HELP_DESCRIPTION = "application_welcome_help_description"; //$NON-NLS-1$

  /**
   * Context-sensitive help section text
   */
  public static final String APPLICATION_WELCOME_HELP_CONTEXT_DESCRIPTION = "application_welcome_help_context_description"; //$NON-NLS-1$

  /**
   * User guide link text
   */
  public static final String APPLICATION_WELCOME_HELP_USER_GUIDE = "application_welcome_help_user_guide"; //$NON-NLS-1$

  /**
   * User guide section text
   */
  public static final String APPLICATION_WELCOME_HELP_USER_GUIDE_DESCRIPTION = "application_welcome_help_user_guide_description"; //$NON-NLS-1$

  /**
   * Cheat sheet link text
   */
  public static final String APPLICATION_WELCOME_HELP_CHEAT_SHEET = "application_welcome_help_cheat_sheet"; //$NON-NLS-1$

  /**
   * Cheat sheet section text
   */
  public static final String APPLICATION_WELCOME_HELP_CHEAT_SHEET_DESCRIPTION = "application_welcome_help_cheat_sheet_description"; //$NON-NLS-1$

  /**
   * Application welcome page actions section text
   */

  /**
   * Actions section title
   */
  public static final String APPLICATION_WELCOME_ACTIONS_TITLE = "application_welcome_actions_title"; //$NON-NLS-1$

  /**
   * Actions section text
   */
  public static final String APPLICATION_WELCOME_ACTIONS_DESCRIPTION = "application_welcome_actions_description"; //$NON-NLS-1$

  /**
   * Generate link text
   */
  public static final String APPLICATION_WELCOME_ACTIONS_GENERATE = "application_welcome_actions_generate"; //$NON-NLS-1$

  /**
   * Packages link text
   */
  public static final String APPLICATION_WELCOME_ACTIONS_PACKAGES = "application_welcome_actions_packages"; //$NON-NLS-1$

  /**
   * Application welcome page related section text
   */

  /**
   * Related links section title
   */
  public static final String APPLICATION_WELCOME_RELATED_TITLE = "application_welcome_related_title"; //$NON-NLS-1$

  /**
   * Create solution link text
   */
  public static final String APPLICATION_WELCOME_RELATED_CREATE_SOLUTION = "application_welcome_related_create_solution"; //$NON-NLS-1$

  /**
   * Add to solution link text
   */
  public static final String APPLICATION_WELCOME_RELATED_ADD_TO_SOLUTION = "application_welcome_related_add_to_solution"; //$NON-NLS-1$

  /**
   * Application editor UI text for the General page.
   */

  /**
   * Basic Information part title
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_TITLE = "application_general_basic_part_title"; //$NON-NLS-1$

  /**
   * Label for the Application Id field
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_ID_LABEL = "application_general_basic_part_id_label"; //$NON-NLS-1$

  /**
   * Title for the Application Id field wizard
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_ID_WIZARD_TITLE = "application_general_basic_part_id_wizard_title"; //$NON-NLS-1$

  /**
   * Label for the Name field
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_NAME_LABEL = "application_general_basic_part_name_label"; //$NON-NLS-1$

  /**
   * Label for the Version field
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_VERSION_LABEL = "application_general_basic_part_version_label"; //$NON-NLS-1$

  /**
   * Label for the Provider field
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_PROVIDER_LABEL = "application_general_basic_part_provider_label"; //$NON-NLS-1$

  /**
   * Label for the Install Time field
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_INSTALL_TIME_LABEL = "application_general_basic_part_install_time_label"; //$NON-NLS-1$

  /**
   * Label for the Build prompts field
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_BUILD_PROMPT_LABEL = "application_general_basic_part_build_prompt_label"; //$NON-NLS-1$

  /**
   * Label for the Build prompt HELP field
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_BUILD_HELP_LABEL = "application_general_basic_part_build_help_label"; //$NON-NLS-1$

  /**
   * Label for the License field
   */
  public static final String APPLICATION_GENERAL_BASIC_PART_LICENSE_LABEL = "application_general_basic_part_license_label"; //$NON-NLS-1$

  /**
   * Advanced Information part title
   */
  public static final String APPLICATION_GENERAL_ADVANCED_PART_TITLE = "application_general_advanced_part_title"; //$NON-NLS-1$

  /**
   * Label for the Deployment Package Protected field
   */
  public static final String APPLICATION_GENERAL_ADVANCED_PART_DEPLOYMENT_PACKAGE_PROTECTED_LABEL = "application_general_advanced_part_deployment_package_protected_label"; //$NON-NLS-1$

  /**
   * Label for the Deployment Package Name field
   */
  public static final String APPLICATION_GENERAL_ADVANCED_PART_DEPLOYMENT_PACKAGE_NAME_LABEL = "application_general_advanced_part_deployment_package_name_label"; //$NON-NLS-1$

  /**
   * Label for the configuration instruction field
   */
  public static final String APPLICATION_GENERAL_ADVANCED_PART_CONFIGURATION_INSTRUCTIONS_LABEL = "application_general_advanced_part_configuration_instructions_label"; //$NON-NLS-1$

  /**
   * Prerequisite Checks section
   */

  /**
   * Prerequisite Checks part title
   */
  public static final String APPLICATION_GENERAL_PREREQUISITES_PART_TITLE = "application_general_prerequisites_part_title"; //$NON-NLS-1$

  /**
   * Prerequisite Checks part description
   */
  public static final String APPLICATION_GENERAL_PREREQUISITES_PART_DESCRIPTION = "application_general_prerequisites_part_description"; //$NON-NLS-1$

  /**
   * Label for the Enable Prerequisite Checks checkbox
   */
  public static final String APPLICATION_GENERAL_PREREQUISITES_PART_ENABLE_PREREQ_LABEL = "application_general_prerequisites_part_enable_prereq_label"; //$NON-NLS-1$

  /**
   * Label for the Application Name field
   */
  public static final String APPLICATION_GENERAL_PREREQUISITES_PART_APPLICATION_NAME_LABEL = "application_general_prerequisites_part_application_name_label"; //$NON-NLS-1$

  /**
   * Label for the Install Location field
   */
  public static final String APPLICATION_GENERAL_PREREQUISITES_PART_INSTALL_LOCATION_LABEL = "application_general_prerequisites_part_install_location_label"; //$NON-NLS-1$

  /**
   * Label for the Variable Location field
   */
  public static final String APPLICATION_GENERAL_PREREQUISITES_PART_VARIABLE_LOCATION_LABEL = "application_general_prerequisites_part_variable_location_label"; //$NON-NLS-1$

  /**
   * Application editor UI text for the Files page.
   */

  /**
   * Files part title
   */
  public static final String APPLICATION_FILES_FILES_PART_TITLE = "application_files_files_part_title"; //$NON-NLS-1$

  /**
   * Disk part description
   */
  public static final String APPLICATION_FILES_DISK_PART_DESCRIPTION = "application_files_disk_part_description"; //$NON-NLS-1$

  /**
   * Files part description
   */
  public static final String APPLICATION_FILES_FILES_PART_DESCRIPTION = "application_files_files_part_description"; //$NON-NLS-1$

  /**
   * Files source directory label
   */
  public static final String APPLICATION_FILES_FILES_PART_SOURCE_DIRECTORY_LABEL = "application_files_files_part_source_directory_label"; //$NON-NLS-1$

  /**
   * Files files field label
   */
  public static final String APPLICATION_FILES_FILES_PART_FILES_LABEL = "application_files_files_part_files_label"; //$NON-NLS-1$

  /**
   * Files tar files field label
   */
  public static final String APPLICATION_FILES_FILES_PART_TAR_LABEL = "application_files_files_part_tar_label"; //$NON-NLS-1$

  /**
   * Add Files wizard title
   */
  public static final String APPLICATION_FILES_FILES_PART_WIZARD_TITLE = "application_files_files_part_wizard_title"; //$NON-NLS-1$

  /**
   * Add Files wizard tar title
   */
  public static final String APPLICATION_FILES_FILES_PART_WIZARD_TAR_TITLE = "application_files_files_part_wizard_tar_title"; //$NON-NLS-1$

  /**
   * Add Files wizard tar message
   */
  public static final String APPLICATION_FILES_FILES_PART_WIZARD_TAR_MESSAGE = "application_files_files_part_wizard_tar_message"; //$NON-NLS-1$

  /**
   * Files jars part title
   */
  public static final String APPLICATION_FILES_JARS_PART_TITLE = "application_files_jars_part_title"; //$NON-NLS-1$

  /**
   * Files jars part description
   */
  public static final String APPLICATION_FILES_JARS_PART_DESCRIPTION = "application_files_jars_part_description"; //$NON-NLS-1$

  /**
   * Add jars wizard title
   */
  public static final String APPLICATION_FILES_JARS_PART_WIZARD_TITLE = "application_files_jars_part_wizard_title"; //$NON-NLS-1$

  /**
   * Programs section
   */

  /**
   * Programs list part Add Program wizard title
   */
  public static final String APPLICATION_PROGRAMS_LIST_PART_WIZARD_TITLE = "application_programs_list_part_wizard_title"; //$NON-NLS-1$

  /**
   * Program list part Add Program wizard error
   */
  public static final String APPLICATION_PROGRAMS_LIST_PART_WIZARD_ERROR = "application_programs_list_part_wizard_error"; //$NON-NLS-1$

  /**
   * Basic Information part title
   */
  public static final String APPLICATION_PROGRAMS_BASIC_PART_TITLE = "application_programs_basic_part_title"; //$NON-NLS-1$

  /**
   * Label for the Program field
   */
  public static final String APPLICATION_PROGRAMS_BASIC_PART_PROGRAM_LABEL = "application_programs_basic_part_program_label"; //$NON-NLS-1$

  /**
   * Label for the Program Type field
   */
  public static final String APPLICATION_PROGRAMS_BASIC_PART_PROGRAM_TYPE_LABEL = "application_programs_basic_part_program_type_label"; //$NON-NLS-1$

  /**
   * Label for the Program Set field
   */
  public static final String APPLICATION_PROGRAMS_BASIC_PART_PROGRAM_SET_LABEL = "application_programs_basic_part_program_set_label"; //$NON-NLS-1$

  /**
   * Label for the Program wizard label
   */
  public static final String APPLICATION_PROGRAMS_BASIC_PART_PROGRAM_WIZARD_LABEL = "application_programs_basic_part_program_wizard_label"; //$NON-NLS-1$

  /**
   * Advanced Information part title
   */
  public static final String APPLICATION_PROGRAMS_ADVANCED_PART_TITLE = "application_programs_advanced_part_title"; //$NON-NLS-1$

  /**
   * Label for the Timeout field
   */
  public static final String APPLICATION_PROGRAMS_ADVANCED_PART_TIMEOUT_LABEL = "application_programs_advanced_part_timeout_label"; //$NON-NLS-1$

  /**
   * Label for the does reboot field
   */
  public static final String APPLICATION_PROGRAMS_ADVANCED_PART_DOES_REBOOT_LABEL = "application_programs_advanced_part_does_reboot_label"; //$NON-NLS-1$

  /**
   * Label for the Reboot After Execution field
   */
  public static final String APPLICATION_PROGRAMS_ADVANCED_PART_EXECUTE_REBOOT_LABEL = "application_programs_advanced_part_execute_reboot_label"; //$NON-NLS-1$

  /**
   * Label for Include Ant field
   */
  public static final String APPLICATION_PROGRAMS_ADVANCED_PART_INCLUDE_ANT_LABEL = "application_programs_advanced_part_include_ant_label"; //$NON-NLS-1$

  /**
   * Label for Environment Variables field
   */
  public static final String APPLICATION_PROGRAMS_ADVANCED_PART_ENVIRONMENT_VARIABLES_LABEL = "application_programs_advanced_part_environment_variables_label"; //$NON-NLS-1$

  /**
   * Environment variables wizard title
   */
  public static final String APPLICATION_PROGRAMS_ADVANCED_PART_ENVIRONMENT_VARIABLES_WIZARD_TITLE = "application_programs_advanced_part_environment_variables_wizard_title"; //$NON-NLS-1$

  /**
   * Label for wait checkbox
   */
  public static final String APPLICATION_PROGRAMS_ADVANCED_PART_WAIT_LABEL = "application_programs_advanced_part_wait_label"; //$NON-NLS-1$

  /**
   * Arguments part title
   */
  public static final String APPLICATION_PROGRAMS_ARGUMENTS_PART_TITLE = "application_programs_arguments_part_title"; //$NON-NLS-1$

  /**
   * Response files part title
   */
  public static final String APPLICATION_PROGRAMS_RESPONSE_FILES_PART_TITLE = "application_programs_response_files_part_title"; //$NON-NLS-1$

  /**
   * Label for the Response File field
   */
  public static final String APPLICATION_PROGRAMS_ARGUMENTS_PART_RESPONSE_FILE_LABEL = "application_programs_arguments_part_response_file_label"; //$NON-NLS-1$

  /**
   * Title for the Response File field Browse wizard
   */
  public static final String APPLICATION_PROGRAMS_ARGUMENTS_PART_RESPONSE_FILE_BROWSE_TITLE = "application_programs_arguments_part_response_file_browse_title"; //$NON-NLS-1$

  /**
   * Label for the Log File Filename field
   */
  public static final String APPLICATION_PROGRAMS_ARGUMENTS_PART_LOG_FILE_FILENAME_LABEL = "application_programs_arguments_part_log_file_filename_label"; //$NON-NLS-1$

  /**
   * Label for the Arguments field
   */
  public static final String APPLICATION_PROGRAMS_ARGUMENTS_PART_ARGUMENTS_LABEL = "application_programs_arguments_part_arguments_label"; //$NON-NLS-1$

  /**
   * Arguments add wizard title
   */
  public static final String APPLICATION_PROGRAMS_ARGUMENTS_PART_WIZARD_TITLE = "application_programs_arguments_part_wizard_title"; //$NON-NLS-1$

  /**
   * Title for the Response File wizard
   */
  public static final String APPLICATION_PROGRAMS_RSPFILE_PART_WIZARD_TITLE = "application_programs_rspfile_part_wizard_title"; //$NON-NLS-1$

  /**
   * IIM options part title
   */
  public static final String APPLICATION_PROGRAMS_IIM_PART_TITLE = "application_programs_iim_part_title"; //$NON-NLS-1$

  /**
   * Label for Admin field
   */
  public static final String APPLICATION_PROGRAMS_IIM_PART_ADMIN_LABEL = "application_programs_iim_part_admin_label"; //$NON-NLS-1$

  /**
   * Java options part title
   */
  public static final String APPLICATION_PROGRAMS_JAVA_PART_TITLE = "application_programs_java_part_title"; //$NON-NLS-1$

  /**
   * Java Classpath field label
   */
  public static final String APPLICATION_PROGRAMS_JAVA_PART_CLASSPATH_LABEL = "application_programs_java_part_classpath_label"; //$NON-NLS-1$

  /**
   * Ant options part title
   */
  public static final String APPLICATION_PROGRAMS_ANT_PART_TITLE = "application_programs_ant_part_title"; //$NON-NLS-1$

  /**
   * Ant Classpath field label
   */
  public static final String APPLICATION_PROGRAMS_ANT_PART_CLASSPATH_LABEL = "application_programs_ant_part_classpath_label"; //$NON-NLS-1$

  /**
   * Ant Targets field label
   */
  public static final String APPLICATION_PROGRAMS_ANT_PART_TARGETS_LABEL = "application_programs_ant_part_targets_label"; //$NON-NLS-1$

  /**
   * IBM i options part title
   */
  public static final String APPLICATION_PROGRAMS_IBMICOMMAND_PART_TITLE = "application_programs_ibmicommand_part_title"; //$NON-NLS-1$

  /**
   * Save File field label
   */
  public static final String APPLICATION_PROGRAMS_IBMICOMMAND_PART_SAVEFILE_LABEL = "application_programs_ibmicommand_part_savefile_label"; //$NON-NLS-1$

  /**
   * Add command wizard title
   */
  public static final String APPLICATION_PROGRAMS_IBMICOMMAND_PART_WIZARD_LABEL = "application_programs_ibmicommand_part_wizard_label"; //$NON-NLS-1$

  /**
   * Custom options part title
   */
  public static final String APPLICATION_PROGRAMS_CUSTOM_PART_TITLE = "application_programs_custom_part_title"; //$NON-NLS-1$

  /**
   * System Command field label
   */
  public static final String APPLICATION_PROGRAMS_CUSTOM_PART_SYSTEM_COMMAND_LABEL = "application_programs_custom_part_system_command_label"; //$NON-NLS-1$

  /**
   * Success and Error Strings part title
   */
  public static final String APPLICATION_PROGRAMS_SUCCESS_PART_TITLE = "application_programs_success_part_title"; //$NON-NLS-1$

  /**
   * Success and Error Strings part description
   */
  public static final String APPLICATION_PROGRAMS_SUCCESS_PART_DESCRIPTION = "application_programs_success_part_description"; //$NON-NLS-1$

  /**
   * Success Type label
   */
  public static final String APPLICATION_PROGRAMS_SUCCESS_PART_SUCCESS_TYPE_LABEL = "application_programs_success_part_success_type_label"; //$NON-NLS-1$

  /**
   * Success and Error search strings label
   */
  public static final String APPLICATION_PROGRAMS_SUCCESS_PART_SEARCH_STRINGS_LABEL = "application_programs_success_part_search_strings_label"; //$NON-NLS-1$

  /**
   * Success and Error wizard title
   */
  public static final String APPLICATION_PROGRAMS_SUCCESS_PART_WIZARD_TITLE = "application_programs_success_part_wizard_title"; //$NON-NLS-1$

  /**
   * Application variables section label strings.
   */

  /**
   * Variables list part title
   */
  public static final String APPLICATION_VARIABLES_LIST_PART_TITLE = "application_variables_list_part_title"; //$NON-NLS-1$

  /**
   * Add Variable wizard title
   */
  public static final String APPLICATION_VARIABLES_LIST_PART_WIZARD_TITLE = "application_variables_list_part_wizard_title"; //$NON-NLS-1$

  /**
   * Refactoring strings
   */

  /**
   * Title for the Refactor wizard
   */
  public static final String REFACTOR_WIZARD_TITLE = "refactor_wizard_title"; //$NON-NLS-1$
  /**
   * This is a second title key for the Refactor wizard and is separate from REFACTOR_WIZARD_TITLE
   * above, so the two can carry different text. Like every key here, its value must match an entry
   * in the plugin's resource bundle exactly, including case and underscores. Renaming the string
   * without the matching bundle entry means the title is no longer found at lookup time.
   */
  public static final String REFACTOR_WIZARD_TITLE2 = "refactor_wizard_title2"; //$NON-NLS-1$

  /**
   * Label for the ID field of the Refactor wizard
   */
  public static final String REFACTOR_WIZARD_ID_LABEL = "refactor_wizard_id_label"; //$NON-NLS-1$

  /**
   * Label for the Update References checkbox of the Refactor wizard
   */
  public static final String REFACTOR_WIZARD_UPDATE_REFERENCES_LABEL = "refactor_wizard_update_references_label"; //$NON-NLS-1$

  /**
   * Error message displayed when the ID field is missing
   */
  public static final String REFACTOR_WIZARD_ID_ERROR = "refactor_wizard_id_error"; //$NON-NLS-1$

  /**
   * Error message displayed when the ID field is the same as the old
   */
  public static final String REFACTOR_WIZARD_ID_SAME = "refactor_wizard_id_same"; //$NON-NLS-1$

  /**
   * Error message displayed when the ID already exists
   */
  public static final String REFACTOR_WIZARD_ID_CONFLICT = "refactor_wizard_id_conflict"; //$NON-NLS-1$

  /**
   * Label for Update References section
   */
  public static final String REFACTOR_WIZARD_SOLUTIONS_LABEL = "refactor_wizard_solutions_label"; //$NON-NLS-1$

  /**
   * Label for update references solution
   */
  public static final String REFACTOR_WIZARD_SOLUTION_REFERENCES = "refactor_wizard_solution_references"; //$NON-NLS-1$

  /**
   * Disk strings
   */

  /**
   * Disk wizard name
   */
  public static final String DISK_WIZARD = "disk_wizard"; //$NON-NLS-1$

  /**
   * Disk wizard title
   */
  public static final String DISK_WIZARD_TITLE = "disk_wizard_title"; //$NON-NLS-1$

  /**
   * Disk wizard label for distribution field
   */
  public static final String DISK_WIZARD_DISTRIBUTON_LABEL = "disk_wizard_distribution_label"; //$NON-NLS-1$

  /**
   * Disk wizard description
   */
  public static final String DISK_WIZARD_DESCRIPTION_DESCRIPTION = "disk_wizard_description_description"; //$NON-NLS-1$

  /**
   * Disk wizard label for label field
   */
  public static final String DISK_WIZARD_LABEL_LABEL = "disk_wizard_label_label"; //$NON-NLS-1$

  /**
   * Disk wizard label for index field
   */
  public static final String DISK_WIZARD_INDEX_LABEL = "disk_wizard_index_label"; //$NON-NLS-1$

  /**
   * Disk wizard label for type field
   */
  public static final String DISK_WIZARD_TYPE_LABEL = "disk_wizard_type_label"; //$NON-NLS-1$

  /**
   * Disk wizard recognition description
   */
  public static final String DISK_WIZARD_RECOGNITION_DESCRIPTION = "disk_wizard_recognition_description"; //$NON-NLS-1$

  /**
   * Disk wizard label for recognition field
   */
  public static final String DISK_WIZARD_RECOGNITION_LABEL = "disk_wizard_recognition_label"; //$NON-NLS-1$

  /**
   * Disk wizard prefix description
   */
  public static final String DISK_WIZARD_PREFIX_DESCRIPTION = "disk_wizard_prefix_description"; //$NON-NLS-1$

  /**
   * Disk wizard label for prefix field
   */
  public static final String DISK_WIZARD_PREFIX_LABEL  ="disk_wizard_prefix_label"; //$NON-NLS-1$


  /**
   * Program strings
   */

  /**
   * Program wizard title
   */
  public static final String PROGRAM_WIZARD_TITLE = "program_wizard_title"; //$NON-NLS-1$

  /**
   * Program wizard label for type field
   */
  public static final String PROGRAM_WIZARD_TYPE_LABEL = "program_wizard_type_label"; //$NON-NLS-1$

  /**
   * Program wizard type title
   */
  public static final String PROGRAM_WIZARD_TYPE_TITLE = "program_wizard_type_title"; //$NON-NLS-1$

  /**
   * Program wizard label for type field
   */
  public static final String PROGRAM_WIZARD_TYPE_TYPE_LABEL = "program_wizard_type_type_label"; //$NON-NLS-1$

  /**
   * Program wizard custom type label
   */
  public static final String PROGRAM_WIZARD_TYPE_CUSTOM_LABEL = "program_wizard_type_custom_label"; //$NON-NLS-1$

  /**
   * Program wizard InstallShield type label
   */
  public static final String PROGRAM_WIZARD_TYPE_INSTALLSHIELD_LABEL = "program_wizard_type_installshield_label"; //$NON-NLS-1$

  /**
   * Program wizard IIM type label
   */
  public static final String PROGRAM_WIZARD_TYPE_IIM_LABEL = "program_wizard_type_iim_label"; //$NON-NLS-1$

  /**
   * Program wizard Java type label
   */
  public static final String PROGRAM_WIZARD_TYPE_JAVA_LABEL = "program_wizard_type_java_label"; //$NON-NLS-1$

  /**
   * Description
   */
  public static final String PROGRAM_WIZARD_TYPE_JAVA_MESSAGE = "program_wizard_type_java_message"; //$NON-NLS-1$

  /**
   * Description
   */
  public static final String PROGRAM_WIZARD_TYPE_CUSTOM_MESSAGE = "program_wizard_type_custom_message"; //$NON-NLS-1$

  /**
   * Description
   */
  public static final String PROGRAM_WIZARD_TYPE_INSTALLSHIELD_MESSAGE = "program_wizard_type_installshield_message"; //$NON-NLS-1$

  /**
   * Description
   */
  public static final String PROGRAM_WIZARD_TYPE_IIM_MESSAGE = "program_wizard_type_iim_message"; //$NON-NLS-1$

  /**
   * Program wizard Ant type label
   */
  public static final String PROGRAM_WIZARD_TYPE_ANT_LABEL = "program_wizard_type_ant_label"; //$NON-NLS-1$

  /**
   * Description
   */
  public static final String PROGRAM_WIZARD_TYPE_ANT_MESSAGE = "program_wizard_type_ant_message"; //$NON-NLS-1$

  /**
   * Program wizard IBM i command type label
   */
  public static final String PROGRAM_WIZARD_TYPE_IBMI_COMMAND_LABEL = "program_wizard_type_ibmi_command_label"; //$NON-NLS-1$

  /**
   * Program wizard IBM i program type label
   */
  public static final String PROGRAM_WIZARD_TYPE_IBMI_PROGRAM_LABEL = "program_wizard_type_ibmi_program_label"; //$NON-NLS-1$

  /**
   * Program wizard program source browse dialog title
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_BROWSE_TITLE = "program_wizard_program_source_browse_title"; //$NON-NLS-1$

  /**
   * Program wizard program source browse verify message
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_BROWSE_VERIFY = "program_wizard_program_source_browse_verify"; //$NON-NLS-1$

  /**
   * Program wizard program source browse error dialog
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_BROWSE_ERROR = "program_wizard_program_source_browse_error"; //$NON-NLS-1$

  /**
   * Program wizard program source Source group title label
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_SOURCE_GROUP = "program_wizard_program_source_source_group"; //$NON-NLS-1$

  /**
   * Program wizard program source Source group label
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_SOURCE_LABEL = "program_wizard_program_source_source_label"; //$NON-NLS-1$

  /**
   * Program wizard program source distribution button
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_DISTRIBUTION = "program_wizard_program_source_distribution"; //$NON-NLS-1$

  /**
   * Program wizard program source location label
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_LOCATION_LABEL = "program_wizard_program_source_location_label"; //$NON-NLS-1$

  /**
   * Program wizard program source location update text
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_LOCATION_UPDATE_TEXT = "program_wizard_program_source_location_update_text"; //$NON-NLS-1$

  /**
   * Program wizard program source location update button
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_LOCATION_UPDATE_BUTTON = "program_wizard_program_source_location_update_button"; //$NON-NLS-1$

  /**
   * Program wizard program source Program group title label
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_PROGRAM_GROUP = "program_wizard_program_source_program_group"; //$NON-NLS-1$

  /**
   * Program wizard program source Ant Target group title label
   */
  public static final String PROGRAM_WIZARD_PROGRAM_SOURCE_ANT_TARGET_GROUP = "program_wizard_program_source_ant_target_group"; //$NON-NLS-1$

  /**
   * Program wizard program source non-java text field label
   */
  public static final String PROGRAM_WIZARD_NONJAVA_TEXT_LABEL = "program_wizard_nonjava_text_label"; //$NON-NLS-1$

  /**
   * Program wizard program non-java dialog title
   */
  public static final String PROGRAM_WIZARD_NONJAVA_TITLE = "program_wizard_nonjava_title"; //$NON-NLS-1$

  /**
   * Program wizard program non-java dialog empty message
   */
  public static final String PROGRAM_WIZARD_NONJAVA_EMPTY_MESSAGE = "program_wizard_nonjava_empty_message"; //$NON-NLS-1$

  /**
   * Program wizard program non-java dialog message
   */
  public static final String PROGRAM_WIZARD_NONJAVA_MESSAGE = "program_wizard_nonjava_message"; //$NON-NLS-1$

  /**
   * Program wizard program source java text field label
   */
  public static final String PROGRAM_WIZARD_JAVA_TEXT_LABEL = "program_wizard_java_text_label"; //$NON-NLS-1$

  /**
   * Program wizard program java dialog title
   */
  public static final String PROGRAM_WIZARD_JAVA_TITLE = "program_wizard_java_title"; //$NON-NLS-1$

  /**
   * Program wizard program java dialog empty message
   */
  public static final String PROGRAM_WIZARD_JAVA_EMPTY_MESSAGE = "program_wizard_java_empty_message"; //$NON-NLS-1$

  /**
   * Program wizard program java dialog message
   */
  public static final String PROGRAM_WIZARD_JAVA_MESSAGE = "program_wizard_java_message"; //$NON-NLS-1$

  /**
   * Program wizard program Ant text field label
   */
  public static final String PROGRAM_WIZARD_ANT_TEXT_LABEL = "program_wizard_ant_text_label"; //$NON-NLS-1$

  /**
   * Program wizard program Ant dialog title
   */
  public static final String PROGRAM_WIZARD_ANT_TITLE = "program_wizard_ant_title"; //$NON-NLS-1$

  /**
   * Program wizard program Ant dialog empty message
   */
  public static final String PROGRAM_WIZARD_ANT_EMPTY_MESSAGE = "program_wizard_ant_empty_message"; //$NON-NLS-1$

  /**
   * Program wizard program Ant dialog message
   */
  public static final String PROGRAM_WIZARD_ANT_MESSAGE = "program_wizard_ant_message"; //$NON-NLS-1$

  /**
   * Program wizard program Ant dialog missing target message
   */
  public static final String PROGRAM_WIZARD_ANT_MISSING_TARGET_MESSAGE = "program_wizard_ant_missing_target_message"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i command text field label
   */
  public static final String PROGRAM_WIZARD_IBMI_COMMAND_TEXT_LABEL = "program_wizard_ibmi_command_text_label"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i command dialog empty message
   */
  public static final String PROGRAM_WIZARD_IBMI_COMMAND_EMPTY_MESSAGE = "program_wizard_ibmi_command_empty_message"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i command dialog empty save file message
   */
  public static final String PROGRAM_WIZARD_IBMI_SAVE_FILE_EMPTY_MESSAGE = "program_wizard_ibmi_save_file_empty_message"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i command dialog save file select label
   */
  public static final String PROGRAM_WIZARD_IBMI_SAVE_FILE_SELECT_LABEL = "program_wizard_ibmi_save_file_select_label"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i command dialog save file not found message
   */
  public static final String PROGRAM_WIZARD_IBMI_SAVE_FILES_NOT_FOUND = "program_wizard_ibmi_save_files_not_found"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i command dialog title
   */
  public static final String PROGRAM_WIZARD_IBMI_COMMAND_TITLE = "program_wizard_ibmi_command_title"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i command dialog message
   */
  public static final String PROGRAM_WIZARD_IBMI_COMMAND_MESSAGE = "program_wizard_ibmi_command_message"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i program text field label
   */
  public static final String PROGRAM_WIZARD_IBMI_PROGRAM_TEXT_LABEL = "program_wizard_ibmi_program_text_label"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i program dialog empty message
   */
  public static final String PROGRAM_WIZARD_IBMI_PROGRAM_EMPTY_MESSAGE = "program_wizard_ibmi_program_empty_message"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i program dialog title
   */
  public static final String PROGRAM_WIZARD_IBMI_PROGRAM_TITLE = "program_wizard_ibmi_program_title"; //$NON-NLS-1$

  /**
   * Program wizard program IBM i program dialog message
   */
  public static final String PROGRAM_WIZARD_IBMI_PROGRAM_MESSAGE = "program_wizard_ibmi_program_message"; //$NON-NLS-1$

  /**
   * Program wizard save file dialog title
   */
  public static final String PROGRAM_WIZARD_IBMI_COMMAND_SAVE_FILE_TITLE = "program_wizard_ibmi_command_save_file_title"; //$NON-NLS-1$

  /**
   * Argument wizard strings
   */

  /**
   * Argument Wizard Title
   */
  public static final String ARGUMENT_WIZARD_TITLE = "argument_wizard_title"; //$NON-NLS-1$

  /**
   * Argument wizard combo box field label
   */
  public static final String ARGUMENT_WIZARD_TYPE_LABEL = "argument_wizard_type_label"; //$NON-NLS-1$

  /**
   * Argument wizard note
   */
  public static final String ARGUMENT_WIZARD_NOTE = "argument_wizard_note"; //$NON-NLS-1$

  /**
   * String argument field error
   */
  public static final String ARGUMENT_WIZARD_STRING_ERROR = "argument_wizard_string_error"; //$NON-NLS-1$

  /**
   * Variable argument field error
   */
  public static final String ARGUMENT_WIZARD_VARIABLE_ERROR = "argument_wizard_variable_error"; //$NON-NLS-1$

  /**
   * Response file field error
   */
  public static final String ARGUMENT_WIZARD_RESPONSE_FILE_ERROR = "argument_wizard_response_file_error"; //$NON-NLS-1$

  /**
   * Log file filename field error
   */
  public static final String ARGUMENT_WIZARD_LOG_FILE_ERROR = "argument_wizard_log_file_error"; //$NON-NLS-1$

  /**
   * Argument wizard type string literal option
   */
  public static final String ARGUMENT_WIZARD_STRING_TYPE_LABEL = "argument_wizard_string_type_label"; //$NON-NLS-1$

  /**
   * Argument wizard type variable option
   */
  public static final String ARGUMENT_WIZARD_VARIABLE_TYPE_LABEL = "argument_wizard_variable_type_label"; //$NON-NLS-1$

  /**
   * Argument wizard type response file option
   */
  public static final String ARGUMENT_WIZARD_RESPONSE_FILE_TYPE_LABEL = "argument_wizard_response_file_type_label"; //$NON-NLS-1$

  /**
   * Argument wizard type working directory option
   */
  public static final String ARGUMENT_WIZARD_WORKING_DIRECTORY_TYPE_LABEL = "argument_wizard_working_directory_type_label"; //$NON-NLS-1$

  /**
   * Argument wizard type save file option
   */
  public static final String ARGUMENT_WIZARD_SAVE_FILE_TYPE_LABEL = "argument_wizard_save_file_type_label"; //$NON-NLS-1$

  /**
   * Argument wizards type log file option
   */
  public static final String ARGUMENT_WIZARD_LOG_FILE_TYPE_LABEL = "argument_wizard_log_file_type_label"; //$NON-NLS-1$

  /**
   * Argument wizard string field label
   */
  public static final String ARGUMENT_WIZARD_STRING_LABEL = "argument_wizard_string_label"; //$NON-NLS-1$

  /**
   * Argument wizard variable combo box field label
   */
  public static final String ARGUMENT_WIZARD_VARIABLE_LABEL = "argument_wizard_variable_label"; //$NON-NLS-1$

  /**
   * Label when picking a response file
   */
  public static final String ARGUMENT_WIZARD_RESPONSE_FILE_LABEL = "argument_wizard_response_file_label"; //$NON-NLS-1$

  /**
   * Label for the log file filename
   */
  public static final String ARGUMENT_WIZARD_LOG_FILE_LABEL = "argument_wizard_log_file_label"; //$NON-NLS-1$

  /**
   * Environment Variable strings
   */

  /**
   * Environment Variable Wizard Title
   */
  public static final String ENVIRONMENT_WIZARD_TITLE = "environment_wizard_title"; //$NON-NLS-1$

  /**
   * Key field empty message
   */
  public static final String ENVIRONMENT_WIZARD_KEY_ERROR = "environment_wizard_key_error"; //$NON-NLS-1$

  /**
   * Key field already exists
   */
  public static final String ENVIRONMENT_WIZARD_KEY_CONFLICT = "environment_wizard_key_conflict"; //$NON-NLS-1$

  /**
   * Value field empty message
   */
  public static final String ENVIRONMENT_WIZARD_VALUE_ERROR = "environment_wizard_value_error"; //$NON-NLS-1$

  /**
   * Key field label
   */
  public static final String ENVIRONMENT_WIZARD_KEY_LABEL = "environment_wizard_key_label"; //$NON-NLS-1$

  /**
   * Value label
   */
  public static final String ENVIRONMENT_WIZARD_VALUE_LABEL = "environment_wizard_value_label"; //$NON-NLS-1$

  /**
   * Success and Error Strings wizard strings
   */

  /**
   * wizard title
   */
  public static final String LOGSTRING_WIZARD_TITLE = "logstring_wizard_title"; //$NON-NLS-1$

  /**
   * String field error message
   */
  public static final String LOGSTRING_WIZARD_STRING_ERROR = "logstring_wizard_string_error"; //$NON-NLS-1$

  /**
   * Search string field
   */
  public static final String LOGSTRING_WIZARD_STRING_LABEL = "logstring_wizard_string_label"; //$NON-NLS-1$

  /**
   * String type combo field label
   */
  public static final String LOGSTRING_WIZARD_TYPE_LABEL = "logstring_wizard_type_label"; //$NON-NLS-1$

 /**
  * Pick list success option
  */
 public static final String LOGSTRING_WIZARD_SUCCESS_OPTION = "logstring_wizard_type_success_option"; //$NON-NLS-1$

 /**
  * Pick list error option
  */
 public static final String LOGSTRING_WIZARD_ERROR_OPTION = "logstring_wizard_type_error_option"; //$NON-NLS-1$

 /**
  * Files strings
  */

 /**
  * Files wizard title
  */
 public static final String FILES_WIZARD_TITLE = "files_wizard_title"; //$NON-NLS-1$

 /**
  * All files already added message
  */
 public static final String FILES_WIZARD_ALL_FILES_ADDED_MESSAGE = "files_wizard_all_files_added_message"; //$NON-NLS-1$

 /**
  * Files wizard Add Directory button label
  */
 public static final String FILES_WIZARD_ADD_DIRECTORY_LABEL = "files_wizard_add_directory_label"; //$NON-NLS-1$

 /**
  * Files wizard message
  */
 public static final String FILES_WIZARD_MESSAGE = "files_wizard_message"; //$NON-NLS-1$

 /**
  * Variable strings
  */

 /**
  * Variable wizard title
  */
 public static final String VARIABLE_WIZARD_TITLE = "variable_wizard_title"; //$NON-NLS-1$

 /**
  * Type field error message
  */
 public static final String VARIABLE_WIZARD_TYPE_ERROR = "variable_wizard_type_error"; //$NON-NLS-1$

 /**
  * Name field error message
  */
 public static final String VARIABLE_WIZARD_NAME_ERROR = "variable_wizard_name_error"; //$NON-NLS-1$

 /**
  * Name conflict error message
  */
 public static final String VARIABLE_WIZARD_NAME_CONFLICT = "variable_wizard_name_conflict"; //$NON-NLS-1$

 /**
  * Label field error message
  */
 public static final String VARIABLE_WIZARD_LABEL_ERROR = "variable_wizard_label_error"; //$NON-NLS-1$

 /**
  * Label for type combo field
  */
 public static final String VARIABLE_WIZARD_TYPE_LABEL = "variable_wizard_type_label"; //$NON-NLS-1$

 /**
  * Label for name field
  */
 public static final String VARIABLE_WIZARD_NAME_LABEL = "variable_wizard_name_label"; //$NON-NLS-1$

 /**
  * Label for label field
  */
 public static final String VARIABLE_WIZARD_LABEL_LABEL = "variable_wizard_label_label"; //$NON-NLS-1$

 /**
  * Support files only label
  */
 public static final String VARIABLE_WIZARD_SUPPORT_FILES_ONLY = "variable_wizard_support_files_only"; //$NON-NLS-1$

 /**
  * Support directories only label
  */
 public static final String VARIABLE_WIZARD_SUPPORT_DIRECTORIES_ONLY = "variable_wizard_support_directories_only"; //$NON-NLS-1$

 /**
  * Support files and directories label
  */
 public static final String VARIABLE_WIZARD_SUPPORT_FILES_AND_DIRECTORIES = "variable_wizard_support_files_and_directories"; //$NON-NLS-1$

 /**
  * Port variable indication
  */
 public static final String VARIABLE_WIZARD_PORT = "variable_wizard_port"; //$NON-NLS-1$

 /**
  * Response File strings
  */

 /**
  * Response File wizard error message for file already exists
  */
 public static final String RSPFILE_WIZARD_DUPLICATE_FILE_ERROR = "rspfile_wizard_duplicate_file_error"; //$NON-NLS-1$

 /**
  * Response File wizard title
  */
 public static final String RSPFILE_WIZARD_TITLE = "rspfile_wizard_title"; //$NON-NLS-1$

 /**
  * Solution editor UI text for the Welcome page.
  */

 /**
  * Welcome page tab
  */
 public static final String SOLUTION_WELCOME_PAGE_TAB = "solution_welcome_page_tab"; //$NON-NLS-1$

 /**
  * Solution editor UI text for the General page.
  */

 /**
  * General page tab
  */
 public static final String SOLUTION_GENERAL_PAGE_TAB = "solution_general_page_tab"; //$NON-NLS-1$

 /**
  * General page title
  */
 public static final String SOLUTION_GENERAL_PAGE_TITLE = "solution_general_page_title"; //$NON-NLS-1$

 /**
  * Solution editor UI text for the Tasks page.
  */

 /**
  * Tasks page tab
  */
 public static final String SOLUTION_TASKS_PAGE_TAB = "solution_tasks_page_tab"; //$NON-NLS-1$

 /**
  * Tasks page title
  */
 public static final String SOLUTION_TASKS_PAGE_TITLE = "solution_tasks_page_title"; //$NON-NLS-1$


 /**
  * UI text that outlines the kinds of data the pages contain.
  */

 /**
  * Overview title
  */
 public static final String SOLUTION_WELCOME_OVERVIEW_TITLE = "solution_welcome_overview_title"; //$NON-NLS-1$

 /**
  * General text
  */
 public static final String SOLUTION_WELCOME_OVERVIEW_DESCRIPTION = "solution_welcome_overview_description"; //$NON-NLS-1$

 /**
  * Page-specific text
  */
 public static final String SOLUTION_WELCOME_OVERVIEW_PAGE_DESCRIPTION = "solution_welcome_overview_page_description"; //$NON-NLS-1$

 /**
  * General page-specific text
  */
 public static final String SOLUTION_WELCOME_OVERVIEW_GENERAL_DESCRIPTION = "solution_welcome_overview_general_description"; //$NON-NLS-1$

 /**
  * Tasks page-specific text
  */
 public static final String SOLUTION_WELCOME_OVERVIEW_TASKS_DESCRIPTION = "solution_welcome_overview_tasks_description"; //$NON-NLS-1$


 /**
  * Source page-specific text
  */
 public static final String SOLUTION_WELCOME_OVERVIEW_SOURCE_DESCRIPTION = "solution_welcome_overview_source_description"; //$NON-NLS-1$

 /**
  * Solution welcome page help section text
  */

 /**
  * Help section title
  */
 public static final String SOLUTION_WELCOME_HELP_TITLE = "solution_welcome_help_title"; //$NON-NLS-1$

 /**
  * Help section text
  */
 public static final String SOLUTION_WELCOME_HELP_DESCRIPTION = "solution_welcome_help_description"; //$NON-NLS-1$

 /**
  * Context-sensitive help section text
  */
 public static final String SOLUTION_WELCOME_HELP_CONTEXT_DESCRIPTION = "solution_welcome_help_context_description"; //$NON-NLS-1$

 /**
  * User guide link text
  */
 public static final String SOLUTION_WELCOME_HELP_USER_GUIDE = "solution_welcome_help_user_guide"; //$NON-NLS-1$

 /**
  * User guide section text
  */
 public static final String SOLUTION_WELCOME_HELP_USER_GUIDE_DESCRIPTION = "solution_welcome_help_user_guide_description"; //$NON-NLS-1$

 /**
  * Solution Creation cheat sheet link text
  */
 public static final String SOLUTION_WELCOME_HELP_CREATION_CHEAT_SHEET = "solution_welcome_help_creation_cheat_sheet"; //$NON-NLS-1$

 /**
  * Solution Creation cheat sheet section text
  */
 public static final String SOLUTION_WELCOME_HELP_CREATION_CHEAT_SHEET_DESCRIPTION = "solution_welcome_help_creation_cheat_sheet_description"; //$NON-NLS-1$

 /**
  * Launcher Creation cheat sheet link text
  */
 public static final String SOLUTION_WELCOME_HELP_LAUNCHER_CHEAT_SHEET = "solution_welcome_help_launcher_cheat_sheet"; //$NON-NLS-1$

 /**
  * Launcher Creation cheat sheet section text
  */
 public static final String SOLUTION_WELCOME_HELP_LAUNCHER_CHEAT_SHEET_DESCRIPTION = "solution_welcome_help_launcher_cheat_sheet_description"; //$NON-NLS-1$


 /**
  * Solution welcome page actions section text
  */

 /**
  * Actions section title
  */
 public static final String SOLUTION_WELCOME_ACTIONS_TITLE = "solution_welcome_actions_title"; //$NON-NLS-1$

 /**
  * Actions section text
  */
 public static final String SOLUTION_WELCOME_ACTIONS_DESCRIPTION = "solution_welcome_actions_description"; //$NON-NLS-1$

 /**
  * Add Applications link text
  */
 public static final String SOLUTION_WELCOME_ACTIONS_ADD_APPLICATIONS = "solution_welcome_actions_add_applications"; //$NON-NLS-1$

 /**
  * Generate link text
  */
 public static final String SOLUTION_WELCOME_ACTIONS_GENERATE = "solution_welcome_actions_generate"; //$NON-NLS-1$

 /**
  * Test link text
  */
 public static final String SOLUTION_WELCOME_ACTIONS_TEST = "solution_welcome_actions_test";  //$NON-NLS-1$

 /**
  * Export link text
  */
 public static final String SOLUTION_WELCOME_ACTIONS_EXPORT = "solution_welcome_actions_export"; //$NON-NLS-1$


 /**
  * Launcher link text
  */
 public static final String SOLUTION_WELCOME_ACTIONS_LAUNCHER = "solution_welcome_actions_launcher"; //$NON-NLS-1$

 /**
  * Solution editor UI text for the General page.
  */

 /**
  * Basic Information part title
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_TITLE = "solution_general_basic_part_title"; //$NON-NLS-1$

 /**
  * Label for the Solution Id field
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_ID_LABEL = "solution_general_basic_part_id_label"; //$NON-NLS-1$

 /**
  * Label for the Title field
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_TITLE_LABEL = "solution_general_basic_part_title_label"; //$NON-NLS-1$

 /**
  * Label for the Version field
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_VERSION_LABEL = "solution_general_basic_part_version_label"; //$NON-NLS-1$

 /**
  * Label for the Icon field
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_ICON_LABEL = "solution_general_basic_part_icon_label"; //$NON-NLS-1$

 /**
  * Icon field Browse wizard title
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_ICON_BROWSE_TITLE = "solution_general_basic_part_icon_browse_title"; //$NON-NLS-1$

 /**
  * Label for the Splash Screen field
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_SPLASH_SCREEN_LABEL = "solution_general_basic_part_splash_screen_label"; //$NON-NLS-1$

 /**
  * Splash Screen field Browse wizard title
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_SPLASH_SCREEN_BROWSE_TITLE = "solution_general_basic_part_splash_screen_browse_title"; //$NON-NLS-1$

 /**
  * Label for the task group selection prompt field
  */
 public static final String SOLUTION_GENERAL_BASIC_PART_TASK_GROUP_SELECTION_PROMPT_LABEL = "solution_general_basic_part_task_group_selection_prompt_label"; //$NON-NLS-1$


 /**
  * License part title
  */
 public static final String SOLUTION_GENERAL_LICENSE_PART_TITLE = "solution_general_license_part_title"; //$NON-NLS-1$

 /**
  * License part PROMPT text
  */
 public static final String SOLUTION_GENERAL_LICENSE_PART_PROMPT_LABEL = "solution_general_license_part_prompt_label"; //$NON-NLS-1$

 /**
  * Label for the License text field
  */
 public static final String SOLUTION_GENERAL_LICENSE_PART_TEXT_LABEL = "solution_general_license_part_text_label"; //$NON-NLS-1$


 /**
  * Welcome page part title
  */
 public static final String SOLUTION_GENERAL_WELCOME_PART_TITLE = "solution_general_welcome_part_title"; //$NON-NLS-1$

 /**
  * Label for the welcome image field
  */
 public static final String SOLUTION_GENERAL_WELCOME_PART_IMAGE_LABEL = "solution_general_welcome_part_image_label"; //$NON-NLS-1$

 /**
  * The welcome image browse dialog title
  */
 public static final String SOLUTION_GENERAL_WELCOME_PART_IMAGE_BROWSE_TITLE = "solution_general_welcome_part_image_browse_title"; //$NON-NLS-1$

 /**
  * Label for the welcome text field
  */
 public static final String SOLUTION_GENERAL_WELCOME_PART_TEXT_LABEL = "solution_general_welcome_part_text_label"; //$NON-NLS-1$

 /**
  * Title for welcome text
  */
 public static final String SOLUTION_GENERAL_WELCOME_PART_TITLE_LABEL = "solution_general_welcome_part_title_label"; //$NON-NLS-1$

 /**
  * About page part title
  */
 public static final String SOLUTION_GENERAL_ABOUT_PART_TITLE = "solution_general_about_part_title"; //$NON-NLS-1$

 /**
  * Label for the about image field
  */
 public static final String SOLUTION_GENERAL_ABOUT_PART_IMAGE_LABEL = "solution_general_about_part_image_label"; //$NON-NLS-1$

 /**
  * The about image browse dialog title
  */
 public static final String SOLUTION_GENERAL_ABOUT_PART_IMAGE_BROWSE_TITLE = "solution_general_about_part_image_browse_title"; //$NON-NLS-1$

 /**
  * Label for the about text field
  */
 public static final String SOLUTION_GENERAL_ABOUT_PART_TEXT_LABEL = "solution_general_about_part_text_label"; //$NON-NLS-1$

 /**
  * Advanced Information part title
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_TITLE = "solution_general_advanced_part_title"; //$NON-NLS-1$

 /**
  * Label for the Deployment Package Path field
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_DEPLOYMENT_PACKAGE_PATH_LABEL = "solution_general_advanced_part_deployment_package_path_label"; //$NON-NLS-1$

 /**
  * Title for the Deployment Package Path Browse wizard
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_DEPLOYMENT_PACKAGE_PATH_BROWSE_TITLE = "solution_general_advanced_part_deployment_package_path_browse_title"; //$NON-NLS-1$

 /**
  * Label for the Startup Checkpoints field
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_STARTUP_CHECKPOINT_LABEL = "solution_general_advanced_part_startup_checkpoint_label"; //$NON-NLS-1$

 /**
  * Startup Checkpoint field Add wizard title
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_STARTUP_CHECKPOINT_WIZARD_TITLE = "solution_general_advanced_part_startup_checkpoint_wizard_title"; //$NON-NLS-1$

 /**
  * Label for the Max Target Connections field
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_MAX_TARGET_CONNECTIONS_LABEL ="solution_general_advanced_part_max_target_connections_label"; //$NON-NLS-1$

 /**
  * Label for the Max Data Connections field
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_MAX_DATA_CONNECTIONS_LABEL ="solution_general_advanced_part_max_data_connections_label"; //$NON-NLS-1$

 /**
  * Label for the Data Port
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_DATA_PORT_LABEL = "solution_general_advanced_part_data_port_label"; //$NON-NLS-1$

 /**
  * Label for the Communication Port
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_COMMUNICATION_PORT_LABEL = "solution_general_advanced_part_communication_port"; //$NON-NLS-1$

 /**
  * Label for the Localhost Only
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_LOCALHOST_ONLY_LABEL = "solution_general_advanced_part_localhost_only"; //$NON-NLS-1$

 /**
  * Label for the Disable Individual Deployment
  */
 public static final String SOLUTION_GENERAL_ADVANCED_PART_DISABLE_INDIVIDUAL_DEPLOYMENT_LABEL = "solution_general_advanced_part_disable_individual_deployment"; //$NON-NLS-1$

 /**
  * Solution editor UI text for the Tasks page.
  */

 /**
  * Tasks part title
  */
 public static final String SOLUTION_TASKS_TASKS_PART_TITLE = "solution_tasks_tasks_part_title"; //$NON-NLS-1$

 /**
  * Tasks part description
  */
 public static final String SOLUTION_TASKS_TASKS_PART_DESCRIPTION = "solution_tasks_tasks_part_description"; //$NON-NLS-1$

 /**
  * Tasks part wizard title
  */
 public static final String SOLUTION_TASKS_TASKS_PART_WIZARD_TITLE = "solution_tasks_tasks_part_wizard_title"; //$NON-NLS-1$

 /**
  * Tasks page task group configuration part title
  */
 public static final String SOLUTION_TASKS_TASKGROUPCONFIGURATION_PART_TITLE = "solution_tasks_taskgroupconfiguration_part_title"; //$NON-NLS-1$

 /**
  * Tasks page task group configuration part label for 'only one selectable' task groups
  */
 public static final String SOLUTION_TASKS_TASKGROUPCONFIGURATION_PART_ONLY_ONE_SELECTABLE_LABEL = "solution_tasks_taskgroupconfiguration_only_one_selectable_label"; //$NON-NLS-1$

 /**
  * Tasks page applications part wizard title
  */
 public static final String SOLUTION_TASKS_APPLICATIONS_PART_WIZARD_TITLE = "solution_tasks_applications_part_wizard_title"; //$NON-NLS-1$

 /**
  * Tasks page variables section title
  */
 public static final String SOLUTION_TASKS_VARIABLES_PART_TITLE = "solution_tasks_variables_part_title"; //$NON-NLS-1$

 /**
  * Tasks page variables section description
  */
 public static final String SOLUTION_TASKS_VARIABLES_PART_DESCRIPTION = "solution_tasks_variables_part_description"; //$NON-NLS-1$

 /**
  * Tasks page variables part wizard title
  */
 public static final String SOLUTION_TASKS_VARIABLES_PART_WIZARD_TITLE = "solution_tasks_variables_part_wizard_title"; //$NON-NLS-1$

 /**
  * Tasks page validation section title
  */
 public static final String SOLUTION_TASKS_VALIDATION_PART_TITLE = "solution_tasks_validation_part_title"; //$NON-NLS-1$

 /**
  * Tasks page validation section description
  */
 public static final String SOLUTION_TASKS_VALIDATION_PART_DESCRIPTION = "solution_tasks_validation_part_description"; //$NON-NLS-1$

 /**
  * Target group wizard strings
  */

 /**
  * Target group wizard task title
  */
 public static final String TARGET_GROUP_WIZARD_TASK_TITLE = "target_group_wizard_task_title"; //$NON-NLS-1$

 /**
  * Task combo box field label
  */
 public static final String TARGET_GROUP_WIZARD_TASK_LABEL = "target_group_wizard_task_label"; //$NON-NLS-1$

 /**
  * Task target group combo box help
  */
 public static final String TARGET_GROUP_WIZARD_TASK_HELP = "target_group_wizard_task_help"; //$NON-NLS-1$

 /**
  * Task description error message
  */
 public static final String TARGET_GROUP_WIZARD_TASK_DESCRIPTION_ERROR = "target_group_wizard_task_description_error"; //$NON-NLS-1$

 /**
  * Target group wizard new task title
  */
 public static final String TARGET_GROUP_WIZARD_NEW_TASK_TITLE = "target_group_wizard_new_task_title"; //$NON-NLS-1$

 /**
  * Parent field label
  */
 public static final String TARGET_GROUP_WIZARD_TASK_PARENT_LABEL = "target_group_wizard_task_parent_label"; //$NON-NLS-1$

 /**
  * Target Group field label
  */
 public static final String TARGET_GROUP_WIZARD_NEW_TASK_TARGET_GROUP = "target_group_wizard_new_task_target_group"; //$NON-NLS-1$

 /**
  * Description field label
  */
 public static final String TARGET_GROUP_WIZARD_TASK_DESCRIPTION_LABEL = "target_group_wizard_task_description_label"; //$NON-NLS-1$

 /**
  * New Task checkbox
  */
 public static final String TARGET_GROUP_WIZARD_NEW_TASKS_LABEL = "target_group_wizard_new_tasks_label"; //$NON-NLS-1$

 /**
  * New Groups checkbox
  */
 public static final String TARGET_GROUP_WIZARD_NEW_TASKS_GROUP_LABEL = "target_group_wizard_new_tasks_groups_label"; //$NON-NLS-1$

 /**
  * Select a task message
  */
 public static final String TARGET_GROUP_WIZARD_TASK_MESSAGE = "target_group_wizard_task_message"; //$NON-NLS-1$

 /**
  * Select a task group message
  */
 public static final String TARGET_GROUP_WIZARD_TASK_GROUPS_MESSAGE = "target_group_wizard_task_groups_message"; //$NON-NLS-1$

 /**
  * Error no task can be found
  */
 public static final String TARGET_GROUP_WIZARD_NO_TASK_FOUND_ERROR = "target_group_wizard_no_task_found_error"; //$NON-NLS-1$

 /**
  * Target group wizard task group title
  */
 public static final String TARGET_GROUP_WIZARD_TASK_GROUP_TITLE = "target_group_wizard_task_group_title"; //$NON-NLS-1$

 /**
  * Task group combo box field label
  */
 public static final String TARGET_GROUP_WIZARD_TASK_GROUP_LABEL = "target_group_wizard_task_group_label"; //$NON-NLS-1$

 /**
  * Task group combo box help
  */
 public static final String TARGET_GROUP_WIZARD_TASK_GROUP_HELP = "target_group_wizard_task_group_help"; //$NON-NLS-1$

 /**
  * Error no task group can be found
  */
 public static final String TARGET_GROUP_WIZARD_NO_TASK_GROUP_FOUND_ERROR = "target_group_wizard_no_task_group_found_error"; //$NON-NLS-1$

 /**
  * Task group parent label
  */
 public static final String TARGET_GROUP_WIZARD_TASK_GROUP_PARENT_LABEL = "target_group_wizard_task_group_parent_label"; //$NON-NLS-1$

 /**
  * Target group wizard title
  */
 public static final String TARGET_GROUP_WIZARD_TITLE = "target_group_wizard_title"; //$NON-NLS-1$

 /**
  * Description field label
  */
 public static final String TARGET_GROUP_WIZARD_DESCRIPTION_LABEL = "target_group_wizard_description_label"; //$NON-NLS-1$

 /**
  * Description field error message
  */
 public static final String TARGET_GROUP_WIZARD_DESCRIPTION_ERROR = "target_group_wizard_description_error"; //$NON-NLS-1$

 /**
  * Target Group list help
  */
 public static final String TARGET_GROUP_WIZARD_HELP = "target_group_wizard_help"; //$NON-NLS-1$

 /**
  * New target group checkbox
  */
 public static final String TARGET_GROUP_WIZARD_NEW_TARGET_GROUP_LABEL = "target_wizard_group_new_target_group_label"; //$NON-NLS-1$

 /**
  * Target group part description
  */
 public static final String SOLUTION_TASKS_TARGET_GROUP_PART_DESCRIPTION = "solution_tasks_target_group_part_description"; //$NON-NLS-1$

 /**
  * Error All tasks already exist
  */
 public static final String TARGET_GROUP_WIZARD_TASKS_ALL_EXIST_ERROR = "target_group_wizard_tasks_all_exist_error"; //$NON-NLS-1$

 /**
  * Error All task groups exist
  */
 public static final String TARGET_GROUP_WIZARD_TASKS_GROUP_ALL_EXIST_ERROR = "target_group_wizard_tasks_group_all_exist_error"; //$NON-NLS-1$

 /**
  * Target group part title
  */
 public static final String SOLUTION_TASKS_TARGET_GROUP_TITLE = "solution_tasks_target_group_part_title"; //$NON-NLS-1$

 /**
  * Error invalid task
  */
 public static final String TARGET_GROUP_WIZARD_INVALID_TASK_ERROR = "target_group_wizard_invalid_task_error"; //$NON-NLS-1$

 /**
  * Shared variables tab
  */
 public static final String SOLUTION_TASKS_SHARED_VARIABLES_TAB_TITLE = "solution_tasks_shared_variables_tab_title"; //$NON-NLS-1$

 /**
  * Shared variables section title
  */
 public static final String SOLUTION_TASKS_SHARED_VARIABLES_PART_TITLE = "solution_tasks_shared_variables_part_title"; //$NON-NLS-1$

 /**
  * Shared variables section description
  */
 public static final String SOLUTION_TASKS_SHARED_VARIABLES_PART_DESCRIPTION = "solution_tasks_shared_variables_part_description"; //$NON-NLS-1$

 /**
  * Shared application variables section title
  */
 public static final String SOLUTION_TASKS_SHARED_APPLICATION_VARIABLES_PART_TITLE = "solution_tasks_shared_application_variables_part_title"; //$NON-NLS-1$

 /**
  * Shared application variables section description
  */
 public static final String SOLUTION_TASKS_SHARED_APPLICATION_VARIABLES_PART_DESCRIPTION = "solution_tasks_shared_application_variables_part_description"; //$NON-NLS-1$

 /**
  * Shared application variables section description with colon
  */
 public static final String SOLUTION_TASKS_SHARED_APPLICATION_VARIABLES_PART_DESCRIPTION_COLON = "solution_tasks_shared_application_variables_part_description_colon"; //$NON-NLS-1$

 /**
  * Shared variables column 1 title
  */
 public static final String SOLUTION_TASKS_SHARED_APPLICATION_VARIABLES_COLUMN1_TITLE = "solution_tasks_shared_application_variables_column1_title"; //$NON-NLS-1$

 /**
  * Shared variables column 2 title
  */
 public static final String SOLUTION_TASKS_SHARED_APPLICATION_VARIABLES_COLUMN2_TITLE = "solution_tasks_shared_application_variables_column2_title"; //$NON-NLS-1$

 /**
  * Shared variables column 3 title
  */
 public static final String SOLUTION_TASKS_SHARED_APPLICATION_VARIABLES_COLUMN3_TITLE = "solution_tasks_shared_application_variables_column3_title"; //$NON-NLS-1$

 /**
  * Shared variables column application title
  */
 public static final String SOLUTION_TASKS_SHARED_APPLICATION_VARIABLES_COLUMN_APP = "solution_tasks_shared_application_variables_column_app";  //$NON-NLS-1$

 /**
  * Task strings
  */

 /**
  * Task wizard title
  */
 public static final String TASK_WIZARD_TITLE = "task_wizard_title"; //$NON-NLS-1$

 /**
  * Description
  */
 public static final String TASK_WIZARD_MESSAGE = "task_wizard_message"; //$NON-NLS-1$

 /**
  * Label for Application radio
  */
 public static final String TASK_WIZARD_APPLICATION_LABEL = "task_wizard_application_label"; //$NON-NLS-1$

 /**
  * Label for Install Task radio
  */
 public static final String TASK_WIZARD_INSTALL_LABEL = "task_wizard_install_label"; //$NON-NLS-1$

 /**
  * Label for Manual Task radio
  */
 public static final String TASK_WIZARD_MANUAL_LABEL = "task_wizard_manual_label"; //$NON-NLS-1$

 /**
  * Label for Task Group radio
  */
 public static final String TASK_WIZARD_GROUP_LABEL = "task_wizard_group_label"; //$NON-NLS-1$

 /**
  * Application help
  */
 public static final String TASK_WIZARD_APPLICATION_HELP = "task_wizard_application_help"; //$NON-NLS-1$

 /**
  * Install task help
  */
 public static final String TASK_WIZARD_INSTALL_HELP = "task_wizard_install_help"; //$NON-NLS-1$

 /**
  * Manual task help
  */
 public static final String TASK_WIZARD_MANUAL_HELP = "task_wizard_manual_help"; //$NON-NLS-1$

 /**
  * Task group help
  */
 public static final String TASK_WIZARD_GROUP_HELP = "task_wizard_group_help"; //$NON-NLS-1$

 /**
  * Task group strings
  */

 /**
  * Task group wizard title
  */
 public static final String TASKGROUP_WIZARD_TITLE = "taskgroup_wizard_title"; //$NON-NLS-1$

 /**
  * Title field label
  */
 public static final String TASKGROUP_WIZARD_TITLE_LABEL = "taskgroup_wizard_title_label"; //$NON-NLS-1$

 /**
  * Prompt field label
  */
 public static final String TASKGROUP_WIZARD_PROMPT_LABEL = "taskgroup_wizard_prompt_label"; //$NON-NLS-1$

 /**
  * Title field error message
  */
 public static final String TASKGROUP_WIZARD_TITLE_ERROR = "taskgroup_wizard_title_error"; //$NON-NLS-1$

 /**
  * Prompt field error message
  */
 public static final String TASKGROUP_WIZARD_PROMPT_ERROR = "taskgroup_wizard_prompt_error"; //$NON-NLS-1$

 /**
  * InstallTask wizard strings
  */

 /**
  * Wizard title
  */
 public static final String INSTALLTASK_WIZARD_TITLE = "installtask_wizard_title"; //$NON-NLS-1$

 /**
  * Parent label
  */
 public static final String INSTALLTASK_WIZARD_PARENT_LABEL = "installtask_wizard_parent_label"; //$NON-NLS-1$

 /**
  * Empty parent
  */
 public static final String INSTALLTASK_WIZARD_PARENT_NONE = "installtask_wizard_parent_none"; //$NON-NLS-1$

 /**
  * Description label
  */
 public static final String INSTALLTASK_WIZARD_DESCRIPTION_LABEL = "installtask_wizard_description_label"; //$NON-NLS-1$

 /**
  * Description error
  */
 public static final String INSTALLTASK_WIZARD_DESCRIPTION_ERROR = "installtask_wizard_description_error"; //$NON-NLS-1$

 /**
  * ManualTask wizard strings
  */

 /**
  * Title
  */
 public static final String MANUALTASK_WIZARD_TITLE = "manualtask_wizard_title"; //$NON-NLS-1$

 /**
  * Parent label
  */
 public static final String MANUALTASK_WIZARD_PARENT_LABEL = "manualtask_wizard_parent_label"; //$NON-NLS-1$

 /**
  * Empty parent
  */
 public static final String MANUALTASK_WIZARD_PARENT_NONE = "manualtask_wizard_parent_none"; //$NON-NLS-1$

 /**
  * Description label
  */
 public static final String MANUALTASK_WIZARD_DESCRIPTION_LABEL = "manualtask_wizard_description_label"; //$NON-NLS-1$

 /**
  * Description error
  */
 public static final String MANUALTASK_WIZARD_DESCRIPTION_ERROR = "manualtask_wizard_description_error"; //$NON-NLS-1$

 /**
  * Instructions label
  */
 public static final String MANUALTASK_WIZARD_INSTRUCTIONS_LABEL = "manualtask_wizard_instructions_label"; //$NON-NLS-1$

 /**
  * Instructions error
  */
 public static final String MANUALTASK_WIZARD_INSTRUCTIONS_ERROR = "manualtask_wizard_instructions_error"; //$NON-NLS-1$

 /**
  * Application wizard strings
  */

 /**
  * Add Application wizard title
  */
 public static final String APPLICATION_WIZARD_TITLE = "application_wizard_title"; //$NON-NLS-1$

 /**
  * Parent label
  */
 public static final String APPLICATION_WIZARD_PARENT_LABEL = "application_wizard_parent_label"; //$NON-NLS-1$

 /**
  * Scanning message
  */
 public static final String APPLICATION_WIZARD_SCANNING_MESSAGE = "application_wizard_scanning_message"; //$NON-NLS-1$

 /**
  * Description
  */
 public static final String APPLICATION_WIZARD_MESSAGE = "application_wizard_message"; //$NON-NLS-1$

 /**
  * New install task text
  */
 public static final String APPLICATION_WIZARD_NEW_INSTALL_TASK = "application_wizard_new_install_task"; //$NON-NLS-1$

 /**
  * All applications already exist error message
  */
 public static final String APPLICATION_WIZARD_ALL_EXIST_ERROR = "application_wizard_all_exist_error"; //$NON-NLS-1$

 /**
  * No applications to add error message
  */
 public static final String APPLICATION_WIZARD_NONE_FOUND_ERROR = "application_wizard_none_found_error"; //$NON-NLS-1$

 /**
  * Applications wizard list label
  */
 public static final String APPLICATION_WIZARD_APPLICATIONS_LABEL = "application_wizard_applications_label"; //$NON-NLS-1$

 /**
  * String to mark required applications in application wizard
  */
 public static final String APPLICATION_WIZARD_REQUIRED = "application_wizard_required"; //$NON-NLS-1$

 /**
  * String to mark optional applications in application wizard
  */
 public static final String APPLICATION_WIZARD_OPTIONAL = "application_wizard_optional"; //$NON-NLS-1$

 /**
  * Overridden variable wizard strings
  */

 /**
  * Wizard title
  */
 public static final String OVERRIDDEN_WIZARD_TITLE = "overridden_wizard_title"; //$NON-NLS-1$

 /**
  * Select variable label
  */
 public static final String OVERRIDDEN_WIZARD_SELECT_MESSAGE = "overridden_wizard_select_message"; //$NON-NLS-1$

 /**
  * Enter variable name label
  */
 public static final String OVERRIDDEN_WIZARD_ENTER_MESSAGE = "overridden_wizard_enter_message"; //$NON-NLS-1$

 /**
  * Variable conflict error
  */
 public static final String OVERRIDDEN_WIZARD_VARIABLE_CONFLICT_ERROR = "overridden_wizard_variable_conflict_error"; //$NON-NLS-1$

 /**
  * No variables found error message
  */
 public static final String OVERRIDDEN_WIZARD_NONE_FOUND_ERROR = "overridden_wizard_none_found_error"; //$NON-NLS-1$

 /**
  * All variables already overridden error message
  */
 public static final String OVERRIDDEN_WIZARD_ALL_OVERRIDDEN_ERROR = "overridden_wizard_all_overridden_error"; //$NON-NLS-1$

 /**
  * Variables label
  */
 public static final String OVERRIDDEN_WIZARD_VARIABLES_LABEL = "overridden_wizard_variables_label"; //$NON-NLS-1$

 /**
  * Variable label
  */
 public static final String OVERRIDDEN_WIZARD_VARIABLE_LABEL = "overridden_wizard_variable_label"; //$NON-NLS-1$

 /**
  * Overridden variable details wizard strings
  */

 /**
  * Details dialog title
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_TITLE = "overridden_details_wizard_title"; //$NON-NLS-1$

 /**
  * Details dialog message
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_MESSAGE = "overridden_details_wizard_message"; //$NON-NLS-1$

 /**
  * Details dialog Appearance label
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_APPEARANCE_LABEL = "overridden_details_wizard_apperance_label"; //$NON-NLS-1$

 /**
  * Details dialog appearance default
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_APPEARANCE_DEFAULT_LABEL = "overridden_details_wizard_appearance_default_label"; //$NON-NLS-1$

 /**
  * Details dialog appearance readonly
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_APPEARANCE_READONLY_LABEL = "overridden_details_wizard_appearance_readonly_lable"; //$NON-NLS-1$

 /**
  * Details dialog appearance hidden
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_APPEARANCE_HIDDEN_LABEL = "overridden_details_wizard_appearance_hidden_label"; //$NON-NLS-1$

 /**
  * Details dialog Behavior label
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_BEHAVIOR_LABEL = "overridden_details_wizard_behavior_label"; //$NON-NLS-1$

 /**
  * Details dialog behavior default
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_BEHAVIOR_DEFAULT_LABEL = "overridden_details_wizard_behavior_default_label"; //$NON-NLS-1$

 /**
  * Details dialog behavior modify
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_BEHAVIOR_MODIFY_LABEL = "overridden_details_wizard_behavior_modify_label"; //$NON-NLS-1$

 /**
  * Details dialog behavior modify short form
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_BEHAVIOR_MODIFY_LABEL_SHORT = "overridden_details_wizard_behavior_modify_label_short"; //$NON-NLS-1$

 /**
  * Details dialog behavior share
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_BEHAVIOR_SHARE_LABEL = "overridden_details_wizard_behavior_share_label"; //$NON-NLS-1$

 /**
  * Details dialog behavior shared short form
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_BEHAVIOR_SHARE_LABEL_SHORT = "overridden_details_wizard_behavior_share_label_short"; //$NON-NLS-1$

 /**
  * Details dialog behavior tied
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_BEHAVIOR_TIED_LABEL = "overridden_details_wizard_behavior_tied_label"; //$NON-NLS-1$

 /**
  * Details dialog behavior tied short form
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_BEHAVIOR_TIED_LABEL_SHORT = "overridden_details_wizard_behavior_tied_label_short"; //$NON-NLS-1$

 /**
  * Label for the default value
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_DEFAULT_LABEL = "overridden_details_wizard_default_label"; //$NON-NLS-1$

 /**
  * Details dialog behavior shared label
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_SHARED_LABEL = "overridden_details_wizard_shared_label"; //$NON-NLS-1$

 /**
  * Details shared value error message
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_SHARED_ERROR = "overridden_details_wizard_shared_error"; //$NON-NLS-1$

 /**
  * Details dialog behaviour tied task name label
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_TIED_TASK_LABEL = "overridden_details_wizard_tied_task_label"; //$NON-NLS-1$

 /**
  * Details dialog behaviour tied attribute label
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_TIED_ATTRIBUTE_LABEL = "overridden_details_wizard_tied_attribute_label"; //$NON-NLS-1$

 /**
  * Details tied value error message
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_TIED_ERROR = "overridden_details_wizard_tied_error"; //$NON-NLS-1$

 /**
  * Default tab text
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_TAB_DEFAULT = "overridden_details_wizard_tab_default"; //$NON-NLS-1$

 /**
  * Conditional tab text
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_TAB_CONDITIONAL = "overridden_details_wizard_tab_conditional"; //$NON-NLS-1$

 /**
  * Warning text
  */
 public static final String OVERRIDDEN_DETAILS_WIZARD_OVERRIDE_DEFAULT_WARNING = "overridden_details_wizard_override_default_warning"; //$NON-NLS-1$

 /**
  * Shared variable wizard UI text
  */

 /**
  * Wizard Title
  */
 public static final String SHARED_VARIABLES_WIZARD_TITLE = "shared_variables_wizard_title"; //$NON-NLS-1$

 /**
  * Page 1 Title
  */
 public static final String SHARED_VARIABLES_WIZARD_PAGE_TITLE = "shared_variables_wizard_page_title"; //$NON-NLS-1$

 /**
  * Page 1 Description
  */
 public static final String SHARED_VARIABLES_WIZARD_PAGE_DESCRIPTION = "shared_variables_wizard_page_description"; //$NON-NLS-1$

 /**
  * Label 1 Description
  */
 public static final String SHARED_VARIABLES_WIZARD_LABEL_DESCRIPTION = "shared_variables_wizard_label_description"; //$NON-NLS-1$

 /**
  * Variable share label
  */
 public static final String SHARED_VARIABLES_WIZARD_SHARE_LABEL = "shared_variables_wizard_share_label"; //$NON-NLS-1$

 /**
  * Variable conflicts with another variable
  */
 public static final String SHARED_VARIABLES_WIZARD_NAME_CONFLICT = "shared_variables_wizard_name_conflict"; //$NON-NLS-1$

 /**
  * Page 2 Title
  */
 public static final String SHARED_VARIABLES_WIZARD_PAGE2_TITLE = "shared_variables_wizard_page2_title"; //$NON-NLS-1$

 /**
  * Page 2 Description
  */
 public static final String SHARED_VARIABLES_WIZARD_PAGE2_DESCRIPTION = "shared_variables_wizard_page2_description"; //$NON-NLS-1$

 /**
  * Label 2 Description
  */
 public static final String SHARED_VARIABLES_WIZARD_LABEL2_DESCRIPTION = "shared_variables_wizard_label2_description"; //$NON-NLS-1$

 /**
  * Page 2 only one variable selected warning label
  */
 public static final String SHARED_VARIABLES_WIZARD_PAGE2_ONLY_ONE_VAR_SELECTED_WARNING = "shared_variables_wizard_page2_only_one_var_selected_warning"; //$NON-NLS-1$

 /**
  * Page 2 warning label
  */
 public static final String SHARED_VARIABLES_WIZARD_PAGE2_WARNING = "shared_variables_wizard_page2_warning"; //$NON-NLS-1$
}
