package com.ibm.jsdt.main;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionData;
import com.ibm.jsdt.common.InvocationOptionsHandler;

import java.util.HashMap;
import java.util.Vector;

/**
 * This is the class used to process the arguments to the invocation of the Main Task Manager.  It also stores the String data and method descriptions of these invocation options, and
 * the description of this invocation as a whole.
 */
public class MainManagerInvocationOptionsHandler extends InvocationOptionsHandler {
	private final static String copyright = "(C) Copyright IBM Corporation 2001, 2005. ";
	/**
	 * Invocation call description for the installation agent on Windows.
	 * Value is <code>{@value}</code>.
	 */
	public final static String Windows_IIAInvocation = "IRU_DebugInstallationAgent [task options]";
	/**
	 * Invocation call description for the installation agent on other platforms.
	 * Value is <code>{@value}</code>.
	 */
	public final static String IIA_Invocation = "IIA_TaskInvocation -task <task> [task options]";
	/**
	 * Invocation call description for IRU (non-installer mode).
	 * Value is <code>{@value}</code>.
	 */
	public final static String IRU_Invocation = "IRU_TaskInvocation -task <task> [task options]";

	/**
	 * Used to allow the user to specify which task they want to execute.
	 * Value is <code>{@value}</code>.
	 */
	public final static String TASK = "task";

	/**
	 * Indicates that execution is coming from a JUnit test case.
	 * Value is <code>{@value}</code>.
	 */
	public final static String TASK_JUNIT = "taskJunit";

	// Cache a map of all the invocation option processing methods.
	private static HashMap myMap = null;


	/**
	 * Constructor.
	 *
	 * @param targetObject The target object for this option handler, i.e., the object upon which reflected methods should be called for invocation option processing.
	 */
	public MainManagerInvocationOptionsHandler(Object targetObject) {
		super(targetObject);
	}

	/**
	 * Built once and held in a static field, so every instance shares this map and later calls
	 * skip the whole block. All keys are stored lower-cased.
	 */
	protected HashMap getInvocationOptionsHandlerMethodMap() {
		if (myMap == null) {
			// Copies the superclass entries into a new map so the puts below never change the map
			// the superclass returned.
			myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());

			// Prompt options go in before the task-specific ones. A later put with the same key
			// replaces the earlier entry, so the entries below win over prompt or superclass
			// entries.
			myMap.putAll(getPromptOptionDataMap());

			// target task information
			myMap.put(TASK.toLowerCase(), new InvocationOptionData("setTaskType", 1, true, getResourceString("task prompt",TASK)));
			myMap.put("populateMessageTable".toLowerCase(), new InvocationOptionData("setPopulateMessageTable", 0, false, true));
			myMap.put("solutionFileName".toLowerCase(), new InvocationOptionData("", 1, false, false, getResourceString("Suite ser file prompt","solutionFileName")));
			myMap.put("solutionEnablerHome".toLowerCase(), new InvocationOptionData("setIsitHome", 1));

			// Junit Tests
			myMap.put(TASK_JUNIT.toLowerCase(), new InvocationOptionData("setJUnitEnabled",0,false));

			//phrase
			myMap.put("phrase".toLowerCase(),new InvocationOptionData("",1,false,false));
			//path
			myMap.put("path".toLowerCase(),new InvocationOptionData("",1,false,false));
			//application ID
			myMap.put("applicationId".toLowerCase(),new InvocationOptionData("",1,false,false));
			//language
			myMap.put("language".toLowerCase(),new InvocationOptionData("",1,false,false));
			//softwareImageRoot
			myMap.put("softwareImageRoot".toLowerCase(),new InvocationOptionData("",1,false,false));
			//userProgramsRoot
			myMap.put("userProgramsRoot".toLowerCase(),new InvocationOptionData("",1,false,false));
			//existing data replacement
			myMap.put("replace".toLowerCase(),new InvocationOptionData("",0,false,false));
			myMap.put("a7y9w3".toLowerCase(),new InvocationOptionData("",0,false,false));
			//packagePath
			myMap.put("deploymentPackagePath".toLowerCase(),new InvocationOptionData("",1,false,false));
			//any XML/HTML data to pass
			myMap.put("xml".toLowerCase(),new InvocationOptionData("",1,false,false));
			//turn off validation
			myMap.put("disableValidation".toLowerCase (), new InvocationOptionData ("", 0, false, false));
			myMap.put("taskNumber".toLowerCase(),new InvocationOptionData("",1,false,false));

			myMap.put("logFileName".toLowerCase(),new InvocationOptionData("",1,false,false));
			myMap.put("junit".toLowerCase(),new InvocationOptionData("",0,false,false));

			//Indicate that the user wants to pause in the calling task
			myMap.put("pause".toLowerCase(),new InvocationOptionData("setPause",0,false));
			myMap.put("ppa".toLowerCase(),new InvocationOptionData("setPPASolution",0,false, false));

			//Allow the user to override the default communication port for this instance.
			myMap.put ("communicationPort".toLowerCase(), new InvocationOptionData("",1,false,false));
			myMap.put ("stop".toLowerCase (), new InvocationOptionData("",0,false,false));
			myMap.put("leaveFiles".toLowerCase(),new InvocationOptionData("",0,false,false));
			myMap.put("testDeployment".toLowerCase(),new InvocationOptionData("",0,false,false));
			// task parameters on creation
			myMap.put("binaryWrapperId".toLowerCase(),new InvocationOptionData("",1,false,false));
			myMap.put("binaryWrapperPath".toLowerCase(),new InvocationOptionData("",1,false,false));
			myMap.put("deploymentPackagePath".toLowerCase(),new InvocationOptionData("",1,false,false));
			// solution launcher use
			myMap.put("solutionLauncher".toLowerCase(),new InvocationOptionData("",0,false,false));
			
			myMap.put("a7y9w3".toLowerCase(), new InvocationOptionData("", 0 , false , false));
			myMap.put("saveSolution".toLowerCase(), new InvocationOptionData("saveSolutionConfiguration", 0 , false , false));
			
			//Give Deployer the ability to generate IIA from existing files
			myMap.put("exportIIAFromDeployer".toLowerCase(), new InvocationOptionData("", 1 , false , false));
			myMap.put("showContents".toLowerCase(), new InvocationOptionData("", 1 , false , false));
			myMap.put("revisedAlias".toLowerCase(), new InvocationOptionData("", 1 , false , false));

			//silent-mode options
			myMap.putAll(getSilentOptionMap());
		}
		return myMap;
	}

	/**
	 * Return a String that describes how to use the invocation options.
	 */
	protected String getInvocationDescription() {
		// Only the installation agent picks its usage line by platform. Every other mode shows the
		// IRU usage line.
		if (BeanUtils.isInstallationAgent()) {
			if (BeanUtils.isWindows ()){
				return getResourceString ("isi task invocation description", Windows_IIAInvocation);
			}else{
				return getResourceString ("isi task invocation description", IIA_Invocation);				
			}

		}

		return getResourceString("isi task invocation description", IRU_Invocation);
	}

	/**
	 * Return a Vector of Strings that gives a description for each option.
	 *
	 * @return A Vector of Strings that describe each invocation option (command-line switch or system property) for the Main Task Manager.
	 */
	protected Vector getOptionsDescriptions() {

		// Filled only on the first call, so the staging-server check runs once and later calls
		// return the same Vector. The order of the adds is the order the descriptions are listed.
		if (optionsDescriptions == null) {
			optionsDescriptions = super.getOptionsDescriptions();

			// A staging server lists the prompt and home options and the build, install and
			// builder tasks. Any other mode lists only the common tasks plus installationAgent.
			if (BeanUtils.isStagingServer()) {
                optionsDescriptions.add (getResourceString ("prompt option", "prompt"));
                optionsDescriptions.add (getResourceString ("isithome option", "solutionEnablerHome"));
				optionsDescriptions.addAll(getCommonOptionsDecscriptions());

				optionsDescriptions.add (getResourceString ("build task", "createDeploymentPackage"));
				optionsDescriptions.add (getResourceString ("install task", "deploy"));
				optionsDescriptions.add (getResourceString ("taskfile task", "taskFile"));
				optionsDescriptions.add (getResourceString ("application builder task", "applicationBuilder"));
				optionsDescriptions.add (getResourceString ("solution builder task", "solutionBuilder"));
				optionsDescriptions.add (getResourceString ("deployer task", "deployer"));
				}
			else {
				optionsDescriptions.addAll(getCommonOptionsDecscriptions());
				optionsDescriptions.add (getResourceString ("agent task", "installationAgent"));
				}
		}

		return optionsDescriptions;
	}

	/** Contains the common options for all task invocation strings.
	 * Key for tasks are added here
	 * @return Vector of common task option strings.
	 */
	private Vector getCommonOptionsDecscriptions() {
		// A new Vector on each call, so callers can addAll it without sharing state.
		Vector vector = new Vector();
		vector.add(getResourceString("task description"));
		vector.add (getResourceString ("key task", "createkey"));
		vector.add (getResourceString ("key display task", "keydisplay"));
		return vector;
	}

	/**
	 * Validates an option; an unknown task name is reported as an error.
	 *
	 * @param option The option being read.
	 * @param values The values of the formal parameters being read.
	 */
    protected void validateOption(String option, String[] values) {
        // Superclass checks run first; the task-name check below applies only to the task option.
        super.validateOption(option, values);

        // TASK is already lower case, so an exact match here equals the lower-cased key in the
        // map.
        if (option.equals(TASK)) {
            // Assumes at least one value for the task option. Names are matched ignoring case.
            // This list accepts more tasks than the usage text shows, for example showInfo and
            // generateKeyStores.
            if (!(values[0].equalsIgnoreCase("createDeploymentPackage") || 
            		values[0].equalsIgnoreCase("display")|| 
            		values[0].equalsIgnoreCase("deploy") || 
            		values[0].equalsIgnoreCase("createkey") || 
            		values[0].equalsIgnoreCase("taskFile") || 
            		values[0].equalsIgnoreCase("keydisplay") || 
            		values[0].equalsIgnoreCase("configBuilder") ||
            		values[0].equalsIgnoreCase("applicationBuilder")||
            		values[0].equalsIgnoreCase("solutionBuilder")||
            		values[0].equalsIgnoreCase("installationAgent")||
            		values[0].equalsIgnoreCase("deployer") ||
            		values[0].equalsIgnoreCase("generateKeyStores") ||
            		values[0].equalsIgnoreCase("deployerBuilder") ||
            		values[0].equalsIgnoreCase("showInfo"))) {

                // The message gets the bad value and the option name joined by a comma, for
                // example "foo,task". Correct usage is printed right after.
                outputErrorMessage(128, values[0] + "," + TASK);
                outputCorrectUsageMsg(null);

            }
        }
    }

}
