/*
 * Finds installed HTTP server products and wraps each one as an IHSInstalledProduct tied to a
 * DeploymentHelper. On systems other than OS400, install locations come from two VPD lookups,
 * which concatenateArrays merges. getInstalledProduct then checks each location by reading a
 * version.signature file in that directory. On OS400, getInstalledProductISeries asks whether
 * either of two product IDs is installed and uses the OS level as the version. Both public methods
 * catch any Exception and log its message, so callers get null or what was already built instead
 * of an exception.
 */
package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.OS400DeploymentHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class IHSProductDetector implements ProductDetector {

    private static final String copyright0 =
        "Licensed Materials - Property of Example Vendor";
    @SuppressWarnings("unused")
    private static final String copyright1 =
        "5724-N15";
    @SuppressWarnings("unused")
    private static final String copyright2 =
        "(C) Copyright Example Vendor 2006 2008" +
            " All Rights Reserved.";
    @SuppressWarnings("unused")
    private static final String copyright3 =
        "US Government Users Restricted Rights - Use, duplication or"
            + " disclosure restricted by GSA ADP Schedule"
            + " Contract with Example Vendor.";
    
    private DeploymentHelper theHelper = null;
    
    /**
     * The Default Constructor.
     */
    IHSProductDetector(){
        
    }
    
    /* (non-Javadoc)
     * @see com.ibm.jsdt.support.deploymenthelper.installedproduct.ProductDetector#getInstalledProduct(java.lang.String, com.ibm.jsdt.support.deploymenthelper.DeploymentHelper)
     */
    @Override
    public InstalledProduct getInstalledProduct(String location, DeploymentHelper theHelper){
        // This stays null, meaning "not found", if there is no signature file, the file has too
        // few tokens, or reading it fails.
        IHSInstalledProduct ihsProduct = null;

        try {

            // On OS400 the location argument is ignored and detection goes through the product
            // check instead.
            if (!DeploymentHelper.isOS400()){
                // For example, location "/opt/IHS" gives "/opt/IHS" followed by
                // DeploymentHelper.SLASH and "version.signature".
                String versionSignatureFilePath = location + DeploymentHelper.SLASH + "version.signature";  //$NON-NLS-1$
                if (DeploymentHelper.fileExists(versionSignatureFilePath)) {
                    String versionNumber = null;
                    try {
                        String fileInfo = DeploymentHelper.readFile(versionSignatureFilePath);
                         
                        // The version is the fourth space-separated token of the signature file.
                        String[] versionStringArray = fileInfo.trim().split(" ");
                        
                        if (versionStringArray.length > 3) {
                            versionNumber = versionStringArray[3];
                        }
                        else {
                            ihsProduct = null;
                        } 
                    } catch (java.io.IOException ioe) {
                        // The message is built with the helper parameter. A null helper would
                        // throw NullPointerException here, and the outer catch logs it.
                        String message = theHelper.getResourceString("READ_FILE_ERROR", new String[] {versionSignatureFilePath, ioe.toString()});
                        DeploymentHelper.log(message);
                        /*
                         * The file could not be read; the version stays null,
                         * so no product is returned.
                         */
                        
                    }
                    
                    if (versionNumber != null) {
                        ihsProduct = new IHSInstalledProduct(versionNumber, location);  
                    }
                }
            } else {
                ihsProduct = getInstalledProductISeries();
            }
        
            // The caller's helper is attached on both the file-based branch and the OS400 branch.
            if (ihsProduct != null) {
                ihsProduct.setDeploymentHelper(theHelper);
            }
        } catch (Exception e) {
           JSDTMessageLogger.logMessage(e.getMessage());
        }
        return ihsProduct;
    }
    
    /**
     * This method finds the IBM HTTP Servers that are installed on this machine
     * @param theHelper 
     *        The Deployment Helper that is set on each product found.
     *        
     * @return
     *   The installed products, or null if none were found.
     */
    public InstalledProduct[] getInstalledProducts(DeploymentHelper theHelper) {
        IHSInstalledProduct[] ihsProducts = null;
        
        try {   
            // Two VPD keys are queried, and either may return null or an empty array.
            if (!DeploymentHelper.isOS400()){
                String [] installedProductsLocations60 = null;
                String [] installedProductsLocations61 = null;
               
                // look up the install locations registered in the VPD
                installedProductsLocations60 = DeploymentHelper.getVpdInstallLocationArray("IHS6");
                installedProductsLocations61 = DeploymentHelper.getVpdInstallLocationArray("WSIHS61");

                // need to join the arrays together
                
                String [] installedProductsLocationsConcat = concatenateArrays(installedProductsLocations60, installedProductsLocations61);
                
             
                // When neither lookup gives a location, the result stays null rather than an empty
                // array.
                if (installedProductsLocationsConcat == null || installedProductsLocationsConcat.length == 0){
                    // Nothing found; the result stays null.
                } else {
                    // Keep only the locations where a product really exists.
                     
                    List<IHSInstalledProduct> tempProductArrayList = new ArrayList<IHSInstalledProduct>();
                    

                    for ( int loopcount=0; loopcount<installedProductsLocationsConcat.length; loopcount++) {
                        // Each location goes through the same signature-file check. Locations
                        // without a readable signature of at least four tokens are dropped, so the
                        // result can be an empty array even when VPD reported locations.
                        IHSInstalledProduct ihsInstalledProduct = (IHSInstalledProduct)this.getInstalledProduct(installedProductsLocationsConcat[loopcount], theHelper);
                    
                        if (ihsInstalledProduct != null) {
                            ihsInstalledProduct.setDeploymentHelper(theHelper);
                            tempProductArrayList.add(ihsInstalledProduct);
                        }
                    }

                    // The zero-length template makes toArray allocate an array of the right size
                    // with the IHSInstalledProduct runtime type.
                    ihsProducts = tempProductArrayList.toArray(new IHSInstalledProduct[0]);    
                }
            } else {
                // On OS400 at most one product is reported, in a one-element array. If none is
                // found the result stays null.
                IHSInstalledProduct ihsInstalledProduct = getInstalledProductISeries();
                if (ihsInstalledProduct != null) {
                    ihsProducts = new IHSInstalledProduct[1];
                    ihsInstalledProduct.setDeploymentHelper(theHelper);
                    ihsProducts[0] = ihsInstalledProduct;
                }
            }
        } catch (Exception e) {
           JSDTMessageLogger.logMessage(e.getMessage());
        }

        return ihsProducts;
    }

    /**
     * The install location is the empty string because no directory is looked up on this path. The
     * version is whatever getOSLevel returns.
     */
    private IHSInstalledProduct getInstalledProductISeries(){
        IHSInstalledProduct ihsProduct = null;
        
        new OS400DeploymentHelper();
       
        // first check for product 5722DG1, then for 5761DG1
        String prodID = "5722DG1";
        String relVRM = "*CUR";
        String prodOpt = "*BASE";
        // The second product ID is checked only when the first is absent, so at most one product
        // is created. Both checks use release "*CUR" and option "*BASE".
        if (OS400DeploymentHelper.isProductInstalled(prodID, relVRM, prodOpt)){
            ihsProduct = new IHSInstalledProduct(OS400DeploymentHelper.getOSLevel(), "");
    
        } else {
            prodID = "5761DG1";
            if (OS400DeploymentHelper.isProductInstalled(prodID, relVRM, prodOpt)){
                ihsProduct = new IHSInstalledProduct(OS400DeploymentHelper.getOSLevel(), "");
            }
        }
     
        return ihsProduct;
    }
    
    /**
     * This will concatenate two java arrays of strings.
     * @param array1
     * @param array2
     * @return
     *   The concatenated arrays.
     */
    public String[] concatenateArrays(String[] array1, String[] array2) {
        // A null array counts as length zero, so concatenateArrays(null, null) returns an empty
        // array and never null.
        int array1Length = 0;
        int array2Length = 0;
        
        if (array1 != null) {
            array1Length = array1.length;
        }
        
        if (array2 != null) {
            array2Length = array2.length;
        }
        
        // For example, lengths 2 and 3 give five slots. array1 fills indexes 0 to 1, and array2
        // fills 2 to 4 through the offset k + array1Length.
        String[] finalArray = new String[array1Length + array2Length];
        for (int i=0; i < array1Length; i++) {
            finalArray[i] = array1[i];
        }
        
        for (int k=0; k < array2Length; k++) {
            finalArray[k + array1Length] = array2[k];
        }
        
        // Order is kept, with all of array1 before array2, and duplicate locations are not
        // removed. A location listed under both keys is therefore checked, and reported, twice.
        return finalArray;
    }
    
}
