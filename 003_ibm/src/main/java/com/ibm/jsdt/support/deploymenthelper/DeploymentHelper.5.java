package com.ibm.jsdt.support.deploymenthelper;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class contains the methods that deployers/installers need, whether they are using InstallShield script, Java script, or script with embedded Java.
 */
public class DeploymentHelper extends Base {

    /**
     * Returns the installed.xml file located in the IIM root directory.
     * 
     * @return File or <code>null</code> if the IIM root directory is unknown.
     * 
     */
    private static File getIimInstalledXmlFile() {
        File iimInstalledXmlFile = null;
        final String iimRootDirectory = BeanUtils.getIimRootDirectory();

        if (iimRootDirectory != null) {
            iimInstalledXmlFile = new File(iimRootDirectory, "installed.xml");
        }

        return iimInstalledXmlFile;
    }

    /**
     * Returns the Document parsed from the given xml file. External entities are resolved to an empty document.
     * 
     * @return Returns the Document parsed from the given xml file.
     * 
     * @throws ParserConfigurationException
     *             if exception occurs when creating the document builder.
     * @throws SAXException
     *             if error occurs during parsing.
     * @throws IOException
     *             if error occurs during reading.
     */
    private static Document getDocument(final File _installedXmlFile) throws ParserConfigurationException, SAXException, IOException {
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        // Entity references stay as reference nodes instead of being replaced by their text.
        factory.setExpandEntityReferences(false);
        factory.setNamespaceAware(false);
        final DocumentBuilder builder = factory.newDocumentBuilder();
        // External DTD and entity references resolve to an empty XML document, so parsing never
        // reads the file or URL they name, and a missing DTD cannot make the parse fail.
        builder.setEntityResolver(new DefaultHandler() {
            @Override
            public InputSource resolveEntity(final String publicId, final String systemId) throws SAXException, IOException {
                return new InputSource(new ByteArrayInputStream("<?xml version='1.0' encoding='UTF-8'?>"
                        .getBytes()));
            }
        });

        return builder.parse(_installedXmlFile);
    }

    /**
     * Get array with all the install directories for a package listed in the IIM installed.xml. <br>
     * <b>Method Implementation Details</b><br>
	 * <ul>
	 * <li>- The installed.xml File is located in the IIM root directory. 
	 * <li>- The XML is parsed to get all <location> elements.  From there, the <package> 
	 *   elements under each <location> element that have an <b>id</b> value equal to the passed in _packageId parameter are looked up. 
	 * <li>- For each matching <location>, its <b>path</b> attribute is added to the returned String[].
	 * <li>- null is returned if no directory is found.
     * </ul>
     *
     * @param _packageId String used to determine which part of installed.xml to parse.
     *
     * @return String[] containing all installLocation values for the specified package id, or <code>null</code> if none found.
     * 
     * @see #getIimVersionArray(String)
     */
    public static String[] getIimInstallLocationArray(final String _packageId) {
        final ArrayList locationList = new ArrayList();
        File iimInstalledXmlFile = getIimInstalledXmlFile();

        // A missing file or an unknown root directory gives null without logging anything.
        if (iimInstalledXmlFile != null && iimInstalledXmlFile.exists()) {
            try {

                final Document document = getDocument(iimInstalledXmlFile);
                final NodeList locationElements = document.getElementsByTagName("location");

                for (int i = 0; i < locationElements.getLength(); i++) {
                    final Node location = locationElements.item(i);
                    // Child nodes include whitespace text nodes. Only elements named exactly
                    // "package" are examined, since the parser is not namespace aware.
                    final NodeList packageList = location.getChildNodes();

                    for (int n = 0; n < packageList.getLength(); n++) {
                        final Node packageElement = packageList.item(n);

                        if ("package".equals(packageElement.getNodeName())) {
                            final NamedNodeMap packageMap = packageElement.getAttributes();
                            final Node idNode = packageMap.getNamedItem("id");

                            // A null _packageId, or a package without an id before the match,
                            // throws here. The catch below then ends the scan, keeping only the
                            // locations already found.
                            if (_packageId.equals(idNode.getNodeValue())) {
                                locationList.add(location.getAttributes().getNamedItem("path").getNodeValue());
                                // A location is added at most once, even if it holds several
                                // matching packages.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        String[] returnArray = null;
        // An empty result is returned as null, never as an empty array.
        returnArray = (locationList.isEmpty()) ? null : (String[]) locationList.toArray(new String[locationList.size()]);
        return returnArray;
    }

    /**
     * Return the package versions for all packages with the given id found within the IIM installed.xml.<br>
	 * <b>Method Implementation Details</b>
	 * <ul>
	 * <li>- The installed.xml File is located in the IIM root directory. 
	 * <li>- The XML is parsed to get all <location> elements.  From there, the <package> 
	 *   elements under each <location> element that have an <b>id</b> value equal to the passed in _packageId parameter are looked up. 
	 *   For each match, the <b>version</b> attribute of the <package> is added to the returned String[].
	 * <li>- null is returned if no version is found.
	 * <li>- null is returned if no parameter is passed in or if no package id matches the one("aa.bb.cc") passed in.
	 * </ul>
     *
     * @param _packageId id identifying which version to retrieve.
     *
     * @return String[] containing version(s) for the specified package id.  null if none found.
     *
     * @see #getIimInstallLocationArray(String)
     */
    public static String[] getIimVersionArray(final String _packageId) {
        final ArrayList versionList = new ArrayList();
        File iimInstalledXmlFile = getIimInstalledXmlFile();

        if (iimInstalledXmlFile != null && iimInstalledXmlFile.exists()) {
            try {

                final Document document = getDocument(iimInstalledXmlFile);
                final NodeList locationElements = document.getElementsByTagName("location");

                for (int i = 0; i < locationElements.getLength(); i++) {
                    final Node location = locationElements.item(i);
                    final NodeList packageList = location.getChildNodes();

                    for (int n = 0; n < packageList.getLength(); n++) {
                        final Node packageElement = packageList.item(n);

                        if ("package".equals(packageElement.getNodeName())) {
                            final NamedNodeMap packageMap = packageElement.getAttributes();
                            final Node idNode = packageMap.getNamedItem("id");

                            if (_packageId.equals(idNode.getNodeValue())) {
                                // The version comes from the package element, not the location.
                                // Only the first matching package in each location counts.
                                versionList.add(packageElement.getAttributes().getNamedItem("version").getNodeValue());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        String[] returnArray = null;
        returnArray = (versionList.isEmpty()) ? null : (String[]) versionList.toArray(new String[versionList.size()]);
        return returnArray;
    }

    /**
     * Returns the directory where the vpd.properties file is expected.
     *
     * @return The directory where the vpd.properties file is expected.
     */
    private static String getVpdPropertiesDirectory() {
        // Set the default vpdPropertiesDir to a default value that applies if no OS specific handling below overrides it.
        String vpdPropertiesDir = BeanUtils.ensureTrailingSlash(System.getProperty("user.home"));

        // OS Specific handling.
        if (BeanUtils.isAix()) {
            vpdPropertiesDir = "/user/lib/objrepos/";
        } else if (BeanUtils.isLinuxX86_32() || BeanUtils.isLinuxX86_64()) {
            vpdPropertiesDir = "/root/";
        } else if (BeanUtils.isOS400()) {
            vpdPropertiesDir = "/InstallShield/VitalProductData/";
        } else if (BeanUtils.isWindows()) {
            final String winDir = BeanUtils.getWinDir();
            final File testVpdPropertiesFile = new File(winDir, "vpd.properties");

            // The Windows directory is used only when vpd.properties already exists there.
            // Otherwise the user home default stays.
            if (testVpdPropertiesFile.exists()) {
                vpdPropertiesDir = BeanUtils.ensureTrailingSlash(winDir);
            }
        }

        return vpdPropertiesDir;
    }

    /**
     * Returns, for every line of vpd.properties that starts with the given uid, the concatenation of the pipe separated values
     * whose position (counted from 0) lies between _startPipe and _endPipe.  Position 5 holds the version and position 12 the install location.
     *
     * @param _uid product uid Designator (bbb.cccc)
     * @returns ArrayList<String>
     */
    public static ArrayList<String> getVpdPropertyList(final String _uid, final int _startPipe, final int _endPipe) {
        final String PIPE = "|";
        final ArrayList<String> returnList = new ArrayList<String>();
        int startPipe = _startPipe;
        int endPipe = _endPipe;

        try {
            final String vpdPropertiesFileContents = BeanUtils.ReadFile(getVpdPropertiesDirectory() + "vpd.properties");
            // Blank lines produce no token and are skipped.
            final StringTokenizer tokie = new StringTokenizer(vpdPropertiesFileContents, BeanUtils.NEWLN);

            while (tokie.hasMoreTokens()) {
                final String tmpLine = tokie.nextToken();
                // The trailing pipe makes the uid match exactly, so uid "abc.d" does not match a
                // line that starts with "abc.de|".
                if (tmpLine.startsWith(_uid + PIPE)) {
                    final StringBuffer valueBuffer = new StringBuffer();
                    // StringTokenizer skips empty fields, so "a||b" yields two tokens and every
                    // later position moves down by one. Position 0 is the uid itself.
                    final StringTokenizer st = new StringTokenizer(tmpLine, PIPE);
                    int pipeCtr = 0;

                    while (st.hasMoreTokens()) {
                        final String tmp = st.nextToken();
                        // If the pipe count falls within the requested range, then store it!
                        if (pipeCtr >= startPipe && pipeCtr <= endPipe) {
                            // Values in the range are joined with no separator. For example,
                            // positions 5 to 6 holding "1.0" and "x" give "1.0x".
                            valueBuffer.append(tmp);
                        }
                        pipeCtr++;
                    }

                    // A matching line with fewer fields than _startPipe still adds an empty
                    // string.
                    returnList.add(valueBuffer.toString());
                }
            }
        } catch (Exception ex) {
            // Any read failure is logged, and the lines gathered so far are still returned.
            JSDTMessageLogger.logMessage("", ex);
        }

        return returnList;
    }

    /**
     * Returns the install location(s) for all entries for the _uid in the vpd.properties file, taken from pipe position 12.
     *
     * @param _uid product uid Designator (bbb.cccc)
     * @returns String array containing all the install location(s) matching the _uid.  <code>null</code> is returned if unable to find any entries.
     */
    public static String[] getVpdInstallLocationArray(final String _uid) {
        final ArrayList<String> tempList = getVpdPropertyList(_uid, 12, 12);
        String[] locArray = null;
        locArray = (tempList.isEmpty()) ? null : (String[]) tempList.toArray(new String[tempList.size()]);
        return locArray;
    }

    /**
     * Returns the version(s) for all entries for the _uid in the vpd.properties file, taken from pipe position 5.
     *
     * @param _uid product uid Designator (bbb.cccc)
     * @returns String array containing all the version(s) matching the _uid.  <code>null</code> is returned if unable to find any entries.
     */
    public static String[] getVpdVersionArray(final String _uid) {
        final ArrayList<String> tempList = getVpdPropertyList(_uid, 5, 5);
        String[] versionArray = null;
        versionArray = (tempList.isEmpty()) ? null : (String[]) tempList.toArray(new String[tempList.size()]);
        return versionArray;
    }

    /**
     * Compare two versions to each other returning an integer. <br>
     * The version information should be in the format x.x.x.x. This won't work if the format is x.x.x-x or x.x.x_x.<br>
     *
     * @param _version first version to compare (x.x.x.x).
     * @param _compareVersion second version to compare (aa.bb.cc.dd).
     *
     * @returns integer as version comparison result.  -1 means that version is less than compareVersion, 1 if version is greater than compareVersion and 0 if both versions are equal.
     * {@link Integer#MIN_VALUE} means that an exception occurred.
     */
    public static int compareVersions(String _version, String _compareVersion) {
        // A null version becomes the token "null", which fails the numeric parse below and gives
        // Integer.MIN_VALUE.
        final StringTokenizer thisTokenizer = new StringTokenizer((_version == null ? "null" : _version), ".");
        final StringTokenizer thatTokenizer = new StringTokenizer((_compareVersion == null ? "null" : _compareVersion), ".");

        int count = Math.max(thisTokenizer.countTokens(), thatTokenizer.countTokens());
        int compValue = 0;
        String thisToken = "";
        String thatToken = "";

        // Reached only when both strings have no parts, such as "" or "..", and they count as
        // equal.
        if (count == 0) {
            return compValue;
        } else {
            int i = 0;
            while (i++ <= count && compValue == 0) {
                if (thisTokenizer.hasMoreTokens()) {
                    thisToken = thisTokenizer.nextToken();
                } else {
                    // A missing trailing part counts as 0, so "1.2" and "1.2.0" compare as equal.
                    thisToken = "0";
                }
                if (thatTokenizer.hasMoreTokens()) {
                    thatToken = thatTokenizer.nextToken();
                } else {
                    thatToken = "0";
                }
                try {
                    // Parts are compared as numbers, so "1.10" is greater than "1.9". A part such
                    // as "3-1", or the "null" used for a null argument, cannot be parsed. That
                    // result ends the loop because it is non-zero.
                    compValue = new Integer(thisToken).compareTo(new Integer(thatToken));
                } catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e);
                    compValue = Integer.MIN_VALUE;
                }
            }
        }
        // Reduces any other result to -1 or 1 and keeps Integer.MIN_VALUE apart as the error
        // result.
        if (compValue != 0 && compValue != Integer.MIN_VALUE) {
            compValue = (compValue > 0) ? 1 : -1;
        }
        return compValue;

    }

    /**
     * Returns the properties loaded from the file <productInstallingId>.properties in the com/ibm/cbf/Nls directory below the JSDT parent directory.
     *
     * @return Properties containing the values found in that file.  The Properties are empty if the file is not found or cannot be read.
     */
    public static Properties getProductInstallingBundleProperties() {
        Properties productProperties = new Properties();
        // The JSDT parent directory is joined to "com/ibm/cbf/Nls" by plain concatenation, so it
        // must already end with a separator.
        final File productPropertiesFile = new File((BeanUtils.getJsdtParentDir()) + "com/ibm/cbf/Nls", BeanUtils.getProductInstallingId() + ".properties");

        if (productPropertiesFile.exists()) {
            FileInputStream propertiesStream = null;
            try {
                propertiesStream = new FileInputStream(productPropertiesFile);
                // If loading fails partway, the properties read so far are still returned.
                productProperties.load(propertiesStream);
            } catch (Exception ex) {
                JSDTMessageLogger.logMessage("", ex);
            } finally {
                if (propertiesStream != null) {
                    try {
                        propertiesStream.close();
                    } catch (Exception ex) {
                        // ignored
                    }
                    propertiesStream = null;
                }
            }
        }

        return productProperties;
    }

    /**
     * The functionality provided by the method is only available in Deployer version 2.1.1.0.  The task names are read from the
     * comma separated "selectedTaskNames" property of the ibmnsi properties.
     *
     * @return list of all the selectedTaskNames, or <code>null</code> if the Deployer version does not support this method.
     */
    public static List<String> getSelectedTaskList() {
        final String SINCE_VERSION = "2.1.1.0";
        ArrayList<String> returnList = null;

        // A null result means the Deployer version check failed. An empty list means no task names
        // were found.
        if (checkDeployerVersion(SINCE_VERSION, "getSelectedTaskList")) {
            returnList = new ArrayList<String>();
            try {
                final String selectedTaskString = getIbmNsiProperties().getProperty("selectedTaskNames");
                // A missing property makes this constructor throw; the exception is caught and
                // leaves the list empty. Empty entries such as "a,,b" are dropped, and surrounding
                // spaces are kept.
                final StringTokenizer st = new StringTokenizer(selectedTaskString, ",");
                while (st.hasMoreTokens()) {
                    returnList.add(st.nextToken());
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        return returnList;
    }

    /**
     * The functionality provided by the method is only available in Deployer version 2.1.1.0. A variable value is retrieved for an application in a task
     * from the ibmnsi properties and decrypted where possible.
     *
     * @param _taskName the task name the target application is a member of.
     * @param _applicationName the application name having the variable to retrieve.
     * @param _variableName The variable name to fetch.
     *
     * @return the variable's current value.
     */
    public static String getVariableValueForTaskApplication(final String _taskName, final String _applicationName, final String _variableName) {
        String returnString = null;
        final String SINCE_VERSION = "2.1.1.0";

        // First Check the version of the Deployer to determine what functionality is available.
        if (checkDeployerVersion(SINCE_VERSION, "getVariableValueForTaskApplication")) {

            // First build up the NSI Key.
            final String key = _taskName + "." + _applicationName + "." + _variableName;

            // Now retrieve the raw value from the ibmnsi.properties object.
            final String keyValue = returnString = getIbmNsiProperties().getProperty(key);

            final String decryptedString = getDecryptedValue(returnString, false);

            // Fall back to the raw value when no decrypted value is returned.
            returnString = (decryptedString != null ? decryptedString : keyValue);
        }

        // Null when the Deployer version check fails.
        return returnString;
    }
}
