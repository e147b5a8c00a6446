/*
 * Informix variant of the DML generator: its constructor takes the JDBC connection and the
 * transaction-logging flag from the project info, and it supplies the base generator with a
 * one-row query and the database type. This class neither opens nor closes the connection.
 */
package com.ibm.jsdt.eclipse.dbapp.dml;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.MessageInfo;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class InformixDmlGenerator extends DmlGenerator {
	
    private final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    /**
     * Set once by the constructor and returned as is, so a null from the project info first shows
     * up when getFirstRow calls createStatement.
     */
    private Connection databaseConnection; 
	private boolean transactionLogging;  // Whether Informix transaction logging is on or not.  
	
	public InformixDmlGenerator(DatabaseProjectInfo dpi) {
		super(dpi);
        setDatabaseConnection(dpi.getJdbcConnection());
		setTransactionLogging(dpi.isInformixTransactionLogging());
	}
    
    /**
     * 
     * @see com.ibm.jsdt.eclipse.dbapp.dml.DmlGenerator#getDatabaseConnection()
     */
    @Override
    protected Connection getDatabaseConnection() throws SQLException {
        return databaseConnection;
    }

	@Override
	protected ResultSet getFirstRow(String table) {
		ResultSet rs = null;
		Statement statement = null;
        try {
        	statement = getDatabaseConnection().createStatement();
        	// SELECT FIRST 1 limits the result to one row; on success the statement stays open,
        	// because closing a JDBC Statement also closes its ResultSet.
        	rs = statement.executeQuery("SELECT FIRST 1 * FROM  " + table);//$NON-NLS-1$
        } catch (Exception ex) {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logException(e);
            }
            String msg = getResourceString("dbapp_invalid_dml_user", //$NON-NLS-1$
                    new String[] {getDatabaseProjectInfo().getDatabaseUserId()});
            addMessageInfo(new MessageInfo(msg, 2, getResourceString("dbapp_invalid_dml_user_title")));  //$NON-NLS-1$
            logErrorMessage(msg);
            
            logException(ex);
        }
		return rs;
	}
		
	@Override
	public String getDatabaseType() {
		return "informix"; //$NON-NLS-1$
	}

	/**
	 * @return the transactionLogging
	 */
	public boolean isTransactionLogging() {
		return transactionLogging;
	}

	/**
	 * @param transactionLoggingOn the transactionLogging to set
	 */
	public void setTransactionLogging(boolean transactionLoggingOn) {
		transactionLogging = transactionLoggingOn;
	}

	/**
	 * @param databaseConnection the databaseConnection to set
	 */
	private void setDatabaseConnection(Connection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}
	
}
