package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * Listener Port Statistics Provider
 * 
 */
@SuppressWarnings("unchecked")
public class ListenerPortStatisticsProvider extends AbstractResource {

    private static final String copyright = 
        "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Constructs a new listener port statistics provider with default
     * settings.
     * 
     */
    public ListenerPortStatisticsProvider() {
        // No scope is set here, unlike the MQ and mail resources, so the base class setting stays
        // as it is.
        super();
    }

    /**
     * Constructs a new listener port statistics provider with the given
     * variable name.
     * 
     * @param varName the variable name of the resource.
     */
    public ListenerPortStatisticsProvider(String varName) {
        super();
        // The var name is set only after super() has run, so the base constructor cannot overwrite
        // it.
        setVarName(varName);
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeNestedResources(java.util.Map)
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // No nested resources
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // The map key carries the leading '@' and the argument name does not; '@specification' is
        // the only argument this resource has.
        arguments.put("@specification", new ResourceArgument("specification")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
