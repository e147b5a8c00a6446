package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.OS400DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * WASProductDetector is a WebSphere specific implementation for locating WebSphere installations in the system
 */

public class WASProductDetector implements ProductDetector {

	private static final String copyright0 = "Licensed Materials - Property of Example Corp";

	private static final String copyright1 = "5724-N15";

	private static final String copyright2 = "(C) Copyright Example Corp. 2006 2008 All Rights Reserved.";

	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static ProgramOutput output = new ProgramOutput();
	
	//Default WAS 6.0 install directory
	public static final String WAS60_INSTALL_DIR = "/QIBM/ProdData/WebSphere/AppServer/V6/Base";

	/**
	 * Class Constructor - no parameters
	 */
	public WASProductDetector() {
	}

	/**
	 * This function obtains a WASExpressInstalledProduct object from a given 
	 * installation location.
	 * 
	 * @param location - The WebSphere installation root location.
	 * @param theHelper - The DeploymentHelper object to retrieve resources from.
	 * @return A WASExpressInstalledProduct object
	 */
	public InstalledProduct getInstalledProduct(String location, com.ibm.jsdt.support.deploymenthelper.DeploymentHelper theHelper) {

		// Stays null unless the version file names an Express edition with a readable version, so
		// callers must read null as "no Express install at this location".
		WASExpressInstalledProduct wasExpressInstalledProduct = null;
		String[] version = null;
		version = checkWASInstallationAndVersion(location, theHelper);

		if (version != null) {
			String installedVersion = version[0];
			String installedType = version[1];

			// The id must equal "express" in any case to pass; a missing id or version ends up in
			// the log branch instead.
			if ((installedType.toUpperCase()).equals("EXPRESS") && (!installedVersion.equals("UNKNOWN_VERSION"))) {
				wasExpressInstalledProduct = new WASExpressInstalledProduct(installedVersion, location);
				wasExpressInstalledProduct.setDeploymentHelper(theHelper);
			} else {
				DeploymentHelper.log(theHelper.getResourceString("WAS_NON_EXPRESS_VERSION"));
			}
		}		
		return(wasExpressInstalledProduct);
	}

	/**
	 * Returns {version, id} from the first .product file under location/properties/version, using
	 * "UNKNOWN_VERSION" for any tag that is absent. Returns null when the location is missing or
	 * empty, when no .product file is found, or when the file cannot be read.
	 */
	private String[] checkWASInstallationAndVersion(String location, com.ibm.jsdt.support.deploymenthelper.DeploymentHelper theHelper){

		String UNKNOWN_VERSION_STRING="UNKNOWN_VERSION";
		String[] returnValue = null;

		String fileName= "";
 
		if (DeploymentHelper.fileExists(location)) {

			File file = new File(location);

			// An empty install root is treated the same as no install.
			int count = (file.list()).length;

			if (count != 0) {

				/**
				 * This code locates the WAS version.
				 */
				File WASVersionDir = new File(location + DeploymentHelper.SLASH + "properties" + DeploymentHelper.SLASH + "version");
				String versionDir = location + DeploymentHelper.SLASH + "properties" + DeploymentHelper.SLASH + "version";
				//***Find the .product file in "version" subfolder
				String[] filteredCmdFiles = DeploymentHelper.directorySearch( versionDir, ".product" );
				if(filteredCmdFiles != null && filteredCmdFiles.length > 0){
					
					// Only the first match is read, so with several .product files the result
					// depends on listing order.
					fileName = WASVersionDir.getAbsolutePath()+ DeploymentHelper.SLASH + filteredCmdFiles[0];
					if (DeploymentHelper.fileExists(fileName)) {
						try {
							String[] wasVersionInfo = {null,null};
							String s = DeploymentHelper.readFile(fileName);
							String[] version = s.split("</?version>");
							if(version.length >1){
								wasVersionInfo[0]= version[1];
							}
							else{
								wasVersionInfo[0]= UNKNOWN_VERSION_STRING;
							}
							String[] id = s.split("</?id>");
							if(id.length >1){
								wasVersionInfo[1]= id[1];
							}
							else{
								wasVersionInfo[1]= UNKNOWN_VERSION_STRING;
							}
							returnValue =  wasVersionInfo;
					
						} catch (IOException e) {
							DeploymentHelper.log(theHelper.getResourceString("READ_FILE_ERROR", new String[] { fileName, e.getMessage() }));
						}
					}
				}
				else{
					DeploymentHelper.log(theHelper.getResourceString("FILE_NOT_FOUND", new String[] { WASVersionDir.getAbsolutePath() + File.separator + "WAS.product"}));
				}
			}
		}
		return returnValue;
	}
	/**
	 * This function obtains an array of WASExpressInstalledProduct objects for 
	 * all detected WebSphere installations.
	 * 
	 * @param theHelper - The DeploymentHelper object to retrieve resources from.
	 * @return An array of WASExpressInstalledProduct objects
	 */
	public InstalledProduct[] getInstalledProducts(com.ibm.jsdt.support.deploymenthelper.DeploymentHelper theHelper) {
		
		new OS400DeploymentHelper();
		WASExpressInstalledProduct[] wasExpressInstalledProducts = null;
		// This is a static field shared by every instance. It is cleared on each call and then
		// holds the last script result.
		output = null;

		// On OS/400, installs are found by running the query script, or by falling back to the
		// default 6.0 directory. Elsewhere they are found from the registered locations for the
		// 6.0 and 6.1 keys.
		if (DeploymentHelper.isOS400()) {

			ArrayList wasProducts = new ArrayList();
			WASExpressInstalledProduct wasExpressInstalledProduct = null;
			String queryWASInstallsScript = DeploymentHelper.SLASH + "qibm" + DeploymentHelper.SLASH + "was"
					+ DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + "queryWASInstalls";

			if (DeploymentHelper.fileExists(queryWASInstallsScript)) {

				output = OS400DeploymentHelper.executeCommandNoConvertToASCII(queryWASInstallsScript, queryWASInstallsScript);

				String queryOutput = output.getStdOut();
				// Cutting at every colon makes each label end one element, so a field's value sits
				// at the front of the element that holds the next field's label.
				String[] scriptOutputToParse = queryOutput.split(":");

				// The tags must match in this order in consecutive elements. The text before the
				// third and fourth tags is taken as version and location. Any element that breaks
				// the sequence restarts matching at the first tag.
				String[] tags = { "OFFERING ID", "EXPRESS", "INSTALLATION LOCATION", "INSTALLATION LIBRARY" };

				int tagCount = 0;
				String[] versionLocationData = new String[2];

				for (int i = 0; i < scriptOutputToParse.length; i++) {

					String currentElement = scriptOutputToParse[i].trim();
					String currentElementUpperCase = currentElement.toUpperCase();

					if (currentElementUpperCase.contains(tags[tagCount])) {

						// Only want what is to the LEFT of the delimiters
						if(tagCount >= 2){
							int tagIndex = currentElementUpperCase.indexOf(tags[tagCount]); // retrieve the index of the delimiter
							versionLocationData[tagCount-2] = currentElement.substring(0,tagIndex).trim(); 				// strip only the stuff to the LEFT of the delimiter
						}
						
						//If we've reached the tag that indicates the installation library then
						//we have found all the data we need from one of the sections so go ahead
						//and make the installed product object and populate it with the appropriate data.
						if (tagCount == 3) {

							// Reset so the next section of output is parsed from its first tag.
							tagCount = 0;

							//Create a new WASExpressInstalledProduct
							wasExpressInstalledProduct = new WASExpressInstalledProduct(versionLocationData[0], versionLocationData[1]);							
							wasExpressInstalledProduct.setDeploymentHelper(theHelper);

							wasProducts.add(wasExpressInstalledProduct);
							// The array is rebuilt after each add. It stays null if no complete
							// group is found, so this path never returns an empty array.
							wasExpressInstalledProducts = (WASExpressInstalledProduct[]) wasProducts.toArray(new WASExpressInstalledProduct[0]);

						} else {
							tagCount++;
						}

					} else {
						tagCount = 0;
					}
				}

			} else {
				//Attempt to use the 6.0 default install directory and the getInstalledProduct method.
				InstalledProduct was60InstalledProduct = this.getInstalledProduct(WAS60_INSTALL_DIR, theHelper);
				
				// Without the query script only the default 6.0 directory is checked, giving null
				// or a one-element array.
				if (was60InstalledProduct != null){
					wasProducts.add(was60InstalledProduct);
					wasExpressInstalledProducts = (WASExpressInstalledProduct[]) wasProducts.toArray(new WASExpressInstalledProduct[0]);
				}else{
					wasExpressInstalledProducts = null;
				}
			}

		} else {
			//Fetch the 6.0 products
			WASExpressInstalledProduct[] wasProducts60 = (WASExpressInstalledProduct[]) getInstalledProducts(theHelper, "WSBAA60");
			//Fetch the 6.1 products
			WASExpressInstalledProduct[] wasProducts61 = (WASExpressInstalledProduct[]) getInstalledProducts(theHelper, "WSBAA61");

			// Results are merged with 6.0 first, then 6.1. When both lookups give nothing, null is
			// returned rather than an empty array.
			int len = 0;
			
			if (wasProducts60 != null){
				len = wasProducts60.length;
			}
			
			if (wasProducts61 != null){
				len += wasProducts61.length;
			}
			//Merge them.
			if (len > 0){
				WASExpressInstalledProduct[] wasProductsAll = new WASExpressInstalledProduct[len];
				int j = 0;
				if (wasProducts60 != null){
					for (int i = 0; i < wasProducts60.length ; i++){
						wasProductsAll[i] = wasProducts60[i];
					}
					j = wasProducts60.length;
				}
				if (wasProducts61 != null){
					for (int i = 0; i < wasProducts61.length ; i++){
						wasProductsAll[j] = wasProducts61[i];
						j++;
					}
				}
				wasExpressInstalledProducts = wasProductsAll;
			}else{
				//Nothing found.
				wasExpressInstalledProducts = null;
			}
		}
		
		return wasExpressInstalledProducts;
	}
	
	//-----------------------------------------------------------------------------
	/**
	 * This function will return an array of WASExpressInstalledProduct objects that
	 * match the specified vpdKey.
	 *  
	 * @param theHelper The deployment helper object.
	 * @param vpdKey The VPD key to search for ie WSBAA61
	 * @return An array of WASExpressInstalledProduct objects matching the vpdKey that was passed in or null.
	 */
	private InstalledProduct [] getInstalledProducts (com.ibm.jsdt.support.deploymenthelper.DeploymentHelper theHelper, String vpdKey){
		// Returns null when the key has no locations or when lookup or detection throws. Returns
		// an empty array when locations exist but none holds an Express install.
		WASExpressInstalledProduct [] wasExpressInstalledProducts = null;
		String locations [] = null;
		try {
			locations = DeploymentHelper.getVpdInstallLocationArray(vpdKey);
		
			if(locations != null && locations.length != 0){
				ArrayList wasProducts = new ArrayList();
				WASExpressInstalledProduct wasInstalledProduct;
				for (int i = 0; i < locations.length; i++) {
					wasInstalledProduct = (WASExpressInstalledProduct)getInstalledProduct(locations[i], theHelper);
					if(wasInstalledProduct != null){
						wasInstalledProduct.setDeploymentHelper(theHelper);
						wasProducts.add(wasInstalledProduct);
					}
				}
				wasExpressInstalledProducts = (WASExpressInstalledProduct []) wasProducts.toArray(new WASExpressInstalledProduct[0]);			
			}
		} catch (Exception e) {
			// The failure is logged and swallowed, so the caller still merges the results of the
			// other key.
			JSDTMessageLogger.logMessage(e.getMessage());
		}
		return wasExpressInstalledProducts;
	}
}
