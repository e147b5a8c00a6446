package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.expressions.Conditional;
import com.ibm.jsdt.factory.bean.BeanFactory;
import com.ibm.jsdt.factory.suite.SuiteFactory;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.productdef.SuiteDescription;
import com.ibm.jsdt.productdef.VariableModel;

import java.io.File;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

/**
 * Base for the suite and bean factories. It holds the state gathered while parsing: id, string
 * tables, locales, variables and workers. Most collections are created on first access.
 */
public abstract class Factory extends Base {

    private static final String copyright = "(C) Copyright Example Vendor 2001, 2005. ";

    public static boolean isPathNameAbsolute(File file) {

        String pathName = file.getPath();

        // An absolute path is judged by the host separator, not by the unix flag. With '\' both
        // "\dir" and "C:\dir" count; with '/' only "/dir" does.
        return (pathName.startsWith(File.separator)) || (pathName.startsWith(":" + File.separator, 1));

    }

    /**
     * Strips the root from an absolute path and returns relative names unchanged. Examples:
     * "/opt/a.jar" becomes "opt/a.jar"; "C:\dir\a" becomes "dir\a".
     */
    public static String getRelativePathName(String fileName) {

        File file = new File(fileName);
        if (isPathNameAbsolute(file)) {
            String absolutePath = file.getPath();
            int fileNameStart = -1;
            if (absolutePath.charAt(1) == ':') { // Dos path name with a drive letter
                fileNameStart = (absolutePath.charAt(2) == File.separatorChar ? 3 : 2);
            } else if (absolutePath.startsWith(File.separator + File.separator)) { // UNC path name
                // For UNC names the cut falls after the server name. "\\srv\share\f" gives
                // "share\f".
                fileNameStart = absolutePath.indexOf(File.separator, 2);
                if (fileNameStart != -1) // Skip the next File.separator char
                    fileNameStart++;
            } else if (absolutePath.startsWith(File.separator)) { // UNIX path name
                fileNameStart = 1;
            }

            if (fileNameStart != -1)
                fileName = absolutePath.substring(fileNameStart);
        }

        return fileName;
    }

    public static String formatFileName(String fileName, String platform) {

        fileName = fileName.replace('\\', '/');
        // Only the "../" text is removed and the directory before it stays. "a/../b" becomes
        // "a/b", and "..\lib\x" becomes "lib/x".
        fileName = fileName.replaceAll("\\.\\./", ""); // Remove directory effecting mechanics -
                                                        // dot paths

        fileName = getRelativePathName(fileName);

        // If the filename is not relative to the specified platform directory, assume that it needs the platform

        if (platform != null && platform.length() != 0 && !fileName.startsWith(platform))
            fileName = platform + fileName;

        // The platform is prepended as given, with no separator added. Platform "p/" with "lib/x"
        // gives "p/lib/x". A name already starting with the platform is left alone.
        return fileName;

    } // end of formatFileName method

    public void addWorker(FactoryWorker value) {

        TraceLogger.getInstance().trace(new Object[] { value });

        getWorkers().add(value);

    } // end of addWorker method

    public void startWorkers() {

        TraceLogger.getInstance().trace();

        FactoryWorker worker = null;

        // Workers run in the order from getOrderedWorkers, not the order they were added.
        for (Enumeration e = getOrderedWorkers().elements(); e.hasMoreElements();) {
            worker = (FactoryWorker) e.nextElement();
            worker.doWork();
        }

    } // end of startWorkers method

    public void startCleanup() {

        TraceLogger.getInstance().trace();

        FactoryWorker worker = null;

        for (Enumeration e = getOrderedWorkers().elements(); e.hasMoreElements();) {
            worker = (FactoryWorker) e.nextElement();
            worker.doCleanup();
        }

    } // end of startCleanup method

    /**
     * The linkage counter starts at 0 and is returned as its decimal string. After reset and two
     * increments it reads "2".
     */
    public void resetLinkageModifier() {

        linkageModifier = 0;

    } // end of resetLinkageModifier method

    public void incrementLinkageModifier() {

        linkageModifier++;

    } // end of increment LinkageModifier method

    public String getLinkageModifier() {

        return String.valueOf(linkageModifier);

    } // end of getLinkageModifier method

    public Properties firstAvailableProperties() {

        Object temp[] = getTranslatedProperties().values().toArray();
        return (Properties) temp[0]; // Return the first element

    } // end of firstAvailableProperties method

    /**
     * Synchronized, so two callers cannot interleave filling and writing the one BundleMaker.
     */
    public synchronized void writePropertiesToBundles() {

        TraceLogger.getInstance().trace();

        // Non-translatable strings are copied in first and translation is processed next. The
        // write comes last so both sets end up in the bundles.
        for (Enumeration e = getNonTranslatableStrings().keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            String value = (String) getNonTranslatableStrings().get(key);
            getBundleMaker().setProperty(key, value);
        }

        getBundleMaker().processTranslation(getTranslatableStringsTable());
        getBundleMaker().writePropertiesToBundles();

    } // end of writePropertiesToBundles method

    public File serializedFile() {

        return new File(serializedFileName());

    } // end of serializedFile method

    public String serializedFileName() {

        return getId() + ".ser"; //$NON-NLS-1$

    } // end of serializedFileName method

    public abstract void generate();

    protected void addVariables(Suite suite) {

        TraceLogger.getInstance().trace(new Object[] { suite });

        for (Enumeration e = getVariables().elements(); e.hasMoreElements();) {
            // A failure on one variable is logged and the loop goes on, so the remaining variables
            // are still added.
            try {
                suite.addVariable((VariableModel) e.nextElement());
            } catch (Exception ve) {
                JSDTMessage ne = MessageManager.getPopulatedJMO("logMessage13", "Factory", 0);
                ne.setDetails(ve);
                MessageDisplayer.displayMessage(ne);
            }
        }

    } // end of addVariables method

    public void replicateProperty(String propertyName, String newPropertyName) {

        TraceLogger.getInstance().trace(new Object[] { propertyName, newPropertyName });

        // The translatable table is checked first. A name in neither table copies nothing, and an
        // existing entry under the new name is overwritten.
        if (getTranslatableStringsTable().containsKey(propertyName)) {
            getTranslatableStringsTable().put(newPropertyName, getTranslatableStringsTable().get(propertyName));
        } else if (getNonTranslatableStrings().containsKey(propertyName)) {
            getNonTranslatableStrings().put(newPropertyName, getNonTranslatableStrings().get(propertyName));
        }

    } // end of replicateProperty method

    public String getBaseXMLName() {

        return baseXMLName;

    } // end of getBaseXMLName method

    public void setBaseXMLName(String value) {

        baseXMLName = value;

    } // end of setBaseXMLName method

    public String getXmlFilename() {

        return xmlFileName;

    } // end of getXmlFilename method

    public void setXmlFilename(String s) {

        xmlFileName = s;

    } // end of setXmlFilename method

    public BundleMaker getBundleMaker() {

        if (bundleMaker == null) {
            bundleMaker = new BundleMaker(this);
        }

        return bundleMaker;

    } // end of getBundleMaker method

    /**
     * Bundle name is the package name, a dot, then the id. Package "a.b" with id "s1" gives
     * "a.b.s1".
     */
    public String getBundleName() {

        return getBundlePackageName() + "." + getId(); //$NON-NLS-1$

    } // end of getBundleName method

    /**
     * Returns the packageName.
     * 
     * @return String
     */
    public abstract String getBundlePackageName();

    /**
     * Returns the id.
     * 
     * @return String
     */
    public String getId() {

        return id;

    } // end of getId method

    /**
     * Sets the id.
     * 
     * @param id
     *            The id to set
     */
    public void setId(String id) {

        // Validation runs first. The id is still stored whenever displayMessage returns, even if
        // it was rejected.
        validateId(id);
        this.id = id;

    } // end of setId method

    /**
     * Validates that a String is a valid suite or bean id, used in creating filenames and directory names.
     * 
     * @param id
     */
    public boolean isStringValidForFilename(String id) {

        // The id must not be null. An empty id passes, because the length check allows it and the
        // loop never runs.
        boolean returnVal = true;

        // Check that the length is small enough
        if (id.length() > MAX_ID_LENGTH)
            returnVal = false;

        // Every character is checked even after a failure. "my.bean-1" passes; "my bean" fails on
        // the space.
        for (int i = 0; i < id.length(); i++) {
            // Valid chars can only contain alpha numeric, hyphen, underscore, and period.  Reject any others
            if (VALID_ID_CHARS.indexOf(id.charAt(i)) == -1) {
                returnVal = false;
            }
        }

        return returnVal;

    } // end of isStringValidForFilename method

    /**
     * Validates the id property for appropriate characters.
     * 
     */
    private void validateId(String id) {

        JSDTMessage ne = null;

        if (!isStringValidForFilename(id)) {
            // Only BeanFactory and SuiteFactory report a rejected id. Other subclasses accept it
            // silently.
            if (this instanceof BeanFactory)
                ne = MessageManager
                        .getPopulatedJMO(ResourceStringManager.mainManagerNLS(), "logMessage154",
                                "SuiteFactory", 1, new String[] { id });
            else if (this instanceof SuiteFactory)
                ne = MessageManager
                        .getPopulatedJMO(ResourceStringManager.mainManagerNLS(), "logMessage155",
                                "BeanFactory", 1, new String[] { id });

            if (ne != null) {
                ne.setExitFlag(true);
                MessageDisplayer.displayMessage(ne);
            }
        }

        return;

    } // end of validateId method

    public boolean getDebugFlag() {

        return debugFlag;

    } // end of getDebugFlag method

    /** 
     * Sets the debug flag and logs that the debug attribute is deprecated.
     */
    public void setDebugFlag(boolean value) {

        // Any call logs the deprecation, whatever the value. The flag already defaults to true.
        logDeprecatedAttribute("debug");
        debugFlag = value;

    } // end of setDebugFlag method

    public Hashtable getLanguageDatas() {

        if (languageDatas == null) {
            languageDatas = new Hashtable();
        }

        return languageDatas;
    } // end of getLanguageDatas method

    public Hashtable getFileListDatas() {

        if (fileListDatas == null) {
            fileListDatas = new Hashtable();
        }

        return fileListDatas;
    } // end of getFileListDatas method

    /**
     * Returns a new Vector of the locale values. HashMap gives no set order, so neither does this
     * list.
     */
    public Vector getLocalesVector() {

        return new Vector(getTranslationLanguages().values());

    } // end of getLocalesVector method

    public HashMap getTranslationLanguages() {

        if (translationLanguages == null) {
            translationLanguages = new HashMap();
        }

        return translationLanguages;

    } // end of getTranslationLanguages method

    public Vector getOS() {

        if (os == null) {
            os = new Vector();
        }

        return os;

    } // end of getOS method

    public void setOS(Vector os) {

        this.os = os;

    } // end of setOS method

    /**
     * Once set, the Suite is cached and returned on later calls even if the active Suite changes.
     */
    public Suite getTempSuite() {

        if (tempSuite == null) {
            // reuse the active Suite if there is one
            if (Suite.getInstance() != null) {
                tempSuite = Suite.getInstance();
            } else {
                // otherwise create a temporary Suite backed by a throwaway properties file
                String fname = "tempsuite"; //$NON-NLS-1$
                // An empty tempsuite.properties exists in the working directory while the
                // SuiteDescription is built. A failure to create it is logged, and construction
                // still goes ahead.
                File dud = new File(fname + ".properties"); //$NON-NLS-1$
                if (!dud.exists()) {
                    try {
                        dud.createNewFile();
                    } catch (Exception e) {
                        JSDTMessage ne = MessageManager.getPopulatedJMO("logMessage2", "Factory", 0);
                        ne.setDetails(e);
                        MessageDisplayer.displayMessage(ne);
                    }
                }
                tempSuite = new Suite(new SuiteDescription(fname));
                // The file is deleted whether or not this method created it.
                dud.delete();
            }
        }

        return tempSuite;
    } // end of getTempSuite method

    /**
     * Built once, with one empty Properties per locale known at the first call. Locales added
     * later get no entry.
     */
    public Hashtable getTranslatedProperties() {

        if (translatedProperties == null) {
            translatedProperties = new Hashtable();
            Enumeration e = getLocalesVector().elements();
            while (e.hasMoreElements()) {
                translatedProperties.put(e.nextElement(), new Properties());
            }
        }

        TraceLogger.getInstance().trace(translatedProperties);

        return translatedProperties;

    } // end of getTranslatedProperties method

    public Hashtable getTranslatableStringsTable() {

        if (translatableStringsTable == null) {
            translatableStringsTable = new Hashtable();
        }

        return translatableStringsTable;

    } // end of getTranslatableStringsTable method

    public Properties getNonTranslatableStrings() {

        if (nonTranslatableStrings == null) {
            nonTranslatableStrings = new Properties();
        }

        return nonTranslatableStrings;

    } // end of getNonTranslatableStrings method

    private Vector getWorkers() {

        if (workers == null) {
            workers = new Vector();
        }
        return workers;
    } // end of getWorkers method

    private Vector getWorkerOrder() {

        Vector returnVal = new Vector();

        // The order list comes from the first worker added. With no workers it is empty.
        if (!getWorkers().isEmpty())
            returnVal = ((FactoryWorker) getWorkers().firstElement()).getWorkerOrder();

        return returnVal;

    } // end of getWorkerOrder method

    private Vector getOrderedWorkers() {

        Vector orderedWorkers = new Vector();

        Vector workers = new Vector(getWorkers());

        FactoryWorker orderedWorker = null;
        FactoryWorker worker = null;

        Enumeration orderedTypes = getWorkerOrder().elements();

        while (orderedTypes.hasMoreElements()) {
            Class orderedClass = (Class) orderedTypes.nextElement();
            Enumeration e = getWorkers().elements();
            while (e.hasMoreElements()) {
                worker = (FactoryWorker) e.nextElement();
                // Classes must match exactly, so a subclass of a listed type does not count as
                // that type.
                if (orderedClass == worker.getClass()) {
                    orderedWorkers.add(worker);
                    // Matched workers are removed from the copy so the addAll below appends only
                    // the unmatched ones, in the order they were added.
                    workers.remove(worker);
                }
            }
        }

        // If there are workers that were not ordered, put them at the end
        orderedWorkers.addAll(workers);

        TraceLogger.getInstance().trace(orderedWorkers);

        return orderedWorkers;

    } // end of getOrderedWorkers method

    public void setDefaultTranslationLanguage(String value) {

        defaultTranslationLanguage = value;

    } // end of setDefaultTranslationLanguage method

    public String getDefaultTranslationLanguage() {

        return defaultTranslationLanguage;

    } // end of getDefaultTranslationLanguage method

    public Vector getVariables() {

        if (variables == null) {
            variables = new Vector();
        }
        return variables;

    } // end of getVariables method

    public void setVariables(Vector value) {

        getVariables().addAll(value);

    } // end of setVariables method

    /**
     * @return Returns the fileExistsProperties.
     */
    public Hashtable getFileExistsProperties() {

        if (fileExistsProperties == null) {
            fileExistsProperties = new Hashtable();
        }
        return fileExistsProperties;

    } // end of getFileExistsProperties method

    /**
     * @return Returns the translatedMessagesToBeValidated.
     */
    public Hashtable getTranslatedMessagesToBeValidated() {

        if (translatedMessagesToBeValidated == null) {
            translatedMessagesToBeValidated = new Hashtable();
        }
        return translatedMessagesToBeValidated;

    } // end of getTranslatedMessagesToBeValidated method

    public abstract String getVariablePrefix();

    public void setUnixFlag(boolean flag) {

        isUnix = flag;

    } // end of setUnixFlag method

    public boolean getUnixFlag() {

        return isUnix;

    } // end of getUnixFlag method

    /**
     * Separators follow the target-platform flag, not the host. The default is false, giving '\'
     * and ';'; the unix flag gives '/' and ':'.
     */
    public char getFileSeparator() {

        char c = '\\';

        if (getUnixFlag()) {
            c = '/';
        }

        return c;

    } // end of getFileSeparator method

    public char getPathSeparator() {

        char c = ';';

        if (getUnixFlag()) {
            c = ':';
        }

        return c;

    } // end of getPathSeparator method

    protected void logDebugMessage(int fixKey, boolean wrapMessage, boolean addMessage, String details) {

        if (getDebugFlag())
            JSDTMessageLogger.logMessage(fixKey, wrapMessage, addMessage, details);

    } // end of logDebugmessage method

    protected void logDebugMessage(int fixKey, boolean wrapMessage, boolean addMessage) {

        if (getDebugFlag())
            JSDTMessageLogger.logMessage(fixKey, wrapMessage, addMessage);

    } // end of logDebugmessage method

    /**
     * Uses the binary wrapper path or else the suites directory, adds a trailing host separator
     * and creates the directory if missing. "/out" becomes "/out/". The result of mkdirs is not
     * checked.
     */
    public String getSerializedFilePath() {

        String path = getBinaryWrapperPath();

        if (path == null)
            path = BeanUtils.getSuitesDir();

        if (!path.endsWith(System.getProperty("file.separator"))) //$NON-NLS-1$
            path = path + System.getProperty("file.separator"); //$NON-NLS-1$

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return path;
    } // end of getSerializedFilePath method

    /***************************************************************************
     * 
     * Set the Path to where the JiswrapperBinary file will be written to disk.
     * Only the first non-null value is kept.
     * 
     * @param pathOfFile
     **************************************************************************/

    public void setBinaryWrapperPath(String pathOfFile) {

        // No call can clear or replace a non-null path. A null argument leaves it unset, so a
        // later call can still set it.
        if (this.binaryWrapperPath == null) {
            this.binaryWrapperPath = pathOfFile;
        }

        return;

    } // end of setBinaryWrapperPath method

    /***************************************************************************
     * 
     * Get the Path to where the JiswrapperBinary file will be written to disk.
     * 
     * @return String
     **************************************************************************/

    public String getBinaryWrapperPath() {

        return binaryWrapperPath;

    } // end of getBinaryWrapperPath method

    public static void logDeprecatedAttribute(String att) {
        JSDTMessage deprecationMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Deprecated XML Attribute", "Factory",
                1, new String[] { att });
        deprecationMessage.setExitFlag(false);
        MessageDisplayer.displayMessage(deprecationMessage);
    }

    public static void logDeprecatedElement(String element) {
        JSDTMessage deprecationMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Deprecated XML Element", "Factory",
                1, new String[] { element });
        deprecationMessage.setExitFlag(false);
        MessageDisplayer.displayMessage(deprecationMessage);
    }

    /**
     * @return The current master handler.
     */
    public FactoryHandler getMasterHandler() {
        // Unlike ContentHandler.getCurrentHandler, an empty stack gives null here with no message.
        FactoryHandler h = null;
        try {
            h = (FactoryHandler) getMasterHandlers().peek();
        } catch (EmptyStackException ese) {
            h = null;
        }
        return h;
    }

    /**
     * Pushed from ContentHandler.updateCurrentHandler and popped there at the matching end tag.
     */
    public void pushMasterHandler( FactoryHandler fh ) {
        getMasterHandlers().push(fh);

    }
    
    public Conditional getConditional() {
        return conditional;
    }

    public void setConditional(Conditional conditional) {
        this.conditional = conditional;
    }

    public Stack getMasterHandlers() {
        if (masterHandlers == null) {// lazy initialize
            masterHandlers = new Stack();
        }
        return (this.masterHandlers);
    }

    private String baseXMLName = null;

    private BundleMaker bundleMaker = null;

    private boolean debugFlag = true;

    private String id = null;

    private Vector os = null;

    private HashMap translationLanguages = null;

    private Hashtable translatedProperties = null;

    private Hashtable languageDatas = null;

    private Hashtable fileListDatas = null;

    private Suite tempSuite = null;

    private Vector workers = null;

    private Hashtable translatableStringsTable = null;

    private Properties nonTranslatableStrings = null;

    private String defaultTranslationLanguage = null;

    private Vector variables = null;

    // Whether the target platform is Unix
    private boolean isUnix = false;

    private String binaryWrapperPath = null;

    private String xmlFileName = null;

    // Properties to keep track of "file exists" variables
    private Hashtable fileExistsProperties = null;
    
    // Counter used to distinguish linkage variables
    private int linkageModifier = 0;

    // Stack of master handlers
    private Stack masterHandlers;

    /** The condition being read; taken by the handler of the element the condition belongs to. */
    private Conditional conditional;

    private final static String VALID_ID_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" + "1234567890-_."; //$NON-NLS-1$
    /**
     * Ids of up to 200 characters are accepted; 201 is rejected.
     */
    private final static int MAX_ID_LENGTH = 200;

    // Hashtable of translated messages that still need validation
    private Hashtable translatedMessagesToBeValidated = null;

} // end of class
