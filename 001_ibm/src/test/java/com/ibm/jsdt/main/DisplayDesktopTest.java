/*
 * Starts MainManager on the display task with the Shop solution file and drives its desktop and
 * wizards as a user would. It uses mouse and key events, clicks buttons found by their localized
 * labels, and finds dialogs among the open windows. Modal wizards and dialogs are opened with
 * invokeLater so the test thread stays free to poll for them with showingDialog, while reads and
 * writes of Swing state go through invokeAndWait. The seek wizard tests count UDP sockets on port
 * 1 in the Linux /proc tables. Every test disposes the main frame at its end.
 */
package com.ibm.jsdt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.common.JContainerPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.datagrams.ClientBecon;
import com.ibm.jsdt.factory.FactoryHome;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.GroupObject;
import com.ibm.jsdt.wizard.MachineWizard;
import com.ibm.jsdt.wizard.Panels;
import com.ibm.jsdt.wizard.SeekWizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

import org.junit.Test;

/**
 * MainManager -task display opens the group desktop of a solution that the solution builder made (Shop: two
 * install tasks and a manual task), a click on a group brings up its menus, and its Software tab lists its software.
 */
public class DisplayDesktopTest {

    @Test
    public void displayTaskShowsTheGroupsOfTheSolution() throws Exception {
        MainManager mgr = displayShop();
        assertTrue("no display desktop", mgr.getMainInterface().getFrame().isShowing());
        JContainerPane groups = mgr.getMainWindow().getGroupContainer().getContainer().getContentPane();
        // Three group nodes appear, and with none selected the Add Computer item is disabled.
        assertEquals(3, groups.getNodeCount());
        assertFalse(mgr.getMenubar().getAddComputerItem().isEnabled());

        JContainerNode group = (JContainerNode) groups.getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            // A press and a release with button 1 at (5, 5) on the node make the click that
            // selects it; both are dispatched on the event thread.
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
                group.dispatchEvent(new MouseEvent(group, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        assertTrue(group.isSelected());
        assertTrue("the group's menu items stay disabled", mgr.getMenubar().getAddComputerItem().isEnabled());
        // The first node clicked and group 0 are taken to be the same group; its Software panel
        // holds a scroll pane whose table lists product names in column 0.
        JScrollPane software = (JScrollPane) mgr.getMainInterface().getGroups().getGroup(0).getSoftwarePanel().getComponent(0);
        assertEquals("Example Works Database 2.1", ((JTable) software.getViewport().getView()).getValueAt(0, 0));
        mgr.getMainInterface().getFrame().dispose();
    }

    /**
     * Add Software: the space key checks a product in the wizard's tree, and Finish closes the wizard of a group
     * not ready to deploy; the computers wizard of a new group closes on Finish without going on to software.
     */
    @Test
    public void wizardsAddWithTheSpaceKeyAndCloseOnFinish() throws Exception {
        MainManager mgr = displayShop();
        JContainerNode node = (JContainerNode) mgr.getMainWindow().getGroupContainer().getContainer().getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
                node.dispatchEvent(new MouseEvent(node, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        Group group = mgr.getMainInterface().getGroups().getGroup(0);
        // invokeLater, because the Add Software wizard is a modal dialog that would block
        // invokeAndWait; showingDialog then finds it from the test thread.
        SwingUtilities.invokeLater(() -> mgr.getActionHandler().softwareActionHandler(null));
        JDialog wizard = showingDialog();
        JTree tree = (JTree) find(wizard, JTree.class, null);
        SwingUtilities.invokeAndWait(() -> {
            tree.setSelectionRow(2); // Example Works Web Application, not yet in the group
            for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED }) {
                tree.dispatchEvent(new KeyEvent(tree, id, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' '));
            }
        });
        // The space key alone adds the product: the group holds two products before any wizard
        // button is pressed.
        assertEquals(2, group.getSoftwareSize());
        // Labels come from getResourceString, so the clicks match whatever language the resources
        // give.
        for (String button : new String[] { "Next >", "Next >", "Finish" }) {
            click(wizard, mgr.getResourceString(button));
        }
        assertFalse("Add Software stays open after Finish", wizard.isShowing());

        SwingUtilities.invokeLater(() -> new MachineWizard(mgr, group, true));
        wizard = showingDialog();
        click(wizard, mgr.getResourceString("Next >"));
        // The continue value is set through a static call, on the event thread, before Finish is
        // clicked.
        SwingUtilities.invokeAndWait(() -> Panels.setContinueValue(false));
        click(wizard, mgr.getResourceString("Finish"));
        assertFalse("Add Computers stays open after Finish", wizard.isShowing());
        mgr.getMainInterface().getFrame().dispose();
    }

    /** A group whose installation ends in failure shows the failed state. */
    @Test
    public void aGroupWhoseInstallFailsShowsTheFailedState() throws Exception {
        MainManager mgr = displayShop();
        Group group = mgr.getMainInterface().getGroups().getGroup(0);
        // The group's node carries its GroupObject, whose state is read after the update.
        GroupObject state = (GroupObject) group.getNode().getData();
        // Marking the group done with true as the second argument moves the state to
        // INSTALLED_ERROR.
        SwingUtilities.invokeAndWait(() -> group.setGroupDone(null, true));
        assertEquals(GroupObject.INSTALLED_ERROR, state.getState());
        mgr.getMainInterface().getFrame().dispose();
    }

    /** Cancel in the seek wizard of a group starts no second search: only the socket it opened to find computers is bound. */
    @Test
    public void seekWizardStartsNoSecondSearchOnCancel() throws Exception {
        MainManager mgr = displayShop();
        SeekWizard seek = new SeekWizard(mgr.getMainInterface().getGroups().getGroup(0));
        // The seek wizard opens through invokeLater for the same modal reason as the other
        // wizards.
        SwingUtilities.invokeLater(() -> seek.getWizard().setVisible(true));
        click(showingDialog(), mgr.getResourceString("Cancel"));
        // Counted right after Cancel: exactly one socket on port 1 means Cancel opened no search
        // of its own; stop then ends the first one.
        assertEquals(1, seekSockets());
        seek.stop();
        mgr.getMainInterface().getFrame().dispose();
    }

    /**
     * Password Manager: a password whose keys cannot be made (the test home holds no key pair maker) brings the
     * dialog back with the error, not closed as if the keys were made.
     */
    @Test
    public void passwordManagerShowsKeysThatCannotBeMade() throws Exception {
        MainManager mgr = displayShop();
        SwingUtilities.invokeLater(() -> mgr.getActionHandler().keymanagerActionHandler(null));
        JDialog dialog = showingDialog();
        // The password fields are taken to be the siblings of the first showing one, and each of
        // them is filled with the same password.
        Container keys = find(dialog, JPasswordField.class, null).getParent();
        SwingUtilities.invokeAndWait(() -> {
            for (Component field : keys.getComponents()) {
                if (field instanceof JPasswordField) {
                    ((JPasswordField) field).setText("secret");
                }
            }
        });
        click(dialog, mgr.getResourceString("Ok"));
        // Ok brings a dialog up again, expected to hold the same password fields with the error
        // text in MultiLineLabels next to them.
        JDialog again = showingDialog();
        String shown = "";
        for (Component label : find(again, JPasswordField.class, null).getParent().getComponents()) {
            // Each label's text is read from its document and the texts are joined; the result is
            // the assertion message, so a failure shows what was displayed.
            shown += label instanceof MultiLineLabel ? ((MultiLineLabel) label).getDocument().getText(0, ((MultiLineLabel) label).getDocument().getLength()) : "";
        }
        assertTrue(shown, shown.contains("IRU03057"));
        click(again, mgr.getResourceString("Cancel"));
        mgr.getMainInterface().getFrame().dispose();
    }

    /** A computer that answers the seek wizard (an agent's ClientBecon) is added to the tree by the event thread, which owns it. */
    @Test
    public void seekWizardAddsAnAnsweringComputerOnTheEventThread() throws Exception {
        MainManager mgr = displayShop();
        ClientBecon agent = new ClientBecon();
        // The agent is started before the search, so there is a computer to answer it.
        agent.start();
        SeekWizard seek = new SeekWizard(mgr.getMainInterface().getGroups().getGroup(0));
        // A thread-safe list, since the listener records from whatever thread inserts nodes while
        // the test thread reads the list at the end.
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        // A one-element array lets the lambda hand the model back to the test thread.
        TreeModel[] model = new TreeModel[1];
        SwingUtilities.invokeAndWait(() -> {
            // The tree is found and the listener added on the event thread, before the wizard is
            // shown.
            model[0] = tree((Container) seek.getWizard().getFrame()).getModel();
            model[0].addTreeModelListener(new TreeModelListener() {
                public void treeNodesInserted(TreeModelEvent e) {
                    onEventThread.add(SwingUtilities.isEventDispatchThread());
                }

                public void treeNodesChanged(TreeModelEvent e) {
                }

                public void treeNodesRemoved(TreeModelEvent e) {
                }

                public void treeStructureChanged(TreeModelEvent e) {
                }
            });
        });
        // Waits up to 10 seconds, in 100 ms steps, for the first computer to appear under the
        // root.
        for (int i = 0; i < 100 && model[0].getChildCount(model[0].getRoot()) == 0; i++) {
            Thread.sleep(100);
        }
        seek.stop();
        agent.stop();
        // Waits up to 10 seconds for the port 1 sockets to close, so later socket counts are not
        // thrown off by this search.
        for (int i = 0; i < 100 && seekSockets() > 0; i++) {
            Thread.sleep(100);
        }
        // Passes only if at least one insertion was seen and every one of them ran on the event
        // thread.
        assertTrue("nodes added by another thread: " + onEventThread, !onEventThread.isEmpty() && !onEventThread.contains(false));
        mgr.getMainInterface().getFrame().dispose();
    }

    /** The UDP sockets bound to port 1, where the seek wizard looks for computers. */
    private static long seekSockets() throws Exception {
        // In each line the second whitespace field is the local address as hex address:hex port,
        // so a field ending in :0001 is port 1. The header line's field does not match and adds
        // nothing. Both the IPv4 and the IPv6 tables are read.
        long sockets = 0;
        for (String table : new String[] { "/proc/net/udp", "/proc/net/udp6" }) {
            for (String line : Files.readAllLines(Paths.get(table))) {
                sockets += line.trim().split("\\s+")[1].endsWith(":0001") ? 1 : 0;
            }
        }
        return sockets;
    }

    /** Runs the display task on the Shop solution the solution builder made and waits for its desktop. */
    private static MainManager displayShop() throws Exception {
        MainManager.main(new String[] { "-task", "display", "-solutionFileName", FactoryHome.withShop().file("Shop.ser").getPath() });
        MainManager mgr = MainManager.getMainManager();
        // Polls up to 60 seconds for the frame to show and the main window to exist; it returns
        // either way, leaving the callers' assertions to fail.
        for (int i = 0; i < 600 && !(mgr.getMainInterface().getFrame().isShowing() && mgr.getMainInterface().getMainWindow() != null); i++) {
            Thread.sleep(100);
        }
        return mgr;
    }

    /**
     * Polls up to 10 seconds and returns the first showing JDialog in window order, so only one
     * dialog should be open at a time; otherwise it fails with an AssertionError.
     */
    private static JDialog showingDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Depth-first search for the first showing component of the type; when text is given, the
     * component must be a button whose label equals it, so hidden wizard pages are skipped.
     */
    private static Component find(Container container, Class<?> type, String text) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && child.isShowing() && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return child;
            }
            Component found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike find, this ignores whether the tree is showing, so it works on the seek wizard's
     * frame before that frame is made visible.
     */
    private static JTree tree(Container container) {
        for (Component child : container.getComponents()) {
            JTree tree = child instanceof JTree ? (JTree) child : child instanceof Container ? tree((Container) child) : null;
            if (tree != null) {
                return tree;
            }
        }
        return null;
    }

    private static void click(Container container, String text) throws Exception {
        AbstractButton button = (AbstractButton) find(container, AbstractButton.class, text);
        // If no showing button has the label, the bound method reference fails at once with a
        // NullPointerException on the test thread; otherwise the click runs and completes on the
        // event thread.
        SwingUtilities.invokeAndWait(button::doClick);
    }
}
