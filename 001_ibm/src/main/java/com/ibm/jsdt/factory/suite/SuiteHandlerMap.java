package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.HandlerMap;

import java.util.Map;

/**
 * This class is the mapping of element names to the handler classes that can
 * process them.
 *
 */
public class SuiteHandlerMap extends HandlerMap {
    
    private static final String copyright =
        "(C) Copyright IBM Corporation 2001, 2005. ";
    
    public SuiteHandlerMap(BuildController buildControllerNew,
            Factory factoryNew) {
        super(buildControllerNew, factoryNew);
    }

    /**
     * These caches are static, so once a class is loaded every SuiteHandlerMap instance reuses it.
     */
    static Class tasksHandlerClass;
    static Class defaultConfigurationsHandlerClass;
    static Class suiteHandlerClass;
    static Class validatorHandlerClass;
    static Class validInputHandlerClass;
    static Class invalidInputHandlerClass;
    static Class inputCriteriaHandlerClass;
    
    /**
     * Returns the mapping of element names to their corresponding handler classes.  If
     * the mapping hasn't been built yet, it will build the map when this method is called.
     * The map will contain keys based on the element names (maintaining the case) and the
     * values will be the Class for that element.
     * 
     * @return Map of element names to the classes that will handle them
     */
    public Map getClassMap() {
        // Built once per instance on top of the base map. An entry added below replaces a base
        // entry with the same element name.
        if (classMap == null) {
            // first call super to get the base factory elements
            classMap = super.getClassMap();
            
            classMap.put("tasks", tasksHandlerClass == null ? 
                    (tasksHandlerClass = loadClass("com.ibm.jsdt.factory.suite.TasksHandler")) : tasksHandlerClass);
            classMap.put("defaultConfigurations", defaultConfigurationsHandlerClass == null ? 
                    (defaultConfigurationsHandlerClass = loadClass("com.ibm.jsdt.factory.suite.DefaultConfigurationsHandler")) : defaultConfigurationsHandlerClass);
            // The solution element is the one handled by SuiteHandler.
            classMap.put("solution", suiteHandlerClass == null ? 
                    (suiteHandlerClass = loadClass("com.ibm.jsdt.factory.suite.SuiteHandler")) : suiteHandlerClass);
            classMap.put("validator", validatorHandlerClass == null ? 
                    (validatorHandlerClass = loadClass("com.ibm.jsdt.factory.variable.ValidatorHandler")) : validatorHandlerClass);
            classMap.put("valid", validInputHandlerClass == null ? 
                    (validInputHandlerClass = loadClass("com.ibm.jsdt.factory.validator.ValidInputHandler")) : validInputHandlerClass);
            classMap.put("invalid", invalidInputHandlerClass == null ? 
                    (invalidInputHandlerClass = loadClass("com.ibm.jsdt.factory.validator.InvalidInputHandler")) : invalidInputHandlerClass);
            // value, prefix, suffix, substring, characters and range all share
            // InputCriteriaHandler. Only the first of these loads it; the rest hit the cache.
            classMap.put("value", inputCriteriaHandlerClass == null ? 
                    (inputCriteriaHandlerClass = loadClass("com.ibm.jsdt.factory.validator.InputCriteriaHandler")) : inputCriteriaHandlerClass);
            classMap.put("prefix", inputCriteriaHandlerClass == null ? 
                    (inputCriteriaHandlerClass = loadClass("com.ibm.jsdt.factory.validator.InputCriteriaHandler")) : inputCriteriaHandlerClass);
            classMap.put("suffix", inputCriteriaHandlerClass == null ? 
                    (inputCriteriaHandlerClass = loadClass("com.ibm.jsdt.factory.validator.InputCriteriaHandler")) : inputCriteriaHandlerClass);
            classMap.put("substring", inputCriteriaHandlerClass == null ? 
                    (inputCriteriaHandlerClass = loadClass("com.ibm.jsdt.factory.validator.InputCriteriaHandler")) : inputCriteriaHandlerClass);
            classMap.put("characters", inputCriteriaHandlerClass == null ? 
                    (inputCriteriaHandlerClass = loadClass("com.ibm.jsdt.factory.validator.InputCriteriaHandler")) : inputCriteriaHandlerClass);
            classMap.put("range", inputCriteriaHandlerClass == null ? 
                    (inputCriteriaHandlerClass = loadClass("com.ibm.jsdt.factory.validator.InputCriteriaHandler")) : inputCriteriaHandlerClass);
            // target groups: tasks and task groups deployed to the same targets
            classMap.put("targetGroup", TargetGroupHandler.class); //$NON-NLS-1$
        }
        return classMap;
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked Error so calls can sit inside the
     * expressions above. A missing class aborts building the map, and only the message of the
     * original exception is kept.
     */
    static Class loadClass(String name) {
    	try {
    		return Class.forName(name);
    	} catch (ClassNotFoundException cnfe) {
    		throw new NoClassDefFoundError(cnfe.getMessage());
    	}
    }
    
}
