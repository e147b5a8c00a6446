/*
 * Calls LogMessages.main once with a message key and its token and once with environment. It then
 * reads the install log file to find the formatted message and the PATH variable.
 */
package com.ibm.jsdt.install.main;

import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.install.util.CommonConstants;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * LogMessages writes the bundle's text, with its tokens, or the environment to the install log.
 */
public class LogMessagesTest {

    static {
        System.setProperty(CommonConstants.ENV_PROPERTY_FILE_DIR, new File("target/test-logs").getAbsolutePath());
    }

    @Test
    public void writesTheMessageAndTheEnvironmentToTheInstallLog() throws Exception {
        // The nanoTime suffix makes the path unique, so text left in the log by earlier runs
        // cannot satisfy the assertion.
        String missing = "/licences/missing-" + System.nanoTime() + ".html";
        LogMessages.main(new String[] {"license.file.not.found", missing});
        LogMessages.main(new String[] {"environment"});
        // The log is read from the same target/test-logs directory that the static initializer set
        // as the log location.
        String log = new String(Files.readAllBytes(new File("target/test-logs", CommonConstants.LOG_FILE_NAME + ".log").toPath()));
        assertTrue(log.contains("The license file " + missing + " was not found."));
        assertTrue(log.contains("PATH=" + System.getenv("PATH")));
    }
}
