package com.ibm.jsdt.support.dbapp;

import java.io.Serializable;

/**
 * This interface defines the requirements of a statement implementation. Statements are defined as a SQL query, such as Select. 
 */
public interface IStatement extends Serializable{

	String	copyright		= "(C) Copyright Example Vendor 2008.";
	long	serialVersionUID	= -3992391625891037327L;

	/**
	 * Returns the number of 'rows' in this statement, which is statement specific.
	 * 
	 * @return the number of rows
	 */
	int getSize();

	/**
	 * @return <code>true</code> if the statement has data
	 */
	boolean hasData();

	/**
	 * @return A user friendly version of this object
	 */
	String toLoggableString();

	/**
	 * @return <code>true</code> if the statement is an insert
	 */
	boolean isInsertStatement();

}
