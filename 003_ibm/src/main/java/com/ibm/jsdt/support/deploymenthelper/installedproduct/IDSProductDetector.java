package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Detects Informix Dynamic Server installations. A location qualifies when bin/oninit(.exe) exists
 * and "onstat -V" output contains a version token.
 */
public class IDSProductDetector implements ProductDetector {
	
	/**
	 * This class determines if an IDS product is installed (or possibly installed) at the provided location and which version if so.
	 */
	
	  /**
	 * Determines whether or not the given location contains an IDS product.  If it does, the details of the 
	 * product will be returned in an IDSInstalledProduct object. 
	 * 
	 * @param location String containing the possible product's install location
	 *  
	 * @param theHelper DeploymentHelper for the platform on which the calling system's software is running
	 *  
	 * @return InstalledProduct describing the product found at the location, or null if no product exists there,
	 * 	or if the product found there is not supported or acceptable
	 */
	public InstalledProduct getInstalledProduct(String location, DeploymentHelper theHelper) {
		
		// The two-argument form always applies the express filter.
		InstalledProduct product  = this.getInstalledProduct(location, theHelper, true);
		return product;
	}
	
	/**
	 * Determines whether or not the given location contains an IDS product.  If it does, the details of the 
	 * product will be returned in an IDSInstalledProduct object
	 * 
	 * @param location String containing the possible product's install location
	 *  
	 * @param theHelper DeploymentHelper for the platform on which the calling system's software is running
	 * 
	 * @param express	boolean indicating if only IDS versions QuickDeploy supports should be returned (true),
	 * or if any IDS version found, supported or not should be returned (false)
	 *  
	 * @return InstalledProduct describing the product found at the location, or null if no product exists there,
	 * 	or if the product found there is not supported or acceptable
	 */
	public InstalledProduct getInstalledProduct(String location, DeploymentHelper theHelper, boolean express) {
		
		IDSInstalledProduct product = null;
		String installedVersion = null;
		
		//Convert 8.3 now if we're running Windows
		if ((DeploymentHelper.isWindows()) && ((location != null) && (!location.equals("")))) {
			
			new WindowsDeploymentHelper();
			// The 8.3 short form replaces the location for the rest of the call, so the existence
			// check, the onstat call and the returned product all use the short path.
			location = WindowsDeploymentHelper.getWindowsShortPath(location);
		}
		
		//The IDS not being at the given location is not an error
		if ((installedVersion = checkIDSInstallationAndVersion(location, theHelper)) == null) {
			
			// A missing installation or an unreadable version both come back as null here, so
			// neither is reported as an error.
			return product;
		}
		
		//If IDS versions outside of those QuickDeploy supports should not be found
		if (express) {
			
			//If IDS is not a supported version
			if (installedVersion.indexOf("E") < 0) {
				
				// With express set, only a version string containing an uppercase E is kept. The
				// match is case-sensitive, so "10.00.TC1" is rejected and "11.50.FC1" is accepted.
				return product;
			}
		}
		
		//IDS is at the given location, so return a product for it
		product = new IDSInstalledProduct(installedVersion, location);
		product.setDeploymentHelper(theHelper);
		
		return product;	
	}
	
	/**
	 * Determines whether or not the given location contains an IDS product, and if so, which version.
	 * 
	 * @param location String containing the possible product's install location
	 *  
	 * @param theHelper DeploymentHelper for the platform on which the calling system's software is running
	 *  
	 * @return null if the product was not found at the location, or if it was and no version
	 * 		was found, or a String representing the version found.
	 */
	private String checkIDSInstallationAndVersion(String location, DeploymentHelper theHelper) {
		
		String installedVersion     = null;
		String commandToExecute     = "onstat -V";
		String idsServerName        = null;
		String idsVersion           = null;
		
		//Make sure the IDS install location that is passed in looks like one
		String fileName = "";
		
		// The Windows and Linux checks are independent. On any other platform neither runs and
		// null is returned, which callers treat as no product.
		if (DeploymentHelper.isWindows()) {
			
			fileName = location + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + "oninit.exe";
			if (DeploymentHelper.fileExists(fileName)) {
				
				//Need servername if on Windows
				idsServerName = IDSInstalledProduct.determineIDSServerName(location, theHelper);
				// On Windows, onstat is only run when a server name can be found. Without one, the
				// location counts as not installed, even if oninit.exe exists.
				if (idsServerName != null) {
					
					//Run "onstat -V" and get the version information
					idsVersion = IDSInstalledProduct.executeIDSCommand(commandToExecute, location, idsServerName, theHelper);
					
					//From the version, determine the installation level
					installedVersion = determineIDSInstallVersion(idsVersion);
				}
			}
		}
		if (DeploymentHelper.isLinux()) {
			
			fileName = location + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + "oninit";
			if (DeploymentHelper.fileExists(fileName)) {
				
				//Run "onstat -V" and get the version information
				idsVersion = IDSInstalledProduct.executeIDSCommand(commandToExecute, location, "", theHelper);
				
				//From the version, determine the installation level
				installedVersion = determineIDSInstallVersion(idsVersion);
			}
		}
		
		return installedVersion;
	}
	
	/**
	 * Retrieves all the supported IDS installations on the system
	 * 
	 * @param theHelper DeploymentHelper for the platform on which the calling system's software is running
	 * 
	 * @return Array of InstalledProduct objects describing the IDS installations found on the system
	 */
	public InstalledProduct[] getInstalledProducts(DeploymentHelper theHelper) {
		
		// The one-argument form always applies the express filter.
		return getInstalledProducts(theHelper, true);
	}
	
	/**
	 * Retrieves the IDS installations on the system
	 * 
	 * @param theHelper DeploymentHelper for the platform on which the calling system's software is running
	 * 
	 * @param express	boolean indicating if only IDS versions QuickDeploy supports should be returned (true),
	 * or if any IDS found, supported or not should be returned (false)
	 * 
	 * @return Array of InstalledProduct objects describing the IDS installations found on the system
	 */
	public InstalledProduct[] getInstalledProducts(DeploymentHelper theHelper, boolean express) {
		
		InstalledProduct[] installedProducts = null;
		String[] installDirs = null;
		IDSInstalledProduct installProd = null;
		
		if (DeploymentHelper.isWindows()) {
			
			//Get registry keys containing version information
			String[] versionKeys = IDSProductDetector.getVersionSubKeys();
			
			//Get the installed IDS location, and add that information to the list of all found installations
			if (versionKeys != null) { 
				
				Vector<String> allDirs = new Vector<String>();
				// Directories from every version subkey are merged in registry order. Duplicates
				// are not removed, so the same directory can produce two products.
				for (int versionNum = 0; versionNum < versionKeys.length; versionNum++) {
					
					String[] versionDirs = IDSProductDetector.getInstalledDirs(versionKeys[versionNum], theHelper);
					if (versionDirs != null) {
						for (int j = 0; j < versionDirs.length; j++) {
							allDirs.add(versionDirs[j]);
						}
					}
				}
				installDirs = allDirs.toArray(new String[allDirs.size()]);
			}
		}
		
		if (DeploymentHelper.isLinux()) {
			
			/* registry keys don't exist on Linux. The
			 * IDS locations are read from the file named by
			 * FILE_WITH_INFORMIXDIR_LIST.
			 */
			try {
				// A read failure is logged and not rethrown. installDirs stays null and the method
				// returns null.
				installDirs = getInstalledDirs(theHelper);
			} catch (Exception E) {
				
				JSDTMessageLogger.logMessage(E.getMessage());
			}
		}
		
		if ((installDirs != null) && (installDirs.length != 0)) {
			
			ArrayList<IDSInstalledProduct> installationList = new ArrayList<IDSInstalledProduct>();
			
			for (int i = 0; i < installDirs.length; i++) {
				
				installProd = (IDSInstalledProduct)getInstalledProduct(installDirs[i], theHelper, express);
				if (installProd != null) {
					
					installProd.setDeploymentHelper(theHelper);
					installationList.add(installProd);
				}
			}
			
			if (installationList.size() != 0) {
				
				// Null, not an empty array, is returned when no directory yields a product.
				installedProducts = (IDSInstalledProduct[])installationList.toArray(new IDSInstalledProduct[0]);
			}
		}
		
		return installedProducts;
	}
	
	/**
	 * Derives the version number and installation level of IDS based on the version information
	 * passed in
	 * 
	 * @param idsVersionInfo	String containing version information about IDS
	 * 
	 * @return		String representing the version number and installation level,
	 * 				or null if no version could be derived from idsVersionInfo.
	 * 
	 */
	private String determineIDSInstallVersion(String idsVersionInfo) {
		
		String idsVersion = null;
		int idsBuildVersionIndex = -1;
		int idsBuildVersionBeginIndex = -1;
		int idsBuildVersionEndIndex = -1;
		
		if ((idsVersionInfo != null) && (idsVersionInfo.length() > 0)) {
			
			//This string should be in the format
			//Informix Dynamic Server Version 10.00.TC1
			//IBM Informix Dynamic Server Version 11.10.XC1
			//IBM Informix Dynamic Server Workgroup Edition Version 11.50.FC1
			//IBM Informix Dynamic Server Enterprise Edition Version 11.70.FC4TL
			idsBuildVersionIndex = idsVersionInfo.indexOf("Version");
			//This string should be in the format Version 10.10.UC1
			if (idsBuildVersionIndex < 0) {
				
				return idsVersion;
			} else {
				
				// The version token runs from the first space after the first "Version" to the
				// next space. For "IBM Informix Dynamic Server Version 11.10.XC1 Software
				// Serial..." this gives "11.10.XC1".
				idsBuildVersionBeginIndex = idsVersionInfo.indexOf(' ', idsBuildVersionIndex);
				if (idsBuildVersionBeginIndex > 0) {
					
					//The version string should be at the next space
					idsBuildVersionEndIndex = idsVersionInfo.indexOf(' ', idsBuildVersionBeginIndex + 1);
					// If no space follows the token, for example when the input ends right after
					// "11.70.FC4TL", nothing is extracted and null is returned.
					if (idsBuildVersionEndIndex > 0) {
						
						//String has the following form 10.10.UC1
						idsVersion = idsVersionInfo.substring(idsBuildVersionBeginIndex + 1, idsBuildVersionEndIndex);
					}
				}
			}
		}
		
		return idsVersion;
	}
	
	 /**
	 * Returns the IDS version subkeys found in the registry.
	 *
	 * @return Array of Strings containing the local IDS version subkeys, or null if the
	 * 		registry key does not exist.
	 */
	protected static String[] getVersionSubKeys() {
		
		String[] versionSubKeys = null;
		String subKey = null;
		int ROOT_KEY = WindowsDeploymentHelper.HKEY_LOCAL_MACHINE;
		
		subKey = "SOFTWARE\\Informix\\DBMS";
		WindowsDeploymentHelper theHelper = new WindowsDeploymentHelper();
		
		// When the DBMS key is absent, null is returned and the caller finds no Windows
		// installations.
		if (theHelper.doesRegKeyExist(ROOT_KEY, subKey)) {
			
			versionSubKeys = WindowsDeploymentHelper.getRegistrySubkeys(ROOT_KEY, subKey);
		}
		
		return versionSubKeys;
	}
	
	/**
	 * Returns a list of IDS installation directories from the registry, based on the IDS version
	 * passed in.
	 *
	 * @return Array of Strings containing the local IDS installation directories.
	 */
	protected static String[] getInstalledDirs(String versionNumber, DeploymentHelper theHelper) {
		
		Vector<String> idsLocations = new Vector<String>();
		String[] idsInstalledDirs = null;
		String subKey = "";
		String value = "";
		int ROOT_KEY = WindowsDeploymentHelper.HKEY_LOCAL_MACHINE;
		
		// versionNumber is appended as a subkey name under the DBMS key, so it must be a subkey
		// name as returned by getVersionSubKeys.
		subKey = "SOFTWARE\\Informix\\DBMS\\" + versionNumber;
		value = "install_dir";
		
		WindowsDeploymentHelper theWindowsHelper = new WindowsDeploymentHelper();
		
		if (theWindowsHelper.doesRegKeyExist(ROOT_KEY, subKey)) {
			
			idsLocations.add(WindowsDeploymentHelper.getRegistryValue(ROOT_KEY, subKey, value));
		}
		
		//Additional installations are stored as install_dir1, install_dir2, ...
		for (int i = 1; i < 256; i++) {
			
			value = "install_dir" + i;
			if (theWindowsHelper.doesRegKeyExist(ROOT_KEY, subKey) && 
				(WindowsDeploymentHelper.getRegistryValue(ROOT_KEY, subKey, value) != null) &&
				(!WindowsDeploymentHelper.getRegistryValue(ROOT_KEY, subKey, value).equals(""))) {
				
				idsLocations.add(WindowsDeploymentHelper.getRegistryValue(ROOT_KEY, subKey, value));
			}
		}
		
		idsInstalledDirs = idsLocations.toArray(new String[idsLocations.size()]);
		
		return idsInstalledDirs;
	}
	
	/**
	 * Returns a list of IDS installation directories read from the Informix directory list file.
	 *
	 * @return Array of Strings containing the local IDS installation directories, or null if none.
	 * @throws Exception if the directory list file cannot be read
	 */
	protected static String[] getInstalledDirs(DeploymentHelper theHelper) throws Exception {
		
		String FILE_WITH_INFORMIXDIR_LIST = "/INFORMIXTMP/.infxdirs";
		
        FileReader fReader             = null;
        BufferedReader reader          = null;
        String[] installDirs          = null;
        
		//Make sure the file exists, else return
		if (!DeploymentHelper.fileExists(FILE_WITH_INFORMIXDIR_LIST)) {
			
			String message = theHelper.getResourceString("FILE_NOT_FOUND", FILE_WITH_INFORMIXDIR_LIST);
			DeploymentHelper.log(message);
			return(installDirs);
		}

		Vector<String> retValue = new Vector<String>();
		
		try {
			File file = new File(FILE_WITH_INFORMIXDIR_LIST);
			fReader = new FileReader(file);
			reader = new BufferedReader(fReader); //put in a buffered reader
			String line = null;
			while((line = reader.readLine()) != null) {
				line = line.trim();
				// Lines are trimmed before the checks, so indented comments and whitespace-only
				// lines are skipped too. Each remaining line is used as a directory as-is.
				if(line.length() < 1 || line.startsWith("#")) continue; //skip blanks and lines that begin with a comment
				retValue.add(line);
			}
		} catch(Exception e) {
			throw e;
		} finally {
			if(fReader != null) {
				fReader.close();
			}
			
			if(reader != null) {
				reader.close();
			}
		}
		
		// An existing file with no usable lines also returns null, the same as a missing file.
		if(retValue.size() != 0) {
			installDirs = retValue.toArray(new String[retValue.size()]);
		}
		
		return installDirs;
	}

}
