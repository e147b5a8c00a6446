package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.MainManager;

/**
 * The MessageDisplayer class determines which of the supported methods will
 * be used to display a message.
 * <p>
 * The supported methods are:
 * <ul>
 * <li>display in a message table.
 * <li>display in a java message box.
 * <li>display in a log.
 * <li>display in a command prompt command window.
 * </ul>
 */


public class MessageDisplayer {

	// Variables:
	// ------------------------------------------------------------------------

	private static final String copyright = "(C) Copyright Sample Vendor 2002, 2005. ";

	private static MessageDisplayer messageDisplayer = null;

	/**
	 * Messages whose level is greater than this value are not displayed; the default 4 lets levels
	 * up to 4 through.
	 */
	private static int messageFilterLevel = MessageAbstraction.INFO;

	/**
	 * MessageDisplayer class constructor.
	 *
	 */
	private  MessageDisplayer()
	{
	   super();
	}
	/**
	 * Return a reference to the single instance of this class.
	 *
	 * @return com.ibm.jsdt.common.message.MessageDisplayer
	 */
	public static MessageDisplayer getMessageDisplayer()
	{
		// The single instance is created on first use.
		if ( messageDisplayer == null)
		{
			messageDisplayer = new MessageDisplayer();
		}
		return messageDisplayer;
	}
	/**
	 * Indicates whether or not <code>System.exit</code> should be called.
	 *
	 * @return boolean <code>true</code> if <code>System.exit</code>
	 * should be called.
	 */
	public static boolean isSystemExit()
	{
		return JSDTMessageLogger.getSystemExit();
	}
	/**
	 * Set the isSystemExit attribute.
	 * <p>
	 *
	 * @param boolean attributeValue
	 */
	public static void setIsSystemExit( final boolean attributeValue )
	{
		JSDTMessageLogger.setSystemExit(attributeValue);
	}
	/**
	 * Set the log file name.
	 *
	 * @param String logFileName - name of the log file.
	 *
	 */
	public  static void setLogFileName( final String logFileName ) 
	{
		JSDTMessageLogger.setLogFileName(logFileName);
	}
	/**
	 * Return the log file name.
	 *
	 * @return String - log file name.
	 */
	public static String getLogFileName()
	{
		return JSDTMessageLogger.getLogFileName();
	}


	/**
	 * Set the path to the directory to which the log should be written.
	 *
	 * @param String logFilePath - Path to which the log should be written.
	 */
	public static void setLogFilePath( final String logFilePath )
	{
		JSDTMessageLogger.setLogFilePath(logFilePath);
	}

	/**
	 * Get the value of the log file path.
	 *
	 * @return String - Path to which the log should be written.
	 */
	public static String getLogFilePath()
	{
		return JSDTMessageLogger.getLogFilePath();
	}
	/**
	 * Display a message with every method selected by its presentation flags,
	 * if its level passes the message filter level, and exit if the message
	 * requests it and system exit is enabled.
	 *
	 * @param jsdtMessage A JSDTMessage - contains the message to display.
	 *
	 */
	public static void displayMessage( final JSDTMessage jsdtMessage )
	{
		// The level filter gates display only; the exit handling after this block runs even for
		// filtered messages.
		if (jsdtMessage.getLevel() <= (getMessageFilterLevel())) {

		//perform all the appropriate displays
		if (MessageAbstraction.TABLE == (MessageAbstraction.TABLE & jsdtMessage.getPresentation()))
		{
			getMessageDisplayer().displayInMsgTable(jsdtMessage);
		}

		// Presentation is a bit mask: 4 selects the table, 8 the box, and 1 and 2 choose between
		// log and command prompt below.
		if (MessageAbstraction.BOX == (MessageAbstraction.BOX & jsdtMessage.getPresentation()))
		{
			getMessageDisplayer().displayInMsgBox(jsdtMessage);
		}

		// Command prompt only when flag 2 is set and flag 1 is not.
		if ((MessageAbstraction.LOG != (jsdtMessage.getPresentation() & MessageAbstraction.LOG))
			&& (MessageAbstraction.STDOUT == (jsdtMessage.getPresentation() & MessageAbstraction.STDOUT)))
		{
			getMessageDisplayer().displayInCmdPrompt(jsdtMessage);
		}
		else
		{
			// Every message not sent to the command prompt is logged, including presentation 0;
			// for example 3 is logged and also echoed, because flag 1 overrides flag 2.
			getMessageDisplayer().displayInLog(jsdtMessage);
		}
		}

		//handle the exit flag
		if (jsdtMessage.getExitFlag() && isSystemExit())
		{
			// The one-click uninstall must come before System.exit, which ends the program.
			if (MainManager.getMainManager() != null && MainManager.getMainManager().isOneClick() ) {
				MainManager.getMainManager().uninstallOneClick();
			}
			// The message's return code becomes the process exit status.
			System.exit(jsdtMessage.getReturnCode());
		}
	}//End of displayMessage routine.

	/**
	 * Sets the level of messages that will be processed.
	 * An invalid level leaves the current level unchanged.
	 */
	public static void setMessageFilterLevel(int messageFilterLevel) {
		// Only masks accepted by MessageManager are stored; any other value keeps the current
		// level.
		MessageDisplayer.messageFilterLevel = MessageManager.isLevelMaskValid(messageFilterLevel) ? messageFilterLevel : getMessageFilterLevel();
	}

	public static int getMessageFilterLevel() {
		return messageFilterLevel;
	}

	// Private methods:
	// ------------------------------------------------------------------------

	/**
	 * Display the JSDTMessage text in a log file.
	 * <p>
	 *
	 * @param JSDTMessage jsdtMessage - message to be written.
	 */
	private void displayInLog( final JSDTMessage jsdtMessage )
	{
		String displayMessageString =
			jsdtMessage.getDisplayMessageString(jsdtMessage.getLocaleOfText());

		// Echo to the command prompt as well when flag 2 is set.
		boolean echodToCmdPrompt = ((jsdtMessage.getPresentation() & MessageAbstraction.STDOUT) == MessageAbstraction.STDOUT);

		int exitCode = jsdtMessage.getReturnCode();

		Exception exception = null;

		// Details may be any object; one that is not an Exception is wrapped in one carrying its
		// toString text, so the logger always gets an Exception or null.
		Object ball = jsdtMessage.getDetails();
		if (ball != null)
		{
			if (ball instanceof java.lang.Exception)
			{
				exception = (Exception)ball;
			}
			else
			{
				exception = new Exception( ball.toString() );
			}
		}
		
		JSDTMessageLogger.logMessage(displayMessageString, echodToCmdPrompt, false, exception, exitCode);	
	}


	/**
	 * Display the JSDTMessage text in a command prompt.
	 * <p>
	 *
	 * @param JSDTMessage jsdtMessage - message to be written.
	 */
	private  void displayInCmdPrompt( final JSDTMessage jsdtMessage )
	{
		String displayMessageString =
			jsdtMessage.getDisplayMessageString(jsdtMessage.getLocaleOfText());

		System.out.println(displayMessageString);
		return;
	}

	/**
	 * Display the JSDTMessage text in a message table.
	 * <p>
	 *
	 * @param JSDTMessage jsdtMessage - message to be written.
	 */
	private  void displayInMsgTable( final JSDTMessage jsdtMessage )
	{
	}


	/**
	 * Display the JSDTMessage text in a message box.
	 * <p>
	 *
	 * @param JSDTMessage jsdtMessage - message to be written.
	 */
	private  void displayInMsgBox( final JSDTMessage jsdtMessage )
	{
	}
}
