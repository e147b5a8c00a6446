package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.common.ResourceStringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps operating system types to schema names, display names, minimum
 * versions and file suffixes.
 *
 */
public class OperatingSystemIdentifier implements OperatingSystemConstants {

	private static final String copyright0 = "Licensed Materials - Property of Example Software"; //$NON-NLS-1$
	private static final String copyright1 = "5724-J10";						//$NON-NLS-1$
	private static final String copyright2 =
		"(C) Copyright Example Software 2005 " + "All Rights Reserved."; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String copyright3 =
		"US Government Users Restricted Rights - "  //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP "  //$NON-NLS-1$
			+ "Schedule Contract with Example Software."; //$NON-NLS-1$

	/**
	 * Maps OS type to internal schema name for that Operating System. This
	 * Map is lazily initialized.
	 */
	private HashMap osTypeToSchemaNameMap;

	/**
	 * Maps the internal schema name for an operating system back to an OS
	 * type. This Map is lazily initialized.
	 */
	private HashMap schemaNameToOsTypeMap;

	/**
	 * Maps the internal schema name for the operating system to the minimum
	 * version of that OS.
	 */
	private HashMap schemaNameToMinVersionMap;

	/**
	 * Maps the operating system's internal schema name to its filename
	 * suffix.
	 */
	private static HashMap schemaNameToSuffixMap;

	/**
	 * Lists all of the valid operating system types. Lazily initialized.
	 */
	private ArrayList validOsTypes;

	/**
	 * Lists all of the valid operating system schema names. Lazily
	 * initialized.
	 */
	private ArrayList validSchemaNames;

	/**
	 * @param schemaName
	 * @return The display name for this operating system schema name
	 */
	public String getDisplayNameForSchemaName(String schemaName) {
		// The schema name doubles as the resource key for the display name, so every schema name
		// in the OS type map needs an entry in the main NLS bundle.
		validateSchemaName(schemaName);
		return ResourceStringManager.getResourceString(schemaName, ResourceStringManager.mainManagerNLS());
	}
	
	/**
	 * @param osType
	 * @return The display name for this operating system type
	 */
	public String getDisplayNameForOsType(String osType){
		validateOsType(osType);
		// Validating first guarantees the forward lookup yields a schema name, which is then
		// validated again.
		return getDisplayNameForSchemaName((String) getOsTypeToSchemaNameMap().get(osType));
	}

	/**
	 * @param schemaName
	 * @return The appropriate OS type for this Schema name
	 */
	public String getOsTypeForSchemaName(String schemaName) {
		validateSchemaName(schemaName);
		// The reverse map holds one entry per schema name, so a schema name shared by two OS types
		// would leave one of them unreachable here.
		return (String) getSchemaNameToOsTypeMap().get(schemaName);
	}

	/**
	 * @param osType
	 * @return The appropriate OS schema name for this OS type
	 */
	public String getSchemaNameForOsType(String osType) {
		validateOsType(osType);
		return (String) getOsTypeToSchemaNameMap().get(osType);
	}

	/**
	 * @param schemaName
	 * @return The minimum version of the OS for this schema name
	 */
	public String getMinVersionForSchemaName(String schemaName) {
		validateSchemaName(schemaName);
		// "Unsupported Operating System" passes validation but has no minimum version, so this
		// returns null for it.
		return (String) getSchemaNameToMinVersionMap().get(schemaName);
	}

	/**
	 * @param osType
	 * @return The minimum version of the OS for this OS type
	 */
	public String getMinVersionForOsType(String osType) {
		validateOsType(osType);
		return (String) getSchemaNameToMinVersionMap().get(
			getSchemaNameForOsType(osType));
	}

	/**
	 * @param osType
	 * @return The filename suffix for this OS type
	 */
	public String getFileSuffixForOsType(String osType) {
		validateOsType(osType);
		return getFileSuffixForSchemaName(getSchemaNameForOsType(osType));
	}

	/**
	 * @param schemaName
	 * @return The filename suffix for this schema name
	 */
	public String getFileSuffixForSchemaName(String schemaName) {
		validateSchemaName(schemaName);
		// As with minimum versions, the unsupported entry has no suffix and yields null.
		return (String) getSchemaNameToSuffixMap().get(schemaName);
	}

	/**
	 * Validates against getValidSchemaNames.
	 * 
	 * @param schemaName
	 * @return TRUE if the schemaName is valid, FALSE otherwise
	 */
	public boolean isValidSchemaName(String schemaName) {
		// Null is reported as invalid rather than throwing, so validateSchemaName turns it into an
		// IllegalArgumentException.
		if (schemaName == null)
			return false;
		return getValidSchemaNames().contains(schemaName);
	}

	/**
	 * Validates against getValidOsTypes.
	 * 
	 * @param osType
	 * @return TRUE if the osType is valid, FALSE otherwise
	 */
	public boolean isValidOsType(String osType) {
		// Null is reported as invalid rather than throwing, so validateOsType turns it into an
		// IllegalArgumentException.
		if (osType == null)
			return false;
		return getValidOsTypes().contains(osType);
	}

	/**
	 * Verifies that the schemaName is valid.<br>
	 * 
	 * @param schemaName
	 * @throws IllegalArgumentException
	 */
	private void validateSchemaName(String schemaName) {
		if (!isValidSchemaName(schemaName)) {
			// The rejected value itself becomes the exception message.
			throw new IllegalArgumentException(schemaName);
		}
	}

	/**
	 * Verifies that the osType is valid.<br>
	 *   
	 * @param osType
	 * @throws IllegalArgumentException
	 */
	private void validateOsType(String osType) {
		if (!isValidOsType(osType)) {
			throw new IllegalArgumentException(osType);
		}
	}

	/**
	 * @return A Map which maps the OS type to the operating system schema names.   
	 */
	private Map getOsTypeToSchemaNameMap() {
		// The valid OS types, the valid schema names and the reverse map are all derived from this
		// map. An OS added here is valid everywhere, but it still needs entries in the
		// minimum-version and suffix maps, or those lookups return null.
		if (osTypeToSchemaNameMap == null) {
			osTypeToSchemaNameMap = new HashMap();
			osTypeToSchemaNameMap.put("os_win", "Windows");
			osTypeToSchemaNameMap.put("os_aix", "AIX");
			osTypeToSchemaNameMap.put("os_linux", "Linux");
			osTypeToSchemaNameMap.put("os_powerlinux", "LinuxOnPOWER");			
			osTypeToSchemaNameMap.put("os_solaris", "SunOS");
			osTypeToSchemaNameMap.put("os_os2", "OS/2");
			osTypeToSchemaNameMap.put("os_os400", "OS/400");
			osTypeToSchemaNameMap.put("os_hpux", "HP-UX");
			osTypeToSchemaNameMap.put("os_unknown", "Unsupported Operating System");
		}
		return osTypeToSchemaNameMap;
	}

	/**
	 * Maps the internal schema name for an operating system back to an OS
	 * type (reverse of osTypeToSchemaNameMap).
	 */
	private Map getSchemaNameToOsTypeMap() {
		if (schemaNameToOsTypeMap == null) {

			schemaNameToOsTypeMap = new HashMap();
			Object os = null;
			Iterator iterator = getOsTypeToSchemaNameMap().keySet().iterator();
			while (iterator.hasNext()) {
				os = iterator.next();
				// Inverts the forward map, for example "os_aix" -> "AIX" becomes "AIX" ->
				// "os_aix".
				schemaNameToOsTypeMap.put(getOsTypeToSchemaNameMap().get(os), os);
			}
		}
		return schemaNameToOsTypeMap;
	}

	/**
	 * @return A Map which contains of the minimum supported versions for all of the 
	 * supported OS by os name. 
	 */
	private Map getSchemaNameToMinVersionMap() {
		if (schemaNameToMinVersionMap == null) {
			schemaNameToMinVersionMap = new HashMap();
			// Versions are kept as strings; no comparison happens in this class.
			schemaNameToMinVersionMap.put("Windows", "4.0");
			schemaNameToMinVersionMap.put("AIX", "4.0");
			schemaNameToMinVersionMap.put("Linux", "2.0");
			schemaNameToMinVersionMap.put("LinuxOnPOWER", "2.0");			
			schemaNameToMinVersionMap.put("SunOS", "2.5");
			schemaNameToMinVersionMap.put("OS/2", "4.52");
			schemaNameToMinVersionMap.put("OS/400", "5.1");
			schemaNameToMinVersionMap.put("HP-UX", "11.0");
		}
		return schemaNameToMinVersionMap;
	}

	/**
	 * @return A Map which contains the package suffixes for all of the supported operating systems by OS name.
	 */
	public static Map getSchemaNameToSuffixMap() {
		// This map is static and shared by all instances, unlike the other lazily built maps.
		if (schemaNameToSuffixMap == null) {
			schemaNameToSuffixMap = new HashMap();
			schemaNameToSuffixMap.put("Windows", "win");
			schemaNameToSuffixMap.put("AIX", "aix");
			schemaNameToSuffixMap.put("Linux", "linux");
			schemaNameToSuffixMap.put("LinuxOnPOWER", "powerlinux");			
			schemaNameToSuffixMap.put("SunOS", "solaris");
			schemaNameToSuffixMap.put("OS/2", "os2");
			schemaNameToSuffixMap.put("OS/400", "os400");
			schemaNameToSuffixMap.put("HP-UX", "hpux");
		}
		return schemaNameToSuffixMap;
	}

	private ArrayList getValidSchemaNames() {
		if (validSchemaNames == null) {
			// Copied once on first use, so it holds exactly the schema names present in the
			// forward map at that time.
			validSchemaNames = new ArrayList(getOsTypeToSchemaNameMap().values());
		}
		return validSchemaNames;
	}

	private ArrayList getValidOsTypes() {
		if (validOsTypes == null) {
			// Copied once on first use from the forward map's keys.
			validOsTypes = new ArrayList(getOsTypeToSchemaNameMap().keySet());
		}
		return validOsTypes;
	}

	/**
	 * Two schema names are equivalent when they name the same operating system, whatever the
	 * processor: for example "Linux", "Linux_x86_64" and "LinuxOnPOWER", or "hpux_risc" and
	 * "hpux_itanium".
	 */
	public static boolean areEquivalentSchemaNames(String schemaName1, String schemaName2) {
		return schemaName1 != null && schemaName2 != null && (schemaName1.equalsIgnoreCase(schemaName2)
				|| (getGenericName(schemaName1) != null && getGenericName(schemaName1).equals(getGenericName(schemaName2))));
	}

	/**
	 * @return the generic (processor-independent) name of the operating system, or null
	 */
	private static String getGenericName(String schemaName) {
		String name = schemaName.toLowerCase();
		if (name.startsWith(GENERIC_WINDOWS))
			return GENERIC_WINDOWS;
		if (name.startsWith(GENERIC_AIX))
			return GENERIC_AIX;
		if (name.contains(GENERIC_LINUX))
			return GENERIC_LINUX;
		if (name.startsWith("sunos"))
			return GENERIC_SOLARIS;
		if (name.equals(OS400.toLowerCase()))
			return GENERIC_OS400;
		if (name.startsWith("hp"))
			return GENERIC_HPUX;
		return null;
	}
}
