/*
 * Holds a lookup table that maps short message keys to user-facing message texts for the
 * deployment, build, command-line and agent parts of the program, and merges it with the rows the
 * superclass supplies. Callers look up a key and get back a text that carries a message code and
 * may contain numbered placeholders. getContents builds the merged table once and caches it in the
 * static field contents, so every instance shares one array. The superclass rows come first and
 * the rows from getMessages follow them in table order. Nothing here removes duplicate keys.
 */
package com.ibm.jsdt.main;

/**
 * Logging messages resource bundle.
 * 
 */
public class MainManagerMessagesNLS extends MainManagerUtilitiesNLS {

	private static final String copyright = "(C) Copyright IBM Corporation 2002, 2005. ";

	private static final String copyright1 = "5724-J10";

	/**
	 * Each row is a two-element pair: index 0 is the lookup key and index 1 is the text shown or
	 * logged. Keys are arbitrary strings, some with spaces, punctuation or a trailing backslash,
	 * so a lookup must use the exact key. The number inside a key does not follow from the message
	 * code in its text, for example logMessage49 maps to code 06048. Placeholders such as {0}, {1}
	 * and {2} are filled by position, not by where they appear in the text. For example,
	 * Invalid_outside_range with the values 1, 10 and Port reads "The entry for Port is outside of
	 * the range 1 to 10."
	 */
	static final Object[][] messages = {
			// Common Messages
			{ "installation successful", "IRU00000: The deployment was successful." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "group tooltip installation failed", "IRU00001: The deployment failed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PEFileError", "IRU00002: There are no files defined for this software." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Validation failed", "IRU00003: The path specified does not contain the files necessary to create this deployment package." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "invalid directory", "IRU00004: The directory specified is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "BuildComplete", "IRU00005: The process of creating a deployment package completed successfully." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Action Handler Not Found", "IRU00006: An error occurred processing the command {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Suite Error", "IRU00007: The solution file {0} does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Build file not found", "IRU00008: The file {0} was not found in either of the following search paths: {1} or {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "BuildCancelled", "IRU00009: The process of creating a deployment package was cancelled." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Build location empty", "IRU00010: The software image root was not specified." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Out of space", "IRU00011: The deployment package could not be created in the deployment package path for the following reason: {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Build Images Path Invalid", "IRU00012: The deployment package path is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Com Socket Created on Port", "IRU00013: A communication socket was created on port {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage85", "IRU00015: Port {0} is not available." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage86", "IRU00016: The logfile could not be created when trying to log {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage94", "IRU00017: The logfile for this application does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage145", "IRU00018: {0} is an invalid file name or write access is denied." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Missing Capability-Contact Suite Vendor", "IRU00019: The capability {0} was not included in the solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "KeyMakerMessage1", "<html>IRU00020: <b>A password is required.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "KeyMakerMessage2", "<html>IRU00021: <b>The passwords do not match.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Exit ConfirmationA", "IRU00023: If you exit now, the current deployment will end. Do you want to exit the deployment wizard now?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Stop Installation Warning", "<html>IRU00025: Stopping now will abnormally end the deployment on a target computer. Are you sure you want to stop now?</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Restart Message", "IRU00028: You must restart the deployment wizard for the port number changes to take effect." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Client Limitation Explanation", "IRU00029: You cannot add more than 100 computers to each task." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "re-enter GroupName", "IRU00033: The group name you entered is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "re-enter MachineName", "IRU00034: The specified target computer, {0}, is already included in the list." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "re-enter MachineID", "IRU00035: The icon label you entered is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "All fields required", "IRU00036: You did not enter information for a required field." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NotConfigurable", "IRU00039: You cannot view or edit the deployment parameters for this software." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Cannot add target", "IRU00040: The specified target computer {0} is included in the Selected target computers list as {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage104", "IRU00044: A host name must begin with an alphabetic character (A-Z).  An IP address must begin with a numeric character (0-9)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage105", "IRU00045: A host name cannot end with a period (.)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage106", "IRU00046: A host name cannot end with a dash (-)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage108", "IRU00048: A host name can consist only of alphanumeric characters (A-Z, 0-9), a dash (-), or a period (.)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage109", "IRU00049: A period (.) can only be used as a delimiter in a host name." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage110", "IRU00050: An IP address must be entered as 4 numbers separated by periods (.)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage111", "IRU00051: Each number in an IP address must be between 0 and 255, inclusive." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage112", "IRU00052: An IP address can contain only numeric characters (0-9) and use periods (.) as delimiters." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "token error", "IRU00053: The number of tokens provided did not match the number expected for resource bundle {0} with key {1}.  The expected number of tokens is {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "abstraction key error", "IRU00054: The resource bundle {0} with key {1} is not valid in the abstraction object." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "bundle key error", "IRU00055: The key {1} you provided is not valid for the resource bundle {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "bundle error", "IRU00056: The resource bundle name {0} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "token abstraction error", "IRU00057: Token abstractions are missing for a message in resource bundle {0} with key {1}. The missing tokens are {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "no software for group", "<html>IRU00058: There are currently no software packages available for this operating system and language. Do you want to continue?</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "no software for group without adding application", "<html>IRU00059: No software packages are available for this combination of operating system and language.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OriginalConfigFileNotSame", "IRU00066: Another process modified the solution. Do you want to overwrite those changes?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OriginalConfigFileNeedsToBeSaved", "IRU00067: Do you want to save the changes before exiting?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SaveAsOverWrite", "IRU00068: A file with the same name already exists.  Do you want to overwrite that file?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "InvalidOSConfigFileName", "IRU00069: The file name you specified is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "WantExitDeployer?", "IRU00072: Do you want to exit the deployment wizard?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LauncherExitUninstallsDeployer", "IRU00073: Exiting the solution launcher causes the deployment wizard to be uninstalled.  Do you want to continue?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Cannot save", "IRU00070: The file {0} cannot be saved in a read-only directory.  You must Select another location to save to." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AutoSave turned off", "IRU00071: The solution file {0} exists in a read-only location.  The deployment wizard will not be able to save any changes made to the solution.  To save your changes, open the solution file from another location." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage119", "IRU00087: Help could not be loaded; the help set {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Helpset not found", "IRU00088: The help set was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ErrFileLoad", "IRU00089: The file {0} could not be loaded." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage64", "IRU00090: The invocation option -{0} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage65", "IRU00091: The invocation option -{0} requires {1} arguments and {2} arguments were provided." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage66", "IRU00092: A dash (-) must precede each invocation option." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage67", "IRU00093: The invocation option -{0} is required." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage68", "IRU00094: A dash (-) is not a valid invocation option." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage69", "IRU00095: The invocation option -{0} requires {1} arguments and only 1 argument was provided." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage128", "IRU00096: The argument {0} is not valid for option -{1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage127", "IRU00097: See logfile {0} for more details." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage135", "IRU00098: Either the -phrase or -display option must be used, but not both." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage120", "IRU00099: The deployment parameters are not configured for task {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage121", "IRU00100: Not all deployment packages for task {0} have been created." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage122", "IRU00101: The install task {0} does not exist for the solution {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage123", "IRU00102: Task number {0} does not have a target host name defined." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage124", "IRU00103: There is no software for task {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage125", "IRU00104: The deployment package {0} could not be created." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage140", "IRU00105: An error occurred processing the file set." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage141", "IRU00106: Both the version number and at least one file name are required." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage142", "IRU00107: The software {0} was not removed because it is required by other software." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage136", "IRU00108: The deployment package path {0} does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage137", "IRU00109: The solution file {0} does not support the {1} language." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage138", "IRU00110: The software {0} does not support the {1} language." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage139", "IRU00111: The solution {0} could not be opened. \n {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "invale serfile", "IRU00112: The solution {0} is invalid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage146", "IRU00113: The application {0} does not support the {1} operating system." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "empty task group", "IRU00114: All task groups must contain at least one task.." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Server port unavailable", "IRU00301: The data port configured for the deployment wizard is not available." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Spin_Button_XRange", "IRU00302: The value {0} exceeds the range {1} - {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Com_Port_Configured_ISI", "IRU00303: The deployment wizard is configured to use port number {0} as its communication port.  That port is already being used by another process." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "com port assigned", "IRU00304: The communication port {0} is already assigned." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "One Click Exit Message", "IRU00308: Are you sure you want to exit?  No changes will be saved." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Error Retrieving System Environment", "IRU00309: The updated system environment information for various variables could not be retrieved from the registry. The initial environment values will be used." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Build Images Path Not Accessible", "IRU00115: You do not have write access to the deployment package path {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Can Not Remove Jar", "IRU00116: The deployment package path {0} is read-only, so the deployment package(s) can not be removed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Deployment Package Path", "IRU00117: The saved deployment package path is invalid.  The default path {0} has been restored." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Back Level Agent", "IRU00118: The deployment wizard version {0} detected agent version {1} which is not compatible." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIALogShortCutWarrning", "IRU00119: WARNING: The log file is larger than 2MB. Only the most recent 2MB of log information is displayed below. Please see IRU_IIA.log for more details. \n\n" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "oneOrTwoOptionsRequired", "IRU00120: Specify the -{0} attribute or the -{1} attribute, or both attributes, when you invoke the task {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "optionIgnored", "IRU00121: The invocation option -{0} will not be used." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "JAR BuildComplete", "IRU00122: Jar file {0} created successfully." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "User Does Not Have Admin Authority", "IRU00123: The user {0} does not have {1} authority.  You must have {1} authority to perform any tasks." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "One Click Layout Properties Error", "IRU00124: The file {0} can not be loaded.  Deployment packages can not be built." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Build Task GetSourcePath", "IRU00125: The files required to assemble {0} can not be found in the path {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Build Task InputNeeded", "IRU00126: The files required to assemble one or more deployment packages can not be found in the path {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "No Windows Admin Privileges", "IRU00127: Your user ID {0} either does not belong to the local Administrators group or does not have the privileges assigned to that group.  To perform the desired task, you must either belong to the local Administrators group or you must have the privileges assigned to that group." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage174", "IRU00128: A problem occurred starting the help system." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "i5osUserLacksAuthority", "IRU00129: The user {0} must possess the special authorities *ALLOBJ, *SAVSYS, *JOBCTL, *SERVICE, *SPLCTL, *SECADM, *AUDIT, *IOSYSCFG to perform this task." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ShouldSaveNewConfiguration", "IRU00130: The configuration of the solution has changed. Do you want to save the changes?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "genericFileCopyError", "IRU00131: An error occurred when copying files required by the solution.  See {0} for details." }, //$NON-NLS-1$ //$NON-NLS-2$

			// Label Messages
			{ "The first letter has to be a letter", "IRU02000: The first character of the drive notation must be an alphabetic character (A-Z)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "The second character has to be a :", "IRU02001: The second character of the drive notation must be a colon (:)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "The third character has to be a \\", "IRU02002: The third character of the drive notation must be a backslash (\\)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Character not allowed : ", "IRU02003: The character {0} is not allowed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Must have at least 4 characters.", "IRU02004: Specify the drive and folder name, for example, c:\\Software." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Must have no more than 100 characters.", "IRU02005: The drive and path you specified contains too many characters." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_value", "IRU02006: The entry {0} is not valid for {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Missing_value", "IRU02007: A valid value for {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_prefix", "IRU02008: The prefix {0} is not valid for {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Missing_prefix", "IRU02009: A required prefix for {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_suffix", "IRU02010: The suffix {0} is not valid for {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Missing_suffix", "IRU02011: A required suffix for {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_substring", "IRU02012: The substring {0} is not valid for {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Missing_substring", "IRU02013: A required substring for {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_character", "IRU02014: The character {0} is not valid for {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Missing_character", "IRU02015: A required character for {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_outside_range", "IRU02016: The entry for {2} is outside of the range {0} to {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_inside_range", "IRU02017: The entry for {2} is within the range {0} to {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SelectionInvalid", "IRU02018: The selection is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "StringTooLong", "IRU02019: The maximum length is {0} characters." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "StringTooShort", "IRU02020: The minimum length is {0} characters." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PasswordMatchError", "IRU02021: The fields do not match." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "invalid inifile", "IRU02022: The solution file {0} does not exist or cannot be written to." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage158", "IRU02023: Incompatible variable types are attempting to share variable \"{0}\"." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Application Configuration Required", "IRU02024: The following applications must be configured before this task will be deployable:\n{0}\nWould you like to run the deployment wizard to configure them now?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Parameter", "IRU02025: One or more of the configuration parameters contain invalid values. Each invalid parameter is marked with a red X. Correct the errors, and continue." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Deployer Config", "IRU03060: Invalid Configuration File." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Deployer Not Ready Text", "IRU03063: You are not ready to deploy. Please go back and ensure all previous steps have been completed" }, //$NON-NLS-1$ //$NON-NLS-2$

			// Deployer Messages
			{ "InstallSuccessPrefix", "IRU03000: The deployment was successful for {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "InstallFailurePrefix", "IRU03001: The deployment failed for {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TimeoutPrefix", "IRU03002: The deployment wizard timed out waiting for {0} to complete deployment." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "No security key", "IRU03057: The deployment wizard does not have a password defined." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Handshake failure", "IRU03003: The IBM Installation Agent running on computer {0} is in use by another instance of the deployment wizard." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Authenication failure", "IRU03004: The passwords for the deployment wizard and the target computer {0} do not match." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Signing failure", "IRU03005: There was a problem when comparing the passwords for the deployment wizard and target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "no keys on target", "IRU03065: The target computer {0} does not have a password defined." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Generic failure", "IRU03006: An error occurred on computer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Installation interrupted by user", "IRU03007: The deployment process was terminated." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AllRpmsInstalled", "IRU03008: All RPMs are already installed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Rpm Already installed", "IRU03009: RPM {0} is already installed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Rpm is installing", "IRU03010: The deployment for RPM {0} is starting." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DNS resolution error", "IRU03011: The host name of the target computer cannot be resolved by the Domain Name Server." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Agent connect failure", "IRU03012: The deployment wizard cannot connect to the IBM Installation Agent on the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Agent connection lost", "IRU03013: The connection to computer {0} was lost." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "installation failed", "IRU03014: The deployment failed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Data Socket Created on Port", "IRU03015: A data socket was created on port {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Port_Configured_ISI", "IRU03016: The deployment wizard is configured to use port number {0} as its data port. That port is already being used by another process." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ProgrammerError", "IRU03017: An internal programming error occurred." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Installation Complete", "IRU03018: The task deployment is complete." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Installation Unsuccessful", "IRU03019: The task deployment failed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OsMismatch", "IRU03020: The operating system of the target computer does not match the operating system of the task." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "cannot connect webserver", "IRU03021: The target computer could not obtain the software from the staging server." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "installBegun", "IRU03022: Deployment is in progress for {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Already Installed", "IRU03023: Deployment of {0} did not take place." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Files not exec", "IRU03024: {0} is not an executable file." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "error unpacking", "IRU03025: An error occurred while unpacking the deployment package for {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "cannot find jar", "IRU03026: The target computer cannot find the deployment package {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "GetJar Failure", "IRU03027: The target computer cannot obtain the deployment package {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OsSerializedMachine", "IRU03028: The expected operating system for the target computer is {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OsInstallMachine", "IRU03029: The operating system of the target computer is {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AddAppGetJarFailure", "IRU03030: The target computer cannot obtain custom application configuration information." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Deployment cancelled for alias", "IRU03031: {0} is the same target computer as {1}.  Deployment to target computer {0} canceled." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Install Failure With Error", "IRU03061: The deployment failed for {0}: {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIA_RECONNECT_FAILED", "IRU00060: Failed to re-establish communication with the staging server." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIA_RECONNECT_SUCCEEDED", "IRU00061: Communication with the staging server successfully re-established." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIA_WILL_RESTART", "IRU00062: The target computer will restart during the {0} deployment.  You will be notified once the target computer is restarted." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIA_HAS_RESTARTED", "IRU00063: The target computer has restarted." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Agent not responding", "IRU03064: The IBM Installation Agent on the target computer is not responding.  The deployment was terminated." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Previously Installed", "IRU03066: {0} is already installed on the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "GetJarFailureOutOfSpace", "IRU03070: Required files could not be received or unpacked on the target computer: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "InvalidSerFileSelected", "IRU03071: The .ser file you selected is invalid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "invalidKeyStore", "IRU03072: Invalid key store." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "remoteAgentVersion", "IRU03073: The target computer {0} is running version {1} of the IBM Installation Agent." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "remoteDeployerVersion", "IRU03074: The Deployment Wizard on the staging server {0} is version {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "No user Program Log Message", "IRU03075: User program jar {0} was not found.  Deployment of {1} did not take place." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "invalidDeploymentPrompt", "IRU03804: Invalid deployment prompt. Contact the solution deployer. Deployment will stop." }, //$NON-NLS-1$ //$NON-NLS-2$

			// Add Software Messages
			{ "Invalid Size #", "IRU04001: The software size must be greater than 0 and cannot contain decimal values." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Directory doesn't exist", "IRU04002: The root directory you specified does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_File", "IRU04004: {0} is not a valid file." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "File_Name_Used", "IRU04005: The specified deployment package name is already in use by the {0} custom software." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Log file requirements", "IRU04007: If you choose logfile as the response method, all input fields are required." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AddAppGeneralException", "IRU04009: The custom software was not added because an error occurred." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid add app in config", "IRU04010: The configuration being opened contains the following custom software whose resources are not available: {0}. Do you want to remove the custom software from your configuration?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Custom app loading error", "IRU04011: There was an error loading the following custom software: {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Same_Name", "IRU04012: Custom software with the name \"{0}\" already exists." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Empty File", "IRU04013: The file name field for the {0} must contain a value." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid File Name Character", "IRU04014: The {0} trace file name cannot contain a \"{1}\" character." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid File Size", "IRU04015: {0} is an invalid value for the {1} maximum file size." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Trace File Maxed Out", "IRU04016: The {0} trace log file has reached the maximum file size you specified.  Subsequent trace information is not logged." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid number of arguments", "IRU04017: The number of arguments specified is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Bad suite", "IRU04018: The value specified for the solution {0} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Bad targetSuite", "IRU04019: The value specified for the target solution {0} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Bad iniFile", "IRU04020: The value specified for the configuration file {0} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Unexpected error", "IRU04021: An unexpected error occurred during migration." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Bad configKey", "IRU04022: The value specified for the configuration key {0} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid iniFile format", "IRU04023: The configuration file format is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Group with unsupported os", "IRU04024: The group {0} was not migrated because the operating system {1} is not supported in the target solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Group with unsupported language", "IRU04025: The group {0} was not migrated because the language {1} is not supported in the target solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Group with unsupported software", "IRU04026: The product {0} was not migrated for the group {1} because it is not supported in the target solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Computer with unsupported software", "IRU04027: The product {0} was not migrated for the computer {1} because it is not supported in the target solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Error setting sbs flag", "IRU04028: An error occurred setting the SBSSolution flag." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Group contents", "IRU04029: The group {0} contains the following computers: {1}." }, //$NON-NLS-1$ //$NON-NLS-2$

			// Command Line Messages

			{ "logMessage1", "IRU06001: The program was not started correctly." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage2", "IRU06002: A Java exception occurred." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage3", "IRU06003: A SAX exception occurred." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage4", "IRU06004: An empty stack exception occurred: Invalid XML file." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage5", "IRU06005: An error occurred when invoking method {0} for class {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage6", "IRU06006: An error occurred when accessing the constructor." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage7", "IRU06007: The factory handler could not be started." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage8", "IRU06008: The manifest file for locale {0} could not be loaded." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage9", "IRU06009: The binary application file {1} could not be created from the application wrapper {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage10", "IRU06010: The response file {0} was not added." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage11", "IRU06011: The {0} key in the {1} bundle cannot be found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage12", "IRU06012: The install size specified is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage13", "IRU06013: The variable was not added." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage14", "IRU06014: The binary application file was not created." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage15", "IRU06015: The binary application file {1} was created from the application wrapper {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage16", "IRU06016: The schema validation could not be enabled." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage17", "IRU06017: The XML document is ready to be processed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage18", "IRU06018: The binary file {0} was successfully created." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage20", "IRU06020: The XML document is being processed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage21", "IRU06021: The XML document finished processing." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage22", "IRU06022: The fileset {0} for the language {1} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage23", "IRU06023: The language {0} is not supported." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage24", "IRU06024: The manifest file {0} could not be created." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage25", "IRU06025: A SAX warning occurred at {0}: {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage26", "IRU06026: A SAX error occurred at {0}: {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage27", "IRU06027: A SAX fatal error occurred at {0}: {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage28", "IRU06028: {0} is not a valid operating system." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage30", "IRU06030: Software {0} could not be added to the solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage31", "IRU06031: The XML tag <{0}> in {1} could not be translated." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage36", "IRU06036: The solution builder is reading the binary application file {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage37", "IRU06037: The contents of the binary application file {0} are not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage38", "IRU06038: File {0} is not a valid binary application file." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage40", "IRU06040: The data \"{0}\" specified for element {1} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage41", "IRU06041: The external jar {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage42", "IRU06042: The value specified for the external jar {0} is not a .jar file." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage43", "IRU06043: The entry program was already used in the solution. {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage44", "IRU06044: The entry program could not be added to the solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage45", "IRU06045: The exit program was already used in the solution. {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage46", "IRU06046: The exit program could not be added to the solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage47", "IRU06047: Default data \"{0}\" for the shared variable {1} was removed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage49", "IRU06048: The file {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage50", "IRU06049: The software {0} could not be added to the solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage51", "IRU06050: The software {0} could not be added to the solution because the solution does not exist. " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage52", "IRU06051: The value of the timeout attribute for the entry program must be greater than 0." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage53", "IRU06052: The value of the timeout attribute for the main program must be greater than 0." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage54", "IRU06053: The value of the timeout attribute for the exit program must be greater than 0." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage55", "IRU06054: Software {0} cannot be specified as a prerequiste because it does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage56", "IRU06055: Software {0} cannot be specified as a consumer because it does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage57", "IRU06056: Software {0} cannot be specified as a provider because it does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage58", "IRU06057: Application {0} cannot be specified as a conflict because it does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage59", "IRU06058: A default translation language must be specified." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage60", "IRU06059: Multiple default translation languages are not allowed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage62", "IRU06061: The element {0} specifies the translatedKey attribute but also contains element data. You cannot include both." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage63", "IRU06062: A logMessage element with the type attribute {0} is required." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage70", "IRU06069: {0} is required for program type {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage71", "IRU06070: {0} is a duplicate host name in group {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage72", "IRU06071: {0} is a duplicate computer name in group {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage73", "IRU06072: Media file list was not specified for language {0}. At least one media fileset should be specified for each language." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage74", "IRU06073: Software {0} does not exist in group {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage75", "IRU06074: Software {0} already exists on computer {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage76", "IRU06075: The software {0} does not exist in the solution for this operating system and language." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage77", "IRU06076: The variable name {0} is not valid for software {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage78", "IRU06077: Input {0} is not valid for variable {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage79", "IRU06078: The operating system {0} is not supported by the Solution Enabler." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage80", "IRU06079: {0} is a duplicate group name." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage81", "IRU06080: Software {0} already exists in group {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage87", "IRU06086: A programName attribute cannot be specified when the programType attribute value is \"rpm\"." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage88", "IRU06087: The <argument> element is not valid when the programType attribute value is \"rpm\"." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage89", "IRU06088: All group name attributes must be at least 1 character in length." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage90", "IRU06089: The operating system {1} is not supported by the solution {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage91", "IRU06090: The language {0} is not supported by the deployment wizard." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage92", "IRU06091: The language {1} is not supported by the solution {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage93", "IRU06092: The <rpmPackages> element is not valid when the programType attribute value is not \"rpm\"." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage95", "IRU06094: All computer host name attributes must be at least 1 character in length." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage96", "IRU06095: The solutionFileName must be specified in either the command line or the solution wrapper." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage97", "IRU06096: All computer name attributes must be at least 1 character in length." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage98", "IRU06097: The deployment wizard cannot save the changes to the solution file." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage99", "IRU06098: There are no computers in the task to deploy to." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage100", "IRU06099: The file {0} must have an extension of .xml." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage168", "IRU06161: The file {0} must have an extension of .sxml." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage169", "IRU06162: The file {0} must have an extension of .axml." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Prepend Current Dir", "IRU06100: Defaulting to the file {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage143", "IRU06130: The SAX parser {0} is not in your classpath." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage113", "IRU06109: No computer was identified." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage114", "IRU06110: The attribute specified {0} conflicts with the attribute {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage115", "IRU06111: The language specified as the default for the <translationLanguages> element must also be included as a <language> element." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage129", "IRU06129: The {0} key in the {1} bundle for {2} locale cannot be found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage147", "IRU06131: The binary solution file {1} was created from the solution wrapper {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage148", "IRU06132: The attributes {0} and {1} cannot both be true for the {2} element." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Deployer duplicate group", "IRU06133: The install task {0} already exists." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage149", "IRU06134: You must specify a valid value for the attribute {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage150", "IRU06135: The value \"{0}\" of element 'argument' must not include whitespace characters." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage151", "IRU06136: The application {0} does not support the language specified in the task." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage156", "IRU06140: Task {0} does not exist in the solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage157", "IRU06141: Task {0} is not an install task." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Cannot add directory", "IRU06145: {0} is a directory and can not be added to the deployment package.  See your solution provider for further assistance." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Progress Bar Error", "IRU06150: The deployment package creation failed. Refer to the log file for more information. " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Shared Name", "IRU06146: {0} is an invalid shared name." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Shared Boolean Variable Invalid", "IRU06147: Shared booleanVariable {0} cannot have validation info." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Uneditable Variable", "IRU06148: Hidden or readonly variable {0} must have valid data." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Uneditable Shared Variable", "IRU06149: Hidden or readonly variable {0} must either have valid data or be shared with an editable variable." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Builder Version XML Invalid", "IRU06152: The XML builderVersion of {0} does not match the current version of {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Builder Version SER Invalid", "IRU06153: The .SER file builderVersion of {0} does not match the current version of {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "builderMissingUserJar", "IRU06155: The required deployment package {0} is missing." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "builderFilesExist", "IRU06156: Deployment package already exists; specify the -replace option to overwrite it." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "builderNoUserPrograms", "IRU06157: You do not need to build a user program deployment package because you did not specify any user programs in your application wrapper.  The user programs deployment package is not built." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage165", "IRU06158: Access to {0} directory and its contents is denied." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage166", "IRU06159: The software image root {0} does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage167", "IRU06160: The software image root {0} is empty." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage170", "IRU06175: The element {0} specifies the {1} attribute but also contains element data. You cannot include both." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage171", "IRU06176: The variableName attribute references the variable {0}, which is not defined in the application XML file." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage172", "IRU06177: The user programs root {0} does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage173", "IRU06178: The user programs root {0} is empty." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Task has no applications", "IRU06179: Task {0} must contain at least one application." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Install Time", "IRU06180: The installation time specified is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Deprecated XML Attribute", "IRU06181: The XML attribute {0} is deprecated." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Deprecated XML Element", "IRU06182: The XML element {0} is deprecated." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid UTF Data In File", "IRU06183: The file {0} contains invalid, non-UTF data." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid UTF Data In Element", "IRU06184: The element {0} in file {1} contains invalid, non-UTF data beginning at character {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "cantBeTrue", "IRU06186: The attribute {0} cannot be true for the {1} element." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "requiredForReboot", "IRU06187: The attribute {0} must be set to {1} when you indicate a program initiated reboot." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "incorrectValidationData", "IRU06188: The inputValidation data specified for {0} is not permitted with a {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "choiceListEmpty", "IRU06189: The drop-down list {0} does not contain any items." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Validator Not Found", "IRU06192: The validator class {0} was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Validator Not Serializeable", "IRU06193: The validator class {0} is not serializeable." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Validator Does Not Implement Interface", "IRU06194: The validator class {0} does not implement the interface {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "keyMustBeUppercase", "IRU06195: The environment variable key {0} will be made upper-case." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "deploymentPromptInvalid", "IRU06196: The deployment prompt is invalid. Please ensure that the replacement arguments are correct: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Jar file Missing from CD", "IRU06191: The solution discs do not contain the file {0}, which is required to deploy {1}. Deployment will be cancelled. Please contact your solution provider for assistance." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "appBuildFailed", "IRU06142: The application {0} failed to build.  See {1} for details" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "solBuildFailed", "IRU06143: The solution {0} failed to build.  See {1} for details" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "appDoesntExist", "IRU06144: The application referenced by {0} does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage153", "IRU06137: The application {0} already exists in the task." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage154", "IRU06138: {0} is not a valid application id." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage155", "IRU06139: {0} is not a valid solution id." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "invalid deployment package name", "IRU06154: {0} is not a valid deployment package name." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "No user programs list", "IRU06151: A preDeploymentChecker was specified.  You must specify the user program files needed to run the preDeploymentChecker." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Multiple language filesets", "IRU06185: An application may not contain fileSet elements with different languages." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "No Ser File Exist", "IRU06163: The solution file {0} does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Not an install task", "IRU06164: Task {0} in solution {1} is not an install task." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Task no exist", "IRU06165: Task {0} does not exist in the solution {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Task Factory PM Not Found", "IRU06166: The application {0} does not exist in task number {1} in solution {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Duplicate Install Task Numbers", "IRU06167: Task number {0} has already been added in the taskSet for solution {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "This variable is NOT VALID", "IRU06168: The variable {0} does not exist in application {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Task Factory Variable Validation Failed!!!", "IRU06169: Variable validation failed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "The Task Factory ignores this input value", "IRU06170: Variable {0} in application {1} in task number {2} in solution {3} is not editable.  The input value {4} will be ignored." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Element Data", "IRU06171: The element <{0}> cannot be empty." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "this is a success for command line install task", "IRU06172: Task {0} in solution {1} deployed successfully." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "this is a failure for command line install task", "IRU06173: Task {0} in solution {1} failed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Tasks Selected By Deployment Wizard", "IRU06174: The tasks you have selected contain unconfigured variables that are hidden or readonly.  The deployment wizard has automatically selected the following task(s) to allow those variables to be configured before deployment: " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DuplicateTaskIds", "IRU06190: More then one task uses task ID {0}.  Task IDs must be unique." }, //$NON-NLS-1$ //$NON-NLS-2$

			// IIA messages
			{ "IIAMessage1", "IRU07000: The IBM Installation Agent is listening on port {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIAMessage2", "IRU07001: The IBM Installation Agent failed to start. RC={0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIAInstallation Unsuccessful", "IRU07002: The solution deployment was not successful." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIAcannot connect webserver", "IRU07003: The IBM Installation Agent cannot obtain the deployment package." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IIA Log Version", "IRU07004: IBM Installation Agent, Version {0}, is starting." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage82", "IRU07011: The IBM Installation Agent failed to start." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage83", "IRU07012: The value specified for the communicationPort is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage84", "IRU07013: The communication link between the target computer and the staging server failed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage152", "IRU07014: The IBM Installation Agent has terminated." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "iiaAlreadyStopped", "IRU07015: The IBM Installation Agent is not running." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "targetComputerBeginFence", "IRU00132: ---------- Log of the target computer {0} begins ----------" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "targetComputerEndFence", "IRU00133: ---------- Log of the target computer {0} ends ----------" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "hostname credential invalid", "IRU00135: The host name {0} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Startup Checkpoint Abort Launch Message", "IRU00136: A startup check failed. The Deployment Wizard cannot continue and will close." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Startup Checkpoint Prompt User Message", "IRU00137: A startup check reported a problem. Do you want to continue?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Startup Checkpoint Invalid Dialog Message", "IRU00141: The startup check message {0} is not valid; the default message is shown." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Startup Checkpoint Invalid Dialog Title", "IRU00142: The startup check title {0} is not valid; the default title is shown." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Startup Checkpoint Invalid Progress Mode", "IRU00143: The startup check progress mode {0} is not valid; the default mode is used." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "inoperative installation agent found log", "IRU00255: An IBM Installation Agent that cannot be used was found on the target computer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "active agent log", "IRU00256: An active IBM Installation Agent was found on the target computer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "agent restart success log", "IRU00257: The IBM Installation Agent on the target computer {0} was restarted." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "agent restart fail log", "IRU00258: The IBM Installation Agent on the target computer {0} could not be restarted." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Target login error Log Message", "IRU03078: The user ID or password is not valid on the target computer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Target user id and pwd required Log Message", "IRU03079: A user ID and a password are required for the target computer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Target admin required Log Message", "IRU03080: The user {0} does not have administrator authority on the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "actual target os msg", "IRU06202: The operating system of the target computer {0} is {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Credentials Task In Progress", "IRU06300: Checking the credentials for the target computer {0}..." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Credentials Task Success", "IRU06301: The credentials of the user {0} for the target computer {1} ({2}) were checked and saved." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Credentials Task Failure", "IRU06302: The credentials could not be checked or saved." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Cannot connect to IIA", "IRU07017: The target computer {0} could not be reached through remote access." }, //$NON-NLS-1$ //$NON-NLS-2$

			// Messages of the newer deployer, builder and agent code
			{ "Cancel Installation Warning", "<html>IRU00026: Canceling now will stop the deployment to the target computers. Are you sure you want to cancel now?</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "hostname too many double colons", "IRU00041: An IPv6 address can contain the double colon (::) only once." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "generic hostname invalid", "IRU00042: {0} is not a valid host name or IP address." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "invalid ipv6 char", "IRU00043: The character {0} is not valid in an IPv6 address." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "invalid ipv6 link-local", "IRU00176: A link-local IPv6 address cannot be used for a target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid_whitespace_character", "IRU02030: The entry for {0} cannot contain whitespace characters." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Regex Invalid", "IRU02027: The regular expression {0} is not valid: {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Handshake exception", "IRU03077: An error occurred during the handshake between the deployment wizard and the IBM Installation Agent." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Solution deployment complete", "IRU03085: The deployment of the solution {0} is complete." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Solution deployment success", "IRU03086: The solution {0} was deployed successfully." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Solution deployment failure", "IRU03087: The deployment of the solution {0} failed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Ant not found error", "IRU03088: Ant was found neither in {0} nor in {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid directory path length", "IRU04030: The directory path is too long." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid starting path character on windows", "IRU04031: The directory path must begin with a drive letter, a colon and a backslash, for example, C:\\temp." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid starting path character on linux", "IRU04032: The directory path must begin with a slash (/)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Setup files location cannot be created", "IRU04033: The directory {0} is not valid or cannot be created." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Zero disk space available", "IRU04034: There is no disk space available in the directory {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Deployer missing targets", "IRU04035: No target computer is specified for some of the tasks for the operating systems {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Deployer missing all tasks", "IRU04036: None of the tasks for the operating systems {0} is available." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Deployer missing tasks", "IRU04037: The task group {0} does not contain any tasks." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Invalid Trace Level", "IRU04038: The trace level {0} of the trace file {1} is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage198", "IRU06208: The type attribute value {0} cannot be used together with the type attribute value {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Can connect to IIA", "IRU07016: The target computer {0} can be reached through remote access." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "can deploy to local host only", "IRU03084: The solution can be deployed only to the local computer, and {0} is not the local computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Not Enough Temp Space For Deployment Package", "IRU07018: The temporary directory {0} does not have enough space for the deployment package of {1}, which needs {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Port Already Registered", "IRU07019: Port {0} is already registered." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Port In Use", "IRU07020: Port {0} is in use by another process." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Port Registration Failure", "IRU07021: Port {0} could not be registered." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Port Unregistration Failure", "IRU07022: Port {0} could not be unregistered." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "FileExists", "IRU07023: The file {0} already exists, so the entry {1} was not extracted." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DuplicateTaskGroupIds", "IRU06207: More than one task group uses task group ID {0}.  Task group IDs must be unique." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Install Task Target Failure", "IRU06303: Task {0} does not have a valid target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Install Task Connectivity Failure", "IRU06304: Task {0} was not deployed because its target computer could not be reached." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "conflicting required uids", "IRU06212: The tasks for the operating system {0} require different user IDs: {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "targetables permit one req uid", "IRU06213: Only one required user ID is permitted for each target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "deployer to agent rmi failure log", "IRU00251: The deployment wizard could not reach the IBM Installation Agent on the target computer {0} through RMI." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "agent to deployer rmi failure log", "IRU00252: The IBM Installation Agent on the target computer {0} could not reach the deployment wizard through RMI." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "agent install faillure log", "IRU00253: The IBM Installation Agent could not be installed on the target computer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "rmi loop generic failure log", "IRU00254: The communication test with the IBM Installation Agent on the target computer {0} failed." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "deployer name registered", "IRU00259: The deployment wizard is registered with the IBM Installation Agent as {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage175", "IRU00175: No Web browser was found to open the link." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "No Linux Root Privileges", "IRU00155: The user {0} is not root.  You must be root to perform this task." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "userProgramBeginFence", "IRU00190: ---------- Output of the user programs of {0} begins ----------" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "userProgramEndFence", "IRU00191: ---------- Output of the user programs of {0} ends ----------" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Command return code x", "IRU00134: The command {0} returned {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "duplicateResponseFileName", "IRU06210: The response file {0} is specified more than once." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "unknownResponseFileArgument", "IRU06211: The argument {0} does not name a response file." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Target connection error Log message", "IRU03081: The deployment wizard could not connect to the target computer {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OS unknown Log Message", "IRU03082: The operating system of the target computer {0} could not be determined." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Local Reboot Unsupported Log Message", "IRU03083: Task {0} cannot be deployed to the local computer because the application {1} restarts the computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "logMessage197", "IRU06197: The image file {0} does not exist." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Cannot skip target panel", "IRU00181: The target panel of the target group {0} cannot be skipped because no target computer is specified for it." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "required application incompatible", "IRU06198: The required application {0} does not support the operating system of the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "optional application incompatible", "IRU06199: The optional application {0} does not support the operating system of the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "os assignment error", "IRU06200: None of the operating systems of the selected tasks can be assigned to the target computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "wanna change os", "IRU06201: Do you want to change the operating system of the target computer from {0} to {1}?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "password must tie pwd", "IRU06203: A password is required with each user ID." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "cannot use pipe char", "IRU06204: The user ID and the password cannot contain the pipe character (|)." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "local os incompatible", "IRU06205: None of the selected tasks supports the operating system of the local computer." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "os invalid msg", "IRU06206: The operating system {0} of the target computer {1} is not supported by task {2}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Multiple Task Groups Required Error", "IRU00152: Only one task group can be selected, but more than one task group is required." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Multiple Task Required Error", "IRU00150: Only one task of the task group {0} can be selected, but more than one of its tasks is required." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Multiple Task Groups Selected Error", "IRU00153: Only one task group can be selected." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Multiple Tasks Selected Error", "IRU00151: Only one task of the task group {0} can be selected." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Task resetting task group options", "IRU00154: Selecting task {0} resets the selection of the tasks of the task group {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Missing Deployment Package", "IRU00173: The deployment package {0} of the application {1} is missing." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "Missing User Program Jar", "IRU00174: The user program jar {0} of the application {1} is missing." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "target group duplicate tasks", "IRU06305: Task {0} is listed more than once in the target group {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "taskMayOnlyBeMemberOfOneTargetgroup", "IRU06306: Task {0} is in the target groups {1} and {2}.  A task can be in only one target group." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "targetGroupDuplicateTaskGroups", "IRU06307: Task group {0} is listed more than once in the target group {1}." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "tasGroupkMayOnlyBeMemberOfOneTargetgroup", "IRU06308: Task group {0} is in the target groups {1} and {2}.  A task group can be in only one target group." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "targetGroupTaskNotInSolution", "IRU06309: Task {0} of a target group does not exist in the solution." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "taskGroupTaskOsMismatch", "IRU06310: The tasks of the target group {0} do not deploy to the same operating system." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "taskGroupTasksMustHaveSameOs", "IRU06311: All tasks of a target group must deploy to the same operating system." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "taskGroupTasksMustTargetSameHosts", "IRU06312: Tasks {0} and {1} of the target group {2} must deploy to the same target computers." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "this is a success for manual task", "IRU06209: Manual task {0} in solution {1} completed successfully." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "this is a failure for manual task", "IRU06214: Manual task {0} in solution {1} failed." }, //$NON-NLS-1$ //$NON-NLS-2$

			// Running a command on IBM i
			{ "IBMI_COMMAND_NOT_FOUND", "IRU00177: The IBM i command or program was not found." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IBMI_COMMAND_NOT_VALID", "IRU00178: The name of the IBM i command or program is not valid." }, //$NON-NLS-1$ //$NON-NLS-2$

		};

	/**
	 * Lazily built cache of the merged superclass and local rows. It is static, so every instance
	 * of this class shares one array, and it stays null until the first call to getContents. It is
	 * volatile so that a thread which reads a non-null reference also sees the rows written before
	 * the reference was assigned. Two threads that both find null may each build an array. Each
	 * gets the same rows, and the later assignment replaces the earlier one.
	 */
	static volatile Object[][] contents = null;

	/**
	 * Combines the contents of the super class with the messages of this class.
	 * 
	 */
	public Object[][] getContents() {
		// Only the first call, or a call racing with it, does the merge. Every later call skips
		// straight to returning the cached array. Because the cache is static, the first instance
		// to get here fixes the result for all instances.
		if (contents == null) {
			// Sizes the result so both tables fit end to end, each row with two columns. For
			// example, 40 superclass rows and 400 local rows give a 440 by 2 array. Row indices
			// run from 0 to 439: 0 to 39 for the superclass and 40 to 439 for this class. An empty
			// table on either side just adds zero rows.
			Object[][] merged = new Object[super.getContents().length + getMessages().length][2];
			// Copies the superclass rows first, keeping their order, so they take indices 0 up to
			// the superclass length minus one. The loop calls super.getContents() again on each
			// pass, so its bound and the rows it copies assume every call returns the same rows.
			for (int i = 0; i < super.getContents().length; i++) {
				// Copies the key into the fresh row array of the merged table instead of reusing
				// the superclass row array. The key object itself is shared by reference, not
				// duplicated.
				merged[i][0] = super.getContents()[i][0];
				// Copies the message text the same way. A superclass row with fewer than two
				// elements would throw ArrayIndexOutOfBoundsException here.
				merged[i][1] = super.getContents()[i][1];

			}
			// Appends the rows of this class after all superclass rows. getMessages is static, so
			// this call always reads this class's messages table, even when the running object is
			// a subclass instance.
			for (int i = 0; i < getMessages().length; i++) {
				// Offsets each local row by the superclass length so it lands after the copied
				// rows. For example, with 40 superclass rows, messages[0] goes to merged[40] and
				// messages[399] goes to merged[439]. Without the offset the local rows would
				// overwrite the superclass rows.
				merged[i + super.getContents().length][0] = getMessages()[i][0];
				// Stores the message text beside its key at the same offset row, keeping each pair
				// together.
				merged[i + super.getContents().length][1] = getMessages()[i][1];

			}
			// Publishes the array only after every row is filled. Because the field is volatile, a
			// reader cannot see the reference before the copies above it are visible. Assigning
			// earlier would let another thread return a half-filled array.
			contents = merged;

		}
		// Returns the cached array itself, not a copy, so every caller on every instance gets the
		// same array object. Changing one of its rows would change what all later callers see.
		return contents;
	}

	/**
	 * 
	 * @return messages
	 */
	public static Object[][] getMessages() {
		// Returns a reference to the static messages table, not a copy. It is static, so
		// getContents can reach it without depending on which instance or subclass is running. The
		// table's order decides the order of the rows appended after the superclass rows.
		return messages;
	}
}
