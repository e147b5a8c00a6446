package com.ibm.jsdt.dojo.core.util;

import java.math.BigInteger;

/**
 * Encapsulates a dojo version.
 * Dojo versions are of the form: <major>.<minor>.<service><qualifier> (<build>)
 */
public class DojoVersion {
    
    /**
     * Marks a part that was never parsed or set. compareTo skips the service part when either side
     * is UNKNOWN.
     */
    public static final short UNKNOWN = -1;
    
    private short major = UNKNOWN;
    private short minor = UNKNOWN;
    private short service = UNKNOWN;
    private String qualifier;
    private String buildID;
    
    /**
     * Constructor
     */
    public DojoVersion(){
        super();
    }
    
    /**
     * Constructor
     * @param fullString a String version of the dojo version.
     */
    public DojoVersion(String fullString) {
        this();
        parse(fullString);
    }
    
    /**
     * Parse the string into the various components.
     * @param version the string version of the dojo version.
     * @throws IllegalArgumentException if the string doesn't fit a known pattern
     */
    private void parse(String version)
        throws IllegalArgumentException {
        // Only null and "" are rejected before trimming.
        if (version == null || version.equals("")) { //$NON-NLS-1$
            throw new IllegalArgumentException();
        }
        version = version.trim();
        // indexOf returns -1 when a parenthesis is absent. The two checks below rely on that.
        int leftParen = version.indexOf("("); //$NON-NLS-1$
        int rightParen = version.indexOf(")"); //$NON-NLS-1$
        // Rejects a ")" that appears before "(", as in "1.7)(x".
        if (leftParen > rightParen){
            throw new IllegalArgumentException();
        }
        
        // if one is there but not the other
        if (leftParen * rightParen < 0){
            throw new IllegalArgumentException();
        }
        // A "(" at position 0 leaves no core version, so the build ID is read only when something
        // precedes it. Example: "1.7.2rc1 (1234)" gives the build ID "1234".
        if (leftParen > 0 && rightParen > 0){            
            buildID = version.substring(leftParen + 1, rightParen);            
           
        }
        String coreVer = null;
        if (leftParen > 0) {
            coreVer = version.substring(0, leftParen);
        } else {
            coreVer = version;
        }
        coreVer = coreVer.trim();
        leftParen = coreVer.indexOf("."); //$NON-NLS-1$
        if (leftParen < 0){
            throw new IllegalArgumentException();
        }
        // parseShort throws NumberFormatException, which is an IllegalArgumentException, for
        // non-digit or out-of-range text.
        major = Short.parseShort(coreVer.substring(0, leftParen));
        
        coreVer = coreVer.substring(leftParen + 1);
        leftParen = coreVer.indexOf("."); //$NON-NLS-1$
        // If there is no service level but only major, minor and qualifier
        if (leftParen < 0){
            // Handles two-part versions. Example: "7b2" gives minor 7 and qualifier "b2". A minor
            // part with no leading digit parses "" and throws.
            char[] chars = coreVer.toCharArray();
            StringBuffer minorString = new StringBuffer();
            leftParen = 0;
            for (int i=0; i<chars.length; i++){
                char nextChar = chars[i];
                if (Character.isDigit(nextChar)){
                    minorString.append(nextChar);
                    leftParen++;
                } else {
                    break;
                }
            }
            minor = Short.parseShort(minorString.toString());
            if (coreVer.length() > leftParen){
                qualifier = coreVer.substring(leftParen);
            }
            return;
        }        
        // Handles three-part versions. Example: "7.2rc1" gives minor 7, then the remainder "2rc1"
        // gives service 2 and qualifier "rc1".
        minor = Short.parseShort(coreVer.substring(0, leftParen));
        
        if (leftParen > 0){
            coreVer = coreVer.substring(leftParen + 1);
            char[] chars = coreVer.toCharArray();
            StringBuffer serviceString = new StringBuffer();
            leftParen = 0;
            for (int i=0; i<chars.length; i++){
                char nextChar = chars[i];
                if (Character.isDigit(nextChar)){
                    serviceString.append(nextChar);
                    leftParen++;
                } else {
                    break;
                }
            }
            service = Short.parseShort(serviceString.toString());
            if (coreVer.length() > leftParen){
                qualifier = coreVer.substring(leftParen);
            }
        }
    }

    /**
     * Returns the major part of the version
     * @return the major part of the version
     */
    public short getMajor() {
        return major;
    }

    /**
     * Sets the major part of the version
     * @param major the major part of the version
     */
    public void setMajor(short major) {
        this.major = major;
    }

    /**
     * Returns the minor part of the version
     * @return the minor part of the version
     */
    public short getMinor() {
        return minor;
    }

    /**
     * Sets the minor part of the version
     * @param minor the minor part of the version
     */
    public void setMinor(short minor) {
        this.minor = minor;
    }

    /**
     * Returns the service part of the version
     * @return the service part of the version
     */
    public short getService() {
        return service;
    }

    /**
     * Sets the service part of the version
     * @param service the service part of the version
     */
    public void setService(short service) {
        this.service = service;
    }

    /**
     * Returns the qualifier part of the version
     * @return the qualifier part of the version
     */
    public String getQualifier() {
        return qualifier;
    }

    /**
     * Sets the qualifier part of the version
     * @param qualifier the qualifier part of the version
     */
    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    /**
     * Returns the build ID part of the version
     * @return the build ID part of the version
     */
    public String getBuildID() {
        return buildID;
    }

    /**
     * Sets the build ID part of the version
     * @param buildID the build ID part of the version
     */
    public void setBuildID(String buildID) {
        this.buildID = buildID;
    }
    
    /**
     * Returns
     * 1 if this object is after the specified object in the sort order
     * -1 if this object is before the specified object in the sort order
     * 0 if this object is in the same position as the specified object in the sort order
     * @param version the version to sort on
     * @return  1 if this object is after the specified object in the sort order
     * @return -1 if this object is before the specified object in the sort order
     * @return 0 if this object is in the same position as the specified object in the sort order
     */
    public int compareTo(DojoVersion version){
        // The qualifier is never compared. The service part counts only when both sides know it.
        // Numeric build IDs are compared by value and other build IDs as strings. The result is
        // always -1, 0 or 1.
        if (major > version.getMajor()){
            return 1;
        } else if (major < version.getMajor()){
            return -1;
        }
        if (minor > version.getMinor()){
            return 1;
        } else if (minor < version.getMinor()){
            return -1;
        }
        if (service != UNKNOWN 
                && version.getService() != UNKNOWN){
            if (service != version.getService()){
                if (service > version.getService()){
                    return 1;
                } else if (service < version.getService()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
        if (buildID != null & version.getBuildID() != null){
            return compareBuildIDs(buildID, version.getBuildID());
        } else {
            return 0;
        }
    }

    /**
     * Returns
     * 1 if this object is after the specified object in the sort order
     * -1 if this object is before the specified object in the sort order
     * 0 if this object is in the same position as the specified object in the sort order
     * @param version the version to sort on
     * @return  1 if this object is after the specified object in the sort order
     * @return -1 if this object is before the specified object in the sort order
     * @return 0 if this object is in the same position as the specified object in the sort order
     */
    public int compareTo(String version)
        throws IllegalArgumentException {        
        // Throws IllegalArgumentException, including NumberFormatException, when the string cannot
        // be parsed.
        DojoVersion comparisonVersion = new DojoVersion(version);
        return this.compareTo(comparisonVersion);
    }

    private static int compareBuildIDs(String first, String second) {
        try {
            return new BigInteger(first.trim()).compareTo(new BigInteger(second.trim()));
        } catch (NumberFormatException e) {
            return Integer.signum(first.compareTo(second));
        }
    }

}
