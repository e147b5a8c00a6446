package com.ibm.jsdt.install;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/**
 * Extracting a remote deployment package (ExtractRemoteDeploymentPackage, run as its launcher runs it): the
 * package goes into targets only if its versioninfo.properties lists the version in ../SAT.product.
 */
public class ExtractRemoteDeploymentPackageTest {

    /**
     * The run directory of the latest extract call, kept so the tests can look under its targets.
     */
    private File run;

    private String extract(String compatibleVersions) throws Exception {
        File root = Files.createTempDirectory("remotepackage").toFile();
        // SAT.product sits one level above run, which is where ../SAT.product points from the
        // extractor's working directory.
        Files.write(new File(root, "SAT.product").toPath(), "version=3.2.0.0\n".getBytes(StandardCharsets.UTF_8));
        run = new File(root, "run");
        new File(run, "targets").mkdirs();
        File zip = new File(run, "pkg.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("pkg/versioninfo.properties"));
            out.write(("compatibleversions=" + compatibleVersions + "\n").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("pkg/app/setup.sh"));
            out.write("echo setup\n".getBytes(StandardCharsets.UTF_8));
        }
        File output = new File(run, "out.txt");
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.library.path=" + System.getProperty("java.library.path"), "-cp", System.getProperty("java.class.path"),
                ExtractRemoteDeploymentPackage.class.getName(), "pkg.zip").directory(run).redirectErrorStream(true).redirectOutput(output).start();
        // Only the ending within 120 seconds is checked, not the exit code. Extraction and refusal
        // are told apart by the files and the output.
        assertTrue(p.waitFor(120, TimeUnit.SECONDS));
        return new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aPackageForThisVersionIsExtracted() throws Exception {
        String out = extract("3.1.0.0, 3.2.0.0");
        assertTrue(out, new File(run, "targets/pkg/app/setup.sh").exists());
        assertTrue(out, out.contains("pkg.zip was extracted"));
    }

    @Test
    public void aPackageForAnotherVersionIsNot() throws Exception {
        String out = extract("3.1.0.0");
        assertFalse(out, new File(run, "targets/pkg/app/setup.sh").exists());
        assertTrue(out, out.contains("does not fit"));
    }
}
