/*
 * Builds one VariableConfigurationModel per variable element while the XML is parsed. The id
 * attribute starts a fresh model and sets its id. The element text sets its value. The element end
 * files the model in the variable table of the current application model, which the parent
 * ApplicationsHandler holds. The three callbacks share the current-model field, so they must
 * arrive in that order for each variable.
 */
package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.suite.VariableConfigurationModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles variable elements. Each variable is identified by its ID attribute and
 * carries a value; the resulting VariableConfigurationModel is stored in the
 * variable table of the parent application's configuration model.
 */
public class VariablesHandler extends TaskFactoryHandler {

    private static final String copyright = "(C) Copyright Example Vendor 2004. ";

    /**
     * Holds the variable being built. It is created on demand and dropped whenever a new id
     * attribute arrives.
     */
    private VariableConfigurationModel currentVariableConfigurationModel;

    private static final String ID_ATTRIBUTE = "id";
    private static final String VARIABLE_ELEMENT = "variable";

    /**
     * Constructor
     * @param controller The controller governing our work
     * @param factory The factory which owns this handler
     */
    public VariablesHandler(BuildController controller, Factory factory) {
        super(controller, factory);
    }

    public Map getAttributesMethodMap() {
        Map returnMe = new HashMap();
        returnMe.put(ID_ATTRIBUTE, "setCurrentVariableConfigurationModel");
        return returnMe;
    }

    public Map getElementDataMethodMap() {
        Map returnMe = new HashMap();
        returnMe.put(VARIABLE_ELEMENT, "setVariableValue");
        return returnMe;
    }

    public Map getElementEndMethodMap() {
        Map returnMe = new HashMap();
        returnMe.put(VARIABLE_ELEMENT, "storeVariableConfigModel");
        return returnMe;
    }

    public void setVariableValue(String value) {
        getCurrentVariableConfigurationModel().setValue(value);
    }

    /**
     * Dropping the previous model first matters because that model is already stored in the
     * variable table. Calling setId on it again would change the stored entry instead of starting
     * a new one.
     */
    public void setCurrentVariableConfigurationModel(String id) {
        resetCurrentVariableConfigurationModel();
        getCurrentVariableConfigurationModel().setId(id);
    }

    /**
     * Runs at the end of each variable element. The model is keyed by the id set from the
     * attribute, so the id must have been handled before this point.
     */
    public void storeVariableConfigModel(String value) {
        getParentApplicationsHandler().getCurrentApplicationConfigurationModel().getVariableTable().put(getCurrentVariableConfigurationModel().getId(),
                                                                                                        getCurrentVariableConfigurationModel());
    }

    public boolean isSubHandler() {
        return true;
    }

    /**
     * Assumes this handler is nested directly under an ApplicationsHandler. Any other parent makes
     * this cast throw ClassCastException.
     */
    private final ApplicationsHandler getParentApplicationsHandler() {
        return (ApplicationsHandler)getParentHandler();
    }

    /**
     * Lazy creation means setVariableValue still has a model to write to even if no id attribute
     * came first.
     */
    private final VariableConfigurationModel getCurrentVariableConfigurationModel() {

        if (currentVariableConfigurationModel == null) {
            currentVariableConfigurationModel = new VariableConfigurationModel();
        }

        return currentVariableConfigurationModel;

    }

    private final void resetCurrentVariableConfigurationModel() {
        currentVariableConfigurationModel = null;
    }

}
