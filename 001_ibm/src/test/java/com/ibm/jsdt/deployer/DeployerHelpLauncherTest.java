package com.ibm.jsdt.deployer;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The browser that help and the check details links open on Linux.
 */
public class DeployerHelpLauncherTest {

    @Test
    public void linuxBrowserIsOneThatThisComputerHas() throws Exception {
        String browser = new DeployerHelpLauncher(null).getLinuxBrowserCommand();
        assertTrue(browser + " is not on the PATH", browser == null || new ProcessBuilder("which", browser).start().waitFor() == 0);
    }
}
