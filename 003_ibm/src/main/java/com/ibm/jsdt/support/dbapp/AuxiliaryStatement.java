/*
 * Holds one SQL string together with the database type, log and connection given at construction.
 * It reports the string's size in bytes and whether it has any text, and it never counts as an
 * insert.
 */
package com.ibm.jsdt.support.dbapp;

import com.ibm.jsdt.support.log.Log;

import java.sql.Connection;

/**
 * A statement that is plain SQL text, such as the one a database type runs before each insert.
 */
public class AuxiliaryStatement extends StatementBase implements IStatement {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setStatement; getSize and hasData both treat null as no statement.
     */
    private String statement;

    public AuxiliaryStatement(int dbType, Log messenger, Connection connection) {
        super(dbType);
        setDbappLog(messenger);
        setConnection(connection);
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public int getSize() {
        // Counts the bytes of the text in the platform's default charset, so text that is not
        // ASCII can give more than its length.
        return statement == null ? 0 : statement.getBytes().length;
    }

    public boolean hasData() {
        // An empty string counts as no data, just like null.
        return statement != null && statement.length() > 0;
    }

    public String toLoggableString() {
        return statement;
    }

    public boolean isInsertStatement() {
        return false;
    }

    @Override
    public String toString() {
        return statement;
    }
}
