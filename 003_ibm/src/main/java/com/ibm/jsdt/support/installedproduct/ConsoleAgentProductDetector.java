/*
 * Looks up the Console Agent in the vpd by setting the caller base's vpd uid to a fixed key, then
 * taking the first entry of the helper's version and install-location arrays. A product is
 * reported only when both values are present. It is wrapped in a one-element array bound to the
 * caller base. getInstalledProduct reuses that lookup and keeps the product only when its location
 * matches the requested directory.
 */
package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.SupportBase;

/**
 * <p>This class implements the ProductDetector to provide specifics for
 * detecting the Console Agent product.
 */
public class ConsoleAgentProductDetector implements ProductDetector {
	protected static final String CONSOLE_AGENT_VPD_KEY = "Console_Agent_for_IBM_Integrated_Runtime";
	
	public ConsoleAgentProductDetector(){
	}
	
	public InstalledProduct getInstalledProduct(final String location,
			final SupportBase callerBase) {

		// The cast holds because getInstalledProducts returns either null or an array built as
		// ConsoleAgentInstalledProduct[].
		final ConsoleAgentInstalledProduct[] detectedProducts = (ConsoleAgentInstalledProduct[]) getInstalledProducts(callerBase);

		ConsoleAgentInstalledProduct theProduct = null;
		if (detectedProducts != null && detectedProducts.length != 0) {
			// Only the first detected entry is checked, and the directory match is decided by the
			// helper's isSameDirectoryName; a mismatch returns null.
			if (callerBase.getHelper().isSameDirectoryName(location, detectedProducts[0].getInstalledLocation()))
				theProduct = detectedProducts[0];
		}

		return theProduct;
	}

	/**
	 * <p>Attempt to find the installed copy of this product in the vpd.
	 * @param callerBase the support base used for the vpd lookup and tracing
	 * @return InstalledProduct[]: List of installed product information objects, or null if none was found
	 */
	public InstalledProduct[] getInstalledProducts(final SupportBase callerBase) {
		ConsoleAgentInstalledProduct[] detectedProducts = null;
		final StringBuffer traceBuff = new StringBuffer();
	
		// Set before both lookups, which are handed this same base, so it chooses which vpd entry
		// they read.
		callerBase.setVpdUid(CONSOLE_AGENT_VPD_KEY);
		final String consoleAgentVersion = getConsoleAgentVersion(callerBase);
		
		final String consoleAgentLocation = getConsoleAgentLocation(callerBase);
		
		// Both values are required; for example, a version with no location yields null rather
		// than a product.
		final boolean consoleAgentInstalled = (consoleAgentVersion != null && consoleAgentLocation != null);
		
		if(consoleAgentInstalled) {
			traceBuff.append(BeanUtils.NEWLN + "Console Agent found at location  = " + consoleAgentLocation +
					" version =" + consoleAgentVersion); //$NON-NLS-1$ //$NON-NLS-2$
			detectedProducts = new ConsoleAgentInstalledProduct[]{new ConsoleAgentInstalledProduct(consoleAgentVersion, consoleAgentLocation)};
			detectedProducts[0].setSupportBase(callerBase);
		}
		
		// Traced even when nothing was found, in which case the buffer is empty.
		callerBase.trace(traceBuff.toString());
	
		return detectedProducts;
	}
	
	private String getConsoleAgentVersion(final SupportBase theBase) {
		String consoleAgentVersion = null;
		final StringBuffer traceBuff = new StringBuffer();
		
		String[] verList = theBase.getHelper().getVpdVersionArray(theBase);
		
		// A null or empty array leaves the version null; when several entries exist, only the
		// first is used.
		if(verList != null && verList.length > 0) {
			traceBuff.append(BeanUtils.NEWLN + "Console Agent version in vpd = " + verList[0]); //$NON-NLS-1$
			consoleAgentVersion = verList[0];
		}
		
		theBase.trace(traceBuff.toString());
		return consoleAgentVersion;
	}

	private String getConsoleAgentLocation(final SupportBase theBase) {
		String consoleAgentLocation = null;
		final StringBuffer traceBuff = new StringBuffer();
		
		String[] locList = theBase.getHelper().getVpdInstallLocationArray(theBase);
		
		if(locList != null && locList.length > 0) {
			traceBuff.append(BeanUtils.NEWLN + "Console Agent Location in vpd = " + locList[0]); //$NON-NLS-1$
			consoleAgentLocation = locList[0];
		}
		
		theBase.trace(traceBuff.toString());
		return consoleAgentLocation;
	}
}
