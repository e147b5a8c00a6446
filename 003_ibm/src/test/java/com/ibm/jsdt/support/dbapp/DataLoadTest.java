/*
 * Drives both halves of a data load against live databases: write() records, for each row, a
 * preliminary statement and an insert into a file through StatementManager, and load() recreates
 * the items table, replays that file with StatementCollection.runStatements and reads the rows
 * back. Both halves are built with database type 2 even for PostgreSQL, so the recorded statements
 * must run on either server. write() relies on the file being named StatementManager.SER_FILE_STEM
 * followed by 1 once closeOutputStream has returned. The tests need reachable servers and all drop
 * and recreate the same items table, so they interfere if run at once against one database.
 */
package com.ibm.jsdt.support.dbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.jsdt.support.log.Log;

/**
 * The data load of a database application: statements written by StatementManager on the build
 * side are replayed by StatementCollection.runStatements into MariaDB (the MySQL path, type 2) and
 * PostgreSQL. The servers are the local ones; jsdt.mariadb.url, jsdt.postgresql.url, jsdt.db.user
 * and jsdt.db.password override the defaults.
 */
public class DataLoadTest {
    /**
     * The database type code handed to every statement, manager and collection.
     */
    private static final int MYSQL = 2;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * URL, user and password may each be overridden by a system property; otherwise the local
     * default and "jsdt"/"jsdt" are used.
     */
    private Connection connect(String property, String url) throws Exception {
        return DriverManager.getConnection(System.getProperty(property, url), System.getProperty("jsdt.db.user", "jsdt"),
                System.getProperty("jsdt.db.password", "jsdt"));
    }

    private File write(Connection connection, String preInsert, Object[][] rows) throws Exception {
        Log log = new Log(MessageKeys.BUNDLE);
        // The manager writes its statement file into the root of the temporary folder.
        StatementManager manager = new StatementManager(MYSQL, log, tmp.getRoot().getPath());
        for (Object[] row : rows) {
            // Each row gets its own auxiliary statement ahead of its insert, so the replay
            // alternates preparation and insert.
            AuxiliaryStatement aux = new AuxiliaryStatement(MYSQL, log, connection);
            aux.setStatement(preInsert);
            manager.addStatement(aux);
            InsertStatement insert = new InsertStatement(MYSQL, "items", log, connection);
            // LinkedHashMap keeps the column order id, name, price in the recorded insert.
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("id", row[0]);
            data.put("name", row[1]);
            data.put("price", row[2]);
            insert.addPlainDataMap(data);
            manager.addStatement(insert);
        }
        // Closing writes out the recorded statements; the file is complete only after this call.
        manager.closeOutputStream();
        return new File(tmp.getRoot(), StatementManager.SER_FILE_STEM + 1);
    }

    private void load(Connection connection, String preInsert) throws Exception {
        try (Statement st = connection.createStatement()) {
            st.execute("DROP TABLE IF EXISTS items");
            st.execute("CREATE TABLE items (id INTEGER PRIMARY KEY, name VARCHAR(20), price DECIMAL(8,2))");
        }
        File data = write(connection, preInsert, new Object[][] { { 1, "bolt", new BigDecimal("0.25") }, { 2, "nut", new BigDecimal("0.10") } });

        // true means every recorded statement ran.
        assertTrue(new StatementCollection(MYSQL, new Log(MessageKeys.BUNDLE)).runStatements(connection, data));

        try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery("SELECT name, price FROM items ORDER BY id")) {
            assertTrue(rs.next());
            assertEquals("bolt", rs.getString(1));
            // BigDecimal equality includes the scale, so the DECIMAL(8,2) column must return 0.25
            // with exactly two decimals, as stored.
            assertEquals(new BigDecimal("0.25"), rs.getBigDecimal(2));
            assertTrue(rs.next());
            assertEquals("nut", rs.getString(1));
            assertFalse(rs.next());
        }
    }

    @Test
    public void statementsReplayIntoMariaDb() throws Exception {
        try (Connection c = connect("jsdt.mariadb.url", "jdbc:mariadb://localhost:3306/jsdt?sslMode=disable")) {
            // A session-variable assignment is the preliminary statement here.
            load(c, "SET @loading = 1");
        }
    }

    @Test
    public void statementsReplayIntoPostgreSql() throws Exception {
        try (Connection c = connect("jsdt.postgresql.url", "jdbc:postgresql://localhost:5432/jsdt")) {
            // On PostgreSQL the preliminary statement sets the search path instead.
            load(c, "SET search_path TO public");
        }
    }

    @Test
    public void theReplayStopsAtTheFirstFailedStatement() throws Exception {
        try (Connection c = connect("jsdt.mariadb.url", "jdbc:mariadb://localhost:3306/jsdt?sslMode=disable")) {
            try (Statement st = c.createStatement()) {
                st.execute("DROP TABLE IF EXISTS items");
                st.execute("CREATE TABLE items (id INTEGER PRIMARY KEY, name VARCHAR(20), price DECIMAL(8,2))");
            }
            // the second row repeats the key, so the third is never inserted
            File data = write(c, "SET @loading = 1", new Object[][] { { 1, "bolt", BigDecimal.ONE }, { 1, "nut", BigDecimal.ONE },
                    { 3, "washer", BigDecimal.ONE } });

            // false marks a failed replay; the first row stays in the table, so runStatements does
            // not undo what ran before the failure, as the count of 1 shows.
            assertFalse(new StatementCollection(MYSQL, new Log(MessageKeys.BUNDLE)).runStatements(c, data));

            try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM items")) {
                rs.next();
                assertEquals(1, rs.getInt(1));
            }
        }
    }

    @Test(expected = java.io.IOException.class)
    public void aStatementFileThatCannotBeWrittenOutFailsTheClose() throws Exception {
        // the statement file is on a device that is full
        Files.createSymbolicLink(new File(tmp.getRoot(), StatementManager.SER_FILE_STEM + 1).toPath(), Paths.get("/dev/full"));
        Log log = new Log(MessageKeys.BUNDLE);
        StatementManager manager = new StatementManager(MYSQL, log, tmp.getRoot().getPath());
        // The statement gets no connection, as it is only recorded here and never executed.
        AuxiliaryStatement aux = new AuxiliaryStatement(MYSQL, log, null);
        aux.setStatement("SET @loading = 1");
        manager.addStatement(aux);
        manager.closeOutputStream();
    }
}
