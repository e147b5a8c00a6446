package com.ibm.jsdt.factory.packagebuilder.progress;

import com.ibm.jsdt.common.JSDTMessageLogger;

/**
 * An implementation of the {@link AbstractProgressInterface} abstract
 * class for use on the console.
 */

public class JSDTConsoleProgressInterface extends AbstractConsoleProgressInterface
{
	//##################################
	//###       PUBLIC METHODS       ###
	//##################################
	
	/**
	 * Constructor.  Just call the superclass constructor.
	 */
	public JSDTConsoleProgressInterface()
	{
		super();
	}
	
	//##################################
	//###       ABSTRACT METHODS     ###
	//##################################
	
	/**
	 * Log a message through {@link JSDTMessageLogger}.
	 * @param message The message to be logged.
	 * @param e an exception
	 */
	@Override
	public void log(String message, Exception e)
	{
		// Messages are not printed to the console here. They go to JSDTMessageLogger together with
		// the exception.
		JSDTMessageLogger.logMessage(message, e);
	}
}
