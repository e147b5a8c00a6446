/*
 * Runs the PHP application generator on a sample shop application kept among the test resources,
 * then checks what it writes: the copied application, its rewritten config/db.php, the response
 * file, the message files and the launcher sources. One test compiles the generated launcher and
 * runs it in a separate JVM against a temporary httpd.conf and document root. Others check how
 * ConfigFile splits db.php into literal tokens, links them in HTML and merges settings into a
 * reloaded file. The shop field is set by load(), which configure() calls, so a test must call one
 * of them before it reads shop.
 */
package com.ibm.jsdt.eclipse.phpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.eclipse.customapp.EclipseWorkspace;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PHP application generator on a PHP application made for the test (src/test/resources/php/shop,
 * whose config/db.php holds the database settings), and the launcher it writes, run into a web
 * server's document root.
 */
public class PHPAppGeneratorTest {
    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards, so every test can
     * create its own "userPrograms" folder under the same name.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by load() as a side effect; generate() reads it as the application's source folder.
     */
    private File shop;

    @BeforeClass
    public static void startWorkspace() throws Exception {
        // Runs once before any test in the class, because the generator classes need this
        // workspace to exist first.
        EclipseWorkspace.get("com.ibm.jsdt.eclipse.main");
    }

    private ConfigFile load() throws Exception {
        // Resolves the sample application through the test classpath, so it only works while the
        // resources are plain files on disk rather than inside a jar.
        shop = new File(getClass().getResource("/php/shop").toURI());
        ConfigFile configFile = new ConfigFile();
        configFile.load(new File(shop, "config/db.php"));
        return configFile;
    }

    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /** The wizard's choices: the host becomes a variable of the application, the port and a flag take new values. */
    private Configuration configure() throws Exception {
        Configuration configuration = new Configuration();
        ConfigFile configFile = configuration.getConfigFileObject();
        // Loads the db.php file that load() resolved, and load() also sets shop as it does so.
        configFile.load(new File(load().getFile().getPath()));
        configFile.getToken("token:2_11").setDefer(true);
        configFile.getToken("token:3_18").setUserValue("3307");
        configFile.getToken("token:7_18").setUserValue("false");
        configuration.setConfigFilePath(configFile.getFile().getPath());
        configuration.setConfigFileRelativePath("/config/db.php");
        configuration.setURLFilePath("http://<WEB_ROOT>/shop/index.php");
        configuration.getInstallSubfolder().setUserValue("shop");
        return configuration;
    }

    @Test
    public void theApplicationItsConfigurationTheResponseFileAndTheLauncherAreGenerated() throws Exception {
        File userPrograms = tmp.newFolder("userPrograms");
        // Java evaluates configure() before the argument list, so shop is already set when it is
        // passed here; false selects the standard launcher, not BBP mode.
        assertTrue(configure().generate(userPrograms, shop, new NullProgressMonitor(), false, null));

        assertTrue(new File(userPrograms, "applications/index.php").isFile());
        String db = read(new File(userPrograms, "applications/config/db.php"));
        // The deferred literal keeps its quotes, and its value becomes the $$${2_11} placeholder
        // that the launcher later replaces from the response file.
        assertTrue(db, db.contains("$db_host = '$$${2_11}'; // the database's host"));
        assertTrue(db, db.contains("define('DB_PORT', 3307);"));
        assertTrue(db, db.contains("$cache->enabled = false;"));
        // The '!' in the double-quoted title is written as the hex escape \x21.
        assertTrue(db, db.contains("$title = \"Shop\\x21\";"));

        Properties response = new Properties();
        try (InputStream in = new FileInputStream(new File(userPrograms, "DeployPHPApplications.properties"))) {
            response.load(in);
        }
        assertEquals("/config/db.php", response.getProperty("config_file"));
        // The response file keeps the deferred literal's original value under its placeholder key,
        // as the default that a deployment can override.
        assertEquals("localhost", response.getProperty("$$${2_11}"));
        assertEquals("shop", response.getProperty("subDirName"));
        assertEquals("http://<WEB_ROOT>/<subDirName>/index.php", response.getProperty("url_path"));
        assertTrue(read(new File(userPrograms, "DeployPHPApplications.java")).contains("public class DeployPHPApplications"));
        for (String suffix : Configuration.MESSAGE_FILE_SUFFIXES) {
            assertTrue(suffix, new File(userPrograms, "PHPApplicationMessages" + suffix + ".properties").isFile());
        }

        // the state file of the wizard keeps the choices
        File state = tmp.newFile("state");
        // Serializes a freshly configured object, then reads it back to show that the defer flag
        // survives the round trip.
        assertTrue(com.ibm.jsdt.eclipse.phpapp.util.Utils.serialize(state, configure()));
        assertTrue(com.ibm.jsdt.eclipse.phpapp.util.Utils.deserialize(state).getConfigFileObject().getToken("token:2_11").getDefer());
    }

    @Test
    public void aControlCharacterInADoubleQuotedValueLeavesTheNextCharacterAlone() throws Exception {
        File userPrograms = tmp.newFolder("userPrograms");
        Configuration configuration = configure();
        // Token 6_9 is the title literal; the tab is a control character, so it must be escaped.
        configuration.getConfigFileObject().getToken("token:6_9").setUserValue("Shop\tA");
        assertTrue(configuration.generate(userPrograms, shop, new NullProgressMonitor(), false, null));
        String db = read(new File(userPrograms, "applications/config/db.php"));
        // The tab becomes the full two-digit \x09, so the following A, which is itself a hex
        // digit, stays a separate character and is not absorbed into the escape.
        assertTrue(db, db.contains("$title = \"Shop\\x09A\";"));
    }

    @Test
    public void theLauncherPutsTheApplicationIntoTheDocumentRootWithTheVariablesValues() throws Exception {
        File userPrograms = tmp.newFolder("userPrograms");
        configure().generate(userPrograms, shop, new NullProgressMonitor(), false, null);
        // the deployment gives the host variable its value in the response file it fills, in a folder of its own
        Properties response = new Properties();
        try (InputStream in = new FileInputStream(new File(userPrograms, "DeployPHPApplications.properties"))) {
            response.load(in);
        }
        // Changes only the deferred value; every other response key stays exactly as the generator
        // wrote it.
        response.setProperty("$$${2_11}", "db.example.com");
        // The response file lives outside userPrograms because the launcher finds its applications
        // folder from the location of its own class, not from the folder of the response file.
        File responseFile = new File(tmp.newFolder("logs"), "shop4DeployPHPApplications.properties");
        try (java.io.OutputStream out = new java.io.FileOutputStream(responseFile)) {
            response.store(out, null);
        }
        File documentRoot = tmp.newFolder("htdocs");
        File httpdConf = tmp.newFile("httpd.conf");
        // ServerRoot comes first, so the DocumentRoot pattern has to find its own line; the quotes
        // around the path are removed by the pattern.
        Files.write(httpdConf.toPath(), ("ServerRoot \"/opt/ihs\"\nDocumentRoot \"" + documentRoot + "\"\n").getBytes());

        String classpath = System.getProperty("java.class.path");
        // The test classpath supplies the support classes the launcher imports; compiling into
        // userPrograms puts the class beside the applications folder, which is where
        // userPrograms() looks.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classpath, "-d", userPrograms.getPath(),
                new File(userPrograms, "DeployPHPApplications.java").getPath()));
        File log = new File(tmp.getRoot(), "launcher.log");
        // userPrograms comes first on the classpath, so the class is loaded from that folder and
        // its code source points there; stderr is merged into the log, which serves as the
        // assertion message.
        Process launcher = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", userPrograms + File.pathSeparator + classpath,
                "DeployPHPApplications", responseFile.getPath(), httpdConf.getPath()).directory(userPrograms).redirectErrorStream(true).redirectOutput(log).start();
        int exitCode = launcher.waitFor();
        assertEquals(read(log), 0, exitCode);

        String db = read(new File(documentRoot, "shop/config/db.php"));
        // Shows that the launcher replaced the placeholder with the value set on the response file
        // above.
        assertTrue(db, db.contains("$db_host = 'db.example.com';"));
        assertTrue(new File(documentRoot, "shop/index.php").isFile());
        // the address it was deployed to
        assertTrue(read(log), read(log).contains("You can access the application at http://" + java.net.InetAddress.getLocalHost().getHostName() + "/shop/index.php."));
    }

    @Test
    public void inBbpModeTheLauncherCompilesWithTheFilesWrittenBesideIt() throws Exception {
        File userPrograms = tmp.newFolder("userPrograms");
        // true selects BBP mode, which adds DeployPHPApplicationsBBP.java beside the standard
        // launcher.
        assertTrue(configure().generate(userPrograms, shop, new NullProgressMonitor(), true, null));
        // All sources are compiled together, because the BBP class refers to DeployPHPApplications
        // and BBPLog.
        File[] sources = userPrograms.listFiles((dir, name) -> name.endsWith(".java"));
        assertTrue(Arrays.toString(sources), new File(userPrograms, "DeployPHPApplicationsBBP.java").isFile());
        List<String> javac = new java.util.ArrayList<String>(Arrays.asList("-cp", System.getProperty("java.class.path"), "-d", userPrograms.getPath()));
        for (File source : sources) {
            javac.add(source.getPath());
        }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])));
        assertTrue(new File(userPrograms, "DeployPHPApplicationsBBP.class").isFile());
    }

    @Test
    public void theLiteralsOfTheCodeAreTokensAndCommentsAndMarkupAreNot() throws Exception {
        List<List<LiteralToken>> tokens = load().getTokens();
        // There is one list per line of db.php, nine in all, and a line without literals gets an
        // empty list rather than null.
        assertEquals(9, tokens.size());
        assertEquals(Arrays.asList(), tokens.get(0));
        LiteralToken host = tokens.get(1).get(0);
        assertEquals(1, tokens.get(1).size());
        assertEquals(LiteralToken.TYPE.SINGLE_QUOTE, host.getType());
        assertEquals("localhost", host.getValue());
        assertEquals(11, host.getStart());
        // The end column is exclusive: 'localhost' with its quotes is 11 characters, and 11 + 11 =
        // 22.
        assertEquals(22, host.getEnd());
        assertEquals(Arrays.asList("DB_PORT", "3306"), Arrays.asList(tokens.get(2).get(0).getValue(), tokens.get(2).get(1).getValue()));
        assertEquals(LiteralToken.TYPE.NUMERIC, tokens.get(2).get(1).getType());
        assertEquals(0, tokens.get(3).size());
        assertEquals(LiteralToken.TYPE.BOOLEAN, tokens.get(4).get(0).getType());
        // The token's value is the decoded text "Shop!", not the escaped form.
        assertEquals("Shop!", tokens.get(5).get(0).getValue());
        assertEquals(1, tokens.get(6).size());
        assertEquals(18, tokens.get(6).get(0).getStart());
        assertEquals(0, tokens.get(7).size());
    }

    @Test
    public void theBrowserLinksFindTheirTokensAndSettingsMergeIntoAReloadedFile() throws Exception {
        ConfigFile configFile = load();
        String html = configFile.toHTML("var x = 1;", false);
        // Each literal is wrapped in a link whose href is its token id, while the trailing comment
        // is left as plain text.
        assertTrue(html, html.contains("$db_host = <a href=\"token:2_11\">'localhost'</a>; // the database's host"));
        // Markup such as the PHP open tag is HTML-escaped rather than treated as a token.
        assertTrue(html, html.contains("&lt;?php"));
        // Looking a token up by id returns the same object held in the token lists, so changes
        // made through either reach both.
        assertSame(configFile.getTokens().get(2).get(1), configFile.getToken("token:3_18"));
        // Lookup needs the exact start column, and an href that is not a token id also gives null.
        assertNull(configFile.getToken("token:3_19"));
        assertNull(configFile.getToken("about:blank"));

        configFile.getToken("token:2_11").setDefer(true);
        configFile.getToken("token:2_11").getData().put("variable_label", "DB_HOST");
        // A deferred literal is shown in bold with its value wrapped in ${ }.
        assertTrue(configFile.toHTML(null, false).contains("<b>'${localhost}'</b>"));
        ConfigFile reloaded = load();
        // Copies the defer flag and data of each token onto the token with the same id in a
        // freshly loaded file.
        configFile.mergeInto(reloaded);
        assertTrue(reloaded.getToken("token:2_11").getDefer());
        assertEquals("DB_HOST", reloaded.getToken("token:2_11").getData().get("variable_label"));
    }
}
