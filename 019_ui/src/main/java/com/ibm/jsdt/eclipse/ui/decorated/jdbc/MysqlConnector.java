/*
 * Tests whether the project's MySQL database can be reached by running the mysql client with "show
 * tables" and judging by its exit code. A local project runs the client directly on Windows, or
 * through /bin/sh -c elsewhere. In both cases the password is passed only in the MYSQL_PWD
 * environment variable. A remote project sends one command string with -p and the password, and
 * logs that string with the password masked. The result is true only when a command actually ran
 * and returned 0.
 */
package com.ibm.jsdt.eclipse.ui.decorated.jdbc;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.GeneratorCommandRunner;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks the connection to a MySQL database.
 *
 */

public class MysqlConnector extends GeneratorCommandRunner {

  public static final String copyright = "(C) Copyright IBM Corporation 2007.";

  /**
   * Creates a connector for the MySQL database in the database project info.
   */
  public MysqlConnector( DatabaseProjectInfo dpi ) {
    super(dpi);
  }
  
  /**
   * Check the connection to MySQL Server
   * @return  false - if connection fails
   *          true  - if connection succeed
   */
  public boolean checkMysqlConnection() {
    
    // -1 stays in place if the remote command throws, so that path ends as false.
    int rc = -1;
        
    if (this.getDatabaseProjectInfo().isLocal()) {
      
      String[] cmd = null;
      List<String> mysqlCmdList = new ArrayList<String>();

      // add the command; on Windows mysql runs itself with -e, so no command interpreter parses the values
      if (isWindows()) {
        String msqCmd = this.getNormalizedTargetPath(this.getDatabaseProjectInfo().getBinPath(),true) + "mysql";
        // The mysql executable path is wrapped with quote(), so a path containing spaces stays a
        // single argument.
        String msq = isWindows() ? this.quote(msqCmd) : msqCmd;
        
        mysqlCmdList.add(msq);
        mysqlCmdList.add(this.getDatabaseProjectInfo().getDatabaseName());
        mysqlCmdList.add("-u" + this.getDatabaseProjectInfo().getDatabaseUserId());
        mysqlCmdList.add("-e");
        mysqlCmdList.add("show tables");
        
        cmd = mysqlCmdList.toArray(new String[mysqlCmdList.size()]);
        logCommand(Arrays.asList(cmd), null, null);
      } else {
        StringBuilder logSb = new StringBuilder();
        
        // Elsewhere the pipeline needs a shell. Each value is single-quoted by shellQuote, so the
        // shell takes names and user ids literally.
        mysqlCmdList.add("/bin/sh");
        logSb.append("/bin/sh");
        mysqlCmdList.add("-c");
        logSb.append(" -c");
        String mysqlPath = shellQuote(this.getNormalizedTargetPath(this.getDatabaseProjectInfo().getBinPath(),true) + "mysql");
        String dbName = shellQuote(this.getDatabaseProjectInfo().getDatabaseName());
        String userArg = " -u" + shellQuote(this.getDatabaseProjectInfo().getDatabaseUserId());
        mysqlCmdList.add(" echo show tables | " +
                         mysqlPath +
                         " " +
                         dbName + 
                         userArg);
        // The log copy matches the shell command exactly, since no password appears in it.
        logSb.append(" echo show tables | " +
                     mysqlPath +
                     " " +
                     dbName + 
                     userArg);
        
        cmd = mysqlCmdList.toArray(new String[mysqlCmdList.size()]);
        logInfoMessage(logSb.toString());
      }
     
      // the password goes to mysql in its environment (MYSQL_PWD), not on its command line, where
      // other users of the host could read it in the process list
      rc = runLocalCommand(null, cmd, getEnvironmentWith("MYSQL_PWD", getDatabaseProjectInfo().getDatabasePassword()), null);
      
      if (rc != 0) {
        logInfoMessage( this.getJdbcConnectFailMessage( this.getDatabaseProjectInfo().getHostName()));
      }
      
    } else {

      StringBuilder mysqlCmd = new StringBuilder();
      
      if (isWindows()) {
        // A remote Windows command goes through cmd /c so that the echo pipe is interpreted.
        mysqlCmd.append("cmd ");
        mysqlCmd.append("/c ");
      }
      
      mysqlCmd.append("echo show tables | ");

      String msqCmd = this.getNormalizedTargetPath(this.getDatabaseProjectInfo().getBinPath(),true) + "mysql";
      String msq = isWindows() ? this.quote(msqCmd) : shellQuote(msqCmd);
      mysqlCmd.append(msq);    
      mysqlCmd.append(" ");
      // remoteArg leaves values raw on Windows and single-quotes them elsewhere.
      mysqlCmd.append(remoteArg(this.getDatabaseProjectInfo().getDatabaseName()));
      mysqlCmd.append(" -u" + remoteArg(this.getDatabaseProjectInfo().getDatabaseUserId()));
      mysqlCmd.append(" ");

      // The command is logged before the password is appended, so only the masked form reaches the
      // log.
      logInfoMessage( mysqlCmd.toString() + "-p****");

      mysqlCmd.append("-p" + remoteArg(this.getDatabaseProjectInfo().getDatabasePassword()));
      try {
        rc = runRemoteCommand( mysqlCmd.toString() );

        if (rc != 0) {
          logInfoMessage( this.getJdbcConnectFailMessage( this.getDatabaseProjectInfo().getHostName() ) );
        }

      } catch (Exception ex) {
        logInfoMessage( this.getJdbcConnectFailMessage( this.getDatabaseProjectInfo().getHostName() ));
        this.logException(ex);
      }

    }
    
    // For any nonzero code, the client's captured output is logged to show why the check failed.
    if (rc != 0) {
      logInfoMessage( this.getJdbcConnectFailMessage( this.getDatabaseProjectInfo().getHostName() ));
      logInfoMessage( this.getCommandOutput() );
    } 
          
    if (rc == 0) {
      return true;
    } else {
      return false;
    }
        
  }
  
  /**
   * These override the inherited messages with database-level rather than JDBC-specific resource
   * keys.
   */
  public String getJdbcConnectSuccessMessage( String host ) {
    return UiPlugin.format( "dbapp_db_connection_established", new String[]{ host } );
  }

  public String getJdbcConnectFailMessage( String host ) {
    return UiPlugin.format( "dbapp_db_connection_failed", new String[]{ host } );
  }

  /**
   * Wraps a value in single quotes and writes each embedded quote as '\''. For example, O'Brien
   * becomes 'O'\''Brien'. A null value becomes 'null' through String.valueOf.
   */
  private static String shellQuote( String value ) {
    return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
  }

  private String remoteArg( String value ) {
    return isWindows() ? String.valueOf(value) : shellQuote(value);
  }

}
