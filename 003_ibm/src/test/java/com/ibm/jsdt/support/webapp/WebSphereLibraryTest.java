/*
 * Lays out in a temporary folder the files WebSphereInstallation reads: a product version, a
 * profile registry, a security setting and a server index per node. It also copies a wsadmin.sh
 * script from the test resources into the profile's bin folder. installWebSphere runs before each
 * test, so every test starts with one default profile, AppSrv01, and server1 on node1. The tests
 * go from the installation to its profile registry, a Profile and its server index, and run
 * scripts through Profile.runScript, whose wsadmin call each test reads back from
 * logs/wsadmin.traceout of the profile.
 */
package com.ibm.jsdt.support.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.jsdt.support.log.Log;

/**
 * The WebSphere library on a WebSphere installation made of files, whose profile's bin folder
 * holds the wsadmin stand-in (stubs/wsadmin).
 */
public class WebSphereLibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Root of the installation laid out for each test.
     */
    private File was;
    /**
     * Home of AppSrv01, the path the profile registry points at.
     */
    private File profileHome;

    private void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    @Before
    public void installWebSphere() throws Exception {
        was = tmp.newFolder("was");
        profileHome = new File(was, "profiles/AppSrv01");
        new File(was, "bin").mkdirs();
        write(new File(was, "properties/version/WAS.product"),
                "<product name=\"IBM WebSphere Application Server\"><version>7.0.0.19</version></product>");
        // isDefault marks AppSrv01, so getProfile(null) can pick it.
        write(new File(was, "properties/profileRegistry.xml"), "<profiles><profile isDefault=\"true\" name=\"AppSrv01\" path=\""
                + profileHome + "\" template=\"default\"/></profiles>");
        write(new File(profileHome, "config/cells/cell1/security.xml"), "<Security enabled=\"false\"/>");
        // Port 8880 of server1's SOAP connector is read from this file by getServerIndex.
        write(new File(profileHome, "config/cells/cell1/nodes/node1/serverindex.xml"),
                "<serverindex><serverEntries serverName=\"server1\" serverType=\"APPLICATION_SERVER\">"
                        + "<specialEndpoints endPointName=\"SOAP_CONNECTOR_ADDRESS\"><endPoint port=\"8880\"/></specialEndpoints>"
                        + "</serverEntries></serverindex>");
        File wsadmin = new File(profileHome, "bin/wsadmin.sh");
        wsadmin.getParentFile().mkdirs();
        // The leading "/" makes the resource path resolve from the class-path root rather than
        // from this class's package.
        try (InputStream in = getClass().getResourceAsStream("/wsadmin/bin/wsadmin.sh")) {
            Files.copy(in, wsadmin.toPath());
        }
    }

    @Test
    public void aProfileRunsItsScriptThroughWsadmin() throws Exception {
        WebSphereInstallation installation = new WebSphereInstallation(was.getPath(), new Log(MessageKeys.BUNDLE));
        assertTrue(installation.isValid());
        // null asks the registry for the default profile.
        Profile profile = installation.getProfileRegistry().getProfile(null);
        assertEquals("AppSrv01", profile.getName());
        assertTrue(profile.isValid());
        assertEquals("8880", profile.getServerIndex().getServer("server1", "APPLICATION_SERVER").getPort("SOAP_CONNECTOR_ADDRESS"));

        File script = tmp.newFile("deploy.py");
        // 0 is expected when the script runs through wsadmin with its two arguments.
        assertEquals(0, profile.runScript(Profile.LANGUAGE_JYTHON, null, script, null, Arrays.asList("app1", "C:\\apps"), null));

        List<String> calls = Files.readAllLines(new File(profileHome, "logs/wsadmin.traceout").toPath());
        // The single trace line shows jython as the language, conntype=NONE, and the backslash of
        // the path doubled on its way to wsadmin.
        assertEquals(Collections.singletonList("lang=jython conntype=NONE script=" + script + " args=app1 C:\\\\apps"), calls);
    }

    @Test
    public void serversOfOneNameOnTwoNodesAreBothKept() throws Exception {
        write(new File(profileHome, "config/cells/cell1/nodes/node2/serverindex.xml"),
                "<serverindex><serverEntries serverName=\"server1\" serverType=\"APPLICATION_SERVER\">"
                        + "<specialEndpoints endPointName=\"SOAP_CONNECTOR_ADDRESS\"><endPoint port=\"8881\"/></specialEndpoints>"
                        + "</serverEntries></serverindex>");
        // The installation is built with a null log here.
        Profile profile = new WebSphereInstallation(was.getPath(), null).getProfileRegistry().getProfile("AppSrv01");
        Set<String> servers = new TreeSet<String>();
        // The servers map is read directly; the TreeSet sorts the node/name:port strings, so the
        // assertion does not depend on map order.
        for (Object server : profile.getServerIndex().servers.values()) {
            servers.add(((Server) server).getNodeName() + "/" + ((Server) server).getServerName() + ":" + ((Server) server).getPort("SOAP_CONNECTOR_ADDRESS"));
        }
        // Two entries with the same server name show that servers keeps the servers of the two
        // nodes apart.
        assertEquals("[node1/server1:8880, node2/server1:8881]", servers.toString());
    }

    @Test
    public void reservedOrNullArgumentsStopTheRunBeforeWsadmin() throws Exception {
        Profile profile = new WebSphereInstallation(was.getPath(), null).getProfileRegistry().getProfile("AppSrv01");
        File script = tmp.newFile("deploy.py");
        // "-H" is refused as a script argument, and -1 comes back before wsadmin runs.
        assertEquals(-1, profile.runScript("jacl", null, script, null, Arrays.asList("app1", "-H"), null));
        // A null argument is refused in the same way.
        assertEquals(-1, profile.runScript("jacl", null, script, null, Arrays.asList((String) null), null));
        // A script file that does not exist also gives -1.
        assertEquals(-1, profile.runScript("jacl", null, new File(tmp.getRoot(), "missing.jacl"), null, null, null));
        // The absent trace file shows that wsadmin was not started by any of the three calls.
        assertTrue(!new File(profileHome, "logs/wsadmin.traceout").exists());
    }
}
