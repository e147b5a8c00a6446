/*
 * Models an activation spec as a resource at NODE scope with no nested resources. Each argument is
 * either an attribute of the definition element or the value attribute of a named
 * resourceProperties child. Three of them default to references to other resources: a JMS
 * destination, a JAASAuthData alias and an SIBus.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

public class J2CActivationSpec extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Because the scope is set in the constructor, each new instance starts at NODE scope, the
     * same as JDBCProvider.
     */
    public J2CActivationSpec() {
        setScope("NODE"); //$NON-NLS-1$
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // nothing to do
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@name", new ResourceArgument("name", true)); //$NON-NLS-1$
        arguments.put("@jndiName", new ResourceArgument("jndiName", true)); //$NON-NLS-1$
        // The default value is a reference to a resource of type javax.jms.Destination rather than
        // a literal string. ListenerPort uses the same reference type for its destination.
        arguments.put("@destinationJndiName", new ResourceArgument("destinationJndiName", true, new ArgumentValue(new ResourceReference("javax.jms.Destination")))); //$NON-NLS-1$
        // The reference names JAASAuthData by its class name, the same form DataSource uses for
        // its auth data aliases.
        arguments.put("@authenticationAlias", new ResourceArgument("authenticationAlias", new ResourceReference(JAASAuthData.class.getName()))); //$NON-NLS-1$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$
        // From here on, each key is an XPath that picks the value attribute of the
        // resourceProperties child whose name matches. For example, this key reads value from the
        // child named acknowledgeMode.
        arguments.put("resourceProperties[@name='acknowledgeMode']/@value", new ResourceArgument("acknowledgeMode")); //$NON-NLS-1$
        // The bus name defaults to a reference to an SIBus resource, named by class name, instead
        // of a plain value.
        arguments.put("resourceProperties[@name='busName']/@value", new ResourceArgument("busName", new ResourceReference(SIBus.class.getName()))); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='clientId']/@value", new ResourceArgument("clientId")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='destinationType']/@value", new ResourceArgument("destinationType")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='durableSubscriptionHome']/@value", new ResourceArgument("durableSubscriptionHome")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='maxBatchSize']/@value", new ResourceArgument("maxBatchSize")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='maxConcurrency']/@value", new ResourceArgument("maxConcurrency")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='messageSelector']/@value", new ResourceArgument("messageSelector")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='readAhead']/@value", new ResourceArgument("readAhead")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='shareDataSourceWithCMP']/@value", new ResourceArgument("shareDataSourceWithCMP")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='shareDurableSubscriptions']/@value", new ResourceArgument("shareDurableSubscriptions")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='subscriptionDurability']/@value", new ResourceArgument("subscriptionDurability")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='subscriptionName']/@value", new ResourceArgument("subscriptionName")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='target']/@value", new ResourceArgument("target")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='targetSignificance']/@value", new ResourceArgument("targetSignificance")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='targetTransportChain']/@value", new ResourceArgument("targetTransportChain")); //$NON-NLS-1$
        arguments.put("resourceProperties[@name='targetType']/@value", new ResourceArgument("targetType")); //$NON-NLS-1$
    }
}
