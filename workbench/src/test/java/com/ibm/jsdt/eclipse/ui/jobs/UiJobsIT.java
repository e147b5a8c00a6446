/*
 * Packs this package's test classes into a throwaway bundle whose startup extension names UiJobs,
 * then runs the workbench script on a fresh workspace. Environment variables tell the script where
 * to write the report and where the install image is. After the process exits, or ten minutes
 * pass, the bundle, the copied example jar and config.ini are removed. The test then passes only
 * if every report line starts with "PASS ", there are exactly 22 lines, and the workspace log has
 * no NullPointerException.
 */
package com.ibm.jsdt.eclipse.ui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * The jobs of the Solution Explorer plug-in, run in the workbench that the build laid out (workbench/eclipse), on
 * a new workspace: UiJobs, in a bundle of its own laid out with the others for this run only, works the wizards
 * and actions as a user does and reports each job. Needs a display (CI runs the build under xvfb-run).
 */
public class UiJobsIT {

    /**
     * Every path below resolves against the basedir system property, or the current directory when
     * it is unset.
     */
    private static final File BASE = new File(System.getProperty("basedir", ".")).getAbsoluteFile();

    /** The bundle of UiJobs: its classes, and the startup extension that runs them. */
    private static File layOutJobsBundle() throws IOException {
        File jar = new File(BASE, "target/bundles/com.ibm.jsdt.eclipse.ui.jobs.jar");
        Manifest manifest = new Manifest();
        Attributes main = manifest.getMainAttributes();
        main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        main.putValue("Bundle-ManifestVersion", "2");
        // Eclipse's extension registry expects a bundle that contributes extensions to be a
        // singleton.
        main.putValue("Bundle-SymbolicName", "com.ibm.jsdt.eclipse.ui.jobs;singleton:=true");
        main.putValue("Bundle-Version", "1.0.0");
        main.putValue("Require-Bundle", "org.eclipse.core.runtime,org.eclipse.core.resources,org.eclipse.ui,org.eclipse.ui.ide,"
            + "org.eclipse.jface,org.eclipse.swt,org.eclipse.debug.core,org.eclipse.jdt.core,org.eclipse.jdt.launching,org.eclipse.ui.forms,com.ibm.jsdt.eclipse.ui,"
            + "com.ibm.eec.integrationbus,com.ibm.jsdt.example.bbp");
        String pluginXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?eclipse version=\"3.4\"?>\n<plugin>\n"
            + "   <extension point=\"org.eclipse.ui.startup\"><startup class=\"com.ibm.jsdt.eclipse.ui.jobs.UiJobs\"/></extension>\n"
            + "</plugin>\n";
        Path classes = new File(BASE, "target/test-classes").toPath();
        // Giving the manifest to the stream writes META-INF/MANIFEST.MF as the jar's first entry,
        // ahead of plugin.xml and the classes.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
             Stream<Path> files = Files.walk(classes.resolve("com/ibm/jsdt/eclipse/ui/jobs"))) {
            out.putNextEntry(new JarEntry("plugin.xml"));
            out.write(pluginXml.getBytes(StandardCharsets.UTF_8));
            // Only class files are packed, and those whose names begin with UiJobsIT are left out,
            // so this JUnit test never lands in the bundle.
            for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.getFileName().toString().startsWith("UiJobsIT"))
                .collect(Collectors.toList())) {
                // Relativizing against test-classes gives entry names such as
                // com/ibm/jsdt/eclipse/ui/jobs/UiJobs.class, matching the package layout.
                out.putNextEntry(new JarEntry(classes.relativize(file).toString()));
                out.write(Files.readAllBytes(file));
            }
        }
        return jar;
    }

    @Test
    public void theJobsOfTheSolutionExplorerPlugIn() throws Exception {
        File workspace = new File(BASE, "target/ui-workspace");
        // Deleting the workspace first means no projects or log entries from an earlier run reach
        // this one.
        delete(workspace.toPath());
        File image = new File(BASE, "target/ui-image");
        image.mkdirs();
        // A small install script in the image directory gives the jobs a file to work with,
        // reached through JSDT_UI_IMAGE.
        Files.write(new File(image, "install.sh").toPath(), "#!/bin/sh\necho installed\n".getBytes(StandardCharsets.UTF_8));
        File report = new File(BASE, "target/ui-jobs.txt");
        // Removing an old report keeps a stale file from passing the isFile check after the run.
        report.delete();
        File jobs = layOutJobsBundle();
        // the BBP host example, which a job drives
        File example = new File(BASE, "target/bundles/bbp-host-example.jar");
        // Takes the first jar the example module's build left behind, so that module must be
        // packaged before this test runs.
        File[] built = new File(BASE, "../examples/bbp-host/target").listFiles((dir, name) -> name.startsWith("bbp-host-example-") && name.endsWith(".jar"));
        Files.copy(built[0].toPath(), example.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File log = new File(BASE, "target/ui-jobs.log");
        try {
            // The workbench's stdout and stderr go to one log file, which becomes the failure
            // message when no report appears.
            ProcessBuilder builder = new ProcessBuilder("bash", new File(BASE, "eclipse").getPath(), "-data", workspace.getPath())
                .redirectErrorStream(true).redirectOutput(log);
            builder.environment().put("JSDT_SKIP_BUILD", "1");
            builder.environment().put("JSDT_UI_JOBS", report.getPath());
            builder.environment().put("JSDT_UI_IMAGE", image.getPath());
            Process process = builder.start();
            // waitFor returns false once the ten minutes pass, which fails this assertion.
            assertTrue("the workbench closed after its jobs", process.waitFor(10, TimeUnit.MINUTES));
        } finally {
            jobs.delete();
            example.delete();
            // the next start lays the workbench out again, without the jobs' bundle
            new File(BASE, "target/eclipse/configuration/config.ini").delete();
        }
        assertTrue("no report; the workbench said: " + new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8), report.isFile());
        List<String> lines = Files.readAllLines(report.toPath(), StandardCharsets.UTF_8);
        List<String> failed = new ArrayList<String>();
        for (String line : lines) {
            if (!line.startsWith("PASS ")) {
                failed.add(line);
            }
        }
        // Comparing the failed lines with an empty list makes a failure print the whole report.
        assertEquals(String.join("\n", lines), new ArrayList<String>(), failed);
        // The report must hold exactly 22 lines, so a job that writes no line also fails the test.
        assertEquals(String.join("\n", lines), 22, lines.size());
        // and nothing they did left a NullPointerException in the workspace's log
        String logged = new String(Files.readAllBytes(new File(workspace, ".metadata/.log").toPath()), StandardCharsets.UTF_8);
        assertFalse(logged, logged.contains("NullPointerException"));
    }

    private static void delete(Path path) throws IOException {
        if (Files.exists(path)) {
            try (Stream<Path> files = Files.walk(path)) {
                // Reverse order puts each child ahead of its parent, so every directory is already
                // empty when it is deleted.
                files.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            }
        }
    }
}
