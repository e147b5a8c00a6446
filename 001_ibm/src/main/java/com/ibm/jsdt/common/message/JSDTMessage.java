package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.ResourceStringManager;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

/**
 * The Message Object class which provides set/get accessors for the Java Setup application message properties. Message Objects are created by the
 * Message Manager. This class also validates the message resource bundle, key and tokens, and builds the localized message and title text.
 */
public class JSDTMessage extends PDMessage {
   
   private static final String copyright = "(C) Copyright Example Vendor 2002, 2005. ";

   /**
    * This is the resource bundle key attribute String.
    */
   public static final String RESOURCE_BUNDLE = "resourceBundle";

   /**
    * This is the resource bundle value key attribute String.
    */
   public static final String RESOURCE_BUNDLE_KEY = "resourceBundleKey";

   /**
    * This is the presentation attribute String.
    */
   public static final String PRESENTATION = "presentation";

   /**
    * This is the level attribute String.
    */
   public static final String LEVEL = "level";

   /**
    * This is the title attribute String.
    */
   public static final String TITLE = "title";

   /**
    * This is the messageControlNumber attribute String.
    */
   public static final String MESSAGE_CONTROL_NUMBER = "messageControlNumber";

   /**
    * This is the messageControlNumberFormat attribute String.
    */
   public static final String MESSAGE_CONTROL_NUMBER_FORMAT = "messageControlNumberFormat";

   /**
    * This is the otherMessageControlNumberFormat attribute String.
    */
   public static final String OTHER_MESSAGE_CONTROL_NUMBER_FORMAT = "otherMessageControlNumberFormat";

   // This is the message resource bundle name.
   private String resourceBundle = null;

   // This is the message resource bundle key.
   private String resourceBundleKey = null;

   // This is the details Object.
   private Object details = null;

   // This is the details fileName flag.
   private boolean detailsFileName = false;

   // This is the title key.
   private String titleKey = null;

   // This is the String[] of title tokens.
   private String[] titleTokens = null;

   // This is the tokens Vector.
   private Vector tokens = null;

   // This is the return code.
   private int returnCode;

   // Message presentation bitmask.
   private int presentation = -1;

   // This is the exit flag.
   private boolean exitFlag;

   // This is the error flag.
   private boolean errorFlag;

   /**
    * Create the message object with the given values. The <code>MessageManager</code> uses this method during normal operations.
    * 
    * @param resourceBundle the message resource bundle
    * @param resourceBundleKey the message key value
    * @param sourceId the message source ID
    * @param sourceName the message source name
    * @param returnCode the return code
    * @param tokens the String[] of message tokens
    * @param details the details Object
    * @param titleTokens the String[] of title tokens
    * @param locale the <code>Locale</code> to display messages, tokens and dates in
    */
   protected JSDTMessage(String resourceBundle, String resourceBundleKey, String sourceId, String sourceName, int returnCode, String[] tokens,
           Object details, String[] titleTokens, Locale locale) {

      super(sourceId, sourceName, locale);

      // Set attributes.
      setResourceBundle(resourceBundle);
      // Bundle and key are stored before validation because validation, setToErrorMsg and token
      // setup read them through the getters and may overwrite them. After an error they name the
      // error entry in the first default bundle, not the requested message.
      setResourceBundleKey(resourceBundleKey);

      // Determine if the message is valid.
      if (!validateMessage(resourceBundle, resourceBundleKey, locale)) {
         // validateMessage returns true for a valid message. On failure setToErrorMsg has already
         // set the flag, return code 11 and the error tokens, so this call only repeats the flag.
         setErrorFlag(true);
      }

      // Check if error message exists.
      if (!getErrorFlag()) {
         // The global default-token setting is read once here. When it is on, the tokens argument
         // is ignored and each token takes its abstraction name, so no token-count error can
         // arise.
         if (MessageManager.getUseDefaultMessageTokens()) {
            // Set the token default values.
            setDefaultTokens(locale);
         } else {
            // Set the token values.
            setTokens(tokens);
         }

      }

      // Check if error message exists.
      if (!getErrorFlag()) {
         // Checked again because setTokens may have switched this to a token error. In that case
         // the return code stays 11, and the caller's details and title tokens are not stored.
         setReturnCode(returnCode);
         setDetails(details);
         setTitleTokens(titleTokens);
      }

      // Set the message abstraction properties.
      super.setPDMessageAbstractProps(MessageManager.getAbstractProperty(this, MESSAGE_CONTROL_NUMBER), MessageManager.getAbstractProperty(this,
              MESSAGE_CONTROL_NUMBER_FORMAT), MessageManager.getAbstractProperty(this, OTHER_MESSAGE_CONTROL_NUMBER_FORMAT), Integer
              .parseInt(MessageManager.getAbstractProperty(this, LEVEL)));

      // Set the the Message Text Value.
      setLocalizedText();

      // Set the title key.
      setTitleKey();

      // Set the message presentation.
      setPresentation(Integer.parseInt(MessageManager.getAbstractProperty(this, PRESENTATION)));
   }

   /**
    * Validate the resourceBundle and Key.
    */
   private boolean validateMessage(String resourceBundle, String resourceBundleKey, Locale locale) {
      // These errors go to the first default resource bundle.
      String resourceBundleName = MessageAbstraction.RB_NAMES[0];
      // The checks run in order (bundle, then key, then abstraction), and only the first failure
      // is reported. The local flag is true for a valid message, so each failure path clears it.
      String bundleKey = null;
      String[] tokens = null;
      boolean errorFlag = true;

      // 1)
      // Check if the resource bundle exists.
      if (ResourceStringManager.bundleExists(resourceBundle, locale)) {
         // 2)
         // Check if the resource bundle key exists.
         if (ResourceStringManager.keyExists(resourceBundleKey, resourceBundle, locale)) {
            // 3)
            // Check if the message abstraction exists.
            if (!MessageManager.messageAbstractionExists(resourceBundle, resourceBundleKey)) {
               bundleKey = "abstraction key error";
               tokens = MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey);
               errorFlag = false;
            }
         } else {
            bundleKey = "bundle key error";
            tokens = MessageManager.buildCompositeKey(resourceBundle, resourceBundleKey);
            errorFlag = false;
         }
      } else {
         bundleKey = "bundle error";
         // A missing bundle carries only the bundle name as an error token. The two other errors
         // also carry the key.
         tokens = MessageManager.buildCompositeKey(resourceBundle);
         errorFlag = false;

      }

      // Every validation error uses return code 11 and the first default bundle.
      if (!errorFlag) {
         // Set error message.
         setToErrorMsg(resourceBundleName, bundleKey, 11, tokens);
      }

      // Return true if the message is valid.
      return errorFlag;
   }

   /**
    * Validate the number of message tokens.
    */
   private boolean validateMessageTokens(String bundle, String key, String[] tokens) {
      // Retrive the token size from the message abstraction.
      int abstractTokenSize = MessageManager.getMessageTokenSize(bundle, key);
      // Retrive the token size from the constructor passed String[].
      int tokensSize = ((tokens == null) ? 0 : tokens.length);
      // Null tokens count as zero, so null passes when the abstraction expects no tokens. Example:
      // the abstraction expects 3 and the caller passes 4, so the error tokens are bundle, key,
      // "3", "4".
      boolean errorFlag = true;

      if (abstractTokenSize != tokensSize) {
         // These errors go to the first default resource bundle.
         String resourceBundle = MessageAbstraction.RB_NAMES[0];
         String resourceBundleKey = "token error";
         errorFlag = false;
         String[] tokens0 = { bundle, key, Integer.toString(abstractTokenSize), Integer.toString(tokensSize) };
         // Set error message.
         setToErrorMsg(resourceBundle, resourceBundleKey, 11, tokens0);
      }

      // Return true if the tokens are valid.
      return errorFlag;
   }

   /**
    * Set the error message given by the param values.
    */
   private void setToErrorMsg(String resourceBundle, String resourceBundleKey, int returnCode, String[] tokens) {
      // Only the first error is recorded. Once the flag is set, later errors leave the current
      // error message unchanged. The vector is cleared so tokens of the original message do not
      // appear in the error text.
      if (!getErrorFlag()) {
         // Set the source ID to the current class.
         super.setSourceId(this.getClass().getName());
         // Set the error flag.
         setErrorFlag(true);
         // Set the resource bundle value.
         setResourceBundle(resourceBundle);
         // Set the resource bundle key value.
         setResourceBundleKey(resourceBundleKey);
         // Set the return code.
         setReturnCode(returnCode);
         // Clear the tokens Vector.
         getTokensVector().removeAllElements();
         // Set the token values from the param tokens String[].
         for (int i = 0; i < tokens.length; i++) {
            // Error tokens are built against the error bundle and key, so their ids are looked up
            // in that entry's token abstraction.
            getTokensVector().addElement(new JSDTMessageToken(resourceBundle, resourceBundleKey, i, tokens[i]));
         }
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
    * Set the errorFlag attribute to the given value.
    */
   private void setErrorFlag(boolean errorFlag) {
      this.errorFlag = errorFlag;
   }

   /**
    * Set the The Message title Key.
    */
   private void setTitleKey() {
      // Reads the title from the current bundle and key, which are the error entry's after a
      // validation failure, so this must run after validation.
      this.titleKey = MessageManager.getAbstractProperty(resourceBundle, resourceBundleKey, TITLE);
      // Check if the title key exists.
      if (this.titleKey == null) {
         // A fixed placeholder key, so getTitleKey never returns null after construction.
         this.titleKey = "!!!!!!!!!!";
      }
   }

   /**
    * Create MessageTokens from the given String[] tokens values and add to the tokens Vector.
    */
   public void setTokens(String[] tokens) {
      // Here the local flag means a token abstraction is missing, the opposite sense to
      // validateMessageTokens. New tokens are appended without clearing the vector, so a second
      // call adds to the earlier ones.
      boolean errorFlag = false;
      // Check if the message tokens are legal.
      if (validateMessageTokens(getResourceBundle(), getResourceBundleKey(), tokens)) {
         // Retrive the token size from the message abstraction.
         int abstractTokenSize = MessageManager.getMessageTokenSize(getResourceBundle(), getResourceBundleKey());
         // These errors go to the first default resource bundle.
         String resourceBundle = MessageAbstraction.RB_NAMES[0];
         String resourceBundleKey = "token abstraction error";
         String[] tokens0 = { getResourceBundle(), getResourceBundleKey(), "" };

         // Loop through the tokens and create a MessageToken.
         for (int i = 0; i < abstractTokenSize; i++) {
            // Check if the message token abstraction exists.
            if (MessageManager.messageTokenAbstractionExists(getResourceBundle(), getResourceBundleKey(), i)) {
               // tokens[i] stays in range because validation requires the array length to equal
               // abstractTokenSize. A null array passes only when that size is 0, and then the
               // loop does not run.
               getTokensVector().addElement(new JSDTMessageToken(getResourceBundle(), getResourceBundleKey(), i, tokens[i]));
            } else {
               errorFlag = true;
               // Collects every missing index into one token. Example: if indexes 1 and 3 are
               // missing, the token is " 1 3". Tokens already added are dropped when setToErrorMsg
               // clears the vector, unless the message is already an error.
               tokens0[2] += " " + Integer.toString(i);
            }
         }

         if (errorFlag) {
            // Set error message.
            setToErrorMsg(resourceBundle, resourceBundleKey, 11, tokens0);
         }
      }

   }

   /**
    * Get the default token values from the message abstraction bundle and create the tokens Vector.
    */
   private void setDefaultTokens(Locale locale) {
      // Loop through each message token.
      for (int i = 0; i < MessageManager.getMessageTokenSize(getResourceBundle(), getResourceBundleKey()); i++) {
         // Get the message token name.
         String value = MessageManager.getAbstractProperty(getResourceBundle(), getResourceBundleKey(), i, JSDTMessageToken.NAME);
         // Get the message translation flag.
         boolean translationFlag = Boolean.valueOf(MessageManager.getAbstractProperty(getResourceBundle(), getResourceBundleKey(), i,
                 JSDTMessageToken.TRANSLATION_FLAG)).booleanValue();
         // The count is re-read on each pass. A flagged name missing from the bundle skips that
         // token, so the vector can hold fewer tokens than the abstraction while later tokens keep
         // their own ids. An absent flag reads as false.
         try {
            // Check if the token name needs to be translated.
            if (translationFlag) {
               // Translated for the construction locale. Display later re-reads the name for the
               // requested locale.
               value = ResourceStringManager.getResourceString(value, getResourceBundle(), locale);
            }
            // Create the message token and add to the tokens Vector.
            getTokensVector().addElement(new JSDTMessageToken(getResourceBundle(), getResourceBundleKey(), i, value));
         } catch (MissingResourceException mre) {
            // Ignore the message token.
         }
      }
   }

   /**
    * Set the the Message Text Value.
    */
   private void setLocalizedText() {
      // Runs after the abstraction properties and tokens are in place, using the bundle and key as
      // they stand, so an error message renders its own error text.
      super.setText(getDisplayMessageString(super.getLocaleOfText()));
   }

   /**
    * Set the return code to the given value.
    */
   public void setReturnCode(int returnCode) {
      this.returnCode = returnCode;
   }

   /**
    * Set the exitFlag attribute to the given value.
    */
   public void setExitFlag(boolean exitFlag) {
      this.exitFlag = exitFlag;
   }

   /**
    * Set the details Object.
    */
   public void setDetails(Object details) {
      this.details = details;
   }

   /**
    * Set the details fileName String.
    */
   public void setDetailsFileName(String details) {
      this.details = details;
      // The flag is never cleared. A later setDetails keeps it true for the new object.
      this.detailsFileName = true;
   }

   /**
    * Set the title tokens String[].
    */
   public void setTitleTokens(String[] titleTokens) {
      if (titleTokens == null) {
         this.titleTokens = new String[0];
      } else {
         // Null becomes an empty array and a non-null array is cloned, so later changes to the
         // caller's array do not reach the title.
         this.titleTokens = titleTokens.clone();
      }
   }

   /**
    * Set the presentation attribute to the value that is given in the Message abstraction properties file.
    */
   protected void setPresentation() {
      // Takes the abstraction value without the mask and per-message checks of
      // setPresentation(int). Integer.parseInt throws NumberFormatException if the property is
      // absent or not a number.
      this.presentation = Integer.parseInt(MessageManager.getAbstractProperty(this, PRESENTATION));
   }

   /**
    * Set the presentation attribute to the given value if it is valid for this message. Returns true if the presentation now has the given value.
    */
   public boolean setPresentation(int newPresentation) {
      boolean isSetSuccessful = false;
      if (MessageManager.isPresentationMaskValid(newPresentation) && MessageManager.isNewPresentationValidForMessage(getResourceBundle(), getResourceBundleKey(), newPresentation)) {
         presentation = newPresentation;
      }
      // Reports whether the field now holds the value, so a rejected request for the value already
      // held still returns true. A rejected value keeps the old one, which is -1 if nothing was
      // ever accepted.
      isSetSuccessful = presentation == newPresentation;
      return isSetSuccessful;
   }

   /**
    * Return a reference to the tokens Vector.
    */
   private Vector getTokensVector() {
      // Created on first use, so the error and token paths can add to it at any point.
      if (tokens == null) {
         tokens = new Vector();
      }
      return tokens;
   }

   /**
    * Return the resourceBundle attribute value.
    */
   protected String getResourceBundle() {
      return resourceBundle;
   }

   /**
    * Return the resourceBundleKey attribute value.
    */
   protected String getResourceBundleKey() {
      return resourceBundleKey;
   }

   /**
    * Return the errorFlag attribute value.
    */
   protected boolean getErrorFlag() {
      return errorFlag;
   }

   /**
    * Return the title tokens String[].
    */
   protected String[] getTitleTokens() {
      if (titleTokens == null) {
         titleTokens = new String[0];
      }
      // Returns the stored array itself, not a copy.
      return titleTokens;
   }

   /**
    * Return true if the message has details.
    */
   public boolean hasDetails() {
      if (details == null) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Return the details Object.
    */
   protected Object getDetails() {
      return details;
   }

   /**
    * Return the isDetailsFileName attribute.
    */
   protected boolean isDetailsFileName() {
      return detailsFileName;
   }

   /**
    * Return the return code attribute value.
    */
   protected int getReturnCode() {
      return returnCode;
   }

   /**
    * Get the exitFlag attribute value.
    */
   protected boolean getExitFlag() {
      return exitFlag;
   }

   /**
    * Return the presentation attribute value.
    */
   protected int getPresentation() {
      return presentation;
   }

   /**
    * Return the titleKey attribute value.
    */
   protected String getTitleKey() {
      return titleKey;
   }

   /**
    * Return the tokens Vector.
    */
   protected Vector getTokens() {
      // Vector.clone is shallow: callers get their own list but share the token objects.
      return (Vector) getTokensVector().clone();
   }

   /**
    * Return the Message text attribute String.
    */
   public String getDisplayMessageString() {

      return getDisplayMessageString(BeanUtils.getDefaultLocale());
   }

   /**
    * Return the constructed Message text attribute String for the specified <code>Locale</code>.
    */
   public String getDisplayMessageString(Locale locale) {
      String messageCtrlNumString = "";
      String resourcetokenStr = "";

      // get the message control number string if currently displayed for this message
      if (isMessageCtrlNumberDisplayed()) {

         // A control number N becomes the prefix "N: " before the text.
         messageCtrlNumString = getMessageCtrlNumber() + ": ";
      }

      // build and comma seperate the token values.
      for (int i = 0; i < getTokensVector().size(); i++) {

         // Tokens are joined by commas with no spaces and no trailing comma. Tokens a, b, c give
         // "a,b,c", and no tokens give an empty string.
         resourcetokenStr += ((JSDTMessageToken) getTokensVector().elementAt(i)).getDisplayTokenString(locale) + ((i == getTokensVector().size() - 1) ? "" : ",");
      }

      // get resource string using the property file message value and the token values
      return messageCtrlNumString + ResourceStringManager.getResourceString(getResourceBundleKey(), getResourceBundle(), locale, resourcetokenStr);
   }

   /**
    * Return the Message Title attribute String.
    */
   public String getDisplayTitle() {
      return getDisplayTitle(BeanUtils.getDefaultLocale());
   }

   /**
    * Return the Message Title attribute String, localized for the specified locale.
    */
   public String getDisplayTitle(Locale locale) {
      String titleTokenStr = "";

      // Comma separate the title token values.
      for (int i = 0; i < getTitleTokens().length; i++) {
         // Same joining as for message tokens. getTitleTokens supplies an empty array, so this
         // never sees null.
         titleTokenStr += getTitleTokens()[i] + ((i == getTitleTokens().length - 1) ? "" : ",");
      }
      // Uses the resourceBundle field, which after an error is the first default bundle. This
      // matches the title key chosen in setTitleKey.
      return ResourceStringManager.getResourceString(getTitleKey(), resourceBundle, locale, titleTokenStr);

   }

}
