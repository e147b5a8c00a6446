package com.ibm.jsdt.eclipse.dbapp.dml;

import com.ibm.db2.jcc.DB2Xml;
import com.ibm.jsdt.eclipse.dbapp.ConnectionBase;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.DbAppUtils;
import com.ibm.jsdt.eclipse.dbapp.MessageInfo;
import com.ibm.jsdt.eclipse.dbapp.ddl.DdlTable;
import com.ibm.jsdt.eclipse.dbapp.ddl.DdlTableSorter;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.support.dbapp.AuxiliaryStatement;
import com.ibm.jsdt.support.dbapp.InsertStatement;
import com.ibm.jsdt.support.dbapp.StatementManager;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.sql.rowset.serial.SerialArray;
import javax.sql.rowset.serial.SerialJavaObject;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Constructs the DML for a project.
 */
public abstract class DmlGenerator extends ConnectionBase implements IDmlGenerator {

  public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";
  private String dbType;

  private boolean hasData;
  private boolean tablesSpecified;

  private StatementManager statementManager;

  private LinkedHashSet<String> sql3Tables;

  /**
   * Constructor for DML Generator.
   *
   * @param dpi
   */
  public DmlGenerator(DatabaseProjectInfo dpi) {
    super(dpi);
  }

  /**
   * getColumnDescriptionsMap
   *
   * @param tableName
   * @return Map
   */
  protected Map<String, ColumnDescription> getColumnDescriptionsMap(String tableName) {
    // A LinkedHashMap keeps the metadata column order, which becomes the SELECT column order in
    // buildStatements. Keys are raw metadata names, matched later against the names from the full
    // query.
    LinkedHashMap<String, ColumnDescription> columnDescriptionsMap = new LinkedHashMap<String, ColumnDescription>();

    try {
      ResultSet rs = getFirstRow(tableName);
      ResultSetMetaData metaData = rs == null ? null : rs.getMetaData();

      // A null result set gives a count of zero and an empty map. Exceptions are only logged, and
      // whatever was collected so far is returned.
      int count = metaData == null ? 0 : metaData.getColumnCount();
      for (int i = 1; i <= count; i++) {
        columnDescriptionsMap.put(metaData.getColumnName(i),
                            new ColumnDescription(new Integer(i), metaData, getDatabaseType()));
      }

      rs.close();
    } catch (Exception ex) {
      logException(ex);
    }

    return columnDescriptionsMap;
  }

  /**
   * generateDml
   *
   * @param sqlFileNameParam The sqlFileName to write it to - full directory path
   * @param progressMonitor The monitor.
   * @throws SQLException
   * @throws IOException
   */
  public boolean generateDml(String sqlFileNameParam, IProgressMonitor progressMonitor) throws SQLException, IOException {
    setSqlFilePath(sqlFileNameParam);
    setTablesSpecified(false);

    List<String> sortedTables = getSortedTableList(null);

    buildStatements(sortedTables, progressMonitor);

    // On cancel the statement count property is not set and the output stream is not closed, yet
    // hasData() is still returned.
    if (!progressMonitor.isCanceled()) {
      getDatabaseProjectInfo().setSqlProperty("dmlStatements", String.valueOf(getStatementManager().getTotalStatements()));
      getStatementManager().closeOutputStream();
      checkForData();
    }

    // hasData only ever becomes true, so a reused generator keeps reporting data from an earlier
    // run.
    return hasData();
  }

  /**
   * generateDml
   *
   * @param tables The tables from which to generate DML
   * @param sqlFileNameParam The sqlFileName to write it to - full directory path
   * @param progressMonitor The monitor.
   * @throws SQLException
   * @throws IOException
   */
  public boolean generateDml(List<String> tables, String sqlFileNameParam, IProgressMonitor progressMonitor) throws SQLException, IOException {
    setSqlFilePath(sqlFileNameParam);
    // An empty list is still passed on rather than null, so no table matches and nothing is
    // generated.
    setTablesSpecified(!tables.isEmpty());

    List<String> sortedTables = getSortedTableList(tables);

    buildStatements(sortedTables, progressMonitor);

    if (!progressMonitor.isCanceled()) {
      getDatabaseProjectInfo().setSqlProperty("dmlStatements", String.valueOf(getStatementManager().getTotalStatements()));
      getStatementManager().closeOutputStream();
      checkForData();
    }

    return hasData();
  }

  /**
   * Gives an error message in the dialog and log file if no data was extracted
   */
  private void checkForData() {
    if (!hasData()) {
      addMessageInfo(
          new MessageInfo(
              getResourceString("dbapp_no_dml_data"),
              2,
              getResourceString("dbapp_no_dml_data_title")));
      logErrorMessage(getResourceString("dbapp_no_dml_data"));
    }
  }

  /**
   * Gets the 'regular' tables of the schema as DdlTable objects and sorts them by their dependencies.
   *
   * @param unsortedTables List of table to get data for.
   *          If null, get data for all tables.
   * @throws SQLException
   */
  protected List<String> getSortedTableList(List<String> unsortedTables) throws SQLException {
    ResultSet tables = null;

    // The "%" pattern and null types return every table object in the schema; only regular tables
    // are kept below.
    tables = getDatabaseConnection().getMetaData().getTables(null, getDatabaseProjectInfo().getSchema(), "%", null);

    Vector<DdlTable> ddlTables = new Vector<DdlTable>();
    while (tables.next()) {
      DdlTable dt = new DdlTable(tables, getDatabaseConnection().getMetaData());
      if (dt.isRegularTable() && (unsortedTables == null || unsortedTables.contains(dt.getTableName()))) {
        ddlTables.add(dt);
      }
    }

    // Inserts are written in this order, so the sort decides which tables' rows come first.
    DdlTableSorter sorter = new DdlTableSorter(ddlTables);
    List sortedTables = sorter.runSort();

    //Only show the text if DB2 tables had cycles b/c of FKs.
    if ((getDatabaseType().equals("db2luw")
        || getDatabaseType().equals("db2400")) &&
      sorter.hasCyclicKeys()) {
      String msg = getResourceString("dbapp_table_cycles_found", new String[]{sorter.getCylicKeyTableString()});
      logInfoMessage(msg);
    }

    if (tables != null) {
      tables.close();
    }

    return sortedTables;
  }

  /**
   * Returns the specific DBMS type that this database generator serves.
   *
   * @return - the specific type of DBMS.
   */
  public String getDatabaseType() {
    return dbType;
  }

  /**
   * Sets the DBMS type for this dml generator
   * @param dbType
   */
  protected final void setDatabaseType(String dbType) {
    // getDbmsType and isSql3ColumnType call equals on getDatabaseType(), so a subclass must either
    // set this or override getDatabaseType.
    this.dbType = dbType;
  }

  /**
   * getPreInsertStatement
   *
   * @param tableName - The table to get the insert statement for.
   * @return String
   */
  protected String getPreInsertStatement(String tableName) {
    return "";
  }

  /**
   * hasData
   *
   * @return boolean
   */
  private boolean hasData() {
    return hasData;
  }

  /**
   * setHasData
   *
   * @param hasDataParam
   */
  private void setHasData(boolean hasDataParam) {
    hasData = hasDataParam;
  }


  /**
   * buildStatements
   *
   * @param sortedTables - The tables from which to get the DML
   * @param monitorTmp
   * @throws SQLException
   * @throws IOException
   */
  public void buildStatements(List<String> sortedTables, IProgressMonitor monitorTmp) throws SQLException, IOException {
    // The first pass only counts rows for the progress total. The second pass reads the data.
    int currentRecord = 1;
    int totalRecords = 0;

    int currentTable = 1;
    int totalTables = sortedTables.size();

    for (String table: sortedTables) {
      // The post-increment shows tables as 1 of n through n of n.
      monitorTmp.subTask(getResourceString("dbapp_dml_getting_table_size", new Object[]{currentTable++, totalTables}));
      table = getModifiedTableName(table);
      Statement jdbcStatement = null;
      try {
        jdbcStatement = getDatabaseConnection().createStatement();
        ResultSet resultSet = jdbcStatement.executeQuery("SELECT COUNT(*) FROM " + table);

        //Get number of total Records associated with the select * statement
        if (resultSet.next()) {
          totalRecords += resultSet.getInt(1);
        }
        jdbcStatement.close();
        resultSet.close();
      } catch (Exception e) {
        // Ignore any failures, MonitorTmp will then be unable to calculate known total records.  Doesn't impact functionality.
        if (jdbcStatement != null) {
          try {
            jdbcStatement.close();
          } catch (SQLException ignored) {
          }
        }
      }
      if (monitorTmp.isCanceled()) {
        break;
      }
    }

    if (!monitorTmp.isCanceled()) {
      // If every count failed, totalRecords is 0 and updateProgress falls back to the message
      // without a size.
      monitorTmp.beginTask("", totalRecords);

      for (String table: sortedTables) {
        table = getModifiedTableName(table);

        Map<String, ColumnDescription> columnDescriptionsMap = getColumnDescriptionsMap(table);

        List<String> columnNames = new ArrayList<String>();

        for (ColumnDescription description: columnDescriptionsMap.values()) {
          columnNames.add(getModifiedColumnName(description.getColumnName()));
        }

        StringBuilder queryBuffer = new StringBuilder();
        queryBuffer.append("SELECT ");
        queryBuffer.append(MainPlugin.join(columnNames, ", "));
        queryBuffer.append(" FROM " + table);

        Statement jdbcStatement = null;
        ResultSet resultSet = null;
        try {
          jdbcStatement = getDatabaseConnection().createStatement();
          resultSet = jdbcStatement.executeQuery(queryBuffer.toString());

          // This shows record 1 before any row is read; currentRecord is advanced after each row.
          updateProgress(currentRecord, totalRecords, monitorTmp);

          while (resultSet.next()) {
            setHasData(true); //This will be signal for later that there is data to deploy/output

            // Fetched per row and added just before that row's insert, so any pre-insert text
            // repeats for every row.
            String preInsertSQL = getPreInsertStatement(table);

            if (preInsertSQL != null && preInsertSQL.length() > 0) {
              AuxiliaryStatement aux = new AuxiliaryStatement(getDbmsType(), getDatabaseProjectInfo().getDbMessenger(), getDatabaseConnection());
              aux.setStatement(preInsertSQL);
              getStatementManager().addStatement(aux);
            }

            LinkedHashMap<String, Object> plainDataMap = new LinkedHashMap<String, Object>();
            LinkedHashMap<String, Object> sql3DataMap = new LinkedHashMap<String, Object>();

            InsertStatement insertStatement = new InsertStatement(getDbmsType(), table, getDatabaseProjectInfo().getDbMessenger(),
                getDatabaseConnection());
            for (int cnt = 1; cnt <= resultSet.getMetaData().getColumnCount(); cnt++) {
              String cName = resultSet.getMetaData().getColumnName(cnt);
              Object tmpData = resultSet.getObject(cnt);
              int sqlType = resultSet.getMetaData().getColumnType(cnt);

              // Columns with no entry in the description map are dropped from the insert.
              ColumnDescription cd = columnDescriptionsMap.get(cName);
              if (cd != null) {
                // SQL3 values that are null are skipped entirely. Plain values, including null,
                // are always kept.
                if (isSql3ColumnType(sqlType)) {
                  if (tmpData != null) {
                    // An XML value is replaced by its string form before it is stored.
                    if (tmpData instanceof DB2Xml) {
                      tmpData = (((DB2Xml)tmpData).getDB2String());
                      sql3DataMap.put(cName, tmpData);
                    } else if (canStore(tmpData, sqlType)) {
                      sql3DataMap.put(cName, tmpData);
                    } else {
                      logInfoMessage(getResourceString("dbapp_cannot_process_data", new String[]{cName, table}));
                    }
                  }
                } else {
                  plainDataMap.put(cName,tmpData);
                }
              }
            }

            // Each SQL3 value is added separately, so one failure skips only that column and the
            // rest of the row is still written.
            Iterator<Map.Entry<String,Object>> setIt = sql3DataMap.entrySet().iterator();
            while (setIt.hasNext()) {
              Map.Entry<String,Object> me = setIt.next();
              try {
                insertStatement.addSql3Data(me.getKey(), me.getValue());
              } catch (Exception e) {
                logInfoMessage(getResourceString("dbapp_cannot_process_data", new String[]{me.getKey(), table}));
              }
            }
            insertStatement.addPlainDataMap(plainDataMap);

            // A row left with no data is not added to the statement manager.
            if (insertStatement.hasData()) {
              getStatementManager().addStatement(insertStatement);
            }

            sql3DataMap.clear();
            plainDataMap.clear();
            currentRecord++;

            monitorTmp.worked(1);
            updateProgress(currentRecord, totalRecords, monitorTmp);

            // This only leaves the row loop; the check after the finally block leaves the table
            // loop too.
            if (monitorTmp.isCanceled()) {
              break;
            }
          }
        } finally {
          // The nested finally closes the statement even if closing the result set throws.
          try {
            if (resultSet != null) {
              resultSet.close();
              resultSet = null;
            }
          } finally {
            if (jdbcStatement != null) {
              jdbcStatement.close();
              jdbcStatement = null;
            }
          }
        }
        if (monitorTmp.isCanceled()) {
          break;
        }
      }
    }
  }

  /**
   * With totalRecords 10, records 1 to 10 show "n of 10", and record 11 shows nothing new, so the
   * last counted message stays on screen after the final row. Record 12 and above, or any record
   * when the total is 0, use the message without a size.
   */
  private void updateProgress(int currentRecord, int totalRecords, IProgressMonitor monitor) {
    if (totalRecords > 0) {
      if (currentRecord <= totalRecords) {
        monitor.subTask(getResourceString("dbapp_dml_getting_record", new Object[]{currentRecord, totalRecords}));
    } else if (currentRecord > totalRecords+1) {
        monitor.subTask(getResourceString("dbapp_dml_getting_record_no_size", new Object[]{currentRecord}));
    }
    } else {
      monitor.subTask(getResourceString("dbapp_dml_getting_record_no_size", new Object[]{currentRecord}));
    }
  }

  protected StatementManager getStatementManager() {
    if (statementManager == null) {
      // Created lazily with the numeric DBMS code, so the database type must be known by the first
      // call.
      statementManager = new StatementManager(getDbmsType(), getDatabaseProjectInfo().getDbMessenger(), DbAppUtils.getSystemTmpDir());
    }

    return statementManager;
  }

  public LinkedHashSet<String> getSql3Tables() {
    if (sql3Tables == null) {
      sql3Tables = new LinkedHashSet<String>();
    }

    return sql3Tables;
  }

  /**
   * Any type not listed falls back to 1, the same code as db2luw.
   */
  private int getDbmsType() {
    int type = 1;
    if (getDatabaseType().equals("db2luw")) {
        type = 1;
    } else if (getDatabaseType().equals("mysql")) {
        type = 2;
    } else if (getDatabaseType().equals("db2400")) {
        type = 3;
    } else if (getDatabaseType().equals("informix")) {
        type = 4;
    }
    return type;
  }

  protected boolean isSql3ColumnType(int sqlType) {
    // BOOLEAN counts as SQL3 only for informix; for other types it goes in with the plain data.
    if (sqlType == Types.BLOB || sqlType == Types.CLOB || sqlType == Types.ARRAY || sqlType == Types.STRUCT
        || sqlType == Types.REF || sqlType == Types.DATALINK || sqlType == Types.JAVA_OBJECT
        || sqlType == Types.OTHER || sqlType == Types.DISTINCT
        || (sqlType == Types.BOOLEAN && getDatabaseType().equals("informix"))) {
      return true;
    } else {
      return false;
    }
  }

    /**
     *
     * @param storeObj The object to store
     * @param objType The type of object using java's java.sql.Types
     * @return boolean Returns true if the object can be stored using a ObjectOutputStream
     */
  public boolean canStore(Object storeObj, int objType)
  {
    // A null value, or any type other than ARRAY, JAVA_OBJECT and OTHER, is reported storeable
    // without a test.
    boolean storeable = true;
    // Only ARRAY, JAVA_OBJECT and OTHER values are test-serialized; everything else is assumed storeable.
    if (!(storeObj==null) && (objType == Types.ARRAY || objType == Types.JAVA_OBJECT || objType == Types.OTHER))
    {
      try {
        if (objType == Types.ARRAY) {
          // Arrays and Java objects are wrapped in their serial forms first; OTHER values are
          // serialized as they are.
          storeObj = new SerialArray((Array)storeObj);
        } else if (objType == Types.JAVA_OBJECT) {
          storeObj = new SerialJavaObject(storeObj);
        }
        // The stream discards every byte. Writing is only a test, and any exception during it
        // makes the result false.
        OutputStream bos = new OutputStream() {
          @Override
          public void write(int b) throws IOException {
          }
        };

        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(storeObj);
        oos.reset();
        oos.flush();
        oos.close();
        bos.close();
        storeable = true;
      } catch (Exception ex) {
        storeable = false;
      }
    }
    return storeable;
  }

  /**
   * areTablesSpecified
   * 
   * @return Returns the tablesSpecified flag. If true, the generator is specific to some table(s), not the whole schema.
   */
  protected boolean areTablesSpecified() {
    return tablesSpecified;
  }

  /**
   * Sets the flag that determines whether or not the tables are specified.
   * @param tablesSpecified The tablesSpecified to set.
   */
  protected void setTablesSpecified(boolean tablesSpecified) {
    this.tablesSpecified = tablesSpecified;
  }

  /**
   * Get a modifiedTableName if need be, defaults to nothing done and returns same name back.
   * 
   * @param table
   */
  protected String getModifiedTableName(String table) {
    return table;
  }
  
  /**
   * Method for handling column names, mostly used by DB2 for case issues
   * 
   * Defaults to returning same column back if no changes to be done
   * @param column
   * @return modified column name
   */
  protected String getModifiedColumnName(String column) {
    return column;
  }

  /**
   * Returns the connection to the database.
   * @return Connection
   */
  protected abstract Connection getDatabaseConnection() throws SQLException;

  /**
   * Returns the first row of the table.
   * @param table
   * @return ResultSet
   */
  protected abstract ResultSet getFirstRow(String table);

}
