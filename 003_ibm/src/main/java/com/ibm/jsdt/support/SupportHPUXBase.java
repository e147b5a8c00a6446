package com.ibm.jsdt.support;

/**
 * <p>The SupportHPUXBase class is the base class for all support classes that are HP-
 * UX specific.  It contains an instance variable of type SupportHPUXHelper that 
 * can be used by the base class to perform HP-UX specific operations.</p>
 */
public class SupportHPUXBase extends SupportBase
{
	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2008. ";

	// instance variables
	private SupportHPUXHelper theSupportHPUXHelper = null;

	/**
	 * Contructor for the SupportHPUXBase class.
	 */

	public SupportHPUXBase()
	{
		super();
	}      	// end of contructor for the SupportHPUXBase class

	/**
	 * Returns the SupportHPUXHelper associated with this class.
	 * @return SupportHelper 		the SupportHPUXHelper associated with this class
	 */

	public SupportHelper getHelper()
	{
		// Created on first call and then reused, so every call on this object returns the same
		// helper.
		if (theSupportHPUXHelper == null)
			theSupportHPUXHelper = new SupportHPUXHelper();

		return theSupportHPUXHelper;
	}      	// end of getHelper method

	/**
	 * Returns the SupportHPUXHelper associated with this class.
	 * @return SupportHPUXHelper 		the SupportHPUXHelper associated with this class
	 */

	public SupportHPUXHelper getHPUXHelper()
	{
		// The cast holds only while getHelper returns a SupportHPUXHelper; an override returning
		// another helper type makes this throw ClassCastException.
		return (SupportHPUXHelper)getHelper();
	}      	// end of getHPUXHelper method

}         // end of class SupportHPUXBase
