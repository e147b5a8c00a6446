/*
 * Reuses every connection factory argument and adds a @type argument fixed to Topic.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class SIBJMSTopicConnectionFactory extends SIBJMSConnectionFactory {

	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	@Override
	protected void initializeArguments(Map<String, ResourceArgument> arguments) {
		
		// Runs before the put so the inherited map is filled first. The factory defines no @type,
		// so nothing is overwritten.
		super.initializeArguments(arguments);
		
		arguments.put("@type", new ResourceArgument("type", true, new ArgumentValue("Topic")));

	}
}
