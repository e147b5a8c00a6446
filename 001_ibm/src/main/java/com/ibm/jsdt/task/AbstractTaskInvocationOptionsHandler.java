/*
 * Builds the option table shared by task command lines. The parent's table is copied first, then
 * the prompt map and the additional map are merged in, and then the task-wide entries are added.
 * Subclasses extend the result. Each entry is keyed by a lowercased option name and holds a setter
 * name, which is empty for some entries, and a value count.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionData;
import com.ibm.jsdt.common.InvocationOptionsHandler;

import java.util.HashMap;
import java.util.Vector;

/**
 * Defines the invocation options shared by all tasks.
 */
public class AbstractTaskInvocationOptionsHandler extends InvocationOptionsHandler {
    
    private static final String copyright = "(C) Copyright Example Vendor 2002, 2003. ";

    public static final String POPULATE_MESSAGE_TABLE = "populateMessageTable";
    public static final String SILENT_OPTION = "silent";

    /**
     * Constructor for AbstractTaskInvocationOptionsHandler.
     * @param target
     */
    public AbstractTaskInvocationOptionsHandler(Object target) {
        super(target);
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.common.InvocationOptionsHandler#getInvocationOptionsHandlerMethodMap()
     */
    protected HashMap getInvocationOptionsHandlerMethodMap() {

        // Copying into a new HashMap leaves the parent's map unchanged. Later put calls replace
        // entries with the same key, so the explicit entries below override anything from the
        // parent or from the two merged maps.
        HashMap map = new HashMap(super.getInvocationOptionsHandlerMethodMap());
        map.putAll(getPromptOptionDataMap());
        map.putAll(getAdditionalOptionDataMap());

        // Keys are lowercased before they are stored, so every name in this table is held in
        // lowercase whatever spelling the literal or constant uses.
        map.put("task".toLowerCase(),
                new InvocationOptionData("", 1, false, false));
        map.put("taskJunit".toLowerCase(),
                new InvocationOptionData("", 0, false, false));
        map.put("solutionEnablerHome".toLowerCase(),
                new InvocationOptionData("", 1, false, false));
        map.put(POPULATE_MESSAGE_TABLE.toLowerCase(), new InvocationOptionData("setPopulateMessageTable",
                0, false, false));
        map.put(SILENT_OPTION.toLowerCase(), new InvocationOptionData("setSilent", 0, false));
        map.put("logFileName".toLowerCase(), new InvocationOptionData("setLogFileName", 1,
                false));

        map.put("junit", new InvocationOptionData("", 0, false, false));
        map.put("taskJunit".toLowerCase(),
                new InvocationOptionData("", 0, false, false));
        return map;
    }

    protected Vector getOptionsDescriptions() {
        // Appends to the parent's Vector, so the silent and logFileName descriptions follow the
        // parent's own, and subclasses add theirs after these two.
        Vector optionsDescriptions = super.getOptionsDescriptions();

        optionsDescriptions.add(getResourceString("silent option", SILENT_OPTION));
        optionsDescriptions.add(getResourceString("builder logFile option", "logFileName"));

        return optionsDescriptions;
    }

}
