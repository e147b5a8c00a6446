package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.MainManager;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * Manages the launching of the browser to display help for JSDT.
 * To bring up a particular page, use the URL:
 *   <code> /filepath/filename.htm?tabs#topicXX </code>
 * "tabs" is a sequence of topic ids, each preceded by a plus sign to turn
 * the tab containing that topic on or by a minus sign to turn it off.
 * The help file is looked up in a directory named after the default locale,
 * such as "fr_CA".  If that directory isn't installed, the language alone,
 * such as "fr", is tried, and after that "en".
 * Note: these locales must match the names of the directories exactly
 * (including upper or lowercase letters).
 */
public class DeployerHelpLauncher extends Base {

    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    // topic constants for all help pages.

    public static final String TOPIC_WELCOME = "t01";
    public static final String TOPIC_SELECT_TASKS = "t02";
    public static final String TOPIC_DEFINE_TARGETS = "t03";
    public static final String TOPIC_CONFIG_PARAMS = "t04";
    public static final String TOPIC_DEPLOYMENT = "t05";
    public static final String TOPIC_STATUS_SUMMARY = "t06";
    public static final String TOPIC_TRACE_SETTINGS = "t07";
    public static final String TOPIC_PREFERENCES = "t08";
    public static final String TOPIC_TARGET_DATA = "t09";
    public static final String TOPIC_KEY_MANAGEMENT = "t10";
    public static final String TOPIC_DEPLOYMENT_PACKAGE_LOCATION = "t11";
    public static final String TOPIC_MISSING_USER_JAR = "t12";


    /**
     * This is the complete list of topics for all deployment wizard
     * html pages.
     */
    private static final String[] ALL_DEPLOYER_TOPICS =
        new String[] {TOPIC_WELCOME, TOPIC_SELECT_TASKS,  TOPIC_DEFINE_TARGETS,
                      TOPIC_CONFIG_PARAMS, TOPIC_DEPLOYMENT, TOPIC_STATUS_SUMMARY,
                      TOPIC_TRACE_SETTINGS, TOPIC_PREFERENCES, TOPIC_TARGET_DATA,
                      TOPIC_KEY_MANAGEMENT, TOPIC_DEPLOYMENT_PACKAGE_LOCATION, TOPIC_MISSING_USER_JAR };

    /**
     * There is one wizard panel topic for each panel in the wizard:
     */
    public static final String[] ALL_WIZARD_PANEL_TOPICS =
        new String[] {TOPIC_WELCOME, TOPIC_SELECT_TASKS, TOPIC_DEFINE_TARGETS,
        TOPIC_CONFIG_PARAMS, TOPIC_DEPLOYMENT, TOPIC_STATUS_SUMMARY};

    /**
     * wizard panel topic for when targeting is not shown
     */
    public static final String[] ALL_WIZARD_PANEL_TOPICS_NO_TARGETTING =
        new String[] {TOPIC_WELCOME, TOPIC_SELECT_TASKS, TOPIC_CONFIG_PARAMS, TOPIC_DEPLOYMENT, TOPIC_STATUS_SUMMARY};

    /**
     * The order of this list is the order of the +/- flags in the help URL.
     */
    private static ArrayList ALL_DEPLOYER_TOPICS_LIST = new ArrayList(Arrays.asList(ALL_DEPLOYER_TOPICS));

    // topics for the various dialogs.

    // preferences dialog
    public static final String PREFERENCES_HELP = TOPIC_PREFERENCES;

    // target data dialog
    public static final String TARGET_DATA_HELP = TOPIC_TARGET_DATA;

    // trace preferences dialog
    public static final String TRACE_SETTINGS_HELP = TOPIC_TRACE_SETTINGS;

    // deployment package location
    public static final String DEPLOYMENT_PACKAGE_LOCATION_HELP = TOPIC_DEPLOYMENT_PACKAGE_LOCATION;

    // missing user jar
    public static final String MISSING_USER_JAR = TOPIC_MISSING_USER_JAR;

    // Key management wizard
    public static final String KEY_MANAGEMENT_WIZARD_HELP = TOPIC_KEY_MANAGEMENT;

    /**
     * This is the name of the help file
     */
    private static final String DEPLOYER_HELP_FILE = "deploymentwizard.htm";

    // ================================================================
    // Start installation agent help information.
    // ================================================================

    // Installation agent constants for all help pages.

    public static final String IIA_TOPIC_INTRO = "t01";
    /**
     * These ids repeat the deployer's "t01".."t07", so which page an id names depends on the help
     * file getHelpFileName picks.
     */
    public static final String IIA_TOPIC_SYSTEM_REQS = "t02";
    public static final String IIA_TOPIC_INSTALL = "t03";
    public static final String IIA_TOPIC_START_STOP = "t04";
    public static final String IIA_TOPIC_DIRECTORY = "t05";
    public static final String IIA_TOPIC_WORKING_DIR = "t06";
    public static final String IIA_TOPIC_TRADEMARKS = "t07";
    /**
     * "03m" is an anchor inside t03, not a tab id. It is not in ALL_IIA_TOPICS and is only used
     * after a '#'.
     */
    public static final String IIA_SUBTOPIC_GENERATING_KEYS = "03m";
    public static final String KEY_MANAGEMENT_IIA_HELP = IIA_TOPIC_INSTALL + "#" + IIA_SUBTOPIC_GENERATING_KEYS;

    /**
     * This is the complete list of topics for all installation agent
     * html pages.
     */
    public static final String[] ALL_IIA_TOPICS =
        new String[] {IIA_TOPIC_INTRO, IIA_TOPIC_SYSTEM_REQS, IIA_TOPIC_INSTALL, IIA_TOPIC_START_STOP, IIA_TOPIC_DIRECTORY, IIA_TOPIC_WORKING_DIR, IIA_TOPIC_TRADEMARKS };

    private static ArrayList ALL_IIA_TOPICS_LIST = new ArrayList(Arrays.asList(ALL_IIA_TOPICS));

    /**
     * This is the name of the help file
     */
    private static final String IIA_HELP_FILE = "iia.htm";


    // ================================================================
    // End installation agent help information.
    // ================================================================

    /**
     * This is the directory from the product root where the JSDT info will live.
     */
    public static final String HELP_FILE_DIRECTORY_NAME = "info";

    private String browserCommand;
    private Component myParent;
    private String pathToHelp;                   // file URL of the help directory
    private String helpFileName;                 // specific help file to display
    private String helpFileDirectoryPath;        // directory for help files
    private String keyMakerHelp;                 // key maker help
    private ArrayList allTopics;                 // list of all topics
    /**
     * This is the last fallback, and it is used unchecked, so an "en" directory must be installed.
     */
    private static Locale BASE_DEFAULT_LOCALE = Locale.ENGLISH;

    public DeployerHelpLauncher(Component parent) {
        myParent = parent;
    }

    /**
     * Display topics explicitly listed from the array <code>initialTopics</code>.
     * If <code>hashTopic</code> is not <code>null</code> the topic with that
     * name will be scrolled to, or an empty string if the <code>#</code> was
     * specified.
     */
    public void showHelp(String[] initialTopics, String hashTopic) {
        try {
            // Any exception on the way, including one from a null browser command, ends in the
            // logged message and error dialog below.
            launchBrowser(getBrowserCommand(), buildHelpString(initialTopics, hashTopic));
        }
        catch (Exception e) {
            String message = getResourceString("logMessage174");
            JSDTMessageLogger.logMessage(message, e);

            // display the error
            JOptionPane.showMessageDialog(getMyParent(), message,
                                          MainManager.getMainManager().getResourceString("Error Performing Action"),
                                          JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Display help for the given string, which could be empty, have one item
     * or two items separated by a '#'.
     * @param s the string passed in from some menu item, button or some other place that
     *        indicates which help topic to turn on
     */
    public void showHelp(String s) {
        // "t02" turns on t02 with no hash, "#t05" or "#" give only a hash topic (the latter an
        // empty one), and "t03#03m" turns on t03 and scrolls to 03m. s must not be null.
        int poundLocation = s.indexOf("#");
        String[] topicsToTurnOn = null;
        String hashTopic = null;
        if (poundLocation == -1) {
            // no pound sign, it's just a help topic to turn on
            topicsToTurnOn = new String[]{s};
        }
        else if (poundLocation == 0) {
            if (s.length() <= 1) {
                hashTopic = "";
            }
            else {
                hashTopic = s.substring(1);
            }
        }
        else {
            StringTokenizer st = new StringTokenizer(s, "#");
            topicsToTurnOn = new String[]{st.nextToken()};
            // A trailing '#' as in "t02#" leaves no second token, so it is handled like "t02".
            // Anything after a second '#' is dropped.
            hashTopic = st.hasMoreTokens() ? st.nextToken() : null;
        }
        showHelp(topicsToTurnOn, hashTopic);
    }

    /**
     * Display topics related to the <code>helpTopic</code> that is listed in the
     * array of all topics for this product.
     */
    public void showContextHelp(String helpTopic) {
        // helpTopic becomes the hash. It is turned on only if it is a known topic, and no other
        // tab is turned on.
        showHelp(null, helpTopic);
    }

    public String getWindowsBrowserCommand() {
        // The value read may contain a %-number placeholder, which createCommand replaces with the
        // help URL.
        return BeanUtils.getRegStringValue(2, "http\\shell\\open\\command", null);
    }

    public String getLinuxBrowserCommand() {
        String browserCommand = null;
        final String[] programNames = { "mozilla", "konqueror", "netscape", "netscape7" };
        boolean foundCommand = false;
        // Programs are tried in list order and the first one accepted wins. Returns null when none
        // is accepted.
        for (int i = 0; !foundCommand && i < programNames.length; i++) {
            // exec runs no shell, so no redirection is written here; which ends with 0 only when it found the program
            String whichCommand = "which " + programNames[i];
            Process whichProcess = null;
            try {
                // A failed exec leaves whichProcess null, so the check below skips this program.
                whichProcess = Runtime.getRuntime().exec(whichCommand);
                whichProcess.waitFor();
            }
            catch (Exception e) {
                // don't care -- just go to the next program in the list
            }
            finally {
                if (whichProcess != null) {
                    try {
                        whichProcess.getInputStream().close();
                        whichProcess.getOutputStream().close();
                        whichProcess.getErrorStream().close();
                    }
                    catch (IOException e) {
                        // ignore, the probe is finished
                    }
                }
            }
            if (whichProcess != null && whichProcess.exitValue() == 0) {
                foundCommand = true;
                browserCommand = programNames[i];
            }
        }
        return browserCommand;
    }

    /**
     * Open the given URL in the browser
     */
    public static void showURL(URL url) throws IOException {
        DeployerHelpLauncher launcher = new DeployerHelpLauncher(null);
        String command = launcher.getBrowserCommand();
        if (command == null) {
            throw new IOException("No browser command found");
        }
        Runtime.getRuntime().exec(launcher.createCommand(command, url.toString()));
    }

    private void launchBrowser(String browserCommand, String helpString)
    throws IOException {
        String commandString = createCommand(browserCommand, getFullyQualifiedHelpPath(helpString));
        Runtime.getRuntime().exec(commandString);
    }

    private String getPathToHelp() {
        if (pathToHelp == null) {
            StringBuffer fileUrlBuffer = new StringBuffer("file:///");
            fileUrlBuffer.append(getHelpFileDirectoryPath());
            pathToHelp = fileUrlBuffer.toString();
            pathToHelp = pathToHelp.replaceAll("\\\\", "/");
        }
        return pathToHelp;
    }

    private String getFullyQualifiedHelpPath(String helpString) {
        String retval = getPathToHelp() + helpString;
        if (retval.indexOf(" ") != -1) {
            // Runtime.exec(String) splits its command on whitespace, so a space in the install
            // path would cut the URL into separate arguments. Only spaces are encoded: "C:/Program
            // Files/info" becomes "C:/Program%20Files/info".
            retval = retval.replaceAll(" ", "%20");
        }
        return retval;
    }

    public Component getMyParent() {
        return myParent;
    }

    private String createCommand(String cmd, String args) {
        String retval = null;
        Pattern p = Pattern.compile("(.*?)( \"?%\\d\"?)?([^%]*?)");
        Matcher m = p.matcher(cmd);
        if (m.matches() && m.group(2) != null) {
            retval = m.group(1) + " " + args + (m.group(3) == null ? "" : " " + m.group(3));
        }
        else {
            retval = cmd + " " + args;
        }
        return retval;
    }

    /**
     * Turn on the tabs specified in initialTopics and also turn
     * on the one corresponding to the hashTopic, if it is not
     * null.
     */
    private String buildHelpString(String[] initialTopics, String hashTopic) {
        StringBuffer fileName = new StringBuffer(getHelpFileName());

        if (hashTopic != null) {
            // if a hash topic was selected, we always add the question mark and
            // find the initialTopics to add.
            fileName.append("?");
            List listOfTopicsToTurnOn = null;
            if (initialTopics != null) {
                // Copied into an ArrayList because the hash topic may be appended, and
                // Arrays.asList alone is fixed-size.
                listOfTopicsToTurnOn = new ArrayList(Arrays.asList(initialTopics));
            }
            else {
                listOfTopicsToTurnOn = new ArrayList();
            }
            // only turn on the hash topic if it is a known topic
            if (getAllTopics().contains(hashTopic) && !listOfTopicsToTurnOn.contains(hashTopic)) {
                // A hash topic that is not a tab id, such as "03m" or "", only becomes the anchor
                // and turns nothing on.
                listOfTopicsToTurnOn.add(hashTopic);
            }
            String state = "";
            // Every known topic is written once, in list order, marked '+' or '-', and ids not in
            // the list are never written. With initial {"t03"} and hash "03m" in the installation
            // agent this gives "en/iia.htm?-t01-t02+t03-t04-t05-t06-t07#03m".
            for (Iterator iterator = getAllTopics().iterator(); iterator.hasNext();) {
                String topic = (String) iterator.next();
                state = listOfTopicsToTurnOn.contains(topic) ? "+" : "-";
                fileName.append(state);
                fileName.append(topic);
            }
            // add the hash topic
            fileName.append("#" + hashTopic);
        }
        else {
            // no hash topic: use the initial topics, or an empty list if none were given
            fileName.append("?");
            List listOfTopicsToTurnOn = null;
            if (initialTopics == null) {
                listOfTopicsToTurnOn = new ArrayList();
            }
            else {
                listOfTopicsToTurnOn = Arrays.asList(initialTopics);
            }
            String state = "";
            for (Iterator iterator = getAllTopics().iterator(); iterator.hasNext();) {
                String topic = (String) iterator.next();
                state = listOfTopicsToTurnOn.contains(topic) ? "+" : "-";
                fileName.append(state);
                fileName.append(topic);
            }
            // add the hash topic from the initial list as the
            // topic to scroll to
            if (listOfTopicsToTurnOn.size() > 0) {
                // The first initial topic is the scroll target even when it is not a known tab, so
                // showHelp("") yields all '-' followed by a bare "#".
                fileName.append("#" + (String) listOfTopicsToTurnOn.get(0));
            }
        }
        return fileName.toString();
    }

    /**
     * Show help for the key maker, from either the deployer or
     * the installation agent
     */
    public void showKeyMakerHelp() {
        // only construct this once
        if (keyMakerHelp == null) {
            // In the installation agent "t03#03m" opens t03 and scrolls to 03m. In the deployer
            // "t10" has no hash, so it scrolls to t10 itself.
            keyMakerHelp = BeanUtils.isInstallationAgent() ? KEY_MANAGEMENT_IIA_HELP : KEY_MANAGEMENT_WIZARD_HELP;
        }

        showHelp(keyMakerHelp);
    }

    private String getBrowserCommand() {
        // Only a non-null result is kept, so when no browser is found the lookup runs again on the
        // next help request.
        if (browserCommand == null) {
            browserCommand = BeanUtils.isWindows() ? getWindowsBrowserCommand() : getLinuxBrowserCommand();
        }
        return browserCommand;
    }

    private ArrayList getAllTopics() {
        if (allTopics == null) {
            allTopics = BeanUtils.isInstallationAgent() ? ALL_IIA_TOPICS_LIST : ALL_DEPLOYER_TOPICS_LIST;
        }
        return allTopics;
    }

    private String getHelpFileName() {
        if (helpFileName == null) {
            helpFileName = BeanUtils.isInstallationAgent() ? IIA_HELP_FILE : DEPLOYER_HELP_FILE;
        }
        return getLocaleSpecificFile(helpFileName);
    }

    /**
     * Determines if there are help files for the default locale, and returns the
     * file name for the given argument file name.  If the default locale isn't
     * found, then see if a more general locale is installed. <p>The fileName
     * should be like "foo.htm", with no locale decoration.
     */
    private String getLocaleSpecificFile(String fileName) {
        String helpDirectory = getHelpFileDirectoryPath();
        Locale locale = BeanUtils.getDefaultLocale();
        // With default locale fr_CA this tries <dir>fr_CA/, then <dir>fr/, then uses "en" without
        // checking that it exists. Directory names must match Locale.toString() exactly, case
        // included.
        if (!doesHelpFileExist(locale, helpDirectory, fileName)) {
            // could be running in a specialized variant, such as fr_be, so see if
            // another variant of the language is supported.
            locale = new Locale(locale.getLanguage());
            if (!doesHelpFileExist(locale, helpDirectory, fileName)) {
                // not installed, so go to the default
                locale = BASE_DEFAULT_LOCALE;
            }
        }
        // Uses '/' rather than BeanUtils.SLASH because the result becomes part of a file URL. The
        // file system is checked again on every call.
        return locale.toString() + "/" + fileName;
    }

    /**
     * Check for the existence of a specific help file
     */
    private boolean doesHelpFileExist(Locale locale, String helpDirectory, String fileName) {
        String checkForHelpFile = helpDirectory + locale + BeanUtils.SLASH + fileName;
        return (new File(checkForHelpFile)).exists();
    }

    private String getHelpFileDirectoryPath() {
        if (helpFileDirectoryPath == null) {
            helpFileDirectoryPath = BeanUtils.isInstallationAgent() ? getIiaHelpFileDirectoryPath() : getDeployerHelpFileDirectoryPath();
        }
        return helpFileDirectoryPath;
    }

    /**
     * find the help directory relative to the productroot for the deployer
     */
    private String getDeployerHelpFileDirectoryPath() {
        // the help directory is one level up from the product root,
        // with the relative path of HELP_FILE_DIRECTORY_NAME.
        return BeanUtils.ensureTrailingSlash((new File(new File(BeanUtils.getJsdtRootFullPath()).getParent(), HELP_FILE_DIRECTORY_NAME)).toString());
    }

    /**
     * find the help directory relative to the productroot for the iia
     */
    private String getIiaHelpFileDirectoryPath() {
        // the help directory is directly under the product root,
        // with the relative path of HELP_FILE_DIRECTORY_NAME.
        return BeanUtils.ensureTrailingSlash((new File(BeanUtils.getJsdtRootFullPath(), HELP_FILE_DIRECTORY_NAME)).toString());
    }
}
