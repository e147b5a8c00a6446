package com.ibm.jsdt.install.util;

import com.ibm.eec.logging.ExpressLogFactory;
import com.ibm.eec.logging.ExpressLogger;
import com.ibm.jsdt.common.BeanUtils;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * This class contains generic utilities that can be common throughout the user interface code.
 */
public class GenericUtils {

    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$
    private static GenericUtils genericUtils;

    private static String logFileDir = "";
    public static final String PROPERTIES_FILE =  "logger.properties"; //$NON-NLS-1$
    public static ExpressLogger logger = null;

    /**
     * Constructor
     */
    public GenericUtils() {
        try {
            getLogDirProperties();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the singleton instance of the GenericUtils object.
     *
     * @return
     *          Returns an instance of GenericUtils.
     */
    public static GenericUtils getGenericUtils(){
        if(genericUtils == null){
            genericUtils = new GenericUtils();
        }

        return genericUtils;
    }

    /**
     * This method will return the launchers initial environment
     * 
     * @throws UnsupportedEncodingException 
     */
    public static String[] getEnvironment() throws UnsupportedEncodingException{
    	if( BeanUtils.isWindows() ){// if windows platform
    		return BeanUtils.getWindowsInitialEnvironment();
    		
    	}
    	else{// if not windows platform
    		return BeanUtils.getLinuxInitialEnvironment();
    	}
    }

    /**
     * This is a utility used to single space an array list into a String representation.
     *
     * @param items
     * @return
     */
    public static String getSingleSpacedList(String[] items){
        // Every item, the last one included, is followed by a carriage return: {"a","b"} gives
        // "a\rb\r".
        String list = ""; //$NON-NLS-1$

        for(int i=0; i<items.length; i++){
            list += items[i] + "\r"; //$NON-NLS-1$
        }

        return list;
    }

    public static String[] getObjectSpacedList(String[] items){
        String[] list = new String[items.length];

        for(int i=0; i<items.length; i++){
            list[i] = items[i] + "\n"; //$NON-NLS-1$
        }

        return list;
    }


    /**
     * This returns the ExpressLogger object. The properties file used is
     * logger.properties in the current directory; if it does not exist, a
     * logger is created from empty properties.
     * 
     * @return ExpressLogger Returns the cached ExpressLogger, creating it on
     *         first use.
     */
    public static ExpressLogger getLogger() {
        // Created once and cached. Later calls ignore any change to logger.properties.
        if (GenericUtils.logger != null) {
            return GenericUtils.logger;
        }
        // A relative name, so it is looked up in the working directory.
        File logProps = new File(PROPERTIES_FILE);
        if (!logProps.exists()) {
            // If we do not have the properties file, create for auto-logging.
            Properties p = new Properties();
            GenericUtils.logger = ExpressLogFactory.createExpressLogger(p);
        } else {
            GenericUtils.logger = ExpressLogFactory.createExpressLogger(PROPERTIES_FILE);
        }
        ExpressLogger.setInfoEnabled(true);
        logger.setLogBasename(CommonConstants.LOG_FILE_NAME);
        try {
			// An empty result is passed on unchanged when no log directory property is set.
			logger.setLogDir(getLogDirProperties());
		} catch (IOException e) {
			 logger.setLogDir(System.getProperty("user.home")); //$NON-NLS-1$
		}

        return GenericUtils.logger;
    }

    /**
     * This returns the path name of log location
     */
    public static String getLogDirProperties() throws IOException
    {
    	String tempDir;
    	String path =""; //$NON-NLS-1$
    	
    	// The identity compare works because the field starts as this same interned constant. Once
    	// a path is found, logFileDir ends with a separator and is never empty, so the lookup
    	// repeats only until it succeeds.
    	if(logFileDir == "") // NOSONAR
    	{ 
    		// Under a security manager the property is read inside doPrivileged so this code's own
    		// permissions apply. The user's home directory is the fallback.
    		SecurityManager sm = System.getSecurityManager();

    		if (sm == null)
    		{
    			path = System.getProperty(CommonConstants.ENV_PROPERTY_FILE_DIR);
    		}
    		else
    		{
    			try
    			{
    				Object obj = AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
    					public Object run() throws IOException
    					{
    						return (System.getProperty(CommonConstants.ENV_PROPERTY_FILE_DIR));
    					}
    				});
    				path = (String) obj;
    			}
    			catch (PrivilegedActionException pae)
    			{
    				path = System.getProperty("user.home"); //$NON-NLS-1$
    			}
    		}
    		// A null property leaves logFileDir empty, so an empty string is returned and the next
    		// call looks again.
    		if (path != null)
    		{
    			// Normalizes separators and adds a trailing one, e.g. "C:/logs" on Windows becomes
    			// "C:\logs\", so callers can append a file name directly.
    			tempDir = path.replace('/', File.separatorChar);
    			if (!tempDir.endsWith(File.separator))
    			{
    				tempDir += File.separator;
    			}
    			logFileDir = tempDir;
    		}
    	}
    	return logFileDir;
    }
    
    /**
     * This method will change the LookAndFeel of the frame that is passed in to the specified LAF
     *
     * @param lookAndFeelClassName is the name of the L&F we're changing to
     * @param frame is the frame to be rendered again using the new L&F
     */
    public static void setLookAndFeel(String lookAndFeelClassName, Frame frame) throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException{
        // Changes the look and feel for the whole application but re-renders only the given frame.
        // pack then resizes it to the new preferred sizes.
        UIManager.setLookAndFeel(lookAndFeelClassName);
        if(frame != null){
            SwingUtilities.updateComponentTreeUI( frame );
            frame.pack();
        }
    }

    /**
     * This method will compare two fully qualified file paths and tells us whether they both point to the same file.
     *
     * @param path1 is a fully qualified file name
     * @param path2 is a fully qualified file name
     *
     * @return true if both fully qulified file names point to the same file, otherwise return false
     */
    public static boolean compareFilePaths(String path1, String path2){
        // A null path makes the File constructor throw, which is reported as false.
        try {
            return compareFilePaths(new File(path1), new File(path2));
        } catch (NullPointerException e){
            return false;
        }
    }

    /**
     * This method will compare two File objects and determine if they point to the same file.
     *
     * @param path1 is a File object that represents a file or directory
     * @param path2 is a File object that represents a file or directory
     *
     * @return True if both File objects represent the same file or directory, otherwise false.
     */
    public static boolean compareFilePaths(File path1, File path2){

        try {
            // Canonical forms resolve "." and ".." and symbolic links, so different spellings of
            // one file compare equal. An I/O error gives false.
            File file1 = path1.getCanonicalFile();
            File file2 = path2.getCanonicalFile();

            return file1.equals(file2);
        } catch (IOException e) {
            return false;
        } catch (NullPointerException ex) {
            return false;
        }
    }

    /**
     * This method will take the string received from the Launcher and convert it to an array of Strings
     * @param licenseFiles from the Launcher.
     * @return An array of String[] containing the path information to the license resource.
     */
    public static String[] convertLauncherLicenseFilesToArray(String licenseFiles){
        // Empty input yields an empty array. "a|b||c" gives {"a","b","c"} because StringTokenizer
        // skips empty tokens.
        StringTokenizer st = new StringTokenizer(licenseFiles, CommonConstants.LICENSE_SEPARATION_CHARACTER);

        String[] fileList = new String[st.countTokens()];
        int i = 0;

        while(st.hasMoreTokens()){
            fileList[i] = st.nextToken();
            i++;
        }

        return fileList;
    }

	/**
	 * Convert a single character string to an int. Return an upper case W if
	 * the String is empty.
	 * 
	 * @return the single character as an int, otherwise the decimal upper case
	 *         W is returned.
	 */

	public static int singleCharacterStringtoInt(String aString) {
		// Default to "W" in the event a caller does not present a single
		// character String.
		int charToint = 'W'; // NOSONAR
		// A null argument throws NullPointerException. For longer strings only the first character
		// is used, e.g. "Next" gives 78.
		if (aString.length() > 0) {
			charToint = aString.charAt(0);
		}
		return charToint;
	}

	/**
	 * Find a NLS directory within the passed base directory. The sequence
	 * searched is: language_Country, language, 2-character language, and the
	 * default language. If no directories are found, return the default language.
	 */

	public static String findNLSDirectory(String baseDirNameString, String fileName, String defaultLanguage) {

		// With base "lic", user.language "en", user.country "US" and default "en", this tries
		// lic/en_US/file, then lic/en/file, then lic/en/file again via the two-letter prefix. It
		// then returns lic/en/file without checking that it exists. user.language must have at
		// least two characters or substring throws.
		String filePath = baseDirNameString + CommonConstants.SLASH + System.getProperty("user.language")
				+ CommonConstants.UNDERSCORE + System.getProperty("user.country") + CommonConstants.SLASH + fileName;
		File checkFile = new File(filePath);
		if (!checkFile.exists()) {
			filePath = baseDirNameString + CommonConstants.SLASH + System.getProperty("user.language") + CommonConstants.SLASH
					+ fileName;
			checkFile = new File(filePath);
			if (!checkFile.exists()) {
				filePath = baseDirNameString + CommonConstants.SLASH + System.getProperty("user.language").substring(0, 2)
						+ CommonConstants.SLASH + fileName;
				checkFile = new File(filePath);
			}
		}
		if (!checkFile.exists()) {
			filePath = baseDirNameString + CommonConstants.SLASH + defaultLanguage + CommonConstants.SLASH
					+ fileName;
		}
		return filePath;
	}

	/**
	 * Find a NLS file within the passed base directory. The sequence searched
	 * is: language_Country, language, 2-character language, and the default
	 * language. If no files are found, return the default language.
	 */

	public static String findNLSFile(String baseDirNameString, String fileName, String defaultLanguage, String extension) {
		// Same search order as findNLSDirectory, but the locale is a suffix on the file name. The
		// extension is appended as given, so it must carry its dot: "license" with ".html" tries
		// base/license_en_US.html first.
		String fileLocaleName = baseDirNameString + CommonConstants.SLASH + fileName + CommonConstants.UNDERSCORE
				+ System.getProperty("user.language") + CommonConstants.UNDERSCORE + System.getProperty("user.country")
				+ extension;

		File checkFile = new File(fileLocaleName);
		if (!checkFile.exists()) {
			fileLocaleName = baseDirNameString + CommonConstants.SLASH + fileName + CommonConstants.UNDERSCORE
					+ System.getProperty("user.language") + extension;
			checkFile = new File(fileLocaleName);
			if (!checkFile.exists()) {
				fileLocaleName = baseDirNameString + CommonConstants.SLASH + fileName + CommonConstants.UNDERSCORE
						+ System.getProperty("user.language").substring(0, 2) + extension;
				checkFile = new File(fileLocaleName);
			}
		}
		if (!checkFile.exists()) {
			fileLocaleName = baseDirNameString + CommonConstants.SLASH + fileName + CommonConstants.UNDERSCORE
					+ defaultLanguage + extension;
		}

		return fileLocaleName;
	}
}
