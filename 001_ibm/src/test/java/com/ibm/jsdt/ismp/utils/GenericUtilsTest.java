/*
 * Checks the installer utilities' version and destination path rules through their return values.
 * versionInstalled ranks its second version string against its first. The path validators return
 * null for an accepted path and otherwise a message, taken from the named resource bundle, that
 * begins with its code. getPathErrorString and DriveSpaceValidator add a length limit and a free
 * space limit.
 */
package com.ibm.jsdt.ismp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules the wizard beans rest on: version comparison and the destination path checks.
 */
public class GenericUtilsTest {

    /**
     * Resource bundle name passed to every validator; the messages come from it, so the codes and
     * the full text asserted below depend on its contents.
     */
    private static final String BUNDLE = "RuntimeInstallerResourcesNLS";

    @Test
    public void versionInstalledRanksTheInstalledVersionAgainstTheRequiredOne() {
        assertEquals(1, GenericUtils.versionInstalled("6.1.0.0", "6.1.0.0"));
        assertEquals(0, GenericUtils.versionInstalled("6.1.0.0", "6.0.9.9"));
        assertEquals(2, GenericUtils.versionInstalled("6.1.0.0", "6.1.0.2"));
        assertEquals(3, GenericUtils.versionInstalled("6.1.0.0", "6.1.2"));
        assertEquals(4, GenericUtils.versionInstalled("6.1.0.0", "7.0"));
        assertTrue(GenericUtils.isVersionWithinRange("5.5", "5.0", "6.0", false, false));
        // With the last two flags false and true, the lower bound 5.0 falls outside the range
        // while the upper bound 6.0 falls inside it.
        assertFalse(GenericUtils.isVersionWithinRange("5.0", "5.0", "6.0", false, true));
        assertTrue(GenericUtils.isVersionWithinRange("6.0", "5.0", "6.0", false, true));
    }

    @Test
    public void windowsPathsNeedADriveAndNoReservedCharacters() {
        WindowsPathValidator windows = new WindowsPathValidator();
        assertNull(windows.validatePath("C:\\Program Files\\IBM", BUNDLE));
        // Each bad path maps to its own code: a bare drive, a digit as the drive, a semicolon for
        // the colon, a forward slash, an empty segment and a reserved character. After Java
        // escapes the fifth path reads C:\a\\b.
        assertTrue(windows.validatePath("C:", BUNDLE).startsWith("IRU10803"));
        assertTrue(windows.validatePath("1:\\x", BUNDLE).startsWith("IRU10804"));
        assertTrue(windows.validatePath("C;\\x", BUNDLE).startsWith("IRU10805"));
        assertTrue(windows.validatePath("C:/x", BUNDLE).startsWith("IRU10806"));
        assertTrue(windows.validatePath("C:\\a\\\\b", BUNDLE).startsWith("IRU10808"));
        assertTrue(windows.validatePath("C:\\a|b", BUNDLE).startsWith("IRU10807"));
    }

    @Test
    public void unixPathsAreAbsoluteWithoutDoubleSlashesOrReservedCharacters() {
        UnixPathValidator unix = new LinuxPathValidator();
        assertNull(unix.validatePath("/opt/IBM/Runtime", BUNDLE));
        assertTrue(unix.validatePath("opt/IBM", BUNDLE).startsWith("IRU10802"));
        assertTrue(unix.validatePath("/opt//IBM", BUNDLE).startsWith("IRU10813"));
        // The whole message is compared, so the bundle's wording, the quoted character and the
        // quoted path are all part of the rule.
        assertEquals("IRU10812: The character \"*\" is not valid in the destination path. Destination path used: \"/opt/a*\".",
                unix.validatePath("/opt/a*", BUNDLE));
    }

    @Test
    public void destinationChecksLengthFirstAndThenSpace() {
        // The path has 39 characters against a limit of 20, so the length error comes back;
        // /opt/IBM, at 8 characters, passes.
        assertTrue(GenericUtils.getPathErrorString("/opt/a-long-installation-directory-name", 20, BUNDLE).startsWith("IRU10818"));
        assertNull(GenericUtils.getPathErrorString("/opt/IBM", 20, BUNDLE));
        String tmp = System.getProperty("java.io.tmpdir");
        // A directory that does not exist yet passes when it needs 1, while the existing temp
        // directory fails against Integer.MAX_VALUE with IRU10809.
        assertNull(new DriveSpaceValidator().validatePath(tmp + "/not/yet/there", 1, BUNDLE));
        assertTrue(new DriveSpaceValidator().validatePath(tmp, Integer.MAX_VALUE, BUNDLE).startsWith("IRU10809"));
    }
}
