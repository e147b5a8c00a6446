package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.factory.base.WorkerMap;

import java.util.Map;

/**
 * This class maps the various factories to the worker classes that will do the factory work.
 * 
 */
public class SuiteWorkerMap extends WorkerMap {
    
    private static final String copyright =
        "(C) Copyright IBM Corporation 2001, 2003. ";
    
    /**
     * Returns the map of workers for this build.  The map is taken from the base worker map
     * the first time this method is called.
     * @return The workers to instantiate
     */
    public Map getClassMap() {
        // The base map is taken on the first call, with the target group worker added, and the
        // same map is returned afterwards.
        if (classMap == null) {
            classMap = super.getClassMap();
            classMap.put(TargetGroupHandler.class, TargetGroupWorker.class);
        }
        return classMap;
    }

}
