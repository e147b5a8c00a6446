package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface;

/**
 * Provides logging in Eclipse for the headless operations.
 */

public class EclipseConsoleProgressInterface extends AbstractConsoleProgressInterface {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * Writes a String and/or an Exception to the Eclipse Error Log.
	 * String and Exception can be null. 
	 * @param logMessage String to write to log.
	 * @param exception Exception to write to log.
	 */
	@Override
	public void log(String logMessage, Exception exception){
		// An empty message is skipped like a null one. When both arguments are given, the message
		// and the exception are logged as two separate entries.
		if (logMessage != null && logMessage.length()>0){
			MainPlugin.logInfoMessage(logMessage, MainPlugin.getDefault().getPluginId());
		}
		if (exception != null){
			MainPlugin.logException(exception, MainPlugin.getDefault().getPluginId());
		}
		
	}
	
}
