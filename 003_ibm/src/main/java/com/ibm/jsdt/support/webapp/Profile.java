package com.ibm.jsdt.support.webapp;

import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;

/**
 * This class represents a WebSphere profile.
 * <P>
 * The data for this object is maintained in a map.
 * 
 * 
 */
public class Profile
{
    static final String                                  copyright                        = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

    /**
     * Every OPTION_ key starts with this prefix; for example, OPTION_NAME is
     * "launcher.profileSettings.name".
     */
    static final String PROFILE_PREFIX = "launcher.profileSettings.";
    public static final String OPTION_NAME = PROFILE_PREFIX + "name";
    public static final String OPTION_PROFILE_HOME = PROFILE_PREFIX + "home";
    public static final String OPTION_MISSING_ACTION = PROFILE_PREFIX + "missingAction";
    public static final String OPTION_PASSWORD = PROFILE_PREFIX + "password";
    public static final String OPTION_USER = PROFILE_PREFIX + "user";
    public static final String OPTION_ENABLE_ADMIN_SECURITY = PROFILE_PREFIX + "enableAdminSecurity";

    /**
     * The value for the language defining Jython. This value matches the language value used by wsadmin.
     * 
     */
    public static final String                           LANGUAGE_JYTHON                  = "jython";                  //$NON-NLS-1$

    /**
     * The value for the language defining Jacl. This value matches the language value used by wsadmin.
     * 
     */
    public static final String                           LANGUAGE_JACL                    = "jacl";                    //$NON-NLS-1$

    /**
     * The stage at the beginning of application installation and configuration.
     * 
     */
    public static final int                              STAGE_BEGINNING                  = 10;

    /**
     * The stage after the application server has started and been setup.
     * 
     */
    public static final int                              STAGE_AFTER_SERVER_SETUP         = 20;

    /**
     * The stage after resources are created.
     * 
     */
    public static final int                              STAGE_AFTER_RESOURCES            = 30;

    /**
     * The stage after application installation.
     * 
     */
    public static final int                              STAGE_AFTER_APPLICATION_INSTALL  = 40;

    /**
     * The stage after application start.
     * 
     */
    public static final int                              STAGE_AFTER_APPLICATION_START    = 50;

    /**
     * The log.
     * 
     */
    private Log                                          log;

    /**
     * The profile registry for the profile.
     * 
     */
    private ProfileRegistry                              profileRegistry;

    /**
     * The data map.
     * 
     */
    private Map<String, Object>                          data;

    /**
     * Key for the name data value.
     * 
     */
    private static final String                          DATA_NAME                        = "name";                    //$NON-NLS-1$

    /**
     * Key for the profile path. It is set through setPath, which also recomputes the home, bin and
     * cell directories.
     */
    private static final String                          DATA_PATH                          = "path";                      //$NON-NLS-1$
    
    /**
     * Key for the is default data value.
     * 
     */
    private static final String                          DATA_IS_DEFAULT                  = "isDefault";               //$NON-NLS-1$

    /**
     * Key for the template data value.
     * 
     */
    private static final String                          DATA_TEMPLATE                    = "template";                //$NON-NLS-1$

    /**
     * Key for the is reservation ticket data value.
     * 
     */
    private static final String                          DATA_IS_RESERVATION_TICKET       = "isReservationTicket";     //$NON-NLS-1$

    /**
     * Key for the exists data value.
     * 
     */
    private static final String                          DATA_EXISTS                      = "exists";                  //$NON-NLS-1$

    /**
     * Key for the profile home directory data value.
     * 
     */
    private static final String                          DATA_HOME_DIRECTORY              = "homeDirectory";           //$NON-NLS-1$

    /**
     * Key for the bin directory data value.
     * 
     */
    private static final String                          DATA_BIN_DIRECTORY               = "binDirectory";            //$NON-NLS-1$

    /**
     * Key for the cell directory data value.
     * 
     */
    private static final String                          DATA_CELL_DIRECTORY              = "cellDirectory";           //$NON-NLS-1$

    /**
     * Key for the security data value.
     * 
     */
    private static final String                          DATA_SECURITY                    = "security";                //$NON-NLS-1$

    /**
     * Key for the server index data value.
     * 
     */
    private static final String                          DATA_SERVER_INDEX                = "serverIndex";             //$NON-NLS-1$

    /**
     * Key for the admin username data value.
     * 
     */
    private static final String                          DATA_ADMIN_USERNAME              = "adminUsername";           //$NON-NLS-1$

    /**
     * Key for the admin password data value.
     * 
     */
    private static final String                          DATA_ADMIN_PASSWORD              = "adminPassword";           //$NON-NLS-1$


    Profile(ProfileRegistry registry, Log log) {
    	this(registry, log, null);
    }
    
    Profile(ProfileRegistry registry, Log log, String name) {
        super();
        // The map must exist before the setters below, since every value is stored in it.
        data = new HashMap<String, Object>();
        setLog((log == null) ? new Log() : log);
        setProfileRegistry(registry);
        // A null or empty name marks this profile as the default.
        setDefault((name == null || name.length() == 0));
        setName(name);
    }

    /**
     * Reloads the profile's security data.
     * <P>
     * This is useful if security is enabled or disabled for the profile.
     * 
     */
    void reloadSecurity() {
        // Clearing the cached document makes getSecurity reread security.xml from the cell
        // directory.
        setSecurity(null);
        getSecurity();
    }

    /**
     * Loads the profile's server index.
     * <P>
     * This is useful when the server index is updated without loading the profile.
     * 
     */
    void load() {
        getServerIndex().load();
    }

    /**
     * Unloads the profile.
     * 
     */
    void unload() {
        // The name, path and directories are kept. Only existence, the default flag, cached
        // security and the server index are reset.
        setExists(false);
        setDefault(false);
        setSecurity(null);
        getServerIndex().unload();
    }

    /**
     * Returns true if the profile is valid.
     * 
     * @return true if the profile is valid
     */
    public boolean isValid() {
        // Calling this may create the server index and parse security.xml as side effects.
        return ((getName() != null) && (getName().length() > 0) && getExists() && (getBinDirectory() != null) && getBinDirectory().isDirectory() && (getCellDirectory() != null) && getCellDirectory().isDirectory() && getServerIndex().isValid() && (getSecurity() != null));
    }

    // Object Management Methods (Methods that interact with the data object in some way)

    /**
     * Creates the profile using the specified options.
     * 
     * @param options the options
     * @return true if the profile exists after this call
     */
    public boolean create(Properties options) {
        if (getExists()) {
            getLog().log(new Msg(1).message("profile_exists", getName())); //$NON-NLS-1$
        } else {
            List cmd = WebAppUtils.buildWASCommandLine(getProfileRegistry().getInstallation().getBinDirectory(), "manageprofiles"); //$NON-NLS-1$
            cmd.add("-create"); //$NON-NLS-1$
            cmd.add("-templatePath"); //$NON-NLS-1$
            // The template is always "profileTemplates/default" under the installation home. The
            // stored template value is not used here.
            cmd.add(new File(getProfileRegistry().getInstallation().getHomeDirectory(), "profileTemplates/default").getAbsolutePath()); //$NON-NLS-1$
            // Without a name, no -profileName is passed.
            if ((getName() != null) && (getName().length() > 0)) {
                cmd.add("-profileName"); //$NON-NLS-1$
                cmd.add(getName());
            }
            if (options.getProperty("launcher.applicationServerSettings.name", "").length() > 0) {
                cmd.add("-serverName");
                cmd.add(options.getProperty("launcher.applicationServerSettings.name", ""));
            }
            if (options.getProperty("launcher.applicationServerSettings.host", "").length() > 0) {
                cmd.add("-hostName");
                cmd.add(options.getProperty("launcher.applicationServerSettings.host", ""));
            }
            cmd.add("-omitAction");
            cmd.add("defaultAppDeployAndConfig");
            
            // A missing option parses as false.
            boolean adminSecurityEnabled = Boolean.parseBoolean(options.getProperty(OPTION_ENABLE_ADMIN_SECURITY));
            // Admin security is requested only when the option is true and both credentials are
            // non-empty. Otherwise the profile is created without it, and no message is logged.
            if (adminSecurityEnabled && getAdminUsername() != null && getAdminPassword() != null && getAdminUsername().length() > 0 && getAdminPassword().length() > 0) {
                cmd.add("-enableAdminSecurity");
                cmd.add("true");
                cmd.add("-adminUserName");
                cmd.add(getAdminUsername());
                cmd.add("-adminPassword");
                cmd.add(getAdminPassword());
            }

    		// The ports file is loaded only to see whether it has entries. The file path itself is
    		// what is passed to manageprofiles.
    		String portsFile = options.getProperty("launcher.applicationServerSettings.portsFile", ""); //$NON-NLS-1$$NON-NLS-2$
            Properties ports = new Properties();
    		try {
    			if ( portsFile.length() > 0 ) {
    				FileInputStream portsIn = new FileInputStream(portsFile);
    				try {
    					ports.load( portsIn );
    				}
    				finally {
    					portsIn.close();
    				}
    			}
    		}
    		catch (Exception e) {
    			// Do nothing
    		}

            String startingPortProperty = options.getProperty("launcher.applicationServerSettings.startingPort", ""); //$NON-NLS-1$ //$NON-NLS-2$
            int startingPort = 0;

            try {
                if ( startingPortProperty.length() > 0 ) {
                    startingPort = Integer.parseInt(startingPortProperty);
                }
            }
            catch (Exception e) {
                // Do nothing
            }
            
            // Port selection precedence is: a ports file with at least one entry, then a starting
            // port above zero, then -validatePorts. An unreadable or empty ports file, or a
            // non-numeric starting port, falls through to the next choice.
            if ( ! ports.keySet().isEmpty() ) {
                cmd.add("-portsFile");
                cmd.add( new File(portsFile).getAbsolutePath() );
            }
            else if ( startingPort > 0 ) {
                cmd.add("-startingPort");
                cmd.add( Integer.toString(startingPort, 10) );
            }
            else {
                cmd.add("-validatePorts");
            }

            // Service options differ by platform. OS400 adds none.
            if (WebAppUtils.IS_WINDOWS) {
                cmd.add("-winserviceCheck");
                cmd.add("true");
                cmd.add("-winserviceAccountType");
                cmd.add("localsystem");
                cmd.add("-winserviceStartupType");
                cmd.add("automatic");
            }
            // UNIX
            else if (WebAppUtils.IS_LINUX || WebAppUtils.IS_AIX || WebAppUtils.IS_HPUX) {
                cmd.add("-enableService");
                cmd.add("true");
                cmd.add("-serviceUserName");
                cmd.add("root");
            }
            // IBM-i Variant
            else if (WebAppUtils.IS_OS400) {
            	//Nothing applicable
            }


            // The error is prepared in advance and cleared only when manageprofiles returns 0 and
            // the profile then validates. A nonzero return code, an invalid result or an exception
            // all display it.
            Msg error = new Msg(16).title("deployment_failed_title").message("profile_not_created", getName());
            
            try {
                getLog().log(new Msg(1).message("creating_profile", getName())); //$NON-NLS-1$
                int rc = WebAppUtils.run(cmd, getProfileRegistry().getInstallation().getBinDirectory(), getLog());
                // The registry is reloaded after every run, including one that threw, before
                // validity is checked.
                getProfileRegistry().load();
                if ((rc == 0) && isValid()) {
                    getLog().log(new Msg(1).message("profile_created", getName())); //$NON-NLS-1$
                    error = null;
                }
            }
            catch (Exception e) {
                getProfileRegistry().load();
                error.exception(e);
            }

            if ( error != null ) {
                getLog().display(error);
            }
        }
        // This is also the result when the profile already existed and nothing was run.
        return isValid();
    }

    /**
     * Sets the server index.
     * 
     * @param index the server index
     */
    void setServerIndex(ServerIndex index) {
        getData().put(DATA_SERVER_INDEX, index);
    }

    /**
     * Returns the server index.
     * 
     * @return the server index
     */
    public ServerIndex getServerIndex() {
        // The server index is created on first use, so this never returns null.
        ServerIndex serverIndex = (ServerIndex) getData().get(DATA_SERVER_INDEX);
        if (serverIndex == null) {
            setServerIndex(serverIndex = new ServerIndex(this, getLog()));
        }
        return serverIndex;
    }

    /**
     * Sets the security data.
     * 
     * @param security the security data
     */
    private void setSecurity(Document security) {
        getData().put(DATA_SECURITY, security);
    }

    /**
     * Returns the security data.
     * 
     * @return the security data (null if its not available)
     */
    Document getSecurity() {
        Document security = (Document) getData().get(DATA_SECURITY);
        // A parsed document is cached. It is parsed only when the cell directory exists. A parse
        // failure is logged and null is returned, and because null is not cached, the next call
        // tries again.
        if ((security == null) && (getCellDirectory() != null) && getCellDirectory().isDirectory()) {
            try {
                setSecurity(security = WebAppUtils.getParser().parse(new File(getCellDirectory(), "security.xml"))); //$NON-NLS-1$
            }
            catch (Exception e) {
                getLog().log(new Msg(16).message("could_not_retrieve_security_info", getName()).exception(e)); //$NON-NLS-1$
            }
        }
        return security;
    }

    /**
     * Returns the profile path.
     * 
     * @return the profile path
     */
    String getPath() {
        return (String) getData().get(DATA_PATH);
    }

    /**
     * Sets the profile path.
     * 
     * Changing the path will also update the profile's home, bin and cell directories. It will also reset the server index and
     * security.
     * 
     * @param path the profile path
     */
    void setPath(String path) {
        // Derived directories and cached security are cleared first, so a null or empty path
        // leaves them null.
        setHomeDirectory(null);
        setBinDirectory(null);
        setCellDirectory(null);
        setSecurity(null);
        getData().put(DATA_PATH, path);
        // The server index is unloaded so it is not kept for a previous path.
        getServerIndex().unload();

        if ((path != null) && (path.length() > 0)) {
            setHomeDirectory(new File(path));
            setBinDirectory(new File(getHomeDirectory(), "bin")); //$NON-NLS-1$
            File cellsDir = new File(getHomeDirectory(), "config/cells"); //$NON-NLS-1$
            // listFiles returns null when config/cells does not exist.
            File[] cells = cellsDir.listFiles();
            // The cell directory is set only when config/cells holds exactly one entry and it is a
            // directory. Zero or several cells leave it null, which makes isValid false.
            if ((cells != null) && (cells.length == 1) && cells[0].isDirectory()) {
                setCellDirectory(cells[0].getAbsoluteFile());
            }
        }
    }

    /**
     * Returns true if security is enabled for the profile.
     * 
     * @return true if security is enabled for the profile
     */
    public boolean isSecurityEnabled() {
        boolean enabled = false;
        if (getSecurity() != null) {
            try {
                // A missing attribute evaluates to an empty string. That, and any value other than
                // "true" in any case, yields false.
                enabled = Boolean.parseBoolean(WebAppUtils.getXPath().evaluate("Security/@enabled", getSecurity())); //$NON-NLS-1$
            }
            catch (XPathExpressionException e) {
                getLog().log(new Msg(16).exception(e).message("could_not_retrieve_security_info", getName())); //$NON-NLS-1$
            }
        }
        return enabled;
    }

    // Command Execution Methods

    /**
     * Runs the custom scripts for the specified stage.
     * 
     * @param stage the stage
     * @param options the options
     * @param appServer the application server
     * @return 0 on success (or if none executed), otherwise the failing script's return code (1 if a restart failed)
     */
    public int runCustomScript(int stage, Properties options, Server appServer) {
        int returnCode = -1;
        boolean success = true;
        File customScriptDriectory = new File("customScripts").getAbsoluteFile(); //$NON-NLS-1$
        if (customScriptDriectory.isDirectory()) {
            int index = 0;
            // The index is post-incremented, so the first key prefix uses index 0. For stage 20
            // the prefixes are "launcher.customScripts.20.0.", then
            // "launcher.customScripts.20.1.", and so on. The loop stops at the first index with no
            // "script" key, so a gap in the numbering ends the sequence.
            String prefix = "launcher.customScripts." + stage + "." + index++ + "."; //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
            while (success && options.containsKey(prefix + "script")) { //$NON-NLS-1$
                String script = options.getProperty(prefix + "script", ""); //$NON-NLS-1$ //$NON-NLS-2$
                String language = options.getProperty(prefix + "language", ""); //$NON-NLS-1$ //$NON-NLS-2$
                boolean restart = Boolean.parseBoolean(options.getProperty(prefix + "restart")); //$NON-NLS-1$
                List parameters = new ArrayList();
                // Parameters are read as parameter.0, parameter.1, and so on. The list size serves
                // as the next index, so reading stops at the first missing number.
                while (options.containsKey(prefix + "parameter." + parameters.size())) { //$NON-NLS-1$
                    parameters.add(options.getProperty(prefix + "parameter." + parameters.size(), "")); //$NON-NLS-1$ //$NON-NLS-2$
                }

                // Each script path separator is rewritten to the platform separator, and the path
                // is resolved under the customScripts directory in the current working directory.
                File scriptFile = new File(customScriptDriectory, script.replaceAll("[/\\\\]", Matcher.quoteReplacement(File.separator))).getAbsoluteFile(); //$NON-NLS-1$

                // The script runs with its own folder as working directory and with no wsadmin
                // profile script.
                returnCode = runScript(language, appServer, scriptFile, null, parameters, scriptFile.getParentFile());
                if (returnCode == 0) {
                    if (restart) {
                        success = appServer.restart();
                    }
                }
                else {
                    success = false;
                    getLog().display(new Msg(16).title("deployment_failed_title").message("custom_script_error", script)); //$NON-NLS-1$
                }
                prefix = "launcher.customScripts." + stage + "." + index++ + "."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
        }
        // With no failure, including when nothing ran or the directory is missing, the result is
        // 0. If the last script returned 0 but success is false, the restart failed, so 1 is
        // reported. Otherwise the failing script's own return code is kept.
        if ( success ) {
            returnCode = 0;
        }
        else if ( returnCode == 0 ) {
            returnCode = 1;
        }
        return returnCode;
    }

    /**
     * Runs a Jacl or Jython script.
     * 
     * @param lang Jacl or Jython language
     * @param applicationServer the application server to run the script against
     * @param script the script file
     * @param profile the wsadmin profile script to run against this script
     * @param arguments the script arguments
     * @param workingDir the working directory
     * @return the return code from the script
     */
    int runScript(String lang, Server applicationServer, File script, File profile, List<String> arguments, File workingDir) {
        return runWSAdmin(lang, applicationServer, script, null, profile, arguments, workingDir);
    }

    /**
     * Runs a Jacl or Jython command.
     * 
     * @param lang Jacl or Jython language
     * @param applicationServer the application server to run the script against
     * @param command the script command
     * @param profile the wsadmin profile script to run against this script
     * @param arguments the script arguments
     * @param workingDir the working directory
     * 
     * @return the return code from the command
     */
    int runCommand(String lang, Server applicationServer, String command, File profile, List<String> arguments, File workingDir) {
        return runWSAdmin(lang, applicationServer, null, command, profile, arguments, workingDir);
    }

    /**
     * Runs a Jacl or Jython script with options.
     * 
     * @param lang Jacl or Jython language
     * @param applicationServer the application server to run the script against
     * @param options the application install options
     * @param script the script file
     * @param arguments the script arguments
     * @return the return code from the script
     */
    public int runScript(String lang, Server applicationServer, Properties options, File script, List<String> arguments) {
        int rc = -1;
        if (arguments == null) {
            arguments = new ArrayList<String>();
        }
        else {
            // The arguments are copied so the caller's list is not changed by the insertions
            // below.
            arguments = new ArrayList<String>(arguments);
        }
        File responseFile = null;

        if (options == null)
            options = new Properties();

        try {
            // All options are written to a temporary properties file. Its path is passed as the
            // first two script arguments: "--options <path>".
            responseFile = File.createTempFile("options", ".properties"); //$NON-NLS-1$ //$NON-NLS-2$

            FileOutputStream out = new FileOutputStream(responseFile);
            try {
                options.store(out, null);
            }
            finally {
                out.close();
            }

            arguments.add(0, "--options"); //$NON-NLS-1$
            arguments.add(1, responseFile.getAbsolutePath());
        }
        catch (Exception e) {
            log.log(new Msg(16).exception(e).message("options_save_error")); //$NON-NLS-1$
            // If the options cannot be saved, the temporary file is removed and wsadmin is not
            // run, so -1 is returned.
            if (responseFile != null) {
                responseFile.delete();
            }
            responseFile = null;
        }

        File profileFile = WebAppUtils.getScriptFile("ProfileScript.py");

        if (responseFile != null && responseFile.isFile()) {
            try {
                // The script runs with ProfileScript.py as the wsadmin profile and with the bin
                // directory as the working directory. The temporary file is deleted even if the
                // run throws.
                rc = runWSAdmin(lang, applicationServer, script, null, profileFile, arguments, null);
            }
            finally {
                responseFile.delete();
            }
        }
        return rc;
    }

    /**
     * Runs wsadmin.
     * 
     * @param lang the Jacl or Jython language
     * @param applicationServer the application server to run the script against
     * @param script the script file (may be null)
     * @param command the script command (may be null)
     * @param profileFile the wsadmin profile script to run with
     * @param arguments the scipt arguments
     * @param workingDir the working directory (the bin directory if null)
     * @return the return code from wsadmin
     */
    private int runWSAdmin(String lang, Server applicationServer, File script, String command, File profileFile, List<String> arguments, File workingDir) {
        int rc = -1;

        // A script that is not an existing file is logged, and -1 is returned without running
        // wsadmin.
        if ((script != null) && !script.isFile()) {
            getLog().log(new Msg(16).message("wsadmin_script_file_does_not_exist", script)); //$NON-NLS-1$
        }
        else {
            List cmd = WebAppUtils.buildWASCommandLine(getBinDirectory(), "wsadmin"); //$NON-NLS-1$
            cmd.add("-lang"); //$NON-NLS-1$
            // Only the exact, case-sensitive value "jython" selects Jython. Anything else,
            // including null, runs as Jacl.
            cmd.add((lang != null && lang.equals(LANGUAGE_JYTHON)) ? LANGUAGE_JYTHON : LANGUAGE_JACL);
            // With no server, wsadmin runs without a connection. Otherwise it connects over SOAP
            // to localhost.
            if (applicationServer == null) {
                cmd.add("-conntype"); //$NON-NLS-1$
                cmd.add("NONE"); //$NON-NLS-1$
            }
            else {
                cmd.add("-conntype"); //$NON-NLS-1$
                cmd.add("SOAP"); //$NON-NLS-1$
                cmd.add("-host"); //$NON-NLS-1$
                cmd.add("localhost"); //$NON-NLS-1$
                String port = applicationServer.getPort("SOAP_CONNECTOR_ADDRESS");
                // If the server has no SOAP port, -port is left out.
                if ((port != null) && (port.length() > 0)) {
                    cmd.add("-port"); //$NON-NLS-1$
                    cmd.add(port);
                }
                // Credentials are passed only when the profile's security.xml reports security as
                // enabled.
                if (isSecurityEnabled()) {
                    cmd.add("-user"); //$NON-NLS-1$
                    cmd.add((getAdminUsername() != null && getAdminUsername().length() != 0) ? getAdminUsername() : "username"); //$NON-NLS-1$
                    cmd.add("-password"); //$NON-NLS-1$
                    cmd.add((getAdminPassword() != null && getAdminPassword().length() != 0) ? getAdminPassword() : "password"); //$NON-NLS-1$
                }
            }
            if (profileFile != null && profileFile.isFile()) {
                cmd.add("-profile"); //$NON-NLS-1$
                cmd.add(profileFile.getAbsolutePath());
            }
            // A script and a command may both be added when both are given.
            if (script != null && script.isFile()) {
                cmd.add("-f"); //$NON-NLS-1$
                cmd.add(script.getAbsolutePath());
            }
            if (command != null && command.length() > 0) {
                cmd.add("-c"); //$NON-NLS-1$
                cmd.add(command);
            }
            try {
                boolean argumentsAreValid = true;
                if (arguments != null) {
                    for (String arg : arguments) {
                        // A null or reserved argument stops the whole run, and -1 is returned.
                        // Reserved names are matched in lower case under the English locale, so
                        // the result does not depend on the default locale.
                        if (arg == null) {
                            log.log(new Msg(16).message("wsadmin_null_argument"));
                            argumentsAreValid = false;
                            break;
                        }
                        if (WebAppUtils.RESERVED_ARGUMENTS.contains(arg.toLowerCase(Locale.ENGLISH))) {
                            log.log(new Msg(16).message("wsadmin_reserved_argument", arg));
                            argumentsAreValid = false;
                            break;
                        }
                        cmd.add(WebAppUtils.escape(arg));
                    }
                }

                // The server is started before wsadmin runs. If it fails to start, the method
                // returns -1 with no message logged here.
                if (argumentsAreValid && ((applicationServer == null) || applicationServer.start())) {
                    if (script != null) {
                        getLog().log(new Msg(1).message("wsadmin_running_script", script.getName())); //$NON-NLS-1$                        
                    }
                    else if (command != null) {
                        getLog().log(new Msg(1).message("wsadmin_running_command", command));
                    }
                    else {
                        getLog().log(new Msg(1).message("wsadmin_running")); //$NON-NLS-1$
                    }
                    // A null working directory means the profile's bin directory.
                    rc = WebAppUtils.run(cmd, (workingDir == null) ? getBinDirectory() : workingDir, getLog());
                    if (script != null) {
                        getLog().log(new Msg(1).message("wsadmin_return_code_script", script.getName(), rc)); //$NON-NLS-1$
                    }
                    else if (command != null) {
                        getLog().log(new Msg(1).message("wsadmin_return_code_command", command, rc));
                    }
                    else {
                        getLog().log(new Msg(1).message("wsadmin_return_code", rc)); //$NON-NLS-1$
                    }
                }
            }
            catch (Exception e) {
                if (script != null) {
                    getLog().display(new Msg(16).title("deployment_failed_title").message("wsadmin_error_script", script.getName()).exception(e)); //$NON-NLS-1$
                }
                else if (command != null) {
                    getLog().display(new Msg(16).title("deployment_failed_title").message("wsadmin_error_command", command).exception(e));
                }
                else {
                    getLog().display(new Msg(16).title("deployment_failed_title").message("wsadmin_error").exception(e)); //$NON-NLS-1$
                }
                // An exception during the run is reported as return code 1.
                rc = 1;
            }
        }
        return rc;
    }

    // Security Management Methods

    /**
     * Sets the credentials used by wsadmin.
     * 
     * @param username the administrator's user name
     * @param password the administrator's password
     */
    public void setCredentials(String username, String password) {
        setAdminUsername(username);
        setAdminPassword(password);
    }

    /**
     * Enables LDAP security for the profile.
     * 
     * @return true if the operation succeeded
     */
    public boolean enableLDAPSecurity(boolean secureApps, boolean secureLocalResources, String ldapServerType, String ldapHostName, String ldapPort, String ldapBaseDN, String ldapBindDN,
            String ldapBindPassword, String adminName, String adminPassword, Boolean ignoreCase) {
        boolean success = false;
        
        Set types = new HashSet();
        types.add("NETSCAPE");
        types.add("DOMINO502");
        types.add("CUSTOM");
        types.add("ACTIVE_DIRECTORY");
        types.add("NDS");
        types.add("IBM_DIRECTORY_SERVER");
        types.add("IPLANET");
        types.add("SECUREWAY");
        
        // Any server type outside this set, including null, is rejected before a server is
        // started.
        if ( ! types.contains(ldapServerType) ) {
        	getLog().log(new Msg(16).message("ldap_server_type_invalid", ldapServerType));
        }
        else if ( ldapHostName == null || 0 == ldapHostName.length() ) {
        	getLog().log(new Msg(16).message("ldap_server_hostname_required"));
        }
        else if ( ldapPort == null || 0 == ldapPort.length() ) {
        	getLog().log(new Msg(16).message("ldap_server_port_required"));
        }
        else if ( adminName == null || 0 == adminName.length() ) {
        	getLog().log(new Msg(16).message("ldap_admin_name_required"));
        }
        else {
            Server appServer = getServerIndex().getServer(null, "APPLICATION_SERVER");
            if (appServer.start()) {
                List<String> wizardArgs = new ArrayList<String>();
                wizardArgs.add("-secureApps");
                wizardArgs.add(String.valueOf(secureApps));
                wizardArgs.add("-secureLocalResources");
                wizardArgs.add(String.valueOf(secureLocalResources));
                wizardArgs.add("-userRegistryType");
                wizardArgs.add("LDAPUserRegistry");
                wizardArgs.add("-ldapServerType");
                wizardArgs.add(ldapServerType);
                if ( ldapHostName != null && ldapHostName.length() > 0 ) {
                	wizardArgs.add("-ldapHostName");
                	wizardArgs.add(ldapHostName);
                }
                if ( ldapPort != null && ldapPort.length() > 0 ) {
                	wizardArgs.add("-ldapPort");
                	wizardArgs.add(ldapPort);
                }
                if ( ldapBaseDN != null && ldapBaseDN.length() > 0 ) {
                	// The base DN may contain spaces, so it is passed as its own list element.
                	wizardArgs.add("-ldapBaseDN");
                	wizardArgs.add(ldapBaseDN);
                }
                if ( ldapBindDN != null && ldapBindDN.length() > 0 ) {
                	wizardArgs.add("-ldapBindDN");
                	wizardArgs.add(ldapBindDN);
                }
                if ( ldapBindPassword != null && ldapBindPassword.length() > 0 ) {
                    wizardArgs.add("-ldapBindPassword");
                    wizardArgs.add(ldapBindPassword);
                }
                wizardArgs.add("-adminName");
                wizardArgs.add(adminName);
                if ( adminPassword != null && adminPassword.length() > 0 ) {
                    wizardArgs.add("-adminPassword");
                    wizardArgs.add(adminPassword);
                }
                if ( ignoreCase != null ) {
                    wizardArgs.add("-ignoreCase");
                    wizardArgs.add(String.valueOf(ignoreCase));
                }

                // This builds a single Jython call in which every argument is a separate quoted
                // list element. For example: AdminTask.applyWizardSettings(['-secureApps', 'true',
                // '-secureLocalResources', 'false', ...]).
                StringBuffer cmd = new StringBuffer();
                cmd.append("AdminTask.applyWizardSettings([");
                for (int i = 0; i < wizardArgs.size(); i++) {
                    if (i > 0) {
                        cmd.append(", ");
                    }
                    cmd.append(toJythonString(wizardArgs.get(i)));
                }
                cmd.append("])");
                
                // Jython is required because the command above uses Jython list syntax. The server
                // is stopped and security.xml is reread only on success. On failure the server is
                // left as it is.
                if ( 0 == runCommand(LANGUAGE_JYTHON, appServer, cmd.toString(), null, null, null) ) {
                	success = true;
                	appServer.stop();
                	reloadSecurity();
                }
            }
        }
        
        if ( ! success ) { 
        	getLog().log(new Msg(16).message("ldap_setup_failed"));
        }
        
        return success;
    }

    /**
     * Returns the value as a single-quoted Jython string literal.
     * 
     * @param value the value
     * @return the Jython string literal
     */
    private static String toJythonString(String value) {
        StringBuffer buf = new StringBuffer("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Backslashes and both quote characters get a backslash prefix. Other characters below
            // 0x20, and 0x7f, become \xNN. For example, a'b becomes 'a\'b', and a tab becomes
            // \x09. Characters from 0x80 upward are copied unchanged.
            if (c == '\\' || c == '\'' || c == '"') {
                buf.append('\\').append(c);
            }
            else if (c < 0x20 || c == 0x7f) {
                buf.append(String.format("\\x%02x", (int) c));
            }
            else {
                buf.append(c);
            }
        }
        return buf.append('\'').toString();
    }

    /**
     * Returns true if security not enabled or the credentials are valid.
     * 
     * @return true if security not enabled or the credentials are valid
     */
    public boolean testCredentials() {
        boolean valid = true;
        // With security disabled, the result is always true.
        if (isSecurityEnabled()) {
            if (getAdminUsername() != null && getAdminPassword() != null && getAdminUsername().length() != 0 && getAdminPassword().length() != 0) {
                try {
                    Server firstApplicationServer = null;
                    boolean triedServerAuthentication = false;
                    if (getServerIndex().isValid()) {
                        Iterator it = getServerIndex().servers.values().iterator();
                        // This loop tries only application servers that are already started, and
                        // ends after the first test that returns. A test that throws is logged,
                        // and the loop moves on to the next server.
                        while (valid && !triedServerAuthentication && it.hasNext()) {
                            Server server = (Server) it.next();
                            if (server.isValid() && server.getServerType().equals("APPLICATION_SERVER")) {
                                if (firstApplicationServer == null) {
                                    firstApplicationServer = server;
                                }
                                if (server.isStarted()) {
                                    try {
                                        valid = server.testCredentials();
                                        triedServerAuthentication = true;
                                        break;
                                    }
                                    catch (Exception e) {
                                        getLog().log(new Msg(16).exception(e).message("error_validating_credentials")); //$NON-NLS-1$
                                    }
                                }
                            }
                        }
                    }
                    // If no started server was found, the first valid application server is
                    // started for the test. It is stopped again only when the credentials prove
                    // valid.
                    if (!triedServerAuthentication && (firstApplicationServer != null) && firstApplicationServer.start()) {
                        try {
                            valid = firstApplicationServer.testCredentials();
                            triedServerAuthentication = true;
                            if (valid) {
                                firstApplicationServer.stop();
                            }
                        }
                        catch (Exception e) {
                            getLog().log(new Msg(16).exception(e).message("error_validating_credentials")); //$NON-NLS-1$
                        }
                    }
                    // When no server could be tested, the credentials are accepted.
                    if (!triedServerAuthentication || (firstApplicationServer == null)) {
                        valid = true;
                    }
                }
                catch (Throwable e) {
                    getLog().log(new Msg(8).exception(e).message("error_validating_credentials")); //$NON-NLS-1$
                }
                if (!valid) {
                    getLog().display(new Msg(16).title("deployment_failed_title").message("invalid_credentials")); //$NON-NLS-1$
                }
            }
            else {
                // With security enabled, missing or empty credentials are always invalid.
                getLog().display(new Msg(16).title("deployment_failed_title").message("missing_credentials")); //$NON-NLS-1$
                valid = false;
            }
        }
        return valid;
    }

    // Property Access Methods

    /**
     * Sets the profile registry for the profile.
     * 
     * @param profileRegistry the profile registry
     */
    void setProfileRegistry(ProfileRegistry profileRegistry) {
        this.profileRegistry = profileRegistry;
    }

    /**
     * Returns the profile registry for the profile.
     * 
     * @return the profile registry for the profile
     */
    ProfileRegistry getProfileRegistry() {
        return profileRegistry;
    }

    /**
     * Sets if the profile exists.
     * 
     * @param exists true if the profile exists
     */
    void setExists(boolean exists) {
        getData().put(DATA_EXISTS, exists);
    }

    /**
     * Returns true if the profile exists.
     * 
     * @return true if the profile exists
     */
    boolean getExists() {
        // A missing value is stored as false, so later reads find it.
        Boolean exists = (Boolean) getData().get(DATA_EXISTS);
        if (exists == null) {
            setExists(exists = false);
        }
        return exists;
    }

    /**
     * Sets if the profile is the default.
     * 
     * @param isDefault true if the profile is the default
     */
    void setDefault(boolean isDefault) {
        getData().put(DATA_IS_DEFAULT, isDefault);
    }

    /**
     * Returns true if the profile is the default.
     * 
     * @return true if the profile is the default
     */
    public boolean isDefault() {
        // A missing value is stored as false, so later reads find it.
        Boolean isDefault = (Boolean) getData().get(DATA_IS_DEFAULT);
        if (isDefault == null) {
            setDefault(isDefault = false);
        }
        return isDefault;
    }

    /**
     * Sets the profile name.
     * 
     * @param name the profile name
     */
    void setName(String name) {
        getData().put(DATA_NAME, name);
    }

    /**
     * Returns the profile name.
     * 
     * @return the profile name
     */
    public String getName() {
        return (String) getData().get(DATA_NAME);
    }

    /**
     * Sets the template used when creating the profile.
     * 
     * @param template the template name
     */
    void setTemplate(String template) {
        getData().put(DATA_TEMPLATE, template);
    }

    /**
     * Returns the template used when creating the profile.
     * 
     * @return the template
     */
    String getTemplate() {
        return (String) getData().get(DATA_TEMPLATE);
    }

    /**
     * Sets the home directory of the profile.
     * 
     * @param homeDirectory the home directory
     */
    void setHomeDirectory(File homeDirectory) {
        getData().put(DATA_HOME_DIRECTORY, homeDirectory);
    }

    /**
     * Returns the home directory of the profile.
     * 
     * @return the profile home directory
     */
    public File getHomeDirectory() {
        return (File) getData().get(DATA_HOME_DIRECTORY);
    }

    /**
     * Sets the bin directory of the profile.
     * 
     * @param binDirectory the bin directory
     */
    void setBinDirectory(File binDirectory) {
        getData().put(DATA_BIN_DIRECTORY, binDirectory);
    }

    /**
     * Returns the bin directory of the profile.
     * 
     * @return the bin directory
     */
    public File getBinDirectory() {
        return (File) getData().get(DATA_BIN_DIRECTORY);
    }

    /**
     * Sets the cell directory of the profile.
     * 
     * @param cellDirectory the cell directory
     */
    void setCellDirectory(File cellDirectory) {
        getData().put(DATA_CELL_DIRECTORY, cellDirectory);
    }

    /**
     * Returns the cell directory of the profile.
     * 
     * @return the profile cell directory
     */
    File getCellDirectory() {
        return (File) getData().get(DATA_CELL_DIRECTORY);
    }

    /**
     * Sets if this profile is a reservation ticket.
     * 
     * @param isReservationTicket true if this profile is a reservation ticket
     */
    void setReservationTicket(boolean isReservationTicket) {
        getData().put(DATA_IS_RESERVATION_TICKET, isReservationTicket);
    }

    /**
     * Returns true if this profile is a reservation ticket.
     * 
     * @return true if this profile is a reservation ticket
     */
    boolean isReservationTicket() {
        // A missing value is stored as false, so later reads find it.
        Boolean isReservationTicket = (Boolean) getData().get(DATA_IS_RESERVATION_TICKET);
        if (isReservationTicket == null) {
            setReservationTicket(isReservationTicket = false);
        }
        return isReservationTicket;
    }

    /**
     * Sets the log.
     * 
     * @param log the log
     */
    void setLog(Log log) {
        this.log = log;
    }

    /**
     * Returns the log.
     * 
     * @return the log
     */
    Log getLog() {
        return log;
    }

    /**
     * Returns the password for wsadmin.
     * 
     * @return the administrator password
     */
    String getAdminPassword() {
        return (String) getData().get(DATA_ADMIN_PASSWORD);
    }

    /**
     * Sets the password for wsadmin.
     * 
     * @param adminPassword the administrator password
     */
    void setAdminPassword(String adminPassword) {
        getData().put(DATA_ADMIN_PASSWORD, adminPassword);
    }

    /**
     * Returns the username for wsadmin.
     * 
     * @return the administrator username
     */
    String getAdminUsername() {
        return (String) getData().get(DATA_ADMIN_USERNAME);
    }

    /**
     * Sets the username for wsadmin.
     * 
     * @param adminUsername the administrator username
     */
    void setAdminUsername(String adminUsername) {
        getData().put(DATA_ADMIN_USERNAME, adminUsername);
    }

    /**
     * Updates the options for this profile.
     * 
     * @param options the options to be updated
     */
    public void updateOptions(Properties options) {
        // The profile name and home path are written back under the launcher.profileSettings keys.
        options.setProperty(OPTION_NAME, getName());
        options.setProperty(OPTION_PROFILE_HOME, getHomeDirectory().getAbsolutePath());
    }

    /**
     * Copies required library files to the profile.
     * 
     * @param workingDirectory the working directory
     */
    public void copyLibraryFiles(File workingDirectory) {
        // The four directories are copied in this order. Each failure is logged on its own and
        // does not stop the remaining copies.
        copyFiles(workingDirectory, "optionalLibraries", "jdbc_copying", "jdbc_copy_error"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        copyFiles(workingDirectory, "sharedLibraries", "shared_copying", "shared_copy_error"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        copyFiles(workingDirectory, "serverClasspath", "classpath_copying", "classpath_copy_error"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        copyFiles(workingDirectory, "serverBootClasspath", "boot_classpath_copying", "boot_classpath_copy_error"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * Copies the specified files to the profile.
     * 
     * @param workingDirectory the working directory
     * @param directoryName the directory name
     * @param infoKey the informational message key
     * @param errorKey the error key
     * @return false if copying failed
     */
    private boolean copyFiles(File workingDirectory, String directoryName, String infoKey, String errorKey) {
        boolean success = true;
        try {
            File src = new File(workingDirectory, directoryName);
            // A source directory that does not exist is skipped without a message.
            if (src.exists()) {
                getLog().log(new Msg(1).message(infoKey, src));
                // The destination has the same directory name under the profile home.
                File dest = new File(getHomeDirectory(), directoryName);
                WebAppUtils.copyFile(src, dest);
            }
        }
        catch (Exception e) {
            getLog().log(new Msg(16).message(errorKey, new File(workingDirectory, directoryName), e).exception(e));
            success = false;
        }
        return success;
    }

    /**
     * Sets the object data map.
     * 
     * @param data the object data map
     */
    void setData(Map<String, Object> data) {
        // Replacing the map drops every stored value, including the cached server index and
        // security data.
        this.data = data;
    }

    /**
     * Returns the object data map.
     * 
     * @return the object data map
     */
    Map<String, Object> getData() {
        return data;
    }
}
