package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;

public class LinuxServiceBreaker extends UnixServiceBreaker {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2002, 2008. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private Boolean sles10Plus;

    /**
	 * Creates a new instance of LinuxServiceBreaker.
	 */
	public LinuxServiceBreaker() {
		super();
	}

	/**
	 * Creates a new instance of LinuxServiceBreaker.
	 * @param info the service info
	 */
	public LinuxServiceBreaker(ServiceInfo info) {
		super(info);
	}

	/**
	 * Removes a service from Linux start up.
	 */
	protected void removeService()
	{
		File sc = new File(getServiceScriptFilePath());
		// Only the script's file name is passed to chkconfig, not its full path; the command
		// output is ignored.
		String toRun = "chkconfig --del " + sc.getName();
		BeanUtils.getSysCmdOutput(toRun);
	}

	/**
	 * Stops, and uninstalls the service operation.
	 * @return always true
	 */
	public boolean uninstallService()
	{
		// The service is stopped before it is deregistered and its script deleted; result code 1
		// and true are set whatever these steps did.
		stopService();
		removeService();
		removeServiceScript();
		setResultCode(SERVICE_SUCCESS);
		return true;
	}
}
