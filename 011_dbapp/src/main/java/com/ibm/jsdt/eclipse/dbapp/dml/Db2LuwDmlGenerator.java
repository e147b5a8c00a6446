package com.ibm.jsdt.eclipse.dbapp.dml;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.MessageInfo;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Generates DML for DB2 for Linux, UNIX and Windows databases.
 *
 */
public class Db2LuwDmlGenerator extends DmlGenerator {

  public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";

  private Connection databaseConnection;
  /**
   * Each source table is keyed three ways: plain, schema.table, and the quoted form from
   * getModifiedTableName. Each key has its own list holding the same MQT names, so a lookup works
   * with whichever form the caller has.
   */
  private Map<String, List> tablesToMqtListMap;
  private boolean doMqts;

  /**
   * Constructor for Db2LuwDmlGenerator.
   * @param dpi
   */
  public Db2LuwDmlGenerator(DatabaseProjectInfo dpi) {
    super(dpi);

    setDatabaseConnection(dpi.getJdbcConnection());
  }

  /**
   * Returns the first row of the table.
   * @param table
   * @return ResultSet
   */
  @Override
  protected ResultSet getFirstRow(String table) {
    ResultSet firstRow = null;
    Statement statement = null;

    try{
      statement = getDatabaseConnection().createStatement();
      firstRow = statement.executeQuery("SELECT * from " + table + " fetch first 1 rows only");
    } catch(Exception ex){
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
   * Grabs all tables and their dependencies that have MQTs defined on them.
   * i.e., an Org tables has a OrgMQT1 and a OrgMQT2 defined off it, both MQTs
   * have an entry in this map.<br>
   * The String is the table that has the MQT associated with it.  The value of
   * this entry (in the key,value pair), will be a a List of MQTs associated with
   * it.
   *
   * @return the tablesToMqtListMap
   */
  protected Map<String, List> getTablesToMqtListMap() {
    String qString;
    String sourceTable;
    String qualifiedSourceTable;
    String modifiedSourceTable;
    String mqtTable;

    // Built once and cached. If the query fails part way, the exception is only logged and the
    // partial or empty map is kept for all later calls.
    if (tablesToMqtListMap == null) {
      tablesToMqtListMap = new HashMap<String, List>();
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {
        // Column 1 is the MQT (tabname) and column 3 its source (bname). Both are trimmed
        // below; dtype 'S' selects the rows read.
        qString =
          "select tabname, dtype, bname, "
          + "btype from syscat.tabdep where tabschema = ? and dtype = 'S'";
        ps = getDatabaseConnection().prepareStatement(qString);
        ps.setString(1, getDatabaseProjectInfo().getSchema());
        rs = ps.executeQuery();

        while (rs != null && rs.next()) {
          sourceTable = rs.getObject(3).toString().trim();
          qualifiedSourceTable = getDatabaseProjectInfo().getSchema() + "."
            + sourceTable;
          // With schema APP and table ORG this gives "APP"."ORG", the same form buildStatements
          // passes to getPreInsertStatement.
          modifiedSourceTable = getModifiedTableName(sourceTable);

          // Only the plain key is checked, but all three lists are created together so they stay
          // in step. A repeated row adds the MQT again.
          if (tablesToMqtListMap.get(sourceTable) == null) {
              tablesToMqtListMap.put(sourceTable, new ArrayList());
              tablesToMqtListMap.put(qualifiedSourceTable, new ArrayList());
              tablesToMqtListMap.put(modifiedSourceTable, new ArrayList());
          }

          mqtTable = rs.getObject(1).toString().trim();
          tablesToMqtListMap.get(sourceTable).add(mqtTable);
          tablesToMqtListMap.get(qualifiedSourceTable).add(mqtTable);
          tablesToMqtListMap.get(modifiedSourceTable).add(mqtTable);
        }
      } catch (Exception ex) {
        logException(ex);
      } finally {
        try {
          if (rs != null) {
            rs.close();
          }
        } catch (SQLException ex) {
          logException(ex);
        }
        try {
          if (ps != null) {
            ps.close();
          }
        } catch (SQLException ex) {
          logException(ex);
        }
      }
    }
    return tablesToMqtListMap;
  }

  /**
   * @return a List of the Mqts associated with the specified table, an empty list
   * will be returned if no Mqts are found for the specified table.
   *
   * @param table
   */
  protected List<String> getMqtsForTable(String table) {
    List<String> mqts = getTablesToMqtListMap().get(table);

    // A missing table yields a new empty list. A found list is the cached one itself, so changing
    // it changes the map.
    return mqts == null ? new ArrayList<String>() : mqts;
  }

  /**
   * getDatabaseConnection
   *
   * @return Connection
   */
  @Override
  protected Connection getDatabaseConnection() throws SQLException {
    return databaseConnection;
  }

  /**
   * Sets the doMqts flag to true and calls super's implementation of generateDml
   * @see com.ibm.jsdt.eclipse.dbapp.dml.DmlGenerator#generateDml(java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
   */
  @Override
  public boolean generateDml(String sqlFileName, IProgressMonitor monitor) throws SQLException, IOException {
    // The flag must be set before super.generateDml, because buildStatements reads it through
    // getPreInsertStatement. A whole-schema run emits refresh statements.
    setDoMqts(true);
    return super.generateDml(sqlFileName, monitor);
  }

  /**
   * Sets the doMqts flag to false and calls super's implementation of generateDml
   * @see com.ibm.jsdt.eclipse.dbapp.dml.DmlGenerator#generateDml(java.util.List, java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
   */
  @Override
  public boolean generateDml(List<String> tables, String sqlFileName, IProgressMonitor monitor) throws SQLException, IOException {
    // When the tables are given explicitly, no refresh statements are emitted.
    setDoMqts(false);
    return super.generateDml(tables, sqlFileName, monitor);
  }

  /**
   * Returns the 'refresh' command that will be added to the DML file.  If there are
   * no 'refresh' commands then it will return an empty string.
   * @see com.ibm.jsdt.eclipse.dbapp.dml.DmlGenerator#getPreInsertStatement(java.lang.String)
   */
  @Override
  protected String getPreInsertStatement(String table) {
    StringBuilder sb = new StringBuilder();

    if (shouldDoMqts()) {
      // buildStatements calls this once per row read, so the refresh text goes before every
      // inserted row of a table that has MQTs. It is one statement that lists the MQTs with
      // commas, e.g. "refresh table APP.ORG_MQT1, APP.ORG_MQT2".
      for (Iterator it = getMqtsForTable(table).iterator(); it.hasNext();) {
        sb.append(sb.length() == 0 ? "refresh table " : ", ");
        sb.append(getDatabaseProjectInfo().getSchema() + "." + it.next());
      }
    }

    return sb.toString();
  }

  /**
   *
   * @see com.ibm.jsdt.eclipse.dbapp.dml.IDmlGenerator#getDatabaseType()
   * @return java.lang.String
   */
  @Override
  public String getDatabaseType() {
    return "db2luw";
  }

  /**
   * setDatabaseConnection
   *
   * @param newConnection
   */
  private void setDatabaseConnection(Connection newConnection) {
    databaseConnection = newConnection;
  }

  /**
   * shouldDoMqts
   * 
   * @return boolean
   */
  private boolean shouldDoMqts() {
    return doMqts;
  }

  /**
   * setDoMqts
   * 
   * @param doMqts The doMqts to set.
   */
  private void setDoMqts(boolean doMqts) {
    this.doMqts = doMqts;
  }

  /**
   * Wraps the table name in double quotes and prefixes the quoted schema, if any.
   *
   * @param table
   * @return modified table name
   */
  @Override
  protected String getModifiedTableName(String table) {
    String modifiedTable = table;
    
    if (!modifiedTable.startsWith("\"")) {
      modifiedTable = "\"" + modifiedTable + "\"";
    }
    
    // With a null schema only the quoted table name is used. A name that already starts with a
    // quote is not wrapped again but still gets the prefix, e.g. APP and ORG give "APP"."ORG".
    if (getDatabaseProjectInfo().getSchema() != null) {
      modifiedTable = "\"" + getDatabaseProjectInfo().getSchema() + "\"." + modifiedTable;
    }
    
    return modifiedTable;
  }
  
  /**
   * Method for wrapping column name in double quotes to handle case issues
   * 
   * @param column
   * @return modified column name
   */
  @Override
  protected String getModifiedColumnName(String column) {
    // Quoting makes DB2 match the exact case of the name from the metadata instead of folding it
    // to upper case.
    return "\"" + column + "\"";
  }


}
