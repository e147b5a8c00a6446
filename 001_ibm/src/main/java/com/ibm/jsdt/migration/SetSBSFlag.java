package com.ibm.jsdt.migration;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.productdef.Suite;

import java.io.File;

/**
 * This utility sets the sbs suite indicator of a serialized suite.
 *
 */
public class SetSBSFlag extends MigrationBase {
	private final static String copyright1 = "Licensed Materials - Property of Examplesoft. 5724-A57 5724-J10";
	private final static String copyright2 = "(C) Copyright Examplesoft 2001, 2003. All Rights Reserved.";
	private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	/**
	 * Main method for SetSBSFlag.
	 * 
	 * @param args
	 *            An array of String that should represent the desired arguments
	 *            to the utility as source suite file, sbs flag value.
	 */
	public static void main(String[] args) {
		//create utility used to look up messages
		SetSBSFlag setFlag = new SetSBSFlag();

		//ensure right number of params
		if (args.length != 2) {
			JSDTMessageLogger.logMessage(setFlag.getResourceString("Invalid number of arguments")); //$NON-NLS-1$
			System.exit(1);
		} else {
			//open log file of configKey.log
			File sourceFile = new File(args[0]);
			// The log file is named after the suite file, so "suite.ser" logs to "suite.log".
			if (!sourceFile.exists() || !sourceFile.isFile()) {
				JSDTMessageLogger.logMessage(setFlag.getResourceString("Bad suite",args[0])); //$NON-NLS-1$
				System.exit(1);
			} else {
				JSDTMessageLogger.setLogFileName(setFlag.getConfigurationKey(sourceFile)+".log"); //$NON-NLS-1$
			}
			
			//Set flag
			setFlag.setSBSSuiteFlag(sourceFile, args[1]);

			//Accept
			System.exit(0);
		}
	}
	
	/**
	 * Reads the suite file, sets its SBS flag and writes it back to the same file. Any exception
	 * is logged and ends the process with status 1.
	 */
	public void setSBSSuiteFlag(File sourceFile, String sbs)
	{
		try {
			// Boolean.valueOf gives true only for "true" in any case. Any other value, such as
			// "yes" or "1", sets the flag to false.
			boolean sbsFlag = Boolean.valueOf(sbs).booleanValue();
			Suite sourceSuite = Suite.deserialize(sourceFile);
			sourceSuite.getSuiteDescription().setSBSSuite(sbsFlag);
			sourceSuite.serialize(sourceFile);
		} catch( Exception e) {
			JSDTMessageLogger.logMessage(getResourceString("Error setting sbs flag"),e); //$NON-NLS-1$
			System.exit(1);
		}		
	}
}
