package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.common.InvocationOptionData;
import com.ibm.jsdt.factory.base.BuilderInvocationOptionsHandler;

import java.util.HashMap;
import java.util.Vector;

/**
 * Adds the bean builder options to those of the base handler. Both caches are static, so they are
 * built once and shared by every instance.
 */
public class BeanBuilderInvocationOptionsHandler extends BuilderInvocationOptionsHandler {

    private static final String copyright = "(C) Copyright Acme Software 2001, 2005. ";

    private static final String buildRoot = "softwareImageRoot";
    private static final String userRoot = "userProgramsRoot";
    private static final String invocation = "IRU_TaskInvocation -task applicationBuilder";
    private static final String binaryWrapperPath = "binaryWrapperPath";

    private static HashMap myMap = null;

    private static Vector myOpts = null;

    public BeanBuilderInvocationOptionsHandler(Object user) {
        super(user);
    }

    /**
     * Get our invocation options handler map. We add our options
     * to the map that is returned by our super.
     * @return HashMap of method names keyed off of lower cased option name.
     */
    protected HashMap getInvocationOptionsHandlerMethodMap() {
        // Entries added after copying the base map replace any base entry with the same key. Keys
        // are lower-cased option names.
        if (myMap == null) {
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
            myMap.putAll(getBinaryWrapperIdOptionMap());
            myMap.putAll(getBinaryWrapperPathOptionMap());
            // Each root option maps to the BeanBuilder setter of that name, taking one value.
            myMap.put(buildRoot.toLowerCase(), new InvocationOptionData("setBuildRoot", 1));
            myMap.put(userRoot.toLowerCase(), new InvocationOptionData("setUserRoot", 1));
        }
        return myMap;
    }

    /**
     * Get a list of option descriptions from our super and add our options on to it.
     * @return Vector of options descriptions.
     */
    protected Vector getOptionsDescriptions() {
        // The descriptions are appended only on the first call; later calls return the same Vector
        // unchanged.
        if (myOpts == null) {
            myOpts = super.getOptionsDescriptions();
            myOpts.add(getResourceString("binaryWrapperPath option", binaryWrapperPath));
            myOpts.add(getResourceString("bean builder buildRoot option", buildRoot));
            myOpts.add(getResourceString("bean builder userRoot option", userRoot));
            myOpts.add(getResourceString("binaryWrapperid invocation description", "binaryWrapperId"));
            myOpts.add(getResourceString("softwareFileName option", "xml"));
        }
        return myOpts;
    }

    /**
     * Get the invocation description.
     * @return String top level invocation description.
     */
    protected String getInvocationDescription() {
        return getResourceString("beanBuilder invocation desc", "IRU_TaskInvocation -task applicationBuilder -xml");
    }

}
