/*
 * Lists schemas and regular tables through JDBC database metadata for one connection and schema,
 * both taken from the project info by the constructor or by setDatabaseProjectInfo. Each list is
 * built on its first request and cached in a field, so later calls return the same list even after
 * setDatabaseProjectInfo changes the schema or connection. A failure is logged and leaves the
 * partly filled list cached.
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

public class Db2400Lister extends DbAppPluginBase implements
		TableLister, SchemaLister {
	
    public final static String copyright = "(C) Copyright Example Vendor 2007, 2008.";  //$NON-NLS-1$
	
	private List<String> tables;
    private List<String> schemas;
	private String schema;
	
    private Connection databaseConnection;
	
	/**
	 * Leaves the connection null until setDatabaseProjectInfo is called; a lookup before then
	 * throws inside the try and caches an empty list.
	 */
	public Db2400Lister() {
		super();
	}
	
	public Db2400Lister(DatabaseProjectInfo dpi) {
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
        if(schemas == null) {
            schemas = new ArrayList<String>();
            ResultSet rs = null;
            try {
                rs = getDatabaseConnection().getMetaData().getSchemas();
                while (rs.next()) {
                    schemas.add(rs.getString("TABLE_SCHEM")); //$NON-NLS-1$  
                }
            } catch (Exception ex) {
                logException(ex);
            } finally {
                closeResultSet(rs);
            } 
        }
        return schemas;
    }
    
	/**
	 * @see com.ibm.jsdt.eclipse.dbapp.lists.TableLister#getTables()
	 */
	public List<String> getTables() {
		if(tables == null) {
			tables = new ArrayList<String>();
			ResultSet tableSet = null;
			try {
				// A null schema does not narrow the search, the % pattern matches every table name
				// and null types admit every type; rows that DdlTable does not count as regular
				// tables are then dropped.
				tableSet = getDatabaseConnection().getMetaData().getTables(null, getSchema(), "%", null); //$NON-NLS-1$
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

	public String getSchema() {
		return schema;
	}

	/**
	 * @param schema the schema to set
	 */
	public void setSchema(String schema) {
		this.schema = schema;
	}

	/**
	 * @param databaseConnection the databaseConnection to set
	 */
	private void setDatabaseConnection(Connection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}
    
}
