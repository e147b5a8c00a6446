/*
 * Supplies the command-line options and help text for InstallTask. The "taskNumber" option is
 * bound to the task's setGroupName and "solutionFileName" to setSolutionFileName, on top of the
 * parent handler's options. The option map and the description list are static and built lazily,
 * so all instances share them.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionData;

import java.util.HashMap;
import java.util.Vector;

/**
 * This class handles the options for InstallTask.  <br>
 */
public class InstallTaskInvocationOptionsHandler extends AbstractTaskInvocationOptionsHandler {

    private static final String copyright = "(C) Copyright Example Corp 2002, 2004. ";

    public static final String TASK_NUMBER = "taskNumber";

    /**
     * Filled on the first call to getInvocationOptionsHandlerMethodMap. Every later call, from any
     * instance, returns this same map.
     */
    private static HashMap myMap = null;

    private static Vector myOpts = null;

    /**
     * Data Constructor. <br>
     * @param task The task object.
     */
    public InstallTaskInvocationOptionsHandler(Object task) {
        super(task);
    }

    protected HashMap getInvocationOptionsHandlerMethodMap() {
        if (myMap == null) {
            // Works on a copy of the parent's map, so the puts below leave the parent's map
            // unchanged. Keys are stored lower-cased, so "taskNumber" becomes "tasknumber".
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());

            //set groupName  
            myMap.put(TASK_NUMBER.toLowerCase(), new InvocationOptionData("setGroupName", 1, true,
                    getResourceString("group prompt", TASK_NUMBER)));

            //set solutionFileName
            myMap.put(
                    "solutionFileName".toLowerCase(),
                    new InvocationOptionData("setSolutionFileName", 1, true, getResourceString(
                            "Suite ser file prompt", "solutionFileName")));

        }

        return (myMap);
    }

    protected String getInvocationDescription() {
        // The first insert names the invoking program, chosen by whether
        // BeanUtils.isInstallationAgent() holds. "deploy" matches InstallTask.getTaskType().
        return getResourceString("task invocation", new String[] {
                BeanUtils.isInstallationAgent() ? "IIA_TaskInvocation" : "IRU_TaskInvocation",
                "deploy"});
    }

    protected Vector getOptionsDescriptions() {
        if (myOpts == null) {
            myOpts = super.getOptionsDescriptions();
            myOpts.addElement(getResourceString(
                    "solutionFileName option",
                    "solutionFileName"));
            myOpts.addElement(getResourceString("group InstallTask option", TASK_NUMBER));

            // Add prompt option
            myOpts.addElement(getResourceString("prompt option", "prompt"));

        }
        return (myOpts);
    }

}
