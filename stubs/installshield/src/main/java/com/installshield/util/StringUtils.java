/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.util;

/** String helpers. */
public class StringUtils {

    /** True for null, empty and whitespace-only text. */
    public static boolean isWhitespace(String text) {
        return text == null || text.trim().length() == 0;
    }
}
