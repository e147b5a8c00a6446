/*
 * Holds the keys of the plugin's national-language resource strings as string constants, grouped
 * by the feature that shows the text. Callers pass a key to JSDTcorePlugin.getResourceString, or
 * to format with arguments, to get the translated text. The Solution Builder launcher does this
 * for its progress text, process label, install-directory default and error message. The
 * //$NON-NLS-1$ markers tell Eclipse's externalization check that each literal is a key and not
 * text to translate.
 */
package com.ibm.jsdt.eclipse.core;

/**
 * 
 * Used as a repository for the keys of the plugin's NL resource strings
 */
public class JSDTcorePluginNLSKeys {
    private static final String copyright = "(C) Copyright Acme Software 2003, 2006.";

    /**
     * Progress keys for the dependency and user package launchers; the string value, not the
     * constant name, is what must match an entry in the plugin's resource file.
     */
    public static final String DEP_PKG_LAUNCH_PROGRESS = "depPkglaunchconfigurationdelegate.progress"; //$NON-NLS-1$
    public static final String USER_PKG_LAUNCH_PROGRESS = "userPkglaunchconfigurationdelegate.progress"; //$NON-NLS-1$

    /**
     * The Solution Builder launch reads SOL_BUILDER_PROGRESS through JSDTcorePlugin.format and
     * passes the configuration's project name as its single argument, so the progress task names
     * the project being built.
     */
    public static final String APP_BUILDER_PROGRESS = "appbuilderlaunchconfigurationdelegate.progress"; //$NON-NLS-1$
    public static final String SOL_BUILDER_PROGRESS = "solbuilderlaunchconfigurationdelegate.progress"; //$NON-NLS-1$
    /**
     * Failure texts for a solution build, one for an application and one for the solution itself.
     */
    public static final String SOL_BUILDER_FAILED_APPLICATION_ERROR = "solbuilder.failed.application.error"; //$NON-NLS-1$
    public static final String SOL_BUILDER_FAILED_SOLUTION_ERROR = "solbuilder.failed.solution.error"; //$NON-NLS-1$
    /**
     * SOL_LAUNCH_PROCESS_LABEL does two jobs in the Solution Builder launcher. It labels the
     * started process, and its translated text is also the name used to find and reuse the saved
     * launch configuration, so changing that text leads to a new configuration being created under
     * the new name.
     */
    public static final String LAUNCH_PROCESS_LABEL = "appLaunchprocesslabel"; //$NON-NLS-1$
    public static final String SOL_LAUNCH_PROCESS_LABEL = "solLaunchprocesslabel"; //$NON-NLS-1$

    /**
     * The Solution Builder launcher uses SOL_BUILDER_INVOCATION_ERROR as the message of the
     * MultiStatus it throws when any launch step fails. Unlike the key above them, the last three
     * keys in this group are not final.
     */
    public static final String APP_BUILDER_INVOCATION_ERROR = "AppBuilderInvocationError"; //$NON-NLS-1$
    public static String DEP_PKG_BUILDER_INVOCATION_ERROR = "DepPkgInvocationError"; //$NON-NLS-1$
    public static String SOL_BUILDER_INVOCATION_ERROR = "SolBuilderInvocationError"; //$NON-NLS-1$
    public static String DEPLOYER_INVOCATION_ERROR = "DeployerInvocationError"; //$NON-NLS-1$

    /**
     * Fallback values for launch attributes. If a Solution Builder configuration has no install
     * directory attribute, the translated text of NO_INSTALL_DIR_SPECIFIED_DEFAULT_VALUE is passed
     * on as the install directory itself.
     */
    public static final String NO_XML_FILE_SPECIFIED_DEFAULT_VALUE = "default.value.noxmlfilespecified"; //$NON-NLS-1$
    public static final String NO_INSTALL_DIR_SPECIFIED_DEFAULT_VALUE = "default.value.noinstalldirspecified"; //$NON-NLS-1$

    /**
     * Text for a solution build that fails because an application wrapper cannot be found.
     */
    public static String SOL_BUILD_FAILED_APP_NOT_FOUND = "solutionbuildfailed.appWrapper.notFound"; //$NON-NLS-1$

    /**
     * Title keys for the softwareImageDepPkgBuild messages; their bodies are grouped with the
     * launcher keys below.
     */
    public static String SIDP_BUILD_SUCCESSFUL_TITLE = "softwareImageDepPkgBuild.success.title"; //$NON-NLS-1$

    public static String SIDP_BUILD_FAILED_TITLE = "softwareImageDepPkgBuild.failed.title"; //$NON-NLS-1$

    /**
     * Project error text for that build, plus the top-level processing message shown in its UI.
     */
    public static String SIDP_BUILD_FAILED_PROJECT_ERROR = "softwareImageDepPkgBuild.failed.project.error"; //$NON-NLS-1$
    public static String SIDP_BUILD_FAILED_UI_PROC_MSG = "softwareImageDepPkgBuild.ui.processing.toplevelMsg"; //$NON-NLS-1$

    /**
     * Text for when the softwareImageDepPkgBuild output already exists.
     */
    public static String SIDP_ALREADY_EXISTS = "softwareImageDepPkgBuild.already.exists"; //$NON-NLS-1$

    /* Keys specifically for the Launchers */
    public static final String SOL_BUILD_FAILED_BODY = "solbuildfailed.body"; //$NON-NLS-1$
    /**
     * Message box bodies for solution and application builds, covering success, failure and the
     * case where no build is needed.
     */
    public static final String SOL_BUILD_SUCCESSFUL_BODY = "solbuildsuccessful.body"; //$NON-NLS-1$
    public static final String SOL_BUILD_NOT_NEEDED_BODY = "solBuild.notNeeded.messageBox.body"; //$NON-NLS-1$
    public static final String APP_BUILD_SUCCESSFUL_BODY = "appbuildsuccessful.body"; //$NON-NLS-1$
    public static final String APP_BUILD_NOT_NEEDED_BODY = "appBuild.notNeeded.messageBox.body"; //$NON-NLS-1$
    public static final String APP_BUILD_FAILED_BODY = "appbuildfailed.body"; //$NON-NLS-1$
    /**
     * Detail bodies and the protected-case title and body for the softwareImageDepPkgBuild
     * messages.
     */
    public static String SIDP_BUILD_SUCCESSFUL_BODY = "softwareImageDepPkgBuild.success.detail"; //$NON-NLS-1$
    public static String SIDP_BUILD_FAILED_BODY = "softwareImageDepPkgBuild.failed.detail"; //$NON-NLS-1$
    public static String SIDP_BUILD_PROTECTED_TITLE = "softwareImageDepPkgBuild.protected.title"; //$NON-NLS-1$
    public static String SIDP_BUILD_PROTECTED_BODY = "softwareImageDepPkgBuild.protected.body"; //$NON-NLS-1$

    /**
     * Prompts for a solution that lacks JREs, one offering a download and one asking whether to
     * continue deploying.
     */
    public static final String SOLUTION_MISSING_JRES_DOWNLOAD = "solution_missing_jres_download"; //$NON-NLS-1$
    public static final String SOLUTION_DEPLOY_MISSING_JRES_CONTINUE = "solution_deploy_missing_jres_continue"; //$NON-NLS-1$

    /* Keys for the export wizard */
    public static final String EXPORT_PG3_CANNOT_OVERWRITE = "ExportWizard.pg3.cannotOverwrite"; //$NON-NLS-1$
    /**
     * Export wizard page 3 texts: overwrite refusal, export error and problems, and the title
     * shown while exporting.
     */
    public static final String EXPORT_PG3_ERROR_EXPORTING = "ExportWizard.pg3.errorExporting"; //$NON-NLS-1$
    public static final String EXPORT_PG3_EXPORTING_TITLE = "ExportWizard.pg3.exportingTitle"; //$NON-NLS-1$
    public static final String EXPORT_PG3_PROBLEMS_EXPORTING = "ExportWizard.pg3.problemsExporting"; //$NON-NLS-1$

    /* Keys for the export operation code */
    public static final String EXPORT_OPERATION_MONITOR_VALIDATING = "ExportOperation.monitor.validating"; //$NON-NLS-1$
    /**
     * Progress-monitor task names for the export operation's validation and export phases.
     */
    public static final String EXPORT_OPERATION_MONITOR_EXPORTING = "ExportOperation.monitor.exporting"; //$NON-NLS-1$

    /**
     * Export operation errors, one key for each failing step: project load, build, existing files
     * and destinations, size limits, directory and file creation, and the launchpad steps.
     */
    public static final String EXPORT_OPERATION_UNKNOWN_ERROR = "export_operation_unknown_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_PROJECT_LOAD_ERROR = "export_operation_project_load_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_BUILD_FAILED_ERROR = "export_operation_build_failed_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_FILE_EXIST_ERROR = "export_operation_file_exist_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_MISSING_JRES_ERROR = "export_operation_missing_jres_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_MISSING_JRES_CONTINUE = "export_operation_missing_jres_continue"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_MISSING_SOLUTION_LAUNCHER = "export_operation_missing_solution_launcher"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_DESTINATION_EXISTS_ERROR = "export_operation_destination_exists_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_DESTINATION_CREATION_ERROR = "export_operation_destination_creation_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_INCLUDE_SIZE_ERROR = "export_operation_include_size_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_LAUNCHER_SIZE_ERROR = "export_operation_launcher_size_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_DIRECTORY_CREATION_ERROR = "export_operation_directory_creation_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_FILE_EXISTS_AS_DIRECTORY_ERROR = "export_operation_file_exists_as_directory_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_FILE_EXPORT_ERROR = "export_operation_file_export_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_EXPORT_SIZE_ERROR = "export_operation_export_size_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_LAUNCHPAD_STRUCTURE_ERROR = "export_operation_launchpad_structure_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_LAUNCHPAD_PROJECT_ERROR = "export_operation_launchpad_project_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_LAUNCHPAD_PROPERTIES_ERROR = "export_operation_launchpad_properties_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_LAUNCHPAD_SCRIPTS_ERROR = "export_operation_launchpad_scripts_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_LAUNCHPAD_REMOVE_ERROR = "export_operation_launchpad_remove_error"; //$NON-NLS-1$
    public static final String EXPORT_OPERATION_LAUNCHPAD_JAR_ERROR = "export_operation_launchpad_jar_error"; //$NON-NLS-1$

}
