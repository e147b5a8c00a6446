package com.ibm.jsdt.rxa;

import com.ibm.jsdt.common.Ipv6Utils;

import java.io.File;
import java.net.InetAddress;

/**
 * Helper class to manage the information for a single
 * host.
 */
public class HostDirectory {

    /**
     * Constant which contains the <code>copyright string</code>
     */
    private static final String copyright = "(C) Copyright Example Corp 2009. ";

    /**Holds the hostId  instance variable**/
    private String hostId ;

    /**Holds the hostDirectoryName instance variable**/
    private String hostDirectoryName ;

    /**
     * Class constructor.
     * @param host <code>String</code> which holds the hostId.
     */
    public HostDirectory(String host) {
        setHostId(host);
    }

    /**
     * Returns the hostId
     * @return hostId a <code>String</code> instance variable which identifies the host.
     */
    public String getHostId() {
        return hostId;
    }

    /**
     * Sets the value of <code>hostID</code>.
     * @param hostId the value for  the hostId.
     */
    private void setHostId(String hostId) {
        this.hostId = hostId;
    }

    /**
     * Takes a base directory and returns a File object representing a directory.
     * If the directory does not exist, it is created.
     * 
     * @param parent - The base directory as a String. If not defined, we use the temporary directory
     * 
     * @return File object representing a directory to store software catalogs for a host 
     */
    public File getHostDirectoryFile(String parent) {
    	// A null or empty parent falls back to java.io.tmpdir.
    	String selectedParent = null;
    	File hostDirectory = null;
    	
    	// If we did not pass into this function what we want to use for the parent, then
    	// we use the temporary directory
    	if ((parent != null) && !parent.isEmpty()) {
    		// We passed in a parent, so we use this as our base directory
    		selectedParent = parent;
    	}
    	else {
    		// We did not pass in a parent, so we use the temporary directory
			selectedParent = System.getProperty("java.io.tmpdir");
    	}
    	
    	// mkdirs leaves an existing directory as it is, so repeated calls for the same host reuse
    	// one directory. If anything here throws, every such host shares the "~iruHost" directory
    	// under the temp directory.
    	try {
    		hostDirectory = new File(selectedParent, getDirectoryName());
    		// Make this directory (if it does not already exist)
			hostDirectory.mkdirs();
    	} catch (Exception e) {
    		//we don't really expect this to happen
    		//place the host files in the temporary directory under ~iruHost
    		hostDirectory = new File(System.getProperty("java.io.tmpdir"), "~iruHost");
    		hostDirectory.mkdirs();
    	}
    	
    	return hostDirectory;
    }
    
    
    /**
     * Returns the destination host name which is a transformation of the host id.
     * @return hostDirectoryName <code>String</code> instance variable which
     * identifies the host directory name.
     */
    public String getDirectoryName() {
    	
    	// The name is computed once per instance. A failed lookup caches the raw host id as well.
    	if (hostDirectoryName == null) {
    		try {
                  hostDirectoryName = InetAddress.getByName(getHostId()).getHostName();
                  if (Ipv6Utils.FQDN_HOST_NAME_REGEX.matcher(hostDirectoryName).matches()) {
                        // keep only the part before the first dot
                        hostDirectoryName = hostDirectoryName.substring(0, hostDirectoryName.indexOf("."));
                  }
            // Drops everything but letters and digits, so "node-7_a" becomes "node7a". The host id
            // used in the catch skips this filtering and may keep dots or colons.
            hostDirectoryName = hostDirectoryName.replaceAll("[^\\p{Alnum}]+","");    //remove any characters outside of alphanumerics
    		} catch (Exception e) {
    			//fall back to the host id
    			hostDirectoryName = getHostId(); 
    		}
    	}
    	
    	return hostDirectoryName ;
    }
    
}
