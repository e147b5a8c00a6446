package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class DeploymentHelper extends Base {
	
	public static List<String> getTaskHostnameList(String taskId) {
		String SINCE_VERSION = "2.1.1.0";
		
		List<String> hostnames = null;
		
		if(checkDeployerVersion(SINCE_VERSION, "getTaskHostnameList")) {
		
			hostnames = new ArrayList<String>();
	
			try {
				String selectedHostsString = getIbmNsiProperties().getProperty(taskId + ".hostnames");
				
				// A missing property gives a null string here, which throws; the catch below logs
				// it and the list stays empty. Empty entries are dropped, so "h1,,h2" gives [h1,
				// h2], and spaces are kept.
				StringTokenizer st = new StringTokenizer(selectedHostsString,",");
				while(st.hasMoreTokens()) {
					hostnames.add(st.nextToken());
				}
			} catch (Exception ex) {
				JSDTMessageLogger.logMessage("", ex);	
			}
		}
		
		return hostnames;
	}
	
	/**
	 * Same contract as getTaskHostnameList: null for a back-level deployer, and otherwise a
	 * possibly empty list of ids read from "<taskId>.applications".
	 */
	public static List<String> getTaskApplicationList(String taskId) {
		String SINCE_VERSION = "2.1.1.0";
		
		List<String> appIds = null;
		
		if(checkDeployerVersion(SINCE_VERSION, "getTaskApplicationList")) {
		
			appIds = new ArrayList<String>();
	
			try {
				String appIdString = getIbmNsiProperties().getProperty(taskId + ".applications");
				
				StringTokenizer st = new StringTokenizer(appIdString,",");
				while(st.hasMoreTokens()) {
					appIds.add(st.nextToken());
				}
			} catch (Exception ex) {
				JSDTMessageLogger.logMessage("", ex);	
			}
		}
		
		return appIds;
	}
	
	private static boolean checkDeployerVersion(String sinceVersion, String method) {
		boolean ok = true;
		String version = getDeploymentWizardSpecificationVersion();
		// A deployer that reports no version is compared as "0".
		if(version == null)
			version = "0";
		// Only a result of exactly -1 rejects, so an equal version passes.
		if(compareVersions(version, sinceVersion) == -1) {
			ok = false;	
			JSDTMessageLogger.logMessage(getBackLevelDeployerMessage(method, sinceVersion));
		}
		
		return ok;
	}
	
	/**
	 * Sets the SDT IbmnsiProperty in ibmnsi.properties and writes it to disk.
	 * @param key String 
	 * @param value String 
	 * @return OperationStatus Object
	 */
	public static OperationStatus setIbmNsiProperty(String key, String value) {

		OperationStatus status = new OperationStatus();	

		try {
			// The in-memory value is set before the write, so if the write fails it stays changed
			// while the file on disk does not.
			getIbmNsiProperties().setProperty(key, value);
			
			// The whole property set is rewritten to ibmnsi.properties in the logs directory, not
			// just this key.
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(BeanUtils.getLogsDir(), "ibmnsi.properties")));
			getIbmNsiProperties().store(bos,"");
			bos.close();
			
		} catch (Exception ex) {
			status.setException(ex);
			// A severity of -1 marks the failure for callers checking the returned status.
			status.setSeverity(-1);
			JSDTMessageLogger.logMessage("", ex);
		}

		return status;
	}
	
	/**
	 * Returns the file system type on the given partition.
	 * @param partition
	 * @return String
	 */
	public static String getPartitionFileSystemType(String partition) {
		
		return BeanUtils.getPartitionFileSystemType(partition);
		
	}
	
	/**
	 * Returns the volume label for the given partition.
	 * @param partition
	 * @return String
	 */
	public static String getPartitionVolumeLabel(String partition) {
		
		return BeanUtils.getPartitionVolumeLabel(partition);
		
	}
	
	/**
	 * Returns the capacity of the given partition.
	 * @param partition
	 * @return long
	 */
	public static long getPartitionCapacity(String partition) {
		
		return BeanUtils.getPartitionCapacity(partition);
		
	}

	/**
	 * Returns true if Windows, false otherwise.
	 * @return boolean
	 */
	public static boolean isWindows() {
		return BeanUtils.isWindows();
	}

	/**
	 * Returns true if Linux, false otherwise.
	 * @return boolean
	 */
	public static boolean isLinux() {
		return BeanUtils.isLinux();
	}

	/**
	 * Returns true if Linux_x86_64, false otherwise.
	 * @return boolean
	 */
	public static boolean isLinuxX86_64() {
		return BeanUtils.isLinuxX86_64();
	}

	/**
	 * Returns true if Linux_x86_32, false otherwise.
	 * @return boolean
	 */
	public static boolean isLinuxX86_32() {
		return BeanUtils.isLinuxX86_32();
	}

	/**
	 * Returns true if SunOS, false otherwise.
	 * @return boolean
	 */
	public static boolean isSunOS() {
		return BeanUtils.isSunOs();
	}

	/**
	 * Returns true if HPUX, false otherwise.
	 * @return boolean
	 */
	public static boolean isHPUX() {
		return BeanUtils.isHPUX();
	}

	/**
	 * Returns true if AIX, false otherwise.
	 * @return boolean
	 */
	public static boolean isAix() {
		return BeanUtils.isAix();
	}

	/**
	 * Returns true if OS/400, false otherwise.
	 * @return boolean
	 */
	public static boolean isOS400() {
		return BeanUtils.isOS400();
	}
	
	//OS checks based on schema, non-deployer-capability-related
	public static boolean isWindowsOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "Windows");
	}

	public static boolean isLinuxOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "Linux_x86_64") || 
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "Linux_x86_32") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "Linux");
	}
	
	public static boolean isAixOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "AIX");
	}
	
	public static boolean isOS400OSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "OS/400");
	}

	public static boolean isHPUXOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "hpux_itanium") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "hpux_risc") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "HP-UX");
	}

	public static boolean isSunOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "sunos_x86_32") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "sunos_x86_64") ||
		OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "SunOS");
	}

	public static boolean isPowerLinuxOSType(String osName) {
		return OperatingSystemIdentifier.areEquivalentSchemaNames(osName, "LinuxOnPOWER");
	}

	public static String getOSType(String osName) {
		// This text is returned when no check matches.
		String mappedType = "Unsupported Operating System";
		// The first match wins, so this order decides the result for a name that is equivalent to
		// more than one schema name.
		if(isWindowsOSType(osName))
			mappedType = "Windows";
		else if (isLinuxOSType(osName))
			mappedType = "Linux";
		else if (isAixOSType(osName))
			mappedType = "AIX";
		else if (isOS400OSType(osName))
			mappedType = "OS/400";
		else if (isHPUXOSType(osName))
			mappedType = "HP-UX";
		else if (isSunOSType(osName))
			mappedType = "SunOS";
		else if (isPowerLinuxOSType(osName))
			mappedType = "LinuxOnPOWER";
		return mappedType;
	}

	
	/**
	 * Returns the password value associated with the given variable name, keyed by the
	 * lowercased id of the product being installed followed by the variable name.
	 * @param passwordVariableName
	 * @return String
	 */
	public static String getPasswordValue(String passwordVariableName) {
		// For product id "ABC" and variable "pw", the key is "abc.pw". Only the id is lowercased.
		String key = BeanUtils.getProductInstallingId().toLowerCase() + "." + passwordVariableName;
		return getPasswordValueByKey(key);
	}
	
	/**
	 * Returns the value from ibmnsi.properties associated with the given variable name,
	 * decrypted where possible.
	 * @param variable
	 * @return String
	 */
	public static String getIbmNsiPropValue(String variable){
		
		String jarName = getIbmnsiPropertyKeyPrefix();
		String toReturn = "";
		  
		//combine jar name and variable if jar name was specified
		if (jarName==null || jarName.length()==0){
			toReturn = getIbmNsiProperties().getProperty(variable);
		}else {
			// Only the prefix is lowercased; the variable keeps its case.
			String key = jarName.toLowerCase() + "." + variable;
			toReturn = getIbmNsiProperties().getProperty(key);
		}
		  
		// The result is null if the key is absent. When decryption yields null, the stored value
		// is returned unchanged.
		String t = getDecryptedValue(toReturn,false);
		toReturn = (t!=null) ? t : toReturn; 
		    
		return toReturn;

	}
	
}
