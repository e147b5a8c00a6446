package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportWindowsBase;
import com.ibm.jsdt.support.SupportWindowsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Determines whether DB2 is installed at a given location and lists installed DB2 copies.
 */
public class DB2ProductDetector implements ProductDetector {

    /**
     * Each child key under this subkey names one installed copy and holds its DB2 Path Name value
     * plus CurrentVersion and PROFILES child keys.
     */
    private String db2RegSubKey;

    public DB2ProductDetector() {
        db2RegSubKey = "SOFTWARE\\IBM\\DB2\\InstalledCopies";
    }

    /**
     * Given a known location, check if DB2 is installed there.
     *
     * @param location - the String to search for a valid DB2 install.
     * @param callerBase - the SupportBase of the caller of this method.
     */
    public InstalledProduct getInstalledProduct(String location, SupportBase callerBase) {
        // This stays null, and is returned as null, unless a non-empty version is found at the
        // location.
        DB2InstalledProduct db2InstalledProduct = null;

        String version = null;
        version = checkDB2InstallationAndVersion(location, callerBase);

        if (version != null && !version.equals("")) {
            db2InstalledProduct = new DB2InstalledProduct(version, location);
            db2InstalledProduct.setSupportBase(callerBase);

            // tag on the Linux related info if needed

            if ( callerBase.getHelper().isLinux() ) {
                db2InstalledProduct.setDB2DASUser(getLnxDasUser(location, callerBase));
                // the instance user is left unset as we do not know which one we are in at this point.

            }
            if ( callerBase.getHelper().isWindows() ) {

                SupportWindowsHelper winHelper = (SupportWindowsHelper) callerBase.getHelper();

                // The comparison below is exact apart from case, so the location is normalized to
                // end with a separator before it is matched against each registered path.
                if ( ! location.endsWith(SupportBase.SLASH))
                    location += SupportBase.SLASH;
                callerBase.setRegistryKey(SupportWindowsBase.HKEY_LOCAL_MACHINE);
                callerBase.setRegistrySubKey(db2RegSubKey);
                String[] db2InstalledCopies = winHelper.getRegistrySubkeys(callerBase);
                if ( db2InstalledCopies != null ) {
                    // The search stops at the first copy whose registered path matches; if none
                    // match, the copy name is left unset.
                    for (int i = 0; i < db2InstalledCopies.length; i++) {
                        callerBase.setRegistrySubKey(db2RegSubKey + "\\" + db2InstalledCopies[i]);
                        callerBase.setRegistryStringValue("DB2 Path Name");
                        String registeredLocation = winHelper.getRegistryValue(callerBase);
                        callerBase.setPath(registeredLocation);
                        String regLocationShortpath = winHelper.getWindowsShortPath(callerBase);
                        if ( registeredLocation.equalsIgnoreCase(location) || regLocationShortpath.equalsIgnoreCase(location) ) {
                            db2InstalledProduct.setDB2CopyName(db2InstalledCopies[i]);
                            break;
                        }
                    }
                }

            }
        }
        return db2InstalledProduct;
    }

    /*
     * If a DB2 installation exists at the specified location, return its version.
     * If a DB2 installation does not exist, return null.
     */
    private String checkDB2InstallationAndVersion(String location, SupportBase callerBase) {

        String installedVersion = null;
        String installLocation = null;
        String db2LevelOutput = null;
        if ( callerBase.getHelper().isWindows() ) {
            SupportWindowsHelper winHelper = (SupportWindowsHelper) callerBase.getHelper();
            String binDir = location + SupportBase.SLASH + "BIN";
            File binFile = new File(binDir);
            if ( binFile.exists() ) {
                callerBase.setPath(binDir);
                // The short form of the BIN path keeps spaces in the directory name from splitting
                // the cmd command line.
                String binDirShortPath = winHelper.getWindowsShortPath(callerBase);
                String command = "cmd /c " + binDirShortPath + SupportBase.SLASH + "db2level.exe";
                callerBase.setCommand(command);
                callerBase.setCommandLaunchDirectory(binDir);
                db2LevelOutput = callerBase.getHelper().getSystemCommandOutput(command,command);
                int rc = callerBase.getHelper().getLastCommandReturnCode(callerBase);
                // The output is parsed only when db2level succeeded; otherwise the install
                // location stays null and no version is reported.
                if (rc == 0 ) {
                    installLocation = determineDB2WinDir(db2LevelOutput);
                }
            } else {
                // no BIN directory at the location, so run DB2Level without a launch directory
                db2LevelOutput = runDB2Command("DB2Level", callerBase);
                if (callerBase.getHelper().getLastCommandReturnCode(callerBase) == 0) {
                    installLocation = determineDB2WinDir(db2LevelOutput);
                }
            }
            callerBase.setPath(location);
            // The reported directory may come back in long or short form, so both are compared,
            // ignoring case as Windows paths do.
            String installLocationShortPath = winHelper.getWindowsShortPath(callerBase);
            if ( installLocation != null && ! installLocation.equals("") ) {
                // we have a location, so check to see if it is the one that was passed in.
                if ( installLocation.equalsIgnoreCase(location) || installLocation.equalsIgnoreCase(installLocationShortPath) ) {
                    // we are good, so set the version.
                    installedVersion=determineDB2WinVersion(db2LevelOutput);
                }
            }
        }
        if ( callerBase.getHelper().isLinux() ) {
            // ask db2ls whether an Express copy is installed at the location;
            // the location is single-quoted so the shell takes it literally
            String quotedLocation = "'" + String.valueOf(location).replace("'", "'\\''") + "'";
            // Only lines containing Express are kept, so a non-Express copy at the location yields
            // an empty response and falls through to the rpm check.
            String[] commandToExecute = {"/bin/sh", "-c",
                    "db2ls -c -q -p -b " + quotedLocation + " | grep Express"};
            String db2lsResponse = runDB2Command(commandToExecute, callerBase).trim();

            if (db2lsResponse != null && !db2lsResponse.equals("")) {
                // found a path entry, this has got some version info in it.
                installedVersion = determineDB2LnxVersion(db2lsResponse);
            } else {
                String rpmGrepResult = rpmGrepIBMDb2Das(callerBase);
                if ( rpmGrepResult != null && ! rpmGrepResult.equals("") ) {
                    // we found one
                    installLocation = determineDB2LnxDir(rpmGrepResult);
                }

                // The rpm fallback only confirms the location when the default directory for the
                // rpm version matches it exactly, including case, unlike the case-insensitive
                // Windows comparison.
                if (installLocation != null && installLocation.equals(location)) {
                    installedVersion = rpmGrepSplitForVersion(rpmGrepResult);
                }
            }
        }

        return installedVersion;
    }

    String rpmGrepIBMDb2Das(SupportBase base) {
        return InstalledProduct.grepRPM("IBM_db2das",base); 
    }

    String rpmGrepSplitForVersion(String rpmGrepResult) {
        // The rpm entry must contain at least one dash; the piece after the first dash is the
        // version, so IBM_db2das81-8.1.0-16 gives 8.1.0.
        String[] rpmGrep = rpmGrepResult.split("-");
        return rpmGrep[1];
    }

    private String determineDB2LnxVersion(String db2lsResponse) {

        String db2Version = null;
        if (db2lsResponse != null && !db2lsResponse.equals("")) {
            String[] responsePieces = db2lsResponse.split(":");
            db2Version = responsePieces[1];
        }
        return db2Version;
    }

    public InstalledProduct[] getInstalledProducts(SupportBase callerBase) {
        DB2InstalledProduct[] db2InstalledProducts = null;
        List db2Products = new ArrayList();

        if ( callerBase.getHelper().isWindows() ) {

            SupportWindowsBase base = new SupportWindowsBase();
            SupportWindowsHelper helper = base.getWindowsHelper();

            String db2WinVersion = null;
            String db2LevelResponse = runDB2Command("DB2Level", callerBase);
            String db2WinInstallLocation = determineDB2WinDir(db2LevelResponse);

            if (db2WinInstallLocation != null && !db2WinInstallLocation.equals("")) {
                db2WinVersion = determineDB2WinVersion(db2LevelResponse);
            }

            if (db2WinVersion != null) {
                callerBase.setVersion(db2WinVersion.trim());
                callerBase.setCompareVersion("9");
                int comparison = callerBase.getHelper().compareVersions(callerBase);

                /*
                 * if the comparison value is less than 0 then the
                 * db2 version is below 9 and is added from the db2level output.
                 */
                if (comparison < 0) {

                    DB2InstalledProduct db2InstalledProduct = new DB2InstalledProduct(db2WinVersion.trim(), db2WinInstallLocation);

                    if (db2InstalledProduct != null) {
                        db2InstalledProduct.setSupportBase(callerBase);
                        db2Products.add(db2InstalledProduct);
                    }
                }
            }

            callerBase.setRegistryKey(SupportWindowsBase.HKEY_LOCAL_MACHINE);
            callerBase.setRegistrySubKey(db2RegSubKey);
            String[] db2InstalledCopies = helper.getRegistrySubkeys(callerBase);
            if ( db2InstalledCopies != null ) {
                for (int i = 0; i < db2InstalledCopies.length; i++) {
                    callerBase.setRegistrySubKey(db2RegSubKey + "\\" + db2InstalledCopies[i]);
                    callerBase.setRegistryStringValue("DB2 Path Name");
                    String location = helper.getRegistryValue(callerBase);

                    // The registry subkey is switched to the copy's CurrentVersion key before its
                    // Version and Release values are read.
                    callerBase.setRegistrySubKey(db2RegSubKey + "\\" + db2InstalledCopies[i] +
                                                 "\\CurrentVersion");
                    callerBase.setRegistryStringValue("Version");
                    String version = helper.getRegistryValue(callerBase);
                    callerBase.setRegistryStringValue("Release");
                    // The version is built as Version.Release, so registry values 9 and 5 give
                    // 9.5.
                    version += "." + helper.getRegistryValue(callerBase);

                    DB2InstalledProduct db2InstalledProduct = new DB2InstalledProduct(version, location);
                    db2InstalledProduct.setDB2CopyName(db2InstalledCopies[i]);

                    callerBase.setRegistrySubKey(db2RegSubKey + "\\" + db2InstalledCopies[i] +
                                                 "\\PROFILES");
                    // Each child key of PROFILES is taken as an instance name of this copy.
                    String[] db2Instances = helper.getRegistrySubkeys(callerBase);

                    db2InstalledProduct.setDB2InstanceNames(db2Instances);

                    db2InstalledProduct.setSupportBase(callerBase);
                    db2Products.add(db2InstalledProduct);
                }
            }

            // The method returns null rather than an empty array when no copy is found.
            if (db2Products.size() != 0)
               db2InstalledProducts = (DB2InstalledProduct[])db2Products.toArray(new DB2InstalledProduct[0]);
        }

        if ( callerBase.getHelper().isLinux() ) {

            // look for the DAS rpm to find a default install location

            String rpmGrepResult = rpmGrepIBMDb2Das(callerBase);

            // The DAS rpm only yields a product when its version maps to one of the known default
            // directories.
            if ( rpmGrepResult != null && ! rpmGrepResult.equals("") ) {
                String db2LnxInstallLocation = determineDB2LnxDir(rpmGrepResult);

                if (! db2LnxInstallLocation.equals("")) {
                    String db2LnxVersion = rpmGrepSplitForVersion(rpmGrepResult);

                    DB2InstalledProduct db2InstalledProduct = new DB2InstalledProduct(db2LnxVersion, db2LnxInstallLocation);
                    db2InstalledProduct.setDB2LinuxInstanceUser(getLnxInstanceUser(db2LnxInstallLocation, callerBase));
                    db2InstalledProduct.setDB2DASUser(getLnxDasUser(db2LnxInstallLocation, callerBase));
                    if (db2InstalledProduct != null) {
                        db2InstalledProduct.setSupportBase(callerBase);
                        db2Products.add(db2InstalledProduct);
                    }

                }


            }
            // The db2ls listing is used only when the command exists at this fixed path; copies
            // found by it are added after any copy found through the DAS rpm.
            callerBase.setFileName("/usr/local/bin/db2ls");
            if (callerBase.getHelper().fileExists(callerBase) ) {
                // Lines starting with # are dropped so only copy entries are parsed.
                String[] commandToExecute = {"/bin/sh", "-c", "/usr/local/bin/db2ls -c | grep -v ^#"};
                String db2lsResponse = runDB2Command(commandToExecute, callerBase);
                // one entry per line, delimited with \n
                String[] db2Copies = db2lsResponse.split("\n");
                String db2Ver = null;
                if ( db2Copies != null && db2Copies.length > 0 ) {
                    // we have one or more entries to parse
                    for (int i = 0; i < db2Copies.length; i++) {
                        String db2Loc = null;
                        // the location is the first non-empty field and the version the second
                        String[] db2CopyInfo = db2Copies[i].split("[\\s:]");
                        for (String info : db2CopyInfo) {
                            if (info.length() != 0) {
                                if (db2Loc != null) {
                                    db2Ver = info;
                                    break;
                                }
                                    db2Loc = info;
                            }
                        }
                        if (db2Loc == null)
                            continue;
                        DB2InstalledProduct db2InstalledProduct = new DB2InstalledProduct(db2Ver, db2Loc);
                        db2InstalledProduct.setDB2LinuxInstanceUser(getLnxInstanceUser(db2Loc, callerBase));
                        db2InstalledProduct.setDB2DASUser(getLnxDasUser(db2Loc, callerBase));
                        db2InstalledProduct.setSupportBase(callerBase);
                        db2Products.add(db2InstalledProduct);

                    }
                }
            }

            // The result again stays null when neither the rpm check nor db2ls found a copy.
            if (db2Products.size() != 0)
                db2InstalledProducts = (DB2InstalledProduct[])db2Products.toArray(new DB2InstalledProduct[0]);
        }
        return db2InstalledProducts;

    }

    /**
     * This method will run the command passed in as a parameter. The command MUST be set up to run as written.
     * The base is used to run the command.
     *
     * @param commandToExecute String - the EXACT command to execute
     * @param base SupportBase
     * @return String the results of running the command
     */
    private String runDB2Command(String commandToExecute, SupportBase base) {
        // The command is stored on the base before running, so later calls such as the return-code
        // check see this command.
        base.setCommand(commandToExecute);
        return base.getHelper().getSystemCommandOutput(base);
    }



    /**
     * This method will run the command passed in as a parameter. The command MUST be set up to run as written.
     * The base is used to run the command.
     *
     * @param commandWithParameters String[] - the command and the parms to execute
     * @param base SupportBase
     * @return String the results of running the command
     */
    private String runDB2Command(String[] commandWithParameters, SupportBase base) {
        base.setCommandArray(commandWithParameters);
        return base.getHelper().getSystemCommandOutput(base);
    }

    /**
     * Attempts to get the Linux instance user name
     *
     * @param db2LinuxLoc
     * @param base SupportBase
     * @return String
     */
    private String getLnxInstanceUser(String db2LinuxLoc, SupportBase base) {
        // The whole db2ilist output is trimmed and kept as one string, so several instances appear
        // as several lines in it.
        base.setCommand(db2LinuxLoc + SupportBase.SLASH + "instance" + SupportBase.SLASH + "db2ilist");
        String instanceUserName = base.getHelper().getSystemCommandOutput(base).trim();
        return instanceUserName;
    }

    /**
     * Attempts to get the Linux (Setup) DAS user name
     *
     * @param db2LinuxLoc
     * @param base SupportBase
     * @return String
     */
    private String getLnxDasUser(String db2LinuxLoc, SupportBase base) {
        // The daslist command is run from the instance directory under the given location, and its
        // trimmed output is taken as the DAS user.
        base.setCommand(db2LinuxLoc + SupportBase.SLASH + "instance" + SupportBase.SLASH + "daslist");
        String dasUserName = base.getHelper().getSystemCommandOutput(base).trim();
        return dasUserName;
    }

    /**
     * Attempts to extract the DB2 install directory from the passed-in string.
     * Expects a db2level returned form: Product is installed at \"c:\\Program Files\\IBM\\SQLLIB\\\" with
     *
     * @param db2LevelResponse the string to parse from
     * @return the DB2 install directory, if found.
     */
    private String determineDB2WinDir(String db2LevelResponse) {
        String db2Dir = null;

        // The drive letter sits one character before the first ":\", so the path is taken from
        // there up to the next double quote. For output reading installed at "c:\Program
        // Files\IBM\SQLLIB\" with, the result is c:\Program Files\IBM\SQLLIB\ including the
        // trailing backslash.
        int dirStringStart = db2LevelResponse.indexOf(":\\");
        if (-1 != dirStringStart) {
            int dirStringEnd = db2LevelResponse.indexOf('\"', dirStringStart);
            if (-1 != dirStringEnd) {
                db2Dir = db2LevelResponse.substring(dirStringStart - 1, dirStringEnd);

            }
        }

        return db2Dir;
    }

    /**
     * Attempts to extract the DB2 version from the passed-in string.
     *
     * @param db2LevelResponse to parse from
     * @return the version text following "DB2 v" up to the next quote, null if not found.
     */
    private String determineDB2WinVersion(String db2LevelResponse) {
        String db2Version = null;

        int versStringStart = db2LevelResponse.indexOf("DB2 v");
        if (-1 != versStringStart) {
            int versStringEnd = db2LevelResponse.indexOf('\"', versStringStart);
            if (-1 != versStringEnd) {
                db2Version = db2LevelResponse.substring(versStringStart + 5, versStringEnd);

            }
        }

        return db2Version;
    }

    /**
     * Determines the default DB2 install directory from the version in the passed-in rpm entry.
     *
     * @param versionRPMInfo
     * @return the default install directory, or an empty string if the version is not recognized.
     */
    private String determineDB2LnxDir(String versionRPMInfo) {
        // This method returns an empty string rather than null when the version is not recognized,
        // so callers can test with equals("") directly.
        String db2Dir = "";
     // we will determine where we should look for the default license if we find  RPM and can identify the version.
        String installLocationV8 = SupportBase.SLASH + "opt" + SupportBase.SLASH + "IBM" + SupportBase.SLASH + "db2" + SupportBase.SLASH + "V8.1";
        String installLocationV7 = SupportBase.SLASH + "opt" + SupportBase.SLASH + "IBMdb2" + SupportBase.SLASH + "V7.1";
        String installLocationV6 = SupportBase.SLASH + "opt" + SupportBase.SLASH + "IBMdb2" + SupportBase.SLASH + "V6.1";
        if (versionRPMInfo != null) {
            String versionRPMInfo1 = versionRPMInfo.trim();
            String[] installedRPMEntry = versionRPMInfo1.split("-");
            // Only the text before the first dash is tested, and 8 is tested before 7 and 6, so a
            // name containing both 8 and 7 maps to the V8.1 directory. An entry naming none of the
            // three leaves the empty string.
            if (installedRPMEntry[0].indexOf("8") >= 0) {
                // its 8
                db2Dir = installLocationV8;
            } else if (installedRPMEntry[0].indexOf("7") >= 0) {
                // its some version of 7
                db2Dir = installLocationV7;
            } else if (installedRPMEntry[0].indexOf("6") >= 0) {
                // its some version of 6
                db2Dir = installLocationV6;
            }
        }
        return db2Dir;
    }

}
