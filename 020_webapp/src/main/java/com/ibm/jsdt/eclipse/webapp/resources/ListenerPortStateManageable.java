/*
 * Carries a listener port's initial state as its single argument, with no nested resources.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class ListenerPortStateManageable extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public ListenerPortStateManageable() {
        // default constructor
    }

    /**
     * Sets the var name directly. ListenerPort uses this to pass its own var name plus
     * "_stateManagement".
     */
    public ListenerPortStateManageable(String varName) {
        setVarName(varName);
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // nothing to do
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@initialState", new ResourceArgument("initialState")); //$NON-NLS-1$
    }
}
