package com.ibm.jsdt.eclipse.ui.decorated.jdbc;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Connects to a IBM i (IBM DB2 for i) database.
 *
 */

public class Db2400JdbcConnector extends JdbcConnector {

  public static final String copyright = "(C) Copyright IBM Corporation 2007.";

  private Connection connection;

  private String schema;

  public Db2400JdbcConnector(DatabaseProjectInfo dpi) {
    super(dpi);
    this.setSchema(dpi.getSchema());
  }

  /**
   * Gets a connection to a IBM i (DB2400) database
   * defined by the DatabaseProjectInfo object
   * @return the connection, or null if it could not be established
   */
  public Connection getDatabaseConnection() throws SQLException {

      try {
        if (connection == null || connection.isClosed()) {

          Properties connectionProps = new Properties();
          connectionProps.setProperty("password",getDatabaseProjectInfo().getPassword());
          connectionProps.setProperty("prompt","false");
          connectionProps.setProperty("user", getDatabaseProjectInfo().getUserId());

          //make sure all desired iSeries libraries are in the library list
          connectionProps.setProperty("database name", getDatabaseName());
          connectionProps.setProperty("libraries", "*LIBL" + this.getLibraryString());

          Class.forName("com.ibm.as400.access.AS400JDBCDriver");

          StringBuffer url = new StringBuffer();
          url.append("jdbc:as400://");
          url.append(getDatabaseProjectInfo().getHostName());

          logInfoMessage( url.toString() );

          log( connectionProps );

          connection = DriverManager.getConnection(url.toString(), connectionProps);

          if (connection == null) {
            logInfoMessage( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ) );
          } else {
            logInfoMessage( getJdbcConnectSuccessMessage( getDatabaseProjectInfo().getHostName() ) );
            // pause briefly once the connection is established
            java.lang.Thread.sleep( 1000 );
          }

        }
      } catch (SQLException se) {
        logInfoMessage ( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ));
        throw se;
      } catch (Exception ex) {
        logInfoMessage ( getJdbcConnectFailMessage( getDatabaseProjectInfo().getHostName() ));
        this.logException(ex);
      }

    return connection;
  }

  /**
   * Gets the library added to the library list of the jdbc connection.
   * @return the schema of the database project
   */
  protected String getLibrary() {

    return this.getDatabaseProjectInfo().getSchema();
  }

  protected String getLibraryString() {
    return ( this.getLibrary() == null ) ? "" : "," + this.getLibrary();
  }

  /**
   * We don't want to log the password, so it is masked in a copy of the properties before logging.
   * @param originalProperties
   */
  public void log( Properties originalProperties ){
    Properties props = new Properties();
    props.putAll( originalProperties );
    if ( props.keySet().contains( "password" ) && props.getProperty( "password" )!= null ) {
      props.setProperty( "password", "****" );
    }
    super.logProperties( props );
  }

  /**
   * Return the schema for the database usually the library name on the DB400.
   * @return the schema.
   */
  public String getSchema() {
  
  	return this.schema;
  }

  /**
   * Set the schema for the database, this is usually the library name on the DB400.
   * @param string - the schema name
   */
  public void setSchema(String string) {
  
  	this.schema = string;
  }

  /**
   * get the database name of the project
   * if database name is null, then *SYSBAS will be used as database
   * @return databaseName
   */
  private String getDatabaseName() {
      String tmp = this.getDatabaseProjectInfo().getDatabaseName();

      return tmp == null ? "*SYSBAS" : tmp;
  }

}
