package com.ibm.jsdt.eclipse.dbapp;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;

/**
 * This class knows how to obtain the version for a given Db2 LUW system.
 * 
 */
public class Db2LuwVersionChecker extends DbAppPluginBase {
    
    public static final String copyright = "(C) Copyright IBM Corporation 2010";
    
    /** Information about the database and its environment. */
    private DatabaseProjectInfo databaseProjectInfo;
    
    /** RemoteAccess connection to the database host. */
    private RemoteAccess remoteAccess;
    
    /**
     * Constructor 
     * 
     * @param dpi  DatabaseProjectInfo for the Db2 database
     */
    public Db2LuwVersionChecker(final DatabaseProjectInfo dpi) {
        setDatabaseProjectInfo(dpi);
    }
    
    /**
     * Obtain the Db2 LUW version for the current database environment.
     * 
     * @return a <code>String</code> that contains the version, or "" if not found
     */
    public String getDb2LuwVersion() {
        // Stays empty for anything other than Db2 LUW, and whenever the text found cannot be
        // parsed as a number.
        String version = "";
        
        if (getDatabaseProjectInfo().isDb2Luw()) {
            StringBuilder cmd = new StringBuilder();
            
            if (getDatabaseProjectInfo().isWindows()) {
                if (getDatabaseProjectInfo().isLocal()) {
                    // Determine the short name for the bin directory
                    cmd.append(BeanUtils.ensureNoTrailingSlash(BeanUtils.getShortNamePath(getDatabaseProjectInfo().getBinPath())));
                    cmd.append(System.getProperty("file.separator")).append("db2licm -v");
    
                    // Runs db2licm from the local bin directory. The whole trimmed output must
                    // parse as a number for a version to survive the parse below.
                    version = BeanUtils.getSysCmdOutput(cmd.toString());
                } else {
                    try {
                        cmd.append("db2licm -v");
                        version = getRemoteAccess().run(cmd.toString()).getStdout().trim();
                    } catch (Exception ex) {
                        logException(ex);
                    } finally {
                        //ensure remote access close/disconnect
                        try {
                            // The session is ended even when the command fails, so no remote
                            // session stays open after this call.
                            getRemoteAccess().endSession();
                        } catch (Exception e) {
                            //nothing can be done
                        }
                    }    
                }
            } else {
                try {
                    // On other systems the version comes from the name of the bin directory's
                    // parent. For example, a parent named "V9.7" yields "9.7". A path with no
                    // parent throws here, and the exception is logged.
                    version = new File(getDatabaseProjectInfo().getBinPath()).getParentFile().getName().trim();
                    
                    // Strip out any non-digit or non-decimal point for a clean number
                    version = version.replaceAll("[^\\p{Digit}\\.]", "");
                } catch (Exception ex) {
                    logException(ex);
                }
            }
            // Parsing normalizes the form: "9.7" stays "9.7", "10" becomes "10.0", and "9.7.0"
            // fails and gives an empty string.
            try {
                // Now, try to parse it into a version so we can do appropriate comparisons.
                version = String.valueOf(Double.parseDouble(version.trim()));
            } catch (Exception ex) {
                // The version could not be determined
                version = "";
            }
        }      
        
        return version;
    }

    // GETTERS AND SETTERS
    
    /**
     * Get the field <code>databaseProjectInfo</code>.
     *
     * @return a <code>DatabaseProjectInfo</code> that contains the databaseProjectInfo.
     */
    private DatabaseProjectInfo getDatabaseProjectInfo() {
        return databaseProjectInfo;
    }

    /**
     * Set the field <code>databaseProjectInfo</code> with the specified value.
     *
     * @param databaseProjectInfo a <code>DatabaseProjectInfo</code> with which to set the databaseProjectInfo.
     */
    private void setDatabaseProjectInfo(DatabaseProjectInfo databaseProjectInfo) {
        this.databaseProjectInfo = databaseProjectInfo;
    }

    /**
     * Gets the field <code>remoteAccess</code>, creating it if necessary.
     *
     * @return a <code>RemoteAccess</code> value used to access remote/local resources.
     */
    private RemoteAccess getRemoteAccess() {
        if (remoteAccess == null) {
            // Created lazily on first use. endSession does not clear the field, so a later call
            // reuses the same instance.
            remoteAccess = getDatabaseProjectInfo().getNewDatabaseRxaAccess();
        }
        return remoteAccess;
    }
    
}
