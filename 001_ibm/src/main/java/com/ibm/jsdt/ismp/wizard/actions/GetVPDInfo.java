package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.util.StringTokenizer;

/**
 * This class finds the VPD info (install location, uninstall location, version) for a given productID.
 */
public class GetVPDInfo extends WizardAction {
    // Values for variables to set
    private static final String INSTALL_LOCATION = "installLocation";
    private static final String UNINSTALL_LOCATION = "uninstallLocation";
    private static final String VERSION = "version";

    // Product ID
    private String productID;

    // Variables to store info from different places
    private String vpdInfoNeeded = INSTALL_LOCATION + "," + UNINSTALL_LOCATION;
    private String installLocation;
    private String uninstallLocation;
    private String version;

    /*
     * @see com.installshield.wizard.WizardBean#execute(WizardBeanEvent)
     */
    public void execute(WizardBeanEvent evt) {
        // The resolved install location is the value matched against registered instances.
        setInstallLocation(resolveString(getInstallLocation()));

        String pid = getProductID();
        if ((pid != null) && (vpdInfoNeeded != null)) {
            // Pull out the elements in the value field for the keys for the desired info
            StringTokenizer strTok = new StringTokenizer(vpdInfoNeeded, ",");
            String vpdInfo[] = new String[strTok.countTokens()];
            int i = 0;
            while (strTok.hasMoreTokens()) {
                vpdInfo[i] = strTok.nextToken();
                i++;
            }

            // Get the registry service and get all software objects for this product (ID)
            try {
                RegistryService registryService = (RegistryService) getService("registryService");
                SoftwareObject softwareObject = null;
                SoftwareObject allSoftwareInstances[] = registryService.getSoftwareObjects(pid);

                // If an installLocation is given, then find the instance for that install location among all the nstances of this product.
                if (!GenericUtils.isNullOrEmptyString(installLocation) && (allSoftwareInstances != null)) {
                    GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg2", "getInstallLocation()=" + getInstallLocation() ); //$NON-NLS-1$ 

                    for (int j = 0; (j < allSoftwareInstances.length) && (softwareObject == null); j++) {
                        GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg2", "softwareObjects[" + j + "].getInstallLocation()=" + allSoftwareInstances[j].getInstallLocation() ); //$NON-NLS-1$ //$NON-NLS-2$ 

                        if (allSoftwareInstances[j].getInstallLocation().equalsIgnoreCase(installLocation)) {
                            softwareObject = allSoftwareInstances[j];
                            GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg2", "set softwareObject=" + allSoftwareInstances[j] ); //$NON-NLS-1$ 
                        }
                    }
                }
                else {
                    // If no install location is given, we just get the newest registered one
                    softwareObject = registryService.getNewestSoftwareObject(pid);
                }

                // When no instance is found, only a debug message is written; all output values
                // stay as they were.
                if (softwareObject == null) {
                    GenericUtils.logDeveloperDebugInfo(this, "msg2", " pid=" + pid + "\n installLocation=" + installLocation + "\n softwareObject=" + softwareObject); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
                }
                else {
                    // Set any VPD inpo variables that have been requested
                    for (int j = 0; j < vpdInfo.length; j++) {
                        if (vpdInfo[j].equalsIgnoreCase(INSTALL_LOCATION)) {
                            // This replaces the caller's value with the registry's, which may
                            // differ in case.
                            setInstallLocation(softwareObject.getInstallLocation());
                        }

                        if (vpdInfo[j].equalsIgnoreCase(UNINSTALL_LOCATION)) {
                            setUninstallLocation(softwareObject.getUninstaller());
                        }

                        if (vpdInfo[j].equalsIgnoreCase(VERSION)) {
                            setVersion(softwareObject.getKey().getVersion().getFormatted());
                        }
                    }
                }
            }
            catch (Exception ee) {
                // Any registry failure is logged, and values already set before the failure are
                // kept.
                logEvent(this, "err", ee);
            }
        } // end if ((pid != null) && (vpdInfoNeeded != null))
    }

    /*
     * @see com.installshield.wizard.WizardBean#build(WizardBuilderSupport)
     */
    public void build(WizardBuilderSupport support) {
        try {
            support.putClass((commonConstantsClass != null ? commonConstantsClass : (commonConstantsClass = classForName("com.ibm.jsdt.ismp.utils.CommonConstants"))).getName()); //$NON-NLS-1$
            support.putClass((genericUtilsClass != null ? genericUtilsClass : (genericUtilsClass = classForName("com.ibm.jsdt.ismp.utils.GenericUtils"))).getName()); //$NON-NLS-1$
        }
        catch (Exception ex) {
            support.logEvent(this, "err", ex);
        }
    }

    /**
     * @return Returns the productID.
     */
    public String getProductID() {
        return productID;
    }

    /**
     * @param _productID
     *            The productID to set.
     */
    public void setProductID(String _productID) {
        productID = _productID;
    }

    /**
     * Getter for version. Convenience method.
     *
     * @return version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Setter for version.
     *
     * @param _version
     */
    public void setVersion(String _version) {
        version = _version;
    }

    /**
     * Getter for vpdInfoNeeded.
     *
     * @return vpdInfoNeeded
     */
    public String getVPDInfoNeeded() {
        return vpdInfoNeeded;
    }

    /**
     * Setter for vpdInfoNeeded.
     *
     * @param _vpdInfoNeeded
     */
    public void setVPDInfoNeeded(String _vpdInfoNeeded) {
        vpdInfoNeeded = _vpdInfoNeeded;
    }

    /**
     * Getter for installLocation.
     *
     * @return installLocation
     */
    public String getInstallLocation() {
        return installLocation;
    }

    /**
     * Setter for installLocation.
     *
     * @param _installLocation
     */
    public void setInstallLocation(String _installLocation) {
        installLocation = _installLocation;
    }

    /**
     * Getter for uninstallLocation.
     *
     * @return uninstallLocation
     */
    public String getUninstallLocation() {
        return uninstallLocation;
    }

    /**
     * Setter for uninstallLocation.
     *
     * @param _uninstallLocation
     */
    public void setUninstallLocation(String _uninstallLocation) {
        uninstallLocation = _uninstallLocation;
    }
    static Class commonConstantsClass;
    static Class genericUtilsClass;

    /**
     * NoClassDefFoundError is an Error, so the catch of Exception in build() does not handle it.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
