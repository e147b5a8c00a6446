package com.ibm.jsdt.common;

import java.util.EventObject;

/**
 * IllegalValueEvent.java
 * 
 * This is an event used in an implementation of setValue (integer).  It describes
 * a value that cannot be set to the integer.  
 */
public class IllegalValueEvent extends java.util.EventObject {

	private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";


	/**
	 * An "empty" IllegalValueEvent means that there really wasn't an
	 * invalid value set, in fact no value was inputed.
	 */
	static public final int EMPTY_VALUE = 0;

	/**
	 * A "outOfBounds" IllegalValueEvent means that the value entered was out
	 * of bounds, ie below the minimum or greater than the maximum.
	 */
	static public final int OUT_OF_BOUNDS = 1;

	// The type of IllegalValueEvent that occurred
	private int eventType;

	//The invalid value, null if there was no value entered
	private Number invalidValue = null;

	// The minimum and maximum value allowed
	private int minimum;
	private int maximum;

	/**
	 * Constructor used for EMPTY_VALUE eventType IllegalValueEvents
	 */
	public IllegalValueEvent(Object source, int min, int max) {
		super(source);
		// EMPTY_VALUE events leave invalidValue null.
		assignValues(EMPTY_VALUE, min, max);
	}

	/**
	 * Value constructor, used for OUT_OF_BOUNDS eventType 
	 * IllegalValueEvents
	 */
	public IllegalValueEvent(Object source, Number invValue, int min, int max) {
		super(source);
		this.invalidValue = invValue;
		// The type is always OUT_OF_BOUNDS here. The value is stored as given, and min and max are
		// not checked against each other.
		assignValues(OUT_OF_BOUNDS, min, max);
	}

	/* (non-Javadoc)
	 * Assigns values to the eventType, minimum and maximum values
	 */
	private void assignValues(int eType, int min, int max) {

		this.eventType = eType;
		this.minimum = min;
		this.maximum = max;

	}

	/**
	 * getInvalidValue method returns the invalidValue.  If there was no value entered
	 * this value is null.
	 */
	public Number getInvalidValue() {
		return this.invalidValue;

	}

	/**
	 * getMinimum method returns the minimum value for input.
	 */
	public int getMinimum() {
		return this.minimum;
	}

	/**
	 * getMaximum method returns the maximum value for input.
	 */
	public int getMaximum() {
		return this.maximum;
	}

}
