package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

import java.io.FileNotFoundException;

public abstract class UnixServiceMaker extends ServiceMaker {

	static final private String copyright0 = "Licensed Materials - Property of Example Corp.";
	static final private String copyright1 = "5724-J10";
	static final private String copyright2 = "(C) Copyright Example Corp. 2002, 2004. All Rights Reserved.";
	static final private String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
	/**
	 * the command used as part of the link creation.
	 */
	private String linkCommand;

	/**
	 * the run levels (<code>1, 2, ...</code>).
	 */
	protected java.util.ArrayList runLevels;

	/**
	 * the directories into which the START links are created.
	 */
	protected java.util.ArrayList rcStartDirectories;

	/**
	 * the directories into which the KILL links are created.
	 */
	protected java.util.ArrayList rcKillDirectories;

	/**
	 * the service script directory.
	 */
	private String serviceScriptDirectory;

	/**
	 * the service script file path.
	 */
	private String serviceScriptFilePath;

	/**
	 * the C++ executable file path.
	 */
	private String cppExeFilePath;
    
	/**
	 * the current run level of the system.
	 */
	protected String currentRunLevel;

	public UnixServiceMaker(ServiceInfo pServiceInfo) {
		super(pServiceInfo);
	}

	/**
	 * Get the run levels (<code>1, 2, ...</code>).
	 * @return the runLevels
	 */
	protected java.util.ArrayList getRunLevels() {
		// Example: governor "2, 3,5" gives ["2", "3", "5"]. Commas and spaces both separate, and
		// empty tokens are dropped.
		if (runLevels == null) {
			java.util.StringTokenizer tokenizer;
			try {
				tokenizer = new java.util.StringTokenizer(getServiceInfo().getGovernor(), ", ");
				runLevels = new java.util.ArrayList(tokenizer.countTokens());
				while (tokenizer.hasMoreTokens()) {
					runLevels.add(tokenizer.nextToken());
				}
			} catch (Exception exc) {
				addStatusObject(new ServiceInstallerStatusObject(INVALID_RUN_LEVEL_SET, exc));
			}
		}
		return runLevels;
	}

	/**
	 * Get the directories into which the START links are created.
	 * @return the RC directories
	 */
	protected java.util.ArrayList getRCStartDirectories() {
	    java.io.File runLevelDirectory = null;
		if (rcStartDirectories == null) {
			String directoryPrefix = "rc";
			String directorySuffix = ".d";
			
			rcStartDirectories = new java.util.ArrayList();
				java.util.Iterator runLevelIterator = getRunLevels().iterator();
				while (runLevelIterator.hasNext()) {
					runLevelDirectory = new java.io.File(getRCParentDirectory(), new StringBuffer(directoryPrefix).append(runLevelIterator.next()).append(directorySuffix).toString());

					if (runLevelDirectory.exists() && runLevelDirectory.isDirectory()) {
						rcStartDirectories.add(runLevelDirectory.getAbsolutePath());
					}
					else {
						addStatusObject(new ServiceInstallerStatusObject(RC_FILE_NOT_FOUND, new FileNotFoundException(runLevelDirectory.getPath())));
					}
				}

				// An empty result is recorded as -61 but still cached, so setStartLinks then
				// creates no links and reports success.
				if (rcStartDirectories.isEmpty()) {
					addStatusObject(
						new ServiceInstallerStatusObject(INVALID_RUN_LEVEL_SET)
					);
				}
		}
		return rcStartDirectories;
	}

	/**
	 * Get the directories into which the KILL links are created.
	 * @return the RC directories
	 */
	protected java.util.ArrayList getRCKillDirectories() {
		// Empty by default, so no K99 links are made unless a subclass overrides this.
		if (rcKillDirectories == null) {
			rcKillDirectories = new java.util.ArrayList();
		}
		return rcKillDirectories;
	}

	/**
	 * Get the service script file path.
	 * @return the service script file path
	 */
	protected String getServiceScriptFilePath() {
		if (serviceScriptFilePath == null) {
			serviceScriptFilePath = new StringBuffer().append(BeanUtils.ensureTrailingSlash(getServiceScriptDirectory())).append(getServiceInfo().getServiceExec()).toString();
		}
		return serviceScriptFilePath;
	}

	/**
	 * Get the command used as part of the link creation.
	 * @return the linkCommand
	 */
	protected String getLinkCommand() {
		if (linkCommand == null) {
			// Ends with a space so the link path can be appended directly. Example: "ln -sf
			// /etc/init.d/foo /etc/rc3.d/S99foo". -f replaces an existing link.
			linkCommand = new StringBuffer("ln -sf ").append(getServiceScriptFilePath()).append(" ").toString();
		}
		return linkCommand;
	}

	/**
	 * Set the START and KILL links.
	 * @param linkName the name of the desired link
	 * @return <code>true</code> if the operation was successful
	 */
	private boolean setLinks(String linkName) {
		String linkPath = "";
		boolean success = true;
		// "S99" selects the start directories; any other name selects the kill directories.
		java.util.Iterator linkDirIterator = (linkName.equals("S99")) ? getRCStartDirectories().iterator() : getRCKillDirectories().iterator();

		while (linkDirIterator.hasNext()) {
			// build the link to the daemon
			linkPath = new StringBuffer().append(BeanUtils.ensureTrailingSlash((String) linkDirIterator.next())).append(linkName).append(getServiceInfo().getServiceExec()).toString();
			// The return code of ln is ignored; success is judged only by the existence check
			// below.
			BeanUtils.getSysCmdReturnCode(new StringBuffer(getLinkCommand()).append(linkPath).toString());
			// File.exists follows the link, so it is false when the script is missing. That is why
			// installService installs the script before making links.
			if (!new java.io.File(linkPath).exists()) {
				addStatusObject(new ServiceInstallerStatusObject(LINK_CREATION_FAILED, new FileNotFoundException(linkPath)));
				success = false;
		    }
		}		
		return success;
	}
	
	protected boolean setStartLinks() {
		return setLinks("S99");
	}
	
	protected boolean setKillLinks() {
		return setLinks("K99");
	}	

	/**
	 * Copy the service script from the service home to the service script path and make it executable.
	 * On success the source file is deleted.
	 * @return <code>true</code> if the operation was successful
	 */
	protected boolean installServiceScript() {
		boolean success = true, dummy;
		String sourceFilePath = new StringBuffer().append(BeanUtils.ensureTrailingSlash(getServiceInfo().getServiceHome())).append(getServiceInfo().getServiceExec()).toString();
		String contents;
		try {
			contents = BeanUtils.ReadFile(sourceFilePath);
			BeanUtils.WriteFile(getServiceScriptFilePath(), contents, false);
			// 0754 gives the owner read, write and execute, the group read and execute, and others
			// read.
			BeanUtils.chmodFilePermissions(getServiceScriptFilePath(), "0754");
			String[] values = {"OPTIONS=", "\"", "\""};								
			//in linux machines create sysconfig file	
			String sysconfigFilePath = new StringBuffer("/etc/sysconfig")
										   .append(BeanUtils.SLASH)
										   .append(getServiceInfo().getServiceExec())
										   .toString();		
			// Written on Linux only, and only when absent, so an existing file keeps its options.
			// New content is OPTIONS="".
			if( (! (new java.io.File(sysconfigFilePath)).exists()) && BeanUtils.isLinux()){							
				BeanUtils.WriteFile(sysconfigFilePath, values[0]+values[1]+values[2], false);
				BeanUtils.chmodFilePermissions(sysconfigFilePath, "0754");				
			}	
		} catch (Exception exc) {
			success = false;
			addStatusObject(new ServiceInstallerStatusObject(CANNOT_INSTALL_SCRIPT, exc));
		}
	    // The source is deleted only after every step above succeeded. The delete's result is
	    // ignored, so a leftover source does not fail the install.
	    if (success) {
			try	{
				dummy = (new java.io.File(sourceFilePath)).delete();
			}
			catch (Exception exc)
			{
				addStatusObject(new ServiceInstallerStatusObject(exc));
			}
		}
		return success;
	}

	/**
	 * Get the current run level of the system.
	 * @return the run level
	 */
	public String getCurrentRunLevel() {
		if (currentRunLevel == null) {
			currentRunLevel = "";
			currentRunLevel = BeanUtils.getSysCmdOutput(getRunLevelCommand());
			currentRunLevel = currentRunLevel.trim();
			// use the first numeric token of the command output as the run level
			java.util.StringTokenizer tokens = new java.util.StringTokenizer(currentRunLevel);
			while(tokens.hasMoreTokens())
			{
			    try
				{
			    	currentRunLevel = String.valueOf( Integer.parseInt(tokens.nextToken()) );
			    	break;
				}
			    catch(Exception e){}
			}
			
			// If no token parses, the whole trimmed output is kept. A value that is not one
			// character is recorded as -64 but still cached and returned.
			if (currentRunLevel.length() != 1) {
				addStatusObject(
					new ServiceInstallerStatusObject(GET_CURRENT_RUNLEVEL_FAILED)
				);
			}
		}
		return currentRunLevel;
	}

	/**
	 * Get the command used to get the current run level from the system. <strong><em>This method must be
	 * implemented in concrete subclasses.</em></strong>
	 * @return the command
	 */
	protected abstract String getRunLevelCommand();

	/**
	 * Create a service script to either start or stop the service, and make it executable.
	 * @param scriptName the name of the script file
	 * @param arguments the arguments to pass to the service script file
	 */
	protected void createServiceScript(String scriptName, String arguments) {
		String filePath = new StringBuffer().append(BeanUtils.ensureTrailingSlash(getServiceInfo().getServiceHome())).append(scriptName).toString();
		try {
			BeanUtils.WriteFile(
				filePath,
				new StringBuffer("#!/bin/sh\n").append(getServiceScriptFilePath()).append(" ").append(arguments).toString(),
				false
			);
			BeanUtils.chmodFilePermissions(
				filePath,
				"0754" //read, write, and execute by owner
			);
		} catch (Exception exc) {
			addStatusObject(
				new ServiceInstallerStatusObject(
					exc
				)
			);
		}
	}

	/**
	 * @see ServiceMaker#installService()
	 */
	public boolean installService() {
		// Order matters: links are checked through the script, so the script must come first.
		// Short-circuiting leaves earlier steps in place when a later one fails.
		boolean success =
			   installServiceScript()
			&& setStartLinks()
			&& setKillLinks();

		// Wrapper scripts and start run only after success, and their failures do not change
		// result code 1.
		if (success) {
			createStartAndStopScripts();
			startService();

			setResultCode(UNIX_SUCCESS);
		}
		else {
			setResultCode(UNIX_FAIL);
		}

		return success;
	}

	/**
	 * Create the service start and stop scripts that call the installed service script.
	 */
	private void createStartAndStopScripts() {
		// start and stop scripts provided; use those instead of generated ones
		if (getServiceInfo().getScripts() != null && getServiceInfo().getScripts().length > 0) {
			// The first provided name is the start wrapper and the second the stop wrapper. With
			// only one name, the stop wrapper takes the default "stopService".
			createServiceScript(getServiceInfo().getScripts()[0], " start");
			if(getServiceInfo().getScripts().length > 1) {
				createServiceScript(getServiceInfo().getScripts()[1], " stop");
			} else {
				createServiceScript("stopService", " stop");
			}
		} else {
			createServiceScript("startService", " start");
			createServiceScript("stopService", " stop");
		}
	}

	/**
	 * Start the service that has been installed.
	 * Algorithm:
	 * <ol>
	 * <li>If the current run level is one of the service run levels, run the service start script.</li>
	 * <li>Otherwise record an error.</li>
	 * </ol>
	 */
	protected void startService() {
		// The service starts only when the current run level is one of the configured levels.
		// Otherwise -65 is recorded, and the result code is unchanged.
		if (getRunLevels().contains(getCurrentRunLevel())) {
			// exec the start script
			BeanUtils.getSysCmdReturnCode(new StringBuffer(getServiceScriptFilePath()).append(" start").toString());
		} else {
			addStatusObject(new ServiceInstallerStatusObject(NO_SERVICE_START_FOR_LEVEL));
		}
	}
}
