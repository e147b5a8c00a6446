package com.ibm.jsdt.support.phpapp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods for updating PHP configuration files.
 */
public class PHPUtils {

    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

    /**
     * Constructor
     * 
     */
    public PHPUtils() {
        // All methods are static, so an instance carries no state.
        super();
    }

    /**
     * update keys with User specific values in PHP config file captured from User installing the Application like DB settings.
     * @param phpConfigProperties
     * @param phpConfigFileRelPath
     * @param parentDir
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static void updatePHPConfigFile(Properties phpConfigProperties, String phpConfigFileRelPath, File parentDir) throws FileNotFoundException, IOException {

        // A parentDir that is missing or is not a directory makes the call return without changes;
        // a null parentDir throws NullPointerException.
        if (parentDir.isDirectory()) {
            String phpConfigFileFullPath = parentDir.getPath() + File.separator + phpConfigFileRelPath;

            // if file does not exist ignore updating the file else continue
            if (phpConfigFileFullPath == null || (phpConfigFileFullPath.equals(""))) { //$NON-NLS-1$
                return;
            }
            File phpConfigFile = new File(phpConfigFileFullPath);
            // A config path that is missing or names a directory is left alone without any error.
            if (phpConfigFile.exists() && phpConfigFile.isFile()) {
                // The whole file is read into memory first because the FileWriter below truncates
                // the same file; writing before reading finishes would lose the rest of it.
                BufferedReader br = new BufferedReader(new FileReader(phpConfigFile));
                ArrayList linesArray = new ArrayList();
                String line = null;
                String key = null;
                String value = null;
                try {

                // try to find the key which is replaced by value of specified key
                while ((line = br.readLine()) != null) {
                    // Every property is checked against every line, so one line can take several
                    // substitutions. Only names starting with "$$$" count, and a match is a plain
                    // substring match.
                    Enumeration keys = phpConfigProperties.propertyNames();
                    while (keys.hasMoreElements()) {
                        key = (String) (keys.nextElement());
                        value = phpConfigProperties.getProperty(key);
                        if (key.startsWith("$$$") && line.contains(key)) { //$NON-NLS-1$
                            // found the key in line now replace it with proper value.
                            // if the key is enclosed in " or ', escape the value accordingly
                            // example : key is "$$$PHP_DIR" and value is "/usr/local/bin/php5" then the line will be
                            // extension_dir = "/usr/local/bin/php5/src/extlib"
                           if (line.contains('"'+key+'"')) {
                               // The escaped value is used only for this key on this line, since
                               // the next pass reads value again from the properties. The escaping
                               // applies only when the key is the whole quoted string, as in
                               // "$$$PHP_DIR"; a key followed by more text inside the quotes gets
                               // the raw value. When the key sits in double quotes, the
                               // double-quote rule wins.
                               value = escapeValueAroundDoubleQuote(value);
                           } else if(line.contains("'"+key+"'")) { //$NON-NLS-1$ //$NON-NLS-2$
                               value = escapeValueAroundSingleQuote(value);
                           }
                            // Pattern.quote keeps the "$" characters of the key from acting as
                            // regex anchors, and quoteReplacement keeps "\" and "$" in the value
                            // literal. Every occurrence in the line is replaced, quoted or not,
                            // with the same value.
                            line = line.replaceAll(Pattern.quote(key), Matcher.quoteReplacement(value));
                        }
                    }

                    // Lines are kept in order whether they changed or not.
                    linesArray.add(line);
                }

                } finally {
                    br.close();
                }
                // The file is rewritten in the platform default encoding, the same one FileReader
                // used. Each line ends with the platform line separator, including the last one,
                // even if the original file had no trailing newline.
                BufferedWriter bw = new BufferedWriter(new FileWriter(phpConfigFile));
                String aLine = null;
                try {

                for (int i = 0; i < linesArray.size(); i++) {
                    aLine = (String) (linesArray.get(i));
                    bw.write(aLine);
                    bw.newLine();
                }
                } finally {
                    bw.close();
                }
            }
        }

    }

    /**
     * Method to handle escaping the special charecters around a single quote
     * 
     * @param value
     * @return
     */
    public static String escapeValueAroundSingleQuote(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added before a quote would be doubled too. Example: a'b\c becomes a\'b\\c.
        String newValue = value.replaceAll(Pattern.quote("\\"), Matcher.quoteReplacement("\\\\")); //$NON-NLS-1$ //$NON-NLS-2$
        newValue = newValue.replaceAll(Pattern.quote("'"), Matcher.quoteReplacement("\\'")); //$NON-NLS-1$ //$NON-NLS-2$
        return newValue;
    }

    /**
     * This method will handle escaping texts with special charecters which are to be used inside a double quote
     * 
     * @param value
     * @return
     */
    public static String escapeValueAroundDoubleQuote(String value) {
        // A backslash is doubled unless the next character is n, r or t, so those sequences stay
        // as escapes. Example: C:\data\new becomes C:\\data\new.
        String newValue = value.replaceAll("\\\\(?![nrt])", Matcher.quoteReplacement("\\\\")); //$NON-NLS-1$ //$NON-NLS-2$
        // If anything in this step throws, the stack trace is printed and the value keeps only the
        // backslash escaping above.
        try {
            StringBuffer strBuffer = new StringBuffer();
            char[] chars = newValue.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                // Characters below 255 outside decimal 20..126 become \x plus two lowercase hex
                // digits. For example, a tab (9) becomes \x09 and character 233 becomes \xe9.
                // Character 255 and above pass through unchanged, and the backslash (92) is
                // untouched here.
                if (c < 255 && !(c >= 20 && c <= 126)) {
                    strBuffer.append("\\"); //$NON-NLS-1$
                    strBuffer.append("x"); //$NON-NLS-1$
                    strBuffer.append(String.format("%02x", (int) c)); //$NON-NLS-1$
                } else {
                    strBuffer.append(c);
                }
            }
            newValue = strBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after the backslash step, so the backslashes added here for "$" and the double
        // quote are not doubled again. Example: a$b"c becomes a\$b\"c.
        newValue = newValue.replaceAll(Pattern.quote("$"), Matcher.quoteReplacement("\\$")); //$NON-NLS-1$ //$NON-NLS-2$
        newValue = newValue.replaceAll(Pattern.quote("\""), Matcher.quoteReplacement("\\\"")); //$NON-NLS-1$ //$NON-NLS-2$
        return newValue;
    }
}
