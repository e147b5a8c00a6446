package com.ibm.jsdt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.common.JContainerPane;
import com.ibm.jsdt.factory.FactoryHome;

import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * MainManager -task display opens the group desktop of a solution that the solution builder made (Shop: two
 * install tasks and a manual task), a click on a group brings up its menus, and its Software tab lists its software.
 */
public class DisplayDesktopTest {

    @Test
    public void displayTaskShowsTheGroupsOfTheSolution() throws Exception {
        FactoryHome home = FactoryHome.withShop();
        File ser = home.file("Shop.ser");

        MainManager.main(new String[] { "-task", "display", "-solutionFileName", ser.getPath() });
        MainManager mgr = MainManager.getMainManager();
        for (int i = 0; i < 600 && !(mgr.getMainInterface().getFrame().isShowing() && mgr.getMainInterface().getMainWindow() != null); i++) {
            Thread.sleep(100);
        }
        assertTrue("no display desktop", mgr.getMainInterface().getFrame().isShowing());
        JContainerPane groups = mgr.getMainWindow().getGroupContainer().getContainer().getContentPane();
        assertEquals(3, groups.getNodeCount());
        assertFalse(mgr.getMenubar().getAddComputerItem().isEnabled());

        JContainerNode group = (JContainerNode) groups.getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
                group.dispatchEvent(new MouseEvent(group, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        assertTrue(group.isSelected());
        assertTrue("the group's menu items stay disabled", mgr.getMenubar().getAddComputerItem().isEnabled());
        JScrollPane software = (JScrollPane) mgr.getMainInterface().getGroups().getGroup(0).getSoftwarePanel().getComponent(0);
        assertEquals("Example Works Database 2.1", ((JTable) software.getViewport().getView()).getValueAt(0, 0));
        mgr.getMainInterface().getFrame().dispose();
    }
}
