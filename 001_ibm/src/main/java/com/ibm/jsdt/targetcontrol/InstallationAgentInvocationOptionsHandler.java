package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.common.InvocationOptionData;
import com.ibm.jsdt.common.InvocationOptionsHandler;

import java.util.HashMap;
import java.util.Vector;

/**
 * InstallationAgentInvocationOptionHandler helps process the command line options passed to
 * the IIA server.
 */
public class InstallationAgentInvocationOptionsHandler extends InvocationOptionsHandler {
    private static final String copyright            = "(C) Copyright Example Vendor 2002, 2004. ";
	
	// Command line option names.
	public static final String stop                 = "stop";
	public static final String leaveFiles           = "leaveFiles";
    public static final String communicationPort    = "communicationPort";
	// Tag that describes to the user what invoking this class does and how it works.
	private static final String invocation           = "IIA_DebugInstallationAgent";	

	/**
	 * Static caches shared by every instance. Each is built on the first call and reused unchanged
	 * afterwards.
	 */
	private static HashMap myMap                    = null;
	private static Vector myOpts                    = null;
	

	public InstallationAgentInvocationOptionsHandler(Object clientClass) {
		super(clientClass);
	}
	protected HashMap getInvocationOptionsHandlerMethodMap() {
		if (myMap == null) {
			// Entries put later replace earlier ones with the same key, so the options below
			// override the base, prompt and additional maps.
			myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
            myMap.putAll(getPromptOptionDataMap());
            myMap.putAll(getAdditionalOptionDataMap());
			// Keys are the lower-cased option names.
			myMap.put(leaveFiles.toLowerCase(),             new InvocationOptionData("setLeaveFiles"));
			myMap.put(stop.toLowerCase(),                   new InvocationOptionData("stopAgent"));
            myMap.put(communicationPort.toLowerCase(), new InvocationOptionData("setCommunicationPort", 1));
            myMap.put("task".toLowerCase(), new InvocationOptionData("", 1, false, false) );
		}
		return myMap;
	}
	
	/*
	 * Override: Get a list of method names that can be fired through the options
	 * handler. (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.common.InvocationOptionsHandler#getOptionsDescriptions()
	 */	
	protected Vector getOptionsDescriptions()
	{
		if (myOpts == null)
		{
			// The three descriptions are appended to whatever vector the superclass returns.
			myOpts = super.getOptionsDescriptions();
			myOpts.add(getResourceString("SuiteRMIServer stop option",stop));
			myOpts.add(getResourceString("SuiteRMIServer leave option",leaveFiles));
			myOpts.add(getResourceString("InstallationAgent communicationPort option",communicationPort));
		}
		return myOpts;
	}
    
	/*
	 * Override: Return the description of this invocation.
     * @return String
     */
	protected String getInvocationDescription()
	{
		return getResourceString("SuiteRMIServer invocation desc",invocation);
	}
}
