package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.suite.ApplicationConfigurationModel;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * JSDT factory generated code that provides content handling for XML files.
 * 
 * <p>
 * Handles the application elements of a task set and stores their
 * configuration models with the parent TaskHandler.
 */
public class ApplicationsHandler extends TaskFactoryHandler {

    private static final String copyright = "(C) Copyright Sample Vendor 2004. ";

    /**
     * Element name looked up in the end-element map below; storeApplicationModel runs when an
     * application element closes.
     */
    private static final String APPLICATION_ELEMENT = "application";

    /** <p>Application Configuration Model used in conjuction w/ creating TaskModels within a Deployment Package </p> */
    private ApplicationConfigurationModel currentApplicationConfigurationModel;
    
    
    public ApplicationsHandler(BuildController buildController, Factory f) {
        super(buildController, f);
    }

    /**
     * Runs as a child handler; getParentTaskHandler relies on the parent being a TaskHandler.
     */
    public boolean isSubHandler() {
        return true;
    }

    /**
     * <p>MethodMap declaring the attributes of an Applications element and the method the process them.</p>
     * 
     * @see com.ibm.jsdt.factory.base.FactoryHandler#getAttributesMethodMap()
     */
    public Map getAttributesMethodMap() {
        Map tempMap = new HashMap();
        // The value must name a public method of this class that takes one String. Renaming either
        // the attribute key or the method breaks the link.
        tempMap.put("id", "processApplicationId");
        return tempMap;
    }

    public Map getElementStartMethodMap() {
        return new HashMap();
    }

    public Map getElementDataMethodMap() {
        return new HashMap();
    }

    /**
     * <p>MethodMap declares the application element and method storeApplicationModel</p>
     * @see com.ibm.jsdt.factory.base.FactoryHandler#getElementEndMethodMap()
     */
    public Map getElementEndMethodMap() {
        Map tempMap = new HashMap();
        tempMap.put(APPLICATION_ELEMENT, "storeApplicationModel");
        return tempMap;
    }

    /**
     * <p>Creates and stores a new Application Configuration Model providing it with the parsed Application Id</p>
     * @param value - the Application Id 
     */
    public void processApplicationId(String value) {        
        
       // Each id attribute starts a fresh model, so models already handed to the TaskHandler are
       // not changed by later applications. Without an id attribute the previous model stays
       // current.
       resetCurrentApplicationConfigurationModel();
       getCurrentApplicationConfigurationModel().setAppId(value); 
                
    }
    
    /**
     * <p> Stores the new Application Configuration Model with the Taskhandler </p>
     * 
     * @param dpContentValuePassed -  the element data, not used
     */
    public void storeApplicationModel(String dpContentValuePassed) {
        
        // Adds the current instance itself. TaskHandler copies its list into an install task model
        // when the deploy element ends.
        getParentTaskHandler().getApplicationConfigurationModels().add(getCurrentApplicationConfigurationModel());
        
    }
    
    /**
     * <p> Convenience method to get at the TaskHandler - the Parent Handler for all Task based Handlers</p>
     * @return the TaskHandler instance which is parent of this instance
     */
    private TaskHandler getParentTaskHandler() {        
        // Throws ClassCastException if this handler is nested under any other handler type.
        return (TaskHandler) getParentHandler();
    }

    /* convenience lazy loaded instantiation */
    
    /**
     * <p>The <code>getCurrentApplicationConfigurationModel</code> method retrieves, lazy loads
     * the current <code>ApplicationConfigurationModel</code></p>
     * 
     *
     * @return current <code>ApplicationConfigurationModel</code>
     */
    protected ApplicationConfigurationModel getCurrentApplicationConfigurationModel() {
        
        if (currentApplicationConfigurationModel == null)
            currentApplicationConfigurationModel = new ApplicationConfigurationModel();
        
        return currentApplicationConfigurationModel;
    }
    private void resetCurrentApplicationConfigurationModel() {
        currentApplicationConfigurationModel = null;
    }



}
