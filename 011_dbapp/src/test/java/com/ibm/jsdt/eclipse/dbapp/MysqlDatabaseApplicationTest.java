/*
 * Tests the database application generator's MySQL path against a live server over JDBC. Before
 * each test, makeTheShop rebuilds two linked tables. The main test lists them, generates
 * definition and data files with SqlGenerator, stores the runtime properties and generates the
 * user programs. It then compiles the generated LuwSqlRunner, runs it by reflection after dropping
 * the tables, and checks the row counts. The other tests cover a failing dump, mysqldump's
 * arguments, a saved db2look password, procedure line terminators, parent-first table sorting and
 * MQT refresh, all sharing one server database.
 */
package com.ibm.jsdt.eclipse.dbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.eclipse.customapp.EclipseWorkspace;
import com.ibm.jsdt.eclipse.dbapp.ddl.Db2LookCommand;
import com.ibm.jsdt.eclipse.dbapp.ddl.DdlTable;
import com.ibm.jsdt.eclipse.dbapp.ddl.DdlTableSorter;
import com.ibm.jsdt.eclipse.dbapp.ddl.DdlUtils;
import com.ibm.jsdt.eclipse.dbapp.dml.Db2LuwDmlGenerator;
import com.ibm.jsdt.eclipse.dbapp.lists.MysqlLister;
import com.ibm.jsdt.eclipse.dbapp.util.DatabaseApplicationGenerator;
import com.ibm.jsdt.eclipse.dbapp.util.IPMWrapper;
import com.ibm.jsdt.support.log.Log;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The database application generator on its MySQL path, against the MariaDB server of this
 * machine (database, user and password jsdt; -Djsdt.mariadb.url, -Djsdt.db.user and
 * -Djsdt.db.password override them) holding two tables of a shop: the definitions and the data
 * are generated with the server's mysqldump, and the SQL runner the generator writes makes the
 * tables again from them.
 */
public class MysqlDatabaseApplicationTest {
    /**
     * mysql() takes the database name and the port from this URL with regular expressions, so an
     * override must keep its host:port/database shape.
     */
    private static final String URL = System.getProperty("jsdt.mariadb.url", "jdbc:mariadb://localhost:3306/jsdt?sslMode=disable");

    private static final String USER = System.getProperty("jsdt.db.user", "jsdt");

    private static final String PASSWORD = System.getProperty("jsdt.db.password", "jsdt");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Given to the monitor below; the main test requires it to be empty once the user programs are
     * generated.
     */
    private final List<String> errors = new ArrayList<String>();

    @BeforeClass
    public static void startWorkspace() throws Exception {
        EclipseWorkspace.get("com.ibm.jsdt.eclipse.main");
    }

    /**
     * Runs the statements in order on one connection, closing the statement and the connection
     * afterwards; the first failing statement throws and the rest are not run.
     */
    private static void execute(String... statements) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            for (String statement : statements) {
                st.execute(statement);
            }
        }
    }

    /**
     * Drops children before parents, because gen_lines references gen_orders, which references
     * gen_customers, and a parent cannot go first. Then it remakes two tables of two rows each.
     * InnoDB is named so that the foreign key is enforced.
     */
    @Before
    public void makeTheShop() throws Exception {
        execute("DROP TABLE IF EXISTS gen_lines", "DROP TABLE IF EXISTS gen_orders", "DROP TABLE IF EXISTS gen_customers",
                "CREATE TABLE gen_customers (id INTEGER PRIMARY KEY, name VARCHAR(40)) ENGINE=InnoDB",
                "CREATE TABLE gen_orders (id INTEGER PRIMARY KEY, customer INTEGER, total DECIMAL(8,2), FOREIGN KEY (customer) REFERENCES gen_customers(id)) ENGINE=InnoDB",
                "INSERT INTO gen_customers VALUES (1, 'Ann'), (2, 'Bob')", "INSERT INTO gen_orders VALUES (10, 1, 12.50), (11, 2, 3.75)");
    }

    private DatabaseProjectInfo mysql() {
        DatabaseProjectInfo info = new DatabaseProjectInfo();
        info.setDatabaseType("mysql");
        info.setLocal(true);
        // With the default URL the group captures the last path segment before "?", giving "jsdt".
        info.setDatabaseName(URL.replaceAll(".*/([^/?]+).*", "$1"));
        info.setDatabaseUserId(USER);
        info.setDatabasePassword(PASSWORD);
        // The folder that holds the client programs. The dump test below points it at a folder
        // with its own mysqldump instead.
        info.setBinPath("/usr/bin");
        // With the default URL the group captures the digits between ":" and "/", giving "3306".
        info.setPort(URL.replaceAll(".*:([0-9]+)/.*", "$1"));
        return info;
    }

    private final IPMWrapper monitor = EclipseWorkspace.monitor(IPMWrapper.class, errors);

    /**
     * Reads the single row COUNT(*) returns. The table name is concatenated into the SQL, so only
     * the fixed shop names are passed.
     */
    private int count(String table) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + table)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void theDefinitionsAndDataOfTheShopAreGeneratedAndTheRunnerMakesTheTablesFromThem() throws Exception {
        DatabaseProjectInfo info = mysql();
        // containsAll lets the database hold other tables besides the shop's.
        List<String> tables = new MysqlLister(info).getTables();
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("gen_customers", "gen_orders")));
        List<String> shop = Arrays.asList("gen_customers", "gen_orders");

        File userPrograms = tmp.newFolder("userPrograms");
        File ddl = new File(userPrograms, "create.sql");
        File dml = new File(userPrograms, "populate.sql");
        // The first call (true) writes the definitions and the second (false) writes the data, as
        // the assertions on create and populate show.
        assertTrue(new SqlGenerator(info, shop, ddl.getPath(), true).generate(new NullProgressMonitor()));
        assertTrue(new SqlGenerator(info, shop, dml.getPath(), false).generate(new NullProgressMonitor()));
        String create = new String(Files.readAllBytes(ddl.toPath()));
        assertTrue(create, create.contains("CREATE TABLE `gen_orders`"));
        assertTrue(create, create.contains("REFERENCES `gen_customers` (`id`)"));
        String populate = new String(Files.readAllBytes(dml.toPath()));
        // The data must switch foreign key checks off on its first line or on a later line, so the
        // rows of gen_orders can load whatever the table order.
        assertTrue(populate, populate.startsWith("SET FOREIGN_KEY_CHECKS=0;") || populate.contains("\nSET FOREIGN_KEY_CHECKS=0;"));
        assertTrue(populate, populate.contains("INSERT INTO `gen_orders` (`id`, `customer`, `total`) VALUES (11,2,3.75);"));

        info.setSqlProperty("dbType", "mysql");
        info.setSqlProperty("dbName", info.getDatabaseName());
        info.setSqlProperty("userId", USER);
        info.setSqlProperty("port", info.getPort());
        // The database already exists, so the runner skips createDatabase.
        info.setSqlProperty("createDb", "false");
        info.setSqlProperty("dmlGenerated", "true");
        // The runner's bin() appends "bin", so "/usr" becomes "/usr/bin/mysql".
        info.setSqlProperty("binPath", "/usr"); // the installation directory, as the deployment's variable gives it
        info.getSqlProperties().store(userPrograms.getPath());
        Properties runtime = new Properties();
        runtime.load(new java.io.FileInputStream(new File(userPrograms, "SqlRuntime.properties")));
        // Bare names, because the runner resolves ddlFile and dmlFile against the folder of its
        // own class.
        assertEquals("create.sql", runtime.getProperty("ddlFile"));
        assertEquals("populate.sql", runtime.getProperty("dmlFile"));

        new DatabaseApplicationGenerator(info, new Properties()).generate(userPrograms, monitor);
        assertEquals(errors.toString(), 0, errors.size());
        for (String name : DbAppConstants.getUserProgramFileNames()) {
            // Skips the names with these prefixes; every other user program file must have been
            // written.
            if (!name.startsWith("Bbp") && !name.startsWith("BBP") && !name.startsWith("ifx") && !name.startsWith("SqlApplicationMessages_")) {
                assertTrue(name, new File(userPrograms, name).isFile());
            }
        }

        // the runner, compiled as the application's user program, with the password the deployment gives it and the
        // runtime properties it fills, in a folder of its own
        File filled = new File(tmp.newFolder("logs"), "shopdata4SqlRuntime.properties");
        // The filled properties sit in another folder. The runner takes their path from its
        // argument but finds its SQL files beside its class.
        Files.copy(new File(userPrograms, "SqlRuntime.properties").toPath(), filled.toPath());
        // With the tables gone, a passing count can only come from the runner making them again.
        execute("DROP TABLE gen_orders", "DROP TABLE gen_customers");
        String classpath = System.getProperty("java.class.path");
        // Compiles with the test classpath so the support library classes the runner imports
        // resolve. A result of 0 means the compilation succeeded.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classpath, "-d", userPrograms.getPath(),
                new File(userPrograms, "LuwSqlRunner.java").getPath()));
        // The test's class loader is the parent, so the Log class given to the constructor is the
        // same class the runner's constructor expects.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {userPrograms.toURI().toURL()}, getClass().getClassLoader())) {
            Class<?> runner = loader.loadClass("LuwSqlRunner");
            Object instance = runner.getConstructor(Log.class).newInstance(new Log("SqlApplicationMessages"));
            // Set before run, because run asks SupportHelper for DATABASE_PASSWORD only while this
            // field is null.
            java.lang.reflect.Field password = runner.getDeclaredField("password");
            password.setAccessible(true);
            password.set(instance, PASSWORD);
            // 0 is the runner's success code; it returns 1 if any step fails.
            assertEquals(0, runner.getMethod("run", String[].class).invoke(instance, (Object) new String[] {filled.getPath()}));
        }
        // Two rows in each table show that both the definitions and the data file ran.
        assertEquals(2, count("gen_customers"));
        assertEquals(2, count("gen_orders"));
    }

    @Test
    public void dataOfADumpThatFailsIsNotReportedAsGenerated() throws Exception {
        DatabaseProjectInfo info = mysql();
        // With a wrong password the dump fails, and generate must return false.
        info.setDatabasePassword(PASSWORD + "x"); // mistyped
        File dml = new File(tmp.getRoot(), "populate.sql");
        assertFalse(new SqlGenerator(info, Arrays.asList("gen_customers"), dml.getPath(), false).generate(new NullProgressMonitor()));
    }

    @Test
    public void theDataIsDumpedWithoutThePasswordOnTheCommandLine() throws Exception {
        DatabaseProjectInfo info = mysql();
        File args = new File(tmp.getRoot(), "args.txt");
        File mysqldump = new File(tmp.newFolder("bin"), "mysqldump");
        // the server's mysqldump, behind a script that keeps the arguments it is given
        Files.write(mysqldump.toPath(), ("#!/bin/sh\nprintf '%s\\n' \"$@\" > " + args + "\nexec /usr/bin/mysqldump \"$@\"\n").getBytes());
        assertTrue(mysqldump.setExecutable(true));
        info.setBinPath(mysqldump.getParent());
        File dml = new File(tmp.getRoot(), "populate.sql");
        assertTrue(new SqlGenerator(info, Arrays.asList("gen_customers"), dml.getPath(), false).generate(new NullProgressMonitor()));
        // The dump must still succeed, and no argument may be "-p" followed by the password.
        assertFalse(Files.readAllLines(args.toPath()).toString(), Files.readAllLines(args.toPath()).contains("-p" + PASSWORD));
    }

    @Test
    public void savingTheProjectKeepsTheDb2lookPasswordOfTheOpenProject() throws Exception {
        DatabaseProjectInfo info = new DatabaseProjectInfo();
        info.setDb2GenerateBasicDdl(false);
        info.setCustomDb2LookCommand(new Db2LookCommand("db2look -d SHOP -i db2inst1 -w secret -e -z APP", true));
        File state = tmp.newFile("state.ser");
        assertTrue(info.serialize(state));
        assertEquals("secret", info.getCustomDb2LookCommand().getPassword());
        // serialize leaves the in-memory password as it was, while the copy read back from the
        // file reports it missing.
        assertTrue(new DatabaseProjectInfo(state).getCustomDb2LookCommand().isPasswordMissing()); // saved masked
    }

    @Test
    public void procedureLinesAreMarkedAndTablesLeftAloneBesideABeginDateColumn() throws Exception {
        // The CREATE TABLE line must come back unchanged even though its column name starts with
        // BEGIN. Inside the procedure, each statement's ";" gains "--".
        String ddl = DdlUtils.fixProcedureLineTerminators(new StringBuilder("CREATE TABLE T (BEGIN_DATE DATE);\n"
                + "CREATE PROCEDURE P ()\nBEGIN\n  UPDATE T SET BEGIN_DATE = CURRENT DATE;\n  DELETE FROM T;\nEND;\n"));
        assertTrue(ddl, ddl.startsWith("CREATE TABLE T (BEGIN_DATE DATE);\n"));
        assertTrue(ddl, ddl.contains("CURRENT DATE;--\n  DELETE FROM T;--\n"));
    }

    @Test
    public void tablesSortParentsFirstAndReferencesInACircleAreReported() throws Exception {
        // Adds a third table, so the references form the chain gen_lines, gen_orders,
        // gen_customers.
        execute("CREATE TABLE gen_lines (id INTEGER PRIMARY KEY, ord INTEGER, FOREIGN KEY (ord) REFERENCES gen_orders(id)) ENGINE=InnoDB");
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD)) {
            List<DdlTable> tables = new ArrayList<DdlTable>();
            for (String name : new String[] {"gen_lines", "gen_orders", "gen_customers"}) {
                // Looks the table up by its exact name in the connection's catalog. next() moves
                // to its one row before DdlTable reads it.
                try (ResultSet rs = c.getMetaData().getTables(c.getCatalog(), null, name, null)) {
                    rs.next();
                    tables.add(new DdlTable(rs, c.getMetaData()));
                }
            }
            DdlTableSorter sorter = new DdlTableSorter(tables);
            // The tables go in child first and must come out parents first.
            assertEquals(Arrays.asList("gen_customers", "gen_orders", "gen_lines"), sorter.runSort());
            assertFalse(sorter.hasCyclicKeys());

            // tables.get(0) is gen_lines. The extra reference from it to gen_customers closes the
            // chain into a circle.
            tables.get(0).addExportedReference("gen_customers");
            DdlTableSorter circle = new DdlTableSorter(tables);
            circle.runSort();
            assertTrue(circle.hasCyclicKeys());
        } finally {
            // Dropped here as well as in makeTheShop, so the other tests start with two tables.
            execute("DROP TABLE gen_lines");
        }
    }

    @Test
    public void theMqtsOfATableAreRefreshedInOneStatement() throws Exception {
        DatabaseProjectInfo info = new DatabaseProjectInfo();
        info.setSchema("APP");
        final List<String> refresh = new ArrayList<String>();
        // a whole-schema run on a table ORG with two MQTs; the data is not read
        new Db2LuwDmlGenerator(info) {
            protected List<String> getSortedTableList(List<String> tables) {
                return Arrays.asList("ORG");
            }

            protected List<String> getMqtsForTable(String table) {
                return Arrays.asList("ORG_MQT1", "ORG_MQT2");
            }

            // Records the pre-insert statement of the one table, then marks the monitor cancelled.
            public void buildStatements(List<String> tables, IProgressMonitor monitor) {
                refresh.add(getPreInsertStatement(getModifiedTableName(tables.get(0))));
                monitor.setCanceled(true);
            }
        }.generateDml(new File(tmp.getRoot(), "populate.sql").getPath(), new NullProgressMonitor());
        // Both MQTs of ORG are refreshed in one statement, each qualified by the schema APP.
        assertEquals(Arrays.asList("refresh table APP.ORG_MQT1, APP.ORG_MQT2"), refresh);
    }
}
