/*
 * Drives the builders through FactoryHome, which runs each job in its own JVM and records the exit
 * code and combined output, then asserts on the files the jobs leave in the working directory.
 * Most tests share one home whose applications and solution are built once before the class, so
 * later jobs read the .ser files that earlier jobs wrote. Tests that would disturb that shared
 * state use renamed variants of inputs or a home of their own. The last tests call factory classes
 * in-process to check build listeners, the path history list, text bundles and variables.
 */
package com.ibm.jsdt.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.bean.BeanFactory;
import com.ibm.jsdt.productdef.StringVariableModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.productdef.SuiteDescription;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.factory.base.BuildEvent;
import com.ibm.jsdt.factory.base.BuildEventListener;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.JarFile;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The builders' jobs from the command line, on the hand-written inputs: two applications (WebApp for Linux and
 * Windows, DbApp for Linux), the solution Shop of both, and the task file ShopTasks.xml.
 */
public class BuildersCommandLineTest {

    /**
     * Shared by every test except the prompted one. Jobs add files to it, such as packages and
     * input variants, so no test may expect it to hold only the inputs.
     */
    private static FactoryHome home;

    /** The applications and the solution, built once, as their user builds them before the other jobs. */
    @BeforeClass
    public static void buildApplicationsAndSolution() throws Exception {
        home = FactoryHome.withShop();
    }

    @Test
    public void applicationBuilderWritesTheModelAndItsTexts() throws Exception {
        // The application builder leaves the serialized model at the top of the home and its texts
        // under com/ibm/cbf/Nls.
        assertTrue(home.file("WebApp_application.ser").isFile());
        Properties texts = new Properties();
        try (FileInputStream in = new FileInputStream(home.file("com/ibm/cbf/Nls/WebApp.properties"))) {
            texts.load(in);
        }
        assertEquals("Installation folder", texts.getProperty("var_WebApp_installDir_label_text"));
        assertEquals("C:\\webapp", texts.getProperty("value_WebApp_installDir_override0"));
        // The texts come back as the builder wrote them: a label, an override value whose
        // backslash is escaped in the file, and a flag stored as the string true.
        assertEquals("true", texts.getProperty("var_WebApp_httpPort_port"));
    }

    @Test
    public void applicationBuilderRejectsWhatTheSchemaRejects() throws Exception {
        // The variant swaps a numeric maximumLength for a word. The run is expected to exit with
        // 1, and its output must name IRU06026 and quote the bad value.
        home.writeVariant("DbApp.axml", "BadApp.axml", "maximumLength=\"8\"", "maximumLength=\"eight\"");
        home.run("-task", "applicationBuilder", "-xml", "BadApp.axml");
        assertEquals(home.output, 1, home.exitCode);
        assertTrue(home.output, home.output.contains("IRU06026"));
        assertTrue(home.output, home.output.contains("'eight'"));
    }

    @Test
    public void solutionBuilderWritesTheSolutionThatShowInfoReads() throws Exception {
        home.run("-task", "showInfo", "-solutionFileName", "Shop.ser");
        assertEquals(home.output, 0, home.exitCode);
        // The check looks only for the file name followed by iru in the showInfo output.
        assertTrue(home.output, home.output.contains("Shop.ser iru"));
    }

    @Test
    public void solutionBuilderBuildsTasksWithoutOperatingSystemAsTheEditorSavesThem() throws Exception {
        // the solution editor writes no installTask@operatingSystem
        home.writeVariant("Shop.sxml", "ShopAsSaved.sxml", " operatingSystem=\"Linux\"", "");
        // Renaming the solution id keeps the built file apart from Shop.ser, which other tests
        // read. The English text file is copied to the name that follows the new id.
        home.writeVariant("ShopAsSaved.sxml", "ShopAsSaved.sxml", "id=\"Shop\"", "id=\"ShopAsSaved\"");
        Files.copy(home.file("Shop_english.xml").toPath(), home.file("ShopAsSaved_english.xml").toPath());
        home.run("-task", "solutionBuilder", "-xml", "ShopAsSaved.sxml");
        assertEquals(home.output, 0, home.exitCode);
        assertTrue(home.file("ShopAsSaved.ser").isFile());
    }

    @Test
    public void createDeploymentPackageBuildsBothJarsOfAnApplication() throws Exception {
        // Both the image root and the user programs root point at image/webapp. The package lands
        // under packages and the user programs jar under userPrograms, both named webapp.xx.
        home.run("-task", "createDeploymentPackage", "-solutionFileName", "Shop.ser", "-applicationId", "WebApp",
            "-softwareImageRoot", "image/webapp", "-userProgramsRoot", "image/webapp", "-deploymentPackagePath", "packages");
        assertEquals(home.output, 0, home.exitCode);
        try (JarFile jar = new JarFile(home.file("packages/webapp.xx.jar"))) {
            assertNotNull(jar.getEntry("install.sh"));
            assertNotNull(jar.getEntry("webapp.properties"));
        }
        assertTrue(home.file("userPrograms/webapp.xx.userPrograms.jar").isFile());
    }

    @Test
    public void createDeploymentPackageTakesEachPromptedAnswerFromPipedInput() throws Exception {
        // a home of its own: the package it builds would stop the other build here as already built
        FactoryHome prompted = FactoryHome.withShop();
        // Two lines of piped input: the first answers with the solution file, and the second gives
        // the remaining arguments.
        prompted.input = "Shop.ser\n-softwareImageRoot image/webapp -userProgramsRoot image/webapp -deploymentPackagePath packages\n";
        prompted.run("-task", "createDeploymentPackage", "-applicationId", "WebApp", "-prompt");
        assertEquals(prompted.output, 0, prompted.exitCode);
        assertTrue(prompted.output, prompted.file("packages/webapp.xx.jar").isFile());
    }

    @Test
    public void taskFileRunsItsCreateDeploymentPackage() throws Exception {
        // ShopTasks.xml builds DbApp's package, whose jar holds setup.sh.
        home.run("-task", "taskFile", "-xml", "ShopTasks.xml");
        assertEquals(home.output, 0, home.exitCode);
        try (JarFile jar = new JarFile(home.file("packages/dbapp.xx.jar"))) {
            assertNotNull(jar.getEntry("setup.sh"));
        }
    }

    @Test
    public void ibmICommandCallWithoutALogFileEndsThroughItsExit() throws Exception {
        // With -test and -debug and no log file, the command call is expected to exit with code 1
        // and print Return code = 1.
        home.runMain("com.ibm.jsdt.productdef.IbmIToolboxCommandCall", "/QSYS.LIB/MYLIB.LIB/MYCMD.CMD", "-test", "-debug");
        assertEquals(home.output, 1, home.exitCode);
        assertTrue(home.output, home.output.contains("Return code = 1"));
    }

    @Test
    public void buildControllerTellsItsListenersTheBuildIsComplete() {
        // The listener stores the event in a one-element array. The assertion right after
        // buildComplete expects the listener to have run already.
        BuildController controller = new BuildController(new String[0]);
        BuildEvent[] told = new BuildEvent[1];
        controller.addBuildListener((BuildEventListener) event -> told[0] = event);
        controller.buildComplete(true, BuildEvent.BUILD_SUCCESS);
        assertTrue(told[0] != null && told[0].isSuccess());
    }

    @Test
    public void pathHistoryInsertsAtTheIndexGivenWhenPathsBeforeItComeAgain() {
        ListSet<String> paths = new ListSet<String>();
        paths.addAll(Arrays.asList("a", "b", "c"));
        // a, d go in at index 2 of a, b, c, and the earlier a is then dropped: a, b, a, d, c
        // becomes b, a, d, c.
        paths.addAll(2, Arrays.asList("a", "d"));
        assertEquals(Arrays.asList("b", "a", "d", "c"), paths);
        // By the same rule, b goes in at index 4 to give b, a, d, c, b, and the earlier b is
        // dropped to leave a, d, c, b.
        paths.addAll(4, Arrays.asList("b"));
        assertEquals(Arrays.asList("a", "d", "c", "b"), paths);
    }

    @Test
    public void bundleMakerReadsATextBackFromTheOneLanguageOfAnApplication() {
        BeanFactory factory = new BeanFactory();
        // With one translation language registered, the bundle maker reads back the text it was
        // given.
        factory.getTranslationLanguages().put("english", "en");
        factory.getBundleMaker().setProperty("var_WebApp_name_label_text", "Name");
        assertEquals("Name", factory.getBundleMaker().getProperty("var_WebApp_name_label_text"));
    }

    @Test
    public void variablesSetOnAFactoryAreAddedToItsSuite() {
        Suite suite = new Suite(new SuiteDescription("RuntimeInstallerResourcesNLS"));
        VariableModel name = new StringVariableModel("WebApp", "name");
        Vector<VariableModel> variables = new Vector<VariableModel>();
        variables.add(name);
        // An instance initializer of an anonymous subclass makes both calls on the new factory,
        // and the suite then finds the variable by its identifier.
        new BeanFactory() {
            {
                setVariables(variables);
                addVariables(suite);
            }
        };
        assertEquals(name, suite.getVariable(name.getIdentifier()));
    }
}
