package com.ibm.jsdt.eclipse.ui.wizards.webapp;

import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;

import java.util.Map;

/**
 * WebAppArgumentValueWrapper adapts an ArgumentValue to IConfigurableValue.
 * 
 * Gets/Sets delegate to the encapsulated ArgumentValue; the required flag
 * is kept in its data map.
 */
public class WebAppArgumentValueWrapper implements IConfigurableValue {
	private static final String VARIABLE_REQUIRED = "variable_required";
	/**
	 * Every method below dereferences value, so it must be non-null before any of them is called.
	 */
	private ArgumentValue value = null;
	
	public WebAppArgumentValueWrapper(ArgumentValue value) {
		this.value = value;
	}
	
	/**
	 * Set the ArgumentValue we are adapting the data of.
	 * 
	 * @param value
	 */
	public void setArgumentValue(ArgumentValue value) {
		this.value = value;
	}

	public Map<String, Object> getData() {
		return value.getData();
	}
	
	public boolean getDefer() {
		return value.getDefer();
	}
	
	public String getValue() {
		return value.getValue();
	}
	

	public void setDefer(boolean defer) {
		value.setDefer(defer);
	}
	
	public void setUserValue(String userValue) {
		value.setUserValue(userValue);
	}
	
	public boolean getRequired() {
		// The flag is stored as a String; a missing entry parses as false.
		return Boolean.parseBoolean((String)getData().get(VARIABLE_REQUIRED));
	}
	
	public void setRequired(boolean required) {
		// Stored as "true" or "false" so getRequired can parse it back.
		getData().put(VARIABLE_REQUIRED, Boolean.toString(required));
	}
}
