package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * This is the handler class for the suite element.
 * 
 */
public class SuiteHandler extends SuiteFactoryHandler {
    
    private static final String copyright =
        "(C) Copyright IBM Corporation 2001, 2005. ";
    
    // attributes
    private final static String LOCALHOST_ONLY_ATTRIBUTE = "localhostOnly";
    private final static String DISABLE_INDIVIDUAL_TASK_DEPLOYMENT_ATTRIBUTE = "disableIndividualTaskDeployment";
    
    /**
     * Filled lazily by doPutValues and handed to the factory when solutionInformation ends.
     * Remains null if none of the doPutValues elements appeared.
     */
    private Hashtable environmentHashTable;

    /** The target group of each task (by internal task id) listed in a target group. */
    private Map<String, String> targetGroupTaskMembers = new HashMap<String, String>();

    /** The target group of each task group (by internal task group id) listed in a target group. */
    private Map<String, String> targetGroupTaskGroupMembers = new HashMap<String, String>();
    
    public SuiteHandler(BuildController buildControllerNew,
            Factory factoryNew) {
        super(buildControllerNew, factoryNew);
    }

    /**
     * Returns a mapping of attributes to the method that should handle the value of
     * the attribute.
     * @return The mapping of attributes to handler methods
     */
    public Map getAttributesMethodMap() {
        // Values name public methods of this class that take one String, so renaming a method
        // means changing its string here too. A new map is built on every call.
        Map attributesMap = new HashMap();
        
        attributesMap.put("version", "setVersion");
        attributesMap.put("id", "setSuiteId");
        attributesMap.put("builderVersion", "checkBuilderVersion");
        attributesMap.put("SBSSolution", "setSBSSuite");
        attributesMap.put("debug", "setDebugFlag");
        
        return attributesMap;
    }

    /**
     * Returns a mapping of elements to the method that should handle the data of the
     * element.
     * @return The mapping of elements to handler methods for element data
     */
    public Map getElementDataMethodMap() {
        Map elementDataMap = new HashMap();
        
        // Elements mapped to setPropertyValue store their text under the key from getBundleKeyMap.
        elementDataMap.put("title", "setPropertyValue");
        elementDataMap.put("licensePrompt", "setPropertyValue");
        elementDataMap.put("aboutScreen", "setPropertyValue");
        elementDataMap.put("license", "setPropertyValue");
        elementDataMap.put("splashScreen", "setPropertyValue");
        elementDataMap.put("welcomeScreenImage", "setPropertyValue");
        elementDataMap.put("welcomeScreenText", "setPropertyValue");
        elementDataMap.put("welcomeScreenTitle", "setPropertyValue");
        elementDataMap.put("taskGroupSelectionPrompt", "setPropertyValue");
        elementDataMap.put("icon", "setPropertyValue");
        elementDataMap.put("deselectMessage", "setPropertyValue");
        elementDataMap.put("removeMessage", "setPropertyValue");
        elementDataMap.put("aboutScreenText", "setPropertyValue");
        // Every element mapped to doPutValues needs an entry in getKeyNamesMap. Without one the
        // key is null and Hashtable.put throws NullPointerException.
        elementDataMap.put("enableSounds", "doPutValues");
        elementDataMap.put("maximumNumberOfActiveTargets", "doPutValues");
        elementDataMap.put("maximumNumberOfDataConnections", "doPutValues");
        elementDataMap.put("verifyExitIfDeploying", "doPutValues");
        elementDataMap.put("deploymentPackagePath", "doPutValues");
        elementDataMap.put("dataPortNumber", "doPutValues");
        elementDataMap.put("communicationPortNumber", "doPutValues");
        elementDataMap.put("autoSaveFrequency", "doPutValues");
        elementDataMap.put("startupCheckpoint", "setStartupCheckpoint");
        elementDataMap.put("onlyOneTaskGroupSelectable", "setOnlyOneTaskGroupSelectable");
        
        return elementDataMap;
    }

    /**
     * Returns the mapping of methods to call upon the start of an element.  The methods
     * should have a single string parameter.  When the method gets called, the parameter
     * will be filled in with the element name that generated it.  This can be useful for
     * calling the same method for a few different elements and need to know which element
     * actually called it.
     * @return The map of elements to their corresponding methods
     */
    public Map getElementStartMethodMap() {
        Map elementStartMap = new HashMap();
        
        elementStartMap.put("aboutScreen", "addFileExistsCheck");
        elementStartMap.put("splashScreen", "addFileExistsCheck");
        elementStartMap.put("welcomeScreenImage", "addFileExistsCheck");
        elementStartMap.put("icon", "addFileExistsCheck");
        // solutionInformation reads its attributes at start and pushes the environment table at
        // end, so values collected between the two are included when the table is handed over.
        elementStartMap.put("solutionInformation", "setAttributes");
        
        return elementStartMap;
    }
    
    /**
     * Returns the mapping of methods to call upon the end of an element.  The methods
     * should have a single string parameter.  When the method gets called, the parameter
     * will be filled in with the element name that generated it.  This can be useful for
     * calling the same method for a few different elements and need to know which element
     * actually called it.
     * @return The map of elements to their corresponding methods
     */
    public Map getElementEndMethodMap() {
        Map elementEndMap = new HashMap();
        
        elementEndMap.put("solutionInformation", "setFactoryEnvironmentSettings");
        
        return elementEndMap;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.factory.base.FactoryHandler#getBundleKeyMap()
     */
    public Map getBundleKeyMap() {
        // Unlike the other maps, this one is built once and cached in the inherited field.
        if (bundleKeyMap == null) {
            bundleKeyMap = new HashMap();
            
            bundleKeyMap.put("title", "suite_title");
            bundleKeyMap.put("licensePrompt", "suite_copyright");
            bundleKeyMap.put("aboutScreen", "suite_about");
            bundleKeyMap.put("license", "suite_license");
            bundleKeyMap.put("splashScreen", "suite_splash");
            bundleKeyMap.put("welcomeScreenImage", "welcome_screen_image");
            bundleKeyMap.put("icon", "suite_icon");
            bundleKeyMap.put("deselectMessage", "suite_deselect_dependents_prompt");
            bundleKeyMap.put("removeMessage", "suite_remove_dependents_prompt");
            bundleKeyMap.put("aboutScreenText", "suite_about_help_text");
        }
        
        return bundleKeyMap;
    }
    
    public void doPutValues(String value){
        // The key comes from the element currently being processed. A repeated element overwrites
        // the earlier value, and a null value makes Hashtable.put throw.
        getEnvironmentHashTable().put(getKeyName(getCurrentElement()), value);
    }
    
    public String getKeyName(String elementName) {
        
        return (String)getKeyNamesMap().get(elementName);

    }
    
    public Map getKeyNamesMap() {
        
        // Rebuilt on every lookup, so each doPutValues call creates a fresh map.
        Map keyNamesMap = new HashMap();
        
        keyNamesMap.put("enableSounds", "Audio Info");
        keyNamesMap.put("maximumNumberOfActiveTargets", "MaxTargets");
        keyNamesMap.put("maximumNumberOfDataConnections", "MaxConnections");
        keyNamesMap.put("verifyExitIfDeploying", "Install Exit");
        keyNamesMap.put("deploymentPackagePath", "Build Images Path");
        keyNamesMap.put("dataPortNumber", "Port Configuration Root");
        keyNamesMap.put("communicationPortNumber", "Communication Port Number");
        keyNamesMap.put("autoSaveFrequency", "Autosave Frequency");
        
        return keyNamesMap;  
    }
    
    public void setFactoryEnvironmentSettings(String element) {
            // Reads the field directly, so the factory gets null when no doPutValues element was
            // seen.
            getFactory().setEnvironmentSettingsTable(environmentHashTable);
    }
    
    /**
     * Mapped only so the attribute has a handler; the value is discarded.
     */
    public void setVersion(String value) {
        // do nothing with this
    }
    
    public void setSuiteId(String value) {
        getFactory().setSuiteId(value);
    }

    /**
     * The startup checkpoint class that the deployer runs before its wizard.
     */
    public void setStartupCheckpoint(String value) {
        getFactory().setStartupCheckpointClass(value.trim());
    }
    
    public void checkBuilderVersion(String value) {
        // The value is ignored; the attribute is only reported as deprecated.
        Factory.logDeprecatedAttribute("builderVersion");
    }
    
    public void setSBSSuite(String value){
        getFactory().setSBSSuite(attributeIsTrue(value));
    }
    
    public void setPropertyValue(String value) {
        setProperty(getBundleKey(), value);
    }
    
    /**
     * The solution information element has a few attributes that are needed during deployment
     * and are required as attributes at this time.  This method will go through the list of
     * attributes taking the ones that are needed at deploy time and storing them on the factory.
     * 
     * @param doNotUse This parameter isn't used by this method, but needs to be there.  All
     * onStartElement methods receive the name of the element that invoked it.
     */
    public void setAttributes(String doNotUse) {
        // Both flags come from the attributes of the element that triggered this call and are
        // turned into booleans by attributeIsTrue.
        getFactory().setLocalhostOnly(attributeIsTrue(getAttributeValue(LOCALHOST_ONLY_ATTRIBUTE)));
        getFactory().setDisableIndividualTaskDeployment(attributeIsTrue(getAttributeValue(DISABLE_INDIVIDUAL_TASK_DEPLOYMENT_ATTRIBUTE)));
    }
    
    public void setOnlyOneTaskGroupSelectable(String value) {
        getFactory().getMySuite().setOnlyOneTaskGroupSelectable(attributeIsTrue(value.trim()));
    }

    /**
     * @return the id of the target group the task is listed in, or null
     */
    public String getTargetGroupForTask(String internalTaskId) {
        return targetGroupTaskMembers.get(internalTaskId);
    }

    public void cacheTargetGroupTaskMember(String internalTaskId, String targetGroupId) {
        targetGroupTaskMembers.put(internalTaskId, targetGroupId);
    }

    /**
     * @return the id of the target group the task group is listed in, or null
     */
    public String getTargetGroupForTaskGroup(String internalTaskGroupId) {
        return targetGroupTaskGroupMembers.get(internalTaskGroupId);
    }

    public void cacheTargetGroupTaskGroupMember(String internalTaskGroupId, String targetGroupId) {
        targetGroupTaskGroupMembers.put(internalTaskGroupId, targetGroupId);
    }

    private Hashtable getEnvironmentHashTable(){
        if (this.environmentHashTable == null){
            this.environmentHashTable = new Hashtable();
        }
        return environmentHashTable;
    }

    
}  // END Class SuiteHandler
