/*
 * Contract for a database-specific generator that writes table data as DML to a file path, either
 * for a default set or for a given list of tables, reports success as a boolean and exposes its
 * collected messages and database type.
 */
package com.ibm.jsdt.eclipse.dbapp.dml;

import com.ibm.jsdt.eclipse.dbapp.MessageInfo;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IDmlGenerator {
        public final static String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$
	
	  public boolean generateDml(String dmlFilePath, IProgressMonitor monitor) throws SQLException, IOException;
	  
	  public boolean generateDml(List<String> generateDmlTables, String dmlFilePath, IProgressMonitor monitor) throws SQLException, IOException;
	  
	  public String getSqlFilePath();
	  
	  public String getDatabaseType();
	  
	  public List<MessageInfo> getMessageInfos();

}
