/*
 * Extends the MQ connection factory with the broker, proxy and publish/subscribe cleanup arguments
 * of a topic connection factory. Its scope and its five nested resources come unchanged from
 * MQConnectionFactory, since neither the constructor nor initializeNestedResources is overridden.
 * initializeArguments first lets the parent register its arguments and then adds its own, so the
 * map holds both sets.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * MQTopicConnectionFactory
 * 
 */
@SuppressWarnings("unchecked")
public class MQTopicConnectionFactory extends MQConnectionFactory {

    private static final String copyright = 
        "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * These key constants cover the broker queue, broker queue manager and proxy entries, and each
     * equals its map key below. BROKER_CC_SUB_Q's value ends in Q while BROKER_CONTROL_Q's ends in
     * Queue, so the constants must be used exactly as they stand.
     */
    public static final String BROKER_CC_SUB_Q = "@brokerCCSubQ"; //$NON-NLS-1$
    public static final String BROKER_CONTROL_Q = "@brokerControlQueue"; //$NON-NLS-1$
    public static final String BROKER_PUB_Q = "@brokerPubQueue"; //$NON-NLS-1$
    public static final String BROKER_QUEUE_MANAGER = "@brokerQueueManager"; //$NON-NLS-1$
    public static final String BROKER_SUB_QUEUE = "@brokerSubQueue"; //$NON-NLS-1$
    public static final String PROXY_HOST_NAME = "@proxyHostName"; //$NON-NLS-1$
    public static final String PROXY_PORT = "@proxyPort"; //$NON-NLS-1$

	/* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.MQConnectionFactory#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // This call must stay first. Map.put replaces an existing entry, so a parent key repeated
        // below would be overridden by this class. As written, none of the added keys clash with
        // the parent's.
        super.initializeArguments(arguments);
        arguments.put("@brokerCCSubQ", new ResourceArgument("brokerCCSubQ")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@brokerControlQueue", new ResourceArgument("brokerControlQueue")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@brokerPubQueue", new ResourceArgument("brokerPubQueue")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@brokerQueueManager", new ResourceArgument("brokerQueueManager")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@brokerSubQueue", new ResourceArgument("brokerSubQueue")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@brokerVersion", new ResourceArgument("brokerVersion")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@cloneSupport", new ResourceArgument("cloneSupport")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@directAuth", new ResourceArgument("directAuth")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@msgSelection", new ResourceArgument("msgSelection")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@multicast", new ResourceArgument("multicast")); //$NON-NLS-1$ //$NON-NLS-2$
        // Only the two proxy arguments carry an ArgumentValue(true, true), matching how the parent
        // treats host, localAddress and port. The rest use the one-argument form.
        arguments.put("@proxyHostName", new ResourceArgument("proxyHostName", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@proxyPort", new ResourceArgument("proxyPort", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@pubSubCleanup", new ResourceArgument("pubSubCleanup")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@pubSubCleanupInterval", new ResourceArgument("pubSubCleanupInterval")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@publishAckInterval", new ResourceArgument("publishAckInterval")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@sparseSubscriptions", new ResourceArgument("sparseSubscriptions")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@statRefreshInterval", new ResourceArgument("statRefreshInterval")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@substore", new ResourceArgument("substore")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
