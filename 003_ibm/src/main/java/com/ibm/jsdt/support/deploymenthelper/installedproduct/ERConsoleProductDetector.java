package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;

/**
 * ER Console ProductDetector.
 */
public class ERConsoleProductDetector implements ProductDetector {

    private final static String COPYRIGHT_LICENSE = "Licensed Materials - Property of IBM";

    private final static String COPYRIGHT_PRODUCT = "5724-N15 ";

    private final static String COPYRIGHT_NOTICE = "(C) Copyright IBM Corp. 2006 2008 All Rights Reserved.";

    private final static String COPYRIGHT_RESTRICTED = "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private final static String CONSOLE_VPD_KEY = "IBM_IR_Console";

    public ERConsoleProductDetector() {
        super();
    }

    /**
     * @see ProductDetector#getInstalledProduct(java.lang.String, DeploymentHelper)
     */
    public InstalledProduct getInstalledProduct(String location, DeploymentHelper theHelper) {
        ERConsoleInstalledProduct theProduct = null;

        // The cast holds because getInstalledProducts only ever builds an
        // ERConsoleInstalledProduct array. It returns null rather than an empty array when nothing
        // is found, and casting null is allowed.
        ERConsoleInstalledProduct[] installedProducts = (ERConsoleInstalledProduct[]) getInstalledProducts(theHelper);
        // At most one console is ever reported, so only the first entry is compared against the
        // requested location.
        if ((installedProducts != null) && (installedProducts.length != 0)) {
            //we have a product
            if (DeploymentHelper.isSameDirectoryName(location, installedProducts[0].getInstalledLocation())) {
                //this installed product is a match
                theProduct = installedProducts[0];
            }
        }

        // Null both when no console is installed and when the installed one is in a different
        // directory.
        return theProduct;

    }

    /**
     * @see ProductDetector#getInstalledProducts(DeploymentHelper)
     */
    public InstalledProduct[] getInstalledProducts(DeploymentHelper theHelper) {
        ERConsoleInstalledProduct[] installedProducts = null;

        StringBuffer traceBuffer = new StringBuffer();

        String vpdUid = CONSOLE_VPD_KEY;

        String installedVersion = getConsoleVersion(theHelper, vpdUid);
        String installedLocation = getConsoleLocation(theHelper, vpdUid);

        //if we have a version and a location we have ER Console installed
        boolean productFound = ((installedVersion != null) && (installedLocation != null));

        // Both values must be present. A version without a location, or the reverse, counts as not
        // installed.
        if (productFound) {
            traceBuffer.append(BeanUtils.NEWLN + "ER Console found at location  = " + installedLocation + " version ="
                    + installedVersion);

            // The array is only created when a console is found, and it always holds exactly one
            // product.
            installedProducts = new ERConsoleInstalledProduct[1];
            installedProducts[0] = new ERConsoleInstalledProduct(installedVersion, installedLocation);
            installedProducts[0].setDeploymentHelper(theHelper);
        }

        // The trace is written even when nothing was found, in which case the buffer is empty.
        DeploymentHelper.trace(traceBuffer.toString());
        return installedProducts;
    }

    /**
     * Determine the version of the ER Console from
     * the VPD of the installed product.
     *
     * @param theHelper
     * @param vpdUid Unique Identifier for the Console in the VPD of the machine.
     *
     * @return version String or null if product not installed.
     */
    private String getConsoleVersion(DeploymentHelper theHelper, String vpdUid) {
        StringBuffer traceBuffer = new StringBuffer();
        String consoleVersion = null;

        // Only the first VPD version is used, and any further entries are ignored.
        String[] verList = DeploymentHelper.getVpdVersionArray(vpdUid);
        if ((verList != null) && (verList.length > 0)) {
            traceBuffer.append(BeanUtils.NEWLN + "ER Console version in vpd = " + verList[0]);
            consoleVersion = verList[0];
        }
        DeploymentHelper.trace(traceBuffer.toString());
        return consoleVersion;
    }

    /**
     * Determine the location of the ER Console from
     * the VPD of the installed product.
     *
     * @param theHelper
     * @param vpdUid Unique Identifier for the Console in the VPD of the machine.
     *
     * @return location String or null if product not installed.
     */
    private String getConsoleLocation(DeploymentHelper theHelper, String vpdUid) {
        StringBuffer traceBuffer = new StringBuffer();
        String consoleLocation = null;

        // Only the first VPD location is used. It is read separately from the version, so the two
        // are paired by index alone.
        String[] locList = DeploymentHelper.getVpdInstallLocationArray(vpdUid);
        if ((locList != null) && (locList.length > 0)) {
            traceBuffer.append(BeanUtils.NEWLN + "ER Console Location in vpd = " + locList[0]);
            consoleLocation = locList[0];
        }
        DeploymentHelper.trace(traceBuffer.toString());
        return consoleLocation;
    }

}
