package com.ibm.iru.message;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.message.PDMessage;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

/**
 * This class contains all the essential data for a runtime product message.
 * This includes the name of the resource bundle that contains the message text,
 * a key to the message text, any message tokens that are needed to generate the
 * message text, and some other information. It is essential
 * that each message has an abstraction entry in the properties resource bundle
 * that has the same name as the resource bundle that the message text is in.
 * This entry will specify such things as the message id.
 */
public class IRUMessage extends PDMessage {

	private static final String copyright0 = "Licensed Materials - Property of Examplesoft";
	private static final String copyright1 = "5724-F71 5724-J10";
	private static final String copyright2 = "(C) Copyright Examplesoft 2004 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	
	// The following are the non-token-related property strings

               // The message resource bundle entry
	public static final String RESOURCE_BUNDLE = "resourceBundle";
               // The message key
	public static final String RESOURCE_BUNDLE_KEY = "resourceBundleKey";
               // The mask for specifying where the message needs be displayed.
	public static final String PRESENTATION = "presentation";
               // The message level
	public static final String LEVEL = "level";
               // The message title key
	public static final String TITLE = "title";

	// The following are the message control number format properties
	public static final String MESSAGE_CONTROL_NUMBER = "messageControlNumber";
	public static final String MESSAGE_CONTROL_NUMBER_FORMAT = "messageControlNumberFormat";
	public static final String OTHER_MESSAGE_CONTROL_NUMBER_FORMAT = "otherMessageControlNumberFormat";

	// The name of the resource bundle
	private String resourceBundle = null;
	// The message key to the message
	private String resourceBundleKey = null;
	// A path to a file for detailed information about a message
	// or actual detailed information about a message
	private String details = null;
	// A flag that specifies if 'details' is a path
	// If it is not a path, it is actual displayable info
	private boolean detailsFileName = false;
	// The message title
	private String titleKey = null;
	// The title tokens
	private String[] titleTokens = null;
	// The message tokens
	private Vector tokens = null;
	// The return code
	private int returnCode;
	// The presentation value
	private int presentation = -1;

	// The exit aplication flag
	private boolean exitFlag = false;
	// The error flag
	private boolean errorFlag = false;

	/**
	 *  Constructs a IRUMessage object. More than just variable assignment is done here. Parameters are validated. All
     *  the appropriate properties from the abstraction are retrieved and assigned to the appropriate
     *  IRUMessage methods. If the parameters are invalid, or optional parameters that are needed are null,
     *  the IRUMessage will be initialized so that an error message can be reported. The message text in IRUMessage
     *  can be retrieved for display using the getText method.
	 *
	 * @param resourceBundle the name of the resource bundle that contains the message text. Thi resourcebundle name must match an
     *			abstraction resourcebundle entry that must be in the resourcebundle.
	 * @param resourceBundleKey the key into the message text that is needed to get the message text
     *              that should be displayed.
	 * @param sourceId the message source. This is a descriptive way to know who threw the exception.
	 * @param messageText the message text. This can be null because IRUMessage will get the appropriate
     *			localized text based on the resourcebundle and resourcebundlekey.
	 * @param returnCode this is an application-specific return code.
	 * @param tokens message tokens needed to build string using the actual resource bundle string.
	 * @param details path to file containing detailed information
	 * @param titleTokens title tokens needed to build title string
	 * @param locale the locale to get the message text in
	 * @exception CloneNotSupportedException
	 */
	protected IRUMessage(
		String resourceBundle,
		String resourceBundleKey,
		String sourceId,
		String messageText,
		int returnCode,
		String[] tokens,
		String details,
		String[] titleTokens,
		Locale locale)
		throws CloneNotSupportedException {
		// Bundle and key are stored before validation, because validateMessage may replace them
		// with the error bundle and key.
		super(sourceId, messageText, locale);
		setResourceBundle(resourceBundle);
		setResourceBundleKey(resourceBundleKey);
		if (!validateMessage(resourceBundle, resourceBundleKey, locale)) {
			setErrorFlag(true);
		}
		// Tokens are only built for a valid message; an error message already holds its own
		// tokens.
		if (!getErrorFlag()) {
			if (IRUMessageManager.getUseDefaultMessageTokens()) {
				setDefaultTokens(locale);
			} else {
				setTokens(tokens);
			}
		}

		// Check the error flag because setTokens could possibly have put
		// the message into an error state
		if (!getErrorFlag()) {
			setReturnCode(returnCode);
			setDetails(details);
			setTitleTokens(titleTokens);
		}

		// Abstract properties are looked up through this message's current bundle and key, which
		// after an error are the error entry's. Integer.parseInt throws NumberFormatException if
		// LEVEL is missing or not numeric.
		super.setPDMessageAbstractProps(
			IRUMessageManager.getAbstractProperty(this, MESSAGE_CONTROL_NUMBER),
			IRUMessageManager.getAbstractProperty(this, MESSAGE_CONTROL_NUMBER_FORMAT),
			IRUMessageManager.getAbstractProperty(this, OTHER_MESSAGE_CONTROL_NUMBER_FORMAT),
			Integer.parseInt(IRUMessageManager.getAbstractProperty(this, LEVEL)));
		// Must follow token setup, because the text is built from the tokens collected so far.
		setLocalizedText();
		setTitleKey();
		// If the mask is rejected, presentation stays -1.
		setPresentation(Integer.parseInt(IRUMessageManager.getAbstractProperty(this, PRESENTATION)));
	}
	/**
	 * Validates that the resourcebundle and key exist and have an abstraction entry.
	 * 
	 * @param   resourceBundle the resourcebundle holding the message text
     *              and necessary properties
	 * @param   resourceBundleKey the key into the resourcebundle for the
     *              message
	 * @param   locale the locale used to look up the bundle and key.
	 * @return  boolean if the validation passed or not.
	 */
	private boolean validateMessage(String resourceBundle, String resourceBundleKey, Locale locale) {
		// All internal validation errors are reported from this bundle.
		String bundleName = IRUMessageAbstraction.RB_NAMES[5];
		String key = null;
		String[] tokens = null;
		boolean ret = true;
		// Check the bundle and the bundle key
		if (ResourceStringManager.bundleExists(resourceBundle, locale)) {
			if (ResourceStringManager.keyExists(resourceBundleKey, resourceBundle, locale)) {
				if (IRUMessageManager.messageAbstractionExists(resourceBundle, resourceBundleKey) == false) {
					key = "abstraction key error";
					tokens = IRUMessageManager.buildCompositeKey(resourceBundle, resourceBundleKey);
				}
			} else {
				key = "bundle key error";
				tokens = IRUMessageManager.buildCompositeKey(resourceBundle, resourceBundleKey);
			}
		} else {
			key = "bundle error";
			tokens = IRUMessageManager.buildCompositeKey(resourceBundle);
		}
		if (key != null) {
			ret = false;
			// Every internal error uses return code 11.
			setToErrorMsg(bundleName, key, 11, tokens);
		}
		return ret;
	}
	/**
	 * Validates that the message tokens passed in matched the message tokens in the
     * abstraction.
	 * 
	 * @param   resourceBundle the resourcebundle holding the message text
     *              and necessary properties
	 * @param   resourceBundleKey the key into the resourcebundle for the
     *              message
	 * @param   tokens the message tokens.
	 * @return  boolean if the validation passed or not.
	 */
	private boolean validateMessageTokens(String resourceBundle, String resourceBundleKey, String[] tokens) {
		int requiredTokens = IRUMessageManager.getMessageTokenSize(resourceBundle, resourceBundleKey);
		// A null token array counts as zero tokens; the count must match the abstraction exactly.
		int numTokens = tokens == null ? 0 : tokens.length;
		boolean ret = true;
		// Check the token size
		if (requiredTokens != numTokens) {
			String bundleName = IRUMessageAbstraction.RB_NAMES[5];
			String listEntryKey = "token error";
			// Do this instead of just using one call to buildCompositeKey
			// because one parameter is an int, not a string
			String[] listKeyTokens =
				{
					resourceBundle,
					resourceBundleKey,
					Integer.toString(requiredTokens),
					Integer.toString(numTokens)};
			ret = false;
			setToErrorMsg(bundleName, listEntryKey, 11, listKeyTokens);
		}
		return ret;
	}
	/**
	 * The message is put into an error state.
	 * 
	 * @param   resourceBundle the resourcebundle holding the error message text
	 * @param   resourceBundleKey the key into the resourcebundle for the
     *              error message
	 * @param   returnCode the return code of the message.
	 * @param   tokens the error message tokens.
	 */
	private void setToErrorMsg(String resourceBundle, String resourceBundleKey, int returnCode, String[] tokens) {
		// Only the first error is recorded; later calls leave the existing error message
		// untouched. tokens must be non-null.
		if (!getErrorFlag()) {
			// The source becomes this class, so the error is attributed to message handling rather
			// than the caller.
			super.setSourceId(getClass().getName());
			setErrorFlag(true);
			setResourceBundle(resourceBundle);
			setResourceBundleKey(resourceBundleKey);
			setReturnCode(returnCode);
			// Clears tokens of the original message so only the error tokens remain.
			getTokensVector().removeAllElements();
			for (int i = 0; i < tokens.length; i++) {
				getTokensVector().addElement(
					new IRUMessageToken(resourceBundle, resourceBundleKey, i, tokens[i]));
			}
		}
	}
	/**
	 * Sets the name of the resourcebundle file containing info on the message.
	 * 
	 * @param resourceBundle the name of the resourcebundle
	 */
	private void setResourceBundle(String resourceBundle) {
		this.resourceBundle = resourceBundle;
	}
	/**
	 * Sets the key into the resourcebundle for the message text.
	 * 
	 * @param resourceBundleKey the key
	 */
	private void setResourceBundleKey(String resourceBundleKey) {
		this.resourceBundleKey = resourceBundleKey;
	}
	private void setErrorFlag(boolean errorFlag) {
		this.errorFlag = errorFlag;
	}
	private void setTitleKey() {
		this.titleKey =
			IRUMessageManager.getAbstractProperty(
				this.resourceBundle,
				this.resourceBundleKey,
				TITLE);
		if (this.titleKey == null) {
			// A fixed placeholder key is used when the abstraction has no title, so titleKey is
			// never null.
			this.titleKey = "!!!!!!!!!!";
		}
	}
	/**
	 * Validates the message tokens and adds them to the message.
	 * @param tokens the message tokens.
	 */
	public void setTokens(String[] tokens) {
		boolean tokenCountError = false;
		// If validation fails, validateMessageTokens has already put the message into its error
		// state.
		if (validateMessageTokens(getResourceBundle(), getResourceBundleKey(), tokens)) {
			int requiredTokens =
				IRUMessageManager.getMessageTokenSize(
					this.resourceBundle,
					this.resourceBundleKey);
			String bundleName = IRUMessageAbstraction.RB_NAMES[5];
			String listEntryKey = "token abstraction error";
			// The third token collects the indexes with no abstraction, e.g. missing 1 and 3 give
			// " 1 3".
			String[] listKeyTokens = { this.resourceBundle, this.resourceBundleKey, "" };
			// Check each token to make sure the abstraction exists
			for (int i = 0; i < requiredTokens; i++) {
				if (IRUMessageManager.messageTokenAbstractionExists(
					this.resourceBundle,
					this.resourceBundleKey,
					i)) {
					// Tokens are appended to whatever the vector already holds.
					getTokensVector().addElement(
						new IRUMessageToken(this.resourceBundle, this.resourceBundleKey, i, tokens[i]));
				} else {
					tokenCountError = true;
					listKeyTokens[2] += " " + Integer.toString(i);
				}
			}
			if (tokenCountError) {
				// Replaces any tokens added above, because setToErrorMsg clears the vector.
				setToErrorMsg(bundleName, listEntryKey, 11, listKeyTokens);
			}
		}
	}
	/**
	*  Builds the message tokens from the defaults in the abstraction.
	*
	* @param locale the locale used to translate the tokens.
	*/
	private void setDefaultTokens(Locale locale) {
		// Go through and build the tokens here by pulling them from the abstraction
		for (int j = 0; j < IRUMessageManager.getMessageTokenSize(resourceBundle, resourceBundleKey); j++) {
			// This gets the token key from the abstraction
			String tokenKey =
				IRUMessageManager.getAbstractProperty(
					resourceBundle,
					resourceBundleKey,
					j,
					"name");
			// This gets the translation flag from the abstraction
			boolean translationFlag =
				Boolean
					.valueOf(
						IRUMessageManager.getAbstractProperty(
							resourceBundle,
							resourceBundleKey,
							j,
							"translationFlag"))
					.booleanValue();
			// Boolean.valueOf is false for null or anything but "true", so untranslated tokens
			// show their key as-is.
			String tokenValue = tokenKey;
			try {
				if (translationFlag) {
					tokenValue = ResourceStringManager.getResourceString(tokenKey, resourceBundle, locale);
				}
				// Tokens keep their abstraction index j, so a skipped translation leaves a gap and
				// fewer tokens than required.
				getTokensVector().addElement(
					new IRUMessageToken(resourceBundle, resourceBundleKey, j, tokenValue));
			} catch (MissingResourceException mre) {
				// The token is skipped if its translation is missing
			}
		}
	}
	/**
	 * Uses the locale held by PDMessage, not the default locale.
	 */
	private void setLocalizedText() {
		// Get the Locale from super
		super.setText(getDisplayMessageString(super.getLocaleOfText()));
	}
	/**
	 * Sets the return code to the passed in return code.
	 * 
	 * @param returnCode the return code
	 */
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	/**
	 * Sets the exit flag to the passed in value.
	 * 
	 * @param exitFlag boolean exit flag
	 */
	public void setExitFlag(boolean exitFlag) {
		this.exitFlag = exitFlag;
	}
	/**
	 * Sets the details that was passed in. The details can either be the filename to the detailed
     * information, or the detailed information itself.
	 * 
	 * @param details String containing the detailed information or a filename.
	 */
	public void setDetails(String details) {
		this.details = details;
	}
	/**
	 * Sets the details and the detailsFileName to true.
	 * 
	 * @param details String with a filename to the detailed information file.
	 */
	public void setDetailsFileName(String details) {
		// setDetails never resets this flag, so once set it stays true.
		this.details = details;
		this.detailsFileName = true;
	}
	/**
	 * Sets the Title Tokens to the passed in String.
	 * 
	 * @param titleTokens String[] containing the title token
	 * @exception CloneNotSupportedException
	 */
	public void setTitleTokens(String[] titleTokens) throws CloneNotSupportedException {
		if (titleTokens == null) {
			this.titleTokens = new String[0];
		} else {
			// The copy keeps later changes to the caller's array from altering this message; null
			// becomes an empty array.
			this.titleTokens = titleTokens.clone();
		}
	}
	/**
	 * Retrieves the Presentation value from the message abstraction and sets it.
	 */
	protected void setPresentation() {
		// Integer.parseInt throws NumberFormatException if the PRESENTATION property is missing or
		// not numeric.
		this.presentation =
			Integer.parseInt(IRUMessageManager.getAbstractProperty(this, PRESENTATION));
	}
	/**
	 * Sets the mask that was passed in. Some validation is done on it to ensure its ok.
	 * 
	 * @param mask int mask indicating which outputs to display the message to.
	 * @return boolean if the presentation now equals the mask.
	 */
	public boolean setPresentation(int mask) {
		// The mask must pass both the general check and the check for this message; otherwise the
		// old value stays.
		if (IRUMessageManager.isPresentationMaskValid(mask)
			&& IRUMessageManager.isNewPresentationValidForMessage(
				getResourceBundle(),
				getResourceBundleKey(),
				mask)) {
			this.presentation = mask;
		}
		// This is also true when a rejected mask already equals the current value.
		return (this.presentation == mask);
	}
	private Vector getTokensVector() {
		// Tokens are created lazily, so callers never see a null vector.
		if (tokens == null) {
			tokens = new Vector();
		}
		return tokens;
	}
	/**
	 * Gets the resourcebundle containing the message text and info for this message.
	 * 
	 * @return String containing the resourcebundle name.
	 */
	protected String getResourceBundle() {
		return resourceBundle;
	}
	/**
	 * Gets the resourcebundlekey to the message text
	 * 
	 * @return String containing the resourcebundlekey.
	 */
	protected String getResourceBundleKey() {
		return resourceBundleKey;
	}
	/**
	 * Gets the error flag.
	 * 
	 * @return boolean if the message has encountered an error.
	 */
	protected boolean getErrorFlag() {
		return errorFlag;
	}
	/**
	 * Gets the title tokens.
	 * 
	 * @return String[] containing the tokens.
	 */
	protected String[] getTitleTokens() {
		if (titleTokens == null) {
			titleTokens = new String[0];
		}
		return titleTokens;
	}
	/**
	 * Gets boolean specifying if the message has details or not.
	 * 
	 * @return boolean if it has details or not.
	 */
	public boolean hasDetails() {
		return (details != null);
	}
	/**
	 * Gets the message details.
	 * 
	 * @return String message details
	 */
	protected String getDetails() {
		return details;
	}
	/**
	 * Gets boolean which specifies if a details is a filename or if it is the actual details.
	 * 
	 * @return boolean if details is a filename.
	 */
	protected boolean isDetailsFileName() {
		return detailsFileName;
	}
	/**
	 * Gets the return code of the message.
	 * 
	 * @return int specifying the return code of the message.
	 */
	protected int getReturnCode() {
		return returnCode;
	}
	/**
	 * Gets boolean which indicates if the application was to be terminated.
	 * 
	 * @return boolean if the application was to be terminated.
	 */
	protected boolean getExitFlag() {
		return exitFlag;
	}
	/**
	 * Gets the presentation mask.
	 * 
	 * @return int value of the presentation parameter
	 */
	protected int getPresentation() {
		return presentation;
	}
	/**
	 * Gets the title of the message.
	 * 
	 * @return String title of the message
	 */
	protected String getTitleKey() {
		return titleKey;
	}
	/**
	 * Gets a Vector containing all the message tokens.
	 * 
	 * @return Vector of the message tokens.
	 */
	protected Vector getTokens() {
		// Returns a shallow copy: the vector is new, but the token objects are shared.
		return (Vector) getTokensVector().clone();
	}
	/**
	 * Gets a displayable message string
	 * 
	 * @return Displayable message
	 */
	public String getDisplayMessageString() {
		return getDisplayMessageString(BeanUtils.getDefaultLocale());
	}
	/**
	 * Gets a displayable message string in the given locale.
	 * 
	 * @param locale the locale of the message text
	 * @return Displayable message
	 */
	public String getDisplayMessageString(Locale locale) {
		String prefix = "";
		String tokens = "";
		if (isMessageCtrlNumberDisplayed()) {
			prefix = getMessageCtrlNumber() + ": ";
		}
		// Join the display strings of the tokens with commas
		for (int j = 0; j < getTokensVector().size(); j++) {
			// Token display strings are joined with commas, no trailing comma, e.g. "a" and "b"
			// give "a,b".
			tokens =
				tokens
					+ ((IRUMessageToken) getTokensVector().elementAt(j)).getDisplayTokenString(locale)
					+ ((j == getTokensVector().size() - 1) ? "" : ",");
		}
		String line =
			prefix
				+ ResourceStringManager.getResourceString(
					getResourceBundleKey(),
					getResourceBundle(),
					locale,
					tokens);
		return line;
	}
	/**
	 * Gets a displayable title string for the message.
	 * 
	 * @return Displayable title
	 */
	public String getDisplayTitle() {
		return getDisplayTitle(BeanUtils.getDefaultLocale());
	}
	/**
	 * Gets a displayable title string for the message in the given locale.
	 * 
	 * @param locale the locale of the title text
	 * @return Displayable title
	 */
	public String getDisplayTitle(Locale locale) {
		String tokens = "";
		// Join the title tokens with commas
		for (int j = 0; j < getTitleTokens().length; j++) {
			// Title tokens are joined the same way as message tokens, e.g. "x,y".
			tokens = tokens + getTitleTokens()[j] + ((j == getTitleTokens().length - 1) ? "" : ",");
		}
		return ResourceStringManager.getResourceString(
			getTitleKey(),
			this.resourceBundle,
			locale,
			tokens);
	}
}
