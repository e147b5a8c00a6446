/*
 * Runs MainManager's command line in a JVM of its own and checks its exit code and printed text.
 * Each test calls run, which starts the test JVM's own java with its library path and classpath in
 * a fresh temporary directory, merges stderr into out.txt there, and waits for the end. run stores
 * the exit code and the whole output in the two fields, which the test's assertions then read, so
 * run must come before them.
 */
package com.ibm.jsdt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The command-line front of MainManager, run as its user runs it: a JVM of its own.
 */
public class MainManagerCommandLineTest {

    /**
     * Each test gets a fresh instance under JUnit 4, so these two fields hold only that test's
     * run.
     */
    private int exitCode;
    private String output;

    private void run(String... args) throws Exception {
        File home = Files.createTempDirectory("mainmanager").toFile();
        List<String> command = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.awt.headless=true",
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            MainManager.class.getName()));
        command.addAll(Arrays.asList(args));
        File out = new File(home, "out.txt");
        // redirectErrorStream puts both streams into out.txt, so usage and error texts are found
        // on either stream.
        Process process = new ProcessBuilder(command).directory(home).redirectErrorStream(true).redirectOutput(out).start();
        // waitFor with a timeout returns false if MainManager still runs after 120 seconds, and
        // the assertion then fails the test.
        assertTrue("MainManager did not end", process.waitFor(120, TimeUnit.SECONDS));
        exitCode = process.exitValue();
        output = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void usageListsTheTaskOption() throws Exception {
        run("-?");
        assertTrue(output, output.contains("-task"));
        assertTrue(output, output.contains("IRU06001"));
    }

    @Test
    public void versionPrintsTheBuildProperties() throws Exception {
        run("-version");
        assertEquals(output, 0, exitCode);
        assertTrue(output, output.contains("Specification-Version=3.2.0.0"));
    }

    @Test
    public void unknownTaskPrintsTheErrorAndUsageAndFails() throws Exception {
        run("-task", "noSuchTask");
        // An unknown task must fail and print both the task name it rejected and the usage with
        // -task.
        assertNotEquals(output, 0, exitCode);
        assertTrue(output, output.contains("noSuchTask"));
        assertTrue(output, output.contains("-task"));
    }
}
