/*
 * Builds a parameterised SQL INSERT for one table from column values sorted by Java type. Each
 * value added through addData, addSql3Data or addPlainDataMap becomes a Sql3Data entry (LOBs,
 * arrays, structs, refs, URLs, or any value added with isSql3 true) or a PlainData entry, each
 * tagged with a java.sql.Types code. toString emits the column names and one "?" per value, all
 * Sql3Data entries before all PlainData entries, so values must be bound in that same order.
 * toLoggableString gives the same text with each value's loggable name in place of "?". A running
 * byte size is kept alongside the lists.
 */
package com.ibm.jsdt.support.dbapp;

import com.informix.jdbc.IfxCblob;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.rowset.serial.SerialArray;
import javax.sql.rowset.serial.SerialDatalink;
import javax.sql.rowset.serial.SerialJavaObject;
import javax.sql.rowset.serial.SerialRef;

public class InsertStatement extends com.ibm.jsdt.support.dbapp.StatementBase implements java.io.Serializable, com.ibm.jsdt.support.dbapp.IStatement{

    public static final String copyright = "(C) Copyright Example Co. 2008.";

    static final long serialVersionUID = 2719829185532161553L;

    /**
     * Values bound as SQL3 objects, in insertion order; their columns always come first in the
     * generated statement.
     */
    private  List<com.ibm.jsdt.support.dbapp.Sql3Data> sql3DataList;
    /**
     * Scalar values added with isSql3 false, in insertion order; their columns follow all SQL3
     * columns.
     */
    private  List<com.ibm.jsdt.support.dbapp.PlainData> plainDataList;
    private  String table;
    /**
     * Running byte estimate: LobSizeChecker object sizes from addSql3Data plus loggable-string
     * lengths from addPlainDataMap.
     */
    private  int size;
    /**
     * Transient, so it is not serialized; only the constructor assigns it.
     */
    private transient LobSizeChecker lobSizeChecker;

    /**
     * The database type goes to the base class and to the LobSizeChecker; the isInformix, isDb2
     * and isDb2Luw checks used later depend on it.
     */
    public InsertStatement(int dbType, String table, com.ibm.jsdt.support.log.Log messenger, java.sql.Connection connection) {
        // Super constructor.
        super(dbType);

        // Set the table name.
        setTable(table);
        
        // Set the DBAPP log.
        setDbappLog(messenger);
        
        // Set the connection.
        setConnection(connection);
        
        // Set the lob size checker.
        lobSizeChecker = new LobSizeChecker(dbType, messenger);
    }

    /**
     * Size is counted before addData runs, so it still grows when addData adds nothing (null data,
     * or a Clob neither branch takes). Scalars sent here go to the SQL3 list, not the plain list.
     */
    public void addSql3Data(String columnName, Object data) throws SQLException, IOException {
        
        // Increment our size.
        incrementSize(getLobSizeChecker().getObjectSize(data));
        
        // Add the data.
        addData(columnName, data, true);
    }
    
    /**
     * A null map adds no columns, but the size is still incremented by the length of the loggable
     * statement.
     */
    public void addPlainDataMap(Map<String, Object> dataMap) {                
        
        // Check for null.
        if (dataMap != null) {
            Iterator it = dataMap.entrySet().iterator();
            while(it.hasNext()) {
                Map.Entry me  = (Map.Entry)it.next();
                try {
                    // Entries for which canSerialize is false are skipped without a log message.
                    if(canSerialize(me.getValue())) {
                        addData((String) me.getKey(), me.getValue(), false);
                    }
                } catch(Exception ex) {
                    logMessage("data_omitted", new String[] {(String) me.getKey(), getTable()},
                        1);
                    logException(ex);
                }
                
            }
        }
        
        // Increment our size.
        incrementSize(toLoggableString().getBytes().length);
    }    
    
    /**
     * Null data adds nothing. The instanceof tests run in order and the first match wins. Blob,
     * Clob, Array, Struct, Ref and URL always go to the SQL3 list whatever isSql3 says; the scalar
     * types and the fallback go to the list isSql3 selects.
     */
    public void addData(String columnName, Object data, boolean isSql3) throws SQLException, IOException {
        
        // Check for null.
        if (data != null){
            
            // Is it a blob type.
            if (data instanceof Blob){
                // The Blob is stored as given, not copied into a serial form.
                getSql3DataList().add(new Sql3Data((Blob)data, columnName, java.sql.Types.BLOB));
            }
            
            // Is it a clob type.
            else if (data instanceof Clob){
                
                // Is in informix.
                if (isInformix()){
                    // The cast to IfxCblob throws ClassCastException if the Clob is not of that
                    // class; the catch logs it and the column is left out.
                    try {
                        // First try to create an ifx clob.
                        getSql3DataList().add(new Sql3Data((IfxCblob)data, columnName, java.sql.Types.CLOB));
                    }
                    catch (Exception ex) {
                        // The data may not be an Informix clob; log it and skip the column.
                        logException(ex);
                    }
                }else if(isDb2()) {
                    // On the isDb2() path the Clob is wrapped in a JSDTSerialClob and then a
                    // Db2Clob. When neither isInformix nor isDb2 is true, the Clob is dropped with
                    // nothing logged.
                    getSql3DataList().add(new Sql3Data(new Db2Clob(new JSDTSerialClob((Clob)data)), columnName, java.sql.Types.CLOB));
                }
            }
            
            // Is it an array type.
            else if (data instanceof Array){
                getSql3DataList().add(new Sql3Data(new SerialArray((Array) data), columnName, java.sql.Types.ARRAY));
            }
            
            // Is it a structure type.
            else if (data instanceof Struct){
                // Builds a DbStruct from the struct's SQL type name and attributes, using this
                // statement's connection and DBMS type.
                DbStruct dbStruct = new DbStruct(((Struct)data).getSQLTypeName(), ((Struct)data).getAttributes(), getConnection(), getDbmsType());
                getSql3DataList().add(new Sql3Data(dbStruct, columnName, java.sql.Types.STRUCT));
            }
            
            // Is it a ref.
            else if (data instanceof Ref){
                getSql3DataList().add(new Sql3Data(new SerialRef((Ref) data), columnName, java.sql.Types.REF));
            }
            
            // Is it a url.
            else if (data instanceof URL){
                getSql3DataList().add(new Sql3Data(new SerialDatalink((URL) data), columnName, java.sql.Types.DATALINK));
            }
            
            // Is it a String
            else if (data instanceof String){
                if (isSql3) {
                    // SQL3 scalars are wrapped in a one-element Object array; plain scalars are
                    // stored bare.
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.CHAR);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.CHAR));
                }
            }
            
            // Is it a big decimal
            else if (data instanceof BigDecimal){
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.DECIMAL);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.DECIMAL));
                }
            }
            
            // Is it a boolean
            else if (data instanceof Boolean){
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.BOOLEAN);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.BOOLEAN));
                }
            }
            
            // Is it a byte array
            else if (data instanceof byte[]){
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.BINARY);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.BINARY));
                }
            }
            
            // Is it a date
            else if (data instanceof Date){
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.DATE);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.DATE));
                }
            }
            
            // Is it a double
            else if (data instanceof Double){
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.DOUBLE);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.DOUBLE));
                }
            }
            
            // Is it a float
            else if (data instanceof Float){
                // Float maps to Types.REAL and Double to Types.DOUBLE.
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.REAL);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.REAL));
                }
            }
            
            // Is it a integer
            else if (data instanceof Integer){
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.INTEGER);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.INTEGER));
                }
            }
            
            // Is it a short
            else if (data instanceof Short){
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.SMALLINT);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.SMALLINT));
                }
                
            }
            
            // Is it a long.
            else if (data instanceof Long){
                if (isSql3) {
                    com.ibm.jsdt.support.dbapp.Sql3Data sobj =
                        new com.ibm.jsdt.support.dbapp.Sql3Data(new Object[] {data}, columnName, java.sql.Types.BIGINT);
                    getSql3DataList().add(sobj);
                }
                else {
                    getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.BIGINT));
                }
            }
        
            // Otherwise use serialization.
            else{
                if (isSql3) {
                    // Any type not matched above is wrapped in a SerialJavaObject and tagged
                    // Types.OTHER.
                    getSql3DataList().add(new Sql3Data(new SerialJavaObject(data), columnName, java.sql.Types.OTHER));
                }
                else {
                	 getPlainDataList().add(new PlainData(data, columnName, java.sql.Types.OTHER));
                }
            }
        }
    }

    /**
     * Example: table T, SQL3 column A, plain column B, not DB2 LUW gives "INSERT INTO T (A, B)
     * VALUES(?, ?) ". With both lists empty neither loop runs, and the text is "INSERT INTO T
     * (VALUES(".
     */
    @Override
    public String toString(){
        // Build the sql string.
        StringBuilder sb = new StringBuilder("INSERT INTO ");
        sb.append(getTable());
        sb.append(" (");
        
        // First, put in the names for sql3 data.
        Iterator sit = getSql3DataList().iterator();
        while (sit.hasNext()){
            sb.append(isDb2Luw() ? "\"" : ""); // quote column names on DB2 LUW
            sb.append(((Sql3Data)sit.next()).getColumnName());
            sb.append(isDb2Luw() ? "\"" : "");
            // After the last SQL3 name the list is closed only when no plain columns follow;
            // otherwise a comma joins it to the plain names.
            sb.append(sit.hasNext() ? ", " : getPlainDataList().isEmpty() ? ") " : ", ");
        }
        
        // Next, put in the plain data column names.
        Iterator wit = getPlainDataList().iterator();
        while (wit.hasNext()) {
            sb.append(isDb2Luw() ? "\"" : ""); // quote column names on DB2 LUW
            sb.append(((PlainData)wit.next()).getColumnName());
            sb.append(isDb2Luw() ? "\"" : "");
            sb.append(wit.hasNext() ? ", " : ") ");
        }
        
        // Now do the values.
        sb.append("VALUES(");        
        // First, sql3 data values.
        sit = getSql3DataList().iterator();
        // One placeholder per SQL3 entry; the entry is consumed only to advance the iterator.
        while (sit.hasNext()){
        	sit.next();
            sb.append("?");
            // The same closing rule as the column list keeps placeholder count equal to column
            // count.
            sb.append(sit.hasNext() ? ", " : getPlainDataList().isEmpty() ? ") " : ", ");
        }

        
        // Next, plain values.
        wit = getPlainDataList().iterator();
        while (wit.hasNext()) {
        	wit.next();

            sb.append("?");
            // The last plain placeholder closes the VALUES list.
            sb.append(wit.hasNext() ? ", " : ") ");
        }
        
        return sb.toString();
    }
    
    /**
     * Gets a string which is loggable.  I.e. the string contains
     * no BLOB/CLOB/etc data.
     */
    public String toLoggableString() {
        // Build the sql string.
        StringBuilder sb = new StringBuilder("INSERT INTO ");
        sb.append(getTable());
        sb.append(" (");

        // First, put in the names for sql3 data.
        Iterator sit = getSql3DataList().iterator();
        while (sit.hasNext()){
            sb.append(isDb2Luw() ? "\"" : ""); // quote column names on DB2 LUW
            sb.append(((Sql3Data)sit.next()).getColumnName());
            sb.append(isDb2Luw() ? "\"" : "");
            sb.append(sit.hasNext() ? ", " : getPlainDataList().isEmpty() ? ") " : ", ");
        }

        // Next, put in the plain data column names.
        Iterator wit = getPlainDataList().iterator();
        while (wit.hasNext()) {
            sb.append(isDb2Luw() ? "\"" : ""); // quote column names on DB2 LUW
            sb.append(((PlainData)wit.next()).getColumnName());
            sb.append(isDb2Luw() ? "\"" : "");
            sb.append(wit.hasNext() ? ", " : ") ");
        }

        // Now do the values.
        sb.append("VALUES(");

        // First, sql3 data values.
        sit = getSql3DataList().iterator();
        while (sit.hasNext()){
            Sql3Data tmp = (Sql3Data)sit.next();

            // Each entry supplies its own loggable text, so LOB contents do not end up in the log
            // line.
            sb.append(tmp.getLoggableName());
            sb.append(sit.hasNext() ? ", " : getPlainDataList().isEmpty() ? ") " : ", ");
        }

        // Next, plain values.
        wit = getPlainDataList().iterator();
        while (wit.hasNext()) {
            PlainData tmp = (PlainData)wit.next();

            sb.append(tmp.getLoggableName());
            sb.append(wit.hasNext() ? ", " : ") ");
        }

        return sb.toString();
    }
    
    /**
     * Created on first use, so callers never get null and can add to the result directly.
     */
    public List<PlainData> getPlainDataList() {
        if (plainDataList == null) {
            plainDataList = new ArrayList<PlainData>();
        }
        
        return plainDataList;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    /**
     * Created on first use, like the plain list.
     */
    public List<Sql3Data> getSql3DataList() {
        if (sql3DataList == null) {
            sql3DataList = new ArrayList<Sql3Data>();
        }
        
        return sql3DataList;
    }

    public int getSize() {
        return size;
    }

    /**
     * Overwrites the running total that addSql3Data and addPlainDataMap build up.
     */
    public void setSize(int size) {
        this.size = size;
    }
    
    private void incrementSize(int bytes) {
        this.size += bytes;
    }

    public LobSizeChecker getLobSizeChecker() {
        return lobSizeChecker;
    }
    
    /**
     * True when either list holds at least one entry.
     */
    public boolean hasData() {
        return !getPlainDataList().isEmpty() || !getSql3DataList().isEmpty();
    }
    
    public boolean isInsertStatement(){
        return true;
    }
}
