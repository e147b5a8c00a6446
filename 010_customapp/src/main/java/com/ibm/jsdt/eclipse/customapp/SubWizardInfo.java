package com.ibm.jsdt.eclipse.customapp;

import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Utility class that caches info relevant to the subwizard
 * 
 */
public class SubWizardInfo {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    /**
     * Created lazily. After setVariableAssociations, addVariableAssociations adds into the
     * caller's own set.
     */
    private Set<IVariableAssociation> variableAssociations;

    /**
     * Keyed by qualified key in insertion order. Adding a variable whose key already exists
     * replaces it but keeps its original position.
     */
    private LinkedHashMap<String, CustomAppVariable> customAppVariableCache;

    private List<String> temporaryVariableNames = new ArrayList<String>();

    /**
     * Adds associations to this subwizard
     * 
     * @param associations the associations to add
     */
    public void addVariableAssociations(Set<IVariableAssociation> associations) {
        getVariableAssociations().addAll(associations);
    }

    /**
     * Sets the supplied associations
     * 
     * @param associations the new set of associations
     */
    public void setVariableAssociations(Set<IVariableAssociation> associations) {
        this.variableAssociations = associations;
    }

    /**
     * @return the variableAssociations
     */
    public Set<IVariableAssociation> getVariableAssociations() {
        if (variableAssociations == null) {
            variableAssociations = new HashSet<IVariableAssociation>();
        }
        return variableAssociations;
    }

    
    /**
     * Populates the cache with the supplied data
     * 
     * @param cavs the custom app variables
     */
    public void initCustomAppVariableCache(List<CustomAppVariable> cavs) {
        CustomAppVariable tmpCav = null;
        Iterator<CustomAppVariable> it = cavs.iterator();
        while (it.hasNext()) {
            tmpCav = it.next();
            // Calling getQualifiedKey here fixes the generated key of each unlinked variable at
            // the name it has now.
            getCustomAppVariableCache().put(tmpCav.getQualifiedKey(), tmpCav);
        }
    }

    
    /**
     * Replaces the current map with a new one
     * 
     * @param newVariableMap the new map
     */
    public void replaceCustomAppVariableCache(LinkedHashMap newVariableMap) {
        // The map is stored as given, with no check that its keys and values have the expected
        // types.
        this.customAppVariableCache = newVariableMap;
    }

    
    /**
     * @return the customAppVariableCache
     */
    public LinkedHashMap<String, CustomAppVariable> getCustomAppVariableCache() {
        if (customAppVariableCache == null) {
            customAppVariableCache = new LinkedHashMap<String, CustomAppVariable>();
        }
        return customAppVariableCache;
    }

    /**
     * Adds a Custom Application Variable to the cache
     * 
     * @param newCav the new cav to add
     */
    public void addCustomAppVariable(CustomAppVariable newCav) {
        getCustomAppVariableCache().put(newCav.getQualifiedKey(), newCav);
    }

    
    /**
     * Returns the list of all cached variable keys as qualified keynames
     * 
     * @return the list of qualified keys for all cached variables
     */
    public List<String> getQualifiedKeyList() {
        // This is a copy, so changing the list does not touch the cache.
        return new ArrayList<String>(getCustomAppVariableCache().keySet());
    }

    /**
     * Returns the list of all cached variable names
     * 
     * @return the list of var names
     */
    public List<String> getShortNameList() {
        return getShortNameList(false);
    }

    
    /**
     * Returns the list of all cached variable names in either lowercase or in the case used where they were created
     * 
     * @param lowerCase whether or not the list should be in lowercase
     * @return the list of var names
     */
    public List<String> getShortNameList(boolean lowerCase) {
        String tmpName = null;
        List<String> shortNames = new ArrayList<String>();
        Iterator<CustomAppVariable> it = getCustomAppVariableCache().values().iterator();
        while (it.hasNext()) {
            tmpName = it.next().getName();
            shortNames.add(lowerCase ? tmpName.toLowerCase() : tmpName);
        }
        return shortNames;
    }

    /**
     * Returns the next available, suggested name for unlinked variables
     * 
     * @return the next available, suggested name for unlinked variables
     */
    public String getSuggestedUnlinkedVariableName() {
        // Names are compared case-sensitively against cached names only, not temporary names. The
        // first unused number wins, so "variable_1" and "variable_3" give "variable_2".
        List<String> existingNames = getShortNameList();
        String name = null;
        int ctr = 0;
        do {
            ctr++;
            name = new StringBuilder(CustomAppVariable.UNLINKED_NAME_STEM).append(String.valueOf(ctr)).toString();
        } while (existingNames.contains(name));
        return name;
    }

    
    /**
     * Returns a copy of the temporary variable names, optionally in lowercase
     * 
     * @param lowerCase whether or not the list should be in lowercase
     * @return the list of temporary variable names
     */
    public List<String> getTemporaryVariableNames(boolean lowerCase) {
        String tmpName = null;
        List<String> variableNames = new ArrayList<String>();
        Iterator<String> it = getTemporaryVariableNames().iterator();
        while (it.hasNext()) {
            tmpName = it.next();
            variableNames.add(lowerCase ? tmpName.toLowerCase() : tmpName);
        }
        return variableNames;
    }

    
    /**
     * @return the temporaryVariableNames
     */
    private List<String> getTemporaryVariableNames() {
        return temporaryVariableNames;
    }

    /**
     * @param variableNames the temporaryVariableNames to set
     */
    public void setTemporaryVariableNames(List<String> variableNames) {
        // The list must not be null, because the copying getter iterates it without a check.
        this.temporaryVariableNames = variableNames;
    }

}  // end class SubWizardInfo
