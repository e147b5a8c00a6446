/*
 * Uninstalls an NT-family Windows service through the native Windows API handle, addressing the
 * service by its service ID.
 */
package com.ibm.jsdt.service;

public class WindowsNTPlusServiceBreaker extends WindowsServiceBreaker {
	static final private String copyright0 = "Licensed Materials - Property of Example Corp.";
	static final private String copyright1 = "5724-J10";
	static final private String copyright2 = "(C) Copyright Example Corp. 2002, 2004. All Rights Reserved.";
	static final private String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
	public WindowsNTPlusServiceBreaker(ServiceInfo pServiceInfo) {
		super(pServiceInfo);
	}
	public WindowsNTPlusServiceBreaker() {
		super();
	}
    
	/**
	 * @see ServiceBreaker#uninstallService()
	 */
	public boolean uninstallService() {
		// The stop call's outcome is ignored. Only the removal call's return code becomes the
		// result, and success means it equals WIN_API_SUCCESS.
		getWinApiHandle().jStopServiceByName(getServiceInfo().getServiceID());
		setResultCode(
			getWinApiHandle().jRemoveServiceByName(getServiceInfo().getServiceID())
		);
		return (getResultCode() == WIN_API_SUCCESS) ? true : false;
	}
}
