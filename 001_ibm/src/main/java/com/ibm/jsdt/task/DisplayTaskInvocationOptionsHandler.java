package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionData;

import java.util.HashMap;
import java.util.Vector;

/**
 * This is the class that defines invocation options for display tasks.
 */
public class DisplayTaskInvocationOptionsHandler extends AbstractTaskInvocationOptionsHandler {
    
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2004. ";
    
    /** The leave files option. */
    public static final String LEAVE_FILES = "leaveFiles";

    /**
     * Stores a map containing the InvocationOptionsHandler's invocation options information.
     */
    private static HashMap myMap = null;

    /**
     * Stores a vector of single-line String descriptions of this InvocationOptionsHandler's options.
     */
    private static Vector myOpts = null;

    /**
     * Creates a new DisplayTaskInvocationOptionsHandler object.
     * 
     * @param taskObject The task object.
     */
    public DisplayTaskInvocationOptionsHandler(Object taskObject) {
        super(taskObject);
    }

    /**
     * Gets the map containing the InvocationOptionsHandler's invocation options information.
     * 
     * @return The map containing the InvocationOptionsHandler's invocation options information.
     */
    protected HashMap getInvocationOptionsHandlerMethodMap() {
        if (myMap == null) {
            // Copied into a new HashMap, so adding entries here leaves the parent's map unchanged.
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
            // Uses the five-argument form with a resource-string prompt. The option takes one
            // argument.
            myMap.put("solutionFileName".toLowerCase(), new InvocationOptionData("setSolutionFileName", 1, true, true, getResourceString("Suite ser file prompt", "solutionFileName")));
            // The key matches LEAVE_FILES lowercased.
            myMap.put("leaveFiles".toLowerCase(), new InvocationOptionData("setLeaveFiles"));
        }

        return myMap;
    }

    /**
     * Get a String describing the invocation for this task.
     * 
     * @return The invocation for this task.
     */
    protected String getInvocationDescription() {
        // The first placeholder depends on whether this runs as the installation agent. The second
        // is the task name "display".
        return getResourceString("task invocation", new String[] { BeanUtils.isInstallationAgent() ? "IIA_TaskInvocation" : "IRU_TaskInvocation", "display" });
    }

    /**
     * Returns a Vector of String objects describing the invocation options available for this task.
     * 
     * @return A Vector of String objects describing the invocation options available for this task.
     */
    protected Vector getOptionsDescriptions() {
        if (myOpts == null) {
            // Built once and cached statically, so later calls return the same Vector with these
            // three descriptions appended.
            myOpts = super.getOptionsDescriptions();
            myOpts.addElement(getResourceString("solutionFileName option", "solutionFileName"));
            myOpts.addElement(getResourceString("configurationFileName option", "configurationFileName"));
            myOpts.add(getResourceString("SuiteRMIServer leave option", "leaveFiles"));
        }

        return myOpts;
    }
}
