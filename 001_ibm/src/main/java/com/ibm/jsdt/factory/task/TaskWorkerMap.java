/*
 * Builds the class map for the task factory. On the first call it takes the superclass map and
 * adds one entry that pairs the TaskHandler class with the TaskWorker class. Both classes are
 * loaded by name and cached in static fields. Later calls return the same map object.
 */
package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.base.WorkerMap;

import java.util.Map;

/**
 * This class is used to hold the class map for this factory
 */
public class TaskWorkerMap extends WorkerMap {

    private static final String copyright = "(C) Copyright Example Vendor 2004. ";

    static Class taskHandlerClass;
    static Class taskWorkerClass;

    /* (non-Javadoc)
     * @see com.ibm.jsdt.factory.base.WorkerMap#getClassMap()
     */
    public Map getClassMap() {
        if (classMap == null) {
            classMap = super.getClassMap();
            classMap.put(taskHandlerClass == null ? (taskHandlerClass = loadClass("com.ibm.jsdt.factory.task.TaskHandler")) : taskHandlerClass,
                         taskWorkerClass == null ? (taskWorkerClass = loadClass("com.ibm.jsdt.factory.task.TaskWorker")) : taskWorkerClass);
        }
        return classMap;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // Turning a missing class into an Error, not a checked exception, lets getClassMap and
            // the static loading stay free of throws clauses.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
