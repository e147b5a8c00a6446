package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

public class Windows98ServiceBreaker extends WindowsServiceBreaker {
	static final private String copyright0 = "Licensed Materials - Property of Example Corp.";
	static final private String copyright1 = "5724-J10";
	static final private String copyright2 = "(C) Copyright Example Corp. 2002, 2004. All Rights Reserved.";
	static final private String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
	/**
	 * the command line to pass to the service.
	 */
	private String commandLine;

	public Windows98ServiceBreaker(ServiceInfo pServiceInfo) {
		super(pServiceInfo);
	}
	public Windows98ServiceBreaker() {
		super();
	}
    
	/**
	 * Unregister the service from the registry entry.
	 * @return <code>true</code> if the operation was successful
	 */
	private boolean unRegisterService() {
		return removeRegistryValueField(
			"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\RunServices",
			getServiceInfo().getServiceID()
		);
	}

	/**
	 * Get the command line to pass to the service.
	 * @return the command line
	 */
	private String getStopServiceCommandLine() {
		if (commandLine == null) {
			commandLine = new StringBuffer().append(
				BeanUtils.ensureTrailingSlash(
					getServiceInfo().getServiceHome()
				)
			).append(getServiceInfo().getStopServiceCommand()).toString();
		}
		return commandLine;
	}

	/**
	 * Call the stop service command.
	 */
	private void stopService() {
		try {
			Runtime exec =
				Runtime.getRuntime();
			exec.exec(
				new String[] { getStopServiceCommandLine() },
				null,
				new java.io.File(getServiceInfo().getServiceHome())
			).waitFor();
		} catch (Exception exc) {
			addStatusObject(new ServiceInstallerStatusObject(STOP_SERVICE_FAILED, exc));
		}
	}

	/**
	 * Remove the StartOptions field from the registry entry.
	 * @param subkey the registry subkey of the product
	 * @return <code>true</code> if the operation succeeded
	 */
	protected boolean removeStartOptionsField(String subkey) {
		return removeRegistryValueField(subkey, "StartOptions");
	}

	/**
	 * @see ServiceBreaker#uninstallService()
	 */
	public boolean uninstallService() {
		// Failures of the stop and of removing StartOptions are ignored for the result; only
		// unregistering decides it.
		stopService();
		removeStartOptionsField(getServiceInfo().getProductRegistrySubkey());
		if (unRegisterService()) {
			setResultCode(SERVICE_SUCCESS);
		} else {
			addStatusObject(new ServiceInstallerStatusObject(SERVICES_KEY_REMOVAL_FAILED));
			setResultCode(SERVICE_UNINSTALL_FAILED);
		}

		// Success is derived only from the result code just set, so true means unregistering
		// succeeded.
		return (getResultCode() == SERVICE_SUCCESS) ? true : false;
	}
}
