package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * <code>RpmCommandLine</code> overrides CommandLineModel to install and remove
 * products using rpm.<p>
 */

public class RpmCommandLine extends CommandLineModel {

    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";


    public RpmCommandLine(String productFilename) {
        super(productFilename);
        successType = SUCCESS_RETURNCODE;
    }

    /**
     * Builds the rpm command line.
     * If arguments are given in the properties file, each "<rpm>" argument
     * is replaced by the configured rpm files; otherwise a default rpm
     * command is used.
     */
    protected String[] getArguments(int mode) {
        // Install and upgrade build an install command; every other state builds an erase command.
        if (install || upgrade) {
            List installList = new ArrayList();
            int rpmAddedCount = 0;
            boolean force = false;  // for the -force option

            //.params file can have "true" in any case sensitive format.[TRUE | tRue | True | TrUe]
            if (getResourceString(rolePrefix + "force").compareToIgnoreCase("true") == 0) {
                force = true;
            }

            // With no configured arguments, the default "rpm -iv [--force] <files>" command is
            // built.
            if (getResourceStringArray(rolePrefix + "arguments").isEmpty()) {
                //Invoke default rpm arguments

                installList.add("rpm");
                installList.add("-iv");
                //add force option flag to the 'rpm -iv' command
                if (force) {
                    // adding this to command
                    installList.add("--force");
                }

                List rpms = getRPMs();

                for (int i = 0; i < rpms.size(); i++) {
                    // Under rollback (mode 3) nothing is added, so rpmAddedCount stays 0 and the
                    // command becomes the echo below.
                    String currentRpm = (String) rpms.get(i);

                    // mode 3 is a rollback
                    if (mode == 3) {
                        //don't install anything when rollback
                        continue;
                    }
                    //don't install if already  installed...
                    if (force || isRpmInstalled(currentRpm) == false) {
                        // adding installation message to log
                        if (force) {
                            // With force, isRpmInstalled is skipped by short-circuit evaluation,
                            // so the installing message it would log is written here instead.
                            BeanUtils.writeJSDT_Msg(getResourceString("Rpm is installing", currentRpm), BeanUtils.getLogsDir() + getLogFileName());
                        }

                        // Each configured rpm name is resolved against targetPath.
                        File rpm = new File(targetPath, currentRpm);
                        installList.add(rpm.toString());
                        rpmAddedCount++;
                    }
                }

            } else {
                //Rpm arguments provided in .params
                List arguments = getResourceStringArray(rolePrefix + "arguments");

                // Arguments keep their configured order. Each "<rpm>" expands in place to every
                // rpm file still to install; a second "<rpm>" expands the list again. Example:
                // ["-Uvh", "<rpm>"] with a.rpm and b.rpm gives "-Uvh", targetPath/a.rpm,
                // targetPath/b.rpm.
                for (int i = 0; i < arguments.size(); i++) {
                    String arg = (String) arguments.get(i);

                    //rpm argument provided in sequential order in the properties file.
                    if (arg.compareTo("<rpm>") == 0) {
                        //find the name tag and read the corresponding rpm value
                        List rpms = getRPMs();

                        for (int j = 0; j < rpms.size(); j++) {
                            String currentRpm = (String) rpms.get(j);

                            //don't install anything when rollback (mode 3)
                            if (mode == 3) {
                                continue;
                            }

                            //don't install if already  installed, when RPMs provides from .params
                            if (force || isRpmInstalled(currentRpm) == false) {
                                //build the path to the rpm file in the work area.
                                //the location of rpm file will always be at targetPath.

                                // adding installation message to log
                                if (force) {
                                    BeanUtils.writeJSDT_Msg(getResourceString("Rpm is installing", currentRpm), BeanUtils.getLogsDir() + getLogFileName());
                                }

                                File rpm = new File(targetPath, currentRpm);
                                installList.add(rpm.toString());
                                rpmAddedCount++;
                            }
                        }

                    } else {
                        //substitute variables in any other argument
                        arg = substitutedVariable(arg);
                        installList.add(arg);
                    }
                }
            }

            // If no rpm file was added (all installed, rollback, or an empty list), the whole
            // command is dropped, configured arguments included. Only the AllRpmsInstalled message
            // is echoed, so rpm is not run with no packages.
            if (rpmAddedCount == 0) {
                installList.clear();
                installList.add("/bin/echo");
                installList.add(getResourceString("AllRpmsInstalled"));
            }

            String[] tmp = new String[installList.size()];
            tmp = (String[]) installList.toArray(tmp);
            return tmp;
        } else {

            // The erase list uses the configured names as given: no targetPath prefix, no
            // installed check and no rollback skip.
            List uninstallList = new ArrayList();

            if (getResourceStringArray(rolePrefix + "arguments").isEmpty()) {
                //Invoke default rpm arguments

                uninstallList.add("rpm");
                uninstallList.add("-e");

                List rpms = getRPMs();

                for (int i = 0; i < rpms.size(); i++) {
                    String currentRpm = (String) rpms.get(i);

                    //add to main  list
                    uninstallList.add(currentRpm);
                }
            } else {
                //Rpm arguments provided in .params
                List arguments = getResourceStringArray(rolePrefix + "arguments");

                for (int i = 0; i < arguments.size(); i++) {
                    String arg = (String) arguments.get(i);

                    //Rpm argument provided in sequential order in the properties file.
                    if (arg.compareTo("<rpm>") == 0) {
                        //find the name tag and read the corresponding rpm value
                        List rpms = getRPMs();

                        for (int j = 0; j < rpms.size(); j++) {
                            String currentRpm = (String) rpms.get(j);

                            //add to main  list
                            uninstallList.add(currentRpm);

                        }
                    } else {
                        //substitute variables in any other argument
                        arg = substitutedVariable(arg);
                        uninstallList.add(arg);

                    }
                }
            }

            String[] tmp = new String[uninstallList.size()];
            tmp = (String[]) uninstallList.toArray(tmp);
            return tmp;
        }
    } //end getArguments()

    /**
     * helper method to return the RPM list
     */
    private List getRPMs() {
        // The same rolePrefix + "rpm" list drives both install and erase.
        return getResourceStringArray(rolePrefix + "rpm");
    }

    /**
     * The package name is the file name minus its directory and everything from the first '-' that
     * is followed by a digit. For example, "foo-bar-1.2-3.i386.rpm" gives "foo-bar". Exit status 0
     * from "rpm -q" means installed. The matching log message is written here.
     */
    private boolean isRpmInstalled(String absoluteRpmPath) {
        /*
         * this method will execute following command
         * rpm -q rpm-name
         * and write an [installing/already installed] message
         * to the install log.
         */

        try {

            int posDash = absoluteRpmPath.indexOf('-', absoluteRpmPath.lastIndexOf(File.separator));

            // find the the dash char followed by a digit
            while (posDash >= 0 && !Character.isDigit(absoluteRpmPath.charAt(posDash + 1))) {
                posDash = absoluteRpmPath.indexOf('-', posDash + 1);
            }

            // With no separator in the name, lastIndexOf gives -1, so with a one-character
            // separator the substring starts at 0.
            String rpm = absoluteRpmPath.substring(File.separator.length() + absoluteRpmPath.lastIndexOf(File.separator), posDash);

            Process process = Runtime.getRuntime().exec("rpm -q " + rpm);
            int exitStatus = process.waitFor();

            // stream to read the rpm output from
            BufferedReader br = null;

            // build up a StringBuffer
            StringBuffer readBuffer = new StringBuffer();

            String nextLine = null;

            if (exitStatus != 0) {
                br = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                BeanUtils.writeJSDT_Msg(getResourceString("Rpm is installing", absoluteRpmPath), BeanUtils.getLogsDir() + getLogFileName());

            } else {
                br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                BeanUtils.writeJSDT_Msg(getResourceString("Rpm Already installed", absoluteRpmPath), BeanUtils.getLogsDir() + getLogFileName());

            }
            while ((nextLine = br.readLine()) != null) {

                readBuffer.append(nextLine + System.getProperty("line.separator"));

            }
            br.close();
            process.getOutputStream().close();
            process.getInputStream().close();
            process.getErrorStream().close();

            // An exception counts as installed, for example a name whose only matching dash is its
            // last character, which makes charAt go out of range.
            if (exitStatus != 0) {
                return false;
            }
            return true;
        }
        // returning true in case of exception
        // will not re-install again
        catch (Exception ex) {
            return true;
        }

    }

}
