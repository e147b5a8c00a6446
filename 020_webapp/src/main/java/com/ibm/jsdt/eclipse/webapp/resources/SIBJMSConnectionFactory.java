/*
 * Declares the configurable arguments of a node-scoped JMS connection factory on a service
 * integration bus. Each argument is keyed by an XPath-style path into the factory's definition:
 * either an attribute such as @jndiName, or a custom property under
 * propertySet/resourceProperties. The bus name and the two authentication aliases are bound to
 * other resources through ResourceReference, which ties the factory to SIBus and JAASAuthData
 * entries. The queue and topic subclasses reuse this whole argument map and add only a fixed
 * @type.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.args.TokenizedStringValue;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

public class SIBJMSConnectionFactory extends AbstractResource {

	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * Public constant that is also the key for the providerEndPoints argument registered at the
	 * end of initializeArguments.
	 */
	public static final String PROVIDER_END_POINTS = "propertySet/resourceProperties[@name='ProviderEndpoints']/@value";

    /**
     * Fixed list of 21 transport chain names. The trailing comma after the last entry is legal in
     * a Java array initializer and adds no element.
     */
    public static final String[] CHAINS =
        new String[] { "BootstrapBasicMessaging",
                       "BootstrapSecureMessaging",
                       "BootstrapTunneledMessaging",
                       "BootstrapTunneledSecureMessaging",
                       "DCS",
                       "DCS-Secure",
                       "InboundBasicMessaging",
                       "InboundBasicMQLink",
                       "InboundSecureMessaging",
                       "InboundSecureMQLink",
                       "OutboundBasicMQLink",
                       "OutboundBasicWMQClient",
                       "OutboundSecureMQLink",
                       "OutboundSecureWMQClient",
                       "SIPCInboundDefault",
                       "SIPCInboundDefaultSecure",
                       "SIPCInboundDefaultUDP",
                       "WCInboundAdmin",
                       "WCInboundAdminSecure",
                       "WCInboundDefault",
                       "WCInboundDefaultSecure",
        };
    
	/**
	 * The queue and topic subclasses declare no constructor, so they also start with NODE scope
	 * through this one.
	 */
	public SIBJMSConnectionFactory() {
		setScope("NODE");
	}
	
	/**
	 * No nested resources are registered, so the map is left as it was passed in.
	 */
	@Override
	protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {}
	
	/**
	 * Fills the map passed in. Because putting the same key twice would replace the earlier
	 * argument, each path appears only once here.
	 */
	@Override
	protected void initializeArguments(Map<String, ResourceArgument> arguments) {
		
		arguments.put("@name", new ResourceArgument("name", true));
		
		arguments.put("@jndiName", new ResourceArgument("jndiName", true));
		
		// The BusName custom property gets its value from a reference to an SIBus resource, which
		// is looked up by class name.
		arguments.put("propertySet/resourceProperties[@name='BusName']/@value",
			new ResourceArgument(
				"busName",
				true,
				new ArgumentValue(new ResourceReference(SIBus.class.getName()))
			)
		);
		
		// The authentication alias is a reference to a JAASAuthData resource. Unlike the bus name,
		// it has no true flag and is passed as a bare ResourceReference.
		arguments.put("@authDataAlias",
				new ResourceArgument(
						"authDataAlias",
					new ResourceReference(JAASAuthData.class.getName())
				)
		);
		arguments.put("@category", new ResourceArgument("category"));
		
		arguments.put("@description", new ResourceArgument("description"));
		
		arguments.put("@logMissingTransactionContext", new ResourceArgument("logMissingTransactionContext"));
		
		arguments.put("@manageCachedHandles", new ResourceArgument("manageCachedHandles"));

		// XA recovery has its own argument, also resolved against JAASAuthData, so it is set
		// separately from authDataAlias.
		arguments.put("@xaRecoveryAuthAlias",
				new ResourceArgument("xaRecoveryAuthAlias",
						new ResourceReference(JAASAuthData.class.getName())
				)
		);
		
		arguments.put("propertySet/resourceProperties[@name='ClientID']/@value",
				new ResourceArgument("clientID")
		);
		
		arguments.put("propertySet/resourceProperties[@name='NonPersistentMapping']/@value", new ResourceArgument("nonPersistentMapping"));
	
		arguments.put("propertySet/resourceProperties[@name='PersistentMapping']/@value", new ResourceArgument("persistentMapping"));
		
		arguments.put("propertySet/resourceProperties[@name='DurableSubscriptionHome']/@value", new ResourceArgument("durableSubscriptionHome"));

		arguments.put("propertySet/resourceProperties[@name='ReadAhead']/@value", new ResourceArgument("readAhead"));
		
		arguments.put("propertySet/resourceProperties[@name='Target']/@value", new ResourceArgument("target"));
		
		arguments.put("propertySet/resourceProperties[@name='TargetType']/@value", new ResourceArgument("targetType"));
		
		arguments.put("propertySet/resourceProperties[@name='TargetSignificance']/@value", new ResourceArgument("targetSignificance"));

		arguments.put("propertySet/resourceProperties[@name='TargetTransportChain']/@value", new ResourceArgument("targetTransportChain"));

		arguments.put("propertySet/resourceProperties[@name='ConnectionProximity']/@value", new ResourceArgument("connectionProximity"));
		
		arguments.put("propertySet/resourceProperties[@name='TemporaryQueueNamePrefix']/@value", new ResourceArgument("tempQueueNamePrefix"));

		arguments.put("propertySet/resourceProperties[@name='TemporaryTopicNamePrefix']/@value", new ResourceArgument("tempTopicNamePrefix"));

		arguments.put("propertySet/resourceProperties[@name='ShareDataSourceWithCMP']/@value", new ResourceArgument("shareDataSourceWithCMP"));
		
		arguments.put("propertySet/resourceProperties[@name='ShareDurableSubscriptions']/@value", new ResourceArgument("shareDurableSubscriptions"));
		
		// Provider endpoints are tokenized twice: the whole value is split on ',' into entries,
		// and each entry is split on ':'. For example,
		// "hostA:7276:BootstrapBasicMessaging,hostB:7277" gives two entries, the first with three
		// parts and the second with two.
		arguments.put(
			PROVIDER_END_POINTS,
			new ResourceArgument(
				"providerEndPoints",
				new TokenizedStringValue(
					",",
					new TokenizedStringValue(":", new ArgumentValue(true, true), false),
					false
				)
			)
		);
	}
}
