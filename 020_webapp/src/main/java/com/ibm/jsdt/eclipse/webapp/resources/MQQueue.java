/*
 * Describes an MQ JMS queue destination. The constructor sets the DEFAULT_MQ_JMS_PROVIDER scope,
 * initializeNestedResources adds a single property-set child, and initializeArguments registers
 * the queue settings. Both initializers fill maps supplied by AbstractResource, and the map keys
 * are the names used to find each entry later. Unlike MQConnectionFactory, it has no connection
 * pool or session pool children.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.PasswordValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * MQQueue (MQ JMS Queue) 
 * 
 */
@SuppressWarnings("unchecked")
public class MQQueue extends AbstractResource {

    private static final String copyright = 
        "(C) Copyright Example Vendor 2007.";//$NON-NLS-1$
    
    /**
     * Each constant equals the key of the matching entry in initializeArguments. Together they
     * cover the credentials, the queue manager host and port, and the base queue and base queue
     * manager names.
     */
    public static final String USER_NAME = "@userName"; //$NON-NLS-1$
    public static final String PASSWORD = "@password"; //$NON-NLS-1$
    public static final String QUEUE_MANAGER_HOST = "@queueManagerHost"; //$NON-NLS-1$
    public static final String QUEUE_MANAGER_PORT = "@queueManagerPort"; //$NON-NLS-1$
    public static final String BASE_QUEUE_NAME = "@baseQueueName"; //$NON-NLS-1$
    public static final String BASE_QUEUE_MANAGER_NAME = "@baseQueueManagerName"; //$NON-NLS-1$

    /**
     * Constructs a new JMS Queue Destination with the default settings.
     * 
     */
    public MQQueue() {
        super();
        // This is the same scope string that the MQ connection factories and MQTopic set, so
        // queues and factories share one scope value.
        setScope("DEFAULT_MQ_JMS_PROVIDER"); //$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeNestedResources(java.util.Map)
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // This is the only child. It uses the same _propertySet name stem as the property sets in
        // MQConnectionFactory, MQTopic and MailSession.
        nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@name", new ResourceArgument("name", true)); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@jndiName", new ResourceArgument("jndiName", true)); //$NON-NLS-1$ //$NON-NLS-2$
        // baseQueueName joins name and jndiName as the only entries built with a true second
        // argument. Every other queue setting uses the one-argument form or a value object.
        arguments.put("@baseQueueName", new ResourceArgument("baseQueueName", true)); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@CCSID", new ResourceArgument("CCSID")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@baseQueueManagerName", new ResourceArgument("baseQueueManagerName")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@category", new ResourceArgument("category")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@decimalEncoding", new ResourceArgument("decimalEncoding")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@expiry", new ResourceArgument("expiry")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@floatingPointEncoding", new ResourceArgument("floatingPointEncoding")); //$NON-NLS-1$ //$NON-NLS-2$		
        arguments.put("@integerEncoding", new ResourceArgument("integerEncoding")); //$NON-NLS-1$ //$NON-NLS-2$
        // The password is held in a PasswordValue(true, false), and userName at the end uses an
        // ArgumentValue(true, false). The second flag is false for both, whereas queueManagerHost
        // and queueManagerPort pass true.
        arguments.put("@password", new ResourceArgument("password", new PasswordValue(true, false))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@persistence", new ResourceArgument("persistence")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@priority", new ResourceArgument("priority")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@queueManagerHost", new ResourceArgument("queueManagerHost", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@queueManagerPort", new ResourceArgument("queueManagerPort", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@serverConnectionChannelName", new ResourceArgument("serverConnectionChannelName")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@specifiedExpiry", new ResourceArgument("specifiedExpiry")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@specifiedPriority", new ResourceArgument("specifiedPriority")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@targetClient", new ResourceArgument("targetClient")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@useNativeEncoding", new ResourceArgument("useNativeEncoding")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@userName", new ResourceArgument("userName", new ArgumentValue(true, false))); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
