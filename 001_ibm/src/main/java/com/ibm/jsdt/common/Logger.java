package com.ibm.jsdt.common;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Very basic and rudimentary log file utility.  It provides a static factory/accessor method to get 
 * the Logger for a specified directory.  A single instance of Logger (singleton) is associated with a 
 * single directory.  In other words, the static method 'getLog(File )' will always return the same instance 
 * for the first directory passed in, until the log is closed.
 */

public class Logger {

    private final static String copyright = "(C) Copyright Sample Works 1999, 2003. "; //$NON-NLS-1$

    /**
     * Shared by all callers of getLog and cleared by closeLog.
     */
    private static Logger instance = null;

    private File logFile = null;
    private BufferedWriter logWriter = null;

    // Logger is a singleton.
    private Logger(File logDir) throws IOException {
        logFile = new File(logDir, "ibmnsi.log"); //$NON-NLS-1$
        // FileWriter without append truncates any existing log in the directory. A date header
        // line is written first.
        logWriter = new BufferedWriter(new FileWriter(logFile));
        logWriter.write(new Date().toString());
        logWriter.newLine();
        logWriter.flush();
    }

    public void log(String message) {
        try {
            logWriter.write(new Date().toString()+" : "+message); //$NON-NLS-1$
            logWriter.newLine();
            // Flushed after every message, so entries reach the file even if the log is never
            // closed.
            logWriter.flush();
        } catch (IOException e) {
            // do nothing.  What else can we do?
        }
    }

    /**
     * After this call the instance must not be used, because its writer is null. The next getLog
     * opens a new file and truncates it.
     */
    public void closeLog() throws IOException {
        logWriter.flush();
        logWriter.close();
        logWriter = null;
        logFile = null;
        instance = null;
    }


    /**
     * @return String The name of the file being logged to, as a String
     */
    public String getLogFileName() {
        return logFile.toString();
    }

    
    /**
     * @param nsiDirectory File 
     * @return Logger The singleton Logger instance
     */
    public static Logger getLog(File nsiDirectory) {
        // The directory is used only when no log is open; later calls return the existing log
        // whatever directory is passed. Returns null if the file cannot be created, so callers
        // must check for it.
        if (instance == null){
            try {
                instance = new Logger(nsiDirectory);
            } catch (IOException e) {
                // do nothing.  What else can we do?
                return null;
            }
            
        }
        return instance;
    }

}
