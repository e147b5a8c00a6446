/*
 * Holds the help context ids for the solution and application descriptor editors, grouped by
 * editor, tab and section. The values come in two forms: most context ids are bare names ending in
 * _context, while the wizard ids and a few others already begin with the help plugin id that
 * PLUGIN holds. Joining PLUGIN to a bare id gives the prefixed form. For example, PLUGIN +
 * SOLUTION_SOURCE gives the plugin id followed by SolutionEditor_Source_context, while adding
 * PLUGIN to a constant that already has the prefix would repeat the plugin id. SOLUTION_SOURCE and
 * APPLICATION_SOURCE are assigned to the source page help id by the two editors.
 */
package com.ibm.jsdt.eclipse.editors;

/**
 * This class provides a list of the help id's for the editors.
 * <p>
 * The naming convention is:
 * [EditorName]_[Page]_[tabX]_{Control_Name]_context (context ID)
 * [EditorName]_[Page]_[tabX]_{Control_Name]_Wizard_context (wizard ID)
 */
public class EditorContextHelpIDs {
	/**
	 * Unlike the other constants, this one describes no help context.
	 */
	public static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";
	/**
	 * Same text as the id AbstractEREditor.getHelpPluginName returns, plus a trailing dot, so a
	 * bare context name can be appended directly to form a full id.
	 */
	public static final String PLUGIN = "com.ibm.jsdt.eclipse.help.";

	// Solution Descriptor Editor

    //solution page
    public static final String SOLUTION = "SolutionEditor_context";
    //welcome page tab
    public static final String SOLUTION_WELCOME = "SolutionEditor_Welcome_context";
    //general page tab
    public static final String SOLUTION_GENERAL="SolutionEditor_General_context";
    /**
     * Sections of the solution general tab. Each value puts the section name between the tab name
     * and _context, for example SolutionEditor_General_Basic_context, and all six are bare ids.
     */
    public static final String SOLUTION_GENERAL_BASIC = "SolutionEditor_General_Basic_context";
    public static final String SOLUTION_GENERAL_LICENSE = "SolutionEditor_General_License_context";
    public static final String SOLUTION_GENERAL_WELCOME = "SolutionEditor_General_Welcome_context";
    public static final String SOLUTION_GENERAL_ABOUT = "SolutionEditor_General_About_context";
    public static final String SOLUTION_GENERAL_ADVANCED = "SolutionEditor_General_Advanced_context";
    public static final String SOLUTION_GENERAL_LANGUAGES = "SolutionEditor_General_Languages_context";

    //tasks page tab
    public static final String SOLUTION_TASKS = "SolutionEditor_Tasks_context";
    /**
     * This section id is bare, while its wizard counterpart on the next line carries the plugin
     * prefix; the same bare and prefixed pairing holds for the variables and validation entries
     * below.
     */
    public static final String SOLUTION_TASKS_TASKS = "SolutionEditor_Tasks_Tasks_context";
    public static final String SOLUTION_TASKS_TASKS_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Tasks_Wizard_context";
    public static final String SOLUTION_TASKS_TASK_GROUPS_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Task_Groups_Wizard_context";
    public static final String SOLUTION_TASKS_INSTALL_TASKS_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Install_Tasks_Wizard_context";
    public static final String SOLUTION_TASKS_MANUAL_TASKS_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Manual_Tasks_Wizard_context";
    public static final String SOLUTION_TASKS_APPLICATIONS_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Applications_Wizard_context";
    public static final String SOLUTION_TASKS_VARIABLES = "SolutionEditor_Tasks_Variables_context";
    public static final String SOLUTION_TASKS_VARIABLES_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Variables_Wizard_context";
    public static final String SOLUTION_TASKS_VALIDATION = "SolutionEditor_Tasks_Validation_context";
    public static final String SOLUTION_TASKS_VALIDATION_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Validation_Wizard_context";
    public static final String SOLUTION_TASKS_SHARED_VARIABLES_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Shared_Variables_Wizard_context";
    /**
     * Its value ends in _Wizard_page rather than _context, unlike the other constants in the
     * class.
     */
    public static final String SOLUTION_TASKS_SHARED_VARIABLES_PAGE = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Shared_Variables_Wizard_page";
    //source page
    public static final String SOLUTION_SOURCE = "SolutionEditor_Source_context";

    /**
     * The target group constants come after the source page entry but still belong to the tasks
     * tab. Only SOLUTION_TASKS_TARGET_GROUP is bare, and the add wizard's value ends in
     * _Add_context without the word Wizard.
     */
    public static final String SOLUTION_TASKS_TARGET_GROUP = "SolutionEditor_Tasks_Target_Group_context";
    public static final String SOLUTION_TASKS_TARGET_GROUP_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Target_Group_Wizard_context";
    public static final String SOLUTION_TASKS_TARGET_GROUP_TASK_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Target_Group_Task_Wizard_context";
    public static final String SOLUTION_TASKS_TARGET_GROUP_TASK_GROUP_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Target_Group_Task_Group_Wizard_context";
    public static final String SOLUTION_TASKS_TARGET_GROUP_ADD_WIZARD = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Target_Group_Add_context";
    /**
     * Bare section id whose prefixed wizard counterpart is SOLUTION_TASKS_SHARED_VARIABLES_WIZARD
     * above.
     */
    public static final String SOLUTION_TASKS_SHARED_VARIABLES = "SolutionEditor_Tasks_Shared_Variables_context";

    /**
     * Bare id with no wizard counterpart in this class.
     */
    public static final String SOLUTION_TASKS_SHARED_APPLICATION_VARIABLES = "SolutionEditor_Tasks_Shared_Application_Variables_context";



    // Application Descriptor Editor

    //application page
    public static final String APPLICATION = "ApplicationEditor_context";
    //welcome page tab
    public static final String APPLICATION_WELCOME = "ApplicationEditor_Welcome_context";

    //general page tab
    public static final String APPLICATION_GENERAL = "ApplicationEditor_General_context";
    /**
     * Sections of the application general tab; of these five, only the refactor wizard id carries
     * the plugin prefix.
     */
    public static final String APPLICATION_GENERAL_BASIC = "ApplicationEditor_General_Basic_context";
    public static final String APPLICATION_GENERAL_BASIC_REFACTOR_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_General_Basic_Refactor_Wizard_context";
    public static final String APPLICATION_GENERAL_ADVANCED = "ApplicationEditor_General_Advanced_context";
    public static final String APPLICATION_GENERAL_LANGUAGES = "ApplicationEditor_General_Languages_context";
    public static final String APPLICATION_GENERAL_OS = "ApplicationEditor_General_OS_context";

    //files page tab
    public static final String APPLICATION_FILES = "ApplicationEditor_Files_context";
    /**
     * The disk and files sections each pair a bare id with a prefixed wizard id, while the jars
     * section has only a bare id.
     */
    public static final String APPLICATION_FILES_DISK = "ApplicationEditor_Files_Disk_context";
    public static final String APPLICATION_FILES_DISK_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_Files_Disk_Wizard_context";
    public static final String APPLICATION_FILES_FILES = "ApplicationEditor_Files_Files_context";
    public static final String APPLICATION_FILES_FILES_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_Files_Files_Wizard_context";
    public static final String APPLICATION_FILES_JARS = "ApplicationEditor_Files_Jars_context";
    //programs page tab
    public static final String APPLICATION_USERPROGRAMS = "ApplicationEditor_UserPrograms_context";
    /**
     * Here the wizard id for the whole programs tab is prefixed, and the section and program kind
     * ids below it are bare except those ending in _WIZARD.
     */
    public static final String APPLICATION_USERPROGRAMS_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Wizard_context";
    public static final String APPLICATION_USERPROGRAMS_USERPROGRAMS = "ApplicationEditor_UserPrograms_UserPrograms_context";
    public static final String APPLICATION_USERPROGRAMS_BASIC = "ApplicationEditor_UserPrograms_Basic_context";
    public static final String APPLICATION_USERPROGRAMS_ADVANCED = "ApplicationEditor_UserPrograms_Advanced_context";
    public static final String APPLICATION_USERPROGRAMS_ARGUMENTS = "ApplicationEditor_UserPrograms_Arguments_context";
    public static final String APPLICATION_USERPROGRAMS_ARGUMENTS_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Arguments_Wizard_context";
    public static final String APPLICATION_USERPROGRAMS_RSPFILE_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_RspFile_Wizard_context";
    /**
     * Each program kind, Iim, Ant, Java and Custom, has its own bare context id under the programs
     * tab.
     */
    public static final String APPLICATION_USERPROGRAMS_IIM = "ApplicationEditor_UserPrograms_Iim_context";
    public static final String APPLICATION_USERPROGRAMS_ANT = "ApplicationEditor_UserPrograms_Ant_context";
    public static final String APPLICATION_USERPROGRAMS_JAVA = "ApplicationEditor_UserPrograms_Java_context";
    public static final String APPLICATION_USERPROGRAMS_CUSTOM = "ApplicationEditor_UserPrograms_Custom_context";
    public static final String APPLICATION_USERPROGRAMS_ENVIRONMENTSETTINGS_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_EnvironmentSettings_Wizard_context";
    public static final String APPLICATION_USERPROGRAMS_LOGFILESEARCHSTRINGS = "ApplicationEditor_UserPrograms_LogFileSearchStrings_context";
    public static final String APPLICATION_USERPROGRAMS_LOGFILESEARCHSTRINGS_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_LogFileSearchStrings_Wizard_context";
    /**
     * Bare id whose value keeps the mixed case IbmICommand from the constant name.
     */
    public static final String APPLICATION_USERPROGRAMS_IBMICOMMAND = "ApplicationEditor_UserPrograms_IbmICommand_context";

    //variables page tab
    public static final String APPLICATION_VARIABLES = "ApplicationEditor_Variables_context";
    /**
     * Sections of the application variables tab; as elsewhere, the _WIZARD constants are prefixed
     * and the rest are bare.
     */
    public static final String APPLICATION_VARIABLES_VARIABLES = "ApplicationEditor_Variables_Variables_context";
    public static final String APPLICATION_VARIABLES_VARIABLES_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Variables_Wizard_context";
    public static final String APPLICATION_VARIABLES_TEXT = "ApplicationEditor_Variables_Text_context";
    public static final String APPLICATION_VARIABLES_ASSOCIATIONS = "ApplicationEditor_Variables_Associations_context";
    public static final String APPLICATION_VARIABLES_ASSOCIATIONS_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Associations_Wizard_context";
    public static final String APPLICATION_VARIABLES_VALIDATION = "ApplicationEditor_Variables_Validation_context";
    public static final String APPLICATION_VARIABLES_VALIDATION_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Validation_Wizard_context";
    public static final String APPLICATION_VARIABLES_OVERRIDES = "ApplicationEditor_Variables_Overrides_context";
    /**
     * Conditions has only a prefixed wizard id, with no bare section id beside it.
     */
    public static final String APPLICATION_VARIABLES_CONDITIONS_WIZARD = "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Conditions_Wizard_context";



    //source page
    public static final String APPLICATION_SOURCE = "ApplicationEditor_Source_context";

    // XMLEditor help
    public static final String XMLEDITOR_PREFERENCES = "XMLEditor_Preferences_context";

}
