/*
 * Runs the installer's wizard beans inside a Wizard whose product object is installed in a fresh
 * temporary folder, with file, product and registry services set up before each test. Each test
 * adds its beans through the add helper so they belong to that wizard. It then sets their
 * properties, often with $P(absoluteInstallLocation) or $J(...) variables, calls execute with a
 * WizardBeanEvent, and checks files, properties or return codes. The VPD and feature tests first
 * register SoftwareObjects of the product EXAMPLE in the shared registry. The Swing panel test
 * does its UI work on the event thread.
 */
package com.ibm.jsdt.ismp.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.ismp.utils.CommonConstants;
import com.ibm.jsdt.ismp.utils.ZipUtil;
import com.ibm.jsdt.ismp.wizard.actions.CheckPortsInUse;
import com.ibm.jsdt.ismp.wizard.actions.CopyFileAction;
import com.ibm.jsdt.ismp.wizard.actions.CreateZipAction;
import com.ibm.jsdt.ismp.wizard.actions.GenericExecAction;
import com.ibm.jsdt.ismp.wizard.actions.GetVPDInfo;
import com.ibm.jsdt.ismp.wizard.actions.IRConsoleData;
import com.ibm.jsdt.ismp.wizard.actions.PluginInstall;
import com.ibm.jsdt.ismp.wizard.actions.SetVPDInfo;
import com.ibm.jsdt.ismp.wizard.conditions.BooleanComparisonCondition;
import com.ibm.jsdt.ismp.wizard.conditions.FeatureInstalledCondition;
import com.ibm.jsdt.ismp.wizard.panels.UserIdPasswordPanel;
import com.ibm.jsdt.ismp.wizard.panels.UserIdPasswordPanelSwingImpl;
import com.installshield.product.ProductTree;
import com.installshield.product.SoftwareObject;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The InstallShield wizard beans run as the installer runs them, in a wizard of the stand-in host
 * with its file, product and registry services.
 */
public class WizardBeansTest {

    /**
     * Gives each test its own root folder and removes it afterwards, so files written into install
     * or beside it never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Wizard wizard;
    private SoftwareObject product;
    private RegistryService registry;
    private File install;

    @Before
    public void setUp() throws Exception {
        // The product's install location; the copy and zip tests show $P(absoluteInstallLocation)
        // in bean properties resolving to this folder.
        install = tmp.newFolder("install");
        wizard = new Wizard();
        product = new SoftwareObject();
        product.setBeanId("product");
        product.setInstallLocation(install.getPath());
        product.setWizard(wizard);
        ProductTree tree = new ProductTree();
        tree.add(product);
        registry = new RegistryService();
        // Services are put on the wizard under fixed keys before any bean is added; the registry
        // is also kept in a field so tests can register installed software directly.
        wizard.getServices().putService("fileService", new FileService());
        wizard.getServices().putService("productService", new ProductService(tree));
        wizard.getServices().putService("registryService", registry);
    }

    /**
     * Adds the bean to the wizard and hands it back with its own type, so a test can create, add
     * and configure a bean in one go; every bean here is added before its properties are set or it
     * runs.
     */
    private <T extends WizardBean> T add(T bean) {
        wizard.addBean(bean);
        return bean;
    }

    @Test
    public void copyFileActionCopiesIntoTheInstallLocation() throws Exception {
        File source = tmp.newFile("readme.txt");
        Files.write(source.toPath(), "read me".getBytes());
        CopyFileAction copy = add(new CopyFileAction());
        copy.setSourceFile(source.getPath());
        // The docs folder does not exist yet, so the assertion also shows the action creating
        // missing parent folders of the target.
        copy.setTargetFile("$P(absoluteInstallLocation)/docs/readme.txt");
        copy.execute(new WizardBeanEvent(wizard));
        assertEquals("read me", new String(Files.readAllBytes(new File(install, "docs/readme.txt").toPath())));
    }

    @Test
    public void booleanComparisonConditionIsMetOnlyByTrue() {
        CopyFileAction bean = add(new CopyFileAction());
        BooleanComparisonCondition condition = new BooleanComparisonCondition();
        bean.addCondition(condition);
        // $J(name) reads a Java system property; the property is set only after the condition is
        // attached, and each conditionsMet call sees its current value.
        condition.setVariable("$J(ismp.test.flag)");
        System.setProperty("ismp.test.flag", "true");
        assertTrue(bean.conditionsMet());
        System.setProperty("ismp.test.flag", "TRUE");
        // The comparison is case-sensitive: TRUE does not meet the condition, only the exact
        // lowercase true does.
        assertFalse(bean.conditionsMet());
    }

    @Test
    public void tempDirDiskSpaceRequirementCountsTheProductTwiceOnTheTempPartition() throws Exception {
        CopyFileAction bean = add(new CopyFileAction());
        // A bean of the default package, loaded by name as the installer loads its beans
        WizardBeanCondition condition = (WizardBeanCondition) Class.forName("TempDirDiskSpaceRequirement").getDeclaredConstructor().newInstance();
        bean.addCondition(condition);
        // Points the condition at the temporary folder's partition; it is cleared in finally so
        // other tests never see it, even when an assertion fails.
        System.setProperty("temp.dir", tmp.getRoot().getPath());
        try {
            product.setRequiredBytes(1024 * 1024);
            // One MiB, 1,048,576 bytes, fits on the partition.
            assertTrue(bean.conditionsMet());
            long free = new FileService().getPartitionFreeSpace(tmp.getRoot().getPath());
            product.setRequiredBytes(10 * free);
            assertFalse(bean.conditionsMet());
            // 0.6 of the product for the temp files plus the product itself, less the free space
            long shortage = Long.parseLong(System.getProperty("TempDirDiskSpaceRequirement_TEMP_DISK_SPACE_SHORTAGE"));
            // With required R set to ten times the free space F, the need is 0.6R + R = 16F and
            // the shortage is 16F - F = 15F, which is more than 10F.
            assertTrue(shortage > 10 * free);
        } finally {
            System.clearProperty("temp.dir");
        }
    }

    @Test
    public void createZipActionZipsTheEntriesLeavingOutExcludedExtensions() throws Exception {
        new File(install, "lib").mkdirs();
        Files.write(new File(install, "lib/a.jar").toPath(), "jar".getBytes());
        Files.write(new File(install, "lib/a.log").toPath(), "log".getBytes());
        CreateZipAction zip = add(new CreateZipAction());
        // Entries are named relative to pathToEntries, so the lib folder is walked and stored
        // under lib/ names; extensions to exclude are given without a dot.
        zip.setEntries(new String[] {"lib"});
        zip.setPathToEntries("$P(absoluteInstallLocation)");
        zip.setOutputFile("$P(absoluteInstallLocation)/backup.zip");
        zip.setExtensionsToExclude(new String[] {"log"});
        zip.execute(new WizardBeanEvent(wizard));
        try (ZipFile out = new ZipFile(new File(install, "backup.zip"))) {
            // Only lib/a.jar remains: a.log is dropped by its log extension, and the folder adds
            // no entry of its own.
            assertEquals(1, out.size());
            assertTrue(out.getEntry("lib/a.jar") != null);
        }
        // NONE is the error type after a backup that succeeded.
        assertEquals("NONE", zip.getBackupErrorType());
    }

    @Test(timeout = 20000)
    public void createZipActionKeepsAnExistingOutputFileNotNamedZip() throws Exception {
        Files.write(new File(install, "a.txt").toPath(), "a".getBytes());
        Files.write(new File(install, "backup.ZIP").toPath(), "old".getBytes());
        CreateZipAction zip = add(new CreateZipAction());
        zip.setEntries(new String[] {"a.txt"});
        zip.setPathToEntries("$P(absoluteInstallLocation)");
        zip.setOutputFile("$P(absoluteInstallLocation)/backup.ZIP");
        // With overwriting off, the existing output file, here with an uppercase ZIP extension, is
        // left as it was, and the archive goes to a new name formed by appending _1.zip.
        zip.setOverwriteOutputFileIfExists(false);
        zip.execute(new WizardBeanEvent(wizard));
        assertEquals("old", new String(Files.readAllBytes(new File(install, "backup.ZIP").toPath())));
        try (ZipFile out = new ZipFile(new File(install, "backup.ZIP_1.zip"))) {
            assertTrue(out.getEntry("a.txt") != null);
        }
    }

    @Test
    public void createZipActionHasItsErrorTypeWhenExecuteReturns() throws Exception {
        new File(install, "lib").mkdirs();
        // Each log call is slowed by half a second, so the assertions show the error type already
        // set when execute returns, not only once logging has finished.
        CreateZipAction zip = add(new CreateZipAction() {
            public void logEvent(Object source, String type, Object message) {
                try {
                    Thread.sleep(500); // a wizard log on a slow disk
                } catch (InterruptedException e) {
                }
                super.logEvent(source, type, message);
            }
        });
        zip.setEntries(new String[] {"lib"});
        zip.setPathToEntries("$P(absoluteInstallLocation)");
        zip.setOutputFile("$P(absoluteInstallLocation)/lib"); // a folder: no zip can be written there
        zip.execute(new WizardBeanEvent(wizard));
        // A failed write gives FULL.
        assertEquals("FULL", zip.getBackupErrorType());
        zip.setOutputFile("$P(absoluteInstallLocation)/backup.zip"); // run again, as after Back and Next
        zip.execute(new WizardBeanEvent(wizard));
        // The same bean run again succeeds and reports NONE, so the type from the failed run does
        // not stay.
        assertEquals("NONE", zip.getBackupErrorType());
    }

    @Test
    public void zipUpdateOfAnArchiveInTheWorkingDirectoryKeepsItsEntries() throws Exception {
        Files.write(new File(install, "a.txt").toPath(), "a".getBytes());
        Files.write(new File(install, "b.txt").toPath(), "b".getBytes());
        // A relative name, made unique by nanoTime, puts the archive in the working directory
        // rather than in install; it is deleted in finally.
        String name = "wizard-beans-update-" + System.nanoTime() + ".zip";
        try {
            ZipUtil zip = add(new ZipUtil());
            // Entries are looked up under install; with false a new archive is written holding
            // a.txt.
            zip.zip(new String[] {"a.txt"}, name, install.getPath(), false);
            // Run again with true on the same archive; finding both entries afterwards shows the
            // earlier a.txt kept alongside b.txt.
            zip.zip(new String[] {"b.txt"}, name, install.getPath(), true);
            try (ZipFile out = new ZipFile(new File(name))) {
                assertTrue(out.getEntry("a.txt") != null);
                assertTrue(out.getEntry("b.txt") != null);
            }
        } finally {
            new File(name).delete();
        }
    }

    @Test
    public void vpdVersionIsSetAndReadAndComparedByFeatureInstalledCondition() throws Exception {
        // EXAMPLE is registered as installed in install before SetVPDInfo runs, so the VPD beans
        // have an installed object to write the version to and read it from.
        SoftwareObject installed = newInstalled();
        registry.registerSoftwareObject(installed);
        SetVPDInfo set = add(new SetVPDInfo());
        set.setProductID("EXAMPLE");
        set.setVersion("2.1.0.3");
        set.execute(new WizardBeanEvent(wizard));
        GetVPDInfo get = add(new GetVPDInfo());
        get.setProductID("EXAMPLE");
        get.setVPDInfoNeeded("version");
        get.execute(new WizardBeanEvent(wizard));
        assertEquals("2.1.0.3", get.getVersion());

        FeatureInstalledCondition later = new FeatureInstalledCondition();
        // The condition is given a bean of this wizard instead of being added to it, and is
        // evaluated directly through its public accessor.
        later.setWizardBean(get);
        later.setFeatureID("EXAMPLE");
        later.setVersion("2.0");
        later.setCheckLaterVersion(true);
        assertTrue(later.evaluateTrueConditionPublicAccessor());
        later.setVersion("3.0");
        assertFalse(later.evaluateTrueConditionPublicAccessor());
    }

    @Test(timeout = 20000)
    public void setVpdInfoTakesAVersionOfFiveParts() throws Exception {
        SoftwareObject installed = newInstalled();
        registry.registerSoftwareObject(installed);
        SetVPDInfo set = add(new SetVPDInfo());
        set.setProductID("EXAMPLE");
        // With five parts, the assertions check only that the first part becomes major and the
        // fourth becomes update; the timeout fails the test if execute does not return on this
        // input.
        set.setVersion("2.1.0.3.7");
        set.execute(new WizardBeanEvent(wizard));
        assertEquals("2", installed.getKey().getVersion().getMajor());
        assertEquals("3", installed.getKey().getVersion().getUpdate());
    }

    @Test
    public void featureInstalledConditionIsMetByAnyOfSeveralRegisteredObjects() throws Exception {
        for (String major : new String[] {"3", "1"}) {
            SoftwareObject installed = newInstalled();
            setVersion(installed, major, "0", "0");
            registry.registerSoftwareObject(installed);
        }
        FeatureInstalledCondition later = new FeatureInstalledCondition();
        later.setWizardBean(add(new CopyFileAction()));
        later.setFeatureID("EXAMPLE");
        later.setVersion("2.0");
        later.setCheckLaterVersion(true);
        assertTrue(later.evaluateTrueConditionPublicAccessor());
    }

    @Test
    public void initTargetDataFlagsPreviousAndLaterVersions() throws Exception {
        // Registered without an install location, unlike the objects from newInstalled; its
        // version is changed in place further down, after registration.
        SoftwareObject installed = new SoftwareObject();
        installed.getKey().setUID("EXAMPLE");
        registry.registerSoftwareObject(installed);
        IRConsoleData data = add(new IRConsoleData());
        data.setProductUid("EXAMPLE");
        // The version being installed; each checkMigrateProduct call below recomputes the flags
        // from the registered object's current version.
        data.setThisVersion("6.1.0.0");

        setVersion(installed, "6", "0", "1");
        data.checkMigrateProduct();
        assertEquals(CommonConstants.TRUE, data.getPreviousVersionInstalled());
        assertEquals(CommonConstants.FALSE, data.getMigrateProduct());
        data.setWhichVersion(0);
        data.checkMigrateProduct();
        assertEquals(CommonConstants.TRUE, data.getMigrateProduct());

        setVersion(installed, "6", "1", "3");
        data.checkMigrateProduct();
        assertEquals(CommonConstants.TRUE, data.getLaterVersionInstalled());
        assertEquals(CommonConstants.TRUE, data.getRefreshPackVersionInstalled());
        assertEquals(CommonConstants.FALSE, data.getPreviousVersionInstalled());
    }

    /** A software object of the product EXAMPLE installed in the test's install directory. */
    private SoftwareObject newInstalled() {
        SoftwareObject installed = new SoftwareObject();
        installed.getKey().setUID("EXAMPLE");
        installed.setInstallLocation(install.getAbsolutePath());
        return installed;
    }

    /**
     * Update is always set to 0, so each version here reads as major.minor.maintenance.0.
     */
    private static void setVersion(SoftwareObject software, String major, String minor, String maintenance) {
        software.getKey().getVersion().setMajor(major);
        software.getKey().getVersion().setMinor(minor);
        software.getKey().getVersion().setMaintenance(maintenance);
        software.getKey().getVersion().setUpdate("0");
    }

    @Test
    public void checkPortsInUseReportsAPortThatIsTaken() throws Exception {
        // Port 0 lets the system choose a free port; it stays bound for the whole check, which
        // reports -1 as a string return code.
        try (ServerSocket taken = new ServerSocket(0)) {
            CheckPortsInUse check = add(new CheckPortsInUse());
            check.setPortsToCheck(new String[] {String.valueOf(taken.getLocalPort())});
            check.execute(new WizardBeanEvent(wizard));
            assertEquals("-1", check.getReturnCode());
        }
    }

    @Test
    public void genericExecActionKeepsTheOutputBetweenTheTokens() {
        GenericExecAction exec = add(new GenericExecAction());
        // The command prints version=[7.0.1]; only the text between the begin and end tokens is
        // kept.
        exec.setExecCommand("echo version=[7.0.1]");
        exec.setBeginToken("[");
        exec.setEndToken("]");
        exec.execute(new WizardBeanEvent(wizard));
        assertEquals("7.0.1", exec.getParsedProcessOutput());
        assertEquals(0, exec.getReturnCode());
        // The same bean runs again with a command that exits with status 1, and the return code
        // comes from the latest run; both commands must be on the PATH, as on Unix systems.
        exec.setExecCommand("false");
        exec.execute(new WizardBeanEvent(wizard));
        assertEquals(1, exec.getReturnCode());
    }

    @Test
    public void pluginInstallGivesTheScriptAPasswordWithASpaceAsOneArgument() throws Exception {
        File script = tmp.newFile("installPlugin.sh");
        Files.write(script.toPath(), "#!/bin/sh\necho $#\n".getBytes()); // the plugin's script, telling how many arguments it got
        assertTrue(script.setExecutable(true));
        PluginInstall plugin = add(new PluginInstall());
        plugin.setScriptName(script.getPath());
        plugin.setPluginName("reports");
        plugin.setAdminUserName("admin");
        // The password contains a space; the script's reply of 4 shows it passed as one argument
        // and not split into two.
        plugin.setAdminUserPass("pass word");
        plugin.setConfigHostname("localhost");
        plugin.setHttpsConfigPort("9443");
        plugin.execute(new WizardBeanEvent(wizard));
        // trim removes the newline that echo prints after the count.
        assertEquals("4", plugin.getProcessOutput().trim());
    }

    @Test
    public void userIdPasswordPanelTakesWhatTheUserTyped() throws Exception {
        final UserIdPasswordPanel panel = add(new UserIdPasswordPanel());
        // With a password required, queryEnter still lets the panel be entered before anything is
        // typed.
        panel.setRequirePassword(true);
        final UserIdPasswordPanelSwingImpl impl = new UserIdPasswordPanelSwingImpl();
        impl.setPanel(panel);
        final WizardBeanEvent event = new WizardBeanEvent(wizard);
        assertTrue(panel.queryEnter(event));
        // The Swing implementation is initialized, filled and exited on the event thread, and
        // invokeAndWait holds the test thread until all three are done.
        SwingUtilities.invokeAndWait(() -> {
            impl.initialize(event);
            type(impl.getContentPane(), "admin", "secret");
            impl.exiting(event);
        });
        // The typed values are read back from the panel only after exiting has run on the
        // implementation.
        assertEquals("admin", panel.getUserid());
        assertEquals("secret", panel.getPassword());
        // The user id label is the default text, since the test never sets it.
        assertEquals("User Name:", panel.getUseridLabel());
        assertTrue(panel.queryExit(event));
    }

    /**
     * Walks the component tree depth first. JPasswordField is checked before JTextField because it
     * is a subclass of it: the other order would put the user name into the password field too.
     * Every plain text field found gets the user name.
     */
    private static void type(Container container, String user, String password) {
        for (Component c : container.getComponents()) {
            if (c instanceof JPasswordField) {
                ((JPasswordField) c).setText(password);
            } else if (c instanceof JTextField) {
                ((JTextField) c).setText(user);
            } else if (c instanceof Container) {
                type((Container) c, user, password);
            }
        }
    }
}
