package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportWindowsBase;
import com.ibm.jsdt.support.SupportWindowsHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Finds IDS installations. It checks a directory for the oninit binary and reads the version from
 * "onstat -V". Locations come from the registry on Windows and from /INFORMIXTMP/.infxdirs on
 * Linux.
 */
public class IDSProductDetector implements ProductDetector {

	private  static final String copyright0 = "Licensed Materials - Property of IBM"; //$NON-NLS-1$ 

	private  static final String copyright1 = "5724-J10 "; //$NON-NLS-1$ 
	
	private  static final String copyright2 = "(C) Copyright IBM Corp. 2006 2008 All Rights Reserved."; //$NON-NLS-1$

	private  static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 Constructor
	 */
	public IDSProductDetector() {
	}

	/**
	 * Gets an installed product and its details located at a given location.
	 * 
	 * @param location
	 *            String representing the absolute directory structure to the
	 *            location of the product to locate and details of.
	 * @param callerBase
	 *            SupportBase object that is used for executing necessary
	 *            commands or reading required files to determine the installed
	 *            product detail. Also used in logging necessary messages.
	 * @return InstalledProduct
	 *            Object containing details of an installed product, or null if
	 *            no product is installed.
	 */
	public InstalledProduct getInstalledProduct(String location,
			SupportBase callerBase) {

		// By default only express editions are detected.
		return getInstalledProduct(location, callerBase, true);

	}
	/**
	 * Gets an installed product and its details located at a given location.
	 * 
	 * @param location
	 *            String representing the absolute directory structure to the
	 *            location of the product to locate and details of.
	 * @param callerBase
	 *            SupportBase object that is used for executing necessary
	 *            commands or reading required files to determine the installed
	 *            product detail. Also used in logging necessary messages.
	 @param express
	 *            boolean indicating whether only the express edition or 
	 *            both regular and express editions should be detected
	 * @return InstalledProduct
	 *            Object containing details of an installed product, or null if
	 *            no product is installed.
	 */
	public InstalledProduct getInstalledProduct(String location,
			SupportBase callerBase, boolean express) {

		IDSInstalledProduct idsInstalledProduct = null;
		String version = null;
		// On Windows, use the short path name of the location
		if ( callerBase.getHelper().isWindows() && 
				location != null && !location.equals("") ) //$NON-NLS-1$
		{
			SupportWindowsHelper winHelper  = (SupportWindowsHelper)callerBase.getHelper();
			// The helper reads its input from the base, so the path has to be stored there before
			// the short path is requested.
			callerBase.setPath( location );
			location = winHelper.getWindowsShortPath( callerBase );
		}	        	
		version = checkIDSInstallationAndVersion(location, callerBase);
		// With express set, only a version string containing "E" is accepted. Without it, any
		// non-null version is accepted.
		if (version != null && 
				((express && version.indexOf("E") >= 0) || !express))
		{
			idsInstalledProduct = new IDSInstalledProduct(version, location);
			idsInstalledProduct.setSupportBase(callerBase);
		}
		return idsInstalledProduct;

	}

	/**
	 * Check if there is an IDS installation at the specified location.
	 * 
	 * @param location
	 *            String indicating path to check for an IDS installation.
	 * @param base
	 *            SupportBase object to use for any support checks like
	 *            executing command, reading files etc.
	 * 
	 * @return String containing the version of the installation if an
	 *         installation was detected at the specified location, null
	 *         otherwise
	 */
	private String checkIDSInstallationAndVersion(String location,
			SupportBase base) {

		String installedVersion = null;

		// Rather than check for other files for existence, just check for the
		// existence of IDS binaries to verify IDS installation

		String commandToExecute = "onstat -V"; //$NON-NLS-1$

		String idsServerName = null;

		String commandOutput = null;

		// on Windows check for oninit.exe
		if (base.getHelper().isWindows()) {
			// fileExists checks whatever file name is stored on the base, so it must be set first.
			base.setFileName(location + SupportBase.SLASH + "bin"
					+ SupportBase.SLASH + "oninit.exe"); //$NON-NLS-1$ //$NON-NLS-2$
			if (base.getHelper().fileExists(base)) {

				// On Windows onstat is run only when a server name is found. With no server name
				// the version stays null and no product is reported.
				idsServerName = IDSInstalledProduct.determineIDSServerName(
						location, base);

				if (idsServerName != null) {
					commandOutput = IDSInstalledProduct.executeIDSCommand(
							commandToExecute, location, idsServerName, base);
					installedVersion = determineIDSInstallVersion(commandOutput);
				}
			}
		}

		// This is a separate check, not an else. On a platform that is neither Windows nor Linux,
		// null is returned.
		if (base.getHelper().isLinux()) {
			base.setFileName(location + SupportBase.SLASH + "bin"
					+ SupportBase.SLASH + "oninit"); //$NON-NLS-1$ //$NON-NLS-2$
			if (base.getHelper().fileExists(base)) {

				// On Linux the command runs with an empty server name.
				commandOutput = IDSInstalledProduct.executeIDSCommand(
						commandToExecute, location, "", base); //$NON-NLS-1$
				installedVersion = determineIDSInstallVersion(commandOutput);
			}
		}
		return installedVersion;

	}

	/**
	 * Locates and returns information of all IDS products or editions installed
	 * on the system.
	 * 
	 * @param callerBase
	 *            SupportBase object that is used in the process of determining
	 *            the installed product detail. Used for all logging or
	 *            executing commands or reading files to determine product
	 *            details.
	 * @return InstalledProduct[]
	 *            Array containing details of installed products, or null if no
	 *            products are installed.
	 */
	public InstalledProduct[] getInstalledProducts(SupportBase callerBase) {
		// By default only express editions are detected.
		return getInstalledProducts(callerBase, true);
	}

	/**
	 * Locates and returns information of all IDS products or editions installed
	 * on the system.
	 * 
	 * @param callerBase
	 *            SupportBase object that is used in the process of determining
	 *            the installed product detail. Used for all logging or
	 *            executing commands or reading files to determine product
	 *            details.
	 *@param express
	 *            boolean indicating whether only the express edition or 
	 *            both regular and express editions should be detected
	 *            
	 * @return InstalledProduct[]
	 *            Array containing details of installed products, or null if no
	 *            products are installed.
	 */
	public InstalledProduct[] getInstalledProducts(SupportBase callerBase,boolean express) {

		IDSInstalledProduct[] idsInstalledProducts = null;

		String[] idsInstallLocation = null;

		if (callerBase.getHelper().isWindows()) {

			String[] versionSubKeys = getVersionSubKeys(callerBase);

			if (versionSubKeys != null) {
				// Each pass adds the directories listed under that subkey to the collected
				// locations.
				ArrayList allLocations = new ArrayList();
				for (int i = 0; i < versionSubKeys.length; i++) {
					String[] subKeyLocations = getInstalledDirs(versionSubKeys[i],
							callerBase);
					for (int j = 0; j < subKeyLocations.length; j++) {
						allLocations.add(subKeyLocations[j]);
					}
				}
				idsInstallLocation = (String[]) allLocations
						.toArray(new String[allLocations.size()]);
			}

		}

		if (callerBase.getHelper().isLinux()) {
			try {
				// A read failure is logged and treated as "no install locations" rather than
				// passed to the caller.
				idsInstallLocation = getInstalledDirs(callerBase);
			} catch (Exception e) {
				JSDTMessageLogger.logMessage(e.getMessage());
			}

		}

		// Covers both a null result and an empty array.
		if (idsInstallLocation != null && idsInstallLocation.length != 0) {
			ArrayList idsProducts = new ArrayList();
			for (int i = 0; i < idsInstallLocation.length; i++) {
				IDSInstalledProduct idsInstalledProduct = (IDSInstalledProduct) getInstalledProduct(
						idsInstallLocation[i], callerBase, express);
				if (idsInstalledProduct != null) {
					// Remember to set the support base.
					idsInstalledProduct.setSupportBase(callerBase);
					idsProducts.add(idsInstalledProduct);
				}

			}

			// Null is returned, not an empty array, when no location yields a matching product.
			if (idsProducts.size() != 0) {
				idsInstalledProducts = (IDSInstalledProduct[]) idsProducts
						.toArray(new IDSInstalledProduct[0]);
			}

		}

		return idsInstalledProducts;
	}
	/*
	 * idsVersionInfo is the output of onstat -V. The version is the
	 * space-delimited token that follows the token 'Version'.
	 * 
	 * @param idsVersionInfo
	 * 
	 * @return String of IDS version string, or null if not found
	 */
	private String determineIDSInstallVersion(String idsVersionInfo) {

		String idsVersion = null;

		int idsBuildVersionIndex = -1;
		int idsBuildVersionBeginIndex = -1;
		int idsBuildVersionEndIndex = -1;

		if (idsVersionInfo != null && idsVersionInfo.length() > 0) {
			idsBuildVersionIndex = idsVersionInfo
					.indexOf("Version"); //$NON-NLS-1$
			if (idsBuildVersionIndex < 0) {
				return idsVersion; // return null
			}
			// The version is the text between the first space after "Version" and the next space.
			// For "Server Version 11.50.FC3 Software" that is "11.50.FC3". If no space follows the
			// version, null is returned. Two spaces straight after "Version" give an empty string.
			idsBuildVersionBeginIndex = idsVersionInfo.indexOf(' ',
					idsBuildVersionIndex);
			if (idsBuildVersionBeginIndex > 0) {
				idsBuildVersionEndIndex = idsVersionInfo.indexOf(' ',
						idsBuildVersionBeginIndex + 1);
				if (idsBuildVersionEndIndex > 0) {
					idsVersion = idsVersionInfo.substring(
							idsBuildVersionBeginIndex + 1,
							idsBuildVersionEndIndex);
				}
			}

		}

		return idsVersion;
	}

	/*
	 * This method gets subkey(s) under the registry key SOFTWARE\Informix\DBMS
	 * @param base 
	 * @return String[] array of subkeys
	 */
	protected static String[] getVersionSubKeys(SupportBase base) {
		String[] versionSubKeys = null;
		base.setRegistryKey(SupportWindowsBase.HKEY_LOCAL_MACHINE);
		base.setRegistrySubKey("SOFTWARE\\Informix\\DBMS"); //$NON-NLS-1$
		SupportWindowsHelper winHelper = (SupportWindowsHelper) base
				.getHelper();
		if (winHelper.doesRegKeyExist(base)) {
			versionSubKeys = winHelper.getRegistrySubkeys(base);
		}
		return versionSubKeys;
	}

	/*
	 * This method gets INFORMIXDIR info for the collected IDS products
	 * @param versionNumber
	 * @param base 
	 * @return String[] array of IDS install locations
	 */
	protected static String[] getInstalledDirs(String versionNumber,
			SupportBase base) {
		Vector idsLocations = new Vector();
		String[] idsInstalledDirs = null;
		// No root registry key is set here, so the one already on the base is used; in
		// getInstalledProducts that is the key set by getVersionSubKeys just before.
		base.setRegistrySubKey("SOFTWARE\\Informix\\DBMS\\" + versionNumber); //$NON-NLS-1$
		base.setRegistryStringValue("install_dir"); //$NON-NLS-1$
		SupportWindowsHelper winHelper = (SupportWindowsHelper) base
				.getHelper();

		if (winHelper.doesRegKeyExist(base)) {

			idsLocations.add(winHelper.getRegistryValue(base));
		}

		// Probes the values install_dir1 to install_dir255 one by one, so a gap in the numbering
		// does not end the scan. Null or empty values are skipped. With no values at all the
		// result is an empty array, not null.
		for (int i = 1; i < 256; i++) {

			base.setRegistryStringValue("install_dir" + i); //$NON-NLS-1$

			if (winHelper.doesRegKeyExist(base)) {

				if (winHelper.getRegistryValue(base) != null
						&& !winHelper.getRegistryValue(base).equals("")) { //$NON-NLS-1$
					idsLocations.add(winHelper.getRegistryValue(base));
				}
			}
		}

		idsInstalledDirs = (String[]) idsLocations
				.toArray(new String[idsLocations.size()]);
		return idsInstalledDirs;
	}

	/**
	 * This method is currently only used for LINUX and returns all INFORMIXDIR
	 * locations that are referenced in the hidden file
	 * /INFORMIXTMP/.infxdirs.
	 * 
	 * @param base
	 *            SupportBase object
	 * @return String[] containing all INFORMIXDIR locations read from the file.
	 *         null is returned if the file is empty or not found.
	 * @throws Exception
	 *             generic exception is handled by the calling method.
	 */
	protected static String[] getInstalledDirs(SupportBase base)
			throws Exception {
		String[] installDirs = null;

		// Use an absolute path so that you don't rely on the
		// value of INFORMIXDIR
		String FILE_WITH_INFORMIXDIR_LIST = "/INFORMIXTMP/.infxdirs"; //$NON-NLS-1$

		File file = null;
		FileReader fReader = null;
		BufferedReader reader = null;

		base.setFileName(FILE_WITH_INFORMIXDIR_LIST);

		// A missing list file is logged and reported as null.
		if (!base.getHelper().fileExists(base)) {
			base.setMessage(base.getResourceString("FILE_NOT_FOUND",
					FILE_WITH_INFORMIXDIR_LIST)); //$NON-NLS-1$
			base.getHelper().log(base);
			return null;
		}

		Vector retValue = new Vector();

		try {

			file = new File(FILE_WITH_INFORMIXDIR_LIST);
			fReader = new FileReader(file);
			reader = new BufferedReader(fReader);
			String line = null;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// Commented lines start with '#'. Skip them.
				if ((line.length() >= 1) && (!(line.startsWith("#")))) { //$NON-NLS-1$
					retValue.add(line);
				}

			}
		} finally {
			if (fReader != null) {
				fReader.close();
			}

			if (reader != null) {
				reader.close();
			}

		}

		// An empty or all-comment file gives null, not an empty array.
		if (retValue.size() != 0) {
			installDirs = (String[]) retValue.toArray(new String[retValue
					.size()]);
		}

		return installDirs;
	}
}
