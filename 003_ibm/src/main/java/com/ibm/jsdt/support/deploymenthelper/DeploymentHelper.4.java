package com.ibm.jsdt.support.deploymenthelper;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.common.ResourceStringManager;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * DeploymentHelper provides static methods for performing common installation tasks or accessing common installation
 * information.
 * </p>
 * <p>
 * This includes the substitution of a line in a configuration file, retrieving a string from a messages file in the correct
 * localization and posting messages to the Deployer UI.
 * </p>
 */
public class DeploymentHelper extends Base {
    private static final String className;
    private static final Logger logger;
    private static Properties ibmnsiProperties;
    private static int messageFileNameId;

    /**
     * <p>
     * Method provides functionality for editing a text file programmatically without the manual intervention of a text editor.
     * </p>
     * <p>
     * The specified file is searched for lines matching 'fileLineContent' and every matching line is replaced by
     * 'fileReplacementContent'. Method does not support multi-line file manipulation. If the specified file does not exist, the
     * method fails.
     * </p>
     * <p>
     * When ignoreCase is true, lines are compared case-insensitively. When ignoreWhiteSpace is true, all white space is removed from
     * the searched line and from each file line before they are compared.
     * </p>
     * <p>
     * All lines are written back with the same line separator.
     * </p>
     * @param filePathName - String - path to the file being searched (target file) [required]
     * @param fileLineContent - String - singular file line in the target file that is to be searched for (required)
     * @param fileReplacementContent - String - the string that will replace the 'fileLineContent' found in the target file (required)
     * @param ignoreCase - boolean - set to true if the filelines are to be compared without case-sensitivity (required)
     * @param ignoreWhiteSpace - boolean - set to true if the filelines are to be compared without white-space (required)
     * @param createBackup - boolean - set to true if a backup of the file is to be created before it is rewritten; the backup is used
     *            to restore the file if rewriting fails (required)
     * @return number of lines replaced, or -1 on failure.
     */
    public static int fileSearchAndReplaceLine(String filePathName,
                                               String fileLineContent,
                                               String fileReplacementContent,
                                               boolean ignoreCase,
                                               boolean ignoreWhiteSpace,
                                               boolean createBackup) {

        File file = null;
        File fileOld = null;
        BufferedWriter output = null;
        boolean success = false;

        int numLinesRW = 0;

        try {
            file = new File(filePathName);
            // Any missing argument or a nonexistent file jumps straight to the catch block, so the
            // method returns -1 without touching the file. A null filePathName fails in the File
            // constructor and ends up there too.
            if ((fileLineContent == null) || (fileReplacementContent == null) || (file.exists() == false)) {
                throw new Exception();
            } else {

                if (ignoreWhiteSpace == true) {
                    // remove all white spaces from the string

                    String tmpStringContent;
                    for (int k = 0; k < fileLineContent.length(); k++) {
                        if (Character.isWhitespace(fileLineContent.charAt(k)) == true) {

                            // Example: "a b\tc" becomes "abc". After a character is removed, the
                            // next one shifts into index k, so k is stepped back and that position
                            // is checked again. This also removes runs of whitespace.
                            if (k > 0) {
                                tmpStringContent = fileLineContent.substring(0, k);
                            } else {
                                tmpStringContent = "";
                            }

                            if (k < fileLineContent.length()) {
                                tmpStringContent += fileLineContent.substring(k + 1, fileLineContent.length());
                            }

                            // adjust k to re-index...
                            k--;

                            fileLineContent = tmpStringContent;
                        }
                    }
                }

                // read the target file into line tokens
                StringTokenizer tokens = new StringTokenizer(BeanUtils.ReadFile(file.getAbsolutePath()), "\n\r\f");

                // create a backup of the file before modifying...
                if (createBackup == true) {

                    // The backup is created in the target's own directory so that the restore step
                    // can rename it back into place. createTempFile only reserves a unique name;
                    // the file is deleted and the target is then copied under that name.
                    fileOld = File.createTempFile(file.getName(), null, file.getAbsoluteFile().getParentFile());

                    // free the temp file name, then copy the target file to it
                    if ((fileOld.delete() == false)
                        || (BeanUtils.copyFile(file.getAbsolutePath(), file.getAbsoluteFile().getParent(), fileOld.getName()) == false)) {
                        throw new Exception();
                    }
                }

                // From here on the target file may already be truncated or partly rewritten. Only
                // failures after this point restore from the backup; earlier failures leave the
                // file untouched.
                success = true;

                // reopen the target file for writing...
                output = new BufferedWriter(new FileWriter(filePathName));
                String lineContent = null;

                // begin reading/searching line by line
                while (tokens.hasMoreTokens() == true) {
                    lineContent = tokens.nextToken();

                    // [ignoreWhiteSpace] - Create a comparison string (with whitespace removed if ignoreWhiteSpace is
                    // true) for performing a string comparison.
                    String lineContentComparison = lineContent;
                    String tmpStringContent;
                    // Only the comparison copy is stripped. The line that gets written keeps its
                    // original whitespace.
                    if (ignoreWhiteSpace == true) {
                        for (int k = 0; k < lineContentComparison.length(); k++) {
                            if (Character.isWhitespace(lineContentComparison.charAt(k)) == true) {

                                if (k > 0) {
                                    tmpStringContent = lineContentComparison.substring(0, k);
                                } else {
                                    tmpStringContent = "";
                                }

                                if (k < lineContentComparison.length()) {
                                    tmpStringContent += lineContentComparison.substring(k + 1, lineContentComparison.length());
                                }

                                // adjust k to re-index...
                                k--;

                                lineContentComparison = tmpStringContent;
                            }
                        }
                    }

                    boolean existsByMatch = false;

                    // [ignoreCase] - compare without case-sensitivity when set
                    if (ignoreCase == true) {
                        existsByMatch = fileLineContent.equalsIgnoreCase(lineContentComparison);
                    } else {
                        existsByMatch = fileLineContent.equals(lineContentComparison);
                    }
                    if (existsByMatch == true) {
                        // The replacement is written exactly as given. It is not stripped or
                        // case-adjusted, and each matching line counts once.
                        output.write(fileReplacementContent);
                        numLinesRW++;
                    } else {
                        output.write(lineContent);
                    }
                    output.newLine();
                }

                // The writer is closed inside the try, so a failed flush on close still triggers
                // the restore below.
                output.close();
            }
        } catch (Exception e) {

            // Every failure reports -1, even if some lines were already written. Without a backup,
            // nothing is restored.
            numLinesRW = -1;

            if (output != null) {
                try {
                    output.close();
                } catch (Exception e2) {
                    // continue here...
                }
            }

            // If an exception occurs after the target file may have been overwritten, restore it from the backup.
            if ((fileOld != null) && (fileOld.exists() == true) && (success == true)) {
                // The restore only happens if the partly written target can be deleted first. The
                // backup is never removed on success.
                if ((new File(filePathName)).delete() == true) {
                    fileOld.renameTo(new File(filePathName));
                }
            }
        }

        return numLinesRW;
    }

    /**
     * Posts a message back to the Deployer along with all flags and parameters necessary for processing
     * 
     * @param message message to be posted back to the user
     * @param messageType Used to specify the type of message posted to the UI A value of 0 = Success 1 = Information Message 2 = Warning
     *            Message 3 = Error Message
     * @param showOnMainUI indicates whether the message should be displayed on the main Deployer UI
     * @param isUserCompletionMessage indicates whether the message should be displayed as a completion message
     */

    private static void postMessageToDeployerUI(String message, int messageType, boolean showOnMainUI, boolean isUserCompletionMessage) {

        try {
            // SupportMessageObject is loaded and driven only through reflection. Its setters are
            // looked up with the wrapper types Integer and Boolean, and getMethod matches
            // parameter types exactly, so int or boolean would not be found.
            Class serializeClass = Class.forName("com.ibm.jsdt.common.SupportMessageObject");
            Object serObj = serializeClass.newInstance();
            Method m = serializeClass.getMethod("setMessage", new Class[] { String.class });
            m.invoke(serObj, new Object[] { message });

            m = serializeClass.getMethod("setMessageType", new Class[] { Integer.class });
            m.invoke(serObj, new Object[] { new Integer(messageType) });

            m = serializeClass.getMethod("setApplicationId", new Class[] { String.class });
            m.invoke(serObj, new Object[] { BeanUtils.getProductInstallingId() });

            m = serializeClass.getMethod("setShowOnMainPanel", new Class[] { Boolean.class });
            m.invoke(serObj, new Object[] { new Boolean(showOnMainUI) });

            m = serializeClass.getMethod("setIsUserCompletionMessage", new Class[] { Boolean.class });
            m.invoke(serObj, new Object[] { new Boolean(isUserCompletionMessage) });

            m = serializeClass.getMethod("serialize", new Class[] { String.class });

            // Spaces, colons and hyphens are stripped from the timestamp to form the file name.
            // The per-process counter is appended so that two messages with the same timestamp get
            // distinct names, for example timestamp + "3" + ".ser".
            String buildTime = BeanUtils.getIsoTimeStamp();
            buildTime = BeanUtils.replaceSubStr(buildTime, " ", "");
            buildTime = BeanUtils.replaceSubStr(buildTime, ":", "");
            buildTime = BeanUtils.replaceSubStr(buildTime, "-", "");

            String fileName = buildTime + getNextMessageFileNameId() + ".ser";
            String serPath = BeanUtils.getLogsDir() + fileName;
            m.invoke(serObj, new Object[] { serPath });

            // MESSAGE FILENAME POSTING

            System.out.println();
            System.out.flush();

            System.out.println(CommonConstants.START_MESSAGE_FILE_NAME + fileName + CommonConstants.END_MESSAGE_FILE_NAME);
            System.out.flush();

            long startTime = System.currentTimeMillis();
            // The .post file has the same path as the .ser file, with ".post" in place of ".ser".
            File postFile = new File(BeanUtils.replaceSubStr(serPath, ".ser", ".post"));

            // POST THE MESSAGE WAIT AT MOST 5 SECONDS FOR DEPLOYER TO PICK UP THE POSTED STRING
            while (!postFile.delete() && ((System.currentTimeMillis() - startTime) < 5001L)) {

                // WAIT 200 MS PER ITERATION FOR DEPLOYER TO PICK UP THE POSTED MESSAGE
                try {
                    Thread.sleep(200L);
                } catch (Exception e) {
                    // Continue
                }
            }

            return;
        } catch (Exception e) {
            // All failures are swallowed and only logged at FINE, so callers of the post methods
            // get no indication that posting failed.
            if (logger.isLoggable(Level.FINE)) {
                logger.logp(Level.FINE, className,
                            "void postMessageToDeployerUI(String, int, boolean, boolean isCompletionMessage)", "", e);
            }
        }
    }

    /**
     * Posts a success message to the bottom pane of the Deployer UI
     * 
     * @param message to be posted
     */
    public static void postSuccessMessageToDeployerUI(String message) {
        // The messageType values are 0 success, 1 information, 2 warning and 3 error. The boolean
        // arguments choose the main pane and completion handling.
        postMessageToDeployerUI(message, 0, false, false);
    }

    /**
     * Posts a success message to the main Deployer (top) UI pane
     * 
     * @param message to be posted
     */
    public static void postSuccessMessageToDeployerMainUI(String message) {
        postMessageToDeployerUI(message, 0, true, false);
    }

    /**
     * Posts an information message to the bottom pane of the Deployer UI
     * 
     * @param message informational text to be posted back
     */
    public static void postInformationMessageToDeployerUI(String message) {
        postMessageToDeployerUI(message, 1, false, false);
    }

    /**
     * Posts an information message to the main Deployer (top) UI pane
     * 
     * @param message informational text to be posted back
     */
    public static void postInformationMessageToDeployerMainUI(String message) {
        postMessageToDeployerUI(message, 1, true, false);
    }

    /**
     * Posts a warning message to the bottom pane of the Deployer UI
     * 
     * @param message warning message to be posted back
     */
    public static void postWarningMessageToDeployerUI(String message) {
        postMessageToDeployerUI(message, 2, false, false);
    }

    /**
     * Posts a warning message to the main Deployer (top) UI pane
     * 
     * @param message warning message to be posted back
     */
    public static void postWarningMessageToDeployerMainUI(String message) {
        postMessageToDeployerUI(message, 2, true, false);
    }

    /**
     * Posts an error message back to the UI
     * 
     * @param message to be posted
     */
    public static void postErrorMessageToDeployerUI(String message) {
        postMessageToDeployerUI(message, 3, false, false);
    }

    /**
     * Posts an error message back to the main Deployer (top) UI pane
     * 
     * @param message to be posted
     */
    public static void postErrorMessageToDeployerMainUI(String message) {
        postMessageToDeployerUI(message, 3, true, false);
    }

    /**
     * Posts a completion message to the bottom pane of the Deployer UI
     * 
     * @param message completion message to be posted back
     */
    public static void postCompletionMessageToDeployerUI(String message) {
        // A completion message uses type 0 and is never shown on the main pane.
        postMessageToDeployerUI(message, 0, false, true);
    }

    /**
     * Return the next message file name id.
     * 
     * @return static next message file name id.
     */
    private static int getNextMessageFileNameId() {
        // Post-increment, so the first id is 0. Each posted message consumes one id for the life
        // of the JVM.
        return messageFileNameId++;
    }

    /**
     * Returns the message string in the specified ResourceBundle messageBundleName, using the specified locale, and applying
     * substitutions needed in parameter messageSubstitutionString
     * 
     * @param messageKeyString String - the key to find in resource file
     * @param messageSubstitutionString String - substitutions to be made in resolved value
     * @param messageBundleName String - name of message bundle to open
     * @param messageSubstitutionLocale Locale - locale representing the specific locale to use, hence picking up the correct bundle
     * @return String - resolved value of key or, if the resource is missing, the text of the MissingResourceException
     */
    public static String getTranslatedMessage(String messageKeyString, String messageSubstitutionString, String messageBundleName,
                                              Locale messageSubstitutionLocale) {

        String ret_msg = null;
        // A null substitution string makes the tokenizer throw. That gives a null array and
        // selects the overload without substitutions. An empty string gives a zero-length array
        // and uses the substituting overload.
        String[] subArray = createMessageSubstitutionArray(messageSubstitutionString);

        try {
            if (subArray == null) {
                ret_msg = ResourceStringManager.getResourceString(messageKeyString, messageBundleName, messageSubstitutionLocale);
            } else {
                ret_msg = ResourceStringManager.getResourceString(messageKeyString, messageBundleName, messageSubstitutionLocale,
                        subArray);
            }
        } catch (MissingResourceException mre) {
            // A missing key or bundle does not throw. The exception text is returned in place of
            // the message.
            ret_msg = mre.toString();
        }

        return ret_msg;
    }

    /**
     * Create an array of substitutions to be used when preparing resolved value with parameter substitutions Comma is substitution
     * value separator.
     * 
     * @param _subs parameter substitutions
     * @return array of substitution values to pass to getResourceString(), or null if it could not be created
     */
    private static String[] createMessageSubstitutionArray(String _subs) {

        String[] tmpArray = null;

        try {
            // Empty fields are dropped and values are not trimmed. For example, "a,,b" gives
            // {"a","b"} and "a, b" gives {"a"," b"}.
            StringTokenizer st = new StringTokenizer(_subs, ",");
            tmpArray = new String[st.countTokens()];

            int i = 0;

            while (st.hasMoreTokens()) {
                tmpArray[i++] = st.nextToken();
            }
        } catch (Exception _e) {
            tmpArray = null;
        }

        return tmpArray;
    }

    /**
     * Returns the Deployer's locale for the user interface
     * 
     * @return Deployer's Locale
     */
    public static Locale getDeployerLocale() {
        return BeanUtils.getServerLocale();
    }

    /**
     * Determines whether the 'applicationVersion' passed into the routine equals the version of the product being installed, as
     * stored in the 'ibmnsi.properties' file.
     * 
     * @param applicationVersion version being compared.
     * @return boolean - True = versions are equal. False = versions differ.
     */
    public static boolean isApplicationVersionEqual(String applicationVersion) {
        // Returns false when applicationVersion is null and a version is found.
        return getProductInstallingVersion().equals(applicationVersion);
    }

    /**
     * Method for retrieving the version of the product being installed, as stored in the "ibmnsi.properties" file.
     * 
     * @return Product's version or null
     * @see BeanUtils#getProductInstallingId() for obtaining the 'productId' used to look up the version.
     */
    public static String getProductInstallingVersion() {
        String productId = BeanUtils.getProductInstallingId();

        // The property key is the lower-cased product id followed by ".product.version"; for
        // example, id "ABC" gives "abc.product.version". This reads through BeanUtils directly,
        // not through the cached copy in getIbmNsiProperties().
        String version = BeanUtils.getIbmNsiProperties().getProperty(productId.toLowerCase() + ".product.version");

        return version;
    }

    /**
     * utility method to build a string from a command object (String array)
     */
    public static String getStringFromCommandArray(String[] command) {

        if (command != null) {
            StringBuffer sb = new StringBuffer();

            // Each element is followed by a space, and trim() removes the last one. Trimming also
            // strips leading whitespace of the first element and trailing whitespace of the last.
            // For example, {"ls","-l"} gives "ls -l", and a null element appears as "null".
            for (int i = 0; i < command.length; i++)
                sb.append(command[i] + " ");
            return sb.toString().trim();
        }

        return "";
    }

    /**
     * Get ibmnsi properties
     * 
     * @return IBM NSI Properties, loaded once and cached
     */
    public static Properties getIbmNsiProperties() {
        // Loaded lazily on first use. If BeanUtils returns null, the load is retried on the next
        // call.
        if (ibmnsiProperties == null) {
            ibmnsiProperties = BeanUtils.getIbmNsiProperties();
        }
        return ibmnsiProperties;
    }

}
