package com.ibm.jsdt.eclipse.webapp;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WebAppPlugin {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    /** Useful for print-based debugging. */
    public static boolean DEBUG = false;
    
    /**
     * Caches one bundle per locale and loads it on a cache miss. When loading fails, get returns
     * null outside DEBUG. The null is not cached, so the load is tried again on every lookup.
     */
    private static Map<Locale, ResourceBundle> resourceBundles = new HashMap<Locale, ResourceBundle>() {

        public ResourceBundle get ( Object key ) {
            ResourceBundle retval = super.get(key);
            if ( retval == null ) {
                try {
                    this.put((Locale) key, retval = ResourceBundle.getBundle("com.ibm.jsdt.eclipse.webapp.WebAppPluginResources", //$NON-NLS-1$
                                                                             (Locale) key));
                } catch ( MissingResourceException e ) {
                    if ( DEBUG ) {
                        e.printStackTrace();
                        throw e;
                    }
                }
            }
            return retval;
        }
        
    };
    
    /**
     * Get the value of a string in the resource bundle of the default locale
     * identified by the passed in key. If the key is not found, the key itself
     * is returned.
     * 
     * @param key
     *            identifies the text to retrieve
     * @return String the text sent back after localization.
     */
    public static String getResourceString ( String key ) {
        return getResourceString(key, Locale.getDefault());
    }

    /**
     * Get the value of a string in the resource bundle identified by the passed
     * in key with respect to the passed in locale if possible else the
     * default locale will be used.
     * 
     * @param key
     * @param locale
     * @return String
     */
    public static String getResourceString ( String key, Locale locale ) {
        String retval = key;
        if ( locale == null ) {
            locale = Locale.getDefault();
        }
        ResourceBundle bundle = resourceBundles.get(locale);
        try {
            if ( bundle == null ) {
                throw new MissingResourceException(key, WebAppPlugin.class.getName(), key);
            }
            retval = bundle.getString(key);
        } catch ( MissingResourceException e ) {
            // A key missing from a non-default locale is looked up again in the default locale. A
            // key missing from the default locale yields the key itself, or is rethrown in DEBUG.
            if ( locale.equals(Locale.getDefault()) ) {
                if ( WebAppPlugin.DEBUG ) {
                    e.printStackTrace();
                    throw e;
                } 
                retval = key;
            } else {
                retval = getResourceString(key, Locale.getDefault());
            }
        }
        return retval;
    }

    /**
     * @param key
     * @param vars
     * @return the format resource entry with the given key.
     */
    public static String format(String key, Object[] vars) {
        return format(key, Locale.getDefault(), vars);
    }

   /**
    * @param key
    * @param locale
    * @param vars
    * @return the format resource entry with the given key and locale.
    */
   public static String format(String key, Locale locale, Object[] vars) {
      // This first collapses doubled quotes and then doubles every quote, so MessageFormat reads
      // every apostrophe as literal text whether or not the resource escaped it. Example: "don''t
      // {0}" and "don't {0}" both become "don''t {0}" and print don't. Quoting therefore cannot
      // hide braces from formatting.
      return MessageFormat.format(WebAppPlugin.getResourceString(key, locale).replaceAll("''", "'") //$NON-NLS-1$ //$NON-NLS-2$
                                                            .replaceAll("'", "''"), //$NON-NLS-1$ //$NON-NLS-2$
                                  vars);
   }

}
