/*
 * Holds the string constants for Domino deployment: names of the data, program and external file
 * directories, operating-system suffixes, prefixes for OS400 object keys, a root library path, two
 * property names and two fully qualified class names. Several constants are built by concatenating
 * others during class initialization, so changing a base value such as PROGRAMFILES_DIRECTORY or
 * an OS suffix also changes every value derived from it.
 */
package com.ibm.jsdt.support.dominoapp;

/**
 * This class contains constants related to Domino deployment.
 *
 */
public class DominoDeploymentConstants {

	
	/**
	 * Constructor.
	 */
	public DominoDeploymentConstants() {
		// Every member is static, so no instance is needed to read any of the constants.
		super();

	}

	/**
	 * Package-private, so it is not visible to classes outside this package.
	 */
	final static String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

	public static final String DEFAULT_ACL_ENTRY = "-Default-"; //$NON-NLS-1$
	
	public static final String DATAFILES_DIRECTORY = "dominoDataDirFiles";//$NON-NLS-1$
	public static final String PROGRAMFILES_DIRECTORY = "dominoProgramDirFiles";//$NON-NLS-1$
	public static final String EXTERNALFILES_DIRECTORY = "dominoExternalDirFiles";//$NON-NLS-1$
	/**
	 * Joins the program-files directory name to an OS suffix in the four derived directory names
	 * below.
	 */
	public static final String PROGRAM_FILES_OS_SEPARATOR = "_"; //$NON-NLS-1$
	public static final String OS_WIN32 = "win32";	//$NON-NLS-1$
    public static final String OS_LINUX = "linux";  //$NON-NLS-1$
    public static final String OS_OS400 = "os400";  //$NON-NLS-1$
    public static final String OS_ZLINUX_64 = "z_linux_64";  //$NON-NLS-1$
	
	/**
	 * For example, "dominoProgramDirFiles" + "_" + "win32" gives "dominoProgramDirFiles_win32".
	 * These are compile-time constants, so other classes inline the values and must be recompiled
	 * after a change.
	 */
	public static final String PROGRAM_FILES_DIR_WINDOWS = PROGRAMFILES_DIRECTORY + PROGRAM_FILES_OS_SEPARATOR + OS_WIN32;
    public static final String PROGRAM_FILES_DIR_LINUX = PROGRAMFILES_DIRECTORY + PROGRAM_FILES_OS_SEPARATOR + OS_LINUX;
    public static final String PROGRAM_FILES_DIR_OS400 = PROGRAMFILES_DIRECTORY + PROGRAM_FILES_OS_SEPARATOR + OS_OS400;
    public static final String PROGRAM_FILES_DIR_ZLINUX = PROGRAMFILES_DIRECTORY + PROGRAM_FILES_OS_SEPARATOR + OS_ZLINUX_64;
	
	/**
	 * Ends with an underscore, so it reads as a prefix to which a suffix is appended to form a
	 * full key.
	 */
	public static final String OS400_OBJECT_DESTINATION_LIB_KEY_PREFIX = "OS400_OBJECT_DESTINATION_LIB_"; //$NON-NLS-1$
	public static final String OS400_OBJECT_SOURCE_PATH_KEY_PREFIX = "OS400_OBJECT_SOURCE_PATH_"; //$NON-NLS-1$
	public static final String OS400_ROOT_LIBRARY = "QSYS.LIB";//$NON-NLS-1$
    /**
     * Evaluates to "/QSYS.LIB".
     */
    public static final String OS400_ROOT_LIBRARY_INSTALL_DIR = "/" + OS400_ROOT_LIBRARY;//$NON-NLS-1$
    /**
     * The value begins with a dot, so it can be appended directly to another name to form a full
     * property name.
     */
    public static final String RESOLVE_MAIL_IN_INET_ADDRESS_DOMAIN_PROPERTY = ".resolveMailInInetAddressDomain";//$NON-NLS-1$
    public static final String OS400_JOB_FILE_ENCODING = "os400.job.file.encoding";//$NON-NLS-1$

    /**
     * Class names are held as strings, so there is no compile-time link to these classes, and each
     * value must match the fully qualified name exactly.
     */
    public static final String DOMINO_SERVER_SESSION_CLASS = "com.ibm.jsdt.lotus.DominoServerSession";//$NON-NLS-1$
    public static final String DOMINO_APPLICATION_SESSION_CLASS = "com.ibm.jsdt.lotus.DominoApplicationSession";//$NON-NLS-1$

}//end DominoDeploymentConstants.java
