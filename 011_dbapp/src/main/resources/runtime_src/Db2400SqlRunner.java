/*
 * The main program of a database application made by the database application wizard for DB2 for
 * IBM i: it runs on the IBM i, in the user programs folder, and makes the application's schema
 * there over JDBC (the IBM Toolbox driver, on this system).
 *
 *   java Db2400SqlRunner [<SqlRuntime.properties>]
 *
 * As LuwSqlRunner, with the schema db2400DeploymentSchema (created when createDb is set) in place
 * of the database, and the SQL files' statements (ended by ";") run one by one.
 */
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public class Db2400SqlRunner extends LuwSqlRunner {

    public Db2400SqlRunner(Log log) {
        super(log);
    }

    public static void main(String[] args) {
        System.exit(new Db2400SqlRunner(new Log(MESSAGES)).run(args));
    }

    @Override
    protected Connection connect() throws Exception {
        return DriverManager.getConnection("jdbc:as400://localhost;naming=sql;libraries=" + get("db2400DeploymentSchema"), get("userId"), password); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    @Override
    protected boolean createDatabase() {
        return execute("CREATE SCHEMA " + get("db2400DeploymentSchema")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    protected boolean runSqlFile(File sql) {
        log.log(new Msg(1).message("running_sql_file", sql.getName())); //$NON-NLS-1$
        try {
            for (String statement : new String(Files.readAllBytes(sql.toPath()), "UTF-8").split(";\\s*(\\r?\\n|$)")) { //$NON-NLS-1$ //$NON-NLS-2$
                if ((statement.trim().length() > 0) && !execute(statement.trim())) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            log.display(new Msg(16).message("command_failed", sql.getName()).exception(e)); //$NON-NLS-1$
            return false;
        }
    }

    private boolean execute(String sql) {
        try {
            Connection connection = connect();
            try {
                Statement statement = connection.createStatement();
                statement.execute(sql);
                statement.close();
                return true;
            } finally {
                connection.close();
            }
        } catch (Exception e) {
            log.display(new Msg(16).message("command_failed", sql).exception(e)); //$NON-NLS-1$
            return false;
        }
    }
}
