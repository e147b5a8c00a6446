package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "InstanceVariableMayNotBeInitialized"})
public class AntCommandLine extends CommandLineModel {
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009. ";
    static final long serialVersionUID = -6924535244903422900L;

    private static final String WINDOWS_APACHE_ANT_WRAPPER_SCRIPT = "iru_ant\\bin\\ant.bat";
    private static final String UNIX_APACHE_ANT_WRAPPER_SCRIPT = "iru_ant/bin/ant";
    private static final String BUILD_FILE_ARGUMENT = "-buildfile";
    private static final String NO_CONFIG_ARGUMENT = "--noconfig";
    private static final String DEBUG_ARGUMENT = "-debug";
    private static final String DEPLOYMENT_PROPERTIES_ARGUMENT = "-DIRU_propFile";

    /**
     * Constructor for the command line. This simply invokes the super.
     *
     * @param anOwnerTaskName The value passed on to the superclass.
     */
    public AntCommandLine(@SuppressWarnings("TypeMayBeWeakened") final String anOwnerTaskName) {
        super(anOwnerTaskName);
    }

    /**
     * Returns an array containing the arguments to be passed to the command.
     * <p/>
     * The arguments to the Ant script are different on Windows as opposed to Unixes, for this reason there are different script names, and the method {@link
     * #passArgumentsToInvokeAntScript}.
     *
     * @param mode Constant defined in each class that implements this method.
     *
     * @return an array containing the arguments to be passed to the command
     */
    @SuppressWarnings({"unchecked"})
    @Override
    protected String[] getArguments(final int mode) {
        // Log-directory file names below are appended to this path by plain concatenation, with no
        // separator added.
        final String absShortLogsPath = BeanUtils.getShortNamePath(BeanUtils.getLogsDir());
        final List argArray = new ArrayList<String>();
        final String rspFileName = getResponseFileNameArgument();

        //pass the arguments appropriate to the target OS's shell
        argArray.addAll(passArgumentsToInvokeAntScript());

        // The order is fixed: wrapper script, Ant script, -buildfile and its file, then these
        // configured arguments, each after variable substitution.
        final List<String> toModify = getResourceStringArray(rolePrefix + "arguments");
        for (final String argument : toModify) {
            argArray.add(substitutedVariable(argument));
        }

        // add deployment properties
        argArray.add(DEPLOYMENT_PROPERTIES_ARGUMENT);
        // The properties file is named after the owner's jar, so jar name "app" gives
        // workPath/app.properties.
        argArray.add(new File(workPath, owner.getJarName() + ".properties").getAbsolutePath());

        // If neo, add multiple rsp files
        if (isNeoRspMode()) {
            // In neo mode every name gets its own -propertyfile pair, and the single rspFileName
            // read above is ignored.
            final String[] rspFileNames = getResponseFileNameArguments();
            for (final String name : rspFileNames) {
                argArray.add("-propertyfile"); // $NON-NLS-1$
                argArray.add(absShortLogsPath + name);
            }
        } else if (rspFileName != null && rspFileName.length() > 0) {
            // pass the rsp file
            argArray.add("-propertyfile"); // $NON-NLS-1$
            argArray.add(absShortLogsPath + rspFileName);
        }

        // Add logfile
        if (hasLog()) {
            final String logName = getLogFileName();
            argArray.add("-logfile");
            argArray.add(absShortLogsPath + logName);
        }

        //pass the ant targets (if any)
        for (final Object element : getAntTargetList()) {
            // Every target must be a String, or this cast throws ClassCastException.
            final String target = (String) element;
            argArray.add(target);
        }

        final String[] retArr = new String[argArray.size()];
        return (String[]) argArray.toArray(retArr);
    }

    /**
     * Passes arguments to invoke the Ant script. In the case of Windows systems it is a call to <code>DJT_ant.bat</code> passing "<code>iru_ant\bin\ant.bat</code>", and in
     * the case of UNIX systems it is a call to <code>DJT_ant</code> passing "<code>iru_ant/bin/ant</code>".
     * <p/>
     * The targetPathString is prepended to the script paths.
     *
     * @return a List of String to be passed as arguments by getArguments
     */
    private List passArgumentsToInvokeAntScript() {
        final List argumentsList = new ArrayList();

        final boolean isWindows = BeanUtils.isWindows();

        if (isWindows) {
            // The Windows batch wrapper needs no permission change.
            argumentsList.add(getTargetPathString() + "DJT_ant.bat");
            argumentsList.add(getTargetPathString() + WINDOWS_APACHE_ANT_WRAPPER_SCRIPT);
        } else {
            // Sets 0755 on the wrapper before its path is passed on, so the shell can execute it.
            BeanUtils.chmodFilePermissions(getTargetPathString() + "DJT_ant", "0755");
            argumentsList.add(getTargetPathString() + "DJT_ant");
            argumentsList.add(getTargetPathString() + UNIX_APACHE_ANT_WRAPPER_SCRIPT);
        }

        //add the -buildfile flag and the script that will get invoked
        argumentsList.add(BUILD_FILE_ARGUMENT);
        argumentsList.add(getTargetPathString() + getCommandName());

        //ignore any configuration files, on non-Windows systems only
        if (!isWindows) {
            // --noconfig is passed only on non-Windows systems.
            argumentsList.add(NO_CONFIG_ARGUMENT);
        }

        //if SupportTrace is enabled, then add -debug, unless one already exists
        if (TraceLogger.getInstance().isSupportTraceEnabled() || TraceLogger.getInstance().isSolutionEnablerTraceEnabled()) {
            final List<String> toModify = getResourceStringArray(rolePrefix + "arguments");
            // Matches only the exact "-debug" entry, so a configured -debug is not duplicated when
            // getArguments appends the same list.
            if (!toModify.contains(DEBUG_ARGUMENT)) {
                argumentsList.add(DEBUG_ARGUMENT);
            }
        }

        return argumentsList;
    }
}
