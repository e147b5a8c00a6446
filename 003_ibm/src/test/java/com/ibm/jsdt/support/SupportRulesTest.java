/*
 * Checks, with static helpers and a fresh SupportLinuxBase per test, rules the support jobs depend
 * on: folding schema operating-system names with getOSType, sending Log messages by Msg level to
 * standard output, standard error or a set log file, keeping a single command and a command array
 * from both being set, adding response-file keys only on request, the shape of a new password
 * hash, and that an empty find text leaves a file unchanged. Each test makes its own files in the
 * TemporaryFolder, so no state carries from one test to the next.
 */
package com.ibm.jsdt.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

/**
 * Rules the support jobs rest on: operating-system names, messages in the support log, the
 * command fields of a user program and response-file keys.
 */
public class SupportRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void processorSpecificSchemaNamesMapToTheirOperatingSystem() {
        // Processor suffixes are expected to fold into the base name, so "Linux_x86_64" gives
        // "Linux", while "LinuxOnPOWER" keeps its own name.
        assertEquals("Linux", DeploymentHelper.getOSType("Linux_x86_64"));
        assertEquals("LinuxOnPOWER", DeploymentHelper.getOSType("LinuxOnPOWER"));
        assertEquals("HP-UX", DeploymentHelper.getOSType("hpux_itanium"));
        assertEquals("SunOS", DeploymentHelper.getOSType("sunos_sparc_64"));
        assertEquals("OS/400", DeploymentHelper.getOSType("OS/400"));
        // A name with no mapping, such as "OS/2", yields the fixed "Unsupported Operating System"
        // text rather than null.
        assertEquals("Unsupported Operating System", DeploymentHelper.getOSType("OS/2"));
        // A null type must be answered false rather than throw.
        assertFalse(DeploymentHelper.isWindowsOSType(null));
    }

    @Test
    public void errorsGoToTheErrorStreamAndTokensIntoTheBundleText() throws Exception {
        Log log = new Log("com.ibm.jsdt.support.webapp.Messages");
        ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        // The real streams are saved so that the finally block can put them back even when a log
        // call throws; otherwise later tests would write into these buffers.
        PrintStream stdout = System.out, stderr = System.err;
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
        try {
            // Level 1 is expected on standard output with both tokens filled into the bundle text,
            // followed by a blank line.
            log.log(new Msg(1).message("server_exists", "server1", "AppSrv01"));
            // Level 16 with a key absent from the bundle must still reach standard error, naming
            // the key and the exception's class and message.
            log.log(new Msg(16).message("no_such_key").exception(new IllegalStateException("broken")));
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        assertEquals("The server \"server1\" already exists and will be used.\n\n", out.toString());
        assertTrue(err.toString(), err.toString().contains("no_such_key") && err.toString().contains("IllegalStateException: broken"));

        File file = tmp.newFile("support.log");
        // Once a log file is set, the message is expected in that file; bundle() picks another
        // resource bundle for this one message.
        log.setLogFile(file);
        log.log(new Msg(16).bundle("com.ibm.jsdt.support.dbapp.Messages").message("data_insertion_failed", "sql_1"));
        assertEquals("The data of file sql_1 could not be inserted.\n\n", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void aCommandAndACommandArrayExcludeEachOther() {
        SupportLinuxBase base = new SupportLinuxBase();
        base.setCommandArray(new String[] { "ls", "-l" });
        // Setting one form clears the other, so only the form set last survives.
        base.setCommand("echo");
        assertNull(base.getCommandArray());
        base.setCommandArray(new String[] { "ls" });
        assertNull(base.getCommand());
    }

    @Test
    public void aResponseFileKeyIsAddedOnlyWhenAsked() throws Exception {
        File rsp = tmp.newFile("a.rsp");
        Files.write(rsp.toPath(), "host=h\n".getBytes());
        // With add set to false, a key absent from the file is not written and false comes back;
        // with true it is appended; an existing key is replaced in place, so the file ends as
        // "host=k\nport=2\n".
        assertFalse(DeploymentHelper.setKeyValue("port", "1", rsp.getPath(), false));
        assertTrue(DeploymentHelper.setKeyValue("port", "2", rsp.getPath(), true));
        assertTrue(DeploymentHelper.setKeyValue("host", "k", rsp.getPath(), false));
        assertEquals("host=k\nport=2\n", new String(Files.readAllBytes(rsp.toPath())));
    }

    @Test
    public void aNewUsersPasswordIsHashedWithSha512Crypt() {
        String hash = com.ibm.jsdt.common.BeanUtils.getEncPwd("pass word");
        // The expected form is "$6$", a 16-character salt of letters and digits, "$" and 86
        // characters of the crypt alphabet; the space in the password must not break the hashing.
        assertTrue(hash, hash.matches("\\$6\\$[0-9A-Za-z]{16}\\$[./0-9A-Za-z]{86}"));
    }

    /**
     * The timeout stops a search for the empty string that never moves forward through the file.
     */
    @Test(timeout = 20000)
    public void anEmptyFindTextReplacesNothing() throws Exception {
        File file = tmp.newFile("app.cfg");
        Files.write(file.toPath(), "port=80\n".getBytes());
        SupportLinuxBase base = new SupportLinuxBase();
        base.setFileName(file.getPath());
        base.setFind("");
        base.setReplace("x");
        // Zero replacements are expected, and the file must stay byte for byte the same.
        assertEquals(0, base.getHelper().fileSearchAndReplace(base));
        assertEquals("port=80\n", new String(Files.readAllBytes(file.toPath())));
    }
}
