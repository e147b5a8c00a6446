/*
 * Builds a small WebSphere installation out of plain files in a temporary folder, and copies the
 * launcher source, four one-line scripts and a response file into a user programs folder. It then
 * compiles the launcher with the system Java compiler and runs it as a child Java process. The
 * test checks the exit code and the log text. It also reads the trace file under the profile's
 * logs folder to learn which scripts wsadmin ran and with which connection settings. All files
 * must be written before the launch, because the launcher reads them to find the profile, the
 * server and its SOAP port.
 */
package com.ibm.jsdt.eclipse.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The launcher source the generator writes (DeployWebApplications.java), compiled and run as the
 * main program of the application on a WebSphere installation made of files whose profile holds
 * the wsadmin stand-in (stubs/wsadmin): it runs the generated scripts through wsadmin.
 */
public class DeployWebApplicationsLauncherTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates missing parent folders first, so a file deep inside the temporary installation can
     * be written in one call; the text is encoded with the platform's default charset.
     */
    private void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    @Test
    public void theLauncherRunsTheScriptsThroughWsadmin() throws Exception {
        File was = tmp.newFolder("was");
        File profile = new File(was, "profiles/AppSrv01");
        new File(was, "bin").mkdirs();
        write(new File(was, "properties/version/WAS.product"), "<product name=\"IBM WebSphere Application Server\"><version>7.0.0.19</version></product>");
        write(new File(was, "properties/profileRegistry.xml"), "<profiles><profile isDefault=\"true\" name=\"AppSrv01\" path=\"" + profile + "\" template=\"default\"/></profiles>");
        write(new File(profile, "config/cells/cell1/security.xml"), "<Security enabled=\"false\"/>");
        // Declares server1 as an application server with SOAP port 8880; the assertions at the end
        // expect each wsadmin call to use this port.
        write(new File(profile, "config/cells/cell1/nodes/node1/serverindex.xml"), "<serverindex><serverEntries serverName=\"server1\" serverType=\"APPLICATION_SERVER\">"
                + "<specialEndpoints endPointName=\"SOAP_CONNECTOR_ADDRESS\"><endPoint port=\"8880\"/></specialEndpoints></serverEntries></serverindex>");
        // a running server: its pid file names a live process (this test's)
        write(new File(profile, "logs/server1/server1.pid"), Long.toString(ProcessHandle.current().pid()));
        File wsadmin = new File(profile, "bin/wsadmin.sh");
        wsadmin.getParentFile().mkdirs();
        // The script is read from the test class path; if it isn't there, the stream is null and
        // the copy fails.
        try (InputStream in = getClass().getResourceAsStream("/wsadmin/bin/wsadmin.sh")) {
            Files.copy(in, wsadmin.toPath());
        }

        // the user programs folder the generator writes: the launcher source, scripts, response file
        File userPrograms = tmp.newFolder("userPrograms");
        Files.copy(Configuration.class.getResourceAsStream("/runtime_src/DeployWebApplications.java"), new File(userPrograms, "DeployWebApplications.java").toPath());
        for (String script : new String[] {"CheckWebApplications.py", "ConfigureResources.py", "DeployWebApplications.py", "StartWebApplications.py"}) {
            // Each script is the single line save(); the test checks only which scripts are called
            // and how, not what they do.
            write(new File(userPrograms, script), "save()\n");
        }
        // Because reinstallApplications is true, the launcher never runs CheckWebApplications.py,
        // and web server required is false, so no web server is looked up. The restart setting
        // here is true, but the command line overrides it with false, so a launcher.* pair is
        // shown to win.
        write(new File(userPrograms, "DeployWebApplications.properties"), "launcher.profileSettings.name=\nlauncher.applicationServerSettings.name=\n"
                + "launcher.webServerSettings.required=false\nlauncher.reinstallApplications=true\nlauncher.restartAfterInstallingApplications=true\n");

        String classpath = System.getProperty("java.class.path");
        // Compiles against the test's own class path, which holds the support classes the launcher
        // imports; the class file is written next to the source, and 0 means compilation
        // succeeded.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classpath, "-d", userPrograms.getPath(),
                new File(userPrograms, "DeployWebApplications.java").getPath()));
        // userPrograms is the working folder, so the relative response file name resolves there
        // and the launcher's root option defaults to that folder. Standard error is merged into
        // the same log file as standard output.
        Process launcher = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", userPrograms + File.pathSeparator + classpath,
                "DeployWebApplications", "DeployWebApplications.properties", "launcher.was_home", was.getPath(), "launcher.restartAfterInstallingApplications", "false")
                .directory(userPrograms).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "launcher.log")).start();
        int exitCode = launcher.waitFor();
        String log = new String(Files.readAllBytes(new File(tmp.getRoot(), "launcher.log").toPath()));
        // The log is the assertion message, so a failure shows the launcher's own output.
        assertEquals(log, 0, exitCode);
        // The log must hold no '{', such as a message argument left unfilled.
        assertTrue(log, log.contains("The web application was successfully deployed.") && !log.contains("{"));

        List<String> calls = Files.readAllLines(new File(profile, "logs/wsadmin.traceout").toPath());
        // Three calls, not four, because CheckWebApplications.py is skipped when
        // reinstallApplications is true.
        assertEquals(calls.toString(), 3, calls.size());
        String[] scripts = {"ConfigureResources.py", "DeployWebApplications.py", "StartWebApplications.py"};
        for (int i = 0; i < scripts.length; i++) {
            // Each call must use Jython over SOAP to localhost on the port from serverindex.xml,
            // and pass the absolute script path followed by the options argument, in the
            // launcher's order.
            assertTrue(calls.get(i), calls.get(i).startsWith("lang=jython conntype=SOAP host=localhost port=8880"));
            assertTrue(calls.get(i), calls.get(i).contains("script=" + new File(userPrograms, scripts[i]).getAbsolutePath() + " args=--options "));
        }
    }
}
