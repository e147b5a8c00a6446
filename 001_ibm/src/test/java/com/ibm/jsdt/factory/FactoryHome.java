package com.ibm.jsdt.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

/**
 * A working directory for the builders, as their user has it: the hand-written inputs of
 * src/test/resources/factory, and externalSupportJars/IRU_Support.jar, which the application builder copies into
 * every application (the support library 003_ibm builds; an empty jar here). MainManager runs in a JVM of its own
 * with the directory first on its classpath, where the builders find the texts they write.
 */
public class FactoryHome {

    public final File dir;
    public int exitCode;
    public String output;
    /** What the next runs read from their standard input, when set. */
    public String input;

    public FactoryHome() throws IOException, URISyntaxException {
        dir = Files.createTempDirectory("factory").toFile();
        Path inputs = new File(FactoryHome.class.getResource("/factory").toURI()).toPath();
        try (Stream<Path> files = Files.walk(inputs)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = dir.toPath().resolve(inputs.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        File support = new File(dir, "externalSupportJars/IRU_Support.jar");
        support.getParentFile().mkdirs();
        new JarOutputStream(new FileOutputStream(support), new Manifest()).close();
    }

    /** A working directory where the applications and the solution Shop are built, as their user builds them. */
    public static FactoryHome withShop() throws Exception {
        FactoryHome home = new FactoryHome();
        for (String input : new String[] { "WebApp.axml", "DbApp.axml" }) {
            home.run("-task", "applicationBuilder", "-xml", input);
            assertEquals(home.output, 0, home.exitCode);
        }
        home.run("-task", "solutionBuilder", "-xml", "Shop.sxml");
        assertEquals(home.output, 0, home.exitCode);
        return home;
    }

    /** Runs MainManager with the arguments; sets exitCode and output (stdout and stderr). */
    public FactoryHome run(String... args) throws Exception {
        return runMain("com.ibm.jsdt.main.MainManager", args);
    }

    /** Runs a main class with the arguments, as run does MainManager. */
    public FactoryHome runMain(String mainClass, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.awt.headless=true",
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", "." + File.pathSeparator + System.getProperty("java.class.path"),
            mainClass));
        command.addAll(Arrays.asList(args));
        File out = new File(dir, "out.txt");
        ProcessBuilder builder = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(out);
        if (input != null) {
            File in = new File(dir, "in.txt");
            Files.write(in.toPath(), input.getBytes(StandardCharsets.UTF_8));
            builder.redirectInput(in);
        }
        Process process = builder.start();
        if (!process.waitFor(180, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new AssertionError(mainClass + " did not end: " + String.join(" ", args));
        }
        exitCode = process.exitValue();
        output = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        return this;
    }

    public File file(String name) {
        return new File(dir, name);
    }

    /** Writes a copy of an input with one text replaced. */
    public void writeVariant(String from, String to, String text, String replacement) throws IOException {
        String content = new String(Files.readAllBytes(file(from).toPath()), StandardCharsets.UTF_8);
        assertTrue(content.contains(text));
        Files.write(file(to).toPath(), content.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
    }
}
