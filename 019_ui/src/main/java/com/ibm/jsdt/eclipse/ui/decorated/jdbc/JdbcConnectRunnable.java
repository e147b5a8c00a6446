/*
 * Connects to the project's database off the UI thread and reports the outcome through two fields
 * that callers read after connect returns. connect clears the error and connection, then has the
 * runnable context call run, which picks a connector by database kind and records either a
 * Connection or an error message. For MySQL no Connection is produced: success is a flag stored on
 * the project info, and the stored connection stays null. A helper thread keeps the progress
 * monitor moving until run's finally block interrupts it.
 */
package com.ibm.jsdt.eclipse.ui.decorated.jdbc;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This runnable connects to the database using IRunnableWithProgress.
 * This allows us to connect to the database without tying up the UI thread,
 * so the user knows what's going on.
 *
 */
public class JdbcConnectRunnable implements IRunnableWithProgress {

  private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008.";

    private DatabaseProjectInfo databaseProjectInfo;

    private String error;

    private Connection connection;

    public JdbcConnectRunnable( DatabaseProjectInfo dpi ) {
      setDatabaseProjectInfo( dpi );
    }

    public void connect( IRunnableContext container ){

      // Reset first so a caller never reads a result left over from an earlier connect call.
      setError( null );
      setConnection( null );

      try {
        // Runs this object forked, off the UI thread, and not cancellable. Anything the context
        // throws is logged and turned into the generic failure message.
        container.run( true, false, this );
      } catch (Exception e) {
        MainPlugin.getDefault();
        MainPlugin.logException( e, UiPlugin.getDefault().getPluginId() );
        setError( UiPlugin.getResourceString( "dbapp_jdbc_connect_failed" ) );
      }

    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void run( final IProgressMonitor monitor ) throws InvocationTargetException, InterruptedException {

      // The total of 100 units is only a scale for the ticker thread, which may report more or
      // fewer units before it is stopped.
      monitor.beginTask( "", 100 );
      monitor.subTask( UiPlugin.format( "dbapp_jdbc_runnable_connecting", new String[]{ getDatabaseProjectInfo().getHostName() } ) );
      Thread t = new Thread() {

        public void run() {
          // Each tick sleeps 1 + iteration²/10 ms in integer math, so the bar slows over time. The
          // first sleep (iteration 2) is 1 ms, iteration 10 gives 11 ms, and iteration 100 gives
          // 1001 ms.
          int iteration = 1;
          int divisor = 10;
          while( ! isInterrupted() ) {
            iteration++;
            monitor.worked(1);
            try {
              Thread.sleep( 1+iteration*iteration/divisor );
            } catch( InterruptedException e ) {
              return;
            }
          }
        }
      };
      try {
        t.start();
        // Drops any connection cached on the project info before a new attempt is made.
        getDatabaseProjectInfo().clearJdbcConnection();
        Connection connection = null;
        boolean mysqlConnection = false;
        if ( getDatabaseProjectInfo().isDb2Luw() ) {
          connection = new Db2LuwJdbcConnector( getDatabaseProjectInfo() ).getDatabaseConnection();
          // a user id containing upper case characters is not accepted
          // unless RXA access for a new database is set
          if ( !getDatabaseProjectInfo().getDatabaseUserId().toLowerCase().equals(getDatabaseProjectInfo().getDatabaseUserId())
              && getDatabaseProjectInfo().getNewDatabaseRxaAccess() == null ) {
            // The rejected connection is closed, then discarded, so the check at 401 reports
            // failure.
            if ( connection != null ) {
              connection.close();
            }
            
            connection = null;
          }
        } else if ( getDatabaseProjectInfo().isDb2400() ) {
          connection = new Db2400JdbcConnector( getDatabaseProjectInfo() ).getDatabaseConnection();
        } else if ( getDatabaseProjectInfo().isInformix() ) {
          connection = new InformixJdbcConnector( getDatabaseProjectInfo() ).getDatabaseConnection();
        } else if ( getDatabaseProjectInfo().isMysql() ) {
          mysqlConnection = new MysqlConnector( getDatabaseProjectInfo() ).checkMysqlConnection();
          getDatabaseProjectInfo().setMysqlConnection(mysqlConnection);
        }
        // Failure means no JDBC connection and no MySQL success. This also covers a database kind
        // that matches none of the branches.
        if ( connection == null && !mysqlConnection ) {
          setError( UiPlugin.getResourceString( "dbapp_jdbc_connect_failed" ) );
        } else {
          setConnection( connection );
        }
      } catch ( Exception ex ) {
        setError( UiPlugin.getResourceString( "dbapp_jdbc_connect_failed" ) );
        MainPlugin.getDefault();
        MainPlugin.logException( ex, UiPlugin.getDefault().getPluginId() );
      } finally {
        // Stops the ticker thread whatever happened, including on an exception.
        t.interrupt();
        monitor.done();
      }
    }

    private void setError( String error ) {
      this.error = error;
    }

    public String getError() {
      return this.error;
    }

    /**
     * @return the databaseProjectInfo
     */
    private DatabaseProjectInfo getDatabaseProjectInfo() {
      return this.databaseProjectInfo;
    }

    /**
     * @param databaseProjectInfo the databaseProjectInfo to set
     */
    private void setDatabaseProjectInfo( DatabaseProjectInfo databaseProjectInfo ) {
      this.databaseProjectInfo = databaseProjectInfo;
    }

    /**
     * @return the connection
     */
    public Connection getConnection() {
      return this.connection;
    }

    /**
     * @param connection the connection to set
     */
    private void setConnection( Connection connection ) {
      this.connection = connection;
    }
}
