package com.ibm.iru.message;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.message.PDMessageToken;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * The IRUMessageToken class holds one of the tokens used to build a
 * string message.  Each token is identified by a resource bundle, a resource
 * bundle key and a token id, and its value replaces the token's placeholder
 * within the message.
 * 
 * Message token definitions are read from the IRUMessageTokenAbstraction.
 * */
public class IRUMessageToken extends PDMessageToken {

    private final static String copyright0 = "Licensed Materials - Property of IBM";
    private final static String copyright1 = "5724-F71 5724-J10";
    private final static String copyright2 = "(C) Copyright IBM Corp. 2004 All Rights Reserved.";
    private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Property names looked up in IRUMessageTokenAbstraction for this token.
     */
    public final static String RESOURCE_BUNDLE = "resourceBundle";
    public final static String RESOURCE_BUNDLE_KEY = "resourceBundleKey";
    public final static String ID = "id";
    public final static String NAME = "name";
    public final static String TRANSLATION_FLAG = "translationFlag";
    public final static String DESCRIPTION = "description";

    private String resourceBundle = null;
    private String resourceBundleKey = null;
    private String description = null;
    private boolean translationFlag = false;
    /**
     * Captured once from IRUMessageManager in the constructor. Later changes to the manager flag
     * do not affect an existing token.
     */
    private boolean defaultValue = false;

    /**
     * IRUMessageToken objects are built using the IRUMessageTokenAbstraction
     * object.  In order to create a MessageToken a resource bundle, resource 
     * bundle key, token id, and token value must be passed in.  The resource 
     * bundle key and token id together have to match the key in the
     * IRUMessageTokenAbstraction.<p>
     * @param resourceBundle the name of the resource bundle the message is part of
     * @param resourceBundleKey the resource bundle key used to match up with
     * a MessageTokenAbstraction object.
     * @param id the id that will be replaced by the message token's value.
     * @param value the string that will be placed back into the message.
     */
    protected IRUMessageToken(String resourceBundle, String resourceBundleKey,
            int id, String value) {
        // Set the defaultValue boolean to determine whether to use the
        // MessageToken value passed in or the
        // default value that was read in from the IRUMessageTokenAbstraction.
        setDefaultValue(IRUMessageManager.getUseDefaultMessageTokens());

        // Build the MessageToken.
        createMessageToken(resourceBundle, resourceBundleKey, id, value);
    }

    /**
     * The method is responsible for assigning the class variables the value
     * of the values passed in to the constructor.  If defaultValue is true 
     * in the constructor then the value read in from the IRUMessageTokenAbstraction
     * is displayed instead of the value passed in.  
     * @param resourceBundle the name of the resource bundle the IRUMessageToken is part of
     * @param resourceBundleKey the resource bundle key used to match up with
     * an IRUMessageTokenAbstraction object.
     * @param id the id that will be replaced by the IRUMessageToken's value.
     * @param value the string that will be placed back into the message.
     */
    private void createMessageToken(String resourceBundle,
            String resourceBundleKey, int id, String value) {
        // Only build the token when a matching messageTokenAbstraction
        // exists.
        if (IRUMessageManager.messageTokenAbstractionExists(resourceBundle,
                resourceBundleKey, id)) {
            // Since we have a token abstraction we know these are valid too.
            setResourceBundle(resourceBundle);
            // Reached only for a registered bundle, key and id. Otherwise resourceBundle and
            // resourceBundleKey stay null and setName and setValue are not called.
            setResourceBundleKey(resourceBundleKey);
            // The bundle, key and id must be set before the lookups below, which read them back
            // from this object through getAbstractProperty(this, ...).
            super.setId(id);

            // Assign the class level MessageToken variables.
            super.setName(IRUMessageManager.getAbstractProperty(this,
                    IRUMessageToken.NAME));
            super.setValue(value);
            // setTranslationFlag and setDescription read the fields assigned above, so they must
            // stay after them.
            setTranslationFlag();
            setDescription();
        } // End if
    } // End method

    /**
     * Set the name of the resource bundle that the IRUMessageToken is
     * associated with.
     * @param resourceBundle the name of the resource bundle.
     */
    private void setResourceBundle(String resourceBundle) {
        this.resourceBundle = resourceBundle;
    }

    /**
     * Set the resource bundle key used to identify the IRUMessageToken in
     * the IRUMessageTokenAbstraction object.
     * @param resourceBundleKey the resource bundle key.
     */
    private void setResourceBundleKey(String resourceBundleKey) {
        this.resourceBundleKey = resourceBundleKey;
    }

    /**
     * Set the value to determine if the message value that was given to the
     * constructor is used or the default value read from the
     * IRUMessageTokenAbstraction.
     * @param defaultValue boolean value to determine whether to use the
     * value passed in or the default value.
     */
    private void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Set the translation flag value obtained from the
     * IRUMessageTokenAbstraction.
     */
    private void setTranslationFlag() {
        // Boolean.valueOf gives true only for the text "true" in any letter case. A missing
        // property (null) gives false.
        translationFlag = Boolean.valueOf(IRUMessageManager.getAbstractProperty(
                resourceBundle, resourceBundleKey, getId(),
                IRUMessageToken.TRANSLATION_FLAG)).booleanValue();
    }

    /**
     * Set the description value obtained from the
     * IRUMessageTokenAbstraction.
     */
    private void setDescription() {
        description = IRUMessageManager.getAbstractProperty(resourceBundle,
                resourceBundleKey, getId(), IRUMessageToken.DESCRIPTION);
    }

    /**
     * Get the resource bundle name.
     */
    protected String getResourceBundle() {
        return resourceBundle;
    }

    /**
     * Get the resource bundle key.
     */
    protected String getResourceBundleKey() {
        return resourceBundleKey;
    }

    /**
     * Determine whether the value of the IRUMessageToken passed in is the value 
     * the program should use or should the value be read from the
     * IRUMessageTokenAbstraction.
     */
    private boolean isDefaultValue() {
        return defaultValue;
    }

    /**
     * Get the description value used to describe what information the IRUMessageToken
     * represents.
     */
    protected String getDescription() {
        return description;
    }

    /**
     * Get the translation flag value used to determine if the message token
     * value needs translating.
     */
    protected boolean getTranslationFlag() {
        return translationFlag;
    }

    /**
     * Get the value the message token will place back into the message.  The
     * value returned could be the value the IRUMessageToken was created with
     * or it could be the default value read from the IRUMessageTokenAbstraction
     * based on the value of isDefaultValue().
     */
    protected String getDisplayTokenString() {
        return getDisplayTokenString(BeanUtils.getDefaultLocale());
    }

    /**
     * Get the value the message token will place back into the message.  The
     * value returned could be the value the IRUMessageToken was created with
     * or it could be the default value read from the IRUMessageTokenAbstraction
     * based on the value of isDefaultValue().  The method also takes in a locale
     * so that the default value can be translated into a specified locale.
     * @param locale the locale to translate into
     */
    protected String getDisplayTokenString(Locale locale) {
        // The name is fetched even when the passed-in value will be returned. For a token built
        // without a registered abstraction, it is null.
        String name = IRUMessageManager.getAbstractProperty(this, IRUMessageToken.NAME);
        try {
            // When the default is shown and the translation flag is set, the name serves as the
            // key into the token's resource bundle for the given locale.
            if (isDefaultValue()) {
                //Is this default value to be translated?
                if (Boolean.valueOf(
                        IRUMessageManager.getAbstractProperty(this, IRUMessageToken.TRANSLATION_FLAG)).booleanValue()) {
                    //Translate the default value into the given locale
                    name = ResourceStringManager.getResourceString(name, getResourceBundle(), locale);
                } //End if
            } //End if
            // Default mode returns the name, translated or not. Otherwise the value given to the
            // constructor is returned.
            return ((isDefaultValue()) ? name : super.getValue());
        } catch (MissingResourceException mre) {
            // A missing translation falls back to the untranslated name.
            return name;
        } //End try
    } //End method
} //End class
