/*
 * AIX access whose registry lookup and installed-version lookup both return null, so callers never
 * get a value from either.
 */
package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.productdef.VersionModel;

public class AIXAccess extends UnixAccess {

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";

    public String getRegistryValue(String keyName, String valueName) {
        return null;
    }

    public VersionModel getInstalledVersion(String name) {
        return null;
    }
}
