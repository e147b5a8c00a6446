package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionData;

import java.util.HashMap;
import java.util.Vector;

/**
 * This is the class that defines invocation options for getStamp tasks.
 */
public class GetStampTaskInvocationOptionsHandler extends AbstractTaskInvocationOptionsHandler {

    /** The copyright notice. */
    private static final String copyright = "(C) Copyright IBM Corporation 2004. ";

    /**
     * Stores a map containing the InvocationOptionsHandler's invocation options information.
     */
    private static HashMap myMap = null;

    /**
     * Holds a vector of single-line String descrpitions of this InvocationOptionsHandler's options.
     */
    private static Vector myOpts = null;

    /**
     * Constructs the InvocationOptionsHandler.
     * 
     * @param taskObject The task object.
     */
    public GetStampTaskInvocationOptionsHandler(Object taskObject) {
        super(taskObject);
    }

    /**
     * Gets the map containing the InvocationOptionsHandler's invocation options information.
     * 
     * @return The map containing the InvocationOptionsHandler's invocation options information.
     */
    protected HashMap getInvocationOptionsHandlerMethodMap() {
        // Built once into a static field and shared by every instance.
        if (myMap == null) {
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
            // Adds one option on top of the parent's: solutionFileName, lowercased, taking one
            // argument.
            myMap.put("solutionFileName".toLowerCase(), new InvocationOptionData("setSolutionFileName", 1, true));
        }

        return myMap;
    }

}
