package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.base.FactoryWorker;

/**
 * This abstract class is the parent for all the suite factory worker classes.  All common
 * fields and methods would be placed in this file.
 * 
 */
public abstract class SuiteFactoryWorker extends FactoryWorker {
    
    private static final String copyright =
        "(C) Copyright IBM Corporation 2001, 2003. ";
    
    public SuiteFactoryWorker(FactoryHandler handlerNew) {
        super(handlerNew);
    }
    
    /**
     * Convenience method to get much easier access to the factory for this worker
     * @return The suite factory for this worker
     */
    protected SuiteFactory getFactory() {
        // Assumes this worker's factory is a SuiteFactory; otherwise the cast throws
        // ClassCastException.
        return (SuiteFactory) factory();        
    }
    
    /**
     * Convenience method to get much easier access to the handler for this worker
     * @return The suite factory handler for this worker
     */
    protected SuiteFactoryHandler getHandler() {
        // Likewise assumes the handler given to the constructor is a SuiteFactoryHandler.
        return (SuiteFactoryHandler) handler();
    }
    
}
