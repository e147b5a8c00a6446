package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.HandlerMap;

import java.util.Map;

/**
 * <p>
 * JSDT factory generated code that provides content handling for XML files.
 * 
 * <p>
 * TaskHandlerMap is the way to create a class based on the current element name.
 * Since hard typed classes are used an invocation of Class.forName must be done
 * to create a handler for the element.
 */
public class TaskHandlerMap extends HandlerMap {

    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2004. ";
    
    /** <p>The <code>taskHandlerClass</code>member variable</p> */
    static Class taskHandlerClass;
    
    /** <p>The <code>applicationsHandlerClass</code>member variable</p> */
    static Class applicationsHandlerClass;
    
    /** <p>The <code>variablesHandlerClass</code>member variable</p> */
    static Class variablesHandlerClass;
    
    public TaskHandlerMap(BuildController bc, Factory f) {
        super(bc, f);
    }

    //lazy load only if needed
    public Map getClassMap() {
        // Built once per map on top of the base class's map. Entries here replace base entries
        // that have the same element name.
        if (classMap == null) {
            classMap = super.getClassMap();

            // Keys are element names. Each handler class is loaded once and cached in a static
            // field shared by all maps.
            classMap.put("tasks",
                taskHandlerClass == null
                    ? (taskHandlerClass = loadClass("com.ibm.jsdt.factory.task.TaskHandler"))
                    : taskHandlerClass);
            
            classMap.put("applications",
                applicationsHandlerClass == null
                    ? (applicationsHandlerClass = loadClass("com.ibm.jsdt.factory.task.ApplicationsHandler"))
                    : applicationsHandlerClass);
                    
            classMap.put("variables",
                variablesHandlerClass == null
                    ? (variablesHandlerClass = loadClass("com.ibm.jsdt.factory.task.VariablesHandler"))
                    : variablesHandlerClass);
        }
        
        return classMap;
    }

    /**
     * <p>Load the class.</p> 
     * @param name
     * @return Class
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // Turns the checked ClassNotFoundException into an Error, so getClassMap needs no
            // throws clause. A renamed handler class fails at its first use.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
