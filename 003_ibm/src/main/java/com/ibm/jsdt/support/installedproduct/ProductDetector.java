package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.support.SupportBase;

/**
 * Interface for product detectors.
 *
 */
public interface ProductDetector {
    /**
     * All product detectors must define the getInstalledProducts method.
     * @param base SupportBase that is similar to the base used for running the tool.
     * @return InstalledProduct[] array of the installed products.
     */
    public abstract InstalledProduct[] getInstalledProducts(SupportBase base);
    /**
     * All product detectors must define the getInstalledProduct method.
     * @param installDir the location of the product to use.
     * @param base SupportBase that is similar to the base used for running the tool.
     * @return An InstalledProduct object for the installDir location.
     */
    public abstract InstalledProduct getInstalledProduct(String installDir, SupportBase base);
}
