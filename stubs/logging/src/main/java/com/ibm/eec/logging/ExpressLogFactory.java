/*
 * Stand-in for the launcher logger library com.ibm.eec.logging (not served by any registry): a small
 * replacement that hands on to java.util.logging.
 */
package com.ibm.eec.logging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.LogManager;

/** Creates ExpressLoggers. Their properties are java.util.logging configuration properties. */
public class ExpressLogFactory {

    /** A logger configured by the properties; empty properties keep the current configuration. */
    public static ExpressLogger createExpressLogger(Properties properties) {
        if (!properties.isEmpty()) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                properties.store(out, null);
                configure(new ByteArrayInputStream(out.toByteArray()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new ExpressLogger();
    }

    /** A logger configured by the properties file. */
    public static ExpressLogger createExpressLogger(String propertiesFile) {
        try (InputStream in = new FileInputStream(propertiesFile)) {
            configure(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ExpressLogger();
    }

    private static void configure(InputStream in) throws IOException {
        LogManager.getLogManager().readConfiguration(in);
    }
}
