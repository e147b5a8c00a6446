/*
 * Holds what is known about one deployment target and turns it into a single status code. Its
 * setters record probe results, and setDataCollectionDone(true) switches getSummaryResult from
 * INITIALIZE to a fixed list of checks that returns the first failure or SUCCESS. The message and
 * icon for a table cell come from a lazily created CellRenditionBroker that reads this status
 * back. The comparators build their sort keys from those message and icon strings together with
 * the target name.
 */
package com.ibm.jsdt.deployer.targetping.model;

import com.ibm.jsdt.deployer.targetping.view.CellRenditionBroker;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.task.InstallTask;

import javax.swing.ImageIcon;

public class TargetModel {
    private static final String copyright = "(C) Copyright Example Vendor 2005.";
    /**
     * Status codes are the hashCode values of their own names; String.hashCode is fixed by the
     * language, so the values are the same in every run and serve as map keys in
     * CellRenditionBroker.
     */
    public static final int SUCCESS = "SUCCESS".hashCode() ;
    public static final int LOOKUP_FAILURE = "LOOKUP_FAILURE".hashCode();
    public static final int IIA_FAILURE = "IIA_FAILURE".hashCode();
    public static final int OS_FAILURE = "OS_FAILURE".hashCode();
    public static final int DOWNLEVEL_IIA = "DOWNLEVEL_IIA".hashCode();
    public static final int IIA_IN_USE = "IIA_IN_USE".hashCode();
    public static final int INITIALIZE = "INITIALIZE".hashCode();
    public static final int HAS_ALIAS = "HAS_ALIAS".hashCode();
    public static final int TASK_INCOMPATIBLE_IIA = "TASK_INCOMPATIBLE_IIA".hashCode();
    
    /**
     * Set only at construction and never changed afterwards, so it is a stable part of every
     * comparator's key.
     */
    private String targetName;
    private String desiredOperatingSystem;
    private String operatingSystem;
    /**
     * Starts empty, and getSummaryResult reads an empty value as DOWNLEVEL_IIA; if this is set to
     * null, that equals call throws NullPointerException once the check is reached.
     */
    private String actualOperatingSystem = "";
    private boolean iiaRunning;
    private boolean isLocalHost;
    private InstallTask installTask;
    private boolean dataCollectionDone;
    private CellRenditionBroker cellRenditionBroker;
    private boolean resolved;
    private boolean inUse;
    /**
     * Any non-null alias, even an empty one, makes the summary HAS_ALIAS.
     */
    private String alias;
    private String agentVersion;
    private boolean hasAlias;


    /**
     * TargetModel constructor.
     *
     * @param targetName
     * @param desiredOperatingSystem
     * @param installTask
     */
    public TargetModel ( String targetName, String desiredOperatingSystem, InstallTask installTask ) {
        super();
        this.targetName = targetName;
        this.desiredOperatingSystem = desiredOperatingSystem;
        this.installTask = installTask;
    }

    /**
     * setIsIIARunning
     *
     * @param IIAalive
     */
    public void setIsIIARunning ( boolean IIAalive ) {
        iiaRunning = IIAalive;
    }

    /**
     * isIIARunning
     *
     * @return boolean
     */
    public boolean isIIARunning() {
        return iiaRunning;
    }

    /**
     * setActualOperatingSystem
     *
     * @param operatingSystem
     */
    public void setActualOperatingSystem ( String operatingSystem ) {
        this.actualOperatingSystem = operatingSystem;
    }

    /**
     * getActualOperatingSystem
     *
     * @return String
     */
    public String getActualOperatingSystem() {
        return actualOperatingSystem;
    }

    /**
     * getDesiredOperatingSystem
     *
     * @return String
     */
    public String getDesiredOperatingSystem() {
        return desiredOperatingSystem;
    }

    /**
     * Setter for the private instance variable isLocalHost
     *
     * @param isLocalHost
     */
    public void setIsLocalHost ( final boolean isLocalHost ) {
        this.isLocalHost = isLocalHost;
    }

    /**
     * isLocalHost
     *
     * @return boolean
     */
    public boolean isLocalHost() {
        return isLocalHost;
    }

    /**
     * setIsResolved
     *
     * @param resolved
     */
    public void setIsResolved ( boolean resolved ) {
        this.resolved = resolved;
    }

    /**
     * isResolved
     *
     * @return boolean
     */
    private boolean isResolved() {
        return resolved;
    }

    /**
     * doesOperatingSystemMatch
     *
     * @return boolean
     */
    private boolean doesOperatingSystemMatch() {
        boolean returnValue = false;
        // The task's schema name and the agent's (an older one, e.g. Linux for Linux_x86_64) name the same system.
        returnValue = OperatingSystemIdentifier.areEquivalentSchemaNames ( getDesiredOperatingSystem(), getActualOperatingSystem() );
        return returnValue;
    }

    private boolean isAgentVersionCompatibleWithTask() {
        // A local-host target passes without its agent version being checked; for any other target
        // the install task decides, so installTask must not be null there.
        return isLocalHost() || getInstallTask().isCompatibleWithAgentVersion ( getAgentVersion() );
    }

    /**
     * @return InstallTask
     */
    public InstallTask getInstallTask() {
        return installTask;
    }

    /**
     * @return String
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * getSummaryResult
     *
     * @return int
     */
    public int getSummaryResult() {
        // Before data collection is done, every other field is ignored and the result stays
        // INITIALIZE.
        int summaryResult = INITIALIZE;
        if ( isDataCollectionDone() ) {
            // Checks run in this order and the first that fails wins: e.g. an unresolved target
            // that also has an alias reports LOOKUP_FAILURE, and a running agent with an empty OS
            // that is also in use reports DOWNLEVEL_IIA, not IIA_IN_USE.
            if ( !isResolved() ) {
                summaryResult = LOOKUP_FAILURE;
            } else if (getAlias() != null) {
            	summaryResult = HAS_ALIAS;
            } else if ( !isIIARunning() ) {
                summaryResult = IIA_FAILURE;
            } else if ( getActualOperatingSystem().equals ( "" ) ) {
                summaryResult = DOWNLEVEL_IIA;
            } else if ( isInUse() ) {
                summaryResult = IIA_IN_USE;
            } else if ( !doesOperatingSystemMatch() ) {
                summaryResult = OS_FAILURE;
            } else if (!isAgentVersionCompatibleWithTask()) {
                summaryResult = TASK_INCOMPATIBLE_IIA;
            } else {
                summaryResult = SUCCESS;
            }
        }
        return summaryResult;
    }

    /**
     * isDataCollectionDone.
     * 
     * @return boolean the dataCollectionDone
     */
    public boolean isDataCollectionDone() {
        return dataCollectionDone;
    }

    /**
     * setDataCollectionDone
     * 
     * @param dataCollectionDone the dataCollectionDone
     */
    public void setDataCollectionDone ( boolean dataCollectionDone ) {
        this.dataCollectionDone = dataCollectionDone;
    }

    /**
     * getSummaryMessageString
     *
     * @return String
     */
    public String getSummaryMessageString() {
        // The broker looks the message up once, on the first call after data collection is done,
        // and keeps it; later changes to this model do not change the text.
        return ( getCellRenditionBroker().getSummaryMessageString() );
    }

    /**
     * getSummaryIcon
     *
     * @return ImageIcon
     */
    public ImageIcon getSummaryIcon() {
        // Recomputed from getSummaryResult on every call, so unlike the message the icon follows
        // the current fields.
        return ( getCellRenditionBroker().getSummaryIcon() );
    }

    /**
     * getCellRenditionBroker
     *
     * @return CellRenditionBroker
     */
    public CellRenditionBroker getCellRenditionBroker() {
        // Created on first use and then reused, so the message the broker caches lasts as long as
        // this model.
        if ( cellRenditionBroker == null ) {
            cellRenditionBroker = new CellRenditionBroker ( this );
        }
        return cellRenditionBroker;
    }

    /**
     * Getter for the private instance variable inUse
     *
     * @return boolean
     */
    public boolean isInUse() {
        return inUse;
    }

    /**
     * Setter for the private instance variable inUse
     *
     * @param inUse
     */
    public void setInUse ( final boolean inUse ) {
        this.inUse = inUse;
    }

    /**
     * Getter for the private instance variable alias
     *
     * @return String
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Setter for the private instance variable alias
     *
     * @param alias
     */
    public void setAlias ( final String alias ) {
        this.alias = alias;
    }
    
    /**
     * getAgentVersion.
     * 
     * @return String the agentVersion
     */
    public String getAgentVersion() {
        return agentVersion;
    }

    /**
     * setAgentVersion.
     * 
     * @param agentVersion the agentVersion
     */
    public void setAgentVersion ( String agentVersion ) {
        this.agentVersion = agentVersion;
    }

    /**
     * toString
     *
     * @return String
     */
    public String toString() {
        // Builds a one-line debug form; a null alias or agent version prints as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append ( "target name=" + getTargetName() );
        sb.append ( ",is resolved=" + ( new Boolean ( isResolved() ) ).toString() );
        sb.append ( ",IIA running=" + ( new Boolean ( isIIARunning() ) ).toString() );
        sb.append ( ",IIA in use=" + ( new Boolean ( isInUse() ) ).toString() );
        sb.append ( ",Operating System=" + getActualOperatingSystem() );
        sb.append ( ",alias=" + getAlias() );
        sb.append ( ",agentVersion=" + getAgentVersion() );
        return sb.toString();
    }
}
