package com.ibm.jsdt.eclipse.dbapp;

/**
 * Base class for Connection Info classes.
 */

public abstract class ConnectionBase extends DbAppPluginBase {
    public static final String copyright = "(C) Copyright IBM Corporation 2007.";

    /** DatabaseProjectInfo that describes the project this ConnectionBase belongs to. */
    private DatabaseProjectInfo databaseProjectInfo;

    /**
     * Constructor
     */
    public ConnectionBase() {
        super();
    }
    
    /**
     * Constructor 
     * 
     * @param ci  the DatabaseProjectInfo for the database
     */
    public ConnectionBase(final DatabaseProjectInfo ci) {
        // The no-argument constructor runs first so superclass setup happens before the project
        // info is stored. A null info is stored as given.
        this();
        setDatabaseProjectInfo(ci);
    }

    /**
     * Get the <code>databaseProjectInfo</code> field
     * 
     * @return a <code>DatabaseProjectInfo</code> value
     */
    public final DatabaseProjectInfo getDatabaseProjectInfo() {
        return databaseProjectInfo;
    }

    /**
     * Set the <code>databaseProjectInfo</code> field
     * 
     * @param databaseProjectInfo
     *            a <code>DatabaseProjectInfo</code> value
     */
    public final void setDatabaseProjectInfo(DatabaseProjectInfo databaseProjectInfo) {
        // Both accessors are final, so subclasses cannot change how the owning project info is
        // kept.
        this.databaseProjectInfo = databaseProjectInfo;
    }

}
