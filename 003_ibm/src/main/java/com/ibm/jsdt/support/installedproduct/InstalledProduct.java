package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.SupportAixBase;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportHPUXBase;
import com.ibm.jsdt.support.SupportLinuxBase;
import com.ibm.jsdt.support.SupportOS400Base;
import com.ibm.jsdt.support.SupportSolarisBase;
import com.ibm.jsdt.support.SupportWindowsBase;

/**
 * Base class for all products installed on the system.
 *
 */
public abstract class InstalledProduct {

    private SupportBase supportBase = null;
	private String installedLocation = null;
    private String installedVersion = null;
	
    /** Handle to the actual SupportBase, created for the current OS when first needed. */
    private SupportBase theSupportBase;
    
    /** 
     * Creates a product with the given installed version and location.
     */
    protected InstalledProduct(String version,String location) {
        // The setters are protected and not final, so a subclass override runs during
        // construction.
        this.setInstalledVersion(version);
        this.setInstalledLocation(location);
    }
    
    /**
     * Return the location of the installed product.
     * @return String the location.
     */
    public String getInstalledLocation() {
        return installedLocation;
    }

    /**
     * Return the installed version of the product.
     * @return String the version.
     */
    public String getInstalledVersion() {
        return installedVersion;
    }
    
    /**
     * Special type of compare that compares two versions. The first digits of the version are
     * compared first and then the next until the end of the version. For example,
     * 1.4.6.35 will compare greater than 1.4.6.25 or 1.4.0.0.0. This method is slightly different than
     * a string compare where 1.4.6.40 would compare greater than 1.4.6.8.
     *
     * @param versionToInstall the version to compare to the installed version of the product.
     *
     * @return 0 if same compares, greater than 0 if the present product is greater compared to the
     * versionToInstall version or less than 0 if the present product is lower than the versionToInstall
     * version.
     */
    public int compareVersion( String versionToInstall ) {
        
        // remove the alpha chars from the version to install string
        // and the version on the machine
        versionToInstall = getSupportBase().getHelper().removeAlphaCharsFromString( versionToInstall );
        String installedVersionWithAlphas = this.getInstalledVersion();
        // setSupportBase must have been called first, because the constructor leaves supportBase
        // unset.
        String installedVersionWithoutAlphas = getSupportBase().getHelper().removeAlphaCharsFromString( installedVersionWithAlphas );
        // The helper compares the two versions stored on the shared base, so both must be set
        // before compareVersions runs. This overwrites whatever version and compare version the
        // base already held.
        getSupportBase().setVersion(installedVersionWithoutAlphas);
        getSupportBase().setCompareVersion(versionToInstall);
        
        // A positive result means the installed version is higher than versionToInstall.
        return getSupportBase().getHelper().compareVersions(getSupportBase());
    }
    
    /**
     * This will reduce a version to the specified number of places.
     * @param versionPlaces how many places of the version to keep.
     * @param fullVersion the full version to trim.
     * @return the reduced version number, or the full version if it has too few places.
     */
    public String trimVersionToNVersionPlaces(int versionPlaces,String fullVersion) {
        int period = 0;
        int periodIndex = 0;
        
        while (period < versionPlaces) {
            periodIndex = fullVersion.indexOf(".",periodIndex+1);
            if (periodIndex == -1) {
                // There are fewer periods than requested places, so the input comes back
                // unchanged; "1.4" with 2 places returns "1.4".
                return fullVersion;
            }
            ++period;
        }
        
        return fullVersion.substring(0,periodIndex);
    }

    /**
     * Set the installed location.
     * @param location the new location.
     */
    protected void setInstalledLocation( String location ) {
        installedLocation = location;
    }

    /**
     * Set the installed version.
     * @param version the new version.
     */
    protected void setInstalledVersion( String version ) {
        installedVersion = version;
    }
    
    /**
     * Protected setter for supportBase.
     * @param theBase the new supportBase.
     */
    protected void setSupportBase(SupportBase theBase) {
        supportBase = theBase;
    }

    /** 
     * Looks up the product installed at the given location using the given detector.
     * @param productDetector the detector to use.
     * @param callerBase the SupportBase to use.  If null, a new one for the current OS is created.
     * @param location the location of the product.
     * @return InstalledProduct the new InstalledProduct.
     */
    public static InstalledProduct getInstalledProduct(ProductDetector productDetector, SupportBase callerBase, String location) {
        return productDetector.getInstalledProduct(location, getSupportBase(callerBase));
    }
    
    /** 
     * Looks up the installed products using the given detector.
     * @param productDetector the detector to use.
     * @param callerBase the SupportBase to use.  If null, a new one for the current OS is created.
     * @return InstalledProduct[] the new InstalledProducts.
     */
    public static InstalledProduct[] getInstalledProducts(ProductDetector productDetector, SupportBase callerBase) {
        return productDetector.getInstalledProducts(getSupportBase(callerBase));
    }
    
    /** Getter for supportBase 
     * @return SupportBase the supportBase to use by this InstalledProduct.
     */
    public SupportBase getSupportBase() {
        return supportBase;
    }
    
    /** 
     * Get the supportBase to use, either a new one or the one passed in.
     * @param callerBase the SupportBase passed in by the caller.
     * @return SupportBase the SupportBase to use.
     */
    private static SupportBase getSupportBase(SupportBase callerBase) {
        // A base passed in by the caller is returned as is, with no resource bundle set.
        if (null == callerBase) {
            if (BeanUtils.isWindows()) {
                callerBase = new SupportWindowsBase();
            } else if (BeanUtils.isLinux()) {
                callerBase = new SupportLinuxBase();
            } else if (BeanUtils.isOS400()) {
                callerBase = new SupportOS400Base();
            } else if (BeanUtils.isAix()) {
                callerBase = new SupportAixBase();
            }
            
            // set the bundle for output
            callerBase.setMainResources("com.ibm.jsdt.support.CBN_SupportMessagesNls");
        }
        
        return callerBase;
    }
    
    /**
     * Helper method to grep old and new rpms names from the rpm database on Linux.
     * @param rpmToGrep - an RPM name.
     * @param base SupportBase.
     * @return the output of the command.
     */
    protected static String grepRPM(String rpmToGrep, SupportBase base) {
        // The command runs through /bin/sh so that the pipe is handled by the shell. grep matches
        // the name as a pattern, so every installed RPM whose name contains it is listed.
        String[] commandToExecute = {"/bin/sh","-c","rpm -qa | grep " + (rpmToGrep)};
        // The helper runs whatever command array is set on the base, so this must come before
        // getSystemCommandOutput.
        base.setCommandArray(commandToExecute);
        
        return base.getHelper().getSystemCommandOutput(base);
    }
    
    /**
     * Get the actual supportBase to use.  
     * This can be used when the current supportBase does not have the resources loaded.
     * @return SupportBase the actual SupportBase to use.
     */
    protected SupportBase getActualSupportBase() {
        // The base is created once per product and cached. It is null if no listed OS matches.
        if (null == theSupportBase) {
            if (BeanUtils.isWindows()) {
                theSupportBase = new SupportWindowsBase();
            } else if (BeanUtils.isLinux()) {
                theSupportBase = new SupportLinuxBase();
            } else if (BeanUtils.isOS400()) {
                theSupportBase = new SupportOS400Base();
            } else if (BeanUtils.isAix()) {
                theSupportBase = new SupportAixBase();
            } else if (BeanUtils.isSunOs()) {
                theSupportBase = new SupportSolarisBase();
            } else if (BeanUtils.isHPUX()) {
                theSupportBase = new SupportHPUXBase();
            }
        }
        
        // The resource bundle is set again on every call, even for a cached base.
        if (null != theSupportBase) {
            theSupportBase.setMainResources("com.ibm.jsdt.support.CBN_SupportMessagesNls");
        }

        return theSupportBase;
    }
}
