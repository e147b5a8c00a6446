/*
 * Declares the arguments of a node-scoped JMS queue on a service integration bus: its name, JNDI
 * name and description attributes, plus custom properties under properties[@name=...]. The
 * QueueName property points at an SIBDestinationQueue resource and BusName points at an SIBus,
 * which links the queue to its destination and its bus.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

public class SIBJMSQueue extends AbstractResource {

	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	public SIBJMSQueue() {
		setScope("NODE");
	}
	
	@Override
	protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {}
	
	@Override
	protected void initializeArguments(Map<String, ResourceArgument> arguments) {
		
		arguments.put("@name", new ResourceArgument("name", true));
		
		arguments.put("@jndiName", new ResourceArgument("jndiName", true));
		
		arguments.put("@description", new ResourceArgument("description"));
		
		// Queue properties sit directly under properties, not under propertySet/resourceProperties
		// as in the connection factory.
		arguments.put("properties[@name='QueueName']/@value",
			new ResourceArgument(
				"queueName",
				true,
				new ArgumentValue(new ResourceReference(SIBDestinationQueue.class.getName())))
		);
		
		arguments.put("properties[@name='DeliveryMode']/@value", new ResourceArgument("deliveryMode"));

		arguments.put("properties[@name='TimeToLive']/@value", new ResourceArgument("timeToLive"));

		arguments.put("properties[@name='Priority']/@value", new ResourceArgument("priority"));

		arguments.put("properties[@name='ReadAhead']/@value", new ResourceArgument("readAhead"));
		
		// BusName is a plain reference, without the true flag that the QueueName argument carries.
		arguments.put("properties[@name='BusName']/@value",
			new ResourceArgument(
				"busName",
				new ResourceReference(SIBus.class.getName())
			)
		);
		
	}
	
}
