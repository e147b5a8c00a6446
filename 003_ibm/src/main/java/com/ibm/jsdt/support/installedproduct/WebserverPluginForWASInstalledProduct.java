package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.support.SupportBase;

/**
 * An installed Web server plug-in for WAS, found through WebserverPluginForWASProductDetector. Its
 * file paths are derived from the install location.
 */
public class WebserverPluginForWASInstalledProduct extends InstalledProduct
{
    ////////////////////////////////////////////////////////////////////////////////
    /// Class constants
    ////////////////////////////////////////////////////////////////////////////////
    /** The product license */
    private static final String copyrightLicense = "Licensed Materials - Property of Example Vendor";

    /** The product number */
    private static final String productNumber = "5724-J10 ";

    /** The product copyright notice */
    private static final String copyrightNotice = "(C) Copyright Example Vendor 2006 2008 All Rights Reserved.";

    /** The product rights notice */
    private static final String restrictedRightsNotice = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";



    //************************************************************************
    // Constructors
    //************************************************************************
    /**
     * Protected constructor to force calling classes to use factory methods to build a product
     * @param version The version of the product we're representing
     * @param location The location where the product is installed
     */
    protected WebserverPluginForWASInstalledProduct(String version, String location)
    {
        super(version, location);
    }



    //************************************************************************
    // Factory methods
    //************************************************************************
    /**
     * Get the Web server plug-in for WAS install associated with the passed in install location.
     * @param location The location where the product is located.
     * @return The product install found at the given location, or null if none found
     */
    public static WebserverPluginForWASInstalledProduct getInstalledProduct(String location)
    {
        // Passing no caller base means no other module overrides support. The cast picks the
        // SupportBase overload for the null argument.
        return getInstalledProduct((SupportBase) null, location);
    }

    /**
     * Get the Web server plug-in for WAS install associated with the passed in install location.
     * @param callerBase The calling SupportBase class, in order to allow other modules to override support
     * @param location The location where the product is located.
     * @return The product install found at the given location, or null if none found
     */
    public static WebserverPluginForWASInstalledProduct getInstalledProduct(SupportBase callerBase, String location)
    {
        // The detector does the product-specific lookup, and the cast relies on it building this
        // class. A null result passes through the cast unchanged.
        return (WebserverPluginForWASInstalledProduct) getInstalledProduct(new WebserverPluginForWASProductDetector(), callerBase, location);
    }

    /**
     * Get the Web server plug-in for WAS installs associated with the host.
     * @return An array of WebserverPluginForWASInstalledProduct, of all the installs on the host system
     */
    public static WebserverPluginForWASInstalledProduct[] getInstalledProducts()
    {
        // The cast pins the SupportBase overload for the null argument.
        return getInstalledProducts((SupportBase) null);
    }

    /**
     * Get the Web server plug-in for WAS installs associated with the host.
     * @param callerBase The calling SupportBase class, in order to allow other modules to override support
     * @return An array of WebserverPluginForWASInstalledProduct, of all the installs on the host system
     */
    public static WebserverPluginForWASInstalledProduct[] getInstalledProducts(SupportBase callerBase)
    {
        // An array cast checks the runtime array type, not its elements, so the detector must
        // produce a WebserverPluginForWASInstalledProduct[] rather than an Object[].
        return (WebserverPluginForWASInstalledProduct[]) getInstalledProducts(new WebserverPluginForWASProductDetector(), callerBase);
    }



    //************************************************************************
    // General methods
    //************************************************************************
    public String getSignatureFile()
    {
        // With location "/opt/plg" and SLASH "/", this gives
        // "/opt/plg/properties/version/PLG.product".
        return getInstalledLocation() + SupportBase.SLASH + "properties" + SupportBase.SLASH + "version" + SupportBase.SLASH + "PLG.product";
    }

    public String getLogFileDirectory()
    {
        // This has no trailing separator, so callers append SLASH before a file name.
        return getInstalledLocation() + SupportBase.SLASH + "logs";
    }

    public String getPrimaryInstallLogFileName()
    {
        // This is built on getLogFileDirectory, so overriding that method moves this file too. For
        // example, "/opt/plg" gives "/opt/plg/logs/install/log.txt".
        return getLogFileDirectory() + SupportBase.SLASH + "install" + SupportBase.SLASH + "log.txt";
    }
}
