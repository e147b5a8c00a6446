/*
 * Checks Unix privilege and grants execute permission to files listed in a directory's
 * "CBN_Permissions.Unix" file. setPermissions reads that list line by line and, once
 * isWithinDirectory confirms a named file's canonical path stays inside the directory, runs chmod
 * +x on it.
 */
package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public abstract class UnixAccess extends OSAccess {

	private static final String copyright = "(C) Copyright Example Software 1999, 2004. ";
    private String rbname = "com.ibm.jsdt.main.MainManagerNLS";
	
  public UnixAccess() { }	// end public UnixAccess()	     
	
	/**
	 * Only the exact name "root" counts as privileged; a null name throws NullPointerException.
	 */
	public boolean checkPrivilege( String name ) { 
		boolean result = false;
		if (name.compareTo("root") == 0)
				result = true;
		return result;
	}	// end checkPrivilege( String name )

	public boolean setPermissions( File directory ) 
	throws FileNotFoundException, IOException {
		boolean isGoodToGo = true;
		if( directory == null ) {
			throw new FileNotFoundException();
		}	// end if( directory == null )
		File permissionsFile =
			new File( directory, "CBN_Permissions.Unix" );
		// A directory without the list file is left untouched, and the result is true either way.
		if( permissionsFile.exists() ) {
				BufferedReader permissions =
					new BufferedReader(
						new FileReader(
							permissionsFile));
			try {
			String nextFilename; 
			while( (nextFilename = permissions.readLine()) != null ) {
				try {
					File target = new File( directory, nextFilename );
					if( isWithinDirectory( directory, target ) ) {
						Runtime.getRuntime().exec(
							new String[] {
								"chmod",
								"+x",
								target.toString() }
							);
					}
				} catch (IOException e) {
					// A failure on one line is logged, and the loop goes on with the next file.
					JSDTMessageLogger.logMessage("", e);
					e.printStackTrace();
				}
			}	// end while( ( nextFilename ) != null )
			} finally {
				permissions.close();
			}
		}	// end if( permissionsFile.exists() )
		return isGoodToGo;
	}	// end setPermissions( File directory )

	private static boolean isWithinDirectory( File directory, File target )
	throws IOException {
		String basePath = directory.getCanonicalPath();
		// The trailing separator keeps "/opt/app" from matching a sibling such as "/opt/app2/x";
		// canonical paths also resolve ".." and symbolic links, so "../etc/x" is rejected.
		if( !basePath.endsWith( File.separator ) ) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith( basePath );
	}	// end isWithinDirectory( File directory, File target )
}
