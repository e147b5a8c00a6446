package com.ibm.jsdt.eclipse.dbapp;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.dbapp.ddl.Db2LookCommand;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.jsdt.support.log.Log;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds the settings of a database application project, such as the database type, host, credentials and SQL runtime
 * properties, together with the remote and JDBC connections opened under them.
 */
public class DatabaseProjectInfo extends DbAppPluginBase implements Serializable {
   public static final String copyright = "(C) Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$
   /**
    * Serialization version.
    */
   static final long serialVersionUID = -7503956197103058704L;
   /**
    * Identifier created from the time at which the instance was created.
    */
   private Long internalId;
   /**
    * Password used for remote access; also the fallback database password.
    */
   private transient String password;
   /**
    * Used for database connectivity
    */
   private transient String databasePassword;
   /**
    * The database type at the time the instance was restored.
    */
   private transient String initialDatabaseType;
   /**
    * Is the database in the DBApp the same as this system?
    */
   private boolean local = true;
   /**
    * Name of the database host system.
    */
   private String hostName;
   /**
    * User name on the database host used to connect to the system.
    */
   private String userId;
   /**
    * User name used to connect to the source database.
    */
   private String databaseUserId;
   /**
    * The name of the database
    */
   private String databaseName;
   /**
    * The name of the Informix server on the host. It is only used for database type Informix.
    */
   private String informixServer;
   /**
    * The path and name of the Informix sqlhosts file.
    */
   private String informixSqlHosts;
   /**
    * Is the database host running a Windows version of the operating system?
    */
   private Boolean windows;
   /**
    * Is there a MySQL connection for verification of existing tables and schema?
    */
   private transient boolean mysqlConnection;
   /**
    * SQL runtime properties persisted with the project.
    */
   private SqlRuntimeProperties sqlProperties;
    /**
     * Values keyed by database type, so that each database type keeps its own value between project edits.
     */
    private HashMap<String, String> binPathMap;
    private HashMap<String, String> portMap;
   /**
    * Mapping from connection credentials to RemoteAccess instances used to connect to the server each represents.
    */
   private transient HashMap<ConnectionCredentials, RemoteAccess> remoteAccessMap;
   /**
    * Mapping from connection credentials to JDBC instances used to connect to the server each represents.
    */
   private transient HashMap<ConnectionCredentials, Connection> jdbcConnectionMap;
   /**
    * {@link RemoteAccess} opened on the host with the database credentials.
    */
   private transient RemoteAccess databaseRxaAccess;
   /**
    * Hide IDS-DB2/400 connection/database type for BBP
    */
   private boolean hideIdsDb2400;
   /**
    * User-configurable DBApp prompt variables.
    */
   private LinkedHashMap<String, ConfigurableValueImpl> dbAppStringVariables;
   /**
    * A means to pass output messages from shared database code to the current project context.
    */
   private transient Log dbMessenger;
   /**
    * Flag indicating whether to use the DB2 for LUW <i>db2look</i> command for the generation of basic DDL.
    */
   private boolean db2GenerateBasicDdl = true;
   /**
    * User-modified <i>db2look</i> command for DB2 for LUW.
    */
   private Db2LookCommand customDb2LookCommand;
   /**
    * List of DB2 for LUW tables selected for DDL generation by <i>db2look</i>.
    */
   private transient List<String> selectedDdlTables;
    /**
     * Custom DB2 for LUW statements
     */
    private String customDb2Statements = ""; //$NON-NLS-1$
    /**
     * The name of the user's project
     */
    private String projectName = null;
    /**
     * Set of supported database management systems
     */
    private Set<String> availableDbmsSet;
    /**
     * Informix database locale; default to none set
     */
    private String informixDbLocale;
    
   /**
    * Constructor for a new instance.
    */
   public DatabaseProjectInfo() {
      setInternalId(System.currentTimeMillis());
   }
   
   /**
    * Constructor to deserialize an instance from a file.
    * 
    * @param stateFile the serialized file.
    * @throws IOException if the serialized file does not exist or cannot be read.
    */
   public DatabaseProjectInfo(File stateFile) throws IOException {
      deserialize(stateFile);
   }
    /**
     * Getter. Note that in most cases it makes more sense just to use {@link #getInformixDir()}.
     * 
     * @return The path and name of the database binary executable for the current database type.
     */
    public String getBinPath() {
        return getBinPathMap().get(getDatabaseType());
    }
   /**
    * Setter. The path is stored for the currently selected database type.
    * 
    * @param binPath The new path.
    */
   public void setBinPath(String binPath) {
        getBinPathMap().put(getDatabaseType(), binPath);
   }
   /**
    * Return the name of the database to be accessed.
    * 
    * @return The database name.
    */
   public String getDatabaseName() {
      return databaseName;
   }
   /**
    * Set the name of the database to be accessed.
    * 
    * @param name The database name.
    */
   public void setDatabaseName(String name) {
      databaseName = name;
   }
   /**
    * Return the password used to connect to the database.
    * 
    * @return The password.
    */
   public String getDatabasePassword() {
      return (databasePassword == null) ? getPassword() : databasePassword; 
   }
   /**
    * Set the password used to connect to the database.
    * 
    * @param databasePassword The password.
    */
   public void setDatabasePassword(String databasePassword) {
      this.databasePassword = databasePassword;
   }
   /**
    * Return the database type, such as "db2luw", "db2400", "informix" or "mysql".
    * 
    * @return The database type.
    */
   public String getDatabaseType() {
      return getSqlProperty("dbType"); //$NON-NLS-1$
   }
   /**
    * Set the database type, such as "db2luw", "db2400", "informix" or "mysql".
    * 
    * @param type The database type.
    */
   public void setDatabaseType(String type) {
      // If the user has selected DB2/400 as the database type, then the system must be remote.
      if ((type != null) && type.equals("db2400")) { //$NON-NLS-1$
         setLocal(false);
         // DB2/400 does not run on Windows.
         setWindows(false);
      }
      setSqlProperty("dbType", type); //$NON-NLS-1$
   }
   /**
    * Getter for the database user ID.
    * 
    * @return The database user ID. If not set, return the connecting user ID instead.
    */
   public String getDatabaseUserId() {
      return (databaseUserId == null) ? getUserId() : databaseUserId;
   }

   /**
    * Setter for the database user ID.
    *
    * @param databaseUserId The database user ID.
    */
   public void setDatabaseUserId(String databaseUserId) {
       this.databaseUserId = databaseUserId;
   }

   /**
    * Getter. Gets the Informix installation directory.
    * 
    * @return The path and name of the parent directory that is the main Informix installation directory.
    * 
    */
   public String getInformixDir() {
        return new File(getBinPath().replaceAll("[\\\\/]+", "/")).getParent(); //$NON-NLS-1$ //$NON-NLS-2$
   }
   /**
    * Get the name of the Informix server.
    * 
    * @return The name of the Informix server.
    */
   public String getInformixServer() {
      return informixServer;
   }
   /**
    * Set the name of the Informix server.
    * 
    * @param informixServer The name of the Informix server.
    */
   public void setInformixServer(String informixServer) {
      this.informixServer = informixServer;
   }
   /**
    * Get the path and name of the Informix sqlhosts file.
    * 
    * @return The path and name of the Informix sqlhosts file.
    */
   public String getInformixSqlHosts() {
       if (informixSqlHosts == null) {
           informixSqlHosts = "/opt/IBM/informix/etc/sqlhosts"; //$NON-NLS-1$
       }
      return informixSqlHosts;
   }
   /**
    * Set the Informix sqlhosts file path and name.
    * 
    * @param informixSqlHosts The path and name of the Informix sqlhosts file.
    */
   public void setInformixSqlHosts(String informixSqlHosts) {
      this.informixSqlHosts = informixSqlHosts;
   }
   /**
    * Getter for the password.
    * 
    * @return The password.
    */
   public String getPassword() {
      return password;
   }
   /**
    * Setter for the password.
    * 
    * @param password The password.
    */
   public void setPassword(String password) {
      this.password = password;
   }
   /**
    * Get the port number of the database.
    *
    * @return The port number of the database; <code>0</code> if it is not a number.
    */
   public Integer getPortNumber() {
      Integer port = null;
      try {
         port = Integer.parseInt(getPort());
      } catch (Exception e) {
         port = 0;
      }
      return port;
   }
   /**
    * Get the port of the database.
    *
    * @return The port of the database; the default port if none is set.
    */
   public String getPort() {
       String port = getPortMap().get(getDatabaseType());
       return (port == null) ? getDefaultPort() : port;
   }
   /**
    * Set the port number for the database.
    *
    * @param port The port number for the database.
    */
   public void setPort(String port){
     getPortMap().put(getDatabaseType(), port);
   }   
   /**
    * Set the port number for the database.
    *
    * @param port The port number for the database.
    */
   public void setPortNumber(int port){
      setPort(String.valueOf(port));   
   }
   /**
    * Getter for the schema.
    * 
    * @return The schema.
    */
   public String getSchema() {
      String schema = ""; //$NON-NLS-1$
      if (isDb2400()) {
         schema = getSqlProperty("db2400SourceSchema"); //$NON-NLS-1$
      } else {
         schema = getSqlProperty("schema"); //$NON-NLS-1$
      }
      return schema;
   }
   /**
    * Setter for the schema.
    * 
    * @param schema The schema.
    */
   public void setSchema(String schema) {
      setSqlProperty("schema", schema); //$NON-NLS-1$
      if (isDb2400()) {
         setSqlProperty("db2400SourceSchema", schema); //$NON-NLS-1$
      }
   }
   /**
    * Getter for the DB2/400 deployment schema.
    * @return the current target database schema name; accessor intended for use in beans.
    */
   public String getDb2400DeploymentSchema() {
      return getSqlProperty("db2400DeploymentSchema"); //$NON-NLS-1$
   }
   /**
    * Setter for the DB2/400 deployment schema.
    * @param schema the current target database schema name; accessor intended for use in beans.
    */
   public void setDb2400DeploymentSchema(String schema) {
      setSqlProperty("db2400DeploymentSchema", schema); //$NON-NLS-1$
   }
   /**
    * Setter for the source database version.
    * 
    * @param version The source database version.
    */
   public void setSourceDbmsVersion(String version) {
      try {
         // Normalize to a decimal number; values that are not numbers are ignored.
         version = String.valueOf(Double.parseDouble(version.trim()));
         setSqlProperty("source.dbms.version", version); //$NON-NLS-1$
      } catch (Exception e) {
         // ignore
      }
   }
   /**
    * Getter for the source database version.
    * 
    * @return The source database version.
    */
   public String getSourceDbmsVersion() {
      return getSqlProperty("source.dbms.version"); //$NON-NLS-1$
   }

   /**
    * Getter for the user ID.
    * 
    * @return The user ID.
    */
   public String getUserId() {
      return userId;
   }

   /**
    * Setter for the user ID.
    * 
    * @param userId The user ID.
    */
   public void setUserId(String userId) {
      this.userId = userId;
   }

   /**
    * Indicates whether the database type is IBM DB2 for Linux/Unix/Windows.
    * 
    * @return <code>true</code> if the database type is DB2 for Linux/Unix/Windows; <code>false</code> otherwise.
    */
   public boolean isDb2Luw() {
      return getDatabaseType().equals("db2luw"); //$NON-NLS-1$
   }

   /**
    * Indicates whether the database type is IBM DB2 for IBM i (AS/400).
    * 
    * @return <code>true</code> if the database type is IBM DB2 for IBM i; <code>false</code> otherwise.
    */
   public boolean isDb2400() {
      return getDatabaseType().equals("db2400"); //$NON-NLS-1$
   }

   /**
    * Indicates whether the database type is IBM Informix.
    * 
    * @return <code>true</code> if the database type is IBM Informix; <code>false</code> otherwise.
    */
   public boolean isInformix() {
      return getDatabaseType().equals("informix"); //$NON-NLS-1$
   }
   /**
    * Indicates whether the database type is MySQL.
    * 
    * @return <code>true</code> if the database type is MySQL; <code>false</code> otherwise.
    */
   public boolean isMysql() {
      return getDatabaseType().equals("mysql"); //$NON-NLS-1$
   }
   /**
    * Indicates whether one of the valid database systems has been selected.
    * 
    * @return <code>true</code> if <b>any</b> one of the valid non-blank database systems has been selected.
    *         <code>false</code> otherwise.
    */
   public boolean isDatabaseSystemSelected() {
      return !getDatabaseType().equals(""); //$NON-NLS-1$
   }
   /**
    * Indicates whether a valid connection exists.
    * 
    * @return <code>true</code> if there is a MySQL connection or a JDBC connection; <code>false</code> otherwise.
    */
   public boolean hasDatabaseConnection() {
      return hasMysqlConnection() || (getJdbcConnection() != null);
   }
   /**
    * Gets the short host name of the system where the database is located. For local systems, this is the current system's name.
    * 
    * @return the name of the database system.
    */
   public String getHostName() {
      if (isLocal()) {
         hostName = LocalHostChecker.getHostName();
      }
      return hostName;
   }
   /**
    * Setter for "hostName"
    * 
    * @param hostName Name of the database host system.
    */
   public void setHostName(String hostName) {
      this.hostName = hostName;
   }

   /**
    * Ends the current session and opens a new session cloned from the RemoteAccess stored under the current credentials.
    * 
    * @return the cloned RemoteAccess; <code>null</code> if none is stored or an error occurs.
    */
   public RemoteAccess getNewRemoteAccess() {
      RemoteAccess newRa = null;
      RemoteAccess oldRa = getRemoteAccess();
      try {
         try {
            if (getDatabaseRxaAccess() != null) {
               getDatabaseRxaAccess().endSession();
            }
         } catch (Exception e) {
            // ignore
         }
         if (oldRa != null) {
            oldRa.endSession();
            newRa = (RemoteAccess) oldRa.clone();
            // Clear the original.
            oldRa = null;
            newRa.beginSession();
         }
      } catch (Exception ex) {
         logException(ex);
      }
      return newRa;
   }
   /**
    * Create a new {@link RemoteAccess} instance on the host using the database credentials. All previous instances are
    * ended and discarded first.
    * 
    * @return the new RemoteAccess instance.
    */
   public RemoteAccess getNewDatabaseRxaAccess() {
      try {
         // Always release the previous connection.
         clearRemoteAccess();
         // Connect to the host with the database credentials.
         databaseRxaAccess = RxaRemoteAccessSelector.getRemoteAccess(getHostName(), getDatabaseUserId(), getDatabasePassword().toCharArray(), true);
      } catch (Exception ex) {
         databaseRxaAccess = null;
         logException(ex);
      }
      return databaseRxaAccess;
   }
   /**
    * Store the RemoteAccess instance for later use.
    * 
    * @param ra RemoteAccess instance used to connect to the database host under the current credentials.
    * @param windows Is the host computer a Windows system?
    */
   public void setRemoteAccess(RemoteAccess ra, boolean windows) {
      // Always release any previous connection.
      clearRemoteAccess();
      if (ra != null) {
         getRemoteAccessMap().put(new ConnectionCredentials(getHostName(), getUserId(), getPassword()), ra);
      }
      setWindows(windows);
   }
   /**
    * End the database RemoteAccess session and all stored RemoteAccess sessions, then discard the stored instances.
    */
   public void clearRemoteAccess() {
      try {
         if (getDatabaseRxaAccess() != null) {
            getDatabaseRxaAccess().endSession();
         }
      } catch (Exception e) {
         // Ignore.
      }
      for (RemoteAccess accessor : getRemoteAccessMap().values()) {
         try {
            accessor.endSession();
         } catch (Exception e) {
            // Ignore.
         }
      }
      // Clear the list.
      getRemoteAccessMap().clear();
      // Give the ended sessions time to close.
      try { Thread.sleep(500); } catch (Exception e) {}
   }
   /**
    * Get the current RemoteAccess instance.
    * 
    * @return The current RemoteAccess instance; {@code null} if none exists.
    */
   private RemoteAccess getRemoteAccess() {
      return getRemoteAccessMap().get(new ConnectionCredentials(getHostName(), getUserId(), getPassword()));
   }
   /**
    * Indicates whether a RemoteAccess connection is valid.
    *
    * @return <code>true</code> if the RemoteAccess connection is valid; <code>false</code> otherwise.
    */
   public boolean hasValidRemoteAccess() {
      return getRemoteAccess() != null;
   }
   /**
    * Should we create the database?
    * 
    * @return <code>true</code> if the database should be created; <code>false</code> otherwise.
    */
   public boolean shouldCreateDatabase() {
      return Boolean.parseBoolean(getSqlProperty("createDb")); //$NON-NLS-1$
   }

   /**
    * Set whether or not the database should be created.
    * 
    * @param createDatabase <code>true</code> if the database should be created or <code>false</code> if it should not be created.
    */
   public void setCreateDatabase(boolean createDatabase) {
      setSqlProperty("createDb", Boolean.toString(createDatabase)); //$NON-NLS-1$
   }

   /**
    * Indicates whether the database is local.
    * 
    * @return <code>true</code> if the database is running on the local system; <code>false</code> otherwise.
    */
   public boolean isLocal() {
      return local;
   }
   /**
    * Set the flag on whether the database host is a local system.
    * 
    * @param local <code>true</code> if the database host is a local system; <code>false</code> otherwise.
    */
   public void setLocal(boolean local) {
      this.local = local;
   }
   /**
    * Getter for the Informix transaction logging flag.
    * 
    * @return <code>true</code> if the Informix transaction flag is selected; <code>false</code> otherwise.
    */
   public boolean isInformixTransactionLogging() {
      return Boolean.parseBoolean(getSqlProperty("ifxLogging")); //$NON-NLS-1$
   }

   /**
    * Setter for the Informix transaction logging flag.
    * 
    * 
    * @param informixTransactionLogging <code>true</code> if the Informix transaction flag is selected; <code>false</code> otherwise.
    */
   public void setInformixTransactionLogging(boolean informixTransactionLogging) {
      setSqlProperty("ifxLogging", Boolean.toString(informixTransactionLogging)); //$NON-NLS-1$
   }

   /**
    * Writes this object to the given file.
    * 
    * @param serFile File object to hold the serialized object.
    * @return a boolean indicating of the serialization was successful. true indicates that the save was successful, false
    *         indicates the save wasn't successful.
    */
   public boolean serialize(File serFile) {
      boolean success;
      ObjectOutputStream s = null;
      try {
         s = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(serFile)));
         s.writeObject(this);
         s.flush();
         s.close();
         success = true;
      } catch (Exception ex) {
         logException(ex);
         success = false;
      } finally {
         if (s != null) {
            try {
               s.close();
            } catch (IOException e) {
               // ignore
            }
         }
      }
      return success;
   }
   
   /**
    * Reads a serialized object from the file and copies its values into this object.
    * 
    * @param serFile File object that contains the serialized object.
    * @throws IOException if the file is <code>null</code>, does not exist or cannot be read.
    */
   public void deserialize(File serFile) throws IOException {
      if (serFile == null || !serFile.exists()) {
         throw new FileNotFoundException(serFile == null ? "null" : serFile.toString()); //$NON-NLS-1$
      } else {
         try {
            if (serFile.exists()) {
               ObjectInputStream s = new ObjectInputStream(new BufferedInputStream(new FileInputStream(serFile)));
               DatabaseProjectInfo dpi;
               try {
                  dpi = (DatabaseProjectInfo) s.readObject();
               } finally {
                  s.close();
               }
               
               // Restore some values only.
               setSqlProperties(dpi.getSqlProperties());
               setInternalId(dpi.getInternalId());
               setLocal(dpi.isLocal());
               setHostName(dpi.getHostName());
               setUserId(dpi.getUserId());
               setDatabaseUserId(dpi.getDatabaseUserId());
               setDatabaseName(dpi.getDatabaseName());   
               setBinPathMap(dpi.getBinPathMap());
               setPortMap(dpi.getPortMap());
              // If re-editing, this may differ from the database type.
              setInitialDatabaseType(dpi.getDatabaseType());
               setInformixServer(dpi.getInformixServer());
              setInformixSqlHosts(dpi.getInformixSqlHosts());
              setDb2GenerateBasicDdl(dpi.isDb2GenerateBasicDdl());
              setCustomDb2LookCommand(dpi.getCustomDb2LookCommand());
              setCustomDb2Statements(dpi.getCustomDb2Statements());
               setWindows(dpi.isWindows());
               setDeploymentDatabaseName(dpi.getDeploymentDatabaseName());
               setDbAppStringVariables(dpi.getDbAppStringVariables());
              setInformixDbLocale(dpi.getInformixDbLocale());
               setAvailableDbmsSet(dpi.getAvailableDbmsSet());
               if (getAvailableDbmsSet().isEmpty()) {
                   if (isBlueBusinessPlatform()) {
                       if (dpi.shouldHideIdsDb2400()) {
                           addAvailableDbms("db2luw"); //$NON-NLS-1$
                       } else {
                           addAvailableDbms("db2400"); //$NON-NLS-1$
                       }
                   } else {
                       // Otherwise offer all database systems.
                       makeAllDbmsAvailable();
                   }
                }
            }
         } catch (ClassNotFoundException cfe) {
            logException(cfe);
         }
      }
   }
   public Long getInternalId() {
      return internalId;
   }
   /**
    * The internal id is the time in millis at which the project was created. This is set in the constructor and restored by
    * {@link #deserialize(File)}.
    * 
    * @param internalId Set the id of this DatabaseProjectInfo object.
    */
   private void setInternalId(Long internalId) {
      this.internalId = internalId;
   }
   public boolean shouldGenerateDdl() {
      return Boolean.parseBoolean(getSqlProperty("ddlGenerated")); //$NON-NLS-1$
   }
   public void setGenerateDdl(boolean createDdl) {
      setSqlProperty("ddlGenerated", Boolean.toString(createDdl)); //$NON-NLS-1$
   }
   public boolean shouldGenerateDml() {
      return Boolean.parseBoolean(getSqlProperty("dmlGenerated")); //$NON-NLS-1$
   }
   public void setGenerateDml(boolean createDml) {
      setSqlProperty("dmlGenerated", Boolean.toString(createDml)); //$NON-NLS-1$
   }
   public boolean shouldImportDdl() {
      return Boolean.parseBoolean(getSqlProperty("ddlImported")); //$NON-NLS-1$
   }
   public void setImportDdl(boolean importDdl) {
      setSqlProperty("ddlImported", Boolean.toString(importDdl)); //$NON-NLS-1$
   }
   public boolean shouldImportDml() {
      return Boolean.parseBoolean(getSqlProperty("dmlImported")); //$NON-NLS-1$
   }
   public void setImportDml(boolean importDml) {
      setSqlProperty("dmlImported", Boolean.toString(importDml)); //$NON-NLS-1$
   }
   /**
    * Indicates whether a MySQL connection exists to check for existing tables.
    * 
    * @return <code>true</code> if a MySQL connection exists; <code>false</code> otherwise.
    */
   public boolean hasMysqlConnection() {
      return mysqlConnection;
   }
   /**
    * Set the condition that there is a MySQL connection for processing.
    * 
    * @param mysqlConnection <code>true</code> if a connection is ready; <code>false</code> otherwise.
    */
   public void setMysqlConnection(boolean mysqlConnection) {
      this.mysqlConnection = mysqlConnection;
   }
   /**
    * Getter for the Windows flag.
    * 
    * @return The Windows flag.
    */
   public boolean isWindows() {
      if (isLocal() || (windows == null)) {
         if (isDb2400()) {
            windows = new Boolean(false);
         } else {
            windows = new Boolean(System.getProperty("os.name").startsWith("Windows")); //$NON-NLS-1$ //$NON-NLS-2$
         }
      }
      return windows;
   }
   /**
    * Setter for the Windows flag.
    * 
    * @param isWin The Windows flag.
    */
   public void setWindows(Boolean isWin) {
      windows = (isWin == null) ? new Boolean(false) : isWin;
   }
   /**
    * Return the named runtime property from the <code>SqlRuntimeProperties</code> class.
    * 
    * @param key for the runtime property.
    * @return The named runtime property.
    */
   public String getSqlProperty(String key) {
      return getSqlProperties().getProperty(key);
   }
   /**
    * Set the named runtime property in the <code>SqlRuntimeProperties</code> class.
    * 
    * @param key for the runtime property.
    * @param value to be set.
    */
   public void setSqlProperty(String key, String value) {
      getSqlProperties().setProperty(key, value);
   }
   /**
    * Setter for the <code>SqlRuntimeProperties</code> class.
    * 
    * @param sqlProps The <code>SqlRuntimeProperties</code>.
    */
   public void setSqlProperties(SqlRuntimeProperties sqlProps) {
      sqlProperties = sqlProps;
   }
   /**
    * Getter for the <code>SqlRuntimeProperties</code> class.
    * 
    * @return The <code>SqlRuntimeProperties</code>.
    */
   public SqlRuntimeProperties getSqlProperties() {
      if (sqlProperties == null) {
         sqlProperties = new SqlRuntimeProperties();
      }
      return sqlProperties;
   }
   /**
    * Getter.
    * 
    * @return The database type at the time that the DatabaseProjectInfo instance was restored.
    */
   public String getInitialDatabaseType() {
      return initialDatabaseType;
   }
   /**
    * Setter.
    * 
    * @param initialDatabaseType The database type at the time that the DatabaseProjectInfo instance was restored.
    */
   public void setInitialDatabaseType(String initialDatabaseType) {
      this.initialDatabaseType = initialDatabaseType;
   }
   /**
    * Indicates whether the database type has changed since the DatabaseProjectInfo instance was restored.
    * 
    * @return <code>true</code> if the database type has changed; <code>false</code> otherwise.
    */
   public boolean hasDatabaseTypeChangedOnRerun() {
      boolean changed = false;
      if ((getInitialDatabaseType() != null) && (getDatabaseType() != null)) {
         changed = !getInitialDatabaseType().equals(getDatabaseType());
      }
      return changed;
   }
    /**
     * Getter
     * 
     * @return The database path mapping.
     */
    private HashMap<String, String> getBinPathMap() {
        if (binPathMap == null) {
            binPathMap = new HashMap<String, String>();
        }
        return binPathMap;
    }
    /**
     * Getter
     * 
     * @return The database port mapping.
     */
    private HashMap<String, String> getPortMap() {
        if (portMap == null) {
            portMap = new HashMap<String, String>();
        }
        return portMap;
    }
    /**
     * Setter
     * 
     * @param lookup The database path mapping.
     */
    private void setBinPathMap(HashMap<String, String> lookup) {
        binPathMap = lookup;
    }
    /**
     * Setter
     * 
     * @param lookup The database port mapping.
     */
    private void setPortMap(HashMap<String, String> lookup) {
        portMap = lookup;
    }
   /**
    * Gets the default database port.
    * 
    * @return The default database port; <code>1</code> if the database type has no default.
    */
   public String getDefaultPort() {
      String port = String.valueOf(1);
      if(isDb2Luw()){
         if(isWindows()){
            port = "50000"; //$NON-NLS-1$
         } else {
            port = "50001"; //$NON-NLS-1$
         }
      } else if(isInformix()){
         if(isWindows()){
            port = "1526"; //$NON-NLS-1$
         } else {
            port = "9088"; //$NON-NLS-1$
         }
      } else if(isMysql()){
         port = "3306"; //$NON-NLS-1$
      }
      return port;
   }
   /**
    * Gets the default database port number.
    * 
    * @return The default database port number; <code>1</code> if it is not a number.
    */
   public int getDefaultPortNumber() {
      int port = 1;
      try {
         port = Integer.parseInt(getDefaultPort());
      } catch (Exception e) {
         port = 1;
      }
      return port;
   }
   /**
    * Getter
    * 
    * @return Lookup of RemoteAccess by credentials used to connect to host under each.
    */
   private HashMap<ConnectionCredentials, RemoteAccess> getRemoteAccessMap() {
      if (remoteAccessMap == null) {
         remoteAccessMap = new HashMap<ConnectionCredentials, RemoteAccess>();
      }
      return remoteAccessMap;
   }
   /**
    * Getter
    * 
    * @return Lookup of JDBC Connection by credentials used to connect to host under each.
    */
   private HashMap<ConnectionCredentials, Connection> getJdbcConnectionMap() {
      if (jdbcConnectionMap == null) {
         jdbcConnectionMap = new HashMap<ConnectionCredentials, Connection>();
      }
      return jdbcConnectionMap;
   }
   /**
    * Setter for the connection to the database. Any previously stored connections are closed first.
    *
    * @param connection The JDBC connection for the current user under the host database system.
    */
   public void setJdbcConnection(Connection connection) {
      // Do not re-add the same connection ID.
      if ((connection != null) && !getJdbcConnectionMap().containsKey(getCurrentJdbcCredentials())) {
         clearJdbcConnection();
         getJdbcConnectionMap().put(getCurrentJdbcCredentials(), connection);
      }
   }
   /**
    * Indicates whether a JDBC connection is valid.
    *
    * @return <code>true</code> if the JDBC connection is valid; <code>false</code> otherwise.
    */
   public boolean hasValidJdbcConnection() {
      return getJdbcConnection() != null;
   }
   /**
    * Getter for the connection to the database.
    *
    * @return The JDBC connection for the current user under the host database system.
    */
   public Connection getJdbcConnection() {
     return getJdbcConnectionMap().get(getCurrentJdbcCredentials());
   }
   /**
    * Close all JDBC connections and discard references.
    */
   public void clearJdbcConnection() {
      for (Connection c : getJdbcConnectionMap().values()) {
         try {
            c.close();
         } catch (SQLException e) {
            // ignore
         }
      }
      // Clear the list.
      getJdbcConnectionMap().clear();
   }
    /**
     * Return a snapshot of the current database connection attributes.
     * 
     * @return the current credentials attributes.
     */
    public ConnectionCredentials getCurrentJdbcCredentials() {
        return new ConnectionCredentials(getHostName(), getDatabaseUserId(), getDatabasePassword(), getDatabaseType(),
                getDatabaseName(), getSchema(), getPortNumber().intValue());
  }
   /**
    * Get the RemoteAccess instance opened on the database host with the database credentials.
    *
    * @return The database RemoteAccess instance; <code>null</code> if none was opened.
    */
   private RemoteAccess getDatabaseRxaAccess() {
      return databaseRxaAccess;
   }
   /**
    * The current exported schema value to use when generating the import DDL.
    * 
    * @return The exported schema.
    */
   public String getImportedDdlSchema() {
      return getSqlProperty("importedDdlSchema"); //$NON-NLS-1$
   }
   /**
    * Set the current exported schema to use when generating the import DDL.
    * 
    * @param importedDdlSchema The exported schema.
    */
   public void setImportedDdlSchema(String importedDdlSchema){
      setSqlProperty("importedDdlSchema", importedDdlSchema); //$NON-NLS-1$
   }
    /**
     * Get the flag for hiding the IDS-DB2/400 database type.
     * 
     * @return the hide flag.
     */
   public boolean shouldHideIdsDb2400() {
      return hideIdsDb2400;
   }
    /**
     * Set the flag for hiding the IDS-DB2/400 database type.
     * 
     * @param hide the hide flag.
     */
   public void setHideIdsDb2400(boolean hide) {
      hideIdsDb2400 = hide;
   }
    /**
     * Indicates whether this is an IBM Blue Business Platform for IBM i project.
     * 
     * @return <code>true</code> if a Blue Business Platform project; <code>false</code> otherwise.
     */
    public boolean isBlueBusinessPlatform() {
        return Boolean.parseBoolean(getSqlProperty("bbp")); //$NON-NLS-1$
    }
   /**
    * Set whether this is an IBM Blue Business Platform for IBM i project. The user ID generation flag is set to the same
    * value.
    * 
    * @param bbp <code>true</code> if a Blue Business Platform project.
    */
    public void setBlueBusinessPlatform(boolean bbp) {
        setSqlProperty("bbp", Boolean.toString(bbp)); //$NON-NLS-1$
        setSqlProperty("generateUserId", Boolean.toString(bbp)); //$NON-NLS-1$
   }
    /**
     * Getter. Return the database name for the deployment; defaults to the source database name when empty.
     * 
     * @return The database name for the deployment.
     */
    public String getDeploymentDatabaseName() {
        if (getSqlProperty("dbName").equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
            setSqlProperty("dbName", getDatabaseName()); //$NON-NLS-1$
        }
        return getSqlProperty("dbName"); //$NON-NLS-1$
    }
    /**
     * Setter.
     * 
     * @param deploymentDatabaseName The database name for the deployment; <code>null</code> is stored as "".
     */
    public void setDeploymentDatabaseName(String deploymentDatabaseName) {
        setSqlProperty("dbName", (deploymentDatabaseName == null) ? "" : deploymentDatabaseName); //$NON-NLS-1$ //$NON-NLS-2$
   }
    /**
     * Setter.
     * 
     * @param duid The user ID for the deployment; <code>null</code> is stored as "".
     */
    public void setDeploymentUserId(String duid) {
        setSqlProperty("userId", (duid == null) ? "" : duid); //$NON-NLS-1$ //$NON-NLS-2$
   }
    /**
     * Getter.
     * @return The user ID for the deployment.
     */
    public String getDeploymentUserId() {
        return getSqlProperty("userId"); //$NON-NLS-1$
   }
    /**
     * Getter
     * 
     * @return The flag for whether to generate the user ID.
     */
    public boolean shouldGenerateUserId() {
        return Boolean.parseBoolean(getSqlProperty("generateUserId")); //$NON-NLS-1$
    }
    /**
     * Setter
     * 
     * @param mi The flag for whether to generate the user ID.
     */
    public void setGenerateUserId(boolean mi) {
        setSqlProperty("generateUserId", Boolean.toString(mi)); //$NON-NLS-1$
    }
   /**
     * Getter for user-configurable DBApp prompt variables.
    * 
    * @return the collection of DBApp variables.
    */
   public LinkedHashMap<String, ConfigurableValueImpl> getDbAppStringVariables() {
      if (dbAppStringVariables == null) {
         dbAppStringVariables = new LinkedHashMap<String, ConfigurableValueImpl>();
      }
      return dbAppStringVariables;
   }
   /**
      * Add a DBApp variable, keyed by its variable name.
    * 
    * @param dbAppVariable key-value collection to be added.
    */
   public void addDbAppVariable(ConfigurableValueImpl dbAppVariable) {
      getDbAppStringVariables().put((String) dbAppVariable.getData().get("DBAPP_VARIABLE_NAME"), dbAppVariable); //$NON-NLS-1$
   }
    /**
      * Remove a DBApp variable.
    * 
    * @param name Name of the variable that identifies it.
    */
   public void removeDbAppVariable(String name) {
      getDbAppStringVariables().remove(name);
   }
    /**
     * Setter
     * 
     * @param hm the collection of DBApp variables.
     */
    public void setDbAppStringVariables(LinkedHashMap<String, ConfigurableValueImpl> hm) {
        dbAppStringVariables = hm;
    }
    /**
     * Getter. A means to pass output messages from shared database code to the current project context.
     * 
     * @return the current project context logger.
     */
    public Log getDbMessenger() {
        return dbMessenger;
    }
    /**
     * Setter. A means to pass output messages from shared database code to the current project context.
     * 
     * @param dbMessenger the current project context logger.
     */
    public void setDbMessenger(Log dbMessenger) {
        this.dbMessenger = dbMessenger;
    }
    /**
      * Indicates whether to use the DB2 for LUW <i>db2look</i> command to generate the basic DDL.
    * 
    * @return <code>true</code> if the <i>db2look</i> command should be used to generate basic DDL.
    */
   public boolean isDb2GenerateBasicDdl() {
      return db2GenerateBasicDdl;
   }
    /**
     * Setter
     * 
     * @param db2GenerateBasicDdl flag indicating whether to use the DB2 for LUW <i>db2look</i> command to generate the basic DDL.
     */
    public void setDb2GenerateBasicDdl(boolean db2GenerateBasicDdl) {
        this.db2GenerateBasicDdl = db2GenerateBasicDdl;
    }
    /**
     * Getter. If no custom command is set, a command built from {@link #getDefaultDb2LookCommand()} is returned instead.
     * 
     * @return the <i>db2look</i> command modified by the user.
   */
   public Db2LookCommand getCustomDb2LookCommand() {
      return (customDb2LookCommand == null) ? new Db2LookCommand(getDefaultDb2LookCommand().getPlainCommand(), true) : customDb2LookCommand;
   }
    /**
     * Setter
     * 
     * @param db2LookCommand the <i>db2look</i> command modified by the user.
     */
    public void setCustomDb2LookCommand(Db2LookCommand db2LookCommand) {
        customDb2LookCommand = db2LookCommand;
    }
    /**
     * Indicates whether the <i>db2look</i> command is missing or empty.
     * 
     * @return <code>true</code> if the DB2 look command is null or empty; <code>false</code> otherwise.
     */
    public boolean isCustomDb2LookCommandEmpty() {
        return getCustomDb2LookCommand() == null || getCustomDb2LookCommand().isEmpty();
    }
    /**
    * Get the <i>db2look</i> command for DB2 for LUW database types.
    * 
    * @return the default DB2 look command from the bean.
   */
   public Db2LookCommand getDefaultDb2LookCommand() {
      // Default to empty to prevent null string.
      Db2LookCommand cmd = new Db2LookCommand("", false);
      if (isDb2Luw()) {
         // The accessor methods must be used rather than the fields.
         String dbName = (getDatabaseName() == null) ? "" : getDatabaseName();
         String userId = (getDatabaseUserId() == null) ? "" : getDatabaseUserId();
         String pwd = (getDatabasePassword() == null) ? "" : getDatabasePassword();
         String schema = (getSchema() == null) ? "" : getSchema();
        cmd = new Db2LookCommand(dbName, userId, pwd, schema, false, getSelectedDdlTables());
      }
      return cmd;
   }
    /**
     * Writes the CustomDb2LookCommand only if {@link #isDb2GenerateBasicDdl()} is false.
     * 
     * @return <code>this</code>.
     * @throws ObjectStreamException if cannot write replacement.
     */
    private Object writeReplace() throws ObjectStreamException {
        if (isDb2GenerateBasicDdl()) {
            setCustomDb2LookCommand(null);
        }
        return this;
    }
    /**
     * Getter
     * 
     * @return the custom DB2 for LUW statments from the bean.
     */
    public String getCustomDb2Statements() {
        return customDb2Statements;
    }
    /**
     * Setter.
     * 
     * @param customDb2Statements the custom DB2 for LUW statments to set in the bean.
     */
    public void setCustomDb2Statements(String customDb2Statements) {
        this.customDb2Statements = customDb2Statements;
    }
    /**
     * Getter
     * 
     * @return list of tables for which the DB2 for LUW Look command will generate DDL.
     */
    public List<String> getSelectedDdlTables() {
        if (selectedDdlTables == null) {
            selectedDdlTables = new ArrayList<String>();
        }
        return selectedDdlTables;
    }
    /**
     * Setter
     * 
     * @param selectedDdlTables list of tables for which the DB2 for LUW Look command will generate DDL.
     */
    public void setSelectedDdlTables(List<String> selectedDdlTables) {
        this.selectedDdlTables = selectedDdlTables;
   }
    /**
     * Setter. Sets the database creation options. If the command is <code>null</code> it will be treated as "".
     * 
     * @param command database creation options bean that has been selected by user.
     */
    public void setCreateDatabaseCommand(CreateDatabaseCommand command) {
        setSqlProperty("createDbOptions", (command == null) ? "" : command.getOptionString()); //$NON-NLS-1$ //$NON-NLS-2$
    }
    /**
     * Getter
     * 
     * @return the create database command bean for the database type and the stored options.
     */
    public CreateDatabaseCommand getCreateDatabaseCommand() {
        return new CreateDatabaseCommand(getDatabaseType(), getSqlProperty("createDbOptions")); //$NON-NLS-1$
    }
    /**
     * Indicates whether to run the basic database creation command for the selected database type. Defaults to
     * <code>true</code> when not set.
     * 
     * @return <code>true</code> if the basic create database command should be run; <code>false</code> otherwise.
     */
    public boolean shouldRunBasicCreateDatabaseCommand() {
        if (getSqlProperty("runBasicCreateDatabaseCommand") == null) { //$NON-NLS-1$
            setRunBasicCreateDatabaseCommand(true);
        }
        return Boolean.parseBoolean(getSqlProperty("runBasicCreateDatabaseCommand")); //$NON-NLS-1$
    }
    /**
     * Setter
     * 
     * @param runBasicCreateDatabaseCommand <code>true</code> if the basic create database command should be run; false otherwise.
     */
    public void setRunBasicCreateDatabaseCommand(boolean runBasicCreateDatabaseCommand) {
        setSqlProperty("runBasicCreateDatabaseCommand", Boolean.toString(runBasicCreateDatabaseCommand)); //$NON-NLS-1$
    }
   /**
    * Indicates whether the user has selected to generate or import SQL data.
    * 
    * @return <code>true</code> if the user has selected to generate or import data; <code>false</code> otherwise.
    */
   public boolean hasDml() {
      return shouldGenerateDml() || shouldImportDml();
   }
   /**
    * Indicates whether the user has selected to generate or import SQL DDL (data definition language).
    * 
    * @return <code>true</code> if the user has selected to generate or import DDL; <code>false</code> otherwise.
    */
   public boolean hasDdl() {
      return shouldGenerateDdl() || shouldImportDdl();
   }
   /**
    * Indicates whether the IBM DB2 for i deployment leverages the Blue Business Platform for IBM i parameters.
    * 
    * @return <code>true</code> if the IBM DB2 for i deployment leverages the Blue Business Platform for IBM i parameters; <code>false</code> otherwise.
    */
   public boolean isDb2400Bbp() {
      if (isBlueBusinessPlatform() && getDatabaseType().equals("db2400")) { //$NON-NLS-1$
         return true;
      }
      return false;
   }
   /**
    * Indicates whether the IBM DB2 for Linux/UNIX/Windows deployment leverages the Blue Business Platform for IBM i parameters.
    * 
    * @return <code>true</code> if the IBM DB2 for Linux/UNIX/Windows deployment leverages the Blue Business Platform for IBM i parameters; <code>false</code> otherwise.
    */
   public boolean isDb2LuwBbp() {
      if (isBlueBusinessPlatform() && getDatabaseType().equals("db2luw")) { //$NON-NLS-1$
         return true;
      }
      return false;
   }
   /**
    * Indicates whether only the database is to be created, without DDL or DML.
    * 
    * @return <code>true</code> if the database should be created and there is no DDL or DML; <code>false</code> otherwise.
    */
   public boolean isCreateDatabaseOnly() {
      return shouldCreateDatabase() && !hasDdl() && !hasDml();
   }
    /**
     * Getter
     * 
     * @return the available database management systems.
     */
    public Set<String> getAvailableDbmsSet() {
        if (availableDbmsSet == null) {
            availableDbmsSet = new HashSet<String>();
        }
        return availableDbmsSet;
    }
    /**
     * Setter
     * 
     * @param dbmsSet the available database management systems.
     */
    public void setAvailableDbmsSet(Set<String> dbmsSet) {
       availableDbmsSet = dbmsSet;
    }
    /**
     * Make all database management systems available in the user interface.
     */
    public void makeAllDbmsAvailable() {
        getAvailableDbmsSet().add("db2luw"); //$NON-NLS-1$
        getAvailableDbmsSet().add("db2400"); //$NON-NLS-1$
        getAvailableDbmsSet().add("informix"); //$NON-NLS-1$
        getAvailableDbmsSet().add("mysql"); //$NON-NLS-1$
    }
    /**
     * Add a database management system available to the user.
     * 
     * @param constant the name of the database management system.
     */
    public void addAvailableDbms(String constant) {
        getAvailableDbmsSet().add(constant);
    }
  /**
     * Setter.
   * 
   * @param name The name of the project to set.
   */
  public void setProjectName(String name) {
     projectName = name;
  }
  /**
     * Getter.
   * 
     * @return the name of the project; may be null.
   */
  public String getProjectName() {
     return projectName;
  }
    /**
     * Getter. Informix database locale.
     * 
     * @return Informix database locale.
     */
    public String getInformixDbLocale() {
       return informixDbLocale;
    }
    /**
     * Setter. Informix database locale.
     * 
     * @param informixDatabaseLocale Informix database locale.
     */
    public void setInformixDbLocale(String informixDatabaseLocale) {
       this.informixDbLocale = informixDatabaseLocale;
    }
}
