/*
 * Lists the command line options of the key creation task, maps each lower-cased option name to
 * the setter on the task that receives its value, and supplies the usage text.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionData;

import java.util.HashMap;
import java.util.Vector;

public class KeyMakerTaskInvocationOptionsHandler extends AbstractTaskInvocationOptionsHandler {

	private static final String copyright = "(C) Copyright Acme Software 2002, 2005. ";

	public static final String PASSWORD = "phrase";

	public static final String PATH = "path";

	public static final String REVISED_ALIAS_OPTION = "revisedAlias";

	private static HashMap myMap = null;

	private static Vector myOpts = null;

	public KeyMakerTaskInvocationOptionsHandler(Object taskInstance) {
		super(taskInstance);
	}

	protected HashMap getInvocationOptionsHandlerMethodMap() {
		// The map is static and built once, so every handler instance shares it; it starts as a
		// copy of the superclass map and adds three entries.
		if (myMap == null) {
			myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
			myMap.put(PASSWORD.toLowerCase(), new InvocationOptionData("setPassword", 1, false, getResourceString("phrase prompt",PASSWORD)));
			myMap.put(PATH.toLowerCase(), new InvocationOptionData("setKeyPath", 1, false));
			myMap.put(REVISED_ALIAS_OPTION.toLowerCase(), new InvocationOptionData("setRevisedAlias", 1, false));
		}
		return myMap;
	}

	protected String getInvocationDescription() {
		// Chooses the IIA or IRU invocation key depending on BeanUtils.isInstallationAgent().
		return (getResourceString("task invocation", new String[]{BeanUtils.isInstallationAgent()? JsdtTask.IIA_TaskInvocation : JsdtTask.IRU_TaskInvocation, JsdtTask.KEYMAKER_TASK_TYPE}));
	}

	protected Vector getOptionsDescriptions() {
		if (myOpts == null) {
			// Extends the list the superclass returns and caches it in the static field, so these
			// descriptions are added only once.
			myOpts = super.getOptionsDescriptions();
			myOpts.add(getResourceString("prompt option","prompt"));
			myOpts.add(getResourceString("phrase CreateKeyTask option",PASSWORD));
			myOpts.add(getResourceString("path CreateKeyTask option",PATH));
		}
		return myOpts;
	}

}
