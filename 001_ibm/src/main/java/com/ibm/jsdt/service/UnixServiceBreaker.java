package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.StreamConsumer;

public abstract class UnixServiceBreaker extends ServiceBreaker {
	static final private String copyright0 = "Licensed Materials - Property of Example Corp.";
	static final private String copyright1 = "5724-J10";
	static final private String copyright2 = "(C) Copyright Example Corp. 2002, 2004. All Rights Reserved.";
	static final private String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
	/**
	 * the service script directory.
	 */
	private String serviceScriptDirectory;

	/**
	 * the service script file path.
	 */
	private String serviceScriptFilePath;

	public UnixServiceBreaker(ServiceInfo pServiceInfo) {
		super(pServiceInfo);
	}
	public UnixServiceBreaker() {
		super();
	}
    
	/**
	 * Remove the symbolic links created for the service.
	 * @return <code>true</code> if the operation was successful
	 */
	protected boolean removeSymbolicLinks() {
		boolean success = true;
		try {
			java.io.File rcParentDirectory = new java.io.File(getRCParentDirectory());
			java.io.File[] rcParentDirectoryContents = rcParentDirectory.listFiles();
			java.io.File rcSubdirectory = null;
			java.io.File[] rcSubdirectoryContents;

			for (int i = 0; i < rcParentDirectoryContents.length; i++) {
				rcSubdirectory = rcParentDirectoryContents[i];
				if (rcSubdirectory.isDirectory()) {
					rcSubdirectoryContents = rcSubdirectory.listFiles();
					for (int j = 0; j < rcSubdirectoryContents.length; j++) {
						if ((rcSubdirectoryContents[j].getName().equals("S99" + getServiceInfo().getServiceExec())) ||
							(rcSubdirectoryContents[j].getName().equals("K99" + getServiceInfo().getServiceExec()))) {
							// &= keeps deleting the rest after one delete fails, but the overall
							// result becomes false.
							success &= rcSubdirectoryContents[j].delete();
						}
					}
				}
			}
		} catch (Exception exc) {
			addStatusObject(new ServiceInstallerStatusObject(SYMLINK_REMOVAL_ERROR, exc));
			success = false;
		}
		return success;
	}

	/**
	 * Get the service script file path.
	 * @return the service script file path
	 */
	protected String getServiceScriptFilePath() {
		if (serviceScriptFilePath == null) {
			// Example: directory "/etc/init.d" and exec "foo" give "/etc/init.d/foo".
			serviceScriptFilePath = new StringBuffer().append(BeanUtils.ensureTrailingSlash(getServiceScriptDirectory())).append(getServiceInfo().getServiceExec()).toString();
		}
		return serviceScriptFilePath;
	}

	/**
	 * Get rid of the service.
	 * @return <code>true</code> if the operation was successful
	 */
	protected boolean removeServiceScript() {
		boolean success = false;
		try {
			// Returns false when the file is already gone, without adding a status object.
			success = new java.io.File(getServiceScriptFilePath()).delete();
		} catch (Exception exc) {
			addStatusObject(new ServiceInstallerStatusObject(SCRIPT_REMOVAL_ERROR, exc));
		}
		return success;

	}
    
	/**
	 * @see ServiceBreaker#uninstallService()
	 */
	public boolean uninstallService() {
		boolean success = true;

		// Runs first because stopping executes the script that is deleted below. A failed stop is
		// only recorded and does not change the result.
		stopService();

		// Short-circuits, so the script is kept if any link could not be removed.
		if (removeSymbolicLinks()
			&& removeServiceScript()) {
			setResultCode(SERVICE_SUCCESS);
		}
		else {
			success = false;
			setResultCode(SERVICE_UNINSTALL_FAILED);
		}

		return success;
	}
    
	/**
	 * Stop the service.
	 */
	protected void stopService() {
		try {
			Runtime exec = Runtime.getRuntime();
			// Runtime.exec(String) splits on whitespace, so the script path must contain none.
			// waitFor makes the stop finish before the links and script are removed.
			Process process = exec.exec(new StringBuffer().append(getServiceScriptFilePath()).append(" stop").toString());
			// The output is drained and the streams closed, so a script with much output cannot block it.
			process.getOutputStream().close();
			new StreamConsumer(process.getErrorStream()).start();
			new StreamConsumer(process.getInputStream()).start();
			process.waitFor();
		}
		catch (Exception exc) {
			addStatusObject(new ServiceInstallerStatusObject(STOP_SERVICE_FAILED, exc));
		}		
	}
}
