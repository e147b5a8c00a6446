/*
 * Starts InitSplash in a separate JVM whose working directory holds the splash image. It checks
 * that the process exits with 0 no sooner than the 1500 milliseconds it was given.
 */
package com.ibm.jsdt.install.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.install.main.NLSText;
import com.ibm.jsdt.install.util.CommonConstants;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * InitSplash.main shows the splash image for the milliseconds given, then ends the launcher step.
 */
public class InitSplashTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test(timeout = 60000)
    public void showsTheSplashForTheTimeGiven() throws Exception {
        // The file name is the bundle's SPLASH_SCREEN text, so it matches the name InitSplash is
        // expected to look up in its working directory.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "gif",
                new File(tmp.getRoot(), NLSText.getString(CommonConstants.SPLASH_SCREEN)));
        long start = System.currentTimeMillis();
        // Uses the same java binary and class path as the test, so the child JVM finds InitSplash
        // and the bundle.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), InitSplash.class.getName(), "1500")
                .directory(tmp.getRoot()).inheritIO().start();
        assertEquals(0, p.waitFor());
        // Elapsed time includes JVM start-up, so it only bounds the splash time from below.
        assertTrue(System.currentTimeMillis() - start >= 1500);
    }
}
