package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;

/**
 * Detects the presense of a particular product in a location or bank of locations.
 *
 */

public interface ProductDetector {

	   /**
   	 * Detect if a single location has a product.
   	 *
   	 * @param location the location
   	 * @param helper the helper
   	 * @return the installed product
   	 */
   	InstalledProduct getInstalledProduct(String location, DeploymentHelper helper);

		/**
		 * Detect if a group of known locations has the sought product.
		 *
		 * @param helper the helper
		 * @return the products installed
		 */
		InstalledProduct[] getInstalledProducts(DeploymentHelper helper);

}
