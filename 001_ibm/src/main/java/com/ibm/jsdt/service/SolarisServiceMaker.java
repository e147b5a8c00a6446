package com.ibm.jsdt.service;

public class SolarisServiceMaker extends UnixServiceMaker {

	static final private String copyright0 = "Licensed Materials - Property of Example Corp.";
	static final private String copyright1 = "5724-J10";
	static final private String copyright2 = "(C) Copyright Example Corp. 2003, 2004. All Rights Reserved.";
	static final private String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
	public SolarisServiceMaker(ServiceInfo pServiceInfo) {
		super(pServiceInfo);
	}
    
	/**
	 * in Solaris the command to find the current run level is who -r.
	 * @return the run level command
	 */
	protected String getRunLevelCommand() {
		return "who -r";
	}
    
	/**
	 * get the directories into which the KILL links are created.
	 * @return the directories
	 */
	protected java.util.ArrayList getRCKillDirectories() {
		// Computed once and cached. Only the name pattern is checked, not whether the entry is a
		// directory.
		if (rcKillDirectories == null) {
			// Setup values for use
			String directoryPath = "";
			String absolutePath = "";
			String directoryPrefix = "rc";
			String directorySuffix = ".d";
				
			rcKillDirectories = new java.util.ArrayList();
			java.io.File rcDirectory;
			java.io.File[] rcFiles;

			rcDirectory = new java.io.File("/etc");
			rcFiles = rcDirectory.listFiles();

			// Collect the rc*.d directories that are not START directories
			for (int i = 0; i < rcFiles.length; i++) {
				absolutePath = rcFiles[i].getAbsolutePath();
				directoryPath = rcFiles[i].getName();

				if (directoryPath.startsWith(directoryPrefix) &&
					directoryPath.endsWith(directorySuffix)) {
					// Compares absolute paths, so it excludes start directories only when the rc
					// parent directory resolves to /etc.
					if (! getRCStartDirectories().contains(absolutePath)) {
						rcKillDirectories.add(absolutePath);
					}
				} // End if
			} // End for
		} // End if
		return rcKillDirectories;
	} // End getRCKillDirectories()
}
