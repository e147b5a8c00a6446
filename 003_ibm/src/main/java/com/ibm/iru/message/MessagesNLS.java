/*
 * Supplies this package's message catalogue as fixed key and text pairs. Numeric keys such as
 * 10023 map to user-facing texts that start with IRU and the same number, and many texts carry
 * numbered placeholders like {0} and {1}. The static messages array holds the local rows, and
 * getMessages() hands that array out directly. getContents() overrides the parent's method. On its
 * first call it builds one two-column table, with the parent's rows first and the local rows after
 * them, and stores it in the static contents field. Later calls return that stored table without
 * rebuilding it.
 */
package com.ibm.iru.message;

import com.ibm.jsdt.support.CBN_SupportNls;

/**
 * Extends CBN_SupportNls so that getContents() can be overridden. The parent's own rows are
 * reached through super.getContents() and placed ahead of the rows declared here. The combined
 * table is static, so every instance shares it.
 */
public class MessagesNLS extends CBN_SupportNls {

    private final static String copyright0 = "Licensed Materials - Property of Example Corp";
    private final static String copyright1  = "5724-J10";
    private final static String copyright2  = "(C) Copyright Example Corp. 2004, 2007 All Rights Reserved.";
    private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Each row is a two-element pair: a key string, then the text for that key. Most keys are
     * five-digit numbers that repeat the number after IRU in the text, as with key 10023 and the
     * text IRU10023. RADNAME and RSANAME are the exceptions: they hold bare product names with no
     * IRU prefix. Rows are grouped by number range, for example 100xx for commands and files,
     * 111xx for DB2 and 150xx for the console. The order is not strictly ascending, since 10044
     * follows 10011 and 15054 comes last. getContents() copies the rows in this exact order.
     */
    static final Object[][] messages = {

        {"10000", "IRU10000: The following command was issued:\n {0}"},
        {"10001", "IRU10001: An exception occurred issuing command.\n Exception: {0}"},
        {"10002", "IRU10002: Get properties failed."},
        {"10003", "IRU10003: Copy file {0} to {1} was successful."},
        {"10004", "IRU10004: Copy file {0} to {1} failed."},
        {"10005", "IRU10005: Unzipping file {0}."},
        {"10006", "IRU10006: File {0} unzipped successfully."},
        {"10007", "IRU10007: Failed to unzip file {0}."},
        {"10010", "IRU10010: Command failed with return code {0}."},
        {"10011", "IRU10011: Command succeeded."},
        {"10044", "IRU10044: The command returned the following output - {0}"},
        {"10015", "IRU10015: IBM HTTP Server is a prerequisite product."},
        {"10021", "IRU10021: Error updating response file."},
        {"10023", "IRU10023: Port {0} is in use."},
        {"10024", "IRU10024: Error reading file {0} \n {1}."},  
        {"10025", "IRU10025: The user program {0} expected {1} arguments but received only {2}."},
        {"10026", "IRU10026: The user program argument number {0} used a default value of {1}."},
        {"10027", "IRU10027: The same version of the application is already installed on the computer but the Add new function to current installed version option is selected.  Deployment will continue."},
        {"10028", "IRU10028: Required values are missing for service user ID, password, or both."},
        {"10029", "IRU10029: Specified user ID, {0}, does not exist on target computer."},
        {"10030", "IRU10030: The installation of {0} cannot continue because there is a conflict with {1}, which is installed on the target computer."},
        {"10031", "IRU10031: A warning message was received during the installation.  Check the logs for more information."},

        {"10032", "IRU10032: Log file {0} not found"},
        {"10033", "IRU10033: Error updating file {0} \n {1}"},
        {"10034", "IRU10034: The operating system is not supported for this product."},
        
        {"10035", "IRU10035: Unable to end subsystem {0} with a delay of {1} and option {2}."},
        {"10036", "IRU10036: File {0} not found"},
        {"10037", "IRU10037: Directory {0} not found"},
        {"10038", "IRU10038: Unable to create {0} group"},
        {"10039", "IRU10039: Unable to create {0} user"},
        {"10040", "IRU10040: Unable to add {0} user to {1} group"},
        {"10041", "IRU10041: Prerequisite package {0} or above is not installed on the target computer."},
        {"10042", "IRU10042: Required value for installation directory is not specified."},
        {"10043", "IRU10043: Specify an installation directory that is empty or does not exist."},
        {"10045", "IRU10045: The drive {0}, specified as part of the path for this installation, does not exist."},
        {"10046", "IRU10046: You need to reboot the computer to complete this installation."},
        {"10047", "IRU10047: License file {0} failed to register."},
        {"10048", "IRU10048: An error occurred while cleaning the Update Installer installation directory {0}."},
        {"10049", "IRU10049: A version of {0} cannot be detected at {1}."},
        {"10050", "IRU10050: Fix pack version {0} cannot be installed on the {1} version {2}."},
        
        {"11001", "IRU11001: Installation of WebSphere Application Server - Express was successful."},
        {"11002", "IRU11002: Installation of WebSphere Application Server - Express failed."},
        {"11004", "IRU11004: Port assignment {0} = {1}."},
        {"11009", "IRU11009: Starting WebSphere Application Server - Express."},
        {"11010", "IRU11010: Stopping WebSphere Application Server - Express."},
        {"11014", "IRU11014: Started WebSphere Application Server - Express."},
        {"11015", "IRU11015: Stopped WebSphere Application Server - Express."},
        {"11016", "IRU11016: Failed to start WebSphere Application Server - Express."},
        {"11017", "IRU11017: Failed to stop WebSphere Application Server - Express."},
        {"11018", "IRU11018: Creation of WebSphere Application Server - Express {0} was successful."},
        {"11019", "IRU11019: Creation of WebSphere Application Server - Express {0} failed."},
        {"11020", "IRU11020: There is already a WebSphere Application Server - Express named {0} on the target computer.  Specify a name of a server that does not exist."},
        {"11023", "IRU11023: The range of WebSphere Application Server ports {0} overlaps with the HTTP server port {1}."},
        {"11025", "IRU11025: Configuration of WebSphere Application Server - Express failed.  The WebSphere Application Server - Express product {0} is not installed on target computer."},
        {"11026", "IRU11026: Configuration of WebSphere Application Server - Express failed. Release must be at level {0} or later."},
        

        {"11031", "IRU11031: The WebSphere Application Server - Express was installed successfully.  However, the verification test failed.  See the log for more details."},
        {"11032", "IRU11032: Instructed to ignore port conflicts."},
        {"11037", "IRU11037: WebSphere Application Server - Express installation directory {0} already exists."},
        {"11039", "IRU11039: Another version of WebSphere Application Server - Express is already installed in the target directory.  The version found is {0} and the version to install is {1}."},
        {"11040", "IRU11040: Deployment failed because product {0}, option {1} is not installed. "},

        
        {"11044", "IRU11044: Upgrade of WebSphere Application Server - Express from version {0} to version {1}."},
        {"11045", "IRU11045: Error occurred when backing up WebSphere Application Server profile {0}.  See log for more details."},
        {"11046", "IRU11046: An unknown version of WebSphere Application Server - Express has been found on this computer while trying to install version {0}.  See log for details."},
        
        {"11047", "IRU11047: Another WebSphere Application Server product has been detected on the computer."},
        {"11048", "IRU11048: The WebSphere Application Server - Express {0} does not support upgrade or downgrade. Specify an installation directory that is empty or does not exist. Refer to the WebSphere Application Server - Express {0} information center for more detail."},
        {"11049", "IRU11049: Upgrading WebSphere Application Server - Express {0} trial edition to licensed version. Note that additional features cannot be installed during this upgrade. Install any additional features after the upgrade."},
        {"11050", "IRU11050: Installing samples feature on top of existing WebSphere Application Server - Express {0} installation."},
        {"11051", "IRU11051: The WebSphere Application Server - Express {0} installation is partially successful: the installation completed, but not all the files are configured correctly. Check the log file for more detail."},
        {"11052", "IRU11052: Web server definition will not be created because at least one of the Web server parameters, all of which are required to define a Web server, is missing."},
        {"11053", "IRU11053: At least one of the following parameters, both of which are required to enable WebSphere Application Server - Express administrative security, is missing: user ID or password."},
        {"11054", "IRU11054: Password for Samples user name is required if administrative security is enabled on WebSphere Application Server - Express."},
        {"11055", "IRU11055: A starting port is required when you create a new instance of WebSphere Application Server - Express."},
        {"11056", "IRU11056: The WebSphere Application Server-Express scripts were not found. "},
        {"11057", "IRU11057: The WebSphere Application Server-Express server is currently secured. Deployment continues with new security settings. "},
        {"11058", "IRU11058: The WebSphere Application Server-Express scripts failed. "},
        {"11059", "IRU11059: Either the user ID or password,or both was not provided for the WebSphere Application Server-Express server identity stored in a repository."},
        {"11060", "IRU11060: The WebSphere Application Server-Express server failed to restart.Restart the server manually."},
        {"11061", "IRU11061: The WebSphere Application Server-Express server is not running."},
        {"11062", "IRU11062: The WebSphere Application Server-Express server restarted successfully."},
        {"11063", "IRU11063: The WebSphere Application Server-Express server is currently not secured. Deployment continues with new security settings."},
        {"11064", "IRU11064: The WebSphere Application Server - Express admininstrator port is {0}.  The host port is {1}."},
        {"11065", "IRU11065: IBM HTTP Server configuration for WebSphere Application Server - Express did not occur because product {0} is not installed.  Deployment of other applications continues."},
        {"11066", "IRU11066: Stop the server {0} to upgrade the WebSphere Application Server - Express {1} trial edition to the licensed version or to install the samples feature on top of the existing WebSphere Application Server - Express {1} installation."},         
        {"11067", "IRU11067: The WebSphere Application Server - Express cannot connect to the remote Web server without a valid user ID and password.  Either the user ID, the password, or both were not provided."},
        {"11068", "IRU11068: The required or above version of WebSphere Application Server - Express is already installed.  The installed version is {0}."},
        {"11069", "IRU11069: The extraction of the Update Installer for WebSphere Application Server - Express fix pack failed."},
        {"11070", "IRU11070: The installation of Update Installer for WebSphere Application Server - Express fix pack failed."},
        {"11071", "IRU11071: Failed to copy WebSphere Application Server - Express fix pack file for installation."},
        {"11072", "IRU11072: Failed to install WebSphere Application Server - Express fix pack."},
        {"11073", "IRU11073: The WebSphere Application Server - Express server instance {0} failed to stop."},
        {"11074", "IRU11074: Warning(s) have been written to the log file {0} for the WebSphere Application Server - Express fix pack installation."},
        {"11075", "IRU11075: Upgrading WebSphere Application Server - Express {0} trial edition to licensed version {1}. Note that additional features cannot be installed during this upgrade. Install any additional features after the upgrade."},
        {"11076", "IRU11076: Fix pack version {0} cannot be installed on the WebSphere Application Server - Express version {1} ."},
        {"11077", "IRU11077: A version of WebSphere Application Server - Express cannot be detected at {0}."},
        {"11078", "IRU11078: Could not find fix pack file with extension .pak."},
        {"11079", "IRU11079: Could not find fix pack file with expected name. Expected file name prefix is {0}."},
        {"11080", "IRU11080: Failed to stop default WebSphere Application Server - Express for profile {0}."},
        {"11100", "IRU11100: Upgrade of DB2 UDB Express from version {0} to version {1}."},
        {"11101", "IRU11101: DB2 UDB Express version must be specified as V.R.M, the value supplied is {1}."},
        {"11102", "IRU11102: No Satellite ID provided.  You must provide a satellite ID or deselect Satellite Synchronization."},
        {"11103", "IRU11103: Missing required values for the DB2 administration user ID, the DB2 administrator password, or both. These values are required if any of the following fields have a value: DB2 administration user ID, DB2 administrator password, and DB2 administration user domain."},
        {"11104", "IRU11104: Missing required values for DB2 metadata database user name or DB2 metadata database user password.  You must provide values for both fields or leave both of them blank."},
        {"11105", "IRU11105: Missing required values for the administrative contact name or administrative contact e-mail fields.  You must provide values for both fields or leave both of them blank."},
        {"11106", "IRU11106: Missing one or more required values for DB2 fenced user name, DB2 fenced user password, DB2 fenced group name, or DB2 fenced home directory.  You must provide values for all fields or leave them all blank."},
        {"11107", "IRU11107: Missing one or more required values for DB2 tools catalog database name, DB2 tools catalog schema name, or DB2 tools catalog instance name.  You must provide a value for all fields or leave them all blank."},
        {"11108", "IRU11108: Missing one or more required values for DB2 Informix database server name, or DB2 Informix database client install directory.  You must provide a value for all fields or leave them all blank."},
        {"11109", "IRU11109: A more recent version of DB2 UDB Express has been detected. The version detected on the computer is {0}."},
        {"11110", "IRU11110: Upgrading DB2 UDB Express from unknown version to {0}."},
        {"11111", "IRU11111: This DB2 UDB Express installation is intended for Linux kernel level {0}.  Linux kernel version {1} is detected.  Deployment cancelled."},
        {"11112", "IRU11112: The DB2 UDB Express upgrade installation will occur. For migration information, refer to the DB2 information center."},
        {"11114", "IRU11114: A copy of DB2 Express version {0} already exists in the specified location. Specify a directory that is empty or does not exist."},
        {"11115", "IRU11115: Specify a value for the DB2 Express copy name you want to give to this DB2 Express installation."},
        {"11116", "IRU11116: Specify a value for the DB2 Express instance name. The instance name must be unique among all DB2 copies."},
        {"11117", "IRU11117: The specified DB2 Express copy name {0} already exists. Specify a different DB2 copy name."},
        {"11118", "IRU11118: The specified DB2 Express instance name {0} already exists. Specify a different DB2 instance name."},
        {"11119", "IRU11119: Specify a value for the DB2 Express instance user name. The DB2 Express instance uses the user name to log on to the computer."},
        {"11120", "IRU11120: Specify a value for the DB2 Express instance user password."},
        {"11121", "IRU11121: Specify a value for the DB2 Express instance group name."},
        {"11122", "IRU11122: Specify a value for the DB2 Express instance home directory."},
        {"11123", "IRU11123: A DB2 Express Administration Server (DAS) user already exists on the computer. Only one DAS user per computer is valid. Additional DAS user information is not used. The current DAS user is {0}."},
        {"11124", "IRU11124: The DB2 Express Administration Server (DAS) user name cannot be the same as the DB2 instance user. Provide a different DAS user name."},
        {"11125", "IRU11125: The specified instance user {0} already exists as an instance user for another DB2 copy. Specify a different user name."},
        {"11126", "IRU11126: The specified DB2 Express Administration Server (DAS) user {0} already exists as a DB2 instance user in the computer. The DAS user cannot be the same as an instance user. This DAS user information is not used."},
        {"11127", "IRU11127: One or more required values for DB2 Express Administration Server (DAS) user name, DAS user password, DAS group name, or DAS home directory is missing. Provide a value for all the fields, or leave them all blank."},
        {"11128", "IRU11128: Port {0} is currently in use.  Specify another port for use with DB2 Express."},
        {"11129", "IRU11129: Linux update level {0} has been found on the computer. It is required to be at update level {1} or higher to install DB2 Express {2}."},
        {"11130", "IRU11130: One or more local databases are not ready for migration. Migration cannot start until all local databases are ready. Check the log file {0} for details."},
        {"11131", "IRU11131: To migrate a prior version of DB2, select the migrate option in the \"Advanced\" tab in the Deployment Wizard."},
        {"11132", "IRU11132: Specified DB2 copy name does not exist at the installation location. The copy name used is {0}."},
        {"11133", "IRU11133: The DB2 - Express {0} does not support upgrade or downgrade. Specify an installation directory that is empty or does not exist. Refer to the DB2 - Express {0} information center for more detail."},
        {"11134", "IRU11134: Specified directory does not contain the DB2 Express installation. Specify the directory that contains DB2 Express version {0}."},
        {"11135", "IRU11135: An error occurred while checking for the version of DB2 Express installed on the computer. Version {0} has an unrecognized format."}, 
       
        {"11200", "IRU11200: IBM HTTP Server for OS/400 release level {0} not installed.  Target computer OS/400 release level is {1}."},
        {"11201", "IRU11201: OS/400 release must be at release level {0} or later."},
        {"11202", "IRU11202: Configuration of OS/400 IBM HTTP Server failed. The IBM HTTP Server product {0} is not installed on target computer."},
        {"11203", "IRU11203: An IBM HTTP Server named {0} is already defined on the target computer.  Specify a server name that does not exist."},
        {"11204", "IRU11204: The IBM HTTP Server root directory {0} already exists.  Renaming the directory to {1} and creating a new root directory."},
        {"11205", "IRU11205: Configuration of OS/400 IBM HTTP Server {0} was successful."},
        {"11206", "IRU11206: Configuration of OS/400 IBM HTTP Server {0} failed."},
        {"11207", "IRU11207: Configuration of OS/400 IBM HTTP Server configuration file {0} was successful."},
        {"11208", "IRU11208: Configuration of OS/400 IBM HTTP Server configuration file {0} failed."},
        {"11209", "IRU11209: Creation of directory {0} was successful."},
        {"11210", "IRU11210: Creation of directory {0} failed."},
        {"11211", "IRU11211: Configuration of OS/400 IBM HTTP Server instance file {0} was successful."},
        {"11212", "IRU11212: Configuration of OS/400 IBM HTTP Server instance file {0} failed."},
        {"11213", "IRU11213: Configuration of OS/400 IBM HTTP Server failed.  The WebSphere Application Server named {0} does not exist on the target computer."},
        {"11216", "IRU11216: Upgrading IBM HTTP Server from version {0} to {1}."},
        {"11217", "IRU11217: Installation of IBM HTTP Server successful."},
        {"11218", "IRU11218: Installation of IBM HTTP Server failed. Check previous messages or computer logs for more details."},                
        {"11219", "IRU11219: This version of IBM HTTP Server already installed at {0}."},
        {"11220", "IRU11220: A more recent version of IBM HTTP Server has been detected. The version detected on the computer is {0}."},
        {"11221", "IRU11221: Unknown version of IBM HTTP Server already installed."},
        {"11222", "IRU11222: Upgrading IBM HTTP Server from unknown version to {0}."},
        {"11223", "IRU11223: IBM HTTP Server upgrade from release {0} to {1} is not supported."},
        {"11224", "IRU11224: A service user password is required when the service user ID is not specified to run as localSystem."},
        {"11225", "IRU11225: Failed to start IBM HTTP Server."},
        {"11226", "IRU11226: Failed to stop IBM HTTP Server."},
        {"11227", "IRU11227: Failed to start IBM HTTP Administration Server."},
        {"11228", "IRU11228: Failed to stop IBM HTTP Administration Server."},
        {"11229", "IRU11229: The IBM HTTP Server Version {0} does not support reinstall, upgrade, or downgrade. Specify an installation directory that is empty or non-existent. Refer to the IBM HTTP Server information center for more detail."},
        {"11230", "IRU11230: Both a user ID and a password are required if you choose to use the WebSphere administrative console to authenticate to the IBM HTTP Administration Server."},
        {"11231", "IRU11231: The IBM HTTP Server Version {0} installation is partially successful: the installation completed but not all the files are configured correctly. Check the log file for more detail."},        
        {"11232", "IRU11232: Specify both a user ID and a group name in order to run the additional administrative setup for IBM HTTP Server."},        
        {"11233", "IRU11233: To change the HTTP or administration server ports, modify the port numbers for HTTP in <installation directory>/conf/httpd.conf or for the administration server in <installation directory>/conf/admin.conf."},        
        {"11234", "IRU11234: The deployment wizard could not add the server name to the list of available servers in the IBM HTTP Server httpd.conf file at {0}."},        
        {"11235", "IRU11235: The IBM HTTP Server service was not installed properly."},        
        {"11236", "IRU11236: The IBM HTTP Administration Server service was not installed properly."},        
        {"11237", "IRU11237: Installation location of IBM HTTP Server is required to install fix pack for the WebSphere plugin."},        
        
        {"11301", "IRU11301: A newer version of the Web server plug-ins for IBM WebSphere Application Server was found on the computer: {0}."},
        {"11302", "IRU11302: You must enter the IBM WebSphere Application Server - Express host name or installation location."},
        {"11303", "IRU11303: An existing plugin-cfg.xml file was found. Manual configuration steps must be completed after installation."},
        {"11304", "IRU11304: The IBM WebSphere Application Server - Express signature file was not found at {0}."},
        {"11306", "IRU11306: The IBM HTTP Server httpd.conf file was not found at {0}."},
        {"11307", "IRU11307: The version of the IBM HTTP Server installed {0} is not valid for this version of the Web server plug-in for IBM WebSphere Application Server."},
        {"11308", "IRU11308: A newer version of the IBM HTTP Server was found on the computer: {0}."},
        {"11309", "IRU11309: The version of IBM WebSphere Express Application Server - Express installed on this computer, {0}, is not valid for this version of the Web server plug-ins for IBM WebSphere Application Server."},
        {"11310", "IRU11310: A newer version of IBM WebSphere Application Server - Express was found on the computer: {0}."},
        {"11311", "IRU11311: An older version of the Web server plug-ins for IBM WebSphere Application Server {0} was found in the target directory. An upgrade will be performed."},
        {"11312", "IRU11312: An error occurred while checking for the version of the IBM HTTP Server installed on this computer. Version {0} has an unrecognized format. Version {1} is required."},
        
        {"11313", "IRU11313: An error occurred while checking for the version of IBM WebSphere Application Server - Express installed on the computer. Version {0} has an unrecognized format. Version {1} is required."},
        
        {"11314", "IRU11314: An error occurred while checking for the version of Web server plug-ins for IBM WebSphere Application Server installed on the computer. Version {0} has an unrecognized format."},
        {"11315", "IRU11315: A valid IBM WebSphere Application Server - Express installation was not found."},
        {"11316", "IRU11316: Multiple installations of IBM WebSphere Application Server - Express were found, configuration parameters did not specify which installation to use."},
        {"11317", "IRU11317: Multiple installations of IBM WebSphere Application Server - Express were found, but the specified installation {0}, was not found."},        
        {"11318", "IRU11318: The IBM WebSphere Application Server - Express installation directory {0} was detected and will be used instead of the specified directory {1}."},
        {"11320", "IRU11320: The server plug-ins for IBM WebSphere Application Server {0} installation is partially successful: the installation completed but not all the files are configured correctly. Check the log file for more detail."},
        {"11321", "IRU11321: The Web server plug-ins for IBM WebSphere Application Server installation requires manual configuration steps.  Check the log file for details of the installation."},
        {"11322", "IRU11322: The Web server plug-ins for IBM WebSphere Application Server {0} installed successfully."},
        {"11323", "IRU11323: The update installer for Web server plug-ins for IBM WebSphere Application Server {0} installation failed.  Check the log file for details of the installation."},
        {"11324", "IRU11324: The update installer for Web server plug-ins for IBM WebSphere Application Server {0} installation was successful."},
        {"11325", "IRU11325: The Web server plug-ins for IBM WebSphere Application Server {0} installation failed.  Check the log file for details of the installation."},
        {"11326", "IRU11326: An error occurred backing up the existing Web server plug-ins for IBM WebSphere Application Server - Express update installer."},
        {"11327", "IRU11327: Failed to stop IBM HTTP Server.  The IBM HTTP Server needs to be stopped before an upgrade of Web server plug-ins for IBM WebSphere Application Server - Express can be attempted."},
        {"11328", "IRU11328: The Web server plug-ins for the IBM WebSphere Application Server installation directory {0} already exist."},
        {"11329", "IRU11329: An older version of the Web server plug-ins for IBM WebSphere Application Server {0} exists in the installation directory; you cannot install the plug-ins over a previous version."},
        {"11330", "IRU11330: Plug-in cannot be installed without a valid, installed version of IBM WebSphere Application Server - Express."},
        {"11331", "IRU11331: The Web server plug-ins for IBM WebSphere Application Server installation might require manual configuration steps.  Check the log file for details of the installation."},

        {"11400", "IRU11400: If security is selected, under users type a comma-separated list of users that can connect to IBM Rational Agent Controller."},
        {"11401", "IRU11401: If host access is specified as CUSTOM a comma-separated list of computers that can connect to IBM Rational Agent Controller must be specified for host list."},
        {"11402", "IRU11402: The Java run-time environment (JRE) executable program {0} does not exist."},
        {"11403", "IRU11403: Installation of IBM Rational Web Developer was successful."},
        {"11404", "IRU11404: Installation of IBM Rational Web Developer failed."},
        {"11405", "IRU11405: Installation of IBM Rational Agent Controller was successful."},
        {"11406", "IRU11406: Installation of IBM Rational Agent Controller failed."},
        {"11407", "IRU11407: If the IBM Rational Agent Controller is selected, then a Java run-time environment (JRE) must be specified."},
        {"11408", "IRU11408: IBM Rational Web Developer is already installed."},
        {"11409", "IRU11409: IBM Rational Agent Controller is already installed."},
        {"11410", "IRU11410: Either IBM Rational Web Developer or IBM Rational Agent Controller or both must be selected for installation."},
        {"11411", "IRU11411: A different version of IBM Rational Web Developer is detected while trying to install version {0}.  Version {1} is already installed on the computer."},
        {"11412", "IRU11412: A different version of IBM Rational Agent Controller is detected while trying to install version {0}.  Version {1} is already installed on the computer."},
        {"RADNAME", "IBM Rational Application Developer"},
        {"RSANAME", "IBM Rational Software Architect"},
        
        {"11500", "IRU11500: Informix Dynamic Server version {0} has been detected on the target computer. The existing version does not support an upgrade. Specify a different installation directory."},
        {"11501", "IRU11501: A more recent version of Informix Dynamic Server has been detected. The version detected on the computer is {0}."},
        {"11502", "IRU11502: A reinstallation request has been submitted, but the specified server name is different than an existing server name. The installation will use the existing server name."},
        {"11503", "IRU11503: To use a specified server name, use a different installation directory."},
        {"11504", "IRU11504: The specified server name {0} already exists on the computer. Specify a unique server name."},
        {"11505", "IRU11505: A reinstallation request has been submitted, but Informix Dynamic Server version {0} can not be reinstalled on version {1}."},
        {"11506", "IRU11506: The maximum number(256) of Informix Dynamic Server have been detected on the target computer. No additional instances can be installed."},
        {"11507", "IRU11507: The specified port number is not unique. The port number used for specified server is {0}."},
        {"11508", "IRU11508: Can not identify the version of Informix Dynamic Server installed in the specified directory. Specify a different installation directory."},
        {"11509", "IRU11509: Upgrade of Informix Dynamic Server from version {0} to version {1}."},
        {"11510", "IRU11510: Multiple instances of Informix Dynamic Server have been found in the specified directory. Cannot perform reinstallation or upgrade."},
        {"11511", "IRU11511: Informix Dynamic Server is partially uninstalled in the specified directory. You cannot install Informix Dynamic Server to a directory where it is partially uninstalled. Specify a different installation directory."},
        {"11512", "IRU11512: For steps to perform a manual upgrade of the Informix Dynamic Server, refer to the Informix Dynamic Server migration guide."},
        {"11513", "IRU11513: The specified installation drive {0} is not formatted as NTFS. The Informix Dynamic Server requires the installation drive to be an NTFS file system."},
        {"11514", "IRU11514: The installation of the International Language Supplement was successful."},
        {"11515", "IRU11515: The installation of the International Language Supplement was not successful."},
        {"11516", "IRU11516: The root path for the database space must not exist on the computer."},
        {"11517", "IRU11517: The Informix Dynamic Server - Express was installed successfully.  However, the verification test failed.  See the log for more details."},
        {"11518", "IRU11518: The Informix Dynamic Server - Express server is not reconfigured when a reinstallation is performed. Reinstallation only updates binary files."},
        {"11519", "IRU11519: A server name is required to install Informix Dynamic Server - Express."},
        {"11520", "IRU11520: A server number associates with server name {0} could not be retrieved."},
        {"11521", "IRU11521: The port number used for specified server is {0}."},
        {"11522", "IRU11522: Failed to stop Informix Dynamic Server - Express."},
        {"11523", "IRU11523: Failed to start Informix Dynamic Server - Express."},
        
        {"15000", "IRU15000: Integrated Solutions Console is not installed on this computer."},
        {"15001", "IRU15001: The current version of Integrated Solutions Console is installed on this computer."},
        {"15002", "IRU15002: An older version of Integrated Solutions Console is installed on this computer."},
        {"15003", "IRU15003: A newer version of Integrated Solutions Console is installed on this computer."},
        {"15004", "IRU15004: A version of DB2 UDB Express between {0} and {1} is required as a prerequisite."},
        {"15006", "IRU15006: The user ID specified for installing the console agent service, {0}, does not exist on target computer."},
        {"15007", "IRU15007: User ID and password specified for {0} do not match."},
        {"15008", "IRU15008: Installation of Console management extension for {0} successful."},
        {"15009", "IRU15009: Installation of Console management extension for {0} failed. Check the previous messages or computer logs for more details."},
        {"15010", "IRU15010: WebSphere Application Server - Express version: {0} was not found in required location: {1}."},
        {"15011", "IRU15011: The user ID specified for administrating the WebSphere Application Server, {0}, does not exist on target computer."},
        {"15014", "IRU15014: An older version, {0}, of Console management extension for WebSphere Application Server - Express is installed on this computer."},
        {"15015", "IRU15015: A newer version, {0}, of Console management extension for WebSphere Application Server - Express is installed on this computer."},
        {"15016", "IRU15016: An unknown version, {0}, of Console management Extension for WebSphere Application Server - Express is installed on this computer."},

        {"15019", "IRU15019: An older version, {0}, of Console management extension for DB2 UDB Express is installed on this computer."},
        {"15020", "IRU15020: A newer version, {0}, of Console management extension for DB2 UDB Express is installed on this computer."},
        {"15021", "IRU15021: An unknown version, {0}, of Console management extension for DB2 UDB Express is installed on this computer."},

        {"15024", "IRU15024: An older version, {0}, of Console management extension for IBM HTTP Server is installed on this computer."},
        {"15025", "IRU15025: A newer version, {0}, of Console management extension for IBM HTTP Server is installed on this computer."},
        {"15026", "IRU15026: An unknown version, {0}, of Console management extension for IBM HTTP Server is installed on this computer."},
        {"15027", "IRU15027: IBM HTTP Server version: {0} was not found in required location: {1}.."},

        {"15028", "IRU15028: The DB2 UDB Express found installed on the computer, release {0}, is not compatible with this version of Console management extension.  The required release is: {1}."},

        {"15029", "IRU15029: An older version, {0}, of Express Runtime Console is installed on this computer.  Upgrading to version {1}."},
        {"15030", "IRU15030: A newer version, {0} of Express Runtime Console is installed on this computer while trying to install version {1}."},
        {"15031", "IRU15031: Console management extensions have been detected on the target computer in: {0}. The installation will use {0}."},
        {"15032", "IRU15032: Express Runtime Console is installed and is missing the Integrated Solution Console.  Uninstall Express Runtime Console."},
        {"15033", "IRU15033: The Express Runtime Console administrator ID {0} and password does not match the existing console ID and password."},
        {"15034", "IRU15034: The discovery host list was updated for the Express Runtime Console using the configuration settings of this solution."},
        {"15035", "IRU15035: An error occurred updating the discovery host list for the Express Runtime Console."},
        {"15036", "IRU15036: The discovery host list did not need to be updated for the Express Runtime Console using the configuration settings of this solution."},
        {"15037", "IRU15037: An unknown version of Express Runtime Console is installed on this computer while trying to install version {1}. Version found is {0}."},
        
        {"15038", "IRU15038: Installation of Console management extension for IBM WebSphere Application Server - Express failed. Check the previous messages or computer logs for more details."},
        {"15039", "IRU15039: Installation of Console management extension for IBM WebSphere Application Server - Express successful."},
        
            {"15040", "IRU15040: An older version, {0}, of Console management extension for Informix Dynamic Server is installed on this computer."},
            {"15041", "IRU15041: A newer version, {0}, of Console management extension for Informix Dynamic Server is installed on this computer."},
            {"15042", "IRU15042: An unknown version, {0}, of Console management extension for Informix Dynamic Server is installed on this computer."},
            {"15043", "IRU15043: Informix Dynamic Server is not installed at the specified directory"},
            {"15044", "IRU15044: Informix Dynamic Server name specified is not correct"},
            {"15045", "IRU15045: Installed Informix Dynamic Server version, {0}, is not supported"},

            {"15046", "IRU15046: An older version of the Console management extension has been found on this computer while trying to install version {0}. The installed version is {1}."},
            {"15047", "IRU15047: A newer version of the Console management extension has been found on this computer while trying to install version {0}. The installed version is {1}."},
            {"15048", "IRU15048: An unknown version of the Console management extension has been found on this computer while trying to install version {0}. The installed version is {1}."},
            {"15049", "IRU15049: The version of DB2 UDB Express found on the computer, {0}, is not compatible with this version of the console management extension. The required versions are between the range of {1} and {2}."},
            {"15050", "IRU15050: The version {0} of Rational Agent Controller found on the computer is not supported with this version of the console management extension. The supported versions are between are between {1} and {2}."},
            {"15051", "IRU15051: Informix Dynamic Server name is not specified."},
            {"15052", "IRU15052: Installation of console management extension was successful."},
            {"15053", "IRU15053: Installation of console management extension failed. See previous messages or system logs for more details."},
            {"15055", "IRU15055: The active Console Agent target host is {0}."},
            {"15056", "IRU15056: The middleware version that the Express Runtime console supports is not installed on the target computer. Therefore, the installation of the management extension is not needed."},
            {"15057", "IRU15057: There are non Express Runtime modules installed with an earlier version of Express Runtime Console.  Remove the modules manually, or select the option to remove the modules automatically in the configuration panel to continue the deployment."},
            {"15058", "IRU15058: Proper credentials are needed to remove modules from legacy Express Runtime Console.  Provide legacy user ID and password in the advanced configuration panel."},
            {"15059", "IRU15059: Proper operating system credentials are needed to install Express Runtime Console.  Provide user ID and password in the configuration panel."},
            {"15060", "IRU15060: Installation of Express Runtime console was successful."},
            {"15061", "IRU15061: Installation of Express Runtime console failed. See previous messages or system logs for more details."},
            {"15062", "IRU15062: Deployment of {0} module into Express Runtime console was successful."},
            {"15063", "IRU15063: Deployment of {0} module into Express Runtime console failed."},
            {"15064", "IRU15064: {0} module was already deployed into Express Runtime console.  No additional work required."},
            {"15065", "IRU15065: The installation log files were not found in {0}."},
            {"15066", "IRU15066: The contents of {0} directory were copied to {1}."},
            {"15067", "IRU15067: Invalid operating system: {0} specified for management extension deployment."},
            {"15068", "IRU15068: Invalid information specified for management extension deployment."},
            {"15069", "IRU15069: Failed to deploy management extension to target machine(s) with middleware.  See log file for more details."},
            {"15070", "IRU15070: The management extension has been deployed successfully to target machine(s) with middleware."},
            {"15071", "IRU15071: Missing one or more required values for Websphere Application Server - Express hostname, Websphere Application Server - Express operating system, Websphere Application Server - Express user name, or Websphere Application Server - Express password.  You must provide a value for all fields or leave them all blank."},
            {"15072", "IRU15072: Missing one or more required values for IBM HTTP Server hostname, IBM HTTP Server operating system, IBM HTTP Server user name, or IBM HTTP Server password.  You must provide a value for all fields or leave them all blank."},
            {"15073", "IRU15073: Missing one or more required values for DB2 - Express hostname, DB2 - Express operating system, DB2 - Express user name, or DB2 - Express password.  You must provide a value for all fields or leave them all blank."},
            {"15074", "IRU15074: Missing one or more required values for Informix Dynamic Server hostname, Informix Dynamic Server operating system, Informix Dynamic Server user name, or Informix Dynamic Server password.  You must provide a value for all fields or leave them all blank."},
            {"15075", "IRU15075: The connection to the console agent cannot be re-established.  Restart the connection manually from the computer where the management extension is installed."},
            {"15076", "IRU15076: Version {0} of the IBM Express Runtime console is already installed. The installation will not occur."},
            {"15077", "IRU15077: An error occurred performing automatic resource discovery on target {0}: {1}" },
            {"15078", "IRU15078: An error occurred transfering application and log adapter files to target {0}: {1}" },
            {"15079", "IRU15079: Output from running automatic resource discovery on target {0}: {1}" },
            {"15080", "IRU15080: The Console Agent has been restarted successfully.  The management extension will not be installed."},
            {"15081", "IRU15081: The Console Agent has not been restarted successfully.  The management extension will be installed."},
            {"15082", "IRU15082: The Console for Express Runtime failed to start. Refer to the product documentation for possible causes and the resolution to such problems."},
            {"15083", "IRU15083: Automatic resource discovery on target {0} was performed successfully."},
            {"15084", "IRU15084: The transfer of application and log adapter files to target {0} was performed successfully."},
            {"15085", "IRU15085: Express Runtime problem definitions could not be loaded at this time.  Use the Update Problem Definitions task in the dashboard before turning problem monitoring on.  Refer to the problem definitions in the symptom catalog at {0}. {1}"},
            {"15086", "IRU15086: Express Runtime problem definitions were loaded successfully from location {0}."},
            {"15087", "IRU15087: Express Runtime Console version {0} is installed on this computer. Uninstall this version before you install Express Runtime Console version {1}."},
            {"15054", "IRU15054: Host={0}|Port={1}|"},
    };

    /**
     * Holds the combined parent-plus-local table, shared by all instances because it is static. It
     * stays null until the first getContents() call fills it, and that method's null test decides
     * whether to build. Once the field is set the method never rebuilds or replaces it. As a
     * result, changes made to the parent's rows or to messages after the first build never reach
     * this table.
     */
    static Object[][] contents = null;

    /**
     * The result has one row per parent row plus one per local row, and each row is a new
     * two-element array holding a key and a text. Example: if the parent returns 3 rows and
     * messages had 5, the result has 8 rows. Parent rows keep indexes 0 to 2, and local row i
     * moves to index 3 + i, so local row 0 lands at 3 and local row 4 at 7. Repeated keys are not
     * checked, so a key present in both sources appears twice, with the parent's copy first.
     */
    @Override
    public Object[][] getContents() {
        // contents is built on the first call only and kept, so every later call, from any
        // instance, returns the same array. It is built from whatever super.getContents() returned
        // for the instance that made the first call. The check and build are synchronized on the class.
        synchronized (MessagesNLS.class) {
        // Only a thread that finds contents still null does the build. A thread that waited on the
        // lock finds the table already set and goes straight to the return, so the table is built
        // once rather than once per waiting thread.
        if (contents == null) {
            // Allocating with [2] makes every row a fresh two-element array, so the rows filled
            // below never share row arrays with the parent table or with messages; only the key
            // and text objects are shared. A null from super.getContents() throws
            // NullPointerException here, before contents is assigned, which leaves the field null
            // so the next call tries the build again.
            contents = new Object[super.getContents().length + getMessages().length][2];
            
            // Parent rows are copied to the same index they have in the parent table, so they fill
            // the front of the result. super.getContents() is called again for the loop bound and
            // for each read rather than once. The indexes line up with the size chosen above only
            // while each of those calls returns a table of the same length.
            for ( int i = 0; i < super.getContents().length; i++ ) {
                // Only columns 0 and 1 are taken. A parent row with more columns loses the extra
                // entries, and a row with fewer than two entries throws
                // ArrayIndexOutOfBoundsException.
                contents[i][0] = super.getContents()[i][0]; 
                // The text is written to the same row index as the key just copied, so each key
                // stays paired with its own text in the result.
                contents[i][1] = super.getContents()[i][1];
            }
            
            // Local rows go after all parent rows, each shifted by the parent table's length. With
            // 3 parent rows, messages row 0 is written to index 3 and row 1 to index 4.
            for ( int i = 0; i < getMessages().length; i++ ) {
                // Each row in messages is a key followed by a text, so columns 0 and 1 cover the
                // whole row and nothing is dropped in this loop.
                contents[i + super.getContents().length][0] = getMessages()[i][0];  
                // The text lands on the same shifted index as its key. For example, key 10000 and
                // its IRU10000 text are the first local row, so both land at the first index after
                // the parent rows.
                contents[i + super.getContents().length][1] = getMessages()[i][1]; 
            }
        }
        }
        // Returns the shared table itself, not a copy, so every caller gets the same array object
        // and a write into it by one caller is seen by all later callers. This read sits outside
        // the lock, but the current thread has just passed through the synchronized block, so it
        // sees the value set there, whether by itself or by an earlier caller.
        return contents;
    }

    /**
     * Static accessor that getContents() uses to read the local rows. It can be called without an
     * instance, unlike getContents().
     */
    public static Object[][] getMessages() {
        // Hands out the messages array itself. Rows changed through it before the first
        // getContents() call would appear in the combined table; changes made after that call
        // would not, because the table is built only once.
        return messages;
    }
}
