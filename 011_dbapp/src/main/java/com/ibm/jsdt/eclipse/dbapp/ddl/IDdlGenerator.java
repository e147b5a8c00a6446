package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.jsdt.eclipse.dbapp.MessageInfo;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface used to make it easier to perform ddl generation based on which database vendor is chosen. Additional vendors would need to
 * implement this interface so that ddl generation can be performed without knowing what vendor is specified.
 */
public interface IDdlGenerator {

	public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
	public static final String TMP_DDL_FILE_NAME = "ddl.tmp"; //$NON-NLS-1$

	/**
	 * Method used to generate the DDL.
	 * @param monitor represents the progressmonitor on the job
	 * @return true if a non-empty ddl file was generated
	 */
	public boolean generateDdl(String sqlFilePath, IProgressMonitor monitor);

	/**
	 * Method used to generate the DDL for the given tables.
	 * @param monitor represents the progressmonitor on the job
	 * @return true if a non-empty ddl file was generated
	 */
	public boolean generateDdl(List<String> tables, String sqlFilePath, IProgressMonitor monitor);

	/**
	 * getter method to retrieve the messages that are associated to the generator
	 * @return the messages of the generator
	 */
	public List<MessageInfo> getMessageInfos();

}
