/*
 * The main program of a Domino application made by the Domino application wizard: it runs on the
 * Domino server's computer, in the user programs folder, and sets up the applications on the
 * server with the Domino tools of DJT_domino.jar, each run by the server's Java in the folder of
 * its notes.ini.
 *
 *   java DeployDominoApplications [<response file>]
 *
 * The response file (DeployDominoApplications.properties when none is named) names the folder of
 * the server's notes.ini (DOMINO_NOTES_INI_DIR; its Directory and NotesProgram entries give the
 * data and program folders) and the applications: <n>.source_file (in the applications folder),
 * <n>.destination_path, <n>.copyData, <n>.title, the mail-in document, <n>.createFTIndex, the
 * roles (<n>.roleToConfigure<i>), the ACL entries (<n>.group<j>.*) and the agent to run; the
 * address book groups (GroupForAddressBook<k>.*), the notes.ini tasks (NotesIniTasksKeys) and
 * OVERWRITE_FILES; RESTART_SERVER restarts the server at the end (REQUEST_RESTART alone asks the
 * user to). The files of the dominoDataDirFiles folder go into the data folder, under the
 * path the dominoDataDirFiles entry names. Messages:
 * DominoApplicationMessages*.properties. Exit code 0 on success, 1 on failure.
 */
import com.ibm.jsdt.support.dominoapp.MessageKeys;
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class DeployDominoApplications {

    public static final String RESPONSE_FILE = "DeployDominoApplications.properties"; //$NON-NLS-1$

    public static final String MESSAGES = "DominoApplicationMessages"; //$NON-NLS-1$

    static final String APPLICATION_SESSION = "com.ibm.jsdt.lotus.DominoApplicationSession"; //$NON-NLS-1$

    static final String SERVER_SESSION = "com.ibm.jsdt.lotus.DominoServerSession"; //$NON-NLS-1$

    private final Log log;

    private Properties options;

    private File notesIniDir;

    private File java;

    public DeployDominoApplications(Log log) {
        this.log = log;
    }

    public static void main(String[] args) {
        System.exit(new DeployDominoApplications(new Log(MESSAGES)).run(args));
    }

    /**
     * @return 0 when every application is set up, 1 otherwise
     */
    public int run(String[] args) {
        File responseFile = new File((args.length > 0) ? args[0] : RESPONSE_FILE).getAbsoluteFile();
        if (!responseFile.isFile()) {
            log.display(new Msg(16).message(MessageKeys.RESPONSE_FILE_DOES_NOT_EXIST));
            return 1;
        }
        try {
            options = load(responseFile);
        } catch (IOException e) {
            log.display(new Msg(16).message(MessageKeys.ERROR_LOADING_RESPONSE_FILE).exception(e));
            return 1;
        }
        notesIniDir = new File(options.getProperty("DOMINO_NOTES_INI_DIR", "")); //$NON-NLS-1$ //$NON-NLS-2$
        Properties notesIni;
        try {
            notesIni = loadIni(new File(notesIniDir, "notes.ini")); //$NON-NLS-1$
        } catch (IOException e) {
            log.display(new Msg(16).message(MessageKeys.INVALID_DOMINO_NOTES_INI_DIR).exception(e));
            return 1;
        }
        File dataDir = new File(notesIni.getProperty("Directory", notesIniDir.getPath())); //$NON-NLS-1$
        java = new File(notesIni.getProperty("NotesProgram", ""), "jvm/bin/java"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // the user programs folder, which it runs in (the deployer hands it the filled response file from elsewhere)
        File userPrograms = new File("").getAbsoluteFile(); //$NON-NLS-1$
        if (domino(SERVER_SESSION, "3", "null") != 0) { //$NON-NLS-1$ //$NON-NLS-2$
            log.display(new Msg(16).message(MessageKeys.DOMINO_SERVER_SESSION_NOT_ESTABLISHED));
            return 1;
        }
        boolean success = true;
        int apps = Integer.parseInt(options.getProperty("NoOfApps", "0")); //$NON-NLS-1$ //$NON-NLS-2$
        for (int n = 1; n <= apps; n++) {
            success &= deployApplication(n, new File(userPrograms, "applications"), dataDir); //$NON-NLS-1$
        }
        for (int k = 0; options.containsKey("GroupForAddressBook" + k + ".groupName"); k++) { //$NON-NLS-1$ //$NON-NLS-2$
            String group = "GroupForAddressBook" + k; //$NON-NLS-1$
            success &= domino(SERVER_SESSION, "4", "null", get(group + ".groupName"), get(group + ".groupType"), get(group + ".groupCategory"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                    get(group + ".groupDescription"), get(group + ".groupInetAddress"), get(group + ".groupResolveInetAddress"), get(group + ".groupMailDomain")) == 0; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        for (String key : options.getProperty("NotesIniTasksKeys", "").split(",")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            if (key.length() > 0) {
                boolean set = domino(SERVER_SESSION, "2", "null", key, options.getProperty(key)) == 0; //$NON-NLS-1$ //$NON-NLS-2$
                log.log(new Msg(set ? 1 : 16).message(set ? MessageKeys.TASKS_FOR_KEY_SETUP_SUCCESSFULLY : MessageKeys.TASKS_FOR_KEY_SETUP_FAILED, key));
                success &= set;
            }
        }
        try {
            // into the path in the data folder that the wizard's files page names
            File dataFiles = new File(dataDir, options.getProperty("dominoDataDirFiles", "")); //$NON-NLS-1$ //$NON-NLS-2$
            dataFiles.mkdirs();
            copyFiles(new File(userPrograms, "dominoDataDirFiles"), dataFiles); //$NON-NLS-1$
        } catch (IOException e) {
            log.display(new Msg(16).message(MessageKeys.FAILED_TO_COPY_FILES).exception(e));
            success = false;
        }
        if (Boolean.parseBoolean(options.getProperty("RESTART_SERVER"))) { //$NON-NLS-1$
            log.display(new Msg(1).message(MessageKeys.RESTARTING_SERVER));
            if (domino(SERVER_SESSION, "8", "null") != 0) { //$NON-NLS-1$ //$NON-NLS-2$
                log.display(new Msg(16).message(MessageKeys.RESTART_FAILURE));
                success = false;
            }
        } else if (Boolean.parseBoolean(options.getProperty("REQUEST_RESTART"))) { //$NON-NLS-1$
            log.display(new Msg(8).title(MessageKeys.RESTART_NECESSARY_TITLE).message(MessageKeys.RESTART_NECESSARY));
        }
        return success ? 0 : 1;
    }

    /** Copies the application into the data folder, then sets it up, its ACL entries and its agent. */
    private boolean deployApplication(int n, File applications, File dataDir) {
        String destination = get(n + ".destination_path"); //$NON-NLS-1$
        if (new File(dataDir, destination).exists()) {
            if (!Boolean.parseBoolean(options.getProperty("OVERWRITE_FILES", "true"))) { //$NON-NLS-1$ //$NON-NLS-2$
                log.display(new Msg(8).message(MessageKeys.APP_EXISTS_WILL_NOT_BE_OVERWRITTEN, destination));
                return true;
            }
            log.log(new Msg(1).message(MessageKeys.APP_EXISTS_WILL_BE_OVERWRITTEN, destination));
        }
        String source = new File(applications, get(n + ".source_file")).getAbsolutePath(); //$NON-NLS-1$
        boolean designOnly = !Boolean.parseBoolean(get(n + ".copyData")); //$NON-NLS-1$
        if (domino(APPLICATION_SESSION, "0", "null", source, destination, Boolean.toString(designOnly)) != 0) { //$NON-NLS-1$ //$NON-NLS-2$
            log.display(new Msg(16).message(MessageKeys.ERROR_INSTALLING_APP, destination));
            return false;
        }
        log.log(new Msg(1).message(MessageKeys.APP_COPY_SUCCESSFUL, destination));
        if (domino(APPLICATION_SESSION, "1", "null", destination, get(n + ".title"), get(n + ".createMailInDoc"), get(n + ".mailInDocName"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                get(n + ".mailInDocDescription"), get(n + ".mailInDocInetAddress"), get(n + ".resolveMailInInetAddressDomain"), get(n + ".createFTIndex"), "true", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                list(n + ".roleToConfigure"), get(n + ".agentToRun")) != 0) { //$NON-NLS-1$ //$NON-NLS-2$
            log.display(new Msg(16).message(MessageKeys.ERROR_INSTALLING_APP, destination));
            return false;
        }
        log.log(new Msg(1).message(MessageKeys.APP_SETUP_SUCCESSFUL, destination));
        for (int j = 0; options.containsKey(n + ".group" + j + ".groupName"); j++) { //$NON-NLS-1$ //$NON-NLS-2$
            String entry = n + ".group" + j; //$NON-NLS-1$
            if (domino(APPLICATION_SESSION, "3", "null", destination, get(entry + ".groupName"), get(entry + ".groupAccess"), get(entry + ".groupUserType"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                    get(entry + ".groupCreateDocs"), get(entry + ".groupDeleteDocs"), get(entry + ".groupCreatePrivateAgents"), get(entry + ".groupCreatePersonalFolders"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    get(entry + ".groupCreateSharedFolders"), get(entry + ".groupCreateLotusScriptJavaAgents"), get(entry + ".groupReadDocs"), get(entry + ".groupWriteDocs"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    get(entry + ".groupReplicateDocs"), list(entry + ".groupSelectedRoles")) != 0) { //$NON-NLS-1$ //$NON-NLS-2$
                log.display(new Msg(16).message(MessageKeys.ERROR_INSTALLING_APP, destination));
                return false;
            }
        }
        log.log(new Msg(1).message(MessageKeys.ACL_SETUP_SUCCESSFULLY, destination));
        if (options.containsKey(n + ".agentToRun")) { //$NON-NLS-1$
            if (domino(APPLICATION_SESSION, "2", "null", destination, get(n + ".agentToRun")) != 0) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                log.display(new Msg(16).message(MessageKeys.ERROR_INSTALLING_APP, destination));
                return false;
            }
            log.log(new Msg(1).message(MessageKeys.AGENT_RAN_SUCCESSFULLY, get(n + ".agentToRun"))); //$NON-NLS-1$
        }
        return true;
    }

    /** @return the value, or "null" (the Domino tools' word for none) when there is none */
    private String get(String key) {
        String value = options.getProperty(key);
        return ((value == null) || (value.length() == 0)) ? "null" : value; //$NON-NLS-1$
    }

    /** @return the values of key0, key1, ... joined with "|", or "null" when there is none */
    private String list(String key) {
        List<String> values = new ArrayList<String>();
        for (int i = 0; options.containsKey(key + i); i++) {
            values.add(options.getProperty(key + i));
        }
        return values.isEmpty() ? "null" : String.join("|", values); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Runs a Domino tool of DJT_domino.jar with the server's Java in the notes.ini folder.
     * @return its exit code, 1 when its output reports a Domino error
     */
    int domino(String tool, String... args) {
        List<String> command = new ArrayList<String>(Arrays.asList(java.getPath(), "-cp", new File("DJT_domino.jar").getAbsolutePath(), tool)); //$NON-NLS-1$ //$NON-NLS-2$
        command.addAll(Arrays.asList(args));
        log.log(new Msg(1).message(MessageKeys.RUNNING_COMMAND, String.join(" ", command))); //$NON-NLS-1$
        try {
            Process process = new ProcessBuilder(command).directory(notesIniDir).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            int rc = process.waitFor();
            log.log(new Msg(1).message(MessageKeys.COMMAND_OUTPUT, output));
            log.log(new Msg(1).message(MessageKeys.COMMAND_RETURN_CODE, rc));
            return ((rc == 0) && output.contains("$DOMINO_SESSION_ERROR$")) ? 1 : rc; //$NON-NLS-1$
        } catch (Exception e) {
            log.display(new Msg(16).message(MessageKeys.COMMAND_ERROR, String.join(" ", command)).exception(e)); //$NON-NLS-1$
            return 1;
        }
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        InputStream in = new FileInputStream(file);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return properties;
    }

    /** Loads notes.ini, whose backslashes are path separators and not escapes. */
    private static Properties loadIni(File file) throws IOException {
        Properties properties = new Properties();
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        properties.load(new StringReader(text.replace("\\", "\\\\"))); //$NON-NLS-1$ //$NON-NLS-2$
        return properties;
    }

    private static void copyFiles(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files != null) {
            for (File file : files) {
                File target = new File(to, file.getName());
                if (file.isDirectory()) {
                    target.mkdirs();
                    copyFiles(file, target);
                } else {
                    Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
