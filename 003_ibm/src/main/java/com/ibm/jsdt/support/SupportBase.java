package com.ibm.jsdt.support;

import com.ibm.jsdt.common.Base;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Abstract holder of constants and per-task input fields shared by support tasks, so it is only
 * used through subclasses. className, logger and sSLASH are blank static finals, so a static
 * initializer must assign each exactly once or the class does not compile. sNEWLN is neither final
 * nor private, so any class can reassign it and every reader then sees the new value.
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
   protected String path;

   /**
    * The full path and file name to the file to be modified.
    */
   protected String fileName;

   /**
    * Jar file name
    */
   protected String jarName;

   /**
    * Registry string to be read from or written into the sub key.
    */
   protected String registrySubKey;

   /**
    * Registry string value to be written into the sub key.
    */
   protected String registryStringValue;

   /**
    * File name used in the grep -c string in file input.
    */
   protected String grepFileName;

   /**
    * String to be searched by the grep -c string in file input.
    */
   protected String grepString;

   /**
    * String to be found in a file to be modified.
    */
   protected String find;

   /**
    * String to be replaced in a file to be modified.
    */
   protected String replace;

   /**
    * Whether to keep a backup of the file being processed, prior to find/replace.
    */
   protected boolean backupFindAndReplace;

   /**
    * Whether to ignore case while performing find and replace
    */
   protected boolean ignoreCase;

   /**
    * Whether to ignore whitespace while performing find and replace
    */
   protected boolean ignoreWhitespace;

   /**
    * Mode value for a chmod command.
    */
   protected String chmodValue;

   /**
    * Name of response file into which request is input.
    */
   protected String responseFileName;

   /**
    * Name of the key to be read or written to a response file.
    */
   protected String key;

   /**
    * Name of the property to be read in or written out.
    */
   protected String keyValue;

   /**
    * Name of the log file to be searched for one or more strings.
    */
   protected String logFileName;

   /**
    * Name of the log file directory.
    */
   protected String logFileDir;

   /**
    * The name of the user for which a chown command will be created.
    */
   protected String userName;

   /**
    * The name of the group for which a chown command will be created.
    */
   protected String groupName;

   /**
    * The password associated with the user name.
    */
   protected String password;

   /**
    * Any message to be sent to a file, etc.
    */
   protected String message;

   /**
    * The new value for the response file value.
    */
   protected String newResponseFileValue;

   /**
    * The property type of value found in the property file.
    */
   protected String propType;

   /**
    * The property file to which information is to be logged.
    */
   protected String propertyLogFileName;

   /**
    * The source location of a file which is to be moved to a destination.
    */
   private String src;

   /**
    * The destination location where the source file is to be moved to.
    */
   private String target;

   /**
    * The command which is sent to the operating system for execution.
    */
   private String command;

   /**
    * The section name in an ant property file.
    */
   private String section;

   /**
    * The variable name in an ant property file.
    */
   private String variableName;

   /**
    * Arguments for an rpm runAITask
    */
   private Object[] rpms;

   /**
    * package for an rpm runAITask
    */
   private String rpmPackage;

   /**
    * String to search for (text or regex) after running a task's platform task(s)
    */
   protected String[] successString;

   /**
    * String to search for that causes the task to fail
    */
   protected String[] failString;

   /**
    * The helper class used to execute some tasks' platform Ant tasks.
    */
   private SupportHelper theSupportHelper;

   /**
    * registry key used by registry task
    */
   protected int registryKey;

   /**
    * port number used by port related ant task
    */
   protected int portNumber;

   /**
    * Service pack number.
    */
   protected int servicePack;

   /**
    * The amount of time to wait for some action to complete, in seconds.
    */
   int nTimeOut_Sec;

   /**
    * The amount of time to pause for some action to occur, in seconds.
    */
   int nInterval_Sec;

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
   private boolean installStatus;

   /**
    * A boolean indicating whether text should be appended to an existing file or whether a new file should be created.
    */
   private boolean append;

   /**
    * Contains the privileges to be checked.
    */
   private List privileges;

   /**
    * Contains the service names to be checked.
    */
   private List services;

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
   private boolean shouldLogCommand;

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
   private String targetFileName;

   /**
    * Whether the run is local and interactive.
    */
   private boolean isLocalInteractive;
   
   /**
    * The original response file name.
    */
   private String originalResponseFileName;
}
