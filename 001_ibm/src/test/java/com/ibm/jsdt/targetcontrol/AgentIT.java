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
 * (createkey, generateKeyStores), the agent started (-task installationAgent), reachable over RMI and reported
 * running by AgentServiceUtils, then stopped (-task installationAgent -stop).
 */
public class AgentIT {

    @Test
    public void theAgentStartsWithTheDeployersKeysAndStops() throws Exception {
        File home = InstallImage.copy("home");
        InstallImage.makeKeys(home, "secret");
        File iia = InstallImage.copy("IIA");
        Files.copy(new File(home, "IRU_IIA.ks").toPath(), new File(iia, "IRU_IIA.ks").toPath(), StandardCopyOption.REPLACE_EXISTING);
        InstallImage.runAndCheck(iia, "-task", "createkey", "-phrase", "secret");

        Process agent = InstallImage.start(iia, InstallImage.command("com.ibm.jsdt.main.MainManager", "-task", "installationAgent"));
        TargetServices services = null;
        for (int i = 0; i < 60 && services == null; i++) {
            Thread.sleep(1000);
            try {
                services = (TargetServices) Naming.lookup("rmi://localhost:1099/IBM_Suite_Installer");
            } catch (Exception notYet) {
                // the agent is still starting
            }
        }
        assertTrue(InstallImage.output(iia), services != null);
        assertEquals(iia.getCanonicalPath() + File.separator, new File(services.getIiaHome()).getCanonicalPath() + File.separator);
        assertEquals(0, InstallImage.waitFor(InstallImage.start(iia,
                InstallImage.command(AgentServiceUtils.class.getName(), "isAgentRunning", iia.getPath())), 60));

        InstallImage.runAndCheck(iia, "-task", "installationAgent", "-stop");
        assertEquals(0, InstallImage.waitFor(agent, 60));
        assertNotEquals(0, InstallImage.waitFor(InstallImage.start(iia,
                InstallImage.command(AgentServiceUtils.class.getName(), "isAgentRunning", iia.getPath())), 60));
    }
}
