/*
 * Handles the entries of an EJB 3.x module and resolves its bindings afterward. handle reads three
 * META-INF entries: the merged EJB descriptor, which also sets the module name, the
 * ibm-ejb-jar-bnd.xml bindings, and the manifest, whose listed jars are kept. handleFinish, called
 * after the walk, builds the bindings map from both documents, passes the manifest jars to the
 * owning EAR, fills in persistence-unit bindings and then resolves each binding's resource
 * references against the whole configuration.
 */
package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.BindingsMap;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.IOException;
import java.util.regex.Matcher;

import org.xml.sax.SAXException;

/**
 * Ejb 3.x
 * 
 *
 */

public class Ejb_30 extends Ejb {
	
	
	
	/**
     * String containing this class' copyright info.
     */
    public static final String copyright = "(C) Copyright IBM Corporation  2009, 2010."; //$NON-NLS-1$
    

	public Ejb_30() {
		super();
	}
	
	public Ejb_30(String name, Ear ear) {
		super(name, ear);
	}

//********************************************************************
//	IMeta interface
//********************************************************************
	@Override
	public void handle(String path, ConfigIterator configIterator, IPMWrapper monitor) {
		// With HANDLE_PATTERN, "/META-INF/ejb-jar_merged.xml" gives subpath "META-INF" and
		// filename "/ejb-jar_merged.xml"; a path without a leading slash does not match and is
		// ignored.
		Matcher handleMatch = HANDLE_PATTERN.matcher(path);
		
		if(handleMatch.matches()) {
			// Now, resolve handle here:
			String subpath = handleMatch.group(1); 
			String filename = handleMatch.group(2);
			
			try {
				if(subpath.equalsIgnoreCase("META-INF")) {
					// The merged descriptor is read here, and setEjbJar also takes the module name
					// from its display-name, falling back to the jar name.
					if(filename.equalsIgnoreCase("/ejb-jar_merged.xml")) {
						monitor.log(WebAppPlugin.format("config_processing", new String[]{this.getName() + path}), null, 3);
						// Parse it as xml
						setEjbJar(Utils.getParser().parse(configIterator.getInputStream()), monitor);
					} else if(filename.equalsIgnoreCase("/ibm-ejb-jar-bnd.xml")) {
						monitor.log(WebAppPlugin.format("config_processing", new String[]{this.getName() + path}), null, 3);
						// Parse it as xml
						setEjbJarBindings(Utils.getParser().parse(configIterator.getInputStream()));
					} else if(filename.equalsIgnoreCase("/manifest.mf")) {
						// Compared case-insensitively, so MANIFEST.MF matches; its jars feed the
						// persistence lookup in handleFinish.
						monitor.log(WebAppPlugin.format("config_processing", new String[]{this.getName() + path}), null, 3);
						// Parse it as a manifest
						setPersistenceJars(configIterator.getInputStream(), monitor);
					}
				}
			} catch (IOException e) {
				// Errors here are logged at level 2 and the entry is skipped.
				monitor.log(WebAppPlugin.format("config_error_reading_in", new String[]{path, this.getName()}), null, 2);
			} catch (SAXException e) {
				monitor.log(WebAppPlugin.format("config_error_parsing_in", new String[]{path, this.getName()}), null, 2);
			}
		}
	}
	
	@Override
	public void handleFinish(Configuration configuration, IPMWrapper monitor) {
		//Get the bindings references from the metadata
		setBindings(BindingsMap.getReferencedXMLBindings(getEjbJarBindings(), getEjbJar(), "META-INF/ejb-jar.xml", getModule(), getName(), monitor));
		
		// Runs before resolvePersistenceBindings, which looks up persistence documents through the
		// EAR for these same jars.
		getEar().updateManifestJars(getPersistenceJars(), monitor);
		
		resolvePersistenceBindings(monitor); 
		
		// Resolve this modules resource bindings
		// This has to happen here because the resources may live in a different module
		for ( Binding binding : getBindings().values() ) {
			// Cancellation is checked for each binding and each reference; returning leaves the
			// rest unresolved.
			if (monitor.isCanceled()) { 
				return; 
			}
			for (ResourceReference referencingQueue: binding.getResourceReferences()) {
				
				if (monitor.isCanceled()) { 
					return; 
				}
				AbstractResource queue = referencingQueue.resolveResourceReference(configuration, 1, monitor);
				// A resolved resource records itself under the callback name only when the
				// callback is non-empty; references that fail to resolve are skipped.
				if (queue != null
						&& referencingQueue.getCallback() != null
						&& referencingQueue.getCallback().length() > 0) {
					queue.setResolvedReference(referencingQueue.getCallback(), queue);
				}
			}
		}

	}
}
