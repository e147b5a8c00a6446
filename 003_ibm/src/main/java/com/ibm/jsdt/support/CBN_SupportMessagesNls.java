/*
 * Supplies a fixed table of message keys and English message texts to Java's ListResourceBundle
 * lookup, so code holding this bundle can call getString with a key such as Install_Failed and get
 * the matching text. The single static array is the only data. getContents hands it to the bundle
 * machinery, and the static getMessages hands the very same array to callers that want the raw
 * pairs without going through a ResourceBundle. Because both return one shared array rather than a
 * copy, a change made through either result is seen by every other holder of that array.
 */
package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/**
 *
 * Messages for Support/config.
 *
 *
 */
public class CBN_SupportMessagesNls extends ListResourceBundle {

    /**
     * Kept as a private static constant with no row in the table, so it never appears among the
     * bundle's keys or messages.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2007. ";
    /**
     * Each row is one {key, text} pair, and ListResourceBundle requires the key to be a String and
     * neither key nor value to be null, throwing NullPointerException when it loads a null entry.
     * Keys are matched exactly, so spaces and case count: Need Service Pack and
     * Need_Service_Pack_2k are distinct keys. Texts use MessageFormat-style placeholders, so
     * formatting Install_Conflict with A and B gives "IRU03042: A could not be installed because B
     * is already installed." RETURN_VALUE has no placeholder, so any value must be appended after
     * it. COMMAND_INVOKED's two literals join at compile time into one constant ending in {0}.
     */
    static final Object[][] messages = {
        {"Install_Succeeded", "IRU03031: Deployment successful for {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Install_InProgress", "IRU03032: Deployment in progress for {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Install_Failed", "IRU03033: Deployment failed for {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Already_Installed", "IRU03034: {0} is already installed on the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Missing_Prerequisite", "IRU03035: The prerequisite {0} is not installed on the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Port_Unavailable", "IRU03036: The required port {0} is not available." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"File_Read_Failed", "IRU03037: The Deployer could not read file {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"File_Update_Failed", "IRU03038: The Deployer could not update file {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Group_User_Create_Failed", "IRU03039: The Deployer could not create the user or group." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Not_Enough_Space", "IRU03040: There is not enough free disk space available on {0} for installation." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Invalid_Path", "IRU03041: The Deployer cannot write to path {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Install_Conflict", "IRU03042: {0} could not be installed because {1} is already installed." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Need Service Pack", "IRU03043: {0} requires Windows NT Service Pack {1} or higher." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Svc_Pack_Number", "IRU03044: The Windows NT Service Pack is {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Cant_Get_SvcPk", "IRU03045: The installer was not able to obtain the Windows NT Service Pack number." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Not_Installed", "IRU03046: {0} is not installed." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Svc_Pack_Number_2k", "IRU03047: The Windows 2000 Service Pack is {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Need_Service_Pack_2k", "IRU03048: {0} requires Windows 2000 Service Pack {1} or higher." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Cant_Get_SvcPk_2k", "IRU03049: The installer was not able to obtain the Windows 2000 Service Pack number." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"File_Update_Success", "IRU03050: Successfully updated file {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"UserID_Password_Success", "IRU03051: The specified user ID {0} and password were created successfully." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"UserID_Password_exist", "IRU03052: The specified user ID {0} and password already exist on the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"File_Copy_Success", "IRU03053: The {0} file was successfully copied to the {1} location." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"File_Copy_Failed", "IRU03054: The {0} file could not be copied to the {1} location." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Incorrect Invocation", "IRU03055: Incorrect invocation." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Invalid User Password", "IRU03056: The password for user {0} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"IE6 not installed", "IRU03058: Internet Explorer 6.0 is not installed." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"REQUIRED_VERSION_PRODUCT", "IRU03059: A minimum of {0} version {1} is required." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"BACK_LEVEL_JSDT", "IRU03800: The method {0} is not available with Specification-Version {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"BACK_LEVEL_DEPLOYER", "IRU03801: The method {0} is not available with the current Deployment wizard Specification-version. To ensure success use a Deployment wizard with a Specification-version of {1} or later." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"LOG_FILE_APPEND_BEGIN", "\n******************************************************************************************************\n*** IRU03802: Start of log file {0}\n******************************************************************************************************\n" }, //$NON-NLS-1$ //$NON-NLS-2$
        {"LOG_FILE_APPEND_END", "\n******************************************************************************************************\n*** IRU03803: End of log file {0}\n******************************************************************************************************" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        {"Instance_Exists", "CBN01000: The requested DB2 instance name {0} already exists." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"New_Inst_Name", "CBN01001: Specify a new user name for the DB2 instance and try the installation again." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"WebSphere failure", "CBN01100: IBM WebSphere Application Server did not install successfully." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"WAS Fixpack complete", "CBN01101: WebSphere Fixpack 4 installation complete." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Upgrading WAS", "CBN01102: Upgrading WebSphere Application Server..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Copying JDK files", "CBN01103: Copying JDK files to upgrade location..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Upgrading JDK", "CBN01104: Upgrading JDK..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Copying upgraded JDK Files", "CBN01105: Copying upgraded JDK files..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Cleaning up JDK", "CBN01106: Cleaning up JDK upgrade files..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"IHS_not_installed", "CBN01107: IBM HTTP Server 1.3.12 is not installed." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Installing servlet files", "CBN01108: Installing servlet files to {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        
        {"Upgrading_JDBC_driver", "CBN01200: Upgrading DB2 JDBC driver..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Installing_WAS_fixpack", "CBN01201: Applying WebSphere Application Server Advanced Edition 4.0 Fixpack 2..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"WAS_fixpack_failure", "CBN01202: WebSphere Application Server Advanced Edition 4.0 Fixpack 2 did not install successfully." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Upgrading_IHS", "CBN01203: Upgrading IHS..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Installing_GSKIT", "CBN01204: Installing GSKIT..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Installing_Connector_Arch", "CBN01205: Installing Connector Architecture for WAS 4.0.2 ..." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"WAS_402_Fixpack_complete", "CBN01206: WebSphere Fixpack 4 installation complete." }, //$NON-NLS-1$ //$NON-NLS-2$

        {"Starting App Server", "CBN01300: Starting the {0} Application Server." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"Starting Enterprise App", "CBN01301: Starting the {0} Enterprise Application." }, //$NON-NLS-1$ //$NON-NLS-2$
        
        {"INSTALL_TPWS_END_POINT", "CBN01400: Changing the Install Touch Point Web Service end point to {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
        {"INVOKING_PROXY", "CBN01401: The Install Touch Point Web Service Proxy is starting." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"STATUS_RETURNED", "CBN01402: The Install Touch Point Web Service returned the following status: {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"INSTALL_TPWS_SUCCESSFUL", "CBN01403: The Install Touch Point Web Service was successful." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"INSTALL_TPWS_FAILED", "CBN01404: The Install Touch Point Web Service failed with the following exception: {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        {"JARNAME_NOT_SPECIFIED", "CBN01405: The jar file name was not specified in the application deployment accelerator." }, //$NON-NLS-1$ //$NON-NLS-2$
       
        {"COMMAND_INVOKED", "IRU10000: The following command was issued: "+ "{0}" }, //$NON-NLS-1$ //$NON-NLS-2$
        {"LOG_FILE_NOT_FOUND", "IRU10032: Log file {0} not found" }, //$NON-NLS-1$ //$NON-NLS-2$
        {"FILE_NOT_FOUND", "IRU10036: File {0} not found" }, //$NON-NLS-1$ //$NON-NLS-2$
        {"DIRECTORY_NOT_FOUND", "IRU10037: Directory {0} not found" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        {"EXCEPTION", "IRU03805: An exception occurred.\n Exception: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"COMMAND_BUILT", "IRU03806: The command is built for {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"COMMAND_OUTPUT", "IRU03807: The command generated the following output:  {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"COMMAND_RETURN_CODE", "IRU03808: Process Returned RC: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"WAS_NON_EXPRESS_VERSION", "IRU03809: Another WebSphere Application Server product "
        +"has been detected on the computer."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"READ_FILE_ERROR","IRU03810: Error reading file {0} \n {1}."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"WAS_PARTIAL_INSTALLATION", "IRU03811: The WebSphere Application Server - Express {0} installation is partially successful: the installation completed, but not all the files are configured correctly. Check the log file for more detail."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RETURN_VALUE", "IRU03812: Return Value = "}, //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // ListResourceBundle calls this the first time a key is looked up or the keys are listed,
        // and copies every row into its own internal map. Later lookups such as
        // getString("Not_Installed") then read that map rather than this array. Declaring the
        // override public widens the superclass's protected method, which Java permits, so outside
        // code can also call it directly. Returning null, or an array holding a null key or value,
        // would make that first lookup fail.
        return messages;
    }

    /**
     * Gets the messages.
     *
     * @return The messages
     *
     */
    public static Object[][] getMessages() {
        // Gives static access to the same table without creating a bundle instance, for example to
        // scan every key and text: messages[0][0] is Install_Succeeded and messages[0][1] is its
        // IRU03031 text. The array returned here is the one getContents returns, so replacing a
        // row through it changes what getContents returns. A bundle that has already built its
        // lookup map keeps the old value.
        return messages;
    }
}
