package com.ibm.jsdt.eclipse.dbapp;

/**
 * Class that encapsulates access details (credentials) for a particular host for use in accessing a database.
 */
public class ConnectionCredentials {

    private static final String copyright = "(C) Copyright IBM Corporation 2007.";

    /**
     * All fields are optional and stored as given, including null. The port is 0 unless set.
     */
    private String hostName;
    private String userId;
    private String password;

    private String databaseType;

    private String databaseName;

    private String schema;

    private int portNumber;

    /**
     * Constructor
     * @param host   host name string
     */
    public ConnectionCredentials(String host) {
        // Only the host is set here. User, password and the other strings stay null, and the port
        // stays 0.
        setHostName(host);
    }
    
    /**
     * Constructor
     * @param host the Database hostname
     * @param user the user id
     * @param password the password
     */
    public ConnectionCredentials(String host, String user, String password) {
        // Each shorter constructor passes null for the missing strings and 0 for the port to the
        // full constructor.
        this(host, user, password, null);
    }

    /**
     * Constructor
     * @param host the Database hostname
     * @param user the user id
     * @param password the password
     * @param dbType the type of the Database
     */
    public ConnectionCredentials(String host, String user, String password, String dbType) {
        this(host, user, password, dbType, null, null, 0);
    }

    /**
     * Constructor
     * @param host the Database hostname
     * @param user the user id
     * @param password the password
     * @param dbType the type of the Database
     * @param dbName the name of the Database
     * @param schema the database schema
     * @param port the port to use to access the database host remotely
     */
    public ConnectionCredentials(String host, String user, String password, String dbType, String dbName, String schema, int port) {
        setHostName(host);
        setUserId(user);
        setPassword(password);
        setDatabaseType(dbType);
        setDatabaseName(dbName);
        setSchema(schema);
        setPortNumber(port);
    }

    /**
     * Return the host name.
     * @return the host name
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Set the host name.
     * @param hostName  the host name to set
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * Return the password.
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Set the password.
     * @param password   the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return Returns the userId.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The userId to set.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Determine if the host name, userId and password are equal.
     * @param o object to compare
     * @return boolean indicating whether the host, user and password are equal
     */
    public boolean hostUserPasswordEquals(Object o) {
        // Two nulls count as equal. If only this side is null, or the argument itself is null, the
        // dereference throws and the catch turns that into false. Type, name, schema and port are
        // not compared.
        boolean result = false;
        ConnectionCredentials otherCreds = (ConnectionCredentials) o;

        try {
            boolean hostEquals     = (this.getHostName() == null     && otherCreds.getHostName() == null    ) || this.getHostName().equals(otherCreds.getHostName());
            boolean userEquals     = (this.getUserId() == null       && otherCreds.getUserId() == null      ) || this.getUserId().equals(otherCreds.getUserId());
            boolean passwordEquals = (this.getPassword() == null     && otherCreds.getPassword() == null    ) || this.getPassword().equals(otherCreds.getPassword());
            result = hostEquals && userEquals && passwordEquals;
        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    public boolean equals(Object o) {
        boolean result = false;
        ConnectionCredentials otherObj = (ConnectionCredentials)o;

        // Equality compares the unmasked strings, so it covers host, user, password,
        // type, name and port but not schema. A null field and an empty one compare as equal.
        if (this.toString(false).equals(otherObj.toString(false)))
            result = true;

        return result;
    }

    public int hashCode() {
        // Hashes the unmasked form, so credentials that differ only in password hash differently.
        // Example: host "h", user "u", port 0 and all other fields null give "h|u||||0|".
        return new Integer(toString(false).hashCode());
    }
    
    private String toString(boolean maskPassword) {
        StringBuilder sb = new StringBuilder();
        sb.append((getHostName() == null ? "" : getHostName()));
        sb.append("|");
        sb.append((getUserId() == null ? "" : getUserId()));
        sb.append("|");
        // The mask only replaces a non-null password. A null password is written as empty in both
        // forms.
        sb.append((getPassword() == null ? "" : maskPassword ? "****" : getPassword()));
        sb.append("|");
        sb.append((getDatabaseType() == null ? "" : getDatabaseType()));
        sb.append("|");
        sb.append((getDatabaseName() == null ? "" : getDatabaseName()));
        sb.append("|");
        sb.append(String.valueOf(getPortNumber()));
        sb.append("|");

        return sb.toString();
    }
    
    public String toString() {
        // The public form always masks the password, so the clear text of a non-null password
        // never appears in this output.
        return toString(true);
    }

    /**
     * Returns the databaseType.
     *
     * @return a <code>String</code> that contains the databaseType
     */
    public String getDatabaseType() {
        return databaseType;
    }

    /**
     * Sets the value of databaseType with the specified value.
     *
     * @param datbaseType a <code>String</code> that contains the databaseType to set
     */
    public void setDatabaseType(String datbaseType) {
        databaseType = datbaseType;
    }

    /**
     * Returns the databaseName.
     *
     * @return a <code>String</code> that contains the databaseName
     */
    public String getDatabaseName() {
        return databaseName;
    }

    /**
     * Sets the value of databaseName with the specified value.
     *
     * @param databaseName a <code>String</code> that contains the databaseName to set
     */
    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    /**
     * Returns the portNumber.
     *
     * @return an <code>int</code> that contains the portNumber
     */
    public int getPortNumber() {
        return portNumber;
    }

    /**
     * Sets the value of portNumber with the specified value.
     *
     * @param portNumber an <code>int</code> that contains the portNumber to set
     */
    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }
    
    /**
     * Returns the schema.
     *
     * @return a <code>String</code> that contains the schema
     */
    public String getSchema() {
        return schema;
    }

    /**
     * Sets the value of schema with the specified value.
     *
     * @param schema a <code>String</code> that contains the schema to set
     */
    public void setSchema(String schema) {
        this.schema = schema;
    }

}
