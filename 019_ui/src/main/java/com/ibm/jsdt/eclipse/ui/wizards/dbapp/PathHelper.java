package com.ibm.jsdt.eclipse.ui.wizards.dbapp;

import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;

/**
 * Provides functionality to help manage database bin path selection.
 */
public class PathHelper {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007.";  //$NON-NLS-1$
	
	private DatabaseProjectInfo databaseProjectInfo;
	
	/**
	 * Constructor.
	 * 
	 * @param dpi The {@link DatabaseProjectInfo}
	 */
	public PathHelper(DatabaseProjectInfo dpi) {
		
		// dpi is not checked. A null value only fails later, with NullPointerException on the
		// first getter that reads it.
		this.setDatabaseProjectInfo(dpi);
		
	}

	/**
	 * Return the proposed path to seed a browse session. Goes for
	 * the bin path if one is already set, 
	 * else delivers a default hint.
	 * @return The proposed path to seed a browse session
	 */
	public String getBrowseSeedPath() {
		
		String rtn = this.getBinPath();
		
		// getBinPath() never returns null, so trim() cannot throw. A whitespace-only path counts
		// as unset.
		if (rtn.trim().equals("")) { //$NON-NLS-1$
			
			// The hint is empty for database types other than DB2 LUW, Informix and MySQL, so the
			// seed path can still be empty.
			rtn = this.getBinPathHint();
			
		}
		return rtn;
		
	}
	
	/**
	 * Return the bin path of the database project info.
	 * @return The bin path of the database project info, or an empty string if it isn't set.
	 */
	public String getBinPath() {
		
		String tmpBin = this.getDatabaseProjectInfo().getBinPath();

		return tmpBin == null ? "" : tmpBin; //$NON-NLS-1$
		
	}
	
	/**
	 * Return a default bin path value for the database type and platform.
	 * 
	 * @return A default bin path value, or an empty string for other database types.
	 */
	public String getBinPathHint() {
		
		boolean isWindows = this.getDatabaseProjectInfo().isWindows();
		
		String binPathHint = ""; //$NON-NLS-1$
		
		// The checks run in this order, and the first matching type decides the hint.
		if (this.getDatabaseProjectInfo().isDb2Luw()) {
			if (isWindows) {
				binPathHint = "C:\\Program Files\\IBM\\SQLLIB\\BIN"; //$NON-NLS-1$
			} else {
				binPathHint = "/opt/ibm/db2/V9.5/bin"; //$NON-NLS-1$
			}
		} else if (this.getDatabaseProjectInfo().isInformix()) {
			if (isWindows) {
				binPathHint = "C:\\Program Files\\IBM"; //$NON-NLS-1$
			} else {
				binPathHint = "/opt/IBM/informix/bin"; //$NON-NLS-1$
			}
		} else if (this.getDatabaseProjectInfo().isMysql()) {
			if (isWindows) {
				binPathHint = "C:\\Program Files\\MySQL"; //$NON-NLS-1$
			} else {
				binPathHint = "/usr/bin"; //$NON-NLS-1$
			}
		}
		
		return binPathHint;
	}

	/**
	 * @return The databaseProjectInfo.
	 */
	private DatabaseProjectInfo getDatabaseProjectInfo() {
		return databaseProjectInfo;
	}

	/**
	 * @param dpi The databaseProjectInfo to set.
	 */
	private void setDatabaseProjectInfo(DatabaseProjectInfo dpi) {
		this.databaseProjectInfo = dpi;
	}
	
}
