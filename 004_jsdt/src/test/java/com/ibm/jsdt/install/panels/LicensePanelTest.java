/*
 * Builds the licence wizard in this JVM the way LicensePanel.main does and drives its buttons on
 * the event thread. It also runs LicensePanel.main in child JVMs to check the exit codes. In each
 * in-process test, the modal dialog is shown on the test thread while a driver thread waits for it
 * to appear, runs the steps, and disposes it. A failure on the driver is rethrown on the test
 * thread.
 */
package com.ibm.jsdt.install.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.install.util.CommonConstants;
import com.ibm.jsdt.install.util.GenericUtils;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The licence wizard: one panel per licence, Next and Finish only while the licence is accepted,
 * and the launcher's exit codes 9 (finished), 3 (cancelled) and 2 (error).
 */
public class LicensePanelTest {

    static {
        System.setProperty(CommonConstants.ENV_PROPERTY_FILE_DIR, new File("target/test-logs").getAbsolutePath());
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private PanelWizard wizard;
    private Throwable driverFailure;

    @Before
    public void setUp() throws Exception {
        tmp.newFolder("en");
        // Licence files sit in a per-language folder, en, under the directory passed to each
        // descriptor.
        Files.write(new File(tmp.getRoot(), "en/license.html").toPath(), "<html><body>Licence terms</body></html>".getBytes());
        Files.write(new File(tmp.getRoot(), "en/notices.txt").toPath(), "Notices".getBytes());
    }

    /** The wizard as LicensePanel.main puts it together. */
    private PanelWizard licenceWizard(String licenseFiles) {
        PanelWizard panelWizard = new PanelWizard();
        // For license.html|notices.txt the test expects two entries, and so two panels,
        // panelNumber0 and panelNumber1.
        String[] licenseList = GenericUtils.convertLauncherLicenseFilesToArray(licenseFiles);
        LicensePanel.setNumberOfPanels(licenseList.length);
        for (int ii = 0; ii < licenseList.length; ii++) {
            panelWizard.registerWizardPanel("panelNumber" + ii, new LicensePanelDescriptor(tmp.getRoot().getPath(), licenseList[ii], "en", ii));
        }
        panelWizard.setCurrentPanel("panelNumber0");
        return panelWizard;
    }

    @Test(timeout = 30000)
    public void finishingNeedsEveryLicenceAccepted() throws Throwable {
        wizard = licenceWizard("license.html|notices.txt");
        int code = showAndDrive(() -> {
            AbstractButton next = button(CommonConstants.NEXT_BUTTON_ACTION);
            // Before acceptance the first panel leaves Next disabled, and no panel lies behind it,
            // so Back is disabled too.
            assertFalse(next.isEnabled());
            assertFalse(button(CommonConstants.BACK_BUTTON_ACTION).isEnabled());
            // Fired straight at actionPerformed, bypassing the disabled button, to show that the
            // isEnabled check keeps the wizard on the first panel.
            wizard.actionPerformed(new java.awt.event.ActionEvent(next, 0, CommonConstants.NEXT_BUTTON_ACTION));
            // The prefix makes the check expect the descriptor's own identifier to print as 0, the
            // index given to the first panel.
            assertEquals("panelNumber0", "panelNumber" + wizard.getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier());
            button(CommonConstants.ACCEPT).doClick();
            assertTrue(next.isEnabled());
            next.doClick();
            // The second panel is the last, so the button now reads Finish and is disabled again
            // until this licence is accepted.
            assertEquals("Finish", next.getText());
            assertFalse(next.isEnabled());
            assertTrue(button(CommonConstants.BACK_BUTTON_ACTION).isEnabled());
            button(CommonConstants.ACCEPT).doClick();
            // Finish on the last panel closes the dialog with FINISH_RETURN_CODE before the
            // driver's dispose runs.
            next.doClick();
        });
        assertEquals(CommonConstants.FINISH_RETURN_CODE, code);
    }

    @Test(timeout = 30000)
    public void cancelEndsWithThree() throws Throwable {
        wizard = licenceWizard("license.html");
        assertEquals(CommonConstants.CANCEL_RETURN_CODE, showAndDrive(() -> button(CommonConstants.CANCEL_BUTTON_ACTION).doClick()));
    }

    @Test(timeout = 60000)
    public void launcherExitCodes() throws Exception {
        // In silent mode the licence step is expected to finish without any clicks; an empty
        // licence list is expected to end with the error code.
        assertEquals(CommonConstants.FINISH_RETURN_CODE, runLicensePanel("license.html", "isSilent"));
        assertEquals(CommonConstants.ERROR_RETURN_CODE, runLicensePanel("", "notSilent"));
    }

    private int runLicensePanel(String licenses, String silent) throws Exception {
        // The log directory is passed as a -D option because a child JVM does not inherit this
        // JVM's system properties.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-D" + CommonConstants.ENV_PROPERTY_FILE_DIR + "=" + System.getProperty(CommonConstants.ENV_PROPERTY_FILE_DIR),
                "-cp", System.getProperty("java.class.path"), LicensePanel.class.getName(),
                tmp.getRoot().getPath(), licenses, "en", silent).inheritIO().start();
        return p.waitFor();
    }

    /** Shows the wizard and, once it is up, runs the steps on the event thread; returns the wizard's result. */
    private int showAndDrive(Runnable steps) throws Throwable {
        Thread driver = new Thread(() -> {
            try {
                // Polls because showModalDialog, called on the test thread below, blocks until the
                // dialog closes, so the steps must start from another thread.
                while (!wizard.getDialog().isShowing()) {
                    Thread.sleep(50);
                }
                // Runs the steps on the event thread, which the modal dialog keeps pumping; a
                // step's failure arrives wrapped in an InvocationTargetException.
                SwingUtilities.invokeAndWait(steps);
            } catch (Throwable t) {
                driverFailure = t;
            } finally {
                // Disposing in every case lets showModalDialog return even when a step failed or
                // never closed the dialog; the wizard then reports ERROR_RETURN_CODE.
                SwingUtilities.invokeLater(() -> wizard.getDialog().dispose());
            }
        });
        driver.start();
        int code = wizard.showModalDialog();
        // Joining makes the driver's recorded failure visible here before the result is returned.
        driver.join();
        if (driverFailure != null) {
            // Unwraps the InvocationTargetException so the test reports the step's own assertion
            // error.
            throw driverFailure.getCause() != null ? driverFailure.getCause() : driverFailure;
        }
        return code;
    }

    /** The showing button with the action command. */
    private AbstractButton button(String actionCommand) {
        return find(wizard.getDialog().getContentPane(), actionCommand);
    }

    private static AbstractButton find(Container container, String actionCommand) {
        for (Component c : container.getComponents()) {
            // Only showing buttons count, since cards not on show may hold buttons with the same
            // action command.
            if (c instanceof AbstractButton && c.isShowing() && actionCommand.equals(((AbstractButton) c).getActionCommand())) {
                return (AbstractButton) c;
            }
            // Searches depth first, so the first showing match in component order wins.
            AbstractButton found = c instanceof Container ? find((Container) c, actionCommand) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
