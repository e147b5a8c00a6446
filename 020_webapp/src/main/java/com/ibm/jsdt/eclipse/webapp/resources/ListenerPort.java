/*
 * Models a listener port at MESSAGE_LISTENER_SERVICE scope with two nested children, state
 * management and statistics. Its arguments include the JNDI names of its JMS connection factory
 * and destination.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

public class ListenerPort extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public ListenerPort() {
        setScope("MESSAGE_LISTENER_SERVICE"); //$NON-NLS-1$
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // Each child's var name is this port's var name plus a suffix, concatenated once here, so
        // it reflects whatever getVarName returns when the nested map is built. For example, "lp"
        // gives "lp_stateManagement" and "lp_statisticsProvider".
        nestedResources.put("stateManagement", new ListenerPortStateManageable(getVarName() + "_stateManagement")); //$NON-NLS-1$
        nestedResources.put("statisticsProvider", new ListenerPortStatisticsProvider(getVarName() + "_statisticsProvider")); //$NON-NLS-1$
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@name", new ResourceArgument("name", true)); //$NON-NLS-1$
        // Both JNDI names pass the extra true flag. They default to references to resources of
        // type javax.jms.ConnectionFactory and javax.jms.Destination rather than literal strings.
        arguments.put("@connectionFactoryJNDIName", new ResourceArgument("connectionFactoryJNDIName", true, new ArgumentValue(new ResourceReference("javax.jms.ConnectionFactory")))); //$NON-NLS-1$
        arguments.put("@destinationJNDIName", new ResourceArgument("destinationJNDIName", true, new ArgumentValue(new ResourceReference("javax.jms.Destination")))); //$NON-NLS-1$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$
        arguments.put("@maxMessages", new ResourceArgument("maxMessages")); //$NON-NLS-1$
        arguments.put("@maxRetries", new ResourceArgument("maxRetries")); //$NON-NLS-1$
        arguments.put("@maxSessions", new ResourceArgument("maxSessions")); //$NON-NLS-1$
    }
}
