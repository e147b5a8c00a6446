package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.common.InvocationOptionData;
import com.ibm.jsdt.factory.base.BuilderInvocationOptionsHandler;

import java.util.HashMap;
import java.util.Vector;

/**
 * <p>Title: TaskBuilderInvocationOptionsHandler</p>
 *
 * <p>Description: Specific commandline options handler for the task builder
 * </p>
 * 
 */
public class TaskBuilderInvocationOptionsHandler extends BuilderInvocationOptionsHandler {

    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2004. ";
    private static final String invocation = "IRU_TaskInvocation -task taskFile -xml";
    
    /** <code>SAVE_SOLUTION_OPTION</code> -- option to save solution changes */
    public static final String SAVE_SOLUTION_OPTION = "saveSolution";
    
    /** <code>myMap</code> -- Our options map so we only lazy create once */
    private static HashMap myMap = null;
    
    /** <code>myOpts</code> -- Our option description so we only lazy create once */
    private static Vector myOpts = null;
    
    /**
     * Use a TaskBuilderInvocationOptionsHandler to manage options for a TaskBuilder
     *
     * @param builder The TaskBuilder passed in 
     */
    public TaskBuilderInvocationOptionsHandler(Object builder) {
        super(builder);
    }

    /**
     * To facilitate storing and getting expensively created objects, the getters in 
     * this class do lazy creation.
     *
     * @return valid OptionsDescriptions for this type of builder
     */
    protected Vector getOptionsDescriptions() {
        //lazy load the OptionsDescriptions
        if (myOpts == null) {
            // Static, so the first instance builds the list and every later instance shares it.
            // Changes to the base descriptions made after that are not picked up.
            myOpts = super.getOptionsDescriptions();
            myOpts.add(getResourceString("silent option", "silent"));
            myOpts.add(getResourceString("xml option", "xml"));
            myOpts.add(getResourceString("save solution option", SAVE_SOLUTION_OPTION));
            
        }
        
        return myOpts;
    }

    /**
     * Return the TaskBuilder specific invocation option mapping
     * 
     * @return HashMap containing the options handled for this invocation
     */    
    protected HashMap getInvocationOptionsHandlerMethodMap() {
        
        if (myMap == null) {
        
            // Copied into a new map, so entries added here do not go into the map the base class
            // returned.
            myMap = new HashMap(super.getInvocationOptionsHandlerMethodMap());
            
            // Entries put after this replace any entry with the same key from the base or
            // configuration-file maps.
            myMap.putAll(getConfigurationFileMap());
            
            //task
            myMap.put("task".toLowerCase(), new InvocationOptionData("",1,false,false));
            
            //taskJunit
            myMap.put("taskJunit".toLowerCase(), new InvocationOptionData("", 0, false, false));
            
            //saveSolution
            myMap.put(SAVE_SOLUTION_OPTION.toLowerCase(), new InvocationOptionData("saveSolutionConfiguration", 0, false, true));
            
        }
        
        return myMap;
    }
    
    /**
     * Return the TaskBuilder specific invocation descripiton
     * @return String - the invocation description for the TaskBuilder
     */
    protected String getInvocationDescription() {
        return getResourceString("ISI invocation desc",invocation);
    }

}
