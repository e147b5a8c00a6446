/*
 * Runs the agent side of the handshake in-process. A stub Deployer stands in for the remote
 * MasterServices, and an Agent subclass of TargetRMIServer supplies a broker rooted in a temporary
 * IIA directory. Before the class, MainManager generates key stores and DeployerKeys makes a
 * Deployer broker with the phrase secret. Before each test, that broker's IRU_IIA.ks is copied
 * into a fresh IIA directory. Each sign-in calls handShake, then authenicateSignature with the
 * text 2110 and the Deployer's signature of it.
 */
package com.ibm.jsdt.interfacecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.authentication.DeployerKeys;
import com.ibm.jsdt.authentication.InstallationAgentAuthenticationBroker;
import com.ibm.jsdt.authentication.KeyPairMaker;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The agent's side of the handshake (TargetRMIServer.authenicateSignature): the return codes for a right and a
 * wrong signature, for an agent without a password, for a second Deployer, and the password that five failures
 * clear.
 */
public class HandshakeRulesTest {

    /** A Deployer as the agent sees it across RMI: its host, port and release. */
    static class Deployer implements MasterServices {
        /**
         * A new Deployer with the same host and port is accepted again while the first is
         * connected, so these values, not the object, are what the assertions depend on.
         */
        final String host;
        final int port;
        /**
         * Counts addTargetListener calls. Each call returns the new count, so the first connection
         * gets 1.
         */
        int listeners;

        Deployer(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public String getLocalHost() {
            return host;
        }

        public int getPortConfig() {
            return port;
        }

        public MethodInvocationStatus runStagingServerMethod(String targetHostname, MethodInvocation mi) {
            return new MethodInvocationStatus();
        }

        public int addTargetListener(TargetConnection tc) {
            return ++listeners;
        }

        public boolean removeTargetListener(TargetConnection tc, String localHost, List<String> ports) { return true; }
        public boolean isRegistered(TargetServices tc) { return false; }
        public String getTimeStamp() { return null; }
        public SerializedMachine getMachine(String machineName) { return null; }
        public void updateMachineProgressBar(String machineName) { }
        public void receiveMessage(ProductInstallEvent code, String machine, String message) { }
        public void sendFile(String startPath, List<String> relativePaths, SerializedMachine machine) { }
        public void sendFile(String startPath, List<String> relativePaths, String destination, SerializedMachine machine) { }
        public String getSuiteAcross(String suiteId) { return null; }
        public String getUniqueId() { return null; }
        public BuildInformationModel getBuildInformation(BuildInformationModel sourceForBuild) { return null; }
        public long getExpandedDeploymentPackageSize(String dir) { return 0; }
        public void callbackFromAgent(String callback) { }
    }

    /** The agent, with its key store in a directory of its own. */
    static class Agent extends TargetRMIServer {
        /**
         * One broker per agent. The constructor sets its home directory before any sign-in reads
         * keys from it.
         */
        private final InstallationAgentAuthenticationBroker broker = new InstallationAgentAuthenticationBroker();

        Agent(File iia) throws RemoteException {
            broker.setHomeDirectoryPath(iia.getPath());
        }

        /**
         * Returns the broker rooted in the test's IIA directory, so the agent's sign-ins work with
         * the keys and password placed there.
         */
        protected InstallationAgentAuthenticationBroker getInstallationAgentAuthenticationBroker() {
            return broker;
        }
    }

    private static DeployerAuthenticationBroker deployerBroker;
    private File iia;

    @BeforeClass
    public static void startProgramAndMakeDeployerKeys() throws Exception {
        // Runs the key store task through the program's entry point before any broker is made.
        MainManager.main(new String[] {"-task", "generateKeyStores", "-showContents", "-taskJunit"});
        // The Deployer signs with the phrase secret. An agent given another phrase refuses its
        // signatures.
        deployerBroker = DeployerKeys.make(Files.createTempDirectory("deployer").toFile(), "secret");
    }

    @Before
    public void agentDirectoryWithTheDeployersKeys() throws Exception {
        iia = new File(Files.createTempDirectory("agent").toFile(), "IIA");
        iia.mkdirs();
        // Each test gets a new IIA directory holding only the Deployer's IRU_IIA.ks, so a password
        // or key pair written by one test does not reach the next.
        Files.copy(new File(deployerBroker.getHomeDirectoryPath(), "IRU_IIA.ks").toPath(), new File(iia, "IRU_IIA.ks").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The phrase is set on the broker in memory and written as a transient password in the IIA
     * directory, then a key pair is created there. An agent built without these steps has no
     * password.
     */
    private Agent agentWithPhrase(String phrase) throws Exception {
        Agent agent = new Agent(iia);
        agent.getInstallationAgentAuthenticationBroker().setPassword(phrase);
        new com.ibm.jsdt.authentication.TransientPassword(iia.getPath()).writePassword(phrase);
        new KeyPairMaker().createAndStoreOriginalKeyPair(iia.getPath());
        return agent;
    }

    private static int signIn(Agent agent, Deployer deployer) throws Exception {
        agent.handShake(deployer);
        // The same text 2110 is both the data to verify and what the Deployer's broker signs.
        return agent.authenicateSignature(deployer, "2110".getBytes("UTF8"), deployerBroker.getSignature("2110"));
    }

    @Test
    public void theRightSignatureConnectsTheDeployer() throws Exception {
        Agent agent = agentWithPhrase("secret");
        Deployer deployer = new Deployer("deployer.example", 9001);
        assertEquals(0, signIn(agent, deployer));
        // A connected Deployer is kept as the agent's master and registered once as a target
        // listener.
        assertSame(deployer, agent.getMasterServices());
        assertEquals(1, deployer.listeners);
    }

    @Test
    public void aWrongSignatureIsRefused() throws Exception {
        Agent agent = agentWithPhrase("another phrase");
        assertEquals(1, signIn(agent, new Deployer("deployer.example", 9001)));
        // A refused Deployer is not kept as master.
        assertEquals(null, agent.getMasterServices());
    }

    @Test
    public void anAgentWithoutPasswordRefusesEveryone() throws Exception {
        Agent agent = new Agent(iia);
        assertFalse(agent.getInstallationAgentAuthenticationBroker().isPasswordSet());
        // An agent whose password was never set answers 13.
        assertEquals(13, signIn(agent, new Deployer("deployer.example", 9001)));
    }

    @Test
    public void aSecondDeployerIsRefusedWhileTheFirstIsConnected() throws Exception {
        Agent agent = agentWithPhrase("secret");
        assertEquals(0, signIn(agent, new Deployer("deployer.example", 9001)));
        // While deployer.example is connected, another host gets 5, and the connected host signing
        // in again gets 0.
        assertEquals(5, signIn(agent, new Deployer("other.example", 9001)));
        assertEquals(0, signIn(agent, new Deployer("deployer.example", 9001)));
    }

    @Test
    public void fiveFailuresClearTheAgentPassword() throws Exception {
        Agent agent = agentWithPhrase("another phrase");
        Deployer deployer = new Deployer("deployer.example", 9001);
        // Four wrong signatures leave the password set. The fifth still returns 1 but clears the
        // password, after which the agent answers 13.
        for (int i = 0; i < 4; i++) {
            assertEquals(1, signIn(agent, deployer));
        }
        assertTrue(agent.getInstallationAgentAuthenticationBroker().isPasswordSet());
        assertEquals(1, signIn(agent, deployer));
        assertFalse(agent.getInstallationAgentAuthenticationBroker().isPasswordSet());
        assertEquals(13, signIn(agent, deployer));
    }
}
