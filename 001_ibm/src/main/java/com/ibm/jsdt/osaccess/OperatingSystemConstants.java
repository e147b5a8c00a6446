package com.ibm.jsdt.osaccess;

/**
 * Constants used for operating systems.
 */
public interface OperatingSystemConstants {

	/**
	 * Several key sets sit side by side. There are names such as WINDOWS or LINUX_ON_POWER,
	 * lowercase family keys such as GENERIC_LINUX, and "os_"-prefixed OS type keys. Separate from
	 * these are values reported in the os.name property. SUNOS_OS_NAME and SUN_OS hold the same
	 * text, as do HPUX_OS_NAME and HPUX. LINUX is the os.name value, while LINUX_ON_POWER is only
	 * a selection name. WINDOWS and GENERIC_WINDOWS, like AIX and GENERIC_AIX, differ only in
	 * case, so a case-sensitive comparison treats them as different values. Fields of an interface
	 * are implicitly public, static and final.
	 */
	final static String copyright = "(C) Copyright Acme Software 2005, 2009."; //$NON-NLS-1$


	//Values for operating systems

	/**
	 * The Windows operating system.
	 */
	public static final String WINDOWS = "Windows"; //$NON-NLS-1$

	/**
	 * The AIX operating system.
	 */
	public static final String AIX = "AIX"; //$NON-NLS-1$

	/**
	 * The Linux operating system for POWER
	 */
	public static final String LINUX_ON_POWER = "LinuxOnPOWER"; //$NON-NLS-1$

	/**
	 * The Linux operating system for x86
	 */
	public static final String LINUX_X86_64 = "Linux_x86_64"; //$NON-NLS-1$

	/**
	 * The Linux operating system for x86
	 */
	public static final String LINUX_X86_32 = "Linux_x86_32"; //$NON-NLS-1$

	/**
	 * The 64 bit Sun Solaris for x86 operating system.
	 */
	public static final String SUNOS_X86_64 = "sunos_x86_64"; //$NON-NLS-1$

	/**
	 * The 32 bit Sun Solaris for x86 operating system.
	 */
	public static final String SUNOS_X86_32 = "sunos_x86_32"; //$NON-NLS-1$

	/**
	 * The 64 bit Sun Solaris for Sparc operating system.
	 */
	public static final String SUNOS_SPARC_64 = "sunos_sparc_64"; //$NON-NLS-1$

	/**
	 * The 32 bit Sun Solaris for Sparc operating system.
	 */
	public static final String SUNOS_SPARC_32 = "sunos_sparc_32"; //$NON-NLS-1$

	/**
	 * The OS/400 operating system.
	 */
	public static final String OS400 = "OS/400"; //$NON-NLS-1$

	/**
	 * The HP-UX Risc operating system.
	 */
	public static final String HPUX_RISC = "hpux_risc"; //$NON-NLS-1$

	/**
	 * The HP-UX Itanium operating system.
	 */
	public static final String HPUX_ITANIUM = "hpux_itanium"; //$NON-NLS-1$

	/**
	 * The z/Linux 64 bit operating system.
	 */
	public static final String Z_LINUX_64 = "z_linux_64"; //$NON-NLS-1$

	/**
	 * The z/Linux 32 bit operating system.
	 */
	public static final String Z_LINUX_32 = "z_linux_32"; //$NON-NLS-1$

	/**
	 * An unknown or unsupported operating system.
	 */
	public static final String UNKNOWN_OS = "Unsupported Operating System"; //$NON-NLS-1$

	/**
	 * Generic Windows operating system, non-OS specific values.
	 */
	public static final String GENERIC_WINDOWS = "windows"; //$NON-NLS-1$

	/**
	 * Generic AIX operating system, non-OS specific values.
	 */
	public static final String GENERIC_AIX = "aix"; //$NON-NLS-1$

	/**
	 * Generic Linux operating system, non-OS specific values.
	 */
	public static final String GENERIC_LINUX = "linux"; //$NON-NLS-1$

	/**
	 * Generic Sun Solaris operating system, non-OS specific values.
	 */
	public static final String GENERIC_SOLARIS = "solaris"; //$NON-NLS-1$

	/**
	 * Generic OS/400 operating system, non-OS specific values.
	 */
	public static final String GENERIC_OS400 = "os400"; //$NON-NLS-1$

	/**
	 * Generic HP-UX operating system, non-OS specific values.
	 */
	public static final String GENERIC_HPUX = "hpux"; //$NON-NLS-1$

	/**
	 * The Windows operating system.
	 */
	public static final String WINDOWS_OS_TYPE = "os_win"; //$NON-NLS-1$

	/**
	 * The AIX operating system.
	 */
	public static final String AIX_OS_TYPE = "os_aix"; //$NON-NLS-1$

	/**
	 * The Linux operating system for x86
	 */
	public static final String LINUX_X86_64_OS_TYPE = "os_linux_x86_64"; //$NON-NLS-1$

	/**
	 * The Linux operating system for x86
	 */
	public static final String LINUX_X86_32_OS_TYPE = "os_linux_x86_32"; //$NON-NLS-1$

	/**
	 * The Linux operating system for Power
	 */
	public static final String POWER_LINUX_OS_TYPE = "os_powerlinux"; //$NON-NLS-1$

	/**
	 * The OS/400 operating system.
	 */
	public static final String OS400_OS_TYPE = "os_os400"; //$NON-NLS-1$

	/**
	 * The HP-UX Risc operating system.
	 */
	public static final String HPUX_RISC_OS_TYPE = "os_hpux_risc"; //$NON-NLS-1$

	/**
	 * The 32 bit Sun Solaris for x86 operating system.
	 */
	public static final String SOLARIS_X86_32_OS_TYPE = "os_solaris_x86_32"; //$NON-NLS-1$

	/**
	 * The 64 bit Sun Solaris for x86 operating system.
	 */
	public static final String SOLARIS_X86_64_OS_TYPE = "os_solaris_x86_64"; //$NON-NLS-1$

	/**
	 * The 64 bit Sun Solaris for Sparc operating system.
	 */
	public static final String SOLARIS_SPARC_64_OS_TYPE = "os_solaris_sparc_64"; //$NON-NLS-1$

	/**
	 * The 32 bit Sun Solaris for Sparc operating system.
	 */
	public static final String SOLARIS_SPARC_32_OS_TYPE = "os_solaris_sparc_32"; //$NON-NLS-1$

	/**
	 * The HP-UX Itanium operating system.
	 */
	public static final String HPUX_ITANIUM_OS_TYPE = "os_hpux_itanium"; //$NON-NLS-1$

	/**
	 * The Z/Linux 64 bit operating system.
	 */
	public static final String Z_LINUX_64_OS_TYPE = "os_z_linux_64"; //$NON-NLS-1$

	/**
	 * The Z/Linux 32 bit operating system.
	 */
	public static final String Z_LINUX_32_OS_TYPE = "os_z_linux_32"; //$NON-NLS-1$

	/**
	 * Value to use for unknown operating systems.
	 */
	public static final String UNKNOWN_OS_TYPE = "os_unknown"; //$NON-NLS-1$


	//Operating system-specific values.

	/**
	 * The name used by the operating system to identify the Sun Solaris operating system.
	 */
	public static final String SUNOS_OS_NAME = "SunOS"; //$NON-NLS-1$

	/**
	 * The name used by the operating system to identify the HP-UX operating system.
	 */
	public static final String HPUX_OS_NAME = "HP-UX"; //$NON-NLS-1$

	/**
	 * Windows 2003
	 */
	public static final String WINDOWS_2003 = "Windows 2003"; //$NON-NLS-1$
	/**
	 * Windows XP
	 */
	public static final String WINDOWS_XP = "Windows XP"; //$NON-NLS-1$
	/**
	 * Windows 2000
	 */
	public static final String WINDOWS_2K = "Windows 2000"; //$NON-NLS-1$
	/**
	 * Windows NT
	 */
	public static final String WINDOWS_NT = "Windows NT"; //$NON-NLS-1$
	/**
	 * Windows 98
	 */
	public static final String WINDOWS_98 = "Windows 98"; //$NON-NLS-1$
	/**
	 * Windows 95
	 */
	public static final String WINDOWS_95 = "Windows 95"; //$NON-NLS-1$
	/**
	 * Windows Vista
	 */
	public static final String WINDOWS_VISTA = "Windows Vista"; //$NON-NLS-1$
	/**
	 * Windows 2008
	 */
	public static final String WINDOWS_2008 = "Windows Server 2008"; //$NON-NLS-1$
	/**
	 * Linux.  LinuxOnPOWER is used for operating system selection, but this string is what's actually in the os.name property.
	 */
	public static final String LINUX = "Linux"; //$NON-NLS-1$
	/**
	 * Sun Solaris, same as SUNOS_OS_NAME, and what is returned by looking at the os.name property.
	 */
	public static final String SUN_OS = "SunOS"; //$NON-NLS-1$
	/**
	 * HP-UX, same as HPUX_OS_NAME, and what is returned by looking at the os.name property.
	 */
	public static final String HPUX = "HP-UX"; //$NON-NLS-1$

	//Commonly referenced operating system types.
	/**
	 * Best effort to pull up information for any Linux on any platform.
	 */
	public static final String LINUX_OS_TYPE = "os_linux"; //$NON-NLS-1$

	/**
	 * OS/2 operating System Type.
	 */
	public static final String OS2_OS_TYPE = "os_os2"; //$NON-NLS-1$

	/**
	 * The operating system type for Sun Solaris.
	 */
	public static final String SOLARIS_OS_TYPE = "os_solaris"; //$NON-NLS-1$

	/**
	 * The operating system type for HP-UX.
	 */
	public static final String HPUX_OS_TYPE = "os_hpux"; //$NON-NLS-1$

	/**
	 * The OS/2 operating system.
	 */
	public static final String OS2 = "OS/2"; //$NON-NLS-1$
}
