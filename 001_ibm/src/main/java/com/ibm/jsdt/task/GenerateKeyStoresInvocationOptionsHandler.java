package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionData;

import java.util.HashMap;
import java.util.Vector;

/**
 * This is the class that defines invocation options for generate key stores tasks.
 * 
 */
public class GenerateKeyStoresInvocationOptionsHandler extends AbstractTaskInvocationOptionsHandler {
    /**
     * The copyright notice.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";
    
    /** The iiaFromDeployer option. */
    public static final String EXPORT_IIA_FROM_DEPLOYER = "exportIIAFromDeployer";

    /** The showContents option. */
    public static final String SHOW_CONTENTS = "showContents";
    
    /**
     * Stores a map containing the InvocationOptionsHandler's invocation options information.
     */
    private static HashMap myMap = null;
    
    /**
     * Stores a vector of single-line String descrpitions of this InvocationOptionsHandler's options.
     */
    private static Vector myOpts = null;
    
    /**
     * Creates a new GenerateKeyStoresInvocationOptionsHandler object.
     * 
     * @param taskObject The task object.
     */
    public GenerateKeyStoresInvocationOptionsHandler(Object taskObject) {
        super(taskObject);
    }
    
    /**
     * Gets the map containing the InvocationOptionsHandler's invocation options information.
     * 
     * @return The map containing the InvocationOptionsHandler's invocation options information.
     */
    protected HashMap getInvocationOptionsHandlerMethodMap() {
        // Built once into a static field and shared by all instances.
        if (myMap == null) {
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
            // The command-line option name is exportIIAFromDeployer, lowercased as the key. This
            // differs from the task's IIA_FROM_DEPLOYER constant, yet it still maps to
            // setIiaFromDeployer.
            myMap.put(EXPORT_IIA_FROM_DEPLOYER.toLowerCase(), new InvocationOptionData("setIiaFromDeployer", 0, false));
            // A zero-argument flag. setShowContents receives an argument array it never reads.
            myMap.put(SHOW_CONTENTS.toLowerCase(), new InvocationOptionData("setShowContents", 0, false));
        }

        return myMap;
    }
    
}
