package com.ibm.jsdt.eclipse.main;

import com.ibm.jsdt.common.LocalHostChecker;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;

/**
 * Uses an XMLEncoder/XMLDecoder combination to persistently store host 
 * information in an XML format. Hosts (user, password, path) are stored by
 * host name in 'hosts.xml' in the plugin's state location. The most recently
 * used host name for a key is stored globally in 'hosts.mru.xml' and per
 * project in 'projectName/hosts.mru.xml' in the same location.
 */
public class HostRegistry {
	private static final String copyright = "(C) Copyright Acme Software 2007.";
	
	public static final String LOCALHOST = "local\nhost";

	/**
	 * Instances are obtained only through getInstance().
	 */
	private HostRegistry() {
		
	}
	
	/**
	 * Data object to hold host information.
	 */
	static public class Host {
		private boolean	local		= false;
		private String		host		= "";
		private String		user		= "";
		private String		password	= "";
		private String		path		= "";

		public void setHost(String host) {
			// Normalised the same way as map keys; Locale.ENGLISH keeps lower-casing independent
			// of the default locale.
			this.host = host.trim().toLowerCase( Locale.ENGLISH );
		}

		public String getHost() {
			return this.host;
		}

		public void setUser(String user) {
			this.user = user;
		}

		public String getUser() {
			return this.user;
		}

		protected void setPassword(String password) {
			this.password = password;
		}

		public String getPassword() {
			return this.password;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getPath() {
			return this.path;
		}

		/**
		 * Set whether this host represents the local machine.
		 * 
		 * @param local 
		 *            true if the host is the current machine
		 */
		public void setLocal(boolean local) {
			this.local = local;
		}
		
		public boolean getLocal() {
			return local;
		}
	}

	private static File getHostsFile() {
		return new File (Platform.getStateLocation(MainPlugin.getDefault().getBundle()).toFile(),"hosts.xml").getAbsoluteFile();
	}
	
	private static File getMRUFile(IProject project) {
		if (project == null) {
			return new File (Platform.getStateLocation(MainPlugin.getDefault().getBundle()).toFile(),"hosts.mru.xml").getAbsoluteFile();
		} else {
			// Each project's MRU file lives in a subfolder named after the project.
			return new File (Platform.getStateLocation(MainPlugin.getDefault().getBundle()).toFile(),project.getName() + File.separator + "hosts.mru.xml").getAbsoluteFile();
		}
		
	}
	
	
	/**
	 * Host data storage, keyed by host name. Hosts may be added/modified by
	 * calling the setHostname() method. The most recently set host is moved
	 * to the end of the map.
	 */
	private Map<String, Host>	hosts	= new LinkedHashMap<String, Host>();

	/**
	 * Maps of most recently used host names. A host name represents the most
	 * recently set (via setKey()) host name for a given key.
	 */
	private Map<String, String>	localMrus	= new HashMap<String, String>();
	private Map<String, String>	globalMrus	= new HashMap<String, String>();
	
	/**
	 * Load all host/password/user data from disk, along with the global MRUs
	 * and the MRUs of the given project.
	 */
	public void load(IProject project) {

		// Load replaces the in-memory data; entries not present in the files are dropped.
		this.hosts.clear();
		
		File hostsFile = getHostsFile();
		if (hostsFile.isFile()) {
			try {
				// open an input stream on the xml data
				XMLDecoder decoder = new XMLDecoder(new FileInputStream(hostsFile));
				try {
					// read the object from the stream (after casting it appropriately)
					this.hosts.putAll((Map<String, Host>) decoder.readObject());
					// Null and empty keys are removed so no Host can be found under a blank name.
					this.hosts.remove(null);
					this.hosts.remove("");
				} finally {
					// clean up
					decoder.close();
				}

			} catch (Exception e) {
				// A read failure leaves the hosts map empty; the error is logged only in debug
				// mode.
				if (MainPlugin.getDefault().isDebugging()) {
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}
			}
		}

		this.globalMrus.clear();
		File globalMRUFile = getMRUFile(null);
		if ( globalMRUFile.isFile() ) {
			try {
				XMLDecoder decoder = new XMLDecoder( new FileInputStream(globalMRUFile) );
				try {
					this.globalMrus.putAll( (Map<String, String>) decoder.readObject() );
				} finally {
					decoder.close();
				}
			} catch (Exception e) {
				if (MainPlugin.getDefault().isDebugging()) {
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}				
			}
		}
		
		this.localMrus.clear();
		File localMRUFile = getMRUFile(project);
		// Project MRUs are read only when a project is given; otherwise they stay empty.
		if ( project != null && localMRUFile.isFile() ) {
			try {
				XMLDecoder decoder = new XMLDecoder( new FileInputStream(localMRUFile) );
				try {
					this.localMrus.putAll( (Map<String, String>) decoder.readObject() );
				} finally {
					decoder.close();
				}
			} catch (Exception e) {
				if (MainPlugin.getDefault().isDebugging()) {
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}				
			}
		}
	}

	/**
	 * Save all host/password/user data to disk and release the instance.
	 */
	public static void unload(IProject project) {

		if (instance != null) {
			
			try {
			
				// Open an object output stream on the file.
				File hostsFile = getHostsFile();
				hostsFile.getParentFile().mkdirs();
				XMLEncoder encoder = new XMLEncoder(new FileOutputStream(hostsFile));
				
				// Save off the object 
				encoder.writeObject(instance.hosts);
				
				encoder.close();
			} catch (Exception e) {
				if (MainPlugin.getDefault().isDebugging()) {
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}	
			}
			
			try {
				// Project MRUs are saved only for an accessible project.
				if ( project != null && project.isAccessible() ) {
					File mruFile = getMRUFile(project);
					mruFile.getParentFile().mkdirs();
					XMLEncoder encoder = new XMLEncoder( new FileOutputStream(mruFile) );
					encoder.writeObject( instance.localMrus );
					encoder.close();
				}
			} catch (Exception e) {				
				if (MainPlugin.getDefault().isDebugging()) {
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}	
			}
			
			try {
				File mruFile = getMRUFile(null);
				mruFile.getParentFile().mkdirs();
				XMLEncoder encoder = new XMLEncoder( new FileOutputStream(mruFile) );
				encoder.writeObject( instance.globalMrus );
				encoder.close();
			} catch (Exception e) {
				if (MainPlugin.getDefault().isDebugging()) {
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}	
			}
			
			instance = null;
		}
	}

	/**
	 * Access to the single instance of the HostRegistry 
	 */
	public static HostRegistry getInstance() {
		// Created on first use; unload() clears it.
		if (instance == null) {
			instance = new HostRegistry();
		}		
		return instance;
	}

	/**
	 * Store the username, password and path for a hostname - all host
	 * names must be unique. The username and password are not stored if
	 * the associated host is the local machine. 
	 * @param hostname Hostname to add/modify
	 * @param username Username to associate with host (ignored for localhost)
	 * @param password Password to associate with host (ignored for localhost)
	 * @param path Path to associate with host
	 * @return the underlying Host instance associated with the hostname.
	 */
	public Host setHostname(String hostname, String username, String password, String path) {
		
		// discard the modification request if hostname isn't valid.
		Host host = null;
		if (hostname != null && hostname.length() > 0) {
			
			// look up any existing entry for the given hostname.
			hostname = hostname.trim().toLowerCase( Locale.ENGLISH );
			// The hostname is trimmed and lower-cased before lookup, so "Server1 " and "server1"
			// are the same entry.
			host = hosts.get(hostname);

			// If necessary, create a new instance and store it; otherwise
			// move the existing one to the end of the map.
			if ( host == null ) {
				hosts.put(hostname, host = new Host());
				host.setLocal( LOCALHOST.equals(hostname) || LocalHostChecker.isLocalMachine(hostname) );
			} else {
				// In a LinkedHashMap, put on an existing key keeps its old position. Removing
				// first moves the host to the end, which getLastHost and getHostnames rely on.
				hosts.remove(hostname);
				hosts.put(hostname, host);
			}
			
			// For the local machine, host name, user and password are never set, so they keep
			// their empty defaults; only the path is updated.
			if ( !LocalHostChecker.isLocalMachine(hostname) ) {
				host.setHost(hostname);				
				// A null argument leaves the stored value unchanged.
				if (username != null) {
					host.setUser( username );
				}
				if (password != null) {
					host.setPassword( password );
				}				
			}
						
			// Update the path
			if ( path != null ) {
				host.setPath( path );
			}
		}
		return host;		
	}

	/**
	 * @return Returns the host associated with the most recently added
	 * 			key/hostname pair. 
	 */
	public Host getLastHost() {
		// The last map entry is the host set most recently.
		if ( this.hosts.isEmpty() ) {
			return null;
		} else {
			Vector<Host> allHosts =	new Vector<Host>();
			allHosts.addAll(hosts.values());
			return allHosts.lastElement();			
		}
	}
	
	/**
	 * @return List of host names that can be associated with a remote machine. May optionally limit
	 *         returned list to a maximum size. 
	 */
	public List<String> getHostnames( int limit ) {
		
		Vector<String> hostnames = new Vector<String>();
		hostnames.addAll( hosts.keySet() );
		// Newest first. The limit applies only to the registry names; MRU names are appended
		// afterwards, so the result can exceed the limit. With hosts a, b, c (c newest) and limit
		// 2, the list is c, b, then any MRU names not already listed.
		Collections.reverse( hostnames );
		
		// Limit the number of entries
		if ( limit > 0 && hostnames.size() > limit ) {
			hostnames.setSize(limit);
		}
		
		// Add in any host name from the List of MRUs
		for ( String mru : localMrus.values() ) {
			if ( !hostnames.contains(mru) ) {
				hostnames.add( mru );
			}
		}
		for ( String mru : globalMrus.values() ) {
			if ( !hostnames.contains(mru) ) {
				hostnames.add( mru );
			}
		}
		
		// Make sure the 'localhost' object isn't listed anywhere.
		hostnames.remove(LOCALHOST);
		
		return hostnames;
	}
	
	/**
	 * Get a Host by hostname.
	 * @param hostname Name of host data (password/username) to return.
	 * @return Host data or null if hostname not previously added.
	 */
	public Host getByHostname(String hostname) {
		return getByHostname(hostname,false);
	}
	
	/**
	 * Get a Host by hostname, optionally creating it.
	 * @param hostname Name of host data (password/username) to return.
	 * @param create true to add the host if it doesn't exist yet.
	 * @return Host data or null if hostname not previously added and not created.
	 */
	public Host getByHostname(String hostname, boolean create) {

		// discard the request if hostname isn't valid.
		if (hostname != null && hostname.length() != 0) {			
			hostname = hostname.trim().toLowerCase( Locale.ENGLISH );
		} else {
			return null;
		}
		
		// try to find a host that matches the supplied hostname.
		Host retval = this.hosts.get(hostname);
		if (retval == null && create) {
			// A created host has blank user and password and no path.
			retval = setHostname(hostname, "", "", null);
		}
		return retval;
	}

	/**
	 * Retrieve the Host for the last hostname associated with the given unique
	 * key.
	 * @param key Unique key to match on.
	 * @param allowGlobal true to fall back to the global MRU for the key.
	 * @return Host for the most recently used host, or null if no previous
	 *         storage location was specified.
	 * @see #setKey(String, String)
	 */
	public Host getByKey(String key, boolean allowGlobal) {
		
		String mru = localMrus.get(key);
		
		// Falls back to the global MRU when the local one is missing, blank, or names a host no
		// longer in the registry. Without allowGlobal, the result may be null.
		if ( mru == null || mru.length() == 0 || getByHostname(mru) == null ) {
			if ( allowGlobal ) {
				mru = globalMrus.get(key);
			}
		}
		
		return getByHostname(mru);		
	}

	/**
	 * Associate the given key with the specific storage location. If the host
	 * name hasn't been previously defined, it will be added with a blank
	 * username and password.
	 * 
	 * @param key
	 *            Unique key whos MRU should be updated. Typically the id of the project
	 *            using the storage location
	 * @param hostname
	 *            Key's new MRU. This host will be added if it doesn't already
	 *            exist.
	 */
	public void setKey(String key, String hostname) {

		// only add the host/key if both parameters are valid (not null/blank)
		if (key != null && key.length() > 0 && hostname != null && hostname.length() > 0) {
			// Both MRU maps store the normalised name, so later lookups by that name match.
			hostname = hostname.trim().toLowerCase( Locale.ENGLISH );
			
			// make sure the hostname exists (if not, add it with a blank user/password
			if (getByHostname(hostname) == null) {
				// Null user and password leave the new Host with empty strings.
				setHostname(hostname, null, null, null);
			}
			localMrus.put(key, hostname);
			globalMrus.put(key, hostname);
		}
	}
	
	/**
	 * Single access to the HostRegistry
	 */
	private static HostRegistry instance = null;

}
