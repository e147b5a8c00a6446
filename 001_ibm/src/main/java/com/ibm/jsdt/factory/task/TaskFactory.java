package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.base.Factory;

import java.util.Set;

/**
 * Class TaskFactory
 */
public class TaskFactory extends Factory {

    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2004. ";
    
    /** <code>TASK_FACTORY_ID</code> -- Unique factory id for use during factory processing */
    private static final String TASK_FACTORY_ID = "DJT_Task_List";
    
    /** <p>The <code>tempSerFiles</code>member variable</p> */
    private Set tempSerFiles;
    
    /** <p>The <code>shouldSaveSolutionChanges</code>member variable</p> */
    private boolean shouldSaveSolutionChanges = false;
    

    /**
     * @see com.ibm.jsdt.factory.base.Factory#generate()
     */
    public void generate() {
        // Generation only starts the workers; TaskWorker.doWork processes the collected task sets.
        startWorkers();
    }

    /**
     * @see com.ibm.jsdt.factory.base.Factory#getId()
     */
    public String getId() {
        return TASK_FACTORY_ID;
    }

    /**
     * @see com.ibm.jsdt.factory.base.Factory#getVariablePrefix()
     */
    public String getVariablePrefix() {
        //No variable substitution so return an empty string
        return "";
    }

    /**
     * @see com.ibm.jsdt.factory.base.Factory#getBundlePackageName()
     */
    public String getBundlePackageName() {
        // Empty like the variable prefix, so this factory declares no bundle package.
        return "";
    }

    /**
     * Indicates whether the changes to the solution file
     * should be written out to the solution file.
     * @return the shouldSaveSolutionChanges
     */
    public boolean shouldSaveSolutionChanges() {
        // False unless the saveSolution option was given. TaskWorker checks it after launching
        // each task set's tasks.
        return shouldSaveSolutionChanges;
    }

    /**
     * Sets whether the currently active solution
     * should save changes that happened during the
     * build
     * @param shouldSaveSolutionChanges the saveSolutionChanges to set
     */
    public void setShouldSaveSolutionChanges(boolean shouldSaveSolutionChanges) {
        this.shouldSaveSolutionChanges = shouldSaveSolutionChanges;
    }
}
