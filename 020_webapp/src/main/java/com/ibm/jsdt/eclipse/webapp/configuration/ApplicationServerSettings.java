/*
 * Holds application server settings that feed generated properties, and keeps the server classpath
 * and boot classpath files in sync with an output folder. Each setting is an ArgumentValue created
 * on first access, with externalize on and a property name under PREFIX; some also get a default
 * config value. contribute writes the properties of all eight settings, then one
 * genericJvmArguments property built from the system property map. load rebuilds the two file maps
 * from the output subfolders. store copies the mapped files into those subfolders and deletes
 * anything not in the map.
 */
package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings("nls")
public class ApplicationServerSettings implements IContributor {
    
    static final String copyright = "(C) Copyright Example Vendor 2007.";
    
    /**
     * Every property key this class writes starts with this prefix.
     */
    public static final String PREFIX = "launcher.applicationServerSettings.";   

    /**
     * Keyed by bare file name; the TreeMap keeps the names sorted.
     */
    private SortedMap<String, File> serverBootClasspathFiles;

    private SortedMap<String, File> serverClasspathFiles;
    
    private ArgumentValue missingAction;
    
    private ArgumentValue startingPort;
    
    private ArgumentValue name;
    
    private Map<String, String> systemProperties;
    
    private ArgumentValue errorLogBackupCount;
    
    private ArgumentValue outputLogBackupCount;
    
    private ArgumentValue initialHeapSize;
    
    private ArgumentValue maximumHeapSize;
    
    private ArgumentValue modifySettings;

    /**
     * Created on first call, so this never returns null and callers may fill the map directly.
     */
    public SortedMap<String, File> getServerBootClasspathFiles() {
	if (serverBootClasspathFiles == null) {
	    serverBootClasspathFiles = new TreeMap<String, File>();
	}
	return serverBootClasspathFiles;
    }

    public SortedMap<String, File> getServerClasspathFiles() {
	if (serverClasspathFiles == null) {
	    serverClasspathFiles = new TreeMap<String, File>();
	}
	return serverClasspathFiles;
    }

    public void load(File outputRoot) {
	load(new File(outputRoot, "serverClasspath"), getServerClasspathFiles());
	load(new File(outputRoot, "serverBootClasspath"), getServerBootClasspathFiles());
    }

    /**
     * The map is cleared first so files gone from disk drop out of it. A missing folder leaves the
     * map empty, and subfolders are added as entries just like files.
     */
    private void load(File outputDir, Map<String, File> fileMap) {
	fileMap.clear();
	if (outputDir.isDirectory()) {
	    for (File file : outputDir.listFiles()) {
		fileMap.put(file.getName(), file);
	    }
	}
    }

    /**
     * Errors are logged, not thrown; a failure in the first folder skips the boot classpath folder
     * entirely.
     */
    public void store(File outputRoot, IPMWrapper monitor) {
	try {
	    store(new File(outputRoot, "serverClasspath"), getServerClasspathFiles(), monitor);
	    store(new File(outputRoot, "serverBootClasspath"), getServerBootClasspathFiles(), monitor);
	} catch (Exception e) {
	    monitor.log(WebAppPlugin.getResourceString("classpath_copy_error"), e, 1);
	}
    }

    /**
     * A null root, or a root that is a file, is ignored. Each source that exists is copied into
     * the root under its own name, and sources that no longer exist are silently skipped. Any
     * child whose name is not a key in the map is then removed.
     */
    public void store(File outputRoot, Map<String, File> files, IPMWrapper monitor) throws FileNotFoundException, IOException {
	if (outputRoot == null || outputRoot.isFile()) {
	    return;
	}
	for (File src : files.values()) {
	    if (src.exists()) {
		Utils.copy(src, new File(outputRoot, src.getName()));
	    }
	}
	// listFiles gives null when the folder is missing or unreadable, in which case there is
	// nothing to prune.
	File[] children = outputRoot.listFiles();
	if (children == null) {
	    return;
	}
	for (File child : children) {
	    if (!files.containsKey(child.getName())) {
		// Entries of a child folder go through Utils.DELETE_FILTER before the child itself is
		// deleted; for a plain file listFiles returns null, so only delete acts.
		child.listFiles(Utils.DELETE_FILTER);
		child.delete();
	    }
	}
    }
    
    /**
     * Eight settings in a fixed order, which contribute follows when writing properties. Calling
     * the getters here creates any setting that is still unset, with its defaults.
     */
    public List<ArgumentValue> getArguments() {
	return Arrays.asList(new ArgumentValue[] {
	    getName(),
	    getMissingAction(),
	    getStartingPort(),
	    getModifySettings(),
	    getErrorLogBackupCount(),
	    getOutputLogBackupCount(),
	    getInitialHeapSize(),
	    getMaximumHeapSize()
	});
    }

    public void contribute(Block script, OrderedProperties properties) {
	for (ArgumentValue value : getArguments()) {
	    properties.putAll(value.getPropertiesValue());
	}
	// A map {a=1, b=x} gives "-Da=1 -Db=x", in HashMap iteration order. An empty map still writes
	// the property, as an empty string.
	StringBuffer genericJvmArgumentsString = new StringBuffer("");
	for (String key : getSystemProperties().keySet()) {
	    if (genericJvmArgumentsString.length() > 0) {
		genericJvmArgumentsString.append(" ");
	    }
	    genericJvmArgumentsString.append("-D");
	    genericJvmArgumentsString.append(key);
	    genericJvmArgumentsString.append("=");
	    genericJvmArgumentsString.append(getSystemProperties().get(key));
	}
	properties.setProperty(PREFIX + "genericJvmArguments", genericJvmArgumentsString.toString());
    }
    
    /**
     * Created on first access with its property name and externalize set; a value passed to the
     * setter keeps whatever settings it already has.
     */
    public ArgumentValue getMissingAction() {
    	if (missingAction == null) {
    		missingAction = new ArgumentValue();
    		missingAction.setExternalize(true);
    		missingAction.setPropertyName(PREFIX + "missingAction");   		
    	}
		return missingAction;
	}
	public void setMissingAction(ArgumentValue targetServerMissingOption) {
		this.missingAction = targetServerMissingOption;
	}
	public ArgumentValue getStartingPort() {
		if (startingPort == null) {
			startingPort = new ArgumentValue();
			startingPort.setExternalize(true);
			startingPort.setPropertyName(PREFIX + "startingPort");			
		}
		return startingPort;
	}
	public void setStartingPort(ArgumentValue startingPort) {
		this.startingPort = startingPort;
	}
	public ArgumentValue getName() {
		if (name == null) {
			name = new ArgumentValue();
			name.setExternalize(true);
			name.setPropertyName(PREFIX + "name");
		}
		return name;
	}
	public void setName(ArgumentValue targetServer) {
		this.name = targetServer;
	}
	public Map<String, String> getSystemProperties() {
		if (systemProperties == null) {
			systemProperties = new HashMap<String, String>();
		}
		return systemProperties;
	}
	public void setSystemProperties(Map<String, String> systemProperties) {
		this.systemProperties = systemProperties;
	}
	/**
	 * Defaults to "1" until configured otherwise.
	 */
	public ArgumentValue getErrorLogBackupCount() {
		if (errorLogBackupCount == null) {
			errorLogBackupCount = new ArgumentValue();
			errorLogBackupCount.setExternalize(true);
			errorLogBackupCount.setConfigValue("1");
			errorLogBackupCount.setPropertyName(PREFIX + "maxNumberOfErrorBackupFiles");
		}
		return errorLogBackupCount;
	}
	public void setErrorLogBackupCount(ArgumentValue errorLogBackupCount) {
		this.errorLogBackupCount = errorLogBackupCount;
	}
	public ArgumentValue getOutputLogBackupCount() {
		if (outputLogBackupCount == null) {
			outputLogBackupCount = new ArgumentValue();
			outputLogBackupCount.setExternalize(true);
			outputLogBackupCount.setConfigValue("1");
			outputLogBackupCount.setPropertyName(PREFIX + "maxNumberOfOutputBackupFiles");
		}
		return outputLogBackupCount;
	}
	public void setOutputLogBackupCount(ArgumentValue outputLogBackupCount) {
		this.outputLogBackupCount = outputLogBackupCount;
	}
	/**
	 * Defaults to "0", like the maximum heap size.
	 */
	public ArgumentValue getInitialHeapSize() {
		if (initialHeapSize == null) {
			initialHeapSize = new ArgumentValue();
			initialHeapSize.setExternalize(true);
			initialHeapSize.setConfigValue("0");
			initialHeapSize.setPropertyName(PREFIX + "initialHeapSize");
		}
		return initialHeapSize;
	}
	public void setInitialHeapSize(ArgumentValue initialHeapSize) {
		this.initialHeapSize = initialHeapSize;
	}
	public ArgumentValue getMaximumHeapSize() {
		if (maximumHeapSize == null) {
			maximumHeapSize = new ArgumentValue();
			maximumHeapSize.setExternalize(true);
			maximumHeapSize.setConfigValue("0");
			maximumHeapSize.setPropertyName(PREFIX + "maximumHeapSize");
		}	
		return maximumHeapSize;
	}
	public void setMaximumHeapSize(ArgumentValue maximumHeapSize) {
		this.maximumHeapSize = maximumHeapSize;
	}
	
	/**
	 * Defaults to the string "false".
	 */
	public ArgumentValue getModifySettings() {
    	if (modifySettings == null) {
    		modifySettings = new ArgumentValue();
    		modifySettings.setExternalize(true);
    		modifySettings.setConfigValue(Boolean.FALSE.toString());
    		modifySettings.setPropertyName(PREFIX + "modifySettings");   		
    	}
		return modifySettings;
	}
	public void setModifySettings(ArgumentValue modifySettings) {
		this.modifySettings = modifySettings;
	}
}
