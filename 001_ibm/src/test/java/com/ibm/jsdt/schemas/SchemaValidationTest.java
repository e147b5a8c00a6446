package com.ibm.jsdt.schemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.parsers.SAXParser;
import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The four schemas as the builders load them: a Xerces parser validating with the features of factory.base.Builder,
 * the schemas found through SchemaResolver. The hand-written inputs pass; a value, an element or an attribute that
 * the vocabulary doesn't allow is an error.
 */
public class SchemaValidationTest {

    private static String input(String name) throws IOException {
        try (InputStream in = SchemaValidationTest.class.getResourceAsStream("/factory/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** @return the validation errors of the document */
    private static List<String> errors(String document) throws Exception {
        final List<String> errors = new ArrayList<>();
        SAXParser parser = new SAXParser();
        parser.setEntityResolver(new SchemaResolver());
        parser.setErrorHandler(new DefaultHandler() {
            @Override
            public void error(SAXParseException e) {
                errors.add(e.getMessage());
            }

            @Override
            public void fatalError(SAXParseException e) {
                errors.add(e.getMessage());
            }
        });
        parser.setFeature("http://xml.org/sax/features/validation", true);
        parser.setFeature("http://xml.org/sax/features/namespaces", true);
        parser.setFeature("http://apache.org/xml/features/validation/schema", true);
        parser.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);
        parser.parse(new InputSource(new StringReader(document)));
        return errors;
    }

    private static void assertRejected(String document, String expected) throws Exception {
        List<String> errors = errors(document);
        assertTrue(errors.toString(), errors.stream().anyMatch(e -> e.contains(expected)));
    }

    @Test
    public void applicationSchema() throws Exception {
        String webApp = input("WebApp.axml");
        assertEquals(new ArrayList<String>(), errors(webApp));
        assertEquals(new ArrayList<String>(), errors(input("DbApp.axml")));
        assertRejected(webApp.replace("maximumLength=\"64\"", "maximumLength=\"many\""), "'many'");
        assertRejected(webApp.replace("<operatingSystem>Windows</operatingSystem>", "<operatingSystem>BeOS</operatingSystem>"),
            "'BeOS'");
        assertRejected(webApp.replace("<labelText>HTTP port</labelText>", "<caption>HTTP port</caption>"), "caption");
        // a file list as the application editor's Add Disk writes it
        String disk = webApp.replace("<fileList id=\"webappFiles\">",
            "<fileList id=\"webappFiles\" diskIndex=\"1\" diskType=\"CD\" diskRecognition=\"typical\"><diskLabel>Shop disk</diskLabel>");
        assertEquals(new ArrayList<String>(), errors(disk));
        assertRejected(disk.replace("diskType=\"CD\"", "diskType=\"tape\""), "'tape'");
    }

    @Test
    public void solutionSchema() throws Exception {
        String shop = input("Shop.sxml");
        assertEquals(new ArrayList<String>(), errors(shop));
        assertRejected(shop.replace("<maximumNumberOfActiveTargets>5<", "<maximumNumberOfActiveTargets>five<"), "'five'");
        // a task may name no operatingSystem (the solution editor writes none), but not an unknown one
        assertEquals(new ArrayList<String>(), errors(shop.replace(" operatingSystem=\"Linux\"", "")));
        // the solution editor keeps an internal id in each task and may make an application optional
        assertEquals(new ArrayList<String>(), errors(shop.replace("<instructions>", "<internalTaskId>check</internalTaskId><instructions>")
            .replace("<description>Deploy the web", "<internalTaskId>web</internalTaskId><description>Deploy the web")
            .replace("\"WebApp_application.ser\"", "\"WebApp_application.ser\" isOptional=\"true\"")));
        assertRejected(shop.replace("<installTask id=\"web\" operatingSystem=\"Linux\"", "<installTask id=\"web\" operatingSystem=\"BeOS\""),
            "'BeOS'");
    }

    @Test
    public void taskSchema() throws Exception {
        String tasks = input("ShopTasks.xml");
        assertEquals(new ArrayList<String>(), errors(tasks));
        assertRejected(tasks.replace("applicationId=\"DbApp\"", ""), "'applicationId'");
        assertRejected(tasks.replace("<createDeploymentPackage ", "<deploy taskNumber=\"0\"/><createDeploymentPackage "), "'0'");
    }
}
