package com.ibm.jsdt.eclipse.ui.decorated.jdbc;

import com.ibm.jsdt.eclipse.dbapp.ConnectionBase;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Base class for jdbc connectors.
 *
 */
public abstract class JdbcConnector extends ConnectionBase {

  public static final String copyright = "(C) Copyright IBM Corporation 2007.";

  /**
   * Creates a connector based on the actual database in the database project info.
   */
  public JdbcConnector(DatabaseProjectInfo dpi) {
    super(dpi);
  }

  public String getJdbcConnectSuccessMessage( String host ) {
    return UiPlugin.format( "dbapp_jdbc_connection_established", new String[]{ host } );
  }

  public String getJdbcConnectFailMessage( String host ) {
    return UiPlugin.format( "dbapp_jdbc_connection_failed", new String[]{ host } );
  }

  /**
   * Gets the database connection based on the database project info.
   * @return the SQL connection.
   */
  public abstract Connection getDatabaseConnection() throws SQLException;

}
