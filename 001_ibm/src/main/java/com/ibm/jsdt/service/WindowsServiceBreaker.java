package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.rtpwid.util.NativeWin32API;

/**
 * Base for Windows service removal. It holds a lazily created native API handle.
 */
public abstract class WindowsServiceBreaker extends ServiceBreaker {

	private NativeWin32API winApiHandle;

	/**
	 * Class Constructor
	 *  
	 */
	public WindowsServiceBreaker() {
		super();
	}

	/**
	 * Class Constructor
	 *  
	 */
	public WindowsServiceBreaker(ServiceInfo si) {

		super(si);

	}

/**
 * @return the <code>NativeWin32API</code>, created on first use.  
 * 
 */
	protected NativeWin32API getWinApiHandle() {

		// Created on the first call and reused afterwards. There is no synchronization.
		if (winApiHandle == null)

			winApiHandle = new NativeWin32API();

		return winApiHandle;

	}

	/**
	 * Both registry helpers pass the same root key, HKEY_LOCAL_MACHINE, as WindowsServiceMaker.
	 */
	protected String getRegsitryStringValue(String keyName, String vName) {
		
		return	BeanUtils.getRegStringValue(BeanUtils.HKEY_LOCAL_MACHINE, keyName, vName);
			
	}
	
	protected boolean removeRegistryValueField(String keyName, String vName) {
		
		return	BeanUtils.deleteRegValueField(BeanUtils.HKEY_LOCAL_MACHINE, keyName, vName);
			
	}
}
