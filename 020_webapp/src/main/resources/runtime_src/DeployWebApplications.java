/*
 * The main program of a web application made by the web application wizard: it runs on the target
 * computer, in the user programs folder that holds the generated wsadmin scripts, and deploys the
 * applications into a WebSphere profile.
 *
 *   java DeployWebApplications [<response file>] [launcher.<key> <value>]...
 *
 * The response file (DeployWebApplications.properties in the working folder when none is named)
 * holds the launcher settings and the values the scripts read; a launcher.* pair on the command
 * line overrides its value. The steps: find the WebSphere installation (launcher.was_home), the
 * profile and the application server (created when missing and their missing action is "create"),
 * the web server when one is required, copy the library files into the profile, then run
 * CheckWebApplications.py (exit code 1: all applications are installed), ConfigureResources.py,
 * DeployWebApplications.py and StartWebApplications.py through wsadmin, and the custom scripts of
 * each stage. Exit code 0 on success, 1 on failure.
 */
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;
import com.ibm.jsdt.support.webapp.MessageKeys;
import com.ibm.jsdt.support.webapp.Profile;
import com.ibm.jsdt.support.webapp.Server;
import com.ibm.jsdt.support.webapp.WebAppUtils;
import com.ibm.jsdt.support.webapp.WebSphereInstallation;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class DeployWebApplications {

    public static final String RESPONSE_FILE = "DeployWebApplications.properties"; //$NON-NLS-1$

    private final Log log;

    public DeployWebApplications(Log log) {
        this.log = log;
    }

    public static void main(String[] args) {
        System.exit(new DeployWebApplications(new Log(MessageKeys.BUNDLE)).run(args));
    }

    /**
     * @return 0 when the applications are deployed, 1 otherwise
     */
    public int run(String[] args) {
        boolean success = false;
        try {
            Properties options = readOptions(args);
            success = (options != null) && deploy(options, new File(options.getProperty(WebAppUtils.OPTION_ROOT)));
        } catch (Exception e) {
            log.display(new Msg(16).title(MessageKeys.DEPLOYMENT_FAILED_TITLE).message(MessageKeys.UNHANDLED_EXCEPTION).exception(e));
        }
        if (success) {
            log.display(new Msg(2).message(MessageKeys.DEPLOYMENT_SUCCEEDED));
        } else {
            log.display(new Msg(16).title(MessageKeys.DEPLOYMENT_FAILED_TITLE).message(MessageKeys.DEPLOYMENT_FAILED));
        }
        return success ? 0 : 1;
    }

    /**
     * @return the response file's settings with the command line's launcher.* pairs, or null when
     *         the response file can't be read
     */
    Properties readOptions(String[] args) throws Exception {
        String name = ((args.length > 0) && !args[0].startsWith("launcher.")) ? args[0] : RESPONSE_FILE; //$NON-NLS-1$
        File responseFile = new File(name).getAbsoluteFile();
        if (!responseFile.isFile()) {
            log.display(new Msg(16).title(MessageKeys.DEPLOYMENT_FAILED_TITLE).message(MessageKeys.ARGUMENT_RESPONSE_FILE_INVALID));
            return null;
        }
        Properties options = new Properties();
        InputStream in = new FileInputStream(responseFile);
        try {
            options.load(in);
        } finally {
            in.close();
        }
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].startsWith("launcher.")) { //$NON-NLS-1$
                options.setProperty(args[i], args[++i]);
            }
        }
        if (options.getProperty(WebAppUtils.OPTION_ROOT, "").length() == 0) { //$NON-NLS-1$
            options.setProperty(WebAppUtils.OPTION_ROOT, new File("").getAbsolutePath() + File.separator); //$NON-NLS-1$
        }
        return options;
    }

    boolean deploy(Properties options, File root) {
        WebSphereInstallation installation = new WebSphereInstallation(options.getProperty(WebSphereInstallation.OPTION_WAS_HOME), log);
        if (!installation.isValid()) {
            return false;
        }
        Profile profile = installation.getProfileRegistry().getProfile(options.getProperty(Profile.OPTION_NAME));
        if (!profile.isValid()) {
            if (!isCreate(options.getProperty(Profile.OPTION_MISSING_ACTION)) || !profile.create(options)) {
                log.display(new Msg(16).title(MessageKeys.DEPLOYMENT_FAILED_TITLE).message(MessageKeys.PROFILE_DOES_NOT_EXIST));
                return false;
            }
        }
        profile.setCredentials(options.getProperty(Profile.OPTION_USER), options.getProperty(Profile.OPTION_PASSWORD));
        if (!profile.testCredentials()) {
            log.display(new Msg(16).title(MessageKeys.DEPLOYMENT_FAILED_TITLE).message(MessageKeys.INVALID_CREDENTIALS, options.getProperty(Profile.OPTION_USER)));
            return false;
        }
        profile.updateOptions(options);
        if (profile.runCustomScript(Profile.STAGE_BEGINNING, options, null) != 0) {
            return false;
        }

        Server appServer = profile.getServerIndex().getServer(options.getProperty(Server.OPTION_APP_SERVER_NAME), Server.APPLICATION_SERVER_TYPE);
        if ((appServer == null) || !appServer.isValid()) {
            if ((appServer == null) || !isCreate(options.getProperty(Server.OPTION_APP_SERVER_MISSING_ACTION)) || !appServer.createApplicationServer(options)) {
                log.display(new Msg(16).title(MessageKeys.DEPLOYMENT_FAILED_TITLE).message(MessageKeys.APP_SERVER_DOES_NOT_EXIST, options.getProperty(Server.OPTION_APP_SERVER_NAME), profile.getName()));
                return false;
            }
        }
        appServer.updateOptions(options);
        if (Boolean.parseBoolean(options.getProperty(Server.OPTION_WEB_SERVER_REQUIRED))) {
            Server webServer = profile.getServerIndex().getServer(options.getProperty(Server.OPTION_WEB_SERVER_NAME), Server.WEB_SERVER_TYPE);
            if ((webServer == null) || !webServer.isValid()) {
                if ((webServer == null) || !isCreate(options.getProperty(Server.OPTION_WEB_SERVER_MISSING_ACTION)) || !webServer.createWebServer(appServer, options)) {
                    log.display(new Msg(16).title(MessageKeys.DEPLOYMENT_FAILED_TITLE).message(MessageKeys.WEB_SERVER_DOES_NOT_EXIST, options.getProperty(Server.OPTION_WEB_SERVER_NAME), profile.getName()));
                    return false;
                }
            }
            webServer.updateOptions(options);
        }
        profile.copyLibraryFiles(root);
        if (profile.runCustomScript(Profile.STAGE_AFTER_SERVER_SETUP, options, appServer) != 0) {
            return false;
        }

        boolean reinstall = Boolean.parseBoolean(options.getProperty(WebAppUtils.OPTION_REINSTALL_APPLICATIONS, "true")); //$NON-NLS-1$
        if (!reinstall && (runScript(profile, appServer, options, root, "CheckWebApplications.py") == 1)) { //$NON-NLS-1$
            log.display(new Msg(1).message(MessageKeys.ALREADY_INSTALLED));
            return true;
        }
        if (new File(root, "ConfigureResources.py").isFile() && (runScript(profile, appServer, options, root, "ConfigureResources.py") != 0)) { //$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
        if (profile.runCustomScript(Profile.STAGE_AFTER_RESOURCES, options, appServer) != 0) {
            return false;
        }
        if (runScript(profile, appServer, options, root, "DeployWebApplications.py") != 0) { //$NON-NLS-1$
            return false;
        }
        if (profile.runCustomScript(Profile.STAGE_AFTER_APPLICATION_INSTALL, options, appServer) != 0) {
            return false;
        }
        if (Boolean.parseBoolean(options.getProperty(WebAppUtils.OPTION_RESTART_AFTER_INSTALLING)) && !appServer.restart()) {
            return false;
        }
        if (runScript(profile, appServer, options, root, "StartWebApplications.py") != 0) { //$NON-NLS-1$
            return false;
        }
        return profile.runCustomScript(Profile.STAGE_AFTER_APPLICATION_START, options, appServer) == 0;
    }

    private int runScript(Profile profile, Server appServer, Properties options, File root, String script) {
        return profile.runScript(Profile.LANGUAGE_JYTHON, appServer, options, new File(root, script), null);
    }

    private static boolean isCreate(String missingAction) {
        return WebAppUtils.ACTION_CREATE.equals(missingAction);
    }
}
