/*
 * The main program of a database application made by the database application wizard, for DB2
 * (Linux, UNIX and Windows), Informix and MySQL: it runs on the database server's computer, in the
 * user programs folder, and makes the database there.
 *
 *   java LuwSqlRunner [<SqlRuntime.properties>]
 *
 * The runtime properties name the database (dbType db2luw, informix or mysql; dbName, userId,
 * port, binPath (the database system's installation directory), the Informix server and sqlhosts)
 * and what to run: createDb (with createDbOptions), the definitions (hasDdl, ddlFile), an SQL data
 * file (dmlFile) and the generated data (dmlStatements statements in the files sql_1, sql_2, ...),
 * all in the user programs folder that holds this program. SQL files run through the database's
 * command line (db2, ifxSql.sh / ifxSql.bat, mysql, in binPath's bin folder); the generated data
 * goes in over JDBC. The password is the application's DATABASE_PASSWORD variable. Messages:
 * SqlApplicationMessages*.properties. Exit code 0 on success, 1 on failure.
 */
import com.ibm.jsdt.support.SupportHelper;
import com.ibm.jsdt.support.dbapp.StatementCollection;
import com.ibm.jsdt.support.dbapp.StatementManager;
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class LuwSqlRunner {

    public static final String RUNTIME_PROPERTIES = "SqlRuntime.properties"; //$NON-NLS-1$

    public static final String MESSAGES = "SqlApplicationMessages"; //$NON-NLS-1$

    static final boolean WINDOWS = System.getProperty("os.name").startsWith("Windows"); //$NON-NLS-1$ //$NON-NLS-2$

    /** The dbType values of the runtime properties, at the numbers the support library's statements give them. */
    static final List<String> DB_TYPES = Arrays.asList("", "db2luw", "mysql", "db2400", "informix"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

    protected final Log log;

    protected Properties options;

    protected String password;

    protected File folder;

    public LuwSqlRunner(Log log) {
        this.log = log;
    }

    public static void main(String[] args) {
        System.exit(new LuwSqlRunner(new Log(MESSAGES)).run(args));
    }

    /**
     * @return 0 when the database is made, 1 otherwise
     */
    public int run(String[] args) {
        File runtimeProperties = new File((args.length > 0) ? args[0] : RUNTIME_PROPERTIES).getAbsoluteFile();
        options = new Properties();
        try {
            // the user programs folder, which holds this program and its files (the deployer hands it the filled
            // runtime properties from elsewhere)
            folder = new File(LuwSqlRunner.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            InputStream in = new FileInputStream(runtimeProperties);
            try {
                options.load(in);
            } finally {
                in.close();
            }
        } catch (IOException | URISyntaxException e) {
            log.display(new Msg(16).message("runtime_properties_error", runtimeProperties).exception(e)); //$NON-NLS-1$
            return 1;
        }
        if (password == null) {
            password = new SupportHelper().getPasswordValue("DATABASE_PASSWORD"); //$NON-NLS-1$
        }
        boolean success = true;
        if (Boolean.parseBoolean(get("createDb"))) { //$NON-NLS-1$
            success = createDatabase();
        }
        if (success && Boolean.parseBoolean(get("hasDdl")) && (get("ddlFile").length() > 0)) { //$NON-NLS-1$ //$NON-NLS-2$
            success = runSqlFile(new File(folder, get("ddlFile"))); //$NON-NLS-1$
        }
        if (success && (get("dmlFile").length() > 0)) { //$NON-NLS-1$
            success = runSqlFile(new File(folder, get("dmlFile"))); //$NON-NLS-1$
        }
        if (success && (Integer.parseInt("0" + get("dmlStatements").trim()) > 0)) { //$NON-NLS-1$ //$NON-NLS-2$
            success = loadData();
        }
        log.display(new Msg(success ? 2 : 16).message(success ? "database_made" : "database_not_made", get("dbName"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return success ? 0 : 1;
    }

    protected String get(String key) {
        return options.getProperty(key, ""); //$NON-NLS-1$
    }

    protected boolean createDatabase() {
        String name = get("dbName"); //$NON-NLS-1$
        if (get("dbType").equals("mysql")) { //$NON-NLS-1$ //$NON-NLS-2$
            List<String> command = mysqlCommand();
            command.addAll(Arrays.asList("-e", "CREATE DATABASE IF NOT EXISTS " + name)); //$NON-NLS-1$ //$NON-NLS-2$
            return run(command, null);
        }
        if (get("dbType").equals("informix")) { //$NON-NLS-1$ //$NON-NLS-2$
            try {
                File sql = File.createTempFile("createdb", ".sql"); //$NON-NLS-1$ //$NON-NLS-2$
                sql.deleteOnExit();
                FileWriter out = new FileWriter(sql);
                out.write("CREATE DATABASE " + name + (Boolean.parseBoolean(get("ifxLogging")) ? " WITH LOG" : "") + ";\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                out.close();
                return run(informixCommand("-", sql), null); //$NON-NLS-1$
            } catch (IOException e) {
                log.display(new Msg(16).message("command_failed", "dbaccess").exception(e)); //$NON-NLS-1$ //$NON-NLS-2$
                return false;
            }
        }
        return run(db2Command("db2 create database " + name + " " + get("createDbOptions"), false), null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /** Runs the statements of an SQL file through the database's command line. */
    protected boolean runSqlFile(File sql) {
        log.log(new Msg(1).message("running_sql_file", sql.getName())); //$NON-NLS-1$
        if (get("dbType").equals("mysql")) { //$NON-NLS-1$ //$NON-NLS-2$
            List<String> command = mysqlCommand();
            command.add(get("dbName")); //$NON-NLS-1$
            return run(command, sql);
        }
        if (get("dbType").equals("informix")) { //$NON-NLS-1$ //$NON-NLS-2$
            return run(informixCommand(get("dbName"), sql), null); //$NON-NLS-1$
        }
        return run(db2Command("db2 -tvf \"" + sql.getPath() + "\"", true), null); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private List<String> mysqlCommand() {
        List<String> command = new ArrayList<String>(Arrays.asList(bin("mysql"), "-u" + get("userId"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if ((password != null) && (password.length() > 0)) {
            command.add("-p" + password); //$NON-NLS-1$
        }
        if (get("port").length() > 0) { //$NON-NLS-1$
            command.addAll(Arrays.asList("-h", "127.0.0.1", "-P", get("port"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        return command;
    }

    private List<String> informixCommand(String database, File sql) {
        String script = new File(folder, WINDOWS ? "ifxSql.bat" : "ifxSql.sh").getPath(); //$NON-NLS-1$ //$NON-NLS-2$
        return new ArrayList<String>(Arrays.asList(WINDOWS ? "cmd" : "sh", WINDOWS ? "/c" : script, WINDOWS ? script : get("ifxDir"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                WINDOWS ? get("ifxDir") : get("ifxServer"), WINDOWS ? get("ifxServer") : get("ifxSqlHosts"), database, sql.getPath())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }

    /** A DB2 command line session: connected to the database first when asked. */
    private List<String> db2Command(String command, boolean connect) {
        String session = (connect ? "db2 connect to " + quote(get("dbName")) + " user " + quote(get("userId")) + " using " + quote(password) + " && " : "") + command; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        return WINDOWS ? new ArrayList<String>(Arrays.asList(bin("db2cmd"), "/c", "/i", "/w", session)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                : new ArrayList<String>(Arrays.asList("sh", "-c", "PATH=\"" + bin("") + ":$PATH\" && " + session)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }

    /** A value as one literal word of the command line session. */
    private static String quote(String value) {
        String text = String.valueOf(value);
        return WINDOWS ? "\"" + text.replace("\"", "\"\"") + "\"" : "'" + text.replace("'", "'\\''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    }

    private String bin(String program) {
        return (get("binPath").length() > 0) ? new File(new File(get("binPath"), "bin"), program).getPath() : program; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /** Runs the command in the user programs folder, with the file as its input when one is given. */
    protected boolean run(List<String> command, File input) {
        try {
            ProcessBuilder builder = new ProcessBuilder(command).directory(folder).redirectErrorStream(true);
            if (input != null) {
                builder.redirectInput(input);
            }
            Process process = builder.start();
            String output = new String(process.getInputStream().readAllBytes());
            int rc = process.waitFor();
            log.log(new Msg((rc == 0) ? 1 : 16).message("command_output", command.get(0), rc, output)); //$NON-NLS-1$
            return rc == 0;
        } catch (Exception e) {
            log.display(new Msg(16).message("command_failed", command.get(0)).exception(e)); //$NON-NLS-1$
            return false;
        }
    }

    /** @return the JDBC connection of the generated data */
    protected Connection connect() throws Exception {
        String url = get("dbType").equals("informix") //$NON-NLS-1$ //$NON-NLS-2$
                ? "jdbc:informix-sqli://localhost:" + get("port") + "/" + get("dbName") + ":INFORMIXSERVER=" + get("ifxServer") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
                : "jdbc:db2://localhost:" + get("port") + "/" + get("dbName"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return DriverManager.getConnection(url, get("userId"), password); //$NON-NLS-1$
    }

    /** Puts the generated data (the statement files sql_1, sql_2, ...) into the database. */
    protected boolean loadData() {
        try {
            Connection connection = connect();
            try {
                StatementCollection statements = new StatementCollection(DB_TYPES.indexOf(get("dbType")), log); //$NON-NLS-1$
                for (int n = 1; new File(folder, StatementManager.SER_FILE_STEM + n).isFile(); n++) {
                    if (!statements.runStatements(connection, new File(folder, StatementManager.SER_FILE_STEM + n))) {
                        return false;
                    }
                }
                return true;
            } finally {
                connection.close();
            }
        } catch (Exception e) {
            log.display(new Msg(16).message("connection_failed", get("dbName")).exception(e)); //$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
    }
}
