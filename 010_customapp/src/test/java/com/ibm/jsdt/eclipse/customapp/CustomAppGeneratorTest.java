/*
 * Exercises the custom application generator, the user program XML builder, state serialization
 * and a file path validator inside a running Eclipse workspace. The workspace starts once for the
 * class together with the main plug-in. Each test then builds a CustomAppInfo, sets up its main or
 * exit program through setters, and parses the XML the builder streams out with the JDK DOM parser
 * to check its elements and attributes. Messages the generator logs go into the errors list
 * through a proxy monitor, and the first test requires that list to stay empty.
 */
package com.ibm.jsdt.eclipse.customapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.eec.fef.core.models.Validator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * The custom application generator as its wizard drives it: the new main program's skeleton
 * source goes into the user programs, its &lt;mainProgram&gt; element into the wrapper, and the
 * wizard's data into the state file.
 */
public class CustomAppGeneratorTest {
    /**
     * Gives each test a fresh folder for the user programs, the state file and the files the
     * validator checks.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled by the monitor below with each message passed to log, made of its first two arguments
     * joined by a space.
     */
    private final List<String> errors = new ArrayList<String>();

    /**
     * The proxy monitor records log calls and returns false from every boolean method, doing
     * nothing else.
     */
    private final IPMWrapper monitor = EclipseWorkspace.monitor(IPMWrapper.class, errors);

    /**
     * The OSGi runtime is built only at the first call of EclipseWorkspace.get, which here also
     * starts the main plug-in.
     */
    @BeforeClass
    public static void startWorkspace() throws Exception {
        EclipseWorkspace.get("com.ibm.jsdt.eclipse.main");
    }

    @Test
    public void aNewJavaMainProgramGetsItsSourceItsWrapperElementAndItsState() throws Exception {
        CustomAppInfo info = new CustomAppInfo();
        info.setApplicationId("Inventory");
        // The info already holds a main program, which the test edits in place.
        UserProgram main = info.getMainProgram();
        main.setProgramType("customapp_java_program_type");
        main.setProgramName("com.acme.Setup");
        // Arguments are given as argument element markup; the check below expects -silent as the
        // text of the first argument element.
        main.setProgramArguments(new ArrayList<String>(Arrays.asList("<argument>-silent</argument>")));
        main.setSuccessType(CustomAppInfo.SUCCESS_TYPE_RETURN_CODE);
        // Sets the name of the new main class; its package decides the com/acme folder checked
        // below.
        info.setNewMainFileHelper("com.acme.Setup");
        // the wizard leaves the skeleton of a new class in the temporary folder
        Files.write(new File(System.getProperty("java.io.tmpdir"), "Setup.java").toPath(), CustomAppUtils.getJavaSource("com.acme.Setup").getBytes());

        File userPrograms = tmp.newFolder("userPrograms");
        // The generator writes into userPrograms and reports problems only through the monitor, so
        // the error list is checked right after.
        new CustomAppGenerator(info, null).generate(userPrograms, monitor);

        // On failure, the message shows the errors that were collected.
        assertEquals(errors.toString(), 0, errors.size());
        String source = new String(Files.readAllBytes(new File(userPrograms, "com/acme/Setup.java").toPath()));
        assertTrue(source, source.startsWith("package com.acme;"));
        assertTrue(source, source.contains("public class Setup"));

        // The program element is built again from the info rather than read from the generator's
        // output, and its tag is the name passed to the builder.
        Element program = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new UserProgramXmlBuilder(info, main, "mainProgram").getUserProgramAsStream()).getDocumentElement();
        assertEquals("mainProgram", program.getTagName());
        // The Java program type gives type java, and SUCCESS_TYPE_RETURN_CODE gives successType
        // returnCode.
        assertEquals("java", program.getAttribute("type"));
        assertEquals("com.acme.Setup", program.getAttribute("programName"));
        assertEquals("returnCode", program.getAttribute("successType"));
        assertEquals("-silent", program.getElementsByTagName("argument").item(0).getTextContent());

        File state = tmp.newFile("CustomProject.preferences");
        // serialize reports success as a boolean; reading the file back, with null as the second
        // argument, shows that the application id and main program name survive the round trip.
        assertTrue(info.serialize(state));
        CustomAppInfo again = CustomAppInfo.deserialize(state, null);
        assertEquals("Inventory", again.getApplicationId());
        assertEquals("com.acme.Setup", again.getMainProgram().getProgramName());
    }

    @Test
    public void aSystemCommandRunsAsAnExternalCustomProgramAndAntTargetsAreListed() throws Exception {
        CustomAppInfo info = new CustomAppInfo();
        UserProgram command = info.getMainProgram();
        command.setProgramType("customapp_system_command_program_type");
        command.setProgramName("C:\\setup\\run.exe");
        command.setSuccessType(CustomAppInfo.SUCCESS_TYPE_RETURN_CODE);
        Element program = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new UserProgramXmlBuilder(info, command, "mainProgram").getUserProgramAsStream()).getDocumentElement();
        // A system command becomes type custom with externalCommand true, and its backslashes turn
        // into forward slashes, so C:\setup\run.exe gives C:/setup/run.exe.
        assertEquals("custom", program.getAttribute("type"));
        assertEquals("true", program.getAttribute("externalCommand"));
        assertEquals("C:/setup/run.exe", program.getAttribute("programName"));

        // The exit program is built with the exitProgram tag, and an Ant program type gives type
        // ant with includeAnt true.
        UserProgram ant = info.getExitProgram();
        ant.setProgramType("customapp_ant_program_type");
        ant.setProgramName("build.xml");
        ant.setSuccessType(CustomAppInfo.SUCCESS_TYPE_RETURN_CODE);
        ant.getAntInstallTargets().add(new AntInstallTarget("install", true));
        ant.getAntInstallTargets().add(new AntInstallTarget("clean", false));
        Element exit = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new UserProgramXmlBuilder(info, ant, "exitProgram").getUserProgramAsStream()).getDocumentElement();
        assertEquals("ant", exit.getAttribute("type"));
        assertEquals("true", exit.getAttribute("includeAnt"));
        // Targets are written in the order they were added, so index 1 is clean, and its unchecked
        // flag appears as isChecked false.
        Element target = (Element) exit.getElementsByTagName("target").item(1);
        assertEquals("clean", target.getTextContent());
        assertEquals("false", target.getAttribute("isChecked"));
    }

    @Test
    public void markupCharactersInTheValuesKeepTheProgramXmlWellFormed() throws Exception {
        CustomAppInfo info = new CustomAppInfo();
        UserProgram main = info.getMainProgram();
        main.setProgramType("customapp_other_program_type");
        // The ampersand and quotes in the name and the angle brackets in the success string must
        // be escaped by the builder, or the parse below fails; the values read back unchanged.
        main.setProgramName("R&D \"setup\".sh");
        main.setSuccessType(CustomAppInfo.SUCCESS_TYPE_LOG_SEARCH);
        main.getSuccessStrings().add("<done> & ok");
        Element program = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new UserProgramXmlBuilder(info, main, "mainProgram").getUserProgramAsStream()).getDocumentElement();
        assertEquals("R&D \"setup\".sh", program.getAttribute("programName"));
        // With the log search success type, each success string becomes a logMessage element.
        assertEquals("<done> & ok", program.getElementsByTagName("logMessage").item(0).getTextContent());
    }

    @Test
    public void theFilePathValidatorRefusesMissingFilesAndFoldersWhereAFileIsWanted() throws Exception {
        // With these flags, the validator refuses a missing path, with the message shown, and
        // refuses a folder, but accepts an existing file.
        Validator existingFile = CustomAppUtils.getFilePathValidator(true, true, false);
        assertFalse(existingFile.validate(new File(tmp.getRoot(), "none").getPath()));
        assertEquals("The file " + new File(tmp.getRoot(), "none").getPath() + " does not exist.", existingFile.getErrorMessage());
        assertFalse(existingFile.validate(tmp.getRoot().getPath()));
        assertTrue(existingFile.validate(tmp.newFile("setup.exe").getPath()));
    }
}
