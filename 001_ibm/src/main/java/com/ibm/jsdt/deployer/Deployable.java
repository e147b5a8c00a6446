package com.ibm.jsdt.deployer;

import com.ibm.jsdt.splitpane.SerializedGroup;
import com.ibm.jsdt.task.TaskGroup;
import com.ibm.jsdt.task.TaskStatusListener;

import java.io.Serializable;

/**
 * The Deployable interface can be implemented by any Swing component that needs to be notified
 * when the user initiates a deploy.
 *
 */
public interface Deployable extends Serializable {

    /**
     * Does this component have everything necessary to begin a deployment?
     * 
     * @return true if it does, false otherwise.
     */
    public abstract boolean isReadyToDeploy();
    
    /**
     * Gets the description of the deployment.
     */
    public abstract String getDescription();
    
    /**
     * Gets the details of the deployment.
     */
    public abstract String getDetails();

    /**
     * Retrieves status
     * @return status
     */
    public abstract int getStatus();
    




    /**
     * 
     * Sets status
     * @param status
     */
    public abstract void setStatus(int status);

    /**
       * Retrieves summary icon status
       * @return summaryIconStatus
       */
    public abstract int getSummaryIconStatus();
    
    /**
     * 
     * Sets summary icon status
     * @param summaryIconStatus
     */
    public abstract void setSummaryIconStatus(int summaryIconStatus);


    
    /**
     * Is task completed
     * @return true if completed
     */
    public abstract boolean isTaskCompleted();

    /**
     * Is task selected
     * @return true if selected
     */
    public abstract boolean isTaskSelected();
     
    /**
     *  Is task optional
     * @return true if optional
     */
    public abstract boolean isTaskOptional();

    public abstract String getId();

    public abstract boolean isTaskGroupSelected();
     
    /**
     * Is tasks successful
     * @return true if successful
     */
    public abstract boolean isSuccessful();

    /**
     * Retrieves parent task group for this task
     * @return parentTaskGroup
     */ 
    public abstract TaskGroup getParentTaskGroup();

    /**
     *  Sets parent task group for this task
     * @param parentTaskGroup
     */
    public abstract void setParentTaskGroup(TaskGroup parentTaskGroup);

    /**
     *  Returns the number of targets as a string
     * @return number of targets
     */
    public abstract String getNumberOfTargetsString();

    /**
     * Returns true iff there are any nondefault remote targets
     * @return hasRemoteTargets
     */
    public abstract boolean hasRemoteTargets();

    /**
     * Set this task's parent DeployerManager.
     * @param deployerManager the DeployerManager
     */
    public abstract void setDeployerManager(DeployerManager deployerManager);

    /**
     * Get this task's parent DeployerManager.
     * @return the DeployerManager
     */
    public abstract DeployerManager getDeployerManager();

    /**
     * Pass in the new number displayed for this task.
     * @param newNumberDisplayed the new value 
     */
    public abstract void setNumberDisplayed(int newNumberDisplayed);
                 
    /**
     * Get the number currently displayed for this task.
     * @return the number displayed for this task
     */
    public abstract int getNumberDisplayed();

    /**
     * Gets serialized group
     * @return group
     */
    public abstract SerializedGroup getGroup();

    /**
     * Gets target host registry
     * @return targetHostRegistry
     */
    public abstract TargetHostRegistry getTargetHostRegistry();

    /**
     * Gets last status update timestamp
     * @return String containing timestamp of last status update.
     */
    public String getLastStatusUpdateTimeStamp();

    /**
     * Add listener for task status
     * @param listener
     */
    public abstract void addTaskStatusListener(TaskStatusListener listener);

    /**
     * As an interface field this is implicitly public, static and final, and every implementing
     * class can reach it by its simple name.
     */
    public static final String copyright = "(C) Copyright Example Corporation 2003, 2005.";
        
    // Summary Icon Status Codes
    public static final int UNATTEMPTED = 0;
    /**
     * These codes are plain ints read and written through getSummaryIconStatus and
     * setSummaryIconStatus; nothing in this interface holds a status to the listed values, so
     * compare against these names rather than literals.
     */
    public static final int IN_PROGRESS = 1;
    public static final int FAILED = 2;
    public static final int COMPLETED = 3;
    /**
     * BUILDING and QUEUED are numbered after COMPLETED, so the values do not follow the order of a
     * run; test codes for equality, never with less-than or greater-than.
     */
    public static final int BUILDING = 4;
    public static final int QUEUED = 5;
    /**
     * A run that finished with warnings has its own code, so a test against COMPLETED alone does
     * not match it.
     */
    public static final int WARNING_COMPLETED = 6;
    public static final int BUILD_CANCELLED = 7;
    public static final int DEPLOYMENT_CANCELLED = 7;
}
