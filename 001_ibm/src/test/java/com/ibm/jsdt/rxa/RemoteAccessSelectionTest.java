package com.ibm.jsdt.rxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.main.HostnameCacheMap;
import com.ibm.jsdt.main.MainManager;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.nio.file.Files;

import org.junit.Test;

/**
 * Connecting to a target through remote access (RxaRemoteAccessSelector): this machine through the local
 * protocol, and the codes for a refused login and for a system other than the one asked for; and the host
 * settings kept for remote access (RxaHelper).
 */
public class RemoteAccessSelectionTest {

    private static final String USER = System.getProperty("user.name");

    @Test
    public void theLocalMachineIsReachedThroughTheLocalProtocol() throws Exception {
        RemoteAccess ra = RxaRemoteAccessSelector.getRemoteAccess("localhost", USER, "any".toCharArray());
        assertTrue(ra.inSession());
        assertEquals("hello", ra.run("echo hello").getStdout().trim());
        ra.endSession();
    }

    @Test
    public void anotherLoginIsAnAuthenticationFailure() {
        RxaRemoteAccessSelector selector = new RxaRemoteAccessSelector("localhost", "nosuchuser", "any".toCharArray(), "Unsupported Operating System");
        assertNull(selector.getRemoteAccess());
        assertEquals(ReconnaissanceTargetModel.RXA_AUTHENTICATION_FAILURE, selector.getReturnCode());
    }

    @Test
    public void theSystemMustBeTheOneAskedFor() {
        RxaRemoteAccessSelector windows = new RxaRemoteAccessSelector("localhost", USER, "any".toCharArray(), "Windows");
        assertNull(windows.getRemoteAccess());
        assertEquals(ReconnaissanceTargetModel.OS_FAILURE, windows.getReturnCode());

        // the older schema name covers the newer ones that tell processors apart
        RxaRemoteAccessSelector linux = new RxaRemoteAccessSelector("localhost", USER, "any".toCharArray(), "Linux");
        assertNotNull(linux.getRemoteAccess());
        assertEquals(0, linux.getReturnCode());
        assertTrue(linux.getActualOperatingSystem(), linux.getActualOperatingSystem().startsWith("Linux"));
    }

    @Test
    public void aPropertySetWhileAHostIsLookedUpIsKept() throws Exception {
        MainManager.main(new String[] {"-task", "generateKeyStores", "-showContents", "-taskJunit"});
        MainManager.getMainManager().createConfigBuilderManagers();
        HostnameCacheMap lookups = MainManager.getMainManager().getConfigurationManager().getHostnameCacheMap();
        byte[] saved = Files.readAllBytes(RxaHelper.getIiaPropertiesFile().toPath());
        try {
            // the lookup of the new host waits until this test lets it go
            synchronized (lookups) {
                RxaHelper.writeInitialHostProperties("127.0.0.3", true);
                Thread.sleep(500);
                RxaHelper.setIiaProperty("setDuringLookup", "true");
            }
            for (int i = 0; i < 100 && !RxaHelper.getHostIdArrayList().contains("127.0.0.3"); i++) {
                Thread.sleep(100);
            }
            assertEquals("true", RxaHelper.getIiaProperty("setDuringLookup"));
        } finally {
            Files.write(RxaHelper.getIiaPropertiesFile().toPath(), saved);
        }
    }
}
