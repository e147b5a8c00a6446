package com.ibm.jsdt.common;

/**
 * Purpose: To catch the output of the JProcessCommand class
 * 
 */
public interface JProcessListener {
    public static final String copyright = "(C) Copyright Example Corporation 1999, 2003.";

    /**
     * Catching the message data and the return code
     * 
     * @param data
     *            String
     * @param rc
     *            int
     */
    void JProcessComplete(String data, int rc);
}
