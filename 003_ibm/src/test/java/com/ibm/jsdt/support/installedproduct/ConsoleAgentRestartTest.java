/*
 * Builds installed products from scripts and property files in a temporary folder and checks what
 * the product classes do with them. The restart test runs ConsoleAgentInstalledProduct's main in
 * its own JVM with user.home pointed at a folder holding vpd.properties, whose thirteenth field
 * carries the agent location. The other tests create each product from a version and a location,
 * give it a SupportLinuxBase with setSupportBase, and then call the method under test. The scripts
 * record their calls, print their argument count or exit with a set code, so that each test can
 * see how the product ran them.
 */
package com.ibm.jsdt.support.installedproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.jsdt.support.SupportLinuxBase;

/**
 * The "restart console agent" main on a console agent that the VPD (vpd.properties in the user's
 * home) lists, whose start and stop services write and remove its process id file. The main
 * waits 30 seconds for the agent to start. Also the console agent's list of dependent products and
 * the instances of a DB2 copy, which the management extension keeps in step with it.
 */
public class ConsoleAgentRestartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theListedConsoleAgentThatIsNotRunningIsStarted() throws Exception {
        File home = tmp.newFolder("home");
        File location = tmp.newFolder("runtime");
        File agent = new File(location, "IRUExt/ConsoleAgent");
        agent.mkdirs();
        File pid = new File(agent, "iru_com.ibm.mmconsole.consoleAgent.pid");
        File calls = new File(tmp.getRoot(), "calls.txt");
        // stopService deletes the process id file and startService writes it; each first appends
        // its own name to calls.txt, so the file lists the services run, in order.
        for (String[] service : new String[][] { { "stopService", "rm -f " + pid }, { "startService", "echo 1 > " + pid } }) {
            File script = new File(agent, service[0]);
            Files.write(script.toPath(), ("#!/bin/sh\necho " + service[0] + " >> " + calls + "\n" + service[1] + "\n").getBytes());
            assertTrue(script.setExecutable(true));
        }
        Files.write(new File(home, "vpd.properties").toPath(),
                ("Console_Agent_for_IBM_Integrated_Runtime|a|b|c|d|1.0.0.0|f|g|h|i|j|k|" + location + "|m\n").getBytes());

        // user.home is set so that the main reads this vpd.properties and not the one in the real
        // home folder.
        List<String> cmd = Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Duser.home=" + home,
                "-Djava.library.path=" + System.getProperty("java.library.path"), "-cp", System.getProperty("java.class.path"),
                ConsoleAgentInstalledProduct.class.getName());
        assertEquals(0, new ProcessBuilder(cmd).directory(tmp.getRoot()).redirectErrorStream(true)
                .redirectOutput(new File(tmp.getRoot(), "out.txt")).start().waitFor());

        // Only startService may have run: with no process id file the agent is treated as not
        // running, so no stop comes first.
        assertEquals(Arrays.asList("startService"), Files.readAllLines(calls.toPath()));
        assertTrue(pid.isFile());
    }

    @Test
    public void aProductIsAddedBesideOneWhoseNameEndsWithItsName() throws Exception {
        File location = tmp.newFolder("agent");
        File props = new File(location, "IRUExt/ConsoleAgent/iru_com.ibm.mmconsole.consoleAgent.properties");
        props.getParentFile().mkdirs();
        // The existing list ends with a comma, and "MyApp" ends with "App".
        Files.write(props.toPath(), "ProductsDependentOnConsoleAgent=MyApp,\n".getBytes());
        ConsoleAgentInstalledProduct agent = new ConsoleAgentInstalledProduct("1.0.0.0", location.getPath());
        agent.setSupportBase(new SupportLinuxBase());

        // Adding "App" must not be skipped because "MyApp" ends with it; afterwards the key must
        // hold two entries.
        agent.updateProductsDependentOn("App");

        assertTrue(agent.doesProductsDependentOnEntryExists("App"));
        assertEquals(2, agent.determineNumberOfEntriesForKey("ProductsDependentOnConsoleAgent"));
    }

    @Test
    public void aDB2CopyWhoseDb2ilistListsNoInstanceHasNone() throws Exception {
        File copy = tmp.newFolder("db2");
        File db2ilist = new File(copy, "instance/db2ilist");
        db2ilist.getParentFile().mkdirs();
        // A db2ilist that prints nothing means the copy has no instances.
        Files.write(db2ilist.toPath(), "#!/bin/sh\n".getBytes());
        assertTrue(db2ilist.setExecutable(true));
        DB2InstalledProduct db2 = new DB2InstalledProduct("9.5.0.0", copy.getPath());
        db2.setSupportBase(new SupportLinuxBase());

        // an empty name would run the instance commands as "su - " (the superuser)
        assertEquals(0, db2.getAllInstancesforDB2Copy(copy.getPath()).length);
    }

    @Test
    public void theConsoleDeployScriptGetsAPasswordWithASpaceAsOneArgument() throws Exception {
        File location = tmp.newFolder("console");
        File overrides = new File(location, "2.2/conf/overrides");
        overrides.mkdirs();
        Files.write(new File(overrides, "IRU_config.properties").toPath(), "com.ibm.pvc.webcontainer.port=9080\n".getBytes());
        File script = new File(location, "2.2/runtime/isc/bin/IscDeploy.sh");
        script.getParentFile().mkdirs();
        // If "pass word" were split into two arguments, $# would print 6 instead of 5.
        Files.write(script.toPath(), "#!/bin/sh\necho $#\n".getBytes());
        assertTrue(script.setExecutable(true));
        ERConsoleInstalledProduct console = new ERConsoleInstalledProduct("2.2.1.0", location.getPath());
        console.setSupportBase(new SupportLinuxBase());

        // the script prints how many arguments it got: module, id, password, URL and "true"
        assertEquals(5, console.deployModuleIntoISC("MyModule", "admin", "pass word"));
    }

    /** A WebSphere installation of two profiles: AppSrv01's backup fails, AppSrv02's (the last) succeeds. */
    private File twoProfiles() throws Exception {
        File was = tmp.newFolder("was");
        // AppSrv01's backup exits 1 and AppSrv02's exits 0, so a result taken only from the last
        // profile would be 0 and hide the failure.
        for (String[] profile : new String[][] { { "AppSrv01", "1" }, { "AppSrv02", "0" } }) {
            File script = new File(was, "profiles/" + profile[0] + "/bin/backupConfig.sh");
            script.getParentFile().mkdirs();
            Files.write(script.toPath(), ("#!/bin/sh\nexit " + profile[1] + "\n").getBytes());
            assertTrue(script.setExecutable(true));
        }
        // manageprofiles.sh sits in the first profile's bin folder and prints the bracketed list
        // of both profile names.
        File list = new File(was, "profiles/AppSrv01/bin/manageprofiles.sh");
        Files.write(list.toPath(), "#!/bin/sh\necho '[AppSrv01, AppSrv02]'\n".getBytes());
        assertTrue(list.setExecutable(true));
        return was;
    }

    @Test
    public void aFailedBackupOfAnEarlierProfileIsReported() throws Exception {
        File was = twoProfiles();
        WASExpressInstalledProduct product = new WASExpressInstalledProduct("6.1.0.0", was.getPath());
        product.setSupportBase(new SupportLinuxBase());

        // The failing exit code of the earlier profile must be returned even though the last
        // backup succeeded.
        assertEquals(1, product.backupWASProfilesConfiguration());
    }

    @Test
    public void aFailedBackupOfAnEarlierProfileIsReportedByTheStaticStyleProduct() throws Exception {
        File was = twoProfiles();
        // An empty anonymous subclass is made of the class of the same name in the
        // deploymenthelper package; without any setSupportBase call it must report the same 1.
        assertEquals(1, new com.ibm.jsdt.support.deploymenthelper.installedproduct.WASExpressInstalledProduct("6.1.0.0", was.getPath()) {
        }.backupWASProfilesConfiguration());
    }
}
