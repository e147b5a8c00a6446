/*
 * Holds only string constants, each public static final and set from a literal, so each is a
 * compile-time constant that javac copies into every class that reads it; a changed value reaches
 * a caller only after that caller is recompiled. There are no methods, no instance state and no
 * initialization order to respect: the class declares no constructor, so it gets the default
 * public one, and every member is read statically. A constant's name and its value are
 * independent, and only the value is seen at run time, so a name can be renamed freely but the
 * quoted text must be kept character for character.
 */
package com.ibm.jsdt.main;

/**
 * NLSKeys provides all of the keys to be used to load resource file data in the installer.
 */

public class NLSKeys {

    /**
     * Unlike the entries that follow, this is a full sentence ending in a period and one trailing
     * space rather than a short label. As a literal-initialised static final it is inlined into
     * readers like every other member, so editing it alone does not change classes already
     * compiled against it.
     */
    public static final String copyright = "(C) Copyright Example Vendor 2002, 2010. ";

    /**
     * Values are compared as exact Java strings, so case counts: "Title" and "title" are different
     * texts. When a value is copied into another place that has to match it, keep the casing
     * exactly as written here.
     */
    public static final String TITLE = "Title";

    /**
     * A space inside a value is part of it. "General Settings" has exactly one space, so a text
     * with two spaces, or with a trailing space, is not equal to it under String.equals.
     */
    public static final String GENERAL_SETTINGS = "General Settings";

    public static final String SUITE_INSTALLATION = "Suite Installation";

    /**
     * The identifier is all upper case but the value keeps its mixed case, "IIASubTitle". Only the
     * value exists at run time, so the identifier can be renamed without touching any stored text.
     */
    public static final String IIASUBTITLE = "IIASubTitle";

    /**
     * The first word is capitalised and the second is not. This must be copied exactly as it
     * stands and not turned into title case to look like its neighbours.
     */
    public static final String WORK_TITLE = "Work title";

    /**
     * Mixed-case run-together value, unlike the spaced values around it. The run-together and the
     * spaced styles are both used in this class, and a value only ever equals text in its own
     * style.
     */
    public static final String KEYMAKERTITLE = "KeyMakerTitle";

    /**
     * The value drops the underscores of the identifier and joins the words in camel case. A value
     * rebuilt from the identifier, such as "Invalid_File_Name_Title_Bar", would be a different
     * string.
     */
    public static final String INVALIDFILENAMETITLEBAR = "InvalidFileNameTitleBar";

    public static final String SAVEASTITLEBAR = "SaveAsTitleBar";

    public static final String SAVETITLEBAR = "SaveTitleBar";

    /**
     * CREATE_A_GROUP and CREATE_A_GROUP_WITH_A_GROUP_NAME share the opening words, but String
     * equality compares the whole text. One never matches the other, so code that chooses between
     * them must pick one of two distinct values.
     */
    public static final String CREATE_A_GROUP = "Create a Group";

    public static final String CREATE_A_GROUP_WITH_A_GROUP_NAME = "Create a Group with a group name";

    /**
     * All lower case. Its casing differs from the capitalised values around it, and it has to be
     * copied as written.
     */
    public static final String INSTALLATION_IN_PROGRESS = "installation in progress";

    public static final String STOP_TITLE = "Stop Title";

    /**
     * The value "change os" has no word for "title" even though the identifier ends in TITLE. Take
     * the value from the literal, never from the identifier.
     */
    public static final String CHANGE_OS_TITLE = "change os";

    /**
     * Again the value differs from the identifier. "os assign error title" uses "assign" where the
     * identifier says ASSIGNMENT, so the identifier is no guide to the value.
     */
    public static final String OS_ASSIGNMENT_ERROR_TITLE = "os assign error title";

    public static final String INVALID_CHARACTER_TITLE = "invalid char title";

    public static final String ACTIONHANDLER = "ActionHandler";

    /**
     * Title-case spaced value. It is unrelated to CLIENT_LIMITATION_EXPLANATION except by its
     * first words; the two are separate strings.
     */
    public static final String CLIENT_LIMITATION_EXCEEDED = "Client Limitation Exceeded";

    public static final String ERROR_IN_CONFIGURATION = "Error in Configuration";

    public static final String LOADING = "Loading";

    public static final String DELETE_MACHINES = "Delete Machines";

    public static final String DELETE_GROUPS = "Delete Groups";

    public static final String MACHINE_DETAILS = "Machine Details";

    /**
     * Holds the text of MACHINE_DETAILS followed by " without hostname". The two are separate
     * strings, so a caller choosing by whether a host name exists picks one of two values and
     * neither falls back to the other.
     */
    public static final String MACHINE_DETAILS_WITHOUT_HOSTNAME = "Machine Details without hostname";

    public static final String MACHINE_SOFTWARE_CONFIG_TITLE = "Machine Software Config Title";

    /**
     * Words joined by an underscore rather than a space. GROUP_TITLE_NO_NAME extends it with
     * "_No_Name", and both keep the underscore style.
     */
    public static final String GROUP_TITLE = "Group_Title";

    public static final String GROUP_TITLE_NO_NAME = "Group_Title_No_Name";

    /**
     * The three language-name values use underscores between words, e.g. "Simplified_Chinese". A
     * spaced form such as "Simplified Chinese" is a different string.
     */
    public static final String BRAZILIAN_PORTUGUESE = "Brazilian_Portuguese";

    public static final String SIMPLIFIED_CHINESE = "Simplified_Chinese";

    public static final String TRADITIONAL_CHINESE = "Traditional_Chinese";

    public static final String ERROR = "Error";

    public static final String ERROR_EXPORTING_TASK_FILE = "Error Exporting Task File";

    public static final String SUCCESS = "Success";

    /**
     * The value "Error in host name" shares no wording with the identifier
     * MACHINE_HOST_NAME_TITLE. This shows again that identifiers and values are independent.
     */
    public static final String MACHINE_HOST_NAME_TITLE = "Error in host name";

    public static final String LICENSE_AGREEMENT = "License Agreement";

    public static final String ERROR_PERFORMING_ACTION = "Error Performing Action";

    public static final String ADD_COMPUTERS_TO_A_GROUP = "Add Computers to a Group";

    public static final String ADD_SOFTWARE_TO_A_GROUP = "Add Software to a Group";

    public static final String NO_SOFTWARE_TITLE = "no software title";

    public static final String ADD_APPLICATION = "Add Application";

    /**
     * Extends the value of ADD_APPLICATION by " with name". The two are distinct, as with the
     * other "with ..." variants in this class.
     */
    public static final String ADD_APPLICATION_WITH_NAME = "Add Application with name";

    public static final String MISSING_ADD_APP_RESOURCES = "Missing Add App Resources";

    /**
     * The value "Missing targets" is shorter than the identifier and drops the word title.
     */
    public static final String MISSING_TARGETS_TITLE = "Missing targets";

    /**
     * BUTTON1 to BUTTON6 hold "button" in lower case followed by the same digit as the identifier,
     * so BUTTON4 is "button4". All six are declared one after another.
     */
    public static final String BUTTON1 = "button1";

    public static final String BUTTON2 = "button2";

    public static final String BUTTON3 = "button3";

    public static final String BUTTON4 = "button4";

    public static final String BUTTON5 = "button5";

    public static final String BUTTON6 = "button6";

    /**
     * TIPBUTTON1 to TIPBUTTON6 follow the same digit rule but use camel case "tipButton". For
     * example, TIPBUTTON3 is "tipButton3", with a capital B that the BUTTONn values lack.
     */
    public static final String TIPBUTTON1 = "tipButton1";

    public static final String TIPBUTTON2 = "tipButton2";

    public static final String TIPBUTTON3 = "tipButton3";

    public static final String TIPBUTTON4 = "tipButton4";

    public static final String TIPBUTTON5 = "tipButton5";

    public static final String TIPBUTTON6 = "tipButton6";

    /**
     * The identifier spells out 2AND3, but the value shortens it to "tipButton23Disabled". Code
     * that builds this value from the digits must produce "23", not "2and3".
     */
    public static final String TIPBUTTON2AND3DISABLED = "tipButton23Disabled";

    /**
     * Follows the pattern of TIPBUTTON2AND3DISABLED with one digit: "tipButton4Disabled".
     */
    public static final String TIPBUTTON4DISABLED = "tipButton4Disabled";

    public static final String CLICK_TO_VIEW_CONTENTS = "click to view contents";

    /**
     * Numbers here are written as words, "Task One" to "Task Three", not as digits. "Task 1" would
     * not be equal to any of these values.
     */
    public static final String TASK_ONE = "Task One";

    public static final String TASK_TWO = "Task Two";

    public static final String TASK_THREE = "Task Three";

    /**
     * The value begins with a less-than sign and a space before the word. Both characters are part
     * of it, so "Back" alone is a different string.
     */
    public static final String BACK = "< Back";

    /**
     * The mirror of BACK: the word comes first, then a space and a greater-than sign. Trimming or
     * stripping the symbol changes the value.
     */
    public static final String NEXT = "Next >";

    public static final String HELP = "Help";

    public static final String FINISH = "Finish";

    public static final String EXIT = "Exit";

    public static final String CONFIRM = "Confirm";

    public static final String CANCEL = "Cancel";

    /**
     * Only the first letter is capital, "Ok". An all-capitals "OK" is a different string.
     */
    public static final String OK = "Ok";

    public static final String APPLY = "Apply";

    public static final String EDIT = "Edit";

    public static final String YES = "Yes";

    public static final String NO = "No";

    public static final String BROWSE = "Browse";

    /**
     * AGREE and DISAGREE hold all-capital values, unlike the title-case YES and NO just before
     * them. They must keep that casing.
     */
    public static final String AGREE = "AGREE";

    public static final String DISAGREE = "DISAGREE";

    /**
     * Joined camel case with "Button" kept in the value, while neighbours such as ADD carry only
     * the bare word.
     */
    public static final String PRINTBUTTON = "PrintButton";

    public static final String ADD = "Add";

    /**
     * BUTTON_SELECT and BUTTON_CREATE use lower camel case, "buttonSelect" and "buttonCreate".
     * These differ from the numbered "buttonN" values by having a word in place of the digit.
     */
    public static final String BUTTON_SELECT = "buttonSelect";

    public static final String BUTTON_CREATE = "buttonCreate";

    public static final String REMOVE_APPLICATION = "Remove Application";

    public static final String EDIT_APPLICATION = "Edit Application";

    public static final String LIST_MACHINES = "List Machines";

    public static final String LIST_SOFTWARE = "List Software";

    public static final String LIST_MACHINE_SOFTWARE = "List Machine Software";

    public static final String LIST_MESSAGES = "List Messages";

    public static final String MACHINE_INFORMATION = "Machine Information";

    public static final String MESSAGES_FROM_COMPUTER = "Messages from Computer";

    public static final String EXIT_CONFIGURATION = "Exit Configuration";

    /**
     * Four capitalised words with spaces. It is distinct from EXIT_CONFIGURATION and from the
     * other exit-related values further on.
     */
    public static final String ONE_CLICK_EXIT_MESSAGE = "One Click Exit Message";

    public static final String START_INSTALL = "Start Install";

    public static final String PROPERTIES = "Properties";

    /**
     * DUPLICATE and DUPLICATE_MENU form a pair: the menu form adds " Menu". The same pairing
     * recurs for PROPERTIES, DELETE and SELECT_ALL in this class.
     */
    public static final String DUPLICATE = "Duplicate";

    public static final String DELETE = "Delete";

    public static final String CLEAR_ALL = "Clear All";

    public static final String UNTITLED = "Untitled";

    public static final String CLEAR_FILE = "Clear File";

    /**
     * The identifier has no underscore between CONFIRM and CLEAR, but the value has a space:
     * "Confirm Clear".
     */
    public static final String CONFIRMCLEAR = "Confirm Clear";

    public static final String SELECT_ALL = "Select All";

    /**
     * The menu values from FILEMENU to CREATEMENU are run together with no spaces, e.g.
     * "SaveAsMenu". The spaced menu values further down, such as "Add Group Menu", use a different
     * style, and neither style matches the other.
     */
    public static final String FILEMENU = "FileMenu";

    public static final String SAVEMENU = "SaveMenu";

    public static final String SAVEASMENU = "SaveAsMenu";

    /**
     * Run-together like its neighbours, with "Task" and "File" as separate capitalised words
     * inside one token: "ExportTaskFileMenu".
     */
    public static final String EXPORT_TASK_FILE_MENU = "ExportTaskFileMenu";

    public static final String SETTINGSMENU = "SettingsMenu";

    public static final String KEYMANAGERMENU = "KeyManagerMenu";

    public static final String EXITMENU = "ExitMenu";

    public static final String CREATEMENU = "CreateMenu";

    /**
     * Unlike FILEMENU and its run, this and the values after it put spaces between words. This
     * gives two menu styles side by side in the class.
     */
    public static final String ADD_GROUP_MENU = "Add Group Menu";

    public static final String ADD_COMPUTER_TO_GROUP_MENU = "Add Computer to Group Menu";

    public static final String ADD_COMPUTER = "Add Computer";

    /**
     * Spaced value ending in " Menu". It reads like a sentence, with lower-case "to".
     */
    public static final String ADD_APPLICATION_TO_GROUP_MENU = "Add Application to Group Menu";

    public static final String GROUPMENU = "GroupMenu";

    public static final String COMPUTERMENU = "ComputerMenu";

    public static final String INSTALL_MENU = "Install Menu";

    /**
     * STOP_INSTALL_MENU and STOP_INSTALL differ only by the trailing " Menu". They are two
     * separate strings, and neither can stand in for the other.
     */
    public static final String STOP_INSTALL_MENU = "Stop Install Menu";

    public static final String STOP_INSTALL = "Stop Install";

    public static final String PROPERTIES_MENU = "Properties Menu";

    public static final String DUPLICATE_MENU = "Duplicate Menu";

    /**
     * No " Menu" suffix here even though it sits among menu values. ADD_SOFTWARE and ADD_GROUP are
     * plain spaced phrases.
     */
    public static final String ADD_SOFTWARE = "Add Software";

    public static final String ADD_GROUP = "Add Group";

    public static final String DELETE_MENU = "Delete Menu";

    public static final String SELECT_ALL_MENU = "Select All Menu";

    public static final String POPULATE_MESSAGE_TABLE_MENU = "Populate Message Table Menu";

    public static final String SOFTWAREMENU = "SoftwareMenu";

    /**
     * Each "... Menu" value in this run has a twin without the suffix declared a little further
     * on. For example, "Build All Packages Menu" pairs with "Build All Packages" in
     * BUILD_ALL_PACKAGES.
     */
    public static final String BUILD_ALL_PACKAGES_MENU = "Build All Packages Menu";

    public static final String BUILD_PACKAGE_FOR_SELECTED_SOFTWARE_MENU = "Build Package for Selected Software Menu";

    /**
     * Only the first word is capitalised: "Remove all built packages for this group Menu". Its
     * twin without " Menu" keeps the same casing.
     */
    public static final String REMOVE_ALL_BUILT_PACKAGES_FOR_THIS_GROUP_MENU = "Remove all built packages for this group Menu";

    public static final String REMOVE_BUILT_PACKAGE_FOR_SELECTED_SOFTWARE_MENU = "Remove built package for selected software Menu";

    public static final String DELETE_ALL_SOFTWARE_MENU = "Delete all software Menu";

    /**
     * Run-together camel case, "AddAppCategoryMenu". The matching ADDAPPCATEGORY value drops only
     * the "Menu" ending.
     */
    public static final String ADDAPPCATEGORYMENU = "AddAppCategoryMenu";

    public static final String ADD_MENU = "Add Menu";

    public static final String REMOVE_APPLICATION_MENU = "Remove Application Menu";

    public static final String EDIT_APPLICATION_MENU = "Edit Application Menu";

    public static final String VARIABLE_CONFIGURATION_HELP = "Variable Configuration Help";

    /**
     * Twin of BUILD_ALL_PACKAGES_MENU without the " Menu" suffix. The rest of the text is the
     * same, casing included.
     */
    public static final String BUILD_ALL_PACKAGES = "Build All Packages";

    public static final String BUILD_PACKAGE_FOR_SELECTED_SOFTWARE = "Build Package for Selected Software";

    public static final String REMOVE_ALL_BUILT_PACKAGES_FOR_THIS_GROUP = "Remove all built packages for this group";

    public static final String REMOVE_BUILT_PACKAGE_FOR_SELECTED_SOFTWARE = "Remove built package for selected software";

    public static final String DELETE_ALL_SOFTWARE = "Delete all software";

    /**
     * This one has no " Menu" twin in the run above. DELETE_ALL_SOFTWARE does have one, as
     * DELETE_ALL_SOFTWARE_MENU.
     */
    public static final String DELETE_SELECTED_SOFTWARE = "Delete selected software";

    public static final String REMOVE_BUILT_PACKAGE = "Remove built package";

    public static final String HELPMENU = "HelpMenu";

    /**
     * The apostrophe is an ordinary character of the Java string and part of the value. A value
     * typed without it, or with a typographic apostrophe, is not equal to it.
     */
    public static final String USERS_GUIDE_MENU = "User's Guide Menu";

    public static final String ABOUT_MENU = "About Menu";

    public static final String NETWORK_BUILDER = "Network Builder";

    public static final String MACHINES = "Machines";

    public static final String COMPUTER = "Computer";

    public static final String SOFTWARE = "Software";

    public static final String CONFIGURED = "Configured";

    public static final String BUILT = "Built";

    public static final String PARAMETERS = "Parameters";

    public static final String MESSAGES = "Messages";

    /**
     * Contains a slash between two words. The slash is plain text in the value and has no meaning
     * to String comparison.
     */
    public static final String TIMEDATE = "Time/Date";

    public static final String TIME = "Time";

    public static final String MESSAGE = "Message";

    public static final String DETAILS = "Details";

    public static final String REMOVE = "Remove";

    public static final String CLEAR = "Clear";

    public static final String NO_SOFTWARE = "No Software";

    /**
     * GROUP_COUNT and GROUPS_COUNT differ by one letter, "Group" versus "Groups". MACHINE_COUNT
     * and MACHINES_COUNT repeat that singular/plural pairing.
     */
    public static final String GROUP_COUNT = "Group Count";

    public static final String GROUPS_COUNT = "Groups Count";

    public static final String MACHINE_COUNT = "Machine Count";

    public static final String MACHINES_COUNT = "Machines Count";

    public static final String BUILD = "Build";

    public static final String CONFIGURE = "Configure";

    public static final String UNBUILD = "Unbuild";

    /**
     * SAVE_AND_ADD_ANOTHER and SEEK_AND_ADD_ANOTHER differ only in their first word. Each is a
     * separate full string.
     */
    public static final String SAVE_AND_ADD_ANOTHER = "Save and add another";

    public static final String SEEK_AND_ADD_ANOTHER = "Seek and add another";

    public static final String DRIVEBUTTON = "DriveButton";

    public static final String DIRECTORYBUTTON = "DirectoryButton";

    public static final String VERIFYPASSWORD = "VerifyPassword";

    public static final String PROGRESS_BAR_FOR_GROUP = "Progress bar for Group";

    public static final String PROGRESS_BAR_FOR_MACHINE = "Progress bar for Machine";

    /**
     * Mixes an upper-case prefix joined by an underscore with spaced words: "MP_Messages for
     * Computer". MESSAGES_FOR_COMPUTER is the same text without "MP_".
     */
    public static final String MP_MESSAGES_FOR_COMPUTER = "MP_Messages for Computer";

    public static final String MESSAGES_FOR_COMPUTER = "Messages for Computer";

    /**
     * The value ends with a space, a colon and another space. Both spaces belong to it, so a
     * trimmed "Machine Host Name :" is a different, shorter string.
     */
    public static final String MACHINE_HOST_NAME = "Machine Host Name : ";

    /**
     * Same ending as MACHINE_HOST_NAME: space, colon, space. Its length therefore includes three
     * characters after the word "ID".
     */
    public static final String MACHINE_ID = "Machine ID : ";

    /**
     * Numbered values in this run use the digits 1, 2, 3 and 5. A value ending in 4 is not among
     * them, so a loop from 1 to 5 would ask for a string no constant here holds.
     */
    public static final String LABEL1 = "Label1";

    public static final String LABEL2 = "Label2";

    public static final String LABEL3 = "Label3";

    public static final String LABEL5 = "Label5";

    /**
     * Each platform value is a name, a space, a version and a plus sign, e.g. "Linux 2.0+". The
     * dot and the plus are part of the text and cannot be dropped.
     */
    public static final String LINUX_20 = "Linux 2.0+";

    public static final String SUNOS_25 = "SunOS 2.5+";

    /**
     * Holds two numbers after the name, "Windows 2000 5.0+". The name part itself contains digits,
     * so splitting on the first digit would cut in the wrong place.
     */
    public static final String WINDOWS_2000_50 = "Windows 2000 5.0+";

    public static final String WINDOWS_95_40 = "Windows 95 4.0+";

    public static final String WINDOWS_98_40 = "Windows 98 4.0+";

    public static final String AIX_40 = "AIX 4.0+";

    public static final String WINDOWS_NT_40 = "Windows NT 4.0+";

    public static final String WINDOWS_XP_51 = "Windows XP 5.1+";

    /**
     * Contains a slash inside the platform name as well as the version and plus sign. This gives
     * "OS/2 4.52+".
     */
    public static final String OS2_452 = "OS/2 4.52+";

    public static final String OS400_51 = "OS/400 5.1+";

    /**
     * The hyphen belongs to the platform name: "HP-UX 11.0+".
     */
    public static final String HPUX_110 = "HP-UX 11.0+";

    /**
     * The word order differs from the identifier. LINUX_ON_POWER_20 holds "Power Linux 2.0+", with
     * "Power" first.
     */
    public static final String LINUX_ON_POWER_20 = "Power Linux 2.0+";

    /**
     * Each value is written "Step n of m" with digits. The set covers m = 1, 2, 3 and 5, so for
     * example STEP_2_OF_3 is "Step 2 of 3" and no value ends in "of 4".
     */
    public static final String STEP_1_OF_1 = "Step 1 of 1";

    public static final String STEP_1_OF_2 = "Step 1 of 2";

    public static final String STEP_2_OF_2 = "Step 2 of 2";

    public static final String STEP_1_OF_3 = "Step 1 of 3";

    public static final String STEP_2_OF_3 = "Step 2 of 3";

    public static final String STEP_3_OF_3 = "Step 3 of 3";

    /**
     * Start of the five-step run, "Step 1 of 5" up to "Step 5 of 5". The values follow the
     * identifiers digit for digit.
     */
    public static final String STEP_1_OF_5 = "Step 1 of 5";

    public static final String STEP_2_OF_5 = "Step 2 of 5";

    public static final String STEP_3_OF_5 = "Step 3 of 5";

    public static final String STEP_4_OF_5 = "Step 4 of 5";

    public static final String STEP_5_OF_5 = "Step 5 of 5";

    /**
     * Run-together camel-case value, "FindInstruction". TOPNODE just below follows the same style.
     */
    public static final String FINDINSTRUCTION = "FindInstruction";

    public static final String TOPNODE = "TopNode";

    public static final String COPYRIGHT_WARNING = "Copyright warning";

    public static final String DEFAULT_PROMPT = "Default Prompt";

    /**
     * An internal capital M, "TradeMark", differs from how the identifier splits the word.
     */
    public static final String TRADEMARK = "TradeMark";

    /**
     * A long spaced value. It differs from the next constant only in "Computers" against
     * "Applications", and each must be copied in full.
     */
    public static final String CONTINUE_AND_ADD_COMPUTERS_TO_THE_GROUP = "Continue and Add Computers to the Group";

    public static final String CONTINUE_AND_ADD_APPLICATIONS_TO_THE_GROUP = "Continue and Add Applications to the Group";

    public static final String INSTALL_SOFTWARE_NOW = "Install Software Now";

    public static final String GROUP_CONTINUE_TIP = "Group Continue Tip";

    public static final String MACHINE_CONTINUE_TIP = "Machine Continue Tip";

    /**
     * FINISH_MSG_1 to FINISH_MSG_4 hold "Finish msg" plus a suffix. The extra FINISH_MSG_2A has a
     * lower-case "2a", so "Finish msg 2A" would not match it.
     */
    public static final String FINISH_MSG_1 = "Finish msg 1";

    public static final String FINISH_MSG_2 = "Finish msg 2";

    public static final String FINISH_MSG_2A = "Finish msg 2a";

    public static final String FINISH_MSG_3 = "Finish msg 3";

    public static final String FINISH_MSG_4 = "Finish msg 4";

    /**
     * The "Wizard" and "NonWizard" values differ only in their last word. "NonWizard" is written
     * as one word with a capital W inside it.
     */
    public static final String ENTER_MACHINE_DETAILS_WIZARD = "Enter Machine Details Wizard";

    public static final String ENTER_MACHINE_DETAILS_NONWIZARD = "Enter Machine Details NonWizard";

    public static final String EDIT_MACHINE_PROPERTIES = "Edit Machine Properties";

    public static final String FILL_IN_GROUP_INFORMATION = "Fill in Group Information";

    public static final String EDIT_GROUP_PROPERTIES = "Edit Group Properties";

    public static final String EXIT_SUMMARY = "Exit Summary";

    /**
     * NORMAL_EXIT and INSTALL_EXIT share the word "Exit" at the end. They are separate strings
     * alongside EXIT_SUMMARY.
     */
    public static final String NORMAL_EXIT = "Normal Exit";

    public static final String INSTALL_EXIT = "Install Exit";

    public static final String AUDIO_SUMMARY = "Audio Summary";

    public static final String AUDIO_INFO = "Audio Info";

    public static final String AUDIO = "Audio";

    public static final String NETWORK_SETTINGS_DESCRIPTION = "Network Settings Description";

    public static final String NETWORK = "Network";

    /**
     * MAX_TARGETS_VALUE, MAX_CONNECTIONS_VALUE and their _DESCRIPTION partners all spell "Max" in
     * short in the value. MAX_DATA_CONNECTIONS and MAX_COMM_CONNECTIONS further on spell out
     * "Maximum".
     */
    public static final String MAX_TARGETS_VALUE = "Max Targets Value";

    public static final String MAX_CONNECTIONS_VALUE = "Max Connections Value";

    public static final String MAX_TARGETS_DESCRIPTION = "Max Targets Description";

    public static final String MAX_CONNECTIONS_DESCRIPTION = "Max Connections Description";

    /**
     * "Webserver" is one word with a lower-case s. WEBSERVER_SETTINGS_DESCRIPTION begins with the
     * same word.
     */
    public static final String WEBSERVER = "Webserver";

    public static final String WEBSERVER_SETTINGS_DESCRIPTION = "Webserver Settings Description";

    public static final String DIRECTORY_LABEL = "Directory Label";

    public static final String DRIVE_LABEL = "Drive Label";

    public static final String PORT_CONFIGURATION_DESCRIPTION = "Port Configuration Description";

    public static final String PORT_CONFIGURATION_PROMPT = "Port Configuration Prompt";

    public static final String PORT_CONFIGURATION = "Port Configuration";

    /**
     * The value puts "settings" after "Port", the other way round from the identifier.
     * TARGET_SETTINGS_PORT_CONFLICT_TITLE adds " title" to this same text.
     */
    public static final String TARGET_SETTINGS_PORT_CONFLICT = "Port settings conflict";

    public static final String INVALID_SETUP_FILES_LOCATION = "Invalid setup files location";

    public static final String INVALID_DIRECTORY_PATH_LENGTH = "Invalid directory path length";

    public static final String INVALID_DIRECTORY_PATH_TITLE = "Invalid directory path title";

    /**
     * The Windows and Linux variants differ only in their last words, "on windows" and "on linux",
     * both in lower case.
     */
    public static final String INVALID_STARTING_PATH_CHARACTER_WINDOWS = "Invalid starting path character on windows";

    public static final String INVALID_STARTING_PATH_CHARACTER_LINUX = "Invalid starting path character on linux";

    public static final String NO_DISK_SPACE_TITLE = "No disk space title";

    public static final String SETUP_FILES_LOCATION_CANNOT_CREATE = "Setup files location cannot be created";

    /**
     * The value says "Zero disk space available" while the identifier says
     * NO_DISK_SPACE_AVAILABLE. The value is the only thing matched.
     */
    public static final String NO_DISK_SPACE_AVAILABLE = "Zero disk space available";

    public static final String TARGET_SETTINGS_PORT_CONFLICT_TITLE = "Port settings conflict title";

    /**
     * Unlike MAX_TARGETS_VALUE, the value spells out "Maximum". MAX_COMM_CONNECTIONS likewise
     * expands COMM to "Communication".
     */
    public static final String MAX_DATA_CONNECTIONS = "Maximum Data Connections";

    public static final String MAX_COMM_CONNECTIONS = "Maximum Communication Connections";

    /**
     * The three DEPLOYER_MISSING values share "Deployer missing" and end in "targets", "tasks" and
     * "all tasks". The last two differ only by the word "all".
     */
    public static final String DEPLOYER_MISSING_TARGETS = "Deployer missing targets";

    public static final String DEPLOYER_MISSING_TASKS = "Deployer missing tasks";

    public static final String DEPLOYER_MISSING_ALL_TASKS = "Deployer missing all tasks";

    /**
     * The value "Error loading solution" has no word for title, although the identifier ends in
     * TITLE.
     */
    public static final String ERROR_LOADING_SOLUTION_TITLE = "Error loading solution";

    public static final String PORT = "Port";

    /**
     * COM_PORT and the later DATA_PORT each add one word to PORT's "Port". The three are distinct
     * strings.
     */
    public static final String COM_PORT = "Com Port";

    public static final String COMMUNICATION_PORT_PROMPT = "Communication Port Prompt";

    /**
     * Keeps the capital letters "RMI" inside an otherwise title-case value.
     */
    public static final String RMI_PORT_PROMPT = "RMI Port Prompt";

    /**
     * AUTOSAVE_TAB_LABEL, AUTOSAVE_FIELD_LABEL and AUTOSAVE_DESCRIPTION write the name as one
     * word, "Autosave", with a lower-case s. AUTOSAVE_TURNED_OFF later writes "AutoSave" with a
     * capital S, so the two spellings are not interchangeable.
     */
    public static final String AUTOSAVE_TAB_LABEL = "Autosave Tab Label";

    public static final String AUTOSAVE_FIELD_LABEL = "Autosave Field Label";

    public static final String AUTOSAVE_DESCRIPTION = "Autosave Description";

    public static final String SOUND = "Sound";

    /**
     * BUILD_IMAGES_PATH, BUILD_IMAGES_PATH_INVALID and BUILD_IMAGES_PATH_NOT_ACCESSIBLE share the
     * prefix "Build Images Path". Each is still its own full string.
     */
    public static final String BUILD_IMAGES_PATH = "Build Images Path";

    public static final String DATA_PORT = "Data Port";

    public static final String AUTOSAVE_TOOLTIP = "Autosave Tooltip";

    public static final String SOFTWARE_PROPERTIES = "Software Properties";

    public static final String INFORMATION = "Information";

    public static final String FIELD_HELP = "Field Help";

    public static final String LICENSE = "License";

    public static final String NAME = "Name";

    public static final String VENDOR = "Vendor";

    public static final String OPERATING_SYSTEM = "Operating System";

    /**
     * Run-together value "InstalledSize" among spaced neighbours. APPLICATION_INSTALLSIZE uses the
     * shorter "InstallSize".
     */
    public static final String INSTALLEDSIZE = "InstalledSize";

    /**
     * The digit is joined to the word with no space. "Help 2" would be a different string.
     */
    public static final String HELP2 = "Help2";

    public static final String KILOBYTES = "Kilobytes";

    public static final String MEGABYTES = "Megabytes";

    /**
     * SOFTWARE_SELECTION_TREE and SOFTWARE_SELECTION_TREETK differ only by the trailing capitals
     * "TK" on the second.
     */
    public static final String SOFTWARE_SELECTION_TREE = "Software Selection Tree";

    public static final String SOFTWARE_SELECTION_TREETK = "Software Selection TreeTK";

    public static final String SOFTWARE_TABLE_TITLE = "Software Table Title";

    public static final String SOFTWARE_CUSTOMIZE_TITLE = "Software Customize Title";

    /**
     * The value carries no "Menu" suffix. ADDAPPCATEGORYMENU extends it with one.
     */
    public static final String ADDAPPCATEGORY = "AddAppCategory";

    public static final String REMOVE_APPLICATIONS = "Remove Applications";

    public static final String EDIT_APPLICATIONS = "Edit Applications";

    public static final String APPLICATION = "Application";

    public static final String DELETE_APPLICATIONS = "Delete Applications";

    public static final String REMOVE_DESCRIPTION = "Remove Description";

    public static final String EDIT_DESCRIPTION = "Edit Description";

    /**
     * EDIT_DESCRIPTION2 appends the digit directly, "Edit Description2", with no space.
     */
    public static final String EDIT_DESCRIPTION2 = "Edit Description2";

    /**
     * ADDAPPSTEP1 to ADDAPPSTEP5 hold "AddAppStep" plus the digit. The extra step 4B has a
     * lower-case "b", "AddAppStep4b".
     */
    public static final String ADDAPPSTEP1 = "AddAppStep1";

    public static final String ADDAPPSTEP2 = "AddAppStep2";

    public static final String ADDAPPSTEP3 = "AddAppStep3";

    public static final String ADDAPPSTEP4 = "AddAppStep4";

    public static final String ADDAPPSTEP4B = "AddAppStep4b";

    public static final String ADDAPPSTEP5 = "AddAppStep5";

    public static final String REMOVE_APP = "Remove App";

    /**
     * The application field values all start with "Application " followed by one word. Some of
     * those words are camel case, such as "InstallSize", "ResponseFile" and "LogFile".
     */
    public static final String APPLICATION_NAME = "Application Name";

    public static final String APPLICATION_OS = "Application OS";

    public static final String APPLICATION_LANGUAGE = "Application Language";

    public static final String APPLICATION_DESCRIPTION = "Application Description";

    public static final String APPLICATION_VENDOR = "Application Vendor";

    public static final String APPLICATION_VERSION = "Application Version";

    public static final String APPLICATION_INSTALLSIZE = "Application InstallSize";

    public static final String APPLICATION_CATEGORIES = "Application Categories";

    public static final String APPLICATION_ROOT = "Application Root";

    public static final String APPLICATION_JAR = "Application Jar";

    public static final String APPLICATION_PROMPT = "Application Prompt";

    public static final String APPLICATION_COMMAND = "Application Command";

    public static final String APPLICATION_ARGUMENTS = "Application Arguments";

    public static final String APPLICATION_RESPONSEFILE = "Application ResponseFile";

    /**
     * This value drops the "Application" prefix that its neighbours carry.
     */
    public static final String RESPONSE_METHOD = "Response Method";

    public static final String APPLICATION_LOGFILE = "Application LogFile";

    public static final String APPLICATION_LOGSUCCESS = "Application LogSuccess";

    public static final String APPLICATION_LOGFAILURE = "Application LogFailure";

    /**
     * The three _RA variants repeat the LogFile, LogSuccess and LogFailure values with "_RA"
     * appended. That is an underscore, not a space.
     */
    public static final String APPLICATION_LOGFILE_RA = "Application LogFile_RA";

    public static final String APPLICATION_LOGSUCCESS_RA = "Application LogSuccess_RA";

    public static final String APPLICATION_LOGFAILURE_RA = "Application LogFailure_RA";

    public static final String COMMAND_CHECKBOX = "Command Checkbox";

    /**
     * The KeyMaker values are run-together camel case, "KeyMakerHeader" and so on. KEYMAKERLABEL1
     * and KEYMAKERLABEL2 end in a digit with no space.
     */
    public static final String KEYMAKERHEADER = "KeyMakerHeader";

    public static final String KEYMAKERLABEL1 = "KeyMakerLabel1";

    public static final String KEYMAKERLABEL2 = "KeyMakerLabel2";

    public static final String KEYMAKERHELP = "KeyMakerHelp";

    /**
     * Starts with a lower-case letter, "baseBuilder options". BEANBUILDER_OPTIONS follows the same
     * pattern.
     */
    public static final String BASEBUILDER_OPTIONS = "baseBuilder options";

    public static final String BEANBUILDER_OPTIONS = "beanBuilder options";

    public static final String LOG_FILE = "Log File";

    public static final String RETURN_CODE = "Return Code";

    /**
     * NORESOURCE and NONESTRING are run-together camel case, "NoResource" and "NoneString".
     */
    public static final String NORESOURCE = "NoResource";

    public static final String NONESTRING = "NoneString";

    public static final String NO_MESSAGES = "No Messages";

    public static final String NO_SOFTWARE_CONFIGURED = "No Software Configured";

    /**
     * A sentence-like value in lower case after the first word: "Check and never ask".
     */
    public static final String CHECK_AND_NEVER_ASK = "Check and never ask";

    public static final String LOAD = "Load";

    public static final String DELETE_MACHINES_QUESTION = "Delete Machines Question";

    public static final String DELETE_GROUPS_QUESTION = "Delete Groups Question";

    public static final String DELETE_SELECTED = "Delete Selected";

    /**
     * "UnBuild" has a capital B inside the word, like UNBUILD_SELECTED. UNBUILD instead holds
     * "Unbuild" with a lower-case b, so the forms are not interchangeable.
     */
    public static final String UNBUILD_ALL = "UnBuild All";

    public static final String DELETE_ALL = "Delete All";

    /**
     * The suite prompt values are all lower case with underscores and end in "_prompt", e.g.
     * "suite_hard_capability_prompt". They differ from one another only in their middle words.
     */
    public static final String SUITE_HARD_CAPABILITY_PROMPT = "suite_hard_capability_prompt";

    public static final String SUITE_SOFT_CAPABILITY_PROMPT = "suite_soft_capability_prompt";

    public static final String SUITE_HARD_PREREQUISITE_PROMPT = "suite_hard_prerequisite_prompt";

    public static final String SUITE_SOFT_PREREQUISITE_PROMPT = "suite_soft_prerequisite_prompt";

    public static final String SUITE_SELECTION_CONFLICT_PROMPT = "suite_selection_conflict_prompt";

    public static final String SUITE_MISSING_PREREQUISITE_PROMPT = "suite_missing_prerequisite_prompt";

    public static final String SUITE_DESELECT_DEPENDENTS_PROMPT = "suite_deselect_dependents_prompt";

    public static final String SUITE_REQUIRES_CAPABILITY_PROMPT = "suite_requires_capability_prompt";

    public static final String SUITE_REMOVE_DEPENDENTS_PROMPT = "suite_remove_dependents_prompt";

    /**
     * Run-together camel-case value, "DefaultProductDescription".
     */
    public static final String DEFAULTPRODUCTDESCRIPTION = "DefaultProductDescription";

    public static final String SELECT = "Select";

    public static final String INSTALLATION_SUCCESSFUL = "installation successful";

    /**
     * Lower-case spaced value. GROUP_TOOLTIP_INSTALLATION_FAILED is separate from
     * INSTALLATION_FAILED, which holds "installation failed" by itself.
     */
    public static final String GROUP_TOOLTIP_INSTALLATION_FAILED = "group tooltip installation failed";

    /**
     * HANDSHAKE_FAILURE and HANDSHAKE_EXCEPTION differ only in their last word.
     */
    public static final String HANDSHAKE_FAILURE = "Handshake failure";

    public static final String HANDSHAKE_EXCEPTION = "Handshake exception";

    public static final String AUTHENICATION_FAILURE = "Authenication failure";

    public static final String SIGNING_FAILURE = "Signing failure";

    public static final String ENCODING_FAILURE = "Encoding failure";

    public static final String NO_SECURITY_KEY = "No security key";

    public static final String NO_KEYS_ON_TARGET = "no keys on target";

    public static final String GENERIC_FAILURE = "Generic failure";

    public static final String ACTION_HANDLER_NOT_FOUND = "Action Handler Not Found";

    public static final String SUITE_ERROR = "Suite Error";

    /**
     * A three-word title-case value. Its wording describes a path step, but nothing here shows how
     * it is used.
     */
    public static final String PREPEND_CURRENT_DIR = "Prepend Current Dir";

    public static final String BUILD_FILE_NOT_FOUND = "Build file not found";

    public static final String INSTALLATION_INTERRUPTED_BY_USER = "Installation interrupted by user";

    public static final String DNS_RESOLUTION_ERROR = "DNS resolution error";

    public static final String AGENT_CONNECT_FAILURE = "Agent connect failure";

    public static final String AGENT_CONNECTION_LOST = "Agent connection lost";

    public static final String INSTALLATION_FAILED = "installation failed";

    /**
     * The hyphen joins two words inside the value, "Capability-Contact". A space in its place
     * would give a different string.
     */
    public static final String MISSING_CAPABILITYCONTACT_SUITE_VENDOR = "Missing Capability-Contact Suite Vendor";

    /**
     * Run-together "ProgrammerError", unlike the spaced error values around it.
     */
    public static final String PROGRAMMERERROR = "ProgrammerError";

    public static final String NO_LOG_FILE_ASSOCIATED_WITH_THIS_MESSAGE = "No log file associated with this message";

    /**
     * The capital A is joined to the last word: "Exit ConfirmationA".
     */
    public static final String EXIT_CONFIRMATIONA = "Exit ConfirmationA";

    public static final String STOP_INSTALLATION_WARNING = "Stop Installation Warning";

    public static final String CANCEL_INSTALLATION_WARNING = "Cancel Installation Warning";

    public static final String INVALID_DIRECTORY = "invalid directory";

    public static final String RESTART_MESSAGE = "Restart Message";

    public static final String CLIENT_LIMITATION_EXPLANATION = "Client Limitation Explanation";

    /**
     * The three "re-enter" values start with the lower-case hyphenated word and then a joined
     * name, e.g. "re-enter GroupName".
     */
    public static final String REENTER_GROUPNAME = "re-enter GroupName";

    public static final String REENTER_MACHINENAME = "re-enter MachineName";

    public static final String REENTER_MACHINEID = "re-enter MachineID";

    /**
     * A plain sentence fragment value, "All fields required".
     */
    public static final String ALL_FIELDS_REQUIRED = "All fields required";

    public static final String NOTCONFIGURABLE = "NotConfigurable";

    public static final String REMOVE_MESSAGE = "Remove message";

    public static final String CLEAR_MESSAGES = "Clear messages";

    public static final String UNBUILD_SELECTED = "UnBuild Selected";

    /**
     * Only the first letter is capital: "Generate package msg".
     */
    public static final String GENERATE_PACKAGE_MSG = "Generate package msg";

    /**
     * The three file-name option values begin with a lower-case camel-case word, e.g.
     * "solutionFileName option". The word "option" is lower case.
     */
    public static final String SOLUTIONFILENAME_OPTION = "solutionFileName option";

    public static final String SOFTWAREFILENAME_OPTION = "softwareFileName option";

    public static final String CONFIGURATIONFILENAME_OPTION = "configurationFileName option";

    /**
     * The invocation description values name a program word in its own casing, followed by "
     * invocation desc". "ISI" is in capitals and "beanBuilder" in camel case.
     */
    public static final String ISI_INVOCATION_DESC = "ISI invocation desc";

    public static final String BEANBUILDER_INVOCATION_DESC = "beanBuilder invocation desc";

    public static final String SUITEBUILDER_INVOCATION_DESC = "suiteBuilder invocation desc";

    public static final String SUITERMISERVER_INVOCATION_DESC = "SuiteRMIServer invocation desc";

    public static final String OPTION_DESCRIPTION = "option description";

    /**
     * Lower-case "builder", then a camel-case "logFile", then "option".
     */
    public static final String BUILDER_LOGFILE_OPTION = "builder logFile option";

/** beanBuilder Invocation options */
    public static final String BEAN_BUILDER_BUILDROOT_OPTION = "bean builder buildRoot option";

    /**
     * Follows the spaced "bean builder" form, while BEANBUILDER_OPTIONS uses the joined
     * "beanBuilder". The two forms are not interchangeable.
     */
    public static final String BEAN_BUILDER_USERROOT_OPTION = "bean builder userRoot option";

// SuiteRMIServer Invocation options
    public static final String SUITERMISERVER_SPLASH_OPTION = "SuiteRMIServer splash option";

    /**
     * The SuiteRMIServer option values share one prefix and differ in a single lower-case word:
     * "splash", "stop", "leave" or "port".
     */
    public static final String SUITERMISERVER_STOP_OPTION = "SuiteRMIServer stop option";

    public static final String SUITERMISERVER_LEAVE_OPTION = "SuiteRMIServer leave option";

    public static final String SUITERMISERVER_PORT_OPTION = "SuiteRMIServer port option";

// InstallationAgent Invocation options
    public static final String INSTALLATIONAGENT_COMMUNICATIONPORT_OPTION = "InstallationAgent communicationPort option";

    /**
     * NO_SOFTWARE_FOR_GROUP and its longer twin share the opening "no software for group". The
     * twin continues with " without adding application".
     */
    public static final String NO_SOFTWARE_FOR_GROUP = "no software for group";

    public static final String NO_SOFTWARE_FOR_GROUP_WITHOUT_ADDING_APPLICATION = "no software for group without adding application";

    /**
     * The prompt values from here through TASK_PROMPT are mostly lower case and end in " prompt".
     * The exceptions are casing in the first word, as in "Suite ser file prompt" and "XML file
     * prompt".
     */
    public static final String SUITE_SER_FILE_PROMPT = "Suite ser file prompt";

    public static final String DEPLOYMENT_PACKAGE_PATH_PROMPT = "Deployment Package Path Prompt";

    public static final String XML_FILE_PROMPT = "XML file prompt";

    public static final String CONFIGURATION_FILE_PROMPT = "configuration file prompt";

    public static final String ADDITIONAL_OPTIONS_PROMPT = "additional options prompt";

    public static final String PHRASE_PROMPT = "phrase prompt";

    public static final String GROUP_PROMPT = "group prompt";

    public static final String MACHINE_PROMPT = "machine prompt";

    /**
     * APPID_PROMPT and DISTRIBUTIONID_PROMPT write their first word in all lower case, "appid" and
     * "distributionid". The later APPLICATIONID_OPTION uses camel case instead.
     */
    public static final String APPID_PROMPT = "appid prompt";

    public static final String DISTRIBUTIONID_PROMPT = "distributionid prompt";

    public static final String LOCALE_PROMPT = "locale prompt";

    public static final String BUILD_ROOT_PROMPT = "build root prompt";

    public static final String USER_PROGRAMS_ROOT_PROMPT = "user programs root prompt";

    public static final String REPLACE_PROMPT = "replace prompt";

    public static final String OS_PROMPT = "os prompt";

    public static final String TASK_PROMPT = "task prompt";

    /**
     * DISPLAY_COMMAND_HELP_OPTION through PROMPT_OPTION all end in " option". The first words
     * include camel-case "binaryWrapperPath" and lower-case "isithome".
     */
    public static final String DISPLAY_COMMAND_HELP_OPTION = "display command help option";

    public static final String VERSION_OPTION = "version option";

    public static final String BINARYWRAPPERPATH_OPTION = "binaryWrapperPath option";

    public static final String ISITHOME_OPTION = "isithome option";

    public static final String PROMPT_OPTION = "prompt option";

    /**
     * Run-together camel-case values from here to INVALIDOSCONFIGFILENAME. For example,
     * "OriginalConfigFileNotSame" has no spaces.
     */
    public static final String ORIGINALCONFIGFILENOTSAME = "OriginalConfigFileNotSame";

    public static final String ORIGINALCONFIGFILENEEDSTOBESAVED = "OriginalConfigFileNeedsToBeSaved";

    public static final String SHOULD_SAVE_NEW_CONFIGURATION = "ShouldSaveNewConfiguration";

    public static final String SAVEASOVERWRITE = "SaveAsOverWrite";

    public static final String INVALIDOSCONFIGFILENAME = "InvalidOSConfigFileName";

    /**
     * The question mark is part of the value: "WantExitDeployer?". Without it the string is not
     * equal.
     */
    public static final String WANT_EXIT_DEPLOYER = "WantExitDeployer?";

    /**
     * The value is longer than the identifier suggests, "LauncherExitUninstallsDeployer". Only the
     * literal counts.
     */
    public static final String LAUNCHER_EXIT_UNINSTALL = "LauncherExitUninstallsDeployer";

    /**
     * FILE_DOES_NOT_EXIST through CREATE_DIRECTORY use lower camel case starting with a small
     * letter, e.g. "fileDoesNotExist". NEW_DIRECTORY_NAME holds just "newDirectory".
     */
    public static final String FILE_DOES_NOT_EXIST = "fileDoesNotExist";

    public static final String CANNOT_RENAME_DIRECTORY = "cannotRenameDirectory";

    public static final String NEW_DIRECTORY_NAME = "newDirectory";

    public static final String ERROR_RENAME_DIRECTORY = "errorRenameDirectory";

    public static final String MAKE_DIRECTORY = "makeDirectory";

    public static final String CREATE_DIRECTORY = "createDirectory";

    /**
     * The validation values in this run are written "Invalid_" or "Missing_" plus one lower-case
     * word. For example, INVALID_PREFIX is "Invalid_prefix" and MISSING_PREFIX is
     * "Missing_prefix".
     */
    public static final String INVALID_VALUE = "Invalid_value";

    public static final String MISSING_VALUE = "Missing_value";

    public static final String INVALID_PREFIX = "Invalid_prefix";

    public static final String MISSING_PREFIX = "Missing_prefix";

    public static final String INVALID_SUFFIX = "Invalid_suffix";

    public static final String MISSING_SUFFIX = "Missing_suffix";

    public static final String INVALID_SUBSTRING = "Invalid_substring";

    public static final String MISSING_SUBSTRING = "Missing_substring";

    public static final String INVALID_CHARACTER = "Invalid_character";

    /**
     * Three words joined by underscores, "Invalid_whitespace_character". It is distinct from
     * INVALID_CHARACTER, which ends after "character".
     */
    public static final String INVALID_WHITESPACE_CHARACTER = "Invalid_whitespace_character";

    public static final String MISSING_CHARACTER = "Missing_character";

    /**
     * INVALID_OUTSIDE_RANGE and INVALID_INSIDE_RANGE differ only in "outside" against "inside".
     * INVALID_PORT_RANGE between them is a third, separate string.
     */
    public static final String INVALID_OUTSIDE_RANGE = "Invalid_outside_range";

    public static final String INVALID_NUMBER = "Invalid_number";

    public static final String INVALID_PORT_RANGE = "Invalid_port_range";

    public static final String INVALID_INSIDE_RANGE = "Invalid_inside_range";

    /**
     * SELECTIONINVALID to PASSWORDMATCHERROR return to run-together camel case, e.g.
     * "StringTooShort".
     */
    public static final String SELECTIONINVALID = "SelectionInvalid";

    public static final String STRINGTOOLONG = "StringTooLong";

    public static final String STRINGTOOSHORT = "StringTooShort";

    public static final String PASSWORDMATCHERROR = "PasswordMatchError";

    /**
     * FILE_PATH_NOT_ABSOLUTE and FILE_PATH_MUST_BE_ABSOLUTE hold different phrasings, "File Path
     * Not Absolute" and "File Path Must Be Absolute". Each is its own string.
     */
    public static final String FILE_PATH_NOT_ABSOLUTE = "File Path Not Absolute";

    public static final String REGEX_INVALID = "Regex Invalid";

    public static final String FILE_PATH_MUST_BE_ABSOLUTE = "File Path Must Be Absolute";

    /**
     * Lower camel case starting with a small letter, "incorrectValidationData". CHOICE_LIST_EMPTY
     * follows the same style.
     */
    public static final String INCORRECT_VALIDATION_DATA = "incorrectValidationData";

    public static final String CHOICE_LIST_EMPTY = "choiceListEmpty";

    /**
     * The three VALIDATOR values share the prefix "Validator " and then spaced title-case words.
     */
    public static final String VALIDATOR_NOT_FOUND = "Validator Not Found";

    public static final String VALIDATOR_NOT_SERIALIZEABLE = "Validator Not Serializeable";

    public static final String VALIDATOR_DOES_NOT_IMPLEMENT_INTERFACE = "Validator Does Not Implement Interface";

    /**
     * Underscore-joined with the capitals "ISI" at the end. COM_PORT_CONFIGURED_ISI adds "Com_" in
     * front of this same text.
     */
    public static final String PORT_CONFIGURED_ISI = "Port_Configured_ISI";

    public static final String SERVER_PORT_UNAVAILABLE = "Server port unavailable";

    /**
     * Mixed underscore form with a capital X joined to "Range": "Spin_Button_XRange".
     */
    public static final String SPIN_BUTTON_XRANGE = "Spin_Button_XRange";

    public static final String COM_PORT_CONFIGURED_ISI = "Com_Port_Configured_ISI";

    public static final String INSTALLATION_COMPLETE = "Installation Complete";

    public static final String INSTALLATION_UNSUCCESSFUL = "Installation Unsuccessful";

    /**
     * OSMISMATCH is "OsMismatch". OSMISMATCH_DISPLAY adds " Display Message" after it, with a
     * space.
     */
    public static final String OSMISMATCH = "OsMismatch";

    public static final String OSMISMATCH_DISPLAY = "OsMismatch Display Message";

    public static final String CANNOT_CONNECT_WEBSERVER = "cannot connect webserver";

    /**
     * Lower camel case with a small first letter, "installBegun".
     */
    public static final String INSTALLBEGUN = "installBegun";

    public static final String ALREADY_INSTALLED = "Already Installed";

    public static final String FILES_NOT_EXEC = "Files not exec";

    public static final String ERROR_UNPACKING = "error unpacking";

    /**
     * CANNOT_FIND_JAR is lower case, "cannot find jar". GETJAR_FAILURE is "GetJar Failure", with
     * the two joined words capitalised.
     */
    public static final String CANNOT_FIND_JAR = "cannot find jar";

    public static final String GETJAR_FAILURE = "GetJar Failure";

    /**
     * The identifier's DEP is written out in the value: "Deployment cancelled for alias".
     */
    public static final String DEP_CANCELLED_FOR_ALIAS = "Deployment cancelled for alias";

    /**
     * The three SOLUTION_DEPLOYMENT values share "Solution deployment " and end in "complete",
     * "success" or "failure".
     */
    public static final String SOLUTION_DEPLOYMENT_COMPLETE = "Solution deployment complete";

    public static final String SOLUTION_DEPLOYMENT_SUCCESS = "Solution deployment success";

    public static final String SOLUTION_DEPLOYMENT_FAILURE = "Solution deployment failure";

    public static final String ANT_NOT_FOUND_ERROR = "Ant not found error";

    /**
     * OSSERIALIZEDMACHINE and OSINSTALLMACHINE are run-together camel case, "OsSerializedMachine"
     * and "OsInstallMachine".
     */
    public static final String OSSERIALIZEDMACHINE = "OsSerializedMachine";

    public static final String OSINSTALLMACHINE = "OsInstallMachine";

    /**
     * ADDAPP_GETJAR_FAILURE is "AddAppGetJarFailure", with no spaces. GETJAR_FAILURE_OUT_OF_SPACE
     * is "GetJarFailureOutOfSpace". Neither contains the space found in "GetJar Failure".
     */
    public static final String ADDAPP_GETJAR_FAILURE = "AddAppGetJarFailure";

    public static final String GETJAR_FAILURE_OUT_OF_SPACE = "GetJarFailureOutOfSpace";

    public static final String INVALID_SER_FILE_SELECTED = "InvalidSerFileSelected";

    /**
     * The three prefix values, for success, failure and timeout, are run-together camel case
     * ending in "Prefix".
     */
    public static final String INSTALLSUCCESSPREFIX = "InstallSuccessPrefix";

    public static final String INSTALLFAILUREPREFIX = "InstallFailurePrefix";

    public static final String TIMEOUTPREFIX = "TimeoutPrefix";

    /**
     * The capitals "PE" lead the value, "PEFileError".
     */
    public static final String PEFILEERROR = "PEFileError";

    public static final String VALIDATION_FAILED = "Validation failed";

    public static final String BUILDCOMPLETE = "BuildComplete";

    /**
     * The value puts "JAR" in capitals and a space before "BuildComplete". BUILDCOMPLETE holds
     * "BuildComplete" alone, so the two differ by that leading word.
     */
    public static final String BUILDJARCOMPLETE = "JAR BuildComplete";

    public static final String BUILDCANCELLED = "BuildCancelled";

    public static final String BUILDING_DEPLOYMENT_PACKAGE = "Building Deployment Package";

    /**
     * "AllRpmsInstalled" is run together. The next two values are spaced and start with "Rpm".
     */
    public static final String ALLRPMSINSTALLED = "AllRpmsInstalled";

    public static final String RPM_ALREADY_INSTALLED = "Rpm Already installed";

    public static final String RPM_IS_INSTALLING = "Rpm is installing";

    public static final String BUILD_LOCATION_EMPTY = "Build location empty";

    public static final String OUT_OF_SPACE = "Out of space";

    public static final String BUILD_IMAGES_PATH_INVALID = "Build Images Path Invalid";

    /**
     * COM_SOCKET_CREATED_ON_PORT and DATA_SOCKET_CREATED_ON_PORT differ only in their first word.
     * Both end with "on Port" and no trailing space or colon.
     */
    public static final String COM_SOCKET_CREATED_ON_PORT = "Com Socket Created on Port";

    public static final String DATA_SOCKET_CREATED_ON_PORT = "Data Socket Created on Port";

    /**
     * These rule-style values are whole sentences. The first letter of each is capital, and any
     * ending punctuation belongs to the value.
     */
    public static final String THE_FIRST_LETTER_HAS_TO_BE_A_LETTER = "The first letter has to be a letter";

    /**
     * The value ends with a space and then a colon, "...has to be a :". The colon is the last
     * character.
     */
    public static final String THE_SECOND_CHARACTER_HAS_TO_BE_A = "The second character has to be a :";

    /**
     * In source the literal ends in two backslashes, which Java reads as one. The value therefore
     * ends with a single '\' character after "a ".
     */
    public static final String THE_THIRD_CHARACTER_HAS_TO_BE_A = "The third character has to be a \\";

    /**
     * The value ends with a space, a colon and a space. CHARACTER_NOT_ALLOWED is therefore not
     * equal to INVALID_CHAR, which stops at "allowed".
     */
    public static final String CHARACTER_NOT_ALLOWED = "Character not allowed : ";

    /**
     * The digit 4 and the final period are part of the value. The next constant does the same with
     * 100.
     */
    public static final String MUST_HAVE_AT_LEAST_4_CHARACTERS = "Must have at least 4 characters.";

    public static final String MUST_HAVE_NO_MORE_THAN_100_CHARACTERS = "Must have no more than 100 characters.";

    /**
     * From here to INVALID_INIFILE_FORMAT, most values mix a capitalised first word with
     * camel-case words, e.g. "Bad targetSuite" and "Bad iniFile".
     */
    public static final String INVALID_NUMBER_OF_ARGUMENTS = "Invalid number of arguments";

    public static final String BAD_SUITE = "Bad suite";

    public static final String BAD_TARGETSUITE = "Bad targetSuite";

    public static final String BAD_INIFILE = "Bad iniFile";

    public static final String UNEXPECTED_ERROR = "Unexpected error";

    public static final String BAD_CONFIGKEY = "Bad configKey";

    public static final String INVALID_INIFILE_FORMAT = "Invalid iniFile format";

    /**
     * The four "unsupported" values share "with unsupported" and end in "os", "language" or
     * "software". The last one starts with "Computer" instead of "Group".
     */
    public static final String GROUP_WITH_UNSUPPORTED_OS = "Group with unsupported os";

    public static final String GROUP_WITH_UNSUPPORTED_LANGUAGE = "Group with unsupported language";

    public static final String GROUP_WITH_UNSUPPORTED_SOFTWARE = "Group with unsupported software";

    public static final String COMPUTER_WITH_UNSUPPORTED_SOFTWARE = "Computer with unsupported software";

    /**
     * Keeps "sbs" in lower case inside the value.
     */
    public static final String ERROR_SETTING_SBS_FLAG = "Error setting sbs flag";

    public static final String GROUP_CONTENTS = "Group contents";

    /**
     * Each LOGMESSAGEn holds "logMessage" plus the same decimal number, with a small l and capital
     * M. For example, LOGMESSAGE42 is "logMessage42".
     */
    public static final String LOGMESSAGE1 = "logMessage1";

    public static final String LOGMESSAGE2 = "logMessage2";

    public static final String LOGMESSAGE3 = "logMessage3";

    public static final String LOGMESSAGE4 = "logMessage4";

    public static final String LOGMESSAGE5 = "logMessage5";

    public static final String LOGMESSAGE6 = "logMessage6";

    public static final String LOGMESSAGE7 = "logMessage7";

    public static final String LOGMESSAGE8 = "logMessage8";

    public static final String LOGMESSAGE9 = "logMessage9";

    public static final String LOGMESSAGE10 = "logMessage10";

    public static final String LOGMESSAGE11 = "logMessage11";

    public static final String LOGMESSAGE12 = "logMessage12";

    public static final String LOGMESSAGE13 = "logMessage13";

    public static final String LOGMESSAGE14 = "logMessage14";

    public static final String LOGMESSAGE15 = "logMessage15";

    public static final String LOGMESSAGE16 = "logMessage16";

    public static final String LOGMESSAGE17 = "logMessage17";

    public static final String LOGMESSAGE18 = "logMessage18";

    /**
     * The number in the identifier always equals the number in the value. This run goes from 18
     * straight to 20, so the numbers do not step by one and cannot be produced by counting.
     */
    public static final String LOGMESSAGE20 = "logMessage20";

    public static final String LOGMESSAGE21 = "logMessage21";

    public static final String LOGMESSAGE22 = "logMessage22";

    public static final String LOGMESSAGE23 = "logMessage23";

    public static final String LOGMESSAGE24 = "logMessage24";

    public static final String LOGMESSAGE25 = "logMessage25";

    public static final String LOGMESSAGE26 = "logMessage26";

    public static final String LOGMESSAGE27 = "logMessage27";

    public static final String LOGMESSAGE28 = "logMessage28";

    /**
     * The numbering passes from 28 to 30. As everywhere in this series, the value still repeats
     * the identifier's own number.
     */
    public static final String LOGMESSAGE30 = "logMessage30";

    public static final String LOGMESSAGE31 = "logMessage31";

    public static final String LOGMESSAGE32 = "logMessage32";

    public static final String LOGMESSAGE33 = "logMessage33";

    public static final String LOGMESSAGE34 = "logMessage34";

    public static final String LOGMESSAGE35 = "logMessage35";

    public static final String LOGMESSAGE36 = "logMessage36";

    public static final String LOGMESSAGE37 = "logMessage37";

    public static final String LOGMESSAGE38 = "logMessage38";

    /**
     * The sequence goes from 38 to 40, and later from 47 to 49. Each value still matches its
     * identifier's number.
     */
    public static final String LOGMESSAGE40 = "logMessage40";

    public static final String LOGMESSAGE41 = "logMessage41";

    public static final String LOGMESSAGE42 = "logMessage42";

    public static final String LOGMESSAGE43 = "logMessage43";

    public static final String LOGMESSAGE44 = "logMessage44";

    public static final String LOGMESSAGE45 = "logMessage45";

    public static final String LOGMESSAGE46 = "logMessage46";

    public static final String LOGMESSAGE47 = "logMessage47";

    public static final String LOGMESSAGE49 = "logMessage49";

    public static final String LOGMESSAGE50 = "logMessage50";

    public static final String LOGMESSAGE51 = "logMessage51";

    public static final String LOGMESSAGE52 = "logMessage52";

    public static final String LOGMESSAGE53 = "logMessage53";

    public static final String LOGMESSAGE54 = "logMessage54";

    public static final String LOGMESSAGE55 = "logMessage55";

    public static final String LOGMESSAGE56 = "logMessage56";

    public static final String LOGMESSAGE57 = "logMessage57";

    public static final String LOGMESSAGE58 = "logMessage58";

    public static final String LOGMESSAGE59 = "logMessage59";

    public static final String LOGMESSAGE60 = "logMessage60";

    /**
     * The sequence passes from 60 to 62 and then from 62 to 64.
     */
    public static final String LOGMESSAGE62 = "logMessage62";

    public static final String LOGMESSAGE64 = "logMessage64";

    public static final String LOGMESSAGE65 = "logMessage65";

    public static final String LOGMESSAGE66 = "logMessage66";

    public static final String LOGMESSAGE67 = "logMessage67";

    public static final String LOGMESSAGE68 = "logMessage68";

    public static final String LOGMESSAGE69 = "logMessage69";

    public static final String LOGMESSAGE70 = "logMessage70";

    public static final String LOGMESSAGE71 = "logMessage71";

    public static final String LOGMESSAGE72 = "logMessage72";

    public static final String LOGMESSAGE73 = "logMessage73";

    public static final String LOGMESSAGE74 = "logMessage74";

    public static final String LOGMESSAGE75 = "logMessage75";

    public static final String LOGMESSAGE76 = "logMessage76";

    public static final String LOGMESSAGE77 = "logMessage77";

    public static final String LOGMESSAGE78 = "logMessage78";

    public static final String LOGMESSAGE79 = "logMessage79";

    public static final String LOGMESSAGE80 = "logMessage80";

    public static final String LOGMESSAGE81 = "logMessage81";

    public static final String LOGMESSAGE82 = "logMessage82";

    public static final String LOGMESSAGE83 = "logMessage83";

    public static final String LOGMESSAGE84 = "logMessage84";

    public static final String LOGMESSAGE85 = "logMessage85";

    public static final String LOGMESSAGE86 = "logMessage86";

    public static final String LOGMESSAGE87 = "logMessage87";

    public static final String LOGMESSAGE88 = "logMessage88";

    public static final String LOGMESSAGE89 = "logMessage89";

    public static final String LOGMESSAGE90 = "logMessage90";

    public static final String LOGMESSAGE91 = "logMessage91";

    public static final String LOGMESSAGE92 = "logMessage92";

    public static final String LOGMESSAGE93 = "logMessage93";

    public static final String LOGMESSAGE94 = "logMessage94";

    public static final String LOGMESSAGE95 = "logMessage95";

    public static final String LOGMESSAGE96 = "logMessage96";

    public static final String LOGMESSAGE97 = "logMessage97";

    public static final String LOGMESSAGE98 = "logMessage98";

    public static final String LOGMESSAGE99 = "logMessage99";

    public static final String LOGMESSAGE100 = "logMessage100";

    public static final String LOGMESSAGE101 = "logMessage101";

    public static final String LOGMESSAGE102 = "logMessage102";

    public static final String LOGMESSAGE103 = "logMessage103";

    public static final String LOGMESSAGE104 = "logMessage104";

    public static final String LOGMESSAGE105 = "logMessage105";

    public static final String LOGMESSAGE106 = "logMessage106";

    /**
     * The numbering passes from 106 to 108.
     */
    public static final String LOGMESSAGE108 = "logMessage108";

    public static final String LOGMESSAGE109 = "logMessage109";

    public static final String LOGMESSAGE110 = "logMessage110";

    public static final String LOGMESSAGE111 = "logMessage111";

    public static final String LOGMESSAGE112 = "logMessage112";

    public static final String LOGMESSAGE113 = "logMessage113";

    public static final String LOGMESSAGE114 = "logMessage114";

    public static final String LOGMESSAGE115 = "logMessage115";

    public static final String LOGMESSAGE116 = "logMessage116";

    /**
     * The numbering passes from 116 to 119.
     */
    public static final String LOGMESSAGE119 = "logMessage119";

    public static final String LOGMESSAGE120 = "logMessage120";

    public static final String LOGMESSAGE121 = "logMessage121";

    public static final String LOGMESSAGE122 = "logMessage122";

    public static final String LOGMESSAGE123 = "logMessage123";

    public static final String LOGMESSAGE124 = "logMessage124";

    public static final String LOGMESSAGE125 = "logMessage125";

    public static final String LOGMESSAGE126 = "logMessage126";

    public static final String LOGMESSAGE127 = "logMessage127";

    public static final String LOGMESSAGE128 = "logMessage128";

    public static final String LOGMESSAGE129 = "logMessage129";

    public static final String LOGMESSAGE130 = "logMessage130";

    public static final String LOGMESSAGE131 = "logMessage131";

    public static final String LOGMESSAGE132 = "logMessage132";

    public static final String LOGMESSAGE133 = "logMessage133";

    public static final String LOGMESSAGE134 = "logMessage134";

    public static final String LOGMESSAGE135 = "logMessage135";

    public static final String LOGMESSAGE136 = "logMessage136";

    public static final String LOGMESSAGE137 = "logMessage137";

    public static final String LOGMESSAGE138 = "logMessage138";

    public static final String LOGMESSAGE139 = "logMessage139";

    public static final String LOGMESSAGE140 = "logMessage140";

    public static final String LOGMESSAGE141 = "logMessage141";

    public static final String LOGMESSAGE142 = "logMessage142";

    public static final String LOGMESSAGE143 = "logMessage143";

    /**
     * The numbering passes from 143 to 145.
     */
    public static final String LOGMESSAGE145 = "logMessage145";

    public static final String LOGMESSAGE146 = "logMessage146";

    public static final String LOGMESSAGE147 = "logMessage147";

    public static final String LOGMESSAGE148 = "logMessage148";

    public static final String LOGMESSAGE149 = "logMessage149";

    public static final String LOGMESSAGE150 = "logMessage150";

    public static final String LOGMESSAGE151 = "logMessage151";

    public static final String LOGMESSAGE152 = "logMessage152";

    public static final String LOGMESSAGE153 = "logMessage153";

    public static final String LOGMESSAGE154 = "logMessage154";

    public static final String LOGMESSAGE155 = "logMessage155";

    public static final String LOGMESSAGE156 = "logMessage156";

    public static final String LOGMESSAGE157 = "logMessage157";

    public static final String LOGMESSAGE158 = "logMessage158";

    /**
     * The numbering here goes from 158 to 197. LOGMESSAGE159 to LOGMESSAGE175 are declared much
     * later in the class, after the service and migration keys, so search there for them.
     */
    public static final String LOGMESSAGE197 = "logMessage197";

    public static final String LOGMESSAGE198 = "logMessage198";

    /**
     * Lower case with spaces, "empty task group". EMPTY_TASKS_GROUP later holds the run-together
     * "EmptyTasksGroup", a different string.
     */
    public static final String EMPTY_TASK_GROUP = "empty task group";

    /**
     * The value writes "deployment" in full, while the identifier shortens it to DEP.
     */
    public static final String INVALID_DEP_PACKAGE_NAME = "invalid deployment package name";

    /**
     * The shared-variable and uneditable-variable values are spaced title case. They differ from
     * one another in their middle words.
     */
    public static final String INVALID_SHARED_NAME = "Invalid Shared Name";

    public static final String SHARED_BOOLEAN_VARIABLE_INVALID = "Shared Boolean Variable Invalid";

    public static final String INVALID_UNEDITABLE_VARIABLE = "Invalid Uneditable Variable";

    public static final String INVALID_UNEDITABLE_SHARED_VARIABLE = "Invalid Uneditable Shared Variable";

    public static final String APPLICATION_CONFIGURATION_REQUIRED = "Application Configuration Required";

    /**
     * DEPRECATED_XML_ELEMENT and DEPRECATED_XML_ATTRIBUTE differ only in their last word, and both
     * keep "XML" in capitals.
     */
    public static final String DEPRECATED_XML_ELEMENT = "Deprecated XML Element";

    public static final String DEPRECATED_XML_ATTRIBUTE = "Deprecated XML Attribute";

    /**
     * The two UTF values share "Invalid UTF Data In " and end in "File" or "Element".
     */
    public static final String INVALID_UTF_DATA_IN_FILE = "Invalid UTF Data In File";

    public static final String INVALID_UTF_DATA_IN_ELEMENT = "Invalid UTF Data In Element";

    /**
     * The two builder-version values differ only in "XML" against "SER", both in capitals.
     */
    public static final String BUILDER_VERSION_XML_INVALID = "Builder Version XML Invalid";

    public static final String BUILDER_VERSION_SER_INVALID = "Builder Version SER Invalid";

    /**
     * BUILDER_MISSING_USER_JAR to OPTION_IGNORED use lower camel case starting with a small
     * letter, e.g. "builderNoUserPrograms".
     */
    public static final String BUILDER_MISSING_USER_JAR = "builderMissingUserJar";

    public static final String BUILDER_FILES_EXIST = "builderFilesExist";

    public static final String BUILDER_NO_USER_PROGRAMS = "builderNoUserPrograms";

    public static final String ONE_OR_TWO_OPTIONS_REQUIRED = "oneOrTwoOptionsRequired";

    public static final String OPTION_IGNORED = "optionIgnored";

    /**
     * The values starting with "IIA" run the capitals straight into the next word with no space,
     * e.g. "IIAMessage1" and "IIAcannot connect webserver".
     */
    public static final String IIAMESSAGE1 = "IIAMessage1";

    public static final String IIAMESSAGE2 = "IIAMessage2";

    /**
     * "IIAInstallation Unsuccessful" joins the capitals to "Installation" and then has a space.
     * INSTALLATION_UNSUCCESSFUL holds the same text without the leading "IIA".
     */
    public static final String IIAINSTALLATION_UNSUCCESSFUL = "IIAInstallation Unsuccessful";

    public static final String IIACANNOT_CONNECT_WEBSERVER = "IIAcannot connect webserver";

// KeyMaker strings
    public static final String KEYMAKERMESSAGE1 = "KeyMakerMessage1";

    /**
     * KEYMAKERMESSAGE1 and KEYMAKERMESSAGE2 join the digit straight to the word,
     * "KeyMakerMessage2".
     */
    public static final String KEYMAKERMESSAGE2 = "KeyMakerMessage2";

    /**
     * A spaced value with two capitalised abbreviations, "IIA RXA Service".
     */
    public static final String IIA_RXA_SERVICE = "IIA RXA Service";

    public static final String WIN_IIA_SERVICE_NAME = "Win IIA Service Name";

    /**
     * The install variants are not in numeric order: 1, 20, 32, 33, 21, 17. Only the first joins
     * the digit straight to "install". The others have a hyphen before the number, so
     * WIN_IIA_SERVICE_INSTALL20 is "Win IIA Service install-20".
     */
    public static final String WIN_IIA_SERVICE_INSTALL1 = "Win IIA Service install1";

    public static final String WIN_IIA_SERVICE_INSTALL20 = "Win IIA Service install-20";

    public static final String WIN_IIA_SERVICE_INSTALL32 = "Win IIA Service install-32";

    public static final String WIN_IIA_SERVICE_INSTALL33 = "Win IIA Service install-33";

    public static final String WIN_IIA_SERVICE_INSTALL21 = "Win IIA Service install-21";

    public static final String WIN_IIA_SERVICE_INSTALL17 = "Win IIA Service install-17";

    /**
     * WIN_IIA_SERVICE_START_OK and WIN_IIA_SERVICE_START_FAILED differ only in their last word,
     * "ok" or "failed".
     */
    public static final String WIN_IIA_SERVICE_START_OK = "Win IIA Service start ok";

    public static final String WIN_IIA_SERVICE_START_FAILED = "Win IIA Service start failed";

    /**
     * Unlike its neighbours this value does not start with "Win", so it is "IIA Service invalid
     * directory".
     */
    public static final String IIA_SERVICE_INVALID_DIRECTORY = "IIA Service invalid directory";

    public static final String WIN_IIA_SERVICE_NO_USER = "Win IIA Service no user";

    public static final String IIA_SERVICE_USER_CREATE_FAILED = "IIA Service user create failed";

    public static final String SERVICE_NO_AUTHORITY = "Service no authority";

    /**
     * The '#' at the end is an ordinary character of the Java string and part of the value.
     * "Invalid Size" without it is a different string.
     */
    public static final String INVALID_SIZE = "Invalid Size #";

    /**
     * The apostrophe is part of the value, "Directory doesn't exist".
     */
    public static final String DIRECTORY_DOESNT_EXIST = "Directory doesn't exist";

    /**
     * INVALID_FILE and FILE_NAME_USED join their words with underscores, "Invalid_File" and
     * "File_Name_Used".
     */
    public static final String INVALID_FILE = "Invalid_File";

    public static final String FILE_NAME_USED = "File_Name_Used";

    public static final String LOG_FILE_REQUIREMENTS = "Log file requirements";

// addApp messages
    public static final String ADDAPPGENERALEXCEPTION = "AddAppGeneralException";

    /**
     * Lower case after the first word, with the word "app" in short: "Invalid add app in config".
     */
    public static final String INVALID_ADD_APP_IN_CONFIG = "Invalid add app in config";

    public static final String CUSTOM_APP_LOADING_ERROR = "Custom app loading error";

    /**
     * Underscore-joined value, "Same_Name".
     */
    public static final String SAME_NAME = "Same_Name";

    public static final String TRANSLATION_TEST_STRING = "translation test string";

    /**
     * BUILDANIMATION is "BuildAnimation", run together. The four image-related values after it are
     * lower case with underscores, e.g. "suite_splash".
     */
    public static final String BUILDANIMATION = "BuildAnimation";

    public static final String SUITE_ICON = "suite_icon";

    public static final String SUITE_SPLASH = "suite_splash";

    public static final String SUITE_ABOUT = "suite_about";

    public static final String WELCOME_SCREEN_IMAGE = "welcome_screen_image";

    /**
     * RPM_COMMAND to HTTP_REQUEST are lower case with underscores. The name/value value carries
     * three underscores: "webserver_name_value_pair".
     */
    public static final String RPM_COMMAND = "rpm_command";

    public static final String ROOT_ID = "root_id";

    public static final String NEW_LINE = "new_line";

    public static final String WEBSERVER_NAME_VALUE_PAIR = "webserver_name_value_pair";

    public static final String HTTP_REQUEST = "http_request";

    /**
     * The five error values are lower case with spaces and end in " error", e.g. "bundle key
     * error" and "bundle error". These two differ only by the word "key".
     */
    public static final String TOKEN_ERROR = "token error";

    public static final String ABSTRACTION_KEY_ERROR = "abstraction key error";

    public static final String BUNDLE_KEY_ERROR = "bundle key error";

    public static final String BUNDLE_ERROR = "bundle error";

    public static final String TOKEN_ABSTRACTION_ERROR = "token abstraction error";

    /**
     * The value ends after "has been", with no word or punctuation after it.
     */
    public static final String TASK_LIST_HAS_BEEN = "task list has been";

    /**
     * The task values are lower case and end in " task". INSTALLATION_AGENT_TASK holds only "agent
     * task", and KEYDISPLAY_TASK writes "key display task" as three words.
     */
    public static final String BUILD_TASK = "build task";

    public static final String DISPLAY_TASK = "display task";

    public static final String INSTALL_TASK = "install task";

    public static final String KEY_TASK = "key task";

    public static final String CREDENTIALS_TASK = "credentials task";

    public static final String KEYDISPLAY_TASK = "key display task";

    public static final String CONFIG_BUILDER_TASK = "config builder task";

    public static final String APPLICATION_BUILDER_TASK = "application builder task";

    public static final String SOLUTION_BUILDER_TASK = "solution builder task";

    public static final String TASKFILE_TASK = "taskfile task";

    public static final String INSTALLATION_AGENT_TASK = "agent task";

    /**
     * Each option value puts the option word first, then the task it belongs to, then "option".
     * For example, GROUPNAME_OPTION is "group InstallTask option" and HOSTNAME_OPTION is "hostname
     * CredentialsTask option".
     */
    public static final String GROUPNAME_OPTION = "group InstallTask option";

    public static final String MACHINENAME_OPTION = "machine InstallTask option";

    public static final String HOSTNAME_OPTION = "hostname CredentialsTask option";

    public static final String USERID_OPTION = "userid CredentialsTask option";

    public static final String PASSWORD_OPTION = "password CredentialsTask option";

    /**
     * PHRASE_OPTION, PATH_OPTION and DISPLAY_OPTION name "CreateKeyTask" in the middle of the
     * value. KEY_TASK and KEYDISPLAY_TASK use other wording.
     */
    public static final String PHRASE_OPTION = "phrase CreateKeyTask option";

    public static final String PATH_OPTION = "path CreateKeyTask option";

    public static final String DISPLAY_OPTION = "display CreateKeyTask option";

    /**
     * The BuildTask option values start with a camel-case word, e.g. "installLocale BuildTask
     * option" and "userProgramsRoot BuildTask option".
     */
    public static final String INSTALLLOCALE_OPTION = "installLocale BuildTask option";

    public static final String APPLICATIONID_OPTION = "applicationId BuildTask option";

    public static final String DISTRIBUTIONID_OPTION = "distributionId BuildTask option";

    public static final String OPERATINGSYSTEM_OPTION = "operatingSystem BuildTask option";

    public static final String BUILDROOT_OPTION = "buildRoot BuildTask option";

    public static final String USER_PROGRAMS_ROOT_OPTION = "userProgramsRoot BuildTask option";

    public static final String REPLACE_OPTION = "replace BuildTask option";

    public static final String DEPLOYMENTPACKAGEPATH_OPTION = "deploymentPackagePath BuildTask option";

    /**
     * TASK_INVOCATION through SAVE_SOLUTION_OPTION are lower case and spaced.
     */
    public static final String TASK_INVOCATION = "task invocation";

    public static final String SILENT_OPTION = "silent option";

    public static final String TASK_DESCRIPTION = "task description";

    public static final String XML_OPTION = "xml option";

    public static final String SAVE_SOLUTION_OPTION = "save solution option";

    /**
     * ISI_TASK_INVOCATION_DESC writes "description" in full and starts with lower-case "isi".
     * ISI_INVOCATION_DESC uses "ISI invocation desc", so the two differ in more than one place.
     */
    public static final String ISI_TASK_INVOCATION_DESC = "isi task invocation description";

    public static final String BINARYWRAPPERID_INVOCATION_DESC = "binaryWrapperid invocation description";

    public static final String ARGS = "args";

    /**
     * DEBUG_RC_EQUALS to DATASTRING are lower case. The two nulldata values differ only in "inner"
     * against "outer".
     */
    public static final String DEBUG_RC_EQUALS = "debug rc equals";

    public static final String INNER_NULLDATA_PROCESS_RC = "inner nulldata process rc";

    public static final String OUTER_NULLDATA_PROCESS_RC = "outer nulldata process rc";

    public static final String DATASTRING = "datastring";

    public static final String ERROR_EXECUTING = "error executing";

    public static final String CLASS_PATH = "class path";

    public static final String WAITING = "waiting";

    /**
     * Lower case: "com port assigned". COM_PORT holds "Com Port", so the two share no value.
     */
    public static final String COM_PORT_ASSIGNED = "com port assigned";

    /**
     * The value is "press enter to continue", which shares no word with the identifier
     * ENTER_INPUT.
     */
    public static final String ENTER_INPUT = "press enter to continue";

    /**
     * INVALID_INIFILE is "invalid inifile", all lower case. INVALID_INIFILE_FORMAT earlier is
     * "Invalid iniFile format".
     */
    public static final String INVALID_INIFILE = "invalid inifile";

    public static final String BUILD_IMAGES_PATH_NOT_ACCESSIBLE = "Build Images Path Not Accessible";

    /**
     * CREATED, NOT_CREATED and NOT_CONFIGURED are short title-case values. "Not Configured" has a
     * space, unlike NOTCONFIGURABLE's "NotConfigurable".
     */
    public static final String CREATED = "Created";

    public static final String NOT_CREATED = "Not Created";

    public static final String NOT_CONFIGURED = "Not Configured";

    public static final String CAN_NOT_REMOVE_JAR = "Can Not Remove Jar";

    public static final String INSTALL_FAILURE_WITH_ERROR = "Install Failure With Error";

    /**
     * INVALID_DEPLOYMENT_PACKAGE_PATH and its _TITLE twin differ only by the trailing " Title".
     */
    public static final String INVALID_DEPLOYMENT_PACKAGE_PATH = "Invalid Deployment Package Path";

    public static final String INVALID_DEPLOYMENT_PACKAGE_PATH_TITLE = "Invalid Deployment Package Path Title";

    /**
     * This value and INVALID_SERFILE_TITLE's "Invalid serfile" are separate strings that differ in
     * more than a suffix. Each must be copied verbatim.
     */
    public static final String INVALID_SERFILE = "invale serfile";

    public static final String INVALID_SERFILE_TITLE = "Invalid serfile";

    /**
     * BACK_LEVEL_AGENT is spaced title case. INCOMPATIBLE_AGENT_FOR_TASK right after it is lower
     * camel case, "incompatibleAgentForTask".
     */
    public static final String BACK_LEVEL_AGENT = "Back Level Agent";

    public static final String INCOMPATIBLE_AGENT_FOR_TASK = "incompatibleAgentForTask";

    public static final String AGENT_NOT_RESPONDING = "Agent not responding";

    /**
     * Writes "AutoSave" with a capital S inside the word. The AUTOSAVE_ labels earlier write
     * "Autosave".
     */
    public static final String AUTOSAVE_TURNED_OFF = "AutoSave turned off";

    public static final String CANNOT_SAVE = "Cannot save";

    public static final String USER_DOES_NOT_HAVE_ADMIN_AUTHORITY = "User Does Not Have Admin Authority";

    /**
     * The two privilege values differ in the platform word and in "Admin" against "Root".
     */
    public static final String NO_WIN_ADMIN_PRIVILEGES = "No Windows Admin Privileges";

    public static final String NO_LINUX_ROOT_PRIVILEGES = "No Linux Root Privileges";

    /**
     * A single capitalised word, "Secofr".
     */
    public static final String SECOFR = "Secofr";

    public static final String INVALID_ELEMENT_DATA = "Invalid Element Data";

    public static final String ONE_CLICK_LAYOUT_PROPERTIES_ERROR = "One Click Layout Properties Error";

    public static final String OS_ASSIGNMENT_ERROR = "os assignment error";

    /**
     * The value "wanna change os" shares only "os" with the identifier OS_CHANGE_PROMPT.
     */
    public static final String OS_CHANGE_PROMPT = "wanna change os";

    public static final String ACTUAL_TARGET_OS = "actual target os msg";

    public static final String OS_INVALID = "os invalid msg";

    /**
     * Holds the word "colon", not the ':' character. It is not a separator.
     */
    public static final String COLON = "colon";

    /**
     * Most constants in this block start their value with "DPB " followed by spaced title-case
     * words, e.g. "DPB Copying Jar Task".
     */
    public static final String DPB_BUILD_PROGRESS_TITLE = "Deployment Package Build Progress Title";

    public static final String DPB_BUILD_PROGRESS_MSG = "Deployment Package Build Progress Msg";

    public static final String DPB_ASSEMBLING_JAR_TASK = "DPB Assembling Jar Task";

    /**
     * Task values and their "Failed" twins differ only by that final word. For example,
     * DPB_COPYING_JAR_TASK_FAILED is DPB_COPYING_JAR_TASK's text plus " Failed".
     */
    public static final String DPB_ASSEMBLING_JAR_TASK_FAILED = "DPB Assembling Jar Task Failed";

    public static final String DPB_SEARCHING_JAR_TASK = "DPB Searching Jar Task";

    public static final String DPB_GENERIC_FAILURE = "DPB Generic Failure";

    public static final String DPB_SEARCHING_DISK_TASK = "DPB Searching Disk Task";

    public static final String DPB_SEARCHING_DISK_TASK_SUCCESS = "DPB Searching Disk Task Success";

    public static final String DPB_COPYING_JAR_TASK = "DPB Copying Jar Task";

    public static final String DPB_COPYING_JAR_TASK_FAILED = "DPB Copying Jar Task Failed";

    public static final String DPB_COPYING_JAR_PART = "DPB Copying Jar Part";

    public static final String DPB_COPYING_FILE_FAILED = "DPB Copying File Failed";

    public static final String DPB_SOURCE_SEARCH_TASK = "DPB Source Search Task";

    public static final String DPB_SOURCE_BUILD_TASK = "DPB Source Build Task";

    public static final String DPB_SEARCH_IN_STRING = "DPB Search In String";

    public static final String DPB_SEARCHING_LAUNCHER_DISK_TASK = "DPB Searching Launcher Disk Task";

    /**
     * From this constant to DPB_LOCATION_DISK_ERROR, the values start with "DBP " rather than "DPB
     * ". A prefix taken from the identifier would therefore give a different string.
     */
    public static final String DPB_BROWSE_LAUNCHER_DISK_TITLE = "DBP Browse Launcher Disk Title";

    public static final String DPB_BROWSE_LAUNCHER_DISK_CD_MSG = "DBP Browse Launcher Disk CD Msg";

    public static final String DPB_BROWSE_LAUNCHER_DISK_NO_CD_MSG = "DBP Browse Launcher Disk NO CD Msg";

    public static final String DPB_LOCATION_JAR_ERROR = "DBP Location Jar Error";

    public static final String DPB_LOCATION_JAR_PART_ERROR = "DBP Location Jar Part Error";

    public static final String DPB_LOCATION_JAR_AND_SOURCE_ERROR = "DBP Location Jar And Source Error";

    public static final String DPB_LOCATION_SOURCE_ERROR = "DBP Location Source Error";

    public static final String DPB_LOCATION_DISK_ERROR = "DBP Location Disk Error";

    /**
     * The values return here to the "DPB " prefix used by the rest of the block.
     */
    public static final String DPB_SELECT_DISK_TITLE = "DPB Select Disk Title";

    public static final String DPB_SELECT_DISK_MESSAGE = "DPB Select Disk Message";

    public static final String DPB_SELECT_DISK_ERROR = "DPB Select Disk Error";

    /**
     * DPB_LOCATE_DISK and DPB_LOCATE_DISKS, and the two "Package or Disk" values, differ only by a
     * final "s".
     */
    public static final String DPB_LOCATE_TITLE = "DPB Locate Title";

    public static final String DPB_LOCATE_DISK = "DPB Locate Disk";

    public static final String DPB_LOCATE_DISKS = "DPB Locate Disks";

    public static final String DPB_LOCATE_PACKAGE = "DPB Locate Package";

    public static final String DPB_LOCATE_PACKAGE_PART = "DPB Locate Package Part";

    public static final String DPB_LOCATE_PACKAGE_OR_DISK = "DPB Locate Package or Disk";

    public static final String DPB_LOCATE_PACKAGE_OR_DISKS = "DPB Locate Package or Disks";

    public static final String DPB_LOCATION_DOES_NOT_EXIST = "DPB Location Does Not Exist";

    public static final String DPB_LOCATION_NOT_DIRECTORY = "DPB Location Not Directory";

    /**
     * The five "No ... Error" values keep the short forms as the value writes them, "TDP" in
     * capitals and "Dpp", "Upp", "Sir", "Upr" in title case.
     */
    public static final String DPB_NO_TDP_ERROR = "DPB No TDP Error";

    public static final String DPB_NO_DPP_ERROR = "DPB No Dpp Error";

    public static final String DPB_NO_UPP_ERROR = "DPB No Upp Error";

    public static final String DPB_NO_SIR_ERROR = "DPB No Sir Error";

    public static final String DPB_NO_UPR_ERROR = "DPB No Upr Error";

    public static final String DPB_NO_ANT_ERROR = "DPB No Ant Error";

    public static final String DPB_INVALID_ANT_ERROR = "DPB Invalid Ant Error";

    public static final String DPB_INVALID_UPR_ERROR = "DPB Invalid Upr Error";

    /**
     * DPB_TARGET_DIRECTORY_NOT_DIRECTORY and DPB_TARGET_FILE_NOT_FILE follow the same shape with
     * different nouns.
     */
    public static final String DPB_TARGET_DIRECTORY_NOT_DIRECTORY = "DPB Target Directory Not Directory";

    public static final String DPB_TARGET_DIRECTORY_CREATION_ERROR = "DPB Target Directory Creation Error";

    public static final String DPB_TARGET_FILE_NOT_FILE = "DPB Target File Not File";

    public static final String DPB_JAR_FILE_EXISTS_ERROR = "DPB Jar File Exists Error";

    public static final String DPB_JAR_FILE_REPLACE_ERROR = "DPB Jar File Replace Error";

    /**
     * The output-stream, temp-file and file read/write values all end in " Error". Only the middle
     * words tell them apart.
     */
    public static final String DPB_OUTPUT_STREAM_CREATE_ERROR = "DPB Output Stream Create Error";

    public static final String DPB_OUTPUT_STREAM_CLOSE_ERROR = "DPB Output Stream Close Error";

    public static final String DPB_TEMP_FILE_DELETE_ERROR = "DPB Temp File Delete Error";

    public static final String DPB_TEMP_FILE_RENAME_ERROR = "DPB Temp File Rename Error";

    public static final String DPB_TEMP_FILE_CREATION_ERROR = "DPB Temp File Creation Error";

    public static final String DPB_FILE_WRITE_ERROR = "DPB File Write Error";

    public static final String DPB_FILE_READ_ERROR = "DPB File Read Error";

    public static final String DPB_DISTRIBUTION_INVALID = "DPB Distribution Invalid";

    public static final String DPB_DISTRIBUTION_DOES_NOT_EXIST = "DPB Distribution Does Not Exist";

    public static final String DPB_DISTRIBUTION_MULTIPLE_FAILURE = "DPB Distribution Multiple Failure";

    /**
     * The two disk prompts differ only in "With" against "Without".
     */
    public static final String DPB_DISK_PROMPT_WITH_LABEL = "DPB Disk Prompt With Label";

    public static final String DPB_DISK_PROMPT_WITHOUT_LABEL = "DPB Disk Prompt Without Label";

    /**
     * The disk-type values end in "Generic", "CD" or "DVD". The last two are in capitals.
     */
    public static final String DPB_DISK_TYPE_GENERIC = "DPB Disk Type Generic";

    public static final String DPB_DISK_TYPE_CD = "DPB Disk Type CD";

    public static final String DPB_DISK_TYPE_DVD = "DPB Disk Type DVD";

    public static final String DPB_CANCEL_TITLE = "DPB Cancel Title";

    public static final String DPB_CANCEL_MESSAGE = "DPB Cancel Message";

    public static final String DPB_CANCEL_ERROR = "DPB Cancel Error";

    /**
     * DPB_CANCEL_BUTTON and DPB_CANCELING_BUTTON differ only in "Cancel" against "Canceling". The
     * second is spelled with one l.
     */
    public static final String DPB_CANCEL_BUTTON = "DPB Cancel Button";

    public static final String DPB_CANCELING_BUTTON = "DPB Canceling Button";

    /**
     * The cancel values come in title/message pairs for build and deployment. For example, "DPB
     * Cancel Build Title" goes with "DPB Cancel Build Message".
     */
    public static final String DPB_CANCEL_BUILD_TITLE = "DPB Cancel Build Title";

    public static final String DPB_CANCEL_BUILD_MESSAGE = "DPB Cancel Build Message";

    public static final String DPB_CANCEL_DEPLOYMENT_TITLE = "DPB Cancel Deployment Title";

    public static final String DPB_CANCEL_DEPLOYMENT_MESSAGE = "DPB Cancel Deployment Message";

    /**
     * The exception values share the prefix "DPB Exception ". The IO value keeps "IO" in capitals.
     */
    public static final String DPB_EXCEPTION_CHECKSUM_MATCH = "DPB Exception Checksum Match";

    public static final String DPB_EXCEPTION_CHECKSUM_MISSING = "DPB Exception Checksum Missing";

    public static final String DPB_EXCEPTION_SOURCE_MATCH = "DPB Exception Source Match";

    public static final String DPB_EXCEPTION_FILE_COUNT = "DPB Exception File Count";

    public static final String DPB_EXCEPTION_FILE_SIZE = "DPB Exception File Size";

    public static final String DPB_EXCEPTION_DIRECTORY_IO = "DPB Exception Directory IO";

    public static final String DPB_EXCEPTION_NO_SOURCE = "DPB Exception No Source";

    public static final String DPB_EXCEPTION_SOURCE_DIRECTORY_NOT_FOUND = "DPB Exception Source Directory Not Found";

    public static final String DPB_EXCEPTION_SOURCE_NOT_DIRECTORY = "DPB Exception Source Not Directory";

    /**
     * INVALID_INSTALL_TIME, DEPLOYMENT_PROGRESS and DEPLOYMENT_TIME_REMAINING are spaced title
     * case. DEPLOYMENT_TOTAL_TIME_REMAINING later adds the word "Total".
     */
    public static final String INVALID_INSTALL_TIME = "Invalid Install Time";

    public static final String DEPLOYMENT_PROGRESS = "Deployment Progress";

    public static final String DEPLOYMENT_TIME_REMAINING = "Deployment Time Remaining";

    public static final String HOURS = "Hours";

    public static final String MINUTES = "Minutes";

    /**
     * GENERIC_FILE_COPY_ERROR to REMOTE_DEPLOYER_VERSION are lower camel case with a small first
     * letter.
     */
    public static final String GENERIC_FILE_COPY_ERROR = "genericFileCopyError";

    public static final String INVALID_KEY_STORE = "invalidKeyStore";

    public static final String REMOTE_AGENT_VERSION = "remoteAgentVersion";

    public static final String REMOTE_DEPLOYER_VERSION = "remoteDeployerVersion";

    /**
     * The value "Jar file Missing from CD" has a lower-case "file" and a capital "Missing". Its
     * wording differs from the identifier.
     */
    public static final String JAR_MISSING_FROM_LAUNCHER = "Jar file Missing from CD";

    public static final String REQUIRED_APPLICATION_INCOMPATIBLE = "required application incompatible";

    public static final String OPTIONAL_APPLICATION_INCOMPATIBLE = "optional application incompatible";

    /**
     * The value reads "No Ser File Exist", with the words in another order from the identifier.
     */
    public static final String SER_FILE_NO_EXIST = "No Ser File Exist";

    public static final String NOT_INSTALL_TASK = "Not an install task";

    public static final String TASK_NO_EXIST = "Task no exist";

    public static final String TASK_FACTORY_PM_NOT_FOUND = "Task Factory PM Not Found";

    public static final String DUPLICATE_INSTALL_TASK_NUMBERS = "Duplicate Install Task Numbers";

    /**
     * A full sentence with "NOT VALID" in capitals. It shares no word with the identifier except
     * the sense.
     */
    public static final String VARIABLE_INVALID = "This variable is NOT VALID";

    /**
     * The three exclamation marks are part of the value and must not be trimmed.
     */
    public static final String VAR_VALIDATION_FAILED_TASK_FACTORY = "Task Factory Variable Validation Failed!!!";

    public static final String INPUT_VALUE_IGNORED = "The Task Factory ignores this input value";

    /**
     * COMMAND_LINE_INSTALL_TASK_SUCCESS and _FAILURE hold long lower-case sentences that differ
     * only in "success" and "failure". MANUAL_TASK_SUCCESS and _FAILURE later repeat that pattern.
     */
    public static final String COMMAND_LINE_INSTALL_TASK_SUCCESS = "this is a success for command line install task";

    public static final String COMMAND_LINE_INSTALL_TASK_FAILURE = "this is a failure for command line install task";

    public static final String TASK_HAS_NO_APPLICATIONS = "Task has no applications";

    /**
     * DUPLICATE_TASK_IDS and DUPLICATE_TASK_GROUP_IDS are run-together camel case. "Ids" has a
     * lower-case ds.
     */
    public static final String DUPLICATE_TASK_IDS = "DuplicateTaskIds";

    public static final String DUPLICATE_TASK_GROUP_IDS = "DuplicateTaskGroupIds";

    /**
     * Lower-case value, "password must tie pwd", with the second word in short.
     */
    public static final String PASSWORD_MUST_TIE_PASSWORD = "password must tie pwd";

    /**
     * The three credentials-task values share "Credentials Task " and end in "In Progress",
     * "Failure" or "Success".
     */
    public static final String CREDENTIALS_TASK_IN_PROGRESS = "Credentials Task In Progress";

    public static final String CREDENTIALS_TASK_FAILURE = "Credentials Task Failure";

    public static final String CREDENTIALS_TASK_SUCCESS = "Credentials Task Success";

    public static final String INSTALL_TASK_TARGET_FAILURE = "Install Task Target Failure";

    public static final String INSTALL_TASK_CONNECTIVITY_FAILURE = "Install Task Connectivity Failure";

    /**
     * CONFLICTING_REQUIRED_UIDS and TARGETABLES_PERMIT_ONE_REQ_UID are lower case with spaces.
     */
    public static final String CONFLICTING_REQUIRED_UIDS = "conflicting required uids";

    public static final String TARGETABLES_PERMIT_ONE_REQ_UID = "targetables permit one req uid";

    /**
     * The hostname-check values are lower case with spaces. HOSTNAME_HAS_ALIAS and
     * HOSTNAME_DUPLICATE join their last words with an underscore, "hostname has_alias" and
     * "hostname has_duplicate".
     */
    public static final String BAD_HOSTNAME_START = "bad hostname start";

    public static final String HOSTNAME_ENDS_WITH_PERIOD = "hostname ends with period";

    public static final String HOSTNAME_ENDS_WITH_DASH = "hostname ends with dash";

    public static final String BAD_HOSTNAME_CHAR = "bad hostname char";

    public static final String HOSTNAME_PERIOD_WRONG = "hostname period wrong";

    public static final String HOSTNAME_IP_NUMBERS_MISSING = "hostname ip numbers missing";

    public static final String HOSTNAME_IP_NUMBERS_INVALID = "hostname ip numbers invalid";

    public static final String HOSTNAME_IP_INVALID = "hostname ip invalid";

    public static final String HOSTNAME_HAS_ALIAS = "hostname has_alias";

    public static final String HOSTNAME_DUPLICATE = "hostname has_duplicate";

    public static final String HOSTNAME_TOO_MANY_DOUBLE_COLONS = "hostname too many double colons";

    public static final String GENERIC_HOSTNAME_INVALID = "generic hostname invalid";

    /**
     * INVALID_IPV6_CHAR and INVALID_IPV6_LINK_LOCAL keep the hyphen in "link-local".
     */
    public static final String INVALID_IPV6_CHAR = "invalid ipv6 char";

    public static final String INVALID_IPV6_LINK_LOCAL = "invalid ipv6 link-local";

    /**
     * The Deployer values from here are mostly "Deployer " plus spaced title-case words. A few
     * break the pattern, so check each literal.
     */
    public static final String DEPLOYER_TITLE = "Deployer Title";

    public static final String DEPLOYER_MAIN_INSTRUCTION_LABEL = "Deployer Main Instruction Label";

    /**
     * Extends DEPLOYER_MAIN_INSTRUCTION_LABEL's value with " Deploy Column". The two are separate
     * strings.
     */
    public static final String DEPLOYER_MAIN_INSTRUCTION_LABEL_DEPLOY_COLUMN = "Deployer Main Instruction Label Deploy Column";

    public static final String DEPLOYER_PREFERENCES_MENU = "Deployer Preferences Menu";

    public static final String DEPLOYER_COPY_MENU = "Deployer Copy Menu";

    public static final String DEPLOYER_COPY_ALL_MENU = "Deployer Copy All Menu";

    public static final String DEPLOYER_CONFIGURE_TASK_MENU = "Deployer Configure Task Menu";

    public static final String DEPLOYER_DEPLOY_MENU = "Deployer Deploy Menu";

    public static final String DEPLOYER_DEPLOYMENT_WIZARD_MENU = "Deployer Deployment Wizard Menu";

    public static final String DEPLOYER_DEPLOY_SOLUTION_MENU = "Deployer Deploy Solution Menu";

    public static final String DEPLOYER_STOP_DEPLOYMENT_MENU = "Deployer Stop Deployment Menu";

    public static final String DEPLOYER_DEPLOY_TASK_MENU = "Deployer Deploy Task Menu";

    public static final String DEPLOYER_TASK_TOOL_TIP = "Deployer Task Tool Tip";

    public static final String DEPLOYER_DEPLOY_FROM_SELECTED_TASK_MENU = "Deployer Deploy From Selected Task Menu";

    public static final String DEPLOYER_FILE_RECENT_MENU = "Deployer File Recent Menu";

    public static final String DEPLOYER_FILE_RECENT_CLEAR = "Deployer File Recent Clear";

    public static final String DEPLOYER_DEPLOY_MASTER_LOG_MENU = "Deployer Deploy Master Log Menu";

    /**
     * SAVE is a bare single word, "Save". It is separate from SAVEMENU and SAVETITLEBAR.
     */
    public static final String SAVE = "Save";

    /**
     * The value reads "Deployer File Open", which differs from the identifier's DEPLOY_OPEN_MENU
     * wording.
     */
    public static final String DEPLOYER_DEPLOY_OPEN_MENU = "Deployer File Open";

    /**
     * All lower case after the first word: "Look and feel menu".
     */
    public static final String LOOK_AND_FEEL_MENU = "Look and feel menu";

    public static final String DEPLOYER_PATH_DESCRIPTION = "Deployer Path Description";

    public static final String DEPLOYER_PACKAGE_PATH = "Deployer Packagae Path";

    /**
     * The value is only "Deployer Preferences", without the word Title.
     */
    public static final String DEPLOYER_PREFERENCES_TITLE = "Deployer Preferences";

    public static final String DEPLOYER_PATH = "Deployer Path";

    public static final String DEPLOYER_COM_PORTS = "Deployer Com Ports";

    public static final String DEPLOYER_STATUS = "Deployer Status";

    public static final String DEPLOYER_STATUS_DESCRIPTION = "Deployer Status Description";

    public static final String DEPLOYER_PERFORM_TASK = "Deployer Perform Task";

    public static final String DEPLOYER_VIEW_TASK = "Deployer View Task";

    public static final String DEPLOYER_VIEW_TASK_MENU_ITEM = "Deployer View Task Menu Item";

    public static final String DEPLOYER_PERFORM_TASK_MENU_ITEM = "Deployer Perform Task Menu Item";

    public static final String TARGET_COMPUTER = "Target Computer";

    public static final String VIEW_DETAILS = "View Details";

    public static final String CLOSE = "Close";

    /**
     * SUMMARY and NAVENTRY_SUMMARY hold the same literal, "Summary". Equal literals are interned,
     * so both name one String object and one entry. Editing either literal alone splits them into
     * two.
     */
    public static final String SUMMARY = "Summary";

    public static final String CONFIGURATION = "Configuration";

    /**
     * The value has "Buttons" in the plural, while the identifier says BUTTON.
     */
    public static final String DEPLOYER_BUTTON_INSTRUCTION_LABEL = "Deployer Buttons Instruction Label";

    public static final String DEPLOYER_CONFIGURE_INSTRUCTION_LABEL = "Deployer Configure Instruction Label";

    public static final String DEPLOYER_PARAMETERS = "Deployer Parameters";

    public static final String DEPLOYER_PARAMETERS_INSTRUCTION_LABEL = "Deployer Parameters Instruction Label";

    public static final String DEPLOYER_PACKAGE = "Deployer Package";

    public static final String DEPLOYER_PACKAGE_INSTRUCTION_LABEL = "Deployer Package Instruction Label";

    public static final String DEPLOYER_HOSTNAME_NOT_SET = "Deployer Hostname Not Set";

    public static final String DEPLOYER_PARAMETERS_NOT_CONFIGURED = "Deployer Parameters Not Configured";

    public static final String DEPLOYER_PACKAGES_NOT_CREATED = "Deployer Packages Not Created";

    /**
     * Contains a '#' sign, a spaced hyphen and a comma, all of which are plain characters of the
     * value. TASK_NUM_SINGLE_TARGET_HOSTNAME holds just the part before the comma.
     */
    public static final String TASK_NUM_TARGET_HOSTNAMES = "Task # - Task Description, Set Hostname for Targets";

    public static final String TASK_NUM_SINGLE_TARGET_HOSTNAME = "Task # - Task Description";

    public static final String DEPLOYER_SINGLE_HOSTNAME_INSTRUCTION = "Deployer Single Hostname Instruction";

    public static final String TARGET_HOSTNAMES = "Target Hostnames";

    public static final String TARGET_HOSTNAME = "Target Hostname";

    public static final String DEPLOYER_NO_VARIABLES = "Deployer No Variables";

    public static final String NEW_TARGET_HOSTNAMES = "New Target Hostnames";

    public static final String DEPLOYER_HOSTNAME_INSTRUCTION = "Deployer Hostname Instruction";

    public static final String DEPLOYER_HOSTNAME_LABEL = "Deployer Hostname Label";

    public static final String DEPLOYER_ADD_FROM_LIST = "Deployer Add From List";

    public static final String DEPLOYER_ADD_FROM_LIST_TITLE = "Deployer Add From List Title";

    public static final String DEPLOYER_HOSTNAME_TITLE = "Deployer Hostname Title";

    public static final String DEPLOYER_HOSTNAME_LIST = "Deployer Hostname List";

    public static final String DEPLOYER_POSSIBLE_HOSTNAME_LIST = "Deployer Possible Hostname List";

    public static final String DEPLOYER_HOSTNAME_TEXTFIELD = "Deployer Hostname Textfield";

    public static final String DEPLOYER_HOSTNAME_PANEL_OS_TEXTFIELD = "Deployer Hostname Panel OS Textfield";

    public static final String DEPLOYER_HOSTNAME_PANEL_OS_LABEL = "Deployer Hostname Panel OS Label";

    public static final String DEPLOYER_PACKAGE_BUILD_PANEL = "Deployer Package Build Panel";

    public static final String DEPLOYER_VARIABLE_CONFIGURATION_PANEL = "Deployer Variable Configuration Panel";

    public static final String DEPLOYER_TASK_CONFIG_TREE = "Deployer Task Config Tree";

    public static final String DEPLOYER_ALL_SOFTWARE_CONFIGURED = "Deployer All Software Configured";

    public static final String DEPLOYER_CONFIG_SUMMARY_PANEL = "Deployer Config Summary Panel";

    public static final String DEPLOYER_HOSTNAME_PANEL = "Deployer Hostname Panel";

    public static final String DEPLOYER_MESSAGES = "Deployer Messages";

    public static final String DEPLOYER_CREATE_PACKAGE = "Deployer Create Package";

    public static final String DEPLOYER_APPLICATION_BUILT = "Deployer Application Built";

    public static final String DEPLOYER_CREATE_PACKAGE_INSTRUCTION = "Deployer Create Package Instruction";

    public static final String DEPLOYER_PACKAGE_TITLE = "Deployer Package Title";

    /**
     * The value "Deployer Task Application Combination" is longer than the identifier suggests.
     */
    public static final String DEPLOYER_TASK_APP = "Deployer Task Application Combination";

    /**
     * Uses the same "Task # - Task Description, " opening as TASK_NUM_TARGET_HOSTNAMES, then
     * "Configure application" with a lower-case second word.
     */
    public static final String DEPLOYER_PARAMETER_TITLE = "Task # - Task Description, Configure application";

    public static final String DEPLOYER_AVAILABLE_HOSTNAME_LIST = "Deployer Available Hostname List";

    public static final String DEPLOYER_DEPLOYMENT_WIZARD = "Deployer Deployment Wizard";

    public static final String DEPLOYER_DEPLOY_SOLUTION = "Deployer Deploy Solution";

    public static final String DEPLOYER_STOP_DEPLOYMENT = "Deployer Stop Deployment";

    public static final String DEPLOYER_DEPLOYABLE_TASK_TABLE = "Deployer Deployable Task Table";

    public static final String DEPLOYER_TASK_MESSAGE_DETAILS = "Deployer Task Message Details";

    public static final String DEPLOYER_COMPLETED_TASK = "Deployer Completed Task";

    public static final String DEPLOYER_TASK_COLUMN = "Deployer Task Column";

    /**
     * The value is "Deployer Select Install Column", not the "Deploy" wording of the identifier.
     */
    public static final String DEPLOYER_DEPLOY_COLUMN = "Deployer Select Install Column";

    public static final String DEPLOYER_READY_COLUMN = "Deployer Ready Column";

    public static final String DEPLOYER_TARGET_COLUMN = "Deployer Target Column";

    public static final String DEPLOYER_DESCRIPTION_COLUMN = "Deployer Description Column";

    public static final String DEPLOYER_STATUS_COLUMN = "Deployer Status Column";

    public static final String DEPLOYER_COMPLETED_COLUMN = "Deployer Completed Column";

    public static final String DEPLOYER_START_FROM_TASK = "Deployer Start From Task";

    public static final String DEPLOYER_CONFIGURE_TASK = "Deployer Configure Task";

    public static final String DEPLOYER_DEPLOY_TASK = "Deployer Deploy Task";

    /**
     * Lower-case value, "install task no targets".
     */
    public static final String INSTALL_TASK_NO_TARGETS = "install task no targets";

    /**
     * The deployable-state values are lower case. DEPLOYABLE_NUM_TARGETS_DEFINED holds just
     * "targets defined", without the word "deployable".
     */
    public static final String DEPLOYABLE_NOT_STARTED = "deployabe not started";

    public static final String DEPLOYABLE_SUCCESSFUL = "deployable successful";

    public static final String DEPLOYABLE_FAILED = "deployable failed";

    public static final String DEPLOYABLE_IN_PROGRESS = "deployable in progress";

    public static final String DEPLOYABLE_NUM_TARGETS_DEFINED = "targets defined";

    public static final String DEPLOYABLE_QUEUED = "deployable queued";

    /**
     * MANUAL_TASK is lower case, "manual task". The manual-task titles further on use other
     * wording, "Deployer deploy manual task title".
     */
    public static final String MANUAL_TASK = "manual task";

    public static final String DEPLOYER_DUPLICATE_GROUP = "Deployer duplicate group";

    public static final String DEPLOYER_TASK = "deployer task";

    public static final String DEPLOYER_BUILDER_TASK = "deployer builder task";

    /**
     * Lower-case spaced values. "not ready" differs from DEPLOYER_NOT_READY's "Deployer Not
     * Ready".
     */
    public static final String NOT_READY = "not ready";

    public static final String DEPLOYMENT_PACKAGES = "deployment packages";

    public static final String DEPLOYER_MANUAL_TASK_DEPLOY_TITLE = "Deployer deploy manual task title";

    public static final String DEPLOYER_MANUAL_TASK_CONFIGURE_TITLE = "Deployer configure manual task title";

    public static final String MANUAL_TASK_INSTRUCTIONS = "Manual task instructions";

    public static final String MANUAL_TASK_COMPLETE = "Manual task complete";

    public static final String MANUAL_TASK_SUCCESS = "this is a success for manual task";

    public static final String MANUAL_TASK_FAILURE = "this is a failure for manual task";

    /**
     * The four welcome values all start with "Default Deployer Wizard Welcome ". Each ends in
     * longer text, and the last adds " LocalHost Only", with a capital H inside the word.
     */
    public static final String DEPLOYER_WIZARD_WELCOME_TITLE_DEFAULT = "Default Deployer Wizard Welcome Title";

    public static final String DEPLOYER_WIZARD_WELCOME_TEXT_DEFAULT = "Default Deployer Wizard Welcome Text";

    public static final String DEPLOYER_WELCOME_TEXT_UNSPECIFIED = "Default Deployer Wizard Welcome Text Unspecified";

    public static final String DEPLOYER_WELCOME_TEXT_UNSPECIFIED_LOCALHOST_ONLY = "Default Deployer Wizard Welcome Text Unspecified LocalHost Only";

    /**
     * The READY_TO_DEPLOY values come in pairs whose second member adds " Text". The "Almost" pair
     * adds that word after "Deployer".
     */
    public static final String DEPLOYER_READY_TO_DEPLOY = "Deployer Ready to Deploy";

    public static final String DEPLOYER_READY_TO_DEPLOY_TEXT = "Deployer Ready to Deploy Text";

    public static final String DEPLOYER_ALMOST_READY_TO_DEPLOY = "Deployer Almost Ready to Deploy";

    public static final String DEPLOYER_ALMOST_READY_TO_DEPLOY_TEXT = "Deployer Almost Ready to Deploy Text";

    /**
     * EXIT_WITHOUT_SAVE and EXIT_WITHOUT_SAVE_TEXT follow the same pairing: the second appends "
     * Text".
     */
    public static final String EXIT_WITHOUT_SAVE = "Exit Without Save";

    public static final String UNINSTALL_DEPLOYMENT_WIZARD = "Uninstall deployment wizard";

    public static final String EXIT_WITHOUT_SAVE_TEXT = "Exit Without Save Text";

    public static final String DEPLOYER_NOT_READY_TEXT = "Deployer Not Ready Text";

    public static final String DEPLOYER_NOT_READY = "Deployer Not Ready";

    public static final String DEPLOYER_CONFIGURATION = "Deployer Configuration";

    public static final String DEPLOYER_WIZARD_TITLE = "Deployer Wizard Title";

    public static final String INVALID_DEPLOYER_CONFIG = "Invalid Deployer Config";

    public static final String DEPLOYER_BROWSE = "Deployer Browse";

    /**
     * HOSTNAME is a bare word with one capital, "Hostname". DEPLOYER_HOSTNAME_TARGET later holds
     * just "Target".
     */
    public static final String HOSTNAME = "Hostname";

    public static final String READY = "Ready";

    public static final String COMPUTER_TARGET = "Computer Target";

    public static final String CANNOT_ADD_DIR = "Cannot add directory";

    public static final String PROGRESS_BAR_ERROR = "Progress Bar Error";

    /**
     * The value "No user programs title" drops the "Deployer" prefix that the identifier carries.
     */
    public static final String DEPLOYER_NO_USER_PROGRAMS_TITLE = "No user programs title";

    public static final String DEPLOYER_NO_USER_PROGRAMS_TEXT = "No user programs text";

    public static final String LOG_MESSAGE_NO_USER_PROGRAM = "No user Program Log Message";

    /**
     * Lower camel case, "invalidDeploymentPrompt". DEPLOYMENT_PROMPT_INVALID_FACTORY later holds
     * "deploymentPromptInvalid", a different string.
     */
    public static final String INVALID_DEPLOYMENT_PROMPT_DEPLOYER = "invalidDeploymentPrompt";

    /**
     * Very short values, "Target" and "OS". They are equal only to those exact words, case
     * included.
     */
    public static final String DEPLOYER_HOSTNAME_TARGET = "Target";

    public static final String DEPLOYER_HOSTNAME_OS = "OS";

    public static final String DEPLOYER_HOSTNAME_TEST_CONNECTIONS = "Test Connections";

    public static final String CREDENTIALS_DIALOG_TEST_CONNECTION = "cred dialog test connection";

    /**
     * The message-table values share the prefix "Deployer Message Table ". Some end in lower-case
     * words, such as "stopping" and "Deployment not started".
     */
    public static final String DEPLOYERMESSAGETABLE_DEPLOYMENT_MESSAGE = "Deployer Message Table Deployment Message";

    public static final String DEPLOYERMESSAGETABLE_DETAILED_MESSAGE = "Deployer Message Table Detailed Message";

    public static final String DEPLOYERMESSAGETABLE_MASTER_LOG = "Deployer Message Table Master Log";

    public static final String DEPLOYERMESSAGETABLE_SUCCESS = "Deployer Message Table Success";

    public static final String DEPLOYERMESSAGETABLE_WARNING = "Deployer Message Table Warning";

    public static final String DEPLOYERMESSAGETABLE_FAIL = "Deployer Message Table Fail";

    public static final String DEPLOYERMESSAGETABLE_WAIT = "Deployer Message Table Wait";

    public static final String DEPLOYERMESSAGETABLE_DEPLOYING = "Deployer Message Table Deploying";

    public static final String DEPLOYERMESSAGETABLE_IN_PROGRESS = "Deployer Message Table In Progress";

    public static final String DEPLOYERMESSAGETABLE_STOPPING = "Deployer Message Table stopping";

    public static final String DEPLOYERMESSAGETABLE_DEPLOYMENT_NOT_STARTED = "Deployer Message Table Deployment not started";

    /**
     * This one does not use the table prefix. Its value is "Deployment Package Build Cancelled".
     */
    public static final String DEPLOYERMESSAGETABLE_DEPLOYMENT_BUILD_CANCELLED = "Deployment Package Build Cancelled";

    public static final String DEPLOYERMESSAGETABLE_TASK_NOT_STARTED = "Deployer Message Table Manual task not started";

    /**
     * The navigation-entry values are short title-case phrases, e.g. "Select Tasks".
     */
    public static final String NAVENTRY_WELCOME = "Welcome";

    public static final String NAVENTRY_SELECTTASKS = "Select Tasks";

    /**
     * Holds the same literal as SUMMARY, so the two constants name the same entry and the same
     * interned String.
     */
    public static final String NAVENTRY_SUMMARY = "Summary";

    public static final String NAVENTRY_STATUS = "Status";

    public static final String NAVENTRY_SPECIFY_TARGET = "Specify Target Computer";

    public static final String NAVENTRY_CONFIGURE_PARAM = "Configure Parameters";

    public static final String WIZARD_TITLE_BAR = "Wizard Title Bar";

    /**
     * The three welcome-screen values are lower camel case, e.g. "welcomeScreenImage". The
     * DEPLOYER_WIZARD_WELCOME values are spaced, so they are unrelated strings.
     */
    public static final String DEPLOYER_WELCOME_TITLE = "welcomeScreenTitle";

    public static final String DEPLOYER_WELCOME_TEXT = "welcomeScreenText";

    public static final String DEPLOYER_WELCOME_IMAGE = "welcomeScreenImage";

    public static final String DEPLOYMENT_STATUS_PANEL_STATUS = "Deployment Status";

    public static final String DEPLOYMENT_STATUS_PANEL_STATUS_DESCRIPTION = "Deployment Status Description";

    public static final String DEPLOYMENT_TOTAL_TIME_REMAINING = "Deployment Total Time Remaining";

    /**
     * The value is "Deploy All", and DEPLOYMENT_SUMMARY_TITLE holds "Summary Panel". Neither
     * repeats the identifier's words.
     */
    public static final String DEPLOYMENT_SUMMARY_DEPLOY_ALL = "Deploy All";

    public static final String DEPLOYMENT_SUMMARY_TITLE = "Summary Panel";

    public static final String DEPLOYMENT_SUMMARY_DESCRIPTION = "Summary Description";

    public static final String DEPLOYMENT_SUMMARY_ESTIMATED_TIME = "Estimated time";

    public static final String DEPLOYMENT_SUMMARY_INSTRUCTIONS = "Deployment Summary Instructions";

    /**
     * The longest value in this group. It extends DEPLOYMENT_SUMMARY_INSTRUCTIONS with " With
     * Disabled Individual Deployment".
     */
    public static final String DEPLOYMENT_SUMMARY_INSTRUCTIONS_WITH_DISABLED_INDIVIDUAL_DEPLOYMENT = "Deployment Summary Instructions With Disabled Individual Deployment";

    public static final String NO_HOSTNAMES_ENTERED = "No hostnames entered";

    /**
     * The arrow characters are part of the values. "Add >" ends with a greater-than sign, and "<
     * Delete" starts with a less-than sign.
     */
    public static final String ADD_ARROW = "Add >";

    public static final String DELETE_ARROW = "< Delete";

    public static final String DELETE_TARGET = "Delete target";

    /**
     * The three multi-hostname values and the single one all start with "Enter". The single
     * variant reads "Enter single hostnames description".
     */
    public static final String MULTI_HOSTNAMES_ENTER_HOSTNAMES = "Enter hostnames";

    public static final String MULTI_HOSTNAMES_DESCRIPTION = "Enter hostames description";

    public static final String SINGLE_HOSTNAMES_DESCRIPTION = "Enter single hostnames description";

    public static final String MULTI_HOSTNAMES_INSTRUCTIONS = "Enter hostnames instructions";

    public static final String HOSTNAME_PANEL_INSTRUCTIONS = "hostname panel instructions";

    public static final String TARGETABLE_TASKS_DIALOG_TITLE = "targetable tasks dialog title";

    public static final String TARGET_GROUP_ADDITIONAL_DETAILS = "Target group additional details";

    /**
     * CONFIG_PARAMETERS_TYPICAL and CONFIG_PARAMETERS_ADVANCED hold the bare words "Typical" and
     * "Advanced".
     */
    public static final String CONFIG_PARAMETERS_TYPICAL = "Typical";

    public static final String CONFIG_PARAMETERS_ADVANCED = "Advanced";

    public static final String CONFIG_PARAMETERS_TITLE = "Configure Parameters Title";

    public static final String CONFIG_PARAMETERS_DESCRIPTION = "Configure Parameters Description";

    public static final String SELECT_TASKS_TITLE = "Select Tasks Title";

    public static final String SELECT_TASKS_DESCRIPTION = "Select Tasks Description";

    /**
     * Lower camel case, "taskGroupSelectionPrompt".
     */
    public static final String TASK_GROUP_SELECTION_PROMPT = "taskGroupSelectionPrompt";

    /**
     * The first five WCF values end in a colon and one space, e.g. "WCF Task: ". The space is part
     * of the value.
     */
    public static final String WIZARD_COMPONENT_FACTORY_TASK = "WCF Task: ";

    public static final String WIZARD_COMPONENT_FACTORY_MANUAL_TASK = "WCF Manual Task: ";

    public static final String WIZARD_COMPONENT_FACTORY_DESCRIPTION = "WCF Description: ";

    public static final String WIZARD_COMPONENT_FACTORY_HOSTNAMES = "WCF Hostnames: ";

    public static final String WIZARD_COMPONENT_FACTORY_PREVIOUS = "WCF Previous: ";

    /**
     * From here the WCF values have no colon or trailing space, e.g. "WCF Previous Success".
     */
    public static final String WIZARD_COMPONENT_FACTORY_PREVIOUS_UNATTEMPTED = "WCF Previous Unattempted";

    public static final String WIZARD_COMPONENT_FACTORY_PREVIOUS_SUCCESS = "WCF Previous Success";

    public static final String WIZARD_COMPONENT_FACTORY_PREVIOUS_FAILED = "WCF Previous Failed";

    public static final String WIZARD_COMPONENT_FACTORY_DEPLOY = "WCF Deploy Task";

    public static final String WIZARD_COMPONENT_FACTORY_ESTIMATED_TIME = "WCF Estimated Time";

    public static final String WIZARD_COMPONENT_FACTORY_PERFORM_TASK = "WCF Perform Task";

    public static final String NO_TASKS_SELECTED_SUMMARY_PANEL = "no tasks selected summary panel";

    public static final String INVALID_PARAMETER_TITLE = "Invalid Parameter Title";

    public static final String INVALID_PARAMETER = "Invalid Parameter";

    /**
     * The three parameter-field values differ only after "Parameter Fields": "Incomplete and in
     * Error", "are Incomplete" or "in Error".
     */
    public static final String INCOMPLETE_ERROR_PARM_FIELDS = "Parameter Fields Incomplete and in Error";

    public static final String INCOMPLETE_PARM_FIELDS = "Parameter Fields are Incomplete";

    public static final String ERROR_PARM_FIELDS = "Parameter Fields in Error";

    public static final String ADVANCED_OPTIONS_TOOLTIP = "Advanced Options Tooltip";

    public static final String TASKS_SELECTED_BY_DEPLOYMENT_WIZARD = "Tasks Selected By Deployment Wizard";

    public static final String TASKS_SELECTED_BY_DEPLOYMENT_WIZARD_TITLE = "Tasks Selected By Deployment Wizard Title";

    public static final String ATTEMPTING_TARGET_CONNECTIONS = "Attempting target connections";

    public static final String TASK_RESETTING_TASK_GROUP = "Task resetting task group options";

    /**
     * The startup-checkpoint values share the prefix "Startup Checkpoint ". The title/message
     * pairs differ only in their last word.
     */
    public static final String STARTUP_CHECKPOINT_ABORT_LAUNCH_TITLE = "Startup Checkpoint Abort Launch Title";

    public static final String STARTUP_CHECKPOINT_ABORT_LAUNCH_MESSAGE = "Startup Checkpoint Abort Launch Message";

    public static final String STARTUP_CHECKPOINT_PROMPT_USER_TITLE = "Startup Checkpoint Prompt User Title";

    public static final String STARTUP_CHECKPOINT_PROMPT_USER_MESSAGE = "Startup Checkpoint Prompt User Message";

    public static final String STARTUP_CHECKPOINT_CANCEL_LAUNCH_TITLE = "Startup Checkpoint Cancel Launch Title";

    public static final String STARTUP_CHECKPOINT_CANCEL_LAUNCH_MESSAGE = "Startup Checkpoint Cancel Launch Message";

    public static final String STARTUP_CHECKPOINT_TIMEOUT_TITLE = "Startup Checkpoint Timeout Title";

    public static final String STARTUP_CHECKPOINT_TIMEOUT_MESSAGE = "Startup Checkpoint Timeout Message";

    public static final String STARTUP_CHECKPOINT_PROGRESS_DIALOG_TITLE = "Startup Checkpoint Progress Dialog Title";

    public static final String STARTUP_CHECKPOINT_PROGRESS_DIALOG_MESSAGE = "Startup Checkpoint Progress Dialog Message";

    public static final String STARTUP_CHECKPOINT_WITHOUT_LOCALHOST = "Startup Checkpoint Without Localhost";

    public static final String STARTUP_CHECKPOINT_INVALID_DIALOG_TITLE = "Startup Checkpoint Invalid Dialog Title";

    public static final String STARTUP_CHECKPOINT_INVALID_DIALOG_MESSAGE = "Startup Checkpoint Invalid Dialog Message";

    public static final String STARTUP_CHECKPOINT_INVALID_PROGRESS_MODE = "Startup Checkpoint Invalid Progress Mode";

    public static final String STARTUP_CHECKPOINT_RETURN_CODE = "Startup Checkpoint Return Code";

    public static final String STARTUP_CHECKPOINT_TIMED_OUT = "Startup Checkpoint Timed Out";

    public static final String STARTUP_CHECKPOINT_CANCELED = "Startup Checkpoint Canceled";

    public static final String STARTUP_CHECKPOINT_START_LOG = "Startup Checkpoint Start Log";

    /**
     * The value has two spaces between "End" and "Log". A single-space form is not equal to it.
     */
    public static final String STARTUP_CHECKPOINT_END_LOG = "Startup Checkpoint End  Log";

    public static final String STARTUP_CHECKPOINT_SKIP = "Startup Checkpoint Skip";

    public static final String STARTUP_CHECKPOINT_INVALID_RETURN_CODE = "Startup Checkpoint Invalid Return Code";

    public static final String CANNOT_SKIP_TARGET_PANEL = "Cannot skip target panel";

    /**
     * The value reads "Multiple Task Required Error", while the identifier says REQUIRED_TASKS.
     * MULTIPLE_REQUIRED_TASKGROUPS_ERROR writes "Task Groups" as two words.
     */
    public static final String MULTIPLE_REQUIRED_TASKS_ERROR = "Multiple Task Required Error";

    public static final String MULTIPLE_TASKS_SELECTED_ERROR = "Multiple Tasks Selected Error";

    public static final String MULTIPLE_REQUIRED_TASKGROUPS_ERROR = "Multiple Task Groups Required Error";

    public static final String MULTIPLE_TASKGROUPS_SELECTED_ERROR = "Multiple Task Groups Selected Error";

    /**
     * The credentials-dialog values share "Credentials dialog " in this casing.
     * CREDENTIALS_DIALOG_TEST_CONNECTION earlier uses the short "cred dialog test connection".
     */
    public static final String CREDENTIALS_DIALOG_TITLE = "Credentials dialog title";

    public static final String CREDENTIALS_DIALOG_DESCRIPTION = "Credentials dialog description";

    public static final String CREDENTIALS_DIALOG_USERID = "Credentials dialog user id";

    public static final String CREDENTIALS_DIALOG_PASSWORD = "Credentials dialog password";

    public static final String CREDENTIALS_DIALOG_LOGIN_SAVE = "Credentials dialog login save";

    /**
     * The value "cannot use pipe char" shares no wording with the identifier.
     */
    public static final String NO_PIPE_IN_USERID_PWD = "cannot use pipe char";

    public static final String LOCAL_OS_INVALID = "local os incompatible";

    /**
     * The target-settings values start with "Target settings ". The files values use camel-case
     * words such as "leaveFiles" and "setupFiles".
     */
    public static final String TARGET_SETTINGS_COM_PORT = "Target settings com port";

    public static final String TARGET_SETTINGS_COM_PORT_DESCRIPTION = "Target settings com port description";

    public static final String TARGET_SETTINGS_RMI_PORT = "Target settings rmi port";

    public static final String TARGET_SETTINGS_RMI_PORT_DESCRIPTION = "Target settings rmi port description";

    public static final String TARGET_SETTINGS_LEAVE_FILES = "Target settings leaveFiles";

    public static final String TARGET_SETTINGS_SETUP_FILES = "Target settings setupFiles";

    public static final String TARGET_SETTINGS_LEAVE_FILES_DESC = "Target settings leaveFiles description";

    public static final String TARGET_SETTINGS_SETUP_FILES_DESC = "Target settings setupFiles description";

    public static final String TARGET_SETTINGS_LEAVE_FILES_CHECKBOX = "Target settings leaveFiles checkbox";

    /**
     * Although the identifier ends in RADIOBUTTON, the value ends in "textbox". The system variant
     * next to it does end in "radiobutton".
     */
    public static final String TARGET_SETTINGS_USER_SETUP_FILES_RADIOBUTTON = "Target settings setupFiles textbox";

    public static final String TARGET_SETTINGS_SYSTEM_SETUP_FILES_RADIOBUTTON = "Target settings system setupFiles radiobutton";

    public static final String TARGET_SETTINGS_CHECK_DISK_SPACE_BUTTON = "Target settings check disk space button";

    /**
     * The three skip-check values differ only after "checkbox": nothing, " description" or "
     * label".
     */
    public static final String TARGET_SETTINGS_SKIP_TARGET_CHECK_CHECKBOX = "Target settings skip target check checkbox";

    public static final String TARGET_SETTINGS_SKIP_TARGET_CHECK_CHECKBOX_DESC = "Target settings skip target check checkbox description";

    public static final String TARGET_SETTINGS_SKIP_TARGET_CHECK_CHECKBOX_LABEL = "Target settings skip target check checkbox label";

    public static final String SKIP_CONNECTION_CHECK_OPTION = "skip connection check option";

    /**
     * The trace-level values end in "fine", "finer" or "finest" before " radiobutton". They differ
     * in a single word.
     */
    public static final String TARGET_SETTINGS_TRACE_LEVEL_FINE_RADIOBUTTON = "Target settings traceLevel fine radiobutton";

    public static final String TARGET_SETTINGS_TRACE_LEVEL_FINER_RADIOBUTTON = "Target settings traceLevel finer radiobutton";

    public static final String TARGET_SETTINGS_TRACE_LEVEL_FINEST_RADIOBUTTON = "Target settings traceLevel finest radiobutton";

    /**
     * The preferences values are lower case with spaces. PREFERENCES_AGENT_REMOVAL_PANEL_LABEL
     * holds "preferences agent removal checkbox panel label".
     */
    public static final String PREFERENCES_USE_DNS_CHECKBOX = "preferences use dns checkbox";

    public static final String PREFERENCES_RESTART_DEPLOYER_FOR_DNS_CHANGE = "preferences restart deployer for dns change";

    public static final String PREFERENCES_USE_DNS_CHECKBOX_PANEL_LABEL = "preferences use dns checkbox panel label";

    public static final String PREFERENCES_AGENT_REMOVAL_CHECKBOX = "preferences agent removal checkbox";

    public static final String PREFERENCES_AGENT_REMOVAL_PANEL_LABEL = "preferences agent removal checkbox panel label";

    /**
     * The validation-information values share the prefix "Valid Information ". Several say
     * "Valid"/"Invalid" and "Required" for prefixes, suffixes and substrings in parallel.
     */
    public static final String VALID_INFO_LINK = "Valid Information Link";

    public static final String VALID_INFO_TITLE = "Valid Information Title";

    public static final String VALID_INFO_REQUIRED = "Valid Information Required";

    public static final String VALID_INFO_PWD_MATCH = "Valid Information Passwords must match";

    public static final String VALID_INFO_MIN = "Valid Information Min Value";

    public static final String VALID_INFO_MAX = "Valid Information Max Value";

    public static final String VALID_INFO_PREFIX_GOOD = "Valid Information Valid Prefixes";

    public static final String VALID_INFO_PREFIX_BAD = "Valid Information Invalid Prefixes";

    public static final String VALID_INFO_PREFIX_REQ = "Valid Information Required Prefix";

    public static final String VALID_INFO_SUFFIX_GOOD = "Valid Information Valid Suffixes";

    public static final String VALID_INFO_SUFFIX_BAD = "Valid Information Invalid Suffixes";

    public static final String VALID_INFO_SUFFIX_REQ = "Valid Information Required Suffix";

    public static final String VALID_INFO_SUBSTRING_GOOD = "Valid Information Valid Substrings";

    public static final String VALID_INFO_SUBSTRING_BAD = "Valid Information Invalid Substrings";

    public static final String VALID_INFO_SUBSTRING_REQ = "Valid Information Required Substring";

    public static final String VALID_INFO_CHAR_BAD = "Valid Information Invalid Characters";

    public static final String VALID_INFO_WHITESPACE_BAD = "Valid Information Invalid Whitespace";

    public static final String VALID_INFO_CHAR_GOOD = "Valid Information Valid Characters";

    public static final String VALID_INFO_WHITESPACE_GOOD = "Valid Information Valid Whitespace";

    public static final String VALID_INFO_RANGE = "Valid Information Range of values";

    public static final String VALID_INFO_VALUE_GOOD = "Valid Information Valid Values";

    public static final String VALID_INFO_VALUE_BAD = "Valid Information Invalid Values";

    /**
     * CAN_CONNECT_TO_IIA and CANNOT_CONNECT_TO_IIA differ by "not". The display variant adds "
     * Display Message".
     */
    public static final String CAN_CONNECT_TO_IIA = "Can connect to IIA";

    public static final String CANNOT_CONNECT_TO_IIA = "Cannot connect to IIA";

    public static final String CANNOT_CONNECT_TO_IIA_DISPLAY = "Cannot connect to IIA Display Message";

    public static final String VARIABLE_MUST_BE_INTEGER = "Variable must be an integer";

    /**
     * The digit 0 is part of the value, "Port must be greater than 0".
     */
    public static final String PORT_MUST_BE_GREATER_THAN_ZERO = "Port must be greater than 0";

    /**
     * The value is "Details header", not "column" as the identifier suggests.
     */
    public static final String DETAILS_COLUMN = "Details header";

    /**
     * "OS mismatch" with a space is a different string from OSMISMATCH's "OsMismatch".
     */
    public static final String OS_MISMATCH = "OS mismatch";

    public static final String IIA_NOT_RUNNING = "IIA not running";

    /**
     * TARGET_NOT_FOUND and DSC_TARGET_NOT_FOUND hold the same literal, "Target not found", so they
     * name one entry.
     */
    public static final String TARGET_NOT_FOUND = "Target not found";

    /**
     * OS_UNKNOWN and its log twin differ by " Log Message". The casing of that suffix varies among
     * the _LOG values that follow.
     */
    public static final String OS_UNKNOWN = "OS unknown";

    public static final String OS_UNKNOWN_LOG = "OS unknown Log Message";

    public static final String TARGET_IS_READY = "Target is Ready";

    public static final String COLLECTING_DATA = "Collecting data";

    public static final String TARGET_DIALOG_TITLEBAR = "Target Computer Data";

    public static final String TARGET_IN_USE = "Target in use";

    public static final String LOCALHOST_THIS_COMPUTER = "localhost this computer";

    public static final String TARGET_HAS_ALIAS = "Target has alias";

    public static final String CANNOT_ADD_TARGET = "Cannot add target";

    public static final String TARGET_CONNECTION_ERROR = "Target connection error";

    /**
     * This log twin ends in "Log message" with a small m. TARGET_LOGIN_ERROR_LOG next to it ends
     * in "Log Message" with a capital M, so the suffix cannot be assumed.
     */
    public static final String TARGET_CONNECTION_ERROR_LOG = "Target connection error Log message";

    public static final String TARGET_LOGIN_ERROR = "Target login error";

    public static final String TARGET_LOGIN_ERROR_LOG = "Target login error Log Message";

    public static final String TARGET_USER_PWD_REQUIRED = "Target user id and pwd required";

    public static final String TARGET_USER_PWD_REQUIRED_LOG = "Target user id and pwd required Log Message";

    public static final String TARGET_ADMIN_REQUIRED = "Target admin required";

    public static final String TARGET_ADMIN_REQUIRED_LOG = "Target admin required Log Message";

    /**
     * The RMI and agent failure values are lower case. Their _LOG twins append " log".
     */
    public static final String DEPLOYER_TO_AGENT_RMI_FAILURE = "deployer to agent rmi failure";

    public static final String AGENT_TO_DEPLOYER_RMI_FAILURE = "agent to deployer rmi failure";

    public static final String AGENT_INSTALL_FAILURE = "agent install faillure";

    public static final String RMI_LOOP_GENERIC_FAILURE = "rmi loop generic failure";

    public static final String INVALID_USER_ID_FAILURE = "invalid user id failure";

    public static final String AGENT_SHUTDOWN_DIALOG_DESCRIPTION = "agent shutdown description";

    public static final String INOPERATIVE_AGENT_FAILURE = "inoperative agent failure";

    public static final String ACTIVE_AGENT_LOG = "active agent log";

    public static final String AGENT_RESTART_SUCCESS_LOG = "agent restart success log";

    public static final String AGENT_RESTART_FAIL_LOG = "agent restart fail log";

    public static final String DEPLOYER_NAME_REGISTERED = "deployer name registered";

    /**
     * As an example, DEPLOYER_TO_AGENT_RMI_FAILURE_LOG is DEPLOYER_TO_AGENT_RMI_FAILURE's
     * "deployer to agent rmi failure" plus " log". The same holds for the next three.
     */
    public static final String DEPLOYER_TO_AGENT_RMI_FAILURE_LOG = "deployer to agent rmi failure log";

    public static final String AGENT_TO_DEPLOYER_RMI_FAILURE_LOG = "agent to deployer rmi failure log";

    public static final String AGENT_INSTALL_FAILURE_LOG = "agent install faillure log";

    public static final String RMI_LOOP_GENERIC_FAILURE_LOG = "rmi loop generic failure log";

    /**
     * This _LOG value does not follow that rule. It reads "inoperative installation agent found
     * log", not INOPERATIVE_AGENT_FAILURE's text plus " log".
     */
    public static final String INOPERATIVE_AGENT_FAILURE_LOG = "inoperative installation agent found log";

    /**
     * The progress values are lower case with spaces, from locating the target to the successful
     * login.
     */
    public static final String LOCATING_TARGET_COMPUTER = "locating target computer";

    public static final String VALIDATING_TARGET_CREDENTIALS = "validating target credentials";

    public static final String SETTING_UP_AGENT = "setting up agent";

    public static final String CHECKING_RMI_CIRCUIT = "checking rmi circuit";

    public static final String SEARCHING_FOR_ACTIVE_AGENT = "searching for active agent";

    public static final String TARGET_LOGIN_SUCCESSFUL = "target login successful";

    /**
     * The value ends in " Log Message" with two capitals.
     */
    public static final String LOCAL_REBOOT_UNSUPPORTED_LOG = "Local Reboot Unsupported Log Message";

    /**
     * The three Rxa values start with "Rxa" in title case, then lower-case words.
     */
    public static final String RXA_IIA_START_FAILED = "Rxa iia start failed";

    public static final String RXA_OTHER_IIA_IN_USE = "Rxa other iia in use";

    public static final String RXA_IIA_INSTALL_FAILED = "Rxa iia install failed";

    public static final String REQUIRED_TARGET_JRE_LACKING = "Required target jre lacking";

    public static final String REMOTE_FILE_BROWSE_FAILED = "Remote File Browse Failed";

    /**
     * Ends with a lone lower-case "x": "Command return code x".
     */
    public static final String COMMAND_RETURN_CODE = "Command return code x";

    public static final String HOSTNAME_CREDENTIAL_INVALID = "hostname credential invalid";

    public static final String EXISTING_IIA_FOUND = "existing iia found";

    public static final String EXISTING_IIA_FOUND_TITLE = "existing iia found title";

    /**
     * The value spells out "local host" as two words and adds "to", unlike the identifier.
     */
    public static final String CAN_DEPLOY_LOCALHOST_ONLY = "can deploy to local host only";

    /**
     * The four dispose values share "agent dispose " and end in "pending", "stopping", "stopped
     * cleanup begun" or "complete".
     */
    public static final String AGENT_DISPOSE_PENDING = "agent dispose pending";

    public static final String AGENT_DISPOSE_STOPPING = "agent dispose stopping";

    public static final String AGENT_DISPOSE_STOPPED_CLEANUP_BEGUN = "agent dispose stopped cleanup begun";

    public static final String AGENT_DISPOSE_COMPLETE = "agent dispose complete";

    public static final String STOP_AGENT_SETUP_ACCESSIBLE_NAME = "stop agent setup accessbile name";

    public static final String DISPOSE_ACTIVE_AGENT_TITLE = "dispose active agent title";

    public static final String DISPOSE_PENDING_AGENT_TITLE = "dispose pending agent title";

    public static final String MINIMIZE_BUTTON_TEXT = "minimize button text";

    public static final String TEST_LOGIN_BUTTON_TEXT = "test login button text";

    /**
     * SHOW_MESSAGES and HIDE_MESSAGES differ only in their first word.
     */
    public static final String SHOW_MESSAGES = "Show Messages";

    public static final String HIDE_MESSAGES = "Hide Messages";

    public static final String VIEW_MENU = "View Menu";

    public static final String DIAGNOSTIC_TRACE_TITLE = "Diagnostic Trace Title";

    /**
     * ENABLE_SUPPORT_TRACE and ENABLE_SE_TRACE differ only in "Support" against "SE". The later
     * descriptions write "Se" in title case.
     */
    public static final String ENABLE_SUPPORT_TRACE = "Enable Support Trace";

    public static final String ENABLE_SE_TRACE = "Enable SE Trace";

    public static final String MESSAGES_MENU_ITEM = "Messages Menu Item";

    public static final String FILE_SIZE = "File Size";

    public static final String MAX_FILE_SIZE = "Max File Size";

    /**
     * Two capitals, "MB". It is separate from MEGABYTES's "Megabytes".
     */
    public static final String MB = "MB";

    public static final String TRACE_DESCRIPTION = "Trace Description";

    /**
     * FILE_NAME is "File Name" with a space. FILENAME later is "fileName", so the two are
     * different strings.
     */
    public static final String FILE_NAME = "File Name";

    public static final String ENABLE_TRACE_CONFIRMATION = "Enable Trace Confirmation";

    public static final String CONTINUE = "Continue";

    public static final String ENABLE_TRACE_CONFIRMATION_TITLE = "Enable Trace Confirmation Title";

    public static final String EMPTY_FILE = "Empty File";

    public static final String INVALID_FILE_NAME_CHARACTER = "Invalid File Name Character";

    public static final String INVALID_TRACE_LEVEL = "Invalid Trace Level";

    /**
     * The value ends with a space, an equals sign and another space. THREAD_NAME and RETURN_VALUE
     * both end that way, so the trailing space is part of each.
     */
    public static final String THREAD_NAME = "Thread Name = ";

    public static final String RETURN_VALUE = "Return Value = ";

    public static final String SUPPORT_TRACE_FILE = "Support Trace File";

    public static final String SETUP_FILES_LOCATION = "Setup files location";

    public static final String DEPLOYMENT_WIZARD_TRACE = "Deployment wizard trace";

    /**
     * The value writes "Solution Enabler Trace File" in full, while the identifier uses SE.
     */
    public static final String SE_TRACE_FILE = "Solution Enabler Trace File";

    public static final String INVALID_FILE_SIZE = "Invalid File Size";

    /**
     * The description values end in " Desc". The SE ones write "Se" in title case, e.g. "Max Se
     * Trace Size Desc".
     */
    public static final String ENABLE_SE_TRACE_DESC = "Enable Se Trace Desc";

    public static final String SKIP_WELCOME_PANEL_DESC = "Skip Welcome Panel Desc";

    public static final String SETUP_FILES_LOCATION_DESC = "Setup Files Location Desc";

    public static final String ENABLE_SUPPORT_TRACE_DESC = "Enable Support Trace Desc";

    public static final String SUPPORT_TRACE_FILE_DESC = "Support Trace File Desc";

    public static final String SE_TRACE_FILE_DESC = "Se Trace File Desc";

    public static final String MAX_SE_TRACE_SIZE_DESC = "Max Se Trace Size Desc";

    public static final String MAX_SUPPORT_TRACE_SIZE_DESC = "Max Support Trace Size Desc";

    public static final String SUPPORT_TRACE_LEVEL_DESC = "Support Trace Level Desc";

    public static final String SE_TRACE_LEVEL_DESC = "Se Trace Level Desc";

    public static final String DIAGNOSTIC_TRACE_DESC = "Diagnostic Trace Desc";

    public static final String DIAGNOSTIC_TRACE = "Diagnostic Trace";

    public static final String TROUBLESHOOTING = "Troubleshooting";

    public static final String DISPLAY_SETTINGS = "Display Settings";

    public static final String CLICK_SYSTEM_SETTINGS = "Click system settings";

    public static final String SYSTEM_DISPLAY_BUTTON = "System Display Button";

    /**
     * A title-case value, "Trace File Maxed Out".
     */
    public static final String TRACE_FILE_MAXED_OUT = "Trace File Maxed Out";

    public static final String ARGUMENTS = "Arguments";

    public static final String NOT_ENOUGH_TEMP_SPACE_FOR_DEP_PACKAGE = "Not Enough Temp Space For Deployment Package";

    /**
     * The four port-registration values share "Port " and differ in the remaining words.
     */
    public static final String PORT_ALREADY_REGISTERED = "Port Already Registered";

    public static final String PORT_IN_USE = "Port In Use";

    public static final String PORT_REGISTRATION_FAILURE = "Port Registration Failure";

    public static final String PORT_UNREGISTRATION_FAILURE = "Port Unregistration Failure";

    /**
     * Run-together "FileExists". NO_USER_LIST after it is spaced, "No user programs list".
     */
    public static final String FILE_EXISTS = "FileExists";

    public static final String NO_USER_LIST = "No user programs list";

    public static final String MULTIPLE_LANGUAGE_FILESETS = "Multiple language filesets";

    public static final String PREVIOUSLY_INSTALLED = "Previously Installed";

    public static final String BUILD_ID = "Build ID";

    public static final String JVM = "JVM";

    public static final String SOLUTION_ID = "Solution ID";

    /**
     * The colon is a plain character between two joined words, "TaskName:AppName".
     */
    public static final String TASKNAME_APPNAME = "TaskName:AppName";

    public static final String SKIP_PLATFORM_SUPPORT_CHECK = "Skip Platform Support Check";

    public static final String MISSING_DEPLOYMENT_PACKAGE = "Missing Deployment Package";

    public static final String MISSING_USERPROGRAM_JAR = "Missing User Program Jar";

    public static final String TRACE_LEVEL = "Trace Level";

    /**
     * The DSC values hold plain spaced phrases with no "DSC" in them. For example,
     * DSC_VARIABLE_UPDATE_NOT_ALLOWED is "Can not update variable value", with "Can not" as two
     * words.
     */
    public static final String DSC_VARIABLE_UPDATE_NOT_ALLOWED = "Can not update variable value";

    public static final String DSC_VARIABLE_NOT_FOUND = "Variable not found";

    public static final String DSC_SHARED_VARIABLE_NOT_FOUND = "Shared variable not found";

    public static final String DSC_TASK_NOT_FOUND = "Task not found";

    public static final String DSC_TASK_GROUP_NOT_FOUND = "Task group not found";

    public static final String DSC_APPLICATION_NOT_FOUND = "Application not found";

    public static final String DSC_TARGET_NOT_FOUND = "Target not found";

    public static final String DSC_INVALID_TASK_GROUP_OPTION = "Invalid task group option";

    public static final String DSC_INVALID_TASK_OPTION = "Invalid task option";

    public static final String DSC_DESELECTING_REQUIRED_TASK_GROUP = "Deselecting required task group";

    public static final String DSC_DESELECTING_REQUIRED_TASK = "Deselecting required task";

    public static final String DSC_RESETTING_SKIP = "Resetting skip";

    public static final String DSC_VARIABLE_VALUE_INVALID = "Variable value invalid";

    public static final String DSC_VARIABLE_FORMAT_INVALID = "Variable format invalid";

    /**
     * Title case here, "Deployer Not Running", unlike the lower-case phrases around it.
     */
    public static final String DSC_DEPLOYER_NOT_RUNNING = "Deployer Not Running";

    public static final String DSC_TASK_SELECTION_UPDATE_NOT_ALLOWED = "Can not update task selection";

    public static final String DSC_TASKGROUP_SELECTION_UPDATE_NOT_ALLOWED = "Can not update task group selection";

    public static final String DSC_ALL_TASKS_SELECTION_UPDATE_NOT_ALLOWED = "Can not update all tasks selection";

    /**
     * Lower case with spaces. The other target-group values after it are lower camel case, such as
     * "targetGroupDuplicateTaskGroups".
     */
    public static final String TARGET_GROUP_DUPLICATE_TASKS = "target group duplicate tasks";

    public static final String TASK_MAY_ONLY_BE_MEMBER_OF_ONE_TARGET_GROUP = "taskMayOnlyBeMemberOfOneTargetgroup";

    public static final String TARGET_GROUP_DUPLICATE_TASK_GROUPS = "targetGroupDuplicateTaskGroups";

    /**
     * The value is "tasGroupkMayOnlyBeMemberOfOneTargetgroup", with "Targetgroup" in lower-case g.
     * Copy it from this literal rather than rebuilding it from the identifier.
     */
    public static final String TASK_GROUP_MAY_ONLY_BE_MEMBER_OF_ONE_TARGET_GROUP = "tasGroupkMayOnlyBeMemberOfOneTargetgroup";

    public static final String TARGET_GROUP_TASK_NOT_IN_SOLUTION = "targetGroupTaskNotInSolution";

    public static final String TASK_GROUP_TASK_OS_MISMATCH = "taskGroupTaskOsMismatch";

    public static final String TASK_GROUP_TASKS_MUST_HAVE_SAME_OS = "taskGroupTasksMustHaveSameOs";

    public static final String TASK_GROUP_TASKS_MUST_TARGET_SAME_HOSTS = "taskGroupTasksMustTargetSameHosts";

    /**
     * The platform values mix styles: title case ("Windows"), lower case with underscores
     * ("sunos_x86_32") and camel case ("LinuxOnPOWER").
     */
    public static final String WINDOWS = "Windows";

    public static final String SUNOS_X86_32 = "sunos_x86_32";

    public static final String SUNOS_X86_64 = "sunos_x86_64";

    public static final String SUNOS_SPARC_32 = "sunos_sparc_32";

    public static final String SUNOS_SPARC_64 = "sunos_sparc_64";

    public static final String AIX = "AIX";

    /**
     * Just "OS/400", without the version and plus sign that OS400_51 carries.
     */
    public static final String OS400 = "OS/400";

    public static final String HPUX_RISC = "hpux_risc";

    public static final String HPUX_ITANIUM = "hpux_itanium";

    public static final String LINUX_ON_POWER = "LinuxOnPOWER";

    /**
     * LINUX_X86_64 and LINUX_X86_32 keep a capital L and underscores, "Linux_x86_64". The z
     * variants are fully lower case, "z_linux_64".
     */
    public static final String LINUX_X86_64 = "Linux_x86_64";

    public static final String LINUX_X86_32 = "Linux_x86_32";

    public static final String Z_LINUX_64 = "z_linux_64";

    public static final String Z_LINUX_32 = "z_linux_32";

    /**
     * LINUX, SUN_OS, HPUX and OS2 hold plain platform names with no version. SUN_OS is "SunOS" as
     * one word.
     */
    public static final String LINUX = "Linux";

    public static final String SUN_OS = "SunOS";

    public static final String HPUX = "HP-UX";

    public static final String OS2 = "OS/2";

    /**
     * The fence values come in begin/end pairs in lower camel case, e.g.
     * "targetComputerBeginFence" and "targetComputerEndFence".
     */
    public static final String TARGET_COMPUTER_BEGIN_FENCE = "targetComputerBeginFence";

    public static final String TARGET_COMPUTER_END_FENCE = "targetComputerEndFence";

    public static final String USER_PROGRAM_BEGIN_FENCE = "userProgramBeginFence";

    public static final String USER_PROGRAM_END_FENCE = "userProgramEndFence";

    /**
     * From here the values are short lower camel-case names such as "fileName" and "computerName".
     * These differ in case and spacing from the title-case labels earlier, e.g. FILE_NAME's "File
     * Name".
     */
    public static final String FILENAME = "fileName";

    public static final String COMPUTERNAME = "computerName";

    public static final String GROUPNAME = "groupName";

    public static final String RESOURCE_BUNDLE_NAME = "resourceBundleName";

    public static final String RESOURCE_BUNDLE_KEY = "resourceBundleKey";

    public static final String VARIABLE_VALUE = "variableValue";

    public static final String VARIABLE_LABEL = "variableLabel";

    public static final String LOCALE = "locale";

    public static final String USER_ID = "userId";

    /**
     * The identifiers APP_NAME, APP_ID and SOL_ID hold the full words in their values:
     * "applicationName", "applicationId" and "solutionId".
     */
    public static final String APP_NAME = "applicationName";

    public static final String APP_ID = "applicationId";

    public static final String SOL_ID = "solutionId";

    public static final String APP_NAME_AND_VERSION = "applicationNameAndVersion";

    public static final String PATH = "path";

    public static final String VARIABLE_VALIDATION_VALUE = "variableValidationValue";

    public static final String METHOD_NAME = "methodName";

    public static final String CLASS_NAME = "className";

    public static final String EXCEPTION = "exception";

    public static final String SOLUTION_NAME = "solutionName";

    public static final String STATUS = "status";

    public static final String COMMAND_NAME = "commandName";

    /**
     * Lower case with underscores, "file_row_column". It differs in style from the camel-case
     * values around it.
     */
    public static final String FILE_ROW_COLUMN = "file_row_column";

    public static final String PROGRAM_NAME = "programName";

    public static final String PROGRAM_TYPE = "programType";

    public static final String INVOCATION_OPTION = "invocationOption";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String ARGUMENT_NAME = "argumentName";

    public static final String FILESET_NAME = "fileSetName";

    /**
     * The identifier is just OS, but the value is "operatingSystem". OPERATING_SYSTEM holds the
     * spaced "Operating System", so the two are different.
     */
    public static final String OS = "operatingSystem";

    /**
     * XML_TAG to ATTRIBUTE_NAME switch to upper camel case starting with a capital, e.g. "XMLTag"
     * and "ElementName".
     */
    public static final String XML_TAG = "XMLTag";

    public static final String DATA = "Data";

    public static final String ELEMENT_NAME = "ElementName";

    public static final String JAR_FILE = "JarFile";

    public static final String TRANSLATED_VALUE = "TranslatedValue";

    public static final String VARIABLE_NAME = "VariableName";

    public static final String ATTRIBUTE_NAME = "AttributeName";

    /**
     * Lower case again, "character".
     */
    public static final String CHARACTER = "character";

    /**
     * The _CBN variants repeat an earlier value plus "_CBN". For example, PATH_CBN is "path_CBN",
     * which extends PATH's "path".
     */
    public static final String APP_NAME_CBN = "applicationName_CBN";

    public static final String FILENAME_CBN = "fileName_CBN";

    public static final String PATH_CBN = "path_CBN";

    public static final String USER_ID_CBN = "userId_CBN";

    public static final String EXCEPTION_CBN = "exception_CBN";

    /**
     * A lower-case spaced phrase, "configuration file name". It is not the camel-case form of its
     * neighbours.
     */
    public static final String CONFIGURATION_FILENAME = "configuration file name";

    public static final String UNKNOWN = "Unknown";

    /**
     * APP_BUILD_FAILED, SOL_BUILD_FAILED and APP_DOESNT_EXIST are lower camel case with full
     * words, e.g. "appBuildFailed".
     */
    public static final String APP_BUILD_FAILED = "appBuildFailed";

    public static final String SOL_BUILD_FAILED = "solBuildFailed";

    public static final String APP_DOESNT_EXIST = "appDoesntExist";

    /**
     * BUILDER_VERSION, CURRENT_VERSION and TASK_NUMBER are spaced title case.
     */
    public static final String BUILDER_VERSION = "Builder Version";

    public static final String CURRENT_VERSION = "Current Version";

    public static final String TASK_NUMBER = "Task Number";

    /**
     * SUCCESS_TYPE_ATTRIBUTE holds "successType" and IGNORE_SUCCESS_TYPE holds "ignore". Both are
     * lower camel case, and the second is a single word.
     */
    public static final String SUCCESS_TYPE_ATTRIBUTE = "successType";

    public static final String IGNORE_SUCCESS_TYPE = "ignore";

    /**
     * PRE_DEPLOYMENT_CHECKER through DEPLOYMENT_PROMPT_INVALID_FACTORY are lower camel case with a
     * small first letter.
     */
    public static final String PRE_DEPLOYMENT_CHECKER = "preDeploymentChecker";

    public static final String DOES_REBOOT = "doesReboot";

    public static final String EXECUTE_REBOOT = "executeReboot";

    public static final String IIA_ALREADY_STOPPED = "iiaAlreadyStopped";

    public static final String KEY_MUST_BE_UPPERCASE = "keyMustBeUppercase";

    public static final String DEPLOYMENT_PROMPT_INVALID_FACTORY = "deploymentPromptInvalid";

//Default Wizard
    public static final String DEF_WIZARD_GRAPHIC_ACCNAME = "acc1";

    /**
     * The accessibility values are "acc" plus a number from 1 to 36, each used once. The number
     * follows the order of declaration, not the identifier, so SW_TABLE_ACCNAME is "acc5" and
     * nothing in its name says so.
     */
    public static final String DEF_WIZARD_GRAPHIC_ACCDESC = "acc2";

//BuildAnimation
    public static final String BUILD_ANIMATION_ACCNAME = "acc3";

    /**
     * BUILD_ANIMATION_ACCNAME and BUILD_ANIMATION_ACCDESC take "acc3" and "acc4", the next two
     * numbers after the default-wizard pair.
     */
    public static final String BUILD_ANIMATION_ACCDESC = "acc4";

//Software table
    public static final String SW_TABLE_ACCNAME = "acc5";

//Software Table container
    public static final String SW_TABLE_CONTAINER_ACCNAME = "acc6";

//Build status bar
    public static final String SW_BUILD_STATUS_BAR_ACCNAME = "acc7";

//ADD SW task graphic
    public static final String ADD_SW_TASK_GRAPHIC_ACCDESC = "acc8";

    /**
     * Follows ADD_SW_TASK_GRAPHIC_ACCDESC as "acc9", though its identifier ends in ACCPROP rather
     * than ACCNAME or ACCDESC.
     */
    public static final String CONFIG_PANEL_ICON_ACCPROP = "acc9";

//CREATE GROUP task graphic
    public static final String CREATE_GROUP_TASK_GRAPHIC_ACCDESC = "acc10";

//ADD COMP task graphic
    public static final String ADD_COMP_TASK_GRAPHIC_ACCDESC = "acc11";

// Tip panel graphic
    public static final String TIP_GRAPHIC_ACCNAME = "acc12";

    /**
     * TIP_GRAPHIC_ACCNAME and TIP_GRAPHIC_ACCDESC take "acc12" and "acc13".
     */
    public static final String TIP_GRAPHIC_ACCDESC = "acc13";

// Message IDs
    public static final String MESSAGE_ID_SUCCESS = "acc14";

    /**
     * MESSAGE_ID_SUCCESS and MESSAGE_ID_FAIL take "acc14" and "acc15". The information and warning
     * message ids appear later as "acc34" and "acc35".
     */
    public static final String MESSAGE_ID_FAIL = "acc15";

//Message table
    public static final String MSG_TABLE_ACCNAME = "acc16";

//Message Table container
    public static final String MSG_TABLE_CONTAINER_ACCNAME = "acc17";

// Product info panel graphic
    public static final String PRODINFO_GRAPHIC_ACCNAME = "acc18";

    /**
     * PRODINFO_GRAPHIC_ACCNAME and PRODINFO_GRAPHIC_ACCDESC take "acc18" and "acc19".
     */
    public static final String PRODINFO_GRAPHIC_ACCDESC = "acc19";

//Group Icons
    public static final String GROUP_ICON_ACCDESC = "acc20";

    /**
     * The six group-icon values run from "acc20" to "acc25", in the order plain, selected, busy,
     * busy selected, error, error selected.
     */
    public static final String GROUP_SELECTED_ICON_ACCDESC = "acc21";

    public static final String GROUP_BUSY_ICON_ACCDESC = "acc22";

    public static final String GROUP_BUSY_SELECTED_ICON_ACCDESC = "acc23";

    public static final String GROUP_ERROR_ICON_ACCDESC = "acc24";

    public static final String GROUP_ERROR_SELECTED_ICON_ACCDESC = "acc25";

//Machine Icons
    public static final String COMP_ICON_ACCDESC = "acc26";

    /**
     * The six machine-icon values repeat that order from "acc26" to "acc31".
     */
    public static final String COMP_SELECTED_ICON_ACCDESC = "acc27";

    public static final String COMP_BUSY_ICON_ACCDESC = "acc28";

    public static final String COMP_BUSY_SELECTED_ICON_ACCDESC = "acc29";

    public static final String COMP_ERROR_ICON_ACCDESC = "acc30";

    public static final String COMP_ERROR_SELECTED_ICON_ACCDESC = "acc31";

    /**
     * UPPER_PANE_ACCNAME and LOWER_PANE_ACCNAME take "acc32" and "acc33".
     */
    public static final String UPPER_PANE_ACCNAME = "acc32";

    public static final String LOWER_PANE_ACCNAME = "acc33";

//Message id information
    public static final String MESSAGE_ID_INFORMATION = "acc34";

//Message id warning
    public static final String MESSAGE_ID_WARNING = "acc35";

//targetComputer table
    public static final String TARGET_COMPUTER_DATA_TABLE = "acc36";

    /**
     * A spaced title-case value. HELPSET_NOT_FOUND next to it starts with "Helpset" as one word.
     */
    public static final String ERROR_RETRIEVING_SYSTEM_ENVIRONMENT = "Error Retrieving System Environment";

    public static final String HELPSET_NOT_FOUND = "Helpset not found";

    /**
     * The help title values are run-together camel case ending in "Title", e.g.
     * "ReleaseNotesTitle". LOADING_DOCUMENT between them is spaced.
     */
    public static final String GETTING_STARTED_TITLE = "GettingStartedTitle";

    public static final String SUITE_OVERVIEW_TITLE = "SuiteOverviewTitle";

    public static final String OVERVIEW_TITLE = "OverviewTitle";

    public static final String RELEASE_NOTES_TITLE = "ReleaseNotesTitle";

    public static final String WELCOME_TITLE = "WelcomeTitle";

    public static final String CREATING_SOLUTIONS_TITLE = "CreatingSolutionsTitle";

    public static final String LOADING_DOCUMENT = "Loading document";

    public static final String LICENSE_TITLE = "LicenseTitle";

    public static final String LOG_TITLE = "LogTitle";

    /**
     * ERR_FILE_LOAD is "ErrFileLoad". IIA_LOG_SHORTCUT_WARRNING is "IIALogShortCutWarrning", with
     * a capital C inside "ShortCut".
     */
    public static final String ERR_FILE_LOAD = "ErrFileLoad";

    public static final String IIA_LOG_SHORTCUT_WARRNING = "IIALogShortCutWarrning";

    /**
     * The spaces and tabs between an identifier and its '=' from here on lie outside the quotes
     * and do not affect the value. Only the quoted text is the value.
     */
    public static final String INSTALL_SUCCEEDED            = "Install_Succeeded";

    public static final String INSTALL_INPROGRESS   = "Install_InProgress";

    public static final String INSTALL_FAILED               = "Install_Failed";

    /**
     * ALREADYINSTALLED is "Already_Installed" with an underscore. ALREADY_INSTALLED earlier holds
     * "Already Installed" with a space, so the two do not match.
     */
    public static final String ALREADYINSTALLED     = "Already_Installed";

    public static final String MISSING_PREREQUISITE = "Missing_Prerequisite";

    public static final String PORT_UNAVAILABLE     = "Port_Unavailable";

    public static final String FILE_READ_FAILED             = "File_Read_Failed";

    public static final String FILE_UPDATE_FAILED   = "File_Update_Failed";

    public static final String GROUP_USER_CREATE_FAILED     = "Group_User_Create_Failed";

    public static final String NOT_ENOUGH_SPACE             = "Not_Enough_Space";

    public static final String INVALID_PATH                 = "Invalid_Path";

    public static final String INSTALL_CONFLICT             = "Install_Conflict";

    /**
     * Spaced, "Need Service Pack". NEED_SERVICE_PACK_2K later uses underscores and a lower-case
     * suffix, "Need_Service_Pack_2k".
     */
    public static final String NEED_SERVICE_PACK            =       "Need Service Pack";

    public static final String SVC_PACK_NUMBER              =       "Svc_Pack_Number";

    public static final String CANT_GET_SVCPK               =       "Cant_Get_SvcPk";

    public static final String NOT_INSTALLED                =       "Not_Installed";

    /**
     * The three "_2k" values end in a lower-case k, though their identifiers end in 2K.
     */
    public static final String SVC_PACK_NUMBER_2K   =       "Svc_Pack_Number_2k";

    public static final String NEED_SERVICE_PACK_2K =       "Need_Service_Pack_2k";

    public static final String CANT_GET_SVCPK_2K    =       "Cant_Get_SvcPk_2k";

    public static final String FILE_UPDATE_SUCCESS  =       "File_Update_Success";

    /**
     * USERID_PASSWORD_SUCCESS ends in "_Success". USERID_PASSWORD_EXIST ends in "_exist" with a
     * lower-case e.
     */
    public static final String USERID_PASSWORD_SUCCESS =            "UserID_Password_Success";

    public static final String USERID_PASSWORD_EXIST                =       "UserID_Password_exist";

    public static final String FILE_COPY_SUCCESS                    =       "File_Copy_Success";

    public static final String FILE_COPY_FAILED             =       "File_Copy_Failed";

    /**
     * Spaced value, "Incorrect Invocation". INVALID_PASSWORD next to it holds "Invalid User
     * Password", with an extra word not in the identifier.
     */
    public static final String INCORRECT_INVOCATION =       "Incorrect Invocation";

    public static final String INVALID_PASSWORD             =       "Invalid User Password";

    public static final String IE6_NOT_INSTALLED    =       "IE6 not installed";

    /**
     * INSTANCE_EXISTS and NEW_INST_NAME return to the underscore style, "Instance_Exists" and
     * "New_Inst_Name".
     */
    public static final String INSTANCE_EXISTS              =       "Instance_Exists";

    public static final String NEW_INST_NAME                =       "New_Inst_Name";

//
//   DB2 Product names...
//
    public static final String DB2PRODUCTNAME0      = "DB2ProductName0";

    /**
     * The product-name values run from 0 to 5 with the digit joined to the end, e.g.
     * "...ProductName3". The digit in each identifier matches its value.
     */
    public static final String DB2PRODUCTNAME1      = "DB2ProductName1";

    public static final String DB2PRODUCTNAME2      = "DB2ProductName2";

    public static final String DB2PRODUCTNAME3      = "DB2ProductName3";

    public static final String DB2PRODUCTNAME4      = "DB2ProductName4";

    public static final String DB2PRODUCTNAME5      = "DB2ProductName5";

    /**
     * The product and progress values from here to the end of this run mix spaced text and
     * underscores. The two styles alternate, so each literal must be copied as written.
     */
    public static final String WEBSPHERE_FAILURE                    =                       "WebSphere failure";

    public static final String WAS_FIXPACK_COMPLETE         =                       "WAS Fixpack complete";

    public static final String UPGRADING_WAS                        =                       "Upgrading WAS";

    public static final String COPYING_JDK_FILES            =                       "Copying JDK files";

    public static final String UPGRADING_JDK                        =                       "Upgrading JDK";

    public static final String COPYING_UPGRADED_JDK_FILES   =                       "Copying upgraded JDK Files";

    public static final String CLEANING_UP_JDK              =                       "Cleaning up JDK";

    public static final String IHS_NOT_INSTALLED    =                       "IHS_not_installed";

    public static final String WAS_PRODUCT_NAME             =                       "WAS_product_name";

    public static final String INSTALLING_SERVLET_FILES     =       "Installing servlet files";

    public static final String UPGRADING_JDBC_DRIVER        =                       "Upgrading_JDBC_driver";

    public static final String INSTALLING_WAS_FIXPACK       =                       "Installing_WAS_fixpack";

    public static final String WAS_FIXPACK_FAILURE          =                       "WAS_fixpack_failure";

    public static final String UPGRADING_IHS                        =                       "Upgrading_IHS";

    public static final String INSTALLING_GSKIT                     =                       "Installing_GSKIT";

    public static final String INSTALLING_CONNECTOR_ARCH    =               "Installing_Connector_Arch";

    /**
     * Among these, the identifier and value do not always carry the same digits. Code that builds
     * such a value must take the digits from the literal.
     */
    public static final String WAS_402_FIXPACK_COMPLETE     = "WAS_402_Fixpack_complete";

    public static final String WAS_402_PRODUCT_NAME =       "WAS_402_Product_Name";

    public static final String WAS_PERSONALIZATION_PRODUCT_NAME             =                       "Was_Personalization_Product_Name";

    public static final String WPS_GENERIC_NAME             =                       "WPS_Product_Name";

    /**
     * The digits in this identifier are 4112, while the value carries 412.
     */
    public static final String WPS_4112_NAME                =                       "WPS_412_Product_Name";

    public static final String WAS_EXPRESS_NAME             =                       "WASExpress_Product_Name";

    public static final String WAS_EXP_50_NAME              =                       "WASExpress_50_Product_Name";

    /**
     * The value is all capitals with underscores, identical to the identifier's spelling.
     */
    public static final String REQUIRED_VERSION_PRODUCT             =                       "REQUIRED_VERSION_PRODUCT";

    public static final String NETSCAPE_NAME                =                       "Netscape_Product_Name";

    public static final String IE_PRODUCT_NAME              =               "IE_Product_Name";

    public static final String IHS_1319_PRODUCT_NAME                        =               "IHS_1319_Product_Name";

    public static final String IHS_PRODUCT_NAME             =               "IHS_Product_Name";

    public static final String SECUREWAY_PRODUCT_NAME       =               "SecureWay_product_name";

    /**
     * STARTING_APP_SERVER and STARTING_ENTERPRISE_APP are spaced title case.
     */
    public static final String STARTING_APP_SERVER  = "Starting App Server";

    public static final String STARTING_ENTERPRISE_APP = "Starting Enterprise App";

    /**
     * From here to JARNAME_NOT_SPECIFIED, values are upper case with underscores and equal the
     * identifier's own spelling.
     */
    public static final String INSTALL_TPWS_END_POINT = "INSTALL_TPWS_END_POINT";

    public static final String INVOKING_PROXY = "INVOKING_PROXY";

    public static final String STATUS_RETURNED = "STATUS_RETURNED";

    public static final String INSTALL_TPWS_SUCCESSFUL = "INSTALL_TPWS_SUCCESSFUL";

    public static final String INSTALL_TPWS_FAILED = "INSTALL_TPWS_FAILED";

    public static final String JARNAME_NOT_SPECIFIED  = "JARNAME_NOT_SPECIFIED";

    /**
     * IS_SERVER_INSTALLED is "isServerInstalled", and SERVER_INSTALLED is "ServerInstalled". They
     * differ by the leading "is" and the casing of S.
     */
    public static final String IS_SERVER_INSTALLED = "isServerInstalled";

    public static final String SERVER_INSTALLED             =                       "ServerInstalled";

    /**
     * The two agent values join the digits inside the word, "agent10IsInstalled" and
     * "agent11IsInstalled".
     */
    public static final String AGENT10_IS_INSTALLED = "agent10IsInstalled";

    public static final String AGENT11_IS_INSTALLED = "agent11IsInstalled";

    public static final String AGENT_INSTALLED              =                       "AgentInstalled";

    /**
     * WRONG_OS through CONFIRMATION are short camel or title-case values, e.g. "WrongOS" with "OS"
     * in capitals.
     */
    public static final String WRONG_OS = "WrongOS";

    public static final String MESSAGE1 = "Message1";

    public static final String MESSAGE2 = "Message2";

    public static final String CONFIRMATION = "Confirmation";

    /**
     * The path-rule values from here to NO_DOUBLE_FORWARDSLASHES are plain sentences.
     * AT_LEAST_1_CHAR has no final period, while AT_LEAST_3_CHARS ends with one.
     */
    public static final String AT_LEAST_1_CHAR = "Must have at least 1 character";

    /**
     * Ends with a forward slash after "a ". The slash is plain text.
     */
    public static final String FIRST_CHARACTER = "The first character has to be a /";

    public static final String AT_LEAST_3_CHARS = "Must have at least 3 characters.";

    /**
     * FIRST_CHAR_LETTER, SECOND_CHAR_COLON and THIRD_CHAR_SLASH hold the same literals as
     * THE_FIRST_LETTER_HAS_TO_BE_A_LETTER and its two partners. Each pair names one entry and one
     * interned String.
     */
    public static final String FIRST_CHAR_LETTER = "The first letter has to be a letter";

    public static final String SECOND_CHAR_COLON = "The second character has to be a :";

    /**
     * As with THE_THIRD_CHARACTER_HAS_TO_BE_A, the double backslash in source gives one '\' at the
     * end of the value.
     */
    public static final String THIRD_CHAR_SLASH = "The third character has to be a \\";

    /**
     * Stops after "allowed" with no colon or trailing space. It is therefore not equal to
     * CHARACTER_NOT_ALLOWED.
     */
    public static final String INVALID_CHAR = "Character not allowed";

    public static final String INVALID_UNIX_CHAR = "Character not allowed for Unix";

    /**
     * Four backslashes in source give two in the value, so the string ends "allowed \\" as it
     * prints. The two-character ending is what makes it differ from other values.
     */
    public static final String NO_DOUBLE_BACKSLASHES = "Character not allowed \\\\";

    /**
     * Ends with two forward slashes, which need no escaping in a Java literal.
     */
    public static final String NO_DOUBLE_FORWARDSLASHES = "Character not allowed //";

    /**
     * The value "AtLeastOneCheckBox" shares nothing with the identifier's RUNLEVEL wording.
     */
    public static final String AT_LEAST_1_RUNLEVEL = "AtLeastOneCheckBox";

    /**
     * Upper case with underscores, equal to the identifier. NO_ROOT_AUTHORITY_UNINSTALL later adds
     * "_UNINSTALL".
     */
    public static final String NO_ROOT_AUTHORITY = "NO_ROOT_AUTHORITY";

    public static final String USER_PASSWORD_MISMATCH = "UserNamePaswordMissMatch";

    /**
     * BLANK_FIELD to INVALID_USER_NAME_CHAR are run-together camel case, e.g. "PassMessage1" and
     * "MoreThan20Characters".
     */
    public static final String BLANK_FIELD            = "BlankField";

    public static final String PASS_MESSAGE1 = "PassMessage1";

    public static final String PASS_MESSAGE2 = "PassMessage2";

    public static final String INSTALL_SERVICE = "InstallService";

    public static final String NOT_ADMIN_USER  = "NotAdminUser";

    public static final String MORE_THAN_20_CHARS = "MoreThan20Characters";

    public static final String INVALID_USER_NAME_CHAR = "InvalidUserNameCharacters";

    public static final String MIGRATE_TO_LATER_VERSION = "MigrateToLaterVersion";

    /**
     * The service values are upper case with underscores. SERVICE_SUCCESS and SERVICE_FAILURE
     * differ only in their last word.
     */
    public static final String SERVICE_SUCCESS              = "SERVICE_SUCCESS";

    public static final String WIN_API_NO_ADMIN_AUTHORITY   = "WIN_API_NO_ADMIN_AUTHORITY";

    public static final String WIN_API_SCM_CONNECT_FAILED   = "WIN_API_SCM_CONNECT_FAILED";

    public static final String SERVICE_FAILURE              = "SERVICE_FAILURE";

    public static final String WIN_API_SERVICE_EXISTS               = "WIN_API_SERVICE_EXISTS";

    /**
     * No space stands before the '=' here. Spacing outside the quotes never changes a value.
     */
    public static final String WIN_API_CHANGE_SERVICE_FAILED= "WIN_API_CHANGE_SERVICE_FAILED";

    public static final String UNRECOGNIZED_PLATFORM                = "UNRECOGNIZED_PLATFORM";

    public static final String INVALID_HOME_DIRECTORY               = "INVALID_HOME_DIRECTORY";

    public static final String START_SERVICE_FAILED                 = "START_SERVICE_FAILED";

    public static final String WIN98_SERVICE_REGISTER_FAILED        = "WIN98_SERVICE_REGISTER_FAILED";

    public static final String INF_FILE_WRITE_FAILED                        = "INF_FILE_WRITE_FAILED";

    public static final String NULL_WINDOWS_USERID                  = "NULL_WINDOWS_USERID";

    public static final String NULL_RUNLEVEL                                = "NULL_RUNLEVEL";

    public static final String ADMIN_USER_CREATION_FAILED   = "ADMIN_USER_CREATION_FAILED";

    public static final String GENERIC_SERVICE_INSTALL_ERROR        = "GENERIC_SERVICE_INSTALL_ERROR";

    /**
     * UNINSTALL_SERVICE is camel case, "UninstallService". UNINSTALL_SERVICE_SUCCESS later is
     * upper case with underscores, so the two styles sit side by side.
     */
    public static final String UNINSTALL_SERVICE            = "UninstallService";

    public static final String INVALID_RUN_LEVEL_SET        = "INVALID_RUN_LEVEL_SET";

    public static final String RC_FILE_NOT_FOUND            = "RC_FILE_NOT_FOUND";

    public static final String FILE_NOT_FOUND                       = "FILE_NOT_FOUND";

    public static final String CANNOT_INSTALL_SCRIPT        = "CANNOT_INSTALL_SCRIPT";

    public static final String GET_CURRENT_RUNLEVEL_FAILED  = "GET_CURRENT_RUNLEVEL_FAILED";

    public static final String NO_SERVICE_START_FOR_LEVEL   = "NO_SERVICE_START_FOR_LEVEL";

    public static final String LINK_CREATION_FAILED         =       "LINK_CREATION_FAILED";

    public static final String SERVICES_KEY_REMOVAL_FAILED  = "SERVICES_KEY_REMOVAL_FAILED";

    public static final String STOP_SERVICE_FAILED          =       "STOP_SERVICE_FAILED";

    public static final String SYMLINK_REMOVAL_ERROR        =       "SYMLINK_REMOVAL_ERROR";

    public static final String SCRIPT_REMOVAL_ERROR         =       "SCRIPT_REMOVAL_ERROR";

    public static final String UNINSTALL_SERVICE_SUCCESS            = "UNINSTALL_SERVICE_SUCCESS";

    /**
     * SERVICE_UNINSTALL_FAILED is camel case, "ServiceUninstallFailed". It is distinct from the
     * upper-case SERVICE_FAILURE.
     */
    public static final String SERVICE_UNINSTALL_FAILED     =               "ServiceUninstallFailed";

    /**
     * LOG_USER_NAME, LOG_RUN_LEVEL and NO_SPACE_ALLOWED are run-together camel case.
     */
    public static final String LOG_USER_NAME                =               "LogUserName";

    public static final String LOG_RUN_LEVEL                =               "LogRunLevel";

    public static final String NO_SPACE_ALLOWED             =       "NoSpaceAllowed";

    /**
     * INSTALL_LANG and INSTALL_DIR are declared on adjacent lines and hold "InstallLang" and
     * "InstallDir".
     */
    public static final String INSTALL_LANG         =       "InstallLang";
    public static final String INSTALL_DIR            =       "InstallDir";

    /**
     * KEY_CREATED and KEY_NOT_CREATED differ only by "Not" inside a single joined word.
     */
    public static final String KEY_CREATED  = "KeyCreated";
    public static final String KEY_NOT_CREATED  = "KeyNotCreated";

    /**
     * The migrated/not-migrated pairs differ only by "Not" inside the word, e.g. "AgentMigrated"
     * against "AgentNotMigrated".
     */
    public static final String AGENT_MIGRATED             =               "AgentMigrated";

    public static final String AGENT_NOT_MIGRATED   =       "AgentNotMigrated";

    public static final String SERVER_MIGRATED              =               "ServerMigrated";

    public static final String SERVER_NOT_MIGRATED  =       "ServerNotMigrated";

    public static final String REGISTRY_UPDATED             =               "RegistryUpdated";

    public static final String COMPLETE                             =       "Complete";

    /**
     * A spaced value, "Migration Confirmation", among run-together neighbours.
     */
    public static final String MIGRATION_CONFIRMATION       =       "Migration Confirmation";

    /**
     * Lower camel case with an underscore before the last word: "isAgentInstalled_agent".
     */
    public static final String IS_AGENT_INSTALLED_AGENT     =       "isAgentInstalled_agent";

    /**
     * ISIT_INSTALLED and ISIT_INSTALLED_LOG differ by the "Log" ending joined to the word.
     */
    public static final String ISIT_INSTALLED                               =       "isitInstalled";

    public static final String ISIT_INSTALLED_LOG   =       "isitInstalledLog";

    /**
     * The hyphen in "rpm-build" is part of the value. LOG_RPM_BUILD_NOT_INSTALLED prefixes "log "
     * to this same text.
     */
    public static final String RPM_BUILD_NOT_INSTALLED      = "rpm-build not installed";

    public static final String LOG_RPM_BUILD_NOT_INSTALLED  = "log rpm-build not installed";

    public static final String NO_ROOT_AUTHORITY_UNINSTALL                  = "NO_ROOT_AUTHORITY_UNINSTALL";

    public static final String NO_ADMIN_AUTHORITY_UNINSTALL         = "NO_ADMIN_AUTHORITY_UNINSTALL";

    /**
     * The four restart values are upper case with underscores. IIA_RECONNECT_FAILED and
     * IIA_RECONNECT_SUCCEEDED differ only in the last word.
     */
    public static final String IIA_RECONNECT_FAILED                 =       "IIA_RECONNECT_FAILED";

    public static final String IIA_RECONNECT_SUCCEEDED              =       "IIA_RECONNECT_SUCCEEDED";

    public static final String IIA_WILL_RESTART             =       "IIA_WILL_RESTART";

    public static final String IIA_HAS_RESTARTED    =       "IIA_HAS_RESTARTED";

    public static final String WINDOWS_SHORTCUT_FOLDER_INVALID      = "Windows Shortcut Folder Invalid";

    /**
     * "InvalidCharacterForProviderId" is run together. ALT_INVALID_CHAR_FOR_PROVIDER_ID later adds
     * "Alt" in front.
     */
    public static final String INVALID_CHAR_FOR_PROVIDER_ID         = "InvalidCharacterForProviderId";

    /**
     * The literal sits on the following line. The line break is outside the quotes, so the value
     * is "ProviderIdCharLimit" with no newline in it.
     */
    public static final String PROVIDER_ID_CHAR_LIMIT =
"ProviderIdCharLimit";

    public static final String UNSUPPORTED_OS = "UnsupportedOs";

    public static final String UPDATE_RPM_INFO = "UpdateRpmInfo";

    /**
     * TOOLKIT_MIGRATED and TOOLKIT_NOT_MIGRATED follow the same "Not" pattern. MIGRATE_TOOLKIT is
     * spaced, "Migrate Toolkit".
     */
    public static final String TOOLKIT_MIGRATED          =       "ToolkitMigrated";

    public static final String TOOLKIT_NOT_MIGRATED      =       "ToolkitNotMigrated";

    public static final String MIGRATE_TOOLKIT           =       "Migrate Toolkit";

    /**
     * Holds RPM_BUILD_NOT_INSTALLED's text plus " ISI", so the two are different strings.
     */
    public static final String RPM_BUILD_ISI = "rpm-build not installed ISI";

    /**
     * EARLIER_ISI_FOUND and EARLIER_IIA_FOUND use underscores and differ only in "Isi" against
     * "Iia". The silent variant later adds "_silent".
     */
    public static final String EARLIER_ISI_FOUND    = "Earlier_Version_Isi_Installed";

    public static final String SHORTCUT_FOLDER_USED = "Shortcut_Folder_Used";

    public static final String SYSTEM_REQUIREMENT   = "SystemRequirement";

    /**
     * MORE_THAN_10_CHARACTERS is "MoreThan10Characters". It differs from MORE_THAN_20_CHARS only
     * in the digits.
     */
    public static final String MORE_THAN_10_CHARACTERS       = "MoreThan10Characters";

    public static final String FIRST_CHARACTER_A_NUMBER = "FirstCharacterANumber";

    public static final String INVALID_CHARACTERS           = "InvalidCharacters";

    public static final String EARLIER_IIA_FOUND = "Earlier_Version_Iia_Installed";

    public static final String ABORTED_INSTALLATION = "AbortedInstallation";

    /**
     * The value "SpacesInDestPath" puts the words in another order from the identifier.
     */
    public static final String DEST_PATH_SPACES     = "SpacesInDestPath";

    public static final String CREATING_KEYS     =       "Creatingkeys";

    /**
     * MIGRATE_AGENT and MIGRATE_AGENT_SILENT differ by " silent". MIGRATE_TOOLKIT_SILENT likewise
     * extends MIGRATE_TOOLKIT's "Migrate Toolkit".
     */
    public static final String  MIGRATE_AGENT               =        "Migrate agent";

    public static final String  MIGRATE_AGENT_SILENT        =        "Migrate agent silent";

    public static final String  MIGRATE_TOOLKIT_SILENT      =        "Migrate Toolkit silent";

    public static final String FORCE_FEATURES_TO_INSTALL = "ForceFeaturesToInstall";

    /**
     * AGENT_INSTALLER22 and AGENT_UNINSTALLER22 join the digits to the last word with no space,
     * "Agent Installer22".
     */
    public static final String AGENT_INSTALLER22            = "Agent Installer22";

    public static final String AGENT_UNINSTALLER22          = "Agent Uninstaller22";

    /**
     * The dot and digits are part of the value, and "v" is lower case. ISIT_V22 writes a capital
     * "V" instead.
     */
    public static final String IIA_V22                                      = "IIA v2.2";

    public static final String AGENT_INSTALLED_SILENT = "agent installed silent";

    public static final String ISIT_V22                                     = "ISIT V2.2";

    /**
     * "UnsupportedOsSilent" extends UNSUPPORTED_OS's "UnsupportedOs" with "Silent" and no
     * separator.
     */
    public static final String UNSUPPORTED_OS_SILENT = "UnsupportedOsSilent";

    public static final String EARLIER_VERSION_IIA_INSTALLED_SILENT = "Earlier_Version_Iia_Installed_silent";

    public static final String AGENT_STOP_FAILURE = "AgentStopFailure";

    /**
     * The value "DeployerSSSol" has three capital S's in a row. Copy it exactly from the literal.
     */
    public static final String DEPLOYERSSOL            =        "DeployerSSSol";

    /**
     * INSUFFICIENT_SPACE and INSUFFICIENT_DRIVE_SPACE are lower case with spaces and differ by the
     * word "drive".
     */
    public static final String INSUFFICIENT_SPACE            =        "insufficient space";

    public static final String INSUFFICIENT_DRIVE_SPACE = "insufficient drive space";

    /**
     * Lower camel case, "missingSolutionsFile".
     */
    public static final String MISSING_SOLUTIONS_FILE   =        "missingSolutionsFile";

    public static final String SELECT_ECLIPSE_PRODUCT   = "SelectEclipseProduct";

    public static final String ENTER_ECLIPSE_PRODUCT   = "EnterEclipseProduct";

    public static final String INVALID_ECLIPSE_DEST     = "InvalidEclipseWBDest";

    public static final String INCORRECT_ECLIPSE_VER    = "IncorrectEclipseWBVer";

    public static final String NO_ECLIPSE_PROD_SELECTED = "NoEclipseProductSelected";

    /**
     * A single word, "About". It is separate from ABOUT_MENU's "About Menu".
     */
    public static final String ABOUT                    = "About";

    public static final String CHECK_WORKBENCH          = "CheckWorkbench";

    public static final String SOLUTION_DEVELOPER_NOT_INSTALLED = "SolutionDeveloperNotInstalled";

    public static final String TEMP_DIR_NOT_CREATED     = "TempDirNotCreated";

    /**
     * ATTRIBUTE_CANNOT_BE_TRUE to UNKNOWN_RESPONSE_FILE_ARGUMENT are lower camel case. The first
     * two hold values shorter than their identifiers, "cantBeTrue" and "requiredForReboot".
     */
    public static final String ATTRIBUTE_CANNOT_BE_TRUE = "cantBeTrue";

    public static final String REQUIRED_VALUE_FOR_REBOOT = "requiredForReboot";

    public static final String DUPLICATE_RESPONSE_FILE_NAME = "duplicateResponseFileName";

    public static final String UNKNOWN_RESPONSE_FILE_ARGUMENT = "unknownResponseFileArgument";

    /**
     * The value "i5osUserLacksAuthority" begins with a lower-case letter and a digit.
     */
    public static final String I5OS_AUTHORITY_LACKING = "i5osUserLacksAuthority";

    public static final String BAD_SAT_VERSION = "IncorrectSatVersion";

    /**
     * PACKAGE_INSTALL_SUCCESS and SAT_TITLE are run together, the second with "SAT" in capitals.
     */
    public static final String PACKAGE_INSTALL_SUCCESS = "PackageInstallSuccess";

    public static final String SAT_TITLE               = "SATTitle";

    public static final String LANGUAGE                = "Language";

    /**
     * INSTALL_PATH holds "Path" with a capital P. PATH earlier holds "path", and since the two
     * differ in case they are not equal.
     */
    public static final String INSTALL_PATH            = "Path";

    /**
     * USER_NAME_INSTALL is "UserName". IIA_SERVICE is "IIAService".
     */
    public static final String USER_NAME_INSTALL              = "UserName";

    public static final String IIA_SERVICE             = "IIAService";

    /**
     * The value carries a version-like ending, "IIA v2.0". It is matched exactly, dot included.
     */
    public static final String IIA_PRODUCT_NAME        = "IIA v2.0";

    /**
     * Underscore-joined title case, "Destination_Installed_To".
     */
    public static final String DESTINATION_INSTALLED_TO = "Destination_Installed_To";

    /**
     * RPM_CREATION_PROBLEM and RPM_ENTRY_NOT_REMOVED hold values worded unlike their identifiers,
     * "ProblemCreatingRpmEntry" and "CannotRemoveRpmEntry".
     */
    public static final String RPM_CREATION_PROBLEM = "ProblemCreatingRpmEntry";

    public static final String RPM_ENTRY_NOT_REMOVED = "CannotRemoveRpmEntry";

    /**
     * The three OS400 values are upper case with underscores and equal their identifiers.
     */
    public static final String OS400_NO_ADMIN_AUTHORITY = "OS400_NO_ADMIN_AUTHORITY";

    public static final String OS400_INVALID_USER_FOR_SERVICE = "OS400_INVALID_USER_FOR_SERVICE";

    public static final String OS400_USER_LACKS_ADMIN_AUTHORITY = "OS400_USER_LACKS_ADMIN_AUTHORITY";

    /**
     * Holds INVALID_UNIX_CHAR's "Character not allowed for Unix" plus " Shortcut". The two are
     * separate strings.
     */
    public static final String UNIX_SHORTCUT_FOLDER_INVALID = "Character not allowed for Unix Shortcut";

    public static final String ALT_INVALID_CHAR_FOR_PROVIDER_ID = "AltInvalidCharacterForProviderId";

    public static final String SOL_DEV_NOT_UPGRADABLE = "SolutionDeveloperUnupgradable";

    /**
     * LICENSE_FILES_NOT_FOUND through INVALID_AGENT_DESTINATION are run-together camel case.
     */
    public static final String LICENSE_FILES_NOT_FOUND    = "LicenseFilesNotFound";

    public static final String ERROR_READING_LICENSE_FILE  = "ErrorReadingLicenseFile";

    public static final String ONE_CLICK_LICENSE_COUNTER = "OneClickLicenseCounter";

    public static final String INVALID_AGENT_DESTINATION = "InvalidAgentDestination";

    /**
     * The two deployment-package values share " Deployment Package" at the end and differ in their
     * opening words.
     */
    public static final String SOFTWARE_DEPLOYMENT_PACKAGE = "Software Deployment Package";

    public static final String USER_PROGRAMS_DEPLOYMENT_PACKAGE = "User Programs Deployment Package";

    public static final String SUPPORT_FRAMEWORK = "Support Framework";

    public static final String IBM_CORPORATION = "IBM Corporation";

    /**
     * The value is "IIA Log Version", which puts the words in another order from the identifier.
     */
    public static final String IIA_VERSION_LOG_MESSAGE = "IIA Log Version";

    /**
     * These continue the logMessage series begun earlier, with the same rule: the number in the
     * value equals the identifier's number.
     */
    public static final String LOGMESSAGE159 = "logMessage159";

    public static final String LOGMESSAGE160 = "logMessage160";

    public static final String LOGMESSAGE161 = "logMessage161";

    public static final String LOGMESSAGE162 = "logMessage162";

    public static final String LOGMESSAGE163 = "logMessage163";

    public static final String LOGMESSAGE164 = "logMessage164";

    /**
     * The two launch values share "Unable to launch " and end in "HTML" or "command".
     */
    public static final String UNABLE_TO_LAUNCH_HTML = "Unable to launch HTML";

    public static final String UNABLE_TO_LAUNCH_CMD = "Unable to launch command";

    public static final String SOL_DEV_INSTALLED = "SolutionDeveloperInstalled";

    /**
     * The series resumes with 165 to 175, after two unrelated constants declared between them.
     */
    public static final String LOGMESSAGE165 = "logMessage165";

    public static final String LOGMESSAGE166 = "logMessage166";

    public static final String LOGMESSAGE167 = "logMessage167";

    public static final String LOGMESSAGE168 = "logMessage168";

    public static final String LOGMESSAGE169 = "logMessage169";

    public static final String LOGMESSAGE170 = "logMessage170";

    public static final String LOGMESSAGE171 = "logMessage171";

    public static final String LOGMESSAGE172 = "logMessage172";

    public static final String LOGMESSAGE173 = "logMessage173";

    public static final String LOGMESSAGE174 = "logMessage174";

    public static final String LOGMESSAGE175 = "logMessage175";

    /**
     * Spaced title case, "Creating User Program Jar".
     */
    public static final String CREATING_USER_PROGRAM_JAR = "Creating User Program Jar";

    public static final String REQUIRED_FIELDS_MESSAGE = "Required fields message";

    /**
     * The two command values are upper case with underscores and equal their identifiers.
     * DOS2UNIX_NOT_FOUND follows the same style.
     */
    public static final String  IBMI_COMMAND_NOT_VALID  = "IBMI_COMMAND_NOT_VALID";

    public static final String IBMI_COMMAND_NOT_FOUND = "IBMI_COMMAND_NOT_FOUND";

    public static final String DOS2UNIX_NOT_FOUND = "DOS2UNIX_NOT_FOUND";

    /**
     * The URL-check values are lower camel case starting with "url", e.g. "urlInvalidPort".
     */
    public static final String URL_INVALID_PROTOCOL = "urlInvalidProtocol";

    public static final String URL_INVALID_HOSTNAME = "urlInvalidHostname";

    public static final String URL_INVALID_PORT = "urlInvalidPort";

    public static final String URL_INVALID_FILE_OR_HOSTNAME = "urlInvalidFileOrHostname";

    public static final String URL_INVALID_PATH = "urlInvalidPath";

    public static final String URL_VALIDATION_MESSAGE = "urlValidationMessage";

    /**
     * The extra space after "final" is outside the literal. EMPTY_TASKS_GROUP and EMPTY_TASK hold
     * "EmptyTasksGroup" and "EmptyTask".
     */
    public static final  String EMPTY_TASKS_GROUP           =       "EmptyTasksGroup";

    public static final  String EMPTY_TASK                  =       "EmptyTask";

    /**
     * The logging values come in begin/end pairs in lower case. They write "prog" and "dep" in
     * short, e.g. "begin dep agent logging".
     */
    public static final String BEGIN_USER_PROGRAM_LOGGING = "begin user prog logging";

    public static final String END_USER_PROGRAM_LOGGING = "end user prog logging";

    public static final String BEGIN_DEPLOYMENT_AGENT_LOGGING = "begin dep agent logging";

    public static final String END_DEPLOYMENT_AGENT_LOGGING = "end dep agent logging";

    /**
     * The value ends with an underscore, "starting_". The underscore belongs to the string.
     */
    public static final String STARTING = "starting_";

    /**
     * From here most values are lower case with underscores, such as "isat_build".
     * SOLUTION_NAME_ENTRY is spaced, "Solution name entry", and IBM_DEPLOYMENT_AGENT is spaced
     * lower case.
     */
    public static final String ISAT_BUILD = "isat_build";

    public static final String SOLUTION_NAME_ENTRY = "Solution name entry";

    public static final String ISAT_OPERATION = "isat_operation";

    public static final String ISAT_NAME = "isat_name";

    public static final String IBM_DEPLOYMENT_AGENT = "ibm deployment agent";

    /**
     * The identifier is written SOLUTON_ID_ENTRY, as declared. Its value is "solution_id_entry".
     */
    public static final String SOLUTON_ID_ENTRY = "solution_id_entry";

    public static final String SOLUTION_LAST_MODIFIED_ENTRY = "solution_last_modified_entry";

    public static final String SOLUTION_COMPANY_ENTRY = "solution_company_entry";

    public static final String SOLUTION_FILE_PATH_ENTRY = "solution_file_path_entry";

    public static final String SOLUTION_ISAT_BUILD = "solution_isat_build";

    /**
     * STARTUP_COMMAND_ENTRY holds only "startup_command", without the "_entry" its neighbours
     * carry.
     */
    public static final String STARTUP_COMMAND_ENTRY = "startup_command";

    public static final String COMPUTER_ALIAS_ENTRY = "computer_alias_entry";

    public static final String JAVA_VERSION_ENTRY = "java_version_entry";

    public static final String OPERATING_SYSTEM_ENTRY = "operating_system_entry";

    /**
     * RUN_AGENT_SETUP_PROGRAM and RUN_AGENT_CLEANUP_PROGRAM differ only in "setup" against
     * "cleanup".
     */
    public static final String RUN_AGENT_SETUP_PROGRAM = "run_agent_setup_program";

    public static final String RUN_AGENT_CLEANUP_PROGRAM = "run_agent_cleanup_program";

    /**
     * The RMI values are lower case with underscores. RMI_CLIENT_URL and RMI_SERVER_URL differ in
     * one word, and RMI_SERVER_HOSTNAME ends in "hostname".
     */
    public static final String RMI_CLIENT_URL = "rmi_client_url";

    public static final String SOLUTION_DATA_ENCRYPTION_COMPLETE = "solution_data_encryption_complete";

    public static final String RMI_SERVER_HOSTNAME = "rmi_server_hostname";

    public static final String RMI_SERVER_URL = "rmi_server_url";

    /**
     * USER_PROGRAM_LOG_STDOUT and USER_PROGRAM_LOG_STDERR hold "user_program_stdout" and
     * "user_program_stderr". The "log" word in their identifiers is absent from the values.
     */
    public static final String USER_PROGRAM_LOG_STDOUT = "user_program_stdout";

    public static final String USER_PROGRAM_LOG_STDERR = "user_program_stderr";

}
