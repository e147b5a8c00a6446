package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.SupportAixBase;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportHPUXBase;
import com.ibm.jsdt.support.SupportHelper;
import com.ibm.jsdt.support.SupportLinuxBase;
import com.ibm.jsdt.support.SupportOS400Base;
import com.ibm.jsdt.support.SupportOS400Helper;
import com.ibm.jsdt.support.SupportSolarisBase;
import com.ibm.jsdt.support.SupportWindowsBase;

import java.io.IOException;
import java.util.ArrayList;

/**
 * This class defines some support methods used to gather information about the IBM_HTTP_SERVER installed product.
 *
 * @see com.ibm.jsdt.support.installedproduct.ProductDetector
 */
class IHSProductDetector implements ProductDetector {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10 5724-N15";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2006, 2009 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure " +
                                             "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The instance of <code>SupportBase</code> used by this class.
     */
    private SupportBase theSupportBase;

    /**
     * Constructs a new instance of this class.
     */
    IHSProductDetector() {

    }

    /**
     * Get the InstalledProduct object representing the IHS instance at the given location.
     *
     * @param location   location to search for the installed product.
     * @param callerBase the caller's SupportBase object, used for file access and logging.
     *
     * @return InstalledProduct object representing the IHS instance at the given location.
     */
    public InstalledProduct getInstalledProduct(String location, SupportBase callerBase) {
        // This runs outside the try, so a null callerBase throws to the caller instead of being
        // logged.
        final SupportHelper helper = callerBase.getHelper();
        String version = null;
        String installedVersion = null;
        IHSInstalledProduct installedProduct = null;

        try {
            if (!helper.isOS400()) {
                final String versionSigPath = location + SupportBase.SLASH + "version.signature";
                // fileExists and readFile take the path from callerBase, so the file name must be
                // set on it first.
                callerBase.setFileName(versionSigPath);
                if (helper.fileExists(callerBase)) {
                    try {
                        installedVersion = helper.readFile(callerBase);
                        final String[] versionStringArray = installedVersion.trim().split(" ");
                        if (versionStringArray.length > 3) {
                            version = versionStringArray[3];
                        }
                        else {
                            installedProduct = null;
                        }
                    }
                    catch (IOException ioe) {
                        // A read failure is only logged. The version stays null, so no product is
                        // returned for this location.
                        final String[] replacementText = {
                                versionSigPath, ioe.toString()
                        };
                        callerBase.setMessage(getSupportBase().getResourceString("READ_FILE_ERROR", replacementText));
                        helper.log(callerBase);
                    }
                    if (version != null) {
                        installedProduct = new IHSInstalledProduct(version, location);
                    }
                }
            }
            else {
                // On IBM i the location argument is ignored and the system-wide product is looked
                // up instead.
                installedProduct = getInstalledProductISeries();
            }
            if (installedProduct != null) {
                installedProduct.setSupportBase(callerBase);
            }
        } catch (Exception e) {
            // Any other failure is logged and ends the lookup, returning whatever was built before
            // it.
            JSDTMessageLogger.logMessage(e.getMessage());
        }
        return installedProduct;
    }

    /**
     * Get a list of all installed products on the system.
     *
     * @param callerBase the caller's SupportBase object, used for file access and logging.
     *
     * @return list of all installed products on the system, or null if no install locations are found.
     */
    public InstalledProduct[] getInstalledProducts(SupportBase callerBase) {
        InstalledProduct[] ihsProductList = null;
        try {
            final SupportHelper helper = callerBase.getHelper();
            String[] regularDirs6x = null;
            String[] embeddedDirs6x = null;

            if (!helper.isOS400()) {

                // Each VPD lookup needs its uid set on the shared callerBase. The uid is cleared
                // afterwards so it does not leak into later calls that use the same base.
                callerBase.setVpdUid("IHS6");
                regularDirs6x = helper.getVpdInstallLocationArray(callerBase);
                callerBase.setVpdUid(null);

                callerBase.setVpdUid("WSIHS61");
                embeddedDirs6x = helper.getVpdInstallLocationArray(callerBase);
                callerBase.setVpdUid(null);

                // Either lookup may return null. concatenateArrays treats null as empty, with the
                // regular locations first and the embedded ones after.
                final String[] allLocations = concatenateArrays(regularDirs6x, embeddedDirs6x);
                if (allLocations != null && allLocations.length != 0) {
                    final ArrayList ihsProducts = new ArrayList();
                    for (int i = 0; i < allLocations.length; i++) {
                        final IHSInstalledProduct ihsInstalledProduct =
                                (IHSInstalledProduct)getInstalledProduct(allLocations[i], callerBase);
                        if (ihsInstalledProduct != null) {
                            ihsInstalledProduct.setSupportBase(callerBase);
                            ihsProducts.add(ihsInstalledProduct);
                        }
                    }
                    // When locations exist but none holds a detectable product, this is an empty
                    // array. The result is null only when no locations are found or an exception
                    // occurs.
                    ihsProductList = (IHSInstalledProduct[])ihsProducts.toArray(new IHSInstalledProduct[0]);
                }

            }
            else {
                final IHSInstalledProduct ihsInstalledProduct = getInstalledProductISeries();
                if (ihsInstalledProduct != null) {

                    ihsProductList = new IHSInstalledProduct[1];
                    ihsInstalledProduct.setSupportBase(callerBase);
                    ihsProductList[0] = ihsInstalledProduct;
                }
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage(e.getMessage());
        }
        return ihsProductList;
    }

    /**
     * Get the IHS product installed on IBM i, if any.
     *
     * @return the installed IHS product, or null if none is installed.
     */
    private IHSInstalledProduct getInstalledProductISeries() {
        SupportOS400Base base = new SupportOS400Base();
        SupportOS400Helper helper = base.getOS400Helper();
        IHSInstalledProduct instalProduct = null;

        // The product ID 5722DG1 is tried first, then 5761DG1 with the same option and release.
        // The version reported is the OS level and the location is empty.
        base.setOS400ProductId("5722DG1");
        base.setOS400ProductOption("*BASE");
        base.setOS400Release("*CUR");
        if (helper.isProductInstalled(base, true)) {
            instalProduct = new IHSInstalledProduct(helper.getOSLevel(base), "");
        }
        else {
            base.setOS400ProductId("5761DG1");
            if (helper.isProductInstalled(base, true)) {
                instalProduct = new IHSInstalledProduct(helper.getOSLevel(base), "");
            }
        }
        return instalProduct;
    }

    /**
     * This method combines two String arrays into a unified list.
     *
     * @param array1 first String array.
     * @param array2 second String array.
     *
     * @return combined String array.
     */
    public String[] concatenateArrays(final String[] array1, final String[] array2) {
        // A null array counts as length zero, so the result is never null. For lengths 2 and 1 the
        // result has length 3, and array2[0] lands at index 2.
        int lengthOfArray1 = 0;
        int lengthOfArray2 = 0;

        if (array1 != null) {
            lengthOfArray1 = array1.length;
        }

        if (array2 != null) {
            lengthOfArray2 = array2.length;
        }

        final String[] newArray = new String[lengthOfArray1 + lengthOfArray2];
        for (int index = 0; index < lengthOfArray1; index++) {
            newArray[index] = array1[index];
        }
        for (int index = 0; index < lengthOfArray2; index++) {
            newArray[index + lengthOfArray1] = array2[index];
        }
        return newArray;
    }

    /**
     * Get the SupportBase for this class.
     *
     * @return the SupportBase for this class.
     */
    private SupportBase getSupportBase() {
        // The base is created once for the running platform. It stays null when no platform check
        // matches.
        if (theSupportBase == null) {
            if (BeanUtils.isWindows()) {
                theSupportBase = new SupportWindowsBase();
            }
            else if (BeanUtils.isLinux()) {
                theSupportBase = new SupportLinuxBase();
            }
            else if (BeanUtils.isOS400()) {
                theSupportBase = new SupportOS400Base();
            }
            else if (BeanUtils.isAix()) {
                theSupportBase = new SupportAixBase();
            }
            else if (BeanUtils.isSunOs()) {
                theSupportBase = new SupportSolarisBase();
            }
            else if (BeanUtils.isHPUX()) {
                theSupportBase = new SupportHPUXBase();
            }
        }

        if (theSupportBase != null) {
            // The message bundle is set on every call, not only at creation.
            theSupportBase.setMainResources("com.ibm.jsdt.support.CBN_SupportMessagesNls");
        }

        return theSupportBase;
    }

}
