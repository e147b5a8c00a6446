/*
 * Copies the test project trees once into a fresh workspace under target, then starts each
 * headless application as a separate process through the eclipse launcher script and checks its
 * exit code, its console output and the files it leaves behind. All tests share that one workspace
 * and run in name order, a_ to j_, so later tests depend on what earlier ones wrote. The export
 * tests use the solution built in c and the deployment package built in d, and j edits SampleApp's
 * definition in place. The run helper is the single way the tests reach the applications. A test
 * that fails its exit-code check shows the application's whole log as the failure message.
 */
package com.ibm.jsdt.eclipse.headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The headless applications of com.ibm.jsdt.eclipse.headless, run as the README runs them (workbench/eclipse) in the
 * Eclipse that the build laid out, on projects of src/test/resources/projects imported into a new workspace. The
 * jobs build on each other: import, then the application, the solution and the deployment package.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HeadlessJobsIT {

    /**
     * Falls back to the current directory when the basedir property is unset. It is made absolute
     * so that the script path and the -data path handed to the child process are not read relative
     * to some other directory.
     */
    private static final File BASE = new File(System.getProperty("basedir", ".")).getAbsoluteFile();
    /**
     * Set once in copyProjects and then read by every test through run, file and options.
     */
    private static File workspace;

    @BeforeClass
    public static void copyProjects() throws IOException {
        // Deleting any earlier workspace first means each run starts from the pristine copies
        // rather than from what a previous run built or edited.
        workspace = new File(BASE, "target/it-workspace");
        delete(workspace.toPath());
        // Both trees land in the same workspace root. Because REPLACE_EXISTING is not given, a
        // file present in both trees would make Files.copy throw.
        for (String projects : new String[] { "projects", "old-projects" }) {
            Path from = new File(BASE, "src/test/resources/" + projects).toPath();
            // Files.walk yields the start directory first and each directory before its contents,
            // so createDirectories has run before any file is copied into it. The start itself
            // relativizes to an empty path, which resolves to the workspace directory.
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path to = workspace.toPath().resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(file, to, StandardCopyOption.COPY_ATTRIBUTES);
                    }
                }
            }
        }
    }

    private static void delete(Path path) throws IOException {
        if (Files.exists(path)) {
            try (Stream<Path> files = Files.walk(path)) {
                // Path.compareTo orders a parent before its children, because the parent's path is
                // a prefix of theirs. Reversing the order removes children first, so each
                // directory is already empty when its own delete runs.
                files.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            }
        }
    }

    /** Runs a headless application; returns its output, after checking its exit code. */
    private static String run(int expectedExit, String application, String... arguments) throws Exception {
        // The launcher script is run through bash with the application id built from the short
        // name, for example "build" becomes com.ibm.jsdt.eclipse.headless.build. The caller's
        // arguments follow -data in the order given.
        List<String> command = new ArrayList<String>(Arrays.asList("bash", new File(BASE, "eclipse").getPath(),
            "-application", "com.ibm.jsdt.eclipse.headless." + application, "-data", workspace.getPath()));
        command.addAll(Arrays.asList(arguments));
        // Stderr is merged into stdout, so the log holds both streams in the order they were
        // written. JSDT_SKIP_BUILD=1 is added only to the child's environment.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("JSDT_SKIP_BUILD", "1");
        // Output goes to a file rather than a pipe, so a child that writes a lot cannot stall on a
        // full pipe buffer. Each call gets its own log under target.
        File log = File.createTempFile("headless", ".log", new File(BASE, "target"));
        Process process = builder.redirectOutput(log).start();
        // If the process is still running after ten minutes, the test fails here, before
        // exitValue, which throws on a process that has not ended.
        assertTrue("the application ended", process.waitFor(10, TimeUnit.MINUTES));
        String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // The log is the assertion message, so an unexpected exit code shows everything the
        // application printed.
        assertEquals(output, expectedExit, process.exitValue());
        return output;
    }

    private static File file(String path) {
        return new File(workspace, path);
    }

    @Test
    public void a_importRegistersAndMigratesTheProjects() throws Exception {
        // Each project is imported in its own run, with the application before the solution that
        // uses it.
        run(0, "import", "-project", "SampleApp");
        run(0, "import", "-project", "SampleSolution");
        run(0, "import", "-project", "BrokenApp");
        run(0, "import", "-project", "BrokenSolution");
        // an application and a solution in the layout before 3.0, the solution holding a copy of the application's folder
        run(0, "import", "-project", "IRU2_1SampleLnx");
        run(0, "import", "-project", "IRU2_1SampleSolutionLnx");
        // Confirms that the import registered the project in the workspace metadata, not just that
        // its folder exists.
        assertTrue(file(".metadata/.plugins/org.eclipse.core.resources/.projects/SampleSolution").isDirectory());
        // the migration gives an application project the runtime's classpath container
        String classpath = new String(Files.readAllBytes(file("SampleApp/.classpath").toPath()), StandardCharsets.UTF_8);
        assertTrue(classpath, classpath.contains("com.ibm.jsdt.eclipse.main.IRU_LIB"));
        // An unknown project is expected to end with exit code 1 and to name itself in the output.
        assertTrue(run(1, "import", "-project", "NoSuchProject").contains("The project NoSuchProject does not exist in the workspace."));
    }

    @Test
    public void b_applicationBuildWritesTheBinaryApplication() throws Exception {
        assertTrue(run(0, "build", "-project", "SampleApp", "-generatetype", "application").contains("The application was built."));
        // The binary application is written under bin, in a folder named after the application.
        assertTrue(file("SampleApp/bin/SampleApp/SampleApp_application.ser").isFile());
    }

    @Test
    public void c_solutionBuildWritesTheBinarySolutionAndTheUserProgramsPackage() throws Exception {
        // SampleSolution's task names no operatingSystem, as the solution editor saves it
        assertTrue(run(0, "build", "-project", "SampleSolution", "-generatetype", "solution").contains("The solution was built."));
        assertTrue(file("SampleSolution/bin/SampleSolution.ser").isFile());
        // The user programs package is written into the application's project, SampleApp, even
        // though the build was of the solution.
        try (JarFile jar = new JarFile(file("SampleApp/bin/userPrograms/sampleapp.xx.userPrograms.jar"))) {
            assertTrue("the binary application stays out", jar.getEntry("SampleApp/SampleApp_application.ser") == null);
        }
        // the migrated solution: the user programs of the application's project, which it names, without its own files
        assertTrue(run(0, "build", "-project", "IRU2_1SampleSolutionLnx", "-generatetype", "solution").contains("The solution was built."));
        // For the migrated pair, the package again lands in the application's project,
        // IRU2_1SampleLnx, and neither the solution's binary nor its build log may be in it.
        try (JarFile jar = new JarFile(file("IRU2_1SampleLnx/bin/userPrograms/iru2_1samplelnx.xx.userPrograms.jar"))) {
            assertTrue("the solution's files stay out", jar.getEntry("IRU2_1SampleSolutionLnx.ser") == null && jar.getEntry("log/solutionBuilder.log") == null);
        }
    }

    @Test
    public void d_deploymentPackageHoldsTheFileListsFromTheSoftwareImage() throws Exception {
        // The software image root points at the files shipped in SampleApp/image. The package is
        // written to the shared IRU_common_resources/mediaJars folder of the workspace, where h
        // and i find it.
        run(0, "build", "-project", "SampleApp", "-generatetype", "deploymentpackage", "-softwareimageroot", file("SampleApp/image").getPath());
        try (JarFile jar = new JarFile(file("IRU_common_resources/mediaJars/sampleapp.xx.jar"))) {
            assertTrue(jar.getEntry("install.sh") != null && jar.getEntry("readme.txt") != null);
        }
    }

    @Test
    public void e_brokenDefinitionGivesTheBuildsOwnError() throws Exception {
        // A definition with invalid values is expected to exit with 1. Each bad attribute is
        // reported with the definition's workspace path and the attribute's name.
        String output = run(1, "build", "-project", "BrokenApp", "-generatetype", "application");
        assertTrue(output, output.contains("The application build failed."));
        assertTrue(output, output.contains("/BrokenApp/src/BrokenApp/BrokenApp.axml: type: The value \"exe\" is not valid."));
        assertTrue(output, output.contains("/BrokenApp/src/BrokenApp/BrokenApp.axml: operatingSystem: The value \"Linux_i386\" is not valid."));
        // A failed build must leave no binary application behind.
        assertTrue(!file("BrokenApp/bin/BrokenApp/BrokenApp_application.ser").exists());
    }

    @Test
    public void f_solutionWithAnApplicationNoProjectHoldsIsNotBuilt() throws Exception {
        // exit code 911 (solution not valid to build), as the shell sees it
        String output = run(911 & 0xff, "build", "-project", "BrokenSolution", "-generatetype", "solution");
        assertTrue(output, output.contains("The solution was not built: the solution has errors."));
        assertTrue(output, output.contains("application: The application NoSuchApp cannot be found in the workspace."));
        assertTrue(!file("BrokenSolution/bin/BrokenSolution.ser").exists());
    }

    @Test
    public void g_exportChecksItsOptionsAndShowsTheirUsage() throws Exception {
        // Only -solutionProject and -destinationDirectory are given, so -mediaSize is the required
        // option reported missing. The output is also expected to carry its usage line.
        String output = run(1, "export", "-solutionProject", "SampleSolution", "-destinationDirectory", file("export").getPath());
        // the first required option not given is named (an option not given is not checked as the text "null")
        assertTrue(output, output.contains("-mediaSize: A media size is required."));
        assertTrue(output, output.contains("-mediaSize <MB>: the size of each disk, in megabytes"));
        // A rejected export must not create the destination directory.
        assertTrue(!file("export").exists());
    }

    /** An options file of the export: the options of the built SampleSolution alone, then the lines given. */
    private static String options(String name, String destination, String... lines) throws IOException {
        // These five keys describe an export of the built SampleSolution, using the deployment
        // packages built in d. Lines passed by the caller are appended after them.
        List<String> options = new ArrayList<String>(Arrays.asList("solutionProject=SampleSolution", "deploymentPackagePath=" + file("IRU_common_resources/mediaJars"),
            "mediaSize=700", "includePackages=ALL", "destinationDirectory=" + file(destination)));
        options.addAll(Arrays.asList(lines));
        // The file is written into the workspace root. Files.write returns its path, which is
        // absolute because the workspace is, and that path is what is passed to -options.
        return Files.write(file(name).toPath(), options, StandardCharsets.UTF_8).toString();
    }

    @Test
    public void h_exportOfTheSolutionAloneWritesTheBuiltSolution() throws Exception {
        // This export depends on c having built SampleSolution and on d having built the
        // deployment package.
        run(0, "export", "-options", options("solution.properties", "solution-image"));
        File disk = file("solution-image/disk1");
        assertTrue(new File(disk, "bin/SampleSolution.ser").isFile());
        assertTrue(new File(disk, "bin/userPrograms/sampleapp.xx.userPrograms.jar").isFile());
        assertTrue("the deployment package", new File(disk, "bin/com/ibm/jsdt/webserver/tree/sampleapp.xx.jar").isFile());
        // No operating system option is set, so the image is expected to have no Linux launcher.
        assertTrue("no launcher", !new File(disk, "LinuxSetup").exists());
    }

    @Test
    public void i_launcherExportTakesItsTrueAndFalseOptions() throws Exception {
        String options = options("launcher.properties", "launcher-image", "includeLinux=true", "displayLanguage=en", "languages=en", "defaultLanguage=en",
            "installationDirectory=sample", "includeLaunchpad=true");
        run(0, "export", "-options", options);
        assertTrue(file("launcher-image/disk1/LinuxSetup").isFile());
        assertTrue(file("launcher-image/disk1/bin/SampleSolution.ser").isFile());
        // the built-in launchpad, set up for the languages and with no read-me or documentation
        assertTrue(file("launcher-image/disk1/unixLaunchpadStarter.sh").canExecute());
        String global = new String(Files.readAllBytes(file("launcher-image/disk1/launchpad/content/global.properties").toPath()), StandardCharsets.UTF_8);
        // Checks that the launchpad's global settings carry the chosen locale list and the logo
        // path.
        assertTrue(global, global.contains("validLocales = ['en']") && global.contains("logoImage=\"images/logo.gif\""));
        String menu = new String(Files.readAllBytes(file("launcher-image/disk1/launchpad/content/content.properties").toPath()), StandardCharsets.UTF_8);
        assertTrue(menu, menu.contains("menu[default]=\"menu_deploy_solution\""));
        // The same options file is reused, but with -includeLinux false on the command line. The
        // test expects the command-line value to win, leaving no operating system selected and
        // giving exit code 1.
        String output = run(1, "export", "-options", options, "-includeLinux", "false");
        assertTrue(output, output.contains("Select at least one operating system."));
    }

    @Test
    public void j_deploymentPackageTakesTwoFileListsOfOneDistribution() throws Exception {
        // SampleApp's files in two file lists of the same distribution (no distributionID)
        Path axml = file("SampleApp/src/SampleApp/SampleApp.axml").toPath();
        String application = new String(Files.readAllBytes(axml), StandardCharsets.UTF_8);
        // The replacement closes the file list just before readme.txt and opens a second list,
        // moreFiles, holding it. This leaves install.sh and readme.txt in two lists of the same
        // distribution. The edit is written back to the workspace copy and stays there for any
        // test that runs later.
        Files.write(axml, application.replace("<file>readme.txt</file>", "</fileList>\n    <fileList id=\"moreFiles\">\n      <file>readme.txt</file>")
            .getBytes(StandardCharsets.UTF_8));
        // The package that d built already exists at the same path in mediaJars.
        run(0, "build", "-project", "SampleApp", "-generatetype", "deploymentpackage", "-softwareimageroot", file("SampleApp/image").getPath(), "-replace");
        try (JarFile jar = new JarFile(file("IRU_common_resources/mediaJars/sampleapp.xx.jar"))) {
            // Both files must still reach the package when they come from separate file lists.
            assertTrue(jar.getEntry("install.sh") != null && jar.getEntry("readme.txt") != null);
        }
    }
}
