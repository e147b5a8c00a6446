package com.ibm.jsdt.eclipse.ui.decorated.jdbc;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Knows how to get a connection to an LUW database using our DatabaseProjectInfo
 * object.
 *
 */

public class Db2LuwJdbcConnector extends JdbcConnector {

  public static final String copyright = "(C) Copyright IBM Corporation 2007.";
  private Connection connection;

  /**
   * Creates an object capable of getting an LUW based connection
   * or testing an existing connection based on the DatabaseProjectInfo
   * object
   */
  public Db2LuwJdbcConnector(DatabaseProjectInfo dpi) {
    super(dpi);
  }

  public Connection getDatabaseConnection() throws SQLException {

    try {
      if (connection == null || connection.isClosed()) {
        // Class for name will register a new instance of DB2Driver
        // and will throw a ClassNotFound Exception if there is an error
        Class.forName("com.ibm.db2.jcc.DB2Driver");

        StringBuffer url = new StringBuffer();
        url.append("jdbc:db2://");
    	url.append(getDatabaseProjectInfo().getHostName());
        url.append(":");
        url.append( this.getPort());
        url.append("/");
        url.append(getDatabaseProjectInfo().getDatabaseName());

        logInfoMessage(url.toString());

        connection = DriverManager.getConnection(url.toString(),getDatabaseProjectInfo().getDatabaseUserId(), getDatabaseProjectInfo().getDatabasePassword());

        if (connection == null) {
          logInfoMessage ( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ) );
        } else {
          logInfoMessage(getJdbcConnectSuccessMessage(getDatabaseProjectInfo().getHostName()));
          // pause briefly once the connection is established
          java.lang.Thread.sleep(1000);
        }

      }
    } catch (SQLException se) {
      logInfoMessage ( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ) );
      throw se;
    } catch (Exception e) {
      logInfoMessage ( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ) );
      this.logException(e);
    }
    return connection;
  }

  /**
   * get the port number of the database, if null, then 50000 will be used as port number
   * @return port number
   */
  private String getPort() {
      String port = this.getDatabaseProjectInfo().getPort();
      
      return port == null ? "50000" : port;
  }


}
