/*
 * Replays SQL statements that were serialized to a file, and writes statements into an object
 * stream for such a file. runStatements sets the shared connection and pulls each IStatement from
 * a SerializedStatementIterator. It prepares each one, binds any insert data through
 * setStatementData, executes it and logs the outcome, stopping at the first failure.
 * setStatementData reads the connection stored by runStatements when it builds CLOB and STRUCT
 * values, so it must run after setConnection. addStatement is the writing side, and
 * canAddStatement lets a caller check a size limit before adding.
 */
package com.ibm.jsdt.support.dbapp;

import com.ibm.jsdt.support.log.Log;

import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * StatementCollection runs serialized IStatement objects and writes them out.
 */
public class StatementCollection extends StatementBase {

    public static final String copyright = "(C) Copyright Sample Software Co. 2008.";

    static final long serialVersionUID = 2252039726113756754L;

    /**
     * When true, each successful statement and a success message are logged; failures are logged
     * whatever this holds.
     */
    private boolean logCommands;

    /**
     * Sets the DBMS type through setDbmsType after the no-argument super constructor, and attaches
     * no log.
     */
    public StatementCollection(int dbmsType) {
        super();
        setDbmsType(dbmsType);
    }

    /**
     * Passes the type to the superclass constructor and attaches the messenger used by the log
     * calls.
     */
    public StatementCollection(int dbType, Log messenger) {
        super(dbType);
        setDbappLog(messenger);
    }

    /**
     * Runs all statements read from the data file.
     * 
     * @param connection
     *            The connection upon which the statement is executed.
     * @param dataFile
     *            The file holding the serialized statements.
     * @return True if all statements are executed successfully.
     */
    public boolean runStatements(Connection connection, File dataFile) {
        boolean isAllExecutedSuccessfully = true;

        // Stored so that setStatementData can use the same connection for CLOB and STRUCT values.
        setConnection(connection);

        logMessage("extracting_data_from_file", new String[] { dataFile.getName() }, 1);

        SerializedStatementIterator ssit = new SerializedStatementIterator(dataFile);
        // The success flag is part of the loop test, so the first failed statement ends the run
        // and later statements in the file are not executed.
        while (ssit.hasNext() && isAllExecutedSuccessfully) {
        	IStatement statement = ssit.next();
            String statementStr = statement.toString();
            String loggableString = statement.toLoggableString();
            // JDBC parameter indexes start at 1, and one counter is shared across both data lists.
            int insertNumber = 1;

            PreparedStatement pst = null;
            try {
                pst = connection.prepareStatement(statementStr);

                // Setup for Insert statement.
                if (statement.isInsertStatement()) {
                    InsertStatement insertStatement = (InsertStatement) statement;

                    // An insert with no data is thrown as an error, which the generic catch below
                    // turns into a failed run.
                    if (!insertStatement.hasData())
                        throw new NullPointerException("No Data: " + insertStatement.getTable());

                    // SQL3 values are bound first, then plain values; for example, two SQL3 values
                    // and one plain value take indexes 1, 2 and 3. remove(0) empties each list, so
                    // the insert statement holds no data afterward.
                    while (!insertStatement.getSql3DataList().isEmpty()) {
                        AbstractData data = (AbstractData) insertStatement.getSql3DataList().remove(0);
                        setStatementData(pst, data, insertNumber++);
                    }
                    while (!insertStatement.getPlainDataList().isEmpty()) {
                        AbstractData data = (AbstractData) insertStatement.getPlainDataList().remove(0);
                        setStatementData(pst, data, insertNumber++);
                    }
                }

                int rc = pst.executeUpdate();
                pst.clearParameters();
                pst.close();

                // An insert counts as successful only when exactly one row is affected, and any
                // other statement only when the update count is zero. For example, an UPDATE that
                // touches 3 rows is reported as failed.
                if ((statement.isInsertStatement() && rc == 1) || (!statement.isInsertStatement() && rc == 0)) {
                    if (shouldLogCommands()) {
                        logLiteral(loggableString);
                        logMessage("sql_update_successful", null, 16);
                    }
                } else {
                    // Failures log both the raw SQL and its loggable form, whatever logCommands
                    // holds.
                    logLiteral(statementStr);
                    logLiteral(loggableString);
                    logMessage("sql_update_failed", null, 16);
                    isAllExecutedSuccessfully = false;
                }
            } catch (SQLException ex) {
                isAllExecutedSuccessfully = false;
                logLiteral(statementStr);
                logLiteral(loggableString);
                logMessage("sql_update_failed", null, 16);
                logLiteral(ex.getSQLState() + " " + ex.getErrorCode());
                logException(ex);
            } catch (Exception ex) {
                isAllExecutedSuccessfully = false;
                logLiteral(statementStr);
                logLiteral(loggableString);
                logMessage("sql_update_failed", null, 16);
                logException(ex);
            } finally {
                // Runs on every path, so the statement is closed even when an exception skipped
                // the close above; a close error is only logged.
                if (pst != null) {
                    try {
                        pst.close();
                    } catch (SQLException closeEx) {
                        logException(closeEx);
                    }
                }
            }
        }

        // Also fail if the iterator encountered any errors while reading.
        isAllExecutedSuccessfully &= !ssit.hasErrors();

        // The result also reflects read errors from the iterator, which are checked once after the
        // loop.
        if (isAllExecutedSuccessfully) {
            logMessage("data_insertion_successful", new String[] { dataFile.getName() }, 16);
        } else {
            logMessage("data_insertion_failed", new String[] { dataFile.getName() }, 16);
        }

        // The iterator is closed only after the final message is logged, on both outcomes.
        ssit.close();
        return isAllExecutedSuccessfully;
    }

    /**
     * Binds one value at the given 1-based index by dispatching on its SQL type code. Null values
     * go through setObject with the type code so the driver knows the column type. The casts
     * assume the data object matches its type code; a mismatch throws ClassCastException, which
     * runStatements treats as a failed statement.
     */
    protected void setStatementData(PreparedStatement st, AbstractData obj, int insertNumber)
                    throws SQLException, IOException {
        if (obj.hasNullData()) {
            st.setObject(insertNumber, obj.getData(), obj.getSqlType());
        } else if (obj.getSqlType() == Types.BLOB)
            st.setBlob(insertNumber, ((Sql3Data) obj).getSerialBlob());
        else if (obj.getSqlType() == Types.CLOB) {
            // Only DB2 and Informix get a CLOB value here; for other DBMS types this index is left
            // unbound.
            if (isDb2()) {
                st.setClob(insertNumber, ((Sql3Data) obj).getDb2Clob());
            } else if (isInformix()) {
                st.setClob(insertNumber, ((Sql3Data) obj).getInformixClob(getConnection()));
            }
        } else if (obj.getSqlType() == Types.ARRAY)
            st.setArray(insertNumber, ((Sql3Data) obj).getSerialArray());
        else if (obj.getSqlType() == Types.REF)
            st.setRef(insertNumber, ((Sql3Data) obj).getSerialRef());
        else if (obj.getSqlType() == Types.DATALINK)
            st.setURL(insertNumber, ((Sql3Data) obj).getSerialDatalinkUrl());
        else if (obj.getSqlType() == Types.STRUCT) {
            //We need DbStruct here so that it can reinitialize using the destination connection.

            DbStruct struct = ((Sql3Data) obj).getDbStruct();
            struct.reinitialize(getConnection());
            st.setObject(insertNumber, struct, Types.STRUCT);
        } else if (obj.getSqlType() == Types.JAVA_OBJECT)
        {
            st.setObject(insertNumber, ((Sql3Data) obj).getSerialJavaObject(), Types.JAVA_OBJECT);
        } else if (obj.getSqlType() == Types.OTHER)
        // let the driver figure out the type from the data.
        {
            st.setObject(insertNumber, obj.getData());
        } else if (obj.getSqlType() == Types.CHAR || obj.getSqlType() == Types.LONGVARCHAR
                        || obj.getSqlType() == Types.VARCHAR) {
            st.setString(insertNumber, (String) obj.getData());
        } else if (obj.getSqlType() == Types.DECIMAL || obj.getSqlType() == Types.NUMERIC) {
            st.setBigDecimal(insertNumber, (BigDecimal) obj.getData());
        } else if (obj.getSqlType() == Types.BOOLEAN) {
            st.setBoolean(insertNumber, ((Boolean) obj.getData()).booleanValue());
        } else if (obj.getSqlType() == Types.BINARY || obj.getSqlType() == Types.LONGVARBINARY
                        || obj.getSqlType() == Types.VARBINARY) {
            st.setBytes(insertNumber, (byte[]) obj.getData());
        } else if (obj.getSqlType() == Types.DATE || obj.getSqlType() == Types.TIME
                        || obj.getSqlType() == Types.TIMESTAMP) {
            // Dates and times go through setObject with their type code, so the driver does the
            // conversion.
            st.setObject(insertNumber, obj.getData(), obj.getSqlType());
        } else if (obj.getSqlType() == Types.DOUBLE || obj.getSqlType() == Types.FLOAT) {
            st.setDouble(insertNumber, ((Double) obj.getData()).doubleValue());
        } else if (obj.getSqlType() == Types.REAL) {
            st.setFloat(insertNumber, ((Float) obj.getData()).floatValue());
        } else if (obj.getSqlType() == Types.INTEGER) {
            st.setInt(insertNumber, ((Integer) obj.getData()).intValue());
        } else if (obj.getSqlType() == Types.BIGINT) {
            st.setLong(insertNumber, ((Long) obj.getData()).longValue());
        } else if (obj.getSqlType() == Types.SMALLINT || obj.getSqlType() == Types.TINYINT) {
            // TINYINT values are also expected as Short objects.
            st.setShort(insertNumber, ((Short) obj.getData()).shortValue());
        } else {
            // Any other type code falls back to setObject without a type.
            st.setObject(insertNumber, obj.getData());
        }
    }

    /**
     * Returns whether the statement is small enough to be added.
     * 
     * @param statement
     */
	public boolean canAddStatement(IStatement statement) 
	{
		// If this statement is greater than the max size, don't add it.
		return (statement.getSize() <= 419430400);
	}
    
    
    /**
     * Writes the statement, then reset clears the stream's table of objects already written. A
     * later write of the same or a changed object is then serialized in full rather than as a back
     * reference, and the stream keeps no references to earlier statements.
     */
    public void addStatement(IStatement statement, ObjectOutputStream out) throws IOException {
        out.writeObject(statement);
        out.reset();
    }

    /**
     * Returns the logCommands.
     * 
     * @return boolean
     */
    public boolean shouldLogCommands() {
        return logCommands;
    }

    /**
     * Sets the logCommands.
     * 
     * @param logCommands
     *            The logCommands to set
     */
    public void setLogCommands(boolean logCommands) {
        this.logCommands = logCommands;
    }

}
