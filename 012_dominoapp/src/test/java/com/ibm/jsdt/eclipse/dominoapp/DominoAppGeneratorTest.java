/*
 * Tests the Domino application generator end to end in temporary folders. Each test copies a small
 * server (notes.ini, names.nsf, apps/stock.nsf) into a fresh folder, and choose() scans it and
 * picks the stock application. DominoConfiguration.generate then writes the user programs folder,
 * and launch() compiles the generated launcher and runs it against that server in a separate
 * process. copyServer must run before choose(), and launch() appends to the notes.ini that
 * copyServer wrote.
 */
package com.ibm.jsdt.eclipse.dominoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.eclipse.customapp.EclipseWorkspace;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Domino application generator on a Domino server of the lotus.domino stand-in
 * (src/test/resources/domino: notes.ini, the directory and an application, apps/stock.nsf): the
 * server's applications are listed by the scanner of DJT_domino.jar, the wizard's choice is
 * generated, and the generated launcher sets the application up on the server.
 */
public class DominoAppGeneratorTest {
    /**
     * A new temporary root for each test, so server, userPrograms and java.log never carry over
     * from one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server's folder for the current test, set afresh by copyServer.
     */
    private File server;

    /**
     * Starts the Eclipse workspace once for the class, with the main plugin and this plugin,
     * before any DominoConfiguration is used.
     */
    @BeforeClass
    public static void startWorkspace() throws Exception {
        EclipseWorkspace.get("com.ibm.jsdt.eclipse.main", DominoAppPlugin.PLUGIN_ID);
    }

    @Before
    public void copyServer() throws Exception {
        server = tmp.newFolder("server");
        // apps must exist before stock.nsf is copied into it, and Files.copy from a stream fails
        // when the target exists, which the fresh folder rules out.
        new File(server, "apps").mkdir();
        for (String file : new String[] {"notes.ini", "names.nsf", "apps/stock.nsf"}) {
            Files.copy(getClass().getResourceAsStream("/domino/" + file), new File(server, file).toPath());
        }
        // The appended Directory entry is what the launcher's loadIni reads as the data folder, so
        // deployed databases and data files land in this temporary folder.
        Files.write(new File(server, "notes.ini").toPath(), ("Directory=" + server.getPath() + "\n").getBytes(), java.nio.file.StandardOpenOption.APPEND);
    }

    /**
     * Runs a class in a child JVM with this test's classpath and the given working directory, and
     * returns its exit code. Output and errors go together into java.log in the temporary root,
     * which each call truncates, so the log holds only the latest run.
     */
    private int java(File directory, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path")));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).directory(directory).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "java.log")).start().waitFor();
    }

    private Properties load(File file) throws Exception {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    /** The wizard's choice: the server's stock application, installed with its roles and ACL entries under another name. */
    private DominoConfiguration choose() throws Exception {
        // The scan must exit 0. getApplications then reads applications.properties from the server
        // folder, the list this scan is expected to leave there.
        assertEquals(0, java(server, "com.ibm.jsdt.lotus.DominoServerSession", "0", "null"));
        DominoConfiguration configuration = new DominoConfiguration();
        Map<String, DominoApplication> applications = configuration.getApplications(new File(server, "applications.properties"), new ArrayList<DominoApplication>());
        DominoApplication stock = null;
        // The application is matched by its path under the data folder. If several matched, the
        // last would win; if none matches, the assertion fails with the whole map as its message.
        for (DominoApplication application : applications.values()) {
            if (application.getPath().equals("apps/stock.nsf")) {
                stock = application;
            }
        }
        assertNotNull(applications.toString(), stock);
        // The wizard's copy of the database is a temporary file outside the server folder; the
        // first test checks that it ends up as applications/stock.nsf.
        File copy = tmp.newFile("stock.nsf.tmp");
        Files.copy(new File(server, "apps/stock.nsf").toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        stock.setCopiedFile(copy);
        stock.setUserSelectedPath("depot/stock.nsf");
        stock.setUserSelectedName("Depot stock");
        // Selecting all roles and all ACL entries is what puts 1.roleToConfigure0 and the Stockers
        // group into the response file that the first test checks.
        stock.getRolesToConfigure().addAll(stock.getRoles());
        stock.getAclGroupEntriesToConfigure().addAll(stock.getAclGroupEntries());
        configuration.getSelectedApps().add(stock);
        return configuration;
    }

    @Test
    public void theChosenApplicationGetsItsResponseFileTheLauncherAndTheDominoTools() throws Exception {
        File userPrograms = tmp.newFolder("userPrograms");
        DominoConfiguration configuration = choose();
        // a file for a path in the data directory
        configuration.getDataDirFiles().put("fleet.txt", tmp.newFile("fleet.txt").getPath());
        // The map goes from the file's name to its source path. With the relative location
        // fleetdocs, the launcher copies the file to fleetdocs/fleet.txt under the data folder,
        // which the last assertion checks.
        configuration.setDataFilesRelativeLocation("fleetdocs");
        // false selects the plain launcher rather than BBP mode.
        configuration.generate(userPrograms, new NullProgressMonitor(), false, null);

        Properties response = load(new File(userPrograms, "DeployDominoApplications.properties"));
        // The single application is numbered from 1, as the launcher's loop over NoOfApps expects.
        assertEquals("1", response.getProperty("NoOfApps"));
        assertEquals("stock.nsf", response.getProperty("1.source_file"));
        assertEquals("depot/stock.nsf", response.getProperty("1.destination_path"));
        assertEquals("Depot stock", response.getProperty("1.title"));
        assertEquals("Clerk", response.getProperty("1.roleToConfigure0"));
        // The ACL group is found by value, so the test does not depend on which 1.group<j> key
        // holds it.
        assertTrue(response.toString(), response.containsValue("Stockers"));
        assertTrue(new File(userPrograms, "applications/stock.nsf").isFile());
        assertTrue(new File(userPrograms, "DJT_domino.jar").isFile());
        assertTrue(new String(Files.readAllBytes(new File(userPrograms, "DeployDominoApplications.java").toPath())).contains("public class DeployDominoApplications"));
        // One message file per suffix must be written beside the launcher, because its Log reads
        // DominoApplicationMessages*.properties.
        for (String suffix : DominoConfiguration.MESSAGE_FILE_SUFFIXES) {
            assertTrue(suffix, new File(userPrograms, "DominoApplicationMessages" + suffix + ".properties").isFile());
        }

        // the launcher, with the response file the deployer fills: the server's restart not asked for
        response.setProperty("DOMINO_NOTES_INI_DIR", server.getPath());
        // RESTART_SERVER is left unset, so the launcher takes no restart step and console.log,
        // read through console(), must not contain RESTART SERVER.
        String log = launch(userPrograms, "DeployDominoApplications", response);
        assertTrue(log, !console().contains("RESTART SERVER"));
        // The deployed database sits at its destination path under the data folder. Its bytes are
        // read as text to find the title and the ACL group the launcher set.
        String deployed = new String(Files.readAllBytes(new File(server, "depot/stock.nsf").toPath()));
        assertTrue(deployed, deployed.contains("title=Depot stock"));
        assertTrue(deployed, deployed.contains("name=Stockers"));
        assertTrue(new File(server, "fleetdocs/fleet.txt").isFile());
    }

    @Test
    public void theProgramFilesOfTheOlderSingleFolderGoToTheLinuxFolderToo() throws Exception {
        File userPrograms = tmp.newFolder("userPrograms");
        // A program files folder without a platform suffix, the older single-folder form;
        // generating must copy its content into both the _win32 and the _linux folders.
        new File(userPrograms, "dominoProgramDirFiles").mkdir();
        Files.write(new File(userPrograms, "dominoProgramDirFiles/tool.ini").toPath(), "a=1\n".getBytes());
        choose().generate(userPrograms, new NullProgressMonitor(), false, null);
        assertTrue(new File(userPrograms, "dominoProgramDirFiles_win32/tool.ini").isFile());
        assertTrue(new File(userPrograms, "dominoProgramDirFiles_linux/tool.ini").isFile());
    }

    @Test
    public void inBbpModeTheLauncherCompilesWithTheFilesWrittenBesideItAndRestartsTheServer() throws Exception {
        File userPrograms = tmp.newFolder("userPrograms");
        // true selects BBP mode, which also writes the NativeDominoMethods and DOMNAVSAVF.SAVF
        // files checked next.
        choose().generate(userPrograms, new NullProgressMonitor(), true, null);
        // the native programs' placeholders
        assertTrue(new File(userPrograms, "NativeDominoMethods").isFile() && new File(userPrograms, "DOMNAVSAVF.SAVF").isFile());
        Properties response = load(new File(userPrograms, "DeployDominoApplications.properties"));
        response.setProperty("DOMINO_NOTES_INI_DIR", server.getPath());
        // the user's answer to "Restart the Domino server"
        response.setProperty("RESTART_SERVER", "true");
        // With RESTART_SERVER true, run() calls the server tool with "8". The server's console.log
        // must then show "> RESTART SERVER", and BBPLog's BBPMessages.log in the user programs
        // folder must show the restart message.
        String log = launch(userPrograms, "DeployDominoApplicationsBBP", response);
        assertTrue(console(), console().contains("> RESTART SERVER"));
        String messages = new String(Files.readAllBytes(new File(userPrograms, "BBPMessages.log").toPath()));
        assertTrue(log + messages, messages.contains("The Domino server is restarted."));
        assertTrue(new File(server, "depot/stock.nsf").isFile());
    }

    private String console() throws Exception {
        File console = new File(server, "console.log");
        // Returns an empty string when there is no console.log, so the no-restart check still
        // passes when the server wrote no console at all.
        return console.isFile() ? new String(Files.readAllBytes(console.toPath())) : "";
    }

    /**
     * The launcher, compiled with the sources the generator wrote beside it, run on the server's computer (the server's
     * Java has Notes.jar: here, the stand-in's jar) with the response file the deployer fills, in its own folder, as the
     * argument; it succeeds.
     * @return what it said
     */
    private String launch(File userPrograms, String launcher, Properties response) throws Exception {
        // This folder becomes NotesProgram in notes.ini, and the launcher runs each Domino tool as
        // <NotesProgram>/jvm/bin/java.
        File program = tmp.newFolder("program");
        File serverJava = new File(program, "jvm/bin/java");
        serverJava.getParentFile().mkdirs();
        // The script receives the launcher's arguments -cp <DJT_domino.jar> <tool> .... It keeps
        // $2 as the class path, drops the first two arguments, and runs this JVM with that path
        // plus the test classpath, so both the tools and the classes they need resolve.
        Files.write(serverJava.toPath(), ("#!/bin/sh\ncp=$2; shift 2\nexec '" + new File(System.getProperty("java.home"), "bin/java") + "' -cp \"$cp:"
                + System.getProperty("java.class.path") + "\" \"$@\"\n").getBytes());
        serverJava.setExecutable(true);
        Files.write(new File(server, "notes.ini").toPath(), ("NotesProgram=" + program + "\n").getBytes(), java.nio.file.StandardOpenOption.APPEND);
        // The filled response file sits in the temporary root, outside the user programs folder,
        // and its path is the launcher's only argument.
        File filled = new File(tmp.getRoot(), "stock4DeployDominoApplications.properties");
        try (java.io.OutputStream out = new java.io.FileOutputStream(filled)) {
            response.store(out, null);
        }
        // Every generated .java file is compiled in one run into the user programs folder, so the
        // launcher and its companions resolve against each other and against the test classpath.
        List<String> javac = new ArrayList<String>(Arrays.asList("-cp", System.getProperty("java.class.path"), "-d", userPrograms.getPath()));
        for (File source : userPrograms.listFiles((dir, name) -> name.endsWith(".java"))) {
            javac.add(source.getPath());
        }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])));
        // The working directory must be the user programs folder, because the launcher takes it
        // from new File("") and looks for DJT_domino.jar and applications there.
        int exitCode = java(userPrograms, "-cp", userPrograms + File.pathSeparator + System.getProperty("java.class.path"), launcher, filled.getPath());
        String log = new String(Files.readAllBytes(new File(tmp.getRoot(), "java.log").toPath()));
        // java.log is the assertion message, so a failing deployment shows what the launcher
        // printed.
        assertEquals(log, 0, exitCode);
        return log;
    }
}
