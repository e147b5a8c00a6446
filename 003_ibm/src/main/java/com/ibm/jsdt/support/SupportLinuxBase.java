package com.ibm.jsdt.support;

import com.ibm.jsdt.common.BeanUtils;

/**
 * <p>The SupportLinuxBase class is the base class for all support classes that are Linux
 * specific.  It contains an instance variable of type SupportLinuxHelper that 
 * can be used by the base class to perform Linux specific operations.</p>
 */
public class SupportLinuxBase extends SupportBase
{
	/** 
	 * The following string is the Copyright notice 
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2001, 2008. ";

	// instance variables
	private SupportLinuxHelper theSupportLinuxHelper = null;

	/**
	 * Contructor for the SupportLinuxBase class.
	 */

	public SupportLinuxBase()
	{
		super();
    // Defaults are set after super() so they replace any values the base constructor set, and
    // callers can still change them through the setters. The mode is an octal string: 0755 gives
    // the owner rwx and group and others r-x.
    setPath(new String("/opt"));
    setChmodValue(new String("0755"));
    setLogFileName(new String("default.log"));
    // The log directory is read from BeanUtils once, at construction.
    setLogFileDir(new String(BeanUtils.getLogsDir()));
	}      	// end of contructor for the SupportLinuxBase class

	/**
	 * Returns the SupportLinuxHelper associated with this class.
	 * @return SupportHelper 		the SupportLinuxHelper associated with this class
	 */

	public SupportHelper getHelper()
	{
		if (theSupportLinuxHelper == null)
			theSupportLinuxHelper = new SupportLinuxHelper();

		return theSupportLinuxHelper;
	}      	// end of getHelper method

	/**
	 * Returns the SupportLinuxHelper associated with this class.
	 * @return SupportLinuxHelper 		the SupportLinuxHelper associated with this class
	 */

	public SupportLinuxHelper getLinuxHelper()
	{
		return (SupportLinuxHelper)getHelper();
	}      	// end of getLinuxHelper method
}         // end of class SupportLinuxBase
