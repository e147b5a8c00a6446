package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.SupportAixBase;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportHPUXBase;
import com.ibm.jsdt.support.SupportHelper;
import com.ibm.jsdt.support.SupportLinuxBase;
import com.ibm.jsdt.support.SupportOS400Base;
import com.ibm.jsdt.support.SupportSolarisBase;
import com.ibm.jsdt.support.SupportWindowsBase;

import java.util.ArrayList;

public class WebserverPluginForWASProductDetector implements ProductDetector {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-J10 5724-N15";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2006 2008 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	// set in getSupportBase()
	private SupportBase theSupportBase;
	
	/**
	 * Constructor..
	 */
	public WebserverPluginForWASProductDetector() {
		super();
	} // end WebserverPluginForWASProductDetector()
	
	/**
	 * {@inheritDoc}
	 */
	public InstalledProduct getInstalledProduct(String location, SupportBase callerBase) {
		WebserverPluginForWASInstalledProduct installedProduct = null;
		try {
			SupportHelper helper = callerBase.getHelper();
			if(helper.isOS400()) {
				installedProduct = getOS400InstalledProduct(callerBase);
			} else {
				/* Check to see if its a valid plugin install location by seeing if the location exists */
				callerBase.setFileName(location);
				// fileExists checks the name stored on callerBase, so it must be set first;
				// getPluginVersion later replaces it with the signature file path.
				if(helper.fileExists(callerBase)) {
					String version = getPluginVersion(location, callerBase);
					if(version != null) {
						installedProduct = new WebserverPluginForWASInstalledProduct(version, location);
					}
				}
			}
			if(installedProduct != null) {
				installedProduct.setSupportBase(callerBase);
			}
		} catch(Exception e) {
			// Errors are logged and swallowed; the caller only sees null.
			JSDTMessageLogger.logMessage(e.getMessage());
		}
		return installedProduct;
	} // end getInstalledProduct(String, SupportBase)
	
	/**
	 * {@inheritDoc}
	 */
	public InstalledProduct[] getInstalledProducts(SupportBase callerBase) {
		WebserverPluginForWASInstalledProduct[] installedProducts = null;
		try {
			SupportHelper helper = callerBase.getHelper();
			
			/* Get Plugin install locations from VPD. */
			callerBase.setVpdUid("WSPAA61");
			// Uses the VPD uid set on callerBase just above.
			String[] pluginInstallLocs = helper.getVpdInstallLocationArray(callerBase);
			
			// No VPD entries returns null, not an empty array; entries that are all invalid give
			// an empty array.
			if((pluginInstallLocs != null) && (pluginInstallLocs.length != 0)) {
				ArrayList installedProductsList = new ArrayList();			
				WebserverPluginForWASInstalledProduct pluginProduct = null;

				/* Add all products we've found to the list. */
				for(int i = 0; i < pluginInstallLocs.length; i++) {
					// On OS400 the location is ignored, so every entry yields the same Web Server
					// based product with an empty location.
					pluginProduct = (WebserverPluginForWASInstalledProduct)getInstalledProduct(pluginInstallLocs[i], callerBase);
					if(pluginProduct != null) {
						/* Set the support base. */
						pluginProduct.setSupportBase(callerBase);
						
						installedProductsList.add(pluginProduct);
					}
				}
				
				/* Convert to an array. */
				installedProducts = (WebserverPluginForWASInstalledProduct[])installedProductsList.toArray(new WebserverPluginForWASInstalledProduct[0]);
			}
		} catch(Exception e) {
			JSDTMessageLogger.logMessage(e.getMessage());
		}
		return installedProducts;
	} // end getInstalledProducts()
	
	/**
	 * Get the plugin version.
	 * @param location The location of the plugin.
	 * @param callerBase The support base.
	 * @return The webserver plugin version.
	 */
	private String getPluginVersion(String location, SupportBase callerBase) {
		String version = null;
		
		/* Check the signature file. */
		String signatureFile = location + SupportBase.SLASH + "properties" + SupportBase.SLASH + "version" + SupportBase.SLASH + "PLG.product";
		// fileExists and readFile both read this name from callerBase.
		callerBase.setFileName(signatureFile);
		 
		SupportHelper helper = callerBase.getHelper();
		
		if(helper.isOS400()) {
			version = getOS400PluginVersion(callerBase);
		} else {
			if(helper.fileExists(callerBase)) {
				/* See if we can get the version from this file. */
				
				try {
					String sigFileContents = helper.readFile(callerBase);
					// Both tags are searched from the start, so the first version element is used.
					int begin = sigFileContents.indexOf("<version>"); //$NON-NLS-1$
					int end = sigFileContents.indexOf("</version>"); //$NON-NLS-1$
					
					// Skips the 9 characters of "<version>", so "<version> 8.5 </version>" yields
					// "8.5".
					if((begin != -1) && (end != -1)) {
						/* Get the version from the file. */
						version = sigFileContents.substring(begin + 9, end).trim();
					} else {
						/* Tag not found, log an error. */
						helper.log(getSupportBase().getResourceString("READ_FILE_ERROR", callerBase.getFileName()), callerBase.getLogFileName()); //$NON-NLS-1$
					}
				} catch(Exception e) {
					JSDTMessageLogger.logMessage(e.getMessage());
					
					String[] replacementText = { callerBase.getFileName(), e.toString() };
					helper.log(getSupportBase().getResourceString("READ_FILE_ERROR", replacementText), callerBase.getLogFileName()); //$NON-NLS-1$
				}	
			}	
		}
		return version;
	} // end getPluginVersion(String, SupportBase)
	
	/**
	 * Get the installed product for an OS400 install.
	 * @param callerBase The caller's support base.
	 * @return The installed product, or null if no appropriate product was found.
	 */
	private WebserverPluginForWASInstalledProduct getOS400InstalledProduct(SupportBase callerBase) {
		WebserverPluginForWASInstalledProduct installedProduct = null;
		String version = getOS400PluginVersion(callerBase);
		// An empty version counts as not installed here, while the non-OS400 path accepts any
		// non-null version.
		if(version != null && !version.equals("")) {
			// No install location applies on OS400, so an empty one is stored.
			installedProduct = new WebserverPluginForWASInstalledProduct(version, "");
		}
		return installedProduct;
	} // end getOS400InstalledProduct(SupportBase)
	
	/**
	 * Get the plugin version for an OS400 install.
	 * We get the version from the Web Server product.
	 * @param callerBase The caller support base.
	 * @return The plugin version.
	 */
	private String getOS400PluginVersion(SupportBase callerBase) {
		String version = null;
		// On OS400 the plugin version is taken from the installed Web Server product.
		IHSInstalledProduct product = IHSInstalledProduct.getInstalledProduct(callerBase, "");
		if(product != null) {
			version = product.getInstalledVersion();
		}
		return version;
	} // end getOS400PluginVersion(SupportBase)
	
	/**
	 * Get the support base used to obtain text from the resource bundle.
	 */
	private SupportBase getSupportBase() {
		// Created once per detector; on an unrecognized platform it stays null and this is retried
		// on each call.
		if (theSupportBase == null) {
			// set the correct base depending on the platform
			if (BeanUtils.isWindows()) {
				theSupportBase = new SupportWindowsBase();
			} // end if()
			else if (BeanUtils.isLinux()) {
				theSupportBase = new SupportLinuxBase();
			} // end else if()
			else if (BeanUtils.isOS400()) {
				theSupportBase = new SupportOS400Base();
			} // end else if()
			else if (BeanUtils.isAix()) {
				theSupportBase = new SupportAixBase();
			} // end else if()
			else if (BeanUtils.isSunOs()) {
				theSupportBase = new SupportSolarisBase();
			} // end else if()
			else if (BeanUtils.isHPUX()) {
				theSupportBase = new SupportHPUXBase();
			} // end else if()
		}
		
		if (theSupportBase != null) {
			// Set on every call, so the message bundle is always the support one.
			theSupportBase.setMainResources("com.ibm.jsdt.support.CBN_SupportMessagesNls");
		}
		return theSupportBase;
	} // end getSupportBase() 
	
} // end class WebserverPluginForWASProductDetector
