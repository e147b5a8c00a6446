package com.ibm.jsdt.support;

import com.ibm.jsdt.common.BeanUtils;

import java.util.Vector;

/**
 * This class contains helper methods for all items related to known Sun Solaris
 * operating systems.
 */
public class SupportSolarisHelper extends SupportHelper {

    private static final String copyright = "(C) Copyright Sample Vendor 2001, 2008. ";
    private static final String sNEWLN = new String(System.getProperty("line.separator"));

    // ~ Methods
    // -----------------------------------------------------------------------------------------------
    /**
     * Checks to see if a user exists on the current workstation.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @return true if the user exists, otherwise false.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public boolean doesUserExist(SupportSolarisBase param) {
        boolean retVal = BeanUtils.doesLinuxUserExist((param).getUserName());

        (param).trace("user " + (param).getUserName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retVal);

        return retVal;
    }

    /**
     * Checks to see if the partition specified has enough space to store all files to be installed.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @return true if there is enough space, false otherwise.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public boolean isEnoughSpace(SupportSolarisBase param) {
        boolean retVal;

        // Strict less-than, so equal amounts count as not enough: required 500 against free 500
        // gives false. Free space comes from the inherited checkFreeSpace.
        retVal = ((param).getSpaceRequired() < checkFreeSpace(param));

        (param).trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);

        return retVal;
    }

    /**
     * Checks to see if the partition specified has enough space available for the required space.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @return true if there is enough space, false otherwise.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public boolean isEnoughSpaceAvailable(SupportSolarisBase param) {
        boolean retVal;

        // Same strict comparison as isEnoughSpace, but against checkFreeSpaceAvailable. A required
        // value equal to the available space returns false.
        retVal = ((param).getSpaceRequired() < checkFreeSpaceAvailable(param));

        (param).trace(theSupportBase.getResourceString("RETURN_VALUE") + retVal);

        return retVal;
    }

    /**
     * Checks to see if any of the packages contained in Packages vector are installed.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @return true if any of the packages contained in Packages are found, false otherwise.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public boolean areAnyPackagesInstalled(SupportSolarisBase param) {
        // Stops at the first installed package, so later entries are never queried and the trace
        // names only that first match. An empty package vector returns false.
        for (int k = 0; k < (param).getPackages().size(); k++) {
            if (BeanUtils.isSunPackageInstalled(((String) (param).getPackages().elementAt(k)))) {
                (param).trace("Package " + ((String) (param).getPackages().elementAt(k)) + " is installed");

                return true;
            }
        }

        (param).trace(theSupportBase.getResourceString("RETURN_VALUE") + false);

        return false;
    }

    /**
     * Checks to see if all of the packages contained in Packages vector are installed.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @return true if all of the packages contained in Packages are found, false otherwise.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public boolean areAllPackagesInstalled(SupportSolarisBase param) {
        // Stops at the first package that is not installed. An empty package vector falls through
        // and returns true.
        for (int k = 0; k < (param).getPackages().size(); k++) {
            if (!BeanUtils.isSunPackageInstalled(((String) (param).getPackages().elementAt(k)))) {
                (param).trace(theSupportBase.getResourceString("RETURN_VALUE") + false);

                return false;
            }
        }

        (param).trace(theSupportBase.getResourceString("RETURN_VALUE") + true);

        return true;
    }

    /**
     * Determines if a package is installed on the current system.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @return true if the package is installed, otherwise false.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public boolean isPackageInstalled(SupportSolarisBase param) {
        boolean retVal = BeanUtils.isSunPackageInstalled((param).getPackageName());

        (param).trace("Package = " + (param).getPackageName() + BeanUtils.NEWLN
                + theSupportBase.getResourceString("RETURN_VALUE") + retVal);

        return retVal;
    }

    /**
     * Returns a vector of all the installed packages out of the list contained in
     * the input parameter Packages.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @return A vector of all the installed packages contained in Packages.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public Vector installedPackages(SupportSolarisBase param) {
        Vector packagesFound = new Vector();

        // Keeps the input order and any repeated names. The result is always a new Vector and is
        // empty, not null, when nothing matches.
        for (int k = 0; k < (param).getPackages().size(); k++) {
            if (BeanUtils.isSunPackageInstalled(((String) (param).getPackages().elementAt(k)))) {
                packagesFound.addElement(((String) (param).getPackages().elementAt(k)));
            }
        }

        (param).trace(packagesFound);

        return packagesFound;
    }

    /**
     * Changes the access permissions for a given directory.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public void chmodDirPermissions(SupportSolarisBase param) {
        (param).trace("path = " + (param).getPath() + BeanUtils.NEWLN + "chmod value = " + (param).getChmodValue());

        // The trace runs first, so path and mode are logged even if the chmod call fails.
        BeanUtils.chmodDirPermissions((param).getPath(), (param).getChmodValue());
    }

    /**
     * Changes the access permissions for a given file.
     * 
     * @param param The SupportSolarisBase containing all the information for this method.
     * @see com.ibm.jsdt.support.SupportSolarisBase
     */
    public void chmodFilePermissions(SupportSolarisBase param) {
        (param).trace("file = " + (param).getFileName() + BeanUtils.NEWLN + "chmod value = " + (param).getChmodValue());

        // The trace runs first, so file name and mode are logged even if the chmod call fails.
        BeanUtils.chmodFilePermissions((param).getFileName(), (param).getChmodValue());
    }
    
    /**
     * Takes a plain SupportBase, so any platform base can ask. The trace uses a literal label
     * rather than the RETURN_VALUE resource string.
     */
    public boolean isSunOS64(SupportBase param)
    {
      boolean isSunOS64 = BeanUtils.isSunOs64();
      
      param.trace("Return value = " + isSunOS64);
      
      return isSunOS64;
    }

    /**
     * Like isSunOS64, it accepts any SupportBase and traces with a literal label.
     */
    public boolean isIntelBasedSunOS(SupportBase param)
    {
     
      boolean isSunOSIntel = BeanUtils.isIntelBasedSunOS();
      
      param.trace("Return value = " + isSunOSIntel);
      
      return isSunOSIntel;
    
    }
    
}
