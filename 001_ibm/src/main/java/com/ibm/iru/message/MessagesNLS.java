/*
 * Supplies the default table of numbered log and error messages as a java.util resource bundle,
 * keyed by short strings that are mostly the numeric part of each message ID. The static array
 * holds every key and its text. getContents hands that array to ListResourceBundle, which builds
 * its lookup map from it on first use. The static getMessages exposes the same array to code that
 * wants the raw rows without going through a bundle. The class itself never changes the array
 * after it is initialised, so both paths read the same data.
 */
package com.ibm.iru.message;

import java.util.ListResourceBundle;

/**
 * The class name has no locale suffix, so ResourceBundle.getBundle treats it as the base bundle
 * for this name. A class or properties file with a language or country suffix appended would be
 * tried first, and this one answers any key those leave out. ListResourceBundle needs only
 * getContents; lookup, caching and key enumeration all come from the superclass. getBundle needs a
 * public no-argument constructor to create an instance, and the implicit default constructor
 * provides it.
 */
public class MessagesNLS extends ListResourceBundle
{
 
	private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  /**
   * Each row is a pair: index 0 is the String key a caller passes to getString, and index 1 is the
   * text returned. Keys sit in blocks by leading digits (10000, 11000, 11100, 11200, 11300, 11400,
   * 11500, 15000), one block per component the messages describe. Each numbered text repeats its
   * key after the IRU prefix so logs show the ID, while the two non-numeric keys hold plain names
   * with no prefix. Row order does not affect lookup. A number skipped within a block, such as
   * 10008, has no entry, so asking for it raises MissingResourceException.
   */
  static final Object[][] messages = {
  	{"10000", "IRU10000: The following command was issued:\n {0}"},
  	{"10001", "IRU10001: An exception occurred issuing command.\n Exception: {0}"}, 	
  	{"10002","IRU10002: Get properties failed"},
  	{"10003","IRU10003: Copy file {0} to {1} was successful"},
  	{"10004","IRU10004: Copy file {0} to {1} failed"},
  	{"10005","IRU10005: Unzipping file {0}"},
  	{"10006","IRU10006: File {0} unzipped successfully."},
  	{"10007","IRU10007: Failed to unzip file {0}."},
  	{"10010","IRU10010: Command failed with return code {0}."},
  	{"10011","IRU10011: Command succeeded."},
  	{"10015","IRU10015: IBM HTTP Server is a prerequisite product."},
  	{"10021","IRU10021: Error updating response file."},
	{"10023","IRU10023: Port {0} is in use."},
	{"10024","IRU10024: Error reading file {0} \n {1}"},
	{"10025","IRU10025: The user program {0} expected {1} arguments but only received {2}."},
	{"10026","IRU10026: The user program argument number {0} used a default value of {1}."},
	{"10027","IRU10027: The same version of the application is already installed on the computer but the Add new function to current installed version option is selected.  Deployment will continue."},
	{"10028","IRU10028: Required values are missing for service user ID, password, or both."},
	{"10029","IRU10029: Specified user ID, {0}, does not exist on target computer."},
	{"10030","IRU10030: The installation of {0} cannot continue because there is a conflict with {1}, which is installed on the target computer."},
	{"10031","IRU10031: A warning message was received during the install.  Please check the logs for further information."},
	{"10032","IRU10032: Log file {0} not found"},
	{"10033","IRU10033: Error updating file {0} \n {1}"},
	{"10034","IRU10034: The operating system is not supported for this product."},		
	{"10035","IRU10035: Unable to end subsystem {0} with a delay of {1} and option {2}."}, 
	{"10036","IRU10036: File {0} not found"}, 
	{"10037","IRU10037: Directory {0} not found"}, 
	{"10038","IRU10038: Unable to create {0} group"},
	{"10039","IRU10039: Unable to create {0} user"},
	{"10040","IRU10040: Unable to add {0} user to {1} group"},
	{"10041","IRU10041: Pre-requisite package {0} or above is not installed on the target computer."},
  	
  	
  	
  	{"11001","IRU11001: Installation of WebSphere Application Server - Express was successful."},
  	{"11002","IRU11002: Installation of WebSphere Application Server - Express failed."},
  	{"11004","IRU11004: Port assignment {0} = {1}."},
  	{"11009","IRU11009: Starting WebSphere Application Server - Express."},
  	{"11010","IRU11010: Stopping WebSphere Application Server - Express."},
  	{"11014","IRU11014: Started WebSphere Application Server - Express."},
  	{"11015","IRU11015: Stopped WebSphere Application Server - Express."},
  	{"11016","IRU11016: Failed to start WebSphere Application Server - Express."},
  	{"11017","IRU11017: Failed to stop WebSphere Application Server - Express."},
	{"11018","IRU11018: Creation of WebSphere Application Server - Express {0} was successful."},
	{"11019","IRU11019: Creation of WebSphere Application Server - Express {0} failed."},
	{"11020","IRU11020: There is already a WebSphere Application Server - Express named {0} on the target computer.  Specify a name of a server that does not exist."},
	{"11023","IRU11023: The range of WebSphere Application Server ports {0} overlaps with the HTTP server port {1}."},
	{"11025","IRU11025: Configuration of WebSphere Application Server - Express failed.  The WebSphere Application Server - Express product {0} is not installed on target computer."},
	{"11026","IRU11026: Configuration of WebSphere Application Server - Express failed. Release must be at level {0} or later."},
	{"11031","IRU11031: The WebSphere Application Server - Express was installed successfully.  However the verification test failed.  See the log for more details."},
	{"11032","IRU11032: Instructed to ignore port conflicts."},
	{"11037","IRU11037: WebSphere Application Server - Express installation directory {0} already exists."},
	{"11039","IRU11039: Another version of WebSphere Application Server - Express is already installed in the target directory.  The version found is {0} and the version to install is {1}."},
	{"11040","IRU11040: Deployment failed because product {0}, option {1} is not installed. "},
	{"11044","IRU11044: Upgrade of WebSphere Application Server - Express from version {0} to version {1}."},
	{"11045","IRU11045: Error occurred when backing up WebSphere Application Server profile {0}.  Please see log for more details."},
	{"11046","IRU11046: An unknown version of WebSphere Application Server - Express has been found on this computer while trying to install version {0}.  Please see log for details."},
	{"11047","IRU11047: Another WebSphere Application Server product has been detected on the computer."},  	
	
  	
  		
  	{"11100","IRU11100: Upgrade of DB2 UDB Express from version {0} to version {1}."},  	
  	{"11101","IRU11101: DB2 UDB Express version must be specified as V.R.M, the value supplied is {1}."},
  	{"11102","IRU11102: No Satellite ID provided.  You must provide a satellite ID or deselect Satellite Synchronization."},  	
  	{"11103","IRU11103: Missing required values for the DB2 administration user ID, the DB2 administrator password, or both. These values are required if any of the following fields have a value: DB2 administration user ID, DB2 administrator password, and DB2 administration user domain."},
  	{"11104","IRU11104: Missing required values for DB2 metadata database user name or DB2 metadata database user password.  You must provide values for both fields or leave both of them blank."},
  	{"11105","IRU11105: Missing required values for the administrative contact name or administrative contact email fields.  You must provide values for both fields or leave both of them blank."},
  	{"11106","IRU11106: Missing one or more required values for DB2 fenced user name, DB2 fenced user password, DB2 fenced group name, or DB2 fenced home directory.  You must provide a value for all fields or leave them all blank."},
  	{"11107","IRU11107: Missing one or more required values for DB2 tools catalog database name, DB2 tools catalog schema name, or DB2 tools catalog instance name.  You must provide a value for all fields or leave them all blank."},
  	{"11108","IRU11108: Missing one or more required values for DB2 Informix database server name, or DB2 Informix database client install directory.  You must provide a value for all fields or leave them all blank."},  
  	{"11109","IRU11109: A more recent version of DB2 UDB has been detected. The version detected on the computer is {0}."},  
  	{"11110","IRU11110: Upgrading DB2 UDB Express from unknown version to {0}."},
  	{"11111","IRU11111: This DB2 UDB Express installation is intended for Linux kernel level {0}.  Linux kernel version {1} is detected.  Deployment cancelled."}, 
    {"11112","IRU11112: The DB2 UDB Express upgrade installation will occur. For migration information, refer to the DB2 information center."},     
  	      	  	
  	{"11200","IRU11200: IBM HTTP Server for OS/400 release level {0} not installed.  Target computer OS/400 release level is {1}."},
  	{"11201","IRU11201: OS/400 release must be at release level {0} or later."},
  	{"11202","IRU11202: Configuration of OS/400 IBM HTTP Server failed. The IBM HTTP Server product {0} is not installed on target computer."},
  	{"11203","IRU11203: An IBM HTTP Server named {0} is already defined on the target computer.  Specify a server name that does not exist."},
  	{"11204","IRU11204: The IBM HTTP Server root directory {0} already exists.  Renaming the directory to {1} and creating a new root directory."},  	
  	{"11205","IRU11205: Configuration of OS/400 IBM HTTP Server {0} was successful."},
  	{"11206","IRU11206: Configuration of OS/400 IBM HTTP Server {0} failed."},
  	{"11207","IRU11207: Configuration of OS/400 IBM HTTP Server configuration file {0} was successful."},
  	{"11208","IRU11208: Configuration of OS/400 IBM HTTP Server configuration file {0} failed."},
  	{"11209","IRU11209: Creation of directory {0} was successful."},
  	{"11210","IRU11210: Creation of directory {0} failed."},
  	{"11211","IRU11211: Configuration of OS/400 IBM HTTP Server instance file {0} was successful."},
  	{"11212","IRU11212: Configuration of OS/400 IBM HTTP Server instance file {0} failed."},
  	{"11213","IRU11213: Configuration of OS/400 IBM HTTP Server failed.  The WebSphere Application Server named {0} does not exist on the target computer."},
  	{"11216","IRU11216: Upgrading IBM HTTP Server from version {0} to {1}."},
  	{"11217","IRU11217: Installation of IBM HTTP Server successful."},  	
  	{"11218","IRU11218: Installation of IBM HTTP Server failed. Check previous messages or computer logs for more details."},
  	{"11219","IRU11219: This version of IBM HTTP Server already installed at {0}."},
  	{"11220", "IRU11220: A more recent version of IBM HTTP Server has been detected. The version detected on the computer is {0}."},
  	{"11221", "IRU11221: Unknown version of IBM HTTP Server already installed."},
  	{"11222","IRU11222: Upgrading IBM HTTP Server from unknown version to {0}."},
  	{"11223", "IRU11223: IBM HTTP Server upgrade from release {0} to {1} is not supported."},  	
  	{"11224", "IRU11224: A service user password is required when the service user ID is not specified to run as localSystem."},
  	{"11225", "IRU11225: Failed to start IBM HTTP Server."},
  	{"11226", "IRU11226: Failed to stop IBM HTTP Server."},
  	{"11227", "IRU11227: Failed to start IBM HTTP Administration Server."},
  	{"11228", "IRU11228: Failed to stop IBM HTTP Administration Server."},
  	
      
  	
 	{"11301", "IRU11301: A newer version of the Web server plug-ins for IBM WebSphere Application Server - Express was found on the computer: {0}."},
  	{"11302", "IRU11302: You must enter the IBM WebSphere Application Server host name or installation location."},
  	{"11303","IRU11303: An existing plugin-cfg.xml file was found. Manual configuration steps must be completed after installation."},
  	{"11304","IRU11304: The IBM WebSphere Application Server - Express signature file was not found at {0}."},
  	{"11306","IRU11306: The IBM HTTP Server httpd.conf file was not found at {0}."},
  	{"11307","IRU11307: The version of the IBM HTTP Server installed {0} is not valid for this version of the Web server plug-in for IBM WebSphere Application Server."},
  	{"11308", "IRU11308: A newer version of the IBM HTTP Server was found on the computer: {0}."},
  	{"11309","IRU11309: The version of IBM WebSphere Express Application Server - Express installed on this computer,{0}, is not valid for this version of the Web server plug-ins for IBM WebSphere Application Server."},  	
  	{"11310", "IRU11310: A newer version of IBM WebSphere Application Server - Express was found on the computer: {0}."},
  	{"11311","IRU11311: An older version of the Web server plug-ins for IBM WebSphere Application Server {0} was found in the target directory. An upgrade will be performed."},
  	{"11312","IRU11312: An error occurred while checking for the version of the IBM HTTP Server installed on this computer. Version {0} has an unrecognized format. Version {1} is required."},
  	{"11313","IRU11313: An error occurred while checking for the version of IBM WebSphere Application Server - Express installed on the computer. Version {0} has an unrecognized format. Version {1} is required."},
  	{"11314","IRU11314: An error occurred while checking for the version of Web server plug-ins for IBM WebSphere Application Server installed on the computer. Version {0} has an unrecognized format."},
    {"11315","IRU11315: A valid IBM WebSphere Application Server - Express installation was not found."},
    {"11316","IRU11316: Multiple installations of IBM WebSphere Application Server - Express were found, configuration parameters did not specify which installation to use."},
    {"11317","IRU11317: Multiple installations of IBM WebSphere Application Server - Express were found, but the specified installation {0}, was not found."},
    {"11318","IRU11318: The IBM WebSphere Application Server - Express installation directory, {0} was detected and will be used instead of the specified directory, {1}."},
    {"11320","IRU11320: The Web server plug-ins for IBM WebSphere Application Server {0} installation has partially completed.  Check the log file for details of the installation."},
    {"11321","IRU11321: The Web server plug-ins for IBM WebSphere Application Server installation requires manual configuration steps.  Check the log file for details of the installation."},
    {"11322","IRU11322: The Web server plug-ins for IBM WebSphere Application Server {0} installed successfully."},
    {"11323","IRU11323: The update installer for Web server plug-ins for IBM WebSphere Application Server {0} installation failed.  Check the log file for details of the installation."},
    {"11324","IRU11324: The update installer for Web server plug-ins for IBM WebSphere Application Server {0} installation was successful."},
    {"11325","IRU11325: The Web server plug-ins for IBM WebSphere Application Server {0} installation failed.  Check the log file for details of the installation."},
    {"11326","IRU11326: An error occured backing up the existing Web server plug-ins for IBM WebSphere Application Server - Express update installer."},
    {"11327","IRU11327: Failed to stop IBM HTTP Server.  The IBM HTTP Server needs to be stopped before an upgrade of Web server plug-ins for IBM WebSphere Application Server - Express can be attempted."},    
  	  	  	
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
	    
  
  {"RADNAME","IBM Rational Application Developer"},
  {"RSANAME","IBM Rational Software Architect"},


  
  	
   
  	{"11500","IRU11500: Informix Dynamic Server version {0} has been detected on the target computer. The existing version does not support an upgrade. Specify a different installation directory."},
  	{"11501","IRU11501: A more recent version of Informix Dynamic Server has been detected. The version detected on the computer is {0}."},    
    {"11502","IRU11502: A reinstallation request has been submitted, but the specified server name is different than an existing server name. The installation will use the existing server name."},
  	{"11503","IRU11503: To use a specified server name, use a different installation directory."},
  	{"11504","IRU11504: The specified server name {0} already exists on the computer. Specify a unique server name."},
  	{"11505","IRU11505: A reinstallation request has been submitted, but Informix Dynamic Server version {0} can not be reinstalled on version {1}."},
  	{"11506","IRU11506: The maximum number(256) of Informix Dynamic Server have been detected on the target computer. No additional instances can be installed."},
  	{"11507","IRU11507: The specified port number is not unique. The port number used for specified server is {0}."},  	
  	{"11508","IRU11508: Can not identify the version of Informix Dynamic Server installed in the specified directory. Specify a different installation directory."},
    {"11509","IRU11509: Upgrade of Informix Dynamic Server from version {0} to version {1}."},  
    {"11510","IRU11510: Multiple instances of Informix Dynamic Server have been found in the specified directory. Cannot perform reinstallation or upgrade."}, 
    {"11511","IRU11511: Informix Dynamic Server is partially uninstalled in the specified directory. You cannot install Informix Dynamic Server to a directory where it is partially uninstalled. Specify a different installation directory."}, 
    {"11512","IRU11512: For steps to perform a manual upgrade of the Informix Dynamic Server, refer to the Informix Dynamic Server migration guide."},
    {"11513","IRU11513: The specified installation drive {0} is not formatted as NTFS. The Informix Dynamic Server requires the installation drive to be an NTFS file system."},
    {"11514","IRU11514: The installation of the International Language Supplement was successful."},
    {"11515","IRU11515: The installation of the International Language Supplement was not successful."},   
    /*
     * 15000  
     */ 
    {"15000","IRU15000: Integrated Solutions Console is not installed on this computer."},
    {"15001","IRU15001: The current version of Integrated Solutions Console is installed on this computer."},
    {"15002","IRU15002: An older version of Integrated Solutions Console is installed on this computer."},
    {"15003","IRU15003: A newer version of Integrated Solutions Console is installed on this computer."},  
    {"15004","IRU15004: A version of DB2 UDB Express between {0} and {1} is required as a prerequisite."},
    {"15006","IRU15006: The user ID specified for installing the console agent service, {0}, does not exist on target computer."},
    {"15007","IRU15007: User ID and password specified for {0} do not match."},    
    {"15008","IRU15008: Installation of Console management extension for {0} successful."},  
    {"15009","IRU15009: Installation of Console management extension for {0} failed. Check the previous messages or computer logs for more details."},     
    {"15010","IRU15010: WebSphere Application Server - Express version: {0} was not found in required location: {1}."},
    {"15011","IRU15011: The user ID specified for administrating the WebSphere Application Server, {0}, does not exist on target computer."},   	
    {"15014","IRU15014: An older version, {0}, of Console management extension for WebSphere Application Server - Express is installed on this computer."},  	
    {"15015","IRU15015: A newer version, {0}, of Console management extension for WebSphere Application Server - Express is installed on this computer."}, 	
	{"15016","IRU15016: An unknown version, {0}, of Console management Extension for WebSphere Application Server - Express is installed on this computer."},    	
  	{"15019","IRU15019: An older version, {0}, of Console management extension for DB2 UDB Express is installed on this computer."},  	
  	{"15020","IRU15020: A newer version, {0}, of Console management extension for DB2 UDB Express is installed on this computer."},
	{"15021","IRU15021: An unknown version, {0}, of Console management extension for DB2 UDB Express is installed on this computer."},   		
 	{"15024","IRU15024: An older version, {0}, of Console management extension for IBM HTTP Server is installed on this computer."},  	
  	{"15025","IRU15025: A newer version, {0}, of Console management extension for IBM HTTP Server is installed on this computer."},
	{"15026","IRU15026: An unknown version, {0}, of Console management extension for IBM HTTP Server is installed on this computer."},	
	{"15027","IRU15027: IBM HTTP Server version: {0} was not found in required location: {1}.."},
	{"15028","IRU15028: The DB2 UDB Express found installed on the computer, release {0}, is not compatible with this version of Console management extension.  The required release is: {1}."},
	
 	{"15029","IRU15029: An older version, {0}, of Express Runtime Console is installed on this computer.  Upgrading to version {1}."},
  	{"15030","IRU15030: A newer version of Express Runtime Console is installed on this computer while trying to install version {0}. Version found is {1}"},
  	{"15031","IRU15031: Console management extensions have been detected on the target computer in: {0}. The installation will use {0}."},
  	{"15032","IRU15032: Express Runtime Console is installed and is missing the Integrated Solution Console.  Please uninstall Express Runtime Console."},
  	{"15033","IRU15033: The Express Runtime Console administrator ID {0} and password does not match the existing console ID and password."},
  	{"15034","IRU15034: The discovery host list was updated for the Express Runtime Console using the configuration settings of this solution."},    
  	{"15035","IRU15035: An error occured updating the discovery host list for the Express Runtime Console."},    
  	{"15036","IRU15036: The discovery host list did not need to be updated for the Express Runtime Console using the configuration settings of this solution."},
  	{"15037","IRU15037: An unknown version of Express Runtime Console is installed on this computer while trying to install version {0}. Version found is {1}"},
  	{"15038", "IRU15038: Installation of Console management extension for IBM WebSphere Application Server - Express failed. Check the previous messages or computer logs for more details."},
  	{"15039", "IRU15039: Installation of Console management extension for IBM WebSphere Application Server - Express successful."},    		
  	{"15040","IRU15040: An older version, {0}, of Console management extension for Informix Dynamic Server is installed on this computer."},
  	{"15041","IRU15041: A newer version, {0}, of Console management extension for Informix Dynamic Server is installed on this computer."},
  	{"15042","IRU15042: An unknown version, {0}, of Console management extension for Informix Dynamic Server is installed on this computer."},
  	{"15043","IRU15043: Informix Dynamic Server is not installed at the specified directory"},
  	{"15044","IRU15044: Informix Dynamic Server name specified is not correct"},
  	{"15045","IRU15045: Installed Informix Dynamic Server version, {0}, is not supported"},
    {"15046","IRU15046: An older version of the Console management extension has been found on this computer while trying to install version {0}. The installed version is {1}."},
    {"15047","IRU15047: A newer version of the Console management extension has been found on this computer while trying to install version {0}. The installed version is {1}."},
    {"15048","IRU15048: An unknown version of the Console management extension has been found on this computer while trying to install version {0}. The installed version is {1}."},    
    {"15049","IRU15049: The version of DB2 UDB Express found on the computer, {0}, is not compatible with this version of the console management extension. The required versions are between the range of {1} and {2}."},
    {"15050","IRU15050: The version {0} of Rational Agent Controller found on the computer is not supported with this version of the console management extension. The supported versions are between are between {1} and {2}."},    
		  	
  };  	
	
  /**
   * ListResourceBundle calls this the first time it must resolve a key and copies the pairs into
   * its own map, so the array is read once per bundle instance. A null key or value in any row
   * makes that load fail with NullPointerException, and if two rows shared a key the map could
   * keep only one value. For example, getBundle for this base name followed by getString("10003")
   * returns the pattern "IRU10003: Copy file {0} to {1} was successful". Formatting it with
   * MessageFormat and the arguments a.txt and b.txt gives "IRU10003: Copy file a.txt to b.txt was
   * successful".
   */
  public Object[][] getContents() 
  {
		// Delegating to the static accessor keeps one source for the table, so the bundle view and
		// direct callers of getMessages read the very same rows.
		return getMessages();
  }
  
  /**
   * Lets code that holds no bundle instance reach the whole table, for example to list every key
   * or find a pattern by scanning rows, without getBundle's locale search. Only this base text is
   * reachable this way, never a localized variant. The value returned is the field's own array,
   * not a copy. A caller that stores into a row therefore changes what later readers of the array
   * see, including a bundle that has not yet loaded its contents.
   */
  public static Object[][] getMessages()
  {
	// Placeholders such as {0} and {1} in the returned strings are positional argument slots in
	// java.text.MessageFormat syntax, and nothing here substitutes them. If a text is passed
	// through MessageFormat, a lone apostrophe starts a quoted section, so any new pattern that
	// needs one must double it. Some texts also embed \n, which splits the message over two lines
	// when printed.
	return messages;
  }
  
}
