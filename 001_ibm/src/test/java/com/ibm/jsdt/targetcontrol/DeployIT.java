package com.ibm.jsdt.targetcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
 * wizard; the connection test with that agent; an agent with another key phrase refuses the Deployer.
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
    }

    /** Each test starts from the solution as built: its targets are those its definition gives. */
    @Before
    public void restoreTheSolution() throws Exception {
        Files.write(new File(home, "Counting.ser").toPath(), solution);
        new File(home.getParentFile(), "counter-visits.txt").delete();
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
}
