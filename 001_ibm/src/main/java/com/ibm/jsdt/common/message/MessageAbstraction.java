/*
 * Holds a fixed catalogue of message definitions and answers lookups against it by resource bundle
 * name and resource key. Each definition pairs a bundle and key with a bit mask of presentation
 * targets, an IRU message ID, a severity and, for some entries, a further string such as "Title".
 * The private constructor indexes the static table into a SearchStructure keyed on the bundle and
 * key properties. The protected lookups query that index through a composite key built by
 * MessageManager.buildCompositeKey. Callers in the package get the single instance from
 * getMessageAbstraction before any lookup, while token counts come from MessageTokenAbstraction
 * instead of this table.
 */
package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.ResourceStringManager;

/**
 * Abstraction that holds information for the messages. 
 *  
 */

public final class MessageAbstraction {
    /**
     * Copyright marker.
     */
    public final static String copyright = "(C) Copyright IBM Corporation 2002, 2010. "; //$NON-NLS-1$

    /**
     * Single instance handed out by getMessageAbstraction. It stays null until that method is
     * first called. Nothing in this class clears it afterwards, so later calls keep returning the
     * same object.
     */
    private static MessageAbstraction messageAbstraction;
    /**
     * Index over messageAbstractions that every lookup method reads through
     * getMessageAbstractionSearchStructure. Although the field is static, it is assigned only
     * inside the private constructor, so it is null until getMessageAbstraction first builds the
     * instance. The instance methods can only be reached through that instance, so they always
     * find the index already filled.
     */
    private static SearchStructure messageAbstractionSearchStructure;
    
    /**
     * Mask of the four ISIT presentation targets: 1|2|4|8 = 15. It is declared above the flags it
     * combines and reaches them through the qualified name MessageAbstraction.LOG and so on.
     * Writing the bare names here would be an illegal forward reference and fail to compile.
     * Because those flags are compile-time constants, the expression folds to 15 rather than
     * reading not-yet-initialized zeros. Table entries such as "token error" and "bundle error"
     * use this mask to request log, console, table and box output at once.
     */
    public static final int ISIT_ALL = MessageAbstraction.LOG|MessageAbstraction.STDOUT|MessageAbstraction.TABLE|MessageAbstraction.BOX;
    /**
     * Presentation flags are distinct powers of two, so an entry can request several targets by
     * OR-ing them. A single target is tested with mask & FLAG != 0. A new flag needs the next
     * unused bit, 64, so it does not overlap an existing one. For example, "installation
     * successful" (IRU00000) uses LOG alone, mask 1.
     */
    public static final int LOG = 1;
    /**
     * Bit value 2. Together with LOG it gives 3, the LOG|STDOUT mask of the many logMessage
     * entries. Some entries use it alone, e.g. "logMessage86", whose mask is just 2.
     */
    public static final int STDOUT = 2;
    /**
     * Bit value 4. The installation result entries such as "InstallFailurePrefix" use LOG|TABLE,
     * mask 5. "installation failed" uses LOG|STDOUT|TABLE, mask 7.
     */
    public static final int TABLE = 4;
    /**
     * Bit value 8. For example, "Out of space" uses BOX|LOG|STDOUT = 11 and also passes the sixth
     * string "Title". The sixth string is not limited to BOX entries: "JAR BuildComplete" uses
     * LOG|STDOUT, mask 3, and still passes "Title".
     */
    public static final int BOX = 8;
    /**
     * Bit value 16. It lies outside ISIT_ALL, so a message marked ISIT_ALL (15) does not include
     * it. Only ALL counts it in.
     */
    public static final int ISMP_LOG = 16;
    /**
     * Bit value 32, the highest flag defined. Both ALL and PRESENTATION_VALUES include it.
     */
    public static final int ISMP_PANEL = 32;
    /**
     * Every defined presentation bit: ISIT_ALL (15) | 16 | 32 = 63, so the six low bits are set.
     * Unlike ISIT_ALL, it can name ISMP_LOG and ISMP_PANEL by simple name because they are
     * declared above it. When a flag is added, this mask and PRESENTATION_VALUES must both gain it
     * so that they stay equal.
     */
    public static final int ALL = ISIT_ALL|ISMP_LOG|ISMP_PANEL;
    
    /**
     * The six single-bit flags in ascending bit order, so code can walk each target and test it
     * against an entry's mask. For mask BOX|LOG = 9, only LOG (1) and BOX (8) give a non-zero AND,
     * and STDOUT, TABLE, ISMP_LOG and ISMP_PANEL give zero. OR-ing all six elements gives ALL
     * (63). Adding a flag to one of the two but not the other would break that equality.
     */
    public static final int[] PRESENTATION_VALUES = {LOG,STDOUT,TABLE,BOX,ISMP_LOG,ISMP_PANEL};
  
    /**
     * Severity codes, also distinct powers of two: 1, 2 and 4. Each table entry passes exactly one
     * of them as its fifth argument, right after the message ID. Their values coincide with LOG,
     * STDOUT and TABLE. A severity and a presentation mask therefore cannot be told apart by value
     * and must stay in their own argument positions.
     */
    public static final int ERROR = 1;
    /**
     * Value 2. Used for confirmation-style entries such as "Exit ConfirmationA" and
     * "SaveAsOverWrite", and for log-only entries such as "keyMustBeUppercase".
     */
    public static final int WARNING = 2;
    /**
     * Value 4. Informational entries carry it, e.g. "installation successful" (IRU00000, LOG only)
     * and "BuildComplete" (IRU00005, BOX|STDOUT = 10).
     */
    public static final int INFO = 4;

    /**
     * Index of the only element of RB_NAMES. Every entry in the table reads RB_NAMES[DJT], so all
     * entries share one bundle name. RB_NAMES has a single element, so any index other than 0
     * would throw ArrayIndexOutOfBoundsException while the class initializes.
     */
    public static final int DJT = 0;

    /**
     * Bundle names used as the first half of every composite lookup key. The value is resolved
     * once, during class initialization, by calling ResourceStringManager.mainManagerNLS(). It
     * must stay declared above messageAbstractions, because that table reads it in its own static
     * initializer. A caller that looks up a message passes this same string, e.g.
     * getMessagePropertySet(RB_NAMES[DJT], "Out of space"), so the bundle half of the key equals
     * the value stored in each entry.
     */
    public static final String[] RB_NAMES = {ResourceStringManager.mainManagerNLS()};
  
    /**
     * Catalogue of every message this class can look up, built once during static initialization.
     * Each entry gives, in order, the bundle name, the lookup key, the presentation mask, the
     * message ID, the severity and, for some entries, a further string such as "Title" or "Error
     * in Configuration". The array follows neither key nor ID order; IRU00115 sits between
     * IRU00012 and IRU00013. Lookups go through the search structure built from this array, not by
     * position. Keys are plain strings and may contain spaces and punctuation, e.g. "The third
     * character has to be a \\", which in Java source denotes a single backslash.
     */
    protected static final MessagePropertySet[] messageAbstractions = {
    	new MessagePropertySet(RB_NAMES[DJT],"installation successful", LOG, "IRU00000", INFO),
        new MessagePropertySet(RB_NAMES[DJT],"group tooltip installation failed",LOG, "IRU00001", INFO),
        new MessagePropertySet(RB_NAMES[DJT],"PEFileError",BOX|LOG,"IRU00002",ERROR,"Title"),
        new MessagePropertySet(RB_NAMES[DJT],"Validation failed",BOX|LOG|STDOUT,"IRU00003",ERROR,"Title"),
        new MessagePropertySet(RB_NAMES[DJT],"invalid directory",BOX|LOG|STDOUT,"IRU00004", ERROR, "Title"),
        new MessagePropertySet(RB_NAMES[DJT],"BuildComplete", BOX | STDOUT,"IRU00005", INFO, "Title"),
        new MessagePropertySet(RB_NAMES[DJT],"Action Handler Not Found",BOX|LOG,"IRU00006",ERROR,"Error Performing Action"),
	    new MessagePropertySet(RB_NAMES[DJT],"Suite Error",LOG|STDOUT,"IRU00007", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Build file not found", LOG, "IRU00008", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"BuildCancelled", BOX, "IRU00009", INFO, "Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Build location empty", BOX, "IRU00010", ERROR, "Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Out of space",BOX|LOG|STDOUT, "IRU00011", ERROR, "Title"),        
	    new MessagePropertySet(RB_NAMES[DJT],"Build Images Path Invalid",BOX, "IRU00012", ERROR, "Error in Configuration"),
		new MessagePropertySet(RB_NAMES[DJT],"Build Images Path Not Accessible", BOX | LOG | STDOUT,"IRU00115", ERROR ,"Error in Configuration"), 
	    new MessagePropertySet(RB_NAMES[DJT],"Com Socket Created on Port", LOG, "IRU00013", INFO),

	    new MessagePropertySet(RB_NAMES[DJT],"logMessage85",LOG|STDOUT,"IRU00015",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage86",STDOUT,"IRU00016",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage94",LOG|STDOUT,"IRU00017",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage145",STDOUT,"IRU00018",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Missing Capability-Contact Suite Vendor",LOG|BOX,"IRU00019",ERROR,"Title"),             
	    new MessagePropertySet(RB_NAMES[DJT],"KeyMakerMessage1",BOX,"IRU00020",ERROR,"Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"KeyMakerMessage2",BOX,"IRU00021",ERROR,"Title"),  
		new MessagePropertySet(RB_NAMES[DJT],"Exit ConfirmationA", LOG|BOX, "IRU00023", WARNING, "Exit"), 
	    new MessagePropertySet(RB_NAMES[DJT],"Stop Installation Warning",BOX|LOG,"IRU00025",WARNING,"Stop Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Cancel Installation Warning",BOX|LOG,"IRU00026",WARNING,"Stop Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Restart Message",BOX|LOG,"IRU00028",INFO,"Title"),           
	    new MessagePropertySet(RB_NAMES[DJT],"Client Limitation Explanation", BOX,"IRU00029",ERROR, "Client Limitation Exceeded"), 
	    new MessagePropertySet(RB_NAMES[DJT],"re-enter GroupName",BOX, "IRU00033",ERROR, "Error in Configuration"), 
	    new MessagePropertySet(RB_NAMES[DJT],"re-enter MachineName",BOX | STDOUT,"IRU00034",ERROR, "Error in Configuration"),            
	    new MessagePropertySet(RB_NAMES[DJT],"re-enter MachineID",BOX, "IRU00035", ERROR, "Error in Configuration"),     
	    new MessagePropertySet(RB_NAMES[DJT],"Cannot add target", BOX, "IRU00040", ERROR, "Deployer Hostname Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"hostname too many double colons", BOX, "IRU00041", ERROR, "Deployer Hostname Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"generic hostname invalid", BOX, "IRU00042", ERROR, "Deployer Hostname Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"invalid ipv6 char", BOX, "IRU00043", ERROR, "Deployer Hostname Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"invalid ipv6 link-local", BOX, "IRU00176", ERROR, "Deployer Hostname Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"All fields required",BOX, "IRU00036",ERROR, "Error in Configuration"),
	    new MessagePropertySet(RB_NAMES[DJT],"NotConfigurable", BOX,"IRU00039", INFO, "Title"),           
		
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage104", STDOUT|BOX|LOG,"IRU00044", ERROR, "Error in host name"),                
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage105", STDOUT|BOX|LOG,"IRU00045", ERROR, "Error in host name"),                    
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage106", STDOUT|BOX|LOG,"IRU00046", ERROR, "Error in host name"),           
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage108", STDOUT|BOX|LOG,"IRU00048", ERROR, "Error in host name"),                      
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage109", STDOUT|BOX|LOG,"IRU00049", ERROR, "Error in host name"),               
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage110", STDOUT|BOX|LOG,"IRU00050", ERROR, "Error in host name"),                         
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage111", STDOUT|BOX|LOG,"IRU00051", ERROR, "Error in host name"),                      
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage112", STDOUT|BOX|LOG,"IRU00052", ERROR, "Error in host name"),                                
	    new MessagePropertySet(RB_NAMES[DJT],"token error", ISIT_ALL,"IRU00053",ERROR,"Message"),                   
	    new MessagePropertySet(RB_NAMES[DJT],"abstraction key error", ISIT_ALL,"IRU00054", ERROR,"Message"),                  
	    new MessagePropertySet(RB_NAMES[DJT],"bundle key error", ISIT_ALL,"IRU00055", ERROR, "Message"),              
	    new MessagePropertySet(RB_NAMES[DJT],"bundle error", ISIT_ALL,"IRU00056", ERROR, "Message"),                       
	    new MessagePropertySet(RB_NAMES[DJT],"token abstraction error", ISIT_ALL,"IRU00057",ERROR, "Message"),                  
	    new MessagePropertySet(RB_NAMES[DJT],"no software for group", BOX,"IRU00058", WARNING, "no software title"),           
	    new MessagePropertySet(RB_NAMES[DJT],"no software for group without adding application", BOX,"IRU00059", ERROR, "no software title"),
	    new MessagePropertySet(RB_NAMES[DJT],"OriginalConfigFileNotSame", BOX,"IRU00066", WARNING, "SaveTitleBar"),           
	    new MessagePropertySet(RB_NAMES[DJT],"OriginalConfigFileNeedsToBeSaved", BOX,"IRU00067", WARNING, "SaveTitleBar"),            
	    new MessagePropertySet(RB_NAMES[DJT],"WantExitDeployer?", BOX,"IRU00072", WARNING, "Exit"),            
	    new MessagePropertySet(RB_NAMES[DJT],"LauncherExitUninstallsDeployer", BOX,"IRU00073", WARNING, "Exit"),           
	    new MessagePropertySet(RB_NAMES[DJT],"SaveAsOverWrite", BOX,"IRU00068", WARNING, "SaveAsTitleBar"),            
	    new MessagePropertySet(RB_NAMES[DJT],"InvalidOSConfigFileName", BOX, "IRU00069", ERROR, "InvalidFileNameTitleBar"), 
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage119",LOG|STDOUT, "IRU00087",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Helpset not found",BOX, "IRU00088", ERROR, "Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"ErrFileLoad",BOX, "IRU00089", ERROR, "LicenseTitle"),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage64", LOG|STDOUT,"IRU00090",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage65", LOG|STDOUT,"IRU00091",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage66", LOG|STDOUT,"IRU00092",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage67", LOG|STDOUT,"IRU00093",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage68", LOG|STDOUT,"IRU00094",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage69", LOG|STDOUT,"IRU00095",ERROR),
      
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage128", LOG|STDOUT,"IRU00096",ERROR), 
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage127", STDOUT,"IRU00097",INFO),	    
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage135", LOG|STDOUT,"IRU00098",ERROR),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage120", LOG|STDOUT,"IRU00099",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage121", LOG|STDOUT,"IRU00100",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage122", LOG|STDOUT,"IRU00101",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage123", LOG|STDOUT,"IRU00102",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage124", LOG|STDOUT,"IRU00103",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage125", LOG|STDOUT,"IRU00104",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage136", LOG|STDOUT,"IRU00108",ERROR),

	    new MessagePropertySet(RB_NAMES[DJT],"logMessage140", LOG|STDOUT,"IRU00105",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage141", LOG|STDOUT,"IRU00106",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage142", LOG|STDOUT,"IRU00107",ERROR),
	    
		new MessagePropertySet(RB_NAMES[DJT], "IIALogShortCutWarrning", LOG|STDOUT, "IRU00119", WARNING),        
	    new MessagePropertySet(RB_NAMES[DJT], "oneOrTwoOptionsRequired", LOG|STDOUT, "IRU00120", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT], "optionIgnored", LOG|STDOUT, "IRU00121", INFO),    
	    new MessagePropertySet(RB_NAMES[DJT], "JAR BuildComplete", LOG | STDOUT,"IRU00122", INFO, "Title"),   
	    
	    new MessagePropertySet(RB_NAMES[DJT],"One Click Layout Properties Error",ISIT_ALL,"IRU00124",ERROR,"Title"),		
	    new MessagePropertySet(RB_NAMES[DJT],"Server port unavailable",LOG|TABLE,"IRU00301",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Spin_Button_XRange",BOX,"IRU00302",ERROR,"General Settings"),
	    new MessagePropertySet(RB_NAMES[DJT],"Com_Port_Configured_ISI",LOG|BOX,"IRU00303",ERROR,"Com Port"),
	    new MessagePropertySet(RB_NAMES[DJT],"com port assigned",TABLE,"IRU00304",ERROR,"Com Port"),
	    new MessagePropertySet(RB_NAMES[DJT],"One Click Exit Message",BOX,"IRU00308",INFO,"Title"),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"The first letter has to be a letter",BOX|LOG,"IRU02000",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"The second character has to be a :",BOX|LOG,"IRU02001",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"The third character has to be a \\",BOX|LOG,"IRU02002",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Character not allowed : ",BOX|LOG,"IRU02003",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Must have at least 4 characters.",BOX|LOG,"IRU02004",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Must have no more than 100 characters.",BOX|LOG,"IRU02005",ERROR,"Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_value",BOX,"IRU02006",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Missing_value",BOX,"IRU02007",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_prefix",BOX,"IRU02008",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Missing_prefix",BOX,"IRU02009",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_suffix",BOX,"IRU02010",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Missing_suffix",BOX,"IRU02011",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_substring",BOX,"IRU02012",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Missing_substring",BOX,"IRU02013",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_character",BOX,"IRU02014",ERROR,"Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_whitespace_character",BOX,"IRU02030",ERROR,"Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Missing_character",BOX,"IRU02015",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_outside_range",BOX,"IRU02016",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_inside_range",BOX,"IRU02017",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"SelectionInvalid",BOX,"IRU02018",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"StringTooLong",BOX,"IRU02019",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"StringTooShort",BOX,"IRU02020",ERROR,"Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"PasswordMatchError",BOX,"IRU02021",ERROR,"Title"),    
	    
	    new MessagePropertySet(RB_NAMES[DJT],"invalid inifile", LOG|STDOUT, "IRU02022",ERROR),	    
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage158",LOG|STDOUT, "IRU02023",ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Application Configuration Required",BOX,"IRU02024",INFO,"Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid Parameter",BOX,"IRU02025",ERROR, "Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"File Path Not Absolute",BOX|LOG|STDOUT,"IRU02026",ERROR, "Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Regex Invalid", LOG|STDOUT,"IRU02027",ERROR),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_port_range",BOX,"IRU02028",ERROR,"Title"),	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_number",BOX,"IRU02029",ERROR,"Title"),

	    
	    new MessagePropertySet(RB_NAMES[DJT],"InstallSuccessPrefix", LOG|TABLE, "IRU03000", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"InstallFailurePrefix", LOG|TABLE, "IRU03001", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"TimeoutPrefix", LOG|TABLE, "IRU03002", ERROR),       
	    new MessagePropertySet(RB_NAMES[DJT],"Handshake failure", LOG|TABLE, "IRU03003", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Authenication failure",LOG|TABLE, "IRU03004", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Signing failure",LOG|TABLE, "IRU03005", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"no keys on target",LOG|TABLE, "IRU03065", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Generic failure",LOG|TABLE, "IRU03006", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Installation interrupted by user",LOG|TABLE, "IRU03007", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"AllRpmsInstalled",LOG|TABLE, "IRU03008", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Rpm Already installed",LOG, "IRU03009", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Rpm is installing",LOG, "IRU03010", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"DNS resolution error",LOG|TABLE, "IRU03011", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Agent connect failure",LOG|STDOUT|TABLE, "IRU03012", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Agent connection lost",LOG|STDOUT, "IRU03013", ERROR),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"installation failed",LOG|STDOUT|TABLE, "IRU03014", ERROR),
	    
		new MessagePropertySet(RB_NAMES[DJT],"Data Socket Created on Port", LOG, "IRU03015", INFO),
		new MessagePropertySet(RB_NAMES[DJT],"Port_Configured_ISI",LOG|BOX,"IRU03016",ERROR,"Port"),
		
		new MessagePropertySet(RB_NAMES[DJT],"ProgrammerError",BOX|LOG|TABLE,"IRU03017",ERROR,"Title"),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"Installation Complete", LOG|TABLE, "IRU03018", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Installation Unsuccessful",LOG|TABLE, "IRU03019", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"OsMismatch",LOG|STDOUT|TABLE, "IRU03020", ERROR),
	
	    new MessagePropertySet(RB_NAMES[DJT],"cannot connect webserver", LOG|TABLE, "IRU03021", INFO),    
	    new MessagePropertySet(RB_NAMES[DJT],"installBegun", LOG|TABLE, "IRU03022", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Already Installed", LOG|TABLE, "IRU03023", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Files not exec", LOG|TABLE, "IRU03024", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"error unpacking", LOG|TABLE, "IRU03025", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"cannot find jar", LOG|TABLE, "IRU03026", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"GetJar Failure", LOG|TABLE, "IRU03027", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"OsSerializedMachine", LOG|TABLE, "IRU03028", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"OsInstallMachine", LOG|TABLE, "IRU03029", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"AddAppGetJarFailure", LOG|TABLE, "IRU03030", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"No security key", LOG|STDOUT|TABLE, "IRU03057", ERROR),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"Handshake exception", LOG|STDOUT, "IRU03077", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Install Failure With Error", LOG|TABLE, "IRU03061", ERROR),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"IIA_RECONNECT_FAILED", LOG, "IRU00060", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"IIA_RECONNECT_SUCCEEDED", LOG, "IRU00061", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"IIA_WILL_RESTART", TABLE, "IRU00062", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"IIA_HAS_RESTARTED", TABLE, "IRU00063", INFO),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"GetJarFailureOutOfSpace", LOG|TABLE, "IRU03070", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"InvalidSerFileSelected", BOX | LOG | STDOUT, "IRU03071", ERROR, "Title"),
        new MessagePropertySet(RB_NAMES[DJT],"invalidKeyStore", LOG, "IRU03072", ERROR),

	    new MessagePropertySet(RB_NAMES[DJT],"remoteAgentVersion", LOG, "IRU03073", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"remoteDeployerVersion", LOG, "IRU03074", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Deployment cancelled for alias", LOG|TABLE, "IRU03076", WARNING),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"Solution deployment complete", LOG|STDOUT, "IRU03085", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Solution deployment success", LOG|STDOUT, "IRU03086", INFO),
	    new MessagePropertySet(RB_NAMES[DJT],"Solution deployment failure", LOG|STDOUT, "IRU03087", INFO),

	    new MessagePropertySet(RB_NAMES[DJT],"Ant not found error", LOG|STDOUT, "IRU03088", ERROR),
	
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid Size #", BOX,"IRU04001", ERROR, "Error in Configuration"), 
	    new MessagePropertySet(RB_NAMES[DJT],"Directory doesn't exist",BOX,"IRU04002", ERROR, "Error in Configuration"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid_File", BOX, "IRU04004", ERROR, "Error in Configuration"),                  
	    new MessagePropertySet(RB_NAMES[DJT],"File_Name_Used",BOX, "IRU04005", ERROR, "Error in Configuration"),     
	    new MessagePropertySet(RB_NAMES[DJT],"Log file requirements",BOX,"IRU04007", ERROR,"Error in Configuration"),
	    new MessagePropertySet(RB_NAMES[DJT],"AddAppGeneralException",BOX, "IRU04009", ERROR, "Error in Configuration"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid add app in config",BOX|LOG,"IRU04010",ERROR,"Missing Add App Resources"),
	    new MessagePropertySet(RB_NAMES[DJT],"Custom app loading error", LOG, "IRU04011", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Same_Name",BOX, "IRU04012", ERROR, "Error in Configuration"),
	    new MessagePropertySet(RB_NAMES[DJT],"Empty File",BOX, "IRU04013", ERROR,"Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid File Name Character",BOX|STDOUT, "IRU04014", ERROR, "Title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid directory path length", BOX | STDOUT, "IRU04030", ERROR, "Invalid directory path title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid starting path character on windows", BOX | STDOUT, "IRU04031", ERROR, "Invalid directory path title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid starting path character on linux", BOX | STDOUT, "IRU04032", ERROR, "Invalid directory path title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Setup files location cannot be created", BOX | STDOUT, "IRU04033", ERROR, "Invalid directory path title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Zero disk space available",BOX|STDOUT,"IRU04034",ERROR,"No disk space title"),
	    new MessagePropertySet(RB_NAMES[DJT],"Deployer missing targets",LOG|BOX,"IRU04035",WARNING,"Missing targets"),
	    new MessagePropertySet(RB_NAMES[DJT],"Deployer missing all tasks",LOG|BOX,"IRU04036",WARNING,"Missing targets"),
	    new MessagePropertySet(RB_NAMES[DJT],"Deployer missing tasks",LOG,"IRU04037",WARNING),
	    
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid File Size",STDOUT, "IRU04015", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Invalid Trace Level",LOG|STDOUT,"IRU04038", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"Trace File Maxed Out", LOG, "IRU04016", INFO),

		   new MessagePropertySet(RB_NAMES[DJT],"Invalid number of arguments", LOG|STDOUT, "IRU05000", ERROR),
		   new MessagePropertySet(RB_NAMES[DJT],"Bad suite", LOG|STDOUT, "IRU05001",ERROR),
		   new MessagePropertySet(RB_NAMES[DJT],"Bad targetSuite", LOG|STDOUT, "IRU05002",ERROR),
		   new MessagePropertySet(RB_NAMES[DJT],"Bad iniFile", LOG|STDOUT, "IRU05003",ERROR),
		   new MessagePropertySet(RB_NAMES[DJT],"Unexpected error", LOG|STDOUT, "IRU05004",ERROR),
		   new MessagePropertySet(RB_NAMES[DJT],"Bad configKey", LOG|STDOUT, "IRU05005",ERROR),
		   new MessagePropertySet(RB_NAMES[DJT],"Invalid iniFile format", LOG|STDOUT, "IRU05006",ERROR),
	       new MessagePropertySet(RB_NAMES[DJT],"Group with unsupported os", LOG|STDOUT, "IRU05007", ERROR),
	       new MessagePropertySet(RB_NAMES[DJT],"Group with unsupported language", LOG|STDOUT, "IRU05008", ERROR),
	       new MessagePropertySet(RB_NAMES[DJT],"Group with unsupported software", LOG|STDOUT, "IRU05009", ERROR),
	       new MessagePropertySet(RB_NAMES[DJT],"Computer with unsupported software", LOG|STDOUT, "IRU05010", ERROR),
	       
	       new MessagePropertySet(RB_NAMES[DJT],"Error setting sbs flag", LOG|STDOUT, "IRU05011", ERROR),

	       new MessagePropertySet(RB_NAMES[DJT],"Group contents", LOG|STDOUT, "IRU05012", INFO),
	
	       new MessagePropertySet(RB_NAMES[DJT],"logMessage1",LOG|STDOUT, "IRU06001", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage2",LOG|STDOUT, "IRU06002", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage3",LOG|STDOUT, "IRU06003", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage4",LOG|STDOUT, "IRU06004", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage5",LOG|STDOUT, "IRU06005", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage6",LOG|STDOUT, "IRU06006", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage7",LOG|STDOUT, "IRU06007", ERROR),
	    new MessagePropertySet(RB_NAMES[DJT],"logMessage8",LOG|STDOUT,"IRU06008", ERROR),
	new MessagePropertySet(RB_NAMES[DJT],"logMessage9", LOG|STDOUT, "IRU06009", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage10",LOG|STDOUT, "IRU06010", ERROR),

		    new MessagePropertySet(RB_NAMES[DJT],"logMessage11",LOG|STDOUT, "IRU06011", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage12",LOG|STDOUT, "IRU06012", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage13",LOG|STDOUT, "IRU06013", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage14",LOG|STDOUT, "IRU06014", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage15",LOG|STDOUT, "IRU06015", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage16",LOG|STDOUT, "IRU06016", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage17",LOG|STDOUT, "IRU06017", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage18",LOG|STDOUT, "IRU06018", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage20",LOG|STDOUT, "IRU06020", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage21",LOG|STDOUT, "IRU06021", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage22",LOG|STDOUT, "IRU06022", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage23",LOG|STDOUT, "IRU06023", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage24",LOG|STDOUT, "IRU06024", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage25",LOG|STDOUT, "IRU06025", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage26",LOG|STDOUT, "IRU06026", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage27",LOG|STDOUT, "IRU06027", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage28",LOG|STDOUT, "IRU06028", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage30",LOG|STDOUT, "IRU06030", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage31",LOG|STDOUT, "IRU06031", ERROR),

		    new MessagePropertySet(RB_NAMES[DJT],"logMessage36",LOG|STDOUT, "IRU06036", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage37",LOG|STDOUT, "IRU06037", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage38",LOG|STDOUT, "IRU06038", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage40",LOG|STDOUT, "IRU06040", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage41",LOG|STDOUT, "IRU06041", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage42",LOG|STDOUT, "IRU06042", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage43",LOG|STDOUT, "IRU06043", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage44",LOG|STDOUT, "IRU06044", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage45",LOG|STDOUT, "IRU06045", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage46",LOG|STDOUT, "IRU06046", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage47",LOG|STDOUT, "IRU06047", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage49",LOG|BOX|STDOUT, "IRU06048", ERROR, "FILE_NOT_FOUND"),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage50",LOG|STDOUT, "IRU06049", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage51",LOG|STDOUT, "IRU06050", ERROR),
        
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage52",LOG|STDOUT, "IRU06051", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage53",LOG|STDOUT, "IRU06052", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage54",LOG|STDOUT, "IRU06053", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage55",LOG|STDOUT, "IRU06054", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage56",LOG|STDOUT, "IRU06055", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage57",LOG|STDOUT, "IRU06056", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage58",LOG|STDOUT, "IRU06057", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage59",LOG|STDOUT, "IRU06058", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage60",LOG|STDOUT, "IRU06059", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage62",LOG|STDOUT, "IRU06061", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage63",LOG|STDOUT, "IRU06062", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage198",LOG|STDOUT, "IRU06208", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage70",LOG|STDOUT, "IRU06069", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage71",LOG|STDOUT, "IRU06070", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage72",LOG|STDOUT, "IRU06071", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage73",LOG|STDOUT, "IRU06072", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage74",LOG|STDOUT, "IRU06073", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage75",LOG|STDOUT, "IRU06074", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage76",LOG|STDOUT, "IRU06075", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage77",LOG|STDOUT, "IRU06076", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage78",LOG|STDOUT, "IRU06077", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage79",LOG|STDOUT, "IRU06078", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage80",LOG|STDOUT, "IRU06079", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage81",LOG|STDOUT, "IRU06080", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage87",LOG|STDOUT,"IRU06086", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage88",LOG|STDOUT, "IRU06087", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage89",LOG|STDOUT, "IRU06088", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage90",LOG|STDOUT, "IRU06089", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage91",LOG|STDOUT, "IRU06090", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage92",LOG|STDOUT, "IRU06091", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage93",LOG|STDOUT, "IRU06092", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage95",LOG|STDOUT, "IRU06094", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage96",LOG|STDOUT, "IRU06095", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage97",LOG|STDOUT, "IRU06096", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage98",LOG|STDOUT, "IRU06097", ERROR),
	new MessagePropertySet(RB_NAMES[DJT],"logMessage99", LOG|STDOUT, "IRU06098", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage100",LOG|STDOUT,"IRU06099",ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage113",LOG|STDOUT, "IRU06109", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage114",LOG|STDOUT, "IRU06110", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage115",LOG|STDOUT, "IRU06111", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage129",LOG|STDOUT, "IRU06129", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage143",LOG|STDOUT, "IRU06130", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage147",LOG|STDOUT, "IRU06131", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage148",LOG|STDOUT, "IRU06132", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage149",LOG|STDOUT, "IRU06134", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage150",LOG|STDOUT, "IRU06135", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage151",LOG|STDOUT, "IRU06136", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage153",LOG|STDOUT, "IRU06137", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage154",LOG|STDOUT, "IRU06138", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage155",LOG|STDOUT, "IRU06139", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"invalid deployment package name",LOG|STDOUT, "IRU06154", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage156",LOG|STDOUT, "IRU06140", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage157",LOG|STDOUT, "IRU06141", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"IIAMessage1",LOG|STDOUT, "IRU07000",INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"IIAMessage2",LOG|STDOUT, "IRU07001",ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"Can connect to IIA", LOG|STDOUT, "IRU07016",INFO), 
	new MessagePropertySet(RB_NAMES[DJT],"Cannot connect to IIA", LOG|STDOUT, "IRU07017", ERROR),

	new MessagePropertySet(RB_NAMES[DJT],"can deploy to local host only", LOG|STDOUT, "IRU03084", ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"IIAInstallation Unsuccessful",LOG|TABLE, "IRU07002",ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"IIAcannot connect webserver", LOG|TABLE, "IRU07003",ERROR),    
		    new MessagePropertySet(RB_NAMES[DJT],"IIA Log Version", LOG, "IRU07004",INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage82",LOG|STDOUT, "IRU07011", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage83",LOG|STDOUT, "IRU07012", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage84",LOG|STDOUT, "IRU07013", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage152",LOG, "IRU07014", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"iiaAlreadyStopped",LOG, "IRU07015", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Not Enough Temp Space For Deployment Package",LOG|TABLE, "IRU07018", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Port Already Registered",LOG, "IRU07019",ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Port In Use",LOG, "IRU07020",ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Port Registration Failure",LOG, "IRU07021",ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Port Unregistration Failure",LOG, "IRU07022",ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"FileExists",LOG|STDOUT|TABLE, "IRU07023",ERROR),
		    
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage137",LOG|STDOUT, "IRU00109", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage138",LOG|STDOUT, "IRU00110", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage139",LOG|STDOUT, "IRU00111", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage146",LOG|STDOUT, "IRU00113", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"empty task group",LOG|STDOUT, "IRU00114", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"No Ser File Exist",LOG|STDOUT, "IRU06163", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Not an install task",LOG|STDOUT, "IRU06164", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Task no exist",LOG|STDOUT, "IRU06165", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Task Factory PM Not Found",LOG|STDOUT, "IRU06166", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Duplicate Install Task Numbers",LOG|STDOUT, "IRU06167", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"DuplicateTaskIds",LOG|STDOUT, "IRU06190", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"DuplicateTaskGroupIds",LOG|STDOUT, "IRU06207", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Credentials Task In Progress",LOG|STDOUT, "IRU06300", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Credentials Task Success",LOG|STDOUT, "IRU06301", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Credentials Task Failure",LOG|STDOUT, "IRU06302", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Install Task Target Failure",LOG|STDOUT, "IRU06303", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Install Task Connectivity Failure",LOG|STDOUT, "IRU06304", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"conflicting required uids",LOG|STDOUT, "IRU06212", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"targetables permit one req uid",LOG|STDOUT, "IRU06213", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"This variable is NOT VALID",LOG|STDOUT, "IRU06168", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Task Factory Variable Validation Failed!!!",LOG|STDOUT, "IRU06169", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"The Task Factory ignores this input value",LOG|STDOUT, "IRU06170", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"this is a success for command line install task",LOG|STDOUT, "IRU06172", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"this is a failure for command line install task",LOG|STDOUT, "IRU06173", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid Deployer Config",BOX|LOG|STDOUT, "IRU03060", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"Can Not Remove Jar",BOX|LOG, "IRU00116", INFO, "Webserver"),
		    new MessagePropertySet(RB_NAMES[DJT],"Deployer Not Ready Text",BOX|LOG, "IRU03063", ERROR, "Deployer Not Ready"),
		    new MessagePropertySet(RB_NAMES[DJT],"Deployer duplicate group",LOG|STDOUT, "IRU06133", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Prepend Current Dir",LOG|STDOUT, "IRU06100", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid Deployment Package Path",BOX|LOG|STDOUT, "IRU00117", WARNING, "Invalid Deployment Package Path Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"invale serfile",BOX|LOG|STDOUT, "IRU00112", WARNING, "invale serfile"),
		    new MessagePropertySet(RB_NAMES[DJT],"appBuildFailed",STDOUT, "IRU06142", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"solBuildFailed",STDOUT, "IRU06143", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"appDoesntExist",STDOUT, "IRU06144", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Back Level Agent",LOG|TABLE, "IRU00118", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"deployer to agent rmi failure log",LOG|TABLE, "IRU00251", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"agent to deployer rmi failure log",LOG|TABLE, "IRU00252", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"agent install faillure log",LOG|TABLE, "IRU00253", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"rmi loop generic failure log",LOG|TABLE, "IRU00254", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"inoperative installation agent found log",LOG|TABLE, "IRU00255", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"active agent log",LOG|TABLE, "IRU00256", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"agent restart success log",LOG|TABLE, "IRU00257", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"agent restart fail log",LOG|TABLE, "IRU00258", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"deployer name registered",LOG|TABLE, "IRU00259", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Agent not responding",LOG|TABLE, "IRU03064", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Cannot add directory",BOX|LOG, "IRU06145", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid Shared Name",LOG|STDOUT, "IRU06146", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Shared Boolean Variable Invalid",LOG|STDOUT, "IRU06147", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid Uneditable Variable",LOG|STDOUT, "IRU06148", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid Uneditable Shared Variable",LOG|STDOUT, "IRU06149", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Progress Bar Error",BOX|LOG|STDOUT, "IRU06150", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"No user programs list",LOG|STDOUT, "IRU06151", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Multiple language filesets",LOG|STDOUT, "IRU06185", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Builder Version XML Invalid",LOG|STDOUT, "IRU06152", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Builder Version SER Invalid",BOX|LOG|STDOUT, "IRU06153", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"builderMissingUserJar",BOX|LOG|STDOUT, "IRU06155", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"builderFilesExist",BOX|LOG|STDOUT, "IRU06156", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"builderNoUserPrograms",LOG|STDOUT, "IRU06157", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Previously Installed",LOG|TABLE, "IRU03066", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage165",LOG|STDOUT, "IRU06158", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage166",LOG|STDOUT, "IRU06159", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage167",LOG|STDOUT, "IRU06160", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage172",LOG|STDOUT, "IRU06177", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage173",LOG|STDOUT, "IRU06178", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage174",BOX|LOG, "IRU00128", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage175",BOX|LOG, "IRU00175", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"Task has no applications",LOG|STDOUT, "IRU06179", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Cannot save",BOX|LOG, "IRU00070", INFO, "Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"AutoSave turned off",BOX|LOG, "IRU00071", INFO, "Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"No Windows Admin Privileges",STDOUT, "IRU00127", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"User Does Not Have Admin Authority",STDOUT, "IRU00123", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Build Task GetSourcePath",LOG|STDOUT, "IRU00125", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Build Task InputNeeded",LOG|STDOUT, "IRU00126", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"IBMI_COMMAND_NOT_FOUND",LOG, "IRU00177", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"IBMI_COMMAND_NOT_VALID",LOG, "IRU00178", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"No Linux Root Privileges",STDOUT, "IRU00155", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"i5osUserLacksAuthority",STDOUT, "IRU00129", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"ShouldSaveNewConfiguration",BOX, "IRU00130", WARNING, "Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"genericFileCopyError",BOX, "IRU00131", ERROR, "Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"targetComputerBeginFence",LOG, "IRU00132", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"targetComputerEndFence",LOG, "IRU00133", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"userProgramBeginFence",LOG, "IRU00190", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"userProgramEndFence",LOG, "IRU00191", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Command return code x",LOG, "IRU00134", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"hostname credential invalid",LOG|STDOUT, "IRU00135", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid Element Data",STDOUT, "IRU06171", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid Install Time",LOG|STDOUT, "IRU06180", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Deprecated XML Attribute",LOG|STDOUT, "IRU06181", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Deprecated XML Element",LOG|STDOUT, "IRU06182", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Tasks Selected By Deployment Wizard",BOX, "IRU06174", INFO, "Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid UTF Data In File",LOG|STDOUT, "IRU06183", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid UTF Data In Element",LOG|STDOUT, "IRU06184", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"cantBeTrue",LOG|STDOUT, "IRU06186", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"requiredForReboot",LOG|STDOUT, "IRU06187", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"duplicateResponseFileName",LOG|STDOUT, "IRU06210", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"unknownResponseFileArgument",LOG|STDOUT, "IRU06211", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Error Retrieving System Environment",LOG|STDOUT, "IRU00309", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"incorrectValidationData",LOG|STDOUT, "IRU06188", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"choiceListEmpty",LOG|STDOUT, "IRU06189", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Jar file Missing from CD",BOX|LOG, "IRU06191", ERROR, "Error"),
		    new MessagePropertySet(RB_NAMES[DJT],"No user Program Log Message",LOG, "IRU03075", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"invalidDeploymentPrompt",BOX|LOG, "IRU03804", ERROR, "Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"Target login error Log Message",LOG|STDOUT, "IRU03078", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Target user id and pwd required Log Message",LOG|STDOUT, "IRU03079", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Target admin required Log Message",LOG|STDOUT, "IRU03080", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Target connection error Log message",LOG|STDOUT, "IRU03081", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"OS unknown Log Message",LOG|STDOUT, "IRU03082", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Local Reboot Unsupported Log Message",LOG|STDOUT, "IRU03083", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Validator Not Found",LOG|STDOUT, "IRU06192", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Validator Not Serializeable",LOG|STDOUT, "IRU06193", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Validator Does Not Implement Interface",LOG|STDOUT, "IRU06194", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"keyMustBeUppercase",LOG|STDOUT, "IRU06195", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"deploymentPromptInvalid",LOG|STDOUT, "IRU06196", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage168",LOG|STDOUT, "IRU06161", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage169",LOG|STDOUT, "IRU06162", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage170",LOG|STDOUT, "IRU06175", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage171",LOG|STDOUT, "IRU06176", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"logMessage197",LOG|STDOUT, "IRU06197", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Abort Launch Message",BOX|LOG, "IRU00136", ERROR, "Startup Checkpoint Abort Launch Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Prompt User Message",BOX|LOG, "IRU00137", WARNING, "Startup Checkpoint Prompt User Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Cancel Launch Message",BOX, "IRU00138", INFO, "Startup Checkpoint Cancel Launch Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Timeout Message",BOX|LOG, "IRU00139", ERROR, "Startup Checkpoint Timeout Title"),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Without Localhost",LOG|STDOUT, "IRU00140", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Invalid Dialog Message",LOG|STDOUT, "IRU00141", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Invalid Dialog Title",LOG|STDOUT, "IRU00142", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Invalid Progress Mode",LOG|STDOUT, "IRU00143", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Return Code",LOG|STDOUT, "IRU00144", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Timed Out",LOG|STDOUT, "IRU00145", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Canceled",LOG|STDOUT, "IRU00146", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Start Log",LOG|STDOUT, "IRU00147", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint End  Log",LOG|STDOUT, "IRU00148", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Startup Checkpoint Invalid Return Code",LOG|STDOUT, "IRU00149", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Cannot skip target panel",LOG|STDOUT, "IRU00181", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"required application incompatible",LOG|STDOUT, "IRU06198", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"optional application incompatible",LOG|STDOUT, "IRU06199", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"os assignment error",BOX, "IRU06200", ERROR, "os assign error title"),
		    new MessagePropertySet(RB_NAMES[DJT],"wanna change os",BOX, "IRU06201", WARNING, "change os"),
		    new MessagePropertySet(RB_NAMES[DJT],"actual target os msg",LOG, "IRU06202", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"password must tie pwd",LOG|STDOUT, "IRU06203", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"cannot use pipe char",BOX, "IRU06204", ERROR, "invalid char title"),
		    new MessagePropertySet(RB_NAMES[DJT],"local os incompatible",BOX, "IRU06205", ERROR, "os assign error title"),
		    new MessagePropertySet(RB_NAMES[DJT],"os invalid msg",LOG|STDOUT, "IRU06206", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Multiple Task Groups Required Error",LOG|STDOUT, "IRU00152", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Multiple Task Required Error",LOG|STDOUT, "IRU00150", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Multiple Task Groups Selected Error",LOG|STDOUT, "IRU00153", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Multiple Tasks Selected Error",LOG|STDOUT, "IRU00151", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Task resetting task group options",LOG|STDOUT, "IRU00154", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"Can not update variable value",LOG|STDOUT, "IRU00156", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Variable not found",LOG|STDOUT, "IRU00157", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Shared variable not found",LOG|STDOUT, "IRU00158", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Task not found",LOG|STDOUT, "IRU00159", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Task group not found",LOG|STDOUT, "IRU00160", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Application not found",LOG|STDOUT, "IRU00172", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Target not found",LOG|STDOUT, "IRU00161", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid task group option",LOG|STDOUT, "IRU00162", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Invalid task option",LOG|STDOUT, "IRU00163", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Deselecting required task group",LOG|STDOUT, "IRU00164", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Deselecting required task",LOG|STDOUT, "IRU00165", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Variable value invalid",LOG|STDOUT, "IRU00166", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Deployer Not Running",LOG|STDOUT, "IRU00167", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Can not update all tasks selection",LOG|STDOUT, "IRU00168", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Can not update task selection",LOG|STDOUT, "IRU00169", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Can not update task group selection",LOG|STDOUT, "IRU00170", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Variable format invalid",LOG|STDOUT, "IRU00171", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"Missing Deployment Package",LOG|STDOUT, "IRU00173", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"Missing User Program Jar",LOG|STDOUT, "IRU00174", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"target group duplicate tasks",LOG|STDOUT, "IRU06305", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"taskMayOnlyBeMemberOfOneTargetgroup",LOG|STDOUT, "IRU06306", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"targetGroupDuplicateTaskGroups",LOG|STDOUT, "IRU06307", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"tasGroupkMayOnlyBeMemberOfOneTargetgroup",LOG|STDOUT, "IRU06308", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"targetGroupTaskNotInSolution",LOG|STDOUT, "IRU06309", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"taskGroupTaskOsMismatch",LOG|STDOUT, "IRU06310", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"taskGroupTasksMustHaveSameOs",LOG|STDOUT, "IRU06311", WARNING),
		    new MessagePropertySet(RB_NAMES[DJT],"taskGroupTasksMustTargetSameHosts",LOG|STDOUT, "IRU06312", ERROR),
		    new MessagePropertySet(RB_NAMES[DJT],"this is a success for manual task",LOG|STDOUT, "IRU06209", INFO),
		    new MessagePropertySet(RB_NAMES[DJT],"this is a failure for manual task",LOG|STDOUT, "IRU06214", INFO)
	};
		
	/**
	 * Private, so only getMessageAbstraction can create an instance. Its work is building the
	 * shared search index; it sets no instance state.
	 */
	private MessageAbstraction() {

		// Indexes the whole table on the resourceBundle and resourceBundleKey properties. These
		// literal names go through the same MessageManager.buildCompositeKey that the lookups use
		// for the actual values. Bundle sits in the first slot and key in the second on both
		// sides, and that pairing relies on both sides keeping this order. The index is kept in a
		// static field, and every later lookup reads it from there.
		messageAbstractionSearchStructure = new SearchStructure(
			messageAbstractions, 
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"), //$NON-NLS-1$ //$NON-NLS-2$
			true);
	}

	/**
	 * Returns the single instance, creating it and, with it, the search index on the first call.
	 * Every instance method depends on that index. No other code path produces an instance, so
	 * package callers reach the lookups only through this method.
	 */
	protected static MessageAbstraction getMessageAbstraction() {

		// True only before the first call. Once set, the field is never cleared here, so later
		// calls skip construction and return the stored instance.
		if (messageAbstraction == null) {

			// Building the instance runs the private constructor, which fills
			// messageAbstractionSearchStructure from the table.
			messageAbstraction = new MessageAbstraction();
		}
		// On every call after the first, this returns the same object created above.
		return messageAbstraction;
	}
	
	/**
	 * Two-string form of the lookup. It wraps the bundle name and key into a composite key and
	 * defers to the array overload, so both forms share one lookup path. For example,
	 * RB_NAMES[DJT] with "Out of space" yields the entry with mask 11, ID IRU00011, severity ERROR
	 * and extra string "Title".
	 */
	protected MessagePropertySet getMessagePropertySet(String resourceBundle, String resourceBundleKey) {
		
		// The bundle goes first and the key second, matching the property order the constructor
		// indexed on.
		return getMessagePropertySet(MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey));
	}
	
	/**
	 * Looks up the definition for a composite key already built by
	 * MessageManager.buildCompositeKey. If no entry matches, the result is null, the same result
	 * that isKeyValid tests for. Callers that may pass unknown keys must either check isKeyValid
	 * first or handle a null return.
	 */
	protected MessagePropertySet getMessagePropertySet(String[] compositeKey) {

		// The search structure hands back a wider type, hence the cast. The cast holds for any
		// match because the index was built only from the MessagePropertySet table, and a null
		// miss passes through the cast unchanged.
		return (MessagePropertySet)getMessageAbstractionSearchStructure().getFirstPropertySet(compositeKey);
	}

	/**
	 * Private accessor for the static index, giving every lookup a single point of access. It is
	 * reached only through an instance, and the constructor assigns the field before any instance
	 * exists, so the index it returns is already filled.
	 */
	private SearchStructure getMessageAbstractionSearchStructure() {

		// Nothing is copied here; callers share the one structure built in the constructor.
		return messageAbstractionSearchStructure;
	}
	
	/**
	 * Reports whether a definition exists for the given bundle name and key. It builds the
	 * composite key and defers to the array overload. For example, RB_NAMES[DJT] with "Out of
	 * space" gives true, while the same bundle with a key that appears in no table entry gives
	 * false.
	 */
	protected boolean isKeyValid(String resourceBundle, String resourceBundleKey) {
		
		// The key is built the same way as in getMessagePropertySet, so the check and the fetch
		// always use identical composite keys.
		return isKeyValid(MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey));
	}
	
	/**
	 * Existence check built on the same search as getMessagePropertySet. It returns true exactly
	 * when that lookup would return a non-null set for the same composite key.
	 */
	protected boolean isKeyValid(String[] compositeKey) {

		// The search runs again on each call and nothing is cached, so a check followed by a fetch
		// for the same key searches the index twice.
		return (getMessageAbstractionSearchStructure().getFirstPropertySet(compositeKey) != null);
	}

	/**
	 * Returns the token count for a message by handing the composite key to the
	 * MessageTokenAbstraction singleton. This class's own table and index are not consulted. For a
	 * key that is defined here but absent there, or the reverse, the answer comes solely from
	 * MessageTokenAbstraction.
	 */
	protected int getTokenSize(String resourceBundle, String resourceBundleKey) {
		
		// The key is built with the bundle before the key string, the same order as in the other
		// two-string overloads.
		return MessageTokenAbstraction.getMessageTokenAbstraction().getTokenSize(MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey));
	}
	
	/**
	 * Array form of the token lookup. Like the two-string form, it relies entirely on
	 * MessageTokenAbstraction, and the instance's own search index plays no part.
	 */
	protected int getTokenSize(String[] compositeKey) {

		// The token singleton is fetched on every call and not stored in a field of this class.
		return MessageTokenAbstraction.getMessageTokenAbstraction().getTokenSize(compositeKey);
	}
}
