package com.ibm.jsdt.deployer;

import com.ibm.jsdt.task.InstallTask;

import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.SortedSet;

/**
 * The hostname panel factory builds its panel from this type and passes it to whichever panel it
 * creates.
 */
public interface ITargetable
{
    public static final String copyright = "(C) Copyright Example Corporation 2009.";
    
    public String getDetails();

    public String getDescription();

    public PropertyChangeSupport getPropertyChangeSupport();

    public void updateTargetPanelVisible();

    public boolean isTargetPanelVisible();

    public TargetHostRegistry getTargetHostRegistry();

    public SortedSet<String> getOperatingSystems();

    public void setSummaryIconStatus( int status );

    public int getSummaryIconStatus();

    public String getAdditionalDetails();

    public void saveHostnameChanges();

    public void refreshTaskTrackerMachines();

    public boolean areTiedCredentialsNeeded();

    public boolean doesRequireLocalCredentials();

    public abstract Collection<InstallTask> getMemberTasks();

    /**
     * The hostname panel factory reads this flag. True yields a single-hostname panel, and false
     * yields a multiple-hostnames panel. Changing an implementation's answer changes which panel
     * the wizard shows.
     */
    public abstract boolean canHaveAtMostOneTarget();
    
    /**
     * The unique identifier associated with the entity represented by this targetable.
     */
    public String getId();
    
    public String getInternalId();

    /**
     * Return the value of the required user id for this targetable.
     *
     * @param defaultUserId the default user id
     * @return the required user id for this targetable
     */
    public abstract String getRequiredUserId(String defaultUserId);
    
    /**
     * Checks for conflicting user ids.
     *
     * @return An array of strings containing offending user identifiers or an empty
     * array if there are no conflicts.
     */
    public abstract String[] checkRequiredUserIdConflict(); 
}
