/*
 * Supplies bean-specific access for factory handlers, typing the inherited factory as a
 * BeanFactory and giving each handler its own BeanWorkerMap, created on first request.
 */
package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.base.WorkerMap;

/**
 * This is the handler for the BeanFactory.
 * It provides the bean worker map.
 */
public abstract class BeanFactoryHandler
                extends FactoryHandler {
    
   private static  final String copyright = "(C) Copyright Acme Software 2001, 2003. ";


    public BeanFactoryHandler(BuildController controller, Factory factory) {
        super(controller, factory);
    }
    
    /**
     * The cast runs on every call and throws ClassCastException if the constructor received a
     * factory that is not a BeanFactory.
     */
    public BeanFactory getFactory() {
        return (BeanFactory) factory;
    }

    public void setFactory(BeanFactory factory) {
        this.factory = factory;
    }

    /**
     * Created lazily once per handler and then reused.
     */
    public WorkerMap getWorkerMap() {
        if (workerMap == null)
            workerMap = new BeanWorkerMap();
        return workerMap;
    }
    

}
