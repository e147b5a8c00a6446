package com.ibm.jsdt.support;

import com.ibm.jsdt.common.JSDTMessageLogger;

/**
 * Prints the version given as the first argument if any of the files
 * named by the remaining arguments exists.
 *
 */
public class SupportFileVersionChecker extends SupportBase
{
	private static final String copyright1 = "Licensed Materials - Property of IBM. 5697-G21, 5724-A57 5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corporation 2001, 2004. All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		
	/**
	 * Default Constructor
	 */
	public SupportFileVersionChecker()
	{
		super();	
	} //End SupportFileVersionChecker

	
	/**
	 * Check for the presence of the specified file names (variable length list) and "echo" the identified version number IF
     * it is present.
	 */
	public static void main(String[] args)
	 {
		 
		int rc = 0;
		
		// A version and at least one file name are needed; otherwise message 141 is logged and the
		// exit code is 99.
		if (args.length < 2)
		{
			JSDTMessageLogger.logMessage(141, true, false);
			System.exit(99);
		}
		
		SupportFileVersionChecker sfvc = new SupportFileVersionChecker();
		
		// Index 0 is the version, so file names start at 1; the first existing file prints the
		// version and exits 0, and if none exists the exit code is 1.
		for (int j=1; j<args.length; j++)
		{
			sfvc.setFileName(args[j]);
			rc =(sfvc.getHelper().fileExists(sfvc)) ? 0 : 1;
			if (rc == 0)
			{
				System.out.println(args[0]);
				System.exit(0);
			}
		}
		System.exit(1);
    } // End main
	

} // End Class - SupportFileVersionChecker
