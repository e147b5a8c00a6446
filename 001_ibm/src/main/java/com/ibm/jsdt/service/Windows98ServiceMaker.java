package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

public class Windows98ServiceMaker extends WindowsServiceMaker {

	static final private String copyright0 = "Licensed Materials - Property of Example Corp.";
	static final private String copyright1 = "5724-J10";
	static final private String copyright2 = "(C) Copyright Example Corp. 2002, 2004. All Rights Reserved.";
	static final private String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * the command line to pass to the service.
	 */
	private String commandLine;

	public Windows98ServiceMaker(ServiceInfo pServiceInfo) {
		super(pServiceInfo);
	}

	/**
	 * Get the command line to pass to the service.
	 * @return the command line
	 */
	private String getServiceCommandLine() {
		if (commandLine == null) {
			// The same string is registered and executed at once, so the registry entry and the
			// immediate start run the same command.
			commandLine = new StringBuffer().append(getShortenedPath(getServiceInfo().getServiceHome())).append(BeanUtils.SLASH).append(getServiceInfo().getServiceExec()).toString();
		}
		return commandLine;
	}

	/**
	 * Register the service in the registry entry.
	 * @return <code>true</code> if the operation was successful
	 */
	private boolean registerService() {
		return setRegistryStringValue(
			"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\RunServices",
			getServiceInfo().getServiceID(),
			getServiceCommandLine()
		);
	}
	
	/**
	 * Set a registry value.
	 * @param key a subkey (e.g., SOFTWARE\<product>)
	 * @param name the name of the value to set (e.g., StartOptions)
	 * @param value the value to set in the registry
	 * @return <code>true</code> if the operation succeeded
	 */
	protected boolean setRegistryStringValue(String key, String name, String value) {
		// Succeeds only when the native call returns exactly 1.
		return (getWinApiHandle().jSetRegistryStringValueReg(HKEY_LOCAL_MACHINE, key, name, value) == WIN_API_SUCCESS);
	}
	
	/**
	 * Start the service.
	 */	
	private void startService() {
		try {
			Runtime exec = Runtime.getRuntime();
			// Not waited on; the service process is left running. A launch failure is recorded as
			// -53 and does not change the result code.
			exec.exec(getServiceCommandLine());
		} catch (Exception exc) {
			addStatusObject(new ServiceInstallerStatusObject(START_SERVICE_FAILED, exc));
		}
	}
	
	/**
	 * @see ServiceMaker#installService()
	 */
	public boolean installService() {
		boolean success = registerService();
		if (success) {
			// Created only after registration succeeds. Its own result is ignored.
			createStartOptionsRegistryEntry(
				getServiceInfo().getProductRegistrySubkey()
			);
			// Set before startService, so a failed start still reports success.
			setResultCode(SERVICE_SUCCESS);
			startService();			
		}
		else
		{
			addStatusObject(new ServiceInstallerStatusObject(WIN98_SERVICE_REGISTER_FAILED));
			setResultCode(SERVICE_FAILURE);
		}
		return (getResultCode() == SERVICE_SUCCESS) ? true : false;
	}
}
