/*
 * Runs the generator end to end. Before each test, the configuration folder is copied into a
 * temporary folder, and the Shop EAR is built there by zipping its web module and then the EAR
 * folder. Each test populates a Configuration from that copy, or from a zip of it, through a
 * NullPMWrapper subclass that records the messages logged. It then checks the generated scripts,
 * properties file and launcher, the resources read, the saved state, or the messages. Some tests
 * edit or delete files in the copy first to change what the generator reads.
 */
package com.ibm.jsdt.eclipse.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.resources.DataSource;
import com.ibm.jsdt.eclipse.webapp.resources.JDBCProvider;
import com.ibm.jsdt.eclipse.webapp.util.NullPMWrapper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The web application generator on a WebSphere configuration folder (src/test/resources/was) whose
 * cell deploys the EAR Shop (a web module with a data source reference, a security role): the
 * EAR file is zipped from its deployment folder.
 */
public class WebAppGeneratorTest {
    /**
     * Gives each test a fresh root folder that is deleted afterwards, so one test's edits to the
     * copied configuration never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The configuration folder of the test profile */
    private File config;

    /** The messages the generator logged, "severity message" */
    private final List<String> messages = new ArrayList<String>();

    /**
     * Records each log call as the severity, a space and the message; the tests look for entries
     * whose severity is 1.
     */
    private final NullPMWrapper monitor = new NullPMWrapper() {
        @Override
        public void log(String message, Exception e, int severity) {
            messages.add(severity + " " + message);
        }
    };

    /**
     * Files.walk visits a folder before the entries under it, so each target folder exists before
     * its files are copied. Files.copy fails if a target already exists, and the IOException is
     * rethrown unchecked because the lambda can't throw it.
     */
    static void copy(Path from, Path to) throws IOException {
        Files.walk(from).forEach(p -> {
            try {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * Only regular files are written, named relative to the folder and sorted, so the archive
     * order doesn't depend on the walk; folders appear only in the paths of their files.
     */
    static void zip(Path folder, File zip) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
            // The stream's iterator is used as an Iterable, so the IOException from Files.copy can
            // leave a plain for loop.
            for (Path p : (Iterable<Path>) Files.walk(folder).filter(Files::isRegularFile).sorted()::iterator) {
                out.putNextEntry(new ZipEntry(folder.relativize(p).toString()));
                Files.copy(p, out);
                out.closeEntry();
            }
        }
    }

    @Before
    public void makeConfiguration() throws Exception {
        config = new File(tmp.getRoot(), "config");
        copy(new File(getClass().getResource("/was/config").toURI()).toPath(), config.toPath());
        // The parent of the parent of .../applications/Shop.ear/deployments/Shop is
        // .../applications/Shop.ear, so the archive is written as
        // .../applications/Shop.ear/Shop.ear.
        Path deployment = config.toPath().resolve("cells/cell1/applications/Shop.ear/deployments/Shop");
        File ear = tmp.newFolder("ear");
        // shop.war must be zipped into the ear folder before that folder is itself zipped.
        zip(deployment.resolve("shop.war"), new File(ear, "shop.war"));
        copy(deployment.resolve("META-INF"), ear.toPath().resolve("META-INF"));
        zip(ear.toPath(), deployment.getParent().getParent().resolve("Shop.ear").toFile());
    }

    /**
     * Reads the deployment names first, then populates with them; the same monitor collects
     * messages from both steps.
     */
    private Configuration populate(File configFile) {
        Configuration configuration = new Configuration();
        configuration.populate(Configuration.getDeployments(new ConfigIterator(configFile), monitor), configFile, monitor);
        return configuration;
    }

    private String read(File dir, String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
    }

    @Test
    public void aConfigurationFolderGivesTheScriptsThePropertiesAndTheLauncher() throws Exception {
        // The folder holds exactly one deployment, Shop.
        assertEquals(Collections.singleton("Shop"), Configuration.getDeployments(new ConfigIterator(config), monitor));
        Configuration configuration = populate(config);
        File out = tmp.newFolder("userPrograms");
        configuration.generate(out, monitor, null);

        String deploy = read(out, "DeployWebApplications.py");
        assertTrue(deploy, deploy.contains("installApplication('Shop', ROOT + 'applications' + FS + 'Shop.ear', args, CELL, NODE, APPLICATION_SERVER, 'PARENT_FIRST', 'MULTIPLE')"));
        assertTrue(deploy, deploy.contains("bindingArgs.append(['shop', '', 'shop.war,WEB-INF/web.xml', 'jdbc/Shop', 'javax.sql.DataSource', 'jdbc/ShopDS'])"));
        // The role's value is read from a generated property, and the same key must appear at the
        // end of the properties file.
        assertTrue(deploy, deploy.contains("bindingArgs.append(['customer', 'AppDeploymentOption.No', 'AppDeploymentOption.Yes', PROP('Shop_roles_customer_3')])"));
        String resources = read(out, "ConfigureResources.py");
        // The JDBC provider's result is kept in a variable, which the data source's createResource
        // then takes as its parent.
        assertTrue(resources, resources.contains("derbyJdbcProvider = operation()"));
        assertTrue(resources, resources.contains("return createResource(type='DataSource', parent=derbyJdbcProvider, args=args, key='jndiName')"));
        assertTrue(resources, resources.contains("args['value']       = PROP('jdbcShopds_propertySet_properties_databaseName_value')"));
        assertTrue(read(out, "StartWebApplications.py").contains("startApplication('Shop', CELL, NODE, APPLICATION_SERVER)"));
        assertTrue(read(out, "CheckWebApplications.py").contains("args.append('Shop')"));
        assertTrue(read(out, "DeployWebApplications.java").contains("public class DeployWebApplications"));
        // The EAR is copied to the path that installApplication builds from ROOT, 'applications'
        // and 'Shop.ear'.
        assertTrue(new File(out, "applications/Shop.ear").isFile());

        // the properties file: the launcher settings first, in the order they were contributed,
        // then the values the scripts read
        List<String> keys = new ArrayList<String>();
        // Comment lines are skipped, and each other line is cut at its first '=' to get its key.
        for (String line : Files.readAllLines(new File(out, "DeployWebApplications.properties").toPath())) {
            if (!line.startsWith("#")) {
                keys.add(line.substring(0, line.indexOf('=')));
            }
        }
        assertEquals("launcher.profileSettings.name", keys.get(0));
        // Only the first key and the last four are fixed; the keys in between are not checked.
        assertEquals(Arrays.asList("launcher.reinstallApplications", "launcher.restartAfterInstallingApplications",
                "jdbcShopds_propertySet_properties_databaseName_value", "Shop_roles_customer_3"), keys.subList(keys.size() - 4, keys.size()));
        // The unchanged configuration must log no message of severity 1.
        for (String message : messages) {
            assertTrue(message, !message.startsWith("1 "));
        }
    }

    @Test
    public void aConfigurationArchiveReadsLikeTheFolderAndTheStateFileKeepsIt() throws Exception {
        File car = new File(tmp.getRoot(), "cell1.car");
        // The archive holds the same tree as the folder, with entry names relative to the config
        // folder.
        zip(config.toPath(), car);
        Configuration configuration = populate(car);
        assertEquals(Collections.singleton("Shop"), configuration.getEars().keySet());
        // Required resources are grouped by resource class name and then keyed by the resource's
        // name or JNDI name.
        assertNotNull(configuration.getRequiredResources().get(JDBCProvider.class.getName()).get("Derby JDBC Provider"));
        assertNotNull(configuration.getRequiredResources().get(DataSource.class.getName()).get("jdbc/ShopDS"));
        assertEquals("/opt/derby/lib", configuration.getVariables().get("DERBY_JDBC_DRIVER_PATH"));

        File state = tmp.newFile("state.preferences");
        // serialize returns true when the state file is written; the reloaded configuration is
        // compared only by its key sets.
        assertTrue(configuration.serialize(state));
        Configuration again = Configuration.deserialize(state, null);
        assertEquals(configuration.getEars().keySet(), again.getEars().keySet());
        assertEquals(configuration.getRequiredResources().keySet(), again.getRequiredResources().keySet());
    }

    @Test
    public void anEarWithoutApplicationBindingsHasItsRolesUnbound() throws Exception {
        // Without this file, the application's security role has no binding.
        Files.delete(config.toPath().resolve("cells/cell1/applications/Shop.ear/deployments/Shop/META-INF/ibm-application-bnd.xmi"));
        assertEquals(Collections.singleton("Shop"), populate(config).getEars().keySet());
        // the role a binding must map is reported as such, and nothing else
        assertEquals(Arrays.asList("1 The binding META-INF/application.xml#SecurityRole_1 in  has no definition."),
            messages.stream().filter(m -> m.startsWith("1 ")).collect(Collectors.toList()));
    }

    @Test
    public void aReloadIntervalIsWrittenAsAPlainNumber() throws Exception {
        Path deployment = config.toPath().resolve("cells/cell1/applications/Shop.ear/deployments/Shop/deployment.xml");
        // If the replaced attribute isn't in the file, the file is left unchanged and the
        // assertion at the end fails.
        Files.write(deployment, new String(Files.readAllBytes(deployment), "UTF-8")
            .replace("reloadEnabled=\"false\"", "reloadEnabled=\"true\" reloadInterval=\"3000\"").getBytes("UTF-8"));
        File out = tmp.newFolder("userPrograms");
        populate(config).generate(out, monitor, null);
        String deploy = read(out, "DeployWebApplications.py");
        // The interval keeps the value written in deployment.xml, 3000, as a plain string.
        assertTrue(deploy, deploy.contains("args.extend(['-reloadInterval', '3000'])"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMissingConfigurationFolderIsRefused() {
        // The constructor throws for a path that doesn't exist.
        new ConfigIterator(new File(tmp.getRoot(), "none"));
    }
}
