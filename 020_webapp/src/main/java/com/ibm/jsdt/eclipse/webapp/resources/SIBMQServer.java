/*
 * Declares the arguments of a cell-scoped MQ server entry on a service integration bus. Name,
 * server name, host and transport chain carry the true flag; the other arguments are optional
 * attributes. Both authentication aliases point at JAASAuthData resources, and the host, port and
 * reply-to-queue keys are exposed as public constants.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

public class SIBMQServer extends AbstractResource {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	public SIBMQServer() {
		
		super();
		
		// MQ servers are given CELL scope, unlike the node-scoped JMS resources.
		setScope("CELL");
	}
	
	@Override
	protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
		// There are no nested resources
	}
	
	@Override
	protected void initializeArguments(Map<String, ResourceArgument> arguments) {
		
		//Name is required.
		
		arguments.put("@name", new ResourceArgument("name", true));
		
		arguments.put("@serverName", new ResourceArgument("serverName", true));
		
		// Host and port both use ArgumentValue but with different second flags: (true, false) here
		// and (true, true) for port.
		arguments.put(HOST, new ResourceArgument("host", true, new ArgumentValue(true, false)));

		arguments.put("@transportChainName", new ResourceArgument("transportChain", true));
		
		arguments.put("@trustUserIds", new ResourceArgument("trustUserIds"));
		
		arguments.put("@enableAutoResourceDiscovery", new ResourceArgument("allowDiscovery"));
		
		arguments.put(REPLY_TO_QUEUE, new ResourceArgument("replyToQueue"));
		
		arguments.put("@type", new ResourceArgument("type"));
		
		arguments.put("@description", new ResourceArgument("description"));
		
		arguments.put("@enableBindingsTransportMode", new ResourceArgument("bindingsMode"));
		
		arguments.put(PORT, new ResourceArgument("port", new ArgumentValue(true, true)));
		
		arguments.put("@channel", new ResourceArgument("channel"));
		
		// Messaging and discovery each have their own JAASAuthData alias, so they are set
		// independently.
		arguments.put("@messagingAuthAlias", new ResourceArgument("securityAuthAlias", new ResourceReference(JAASAuthData.class.getName())));
		
		arguments.put("@discoveryAuthAlias", new ResourceArgument("discoveryAuthAlias", new ResourceReference(JAASAuthData.class.getName())));
		
	}
	
	/**
	 * These are declared after their use, but as static constants they are initialized before any
	 * instance calls initializeArguments.
	 */
	public static final String HOST = "@host";
	public static final String PORT = "@port";
	public static final String REPLY_TO_QUEUE = "@discoveryReplyToQueue";
}
