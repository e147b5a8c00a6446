/*
 * Holds the resource bundle keys for the headless plug-in's messages, read through
 * HeadlessPlugin.getResourceString or HeadlessPlugin.format. A key missing from the bundle is
 * logged and getResourceString returns the key text itself, so a typo shows up as the raw key in
 * the output. format doubles every single quote before MessageFormat runs, so bundle texts print
 * quotes literally and only {n} placeholders are filled. HeadlessBuildManager and
 * HeadlessApplicationBuilder pass several of these keys as string literals, so a renamed key must
 * be changed there as well.
 */
package com.ibm.jsdt.eclipse.headless;

/**
 * <p>This HeadlessPluginNLSKeys should contain the keys to the messages that are needed for the headless plug-in.
 */
public class HeadlessPluginNLSKeys {
    
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006."; //$NON-NLS-1$
    
    /**
     * Formatted with one value, the project name that was not found or not accessible.
     */
    public static final String HEADLESS_RESOURCE_NOT_EXIST           = "headless.resource.not.exist";
    public static final String HEADLESS_INVALID_APP_PROJECT          = "headless.invalid.application.project";
    public static final String HEADLESS_INVALID_SOL_PROJECT          = "headless.invalid.solution.project";
    /**
     * Formatted with one value, a comma-separated list of missing option names such as "project,
     * generatetype".
     */
    public static final String HEADLESS_MISSING_ARGS                 = "headless.missing.arguments";
    public static final String HEADLESS_RESOURCE_EXISTS              = "headless.resource.exists";
    public static final String HEADLESS_IMPORT_SUCCESS               = "headless.import.success";
    public static final String HEADLESS_SOL_BUILD_NOT_NEEDED         = "headless.solBuild.notNeeded";
    public static final String HEADLESS_APP_BUILD_NOT_NEEDED         = "headless.appBuild.notNeeded";
    public static final String HEADLESS_IMPORT_NOT_EXIST             = "headless.import.not.exist";
    public static final String HEADLESS_APPLICATION_BUILD_FAILED     = "headless.application.buildFailed";
    public static final String HEADLESS_SOLUTION_BUILD_FAILED        = "headless.solution.buildFailed";
    public static final String HEADLESS_PROJECT_IMPORT_FAILED        = "headless.projectImport.failed";
    /**
     * Formatted with the offending option name, already stripped of its dash and lowercased.
     */
    public static final String INVALID_ARGUMENT                      = "headless.invalid.argument";
    public static final String DEPRECATED_ARGUMENT                   = "headless.deprecated.argument";
    public static final String OPTIONS                               = "headless.options";
    public static final String EXPORT_FAILED                         = "headless.export.failed";
    public static final String HEADLESS_IMPORT_DATA                  = "headless.import.data";
    public static final String HEADLESS_IMPORT_PROJECT               = "headless.import.project";
    public static final String OPTIONS_NO_FILE_PROVIDED              = "options.no.file.provided";
    public static final String OPTIONS_FILE_DOES_NOT_EXIST           = "options.file.does.not.exist";
    public static final String OPTIONS_CANNOT_LOAD                   = "options.can.not.load";
    public static final String OPTIONS_USAGE                         = "options.usage";
    public static final String HEADLESS_BUILD_DATA                   = "headless.build.data";
    public static final String HEADLESS_BUILD_PROJECT                = "headless.build.project";
    public static final String HEADLESS_BUILD_SOLUTION_PROJECT       = "headless.build.solution.project";
    public static final String HEADLESS_BUILD_APPLICATION_PROJECT    = "headless.build.application.project";
    public static final String HEADLESS_BUILD_SOFTWARE_IMAGE_ROOT    = "headless.build.sir";
    public static final String HEADLESS_BUILD_DISTRIBUTION_ID        = "headless.build.distributionid";
    /**
     * Formatted with the option name and the text listing the accepted types.
     */
    public static final String HEADLESS_BUILD_BUILD_TYPE             = "headless.build.build.type";
    public static final String HEADLESS_BUILD_REBUILD                = "headless.build.rebuild";
    public static final String HEADLESS_BUILD_PROJECT_MISSING        = "headless.build.project.missing";
    /**
     * Formatted with two values: the option name and the rejected build type.
     */
    public static final String HEADLESS_BUILD_BUILD_TYPE_INVALID     = "headless.build.build.type.invalid";
}
