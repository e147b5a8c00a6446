package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;

/**
 * OS400Access JUnit tests.
 * 
 * <P>
 * NOTE: This driver is for running on OS/400 ONLY.
 * 
 * <P>
 * This driver supplies the log file and the test user names for JUnitOS400Access.
 */
public class JUnitOS400Driver {

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright Sample Vendor 2003.";

    /** Construct a new driver. */
    public JUnitOS400Driver() {
        setup();
    }

    /** Define the log file name. */
    protected void setup() {
        JSDTMessageLogger.setLogFileName(LOG_FILE_NAME);
        File logFile = new File(JSDTMessageLogger.getLogFileName());
        File logDir = logFile.getParentFile();
        // "Mkdirs" creates all of the parent directories if needed.
        logDir.mkdirs();
    }

    /** The name of the log file. */
    private static final String LOG_FILE_NAME = "com/ibm/jsdt/osaccess/juOS400Access.log";

    /**
     * Test user names, each ending in a random number from 1 to 99 so that the number never
     * begins with "0".
     */
    private static final String secOfrUser = "admin" + getRandomNumber(1, 99);
    private static final String commonUser = "common" + getRandomNumber(1, 99);

    /** Return the name of the user with "*SECOFR" permissions. */
    protected String getSecOfrUser() {
        return secOfrUser;
    }

    /** Return the name of the user with "*USER" permissions. */
    protected String getCommonUser() {
        return commonUser;
    }

    /**
     * Generate a random number from minimum up to minimum + maximum - 1.
     * 
     * @param minimum Lowest value generated.
     * @param maximum Number of possible values.
     * 
     * @return the generated value.
     */
    private static int getRandomNumber(int minimum, int maximum) {
        return minimum + (int) (Math.random() * maximum);
    }
}
