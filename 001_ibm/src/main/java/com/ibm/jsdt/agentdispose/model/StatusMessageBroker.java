/*
 * Turns dispose-status codes from DisposeAgentModel into message text by mapping each code to a
 * resource key and resolving it through the inherited getResourceString. The key table is built
 * once and shared by every instance.
 */
package com.ibm.jsdt.agentdispose.model;

import com.ibm.jsdt.common.Base;

import java.util.HashMap;
import java.util.Map;

public class StatusMessageBroker extends Base
{
	private static final String COPYRIGHT = "(C) Copyright Example Corporation 2009.";
	
	/**
	 * Filled only by the static initializer; nothing in this class changes it later.
	 */
	private static Map<Integer, String> messageKeyMap;

	static
	{
		messageKeyMap = new HashMap<Integer, String>();
		messageKeyMap.put(new Integer(DisposeAgentModel.DISPOSE_STATUS_PENDING), "agent dispose pending");
		messageKeyMap.put(new Integer(DisposeAgentModel.DISPOSE_STATUS_STOPPING), "agent dispose stopping");
		messageKeyMap.put(new Integer(DisposeAgentModel.DISPOSE_STATUS_CLEANING_UP), "agent dispose stopped cleanup begun");
		messageKeyMap.put(new Integer(DisposeAgentModel.DISPOSE_STATUS_COMPLETE), "agent dispose complete");
	}

	public String getMessage(int status)
	{
		// Passes null tokens, so nothing is substituted.
		return (getMessage(status, null));
	}
	
	public String getMessage(int status, String[] tokens)
	{
		// A status with no entry yields a null key.
		return(getResourceString(getMessageKeyMap().get(Integer.valueOf(status)), tokens));
	}
	
	private Map<Integer, String> getMessageKeyMap()
	{
		return(messageKeyMap);
	}
	
	/**
	 * Unlike getMessage, calls the single-argument getResourceString.
	 */
	public String getStatusMessage(int status)
	{
		// Look up the resource string for the status key.
		return(getResourceString(getMessageKeyMap().get(Integer.valueOf(status))));
	}
}
