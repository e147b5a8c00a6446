/*
 * Mutable holder for the settings of a BBP project: toolkit UUID, project name, default locale and
 * fix-pack flag, plus component maps, an installation-location list and a free-form data map. The
 * collection getters create an empty collection on first access and then return that same live
 * instance, so callers fill them in place; none of the collections has a setter. Plain fields
 * start as null until set, except the fix-pack flag, which starts as false.
 */
package com.ibm.jsdt.eclipse.main.bbp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBPApplicationContext
{
    // Copyright
    private static final String copyright = "(C) Copyright Sample Vendor Inc. 2008, 2009.";
    
    private String toolkitUUID;

    private String bbpProjectName;
    
    private String defaultLocale;
    
    private boolean fixPackProject = false;
    
    private Map<String,String> componentTitleMap;
    
    private Map<String,List<String>> componentContextMap;
    
    private List<String> providesInstallationLocationList;
    
    /**
     * Created eagerly, unlike the other collections, so getData never returns null and callers
     * share one live map.
     */
    private Map<String, Object> data = new HashMap<String, Object>();

    /**
     * @return the data
     */
    public Map<String, Object> getData()
    {
        return data;
    }

    /**
     * @return the toolkitUUID
     */
    public String getToolkitUUID()
    {
        return toolkitUUID;
    }

    /**
     * @param toolkitUUID the toolkitUUID to set
     */
    public void setToolkitUUID(String toolkitUUID)
    {
        this.toolkitUUID = toolkitUUID;
    }

    /**
     * @return the bbpProjectName
     */
    public String getBbpProjectName()
    {
        return bbpProjectName;
    }

    /**
     * @param bbpProjectName the bbpProjectName to set
     */
    public void setBbpProjectName(String bbpProjectName)
    {
        this.bbpProjectName = bbpProjectName;
    }

    /**
     * @return the defaultLocale
     */
    public String getDefaultLocale()
    {
        return defaultLocale;
    }

    /**
     * @param defaultLocale the defaultLocale to set
     */
    public void setDefaultLocale(String defaultLocale)
    {
        this.defaultLocale = defaultLocale;
    }

    /**
     * @return the fixPackProject
     */
    public boolean isFixPackProject()
    {
        return fixPackProject;
    }

    /**
     * @param fixPackProject the fixPackProject to set
     */
    public void setFixPackProject(boolean fixPackProject)
    {
        this.fixPackProject = fixPackProject;
    }

    /**
     * @return the componentTitleMap
     */
    public Map<String, String> getComponentTitleMap()
    {
        // Lazily created on first call; later calls return the same map, so entries put by one
        // caller are seen by every other caller.
        if (componentTitleMap == null)
        {
            componentTitleMap = new HashMap<String, String>();
        }
        return componentTitleMap;
    }

    /**
     * @return the componentContextMap
     */
    public Map<String, List<String>> getComponentContextMap()
    {
        if (componentContextMap == null)
        {
            // Maps each key to a list of strings; lists placed here are stored as given, and
            // callers create them as needed.
            componentContextMap = new HashMap<String, List<String>>();
        }
        return componentContextMap;
    }

    /**
     * @return the providesInstallationLocationList
     */
    public List<String> getProvidesInstallationLocationList()
    {
        if (providesInstallationLocationList == null)
        {
            // Lazily created like the maps; adding to the returned list is the only way to
            // populate it.
            providesInstallationLocationList = new ArrayList<String>();
        }
        return providesInstallationLocationList;
    }
}
