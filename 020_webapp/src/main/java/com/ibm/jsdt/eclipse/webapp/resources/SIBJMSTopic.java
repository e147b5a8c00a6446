/*
 * Declares the arguments of a node-scoped JMS topic on a service integration bus, keyed by
 * attribute or by a properties[@name=...] path. The TopicSpace property references an
 * SIBDestinationTopicSpace resource and BusName references an SIBus. TopicName, delivery mode,
 * time to live and priority are plain values.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

public class SIBJMSTopic extends AbstractResource {

	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	public SIBJMSTopic() {
		setScope("NODE");
	}
	
	@Override
	protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {}
	
	@Override
	protected void initializeArguments(Map<String, ResourceArgument> arguments) {
		
		arguments.put("@name", new ResourceArgument("name", true));
		
		arguments.put("@jndiName", new ResourceArgument("jndiName", true));
		
		arguments.put("@description", new ResourceArgument("description"));
		
		// Unlike the QueueName argument in SIBJMSQueue, this topic space reference is not wrapped
		// in an ArgumentValue and has no true flag.
		arguments.put("properties[@name='TopicSpace']/@value",
			new ResourceArgument("topicSpace",
				new ResourceReference(SIBDestinationTopicSpace.class.getName())));
		
		arguments.put("properties[@name='TopicName']/@value", new ResourceArgument("topicName"));
		
		arguments.put("properties[@name='DeliveryMode']/@value", new ResourceArgument("deliveryMode"));

		arguments.put("properties[@name='TimeToLive']/@value", new ResourceArgument("timeToLive"));

		arguments.put("properties[@name='Priority']/@value", new ResourceArgument("priority"));
		
		arguments.put("properties[@name='BusName']/@value",
			new ResourceArgument(
				"busName",
				new ResourceReference(SIBus.class.getName())
			)
		);
		
	}
	
}
