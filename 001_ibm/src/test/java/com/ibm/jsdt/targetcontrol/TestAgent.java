package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.main.InstallImage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.Naming;
import java.util.Arrays;

/**
 * Test helper: an installation agent of this machine in a copy of target/IIA, with the key store of a
 * Deployer's directory and a key phrase, known by a host name (java.rmi.server.hostname, as the agent's
 * service scripts start it), listening on the registry port 1099.
 */
public class TestAgent {

    /** The agent's directory. */
    public final File iia;

    private final Process process;

    private TestAgent(File iia, Process process) {
        this.iia = iia;
        this.process = process;
    }

    /** Starts the agent and waits until it answers over RMI. */
    public static TestAgent start(File deployer, String phrase, String host) throws Exception {
        File iia = InstallImage.copy("IIA");
        Files.copy(new File(deployer, "IRU_IIA.ks").toPath(), new File(iia, "IRU_IIA.ks").toPath(), StandardCopyOption.REPLACE_EXISTING);
        InstallImage.runAndCheck(iia, "-task", "createkey", "-phrase", phrase);
        TestAgent agent = new TestAgent(iia, InstallImage.start(iia, InstallImage.command(
                Arrays.asList("-Djava.awt.headless=true", "-Djava.rmi.server.hostname=" + host),
                "com.ibm.jsdt.main.MainManager", "-task", "installationAgent")));
        for (int i = 0; i < 60; i++) {
            Thread.sleep(1000);
            try {
                Naming.lookup("rmi://" + host + ":1099/IBM_Suite_Installer");
                return agent;
            } catch (Exception notYet) {
                // the agent is still starting
            }
        }
        agent.process.destroy();
        throw new AssertionError("the agent did not start: " + InstallImage.output(iia));
    }

    /** Stops the agent (-task installationAgent -stop) and waits for it to end. */
    public void stop() throws Exception {
        InstallImage.runAndCheck(iia, "-task", "installationAgent", "-stop");
        if (InstallImage.waitFor(process, 60) != 0) {
            throw new AssertionError("the agent ended with " + process.exitValue());
        }
    }
}
