package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.productdef.VersionModel;

public class SolarisAccess extends UnixAccess {

	private static final String copyright = "(C) Copyright Example Software 1999, 2003. ";
	
	public SolarisAccess() { }	// end public SolarisAccess()	     

	/**
	 * There is no registry here: always null, and getInstalledVersion below also returns null.
	 */
	public String getRegistryValue( String key, String name ) {
		return null;
	}	// end getRegistryValue( String key, String name )

	public VersionModel getInstalledVersion( String serviceName ) {
		return null;
	}	// end getInstalledVersion( String serviceName )
}
