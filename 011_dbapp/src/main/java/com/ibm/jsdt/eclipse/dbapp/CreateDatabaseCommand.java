/*
 * Builds a create-database command string from a DBMS type and an option string. The constructor
 * sets the type first, since the stem lookup reads it, then cleans the options and assembles
 * fullCommand, which toString returns. Example for "db2luw": options "CREATE DATABASE <Database
 * Name> USING CODESET UTF-8;" become "USING CODESET UTF-8", giving "CREATE DATABASE <Database
 * Name> USING CODESET UTF-8".
 */
package com.ibm.jsdt.eclipse.dbapp;

public class CreateDatabaseCommand {

    private static final String copyright = "(C) Copyright IBM Corporation 2008.";

    private String  fullCommand;

    private String optionString;
    
    private String dbmsType;

    /**
     * dbms must be non-null, because getCreateDatabaseStem calls equals on it.
     */
    public CreateDatabaseCommand(String dbms, String optionStr) {
        setDbmsType(dbms);
        setOptionString(optionStr);
        buildFullCommand();
    }

    /**
     * Null options read as "", so buildFullCommand can trim them safely.
     */
    public String getOptionString() {
        return optionString == null ? "" : optionString;
    }

    private void setOptionString(String optionStr) {
        if (optionStr != null
        		) {
            // Remove the stem and the trailing semicolon separately
            optionStr = optionStr.replaceAll(getCreateDatabaseStem(), "").trim();// Make sure we get rid of the begin statement
            
            // This just strips off the trailing ";" if it exists, so just strip it if it is there
            if (optionStr.endsWith(";")) {
            	// Only the final semicolon is cut; a space before it stays until buildFullCommand
            	// trims.
            	optionStr = optionStr.substring(0, optionStr.lastIndexOf(";"));
            }
        }
        optionString = optionStr ;
    }	

    private void buildFullCommand() {
        StringBuilder sb = new StringBuilder();

        sb.append(getCreateDatabaseStem());
        sb.append(" ");
        sb.append(getOptionString().trim());

        // The trim drops the joining space when the options are empty.
        fullCommand = sb.toString().trim();
    }

    public String getFullCommand() {
        return fullCommand;
    }

    private String getDbmsType() {
        return dbmsType;
    }

    private void setDbmsType(String dbmsType) {
        this.dbmsType = dbmsType;
    }

    public String toString() {
        return getFullCommand();
    }
    
    private String getCreateDatabaseStem() {
        // Any type other than "db2luw" gets an empty stem, so the full command is just the trimmed
        // options.
        String stem = "";
        if (getDbmsType().equals("db2luw")) {
            stem = "CREATE DATABASE <Database Name>";
        } 
        
        return stem;
    }	
}
