package com.ibm.jsdt.support.dbapp;

import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.Serializable;
import java.sql.Connection;

/**
 * Base of the data-load classes: the DBMS type (1 DB2 LUW, 2 MySQL, 3 DB2 for i, 4 Informix, as
 * the database generator numbers them), the connection and the log, which are not serialized, and
 * logging of the messages of the com.ibm.jsdt.support.dbapp.Messages bundle.
 */
public class StatementBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private int dbmsType;
    private transient Connection connection;
    private transient Log dbappLog;

    public StatementBase() {
        super();
    }

    public StatementBase(int dbmsType) {
        this();
        setDbmsType(dbmsType);
    }

    public int getDbmsType() {
        return dbmsType;
    }

    public void setDbmsType(int dbmsType) {
        this.dbmsType = dbmsType;
    }

    public boolean isDb2() {
        return dbmsType == 1 || dbmsType == 3;
    }

    public boolean isDb2Luw() {
        return dbmsType == 1;
    }

    public boolean isInformix() {
        return dbmsType == 4;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * @return the log set, or a console log when none is (as after deserialization)
     */
    public Log getDbappLog() {
        if (dbappLog == null) {
            dbappLog = new Log(MessageKeys.BUNDLE);
        }
        return dbappLog;
    }

    public void setDbappLog(Log dbappLog) {
        this.dbappLog = dbappLog;
    }

    public void logMessage(String key, String[] tokens, int severity) {
        getDbappLog().log(new Msg(severity).bundle(MessageKeys.BUNDLE).message(key, (Object[]) tokens));
    }

    public void logLiteral(String text) {
        logMessage(MessageKeys.LITERAL, new String[] { text }, 1);
    }

    public void logException(Exception e) {
        getDbappLog().log(new Msg(16).exception(e));
    }

    /**
     * @return true if the object can be written to a serialized statement file
     */
    public boolean canSerialize(Object data) {
        return data instanceof Serializable;
    }
}
