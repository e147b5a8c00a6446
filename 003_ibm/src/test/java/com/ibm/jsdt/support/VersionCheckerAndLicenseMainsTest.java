/*
 * Runs each small main in its own JVM through run(), which reuses the current java binary, class
 * path and library path, sets the working directory to the temporary folder and puts that folder's
 * bin first on PATH, so a script placed there is found before a system command of the same name.
 * Standard error is merged into standard output and kept in the out field, so every assertion on
 * out belongs to the run call just before it. The version checkers are expected to exit 0 and
 * print the version when something is found, 1 when nothing is, and 99 when given nothing to
 * check; the license main exits 1 on too few arguments and 255 when it finds no install location.
 */
package com.ibm.jsdt.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.iru.common.LicenseHandler;

/**
 * The small mains a deployment runs on the target, with their exit codes on good and bad input.
 */
public class VersionCheckerAndLicenseMainsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Output of the last run; each call overwrites it.
     */
    private String out;

    /** Runs the main in a JVM in the temporary folder, with bin/ of that folder first on the PATH. */
    private int run(Class<?> main, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.library.path=" + System.getProperty("java.library.path"), "-cp", System.getProperty("java.class.path"),
                main.getName()));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(tmp.getRoot()).redirectErrorStream(true);
        pb.environment().put("PATH", new File(tmp.getRoot(), "bin") + File.pathSeparator + System.getenv("PATH"));
        Process p = pb.start();
        // The output is read to its end before waitFor, so a child that writes more than the pipe
        // buffer holds cannot block while the test waits for it.
        out = new String(p.getInputStream().readAllBytes());
        return p.waitFor();
    }

    @Test
    public void fileVersionCheckerPrintsTheVersionWhenAnyFileExists() throws Exception {
        File present = tmp.newFile("present.jar");
        // The arguments are the version and then candidate files; one existing file among them is
        // enough.
        assertEquals(0, run(SupportFileVersionChecker.class, "6.1", "/no/such.jar", present.getPath()));
        assertEquals("6.1", out.trim());
        assertEquals(1, run(SupportFileVersionChecker.class, "6.1", "/no/such.jar"));
        // The version alone, with no file to check, is treated as a syntax error.
        assertEquals(99, run(SupportFileVersionChecker.class, "6.1"));
    }

    @Test
    public void rpmVersionCheckerExitsZeroOnlyWhenAnRpmIsInstalled() throws Exception {
        // an rpm command that knows one installed package
        File rpm = new File(tmp.newFolder("bin"), "rpm");
        // The script answers for the package named in its second argument, and only "bash" is
        // reported as installed.
        Files.write(rpm.toPath(), "#!/bin/sh\n[ \"$2\" = bash ] && echo bash-5.2-1.x86_64 || echo \"package $2 is not installed\"\n".getBytes());
        assertTrue(rpm.setExecutable(true));

        assertEquals(0, run(SupportRPMVersionChecker.class, "2.0", "nosuch", "bash"));
        assertEquals("2.0", out.trim());
        assertEquals(1, run(SupportRPMVersionChecker.class, "2.0", "nosuch"));
        assertEquals(99, run(SupportRPMVersionChecker.class, "2.0"));
        assertTrue(out, out.contains("Syntax Error!"));
    }

    @Test
    public void licenseHandlerCopiesTheLicenseFilesToTheInstallLocation() throws Exception {
        File logs = tmp.newFolder("deployment", "logs");
        File install = new File(tmp.getRoot(), "product");
        // The install location is read from ibmnsi.properties under deployment/logs of the working
        // directory, under the variable name passed as the second argument.
        Files.write(new File(logs, "ibmnsi.properties").toPath(), ("install_dir=" + install.getPath() + "\n").getBytes());

        // The arguments are the archive name, the variable name, the log name and the
        // sub-directory that receives the license files.
        assertEquals(0, run(LicenseHandler.class, "product.jar", "install_dir", "license.log", "doc"));
        assertTrue(new File(install, "doc/readMeFirst.html").isFile());
        // files that are not on the classpath are skipped
        assertFalse(new File(install, "doc/IRU_notices.html").exists());
    }

    @Test
    public void licenseHandlerFailsWithoutALocation() throws Exception {
        // With only two arguments the main exits 1 before it looks for a location.
        assertEquals(1, run(LicenseHandler.class, "product.jar", "install_dir"));
        // the variable is not set in ibmnsi.properties
        assertEquals(255, run(LicenseHandler.class, "product.jar", "install_dir", "license.log"));
        // no variable and no sub-directory
        assertEquals(255, run(LicenseHandler.class, "product.jar", "NULL", "license.log"));
    }
}
