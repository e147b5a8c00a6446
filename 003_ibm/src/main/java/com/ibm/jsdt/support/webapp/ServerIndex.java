/*
 * Finds one server index file per node under a profile's cell directory and keeps a Server for
 * each serverEntries element listed there, keyed by lower-cased name in the order read. Two
 * placeholder servers, one application and one web, are made before loading. The first server of
 * each of those types that is read takes the default flag, and its data is copied into the
 * matching placeholder. getServer returns a placeholder when asked with no name, and otherwise
 * looks up or creates a map entry. The loaded flag reported by isValid becomes true only once an
 * entry has been read.
 */
package com.ibm.jsdt.support.webapp;

import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ServerIndex {

	final static String copyright = "(C) Copyright Northwind Software 2007, 2008.";

	private Log log;
	private boolean loaded;
	/**
	 * Keys are lower-cased server names, or node/name for a name already seen on another node; the
	 * two placeholders are not stored here.
	 */
	Map servers;
	private Profile profile;
	private Server defaultAppServer;
	private Server defaultWebServer;
	
	ServerIndex(Profile aProfile, Log aLog){
		
		loaded = false;
		defaultAppServer = null;
		defaultWebServer = null;
		servers = new LinkedHashMap();
		log = (aLog == null ? new Log() : aLog);
		
		setProfile(aProfile);
		// Built before load so that load can copy the first found server's data into them; they
		// exist even when nothing is found.
		defaultAppServer = new Server(this, log);
		defaultAppServer.setServerType("APPLICATION_SERVER");
		defaultWebServer = new Server(this, log);
		defaultWebServer.setServerType("WEB_SERVER");
		
		load();
		
	}
	
	void load(){
		
		if (loaded) unload();
		
		// Without an existing profile whose cell directory is a real directory, nothing is read
		// and loaded stays false.
		if (getProfile().getExists() && (getProfile().getCellDirectory() != null) && getProfile().getCellDirectory().isDirectory()){
			final List serverIndexFiles = new ArrayList();
			// Only collects each node's serverindex.xml path; no files are accepted.
			FileFilter nodesFileFilter = new FileFilter(){
				public boolean accept(File aFile) {
					// Every entry under nodes, whether directory or file, adds a candidate path;
					// paths that are not files are skipped below by the isFile check.
					serverIndexFiles.add(new File(aFile, "serverindex.xml"));
					return false;
				}
			};
			File nodesDir = new File(getProfile().getCellDirectory(), "nodes");
			// If nodes is not a directory, the filter is never called and the list stays empty.
			// Read order, and so which server becomes default, follows the file system's listing
			// order, which java.io.File does not fix.
			nodesDir.listFiles(nodesFileFilter);
			boolean foundDefaultAppServer = false;
			boolean foundDefaultWebServer = false;
			Iterator i = serverIndexFiles.iterator();
			File aServerIndexFile;
			while (i.hasNext()){
				aServerIndexFile = (File)i.next();
				if (aServerIndexFile.isFile()){
					try {
						Document xDoc = WebAppUtils.getParser().parse(aServerIndexFile);
						NodeList xServerNodes = xDoc.getElementsByTagName("serverEntries");
						for (int k = 0; k < xServerNodes.getLength(); k++){
							Element xServerElement = (Element)xServerNodes.item(k);
							String xServerName = xServerElement.getAttribute("serverName");
							String xServerType = xServerElement.getAttribute("serverType");
							Server xServer = getServer(xServerName, xServerType);
							// A server of this name already read from another node keeps its entry;
							// this one gets its own, keyed by its node and name.
							if (xServer.getExists()) {
								xServer = getServer(aServerIndexFile.getParentFile().getName() + "/" + xServerName, xServerType);
							}
							xServer.setServerName(xServerName);
							xServer.setExists(true);
							xServer.setDefault(false);
							// For cellDir/nodes/node1/serverindex.xml, one parent up gives node1
							// as the node name and three parents up give cellDir as the cell name.
							xServer.setNodeName(aServerIndexFile.getParentFile().getName());
							xServer.setCellName(aServerIndexFile.getParentFile().getParentFile().getParentFile().getName());
							xServer.setServerType(xServerType);
							xServer.setElement(xServerElement);
							// Only the first server of each of these two types, in read order,
							// becomes default; any other type string never does.
							if (xServerType.equals("APPLICATION_SERVER")){
								if (!foundDefaultAppServer){
									foundDefaultAppServer = true;
									xServer.setDefault(true);
									defaultAppServer.setData(xServer.getData());
								}
							} else if (xServerType.equals("WEB_SERVER")){
								if (!foundDefaultWebServer){
									foundDefaultWebServer = true;
									xServer.setDefault(true);
									defaultWebServer.setData(xServer.getData());
								}
							}
							xServer.load();
							// Set per entry, so a file with no serverEntries elements, or one that
							// fails before its first entry, does not make the index valid.
							loaded = true;
						}
					} catch (Exception e) {
						log.log(new Msg(16).message("error_loading_server_index", aServerIndexFile).exception(e));
					}
				}
			}
		}
		
	}
	
	void unload(){
		// Only map entries are unloaded; the two placeholders are not touched, and map entries
		// stay for reuse by getServer.
		Iterator i = servers.values().iterator();
		while (i.hasNext()){
			Server xServer = (Server)i.next();
			xServer.unload();
		}
		loaded = false;
	}

	public boolean isValid(){
		return loaded;
	}
	
	public Server getServer(String aServerName, String aServerType){
		// A null type is treated as empty, so a request with no name and no type returns null.
		if (aServerType == null) aServerType = "";
		if ((aServerName == null) || (aServerName.length() == 0)){
			if (aServerType.equals("APPLICATION_SERVER")){
				return defaultAppServer;
			} else if (aServerType.equals("WEB_SERVER")){
				return defaultWebServer;
			} else {
				return null;
			}
		}
		// Lower-casing with a fixed locale makes names case-insensitive: "Server1" and "SERVER1"
		// share one entry.
		String xKey = aServerName.toLowerCase(Locale.ENGLISH);
		Server xServer = (Server)servers.get(xKey);
		// The type is set only when an entry is created; an existing entry keeps its type whatever
		// type is passed.
		if (xServer == null) {
			xServer = new Server(this, log, aServerName);
			xServer.setServerType(aServerType);
			servers.put(xKey, xServer);
		}
		return xServer;
	}
	
	void setProfile(Profile aProfile) {
		profile = aProfile;
	}

	Profile getProfile() {
		return profile;
	}	

}
