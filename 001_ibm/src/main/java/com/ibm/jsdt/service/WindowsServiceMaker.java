/*
 * Gives Windows service installers registry and native API access. Each of the four registry
 * helpers passes HKEY_LOCAL_MACHINE as the root key to BeanUtils. getWinApiHandle creates one
 * NativeWin32API on first use and reuses it. createStartOptionsRegistryEntry makes sure a product
 * subkey exists, then writes an empty StartOptions value under it.
 */
package com.ibm.jsdt.service;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.rtpwid.util.NativeWin32API;

/**
 * Common methods for Windows based Service installations
 * 
 */
public abstract class WindowsServiceMaker extends ServiceMaker {

	private NativeWin32API winApiHandle;

	/**
	 * Constructs a <code>WindowsServiceMaker</code> with
	 *            a <code>ServiceInfo</code> object.
	 * 
	 */
	public WindowsServiceMaker(ServiceInfo si) {

		super(si);

	}

	protected NativeWin32API getWinApiHandle() {

		if (winApiHandle == null)

			winApiHandle = new NativeWin32API();

		return winApiHandle;

	}

	protected boolean createRegistryKey(String keyName) {

		return	BeanUtils.createRegKey(BeanUtils.HKEY_LOCAL_MACHINE, keyName);

	}

	protected boolean doesRegistryKeyExist(String keyName) {

		return	BeanUtils.doesRegKeyExist(BeanUtils.HKEY_LOCAL_MACHINE,keyName);

	}

	protected String getRegistryStringValue(String keyName, String vName) {


		return	BeanUtils.getRegStringValue(BeanUtils.HKEY_LOCAL_MACHINE, keyName, vName);
			
	}


	protected boolean setRegistryStringValue(String keyName, String vName, String value) {


		return	BeanUtils.setRegStringValue(BeanUtils.HKEY_LOCAL_MACHINE, keyName, vName, value);


		}	

	/**
	 * WindowsNTPlusServiceMaker passes the service home through this before its native install
	 * call.
	 */
	protected String getShortenedPath(String longPath) { 
		
		return BeanUtils.getShortNamePath(longPath); 
		
		}

	protected void createStartOptionsRegistryEntry(String productRegistrySubkey) {
		
		// The key is created only when absent, so an existing key is not recreated before
		// StartOptions is written.
		if (!doesRegistryKeyExist(productRegistrySubkey)) {

		createRegistryKey(productRegistrySubkey);

		}
		
		// StartOptions is set to the empty string whether or not the key was just created.
		setRegistryStringValue(productRegistrySubkey,"StartOptions","");		
				
	}
}
