package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;
import com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper;

/**
 * An installed DB2 product, with helpers to run DB2 commands and to manage its instances and DAS.
 */
public class DB2InstalledProduct extends InstalledProduct {

    private final static String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp";

    private final static String PRODUCT_NUMBER = "5724-N15 ";

    private final static String COPYRIGHT_NOTICE = "(C) Copyright Example Corp. 2006 2008 All Rights Reserved.";

    private final static String RESTRICTED_RIGHTS_NOTICE =
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private String db2CopyName;

    private String[] db2Instances;

    private String db2LnxInstance;

    private String db2DasUser;

    private String command;

    private ProgramOutput output;

    protected DB2InstalledProduct(String version, String location) {
        super(version, location);
        output = new ProgramOutput();
    }

    /**
     * @param location The location of the product.
     * @return A DB2InstalledProduct object or null if a DB2 product is not found at the specified location.
     */
    public static DB2InstalledProduct getInstalledProduct(String location) {
        return (DB2InstalledProduct) InstalledProduct.getInstalledProduct(new DB2ProductDetector(), location);
    }

    /**
     * @return The installed DB2 products.
     */
    public static DB2InstalledProduct[] getInstalledProducts() {
        return (DB2InstalledProduct[]) InstalledProduct.getInstalledProducts(new DB2ProductDetector());
    }

    /**
     * @param copyName DB2 copy name.
     */
    protected void setDB2CopyName(String copyName) {
        this.db2CopyName = copyName;
    }

    /**
     * @return DB2 copy name.
     */
    public String getDB2CopyName() {
        return db2CopyName;
    }

    /**
     * @param instanceNames DB2 instance names.
     */
    protected void setDB2InstanceNames(String[] instanceNames) {
        this.db2Instances = instanceNames;
    }

    /**
     * @return DB2 instance names.
     */
    public String[] getDB2InstanceNames() {
        return db2Instances;
    }

    /**
     * @param instanceUser DB2 Linux instance user.
     */
    protected void setDB2LinuxInstanceUser(String instanceUser) {
        this.db2LnxInstance = instanceUser;
    }

    /**
     * @return DB2 Linux instance.
     */
    public String getLinuxInstanceUser() {
        return db2LnxInstance;
    }

    /**
     * @param dasUser DB2 DAS user.
     */
    protected void setDB2DASUser(String dasUser) {
        this.db2DasUser = dasUser;
    }

    /**
     * @return DB2 DAS user.
     */
    public String getDB2DASUser() {
        return db2DasUser;
    }

    public int setDB2CopyDefault(String db2CopyName) {
        String location = getInstalledLocation();
        String path = "";
        this.output = null;
        command = "";

        WindowsDeploymentHelper wDH = new WindowsDeploymentHelper();
        location = wDH.getWindowsShortPath(location);
        String shortLocation = location.replace('\\', '/');

        path = shortLocation + DeploymentHelper.SLASH + "bin";
        // Now that we have the short directory path, append the filename

        command = path + DeploymentHelper.SLASH + "db2swtch.exe" + " -d " + db2CopyName;

        output = getDeploymentHelper().executeCommand(shortLocation, null, false, true, null, command);

        return output.getReturnCode();
    }

    public String runDB2Command(String command) {
        return runDB2Command(command, null);
    }

    public String runDB2Command(String command, String db2InstanceUser) {
        String db2CommandOutput = "";

        String db2Command = "";
        output = null;
        if (BeanUtils.isWindows()) {
            db2Command = "db2cmd -c -i -w db2 \"" + command + "\"";
        }
        else if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
            if (db2InstanceUser != null) {
                db2Command = "su - " + db2InstanceUser + " -c \"db2 " + command + "\"";
            }
        }

        output = getDeploymentHelper().executeCommand(null, null, false, true, null, db2Command);

        db2CommandOutput = output.getStdOut();

        return db2CommandOutput;
    }

    /**
     * Returns whether or not a given database is in use.
     * The command "db2 list applications" is run and the output is searched to see if it contains the Database string.
     * 
     * @param databaseName The name of the Database to search for.
     * @param db2InstanceUser The user ID that the command should be run as. Only needed for Linux type DB codes.
     * @return True if the database name is found in use, False if it is not in use.
     */
    public boolean isDatabaseInUse(String databaseName, String db2InstanceUser) {
        String command = "list applications";
        String output = runDB2Command(command, db2InstanceUser);
        boolean result = false;
        if (output != null) {
            String[] tokens = output.split("\\s+");
            for (int i = 0; i < tokens.length && !result; i++) {
                result = tokens[i].equals(databaseName);
            }
        }
        return result;
    }

    /**
     * This method is to get the list of all the instances for the given DB2 copy. reads the output of ilist command and returns the list of
     * instances in the given DB2 copy.
     * 
     * @param db2Location
     * @return The instance names, one per output line.
     */
    public String[] getAllInstancesforDB2Copy(String db2Location) {
        String[] instances = null;

        this.output = null;

        command = "";
        if (BeanUtils.isWindows()) {
            WindowsDeploymentHelper wDH = new WindowsDeploymentHelper();
            db2Location = wDH.getWindowsShortPath(db2Location);

            String path = db2Location + DeploymentHelper.SLASH + "bin";
            command = path + DeploymentHelper.SLASH + "db2ilist";

        }
        else if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
            String path = db2Location + DeploymentHelper.SLASH + "instance";
            command = path + DeploymentHelper.SLASH + "db2ilist";

        }

        output = getDeploymentHelper().executeCommand(null, null, false, true, null, command);

        // Parse instances from command output.
        instances = output.getStdOut().trim().length() == 0 ? new String[0] : output.getStdOut().split("\n");

        return instances;
    }

    public int stopDB2(String location) {
        command = "";
        output = new ProgramOutput();

        if (BeanUtils.isWindows()) {
            command = "db2stop force";

            output = getDeploymentHelper().executeCommand(null, null, false, true, null, command);

        }
        else if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {

            String[] instances = getAllInstancesforDB2Copy(location);

            for (int i = 0; i < instances.length; i++) {
                command =
                    "su - " + instances[i] + " -c ' " + ". $HOME/sqllib/db2profile;db2 force applications all; " + "db2 terminate; db2stop; "
                        + "db2licd -end; exit" + " '";

                // The first failing output (db2ilist's or an instance's) is kept, so its code is returned.
                ProgramOutput instanceOutput = getDeploymentHelper().executeCommand(null, null, false, true, null, command);
                if (output.getReturnCode() == 0) {
                    output = instanceOutput;
                }
            }
        }

        return output.getReturnCode();
    }

    public int startDB2(String location) {
        command = "";
        output = new ProgramOutput();

        if (BeanUtils.isWindows()) {
            command = "db2start";

            output = getDeploymentHelper().executeCommand(null, null, false, true, null, command);

        }
        else if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {

            String[] instances = getAllInstancesforDB2Copy(location);

            for (int i = 0; i < instances.length; i++) {
                command =
                    "su - " + instances[i] + " -c 'db2start'";

                // The first failing output (db2ilist's or an instance's) is kept, so its code is returned.
                ProgramOutput instanceOutput = getDeploymentHelper().executeCommand(null, null, false, true, null, command);
                if (output.getReturnCode() == 0) {
                    output = instanceOutput;
                }
            }
        }

        return output.getReturnCode();
    }

    public int stopDAS() {
        this.output = null;

        command = "";
        if (BeanUtils.isWindows()) {

            command = "db2admin STOP";
        }
        else if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
            String db2DasUser = getDB2DASUser();

            command =
                "su - " + db2DasUser + " -c ' " + ". $HOME/das/dasprofile;" + "db2admin stop;"
                    + "exit '";
        }

        output = getDeploymentHelper().executeCommand(null, null, false, true, null, command);
        return output.getReturnCode();

    }

    public int startDAS() {
        this.output = null;

        command = "";
        if (BeanUtils.isWindows()) {

            command = "db2admin START";
        }
        else if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
            String db2DasUser = getDB2DASUser();

            command =
                "su - " + db2DasUser + " -c 'db2admin start'";
        }

        output = getDeploymentHelper().executeCommand(null, null, false, true, null, command);

        return output.getReturnCode();
    }

    /**
     * This method is for running the ipclean command for given DB2 copy. Linux/Unix only
     * 
     * @param location
     * @return The return code of the last command run.
     */
    public int ipClean(String location) {
        String[] instances = getAllInstancesforDB2Copy(location);

        command = "";
        this.output = new ProgramOutput();
        if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
            for (int i = 0; i < instances.length; i++) {
                command =
                    "su - " + instances[i] + " -c '" + "$HOME/sqllib/bin/ipclean" + "'";

                output = getDeploymentHelper().executeCommand(null, null, false, true, null, command);
            }
        }

        return output.getReturnCode();

    }

    /**
     * This method is for running the db2iupdt command for given DB2 copy. Linux/Unix only
     * 
     * @param location
     * @return The return code of the last command run.
     */
    public int updateInstances(String location) {

        String[] instances = getAllInstancesforDB2Copy(location);

        this.command = "";
        this.output = new ProgramOutput();
        if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
            this.command = location + DeploymentHelper.SLASH + "instance" + DeploymentHelper.SLASH + "db2iupdt ";
            for (int i = 0; i < instances.length; i++) {
                output = getDeploymentHelper().executeCommand(null, null, false, true, null, this.command + instances[i]);
            }
        }

        return output.getReturnCode();
    }

    /**
     * This method is for running dasupdt command for given DB2 copy.
     * 
     * @param location
     * @return The return code of the dasupdt command.
     */
    public int updateDAS(String location) {

        this.command = "";
        this.output = null;

        if (BeanUtils.isWindows()) {

            WindowsDeploymentHelper wDH = new WindowsDeploymentHelper();
            location = wDH.getWindowsShortPath(location);
            location = location.replace('\\', '/');
            command = location + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + "dasupdt";

        }
        else if (BeanUtils.isLinux() || BeanUtils.isPowerLinux()) {
            command = location + DeploymentHelper.SLASH + "instance" + DeploymentHelper.SLASH + "dasupdt";
        }
        output = getDeploymentHelper().executeCommand(null, null, false, true, null, command);
        return output.getReturnCode();
    }

}
