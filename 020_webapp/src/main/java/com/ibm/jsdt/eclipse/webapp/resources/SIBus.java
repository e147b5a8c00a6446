/*
 * Declares the arguments of a cell-scoped service integration bus and fills one of them from a
 * messaging engine. The engine argument references an SIBMessagingEngine with callback id
 * "engine". When that reference is resolved, setResolvedReference copies the engine's
 * highMessageThreshold attribute into the bus's @highMessageThreshold argument.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

public class SIBus extends AbstractResource {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	public SIBus() {
		
		super();
		
		setScope("CELL");
	}
	
	/**
	 * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#setResolvedReference(java.lang.String, 
	 * com.ibm.jsdt.eclipse.webapp.resources.AbstractResource)
	 */
	@Override
	public void setResolvedReference(String callbackID,
			AbstractResource resolvedObject) {
		
		// Only the engine callback is handled. A null callbackID throws, and a resolved object
		// that is not an SIBMessagingEngine fails the cast. If the engine has no
		// highMessageThreshold, the config value is set to null.
		if(callbackID.equals("engine")) {
			getArguments().get("@highMessageThreshold").getArgumentValue().setConfigValue(((SIBMessagingEngine)resolvedObject).getAttributes().get("highMessageThreshold"));
			
		}
	}
	
	@Override
	protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
		// There are no nested resources
	}
	
	@Override
	protected void initializeArguments(Map<String, ResourceArgument> arguments) {

		// Selects the engine UUID from bus members that have both server and node attributes. The
		// third ResourceReference parameter, "engine", is the callback id matched in
		// setResolvedReference.
		arguments.put(
				"busMembers[@server and @node]/target/@engineUuid",
				new ResourceArgument("engine",
						false,
						false,
						new ArgumentValue(
								new ResourceReference(SIBMessagingEngine.class.getName(),
										null,
										"engine"))));
		
		//Name is required.
		
		arguments.put("@name", new ResourceArgument("bus", true));
		
		arguments.put("@description", new ResourceArgument("description"));
		
		//the Inter-engine authentication alias
		
		arguments.put("@interEngineAuthAlias", new ResourceArgument("interEngineAuthAlias", new ResourceReference(JAASAuthData.class.getName())));
		
		//inter-engine mediations authentication alias
		
		arguments.put("@mediationsAuthAlias", new ResourceArgument("mediationsAuthAlias", new ResourceReference(JAASAuthData.class.getName())));
		
		arguments.put("@protocol", new ResourceArgument("protocol"));
		
		arguments.put("@discardOnDelete", new ResourceArgument("discardOnDelete"));
		
		// Registered here so that setResolvedReference finds this key when the engine reference
		// resolves.
		arguments.put("@highMessageThreshold", new ResourceArgument("highMessageThreshold"));
		
		arguments.put("@configurationReloadEnabled", new ResourceArgument("configurationReloadEnabled"));
		
		// XPath union that matches either the secure attribute or the busSecurity attribute.
		arguments.put("@secure|@busSecurity", new ResourceArgument("busSecurity"));
		
	}
}
