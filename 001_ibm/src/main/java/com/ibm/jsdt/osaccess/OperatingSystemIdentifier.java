package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.common.ResourceStringManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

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
	 * @param schemaName
	 * @return The display name for this schema name, or null if there is none
	 */
	public String getDisplayName(String schemaName) {
		return isValidSchemaName(schemaName) ? getDisplayNameForSchemaName(schemaName) : null;
	}

	/**
	 * @param schemaNames
	 * @return The display names of these schema names, sorted
	 */
	public SortedSet getDisplayNamesForSchemaNames(Set schemaNames) {
		SortedSet displayNames = new TreeSet();
		for (Iterator it = schemaNames.iterator(); it.hasNext();) {
			String displayName = getDisplayName((String) it.next());
			if (displayName != null) {
				displayNames.add(displayName);
			}
		}
		return displayNames;
	}

	/**
	 * @param displayName
	 * @return The schema name with this display name, or null if there is none
	 */
	public String getSchemaNameForDisplayName(String displayName) {
		for (Iterator it = getValidSchemaNames().iterator(); it.hasNext();) {
			String schemaName = (String) it.next();
			if (displayName != null && displayName.equals(getDisplayName(schemaName))) {
				return schemaName;
			}
		}
		return null;
	}

	/**
	 * @param name a schema name or a display name
	 * @return The schema name it stands for
	 */
	public String getSchemaName(String name) {
		return isValidSchemaName(name) ? name : getSchemaNameForDisplayName(name);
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
			// the schema names that tell processors and word sizes apart
			osTypeToSchemaNameMap.put(LINUX_X86_32_OS_TYPE, LINUX_X86_32);
			osTypeToSchemaNameMap.put(LINUX_X86_64_OS_TYPE, LINUX_X86_64);
			osTypeToSchemaNameMap.put(Z_LINUX_32_OS_TYPE, Z_LINUX_32);
			osTypeToSchemaNameMap.put(Z_LINUX_64_OS_TYPE, Z_LINUX_64);
			osTypeToSchemaNameMap.put(SOLARIS_X86_32_OS_TYPE, SUNOS_X86_32);
			osTypeToSchemaNameMap.put(SOLARIS_X86_64_OS_TYPE, SUNOS_X86_64);
			osTypeToSchemaNameMap.put(SOLARIS_SPARC_32_OS_TYPE, SUNOS_SPARC_32);
			osTypeToSchemaNameMap.put(SOLARIS_SPARC_64_OS_TYPE, SUNOS_SPARC_64);
			osTypeToSchemaNameMap.put(HPUX_RISC_OS_TYPE, HPUX_RISC);
			osTypeToSchemaNameMap.put(HPUX_ITANIUM_OS_TYPE, HPUX_ITANIUM);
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
			// a newer schema name has the minimum version of the older name it stands for
			for (Iterator it = getDeprecatedOsMap().entrySet().iterator(); it.hasNext();) {
				Map.Entry deprecated = (Map.Entry) it.next();
				for (Iterator newer = ((Set) deprecated.getValue()).iterator(); newer.hasNext();) {
					schemaNameToMinVersionMap.put(newer.next(), schemaNameToMinVersionMap.get(deprecated.getKey()));
				}
			}
			schemaNameToMinVersionMap.put(Z_LINUX_32, "2.0");
			schemaNameToMinVersionMap.put(Z_LINUX_64, "2.0");
		}
		return schemaNameToMinVersionMap;
	}

	/**
	 * @return A Map which contains the package suffixes for all of the supported operating systems by OS name.
	 */
	public static synchronized Map getSchemaNameToSuffixMap() {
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
			// a newer schema name has the suffix of the older name it stands for
			for (Iterator it = getDeprecatedOsMap().entrySet().iterator(); it.hasNext();) {
				Map.Entry deprecated = (Map.Entry) it.next();
				for (Iterator newer = ((Set) deprecated.getValue()).iterator(); newer.hasNext();) {
					schemaNameToSuffixMap.put(newer.next(), schemaNameToSuffixMap.get(deprecated.getKey()));
				}
			}
			schemaNameToSuffixMap.put(Z_LINUX_32, "zlinux");
			schemaNameToSuffixMap.put(Z_LINUX_64, "zlinux");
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
	 * Maps each older schema name that covers several systems to the newer schema names that tell them apart.
	 */
	private static Map<String, Set<String>> deprecatedOsMap;

	/**
	 * Maps each schema name to the directory (under targets) that holds what the agent needs on such a system.
	 */
	private static Map<String, String> schemaNameToRxaDirectoryMap;

	/**
	 * @return A Map from each older schema name that covers several systems (Linux, SunOS, HP-UX) to the set of
	 *         newer schema names that tell those systems apart.
	 */
	public static synchronized Map<String, Set<String>> getDeprecatedOsMap() {
		if (deprecatedOsMap == null) {
			deprecatedOsMap = new LinkedHashMap<String, Set<String>>();
			deprecatedOsMap.put(LINUX, new LinkedHashSet<String>(Arrays.asList(LINUX_X86_32, LINUX_X86_64)));
			deprecatedOsMap.put(SUN_OS, new LinkedHashSet<String>(Arrays.asList(SUNOS_X86_32, SUNOS_X86_64, SUNOS_SPARC_32, SUNOS_SPARC_64)));
			deprecatedOsMap.put(HPUX, new LinkedHashSet<String>(Arrays.asList(HPUX_RISC, HPUX_ITANIUM)));
		}
		return deprecatedOsMap;
	}

	/**
	 * @return true if both schema names name the same system, or one is the older name covering the other
	 */
	public static boolean areEquivalentSchemaNames(String schemaName, String otherSchemaName) {
		if (schemaName == null || otherSchemaName == null) {
			return false;
		}
		return schemaName.equals(otherSchemaName)
			|| (getDeprecatedOsMap().containsKey(schemaName) && getDeprecatedOsMap().get(schemaName).contains(otherSchemaName))
			|| (getDeprecatedOsMap().containsKey(otherSchemaName) && getDeprecatedOsMap().get(otherSchemaName).contains(schemaName));
	}

	/**
	 * @return true if one of the schema names is equivalent to the given one
	 */
	public static boolean isCompatibleWith(String schemaName, Collection<String> schemaNames) {
		return getCompatibleSchemaName(schemaName, schemaNames) != null;
	}

	/**
	 * @return the schema name, if the collection holds it, else the first of the collection equivalent to it, else
	 *         null
	 */
	public static String getCompatibleSchemaName(String schemaName, Collection<String> schemaNames) {
		if (schemaNames.contains(schemaName)) {
			return schemaName;
		}
		for (String candidate : schemaNames) {
			if (areEquivalentSchemaNames(schemaName, candidate)) {
				return candidate;
			}
		}
		return null;
	}

	/**
	 * @param genericOsType a family key: windows, aix, linux, solaris, os400 or hpux
	 * @return true if the schema name names a system of that family
	 */
	public static boolean isGenericOsType(String genericOsType, String schemaName) {
		if (schemaName == null) {
			return false;
		}
		String name = schemaName.toLowerCase();
		if (GENERIC_LINUX.equals(genericOsType)) {
			return name.contains(GENERIC_LINUX);
		} else if (GENERIC_SOLARIS.equals(genericOsType)) {
			return name.startsWith("sunos");
		} else if (GENERIC_HPUX.equals(genericOsType)) {
			return name.startsWith("hpux") || name.equals("hp-ux");
		} else if (GENERIC_OS400.equals(genericOsType)) {
			return schemaName.equals(OS400);
		}
		return name.equals(genericOsType);
	}

	/**
	 * @return A Map from each schema name to the name of the directory, under targets, that holds what the agent
	 *         needs on such a system (JRE installer, native libraries, service scripts).
	 */
	public static synchronized Map<String, String> getSchemaNameToRxaDirectoryMap() {
		if (schemaNameToRxaDirectoryMap == null) {
			schemaNameToRxaDirectoryMap = new HashMap<String, String>();
			schemaNameToRxaDirectoryMap.put(WINDOWS, "windows");
			schemaNameToRxaDirectoryMap.put(AIX, "aix");
			schemaNameToRxaDirectoryMap.put(LINUX, "linux");
			schemaNameToRxaDirectoryMap.put(LINUX_X86_32, "linux");
			schemaNameToRxaDirectoryMap.put(LINUX_X86_64, "linux");
			schemaNameToRxaDirectoryMap.put(LINUX_ON_POWER, "powerlinux");
			schemaNameToRxaDirectoryMap.put(Z_LINUX_32, "zlinux");
			schemaNameToRxaDirectoryMap.put(Z_LINUX_64, "zlinux");
			schemaNameToRxaDirectoryMap.put(SUNOS_X86_32, "solaris_x86");
			schemaNameToRxaDirectoryMap.put(SUNOS_X86_64, "solaris_x86");
			schemaNameToRxaDirectoryMap.put(SUNOS_SPARC_32, "solaris_sparc");
			schemaNameToRxaDirectoryMap.put(SUNOS_SPARC_64, "solaris_sparc");
			schemaNameToRxaDirectoryMap.put(HPUX_RISC, "hpux_risc");
			schemaNameToRxaDirectoryMap.put(HPUX_ITANIUM, "hpux_itanium");
			schemaNameToRxaDirectoryMap.put(OS400, "os400");
		}
		return schemaNameToRxaDirectoryMap;
	}

	/**
	 * @return the name of the directory, under targets, that holds what the agent needs on a system of this schema
	 *         name
	 */
	public String getRxaDirectoryForSchemaName(String schemaName) {
		return getSchemaNameToRxaDirectoryMap().get(schemaName);
	}
}
