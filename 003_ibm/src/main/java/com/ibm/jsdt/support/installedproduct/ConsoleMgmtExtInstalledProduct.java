package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.SupportBase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.StringTokenizer;

/**
 * Installed Management Extension. It keeps the console agent's properties file in line with the
 * WebSphere, DB2, IHS and Informix installs found on this system.
 */
public class ConsoleMgmtExtInstalledProduct extends InstalledProduct {

	private static final String copyright0 = "Licensed Materials - Property of IBM"; //$NON-NLS-1$
	private static final String copyright1 = "5724-J10 "; //$NON-NLS-1$
	private static final String copyright2 = "(C) Copyright IBM Corp. 2007 All Rights Reserved."; //$NON-NLS-1$
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** sub directory of the installed location that holds the Mgmt Ext files */
	private static final String MGMT_EXT_SUB_DIRS = BeanUtils.SLASH + "IRUExt" + BeanUtils.SLASH; //$NON-NLS-1$
	
	/** entry values found in the properties file */
	private final String WAS_PROP_FILE_ENTRY = "WAS"; //$NON-NLS-1$
	private final String DB2_PROP_FILE_ENTRY = "DB_DB2"; //$NON-NLS-1$
	private final String IHS_PROP_FILE_ENTRY = "IHS"; //$NON-NLS-1$
	private final String IDS_PROP_FILE_ENTRY = "DB_IDS"; //$NON-NLS-1$
	private final String WEBSPHERE_APPSERVER_DIR_ENTRY = "WebsphereAppServerDirs"; //$NON-NLS-1$
	private final String DB2_DIR_ENTRY = "DB_DB2Location"; //$NON-NLS-1$
	private final String IDS_DIR_ENTRY = "DB_IDSLocation"; //$NON-NLS-1$
	private final String IHS_DIR_ENTRY = "HTTPServerDir"; //$NON-NLS-1$
	private final String IHS_CONF_DIR_ENTRY = "HTTPConfFileDirs"; //$NON-NLS-1$
	
	/**
	 * Return codes of the discover methods. Callers compare against UPDATE_NECESSARY only.
	 */
	private static final int AUTOMATIC_UPDATE = 0;
	private static final int UPDATE_NECESSARY = 1;
	private static final int UPDATE_UNNECESSARY = 2;

	/** Mgmt Extension WebSphere version limits */
	public static final String WAS_SUPPORTED_VERSION_LOWERLIMIT = "6.0"; //$NON-NLS-1$
	public static final String WAS_SUPPORTED_VERSION_UPPERLIMIT = "6.1"; //$NON-NLS-1$
	
	/** Mgmt Extension DB2 version limits */
	public static final String DB2_SUPPORTED_VERSION_LOWERLIMIT = "8.1"; //$NON-NLS-1$
	public static final String DB2_SUPPORTED_VERSION_UPPERLIMIT = "9.5"; //$NON-NLS-1$
	/**
	 * DB2 upper limit used on Power Linux instead of DB2_SUPPORTED_VERSION_UPPERLIMIT.
	 */
	public static final String DB2_PPC_SUPPORTED_VERSION_UPPERLIMIT = "8.2"; //$NON-NLS-1$
	
	/** Mgmt Extension Informix version limits */
	public static final String IDS_SUPPORTED_VERSION_LOWERLIMIT = "10.00"; //$NON-NLS-1$
	public static final String IDS_SUPPORTED_VERSION_UPPERLIMIT = "11.50"; //$NON-NLS-1$
	
	/** Mgmt Extension HTTP Server version limits */
	public static final String IHS_SUPPORTED_VERSION_LOWERLIMIT = "6.0"; //$NON-NLS-1$
	public static final String IHS_SUPPORTED_VERSION_UPPERLIMIT = "6.1"; //$NON-NLS-1$
	
	/** reference to the Management Extension's Console Agent */
	private ConsoleAgentInstalledProduct theConsoleAgent = null;
	
	/**
	 * Constructor
	 *
	 * @param version
	 * @param location
	 */
	protected ConsoleMgmtExtInstalledProduct(String version, String location) {

		// Protected: instances are obtained through getInstalledProduct(s) with
		// ConsoleMgmtExtProductDetector.
		super(version, location);
	}
	
	/**
	 * @param location the location to look for the product
	 * @return the installed product at the location
	 */
	public static ConsoleMgmtExtInstalledProduct getInstalledProduct(String location) {
		
		return getInstalledProduct((SupportBase) null, location);
	}
	
	/**
	 * @param callerBase the calling support base
	 * @param location the location to look for the product
	 * @return the installed product at the location
	 */
	public static ConsoleMgmtExtInstalledProduct getInstalledProduct(SupportBase callerBase, String location) {

		// Passes a new detector to the shared lookup and casts the result to this type.
		return (ConsoleMgmtExtInstalledProduct) InstalledProduct.getInstalledProduct(new ConsoleMgmtExtProductDetector(), callerBase, location);
	}

	/**
	 * @return all installed products
	 */
	public static ConsoleMgmtExtInstalledProduct[] getInstalledProducts() {

		return getInstalledProducts((SupportBase) null);
	}
	
	/**
	 * @param callerBase the calling support base
	 * @return all installed products
	 */
	public static ConsoleMgmtExtInstalledProduct[] getInstalledProducts(SupportBase callerBase) {
		
		// Passes a new detector to the shared lookup and casts the result to this type.
		return (ConsoleMgmtExtInstalledProduct[]) InstalledProduct.getInstalledProducts(new ConsoleMgmtExtProductDetector(), callerBase);
	}
	
	/**
	 * This returns the full path location of the current Mgmt Ext log file
	 * 
	 * @return mgmt ext log location
	 */
	public String getMgmtExtLogLocation() {
		
		// Example, with SLASH as "/": the location /opt/x gives
		// /opt/x/IRUExt/logs/IRU_MgmtExtInstall.log.
		String mgmtExtLogLocation = this.getInstalledLocation() + MGMT_EXT_SUB_DIRS + "logs" + BeanUtils.SLASH + "IRU_MgmtExtInstall.log";	//$NON-NLS-1$ //$NON-NLS-2$
		StringBuffer traceBuffer = new StringBuffer();
		traceBuffer.append(BeanUtils.NEWLN + "Mgmt Ext Log Location = " + mgmtExtLogLocation); //$NON-NLS-1$
		this.getSupportBase().trace(traceBuffer.toString());

		return mgmtExtLogLocation;
	}
	
	/**
	 * This method discovers WebSphere and reflects the found WebSphere 
	 * locations in the console agent properties file.  
	 * 
	 * Invokes discoverWAS(lowerLimit, upperLimit, true)
	 * 
	 * @param lowerLimit
	 * @param upperLimit
	 * @return UPDATE_NECESSARY (1) if the values are not the same, 
	 * UPDATE_UNNECESSARY (2) if all is as it should be, 
	 * AUTOMATIC_UPDATE (0) if the values were just now automatically updated
	 */
	public int discoverWAS(String lowerLimit, String upperLimit) {
		
		// Update mode: clears and rewrites the entries, and returns AUTOMATIC_UPDATE.
		return discoverWAS(lowerLimit, upperLimit, true);
	}
	
	/**
	 * This method discovers WebSphere and reflects the found WebSphere 
	 * locations in the console agent properties file.  
	 * This method also checks to see if the values in the .properties file 
	 * are as they should be if the boolean updatePropertiesFile = false
	 * 
	 * @param lowerLimit
	 * @param upperLimit
	 * @param updatePropertiesFile this boolean, when set to true, causes the properties file to be updated
	 * @return UPDATE_NECESSARY (1) if the values are not the same, 
	 * UPDATE_UNNECESSARY (2) if all is as it should be, 
	 * AUTOMATIC_UPDATE (0) if the values were just now automatically updated
	 */
	public int discoverWAS(String lowerLimit, String upperLimit, boolean updatePropertiesFile) {
		
		// This stays AUTOMATIC_UPDATE (0) in update mode and also when no console agent exists. In
		// check mode a missing agent is therefore never reported as UPDATE_NECESSARY.
		int returnCode = AUTOMATIC_UPDATE;
		
		if (this.getConsoleAgentInstalledProduct() != null) {

			//the amount of websphere locations in the properties file
			int numDirsInPropFile = 0;
			//the amount of websphere locations that were found
			int numDirsFound = 0;
			//the amount of locations found in the properties file that should've been there
			int numPropsFileEntriesFound = 0;
			
			// In update mode the key and the dependency flag are cleared first, so only in-range
			// installs found now remain. If none are found, both stay empty.
			if (updatePropertiesFile) {
				
				//clear the existing entries before rediscovery
				theConsoleAgent.clearProductsDependentOn(WAS_PROP_FILE_ENTRY);
				// Uses the field directly. This relies on the getter at 153 having set it.
				theConsoleAgent.clearPropertiesFileKey(WEBSPHERE_APPSERVER_DIR_ENTRY);
			}

			//set this to true if we need to update the products dependent on entry further down
			boolean updateProductsDependentOnEntryNecessary = false;
			
			WASExpressInstalledProduct [] foundwasInstalledProducts = WASExpressInstalledProduct.getInstalledProducts(getSupportBase()); 
					
			if ((foundwasInstalledProducts != null) && (foundwasInstalledProducts.length != 0)) {
			
				for (int i = 0 ; i < foundwasInstalledProducts.length ; i++) {

					//are discovered WebSphere versions within the set specified by lowerLimit and upperLimit?
					if (getSupportBase()
							.getHelper()
							.isVersionSupported(
									trimVersionToNVersionPlaces(2,
											foundwasInstalledProducts[i].getInstalledVersion()),
									lowerLimit, upperLimit)) {
						
					    // WebSphere is recorded by its profile home directory rather than its
					    // installed location. The check-mode comparison uses the same value.
					    String wasHomeLoc = foundwasInstalledProducts[i].getProfileHomeDirectory();

						if (updatePropertiesFile) {
							//update the middleware locations
							theConsoleAgent.updateMiddlewareLocationInfo(WEBSPHERE_APPSERVER_DIR_ENTRY, wasHomeLoc);

							//make sure we update the products dependent on entry at the end
							updateProductsDependentOnEntryNecessary = true;
				
						} else {
							// get the total amount of Dirs found, under the appropriate conditions
							numDirsFound++;
							
							//are the found WebSphere dirs in the prop file?
							if (theConsoleAgent.doesMiddlewareEntryExist(WEBSPHERE_APPSERVER_DIR_ENTRY,wasHomeLoc)) {
								numPropsFileEntriesFound++;
							}
						}
					}					
				}
				
				// The dependency flag is set only if at least one in-range install was written,
				// which keeps the flag consistent with the locations.
				if (updateProductsDependentOnEntryNecessary) {
					theConsoleAgent.updateProductsDependentOn(WAS_PROP_FILE_ENTRY);
				}
			}
			
			if (!updatePropertiesFile) { 
				numDirsInPropFile = theConsoleAgent.determineNumberOfEntriesForKey(WEBSPHERE_APPSERVER_DIR_ENTRY);
				
				// Both counts must match the properties file. Example: 2 supported installs found,
				// both listed, and the file holds 2 entries gives UPDATE_UNNECESSARY. If the file
				// holds 3 entries, or only 1 of the 2 is listed, the result is UPDATE_NECESSARY.
				if ( (numDirsInPropFile == numPropsFileEntriesFound) && (numDirsInPropFile == numDirsFound) ) {
					returnCode = UPDATE_UNNECESSARY;
				} else {
					returnCode = UPDATE_NECESSARY;
				}
				
				//now we need to ensure that we don't have differing data in the "Products Dependent on" section as well
				if (returnCode == UPDATE_UNNECESSARY) {
					
					//if no locations are listed but the dependency flag is set, return necessary
					if ( ( (numDirsInPropFile == 0) && theConsoleAgent.doesProductsDependentOnEntryExists(WAS_PROP_FILE_ENTRY) ) ||
							//or if locations are listed but the dependency flag is not set, return necessary
						 ( (numDirsInPropFile > 0) && !theConsoleAgent.doesProductsDependentOnEntryExists(WAS_PROP_FILE_ENTRY) ) ) {
						
						returnCode = UPDATE_NECESSARY;
					}
				}
			}
		}
		
		return returnCode;
	}
	
	
	/**
	 * 
	 * This method discovers DB2 and reflects the found DB2 locations in the console agent properties file.  
	 * 
	 * Invokes discoverDB2(lowerLimit, upperLimit, true);
	 * @param lowerLimit
	 * @param upperLimit
	 * @return UPDATE_NECESSARY (1) if the values are not the same, UPDATE_UNNECESSARY (2) if all is as it should be, 
	 * AUTOMATIC_UPDATE (0) if the values were just now automatically updated
	 */	
	public int discoverDB2(String lowerLimit, String upperLimit) {

		// Update mode: clears and rewrites the entries, and returns AUTOMATIC_UPDATE except on
		// Linux x86_64.
		return discoverDB2(lowerLimit, upperLimit, true);
	}
	
	/**
	 * This method discovers DB2 and reflects the found DB2 locations in the console agent properties file.  
	 * This method also checks to see if the values in the .properties file are as they should be if the boolean updatePropertiesFile = false
	 * 
	 * @param lowerLimit
	 * @param upperLimit
	 * @param updatePropertiesFile this boolean, when set to true, causes the properties file to be updated
	 * @return UPDATE_NECESSARY (1) if the values are not the same, UPDATE_UNNECESSARY (2) if all is as it should be, 
	 * AUTOMATIC_UPDATE (0) if the values were just now automatically updated
	 */
	public int discoverDB2(String lowerLimit, String upperLimit, boolean updatePropertiesFile) {
		
		int returnCode = AUTOMATIC_UPDATE;
		
		//on linux x86 64 bit the db2 location is not updated
		if (BeanUtils.isLinuxX86_64()){
			returnCode = UPDATE_UNNECESSARY;
		} else {
			
			if (this.getConsoleAgentInstalledProduct() != null) {

				if (updatePropertiesFile) {

					//clear the existing entries before rediscovery
					theConsoleAgent.clearProductsDependentOn(DB2_PROP_FILE_ENTRY);
					theConsoleAgent.clearPropertiesFileKey(DB2_DIR_ENTRY);
				}
				
				// On OS400 no DB2 locations are discovered. Only the dependency flag is set, or in
				// check mode compared.
				if (BeanUtils.isOS400())
				{

					if (updatePropertiesFile) {

						theConsoleAgent.updateProductsDependentOn(DB2_PROP_FILE_ENTRY);
					} else {

						//set the return code accordingly if db2 entry exists already
						returnCode = (theConsoleAgent.doesProductsDependentOnEntryExists(DB2_PROP_FILE_ENTRY) ? UPDATE_UNNECESSARY : UPDATE_NECESSARY);
					}

				} else {

					//set this to true if we need to update the products dependent on entry further down
					boolean updateProductsDependentOnEntryNecessary = false;
					
					//the amount of db2 locations in the properties file
					int numDirsInPropFile = 0;
					//the amount of DB2 locations that were found
					int numDirsFound = 0;
					//the amount of locations found in the properties file that should've been there
					int numPropsFileEntriesFound = 0;
					
					DB2InstalledProduct [] foundDB2InstalledProducts = DB2InstalledProduct.getInstalledProducts(getSupportBase()); 
							
					if ((foundDB2InstalledProducts != null) && (foundDB2InstalledProducts.length != 0)) {
						for (int i = 0 ; i < foundDB2InstalledProducts.length ; i++) {					

							String db2VersionString = foundDB2InstalledProducts[i].getInstalledVersion();

							//are discovered DB2 versions within the set specified by lowerLimit and upperLimit?
							if (getSupportBase()
									.getHelper()
									.isVersionSupported(
											trimVersionToNVersionPlaces(2,
													db2VersionString), lowerLimit,
											upperLimit)) {
								
								String db2HomeLoc = foundDB2InstalledProducts[i].getInstalledLocation();
								
								if (updatePropertiesFile) {
								    
								    theConsoleAgent.updateMiddlewareLocationInfo(DB2_DIR_ENTRY, db2HomeLoc);
								    
								    //make sure we update the products dependent on entry at the end
									updateProductsDependentOnEntryNecessary = true;
								} else {
									
									numDirsFound++;
									if (theConsoleAgent.doesMiddlewareEntryExist(DB2_DIR_ENTRY,db2HomeLoc)) {
										numPropsFileEntriesFound++;
									}
								}
							
							}
						}

						//on Linux the console agent service file must also be updated when the db2 dirs entry changed
						if (updateProductsDependentOnEntryNecessary) {
							
							// On Linux, the service file edit runs only when at least one in-range
							// DB2 location was written during this call.
							if (BeanUtils.isLinux()) {
								updateConsoleAgentServiceFile();
							}
							
							theConsoleAgent.updateProductsDependentOn(DB2_PROP_FILE_ENTRY);
						}
					}
					
					if (!updatePropertiesFile) { 
						numDirsInPropFile = theConsoleAgent.determineNumberOfEntriesForKey(DB2_DIR_ENTRY);
						
						if ( (numDirsInPropFile == numPropsFileEntriesFound) && (numDirsInPropFile == numDirsFound) ) {
							returnCode = UPDATE_UNNECESSARY;
						} else {
							returnCode = UPDATE_NECESSARY;
						}

						//now we need to ensure that we don't have differing data in the "Products Dependent on" section as well
						if (returnCode == UPDATE_UNNECESSARY) {

							//if no locations are listed but the dependency flag is set, return necessary
							if ( ( (numDirsInPropFile == 0) && theConsoleAgent.doesProductsDependentOnEntryExists(DB2_PROP_FILE_ENTRY) ) ||
									//or if locations are listed but the dependency flag is not set, return necessary
									( (numDirsInPropFile > 0) && !theConsoleAgent.doesProductsDependentOnEntryExists(DB2_PROP_FILE_ENTRY) ) ) {

								returnCode = UPDATE_NECESSARY;
							}
						}
					}			
				}
			}
		}
		
		return returnCode;
	}
	
	/**
	 * This method updates the Linux console agent service file so that it sources the db2 profile.
	 */
	public void updateConsoleAgentServiceFile() {

		//possible locations of the console agent service file
		String[] fileDirs={"/etc/rc.d/init.d/IRU_ConsoleAgentServiced",
		                   "/etc/rc.d/IRU_ConsoleAgentServiced",
		                   "/etc/init.d/IRU_ConsoleAgentServiced"};
		
		int i = 0;
		// Uses the last value stored under the DB2 dirs key. At 344 this method runs after the new
		// DB2 locations have been written, so the command points at the most recent one.
		String db2ilistCmd = this.getConsoleAgentInstalledProduct().getLastEntryFromPropFileValue(DB2_DIR_ENTRY) + "/bin/db2ilist";
		this.getSupportBase().getHelper().invokeCommand(db2ilistCmd);
		String db2InstName1 = this.getSupportBase().getHelper().getLastCommandOutput(this.getSupportBase());
		
		if (db2InstName1 != null && !db2InstName1.equals("")) {	 //$NON-NLS-1$
				
			// Only the text before the first newline is used as the instance name, so the command
			// output must contain a newline. The db2profile under that instance's home must exist,
			// or no service file is changed.
			String db2InstName = db2InstName1.substring(0, db2InstName1.indexOf("\n")); //$NON-NLS-1$
			this.getSupportBase().setFileName("/home/" + db2InstName + "/sqllib/db2profile"); //$NON-NLS-1$ //$NON-NLS-2$
			// fileExists checks the support base's current file name, so setFileName must always
			// come first. This holds for both the profile check and the service file checks in the
			// loop.
			if ( this.getSupportBase().getHelper().fileExists(this.getSupportBase()) ) {

				
				// Every candidate path is tried, and each one that exists is edited. The loop does
				// not stop at the first match.
				while  (i != fileDirs.length) {
					
					this.getSupportBase().setFileName(fileDirs[i]);
					
					if ( this.getSupportBase().getHelper().fileExists(this.getSupportBase()) ) {
						
						//remove any previously added db2 profile line
						if ( this.getSupportBase().getHelper().fileGrep(fileDirs[i], 0L, "db2ilist") ) { //$NON-NLS-1$
							// Any line with "db2ilist" is removed before the new one is appended.
							// Without this, every rerun would add another sourcing line after the
							// start case.
							fileSearchAndDeleteLineWithText(fileDirs[i],"db2ilist"); //$NON-NLS-1$
						}
	
						//after the start case, source the db2profile of the first db2 instance's home directory
						fileSearchAndAppendLine(fileDirs[i]," start)"," . `cut -d: -f1,6 /etc/passwd | grep \\`" + db2ilistCmd + " | head -n 1\\`: | cut -d: -f2`/sqllib/db2profile"); //$NON-NLS-1$
					}
					
					i++;
				}
			}
		}
	}

	/**
	 * This method discovers IDS and reflects the found IDS locations in the console agent properties file.  
	 * 
	 * Invokes discoverIDS(lowerLimit, upperLimit, true);
	 * 
	 * @param lowerLimit
	 * @param upperLimit
	 * @return UPDATE_NECESSARY (1) if the values are not the same, UPDATE_UNNECESSARY (2) if all is as it should be, 
	 * AUTOMATIC_UPDATE (0) if the values were just now automatically updated
	 */
	public int discoverIDS(String lowerLimit, String upperLimit) {

		// Update mode: clears and rewrites the entries, and returns AUTOMATIC_UPDATE.
		return discoverIDS(lowerLimit, upperLimit, true);
	}
	
	/**
	 * This method discovers IDS and reflects the found IDS locations in the console agent properties file.  
	 * This method also checks to see if the values in the .properties file are as they should be if the boolean updatePropertiesFile = false
	 * 
	 * @param lowerLimit
	 * @param upperLimit
	 * @param updatePropertiesFile this boolean, when set to true, causes the properties file to be updated
	 * @return UPDATE_NECESSARY (1) if the values are not the same, UPDATE_UNNECESSARY (2) if all is as it should be, 
	 * AUTOMATIC_UPDATE (0) if the values were just now automatically updated
	 */
	public int discoverIDS(String lowerLimit, String upperLimit, boolean updatePropertiesFile) {
		
		int returnCode = AUTOMATIC_UPDATE;
		
		if (this.getConsoleAgentInstalledProduct() != null) {

			
	    	//the amount of ids locations in the properties file
			int numDirsInPropFile = 0;
			//the amount of ids locations that were found
			int numDirsFound = 0;
			//the amount of locations found in the properties file that should've been there
			int numPropsFileEntriesFound = 0;
			
			if (updatePropertiesFile) {
				
				//clear the existing entries before rediscovery
				theConsoleAgent.clearProductsDependentOn(IDS_PROP_FILE_ENTRY);
				theConsoleAgent.clearPropertiesFileKey(IDS_DIR_ENTRY);
			}

			//set this to true if we need to update the products dependent on entry further down
			boolean updateProductsDependentOnEntryNecessary = false;
			
			IDSInstalledProduct [] foundIdsInstalledProducts = IDSInstalledProduct.getInstalledProducts(getSupportBase()); 
					
			if ((foundIdsInstalledProducts != null) && (foundIdsInstalledProducts.length != 0)) {
				for (int i = 0 ; i < foundIdsInstalledProducts.length ; i++) {
					
					//are discovered informix versions within the set specified by lowerLimit and upperLimit?
					if (getSupportBase()
							.getHelper()
							.isVersionSupported(
									trimVersionToNVersionPlaces(2,
											foundIdsInstalledProducts[i].getInstalledVersion()),
									lowerLimit, upperLimit)) {
		
						String idsHomeLoc = foundIdsInstalledProducts[i].getInstalledLocation();
						
						if (updatePropertiesFile) {
							//update the middleware locations
							theConsoleAgent.updateMiddlewareLocationInfo(IDS_DIR_ENTRY, idsHomeLoc);

							//make sure we update the products dependent on entry at the end
							updateProductsDependentOnEntryNecessary = true;
						} else {
							
							numDirsFound++;
							
							if (theConsoleAgent.doesMiddlewareEntryExist(IDS_DIR_ENTRY,idsHomeLoc)) {
								numPropsFileEntriesFound++;
							}																							
						}
					}
				}
				
				if (updateProductsDependentOnEntryNecessary) {
					theConsoleAgent.updateProductsDependentOn(IDS_PROP_FILE_ENTRY);
				}
			}
			
			if (!updatePropertiesFile) {
				numDirsInPropFile = theConsoleAgent.determineNumberOfEntriesForKey(IDS_DIR_ENTRY);
				
				if ( (numDirsInPropFile == numPropsFileEntriesFound) && (numDirsInPropFile == numDirsFound) ) {
					returnCode = UPDATE_UNNECESSARY;
				} else {
					returnCode = UPDATE_NECESSARY;
				}
				
				//now we need to ensure that we don't have differing data in the "Products Dependent on" section as well
				if (returnCode == UPDATE_UNNECESSARY) {
					
					//if no locations are listed but the dependency flag is set, return necessary
					if ( ( (numDirsInPropFile == 0) && theConsoleAgent.doesProductsDependentOnEntryExists(IDS_PROP_FILE_ENTRY) ) ||
							//or if locations are listed but the dependency flag is not set, return necessary
						 ( (numDirsInPropFile > 0) && !theConsoleAgent.doesProductsDependentOnEntryExists(IDS_PROP_FILE_ENTRY) ) ) {
						
						returnCode = UPDATE_NECESSARY;
					}
				}
			}
		}
		
		return returnCode;
	}
	
	/**
	 * This method discovers IHS and reflects the found IHS locations in the console agent properties file.  
	 * 
	 * Invokes discoverIHS(lowerLimit, upperLimit, true);
	 * 
	 * @param lowerLimit
	 * @param upperLimit
	 * @return UPDATE_NECESSARY (1) if the values are not the same, UPDATE_UNNECESSARY (2) if all is as it should be, 
	 * AUTOMATIC_UPDATE (0) if the values were just now automatically updated
	 */
	public int discoverIHS(String lowerLimit, String upperLimit) {
		
		// Update mode: clears and rewrites the entries, and returns AUTOMATIC_UPDATE.
		return discoverIHS(lowerLimit, upperLimit, true);
	}
	
	/**
	 * This method discovers IHS and reflects the found IHS locations in the console agent properties file.  
	 * This method also checks to see if the values in the .properties file are as they should be if the boolean updatePropertiesFile = false
	 * 
	 * @param lowerLimit
	 * @param upperLimit
	 * @param updatePropertiesFile this boolean, when set to true, causes the properties file to be updated
	 * @return UPDATE_NECESSARY (1) if the values are not the same, UPDATE_UNNECESSARY (2) if all is as it should be, 
	 * AUTOMATIC_UPDATE (0) if the values were just now automatically updated
	 */
	public int discoverIHS(String lowerLimit, String upperLimit, boolean updatePropertiesFile) {
		
		int returnCode = AUTOMATIC_UPDATE;
		
		if (this.getConsoleAgentInstalledProduct() != null) {

			if (updatePropertiesFile) {
				
				//clear the existing entries before rediscovery
				theConsoleAgent.clearProductsDependentOn(IHS_PROP_FILE_ENTRY);
				theConsoleAgent.clearPropertiesFileKey(IHS_DIR_ENTRY);
				// The conf dirs key is cleared along with the server dirs. This keeps the two
				// lists built from the same discovery.
				theConsoleAgent.clearPropertiesFileKey(IHS_CONF_DIR_ENTRY);
			}

			// On OS400 no IHS locations are discovered. Only the dependency flag is set, or in
			// check mode compared.
			if (BeanUtils.isOS400()){ 
				
				if (updatePropertiesFile) {
					
					theConsoleAgent.updateProductsDependentOn(IHS_PROP_FILE_ENTRY);
				} else {

					//set the return code accordingly if ihs entry exists already
					returnCode = (theConsoleAgent.doesProductsDependentOnEntryExists(IHS_PROP_FILE_ENTRY) ? UPDATE_UNNECESSARY : UPDATE_NECESSARY);
				}
			} else {
			
				//set this to true if we need to update the products dependent on entry further down
				boolean updateProductsDependentOnEntryNecessary = false;

				//the amount of IHS locations in the properties file
				int numDirsInPropFile = 0;
				//the amount of IHS locations that were found
				int numDirsFound = 0;
				//the amount of locations found in the properties file that should've been there
				int numPropsFileEntriesFound = 0;
				
				IHSInstalledProduct [] foundIHSInstalledProducts = IHSInstalledProduct.getInstalledProducts(getSupportBase()); 
						
				if ((foundIHSInstalledProducts != null) && (foundIHSInstalledProducts.length != 0)) {
					for (int i = 0 ; i < foundIHSInstalledProducts.length ; i++) {					

						String ihsHomeLoc = foundIHSInstalledProducts[i].getInstalledLocation();
						
						//are discovered IHS versions within the set specified by lowerLimit and upperLimit?
						if (getSupportBase()
								.getHelper()
								.isVersionSupported(
										trimVersionToNVersionPlaces(2,
												foundIHSInstalledProducts[i].getInstalledVersion()),
										lowerLimit, upperLimit)) {
							
							if (updatePropertiesFile) {
								
								// Update mode writes both the server dir and its conf
								// subdirectory. Check mode compares only the server dir entries,
								// so a conf entry that differs is not detected.
								String confDir = foundIHSInstalledProducts[i].getInstalledLocation() + BeanUtils.SLASH + "conf";
								theConsoleAgent.updateMiddlewareLocationInfo(IHS_DIR_ENTRY, ihsHomeLoc);
								theConsoleAgent.updateMiddlewareLocationInfo(IHS_CONF_DIR_ENTRY, confDir);
								
								//make sure we update the products dependent on entry at the end
								updateProductsDependentOnEntryNecessary = true;
							} else {
								
								numDirsFound++;
								
								if (theConsoleAgent.doesMiddlewareEntryExist(IHS_DIR_ENTRY,ihsHomeLoc)) {
									numPropsFileEntriesFound++;
								}						
							}						
						}					
					}
					
					if (updateProductsDependentOnEntryNecessary) {
						theConsoleAgent.updateProductsDependentOn(IHS_PROP_FILE_ENTRY);
					}
				}
				
				if (!updatePropertiesFile) {
					
					numDirsInPropFile = theConsoleAgent.determineNumberOfEntriesForKey(IHS_DIR_ENTRY);
					
					if ( (numDirsInPropFile == numPropsFileEntriesFound) && (numDirsInPropFile == numDirsFound) ) {
						returnCode = UPDATE_UNNECESSARY;
					} else {
						returnCode = UPDATE_NECESSARY;
					}
					
					//now we need to ensure that we don't have differing data in the "Products Dependent on" section as well
					if (returnCode == UPDATE_UNNECESSARY) {
						
						//if no locations are listed but the dependency flag is set, return necessary
						if ( ( (numDirsInPropFile == 0) && theConsoleAgent.doesProductsDependentOnEntryExists(IHS_PROP_FILE_ENTRY) ) ||
								//or if locations are listed but the dependency flag is not set, return necessary
							 ( (numDirsInPropFile > 0) && !theConsoleAgent.doesProductsDependentOnEntryExists(IHS_PROP_FILE_ENTRY) ) ) {
							returnCode = UPDATE_NECESSARY;
						}
					}
				}
			}
		}
		return returnCode;
	}
	
	/**
	 * this method returns the console agent installed on this system, 
	 * which holds the middleware locations
	 * @return console agent installed product
	 */
	public ConsoleAgentInstalledProduct getConsoleAgentInstalledProduct() {
		// Only a found agent is cached. When none exists, every call searches again and returns
		// null.
		if (this.theConsoleAgent == null) {
			ConsoleAgentInstalledProduct [] consoleAgentInstalledProducts = ConsoleAgentInstalledProduct.getInstalledProducts();
			if ((consoleAgentInstalledProducts != null) && (consoleAgentInstalledProducts.length != 0)) {		
				// When several console agents are found, the first one is used.
				this.theConsoleAgent = consoleAgentInstalledProducts[0];
			}
		} 
			
		return this.theConsoleAgent;
		
	}
	
    /**
     * This method will open a file and delete the lines which contain the search text, find. 
     * 
     * @param filename	(the full path of the file)
     * @param find	(the search text to find)
     * 
     */
    public void fileSearchAndDeleteLineWithText(String filename, String find){

		BufferedWriter out = null;
		String original = null;
		
		try {
			File inFile = new File(filename);
			String line = null;

			if (find == null || !inFile.exists()) {

				// A null search text or a missing file ends up in the catch below. The file is
				// left as it was and the caller gets no signal.
				throw new Exception();
			} 
			
			// The whole file is read into memory before the FileWriter below truncates it. Opening
			// the writer first would empty the file before it could be read.
			original = BeanUtils.ReadFile(inFile.getAbsolutePath());
			StringTokenizer in = new StringTokenizer(original, "\n\r\f");
			out = new BufferedWriter(new FileWriter(filename));

			while (in.hasMoreTokens()) {
				line = in.nextToken();

				if (line.indexOf(find) == -1) {
					out.write(line);
					out.newLine();
				}

			}

			out.close();

		} catch (Exception e) {

			// out is still null if the exception came before the writer was opened. The resulting
			// exception is swallowed here.
			try {
				out.close();
			} catch (Exception ee) {
			}
			if (out != null) {
				restoreFile(filename, original);
			}
		}
    	
    	
    }

	/**
     * This method will open a file and append a line after all of the lines which contain the search text, find. 
     * 
     * @param filename	(the full path of the file)
     * @param find	(the search text to find)
     * @param lineToAppend	(the line to append after the search text find)
     * 
     */
    public void fileSearchAndAppendLine(String filename, String find, String lineToAppend){

		BufferedWriter out = null;
		String original = null;
		
		try {
			File inFile = new File(filename);
			String line = null;

			if (find == null || !inFile.exists() ) {

				throw new Exception();
			} 
			
			// Same read-then-truncate order as in fileSearchAndDeleteLineWithText. Blank lines are
			// dropped here as well.
			original = BeanUtils.ReadFile(inFile.getAbsolutePath());
			StringTokenizer in = new StringTokenizer(original, "\n\r\f");
			out = new BufferedWriter(new FileWriter(filename));

			while (in.hasMoreTokens()) {
				line = in.nextToken();

				out.write(line);
				out.newLine();

				// A line that contains the search text anywhere, also at its start, gets the line
				// appended.
				if (line.indexOf(find) >= 0 ) {
					
					out.write(lineToAppend);
					out.newLine();	
				}
			}

			out.close();

		} catch (Exception e) {

			// out is still null if the exception came before the writer was opened. The resulting
			// exception is swallowed here.
			try {
				out.close();
			} catch (Exception ee) {
			}
			if (out != null) {
				restoreFile(filename, original);
			}
		}
    	
    	
    }

	/**
	 * Writes back the contents read before a rewrite that failed, so the file is not left empty or partial.
	 */
	private void restoreFile(String filename, String original) {
		try {
			FileWriter restore = new FileWriter(filename);
			try {
				restore.write(original);
			} finally {
				restore.close();
			}
		} catch (Exception ee) {
		}
	}

    
    /**
     * This method makes the call to then get the ConsoleAgentInstalledProduct and restart the ConsoleAgent
     */
	public boolean restartConsoleAgent() {

		boolean returnCode = false;
		returnCode = restartConsoleAgent(false);
		
		return returnCode;
	}
    
    /**
     * This method makes the call to then get the ConsoleAgentInstalledProduct and restart the ConsoleAgent
     */
    public boolean restartConsoleAgent(boolean fromConsoleMachine) {

    	boolean returnCode = false;
    	
    	// Returns false when no console agent is installed.
    	if (this.getConsoleAgentInstalledProduct() != null) {
    		
			returnCode = this.getConsoleAgentInstalledProduct().restartConsoleAgent(fromConsoleMachine);
    	} 
    	 
		return returnCode;
    }
    
    /**
     * This method makes the call to then get the ConsoleAgentInstalledProduct and restart the ConsoleAgent
     */
    public boolean restartConsoleAgentUsingServicesFile() {

    	boolean returnCode = false;
    	
    	// Returns false when no console agent is installed.
    	if (this.getConsoleAgentInstalledProduct() != null) {
    		
			returnCode = this.getConsoleAgentInstalledProduct().restartConsoleAgentUsingServicesFile();
    	} 
    	 
		return returnCode;
    }
    

	/**
	 * This method discovers the middleware and tells a caller if the 
	 * console agent properties file needs updating or not.
	 * 
	 * Note: This method runs each discover method but does not perform 
	 * any updates in the discovery
	 * 
	 * @return true if any middleware entry needs an update
	 */
	public boolean doesMiddlewareNeedUpdateInPropFile() {

		boolean needsUpdate = false;

		// determine if DB2 needs update
		if ((discoverDB2(DB2_SUPPORTED_VERSION_LOWERLIMIT,	BeanUtils.isPowerLinux() ? DB2_PPC_SUPPORTED_VERSION_UPPERLIMIT : DB2_SUPPORTED_VERSION_UPPERLIMIT,false) == UPDATE_NECESSARY)
		    // determine if WAS needs update  
			|| (discoverWAS(WAS_SUPPORTED_VERSION_LOWERLIMIT, 	WAS_SUPPORTED_VERSION_UPPERLIMIT, 	false) == UPDATE_NECESSARY)
			// determine if IHS needs update  
			|| (discoverIHS(IHS_SUPPORTED_VERSION_LOWERLIMIT, 	IHS_SUPPORTED_VERSION_UPPERLIMIT, 	false) == UPDATE_NECESSARY)
			// determine if IDS needs update  
			|| (discoverIDS(IDS_SUPPORTED_VERSION_LOWERLIMIT, 	IDS_SUPPORTED_VERSION_UPPERLIMIT, 	false) == UPDATE_NECESSARY)) { 

			needsUpdate = true;			
		}

		return needsUpdate;
	}

	/**
	 * This method updates the console agent properties file.
	 */
	public void makeMiddlewareUpdatesToPropFile() {

		// Each call clears and rewrites that product's entries and flag. DB2 runs first, so on
		// Linux the service file edit sees the new DB2 dirs. The DB2 upper limit here must match
		// the one used in doesMiddlewareNeedUpdateInPropFile.
		discoverDB2(DB2_SUPPORTED_VERSION_LOWERLIMIT, BeanUtils.isPowerLinux() ? DB2_PPC_SUPPORTED_VERSION_UPPERLIMIT : DB2_SUPPORTED_VERSION_UPPERLIMIT);
		discoverWAS(WAS_SUPPORTED_VERSION_LOWERLIMIT, WAS_SUPPORTED_VERSION_UPPERLIMIT);
		discoverIHS(IHS_SUPPORTED_VERSION_LOWERLIMIT, IHS_SUPPORTED_VERSION_UPPERLIMIT);
		discoverIDS(IDS_SUPPORTED_VERSION_LOWERLIMIT, IDS_SUPPORTED_VERSION_UPPERLIMIT);
	}
}
