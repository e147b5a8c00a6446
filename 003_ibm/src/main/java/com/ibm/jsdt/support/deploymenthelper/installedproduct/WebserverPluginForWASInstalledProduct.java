package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;

/**
 * This class is a programmatic representation of a Webserver Plugin for WAS installation.
 */
public class WebserverPluginForWASInstalledProduct extends InstalledProduct {


	private static final String copyright0 = "Licensed Materials - Property of Example Corp";

	private static final String copyright1 = "5724-N15";

	private static final String copyright2 = "(C) Copyright Example Corp. 2006 2008 All Rights Reserved.";

	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Protected, so only this package and subclasses construct it; other callers go through the
	 * static methods.
	 */
	protected WebserverPluginForWASInstalledProduct(String version, String location) {
		super(version, location);
	}

	/**
	 * Returns an WebserverPluginForWASInstalledProduct object for the supplied installation location.  If there is
	 * no WebserverPluginForWASInstalledProduct at that location, null is returned.
	 * 
	 * @param location - The location of the installation. Cannot be null. 
	 * @return a WebserverPluginForWASInstalledProduct object for the input location.
	 */
	public static WebserverPluginForWASInstalledProduct getInstalledProduct(String location) {
		return (WebserverPluginForWASInstalledProduct) InstalledProduct.getInstalledProduct(new WebserverPluginForWASProductDetector(), location);
	}

	/**
	 * Obtain an array of WebserverPluginForWASInstalledProduct objects, one for each installation of the Webserver Plugin for WAS.
	 * 
	 * @return an array of WebserverPluginForWASInstalledProduct objects.
	 */
	public static WebserverPluginForWASInstalledProduct[] getInstalledProducts() {
		return (WebserverPluginForWASInstalledProduct[]) InstalledProduct.getInstalledProducts(new WebserverPluginForWASProductDetector());
	}

	/**
	 * @return The installed Webserver Plugin for WebSphere Application Server signature file name
	 */
	public String getSignatureFile() {
		// With SLASH as "/" and location "/opt/plg", this gives
		// "/opt/plg/properties/version/PLG.product".
		return getInstalledLocation() + DeploymentHelper.SLASH + "properties" + DeploymentHelper.SLASH + "version" +  DeploymentHelper.SLASH + "PLG.product";
	}

	/**
	 * @return The installed Webserver Plugin for WebSphere Application Server log location
	 */
	public String getLogFileDirectory() {
		return getInstalledLocation() + DeploymentHelper.SLASH + "logs";
	}
	

	/**
	 * @return The installed Webserver Plugin for WebSphere Application Server installation log file name
	 */
	public String getPrimaryInstallLogFileName() {
		// Built on getLogFileDirectory, so for location "/opt/plg" this is
		// "/opt/plg/logs/install/log.txt"; overriding that method moves this file too.
		return getLogFileDirectory() + DeploymentHelper.SLASH + "install" + DeploymentHelper.SLASH + "log.txt";
	}
	
}
