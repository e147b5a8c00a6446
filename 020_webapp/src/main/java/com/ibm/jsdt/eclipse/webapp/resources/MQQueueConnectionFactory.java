/*
 * Extends the MQ connection factory with two more arguments, msgRetention and tempQueuePrefix. Its
 * scope and nested resources come unchanged from MQConnectionFactory, because it overrides neither
 * the constructor nor initializeNestedResources.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * MQQueueConnectionFactory
 * 
 */
@SuppressWarnings("unchecked")
public class MQQueueConnectionFactory extends MQConnectionFactory {

    private static final String copyright = 
        "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

	/* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.MQConnectionFactory#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // The parent's entries go in first. Neither added key appears in the parent, so nothing is
        // replaced.
        super.initializeArguments(arguments);
        arguments.put("@msgRetention", new ResourceArgument("msgRetention")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@tempQueuePrefix", new ResourceArgument("tempQueuePrefix")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
}
