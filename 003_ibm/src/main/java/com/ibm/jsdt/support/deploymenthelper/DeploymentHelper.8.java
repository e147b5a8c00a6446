package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.jsdt.authentication.AuthenticationCipher;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.Ipv6Utils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.service.ServiceDepot;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Static helpers for deployment code: reading stored variable and password values, comparing
 * versions, searching files and reading or editing response files. Each method with trace calls
 * reports its arguments on entry and its result on return.
 */
public class DeploymentHelper extends Base {

    private static AuthenticationCipher authenticationCipher;
    /**
     * Each static part identifies one method or catch site to the trace aspect. A method passes
     * the same part to its entry and return hooks, and each catch block uses its own part.
     */
    private static final JoinPoint.StaticPart ajc$tjp_142;
    private static final JoinPoint.StaticPart ajc$tjp_143;
    private static final JoinPoint.StaticPart ajc$tjp_144;
    private static final JoinPoint.StaticPart ajc$tjp_145;
    private static final JoinPoint.StaticPart ajc$tjp_146;
    private static final JoinPoint.StaticPart ajc$tjp_147;
    private static final JoinPoint.StaticPart ajc$tjp_148;
    private static final JoinPoint.StaticPart ajc$tjp_149;
    private static final JoinPoint.StaticPart ajc$tjp_150;
    private static final JoinPoint.StaticPart ajc$tjp_151;
    private static final JoinPoint.StaticPart ajc$tjp_152;
    private static final JoinPoint.StaticPart ajc$tjp_153;
    private static final JoinPoint.StaticPart ajc$tjp_154;
    private static final JoinPoint.StaticPart ajc$tjp_155;
    private static final JoinPoint.StaticPart ajc$tjp_156;
    private static final JoinPoint.StaticPart ajc$tjp_157;
    private static final JoinPoint.StaticPart ajc$tjp_158;
    private static final JoinPoint.StaticPart ajc$tjp_159;
    private static final JoinPoint.StaticPart ajc$tjp_160;
    private static final JoinPoint.StaticPart ajc$tjp_161;
    private static final JoinPoint.StaticPart ajc$tjp_162;
    private static final JoinPoint.StaticPart ajc$tjp_163;
    private static final JoinPoint.StaticPart ajc$tjp_164;
    private static final JoinPoint.StaticPart ajc$tjp_165;

    /**
     * Returns the pipe-separated values stored under the key "task.applicationId.variableKeyword".
     *
     * @param task the task qualifier
     * @param applicationId the application id qualifier
     * @param variableKeyword the variable keyword
     * @return the list of values, empty if none are set
     */
    public static List<String> getQualifiedTiedVariableValue(String task, String applicationId, String variableKeyword) {
        JoinPoint point = Factory.makeJP(ajc$tjp_142, null, null, new Object[] { task, applicationId, variableKeyword });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_142, point);
        List<String> values = getTiedVariableValueForKey(task + "." + applicationId + "." + variableKeyword);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(values, ajc$tjp_142);
        return values;
    }

    /**
     * Returns the pipe-separated values stored under the specified key. Values that can be decrypted
     * are returned decrypted, all others as they are stored.
     *
     * @param key the property key
     * @return the list of values, empty if none are set
     */
    public static List<String> getTiedVariableValueForKey(String key) {
        JoinPoint point = Factory.makeJP(ajc$tjp_144, null, null, key);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_144, point);
        List<String> values = new ArrayList<String>();
        try {
            String pipeString = BeanUtils.getIbmNsiProperties().getProperty(key);
            // A missing property reaches getDecryptedValue as null, comes back null and leaves
            // pipeString null. A value that cannot be decrypted is kept as stored.
            String decrypted = getDecryptedValue(pipeString, false);
            pipeString = decrypted == null ? pipeString : decrypted;
            if (pipeString != null && !pipeString.equals("")) {
                // The -1 limit keeps trailing empty values, so "a||" gives ["a", "", ""]. An empty
                // or missing property gives an empty list, not [""].
                values = new ArrayList<String>(Arrays.asList(pipeString.split("\\|", -1)));
            }
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_143);
            JSDTMessageLogger.logMessage("", e);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(values, ajc$tjp_144);
        return values;
    }

    /**
     * Returns the decrypted password values stored for the installing product and the specified keyword.
     *
     * @param variableKeyword the variable keyword
     * @return the list of unmasked values
     */
    public static List<String> getTiedPasswordValue(String variableKeyword) {
        // The key is the installing product id in lower case plus the keyword. For example,
        // product "ABC" and keyword "pwd" give "abc.pwd".
        return getTiedPasswordValueForKey(BeanUtils.getProductInstallingId().toLowerCase() + "." + variableKeyword);
    }

    /**
     * Returns the decrypted password values stored under the key "task.applicationId.variableKeyword".
     *
     * @param task the task qualifier
     * @param applicationId the application id qualifier
     * @param variableKeyword the variable keyword
     * @return the list of unmasked values
     */
    public static List<String> getQualifiedTiedPasswordValue(String task, String applicationId, String variableKeyword) {
        return getTiedPasswordValueForKey(task + "." + applicationId + "." + variableKeyword);
    }

    /**
     * Returns the decrypted, pipe-separated password values stored under the specified key.
     *
     * @param key the property key
     * @return the list of unmasked values, empty if none are set or decryption fails
     */
    public static List<String> getTiedPasswordValueForKey(String key) {
        List<String> unmaskedValues = new ArrayList<String>();
        try {
            String propValue = BeanUtils.getIbmNsiPropValue(key);
            if (propValue != null && !propValue.equals("")) {
                String decrypted = getDecryptedValue(propValue, true);
                // If decryption returns null, split throws and the catch below logs it. The caller
                // then gets an empty list, never the masked text.
                unmaskedValues = new ArrayList<String>(Arrays.asList(decrypted.split("\\|", -1)));
            }
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_145);
            JSDTMessageLogger.logMessage("", e);
        }
        return unmaskedValues;
    }

    /**
     * Determines if a particular product version is supported.
     *
     * @param version The product version
     * @param lowestSupportedVersion The lowest version that is supported for deployment
     * @param highestSupportedVersion The highest version that is supported for deployment
     * @return true if the version lies between the lowest and the highest supported version
     */
    public static boolean isVersionSupported(String version, String lowestSupportedVersion, String highestSupportedVersion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_146, null, null, new Object[] { version, lowestSupportedVersion, highestSupportedVersion });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_146, point);
        boolean returnValue = false;
        String strippedVersion = removeAlphaCharsFromString(version);
        // Both bounds are inclusive. The version is compared with the highest bound first. Equal
        // means supported. A result of -1 is taken as below it, so the lowest bound is checked
        // next. Any other result rejects the version. For example, with bounds 6.0 and 7.0,
        // version 6.5 is below 7.0 and not below 6.0, so it is supported.
        int rc = compareVersions(strippedVersion, removeAlphaCharsFromString(highestSupportedVersion));
        if (rc == 0) {
            returnValue = true;
        } else if (rc == -1) {
            rc = compareVersions(strippedVersion, removeAlphaCharsFromString(lowestSupportedVersion));

            if (rc != -1) {
                returnValue = true;
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(returnValue), ajc$tjp_146);
        return returnValue;
    }

    /**
     * Returns true if the string to search in contains one of an array of values to find
     *
     * @param stringToSearch a String to search for something in
     * @param values an array of Strings to find in the String to search in
     * @return true if the string to search in contains one of the values to find
     */
    public static boolean valueExists(String stringToSearch, String[] values) {
        JoinPoint point = Factory.makeJP(ajc$tjp_147, null, null, stringToSearch, values);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_147, point);
        boolean valueFound = false;
        if (stringToSearch != null && values != null) {
            // The loop stops at the first value found. A null stringToSearch or values array gives
            // false. An empty string among values matches any string, and a null element throws
            // NullPointerException.
            for (int i = 0; !valueFound && i < values.length; i++) {
                if (stringToSearch.indexOf(values[i]) >= 0) {
                    valueFound = true;
                }
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(valueFound), ajc$tjp_147);
        return valueFound;
    }

    /**
     * fileSearchAndReturnLinesWithSearch searches the specified file for the second parameter and
     * returns the lines that have that value present from a specified start location. The whole
     * file is read into memory.
     *
     * @param filename full path to the file to search in
     * @param find - the String to search for
     * @param startSearchPosition - character position to start searching from
     * @return a String[] containing the result set
     */
    public static String[] fileSearchAndReturnLinesWithSearch(String filename, String find, int startSearchPosition) {
        JoinPoint point = Factory.makeJP(ajc$tjp_150, null, null, new Object[] { filename, find, Conversions.intObject(startSearchPosition) });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_150, point);

        final String[] ENCODING_SEQUENCE = { "US-ASCII", "UTF-8", "UTF-16LE", "UTF-16BE", "UTF-16", "ISO-8859-1", "UTF-32" };

        ArrayList<String> al = new ArrayList<String>();
        try {
            File fileToSearchIn = new File(filename);
            // A null find or a missing file jumps to the catch below, so the caller gets an empty
            // array rather than an exception.
            if (find == null || !fileToSearchIn.exists()) {
                throw new Exception();
            }
            String fileContents = BeanUtils.ReadFile(fileToSearchIn.getAbsolutePath());
            // startSearchPosition is a character offset into the contents as read. A negative
            // value or one past the end throws, and the method then returns an empty array.
            fileContents = fileContents.substring(startSearchPosition);

            String inLine = null;
            // Any run of \n, \r and \f separates tokens, so CRLF endings produce no empty tokens
            // and blank lines are never returned.
            StringTokenizer tokenizer = new StringTokenizer(fileContents, "\n\r\f");
            while (tokenizer.hasMoreTokens()) {
                inLine = tokenizer.nextToken();
                boolean found = false;
                // found ends the charset loop at the first match, so each line is added at most
                // once.
                for (int i = 0; i < ENCODING_SEQUENCE.length && !found; i++) {
                    try {
                        // Convert the search criteria to a byte array for each charset in case the file
                        // contents use a different encoding
                        if (inLine.indexOf(new String(find.getBytes(ENCODING_SEQUENCE[i]))) != -1) {
                            // The value is present
                            found = true;
                            al.add(inLine);
                        }
                    } catch (Exception e) {
                        // Move on to the next encoding
                        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_148);
                    }
                }
            }
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_149);
            JSDTMessageLogger.logMessage("", e);
        }
        String[] returnValue = al.toArray(new String[al.size()]);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnValue, ajc$tjp_150);
        return returnValue;
    }

    /**
     * Retrieve the hostname and domain name for the System the JRE is running on.
     *
     * @return String
     */
    public static String getQualifiedHostName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_151, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_151, point);
        String qualifiedHostName = BeanUtils.getQualifiedHostName();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(qualifiedHostName, ajc$tjp_151);
        return qualifiedHostName;
    }

    /**
     * Returns true if the setup files should be removed. The properties leaveFiles and
     * remoteLeaveFiles are checked to determine if the files should be kept.
     *
     * @return boolean
     */
    public static boolean getSetupFileRemovalSetting() {
        JoinPoint point = Factory.makeJP(ajc$tjp_152, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_152, point);
        // new Boolean(String) is true only for "true" in any letter case, so an unset or
        // misspelled property counts as false.
        Boolean leaveFiles = new Boolean(BeanUtils.getIruProperty("leaveFiles"));
        Boolean remoteLeaveFiles = new Boolean(BeanUtils.getIruProperty("remoteLeaveFiles"));
        // TRUE means remove, FALSE means keep
        boolean removalSetting = leaveFiles || remoteLeaveFiles ? false : true;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(removalSetting), ajc$tjp_152);
        return removalSetting;
    }

    /**
     * Sets a property in the specified properties file.
     *
     * @param propertiesFilePath an absolute pathname to the properties file
     * @param key property key to set
     * @param value property value to set
     * @return success indicator
     */
    public static boolean setResponseFileProperty(String propertiesFilePath, String key, String value) {
        JoinPoint point = Factory.makeJP(ajc$tjp_153, null, null, new Object[] { propertiesFilePath, key, value });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_153, point);
        boolean result = BeanUtils.setProperty(new File(propertiesFilePath), key, value);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), ajc$tjp_153);
        return result;
    }

    /**
     * Returns the value of a property in the specified properties file.
     *
     * @param propertiesFilePath path to the properties file to read
     * @param key property key to search for
     * @return the property value, or null if it is not set
     */
    public static String getResponseFileProperty(String propertiesFilePath, String key) {
        JoinPoint point = Factory.makeJP(ajc$tjp_154, null, null, propertiesFilePath, key);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_154, point);
        String property = getResponseFileProperties(propertiesFilePath).getProperty(key);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(property, ajc$tjp_154);
        return property;
    }

    /**
     * Loads the specified properties file.
     *
     * @param propertiesFilePath path to the properties file to read
     * @return the loaded Properties object
     */
    public static Properties getResponseFileProperties(String propertiesFilePath) {
        JoinPoint point = Factory.makeJP(ajc$tjp_155, null, null, propertiesFilePath);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_155, point);
        Properties properties = BeanUtils.loadProperties(propertiesFilePath);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(properties, ajc$tjp_155);
        return properties;
    }

    /**
     * Searches the specified file for the specified key and returns the value to the right hand side of the equals sign.
     *
     * @param responseFileName file to read
     * @param key key to search for and return the RHS of
     * @return String
     */
    public static String getResponseFileValue(String responseFileName, String key) {
        JoinPoint point = Factory.makeJP(ajc$tjp_157, null, null, responseFileName, key);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_157, point);
        String rspValue = null;
        try {
            String line = null;
            BufferedReader br = new BufferedReader(new FileReader(responseFileName));
            while ((line = br.readLine()) != null) {
                // sometimes keys are separated from the value by spaces instead of an =, handle that case
                if (line.startsWith(key + "=") || line.startsWith(key + " ")) {
                    // Everything after the first "=" is trimmed and returned, so "key = a=b" gives
                    // "a=b".
                    rspValue = new String(line.substring(line.indexOf("=") + 1).trim());
                    break;
                }
            }
            br.close();
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_156);
            // A missing or unreadable file is logged and null is returned, the same as for an
            // absent key.
            JSDTMessageLogger.logMessage("", e);
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(rspValue, ajc$tjp_157);
        return rspValue;
    }

    /**
     * Replaces the value of the specified key in the response file with the value provided.
     *
     * @param responseFileName the response file to search and modify
     * @param key Key in the response file to update
     * @param keyValue new value for the response file (RSP) key
     * @param createKeyIfDoesNotExist insert the corresponding response file entry if it does not exist
     * @return success indicator
     */
    public static boolean setResponseFileValue(String responseFileName, String key, String keyValue,
            boolean createKeyIfDoesNotExist) {
        JoinPoint point = Factory.makeJP(ajc$tjp_158, null, null, new Object[] { responseFileName, key, keyValue, Conversions.booleanObject(createKeyIfDoesNotExist) });
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_158, point);
        boolean retVal = BeanUtils.setRspValue(responseFileName, key, keyValue, createKeyIfDoesNotExist);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(retVal), ajc$tjp_158);
        return retVal;
    }

    /**
     * Extract the contents of the jar file named by the first arg into the directory named by the second.
     *
     * @param absolutePathName full path to the jar file to unpack (jar file could be zip)
     * @param destinationDirPath directory to unpack the jar in
     * @return true on success
     */
    public static boolean unPackJar(String absolutePathName, String destinationDirPath) {
        JoinPoint point = Factory.makeJP(ajc$tjp_159, null, null, absolutePathName, destinationDirPath);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_159, point);
        boolean result = BeanUtils.unPackJar(absolutePathName, destinationDirPath);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), ajc$tjp_159);
        return result;
    }

    /**
     * Get the shared AuthenticationCipher object, creating it on first use.
     *
     * @return AuthenticationCipher
     */
    private static AuthenticationCipher getAuthenticationCipher() {
        JoinPoint point = Factory.makeJP(ajc$tjp_160, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_160, point);
        // The cipher is created on the first call and the same instance is reused by every later
        // call.
        if (authenticationCipher == null) {
            authenticationCipher = new AuthenticationCipher();
        }
        AuthenticationCipher cipher = authenticationCipher;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(cipher, ajc$tjp_160);
        return cipher;
    }

    /**
     * Attempts to decrypt the specified string.
     *
     * @param originalString encrypted value(s)
     * @param logExceptions indicates if exceptions should be logged or not
     * @return the decrypted value, or null if it could not be decrypted
     */
    private static String getDecryptedValue(String originalString, boolean logExceptions) {
        JoinPoint point = Factory.makeJP(ajc$tjp_162, null, null, originalString, Conversions.booleanObject(logExceptions));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_162, point);
        StringBuffer decryptedValue = null;
        try {
            // A sequence of masked values is decrypted piece by piece and joined with "|"
            if (originalString.matches("(iru_[yz]\\|[0-9a-fA-F]+)+")) {
                decryptedValue = new StringBuffer();
                Matcher m = Pattern.compile("(iru_[yz]\\|[0-9a-fA-F]+)").matcher(originalString);
                while (m.find()) {
                    String tmp = getAuthenticationCipher().getUnmaskedValue(m.group(1));
                    if (tmp != null) {
                        // hitEnd is true only for the last token, whose greedy hex run reaches the
                        // end of the input. So "|" goes between tokens and never after the last
                        // one. For example, "iru_y|0airu_z|1b", whose tokens unmask to "A" and
                        // "B", gives "A|B".
                        decryptedValue.append(tmp).append(m.hitEnd() ? "" : "|");
                    } else {
                        // One token that cannot be unmasked discards the whole result. The thrown
                        // exception carries that token and lands in the catch below, so the caller
                        // gets null.
                        decryptedValue = null;
                        throw new NullPointerException(m.group(1));
                    }
                }
            } else {
                // Anything that is not a token sequence goes to the cipher whole, and the cipher
                // is told whether to log its own failures.
                String tmp = getAuthenticationCipher().getUnmaskedValue(originalString, logExceptions);
                if (tmp != null) {
                    decryptedValue = new StringBuffer(tmp);
                }
            }
        } catch (Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_161);
            // Failures always reach the trace hook but go to the message log only when the caller
            // asks. The plain-variable lookup passes false, because there a value that fails
            // decryption is simply used as stored.
            if (logExceptions) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        String result = decryptedValue == null ? null : decryptedValue.toString();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(result, ajc$tjp_162);
        return result;
    }

    /**
     * Determines whether a port is already registered with the common services.
     *
     * @param port the port to check
     * @return boolean true if the specified port is already registered with the common services.
     */
    public static boolean isPortRegistered(int port) {
        JoinPoint point = Factory.makeJP(ajc$tjp_163, null, null, Conversions.intObject(port));
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_163, point);
        boolean portRegistered = ServiceDepot.isPortRegistered(port);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(portRegistered), ajc$tjp_163);
        return portRegistered;
    }

    /**
     * Returns true if computerName is an IPv6 address as Ipv6Utils judges it. A null name gives
     * false without calling Ipv6Utils.
     */
    public static boolean isIpv6Address(String computerName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_164, null, null, computerName);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_164, point);
        boolean result = computerName != null ? Ipv6Utils.isIpv6Address(computerName) : false;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(result), ajc$tjp_164);
        return result;
    }

    public static String getDeploymentWizardSpecificationVersion() {
        JoinPoint point = Factory.makeJP(ajc$tjp_165, null, null);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_165, point);
        String version = BeanUtils.getIbmNsiPropValue("deploymentWizard.specification-version");
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(version, ajc$tjp_165);
        return version;
    }

}
