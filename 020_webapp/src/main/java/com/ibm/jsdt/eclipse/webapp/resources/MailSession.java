/*
 * Describes a mail session in the MAIL_PROVIDER scope, with one property-set child and the store
 * and transport settings as arguments. The constructor sets the scope. initializeNestedResources
 * and initializeArguments fill maps supplied by AbstractResource, whose keys are the names used to
 * find each child and argument later. Store and transport settings come in matching groups of
 * host, user, password and protocol.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.PasswordValue;
import com.ibm.jsdt.eclipse.webapp.args.ProtocolValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * A mail session resource of the mail provider.
 * 
 */
@SuppressWarnings("unchecked")
public class MailSession extends AbstractResource {

    private static final String copyright = 
        "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    /**
     * Each constant equals a key in initializeArguments, but the two protocol keys have no
     * constant.
     */
    public static final String MAIL_FROM = "@mailFrom"; //$NON-NLS-1$
    public static final String MAIL_STORE_HOST = "@mailStoreHost"; //$NON-NLS-1$
    public static final String MAIL_STORE_PASSWORD = "@mailStorePassword"; //$NON-NLS-1$
    public static final String MAIL_STORE_USER = "@mailStoreUser"; //$NON-NLS-1$
    public static final String MAIL_TRANSPORT_HOST = "@mailTransportHost"; //$NON-NLS-1$
    public static final String MAIL_TRANSPORT_USER = "@mailTransportUser"; //$NON-NLS-1$
    public static final String MAIL_TRANSPORT_PASSWORD = "@mailTransportPassword"; //$NON-NLS-1$
    
    
    /**
     * Constructor.
     * 
     */
    public MailSession() {
        super();
        // This scope differs from that of the MQ resources, which use DEFAULT_MQ_JMS_PROVIDER.
        setScope("MAIL_PROVIDER"); //$NON-NLS-1$
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeNestedResources(java.util.Map)
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // jndiName and name are the only entries built with a true second argument.
        arguments.put("@jndiName", new ResourceArgument("jndiName", true)); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@name", new ResourceArgument("name", true)); //$NON-NLS-1$ //$NON-NLS-2$

        arguments.put("@category", new ResourceArgument("category")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@debug", new ResourceArgument("debug")); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$ //$NON-NLS-2$
        // mailFrom and the host and user entries use ArgumentValue(true, true).
        arguments.put("@mailFrom", new ResourceArgument("mailFrom", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@mailStoreHost", new ResourceArgument("mailStoreHost", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        // Both mail passwords use PasswordValue(true, true), whereas MQQueue's password passes
        // false as the second flag.
        arguments.put("@mailStorePassword", new ResourceArgument("mailStorePassword", new PasswordValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@mailStoreUser", new ResourceArgument("mailStoreUser", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        // Protocol entries take a ProtocolValue with no arguments instead of an ArgumentValue.
        arguments.put("@mailStoreProtocol", new ResourceArgument("mailStoreProtocol", new ProtocolValue())); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@mailTransportHost", new ResourceArgument("mailTransportHost", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@mailTransportUser", new ResourceArgument("mailTransportUser", new ArgumentValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@mailTransportPassword", new ResourceArgument("mailTransportPassword", new PasswordValue(true, true))); //$NON-NLS-1$ //$NON-NLS-2$
        arguments.put("@mailTransportProtocol", new ResourceArgument("mailTransportProtocol", new ProtocolValue())); //$NON-NLS-1$ //$NON-NLS-2$
        // strict, like category, debug and description, is a plain one-argument entry.
        arguments.put("@strict", new ResourceArgument("strict")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
