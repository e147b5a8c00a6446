package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

/**
 * A mapping module for JMS providers.
 * 
 */
@SuppressWarnings("unchecked")
public class MappingModule extends AbstractResource {
    
    private static final String copyright = 
        "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Constructs a new mapping module with the default settings.
     * 
     */
    public MappingModule() {
        super();
    }

    /**
     * Constructs a new mapping module with the given name stem.
     * 
     * @param stem the name stem of the resource.
     */
    public MappingModule(String stem) {
        super();
        // The stem is set after super() has run. MQConnectionFactory builds its nested instance
        // with stem _mapping.
        setNameStem(stem);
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
        // This refers to JAASAuthData by class name, the same way MQConnectionFactory refers to it
        // for its own authDataAlias.
        arguments.put("@authDataAlias", new ResourceArgument("authDataAlias", new ResourceReference(JAASAuthData.class.getName()))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@mappingConfigAlias", new ResourceArgument("mappingConfigAlias")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
