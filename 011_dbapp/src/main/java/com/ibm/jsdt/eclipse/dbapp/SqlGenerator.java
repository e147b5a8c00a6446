/*
 * Writes a DDL or DML SQL file for the project's database type by choosing a type-specific
 * generator and handing the work to it. The constructor stores the project info, table list,
 * output path and DDL flag, and generate reads them. generate picks the generator, calls its
 * no-table-list form when the list is empty and its table-list form otherwise, then copies the
 * generator's message infos. SQL failures are logged with each chained exception's state, code and
 * stack trace, other exceptions go to logException, and in both cases the result is false.
 */
package com.ibm.jsdt.eclipse.dbapp;

import com.ibm.jsdt.eclipse.dbapp.ddl.Db2400DdlGenerator;
import com.ibm.jsdt.eclipse.dbapp.ddl.Db2LuwDdlGenerator;
import com.ibm.jsdt.eclipse.dbapp.ddl.IDdlGenerator;
import com.ibm.jsdt.eclipse.dbapp.ddl.InformixDdlGenerator;
import com.ibm.jsdt.eclipse.dbapp.ddl.MysqlDdlGenerator;
import com.ibm.jsdt.eclipse.dbapp.dml.Db2400DmlGenerator;
import com.ibm.jsdt.eclipse.dbapp.dml.Db2LuwDmlGenerator;
import com.ibm.jsdt.eclipse.dbapp.dml.IDmlGenerator;
import com.ibm.jsdt.eclipse.dbapp.dml.InformixDmlGenerator;
import com.ibm.jsdt.eclipse.dbapp.dml.MysqlDmlGenerator;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class SqlGenerator extends DbAppPluginBase {
  public static final String copyright =  "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

  private DatabaseProjectInfo databaseProjectInfo;
  private boolean ddl;
  private List<String> tableList;

  public SqlGenerator(DatabaseProjectInfo ci, List<String> tables, String filePath, boolean ddl) {
    setDatabaseProjectInfo(ci);
    setTableList(tables);
    setSqlFilePath(filePath);
    setDdl(ddl);
  }

  /**
   * Returns the generator's own result, or false when an exception is caught; monitor.done runs in
   * the finally block, so the monitor is finished on every path.
   */
  public boolean generate(IProgressMonitor monitor) {
    boolean ok = true;
    try {

      if (isDdl()) {
        IDdlGenerator idg = getDdlGenerator();
        // getTableList never returns null, so a null list passed to the constructor also selects
        // the overload without a table list.
        if (getTableList().isEmpty()) {
          ok = idg.generateDdl(getSqlFilePath(), monitor);
        } else {
          ok = idg.generateDdl(getTableList(), getSqlFilePath(), monitor);
        }
        // Messages are copied only when generation returns normally; an exception skips this line
        // and no messages are set.
        setMessageInfos(idg.getMessageInfos());
      }

      else {
        IDmlGenerator idg = getDmlGenerator();
        if (getTableList().isEmpty()) {
          ok = idg.generateDml(getSqlFilePath(), monitor);
        } else {
          ok = idg.generateDml(getTableList(), getSqlFilePath(), monitor);
        }
        setMessageInfos(idg.getMessageInfos());
      }

    } catch (SQLException e) {
      StringBuilder sb = new StringBuilder();
      SQLException sqle = e;
      // Follows getNextException until null, so a failure with two chained exceptions logs two
      // blocks, each with SQLState, error code and stack trace.
      while (sqle != null) {
        sb.append("SQLState=");
        sb.append(sqle.getSQLState());
        sb.append(" ");
        sb.append("SQLErrorCode=");
        sb.append(sqle.getErrorCode());
        sb.append("\n");
        sb.append(getStackTrace(sqle));
        sb.append("\n");
        sqle = sqle.getNextException();
      }
      logInfoMessage(sb.toString());
      ok = false;
    } catch (Exception ex) {
      logException(ex);
      ok = false;
    } finally {
      monitor.done();
    }
    return ok;
  }

  /**
   * Renders the full printStackTrace text, including causes, into a string so it can go into one
   * log message.
   */
  protected String getStackTrace(Exception ex) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    ex.printStackTrace(pw);
    return sw.toString();
  }

  private DatabaseProjectInfo getDatabaseProjectInfo() {
    return databaseProjectInfo;
  }

  private void setDatabaseProjectInfo(DatabaseProjectInfo databaseProjectInfo) {
    this.databaseProjectInfo = databaseProjectInfo;
  }

  private IDmlGenerator getDmlGenerator() {
    IDmlGenerator idg = null;
    // The checks run in a fixed order and the first type flag that is true decides the generator.
    if (getDatabaseProjectInfo().isDb2Luw()) {
      idg = new Db2LuwDmlGenerator(getDatabaseProjectInfo());
    } else if (getDatabaseProjectInfo().isDb2400()) {
      idg = new Db2400DmlGenerator(getDatabaseProjectInfo());
    } else if (getDatabaseProjectInfo().isInformix()) {
      idg = new InformixDmlGenerator(getDatabaseProjectInfo());
    } else if (getDatabaseProjectInfo().isMysql()) {
      idg = new MysqlDmlGenerator(getDatabaseProjectInfo());
    }
    return idg;
  }

  private IDdlGenerator getDdlGenerator() {
    IDdlGenerator idg = null;
    if (getDatabaseProjectInfo().isDb2Luw()) {
      idg = new Db2LuwDdlGenerator(getDatabaseProjectInfo());
    } else if (getDatabaseProjectInfo().isDb2400()) {
      idg = new Db2400DdlGenerator(getDatabaseProjectInfo());
    } else if (getDatabaseProjectInfo().isInformix()) {
      idg = new InformixDdlGenerator(getDatabaseProjectInfo());
    } else if (getDatabaseProjectInfo().isMysql()) {
      idg = new MysqlDdlGenerator(getDatabaseProjectInfo());
    }
    return idg;
  }

  private boolean isDdl() {
    return ddl;
  }

  private void setDdl(boolean ddl) {
    this.ddl = ddl;
  }

  private List<String> getTableList() {
    // Lazily swaps a null list for a new empty ArrayList and keeps it in the field, so later calls
    // return the same list.
    if (tableList == null) {
      tableList = new ArrayList<String>();
    }
    return tableList;
  }

  private void setTableList(List<String> tableList) {
    this.tableList = tableList;
  }
}
