package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.base.WorkerMap;

/**
 * 
 * This class extends the FactoryHandler to support task factories
 * that use FactoryWorker implementations other than
 * the default one defined in FactoryHandler.
 * 
 * In the case of the task factory, we need to get
 * a TaskWorker reference.  This is done by overriding 
 * getWorkerMap() to return a TaskWorkerMap.
 * 
 */
public abstract class TaskFactoryHandler extends FactoryHandler {

    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2004. ";

    public TaskFactoryHandler(BuildController bc, Factory f) {
        super(bc, f);
    }

    /**
     * <p>Returns a reference to the TaskFactory</p>
     * @return TaskFactory
     */
    public TaskFactory getFactory() {
        // The Factory passed to the constructor must be a TaskFactory, otherwise this cast throws
        // ClassCastException.
        return (TaskFactory) factory;
    }

    /**
     * <p>Assigns a reference to an instance of a TaskFactory</p>
     * @param fact
     */
    public void setFactory(TaskFactory fact) {
        factory = fact;
    }

    /**
     * Lazy loading of the WorkerMap.
     * @return the WorkerMap which is a way to retrieve the correct worker
     */
    public WorkerMap getWorkerMap() {
        // Created once per handler. TaskHandler.getWorker casts the worker obtained through this
        // map to TaskWorker.
        if (workerMap == null)
            workerMap = new TaskWorkerMap();

        return workerMap;
    }
}
