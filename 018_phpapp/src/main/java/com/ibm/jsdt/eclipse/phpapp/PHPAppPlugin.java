package com.ibm.jsdt.eclipse.phpapp;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;

public class PHPAppPlugin extends Plugin {
    /** Copyright */
    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Sample Works 2007."; //$NON-NLS-1$

    /** The ID for this plugin. */
    public static final String PLUGIN_ID = "com.ibm.jsdt.eclipse.phpapp";

    /** Are we running in DEBUG mode or not? */
    public static boolean DEBUG = false;

    /** A cache of the resource bundles. We keep one per locale. */
    private static Map<Locale, ResourceBundle> resourceBundles = new HashMap<Locale, ResourceBundle>() {
        // Loads and caches a bundle on first lookup of a locale. A missing bundle is logged and
        // null is returned without caching, so the next call tries again.
        @Override
        public ResourceBundle get(Object key) {
            ResourceBundle retval = super.get(key);
            if (retval == null) {
                try {
                    put((Locale)key, retval = ResourceBundle.getBundle(PLUGIN_ID + ".PHPAppPluginResources", (Locale)key));
                } catch (MissingResourceException e) {
                    MainPlugin.getDefault().logException(e, null, null, PLUGIN_ID);
                }
            }
            return retval;
        }
    };

    /**
     * Retrieves a String resource given the key.
     * @param key the key (e.g. "message100")
     * @return the resource (e.g. "Hello world!"), or the key if no resource found
     */
    public static String getResourceString(String key) {
        return getResourceString(key, Locale.getDefault());
    }

    /**
     * Retrieves a String resource given the key and the locale.
     * @param key the key (e.g. "message100")
     * @param locale the locale to use (e.g. "en")
     * @return the resource (e.g. "Hello, World!"), or the key if no resource found
     */
    public static String getResourceString(String key, Locale locale) {
        String retval = key;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        ResourceBundle bundle = resourceBundles.get(locale);
        try {
            if (bundle == null) {
                throw new MissingResourceException(key, PHPAppPlugin.class.getName(), key);
            }
            retval = bundle.getString(key);
        } catch (MissingResourceException e) {
            // Retries once with the default locale. The recursion ends there because a miss in the
            // default locale only logs and returns the key.
            if (locale.equals(Locale.getDefault())) {
                // we're using the default locale and still can't find it, log error
                MainPlugin.getDefault().logException(e, null, null, PLUGIN_ID);
            } else {
                // try again with the default locale
                retval = getResourceString(key, Locale.getDefault());
            }
        }
        return retval;
    }

    /**
     * Retrieves a formatted String resource given a key and parms and the default locale.
     * @param key the key (e.g. "message.sample")
     * @param args parameters to the formatted string (e.g. <"string param", new Object(), Integer.valueOf(50)>)
     * @return the resource (e.g. "This is a string param and java object and that's 50%.")
     */
    public static String format(String key, Object[] args) {
        return format(key, Locale.getDefault(), args);
    }

    /**
     * Retrieves a formatted String resource given a key, locale and params.
     * @param key the key (e.g. "message.sample")
     * @param locale the locale to use (e.g. "en")
     * @param args parameters to the formatted string (e.g. <"string param", new Object(), Integer.valueOf(50)>)
     * @return the resource (e.g. "Hello, World!"), or the key if no resource found
     */
    public static String format(String key, Locale locale, Object[] args) {
        // Collapses '' to ' and then doubles every ', so a resource written with either form
        // prints single apostrophes. For example, "don't {0}" and "don''t {0}" both format to
        // "don't X". As a result, quotes cannot be used to escape braces.
        return MessageFormat.format(getResourceString(key, locale).replaceAll("''", "\'").replaceAll("\'", "''"), args);
    }
}
