package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.productdef.VersionModel;
import com.ibm.rtpwid.util.NativeWin32API;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Win32Access class, Contains methods that are wrappers to access native code.
 */
public abstract class Win32Access extends OSAccess {

	private static final String copyright = "(C) Copyright Example Software 1999, 2003. ";

    /**
    * Constructor 
    */
	public Win32Access() { }	// end public Win32Access()	     
	
	/**
	 * Each call creates a new native wrapper and reads a string value for the given key and name.
	 */
	public String getRegistryValue( String registryKey, String name ) {
		NativeWin32API osLibrary = new NativeWin32API();
		
		// get a string value
		return osLibrary.jGetRegistryStringValue(BeanUtils.HKEY_LOCAL_MACHINE, registryKey, name);
	}	// end getRegistryValue( String key, String name )
	
	/**
	 * Every user counts as privileged here; WinNTAccess overrides this with a native admin check.
	 */
	public boolean checkPrivilege( String name ) { return true; }	// end checkPrivilege( String name )

	/**
	 * No permissions are changed on Windows; always reports success.
	 */
	public boolean setPermissions (File directory) 
		throws FileNotFoundException, IOException {
		return true;}

	public VersionModel getInstalledVersion( String serviceName ) {
		return null;
	}	// end getInstalledVersion( String serviceName )
}
