/*
 * Runs SplashTask against a temporary directory and checks what it leaves on the Ant project. When
 * the language's image exists, it adds an InitSplash build listener that is showing and is
 * disposed when the build finishes. When the image is missing, it adds no such listener, and a
 * splash name without an extension does not make execute fail.
 */
package com.ibm.jsdt.ant.taskdefs.optional.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.install.util.CommonConstants;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The splash task shows the language's splash image until the build finishes, and a missing image
 * only costs the splash.
 */
public class SplashTaskTest {

    static {
        // Set in the static initializer so the log directory property is in place before any task
        // code runs in this JVM.
        System.setProperty(CommonConstants.ENV_PROPERTY_FILE_DIR, new File("target/test-logs").getAbsolutePath());
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SplashTask task(Project project, String language) {
        SplashTask task = new SplashTask();
        task.setProject(project);
        task.setDir(tmp.getRoot().getPath());
        task.setSplashName("splash.gif");
        task.setDefaultLanguage(language);
        task.setMessage("Installing");
        return task;
    }

    @Test
    public void showsTheSplashUntilTheBuildFinishes() throws Exception {
        // Written as splash_en.gif to match splash name splash.gif and language en; the width of
        // 300 lets the test check that the window is at least as wide as the image.
        ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "gif", new File(tmp.getRoot(), "splash_en.gif"));
        Project project = new Project();
        task(project, "en").execute();
        InitSplash splash = null;
        for (BuildListener listener : project.getBuildListeners()) {
            // Keeps the last InitSplash among the listeners; if execute added none, splash stays
            // null and the next assertion throws.
            splash = listener instanceof InitSplash ? (InitSplash) listener : splash;
        }
        assertTrue(splash.isShowing());
        assertTrue(splash.getWidth() >= 300);
        // A null event is enough for the listener to close its window, which is why isDisplayable
        // turns false.
        project.fireBuildFinished(null);
        assertFalse(splash.isDisplayable());
    }

    @Test
    public void aSplashNameWithoutExtensionDoesNotFailTheBuild() {
        SplashTask task = task(new Project(), "en");
        task.setSplashName("splash");
        task.execute();
    }

    @Test
    public void aMissingImageShowsNoSplash() {
        Project project = new Project();
        // No image was written and the language is null, so execute is expected to register no
        // splash listener at all.
        task(project, null).execute();
        for (BuildListener listener : project.getBuildListeners()) {
            assertFalse(listener instanceof InitSplash);
        }
    }
}
