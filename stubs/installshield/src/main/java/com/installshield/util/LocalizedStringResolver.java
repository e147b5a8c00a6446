/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Looks up localized text in a resource bundle of the default locale. */
public class LocalizedStringResolver {

    public static String resolve(String bundle, String key) {
        return resolve(bundle, key, new String[0]);
    }

    /** The text with {0}, {1} ... replaced by the arguments; the key itself when bundle or key is missing. */
    public static String resolve(String bundle, String key, String[] args) {
        try {
            String text = ResourceBundle.getBundle(bundle).getString(key);
            return args == null || args.length == 0 ? text : MessageFormat.format(text, (Object[]) args);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
