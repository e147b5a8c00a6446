package com.ibm.jsdt.support.dbapp;

import java.io.Serializable;

/**
 * One column value of an insert: the column name, the value and its java.sql.Types type, and the
 * name the value is logged under.
 */
public abstract class AbstractData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String columnName;
    private final int sqlType;
    private Object data;
    private String loggableName;

    public AbstractData(String columnName, int sqlType) {
        this.columnName = columnName;
        this.sqlType = sqlType;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getSqlType() {
        return sqlType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * @return the name set for the value, else the value itself as text
     */
    public String getLoggableName() {
        return loggableName != null ? loggableName : String.valueOf(data);
    }

    public void setLoggableName(String loggableName) {
        this.loggableName = loggableName;
    }

    public abstract boolean hasNullData();

    public abstract boolean isEmpty();
}
