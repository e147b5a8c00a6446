/*
 * Manages an installed web server product that a product detector finds. It locates the server's
 * configuration file, rewrites its ServerName line, and starts, stops or restarts the main and
 * admin servers with platform commands. Every lifecycle method goes through the private
 * startServer or stopServer. These pick a command by operating system and server type, run it
 * through DeploymentHelper, and then let checkServer's pid-file test decide the return code. The
 * default config path is cached on first use, and command results go into a static field that all
 * instances share.
 */
package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;
import com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper;

public class IHSInstalledProduct extends InstalledProduct {

    private final static  String copyright0= "Licensed Materials - Property of Example Corp";
    private final static  String copyright1= "5724-N15 ";  
    private final static  String copyright2= "(C) Copyright Example Corp. 2006 2008 All Rights Reserved.";
    private final static  String copyright3= "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";   
    
    /**
     * Default-profile config path, filled lazily by getHttpdConfFile() and never reset afterwards.
     */
    private String httpdConFile;
    private String serviceName;    
    /**
     * Tags passed to the private helpers; any value other than HTTP_SERVER is handled as the admin
     * server.
     */
    private final String HTTP_SERVER = "HTTP_SERVER";
    private final String HTTP_ADMIN_SERVER = "HTTP_ADMIN_SERVER";
    
    protected IHSInstalledProduct(String version, String location) {
        super(version, location);
    }
    
    /**
     * The cast assumes the detector builds IHSInstalledProduct instances; any other subtype would
     * throw ClassCastException here.
     */
    public static IHSInstalledProduct getInstalledProduct(String location) {
        return (IHSInstalledProduct) getInstalledProduct(new IHSProductDetector(), location);
    }
    
    public static IHSInstalledProduct[] getInstalledProducts() {
        return (IHSInstalledProduct[]) getInstalledProducts(new IHSProductDetector());
    }
    
    /**
     * Static, so command runs from every instance write to this same field.
     */
    private static ProgramOutput output = new ProgramOutput();
    
    /**
     * Builds paths under the install location's logs/install directory. On Linux it first runs
     * gunzip on the .gz forms so the plain files exist. Both paths are returned whether or not the
     * files are present, and no decompression is tried on other platforms.
     */
    public String[] getSecondaryIHSLogFiles(DeploymentHelper theHelper) {
        String installLogsDir = getInstalledLocation() + DeploymentHelper.SLASH + "logs" + DeploymentHelper.SLASH + "install";
        String installConfig = installLogsDir + DeploymentHelper.SLASH + "installconfig.log";
        String traceLog = installLogsDir + DeploymentHelper.SLASH + "trace.txt";
        String command;
        output = null;    
        if (DeploymentHelper.isLinux()) {
            command = "gunzip " + installLogsDir + DeploymentHelper.SLASH +  "installconfig.log.gz";
            output = DeploymentHelper.executeCommand(null, null, false, true, null, command);
            command = "gunzip " + installLogsDir + DeploymentHelper.SLASH +  "trace.txt.gz";
            output = DeploymentHelper.executeCommand(null, null, false, true, null, command);
        }

        String [] logFileLists = { installConfig, traceLog };
        return logFileLists;
    }    
    
    public boolean replaceServerNameFieldInHttpdConfFile(String httpPort) {
        
    	// Quotes become spaces and are then trimmed, so an input of "8080" in quotes becomes 8080;
    	// an empty or all-quote value falls back to port 80.
    	httpPort = httpPort.replace('"', ' ').trim();
    	if (httpPort.equals("")) httpPort = "80";  // Assume that even a "missing" listen would be on default of port 80
        
        boolean returnCode = false;

        getDeploymentHelper();
        String filePathName = getHttpdConfFile() ;
        
        // Only this exact commented placeholder is searched for; with port 8080 the replacement
        // reads ServerName <qualified host>:8080.
        String findLine = "#ServerName new.host.name:80";
        String replaceLine = "ServerName " + DeploymentHelper.getQualifiedHostName() + ":" + httpPort;

        // Success requires the helper to return exactly 1; any other return value leaves the
        // result false.
        if( DeploymentHelper.fileSearchAndReplaceLine(filePathName,findLine,replaceLine,true,true,true) == 1 ) {
            returnCode = true;
        }

        return returnCode ;
    }
    
    public String getHttpdConfFile() {
        // Only the DEFAULT profile is cached; the profile overload recomputes its path on every
        // call.
        if( httpdConFile == null ) {
            httpdConFile = getHttpdConfFile("DEFAULT");
        }            
        return httpdConFile;
    }

    public String getHttpdConfFile(String profileName) {
        getDeploymentHelper();
        String path = "";
        // On OS400 the configuration is a member named after the profile. Everywhere else
        // profileName is ignored and the single conf/httpd.conf path under the install location is
        // returned.
        if (DeploymentHelper.isOS400()) {
            path = "/QSYS.LIB/QUSRSYS.LIB/QATMHINSTC.FILE/" + profileName
                    + ".MBR";
        } else {
            path = getInstalledLocation() + DeploymentHelper.SLASH + "conf" + DeploymentHelper.SLASH + "httpd.conf";
        }
        return path;
    }

    public boolean isHTTPServerConfigured() {
        boolean returnCode = false;
        getDeploymentHelper();

        // Configured here means only that the file exists; its contents are not examined.
        if (DeploymentHelper.fileExists(getHttpdConfFile())) {
            returnCode = true;
        }

        return returnCode;
    }
    
    public boolean isHTTPServerConfigured(String profileName) {
        boolean returnCode = false;
        getDeploymentHelper();

        if (DeploymentHelper.fileExists(getHttpdConfFile(profileName))) {
            returnCode = true;
        }

        return returnCode;
    }

    private boolean checkServer(String type) {
        String fileName;
        boolean returnCode = false;

        // Every type other than HTTP_SERVER maps to admin.pid.
        if (type.equals(HTTP_SERVER)) {
            fileName = "httpd.pid";
        } else {
            fileName = "admin.pid";
        }

        getDeploymentHelper();
        // A server counts as running while its pid file exists in the logs directory
        if (DeploymentHelper.isWindows() || DeploymentHelper.isLinux()
                || com.ibm.jsdt.common.BeanUtils.isPowerLinux()) {
            fileName = getInstalledLocation() + DeploymentHelper.SLASH + "logs" + DeploymentHelper.SLASH
                    + fileName;
            if (DeploymentHelper.fileExists(fileName)) {
                returnCode = true;
            }
        }

        // On platforms outside the three tested, no file is checked and false is returned.
        return returnCode;
    }

    public boolean isServerRunning() {
        boolean returnCode = false;

        returnCode = checkServer(HTTP_SERVER);

        return returnCode;
    }

    public boolean isAdminServerRunning() {
        boolean returnCode = false;

        returnCode = checkServer(HTTP_ADMIN_SERVER);

        return returnCode;
    }

    /**
     * Returns 0 if the pid file exists after the start command and -1 otherwise; the command's own
     * result is not consulted.
     */
    private int startServer(String type) {
        int returnCode = -1;

        DeploymentHelper depH = getDeploymentHelper();
        String start_command = "";
        String command = "";
        if (DeploymentHelper.isWindows()) {
            if (type.equals(HTTP_SERVER)) {
                start_command = "Apache.exe -k start";
            } else {
                start_command = "Apache.exe"
                        + " -w -n \"IBM HTTP Administration 6.1\" -k start";
            }
            WindowsDeploymentHelper windowsDepHelper = new WindowsDeploymentHelper();
            String path = getInstalledLocation() + DeploymentHelper.SLASH + "bin";
            // The bin directory is turned into its Windows short form before the executable and
            // arguments are appended to it.
            command = windowsDepHelper.getWindowsShortPath(path) + DeploymentHelper.SLASH + start_command;
            output = depH.executeCommand(null, null, false, true, null, command);
        } else if (DeploymentHelper.isLinux() || com.ibm.jsdt.common.BeanUtils.isPowerLinux()) {
            if (type.equals(HTTP_SERVER)) {
                start_command = "apachectl -k start";
            } else {
                start_command = "adminctl start";
            }
            command = getInstalledLocation() + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + start_command;
            output = depH.executeCommand(null, null, false, true, null, command);
            try {
                // Waits 20 seconds so the server has time to write its pid file before checkServer
                // looks for it. The Windows branch has no such wait.
                Thread.sleep( 20000L );
            }
            catch ( InterruptedException e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        // On platforms with no start branch, checkServer is false, so the result is -1.
        if (checkServer(type) == true) {
            returnCode = 0;
        }

        return returnCode;
    }

    public int startServer() {
        return startServer(HTTP_SERVER);
    }

    public int startAdminServer() {
        return startServer(HTTP_ADMIN_SERVER);
    }

    /**
     * Mirror of startServer: returns 0 if the pid file is absent after the stop command and -1
     * otherwise.
     */
    private int stopServer(String type) {
        int returnCode = -1;

        DeploymentHelper depH = getDeploymentHelper();
        String stop_command = "";
        String command = "";
        if (DeploymentHelper.isWindows()) {
            if (type.equals(HTTP_SERVER)) {
                stop_command = "Apache.exe -k stop";
            } else {
                stop_command = "Apache.exe"
                        + " -w -n \"IBM HTTP Administration 6.1\" -k stop";
            }
            WindowsDeploymentHelper windowsDepHelper = new WindowsDeploymentHelper();
            String path = getInstalledLocation() + DeploymentHelper.SLASH + "bin";
            command = windowsDepHelper.getWindowsShortPath(path) + DeploymentHelper.SLASH + stop_command;
            output = depH.executeCommand(null, null, false, true, null, command);
        } else if (DeploymentHelper.isLinux() || com.ibm.jsdt.common.BeanUtils.isPowerLinux()) {
            if (type.equals(HTTP_SERVER)) {
                stop_command = "apachectl -k stop";
            } else {
                stop_command = "adminctl stop";
            }
            command = getInstalledLocation() + DeploymentHelper.SLASH + "bin" + DeploymentHelper.SLASH + stop_command;
            output = depH.executeCommand(null, null, false, true, null, command);
            try {
                // A shorter 5-second wait gives the server time to remove its pid file before the
                // check.
                Thread.sleep(5000L);
            }
            catch (InterruptedException e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        // On platforms with no stop branch no command runs and checkServer is false, so 0 is
        // returned.
        if (checkServer(type) == false) {
            returnCode = 0;
        }

        return returnCode;
    }

    public int stopAdminServer() {
        return stopServer(HTTP_ADMIN_SERVER);
    }

    public int stopServer() {
        return stopServer(HTTP_SERVER);
    }

    /**
     * Stops the server only if its pid file shows it running. A failed stop skips the start and
     * returns false. A server that is not running is simply started.
     */
    public boolean restartServer() {
        boolean returnCode = true;
        if (isServerRunning()) {
            int rc = stopServer();
            returnCode = (rc == 0);
        }
        if (returnCode) {
            int rc = startServer();
            returnCode = (rc == 0);
        }
        return returnCode;
    }

    /**
     * Same sequence as restartServer, applied to the admin server through its own pid file and
     * commands.
     */
    public boolean restartAdminServer() {
        boolean returnCode = true;
        if (isAdminServerRunning()) {
            int rc = stopAdminServer();
            returnCode = (rc == 0);
        }
        if (returnCode) {
            int rc = startAdminServer();
            returnCode = (rc == 0);
        }
        return returnCode;
    }

}
