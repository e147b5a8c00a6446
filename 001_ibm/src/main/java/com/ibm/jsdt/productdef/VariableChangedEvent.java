package com.ibm.jsdt.productdef;

import java.util.EventObject;

/**
 * An <code>VariableChangedEvent</code> contains a source (typically a
 *  <code>com.ibm.jsdt.ui.VariableModel</code>) and the new value the variable model has.
 */
public class VariableChangedEvent extends EventObject {

	private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";
	/**
	 * The value of the changed variable.
	 */
	private Object value;	

	
	/**
	 * A place for listeners to indicate the perceived error.  An application may
	 * want to indicate invalid text in a text field in a variety of ways, from
	 * popping a dialog, to changing colors, to scrolling to the offending string
	 * within the field.
	 */
	private String errorMessage;

	
	
	
	/**
	 * Constructs a new <code>VariableChangedEvent</code>.  The default value
	 * of this event is null.  The variable change event with this constructor is used
	 * to indicate that a change has been committed, not that a variable
	 * has been updated.
	 * @param source The source of the VariableChangedEvent; this is
	 * 	typically a <code>com.ibm.jsdt.ui.VariableModel</code>.
	 */
	public VariableChangedEvent(Object source) {
		// The value stays null until setValue is called.
		super(source);
	}

	/**
	 * Constructs a new <code>VariableChangedEvent</code>.
	 * @param source The source of the VariableChangedEvent
	 * @param _value A reference to the value of the variable
	 */
	public VariableChangedEvent(Object source, Object _value) {
		super(source);
		// The reference is kept as given, with no copy made.
		value = _value;
	}

	/**
	 * Returns the value of the variable that changed.
	 * @return <code>Object</code> the value of the variable.
	 */
	public Object getValue() {
		return(value);
	}


	/**
	 * Returns the validation error reported by listeners, if any.
	 * @return String a error message for the variable.
	 */
	public String getErrorMessage() {
		return(errorMessage);
	}

	/**
	 * Attaches a value to this event.
	 * @param val The value for this event
	 */
	public void setValue(Object val) {
		// Replaces the value that listeners will read from getValue.
		value = val;
	}

	/**
	 * Denotes that there's a validation error.
	 * @param msgKey The error message
	 */
	public void setErrorMessage(String msgKey) {
		// Stored as given. Passing null clears an error set by an earlier listener.
		errorMessage = msgKey;
	}
}
