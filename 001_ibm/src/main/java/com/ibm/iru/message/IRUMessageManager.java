package com.ibm.iru.message;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.common.message.MessagePropertySet;
import com.ibm.jsdt.common.message.SearchStructure;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

/**
 * IRUMessageManager is responsible for all interaction with IRUMessages.<p>
 * IRUMessageManager is in charge of coordinating the IRUMessageAbstraction
 * object with the MessageManager's SearchStructure class.  All JSDT messages 
 * should be created via this class.  Additional support is provided by the
 * IRUMessageTokenAbstraction class that is used in conjunction with the 
 * IRUMessageToken class, which is used to display tokens within JSDT messages.<p>
 * 
 * @see com.ibm.jsdt.common.message.MessageManager
 * @see com.ibm.iru.message.IRUMessageAbstraction
 * @see com.ibm.iru.message.IRUMessageTokenAbstraction
 * @see com.ibm.jsdt.common.message.SearchStructure
 */
public class IRUMessageManager {

    private final static String copyright0 = "Licensed Materials - Property of IBM";
    private final static String copyright1 = "5724-F71 5724-J10";
    private final static String copyright2 = "(C) Copyright IBM Corp. 2004 All Rights Reserved.";
    private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private final static String CLASSNAME = "com.ibm.jsdt.common.message.IRUMessageManager";

    /**
     * Shared by every caller in the process. IRUMessageToken reads it once, in its constructor, to
     * decide whether the token shows its passed-in value or the default from
     * IRUMessageTokenAbstraction. createJMOsForOneDisplayType sets it true while building and
     * clears it before each return.
     */
    private static boolean useDefaultMessageTokens = false;

    /*
     *  IRUMessageAbstraction
     */

    /**
    * This method is responsible for determining if the combination of resource 
    * bundle and resource bundle key are valid.  The IRUMessageAbstraction has one
    * MessageAbstraction object for each group of messages.  In order for a 
    * message to be valid, a MessageAbstraction object must exist in the 
    * IRUMessageAbstraction.
    * @param resourceBundle the message resource bundle.
    * @param resourceBundleKey the message resource bundle key.
    */
    protected static boolean messageAbstractionExists(String resourceBundle,
            String resourceBundleKey) {
        // A null bundle or key is reported as not existing instead of being handed to isKeyValid.
        if (resourceBundle == null || resourceBundleKey == null)
            return false;
        else
            return IRUMessageAbstraction.getMessageAbstraction().isKeyValid(
                    resourceBundle, resourceBundleKey);
    }

    /*
     * IRUMessageTokenAbstraction
     */

    /**
    * This method is responsible for determining if the combination of resource 
    * bundle, resource bundle key and token id are valid.  The IRUMessageTokenAbstraction 
    * has one MessageTokenAbstraction object for each group of message tokens.  
    * In order for a message token to be valid, a MessageTokenAbstraction object 
    * must exist in the IRUMessageTokenAbstraction.
    * @param resourceBundle the message resource bundle.
    * @param resourceBundleKey the message resource bundle key.
    * @param id The id for the MessageToken.
    */
    protected static boolean messageTokenAbstractionExists(String resourceBundle,
            String resourceBundleKey, int id) {
        if (resourceBundle == null || resourceBundleKey == null)
            return false;
        else
            return IRUMessageTokenAbstraction.getMessageTokenAbstraction().isKeyValid(
                    resourceBundle, resourceBundleKey, id);
    }

    /*
     * IRUMessageAbstraction and IRUMessageTokenAbstraction
     */

    /**
     * The method is responsible for returning the string message value for the 
     * combination of resource bundle and resource bundle key from the 
     * MessageAbstraction property that matches the property name passed in.
     * @param resourceBundle the message resource bundle.
     * @param resourceBundleKey the message resource bundle key.
     * @param propertyName the MessagePropertySet property.
     */
    protected static String getAbstractProperty(String resourceBundle,
            String resourceBundleKey, String propertyName) {
        // Yields null when the bundle and key pair is not registered, so callers must allow for a
        // null result.
        return messageAbstractionExists(resourceBundle, resourceBundleKey) ? IRUMessageAbstraction.getMessageAbstraction().getMessagePropertySet(
                resourceBundle, resourceBundleKey).getProperty(propertyName)
                : null;
    }

    /**
     * The method is responsible for returning the string message value for the
     * MessageAbstraction property that matches the property name passed in.
     * The resourceBundle name and keys are provided by the IRUMessage object
     * that is passed in.
     * @param pdm the IRUMessage that holds the resource bundle data.
     * @param propertyName the property name to get value for.
     */
    protected static String getAbstractProperty(IRUMessage pdm,
            String propertyName) {
        // A null message yields null, as does an unregistered bundle and key pair.
        if (pdm == null)
            return null;
        else {
            String resourceBundle = pdm.getResourceBundle();
            String resourceBundleKey = pdm.getResourceBundleKey();
            return messageAbstractionExists(resourceBundle, resourceBundleKey) ? IRUMessageAbstraction.getMessageAbstraction().getMessagePropertySet(
                    resourceBundle, resourceBundleKey).getProperty(propertyName)
                    : null;
        }
    }

    /**
     * The method is responsible for returning the string message value for the 
     * combination of resource bundle, resource bundle key and token id from the 
     * MessageTokenAbstraction property that matches the property name passed in.
     * @param resourceBundle the message resource bundle.
     * @param resourceBundleKey the message resource bundle key.
     * @param id the id number of the MessageToken
     * @param propertyName the MessagePropertySet property.
     */
    protected static String getAbstractProperty(String resourceBundle,
            String resourceBundleKey, int id, String propertyName) {
        return messageTokenAbstractionExists(resourceBundle, resourceBundleKey,
                id) ? IRUMessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(
                resourceBundle, resourceBundleKey, id).getProperty(propertyName)
                : null;
    }

    /**
     * The method is responsible for returning the string message value for the
     * MessageTokenAbstraction property that matches the property name passed in.
     * The resourceBundle name and keys are provided by the IRUMessageToken
     * object that is passed in.
     * @param pdm IRUMessageToken that holds the resource bundle data.
     * @param propertyName the MessagePropertySet property to return the
     * value for.
     */
    protected static String getAbstractProperty(IRUMessageToken pdm,
            String propertyName) {
        // A null token yields null, as does an unregistered bundle, key and id combination.
        if (pdm == null)
            return null;
        else {
            String resourceBundle = pdm.getResourceBundle();
            String resourceBundleKey = pdm.getResourceBundleKey();
            int id = pdm.getId();
            return messageTokenAbstractionExists(resourceBundle,
                    resourceBundleKey, id) ? IRUMessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(
                    resourceBundle, resourceBundleKey, id).getProperty(
                    propertyName) : null;
        }
    }

    /**
     * The method is responsible for returning the number of tokens associated
     * with a message.  Each message may be built with a different number of
     * tokens.  The message has a format {#} for each token that may be
     * in the message.
     * @param resourceBundle the message resource bundle
     * @param resourceBundleKey the message resource bundle key.
     */
    protected static int getMessageTokenSize(String resourceBundle,
            String resourceBundleKey) {
        // Unlike the property lookups, no existence or null check is made before the pair is
        // passed on.
        return IRUMessageAbstraction.getMessageAbstraction().getTokenSize(
                resourceBundle, resourceBundleKey);
    }

    protected static boolean isResourceBundleValid(String resourceBundle) {
        // Only the bundle name is checked, as a one-element composite key with no resource bundle
        // key.
        return IRUMessageAbstraction.getMessageAbstraction().isKeyValid(
                MessageManager.buildCompositeKey(resourceBundle));
    }

    /**
     * The method is responsible for returning the valid MessagePropertySet
     * property names for a MessageAbstraction.
     */
    protected static String[] getMessageAbstractionPropertyNames() {
        // The returned object is discarded; the call comes first so that messageAbstractions is
        // read only after getMessageAbstraction has run. Entry 0 is taken as representative of all
        // entries, so the array must hold at least one.
        IRUMessageAbstraction.getMessageAbstraction();
        return IRUMessageAbstraction.messageAbstractions[0].getPropertyNames();
    }

    /**
     * The method is responsible for returning the valid MessagePropertySet
     * property names for a MessageTokenAbstraction.
     */
    protected static String[] getMessageTokenAbstractionPropertyNames() {
        // Same pattern as for the message abstractions: getMessageTokenAbstraction runs first,
        // then entry 0 of messageTokenAbstractions is read.
        IRUMessageTokenAbstraction.getMessageTokenAbstraction();
        return IRUMessageTokenAbstraction.messageTokenAbstractions[0].getPropertyNames();
    }

    protected static boolean isValidMessagePropertyName(String propertyName) {
        // Checked against entry 0 only, after getMessageAbstraction has run.
        IRUMessageAbstraction.getMessageAbstraction();
        return IRUMessageAbstraction.messageAbstractions[0].isPropertyValid(propertyName);
    }

    protected static boolean isValidMessageTokenPropertyName(String propertyName) {
        // Checked against entry 0 only, after getMessageTokenAbstraction has run.
        IRUMessageTokenAbstraction.getMessageTokenAbstraction();
        return IRUMessageTokenAbstraction.messageTokenAbstractions[0].isPropertyValid(propertyName);
    }

    /*
     * createJMOsForOneDisplayType
     */

    /**
    * returns collection of JMOs that have displayTypes in common
    **/
    public static Vector createJMOsForOneDisplayType(int presentationCommon)
            throws CloneNotSupportedException {
        // Delegates with the default locale from BeanUtils.
        return createJMOsForOneDisplayType(presentationCommon,
                BeanUtils.getDefaultLocale());
    }

    /**
     * Builds a collection of message objects for each of the 
     * resource bundles within the IRUMessageAbstraction class.
     * @param presentationCommon an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @param localeOfText the locale for the text of the message.
     * @return <b>Vector</b> a collection of message objects.
     * @throws CloneNotSupportedException
     */
    public static Vector createJMOsForOneDisplayType(int presentationCommon,
            Locale localeOfText) throws CloneNotSupportedException {
        // Collect the message objects of every resource bundle.
        Vector vMessage = new Vector();
        // Runs the per-bundle build once for each name in RB_NAMES and appends the results in
        // bundle order. Each of those calls sets and clears the token flag itself.
        for (int j = 0; j < IRUMessageAbstraction.RB_NAMES.length; j++) {
            Vector vJMOs = createJMOsForOneDisplayType(presentationCommon,
                    IRUMessageAbstraction.RB_NAMES[j], localeOfText);
            for (int i = 0; i < vJMOs.size(); i++) {
                vMessage.addElement(vJMOs.elementAt(i));
            }
        }
        return vMessage;
    }

    /**
     * Builds a collection of message objects for one of the 
     * resource bundles within the IRUMessageAbstraction class.
     * @param presentation an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @param resourceBundle the name of the resource bundle
     * @return <b>Vector</b> a collection of message objects.
     * @throws CloneNotSupportedException
     */
    public static Vector createJMOsForOneDisplayType(int presentation,
            String resourceBundle) throws CloneNotSupportedException {
        return createJMOsForOneDisplayType(presentation, resourceBundle,
                BeanUtils.getDefaultLocale());
    }

    /**
     * Builds a collection of message objects for one of the 
     * resource bundles within the IRUMessageAbstraction class.
     * @param presentation an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @param resourceBundle the name of the resource bundle
     * @param localeOfText the locale for the text of the message.
     * @return <b>Vector</b> a collection of message objects.
     * @throws CloneNotSupportedException
     */
    public static Vector createJMOsForOneDisplayType(int presentation,
            String resourceBundle, Locale localeOfText)
            throws CloneNotSupportedException {
        // Create the collection to hold the messages.
        Vector vMessage = new Vector();

        // Use the default IRUMessageToken objects to create the message.
        setUseDefaultMessageTokens(true);

        // Determine if the IRUMessageAbstraction has been setup.
        if (IRUMessageAbstraction.messageAbstractions.length <= 0
                || !IRUMessageAbstraction.messageAbstractions[0].isPropertyValid("resourceBundle")
                || !IRUMessageAbstraction.messageAbstractions[0].isPropertyValid("presentation")) {
            // Every return path clears the flag again, so it is true only while messages are being
            // built here.
            setUseDefaultMessageTokens(false);
            return vMessage;
        }

        // Build a key object
        String[] keys = MessageManager.buildCompositeKey(
                "resourceBundle", "presentation");

        // Check if the presentation integer is valid
        if (!isPresentationMaskValid(presentation)) {
            // Rejects values outside 1 to 63 before the stricter membership test below.
            setUseDefaultMessageTokens(false);
            return vMessage;
        }

        // Check if the presentation integer is part of the Constants
        // that have mask values
        boolean presValid = false;
        // The presentation must equal one of PRESENTATION_VALUES exactly. A value in range that is
        // not listed still yields an empty collection.
        for (int i = 0; i < MessageAbstraction.PRESENTATION_VALUES.length
                && !presValid; i++) {
            if (presentation == MessageAbstraction.PRESENTATION_VALUES[i])
                presValid = true;
        }
        if (!presValid) {
            setUseDefaultMessageTokens(false);
            return vMessage;
        }

        // Create a search structure object that only reads values from
        // IRUMessageAbstraction.messageAbstractions
        IRUMessageAbstraction.getMessageAbstraction();
        // Searches on the same two properties confirmed above, resourceBundle and presentation.
        SearchStructure searchStructure = new SearchStructure(
                IRUMessageAbstraction.messageAbstractions, keys,
                false);

        // Use the search structure object to get the matching messageAbstractions
        // that have the correct resource bundle along with all the presentation
        // values that make up the passed in presentation. 
        try {
        if (searchStructure.isValid()) {
            // Build the collection of IRUMessage objects.
            keys[0] = resourceBundle;

            // Mask values only run to the combined value 63 no need to
            // loop past that value.
            for (int i = 1; i <= 63; i++) {
                // If the key integer contains every bit of the passed in
                // integer, add an IRUMessage object for each of its
                // MessageAbstractions.
                if ((i & presentation) == presentation) {
                    // i runs over every stored mask that contains all bits of presentation. For
                    // example, presentation 2 (binary 000010) matches i = 2, 3, 6, 7, ... 63, 32
                    // masks in all. keys[0] already holds the bundle name, and keys[1] is the
                    // decimal text of i, the same form isNewPresentationValidForMessage parses
                    // back with Integer.parseInt.
                    keys[1] = Integer.toString(i);
                    // A null result means no message abstraction has this bundle and mask, and the
                    // mask is skipped.
                    ArrayList msgAbstractions = searchStructure.getArrayListOfPropertySets(keys);
                    MessagePropertySet propSet;
                    if (msgAbstractions != null) {
                        for (int j = 0; j < msgAbstractions.size(); j++) {
                            propSet = (MessagePropertySet) msgAbstractions.get(j);
                            // Because the token flag is true here, any IRUMessageToken constructed
                            // during this call records defaultValue true and later shows its
                            // default instead of a passed-in value. The creator found by
                            // getCreator is IRUMessageManager itself, since this method is the
                            // caller.
                            IRUMessage msg = getPopulatedJMO(propSet.getResourceBundle(),
                                    propSet.getResourceBundleKey(), CLASSNAME,
                                    0);
                            // Overwrites the displayType 0 given above with the requested
                            // presentation, not with the matched mask i.
                            msg.setPresentation(presentation);
                            vMessage.addElement(msg);
                        }
                    }
                }
            }
        }

        } finally {
            // The normal exit clears the flag, as the early returns do, also when building throws.
            setUseDefaultMessageTokens(false);
        }
        return vMessage;
    }

    /*
     * IRUMessage
     */

    /**
     * Get a filled in IRUMessage object from the first resource bundle.
     * The IRUMessage object is populated with the MessageAbstraction 
     * data for the combination of resource bundle and resource bundle key.
     * @param resourceBundleKey the resource bundle key for the message.
     * @param className the class name that created the message.
     * @param displayType an integer value used to build all the messages in
     * a file.
     * @return <b>IRUMessage</b> the message used to display information to
     * the user.
     * @throws CloneNotSupportedException
     */
    public static IRUMessage getPopulatedJMO(String resourceBundleKey,
            String className, int displayType)
            throws CloneNotSupportedException {
        // Uses the first name in RB_NAMES, with no tokens, details or additional values, and the
        // default locale.
        return getPopulatedJMO(IRUMessageAbstraction.RB_NAMES[0], resourceBundleKey,
                className, displayType, null, null,
                BeanUtils.getDefaultLocale(), null);
    }

    /**
     * Get a filled in IRUMessage object.
     * The IRUMessage object is populated with the MessageAbstraction 
     * data for the combination of resource bundle and resource bundle key.
     * @param resourceBundle the resource bundle for the message.
     * @param resourceBundleKey the resource bundle key for the message.
     * @param className the class name that created the message (should
     * be the fully qualified name).
     * @param displayType an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @param tokenValues an array that contains the actual values 
     * to use for each token.
     * @param details the details of the message.
     * @param localeOfText the locale for the text of the message.
     * @param additionalValues further values handed to the message.
     * @return <b>IRUMessage</b> the message used to display information to
     * the user.
     * @throws CloneNotSupportedException
     */
    public static IRUMessage getPopulatedJMO(String resourceBundle,
            String resourceBundleKey, String className, int displayType,
            String[] tokenValues, String details, Locale localeOfText,
            String[] additionalValues) throws CloneNotSupportedException {
        // Every getPopulatedJMO overload ends here, so getCreator sees the frame of the code that
        // called the outermost overload.
        return (new IRUMessage(resourceBundle, resourceBundleKey, getCreator(),
                className, displayType, tokenValues, details, additionalValues,
                localeOfText));
    }

    /**
     * Get a filled in IRUMessage object.
     * The IRUMessage object is populated with the MessageAbstraction 
     * data for the combination of resource bundle and resource bundle key.
     * @param resourceBundle the resource bundle for the message.
     * @param resourceBundleKey the resource bundle key for the message.
     * @param className the class name that created the message (should
     * be the fully qualified name).
     * @param displayType an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @return <b>IRUMessage</b> the message used to display information to
     * the user.
     * @throws CloneNotSupportedException
     */
    public static IRUMessage getPopulatedJMO(String resourceBundle,
            String resourceBundleKey, String className, int displayType)
            throws CloneNotSupportedException {
        return getPopulatedJMO(resourceBundle, resourceBundleKey, className,
                displayType, null, null, BeanUtils.getDefaultLocale(),
                null);
    }

    /**
     * Get a filled in IRUMessage object.
     * The IRUMessage object is populated with the MessageAbstraction 
     * data for the combination of resource bundle and resource bundle key.
     * @param resourceBundle the resource bundle for the message.
     * @param resourceBundleKey the resource bundle key for the message.
     * @param className the class name that created the message (should
     * be the fully qualified name).
     * @param displayType an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @param localeOfText the locale for the text of the message.
     * @return <b>IRUMessage</b> the message used to display information to
     * the user.
     * @throws CloneNotSupportedException
     */
    public static IRUMessage getPopulatedJMO(String resourceBundle,
            String resourceBundleKey, String className, int displayType,
            Locale localeOfText) throws CloneNotSupportedException {
        return getPopulatedJMO(resourceBundle, resourceBundleKey, className,
                displayType, null, null, localeOfText, null);
    }

    /**
     * Get a filled in IRUMessage object with the given token values.
     * @param resourceBundle the resource bundle for the message.
     * @param resourceBundleKey the resource bundle key for the message.
     * @param className the class name that created the message.
     * @param displayType an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @param tokenValues an array that contains the actual values 
     * to use for each token.
     * @throws CloneNotSupportedException
     */
    public static IRUMessage getPopulatedJMO(String resourceBundle,
            String resourceBundleKey, String className, int displayType,
            String[] tokenValues) throws CloneNotSupportedException {
        return getPopulatedJMO(resourceBundle, resourceBundleKey, className,
                displayType, tokenValues, null, BeanUtils.getDefaultLocale(),
                null);
    }

    /**
     * Get a filled in IRUMessage object.
     * The IRUMessage object is populated with the MessageAbstraction 
     * data for the combination of resource bundle and resource bundle key.
     * @param resourceBundle the resource bundle for the message.
     * @param resourceBundleKey the resource bundle key for the message.
     * @param className the class name that created the message (should
     * be the fully qualified name).
     * @param displayType an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @param tokenValues an array that contains the actual values 
     * to use for each token.
     * @param localeOfText the locale for the text of the message.
     * @return <b>IRUMessage</b> the message used to display information to
     * the user.
     * @throws CloneNotSupportedException
     */
    public static IRUMessage getPopulatedJMO(String resourceBundle,
            String resourceBundleKey, String className, int displayType,
            String[] tokenValues, Locale localeOfText)
            throws CloneNotSupportedException {
        return getPopulatedJMO(resourceBundle, resourceBundleKey, className,
                displayType, tokenValues, null, localeOfText, null);
    }

    /**
     * Get a filled in IRUMessage object.
     * The IRUMessage object is populated with the MessageAbstraction 
     * data for the combination of resource bundle and resource bundle key.
     * @param resourceBundle the resource bundle for the message.
     * @param resourceBundleKey the resource bundle key for the message.
     * @param className the class name that created the message (should
     * be the fully qualified name).
     * @param displayType an integer value used to build all the messages in
     * a file.  The value is an integer from 1 to 63.
     * @param tokenValues an array that contains the actual values 
     * to use for each token.
     * @param details the details of the message.
     * @return <b>IRUMessage</b> the message used to display information to
     * the user.
     * @throws CloneNotSupportedException
     */
    public static IRUMessage getPopulatedJMO(String resourceBundle,
            String resourceBundleKey, String className, int displayType,
            String[] tokenValues, String details)
            throws CloneNotSupportedException {
        return getPopulatedJMO(resourceBundle, resourceBundleKey, className,
                displayType, tokenValues, details, BeanUtils.getDefaultLocale(),
                null);
    }

    // Derives the name of the class that called getPopulatedJMO from the
    // current stack trace.
    private static String getCreator() {
        // getCreator is private and called only from getPopulatedJMO, so the printed trace holds
        // at least one getPopulatedJMO frame.
        Throwable t = new Throwable();
        StringWriter bufWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(bufWriter);
        t.printStackTrace(printWriter);
        String stackTrack = bufWriter.toString();
        String getPopulatedJMO = "MessageManager.getPopulatedJMO(";
        // Frames print innermost first, so the last occurrence is the outermost getPopulatedJMO
        // frame. The search text also matches "IRUMessageManager.getPopulatedJMO(".
        int getMessageIndex = stackTrack.lastIndexOf(getPopulatedJMO);
        String stackTraceGet = stackTrack.substring(getMessageIndex,
                stackTrack.length());
        String atEX = "at ";
        // The next "at " after that frame starts the caller's frame.
        String stackAtExtracted = stackTraceGet.substring(
                stackTraceGet.indexOf(atEX) + atEX.length(),
                stackTraceGet.length());
        String openPerenEx = "(";
        // For example, a frame "at pkg.Foo.bar(Foo.java:10)" becomes "pkg.Foo.bar" here and
        // "pkg.Foo" once the method name after the last dot is cut below.
        String stackClassMethod = stackAtExtracted.substring(0,
                stackAtExtracted.indexOf(openPerenEx));
        String classNameEx = stackClassMethod.substring(0,
                stackClassMethod.lastIndexOf("."));
        return classNameEx;
    }

    /**
     * The method is responsible for telling the MessageAbstraction whether to
     * use the default message tokens or the token values that were passed in.
     * Tokens are used to replace variable text within the string message.
     * @param useDefaultMessageTokens boolean value determine whether to use
     * the default values or actual values passed in.  A boolean value of false 
     * is the default.
     */
    protected static void setUseDefaultMessageTokens(
            boolean useDefaultMessageTokens) {
        IRUMessageManager.useDefaultMessageTokens = useDefaultMessageTokens;
    }

    /**
     * The method is responsible for returning the value used to determine whether
     * to use the default message tokens or the token values that were passed in.
     */
    protected static boolean getUseDefaultMessageTokens() {
        return useDefaultMessageTokens;
    }

    /**
     * 63 is binary 111111, so a valid mask uses only the six low bits. Zero and negatives are
     * rejected.
     */
    protected static boolean isPresentationMaskValid(int presentationMask) {
        return presentationMask > 0 && presentationMask <= 63;
    }

    public static String[] buildCompositeKey(String key) {
        return buildCompositeKey(key, null, null);
    }

    public static String[] buildCompositeKey(String key1, String key2) {
        return buildCompositeKey(key1, key2, null);
    }

    public static String[] buildCompositeKey(String key1, String key2,
            String key3) {
        String[] keys = null;
        // Trailing nulls are dropped: ("a", null, null) gives {"a"} and ("a", "b", null) gives
        // {"a", "b"}. A null key2 is kept only when key3 is set, giving {"a", null, "c"}.
        if (key3 == null) {
            if (key2 == null)
                keys = new String[] { key1 };
            else
                keys = new String[] { key1, key2 };
        }
        else {
            keys = new String[] { key1, key2, key3 };
        }
        return keys;
    }

    /**
     * If the pair is not registered, getAbstractProperty returns null and Integer.parseInt throws
     * NumberFormatException. For example, a current presentation of 7 (binary 111) accepts 5 (101)
     * but not 8 (1000).
     */
    protected static boolean isNewPresentationValidForMessage(
            String resourceBundle, String resourceBundleKey,
            int displayTypeNew) {
        // Get the message abstraction's current presentation.
        int presentationA = Integer.parseInt(getAbstractProperty(
                resourceBundle, resourceBundleKey, "presentation"));

        return ((presentationA & displayTypeNew) == displayTypeNew); // every bit of the new presentation must be set in the current one.
    }

    public static void displayMessage(IRUMessage msg) {
        // Bit 1 clear with bit 2 set prints the text to standard output only. Every other
        // combination goes to JSDTMessageLogger. For example, 2 prints directly, 3 logs with
        // console output, and 1 logs without it.
        if ((msg.getPresentation() & MessageAbstraction.LOG) != MessageAbstraction.LOG
                && (msg.getPresentation() & MessageAbstraction.STDOUT) == MessageAbstraction.STDOUT) {
            System.out.println(msg.getDisplayMessageString(msg.getLocaleOfText()));
        }
        else {
            String logMessageString = msg.getDisplayMessageString(msg.getLocaleOfText());
            // Within the logger branch, bit 2 still decides console output.
            boolean logToConsole = (msg.getPresentation() & MessageAbstraction.STDOUT) == MessageAbstraction.STDOUT;
            // The exit flag also decides whether the logger treats this as an exception.
            boolean logException = msg.getExitFlag();
            Exception exception = null;
            if (msg.getDetails() != null) {
                // Details reach the logger only as the message of a new Exception. With no details
                // the logger gets null.
                exception = new Exception(msg.getDetails());
            }
            int exitCode = msg.getReturnCode();
            JSDTMessageLogger.logMessage(logMessageString, logToConsole,
                    logException, exception, exitCode);
        }

        // Runs after the output in either branch. The process exits with the return code only when
        // the message asks to exit and JSDTMessageLogger permits System.exit.
        if (msg.getExitFlag() && JSDTMessageLogger.getSystemExit()) {
            System.exit(msg.getReturnCode());
        }
    }

} // End class
