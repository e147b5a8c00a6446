package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * This class encapsulates a Db2Look command and exposes a number of convenience methods for manipulating it.
 * </p>
 * 
 * <p>
 * This is necessary since none of this information is saved in discrete fields on the project profile. Instead it's all
 * always grouped together. Although this can be useful in aggregate, in practice we often want to just parse out the
 * individual parts of the command. This class facilitates that.
 * </p>
 */
public class Db2LookCommand implements Serializable {

    public static final String copyright = "(C) Copyright IBM Corporation 2008, 2009."; //$NON-NLS-1$

    /** for safe serialization */
    static final long serialVersionUID = -3034552190726199051L;

    /**
     * An argument is defined as "-" followed by one letter, or "-" followed by one of the listed longer argument
     * names.
     */
    private final static String ARG_PATTERN = "-([a-zA-Z]|xd|td|dp|ct|tw|xdir|fd|xs|noview|wrapper|server|nofed)"; //$NON-NLS-1$

    /** The Db2 look argument for specifying a database */
    private final static String DATABASE_ARG = "-d"; //$NON-NLS-1$

    /** The Db2 look argument for specifying a schema */
    private final static String SCHEMA_ARG = "-z"; //$NON-NLS-1$

    /** The DB2 look argument for specifying a password */
    private final static String PASSWORD_ARG = "-w"; //$NON-NLS-1$

    /** The DB2 look argument for specifying user ID */
    private final static String USER_ARG = "-i"; //$NON-NLS-1$
    
    /** The DB2 Look argument for specifying a delimiter for terminating statements */
    private final static String STATEMENT_DELIMETER = "-td"; //$NON-NLS-1$

    /** The Db2 look argument for specifying a creator ID */
    private final static String CREATOR_ID_ARG = "-u"; //$NON-NLS-1$

    /** The actual db2look command displayed to the user. */
    private String plainCommand;

    /** Whether or not this command was explicitly created by the user or is just a default db2look command */
    private boolean custom;

    /**
     * Constructor
     * 
     * @param entireCmd the entire command (retrieved from the database project info)
     * @param custom whether this command is user-defined
     */
    public Db2LookCommand(String entireCmd, boolean custom) {
        setPlainCommand(entireCmd);
        setCustom(custom);
    }

    /**
     * Convenience constructor for creating the default db2 look command
     * 
     * @param dbName the database name. Should not be <code>null</code>.
     * @param dbUser the user ID. Should not be <code>null</code>.
     * @param dbPwd the password. Should not be <code>null</code>.
     * @param schema the schema. Should not be <code>null</code>.
     * @param custom whether this command is user-defined
     * @pre dbName != null
     * @pre dbUser != null
     * @pre dbPwd != null
     * @pre schema != null
     */
    public Db2LookCommand(String dbName, String dbUser, String dbPwd, String schema, boolean custom) {
        this(dbName, dbUser, dbPwd, schema, custom, null);
    }

    /**
     * Convenience constructor for creating the default db2 look command
     * 
     * @param dbName the database name. Should not be <code>null</code>.
     * @param dbUser the user ID. Should not be <code>null</code>.
     * @param dbPwd the password. Should not be <code>null</code>.
     * @param schema the schema. Should not be <code>null</code>.
     * @param custom whether this command is user-defined
     * @param tables the names of tables to generate ddl, may be <code>null</code>
     * @pre dbName != null
     * @pre dbUser != null
     * @pre dbPwd != null
     * @pre schema != null
     */
    public Db2LookCommand(String dbName, String dbUser, String dbPwd, String schema, boolean custom, List<String> tables) {
        List<String> args = new ArrayList<String>();
        args.add("db2look"); //$NON-NLS-1$
        args.add(DATABASE_ARG);
        args.add(dbName);
        args.add("-e"); //$NON-NLS-1$
        args.add(SCHEMA_ARG);
        args.add(schema);
        args.add("-l"); //$NON-NLS-1$

        if (tables != null && !tables.isEmpty()) {
            args.add("-t"); //$NON-NLS-1$
            args.add(getTableString(tables));
        }

        setPlainCommand(MainPlugin.join(args, " ")); //$NON-NLS-1$
        setCustom(custom);
    }

    /**
     * Get a List of the arguments contained in the command
     * 
     * @return a List of the arguments contained in the command. Never <code>null</code>, but may be empty.
     */
    private List<String> getArgs() {
        List<String> args = new ArrayList<String>();

        if (plainCommand != null) {
            args.addAll((Collection<String>) Arrays.asList(plainCommand.split("\\s+"))); //$NON-NLS-1$
        }

        return args;
    }

    /**
     * Get the value for an argument
     * 
     * @param arg the argument to look for
     * @return the value for the arg. If not found, <code>null</code>.
     * @pre arg != null
     */
    private String getValue(String arg) {
        List<String> args = getArgs();

        // See if arg is in command

        int index = args.indexOf(arg);

        if (index == -1) {
            return null;
        }

        // Get the value, if there is one
        if (((index >= 0) && ((index + 1) < args.size()))) {
            String value = args.get(index + 1).trim();

            // Don't return the next arg!
            if (isArg(value)) {
                value = ""; //$NON-NLS-1$
            }

            return value;
        } else {
            return ""; //$NON-NLS-1$
        }
    }

    /**
     * Determine if a string is an argument
     * 
     * @param str any string
     * @return true if the string is an argument, else false
     */
    private boolean isArg(String str) {
        if ((str != null) && (str.matches(ARG_PATTERN))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get the raw db2look command
     * 
     * @return the raw db2look command. This will not be <code>null</code>, but may be the empty string.
     */
    public String getPlainCommand() {
        return (plainCommand == null) ? "" : plainCommand; //$NON-NLS-1$
    }

    /**
     * Set the raw db2look command
     * 
     * @param plainCommand the new raw db2look command. May be <code>null</code>.
     */
    public void setPlainCommand(String plainCommand) {
        this.plainCommand = plainCommand;
    }

    /**
     * Is this a custom command?
     * 
     * @return whether this command is user-defined
     */
    public boolean isCustom() {
        return custom;
    }

    /**
     * Set whether this command is user-defined
     * 
     * @param custom whether this command should be marked as user-defined
     */
    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    /**
     * This method is an implementation of the writeReplace concept of Object Serialization. It is invoked by the
     * serialization mechanism to give us a chance to substitute another object in place of this one in the output
     * stream. In this case, we want to make sure that any passwords are not leaked from the serialized command but
     * instead are obscured.
     * 
     * @return an object that will be serialized in place of this one. In this particular implementation of writeReplace,
     *         it always returns a copy of this instance whose command has the password masked.
     * @throws ObjectStreamException is a problem occurs during writeReplace
     */
    @SuppressWarnings("unused")
    private Object writeReplace() throws ObjectStreamException {
        return new Db2LookCommand(getMaskedCommand(), isCustom());
    }

    /**
     * Is the command empty?
     * 
     * @return <code>true</code> if the command is blank or <code>null</code>
     */
    public boolean isEmpty() {
        if (getPlainCommand() == null || getPlainCommand().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return isEmpty() ? getClass().getName().hashCode() : getPlainCommand().hashCode();
    }
    
    /**
     * Compare this <code>Db2LookCommand</code> with another object for equality
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object that) {
        boolean same = false;
        
        if (that != null && that instanceof Db2LookCommand) {
            Db2LookCommand other = (Db2LookCommand)that;
            same = (this == other) || (!isEmpty() && !other.isEmpty() && getPlainCommand().equals(other.getPlainCommand()));
        }
        
        return same;
    }

    /**
     * Get a copy of the plain command that has the password obscured
     * 
     * @return a copy of the value of plainCommand where any password has been masked. Never <code>null</code>.
     */
    public String getMaskedCommand() {
        return getPlainCommand().replaceAll("\\s" + PASSWORD_ARG + "\\s+(?!" + ARG_PATTERN + "(\\s|$))" + "\\S+", " " + PASSWORD_ARG + " ********"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Does the command have the password missing (the password argument is present, but a valid (non-blank,
     * non-masked) password value is not).
     * 
     * @return <code>true</code> if the password argument is present, but a valid password is not.
     */
    public boolean isPasswordMissing() {
        // If there isn't a password argument, nothing is missing.

        String pw = getPassword();
        if (pw == null) {
            return false;
        }

        // Blank or masked values are not valid passwords

        if (pw.length() == 0 || pw.matches("\\*+")) { //$NON-NLS-1$
            return true;
        } else {
            return false;
        }
    }

    /**
     * Determine if the schema of the command matches the specified schema
     * 
     * @param schemaToMatch the schema name to match. Should be not be <code>null</code>.
     * @return <code>true</code> if the schema in the command matches the specified schema or if there is no schema specified in the command.
     * @pre schemaToMatch != null
     */
    public boolean doesSchemaMatch(String schemaToMatch) {
        String schema = getSchema();
        if (schema != null && !schema.equalsIgnoreCase(schemaToMatch)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Determine if the database name of the command matches the specified database name
     * 
     * @param dbNameToMatch the database name to match. Should be not be <code>null</code>.
     * @return <code>true</code> if the database name in the command matches the specified database name or if there is no name specified in the command.
     * @pre dbNameToMatch != null
     */
    public boolean doesDbNameMatch(String dbNameToMatch) {
        String dbName = getDatabase();
        if (dbName != null && !dbName.equalsIgnoreCase(dbNameToMatch)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Get the user associated with the command
     * 
     * @return the appropriate value of the user. May be <code>null</code>.
     */
    public String getUserId() {
        return getValue(USER_ARG);
    }

    /**
     * Get the password associated with the command
     * 
     * @return the appropriate value of the password. May be <code>null</code>.
     */
    public String getPassword() {
        return getValue(PASSWORD_ARG);
    }

    /**
     * Get the database associated with the command
     * 
     * @return the appropriate value of the database. May be <code>null</code>.
     */
    public String getDatabase() {
        return getValue(DATABASE_ARG);
    }

    /**
     * Get the schema associated with the command
     * 
     * @return the appropriate value of the schema. May be <code>null</code>.
     */
    public String getSchema() {
        return getValue(SCHEMA_ARG);
    }

    /**
     * Get the creator ID associated with the command
     * 
     * @return the appropriate value of the creator ID. May be <code>null</code>.
     */
    public String getCreatorId() {
        return getValue(CREATOR_ID_ARG);
    }

    /**
     * Get the length of the command
     * 
     * @return the length of the command
     */
    public int getLength() {
        return getPlainCommand().length();
    }
    
    /**
     * Determine if the command included a statement delimeter other than ";"
     * @return true if command has delimiter, false otherwise
     */
    public boolean hasStatementDelimiter() {
        if (getValue(STATEMENT_DELIMETER) != null && !getValue(STATEMENT_DELIMETER).trim().equals(";")) { //$NON-NLS-1$
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts a List of table names into a single string for db2look
     * @param tables the tables to convert
     * @return the escaped, quoted table names separated by spaces
     */
    private String getTableString(List<String> tables) {
        StringBuilder sb = new StringBuilder();
        
        if (tables != null && !tables.isEmpty()) {
            for (String table : tables) {
                sb.append("\\\""); //$NON-NLS-1$
                sb.append(table);
                sb.append("\\\" "); //$NON-NLS-1$
            }
        }
        
        return sb.toString();
    }
}
