package com.ibm.jsdt.targetcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.main.InstallImage;
import com.ibm.jsdt.rmilooptest.LoopToThisMachine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Deploying a solution built from the definitions in engine/ (Counting.sxml with the application Counter.axml,
 * whose program writes counter-visits.txt beside the directory the deployment unpacks into): to this machine
 * without an agent, and to an agent started on this machine, headless (-task deploy) and from the deployer
 * wizard; the connection test with that agent; an agent with another key phrase refuses the Deployer. And the
 * solution Programs.sxml, one application of each program type, each deployed to this machine from a task file.
 */
public class DeployIT {

    private static final String PHRASE = "counting";

    private static File home;

    private static byte[] solution;

    private static String host;

    @BeforeClass
    public static void buildTheSolution() throws Exception {
        host = InstallImage.agentHost();
        home = InstallImage.copy("home");
        for (String name : Arrays.asList("Counter.axml", "Counter_english.xml", "Counting.sxml", "image/count.sh")) {
            File to = new File(home, name);
            to.getParentFile().mkdirs();
            try (InputStream in = DeployIT.class.getResourceAsStream("/engine/" + name)) {
                Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        new File(home, "image/count.sh").setExecutable(true);
        // The builders want the support framework's jar (003_ibm's, which builds after this module); the
        // counter's program, a script, doesn't use it.
        File support = new File(home, "externalSupportJars/IRU_Support.jar");
        support.getParentFile().mkdirs();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        new JarOutputStream(new FileOutputStream(support), manifest).close();

        InstallImage.makeKeys(home, PHRASE);
        InstallImage.runAndCheck(home, "-task", "applicationBuilder", "-xml", "Counter.axml");
        InstallImage.runAndCheck(home, "-task", "solutionBuilder", "-xml", "Counting.sxml");
        InstallImage.runAndCheck(home, "-task", "createDeploymentPackage", "-applicationId", "Counter",
                "-softwareImageRoot", "image", "-userProgramsRoot", "image", "-replace", "-solutionFileName", "Counting.ser");
        solution = Files.readAllBytes(new File(home, "Counting.ser").toPath());
        buildPrograms();
    }

    private static final String[] PROGRAMS = {"Unpack", "Configure", "Build", "Package", "Tpws", "Refused"};

    /** Programs.ser with its applications and their packages, the tar and rpm files made as their user makes them. */
    private static void buildPrograms() throws Exception {
        for (String name : Arrays.asList("Programs.sxml", "jsdt-test-site.spec", "image/pages/index.html", "image/publish.sh",
                "image/configure.sh", "image/build.xml", "image/refuse.sh")) {
            File to = new File(home, name);
            to.getParentFile().mkdirs();
            try (InputStream in = DeployIT.class.getResourceAsStream("/engine/" + name)) {
                Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            to.setExecutable(name.endsWith(".sh"));
        }
        File image = new File(home, "image");
        assertEquals(0, exec(image, "tar", "cf", "pages.tar", "pages"));
        assertEquals(0, exec(home, "rpmbuild", "--define", "_topdir " + new File(home, "rpm"), "-bb", "jsdt-test-site.spec"));
        Files.copy(new File(home, "rpm/RPMS/noarch/jsdt-test-site-1.0-1.noarch.rpm").toPath(),
                new File(image, "jsdt-test-site-1.0-1.noarch.rpm").toPath());
        File record = new File(image, "com/ibm/jsdt/targetcontrol/RecordArguments.class");
        record.getParentFile().mkdirs();
        Files.copy(new File(InstallImage.TARGET, "test-classes/com/ibm/jsdt/targetcontrol/RecordArguments.class").toPath(), record.toPath());
        for (String application : PROGRAMS) {
            for (String name : Arrays.asList(application + ".axml", application + "_english.xml")) {
                try (InputStream in = DeployIT.class.getResourceAsStream("/engine/" + name)) {
                    Files.copy(in, new File(home, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            InstallImage.runAndCheck(home, "-task", "applicationBuilder", "-xml", application + ".axml");
        }
        InstallImage.runAndCheck(home, "-task", "solutionBuilder", "-xml", "Programs.sxml");
        for (String application : PROGRAMS) {
            InstallImage.runAndCheck(home, "-task", "createDeploymentPackage", "-applicationId", application,
                    "-softwareImageRoot", "image", "-userProgramsRoot", "image", "-replace", "-solutionFileName", "Programs.ser");
        }
    }

    /** Runs a command in the directory and returns its exit code. */
    private static int exec(File dir, String... command) throws Exception {
        return InstallImage.waitFor(new ProcessBuilder(command).directory(dir).inheritIO().start(), 120);
    }

    /**
     * Deploys the task (1 to 6, the order of PROGRAMS) of Programs.ser to this machine from a task file, with the
     * values (id, value, ...) of the variables of its application; returns the exit code.
     */
    private static int deployProgram(int task, String... values) throws Exception {
        String variables = "";
        for (int i = 0; i < values.length; i += 2) {
            variables += "<variable id=\"" + values[i] + "\">" + values[i + 1] + "</variable>";
        }
        Files.write(new File(home, "ProgramTasks.xml").toPath(), ("<iru:tasks xmlns:iru=\"http://www.ibm.com/xmlns/prod/iru/task\" silent=\"true\" xmlns:xsi="
                + "\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.ibm.com/xmlns/prod/iru/task IRU_task.xsd\">"
                + "<taskSet solutionFileName=\"Programs.ser\"><deploy taskNumber=\"" + task + "\"><targetHostnames>"
                + "<targetHostname>localhost</targetHostname></targetHostnames><applications><application id=\""
                + PROGRAMS[task - 1] + "\"><variables>" + variables + "</variables></application></applications></deploy>"
                + "</taskSet></iru:tasks>").getBytes(StandardCharsets.UTF_8));
        return InstallImage.run(home, "-task", "taskFile", "-xml", "ProgramTasks.xml");
    }

    /** The record a program wrote beside the directory the deployment unpacked into, or null. */
    private static String record(String name) throws Exception {
        File record = new File(home.getParentFile(), name);
        return record.isFile() ? new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8).trim() : null;
    }

    /** Each test starts from the solution as built: its targets are those its definition gives. */
    @Before
    public void restoreTheSolution() throws Exception {
        Files.write(new File(home, "Counting.ser").toPath(), solution);
        for (String record : Arrays.asList("counter-visits.txt", "unpacked.txt", "configured.txt", "built.txt",
                "recorded-arguments.txt", "counter-refused.txt")) {
            new File(home.getParentFile(), record).delete();
        }
    }

    /** The program's record, beside the directory the deployment in dir unpacked into, or null. */
    private static String installed(File dir) throws Exception {
        File record = new File(dir.getParentFile(), "counter-visits.txt");
        return record.isFile() ? new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8).trim() : null;
    }

    private static String log() throws Exception {
        return new String(Files.readAllBytes(new File(home, "logs/IRU_DeploymentWizard.log").toPath()), StandardCharsets.UTF_8);
    }

    /** The wizard's target panel: the agent's host as the task's only target, credentials stored. */
    private static void targetTheAgent(String... more) throws Exception {
        String[] args = {"Counting.ser", "counter", host, System.getProperty("user.name"), "any"};
        if (more.length > 0) {
            args = Arrays.copyOf(args, args.length + more.length);
            System.arraycopy(more, 0, args, 5, more.length);
        }
        assertEquals(InstallImage.output(home), 0, InstallImage.waitFor(InstallImage.start(home,
                InstallImage.command(Collections.<String>emptyList(), TargetOfTask.class.getName(), args)), 300));
    }

    @Test
    public void theSolutionDeploysOnThisMachineWithoutAnAgent() throws Exception {
        InstallImage.runAndCheck(home, "-task", "deploy", "-solutionFileName", "Counting.ser", "-taskNumber", "1");
        assertEquals("counter visits on port 8089", installed(home));
    }

    /** What a test does while an agent of this machine runs. */
    private interface WithAgent {
        void run(TestAgent agent) throws Exception;
    }

    /** Runs the job beside an agent with the phrase, which is stopped afterwards. */
    private static void withAgent(String phrase, WithAgent job) throws Exception {
        TestAgent agent = TestAgent.start(home, phrase, host);
        try {
            job.run(agent);
        } finally {
            agent.stop();
        }
    }

    @Test
    public void aHeadlessDeployInstallsOnTheAgentWhichReportsBack() throws Exception {
        withAgent(PHRASE, agent -> {
            targetTheAgent();
            InstallImage.runAndCheck(home, "-task", "deploy", "-solutionFileName", "Counting.ser", "-taskNumber", "1");
            assertEquals("counter visits on port 8089", installed(agent.iia));
            assertEquals(null, installed(home));
            assertTrue(log(), log().contains("1/" + host + ": IRU03000"));
        });
    }

    @Test
    public void theWizardDeploysToTheAgent() throws Exception {
        withAgent(PHRASE, agent -> {
            targetTheAgent("deploy");
            assertTrue(InstallImage.output(home), InstallImage.output(home).contains("status=3"));
            assertEquals("counter visits on port 8089", installed(agent.iia));
        });
    }

    @Test
    public void theConnectionTestFindsTheAgentWhichCallsBack() throws Exception {
        withAgent(PHRASE, agent -> {
            InstallImage.waitFor(InstallImage.start(home, InstallImage.command(Collections.<String>emptyList(),
                    LoopToThisMachine.class.getName(), "Counting.ser", host, "1099")), 300);
            String output = InstallImage.output(home);
            assertTrue(output, output.contains("loop=success"));
            assertTrue(output, output.contains("home=" + agent.iia.getPath()));
            assertTrue(output, output.contains("installing=false"));
        });
    }

    @Test
    public void anAgentWithAnotherPhraseRefusesTheDeployer() throws Exception {
        withAgent("another", agent -> {
            targetTheAgent();
            assertNotEquals(0, InstallImage.run(home, "-task", "deploy", "-solutionFileName", "Counting.ser", "-taskNumber", "1"));
            assertTrue(log(), log().contains("1/" + host + ": IRU03004"));
            assertEquals(null, installed(agent.iia));
        });
    }

    /** Deploys the task with the values, which ends well, and checks what its program recorded. */
    private static void assertRecorded(String expected, String record, int task, String... values) throws Exception {
        assertEquals(InstallImage.output(home), 0, deployProgram(task, values));
        assertEquals(expected, record(record));
    }

    @Test
    public void aTarProgramUnpacksItsTarFile() throws Exception {
        assertRecorded("the unpacked page", "unpacked.txt", 1);
    }

    @Test
    public void aConfigProgramGetsTheValuesInItsPropertiesFile() throws Exception {
        assertRecorded("config hi there on port 9123", "configured.txt", 2, "greeting", "hi there", "port", "9123");
    }

    @Test
    public void anAntProgramRunsItsBuildWithTheValues() throws Exception {
        assertRecorded("ant servus on port 9124", "built.txt", 3, "greeting", "servus", "port", "9124");
    }

    @Test
    public void anRpmProgramInstallsItsRpm() throws Exception {
        exec(home, "rpm", "-e", "jsdt-test-site");
        try {
            assertEquals(InstallImage.output(home), 0, deployProgram(4));
            assertEquals(0, exec(home, "rpm", "-q", "jsdt-test-site"));
        } finally {
            exec(home, "rpm", "-e", "jsdt-test-site");
        }
    }

    @Test
    public void aDeployTpwsProgramRunsItsClassThroughJava() throws Exception {
        assertRecorded("site1 web sites root", "recorded-arguments.txt", 5);
    }

    /**
     * The deployer reads the checker's reason on the error stream beside waiting for its end; without the reason a
     * refusal reads as "already installed": it must be had each time.
     */
    @Test
    public void aRefusingPreDeploymentCheckerStopsTheDeploymentEachTime() throws Exception {
        for (int i = 0; i < 10; i++) {
            assertNotEquals(InstallImage.output(home), 0, deployProgram(6));
            assertTrue(InstallImage.output(home), InstallImage.output(home).contains("The site is not for this computer."));
            assertNull(record("counter-refused.txt"));
        }
    }
}
