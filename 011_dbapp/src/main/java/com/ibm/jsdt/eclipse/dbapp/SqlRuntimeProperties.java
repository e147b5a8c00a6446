package com.ibm.jsdt.eclipse.dbapp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * Holds the settings written to SqlRuntime.properties. store derives the dependent values first,
 * so the file reflects the current flags.
 */
public class SqlRuntimeProperties extends DbAppPluginBase implements Serializable {
  public static final String copyright =  "(C) Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

  static final long serialVersionUID = 4604857735025532193L;
  private Properties sqlProperties;

  /**
   * hasDdl and hasDml are set before setDatabaseSpecificProperties runs, because the db2luw schema
   * reset reads them.
   */
  public void updatePropertyValues() {

    // reset createDbOptions property
    if (!Boolean.parseBoolean(getProperty("createDb"))) { //$NON-NLS-1$
      setProperty("createDbOptions", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // reset ddlFile property
    boolean hasDdl = Boolean.parseBoolean(getProperty("ddlGenerated")) //$NON-NLS-1$
        || Boolean.parseBoolean(getProperty("ddlImported")); //$NON-NLS-1$
    setProperty("hasDdl", Boolean.toString(hasDdl)); //$NON-NLS-1$
    if (hasDdl) {
      setProperty("ddlFile", "create.sql"); //$NON-NLS-1$ //$NON-NLS-2$
    } else {
      setProperty("ddlFile", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // reset dmlFile property
    boolean hasDml = Boolean.parseBoolean(getProperty("dmlGenerated")) //$NON-NLS-1$
        || Boolean.parseBoolean(getProperty("dmlImported")); //$NON-NLS-1$
    setProperty("hasDml", Boolean.toString(hasDml)); //$NON-NLS-1$
    // The DML file name is kept only for MySQL or imported DML. For example, dbType db2luw with
    // dmlGenerated true and dmlImported false gives hasDml true but dmlFile "".
    if (hasDml
        && (isMysql() || Boolean.parseBoolean(getProperty("dmlImported")))) { //$NON-NLS-1$
      setProperty("dmlFile", "populate.sql"); //$NON-NLS-1$ //$NON-NLS-2$
    } else {
      setProperty("dmlFile", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // reset DML statements property
    if (!Boolean.parseBoolean(getProperty("dmlGenerated"))) { //$NON-NLS-1$
      // The statement count is reset to "0" unless DML was generated, so imported DML does not
      // keep a count.
      setProperty("dmlStatements", "0"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // This clears createDbOptions even when createDb is true, so the basic create never carries
    // options.
    if (Boolean.parseBoolean(getProperty("runBasicCreateDatabaseCommand"))) { //$NON-NLS-1$
      setProperty("createDbOptions", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    setDatabaseSpecificProperties();

  }

  /*
   * Add/modify/remove any database specific properties
   */
  private void setDatabaseSpecificProperties() {

    // dbType is read here and then rewritten with the same value. Keys a branch does not touch
    // keep their previous value: optionSequence2 is set only for db2luw, and informix keeps
    // ifxLogging. An unrecognised dbType changes nothing.
    if (isDb2Luw()) {

      // Options passed to db2cmd
      setProperty("optionSequence1", "/c /i /w db2 -v -t -f"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("optionSequence2", "/c /i /w db2 -o"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("cmdProgram", "db2Cmd"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("dbType", "db2luw"); //$NON-NLS-1$ //$NON-NLS-2$

      setProperty("ifxServer", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxSqlHosts", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxLogging", "false"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxDir", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("importedDdlSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("db2400SourceSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("db2400DeploymentSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$

      /*
       * Reset the schema property if creating a new database without any
       * ddl or dml
       */
      if (Boolean.parseBoolean(getProperty("createDb")) //$NON-NLS-1$
          && !Boolean.parseBoolean(getProperty("hasDdl")) //$NON-NLS-1$
          && !Boolean.parseBoolean(getProperty("hasDml"))) { //$NON-NLS-1$
        // initialize the schema value to blank for database creation
        setProperty("schema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      }
    } else if (isDb2400()) {
      setProperty("optionSequence1", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("cmdProgram", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("dbType", "db2400"); //$NON-NLS-1$ //$NON-NLS-2$

      setProperty("schema", ""); //$NON-NLS-1$ //$NON-NLS-2$

      setProperty("ifxServer", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxSqlHosts", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxLogging", "false"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxDir", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("source.dbms.version", ""); //$NON-NLS-1$ //$NON-NLS-2$
    } else if (isInformix()) {
      setProperty("optionSequence1", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("cmdProgram", "ifxSql"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("dbType", "informix"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("schema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxServer", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxSqlHosts", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxDir", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("importedDdlSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("db2400SourceSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("db2400DeploymentSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("source.dbms.version", ""); //$NON-NLS-1$ //$NON-NLS-2$
    } else if (isMysql()) {
      setProperty("optionSequence1", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("cmdProgram", "mysql"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("dbType", "mysql"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("schema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxServer", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxSqlHosts", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxLogging", "false"); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("ifxDir", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("importedDdlSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("db2400SourceSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("db2400DeploymentSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      setProperty("source.dbms.version", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

  }

  /**
   * Created lazily with every key present, so the stored file always has the full set. The
   * defaults assume generated DDL and DML and creating the database.
   */
  public Properties getSqlProperties() {
    if (sqlProperties == null) {
      sqlProperties = new Properties();

      // Default some values here so that they are always present with some filler value
      sqlProperties.setProperty("source.dbms.version", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("binPath", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("applicationId",""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("ddlFile", "create.sql"); //$NON-NLS-1$ //$NON-NLS-2$ 
      sqlProperties.setProperty("dbType", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("createDb", "true"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("optionSequence2", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("userId", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("optionSequence1", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("dbName", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("ifxServer", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("dmlFile", "populate.sql"); //$NON-NLS-1$ //$NON-NLS-2$ 
      sqlProperties.setProperty("cmdProgram", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("ifxSqlHosts", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("dmlGenerated", "true"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("ddlGenerated", "true"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("dmlImported", "false"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("ddlImported", "false"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("schema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("hasDml", "true"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("hasDdl", "true"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("ifxLogging", "true"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("ifxDir", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("port", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("importedDdlSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("launcher.bbp.message.server", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("launcher.bbp.message.user", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("launcher.bbp.message.pw", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("bbpToolkitUUID", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("bbpComponentID", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("bbp", "false"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("generateUserId", "false");   //$NON-NLS-1$ //$NON-NLS-2$ 
      sqlProperties.setProperty("dmlStatements", "0"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("createDbOptions", ""); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("runBasicCreateDatabaseCommand", "true"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlProperties.setProperty("db2400SourceSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$ 
      sqlProperties.setProperty("db2400DeploymentSchema", ""); //$NON-NLS-1$ //$NON-NLS-2$ 
      sqlProperties.setProperty("isFixPackComponent", Boolean.FALSE.toString()); //$NON-NLS-1$


    }
    return sqlProperties;
  }

  public void setProperty(String key, String value) {
    // A null value becomes "" because Properties rejects null values.
    value = value == null ? "" : value; //$NON-NLS-1$
    getSqlProperties().setProperty(key, value);
  }

  public String getProperty(String key) {
    // Returns null for a key never set, which Boolean.parseBoolean treats as false.
    return getSqlProperties().getProperty(key);
  }

  /**
   * Mutates the in-memory properties through updatePropertyValues before writing, then overwrites
   * SqlRuntime.properties in targetDir. A failure is logged, not thrown.
   */
  public void store(String targetDir) {

    updatePropertyValues();

    BufferedOutputStream bos = null;
    try {
      bos = new BufferedOutputStream(new FileOutputStream(new File(targetDir, "SqlRuntime.properties"))); //$NON-NLS-1$
      getSqlProperties().store(bos, ""); //$NON-NLS-1$
      bos.close();
    } catch (Exception ex) {
      logException(ex);
    } finally {
      if (bos != null) {
        try {
          bos.close();
        } catch (Exception e) {
          // already closed or failed; the original error was logged above
        }
      }
    }

  }

  /**
   * Returns the type of RDBMS.
   * 
   * @return the RDBMS type. Possible values: db2luw, db2400, informix, mysql
   */
  private String getDbmsType() {
    // A missing dbType reads as "", so none of the is* checks match.
    String tmp = getProperty("dbType"); //$NON-NLS-1$
    return tmp == null ? "" : tmp; //$NON-NLS-1$
  }

  /**
   * @return true if the RDBMS is db2luw
   */
  private boolean isDb2Luw() {
    return getDbmsType().equals("db2luw"); //$NON-NLS-1$
  }

  /**
   * @return true if the RDBMS is db2400
   */
  public boolean isDb2400() {
    return getDbmsType().equals("db2400"); //$NON-NLS-1$
  }

  /**
   * @return true if the RDBMS is informix
   */
  public boolean isInformix() {
    return getDbmsType().equals("informix"); //$NON-NLS-1$
  }

  /**
   * @return true if the RDBMS is mysql
   */
  public boolean isMysql() {
    return getDbmsType().equals("mysql"); //$NON-NLS-1$
  }
  
}
