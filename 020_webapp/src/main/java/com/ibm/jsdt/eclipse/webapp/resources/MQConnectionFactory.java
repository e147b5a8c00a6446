/*
 * Describes an MQ JMS connection factory as a resource. The constructor places it in the
 * DEFAULT_MQ_JMS_PROVIDER scope, initializeNestedResources registers five child resources, and
 * initializeArguments registers the settings the factory accepts. Both initializers fill maps
 * handed in by AbstractResource, and the keys chosen here are the names by which the children and
 * arguments are found later. Two of the children are ConnectionPool objects whose scope is built
 * from this resource's own var name. MQQueueConnectionFactory and MQTopicConnectionFactory extend
 * this class and inherit its scope and children; they get its arguments through a super call.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

/**
 * MQConnectionFactory (MQ JMS Connection Factory) resource.
 * 
 */
@SuppressWarnings("unchecked")
public class MQConnectionFactory extends AbstractResource {
    
    private static final String copyright = 
        "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Each constant is identical to the map key registered for the same argument in
     * initializeArguments, so outside code can look up those entries without repeating the
     * literal.
     */
    public static final String HOST = "@host"; //$NON-NLS-1$
    public static final String PORT = "@port"; //$NON-NLS-1$
    public static final String LOCAL_ADDRESS = "@localAddress"; //$NON-NLS-1$
    public static final String QUEUE_MANAGER = "@queueManager"; //$NON-NLS-1$

    /**
     * Constructs a new JMS connection factory with default settings.
     * 
     */
    public MQConnectionFactory() {
        super();
        // Subclasses declare no constructor of their own, so their implicit constructors run this
        // one and get the same scope.
        setScope("DEFAULT_MQ_JMS_PROVIDER"); //$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeNestedResources(java.util.Map)
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet")); //$NON-NLS-1$ //$NON-NLS-2$

        // The scope string is built once, from whatever getVarName() returns when this method
        // runs. For a var name of cf, it becomes cf['connectionPool'].
        AbstractResource connectionPool = new ConnectionPool("_connectionPool"); //$NON-NLS-1$
        connectionPool.setScope(getVarName() + "['connectionPool']"); //$NON-NLS-1$
        nestedResources.put("connectionPool", connectionPool); //$NON-NLS-1$

        nestedResources.put("mapping", new MappingModule("_mapping")); //$NON-NLS-1$ //$NON-NLS-2$

        // This is a second ConnectionPool instance, told apart from the first by its name stem and
        // by the ['sessionPool'] scope suffix. With a var name of cf, its scope is
        // cf['sessionPool'].
        AbstractResource sessionPool = new ConnectionPool("_sessionPool"); //$NON-NLS-1$
        sessionPool.setScope(getVarName() + "['sessionPool']"); //$NON-NLS-1$
        nestedResources.put("sessionPool", sessionPool); //$NON-NLS-1$
        
        nestedResources.put("preTestConfig", new ConnectionTest("_preTestConfig")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // name and jndiName are built with a true second argument, as are connectionPool and
        // sessionPool below. The remaining arguments use the plain one-argument form or carry a
        // value object.
        arguments.put("@name", new ResourceArgument("name", true)); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@jndiName", new ResourceArgument("jndiName", true)); //$NON-NLS-1$ //$NON-NLS-2$
        // Unlike every other key here, connectionPool and sessionPool have no @ prefix. Both share
        // the same nested-list default value, which sets minConnections to 0, with the same false
        // flag alongside it.
        arguments.put("connectionPool", new ResourceArgument("connectionPool", true, new ArgumentValue("[['minConnections','0']]",false))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        arguments.put("sessionPool", new ResourceArgument("sessionPool", true, new ArgumentValue("[['minConnections','0']]",false))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        arguments.put("@CCSID", new ResourceArgument("CCSID")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@XAEnabled", new ResourceArgument("XAEnabled"));
        // authDataAlias, and xaRecoveryAuthAlias at the end, hold a ResourceReference keyed by the
        // JAASAuthData class name, which ties their values to resources of that class.
        arguments.put("@authDataAlias", new ResourceArgument("authDataAlias", new ResourceReference(JAASAuthData.class.getName()))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@authMechanismPreference", new ResourceArgument("authMechanismPreference")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@category", new ResourceArgument("category")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@channel", new ResourceArgument("channel")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@clientID", new ResourceArgument("clientID")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@diagnoseConnectionUsage", new ResourceArgument("diagnoseConnectionUsage")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@failIfQuiesce", new ResourceArgument("failIfQuiesce")); //$NON-NLS-1$ //$NON-NLS-2$
        // host, localAddress and port take an ArgumentValue(true, true), and the HOST,
        // LOCAL_ADDRESS and PORT constants name exactly these keys.
        arguments.put("@host", new ResourceArgument("host", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@localAddress", new ResourceArgument("localAddress", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@logMissingTransactionContext", new ResourceArgument("logMissingTransactionContext")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@manageCachedHandles", new ResourceArgument("manageCachedHandles")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@pollingInterval", new ResourceArgument("pollingInterval")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@port", new ResourceArgument("port", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@queueManager", new ResourceArgument("queueManager")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@rescanInterval", new ResourceArgument("rescanInterval")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@sslCRL", new ResourceArgument("sslCRL")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@sslCipherSuite", new ResourceArgument("sslCipherSuite")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@sslPeerName", new ResourceArgument("sslPeerName")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@tempModel", new ResourceArgument("tempModel")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@transportType", new ResourceArgument("transportType")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@useConnectionPooling", new ResourceArgument("useConnectionPooling")); //$NON-NLS-1$ //$NON-NLS-2$
		arguments.put("@xaRecoveryAuthAlias", new ResourceArgument("xaRecoveryAuthAlias", new ResourceReference(JAASAuthData.class.getName()))); //$NON-NLS-1$ //$NON-NLS-2$
    }

}
