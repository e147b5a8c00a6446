package com.ibm.jsdt.support;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogFormatter;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract holder of constants and per-task input fields shared by support tasks, so it is only
 * used through subclasses. className, logger and sSLASH are blank static finals, so a static
 * initializer must assign each exactly once or the class does not compile. sNEWLN is neither final
 * nor private, so any class can reassign it and every reader then sees the new value.
 *
 * Abstract holder for the settings a support task is configured with. Every setter only stores its
 * argument. Protected fields are meant to be read by subclasses; private ones can be reached only
 * through this class's setters.
 *
 * Shared command and VPD settings for support classes. Properties-backed values are looked up
 * lazily and cached.
 */
public abstract class SupportBase extends Base {

   /**
    * Public compile-time constant, so its text is copied into every class that refers to it.
    */
   public static final String copyright = "(C) Copyright Example Vendor 2001, 2009. ";

   /**  Standard class constants */
   private static final String className;
   

   /**  Logging for this class */
   private static final Logger logger;
   

   /**
    * Path separator used when building paths.
    */
   protected static final String sSLASH;

   /**
    * Newline string.
    */
   public static String sNEWLN;
	
   /**
    * Namespaces for ISMP properties.
    */
   public static final String ISMP_GLOBAL_PROPERTY = "global";
   /**
    * Namespace keys for ISMP properties are plain lower-case strings. A property lookup only finds
    * its value when the namespace matches exactly.
    */
   public static final String ISMP_WIZARD_PROPERTY = "wizard";
   public static final String ISMP_PRODUCT_PROPERTY = "product";

   /**
   * Positive constant returned by pre-deploy configuration class if the pre-deploy check determines that the functional
   * tasks should NOT be done
   */
   public static final int PDC_DO_NOT_INSTALL = 1;

   /**
   * Negative constant returned by pre-deploy configuration class if the pre-deploy check comes to the conclusion that
   * installation should be canceled before any functional tasks are even considered
   */
  public static final int PDC_CANCEL_INSTALL = -1;
  
  /**
   * PDC_EXISTS has the same value, 1, as PDC_DO_NOT_INSTALL, so an int alone cannot say which
   * meaning applies; the call that produced it decides how to read it.
   */
  public static final int PDC_EXISTS = 1;
  /**
   * PDC_DOES_NOT_EXIST has the same value, 0, as SUCCESS.
   */
  public static final int PDC_DOES_NOT_EXIST = 0;


   /**
    * Compile-time constants like these are inlined into the classes that use them, so changing a
    * value here requires recompiling those classes too.
    */
   public static final int SUCCESS = 0;
   /**
    * FAILURE has the same value, -1, as PDC_CANCEL_INSTALL, so a -1 from a pre-deploy check reads
    * as a failure when tested against FAILURE.
    */
   public static final int FAILURE = -1;


   /**
    * Pipe position of the install location in a VPD entry.
    */
   public static final int VPD_INSTALL_LOCATION_PIPE = 12;

   /**
    * Pipe position of the version in a VPD entry.
    */
   public static final int VPD_VERSION_PIPE = 5;

   /*
    * Deployment wizard properties
    */
   public static final String DEPLOYER_SPECIFICATION_VERSION_KEY = "deploymentWizard.specification-version";

   /**
    * Property that gives the selected target task names.
    */
   public static final String SELECTED_TASK_NAMES_KEY = "selectedTaskNames";

   /**
    * Constants for execution stage. These indicate stages of processing.
    */
   protected static final int VERSIONCHECKER_STAGE = 1;

   /**
    * Stage values rise in processing order: version check 1, entry 3, main 4, exit 5. No stage
    * constant here takes the value 2.
    */
   protected static final int ENTRY_STAGE = 3;

   protected static final int MAIN_STAGE = 4;

   /**
    * Exit is the highest stage value, so it stays last if stages are ever ordered by number.
    */
   protected static final int EXIT_STAGE = 5;

   // List of possible operating system names
   public static final String WINDOWS = "Windows"; //$NON-NLS-1$
   /**
    * These operating system names are literal identifiers, not display text, so the NON-NLS
    * markers keep them out of translation. Any change to spelling, case or punctuation, such as
    * the slash in OS/400 or the hyphen in HP-UX, changes the value that every comparison against
    * them sees.
    */
   public static final String AIX = "AIX"; //$NON-NLS-1$
   /**
    * The Linux names differ only by the architecture suffix, so a match must use the whole string
    * rather than a prefix.
    */
   public static final String LINUX_ON_POWER = "LinuxOnPOWER"; //$NON-NLS-1$
   public static final String LINUX_X86_64 = "Linux_x86_64"; //$NON-NLS-1$
   public static final String LINUX_X86_32 = "Linux_x86_32"; //$NON-NLS-1$
   public static final String SUNOS = "SunOS"; //$NON-NLS-1$
   public static final String HPUX = "HP-UX"; //$NON-NLS-1$
   public static final String OS400 = "OS/400"; //$NON-NLS-1$

   
   
   /**
    * The full path to a file.
    */
   protected String path = null;

   /**
    * The full path and file name to the file to be modified.
    */
   protected String fileName = null;

   /**
    * Jar file name
    */
   protected String jarName = null;

   /**
    * Registry string to be read from or written into the sub key.
    */
   protected String registrySubKey = null;

   /**
    * Registry string value to be written into the sub key.
    */
   protected String registryStringValue = null;

   /**
    * File name used in the grep -c string in file input.
    */
   protected String grepFileName = null;

   /**
    * String to be searched by the grep -c string in file input.
    */
   protected String grepString = null;

   /**
    * String to be found in a file to be modified.
    */
   protected String find = null;

   /**
    * String to be replaced in a file to be modified.
    */
   protected String replace = null;

   /**
    * Whether to keep a backup of the file being processed, prior to find/replace.
    */
   protected boolean backupFindAndReplace = false;

   /**
    * Whether to ignore case while performing find and replace
    */
   protected boolean ignoreCase = false;

   /**
    * Whether to ignore whitespace while performing find and replace
    */
   protected boolean ignoreWhitespace = false;

   /**
    * Mode value for a chmod command.
    */
   protected String chmodValue = null;

   /**
    * Name of response file into which request is input.
    */
   protected String responseFileName;

   /**
    * Name of the key to be read or written to a response file.
    */
   protected String key = null;

   /**
    * Name of the property to be read in or written out.
    */
   protected String keyValue = null;

   /**
    * Name of the log file to be searched for one or more strings.
    */
   protected String logFileName = null;

   /**
    * Name of the log file directory.
    */
   protected String logFileDir = null;

   /**
    * The name of the user for which a chown command will be created.
    */
   protected String userName = null;

   /**
    * The name of the group for which a chown command will be created.
    */
   protected String groupName = null;

   /**
    * The password associated with the user name.
    */
   protected String password = null;

   /**
    * Any message to be sent to a file, etc.
    */
   protected String message = null;

   /**
    * The new value for the response file value.
    */
   protected String newResponseFileValue = null;

   /**
    * The property type of value found in the property file.
    */
   protected String propType = null;

   /**
    * The property file to which information is to be logged.
    */
   protected String propertyLogFileName = null;

   /**
    * The source location of a file which is to be moved to a destination.
    */
   private String src = null;

   /**
    * The destination location where the source file is to be moved to.
    */
   private String target = null;

   /**
    * The command which is sent to the operating system for execution.
    */
   private String command = null;

   /**
    * The section name in an ant property file.
    */
   private String section = null;

   /**
    * The variable name in an ant property file.
    */
   private String variableName = null;

   /**
    * Arguments for an rpm runAITask
    */
   private Object[] rpms;

   /**
    * package for an rpm runAITask
    */
   private String rpmPackage = null;

   /**
    * String to search for (text or regex) after running a task's platform task(s)
    */
   protected String[] successString = null;

   /**
    * String to search for that causes the task to fail
    */
   protected String[] failString = null;

   /**
    * The helper class used to execute some tasks' platform Ant tasks.
    */
   private SupportHelper theSupportHelper = null;

   /**
    * registry key used by registry task
    */
   protected int registryKey = 1;

   /**
    * port number used by port related ant task
    */
   protected int portNumber = 80;

   /**
    * Service pack number.
    */
   protected int servicePack = -1;

   /**
    * The amount of time to wait for some action to complete, in seconds.
    */
   int nTimeOut_Sec = -1;

   /**
    * The amount of time to pause for some action to occur, in seconds.
    */
   int nInterval_Sec = 60;

   /**
    * The size in kilobytes for a file to be created.
    */
   private int kbSize;

   /**
    * The substring searched for in the file being processed.
    */
   private String targetString;

   /**
    * The old substring to be replaced with the new substring.
    */
   private String oldSubstring;

   /**
    * The new substring to replace the old substring.
    */
   private String newSubstring;

   /**
    * A boolean indicating the install status to be written to the filesystem.
    */
   private boolean installStatus = false;

   /**
    * A boolean indicating whether text should be appended to an existing file or whether a new file should be created.
    */
   private boolean append = true;

   /**
    * Contains the privileges to be checked.
    */
   private List privileges = new Vector();

   /**
    * Contains the service names to be checked.
    */
   private List services = new Vector();

   /**
    * Used by language file processing.
    */
   private Locale locale;

   /**
    * String arrays of replacement values for message text.
    */
   private String[] messageSubstitutionStringArray;

   /**
    * The location of the message bundles that are to be used to look-up message text.
    */
   private String messageResourcePath;

   /**
    * The version of the application seeking traceLogger usage.
    */
   private String applicationVersion;

   /**
    * Instance of the traceLogger
    */
   private Object traceLoggerInstance;

   /**
    * Class of the traceLogger
    */
   private Class traceLoggerClass;

   /**
    * Environment variables used to execute runTask.
    */
   private String[] commandEnvironmentArray;

   /**
    * Directory through which runTask is to be executed.
    */
   private String commandLaunchDirectory;

   /**
    * Boolean indicating whether runTask should get/set console information to/from the screen.
    */
   private boolean shouldLogCommand = true;

   /**
    * String array depicting the command and all of its parameters to be called by runTask.
    */
   private String[] commandArray;

   /**
    * Properties needed for passing NS configuration information
    */
   private Properties ibmnsiProperties;

   /**
    * The VPD UID used by the PersistVPDproperty and RemoveVPD property ant tasks
    */
   private String vpdUid;

   /**
    * The start pipe for the PersistVPD property and remove VPD property ant tasks
    */
   private int vpdStartPipe;

   /**
    * The end pipe for the PersistVPD property and remove VPD property ant tasks
    */
   private int vpdEndPipe;

   /**
    * The version of a task to be compared.
    */
   private String version;

   /**
    * The compare version -- used in the comparison of the version attribute.
    */
   private String compareVersion;

   /**
    * The deployment package jar name.
    */
   private String deploymentPackageJarName;

   /**
    * The Agent Release.
    */
   private String agentRelease;

   /**
    * The IBMNSI property key prefix.
    */
   private String ibmnsiPropertyKeyPrefix;

   /**
    * Boolean indicating whether commands should wait until they get output from the operating system
    */
   private boolean waitForOutput;

   /**
    * File text search length (range) and start index
    */
   private int fileTextSearchLength;
   /**
    * Paired with fileTextSearchLength to mark the range of text to search: the search begins at
    * this index and covers fileTextSearchLength from there.
    */
   private int fileTextStartIndex;

   /**
    * The task id.
    */
   private String taskId;

   /**
    * The application id.
    */
   private String applicationId;

   /**
    * Variable substitution keyword
    */
   private String variableKeyword;

   /**
    * The drive where windows services are installed
    */
   private String windowsDrive;

   /**
    * The name of the file that will be created or written to.
    */
   private String targetFileName = null;

   /**
    * Whether the run is local and interactive.
    */
   private boolean isLocalInteractive = false;
   
   /**
    * The original response file name.
    */
   private String originalResponseFileName;

	/** 
	 * @param text
	 */
	public void trace( String text ) {
		if ( logger.isLoggable(Level.FINE) )
			{ logger.logp( Level.FINE, className, "void trace(String)", text );}
	}
	
	/** 
	 * @param trace
	 */
	public void trace( Object[] trace , boolean notUsedJustForOverLoading) {
		// The boolean argument is never read. The FINE check skips formatting the array when the
		// message would be dropped, and a null array is logged as "null".
		if ( logger.isLoggable(Level.FINE) ) 
			{ logger.logp( Level.FINE, className, "void trace(Object[])", trace != null ? TraceLogFormatter.formatObjectArray(trace) : "null" );}
	}
	
	/** 
	 * @param trace
	 */
	public void trace(Object trace){
		if ( logger.isLoggable(Level.FINE) ) 
			{logger.logp( Level.FINE, className, "void trace(Object)", String.valueOf(trace) );}
	}
	
	/**
	 * Logs that trace logging has started for this support class.
	 */
	 @SuppressWarnings("boxing")
	public SupportBase(){
		super();
		// getClass() returns the runtime subclass, so each concrete support class is named in its
		// own trace line.
		trace( "SupportFramework trace logging started for " + this.getClass().getName() );
	 }
	 
	/** 
	 * @param setting
	 * @return nsi property setting
	 */
	public String getNSIProperty( String setting ) {
		return BeanUtils.getIbmNsiPropValue(setting);
	}
	
	public SupportHelper getHelper() {
		// The helper is created on first use, and the same instance is returned on every later
		// call.
		if ( theSupportHelper == null )
			theSupportHelper = new SupportHelper();
		return theSupportHelper;
	}
	/** 
	 * @return boolean append
	 */
	public boolean getAppend() {
		return append;
	}
	/** 
	 * @return String chmodValue
	 */
	public String getChmodValue() {
		return chmodValue;
	}
	/** 
	 * @return String command
	 */
	public String getCommand() {
		return command;
	}
	/** 
	 * @return String log file name
	 */
	public String getPropertyLogFileName() {
		// Resolved once and cached. If the lookup yields null the field stays null, so the lookup
		// runs again on the next call. A null or empty section prefix falls back to the
		// unsectioned "logfile_name" key.
		if (propertyLogFileName == null)
		{
			String sectionName = this.getIbmnsiPropertyKeyPrefix();
	        
			if ( sectionName == null || sectionName.length() == 0 )
	            propertyLogFileName = BeanUtils.getIbmNsiPropValue("logfile_name");
	        else
	            propertyLogFileName = BeanUtils.getIbmNsiPropValue(sectionName, "logfile_name");
		}
		return propertyLogFileName;
	}
	/** 
	 * @return array of failure strings
	 */
	public String[] getFailString() {
		return failString;
	}
	/** 
	 * @return String file name
	 */
	public String getFileName() {
		return fileName;
	}
	/** 
	 * @return String grep file name
	 */
	public String getGrepFileName() {
		return grepFileName;
	}
	/** 
	 * @return String grep string
	 */
	public String getGrepString() {
		return grepString;
	}
	/** 
	 * @return String group name
	 */
	public String getGroupName() {
		return groupName;
	}
	/** 
	 * @return boolean install status
	 */
	public boolean getInstallSuccessStatus() {
		return installStatus;
	}
	/** 
	 * @return int nInterval_Sec
	 */
	public int getInterval_Sec() {
		return nInterval_Sec;
	}
	/** 
	 * @return String jarName
	 */
	public String getJarFile() {
		// With no jar name set, this defaults to the id of the product being installed. A null id
		// leaves the field unset, so it is looked up again on each call.
		if(jarName == null)
			jarName = BeanUtils.getProductInstallingId();
		return jarName;
	}
	/** 
	 * @return int KByte size
	 */
	public int getKBSize() {
		return kbSize;
	}
	/** 
	 * @return String key
	 */
	public String getKey() {
		return key;
	}
	/** 
	 * @return String key value
	 */
	public String getKeyValue() {
		return keyValue;
	}
	/** 
	 * @return String log file directory
	 */
	public String getLogFileDir() {
		return logFileDir;
	}
	/** 
	 * @return String log file name
	 */
	public String getLogFileName() {
		return logFileName;
	}
	/** 
	 * @return String message
	 */
	public String getMessage() {
		return message;
	}
	/** 
	 * @return String response file value 
	 */
	public String getNewResponseFileValue() {
		return newResponseFileValue;
	}
	/** 
	 * @return String new substring
	 */
	public String getNewSubstring() {
		return newSubstring;
	}

    // Join point descriptors passed to the trace advice
    private static final JoinPoint.StaticPart ajc$tjp_57;
    /**
     * Each setter passes its own descriptor to the trace advice, so two setters sharing one would
     * be logged under the wrong method.
     */
    private static final JoinPoint.StaticPart ajc$tjp_58;
    private static final JoinPoint.StaticPart ajc$tjp_59;
    private static final JoinPoint.StaticPart ajc$tjp_60;
    private static final JoinPoint.StaticPart ajc$tjp_61;
    private static final JoinPoint.StaticPart ajc$tjp_62;
    private static final JoinPoint.StaticPart ajc$tjp_63;
    private static final JoinPoint.StaticPart ajc$tjp_64;
    private static final JoinPoint.StaticPart ajc$tjp_65;
    private static final JoinPoint.StaticPart ajc$tjp_66;
    private static final JoinPoint.StaticPart ajc$tjp_67;
    private static final JoinPoint.StaticPart ajc$tjp_68;
    private static final JoinPoint.StaticPart ajc$tjp_69;
    private static final JoinPoint.StaticPart ajc$tjp_70;
    private static final JoinPoint.StaticPart ajc$tjp_71;
    private static final JoinPoint.StaticPart ajc$tjp_72;
    private static final JoinPoint.StaticPart ajc$tjp_73;
    private static final JoinPoint.StaticPart ajc$tjp_74;
    private static final JoinPoint.StaticPart ajc$tjp_75;
    private static final JoinPoint.StaticPart ajc$tjp_76;
    private static final JoinPoint.StaticPart ajc$tjp_77;
    private static final JoinPoint.StaticPart ajc$tjp_78;
    private static final JoinPoint.StaticPart ajc$tjp_79;
    private static final JoinPoint.StaticPart ajc$tjp_80;
    private static final JoinPoint.StaticPart ajc$tjp_81;
    private static final JoinPoint.StaticPart ajc$tjp_82;
    private static final JoinPoint.StaticPart ajc$tjp_83;
    private static final JoinPoint.StaticPart ajc$tjp_84;
    private static final JoinPoint.StaticPart ajc$tjp_85;
    private static final JoinPoint.StaticPart ajc$tjp_86;
    private static final JoinPoint.StaticPart ajc$tjp_87;
    private static final JoinPoint.StaticPart ajc$tjp_88;

    static {
        className = SupportBase.class.getName();
        logger = Logger.getLogger(className);
        sSLASH = File.separator;
        sNEWLN = System.getProperty("line.separator");
        Factory factory = new Factory("SupportBase.java", SupportBase.class);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInterval_Sec", "com.ibm.jsdt.support.SupportBase", "int:", "parm:", "", "void"), 782);
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setJarFile", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 796);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setKey", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 804);
        ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setKeyValue", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 812);
        ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLogFileDir", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 827);
        ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLogFileName", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 835);
        ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMessage", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 843);
        ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNewResponseFileValue", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 851);
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNewSubstring", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 859);
        ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOldSubstring", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 867);
        ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPath", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 875);
        ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPortNumber", "com.ibm.jsdt.support.SupportBase", "int:", "parm:", "", "void"), 883);
        ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivileges", "com.ibm.jsdt.support.SupportBase", "java.util.List:", "parms:", "", "void"), 895);
        ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPropertyKeyType", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 906);
        ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRegistryKey", "com.ibm.jsdt.support.SupportBase", "int:", "parm:", "", "void"), 914);
        ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRegistryStringValue", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 922);
        ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRegistrySubKey", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 930);
        ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResponseFileName", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 938);
        ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRPMArray", "com.ibm.jsdt.support.SupportBase", "java.lang.Object[]:", "parms:", "", "void"), 949);
        ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRPMArray", "com.ibm.jsdt.support.SupportBase", "java.lang.String[]:", "parms:", "", "void"), 961);
        ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRPMArray", "com.ibm.jsdt.support.SupportBase", "java.util.Vector:", "parms:", "", "void"), 969);
        ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRpmPackage", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parms:", "", "void"), 983);
        ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSection", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 991);
        ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setServicePack", "com.ibm.jsdt.support.SupportBase", "int:", "parm:", "", "void"), 999);
        ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setServices", "com.ibm.jsdt.support.SupportBase", "java.util.List:", "parms:", "", "void"), 1010);
        ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSizeKiloBytes", "com.ibm.jsdt.support.SupportBase", "int:", "parm:", "", "void"), 1021);
        ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSizeMegaBytes", "com.ibm.jsdt.support.SupportBase", "int:", "parm:", "", "void"), 1029);
        ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSource", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 1042);
        ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSuccessString", "com.ibm.jsdt.support.SupportBase", "java.lang.String[]:", "parms:", "", "void"), 1053);
        ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSuccessString", "com.ibm.jsdt.support.SupportBase", "java.util.Vector:", "parms:", "", "void"), 1061);
        ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTarget", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "parm:", "", "void"), 1072);
        ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTargetString", "com.ibm.jsdt.support.SupportBase", "java.lang.String:", "target:", "", "void"), 1084);
    }
    
    public void setInterval_Sec(int parm) {
        // The int is boxed because a join point carries its arguments as Objects. The point is
        // built before the field changes, so the before advice sees the new argument while the old
        // value is still in place.
        JoinPoint point = Factory.makeJP(ajc$tjp_57, (Object) this, (Object) this, Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_57, point);
        nInterval_Sec = parm;
        // The returned value is passed as null because the method is void. This call is reached
        // only if the assignment completed, so a setter that throws gets a before trace with no
        // matching after trace.
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_57);
    }
    
    /**
     * Stores into jarName; there is no jarFile field.
     */
    public void setJarFile(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_58, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_58, point);
        jarName = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_58);
    }

    public void setKey(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_59, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_59, point);
        key = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_59);
    }

    public void setKeyValue(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_60, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_60, point);
        keyValue = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_60);
    }

    public void setPassword(String parm) {
        // Unlike every other setter, this builds no join point, so the password value is never
        // handed to the trace advice. Adding tracing here would pass it to the logger as an
        // argument.
        password = parm;
    }

    public void setLogFileDir(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_61, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_61, point);
        logFileDir = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_61);
    }

    public void setLogFileName(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_62, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_62, point);
        logFileName = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_62);
    }

    public void setMessage(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_63, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_63, point);
        message = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_63);
    }

    public void setNewResponseFileValue(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_64, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_64, point);
        newResponseFileValue = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_64);
    }
    
    public void setNewSubstring(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_65, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_65, point);
        newSubstring = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_65);
    }
    
    public void setOldSubstring(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_66, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_66, point);
        oldSubstring = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_66);
    }

    public void setPath(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_67, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_67, point);
        path = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_67);
    }

    public void setPortNumber(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_68, (Object) this, (Object) this, Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_68, point);
        portNumber = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_68);
    }
    
    /**
     * The list is kept by reference, so later changes the caller makes to it show up here. Null is
     * stored as is.
     */
    public void setPrivileges(List parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_69, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_69, point);
        privileges = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_69);
    }
    
    /**
     * Stores into propType, not a field named after the setter.
     */
    public void setPropertyKeyType(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_70, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_70, point);
        propType = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_70);
    }

    public void setRegistryKey(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_71, (Object) this, (Object) this, Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_71, point);
        registryKey = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_71);
    }

    public void setRegistryStringValue(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_72, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_72, point);
        registryStringValue = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_72);
    }

    public void setRegistrySubKey(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_73, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_73, point);
        registrySubKey = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_73);
    }
    
    public void setResponseFileName(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_74, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_74, point);
        responseFileName = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_74);
    }

    /**
     * The array is kept by reference. Later writes to the caller's array are visible through rpms.
     */
    public void setRPMArray(Object[] parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_75, (Object) this, (Object) this, (Object) parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_75, point);
        rpms = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_75);
    }

    /**
     * rpms keeps the String[] as its runtime type, so only Strings can later be stored into its
     * slots.
     */
    public void setRPMArray(String[] parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_76, (Object) this, (Object) this, (Object) parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_76, point);
        rpms = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_76);
    }
    
    public void setRPMArray(Vector parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_77, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_77, point);
        // toArray copies the elements, so later changes to the Vector are not seen. A null Vector
        // throws NullPointerException after the before trace has run, and rpms keeps its old
        // value.
        rpms = parms.toArray();
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_77);
    }
    
    /**
     * Separate from rpms. Setting one leaves the other unchanged.
     */
    public void setRpmPackage(String parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_78, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_78, point);
        rpmPackage = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_78);
    }
    
    public void setSection(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_79, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_79, point);
        section = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_79);
    }

    public void setServicePack(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_80, (Object) this, (Object) this, Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_80, point);
        servicePack = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_80);
    }
    
    /**
     * The list is kept by reference and is not copied.
     */
    public void setServices(List parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_81, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_81, point);
        services = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_81);
    }

    /**
     * Shares kbSize with setSizeMegaBytes, so whichever of the two runs last decides the size.
     */
    public void setSizeKiloBytes(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_82, (Object) this, (Object) this, Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_82, point);
        kbSize = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_82);
    }
    
    public void setSizeMegaBytes(int parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_83, (Object) this, (Object) this, Conversions.intObject(parm));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_83, point);
        // Converts megabytes to kilobytes. For example, 4 gives 4096. Any argument above 2097151
        // exceeds int range and wraps, so 2097152 becomes Integer.MIN_VALUE.
        kbSize = parm * 1024;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_83);
    }
    
    /**
     * Stores into src.
     */
    public void setSource(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_84, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_84, point);
        src = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_84);
    }
    
    /**
     * The array is kept by reference, not copied.
     */
    public void setSuccessString(String[] parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_85, (Object) this, (Object) this, (Object) parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_85, point);
        successString = parms;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_85);
    }

    public void setSuccessString(Vector parms) {
        JoinPoint point = Factory.makeJP(ajc$tjp_86, this, this, parms);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_86, point);
        // Copies the elements into a new String[]. A non-String element throws
        // ArrayStoreException, and a null Vector throws NullPointerException. In both cases
        // successString keeps its previous value.
        successString = (String[]) parms.toArray(new String[0]);
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_86);
    }
    
    public void setTarget(String parm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_87, this, this, parm);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_87, point);
        target = parm;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_87);
    }
    
    /**
     * The parameter named target hides the field set by setTarget. Inside this method, target
     * means the argument, and the target field is left untouched.
     */
    public void setTargetString(String target) {
        JoinPoint point = Factory.makeJP(ajc$tjp_88, this, this, target);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_88, point);
        this.targetString = target;
        TraceLoggerAspect.aspectOf()
                .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_88);
    }

    public void setTimeOut_Sec(int data) {
        nTimeOut_Sec = data;
    }

    public void setUserName(String data) {
        userName = data;
    }

    public void setVariableName(String data) {
        variableName = data;
    }

    public void setFind(String findString) {
        // This single-argument form also resets ignoreCase and ignoreWhitespace to false, so call
        // it before setIgnoreCase rather than after.
        this.setFind(findString, false, false);
    }

    public void setFind(String findString, boolean ignoreCase, boolean ignoreWhitespace) {
        this.find = findString;
        this.ignoreCase = ignoreCase;
        this.ignoreWhitespace = ignoreWhitespace;
    }

    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    public void setReplace(String replaceString) {
        this.replace = replaceString;
    }

    public void setBackupFindAndReplace(boolean backup) {
        this.backupFindAndReplace = backup;
    }

    public void setLocale(Locale _locale) {
        this.locale = _locale;
    }

    public void setMessageSubstitutionString(String _subs) {
        String[] tmpArray = null;
        try {
            // StringTokenizer skips empty fields, so "a,,b" yields {"a","b"} and "" yields an
            // empty array rather than null. A null argument throws inside the try, which leaves
            // the stored array null.
            StringTokenizer st = new StringTokenizer(_subs, ",");
            tmpArray = new String[st.countTokens()];
            int i = 0;
            while (st.hasMoreTokens()) {
                tmpArray[i++] = st.nextToken();
            }
        } catch (Exception e) {
            tmpArray = null;
        }
        setMessageSubstitutionStringArray(tmpArray);
    }

    public void setMessageSubstitutionStringArray(String[] _tmpArray) {
        messageSubstitutionStringArray = _tmpArray;
    }

    public void setMessageResourcePath(String _path) {
        this.messageResourcePath = _path;
    }

    public void setApplicationVersion(String _applicationVersion) {
        this.applicationVersion = _applicationVersion;
    }

    public String getFind() {
        return find;
    }

    public String getReplace() {
        return replace;
    }

    public boolean getIgnoreCase() {
        return ignoreCase;
    }

    public boolean getIgnoreWhitespace() {
        return ignoreWhitespace;
    }

    public boolean getBackupFindAndReplace() {
        return backupFindAndReplace;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getSingleSubstitutionString(String key, String substitution) {
        // This always wraps the value in a one-element array, so the substituting lookup is used
        // even when substitution is null.
        return this.getResourceString(key, new String[] { substitution });
    }

    @Override
    public String getResourceString(String key, String[] substitutions) {
        String resourceString = null;
        try {
            // A null array selects the lookup without substitution; any non-null array, even an
            // empty one, goes through the substituting overload.
            if (substitutions == null) {
                resourceString = ResourceStringManager.getResourceString(key, this.getMainResources());
            } else {
                resourceString = ResourceStringManager.getResourceString(key, this.getMainResources(), substitutions);
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage(key + "," + this.getMainResources(), e);
        }
        trace("key=" + key + ", tokens=" + getCommaDelimitedStringFromArray(substitutions) + ", resource bundle=" + this.getMainResources());
        return (resourceString);
    }

    /**
     * Joins with commas and no trailing separator: {"a","b"} gives "a,b", an empty array gives "",
     * and null gives null.
     */
    private String getCommaDelimitedStringFromArray(String[] substitutions) {
        String commaString = null;
        if (substitutions != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < substitutions.length; i++) {
                sb.append(substitutions[i]);
                if (i < substitutions.length - 1) {
                    sb.append(",");
                }
            }
            commaString = sb.toString();
        }
        return (commaString);
    }

    public String[] getMessageSubstitutionStringArray() {
        return messageSubstitutionStringArray;
    }

    public String getMessageResourcePath() {
        return messageResourcePath;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    // Loads the trace logger class once; stays null if it cannot be found.
    private Class getTraceLoggerClass() {
        // A failed load leaves the field null, so every later call retries Class.forName.
        if (traceLoggerClass == null) {
            try {
                traceLoggerClass = (Class.forName("com.ibm.jsdt.common.TraceLogger"));
            } catch (ClassNotFoundException e) {
            }
        }
        return traceLoggerClass;
    }

    private Object getTraceLoggerInstance(){
        //create the trace logger on first use; a failure leaves it null
         if (traceLoggerInstance==null){
             try{
                 // A failed creation is swallowed and the field stays null, so every later call
                 // tries again.
                 traceLoggerInstance = getTraceLoggerClass().newInstance();
             }
             catch (Exception exc){

             }
         }
         return traceLoggerInstance;
     }


    /**
     * This method sets the commandEnvironmentArray with the array of environment variables needed for the command to be run.
     * @param commandEnvironmentArrayAraray The array of environment variables (String[])
     */
    public void setCommandEnvironmentArray(String[] commandEnvironmentArrayAraray){
        // The array reference is stored, not copied, so later changes by the caller change the
        // environment used.
        this.commandEnvironmentArray=commandEnvironmentArrayAraray;
    }

    /**
     * Method to return the commandEnvironmentArray (String[])
     * @return String[] containing the environment
     */
    public String[] getCommandEnvironmentArray(){
        return commandEnvironmentArray;
    }

    /**
     * Method to set the commandLaunchDirectory property; this is the name of the directory to launch the command processor in.
     * @param commandLaunchDirectory
     */
    public void setCommandLaunchDirectory(String commandLaunchDirectory){
        this.commandLaunchDirectory=commandLaunchDirectory;
    }

    /**
     * Method to get the commandLaunchDirectory
     * @return String representing the directory name that the cmd process should be launched in.
     */
    public String getCommandLaunchDirectory(){
        return commandLaunchDirectory;
    }

    /**
     * set the boolean to indicate whether the command output should be logged
     * @param shouldLogCommand
     */
     public void setCommandLogging(boolean shouldLogCommand){
         this.shouldLogCommand = shouldLogCommand;
     }

     /**
      * returns true if the command output should be logged
      * @return true if the command output should be logged
      */
     public boolean shouldLogCommand(){
         return shouldLogCommand;
     }

    /**
     * returns the commandArray
     * @return String[] commandArray
     */
    public String[] getCommandArray() {
        return commandArray;
    }

    /**
     * sets the commandArray and nulls the command
     * @param commandArray String[] containing the array of commands
     */
    public void setCommandArray(String[] commandArray) {
        // The command string and commandArray are kept mutually exclusive. Setting the array
        // clears the string form.
        this.command = null;
        // Stored by reference, like the environment array.
        this.commandArray = commandArray;
    }

    /**
     * Load and return the key value pairs from the file ibmnsi.properties in the logs directory
     * @return a java Properties object containing the key/value pairs.
     */
    public Properties getIbmNsiProperties(){
        // Loaded at most once. The Properties object is cached even when the file is missing or
        // loading fails, so a file created later is not read by this instance.
        if (ibmnsiProperties==null){
            File ibmNsiPropFile = new File(BeanUtils.getLogsDir(),"ibmnsi.properties");
            ibmnsiProperties = new Properties();
            // A missing file leaves an empty Properties rather than null, so callers can call
            // getProperty on the result without a null check.
            if (ibmNsiPropFile.exists()){
                try{
                    FileInputStream fis = new FileInputStream(ibmNsiPropFile);
                    try {
                        ibmnsiProperties.load(fis);
                    } finally {
                        fis.close();
                    }
                }
                catch (Exception exc){
                    // The exception is logged against the file path and the cached object is still
                    // returned, so callers get whatever was read before the failure.
                    JSDTMessageLogger.logMessage(ibmNsiPropFile.toString(),exc);
                }
            }
        }
        return ibmnsiProperties;
    }

    /**
     * get the vpduid
     * @return Returns the vpdUid.
     */
    public String getVpdUid() {
        return vpdUid;
    }

    /**
     * set the vpduid
     * @param vpdUid The vpdUid to set.
     */
    public void setVpdUid(String vpdUid) {
        this.vpdUid = vpdUid;
    }

    /**
     * get the vpd end pipe
     * @return Returns the vpdEndPipe.
     */
    public int getVpdEndPipe() {
        return vpdEndPipe;
    }

    /**
     * set the vpd end pipe
     * @param vpdEndPipe The vpdEndPipe to set.
     */
    public void setVpdEndPipe(int vpdEndPipe) {
        this.vpdEndPipe = vpdEndPipe;
    }

    /**
     * get the vpd start pipe
     * @return Returns the vpdStartPipe.
     */
    public int getVpdStartPipe() {
        return vpdStartPipe;
    }

    /**
     * set the vpd start pipe
     * @param vpdStartPipe The vpdStartPipe to set.
     */
    public void setVpdStartPipe(int vpdStartPipe) {
        this.vpdStartPipe = vpdStartPipe;
    }

    /**
     * get the version of the agent
     * @return Returns the version.
     */
    public String getVersion() {
        return version;
    }

    /**
     * set the version of the agent
     * @param _version The version to set.
     */
    public void setVersion(String _version) {
        version = _version;
    }

    /**
     * get the version of the agent that we will run version compare against.
     * @return Returns the compareVersion.
     */
    public String getCompareVersion() {
        return compareVersion;
    }

    /**
     * set the version of the agent that we will run version compare against.
     * @param cVersion The compareVersion to set.
     */
    public void setCompareVersion(String cVersion) {
        compareVersion = cVersion;
    }

    /**
     * returns the deployment package jar name, read once from the product's properties file
     * @return String containing the deployment package jar name
     */
    public String getDeploymentPackageJarName() {
         // Only a non-null result is cached. While the key is absent the file is read again on
         // each call.
         if (deploymentPackageJarName==null){
            // No separator is inserted between the parent directory and "com/ibm/cbf/Nls", so the
            // parent directory value must already end with one.
            File defaultsPropertiesFile = new File(BeanUtils.getJsdtParentDir() + "com/ibm/cbf/Nls", BeanUtils.getProductInstallingId() + ".properties");
            deploymentPackageJarName = BeanUtils.getProperty(defaultsPropertiesFile, "deploymentPackageJarName");
         }
         return deploymentPackageJarName;
    }

    /**
     * returns the agent release, read from the "agent.release" key of the ibmnsi.properties file.
     * @return String containing the agent release, or null if not set
     */
    public String getAgentRelease(){
        // A missing key keeps this null, so each call repeats the lookup. That is cheap because
        // the properties themselves are cached.
        if (agentRelease==null){
            agentRelease=getIbmNsiProperties().getProperty("agent.release");
        }
        return agentRelease;
    }

    /**
     * returns the ibmnsi properties key prefix; this is the product installing id, or the deployment package jar name
     * when no agent release is known and that jar name is available.
     * @return String containing the prefix
     */
    public String getIbmnsiPropertyKeyPrefix(){
        // Computed once and then frozen. The product installing id is the default. The jar name
        // replaces it only when agent.release is absent and a jar name exists. For example, with
        // no agent.release and jar name "x.jar" the prefix is "x.jar". If both lookups give null,
        // the prefix stays null and is recomputed on the next call.
        if (ibmnsiPropertyKeyPrefix==null){
            ibmnsiPropertyKeyPrefix = BeanUtils.getProductInstallingId();
            if (getAgentRelease()==null && getDeploymentPackageJarName()!=null){
                ibmnsiPropertyKeyPrefix = getDeploymentPackageJarName();
            }
        }
        return ibmnsiPropertyKeyPrefix;
    }

    public boolean shouldWaitForOutput() {
        return waitForOutput;
    }

    public void setWaitForOutput(boolean waitForOutput) {
        this.waitForOutput = waitForOutput;
    }

    /**
     * This method returns the length that can be used to designate a search depth when looking through file text.
     * @return the file text search length
     */
    public int getFileTextSearchLength()
    {
        // Nothing in this class assigns the field, so this is 0 unless set elsewhere.
        return fileTextSearchLength;
    }

    /**
     * @return String path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return String user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @return String password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return int port number
     */
    public int getPortNumber() {
        return portNumber;
    }

    /**
     * @return List of privileges
     */
    public List getPrivileges() {
        return privileges;
    }

    /**
     * @return List of services
     */
    public List getServices() {
        return services;
    }

    /**
     * @return String property key type
     */
    public String getPropertyKeyType() {
        return propType;
    }

    /**
     * @return Object[] of RPM names
     */
    public Object[] getRPMArray() {
        return rpms;
    }

    /**
     * @return String RPM package
     */
    public String getRpmPackage() {
        return rpmPackage;
    }

    /**
     * @return int registry root key
     */
    public int getRegistryKey() {
        return registryKey;
    }

    /**
     * @return String registry sub key
     */
    public String getRegistrySubKey() {
        return registrySubKey;
    }

    /**
     * @return String registry value
     */
    public String getRegistryStringValue() {
        return registryStringValue;
    }

    /**
     * @return String response file name
     */
    public String getResponseFileName() {
        return responseFileName;
    }

    /**
     * @return String section
     */
    public String getSection() {
        return section;
    }

    /**
     * @return String source
     */
    public String getSource() {
        return src;
    }

    /**
     * @return String target
     */
    public String getTarget() {
        return target;
    }

    /**
     * @return String target file name
     */
    public String getTargetFileName() {
        return targetFileName;
    }

    /**
     * @return String target string
     */
    public String getTargetString() {
        return targetString;
    }

    /**
     * @return String old substring
     */
    public String getOldSubstring() {
        return oldSubstring;
    }

    /**
     * @return array of success strings
     */
    public String[] getSuccessString() {
        return successString;
    }

    /**
     * @return int nTimeOut_Sec
     */
    public int getTimeOut_Sec() {
        return nTimeOut_Sec;
    }

    /**
     * @return String variable name
     */
    public String getVariableName() {
        return variableName;
    }

    /**
     * @return String variable keyword
     */
    public String getVariableKeyword() {
        return variableKeyword;
    }

    /**
     * @return String task id
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * @return String application id
     */
    public String getApplicationId() {
        return applicationId;
    }

    /**
     * @return String Windows drive
     */
    public String getWindowsDrive() {
        return windowsDrive;
    }

    /**
     * @return int index where the file text search starts
     */
    public int getFileTextStartIndex() {
        return fileTextStartIndex;
    }

    /**
     * @return String original response file name
     */
    public String getOriginalResponseFileName() {
        return originalResponseFileName;
    }

    /**
     * @return boolean true if the program runs interactively on this computer
     */
    public boolean isLocalInteractive() {
        return isLocalInteractive;
    }

    /**
     * @param parm boolean append
     */
    public void setAppend(boolean parm) {
        append = parm;
    }

    /**
     * @param parm String chmod value
     */
    public void setChmodValue(String parm) {
        chmodValue = parm;
    }

    /**
     * @param parm String file name
     */
    public void setFileName(String parm) {
        fileName = parm;
    }

    /**
     * @param parm String grep file name
     */
    public void setGrepFileName(String parm) {
        grepFileName = parm;
    }

    /**
     * @param parm String grep string
     */
    public void setGrepString(String parm) {
        grepString = parm;
    }

    /**
     * @param parm int index where the file text search starts
     */
    public void setFileTextStartIndex(int parm) {
        fileTextStartIndex = parm;
    }

    /**
     * @param parm boolean true if the program runs interactively on this computer
     */
    public void setLocalInteractive(boolean parm) {
        isLocalInteractive = parm;
    }

    /**
     * @param parm String Windows drive
     */
    public void setWindowsDrive(String parm) {
        windowsDrive = parm;
    }

    /**
     * sets the command and nulls the commandArray
     * @param parm String command
     */
    public void setCommand(String parm) {
        this.commandArray = null;
        command = parm;
    }

    /**
     * @param methodName String name of the method the agent's support level lacks
     * @return the translated message telling that the agent is back level
     */
    public String getBackLevelJsdtMessage(String methodName) {
        return DeploymentHelper.getBackLevelJsdtMessage(methodName);
    }

    /**
     * @param methodName String name of the method the deployer's level lacks
     * @param sinceVersion String deployer specification version the method needs
     * @return the translated message telling that the deployer is back level
     */
    public String getBackLevelDeployerMessage(String methodName, String sinceVersion) {
        return DeploymentHelper.getBackLevelDeployerMessage(methodName, sinceVersion);
    }

    /**
     * @return String specification version of the deployer that runs this program
     */
    public String getDeploymentWizardSpecificationVersion() {
        return DeploymentHelper.getDeploymentWizardSpecificationVersion();
    }
}
