/*
 * Each test writes its input files into a temporary folder and runs a sample program in a child
 * JVM whose working directory is that folder. It then checks the copied file, the response file or
 * the log that the program wrote under deployment/logs. The two samples do the same kinds of work,
 * one through helper instances and one through DeploymentHelper's static calls.
 */
package com.ibm.jsdt.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SupportApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs a main in a JVM whose working directory is dir, as the install engine runs user programs. */
    static int run(File dir, Class<?> main, String... args) throws Exception {
        // The child uses this JVM's java binary, class path and library path, so it loads the same
        // classes and native libraries as the test.
        List<String> cmd = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.library.path=" + System.getProperty("java.library.path"), "-cp", System.getProperty("java.class.path"),
                main.getName()));
        cmd.addAll(Arrays.asList(args));
        // Standard output and error go together into out.txt in the working directory, and waitFor
        // returns the child's exit code.
        return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start().waitFor();
    }

    @Test
    public void instanceStyleUserProgramRunsItsOperationsAndLogsThem() throws Exception {
        File dir = tmp.getRoot();
        File source = tmp.newFile("app.cfg");
        Files.write(source.toPath(), "x=1\n".getBytes());
        File rsp = tmp.newFile("setup.rsp");
        Files.write(rsp.toPath(), "host=localhost\n".getBytes());

        // The target directory does not exist beforehand, and the exit code has to be 0.
        assertEquals(0, run(dir, SampleUserProgram.class, source.getPath(), new File(dir, "target").getPath(), rsp.getPath()));

        assertTrue(new File(dir, "target/app.cfg").isFile());
        // port=9080 is appended after the existing line, and host=localhost is kept.
        assertEquals("host=localhost\nport=9080\n", new String(Files.readAllBytes(rsp.toPath())));
        String log = new String(Files.readAllBytes(new File(dir, "deployment/logs/sample.log").toPath()));
        // installed=false because the RPM package the sample checks is not installed.
        assertTrue(log, log.contains("copied=true port=9080 output=hello installed=false"));
    }

    @Test
    public void staticStyleProgramGetsItsResultsBack() throws Exception {
        File dir = tmp.getRoot();
        File source = tmp.newFile("app.cfg");
        File rsp = tmp.newFile("setup.rsp");

        assertEquals(0, run(dir, SampleStaticProgram.class, source.getPath(), new File(dir, "target").getPath(), rsp.getPath()));

        assertTrue(new File(dir, "target/app.cfg").isFile());
        String log = new String(Files.readAllBytes(new File(dir, "deployment/logs/static.log").toPath()));
        // The command exits with 3 and rc=3 shows that this code reaches the program, while the
        // child JVM itself still exits with 0.
        assertTrue(log, log.contains("copied=true port=9080 output=hello rc=3"));
    }
}
