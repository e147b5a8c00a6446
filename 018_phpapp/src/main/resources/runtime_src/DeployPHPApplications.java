/*
 * The main program of a PHP application made by the PHP application wizard: it runs on the target
 * computer, in the user programs folder, and puts the application into the web server's document
 * root.
 *
 *   java DeployPHPApplications <response file> <web server configuration file (httpd.conf)>
 *
 * Both are required, as its message for a missing configuration file says (the main program
 * passes both; DeployPHPApplicationsBBP finds the configuration file itself and names
 * DeployPHPApplications.properties when it is given no response file). The response file names the
 * configuration file of the application (config_file), the values of its deferred literals
 * ($$${line_start} keys), the subfolder of the document root (subDirName), whether existing files
 * are replaced (overwriteExistingFiles; the old ones are kept as .bak) and the launch URL
 * (url_path). The files come from the applications folder of the user programs folder, the one
 * that holds this program (the deployer hands it the response file filled with the deployment's
 * values from elsewhere).
 * Messages: PHPApplicationMessages*.properties.
 * Exit code 0 on success, 1 on failure.
 */
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;
import com.ibm.jsdt.support.phpapp.MessageKeys;
import com.ibm.jsdt.support.phpapp.PHPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeployPHPApplications {

    public static final String RESPONSE_FILE = "DeployPHPApplications.properties"; //$NON-NLS-1$

    public static final String MESSAGES = "PHPApplicationMessages"; //$NON-NLS-1$

    private static final Pattern DOCUMENT_ROOT = Pattern.compile("(?m)^\\s*DocumentRoot\\s+\"?([^\"\\r\\n]+?)\"?\\s*$"); //$NON-NLS-1$

    private final Log log;

    private int existingFiles;

    public DeployPHPApplications(Log log) {
        this.log = log;
    }

    public static void main(String[] args) {
        System.exit(new DeployPHPApplications(new Log(MESSAGES)).run(args));
    }

    /**
     * @return 0 when the application is in the document root, 1 otherwise
     */
    public int run(String[] args) {
        try {
            File responseFile = new File((args.length > 0) ? args[0] : RESPONSE_FILE).getAbsoluteFile();
            if (!responseFile.isFile()) {
                log.display(new Msg(16).message(MessageKeys.RESPONSE_FILE_DOES_NOT_EXIST));
                return 1;
            }
            if (args.length < 2) {
                log.display(new Msg(16).message(MessageKeys.BAD_NUMBER_PARAMETERS, "httpd.conf")); //$NON-NLS-1$
                return 1;
            }
            File webServerConfig = new File(args[1]);
            if (!webServerConfig.isFile()) {
                log.display(new Msg(16).message(MessageKeys.WEBSERVER_CONFIG_FILE_DOES_NOT_EXIST));
                return 1;
            }
            Properties options = new Properties();
            InputStream in = new FileInputStream(responseFile);
            try {
                options.load(in);
            } finally {
                in.close();
            }
            return deploy(options, new File(userPrograms(), "applications"), webServerConfig) ? 0 : 1; //$NON-NLS-1$
        } catch (Exception e) {
            log.display(new Msg(16).message(MessageKeys.PROPERTIES_ERROR, RESPONSE_FILE).exception(e));
            return 1;
        }
    }

    /** @return the user programs folder: the folder this program was loaded from */
    static File userPrograms() throws URISyntaxException {
        return new File(DeployPHPApplications.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    boolean deploy(Properties options, File applications, File webServerConfig) throws IOException {
        Matcher documentRoot = DOCUMENT_ROOT.matcher(new String(Files.readAllBytes(webServerConfig.toPath())));
        if (!documentRoot.find()) {
            log.display(new Msg(16).message(MessageKeys.DOCUMENT_ROOT_KEY_NOT_FOUND, webServerConfig.getName()));
            return false;
        }
        String subDirName = options.getProperty("subDirName", ""); //$NON-NLS-1$ //$NON-NLS-2$
        String hostName = InetAddress.getLocalHost().getHostName();
        String url = options.getProperty("url_path", "").replace("http://<WEB_ROOT>/", "http://" + hostName + "/").replace("<subDirName>", subDirName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        File root = new File(documentRoot.group(1));
        if (!root.isDirectory()) {
            log.display(new Msg(16).title(MessageKeys.WEBSERVER_DOCUMENT_ROOT_PATH_DOES_NOT_EXIST_TITLE).message(MessageKeys.WEBSERVER_DOCUMENT_ROOT_PATH_DOES_NOT_EXIST, root, hostName, url));
            return false;
        }
        File destination = (subDirName.length() == 0) ? root : new File(root, subDirName);
        if (!destination.isDirectory() && !destination.mkdirs()) {
            log.display(new Msg(16).message(MessageKeys.DESTINATION_DIRECTORY_CREATION_ERROR, destination));
            return false;
        }
        boolean overwrite = Boolean.parseBoolean(options.getProperty("overwriteExistingFiles", "true")); //$NON-NLS-1$ //$NON-NLS-2$
        try {
            copy(applications, destination, overwrite);
        } catch (IOException e) {
            log.display(new Msg(16).message(MessageKeys.FILES_MOVE_ERROR).exception(e));
            return false;
        }
        if (existingFiles > 0) {
            log.display(overwrite ? new Msg(8).message(MessageKeys.EXISTING_FILES_FOUND_OVERWRITE_YES, existingFiles) : new Msg(8).message(MessageKeys.EXISTING_FILES_FOUND_OVERWRITE_NO));
        }
        String configFile = options.getProperty("config_file", ""); //$NON-NLS-1$ //$NON-NLS-2$
        if (configFile.length() > 0) {
            try {
                PHPUtils.updatePHPConfigFile(options, configFile, destination);
            } catch (IOException e) {
                log.display(new Msg(16).message(MessageKeys.REPLACE_ERROR).exception(e));
                return false;
            }
        }
        if (url.length() > 0) {
            log.display(new Msg(2).message(MessageKeys.LAUNCH_URL, hostName, url));
        }
        return true;
    }

    /** Copies the files of the folder into the destination; an existing file is kept as .bak, or left when not overwriting. */
    private void copy(File from, File to, boolean overwrite) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                target.mkdirs();
                copy(file, target, overwrite);
            } else if (!target.exists()) {
                Files.copy(file.toPath(), target.toPath());
            } else {
                existingFiles++;
                if (overwrite) {
                    Files.copy(target.toPath(), new File(to, file.getName() + ".bak").toPath(), StandardCopyOption.REPLACE_EXISTING); //$NON-NLS-1$
                    Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
