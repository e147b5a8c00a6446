package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.Base;

import java.util.Vector;

/** We use this class to provide some of the common elements that workers will use */

public abstract class FactoryWorker extends Base {
    //~ Static fields/initializers /////////////////////////////////////////////////////////////////////////////////////////////

    private static final String copyright = "(C) Copyright Acme Systems 2001, 2003. ";

    //~ Instance fields ////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected FactoryHandler handler = null;

    //~ Constructors ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Creates a worker for the given handler
     *
     * @param  handler  FactoryHandler
     *
     */
    public FactoryWorker(FactoryHandler handler) {
        super();
        // The handler is the worker's only link to the factory; factory, getBundleName and
        // getWorkerOrder all go through it, so it must not be null.
        handler(handler);
    }

    //~ Methods ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Performs the work of the worker; implemented by subclasses
     */
    public abstract void doWork();

    /**
     * This method performs any cleanup needed to complete the work.  This method must be overriden for those entities
     * needing to perform last minute changes.  By default, do nothing.
     */
    public void doCleanup() {
    }

    /**
     * Returns the factory of the handler
     *
     * @return  Factory
     *
     */
    public Factory factory() {
        // Resolved through the handler on every call, so replacing the handler through
        // handler(FactoryHandler) changes the factory seen.
        return handler().factory();
    }

    public String getBundleName() {
        return factory().getBundleName();
    }

    /**
     * Accesor method for the handler
     *
     * @return  FactoryHandler
     *
     */
    public FactoryHandler handler() {
        return handler;
    }

    /**
     * Accesor method for the handler
     *
     * @param  handler  FactoryHandler
     *
     */
    public void handler(FactoryHandler handler) {
        this.handler = handler;
    }

    public Vector getWorkerOrder() {
        // The order comes from the handler's worker map, so all workers of one handler share it.
        return handler().getWorkerOrder();
    }
}
