package com.ibm.jsdt.install.main;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A class to handle getting the Text for the NLS based on the selected values.
 * 
 * 
 */
public class NLSText {
    private static final String copyright = "(C) Copyright Example Corporation 2009.";

    /**
     * The bundle name we'll store our resources in.
     */
    public static final String BUNDLE_NAME = "com.ibm.jsdt.install.main.MainHandlerResources";

    /**
     * Get a string using the specified locale
     * 
     * @param key
     *            The key to the resource bundle.
     * @param l
     *            The locale to get the string for
     * @return The string value from the bundle for the specified key for the specified locale.
     */
    public static String getString( String key, Locale l ) {
        // No tokens, so the raw bundle text is returned without MessageFormat processing.
        return getString(key, (String[]) null, l);
    }

    /**
     * Get a string using the current default locale
     * 
     * @param key
     *            The key to the resource bundle.
     * @return The string value from the bundle for the specified key for the current default locale.
     */
    public static String getString( String key ) {
        return getString(key, Locale.getDefault());
    }

    /**
     * Get a string using the current default locale
     * 
     * @param key
     *            The key to the resource bundle
     * @param tokens
     *            Tokens to replace in the message.
     * @return The string value from the bundle for the specified key for the current default locale.
     */
    public static String getString( String key, String[] tokens ) {
        return getString(key, tokens, Locale.getDefault());
    }

    /**
     * Get a string using the specified locale
     * 
     * @param key
     *            The key to the resource bundle
     * @param tokens
     *            Tokens to replace in the message
     * @param l
     *            The locale to get the string for
     * @return The string value from the bundle for the specified key for the specified locale
     */
    public static String getString( String key, String[] tokens, Locale l ) {
        ResourceBundle bundle = getBundle(l);
        return getString(key, tokens, l, bundle);
    }

    /**
     * Get a string using the specified resource bundle
     * 
     * @param key
     *            The key to the resource bundle.
     * @param tokens
     *            Tokens to replace in the message
     * @param bundle
     *            The resource you are using to get the string.
     * @return The string value from the bundle for the specified key.
     */
    public static String getString( String key, String[] tokens, ResourceBundle bundle ) {
        // The four-argument overload never reads the locale; only the bundle decides the text.
        return getString(key, tokens, Locale.getDefault(), bundle);
    }

    /**
     * Get a string using the specified resource bundle
     * 
     * @param key
     *            The key to the resource bundle
     * @param tokens
     *            Tokens to replace in the message
     * @param l
     *            The locale to get the string for
     * @param bundle
     *            The resource bundle to get the string from
     * @return The string value from the bundle for the specified key
     */
    public static String getString( String key, String[] tokens, Locale l,
                             ResourceBundle bundle ) {
        // "" is returned for a null bundle and for a missing key. The MissingResourceException
        // from bundle.getString is swallowed below. If formatting fails, the unformatted text is
        // returned.
        String returnString = "";

        try {
            if( bundle == null ) {
                return "";
            }
            // get the string
            returnString = bundle.getString(key);
            // set any tokens
            if( tokens != null && tokens.length > 0 ) {
                // replace null tokens with empty strings
                for( int i = 0; i < tokens.length; i++ ) {
                    // Null tokens are replaced in the caller's own array, so the caller sees ""
                    // afterwards.
                    if( tokens[i] == null ) {
                        tokens[i] = "";
                    }
                }
                // Text goes through MessageFormat only when tokens are given. "Copy {0} to {1}"
                // with {"a","b"} gives "Copy a to b". Quotes and braces in the bundle text are
                // treated as MessageFormat syntax only in this case.
                returnString = MessageFormat.format(returnString, (Object[]) tokens);
            }
        }
        // on any exception return what has been read so far
        catch( Throwable t ) {
        }

        return returnString;
    }

    /**
     * Get the resource bundle for the specified locale.
     * 
     * @param l
     *            The locale to get the resource for.
     * @return The resource bundle
     */
    protected static ResourceBundle getBundle( Locale l ) throws MissingResourceException {
        // return bundle.
        ResourceBundle bundle = null;

        try {
            // If no bundle is found for the locale, the English bundle is tried. If that is
            // missing too, MissingResourceException reaches the caller.
            bundle = ResourceBundle.getBundle(BUNDLE_NAME, l);
        } catch( MissingResourceException e ) {
            // if we do not find the bundle based on the passed in locale, then
            // try to get
            // the bundle based on the English locale.
            bundle = ResourceBundle.getBundle(BUNDLE_NAME, Locale.ENGLISH);
        }
        return bundle;
    }

}
