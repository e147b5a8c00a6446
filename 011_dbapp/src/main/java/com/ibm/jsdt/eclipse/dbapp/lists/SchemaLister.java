/*
 * Contract for listing schema names, with the project info given through setDatabaseProjectInfo.
 */
package com.ibm.jsdt.eclipse.dbapp.lists;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;

import java.util.List;

public interface SchemaLister {
    final static String copyright = "(C) Copyright Example Vendor 2008.";  //$NON-NLS-1$
	public abstract List<String> getSchemas();
	
	public abstract void setDatabaseProjectInfo(DatabaseProjectInfo dpi);
}
