package com.ibm.jsdt.targetcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.main.InstallImage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.Naming;

import org.junit.Test;

/**
 * The installation agent as its user runs it: keys made on the Deployer and taken over by the agent
 * (createkey, generateKeyStores), the agent started by AgentServiceUtils startAgent (its directory's script runs
 * -task installationAgent with the image's runtime beside it), reachable over RMI and reported running by
 * AgentServiceUtils, then stopped by stopAgent (-task installationAgent -stop).
 */
public class AgentIT {

    @Test
    public void theAgentStartsWithTheDeployersKeysAndStops() throws Exception {
        File home = InstallImage.copy("home");
        InstallImage.makeKeys(home, "secret");
        File iia = InstallImage.copy("IIA");
        Files.copy(new File(home, "IRU_IIA.ks").toPath(), new File(iia, "IRU_IIA.ks").toPath(), StandardCopyOption.REPLACE_EXISTING);
        InstallImage.runAndCheck(iia, "-task", "createkey", "-phrase", "secret");
        Files.createSymbolicLink(iia.toPath().resolveSibling("jre"), InstallImage.JAVAW.getParentFile().getParentFile().toPath());

        assertEquals(0, agentService(iia, "startAgent"));
        TargetServices services = null;
        for (int i = 0; i < 60 && services == null; i++) {
            Thread.sleep(1000);
            try {
                services = (TargetServices) Naming.lookup("rmi://localhost:1099/IBM_Suite_Installer");
            } catch (Exception notYet) {
                // the agent is still starting
            }
        }
        assertTrue(new String(Files.readAllBytes(new File(iia, "IRU_iia_start-agent.out").toPath())), services != null);
        assertEquals(iia.getCanonicalPath() + File.separator, new File(services.getIiaHome()).getCanonicalPath() + File.separator);
        assertEquals(0, agentService(iia, "isAgentRunning"));

        assertEquals(0, agentService(iia, "stopAgent"));
        assertNotEquals(0, agentService(iia, "isAgentRunning"));
    }

    /** Runs AgentServiceUtils with the method on the agent directory and returns its exit code. */
    private static int agentService(File iia, String method) throws Exception {
        return InstallImage.waitFor(InstallImage.start(iia, InstallImage.command(AgentServiceUtils.class.getName(), method, iia.getPath())), 60);
    }
}
