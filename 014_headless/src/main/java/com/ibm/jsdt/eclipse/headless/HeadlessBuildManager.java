/*
 * Drives a command-line build of a workspace project. run refreshes the workspace, parses the
 * dash-prefixed arguments into the arguments map, validates the build type and the project, and
 * then hands off to the solution, application or deployment-package builder chosen by the
 * generatetype value. Parsing must come before validation, and isBuildTypeValid must run before
 * isProjectValid, because each step fills fields (arguments, forceRebuild, shouldStamp, buildType,
 * projectReference) that later steps read. The returned Integer is the builder's code, or 2 when
 * the arguments are rejected; HeadlessPlugin.preExit runs in both cases first.
 */
package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Manages various headless operations such as Importing a Project and Building 
 * projects (Solution, Application and Deployment Package).  Used to provide 
 * headless capabalities to JSDT.
 * 
 * <br><br>    
 */

public class HeadlessBuildManager extends HeadlessApplication {
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006."; //$NON-NLS-1$

    public static final String SOLUTION = "solution"; //$NON-NLS-1$
    public static final String APPLICATION = "application"; //$NON-NLS-1$
    public static final String DEPLOYMENT_PACKAGE = "deploymentpackage"; //$NON-NLS-1$
    /**
     * Accepted generatetype values; contains is case-sensitive, so only these exact lowercase
     * spellings pass isBuildTypeValid.
     */
    private static final List validTypes = new Vector() {

        {
            add(SOLUTION);
            add(APPLICATION);
            add(DEPLOYMENT_PACKAGE);
        }
    };
    /**
     * Flag option: its presence alone sets forceRebuild, whatever value follows it.
     */
    public static final String REBUILD = "replace"; //$NON-NLS-1$

    public static final String DATA = "data"; //$NON-NLS-1$
    public static final String PROJECT = "project"; //$NON-NLS-1$
    public static final String BUILD_TYPE = "generatetype"; //$NON-NLS-1$

    public static final String SOFTWARE_IMAGE_ROOT = "softwareimageroot"; //$NON-NLS-1$
    public static final String DISTRIBUTION_ID = "distributionid"; //$NON-NLS-1$
    /**
     * Flag option: its presence alone sets shouldStamp, which reaches the solution builder as
     * setShouldStamp and the deployment-package builder as setIBMJar; the application builder does
     * not receive it.
     */
    public static final String STAMP_OPTION = "a7y9w3";

    /**
     * Option names accepted by processOptions, compared after the dash is stripped and the name
     * lowercased; any other name marks the arguments invalid.
     */
    private static final List validOptions = new Vector() {

        {
            add(REBUILD);
            add(DATA);
            add(PROJECT);
            add(BUILD_TYPE);
            add(SOFTWARE_IMAGE_ROOT);
            add(DISTRIBUTION_ID);
            add(STAMP_OPTION);
            add("pdelaunch");
        }
    };

    /**
     * Maps each lowercased option name to its value, or to an empty string when no value followed;
     * replaced with a new map on every processOptions call.
     */
    private HashMap arguments;
    private String buildType;

    private String project;
    private boolean forceRebuild = false;

    private boolean shouldStamp = false;
    /**
     * Set by isProjectValid and handed to whichever builder build creates.
     */
    protected IProject projectReference = null;

    public Object run(Object args) throws Exception {
        int rc = 0;

        // Ensure workspace is in sync with file system
        MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

        // only build if options are valid
        if (processOptions((String[]) args) && areOptionsValid()) {
            // The && short-circuits, so the type and project checks run only when parsing
            // succeeded.
            rc = build();
        } else {
            // 2 marks rejected arguments, distinct from the 0 or 1 a builder returns.
            rc = 2;
        }
        // Runs on both paths, so the workspace is refreshed and saved even when nothing was built.
        HeadlessPlugin.preExit();
        return new Integer(rc);
    }

    private boolean processOptions(String args[]) {
        boolean valid = true;
        arguments = new HashMap();
        String option = null;
        String value = null;

        // With null or empty args the map stays empty, and the missing-arguments check below
        // rejects the call.
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                // Tokens that neither start with a dash nor were consumed as a value are skipped
                // without any message.
                if (args[i].startsWith("-")){ //$NON-NLS-1$
                    option = args[i].substring(1).toLowerCase();
    
                    // ensure value exists to retrieve
                    if (i + 1 < args.length && args[i + 1] != null && !args[i + 1].startsWith("-")) { //$NON-NLS-1$
                        // The next token is taken as the value only if it exists and does not
                        // start with a dash, so a value cannot begin with '-'. For example,
                        // -project MyApp -replace -generatetype solution yields project=MyApp,
                        // replace="" and generatetype=solution.
                        value = args[i + 1];
                        i++;
                    } else {
                        value = ""; //$NON-NLS-1$
                    }
    
                    // A repeated option or a name outside validOptions is logged and makes the
                    // whole call invalid, but the loop continues so each bad option gets its own
                    // message.
                    if (!arguments.containsKey(option) && validOptions.contains(option)) {
                        arguments.put(option, value);
                    } else {
                        valid = false;
                        HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.invalid.argument", new String[] { option }), true); //$NON-NLS-1$
                    }
                }
            }

            // process rebuild option
            if (arguments.containsKey(REBUILD)) {
                forceRebuild = true;
            }

            // process stamp option
            if (arguments.containsKey(STAMP_OPTION)) {
                shouldStamp = true;
            }
        }

        // Both project and generatetype must be present; a missing generatetype reports both
        // names, since the project-only branch is then not reached. When both are present but an
        // option was bad, only the usage text follows.
        if (!valid || !(arguments.containsKey(PROJECT) && arguments.containsKey(BUILD_TYPE))) {
            valid = false;
            Object[] tokens = null;
            if (!arguments.containsKey(BUILD_TYPE)) {
                tokens = new Object[] { PROJECT + ", " + BUILD_TYPE }; //$NON-NLS-1$ //$NON-NLS-2$
                HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.missing.arguments", tokens), true); //$NON-NLS-1$
            } else if (!arguments.containsKey(PROJECT)) {
                tokens = new Object[] { PROJECT };
                HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.missing.arguments", tokens), true); //$NON-NLS-1$
            }
            printUsage();
        }
        return valid;
    }

    private void printUsage() {
        // The generic generatetype line is shown when the type is absent or not an exact valid
        // value; otherwise only the lines for the chosen type are shown.
        boolean printGenerateTypeUsage = !arguments.containsKey(BUILD_TYPE) || !validTypes.contains(arguments.get(BUILD_TYPE));

        String usage = "\n" + HeadlessPlugin.getResourceString("headless.options") + "\n" + "  " + HeadlessPlugin.format("headless.build.data", new String[] { DATA }); //$NON-NLS-1$ //$NON-NLS-2$
        if (printGenerateTypeUsage) {
            usage += "\n  " + HeadlessPlugin.format("headless.build.build.type", new String[] { BUILD_TYPE, "application, solution, deploymentpackage" }) + "\n" + "  " + HeadlessPlugin.format("headless.build.project", new String[] { PROJECT }); //$NON-NLS-1$ //$NON-NLS-2$ 
        } else if (SOLUTION.equals(arguments.get(BUILD_TYPE))) {
            usage += "\n  " + HeadlessPlugin.format("headless.build.solution.project", new String[] { PROJECT }); //$NON-NLS-1$ 
        } else if (APPLICATION.equals(arguments.get(BUILD_TYPE))) {
            usage += "\n  " + HeadlessPlugin.format("headless.build.application.project", new String[] { PROJECT }); //$NON-NLS-1$ 
        } else { // DEPLOYMENT_PACKAGE
            // Deployment packages also list the software image root and distribution id options,
            // which build passes to HeadlessSIDPBuilder only when given.
            usage += "\n  " + HeadlessPlugin.format("headless.build.application.project", new String[] { PROJECT }) + "\n" + "  " + HeadlessPlugin.format("headless.build.sir", new String[] { SOFTWARE_IMAGE_ROOT }) + "\n" + "  " + HeadlessPlugin.format("headless.build.distributionid", new String[] { DISTRIBUTION_ID }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        // The rebuild line is appended whatever the type.
        usage += "\n  " + HeadlessPlugin.format("headless.build.rebuild", new String[] { REBUILD }); //$NON-NLS-1$ 

        HeadlessPlugin.logMessage(usage, true);
    }

    private int build() throws Exception {
        int rc = 0;

        // equalsIgnoreCase here is looser than the exact match isBuildTypeValid already required,
        // so one branch always matches a validated type.
        if (buildType.equalsIgnoreCase(SOLUTION)) {
            HeadlessSolutionBuilder builder = new HeadlessSolutionBuilder(projectReference);
            builder.setForceRebuild(forceRebuild);
            builder.setShouldStamp(shouldStamp);
            rc = builder.doBuild();
        } else if (buildType.equalsIgnoreCase(APPLICATION)) {
            HeadlessApplicationBuilder builder = new HeadlessApplicationBuilder(projectReference);
            builder.setForceRebuild(forceRebuild);
            rc = builder.doBuild();
        } else if (buildType.equalsIgnoreCase(DEPLOYMENT_PACKAGE)) {
            HeadlessSIDPBuilder builder = new HeadlessSIDPBuilder(projectReference);
            builder.setIBMJar(shouldStamp);
            builder.setForceRebuild(forceRebuild);

            if (arguments.containsKey(SOFTWARE_IMAGE_ROOT)) {
                builder.setSoftwareImageRoot((String) arguments.get(SOFTWARE_IMAGE_ROOT));
            }

            if (arguments.containsKey(DISTRIBUTION_ID)) {
                builder.setDistributionID((String) arguments.get(DISTRIBUTION_ID));
            }

            rc = builder.doBuild();
        }

        return rc;
    }

    private boolean areOptionsValid() throws CoreException {
        // Order matters: isBuildTypeValid stores buildType, which projectNatureMatchesType reads
        // inside isProjectValid.
        if (isBuildTypeValid() && isProjectValid()) {
            return true;
        }

        return false;
    }

    private boolean isBuildTypeValid() {
        boolean returnValue = true;
        buildType = (String) arguments.get(BUILD_TYPE);

        // An empty value, as from -generatetype with nothing after it, returns false without
        // logging a message here.
        if (buildType == null || buildType.equals("")) { //$NON-NLS-1$
            returnValue = false;
        } else if (!validTypes.contains(buildType)) {
            HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.build.build.type.invalid", new Object[] { BUILD_TYPE, buildType }), true);
            printUsage();
            returnValue = false;
        }

        return returnValue;
    }

    private boolean isProjectValid() throws CoreException {
        boolean returnValue = true;
        String projectName = (String) arguments.get(PROJECT);

        if (projectName == null || projectName.equals("")) { //$NON-NLS-1$
            HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.build.project.missing", new String[] { PROJECT }), true);
            printUsage();
            returnValue = false;
        } else {
            // Check to see if project exists.
            projectReference = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
            // getProject returns a handle even for a name with no project, so the project must
            // also exist and be accessible before it can be built.
            if (projectReference != null && projectReference.exists() && projectReference.isAccessible()) {
                // Verify that project type matches what type of package is being generated.
                if (!projectNatureMatchesType()) {
                    returnValue = false;
                }
            } else {
                returnValue = false;
                HeadlessPlugin.logMessage(HeadlessPlugin.format("headless.resource.not.exist", new Object[] { projectName }), true);
            }
        }

        return returnValue;
    }

    private boolean projectNatureMatchesType() throws CoreException {
        boolean returnValue = true;
        // Application and deployment-package builds both require the application project nature; a
        // solution build requires the solution nature.
        if ((buildType.equals(APPLICATION) || buildType.equals(DEPLOYMENT_PACKAGE)) && !projectReference.hasNature("com.ibm.jsdt.eclipse.main.applicationProjectNature")) {
            HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.invalid.application.project"), true);
            returnValue = false;
        } else if (buildType.equals(SOLUTION) && !projectReference.hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature")) {
            HeadlessPlugin.logMessage(HeadlessPlugin.getResourceString("headless.invalid.solution.project"), true);
            returnValue = false;
        }
        return returnValue;

    }

}
