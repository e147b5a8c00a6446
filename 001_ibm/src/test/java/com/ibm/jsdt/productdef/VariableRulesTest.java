/*
 * Builds three applications with the applicationBuilder task, then checks how their variable
 * models validate values and which default values they give. OpenApp is derived from DbApp's input
 * by text replacement. The models are read back through a class loader of the home directory and
 * the classpath, so the test reaches them only by reflection through call. Each test passes a
 * value to a variable's model and compares the returned message, or null for a valid value, with
 * the expected text.
 */
package com.ibm.jsdt.productdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.factory.FactoryHome;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the variables of the hand-written applications, as the deployer checks a value: the models the
 * application builder wrote, with their texts (the builder writes them into its working directory, where the models
 * read them as resource bundles; a class loader of that directory and the classpath loads the models here).
 */
public class VariableRulesTest {

    private static URLClassLoader loader;
    /**
     * Held as Object, because their classes come from loader and can't be cast to the test's own
     * ProductModel.
     */
    private static Object webApp;
    private static Object dbApp;
    private static Object openApp;

    @BeforeClass
    public static void buildApplications() throws Exception {
        FactoryHome home = new FactoryHome();
        home.run("-task", "applicationBuilder", "-xml", "WebApp.axml");
        assertEquals(home.output, 0, home.exitCode);
        home.run("-task", "applicationBuilder", "-xml", "DbApp.axml");
        assertEquals(home.output, 0, home.exitCode);
        // DbApp with no maximum length (0) and two ranges of ports
        home.writeVariant("DbApp.axml", "OpenApp.axml", "id=\"DbApp\"", "id=\"OpenApp\"");
        home.writeVariant("OpenApp.axml", "OpenApp.axml", "maximumLength=\"8\"", "maximumLength=\"0\"");
        // Appends validation after the default 50000, giving ranges 1 to 1023 and 50000 to 50100;
        // aValueInAnyOfTheValidRangesIsValid depends on these bounds.
        home.writeVariant("OpenApp.axml", "OpenApp.axml", "<defaultData>50000</defaultData>", "<defaultData>50000</defaultData>"
            + "<inputValidation><valid><ranges><range>1 to 1023</range><range>50000 to 50100</range></ranges></valid></inputValidation>");
        // OpenApp gets DbApp's texts under its own name.
        Files.copy(home.file("DbApp_english.xml").toPath(), home.file("OpenApp_english.xml").toPath());
        home.run("-task", "applicationBuilder", "-xml", "OpenApp.axml");
        assertEquals(home.output, 0, home.exitCode);
        List<URL> urls = new ArrayList<>();
        urls.add(home.dir.toURI().toURL());
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        // The parent is the platform loader, not the test's loader. ProductModel and the classes
        // it uses are therefore defined again by this loader from the classpath URLs, and they
        // find the texts in the home directory.
        loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
        Class<?> productModel = loader.loadClass(ProductModel.class.getName());
        // deserialize is called on the class from loader, so the objects it reads are instances of
        // that loader's classes.
        webApp = productModel.getMethod("deserialize", File.class).invoke(null, home.file("WebApp_application.ser"));
        dbApp = productModel.getMethod("deserialize", File.class).invoke(null, home.file("DbApp_application.ser"));
        openApp = productModel.getMethod("deserialize", File.class).invoke(null, home.file("OpenApp_application.ser"));
    }

    @AfterClass
    public static void closeLoader() throws Exception {
        loader.close();
    }

    /**
     * Matches on name and parameter count only, not on types, and invokes the first such public
     * method getMethods returns. NoSuchMethodException follows when none matches.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** @return the message the deployer shows for the value of the variable, null if the value is valid */
    private static String error(Object application, String variable, String value) throws Exception {
        // The model's key is the bean id, "_", and the variable name, for example WebApp_httpPort.
        Object model = call(application, "getVariableModel", call(application, "getBeanId") + "_" + variable);
        // validate returns null for a valid value; otherwise its error object is turned into the
        // shown text.
        Object error = call(model, "validate", value);
        return error == null ? null : (String) call(model, "getDisplayableErrorString", error);
    }

    @Test
    public void numericVariables() throws Exception {
        assertNull(error(webApp, "httpPort", "8080"));
        // 70000 is above the range's top of 65535.
        assertEquals("IRU02016: The entry for HTTP port is outside of the range 1 to 65535.", error(webApp, "httpPort", "70000"));
        assertEquals("HTTP port must be a whole number.", error(webApp, "httpPort", "eighty"));
    }

    @Test
    public void aValueInAnyOfTheValidRangesIsValid() throws Exception {
        // 80 lies in 1 to 1023 and 50000 is the lower bound of 50000 to 50100, so bounds count as
        // inside; 2000 lies in neither range.
        assertNull(error(openApp, "dbPort", "80"));
        assertNull(error(openApp, "dbPort", "50000"));
        assertNotNull(error(openApp, "dbPort", "2000"));
    }

    @Test
    public void textsOfALocaleWithACountryComeFromItsOwnFile() throws Exception {
        File language = new File("rulesTexts_de.properties");
        File country = new File("rulesTexts_de_CH.properties");
        // Both files go into the working directory; the expected Anschluss shows the de_CH file is
        // read ahead of the de one.
        Files.write(language.toPath(), "port=Port\n".getBytes("ISO-8859-1"));
        Files.write(country.toPath(), "port=Anschluss\n".getBytes("ISO-8859-1"));
        try {
            assertEquals("Anschluss", ResourceStringManager.getPropertyResourceBundle("rulesTexts", new Locale("de", "CH")).getString("port"));
        } finally {
            // Deleted in finally, so a failed assertion still leaves neither file behind.
            language.delete();
            country.delete();
        }
    }

    @Test
    public void aResolverIsLoadedFromAUrlOnItsClassPath() throws Exception {
        File classes = Files.createTempDirectory("resolver").toFile();
        File source = new File(classes, "UrlResolver.java");
        Files.write(source.toPath(), ("public class UrlResolver implements " + IVariableResolver.class.getName() + " {"
            + " public boolean isFormatValid(String e) { return true; }"
            + " public boolean isResolvable(String e, String c) { return true; }"
            + " public String resolve(String e, String c) { return e; } }").getBytes("UTF-8"));
        // Compiles the resolver into the temporary directory against the test classpath; the
        // compiler returns 0 on success.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"), source.getPath()));
        File resolver = new File(VariableResolverManager.RESOLVERS_DIRECTORY, "url");
        resolver.mkdirs();
        File properties = new File(resolver, VariableResolverManager.RESOLVER_PROPERTIES_FILE);
        // The trailing slash marks the Class-Path URL as a directory, which URL class loading
        // needs to look up UrlResolver.class inside it.
        Files.write(properties.toPath(), ("Resolver-Id=url\nResolver-Class=UrlResolver\nClass-Path=file://localhost" + classes.getPath() + "/\n")
            .getBytes("ISO-8859-1"));
        try {
            VariableResolverManager.loadResolvers();
            // A non-null result shows loadResolvers registered the resolver under url; removing it
            // also keeps it out of later tests.
            assertNotNull(VariableResolverManager.removeResolver("url"));
        } finally {
            // File, then directory, then the resolvers directory; delete removes only empty
            // directories, so the parent goes only when nothing else is in it.
            properties.delete();
            resolver.delete();
            resolver.getParentFile().delete();
        }
    }

    @Test
    public void stringVariables() throws Exception {
        assertNull(error(dbApp, "dbName", "shop"));
        // shopdatabase has 12 characters, over DbApp's maximum of 8.
        assertEquals("IRU02019: The maximum length is 8 characters.", error(dbApp, "dbName", "shopdatabase"));
        assertEquals("IRU02007: A valid value for * Server name was not found.", error(webApp, "serverName", ""));
        assertEquals("IRU02014: The character # is not valid for Database name.", error(dbApp, "dbName", "shop#1"));
        // a maximum length of 0 sets none
        assertNull(error(openApp, "dbName", "shopdatabase"));
    }

    @Test
    public void filePathVariables() throws Exception {
        assertNull(error(webApp, "installDir", "/opt/shop"));
        // A relative path fails even though the same path with a leading slash passes.
        assertEquals("Installation folder must be an absolute path.", error(webApp, "installDir", "opt/shop"));
    }

    @Test
    public void defaultDataOverridesFollowTheApplicationsSystems() throws Exception {
        // WebApp is for Linux and Windows: its override on Windows applies
        assertEquals("C:\\webapp", call(call(webApp, "getVariableModel", "WebApp_installDir"), "getDefaultValueFromBundle"));
        // DbApp is for Linux alone: its override on Windows xor AIX doesn't
        assertEquals("SAMPLE", call(call(dbApp, "getVariableModel", "DbApp_dbName"), "getDefaultValueFromBundle"));
    }
}
