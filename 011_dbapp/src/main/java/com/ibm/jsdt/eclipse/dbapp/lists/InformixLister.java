/*
 * Lists regular tables through JDBC metadata for the connection taken from the project info;
 * schema listing yields an empty list. The table list is built on the first call and cached, and a
 * failure is logged, leaving whatever was collected so far.
 */
package com.ibm.jsdt.eclipse.dbapp.lists;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.DbAppPluginBase;
import com.ibm.jsdt.eclipse.dbapp.ddl.DdlTable;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class InformixLister extends DbAppPluginBase implements
		TableLister, SchemaLister {
	
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    private Connection databaseConnection; 
    
	private List<String> tables;

	private String schema;
    
    /**
     * Leaves the connection null, so getTables logs an exception and caches an empty list unless
     * setDatabaseProjectInfo runs first.
     */
    public InformixLister() {
        
    }
    
	public InformixLister(DatabaseProjectInfo dpi) {
		setSchema(dpi.getSchema());
        setDatabaseConnection(dpi.getJdbcConnection());
	}

	/**
	 * @see com.ibm.jsdt.eclipse.dbapp.lists.SchemaLister#setDatabaseProjectInfo(com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo)
	 */
	public void setDatabaseProjectInfo(DatabaseProjectInfo dpi) {
		setSchema(dpi.getSchema());
        setDatabaseConnection(dpi.getJdbcConnection());
	}

    /**
     * @see com.ibm.jsdt.eclipse.dbapp.lists.SchemaLister#getSchemas()
     */
    public List<String> getSchemas() {
        // A new empty list on every call, so a caller that changes it does not affect later calls.
        return new ArrayList<String>();
    }
    
	/**
	 * @see com.ibm.jsdt.eclipse.dbapp.lists.TableLister#getTables()
	 */
	public List<String> getTables() {
		if(tables == null) {
			tables = new ArrayList<String>();
			ResultSet tableSet = null;
			try {
				// The schema argument is null, so tables are not limited to the stored schema;
				// every name matches % and DdlTable keeps the regular ones.
				tableSet = getDatabaseConnection().getMetaData().getTables(null, null, "%", null); //$NON-NLS-1$
				while (tableSet.next()) {
					DdlTable dt = new DdlTable(tableSet, getDatabaseConnection().getMetaData());
					if (dt.isRegularTable()) {
					    tables.add(dt.getTableName());
					}
				}
			} catch (Exception ex) {
				logException(ex);
			} finally {
				closeResultSet(tableSet);
			} 
		}
		return tables;
	}

    private Connection getDatabaseConnection() throws SQLException {
        return databaseConnection;
    }

	private String getSchema() {
		return schema;
	}

	/**
	 * @param schema the schema to set
	 */
	private void setSchema(String schema) {
		this.schema = schema;
	}

	/**
	 * @param databaseConnection the databaseConnection to set
	 */
	private void setDatabaseConnection(Connection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}
}
