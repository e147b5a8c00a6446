package com.ibm.jsdt.support.webapp;

import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**********************************************************************
 * Supports access to the application server and server providing the web server
 * for the webapp intended to be deployed.
 **********************************************************************/
public class Server {
	
	//Constants used to identify the type of server it is.
	public static final String APPLICATION_SERVER_TYPE = "APPLICATION_SERVER";
	public static final String WEB_SERVER_TYPE = "WEB_SERVER";
	
	//Launcher options for servers.
	
	//Application server prefix used for all options below.
	static final String APP_SERVER_PREFIX ="launcher.applicationServerSettings.";	
	
	/**
	 * Option identifying the name of the application server.
	 */
	public static final String OPTION_APP_SERVER_NAME = APP_SERVER_PREFIX + "name";
	
	/**
	 * Option identifying the action to take if the server specified with OPTION_APP_SERVER_NAME does not exist.
	 */
	public static final String OPTION_APP_SERVER_MISSING_ACTION = APP_SERVER_PREFIX + "missingAction";
	
	/**
	 * Option defining if custom settings should be applied to the application server.
	 */
	public static final String OPTION_APP_SERVER_MODIFY_SETTINGS = APP_SERVER_PREFIX + "modifySettings";
	
	/**
	 * Option identifying the starting port defined in the application server.  This value is only used if the properties file defined with ports in the 
	 * OPTION_APP_SERVER_PORTS_FILE is not provided.
	 */
	public static final String OPTION_APP_SERVER_STARTING_PORT = APP_SERVER_PREFIX + "startingPort";
	
	/**
	 * Option which allows for a properties file to be specified in order to set the various ports for the application server.  This value is used instead 
	 * of the OPTION_APP_SERVER_STARTING_PORT value.
	 */
	public static final String OPTION_APP_SERVER_PORTS_FILE = APP_SERVER_PREFIX + "portsFile";
	
	/**
	 * Option value specifying the host that the application server should be installed to.  This value is optional.
	 */
	public static final String OPTION_APP_SERVER_HOST = APP_SERVER_PREFIX + "host";
	
	
	//Web server prefix used for all options below.
	static final String WEB_SERVER_PREFIX = "launcher.webServerSettings.";
	
	/**
	 * Option identifying if a web server is required to perform the build and/or deployment.
	 */
	public static final String OPTION_WEB_SERVER_REQUIRED = WEB_SERVER_PREFIX + "required"; 
	
	/**
	 * Option identifying the name of the web server.
	 */
	public static final String OPTION_WEB_SERVER_NAME = WEB_SERVER_PREFIX + "name";
	
	/**
	 * Option identifying the action to take if the server specified with OPTION_WEB_SERVER_NAME does not exist.
	 */
	public static final String OPTION_WEB_SERVER_MISSING_ACTION = WEB_SERVER_PREFIX + "missingAction";
	
	/**
	 * Option identifying the type of web server to configure.  Used as the template name when creating the web server.
	 */
	public static final String OPTION_WEB_SERVER_TYPE = WEB_SERVER_PREFIX + "type";
	
	/**
	 * Option identifying the host the web server is on or should be installed to.
	 */
	public static final String OPTION_WEB_SERVER_HOST = WEB_SERVER_PREFIX + "host";
	
	/**
	 * Option identifying the port that the web server is listening on.
	 */
	public static final String OPTION_WEB_SERVER_PORT = WEB_SERVER_PREFIX + "port";
	
	/**
	 * Option identifying the secure port that the web server is listening on.
	 */
	public static final String OPTION_WEB_SERVER_SSL_PORT = WEB_SERVER_PREFIX + "sslPort";
	
	/**
	 * Option identifying the web server plugin install root. 
	 */
	public static final String OPTION_WEB_SERVER_PLUGIN_PATH = WEB_SERVER_PREFIX + "pluginPath";
		
	//Port names.
	public static final String PORT_WC_defaulthost = "WC_defaulthost";
	public static final String PORT_WC_adminhost = "WC_adminhost";
	public static final String PORT_WC_defaulthost_secure = "WC_defaulthost_secure";
	public static final String PORT_WC_adminhost_secure = "WC_adminhost_secure";
	public static final String PORT_BOOTSTRAP_ADDRESS = "BOOTSTRAP_ADDRESS";
	public static final String PORT_SOAP_CONNECTOR_ADDRESS = "SOAP_CONNECTOR_ADDRESS";
	public static final String PORT_SAS_SSL_SERVERAUTH_LISTENER_ADDRESS = "SAS_SSL_SERVERAUTH_LISTENER_ADDRESS";
	public static final String PORT_CSIV2_SSL_SERVERAUTH_LISTENER_ADDRESS = "CSIV2_SSL_SERVERAUTH_LISTENER_ADDRESS";
	public static final String PORT_CSIV2_SSL_MUTUALAUTH_LISTENER_ADDRESS = "CSIV2_SSL_MUTUALAUTH_LISTENER_ADDRESS";
	public static final String PORT_ORB_LISTENER_ADDRESS = "ORB_LISTENER_ADDRESS";
	public static final String PORT_DCS_UNICAST_ADDRESS = "DCS_UNICAST_ADDRESS";
	public static final String PORT_SIB_ENDPOINT_ADDRESS = "SIB_ENDPOINT_ADDRESS";
	public static final String PORT_SIB_ENDPOINT_SECURE_ADDRESS = "SIB_ENDPOINT_SECURE_ADDRESS";
	public static final String PORT_SIB_MQ_ENDPOINT_ADDRESS = "SIB_MQ_ENDPOINT_ADDRESS";
	public static final String PORT_SIB_MQ_ENDPOINT_SECURE_ADDRESS = "SIB_MQ_ENDPOINT_SECURE_ADDRESS";
	public static final String PORT_SIP_DEFAULTHOST = "SIP_DEFAULTHOST";
	public static final String PORT_SIP_DEFAULTHOST_SECURE = "SIP_DEFAULTHOST_SECURE";
	
	/**
	 * List of defined port identifiers
	 */
	public static final String[] PORTS = new String[]{
		PORT_WC_defaulthost,
		PORT_WC_adminhost,
		PORT_WC_defaulthost_secure,
		PORT_WC_adminhost_secure,
		PORT_BOOTSTRAP_ADDRESS,
		PORT_SOAP_CONNECTOR_ADDRESS,
		PORT_SAS_SSL_SERVERAUTH_LISTENER_ADDRESS,
		PORT_CSIV2_SSL_SERVERAUTH_LISTENER_ADDRESS,
		PORT_CSIV2_SSL_MUTUALAUTH_LISTENER_ADDRESS,
		PORT_ORB_LISTENER_ADDRESS,
		PORT_DCS_UNICAST_ADDRESS,
		PORT_SIB_ENDPOINT_ADDRESS,
		PORT_SIB_ENDPOINT_SECURE_ADDRESS,
		PORT_SIB_MQ_ENDPOINT_ADDRESS,
		PORT_SIB_MQ_ENDPOINT_SECURE_ADDRESS,
		PORT_SIP_DEFAULTHOST,
		PORT_SIP_DEFAULTHOST_SECURE
	};
	
	/** List of ports which will bind to all IP addresses by default */
	private static final String[] PORTS_BOUND_TO_ALL = new String[]{
		PORT_WC_adminhost,
		PORT_WC_defaulthost,
		PORT_DCS_UNICAST_ADDRESS,
		PORT_WC_adminhost_secure,
		PORT_WC_defaulthost_secure,
		PORT_SIP_DEFAULTHOST,
		PORT_SIP_DEFAULTHOST_SECURE,
		PORT_SIB_ENDPOINT_ADDRESS,
		PORT_SIB_ENDPOINT_SECURE_ADDRESS,
		PORT_SIB_MQ_ENDPOINT_ADDRESS,
		PORT_SIB_MQ_ENDPOINT_SECURE_ADDRESS
	};
	
	/** Log instance */
	private Log log;

	/** Server index used to access functionality around this server */
	private ServerIndex serverIndex;
	
	/** Server data */
	private Map<String, Object> data;
	
	//Constants used when storing data in the data map.
	private static final String DATA_IS_DEFAULT = "isDefault";
	/**
	 * These are keys into the data map, under which all server state other than the log and index
	 * is stored.
	 */
	private static final String DATA_EXISTS = "exists";
	private static final String DATA_SERVER_NAME = "serverName";
	private static final String DATA_SERVER_TYPE = "serverType";
	private static final String DATA_NODE_NAME = "nodeName";
	private static final String DATA_CELL_NAME = "cellName";
	private static final String DATA_ELEMENT = "element";
	private static final String DATA_PORTS = "ports";
	
	/**
	 * Returns the default port number for the specified port name.  If the port is not matched then -1 is returned.
	 * @param portName Name of the port to retrieve default for.
	 * @return Default port value.
	 */
	public static final int getDefaultPort(String portName) {
		// The default is 12000 plus the port's position in PORTS, so reordering or inserting into
		// PORTS shifts every later default. For example WC_defaulthost gives 12000,
		// SOAP_CONNECTOR_ADDRESS (sixth) gives 12005 and SIP_DEFAULTHOST_SECURE (last) gives
		// 12016. A name not in PORTS, including null, gives -1.
		int port = Arrays.asList(PORTS).contains(portName) ? 12000
	                + Arrays.asList(PORTS).indexOf(portName) : -1;
	    return port;
	}
	
	/**
	 * Checks whether the specified port is bound to all IP addresses.
	 * @param portName Name of the port to check.
	 * @return True if port is bound to all addresses and false if bound to a single address.
	 */
	public static boolean isBoundToAll(String portName) {
		// Order here has no effect because only membership is checked. A name not listed, or null,
		// returns false.
		return Arrays.asList(PORTS_BOUND_TO_ALL).contains(portName);
	}
	
	/**
	 * Constructor.  Marks server as the default server.
	 * @param index Index this server belongs to.
	 * @param log Log instance.
	 */
	Server(ServerIndex index, Log log) {
		
		// The name stays null, so this server is not valid until a name is assigned, for example
		// by the create methods.
		this(index, log, null);
		
		//Set server as the default server.
		this.setDefault(true);
	}

	/**
	 * Constructor.
	 * @param index Index this server belongs to.
	 * @param log Log instance.
	 * @param name Name of the server.
	 */
	Server(ServerIndex index, Log log, String name) {
		
		super();
		
		// The map must exist before setServerName below, which writes into it.
		this.data = new HashMap<String, Object>();
		
		//Set log.  If null then create new instance.
		this.setLog(log == null ? new Log() : log);
		
		//Set server index.
		this.setServerIndex(index);
		
		//Set server name.
		this.setServerName(name);
		
	}

	/**
	 * Loads server data.
	 */
	
	void load() {
		
		//If application server then cache port information.
		if (isValid() && this.getServerType().equals(Server.APPLICATION_SERVER_TYPE)) {
			
			// Only valid application servers get their ports cached. If the XPath query fails
			// nothing is cached, and getPort later returns null for every name.
			try {
				
				//Retrieve ports
				NodeList endPoints = (NodeList) WebAppUtils.getXPath().evaluate("specialEndpoints[endPoint/@port]", this.getElement(), XPathConstants.NODESET);
				
				//Loop over each one and determine port for it.
				for (int ctr = 0; ctr < endPoints.getLength(); ctr++) {
					
					try {
						
						Element endPoint = (Element) endPoints.item(ctr);
						
						String name = endPoint.getAttribute("endPointName");
						
						// Port text is trimmed before parsing. An entry with a missing or
						// non-numeric port is skipped on its own. A later entry with the same
						// endPointName overwrites an earlier one.
						String port = WebAppUtils.getXPath().evaluate("endPoint/@port", endPoint).trim();
						
						this.getPorts().put(name, Integer.parseInt(port));
						
					} catch (Exception e) {
						
						//Skip entries that cannot be read and continue.
					
					}
					
					
				}
			
			} catch (Exception e) {
				
				//Ports cannot be determined; leave them uncached.
			
			}
		
		}
		
	}

	/**
	 * Unloads server data and marks server as not existing.
	 */
	void unload() {
		
		//Mark server as not existing and clear.
		this.setExists(false);
		// Name and type are kept so the object can be reused. Clearing exists and element makes
		// isValid false. The ports map is cleared in place, so any holder of it sees it empty.
		this.setElement(null);
		this.setDefault(false);
		this.setNodeName(null);
		this.setCellName(null);
		this.getPorts().clear();
		
	}
	
	/**
	 * Indicates if server data is considered valid.
	 * @return True if valid and false otherwise.
	 */
	public boolean isValid() {
		
		//Check server name and type exist and server exists.
		return this.getServerName() != null && this.getServerName().length() > 0 && 
			this.getServerType() != null && this.getServerType().length() > 0 && 
			this.getExists() && this.getElement() != null; 
		
	}
	
	/**
	 * Creates this web server if it does not already exist.
	 * @param applicationServer Application server that manages this webserver.
	 * @param options Properties to match for web server creation.
	 * @return True if web server created and false otherwise.
	 */
	
	public boolean createWebServer(Server applicationServer, Properties options) {
		
		//Set error to false.
		boolean error = false;
		
		//Handle server name.
		if (this.getServerName() == null || this.getServerName().length() == 0) {
			// Names are tried as webserver1, webserver2 and so on until one is not a key in the
			// index. The chosen name is registered at once, so another unnamed server picks the
			// next number.
			String name = "webserver";
			int ctr = 1;
			
			//Try to find unique name.
			while (this.getServerIndex().servers.containsKey(name + ctr)) {
				ctr++;
			}
			
			this.setServerName(name + ctr);
			this.getServerIndex().servers.put(this.getServerName(), this);
		}
		
		//Check if web server exists.
		if (this.getExists()) {
			// An existing server is never recreated or modified. The final return is false if its
			// type is not a web server.
			this.getLog().log(new Msg(1).message("server_exists", this.getServerName(), this.getServerIndex().getProfile().getName()));
			
			//Report if server exists and it is not a webserver.
			if (!this.getServerType().equals(WEB_SERVER_TYPE)) {
				this.getLog().display(new Msg(16).message("server_not_a_web_server", this.getServerName()));
			}
				
		
		} else {
		
			boolean restart = false;
			
			//Webserver does not exist so need to create one.
			List arguments = new ArrayList();
			arguments.add("-hostName");
			// The host defaults to localhost when no web server host option is set.
			arguments.add(options.getProperty(OPTION_WEB_SERVER_HOST, "localhost"));
			
			arguments.add("-platform");
			// The first matching platform flag wins, and any platform not listed falls through to
			// solaris.
			if (WebAppUtils.IS_AIX) {
				arguments.add("aix");
			} else if (WebAppUtils.IS_HPUX) {
				arguments.add("hpux");
			} else if (WebAppUtils.IS_LINUX) {
				arguments.add("linux");
			} else if (WebAppUtils.IS_OS400) {
				arguments.add("os400");
			} else if (WebAppUtils.IS_WINDOWS) {
				arguments.add("windows");
			} else {
				arguments.add("solaris");
			}
			
			arguments.add("-webserverName");
			arguments.add(this.getServerName());
			
			//Check if template name provided.
			String templateName = options.getProperty(OPTION_WEB_SERVER_TYPE, "");
			
			//Always set template to IHS for OS400
	        if(com.ibm.jsdt.support.webapp.WebAppUtils.IS_OS400){
				// On OS400 the template is forced to IHS, overriding any configured type.
				templateName="IHS";
	        }
			
			// An empty template name leaves out -templateName entirely.
			if (templateName.length() > 0) {				
				arguments.add("-templateName");
				arguments.add(templateName);
			}
			
			arguments.add("-pluginInstallRoot");
			//On os400 the plugin installation root is the profile home directory
			if(com.ibm.jsdt.support.webapp.WebAppUtils.IS_OS400){
				// On OS400 the profile home directory is passed and the plugin path option is not
				// read.
				arguments.add( getServerIndex().getProfile().getHomeDirectory().getAbsolutePath() );
			}else{
				arguments.add(options.getProperty(Server.OPTION_WEB_SERVER_PLUGIN_PATH));
			}				
			
			//Check if web port provided.
			String webPort = options.getProperty(OPTION_WEB_SERVER_PORT, "");
			if (webPort.length() > 0) {
				// A restart is needed only when a port other than 80 or 443 is given. The test
				// compares strings, so "080" counts as non-default. The flags from both ports are
				// combined with OR.
				restart |= !webPort.equals("80");
				arguments.add("-webPort");
				arguments.add(webPort);
			}
			
			//Check if ssl port provided.
			String sslPort = options.getProperty(OPTION_WEB_SERVER_SSL_PORT, "");
			if (sslPort.length() > 0) {
				restart |= !sslPort.equals("443");
				arguments.add("-webSSLPort");
				arguments.add(sslPort);
			}
								
			//Log attempting to create.
			this.getLog().log(new Msg(1).message("creating_web_server", this.getServerName()));
			
			//Run script.
			int result = this.getServerIndex().getProfile().runScript("jython", applicationServer, WebAppUtils.getScriptFile("CreateWebServer.py"), null, arguments, null); 
			if (result == 0) {
					
				//Script succeeded so reload and make sure webserver was created.
				this.getServerIndex().load();
				
				// Validity is rechecked after the index reload, so a zero exit code alone is not
				// taken as success.
				if (this.isValid()) {
					
					this.getLog().log(new Msg(1).message("web_server_created", this.getServerName()));
					
					//Restart app server if non-default ports were used.
					if (restart && !applicationServer.restart()) {
						error = true;
					}
					
				} else {
					this.getLog().display(new Msg(16).title("deployment_failed_title").message("web_server_not_created", this.getServerName()));
				}
									
			} else {
				this.getLog().display(new Msg(16).title("deployment_failed_title").message("web_server_not_created", this.getServerName()));
			}
		
		}
		
		
		//Return false if error occurred or server is not valid or server is not of the webserver type.
		return !error && this.isValid() && this.getServerType().equals(WEB_SERVER_TYPE);
		
	}
	
	
	/**
	 * Creates this application server if it does not already exist.
	 * @param options Properties providing server settings.
	 * @return True if server creation process was successful and false otherwise.
	 */
	
	public boolean createApplicationServer(Properties options) {
		
		//Handle server name.
		if (this.getServerName() == null || this.getServerName().length() == 0) {
			// Same naming scheme with server1, server2 and so on, registered in the index
			// immediately.
			String name = "server";
			int ctr = 1;
			
			//Try to find unique name.
			while (this.getServerIndex().servers.containsKey(name + ctr)) {
				ctr++;
			}
			
			this.setServerName(name + ctr);
			this.getServerIndex().servers.put(this.getServerName(), this);
		}
		
		//Check if application server matching requirements already exists.
		if (this.getExists()) {
			this.getLog().log(new Msg(1).message("server_exists", this.getServerName(), this.getServerIndex().getProfile().getName()));
			
			//Log error if server exists and it is not an application server.
			if (!this.getServerType().equals(APPLICATION_SERVER_TYPE)) {
				this.getLog().display(new Msg(16).title("deployment_failed_title").message("server_not_an_app_server", this.getServerName()));
			}
		
		} else {
		
			//Application server does not exist so need to create one.
			Msg msg = new Msg(16).title("deployment_failed_title").message("app_server_not_created", this.getServerName());
			
			try {
				
				List arguments = new ArrayList();
				arguments.add("-serverName");
				arguments.add(this.getServerName());
				
				//Check if ports defined in file.	
				String fileName = options.getProperty(OPTION_APP_SERVER_PORTS_FILE, "");
				Properties props = new Properties();
				// A missing or unreadable ports file leaves props empty, which makes the starting
				// port path below be used instead.
				FileInputStream portsIn = null;
				try {
					if (fileName.length() > 0) {
						portsIn = new FileInputStream(fileName);
						props.load(portsIn);
					}
				} catch (Exception e) {
					//Unreadable ports file is treated as empty.
				} finally {
					if (portsIn != null) {
						try {
							portsIn.close();
						} catch (Exception e) {
							//Ignore close failure.
						}
					}
				}
				
				//Check if starting port defined.
				String strStartingPort = options.getProperty(OPTION_APP_SERVER_STARTING_PORT, "");
				int startingPort = 0;
				try {
					if (strStartingPort.length() > 0) {
						startingPort = Integer.parseInt(strStartingPort);
					}
				} catch (Exception e) {
					//Invalid starting port is ignored.
				}
				
				//Determine if properties file should be used or starting port should be used.
				if (props.keySet().isEmpty()) {
					// The ports file wins whenever it yielded at least one key. The starting port
					// is passed only when no file keys were loaded and it parsed to a value above
					// zero. Zero means none was given, and an unparseable or negative value is
					// dropped.
					if (startingPort > 0) {
						arguments.add("-startingPort");
						arguments.add(Integer.toString(startingPort, 10));
					}
				} else {
					arguments.add("-portsFile");
					// The file name is made absolute against this process's working directory
					// before it is handed to the script.
					arguments.add(new File(fileName).getAbsolutePath());
				}
				
				//Check if host defined.
				if (options.getProperty(Server.OPTION_APP_SERVER_HOST, "").length() > 0) {
					arguments.add("-hostName");
					arguments.add(options.getProperty(Server.OPTION_APP_SERVER_HOST));
				}
				
				//Log attempting to create.
				this.getLog().log(new Msg(1).message("creating_app_server", this.getServerName()));
				
				int result = this.getServerIndex().getProfile().runScript("jython", null, WebAppUtils.getScriptFile("CreateApplicationServer.py"), null, arguments, null); 
				if (result == 0) {
											
					//Script succeeded so reload and make sure application server was created.
					this.getServerIndex().load();
					// addService runs only when the reload shows the server is valid. If service
					// registration fails, which it always does on OS400, the failure message is
					// displayed. The return value below still depends only on validity and type,
					// so it can be true.
					if (this.isValid() && this.addService()) {
						
						this.getLog().log(new Msg(1).message("app_server_created", this.getServerName()));
						msg = null;
						
					}
					
				} 
			} catch (Exception e) {
				msg.exception(e);
			}
								
			if (msg != null) {
				this.getLog().display(msg);
			}
			
		
		}
		
		//Return true if server is valid and is of the appropriate type.
		return this.isValid() && this.getServerType().equals(APPLICATION_SERVER_TYPE);
		
	}
	
	/**
	 * Adds this application server as a service.
	 * @return True if the service was added and false otherwise.
	 */
	
	boolean addService() {
		
		//Need to add this as a service.
		boolean result = false;
		
		//Cannot register service on OS400
		if ( !com.ibm.jsdt.support.webapp.WebAppUtils.IS_OS400 ) {
			// On OS400 no command is run and false is returned.
			List arguments = new ArrayList();
			
			//Determine OS and build command.
			if (WebAppUtils.IS_WINDOWS) {			
				arguments.add(new File(this.getServerIndex().getProfile().getProfileRegistry().getInstallation().getBinDirectory(), "WASService.exe").getAbsolutePath());
				arguments.add("-startType");
				arguments.add("automatic");
				arguments.add("-restart");
				arguments.add("false");
				if (this.getServerIndex().getProfile().isSecurityEnabled()) {
					arguments.add("-encodeParams");
					arguments.add("-stopArgs");
					// The stop credentials are passed as one argument string holding both flags
					// and their values.
					arguments.add("-username " + this.getServerIndex().getProfile().getAdminUsername() + " -password " + this.getServerIndex().getProfile().getAdminPassword());				
				}
			} else {
				arguments.add("/bin/sh");
				arguments.add(new File(this.getServerIndex().getProfile().getProfileRegistry().getInstallation().getBinDirectory(), "wasservice.sh").getAbsolutePath());
			}
			
			arguments.add("-add");
			// The service name joins node and server with "_-_". For example, node n1 and server
			// server1 give n1_-_server1.
			arguments.add(this.getNodeName() + "_-_" + this.getServerName());
			arguments.add("-serverName");
			arguments.add(this.getServerName());
			arguments.add("-profilePath");
			arguments.add(this.getServerIndex().getProfile().getHomeDirectory().getAbsolutePath());
			arguments.add("-wasHome");
			arguments.add(this.getServerIndex().getProfile().getProfileRegistry().getInstallation().getHomeDirectory().getAbsolutePath());
			arguments.add("-logRoot");
			arguments.add(new File(this.getServerIndex().getProfile().getHomeDirectory(), "logs" + WebAppUtils.FS + this.getServerName()).getAbsolutePath());
			
			try {
				//Execute command.
				this.getLog().log(new Msg(1).message("creating_app_server_service", this.getServerName()));
				int ret = WebAppUtils.run(arguments, this.getServerIndex().getProfile().getProfileRegistry().getInstallation().getBinDirectory(), this.getLog());
				
				// Only exit code zero counts as success. An exception is logged and leaves the
				// result false.
				result = ret == 0;
				if (result) {
					this.getLog().log(new Msg(1).message("app_server_service_created", this.getServerName()));
				} else {
					this.getLog().log(new Msg(16).message("error_creating_app_server_service", this.getServerName()));
				}
			} catch (Exception e) {
				this.getLog().log(new Msg(16).message("error_creating_app_server_service", this.getServerName()).exception(e));
			}
		}
		
		return result;
		
	}
	
	/**
	 * Determines whether the server has been started.
	 * @return True if server has been started and false otherwise.
	 */
	
	boolean isStarted() {
		
		//Check if server is started.
		boolean started = false;
		
		//Verify server valid.
		if (this.isValid()) {
			
			// The pid file is read from <profile home>/logs/<server>/<server>.pid, for example
			// logs/server1/server1.pid. This is the same logs/<server> directory that addService
			// passes as -logRoot, so the two paths must change together.
			File pidFile = new File(this.getServerIndex().getProfile().getHomeDirectory(), "logs" + WebAppUtils.FS + this.getServerName() + WebAppUtils.FS + this.getServerName() + ".pid");						
			if (pidFile.isFile()) {
				
				FileReader fr = null;
				
				try {
					
					fr = new FileReader(pidFile);
					BufferedReader br = new BufferedReader(fr);
					String pid = br.readLine();
					// Only the first line of the pid file is read and passed on as the process id.
					started = WebAppUtils.isProcessRunning(pid);
					
				} catch (Exception e) {
					
					//Unreadable pid file means the server is treated as not started.
					started = false;
					
				} finally {
					
					if (fr != null) {
						try {
							fr.close();
						} catch (Exception e) {
							//Ignore close failure.
						}
					}
				}
				
				//Remove stale pid file if server not started.
				if (!started) {
					// Checking status has a side effect. When the process is not running, or the
					// pid file could not be read, the pid file is deleted, so later calls find no
					// file and return false without reading.
					pidFile.delete();
				}
									
			}
				
		}
		
		return started;
		
	}
	
	/**
	 * Restarts this application server.
	 * @return True if restarted and false otherwise.
	 */
	
	public boolean restart() {
		
		//Stop and start server.
		return this.stop() && this.start();
		
	}
	
	/**
	 * Stops the server.
	 * 
	 * @return True if stopped and false otherwise.
	 */
	
	public boolean stop() {
		
		//Check if server already stopped.
		boolean stopped = !this.isStarted();    	
		
		//Only attempt to stop if not already stopped.
		if (!stopped) {
			try {
				
				List arguments = WebAppUtils.buildWASCommandLine(this.getServerIndex().getProfile().getBinDirectory(), "stopServer");
				arguments.add(this.getServerName());
				arguments.add("-conntype");
				arguments.add("SOAP");
				arguments.add("-port");
				// The SOAP port comes from the ports cached by load. If it was not cached, getPort
				// logs it and returns null.
				arguments.add(this.getPort(Server.PORT_SOAP_CONNECTOR_ADDRESS));
				
				//Is security enabled?
				if (this.getServerIndex().getProfile().isSecurityEnabled()) {
					arguments.add("-username");
					arguments.add(this.getServerIndex().getProfile().getAdminUsername());
					
					arguments.add("-password");
					arguments.add(this.getServerIndex().getProfile().getAdminPassword());
				}
									
				this.getLog().log(new Msg(1).message("stopping_app_server", this.getServerName()));
				WebAppUtils.run(arguments, this.getServerIndex().getProfile().getBinDirectory(), this.getLog());
			
				//Sleep 10 seconds.
				try {
					// Stop is judged by a single check after a fixed 10 second wait (1000 ms times
					// 10). A server still shutting down after that is reported as not stopped and
					// false is returned. The stopServer exit code is not used.
					Thread.sleep(1000 * 10);
				} catch (Exception e) {
					//Ignore interruption.
				}
		
				//Check status of the server after stop.
				stopped = !this.isStarted();
				if (stopped) {
					this.getLog().log(new Msg(1).message("app_server_stopped", this.getServerName()));
				} else {
					this.getLog().display(new Msg(16).title("deployment_failed_title").message("could_not_stop_app_server", this.getServerName()));
				}
				
			} catch (Exception e) {
				this.getLog().display(new Msg(16).title("deployment_failed_title").message("error_stopping_app_server", this.getServerName()).exception(e));
			}
		}
		
		// Also true when the server was already stopped, in which case no command is run.
		return stopped;
		
	}
	
	/**
	 * Starts the server.
	 * 
	 * @return True if started and false otherwise.
	 */
	
	public boolean start() {
		
		//Check if server already started.
		boolean started = this.isStarted();    	
		
		//Only attempt to start if not already started.
		if (!started) {
			try {
				
				this.getLog().log(new Msg(1).message("starting_app_server", this.getServerName()));
				List arguments = WebAppUtils.buildWASCommandLine(this.getServerIndex().getProfile().getBinDirectory(), "startServer");
				arguments.add(this.getServerName());
				WebAppUtils.run(arguments, this.getServerIndex().getProfile().getBinDirectory(), this.getLog(), true);
			
				//Sleep 10 seconds.
				try {
					// The same fixed 10 second wait is used here. A server that needs longer to
					// come up is reported as not started, even if it starts later.
					Thread.sleep(1000 * 10);
				} catch (Exception e) {
					//Ignore interruption.
				}
		
				//Verify application server started.
				started = this.isStarted();    	
				if (started) {
					this.getLog().log(new Msg(1).message("app_server_started", this.getServerName()));
				} else {
					this.getLog().display(new Msg(16).title("deployment_failed_title").message("could_not_start_app_server", this.getServerName()));
				}
			
			} catch (Exception e) {
				this.getLog().display(new Msg(16).title("deployment_failed_title").message("error_starting_app_server", this.getServerName()).exception(e));
			}
		}
		
		//Return started value.
		return started;
		
	}
	
	/**
	 * Sets the ports used by this server.
	 * @param ports Ports for this server.
	 */
	
	void setPorts(Map<String, Integer> ports) {
		
		this.getData().put(DATA_PORTS, ports);
		
	}
	
	/**
	 * Returns the port entries defined for this server.
	 * @return Defined and cached ports for this server.  If not defined then an empty {@link LinkedHashMap} is stored and returned.
	 */
	
	Map<String, Integer> getPorts() {
		
		Map<String, Integer> ports = (Map<String, Integer>) this.getData().get(DATA_PORTS);
		if (ports == null) {
			// The map is created lazily and stored back into the data map, so entries put by load
			// persist. A LinkedHashMap keeps insertion order.
			this.setPorts(ports = new LinkedHashMap<String, Integer>());
		}
		
		return ports;
		
	}
	
	/**
	 * Returns port for specified name.
	 * @param name Name of the port to retrieve.
	 * @return Port value or null if not found.
	 */
	
	String getPort(String name) {
		
		String port;
		
		//Get ports.
		Integer intPort = this.getPorts().get(name);
		// A missing port is logged and null is returned rather than throwing.
		if (intPort == null) {
			this.getLog().log(new Msg(16).message("could_not_retrieve_port", name, this.getServerName()));
			port = null;
		} else {
			port = intPort.toString();
		}
		
		return port;
		
	}
	
	/**
	 * Runs a connection test script against the application server to validate that the cached credentials are valid.
	 * If server not started an exception will be thrown.
	 * @return True if credentials are valid and false otherwise.
	 * @throws IOException Thrown if an exception occurs.
	 * @throws InterruptedException Thrown if an exception occurs.
	 */
	
	boolean testCredentials() throws IOException, InterruptedException {
		
		boolean success;
		
		//Ensure server exists and is started.
		if (this.getExists() && this.isStarted()) {
		
			// The script runs against this server, and success means exit code zero.
			int result = this.getServerIndex().getProfile().runScript("jython", this, WebAppUtils.getScriptFile("TestConnection.py"), null, null, null);
			
			success = result == 0;
		
		} else {
			// This is thrown unchecked rather than as a declared exception. The status check above
			// may already have deleted a stale pid file.
			throw new IllegalStateException("Server not started");
		}
		
		return success;
		
	}
	
	/**
	 * Sets the profile element defining the server.
	 * @param value XML Element in profile configuration file defining the server.
	 */
	
	void setElement(Element value) {
		
		this.getData().put(DATA_ELEMENT, value);
		
	}
	
	/**
	 * Returns the XML Element within the configuration file that this server describes.
	 * @return Element stored or null if not defined.
	 */
	
	Element getElement() {
		
		return (Element) this.getData().get(DATA_ELEMENT);
		
	}
	
	/**
	 * Sets the cell name this server belongs to.
	 * @param value Cell name that this server belongs to.
	 */
	
	void setCellName(String value) {
		
		this.getData().put(DATA_CELL_NAME, value);
		
	}
	
	/**
	 * Returns the cell name that this server belongs to.
	 * @return Name of the cell.
	 */
	
	public String getCellName() {
		
		return (String) this.getData().get(DATA_CELL_NAME);
		
	}
	
	/**
	 * Sets the node name that this server belongs. 
	 * @param value Node name that this server is defined within.
	 */
	
	void setNodeName(String value) {
		
		this.getData().put(DATA_NODE_NAME, value);
		
	}
	
	/**
	 * Returns the node name that the server is a member of.
	 * @return Name of the node in the cell that the server is a member of.
	 * 
	 */
	public String getNodeName() {
		
		return (String) this.getData().get(DATA_NODE_NAME);
		
	}
	
	/**
	 * Stores the type of server (application server or webserver).
	 * @param serverType The server type.
	 */
	
	void setServerType(String serverType) {
		
		this.getData().put(DATA_SERVER_TYPE, serverType);
		
	}
	
	/**
	 * Returns the type of server (application server or web server).
	 * @return Type of server.
	 * 
	 * @see #APPLICATION_SERVER_TYPE
	 * @see #WEB_SERVER_TYPE
	 */
	public String getServerType() {
		
		return (String) this.getData().get(DATA_SERVER_TYPE);
		
	}
	
	/**
	 * Sets the name of this server (does not update the server).
	 * @param name Name of the server.
	 */
	
	void setServerName(String name) {
		
		this.getData().put(DATA_SERVER_NAME, name);
		
	}
	
	/**
	 * Returns the name of the server.
	 * @return Name of server.
	 */
	
	public String getServerName() {
		
		return (String) this.getData().get(DATA_SERVER_NAME);
		
	}
	
	/**
	 * Sets whether the server exists in the configuration file.
	 * @param exists True if it does and false otherwise.
	 */
	
	void setExists(boolean exists) {
		
		this.getData().put(DATA_EXISTS, exists);
		
	}
	
	/**
	 * Returns whether the server exists in the configuration file.
	 * @return True if exists or false otherwise.
	 */
	
	boolean getExists() {
		
		Boolean exists = (Boolean) this.getData().get(DATA_EXISTS);
		if (exists == null) {
			
			// The default false is written back into the map, so later reads find a stored value.
			this.setExists(exists = false);
			
		}
		
		return exists.booleanValue();
		
	}
	
	/**
	 * True if this is the default server and false otherwise.
	 * @param isDefault Whether this is the default server.
	 */
	
	void setDefault(boolean isDefault) {
		
		this.getData().put(DATA_IS_DEFAULT, isDefault);
		
	}
	
	/**
	 * If this is the default server.
	 * @return True if default and false otherwise.
	 */
	
	public boolean isDefault() {
		
		Boolean isDefault = (Boolean) this.getData().get(DATA_IS_DEFAULT);
		if (isDefault == null) {
			
			// Same lazy default, written back into the map.
			this.setDefault(isDefault = false);
			
		}
		
		return isDefault.booleanValue();
		
	}
	
	/**
	 * Sets the server index to the provided value.
	 * @param serverIndex Index this server belongs to.
	 */
	
	void setServerIndex(ServerIndex serverIndex) {
		
		this.serverIndex = serverIndex;
		
	}
	
	/**
	 * Returns the server index used by this server.
	 * @return Server index used.
	 */
	
	ServerIndex getServerIndex() {
		
		return this.serverIndex;
		
	}
	
	/**
	 * Sets the log to the provided value.
	 * @param log Log instance.
	 */
	
	void setLog(Log log) {
		
		this.log = log;
		
	}
	
	/**
	 * Returns the log used by this server.
	 * @return Log instance being used.
	 */
	
	Log getLog() {
		
		return this.log;
		
	}
	
	/**
	 * Updates the options provided for this server to reflect the current settings being used by it (the name of the server).
	 * @param options Options being used for deployment/build.
	 */
	
	public void updateOptions(Properties options) {
		
		//Invoke methods to determine type and name.
		if (this.getServerType().equals(APPLICATION_SERVER_TYPE)) {
			// Only the name option for the matching type is written. A server of any other type
			// leaves the options unchanged.
			options.setProperty(OPTION_APP_SERVER_NAME, this.getServerName());
		} else if (this.getServerType().equals(WEB_SERVER_TYPE)) {
			options.setProperty(OPTION_WEB_SERVER_NAME, this.getServerName());
		}
		
	}
	
	
	/**
	 * Stores the data map provided within this server.
	 * @param data Map containing data about this server.
	 */
	
	void setData(Map<String, Object> data) {
		
		// All name, type, existence, element and port state lives in this map, so replacing it
		// replaces all of that at once. Only the log and index are kept in fields.
		this.data = data;
		
	}
	
	/**
	 * Returns the data map associated with this server.
	 * @return Map containing data for this server.
	 */
	
	Map<String, Object> getData() {
		
		return this.data;
		
	}
	
}
