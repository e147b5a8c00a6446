/*
 * Reads the profile registry XML file named by the installation and keeps one Profile per profile
 * element, keyed by lower-cased name in insertion order. The constructor loads at once, and load,
 * unload and getProfile share the profiles map and the loaded flag that isValid reports. Before
 * parsing, load creates a null-keyed entry that receives the data of each profile marked
 * isDefault.
 */
package com.ibm.jsdt.support.webapp;

import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProfileRegistry {
	
	final static String copyright = "(C) Copyright Northwind Software 2007, 2008.";

	private Log log;
	/**
	 * Keys are lower-cased profile names, or null for the default entry; unload does not remove
	 * entries, so Profile objects stay in the map across reloads.
	 */
	private Map profiles;
	private boolean loaded;
	private WebSphereInstallation installation;
	
	ProfileRegistry(WebSphereInstallation aInstallation, Log aLog){
		
		loaded = false;
		profiles = new LinkedHashMap();
		log = (aLog == null ? new Log() : aLog);
		
		setInstallation(aInstallation);
		load();
		
	}
	
	void load(){
		
		// Reloading first unloads every profile; the map keeps its entries, so names seen before
		// give back the same Profile objects.
		if (loaded) unload();
		
		File profileRegistryFile = getInstallation().getProfileRegistryFile();
		
		if (profileRegistryFile == null) {
			log.log(new Msg(16).message("profile_registry_missing"));
		} else if (profileRegistryFile.isDirectory( )) {
			log.log(new Msg(16).message("profile_registry_invalid", profileRegistryFile));
		} else {
			try {
				// A registry path that is neither a directory nor an existing file skips parsing
				// but still marks the registry loaded, with no profiles read.
				if (profileRegistryFile.isFile()){
					// In a fresh registry no profile is flagged default yet, so this call creates
					// the null-keyed entry that collects the default profile's data.
					Profile defaultProfile = getProfile(null);
					Document xDoc = WebAppUtils.getParser().parse(profileRegistryFile);
					NodeList xProfileNodes = xDoc.getElementsByTagName("profile");
					for (int i = 0; i < xProfileNodes.getLength(); i++){
						Element xProfileElement = (Element)xProfileNodes.item(i);
						String xProfileName = xProfileElement.getAttribute("name");
						Profile xProfile = getProfile(xProfileName);
						xProfile.setName(xProfileName);
						xProfile.setExists(true);
						xProfile.setDefault(Boolean.parseBoolean(xProfileElement.getAttribute("isDefault")));
						xProfile.setReservationTicket(Boolean.parseBoolean(xProfileElement.getAttribute("isReservationTicket")));
						xProfile.setTemplate(xProfileElement.getAttribute("template"));
						xProfile.setPath(xProfileElement.getAttribute("path"));
						xProfile.load();
						// When several elements are marked default, each later one overwrites the
						// data copied from the earlier ones.
						if (xProfile.isDefault()) defaultProfile.setData(xProfile.getData());
					}
				}
				loaded = true;
			} catch (Exception e) {
				log.log(new Msg(16).message("profile_registry_not_loaded").exception(e));
			}
		}
		
	}
	
	void unload(){
		Profile defaultProfile = (Profile)profiles.get(null);
		if (defaultProfile != null) defaultProfile.unload();
		Iterator i = profiles.values().iterator();
		while (i.hasNext()){
			Profile xProfile = (Profile)i.next();
			xProfile.unload();
		}
		loaded = false;
	}

	public boolean isValid(){
		return loaded;
	}
	
	public Profile getProfile(String aProfileName){
		// A null or empty name returns the first profile flagged default, in insertion order; only
		// when none is flagged does the lookup fall through, using the key null for null and ""
		// for an empty name.
		if ((aProfileName == null) || (aProfileName.length() == 0)){
			Iterator i = profiles.values().iterator();
			while (i.hasNext()){
				Profile xProfile = (Profile)i.next();
				if (xProfile.isDefault()) return xProfile;
			}
		}
		// Lower-casing with a fixed locale makes lookups case-insensitive in the same way on every
		// system: "Dev" and "DEV" both map to "dev".
		String xKey = (aProfileName == null ? null : aProfileName.toLowerCase(Locale.ENGLISH));
		Profile xProfile = (Profile)profiles.get(xKey);
		// Unknown names get a new Profile, stored at once, so this method never returns null.
		if (xProfile == null) {
			xProfile = new Profile(this, log ,aProfileName);
			profiles.put(xKey, xProfile);
		}
		return xProfile;
	}
	
	private void setInstallation(WebSphereInstallation aInstallation) {
		installation = aInstallation;
	}

	WebSphereInstallation getInstallation() {
		return installation;
	}
	

}
