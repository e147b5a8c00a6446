/*
 * Defines the integer status codes that methods return and compare, with SUCCESS at zero and every
 * other name at a distinct positive number. Every constant is a public static final int set from a
 * literal, so the class holds no state, needs no instance, and each value is a compile-time
 * constant that the Java compiler copies into every class that uses it. Changing a number
 * therefore only reaches those callers once they are recompiled too.
 */
package com.ibm.jsdt.common;

/**
 * This class contains constant definitions for return values from methods
 * that return status codes.
 */
 
 public class MessageCodes {
	
	private final static String copyright = "(C) Copyright Sample Works 2001, 2004. "; //$NON-NLS-1$
	
    /**
     * Zero belongs to this constant alone, and every other code is positive, so a caller can tell
     * success from any other outcome by comparing against zero, or against SUCCESS by name.
     */
    public final static int SUCCESS                           =  0;
    public final static int INCORRECT_INVOCATION              =  1;
    public final static int JAVA_EXCEPTION                    =  2;
    public final static int SAX_EXCEPTION                     =  3;
    public final static int EMPTY_STACK_EXCEPTION             =  4;
    public final static int LOCAL_METHOD_INVOCATION_ERROR     =  5;
    public final static int CONSTRUCTOR_RETRIEVAL_ERROR       =  6;
    /**
     * The spacing differs from the lines around it, but the value still follows 6 directly, so the
     * run from 0 through 28 has no gap.
     */
    public final static int FACTORY_HANDLER_INSTANTIATION_ERROR = 7;
    public final static int MANIFEST_LOAD_FAILURE             =  8;
    public final static int BEAN_SERIALIZATION_FAILURE        =  9;
    public final static int RESPONSE_FILE_TEMPLATE_ADD_FAILURE= 10;
    public final static int MISSING_RESOURCE                  = 11;
    public final static int INVALID_INSTALL_SIZE              = 12;
    public final static int VARIABLE_MODEL_ADD_FAILURE        = 13;
    public final static int PRODUCT_MODEL_NOT_CREATED         = 14;
    public final static int BEAN_SERIALIZED                   = 15;
    public final static int VALIDATION_ENABLEMENT_FAILED      = 16;
    public final static int PARSER_READY                      = 17;
    public final static int FACTORY_BUILT                     = 18;
    public final static int TRANSLATION_INFO                  = 19;
    public final static int START_DOC_EVENT                   = 20;
    public final static int END_DOC_EVENT                     = 21;
    public final static int NO_FILESET_FOR_LANGUAGE           = 22;
    public final static int LANGUAGE_NOT_SUPPORTED            = 23;
    public final static int MANIFEST_FILE_CREATION_FAILURE    = 24;
    public final static int SAX_PARSER_WARNING                = 25;
    public final static int SAX_PARSER_ERROR                  = 26;
    public final static int SAX_PARSER_FATAL_ERROR            = 27;
    public final static int INVALID_OS                        = 28;
    /**
     * 29 is not assigned, so numbering jumps from INVALID_OS at 28 to 30 here.
     */
    public final static int ERROR_ADDING_PRODUCT              = 30;
    public final static int MISSING_TRANSLATION                = 31;
    public final static int ADDING_SUITE_INTEGRATION           = 32;
    /**
     * The three indent codes take consecutive values 33, 34 and 35, so each level is one more than
     * the one before; for example SECOND_LEVEL_INDENT minus FIRST_LEVEL_INDENT is 1.
     */
    public final static int FIRST_LEVEL_INDENT                 = 33;
    public final static int SECOND_LEVEL_INDENT                = 34;
    
    public final static int THIRD_LEVEL_INDENT                 = 35;
    public final static int DESERIALIZING_BEAN                 = 36;
	public final static int CLASS_CAST_IMPOSSIBLE              = 37;
    public final static int CLASS_NOT_FOUND                    = 38;
    public final static int INVALID_ATTRIBUTE_VALUE            = 39;
    public final static int INVALID_ELEMENT_DATA               = 40;
    public final static int SUPPORT_JAR_NOT_FOUND              = 41;
    public final static int INVALID_SUPPORT_JAR_SPECIFICATION  = 42;
    /**
     * The entry and exit codes for adding a suite come in pairs, 43 and 45 for the multiple form,
     * 44 and 46 for the single form, so each exit value is its entry value plus 2.
     */
    public final static int ADDING_SUITE_ENTRY_MULT            = 43;
	public final static int ADDING_SUITE_ENTRY                 = 44;
    public final static int ADDING_SUITE_EXIT_MULT             = 45;
    public final static int ADDING_SUITE_EXIT                  = 46;
    public final static int OVERRIDE_SHARED_VARIABLE           = 47;
	/**
	 * 48 is not assigned, so the value after OVERRIDE_SHARED_VARIABLE at 47 is 49.
	 */
	public final static int FILE_NOT_FOUND_ERROR               = 49;
	public final static int COULD_NOT_ADD_TO_SUITE             = 50;
	public final static int APP_DOES_NOT_EXIST                 = 51;
	/**
	 * The timeout codes run entry, main, exit as 52, 53 and 54, one apart in that order.
	 */
	public final static int TIMEOUT_ERROR_ENTRY                = 52;
	public final static int TIMEOUT_ERROR_MAIN                 = 53;
	public final static int TIMEOUT_ERROR_EXIT                 = 54;
	/**
	 * The four codes from 55 to 58 differ only in which kind of application does not exist, and
	 * each takes its own number.
	 */
	public final static int PREREQ_APP_DOES_NOT_EXIST          = 55;
	public final static int CONSUMER_APP_DOES_NOT_EXIST        = 56;
	public final static int PROVIDER_APP_DOES_NOT_EXIST        = 57;
    public final static int CONFLICT_APP_DOES_NOT_EXIST        = 58;
    public final static int NO_DEFAULT_LANGUAGE_SET            = 59;
    public final static int MULTIPLE_DEFAULT_LANGUAGES_SET     = 60;
    public final static int ATTRIBUTE_CONFLICT                 = 61;
    public final static int TRANSLATED_ELEMENT_CONFLICT_ERROR  = 62;
    public final static int LOGMESSAGE_ATTRIBUTE_MISSING_ERROR = 63;
    /**
     * The invocation option codes take 64 through 69 without a gap, one number per way an option
     * can be given wrongly.
     */
    public final static int INVOCATION_OPTION_NOT_FOUND        = 64;
    public final static int INVOCATION_OPTION_NUM_ARGS_INVALID = 65;
    public final static int INVOCATION_OPTION_MISSING_DASH     = 66;
    public final static int INVOCATION_OPTION_REQUIRED         = 67;
    public final static int INVOCATION_OPTION_ONLY_DASH        = 68;
    public final static int INVOCATION_OPTION_NUM_ARG_INVALID  = 69;
    public final static int PROGRAM_NAME_REQUIRED              = 70;
    public final static int DUPLICATE_HOSTNAME_ERROR           = 71;
    public final static int DUPLICATE_ICON_LABEL_ERROR         = 72;
    /**
     * 73 is not assigned, so the code after DUPLICATE_ICON_LABEL_ERROR at 72 is 74.
     */
    public final static int PRODUCT_NOT_IN_GROUP_ERROR         = 74;
    public final static int DUPLICATE_PRODUCT_ERROR            = 75;
    public final static int APPLICATION_NOT_FOUND              = 76;
    public final static int VARIABLE_NOT_FOUND                 = 77;
    public final static int VARIABLE_INPUT_INVALID             = 78;
    public final static int OS_NOT_SUPPORTED_INSTALLER         = 79;
    public final static int DUPLICATE_GROUP_NAME_EXISTS        = 80;
    public final static int DUPLICATE_PRODUCT_IN_GROUP         = 81;
    public final static int INSTALLATION_AGENT_START_FAILED    = 82;
    public final static int INVALID_COM_PORT_FOR_AGENT         = 83;
    public final static int SOCKET_CREATION_FAILED             = 84;
    public final static int PORT_UNAVAILABLE                   = 85;
    public final static int ERROR_WRITING_LOGFILE              = 86; 
    public final static int RPM_PROGRAM_NAME_NOT_ALLOWED       = 87;
    public final static int RPM_ARGUMENT_ELEMENT_NOT_ALLOWED   = 88;
    public final static int EMPTY_GROUP_NAME                   = 89;
    public final static int OS_NOT_SUPPORTED_SUITE             = 90;
    public final static int LANGUAGE_NOT_SUPPORTED_INSTALLER   = 91;
    public final static int LANGUAGE_NOT_SUPPORTED_SUITE       = 92;
    public final static int RPM_PACKAGES_ELEMENT_NOT_ALLOWED   = 93;
    public final static int APP_LOGFILE_DOES_NOT_EXIST         = 94;
    
    /**
     * Numbering carries on from 94 without a gap after the blank line, so grouping by blank lines
     * does not change the values.
     */
    public final static int BLANK_HOSTNAME_ERROR               = 95;
    public final static int SER_NAME_REQUIRED                  = 96;
    public final static int BLANK_MACHINE_NAME_ERROR           = 97;
    public final static int CANNOT_WRITE_INI_FILE              = 98;    
    public final static int NO_MACHINES_TO_INSTALL_ERROR       = 99;
    public final static int NO_XML_EXTENSION_ERROR             = 100;
    public final static int WSI_PREPARE_HASHTABLE_EMPTY        = 101;
    public final static int WSI_INSTALL_STARTED                = 102;
    public final static int WSI_INSTALL_COMPLETED              = 103;
    public final static int HOSTNAME_STARTS_WITH_NON_ALPHA     = 104;
    public final static int HOSTNAME_ENDS_WITH_DOT             = 105;
    public final static int HOSTNAME_ENDS_WITH_MINUS           = 106;
    /**
     * 107 is not assigned, so the hostname checks use 104, 105, 106 and then 108.
     */
    public final static int INVALID_HOSTNAME_CHARACTER         = 108;
    public final static int DOT_FOLLOWING_DOT                  = 109;
    public final static int INVALID_IP_FORMAT                  = 110;
    public final static int NUMBER_OUT_OF_RANGE                = 111;
    public final static int CONTAINS_NONE_DIGIT_CHAR           = 112;
    public final static int INVALID_NULL_MACHINE               = 113;
    public final static int CONFLICTING_ATTRIBUTES             = 114;
    public final static int UNLISTED_DEFAULT_LANGUAGE          = 115;
    public final static int WSI_ERROR_INVOKING_INSTALL         = 116;
    public final static int ERROR_CREATING_XML_DOCUMENT        = 117;
    public final static int XML_DOES_NOT_CONFORM_WITH_SCHEMA   = 118;
    public final static int HELPSET_NOT_FOUND                  = 119;    
    
    /**
     * The codes from 120 to 124 are consecutive, one for each case where no usable software, group
     * or machine is available.
     */
    public final static int NO_CONFIGURED_SOFTWARE             = 120;
    public final static int NO_BUILT_SOFTWARE                  = 121;
    public final static int INVALID_GROUP                      = 122;
    public final static int INVALID_MACHINE                    = 123;
    public final static int NO_SOFTWARE                        = 124;
    
    public final static int CMDLN_PRODUCT_BUILD_ERROR          = 125;
    public final static int CONSOLE_PRODUCT_BUILD              = 126;    
    public final static int SEE_LOGFILE                        = 127;
    
    public final static int INVALID_ARGUMENT                   = 128;
    public final static int MISSING_LOCALE_RESOURCE            = 129;
    public final static int ADDING_CONFLICTS                   = 130;
    public final static int ADDING_REQUIREMENTS                = 131;
    public final static int ADDING_CAPABILITY_PROVIDER         = 132;
    public final static int ADDING_CAPABILITY_CONSUMER         = 133;
	public final static int ADDING_APPGROUP_APPS               = 134;
    /**
     * The codes from 128 to 139 run one apart with no gap.
     */
    public final static int KEYMAKER_DISPLAY_AND_PHRASE        = 135;
    public final static int IMAGE_PATH_DOES_NOT_EXIST          = 136;
    public final static int INSTALLLOCALE_NOT_SUPPORTED_SOL    = 137;
	public final static int INSTALLLOCALE_NOT_SUPPORTED_APP    = 138;
    public final static int CAN_NOT_OPEN_SOLUTION              = 139;    
    
    public final static int ERROR_REMOVING_MANIFEST            = 140;
    public final static int SYNTAX_ERROR                       = 141;
    public final static int ERROR_REMOVING_APPLICATION         = 142;
    public final static int PARSER_NOT_IN_CLASPATH             = 143;    
    
    /**
     * 144 is not assigned, so ERROR_SETTING_LOGFILE at 145 follows PARSER_NOT_IN_CLASPATH at 143.
     */
    public final static int ERROR_SETTING_LOGFILE              = 145;    
    public final static int OS_NOT_SUPPORTED_APP               = 146;
    public final static int SOLUTION_SERIALIZED                = 147;
    public final static int TRUE_ATTRIBUTES_CONFLICT           = 148;
    public final static int MISSING_ELEMENT_DATA               = 149;
    public final static int NO_ARGUMENT_WHITESPACE             = 150;
    public final static int TASK_LANGUAGE_NO_SUPPORT_BY_APP    = 151;    
    /**
     * 152 is not assigned, so the value after TASK_LANGUAGE_NO_SUPPORT_BY_APP at 151 is 153.
     */
    public final static int APP_ALREADY_IN_TASK                = 153;    
    
    /**
     * 154 and 155 are not assigned, so the task codes here start at 156.
     */
    public final static int TASK_NO_IN_SOLUTION                = 156;
    public final static int TASK_NO_INSTALL_TASK               = 157;
    
    /**
     * 158 is not assigned, so this group starts at 159 and runs without a gap to 168.
     */
    public final static int INVALID_CMD_LINE_ARG                = 159;
    public final static int USING_OPTION_FILE                   = 160;
    public final static int COULD_NOT_OPEN_OPTION_FILE          = 161;
    public final static int COULD_NOT_LOAD_BUNDLE               = 162;
    public final static int UNKNOWN_BUILTIN_TYPE                = 163;
    public final static int UNKNOWN_CMD_TYPE                    = 164;
    public final static int ACCESS_DENIED                       = 165;
    
    public final static int INVALID_IMAGE_ROOT                  = 166;
    public final static int EMPTY_IMAGE_ROOT                    = 167;
    public final static int USER_DOES_NOT_HAVE_ADMIN_AUTHORITY  = 168;
    
    /**
     * 169 is not assigned, so the last group uses 170, 171 and 172.
     */
    public final static int NO_DATA_WITH_ATTRIBUTE              = 170;
    public final static int INVALID_VARIABLE_REFERENCE          = 171;
    /**
     * No two names here share a number. A new code must take a value not already listed, since two
     * names with one value could not be told apart by a caller comparing values, and could not
     * both be case labels in one switch, which the compiler rejects.
     */
    public final static int NO_WIN_ADMIN_PRIVILEGES             = 172;
    
}
