package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.productdef.VersionModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class provides the OS level access for the OS2 (OS/2) API.
 * 
 */
public class OS2Access extends OSAccess {

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";

    /** {@inheritDoc} */
    public String getRegistryValue(String keyName, String name) {
        return "";
    }

    /** {@inheritDoc} */
    public boolean checkPrivilege(String privilegeName) {
        return true;
    }

    /** {@inheritDoc} */
    public boolean setPermissions(File file) throws FileNotFoundException, IOException {
        return true;
    }

    /** {@inheritDoc} */
    public VersionModel getInstalledVersion(String productName) {
        return null;
    }
}
