package com.ibm.jsdt.common;

import com.ibm.icu.text.UTF16;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.DeployerHelpLauncher;
import com.ibm.jsdt.factory.base.LanguageTagMap;
import com.ibm.jsdt.osaccess.OS400Access;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.rtpwid.util.NativeWin32API;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;


/**
 * Static helpers for paths, files, processes, users, the registry and the environment. Many
 * getters compute a value once and cache it in a static field without locking, so concurrent first
 * calls may each compute and store it.
 */
public class BeanUtils
{
    // Constants
    private final static String copyright1 = "Licensed Materials - Property of Example Corp. 5724-A57 5724-J10";
    private final static String copyright2 = "(C) Copyright Example Corp 2000, 2006. All Rights Reserved.";
    private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Platform line separator, file separator and path separator.
     */
    public final static String NEWLN = new String(System.getProperty("line.separator"));
    public final static String SLASH = new String(System.getProperty("file.separator"));
    public final static String PATH_SEPARATOR = System.getProperty("path.separator");

    /**
     * Directory name used under the root of the Installation Agent for storing user programs
     */
    public final static String USER_PROGRAMS = "userPrograms";

    /**
     * Directory names and bundle prefixes
     */
    private final static String sNLS = new String("com" + SLASH + "ibm" + SLASH + "cbf" + SLASH + "Nls");
    private final static String sNLSBUNDLE = new String("com.ibm.cbf.Nls.");
    private final static String sLOGSBUNDLE = new String("logs" + SLASH);

    private final static String sCOL_SPC = new String(": ");
    private final static String sQUOTE = new String("\"");
    public final static String sUNPACKED = new String("unpacked");

    private static final String UNPACKED_DIRECTORY_NAME = "iru";
    private static final String IBMNSI_UNPACKED_KEY = "unpackedDirectory";

    /**
     * Name of the logs directory.
     */
    private static final String LOGS = new String("logs");
    
    /**
     * Deployment log location, relative to the parent of the logs directory
     */
    private static final String DEPLOYMENT_LOGS_PATHNAME = "deployment/logs";

    /**
     * Commonly accessed keys to get and set things with.
     */
    private final static String sLOC_KEY = new String("server.locale");
    private final static String sGRP_LOC_KEY = new String("group.locale");
    private final static String sIBMNSI_PROP_FILE = new String("ibmnsi.properties");
    private final static String PRODUCT_INSTALLING = "product.installing";

    public final static String PROPERTY_TYPE_GLOBAL = "global";
    public final static String PROPERTY_TYPE_WIZARD = "wizard";
    public final static String PROPERTY_TYPE_PRODUCT = "product";

    private final static String UNAME_M_COMMAND = "uname -m";

    /**
     * Tracking info constants
     */
    public final static String IR_TRACKS = "IR_tracks";
    /**
     * Evaluated during class initialization, so loading this class runs a child process through
     * getSystemEnvVar on every platform.
     */
    public final static String WINDOWS_TRACK_INFO_DIR = getSystemEnvVar("SystemRoot") + SLASH + "IR" + SLASH + IR_TRACKS + SLASH;
    public final static String LINUX_TRACK_INFO_DIR = SLASH + "var" + SLASH + "log" + SLASH + "IR" + SLASH + IR_TRACKS + SLASH;
    public final static String AIX_TRACK_INFO_DIR = SLASH + "var" + SLASH + "log" + SLASH + "IR" + SLASH + IR_TRACKS + SLASH;
    public final static String OS400_TRACK_INFO_DIR = CommonConstants.OS400_LOGS_DIR + IR_TRACKS + SLASH;
    public final static String TRACK_FILE_NAME = "IRU_TrackingInfo.xml";
    public final static String SHELL_FOLDERS_KEY = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
    public final static String PERSONAL = "Personal";

    /**
     * Cached Windows version, -1 until queried
     */
    private static int winVersion = -1;

    /**
     * Registry root keys for the native registry calls
     */
    public static final int HKEY_LOCAL_MACHINE = 1;
    public static final int HKEY_CLASSES_ROOT = 2;
    public static final int HKEY_USERS = 3;
    public static final int HKEY_CURRENT_USER = 4;
    public static final int HKEY_CURRENT_CONFIG = 5;

    /**
     * Returned by getRegNumericValue when not on Windows or when rootHk is outside 1..5, so
     * callers can tell it apart from a read value.
     */
    public static final int WIN_API_WINDOWS_REGISTRY_FAILURE = -13;

    /**
     * Native function argument selecting the environment registry path
     */
    public static final int SYSTEM_ENV_REG_PATH = 0;
    public static final int USER_ENV_REG_PATH = 1;
    public static final int VOLATILE_ENV_REG_PATH = 2;

    /**
     * Read by getJsdtParentDir only on its first call, because that result is cached in parentDir.
     */
    private static String isitHome = null;

    /**
     * The NLS resource directory path.
     */
    private static String sNlsDir = null;

    /**
     * The directory path where the "unpacked" files are placed.
     */
    private static String sUnpackedDir = null;

    /**
     * Once set by getJsdtParentDir or setJsdtParentDirToRoot, every later getJsdtParentDir call
     * returns it unchanged.
     */
    private static String parentDir = null;

    /**
     * The logs directory under the program's parent directory.
     */
    private static String iruLogsDirectory;
    
    /**
     * The deployment logs directory.
     */
    private static String deploymentLogsDirectory;

    /**
     * The root directory containing DJT_ibmnsit.jar.
     * Can be overridden with setJsdtRootDirectory().
     */
    private static String jsdtRootDirectory;

    private static String jsdtRootFullPath;
    private static String hostName;
    private static String qualifiedHostName;
    private static String domain;
    private static String jsdtRelease;
    private static String unixProcessorType;
    private static String operatingSystemName;
    private static File iruPropertiesFile;
    /**
     * Holds the last exception from unPackJar(InputStream, String). A later successful unpack does
     * not clear it; only resetUnpackOnLocalException does.
     */
    private static Exception unpackOnLocalException;

    /**
     * Static initializer loads the native libraries.
     */
    static
    {
        // Only Linux and Windows load a native library. On other platforms the native methods
        // below have no implementation and must not be called.
        if (isLinux())
        {
            try
            {
                System.loadLibrary("DJT_BeanUtils");
            }
            catch (Exception | UnsatisfiedLinkError e)
            {}
        }
        else if (isWindows())
        {
            try
            {
                System.loadLibrary("DJT_WinTS");
            }
            catch (Exception | UnsatisfiedLinkError e)
            {}
        }
    }

    /**
     * Private native methods
     */
    private static native String encrypt(String passwd, String salt);

    private static native String getWinDosDate();

    private static native String getWinDosTime();

    private static native String getWinUxDateTime();

    private static native boolean checkUserPassword(String adminName, String adminPass);

    private static native Object[] getEnvironmentArray(int rootPath, int regPath);

    private static native Object[] getRegistrySubkeys(int rootPath, String subKey);

    private static native Object[] getWindowsCdRomDrives();

    private static native Object[] getWindowsDrives();

    private static native boolean checkLinuxPassword(String adminName, String adminPass);

    public static String getIsitHome()
    {
        return isitHome;
    }

    /**
     * Only takes effect if called before the first getJsdtParentDir call, since that result is
     * cached in parentDir.
     */
    public static void setIsitHome(String isitHome)
    {
        BeanUtils.isitHome = isitHome;
    }

    /**
     * Returns the parent directory of the running program.
     * 
     * @return String jsdtParentDir
     */
    public static String getJsdtParentDir()
    {
        // Computed once, so later changes to isitHome, user.dir or the iru_location marker are not
        // seen. Callers append names directly, so the result should end with SLASH: "/opt/x/"
        // gives "/opt/x/userPrograms/" in getUserProgramsDir.
        if (parentDir == null)
        {
            if (isUserProgramInstance())
            {
                parentDir = getJsdtRootDirectory();
            }
            else
            {
                // Without an isitHome value the process working directory is used.
                parentDir = (getIsitHome() != null) ? getIsitHome() : System.getProperty("user.dir");
                if (!parentDir.endsWith(SLASH))
                {
                    parentDir = parentDir + SLASH;
                }
            }
        }
        return parentDir;
    }

    /**
     * Replaces the cached parent directory, but path getters that were already cached from the old
     * value (logs, NLS, unpacked) keep their values.
     */
    public static void setJsdtParentDirToRoot()
    {
        parentDir = getJsdtRootDirectory();
    }

    /**
     * Same as getJsdtParentDir.
     */
    public static String getSuitesDir()
    {
        return getJsdtParentDir();
    }

    public static String getUserProgramsDir()
    {
        return getJsdtParentDir() + USER_PROGRAMS + SLASH;
    }

    /**
     * Returns the path to the internal log directory, may be used by user programs.
     * (logs/)
     * 
     * @return String internal log directory
     */
    public static String getIruLogsDirectory()
    {
        // On OS/400 this is "<OS400_LOGS_DIR>logs/", elsewhere "<parent dir>logs/". Both forms
        // rely on the parent ending with a separator.
        if (iruLogsDirectory == null)
        {
            String iruLogsParent = "";

            // On OS/400 the logs directory is placed under the OS/400 logs directory
            if (isOS400())
            {
                iruLogsParent = CommonConstants.OS400_LOGS_DIR;
            }
            else
            {
                iruLogsParent = getJsdtParentDir();
            }

            iruLogsDirectory = iruLogsParent + LOGS + SLASH;
            // Created before the short-name conversion, so the lookup runs on a path that exists.
            new File(iruLogsDirectory).mkdirs();
            iruLogsDirectory = getShortNamePath(iruLogsDirectory);
        }
        return iruLogsDirectory;
    }
    
    /**
     * Returns the path to the deployment log directory.
     * (deployment/logs/)
     * 
     * @return String deployment log directory
     */
    public static String getDeploymentLogsDirectory()
    {
        if (deploymentLogsDirectory == null)
        {
            // A sibling tree of the logs directory: with logs at "/opt/x/logs/" this gives
            // "/opt/x/deployment/logs".
            File file = new File(new File(getIruLogsDirectory()).getParent(), DEPLOYMENT_LOGS_PATHNAME);
            file.mkdirs();
            // Limits the tree to its owner on Unix-like systems; on Windows chmodDirPermissions
            // does nothing.
            chmodDirPermissions(file.toString(), "0700");
            deploymentLogsDirectory = ensureTrailingSlash(getShortNamePath(file.getAbsolutePath()));
        }
        return deploymentLogsDirectory;
    }
  
    /**
     * @return the deployment logs directory
     */
    public static String getLogsDir()
    {
        // The sIBMNSI_PROP_FILE properties file and the ports and dirinfo files are kept in this
        // directory.
        return getDeploymentLogsDirectory();
    }

    /**
     * @return the schema names of the operating systems whose agent files are in the targets directory
     */
    public static Set<String> getInstalledPlatformSupport(String targetsDirectory) {
        Set<String> installed = new HashSet<String>();
        for (Map.Entry<String, String> entry : OperatingSystemIdentifier.getSchemaNameToRxaDirectoryMap().entrySet()) {
            if (new File(targetsDirectory, entry.getValue()).isDirectory()) {
                installed.add(entry.getKey());
            }
        }
        return installed;
    }

    /** Names of files that hold text, by their (lower-case) endings; on Unix their line ends matter. */
    public static final String[] TEXT_FILE_EXTENSIONS = { ".sh", ".ksh", ".csh", ".pl", ".py", ".txt", ".properties", ".rsp", ".xml" };

    /**
     * @return true if the file holds a Windows line end (carriage return and line feed)
     */
    public static boolean hasWindowsNewLineChar(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1").indexOf("\r\n") != -1;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * @return true if the target directory holds the JRE for the operating system (jre/bin/java, java.exe on Windows)
     */
    public static boolean isJreInstalled(File targetDirectory, String osName) {
        String java = osName != null && osName.toLowerCase(Locale.ENGLISH).startsWith("win") ? "java.exe" : "java";
        return new File(targetDirectory, "jre" + File.separator + "bin" + File.separator + java).isFile();
    }

    /**
     * @return true if the version of this runtime (SAT.product beside the targets directory that holds the version
     *         information file) is one of the file's compatible versions
     */
    public static boolean isJreVersionSupported(File versionInfoFile) {
        File product = new File(versionInfoFile.getAbsoluteFile().getParentFile().getParentFile().getParentFile(), "SAT.product");
        String version = getProperty(product, "version");
        String compatible = getProperty(versionInfoFile, "compatibleversions");
        if (version != null && compatible != null) {
            for (String candidate : compatible.split(",")) {
                if (version.equals(candidate.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** @return the command that opens a web browser on Windows */
    public static String getWindowsBrowserCommand() {
        return new DeployerHelpLauncher(null).getWindowsBrowserCommand();
    }

    /** @return the command that opens a web browser on Linux, or null if none is found */
    public static String getLinuxBrowserCommand() {
        return new DeployerHelpLauncher(null).getLinuxBrowserCommand();
    }

    public static String getNlsDir()
    {
        // Cached after the first call. The directory is "<parent dir>" + sNLS + SLASH and is
        // created if missing.
        if (sNlsDir != null) return sNlsDir;
        sNlsDir = getJsdtParentDir() + sNLS + SLASH;
        new File(sNlsDir).mkdirs();
        sNlsDir = getShortNamePath(sNlsDir);
        return sNlsDir;
    }

    public static String getNlsBundle()
    {
        return sNLSBUNDLE;
    }

    /**
     * Returns the path of the "unpacked" files directory. The path is
     * remembered in the IRU properties file; if none is stored yet a new
     * directory on the root drive of the parent directory is chosen.
     */
    public static String getUnpackedDir()
    {
        // The assignment inside the condition loads the stored path from the IRU properties file.
        // A new directory is chosen only when both the cache and the file lack a value.
        if ((sUnpackedDir == null) && (sUnpackedDir = getProperty(getIruPropertiesFile(), IBMNSI_UNPACKED_KEY)) == null)
        {
            if (isOS400())
            {
                sUnpackedDir = CommonConstants.OS400_LOGS_DIR + UNPACKED_DIRECTORY_NAME + SLASH;
            }
            else
            {
                // Tries "iru", then "iru1", "iru2" and so on at the root of the parent directory
                // until a name does not exist. With "/iru" and "/iru1" present it picks "/iru2".
                int i = 1;
                String rootDrive = getRootDrive(getJsdtParentDir());
                File unpackedDir = new File(rootDrive, UNPACKED_DIRECTORY_NAME);

                // make sure iru directory doesn't already exist
                while (unpackedDir.exists())
                {
                    unpackedDir = new File(rootDrive, UNPACKED_DIRECTORY_NAME + String.valueOf(i++));
                }

                sUnpackedDir = ensureTrailingSlash(unpackedDir.getAbsolutePath());
            }

            // Stored so that later runs reuse this directory. Otherwise, once created, it would be
            // skipped by the existence loop and a new name chosen.
            setProperty(getIruPropertiesFile(), IBMNSI_UNPACKED_KEY, sUnpackedDir);
        }

        // Runs on every call, so a directory removed since the last call is recreated.
        new File(sUnpackedDir).mkdirs();

        return sUnpackedDir;
    }

    public static File getIruPropertiesFile()
    {
        // An empty file is created when missing, so setProperty, which fails on a missing file,
        // works on first use.
        if (iruPropertiesFile == null)
        {
            iruPropertiesFile = new File(getJsdtRootDirectory(), "IRU.properties");
            if (!iruPropertiesFile.exists())
            {
                try
                {
                    iruPropertiesFile.createNewFile();
                }
                catch (Exception e)
                {
                    JSDTMessageLogger.logMessage("", e);
                }
            }
        }

        return iruPropertiesFile;
    }

    /**
     * getFile Returns the file represented by the URL passed in.
     * 
     * @param URL u
     *        The URL from which the file is desired.
     * @return File file
     *         The File represented by the URL passed in.
     */
    public static File getFile(URL u)
    {
        try
        {
            // Decodes percent escapes such as "%20" in the URL path. If decoding fails, the raw
            // path is used.
            return new File(new java.net.URI(u.getFile()).getPath());
        }
        catch (Exception e)
        {}
        return new File(u.getFile());
    }

    /**
     * Returns the long name fully qualified path of the root directory.
     * 
     * @return String jsdtRootFullPath
     */
    public static String getJsdtRootFullPath()
    {
        // Cached. Off OS/400 the root is the directory of the first existing class path entry
        // ending in "DJT_ibmnsit.jar": "lib/DJT_ibmnsit.jar" run from "/opt/a" gives
        // "/opt/a/lib/". Without such an entry the working directory is used.
        if (jsdtRootFullPath == null)
        {
            if (isOS400())
            {
                jsdtRootFullPath = "/QIBM/ProdData/IIA/";
            }
            else
            {
                boolean classIsFound = false;
                try
                {
                    StringTokenizer st = new StringTokenizer(System.getProperty("java.class.path"), System.getProperty("path.separator"));
                    File f;
                    String holderStr = "";
                    while (st.hasMoreTokens() && !classIsFound)
                    {
                        f = new File(holderStr = st.nextToken());
                        // The entry must also exist, so a stale class path entry with that name is
                        // skipped.
                        classIsFound = holderStr.endsWith("DJT_ibmnsit.jar") && f.exists();

                        if (classIsFound)
                        {
                            jsdtRootFullPath = new File(holderStr).getAbsoluteFile().getParentFile().getAbsolutePath();
                        }
                    }
                }
                catch (Exception ex)
                {
                    JSDTMessageLogger.logMessage("", ex);
                }
                if (!classIsFound)
                {
                    jsdtRootFullPath = System.getProperty("user.dir");
                }
            }

            jsdtRootFullPath = ensureTrailingSlash(jsdtRootFullPath);
        }

        return jsdtRootFullPath;
    }

    /**
     * Returns the fully qualified Dos-type path of the root directory.
     * 
     * @return String jsdtRootDirectory
     */
    public static String getJsdtRootDirectory()
    {
        // An override from setJsdtRootDirectory is returned as given, with no trailing separator
        // added.
        if (jsdtRootDirectory == null)
        {
            // convert the jsdtRootFullPath to the shortname (Dos-type) format
            jsdtRootDirectory = getShortNamePath(getJsdtRootFullPath());
        }

        return jsdtRootDirectory;
    }

    /**
     * Sets the root directory.
     * 
     * @param String jsdtRootDirectory the root directory
     */
    public static void setJsdtRootDirectory(String jsdtRootDirectory)
    {
        // Callers append file names to the root directly, so the value should end with SLASH.
        // Values already derived from the root, such as the IRU properties file or a cached parent
        // directory, are not recomputed.
        BeanUtils.jsdtRootDirectory = jsdtRootDirectory;
    }

    /**
     * Was the jar deployed using a user program instance?
     * 
     * @return boolean true if this is a user program instance, false if not
     */
    public static boolean isUserProgramInstance()
    {
        // Decided by a marker file named iru_location in the working directory. The check runs on
        // each call.
        return (new File(System.getProperty("user.dir"), "iru_location")).exists();
    }

    /**
     * Returns the Staging Server Locale.
     */
    public static Locale getServerLocale()
    {
        // Read from the server.locale key; the default locale is used when the key is absent.
        return getLocaleForPropValue(sLOC_KEY);
    }

    /**
     * Returns the currently "known" Group Locale.
     */
    public static Locale getGroupLocale()
    {
        return getLocaleForPropValue(sGRP_LOC_KEY);
    }

    /**
     * Given a key into the ibmnsi.properties file, this method will return a
     * valid Locale for the value of that key. If the key has no value,
     * this method returns the default locale.
     * 
     * @param String the key for which you want to get the value
     * @return Locale the locale represented by the value
     */
    public static Locale getLocaleForPropValue(String remoteKey)
    {
        String server_locale;
        server_locale = getIbmNsiPropValue(remoteKey);
        if (server_locale == null)
        {
            return LanguageTagMap.getValidLocale(getDefaultLocale());
        }
        else
        {
            return LanguageTagMap.getValidLocale(server_locale);
        }
    }

    /**
     * For zh_TW, pt_BR or a "language_country" form longer than five characters, the first five
     * characters are kept; otherwise only the language. Variants are always dropped. pt_BR gives
     * "pt_BR", de_DE gives "de".
     */
    public static String getLangStringForLocale(Locale lc)
    {
        Locale l = new Locale(lc.getLanguage().toString(), lc.getCountry().toString());
        String s = null;

        if (l.equals(Locale.TRADITIONAL_CHINESE) || l.equals(new Locale("pt", "BR")) || l.toString().length() > 5)
        {
            s = l.toString().substring(0, 5);
        }
        else
        {
            s = l.getLanguage();
        }

        return s;
    }

    /**
     * Only zh_TW and pt_BR keep their country. Every other default locale is reduced to its
     * language, so de_CH becomes de.
     */
    public static Locale getDefaultLocale()
    {
        Locale defaultLocale = new Locale(Locale.getDefault().getLanguage().toString(), Locale.getDefault().getCountry().toString());

        // return language and country if chinese and portuguese otherwise just language
        if (defaultLocale.equals(Locale.TRADITIONAL_CHINESE) || defaultLocale.equals(new Locale("pt", "BR"))) { return defaultLocale; }

        return new Locale(defaultLocale.getLanguage(), "");
    }

    /**
     * True for Chinese, Korean and Japanese default locales.
     */
    public static boolean isDoubleByte()
    {
        // True for a default locale of zh_TW or zh_CN, or any Korean or Japanese one. Other
        // Chinese regions give false.
        return (getDefaultLocale().equals(Locale.TAIWAN) || Locale.getDefault().equals(Locale.CHINA) || Locale.getDefault().getLanguage().equals(Locale.KOREA.getLanguage()) || Locale.getDefault().getLanguage().equals(
                Locale.JAPAN.getLanguage()));
    }

    /**
     * getDefaultCharset
     * Returns the default character set for this virtual machine.
     * 
     * @return the default character set for this virtual machine
     */
    public static String getDefaultCharset()
    {
        // Return the default charcter set
        return new OutputStreamWriter(new ByteArrayOutputStream()).getEncoding();

    }

    /**
     * Returns the PRODUCT_INSTALLING value from the ibmnsi.properties file.
     * 
     * @return String the id of the currently installing product
     */
    public static String getProductInstallingId()
    {
        // Null when the sIBMNSI_PROP_FILE file or the key is absent.
        return getIbmNsiPropValue(PRODUCT_INSTALLING);
    }

    /**
     * Given a log name and a key, this method reads logs/{logName}.properties
     * and returns the value of the key.
     * 
     * @param String the log name
     * @param String the key that the caller wants the value for
     * @return String null
     *         if the value for the key does not exist or the property file could not be found
     */
    public static String getBeanRunTimeProperty(String logName, String key)
    {
        // Returns null when the file or the key is missing, or when the file cannot be read.
        Properties props = new Properties();
        FileInputStream fis = null;
        File pFile = null;
        String ret = null;
        try
        {
            // The path "logs/<logName>.properties" is relative, so it resolves against the process
            // working directory rather than getLogsDir().
            pFile = new File(sLOGSBUNDLE + logName + ".properties");
        }
        catch (Exception e)
        {
        }
        try
        {
            if (pFile.exists())
            {
                fis = new FileInputStream(pFile);
                props.load(fis);
                ret = props.getProperty(key);
            }
        }
        catch (Exception e)
        {
            System.out.println("Exeception " + e);
            ret = null;
        }
        finally
        {
            try
            {
                fis.close();
            }
            catch (Exception e)
            { /* do nothing */
            }
        }

        return ret;
    }

    /**
     * Retrieves the value specific to the key given from the ibmnsi properties file.
     * 
     * @param String key - the key to check for value
     * @return String value of key; null otherwise.
     */
    public static String getIbmNsiPropValue(String key)
    {
        // Reads the properties file from disk on every call; no values are cached.
        return getIbmNsiProperties().getProperty(key);
    }

    /**
     * This methods get the value of the key passed in the ibmnsi.properties file.
     * The key is implicitly prefixed with the iModel name in lowercase.
     * 
     * @param iModel The iModel name
     * @param key The key to get value from the ibmnsi.properties
     * @return The value for the key specified
     */
    public static String getIbmNsiPropValue(String iModel, String key)
    {
        // The model name is lowercased and joined with a dot: ("Prod", "port") looks up
        // "prod.port". A null model looks up the bare key.
        return getIbmNsiPropValue((iModel == null) ? key : iModel.toLowerCase() + "." + key);
    }

    /**
     * This methods get the value of the key passed in the ibmnsi.properties file.
     * The key is implicitly prefixed with the iModel name in lowercase and a flag
     * value to indicate the scope of the property
     * 
     * @param iModel The iModel name
     * @param scope The scope of the property: "global", "product", "wizard"
     * @param key The key to get value from the ibmnsi.properties
     * @return The value for the key specified
     */
    public static String getIbmNsiISMPPropValue(String iModel, String scope, String key)
    {
        // Builds keys of the form "<model>.-<flag> <key>". ("Prod", "Wizard", "k") gives "prod.-W
        // k". A null or unrecognised scope uses flag P, and a null model gives ".-P k".
        String flag = null;
        String model = (iModel == null) ? "" : iModel.toLowerCase();

        if (scope == null)
        {
            flag = "P"; // Default value
        }
        else
        {
            scope = scope.toLowerCase();
            if (scope.equals(PROPERTY_TYPE_GLOBAL))
            {
                flag = "G";
            }
            else if (scope.equals(PROPERTY_TYPE_WIZARD))
            {
                flag = "W";
            }
            else
            {
                flag = "P";
            }
        }

        return getIbmNsiPropValue(model + ".-" + flag + " " + key);
    }

    /**
     * Creates a script that writes the ports in use to a file.
     * 
     * @return boolean true for successful run
     */
    private static boolean makePortsBat()
    {
        // The script is named ports.bat on every platform. On Unix-like systems a shell line is
        // put first, and the file is made executable.
        String sPortsLog = new String(getShortNamePath(getLogsDir()) + "ports.");
        String sStartFile = new String("#!/bin/sh" + NEWLN);
        String sCmd = "netstat -a -n >" + sPortsLog + "txt";
        if (!isWindows())
        {
            sCmd = sStartFile + sCmd;
        }
        try
        {
            WriteFile(sPortsLog + "bat", sCmd, false);
            chmodFilePermissions(sPortsLog + "bat", "0755");
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * Retrieves all ports that are in use.
     * 
     * @return int[] Port numbers that are in use
     */
    public static int[] getPortsInUse()
    {
        // Returns null when the command gives no output. Otherwise it returns one entry per parsed
        // tcp, raw or udp line, with -1 where the port text is not a number.
        Vector vPortsInUse = new Vector();
        int iPortsInUse[] = null;
        String s = getSysCmdOutput("netstat -a -n");

        String sLine;
        int iLocalPosition = 0;
        int iPort = 0;
        String sZachFlag;

        // Each line of "netstat -a -n" is reduced to its local address column, and the text after
        // the last ':' or '.' in that column is taken as the port.
        if (s == null) return iPortsInUse;
        int iStringIndex = s.indexOf(NEWLN, iLocalPosition);

        while (iStringIndex != -1 && iLocalPosition < s.length())
        {
            sLine = s.substring(iLocalPosition, iStringIndex);
            iLocalPosition = iLocalPosition + sLine.length() + 1;
            iStringIndex = s.indexOf(NEWLN, iLocalPosition);

            // Lines of four characters or fewer are skipped before the first three characters are
            // read as the protocol.
            if (sLine.length() <= 4) continue;
            sLine = sLine.trim();
            sZachFlag = sLine.substring(0, 3);
            if (sZachFlag.equalsIgnoreCase("tcp") || sZachFlag.equalsIgnoreCase("raw"))
            {
                for (int i = 0; i < 2; i++)
                {
                    iPort = sLine.lastIndexOf(" ");
                    sLine = sLine.substring(0, iPort);
                    sLine = sLine.trim();
                }
            }
            else if (sZachFlag.equalsIgnoreCase("udp"))
            {
                iPort = sLine.lastIndexOf(" ");
                sLine = sLine.substring(0, iPort);
                sLine = sLine.trim();
            }
            else
            {
                continue;
            }
            iPort = sLine.lastIndexOf(":");
            if (iPort == -1)
            {
                iPort = sLine.lastIndexOf(".");
            }
            if (iPort != -1)
            {
                sLine = sLine.substring(iPort + 1);
                vPortsInUse.addElement(sLine);
            }
        }
        iPortsInUse = new int[vPortsInUse.size()];
        for (int j = 0; j < vPortsInUse.size(); j++)
        {
            try
            {
                iPortsInUse[j] = Integer.parseInt((String) vPortsInUse.elementAt(j));
            }
            catch (Exception e)
            {
                // Non-numeric port text is kept as -1 so the array stays the same length as the
                // parsed lines.
                iPortsInUse[j] = -1;
            }
        }
        return iPortsInUse;
    }

    /**
     * True when a ServerSocket can bind the port on all local addresses, meaning no one else holds
     * it. Port 0 always succeeds, because it binds any free port. Values outside 0..65535 make the
     * constructor throw, which gives false.
     */
    public static boolean isPortOpen(int iPort)
    {
        boolean bOpen = true;
        ServerSocket socket;
        try
        {
            socket = new ServerSocket(iPort);
            socket.close();
        }
        catch (Exception e)
        {
            bOpen = false;
        }
        return bOpen;
    }

    /**
     * Reads the value of a key from a .rsp file.
     * 
     * @param file
     *        The path of the .rsp file.
     * @param key
     *        The key to look for.
     * @return the value of the key; null if not found.
     */
    public static String getRspValue(String file, String key)
    {
        // Returns null when the file cannot be opened or no line starts with the key followed by
        // '=' or a space.
        String ret = null;
        RandomAccessFile raf;
        try
        {
            raf = new RandomAccessFile(file, "r");
            try
            {
                long len = raf.length();
                String s;
                while (raf.getFilePointer() < len)
                {
                    s = raf.readLine();
                    // Matches "key=" and "key " at line start, so "port = 80" is found for key
                    // "port".
                    if (s.startsWith(key + "=") || s.startsWith(key + " "))
                    {
                        // The value is everything after the first '=', trimmed: "port = 80" gives
                        // "80". RandomAccessFile.readLine turns each byte into one char, so
                        // non-ASCII bytes are not decoded.
                        ret = new String(s.substring((s.indexOf("=") + 1)).trim());
                        break;
                    }
                }
            }
            catch (Exception e)
            { /* Do nothing */
            }
            finally
            {
                raf.close();
            }
        }
        catch (Exception e)
        { /* Do nothing */
        }
        return ret;
    }

    /**
     * Sets the value of a key in a .rsp file.
     * 
     * @param sFileName
     *        The path of the .rsp file.
     * @param sKey
     *        The key to set.
     * @param sVal
     *        The new value.
     * @return true if the key was found and set.
     */
    public static boolean setRspValue(String sFileName, String sKey, String sVal)
    {
        // Rewrites the whole file even when the key is absent. Returns true only when at least one
        // line was replaced.
        String sLongStr = "";
        boolean bSet = false;
        try
        {
            String sFileBuffer = ReadFile(sFileName);
            // StringTokenizer treats each character of NEWLN as a delimiter, so blank lines are
            // dropped from the rewritten file.
            StringTokenizer st = new StringTokenizer(sFileBuffer, BeanUtils.NEWLN);
            String sNextContent = "", sTemp = "";
            int i = 0;
            while (st.hasMoreTokens())
            {
                sNextContent = st.nextToken();
                i = sNextContent.indexOf("=");
                // The key must equal the text before the first '=' exactly. "key =" with a space
                // is not matched, and every matching line is replaced.
                sTemp = (i != -1) ? sNextContent.substring(0, i) : null;
                if ((sTemp != null) && (sTemp.equals(sKey)))
                {
                    sLongStr += sTemp + "=" + sVal + BeanUtils.NEWLN;
                    bSet = true;
                }
                else
                {
                    sLongStr += sNextContent + BeanUtils.NEWLN;
                }
            }
            WriteFile(sFileName, sLongStr, false);
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
            bSet = false;
        }
        return bSet;
    }

    /**
     * resets the attribs/permissions of a directory
     * 
     * @param String [ dirName - the target directory
     *        , permissions - the desired unix permissions for this dir and subdirs recurively]
     */
    public static void chmodDirPermissions(String dirname, String permissions)
    {
        // The command string is split on whitespace by Runtime.exec, so a dirname containing
        // spaces is not passed as a single argument.
        String chmod_command = null;

        // Do nothing if this is any flavor of Windows OS.
        if (isWindows()) return;

        // Applies the permissions recursively to the directory and everything below it. Failures
        // are logged by runSysCmd and not reported to the caller.
        chmod_command = new String("chmod -R " + permissions + " " + dirname);
        try
        {
            runSysCmd(chmod_command, true);
        }
        catch (Exception e)
        {}
    }

    /**
     * resets the attribs/permissions of a file
     * 
     * @param String [ dirName - the target file
     *        , permissions - the desired unix permissions]
     */
    public static void chmodFilePermissions(String f, String permissions)
    {
        // Same as chmodDirPermissions without -R: only the single file is changed, and Windows is
        // a no-op.
        String chmod_command = null;
        // Do nothing if this is any flavor of Windows OS.
        if (isWindows()) return;

        chmod_command = new String("chmod " + permissions + " " + f);
        try
        {
            runSysCmd(chmod_command, true);
        }
        catch (Exception e)
        {}
    }

    /**
     * Returns the local time zone iso timestamp.
     * 
     * @return String iso-formatted (YYYY-MM-DD HH:MM:SS) 24-hour (local time zone)
     *         string
     */
    public static String getSvrDateTime()
    {
        return getIsoTimeStamp();
    }

    /**
     * Returns the current local time in ISO format.
     * 
     * @return String the timestamp
     */
    public static String getIsoTimeStamp()
    {

        // On Windows the text is built from native date and time calls, and elsewhere from the
        // current Calendar in the local time zone.
        if (isWindows())
        {
            return getWinIsoTimeStamp();
        }
        else
        {
            return convertToIsoFormat(new GregorianCalendar());
        }
    }

    /*
     * Method for converting a Gregorian Calendar to an ISO compliant string representation.
     */
    public static String convertToIsoFormat(Calendar c)
    {
        // [yyyy-mm-dd hh:mm:ss]

        String sDateTime = new String("");
        // The year is not padded. Calendar months are zero-based, hence +1. Month 2, day 7, hour
        // 9, minute 5, second 2 gives "-03-07 09:05:02" after the year.
        sDateTime += (c.get(Calendar.YEAR) + "-");
        if (c.get(Calendar.MONTH) + 1 < 10)
        {
            sDateTime += "0";
        }
        sDateTime += ((c.get(Calendar.MONTH) + 1) + "-");
        if (c.get(Calendar.DAY_OF_MONTH) < 10)
        {
            sDateTime += "0";
        }
        sDateTime += (c.get(Calendar.DAY_OF_MONTH) + " ");
        if (c.get(Calendar.HOUR_OF_DAY) < 10)
        {
            sDateTime += "0";
        }
        sDateTime += (c.get(Calendar.HOUR_OF_DAY) + ":");
        if (c.get(Calendar.MINUTE) < 10)
        {
            sDateTime += "0";
        }
        sDateTime += (c.get(Calendar.MINUTE) + ":");
        if (c.get(Calendar.SECOND) < 10)
        {
            sDateTime += "0";
        }
        sDateTime += c.get(Calendar.SECOND);

        return sDateTime;
    }

    /**
     * Same as writeJSDT_Msg.
     */
    public static boolean writeJsdtMsg(String sMsg, String filePath)
    {
        return writeJSDT_Msg(sMsg, filePath);
    }

    /**
     * Appends a time-stamped message to a log file, creating the
     * log directory if needed.
     * 
     * @param sMessage
     *        The message to be placed in the log.
     * @param filePath the fully qualified path to the log.
     * @return boolean true all's ok; false otherwise.
     */
    public static boolean writeJSDT_Msg(String sMessage, String filePath)
    {

        // Prepend a newline and the local datetime
        sMessage = new String(BeanUtils.NEWLN + getSvrDateTime() + "**** " + sMessage);
        // The message is preceded by NEWLN, so every entry, including the first in a new file,
        // starts on its own line.
        try
        {
            File f = new File(filePath);
            if (!f.exists())
            {
                // The parent directory is cut at the last SLASH and created if missing. A bare
                // file name has no parent part and is written in the working directory.
                int i = f.toString().lastIndexOf(BeanUtils.SLASH);
                if (i != -1)
                {
                    String newLogDir = f.toString().substring(0, i);
                    (new File(newLogDir)).mkdirs();
                }
            }
            WriteFile(filePath, sMessage, true);
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * Appends a time-stamped installation status line to a file.
     */
    public static boolean writeJSDT_Status(String sFlag, String filePath)
    {

        // Prepend a newline and the local datetime
        sFlag = new String(BeanUtils.NEWLN + getSvrDateTime() + "****INSTALLATION STATUS = " + sFlag);
        // Unlike writeJSDT_Msg, the parent directory is not created, so a missing directory makes
        // this return false.
        try
        {
            WriteFile(filePath, sFlag, true);
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * getInputStreamReader detects UTF16 (both BE and LE) and builds an InputStreamReader
     * accordingly. Throws FileNotFoundException and IOException.
     * 
     * @param theFile
     */
    public static InputStreamReader getInputStreamReader(File theFile) throws IOException, FileNotFoundException
    {
        // The caller owns the returned reader and must close it to release the file.
        String cname = null;

        // A pushback of 2 lets the two probe bytes be returned to the stream, so the decoder still
        // sees any byte order mark.
        PushbackInputStream pbis = new PushbackInputStream(new FileInputStream(theFile), 2);

        byte b[] = new byte[2];

        int n = pbis.read(b);
        if (n > 0) pbis.unread(b, 0, n);
        // With a byte order mark, "UTF-16" detects the byte order and drops the mark. Without one,
        // ASCII text in UTF-16 shows a zero byte first (big-endian) or second (little-endian).
        // Anything else uses the platform encoding.
        if (n < 2)
            cname = null;
        else if (((b[0] == (byte) 0xFF) && (b[1] == (byte) 0xFE)) || ((b[0] == (byte) 0xFE) && (b[1] == (byte) 0xFF)))
            cname = "UTF-16";
        else if ((b[0] == (byte) 0x0) && (b[1] != (byte) 0x0))
            cname = "UTF-16BE";
        else if ((b[0] != (byte) 0x0) && (b[1] == (byte) 0x0))
            cname = "UTF-16LE";

        return ((cname == null) ? new InputStreamReader(pbis) : new InputStreamReader(pbis, cname));
    }

    /**
     * Reads a text file into a String. UTF16 files (big-endian and
     * little-endian) are detected; if the file cannot be decoded it is
     * read again with the system encoding.
     * 
     * @param filename - the full file path of the file to be read.
     * @return String the value of the file in String format.
     */
    public static String ReadFile(String filename) throws IOException, FileNotFoundException
    {

        // Characters are read in 100000-char chunks and appended, so the file size is not limited
        // by the buffer.
        StringBuffer fileBuffer = new StringBuffer();
        char buf[] = new char[100000];
        int len = 0;
        String retString = null;
        boolean exceptionReadingFile = false;

        InputStreamReader isr = null;

        // If the file cannot be decoded with the detected encoding,
        // it is read again using the system encoding.
        try
        {
            isr = getInputStreamReader(new File(filename));
            while ((len = isr.read(buf)) != -1)
                fileBuffer.append(buf, 0, len);
        }
        catch (java.nio.charset.MalformedInputException e)
        {
            // Signal to read in the file again using the system encoding
            exceptionReadingFile = true;
        }
        finally
        {
            try
            {
                isr.close();
            }
            catch (Exception e)
            {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        // On a decoding failure the partial text is discarded and the whole file is read again.
        if (exceptionReadingFile)
        {
            retString = readFileWithSystemEncoding(filename);
        }
        else
        {
            retString = fileBuffer.toString();
        }

        return retString;
    }

    /**
     * Uses the encoding named by the file.encoding system property, with no byte order mark
     * detection.
     */
    public static String readFileWithSystemEncoding(String theFile) throws IOException, FileNotFoundException
    {
        StringBuffer fileBuffer = new StringBuffer();
        InputStreamReader isr = null;
        char buf[] = new char[100000];
        int len = 0;

        // Charset.forName throws if file.encoding names an unknown charset.
        isr = new InputStreamReader(new FileInputStream(theFile), Charset.forName(System.getProperty("file.encoding")));

        while ((len = isr.read(buf)) != -1)
            fileBuffer.append(buf, 0, len);

        isr.close();

        return (fileBuffer.toString());
    }

    /**
     * This method appends the lines of a file to another file.
     * 
     * @param sSource
     *        The File to be read
     * @param sTarget
     *        The target to append to
     * @return boolean
     *         true if all is well; false otherwise.
     */
    public static boolean appendFile(File sSource, String sTarget)
    {

        // A missing source returns true with nothing written. Lines are rewritten with the
        // platform line separator in the default encoding, so the last line always ends with a
        // newline.
        BufferedReader bis = null;
        BufferedWriter bos = null;
        String temp;
        boolean bRet = true;
        if (sSource.exists())
        {
            try
            {
                bis = new BufferedReader(getInputStreamReader(sSource));
                bos = new BufferedWriter(new FileWriter(sTarget, true));

                while ((temp = bis.readLine()) != null)
                {
                    bos.write(temp, 0, temp.length());
                    // newLine writes line.separator, so line endings in the target follow the
                    // platform regardless of the source.
                    bos.newLine();
                }
            }
            catch (IOException ioe)
            {
                bRet = false;
            }
            finally
            {
                if (bos != null)
                {
                    try
                    {
                        bos.close();
                    }
                    catch (IOException ioe)
                    {
                        bRet = false;
                    }
                }
                if (bis != null)
                {
                    try
                    {
                        bis.close();
                    }
                    catch (IOException ioe)
                    {
                        bRet = false;
                    }
                }
            }
        }
        return bRet;
    }

    /**
     * This method appends the lines of a file to another file.
     * 
     * @param sSource
     *        The File fully qualified path
     * @param sTarget
     *        The target to append to
     * @return boolean
     *         true if all is well; false otherwise.
     */
    public static boolean appendFile(String sSource, String sTarget)
    {
        return appendFile(new File(sSource), sTarget);
    }

    /**
     * Writes a String to a file using the default encoding.
     * 
     * @param sPath The full file path of the file to be written.
     * @param sContent The content to write.
     * @param bApp true to append to the file, false to overwrite it.
     */
    public static void WriteFile(String sPath, String sContent, boolean bApp) throws IOException
    {
        // Bytes come from String.getBytes, so the platform default encoding is used. bApp true
        // appends, false truncates first.
        String sLongStr = new String(sContent);
        FileOutputStream fos = new FileOutputStream(sPath, bApp);
        DataOutputStream op = new DataOutputStream(fos);
        byte[] buf = sLongStr.getBytes();
        op.write(buf, 0, buf.length);
        fos.close();
        op.close();
    }

    /**
     * This method writes a file with the specified encoding from the passed in
     * List of String objects.
     * 
     * @param sPath The full file path of the file to be written.
     * @param lines The List of Strings to write to file line by line
     * @param encoding The encoding to write the file with; null for the default.
     * @param bApp If true the lines will be appended to the file, otherwise the file is overwritten.
     */
    public static void WriteFile(String sPath, List lines, String encoding, boolean bApp) throws IOException
    {
        // Each entry is cast to String. A non-String element makes the cast throw after the
        // earlier lines were written.
        OutputStreamWriter writer = null;
        FileOutputStream fos = null;

        fos = new FileOutputStream(sPath, bApp);
        // A null encoding uses the platform default. An unknown encoding name throws after the
        // file was already opened, and in overwrite mode it has been truncated.
        writer = (encoding == null) ? new OutputStreamWriter(fos) : new OutputStreamWriter(fos, encoding);

        String EOL = new String(System.getProperty("line.separator"));

        String line = null;
        for (Iterator iter = lines.iterator(); iter.hasNext();)
        {
            line = (String) iter.next();
            writer.write(line + EOL);
        }

        writer.flush();

        fos.close();
        writer.close();
    }

    /**
     * @param sPasswd the passwd to be encrypted
     */
    public static String getEncPwd(String sPasswd)
    {
        // Linux only; returns null elsewhere. The salt is "$6$" (SHA-512 crypt) and sixteen characters
        // taken from the 62 characters 0-9, A-Z and a-z.
        int arrlen = 62;
        int randarr[] = new int[arrlen];
        int x = 0;
        String encPasswd = null;
        StringBuffer b = new StringBuffer();

        // Do nothing if this is not Linux.
        if (!isLinux()) return null;

        // Fill the array with the character codes 0-9, A-Z and a-z
        for (int y = 48; y < 58; y++)
            randarr[x++] = y;
        for (int y = 65; y < 91; y++)
            randarr[x++] = y;
        for (int y = 97; y < 123; y++)
            randarr[x++] = y;
        // Pick sixteen secure random characters to build the salt of a SHA-512 crypt ("$6$<salt>")
        SecureRandom random = new SecureRandom();
        b.append("$6$");
        for (int i = 0; i < 16; i++)
            b.append((char) randarr[random.nextInt(arrlen)]);
        // Private native encryption call
        encPasswd = encrypt(sPasswd, b.toString());
        return encPasswd;
    }

    /**
     * Creates a user with a primary group.
     * 
     * @param sUserName the String
     * @param sPasswd the String
     * @param sGrpName the String
     * @param bMakeGroup
     *        passed on to addLinuxGroup
     * @return boolean
     *         indicates if all went well.
     */
    public static boolean addLinuxUser(String sUserName, String sPasswd, String sGrpName, boolean bMakeGroup)
    {
        // Returns false off Linux, on a null user or password, or when the user already exists.
        // The password is written only after useradd has run.
        String useradd_command = null;
        String sUserCmd = "useradd ";

        // Do nothing if this is not Linux.
        if (!isLinux()) return false;

        // Check to see of we have the proper parms
        if ((null == sUserName) || (null == sPasswd)) return false;

        // Fail if this user already exists
        if (doesLinuxUserExist(sUserName))
        {
            return false;
        }

        // Add this group if needed
        if ((null != sGrpName) && (addLinuxGroup(sGrpName, bMakeGroup)))
        {
            // The group is named only when addLinuxGroup reports it exists or was created;
            // otherwise useradd picks the primary group.
            sUserCmd += new String("-g " + sGrpName + " ");
        }
        // The home directory is always /home/<user> and is created by -m.
        useradd_command = sUserCmd + new String("-m -d /home/" + sUserName + " " + sUserName);

        try
        {
            runSysCmd(useradd_command, true);
        }
        catch (Exception e)
        {
            return false;
        }
        // Opens the home directory to group and others for reading and traversal. Failure here
        // does not stop user creation.
        String sChmod = new String("chmod 755 /home/" + sUserName);
        try
        {
            runSysCmd(sChmod, true);
        }
        catch (Exception e)
        { /* not fatal */}

        // Writes the hashed password into the user's line of /etc/shadow or /etc/passwd.
        if (!enableLinuxUser(sUserName, getEncPwd(sPasswd))) { return false; }
        return true;
    }

    /**
     * Tells the caller whether a given Linux username exists.
     * 
     * @param sUserName
     *        The userName to verify.
     * @return boolean
     *         true if the user exists.
     */
    public static boolean doesLinuxUserExist(String sUserName)
    {
        // False when /etc/passwd cannot be read.
        String sPwFile = new String("/etc/passwd");
        String sLongFileStr = null;
        try
        {
            sLongFileStr = new StringBuffer(BeanUtils.NEWLN + BeanUtils.ReadFile(sPwFile)).toString();
        }
        catch (Exception ex)
        {
            return false;
        }
        // Prefixing NEWLN lets the first line match too, and requiring "name:" after a line start
        // keeps "bob" from matching "jimbob:".
        if (sLongFileStr.indexOf(BeanUtils.NEWLN + sUserName + ":") == -1)
            return false;
        else
            return true;
    }

    /**
     * Tells the caller whether a given Linux group exists.
     * 
     * @param sGrpName
     *        The group name to verify.
     * @return boolean
     *         true if the group exists.
     */
    public static boolean doesLinuxGroupExist(String sGrpName)
    {
        try
        {
            // Same line-start match as doesLinuxUserExist, applied to /etc/group. False when the
            // file cannot be read.
            if ((BeanUtils.NEWLN + BeanUtils.ReadFile("/etc/group")).indexOf(BeanUtils.NEWLN + sGrpName + ":") == -1)
                return false;
            else
                return true;
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    /**
     * Adds a Linux group if it does not exist yet.
     * 
     * @param sGrpName the group name
     * @param bSystemGroup true to pick a free gid below 500, false to pick one from 500 up
     * @return boolean true if the group exists or was added
     */
    public static boolean addLinuxGroup(String sGrpName, boolean bSystemGroup)
    {
        // Returns true without running groupadd when the group already exists. Otherwise it
        // returns true only if groupadd exits with 0.
        String sGroupCmd = null;
        int iGid = -1;

        // Do nothing if this is not Linux.
        if (!isLinux()) return false;

        try
        {
            String sGroupFile = ReadFile("/etc/group");
            // NEWLN is prefixed so the first line of the file can match.
            if ((NEWLN + sGroupFile).indexOf(NEWLN + sGrpName + ":") != -1) return true;

            if (bSystemGroup)
            {
                // first free gid in the range 99-499
                for (int gid = 99; gid < 500; gid++)
                {
                    // A gid counts as used if ":gid:" occurs anywhere in /etc/group. If 99..499
                    // are all taken, iGid stays -1 and groupadd picks the gid.
                    if (sGroupFile.indexOf(":" + gid + ":") == -1)
                    {
                        iGid = gid;
                        break;
                    }
                }
            }
            else
            {
                // first free gid from 500 upward
                int gid = 500;
                while (sGroupFile.indexOf(":" + gid + ":") != -1)
                {
                    gid++;
                }
                iGid = gid;
            }

            // A gid is passed only when one was found; otherwise, or when /etc/group cannot be
            // read, groupadd chooses.
            if (iGid > 0)
            {
                sGroupCmd = "groupadd -g " + iGid + " ";
            }
            else
            {
                sGroupCmd = "groupadd ";
            }
        }
        catch (Exception e)
        {
            sGroupCmd = "groupadd ";
        }

        try
        {
            // Linux and OS/400 exit codes above 127 come back negative, but only 0 counts as
            // success.
            return (getSysCmdReturnCode(sGroupCmd + sGrpName) == 0);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Returns the free space in kilobytes on the file system holding the given path.
     * 
     * @param sTarget the path to check
     * @return int free kilobytes; 0 on failure
     */
    public static int getTargetFreeSpace(String sTarget)
    {
        // Returns kilobytes. A null target returns 0 before any command is built into a process.
        int iFreeSpace = 0;
        String sDfCmd = new String("df -kP " + sTarget);
        if (isSunOs())
        {
            sDfCmd = "df -k " + sTarget;
        }
        // The df command string above is built before this check, but it is only run for a
        // non-null target.
        if (sTarget == null) return 0;

        if (isWindows())
        {
            try
            {
                // Windows uses the drive prefix up to and including ':': "C:\data" gives "C:". A
                // path without ':' gives an empty drive.
                String sDrive = sTarget.substring(0, sTarget.indexOf(":") + 1);
                // The native call's value is divided by 1024 to give kilobytes.
                iFreeSpace = (int) (new NativeWin32API().jGetDriveFreeSpace(sDrive) / 1024L);
            }
            catch (Exception e)
            {
                return 0;
            }
        }
        else if (isOS400())
        {
            iFreeSpace = (int) new OS400Access().getFreeSpaceKilobytes();
        }
        else
        {
            try
            {
                // df -P (or plain df -k on SunOS) prints a header line, then one line per file
                // system whose fourth column is the available kilobytes. "/dev/sda1 10240 4096
                // 6144 40% /" gives 6144.
                StringTokenizer stLines = new StringTokenizer(getSysCmdOutput(sDfCmd), NEWLN);
                // skip the header line
                stLines.nextToken();
                StringTokenizer stFields = new StringTokenizer(stLines.nextToken());
                // the fourth column holds the available kilobytes
                for (int i = 0; i < 3; i++)
                {
                    stFields.nextToken();
                }
                // Any parse failure, such as a path df rejects, yields 0.
                iFreeSpace = Integer.parseInt(stFields.nextToken());
            }
            catch (Exception e)
            {
                iFreeSpace = 0;
            }
        }
        return iFreeSpace;
    }

    /**
     * Requires getWindowsVersion() of at least 11. The result reflects only the group step; the
     * user-creation result is not checked.
     */
    public static boolean addWindowsUser(String sUserName, String sPasswd, String sGrpName)
    {
        if (getWindowsVersion() < NativeWin32API.WinNT40) return false;
        NativeWin32API winAPI = new NativeWin32API();
        winAPI.jCreateUserID(sUserName, sPasswd);
        return (winAPI.jAddUserIDToLocalGroup(sUserName, sGrpName) == 1);
    }

    public static boolean addWinLocalUser(String sUserName, String sPasswd)
    {
        if (getWindowsVersion() < NativeWin32API.WinNT40) return false;
        return (new NativeWin32API().jCreateUserID(sUserName, sPasswd) == 1);
    }

    public static boolean addWinUserToLocalGrp(String sUserName, String sGrpName)
    {
        if (getWindowsVersion() < NativeWin32API.WinNT40) return false;
        return (new NativeWin32API().jAddUserIDToLocalGroup(sUserName, sGrpName) == 1);
    }

    /**
     * Queried once from native code on Windows and cached. It stays -1 on other platforms.
     */
    public static int getWindowsVersion()
    {
        if (isWindows() && winVersion == -1)
        {
            winVersion = new NativeWin32API().jGetWindowsVersion();
        }
        return winVersion;
    }

    /**
     * rootHk must be one of the HKEY_ constants 1..5. Other values, or a non-Windows system, give
     * false without a native call. The native call reports success as 1.
     */
    public static boolean setRegStringValue(int rootHk, String subKey, String valueName, String value)
    {
        if (!isWindows()) return false;
        if (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG)
        {
            return (new NativeWin32API().jSetRegistryStringValue(rootHk, subKey, valueName, value) == 1);
        }
        return false;
    }

    /**
     * Returns null off Windows, for a rootHk outside 1..5, or when the native call throws.
     */
    public static String getRegStringValue(int rootHk, String subKey, String valueName)
    {
        if (!isWindows()) return null;
        if (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG)
        {
            NativeWin32API winAPI = new NativeWin32API();
            try
            {
                return winAPI.jGetRegistryStringValue(rootHk, subKey, valueName);
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the current user's "My Documents" path, or the given default.
     */
    public static String getMyDocumentsPath(String sDefault)
    {
        // An empty registry value counts as missing, so sDefault is returned for it as well.
        String sPath = getRegStringValue(HKEY_CURRENT_USER, SHELL_FOLDERS_KEY, PERSONAL);
        if (sPath == null || sPath.equals(""))
        {
            sPath = sDefault;
        }
        return sPath;
    }

    public static boolean setRegNumericValue(int rootHk, String subKey, String valueName, int value)
    {
        if (!isWindows()) return false;
        if (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG)
        {
            return (new NativeWin32API().jSetRegistryIntValue(rootHk, subKey, valueName, value) == 1);
        }
        return false;
    }

    /**
     * Returns WIN_API_WINDOWS_REGISTRY_FAILURE off Windows or for a rootHk outside 1..5. Otherwise
     * it returns the native value.
     */
    public static int getRegNumericValue(int rootHk, String subKey, String valueName)
    {
        if (!isWindows()) return WIN_API_WINDOWS_REGISTRY_FAILURE;
        if (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG)
        {
            return new NativeWin32API().jGetRegistryIntValue(rootHk, subKey, valueName);
        }
        return WIN_API_WINDOWS_REGISTRY_FAILURE;
    }

    /**
     * Same root check and success code 1 as setRegStringValue.
     */
    public static boolean deleteRegValueField(int rootHk, String subKey, String valueName)
    {
        if (!isWindows()) return false;
        if (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG)
        {
            return (new NativeWin32API().jDeleteRegistryValue(rootHk, subKey, valueName) == 1);
        }
        return false;
    }

    public static boolean deleteRegKey(int rootHk, String subKey)
    {
        if (!isWindows()) return false;
        if (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG)
        {
            return (new NativeWin32API().jDeleteRegistryKey(rootHk, subKey) == 1);
        }
        return false;
    }

    public static boolean createRegKey(int rootHk, String subKey)
    {
        if (!isWindows()) return false;
        if (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG)
        {
            return (new NativeWin32API().jCreateRegistryKey(rootHk, subKey) == 1);
        }
        return false;
    }

    public static boolean doesRegKeyExist(int rootHk, String subKey)
    {
        if (!isWindows()) return false;
        if (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG)
        {
            return (new NativeWin32API().jDoesRegistryKeyExist(rootHk, subKey) == 1);
        }
        return false;
    }

    /**
     * Recursively deletes a directory. The given log file, ibmnsi.log and
     * ibmnsi.properties are retried for up to ten seconds until they can be deleted.
     */
    public static void cleanUp(File dir, String sLogName)
    {
        // File names are compared exactly and case-sensitively with sLogName, "ibmnsi.log" and
        // sIBMNSI_PROP_FILE. Those files are retried once a second, ten times at most, until deleted.
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                cleanUp(files[i], sLogName);
            }
            else if (files[i].getName().compareTo(sLogName) == 0 | files[i].getName().compareTo("ibmnsi.log") == 0 | files[i].getName().compareTo(sIBMNSI_PROP_FILE) == 0)
            {
                // these files may still be held open; retry until they are gone, for ten seconds at most
                System.gc();
                for (int tries = 0; !files[i].delete() && files[i].exists() && tries < 10; tries++)
                {
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e)
                    {}
                }
            }
            else
            {
                files[i].delete();
            }
        }
        // Directory delete fails silently if anything inside could not be removed.
        dir.delete();
    }

    /**
     * Same as cleanUp(File, String), but skips files whose name or path contains sExclude.
     */
    public static void cleanUp(File dir, String sLogName, String sExclude)
    {
        // Files named sExclude, or whose absolute path contains it, are kept. Their directories
        // then stay non-empty, so the final delete leaves them in place.
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                cleanUp(files[i], sLogName, sExclude);
            }
            else if (!files[i].getName().equals(sExclude) && files[i].getAbsolutePath().indexOf(sExclude) == -1)
            {
                if (files[i].getName().compareTo(sLogName) == 0 | files[i].getName().compareTo("ibmnsi.log") == 0 | files[i].getName().compareTo(sIBMNSI_PROP_FILE) == 0)
                {
                    // these files may still be held open; retry until they are gone, for ten seconds at most
                    System.gc();
                    for (int tries = 0; !files[i].delete() && files[i].exists() && tries < 10; tries++)
                    {
                        try
                        {
                            Thread.sleep(1000);
                        }
                        catch (InterruptedException e)
                        {}
                    }
                }
                else
                {
                    files[i].delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * Returns -1 when the StagingSvr.PortNumber key is absent. A non-numeric value throws
     * NumberFormatException to the caller.
     */
    public static int getStagingSvrPortNum()
    {
        int iPort = -1;
        String sPort = getIbmNsiPropValue("StagingSvr.PortNumber");
        if (sPort != null)
        {
            // Integer.parseInt does not trim, so a value with surrounding spaces throws.
            iPort = Integer.parseInt(sPort);
        }
        return iPort;
    }

    /**
     * Falls back to the local host's address. Returns null if that lookup also fails.
     */
    public static String getStagingSvrIpAddress()
    {
        String sAddress = getIbmNsiPropValue("StagingSvr.IpAddress");
        if (sAddress == null)
        {
            try
            {
                sAddress = InetAddress.getLocalHost().getHostAddress();
            }
            catch (Exception e)
            {}
        }
        return sAddress;
    }

    /**
     * Falls back to the local host name. Returns null if that lookup also fails.
     */
    public static String getStagingSvrHostName()
    {
        String sHost = getIbmNsiPropValue("StagingSvr.HostName");
        if (sHost == null)
        {
            try
            {
                sHost = InetAddress.getLocalHost().getHostName();
            }
            catch (Exception e)
            {}
        }
        return sHost;
    }

    /**
     * Returns the Windows service pack number, or -1 if unknown.
     */
    public static int getWindowsServicePack()
    {
        // Skips the 13 characters of "Service Pack ", so "Service Pack 2" gives 2. A missing
        // value, non-Windows system or non-numeric suffix gives -1.
        String subKey = "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";
        String valueName = "CSDVersion";
        try
        {
            // value has the form "Service Pack N"
            return Integer.parseInt(getRegStringValue(HKEY_LOCAL_MACHINE, subKey, valueName).substring(13));
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /**
     * Returns null off Windows or when the value is absent.
     */
    public static String getWindowsVersionNum()
    {
        String subKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\";
        String valueName = "VersionNumber";
        try
        {
            return getRegStringValue(HKEY_LOCAL_MACHINE, subKey, valueName);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Returns the free space in kilobytes for the given directory, creating it
     * if needed; 0 if the directory cannot be used.
     */
    public static int validateDir(String sDir)
    {
        // Returns the free kilobytes only if the directory exists or could be created. It returns
        // 0 when sDir is a file, mkdirs fails or no free space is found.
        boolean bValid = true;
        int iFreeSpace;
        if (isWindows())
        {
            iFreeSpace = getTargetFreeSpace(sDir);
        }
        else
        {
            // df needs an existing path, so off Windows the nearest existing ancestor is measured.
            iFreeSpace = (sDir == null) ? 0 : getTargetFreeSpace(getExistingPath(sDir));
        }
        // The directory is only created after free space was found, so an unusable target is never
        // created.
        if (iFreeSpace > 0)
        {
            try
            {
                File f = new File(sDir);
                if (!f.exists())
                {
                    // The non-short-circuit & still calls mkdirs; bValid starts true, so the
                    // result is that of mkdirs.
                    bValid = bValid & f.mkdirs();
                }
                else
                {
                    bValid = bValid & f.isDirectory();
                }
            }
            catch (Exception e)
            {
                bValid = false;
            }
            if (!bValid)
            {
                iFreeSpace = 0;
            }
        }
        return iFreeSpace;
    }

    /**
     * Returns the longest existing leading part of the given path.
     */
    private static String getExistingPath(String sPath)
    {
        // Returns the longest leading part of sPath that exists. With /opt present and /opt/a
        // absent, "/opt/a/b" gives "/opt". Existing parts are replaced by their absolute paths.
        int i = 0;
        StringTokenizer st = new StringTokenizer(sPath, SLASH);
        String[] sParts = new String[st.countTokens()];
        File[] fParts = new File[st.countTokens() + 1];
        while (st.hasMoreTokens())
        {
            sParts[i++] = st.nextToken();
        }
        String sExisting;
        // Absolute paths start from SLASH so the first part is looked up under the root. For
        // relative paths the lookup resolves against the working directory.
        if (sPath.startsWith(SLASH))
        {
            sExisting = SLASH;
        }
        else
        {
            sExisting = "";
        }
        int j = 0;
        while (j < sParts.length)
        {
            fParts[j] = new File(sExisting + sParts[j]);
            if (fParts[j].exists())
            {
                sExisting = fParts[j].getAbsolutePath() + SLASH;
                j++;
                continue;
            }
            // drop the trailing separator
            int len = sExisting.length();
            // A lone separator is kept, so a path whose first part is missing yields "/" (or ""
            // when relative).
            if (len > 1)
            {
                sExisting = sExisting.substring(0, len - 1);
            }
            break;
        }
        return sExisting;
    }

    /**
     * The target directory is read from the key in "logs/<logName>.properties" and checked with
     * validateDir.
     */
    public static int checkTargetDir(String logName, String key)
    {
        return validateDir(getBeanRunTimeProperty(logName, key));
    }

    /**
     * Tells whether the given rpm package is installed.
     */
    public static boolean isRpmInst(String sRpm)
    {
        // Linux only. "rpm -q name" prints the full package name when installed and a "not
        // installed" message otherwise, so the prefix check tells them apart.
        String sRpmCmd = new String("rpm -q ");

        if (!isLinux()) return false;

        String sOutput;
        try
        {
            Process p = Runtime.getRuntime().exec(sRpmCmd + sRpm);
            StreamConsumer stdErr = new StreamConsumer(p.getErrorStream());
            StreamConsumer stdInp = new StreamConsumer(p.getInputStream());
            stdErr.start();
            stdInp.start();
            p.waitFor();
            // Only the standard output reader is joined before its text is used.
            stdInp.join();
            sOutput = stdInp.getOutput();
        }
        catch (Exception e)
        {
            sOutput = e.toString();
        }
        // If exec failed, sOutput holds the exception text, which normally does not start with the
        // package name.
        if (sOutput.startsWith(sRpm)) return true;
        return false;
    }

    /**
     * Stops at the first missing package. An empty array gives true on Linux, and any non-Linux
     * system gives false.
     */
    public static boolean isRpmSetInstalled(String[] sRpms)
    {
        boolean bInstalled = true;
        if (!isLinux()) return false;
        for (int i = 0; i < sRpms.length; i++)
        {
            bInstalled &= isRpmInst(sRpms[i]);
            if (!bInstalled) break;
        }
        return bInstalled;
    }

    /**
     * Does nothing and returns false unless both the user and the group exist.
     */
    public static boolean addLinuxUserToGroup(String sGrpName, String sUserName)
    {
        String sUserModCmd = "usermod -G ";
        if (doesLinuxUserExist(sUserName) && doesLinuxGroupExist(sGrpName))
        {
            // usermod -G without -a sets the user's supplementary groups to exactly this one
            // group. The exit code is not checked.
            String sCmd = sUserModCmd + sGrpName + " " + sUserName;
            try
            {
                runSysCmd(sCmd, true);
                return true;
            }
            catch (Exception e)
            {
                return false;
            }
        }
        return false;
    }

    /**
     * Writes the given encrypted password into the user's entry in
     * /etc/shadow, or /etc/passwd if there is no shadow file.
     * 
     * @param String
     *        the sUserName
     * @param String
     *        the sEncPasswd
     * @return boolean value that indicates whether success or failure
     */
    private static boolean enableLinuxUser(String sUserName, String sEncPasswd)
    {
        // The hash goes into /etc/shadow when that file exists, otherwise into /etc/passwd. The
        // whole file is rewritten in the default encoding.
        String sShadFile = new String("/etc/shadow");
        String sPwFile = new String("/etc/passwd");
        String sTarRec = null;
        String sColon = new String(":");
        String sLongStr = null;
        String sFirStr = null;
        String sSecStr = null;
        int iFirstColon = 0;
        int iNextColon = 0;

        // Returns false before touching the file when the user has no line in /etc/passwd.
        if (!doesLinuxUserExist(sUserName)) { return false; }
        try
        {
            // If the shadow file exists we will use it, otherwise
            // we will default to the password file!
            File fPwsd = new File(sShadFile);
            sTarRec = (fPwsd.exists()) ? sShadFile : sPwFile;
            sLongStr = ReadFile(sTarRec);
            // replace the field between the first and second colon of the user's line
            iFirstColon = sLongStr.indexOf(sColon, sLongStr.indexOf(new StringBuffer(BeanUtils.NEWLN + sUserName + sColon).toString()));
            // The second field of the user's line is replaced: "bob:x:1001:..." becomes
            // "bob:<hash>:1001:...".
            sFirStr = sLongStr.substring(0, iFirstColon + 1) + sEncPasswd;
            iNextColon = sLongStr.indexOf(sColon, iFirstColon + 1);
            // Everything from the second colon onward is kept unchanged.
            sSecStr = sLongStr.substring(iNextColon);
            sLongStr = sFirStr + sSecStr;
            WriteFile(sTarRec, sLongStr, false);
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * Gets the system environment variable requested.
     * 
     * @param var
     *        String value of the system variable desired.
     * @return String value of requested system environment value.
     */
    public static String getSystemEnvVar(String var)
    {
        // Returns null when the variable is unset or the command cannot be run. Windows matches
        // the name case-insensitively; other systems match it exactly.
        String command = null;
        String eol = null;
        String name = System.getProperty("os.name");
        String value = null;

        // "set NAME" lists every variable whose name starts with NAME, so the loop must still
        // compare the full key.
        if (name.startsWith("Windows 9"))
        {
            command = "command.com /c set " + var;
        }
        else if (name.startsWith("Windows"))
        {
            command = "cmd.exe /c set " + var;
        }
        else
        {
            // printenv prints all variables as "KEY=value" lines.
            command = "printenv";
            eol = "=";
        }

        try
        {
            Process pid = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(pid.getInputStream()));
            String line = null;
            String key = "";
            try
            {
                while ((line = in.readLine()) != null)
                {
                    if (eol == null)
                    {
                        eol = "=";
                    }
                    key = line.substring(0, line.indexOf(eol));
                    // The key is the text before the first '=', so "PATHEXT" does not match a
                    // request for "PATH".
                    if ((key.equalsIgnoreCase(var) && isWindows()) || key.equals(var))
                    {
                        // The value is everything after the first '=', so values may contain '='.
                        value = line.substring(line.indexOf("=") + 1);
                        break;
                    }
                }
            }
            catch (Exception e)
            {
            }
            finally
            {
                in.close();
                pid.getErrorStream().close();
                pid.getOutputStream().close();
                pid.waitFor();
            }
        }
        catch (Exception e1)
        {
        }
        return value;
    }

    /**
     * This method will create a jar using the specified name
     * and files with an appropriate manifest file.
     * 
     * @param dirToZip
     *        The root at which to start zipping
     * @param sFiles
     *        A list of files.
     * @param jarName
     *        The full path of the jar to be created.
     * @return
     *         Boolean (good = true; bad = false)
     */
    public static boolean makeJarFile(String dirToZip, String sFiles[], String jarName)
    {
        // Returns false on any null argument or when the jar cannot be opened. A missing source
        // file stops the loop and leaves a partly written jar.
        boolean bRet = true;
        int i;

        Manifest manifest = new Manifest();
        File rawFile = null;
        String jarEntryFileName = null;
        long lastModTime;
        JarEntry jarEnt;
        BufferedInputStream bis = null;
        JarOutputStream jos = null;

        // Some simple validation
        if (null == dirToZip || null == sFiles || null == jarName) return false;

        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, new String("1.0"));
        for (i = 0; i < sFiles.length; i++)
        {
            // Manifest section names use '/' separators as jar entry names do.
            manifest.getEntries().put(sFiles[i].replace(File.separatorChar, '/'), new Attributes());
        }
        try
        {
            jos = new JarOutputStream(new BufferedOutputStream(new FileOutputStream(new File(jarName))), manifest);
        }
        catch (Exception e)
        {
            System.out.println("1 " + e.toString());
            return false;
        }

        try
        {
            for (i = 0; i < sFiles.length; i++)
            {
                rawFile = new File(dirToZip + SLASH + sFiles[i]);
                if (rawFile.exists())
                {
                    jarEntryFileName = sFiles[i];
                    lastModTime = rawFile.lastModified();
                    jarEnt = new JarEntry(jarEntryFileName);
                    jarEnt.setTime(lastModTime);
                    // Entries are compressed. putNextEntry closes the previous entry before
                    // starting the next.
                    jarEnt.setMethod(JarOutputStream.DEFLATED);
                    jos.putNextEntry(jarEnt);
                    bis = new BufferedInputStream(new FileInputStream(rawFile));
                    byte buf[] = new byte[4096];
                    int len;
                    while ((len = bis.read(buf, 0, buf.length)) > 0)
                        jos.write(buf, 0, len);
                    bis.close();
                }
                else
                {
                    // a missing file stops the jar creation
                    bRet = false;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("2 " + e.toString());
            bRet = false;
        }
        finally
        {
            try
            {
                if (bis != null) bis.close();
                jos.flush();
                jos.close();
            }
            catch (Exception ioe)
            {}
        }
        return bRet;
    }

    /**
     * Unpacks the specified JAR file into its current directory.
     */
    public static boolean unPackJar(String sPath)
    {
        // Extracts next to the jar: "/opt/x/a.jar" unpacks into "/opt/x".
        String sTarget = new File(sPath).getParent();
        return unPackJar(sPath, sTarget);
    }

    /**
     * returns the ShortNamePath for the input argument on Windows.
     * 
     * On other platforms, or if there is an exception, the longNamePath is returned
     * 
     * @param longNamePath the path with or without spaces
     * @return String the short path
     */
    public static String getShortNamePath(String longNamePath)
    {
        // Off Windows, or when the native call throws, the input path is returned unchanged.
        String retPath = longNamePath;

        if (isWindows())
        {
            NativeWin32API wNW = new NativeWin32API();
            try
            {
                retPath = wNW.jGetShortPathFromLongPath(longNamePath);
            }
            catch (Exception e)
            { /* Do nothing */
            }
        }
        return retPath;
    }

    /**
     * Removes a directory with all its subdirectories and files.
     * 
     * @param dir4Task
     *        the directory to remove
     */
    public static void removeDir(File dir4Task)
    {
        // Removes the directory itself after its contents, with one delete attempt per file.
        removeDirContents(dir4Task, false);
    }

    /**
     * Files are removed from the given directory and optionally the given directory
     * (<code>dir4Task</code>) is removed based on the value of <code>isDirKept</code>
     * 
     * @param dir4Task
     *        java.io.File that MUST be a dir!
     *        The directory will be recursively decended
     *        and files will be systematically removed.
     * @param isDirKept
     *        true indicates that the given directory is not removed;
     *        false indicates that the give directory is removed
     */
    public static void removeDirContents(File dir4Task, boolean isDirKept)
    {
        removeDirContents(dir4Task, isDirKept, 0);
    }

    /**
     * Iterate through directory contents and remove them.
     * 
     * @param dir4Task
     *        java.io.File that MUST be a dir!
     *        The directory will be recursively decended
     *        and files will be systematically removed.
     * @param isDirKept
     *        true indicates that the given directory is not removed;
     *        false indicates that the give directory is removed
     * @param timeoutMSec
     *        The amount of milliseconds during which deleting
     *        a file is retried; default is 0.
     */
    public static void removeDirContents(File dir4Task, boolean isDirKept, long timeoutMSec)
    {
        // A root drive is never touched. Deleting each file is retried once per second until
        // timeoutMSec has passed, so 0 means a single attempt. A file that stays is logged, and
        // its directories then remain.
        File[] fList;
        int i = 0;
        long timeStart = 0;
        boolean bDeleted = true;

        // Never remove a root drive
        if (isRootDrive(dir4Task.toString())) { return; }
        try
        {
            // no file to remove so return
            if (!dir4Task.exists()) return;

            fList = dir4Task.listFiles();
        }
        catch (Exception e)
        {
            return;
        }
        for (; i < fList.length; i++)
        {
            if (fList[i].isDirectory())
            {
                // Subdirectories are always removed, whatever isDirKept says for the top
                // directory.
                removeDirContents(fList[i], false, timeoutMSec);
            }
            else
            {
                // The timeout applies to each file separately, not to the whole tree.
                timeStart = System.currentTimeMillis();
                bDeleted = (fList[i].exists()) ? fList[i].delete() : true;
                // A file that disappears during the retries counts as deleted.
                while (!bDeleted && ((System.currentTimeMillis() - timeStart) < timeoutMSec))
                {
                    try
                    {
                        Thread.sleep(1000);
                        bDeleted = (fList[i].exists()) ? fList[i].delete() : true;
                    }
                    catch (Exception e)
                    {}
                }
                if (!bDeleted) JSDTMessageLogger.logMessage(new IOException(fList[i].toString()).toString());
            }
        }
        // remove the given dir unless it is to be kept
        if (!isDirKept)
        {
            dir4Task.delete();
        }
    }

    /**
     * Tells whether this process can write to the given file.
     * 
     * @param sPath
     *        Where the caller is checking.
     * @return boolean (true if this process can write to the given file; false otherwise.)
     */
    public static boolean hasFileWriteAccess(String sPath)
    {
        // Returns false on any exception. A file that already exists is tested with canWrite and
        // left untouched.
        boolean rs = false;
        boolean tmpFile = false;
        File cFile = new File(sPath);
        try
        {

            // Make sure the parent directory exists
            File parentDir = cFile.getParentFile();
            if (parentDir != null)
            {
                // Creating missing parent directories is a lasting side effect of this check.
                parentDir.mkdirs();
            }

            // A file is only deleted afterwards if this call created it.
            tmpFile = cFile.createNewFile();
            rs = cFile.canWrite();
            if (tmpFile) cFile.delete();
        }
        catch (Exception e)
        {}
        return rs;
    }

    /**
     * Writes and runs a batch file that lists the given directory into
     * dirinfo.txt in the logs directory.
     */
    private static boolean createDirFile(String targetDir)
    {
        // Writes a one-line batch file into the logs directory that lists targetDir into
        // dirinfo.txt, runs it, and deletes it. Returns false if writing or running fails.
        String sDirHome = getShortNamePath(getLogsDir());

        String dirPath = new String(sDirHome + SLASH + "dirinfo.txt");

        // The redirection is done by the batch interpreter, so this relies on running on Windows.
        String sDirCmd = "dir " + targetDir + " > " + dirPath;

        boolean bReturn = true;
        String bat = new String(sDirHome + SLASH + "dirinfo.bat");
        try
        {
            WriteFile(bat, sDirCmd, false);
            Process p = Runtime.getRuntime().exec(bat);
            p.waitFor();
        }
        catch (Exception e)
        {
            bReturn = false;
        }
        finally
        {
            try
            {
                File f = new File(bat);
                // The batch file is removed even when running it failed. dirinfo.txt is kept.
                if (f.exists()) f.delete();
            }
            catch (Exception io)
            {}
        }

        return bReturn;

    }

    /**
     * Determine if a particular character or string represents a number.
     * 
     * @param character
     * @return if numeric, return true else false
     */
    public static boolean isNumber(char character)
    {
        return isNumber(String.valueOf(character));
    }

    /**
     * Any text Double.parseDouble accepts whose last character is a digit. "12d" and "NaN" are
     * rejected, "1e5" is accepted, and empty, null or trailing-space input gives false.
     */
    public static boolean isNumber(String sNum)
    {

        boolean rs = true;

        try
        {
            // parseDouble trims spaces and accepts type suffixes, hence the second parse of the
            // last character.
            Double.parseDouble(sNum);
            // Since Double.parseDouble() accepts suffixes like "d" and
            // "f", the last character must be a number too.
            Double.parseDouble(Character.toString(sNum.charAt(sNum.length() - 1)));

        }
        catch (Exception e)
        {
            rs = false;
        }

        return rs;
    }

    /**
     * Builds the Windows local datetime from native calls.
     * 
     * @return String
     *         The datetime in ISO format using a 24hr clock; empty string on failure.
     */
    public static String getWinIsoTimeStamp()
    {
        // Joins the text after the last space of the native date-time string, a '-', the native
        // DOS date up to its last '/' with '/' turned into '-', then the native time. "a/b/c"
        // contributes "a-b".
        String rs = null;
        try
        {
            rs = getWinUxDateTime();
            // Keep the year
            rs = rs.substring(rs.lastIndexOf(" ") + 1).trim();
            String macrs = getWinDosDate();
            macrs = macrs.substring(0, macrs.lastIndexOf("/")).trim();
            macrs = macrs.replace('/', '-');
            rs += ("-" + macrs);
            rs += (" " + getWinDosTime());
        }
        catch (Exception e)
        {
            // On failure the text built so far is returned, or "" if nothing was built.
            rs = (null == rs) ? "" : rs;
        }
        return rs;
    }

    /**
     * Retrieves the value of a property from a property file.
     * 
     * @param File sTarProp
     *        The property file.
     * @param String sPropName
     *        The Property to retrieve the value from.
     * @return String
     *         The value of that sPropName; null otherwise.
     */
    public static String getProperty(File sTarProp, String sPropName)
    {
        // Returns null when the file or the key is missing.
        Properties props = new Properties();
        FileInputStream i = null;
        String ret = null;
        try
        {
            i = new FileInputStream(sTarProp);
            props.load(i);
            ret = props.getProperty(sPropName);
        }
        catch (Exception e)
        {
            ret = null;
        }
        finally
        {
            try
            {
                i.close();
            }
            catch (Exception e)
            {}
        }
        return ret;
    }

    /**
     * Sets specified property contained in specified property file.
     * 
     * @param File
     *        the specified property file
     * @param String
     *        sPropName
     *        The Property to set the value to.
     * @return boolean
     *         true if all is well; false otherwise.
     */
    public static boolean setProperty(File sTarProp, String sPropName, String sPropNewVal)
    {
        // The file must already exist; otherwise the load fails and false is returned without
        // creating it.
        FileInputStream i = null;
        FileOutputStream o = null;
        boolean rs = true;
        try
        {
            // The whole file is loaded and stored again, so other keys are kept but earlier
            // comments and key order are lost.
            i = new FileInputStream(sTarProp);
            Properties props = new Properties();
            props.load(i);
            props.setProperty(sPropName, sPropNewVal);
            i.close();
            o = new FileOutputStream(sTarProp);
            // Properties.store writes an empty comment line and a timestamp line before the keys.
            props.store(o, "");
        }
        catch (Exception e)
        {
            rs = false;
        }
        finally
        {
            try
            {
                o.close();
            }
            catch (Exception e)
            {}
        }
        return rs;
    }

    /**
     * Reads the value of a parameter from a section of an iss response file.
     * 
     * @param String sLine2Chk
     *        - the response file location
     * @param String sSect
     *        - Section to look in; empty for any section
     * @param String sIlyParm
     *        - the parameter name
     */
    public static String getIssRspValue(String sLine2Chk, String sSect, String sIlyParm)
    {

        // Returns null when the file cannot be read or the parameter is not found.
        String sILYParm = null;
        BufferedReader shis = null;

        // Sections start with an open bracket
        String sOpenBra = "[";
        String sClosBra = "]";

        // Set once the section is reached
        int iSectHit = 0;

        // for locating the ILY parm
        int iFndPos = -1;

        String sTemp = null;
        sIlyParm = sIlyParm + "=";

        try
        {

            // A bare section name is wrapped in brackets: "Setup" becomes "[Setup]". An empty
            // section searches from the first line.
            if (!sSect.equals(""))
            {
                if (!sSect.startsWith(sOpenBra))
                {
                    sSect = sOpenBra + sSect;
                }
                if (!sSect.endsWith(sClosBra))
                {
                    sSect = sSect + sClosBra;
                }
            }
            shis = new BufferedReader(new FileReader(sLine2Chk));
            while ((sTemp = shis.readLine()) != null)
            {

                // Once the section header is seen, the search stays active for all following
                // lines.
                if ((sTemp.equals(sSect)) || sSect.equals(""))
                {
                    iSectHit = 1;
                }

                if (iSectHit == 1)
                {
                    // The parameter is looked up anywhere in the line as "name=", not only at its
                    // start.
                    iFndPos = sTemp.indexOf(sIlyParm);
                    if (iFndPos != -1)
                    { // Return target value

                        // The value is the rest of the line after "name=", trimmed.
                        sILYParm = sTemp.substring(iFndPos + sIlyParm.length()).trim();
                        break;
                    }
                }
            } // end while loop...

        }
        catch (Exception e)
        {
            sILYParm = null;
        }
        finally
        {
            try
            {
                shis.close();
            }
            catch (Exception e)
            { /* Do nothing */
            }
        }
        return sILYParm;

    }

    /**
     * Tells whether a package is installed on an AIX system.
     * 
     * @param sPkg (package name)
     * @return boolean
     *         indicated whether package could be validated as installed
     */
    public static boolean isAixPackageInstalled(String sPkg)
    {
        return (getSysCmdReturnCode("lslpp -qfc " + sPkg) == 0);
    }

    /**
     * This method tells the caller whether package is installed
     * on a Solaris system.
     * 
     * @param sPkg (package name)
     * @return boolean
     *         indicated whether package could be validated as installed
     */
    public static boolean isSunPackageInstalled(String sPkg)
    {
        return (getSysCmdReturnCode("pkginfo -q " + sPkg) == 0);
    }

    /**
     * This method sets the value of a parameter in
     * an iss response file.
     * 
     * @param sLine2Chk
     *        contains the full filepath
     * @param sSect
     *        section of the iss file
     * @param sIlyParm
     *        the desired parm to check for
     * @param sNewVal
     *        the new value
     */
    public static void setIssRspValue(String sLine2Chk, String sSect, String sIlyParm, String sNewVal)
    {

        // Only the first match after the section header is replaced. If reading fails, the file is
        // left unchanged.
        BufferedReader shis = null;
        String sLongStr = "";

        // Sections start with an open bracket
        String sOpenBra = "[";
        String sClosBra = "]";

        // Set once the section is reached
        int iSectHit = 0;

        String sTemp = null;
        sIlyParm = sIlyParm + "=";

        try
        {
            if (!sSect.equals(""))
            {
                if (!sSect.startsWith(sOpenBra))
                {
                    sSect = sOpenBra + sSect;
                }
                if (!sSect.endsWith(sClosBra))
                {
                    sSect = sSect + sClosBra;
                }
            }
            shis = new BufferedReader(new FileReader(sLine2Chk));
            while ((sTemp = shis.readLine()) != null)
            {

                if ((sTemp.equals(sSect)) || sSect.equals(""))
                {
                    iSectHit = 1;
                }

                if (iSectHit == 1)
                {
                    if (sTemp.indexOf(sIlyParm) != -1)
                    { // Replace the target value
                        // The whole line is replaced by "name=value", so any text before the
                        // parameter on that line is lost.
                        sTemp = sIlyParm + sNewVal;
                        // Turning the search off here stops later lines with the same parameter
                        // from being changed.
                        iSectHit = 0;
                    }
                }
                // Lines are rejoined with the platform line separator, so the file's original line
                // endings are not kept.
                sLongStr += (sTemp + BeanUtils.NEWLN);

            } // end while loop...

        }
        catch (Exception e)
        {
            return;
        }
        finally
        {
            try
            {
                shis.close();
            }
            catch (Exception e)
            { /* Do nothing */
            }

        }

        // Now that the response file is buffered up,
        // we write it to target file.
        try
        {
            // Write failures are ignored, and the caller is not told.
            WriteFile(sLine2Chk, sLongStr, false);
        }
        catch (Exception ex)
        { /* Do nothing */
        }

    }

    /**
     * Tells the caller whether a given AIX user exists based
     * on the return value of lsuser.
     * 
     * @param sUserName the Username to be checked.
     * @return boolean
     *         true if the user exists.
     */
    public static boolean doesAixUserExist(String sUserName)
    {
        return (getSysCmdReturnCode("lsuser " + sUserName) == 0);
    }

    /**
     * Tells the caller whether a given AIX group exists based
     * on the return value of lsgroup.
     * 
     * @param sGrpName
     *        the grpName to be checked.
     * @return boolean
     *         true if the group exists.
     */
    public static boolean doesAixGroupExist(String sGrpName)
    {
        return (getSysCmdReturnCode("lsgroup " + sGrpName) == 0);
    }

    /**
     * Runs a system command, waits for it and returns its exit code;
     * -99 if the command could not be run.
     * 
     * @param String
     *        sTemp
     *        The system command to run.
     */
    public static int getSysCmdReturnCode(String sTemp)
    {
        // Both output streams are drained in threads, so a child writing much output does not
        // block on a full pipe. Returns -99 if the process cannot be started or waiting is
        // interrupted.
        try
        {
            Process p = Runtime.getRuntime().exec(sTemp);
            // The stream readers are started but not joined; only the exit code is used.
            new StreamConsumer(p.getErrorStream()).start();
            new StreamConsumer(p.getInputStream()).start();
            int rc = p.waitFor();
            // On Linux and OS/400, exit codes above 127 are made negative
            if (isLinux() || isOS400())
            {
                rc = translateReturnCode(rc);
            }
            return rc;
        }
        catch (Exception e)
        {
            return -99;
        }
    }

    /**
     * Runs a system command, waits for it and returns its exit code;
     * -99 if the command could not be run. The output is read with the given encoding.
     * 
     * @param String
     *        sTemp
     *        The system command to run.
     */
    public static int getSysCmdReturnCode(String sTemp, String encoding)
    {
        // Same as getSysCmdReturnCode(String), with the output decoded in the given encoding while
        // it is drained.
        try
        {
            Process p = Runtime.getRuntime().exec(sTemp);
            new StreamConsumer(p.getErrorStream(), encoding).start();
            new StreamConsumer(p.getInputStream(), encoding).start();
            int rc = p.waitFor();
            // On Linux and OS/400, exit codes above 127 are made negative
            if (isLinux() || isOS400())
            {
                rc = translateReturnCode(rc);
            }
            return rc;
        }
        catch (Exception e)
        {
            return -99;
        }
    }

    /**
     * Runs a system command, consuming its output in separate threads.
     * 
     * @param String system string command to shove to Runtime
     *        boolean blockProcess indicated whether to wait
     *        - true wait for process to finish
     *        - false do not wait
     */
    public static void runSysCmd(String sTemp, boolean blockProcess)
    {
        // Errors starting the process are logged, not thrown, and the exit code is never reported.
        // With blockProcess false, the call returns as soon as the process is started.
        try
        {
            Process p = Runtime.getRuntime().exec(sTemp);
            new StreamConsumer(p.getErrorStream()).start();
            new StreamConsumer(p.getInputStream()).start();
            if (blockProcess)
            {
                p.waitFor();
            }
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * Runs a system command without waiting for it.
     * 
     * @param String
     *        sTemp
     *        the system command to run.
     */
    public static void runSysCmd(String sTemp)
    {
        runSysCmd(sTemp, false);
    }

    /**
     * Runs a command and returns its output.
     * 
     * @param sTemp
     *        The system command to run.
     * @return String the returned value
     */
    public static String getSysCmdOutput(String sTemp)
    {
        return getSysCmdOutput(sTemp, null, null);
    }

    /**
     * Runs a command with the given environment and working directory and returns its output.
     * 
     * @param sTemp The system command to run.
     * @param envp An array of string that contains environmental information for sTemp
     * @param WorkingDir the working directory, or null
     */
    public static String getSysCmdOutput(String sTemp, String envp[], String WorkingDir)
    {
        return getExecCmdOutput(sTemp, envp, WorkingDir, null);
    }

    /**
     * Runs a command given as an array with the given environment and
     * working directory and returns its output.
     * 
     * @param String
     *        sTemp, the command and its arguments
     * @param String
     *        envp[], enviro parms passed
     * @param String
     *        workingDir, the working directory in which to perform the operation
     * @return String the entire output of the system command
     */
    public static String getSysCmdOutput(String[] sTemp, String envp[], String WorkingDir)
    {
        return getExecCmdOutput(null, envp, WorkingDir, sTemp);
    }

    /**
     * The generic method for executing commands. On OS/400 the command is
     * run as a CL command.
     * 
     * @param String sTemp, the full path of the command to be executed
     * @param String envp[], enviro parms passed
     * @param String WorkingDir, working directory in which to perform the operation
     * @param String[] sTempArr, used when sTemp is null
     * @return String the standard output followed by the error output, or the
     *         stack trace of an exception
     */
    private static String getExecCmdOutput(String sTemp, String envp[], String WorkingDir, String[] sTempArr)
    {
        // Returns standard output followed by error output, not interleaved. If the command cannot
        // be run, it returns the exception's stack trace text instead.
        File f = (WorkingDir == null) ? null : new File(WorkingDir);
        StringBuffer sb = new StringBuffer();

        // On OS/400 the command runs as a CL command, and envp and WorkingDir are ignored.
        if (isOS400()) 
        { 
        	if (sTemp == null && sTempArr != null) 
        	{
        		// An argument array is joined with single spaces, so arguments containing spaces
        		// lose their boundaries.
        		sTemp = getStringFromArray(sTempArr); 
        	}
        	 
        	OS400Access os400Access = new OS400Access();
        	os400Access.runCLCommand(sTemp);
        	sb.append(os400Access.getLastCommandOutput());
        	return sb.toString();
        }

        Process p = null;
        try
        {
            if (sTemp == null)
            {
                p = Runtime.getRuntime().exec(sTempArr, envp, f);
            }
            else
            {
                p = Runtime.getRuntime().exec(sTemp, envp, f);
            }

            StreamConsumer stdErr = new StreamConsumer(p.getErrorStream());
            StreamConsumer stdInp = new StreamConsumer(p.getInputStream());

            stdErr.start();
            stdInp.start();
            p.waitFor();
            // Waiting for the standard output reader makes sure its text is complete before it is
            // read.
            stdInp.join();
            // We want the output and error content...
            sb.append(stdInp.getOutput());
            sb.append(stdErr.getOutput());
        }
        catch (Exception ioe)
        {
            JSDTMessageLogger.logMessage("", ioe);
            // Callers get the stack trace text in place of output and cannot tell it apart without
            // inspecting it.
            StringWriter sw = new StringWriter();
            ioe.printStackTrace(new PrintWriter(sw));
            sb.append(sw.toString());
        }

        return sb.toString();
    }

    /**
     * Copies all contents of a source directory to a target directory.
     * 
     * @param String
     *        the full path of the directorty to read from (src)
     * @param String
     *        the full path to where to copy the overall content to (tar)
     */
    public static boolean copyDirectory(String sSrc, String sTar)
    {
        // Returns false when sSrc does not exist. Otherwise it copies recursively and returns true
        // only if every file was copied, continuing after failures.
        File[] fLst = null;
        boolean bRet = true;
        File fTar = null;
        File fS = null;
        try
        {
            // fTar first names the source and is then reused for the target directory.
            fTar = new File(sSrc);
            if (!fTar.exists())
            {
                bRet = false;
                return bRet;
            }
            fLst = fTar.listFiles();
            fTar = new File(sTar);
            if (!fTar.exists())
            {
                fTar.mkdirs();
            }
        }
        catch (Exception e)
        {
            bRet = false;
            return bRet;
        }
        for (int i = 0; i < fLst.length; i++)
        {
            if (fLst[i].isDirectory())
            {
                fS = new File(sTar, fLst[i].getName());
                fS.mkdirs();
                // The non-short-circuit & makes every subdirectory and file be copied even after
                // an earlier failure.
                bRet = bRet & copyDirectory(fLst[i].toString(), fS.toString());
            }
            else
            {
                bRet = bRet & copyFile(fLst[i].getAbsolutePath(), sTar);
            }
        }
        return bRet;
    }

    /**
     * Copies a file into a directory.
     * 
     * @param sSrc
     *        the full path to the file to be copied
     * @param sTar
     *        the dir location in which to place the
     *        newly copied file.
     */
    public static boolean copyFile(String sSrc, String sTar)
    {
        return copyFile(sSrc, sTar, null);
    }

    /**
     * Copies a file into a directory, optionally under a new name.
     * 
     * @param sourcePath The full pathname of the file to be copied
     * @param destPath The full directory path indicating where the
     *        file is to be written
     * @param newFilename OPTIONAL The new file name on the
     *        target; if null the old filename is used.
     */
    public static boolean copyFile(String sourcePath, String destPath, String newFilename)
    {
        // destPath must be an existing directory; an existing target file is overwritten. Returns
        // false when the source is missing or any read, write or close fails.
        final int BUFFER_SIZE = 0x1000; // 4K
        boolean ret = true;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        File fS = new File(sourcePath);
        if (!fS.exists()) return (ret = false);
        byte buf[] = new byte[BUFFER_SIZE];

        try
        {
            bis = new BufferedInputStream(new FileInputStream(fS));
            // newFilename, when given, replaces the source name: ("a/x.txt", "/t", "y.txt") writes
            // "/t/y.txt".
            bos = new BufferedOutputStream(new FileOutputStream(destPath + File.separator + ((newFilename == null) ? fS.getName() : newFilename)));
            int len;
            while ((len = bis.read(buf, 0, buf.length)) > 0)
                bos.write(buf, 0, len);
        }
        catch (Exception ex)
        {
            ret = false; // assume error
        }
        finally
        {
            try
            {
                bis.close();
            }
            catch (Exception e)
            {
                ret = false;
            }
            try
            {
                bos.close();
            }
            catch (Exception e)
            {
                ret = false;
            }
        }

        return (ret);
    }

    /**
     * Does nothing below Windows version 11 or when either argument is null.
     */
    public static void grantWindowsUserPrivilege(String sUserName, String sPrivilege)
    {
        if (getWindowsVersion() >= NativeWin32API.WinNT40 && sUserName != null && sPrivilege != null)
        {
            new NativeWin32API().jGrantUserPrivilege(sUserName, sPrivilege);
        }
    }

    /**
     * Returns the SystemRoot registry value followed by a slash,
     * or null if it cannot be read.
     * 
     * @return the Windows directory
     */
    public static String getWinDir()
    {
        String subKey1 = "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";
        String subKey0 = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion";
        String sWinDir = null;
        // The value is read under Windows\CurrentVersion first and then under Windows
        // NT\CurrentVersion. A SLASH is appended only to a value found, and off Windows the result
        // is null.
        sWinDir = BeanUtils.getRegStringValue(BeanUtils.HKEY_LOCAL_MACHINE, subKey0, "SystemRoot");
        if (sWinDir == null) sWinDir = BeanUtils.getRegStringValue(BeanUtils.HKEY_LOCAL_MACHINE, subKey1, "SystemRoot");
        sWinDir = (sWinDir != null) ? sWinDir += BeanUtils.SLASH : null;
        return sWinDir;
    }

    /**
     * Waits for a file to appear. If inspection items are given,
     * the file contents are searched: a match of any item in
     * sInspectionItem means success, a match of any item in
     * sUninspectionItem means failure. If both arrays are null,
     * the existence of the file is enough.
     * 
     * @param timeout (int) the numeric amount of seconds to wait; negative waits indefinitely.
     * @param interval (int) the numeric amount of seconds to wait between checks.
     * @param filename the file to wait for
     * @param sInspectionItem[] strings whose presence means success
     * @param sUninspectionItem[] strings whose presence means failure
     * 
     * @return boolean (true if found false otherwise)
     */
    public static boolean waitForFile(int timeout, int interval, String filename, String sInspectionItem[], String sUninspectionItem[])
    {
        // Returns false at once unless timeout and interval are at least 1, timeout is not below
        // interval, and filename is set. A negative timeout is treated as Integer.MAX_VALUE
        // seconds.
        String fcontents = null;
        int it = 0;
        int cnt = 0;
        try
        {
            if (timeout < 0)
            {
                timeout = Integer.MAX_VALUE;
            }
            // The file is checked before each sleep, so timeout 10 and interval 3 checks at 0, 3,
            // 6 and 9 seconds and returns after about 12.
            if ((timeout >= 1) && (interval >= 1) && (filename != null) && (timeout >= interval))
            {
                File f = new File(filename);
                // When both arrays are given, success items are checked before failure items. A
                // file matching neither keeps the wait going.
                for (; cnt < timeout; cnt += interval)
                {
                    if (f.exists())
                    {
                        if (sInspectionItem != null || sUninspectionItem != null)
                        {
                            fcontents = BeanUtils.ReadFile(filename);
                            // Any required item found means success
                            if (sInspectionItem != null) for (it = 0; it < sInspectionItem.length; it++)
                                if (fcontents.indexOf(sInspectionItem[it]) != -1) return true;
                            // Any failure item found means failure
                            if (sUninspectionItem != null) for (it = 0; it < sUninspectionItem.length; it++)
                            {
                                // A read error of the file ends the wait with false through the
                                // outer catch.
                                if (fcontents.indexOf(sUninspectionItem[it]) != -1) return false;
                            }
                        }
                        else
                        {
                            return true;
                        }
                    }
                    try
                    {
                        Thread.sleep(interval * 1000);
                    }
                    catch (Exception ie)
                    { /* do nothing */
                    }
                }
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
        return false;
    }

    // Waits for either a file or a registry key to appear.
    public static boolean waitForFileOrRegKey(int timeout, int interval, String filename, int rootHk, String subKey)
    {
        // Returns true as soon as either the file or the registry key exists. The same timeout and
        // interval rules as waitForFile apply.
        boolean runReg = false;
        boolean runFile = false;
        int cnt = 0;
        try
        {
            runFile = (filename != null);
            // The registry is only checked for a subKey and a rootHk in 1..5. Off Windows,
            // doesRegKeyExist gives false.
            runReg = (subKey != null && (rootHk >= NativeWin32API.HKEY_LOCAL_MACHINE && rootHk <= NativeWin32API.HKEY_CURRENT_CONFIG));

            // Nothing to wait for
            if (!runFile && !runReg) return false;

            if (timeout < 0)
            {
                timeout = Integer.MAX_VALUE;
            }
            if ((timeout >= 1) && (interval >= 1) && (timeout >= interval))
            {
                for (; cnt < timeout; cnt += interval)
                {
                    if (runFile && (new File(filename)).exists()) return true;
                    if (runReg)
                    {
                        if (BeanUtils.doesRegKeyExist(rootHk, subKey)) return true;
                    }
                    try
                    {
                        Thread.sleep(interval * 1000);
                    }
                    catch (Exception ie)
                    {}
                }
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
        return false;
    }

    /**
     * For Japanese, Chinese, Korean and English default locales, each char of
     * the string is taken as one byte and the bytes are decoded as UTF8.
     * For other locales the string is returned as is.
     */
    public static String getEncodedString(String stringToBeEncoded)
    {
        // Only for default languages ja, zh, ko and en. Each char is cut to its low 8 bits and the
        // bytes are decoded as UTF-8, so "Ã©" (0xC3, 0xA9) becomes "é".
        if (!(Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("zh") || Locale.getDefault().getLanguage().equals("ko")
                || Locale.getDefault().getLanguage().equals("en"))) { return stringToBeEncoded; }

        char my_char[] = stringToBeEncoded.toCharArray();
        byte my_byte[] = new byte[my_char.length];
        // Chars above 0xFF lose their high byte in the cast.
        for (int x = 0; x < my_char.length; x++)
            my_byte[x] = (byte) my_char[x];
        String s = null;
        try
        {
            // Returns null if the decoding throws.
            s = new String(my_byte, "UTF8");
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            return null;
        }

        return s;
    }

    /**
     * @param originalStr The entire string
     * @param sC The substring to be replaced
     * @param replacementStr The new substring to be replaced with
     * @return String replaced
     */
    public static String replaceSubStr(String originalStr, String sC, String replacementStr)
    {
        // UTF16.replace replaces every occurrence of sC, not only the first.
        return UTF16.replace(originalStr, sC, replacementStr);
    }

    /**
     * Encodes with the platform default charset and decodes the bytes as UTF-8. Returns null on
     * failure.
     */
    public static String convertToUTFString(String newStr)
    {
        String retUTFString = null;
        try
        {
            retUTFString = new String(newStr.getBytes(), "UTF8");
        }
        catch (Exception e)
        {
            System.out.println("convertToUTFString : " + e);
        }
        return retUTFString;
    }

    /**
     * Compares the decoded text, not the bytes. False when either path is null or missing, or a
     * read fails.
     */
    public static boolean areFilesEqual(String sFile1, String sFile2)
    {
        boolean bEqual = false;
        if (sFile1 != null && sFile2 != null && new File(sFile1).exists() && new File(sFile2).exists())
        {
            try
            {
                bEqual = ReadFile(sFile1).equals(ReadFile(sFile2));
            }
            catch (Exception e)
            {}
        }
        return bEqual;
    }

    public static String ensureTrailingSlash(String sPath)
    {
        return slashCleaver(sPath, true);
    }

    public static String ensureNoTrailingSlash(String sPath)
    {
        return slashCleaver(sPath, false);
    }

    /**
     * Adds or removes the trailing separator of paths longer than one character.
     */
    private static String slashCleaver(String sPath, boolean bAddSlash)
    {
        // Paths of length 0 or 1 (null, "" or "/") are returned unchanged. Only a single trailing
        // separator is added or removed: "/opt/" gives "/opt", "C:\tmp" gives "C:\tmp\".
        if (sPath != null && sPath.length() > 1)
        {
            boolean bAdd = !sPath.endsWith(SLASH) && bAddSlash;
            boolean bRemove = sPath.endsWith(SLASH) && !bAddSlash;
            if (bAdd)
            {
                sPath = sPath + SLASH;
            }
            if (bRemove)
            {
                sPath = sPath.substring(0, sPath.lastIndexOf(SLASH));
            }
        }
        return sPath;
    }

    public static boolean isWindows95()
    {
        return getWindowsVersion() == NativeWin32API.Win95 || getWindowsVersion() == NativeWin32API.Win95OSR2;
    }

    public static boolean isWindows98()
    {
        return getWindowsVersion() == NativeWin32API.Win98;
    }

    public static boolean isWindowsNT()
    {
        return getWindowsVersion() == NativeWin32API.WinNT40;
    }

    public static boolean isWindows2000()
    {
        return getWindowsVersion() == NativeWin32API.Win2K;
    }

    public static boolean isWindowsXP()
    {
        // XP is also recognised when the version check reports 2000 and os.version is "5.1", so
        // isWindows2000 can be true together with this.
        return CommonConstants.OS_NAME.equals("Windows XP") || (isWindows2000() && System.getProperty("os.version").equals("5.1"));
    }

    public static boolean isWindows2003()
    {
        // As with XP, 2003 is recognised as version 2000 with os.version "5.2".
        return CommonConstants.OS_NAME.startsWith("Windows 2003") || (isWindows2000() && System.getProperty("os.version").equals("5.2"));
    }

    public static boolean isWindows()
    {
        return CommonConstants.OS_NAME.startsWith("Windows");
    }

    public static boolean isUnix()
    {
        return isLinux() || isAix() || isSunOs() || isHPUX();
    }

    /**
     * Tells whether a deployer (MainManager -task deployer) runs in a process of this machine
     */
    public static boolean isDeployerRunning()
    {
        return ProcessHandle.allProcesses().anyMatch(p -> p.info().commandLine().orElse("").matches("(?is).*com\\.ibm\\.jsdt\\.main\\.MainManager.*-task\\s+deployer\\b.*"));
    }

    public static boolean isOS2()
    {
        return CommonConstants.OS_NAME.equals("OS/2");
    }

    public static boolean isAix()
    {
        return CommonConstants.OS_NAME.equals("AIX");
    }

    public static boolean isLinux()
    {
        return CommonConstants.OS_NAME.startsWith("Linux");
    }

    public static boolean isSunOs()
    {
        return CommonConstants.OS_NAME.equals("SunOS");
    }

    public static boolean isOS400()
    {
        return CommonConstants.OS_NAME.equals("OS/400");
    }

    public static boolean isHPUX()
    {
        return CommonConstants.OS_NAME.equals("HP-UX");
    }

    public static boolean isIntelBasedLinux()
    {
        return isLinux() && !isPowerLinux();
    }

    public static boolean isPowerLinux()
    {
        // isLinux is tested first so getUnixProcessorType, which is null on Windows, is never
        // compared there.
        return isLinux() && getUnixProcessorType().equalsIgnoreCase("ppc64");
    }

    public static String getUnixProcessorType()
    {
        // uname -m runs once and the result is cached. Windows leaves it null.
        if (unixProcessorType == null && !isWindows())
        {
            unixProcessorType = getSysCmdOutput(UNAME_M_COMMAND).trim();
        }
        return unixProcessorType;
    }

    /**
     * True for ASCII letters A-Z and a-z.
     */
    public static boolean isLetter(char c)
    {
        // ASCII letters only, unlike Character.isLetter.
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /**
     * Checks that a local Windows user exists and that the password is correct.
     */
    public static boolean isWindowsUserValid(String sMasterUserName, String sMasterPass)
    {

        // False below Windows version 11 or when no local user of that name exists.
        boolean isAllive = false;

        // If not NT return false
        if (getWindowsVersion() < NativeWin32API.WinNT40) return false;

        // Verify that this user exists
        if (!BeanUtils.doesLocalWindowsUserExist(sMasterUserName)) { return false; }

        // XP checks the password through NativeWin32API; other versions use the private native
        // checkUserPassword.
        if (isWindowsXP())
        {
            NativeWin32API winAPI = new NativeWin32API();
            boolean isValidUser = winAPI.jVerifyUserIDAndPassword(sMasterUserName, sMasterPass) == 1;
            return isValidUser;
        }

        isAllive = checkUserPassword(sMasterUserName, sMasterPass);
        return isAllive;
    }

    /**
     * Verifies a Linux user name and password.
     * 
     * @return boolean
     */
    public static boolean isLinuxUserValid(String sMasterUserName, String sMasterPass)
    {

        boolean isAllive = false;
        isAllive = checkLinuxPassword(sMasterUserName, sMasterPass);

        return isAllive;
    }

    /**
     * Starts or stops a Windows service.
     * 
     * @param String
     *        sSvcName The name of the service
     * @param boolean
     *        isStart the action to perform on the service
     */
    public static void controlService(String sSvcName, boolean isStart)
    {
        // Only from Windows version 11; otherwise nothing is done. The fixed pause does not
        // confirm that the service actually changed state.
        boolean isWinNT = BeanUtils.getWindowsVersion() >= NativeWin32API.WinNT40;

        if (isWinNT)
        {
            NativeWin32API nwi32api = new NativeWin32API();
            if (isStart)
                nwi32api.jStartServiceByName(sSvcName);
            else
                nwi32api.jStopServiceByName(sSvcName);

            // Give the service a moment to start or stop
            try
            {
                Thread.sleep(2000);
            }
            catch (Exception e)
            {}
        }
    }

    /**
     * Enables or disables automatic start of a Windows service.
     * 
     * @param sSvcName, The ServiceName of the service
     * @param autoStart
     *        - true: the service is started automatically with the system
     *        - false: autostart is ended
     */
    public static void setServiceAutoStarted(String sSvcName, boolean autoStart)
    {
        boolean isWinNT = BeanUtils.getWindowsVersion() >= NativeWin32API.WinNT40;
        if (isWinNT)
        {
            // autoStart passes 2 to the native call, otherwise 0.
            int dwStartType = autoStart ? 0x00000002 : 0x00000000;
            NativeWin32API nwi32api = new NativeWin32API();

            nwi32api.jSetServiceAutostarted(sSvcName, dwStartType);
        }
    }

    /**
     * Reboots the system.
     */
    public static void rebootNow()
    {
        // Windows and OS/400 use their own reboot calls; other systems run "reboot" without
        // waiting for it.
        if (isWindows())
        {
            (new NativeWin32API()).jRebootWindows();
        }
        else if (isOS400())
        {
            OS400Access os400Access = new OS400Access();
            os400Access.reboot();
        }
        else
        {
            try
            {
                Runtime.getRuntime().exec("reboot");
            }
            catch (Exception e)
            {
                JSDTMessageLogger.logMessage("", e);
            }
        }
    }

    public static String getHostName()
    {
        return LocalHostChecker.getHostName();
    }

    public static String getDomain()
    {

        // Cached. The domain is the text after the first '.', so "a.b.c" gives "b.c". A name
        // without a dot is returned whole.
        if (domain == null)
        {
            domain = getQualifiedHostName();
            domain = domain.substring(domain.indexOf(".") + 1);
        }

        return domain;
    }

    public static String getQualifiedHostName()
    {
        return getQualifiedHostName(false);
    }

    public static String getQualifiedHostName(boolean isForward)
    {
        return LocalHostChecker.getFullyQualifiedDomainName(isForward);
    }

    public static String getIpAddress()
    {

        String ipAddress = "";

        try
        {
            ipAddress = InetAddress.getLocalHost().getHostAddress();
        }
        catch (UnknownHostException uhe)
        {
            // Default to localhost
            ipAddress = "127.0.0.1";
            JSDTMessageLogger.logMessage("", uhe);
        }

        return ipAddress;
    }

    /**
     * Returns the merged Windows environment.
     * 
     * @return String[]
     *         with following format:
     *         [ <envKey>=<envVal>, <envKey2>=<envVal2>...]
     */
    public static String[] getWindowsEnvironmentArray()
    {
        // Entries have the form "key=value" in HashMap order, so their order is not stable.
        Vector vec = getWindowsEnvironmentVector();
        String retVal[] = (String[]) vec.toArray(new String[vec.size()]);
        return retVal;
    }

    /**
     * Returns the merged Windows environment as a Vector.
     * 
     * @return Vector
     *         of String values in the following format:
     *         [ <envKey>=<envVal>, <envKey2>=<envVal2>...]
     */
    public static Vector getWindowsEnvironmentVector()
    {
        Vector retVec = new Vector();

        Map envMap = getWindowsAllEnvrionmentMap();

        Iterator i = envMap.keySet().iterator();
        String key;
        String val;

        while (i.hasNext())
        {
            key = (String) i.next();
            val = (String) envMap.get(key);
            retVec.addElement(key + "=" + val);
        }

        return retVec;
    }

    /**
     * Merges the initial shell environment with the system, user and
     * volatile registry environments. The Path values are combined
     * without duplicates; user and system tmp/temp values are dropped.
     * 
     * @return Map
     */
    public static Map getWindowsAllEnvrionmentMap()
    {
        // Later sources win: initial shell environment, then registry system, then user, then
        // volatile values. The Path parts are joined in that order without duplicates.
        Map sysEnvMap = getWindowsInitialEnvrionmentMap();
        Map userEnvMap = getWindowsUserEnvrionmentMap();
        Map regEnvMap = getWindowsSystemEnvrionmentMap();

        Vector keysToBeMerged = new Vector();

        String pathAssembledStr;

        String pathSettingInString = null;

        String pathSeparator = null;

        StringBuffer pathSetting = new StringBuffer();

        List pathSettingList = new ArrayList();

        String pathSettingTockenStr;

        StringTokenizer pathSettingTockensTickerToSet;

        pathSeparator = BeanUtils.PATH_SEPARATOR;

        // The initial environment is read by running a shell "set" command.
        pathSettingInString = getWindowsPathSetting(sysEnvMap, false);

        // skip unexpanded entries such as '%Path%'
        pathSettingTockensTickerToSet = new StringTokenizer(pathSettingInString, pathSeparator);

        pathSettingTockenStr = "";

        while (pathSettingTockensTickerToSet.hasMoreTokens())
        {
            pathSettingTockenStr = pathSettingTockensTickerToSet.nextToken();

            // Unexpanded entries such as "%SystemRoot%\x" are skipped from the initial Path only.
            if (!pathSettingTockenStr.startsWith("%"))
            {
                pathSettingList.add(pathSettingTockenStr);
            }
        }

        pathSettingInString = getWindowsPathSetting(regEnvMap, false);

        // take all the path setting from registry
        pathSettingTockensTickerToSet = new StringTokenizer(pathSettingInString, pathSeparator);

        while (pathSettingTockensTickerToSet.hasMoreTokens())
        {
            pathSettingTockenStr = pathSettingTockensTickerToSet.nextToken();

            // Registry and user Path parts are added only if not already present; the comparison
            // is exact and case-sensitive.
            if (!pathSettingList.contains(pathSettingTockenStr)) pathSettingList.add(pathSettingTockenStr);
        }

        pathSettingInString = getWindowsPathSetting(userEnvMap, false);

        // take all the path setting from user
        pathSettingTockensTickerToSet = new StringTokenizer(pathSettingInString, pathSeparator);

        while (pathSettingTockensTickerToSet.hasMoreTokens())
        {
            pathSettingTockenStr = pathSettingTockensTickerToSet.nextToken();

            if (!pathSettingList.contains(pathSettingTockenStr)) pathSettingList.add(pathSettingTockenStr);
        }

        // get the key to be replaced
        pathAssembledStr = getWindowsPathSetting(sysEnvMap, true);

        // Path is stored again under the initial environment's key name, so its original letter
        // case is kept.
        sysEnvMap.remove(pathAssembledStr);

        userEnvMap.remove(getWindowsPathSetting(userEnvMap, true));

        regEnvMap.remove(getWindowsPathSetting(regEnvMap, true));

        Iterator pathSettingTockensTicker = pathSettingList.iterator();

        while (pathSettingTockensTicker.hasNext())
        {
            // Every part is followed by the separator, so the merged Path ends with one.
            pathSetting.append(pathSettingTockensTicker.next() + pathSeparator);
        }

        sysEnvMap.put(pathAssembledStr, pathSetting.toString());

        // keep the temp directory settings of the initial environment
        userEnvMap.remove(getWindowsSetting(userEnvMap, true, "tmp"));

        userEnvMap.remove(getWindowsSetting(userEnvMap, true, "temp"));

        regEnvMap.remove(getWindowsSetting(regEnvMap, true, "tmp"));

        regEnvMap.remove(getWindowsSetting(regEnvMap, true, "temp"));

        String nwKey;
        String usKey;

        // Get the same mapped key values from reg and usr
        Iterator usrSet = userEnvMap.keySet().iterator();
        Iterator rgSet;

        // User keys that equal registry keys ignoring case are collected so the registry copy can
        // be dropped, leaving only the user spelling.
        while (usrSet.hasNext())
        {
            usKey = (String) usrSet.next();
            rgSet = regEnvMap.keySet().iterator();

            while (rgSet.hasNext())
            {
                nwKey = (String) rgSet.next();
                if (usKey.equalsIgnoreCase(nwKey))
                {
                    keysToBeMerged.add(nwKey);
                }
            }
        }

        // Removing through keySet removes the registry entries themselves.
        regEnvMap.keySet().removeAll(keysToBeMerged);
        // now add the system env

        sysEnvMap.putAll(regEnvMap);

        // now add the user specific env

        sysEnvMap.putAll(userEnvMap);

        // now add the volatile registry env

        sysEnvMap.putAll(getWindowsVolatileEnvrionmentMap());

        // User values override system registry values, and volatile values override both.
        return sysEnvMap;
    }

    private static String getWindowsPathSetting(Map envMap, boolean isKey)
    {
        return getWindowsSetting(envMap, isKey, "Path");
    }

    /**
     * Returns the first key matching keyName ignoring case, or its value, and "" when none match.
     * With two keys differing only in case, which one is found depends on HashMap order.
     */
    public static String getWindowsSetting(Map envMap, boolean isKey, String keyName)
    {
        Iterator envKeyIter;

        String pathSettingStr = "";

        String envKeyStr;

        envKeyIter = envMap.keySet().iterator();

        while (envKeyIter.hasNext())
        {
            envKeyStr = (String) envKeyIter.next();
            // equalsIgnoreCase follows Windows, where environment names are case-insensitive.
            if (envKeyStr.equalsIgnoreCase(keyName))
            {
                if (isKey)
                {
                    pathSettingStr = envKeyStr;
                }
                else
                {
                    pathSettingStr = (String) envMap.get(envKeyStr);
                }

                break;
            }
        }

        return pathSettingStr;
    }

    public static Map getWindowsVolatileEnvrionmentMap()
    {
        return getEnvironmentMap(getWindowsVolatileEnvironment());
    }

    public static Map getWindowsUserEnvrionmentMap()
    {
        return getEnvironmentMap(getWindowsUserEnvironment());
    }

    public static Map getWindowsSystemEnvrionmentMap()
    {
        return getEnvironmentMap(getWindowsSystemEnvironment());
    }

    public static Map getWindowsInitialEnvrionmentMap()
    {

        return getEnvironmentMap(getWindowsInitialEnvironment());
    }

    /**
     * A null array gives an empty map.
     */
    public static Map getEnvironmentMap(String envAry[])
    {

        Map envMap = new HashMap();

        if (envAry != null)

            for (int envCntr = 0; envCntr < envAry.length; ++envCntr)
            {

                try
                {

                    // Split at the first '=', so "A=b=c" maps "A" to "b=c". An entry without '='
                    // throws here.
                    envMap.put(envAry[envCntr].substring(0, envAry[envCntr].indexOf("=")), envAry[envCntr].substring(envAry[envCntr].indexOf("=") + 1));

                }
                catch (Exception e)
                {

                    // A bad entry shows a message and is skipped; the remaining entries are still
                    // read.
                    MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Error Retrieving System Environment", "BeanUtils", 0));

                }

            }

        return envMap;

    }

    /**
     * Returns the system environment stored in the registry.
     * 
     * @return String[] entries of the form key=value
     */
    public static String[] getWindowsSystemEnvironment()
    {
        return getWindowsEnvironment(HKEY_LOCAL_MACHINE, SYSTEM_ENV_REG_PATH);
    }

    public static String[] getWindowsUserEnvironment()
    {
        return getWindowsEnvironment(HKEY_CURRENT_USER, USER_ENV_REG_PATH);
    }

    public static String[] getWindowsVolatileEnvironment()
    {
        return getWindowsEnvironment(HKEY_CURRENT_USER, VOLATILE_ENV_REG_PATH);
    }

    public static String[] getWindowsEnvironment(int keyRoot, int keyEnvPath)
    {
        return (String[]) getEnvironmentArray(keyRoot, keyEnvPath);
    }

    /**
     * Windows 98 uses command.com and all other versions use cmd.exe. Each output line of "set"
     * becomes one "key=value" entry.
     */
    public static String[] getWindowsInitialEnvironment()
    {
        String processCommand = null;

        if (isWindows98())
            processCommand = "command.com /c set";
        else
            processCommand = "cmd.exe /c set";

        return getInitialEnvironment(processCommand);
    }

    /**
     * Unpacks InputStream jar to specified destination.
     * Directories are created as applicable.
     * 
     * @param fis input stream with the JAR archive
     * @param sDestDir full target path (does not have to exist) to
     *        which the JAR will be unpacked.
     * @return boolean indicating whether the unpacking of the JAR was successful
     */
    public static boolean unPackJar(InputStream fis, String sDestDir)
    {
        // Returns false and records the exception in unpackOnLocalException on any failure. Files
        // extracted before the failure stay on disk.
        FileOutputStream fo;
        BufferedOutputStream bos = null;
        JarInputStream jis = null;
        File tarJar = new File(sDestDir);
        Manifest manifest = null;
        boolean bOkGood = true;

        try
        {
            jis = new JarInputStream(new BufferedInputStream(fis));
            // JarInputStream consumes the manifest here, so it is not written to sDestDir.
            manifest = jis.getManifest();
            JarEntry jEnt = jis.getNextJarEntry();
            File jarEntryRoot, tarFile;
            String jarTar;

            while (jEnt != null)
            {
                // Backslashes in entry names are turned into the platform separator before the
                // target path is built.
                jarTar = jEnt.toString().replace('\\', File.separatorChar);
                tarFile = new File(tarJar, jarTar);
                // An entry resolving outside sDestDir, for example through "..", aborts the whole
                // unpack with an IOException naming the entry.
                if (!isWithinDirectory(tarJar, tarFile))
                {
                    throw new IOException(jarTar);
                }
                jarEntryRoot = tarFile.getParentFile();

                // Parent directories are created as needed, so the destination does not have to
                // exist.
                if (!jarEntryRoot.exists()) jarEntryRoot.mkdirs();
                if (jEnt.isDirectory())
                {
                    tarFile.mkdirs();
                    jEnt = jis.getNextJarEntry();
                    continue;
                }

                fo = new FileOutputStream(tarFile);
                bos = new BufferedOutputStream(fo);

                byte buf[] = new byte[4096];
                int len;
                while ((len = jis.read(buf, 0, buf.length)) != -1)
                    bos.write(buf, 0, len);
                // The next entry is fetched before the output is closed; closing afterwards is
                // still required for each file.
                jEnt = jis.getNextJarEntry();
                bos.flush();
                bos.close();
                fo.close();
            } // end while loop

            jis.close();
        }
        catch (Exception e)
        {
            bOkGood = false;
            unpackOnLocalException = e;
            JSDTMessageLogger.logMessage("", e);
        }
        finally
        {
            try
            {
                if (bos != null) bos.close();
            }
            catch (Exception ioe)
            {}
            try
            {
                if (jis != null) jis.close();
                else fis.close();
            }
            catch (Exception ioe)
            {}
        }
        return bOkGood;
    }

    /**
     * Tells whether the given file lies inside the given directory.
     */
    private static boolean isWithinDirectory(File dir, File file) throws IOException
    {
        // Canonical paths resolve "..", "." and links before comparing.
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (filePath.equals(dirPath)) return true;
        // The separator is appended so "/dest2/x" is not taken as inside "/dest".
        if (!dirPath.endsWith(File.separator))
        {
            dirPath = dirPath + File.separator;
        }
        return filePath.startsWith(dirPath);
    }

    public static Exception getUnpackOnLocalException()
    {
        return unpackOnLocalException;
    }

    /**
     * Must be called before an unpack whose failure is to be checked, since success does not clear
     * the field.
     */
    public static void resetUnpackOnLocalException()
    {
        unpackOnLocalException = null;
    }

    /**
     * Unpacks given FileArray to specified destination.
     * 
     * @param faray - fully completed FileArray
     * @param sDestDir full target path (does not have to exist) to
     *        which the JAR will be unpacked.
     * @return boolean indicating whether the unpacking of the JAR was successful
     */
    public static boolean unPackJar(FileArray faray, String sDestDir)
    {
        // A null or incomplete array returns false without unpacking.
        boolean bOkGaGo = true;
        if (null == faray) bOkGaGo = false;
        else if (!faray.isComplete()) bOkGaGo = false;

        if (bOkGaGo)
        {
            try
            {
                bOkGaGo = unPackJar(faray.getInputStream(), sDestDir);
            }
            catch (Exception exStupid)
            {
                bOkGaGo = false;
                JSDTMessageLogger.logMessage("", exStupid);
            }
        }
        return bOkGaGo;
    }

    /**
     * Unpacks jar to specified destination.
     * 
     * @param sJF full jar path
     * @param sDestDir full target path (does not have to exist) to
     *        which the JAR will be unpacked.
     * @return boolean indicating whether the unpacking of the JAR was successful
     */
    public static boolean unPackJar(String sJF, String sDestDir)
    {
        // Returns false when the jar file does not exist.
        File tarJar = new File(sJF);
        FileInputStream fis;
        boolean bOkGood = tarJar.exists();
        if (bOkGood)
        {
            try
            {
                fis = new FileInputStream(tarJar);
                bOkGood = unPackJar(fis, sDestDir);
            }
            catch (Exception e)
            {
                bOkGood = false;
                JSDTMessageLogger.logMessage("", e);
            }
        }
        return bOkGood;
    }

    /**
     * Takes the given path and returns the root drive for it if it exists.
     * 
     * @param String
     *        path to get root drive for
     * @return String
     *         The path of the root of path...null is returned if no root exists for path
     */
    public static String getRootDrive(String path)
    {
        // Climbs parents until none is left: "C:\a\b" gives "C:\", "/opt/x" gives "/", and
        // relative "a/b" gives "a". A path with no parent gives null.
        String parent = null;
        String rootDrive = null;

        try
        {
            while ((parent = (new File(path)).getParent()) != null)
            {
                rootDrive = parent;
                path = parent;
            }
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
        }

        return rootDrive;
    }

    /**
     * Returns one entry per output line of the command. The process is not waited for, and its
     * error output is not read.
     */
    public static String[] getInitialEnvironment(String processCommand)
    {
        BufferedReader inStream = null;

        Vector environment = new Vector();

        try
        {
            Process p = Runtime.getRuntime().exec(processCommand);

            inStream = new BufferedReader(new InputStreamReader(p.getInputStream()));

            String value = null;

            while ((value = inStream.readLine()) != null)
            {
                environment.addElement(value);
            }

        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
        }

        return (String[]) environment.toArray(new String[environment.size()]);
    }

    public static String[] getLinuxInitialEnvironment()
    {
        return getInitialEnvironment("printenv");
    }

    /**
     * Retrieves the current release level from the build properties file.
     * 
     * @return current release
     */
    public static String getCurrentRelease()
    {
        // Read once from the build properties and cached.
        if (jsdtRelease == null)
        {
            jsdtRelease = (new BuildPropertiesAccessor()).getVersion();
        }
        return jsdtRelease;
    }

    /**
     * Is this system running as an Installation Agent?
     * 
     * @return boolean
     */
    public static boolean isInstallationAgent()
    {
        return isInstallationAgent(getJsdtParentDir());
    }

    /**
     * Is the given directory an Installation Agent directory (named IIA)?
     * 
     * @param dirName path to check
     * @return boolean
     */
    public static boolean isInstallationAgent(String dirName)
    {
        boolean rs = false;
        // Only the last path element is compared, ignoring case, so "/opt/iia/" and "C:\IIA" both
        // count.
        rs = (new File(dirName)).getName().equalsIgnoreCase("IIA");
        return rs;
    }

    /**
     * Is this system a staging server?
     * 
     * @return boolean
     */
    public static boolean isStagingServer()
    {
        return !isInstallationAgent();
    }

    /**
     * Creates a temporary file next to the given file, using its name as
     * prefix, and marks it for deletion on exit.
     * 
     * @param fN the file whose directory and name are used
     * @param suffix the desired suffix for this temp filename
     */
    public static File getTempFile(File fN, String suffix)
    {
        String dir;
        String tmpPrefix;
        String tmpName;
        String path;
        File ret = null;
        path = fN.toString();
        // Get the filename
        tmpPrefix = fN.getName();
        // Use the current directory if the file has no directory
        dir = path.substring(0, path.lastIndexOf(tmpPrefix));
        // With no directory part in fN, the file is placed in the working directory.
        dir = (null == dir || dir.equals("")) ? System.getProperty("user.dir") + File.separator : dir;
        tmpName = "1";
        try
        {
            // createTempFile creates the file on disk. Only its name is kept, and the same path is
            // rebuilt below and marked for deletion on exit.
            tmpName = File.createTempFile(tmpPrefix, suffix, new File(dir)).getName();
        }
        catch (Exception e)
        {
            ret = new File(dir + tmpName);
            ret.deleteOnExit();
        }
        finally
        {
            ret = ret == null ? new File(dir + tmpName) : ret;
            ret.deleteOnExit();
        }
        return ret;
    }

    /**
     * Wraps the text in \Q...\E. Each "\E" inside is rewritten to "\E\\E\Q", so "a\Eb" gives
     * "\Qa\E\\E\Qb\E" and matches literally.
     */
    public static String escapeRegexPattern(String pattern)
    {
        // quote the pattern as a literal
        return (new String("\\Q" + pattern.replaceAll("\\\\E", "\\\\E\\\\\\\\E\\\\Q") + "\\E"));
    }

    /**
     * Tells if a domain user exists on the domain controller.
     * 
     * @param SMasterUserName
     *        the user name
     * @return boolean
     *         if the domain user is valid or not
     */
    public static boolean doesWindowsDomainUserExist(String SMasterUserName)
    {
        // False below Windows version 11 or for a null name; otherwise it asks the domain
        // controller through native code.
        return (BeanUtils.getWindowsVersion() >= NativeWin32API.WinNT40 && null != SMasterUserName && (new NativeWin32API().jVerifyUserIDOnDomainController(SMasterUserName) == 1));
    }

    /**
     * Tells if a local Windows user exists.
     * 
     * @return boolean
     *         boolean that indicates whether user exists
     */
    public static boolean doesLocalWindowsUserExist(String userName)
    {
        // Same version and null checks, asking the local system.
        return (BeanUtils.getWindowsVersion() >= NativeWin32API.WinNT40 && null != userName && (new NativeWin32API().jVerifyUserIDOnLocalSystem(userName) == 1));

    }

    /**
     * This method determines whether the given Windows user has
     * adminstrative authority.
     * 
     * @param masterUsername
     * @return boolean
     *         If the Windows account has adminstrative authority(false otherwise).
     */
    public static boolean doesWinUserHaveAdminAuthority(String masterUsername)
    {
        // Same version and null checks; the native call reports authority as 1.
        return (BeanUtils.getWindowsVersion() >= NativeWin32API.WinNT40 && null != masterUsername && (new NativeWin32API().jDoesUserHaveAdminAuthority(masterUsername) == 1));

    }

    /**
     * This method determines whether the current process
     * has adminstrative authority.
     * 
     * @return boolean
     *         If the Windows account has adminstrative authority(false otherwise).
     */
    public static boolean doesCurrentUserHaveAdminAuthority()
    {
        // Checks the running process rather than a named user.
        return (BeanUtils.getWindowsVersion() >= NativeWin32API.WinNT40 && (new NativeWin32API().jDoesProcessHaveAdminAuthority() == 1));

    }

    /**
     * Returns the local name for the "Administrators" group.
     * 
     * @return local name for the "Administrators" group.
     */
    public static String getWinAdministratorsGroupName()
    {
        // Null below Windows version 11.
        String administatorsGroup = null;
        if (BeanUtils.getWindowsVersion() >= NativeWin32API.WinNT40)
        {
            NativeWin32API nblibs = new NativeWin32API();
            administatorsGroup = nblibs.jGetAdministratorsGroupString();
        }
        return administatorsGroup;
    }

    /**
     * Clears everything in the deployment logs directory.
     */
    public static void clearLogsDir()
    {
        // The directory itself is kept; only its contents are removed.
        File f = new File(getDeploymentLogsDirectory());
        removeDirContents(f, true);
    }

    /**
     * Returns the schema name identifying the operating system.
     */
    public static String getOperatingSystemSchemaName()
    {
        // Cached once set. LinuxOnPOWER is tested before Linux because isLinux is true for both.
        // An unlisted OS returns null, so the lookup is repeated on each call.
        if (operatingSystemName == null)
        {
            if (isWindows())
            {
                operatingSystemName = "Windows";
            }
            else if (isAix())
            {
                operatingSystemName = "AIX";
            }
            else if (isPowerLinux())
            {
                operatingSystemName = "LinuxOnPOWER";
            }
            else if (isLinux())
            {
                operatingSystemName = "Linux";
            }
            else if (isSunOs())
            {
                operatingSystemName = "SunOS";
            }
            else if (isOS2())
            {
                operatingSystemName = "OS/2";
            }
            else if (isOS400())
            {
                operatingSystemName = "OS/400";
            }
            else if (isHPUX())
            {
                operatingSystemName = "HP-UX";
            }
        }
        return operatingSystemName;
    }

    /**
     * Returns the name of the Windows OS currently running (e.g. "Windows NT").
     * 
     * @return String windows name or empty string
     */
    public static String getWindowsName()
    {
        // 2003 and XP are tested before 2000 because their checks can be true while isWindows2000
        // is also true.
        String windowsName = "";

        if (isWindows())
        {
            if (isWindows2003())
            {
                windowsName = "Windows 2003";
            }
            else if (isWindowsXP())
            {
                windowsName = "Windows XP";
            }
            else if (isWindows2000())
            {
                windowsName = "Windows 2000";
            }
            else if (isWindowsNT())
            {
                windowsName = "Windows NT";
            }
            else if (isWindows98())
            {
                windowsName = "Windows 98";
            }
            else if (isWindows95())
            {
                windowsName = "Windows 95";
            }
        }

        return windowsName;
    }

    /**
     * Returns the full path to the tracking file on the running system.
     * 
     * @return (String) absolute path to tracking file.
     */
    public static String getTrackingFileName()
    {
        // On an unlisted OS only TRACK_FILE_NAME is returned, which resolves against the working
        // directory.
        String trackingFileDirectory = "";

        // get the directory specific to the OS that is running

        if (isWindows())
        {
            trackingFileDirectory = WINDOWS_TRACK_INFO_DIR;
        }
        else if (isLinux())
        {
            trackingFileDirectory = LINUX_TRACK_INFO_DIR;
        }
        else if (isOS400())
        {
            trackingFileDirectory = OS400_TRACK_INFO_DIR;
        }
        else if (isAix())
        {
            trackingFileDirectory = AIX_TRACK_INFO_DIR;
        }

        // return the completed track file path name
        return trackingFileDirectory + TRACK_FILE_NAME;
    }

    /**
     * Joins with single spaces and trims; null gives "".
     */
    public static String getStringFromArray(String[] cmdArray)
    {
        String sReturn = "";
        if (cmdArray != null)
        {
            StringBuffer sb = new StringBuffer();
            for (int iCmdIndex = 0; iCmdIndex < cmdArray.length; iCmdIndex++)
            {
                sb.append(cmdArray[iCmdIndex] + " ");
            }
            sReturn = sb.toString().trim();
        }
        return sReturn;
    }

    /**
     * This method writes a particular key-value pair
     * to the ibmnsi properties file.
     * 
     * @param sPropertyName
     *        (String)
     *        The key (name) of the property
     * @param sValue
     *        (String)
     *        The value to be written
     */
    public static void writeIbmnsiProperty(String sPropertyName, String sValue)
    {
        // Reloads, changes and rewrites the whole file. Another writer changing the file in
        // between has its change lost, and failures are only logged.
        Properties iP = getIbmNsiProperties();
        iP.setProperty(sPropertyName, sValue);

        try
        {
            // The file is created in the deployment logs directory if absent.
            File iPProp = new File(getLogsDir(), sIBMNSI_PROP_FILE);
            FileOutputStream o = new FileOutputStream(iPProp);
            iP.store(o, "");
            o.close();
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
        }

    }

    /**
     * Returns empty properties when the file is missing or unreadable. Nothing is cached, so
     * changes on disk are seen at once.
     */
    public static Properties getIbmNsiProperties()
    {
        File iPProp = new File(getLogsDir(), sIBMNSI_PROP_FILE);
        Properties iP = new Properties();

        try
        {
            if (iPProp.exists())
            {
                FileInputStream f = new FileInputStream(iPProp);
                iP.load(f); // put all IBMNSI properties into memory
                f.close();
            }
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
        }

        return iP;
    }

    /**
     * translates return code > 127 to negative value on Linux, AIX, and OS400 systems
     * 
     * @param i, the return code passed in
     * @return, the translated return code
     */
    public static int translateReturnCode(int i)
    {
        // Only on AIX, Linux and OS/400: 255 becomes -1 and 128 becomes -128, while 127 and below
        // are unchanged.
        if (i > 127 && (isAix() || isLinux() || isOS400()))
        {
            i = i - 256;
        }
        return i;
    }

    /**
     * Removes the temporary directory recorded under IRUTEMP in the
     * IRU properties file on Windows.
     */
    public static void removeWindowsIruTempDirectory()
    {
        removeWindowsIruTempDirectory(false);
    }

    /**
     * Removes the temporary directory recorded under IRUTEMP in the
     * IRU properties file on Windows.
     * 
     * @param keepParent Whether to keep the directory itself
     */
    public static void removeWindowsIruTempDirectory(boolean keepParent)
    {
        if (isWindows())
        {
            // The directory recorded under IRUTEMP in the IRU properties file; nothing happens
            // when the key is absent.
            String tempPathToClean = getProperty(BeanUtils.getIruPropertiesFile(), "IRUTEMP");
            if (tempPathToClean != null)
            {
                BeanUtils.removeDirContents(new File(tempPathToClean), keepParent);
            }
        }
    }

    /**
     * Returns true if directory is a root drive, false otherwise.
     * 
     * @param String
     *        directory name
     * @return boolean
     *         true: drive is root, false - drive is not root
     */
    public static boolean isRootDrive(String sDir)
    {

        boolean bReturn = true;
        try
        {
            File fDir = new File(sDir);
            bReturn = fDir.exists() && ((fDir.isAbsolute() && fDir.getParent() == null) || sDir.equals(getRootDrive(sDir)));
        }
        catch (Exception e)
        {
            bReturn = false;
        }

        return bReturn;
    }

    public static boolean doesOS400UserExist(String sUserName)
    {
        OS400Access os400Access = new OS400Access();

        return os400Access.doesUserExist(sUserName);
    }

    public static boolean isOS400UserPasswordValid(String sUserName, String sPasswd)
    {
        OS400Access os400Access = new OS400Access();

        return os400Access.isUserPasswordValid(sUserName, sPasswd);
    }

    /*
     * This method calls the native method getRegistrySubkeys
     */
    public static String[] getWindowsRegistrySubkeys(int root, String regPath)
    {
        // Null off Windows.
        String[] result = null;

        if (isWindows())
        {
            result = (String[]) getRegistrySubkeys(root, regPath);
        }

        return result;
    }

    public static String[] getWindowsRegistrySubkeys(Integer root, String regPath)
    {
        // A null root throws NullPointerException while unboxing.
        int iRoot = root.intValue();
        return getWindowsRegistrySubkeys(iRoot, regPath);
    }

    /*
     * Returns true if the specified path represents a CD or DVD drive.
     * Returns false if the path is null or does not represent a CD or DVD drive.
     */
    public static boolean isCdOrDvdDrive(String placeToCheck)
    {
        boolean result = false;
        if (placeToCheck != null)
        {
            if (isWindows())
            {
                // need to account for windows case-insensitiveness
                ArrayList cdAndDvdDrivesLowercase = new ArrayList();
                ArrayList cdAndDvdDrives = getCdAndDvdDrives();
                for (Iterator i = cdAndDvdDrives.iterator(); i.hasNext();)
                {
                    cdAndDvdDrivesLowercase.add(((String) i.next()).toLowerCase());
                }

                // Windows drive names are compared in lowercase with a trailing separator, so "D:"
                // and "d:\" match the same drive.
                result = cdAndDvdDrivesLowercase.contains(ensureTrailingSlash(placeToCheck.toLowerCase()));
            }
            else if (isLinux())
            {
                // Linux mount points are checked with and without a trailing separator, since df
                // lists them without one.
                result = getCdAndDvdDrives().contains(ensureTrailingSlash(placeToCheck)) || getCdAndDvdDrives().contains(ensureNoTrailingSlash(placeToCheck));
            }
        }

        return result;
    }

    /*
     * A method to get all CD and DVD drives on the system that is running the agent
     */
    public static ArrayList getCdAndDvdDrives()
    {
        // Never null: other platforms get an empty list.
        ArrayList result = null;

        if (isWindows())
        {
            result = getWindowsCdAndDvdDrives();
        }
        else if (isLinux())
        {
            result = getLinuxCdAndDvdDrives();
        }
        else
        {
            result = new ArrayList();
        }

        return result;

    }

    /*
     * Method to get all CD and DVD drives on a Windows system
     */
    public static ArrayList getWindowsCdAndDvdDrives()
    {
        ArrayList result = new ArrayList();

        if (BeanUtils.isWindows())
        {
            // get all CD drives
            String[] resultArray = (String[]) getWindowsCdRomDrives();

            // turn the result into arraylist
            if (resultArray != null)
            {
                result = new ArrayList(Arrays.asList(resultArray));
            }
        }

        return result;
    }

    /*
     * Method to get all drives on a Windows system
     */
    public static ArrayList getAllWindowsDrives()
    {
        ArrayList result = new ArrayList();

        if (BeanUtils.isWindows())
        {
            // get all drives
            String[] resultArray = (String[]) getWindowsDrives();

            // turn the result into arraylist
            if (resultArray != null)
            {
                result = new ArrayList(Arrays.asList(resultArray));
            }
        }

        return result;
    }

    /*
     * To get all CD and DVD drives on a Linux system, df -t is called
     * for the file system types 'iso9660', 'udf' and 'subfs'
     */
    public static ArrayList getLinuxCdAndDvdDrives()
    {
        // Collects mount points from three df calls. A mount listed under more than one type
        // appears more than once.
        ArrayList result = new ArrayList();
        if (BeanUtils.isLinux())
        {
            // "df -t iso9660"
            result.addAll(getLinuxDrivesByType("iso9660"));
            // "df -t udf"
            result.addAll(getLinuxDrivesByType("udf"));
            // "df -t subfs"
            result.addAll(getLinuxDrivesByType("subfs"));
        }

        return result;
    }

    /**
     * Helper method to compare 2 versions.
     * 
     * This method returns 0 if the versions are equal, -1 if the second version is greater than the first version, and
     * 1 if the first version is greater than the second version.
     * 
     * The parameters are version strings following the X.Y.Z format for version numbers. If the parsing of a version
     * string to a set of integers fails for any reason, this method will return Integer.MIN_VALUE.
     * 
     * @param version1 (String) : the first version
     * @param version2 (String) : the second version
     * @return int : 0 if the versions are equal, -1 if the second version is greater than the first version, and
     *         1 if the first version is greater than the second version.
     */
    public static int compareVersions(String version1, String version2)
    {

        // Compares dot-separated parts numerically, padding the shorter version with zeros.
        // "2.0.0" equals "2", and "1.10" is greater than "1.9". A non-numeric part returns
        // Integer.MIN_VALUE, and two empty versions are equal.
        int result = 0;

        StringTokenizer minDots = new StringTokenizer(version1, ".");
        StringTokenizer InstDots = new StringTokenizer(version2, ".");

        // The loop runs one extra time, comparing "0" with "0", which does not change the result.
        int numParsedDots = Math.max(minDots.countTokens(), InstDots.countTokens());
        if (numParsedDots != 0)
        {
            int count = 0;
            String min = "";
            String inst = "";

            // Absent numbers are treated as zero, so 2.0.0 equals 2
            while (count++ <= numParsedDots && result == 0)
            {
                min = minDots.hasMoreTokens() ? minDots.nextToken() : "0";
                inst = InstDots.hasMoreTokens() ? InstDots.nextToken() : "0";

                try
                {
                    // Integer parsing rejects parts such as "1a" and "-" and sends them to the
                    // catch.
                    result = (new Integer(min).compareTo(new Integer(inst)));
                }
                catch (Exception e)
                {
                    JSDTMessageLogger.logMessage("", e);
                    return Integer.MIN_VALUE;
                }
            }
        }

        // Any non-zero comparison is normalised to 1 or -1.
        if (result != 0 && result != Integer.MIN_VALUE) result = result > 0 ? 1 : -1;

        return result;
    }

    /**
     * Loads in Properties from file.
     * 
     * @param fileLocation (String) - where the file resides
     * @return (Properties) populated properties or empty properties (if problem loading)
     */
    public static Properties loadProperties(String fileLocation)
    {
        // Returns empty properties when the file is missing or unreadable; the failure is only
        // logged.
        Properties props = new Properties();
        FileInputStream i = null;

        try
        {
            i = new FileInputStream(fileLocation);
            props.load(i);
            i.close();
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
        }

        return props;
    }

    /**
     * Writes out Properties to file.
     * 
     * @param fileLocation (String) - where the file resides
     * @param props (Properties) - the properties to write out
     */
    public static void storeProperties(String fileLocation, Properties props)
    {
        FileOutputStream o = null;

        try
        {
            o = new FileOutputStream(fileLocation);
            props.store(o, "");
            o.close();
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * @return (Properties) Loaded IRU props
     */
    public static Properties getIruProperties()
    {
        return loadProperties(getIruPropertiesFile().toString());
    }

    /**
     * Store properties in IRU props file
     * 
     * @param props to store in file
     */
    public static void storeIruProperties(Properties props)
    {
        storeProperties(getIruPropertiesFile().toString(), props);
    }

    /**
     * Write named property to IRU props file
     * 
     * @param name
     * @param value
     */
    public static void setIruProperty(String name, String value)
    {
        // Loads, changes and rewrites the whole IRU properties file.
        Properties props = getIruProperties();
        props.setProperty(name, value);
        storeIruProperties(props);
    }

    /**
     * Get named property from IRU props file
     * 
     * @param name
     * @return value
     */
    public static String getIruProperty(String name)
    {
        return getIruProperties().getProperty(name);
    }

    /**
     * Get Linux drives by type
     * 
     * @param fileSystemType (String) (e.g., udf, iso9660)
     * @return drives list (List) of mount points
     */
    public static List getLinuxDrivesByType(String fileSystemType)
    {
        // Linux only; other systems get an empty list. Read errors are logged and return what was
        // collected so far.
        ArrayList result = new ArrayList();
        if (isLinux())
        {
            try
            {
                String command = "df -t " + fileSystemType;
                Process p = Runtime.getRuntime().exec(command);
                BufferedReader i = new BufferedReader(new InputStreamReader(p.getInputStream()));

                String s = null;
                String drive = null;

                int lineNumber = 0;
                while ((s = i.readLine()) != null)
                {
                    // The first output line of df is the header and is skipped.
                    if (lineNumber++ > 0)
                    {
                        // The mount point is taken as the text after the last space, so a mount
                        // point containing spaces keeps only its last part.
                        drive = s.substring(s.lastIndexOf(" ")).trim();
                        result.add(drive);
                    }
                }
                i.close();
                p.getErrorStream().close();
                p.getOutputStream().close();
                p.waitFor();
            }
            catch (Exception e)
            {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        return result;
    }

    /**
     * Reads a text file into a String, in the encoding getInputStreamReader detects for it. Bytes
     * that are not valid in that encoding throw a MalformedInputException.
     */
    public static String convertFileContentsToEncodedString(String path) throws IOException
    {
        InputStreamReader isr = getInputStreamReader(new File(path));
        String encoding = isr.getEncoding();
        isr.close();
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        return Charset.forName(encoding).newDecoder().onMalformedInput(java.nio.charset.CodingErrorAction.REPORT)
                .onUnmappableCharacter(java.nio.charset.CodingErrorAction.REPORT).decode(java.nio.ByteBuffer.wrap(bytes)).toString();
    }

    public static boolean isLinuxX86_64()
    {
        return isLinux() && "x86_64".equals(getUnixProcessorType());
    }

    public static boolean isLinuxX86_32()
    {
        return isLinux() && getUnixProcessorType().matches("i[3-6]86");
    }

    /**
     * True on Solaris with a 64-bit JVM (os.arch sparcv9 or amd64).
     */
    public static boolean isSunOs64()
    {
        return isSunOs() && (System.getProperty("os.arch").equals("sparcv9") || System.getProperty("os.arch").contains("64"));
    }

    public static boolean isIntelBasedSunOS()
    {
        return isSunOs() && "i86pc".equals(getUnixProcessorType());
    }

    public static boolean isHPUX_Itanium()
    {
        return isHPUX() && "ia64".equals(getUnixProcessorType());
    }

    public static boolean isWindowsVista()
    {
        return CommonConstants.OS_NAME.equals("Windows Vista");
    }

    public static boolean isWindows2008()
    {
        return CommonConstants.OS_NAME.startsWith("Windows Server 2008");
    }

    /**
     * Returns the free space in kilobytes on the file system holding the given path, like
     * getTargetFreeSpace, as a long; 0 when the path does not exist.
     */
    public static long getTargetFreeSpaceAvailable(String sTarget)
    {
        return sTarget == null ? 0 : new File(sTarget).getUsableSpace() / 1024L;
    }

    /**
     * Returns the free space in kilobytes for the given directory, creating it if needed, like
     * validateDir, as a long; 0 if the directory cannot be used.
     */
    public static long validateDirectory(String sDir)
    {
        long lFreeSpace = getTargetFreeSpaceAvailable(isWindows() ? sDir : getExistingPath(sDir));
        if (lFreeSpace > 0)
        {
            File f = new File(sDir);
            if (!(f.exists() ? f.isDirectory() : f.mkdirs()))
            {
                lFreeSpace = 0;
            }
        }
        return lFreeSpace;
    }

    /**
     * The long form of checkTargetDir.
     */
    public static long checkTargetDirValidity(String logName, String key)
    {
        return validateDirectory(getBeanRunTimeProperty(logName, key));
    }

    private static java.nio.file.FileStore getFileStore(String sPartition)
    {
        try
        {
            return java.nio.file.Files.getFileStore(new File(sPartition).toPath());
        }
        catch (IOException e)
        {
            JSDTMessageLogger.logMessage("", e);
            return null;
        }
    }

    /**
     * Returns the type of the file system holding the given path (for example ext4 or NTFS), or
     * null if the path cannot be read.
     */
    public static String getPartitionFileSystemType(String sPartition)
    {
        java.nio.file.FileStore store = getFileStore(sPartition);
        return store == null ? null : store.type();
    }

    /**
     * Returns the volume label (the device name on UNIX) of the file system holding the given
     * path, or null if the path cannot be read.
     */
    public static String getPartitionVolumeLabel(String sPartition)
    {
        java.nio.file.FileStore store = getFileStore(sPartition);
        return store == null ? null : store.name();
    }

    /**
     * Returns the size in bytes of the file system holding the given path, or 0 if the path
     * cannot be read.
     */
    public static long getPartitionCapacity(String sPartition)
    {
        try
        {
            java.nio.file.FileStore store = getFileStore(sPartition);
            return store == null ? 0 : store.getTotalSpace();
        }
        catch (IOException e)
        {
            JSDTMessageLogger.logMessage("", e);
            return 0;
        }
    }

    /**
     * Returns the data directory of the Installation Manager, which holds installed.xml, or null
     * if there is none on this computer.
     */
    public static String getIimRootDirectory()
    {
        File dir = isWindows() ? new File(System.getenv("ALLUSERSPROFILE"), "Application Data" + SLASH + "IBM" + SLASH + "Installation Manager")
                        : new File("/var/ibm/InstallationManager");
        return dir.isDirectory() ? dir.getPath() : null;
    }

    /**
     * Sets the value of a key in a .rsp file; with bCreate, a key that is not there is added
     * (and the file created).
     * 
     * @return true if the key was set or added.
     */
    public static boolean setRspValue(String sFileName, String sKey, String sVal, boolean bCreate)
    {
        boolean bSet = new File(sFileName).exists() && setRspValue(sFileName, sKey, sVal);
        if (!bSet && bCreate)
        {
            try
            {
                WriteFile(sFileName, sKey + "=" + sVal + NEWLN, true);
                bSet = true;
            }
            catch (IOException e)
            {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        return bSet;
    }

    /**
     * Adds a Linux user whose primary group useradd picks.
     */
    public static boolean addLinuxUser(String sUserName, String sPasswd)
    {
        return addLinuxUser(sUserName, sPasswd, null, false);
    }

    /**
     * Returns the device mounted at the given mount point (from /proc/mounts), or null.
     */
    public static String getDeviceNameFromMountPoint(String sMountPoint)
    {
        try
        {
            for (String line : java.nio.file.Files.readAllLines(new File("/proc/mounts").toPath()))
            {
                String[] fields = line.split(" ");
                if (fields.length > 1 && fields[1].equals(sMountPoint))
                {
                    return fields[0];
                }
            }
        }
        catch (IOException e)
        {
            JSDTMessageLogger.logMessage("", e);
        }
        return null;
    }

    /**
     * Adds an AIX group if it does not exist yet.
     * 
     * @return true if the group exists or was added
     */
    public static boolean createAixGroup(String sGrpName)
    {
        return doesAixGroupExist(sGrpName) || getSysCmdReturnCode("mkgroup " + sGrpName) == 0;
    }

    public static boolean addAixUserToGroup(String sGrpName, String sUserName)
    {
        return getSysCmdReturnCode("chgrpmem -m + " + sUserName + " " + sGrpName) == 0;
    }

    /**
     * Adds an AIX user and sets the password; false if the user exists already.
     */
    public static boolean createAixUser(String sUserName, String sPasswd)
    {
        return !doesAixUserExist(sUserName) && getSysCmdReturnCode("mkuser " + sUserName) == 0 && setAixPassword(sUserName, sPasswd);
    }

    /**
     * Adds an AIX user with the given primary group (added if needed) and sets the password.
     */
    public static boolean createAixUserWithGroup(String sUserName, String sPasswd, String sGrpName)
    {
        return !doesAixUserExist(sUserName) && createAixGroup(sGrpName)
                        && getSysCmdReturnCode("mkuser pgrp=" + sGrpName + " " + sUserName) == 0 && setAixPassword(sUserName, sPasswd);
    }

    /**
     * The password goes to chpasswd on its standard input, so it never shows in a command line.
     */
    private static boolean setAixPassword(String sUserName, String sPasswd)
    {
        try
        {
            Process p = new ProcessBuilder("chpasswd", "-c").redirectErrorStream(true).start();
            p.getOutputStream().write((sUserName + ":" + sPasswd + "\n").getBytes());
            p.getOutputStream().close();
            new StreamConsumer(p.getInputStream()).start();
            return p.waitFor() == 0;
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
            return false;
        }
    }

    /**
     * Verifies an AIX user name and password, as isLinuxUserValid does.
     */
    public static boolean isAixUserValid(String sUserName, String sPasswd)
    {
        return checkLinuxPassword(sUserName, sPasswd);
    }

    public static void main(String args[])
    {
    }

    /**
     * Tells whether an operating system schema name (see OperatingSystemConstants) names a UNIX or Linux system
     */
    public static boolean isUnix(String schemaName)
    {
        return schemaName != null && !schemaName.startsWith("Windows") && !schemaName.equals("OS/400") && !schemaName.equals("OS/2")
            && !schemaName.equals("Unsupported Operating System");
    }

    /**
     * Returns the canonical (fully qualified) name of a host, or the name itself if it cannot be resolved
     */
    public static String getCanonicalHostName(String hostname)
    {
        try
        {
            return InetAddress.getByName(hostname).getCanonicalHostName();
        }
        catch (Exception e)
        {
            return hostname;
        }
    }

    /**
     * Returns the short name of the Linux distribution ("SLES", "RHEL", or the upper-case release id), "" if unknown
     */
    public static String getLinuxDistribution()
    {
        Properties release = loadProperties("/etc/os-release");
        String id = release.getProperty("ID", "").replace("\"", "").toLowerCase();
        if (id.startsWith("sles") || id.contains("suse") || new File("/etc/SuSE-release").exists())
        {
            return "SLES";
        }
        else if (id.equals("rhel") || new File("/etc/redhat-release").exists())
        {
            return "RHEL";
        }
        return id.toUpperCase();
    }

    /**
     * Tells whether this is a 64-bit Windows system, also when this JVM runs in 32-bit mode
     */
    public static boolean isWindows_64()
    {
        return isWindows() && (System.getProperty("os.arch").contains("64") || System.getenv("PROCESSOR_ARCHITEW6432") != null);
    }

    /*
     * Subkeys in the 32-bit view of the registry
     */
    public static String[] getWindowsRegistrySubkeys32(int root, String regPath)
    {
        return getWindowsRegistrySubkeys(root, regPath);
    }

    /*
     * Subkeys in the 64-bit view of the registry; null off 64-bit Windows
     */
    public static String[] getWindowsRegistrySubkeys64(int root, String regPath)
    {
        return isWindows_64() ? (String[]) getRegistrySubkeys64(root, regPath) : null;
    }

    private static native Object[] getRegistrySubkeys64(int rootPath, String subKey);

    /**
     * Tells whether two files have the same path (case-insensitive on Windows)
     */
    public static boolean compareFilePaths(File first, File second)
    {
        String a = getShortNamePath(first.getAbsolutePath());
        String b = getShortNamePath(second.getAbsolutePath());
        return isWindows() ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /**
     * Returns a path like the given one that no file uses yet
     */
    public static File findTempPath(String path)
    {
        File candidate = new File(path);
        for (int i = 1; candidate.exists(); i++)
        {
            candidate = new File(path + i);
        }
        return candidate;
    }

    private static boolean testDeployment = false;

    /**
     * Tells whether this deployer runs a test deployment (started from the workbench with -testDeployment)
     */
    public static boolean isTestDeployment()
    {
        return testDeployment;
    }

    public static void setTestDeployment(boolean isTestDeployment)
    {
        testDeployment = isTestDeployment;
    }

    /**
     * @return whether host resolves and answers within timeout seconds.
     */
    public static boolean ping(String host, int timeout)
    {
        try
        {
            return InetAddress.getByName(host).isReachable(timeout * 1000);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * @return whether a network interface of this machine has an IPv4 address.
     */
    public static boolean isIpv4Enabled()
    {
        try
        {
            for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces()))
            {
                for (InetAddress address : java.util.Collections.list(ni.getInetAddresses()))
                {
                    if (address instanceof java.net.Inet4Address)
                    {
                        return true;
                    }
                }
            }
        }
        catch (IOException e)
        {
            JSDTMessageLogger.logMessage("", e);
        }
        return false;
    }

    /**
     * @return the result of the XPath expression on the document, of the given return type.
     */
    public static Object readXPathExpression(javax.xml.xpath.XPath xpath, org.w3c.dom.Document document, String expression, javax.xml.namespace.QName returnType)
        throws javax.xml.xpath.XPathExpressionException
    {
        return xpath.evaluate(expression, document, returnType);
    }

    /**
     * @return true if the file is a symbolic link
     */
    public static boolean isSymbolicLink(File file)
    {
        return java.nio.file.Files.isSymbolicLink(file.toPath());
    }

    /**
     * @return true if this operating system lets deployment packages hold symbolic links
     */
    public static boolean osSupportsSymbolicLinks()
    {
        return !isWindows();
    }

    /**
     * Lists the log files of IBM Installation Manager (in its logs directory, for an administrator
     * install or else for this user).
     * @param exclude files not to list, may be null
     * @return the log files, null if there is no logs directory
     */
    public static File[] listIimLogFiles(File[] exclude)
    {
        File logs = isWindows()
            ? new File(System.getenv("ALLUSERSPROFILE"), "IBM" + File.separator + "Installation Manager" + File.separator + "logs")
            : new File("/var/ibm/InstallationManager/logs");
        if (!logs.isDirectory())
        {
            logs = isWindows()
                ? new File(System.getenv("APPDATA"), "IBM" + File.separator + "Installation Manager" + File.separator + "logs")
                : new File(System.getProperty("user.home"), "var/ibm/InstallationManager/logs");
        }
        File[] files = logs.listFiles();
        if (files != null && exclude != null)
        {
            List<File> excluded = Arrays.asList(exclude);
            List<File> listed = new ArrayList<File>();
            for (File file : files)
            {
                if (file.isFile() && !excluded.contains(file))
                {
                    listed.add(file);
                }
            }
            files = listed.toArray(new File[listed.size()]);
        }
        return files;
    }
}
