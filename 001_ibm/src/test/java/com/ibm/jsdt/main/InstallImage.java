package com.ibm.jsdt.main;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Test helper for the integration tests: copies of the install image the build makes (target/home, the
 * Deployer's directory, and target/IIA, an agent's), and the program run in them as its user runs it, with the
 * image's runtime (target/jre/bin/javaw).
 */
public class InstallImage {

    /** The build directory (target) that holds the image. */
    public static final File TARGET = new File(System.getProperty("image", "target")).getAbsoluteFile();

    public static final File JAVAW = new File(TARGET, "jre/bin/javaw");

    /**
     * The host name by which a Deployer reaches the agents the tests start on this machine: the setting agentHost,
     * else the loopback network's second address. The Deployer takes its own names (localhost, the host name and
     * address) for itself and deploys there without an agent.
     */
    public static String agentHost() throws UnknownHostException {
        String host = System.getProperty("agentHost");
        if (host == null) {
            byte[] address = InetAddress.getLoopbackAddress().getAddress();
            address[address.length - 1]++;
            host = InetAddress.getByAddress(address).getHostAddress();
        }
        return host;
    }

    /** A copy of target/&lt;name&gt; in a new temporary directory, under the same name. */
    public static File copy(String name) throws IOException {
        Path from = new File(TARGET, name).toPath();
        Path to = Files.createTempDirectory("image").resolve(name);
        try (Stream<Path> tree = Files.walk(from)) {
            for (Path p : (Iterable<Path>) tree::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(q);
                } else {
                    Files.copy(p, q, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        // The program unpacks into /iru, /iru1, ... at the root unless IRU.properties names a directory;
        // the copies keep theirs next to them, so that test runs leave nothing at the root.
        File unpacked = to.resolveSibling("unpacked").toFile();
        Files.write(to.resolve("IRU.properties"), ("unpackedDirectory=" + unpacked.getPath().replace("\\", "/") + "/\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        return to.toFile();
    }

    /** The command that runs a main class with the directory's DJT_ibmnsit.jar (and the test classes). */
    public static List<String> command(String mainClass, String... args) {
        return command(Arrays.asList("-Djava.awt.headless=true"), mainClass, args);
    }

    /**
     * The command that runs a main class with the Java options, the directory's DJT_ibmnsit.jar, the directory
     * itself (the solution builder loads the message classes it writes there) and the test classes.
     */
    public static List<String> command(List<String> options, String mainClass, String... args) {
        List<String> command = new ArrayList<>();
        command.add(JAVAW.getPath());
        command.addAll(options);
        command.addAll(Arrays.asList("-cp", String.join(File.pathSeparator, "DJT_ibmnsit.jar", ".",
                new File(TARGET, "test-classes").getPath()), mainClass));
        command.addAll(Arrays.asList(args));
        return command;
    }

    /** Starts MainManager (or another main class) in the directory, its output going to out.txt there. */
    public static Process start(File dir, List<String> command) throws IOException {
        return new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
    }

    /** Runs MainManager with the arguments in the directory and returns its exit code. */
    public static int run(File dir, String... args) throws Exception {
        return waitFor(start(dir, command(MainManager.class.getName(), args)), 300);
    }

    public static int waitFor(Process process, int seconds) throws Exception {
        assertTrue("the program did not end", process.waitFor(seconds, TimeUnit.SECONDS));
        return process.exitValue();
    }

    /** What the last program run in the directory printed. */
    public static String output(File dir) throws IOException {
        return new String(Files.readAllBytes(new File(dir, "out.txt").toPath()), StandardCharsets.UTF_8);
    }

    /** The Deployer's keys: a revised key pair, the key stores, and the phrase (createkey, generateKeyStores). */
    public static void makeKeys(File home, String phrase) throws Exception {
        runAndCheck(home, "-task", "createkey", "-revisedAlias", "2110");
        runAndCheck(home, "-task", "generateKeyStores");
        runAndCheck(home, "-task", "createkey", "-phrase", phrase);
    }

    /** Runs MainManager with the arguments in the directory and checks that it ends with 0. */
    public static void runAndCheck(File dir, String... args) throws Exception {
        int rc = run(dir, args);
        assertTrue(Arrays.toString(args) + " ended with " + rc + ": " + output(dir), rc == 0);
    }
}
