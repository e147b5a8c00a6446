/*
 * Supplies the DB2 for System i details that the shared DmlGenerator flow calls back into. The
 * JDBC connection is taken from the project info once, in the constructor. getFirstRow gives
 * getColumnDescriptionsMap the column metadata to read. getModifiedTableName quotes each table
 * name before buildStatements uses it in its COUNT and SELECT queries. The type string "db2400"
 * selects this DBMS in getDbmsType and turns on the cyclic-key log message.
 */
package com.ibm.jsdt.eclipse.dbapp.dml;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.MessageInfo;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Generates DML for DB2 on System i databases.
 *
 */
public class Db2400DmlGenerator extends DmlGenerator {
  public static final String copyright = "(C) Copyright IBM Corporation 2007.";

  private Connection databaseConnection;
  private String schema;

  /**
   * Constructor for Db2400DmlGenerator.
   * @param dpi
   */
  public Db2400DmlGenerator(DatabaseProjectInfo dpi) {
    super(dpi);

    setDatabaseConnection(dpi.getJdbcConnection());
  }

  /**
   * Getter method for database connection.
   *
   * @return Connection
   */
  @Override
  protected Connection getDatabaseConnection() throws SQLException {
    return databaseConnection;
  }

  /**
   *
   * @see com.ibm.jsdt.eclipse.dbapp.dml.DmlGenerator#getFirstRow(java.lang.String)
   */
  @Override
  protected ResultSet getFirstRow(String table) {
    ResultSet firstRow = null;
    Statement statement = null;

    try{
      statement = getDatabaseConnection().createStatement();
      // At most one row is fetched because the caller reads only the ResultSet metadata, not the
      // data.
      firstRow = statement.executeQuery("SELECT * from " + table + " fetch first 1 rows only");
    } catch(Exception ex){
      // On any failure null is returned; getColumnDescriptionsMap then finds zero columns for the
      // table.
      try {
        if (statement != null) {
          statement.close();
        }
      } catch (SQLException e) {
        logException(e);
      }

      String msg =
        getResourceString(
          "dbapp_invalid_dml_user",
          new String[] {
            getDatabaseProjectInfo().getDatabaseUserId()});
      addMessageInfo(
        new MessageInfo(
          msg,
          2,
          getResourceString("dbapp_invalid_dml_user_title")));

      logErrorMessage(msg);
      logException(ex);
    }

    return firstRow;
  }

  /**
   * Returns the specific DBMS type that this database generator serves.
   * @return java.lang.String
   */
  @Override
  public String getDatabaseType() {
    // getDbmsType maps this value to 3.
    return "db2400";
  }

  /**
   * Setter method for database connection.
   *
   * @param connectionParam
   */
  private void setDatabaseConnection(Connection connectionParam) {
    databaseConnection = connectionParam;
  }

  /* (non-Javadoc)
   * @see com.ibm.jsdt.eclipse.dbapp.dml.DmlGenerator#getModifiedTableName(java.lang.String)
   */
  @Override
  protected String getModifiedTableName(String table) {
    String modifiedTable = table;
    // A name already starting with a quote is kept as is, so ORG becomes "ORG" and "ORG" is not
    // quoted twice; unlike the LUW generator, no schema prefix is added.
    if (!modifiedTable.startsWith("\"")) {
        modifiedTable = "\"" + modifiedTable + "\"";
    }

    return modifiedTable;
  }

}
