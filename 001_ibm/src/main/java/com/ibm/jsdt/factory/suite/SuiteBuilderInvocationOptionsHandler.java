/*
 * Extends the base builder option table with suite-specific options: binary wrapper path and id, a
 * stamping option and a ppa option. The option map and the description list are each built once
 * and kept in static fields, so all instances share them. Each map entry ties a lowercase option
 * key to an InvocationOptionData naming a SuiteBuilder setter such as setShouldStamp or
 * setPPASolution.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.InvocationOptionData;
import com.ibm.jsdt.factory.base.BuilderInvocationOptionsHandler;

import java.util.HashMap;
import java.util.Vector;

public class SuiteBuilderInvocationOptionsHandler extends BuilderInvocationOptionsHandler {
    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2005. ";

    private static final String invocation = "IRU_TaskInvocation -task solutionBuilder";
    private static final String binaryWrapperPath = "binaryWrapperPath";
    public static final String STAMP_OPTION = "a7y9w3";

    private static HashMap myMap = null;
    private static Vector myOpts = null;

    protected HashMap getInvocationOptionsHandlerMethodMap() {
        if (myMap == null) {
            // Copies the base map first so the suite entries can be added without changing the
            // base handler's map; later puts replace base entries that have the same key.
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
            myMap.putAll(getBinaryWrapperPathOptionMap());
            myMap.putAll(getBinaryWrapperIdOptionMap());
            myMap.put(STAMP_OPTION.toLowerCase(), new InvocationOptionData("setShouldStamp", 0, false, true));
            myMap.put("ppa".toLowerCase(), new InvocationOptionData("setPPASolution", 0, false, true));
        }
        return myMap;
    }

    protected Vector getOptionsDescriptions() {
        if (myOpts == null) {
            myOpts = super.getOptionsDescriptions();
            myOpts.add(getResourceString("binaryWrapperPath option", binaryWrapperPath));
            myOpts.add(getResourceString("binaryWrapperid invocation description", "binaryWrapperId"));
            myOpts.add(getResourceString("solutionFileName option", "xml"));
        }

        return myOpts;
    }

    protected String getInvocationDescription() {
        return getResourceString("suiteBuilder invocation desc", invocation + " -xml");
    }

    public SuiteBuilderInvocationOptionsHandler(Object o) {
        super(o);
    }
}
