package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Builder;
import com.ibm.jsdt.factory.base.ContentHandler;
import com.ibm.jsdt.factory.base.Factory;

/**
 * This class builds the task file consistent with the processing options
 */
public class TaskBuilder extends Builder {

    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";

    //Handles the Processing Invocation Options Passed
    private TaskBuilderInvocationOptionsHandler handleOptions = new TaskBuilderInvocationOptionsHandler(this);
    
    /**
     * Constructs a builder that can be used to control
     * the processing of a Task xml file
     * @param args an array of Strings representing processing options
     */
    public TaskBuilder(String[] args) {
        // The field initializer has already run, so the handler exists. Options such as
        // saveSolution call back into this builder during this call.
        handleOptions.processOptions(args); 
    }

    /**
     * @see com.ibm.jsdt.factory.base.Builder#newContentHandler(BuildController, Factory)
     */
    public ContentHandler newContentHandler(BuildController b, Factory f) {
        return new TaskContentHandler(b, f);
    }

    /**
     * Sets the invocation options so that when the build is finished
     * any changes to the solution file can be written out during factory processing
     * @param args an array of strings containing processing options
     */
    public void saveSolutionConfiguration(String[] args) {
        // This is the handler method named for the saveSolution option, and args is ignored. The
        // cast holds while the factory comes from getFactory below.
        TaskFactory tempFactory = (TaskFactory) getFactory();
        tempFactory.setShouldSaveSolutionChanges(true);
    }
    
    /**
     * Retrieves the factory instance that will be used to perform work
     * @see com.ibm.jsdt.factory.base.Builder#getFactory()
     */
    public Factory getFactory() {
        // Created on first use, so option processing in the constructor can already reach it.
        if (factory == null) {
            factory = new TaskFactory();
        }
        return factory;
    }
}
