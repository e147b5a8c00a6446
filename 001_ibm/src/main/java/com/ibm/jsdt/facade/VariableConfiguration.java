package com.ibm.jsdt.facade;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VariableModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Provides the ability for variable configuration
 */
public class VariableConfiguration extends DynamicSolutionConfiguration {
    /** Copyright notice. */
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$


/**
 * Default VariableConfiguration constructor.
 *
 * @throws DeployerNotRunningException if the deployer is not running
 */
public VariableConfiguration() throws DeployerNotRunningException {
    // Here to test for the Deployer running
    super();
}

/**
 * Set the default value for the variable with the specified ID.
 *
 * When the value provided is invalid, a message is displayed and logged.
 *
 * @param taskID the ID of the task in which the variable is located
 * @param applicationID the ID of the application in which the variable is located
 * @param variableName the ID of the variable
 * @param value the value to make the variable
 *
 * @return <code>true</code> if the update was successful; <code>false</code> if the update failed
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 * @throws InvalidVariableValueException when a variable is updated with a value that doesn't match the specified criteria
 */
private boolean setDefaultVariableValue( String taskID, String applicationID, String variableName, String value ) throws VariableNotFoundException, InvalidVariableValueException {
    boolean success = false;
    // checkModified is true, so a variable whose priority variable is already modified comes back
    // as null. In that case the default is left alone and false is returned instead of an
    // exception being thrown.
    VariableModel vm = getVariableModel( taskID, applicationID, variableName, false, true );
    if ( vm != null ) {
        String error = vm.validate(value);
        if ( error != null ) {
        	// An empty value is not shown to the user, but it is still logged and rejected by the
        	// exception below.
        	if (!value.equals("")) { //$NON-NLS-1$
	            // display the message that the supplied value is invalid
	            JSDTMessage invalidVariableValueMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Variable value invalid", //$NON-NLS-1$
	                                                                                        "DynamicSolutionConfiguration", 1, new String[] {value, taskID+"_"+applicationID+"_"+variableName} ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	            MessageDisplayer.displayMessage(invalidVariableValueMessage);
        	}
            // log the message
            JSDTMessageLogger.logMessage(vm.getDisplayableErrorString(error), true);
            // throw the InvalidVariableValueException
            throw new InvalidVariableValueException( variableName, taskID+"_"+applicationID+"_"+variableName, value, vm.getDisplayableErrorString(error) ); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Only reached after validate returned no error, so an invalid value never becomes the
        // default.
        vm.setDefaultValue( value );
        success = true;
    }
    return success;
}

/**
 * Set the value for the variable with the specified key.
 *
 * When the value provided is invalid, a message is displayed and logged.
 *
 * @param key the key of the variable.  It is of the format "taskID.applicationID.variableName"
 * @param value the value to make the variable
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 * @throws InvalidVariableValueException when a variable is updated with a value that doesn't match the specified criteria
 */
public void setVariableValueByKey( String key, String value ) throws VariableNotFoundException, InvalidVariableValueException, InvalidVariableFormatException {
	// An invalid key throws before any lookup or update is attempted.
	Map keyParts = validateKey(key);

	setVariableValue( (String)keyParts.get("taskID"),
					  (String)keyParts.get("applicationID"),
					  (String)keyParts.get("variableName"),
				      value);
}

/**
 * Splits a key of the form "taskID.applicationID.variableName" into a map under the names
 * "taskID", "applicationID" and "variableName". For example, "T1.App.port" gives taskID "T1",
 * applicationID "App" and variableName "port".
 */
private Map validateKey(String key) throws InvalidVariableFormatException {
	Map keyParts = new HashMap();
	// The delimiters are not returned as tokens, and runs of dots count as one. So "T1..App.port"
	// and ".T1.App.port" still give three parts, while no part can itself contain a dot.
	StringTokenizer st = new StringTokenizer(key, ".", false); //$NON-NLS-1$
	
	// Any other token count, including an empty key, is reported to the user and then thrown. No
	// partial map is ever returned.
	if (st.countTokens() == 3) {
		keyParts.put("taskID", st.nextToken());
		keyParts.put("applicationID", st.nextToken());
		keyParts.put("variableName", st.nextToken());
	} else {
	    // display the message that the supplied key format is invalid
	    String nlsKey = "Variable format invalid"; //$NON-NLS-1$
	    JSDTMessage variableInvalidMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], nlsKey,
                "VariableConfiguration", 1, new String[] {key} ); //$NON-NLS-1$    
	    MessageDisplayer.displayMessage(variableInvalidMessage);
	    // The resource string for the exception is filled with the whole key.
	    throw new InvalidVariableFormatException( key, getMainManager().getResourceString(nlsKey, key));
	}
	
    return keyParts;
}

/**
 * Set the value for the variable with the specified ID, overriding its value.
 *
 * When the value provided is invalid, a message is displayed and logged.
 *
 * @param taskID the ID of the task in which the variable is located
 * @param applicationID the ID of the application in which the variable is located
 * @param variableName the ID of the variable
 * @param value the value to make the variable
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 * @throws InvalidVariableValueException when a variable is updated with a value that doesn't match the specified criteria
 */
public void setVariableValue( String taskID, String applicationID, String variableName, String value ) throws VariableNotFoundException, InvalidVariableValueException {
    // The four-argument form always overrides and never touches the default value.
    overrideVariableValue(taskID, applicationID, variableName, value, false );
}

/**
 * Set the value for the variable with the specified key.
 *
 * When the value provided is invalid, a message is displayed and logged.
 *
 * @param key the key of the variable.  It is of the format "taskID.applicationID.variableName"
 * @param value the value to make the variable
 * @param overrideValue Boolean value.  Use <code>true</code> to override the value; <code>false</code> to set the default value
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 * @throws InvalidVariableValueException when a variable is updated with a value that doesn't match the specified criteria
 */
public void setVariableValueByKey( String key, String value, boolean overrideValue) throws VariableNotFoundException, InvalidVariableValueException, InvalidVariableFormatException {
	// The key is validated first, so a malformed key never reaches the variable lookup.
	Map keyParts = validateKey(key);
	

	setVariableValue( (String)keyParts.get("taskID"), //$NON-NLS-1$
					  (String)keyParts.get("applicationID"), //$NON-NLS-1$
					  (String)keyParts.get("variableName"), //$NON-NLS-1$
					  value,
					  overrideValue);
}


/**
 * Set the variable value for the specified Variable.
 *
 * When the value provided is invalid, a message is displayed and logged.
 *
 * @param taskID the ID of the task in which the variable is located
 * @param applicationID the ID of the application in which the variable is located
 * @param variableName the ID of the variable
 * @param value the value to make the variable
 * @param overrideValue Boolean value.  Use <code>true</code> to override the value; <code>false</code> to set the default value
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 * @throws InvalidVariableValueException when a variable is updated with a value that doesn't match the specified criteria
 */
public void setVariableValue( String taskID, String applicationID, String variableName, String value, boolean overrideValue ) throws VariableNotFoundException, InvalidVariableValueException {
    // check to see if overriddenValue is true and call the appropriate methods
    if ( overrideValue ) {
        // shared is false: this form always addresses a variable inside an application of a task.
        overrideVariableValue(taskID, applicationID, variableName, value, false);
    } else {
        // This may return false without an exception if the variable has been modified. That
        // result is discarded here, so the caller is not told.
        setDefaultVariableValue(taskID, applicationID, variableName, value);
    }
}

/**
 * Set the value for the shared variable.
 *
 * When the value provided is invalid, a message is displayed and logged.
 *
 * @param variableName the ID of the shared variable
 * @param value the value to make the variable
 * @param overrideValue Boolean value.  Use <code>true</code> to override the value; <code>false</code> to set the default value
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 * @throws InvalidVariableValueException when a variable is updated with a value that doesn't match the specified criteria
 */
public void setSharedVariableValue( String variableName, String value, boolean overrideValue ) throws VariableNotFoundException, InvalidVariableValueException {
    // check to see if overriddenValue is true and call the appropriate methods
    if ( overrideValue ) {
        overrideSharedVariableValue( variableName, value);
    } else {
        // Like the per-application default, a modified shared variable is skipped silently here.
        setDefaultSharedVariableValue(variableName, value);
    }
}

/**
 * Set the value for the shared variable, overriding its value.
 *
 * When the value provided is invalid, a message is displayed and logged.
 *
 * @param variableName the ID of the shared variable
 * @param value the value to make the variable
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 * @throws InvalidVariableValueException when a variable is updated with a value that doesn't match the specified criteria
 */
public void setSharedVariableValue( String variableName, String value ) throws VariableNotFoundException, InvalidVariableValueException {
    // The two-argument form always overrides.
    overrideSharedVariableValue( variableName, value );
}

/**
 * Override the value for the variable with the specified ID.
 *
 * When the value provided is invalid, a message is displayed and logged.
 *
 * @param taskID the ID of the task in which the variable is located
 * @param applicationID the ID of the application in which the variable is located
 * @param variableName the ID of the variable
 * @param value the value to make the variable
 * @param shared boolean value for whether the variable is shared or not
 *
 * @return <code>true</code> if the update was successful; <code>false</code> if the update failed
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 * @throws InvalidVariableValueException when a variable is updated with a value that doesn't match the specified criteria
 */
private boolean overrideVariableValue( String taskID, String applicationID, String variableName, String value, boolean shared ) throws VariableNotFoundException, InvalidVariableValueException {
    boolean success = false;
    // checkModified is false, so an override goes through even when the priority variable is
    // modified. Only default-value updates are blocked in that case.
    VariableModel vm = getVariableModel(taskID, applicationID, variableName, shared, false);

    if ( vm != null ) {
        String error = vm.validate( value );
        if ( error != null ) {
            // Built for both the message and the exception. A shared variable reports only its
            // name in the exception.
            String qualifiedVariableID = taskID+"_"+applicationID+"_"+variableName; //$NON-NLS-1$ //$NON-NLS-2$

            // As with defaults, an empty value is logged and thrown but not shown to the user.
            if (!value.equals("")) { //$NON-NLS-1$
	            // display the message that the supplied value is invalid
	            JSDTMessage invalidVariableValueMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Variable value invalid", //$NON-NLS-1$
            			"DynamicSolutionConfiguration", 1, new String[] {value, shared ? variableName : qualifiedVariableID} ); //$NON-NLS-1$
	    		MessageDisplayer.displayMessage(invalidVariableValueMessage);
            }
            // log the message
            JSDTMessageLogger.logMessage(vm.getDisplayableErrorString(error), true);
            // throw the InvalidVariableValueException
            throw new InvalidVariableValueException( variableName, shared ? variableName : qualifiedVariableID, value, vm.getDisplayableErrorString(error) );
        }
        // Sets the user value, not the default. The default stays as it was.
        vm.setUserValue(value);
        success = true;
    }
    return success;
}

/**
 * Set the default value for the shared variable.
 *
 * @param variableID the ID of the shared variable
 * @param value the value to make the variable
 *
 * @return <code>true</code> if the update was successful; <code>false</code> if the update failed
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 */
private boolean setDefaultSharedVariableValue( String variableID, String value ) throws VariableNotFoundException, InvalidVariableValueException {
    boolean success = false;
    // Shared variables are looked up by name alone, so the task and application IDs are null.
    // checkModified is true, so a modified shared variable returns null and the method returns
    // false.
    VariableModel vm = getVariableModel( null, null, variableID, true, true);
    if ( vm != null ) {
        String error = vm.validate( value );
        if ( error != null ) {
        	if (!value.equals("")) { //$NON-NLS-1$
	            // display the message that the supplied value is invalid
	            JSDTMessage invalidVariableValueMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Variable value invalid", //$NON-NLS-1$
	            		"DynamicSolutionConfiguration", 1, new String[] {value, variableID} ); //$NON-NLS-1$
	        	MessageDisplayer.displayMessage(invalidVariableValueMessage);
        	}
            // log the message
            JSDTMessageLogger.logMessage(vm.getDisplayableErrorString(error), true);
            // throw the InvalidVariableValueException
            throw new InvalidVariableValueException( variableID, variableID, value, vm.getDisplayableErrorString(error));
        }
        // Only reached after validation succeeds.
        vm.setDefaultValue( value );
        success = true;
    }
    return success;
}

/**
 * Override the value for the shared variable.
 *
 * @param variableID the ID of the shared variable
 * @param value the value to make the variable
 *
 * @return <code>true</code> if the update was successful; <code>false</code> if the update failed
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 */
private boolean overrideSharedVariableValue( String variableID, String value ) throws VariableNotFoundException, InvalidVariableValueException {
    // Shared overrides reuse the per-application path with shared set to true. That path skips the
    // task and application lookup.
    return overrideVariableValue(null, null, variableID, value, true);
}

/**
 * Get the variable model for the specified path
 *
 * @param taskID the ID of the task in which the variable is located
 * @param productID the ID of the product in which the variable is located
 * @param variableName the ID of the variable
 * @param shared represents whether this is the variable model for a shared variable or not
 * @param checkModified whether to check if the variable is modified or not
 *
 * @return the variable model; <code>null</code> if <code>checkModified</code> is set and the variable has been modified
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 */
private VariableModel getVariableModel( String taskID, String productID, String variableName, boolean shared, boolean checkModified) throws VariableNotFoundException {
    // Stays null when variableName is null or empty. For a non-shared lookup it also stays null
    // when taskID or productID is null or empty. Every such case ends in VariableNotFoundException
    // below.
    VariableModel vm = null;

    // validate the arguments
    if ( variableName != null && variableName.length() > 0 ){
        // if this is a shared variable
        if ( shared ) {
            vm = (VariableModel)getSharedVariables().get(variableName);
        } else {
            if ( taskID != null && taskID.length() > 0 && productID != null && productID.length() > 0 ) {
                // get the deployable for the specified ID; it will be null if it does not exist
                Deployable dep = getDeployables().get(taskID);
                // Deployables are keyed by taskID. Within the deployable's group, the variable
                // model is looked up under productID + "_" + variableName, e.g. "App_port". The
                // loop does not stop at the first match, so if two products share a bean ID, the
                // last one wins.
                if ( dep != null ) {
                    // go through the software packages of the deployable's group
                    for ( ProductModel pm : (List<ProductModel>) dep.getGroup().getSoftware() ) {
                        // search the product model list for a productID match
                        if ( pm.getBeanId().equals(productID) ) {
                            // found a match, null is okay
                            vm = pm.getVariableModel( productID+"_"+variableName ); //$NON-NLS-1$
                        }
                    }
                }
            }
        }
    }
    // if the variable model is not found, log the exception
    if ( vm == null ) {
    	// For a shared variable, the ID is just the name. Otherwise it is
    	// "taskID_productID_variableName", e.g. "T1_App_port".
    	String fullyQualifiedID = shared ? variableName : taskID+"_"+productID+"_"+variableName; //$NON-NLS-1$ //$NON-NLS-2$

    	String key = shared ? "Shared variable not found" : "Variable not found"; //$NON-NLS-1$ //$NON-NLS-2$
    	// display the message that the supplied varible is not found
        JSDTMessage variableNotFoundMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], key,
                    "VariableConfiguration", 1, shared ? new String[] {variableName} : new String[] {variableName, productID, taskID} ); //$NON-NLS-1$
        MessageDisplayer.displayMessage(variableNotFoundMessage);

        // throw the VariableNotFoundException
        throw new VariableNotFoundException( variableName, fullyQualifiedID, getMainManager().getResourceString(key, variableName) );
    } else if ( checkModified ) {
        // verify that the variable has not been modified
        if ( vm.getPriorityVariable().getModified() ) {
            // The only path that returns null: the variable exists but is modified, and
            // checkModified was requested. This is shown as a message, not thrown. A variable that
            // was not found always throws instead.
            JSDTMessage variableModifiedMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
            		"Can not update variable value",
            		"VariableConfiguration", 0,
            		new String[] {vm.getIdentifier()});
            MessageDisplayer.displayMessage(variableModifiedMessage);
            // Clearing vm makes the caller skip its update.
            vm = null;
        }
    }
    // Non-null whenever checkModified is false, because a missing variable has already thrown.
    return vm;
}

/**
 * Get the current value from a variable
 *
 * @param key the key of the variable.  It is of the format "taskID.applicationID.variableName"
 *
 * @return the current value of a variable as a <code>String</code>
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 */
public String getCurrentVariableValueByKey( String key ) throws VariableNotFoundException, InvalidVariableFormatException {
	Map keyParts = null;

	// An invalid key is passed on to the caller unchanged as InvalidVariableFormatException.
	try {
		keyParts = validateKey(key);
	} catch (InvalidVariableFormatException e) {
		throw e;
	}

	return getCurrentVariableValue( (String)keyParts.get("taskID"),
					  			    (String)keyParts.get("applicationID"),
			  					    (String)keyParts.get("variableName"));
}


/**
 * Get the current value from a variable
 *
 * @param taskID the ID of the task in which the variable is located
 * @param applicationID the ID of the application in which the variable is located
 * @param variableName the ID of the variable
 * @return the current value of a variable as a <code>String</code>
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 */
public String getCurrentVariableValue( String taskID, String applicationID, String variableName ) throws VariableNotFoundException {
    return getCurrentVariableValue( taskID, applicationID, variableName, false);
}

/**
 * Get the current value from a shared variable
 *
 * @param variableName the ID of the shared variable that hold the current value that needs to be returned
 * @return the current value of a shared variable as a <code>String</code>
 *
 * @throws VariableNotFoundException when a specified variableID does not exist.
 */
public String getCurrentSharedVariableValue( String variableName) throws VariableNotFoundException {
    // Shared variables have no task or application, so both are passed as null.
    return getCurrentVariableValue( null, null, variableName, true);
}

private String getCurrentVariableValue( String taskID, String applicationID, String variableName,  boolean shared) throws VariableNotFoundException {
    String currentValue = null;
    // checkModified is false, so the current value can be read even when the variable has been
    // modified.
    VariableModel vm = getVariableModel( taskID, applicationID, variableName, shared, false);
    if ( vm != null ) {
        // vm is never null here, since a missing variable throws in getVariableModel. currentValue
        // is null only if getCurrentValue returns null.
        currentValue = vm.getCurrentValue();
    }
    return currentValue;
}

/**
 * Sets whether all of the configuration panels are to be skipped.
 * @param skip <code>true</code> to skip all of the configuration panels
 */
public void skipAllConfigurationPanels(boolean skip) {
    getSuite().setSkipAllConfigurationPanels(skip);
}

}
