/*
 * Handles the entries of a pre-Java EE 5 application archive, whose IBM bindings are stored as XMI
 * instead of XML. handle is called once per configuration path: a path that matches the
 * archive-file pattern sets the on-disk archive, and the remaining matching paths go by their
 * first segment to descriptor parsing, to deployment.xml, or to lazily created War and Ejb
 * children. handleFinish runs after the walk; it finishes each meta and then maps roles, modules
 * and shared libraries. Role mapping links security-role ids in application.xml to authorization
 * role hrefs in ibm-application-bnd.xmi.
 */
package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.MapRolesToUsers;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;

import org.xml.sax.SAXException;

/**
 * 
 * Classic EAR to process classic files
 * This class represents the .ear archive file.
 * 
 */

@SuppressWarnings("nls")
public class Ear_Classic extends Ear {

    
    /**
     * String containing this class' copyright info.
     */
    public static final String copyright = "(C) Copyright IBM Corporation 2009, 2010."; //$NON-NLS-1$
 
    
    
    public Ear_Classic() {
    	super();
    }
    
    public Ear_Classic(String name, EarVersion version) {
    	super(name, version);
    }
    
	@Override
	public void handle(String path, ConfigIterator configIterator, IPMWrapper monitor) {

		// Only file entries are compared with the archive-file pattern; all other paths are tried
		// against the handle pattern.
		Matcher appFileMatch = getAppFilePattern().matcher(path);
		Matcher handleMatch = getHandlePattern().matcher(path);

		String subpath;
		String filename;
		// Serves as the temporary copy's name and as the prefix of paths written to the log.
		String earFilename = getName() + ".ear";

		if (configIterator.isFile() && appFileMatch.matches()) {
			File file = configIterator.getFile();
			// When the iterator has no regular file on disk, its stream is written to a fresh
			// unique temp directory so the archive can be reopened.
			if (file == null || !file.isFile()) {
				// Config didn't pass a file so we need to make one
				try {
					String dir = Utils.getUniqueTempDir();
					file = new File(dir, earFilename);
					if (!Utils.createFile(file, configIterator.getInputStream())) {
						// Removes whatever partial file the failed copy left before logging.
						file.delete();
						monitor.log(WebAppPlugin.format("ear_could_not_retrieve", new String[] { getName() }), null, 1);

					}
				} catch (IOException e) {
					// Couldn't store file to re-open.
					if (file != null) {
						file.delete();
					}
					monitor.log(WebAppPlugin.format("ear_retrieve_error", new String[] { getName() }), e, 1);
				}
				// Ensures setFile receives either an existing regular file or null, never a path
				// left over from a failed copy.
				if (file == null || !file.isFile()) {
					file = null;
				}
			}
			setFile(file);
		} else if (handleMatch.matches()) {
			// Now, resolve handle here:
			subpath = handleMatch.group(1); 
			// The remainder keeps its leading slash, which the names below rely on.
			filename = handleMatch.group(2);

			try {
				// The bindings file read here is the .xmi form; any other META-INF entry is
				// skipped.
				if (subpath.equalsIgnoreCase("META-INF")) {
					if (filename.equalsIgnoreCase("/application.xml")) {
						monitor.log(WebAppPlugin.format("config_processing",
								new String[] { earFilename + path }), null, 3);
						// Parse it as xml
						setApplication(Utils.getParser()
								.parse(configIterator.getInputStream()), monitor);
					} else if (filename
							.equalsIgnoreCase("/ibm-application-bnd.xmi")) {
						monitor.log(WebAppPlugin.format("config_processing",
								new String[] { earFilename + path }), null, 3);
						// Parse it as xml
						setApplicationBindings(Utils.getParser().parse(configIterator.getInputStream()));
					}
				} else if (subpath.endsWith(".war")) {

					// Once application.xml is parsed, new .war segments are ignored and only WARs
					// already present in the map are served.
					if (getApplication() == null
							|| getWars().containsKey(subpath)) {

						War war = getWars().get(subpath);
						if (war == null) {
							// A War is made once per segment, using that segment's version from
							// the EAR version, then cached for the module's later entries.
							war = WarFactory.getWar(subpath, getEarVersion().getWarVersions().get(subpath), this, monitor);
							getWars().put(subpath, war);
						}

						war.handle(filename, configIterator, monitor);
					}
				} else if (subpath.endsWith(".jar")) {
					if (getApplication() == null
							|| getEjbs().containsKey(subpath)) {

						Ejb ejb = getEjbs().get(subpath);
						if (ejb == null) {
							// Same lazy creation for EJB jars, keyed by the jar segment and stored
							// in the EJB map.
							ejb = EjbFactory.getEjb(subpath, getEarVersion().getEjbVersions().get(subpath), this, monitor);
							getEjbs().put(subpath, ejb);
						}

						ejb.handle(filename, configIterator, monitor);
					}
				} else if (subpath.equals("deployment.xml")) {
					monitor.log(WebAppPlugin.format("config_processing",
							new String[] { earFilename + path }), null, 3);
					// Parse it as xml
					setDeployment(Utils.getParser().parse(configIterator.getInputStream()));
				}
			} catch (IOException e) {
				// Errors are logged at level 1 without the cause; the document for that entry
				// stays unset and handling carries on.
				monitor.log(WebAppPlugin.format("config_error_reading_in",
						new String[] { path, getName() }), null, 1);
			} catch (SAXException e) {
				monitor.log(WebAppPlugin.format("config_error_parsing_in",
						new String[] { path, getName() }), null, 1);
			}
		}
	}

	@Override
	public void handleFinish(Configuration configuration, IPMWrapper monitor) {
		// A cancel seen before any meta stops here and leaves all three mappings undone.
		for (IMeta meta : getMetas()) {
			if (monitor.isCanceled()) { 
				return; 
			}
			meta.handleFinish(configuration, monitor);
		}
		if(!monitor.isCanceled()){
			mapRolesToUsers(configuration, monitor);	
			mapModulesToServers(configuration, monitor);
			mapSharedLibsToModules(configuration, monitor);
		}
	}
	
	/**
	 * References are keyed by the security-role id attribute and tied to META-INF/application.xml,
	 * while definitions come from role hrefs under authorizations; checkBindings runs after both
	 * are loaded.
	 */
	@Override
	protected void mapRolesToUsers(Configuration conf, IPMWrapper monitor) {
		// Map roles to users
		getMapRolesToUsers().addXMIBindingReferences(
				getApplication(), 
				"//security-role", 
				"@id", 
				"META-INF/application.xml",
				MapRolesToUsers.class,
				"",
				"",
				monitor);
		getMapRolesToUsers().addBindingDefinitions(
				getApplicationBindings(), 
				"//authorizations", 
				"role/@href", 
				MapRolesToUsers.class,
				"",
				"",
				monitor);
		getMapRolesToUsers().checkBindings(monitor);
	}
}
