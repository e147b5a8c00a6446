package com.ibm.jsdt.rxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.main.InstallImage;

import java.io.File;

import org.junit.Assume;
import org.junit.Test;

/**
 * The agent push over remote access, onto this machine: the Deployer (with its keys) installs the agent in a
 * ~CSRI directory, starts it as a service, finds it over RMI, and cleans it away again (PushToThisMachine).
 * As root the agent becomes a service the way the push makes one on Red Hat systems (/etc/rc.d/init.d,
 * /etc/sysconfig); the test makes those directories where they are missing, and removes them again.
 */
public class PushIT {

    @Test
    public void theAgentIsPushedStartedAndRemoved() throws Exception {
        Assume.assumeTrue("Linux".equals(System.getProperty("os.name")) && "root".equals(System.getProperty("user.name")));
        File[] serviceDirs = {new File("/etc/rc.d/init.d"), new File("/etc/sysconfig")};
        boolean[] made = new boolean[serviceDirs.length];
        for (int i = 0; i < serviceDirs.length; i++) {
            made[i] = serviceDirs[i].mkdirs();
        }
        try {
            File home = InstallImage.copy("home");
            InstallImage.makeKeys(home, "secret");
            int rc = InstallImage.waitFor(InstallImage.start(home, InstallImage.command(PushToThisMachine.class.getName())), 600);
            String out = InstallImage.output(home);
            assertEquals(out, 0, rc);
            assertTrue(out, out.contains("agent=Proxy[TargetServices"));
            assertTrue(out, out.contains("cleaned=true"));
            assertFalse(new File("/etc/rc.d/init.d/DJT_iiserviced").exists());
        } finally {
            for (int i = 0; i < serviceDirs.length; i++) {
                if (made[i]) {
                    new File(serviceDirs[i], "DJT_iiserviced").delete();
                    serviceDirs[i].delete();
                    serviceDirs[i].getParentFile().delete();
                }
            }
        }
    }
}
