package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.SupportBase;

/**
 * <p>This class implements the ProductDetector to provide specifics for
 * detecting the Console Mgmt Extensions product.
 */
public class ConsoleMgmtExtProductDetector implements ProductDetector {
	private static final String MGMT_EXT_VPD_KEY = "IBM_IRU_MGMT_EXTENSIONS";
	
	public ConsoleMgmtExtProductDetector(){
	}
	
	public InstalledProduct getInstalledProduct(final String location,
			final SupportBase callerBase) {

		// The cast holds only because getInstalledProducts builds a ConsoleMgmtExtInstalledProduct
		// array. A null result casts without error.
		final ConsoleMgmtExtInstalledProduct[] detectedProducts = (ConsoleMgmtExtInstalledProduct[]) getInstalledProducts(callerBase);

		ConsoleMgmtExtInstalledProduct theProduct = null;
		if (detectedProducts != null && detectedProducts.length != 0) {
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
		ConsoleMgmtExtInstalledProduct[] detectedProducts = null;
		final StringBuffer traceBuff = new StringBuffer();
	
		// The key is set before the lookups read it. The base keeps whichever key was set last,
		// which is the console agent key when the fallback runs.
		callerBase.setVpdUid(MGMT_EXT_VPD_KEY);
		String mgmtExtVersion = getMgmtExtVersion(callerBase);
		
		String mgmtExtLocation = getMgmtExtLocation(callerBase);
		
		boolean mgmtExtInstalled = (mgmtExtVersion != null && mgmtExtLocation != null);
			
		// Fall back to the console agent's vpd entry.
		if(!mgmtExtInstalled) {
			// This literal matches ConsoleAgentProductDetector.CONSOLE_AGENT_VPD_KEY and must stay
			// in step with it. Both values are read again, so a version from one key is never
			// paired with a location from the other.
			callerBase.setVpdUid("Console_Agent_for_IBM_Integrated_Runtime");
			mgmtExtVersion = getMgmtExtVersion(callerBase);
			
			mgmtExtLocation = getMgmtExtLocation(callerBase);
			
			mgmtExtInstalled = (mgmtExtVersion != null && mgmtExtLocation != null);			
		}
		
		// Both values are required. If either is missing under both keys, the result is null,
		// never an empty array.
		if(mgmtExtInstalled) {
			traceBuff.append(BeanUtils.NEWLN + "Mgmt Ext found at location  = " + mgmtExtLocation +
					" version =" + mgmtExtVersion); //$NON-NLS-1$ //$NON-NLS-2$
			detectedProducts = new ConsoleMgmtExtInstalledProduct[]{new ConsoleMgmtExtInstalledProduct(mgmtExtVersion, mgmtExtLocation)};
			detectedProducts[0].setSupportBase(callerBase);
		}
		
		callerBase.trace(traceBuff.toString());
	
		return detectedProducts;
	}
	
	private String getMgmtExtVersion(final SupportBase theBase) {
		String mgmtExtVersion = null;
		final StringBuffer traceBuff = new StringBuffer();
		
		String[] verList = theBase.getHelper().getVpdVersionArray(theBase);
		
		if(verList != null && verList.length > 0) {
			traceBuff.append(BeanUtils.NEWLN + "Console Management Extension version in vpd = " + verList[0]); //$NON-NLS-1$
			mgmtExtVersion = verList[0];
		}
		
		theBase.trace(traceBuff.toString());
		return mgmtExtVersion;
	}

	private String getMgmtExtLocation(final SupportBase theBase) {
		String mgmtExtLocation = null;
		final StringBuffer traceBuff = new StringBuffer();
		
		// Only the first vpd entry is used; any further entries are ignored.
		String[] locList = theBase.getHelper().getVpdInstallLocationArray(theBase);
		
		if(locList != null && locList.length > 0) {
			traceBuff.append(BeanUtils.NEWLN + "Console Management Extension Location in vpd = " + locList[0]); //$NON-NLS-1$
			mgmtExtLocation = locList[0];
		}
		
		theBase.trace(traceBuff.toString());
		return mgmtExtLocation;
	}
}
