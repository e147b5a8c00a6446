package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.productdef.VersionModel;

public class HPUXAccess extends UnixAccess {

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright Sample Vendor 2003. ";

    public String getRegistryValue(String keyName, String name) {
        return null;
    }

    public VersionModel getInstalledVersion(String name) {
        return null;
    }

    /**
     * Does the requested userName exist on this machine?
     * 
     * @param userName
     * @return true: userName exists false: userName does not exist
     */
    public boolean doesUserExist(String userName) {
        return BeanUtils.doesLinuxUserExist(userName);
    }
}
