/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product;

import java.io.File;

/**
 * A product bean that is registered software: the product itself or one of its features, with its
 * key (unique id and version), install location and status. The registry service holds the
 * installed ones.
 */
public class SoftwareObject extends ProductBean {

    /** Install status of installed software. */
    public static final int INSTALLED = 3;
    private final SoftwareObjectKey key = new SoftwareObjectKey();
    private String installLocation = "";
    private int installStatus;
    private String uninstaller = "";

    public SoftwareObjectKey getKey() {
        return key;
    }

    public String getInstallLocation() {
        return installLocation;
    }

    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }

    /** The install location, resolved and made absolute. */
    public String getAbsoluteInstallLocation() {
        return new File(resolveString(installLocation)).getAbsolutePath();
    }

    public int getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(int installStatus) {
        this.installStatus = installStatus;
    }

    /** The uninstaller's location. */
    public String getUninstaller() {
        return uninstaller;
    }

    public void setUninstaller(String uninstaller) {
        this.uninstaller = uninstaller;
    }
}
