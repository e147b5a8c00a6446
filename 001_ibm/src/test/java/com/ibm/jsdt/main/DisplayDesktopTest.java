package com.ibm.jsdt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.common.JContainerPane;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * MainManager -task display opens the group desktop of a solution that the solution builder made, and a click
 * on a group brings up its menus.
 */
public class DisplayDesktopTest {

    @Test
    public void displayTaskShowsTheGroupsOfTheSolution() throws Exception {
        File dir = Files.createTempDirectory("display").toFile();
        File sxml = new File(dir, "display.sxml");
        try (InputStream in = DisplayDesktopTest.class.getResourceAsStream("/core/display.sxml")) {
            Files.copy(in, sxml.toPath());
        }
        Process builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.awt.headless=true", "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path") + File.pathSeparator + ".", MainManager.class.getName(),
            "-task", "solutionBuilder", "-xml", sxml.getPath()).directory(dir).redirectErrorStream(true)
            .redirectOutput(new File(dir, "out.txt")).start();
        assertTrue(builder.waitFor(120, TimeUnit.SECONDS));
        File ser = new File(dir, "display.ser");
        assertTrue("no solution built", ser.isFile());

        MainManager.main(new String[] { "-task", "display", "-solutionFileName", ser.getPath() });
        MainManager mgr = MainManager.getMainManager();
        for (int i = 0; i < 600 && !(mgr.getMainInterface().getFrame().isShowing() && mgr.getMainInterface().getMainWindow() != null); i++) {
            Thread.sleep(100);
        }
        assertTrue("no display desktop", mgr.getMainInterface().getFrame().isShowing());
        JContainerPane groups = mgr.getMainWindow().getGroupContainer().getContainer().getContentPane();
        assertEquals(2, groups.getNodeCount());
        assertFalse(mgr.getMenubar().getAddComputerItem().isEnabled());

        JContainerNode group = (JContainerNode) groups.getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
                group.dispatchEvent(new MouseEvent(group, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        assertTrue(group.isSelected());
        assertTrue("the group's menu items stay disabled", mgr.getMenubar().getAddComputerItem().isEnabled());
        mgr.getMainInterface().getFrame().dispose();
    }
}
