/*
 * Drives a real deployer session. The @BeforeClass method builds demo.ser from the bundled
 * newer/demo.sxml in a child JVM, starts MainManager's deployer task in this JVM on it, and keeps
 * the wizard window in a static field the tests share. The tests read task selection through the
 * DeployerManager and the TaskConfiguration facade, and click menus and buttons found by walking
 * the Swing component tree. They poll with 100 ms sleeps for windows and results. The disposal
 * test starts a second child JVM as an installation agent and expects the deployer's disposal to
 * make that process end.
 */
package com.ibm.jsdt.deployer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.agentdispose.controller.DisposeEvent;
import com.ibm.jsdt.agentdispose.controller.RemoteAgentTracker;
import com.ibm.jsdt.agentdispose.controller.StopDisposeThread;
import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.deployer.agentdispose.controller.DisposeProgressController;
import com.ibm.jsdt.facade.InvalidTaskOptionException;
import com.ibm.jsdt.facade.TaskConfiguration;
import com.ibm.jsdt.facade.TaskObjectNotFoundException;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.RxaCredentials;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the newer deployer classes, in the deployer wizard of a solution built from
 * newer/demo.sxml: its startup checkpoint, the target settings behind Preferences > Diagnostic
 * Trace with the check of this computer, and the disposal of an agent the deployer started.
 */
public class NewerDeployerJobsTest {

    /**
     * Set once by openTheSolution and used by every test that needs the wizard's menu bar or its
     * component registry.
     */
    private static DeployerWizardDialog wizard;

    /**
     * Starts MainManager in a headless child JVM with this JVM's java binary, class path and
     * library path, working in dir; stdout and stderr go together into dir/out.txt, which callers
     * read to follow the child.
     */
    private static Process java(File dir, String... args) throws Exception {
        List<String> command = new java.util.ArrayList<String>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
            "-Djava.library.path=" + System.getProperty("java.library.path"), "-cp", System.getProperty("java.class.path"),
            MainManager.class.getName()));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
    }

    @BeforeClass
    public static void openTheSolution() throws Exception {
        // The solution is copied into the working directory and demo.ser is expected beside it; an
        // old demo.ser is deleted first so that the isFile check proves this build made it.
        File sxml = new File("demo.sxml").getAbsoluteFile();
        try (InputStream in = NewerDeployerJobsTest.class.getResourceAsStream("/newer/demo.sxml")) {
            Files.copy(in, sxml.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File ser = new File("demo.ser").getAbsoluteFile();
        ser.delete();
        Process builder = java(sxml.getParentFile(), "-task", "solutionBuilder", "-xml", sxml.getPath());
        // waitFor returns false if the builder still runs after 120 seconds, which fails the test;
        // the exit code itself is not checked, only that demo.ser appeared.
        assertTrue(builder.waitFor(120, TimeUnit.SECONDS));
        assertTrue("no solution built", ser.isFile());

        MainManager.main(new String[] { "-task", "deployer", "-solutionFileName", ser.getPath() });
        // main returns while the wizard is still coming up, so the window is polled up to 600
        // times at 100 ms, about a minute.
        for (int i = 0; i < 600 && wizard == null; i++) {
            wizard = (DeployerWizardDialog) find(DeployerWizardDialog.class);
            Thread.sleep(100);
        }
        assertNotNull("no deployer wizard window", wizard);
    }

    /**
     * Returns the first showing window of the class, or null; windows of the class that are not
     * showing are skipped, so a disposed dialog is never returned.
     */
    private static Window find(Class<?> windowClass) {
        for (Window window : Window.getWindows()) {
            if (windowClass.isInstance(window) && window.isShowing()) {
                return window;
            }
        }
        return null;
    }

    /**
     * Polls up to 300 times at 100 ms, about 30 seconds, and fails the test instead of returning
     * null.
     */
    private static Window waitFor(Class<?> windowClass) throws InterruptedException {
        Window window = null;
        for (int i = 0; i < 300 && window == null; i++) {
            window = find(windowClass);
            Thread.sleep(100);
        }
        assertNotNull("no " + windowClass.getSimpleName(), window);
        return window;
    }

    /**
     * Depth-first search of the component tree for the first button whose text equals text
     * exactly, or null; callers pass localized resource strings, so the match follows the current
     * language.
     */
    private static AbstractButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container && button((Container) c, text) != null) {
                return button((Container) c, text);
            }
        }
        return null;
    }

    /**
     * Looks only at the top-level items of each menu and matches the action command, not the shown
     * label; getItem gives null for entries that are not menu items, such as separators, hence the
     * null check.
     */
    private static AbstractButton menuItem(String command) {
        for (int i = 0; i < wizard.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = wizard.getJMenuBar().getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++) {
                if (menu.getItem(j) != null && command.equals(menu.getItem(j).getActionCommand())) {
                    return menu.getItem(j);
                }
            }
        }
        return null;
    }

    /**
     * doClick runs on the event dispatch thread through invokeLater and this method returns at
     * once, so a modal dialog opened by the click can't block the test thread; callers poll for
     * the effect, as waitFor does.
     */
    private static void click(final AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /**
     * Linear search of the deployer's deployables by id; null when none matches, which makes the
     * calling assertion fail with a NullPointerException.
     */
    private static Deployable task(String id) {
        for (Object d : MainManager.getMainManager().getDeployerManager().getDeployables()) {
            if (id.equals(((Deployable) d).getId())) {
                return (Deployable) d;
            }
        }
        return null;
    }

    @Test
    public void theStartupCheckpointOfTheSolutionSelectsATask() {
        // The flag is set by DemoStartupCheckpoint when the deployer runs it at startup; it is
        // volatile because that may happen on another thread than this one.
        assertTrue("the checkpoint did not run", DemoStartupCheckpoint.executed);
        assertTrue("cleanup not selected", task("cleanup").isTaskSelected());
        // prepare must still be selected alongside cleanup.
        assertTrue(task("prepare").isTaskSelected());
    }

    @Test(expected = InvalidTaskOptionException.class)
    public void theFacadeRefusesToDeselectARequiredTask() throws Exception {
        // report is expected to be a required task of the solution, so deselecting it must throw
        // InvalidTaskOptionException.
        new TaskConfiguration().setTaskSelectedByDefault("report", false, false);
    }

    @Test(expected = TaskObjectNotFoundException.class)
    public void theFacadeFindsNoTaskTheSolutionLacks() throws Exception {
        // The solution has no task with this id, so the facade must throw rather than ignore the
        // request.
        new TaskConfiguration().setTaskSelectedByDefault("nosuchtask", true, false);
    }

    @Test
    public void diagnosticTraceOpensTheTargetSettingsThatCheckThisComputer() throws Exception {
        // preferences is the menu item's action command, not its label.
        click(menuItem("preferences"));
        PreferencesDialog preferences = (PreferencesDialog) waitFor(PreferencesDialog.class);
        click(button(preferences, MainManager.getMainManager().getResourceString("Diagnostic Trace")));
        TargetSettingsDialog settings = (TargetSettingsDialog) waitFor(TargetSettingsDialog.class);
        // the ports are those of remote targets: this computer's is shown disabled
        assertFalse(settings.getCommunicationPortSpinButton().isEnabled());

        // The check fills the field after the click returns; the loop polls up to about 30 seconds
        // until the field has text, which must then be digits only, with no unit or separators.
        click(settings.getCheckDiskSpaceButton());
        String free = "";
        for (int i = 0; i < 300 && free.isEmpty(); i++) {
            Thread.sleep(100);
            free = settings.getDiskSpaceAvailableTextField().getText();
        }
        assertTrue("free space of this computer: " + free, free.matches("[0-9]+"));

        // Both dialogs are closed with Cancel so later tests find only the wizard showing.
        click(settings.getCancelButton());
        click(button(preferences, MainManager.getMainManager().getResourceString("Cancel")));
    }

    @Test
    public void exitDisposalStopsAnAgentTheDeployerStarted() throws Exception {
        File home = Files.createTempDirectory("agent").toFile();
        // The agent is started with port 0, and the port it actually listens on is learned from
        // the line "listening on port N" in its out.txt, polled for about a minute.
        Process agent = java(home, "-task", "installationAgent", "-communicationPort", "0");
        Matcher port = null;
        for (int i = 0; i < 600 && port == null; i++) {
            Thread.sleep(100);
            File out = new File(home, "out.txt");
            // The whole file is read again on each pass because the line may arrive at any time; a
            // matcher is kept only when find succeeds, so group(1) is valid below.
            Matcher m = Pattern.compile("listening on port (\\d+)").matcher(out.isFile() ? new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8) : "");
            port = m.find() ? m : null;
        }
        assertNotNull("the agent did not start", port);

        // 127.0.0.2 reaches this computer without being one of its names, so the agent counts as remote
        MainManager.getMainManager().getConfigurationManager().setRmiPort("127.0.0.2", port.group(1));
        RemoteAgentTracker tracker = MainManager.getMainManager().getConfigurationManager().getRemoteAgentTracker();
        tracker.addActiveAgent(new DisposeAgentModel(new RxaCredentials("127.0.0.2", "user", "password".toCharArray())));
        assertTrue(tracker.hasActiveAgents());

        new DisposeProgressController(wizard.getWizardComponentRegistry()).showDisposeDialog();
        // Success is seen from outside: the agent process must exit within 60 seconds, and
        // afterwards the tracker must count every agent disposed.
        assertTrue("the agent still runs", agent.waitFor(60, TimeUnit.SECONDS));
        assertTrue(tracker.allDisposed());
    }

    @Test
    public void aNewAgentOnAHostWhoseAgentWasDisposedCountsAsActive() {
        // A tracker of its own, apart from the deployer's, so this test does not depend on what
        // the other tests registered.
        RemoteAgentTracker tracker = new RemoteAgentTracker();
        DisposeAgentModel first = new DisposeAgentModel(new RxaCredentials("127.0.0.2", "user", "password".toCharArray()));
        tracker.addActiveAgent(first);
        // A CLEANUP_EVENT marked true for the first agent's StopDisposeThread marks that agent
        // disposed, so allDisposed holds.
        tracker.processStatusChanged(new DisposeEvent(new StopDisposeThread(first), DisposeEvent.CLEANUP_EVENT, true));
        assertTrue(tracker.allDisposed());

        // A second model for the same host and credentials must count as a new active agent rather
        // than be taken as the one already disposed.
        tracker.addActiveAgent(new DisposeAgentModel(new RxaCredentials("127.0.0.2", "user", "password".toCharArray())));
        assertTrue(tracker.hasActiveAgents());
    }
}
