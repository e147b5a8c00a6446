package com.ibm.jsdt.eclipse.ui.decorated.jdbc;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connects to an Informix database.
 *
 */

public class InformixJdbcConnector extends JdbcConnector {

  public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";

  private Connection connection;

  /**
   * Creates a connector for the Informix database
   * defined by the DatabaseProjectInfo object
   */
  public InformixJdbcConnector(DatabaseProjectInfo dpi) {
    super(dpi);
  }

  public Connection getDatabaseConnection() throws SQLException {

    try {
      if (connection == null || connection.isClosed()) {
        // Class for name will register a new instance of IfxDriver
        // and will throw a ClassNotFound Exception if there is an error
        Class.forName("com.informix.jdbc.IfxDriver");

        StringBuffer url = new StringBuffer();
        url.append("jdbc:informix-sqli://");
        url.append(getDatabaseProjectInfo().getHostName());
        url.append(":");
        url.append(getDatabaseProjectInfo().getPort());
        url.append("/");
        url.append(getDatabaseProjectInfo().getDatabaseName());

        url.append(":informixserver=");
        url.append(getDatabaseProjectInfo().getInformixServer());

        // append to the url the db-locale parameter
        if (getDatabaseProjectInfo().getInformixDbLocale() != null && getDatabaseProjectInfo().getInformixDbLocale().length() > 0) {
          url.append(";DB_LOCALE=");
          url.append(getDatabaseProjectInfo().getInformixDbLocale());
        }
        
        /*
         * User id and password are passed in the url;
         * the password is appended only after the url has been logged.
         */

        url.append(";user=");
        url.append(getDatabaseProjectInfo().getDatabaseUserId());
        url.append(";password=");

        logInfoMessage(url.toString());
        
        url.append(getDatabaseProjectInfo().getDatabasePassword());

        connection = DriverManager.getConnection(url.toString());

        if (connection == null) {
          logInfoMessage ( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ));
        } else {
          logInfoMessage ( getJdbcConnectSuccessMessage( getDatabaseProjectInfo().getHostName() ));
          // pause briefly once the connection is established
          java.lang.Thread.sleep( 1000 );
        }

      }
    } catch (SQLException se) {
      logInfoMessage  ( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ));
      throw se;
    } catch (Exception e) {
      logInfoMessage  ( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ));
      this.logException(e);
    }
    return connection;
  }

}
