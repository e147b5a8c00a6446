package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionData;

import java.util.HashMap;
import java.util.Vector;

/**
 * This is the class that defines invocation options for deployer tasks.
 */
public class DeployerTaskInvocationOptionsHandler extends AbstractTaskInvocationOptionsHandler {

	/** The copyright. */
	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2005. ";

	/** The deployment package path option. */
	public static final String DEPLOYMENT_PACKAGE_PATH_OPTION = "deploymentPackagePath";
	
	/**
	 * Stores a map containing the InvocationOptionsHandler's invocation options information.
	 */
	private static HashMap myMap = null;

	/**
	 * Stores a vector of single-line String descriptions of this InvocationOptionsHandler's options.
	 */
	private static Vector myOpts = null;

	/**
	 * Creates a new DeployerTaskInvocationOptionsHandler object.
	 * 
	 * @param taskObject The task object.
	 */
	public DeployerTaskInvocationOptionsHandler(Object taskObject) {
		super(taskObject);
	}

	/**
	 * Gets the map containing the InvocationOptionsHandler's invocation options information.
	 * 
	 * @return The map containing the InvocationOptionsHandler's invocation options information.
	 */
	protected HashMap getInvocationOptionsHandlerMethodMap() {
		// The map is built once into a static field and then shared by every instance. Later calls
		// return the same map.
		if (myMap == null) {
			// Copied into a new HashMap, so removing "silent" here leaves the parent's map intact.
			myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
			myMap.remove("silent");
			// Keys are stored lowercase, so option names must be lowercased before lookup.
			myMap.put("solutionFileName".toLowerCase(), new InvocationOptionData("setSolutionFileName", 1, false, getResourceString("Suite ser file prompt", "solutionFileName")));
			myMap.put("leaveFiles".toLowerCase(), new InvocationOptionData("setLeaveFiles"));
			myMap.put("populateMessageTable".toLowerCase(), new InvocationOptionData("", 0, false, false));
            myMap.put("ppa".toLowerCase(), new InvocationOptionData("setPPADeployer", 0, false, true));
            myMap.put("deploymentPackagePath".toLowerCase(), new InvocationOptionData("setDeploymentPackagePath", 1, false, true));
            myMap.put("testDeployment".toLowerCase(), new InvocationOptionData("setTestDeployment", 0, false, true));
		}

		return myMap;
	}

	/**
	 * Get a String describing the invocation for this task.
	 * 
	 * @return The invocation for this task.
	 */
	protected String getInvocationDescription() {
		// The first placeholder depends on whether this runs as the installation agent. The second
		// is the task name.
		return getResourceString("task invocation", new String[] { BeanUtils.isInstallationAgent() ? "IIA_TaskInvocation" : "IRU_TaskInvocation", "deployer" });
	}

	/**
	 * Returns a Vector of String objects describing the invocation options available for this task.
	 * 
	 * @return A Vector of String objects describing the invocation options available for this task.
	 */
	protected Vector getOptionsDescriptions() {
		if (myOpts == null) {
			// Built once and cached statically. "silent" is removed here to match its removal from
			// the option map.
			myOpts = super.getOptionsDescriptions();
			myOpts.remove(getResourceString("silent option", "silent"));
			myOpts.addElement(getResourceString("solutionFileName option", "solutionFileName"));
			myOpts.add(getResourceString("SuiteRMIServer leave option", "leaveFiles"));
			myOpts.addElement(getResourceString("prompt option", "prompt"));
		}

		return myOpts;
	}
}
