package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Utility class that contains methods to validate host names.
 * <p>
 * The RFC952 DoD Internet host table spec is the foundation.
 */
public class HostNameValidator {
    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";

    // This value indicates that no error occurred in a previous test.
    private static final int NO_ERROR = -9999;

    // Holds the error message key if an error occurred.
    private int errorMsgKey;

    public HostNameValidator() {
    }

    /**
     * Returns the error messages text. If and only if an error occurred.
     */
    public String getErrorMessage() {
        // The key is the number appended to "logMessage", e.g. 104 gives "logMessage104". It is
        // meaningful only after a failed validation.
        return MainManager.getMainManager().getResourceString("logMessage" + String.valueOf(errorMsgKey));
    }

    /**
     * Returns the error message key.
     */
    public int getErrorMessageKey() {
        // The code of the first failed check, or NO_ERROR after a pass; it is 0 before any
        // validation runs.
        return errorMsgKey;
    }

    /**
     * Returns the error message key formatted for MainManager usage.
     */
    public String getMainManagerErrorMessageKey() {
        return "logMessage" + String.valueOf(errorMsgKey);
    }

    /**
     * Tells you whether or not the char is an alpha character.
     * <p>
     * Note: this assumes the english locale alphabet.
     *
     * @param c
     */
    public boolean isEnglishAlpha(char c) {
        // binarySearch needs this array sorted, as it is; only lowercase letters match.
        char[] alpha = { 'a', 'b', 'c', 'd', 'e', 'f', 'g',
                         'h', 'i', 'j', 'k', 'l', 'm', 'n',
                         'o', 'p', 'q', 'r', 's', 't', 'u',
                         'v', 'w', 'x', 'y', 'z' };

        return (Arrays.binarySearch(alpha, c) >= 0);
    }

    /**
     * Tells you whether or not the char is a decimal digit, i.e. arabic numeral.
     *
     * @param c
     */
    public boolean isArabicDigit(char c) {
        char[] Digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

        return (Arrays.binarySearch(Digits, c) >= 0);
    }

    private boolean isDot(char c) {
        return (c == '.');
    }

    private boolean isMinus(char c) {
        return (c == '-');
    }

    /**
     * Validates the host name according to RFC952.
     *
     * @param hostname
     *
     * @return boolean Tells you whether or not the host name is valid.
     */
    public boolean isValidRFC952HostName(String hostname) {
        boolean thinkspresent;
        char dot;
        boolean lastdot;

        // Lowercasing lets uppercase letters pass the lowercase-only check. An empty name throws
        // StringIndexOutOfBoundsException at charAt(0).
        hostname = hostname.toLowerCase();
        errorMsgKey = NO_ERROR;

        // Checks stop at the first failure: 104 first char not a letter, 105 trailing dot, 106
        // trailing minus, 108 any other character, 109 two dots in a row.
        if ( !isEnglishAlpha(hostname.charAt(0)) ) {
            errorMsgKey = 104;
        } else if ( hostname.endsWith(".") ) {
            errorMsgKey = 105;
        } else if ( hostname.endsWith("-") ) {
            errorMsgKey = 106;
        } else {
            lastdot = false;
            for ( int i = 1; i < hostname.length(); i++ ) {
                dot = hostname.charAt(i);
                thinkspresent = isDot(dot);
                if (  isEnglishAlpha(dot) || isArabicDigit(dot) || thinkspresent || isMinus(dot) ) {
                    // Ignore
                } else {
                    errorMsgKey = 108;
                    break; // break out the for(;;) loop
                }
                if ( thinkspresent && lastdot ) {
                    errorMsgKey = 109;

                    break; // break out the for(;;) loop
                }
                lastdot = thinkspresent;
            }// end for (;;)
        }

        return (errorMsgKey == NO_ERROR);
    }

    /**
     * Validates the host name as an IP address.
     *
     * @param hostaddr
     *
     * @return boolean Tells you whether or not the host number is valid.
     */
    public boolean isValidIPAddress(String hostaddr) {
        // StringTokenizer skips empty segments, so leading, trailing and consecutive dots are
        // checked for separately. Exactly four numbers, each from 0 to 255, are accepted.
        StringTokenizer elements = new StringTokenizer(hostaddr, ".");
        Collection coll = new ArrayList();
        int currentIntValue;
        errorMsgKey = NO_ERROR;

        while ( elements.hasMoreTokens() ) {
            coll.add(elements.nextToken());
        }

        if ( coll.size() == 4 && !hostaddr.startsWith(".") && !hostaddr.endsWith(".") && hostaddr.indexOf("..") < 0 ) {// valid
            for ( Iterator iter = coll.iterator(); iter.hasNext(); ) {
                try {
                    currentIntValue = Integer.parseInt((String) iter.next());

                    if ( currentIntValue > 255 || currentIntValue < 0 ) {
                        errorMsgKey = 111; // 0-255

                        break;
                    }
                } catch ( NumberFormatException nfe ) {
                    errorMsgKey = 112; // not a number

                    break;
                }
            }// end of for loop

        } else {// invalid
            errorMsgKey = 110; // improper format

        }

        return (errorMsgKey == NO_ERROR);
    }

    /**
     * Validates the host address by calling thru to {@link #isValidIPAddress} or {@link #isValidRFC952HostName}.
     *
     * @param addr
     * @param logMessageOnError whether or not to log a message on error
     *
     * @return boolean Tells you whether or not the host number is valid.
     */
    public boolean isValidAddress(String addr, boolean logMessageOnError) {
        boolean rc;

        // A leading digit routes the address to the IP check, so a name like "1host" fails as a
        // bad IP address. An empty string also goes to the IP check and fails there.
        if ( addr.length() == 0 || isArabicDigit(addr.charAt(0)) ) {
            rc = isValidIPAddress(addr);
        } else {
            rc = isValidRFC952HostName(addr);
        }

        if ( !rc && logMessageOnError ) {
            JSDTMessageLogger.logMessage(errorMsgKey, true, false);
        }

        return rc;
    }

    /**
     * Validates the host address by calling thru to {@link #isValidIPAddress} or {@link #isValidRFC952HostName}.
     * <p>
     * On error a JOptionPane dialog is shown to alert the user to the fact that the address is invalid.
     *
     * @param addr
     * @param logMessageOnError whether or not to log a message on error
     * @param dialogTitleKey resource message key to use as title of the dialog alerting the user to a problem
     *
     * @return boolean Tells you whether or not the host number is valid.
     */
    public boolean isValidAddress(String addr, boolean logMessageOnError, String dialogTitleKey) {
        boolean rc = isValidAddress(addr, logMessageOnError);

        // Beeps and shows a modal error dialog on the main frame, with the text for the failed
        // check and the title from dialogTitleKey.
        if ( !rc ) {
            MainManager.getMainManager().beep();
            JOptionPane.showConfirmDialog(MainManager.getMainManager().getFrame(), getErrorMessage(), MainManager
                    .getMainManager().getResourceString(dialogTitleKey), JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE);
        }

        return rc;
    }

} // end of class
