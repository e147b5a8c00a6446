package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * MQTopic (MQ JMS Topic) 
 * 
 */
@SuppressWarnings("unchecked")
public class MQTopic extends AbstractResource {
    
    private static final String copyright = 
        "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * These constants equal the '@' keys put in initializeArguments and must be kept in step with
     * them.
     */
    public static final String BROKER_CC_DUR_SUB_QUEUE = "@brokerCCDurSubQueue"; //$NON-NLS-1$
    public static final String BROKER_DUR_SUB_QUEUE = "@brokerDurSubQueue"; //$NON-NLS-1$
    public static final String BASE_TOPIC_NAME = "@baseTopicName"; //$NON-NLS-1$

    /**
     * Constructs a new JMS Topic Destination with the default settings.
     * 
     */
    public MQTopic() {
        super();
        // This is the same provider scope as the MQ queue and connection factory resources.
        setScope("DEFAULT_MQ_JMS_PROVIDER"); //$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeNestedResources(java.util.Map)
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@name", new ResourceArgument("name", true)); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@jndiName", new ResourceArgument("jndiName", true)); //$NON-NLS-1$ //$NON-NLS-2$
        // baseTopicName is passed true, like name and jndiName, matching baseQueueName in MQQueue.
        arguments.put("@baseTopicName", new ResourceArgument("baseTopicName", true)); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@CCSID", new ResourceArgument("CCSID")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@brokerCCDurSubQueue", new ResourceArgument("brokerCCDurSubQueue")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@brokerDurSubQueue", new ResourceArgument("brokerDurSubQueue")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@category", new ResourceArgument("category")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@decimalEncoding", new ResourceArgument("decimalEncoding")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@expiry", new ResourceArgument("expiry")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@floatingPointEncoding", new ResourceArgument("floatingPointEncoding")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@integerEncoding", new ResourceArgument("integerEncoding")); //$NON-NLS-1$ //$NON-NLS-2$
        // '@multicast' is also declared in MQTopicConnectionFactory. This class does not extend
        // the factory, so each keeps its own entry.
        arguments.put("@multicast", new ResourceArgument("multicast")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@persistence", new ResourceArgument("persistence")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@priority", new ResourceArgument("priority")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@specifiedExpiry", new ResourceArgument("specifiedExpiry")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@specifiedPriority", new ResourceArgument("specifiedPriority")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@targetClient", new ResourceArgument("targetClient")); //$NON-NLS-1$ //$NON-NLS-2$		
        arguments.put("@useNativeEncoding", new ResourceArgument("useNativeEncoding")); //$NON-NLS-1$ //$NON-NLS-2$
    }

}
