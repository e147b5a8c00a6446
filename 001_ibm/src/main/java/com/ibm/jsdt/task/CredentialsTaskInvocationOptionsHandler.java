package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionData;

import java.util.HashMap;
import java.util.Vector;

/**
 * <p>
 * This class overrides the AbstractTaskInvocationOptionsHandler class to allow customized invocation options for the Credentials Task.
 * <p>
 *
 */
public class CredentialsTaskInvocationOptionsHandler extends AbstractTaskInvocationOptionsHandler {

	private static final String copyright = "(C) Copyright Example Co 2007. ";

	/** Constant for the credentials task invocation options to indicate a password */
	public static final String PASSWORD = "password";

	/** Constant for the credentials task invocation options to indicate a hostname */
	public static final String HOSTNAME = "hostname";

	/** Constant for the credentials task invocation options to indicate a user ID */
	public static final String USERID = "userId";

	/** My cached map of invocation option data */
	private static HashMap myMap = null;

	/** My cached vector of translated options help strings */
	private static Vector myOpts = null;

	/**
	 * Constructs a <code>CredentialsTaskInvocationOptionsHandler</code> with the specified options object.
	 * @param optionsObject the options object used to invoke the task
	 */
	public CredentialsTaskInvocationOptionsHandler(Object optionsObject) {
		super(optionsObject);
	}

	/**
	 * Returns a map of invocation option objects where the key is the option name (all lowercase) and the value is an
	 * <code>InvocationOptionData</code>.
	 * @return a map of invocation option objects
	 */
	protected HashMap getInvocationOptionsHandlerMethodMap() {
		// Built once and kept in a static field, so all instances share one map, and later changes
		// to the inherited map are not picked up.
		if (myMap == null) {

			// get the super's map and add to it our own data
			myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());

			// Keys are lowercased to keep the all-lowercase key rule, so USERID is stored as
			// "userid" even though the constant is mixed case.
			myMap.put(HOSTNAME.toLowerCase(), new InvocationOptionData("setHostname", 1, false));

			myMap.put(USERID.toLowerCase(), new InvocationOptionData("setUserId", 1, false));

			myMap.put(PASSWORD.toLowerCase(), new InvocationOptionData("setPassword", 1, false));

		}

		return myMap;
	}

	/**
	 * Returns the description of the task that this <code>InvocationOptionsHandler</code> represents.
	 * @return The description of the task that this <code>InvocationOptionsHandler</code> represents.
	 */
	protected String getInvocationDescription() {
		// The resource name depends on whether this runs as the installation agent; the task name
		// passed is always "addCredentials".
		return getResourceString("task invocation",
			new String[] {BeanUtils.isInstallationAgent() ? "IIA_TaskInvocation" : "IRU_TaskInvocation", "addCredentials"});
	}

	/**
	 * Returns a list of the formatted one-line descriptions of each supported invocation option, suitable for printing.
	 * @return a list of the formatted one-line descriptions of each supported invocation option, suitable for printing.
	 */
	protected Vector getOptionsDescriptions() {

		// Cached statically like the option map, so the inherited descriptions are fetched only on
		// the first call.
		if (myOpts == null) {

			// get from super and add our own data
			myOpts = super.getOptionsDescriptions();

			// Appended after the inherited descriptions, in this order, which is the order they
			// are listed in.
			myOpts.add(getResourceString("prompt option", "prompt"));
			myOpts.add(getResourceString("hostname CredentialsTask option", HOSTNAME));
			myOpts.add(getResourceString("userid CredentialsTask option", USERID));
			myOpts.add(getResourceString("password CredentialsTask option", PASSWORD));
		}

		return myOpts;

	}
}
