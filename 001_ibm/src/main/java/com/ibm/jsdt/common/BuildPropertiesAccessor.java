package com.ibm.jsdt.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.jar.Manifest;

/**
 * A class that provides access to build-level properties, such 
 * as the version number, buildId, and compatible versions, that 
 * reside within the jar's manifest files.
 */
public class BuildPropertiesAccessor extends BuildPropertiesLoader {

	private static final String copyright = 
		"(C) Copyright IBM Corporation 2004, 2005.";
		
	private static final String MANIFEST_MF_FILEPATH = 
		"META-INF/MANIFEST.MF";
		
    private ArrayList compatibleVersions;
    private ArrayList compatibleApplicationWrappers;
    private ArrayList compatibleSolutionWrappers;
    private ArrayList revisedKeyPairVersions;
	
	private Map integratedRuntimeAttributes;
	
	
		
	/**
	 * @return the built Id
	 */
	public String getBuildId() {
		// Read from the "Integrated Runtime" manifest section; null when the key is absent.
		return getBuildLevelProperty("Implementation-Version");
	}
	
	
	/**
	 * @return the build version
	 */
	public String getVersion() {
		return getBuildLevelProperty("Specification-Version");
	}
	
	
    /**
     * Returns the value of the key "compatibleVersions" as an array list of strings.
     * 
     * @return returns an arrayList of compatible versions
     */
    public ArrayList getCompatibleVersions() {
        // Parsed once and cached. Callers get the cached list itself, so changes they make to it
        // are seen by later calls.
        if (compatibleVersions == null) {
            compatibleVersions = getBuildPropertyArrayList("compatibleVersions");
        }
        return compatibleVersions;
    }
    
    /**
     * Returns the value of the key "compatibleApplicationWrappers" as an array list of strings.
     * 
     * @return returns an arrayList of compatible application wrapper versions
     */
    public ArrayList getCompatibleApplicationWrappers() {
        // Cached the same way as getCompatibleVersions.
        if (compatibleApplicationWrappers == null) {
            compatibleApplicationWrappers = getBuildPropertyArrayList("compatibleApplicationWrappers");
        }
        return compatibleApplicationWrappers;
    }

    /**
     * Returns the value of the key "compatibleSolutionWrappers" as an array list of strings.
     * 
     * @return returns an arrayList of compatible solution wrapper versions
     */
    public ArrayList getCompatibleSolutionWrappers() {
        if (compatibleSolutionWrappers == null) {
            compatibleSolutionWrappers = getBuildPropertyArrayList("compatibleSolutionWrappers");
        }
        return compatibleSolutionWrappers;
    }

    /**
     * Returns a list of build versions for which the Key Pair files are not compatible with this build version
     * 
     * @return returns a list of build versions for which the Key Pairs are not compatible with this build version.
     */
    public ArrayList getRevisedKeyPairVersions() {
        if (revisedKeyPairVersions == null) {
            revisedKeyPairVersions = getBuildPropertyArrayList("revisedKeyPairVersions");
        }
        return revisedKeyPairVersions;
    }
    
	
	/**
	 * This method is used to take a build level item (such as "1.64.0,1.63.0,1.62.0")
     * which is read out of a build jar manifest and convert it into an ArrayList of Strings ("1.64.0", 
     * "1.63.0", "1.62.0", etc.).  This method uses the StringTokenizer 
     * with "," as the token separator. 
     * The method will then read out the individual tokens and insert them into the 
     * ArrayList that will be returned.
	 * @param buildPropertyListKey The key for the the build property list to be retrieved.
	 * @return an ArrayList of tokenized build level items
	 */
	private ArrayList getBuildPropertyArrayList(String buildPropertyListKey) {
            
        ArrayList compatibleValues = new ArrayList();
		try {
            // A missing key gives null here, and StringTokenizer then throws. The catch logs the
            // exception and returns an empty list. Empty tokens are dropped but spaces are kept:
            // "1.64.0,, 1.63.0" gives "1.64.0" and " 1.63.0".
            StringTokenizer propertyList = new StringTokenizer(getBuildLevelProperty(buildPropertyListKey),",");
            String nextPropertyItem;
            while (propertyList.hasMoreTokens()) {
                nextPropertyItem = propertyList.nextToken();
                compatibleValues.add(nextPropertyItem);
            }
        }
        catch (Exception e) {
			JSDTMessageLogger.logMessage("",e);
		}
		return compatibleValues;
	}
	
	/**
	 * Obtains the value of the key specified from the Map of integrated runtime
     * attributes.
     *
     * Example: given a MANIFEST.MF file with the following 
     * relevent lines...
     *
     * Name: Integrated Runtime
     * Implementation-Version: 1T_IU1005
     * Specification-Version: 2.0.0.0
     * 
     * ... the method call getBuildLevelProperty("Implementation-Version") 
     * would return "1T_IU1005".
	 *
	 * @param key the key to retrieve value for
	 * @return the value of the key specified from the Map of integrated runtime
     * attributes.
	 */
	public String getBuildLevelProperty(String key) {
		// The cast assumes attribute values are strings.
		return (String)getIntegratedRuntimeAttributes().get(key);
	}
	
	/**
	 * @return the Map of integrated runtime attributes from the manifest
	 */
	public Map getIntegratedRuntimeAttributes() {
		// Read from the manifest once. Later changes to the manifest are not seen by this
		// instance.
		if(integratedRuntimeAttributes == null) {
			integratedRuntimeAttributes = 
				getJarManifestAdapter().getManifestEntryAttributes("Integrated Runtime");
		}
		return integratedRuntimeAttributes;
	}
	
	/**
	 * Helper method to display property information to CLI.
	 * @param rawAttribute the information to display to CLI
	 */
	protected void displayProperty(String rawAttribute) {
		// Also sent to the message log, not only to the console.
		super.displayProperty(rawAttribute);
		JSDTMessageLogger.logMessage(rawAttribute);
	}
    
    /**
     * @return A map of key, value pairs of the build properties with a timestamp added and the 
     * hidden keys removed. 
     */
    public Map getTimeStampedBuildPropertiesMap() {
        // A fresh generator is created on every call, so the timestamp reflects the time of this
        // call.
        BuildPropertiesGenerator gen = new BuildPropertiesGenerator();
        Map mfProps = gen.getTimeStampedBuildProperties();
        mfProps = removeProperties(mfProps, getHiddenKeys());
        return mfProps;
    }
    
    /**
     * Return a jar manifest object with a timestamped build manifest
     * @param mainLabel The label appended to "Integrated Runtime " to name the manifest entry.
     * @return the jar manifest object with a timestamped build manifest
     */
    public Manifest getPopulatedManifestObject(String mainLabel) {
    	return getPopulatedManifestObject(mainLabel, new HashMap());
    }

    /**
     * Return a jar manifest object with a timestamped build manifest
     * plus additional attributes.
     * @param mainLabel The label appended to "Integrated Runtime " to name the manifest entry.
     * @param additionalAttributes
     * @return the jar manifest object with a timestamped build manifest plus
     * additional attributes.
     */
    public Manifest getPopulatedManifestObject(String mainLabel, Map additionalAttributes) {
        // Example: mainLabel "Support" names the section "Integrated Runtime Support".
        String manifestName = "Integrated Runtime " + mainLabel;
        HashMap mfProps = new HashMap();
        mfProps.putAll(getTimeStampedBuildPropertiesMap());
        // Put last, so additional attributes override build properties that have the same key.
        mfProps.putAll(additionalAttributes);
        return (new JarManifestAdapter()).getPopulatedManifestObject(manifestName, mfProps);
    }
    

	
}
