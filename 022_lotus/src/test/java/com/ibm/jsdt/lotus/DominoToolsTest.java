/*
 * Runs Domino tool mains in separate JVMs against a fresh copy of a test server folder and checks
 * what they leave behind: exit codes, standard output and error, and the properties, notes.ini,
 * database, names.nsf and console.log files in that folder. copyServer runs before every test, so
 * each test starts from its own untouched copy. Each tool gets positional string arguments exactly
 * as run passes them on the command line. After each call, out and err hold only that last run's
 * streams.
 */
package com.ibm.jsdt.lotus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the Domino tools' mains as the launcher scripts do: a JVM started in the folder of the
 * server's notes.ini (the lotus.domino stand-in's server, copied from src/test/resources/domino).
 */
public class DominoToolsTest {
    /**
     * Gives each test a new temporary folder, deleted after it, that holds the server copy and the
     * files that run sends streams into.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File server;
    private String out;
    private String err;

    @Before
    public void copyServer() throws Exception {
        server = tmp.newFolder("server");
        // The folder holding notes.ini in the test resources is taken as the whole server to copy;
        // Paths.get needs a file system that can open the resource URI as a path.
        Path from = Paths.get(getClass().getResource("/domino/notes.ini").toURI()).getParent();
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk lists a folder before its contents, so each directory exists before files
            // are copied into it; its first entry is the source folder itself, which relativizes
            // to an empty path and maps onto the server folder that already exists.
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = server.toPath().resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(to);
                } else {
                    // Copying without a replace option would fail on an existing target, which
                    // cannot occur in the newly created folder.
                    Files.copy(f, to);
                }
            }
        }
        // Appends a Directory entry naming the copy's location to the copied notes.ini; APPEND
        // without CREATE means notes.ini must have been among the copied files.
        Files.write(new File(server, "notes.ini").toPath(), ("Directory=" + server.getPath() + "\n").getBytes(),
                java.nio.file.StandardOpenOption.APPEND);
    }

    /**
     * Starts the given main class in a new JVM, using the java executable and class path of the
     * running JVM, with the server copy as working directory so that relative file names resolve
     * inside the copy.
     */
    private int run(Class<?> main, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), main.getName()));
        cmd.addAll(Arrays.asList(args));
        File o = tmp.newFile(), e = tmp.newFile();
        // Both streams go to files rather than pipes, so a child that writes a lot cannot stall on
        // a full pipe while this thread waits; waitFor returns the exit status.
        int rc = new ProcessBuilder(cmd).directory(server).redirectOutput(o).redirectError(e).start().waitFor();
        // The captured text is decoded with the platform default charset and replaces what the
        // previous run left in out and err.
        out = new String(Files.readAllBytes(o.toPath()));
        err = new String(Files.readAllBytes(e.toPath()));
        return rc;
    }

    private Properties load(String name) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(server, name))) {
            p.load(in);
        }
        return p;
    }

    private String file(String name) throws IOException {
        return new String(Files.readAllBytes(new File(server, name).toPath()));
    }

    @Test
    public void getApplicationsListsDatabasesThenTemplatesWithoutSystemDatabases() throws Exception {
        // Applications are numbered from 1 (1.path, 2.isTemplate), while role items, agents and
        // groups inside them count from 0; a count of 2 is the one database plus the one template.
        assertEquals(0, run(DominoServerSession.class, "0", "null"));
        Properties p = load("applications.properties");
        assertEquals("2", p.getProperty("NumberOfItems"));
        assertEquals("apps/orders.nsf", p.getProperty("1.path"));
        assertEquals("Orders in", p.getProperty("1.mailInDocName"));
        assertEquals("[Sales]", p.getProperty("1.acl_name1"));
        assertEquals("[Clerk]", p.getProperty("1.acl_selected_roles1.acl_selected_role_item0"));
        assertEquals("Archive", p.getProperty("1.agents0"));
        assertEquals("Sales people", p.getProperty("Group_0_description"));
        assertEquals("true", p.getProperty("2.isTemplate"));
        assertEquals("StdOrders", p.getProperty("2.templateName"));
        // only groups, -Default- and Anonymous are listed
        assertFalse(p.containsValue("Joe Bloggs/Acme"));
    }

    @Test
    public void setupAclSetsFlagsAndOnlyRolesTheAclDefines() throws Exception {
        // Of the nine flag values after 4 and 1, three are true, counting the upper-case TRUE, and
        // exactly three flags appear, joined by '|'; of the role list only [Boss] is kept, with
        // the empty item between the bars and [Nope] dropped, as the newline right after it shows.
        assertEquals(0, run(DominoApplicationSession.class, "3", "null", "apps/orders.nsf", "Joe Bloggs/Acme", "4", "1",
                "true", "false", "TRUE", "false", "false", "false", "true", "false", "false", "[Boss]||[Nope]"));
        assertEquals("", err);
        String db = file("apps/orders.nsf");
        assertTrue(db, db.contains("acl.2.level=4"));
        assertTrue(db, db.contains("acl.2.flags=createDocuments|createPersonalAgent|publicReader"));
        assertTrue(db, db.contains("acl.2.roles=[Boss]\n"));
    }

    @Test
    public void i5ConfigProcessorPrintsTheExceptionWhenTheServiceProgramCannotBeCalled() throws Exception {
        // The tool exits with 0 although the call fails; the failure shows only as exception text
        // bracketed by $EXCEPTION markers on standard output, and no DominoFS_output file is
        // written.
        assertEquals(0, run(Dominoi5ServerConfigFileProcessor.class, "localhost", server.getPath()));
        assertTrue(out, out.startsWith("$EXCEPTION") && out.trim().endsWith("$EXCEPTION"));
        assertFalse(new File(server, "DominoFS_output").exists());
    }

    @Test
    public void serverTasksAreAppendedOnceAndPlainVariablesReplaced() throws Exception {
        // Exit codes are not checked in this test, only the resulting notes.ini. The existing
        // Router task stays first, HTTP, SMTP and AMgr follow it, and the empty item between the
        // two commas is skipped.
        run(DominoServerSession.class, "2", "null", "ServerTasks", "HTTP,SMTP,,AMgr");
        // JavaUserClasses and Admin are set with true and false as the last argument, and each
        // ends up as a single plain name=value line.
        run(DominoServerSession.class, "1", "null", "JavaUserClasses", "/opt/a.jar", "true");
        run(DominoServerSession.class, "1", "null", "Admin", "Bob/Acme", "false");
        String ini = file("notes.ini");
        assertTrue(ini, ini.contains("ServerTasks=Router,HTTP,SMTP,AMgr\n"));
        assertTrue(ini, ini.contains("JavaUserClasses=/opt/a.jar\n"));
        assertTrue(ini, ini.contains("Admin=Bob/Acme\n"));
    }

    @Test
    public void consoleCommandsGoOnePerFileOrTask() throws Exception {
        run(DominoServerSession.class, "5", "null", "a.nsf,b.nsf");
        run(DominoServerSession.class, "6", "null", "http,smtp");
        // Comparing the whole file shows that console.log is empty or absent in the copy, and that
        // each comma-separated item gets its own LOAD line, in argument order across both runs.
        assertEquals(Arrays.asList("> LOAD UPDALL -C a.nsf", "> LOAD UPDALL -C b.nsf", "> LOAD http", "> LOAD smtp"),
                Files.readAllLines(new File(server, "console.log").toPath()));
    }

    @Test
    public void createGroupResolvesTheAddressAndReusesTheGroup() throws Exception {
        // The second run passes "null" where the first gave Staff, yet the category stays Staff,
        // so that string leaves a field unchanged; finding no note.5 shows the second run updated
        // note.4 rather than adding another group.
        run(DominoServerSession.class, "4", "null", "Admins", "0", "Staff", "null", "admins", "true", "null");
        run(DominoServerSession.class, "4", "null", "Admins", "1", "null", "Admin staff", "null", "null", "null");
        String names = file("names.nsf");
        assertTrue(names, names.contains("note.4.InternetAddress=admins@acme.example"));
        assertTrue(names, names.contains("note.4.ListDescription=Admin staff"));
        assertTrue(names, names.contains("note.4.ListCategory=Staff"));
        assertFalse(names, names.contains("note.5."));
    }

    @Test
    public void registerServerExitsMinusOneWhenTheIdFileExists() throws Exception {
        File cert = new File(server, "cert.id");
        assertTrue(cert.createNewFile());
        String[] args = {"7", "null", "Srv2", new File(server, "srv2.id").getPath(), "pw", "Second", cert.getPath(), "cpw",
                "Srv1/Acme", "Acme", "Ann Admin/Acme", "null"};
        assertEquals(0, run(DominoServerSession.class, args));
        assertTrue(file("names.nsf").contains("ServerName=Srv2"));
        // The same arguments a second time must fail; an exit of -1 is read back as 255 where exit
        // statuses are one unsigned byte, as on Unix-like systems.
        assertEquals(255, run(DominoServerSession.class, args));
    }

    @Test
    public void setupApplicationKeepsOnlyDefaultServerAndAdminAndResetsRoles() throws Exception {
        // The ACL keeps only entries 1 and 2, the server and the administrator, with nothing at
        // index 3 and the Joe Bloggs entry gone; the mail-in name orders also yields note.3 in
        // names.nsf, with the new title as its full name.
        run(DominoApplicationSession.class, "1", "null", "apps/orders.nsf", "New title", "true", "null", "d", "orders", "true",
                "true", "true", "[Clerk]|[Chief]", "Archive");
        assertEquals("", err);
        String db = file("apps/orders.nsf");
        assertTrue(db, db.contains("title=New title"));
        assertTrue(db, db.contains("roles=[Clerk]|[Chief]\n"));
        assertTrue(db, db.contains("acl.1.name=Srv1/Acme") && db.contains("acl.2.name=Ann Admin/Acme"));
        assertFalse(db, db.contains("acl.3.") || db.contains("Joe Bloggs"));
        assertTrue(db, db.contains("agent.0.enabled=true") && db.contains("agent.0.server=Srv1/Acme"));
        assertTrue(db, db.contains("ftIndexed=true"));
        String names = file("names.nsf");
        assertTrue(names, names.contains("note.3.InternetAddress=orders@acme.example"));
        assertTrue(names, names.contains("note.3.FullName=New title"));
    }

    @Test
    public void copyWithCleanAclLeavesOnlyDefaultAsManager() throws Exception {
        // With false as the last argument, the copy's ACL holds only -Default- at level 6 and no
        // second entry.
        run(DominoApplicationSession.class, "6", "null", "apps/orders.nsf", "apps/copy.nsf", "false");
        String db = file("apps/copy.nsf");
        assertTrue(db, db.contains("acl.0.name=-Default-") && db.contains("acl.0.level=6"));
        assertFalse(db, db.contains("acl.1."));
    }

    @Test
    public void runAgentRunsItOnServerAndDeletesItsDocument() throws Exception {
        // Besides the console line, the database must no longer hold any note key at all
        // afterwards.
        run(DominoApplicationSession.class, "2", "null", "apps/orders.nsf", "Archive");
        assertEquals("", err);
        assertTrue(file("console.log").contains("Agent 'Archive' run on apps/orders.nsf"));
        assertFalse(file("apps/orders.nsf").contains("note."));
    }

    @Test
    public void aMissingApplicationIsReportedOnStandardError() throws Exception {
        // Only standard error carries the $DOMINO_SESSION_ERROR$ text; standard output must stay
        // empty, and the exit code is not checked.
        run(DominoApplicationSession.class, "5", "null", "apps/none.nsf");
        assertTrue(err, err.startsWith("$DOMINO_SESSION_ERROR$"));
        assertEquals("", out);
    }
}
