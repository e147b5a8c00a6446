/*
 * Contract for listing table names, with the project info given through setDatabaseProjectInfo.
 */
package com.ibm.jsdt.eclipse.dbapp.lists;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;

import java.util.List;

public interface TableLister {
    final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	public abstract List<String> getTables();
	
	public abstract void setDatabaseProjectInfo(DatabaseProjectInfo dpi);
	
}
