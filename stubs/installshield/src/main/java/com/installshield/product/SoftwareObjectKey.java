/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product;

/** Identifies registered software: its unique id and its version. */
public class SoftwareObjectKey {

    private String uid = "";
    private SoftwareVersion version = new SoftwareVersion();

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public SoftwareVersion getVersion() {
        return version;
    }

    public void setVersion(SoftwareVersion version) {
        this.version = version;
    }

    /** "UID = &lt;uid&gt; : Version = &lt;version&gt;". */
    public String toString() {
        return "UID = " + uid + " : Version = " + version.getFormatted();
    }
}
