/*
 * Stand-in for the launcher logger library com.ibm.eec.logging (not served by any registry): a small
 * replacement that hands on to java.util.logging.
 */
package com.ibm.eec.logging;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Writes log lines to &lt;logDir&gt;&lt;logBasename&gt;.log (appending; the directory is created) through
 * the java.util.logging logger "com.ibm.eec.logging". Info lines are written only while info is enabled.
 */
public class ExpressLogger {

    private static boolean infoEnabled = true;
    private final Logger logger = Logger.getLogger("com.ibm.eec.logging");
    private String logDir = "";
    private String logBasename = "express";
    private FileHandler handler;

    ExpressLogger() {
        logger.setUseParentHandlers(false);
    }

    public static void setInfoEnabled(boolean enabled) {
        infoEnabled = enabled;
    }

    public void setLogBasename(String logBasename) {
        this.logBasename = logBasename;
        close();
    }

    /** The directory of the log file; "" is the working directory. */
    public void setLogDir(String logDir) {
        this.logDir = logDir;
        close();
    }

    public void info(String pkg, String cls, String message) {
        info(pkg, cls, message, new String[0]);
    }

    /** An info line, followed by one line for each extra text. */
    public void info(String pkg, String cls, String message, String[] extra) {
        if (infoEnabled) {
            StringBuilder text = new StringBuilder(message);
            for (String line : extra) {
                text.append(System.lineSeparator()).append(line);
            }
            log(Level.INFO, pkg + "." + cls + ": " + text);
        }
    }

    public void message(String message) {
        log(Level.INFO, message);
    }

    public void severe(String pkg, String cls, String message) {
        log(Level.SEVERE, pkg + "." + cls + ": " + message);
    }

    private synchronized void log(Level level, String text) {
        if (handler == null) {
            try {
                String dir = logDir.length() == 0 || logDir.endsWith(File.separator) ? logDir : logDir + File.separator;
                if (dir.length() > 0) {
                    new File(dir).mkdirs();
                }
                handler = new FileHandler(dir + logBasename + ".log", true);
                handler.setFormatter(new Formatter() {
                    public String format(LogRecord r) {
                        return new Date(r.getMillis()) + " " + r.getLevel() + " " + r.getMessage() + System.lineSeparator();
                    }
                });
                logger.addHandler(handler);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        logger.log(level, text);
    }

    private synchronized void close() {
        if (handler != null) {
            logger.removeHandler(handler);
            handler.close();
            handler = null;
        }
    }
}
