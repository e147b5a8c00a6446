/*
 * Base for bean workers, giving them typed access to their BeanFactory and BeanFactoryHandler.
 */
package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.base.FactoryWorker;

/**
 * Base worker for the BeanFactory.
 */
public abstract class BeanFactoryWorker extends FactoryWorker {
    
    private static  final String copyright = "(C) Copyright Acme Software 2001, 2003. ";

    public BeanFactoryWorker(FactoryHandler handler) {
        super(handler);
    }

    protected BeanFactory getFactory() {
        return (BeanFactory) factory();
    }

    protected BeanFactoryHandler getHandler() {
        return (BeanFactoryHandler) handler();
    }

    /**
     * Reads the factory's current OS, which generate sets to the first listed OS before it starts
     * the workers.
     */
    protected String getCurrentOs() {
        return getFactory().getCurrentOs();
    }  
}
