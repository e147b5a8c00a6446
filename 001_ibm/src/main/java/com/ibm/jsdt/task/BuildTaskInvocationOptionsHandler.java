/*
 * Extends the shared option table with the build task's options, each entry naming a BuildTask
 * setter such as setAppId or setBuildImagesPath that receives the option's values. The option
 * table and the description list are cached in static fields on first use. Every instance after
 * the first therefore gets the same objects, built with the first instance's resource strings. The
 * invocation description picks its first token by whether the code runs as the installation agent.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionData;

import java.util.HashMap;
import java.util.Vector;

/**
 * Class that defines the various invocation options supported by the build task.
 */
public class BuildTaskInvocationOptionsHandler extends AbstractTaskInvocationOptionsHandler {

    private static final String copyright = "(C) Copyright Example Vendor 2002, 2005. ";

    public static final String APP_ID = "applicationId";

    public static final String LOCALE = "language";

    public static final String BUILD_ROOT = "softwareImageRoot";

    public static final String USER_ROOT = "userProgramsRoot";

    public static final String DEPLOYMENT_PACKAGE_PATH = "deploymentPackagePath";

    public static final String REPLACE = "replace";

    public static final String IBM_PACKAGE = "a7y9w3";

    /**
     * Shared by all instances; it stays null until the first call to
     * getInvocationOptionsHandlerMethodMap fills it.
     */
    private static HashMap myMap = null;

    private static Vector myOpts = null;

    public BuildTaskInvocationOptionsHandler(Object target) {
        super(target);

    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.common.InvocationOptionsHandler#getInvocationOptionsHandlerMethodMap()
     */
    protected HashMap getInvocationOptionsHandlerMethodMap() {
        // Only the first call builds the table. The parent builds a fresh map on each call, so
        // caching avoids repeating that work and the resource lookups.
        if (myMap == null) {
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());

            // The second argument is 1 where the setter reads params[0] and 0 for flags such as
            // replace, whose setter sets true and ignores its array. Only this entry and
            // solutionFileName pass true as the third argument.
            myMap.put(APP_ID.toLowerCase(), new InvocationOptionData("setAppId", 1, true,
                    getResourceString("appid prompt", APP_ID)));
            myMap.put(LOCALE.toLowerCase(), new InvocationOptionData("setUserLocale", 1, false,
                    getResourceString("locale prompt", LOCALE)));
            
            myMap.put(BUILD_ROOT.toLowerCase(), new InvocationOptionData("setBuildRoot", 1, false,
                    getResourceString("build root prompt", BUILD_ROOT)));
            
            myMap.put(USER_ROOT.toLowerCase(), new InvocationOptionData("setUserProgramsRoot", 1, false,
                    getResourceString("user programs root prompt")));
            
            myMap.put(REPLACE.toLowerCase(), new InvocationOptionData("setReplace", 0, false,
                    getResourceString("replace prompt")));
            
            myMap.put("solutionFileName".toLowerCase(), new InvocationOptionData("setSolutionFileName", 1,
                    true, getResourceString("Suite ser file prompt", "solutionFileName")));
            
            myMap.put(DEPLOYMENT_PACKAGE_PATH.toLowerCase(), new InvocationOptionData("setBuildImagesPath",
                    1, false, getResourceString("Deployment Package Path Prompt", DEPLOYMENT_PACKAGE_PATH)));
            
            // Hidden option; not listed in the option descriptions.
            myMap.put(IBM_PACKAGE.toLowerCase(), new InvocationOptionData("setIbmPackage",
                    0, false));
        }

        return myMap;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.common.InvocationOptionsHandler#getInvocationDescription()
     */
    protected String getInvocationDescription() {

        // The second token matches the task type that BuildTask.getTaskType returns.
        return getResourceString("task invocation", new String[] {
                BeanUtils.isInstallationAgent() ? "IIA_TaskInvocation" : "IRU_TaskInvocation", "createDeploymentPackage" });

    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.common.InvocationOptionsHandler#getOptionsDescriptions()
     */
    protected Vector getOptionsDescriptions() {
        if (myOpts == null) {
            // The Vector returned by the parent already holds the silent and logFileName
            // descriptions, so the build options are appended after them. The hidden option gets
            // no description here.
            myOpts = super.getOptionsDescriptions();

            myOpts.addElement(getResourceString("solutionFileName option", "solutionFileName"));
            myOpts.addElement(getResourceString("applicationId BuildTask option", APP_ID));
            myOpts.addElement(getResourceString("installLocale BuildTask option", LOCALE));
            myOpts.addElement(getResourceString("buildRoot BuildTask option", BUILD_ROOT));
            myOpts.addElement(getResourceString("userProgramsRoot BuildTask option", USER_ROOT));
            myOpts.addElement(getResourceString("replace BuildTask option", REPLACE));
            myOpts.addElement(getResourceString("deploymentPackagePath BuildTask option", DEPLOYMENT_PACKAGE_PATH));
            myOpts.addElement(getResourceString("prompt option", "prompt"));
            
        }
        return myOpts;
    }

}
