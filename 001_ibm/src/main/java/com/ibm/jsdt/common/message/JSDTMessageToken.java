package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.ResourceStringManager;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * PDMessageToken object, which provides set/get accessors and methods for each messageToken.
 */
public class JSDTMessageToken extends PDMessageToken {

   private static final String copyright = "(C) Copyright Example Vendor 2002, 2003. ";

   /**
    * This is the resourceBundle token attribute String.
    */
   public static final String RESOURCE_BUNDLE = "resourceBundle";

   /**
    * This is the resourceBundleKey token attribute String.
    */
   public static final String RESOURCE_BUNDLE_KEY = "resourceBundleKey";

   /**
    * This is the id token attribute String.
    */
   public static final String ID = "id";

   /**
    * This is the name token attribute String.
    */
   public static final String NAME = "name";

   /**
    * This is the trasnlationFlag token attribute String.
    */
   public static final String TRANSLATION_FLAG = "translationFlag";

   /**
    * This is the description token attribute String.
    */
   public static final String DESCRIPTION = "description";

   // This is the message token resource bundle.
   private String resourceBundle = null;

   // This is the message token resource bundle key.
   private String resourceBundleKey = null;

   // This is the message token description.
   private String description = null;

   // This is the message token translationFlag.
   private boolean translationFlag = false;

   // This is the default value flag.
   private boolean defaultValue = false;

   /**
    * JSDTMessageToken constructor. Used only by the Message System.
    */
   protected JSDTMessageToken(String resourceBundle, String resourceBundleKey, int id, String value) {

      // Set the default value flag.
      setDefaultValue(MessageManager.getUseDefaultMessageTokens());

      // Create the message token.
      createMessageToken(resourceBundle, resourceBundleKey, id, value);
   }

   /**
    * Create the message token.
    */
   private void createMessageToken(String resourceBundle, String resourceBundleKey, int id, String value) {

      // Fields are set only when the token abstraction exists. Otherwise bundle, key, name and
      // description stay null, and id and value keep the superclass defaults. Bundle, key and id
      // must be set before the name, flag and description, because those lookups are keyed by
      // them.
      if (MessageManager.messageTokenAbstractionExists(resourceBundle, resourceBundleKey, id)) {
         // Set the resourceBundle field.
         setResourceBundle(resourceBundle);
         // Set the resourceBundleKey field.
         setResourceBundleKey(resourceBundleKey);
         // Set the id field.
         super.setId(id);
         // Set the name field.
         super.setName(MessageManager.getAbstractProperty(this, NAME));
         // Set the value field.
         super.setValue(value);
         // Set the translationFlag field.
         setTranslationFlag();
         // Set the description field.
         setDescription();
      }
   }

   /**
    * Set the resourceBundle attribute to the given String.
    */
   private void setResourceBundle(String resourceBundle) {
      this.resourceBundle = resourceBundle;
   }

   /**
    * Set the resourceBundleKey attribute to the given String.
    */
   private void setResourceBundleKey(String resourceBundleKey) {
      this.resourceBundleKey = resourceBundleKey;
   }

   /**
    * Set the defaultValue attribute to the given value.
    */
   private void setDefaultValue(boolean defaultValue) {
      // Captured from the global setting when the token is built. Changing the setting later does
      // not affect existing tokens.
      this.defaultValue = defaultValue;
   }

   /**
    * Set the translationFlag attribute to the value that is given in the MessageTokenAbstraction.
    */
   private void setTranslationFlag() {
      // An absent flag reads as false.
      this.translationFlag = Boolean.valueOf(MessageManager.getAbstractProperty(resourceBundle, resourceBundleKey, getId(), TRANSLATION_FLAG)).booleanValue();
   }

   /**
    * Set the description attribute to the value that is given in the MessageTokenAbstraction.
    */
   private void setDescription() {
      this.description = MessageManager.getAbstractProperty(resourceBundle, resourceBundleKey, getId(), DESCRIPTION);
   }

   /**
    * Return a reference to the resourceBundle attribute String.
    */
   protected String getResourceBundle() {
      return resourceBundle;
   }

   /**
    * Return a reference to the resourceBundleKey attribute String.
    */
   protected String getResourceBundleKey() {
      return resourceBundleKey;
   }

   /**
    * Return a reference to the defaultValue attribute value.
    */
   private boolean isDefaultValue() {
      return defaultValue;
   }

   /**
    * Return a reference to the description attribute String.
    */
   protected String getDescription() {
      return description;
   }

   /**
    * Return a reference to the translationFlag value.
    */
   protected boolean getTranslationFlag() {
      return translationFlag;
   }

   /**
    * Get the value token String for this MessageToken object. If the defaultValue is true and the messageTokenAbstraction says that the value needs to be
    * translated, then return the translated name pulled from the resource bundle specified when this message token was created.
    */
   protected String getDisplayTokenString() {
      return getDisplayTokenString(BeanUtils.getDefaultLocale());
   }

   /**
    * Get the value token String for this MessageToken object. If the defaultValue is true and the messageTokenAbstraction says that the value needs to be
    * translated, then return the translated name pulled from the resource bundle specified when this message token was created.
    */
   protected String getDisplayTokenString(Locale locale) {
      // Get the name from property file.
      String name = MessageManager.getAbstractProperty(this, NAME);

      // The name is re-read and, if flagged, translated on every call, so one token can render in
      // several locales.
      try {
         // Check if name needs to be translated.
         if (isDefaultValue() && Boolean.valueOf(MessageManager.getAbstractProperty(this, TRANSLATION_FLAG)).booleanValue()) {
            // A missing translation is caught below and the untranslated name is kept.
            name = ResourceStringManager.getResourceString(name, getResourceBundle(), locale);
         }
      } catch (MissingResourceException mre) {
         // Ignore the message key not found.
      }
      // With default values off, the value given at construction is returned and the name is
      // unused.
      return ((isDefaultValue()) ? name : super.getValue());
   }
}
