package com.ibm.jsdt.eclipse.main;

import java.io.File;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Use this class to store Strings that won't change at runtime.<p><p>
 */
public class ConstantStrings {

	/** copyright String. */
	public static final String copyright = "(C) Copyright IBM Corporation 2004, 2010."; //$NON-NLS-1$

	/** BBPType enum. */
	public static enum BBPType {
		/** Apache enum value. */
		APACHE,
		/** DB2 enum value. */
		DB2,
		/** Domino enum value. */
		DOMINO,
		/** LDAP enum value. */
		LDAP,
		/** MySQL enum value. */
		MYSQL,
		/** PHP enum value. */
		PHP,
		/** Websphere enum value. */
		WAS,
		/** indicates a bbp of a custom type. */
		CUSTOM;

		/**
		 * Returns the enum name in lower case.
		 *
		 * {@inheritDoc}
		 */
		@Override
		public String toString() {

			return super.toString().toLowerCase();
		}
	}

	/** current version, 3.2.0.0. */
	public static String CURRENT_VERSION = "3.2.0.0"; //$NON-NLS-1$

	/** version 3.0. */
	public static String VERSION_3_0 = "3.0"; //$NON-NLS-1$

	/** version 3.1.1.0. */
	public static String VERSION_3_1_1_0 = "3.1.1.0"; //$NON-NLS-1$

	/** version 3.1.2.0. */
	public static String VERSION_3_1_2_0 = "3.1.2.0"; //$NON-NLS-1$

	/** version 3.2.0.0. */
	public static String VERSION_3_2_0_0 = "3.2.0.0"; //$NON-NLS-1$

	/** version String. */
	public static String VERSION = "version"; //$NON-NLS-1$

	/** value for the "Abstract Variable" preset property. */
	public static final String ABSTRACT_VARIABLE_PROPERTY_PRESET = "abstract_variable_preset"; //$NON-NLS-1$

	/** value for the "Abstract Variable" type property. */
	public static final String ABSTRACT_VARIABLE_PROPERTY_TYPE = "abstract_variable_type"; //$NON-NLS-1$

	/** SIR node String. */
	public static final String SOFTWARE_IMAGE_ROOT = "softwareImageRoot"; //$NON-NLS-1$

	/** PDE launch String. */
	public static final String PDELAUNCH = "pdelaunch"; //$NON-NLS-1$

	/** "Localhost" String. */
	public static final String LOCALHOST = "localhost"; //$NON-NLS-1$

	/** Dialog Sizing Width. */
	public static final int DIALOG_WIDTH = 450;

	/** int use to size any controls on dialogs such as buttons that need to be of a fixed width. */
	public static final int DIALOG_CONTROL_SIZE = 100;

	/** PORT_MAX int. */
	public static final int PORT_MAX = 65535;

	/** SIZING_WIZARD_WIDTH int. */
	public static final int SIZING_WIZARD_WIDTH = 500;

	/** SIZING_WIZARD_HEIGHT int. */
	public static final int SIZING_WIZARD_HEIGHT = 500;

	/** defaults to Locale.getDefault(). */
	public static final NumberFormat FORMAT_DISPLAY = NumberFormat.getNumberInstance();
	/** defaults to Locale.getDefault(). */
	public static final NumberFormat FORMAT_INPUT = NumberFormat.getNumberInstance();
	/** Hard coded to en_US for xml file compatibility. */
	public static final NumberFormat FORMAT_XML = NumberFormat.getNumberInstance(Locale.US);
	/** displays decimal symbols from Locale.getDefault(). */
	public static final DecimalFormatSymbols SYMBOLS_INPUT = new DecimalFormatSymbols();
	/** displays decimal symbols from Locale.US. */
	public static final DecimalFormatSymbols SYMBOLS_XML = new DecimalFormatSymbols(Locale.US);
	/** Id for the Application Editor.<p><p> */
	public static final String EDITOR_APPLICATION_ID = "com.ibm.jsdt.eclipse.editors.ApplicationEditor"; //$NON-NLS-1$

	/** id for the solution editor.<p><p> */
	public static final String EDITOR_SOLUTION_ID = "com.ibm.jsdt.eclipse.editors.SolutionEditor"; //$NON-NLS-1$

	/** source page id in the editor files.<p><p> */
	public static final String EDITOR_SOURCE_PAGE_ID = "com.ibm.eec.fef.ui.pages.source.XMLEditor"; //$NON-NLS-1$

	/** welcome page id in the editor files.<p><p> */
	public static final String EDITOR_WELCOME_PAGE_ID = "com.ibm.jsdt.eclipse.editors.pages.Welcome"; //$NON-NLS-1$

	/** files page id in the editor files.<p><p> */
	public static final String EDITOR_FILES_PAGE_ID = "com.ibm.jsdt.eclipse.editors.pages.Files"; //$NON-NLS-1$

	/** general page id in the editor files.<p><p> */
	public static final String EDITOR_GENERAL_PAGE_ID = "com.ibm.jsdt.eclipse.editors.pages.General"; //$NON-NLS-1$

	/** programs page id in the editor files.<p><p> */
	public static final String EDITOR_PROGRAMS_PAGE_ID = "com.ibm.jsdt.eclipse.editors.pages.Programs"; //$NON-NLS-1$

	/** tasks page id in the editor files.<p><p> */
	public static final String EDITOR_TASKS_PAGE_ID = "com.ibm.jsdt.eclipse.editors.pages.Tasks"; //$NON-NLS-1$

	/** variables page id in the editor files.<p><p> */
	public static final String EDITOR_VARIABLES_PAGE_ID = "com.ibm.jsdt.eclipse.editors.pages.Variables"; //$NON-NLS-1$

	/** CHEAT_SHEET_APPLICATION_CREATION id in the cheat sheet files.<p><p> */
	public static final String CHEAT_SHEET_APPLICATION_CREATION = "com.ibm.jsdt.eclipse.cheatsheets.appwrapper"; //$NON-NLS-1$

	/** CHEAT_SHEET_SOLUTION_LAUNCHER id in the cheat sheet files.<p><p> */
	public static final String CHEAT_SHEET_SOLUTION_LAUNCHER = "com.ibm.jsdt.eclipse.cheatsheets.launch"; //$NON-NLS-1$

	/** CHEAT_SHEET_SOLUTION_CREATION id in the cheat sheet files.<p><p> */
	public static final String CHEAT_SHEET_SOLUTION_CREATION = "com.ibm.jsdt.eclipse.cheatsheets.solution"; //$NON-NLS-1$
	/** The empty String.<p><p> */
	public static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/** Preference ID for the preference that drives whether we prompt saving editors before building. */
	public static final String SAVE_PREFERENCE = "SAVE_ALL_BEFORE_BUILD"; //$NON-NLS-1$

	/** Property used to find the object bound to a part. */
	public static final String VIEWER_PART_DATA = "VIEWER_PART_DATA";	 //$NON-NLS-1$

	/** This is the character required inputs are marked with. */
	public static final String REQUIRED_CHARACTER = "*"; //$NON-NLS-1$

	/** Help id String.<p><p> */
	public static final String HELP_ID = ""; //$NON-NLS-1$

	/** Period (.) String. */
	public static final String DOT = "."; //$NON-NLS-1$

	/** Colon String. */
	public static final String COLON = Locale.getDefault().getLanguage().equals(Locale.FRENCH.getLanguage()) ? " : " : ": ";  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$

	/** Comma String. */
	public static final String COMMA = ","; //$NON-NLS-1$

	/** Left parenthesis String. */
	public static final String LEFT_PARENTHESIS = "("; //$NON-NLS-1$

	/** Right parenthesis String. */
	public static final String RIGHT_PARENTHESIS = ")"; //$NON-NLS-1$

	/** Project description file name.<p><p> */
	public static final String PROJECT_FILE = ".project"; //$NON-NLS-1$

	/** Export settings file name. */
	public static final String EXPORT_SETTINGS_FILE = ".export"; //$NON-NLS-1$

	/** Directory Up String ("..").<p><p> */
	public static final String DIRECTORY_UP = ".."; //$NON-NLS-1$

	/** Java virtual machine folder String. */
	public static final String DIRECTORY_DJTJRE = "DJTJRE"; //$NON-NLS-1$

	/** Project properties settings directory String. */
	public static final String DIRECTORY_SETTINGS = ".settings"; //$NON-NLS-1$

	/** External jars directory name .<p><p> */
	public static final String DIRECTORY_EXTERNAL_JARS = "externalSupportJars"; //$NON-NLS-1$

	/** Graphics (files) directory name .<p><p> */
	public static final String DIRECTORY_GRAPHICS = "graphics"; //$NON-NLS-1$

	/** Targets (files) directory name .<p><p> */
	public static final String DIRECTORY_TARGETS = "targets"; //$NON-NLS-1$

	/** Tasks directory name .<p><p> */
	public static final String DIRECTORY_TASKS = "tasks"; //$NON-NLS-1$

	/** User Programs (files) directory name .<p><p> */
	public static final String DIRECTORY_USER_PROGRAMS = "userPrograms"; //$NON-NLS-1$

	/** the directory to place the eclipse support jars .<p><p> */
	public static final String DIRECTORY_ECLIPSE_SUPP0RT = "eclipseSupport"; //$NON-NLS-1$

	/** solution launcher directory .<p><p> */
	public static final String DIRECTORY_SOLUTION_LAUNCHER = "solutionLauncher"; //$NON-NLS-1$

	/** Solution Enabler directory*/
	public static final String DIRECTORY_SOLUTION_ENABLER = "SolutionEnabler"; //$NON-NLS-1$

	/** Solution Enabler license directory.<p><p> */
	public static final String DIRECTORY_LICENSE = "license"; //$NON-NLS-1$

	/** Solution Enabler readme directory.<p><p> */
	public static final String DIRECTORY_README = "readme"; //$NON-NLS-1$

	/** Solution Enabler documentation (information) directory.<p><p> */
	public static final String DIRECTORY_DOCUMENTATION = "info"; //$NON-NLS-1$

	/** Solution Enabler first steps directory.<p><p> */
	public static final String DIRECTORY_FIRST_STEPS = "firststeps"; //$NON-NLS-1$

	/** Solution Enabler launchpad directory.<p><p> */
	public static final String DIRECTORY_LAUNCHPAD = "launchpad"; //$NON-NLS-1$

	/** Solution Enabler logs directory.<p><p> */
	public static final String DIRECTORY_LOGS = "logs"; //$NON-NLS-1$

	/** DIRECTORY_LOG. */
	public static final String DIRECTORY_LOG = "log"; //$NON-NLS-1$

	/** DIRECTORY_SOURCE. */
	public static final String DIRECTORY_SOURCE = "src"; //$NON-NLS-1$

	/** bin directory.<p><p> */
	public static final String DIRECTORY_BIN = "bin"; //$NON-NLS-1$

	/** The webserver tree directory. */
	public static final String DIRECTORY_WEBSERVER_TREE =  "" + File.separator + "" + File.separator + "" + File.separator + "webserver" + File.separator + "tree"; //$NON-NLS-1$ //$NON-NLS-2$

	/** If there is no app descriptor.xml file in a plugin, this is what is used in the name of the newly created
	 *  serialized application file.
	 */
	public static final String APPLICATION_SER_COMPONENT = "_application";

	/** splash screen directory.<p><p> */
	public static final String DIRECTORY_SPLASHSCREEN = "splashscreen"; //$NON-NLS-1$

	/** Stores program targets to platform specific target relationships. */
	public static final String TARGETS_PROPERTIES_FILE = "targets.properties"; //$NON-NLS-1$

	/** Java class extension String. */
	public static final String EXTENSION_CLASS = "class"; //$NON-NLS-1$

	/** Java properties extension String. */
	public static final String EXTENSION_PROPERTIES = "properties"; //$NON-NLS-1$

	/** Java jar (Java Archive file) extension String. */
	public static final String EXTENSION_JAR = "jar"; //$NON-NLS-1$

	/** EAR (Enterprise Application Archive ) file extension String. */
	public static final String EXTENSION_EAR = "ear"; //$NON-NLS-1$

	/** NSF (Notes Storage Facility ) file extension String. */
	public static final String EXTENSION_NSF = "nsf"; //$NON-NLS-1$

	/** NTF (Note Template Facility  ) file extension String. */
	public static final String EXTENSION_NTF = "ntf"; //$NON-NLS-1$

	/** GIF (Graphics Interchange Format) file extension String. */
	public static final String EXTENSION_GIF = "gif"; //$NON-NLS-1$

	/** JPG (Joint Photographic Experts Group) file extension String. */
	public static final String EXTENSION_JPG = "jpg"; //$NON-NLS-1$

	/** PNG (Portable Network Graphic) file extension String. */
	public static final String EXTENSION_PNG = "png"; //$NON-NLS-1$

	/** ICO (Icon) file extension String. */
	public static final String EXTENSION_ICO = "ico"; //$NON-NLS-1$

	/** User Management Application XML file extension String. */
	public static final String EXTENSION_AXML = "axml";

	/** User Management Solution XML file extension String. */
	public static final String EXTENSION_SXML = "sxml";

	/** XML file extension String. */
	public static final String EXTENSION_XML = "xml"; //$NON-NLS-1$

	/** Serialized file extension String. */
	public static final String EXTENSION_SER = "ser";

	/** TMP (Temporary ) file extension String.<p><p> */
	public static final String EXTENSION_TMP = "tmp"; //$NON-NLS-1$

	/** TXT (Text) file extension String.<p><p> */
	public static final String EXTENSION_TXT = "txt"; //$NON-NLS-1$

	/** SAVE FILE extension String.<p><p> */
	public static final String EXTENSION_SAVEFILE = "file"; //$NON-NLS-1$

	/** USER PROGRAMS extension String.<p><p> */
	public static final String EXTENSION_USER_PROGRAMS = "userPrograms"; //$NON-NLS-1$

	/** Java class extension with period (dot) String. */
	public static final String EXTENSION_DOT_CLASS = ".class"; //$NON-NLS-1$

	/** EAR extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_EAR = ".ear"; //$NON-NLS-1$

	/** NSF extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_NSF = ".nsf"; //$NON-NLS-1$

	/** NTF extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_NTF = ".ntf"; //$NON-NLS-1$

	/** Properties extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_PROPERTIES = ".properties"; //$NON-NLS-1$

	/** Jar extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_JAR = ".jar"; //$NON-NLS-1$

	/** GIF extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_GIF = ".gif"; //$NON-NLS-1$

	/** JPG extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_JPG = ".jpg"; //$NON-NLS-1$

	/** PNG extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_PNG = ".png"; //$NON-NLS-1$

	/** ICO extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_ICO = ".ico"; //$NON-NLS-1$

	/** User Management Application XML extension with period (dot) <p><p> */
	public static final String EXTENSION_DOT_AXML = ".axml";

	/** User Management Solution extension with period (dot) <p><p> */
	public static final String EXTENSION_DOT_SXML = ".sxml";

	/** XML extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_XML = ".xml"; //$NON-NLS-1$

	/** Serialized extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_SER = ".ser";

	/** TMP extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_TMP = ".tmp"; //$NON-NLS-1$

	/** TXT extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_TXT = ".txt"; //$NON-NLS-1$

	/** SAVE FILE extension with period (dot) .<p><p> */
	public static final String EXTENSION_DOT_SAVEFILE = ".file"; //$NON-NLS-1$

	/** Files with all extensions, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL = "*.*"; //$NON-NLS-1$

	/** Files with class file extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_CLASS = "*.class"; //$NON-NLS-1$

	/** Files with properties file extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_PROPERTIES = "*.properties"; //$NON-NLS-1$

	/** Files with jar file extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_JAR = "*.jar"; //$NON-NLS-1$

	/** Files with EAR file extension.<p><p> */
	public static final String EXTENSION_ALL_EAR = "*.ear"; //$NON-NLS-1$

	/** Files with GIF file type extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_GIF = "*.gif"; //$NON-NLS-1$

	/** Files with JPG file type extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_JPG = "*.jpg"; //$NON-NLS-1$

	/** Files with PNG file type extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_PNG = "*.png"; //$NON-NLS-1$

	/** Files with GIF, JPG and PNG file type extensions, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_GRAPHICS = "*.gif;*.jpg;*.png"; //$NON-NLS-1$

	/** Files with ICO file extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_ICO = "*.ico"; //$NON-NLS-1$

	/** Files with User Management Application XML file extension. <p><p> */
	public static final String EXTENSION_ALL_AXML = "*.axml";

	/** Files with User Management Solution XML file extension. <p><p> */
	public static final String EXTENSION_ALL_SXML = "*.sxml";

	/** Files with XML file extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_XML = "*.xml"; //$NON-NLS-1$

	/** Files with Serialized file extension.<p><p> */
	public static final String EXTENSION_ALL_SER = "*.ser";

	/** Files with SAVE FILE extension, * (asterisk) means one or more characters.<p><p> */
	public static final String EXTENSION_ALL_SAVEFILE = "*.file"; //$NON-NLS-1$

	/** external jar directory String. */
	public static final String EXTERNAL_SUPPORT_JARS = "externalSupportJars"; //$NON-NLS-1$

	/** Jar filenames .<p><p> */
	public static final String DJT_SUPPORT_JAR = "DJT_Support.jar"; //$NON-NLS-1$

	/** DJT_IBMNSIT_JAR. */
	public static final String DJT_IBMNSIT_JAR = "DJT_ibmnsit.jar"; //$NON-NLS-1$

	/** IRU_SUPPORT_JAR. */
	public static final String IRU_SUPPORT_JAR = "IRU_Support.jar"; //$NON-NLS-1$

	/** ARCH_S390.*/
	public static final String ARCH_S390 = "s390"; //$NON-NLS-1$

	/** The feature id for the Itasca feature.
	 */
	public static final String ITASCA = "Itasca";

	/** The non-config portion of the Itasca support jars name. Must be appended in order to create the
	 *  full name.
	 */
	public static final String ITASCA_JAR = "AZQ_Component.jar";

	/** Alphabet upper case String.<p><p> */
	public static final String ALPHABET_UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"; //$NON-NLS-1$

	/** Alphabet lower case String.<p><p> */
	public static final String ALPHABET_LOWER = "abcdefghijklmnopqrstuvwxyz"; //$NON-NLS-1$

	/** Both upper and lower case alphabet.<p><p> */
	public static final String ALPHABET = ALPHABET_UPPER + ALPHABET_LOWER;

	/**
	 * Numerals String.<p>
	 * Includes 0 - 9 (Arabic) as well as the zero digits of the input and XML symbols.<p><p>
	 */
	public static final String NUMERIC = "0123456789" + //$NON-NLS-1$
			SYMBOLS_INPUT.getZeroDigit() +
			SYMBOLS_XML.getZeroDigit();

	/** Dash (minus) String.<p><p> */
	public static final String DASH = "-";

	/** Alphabet and Number String.<p><p> */
	public static final String ALPHANUMERIC = ALPHABET + NUMERIC;

	/** Alphabet and Number String plus underscore.<p><p> */
	public static final String ALPHANUMERIC_ = ALPHANUMERIC + "_"; //$NON-NLS-1$

	/** Alphabet and Number String plus underscore and dash.<p><p> */
	public static final String ALPHANUMERIC_UNDERSCORE_DASH = ALPHANUMERIC_ + "-";

	/** White space String.<p><p> */
	public static final String WHITESPACE = " \t\r\f\n"; //$NON-NLS-1$

	/** Space String.<p><p> */
	public static final String SPACE = " "; //$NON-NLS-1$

	/** chown command used on non-Windows platforms. */
	public static final String CHOWN_COMMAND = "chown";

	/** Boolean Strings. Sequence is significant.<p><p> */
	public static final String[] BOOLEAN = { "true", "false" }; //$NON-NLS-1$ //$NON-NLS-2$

	/** Invalid file name characters on Linux. */
	public static final String INVALID_FILENAME_CHARACTERS_LINUX = ""; //$NON-NLS-1$

	/** Invalid file name characters on Windows. */
	public static final String INVALID_FILENAME_CHARACTERS_WINDOWS = ""; //$NON-NLS-1$

	/** Unix shell metacharacters. */
	public static final String SHELL_METACHARACTERS_UNIX = ""; //$NON-NLS-1$

	/** OS independent invalid file name characters.<p><p> */
	public static final String INVALID_FILENAME_CHARACTERS = ""; //$NON-NLS-1$

	/** All of the prefixes needed to build a path on a windows platform. */
	public static final TreeSet<String> VALID_FILENAME_PREFIXES_WINDOWS = new TreeSet<String>();
	static {
		for (int i = 0; i < 26; i++) {
			VALID_FILENAME_PREFIXES_WINDOWS.add((char) ('A' + i) + ":\\");
			VALID_FILENAME_PREFIXES_WINDOWS.add((char) ('a' + i) + ":\\");
		}
	}

	/** All of the prefixes needed to build a path on a unix platform.
	 */
	public static final TreeSet<String> VALID_FILENAME_PREFIXES_UNIX = new TreeSet<String>();
	static {
		VALID_FILENAME_PREFIXES_UNIX.add("/");
	}

	/** The set of all valid prefixes, regardless of platform. */
	public static final TreeSet<String> VALID_FILENAME_PREFIXES = new TreeSet<String>();
	static {
		VALID_FILENAME_PREFIXES.addAll(VALID_FILENAME_PREFIXES_WINDOWS);
		VALID_FILENAME_PREFIXES.addAll(VALID_FILENAME_PREFIXES_UNIX);
	}

	/**
	 * Disk type for Content node type String.
	 */
	public static final String DISK_TYPE_CD = "CD"; //$NON-NLS-1$

	/** DVD disk type. */
	public static final String DISK_TYPE_DVD = "DVD"; //$NON-NLS-1$

	/** 'exact'.*/
	public static final String DISK_RECOGNITION_EXACT = "exact"; //$NON-NLS-1$

	/** 'strict'.*/
	public static final String DISK_RECOGNITION_STRICT = "strict"; //$NON-NLS-1$

	/** 'typical'.*/
	public static final String DISK_RECOGNITION_TYPICAL = "typical"; //$NON-NLS-1$

	/** 'none'.*/
	public static final String DISK_RECOGNITION_NONE = "none"; //$NON-NLS-1$

	/** 'custom'.*/
	public static final String PROGRAM_TYPE_CUSTOM = "custom"; //$NON-NLS-1$

	/** 'installshield'.*/
	public static final String PROGRAM_TYPE_INSTALLSHIELD = "installshield"; //$NON-NLS-1$

	/** 'ibminstallationmanager'.*/
	public static final String PROGRAM_TYPE_IIM = "ibminstallationmanager"; //$NON-NLS-1$

	/** 'java'.*/
	public static final String PROGRAM_TYPE_JAVA = "java"; //$NON-NLS-1$

	/** Ant program type.*/
	public static final String PROGRAM_TYPE_ANT = "ant"; //$NON-NLS-1$

	/** 'ibmicommand'.*/
	public static final String PROGRAM_TYPE_IBMICOMMAND = "ibmicommand"; //$NON-NLS-1$

	/** 'ibmiprogram'.*/
	public static final String PROGRAM_TYPE_IBMIPROGRAM = "ibmiprogram"; //$NON-NLS-1$

	/** All program types. Sequence is significant.<p><p> */
	public static final String[] PROGRAM_TYPES = {
		PROGRAM_TYPE_CUSTOM,
		PROGRAM_TYPE_INSTALLSHIELD,
		PROGRAM_TYPE_IIM,
		PROGRAM_TYPE_JAVA,
		PROGRAM_TYPE_ANT,
		PROGRAM_TYPE_IBMICOMMAND,
		PROGRAM_TYPE_IBMIPROGRAM };

	/** Program type labels.  Sequence matches program types.<p><p> */
	public static final String[] PROGRAM_TYPE_LABELS = {
		MainPlugin.getDefault().getResourceString("program_type_custom_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("program_type_ismp_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("program_type_iim_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("program_type_java_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("program_type_ant_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("program_type_ibmicommand_label"), // $NON-NLS-1$
		MainPlugin.getDefault().getResourceString("program_type_ibmiprogram_label") // $NON-NLS-1$
	};

	/** Success return code.<p><p> */
	public static final String PROGRAM_SUCCESS_TYPE_RETURNCODE = "returnCode"; //$NON-NLS-1$

	/** Success log String.<p><p> */
	public static final String PROGRAM_SUCCESS_TYPE_LOGSTRING = "logString"; //$NON-NLS-1$

	/** Success ignore.<p><p> */
	public static final String PROGRAM_SUCCESS_TYPE_IGNORE = "ignore"; //$NON-NLS-1$

	/** All program success types.<p><p> */
	public static final String[] PROGRAM_SUCCESS_TYPES = {
		PROGRAM_SUCCESS_TYPE_RETURNCODE,
		PROGRAM_SUCCESS_TYPE_LOGSTRING,
		PROGRAM_SUCCESS_TYPE_IGNORE };

	/** Program success type labels.  Sequence matches program success types.<p><p> */
	public static final String[] PROGRAM_SUCCESS_TYPE_LABELS = {
		MainPlugin.getDefault().getResourceString("program_success_return_code_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("program_success_log_string_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("program_success_ignore_label") }; //$NON-NLS-1$

	/** Defines the name of the target element in the ant xml. */
	public static final String ANT_BUILD_FILE_TARGET_NODE = "target"; // $NON-NLS-1$

	/** Defines the name of the attribute used on the target element in the ant xml to denote the name of the target. */
	public static final String ANT_BUILD_FILE_TARGET_NAME_NODE = "name"; // $NON-NLS-1$

	/** Defines the name of the element in the ant xml that is the root node. */
	public static final String ANT_BUILD_FILE_PROJECT_NODE = "project"; // $NON-NLS-1$

	/** Defines the name of the attribute used on the project element in the ant xml to denote the default target to run. */
	public static final String ANT_BUILD_FILE_DEFAULT_TARGET_NODE = "default"; // $NON-NLS-1$

	/** OS_AIX. */
	public static final String OS_AIX = "AIX"; //$NON-NLS-1$

	/** OS_HPUX_ITANIUM. */
	public static final String OS_HPUX_ITANIUM = "hpux_itanium"; //$NON-NLS-1$

	/** OS_HPUX_RISC. */
	public static final String OS_HPUX_RISC = "hpux_risc"; //$NON-NLS-1$

	/** OS_OS400. */
	public static final String OS_OS400 = "OS/400"; //$NON-NLS-1$

	/** The schema name that represents an os of type z/Linux 32 bit.
	 */
	public static final String OS_Z_LINUX_32 = "z_linux_32";

	/** The schema name that represents an os of type z/Linux 64 bit.
	 */
	public static final String OS_Z_LINUX_64 = "z_linux_64";

	/** The schema name for the Linux on Power OS schema type.
	 */
	public static final String OS_LINUX_ON_POWER = "LinuxOnPOWER";

	/** OS_LINUX_X86_32. */
	public static final String OS_LINUX_X86_32 = "Linux_x86_32"; //$NON-NLS-1$

	/** OS_LINUX_X86_64. */
	public static final String OS_LINUX_X86_64 = "Linux_x86_64"; //$NON-NLS-1$

	/** OS_SOLARIS_SPARC_32. */
	public static final String OS_SOLARIS_SPARC_32 = "sunos_sparc_32"; //$NON-NLS-1$

	/** OS_SOLARIS_SPARC_64. */
	public static final String OS_SOLARIS_SPARC_64 = "sunos_sparc_64"; //$NON-NLS-1$

	/** OS_SOLARIS_X86_32. */
	public static final String OS_SOLARIS_X86_32 = "sunos_x86_32"; //$NON-NLS-1$

	/** OS_SOLARIS_X86_64. */
	public static final String OS_SOLARIS_X86_64 = "sunos_x86_64"; //$NON-NLS-1$

	/** OS_WINDOWS. */
	public static final String OS_WINDOWS = "Windows"; //$NON-NLS-1$

	/**
	 * Operating systems.<p><p>
	 */
	public static final String[] OPERATING_SYSTEMS = { OS_AIX,
		OS_LINUX_X86_32,
		OS_LINUX_X86_64,
		OS_LINUX_ON_POWER,
		OS_OS400,
		OS_WINDOWS,
		OS_SOLARIS_SPARC_32,
		OS_SOLARIS_SPARC_64,
		OS_SOLARIS_X86_32,
		OS_SOLARIS_X86_64,
		OS_HPUX_RISC,
		OS_HPUX_ITANIUM,
		OS_Z_LINUX_32,
		OS_Z_LINUX_64
	};

	/**
	 * Map from operating system string to override model int.
	 */
	public static final HashMap<String,Integer> osConstantStringToOverrideModelInt = new HashMap<String,Integer>();

	/** initialize correspondence map. */
	static {
		osConstantStringToOverrideModelInt.put(OS_AIX,12);
		osConstantStringToOverrideModelInt.put(OS_HPUX_ITANIUM,20);
		osConstantStringToOverrideModelInt.put(OS_HPUX_RISC,18);
		osConstantStringToOverrideModelInt.put(OS_OS400,22);
		osConstantStringToOverrideModelInt.put(OS_Z_LINUX_32,28);
		osConstantStringToOverrideModelInt.put(OS_Z_LINUX_64,30);
		osConstantStringToOverrideModelInt.put(OS_LINUX_ON_POWER,10);
		osConstantStringToOverrideModelInt.put(OS_LINUX_X86_32,6);
		osConstantStringToOverrideModelInt.put(OS_LINUX_X86_64,8);
		osConstantStringToOverrideModelInt.put(OS_SOLARIS_SPARC_32,24);
		osConstantStringToOverrideModelInt.put(OS_SOLARIS_SPARC_64,26);
		osConstantStringToOverrideModelInt.put(OS_SOLARIS_X86_32,14);
		osConstantStringToOverrideModelInt.put(OS_SOLARIS_X86_64,16);
		osConstantStringToOverrideModelInt.put(OS_WINDOWS,4);
	}

	/**
	 * Unix operating systems (excludes Windows).<p><p>
	 */
	public static final String[] UNIX_OPERATING_SYSTEMS = { OS_AIX,
		OS_HPUX_RISC,
		OS_Z_LINUX_32,
		OS_Z_LINUX_64,
		OS_LINUX_ON_POWER,
		OS_LINUX_X86_32,
		OS_LINUX_X86_64,
		OS_SOLARIS_SPARC_32,
		OS_SOLARIS_SPARC_64,
		OS_SOLARIS_X86_32,
		OS_SOLARIS_X86_64 };

	/** Labels for operating systems.<p><p> */
	private static final String[] OPERATING_SYSTEM_LABELS = {
		MainPlugin.getDefault().getResourceString("operating_system_aix_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_hpux_itanium_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_hpux_risc_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_os400_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_z_linux_32_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_z_linux_64_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_linux_on_power_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_linux_x86_32_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_linux_x86_64_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_solaris_sparc_32_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_solaris_sparc_64_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_solaris_x86_32_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_solaris_x86_64_label"),//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("operating_system_windows_label") }; //$NON-NLS-1$

	/** The operating system labels held in a sorted list.
	 */
	public static List<String> OPERATING_SYSTEM_LABEL_LIST = new ArrayList<String>(Arrays.asList(OPERATING_SYSTEM_LABELS));
	static {
		Collections.sort(OPERATING_SYSTEM_LABEL_LIST);
	}

	/**
	 * Static map containing localized operating system labels as the keys
	 * and the raw schema names (the values found in OPERATING_SYSTEMS) as values.
	 */
	public static final Map<String, String> OPERATING_SYSTEM_LABEL_TO_NAME;

	/**
	 *  Static map containing operating system names as keys, and the localized label as
	 *  values.
	 */
	public static final Map<String, String> OPERATING_SYSTEM_NAME_TO_LABEL;

	static {

		OPERATING_SYSTEM_NAME_TO_LABEL = new HashMap<String, String>();
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_AIX, MainPlugin.getDefault().getResourceString(
			"operating_system_aix_label")); //$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_LINUX_X86_32, MainPlugin.getDefault().getResourceString(
			"operating_system_linux_x86_32_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_LINUX_X86_64, MainPlugin.getDefault().getResourceString(
			"operating_system_linux_x86_64_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_LINUX_ON_POWER, MainPlugin.getDefault().getResourceString(
			"operating_system_linux_on_power_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_OS400, MainPlugin.getDefault().getResourceString(
			"operating_system_os400_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_WINDOWS, MainPlugin.getDefault().getResourceString(
			"operating_system_windows_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_SOLARIS_SPARC_32, MainPlugin.getDefault().getResourceString(
			"operating_system_solaris_sparc_32_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_SOLARIS_SPARC_64, MainPlugin.getDefault().getResourceString(
			"operating_system_solaris_sparc_64_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_SOLARIS_X86_32, MainPlugin.getDefault().getResourceString(
			"operating_system_solaris_x86_32_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_SOLARIS_X86_64, MainPlugin.getDefault().getResourceString(
			"operating_system_solaris_x86_64_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_HPUX_RISC, MainPlugin.getDefault().getResourceString(
			"operating_system_hpux_risc_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_HPUX_ITANIUM, MainPlugin.getDefault().getResourceString(
			"operating_system_hpux_itanium_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_Z_LINUX_32, MainPlugin.getDefault().getResourceString(
			"operating_system_z_linux_32_label"));//$NON-NLS-1$
		OPERATING_SYSTEM_NAME_TO_LABEL.put(OS_Z_LINUX_64, MainPlugin.getDefault().getResourceString(
			"operating_system_z_linux_64_label"));//$NON-NLS-1$

		OPERATING_SYSTEM_LABEL_TO_NAME = new HashMap<String, String>();

		for (Map.Entry<String, String> entry : OPERATING_SYSTEM_NAME_TO_LABEL.entrySet()) {
			OPERATING_SYSTEM_LABEL_TO_NAME.put(entry.getValue(), entry.getKey());
		}
	}

	/** Languages.<p><p> */
	public static final String[] LANGUAGES = {
		"english",
		"french",
		"german",
		"italian",
		"japanese",
		"korean",
		"brazilianportuguese",
		"spanish",
		"simplifiedchinese",
		"traditionalchinese" };

	/** Languages labels. Sequence must match the languages list.<p><p> */
	public static final String[] LANGUAGE_LABELS = {
	MainPlugin.getDefault().getResourceString("language.label.english"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.french"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.german"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.italian"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.japanese"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.korean"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.brazilian.portuguese"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.spanish"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.simplifed.chinese"), //$NON-NLS-1$
	MainPlugin.getDefault().getResourceString("language.label.traditional.chinese") }; //$NON-NLS-1$

	/** Suffixes for properties files and corresponding languages. Sequence must match the languages list.<p><p> */
	public static final String[] LANGUAGES_FILE_SUFFIXES = {
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		""
	};

	/** Locales. Sequence must match the languages list.<p><p> */
	public static final String[] LOCALES = {
		Locale.ENGLISH.toString(),
		Locale.FRENCH.toString(),
		Locale.GERMAN.toString(),
		Locale.ITALIAN.toString(),
		Locale.JAPANESE.toString(),
		Locale.KOREAN.toString(),
		new Locale("pt","BR").toString(),
		new Locale("es","").toString(),
		Locale.CHINESE.toString(),
		Locale.TRADITIONAL_CHINESE.toString()
	};

	/** Locale encodings. Sequence must match the languages list.<p><p> */
	public static final String[] LOCALE_ENCODINGS = {
		"english",
		"french",
		"german",
		"italian",
		"japanese",
		"korean",
		"brazilianPortuguese",
		"spanish",
		"simplifiedChinese",
		"traditionalChinese"
	};

	/** Languages for licensing text. */
	public static final String[] LICENSE_LANGUAGES = new Vector<String>(){{
		addAll(Arrays.asList(LANGUAGES));
		add("czech");
		add("polish");
		add("turkish");
	}}.toArray(new String[0]);

	/** Labels for the licensing text languages as displayed in the plugin's user interface.
	 * Sequence must match the license languages list.<p><p>
	 */
	public static final String[] LICENSE_LANGUAGE_LABELS = new Vector<String>(){{
		addAll(Arrays.asList(LANGUAGE_LABELS));
		add(MainPlugin.getDefault().getResourceString("language.label.czech")); //$NON-NLS-1$
		add(MainPlugin.getDefault().getResourceString("language.label.polish")); //$NON-NLS-1$
		add(MainPlugin.getDefault().getResourceString("language.label.turkish")); //$NON-NLS-1$
	}}.toArray(new String[0]);

	/** Locales for licensing text. Sequence must match the license languages list.<p><p> */
	public static final String[] LICENSE_LOCALES = new Vector<String>(){{
		addAll(Arrays.asList(LOCALES));
		add(new Locale("cs","").toString());
		add(new Locale("pl","").toString());
		add(new Locale("tr","").toString());
	}}.toArray(new String[0]);

	/** Locale encodings for licensing text. Sequence must match the license languages list.<p><p> */
	public static final String[] LICENSE_LOCALE_ENCODINGS = new Vector<String>(){{
		addAll(Arrays.asList(LOCALE_ENCODINGS));
		add("czech");
		add("polish");
		add("turkish");
	}}.toArray(new String[0]);

	/**
	 * InstallShield property key types. Sequence must match ismpPropertyKeyTypeLabels.<p><p>
	 */
	public static final String[] ISMP_PROPERTY_KEY_TYPES = {"global", "product", "wizard"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** InstallShield property key types labels.  Sequence must match ismpPropertyKeyTypes.<p><p> */
	public static final String[] ISMP_PROPERTY_KEY_TYPE_LABELS = {
		MainPlugin.getDefault().getResourceString("ismp_property_key_type_global_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("ismp_property_key_type_product_label"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("ismp_property_key_type_wizard_label") }; //$NON-NLS-1$

	/**
	 * Map used to support ASCII to Native functionality.<p>
	 * The Map is ordered using a LinkedHashMap, so entries are searched in insertion order.<p><p>
	 */
	public static final Map<String, String> ASCII_TO_NATIVE =
		new LinkedHashMap<String, String>() {
			{
			// ascii -> native equivalents

			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");

			put("", "\u1e0a\u1e0c\u1e0e\u1e10\u1e12");
			put("", "\u1e0b\u1e0d\u1e0f\u1e11\u1e13");

			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");

			put("", "\u0124\u0126\u1e22\u1e24\u1e26\u1e28\u1e2a\u1f28\u1f29\u1f2a\u1f2b\u1f2c\u1f2d\u1f2e\u1f2f\u1f98\u1f99\u1f9a\u1f9b\u1f9c\u1f9d\u1f9e\u1f9f\u1fca\u1fcb\u1fcc");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");

			put("", "\u0139\u013b\u013d\u013f\u0141\u1e36\u1e38\u1e3a\u1e3c");
			put("", "\u013a\u013c\u013e\u0140\u0142\u1e37\u1e39\u1e3b\u1e3d");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");

			put("", "\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u014c\u014e\u0150\u01a0\u01fe\u1e4c\u1e4e\u1e50\u1e52\u1ecc\u1ece\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u1eda\u1edc\u1ede\u1ee0\u1ee2");
			put("", "\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u014d\u014f\u0151\u01a1\u01ff\u1e4d\u1e4f\u1e51\u1e53\u1ecd\u1ecf\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u1edb\u1edd\u1edf\u1ee1\u1ee3");
			put("", "");
			put("", "");
			put("", "");
			put("", "");

			put("", "\u0154\u0156\u0158\u1e58\u1e5a\u1e5c\u1e5e");
			put("", "\u0155\u0157\u0159\u1e59\u1e5b\u1e5d\u1e5f");
			put("", "");
			put("", "");
			put("", "");
			put("", "");

			put("", "\u00d9\u00da\u00db\u00dc\u0168\u016a\u016c\u016e\u0170\u0172\u1e72\u1e74\u1e76\u1e78\u1e7a\u1ee4\u1ee6\u1ee8\u1eea\u1eec\u1eee\u1ef0");
			put("", "\u00f9\u00fa\u00fb\u00fc\u0169\u016b\u016d\u016f\u0171\u0173\u1e73\u1e75\u1e77\u1e79\u1e7b\u1ee5\u1ee7\u1ee9\u1eeb\u1eed\u1eef\u1ef1");
			put("", "");
			put("", "");
			put("", "\u0174\u1e80\u1e82\u1e84\u1e86\u1e88");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			put("", "");
			}
		};

	/** List of jars that must be in the support jars folder. */
	public static final String[] SAT_COMPONET_JAR_FILES = {
		"AZY_SimpleEncryption.jar", "",
		"jlanclient.jar", "jlogEnglish.jar", "jt400.jar", "remoteaccess.jar", "ssh.jar", "AZC_ExpressLogger.jar"
	};

	/** lib. */
	public static final String DIRECTORY_LIB = "lib"; //$NON-NLS-1$

	/** DIRECTORY_EXT. */
	public static final String DIRECTORY_EXT = "ext"; //$NON-NLS-1$

	/** String "windows". */
	public static final String SOLUTION_LAUNCHER_WINDOWS_FOLDER = "windows"; //$NON-NLS-1$

	/** String "unix". */
	public static final String SOLUTION_LAUNCHER_UNIX_FOLDER = "unix"; //$NON-NLS-1$

	/** String array of files required for install. */
	public static final String[] FILES_FOR_INSTALL_SUPPORT = {"install.jar", "LAPApp.jar", "AZC_ExpressLogger.jar", "uninstall.xml"};

	/** the UUID/ServiceName of a BBP toolkit property.
	 */
	public static final String BBP_TOOLKIT_UUID_PROPERTY = "bbpToolkitUUID";

	/**
	 * the ComponentId of a BBP toolkit property.
	 *
	 */
	public static final String BBP_TOOLKIT_COMPONENT_ID_PROPERTY = "bbpComponentID";

	/** the short name of a BBP toolkit property.
	 */
	public static final String BBP_TOOLKIT_SHORT_NAME_PROPERTY = "bbpShortNameProperty";

	/** the x86 context id. */
	public static final String BBP_X86_CONTEXT = "bbp_x86_context";

	/** the i5 context id. */
	public static final String BBP_I5_CONTEXT = "bbp_i5_context";

	/** the x86 12 context id.
	 */
	public static final String BBP_X86_12_CONTEXT = "bbp_x86_12_context";

	/** the i5 12 context id.
	 */
	public static final String BBP_I5_12_CONTEXT = "bbp_i5_12_context";

	/** the foundations context id. */
	public static final String FOUNDATIONS_START_CONTEXT = "foundations_context";

	/** a list of x86 contexts. */
	private static final List<String> BBP_X86_CONTEXT_LIST;

	/** a list of i5 contexts. */
	private static final List<String> BBP_I5_CONTEXT_LIST;

	/** a list of foundations contexts. */
	private static final List<String> FOUNDATIONS_CONTEXT_LIST;

	/** cache the list of x86 contexts. */
	private static List<String> bbpX86Contexts;

	/** cache the list of i5 contexts. */
	private static List<String> bbpI5Contexts;

	/** cache the list of foundations contexts. */
	private static List<String> foundationsContexts;

	static {
		BBP_X86_CONTEXT_LIST = new ArrayList<String>() {
			{
				add(BBP_X86_CONTEXT);
				add(BBP_X86_12_CONTEXT);

			}
		};
		BBP_I5_CONTEXT_LIST = new ArrayList<String>() {
			{
				add(BBP_I5_CONTEXT);
				add(BBP_I5_12_CONTEXT);
			}
		};
		FOUNDATIONS_CONTEXT_LIST = new ArrayList<String>() {
			{
				add(FOUNDATIONS_START_CONTEXT);
			}
		};
	}

	/**
	 * get a unmodifiable list of x86 contexts. You can not modify this list.
	 * @return a unmodifiable list of x86 contexts. You can not modify this list.
	 */
	public static List<String> getBbpX86Contexts() {

		if (bbpX86Contexts == null) {
			bbpX86Contexts = new ArrayList<String>();
			bbpX86Contexts.addAll(BBP_X86_CONTEXT_LIST);
		}
		return Collections.unmodifiableList(bbpX86Contexts);
	}

	/**
	 * get a unmodifiable list of i5 contexts. You can not modify this list.
	 * @return a unmodifiable list of i5 contexts. You can not modify this list.
	 */
	public static List<String> getBbpI5Contexts() {

		if (bbpI5Contexts == null) {
			bbpI5Contexts = new ArrayList<String>();
			bbpI5Contexts.addAll(BBP_I5_CONTEXT_LIST);
		}
		return Collections.unmodifiableList(bbpI5Contexts);
	}

	/**
	 * get a unmodifiable list of foundations contexts. You can not modify this list.
	 * @return a unmodifiable list of foundations contexts. You can not modify this list.
	 */
	public static List<String> getFoundationsContexts() {

		if (foundationsContexts == null) {
			foundationsContexts = new ArrayList<String>();
			foundationsContexts.addAll(FOUNDATIONS_CONTEXT_LIST);
		}
		return Collections.unmodifiableList(foundationsContexts);
	}

	/** The begin of a resolver. */
	private static final String BBP_RESOLVER_OPEN = "${"; //$NON-NLS-1$

	/** The end of a resolver. */
	private static final String BBP_RESOLVER_CLOSE = "}"; //$NON-NLS-1$

	/** BBP resolver String. */
	private static final String BBP_RESOLVER = ""; //$NON-NLS-1$

	/** The resolver string to use if you need the BBP servers hostname. */
	public static final String BBP_SERVER_RESOLVER = createBlueCubeResolverString("fullyQualifiedHostname");

	/** The resolver string to use if you need the BBP server User. */
	public static final String BBP_USER_ID_RESOLVER = createBlueCubeResolverString("username");

	/** The resolver string to use if you need the BBP server Password. */
	public static final String BBP_USER_PASSWORD_RESOLVER = createBlueCubeResolverString("password");

	/** The INSTALL_LOCATION attribute. */
	public static final String INSTALL_LOCATION = "installLocation";

	/** The CONTEXT_ROOT attribute. */
	public static final String CONTEXT_ROOT = "contextRoot";

	/** local constant used for binding in a name service resolver. */
	public static final String BBP_BIND_TO_LOCAL = "local";

	/** all constant used for binding in a name service resolver. */
	public static final String BBP_BIND_TO_ALL = "all";

	/** list constant used for binding in a name service resolver. */
	public static final String BBP_BIND_TO_LIST = "list";

	/** public String constant. */
	public static final String BBP_PUBLIC = "public";

	/** public String constant. */
	public static final String BBP_PRIVATE = "private";

	/** public String constant. */
	public static final String BBP_PUBLIC_AND_PRIVATE = "publicAndPrivate";

	/** public String constant. */
	public static final String BBP_PUBLIC_OR_PRIVATE = "publicOrPrivate";

	/** public String constant. */
	public static final String BBP_PUBLIC_ELSE_PRIVATE = "publicElsePrivate";

	/** public String constant. */
	public static final String BBP_PRIVATE_ELSE_PUBLIC = "privateElsePublic";

	/** public String constant. */
	public static final String BBP_DOMINO = "domino";

	/** public String constant. */
	public static final String BBP_PRIVATE_OR_BOTH = "privateOrBoth";

	/** marks components that participate in the fixpack process. */
	public static final String BBP_IS_FIXPACK_COMPONENT = "isFixPackComponent";

	/**
	 * the constant is used to indicate if a BBP should process deploy elements.
	 */
	public static final String BBP_DEPLOY_VALUE = "deploy";

	/**
	 * the default value used when trying to identify components.
	 */
	public static final String BBP_DEFAULT_VALUE = "default";

	/** The String used to denote a repository resolver. */
	public static final String REPOSITORY = "repository"; //$NON-NLS-1$

	/** The String used to denote a bluecube resolver. */
	public static final String BLUECUBE = "bluecube"; //$NON-NLS-1$

	/** The String used to denote an application resolver. */
	public static final String APPLICATION = "application"; //$NON-NLS-1$

	/** The String used to denote a port resolver. */
	public static final String PORT = "port"; //$NON-NLS-1$

	/** The String used to denote an unbound port resolver. */
	public static final String UNBOUND_PORT = "unboundPort"; //$NON-NLS-1$

	/** The String used to denote a user management resolver. */
	public static final String USER_MANAGEMENT = "userManagement"; //$NON-NLS-1$

	/** The String used to denote a network action resolver. */
	public static final String NETWORK_ACTION = "networkAction"; //$NON-NLS-1$

	/** The String used to denote a user management variable resolver. */
	public static final String USER_MANAGEMENT_VARIABLE = "userManagementVariable"; //$NON-NLS-1$

	/** The String used to denote a network_host resolver. */
	public static final String NETWORK_HOST = "networkHost"; //$NON-NLS-1$

	/** The String used to denote a URL resolver. */
	public static final String URL = "url"; //$NON-NLS-1$

	/**
	 * Helper method for building a BBP resolver string used to resolve property at runtime.
	 *
	 * @param attribute the value of attribute value attribute
	 * @return the resolver String value
	 */
	public static String createBlueCubeResolverString(String attribute) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(BLUECUBE);
		buf.append("|attribute="); //$NON-NLS-1$
		buf.append(attribute);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building an application resolver string used to resolve property at runtime.
	 *
	 * @param uuid uuid
	 * @param attribute the value of attribute value attribute
	 * @return the resolver String value
	 */
	public static String createApplicationResolverString(String uuid, String attribute) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(APPLICATION);
		buf.append("|uuid="); //$NON-NLS-1$
		buf.append(uuid);
		buf.append("|attribute="); //$NON-NLS-1$
		buf.append(attribute);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Builds the fully qualified port id, which consists of:
	 * uuid.compid.portname.portname
	 * @param uuid uuid
	 * @param compid compid
	 * @param portname portname
	 * @return the portid
	 */
	public static String createPortId(String uuid, String compid, String portname) {
		StringBuffer buf = new StringBuffer();
		buf.append(uuid);
		buf.append(DOT);
		buf.append(compid);
		buf.append(DOT);
		buf.append(portname);
		buf.append(DOT);
		buf.append("portname");
		return buf.toString();
	}

	/**
	 * Helper method for building a port resolver string used to resolve a port property at runtime.
	 *
	 * @param portid the port id
	 * @return the resolver String value
	 */
	public static String createPortResolverString(String portid) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(PORT);
		buf.append("|portid="); //$NON-NLS-1$
		buf.append(portid);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building an unbound port resolver string.
	 *
	 * @param portid the port id
	 * @return the resolver String value
	 */
	public static String createUnboundPortResolverString(String portid) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(UNBOUND_PORT);
		buf.append("|portid="); //$NON-NLS-1$
		buf.append(portid);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building a repository resolver string used to resolve property at runtime.
	 *
	 * @param type - BBPType enum value indicating the BBP to resolve against
	 * @param staticid - String value for static ID, may be null
	 * @param attribute - the value of attribute value attribute
	 * @return the resolver String value
	 */
	public static String createStaticResolverString(BBPType type, String staticid, String attribute) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(REPOSITORY);
		buf.append("|type="); //$NON-NLS-1$
		buf.append(type);
		if (staticid != null) {
			buf.append("|staticid="); //$NON-NLS-1$
			buf.append(staticid);
		}
		buf.append("|attribute="); //$NON-NLS-1$
		buf.append(attribute);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building a repository resolver string used to resolve property at runtime.
	 *
	 * @param type - BBPType enum value indicating the BBP to resolve against
	 * @param uuid - solution uuid
	 * @param compid - compid value
	 * @param attribute - the value of attribute value attribute
	 * @return the resolver String value
	 */
	public static String createInstanceResolverString(BBPType type, String uuid, String compid, String attribute) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(REPOSITORY);
		buf.append("|type="); //$NON-NLS-1$
		buf.append(type);
		buf.append("|uuid="); //$NON-NLS-1$
		buf.append(uuid);
		buf.append("|compid="); //$NON-NLS-1$
		buf.append(compid);
		buf.append("|attribute="); //$NON-NLS-1$
		buf.append(attribute);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building a user management resolver string used to resolve property at runtime.
	 *
	 * @param attribute the value of attribute value attribute
	 * @return the resolver String value
	 */
	public static String createUserManagementResolverString(String attribute) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(USER_MANAGEMENT);
		buf.append("|attribute="); //$NON-NLS-1$
		buf.append(attribute);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building a network action resolver lookup string
	 *
	 * @param attribute name of the attribute to be looked up
	 * @return the resolver String value
	 */
	public static String createNetworkActionResolverString(String attribute) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(NETWORK_ACTION);
		buf.append("|attribute="); //$NON-NLS-1$
		buf.append(attribute);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building a user Management Variable resolver string used to resolve property at runtime.
	 *
	 * @param variable the value of the User Management Variable
	 * @return the resolver String value
	 */
	public final static String createUserManagementVariableResolverString(String variable) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(USER_MANAGEMENT_VARIABLE);
		buf.append("" + variable); //$NON-NLS-1$
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building a HostnameVariable resolver string used to resolve property at runtime.
	 *
	 * @param hostnameId the value of the hostname
	 * @return the resolver String value
	 */
	public final static String createHostnameVariableResolverString(String hostnameId) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(NETWORK_HOST);
		buf.append("|hostId="); //$NON-NLS-1$
		buf.append(hostnameId);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Helper method for building a URL variable resolver string used to resolve property at runtime.
	 *
	 * @param urlId the value of the url reference
	 * @return the resolver String value
	 */
	public final static String createUrlVariableResolverString(String urlId) {
		StringBuffer buf = new StringBuffer();
		buf.append(BBP_RESOLVER_OPEN);
		buf.append(BBP_RESOLVER);
		buf.append("|hint="); //$NON-NLS-1$
		buf.append(URL);
		buf.append("|urlId="); //$NON-NLS-1$
		buf.append(urlId);
		buf.append(BBP_RESOLVER_CLOSE);
		return buf.toString();
	}

	/**
	 * Create an ID String that (hopefully) will be usable as a DOM ID.
	 *
	 * The input can be anything; the output is built from createAlphanumericString,
	 * has a leading digit or underscore removed and is limited to 255 characters.
	 *
	 * @param input The value to base the input string off of.
	 * @return The ID.
	 */
	public final static String createIDString(String input) {
		return createIDString(input, true);
	}

	/**
	 * Create an ID String that (hopefully) will be usable as a DOM ID.
	 *
	 * The input can be anything; the output is built from createAlphanumericString
	 * and is limited to 255 characters.
	 *
	 * @param input The value to base the input string off of.
	 * @param startWithLetter Whether a leading digit or underscore is removed.
	 * @return The ID.
	 */
	public final static String createIDString(String input, boolean startWithLetter) {
		String id = createAlphanumericString(input);
		if (startWithLetter) {
			id = id.replaceAll("^[0-9_]", "");
		}
		if (id.length() > 255) {
			id = id.substring(0, 255);
		}
		return id;
	}

	/**
	 * A couple of things this methods does.<p>
	 *
	 * (A) replaces spaces, dashes and underscores with underscores (so they aren't completely stripped).
	 * (B) For other characters, the ASCII_TO_NATIVE static map is used to determine the closest equivalent ascii char;
	 * characters without an equivalent are dropped.<p><p>
	 *
	 * @param input - a potential id of any old string value
	 * @return a logical meaningful ID
	 */
	public final static String createAlphanumericString(String input) {
		StringBuffer retval = new StringBuffer(EMPTY_STRING);

		char[] chars = input.toCharArray();

		outer:
		for (char c : chars) {
			if (c == ' ' || c == '-' || c == '_') {
				retval.append('_');
			} else if (c >= '0' && c <= '9') {
				retval.append(c);
			} else if (c >= 'A' && c <= 'Z') {
				retval.append(c);
			} else if (c >= 'a' && c <= 'z') {
				retval.append(c);
			} else {
				//We have a different language character, need to map it to the closest valid ASCII.
				for (Map.Entry<String, String> entry : ASCII_TO_NATIVE.entrySet()) {
					if (entry.getValue().indexOf(c) != -1) {
						retval.append(entry.getKey());
						continue outer;
					}
				}
			}
		}

		return retval.toString();
	}

	/**
	 * Convert Wide form CJK Chars to normal ASCII chars.
	 * @param input The text, possibly containing wide-form characters, to convert. This can be null.
	 * @return	empty String if the input String is null, otherwise an equivalent ASCII String.
	 */
	public final static String convertWideFormToAscii(String input) {
		StringBuffer buffer = new StringBuffer(EMPTY_STRING);
		if (input != null) {
			final char reductionTransform = (char) 0xfee0;
			for (char c : input.toCharArray()) {
				if (c >= 0xff01 && c <= 0xff5e) {
					c = (char) (c - reductionTransform);
				}
				buffer.append(c);
			}
		}
		return buffer.toString();
	}

	/** a list of os schema names used for comboboxes/listboxes, ordered according to the os labels.
	 */
	private static List<String> osSchemaNames;

	/**
	 * get a list of os schema names sorted by label. This should primarily be used to populate list and combo boxes.
	 * @return a list of os schema names, sorted by label name
	 */
	public static List<String> getSortedOsSchemaNames() {
		if (osSchemaNames == null) {
			osSchemaNames = new ArrayList<String>();
			for (String label : OPERATING_SYSTEM_LABEL_LIST) {
				osSchemaNames.add(OPERATING_SYSTEM_LABEL_TO_NAME.get(label));
			}
			osSchemaNames = Collections.unmodifiableList(osSchemaNames);
		}
		return osSchemaNames;
	}
}
