package com.ibm.jsdt.support;

import java.util.logging.Logger;

//@formatter:on
/**
 * Helper utilities for SupportBase objects to perform their functions.
 */
//@formatter:off
public class SupportHelper {

    /** Class name. */
    private static final String className = SupportHelper.class.getName();

    /** Logger for this class. */
    private static final Logger logger = Logger.getLogger(className);

    /**
     * The platform line separator.
     */
    public static final String sNEWLN = new String(System.getProperty("line.separator"));

    /** Next ID handed out for message file names. */
    private static int messageFileNameId = 1;
}
