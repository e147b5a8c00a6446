package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;
import com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class has all the functionality to get values for the DB2
 * InstalledProduct child class.
 */

public class DB2ProductDetector implements ProductDetector {

    private String db2RegSubKey;
    private ProgramOutput output;

    @SuppressWarnings("unused")
    private static final String copyright0 = "Licensed Materials - Property of IBM";
    @SuppressWarnings("unused")
    private static final String copyright1 = "5724-N15 ";
    @SuppressWarnings("unused")
    private static final String copyright2 = "(C) Copyright IBM Corp. 2006 2008 All Rights Reserved.";
    @SuppressWarnings("unused")
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Creates a new {@code DB2ProductDetector} object.
     */
    public DB2ProductDetector() {
        super();
        // Each subkey under this path is one installed copy's name. Its "DB2 Path Name",
        // CurrentVersion and PROFILES entries are read beneath it.
        this.db2RegSubKey = "SOFTWARE\\IBM\\DB2\\InstalledCopies";
        this.output = new ProgramOutput();
    }

    /**
     * This is the public method to gather information once a DB2 instance has
     * been determined to exists at target location
     * 
     * @param location
     *            of the DB2 instance
     * @param theHelper -- helper object to manage the common variables throughout the deployment.
     * @return the installed product, or null if no DB2 installation is found
     *         at the location.
     * 
     */
    public InstalledProduct getInstalledProduct(String location,
            DeploymentHelper theHelper) {
        DB2InstalledProduct db2InstalledProduct = null;
        // Values for this database to use
        String version = null;
        // Determine if this is a DB2 instance
        version = checkDB2InstallationAndVersion(location, theHelper);
        // if version is null return null and don't represent the db in any way
        if ((version != null) && (!version.equals(""))) {
            db2InstalledProduct = new DB2InstalledProduct(version, location);

            db2InstalledProduct.setDeploymentHelper(theHelper);

            // If this is a linux install.
            if (DeploymentHelper.isLinux()) {
                db2InstalledProduct.setDB2DASUser(getLnxDasUser(location,
                        theHelper));
                db2InstalledProduct.setDB2LinuxInstanceUser(getLnxInstanceUser(
                        location, theHelper));
            }
            if (DeploymentHelper.isWindows()) {
                WindowsDeploymentHelper theWindowsHelper = new WindowsDeploymentHelper();
                // The registry path is compared as text, so the trailing separator is part of the
                // match.
                if (!location.endsWith(DeploymentHelper.SLASH)) {
                    location = location + DeploymentHelper.SLASH;
                }
                int registryKey = WindowsDeploymentHelper.HKEY_LOCAL_MACHINE;
                String regLocation = null;
                String regLocationShortpath = null;
                String name;
                String registrySubKey;
                String registryStringValue;
                String[] db2InstalledCopies = WindowsDeploymentHelper
                        .getRegistrySubkeys(registryKey, db2RegSubKey);

                if (db2InstalledCopies != null) {
                    for (int i = 0; i < db2InstalledCopies.length; i++) {
                        registrySubKey = this.db2RegSubKey + "\\"
                                + db2InstalledCopies[i];
                        registryStringValue = "DB2 Path Name";
                        regLocation = WindowsDeploymentHelper.getRegistryValue(
                                registryKey, registrySubKey,
                                registryStringValue);
                        regLocationShortpath = WindowsDeploymentHelper
                                .getWindowsShortPath(regLocation);
                        // The caller may pass either the long path or the 8.3 short form, so both
                        // forms of the registry path are compared, ignoring case. The first
                        // matching copy wins.
                        if (regLocation.equalsIgnoreCase(location)
                                || regLocationShortpath
                                        .equalsIgnoreCase(location)) {
                            name = db2InstalledCopies[i];
                            db2InstalledProduct.setDB2CopyName(name);
                            break;
                        }
                    }
                }
            }

        }
        return db2InstalledProduct;
    }

    /**
     * This method will check if there is a DB2 installation at the location
     * specified. If there is an installation a string will be returned that is
     * the version of the installation. If there is no installation null wil be
     * returned.
     * 
     * @param location
     *            of the DB2 instance
     * @param theHelper -- helper object to manage the common variables throughout the deployment.
     * @return A string containing the DB2 installation version.
     * 
     */
    private String checkDB2InstallationAndVersion(String location,
            DeploymentHelper theHelper) {
        String installedVersion = null;
        String installLocation = null;
        ProgramOutput db2LevelOutput = null;
        if (DeploymentHelper.isWindows()) {
            WindowsDeploymentHelper helper = new WindowsDeploymentHelper();
            String binDir = location + DeploymentHelper.SLASH + "BIN";
            File binFile = new File(binDir);
            if (binFile.exists()) {
                // The short form contains no spaces, so the path does not break the command
                // string.
                String binDirShortPath = WindowsDeploymentHelper
                        .getWindowsShortPath(binDir);
                String command = binDirShortPath + DeploymentHelper.SLASH
                        + "db2level.exe";
                db2LevelOutput = DeploymentHelper.executeCommand(binDir, null,
                        false, true, null, command);
            } else {
                // With no BIN directory at the location, DB2Level runs without a working directory
                // and reports whichever copy the command resolves to. The location check below
                // rejects a different copy.
                db2LevelOutput = this.runDB2Command("DB2Level", theHelper);
            }

            // A non-zero return code leaves installLocation null, so no version is reported.
            if (db2LevelOutput.getReturnCode() == 0) {
                installLocation = this.determineDB2WinDir(db2LevelOutput
                        .getStdOut());
            }

            String installLocationShortPath = WindowsDeploymentHelper
                    .getWindowsShortPath(location);

            // A version is reported only when db2level names this same directory, in long or short
            // form, ignoring case.
            if (installLocation != null
                    && !installLocation.equals("")
                    && (installLocation.equalsIgnoreCase(location) || installLocation
                            .equalsIgnoreCase(installLocationShortPath))) {
                installedVersion = this.determineDB2WinVersion(db2LevelOutput
                        .getStdOut());
            }

        }
        if (DeploymentHelper.isLinux()) {
            String db2lsResponse = null;
            String rpmGrepResult = null;
            // Check if the db2ls command will work with the -b option.
            String commandToExecute = "db2ls -c -q -p -b " + shellQuote(location)
                    + " | grep Express";
            db2lsResponse = this.runDB2Command(commandToExecute, theHelper)
                    .getStdOut();
            // trim the white space from the ends of the db2lsResponse for
            // accurate comparison
            db2lsResponse = db2lsResponse.trim();
            if ((db2lsResponse == null) || (db2lsResponse.equals(""))) {
                // db2ls gave no answer, so fall back to the RPM database.
                rpmGrepResult = this.rpmGrepIBMDb2Das(theHelper);
                if ((rpmGrepResult != null) && (!rpmGrepResult.equals(""))) {
                    installLocation = this.determineDB2LnxDir(rpmGrepResult);
                }
                // The RPM fallback counts only if the directory derived from the package name
                // equals the location exactly, including case.
                if ((installLocation != null)
                        && (installLocation.equals(location))) {
                    installedVersion = this.rpmGrepSplitForVersion(rpmGrepResult);
                }
            } else {
                installedVersion = this
                        .determineDB2LnxVersion(db2lsResponse);
            }

        }
        return installedVersion;
    }

    /**
     * This method check the rpm data base for IBM_db2das and will return a
     * String that is the full grep response
     * 
     * @param theHelper --
     *            the deployment helper used to run the query.
     * @return -- The full grep response of rpm -q | grep IBM_db2das this should
     *         include the version number
     * 
     */
    String rpmGrepIBMDb2Das(DeploymentHelper theHelper) {
        String result = InstalledProduct.grepRPM("IBM_db2das", theHelper);

        return result;
    }

    /**
     * This method should take the result of this command rpm -q | grep
     * IBM_db2das and split the out put by '-'.
     * 
     * @param rpmGrepResult --
     *            the full grep response
     * @return -- the second element in the split response should be the version
     *         number
     */
    String rpmGrepSplitForVersion(String rpmGrepResult) {
        String result;
        String[] rpmGrep = rpmGrepResult.split("-");
        // The version is the field between the first and second dash. For example,
        // IBM_db2das81-8.1.0-16 gives 8.1.0. The input must contain at least one dash.
        result = rpmGrep[1];

        return result;
    }

    /**
     * This method will extract the database version from the db2ls response
     * 
     * @param db2lsResponse --
     *            the String that is the response from db2ls -b <location>
     * @return -- a String containing the version mumber from the db2ls
     *         response.
     */
    private String determineDB2LnxVersion(String db2lsResponse) {
        String db2Version = null;
        String[] responsePieces = null;

        if ((db2lsResponse != null) && (!db2lsResponse.equals(""))) {
            responsePieces = db2lsResponse.split(":");
            // The version is taken as the second colon-separated field of the db2ls -c line, after
            // the install path.
            db2Version = responsePieces[1];
        }
        return db2Version;
    }

    /**
     * This is the public method to gather information about all DB2
     * installations found on the target system.
     * 
     * @return an array of the installed products found, or null if none.
     * 
     */
    public InstalledProduct[] getInstalledProducts(DeploymentHelper theHelper) {
        DB2InstalledProduct db2InstalledProduct = null;
        DB2InstalledProduct[] result = null;
        String location = null;
        String version = null;
        List<InstalledProduct> db2Products = new ArrayList<InstalledProduct>();
        String[] db2InstalledCopies = null;
        String registrySubKey = null;
        String registryStringValue = null;
        String[] db2Instances = null;
        int registryKey = WindowsDeploymentHelper.HKEY_LOCAL_MACHINE;

        if (DeploymentHelper.isWindows()) {
            WindowsDeploymentHelper theWindowsHelper = new WindowsDeploymentHelper();
            // Look for a DB2 v8 install location
            String db2WinVersion = null;
            ProgramOutput db2LevelResponse;
            String db2WinInstallLocation = null;
            db2LevelResponse = this.runDB2Command("DB2Level", theHelper);

            db2WinInstallLocation = this.determineDB2WinDir(db2LevelResponse
                    .getStdOut());
            if ((db2WinInstallLocation != null)
                    && (!db2WinInstallLocation.equals(""))) {
                db2WinVersion = this.determineDB2WinVersion(db2LevelResponse
                        .getStdOut());
            }

            if (db2WinVersion != null) {
                // Only a copy below version 9 found through DB2Level is added here. Version 9 and
                // later are left to the registry loop below, which adds every copy listed under
                // the registry key.
                int comparison = DeploymentHelper.compareVersions(db2WinVersion
                        .trim(), "9");
                if (comparison < 0) {
                    db2InstalledProduct = new DB2InstalledProduct(db2WinVersion
                            .trim(), db2WinInstallLocation);
                    if (db2InstalledProduct != null) {
                        db2InstalledProduct.setDeploymentHelper(theHelper);
                        db2Products.add(db2InstalledProduct);
                    }
                }
            }
            registrySubKey = this.db2RegSubKey;
            db2InstalledCopies = WindowsDeploymentHelper.getRegistrySubkeys(
                    registryKey, registrySubKey);

            if (db2InstalledCopies != null) {
                for (int i = 0; i < db2InstalledCopies.length; i++) {
                    registrySubKey = this.db2RegSubKey + "\\"
                            + db2InstalledCopies[i];
                    registryStringValue = "DB2 Path Name";
                    location = WindowsDeploymentHelper.getRegistryValue(
                            registryKey, registrySubKey, registryStringValue);
                    registrySubKey = this.db2RegSubKey
                            + "\\"
                            + db2InstalledCopies[i]
                            + "\\CurrentVersion";
                    registryStringValue = "Version";
                    version = WindowsDeploymentHelper.getRegistryValue(
                            registryKey, registrySubKey, registryStringValue);
                    registryStringValue = "Release";
                    // The version is built as Version + "." + Release from CurrentVersion, so 9
                    // and 5 become 9.5.
                    version += "."
                            + WindowsDeploymentHelper.getRegistryValue(
                                    registryKey, registrySubKey,
                                    registryStringValue);
                    db2InstalledProduct = new DB2InstalledProduct(version,
                            location);
                    db2InstalledProduct
                            .setDB2CopyName(db2InstalledCopies[i]);
                    registrySubKey = this.db2RegSubKey + "\\"
                            + db2InstalledCopies[i] + "\\PROFILES";
                    db2Instances = WindowsDeploymentHelper.getRegistrySubkeys(
                            registryKey, registrySubKey);
                    db2InstalledProduct.setDB2InstanceNames(db2Instances);
                    db2InstalledProduct.setDeploymentHelper(theHelper);
                    db2Products.add(db2InstalledProduct);
                }
            }
            // null is returned instead of an empty array when no copy was found.
            if (db2Products.size() != 0) {
                result = db2Products.toArray(new DB2InstalledProduct[0]);
            }

        }
        if (DeploymentHelper.isLinux()) {

            String rpmGrepResult = null;
            String temp = null;

            rpmGrepResult = this.rpmGrepIBMDb2Das(theHelper);
            if ((rpmGrepResult != null) && (!rpmGrepResult.equals(""))) {
                temp = this.determineDB2LnxDir(rpmGrepResult);
                // determineDB2LnxDir returns "" rather than null when no directory matches, so
                // this test alone skips unknown package names.
                if (!temp.equals("")) {
                    location = temp;
                    version = this.rpmGrepSplitForVersion(rpmGrepResult);
                    db2InstalledProduct = new DB2InstalledProduct(version,
                            location);

                    // List the instance user with db2ilist.
                    db2InstalledProduct.setDB2LinuxInstanceUser(this
                            .getLnxInstanceUser(location, theHelper));

                    // List the DAS user with daslist.
                    db2InstalledProduct.setDB2DASUser(this.getLnxDasUser(location,
                            theHelper));
                    if (db2InstalledProduct != null) {
                        db2InstalledProduct.setDeploymentHelper(theHelper);
                        db2Products.add(db2InstalledProduct);
                    }

                }

            }
            // Copies listed by db2ls are added after the RPM entry without checking whether they
            // share its location.
            String fileName = "/usr/local/bin/db2ls";
            if (DeploymentHelper.fileExists(fileName)) {
                // grep -v ^# drops the header lines, leaving one installed copy per line.
                String commandToExecute = "/usr/local/bin/db2ls -c | grep -v ^#";
                String db2lsResponse = this.runDB2Command(commandToExecute,
                        theHelper).getStdOut();

                String[] db2Copies = db2lsResponse.split("\n");
                location = null;
                version = null;

                if ((db2Copies != null) && (db2Copies.length > 0)) {
                    for (int i = 0; i < db2Copies.length; i++) {
                        // location is reset for every line so one copy's path is never paired with
                        // the next copy's version.
                        location = null;
                        String[] db2CopyInfo = db2Copies[i].split("[\\s:]");
                        for (String info : db2CopyInfo) {
                        	if (info.length() != 0) {
                        		if (location != null) {
                        			version = info;
                        			break; // don't need to continue
                        		}
                        		location = info;
                        	}
                        }
                        if (location == null) {
                            continue;
                        }
                        db2InstalledProduct = new DB2InstalledProduct(version,
                                location);
                        db2InstalledProduct.setDB2LinuxInstanceUser(this
                                .getLnxInstanceUser(location, theHelper));
                        db2InstalledProduct.setDB2DASUser(this.getLnxDasUser(
                                location, theHelper));
                        db2InstalledProduct.setDeploymentHelper(theHelper);
                        db2Products.add(db2InstalledProduct);
                    }
                }
            }
            // As on Windows, null is returned instead of an empty array when nothing was found.
            if (db2Products.size() != 0) {
                result = db2Products.toArray(new DB2InstalledProduct[0]);

            }
        }

        return result;
    }

    /**
     * This method should run the DB2Command passed in and return the
     * ProgramOutput
     * 
     * @param commandToExecute --
     *            The string of the Command to execute.
     * @return --The ProgramOutput object with the necessary information
     */
    private ProgramOutput runDB2Command(String commandToExecute,
            DeploymentHelper theHelper) {
        // The output field holds only the result of the most recent command, because each call
        // replaces it.
        output = null;

        output = DeploymentHelper.executeCommand(null, null, false, true,
                null, commandToExecute);
        return output;

    }

    /**
     * This method runs command to list the instance user under a linux version
     * of DB2.
     * 
     * @param db2LinuxLoc --
     *            A String containing the location of the linux DB2 instance.
     * @param theHelper --
     *            The deployment helper object.
     * @return -- A String containing the trimmed output of db2ilist
     */
    private String getLnxInstanceUser(String db2LinuxLoc,
            DeploymentHelper theHelper) {
        String instanceUserName = null;
        String command = null;

        // The whole path is quoted as one argument. For example, /opt/ibm/db2/V9.5 becomes
        // '/opt/ibm/db2/V9.5/instance/db2ilist'.
        command = shellQuote(db2LinuxLoc + DeploymentHelper.SLASH + "instance"
                + DeploymentHelper.SLASH + "db2ilist");
        // trim removes only the surrounding whitespace, so several listed instances stay in one
        // string separated by newlines.
        instanceUserName = this.runDB2Command(command, theHelper).getStdOut()
                .trim();

        return instanceUserName;
    }

    /**
     * This method runs command to list the dasUser under a linux version of
     * DB2.
     * 
     * @param db2LinuxLoc --
     *            A String containing the location of the linux DB2.
     * @param theHelper --
     *            The deployment helper object.
     * @return -- A String containing the trimmed output of daslist
     */
    private String getLnxDasUser(String db2LinuxLoc,
            DeploymentHelper theHelper) {
        String dasUserName = null;
        String command = null;
        command = shellQuote(db2LinuxLoc + DeploymentHelper.SLASH + "instance"
                + DeploymentHelper.SLASH + "daslist");
        dasUserName = this.runDB2Command(command, theHelper).getStdOut().trim();
        return dasUserName;
    }

    /**
     * This method paraese the db2Level response for DB2 install location
     * 
     * @param db2LevelResponse --
     *            the String that is the full respons from the db2Level
     *            command. (std out)
     * @return --a String containing the install location of the Windows DB2
     *         instance.
     */
    private String determineDB2WinDir(String db2LevelResponse) {
        String db2Dir = null;
        int dirStringStart = 0;
        int dirStringEnd = 0;
        dirStringStart = db2LevelResponse.indexOf(":\\");

        if (-1 != dirStringStart) {
            dirStringEnd = db2LevelResponse.indexOf('"', dirStringStart);
            if (-1 != dirStringEnd) {
                // The substring starts one character before ":\" so the drive letter is kept, and
                // it ends at the next double quote. For example, text containing "C:\SQLLIB"
                // yields C:\SQLLIB. The text must have a drive letter before the colon and a
                // closing quote after the path, or null is returned.
                db2Dir = db2LevelResponse.substring(dirStringStart - 1,
                        dirStringEnd);
            }
        }
        return db2Dir;
    }

    /**
     * This method should parse the db2Level response for the version number.
     * 
     * @param db2LevelResponse
     *            the String that is the full response from the db2level
     *            command (std out)
     * @return --a String containing the version number of the db2 instance
     *         installation.
     */
    private String determineDB2WinVersion(String db2LevelResponse) {
        String db2Version = null;
        int versStringStart = 0;
        int versStringEnd = 0;

        versStringStart = db2LevelResponse.indexOf("DB2 v");
        if (-1 != versStringStart) {
            versStringEnd = db2LevelResponse.indexOf('"', versStringStart);
            if (-1 != versStringEnd) {
                db2Version = db2LevelResponse.substring(versStringStart + 5,
                        versStringEnd);
            }
        }
        return db2Version;
    }

    /**
     * This method derives the install location for a DB2 instance from the
     * version information in the RPM database version is already present in the
     * input string
     * 
     * @param versionRPMInfo
     *            -- should be a String containing the first string from the
     *            RPM -q response.
     * @return a String containing the location based on version from the
     *         versionRPMInfo.
     */

    private String determineDB2LnxDir(String versionRPMInfo) {
        String db2Dir = "";
        String installLocationV8 = DeploymentHelper.SLASH + "opt"
                + DeploymentHelper.SLASH + "IBM" + DeploymentHelper.SLASH
                + "db2" + DeploymentHelper.SLASH + "V8.1";
        String installLocationV7 = DeploymentHelper.SLASH + "opt"
                + DeploymentHelper.SLASH + "IBMdb2" + DeploymentHelper.SLASH
                + "V7.1";
        String installLocationV6 = DeploymentHelper.SLASH + "opt"
                + DeploymentHelper.SLASH + "IBMdb2" + DeploymentHelper.SLASH
                + "V6.1";

        String versionRPMInfo1 = null;
        String installedRPMEntry[] = null;

        if (versionRPMInfo != null) {
            versionRPMInfo1 = versionRPMInfo.trim();

            installedRPMEntry = versionRPMInfo1.split("-");
            // Only the package name before the first dash is searched for a digit. 8 is tried
            // before 7 and 6, so a name holding several of these digits maps to V8.1. If none is
            // found, the empty string is returned rather than null, and callers test for that.
            if (installedRPMEntry[0].indexOf("8") >= 0) {
                db2Dir = installLocationV8;
            } else if (installedRPMEntry[0].indexOf("7") >= 0) {
                db2Dir = installLocationV7;
            } else if (installedRPMEntry[0].indexOf("6") >= 0) {
                db2Dir = installLocationV6;
            }
        }
        return db2Dir;
    }

    /**
     * Quotes a single argument for a POSIX shell command line.
     * 
     * @param value
     *            the argument to quote
     * @return the argument in single quotes
     */
    private static String shellQuote(String value) {
        if (value == null) {
            return "''";
        }
        // Each embedded single quote becomes '\'' (close the quote, add an escaped quote, reopen
        // it), so it's becomes 'it'\''s'. Null and the empty string both give '', which is one
        // empty argument.
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
