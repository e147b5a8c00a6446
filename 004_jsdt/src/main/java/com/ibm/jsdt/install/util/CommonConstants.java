/*
 * Holds the installer's shared string keys and values. These include message keys resolved through
 * NLSText (as ValidateLicenses does with LICENSE_FILE_NOT_FOUND), system property names, pieces
 * for building paths, wizard property and action names, and numeric return codes. Every field is
 * static final, so callers read the constants directly without creating an instance. GenericUtils
 * builds its log and NLS paths from SLASH, UNDERSCORE, LOG_FILE_NAME and ENV_PROPERTY_FILE_DIR.
 */
package com.ibm.jsdt.install.util;

/**
 * This is the Common Constants for Install
 */
public class CommonConstants {

    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /**
     * Text for the Accept Button
     */
    public static final String ACCEPT_BUTTON_TEXT = "accept.button.text"; //$NON-NLS-1$

    /**
     * Text for the Decline Button
     */
    public static final String DECLINE_BUTTON_TEXT = "decline.button.text"; //$NON-NLS-1$

    /**
     * Text for the Title of the License Panel
     */
    public static final String LICENSE_TITLE = "license.title"; //$NON-NLS-1$

    /**
     * The Splash Screen for the screen
     */
    public static final String SPLASH_SCREEN = "splash_screen"; //$NON-NLS-1$

    /**
     * The Splash Screen Message
     */
    public static final String INSTALL_SPLASH_MESSAGE = "install.splash.message"; //$NON-NLS-1$

    public static final String LICENSE_LABEL_TEXT = "license.label.text"; //$NON-NLS-1$

    // /////////////////////////////////////////////////////////////////////
    //
    // Launcher Button Text Displayed on buttons in the panels
    //
    // /////////////////////////////////////////////////////////////////////
    public static final String BACK_TEXT = "back.Button.Text"; //$NON-NLS-1$
    /**
     * These are lookup keys rather than display text, so each must match its bundle key exactly,
     * including the capital B in Button.
     */
    public static final String NEXT_TEXT = "next.Button.Text"; //$NON-NLS-1$
    public static final String CANCEL_TEXT = "cancel.Button.Text"; //$NON-NLS-1$
    public static final String FINISH_TEXT = "finish.Button.Text"; //$NON-NLS-1$

    // /////////////////////////////////////////////////////////////////////
    //
    // Launcher Error Messages
    //
    // /////////////////////////////////////////////////////////////////////

    public static final String LICENSE_FILE_NOT_FOUND = "license.file.not.found";
    public static final String SPLASH_FILE_NOT_FOUND = "splash.file.not.found";

    // ************************ File Paths/Types *************************
    public static final String ENV_PROPERTY_FILE_DIR = "log.locationFileDir";

    public static final String IS_SILENT = "isSilent";

    /**
     * For building path names with the proper separator.
     */
    public static final String DOT = ".";
    /**
     * Joins language to country and file name to locale suffix; for example, findNLSFile with file
     * "LA", language "en", country "US" and extension ".txt" tries LA_en_US.txt first.
     */
    public static final String UNDERSCORE = "_";
    /**
     * Read once from file.separator when the class initializes, so it is the platform separator;
     * findNLSDirectory with base "lic", language "en", country "US" and file "LA.txt" yields
     * lic/en_US/LA.txt where the separator is a slash.
     */
    public static final String SLASH = System.getProperty("file.separator");

    /**
     * getLogger passes this to setLogBasename, while the directory comes separately from
     * getLogDirProperties.
     */
    public static final String LOG_FILE_NAME = "IRU_install";
    public static final String LOG_ENVIRONMENT = "environment";

    // /////////////////////////////////////////////////////////////////////
    //
    // Values for saving User Accept/Deny License choice
    //
    // /////////////////////////////////////////////////////////////////////
    public static final String ACCEPT = "accept";
    public static final String DENIED = "denied";

    public static final String PANEL_NUMBER = "panelNumber";
    /**
     * convertLauncherLicenseFilesToArray splits on this with a StringTokenizer, which skips empty
     * tokens, so "a.txt||b.txt" yields the two entries a.txt and b.txt.
     */
    public static final String LICENSE_SEPARATION_CHARACTER = "|"; // separates
                                                                    // license
                                                                    // files

    // ////////////////////////////////////////////////////////////
    //
    // Used by the custom Panel Facade
    //
    // ////////////////////////////////////////////////////////////

    // Used by the wizard panel
    public static final String DEFAULT_PANEL_IDENTIFIER = "defaultPanelIdentifier";
    public static final String NEXT_BUTTON_ACTION = "NextButtonActionCommand";
    public static final String BACK_BUTTON_ACTION = "BackButtonActionCommand";
    public static final String CANCEL_BUTTON_ACTION = "CancelButtonActionCommand";
    public static final String CURRENT_PANEL_DESCRIPTOR_PPROPERTY = "currentPanelDescriptorProperty";
    public static final String BACK_BUTTON_TEXT_PROPERTY = "backButtonTextProperty";
    public static final String NEXT_BUTTON_MNEMONIC_PROPERTY = "nextButtonMnemonicProperty";
    public static final String BACK_BUTTON_ENABLED_PROPERTY = "backButtonEnabledProperty";
    public static final String NEXT_FINISH_BUTTON_TEXT_PROPERTY = "nextButtonTextProperty";
    public static final String NEXT_FINISH_BUTTON_ENABLED_PROPERTY = "nextButtonEnabledProperty";
    public static final String CANCEL_BUTTON_TEXT_PROPERTY = "cancelButtonTextProperty";
    /**
     * Has the same string value as NEXT_BUTTON_MNEMONIC_PROPERTY, so both names refer to one
     * property key.
     */
    public static final String NEXT_FINISH_BUTTON_MNEMONIC_PROPERTY = "nextButtonMnemonicProperty";
    public static final String CANCEL_BUTTON_ENABLED_PROPERTY = "cancelButtonEnabledProperty";
    public static final String BACK_BUTTON_MNEMONIC = "backButtonMnemonic";
    public static final String CANCEL_BUTTON_MNEMONIC = "cancelButtonMnemonic";
    public static final String NEXT_BUTTON_MNEMONIC = "nextButtonMnemonic";
    public static final String FINISH_BUTTON_MNEMONIC = "finishButtonMnemonic";
    public static final String ACCEPT_RADIO_BUTTON_MNEMONIC = "acceptRadioButtonMnemonic";
    public static final String DENIED_RADIO_BUTTON_MNEMONIC = "deniedRadioButtonMnemonic";
    /**
     * The three return codes are distinct (9, 3 and 2), so a caller can tell a finished run, a
     * cancelled run and an error apart by the number alone.
     */
    public static final int FINISH_RETURN_CODE = 9;
    public static final int CANCEL_RETURN_CODE = 3;
    public static final int ERROR_RETURN_CODE = 2;

}
