/*
 * Defines public string constants: one base name for a resource bundle and a set of key strings,
 * each equal to its constant's name in lower case. The class holds no state.
 */
package com.ibm.jsdt.support.dbapp;

/**
 * Has only static final String fields, so callers read the values directly without creating an
 * instance.
 */
public class MessageKeys {
    public static final String copyright = "(C) Copyright Sample Vendor 2008.";
    
    // Resource bundle base name
    public static final String BUNDLE = "com.ibm.jsdt.support.dbapp.Messages";
    
    /**
     * Each key value below is the lower-case form of its constant's name, for example
     * CANNOT_PROCESS_DATA holds "cannot_process_data".
     */
    public static final String LITERAL = "literal";
    
    public static final String CANNOT_PROCESS_DATA = "cannot_process_data";
    
    public static final String ZERO_ROWS_UPDATED = "zero_rows_updated";
    
    public static final String SQL_UPDATE_SUCCESSFUL = "sql_update_successful";
    
    public static final String SQL_UPDATE_FAILED = "sql_update_failed";
    
    public static final String RESULT_SET_NULL = "result_set_null";
    
    public static final String INSUFFICIENT_UNIQUE_DATA = "insufficient_unique_data";
    
    public static final String SAVING_UPDATE_STATEMENT_AND_DATA = "saving_update_statement_and_data";
    
    public static final String DATA_OMITTED = "data_omitted";
    
    public static final String PROCESSING_SQL_DATA = "processing_sql_data";
    
    public static final String CREATING_SQL_SER_FILE = "creating_sql_ser_file";
    
    public static final String LOB_DATA_TOO_LARGE = "lob_data_too_large";
    
    public static final String EXTRACTING_DATA_FROM_FILE = "extracting_data_from_file";
    
    public static final String DATA_INSERTION_SUCCESSFUL = "data_insertion_successful";
    
    public static final String DATA_INSERTION_FAILED = "data_insertion_failed";
}
