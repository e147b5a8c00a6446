/*
 * Collects the string keys that the UI plugin uses to fetch its user-visible text: dialog titles
 * and bodies, button and field labels, progress text and error prompts. There are no methods.
 * Every member is a static String whose value is a key, not the displayed wording, so callers hand
 * the value to a message lookup to get the localized text. The fields are grouped by feature:
 * rename and delete actions, the solution project wizard, build results, the export wizards,
 * category dialogs and the web application wizard. Apart from SIDP_EXISTS_TITLE and
 * SIDP_EXISTS_DETAIL, each field is final with a literal initializer, which makes it a
 * compile-time constant that Java copies into every class reading it.
 */
package com.ibm.jsdt.eclipse.ui;

/**
 * Message-resource key constants used by the UI plugin.
 */
public class UiPluginNLSKeys {

    /**
     * Holds a notice string rather than a message key. Because it is a final literal, its value is
     * stored in the compiled class and copied into any class that references it.
     */
    public final static String copyright = "(C) Copyright Acme Software 2003, 2010.";

    /**
     * These generic keys are single lowercase words. The trailing //$NON-NLS-1$ marker tells
     * Eclipse's externalize-strings check that the first literal on the line is a key meant to
     * stay untranslated, so the check does not report it as display text.
     */
    public final static String ERROR = "error"; //$NON-NLS-1$
    public final static String QUESTION = "question"; //$NON-NLS-1$
    public final static String ALERT = "alert"; //$NON-NLS-1$
    public final static String WARNING = "warning"; //$NON-NLS-1$
    /**
     * Each key's value is what identifies the message, not the constant's name. Renaming a
     * constant is a source-only change, but changing a value changes which message every caller
     * gets.
     */
    public final static String SELECT_ALL = "selectall"; //$NON-NLS-1$
    public final static String DESELECT_ALL = "deselectall"; //$NON-NLS-1$
    public final static String CREATE = "create"; //$NON-NLS-1$
    public final static String CANCEL = "cancel"; //$NON-NLS-1$
    /**
     * Because these are compile-time constants, a class compiled against an older value keeps that
     * old value until it is recompiled. After editing a string here, rebuild every class that uses
     * it.
     */
    public final static String OK = "ok"; //$NON-NLS-1$
    public final static String REFRESH = "refresh"; //$NON-NLS-1$
    public final static String RETRY = "retry"; //$NON-NLS-1$
    public final static String CONTINUE = "continue"; //$NON-NLS-1$
    public final static String OPEN = "open"; //$NON-NLS-1$
    public final static String BROWSE = "browse"; //$NON-NLS-1$
    /**
     * This key uses underscores instead of a plain word. Naming styles vary across the class
     * (dotted, camelCase, underscored), so copy each value exactly instead of building it from the
     * constant's name.
     */
    public final static String INVALID_BUS_ADDRESS = "invalid_bus_address";
    
    /**
     * All rename keys share the rename. prefix. The suffixes separate the dialog opener, the
     * progress text, the error title and two error cases, an empty name and an invalid one, so
     * searching for the prefix finds every related key.
     */
    public final static String RENAME = "rename"; //$NON-NLS-1$
    public final static String RENAME_OPEN_DIALOG = "rename.open.dialog"; //$NON-NLS-1$
    public final static String RENAME_PROGRESS = "rename.progress"; //$NON-NLS-1$
    public final static String RENAME_ERROR_TITLE = "rename.error.title"; //$NON-NLS-1$
    public final static String RENAME_ERROR_EMPTY = "rename.error.empty"; //$NON-NLS-1$
    public final static String RENAME_ERROR_INVALID = "rename.error.invalid"; //$NON-NLS-1$

    /**
     * Keys for the delete action: its label, progress text, tooltip and confirmation title.
     */
    public final static String DELETE = "delete"; //$NON-NLS-1$
    public final static String DELETE_PROGRESS = "delete.progress"; //$NON-NLS-1$
    public final static String DELETE_TOOLTIP = "delete.tooltip"; //$NON-NLS-1$
    public final static String DELETE_CONFIRM_TITLE = "delete.confirm.title"; //$NON-NLS-1$
    /**
     * Two confirmation keys differ only in singular and plural form (category versus categories).
     * Nothing in this class picks between them, so the caller must choose based on how many items
     * are involved.
     */
    public final static String DELETE_CONFIRM_CATEGORY = "delete.confirm.category"; //$NON-NLS-1$
    public final static String DELETE_CONFIRM_CATEGORIES = "delete.confirm.categories"; //$NON-NLS-1$

    /**
     * Keys for creating a category: one for the label and one for its tooltip, sharing the
     * create.category prefix.
     */
    public final static String CREATE_CATEGORY = "create.category"; //$NON-NLS-1$
    public final static String CREATE_CATEGORY_TOOLTIP = "create.category.tooltip"; //$NON-NLS-1$

    /**
     * Solution Project Wizard NLS Keys
     */
    public final static String SOLUTION_PROJ_WIZ_TITLE = "project.solution.wizard.title"; //$NON-NLS-1$
    /**
     * Solution project wizard keys follow the page number. Page 1 has a title and a description.
     * Page 2 pairs each field's label key with a matching no.error key for that same field.
     */
    public final static String SOLUTION_PROJ_WIZ_PG1_DESC = "project.solution.wizard.page1.description"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_PG1_TITLE = "project.solution.wizard.page1.title"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_PG2_TITLE_LABEL = "project.solution.wizard.page2.title.label"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_PG2_TITLE_NO_ERROR = "project.solution.wizard.page2.title.no.error"; //$NON-NLS-1$
    /**
     * The id field follows the same label and no.error pairing as the title field above it.
     */
    public final static String SOLUTION_PROJ_WIZ_PG2_ID_LABEL = "project.solution.wizard.page2.id.label"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_PG2_ID_NO_ERROR = "project.solution.wizard.page2.id.no.error"; //$NON-NLS-1$
    /**
     * The value spells its last segment "lable" while the constant's name says LABEL. Lookups use
     * the string, so any message entry must match this spelling exactly.
     */
    public final static String SOLUTION_PROJ_WIZ_PG2_LANGUAGE_LABEL = "project.solution.wizard.page2.language.lable"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_PG2_LANGUAGE_NO_ERROR = "project.solution.wizard.page2.language.no.error"; //$NON-NLS-1$
    /**
     * Wizard-wide keys, not tied to a page: a generic error, titles for the error and information
     * dialogs, a notice that a matching project was found, and a project type conflict message.
     */
    public final static String SOLUTION_PROJ_WIZ_ERROR = "project.solution.wizard.genericError"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_ERR_DLG_TITLE = "project.solution.wizard.errorDialogTitle"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_INFO_DLG_TITLE = "project.solution.wizard.infoDialogTitle"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_INFO_MSG_MATCH_FOUND = "project.solution.wizard.matchingSolutionProjectFound"; //$NON-NLS-1$
    public final static String SOLUTION_PROJ_WIZ_TYPE_CONFLICT = "project.solution.wizard.projectTypeConflict"; //$NON-NLS-1$

    /** Dialog title for showing successfully build dialog.  */
    public final static String APP_BUILD_SUCCESSFUL_TITLE = "appbuildsuccessful.title";  //$NON-NLS-1$

    /** Dialog title for notifying the user that application build is not needed */
    public final static String APP_BUILD_NOT_NEEDED_TITLE = "appBuild.notNeeded.messageBox.title";  //$NON-NLS-1$

    /** Message title for displaying that app build was not successfully built */
    public final static String APP_BUILD_FAILED_TITLE = "appbuildfailed.title"; //$NON-NLS-1$

    /** Message body for displaying that app build was not successfully built */
    public final static String APP_BUILD_FAILED_BODY = "appbuildfailed.body"; //$NON-NLS-1$

    /**
     * Keys in this build-result group mix styles: all-lowercase appbuildfailed.* next to camelCase
     * appBuild.notNeeded.*. Copy the exact string when adding a related key.
     */
    public final static String APP_BUILD_FAILED_PROJECT_ERROR = "appbuildfailed.project.error"; //$NON-NLS-1$

    /**
     * Unlike the other keys, this one and the next are static but not final. They are not
     * compile-time constants: readers fetch the current field value at run time, and any code can
     * reassign it, which changes it for every later reader.
     */
    public static String SIDP_EXISTS_TITLE = "softwareImageDepPkgBuild.fileExists.title";  //$NON-NLS-1$
    /**
     * The detail key pairs with the title key above it, sharing the
     * softwareImageDepPkgBuild.fileExists prefix.
     */
    public static String SIDP_EXISTS_DETAIL = "softwareImageDepPkgBuild.fileExists.detail";  //$NON-NLS-1$

    
    // Export wizard

	public final static String EXPORT_BUILD_TITLE = "ExportWizard.build.title";
	/**
	 * Export wizard keys start with a capitalized ExportWizard prefix. Build and build.failed keys
	 * each come as a title and body pair, so a dialog can load both with matching suffixes.
	 */
	public final static String EXPORT_BUILD_BODY = "ExportWizard.build.body";
	public final static String EXPORT_BUILD_FAILED_TITLE = "ExportWizard.build.failed.title";
	public final static String EXPORT_BUILD_FAILED_BODY = "ExportWizard.build.failed.body";
	/**
	 * Success keys come in layers: a plain success title and message, then a save variant with its
	 * own title, message and a remember key.
	 */
	public final static String EXPORT_SUCCESS_TITLE = "ExportWizard.success.title"; 
	public final static String EXPORT_SUCCESS_MESSAGE = "ExportWizard.success.message"; 
	public final static String EXPORT_SUCCESS_SAVE_TITLE = "ExportWizard.success.save.title"; 
	public final static String EXPORT_SUCCESS_SAVE_MESSAGE = "ExportWizard.success.save.message";
	public final static String EXPORT_SUCCESS_SAVE_REMEMBER = "ExportWizard.success.save.remember";
	/**
	 * The save title stands alone, and the overwrite title and message form a pair. A separate
	 * overwritequestion key appears further down under the same prefix.
	 */
	public final static String EXPORT_SAVE_TITLE = "ExportWizard.save.title"; 
	public final static String EXPORT_SAVE_OVERWRITE_TITLE = "ExportWizard.save.overwrite.title"; 
	public final static String EXPORT_SAVE_OVERWRITE_MESSAGE = "ExportWizard.save.overwrite.message";
	
    /**
     * The keys from here on use camelCase suffixes after ExportWizard, unlike the dotted lowercase
     * suffixes in the lines above.
     */
    public final static String EXPORT_BROWSE = "ExportWizard.browse"; //$NON-NLS-1$
    public final static String EXPORT_CONFLICTING_CONTAINER = "ExportWizard.conflictingContainer"; //$NON-NLS-1$
    public final static String EXPORT_CREATE_TARGET_DIRECTORY = "ExportWizard.createTargetDirectory"; //$NON-NLS-1$
    public final static String EXPORT_DESTINATION_EMPTY = "ExportWizard.destinationEmpty"; //$NON-NLS-1$
    /**
     * Directory-related keys cover the directory label plus separate cases for creating the target
     * directory, a creation error, and a directory that already exists.
     */
    public final static String EXPORT_DIRECTORY = "ExportWizard.directory"; //$NON-NLS-1$
	public final static String EXPORT_PROJECT_LABEL = "ExportWizard.projectlabel";  //$NON-NLS-1$    
    public final static String EXPORT_DIRECTORY_CREATION_ERROR = "ExportWizard.directoryCreationError"; //$NON-NLS-1$
    public final static String EXPORT_DIRECTORY_EXISTS = "ExportWizard.directoryExists"; //$NON-NLS-1$
    public final static String EXPORT_EXPORT = "ExportWizard.export"; //$NON-NLS-1$
    /**
     * The key for export problems is separate from the content-retrieval problem keys further
     * down, which have a pg3 segment.
     */
    public final static String EXPORT_EXPORT_PROBLEMS = "ExportWizard.exportProblems"; //$NON-NLS-1$
    public final static String EXPORT_INFORMATION = "ExportWizard.information"; //$NON-NLS-1$
    /**
     * The value ends in notBuilt even though the constant's name says SOLUTION_NOT_BUILT. The
     * value is what gets looked up.
     */
    public final static String EXPORT_SOLUTION_NOT_BUILT = "ExportWizard.notBuilt"; //$NON-NLS-1$
    /**
     * The missing dependency package key uses dotted lowercase segments within the otherwise
     * camelCase ExportWizard group.
     */
    public final static String EXPORT_SOLUTION_MISSING_DEP_PKG = "ExportWizard.missing.dep.pkg"; //$NON-NLS-1$
    public final static String EXPORT_NO_PROJECT = "ExportWizard.noProject"; //$NON-NLS-1$
    public final static String EXPORT_ROOT_NAME = "ExportWizard.rootName"; //$NON-NLS-1$
    /**
     * Selecting a destination uses two keys, a message and a title, following the message and
     * title pairing used elsewhere in this group.
     */
    public final static String EXPORT_SELECT_DESTINATION_MESSAGE = "ExportWizard.selectDestinationMessage"; //$NON-NLS-1$
    public final static String EXPORT_SELECT_DESTINATION_TITLE = "ExportWizard.selectDestinationTitle"; //$NON-NLS-1$
    public final static String EXPORT_SUBTITLE = "ExportWizard.subtitle"; //$NON-NLS-1$
    public final static String EXPORT_TITLE = "ExportWizard.title"; //$NON-NLS-1$  
    /**
     * This pair holds a short problem key and a longer Message variant, both under the pg3
     * segment.
     */
    public final static String EXPORT_PG3_CONTENT_RETRIEVAL_PROBLEMS = "ExportWizard.pg3.contentRetrievalProblems";//$NON-NLS-1$
    public final static String EXPORT_PG3_CONTENT_RETRIEVAL_PROBLEMS_MESSAGE = "ExportWizard.pg3.contentRetrievalProblemsMessage"; //$NON-NLS-1$
    /**
     * The overwrite question key is separate from the overwrite title and message keys above.
     */
    public final static String EXPORT_OVERWRITE_QUESTION = "ExportWizard.overwritequestion"; //$NON-NLS-1$

    /**
     * Application Definition Wizard NLS Keys
     */
    public static final String APPLICATION_DEFINITION_INSTALL_TIME = "ApplicationDefinitionWizard.installTime"; //$NON-NLS-1$
    /**
     * Application definition wizard keys. The install time field has both a plain label key and a
     * no.error variant, matching the solution wizard's pattern.
     */
    public static final String APPLICATION_DEFINITION_OPERATING_SYSTEM = "ApplicationDefinitionWizard.operatingSystem"; //$NON-NLS-1$
    public static final String APPLICATION_DEFINITION_INSTALL_TIME_NO_ERROR = "ApplicationDefinitionWizard.installTime.no.error"; //$NON-NLS-1$

    /**
     * A default exception message key in dotted lowercase. It has no NON-NLS marker on its line.
     */
    public static final String DFT_EXCEPTION_MSG = "default.exception.message";

    /** Error message displayed when opening a perspective fails */
    public final static String ACTION_OPEN_PERSP_PROBLEM = "action.open.perspective.failed"; //$NON-NLS-1$


    /** Message body for displaying that solution build package was not successfully built  */
    public final static String SOL_BUILD_PACKAGE_FAILED_BODY = "solbuildpackagefailed.body"; //$NON-NLS-1$

    /** Message body for displaying that solution build was not successfully built */
    public final static String SOL_BUILD_FAILED_BODY = "solbuildfailed.body"; //$NON-NLS-1$

    /** Dialog title for showing the build failed messagebox.  */
    public final static String SOL_BUILD_FAILED_TITLE = "solbuildfailed.title";  //$NON-NLS-1$

    /** Dialog title for showing the build successful messagebox.  */
    public final static String SOL_BUILD_SUCCESSFUL_TITLE = "solbuildsuccessful.title";  //$NON-NLS-1$

    /** Dialog title for notifying the user that solution build is not needed */
    public final static String SOL_BUILD_NOT_NEEDED_TITLE = "solBuild.notNeeded.messageBox.title";  //$NON-NLS-1$

    /** Solution build UI processing message */
    public final static String SOL_BUILD_FAILED_UI_PROC_MSG = "solutionbuildfailed.ui.processing.toplevelMsg"; //$NON-NLS-1$

    /**
     * Wrapper file name NLS keys
     */
    public final static String WRAPPER_FNAME_FIELD_LABEL = "sd.wizard.label.wrapperFileName";
    /**
     * Wrapper file name keys share the sd.wizard prefix but differ in structure: label.*,
     * prompt.*, and a trailing .invalid for the error message.
     */
    public final static String WRAPPER_FNAME_NOT_SPECIFIED_PROMPT = "sd.wizard.prompt.wrapperFileName";
    public final static String WRAPPER_FNAME_INVALID_ERROR_MSG = "sd.wizard.wrapperFileName.invalid";
    
    // Deployer launch errors
    public final static String ERROR_LAUNCHING_DEPLOYER_TITLE = "error.launching.deployer.title"; //$NON-NLS-1$
    /**
     * Body key for the deployer launch error. It pairs with the title key on the line above
     * through the shared error.launching.deployer prefix.
     */
    public final static String ERROR_LAUNCHING_DEPLOYER_BODY = "error.launching.deployer.body"; //$NON-NLS-1$
    

	/**
	 * Deployer build keys mirror the ExportWizard build keys: the same build and build.failed
	 * title and body suffixes under a Deployer prefix.
	 */
	public final static String DEPLOYER_BUILD_TITLE = "Deployer.build.title";
	public final static String DEPLOYER_BUILD_BODY = "Deployer.build.body";
	public final static String DEPLOYER_BUILD_FAILED_TITLE = "Deployer.build.failed.title";
	public final static String DEPLOYER_BUILD_FAILED_BODY = "Deployer.build.failed.body";
    
    /**
     * SL Export NLS Keys
     */
    public final static String EXPORT_SL_TITLE = "Export.SL.title"; //$NON-NLS-1$

    // General 
    public final static String EXPORT_SL_SUBTITLE = "Export.SL.subtitle"; //$NON-NLS-1$

    // Export Wizard page 2
    public final static String EXPORT_SL_2_SUBTITLE = "Export.SL.2.subtitle"; //$NON-NLS-1$
    /**
     * Keys for export wizard page 2 carry the page number as a segment after Export.SL. Each
     * control is identified by its label key.
     */
    public final static String EXPORT_SL_2_EXPORT_LABEL = "Export.SL.2.exportlabel"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_PROJECT_LABEL = "Export.SL.2.projectlabel"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_MEDIA_LABEL = "Export.SL.2.medialabel"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_EXTERNAL_FILES_LABEL = "Export.SL.2.externalfileslabel"; //$NON-NLS-1$
    /**
     * The external files and destination entries each have three keys: label, title and message.
     */
    public final static String EXPORT_SL_2_EXTERNAL_FILES_TITLE = "Export.SL.2.externalfilestitle"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_EXTERNAL_FILES_MESSAGE = "Export.SL.2.externalfilesmessage"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_DESTINATION_LABEL = "Export.SL.2.destinationlabel"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_DESTINATION_TITLE = "Export.SL.2.destinationtitle"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_DESTINATION_MESSAGE = "Export.SL.2.destinationmessage"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_BROWSE = "Export.SL.2.browse"; //$NON-NLS-1$
    /**
     * Keys for the launcher, the language choice with its default entry, and the installation
     * directory.
     */
    public final static String EXPORT_SL_2_LAUNCHER_LABEL = "Export.SL.2.launcherlabel"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_LANGUAGE_LABEL = "Export.SL.2.languagelabel"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_LANGUAGE_DEFAULT = "Export.SL.2.languagedefault"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_INSTALLATION_DIRECTORY_LABEL = "Export.SL.2.installationdirectorylabel"; //$NON-NLS-1$
    /**
     * The operating system label is followed by one key for each choice: windows, linux,
     * linuxonpower and aix.
     */
    public final static String EXPORT_SL_2_OS_LABEL = "Export.SL.2.oslabel"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_WINDOWS = "Export.SL.2.windows"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_LINUX = "Export.SL.2.linux"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_LINUX_ON_POWER = "Export.SL.2.linuxonpower"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_AIX = "Export.SL.2.aix"; //$NON-NLS-1$
    /**
     * The silent group key is separate from the silent install key, so the group and the option
     * inside it are looked up independently.
     */
    public final static String EXPORT_SL_2_SILENT_GROUP = "Export.SL.2.silentgroup"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_SILENT_INSTALL = "Export.SL.2.silentinstall"; //$NON-NLS-1$
    /**
     * The task file has a location key, a file key, and a message key for when no task file is
     * given.
     */
    public final static String EXPORT_SL_2_TASK_FILE_LOCATION = "Export.SL.2.taskfile.location"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_TASK_FILE = "Export.SL.2.taskfile"; //$NON-NLS-1$
    public final static String EXPORT_SL_2_NO_TASK_FILE_MESSAGE = "Export.SL.2.notaskfilemessage"; //$NON-NLS-1$

    // Export Wizard Page 2A
    public final static String EXPORT_SL_2A_SUBTITLE = "Export.SL.2A.subtitle"; //$NON-NLS-1$
    /**
     * Page 2A has both singular and plural forms for the required OS and missing OS messages.
     * Which one is used depends on the caller.
     */
    public final static String EXPORT_SL_2A_REQUIRED_OS_MESSAGE = "Export.SL.2A.requiredosmessage"; //$NON-NLS-1$
    public final static String EXPORT_SL_2A_MISSING_OS_MESSAGE = "Export.SL.2A.missingosmessage"; //$NON-NLS-1$
    public final static String EXPORT_SL_2A_REQUIRED_OSES_MESSAGE = "Export.SL.2A.requiredosesmessage"; //$NON-NLS-1$
    public final static String EXPORT_SL_2A_MISSING_OSES_MESSAGE = "Export.SL.2A.missingosesmessage"; //$NON-NLS-1$

    // Export Wizard Page 3
    public final static String EXPORT_SL_3_SUBTITLE = "Export.SL.3.subtitle"; //$NON-NLS-1$
    /**
     * Page 3 keys cover the subtitle, help text, reading progress and export label.
     */
    public final static String EXPORT_SL_3_HELPTEXT = "Export.SL.3.helptext"; //$NON-NLS-1$
    public final static String EXPORT_SL_3_READING = "Export.SL.3.reading"; //$NON-NLS-1$
    public final static String EXPORT_SL_3_EXPORT_LABEL = "Export.SL.3.exportlabel"; //$NON-NLS-1$
    /**
     * Four export choices on page 3: all, available, none and custom. The select label follows
     * them.
     */
    public final static String EXPORT_SL_3_EXPORT_ALL = "Export.SL.3.exportall"; //$NON-NLS-1$
    public final static String EXPORT_SL_3_EXPORT_AVAILABLE = "Export.SL.3.exportavailable"; //$NON-NLS-1$
    public final static String EXPORT_SL_3_EXPORT_NONE = "Export.SL.3.exportnone"; //$NON-NLS-1$
    public final static String EXPORT_SL_3_EXPORT_CUSTOM = "Export.SL.3.exportcustom"; //$NON-NLS-1$
    public final static String EXPORT_SL_3_SELECT_LABEL = "Export.SL.3.selectlabel"; //$NON-NLS-1$

    // Export Wizard Page 4
    public final static String EXPORT_SL_4_SUBTITLE = "Export.SL.4.subtitle"; //$NON-NLS-1$
    /**
     * Page 4 has a key for the default language and one for the language list.
     */
    public final static String EXPORT_SL_4_DEFAULT_LANGUAGE = "Export.SL.4.defaultlanguage"; //$NON-NLS-1$
    public final static String EXPORT_SL_4_LANGUAGES = "Export.SL.4.languages"; //$NON-NLS-1$

    // Export Wizard Page 5
    public final static String EXPORT_SL_5_SUBTITLE = "Export.SL.5.subtitle"; //$NON-NLS-1$
    /**
     * Page 5 license keys: the section, location and type, then one key for each type choice.
     */
    public final static String EXPORT_SL_5_LICENSE = "Export.SL.5.license"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_LICENSE_LOCATION = "Export.SL.5.licenselocation"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_LICENSE_TYPE = "Export.SL.5.licensetype"; //$NON-NLS-1$
    /**
     * The license type choices are licr, text and html. Use the value strings as given when
     * matching them to messages.
     */
    public final static String EXPORT_SL_5_LICENSE_TYPE_LICR = "Export.SL.5.licensetypelicr"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_LICENSE_TYPE_TEXT = "Export.SL.5.licensetypetext"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_LICENSE_TYPE_HTML = "Export.SL.5.licensetypehtml"; //$NON-NLS-1$
    /**
     * Keys for license files and encodings, followed by column headers for locale and encoding.
     */
    public final static String EXPORT_SL_5_LICENSE_FILES = "Export.SL.5.licensefiles"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_LICENSE_ENCODINGS = "Export.SL.5.licenseencodings"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_LOCALE_COLUMN = "Export.SL.5.localecolumn"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_ENCODING_COLUMN = "Export.SL.5.encodingcolumn"; //$NON-NLS-1$
    /**
     * Two separate messages: one for when no text files exist and one for when no files exist at
     * all.
     */
    public final static String EXPORT_SL_5_NO_TEXT_FILES_MESSAGE = "Export.SL.5.notextfilesmessage"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_NO_FILES_MESSAGE = "Export.SL.5.nofilesmessage"; //$NON-NLS-1$
    /**
     * Splash screen keys: the section, its location, the file, and a message for when no splash
     * screen is chosen.
     */
    public final static String EXPORT_SL_5_SPLASHSCREEN = "Export.SL.5.splashscreen"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_SPLASHSCREEN_LOCATION = "Export.SL.5.splashscreenlocation"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_SPLASHSCREEN_FILE = "Export.SL.5.splashscreenfile"; //$NON-NLS-1$
    public final static String EXPORT_SL_5_NO_SPLASHSCREEN_MESSAGE = "Export.SL.5.nosplashscreenmessage"; //$NON-NLS-1$

    // Export Wizard Page 6
    public final static String EXPORT_SL_6_SUBTITLE = "Export.SL.6.subtitle"; //$NON-NLS-1$
    /**
     * Page 6 readme and doc keys each have a section key, a location key and a file key.
     */
    public final static String EXPORT_SL_6_README = "Export.SL.6.readme"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_README_LOCATION = "Export.SL.6.readmelocation"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_README_FILE = "Export.SL.6.readmefile"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_DOC = "Export.SL.6.doc"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_DOC_LOCATION = "Export.SL.6.doclocation"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_DOC_FILE = "Export.SL.6.docfile"; //$NON-NLS-1$
    /**
     * Launchpad keys cover the section, a project key, background, icon and logo, each of which
     * has its own title key.
     */
    public final static String EXPORT_SL_6_LAUNCHPAD = "Export.SL.6.launchpad"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_PROJECT = "Export.SL.6.launchpad.project"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_BACKGROUND = "Export.SL.6.launchpadbackground"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_BACKGROUND_TITLE = "Export.SL.6.launchpadbackgroundtitle"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_ICON = "Export.SL.6.launchpadicon"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_LOGO = "Export.SL.6.launchpadlogo"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_ICON_TITLE = "Export.SL.6.launchpadicontitle"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_LOGO_TITLE = "Export.SL.6.launchpadlogotitle"; //$NON-NLS-1$
    /**
     * The value uses an Export.SL.7 segment while sitting with the page 6 keys. Lookups use the
     * value, so a matching message must use that key.
     */
    public final static String EXPORT_SL_6_BROWSE = "Export.SL.7.browse"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_README = "Export.SL.6.launchpadreadme"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_LAUNCHPAD_DOC = "Export.SL.6.launchpaddoc"; //$NON-NLS-1$
    /**
     * The project combo key extends the launchpad.project key with a combo segment, so the two
     * stay separate entries.
     */
    public final static String EXPORT_SL_6_LAUNCHPAD_PROJECT_COMBO = "Export.SL.6.launchpad.project.combo"; //$NON-NLS-1$
    /**
     * The no-launchpad key and the no-readme and no-doc message keys that follow share the page 6
     * prefix.
     */
    public final static String EXPORT_SL_6_NO_LAUNCHPAD = "Export.SL.6.no.launchpad"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_NO_README_MESSAGE = "Export.SL.6.noreadmemessage"; //$NON-NLS-1$
    public final static String EXPORT_SL_6_NO_DOC_MESSAGE = "Export.SL.6.nodocmessage"; //$NON-NLS-1$

    /**
     * Properties view labels
     */
    public final static String PROPERTIES_DESCRIPTION = "properties.description"; //$NON-NLS-1$
    /**
     * Property view keys: a description key and a category label key.
     */
    public final static String PROPERTIES_CATEGORY_LABEL = "properties.category.label"; //$NON-NLS-1$

    /**
     * New Category labels
     */
    public final static String NEW_CATEGORY_BUTTON_LABEL = "new.category.button.label"; //$NON-NLS-1$
    /**
     * New category dialog keys: button, name and parent labels, then the title, message and text
     * keys.
     */
    public final static String NEW_CATEGORY_NAME_LABEL = "new.category.name.label"; //$NON-NLS-1$
    public final static String NEW_CATEGORY_PARENT_LABEL = "new.category.parent.label"; //$NON-NLS-1$
    public final static String NEW_CATEGORY_TITLE = "new.category.title"; //$NON-NLS-1$
    public final static String NEW_CATEGORY_MESSAGE = "new.category.message"; //$NON-NLS-1$
    public final static String NEW_CATEGORY_NAME_MESSAGE = "new.category.name.message"; //$NON-NLS-1$
    /**
     * Two name validation keys: name.error and name.exists, one for each way a name can be
     * rejected.
     */
    public final static String NEW_CATEGORY_NAME_ERROR = "new.category.name.error"; //$NON-NLS-1$
    public final static String NEW_CATEGORY_NAME_EXISTS = "new.category.name.exists"; //$NON-NLS-1$
    public final static String NEW_CATEGORY_TEXT = "new.category.text"; //$NON-NLS-1$

    /** Move to new category dialog */
    public final static String NEW_CATEGORY_MOVE_TITLE = "new.category.move.title"; //$NON-NLS-1$
    /**
     * Keys for the move-to-new-category dialog: title, message and label, sharing the
     * new.category.move prefix.
     */
    public final static String NEW_CATEGORY_MOVE_MESSAGE = "new.category.move.message"; //$NON-NLS-1$
    public final static String NEW_CATEGORY_MOVE_LABEL = "new.category.move.label"; //$NON-NLS-1$

    /** Conflicting category name dialog */
    public final static String CATEGORY_MOVE_EXISTS_TITLE = "category.move.exists.title"; //$NON-NLS-1$
    /**
     * The conflicting-name dialog pairs this message key with the title key on the line above.
     */
    public final static String CATEGORY_MOVE_EXISTS_MESSAGE = "category.move.exists.message"; //$NON-NLS-1$

    /** Category move progress message */
    public final static String CATEGORY_MOVE_PROGRESS = "category.move.progress"; //$NON-NLS-1$

    /** "No category" label */
    public final static String CATEGORY_NONE_LABEL = "category.none.label"; //$NON-NLS-1$

    /** Bus attributes */
    public final static String NO_BUS_ATTRIBUTE_SELECTED = "no_bus_attribute_selected"; //$NON-NLS-1$

    /** Let the user know that the new project can't be created because it already exists. */
    public final static String NEW_PROJECT_EXISTS = "new_project_exists";

    /** Title for the manifest file found message. */
    public final static String MANIFEST_FILE_FOUND_TITLE = "manifest_file_found_title";

    /** Manifest file found message. */
    public final static String MANIFEST_FILE_FOUND = "manifest_file_found";

    /**
     * Web application action keys use underscores and differ only in their last word, partial or
     * full.
     */
    public final static String WEBAPP_ACTION_PARTIAL = "webapp_action_partial";
    public final static String WEBAPP_ACTION_FULL = "webapp_action_full";

    /** Web application wizard */
    public final static String WEBAPP_WIZARD_TITLE = "webapp_wizard_title";
    /**
     * The wizard title has a second key with a _bbp suffix, so the two titles are looked up
     * separately.
     */
    public final static String WEBAPP_WIZARD_TITLE_BBP = "webapp_wizard_title_bbp";
    public final static String WEBAPP_WIZARD_ERROR = "webapp_wizard_error";
    public final static String WEBAPP_WIZARD_PAGE_ERROR = "webapp_wizard_page_error";
    /**
     * Each web application wizard field has a _label key and a _help key, for the home directory,
     * the user name and the password.
     */
    public final static String WEBAPP_WIZARD_WASHOME_LABEL = "webapp_wizard_washome_label";
    public final static String WEBAPP_WIZARD_WASHOME_HELP = "webapp_wizard_washome_help";
    public final static String WEBAPP_WIZARD_USERNAME_LABEL = "webapp_wizard_username_label";
    public final static String WEBAPP_WIZARD_USERNAME_HELP = "webapp_wizard_username_help";
    /**
     * The password keys are message identifiers only. Their values hold no credential.
     */
    public final static String WEBAPP_WIZARD_PASSWORD_LABEL = "webapp_wizard_password_label";
    public final static String WEBAPP_WIZARD_PASSWORD_HELP = "webapp_wizard_password_help";

    /** Web application init project wizard */
    public final static String WEBAPP_WIZARD_INIT_PROJECT_INVALID = "webapp_wizard_init_project_invalid";
    /**
     * Keys for the init project wizard: one for an invalid project and one for the overwrite file
     * dialog title, both with the webapp_wizard_init prefix.
     */
    public final static String WEBAPP_WIZARD_INIT_OVERWRITE_FILE_TITLE = "webapp_wizard_init_overwrite_file_title";
}
