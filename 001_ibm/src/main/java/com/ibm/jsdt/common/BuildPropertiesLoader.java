/*
 * Builds a cached set of build-level properties from the "Integrated Runtime" section of a JAR
 * manifest, layered over defaults that subclasses supply through getDefaultProperties. The
 * manifest adapter is made lazily, on first use. It tries DJT_ibmnsit.jar first, then the jar
 * holding this code, then a manifest file on disk. The merged properties are computed once, and
 * displayAllPropertiesToCLI prints them as key=value lines through the overridable
 * displayProperty.
 */
package com.ibm.jsdt.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;

public abstract class BuildPropertiesLoader {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corporation 2004, 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    protected static final String COMPATIBLE_VERSIONS_KEY = "compatibleVersions";
    protected static final String COMPATIBLE_SOLUTION_WRAPPERS_KEY = "compatibleSolutionWrappers";
    protected static final String COMPATIBLE_APPLICATION_WRAPPERS_KEY = "compatibleApplicationWrappers";
    protected static final String REVISED_KEY_PAIR_VERSIONS_KEY = "revisedKeyPairVersions";
    /**
     * These two keys are the standard manifest attribute names "Implementation-Version" and
     * "Specification-Version", so the same names are used in the merged properties.
     */
    protected static final String BUILD_ID_KEY = Attributes.Name.IMPLEMENTATION_VERSION.toString();
    protected static final String RELEASE_PREFIX = "releasePrefix";
    protected static final String BUILD_ID_SUFFIX = "buildIdSuffix";
    protected static final String VERSION_KEY = Attributes.Name.SPECIFICATION_VERSION.toString();
    protected static final String BUILD_TIME_STAMP = "buildTimeStamp";
    protected static final String INTEGRATED_RUNTIME = "Integrated Runtime";

    protected static final String SPECIFICATION_TITLE_KEY = Attributes.Name.SPECIFICATION_TITLE.toString();
    protected static final String IMPLEMENTATION_VENDOR_KEY = Attributes.Name.IMPLEMENTATION_VENDOR.toString();
    protected static final String IBM_CORPORATION = "IBM Corporation";
    protected static final String DJT_IBMNSIT_JAR = "DJT_ibmnsit.jar";
    protected static final String MANIFEST_MF_FILE_PATH = "META-INF/MANIFEST.MF";
    protected static final String MAINMANAGER_MF_FILEPATH = "bldtools/mainmanager.mf";
    protected static final String DEFAULT_KEY_PAIR_VERSION = "2110";
    /**
     * Starts with only buildIdSuffix; removeProperties can strip these keys from a map, and
     * getHiddenKeys hands out this same mutable list.
     */
    protected ArrayList hiddenKeys = new ArrayList(Arrays.asList(new String[] { BUILD_ID_SUFFIX }));
    private Properties buildLevelProperties;

    private JarManifestAdapter jarManifestAdapter;

    protected String getBuildLevelProperty(String key) {
        return getBuildLevelProperties().getProperty(key);
    }

    /**
     * The result is computed on the first call and reused afterwards, so later manifest or default
     * changes are not seen.
     */
    protected Properties getBuildLevelProperties() {
        // Check if the properties are alreay read.
        if (buildLevelProperties == null) {
            // Read the attributes of the Integrated Runtime manifest entry.
            Properties runtimeProperties = new Properties();

            runtimeProperties.putAll(getJarManifestAdapter().getManifestEntryAttributes(INTEGRATED_RUNTIME));

            // Start with the defaults and let the manifest values override them.
            buildLevelProperties = new Properties();
            buildLevelProperties.putAll(getDefaultProperties());
            // Manifest values are added last, so on a shared key they win: a default
            // releasePrefix=A and a manifest releasePrefix=B leave B.
            buildLevelProperties.putAll(runtimeProperties);
        }

        return buildLevelProperties;
    }

    /**
     * Returns an empty set here; subclasses override it, and it is read only once, on the first
     * properties load.
     */
    protected Properties getDefaultProperties() {
        return new Properties();
    }
    
    /**
     * Takes effect on property values only if called before the first getBuildLevelProperties
     * call, because that result is cached.
     */
    protected void setJarManifestAdapter(JarManifestAdapter jarManifestAdapter)
    {
        this.jarManifestAdapter = jarManifestAdapter;
    }

    protected JarManifestAdapter getJarManifestAdapter() {

        if (jarManifestAdapter == null) {
            // Construct a new JarManifestAdapter.
            jarManifestAdapter = new JarManifestAdapter();

            // Try the manifest of DJT_ibmnsit.jar first.
            if (!jarManifestAdapter.loadManifestFromSpecifiedJar(DJT_IBMNSIT_JAR)) {
                // Otherwise try the manifest of the current jar.
                if (!jarManifestAdapter.loadManifestFromCurrentJar()) {
                    // Fall back to a manifest file on disk.
                    File f = new File(MANIFEST_MF_FILE_PATH);
                    // If META-INF/MANIFEST.MF is not in the working directory,
                    // bldtools/mainmanager.mf is used without checking that it exists.
                    if (!f.exists()) {
                        f = new File(MAINMANAGER_MF_FILEPATH);                                
                    }
                    // Replaces the adapter whose jar loads both failed with one built from the
                    // chosen file.
                    jarManifestAdapter = new JarManifestAdapter(f);                    
                }
            }
        }

        return jarManifestAdapter;
    }

    /**
     * Removes the keys from the given map in place and returns that same map; keys not present are
     * simply skipped.
     */
    public Map removeProperties(Map map, ArrayList keys) {
        for (Iterator i = keys.iterator(); i.hasNext();) {
            map.remove(i.next());
        }

        return map;
    }

    protected ArrayList getHiddenKeys() {
        return hiddenKeys;
    }

    public void displayAllPropertiesToCLI() {
        for (Iterator i = getBuildLevelProperties().entrySet().iterator(); i.hasNext();) {
            Map.Entry each = (Map.Entry) i.next();
            // Assumes every key and value is a String; an entry of any other type throws
            // ClassCastException.
            String line = (String) each.getKey() + '=' + (String) each.getValue();
            displayProperty(line);
        }
    }

    /**
     * Output hook for displayAllPropertiesToCLI, which subclasses can override to send lines
     * somewhere other than standard output.
     */
    protected void displayProperty(String line) {
        System.out.println(line);
    }
}
