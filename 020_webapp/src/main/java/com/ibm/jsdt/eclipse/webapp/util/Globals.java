/*
 * Holds the names that generated Jython admin scripts use for variables and helper functions, and
 * builds the script preamble that binds the standard variables. Each String constant's value is
 * the exact identifier emitted into script text. SymbolTable reads every readable static String
 * field here by reflection and reserves it, so a new constant also becomes a name that
 * createVarName() will not hand out. toScript() returns lines whose order matters, since later
 * assignments use variables bound by earlier ones: CELL, then APPLICATION_SERVER, then NODE.
 */
package com.ibm.jsdt.eclipse.webapp.util;

import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.python.CommentBlock;
import com.ibm.jsdt.eclipse.webapp.python.IfStatement;
import com.ibm.jsdt.eclipse.webapp.python.Newline;

import java.text.MessageFormat;

public class Globals {
	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	/**
	 * Public and mutable, unlike the other fields; toScript() passes it to the Newline that ends
	 * the preamble, so changing it alters every preamble built afterwards. As an int it is skipped
	 * by SymbolTable's String-only reservation.
	 */
	public static int BLOCK_SEPARATION = 3;

	// Booleans
	public static final String TRUE = "True";
	/**
	 * Python-style spelling of the boolean literals, as they must appear in generated script text.
	 */
	public static final String FALSE = "False";

	// Operating systems
	public static final String OS = "OS";
	public static final String OS_AIX = "OS_AIX";
	public static final String OS_HPUX = "OS_HPUX";
	public static final String OS_LINUX = "OS_LINUX";
	public static final String OS_OS400 = "OS_OS400";
	public static final String OS_WINDOWS = "OS_WINDOWS";
	
	// Architectures
	public static final String ARCH = "ARCH";
	public static final String ARCH_X86 = "ARCH_X86";
	public static final String ARCH_PPC = "ARCH_PPC";
	public static final String ARCH_PARISC = "ARCH_PARISC";

	// System variables
	public static final String NL = "NL";
	public static final String PS = "PS";
	public static final String FS = "FS";

	// Root directories
	public static final String PROFILE_ROOT = "PROFILE_ROOT";
	public static final String ROOT = "ROOT";
	
	// Classpath
	public static final String CLASSPATH = "CLASSPATH";
	
	// Operations
	public static final String OPERATION = "operation";
	
	// Pretty printer
	public static final String PPRINTER = "PPRINTER";
	public static final String PPRINT = "pprint";
	
	// Jython library version information
	public static final String PRINT_BANNER = "printBanner";
	
	// Special functions
	public static final String PARSE_LIST = "parseList";
	public static final String PARSE_SHOW = "parseShow";
	public static final String TRIM_QUOTES = "trimQuotes";
	public static final String DICT_TO_ARGS = "dictToArgs";
	public static final String DICT_TO_SWITCHES = "dictToSwitches";

	// Special properties
	public static final String OPTIONS = "OPTIONS";
	public static final String PROPERTIES = "PROPERTIES";
	public static final String PROP = "PROP";
	public static final String MESSAGE = "MESSAGE";
	public static final String MESSAGES = "MESSAGES";

	// General utility functions
	public static final String GET_KEY_OR_SELF = "getKeyOrSelf";
	/**
	 * Names of helper functions that generated script lines call; toScript() emits GET_RESOURCE,
	 * GET_NODE, GET_CELL and GET_SERVER as calls, for example getResource(type='Node', ...).
	 */
	public static final String GET_ID = "getID";
	public static final String GET_SCOPE = "getScope";
	public static final String GET_NAME = "getName";
	public static final String GET_CELL = "getCell";
	public static final String GET_NODE = "getNode";
	public static final String GET_SERVER = "getServer";
	public static final String GET_RESOURCE = "getResource";
	public static final String CREATE_RESOURCE = "createResource";
	public static final String CREATE_LIBRARY_RESOURCE = "createLibraryResource";
	public static final String CREATE_JDBC_PROVIDER = "createJDBCProvider";
	public static final String CREATE_SHARED_LIBRARY = "createSharedLibrary";
	
	// Admin tasks
	public static final String ADMIN_TASK_CALL = "adminTaskCall";
	public static final String CREATE_SIB_JMS_ACTIVATION_SPEC = "createSIBJMSActivationSpec";
	public static final String CREATE_SIB_DESTINATION = "createSIBDestination";
	public static final String CREATE_SIB_JMS_CONNECTION_FACTORY = "createSIBJMSConnectionFactory";
	public static final String CREATE_SIB_JMS_QUEUE = "createSIBJMSQueue";
	public static final String CREATE_SIB_JMS_TOPIC = "createSIBJMSTopic";
	public static final String CREATE_SI_BUS = "createSIBus";
	public static final String CREATE_SIB_MQ_SERVER = "createSIBMQServer";
	public static final String CREATE_SI_BUS_MEMBER = "createSIBusMember";

	// Application functions
	public static final String APPLICATION_EXISTS = "applicationExists";
	public static final String INSTALL_APPLICATION = "installApplication";
	public static final String START_APPLICATION = "startApplication";
	public static final String RESTART_SERVER = "restartServer";

	// Utility methods
	public static final String SAVE = "save";

	// Scopes
	public static final String APPLICATION_AND_WEB_SERVER_MAPPING = "APPLICATION_AND_WEB_SERVER_MAPPING";
	public static final String APPLICATION_SERVER_MAPPING = "APPLICATION_SERVER_MAPPING";
	public static final String WEB_SERVER_MAPPING = "WEB_SERVER_MAPPING";
	/**
	 * These values double as the variable names that toScript() assigns; CELL, NODE, WEB_SERVER,
	 * APPLICATION_SERVER and the three mapping names are all bound by the preamble.
	 */
	public static final String CELL = "CELL";
	public static final String NODE = "NODE";
	public static final String WEB_SERVER = "WEB_SERVER";
	public static final String APPLICATION_SERVER = "APPLICATION_SERVER";

	// Other globals
	public static final String LAUNCHER_STEM = "launcher";

	// Administration objects
	public static final String SECURITY = "SECURITY";
	/**
	 * Each is a variable that toScript() binds to a looked-up default resource; all but SECURITY
	 * (scoped to CELL) and RELATIONAL_RESOURCE_ADAPTER (scoped to NODE) are scoped to
	 * APPLICATION_SERVER.
	 */
	public static final String VARIABLE_MAP = "VARIABLE_MAP";
	public static final String URL_PROVIDER = "URL_PROVIDER";
	public static final String MAIL_PROVIDER = "MAIL_PROVIDER";
	public static final String MESSAGE_LISTENER_SERVICE = "MESSAGE_LISTENER_SERVICE";
	public static final String RELATIONAL_RESOURCE_ADAPTER = "RELATIONAL_RESOURCE_ADAPTER";
	public static final String DEFAULT_MQ_JMS_PROVIDER = "DEFAULT_MQ_JMS_PROVIDER";
	public static final String WORK_MANAGER_PROVIDER = "WORK_MANAGER_PROVIDER";
	public static final String TIMER_MANAGER_PROVIDER = "TIMER_MANAGER_PROVIDER";
	public static final String SCHEDULER_PROVIDER = "SCHEDULER_PROVIDER";
	
	// Private properties for parsing
	public static final String SKIP = "skip"; // Skip parsing of binding file
	public static final String ARGS = "args"; // Command line arguments
	public static final String BINDING_ARGS = "bindingArgs"; // Command
																// line
																// arguments
																// for the
																// config
																// bindings

	public static Block toScript() {
		// A new Block is built on every call; nothing is cached between calls.
		Block retval = new Block();
		retval.add(new CommentBlock("Get the default cell"));
		// Added as a plain string, not through MessageFormat, so its single quotes are written
		// once; in the formatted lines below each quote meant for script text is written '' and
		// each literal brace as '{' or '}'.
		retval.add("CELL = getResource(type='Cell')");
		retval.add(new CommentBlock("Get the default security object"));
		// Emits SECURITY = getResource(type='Security', scope=CELL); the scope names the CELL
		// variable bound on the line before, so this must come after it.
		retval.add(MessageFormat.format("{0} = {1}(type=''Security'', scope={2})",
				SECURITY, GET_RESOURCE, CELL));
		retval.add(new CommentBlock("Get the named application server"));
		// The inner format yields PROP('launcher.applicationServerSettings.name'), so the emitted
		// line is APPLICATION_SERVER = getResource(type='Server',
		// conditions={'serverType':'APPLICATION_SERVER',
		// 'name':PROP('launcher.applicationServerSettings.name')}, scope=CELL); the server name is
		// looked up through PROP when the script runs.
		retval
				.add(MessageFormat
						.format(
								"{0} = {1}(type=''Server'', conditions='{'''serverType'':''APPLICATION_SERVER'', ''name'':{2}'}', scope={3})",
								APPLICATION_SERVER, GET_RESOURCE, MessageFormat
										.format("{0}(''{1}'')", PROP,
												"launcher.applicationServerSettings.name"),
								CELL));
		retval.add(new CommentBlock("Get the named web server"));
		retval
				.add(MessageFormat
						.format(
								"{0} = {1}(type=''Server'', conditions='{'''serverType'':''WEB_SERVER'', ''name'':{2}'}', scope={3})",
								WEB_SERVER, GET_RESOURCE, MessageFormat
										.format("{0}(''{1}'')", PROP,
												"launcher.webServerSettings.name"),
								CELL));
		retval.add(new CommentBlock("Get the default node"));
		// Emits NODE = getResource(type='Node', conditions={'name':getNode(APPLICATION_SERVER)},
		// scope=CELL), so the node is the one that holds the application server and must be bound
		// after it.
		retval
				.add(MessageFormat
						.format(
								"{0} = {1}(type=''Node'', conditions='{'''name'':{2}({3})'}', scope={4})",
								NODE, GET_RESOURCE, GET_NODE,
								APPLICATION_SERVER, CELL));
		retval.add(new CommentBlock("Get the server mapping strings"));
		// Placeholder {2} is used three times, so the three %s slots are filled from getCell,
		// getNode and getServer, each applied to APPLICATION_SERVER.
		retval
				.add(MessageFormat
						.format(
								"{0} = ''WebSphere:cell=%s,node=%s,server=%s'' % ({1}({2}), {3}({2}), {4}({2}))",
								APPLICATION_SERVER_MAPPING, GET_CELL,
								APPLICATION_SERVER, GET_NODE, GET_SERVER));
		// The first Block goes with the condition WEB_SERVER is None and leaves the web mapping
		// empty, with the combined mapping equal to the application server mapping; the second
		// builds the web server mapping the same way as above and joins both.
		retval.add(new IfStatement("WEB_SERVER is None", new Block() {
			{
				// Inside the double-brace initializer these are plain strings, so '' here is an
				// empty Python string literal, not an escaped quote.
				add("WEB_SERVER_MAPPING = ''");
				add("APPLICATION_AND_WEB_SERVER_MAPPING = APPLICATION_SERVER_MAPPING");
			}
		}, new Block() {
			{
				add(MessageFormat
						.format(
								"{0} = ''WebSphere:cell=%s,node=%s,server=%s'' % ({1}({2}), {3}({2}), {4}({2}))",
								WEB_SERVER_MAPPING, GET_CELL, WEB_SERVER,
								GET_NODE, GET_SERVER));
				// Emits APPLICATION_AND_WEB_SERVER_MAPPING = APPLICATION_SERVER_MAPPING + '+' +
				// WEB_SERVER_MAPPING; with mappings A and W the result is A+W.
				add(MessageFormat.format(
						"{0} = {1} + ''+'' + {2}",
						APPLICATION_AND_WEB_SERVER_MAPPING,
						APPLICATION_SERVER_MAPPING, WEB_SERVER_MAPPING));
			}
		}));

		retval.add(new CommentBlock("Get the default variable map"));
		// From here on the lookups are scoped to APPLICATION_SERVER, so they must stay after the
		// line that binds it.
		retval.add(MessageFormat.format("{0} = {1}(type=''VariableMap'', scope={2})",
				VARIABLE_MAP, GET_RESOURCE, APPLICATION_SERVER));
		retval.add(new CommentBlock("Get the default URL provider"));
		retval.add(MessageFormat.format(
				"{0} = {1}(type=''URLProvider'', scope={2})", URL_PROVIDER, GET_RESOURCE,
				APPLICATION_SERVER));
		retval.add(new CommentBlock("Get the default mail provider"));
		retval.add(MessageFormat.format("{0} = {1}(type=''MailProvider'', scope={2})",
				MAIL_PROVIDER, GET_RESOURCE, APPLICATION_SERVER));
		retval
				.add(new CommentBlock(
						"Get the default message listener service"));
		retval
				.add(MessageFormat
						.format(
								"{0} = {1}(type=''MessageListenerService'', scope={2})",
								MESSAGE_LISTENER_SERVICE, GET_RESOURCE,
								APPLICATION_SERVER));
		retval
				.add(new CommentBlock(
						"Get the default relational resource adapter"));
		// The only lookup scoped to NODE; it matches the adapter by its fixed name rather than
		// taking the first of its type.
		retval
				.add(MessageFormat
						.format(
								"{0} = {1}(type=''J2CResourceAdapter'', conditions='{'''name'':''WebSphere Relational Resource Adapter'''}', scope={2})",
								RELATIONAL_RESOURCE_ADAPTER, GET_RESOURCE,
								NODE));
		retval
				.add(new CommentBlock(
						"Get the default WebSphere MQ JMS Provider"));
		retval
				.add(MessageFormat
						.format(
								"{0} = {1}(type=''JMSProvider'', conditions='{'''name'':''WebSphere MQ JMS Provider'''}', scope={2})",
								DEFAULT_MQ_JMS_PROVIDER, GET_RESOURCE,
								APPLICATION_SERVER));
		retval.add(new CommentBlock("Get the default work manager provider"));
		retval.add(MessageFormat.format(
				"{0} = {1}(type=''WorkManagerProvider'', scope={2})",
				WORK_MANAGER_PROVIDER, GET_RESOURCE, APPLICATION_SERVER));
		retval.add(new CommentBlock("Get the default timer manager provider"));
		retval.add(MessageFormat.format(
				"{0} = {1}(type=''TimerManagerProvider'', scope={2})",
				TIMER_MANAGER_PROVIDER, GET_RESOURCE, APPLICATION_SERVER));
		retval.add(new CommentBlock("Get the default scheduler provider"));
		retval.add(MessageFormat.format(
				"{0} = {1}(type=''SchedulerProvider'', scope={2})",
				SCHEDULER_PROVIDER, GET_RESOURCE, APPLICATION_SERVER));
		// Ends the preamble with a Newline built from BLOCK_SEPARATION, so whatever is added next
		// is spaced apart from it.
		retval.add(new Newline(BLOCK_SEPARATION));
		return retval;
	}
}
