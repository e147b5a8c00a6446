/*
 * Replaces the name-based privilege check with a native query of whether the current user has
 * admin authority.
 */
package com.ibm.jsdt.osaccess;

import com.ibm.rtpwid.util.NativeWin32API;

public class WinNTAccess extends Win32Access {

	private static final String copyright = "(C) Copyright Example Software 1999, 2003. ";

	public WinNTAccess() { }	// end public WinNTAccess()	     
		
	public boolean checkPrivilege( String name ) { 
		boolean result = false;

		NativeWin32API osLibrary = new NativeWin32API();
		int iResult = osLibrary.jDoesCurrentUserHaveAdminAuthority();
		// Only a native result of 1 grants privilege; the name argument is ignored.
		if (iResult == 1)
				result = true;
		return result;
	}	// end checkPrivilege( String name )
}
