package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;

import java.util.ArrayList;

/**
 * WebserverPluginForWASProductDetector This object will detect IBM WebSphere Application Server
 * Plugin for Web Servers installed on the system.
 */
public class WebserverPluginForWASProductDetector implements ProductDetector {
    private static final String copyright0 = "Licensed Materials - Property of Acme";
    private static final String copyright1 = "5724-N15";
    private static final String copyright2 = "(C) Copyright Acme Corp. 2006 2008 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    public WebserverPluginForWASProductDetector() {
    }

    /**
     * Detect a single instance of the WebserverPluginForWAS.
     *
     * @param location location to check for the product.
     * @param theHelper the deployment helper
     *
     * @return an InstalledProduct object wrapping the WebserverPluginForWAS product if it's
     *             installed, otherwise null.
     */
    public InstalledProduct getInstalledProduct(String location, DeploymentHelper theHelper) {
        WebserverPluginForWASInstalledProduct installedPluginProduct = null;
        try {
            // On OS400 the location argument is ignored and the version comes from the IBM HTTP
            // Server detector instead.
            if (DeploymentHelper.isOS400()) {
                installedPluginProduct = getOS400InstalledProduct();
            } else if (DeploymentHelper.fileExists(location)) {
                String version = getPluginVersion(location, theHelper);
                if (version != null) {
                    installedPluginProduct = new WebserverPluginForWASInstalledProduct(version, location);
                }
            }

            if (installedPluginProduct != null) {
                installedPluginProduct.setDeploymentHelper(theHelper);
            }
        } catch (Exception e) {
            // Exceptions are logged, not rethrown, so callers see a null product instead.
            JSDTMessageLogger.logMessage(e.getMessage());
        }
        return installedPluginProduct;
    }

    /**
     * Detect an array of products from the detector. If install locations are registered but no
     * products are found there, an empty product array will be returned.
     *
     * @param theHelper the deploymenthelper object
     *
     * @return An array of InstalledProduct objects, or null if no install locations are
     *             registered.
     */
    public InstalledProduct[] getInstalledProducts(DeploymentHelper theHelper) {
        WebserverPluginForWASInstalledProduct[] thePluginProduct = null;
        try {
            String pluginInstallLocs[] = DeploymentHelper.getVpdInstallLocationArray("WSPAA61");
            if (pluginInstallLocs != null && pluginInstallLocs.length != 0) {

                ArrayList<WebserverPluginForWASInstalledProduct> pluginProductList = new ArrayList<WebserverPluginForWASInstalledProduct>();
                // Each registered location is checked on its own. On OS400 every location yields
                // an equivalent product with an empty location, because the location is not
                // consulted there.
                for (int i = 0; i < pluginInstallLocs.length; i++) {
                    //Create a WebserverPluginForWASInstalledProduct object based on each install location
                    WebserverPluginForWASInstalledProduct plugin = (WebserverPluginForWASInstalledProduct) getInstalledProduct(pluginInstallLocs[i],
                        theHelper);

                    if (plugin != null) {

                        plugin.setDeploymentHelper(theHelper);
                        pluginProductList.add(plugin);
                    }

                }
                // If no location holds a readable version, this is an empty array, not null. Null
                // is returned only when no locations are registered or an exception escapes.
                thePluginProduct = pluginProductList.toArray(new WebserverPluginForWASInstalledProduct[0]);
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage(e.getMessage());
        }

        return thePluginProduct;
    }

    /**
     * Read through the signature file to determine the version of this product
     *
     * @param location the product install location
     * @param theHelper the deployment helper
     *
     * @return String version, null if not found.
     */
    private String getPluginVersion(String location, DeploymentHelper theHelper) {
        String version = null;
        // The version is read from location/properties/version/PLG.product.
        String signatureFile = location + DeploymentHelper.SLASH + "properties" + DeploymentHelper.SLASH + "version" + DeploymentHelper.SLASH
                             + "PLG.product";
        if (DeploymentHelper.isOS400()) {
            version = getOS400PluginVersion();
        } else if (DeploymentHelper.fileExists(signatureFile)) {
            try {
                String sigFileContents = DeploymentHelper.readFile(signatureFile);
                int begin = sigFileContents.indexOf("<version>");
                int end = sigFileContents.indexOf("</version>");
                if ((begin != -1) && (end != -1)) {
                    version = sigFileContents.substring(begin + 9, end).trim();
                } else {
                    // When either tag is missing, a read error is logged and the version stays
                    // null.
                    DeploymentHelper.log(theHelper.getResourceString("READ_FILE_ERROR", signatureFile), DeploymentHelper.getLogFileName());
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage(e.getMessage());
                String replacementText[] = {signatureFile, e.toString() };
                DeploymentHelper.log(theHelper.getResourceString("READ_FILE_ERROR", replacementText), DeploymentHelper.getLogFileName());
            }
        }
        return version;
    }

    /**
     * This method checks for installed products on OS400.
     *
     * @return An InstalledProduct object, if one was installed, otherwise null.
     */
    private WebserverPluginForWASInstalledProduct getOS400InstalledProduct() {
        String version = getOS400PluginVersion();
        WebserverPluginForWASInstalledProduct product = null;
        // An empty version counts as not installed, the same as null.
        if (version != null && !version.equals("")) {
            // OS400 products carry an empty install location.
            product = new WebserverPluginForWASInstalledProduct(version, "");
        }
        return product;
    }

    /**
     * Uses the IBM HTTP Server detector to find the version.
     *
     * @return String version, null if not found.
     */
    private String getOS400PluginVersion() {
        // An empty location is passed because the OS400 lookup does not depend on one.
        IHSInstalledProduct ihsProduct = IHSInstalledProduct.getInstalledProduct("");
        String version = null;
        if (ihsProduct != null) {
            version = ihsProduct.getInstalledVersion();
        }
        return version;
    }

}
