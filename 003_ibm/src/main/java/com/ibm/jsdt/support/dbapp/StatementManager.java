package com.ibm.jsdt.support.dbapp;

import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * Manage a particular StatementCollection that contains {@link IStatement} objects.
 */
public class StatementManager extends StatementBase
{

	public static final String copyright = "(C) Copyright IBM Corporation 2008, 2009.";

	private static final long serialVersionUID = 4958832017106830014L;

	/** This constant defines the maximum storage limit in KB, saved as LOB data. */
	public static final int SIZE_KB_THRESHOLD = 400 * 1024;

	/** This constant defines the maximum storage limit, in bytes, saved as LOB data. */
	public static final int SIZE_THRESHOLD = SIZE_KB_THRESHOLD * 1024;

	/** This constant defines the serialized temp file prefix. */
	public static final String SER_FILE_STEM = "sql_";

	/** This is the object output stream being used to populate the serialized SQL storage file. */
	private ObjectOutputStream objectOutputStream = null;

	/** This is the counter appended to the serialized temp file name. */
	private int serFileCounter = 1;

	/** This is the statement collection being managed. */
	private StatementCollection statementCollection;

	/** This is the file path of the temp file to be used to store the serialized SQL. */
	private String serFilePath;

	/** This is the total number of statements in all of the managed statement collections. */
	private int totalStatements = 0;

	/**
	 * Constructor for this class
	 * 
	 * @param dbType An integer representing the type of the DBMS associated with this object.
	 * @param dbMessenger The Log object for this object.
	 * @param serFilePath The file path to be used to store the serialized SQL statements.
	 */
	public StatementManager(int dbType, Log dbMessenger, String serFilePath)
	{
		super(dbType);

		this.setDbappLog(dbMessenger);
		this.setSerFilePath(serFilePath);

		// Runs after the path is set because it lists that directory. Leftover files are removed
		// so numbering can restart at 1 without mixing in files from an earlier run.
		this.cleanSqlTempFiles();
	}

	/**
	 * Add a statement to the last statement collection in this manager
	 * 
	 * @param statement IStatement object that represents a SQL or LOB statement
	 * @throws IOException
	 */
	public void addStatement(IStatement statement) throws IOException
	{

		// Statements at or over the limit are logged and dropped. They never reach the collection
		// or the total count.
		if (statement.getSize() >= SIZE_THRESHOLD)
		{
			this.logMessage("lob_data_too_large", new String[] { String.valueOf(SIZE_KB_THRESHOLD), statement.toLoggableString() },
				16);
		}
		else
		{
			this.getStatementCollection().addStatement(statement, this.getOutputStream());

			// Counts only statements that were passed to the collection.
			this.totalStatements++;
		}
	}

	/**
	 * Close the existing output stream and start using a new one
	 * 
	 * @throws IOException if the existing stream cannot be flushed or closed
	 */
	public void incrementOutputStream() throws IOException
	{
		// The order matters. The current file is finished first, and the counter is raised before
		// reopening, because opening an existing name truncates it.
		this.closeOutputStream();
		this.serFileCounter++;
		this.getOutputStream();
	}

	/**
	 * Flush and close the open object output stream.
	 * 
	 * @throws IOException if the stream cannot be flushed or closed, so the file is incomplete
	 */
	public void closeOutputStream() throws IOException
	{
		try
		{
			if (this.objectOutputStream != null)
			{
				try
				{
					this.objectOutputStream.flush();
				}
				finally
				{
					this.objectOutputStream.close();
				}
			}
		}
		finally
		{
			// Cleared even when close fails, so the next getOutputStream opens a fresh stream.
			// With an unchanged counter, that stream reuses and truncates the same file name.
			this.objectOutputStream = null;
		}
	}

	/**
	 * Open an object output stream in case that one is not already initialized.
	 * 
	 * @return An active ObjectOutputStream of the temp serialized file used to store the SQL statements
	 */
	public ObjectOutputStream getOutputStream()
	{
		if (this.objectOutputStream == null)
		{
			// With a counter of 2, the file is "sql_2" inside the serialized file path.
			File file = new File(this.getSerFilePath(), SER_FILE_STEM + this.serFileCounter);

			FileOutputStream fos = null;

			try
			{
				fos = new FileOutputStream(file);
				// Objects are gzip-compressed, then buffered before reaching the file. The
				// ObjectOutputStream constructor writes its stream header at once.
				this.objectOutputStream = new ObjectOutputStream(new GZIPOutputStream(new BufferedOutputStream(fos)));
			}
			catch (Exception e)
			{
				this.objectOutputStream = null;
				this.getDbappLog().log(new Msg(16).exception(e));
			}
			finally
			{
				// Remove the partially created file if the stream could not be opened
				if (this.objectOutputStream == null)
				{
					try
					{
						fos.close();

						file.delete();
					}
					catch (Exception e2)
					{
						;
					}
				}
			}
		}

		return this.objectOutputStream;
	}

	/**
	 * Get the current statement collection instance for this manager.
	 * 
	 * @return the current statement collection instance for this manager.
	 */
	public StatementCollection getStatementCollection()
	{
		// Created lazily with this manager's DBMS type and log when none has been set.
		if (this.statementCollection == null)
		{
			this.statementCollection = new StatementCollection(this.getDbmsType(), this.getDbappLog());
		}

		return statementCollection;
	}

	/**
	 * Set the current statement collection instance for this manager.
	 * 
	 * @param statementCollection A StatementCollection object
	 */
	public void setStatementCollection(StatementCollection statementCollection)
	{
		this.statementCollection = statementCollection;
	}

	/**
	 * Get the serialized file path.
	 * 
	 * @return A String representing the file path to store the serialized SQL statement in.
	 */
	public String getSerFilePath()
	{
		return serFilePath;
	}

	/**
	 * Set the file path to be used to store the serialized SQL statement.
	 * 
	 * @param serFilePath A String representing the file path to store the serialized SQL statement in.
	 */
	public void setSerFilePath(String serFilePath)
	{
		this.serFilePath = serFilePath;
	}

	/**
	 * Remove all the name matching sqlTemp files from the serialized file path.
	 */
	private void cleanSqlTempFiles()
	{
		List<File> fileList = new ArrayList<File>();

		File blobDir = new File(this.getSerFilePath());

		FileFilter ff = new FileFilter()
		{
			public boolean accept(File file)
			{

				// Matches every regular file whose name starts with the prefix, not only numbered
				// ones.
				return file.isFile() && file.getName().startsWith(SER_FILE_STEM);
			}
		};

		// Returns null when the path is not a directory or cannot be read. In that case nothing is
		// deleted.
		File[] sqlSers = blobDir.listFiles(ff);

		if (sqlSers != null)
		{
			fileList = new ArrayList<File>(Arrays.asList(sqlSers));

			for (File aFile : fileList)
			{
				// Failed deletions are ignored.
				aFile.delete();
			}
		}
	}

	/**
	 * Return the total number of statements in all of the managed statement collections.
	 * 
	 * @return The total number of statements in all of the managed statement collections.
	 */
	public int getTotalStatements()
	{
		return totalStatements;
	}

}
