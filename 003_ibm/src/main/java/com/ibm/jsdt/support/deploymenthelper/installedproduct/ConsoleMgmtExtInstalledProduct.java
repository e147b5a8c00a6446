package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.StringTokenizer;

/**
 * This is a subclass of <code>InstalledProduct</code>. It represents a
 * Management Extensions installation.
 *
 */
public class ConsoleMgmtExtInstalledProduct extends InstalledProduct {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-N15 ";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2007 2008 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * The install directory of the Mgmt Ext sub installation
     */
    private static final String MGMT_EXT_SUB_DIRS = BeanUtils.SLASH + "IRUExt"
            + BeanUtils.SLASH;
    /**
     * The Mgmt Ext log file name
     */
    private static final String MGMT_EXT_LOG_FILE = "IRU_MgmtExtInstall.log";
    /**
     * Property File Entry for the WAS locations
     */
    private final String WAS_PROP_FILE_ENTRY = "WAS";
    /**
     * Property File Entry for the DB2 locations
     */
    private final String DB2_PROP_FILE_ENTRY = "DB_DB2";
    /**
     * Property File Entry for the IHS locations
     */
    private final String IHS_PROP_FILE_ENTRY = "IHS";
    /**
     * Property File Entry for the IDS locations
     */
    private final String IDS_PROP_FILE_ENTRY = "DB_IDS";
    /**
     * Property File Key for the Websphere directory list
     */
    private final String WEBSPHERE_APPSERVER_DIR_ENTRY = "WebsphereAppServerDirs";
    /**
     * Property File Key for the DB2 directory list
     */
    private final String DB2_DIR_ENTRY = "DB_DB2Location";
    /**
     * Property File Key for the IDS directory list
     */
    private final String IDS_DIR_ENTRY = "DB_IDSLocation";
    /**
     * Property File Key for the IHS directory list
     */
    private final String IHS_DIR_ENTRY = "HTTPServerDir";
    /**
     * Property File Key for the IHS conf directory list
     */
    private final String IHS_CONF_DIR_ENTRY = "HTTPConfFileDirs";
    /**
     * Constants for returning update results
     */
    private static final int AUTOMATIC_UPDATE = 0;
    /**
     * Only UPDATE_NECESSARY makes doesMiddlewareNeedUpdateInPropFile return true. AUTOMATIC_UPDATE
     * comes back from update mode and when no Console Agent is installed.
     */
    private static final int UPDATE_NECESSARY = 1;
    private static final int UPDATE_UNNECESSARY = 2;
    /**
     * Supported versions for the middleware components
     */
    public static final String WAS_SUPPORTED_VERSION_LOWERLIMIT = "6.0";
    public static final String WAS_SUPPORTED_VERSION_UPPERLIMIT = "6.1";
    public static final String DB2_SUPPORTED_VERSION_LOWERLIMIT = "8.1";
    public static final String DB2_SUPPORTED_VERSION_UPPERLIMIT = "9.5";
    /**
     * On PowerLinux this replaces DB2_SUPPORTED_VERSION_UPPERLIMIT as the DB2 upper limit.
     */
    public static final String DB2_PPC_SUPPORTED_VERSION_UPPERLIMIT = "8.2";
    public static final String IDS_SUPPORTED_VERSION_LOWERLIMIT = "10.00";
    public static final String IDS_SUPPORTED_VERSION_UPPERLIMIT = "11.50";
    public static final String IHS_SUPPORTED_VERSION_LOWERLIMIT = "6.0";
    public static final String IHS_SUPPORTED_VERSION_UPPERLIMIT = "6.1";
    /** The Console Agent that is installed on this system */
    private ConsoleAgentInstalledProduct theConsoleAgent;

    /**
     * Returns an <code>ConsoleMgmtExtInstalledProduct</code> given the install location.
     *
     * @param location The install location of the Management Extensions Product
     * @return An <code>ConsoleMgmtExtInstalledProduct</code> given the install directory.
     */
    public static ConsoleMgmtExtInstalledProduct getInstalledProduct(String location) {
        // The cast relies on ConsoleMgmtExtProductDetector producing instances of this class.
        return (ConsoleMgmtExtInstalledProduct) InstalledProduct.getInstalledProduct(
                new ConsoleMgmtExtProductDetector(), location);
    }

    /**
     * Returns an array of <code>ConsoleMgmtExtInstalledProduct</code> objects.
     *
     * @return all the <code>ConsoleMgmtExtInstalledProduct</code>s for this machine.
     */
    public static ConsoleMgmtExtInstalledProduct[] getInstalledProducts() {
        // The cast relies on the detector building an array of this class.
        return (ConsoleMgmtExtInstalledProduct[]) InstalledProduct.getInstalledProducts(new ConsoleMgmtExtProductDetector());
    }

    /**
     * Constructor to use if the install location is already known.
     *
     * @param version The version of the Management Extensions Product
     * @param location The install location of the Management Extensions Product
     */
    protected ConsoleMgmtExtInstalledProduct(String version, String location) {
        super(version, location);
        // A null value defers the Console Agent lookup to the first call of
        // getConsoleAgentInstalledProduct.
        theConsoleAgent = null;
    }

    /**
     * Returns the log file location based on the installed location
     *
     * @return The log file location
     */
    public String getMgmtExtLogLocation() {
        // The location to where the Mgmt Ext log file should be located
        String logLocation = getInstalledLocation() + MGMT_EXT_SUB_DIRS + "logs" + BeanUtils.SLASH
                + MGMT_EXT_LOG_FILE;
        // For example, with location L the path is L + SLASH + "IRUExt" + SLASH + "logs" + SLASH +
        // "IRU_MgmtExtInstall.log". The path is traced on every call.
        StringBuffer traceBuffer = new StringBuffer();
        traceBuffer.append(BeanUtils.NEWLN + "Mgmt Ext Log Location = " + logLocation);
        DeploymentHelper.trace(traceBuffer.toString());
        return logLocation;
    }

    /**
     * Discover a Websphere Installation to generate the middleware properties file
     *
     * @param lowerLimit The version lower limit for the middleware discovery
     * @param upperLimit The version upper limit for the middleware discovery
     */
    public int discoverWAS(String lowerLimit, String upperLimit) {
        // The two-argument form always updates the properties file. Its result is then
        // AUTOMATIC_UPDATE.
        return discoverWAS(lowerLimit, upperLimit, true);
    }

    /**
     * Discover a Websphere Installation to generate the middleware properties file
     *
     * @param lowerLimit The version lower limit for the middleware discovery
     * @param upperLimit The version upper limit for the middleware discovery
     * @param updatePropertiesFile To update the properties file
     */
    public int discoverWAS(String lowerLimit, String upperLimit, boolean updatePropertiesFile) {
        int returnCode = AUTOMATIC_UPDATE;
        int entriesFound = 0;
        int entriesShouldExist = 0;
        int entriesExistsThatShould = 0;

        // This call fills theConsoleAgent. The code below uses the field directly, so the call
        // must come first. When no Console Agent is installed nothing is read or written, and
        // AUTOMATIC_UPDATE is returned.
        if (getConsoleAgentInstalledProduct() != null) {
            // Clean out old data only if we need to update the file
            if (updatePropertiesFile) {
                // Clear the dependencies
                theConsoleAgent.clearProductsDependentOn(WAS_PROP_FILE_ENTRY);

                // Clear the Websphere file location
                theConsoleAgent.clearPropertiesFileKey(WEBSPHERE_APPSERVER_DIR_ENTRY);
            }

            // Keep track of any updates
            boolean updateDependency = false;

            // Determine how many entries for the given value exists
            WASExpressInstalledProduct[] wasProduct = WASExpressInstalledProduct.getInstalledProducts();

            if (wasProduct != null && wasProduct.length != 0) {

                String installedWebSphereVersion;
                String installedProfileLocation;

                for (int i = 0; i < wasProduct.length; i++) {
                    installedWebSphereVersion = wasProduct[i].getInstalledVersion();
                    // Trim the Was Versions to 2 decimal places
                    installedWebSphereVersion = trimVersionToNVersionPlaces(2, installedWebSphereVersion);

                    // Versions outside the limits are skipped entirely. They are neither recorded
                    // nor counted as entries that should exist.
                    if (DeploymentHelper.isVersionSupported(installedWebSphereVersion, lowerLimit,
                            upperLimit)) {

                        installedProfileLocation = wasProduct[i].getProfileHomeDirectory();
                        if (updatePropertiesFile) {
                            // Update the Product's location information
                            theConsoleAgent.updateMiddlewareLocationInfo(
                                    WEBSPHERE_APPSERVER_DIR_ENTRY, installedProfileLocation);

                            updateDependency = true;
                        } else {
                            // These counts are only gathered in check mode. In update mode they
                            // stay zero and are not used.
                            entriesShouldExist++;
                            if (theConsoleAgent.doesMiddlewareEntryExist(
                                    WEBSPHERE_APPSERVER_DIR_ENTRY, installedProfileLocation)) {
                                entriesExistsThatShould++;
                            }
                        }
                    }
                }

                // check if there products that are dependent on this
                if (updateDependency) {
                    // The dependency entry is only written when at least one supported install was
                    // recorded. With none, it stays cleared.
                    theConsoleAgent.updateProductsDependentOn(WAS_PROP_FILE_ENTRY);
                }
            }

            if (!updatePropertiesFile) {
                // check how many entries exists compared to how many should
                // exist
                entriesFound = theConsoleAgent.determineNumberOfEntriesForKey(WEBSPHERE_APPSERVER_DIR_ENTRY);

                // The file is current only when all three counts agree: every supported install is
                // recorded and the key holds no extra entries. For example, with 2 supported
                // installs, 1 of them recorded and 1 entry under the key, the counts are found=1,
                // exists=1, should=2, so an update is needed. With 2 recorded and 3 entries under
                // the key, found=3 differs from should=2, so an update is needed too.
                returnCode = entriesFound == entriesExistsThatShould
                        && entriesFound == entriesShouldExist ? UPDATE_UNNECESSARY
                        : UPDATE_NECESSARY;

                // if products exist that are dependent
                if (returnCode == UPDATE_UNNECESSARY) {
                    // if there are entries and no products
                    // or if there are no entries and a product exists
                    if ((entriesFound == 0 && theConsoleAgent.doesProductsDependentOnEntryExists(WAS_PROP_FILE_ENTRY))
                            || (entriesFound > 0 && !theConsoleAgent.doesProductsDependentOnEntryExists(WAS_PROP_FILE_ENTRY))) {
                        // then update
                        returnCode = UPDATE_NECESSARY;
                    }
                }

            }

        }

        return returnCode;
    }

    /**
     * Discover a DB2 Installation to generate the middleware properties file
     *
     * @param lowerLimit The version lower limit for the middleware discovery
     * @param upperLimit The version upper limit for the middleware discovery
     */
    public int discoverDB2(String lowerLimit, String upperLimit) {
        return discoverDB2(lowerLimit, upperLimit, true);
    }

    /**
     * Discover a DB2 Installation to generate the middleware properties file
     *
     * @param lowerLimit The version lower limit for the middleware discovery
     * @param upperLimit The version upper limit for the middleware discovery
     * @param updatePropertiesFile To update the properties file
     */
    public int discoverDB2(String lowerLimit, String upperLimit, boolean updatePropertiesFile) {
        int returnCode = AUTOMATIC_UPDATE;

        // no db2 on lx_amd64
        if (BeanUtils.isLinuxX86_64()) {
            returnCode = UPDATE_UNNECESSARY;
        } else {
            int entriesFound = 0;
            int entriesShouldExist = 0;
            int entriesExistsThatShould = 0;

            if (getConsoleAgentInstalledProduct() != null) {
                // Clean out old data only if we need to update the file
                if (updatePropertiesFile) {
                    // Clear the dependencies
                    theConsoleAgent.clearProductsDependentOn(DB2_PROP_FILE_ENTRY);

                    // Clear the DB2 file location
                    theConsoleAgent.clearPropertiesFileKey(DB2_DIR_ENTRY);
                }

                // On OS/400 no DB2 location is recorded, only the dependency entry. In check mode
                // the presence of that entry alone decides the result.
                if (BeanUtils.isOS400()) {
                    // On DB400, we create a null entry
                    if (updatePropertiesFile) {
                        theConsoleAgent.updateProductsDependentOn(DB2_PROP_FILE_ENTRY);
                    } else {
                        // if products exist that are dependent
                        if (theConsoleAgent.doesProductsDependentOnEntryExists(DB2_PROP_FILE_ENTRY)) {
                            returnCode = UPDATE_UNNECESSARY;
                        } else {
                            returnCode = UPDATE_NECESSARY;
                        }
                    }
                } else {
                    // Keep track of any updates
                    boolean updateDependency = false;

                    DB2InstalledProduct[] db2Product = DB2InstalledProduct.getInstalledProducts();

                    if (db2Product != null && db2Product.length != 0) {
                        String installedDb2Version;
                        String installedLocation;

                        for (int i = 0; i < db2Product.length; i++) {
                            installedDb2Version = db2Product[i].getInstalledVersion();
                            // Trim the Db2 Versions to 2 decimal places
                            installedDb2Version = trimVersionToNVersionPlaces(2,
                                    installedDb2Version);

                            if (DeploymentHelper.isVersionSupported(installedDb2Version,
                                    lowerLimit, upperLimit)) {
                                installedLocation = db2Product[i].getInstalledLocation();

                                if (updatePropertiesFile) {
                                    // Update the Product's location information
                                    theConsoleAgent.updateMiddlewareLocationInfo(DB2_DIR_ENTRY,
                                            installedLocation);
                                    updateDependency = true;
                                } else {
                                    entriesShouldExist++;
                                    if (theConsoleAgent.doesMiddlewareEntryExist(DB2_DIR_ENTRY,
                                            installedLocation)) {
                                        entriesExistsThatShould++;
                                    }
                                }
                            }
                        }

                        // check if there products that are dependent on this
                        if (updateDependency) {
                            // This must follow updateMiddlewareLocationInfo. The service file
                            // update reads the last DB2 location just written to the properties
                            // file.
                            if (BeanUtils.isLinux()) {
                                // The service file edit is only done on Linux, and only when a DB2
                                // location was recorded in this run.
                                updateConsoleAgentServiceFile();
                            }
                            theConsoleAgent.updateProductsDependentOn(DB2_PROP_FILE_ENTRY);
                        }
                    }

                    if (!updatePropertiesFile) {
                        // check how many entries exists compared to how many
                        // should exist
                        entriesFound = theConsoleAgent.determineNumberOfEntriesForKey(DB2_DIR_ENTRY);

                        returnCode = entriesFound == entriesExistsThatShould
                                && entriesFound == entriesShouldExist ? UPDATE_UNNECESSARY
                                : UPDATE_NECESSARY;

                        // if products exist that are dependent
                        if (returnCode == UPDATE_UNNECESSARY) {
                            // if there are entries and no products
                            // or if there are no entries and a product exists
                            if ((entriesFound == 0 && theConsoleAgent.doesProductsDependentOnEntryExists(DB2_PROP_FILE_ENTRY))
                                    || (entriesFound > 0 && !theConsoleAgent.doesProductsDependentOnEntryExists(DB2_PROP_FILE_ENTRY))) {
                                // then update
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
     * Updates the console agent service file for linux
     */
    public void updateConsoleAgentServiceFile() {
        String[] fileDirs = { "/etc/rc.d/init.d/IRU_ConsoleAgentServiced",
                "/etc/rc.d/IRU_ConsoleAgentServiced", "/etc/init.d/IRU_ConsoleAgentServiced" };
        final String SEARCH_STRING = "db2ilist";
        final String INSERT_AFTER = " start)";
        String fileName = "";

        String db2DirName = getConsoleAgentInstalledProduct().getLastEntryFromPropFileValue(
                DB2_DIR_ENTRY);

        // db2ilist is run from the last DB2 location in the properties file. That entry reflects
        // only the latest supported install written.
        String db2ilistCmd = db2DirName + "/bin/db2ilist";
        ProgramOutput output = new ProgramOutput();

        output = DeploymentHelper.executeCommand(null, null, false, true, null, db2ilistCmd);

        // Find the first db2 instance
        String db2InstName = output.getStdOut();

        if (db2InstName != null && !db2InstName.equals("")) {
            // Get only the instance name and drop the rest
            db2InstName = db2InstName.substring(0, db2InstName.indexOf("\n"));

            // Set the name of the profile we should source
            fileName = "/home/" + db2InstName + "/sqllib/db2profile";
            // The service file is only edited when the first instance's profile exists under
            // /home. Otherwise every candidate file is left untouched.
            if (DeploymentHelper.fileExists(fileName)) {
                for (int i = 0; i != fileDirs.length; i++) {

                    // See if the file exists, if it does search through it to
                    // determine if our db2 profiles have already been added
                    if (DeploymentHelper.fileExists(fileDirs[i])) {
                        // Does the db2ilist command already exist in the file?
                        if (DeploymentHelper.fileGrep(fileDirs[i], SEARCH_STRING, 0)) {
                            // Any earlier line mentioning db2ilist is removed first. The appended
                            // line contains db2ilist itself, so repeated runs replace it instead
                            // of stacking copies.
                            fileSearchAndDeleteLineWithText(fileDirs[i], SEARCH_STRING);
                        }

                        // This shell line is inserted after every line containing " start)", so
                        // the DB2 environment is sourced when the service starts. It finds the
                        // first db2ilist instance at run time, looks up that user's home directory
                        // in /etc/passwd and sources sqllib/db2profile there. It does not use the
                        // /home path checked above. The escaped backticks nest one command
                        // substitution inside the other.
                        fileSearchAndAppendLine(fileDirs[i], INSERT_AFTER, " . `cut -d: -f1,6 /etc/passwd | grep \\`"
                                + db2ilistCmd + " | head -n 1\\`: | cut -d: -f2`/sqllib/db2profile");
                    }
                }
            }
        }
    }

    /**
     * Discover a IDS Installation to generate the middleware properties file
     *
     * @param lowerLimit The version lower limit for the middleware discovery
     * @param upperLimit The version upper limit for the middleware discovery
     */
    public int discoverIDS(String lowerLimit, String upperLimit) {
        return discoverIDS(lowerLimit, upperLimit, true);
    }

    /**
     * Discover a IDS Installation to generate the middleware properties file
     *
     * @param lowerLimit The version lower limit for the middleware discovery
     * @param upperLimit The version upper limit for the middleware discovery
     * @param updatePropertiesFile To update the properties file
     */
    public int discoverIDS(String lowerLimit, String upperLimit, boolean updatePropertiesFile) {
        int returnCode = AUTOMATIC_UPDATE;
        int entriesFound = 0;
        int entriesShouldExist = 0;
        int entriesExistsThatShould = 0;

        if (getConsoleAgentInstalledProduct() != null) {
            // Clean out old data only if we need to update the file
            if (updatePropertiesFile) {
                // Clear the dependencies
                theConsoleAgent.clearProductsDependentOn(IDS_PROP_FILE_ENTRY);

                // Clear the IDS file location
                theConsoleAgent.clearPropertiesFileKey(IDS_DIR_ENTRY);
            }

            // Keep track of any updates
            boolean updateDependency = false;

            IDSInstalledProduct[] idsProduct = IDSInstalledProduct.getInstalledProducts();

            if (idsProduct != null && idsProduct.length != 0) {
                String installedIDSVersion;
                String installedLocation;

                for (int i = 0; i < idsProduct.length; i++) {
                    installedIDSVersion = idsProduct[i].getInstalledVersion();
                    // Trim the IDS Versions to 2 decimal places
                    installedIDSVersion = trimVersionToNVersionPlaces(2, installedIDSVersion);

                    if (DeploymentHelper.isVersionSupported(installedIDSVersion, lowerLimit,
                            upperLimit)) {
                        installedLocation = idsProduct[i].getInstalledLocation();

                        if (updatePropertiesFile) {
                            // Update the Product's location information
                            theConsoleAgent.updateMiddlewareLocationInfo(IDS_DIR_ENTRY,
                                    installedLocation);
                            updateDependency = true;
                        } else {
                            entriesShouldExist++;
                            if (theConsoleAgent.doesMiddlewareEntryExist(IDS_DIR_ENTRY,
                                    installedLocation)) {
                                entriesExistsThatShould++;
                            }
                        }
                    }
                }

                // check if there products that are dependent on this
                if (updateDependency) {
                    theConsoleAgent.updateProductsDependentOn(IDS_PROP_FILE_ENTRY);
                }
            }

            if (!updatePropertiesFile) {
                // check how many entries exists compared to how many should
                // exist
                entriesFound = theConsoleAgent.determineNumberOfEntriesForKey(IDS_DIR_ENTRY);

                returnCode = entriesFound == entriesExistsThatShould
                        && entriesFound == entriesShouldExist ? UPDATE_UNNECESSARY
                        : UPDATE_NECESSARY;

                // if products exist that are dependent
                if (returnCode == UPDATE_UNNECESSARY) {
                    // if there are entries and no products
                    // or if there are no entries and a product exists
                    if ((entriesFound == 0 && theConsoleAgent.doesProductsDependentOnEntryExists(IDS_PROP_FILE_ENTRY))
                            || (entriesFound > 0 && !theConsoleAgent.doesProductsDependentOnEntryExists(IDS_PROP_FILE_ENTRY))) {
                        // then update
                        returnCode = UPDATE_NECESSARY;
                    }
                }

            }
        }
        return returnCode;
    }

    /**
     * Discover a IHS Installation to generate the middleware properties file
     *
     * @param lowerLimit The version lower limit for the middleware discovery
     * @param upperLimit The version upper limit for the middleware discovery
     */
    public int discoverIHS(String lowerLimit, String upperLimit) {
        return discoverIHS(lowerLimit, upperLimit, true);
    }

    /**
     * Discover a IHS Installation to generate the middleware properties file
     *
     * @param lowerLimit The version lower limit for the middleware discovery
     * @param upperLimit The version upper limit for the middleware discovery
     * @param updatePropertiesFile To update the properties file
     */
    public int discoverIHS(String lowerLimit, String upperLimit, boolean updatePropertiesFile) {
        int returnCode = AUTOMATIC_UPDATE;
        int entriesFound = 0;
        int entriesShouldExist = 0;
        int entriesExistsThatShould = 0;

        if (getConsoleAgentInstalledProduct() != null) {
            // Clean out old data only if we need to update the file
            if (updatePropertiesFile) {
                // Clear the dependencies
                theConsoleAgent.clearProductsDependentOn(IHS_PROP_FILE_ENTRY);

                // Clear the IHS server and conf file location
                theConsoleAgent.clearPropertiesFileKey(IHS_DIR_ENTRY);
                theConsoleAgent.clearPropertiesFileKey(IHS_CONF_DIR_ENTRY);
            }

            // On OS/400 only the IHS dependency entry is written, with no server or conf location.
            // Check mode tests that entry alone.
            if (BeanUtils.isOS400()) {
                // On IHS400, we create a null entry
                if (updatePropertiesFile) {
                    theConsoleAgent.updateProductsDependentOn(IHS_PROP_FILE_ENTRY);
                } else {
                    // if products exist that are dependent
                    if (theConsoleAgent.doesProductsDependentOnEntryExists(IHS_PROP_FILE_ENTRY)) {
                        returnCode = UPDATE_UNNECESSARY;
                    } else {
                        returnCode = UPDATE_NECESSARY;
                    }
                }
            } else {
                // Keep track of any updates
                boolean updateDependency = false;

                IHSInstalledProduct[] ihsProduct = IHSInstalledProduct.getInstalledProducts();

                if (ihsProduct != null && ihsProduct.length != 0) {
                    String installedIHSVersion;
                    String installedLocation;
                    for (int i = 0; i < ihsProduct.length; i++) {
                        installedLocation = ihsProduct[i].getInstalledLocation();
                        installedIHSVersion = ihsProduct[i].getInstalledVersion();
                        // Trim the IHS Versions to 2 decimal places
                        installedIHSVersion = trimVersionToNVersionPlaces(2, installedIHSVersion);

                        if (DeploymentHelper.isVersionSupported(installedIHSVersion, lowerLimit,
                                upperLimit)) {
                            if (updatePropertiesFile) {
                                // The conf location is always the install location plus "conf".
                                // Check mode compares only IHS_DIR_ENTRY, so a missing or stale
                                // conf entry does not by itself make an update necessary.
                                String confLocation = ihsProduct[i].getInstalledLocation()
                                        + BeanUtils.SLASH + "conf";

                                // Update the Product's location information
                                theConsoleAgent.updateMiddlewareLocationInfo(IHS_DIR_ENTRY,
                                        installedLocation);
                                // Server and conf locations are written in pairs, one pair per
                                // supported install.
                                theConsoleAgent.updateMiddlewareLocationInfo(IHS_CONF_DIR_ENTRY,
                                        confLocation);
                                updateDependency = true;
                            } else {
                                entriesShouldExist++;
                                if (theConsoleAgent.doesMiddlewareEntryExist(IHS_DIR_ENTRY,
                                        installedLocation)) {
                                    entriesExistsThatShould++;
                                }
                            }
                        }
                    }

                    // check if there products that are dependent on this
                    if (updateDependency) {
                        theConsoleAgent.updateProductsDependentOn(IHS_PROP_FILE_ENTRY);
                    }

                }
                if (!updatePropertiesFile) {
                    // check how many entries exists compared to how many should
                    // exist
                    entriesFound = theConsoleAgent.determineNumberOfEntriesForKey(IHS_DIR_ENTRY);

                    returnCode = entriesFound == entriesExistsThatShould
                            && entriesFound == entriesShouldExist ? UPDATE_UNNECESSARY
                            : UPDATE_NECESSARY;

                    // if products exist that are dependent
                    if (returnCode == UPDATE_UNNECESSARY) {
                        // if there are entries and no products
                        // or if there are no entries and a product exists
                        if ((entriesFound == 0 && theConsoleAgent.doesProductsDependentOnEntryExists(IHS_PROP_FILE_ENTRY))
                                || (entriesFound > 0 && !theConsoleAgent.doesProductsDependentOnEntryExists(IHS_PROP_FILE_ENTRY))) {
                            // then update
                            returnCode = UPDATE_NECESSARY;
                        }
                    }
                }
            }
        }


        return returnCode;
    }

    /**
     * Returns the stored installed product of ConsoleAgent. This is the product
     * that we are extending.
     *
     * @return The installed Console Agent product
     */
    public ConsoleAgentInstalledProduct getConsoleAgentInstalledProduct() {
        // The first Console Agent found is cached and reused for the life of this object. While
        // none is installed the field stays null, so the lookup is repeated on each call.
        if (theConsoleAgent == null) {
            ConsoleAgentInstalledProduct[] theProducts = ConsoleAgentInstalledProduct.getInstalledProducts();
            if (theProducts != null && theProducts.length != 0) {
                theConsoleAgent = theProducts[0];
            }
        }
        return theConsoleAgent;
    }

    /**
     * Deletes a line from a file based on the value passed in
     *
     * @param filename The name of the file to change
     * @param find The text for which to search
     */
    public void fileSearchAndDeleteLineWithText(String filename, String find) {
        BufferedWriter out = null;
        String original = null;
        try {
            File targetFile = new File(filename);

            if (find != null && targetFile.exists()) {
                // Splitting on \n, \r and \f drops empty lines. The rewritten file loses its blank
                // lines, and each kept line ends with the platform line separator.
                original = BeanUtils.ReadFile(targetFile.getAbsolutePath());
                StringTokenizer in = new StringTokenizer(original, "\n\r\f");

                // The whole file is already held in memory at this point. Opening the FileWriter
                // truncates the file, and the same path is then rewritten in place.
                out = new BufferedWriter(new FileWriter(filename));

                String inLine = null;
                while (in.hasMoreTokens()) {
                    inLine = in.nextToken();

                    if (inLine.indexOf(find) == -1) {
                        out.write(inLine);
                        out.newLine();
                    }
                }
                out.close();
            } else {
                // A null search text or a missing file leads to this throw. The catch below then
                // ends the method quietly and leaves the file unchanged. Callers get no indication
                // of success or failure.
                throw new Exception();
            }
        } catch (Exception e) {
            try {
                out.close();
            } catch (Exception ee) {
                // if that doesn't work, just let it go...
            }
            if (out != null) {
                restoreFile(filename, original, e);
            }
        }
    }

    /**
     * Insert a line after matching a condition
     *
     * @param filename The name of the file to change
     * @param find The text for which to search
     * @param lineToAppend The line which should be appended
     */
    public void fileSearchAndAppendLine(String filename, String find, String lineToAppend) {
        BufferedWriter out = null;
        String original = null;
        try {
            File targetFile = new File(filename);

            if (find != null && targetFile.exists()) {
                // The file is read fully before the FileWriter truncates it. Blank lines are lost
                // in the same way as in fileSearchAndDeleteLineWithText.
                original = BeanUtils.ReadFile(targetFile.getAbsolutePath());
                StringTokenizer in = new StringTokenizer(original, "\n\r\f");

                out = new BufferedWriter(new FileWriter(filename));

                String inLine = null;
                while (in.hasMoreTokens()) {
                    inLine = in.nextToken();
                    out.write(inLine);
                    out.newLine();
                    // The line is appended after every matching line, not only the first.
                    if (inLine.indexOf(find) >= 0) {
                        out.write(lineToAppend);
                        out.newLine();
                    }
                }
                out.close();
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            try {
                out.close();
            } catch (Exception ee) {
                // if that doesn't work, just let it go...
            }
            if (out != null) {
                restoreFile(filename, original, e);
            }
        }
    }

    /**
     * Writes the original contents back to a file whose rewrite failed
     *
     * @param filename The name of the file to restore
     * @param original The contents read before the rewrite
     * @param cause The error that stopped the rewrite
     */
    private void restoreFile(String filename, String original, Exception cause) {
        DeploymentHelper.trace(BeanUtils.NEWLN + "Rewrite of " + filename + " failed: " + cause);
        try {
            FileWriter restore = new FileWriter(filename);
            try {
                restore.write(original);
            } finally {
                restore.close();
            }
        } catch (Exception ee) {
            DeploymentHelper.trace(BeanUtils.NEWLN + "Restore of " + filename + " failed: " + ee);
        }
    }

    /**
     * Restarts the stored ConsoleAgent software.
     *
     * @return True if successful
     */
    public boolean restartConsoleAgent() {
        return restartConsoleAgent(false);
    }

    /**
     * Restarts the stored ConsoleAgent software.
     *
     * @param fromConsoleMachine If this is being restarted from the console
     *    machine or not
     * @return True if successful
     */
    public boolean restartConsoleAgent(boolean fromConsoleMachine) {
        boolean returnCode = false;
        // Returns false without restarting when no Console Agent is installed.
        if (getConsoleAgentInstalledProduct() != null) {
            returnCode = getConsoleAgentInstalledProduct().restartConsoleAgent();
        }
        return returnCode;
    }

    /**
     * Restarts the stored ConsoleAgent software using the services file.
     *
     * @return True if successful
     */
    public boolean restartConsoleAgentUsingServicesFile() {
        boolean returnCode = false;

        // Returns false without restarting when no Console Agent is installed.
        if (getConsoleAgentInstalledProduct() != null) {
            returnCode = getConsoleAgentInstalledProduct().restartConsoleAgentUsingServicesFile();
        }

        return returnCode;
    }

    /**
     * Runs logic to determine whether the middleware properties files needs to
     * be updated
     *
     * @return True if any middleware entry needs an update
     */
    public boolean doesMiddlewareNeedUpdateInPropFile() {

        boolean returnCode = false;

        // The four checks run in check mode, so none of them writes to the file. The || stops at
        // the first UPDATE_NECESSARY, and the later products are not examined. The limits must
        // match those in makeMiddlewareUpdatesToPropFile, or a check and the following update
        // would disagree.
        if (discoverDB2(DB2_SUPPORTED_VERSION_LOWERLIMIT,
                BeanUtils.isPowerLinux() ? DB2_PPC_SUPPORTED_VERSION_UPPERLIMIT
                        : DB2_SUPPORTED_VERSION_UPPERLIMIT, false) == UPDATE_NECESSARY
                || discoverWAS(WAS_SUPPORTED_VERSION_LOWERLIMIT,
                        WAS_SUPPORTED_VERSION_UPPERLIMIT, false) == UPDATE_NECESSARY
                || discoverIHS(IHS_SUPPORTED_VERSION_LOWERLIMIT,
                        IHS_SUPPORTED_VERSION_UPPERLIMIT, false) == UPDATE_NECESSARY
                || discoverIDS(IDS_SUPPORTED_VERSION_LOWERLIMIT,
                        IDS_SUPPORTED_VERSION_UPPERLIMIT, false) == UPDATE_NECESSARY) {
            returnCode = true;
        }
        return returnCode;
    }

    /**
     * Updates the middleware properties file
     *
     */
    public void makeMiddlewareUpdatesToPropFile() {
        // Each discover call clears and rewrites only its own keys and dependency entry, so they
        // can run in any order. Running DB2 first means the Linux service file is edited before
        // the other products are written. The return values are not needed here: in update mode
        // they are AUTOMATIC_UPDATE, or UPDATE_UNNECESSARY for DB2 on Linux x86_64.
        discoverDB2(DB2_SUPPORTED_VERSION_LOWERLIMIT,
                BeanUtils.isPowerLinux() ? DB2_PPC_SUPPORTED_VERSION_UPPERLIMIT
                        : DB2_SUPPORTED_VERSION_UPPERLIMIT);

        discoverWAS(WAS_SUPPORTED_VERSION_LOWERLIMIT, WAS_SUPPORTED_VERSION_UPPERLIMIT);
        discoverIHS(IHS_SUPPORTED_VERSION_LOWERLIMIT, IHS_SUPPORTED_VERSION_UPPERLIMIT);
        discoverIDS(IDS_SUPPORTED_VERSION_LOWERLIMIT, IDS_SUPPORTED_VERSION_UPPERLIMIT);
    }


}
